/*
 * Builds a Retrofit ApiService and wraps each endpoint in a static method that starts the call
 * asynchronously. createApiService validates the base URL and sets up an OkHttp client with
 * 30-second timeouts, TokenInterceptor for headers and the expired-login check, and a body-level
 * logger whose output is discarded, then delivers results on the main thread. Each wrapper pairs
 * its call with a ResponseHandler whose type number chooses the bean class and branch used to
 * report to the caller's callback, so the number passed must match the endpoint's response type.
 */
package com.welmerio.fzccheng.api;

import agreement.AgreementLoadCallback;

import network.ActionHandler;

import app.loan.LogoutCallback;
import app.loan.UserInfoCallback;

import app.account.ui.LogOutCallback;
import app.account.ui.LoginCallback;
import app.account.ui.MatchingCallback;
import app.account.ui.ProvinceListCallback;
import app.account.ui.UserMsgCallback;

import callback.IdCardCallback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient {
    /**
     * Builds a new Gson, client and Retrofit instance on every call, and throws
     * IllegalArgumentException when the URL does not parse or lacks a trailing slash.
     */
    public static ApiService createApiService(){
        Gson gson = new Gson();
        // The base URL must parse and end with "/", because the ApiService paths are resolved
        // against it.
        // The system property fzccheng.baseUrl points the app at another server (the stand-in).
        String url = System.getProperty("fzccheng.baseUrl", "https://app.example/");
        HttpUrl baseUrl = HttpUrl.parse(url);
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: ".concat(url));
        }
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        TokenInterceptor tokenInterceptor = new TokenInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Connect, write and read each get 30000 ms; the token interceptor is added before the
        // logger, so the logged request already carries the auth headers.
        OkHttpClient client = builder.connectTimeout(30000L, unit).writeTimeout(30000L, unit).readTimeout(30000L, unit)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(new HttpLoggingInterceptor(new NoOpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
        Objects.requireNonNull(client, "client == null");
        // Callbacks run on the main thread, as Retrofit's Android platform does it.
        Executor callbackExecutor = new Handler(Looper.getMainLooper())::post;
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson)).callbackExecutor(callbackExecutor).build();
        // Fails early if ApiService is turned into a class or given a super-interface, since
        // create accepts only a standalone interface.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (ApiService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        return retrofit.create(ApiService.class);
    }

    public static void getLoginUser(UserInfoCallback callback){
        if(createApiService() != null){
            // Type 0 makes ResponseHandler read the body as a LoginUserBean and compare its code
            // as a number.
            createApiService().getLoginUser()
                    .enqueue(new ResponseHandler(callback,0));
        }
    }

    public static void applyLargeLoan(int productId, String instApiState,
                                      String institutionCityId, HashMap map,
                                      String userId, String phoneNo,
                                      MatchingCallback callback){
        if(createApiService() != null){
            // agreementId is always sent as 3, and map becomes a PartMap whose values are sent as
            // RequestBody parts; type 8 reads a LargeLoanBean.
            createApiService().applyBigLoan(productId,instApiState,institutionCityId,3,map,userId,phoneNo)
                    .enqueue(new ResponseHandler(callback,8));
        }
    }

    public static void requestCode(RequestBody body, ActionHandler callback){
        if(createApiService() != null){
            // Type 1 reads a RequestObject, whose code is compared with "200" as text.
            createApiService().requestCode(body)
                    .enqueue(new ResponseHandler(callback,1));
        }
    }

    public static void loadAgreementList(AgreementLoadCallback callback){
        if(createApiService() != null){
            // The channelSign query is a fixed literal; type 2 reads an AgreementListBean.
            createApiService().getAgreementList("YOUR_CHANNEL_SIGN")
                    .enqueue(new ResponseHandler(callback,2));
        }
    }

    public static void login(RequestBody body,LoginCallback callback){
        if(createApiService() != null){
            // Login is the one request whose response body TokenInterceptor does not inspect.
            createApiService().login(body)
                    .enqueue(new ResponseHandler(callback,3));
        }
    }

    public static void logout(LogoutCallback callback){
        if(createApiService() != null){
            createApiService().logout()
                    .enqueue(new ResponseHandler(callback,4));
        }
    }

    public static void logoff(LogOutCallback callback){
        if(createApiService() != null){
            // logoff targets a different endpoint from logout and uses type 5, though both read a
            // RequestObject.
            createApiService().logoff()
                    .enqueue(new ResponseHandler(callback,5));
        }
    }

    public static void submitUserInfo(RequestBody body,UserMsgCallback callback){
        if(createApiService() != null){
            createApiService().submitUserInfo(body)
                    .enqueue(new ResponseHandler(callback,6));
        }
    }

    public static void loadAreaTree(ProvinceListCallback callback){
        if(createApiService() != null){
            // Type 7 reads a FindHalfAdressBean.
            createApiService().getAreaTree()
                    .enqueue(new ResponseHandler(callback,7));
        }
    }

    public static void verifyIdCard(RequestBody body,IdCardCallback callback){
        if(createApiService() != null){
            // Type 9 has no case of its own and falls into ResponseHandler's default branch, which
            // reads a RequestObject.
            createApiService().verifyIdCard(body)
                    .enqueue(new ResponseHandler(callback,9));
        }
    }
}
