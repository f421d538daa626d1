/*
 * Declares the Retrofit endpoints, each a relative path under h5judgment/form resolved against the
 * base URL set in ApiClient, each returning a Call of the bean that the matching ResponseHandler
 * branch casts to. Bodies arrive as ready-built RequestBody objects, except for applyBigLoan,
 * which posts multipart form parts.
 */
package com.welmerio.fzccheng.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import com.welmerio.fzccheng.bean.AgreementListBean;
import com.welmerio.fzccheng.bean.FindHalfAdressBean;
import com.welmerio.fzccheng.bean.LargeLoanBean;
import com.welmerio.fzccheng.bean.LoginUserBean;
import com.welmerio.fzccheng.bean.RequestObject;
import com.welmerio.fzccheng.bean.WriteUserMsgBean;
import com.welmerio.fzccheng.bean.loginBean;

import java.util.Map;

import okhttp3.RequestBody;

/**
 *  接口
 */
interface ApiService {
    @POST("h5judgment/form/login-user")
    Call<loginBean> login(@Body RequestBody loginUserRequest);

    @GET("h5judgment/form/outLogin")
    Call<RequestObject> logout();

    @GET("h5judgment/form/getLoginUser")
    Call<LoginUserBean> getLoginUser();

    @POST ("h5judgment/form/get-code")
    Call<RequestObject> requestCode(@Body RequestBody getVerifyCodeRequest);

    /**
     * channelSign is appended to the URL as a query parameter.
     */
    @GET ("h5judgment/form/getAgreementList")
    Call<AgreementListBean> getAgreementList(@Query("channelSign") String channelSign);


    /**
     * The data-type suffix is literal path text, not a substituted parameter.
     */
    @POST ("h5judgment/form/submit-user-info/data-type")
    Call<WriteUserMsgBean> submitUserInfo(@Body RequestBody userInfoRequest);

    @GET ("h5judgment/form/getAreaTree/data-type")
    Call<FindHalfAdressBean> getAreaTree();

    @Multipart
    @POST("h5judgment/form/product/big-loan/apply")
    Call<LargeLoanBean> applyBigLoan(@Part("productId") int productId,@Part("instApiState") String instApiState,
                                        @Part("institutionCityId") String institutionCityId, @Part("agreementId") int agreementId,
                                        @PartMap Map<String, RequestBody> params,
                                        @Part("userId") String userId, @Part("phoneNo") String phoneNo);

    @POST("h5judgment/form/id_card_name/data-type")
    Call<RequestObject> verifyIdCard(@Body RequestBody idCardRequest);

    @GET ("h5judgment/form/logoff")
    Call<RequestObject> logoff();
}
