/*
 * Holds the icon and progress views of a small progress layout. One of two constructors builds it
 * directly, or bind looks the views up inside a root LinearLayout. bind succeeds only when all
 * three child views exist; it then stores the textProgress container in the icon slot and the text
 * view in the progress slot, while the image is only checked.
 */
package layoutbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.dialog.NumberProgressView;

import pager.ViewUtils;

public final class ProgressBinding {
  @NonNull
  public final View iconView;

  @NonNull
  public final View progressView;

  public ProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull NumberProgressView progressView) {
    this.iconView = iconView;
    this.progressView = progressView;
  }

  public ProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout iconView,
      @NonNull TextView progressView) {
    this.iconView = iconView;
    this.progressView = progressView;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    LinearLayout layout = (LinearLayout) rootView;
    // id tracks the view currently being looked up, so a failure names the first missing one.
    // Example: if img is found but textProgress is not, the exception names textProgress.
    int id;

    id = R.id.img;
    AppCompatImageView img = (AppCompatImageView) ViewUtils.findChildViewById(rootView, R.id.img);
    if (img != null) {
      id = R.id.textProgress;
      LinearLayout textProgress = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.textProgress);
      if (textProgress != null) {
        id = R.id.text_progress;
        TextView textProgressView = (TextView) ViewUtils.findChildViewById(rootView, R.id.text_progress);
        if (textProgressView != null) {
          return new ProgressBinding(layout, textProgress, textProgressView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
