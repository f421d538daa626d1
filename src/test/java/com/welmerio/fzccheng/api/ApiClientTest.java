/*
 * Exercises ApiClient's Retrofit service over real HTTP against ApiStub. Requests are enqueued
 * through ResponseHandler, and send blocks until the ResultCallback reports a bean or an error.
 * logIn chains requestCode and login, reading the issued code from the stub. The tests put the
 * returned token into StorageHolder to reach authenticated calls, an expired session, server
 * refusals and connection failures. Base URL changes go through the fzccheng.baseUrl system
 * property, which takes effect at the next createApiService call.
 */
package com.welmerio.fzccheng.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welmerio.fzccheng.activity.LoginActivity;
import com.welmerio.fzccheng.bean.LoginUserBean;
import com.welmerio.fzccheng.bean.RequestObject;
import com.welmerio.fzccheng.bean.loginBean;

import java.net.ServerSocket;
import java.util.Map;

import api.ApiStub;
import api.StubSession;
import json.JsonHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;

/** ApiClient's service, TokenInterceptor and ResponseHandler against the stand-in server (stubs/api). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends StubSession {
    /**
     * Records whichever callback fires; send treats either field becoming non-null as the end of
     * the request.
     */
    static final class Result implements ResultCallback {
        Object bean;
        String error;
        public void onError(String msg) { error = msg; }
        public void onSuccess(Object o) { bean = o; }
    }

    /** Enqueues as ApiClient's wrappers do and waits for the callback on the main looper. */
    static Result send(Call call, int type) throws InterruptedException {
        Result result = new Result();
        // The int is ResponseHandler's type tag, and the tests match it to the call: 1 for
        // requestCode, 3 for login, 0 for getLoginUser, 9 for verifyIdCard and 7 for getAreaTree.
        call.enqueue(new ResponseHandler(result, type));
        waitFor(() -> result.bean != null || result.error != null);
        return result;
    }

    static RequestBody json(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JsonHelper().toJson(params));
    }

    static String logIn(ApiStub stub, String phone) throws InterruptedException {
        RequestObject sent = (RequestObject) send(ApiClient.createApiService().requestCode(json(Map.of("phone", phone))), 1).bean;
        assertEquals("200", sent.getCode());
        // phoneModel is an Integer while the other values are strings, so the JSON body mixes
        // number and string types.
        Map<String, Object> login = Map.of("phone", phone, "code", stub.codes.get(phone), "isH5", "0", "phoneModel", 1);
        loginBean bean = (loginBean) send(ApiClient.createApiService().login(json(login)), 3).bean;
        assertEquals("成功", bean.getMsg());
        return bean.getData().getToken();
    }

    @Test
    public void codeLoginGivesTokenAndTheTokenGivesTheUser() throws Exception {
        String token = logIn(stub, "10000000004");
        assertFalse(token.isEmpty());
        // getLoginUser takes no token argument, so the token must be in storage before the call
        // for TokenInterceptor to send it.
        StorageHolder.storage.putString("client_token", token);
        LoginUserBean user = (LoginUserBean) send(ApiClient.createApiService().getLoginUser(), 0).bean;
        assertEquals("10000000004", user.getData().getPhone());
    }

    @Test
    public void unknownTokenClearsTheSessionAndOpensLogin() throws Exception {
        // The stub never issued this token, so it answers with its session-expired reply.
        // ResponseHandler must then report the message, empty the stored token and start
        // LoginActivity from the application context.
        StorageHolder.storage.putString("client_token", "expired");
        Result result = send(ApiClient.createApiService().getLoginUser(), 0);
        assertEquals("登录已失效，请重新登录", result.error);
        assertEquals("", StorageHolder.storage.getString("client_token"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusalsReachOnErrorWithTheServerMessage() throws Exception {
        send(ApiClient.createApiService().requestCode(json(Map.of("phone", "10000000005"))), 1);
        Map<String, Object> wrongCode = Map.of("phone", "10000000005", "code", "wrong", "isH5", "0", "phoneModel", 1);
        assertEquals("验证码错误", send(ApiClient.createApiService().login(json(wrongCode)), 3).error);

        StorageHolder.storage.putString("client_token", logIn(stub, "10000000005"));
        // The number is 18 digits with a non-empty name, so it gets past the format and name
        // checks and is refused on the stub's check-character rule.
        Map<String, Object> badId = Map.of("idCard", "110105194912310021", "userName", "张三");
        assertEquals("身份证号码有误", send(ApiClient.createApiService().verifyIdCard(json(badId)), 9).error);
    }

    @Test
    public void serverDownOrHttpErrorReachesTheConnectionMessage() throws Exception {
        // Appending missing/ keeps the host reachable but puts every path outside the stub's
        // prefix. The request therefore gets a 404 and must report the same message as a refused
        // connection.
        System.setProperty("fzccheng.baseUrl", stub.baseUrl() + "missing/");
        assertEquals("连接服务器失败,请重试", send(ApiClient.createApiService().getAreaTree(), 7).error);
        int closedPort;
        // Binding port 0 and closing the socket gives a port that is very likely free, so the next
        // connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("fzccheng.baseUrl", "http://127.0.0.1:" + closedPort + "/");
        assertEquals("连接服务器失败,请重试", send(ApiClient.createApiService().getAreaTree(), 7).error);
    }

    @Test
    public void baseUrlWithoutTrailingSlashIsRefused() {
        System.setProperty("fzccheng.baseUrl", "http://127.0.0.1:1/api");
        // Retrofit's builder rejects a base URL whose path does not end in a slash, and
        // createApiService lets that IllegalArgumentException through.
        assertThrows(IllegalArgumentException.class, ApiClient::createApiService);
    }
}
