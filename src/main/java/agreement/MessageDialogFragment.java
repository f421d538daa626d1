/*
 * Confirmation dialog fragment. newInstance puts the title and message into the fragment
 * arguments, onCreate reads them back into fields, and bindViews wires the cancel and confirm
 * buttons and fills in the texts. The button labels come from two static fields shared by all
 * instances. newInstance resets both to empty, so a caller has to set them after newInstance and
 * before the views are bound.
 */
package agreement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import action.CancelClickListener;

import com.welmerio.fzccheng.R;

import common.DialogPage;

//确认弹框
public class MessageDialogFragment extends BaseDialogFragment {
    public String title = "";
    public String message = "";
    /**
     * This is static, so a label applies to whichever instance binds its views next; an empty
     * label keeps the layout's default text.
     */
    public static String confirmText = "";
    public static String cancelText = "";

    public MessageDialogFragment() {
    }
    public static MessageDialogFragment newInstance(String title, String message) {
        confirmText = "";
        cancelText = "";
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the title and message keep their empty defaults.
        if (bundle == null) return;
        title = bundle.getString("title"); //标题
        message = bundle.getString("message");  //展示文字
    }

    /**
     * Invoked by ConfirmClickListener after the fragment is dismissed; it may be null.
     */
    public ConfirmListener callback;

    @Override
    public final void bindViews(DialogPage page, BaseDialogFragment fragment) {

        //取消
        CancelClickListener clickListener = new CancelClickListener(this, 3, fragment);
        page.findView(R.id.btn_cancel).setOnClickListener(clickListener);

        //确认
        View.OnClickListener okListener = new ConfirmClickListener(this, fragment, page);
        page.findView(R.id.btn_ok).setOnClickListener(okListener);

        //标题
        ((TextView) page.findView(R.id.txt_title)).setText(title);
        //内容
        ((TextView) page.findView(R.id.txt_msg)).setText(message);

        if (!TextUtils.isEmpty(cancelText)) {
            // The label "隐藏" hides the cancel button, and it is still written as the button's
            // text.
            if ("隐藏".equals(cancelText)) {
                page.findView(R.id.btn_cancel).setVisibility(View.GONE);
            }

            ((TextView) page.findView(R.id.btn_cancel)).setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            ((TextView) page.findView(R.id.btn_ok)).setText(confirmText);
        }

    }
}
