package callback;

import com.welmerio.fzccheng.activity.DetailMsgActivity;
import com.welmerio.fzccheng.api.ApiClient;
import com.welmerio.fzccheng.api.ResultCallback;
import com.welmerio.fzccheng.bean.WriteUserMsgListBean;

import java.util.HashMap;

import app.account.ui.UserMsgCallback;
import json.JsonHelper;
import loading.LoadingDialog;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import pager.ViewUtils;

/**
 * The form's ID check result. A passed check submits the form: each section's title with the key of
 * its chosen option, then userName, idCard and city. A refused one closes the loading dialog and
 * shows the server's message.
 */
public final class IdCardCallback implements ResultCallback {
    public final DetailMsgActivity activity;
    public final String userName;
    public final String idCard;
    public final String city;

    public IdCardCallback(DetailMsgActivity activity, String userName, String idCard, String city) {
        this.activity = activity;
        this.userName = userName;
        this.idCard = idCard;
        this.city = city;
    }

    @Override
    public final void onError(String msg) {
        LoadingDialog.dismissLoading();
        ViewUtils.showToast(msg);
    }

    @Override
    public final void onSuccess(Object result) {
        HashMap<String, Object> params = new HashMap<>();
        for (WriteUserMsgListBean.DataDTO section : DetailMsgActivity.userMsgList.getData()) {
            if (section.getCkList() != null) {
                for (WriteUserMsgListBean.DataDTO.CkListDTO option : section.getCkList()) {
                    if (Boolean.TRUE.equals(option.isIsCheck())) params.put(section.getTitle(), option.getCkKey());
                }
            }
        }
        params.put("userName", userName);
        params.put("idCard", idCard);
        params.put("city", city);
        String jsonStr = new JsonHelper().toJson(params);
        ApiClient.submitUserInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr),
                new UserMsgCallback(activity));
    }
}
