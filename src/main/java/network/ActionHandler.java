package network;

import app.accessibility.ViewPredicate;
import app.account.ui.CaptchaCountdownTimer;
import agreement.AuthorizationListener;
import app.ui.dismiss.DismissListener;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.welmerio.fzccheng.activity.LoginActivity;
import com.welmerio.fzccheng.api.ResultCallback;

import androidx.core.view.ViewCompat;

import handler.DismissHandler;

import pager.ViewUtils;

import app.ui.loading.LoadingDialog;

import android.view.View;

/**
 * mode records which constructor built the handler. Each callback casts action to the type it
 * expects: SwipeDismissBehavior for matchesView and LoginActivity for onSuccess.
 */
public final class ActionHandler
        implements ViewPredicate,
                   DismissHandler,
                   DismissListener,
                   AuthorizationListener,
                   ResultCallback {
    public int mode;
    public Object action;

    public ActionHandler(ActionOwner owner) {
        this(0, owner);
    }

    public ActionHandler(SwipeDismissBehavior dismis) {
        // Tunes the behavior's swipe settings and keeps it for matchesView.
        this(6, dismis);
        // Both values are clamped to the range 0 to 1, which gives 0.1 and 0.6.
        dismis.setStartAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.1F), 1.0F));
        dismis.setEndAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.6F), 1.0F));
        dismis.setSwipeDirection(0);
    }

    public ActionHandler(MaterialButtonToggleGroup group) {
        this(2, group);
    }

    @Override
    public final boolean matchesView(View action) {
        if (((SwipeDismissBehavior) this.action).canSwipeDismissView(action)) {
            boolean isRtl = 1 == ViewCompat.getLayoutDirection(action);
            // The behavior has no getter: this is the direction the constructor sets.
            int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
            // Moves the view by its full width. Direction 0 in RTL or direction 1 in LTR moves it
            // left, e.g. by -300 for a view 300 px wide. Any other case moves it right by the same
            // amount.
            action.offsetLeftAndRight((swipeDirection == 0 && isRtl) ||
            (swipeDirection == 1 && !isRtl) ? -action.getWidth() : action.getWidth());
            // The view becomes invisible, and true reports that it was handled.
            action.setAlpha(0.0f);
            ((SwipeDismissBehavior) this.action).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final void onError(String msg) {
        LoadingDialog.dismissLoading();
        ViewUtils.showMessage(msg);
    }

    @Override
    public final void onSuccess(Object out) {
        LoadingDialog.dismissLoading();
        var activity = ((LoginActivity) action);
        // The timer is created once and reused, so repeated successes restart the same timer.
        if (activity.helper == null) {
            activity.helper = new CaptchaCountdownTimer((LoginActivity) activity);
        }
        activity.helper.start();
    }

	@Override
	public final void onDismiss() {
		// Clears the shared loading dialog reference once it is dismissed.
		LoadingDialog.current = null;
	}
	
    public ActionHandler(int mode, Object action) {
        this.mode = mode;
        this.action = action;
    }
}
