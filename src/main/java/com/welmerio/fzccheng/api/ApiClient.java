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

import binding.SplashViews;

import U1.D_2;
import U1.H_2;
import U1.I_2;
import U1.O_2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import m1.m_2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Each call builds a new ApiService. Each wrapper below sends one request and hands the result to
 * a ResponseHandler whose number selects the bean cast.
 */
public abstract class ApiClient {
    public static ApiService createApiService(){
        D_2 platform = D_2.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        converterFactories.add(new U1.f_2(0));
        converterFactories.add(new U1.f_2(1));
        m_2 gson = new m_2();
        converterFactories.add(new V1.a_2(gson));
        // The base URL must parse and end with "/", because the ApiService paths are resolved
        // against it.
        HttpUrl baseUrl = HttpUrl.parse("https://app.example/");
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: ".concat("https://app.example/"));
        }
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        TokenInterceptor tokenInterceptor = new TokenInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // 30000 ms (30 s) connect, write and read timeouts.
        OkHttpClient client = builder.connectTimeout(30000L, unit).writeTimeout(30000L, unit).readTimeout(30000L, unit)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(new HttpLoggingInterceptor(new NoOpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
        O_2.a("client == null", client);
        Executor callbackExecutor = platform.b();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.add(platform.a(callbackExecutor));
        ArrayList allConverterFactories = new ArrayList<>(converterFactories);
        I_2 retrofit = new I_2(client, baseUrl, allConverterFactories, adapterFactories);
        // The dynamic proxy requires ApiService to be an interface that extends no other
        // interface.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (ApiService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new H_2(retrofit, ApiService.class));
    }

    public static void getLoginUser(UserInfoCallback callback){
        if(createApiService() != null){
            createApiService().getLoginUser()
                    .f(new ResponseHandler(callback,0));
        }
    }

    public static void applyLargeLoan(int productId, String instApiState,
                                      String institutionCityId, HashMap map,
                                      String userId, String phoneNo,
                                      MatchingCallback callback){
        if(createApiService() != null){
            // agreementId is fixed at 3. The map entries travel alongside the named fields.
            createApiService().applyBigLoan(productId,instApiState,institutionCityId,3,map,userId,phoneNo)
                    .f(new ResponseHandler(callback,8));
        }
    }

    public static void requestCode(RequestBody body, ActionHandler callback){
        if(createApiService() != null){
            createApiService().requestCode(body)
                    .f(new ResponseHandler(callback,1));
        }
    }

    public static void loadAgreementList(AgreementLoadCallback callback){
        if(createApiService() != null){
            createApiService().getAgreementList("YOUR_CHANNEL_SIGN")
                    .f(new ResponseHandler(callback,2));
        }
    }

    public static void login(RequestBody body,LoginCallback callback){
        if(createApiService() != null){
            createApiService().login(body)
                    .f(new ResponseHandler(callback,3));
        }
    }

    public static void logout(LogoutCallback callback){
        if(createApiService() != null){
            createApiService().logout()
                    .f(new ResponseHandler(callback,4));
        }
    }

    public static void logoff(LogOutCallback callback){
        if(createApiService() != null){
            createApiService().logoff()
                    .f(new ResponseHandler(callback,5));
        }
    }

    public static void submitUserInfo(RequestBody body,UserMsgCallback callback){
        if(createApiService() != null){
            createApiService().submitUserInfo(body)
                    .f(new ResponseHandler(callback,6));
        }
    }

    public static void loadAreaTree(ProvinceListCallback callback){
        if(createApiService() != null){
            createApiService().getAreaTree()
                    .f(new ResponseHandler(callback,7));
        }
    }

    public static void verifyIdCard(RequestBody body,SplashViews callback){
        if(createApiService() != null){
            // Type 9 falls to ResponseHandler's default branch, which casts to RequestObject.
            createApiService().verifyIdCard(body)
                    .f(new ResponseHandler(callback,9));
        }
    }
}
