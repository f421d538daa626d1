/*
 * Turns a Retrofit result into calls on a ResultCallback, with callbackType choosing the bean
 * class the body is cast to and whether its code is compared as an int or a string. Types 0 to 8
 * have their own cases, and any other value, including 9 for verifyIdCard, takes the default,
 * which reads a RequestObject. For a response, an HTTP status other than 200 reports a fixed
 * connection-failure message; a body without an error body then reports onSuccess when its code is
 * 200, or onError with its msg otherwise. Transport failures report the same fixed message for
 * every type.
 */
package com.welmerio.fzccheng.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.welmerio.fzccheng.bean.AgreementListBean;
import com.welmerio.fzccheng.bean.FindHalfAdressBean;
import com.welmerio.fzccheng.bean.LargeLoanBean;
import com.welmerio.fzccheng.bean.LoginUserBean;
import com.welmerio.fzccheng.bean.RequestObject;
import com.welmerio.fzccheng.bean.WriteUserMsgBean;
import com.welmerio.fzccheng.bean.loginBean;

/**
 * 按请求类型把接口结果分发给回调
 *
 */
public final class ResponseHandler implements Callback {
    /**
     * Chooses the branch in both callback methods, and must match the bean type the Call returns
     * or the cast throws ClassCastException.
     */
    public final int callbackType;
    /**
     * Raw type, so onSuccess receives whatever bean the branch casts, and the caller's callback
     * must accept that class.
     */
    public final ResultCallback listener;

    /**
     * The listener comes before the type in the arguments, the reverse of the field order.
     */
    public ResponseHandler(ResultCallback listener,int callbackType) {
        this.callbackType = callbackType;
        this.listener = listener;
    }

