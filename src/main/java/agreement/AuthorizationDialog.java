/*
 * Shows a full-width dialog whose WebView displays an agreement, with one of two button setups
 * below it. Callers set public fields such as title and agreed before show(url), because show
 * reads them to pick the flow. For the title 个人信息授权书 the url loads directly, and unless agreed is
 * set a countdown view starts. For any other title a loading indicator shows while ApiClient loads
 * the agreement list through a callback holding this dialog. dismiss drops the WebView reference
 * after closing.
 */
package agreement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import app.ui.loading.LoadingDialog;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.api.ApiClient;

public final class AuthorizationDialog extends Dialog {
    public boolean agreed = false;
    public AuthorizationListener listener;
    public String institutionName, company, title, url, idNumber,
            date, name, address, remark;
    public boolean closed = false;
    public Button confirmButton;
    public TextView titleText;
    public TextView countdownText;
    public final FragmentActivity activity;
    public WebView webView;

    public AuthorizationDialog(Context context) {
        super(context, R.style.AgreementDialog);
        // The cast requires the Context to be a FragmentActivity, so any other Context fails here
        // with a ClassCastException.
        activity = (FragmentActivity) context;
    }

    public final void show(String url) {
        this.url = url;
        final FragmentActivity activity = this.activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_agreement, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        // With no window, everything below is skipped: no views are looked up, no page loads and
        // no buttons get listeners.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = activity.getResources().getDisplayMetrics();
            // The factor 1.0 keeps the full screen width, e.g. 1080 px wide gives a dialog 1080 px
            // wide.
            lp.width = (int) (d.widthPixels * 1.0);
            dialogWindow.setAttributes(lp);
            confirmButton = view.findViewById(R.id.btn_confirm);
            countdownText = view.findViewById(R.id.btn_countdown);
            titleText = view.findViewById(R.id.tv_title);
            webView = view.findViewById(R.id.web_view);
            WebSettings settings = webView.getSettings();

            settings.setJavaScriptEnabled(true);
            //支持通过JS打开新窗口
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            //启用数据库
            settings.setDatabaseEnabled(true);
            settings.setSavePassword(true);
            settings.setBuiltInZoomControls(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            // 页面内容自适应屏幕宽度
            settings.setLoadWithOverviewMode(true);
            //支持屏幕缩放
            settings.setSupportZoom(true);
            //启用DOM
            settings.setDomStorageEnabled(true);
            //不使用缓存,只从网络获取数据.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //允许访问文件
            settings.setAllowFileAccess(true);
            settings.setUseWideViewPort(true);
            //设置支持支持弹出窗口
            settings.setSupportMultipleWindows(true);
            // 设置混合
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            settings.setBlockNetworkImage(false);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);
            // The value 200 is a percentage, so page text renders at double its normal size.
            settings.setTextZoom(200);
            settings.setDisplayZoomControls(false); // 是否显示缩放按钮
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            // This call replaces the white set on the line before, so the WebView ends up
            // transparent.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setWebViewClient(new AgreementWebViewClient(this));
            webView.setWebChromeClient(new AgreementChromeClient(this));

            // Calling equals on the literal also covers a null title, which takes the else branch
            // and loads the list from the server instead.
            if ("个人信息授权书".equals(title)) {
                webView.loadUrl(this.url);
            } else {
                LoadingDialog.showLoading(activity);
                ApiClient.loadAgreementList(new AgreementLoadCallback(this));
            }

            // Only this title with agreed still false gets the countdown; an agreed user or any
            // other title gets the single 好的 button.
            if ("个人信息授权书".equals(title) && !agreed) {
                confirmButton.setText("我同意申请");
                countdownText.setVisibility(View.VISIBLE);
                new ButtonCountdownTimer(this, view).start();
                // The countdown view and the confirm button get dismiss listeners built with
                // different mode values, 0 here and 1 below.
                view.findViewById(R.id.btn_countdown).setOnClickListener(new DialogDismissListener(this, 0));
            } else {
                confirmButton.setText("好的");
                countdownText.setVisibility(View.GONE);
                view.findViewById(R.id.btn_confirm).setOnClickListener(new DialogDismissListener(this, 1));
            }
        }
    }

    @Override
    public final void dismiss() {
        // The dialog closes first; only then is the WebView reference released.
        super.dismiss();
        if (webView != null) {
            webView = null;
        }
    }
}
