package com.calnoria.chating.tools;

import com.fernandocejas.android10.sample.data.net.RestApi;

/**
 * Paths of the named request helpers of {@link Utils}, appended to the API host
 * (Latte's ConfigKeys.API_HOST, set from the system property {@link #HOST_PROPERTY} when present).
 * Each constant is named after its helper in UPPER_SNAKE_CASE (getPzById -> GET_PZ_BY_ID).
 * Every helper POSTs a JSON body (as Utils.GetDefaultMapJsonRequest does) with the keys named in the comment;
 * "map" means the caller's map is sent as it is. Paths come from RestApi where it names one,
 * else they are formed as /area/helperName. The session travels as header JSESSIONID and Cookie JSESSIONID=...
 */
public final class ApiPaths {
    /** system property that points the app (API host, the absolute hosts and the media hosts) at another server */
    public static final String HOST_PROPERTY = "calnoria.api.host";

    /** the host set by {@link #HOST_PROPERTY}, else the given one; a trailing slash of the given one is kept */
    public static String host(String defaultHost) {
        String host = System.getProperty(HOST_PROPERTY);
        return host == null || host.isEmpty() ? defaultHost : defaultHost.endsWith("/") && !host.endsWith("/") ? host + "/" : host;
    }

    // auth
    public static final String AUTO_LOGIN_BY_REFRESH_TOKEN = RestApi.AUTO_LOGIN_URL; // refresh_token, grantType=refresh_token, appType=2
    public static final String CHECK_EMAIL_CODE = RestApi.CheckEmailCode; // email, code
    public static final String FORGET_PASSWORD = "/auth/forgetPassword"; // password(md5), code, phone
    public static final String GET_CHECK_EMAIL_CODE = RestApi.CheckEmail; // email
    public static final String GET_CODE_REGIST_PHONE = RestApi.GetCodeForSaveBind; // nation, phone, useTo
    public static final String GET_PHONE_CODE = RestApi.GetCodeForSaveBind; // nation, phone
    public static final String GET_RESET_PWD_CODE = RestApi.GET_RESET_PWD_CODE_URL; // map(phone, nation) + useTo
    public static final String LOGIN = RestApi.LOGIN_URL; // account, password(md5), deviceType, pushToken, loginType[, userId], appType
    public static final String REQUEST_CHECK_EMAIL = RestApi.CheckEmail; // email
    public static final String THIRD_PART_LOGIN = RestApi.Regit_ThirdUrl; // uid, type[, loginType, deviceType, pushToken, userId], appType

    // user
    public static final String ADD_LABEL = "/user/addLabel"; // map
    public static final String ADD_PHOTO_COMMENT = "/user/addPhotoComment"; // map
    public static final String ADD_SHOP_AUTH = "/user/addShopAuth"; // type
    public static final String GET_ALL_AVATAR_FOR_USER = "/user/getAllAvatarForUser"; // count
    public static final String GET_LABLE = "/user/getLable"; // userId
    public static final String GET_PHOTO_COMMENT2_USER_LOG = "/user/getPhotoComment2UserLog"; // map
    public static final String GET_PHOTO_COMMENT_LOG = "/user/getPhotoCommentLog"; // map
    public static final String GET_USER_INFO = RestApi.GET_USER_INFO_URL; // [userId] (none: the session's user)
    public static final String GET_USER_LABEL_PAGE = "/user/getUserLabelPage"; // userId
    public static final String GET_USER_ROLE = "/user/getUserRole"; // userId
    public static final String PHOTO_LIKE = "/user/photoLike"; // userId
    public static final String SEARCH_USER = "/user/searchUser"; // pageNum, pageSize, keyword
    public static final String UPDATE_PAY_LATER_INFO = "/user/updatePayLaterInfo"; // map
    public static final String UPDATE_PERSON_INFO = "/user/updatePersonInfo"; // map
    public static final String UPDATE_TOURISE = "/user/updateTourise"; // map
    public static final String UPDATE_USER_ICON = "/user/updateUserIcon"; // userVoice
    public static final String UPDATE_USER_INFO = "/user/updateUserInfo"; // map | isUpdate | phone | isNeedComp, professional, realName, idCard, nickName, phone, sex,
    // companyName, companyCode, nation, professionalOther, education, id, age

    // social
    public static final String COLLECT_USER = "/social/collectUser"; // userId (toggle follow)
    public static final String GET_COLLECT_USER = "/social/getCollectUser"; // pageSize, pageNum, type, userId
    public static final String GET_OTHER_FANS = "/social/getOtherFans"; // pageSize, pageNum, userId
    public static final String REMOVE_BLACK = RestApi.RemoveBlack; // userId, black=0
    public static final String SAVE_COLLECT = "/social/saveCollect"; // collectId, userId, type
    public static final String SET_CHAT_BLACK = RestApi.SET_CHAT_BLACK; // userId, black=1
    public static final String SWITCH_COLLECT = "/social/switchCollect"; // userId, type

