package agreement;

import android.text.TextUtils;

import com.welmerio.fzccheng.api.ResultCallback;
import com.welmerio.fzccheng.bean.AgreementListBean;

import app.ui.loading.LoadingDialog;

import pager.ViewUtils;

public final class AgreementLoadCallback implements ResultCallback<AgreementListBean> {
    public final AuthorizationDialog page;

    public AgreementLoadCallback(AuthorizationDialog page) {
        this.page = page;
    }

    @Override
    public final void onError(String msg) {
        LoadingDialog.dismissLoading();
        ViewUtils.showMessage(msg);
    }

    @Override
    public final void onSuccess(AgreementListBean dto) {

        LoadingDialog.dismissLoading();
        // Null or empty data shows a message and leaves the page content unchanged.
        if (dto == null || dto.getData() == null || dto.getData().size() <= 0) {
            ViewUtils.showMessage("暂无协议内容");
            return;
        }

        for (int i = 0; i < dto.getData().size(); i++) {
            // Concatenating with "" turns a null name into the text "null", so equals never
            // throws.
            String s = "" + dto.getData().get(i).getName();
            if (s.equals(page.title)) {
                page.remark = dto.getData().get(i).getContent();
                // Placeholders are filled only for this one title and only when a name is set.
                if ("个人信息授权书".equals(page.title) && !TextUtils.isEmpty(page.name)) {
                    page.remark = page.remark.replace("{name}", page.name);
                    page.remark = page.remark.replace("{idCard}", page.idNumber);
                    page.remark = page.remark.replace("{time}", page.phone);
                    // Optional fields left empty keep their placeholders in the text.
                    if (!TextUtils.isEmpty(page.bankCard)) {
                        page.remark = page.remark.replace("{institutionName}", page.bankCard);
                    }
                    if (!TextUtils.isEmpty(page.company)) {
                        page.remark = page.remark.replace("{companyName}", page.company);
                    }
                    if (!TextUtils.isEmpty(page.address)) {
                        page.remark = page.remark.replace("{address}", page.address);
                    }
                }
                // A dismissed dialog has dropped its WebView; the text is kept in remark.
                if (page.webView != null) {
                    page.webView.loadDataWithBaseURL(null, page.remark, "text/html", "UTF-8", null);
                }
                // Only the first entry whose name matches the title is shown.
                return;
            }
        }
        // A list without the title has no content for this dialog either.
        ViewUtils.showMessage("暂无协议内容");

    }

}