    /**
     * Runs on the main thread through ApiClient's callback executor. For a 404, Retrofit leaves
     * the body null and sets errorBody, so only the status message fires; for a 201 with a body,
     * the status message fires first and then the body's own result.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // A null response produces no callback. The body is cast and its code checked only when it is
        // set and there is no error body.
        switch (callbackType) {
            case 0: // getLoginUser
                if (response != null) {
                    // raw() is OkHttp's response, whose code is the HTTP status, separate from the
                    // code field inside the body.
                    if (response.raw().code() != 200) {
                        listener.onError("连接服务器失败,请重试");
                    }
                    if (response.body() != null && response.errorBody() == null) {
                        LoginUserBean responseResult = (LoginUserBean) response.body();
                        // Only this case logs the body code.
                        Log.d("res==","登录接口结果-------"+responseResult.getCode());
                        if (responseResult.getCode() == 200) {
                            listener.onSuccess(responseResult);
                        } else {
                            // The server's msg is passed through as the error text.
                            listener.onError(responseResult.getMsg());
                        }
                    }
                }
                break;
            case 1: //requestCode
                if (response != null) {
                    if (response.raw().code() != 200) {
                        listener.onError("连接服务器失败,请重试");
                    }
                    if (response.body() != null && response.errorBody() == null) {
                        RequestObject responseResult = (RequestObject)response.body();
                        // RequestObject's code is a string, so it is compared with equals; a null
                        // code throws NullPointerException here.
                        if (responseResult.getCode().equals("200")) {
                            listener.onSuccess(responseResult);
                        } else {
                            listener.onError(responseResult.getMsg());
                        }
                    }
                }
                break;
            case 2: //loadAgreementList
                if (response != null) {
                    if (response.raw().code() != 200) {
                        listener.onError("连接服务器失败,请重试");
                    }

                    if (response.body() != null && response.errorBody() == null) {
                        AgreementListBean responseResult = (AgreementListBean)response.body();
                        if (responseResult.getCode() == 200) {
                            listener.onSuccess(responseResult);
                        } else {
                            listener.onError(responseResult.getMsg());
                        }
                    }
                }
                break;
            case 3: //login
                if (response != null) {
                    if (response.raw().code() != 200) {
                        listener.onError("连接服务器失败,请重试");
                    }
                    if (response.body() != null && response.errorBody() == null) {
                        loginBean responseResult = (loginBean) response.body();
                        if (responseResult.getCode() == 200) {
                            listener.onSuccess(responseResult);
                        } else {
                            listener.onError(responseResult.getMsg());
                        }
                    }
                }
                break;
            case 4: //logout
                if (response != null) {
                    if (response.raw().code() != 200) {
                        listener.onError("连接服务器失败,请重试");
                    }

                    if (response.body() != null && response.errorBody() == null) {
                        RequestObject responseResult = (RequestObject)response.body();
                        // Same string comparison as requestCode, on the logout result.
                        if (responseResult.getCode().equals("200")) {
                            listener.onSuccess(responseResult);
                        } else {
                            listener.onError(responseResult.getMsg());
                        }
                    }
                }
                break;
            case 5: //logoff
                if (response != null) {
                    if (response.raw().code() != 200) {
                        listener.onError("连接服务器失败,请重试");
                    }

                    if (response.body() != null && response.errorBody() == null) {
                        RequestObject responseResult = (RequestObject)response.body();
                        // Same string comparison, on the logoff result.
                        if (responseResult.getCode().equals("200")) {
                            listener.onSuccess(responseResult);
                        } else {
                            listener.onError(responseResult.getMsg());
                        }
                    }
                }
                break;
            case 6: //submitUserInfo
                if (response != null) {
                    if (response.raw().code() != 200) {
                        listener.onError("连接服务器失败,请重试");
                    }
                    if (response.body() != null && response.errorBody() == null) {
                        WriteUserMsgBean responseResult = (WriteUserMsgBean) response.body();
                        // Numeric code comparison, as in the other bean types apart from
                        // RequestObject.
                        if (responseResult.getCode() == 200) {
                            listener.onSuccess(responseResult);
                        } else {
                            listener.onError(responseResult.getMsg());
                        }
                    }
                }
                break;
            case 7: //loadAreaTree
                if (response != null) {
                    if (response.raw().code() != 200) {
                        listener.onError("连接服务器失败,请重试");
                    }
                    if (response.body() != null && response.errorBody() == null) {
                        FindHalfAdressBean responseResult = (FindHalfAdressBean) response.body();
                        if (responseResult.getCode() == 200) {
                            listener.onSuccess(responseResult);
                        } else {
                            listener.onError(responseResult.getMsg());
                        }
                    }
                }
                break;
            case 8: //applyBigLoan
                if (response != null) {
                    if (response.raw().code() != 200) {
                        listener.onError("连接服务器失败,请重试");
                    }
                    if (response.body() != null && response.errorBody() == null) {
                        LargeLoanBean responseResult = (LargeLoanBean) response.body();
                        if (responseResult.getCode() == 200) {
                            listener.onSuccess(responseResult);
                        } else {
                            listener.onError(responseResult.getMsg());
                        }
                    }
                }
                break;
            // Any type outside 0 to 8 lands here and is read as a RequestObject.
            default: //verifyIdCard
                if (response != null) {
                    if (response.raw().code() != 200) {
                        listener.onError("连接服务器失败,请重试");
                    }

                    if (response.body() != null && response.errorBody() == null) {
                        RequestObject responseResult = (RequestObject)response.body();
                        if (responseResult.getCode().equals("200")) {
                            listener.onSuccess(responseResult);
                        } else {
                            listener.onError(responseResult.getMsg());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Called for transport errors such as a timeout or no connection, or when the body cannot be
     * converted; every branch sends the same message, and the throwable is not passed on.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (callbackType) {
            case 0:
                listener.onError("连接服务器失败,请重试");
                break;
            case 1:
                listener.onError("连接服务器失败,请重试");
                break;
            case 2:
                listener.onError("连接服务器失败,请重试");
                break;
            case 3:
                listener.onError("连接服务器失败,请重试");
                break;
            case 4:
                listener.onError("连接服务器失败,请重试");
                break;
            case 5:
                listener.onError("连接服务器失败,请重试");
                break;
            case 6:
                listener.onError("连接服务器失败,请重试");
                break;
            case 7:
                listener.onError("连接服务器失败,请重试");
                break;
            case 8:
                listener.onError("连接服务器失败,请重试");
                break;
            default:
                listener.onError("连接服务器失败,请重试");
                break;
        }
    }
}
