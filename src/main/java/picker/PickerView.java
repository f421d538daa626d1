/*
 * Builds the picker's view tree once in the constructor and wires up its buttons. Showing the
 * picker is left to whoever adds contentRoot or shows dialog. Both buttons end in dismiss, which
 * either closes the dialog or removes contentRoot from config.container and clears attached. The
 * wheels are found through WheelGroup and given the config's wrap flags; their contents are not
 * filled here.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;

import com.welmerio.fzccheng.R;

import options.PickerConfig;

/**
 * The options picker built from a PickerConfig: contentView (the config's layout: 取消/确定 and
 * the wheels) sits at the bottom of contentRoot, a dimmed full-size layer that the caller adds to
 * config.container (or, for a dialog config, shows in dialog). 确定 hands the wheels' items to
 * config.callback and closes; 取消 only closes.
 */
public final class PickerView {
    public final PickerConfig config;
    public final FrameLayout contentRoot;
    public final View contentView;
    public final WheelGroup wheels;
    public final boolean animate = true;
    public final Animation inAnimation;
    public Dialog dialog;
    public boolean attached;

    public PickerView(PickerConfig config) {
        this.config = config;
        if (config.container == null) {
            // This also changes the caller's config, and config.context must be an Activity in
            // this case or the cast fails.
            config.container = ((Activity) config.context).findViewById(android.R.id.content);
        }
        contentRoot = new FrameLayout(config.context);
        contentRoot.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Dimmed layer; it is clickable and focusable so taps on it do not reach the views
        // underneath.
        contentRoot.setBackgroundColor(0x60000000);
        contentRoot.setClickable(true);
        contentRoot.setFocusable(true);
        // Inflating against contentRoot without attaching gives the view FrameLayout params, which
        // the next line casts so it can set bottom gravity.
        contentView = LayoutInflater.from(config.context).inflate(config.layoutResId, contentRoot, false);
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = Gravity.BOTTOM;
        contentView.setBackgroundColor(config.bgColor);
        contentRoot.addView(contentView);
        wheels = new WheelGroup(contentView);
        wheels.wheelOne.setWrapSelectorWheel(config.cyclic1);
        wheels.wheelTwo.setWrapSelectorWheel(config.cyclic2);
        wheels.wheelThree.setWrapSelectorWheel(config.cyclic3);

        Button submit = contentView.findViewById(R.id.btnSubmit);
        submit.setText(config.submitText);
        submit.setTextColor(config.submitColor);
        submit.setTextSize(config.submitTextSize);
        submit.setOnClickListener(v -> {
            // Reads the three wheels before dismiss, so the callback gets the items that were
            // showing when 确定 was tapped.
            config.callback.onOptionsSelect(wheels.wheelOne.getCurrentItem(), wheels.wheelTwo.getCurrentItem(),
                    wheels.wheelThree.getCurrentItem(), v);
            dismiss();
        });
        Button cancel = contentView.findViewById(R.id.btnCancel);
        cancel.setText(config.cancelText);
        cancel.setTextColor(config.cancelColor);
        cancel.setTextSize(config.cancelTextSize);
        cancel.setOnClickListener(v -> dismiss());

        // Slides the view up from one full height of its own below into place: y goes from 1 to 0
        // relative to itself, over 300 ms.
        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(300);
        if (config.isDialog) {
            dialog = new Dialog(config.context);
            // Inside a dialog, dismiss goes through the dialog, and container is never touched.
            dialog.setContentView(contentRoot);
        }
    }

    /** Closes the dialog, or takes the picker off its container so that it can attach again. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            config.container.removeView(contentRoot);
            attached = false;
        }
    }
}
