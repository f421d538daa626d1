/*
 * Web client for the authorization dialog's WebView. It shows the loading indicator when a page
 * starts, dismisses it when the page finishes and sets the dialog's title text. Links are handled
 * only when the dialog has a URL: http and https stay inside the view, and other schemes are sent
 * out with an ACTION_VIEW intent. When the personal-information authorization finishes loading and
 * the dialog's closed flag is set, it posts a "go_Screenshot" event on the default EventBus.
 */
package agreement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.greenrobot.eventbus.EventBus;

import app.ui.loading.LoadingDialog;

import pager.TextHolder;

public final class AgreementWebViewClient extends WebViewClient {
    public final AuthorizationDialog dialog;

    public AgreementWebViewClient(AuthorizationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        LoadingDialog.dismissLoading();
        Log.d("res==", "webview加载完成");
        if (dialog.titleText != null && !TextUtils.isEmpty(view.getTitle())) {
            dialog.titleText.setText(view.getTitle());
        }
        // This runs after the page-title branch, so the dialog's own title always replaces any
        // page title written just above.
        dialog.titleText.setText(dialog.title);

        if ("个人信息授权书".equals(dialog.title) && dialog.closed) {
            TextHolder event = new TextHolder();
            event.text = "go_Screenshot";
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        LoadingDialog.showLoading(dialog.activity);
        Log.d("res==", "进入webview开始加载");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The requested URL is loaded in this view; returning true stops the view's own load of it.
        if (dialog.url == null) return false;
        // Example: a tel: link goes to startActivity, and if no app handles it the exception is
        // caught and the link is simply dropped.
        String url = request.getUrl().toString();
        if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            dialog.activity.startActivity(intent);
        } catch (Exception e) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load, so a page with an invalid certificate is never
        // shown.
        handler.cancel();
    }

}
