/*
 * Starts the app's screens: most public methods build an Intent, usually through a target
 * activity's static getCallingIntent factory, add extras and launch flags, and hand it to
 * Context.startActivity. The class holds no fields, so its methods share no state and need no call
 * order. Launches from a Context that may not be an Activity get FLAG_ACTIVITY_NEW_TASK, either
 * unconditionally or through the isActivity check. The push and web entry points,
 * startActivityForNotifyType and startActivityForH5, map a type string to an intent and tag it
 * with IS_NOTICE. They then pass it to startActivityWithAppIsRunning, which launches it directly,
 * launches it through SplashBeforeActivity, or cold-starts the package, depending on the
 * running-task list.
 */
package com.calnoria.chating.navigation;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.model.ThirdPartLogin;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityCollector;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.MainActivity;
import com.calnoria.chating.view.activity.AccountDetailsActivity;
import com.calnoria.chating.view.activity.BigImagesActivity;
import com.calnoria.chating.view.activity.EditProfileActivity;
import com.calnoria.chating.view.activity.ForgetPwdBeforActivity;
import com.calnoria.chating.view.activity.GuidePageActivity;
import com.calnoria.chating.view.activity.Location.LocationPowerRequestActivity;
import com.calnoria.chating.view.activity.Location.MapLocationSelectActivity;
import com.calnoria.chating.view.activity.Location.MapShowLocationActivity;
import com.calnoria.chating.view.activity.MoneyBagActivity;
import com.calnoria.chating.view.activity.NetWorkErrorActivity;
import com.calnoria.chating.view.activity.RegisterAllTypePersonActivity;
import com.calnoria.chating.view.activity.RewardVideoActivity;
import com.calnoria.chating.view.activity.ShareDialogActivity;
import com.calnoria.chating.view.activity.SplashBeforeActivity;
import com.calnoria.chating.view.activity.UserCommentSimpleActivity;
import com.calnoria.chating.view.activity.UserListPageActivity;
import com.calnoria.chating.view.activity.eatgroup.GroupRtcRoomCheckActivity;
import com.calnoria.chating.view.activity.issue.ShowAllFoodList;
import com.calnoria.chating.view.activity.issue.ShowAllFoodListForWatch;
import com.calnoria.chating.view.activity.login.KeyLoginActivity;
import com.calnoria.chating.view.activity.login.LoginActivity;
import com.calnoria.chating.view.activity.menu.MenuBookEditActivty;
import com.calnoria.chating.view.activity.menu.MenuDetailsActivity;
import com.calnoria.chating.view.activity.menu.UserMenuActivity;
import com.calnoria.chating.view.activity.menu.UserMenuFoodActivity;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.activity.partner.CreateAudioOrTextActivity;
import com.calnoria.chating.view.activity.partner.GroupRtcRoomActivity;
import com.calnoria.chating.view.activity.rate.UserCompaintActivity;
import com.calnoria.chating.view.activity.user.OtherFriendActivity;
import com.calnoria.chating.view.activity.user.UserFriendActivity;
import com.calnoria.chating.view.moneyBag.EatPayAccountDetailsActivity;
import com.calnoria.chating.view.moneyBag.EatPayToPayActivity;
import com.calnoria.chating.view.moneyBag.ReChargeActivity;
import com.calnoria.chating.view.moneyBag.ReChargeHistoryActivity;
import com.calnoria.chating.view.moneyBag.WithdrawalActivity;
import com.calnoria.chating.view.pz.comment.PzTopicCommentSimpleActivity;
import com.calnoria.chating.view.msg.label.photo.comment.PhotoCommentSimpleActivity;
import com.calnoria.chating.view.setting.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Class used to navigate through the application.
 */
@Singleton
public class Navigator {

    @Inject
    public Navigator() {
        //empty
    }

    /**
     * Non-Activity contexts such as Application or Service have no task of their own, so they must
     * launch activities with FLAG_ACTIVITY_NEW_TASK. Callers use this check to add the flag only
     * in that case. A null context yields false, because instanceof is false for null.
     */
    private boolean isActivity(Context context) {
        return context instanceof Activity;
    }

