/*
 * Provides one shared entry point that gets and caches an access token, turns on the services the
 * server lists for a login, and drives biometric (IFAA) registration, verification, template
 * update and deregistration, plus phone-number logins. Call `init` first: it stores the login
 * name, app id and token callback, gets a token, then queries the service list. Most later calls
 * first refresh the token through `ensureAccessToken`, and every remote call reads
 * `accessTokenInfo` for its bearer token. The IFAA flows alternate between local SDK steps
 * (`EtasStatus`, `EtasRegister`, `EtasAuthentication`, `EtasDeregister`) and server calls, passing
 * each side's message string to the other. Results reach the caller through `DoraemonCallback`,
 * often from inside SDK callbacks.
 */
package tallario;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.esandinfo.etas.ETASManager;
import com.esandinfo.etas.EtasResult;
import com.esandinfo.etas.IfaaBaseInfo;
import com.esandinfo.etas.IfaaCommon;
import com.esandinfo.etas.biz.EtasAuthentication;
import com.esandinfo.etas.biz.EtasAuthenticatorCallback;
import com.esandinfo.etas.biz.EtasDeregister;
import com.esandinfo.etas.biz.EtasRegister;
import com.esandinfo.etas.biz.EtasStatus;
import com.esandinfo.etas.biz.EtasTemplateUpdater;
import com.idsmanager.tallario.DoraemonManager;
import com.idsmanager.tallario.callback.DoraemonCallback;
import com.idsmanager.tallario.callback.FetchAccessTokenCallBack;
import com.idsmanager.tallario.config.BaseUIConfig;
import com.idsmanager.tallario.dto.AccessTokenInfo;
import com.idsmanager.tallario.dto.AccessTokenInfoResult;
import com.idsmanager.tallario.dto.FetchAccessTokenRequest;
import com.idsmanager.tallario.exception.AppException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DoraemonAuthManager {
    public static final String TAG = "f";
    /**
     * Set by the constructor and replaced by `init`; `buildIfaaInfo` and `initServices` read
     * whatever context was stored last.
     */
    public Context context;
    public ServerApi serverApi;
    public PhoneLoginService phoneLoginHelper;
    public NumberAuthService numberAuthHelper;
    /**
     * Supplied in `init`; `ensureAccessToken` calls it synchronously for every fetch, so a fetch
     * before `init` finds it null and throws a NullPointerException.
     */
    public FetchAccessTokenCallBack tokenCallback;
    /**
     * The login name stored by `init`; it is used for token requests and as the first argument of
     * the deregister and template-update server calls.
     */
    public String loginName;

    /**
     * `accessTokenInfo` and `tokenFetchTime` are only assigned together, at the end of a fully
     * validated fetch, so a failed fetch keeps the previous token.
     */
    public AccessTokenInfo accessTokenInfo;
    public Long tokenFetchTime;
    public String appId;
    // how long a fetched access token is reused, in milliseconds
    public static long TOKEN_EXPIRE_MS = 30 * 60 * 1000;


    /**
     * Volatile so that the double-checked locking in `getInstance` never publishes a partly built
     * manager to another thread.
     */
    public static volatile DoraemonAuthManager instance;

    public static AccessTokenInfo getAccessTokenInfo(DoraemonAuthManager manager) {
        return manager.accessTokenInfo;
    }

    public static ServerApi getServerApi(DoraemonAuthManager manager) {
        return manager.serverApi;
    }

    public static String getTag() {
        return TAG;
    }

    public static String getAppId(DoraemonAuthManager manager) {
        return manager.appId;
    }

    /**
     * Builds the three service helpers eagerly; each helper gets the context passed here, not any
     * context given later to `init`.
     */
    public DoraemonAuthManager(Context context) {
        this.context = context;
        this.serverApi = new ServerApiImpl();
        this.phoneLoginHelper = new PhoneLoginServiceImpl(context);
        this.numberAuthHelper = new NumberAuthServiceImpl(context);
    }


    /**
     * Lazy singleton using double-checked locking. When no instance exists yet and `context` is
     * null, it returns null without creating one. After the first creation, any context passed
     * here is ignored.
     */
    public static DoraemonAuthManager getInstance(Context context) {
        if (DoraemonAuthManager.instance == null) {
            synchronized (DoraemonAuthManager.class) {
                if (DoraemonAuthManager.instance == null) {
                    if (context == null) {
                        return null;
                    }

                    DoraemonAuthManager.instance = new DoraemonAuthManager(context);
                }
            }
        }

        return DoraemonAuthManager.instance;
    }

    /**
     * The fields are set before `ensureAccessToken` because the token request reads `loginName`
     * and `appId` and calls `tokenCallback`. `initServices` must come after it, because it needs
     * the token. Any failure propagates, which leaves service initialization partly done.
     */
    public void init(Context context, String loginName, String appId, FetchAccessTokenCallBack tokenCallback) throws Exception {
        this.context = context;
        this.appId = appId;
        this.loginName = loginName;
        this.tokenCallback = tokenCallback;

        ensureAccessToken(null);

        this.initServices(loginName);
    }

    public void release() {
        if (phoneLoginHelper != null) {
            phoneLoginHelper.release();
        }
    }

    /**
     * Registers an IFAA authenticator for `userId`. Steps: refresh the token for that user, sync
     * local state with the server, check local status, start registration locally, exchange
     * messages with the server, then finish locally inside the SDK callback.
     */
    public void registerIfaa(IfaaBaseInfo.IFAAAuthTypeEnum type, DoraemonCallback callback, String loginName, String userId) {
        try {
            ensureAccessToken(userId);
        } catch (Exception e) {
            Log.e(TAG, "获取AccessToken error", e);
            callback.onFailure(new Exception("获取AccessToken失败！"));
            return;
        }

        IfaaBaseInfo ifaaInfo = buildIfaaInfo(type, userId);

        try {
            // A sync failure is only logged here, and registration goes on; `deregisterIfaa`, by
            // contrast, aborts on a sync failure.
            this.checkAndSyncStatus(loginName, userId, ifaaInfo);
        } catch (Exception e) {
            Log.e(TAG, "checkIfaaStatus error", e);
        }

        //查看注册信息缓存情况
        EtasStatus etasStatus = new EtasStatus(ifaaInfo);
        EtasResult status = etasStatus.checkStatusInit();
        // An already-registered state is reported through `onSuccess`, not as an error. Any other
        // non-SUCCESS code is reported as an unsupported device.
        if (status.getCode() == IfaaCommon.IFAAErrorCodeEnum.STATUS_REGISTERED) {
            Log.i(TAG, "IFAA已经注册了！");
            callback.onSuccess("IFAA已经注册了！");
            return;
        } else if (status.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
            Log.i(TAG, "开启失败设备不支持！" + status.getCode());
            callback.onFailure(new Exception("开启失败设备不支持"));
            return;
        }

        //本地注册开启
        EtasRegister etasRegister = new EtasRegister(ifaaInfo);
        EtasResult regInitResult = etasRegister.regInit();

        if (regInitResult.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
            Log.i(TAG, IfaaErrorMessages.getErrorMessage(type, regInitResult.getCode()));
            callback.onFailure(new Exception(IfaaErrorMessages.getErrorMessage(type, regInitResult.getCode())));
            return;
        }

        Log.i(TAG, "EtasRegister regInit msg:" + regInitResult.getMsg());


        Map<String, Object> regInitData;
        try {
            // Sends the local registration-init message to the server, with `userId` in all three
            // user-id slots. The returned map must hold `etasSDKString` for the SDK and
            // `challengeBase64` for the finish call.
            regInitData = this.serverApi.registerInit(loginName, "IFAA", userId, userId, userId, regInitResult.getMsg(), this.accessTokenInfo.getAccess_token());
        } catch (Exception e) {
            Log.i(TAG, "注册初始化失败！", e);
            callback.onFailure(e);
            return;
        }
        Log.i(TAG, "EtasRegister server init msg:" + (String) regInitData.get("etasSDKString"));

        // `regInitData` is captured by the callback; its challenge is echoed back to the server
        // only after the local register step succeeds.
        etasRegister.register((String) regInitData.get("etasSDKString"), new EtasAuthenticatorCallback() {
            @Override
            public void onStatus(IfaaCommon.AuthStatusCode code) {
                Log.i(TAG, "AuthStatusCode:" + code.name());
            }

            @Override
            public void onResult(EtasResult result) {
                Log.i(TAG, "EtasRegister register onResult CODE:" + String.valueOf(result.getCode()));
                Log.i(TAG, "EtasRegister register onResult MSG:" + result.getMsg());


                if (result.getCode() == IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
                    try {
                        Map<String, String> map = new HashMap<>();
                        map.put("base64Challenge", (String) regInitData.get("challengeBase64"));
                        map.put("etasSDKString", result.getMsg());

                        // The server expects a JSON object whose keys are `base64Challenge` and
                        // `etasSDKString`, for example `{"base64Challenge":"<server
                        // challenge>","etasSDKString":"<local result>"}`.
                        String sendToService = JSONObject.toJSONString(map);
                        Map<String, String> regResultData = serverApi.registerFinish(loginName, "IFAA", userId, userId + "的IFAA认证器", sendToService, accessTokenInfo.getAccess_token());
                        String etasResponseSting = regResultData.get("etasResponseSting");
                        // The server's `etasResponseSting` response completes local registration.
                        // A finish code other than SUCCESS becomes an exception, which is caught
                        // just below and sent to `onFailure`.
                        EtasResult finish = etasRegister.regFinish(etasResponseSting);
                        if (finish.getCode() == IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
                            Log.i(TAG, "注册成功！");
                            callback.onSuccess("注册成功！");
                            return;
                        }
                        throw new Exception("注册失败！ ： " + finish.getMsg());
                    } catch (Exception e) {
                        Log.e(TAG, "register error", e);
                        callback.onFailure(e);
                    }
                } else {
                    callback.onFailure(new Exception(result.getMsg()));
                }
            }
        });
    }


    /**
     * Passes the request straight to the server API, with no caching and no update of the stored
     * token.
     */
    public AccessTokenInfo fetchAccessToken(String loginId, FetchAccessTokenRequest request) throws Exception {

        return this.serverApi.fetchAccessToken(loginId, request);
    }


    /**
     * Phone login runs under whatever valid token is cached, because a null user id skips the
     * user-change check in `ensureAccessToken`. Token or login exceptions go to
     * `callback.onFailure` and are not thrown.
     */
    public void phoneNumberLogin(Activity activity, String phone, DoraemonCallback callback, BaseUIConfig uiConfig) {
        try {
            ensureAccessToken(null);
            this.phoneLoginHelper.login(activity, phone, callback, uiConfig);
            Log.e(TAG, "Call PhoneNumberLogin success");
        } catch (Exception e) {
            Log.e(TAG, "PhoneNumberLogin faild", e);
            callback.onFailure(e);
        }
    }


    public void phoneLoginById(int loginId, DoraemonCallback callback) {
        try {
            ensureAccessToken(null);
            this.phoneLoginHelper.loginById(loginId, callback);
            Log.e(TAG, "Call PhoneNumberLogin success");
        } catch (Exception e) {
            Log.e(TAG, "PhoneNumberLogin faild", e);
            callback.onFailure(e);
        }
    }

    public void numberAuthLogin(String phone, String securityphone, DoraemonCallback callback) {
        try {
            ensureAccessToken(null);
            // `5000` is passed through unchanged to the number-auth helper.
            this.numberAuthHelper.authLogin(5000, phone, securityphone, callback);
            Log.e(TAG, "Call PhoneNumberLogin success");
        } catch (Exception e) {
            Log.e(TAG, "PhoneNumberLogin faild", e);
            callback.onFailure(e);
        }
    }

    /**
     * Does not refresh the token, so `accessTokenInfo` must already be set (after `init`);
     * otherwise this throws a NullPointerException. `userid` fills both user slots of the request.
     */
    public String requestAuthData(String userid, String sessionId) throws Exception {

        return serverApi.getAuthData(userid, userid, null, appId, sessionId, accessTokenInfo.getAccess_token());
    }


    /**
     * Like `requestAuthData`, this uses the cached token without refreshing it and needs a prior
     * successful fetch.
     */
    public String requestFingerData(String userid, String sessionId, String fingerExtData) throws Exception {


        return serverApi.getFingerData(userid, null, appId, fingerExtData, sessionId, accessTokenInfo.getAccess_token());
    }

    /**
     * Turns on only the services whose `serviceCode` the server lists: IFAA and
     * PHONE_VERIFICATION; it skips other codes. A missing `serviceCode` causes a
     * NullPointerException.
     */
    public void initServices(String loginName) throws Exception {

        JSONArray services = this.serverApi.getServiceList(loginName, this.accessTokenInfo.getAccess_token());
        for (int i = 0; i < services.size(); i++) {
            JSONObject object = services.getJSONObject(i);
            String serviceCode = object.getString("serviceCode");
            if (serviceCode.equals("IFAA")) {
                Log.i(TAG, "初始化生物识别");

                ETASManager.IFAAInit(this.context);

                // The global flag is set only after the SDK init call returns; this method never
                // resets it to false.
                DoraemonManager.isOpenIfaa = true;

            } else if (serviceCode.equals("PHONE_VERIFICATION")) {
                Log.i(TAG, "初始化手机认证");
                this.initPhoneVerification(loginName);

                // This is reached only if the secret-key fetch succeeded; if it throws, the flag
                // stays unchanged and the exception leaves `init`.
                DoraemonManager.isOpenPhoneNumberAuth = true;

            }
        }

    }

    /**
     * Builds a fresh SDK request context, with a random UUID transaction id on every call. The
     * transaction type is the MD5 of `appExternalId` concatenated with `appKey`, or `CIAM_VERIFY`
     * if MD5 is unavailable. The payload is the literal text shown, not a computed hash.
     */
    public final IfaaBaseInfo buildIfaaInfo(IfaaBaseInfo.IFAAAuthTypeEnum type, String loginName) {
        IfaaBaseInfo ifaaBaseInfo = new IfaaBaseInfo(context);
        ifaaBaseInfo.setAuthType(type);
        ifaaBaseInfo.setTransactionID(UUID.randomUUID().toString());
        ifaaBaseInfo.setUserID(loginName);
        String appId = DoraemonManager.appExternalId + DoraemonManager.appKey;
        String transactionType = "CIAM_VERIFY";
        try {
            transactionType = Md5Util.md5(appId);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "transactionType md5 error", e);
        }
        ifaaBaseInfo.setTransactionType(transactionType);
        ifaaBaseInfo.setShowPowerByIfaaTv(false);
        ifaaBaseInfo.setTransactionPayload("md5(appid+appkey)");
        ifaaBaseInfo.usingDefaultAuthUI("", "");

        // This is a global SDK setting, so every call to this builder sets it again for all later
        // IFAA operations.
        ETASManager.setAuthNumber(3);
        return ifaaBaseInfo;

    }


    /**
     * One secret key from the server is shared by both phone helpers, so both must be configured
     * before either logs in.
     */
    public void initPhoneVerification(String loginName) throws Exception {
        String securityKey = this.serverApi.getServiceSecretKey(loginName, "PHONE_VERIFICATION", this.accessTokenInfo.getAccess_token());
        this.phoneLoginHelper.setSecretKey(securityKey);
        this.numberAuthHelper.setSecretKey(securityKey);
        Log.i(TAG, "获取手机认证密钥成功");
    }


    /**
     * Fetches a new token unless a complete cached one is still fresh. TOKEN_EXPIRE_MS is 30 * 60
     * * 1000 = 1,800,000 ms. For a token fetched at t = 1,000,000, calls before 2,800,000 reuse
     * it, and a call at exactly 2,800,000 refetches, because the comparison is strict.
     */
    public final void ensureAccessToken(String userId) throws Exception {
        if (this.accessTokenInfo == null || this.accessTokenInfo.getExpires_in() == null || this.accessTokenInfo.getAccess_token() == null
                || this.accessTokenInfo.getExpires_in() == null || this.tokenFetchTime == null) {
            //需要获取token
        } else {
            //如果存在,则需要根据情况判断是否需要重新获取token
            //1.判断用户是否变化
            if (userId != null) {
                // A token is tied to a user only when a user id is passed: a different id forces a
                // refetch even if the cached token is still within its time window.
                if (userId.equals(this.accessTokenInfo.getUser_id())) {
                    if (System.currentTimeMillis() < this.tokenFetchTime + TOKEN_EXPIRE_MS) {
                        return;
                    } else {
                        //token已经过期    需要重新获取
                    }
                } else {
                    //用户已经变化需要重新获取token
                }
            } else {
                if (System.currentTimeMillis() < this.tokenFetchTime + TOKEN_EXPIRE_MS) {
                    return;
                } else {
                    //需要重新获取access_token
                }
            }
        }

        // `loginName` fills both login slots of the request, and `userId` may be null for
        // user-independent calls.
        FetchAccessTokenRequest fetchAccessTokenRequest = this.serverApi.buildFetchAccessTokenRequest(this.loginName, this.loginName, userId, appId);

        // A blocking call into code supplied by the host app; its result goes through the checks
        // below in order, and the first failing check throws.
        AccessTokenInfoResult callbackResult = tokenCallback.fetchAccessToken(fetchAccessTokenRequest);
        if (callbackResult == null) {
            Log.e(TAG, "getAccessTokenInfo: callbackResult is null.");
            throw new Exception("getAccessTokenInfo: callbackResult is null.");
        }
        //判断是否成功
        if (!callbackResult.isSuccess()) {
            Log.e(TAG, "getAccessTokenInfo: err=" + callbackResult.getMessage());
            throw new Exception("getAccessTokenInfo: err=" + callbackResult.getMessage());
        }
        if (callbackResult.getAccessTokenInfo() == null) {
            Log.e(TAG, "getAccessTokenInfo: accessTokenInfo is null.");
            throw new Exception("getAccessTokenInfo: accessTokenInfo is null.");
        }
        if (StringUtil.isEmpty(callbackResult.getAccessTokenInfo().getAccess_token())) {
            Log.e(TAG, "getAccessTokenInfo: access_token is null.");
            throw new Exception("getAccessTokenInfo: access_token is null.");
        }

        if (callbackResult.getAccessTokenInfo().getExpires_in() == null) {
            Log.e(TAG, "getAccessTokenInfo:The expires_in is null.");
            throw new Exception("getAccessTokenInfo: expires_in is null.");
        }

        // The token's reported `expires_in` is compared with TOKEN_EXPIRE_MS as a raw number; a
        // value greater than 1,800,000 is rejected.
        if (callbackResult.getAccessTokenInfo().getExpires_in() > TOKEN_EXPIRE_MS) {
            Log.e(TAG, "getAccessTokenInfo:The expires_in period is too short.");
            throw new Exception("getAccessTokenInfo: The expires_in period is too short.");
        }

        this.accessTokenInfo = callbackResult.getAccessTokenInfo();
        // The local clock at storage time marks the start of the reuse window; the server's
        // `expires_in` plays no part in it.
        this.tokenFetchTime = System.currentTimeMillis();

    }

    /**
     * Like `checkAndSyncStatus`, but it posts the local status message directly over HTTP with no
     * headers and no token. An I/O failure is logged and returns normally, so callers go on
     * without a sync.
     */
    public void checkIfaaStatus(IfaaBaseInfo ifaaInfo) throws Exception {
        EtasStatus etasStatus = new EtasStatus(ifaaInfo);

        //查看注册信息缓存情况
        EtasResult result = etasStatus.checkStatusInit();
        if (result.getCode() == IfaaCommon.IFAAErrorCodeEnum.STATUS_REGISTERED) {
            Log.i(TAG, "IFAA已经注册了");
            return;
        } else if (result.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
            throw new Exception("状态检查,初始化失败");
        }

        String localStatusData = result.getMsg();

        String serverStatusResult;
        String url = "https://pre-doraemon-ifaa.example/ifaaws/gateway";

        try {
            // The response body is read as a string and given to the SDK's `parseResult`.
            serverStatusResult = HttpUtil.post(url, localStatusData, (Map) null).body().string();
            Log.i(TAG, serverStatusResult);
        } catch (IOException e) {
            Log.e(TAG, "注销失败", e);
            return;
        }

        result = etasStatus.parseResult(serverStatusResult);

        if (result.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) { // 服务器异常
            Log.i(TAG, "服务器注册信息异常请联系管理员！" + String.valueOf(result.getCode()));
            throw new Exception("服务器注册信息异常请联系管理员");
        } else { //更新本地状态
            // `checkLocalStatus` receives the parsed server state and updates the local
            // registration cache to match it.
            EtasResult result2 = etasStatus.checkLocalStatus(result.getMsg());
            if (result2.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
                Log.i(TAG, "保存本地认证信息失败" + String.valueOf(result2.getCode()));
                throw new Exception("更新本地状态失败" + String.valueOf(result2.getCode()));
            }
        }
    }


    /**
     * Deregisters the authenticator for `userId`. The request goes out under the stored
     * `loginName` and the cached token, which is not refreshed here, so a successful fetch must
     * already have happened. A failed status sync aborts the whole operation.
     */
    public void deregisterIfaa(String userId, IfaaBaseInfo.IFAAAuthTypeEnum type, DoraemonCallback callback) {

        Log.i(TAG, "appid=" + ETASManager.getApplicationID(this.context));
        IfaaBaseInfo ifaaInfo = buildIfaaInfo(type, userId);
        try {
            this.checkAndSyncStatus(this.loginName, userId, ifaaInfo);
        } catch (Exception e) {
            Log.e(TAG, "checkIfaaStatus error：" + e.getMessage());
            callback.onFailure(new Exception(e.getMessage()));
            return;
        }

        EtasDeregister etasDeregister = new EtasDeregister(ifaaInfo);

        EtasResult deregInitResult = etasDeregister.deregInit();
        if (deregInitResult.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
            Log.e(TAG, "注销初始化失败 ：" + deregInitResult.getMsg());
            callback.onFailure(new Exception("注销初始化失败 "));
            return;
        }

        // The server receives both a signature of the dereg-init message and the raw message, and
        // answers with a request that the SDK's `dereg` then carries out locally.
        String signMessageBase64 = SignUtil.sign(deregInitResult.getMsg());

        String authRequest;

        try {
            authRequest = this.serverApi.authenticatorDeregister(this.loginName, "IFAA", userId, userId, userId, signMessageBase64, deregInitResult.getMsg(), this.accessTokenInfo.getAccess_token());

        } catch (Exception e) {
            Log.e(TAG, "authenticatorDeregister faild" + e.getMessage(), e);
            callback.onFailure(e);
            return;
        }
        // The final outcome is reported only from this callback; the method itself returns before
        // the local deregistration may complete.
        etasDeregister.dereg(authRequest, new EtasAuthenticatorCallback() {
            @Override
            public void onStatus(IfaaCommon.AuthStatusCode code) {
            }

            @Override
            public void onResult(EtasResult result) {
                if (result.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
                    Log.e(TAG, "本地注销失败 ： " + result.getMsg() + "\n");
                    callback.onFailure(new Exception("本地注销失败 ： " + result.getMsg()));

                } else {
                    Log.e(TAG, "本地注销成功,reslut: code=" + String.valueOf(result.getCode()) + "msg=" + result.getMsg());
                    callback.onSuccess("注销成功");
                }
            }
        });
        return;
    }

    /**
     * 查询本地指纹认证状态
     * <p>
     * 将 服务器注册状态与本地指纹认证状态同步
     *
     * @param loginName
     * @param authRegUserId
     * @param ifaaInfo
     * @throws Exception
     */
    public void checkAndSyncStatus(
            String loginName,
            String authRegUserId,
            IfaaBaseInfo ifaaInfo) throws Exception {

        EtasStatus etasStatus = new EtasStatus(ifaaInfo);

        //查看注册信息缓存情况
        EtasResult result = etasStatus.checkStatusInit();
        if (result.getCode() == IfaaCommon.IFAAErrorCodeEnum.STATUS_REGISTERED) {
            Log.i(TAG, "IFAA已经注册了");
            return;
        } else if (result.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
            throw new Exception("状态检查,初始化失败");
        }

        String localStatusData = result.getMsg();

        // The local status message is sent with `loginName` in both login slots and the cached
        // token. The server reply is parsed by the SDK and then applied locally, and a failure in
        // either step throws.
        String serviceStatusData = serverApi.syncIfaaStatus(loginName, loginName, authRegUserId, appId, localStatusData, this.accessTokenInfo.getAccess_token());


        result = etasStatus.parseResult(serviceStatusData);

        if (result.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) { // 服务器异常
            Log.i(TAG, "服务器注册信息异常" + String.valueOf(result.getCode()));
            throw new Exception("服务器注册信息异常");
        } else { //更新本地状态

            EtasResult result2 = etasStatus.checkLocalStatus(result.getMsg());
            if (result2.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
                Log.i(TAG, "更新本地状态失败" + String.valueOf(result2.getCode()));
                throw new Exception("更新本地状态失败" + String.valueOf(result2.getCode()));
            }
        }
        return;
    }


    /**
     * Runs when a verification's local finish reports `WRONG_AUTHDATAINDEX`. `msg` is that finish
     * message, and it starts the local template update. Every path below calls
     * `sendAuthStatusCodeComplete` exactly once, which ends the SDK authentication session that
     * was still open.
     */
    public void updateFingerTemplate(
            IfaaBaseInfo ifaaInfo,
            String msg,
            EtasAuthentication etasAuthentication,
            DoraemonCallback mDoraemonCallback) {

        EtasTemplateUpdater updater = new EtasTemplateUpdater(ifaaInfo);

        EtasResult updateInitResult = updater.templateUpdaInit(msg);
        if (updateInitResult.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
            Log.e(TAG, "EtasTemplateUpdater faild");
            mDoraemonCallback.onFailure(new Exception("更新初始化失败"));
            etasAuthentication.sendAuthStatusCodeComplete();
            return;
        }

        String[] doraemonUpdateResult;
        try {
            // On success, the server returns a two-element array: element 0 is the SDK string for
            // `templateUpdaFinish`, and element 1 is the value passed to `onSuccess`.
            doraemonUpdateResult = this.serverApi.invokeFingerUpdate(this.loginName, ifaaInfo.getUserID(), appId, updateInitResult.getMsg(), this.accessTokenInfo.getAccess_token());
        } catch (AppException e) {
            Log.e(TAG, "invokeFingerUpdate faild");
            // An `AppException` that carries data still holds an SDK message; that message is
            // finished locally, so the SDK's own error text reaches the caller.
            if (e.getData() != null) {
                EtasResult templateFinish = updater.templateUpdaFinish((String) e.getData());
                mDoraemonCallback.onFailure(new Exception(templateFinish.getMsg()));
            } else {
                mDoraemonCallback.onFailure(e);
            }

            etasAuthentication.sendAuthStatusCodeComplete();
            return;
        } catch (Exception e) {
            Log.e(TAG, "EtasTemplateUpdater faild");
            mDoraemonCallback.onFailure(new Exception("更新失败"));
            etasAuthentication.sendAuthStatusCodeComplete();
            return;

        }

        EtasResult templateFinish = updater.templateUpdaFinish(doraemonUpdateResult[0]);
        if (templateFinish.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
            Log.e(TAG, "authFinish err" + String.valueOf(templateFinish.getCode()));
            mDoraemonCallback.onFailure(new Exception("更新结束失败"));
            etasAuthentication.sendAuthStatusCodeComplete();
        } else {
            mDoraemonCallback.onSuccess(doraemonUpdateResult[1]);
            etasAuthentication.sendAuthStatusCodeComplete();
        }
    }


    /**
     * Full IFAA verification: refresh the token for `userId`, sync status, start local auth, get a
     * server challenge, run the biometric prompt, verify the result on the server, then finish
     * locally. The outer catch covers only the synchronous steps; errors inside the SDK callback
     * are handled there.
     */
    public void verifyIfaa(IfaaBaseInfo.IFAAAuthTypeEnum type, DoraemonCallback callback, String loginName, String userId) {
        try {
            ensureAccessToken(userId);
            IfaaBaseInfo ifaaInfo = buildIfaaInfo(type, userId);
            //验证之前查询是否需要修改状态
            this.checkAndSyncStatus(loginName, userId, ifaaInfo);
            EtasAuthentication etasAuthentication = new EtasAuthentication(ifaaInfo);
            EtasResult initMessage = etasAuthentication.authInit();

            if (initMessage.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
                Log.e(TAG, "etas code=" + String.valueOf(initMessage.getCode()));
                callback.onFailure(new Exception(IfaaErrorMessages.getErrorMessage(type, initMessage.getCode())));
                return;
            }

            // The callback is passed to the server call too, so that call may report to the caller
            // directly.
            String authRequest = serverApi.requestAuthentication(loginName, "IFAA", userId, this.accessTokenInfo.getAccess_token(), this.appId, initMessage.getMsg(), callback);

            etasAuthentication.auth(authRequest, new EtasAuthenticatorCallback() {
                @Override
                public void onStatus(IfaaCommon.AuthStatusCode code) {
                }

                @Override
                public void onResult(EtasResult result) {
                    if (result.getCode() == IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
                        Map<String, String> authResultMap;
                        try {
                            // On success, the server map supplies `etasSDKString` for `authFinish`
                            // and an `idToken`, which becomes the success value.
                            authResultMap = serverApi.verifyUserAuthentication(loginName, "IFAA", userId, accessTokenInfo.getAccess_token(), appId, result.getMsg(), callback);

                        } catch (AppException e) {
                            // For this error code, the exception data is an SDK message. Finishing
                            // it locally tells a stale template (which goes to
                            // `updateFingerTemplate`) apart from other SDK errors. If the local
                            // finish succeeds, the server's exception is still reported as the
                            // failure.
                            if ("Operation.Failure.IFAA".equals(e.getCode())) {
                                String authResultString = (String) e.getData();
                                EtasResult authResultMessage = etasAuthentication.authFinish(authResultString);
                                if (authResultMessage.getCode() == IfaaCommon.IFAAErrorCodeEnum.WRONG_AUTHDATAINDEX) {
                                    updateFingerTemplate(ifaaInfo, authResultMessage.getMsg(), etasAuthentication, callback);
                                    // `updateFingerTemplate` ends the auth session itself, so
                                    // returning here avoids a second completion call below.
                                    return;
                                } else if (authResultMessage.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
                                    Log.e(TAG, "authFinish err" + String.valueOf(authResultMessage.getCode()));
                                    callback.onFailure(new Exception(IfaaErrorMessages.getErrorMessage(type, authResultMessage.getCode())));
                                } else {
                                    callback.onFailure(e);
                                }
                            } else {
                                Log.e(TAG, "verifyUserAuthentication error", e);
                                etasAuthentication.sendAuthStatusCodeComplete();
                                callback.onFailure(e);
                                return;
                            }
                            etasAuthentication.sendAuthStatusCodeComplete();
                            return;
                        } catch (Exception e) {
                            Log.e(TAG, "verifyUserAuthentication error", e);
                            etasAuthentication.sendAuthStatusCodeComplete();
                            callback.onFailure(e);
                            return;
                        }

                        String etasSDkString = authResultMap.get("etasSDKString");
                        String idTocken = authResultMap.get("idToken");

                        EtasResult fialResult = etasAuthentication.authFinish(etasSDkString);
                        // The session is completed before the finish code is checked, so both the
                        // success path and the failure path close it.
                        etasAuthentication.sendAuthStatusCodeComplete();
                        if (fialResult.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
                            // 验证结束失败
                            Log.e(TAG, "authFinish err" + String.valueOf(fialResult.getCode()));
                            callback.onFailure(new Exception(IfaaErrorMessages.getErrorMessage(type, fialResult.getCode())));
                            return;
                        }
                        callback.onSuccess(idTocken);

                    } else {
                        // A failed biometric step (for example a cancelled or failed prompt) is
                        // mapped to a message specific to the auth type, and the server is not
                        // contacted.
                        etasAuthentication.sendAuthStatusCodeComplete();
                        callback.onFailure(new Exception(IfaaErrorMessages.getErrorMessage(type, result.getCode())));
                    }

                }
            });
        } catch (Exception ex) {
            callback.onFailure(ex);
        }
    }

    /**
     * Deregisters using an `IfaaBaseInfo` the caller has already built. The status check uses the
     * direct HTTP path of `checkIfaaStatus`, not the server API sync. The `loginName` parameter
     * fills all three user-id slots, while the stored `this.loginName` stays the request's login.
     */
    public void deregisterIfaaWithInfo(String loginName, IfaaBaseInfo.IFAAAuthTypeEnum type, IfaaBaseInfo ifaaInfo, DoraemonCallback callback) {

        Log.i(TAG, "appid=" + ETASManager.getApplicationID(this.context));
        try {
            this.checkIfaaStatus(ifaaInfo);
        } catch (Exception e) {
            Log.e(TAG, "checkIfaaStatus error：" + e.getMessage());
            callback.onFailure(new Exception(e.getMessage()));

            return;
        }

        EtasDeregister etasDeregister = new EtasDeregister(ifaaInfo);

        EtasResult deregInitResult = etasDeregister.deregInit();
        if (deregInitResult.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
            Log.e(TAG, "注销初始化失败 ：" + deregInitResult.getMsg());
            callback.onFailure(new Exception("注销初始化失败 "));

            return;
        }

        // The same sign-and-send exchange as in `deregisterIfaa`; the server's response drives the
        // local `dereg`, and the callback reports the result.
        String signMessageBase64 = SignUtil.sign(deregInitResult.getMsg());

        String authRequest;

        try {
            authRequest = this.serverApi.authenticatorDeregister(this.loginName, "IFAA", loginName, loginName, loginName, signMessageBase64, deregInitResult.getMsg(), this.accessTokenInfo.getAccess_token());

        } catch (Exception e) {
            Log.e(TAG, "authenticatorDeregister faild" + e.getMessage(), e);
            callback.onFailure(e);

            return;
        }
        etasDeregister.dereg(authRequest, new EtasAuthenticatorCallback() {
            @Override
            public void onStatus(IfaaCommon.AuthStatusCode code) {
            }

            @Override
            public void onResult(EtasResult result) {
                if (result.getCode() != IfaaCommon.IFAAErrorCodeEnum.SUCCESS) {
                    Log.e(TAG, "本地注销失败 ： " + result.getMsg() + "\n");
                    callback.onFailure(new Exception("本地注销失败 ： " + result.getMsg()));

                } else {
                    Log.e(TAG, "本地注销成功,reslut: code=" + String.valueOf(result.getCode()) + "msg=" + result.getMsg());
                    callback.onSuccess("注销成功");

                }
            }
        });
        return;
    }
}
