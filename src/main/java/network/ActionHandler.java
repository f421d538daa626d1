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

import app.account.ui.UserInfoActionListener;
import app.account.ui.UserMsgAdapter;
import options.OptionsSelectListener;

/**
 * mode records which constructor built the handler. Each callback casts action to the type it
 * expects: SwipeDismissBehavior for matchesView and LoginActivity for onSuccess.
 */
public final class ActionHandler
        implements ViewPredicate,
                   DismissHandler,
                   DismissListener,
                   AuthorizationListener,
                   OptionsSelectListener,
                   ResultCallback {
    public int mode;
    public Object action;

    public ActionHandler(ActionOwner owner) {
        this(0, owner);
    }

    public ActionHandler(SwipeDismissBehavior behavior) {
        // Tunes the behavior's swipe settings and keeps it for matchesView.
        this(6, behavior);
        behavior.setStartAlphaSwipeDistance(0.1F);
        behavior.setEndAlphaSwipeDistance(0.6F);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    public ActionHandler(MaterialButtonToggleGroup group) {
        this(2, group);
    }

    @Override
    public final boolean matchesView(View view) {
        if (((SwipeDismissBehavior) this.action).canSwipeDismissView(view)) {
            boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
            // The behavior has no getter: this is the direction the constructor sets.
            int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
            // Moves the view by its full width. Start-to-end in RTL or end-to-start in LTR moves it
            // left, e.g. by -300 for a view 300 px wide. Any other case moves it right by the same
            // amount.
            view.offsetLeftAndRight((swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) ||
            (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl) ? -view.getWidth() : view.getWidth());
            // The view becomes invisible, and true reports that it was handled.
            view.setAlpha(0.0f);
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
        if (activity.countdownTimer == null) {
            activity.countdownTimer = new CaptchaCountdownTimer(activity);
        }
        activity.countdownTimer.start();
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

    /**
     * Mode 11: the city picker's 确定; action is the form's UserInfoActionListener. The chosen
     * province's city shows in city_tv through the adapter's cityName.
     */
    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        UserMsgAdapter adapter = ((UserInfoActionListener) action).adapter;
        adapter.cityName = adapter.activity.cityNames.get(options1).get(options2);
        adapter.observer.notifyChanged();
    }
}