    // feed
    public static final String ADD_MUSIC_LOG = "/feed/addMusicLog"; // id
    public static final String BLOG_LIKE = RestApi.ChangeLikeForMsg; // id
    public static final String COMPLAINT_FOR_ENTITY = "/feed/complaintForEntity"; // map
    public static final String GET_BLOG = "/feed/getBlog"; // id
    public static final String GET_CHAGE_DIS_LIKE = "/feed/getChageDisLike"; // entityId, entityType
    public static final String GET_CHANGE_LIKE_MSG = "/feed/getChangeLikeMsg"; // entityId, entityType
    public static final String GET_COMMENT_BY_ENTITY_ID = "/feed/getCommentByEntityID"; // entityId, commentId, lastId, pageSize, pageNum
    public static final String PAGE_BLOG_COLLECT = "/feed/pageBlogCollect"; // pageNum, pageSize
    public static final String PAGE_BLOG_NEW = "/feed/pageBlogNew"; // pageNum, pageSize, city
    public static final String PUB_COMMENT_INFO = RestApi.PUB_COMMENTINFO_URL; // map
    public static final String RESET_ENTITY_SUBS = "/entity/resetSubs"; // type[, entityId, entityType]
    public static final String SEARCH_BLOG = "/feed/searchBlog"; // pageNum, pageSize, keyword
    public static final String SEND_CIRCLE_BLOG = RestApi.SendDynamic; // map
    // getMusicGroup / getMusicBgTag POST to the path their caller gives: pageSize, pageNum

    // chat
    public static final String GET_ALI_MQTT_CONFIG = "/chat/getAliMQTTConfig"; // -
    public static final String GET_ALI_MQTT_TOKEN = "/chat/getAliMQTTToken"; // -
    public static final String GET_CHAT_ALL_CORNER = RestApi.GetNoReadMsgNum; // -
    public static final String GET_CHAT_LOG_PAGE = "/chat/getChatLogPage"; // targetType, pageNum, pageSize, keyword

    // live
    public static final String APPLY_LINK_STATUS = "/live/applyLinkStatus"; // userId, targetId, roomId, status[, model]
    public static final String CREATE_GROUP_ROOM = "/live/createGroupRoom"; // payType, number, appType
    public static final String EXIT_CHAT_RTC_GROUP_ROOM = "/live/ExitChatRtcGroupRoom"; // userId
    public static final String GET_GROUP_ROOM_INFO = "/live/getGroupRoomInfo"; // userId
    public static final String GET_GROUP_ROOM_USER = "/live/getGroupRoomUser"; // map, or roomId, pageSize, pageNum
    public static final String GET_GROUP_ROOM_USER_BY_WHITE = "/live/getGroupRoomUserByWhite"; // roomId, pageSize, pageNum, type, banReceive
    public static final String GET_RTC_CHAT_GROUP_RECORD = "/live/getRtcChatGroupRecord"; // roomId, pageSize, pageNum, isAsc, types
    public static final String GET_LIVE_ANCHOR_SUM_ORDER = "/live/getLiveAnchorSumOrder"; // -
    public static final String GET_LIVE_BLACK_LIST = "/live/getLiveBlackList"; // pageSize, pageNum, roomId
    public static final String GET_LIVE_FOOD_PAGE = "/live/getLiveFoodPage"; // map
    public static final String GET_LIVE_PAGE = "/live/getLivePage"; // pageNum, pageSize, type
    public static final String GET_LIVE_PZ_PAGE = "/live/getLivePzPage"; // map
    public static final String INVITE_LIVE = "/live/inviteLive"; // roomId, userId
    public static final String SEND_CHAT_GROUP_MSG = "/live/sendChatGroupMsg"; // map
    public static final String UPDATE_LIVE_FOOD = "/live/updateLiveFood"; // map

