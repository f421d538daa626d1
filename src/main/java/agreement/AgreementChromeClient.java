/*
 * Drives the shared loading indicator from the WebView's page progress for an authorization
 * dialog: any progress below 100 shows it over the dialog's activity, and 100 dismisses it. Alerts
 * use the default WebChromeClient handling.
 */
package agreement;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.loading.LoadingDialog;

public final class AgreementChromeClient extends WebChromeClient {
    public final AuthorizationDialog dialog;

    public AgreementChromeClient(AuthorizationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            LoadingDialog.dismissLoading();
        } else {
            // Runs on every intermediate progress report, so showLoading can be called several
            // times while one page loads.
            LoadingDialog.showLoading(dialog.activity);
        }

    }
}
