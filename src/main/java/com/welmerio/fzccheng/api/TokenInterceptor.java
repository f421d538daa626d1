/*
 * Adds fixed channel and phone-type headers, plus the stored client token as Authorization, to
 * every request. For any URL other than the login endpoint, it then reads the response body and
 * looks for a code of 60002. When it finds one, it clears the stored token and starts
 * LoginActivity in a new, cleared task from the application context. The response is returned
 * either way, and Retrofit can still read the body because only a clone of the buffered bytes is
 * consumed.
 */
package com.welmerio.fzccheng.api;

import android.content.Intent;
import android.text.TextUtils;

import com.welmerio.fzccheng.activity.LoginActivity;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import pager.ContextHolder;

/**
 *  请求拦截器
 */
public final class TokenInterceptor implements Interceptor {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Response response = null;
        Request request;
        // Login responses skip the body check, so a 60002 code on login never clears the token or
        // opens the login screen.
        if (original.url().toString().contains("h5judgment/form/login-user")){//登录
            request = addAuthHeaders(original);
            response = chain.proceed(request);
        }else{
            request = addAuthHeaders(original);
            response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE buffers the whole body in memory, and reading a clone of
            // the buffer leaves the original bytes for the converter.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            //获取返回参数
            MediaType contentType = responseBody.contentType();
            Charset charset = UTF8;
            if(contentType != null){
                // Uses the charset named in Content-Type when present, otherwise UTF-8; for
                // example, "application/json; charset=GBK" is decoded as GBK.
                charset = contentType.charset(UTF8);
            }
            String data = buffer.clone().readString(charset);
            try {
                if (!TextUtils.isEmpty(data)){
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt returns 0 when code is missing or not convertible to a number, so
                    // such bodies never trigger the redirect.
                    int code = jsonObject.optInt("code");
                    if (code == 60002){
                        StorageHolder.storage.putString("client_token","");
                        Intent target = new Intent(ContextHolder.appContext, LoginActivity.class);
                        // NEW_TASK is required when starting from a non-activity context, and
                        // CLEAR_TASK removes existing activities, so LoginActivity becomes the
                        // only one in the task.
                        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                        ContextHolder.appContext.startActivity(target);
                    }
                }
            } catch (Exception e) {
                // A parse failure, such as a body that is not JSON, is only printed, and the
                // response is still returned.
                e.printStackTrace();
            }
            return response;
        }
        return response;
    }

    /**
     * Rebuilds the request with the same method, body and URL and adds three headers;
     * Authorization is the stored client_token, or blank when none is stored. addHeader appends,
     * so a header already on the original request is kept alongside the new one.
     */
    public static Request addAuthHeaders(Request original) {
        HttpUrl originalHttpUrl = original.url();
        HttpUrl.Builder builder = originalHttpUrl.newBuilder();
        Request request = original.newBuilder()
                .method(original.method(), original.body())
                .addHeader("channel_sign","")
                .addHeader("phone_type","2")
                .addHeader("Authorization",!TextUtils.isEmpty(StorageHolder.storage.getString("client_token"))?StorageHolder.storage.getString("client_token"):"")
                .url(builder.build())
                .build();
        return request;
    }
}