    // pz (share tables)
    public static final String ADD_SHARE_TABLES_COMMENT = "/pz/addShareTablesComment"; // map
    public static final String COMPLAINT_TABLE = "/pz/complaintTable"; // map
    public static final String GET_CHAT_GROUP_MEMBER = "/pz/getChatGroupMember"; // pageSize, pageNum, stId
    public static final String GET_CLOCK_ORDER = "/pz/getClockOrder"; // id
    public static final String GET_GROUP_FEED_BACK_PAGE = "/pz/getGroupFeedBackPage"; // targetId, type, pageSize, pageNum
    public static final String GET_MY_ORDER_CARD_INFO = RestApi.MY_ORDER; // pageSize, pageNum, userId, type, searchType, then shopId, isMerchants, searchValue
    // or sortType, searchValue, location
    public static final String GET_PJ_ORDER = "/pz/getPjOrder"; // userId, pageSize, pageNum
    public static final String GET_PUNCH_PERSON = "/pz/getPunchPerson"; // pageSize, pageNum, clockId
    public static final String GET_PUNCH_SETTING_INFO = "/pz/getPunchSettingInfo"; // userId
    public static final String GET_PZ_BY_ID = "/pz/getPzById"; // id
    public static final String GET_PZ_BY_USER = "/pz/getPzByUser"; // userId
    public static final String GET_SHARE_TABLES = "/pz/getShareTables"; // id
    public static final String GET_SHARE_TABLES_COMMENT = "/pz/getShareTablesComment"; // commentId, stId, pageSize, pageNum
    public static final String GET_SHARE_TABLES_PAGE2USER = "/pz/getShareTablesPage2user"; // pageSize, pageNum
    public static final String GET_SHARE_TABLES_RECOMMEND = "/pz/getShareTablesRecommend"; // pageSize, pageNum
    public static final String GET_TABLE_COMPAINT_RECORD_PAGE = "/pz/getTableCompaintRecordPage"; // stId, pageSize, pageNum
    public static final String GET_TAG_PAGE = "/pz/getTagPage"; // -
    public static final String JOIN_COMMIT_PUNCH_ORDER = "/pz/joinCommitPunchOrder"; // id, foodJson, clockId
    public static final String JOIN_PUNCHING = "/pz/joinPunching"; // id, longitude, latitude, province, city, town, address
    public static final String SEARCH_SHARE_TABLES = "/pz/searchShareTables"; // map
    public static final String SEARCH_SHARE_TABLES_HOT_TOPIC = "/pz/searchShareTablesHotTopic"; // map
    public static final String SHARE_TABLES_LIKE = "/pz/shareTablesLike"; // id
    public static final String STOP_PUNCHING = "/pz/stopPunching"; // id

    // food
    public static final String DEL_MENU_FOOD = "/food/delMenuFood"; // id
    public static final String GET_FOOD = "/food/getFood"; // id
    public static final String GET_FOOD_BY_MENU = "/food/getFoodByMenu"; // userId, pageSize, pageNum
    public static final String GET_FOOD_BY_MENU4_SELLER = "/food/getFoodByMenu4Seller"; // userId, pageSize, pageNum
    public static final String GET_FOOD_COMMENT_BY_ENTITY_ID = "/food/getFoodCommentByEntityID"; // entityId, commentId, lastId, pageSize, pageNum
    public static final String GET_SHOP_FOOD_CATEGORY = "/food/getShopFoodCategory"; // shopId, pageNum, pageSize
    public static final String LIKE_FOOD = RestApi.ChangeLikeNoStatus; // foodId[, type]
    public static final String PUB_FOOD_COMMENT_INFO = "/food/pubFoodCommentInfo"; // map
    public static final String SELECT_FOOD_BY_TAG_ID = RestApi.SELECT_FOOD_BY_TAG_ID; // tagId, entityType, isLike
    public static final String SELECT_FOOD_BY_USER_ID = "/food/selectFoodByUserId"; // userId, isLike
    public static final String UP_DATE_MENU_FOOD_INFO = RestApi.UpDateMenuFoodInfo; // map

    // shop
    public static final String GET_SHOP_BY_USER_ID = "/shop/getShopByUserId"; // userId
    public static final String GET_SHOP_LOG_PAGE = "/shop/getShopLogPage"; // shopId, pageNum, pageSize
    public static final String GET_SHOP_NO_AUTH = "/shop/getShopNoAuth"; // userId
    public static final String GET_SHOP_TAG_LIST = "/shop/getShopTagList"; // userId
    public static final String SEND_TABLES_ZIP_EMAIL = "/shop/sendTablesZipEmail"; // -
    public static final String UPDATE_SHOP = "/shop/updateShop"; // map

