/*
 * Holds references to the views of a dialog layout: a title, a message, a confirm button, a
 * divider and a content view. The two constructors accept different concrete view types for the
 * same slots, so the fields are typed as View, TextView or Button.
 */
package layoutbinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final View contentView;

  public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull Button confirmButton, @NonNull View divider, @NonNull TextView messageView,
      @NonNull TextView contentView) {
    this.titleView = titleView;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.messageView = messageView;
    this.contentView = contentView;
  }

  /**
   * Here the content and divider slots hold ConstraintLayouts, and the parameters come in a
   * different order from the first constructor.
   */
  public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentView,
      @NonNull ConstraintLayout divider, @NonNull Button confirmButton, @NonNull TextView titleView,
      @NonNull TextView messageView) {
    this.contentView = contentView;
    this.divider = divider;
    this.confirmButton = confirmButton;
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