    /**
     * Goto UserListpage(好友列表页面)
     *
     * @param context
     */
    public void navigateToUserListPage(Context context, String title, Long id, boolean isFriendType) {
        // Logs under the tag test on every call, even when context is null and nothing is
        // launched.
        Log.i("test", "start to UserListPage");
        if (context != null) {
            Intent intent = UserListPageActivity.getCallingIntent(context, title, id, isFriendType);

            // The flag is added unconditionally, so this works from any Context. From an Activity,
            // the system places the new screen by its task affinity, which may still be the
            // caller's own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }



    /**
     * No launch flag is added, so the context should be an Activity. A null context returns
     * without launching.
     */
    public void navigateToMainPage(Context mContext) {
        if (mContext != null) {
            Intent intent = MainActivity.getCallingIntent(mContext);
            mContext.startActivity(intent);
        }
    }

    /**
     * Starts GuidePageActivity by explicit class rather than through a factory. It has the same
     * Activity-context requirement as navigateToMainPage.
     */
    public void navigateToGuidePage(Context mContext) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, GuidePageActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转到可放置文章的主页（默认第一张Tab页）
     * @param context
     */
    public void navigateToMainPageForBlog(Context context) {
        // Extras position 0 and type 1 are read by MainActivity to choose the first tab and the
        // content kind. The issue variants below differ only by type 0.
        if (context != null) {
            Intent intent = MainActivity.getCallingIntent(context);
            intent.putExtra("position", 0);
            intent.putExtra("type", 1);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到可放置动态的主页（默认第一张Tab页）
     * @param context
     */
    @Deprecated
    public void navigateToMainPageForIssue(Context context) {
        if (context != null) {
            Intent intent = MainActivity.getCallingIntent(context);
            intent.putExtra("position", 0);
            intent.putExtra("type", 0);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到可放置动态的主页（默认第一张Tab页）
     *
     * @param context
     */
    public void navigateToMainPageForIssue(Context context,Bundle options) {
        // Uses the same extras as the deprecated overload. Here the Bundle is passed to
        // startActivity as activity options, for example a transition animation.
        if (context != null) {
            Intent intent = MainActivity.getCallingIntent(context);
            intent.putExtra("position", 0);
            intent.putExtra("type", 0);
            context.startActivity(intent,options);
        }
    }

    /**
     * 跳转至文章评论列表页
     */
    @Deprecated
    public void navigateToCommentsSimplePage(Context mContext, String target, String constant){
        // The builder receives constant before target, which is the reverse of this method's
        // parameter order. The overload that takes a Bundle does the same.
        Intent intent = UserCommentSimpleActivity.getCallingIntent(mContext, constant, target);
        if (!isActivity(mContext)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }


    /**
     * 跳转至文章评论列表页
     */
    public void navigateToCommentsSimplePage(Context mContext, String targetId, String constant
            , String jsonStr, String address, boolean isFromSign, Bundle options) {
        // Forwards targetId, constant, jsonStr, address and isFromSign, in this order, to the
        // six-argument builder. NEW_TASK is added only for non-Activity contexts.
        Intent intent = UserCommentSimpleActivity.getCallingIntent(mContext, targetId, constant, jsonStr, address,isFromSign);
        if (!isActivity(mContext)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent,null);
    }

    public void navigateToPhotoCommentSimpleActivity(Context context, String userId){
        // Builds the photo-comment screen for one user id. NEW_TASK is added only when the context
        // is not an Activity.
        Intent intent = PhotoCommentSimpleActivity.getCallingIntent(context,userId);
        if (!isActivity(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent,null);
    }

    public void navigateToPzTopicCommentSimpleActivity(Context context, PzOrderBean bean){
        // Opens the topic comment list for the given order bean. It follows the same conditional
        // NEW_TASK rule as the other comment pages.
        Intent intent = PzTopicCommentSimpleActivity.getCallingIntent(context,bean);
        if (!isActivity(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent,null);
    }

    /**
     * 跳转至文章评论列表页
     */
    public void navigateToCommentsSimplePage(Context mContext, String targetId, String constant
            , String jsonStr, String address, boolean isFromSign,boolean isRecommend, Bundle options) {
        // Passes isRecommend and a fixed false as the last two builder arguments. Otherwise it
        // matches the overload without isRecommend.
        Intent intent = UserCommentSimpleActivity.getCallingIntent(mContext, targetId, constant, jsonStr, address,isFromSign,isRecommend,false);
        if (!isActivity(mContext)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent,null);
    }

    /**
     * 跳转至文章评论列表页
     */
    public void navigateToCommentsSimplePage(Context mContext, String target, String constant,Bundle bundle){
        // Swaps target and constant into the builder the same way as the deprecated three-argument
        // overload.
        Intent intent = UserCommentSimpleActivity.getCallingIntent(mContext, constant, target);
        if (!isActivity(mContext)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent,null);
    }

    /**
     * 跳转至登录页面
     */
    @Deprecated
    public void navigateToLoginPage(Context mContext) {
        if (mContext != null) {
            // This deprecated variant opens KeyLoginActivity. FLAG_ACTIVITY_SINGLE_TOP makes an
            // instance already at the top of the task receive onNewIntent instead of a second copy
            // being stacked.
            Intent intent = new Intent(mContext, KeyLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        }
    }

    /**
     * 打开拨号页面
     */
    public void navigateToCallPhone(Context mContext, String phone) {
        // A null or empty number returns silently, without a toast, because StringUtils.isEmpty
        // treats both as empty.
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        // Without a SIM card the user gets a toast and no dialer opens. The empty-number check
        // above runs first, so an empty number never produces this toast.
        if (!Utils.isHasSimCard(mContext)) {
            ToastUtils.showToast(mContext, "你的电话无法通话");
            return;
        }
        // ACTION_DIAL only fills the number into the dialer and waits for the user, so no call
        // permission is involved. For example, phone 12345 becomes the URI tel:12345.
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + phone));
        // No NEW_TASK flag is added here, so this expects an Activity context.
        mContext.startActivity(phoneIntent);
    }

    /**
     * 跳转至用户的食物大图
     */
    public void navigateFoodPicPage(Context context, String readyPosition, String url
            , String menuId, ArrayList<MenuCard> menuCards, int userType, Bundle bundle
            , boolean isEdit, int type) {
        // Four overloads share this name. This one ends with an int type and the next with a
        // boolean isVideo. The later two take isEdit before bundle and add search and message
        // flags. In all four, the bundle is passed as activity options.
        if (context != null) {
            Intent intent = MenuDetailsActivity.getCallingIntent(context, readyPosition
                    , menuId, menuCards, userType, url, isEdit, type);
            // SINGLE_TOP keeps a repeated tap from stacking another MenuDetailsActivity when one
            // is already on top of the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent, bundle);
        }
    }

    /**
     * 跳转至用户的食物大图
     */
    public void navigateFoodPicPage(Context context, String readyPosition, String url
            , String menuId, ArrayList<MenuCard> menuCards, int userType, Bundle bundle
            , boolean isEdit, boolean isVideo) {
        if (context != null) {
            // Same as the int-type overload, except that the last builder argument is the video
            // flag.
            Intent intent = MenuDetailsActivity.getCallingIntent(context, readyPosition
                    , menuId, menuCards, userType, url, isEdit, isVideo);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent, bundle);
        }
    }

    /**
     * 跳转至用户的食物大图
     */
    public void navigateFoodPicPage(Context context, String readyPosition, String url
            , String menuId, ArrayList<MenuCard> menuCards, int userType, boolean isEdit
            , Bundle bundle, boolean isBookIssue, boolean isFromSearch) {
        if (context != null) {
            // Here isEdit is passed to the builder before url, while the two overloads above pass
            // url first. Keep that order when editing these calls.
            Intent intent = MenuDetailsActivity.getCallingIntent(context, readyPosition
                    , menuId, menuCards, userType, isEdit, url, isBookIssue,
                    isFromSearch);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent,bundle);
        }
    }

    /**
     * 跳转至用户的食物大图
     */
    public void navigateFoodPicPage(Context context, String readyPosition, String url
            , String menuId, ArrayList<MenuCard> menuCards, int userType, boolean isEdit
            , Bundle bundle, boolean isBookIssue, boolean isFromSearch, boolean isMessage) {
        if (context != null) {
            // Adds isMessage as the final builder argument. Otherwise it is the same as the
            // overload above.
            Intent intent = MenuDetailsActivity.getCallingIntent(context, readyPosition
                    , menuId, menuCards, userType, isEdit, url, isBookIssue,
                    isFromSearch,isMessage);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent,bundle);
        }
    }

    /**
     * 跳转至登录页面
     */
    public void navigateToLoginPage(Context mContext, Bundle options) {
        if (mContext != null) {
            // Unlike the isIssue overloads, this one opens LoginActivity rather than
            // KeyLoginActivity.
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent, null);
        }
    }

    /**
     * 跳转至登录页面
     */
    public void navigateToLoginPageFromChangeAccount(Context mContext) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            // The isChangeAccount extra is the only difference from navigateToLoginPage(Context,
            // Bundle).
            intent.putExtra("isChangeAccount", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent, null);
        }
    }

    /**
     * 跳转至登录页面
     */
    public void navigateToLoginPage(Context mContext, boolean isIssue, Bundle options) {
        if (mContext != null) {
            // Opens KeyLoginActivity with SINGLE_TOP, like the deprecated single-argument
            // overload.
            Intent intent = new Intent(mContext, KeyLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent, null);
        }
    }

    /**
     * 跳转至登录页面
     */
    public void navigateToLoginPage(Context mContext,boolean isIssue) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, KeyLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转至服务协议
     */
    public void navigateToProtocolpage(Context mContext, Bundle options) {
        if (mContext != null) {
            // Delegates to navigateToWebInnerPage with a fixed terms-of-service address, a page
            // title and type 0.
            navigateToWebInnerPage(mContext, "https://res.app.example/001/service/userservice.html", "示例应用用户服务协议", 0);
        }
    }

    /**
     * 跳转至隐私政策
     *
     * @param mContext
     */
    public void navigateToProtocolpage2(Context mContext, Bundle options) {
        if (mContext != null) {
            // Same delegation as navigateToProtocolpage, with the privacy-policy address and title
            // instead.
            navigateToWebInnerPage(mContext, "https://res.app.example/001/service/privacy.html", "示例应用隐私政策", 0);
        }
    }

    /**
     * 跳转至注册页面
     */
    public void navigateToRegMemberPage(Context mContext, Bundle options) {
        if (mContext != null) {
            // Uses the member-registration factory and always adds NEW_TASK, so it also works from
            // non-Activity contexts.
            Intent intent = RegisterAllTypePersonActivity.getRegistMemberIntent(mContext);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent, options);
        }
    }

    public void navigateToRegMemberPage(Context mContext, Bundle options,boolean isRegist) {
        if (mContext != null) {
            Intent intent = RegisterAllTypePersonActivity.getRegistMemberIntent(mContext);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The isRegister extra is added after the factory has built the intent. The factory
            // call is the same as in the two-argument overload.
            intent.putExtra("isRegister",isRegist);
            mContext.startActivity(intent, options);
        }
    }


    /**
     * 跳转至注册页面（绑定手机）
     */
    public void navigateToRegMemberPage(Context mContext, ThirdPartLogin thirdPartLogin) {
        if (mContext != null) {
            // Hands the third-party login data to a separate factory variant, used for binding a
            // phone number.
            Intent intent = RegisterAllTypePersonActivity.getRegistMemberIntent(mContext, thirdPartLogin);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转至注册页面（手机修改密码）
     */
    public void navigateToRegMemberPage(Context mContext, String phone) {
        if (mContext != null) {
            // Sends the phone number to the update factory, which serves the
            // change-password-by-phone flow.
            Intent intent = RegisterAllTypePersonActivity.getUpdateMemberIntent(mContext, phone);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转至注册页面（发布视频）
     */
    public void navigateToRegPubVideoPage(Context mContext) {
        if (mContext != null) {
            // Uses the factory variant for registering before publishing a video. NEW_TASK is
            // always added.
            Intent intent = RegisterAllTypePersonActivity.getRegistPubVideoIntent(mContext);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转至公司注册页面
     */
    public void navigateToCompanyPage(Context mContext) {
        if (mContext != null) {
            // Uses the company-registration factory variant, with the same unconditional NEW_TASK
            // flag.
            Intent intent = RegisterAllTypePersonActivity.getRegistCompanyIntent(mContext);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转至申请提现页面
     */
    public void navigateToApplyWithdrawalPage(Context mContext, double arrivalSum, Bundle options) {
        if (mContext != null) {
            // The available amount goes to WithdrawalActivity's factory unchanged, as a double.
            Intent intent = WithdrawalActivity.getCallingIntent(mContext, arrivalSum);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent, options);
        }
    }

    /**
     * 跳转至语音播放页面
     */
    public void navigateToShowChatAudioPage(Context mContext, String audioUrl, Bundle options) {
        // Delegates with entityType 1. See navigateToShowAudioPage for how each type is
        // dispatched.
        navigateToShowAudioPage(mContext, audioUrl, 1, options);

    }

    /**
     * 跳转至设置页面
     */
    public void navigateToSettingsPage(Context mContext, Bundle options) {
        if (mContext != null) {
            // SettingsActivity's factory builds the intent. NEW_TASK is always added, and options
            // are passed to startActivity.
            Intent intent = SettingsActivity.getCallingIntent(mContext);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent, options);
        }
    }

    /**
     * 跳转至编辑页面
     */
    @Deprecated
    public void navigateToEditProfilePage(Context mContext, boolean isUpdate) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, EditProfileActivity.class);
            // The key is EditProfileActivity's own constant, so sender and receiver share one
            // name.
            intent.putExtra(EditProfileActivity.KET_UPDATE, isUpdate);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转至编辑页面
     */
    public void navigateToEditProfilePage(Context mContext, boolean isUpdate, Bundle options) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, EditProfileActivity.class);
            intent.putExtra(EditProfileActivity.KET_UPDATE, isUpdate);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent, options);
        }
    }

    /**
     * 跳转至编辑页面
     */
    public void navigateToEditProfilePage(Context mContext, String authStatus) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, EditProfileActivity.class);
            // Unlike the other overloads, this one uses the literal key authStatus rather than a
            // constant from EditProfileActivity.
            intent.putExtra("authStatus", authStatus);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转至编辑页面
     * @deprecated
     */
    @Deprecated
    public void navigateToEditProfilePage(Context mContext, boolean isUpdate, boolean isIssue) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, EditProfileActivity.class);
            intent.putExtra(EditProfileActivity.KET_UPDATE, isUpdate);
            // KEY_ISSUE is set alongside KET_UPDATE. Both keys are constants declared on
            // EditProfileActivity.
            intent.putExtra(EditProfileActivity.KEY_ISSUE, isIssue);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转至拼团分享信息页面
     */
    public void navigateToShowAllFoodListPage(Context mContext,String clockId, boolean isFromRtc, Bundle options){
        if (mContext != null) {
            // clockId and isFromRtc go to ShowAllFoodList's factory, and NEW_TASK is always added.
            Intent intent = ShowAllFoodList.getCallingIntent(mContext,clockId,isFromRtc);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent, null);
        }
    }

    /**
     * 跳转至编辑页面
     */
    public void navigateToEditProfilePage(Context mContext, boolean isUpdate, boolean isIssue, Bundle options) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, EditProfileActivity.class);
            intent.putExtra(EditProfileActivity.KET_UPDATE, isUpdate);
            intent.putExtra(EditProfileActivity.KEY_ISSUE, isIssue);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent, options);
        }
    }

    /**
     * 跳转至编辑页面
     */
    public void navigateToEditProfilePage(Context mContext, boolean isUpdate, UserDetailInfo2 detailInfo, Bundle options) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, EditProfileActivity.class);
            intent.putExtra(EditProfileActivity.KET_UPDATE, isUpdate);
            // The user object is stored under the key userInfo. That putExtra overload only
            // compiles if UserDetailInfo2 is Parcelable or Serializable.
            intent.putExtra("userInfo", detailInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent, options);
        }
    }

    /**
     * 跳转至钱包页面
     */
    public void navigateToMoneyBagPage(Context mContext, Bundle options) {
        if (mContext != null) {
            // Opens the wallet through MoneyBagActivity's factory, with NEW_TASK and the caller's
            // options.
            Intent intent = MoneyBagActivity.getCallingIntent(mContext);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent, options);
        }
    }

    /**
     * 跳转至评论列表
     */
    public void navigateToEntityCommentsPage(Context context, String entityId, int type) {
        // The int type becomes a string for the builder, so type 3 is sent as "3". There is no
        // null check, so context must be non-null.
        Intent intent = UserCommentSimpleActivity.getCallingIntent(context, entityId, type + "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    /**
     * 跳转至分享
     * @deprecated
     */
    @Deprecated
    public void navigateToSharePage(Context context, ShareModel shareModel) {
        if (context != null) {
            // Passes the share model to the two-argument factory and always adds NEW_TASK.
            Intent intent = ShareDialogActivity.getCallingIntent(context, shareModel);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转至分享
     */
    public void navigateToSharePage(Context context, ShareModel shareModel, Bundle options) {
        if (context != null) {
            Intent intent = ShareDialogActivity.getCallingIntent(context, shareModel);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent,null);
        }
    }

    /**
     * 跳转至分享
     */
    public void navigateToSharePagefromGoodDetail(Context context, ShareModel shareModel,Bundle bundle) {
        if (context != null) {
            Intent intent = ShareDialogActivity.getCallingIntent(context, shareModel);
            // Sets isFromGoodDetail to true on top of the usual share intent.
            intent.putExtra("isFromGoodDetail",true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent,null);
        }
    }

    /**
     * 跳转至分享
     */
    public void navigateToSharePage(Context context, ShareModel shareModel, boolean isPz) {
        if (context != null) {
            // Passing isPz selects the three-argument factory on ShareDialogActivity.
            Intent intent = ShareDialogActivity.getCallingIntent(context, shareModel,isPz);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转至他人食物
     */
    public void navigateToUserMenuFoodOnes(Context context, String id) {
        if (context != null) {
            // The three overloads differ only in the second value handed to UserMenuFoodActivity's
            // factory: none, a list position, or a shop id.
            Intent intent = UserMenuFoodActivity.getCallingIntent(context, id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转至他人食物
     */
    public void navigateToUserMenuFoodOnes(Context context, String id,int position) {
        if (context != null) {
            Intent intent = UserMenuFoodActivity.getCallingIntent(context, id,position);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转至他人食物
     */
    public void navigateToUserMenuFoodOnes(Context context, String id,String shopId) {
        if (context != null) {
            Intent intent = UserMenuFoodActivity.getCallingIntent(context, id,shopId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转至账号明细(财产明细)
     */
    public void navigateToAccountDetailsPage(Context context, int sizePosition, Bundle optionsCompat) {
        if (context != null) {
            // sizePosition goes to AccountDetailsActivity's factory, and the Bundle is passed as
            // activity options.
            Intent intent = AccountDetailsActivity.getCallingIntent(context, sizePosition);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent, optionsCompat);
        }
    }

    /**
     * 跳转至吃货宝、全部账单
     *
     * @param context
     */
    public void navigateToEatPayAccountDetailsPage(Context context) {
        if (context != null) {
            // Opens the bill list through its factory. NEW_TASK lets non-Activity contexts call
            // it.
            Intent intent = EatPayAccountDetailsActivity.getCallingIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转至吃货宝、立即支付
     *
     * @param context
     */
    public void navigateToEatPayToPayActivity(Context context) {
        if (context != null) {
            // Opens the pay screen the same way, with no extras beyond what the factory adds.
            Intent intent = EatPayToPayActivity.getCallingIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转至充值
     */
    @Deprecated
    public void navigateToReChargePage(Context context) {
        if (context != null) {
            Intent intent = ReChargeActivity.getCallingIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    public void navigateToReChargePage(Context context,Bundle options) {
        if (context != null) {
            // Same as the deprecated overload, except that options are passed to startActivity.
            Intent intent = ReChargeActivity.getCallingIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent,options);
        }
    }

    /**
     * 跳转至充值记录
     */
    public void navigateToReChargeHistoryPage(Context context, Bundle options) {
        if (context != null) {
            // Opens the recharge history with NEW_TASK and the caller's options.
            Intent intent = ReChargeHistoryActivity.getCallingIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent, options);
        }
    }

    public void navigateToBigImages(Activity context, ArrayList<String> picList, View v) {
        if (context != null) {
            // BigImagesActivity receives the picture list through its factory.
            Intent intent = BigImagesActivity.getCallingIntent(context, picList);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // makeScaleUpAnimation starts the new window as a 0 by 0 rectangle at the centre of v
            // and scales it up. For a 200 by 100 view, the start point is (100, 50) relative to
            // the view. v must be non-null; if it is not laid out yet, width and height are 0 and
            // the origin falls on its top-left corner.
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(v, v.getWidth() / 2, v.getHeight() / 2, 0, 0);
            // ActivityCompat.startActivity applies the options bundle on platforms that support it
            // and ignores it elsewhere.
            ActivityCompat.startActivity(context, intent, compat.toBundle());
        }
    }

    public void navigateToRewardVideoActivity(Context context, String rewardType, String itemDesp, int serviceCatalogId, int packId) {
        if (context != null) {
            // Forwards the reward type, description, catalog id and pack id unchanged to
            // RewardVideoActivity's factory.
            Intent intent = RewardVideoActivity.getCallingIntent(context, rewardType, itemDesp, serviceCatalogId, packId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    public void navigateToGroupRtcRoomPage(Context context, String roomId, UserDetailInfo2 detailInfo2,boolean isCreate, Bundle options) {
        // NEW_TASK is always added, and context is not null-checked.
        Intent intent = GroupRtcRoomCheckActivity.getCallingIntent(context, roomId, detailInfo2,isCreate);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, options);
    }
    public void navigateToGroupRtcRoomPage(Context context, String roomId, UserDetailInfo2 detailInfo2,boolean isCreate,boolean isVideo, Bundle options) {
        // Same as the overload above, with isVideo as an extra factory argument.
        Intent intent = GroupRtcRoomCheckActivity.getCallingIntent(context, roomId, detailInfo2,isCreate,isVideo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, options);
    }
    public void navigateToGroupRtcRoomPage(Context context, String roomId, UserDetailInfo2 detailInfo2, Bundle options) {
        // Defaults isCreate to true.
        navigateToGroupRtcRoomPage(context, roomId, detailInfo2, true, options);
    }
    public void navigateToGroupRtcRoomPage(Context context, String roomId, Bundle options) {
        // Defaults the user detail to null, then isCreate to true through the overload above.
        navigateToGroupRtcRoomPage(context, roomId, null, options);
    }
    /**
     * 跳转至拼饭页面
     *
     */
    public void navigateToPartnerMain(Context context) {
        if (context != null) {
            // Calls MainActivity's int factory overload with 0 and adds NEW_TASK.
            Intent intent = MainActivity.getCallingIntent(context,0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转至忘记密码
     *
     */
    public void navigateToForgetBeforPage(Context context,String phone,Bundle bundle) {
        if (context != null) {
            // Passes the phone number to the forgot-password factory. No launch flag is added, so
            // the context should be an Activity.
            context.startActivity(ForgetPwdBeforActivity.getCallingIntent(context,phone),bundle);
        }
    }

    /**
     * 跳转至发布动态
     *
     */
    public void navigateToCreateAudioOrText(Context context) {
        // Has no null check and adds no flag, so the context must be a non-null Activity.
        context.startActivity(CreateAudioOrTextActivity.getCallingIntent(context));
    }

    @Deprecated
    public void navigateToNearyBy(Context context,String extra){

    }

    /**
     * 跳转至动态详情页面
     *
     */
    @Deprecated
    public void navigateToIssueDetailPage(Context context, String issueId){

    }

    public void navigateToIssueDetailPage(Context context, String issueId, boolean isMyIssue,Bundle bundle){

    }

    public void navigateToIssueDetailPage(Context context, String issueId,long timestamp, Bundle bundle){

    }

    public void navigateToChatGroupPage(Context context, String groupName, String ownerId, int otherGroup, Bundle bundle) {

    }

    @Deprecated
    public void navigateToShowSacnVideoPage(Context context, String userId, int userName) {

    }

    @Deprecated
    public void navigateToShowVideoScollPage(Context context, String isRegist,int position,String id) {

    }

    public void navigateToShowWritPage(Context context, String visitUserId, int type, Bundle options) {

    }

    public void navigateToShowIssueWritPage(Context context, String issueId, Bundle options) {
        // Issue writing calls navigateToShowWritPage with type 3, and blog writing below uses type
        // 2.
        navigateToShowWritPage(context,issueId,3,options);
    }

    public void navigateToShowBlogWritPage(Context context, String blogId, Bundle options) {
        navigateToShowWritPage(context,blogId,2,options);
    }

    @Deprecated
    public void navigateToShowPicPage(Context context, String userId,int position, int entityType, Bundle options) {

    }

    public void navigateToShowPicPage(Context context, String userId,int position, int entityType, Bundle options, ArrayList<String> userInfo) {

    }

    @Deprecated
    public void navigateToShowIssuePicPage(Context context, String userId, int position, Bundle options) {
        // Entity type 3 is the same value the issue helpers use elsewhere in this class.
        navigateToShowPicPage(context,userId,position,3,options);
    }

    public void navigateToShowIssuePicPage(Context context, String userId, int position, Bundle options,ArrayList<String> picList) {
        navigateToShowPicPage(context,userId,position,3,options,picList);
    }

    /**
     * Logs the url and type, then dispatches on entityType. Type 3 goes to the issue video scroll
     * page with the caller's options. Type 2 goes to the video scroll page with position 0 and
     * null options. Any other value, such as the 1 from navigateToShowChatAudioPage, launches
     * nothing here.
     */
    public void navigateToShowAudioPage(Context context, String audioUrl, int entityType, Bundle options) {
        MyLog.i("testNavigator","id:"+audioUrl+" type:"+entityType);
        if (entityType == 3) {
            naviageToShowIssueVideScollPage(context, audioUrl, options);
        }else if (entityType == 2){
            navigateToShowVideoScollPage(context,audioUrl,0,null);
        }
    }

    public void naviageToShowIssueVideScollPage(Context context, String isRegist, Bundle options) {

    }

    public void navigateToShowIssueAudioPage(Context context, String issueId, String audioUrl, Bundle options) {

    }

    public void navigateToVideoPlayerPage(Context context, String videoUrl, String title, Bundle options) {

    }

    public void navigateToWebInnerPage(Context context, String url, String title, int type) {

    }


    /**
     *
     * @param context
     * @param options
     */
    @Deprecated
    public void navigateToUserMainPage(Context context,String id,String myLocation,Bundle options) {
        // Forwards unchanged to navigateToUserMenuPage.
        navigateToUserMenuPage(context, id,myLocation, options);
    }

    public void navigateToUserMenuPage(Context context,String id,String myLocation,Bundle options) {
        // NEW_TASK is always added, and options are passed to startActivity.
        Intent intent = UserMenuActivity.getCallingIntent(context, id, myLocation);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, options);
    }

    public void navigateToUserMenuPage(Context context,String id,String myLocation,boolean isFromMessage) {
        // Uses a separate factory that takes isFromMessage. No options bundle is applied.
        Intent intent = UserMenuActivity.getCallingIntentGaode(context, id, myLocation, isFromMessage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void navigateToUserMenuPage(Context context, UserDetailInfo2 userDetailInfo2, Bundle options) {
        // Empty strings fill the two trailing factory arguments when starting from a user object.
        Intent intent = UserMenuActivity.getCallingIntent(context, userDetailInfo2, "", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, options);
    }

    public void navigateToUserMenuPage(Context context, String id, String myLocation, boolean isVlog,Bundle options) {
        // The isVlog flag goes to a four-argument factory variant.
        Intent intent = UserMenuActivity.getCallingIntent(context, id, myLocation, isVlog);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, options);
    }

    public void navigateToMenuBookEdit(Context context,Bundle options) {
        // MenuBookEditActivty's factory takes only the context. NEW_TASK is always added.
        Intent intent = MenuBookEditActivty.getCallingIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, options);
    }

    public void navigateToOnesVlogPage(Context context,String id,String myLocation,Bundle options) {
        // Forwards to the isVlog overload with isVlog true and null options.
        navigateToUserMenuPage(context, id, myLocation, true, null);
    }

    public void navigateToChatRecordPage(Context context,String aliId,String rtcId,String userName,Bundle options) {
        // aliId becomes the room id. Through the three-argument group room overload, the user
        // detail ends up null and isCreate true.
        navigateToGroupRtcRoomPage(context, aliId,options);
    }

    public void navigateToChatRecordPage(Context context,String aliId,String rtcId,Bundle options) {
        // Same forwarding as the five-argument overload above.
        navigateToGroupRtcRoomPage(context, aliId,options);
    }

    public void navigateToIssueRate(Context context, String type, String location, boolean isPz, Bundle options) {
        // Sends target "2" and location as constant to the Bundle overload of
        // navigateToCommentsSimplePage. That overload passes them to the builder in the order
        // (location, "2").
        navigateToCommentsSimplePage(context, "2", location, options);
    }

    public void navigateToIssueRate(Context context, String type, String location, String jsonStr, String ad, MyAddress mMyAddress, Bundle options) {
        // Re-enters the overload above with type "" and with location set to this method's type.
        // The builder therefore receives (type, "2").
        navigateToIssueRate(context,"",type,true,null);
    }

    @Deprecated
    public void navigateToMyBookIssuePage(Context context) {

    }

    public void navigateToSendFoodPage(Context context,String buyerUserId) {

    }

    public void navigateToMyMenuBookOrderPage(Context context,Bundle options) {

    }

    @Deprecated
    public void navigateToIssueHousePage(Context context) {

    }

    public void navigateToIssueHousePage(Context context, MenuBook menuBook, Bundle options) {

    }

    /**
     * 跳转至外部浏览器
     *
     * @param context
     * @param url
     */
    public void navigateToWebPage(Context context, String url) {
        // Builds an implicit ACTION_VIEW intent, so the system picks the handler for the URI's
        // scheme. If no app handles it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Uri.parse does not validate its input, so any string becomes a Uri.
        Uri uri = Uri.parse(url);
        if (uri == null){
            return;
        }
        intent.setData(uri);
        // No NEW_TASK flag is added, so this expects an Activity context.
        context.startActivity(intent);
    }

    public void navigateToIssueDetailPage(Context context, String moodId, Bundle options) {

    }

    /**
     * 进入预约申请管理
     * @param context
     */
    public void navigateToBookApplyManage(Context context,boolean isOrder,String id,Bundle options) {

    }

    public void navigateToBookMyIssuePage(Context context,String id,int type,Bundle options) {

    }

    public void navigateToEditIssuePage(Context context,String id,Bundle options) {

    }

    /**
     * 进入选择地址页
     * @param context
     */
    @Deprecated
    public void navigateToSelectMapLocation(Context context, Bundle options) {
        // Deprecated variant without a request code. It uses the same conditional NEW_TASK rule.
        Intent intent = MapLocationSelectActivity.getCallingIntent(context);
        if (!isActivity(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent,null);
    }

    /**
     * 进入选择地址页，可配置请求码
     * @param context
     */
    public void navigateToSelectMapLocation(Context context,int requestCode, Bundle options) {
        // requestCode is handed to the factory, and NEW_TASK is added only for non-Activity
        // contexts.
        Intent intent = MapLocationSelectActivity.getCallingIntent(context,requestCode);
        if (!isActivity(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent,null);
    }

    public void navigateToOtherFriendPage(Context context,int type,String userId,Bundle options) {
        // No flag is added, so context should be an Activity.
        Intent intent = OtherFriendActivity.getCallingIntent(context,type,userId);
        context.startActivity(intent,options);
    }

    public void navigateToMyFriendPage(Context context,Bundle options) {
        // Starts the friend screen at the factory's default page.
        Intent intent = UserFriendActivity.getCallingIntent(context);
        context.startActivity(intent,options);
    }

    public void navigateToMyFriendPage(Context context,int index,Bundle options) {
        // index selects the starting page in UserFriendActivity's factory. The COLLECT
        // notification uses index 1.
        Intent intent = UserFriendActivity.getCallingIntent(context,index);
        context.startActivity(intent,options);
    }

    /**
     * 地图展示位置
     * @param context
     * @param latitude
     * @param longitude
     * @param address
     * @param options
     */
    @Deprecated
    public void navigateToMapLocation(Context context, double latitude, double longitude,String address,int type, Bundle options) {
        // Coordinates, address and type go to MapShowLocationActivity's factory.
        Intent intent = MapShowLocationActivity.getCallingIntent(context,latitude,longitude,address,type);
        if (!isActivity(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent,null);
    }

    /**
     * 地图展示位置
     * @param context
     * @param latitude
     * @param longitude
     * @param address
     * @param options
     */
    @Deprecated
    public void navigateToMapLocation(Context context, double latitude, double longitude,String address,int type,String name, Bundle options) {
        // Same as the overload above, with a name passed to the factory as well.
        Intent intent = MapShowLocationActivity.getCallingIntent(context,latitude,longitude,address,type,name);
        if (!isActivity(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent,null);
    }

    public void navigateToErrorNetPage(AppCompatActivity activity) {
        // Delegates entirely to NetWorkErrorActivity.show with the given activity.
        NetWorkErrorActivity.show(activity);
    }

    /**
     * 申请举报
     * @param context
     */
    public void navigateToComplaintPage(Context context,int type, String id) {
        if (context != null) {
            // Passes the complaint type and target id to UserCompaintActivity's factory. A null
            // context launches nothing.
            Intent intent = UserCompaintActivity.getCallingIntent(context, type, id);
            if (!isActivity(context)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 跳转至获取地址权限
     */
    public void navigateToGetLocationPower(Context context,String entityId,boolean isIssue) {
        // No null check and no flag, so the caller must pass a non-null Activity.
        context.startActivity(LocationPowerRequestActivity.getCallingIntent(context,entityId,isIssue));
    }

    //H5跳转至App各页面
    /**
     * 跳转至对应页面
     * @param context
     * @param mapData 获取指定页面需要的数据
     */
    public void startActivityForH5(Context context,String type,Map<String,String> mapData) {
        // Builds an intent for type 0, 1 or 2 from mapData; other types leave it null, and nothing
        // starts. Values are read with ""+, so a missing key becomes the text "null" rather than a
        // null extra.
        Intent intent = null;
        switch (type){
            case "0"://他人对应食物
                intent = UserMenuActivity.getCallingIntent(context,""+mapData.get("user_id"),"");
                break;
            case "1"://动态
                // Fixed defaults fill the remaining MediaScollMixLandActivity factory arguments.
                // Only entity_id comes from the web data.
                intent = MediaScollMixLandActivity.getCallingIntent(context,""+mapData.get("entity_id"),0,false,"1","",0,null,false);
                break;
            case "2":
                // Uses user_id from the web data as the room value, with a null user detail.
                intent = GroupRtcRoomCheckActivity.getCallingIntent(context,""+mapData.get("user_id"),null,true,false,true);
                break;
            default:
                break;
        }
        if (intent != null) {
            // The built intent goes through the Intent overload, which adds the Go_Activity marker
            // for types 0 and 2. Type 1 has no case there, so it carries no marker.
            startActivityForH5(context,type,intent);

        }
    }

    /**
     * 跳转至对应页面
     * @param context
     * @param intent 跳转页信息
     */
    public void startActivityForH5(Context context,String type,Intent intent) {
        // Go_Activity records the target class for types 0, 2, 3, 6, 7 and 8, stored as a
        // Serializable Class object. Other types leave the intent as given.
        switch (type){
            case "0"://他人对应食物
                intent.putExtra("Go_Activity", UserMenuActivity.class);
                break;
            case "2":
                intent.putExtra("Go_Activity", GroupRtcRoomCheckActivity.class);
                break;
            case "3":
                intent.putExtra("Go_Activity", MediaScollMixLandActivity.class);
                break;
            case "6":
                intent.putExtra("Go_Activity", MediaScollMixLandActivity.class);
                break;
            case "7":
                intent.putExtra("Go_Activity", ShowAllFoodListForWatch.class);
                break;
            case "8"://他人作品
                intent.putExtra("Go_Activity", UserMenuFoodActivity.class);
                break;
            default:
                break;
        }
        if (intent != null)
        {
            // Each intent reaching this point gets NEW_TASK and IS_NOTICE=true before
            // startActivityWithAppIsRunning chooses how to launch it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("IS_NOTICE",true);
            startActivityWithAppIsRunning(context, intent);

        }
    }


    /**
     * 跳转到指定页
     * @param context
     * @param type
     * @param mapData
     */
    public void startActivityForNotifyType(Context context, String type, Map<String, String> mapData) {
        // The type is logged before the emptiness check, so null or empty types still appear in
        // the log before the early return.
        MyLog.i("notifyEo","跳转type:"+type);
        if (StringUtils.isEmpty(type)) {
            return;
        }
        Intent intent = null;
        switch (type){
            case "CHAT"://聊天
                // CHAT needs a non-empty sender. Otherwise intent stays null and nothing is
                // launched.
                String peopleId = mapData.get("sender");
                if (!StringUtils.isEmpty(peopleId)){
                    intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("userId", peopleId);

                }
                break;
            case "COLLECT"://收藏系统
                // COLLECT builds the friend page at index 1 only when a current user id is stored.
                String id = SPManager.getCurrentUserId(context);
                if (id != null) {
                    intent = UserFriendActivity.getCallingIntent(context,1);
                }
                break;
            case "CLOCK_APPLY"://拼团管理
            case "CLOCK_PASS":
                // CLOCK_APPLY and CLOCK_PASS share this case. A missing clockId is sent as the
                // text "null".
                intent = ShowAllFoodListForWatch.getCallingIntent(context,""+mapData.get("clockId"),1,true);
                intent.putExtra("Go_Activity", ShowAllFoodListForWatch.class);
                break;
            case "LIVE_START":
            case "ROOM_INVITE":
                //群视
                intent = GroupRtcRoomCheckActivity.getCallingIntent(context,""+mapData.get("userId"));
                break;
            case "-1"://封号系统
                Log.i("test","清除换缓存");
                // Order matters here. Stored session keys are cleared first, then the local logout
                // broadcast goes out, then the login screen is built. Because apply updates memory
                // at once, broadcast receivers already see the cleared preferences.
                delSessionIdInfo(context);
                sendBroadLoginDown(context);
                // LoginActivity's factory is called with true, and NEW_TASK plus SINGLE_TOP are
                // set here. The NEW_TASK added again in the common tail changes nothing.
                intent = LoginActivity.getCallingIntent(context,true);
                intent.putExtra("Go_Activity", LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case "TABLE_REFUSE"://桌审核记录系统
            case "TABLE_PASS":
            case "TABLE_APPLY_TIMEOUT":
            case "ADD_TABLE":
                // The four table cases share one intent keyed by stId, with no Go_Activity marker.
                intent = ShowAllFoodListForWatch.getCallingIntent(context,""+mapData.get("stId"),1,true,false,null);
                break;
            case "IDENTITY_REFUSE"://身份通过/拒绝
            case "IDENTITY_PASS":
                // Both identity results open EditProfileActivity directly, with no extra beyond
                // the marker.
                intent = new Intent(context, EditProfileActivity.class);
                intent.putExtra("Go_Activity", EditProfileActivity.class);
                break;
            case "SPONSOR"://群聊
                // Only entityType "16" is acted on. Any other value leaves intent null, so nothing
                // launches.
                if (StringUtils.equals("16",mapData.get("entityType"))) {
                    // If a group room screen is alive and its group id equals the current user id,
                    // the method returns without launching anything.
                    if (ActivityUtils.isExistActivity(context,GroupRtcRoomActivity.class)) {
                         String chatId = ActivityCollector.getActivity(GroupRtcRoomActivity.class).getGroupId();
                        if (StringUtils.equals(SPManager.getCurrentUserId(context),chatId)) {
                            return;
                        }

                        //发送退出当前群台的通知
                        EventBus.getDefault().post(new SomethingChangEvent(175, ""));
                        intent = GroupRtcRoomCheckActivity.getCallingIntent(context,SPManager.getCurrentUserId(context),null,true,false);
                        intent.putExtra("Go_Activity", GroupRtcRoomCheckActivity.class);
                    }else{
                        intent = GroupRtcRoomCheckActivity.getCallingIntent(context,SPManager.getCurrentUserId(context),null,true,false);
                        intent.putExtra("Go_Activity", GroupRtcRoomCheckActivity.class);
                    }
                }
                break;
            case "ROOM_APPLY"://群聊申请
                // ROOM_APPLY passes sender without ""+ conversion, so a missing key passes null
                // rather than "null".
                intent = GroupRtcRoomCheckActivity.getCallingIntent(context,mapData.get("sender"),null,true,false);
                intent.putExtra("Go_Activity", GroupRtcRoomCheckActivity.class);
                break;
            default:
                break;
        }

        if (intent != null) {
            // This common tail runs for every case that produced an intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("IS_NOTICE",true);
            startActivityWithAppIsRunning(context, intent);
        }
    }

    private void startActivityWithAppIsRunning(Context context,Intent intent) {
        // isAppAlive compares this fixed package string against the package of each task's top
        // activity.
        int isAppRunning = isAppAlive(context,"com.calnoria.chating.view.activity");//1、前台 2、后台 0 不在
        MyLog.i("testNotify","isAppRunning:"+isAppRunning);
        if (isAppRunning == 0) {

            // For state 0, the package's launcher intent is used. setFlags replaces any flags that
            // intent already had.
            Intent mIntent = context.getPackageManager().getLaunchIntentForPackage("com.calnoria.chating.view.activity");//获得该包下的意图
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);//以启动应用的方式打开，目标页面通过launch_data传递
            mIntent.putExtra("launch_open", true);
            mIntent.putExtra("launch_data", intent);
            context.startActivity(mIntent);
        } else {


            // If the app is running and MainActivity is the base of some task, the target starts
            // directly. If it is running without MainActivity, the target goes through
            // SplashBeforeActivity with the same launch_data and launch_open extras. For example,
            // state 2 with MainActivity as a task base starts the target straight away.
            if (isExsitMianActivity(context, MainActivity.class)) {
                context.startActivity(intent);
            }else{

                Intent intentTrans = new Intent(context, SplashBeforeActivity.class);
                intentTrans.putExtra("launch_data", intent);
                intentTrans.putExtra("launch_open", true);
                context.startActivity(intentTrans);
            }
        }
    }


    /**
     * 检测Task堆栈中是否存在MainActivity
     *
     * @param context
     * @return true:表示已经存在，否则没有
     */
    public static boolean isExsitMianActivity(Context context, Class<?> cls) {
        // Resolves cls through the package manager first. An unresolvable class returns false
        // without querying tasks.
        Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
            // Only a task's base activity is compared. cls counts as present only when it started
            // a task, not when it sits higher in one.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(40); //获取最多40个运行中的任务
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break;  //跳出循环，优化效率
                }
            }
        }
        return flag;
    }

    /**
     * 判断app是否在前台运行
     * 0 表示不在
     * 1、表示当前应用在前台
     * 2、表示应用已经启动，但在后台
     */
    public static int isAppAlive(Context context, String packageName) {
        // The running-task query is capped at 40 entries, so tasks beyond that are not examined.
        ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(40);

        // Index 0 is the most recently active task, and that is what counts as foreground here.
        // A process started for a push has no task at all (the list is empty): not running.
        if (!runningTaskInfos.isEmpty() && runningTaskInfos.get(0).topActivity.getPackageName().equals(packageName)) {

            return 1;
        }

        // Example: with tasks [another package, this package], index 0 fails the first check and
        // index 1 matches here, giving 2.
        for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
            if (taskInfo.topActivity.getPackageName().equals(packageName)) {
                return 2;
            }
        }
        return 0;
    }

    private void sendBroadLoginDown(Context context) {
        // LocalBroadcastManager delivers only within this process, to receivers registered through
        // it for this action.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent();
        intent.setAction("com.calnoria.chating.view.service.DownLogin");
        localBroadcastManager.sendBroadcast(intent);
    }

    private void delSessionIdInfo(Context context){
        try {
            // Two preference files are edited: one holds the login-type keys and the other the
            // session keys. Other keys in those files stay.
            SharedPreferences msession_info = context.getSharedPreferences("jue_JSESSIONID_INFO", Context.MODE_PRIVATE);
            SharedPreferences login_type = context.getSharedPreferences("jue_login_info", Context.MODE_PRIVATE);
            if (login_type != null) {
                SharedPreferences.Editor editor = login_type.edit();
                editor.remove("LOGINTYPE");
                editor.remove("THIRDPARTTYPE");
                // apply updates the in-memory values at once and writes to disk in the background.
                editor.apply();
            }
            if (msession_info != null) {
                SharedPreferences.Editor editor = msession_info.edit();
                editor.remove("JSESSIONID_TIME_OUT");
                editor.remove("JSESSIONID");
                editor.remove("JSESSIONID_UPDATE_TIME");
                editor.remove("USERID");
                editor.remove("USERNEWTYPE");
                editor.remove("USER_CITY");
                editor.apply();
            }
            // The static session id is cleared as well, so code that reads it stops seeing the old
            // session even before the disk write finishes.
            SessionStatic.sessionId = null;
        }catch (Exception e){
            // Any exception is printed and swallowed, so the caller still sends the broadcast and
            // opens the login screen.
            e.printStackTrace();
        }
    }

}
