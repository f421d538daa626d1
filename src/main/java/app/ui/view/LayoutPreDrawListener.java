/*
 * Pre-draw hook with two behaviours chosen by kind. Kind 0 holds a CoordinatorLayout and, before
 * each draw, tells it that every child's dependents changed. Kind 1 holds a ViewTarget through a
 * WeakReference and waits for its view to have a usable size. Once both dimensions are valid, it
 * hands them to every waiting SizeReceiver, clears the list, and removes the target's
 * layoutListener from the view tree observer. Every branch returns true, so drawing always
 * proceeds.
 */
package app.ui.view;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.view.size.SizeReceiver;
import app.view.target.ViewTarget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    /**
     * With kind 0, target is the CoordinatorLayout itself.
     */
    public LayoutPreDrawListener(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Weak, so a pending size request does not keep a discarded ViewTarget or its view alive.
     */
    public LayoutPreDrawListener(ViewTarget target) {
        kind = 1;
        this.target = new WeakReference(target);
    }

    @Override
    public boolean onPreDraw() {
        Object target = this.target;
        switch (kind) {
            case 0:
                // The layout's own pre-draw pass is package-private; its public per-child
                // dispatch tells every dependent view.
                CoordinatorLayout layout = (CoordinatorLayout) target;
                for (int i = 0; i < layout.getChildCount(); i++) {
                    layout.dispatchDependentViewsChanged(layout.getChildAt(i));
                }
                return true;
            case 1: {
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called listener=" + this);
                }
                // Once the target has been collected, nothing else happens.
                ViewTarget viewTarget = (ViewTarget) ((WeakReference) target).get();
                if (viewTarget != null) {
                    ArrayList<SizeReceiver> callbacks = viewTarget.callbacks;
                    if (!callbacks.isEmpty()) {
                        View view = viewTarget.view;
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int width;
                        // A laid-out width wins. Otherwise getTargetDimen derives it from the
                        // layout params, and with no params the width stays 0.
                        if (ViewTarget.isDimensionValid(view.getWidth())) {
                            width = view.getWidth();
                        } else if (layoutParams != null) {
                            width = viewTarget.getTargetDimen(layoutParams.width, false);
                        } else {
                            width = 0;
                        }
                        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        // Height follows the same fallback as width, starting at 0.
                        int height = 0;
                        if (ViewTarget.isDimensionValid(view.getHeight())) {
                            height = view.getHeight();
                        } else if (heightParams != null) {
                            height = viewTarget.getTargetDimen(heightParams.height, true);
                        }
                        // 尺寸有效时通知所有回调并移除监听
                        if (ViewTarget.isDimensionValid(width) && ViewTarget.isDimensionValid(height)) {
                            for (SizeReceiver callback : callbacks) {
                                callback.onSizeReady(width, height);
                            }
                            // Cleared so a later pre-draw pass cannot deliver the size again.
                            callbacks.clear();
                            ViewTreeObserver observer = view.getViewTreeObserver();
                            // A ViewTreeObserver that is no longer alive throws on use, so removal
                            // is tried only while it is alive. The field is cleared either way.
                            if (observer.isAlive()) {
                                observer.removeOnPreDrawListener(viewTarget.layoutListener);
                            }
                            viewTarget.layoutListener = null;
                        }
                    }
                }
                return true;
            }
            default:
                return true;
        }
    }
}
