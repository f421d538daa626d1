/*
 * Keeps final references to the audit_status views, so code switching between the apply, amount
 * and approved states can reach them without id lookups. The constructor stores each argument as
 * given and does no checking beyond the @NonNull annotations, which are not enforced at runtime.
 */
package layoutbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of layout audit_status that UserInfoCallback switches between the three states.
 * rootView is taken but not stored.
 */
public final class AuditStatusBinding {
  @NonNull public final ConstraintLayout applyLayout;
  @NonNull public final ConstraintLayout approvedLayout;
  @NonNull public final ImageView firstButton;
  @NonNull public final ImageView secondButton;
  @NonNull public final ImageView applyImage;
  @NonNull public final LinearLayout amountLayout;
  @NonNull public final LinearLayout statusTwoLayout;
  /**
   * The text views below hold no values of their own here; callers set their text.
   */
  @NonNull public final TextView hintText;
  @NonNull public final TextView amountText;
  @NonNull public final TextView statusTwoText;
  @NonNull public final TextView approvedText;
  @NonNull public final TextView amountTipText;
  @NonNull public final TextView titleText;

  /**
   * rootView is the one argument that is not kept; a caller that needs the root must hold it
   * elsewhere.
   */
  public AuditStatusBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout applyLayout,
      @NonNull ConstraintLayout approvedLayout, @NonNull ImageView firstButton,
      @NonNull ImageView secondButton, @NonNull ImageView applyImage,
      @NonNull LinearLayout amountLayout, @NonNull LinearLayout statusTwoLayout,
      @NonNull TextView hintText, @NonNull TextView amountText, @NonNull TextView statusTwoText,
      @NonNull TextView approvedText, @NonNull TextView amountTipText, @NonNull TextView titleText) {
    this.applyLayout = applyLayout;
    this.approvedLayout = approvedLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.applyImage = applyImage;
    this.amountLayout = amountLayout;
    this.statusTwoLayout = statusTwoLayout;
    this.hintText = hintText;
    this.amountText = amountText;
    this.statusTwoText = statusTwoText;
    this.approvedText = approvedText;
    this.amountTipText = amountTipText;
    this.titleText = titleText;
  }
}