    // orders
    public static final String ADD_ADDRESS = "/order/addAddress"; // map
    public static final String ADD_ORDER_ARRIVE = "/order/addOrderArrive"; // map
    public static final String ADD_PZ_FOOD = "/order/addPzFood"; // map
    public static final String BUYER_IS_READ = "/order/buyerIsRead"; // state
    public static final String BUYER_ORDER_CORNER = "/order/buyerOrderCorner"; // state
    public static final String CHANGE_BY_SELLER = "/order/changeBySeller"; // map
    public static final String CHECK_ORDER_HAVE_PAY = "/order/checkOrderHavePay"; // orderId
    public static final String CONFIRM_ORDER = "/order/confirmOrder"; // id, latitude, longitude
    public static final String END_ORDER = "/order/endOrder"; // id
    public static final String GET_ADDRESS_PAGE = "/order/getAddressPage"; // pageNum, pageSize
    public static final String GET_BUYER_ORDER_NEW = "/order/getBuyerOrderNew"; // map
    public static final String GET_NO_PAY_ORDER_LIST = "/order/getNoPayOrderList"; // -
    public static final String GET_ORDER_DETAIL = "/order/getOrderDetail"; // orderId
    public static final String GET_ORDER_SUM = "/order/getOrderSum"; // orderId
    public static final String GET_SELLER_ORDER_NEW = "/order/getSellerOrderNew"; // map
    public static final String ORDER_CONFIRM = "/order/orderConfirm"; // orderId, latitude, longitude
    public static final String RECEIVE_SEND_ORDER = "/order/receiveSendOrder"; // id
    public static final String REMARK_SEND_ORDER = "/order/remarkSendOrder"; // id, evaluate
    public static final String SELLER_IS_READ = "/order/sellerIsRead"; // state
    public static final String SELLER_ORDER_CORNER = "/order/sellerOrderCorner"; // state
    public static final String SUB_ORDER_ITEM = "/order/subOrderItem"; // orderId

    // ratings
    public static final String GET_EVALUATE_ORDER = "/rating/getEvaluateOrder"; // type, pageSize, pageNum
    public static final String GET_FEED_BACK_PAGE = "/rating/getFeedBackPage"; // userId, pageSize, pageNum
    public static final String GET_GRADE_TAG_LIST = "/rating/getGradeTagList"; // -

    // wallet (payType 0 balance, 1 WeChat, 2 Alipay; pay helpers add appType=2)
    public static final String APPLY_WITH_DRAWAL = RestApi.APPLY_WITHDRAWAL_URL; // phone, outId, money, outType, code
    public static final String BIND_MONEY_ACCOUNT = RestApi.BindMoneyAccount; // type, openId, accessToken, refreshToken, userName, uniqueName, userId
    public static final String GET_ACCOUNT_LOG = "/wallet/getAccountLog"; // map
    public static final String GET_CURRENT_MONEY = "/wallet/getCurrentMoney"; // money, userId
    public static final String GET_MEMBER_ACCOUNT = RestApi.GET_USER_MONEY_URL; // -
    public static final String GET_MONEY_ACCOUNT = "/wallet/getMoneyAccount"; // type
    public static final String GET_PAY_HISTORY = "/wallet/getPayHistory"; // pageSize, pageNum, userId
    public static final String PAY_COMPANY = "/wallet/payCompany"; // payType, payMoney
    public static final String PAY_COOP = "/wallet/payCoop"; // type, payType, payMoney
    public static final String PAY_DEPOSIT = "/wallet/PayDeposit"; // payType, payMoney, depositType
    public static final String PAY_FOOD_SELECT_ORDER_ID = "/wallet/payFoodSelectOrderId"; // map + orderId, orderIds, payType, payMoney, point, isBatch
    public static final String PAY_POWER_ORDER = "/wallet/payPowerOrder"; // id, payType, payMoney
    public static final String PAY_RED_PACKET = "/wallet/payRedPacket"; // payMoney, targetId, msg, payType
    public static final String PAY_REGIST_FOOD_CAT = "/wallet/PayRegistFoodCat"; // payType, payMoney
    public static final String PAY_REWARD_CHAT_CREATE = "/wallet/PayRewardChatCreate"; // payType, payMoney, msgId
    public static final String PAY_REWARD_CHAT_ITEM = "/wallet/PayRewardChatItem"; // payType, payMoney, cartId, addressId
    public static final String PAY_REWARD_CHAT_VIDEO = "/wallet/PayRewardChatVideo"; // payType, payMoney, msgId
    public static final String PAY_REWARD_DEFAULT = "/wallet/PayRewardDefault"; // payType, payMoney, entityId, entityType
    public static final String PAY_REWARD_PERSON = "/wallet/PayRewardPerson"; // payType, payMoney, groupId
    public static final String PAY_REWARD_VIDEO = RestApi.PayVideo; // payType, payMoney, videoId
    public static final String PAY_VIP = "/wallet/payVip"; // type, payType, payMoney
    public static final String RECHARGE = "/wallet/recharge"; // map
    public static final String SEARCH_DRAWAL_RECORD = RestApi.SearchDrawalRecord; // pageSize, pageNum, userId

    // config
    public static final String GET_ALI_AUTH_SIGN = RestApi.GetZFBAuthSign; // userId
    public static final String GET_SYSTEM_MSG = RestApi.GetSystemMsg; // pageSize, pageNum
    public static final String GET_WX_IMG_URL = RestApi.getWxImg; // id
    public static final String SEND_FEED_BACK_MSG = "/third-party/config/feedback/add"; // map
    public static final String SET_ALL_READ = "/config/setAllRead"; // -

    private ApiPaths() {
    }
}
