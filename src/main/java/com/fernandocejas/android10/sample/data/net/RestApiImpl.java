/*
 * Turns blocking HTTP calls into RxJava Observables that each emit one parsed RestObjectEntity. A
 * public method returns an Observable whose OnSubscribe checks connectivity and calls a private
 * FromApi helper, which builds a parameter map and sends it through NetWorkUtils; the JSON body is
 * then parsed with RestObjectEntityJsonMapper. No request is made until subscription, and each
 * subscription repeats it on the subscribing thread. No network, a null body and any thrown
 * exception all end the stream with NetworkConnectionException. The endpoint constants come from
 * implementing RestApi.
 */
package com.fernandocejas.android10.sample.data.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fernandocejas.android10.sample.data.entity.RestObjectEntity;
import com.fernandocejas.android10.sample.data.entity.mapper.RestObjectEntityJsonMapper;
import com.fernandocejas.android10.sample.data.entity.mapper.UserEntityJsonMapper;
import com.fernandocejas.android10.sample.data.exception.NetworkConnectionException;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * {@link RestApi} implementation for retrieving data from the network.
 */
public class RestApiImpl implements RestApi {

    /**
     * Holds the application context, not the caller's, and is used only to reach the connectivity
     * service.
     */
    private final Context context;
    private final UserEntityJsonMapper userEntityJsonMapper;
    private final RestObjectEntityJsonMapper restObjectEntityJsonMapper;

