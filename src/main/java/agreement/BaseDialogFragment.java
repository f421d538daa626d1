/*
 * Base for message dialogs shown as DialogFragments. onCreate picks a titleless transparent style,
 * onCreateView inflates the message layout and hands it, wrapped in a DialogPage, to the
 * subclass's bindViews, and onStart sizes and dims the window. margin, dimAmount and outCancel are
 * read in onStart, so they must be set before the dialog starts.
 */
package agreement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.welmerio.fzccheng.R;

import common.DialogPage;

/**
 * A dialog fragment that inflates the message layout and lets the subclass bind it. margin (dp on
 * each side), dimAmount and outCancel (whether back or a touch outside cancels) go to its window.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public int margin;
    public float dimAmount = 0.5f;
    public boolean outCancel = true;

    /**
     * Called on every view creation with the freshly inflated layout and this fragment, so a
     * subclass can hook buttons that dismiss it.
     */
    public abstract void bindViews(DialogPage page, BaseDialogFragment fragment);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be chosen in onCreate, before the dialog is built, or the no-title flag
        // has no effect.
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        bindViews(new DialogPage(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        // The width is the screen width less margin on both sides, converted from dp to pixels: a
        // 1080 px screen at density 3 with margin 20 gives 1080 - 2 * 60 = 960 px. The default
        // margin of 0 fills the width.
        params.width = getResources().getDisplayMetrics().widthPixels
                - 2 * Math.round(margin * getResources().getDisplayMetrics().density);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // This is re-applied on every start, so a changed outCancel takes effect the next time the
        // dialog starts.
        setCancelable(outCancel);
    }
}
