/*
 * Holds references to the nine views of one of several page layouts under shared slot names. Each
 * constructor matches one layout: it takes that layout's concrete view types in its own parameter
 * order and stores them in fields typed as a common supertype such as View, ViewGroup or Object.
 * The same slot may therefore hold a button in one layout and a progress bar in another. Callers
 * need to know which constructor built an instance before casting a field back to a concrete type.
 */
package layoutbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PageBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View button;

  @NonNull
  public final ViewGroup content;

  /**
   * Typed as Object because this slot holds a ProgressBinding, which is not a view, in some
   * layouts and a view in others.
   */
  @NonNull
  public final Object header;

  @NonNull
  public final View titleView;

  @NonNull
  public final View messageView;

  @NonNull
  public final View listView;

  @NonNull
  public final View iconView;

  @NonNull
  public final View footer;

  /**
   * Layout with a button, a nested progress binding as header, and text views in the title,
   * message, list and icon slots.
   */
  public PageBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout content, @NonNull ProgressBinding header, @NonNull TextView titleView,
      @NonNull TextView messageView, @NonNull TextView listView, @NonNull TextView iconView,
      @NonNull View footer) {
    this.root = rootView;
    this.button = button;
    this.content = content;
    this.header = header;
    this.titleView = titleView;
    this.messageView = messageView;
    this.listView = listView;
    this.iconView = iconView;
    this.footer = footer;
  }

  /**
   * Layout whose list slot is a FrameLayout and whose icon, footer and message slots hold images.
   */
  public PageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout listView,
      @NonNull LinearLayout content, @NonNull LinearLayout button, @NonNull ImageView iconView,
      @NonNull LinearLayout header, @NonNull ImageView footer, @NonNull LinearLayout titleView,
      @NonNull ImageView messageView) {
    this.root = rootView;
    this.listView = listView;
    this.content = content;
    this.button = button;
    this.iconView = iconView;
    this.header = header;
    this.footer = footer;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  /**
   * Layout with a RecyclerView list, an image icon and text views in the header and footer slots.
   */
  public PageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout button, @NonNull ImageView iconView, @NonNull RecyclerView listView,
      @NonNull TextView titleView, @NonNull TextView messageView, @NonNull TextView header,
      @NonNull TextView footer) {
    this.root = rootView;
    this.content = content;
    this.button = button;
    this.iconView = iconView;
    this.listView = listView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.header = header;
    this.footer = footer;
  }

  /**
   * Layout that pairs a RecyclerView list with a nested progress binding as header and a
   * ProgressBar as footer.
   */
  public PageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView,
      @NonNull ProgressBinding header, @NonNull ImageView iconView, @NonNull LinearLayout content,
      @NonNull LinearLayout button, @NonNull ProgressBar footer, @NonNull TextView titleView,
      @NonNull TextView messageView) {
    this.root = rootView;
    this.listView = listView;
    this.header = header;
    this.iconView = iconView;
    this.content = content;
    this.button = button;
    this.footer = footer;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  /**
   * Here the root is not the first parameter; the button slot holds a RelativeLayout and the list
   * slot holds a Button.
   */
  public PageBinding(@NonNull RelativeLayout button, @NonNull Button listView,
      @NonNull ImageView iconView, @NonNull AppCompatImageView header, @NonNull RelativeLayout footer,
      @NonNull LinearLayout root, @NonNull LinearLayout content, @NonNull TextView titleView,
      @NonNull TextView messageView) {
    this.button = button;
    this.listView = listView;
    this.iconView = iconView;
    this.header = header;
    this.footer = footer;
    this.root = root;
    this.content = content;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  /**
   * Form layout whose icon and footer slots hold EditText fields and whose header slot holds a
   * Button.
   */
  public PageBinding(@NonNull ConstraintLayout button, @NonNull View listView,
      @NonNull Button header, @NonNull EditText iconView, @NonNull EditText footer,
      @NonNull LinearLayout root, @NonNull LinearLayout content, @NonNull TextView titleView,
      @NonNull TextView messageView) {
    this.button = button;
    this.listView = listView;
    this.header = header;
    this.iconView = iconView;
    this.footer = footer;
    this.root = root;
    this.content = content;
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