    /**
     * Constructor of the class
     *
     * @param context              {@link Context}.
     * @param userEntityJsonMapper {@link UserEntityJsonMapper}.
     */
    public RestApiImpl(Context context, UserEntityJsonMapper userEntityJsonMapper) {
        // Rejects null arguments with an IllegalArgumentException before
        // context.getApplicationContext() is reached.
        if (context == null || userEntityJsonMapper == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        // Keeping the application context rather than the caller's stops this long-lived object
        // from holding on to an Activity.
        this.context = context.getApplicationContext();
        this.userEntityJsonMapper = userEntityJsonMapper;
        // Built here rather than injected; its Gson instance is reused by every response parse
        // below.
        this.restObjectEntityJsonMapper = new RestObjectEntityJsonMapper();
    }

    public Observable<RestObjectEntity> searchItems(String type, String itemName, String sellType, String itemChannel, int pageSize, int pageNumber) {
        // Observable.create defers all work to subscribe time, and the anonymous class captures
        // the method parameters, so they must stay effectively final.
        return Observable.create(new Observable.OnSubscribe<RestObjectEntity>() {
            @Override
            public void call(Subscriber<? super RestObjectEntity> subscriber) {
                // The check runs before the request, so an offline device gets an immediate
                // NetworkConnectionException without going through OkHttp.
                if (isThereInternetConnection()) {
                    try {
                        String responseItems = searchItemsFromApi(type, itemName, sellType, itemChannel, pageSize, pageNumber);
                        // NetWorkUtils returns null for any failed request, so null is the failure
                        // signal here; a non-null body is parsed and followed by onCompleted,
                        // giving exactly one onNext per success.
                        if (responseItems != null) {
                            // A malformed body throws JsonSyntaxException from the mapper, and the
                            // catch below turns it into an error instead of an onNext.
                            subscriber.onNext(restObjectEntityJsonMapper.transformRestObjectEntity(responseItems));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new NetworkConnectionException());
                        }
                    } catch (Exception e) {
                        // Any failure, including a JSON parse error, is reported as a
                        // NetworkConnectionException built from the exception's cause.
                        subscriber.onError(new NetworkConnectionException(e.getCause()));
                    }
                } else {
                    // The offline case and the failed-request case raise the same exception type,
                    // so subscribers cannot tell them apart by class.
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * Follows the same subscribe flow as searchItems, but the request goes out as a GET with the
     * larger filter set built by searchAllFromApi.
     */
    public Observable<RestObjectEntity> searchAll(String type, String isCompany, String sex, String condition, String liveClass, String tag, String itemType, String itemChannel, String sellType, int pageSize, int pageNumber) {
        return Observable.create(new Observable.OnSubscribe<RestObjectEntity>() {
            @Override
            public void call(Subscriber<? super RestObjectEntity> subscriber) {
                if (isThereInternetConnection()) {
                    try {
                        String responseItems = searchAllFromApi(type, isCompany, sex, condition, liveClass, tag, itemType, itemChannel, sellType, pageSize, pageNumber);
                        if (responseItems != null) {
                            subscriber.onNext(restObjectEntityJsonMapper.transformRestObjectEntity(responseItems));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new NetworkConnectionException());
                        }
                    } catch (Exception e) {
                        subscriber.onError(new NetworkConnectionException(e.getCause()));
                    }
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * Follows the same flow as searchItems; the helper adds a fixed app_type of android alongside
     * the paging values.
     */
    public Observable<RestObjectEntity> searchUserForRepresent(int pageSize, int pageNumber) {
        return Observable.create(new Observable.OnSubscribe<RestObjectEntity>() {
            @Override
            public void call(Subscriber<? super RestObjectEntity> subscriber) {
                if (isThereInternetConnection()) {
                    try {
                        String responseItems = searchUserForRepresentFromApi(pageSize, pageNumber);
                        if (responseItems != null) {
                            subscriber.onNext(restObjectEntityJsonMapper.transformRestObjectEntity(responseItems));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new NetworkConnectionException());
                        }
                    } catch (Exception e) {
                        subscriber.onError(new NetworkConnectionException(e.getCause()));
                    }
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * Same shape as searchUserForRepresent with the same three parameters, differing only in which
     * helper it calls.
     */
    public Observable<RestObjectEntity> searchItemsForRep(int pageSize, int pageNumber) {
        return Observable.create(new Observable.OnSubscribe<RestObjectEntity>() {
            @Override
            public void call(Subscriber<? super RestObjectEntity> subscriber) {
                if (isThereInternetConnection()) {
                    try {
                        String responseItems = searchItemsForRepFromApi(pageSize, pageNumber);
                        if (responseItems != null) {
                            subscriber.onNext(restObjectEntityJsonMapper.transformRestObjectEntity(responseItems));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new NetworkConnectionException());
                        }
                    } catch (Exception e) {
                        subscriber.onError(new NetworkConnectionException(e.getCause()));
                    }
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<RestObjectEntity> getAllItemsOfUser(String userId, int pageSize, int pageNumber) {
        return Observable.create(new Observable.OnSubscribe<RestObjectEntity>() {
            @Override
            public void call(Subscriber<? super RestObjectEntity> subscriber) {

            }
        });
    }

    /**
     * Emits the parsed login reply; because NetWorkUtils.post(url, params) reads SessionStatic, a
     * login attempt carries any session id already stored there.
     */
    public Observable<RestObjectEntity> login(String account, String password) {
        return Observable.create(new Observable.OnSubscribe<RestObjectEntity>() {
            @Override
            public void call(Subscriber<? super RestObjectEntity> subscriber) {
                if (isThereInternetConnection()) {
                    try {
                        String loginResponse = loginFromApi(account, password);
                        if (loginResponse != null) {
                            subscriber.onNext(restObjectEntityJsonMapper.transformRestObjectEntity(loginResponse));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new NetworkConnectionException());
                        }
                    } catch (Exception e) {
                        subscriber.onError(new NetworkConnectionException(e.getCause()));
                    }
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * Passes the given session id explicitly, so this call does not depend on SessionStatic.
     */
    public Observable<RestObjectEntity> getUserInfo(String sessionId) {
        return Observable.create(new Observable.OnSubscribe<RestObjectEntity>() {
            @Override
            public void call(Subscriber<? super RestObjectEntity> subscriber) {
                if (isThereInternetConnection()) {
                    try {
                        String userInfoResponse = getUserInfoFromApi(sessionId);
                        if (userInfoResponse != null) {
                            subscriber.onNext(restObjectEntityJsonMapper.transformRestObjectEntity(userInfoResponse));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new NetworkConnectionException());
                        }
                    } catch (Exception e) {
                        subscriber.onError(new NetworkConnectionException(e.getCause()));
                    }
                } else {
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    public Observable<RestObjectEntity> getUserTypeTags(String type) {
        return Observable.create(new Observable.OnSubscribe<RestObjectEntity>() {
            @Override
            public void call(Subscriber<? super RestObjectEntity> subscriber) {

            }
        });
    }



    /**
     * Requests the user list from the api.
     */
    private String getUserEntitiesFromApi() throws MalformedURLException {
        // Uses ApiConnection's synchronous GET instead of NetWorkUtils, unlike the other helpers.
        return ApiConnection.createGET(RestApi.API_URL_GET_USER_LIST).requestSyncCall();
    }

    /**
     * Requests the details of one user from the api.
     */
    private String getUserDetailsFromApi(int userId) throws MalformedURLException {
        // The user id and a .json suffix are appended to the base, so user 7 gives API_BASE_URL
        // followed by 7.json.
        String apiUrl = RestApi.API_BASE_URL + userId + ".json";
        return ApiConnection.createGET(apiUrl).requestSyncCall();
    }

    /**
     * 首页獲取主頁videoLlist
     */
    private String getMainVideoListFromApi() throws MalformedURLException {
        Map params = new HashMap();
        params.put("null", "");
        // Posts to the bare host with no endpoint path appended.
        return NetWorkUtils.post(RestApi.API_HOST, params);
    }

    /**
     * 登陸
     */
    private String loginFromApi(String account, String password) throws MalformedURLException {
        Map params = new HashMap();
        params.put("account", account);
        params.put("password", password);
        // Credentials travel in a POST body typed as JSON under the keys account and password; if
        // SessionStatic already holds a session id, NetWorkUtils sends that too.
        return NetWorkUtils.post(RestApi.API_HOST + RestApi.LOGIN_URL, params);
    }

    /**
     * 查询全部（視頻分享，動態）
     *
     * @param page_number 页数从1开始
     */
    private String getShowEntityOfAllFromApi(int page_number) throws MalformedURLException {
        Map params = new HashMap();
        // The page number is turned into a string by concatenation, so page 1 is sent as "1".
        params.put("page_number", "" + page_number);
        return NetWorkUtils.post(RestApi.API_HOST, params);
    }

    /**
     * 获取购物车内容
     * session_id 用户session
     */
    private String getCartItemsFromApi(String session_id) throws MalformedURLException {
        Map params = new HashMap();
        params.put("null", "");
        return NetWorkUtils.post("", session_id, params);
    }

    /**
     * 個人詳细
     * id 表内id
     */
    private String getInfoByRepIdOrItemIdFromApi(String id) throws MalformedURLException {
        // Sends only the id, under the key id, to the bare host.
        Map params = new HashMap();
        params.put("id", id);
        return NetWorkUtils.post(RestApi.API_HOST, params);
    }

    //个人信息
    private String getUserInfoFromApi(String session_id) throws MalformedURLException {
        Map params = new HashMap();
        params.put("null", "");
        // Uses the overload that takes the session id directly, targeting API_HOST plus
        // GET_USER_INFO_URL.
        return NetWorkUtils.post(RestApi.API_HOST + RestApi.GET_USER_INFO_URL, session_id, params);
    }

    /**
     * 查询视频、动态
     *
     * @param type        sc_type = '1' 动态   =' 2' 视频    ='3' 分享 (all 搜尋固定车型)
     * @param item_name   搜索关键字
     * @param sell_type   区分搜索焦点 20标题 21店铺名 22内容 23标签
     * @param page_index  页数从1开始
     */
    private String searchItemsFromApi(String type, String item_name,
                                      String sell_type, String item_channel,
                                      int page_size, int page_index)
            throws MalformedURLException {
        Map params = new HashMap();
        // Each optional filter is sent only when it is non-null and not blank after trimming; the
        // trim is used only for the test, so the untrimmed value is what goes out. For example,
        // type "1", item_name "  " and null others give {type=1, page_size, page_number}.
        if (type != null && !"".equals(type.trim())) {
            params.put("type", type);
        }
        if (item_name != null && !"".equals(item_name.trim())) {
            params.put("item_name", item_name);
        }
        if (sell_type != null && !"".equals(sell_type.trim())) {
            params.put("sell_type", sell_type);
        }
        if (item_channel != null && !"".equals(item_channel.trim())) {
            params.put("item_channel", item_channel);
        }
        // Paging values are always sent, even zero or negative, since ints have no missing state;
        // page_size 20 and page 1 become "20" and "1".
        params.put("page_size", "" + page_size);
        params.put("page_number", "" + page_index);
        return NetWorkUtils.post(RestApi.API_HOST, params);
    }

    /**
     * 查询视频、动态
     *
     * @param type 动态：sc_type = '1'  视频：sc_type='2'   用户分享：sc_type='3'    不写type, 则会查询 动态，视频，用户分享
     * @param is_company 店铺：isCompany="TRUE"；        除去店铺：isCompany="FALSE"；            不写代表都查询
     * @param sex 男 ："1"  女："0"
     * @param condition 当前在线、本周休息、开始营业
     * @param liveClass 住宿种类：酒店，公寓
     * @param tag  17岁，18岁，17+2岁等
     * @param item_type 视频的分类 搞怪 可爱
     * @param item_channel 视频的频道 美女 豆豆 体育
     * @param sell_type 热销 最新 附近
     * @param page_size 一页多少条
     * @param page_number 第几页
     */
    private String searchAllFromApi(String type, String is_company, String sex,
                                    String condition, String liveClass, String tag,
                                    String item_type, String item_channel,
                                    String sell_type, int page_size,
                                    int page_number) throws MalformedURLException {
        Map params = new HashMap();
        if (is_company != null && !"".equals(is_company.trim())) {
            params.put("is_company", is_company);
        }
        if (sex != null && !"".equals(sex.trim())) {
            params.put("sex", sex);
        }
        if (condition != null && !"".equals(condition.trim())) {
            params.put("condition", condition);
        }
        if (liveClass != null && !"".equals(liveClass.trim())) {
            params.put("liveClass", liveClass);
        }
        if (tag != null && !"".equals(tag.trim())) {
            params.put("tag", tag);
        }
        if (item_type != null && !"".equals(item_type.trim())) {
            params.put("item_type", item_type);
        }
        if (item_channel != null && !"".equals(item_channel.trim())) {
            // The channel filter is sent under the key channel, not item_channel as in
            // searchItemsFromApi.
            params.put("channel", item_channel);
        }
        if (sell_type != null && !"".equals(sell_type.trim())) {
            params.put("sell_type", sell_type);
        }
        params.put("page_size", "" + page_size);
        params.put("page_number", "" + page_number);
        // type is tested with length rather than trim, so a value of only spaces is still sent,
        // unlike the other filters here.
        if (type != null && type.length() > 0) {
            params.put("type", type);
        }
        // This search goes out as a GET through NetWorkUtils.get, which sets the JSON Content-Type
        // header and, unlike post, does not read SessionStatic.
        return NetWorkUtils.get(RestApi.API_HOST, params);
    }


    /**
     * 搜索用户request
     * App_type 端的类型（android',ios）
     * page_size 页面大小
     * page_number 页码
    */
    private String searchUserForRepresentFromApi(int page_size,
                                      int page_number)
        throws MalformedURLException {
        Map params = new HashMap();
        // app_type is fixed to android on every call, and only the two paging values vary.
        params.put("app_type", "android");
        params.put("page_size", "" + page_size);
        params.put("page_number", "" + page_number);
        return NetWorkUtils.post(RestApi.API_HOST, params);
    }

    /**
     * 搜索个人信息
     * App_type 端的类型（android',ios） 
     */
    private String searchItemsForRepFromApi(int page_size,
                                      int page_number)
        throws MalformedURLException {
        Map params = new HashMap();
        params.put("app_type", "android");
        params.put("page_size", "" + page_size);
        params.put("page_number", "" + page_number);
        return NetWorkUtils.post(RestApi.API_HOST, params);


    }

    /**
     * 查询自己或所有视频、动态
     *
     * @param userId      用户ID
     * @param page_index  页数从1开始
     */
    private String getAllItemsOfUserFromApi(String userId, int page_size, int page_index)
            throws MalformedURLException {
        // user_id is put without a null check, unlike the search filters.
        Map params = new HashMap();
        params.put("user_id", userId);
        params.put("page_size", "" + page_size);
        params.put("page_number", "" + page_index);
        return NetWorkUtils.post(RestApi.API_HOST, params);
    }

    /**
     * Checks if the device has any active internet connection.
     *
     * @return true device with internet connection, otherwise false.
     */
    private boolean isThereInternetConnection() {
        boolean isConnected;

        // Queried on every subscription rather than cached, so the answer reflects the network
        // state at that moment.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network and gives false; a network that is still
        // connecting counts as connected, so the request may still fail and come back as a null
        // body.
        isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());

        return isConnected;
    }

}
