/*
 * Shared constants for building request URLs: host names, and endpoint paths that callers append
 * to API_HOST. Interface fields are implicitly public static final, so an implementing class such
 * as RestApiImpl uses them without qualification.
 */
package com.fernandocejas.android10.sample.data.net;

/**
 * Hosts and endpoint paths of the REST api.
 */
public interface RestApi {
    static final String API_HOST_TEST = "https://test-api.example";
    static final String API_HOST_PRO = "https://api.example";
    /**
     * Every URL built from API_HOST goes to API_HOST_TEST; pointing this at API_HOST_PRO switches
     * all such requests at once.
     */
    static final String API_HOST = API_HOST_TEST;
    static final String API_BASE_URL = "";
    /**
     * Both user URLs are built by concatenating onto API_BASE_URL, so changing the base changes
     * them together.
     */
    static final String API_URL_GET_USER_LIST = API_BASE_URL + "";
    static final String API_URL_GET_USER_DETAILS = API_BASE_URL + "";
    /**
     * Paths from here down start with a slash because they are joined directly after API_HOST, for
     * example API_HOST + LOGIN_URL.
     */
    static final String START_IMAGE = "/config/selectStartPage";
    static final String LOG_VIDEO = "/video/addVideoViews";
    static final String LOGIN_URL = "/login/login";
    static final String LOGOUT_URL = "/login/logout";
    static final String AUTO_LOGIN_URL = "/authorization-server/login/autoLogin";
    /** header中session的Key */
    static final String SESSION_KEY = "JSESSIONID";
    static final String REGISTER_URL = "/account/register";
    static final String GET_USER_MONEY_URL = "/member/account";
    /** 商家店铺信息和多个美食详情的多条信息 **/
    static final String SELECT_FOOD_BY_TAG_ID = "/product/food/page";
    static final String GET_RESET_PWD_CODE_URL = "/login/getuserage";
    static final String GET_USER_INFO_URL = "/member/user/get";
    static final String MY_ORDER = "/product/shareTables/page";
    static final String PayVideo = "/pay/pay";
    static final String Regit_ThirdUrl = "/login/register";
    static final String GetZFBAuthSign = "/ali/getAliSignForAliUID";
    /**
     * RemoveBlack and SET_CHAT_BLACK hold the same path, so both names reach one endpoint.
     */
    static final String RemoveBlack = "/member/user/blacklist";
    static final String APPLY_WITHDRAWAL_URL = "/member/account/accountOutApply";
    static final String SET_CHAT_BLACK = "/member/user/blacklist";
    static final String SaveFoodsMenu = "/product/food/add";
    static final String UpDateMenuFoodInfo = "/product/food/update";
    static final String PUB_COMMENTINFO_URL = "/other/blog/comment/add";
    static final String CheckEmail = "/login/sendVerifyEmailToUser";
    static final String CheckEmailCode = "/login/verifyByEmailCode";
    static final String BindMoneyAccount = "/member/user/outBind/add";
    static final String GetSystemMsg = "/third-party/config/systemNotify/page";
    static final String getWxImg = "/weixin/getWXACodeUnlimit";
    static final String SearchDrawalRecord = "/member/account/accountOutApply/pageForUser";
    static final String GetNoReadMsgNum = "/third-party/config/unReadCorn";
    static final String ADD_FEEDBACK_URL = "/account/addFeedback";

    /**
     * These paths follow the same rule: they are relative to API_HOST and are sent with a
     * parameter map.
     */
    static final String ChangeLikeNoStatus = "/product/food/like";
    static final String GetCodeForSaveBind = "/third-party/phoneCode/getuserage";//服务费绑定校验+账户变更时的验证码获取的方法
    static final String GetZMPoint = "/login/creditScoreBriefB";//获取芝麻分
    //点赞，拍下
    static final String ChangeLikeForMsg = "/other/blog/like";
    static final String SendDynamic = "/other/blog/add";//发布动态
}
