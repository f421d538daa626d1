/*
 * Handles the result of loading the agreement list for an AuthorizationDialog. It finds the entry
 * whose name equals the dialog's title and stores that entry's content in the dialog's remark. For
 * the personal-information authorization it fills placeholders from the dialog's user fields, then
 * renders the HTML into the dialog's WebView. An error, an empty list or a list with no matching
 * entry dismisses the loading indicator and shows a message instead.
 */
package agreement;

import android.text.TextUtils;

import com.welmerio.fzccheng.api.ResultCallback;
import com.welmerio.fzccheng.bean.AgreementListBean;

import app.ui.loading.LoadingDialog;

import pager.ViewUtils;

public final class AgreementLoadCallback implements ResultCallback<AgreementListBean> {
    public final AuthorizationDialog dialog;

    public AgreementLoadCallback(AuthorizationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onError(String msg) {
        LoadingDialog.dismissLoading();
        ViewUtils.showMessage(msg);
    }

    @Override
    public final void onSuccess(AgreementListBean dto) {

        LoadingDialog.dismissLoading();
        // A null body, a null list and a list with zero entries all count as having no content.
        if (dto == null || dto.getData() == null || dto.getData().size() <= 0) {
            ViewUtils.showMessage("暂无协议内容");
            return;
        }

        for (int i = 0; i < dto.getData().size(); i++) {
            // Concatenating with an empty string turns a null name into the text "null", so equals
            // is never called on null.
            String s = "" + dto.getData().get(i).getName();
            if (s.equals(dialog.title)) {
                dialog.remark = dto.getData().get(i).getContent();
                // Placeholders are filled only for this one title and only when a name is set.
                // idCard and time are then always replaced, while institution, company and address
                // are replaced only when non-empty; otherwise their placeholders stay in the text.
                if ("个人信息授权书".equals(dialog.title) && !TextUtils.isEmpty(dialog.name)) {
                    dialog.remark = dialog.remark.replace("{name}", dialog.name);
                    dialog.remark = dialog.remark.replace("{idCard}", dialog.idNumber);
                    dialog.remark = dialog.remark.replace("{time}", dialog.date);
                    if (!TextUtils.isEmpty(dialog.institutionName)) {
                        dialog.remark = dialog.remark.replace("{institutionName}", dialog.institutionName);
                    }
                    if (!TextUtils.isEmpty(dialog.company)) {
                        dialog.remark = dialog.remark.replace("{companyName}", dialog.company);
                    }
                    if (!TextUtils.isEmpty(dialog.address)) {
                        dialog.remark = dialog.remark.replace("{address}", dialog.address);
                    }
                }
                // A dismissed dialog has dropped its WebView; the text is kept in remark.
                if (dialog.webView != null) {
                    // A null base URL with text/html and UTF-8 renders remark as a standalone HTML
                    // document.
                    dialog.webView.loadDataWithBaseURL(null, dialog.remark, "text/html", "UTF-8", null);
                }
                // The first matching entry wins, and later entries with the same name are ignored.
                return;
            }
        }
        // A list without the title has no content for this dialog either.
        ViewUtils.showMessage("暂无协议内容");

    }

}
