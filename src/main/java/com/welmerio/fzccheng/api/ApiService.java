package com.welmerio.fzccheng.api;

import X1.l_2;
import X1.o_2;
import X1.q_2;
import X1.r_2;
import X1.t_2;

import U1.g_2;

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
    /**
     * Paths are relative to the base URL in ApiClient. TokenInterceptor matches this path as a
     * string to skip its session check, so renaming it changes that behaviour.
     */
    @o_2("h5judgment/form/login-user")
    g_2<loginBean> login(@X1.a_2 RequestBody loginUserRequest);

    /**
     * RequestObject responses have their code compared as a string in ResponseHandler; the other
     * beans are compared as ints.
     */
    @X1.f_2("h5judgment/form/outLogin")
    g_2<RequestObject> logout();

    @X1.f_2("h5judgment/form/getLoginUser")
    g_2<LoginUserBean> getLoginUser();

    @o_2 ("h5judgment/form/get-code")
    g_2<RequestObject> requestCode(@X1.a_2 RequestBody getVerifyCodeRequest);

    /**
     * channelSign is sent in the query string.
     */
    @X1.f_2 ("h5judgment/form/getAgreementList")
    g_2<AgreementListBean> getAgreementList(@t_2("channelSign") String channelSign);


    @o_2 ("h5judgment/form/submit-user-info/data-type")
    g_2<WriteUserMsgBean> submitUserInfo(@X1.a_2 RequestBody getVerifyCodeRequest);

    @X1.f_2 ("h5judgment/form/getAreaTree/data-type")
    g_2<FindHalfAdressBean> getAreaTree();

    /**
     * agreementId is always 3 when called through ApiClient.applyLargeLoan.
     */
    @l_2
    @o_2("h5judgment/form/product/big-loan/apply")
    g_2<LargeLoanBean> applyBigLoan(@q_2("productId") int productId,@q_2("instApiState") String instApiState,
                                        @q_2("institutionCityId") String institutionCityId, @q_2("agreementId") int agreementId,
                                        @r_2 Map<String, RequestBody> params,
                                        @q_2("userId") String userId, @q_2("phoneNo") String phoneNo);

    @o_2("h5judgment/form/id_card_name/data-type")
    g_2<RequestObject> verifyIdCard(@X1.a_2 RequestBody getVerifyCodeRequest);

    @X1.f_2 ("h5judgment/form/logoff")
    g_2<RequestObject> logoff();
}
