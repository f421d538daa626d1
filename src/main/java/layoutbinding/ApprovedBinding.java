/*
 * Holds direct references to the result screen's views, so callers can reach them without
 * searching by id. The constructor only stores what it is given and never looks anything up, so
 * each argument must already be the intended view.
 */
package layoutbinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the result screen (activity_approved). titleBar is the top child of the
 * RelativeLayout root: it takes the status-bar margin as RelativeLayout params. The root itself is
 * not stored.
 */
public final class ApprovedBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout failLayout;

  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView moneyView;

  @NonNull
  public final TextView loanTimeView;

  /**
   * root is accepted but dropped; a caller that needs the root view must keep it itself.
   */
  public ApprovedBinding(@NonNull RelativeLayout root, @NonNull Button actionButton,
      @NonNull LinearLayout failLayout, @NonNull RelativeLayout successLayout,
      @NonNull LinearLayout titleBar, @NonNull LinearLayout confirmLayout,
      @NonNull TextView titleView, @NonNull TextView moneyView, @NonNull TextView loanTimeView) {
    this.actionButton = actionButton;
    this.failLayout = failLayout;
    this.successLayout = successLayout;
    this.titleBar = titleBar;
    this.confirmLayout = confirmLayout;
    this.titleView = titleView;
    this.moneyView = moneyView;
    this.loanTimeView = loanTimeView;
  }
}
