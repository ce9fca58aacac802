/*
 * Renders the signed-in user's profile page and hosts its lower list pages as child fragments in
 * one container. Data arrives through chained network callbacks: the user-info request stores the
 * parsed user in UserManager, then requests shop and role data, and each arrival re-runs
 * iniUserInfoView, which picks the header layout from the three status fields. Tab taps and the
 * user-info callback call switchFragment, which reuses tagged children and records the visible one
 * in preFragment so changeShowView and clearData can reach it. Image changes go from picker to
 * optional cropping to an object-storage upload and a profile save, and the results fan out as
 * EventBus events that headChange also receives.
 */
package com.calnoria.chating.view.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFragmentOffer;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.dataNew.MemberAccountData;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.share.ShareSelectImageActivity;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.ClipPictureActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.SellerOrderCardActivity;
import com.calnoria.chating.view.activity.my.activity.MessageActivity;
import com.calnoria.chating.view.activity.rate.AddressRateHistroyActivity;
import com.calnoria.chating.view.dialog.MoneyBagDialog;
import com.calnoria.chating.view.fragment.menu.UserMenuBlogVideoFragment;
import com.calnoria.chating.view.fragment.menu.UserMenuFoodReqListFragment;
import com.calnoria.chating.view.my.vip.VipRechargeActivity;
import com.calnoria.chating.view.pz.PzFragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心碎片页
 */
public class MyFragment extends BaseFragment implements IMainFragmentListener {
    /**
     * ButterKnife injects these views from the ids in the annotations; changeShowView tests
     * imgHeadBig for null before using any of them, as a sign the views are not yet bound.
     */
    @BindView(R.id.img_big_head)
    RoundedImageView imgHeadBig;
    @BindView(R.id.img_min_head)
    ImageView headImage;
    @BindView(R.id.img_news)
    ImageView newsImage;
    @BindView(R.id.tv_my_name)
    TextView nameText;
    @BindView(R.id.tv_user_score)
    TextView scoreText;
    /**
     * Several paths write this icon (setMenuInfoSuccess and the status branches of
     * iniUserInfoView), so whichever runs last decides the picture.
     */
    @BindView(R.id.iv_roles)
    ImageView rolesImage;
    @BindView(R.id.tv_describe)
    TextView describeText;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tag1)
    TextView tv_tag1;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_my_id)
    TextView idText;
    @BindView(R.id.tv_my_age)
    TextView ageText;
    /**
     * Filled with the user's labels only for users without seller power; otherwise it is hidden.
     */
    @BindView(R.id.my_tag_flow)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_my_professional)
    TextView professionalText;
    /**
     * Made visible for every loaded user in iniUserInfoView, then hidden again in the merchant
     * branch (status3 of 1 or 2).
     */
    @BindView(R.id.layout_vip_recharge)
    RelativeLayout layout_vip_recharge;
    @BindView(R.id.tv_vip_money)
    TextView tv_vip_money;
    @BindView(R.id.tv_vip_btn)
    TextView tv_vip_btn;
    @BindView(R.id.tv_focus_on)
    TextView focusText;
    @BindView(R.id.tv_fans)
    TextView fansText;
    @BindView(R.id.ll_user_info)
    LinearLayout userLayout;
    @BindView(R.id.ll_merchants)
    LinearLayout merchantsLayout;
    @BindView(R.id.ll_star_merchants)
    LinearLayout starLayout;
    @BindView(R.id.ll_star_merchants_rating)
    LinearLayout ll_star_merchants_rating;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.iv_phone_info)
    ImageView iv_phone_info;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    /**
     * The first bar shows the shop score for rated shops; the second bar replaces it only when the
     * score is negative.
     */
    @BindView(R.id.rating_bar_menu)
    MyRatingBar allRationBar;
    @BindView(R.id.rating_bar_menu2)
    MyRatingBar allRationBar2;


    //切换的tab
    @BindView(R.id.view_my_recipe_tab)
    View recipeView;
    /**
     * Underline views for the three tabs; UiUtils toggles each one together with its tab text.
     */
    @BindView(R.id.view_my_pj_tab)
    View view_my_pj_tab;
    @BindView(R.id.view_my_video_tab)
    View eatView;
    @BindView(R.id.tv_my_recipe)
    TextView recipeText;
    @BindView(R.id.tv_my_pj)
    TextView tv_my_pj;
    @BindView(R.id.ll_my_ratings_tab)
    LinearLayout ratingsLayout;
    @BindView(R.id.tv_my_video_tab)
    TextView eatText;
    @BindView(R.id.ll_my_recipe_tab)
    LinearLayout recipeLayout;
    @BindView(R.id.ll_my_pj_tab)
    LinearLayout ll_my_pj_tab;
    /**
     * Dot view toggled by the status checks at the end of the getUserBaseInfo success callback.
     */
    @BindView(R.id.iv_auth_red)
    ImageView iv_auth_red;
    /**
     * Last member-account response that parsed successfully; tv_vip_btn reads it, and while it is
     * null a tap opens the recharge page.
     */
    MemberAccountData memberAccountData;

    /**
     * Child fragment most recently chosen by switchFragment; changeShowView and clearData forward
     * to it when it is a menu or video list.
     */
    private Fragment preFragment;
    /**
     * Read and written only by isUpdate.
     */
    private boolean isRoles;
    /**
     * Index last passed to switchFragment.
     */
    private int position;
    /**
     * Static, so every instance shares it; the money-bag dialog callback stores the chosen type
     * here just before navigating to the money-bag page.
     */
    public static int moneyType;

    /**
     * Null until the first successful user-info response; switchFragment(0), iniUserInfoView,
     * foodRegist and the ll_user_score tap all depend on it.
     */
    private UserInfoNew userInfoNew;
    /**
     * Shop record from getShopNoAuth; null until that request succeeds, which hides the rating
     * details and blocks the rating-history tap.
     */
    private ShopData shopData;
    private static final String BUNDLE_FRAGMENTS_KEY =
            "android:support:fragments";


    /**
     * Created lazily from the tag layout's context the first time labels are shown, then reused by
     * every adapter built afterwards.
     */
    private LayoutInflater mInflater;

    /**
     * Image URL of the profile being shown; clearData resets it to an empty string rather than
     * null.
     */
    private String userImg;
    /**
     * Id of the profile being shown; it also names the upload folder in doOver and is compared
     * with the stored current id to tell own profile from another.
     */
    private String userId;
    /**
     * INTENT_SELECT_IMG tags the picker result and RequestCode_ClipPic the crop result so
     * onActivityResult can tell them apart.
     */
    private final int INTENT_SELECT_IMG = 515;
    private final int RequestCode_ClipPic = 520;

    /**
     * Set after the first switchFragment(0) that runs from a user-info response with
     * switchFragment true.
     */
    boolean hasInitFreament = false;
    private int authStatus = -1;
    /**
     * Used when the fragment is a main tab; isNotMain stays false, so the message icon opens
     * MessageActivity.
     */
    public MyFragment() {
    }


    /**
     * Passing true turns the message icon into a return icon in initView, and a tap on it finishes
     * the host activity.
     */
    public MyFragment(boolean isNotMain) {
        this.isNotMain = isNotMain;
    }

    private boolean isNotMain;

    private IMainFramgnetAnswer answer;

    @Override
    public void setMainAnswerListener(IMainFramgnetAnswer answer) {
        this.answer = answer;
    }

    /**
     * Builds a new listener object on each call; both callbacks read the current user from
     * SPManager at the moment they run, not from the fields.
     */
    @Override
    public IMainFragmentOffer getMainStateChange() {
        return new IMainFragmentOffer() {
            @Override
            public void loginSuccess() {
                MyLog.i("testUser", "loginSuccess userId:" + SPManager.getCurrentUserId(getContext()) + "userId:" + userId + "  userImg:" + SPManager.getCurrentUserImg(getContext()));
                // Fetches with switchFragment true so the lower page is rebuilt for the newly
                // signed-in user, and then redraws the header images at once from the stored image
                // URL.
                getUserBaseInfo(SPManager.getCurrentUserId(getContext()), true);
                changeShowView(SPManager.getCurrentUserId(getContext()), SPManager.getCurrentUserImg(getContext()));
            }

            @Override
            public void loginOut() {
                // Logging out resets the shown ids and the visible child list.
                clearData();
            }
        };
    }

    /**
     * Redraws the header for the given user and forwards the id to the visible child. Both guards
     * return before the fields are assigned, so an empty id or unbound views leave userId and
     * userImg unchanged.
     */
    public void changeShowView(String userId, String userImg) {
        MyLog.i("testUserInfo", "imgHeadBig Show:" + userImg);
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        if (imgHeadBig == null) {
            return;
        }
        this.userId = userId;
        this.userImg = userImg;

        // Appends an image-processing query asking for a 300-pixel-wide variant; the default head
        // icon is shown if loading fails.
        Glide.with(getContext()).load(userImg + "?x-oss-process=image/resize,w_300,limit_0")
                .error(R.mipmap.icon_default_head)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(headImage);

        // The same image, blurred with radius 50, becomes the large background, with its own
        // fallback picture.
        Glide.with(getContext()).load(userImg + "?x-oss-process=image/resize,w_300,limit_0")
                .error(R.mipmap.menu_page_head_bg)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .bitmapTransform(new BlurTransformation(getContext(), 50))
                .into(imgHeadBig);
        // Rounds only the two bottom corners, by 40 dp each, leaving the top edges square.
        imgHeadBig.setCornerRadius(0, 0, DisplayUtil.dip2px(40), DisplayUtil.dip2px(40));

        StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()));

        // Re-renders from the cached userInfoNew; this does nothing when no user info has arrived
        // yet.
        iniUserInfoView();

        if (preFragment instanceof UserMenuBlogVideoFragment) {
            ((UserMenuBlogVideoFragment) preFragment).changeShowView(userId);
        } else if (preFragment instanceof UserMenuFoodReqListFragment) {
            ((UserMenuFoodReqListFragment) preFragment).changeShowView(userId);
        }
    }

    /**
     * Called only from setMerchantsData, so it runs after iniUserInfoView has written the nickname
     * and replaces it with the shop name. It returns without changes while shopData is null.
     */
    public void setMenuInfoSuccess() {
        if (shopData == null) {
            return;
        }

//        头像名称
        nameText.setText(shopData.name);


//        角色
        if (shopData.userVo != null) {
            rolesImage.setImageDrawable(shopData.userVo.getUserDrawable(getContext()));
        }
        //个人签名
        describeText.setText(shopData.introduce);
        // The address line is province, city, town and address joined with no separators, and it
        // is hidden whenever address itself is empty, even if the other parts are set.
        if (StringUtils.isEmpty(shopData.address)) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(shopData.province + shopData.city + shopData.town + shopData.address);
        }
        if (!TextUtils.isEmpty(shopData.tags1)) {
            // The first tag gets a full-width colon appended so that it reads as a label for the
            // second tag, which is shown unchanged.
            tv_tag1.setText(shopData.tags1 + "：");
            tv_tag1.setVisibility(View.VISIBLE);
        } else {
            tv_tag1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(shopData.tags2)) {
            tv_tag2.setText(shopData.tags2);
            tv_tag2.setVisibility(View.VISIBLE);
        } else {
            tv_tag2.setVisibility(View.GONE);
        }
    }


    /**
     * Loads the user record and starts the follow-up shop and role requests. With switchFragment
     * true it also picks the lower tab; onResume passes false so returning to the page does not
     * reset the tab.
     */
    private void getUserBaseInfo(final String currentUserId, final boolean switchFragment) {
        Utils.getUserInfo(currentUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // The response may arrive after the view is gone; when thisViewActive() is false
                // nothing is parsed or drawn.
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("testUserInfo", "userMenu info:" + response);
                // State 0 marks success; the user object is read from the response's "data"
                // member.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    // Stored in UserManager before iniUserInfoView runs, because that method reads
                    // isSellerPower from UserManager rather than from the field.
                    UserManager.getInstance().setUserInfoNew(userInfoNew);
                    // The shop request is asynchronous and its callback calls iniUserInfoView
                    // again, so the header is usually drawn twice, first without shop data and
                    // then with it.
                    getShopNoAuth(currentUserId);
                    iniUserInfoView();
                    getUserRole(currentUserId);
                    if (switchFragment) {
                        // A user who is neither passing nor passed for the food flags gets the
                        // menu tab; otherwise the ratings tab replaces it. switchFragment(0)
                        // checks the same flags to choose between the menu list and PzFragment.
                        if (!userInfoNew.isPassingFoodCat() && !userInfoNew.isPassFoodCat()) {
                            ll_my_pj_tab.setVisibility(View.GONE);
                            recipeLayout.setVisibility(View.VISIBLE);
                            UiUtils.setCheckTextView(recipeText, recipeView, getContext());
                            UiUtils.setUnCheckTextView(eatText, eatView, getContext());
                            UiUtils.setUnCheckTextView(tv_my_pj, view_my_pj_tab, getContext());
                            switchFragment(0);
                        } else {
                            UiUtils.setUnCheckTextView(recipeText, recipeView, getContext());
                            UiUtils.setUnCheckTextView(eatText, eatView, getContext());
                            UiUtils.setCheckTextView(tv_my_pj, view_my_pj_tab, getContext());
                            ll_my_pj_tab.setVisibility(View.VISIBLE);
                            recipeLayout.setVisibility(View.GONE);
                            switchFragment(0);
                        }
                        // On the first load only, switchFragment(0) runs once more. Because
                        // switchFragment executes pending transactions and looks children up by
                        // tag, the repeat shows the existing child instead of adding a second one.
                        if (!hasInitFreament) {
                            switchFragment(0);
                            hasInitFreament = true;
                        }
                    }
                    // The dot starts hidden and any status of 1 shows it. The last rule adds
                    // status 3 unless status1 or status2 is 1 or 2; for example status1=3 and
                    // status2=0 shows it, while status1=3 and status2=2 leaves it hidden unless
                    // status3 is 1.
                    iv_auth_red.setVisibility(View.GONE);
                    if (userInfoNew.status1 == 1) {
                        iv_auth_red.setVisibility(View.VISIBLE);
                    }
                    if (userInfoNew.status2 == 1) {
                        iv_auth_red.setVisibility(View.VISIBLE);
                    }
                    if (userInfoNew.status3 == 1) {
                        iv_auth_red.setVisibility(View.VISIBLE);
                    }
                    if ((userInfoNew.status1 == 3 || userInfoNew.status2 == 3 || userInfoNew.status3 == 3)
                            && userInfoNew.status1 != 1 &&
                            userInfoNew.status1 != 2 &&
                            userInfoNew.status2 != 1 &&
                            userInfoNew.status2 != 2
                    ) {
                        iv_auth_red.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Unlike the user-info call, the role data is parsed from the whole response rather than its
     * "data" member, and it is only stored in UserManager, not drawn here.
     */
    private void getUserRole(String userId) {
        Utils.getUserRole(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(getLogTag(), "onError: ", e);
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                Log.i("getUserRole", "response:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    UserRoleData userRoleData = JSONUtil.getData(response, UserRoleData.class);
                    UserManager.getInstance().setUserRoleData(userRoleData);
                }
            }
        });
    }

    /**
     * Sets the membership row text and button label from vipAmount. For example 30 gives the
     * remaining-amount text with the renew label, 80 gives the use-now label, and 0 gives the
     * open-membership text. If data is null the labels keep their previous text.
     */
    private void getMemberAccount() {
        Utils.getMemberAccount(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(getLogTag(), "onError: ", e);
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                Log.i("getMemberAccount", "response:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    memberAccountData = JSONUtil.getData(response, MemberAccountData.class);
                    UserManager.getInstance().setMemberAccountData(memberAccountData);
                    if (memberAccountData.data != null) {
                        if (memberAccountData.data.vipAmount > 0) {
                            tv_vip_money.setText("您的会员消费额度还剩￥"+memberAccountData.data.vipAmount);
                            if(memberAccountData.data.vipAmount>=50){
                                tv_vip_btn.setText("立即使用");
                            }else{
                                tv_vip_btn.setText("立即续费");
                            }
                        } else {
                            tv_vip_money.setText("开通会员，享四大权益");
                            tv_vip_btn.setText("立即开通");
                        }
                    }
                }
            }
        });
    }

    /**
     * No request is sent for an empty id, so shopData keeps whatever value it had.
     */
    private void getShopNoAuth(final String currentUserId) {
        if (StringUtils.isEmpty(currentUserId)) {
            return;
        }

        Utils.getShopNoAuth(currentUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    // On success shopData is replaced and the header is re-rendered, which lets
                    // the role icon and the merchant rating use the shop record.
                    shopData = JSONUtil.getData("data", response, ShopData.class);
                    iniUserInfoView();
                }
            }
        });
    }

    /**
     * Rebuilds the whole header from userInfoNew and, where present, shopData; it does nothing
     * while userInfoNew is null, and each call resets visibilities rather than relying on earlier
     * ones.
     */
    private void iniUserInfoView() {
        if (userInfoNew != null) {
            //  第一行显示 名称 + /  + 角色/认证
            nameText.setText(userInfoNew.nickName);
            // The role icon comes from the shop's user record when there is one; without shop data
            // the no-auth icon is shown. The status branches below may replace it again.
            rolesImage.setVisibility(View.GONE);
            if (shopData != null && shopData.userVo != null) {
                if (shopData.userVo.getUserDrawable(getContext()) != null) {
                    rolesImage.setVisibility(View.VISIBLE);
                    rolesImage.setImageDrawable(shopData.userVo.getUserDrawable(getContext()));
                } else {
                    rolesImage.setVisibility(View.GONE);
                }
            } else {
                rolesImage.setVisibility(View.VISIBLE);
                rolesImage.setImageResource(R.mipmap.icon_no_auth);
            }

            //第二行显示  番号/年龄

            idText.setText("番号：" + userInfoNew.inviteCode);
            // An empty age hides the age view instead of showing a bare unit suffix.
            if (!TextUtils.isEmpty(userInfoNew.age)) {
                ageText.setText(userInfoNew.age + "岁");
                ageText.setVisibility(View.VISIBLE);
            } else {
                ageText.setVisibility(View.GONE);
            }

//            第三行显示  关注 粉丝
            focusText.setText(userInfoNew.collectNum > 0 ? ("" + userInfoNew.collectNum) : "");
            // Counts of zero or less leave the follow and fan texts empty instead of showing a
            // zero.
            fansText.setText(userInfoNew.fansNum > 0 ? ("" + userInfoNew.fansNum) : "");


//            倒数第三行显示  用户标签
            if (!(UserManager.getInstance().getUserInfoNew().isSellerPower())) {
                // Labels are shown only when the list is non-null and non-empty; an empty list
                // hides the tag layout.
                if (userInfoNew.labels != null && userInfoNew.labels.size() > 0) {
                    tagFlowLayout.setVisibility(View.VISIBLE);
                    if (mInflater == null) {
                        mInflater = LayoutInflater.from(tagFlowLayout.getContext());
                    }
                    // getView reads the userInfoNew field each time it runs, so after a later
                    // response replaces the field the adapter indexes the new label list.
                    TagAdapter adapter = new TagAdapter(userInfoNew.labels) {

                        @Override
                        public View getView(FlowLayout parent, int position, Object o) {
                            TextView tv1 = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                                    tagFlowLayout, false);
                            tv1.setText(userInfoNew.labels.get(position));
                            return tv1;
                        }
                    };
                    tagFlowLayout.setAdapter(adapter);
                } else {
                    tagFlowLayout.setVisibility(View.GONE);
                }
            } else {
                tagFlowLayout.setVisibility(View.GONE);
            }


//            职业
            if (!TextUtils.isEmpty(userInfoNew.professional)) {
                professionalText.setVisibility(View.VISIBLE);
                professionalText.setText(userInfoNew.professional);
            } else {
                professionalText.setVisibility(View.GONE);
            }

//           倒数第二行显示  会员充值
            layout_vip_recharge.setVisibility(View.VISIBLE);



//             倒数第一行显示
//           根据角色不同 最后一行显示为 star评分+商家认证  || 美食家认证


            if (userInfoNew.status1 == 2) {
                // The status fields are checked in a fixed priority: status1 of 2, then status3 of
                // 1 or 2, then status2 of 2, then the pending and failed states. For example
                // status1=2 with status3=2 takes this first branch and keeps the ordinary user
                // layout.
                setScoreTextView(R.drawable.solid_radius_e8eeff_left_6, R.color.color_5F86FF, "美食家已认证");
                rolesImage.setImageResource(R.mipmap.icon_gourmet);
                rolesImage.setVisibility(View.VISIBLE);
                setUserData();
            } else if (userInfoNew.status3 == 2 || userInfoNew.status3 == 1) {
                // Merchants, whether verified or pending, lose the membership row and get the shop
                // rating when shopData is loaded.
                layout_vip_recharge.setVisibility(View.GONE);
                setScoreTextView(R.drawable.solid_radius_e8eeff_left_6, R.color.color_5F86FF, "商家已认证");
                if (shopData != null) {
                    allRationBar.setStar(shopData.score, false);
                    allRationBar2.setStar(shopData.score, false);
                    allRationBar.setVisibility(View.VISIBLE);
                    allRationBar2.setVisibility(View.GONE);
                    tv_rating.setVisibility(View.VISIBLE);
                    // The score picks the rating label. For example 2.0 gives the two-star label
                    // and 3.0 the three-star label. A score of 0.3, or exactly 0.4, falls through
                    // to not-yet-rated. A negative score such as -1 shows the upgrading text and
                    // swaps to the second bar.
                    if (shopData.score > 0.4 && shopData.score < 1.5) {
                        tv_rating.setText("一星评级");
                    } else if (shopData.score >= 1.5 && shopData.score < 2.5) {
                        tv_rating.setText("二星评级");
                    } else if (shopData.score >= 2.5) {
                        tv_rating.setText("三星评级");
                    } else if (shopData.score < 0) {
                        tv_rating.setText("升级中");
                        allRationBar.setVisibility(View.GONE);
                        allRationBar2.setVisibility(View.VISIBLE);
                    } else {
                        tv_rating.setText("暂未评级");
                    }
                }
                // setMerchantsData then calls setMenuInfoSuccess, which can replace this icon once
                // more with the shop record's drawable.
                rolesImage.setImageResource(R.mipmap.icon_business);
                setMerchantsData();
            } else if (userInfoNew.status2 == 2) {
                setScoreTextView(R.drawable.solid_radius_e8eeff_left_6, R.color.color_5F86FF, "体验官已认证");
                rolesImage.setImageResource(R.mipmap.icon_experience_officer);
                rolesImage.setVisibility(View.VISIBLE);
                setUserData();
            } else {
                // Pending and failed states are labelled in the order status1, status3, status2
                // for value 1, then any field equal to 3; with none of these the default
                // verification prompt is used.
                if (userInfoNew.status1 == 1) {
                    setScoreTextView(R.drawable.solid_radius_ffefe7_left_6, R.color.color_FD7C53, "美食家审核中");
                } else if (userInfoNew.status3 == 1) {
                    setScoreTextView(R.drawable.solid_radius_ffefe7_left_6, R.color.color_FD7C53, "商家审核中");
                } else if (userInfoNew.status2 == 1) {
                    setScoreTextView(R.drawable.solid_radius_ffefe7_left_6, R.color.color_FD7C53, "体验官审核中");
                } else if (userInfoNew.status1 == 3 || userInfoNew.status3 == 3 || userInfoNew.status2 == 3) {
                    setScoreTextView(R.drawable.solid_radius_ffefe7_left_6, R.color.color_FD7C53, "审核不通过");
                } else {
                    setScoreTextView(R.drawable.solid_radius_eaeef4_left_6, R.color.color_161A2A, "服务身份认证");
                }
                setUserData();
            }
        }
    }

    /**
     * Reports whether the stored flag changed and stores the new value. For example, with false
     * stored, isUpdate(true) returns true and a second isUpdate(true) returns false.
     */
    public boolean isUpdate(boolean roles) {
        if (roles != isRoles) {
            isRoles = roles;
            return true;
        }
        return false;
    }


    /**
     * Ordinary-user layout: shows the user block and hides both merchant blocks.
     */
    public void setUserData() {
        starLayout.setVisibility(View.GONE);
        ll_star_merchants_rating.setVisibility(View.GONE);

        userLayout.setVisibility(View.VISIBLE);
        merchantsLayout.setVisibility(View.GONE);
    }

    /**
     * Merchant layout: shows the shop and rating blocks and hides the user block and the sex icon.
     */
    public void setMerchantsData() {
        rolesImage.setVisibility(View.VISIBLE);
        userLayout.setVisibility(View.GONE);
        starLayout.setVisibility(View.VISIBLE);
        ll_star_merchants_rating.setVisibility(View.VISIBLE);
        merchantsLayout.setVisibility(View.VISIBLE);
        iv_sex.setVisibility(View.GONE);
        // The phone icon is hidden when the shown profile is the signed-in user's own, and visible
        // otherwise.
        if (StringUtils.equals(userId, SPManager.getCurrentUserId(getActivity()))) {
            iv_phone_info.setVisibility(View.GONE);
        } else {
            iv_phone_info.setVisibility(View.VISIBLE);
        }
        setMenuInfoSuccess();
    }

    /**
     * getResources() needs the fragment to be attached, so this must run only from callbacks that
     * have passed the active-view check or from view code.
     */
    public void setScoreTextView(int backgroundResc, int textColorResc, String s) {
        scoreText.setBackgroundResource(backgroundResc);
        scoreText.setTextColor(getResources().getColor(textColorResc));
        scoreText.setText(s);
        scoreText.setVisibility(View.GONE);
    }


    /**
     * When the page becomes visible with no cached id or image, both are reloaded from SPManager
     * and only the header is redrawn. Otherwise, if someone is signed in, the user info is
     * refetched with switchFragment true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MyLog.i("testmainbranchs", "UserMenuFragment isVisibleToUser:" + isVisibleToUser);
        if (isVisibleToUser) {
            if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(userImg)) {
                userId = SPManager.getCurrentUserId(getContext());
                userImg = SPManager.getCurrentUserImg(getContext());
                changeShowView(userId, userImg);
                return;
            }
            if (!StringUtils.isEmpty(SPManager.getCurrentUserId(getContext()))) {
                userId = SPManager.getCurrentUserId(getContext());
                userImg = SPManager.getCurrentUserImg(getContext());
                getUserBaseInfo(userId, true);
            }
        }
    }

    /**
     * Each resume refreshes the user info without changing tabs and reloads the membership row.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserBaseInfo(SPManager.getCurrentUserId(getContext()), false);
        getMemberAccount();
    }

    /**
     * Empty strings rather than null keep later StringUtils.isEmpty checks working; the child list
     * is cleared only if one has been shown.
     */
    private void clearData() {
        userId = "";
        userImg = "";
        if (preFragment == null) {
            return;
        }
        if (preFragment instanceof UserMenuBlogVideoFragment) {
            ((UserMenuBlogVideoFragment) preFragment).clearData();
        } else if (preFragment instanceof UserMenuFoodReqListFragment) {
            ((UserMenuFoodReqListFragment) preFragment).clearData();
        }
    }

    /**
     * userId is taken from SPManager here so getData can request the current user's info.
     */
    @Override
    protected void initView() {
        userId = SPManager.getCurrentUserId(getContext());
        if (isNotMain) {
            newsImage.setImageResource(R.mipmap.icon_return);
        }
    }

    /**
     * The check avoids a second registration, which EventBus rejects with an exception when the
     * same subscriber is registered twice.
     */
    @Override
    protected void initListener() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * One handler for all the bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.img_big_head, R.id.img_min_head, R.id.layout_focus_on, R.id.layout_fans, R.id.tv_vip_btn, R.id.layout_vip_recharge, R.id.ll_my_video_tab, R.id.ll_my_recipe_tab, R.id.ll_star_merchants, R.id.ll_tab_live, R.id.ll_star_merchants_rating, R.id.iv_share, R.id.img_news, R.id.img_my_set, R.id.ll_user_score, R.id.iv_live_streaming, R.id.img_pz, R.id.ll_my_pj_tab, R.id.layout_auth, R.id.layout_money_bag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_pz:
                // Opens the order-card page and, without waiting, asks the server to reset
                // subscriptions for entity type "20".
                startActivity(new Intent(getContext(), SellerOrderCardActivity.class));
                clearBookSubView();
                break;
            case R.id.layout_auth:
                foodRegist();
                break;

            case R.id.tv_vip_btn:
                // The button's target follows the same thresholds as getMemberAccount. For example
                // an amount of 80 posts a SomethingChangEvent with type -1 and "mainIndexPaper",
                // while 30, 0 or no account data opens the recharge page.
                if (memberAccountData != null && memberAccountData.data != null) {
                    if (memberAccountData.data.vipAmount > 0) {
                        if (memberAccountData.data.vipAmount >= 50) {
                            EventBus.getDefault().post(new SomethingChangEvent(-1, "mainIndexPaper"));
                        } else {
                            VipRechargeActivity.jumpActivity(getContext());
                        }
                    } else {
                        VipRechargeActivity.jumpActivity(getContext());
                    }
                } else {
                    VipRechargeActivity.jumpActivity(getContext());
                }
                break;
            case R.id.layout_vip_recharge:
                VipRechargeActivity.jumpActivity(getContext());
                break;

            case R.id.iv_live_streaming:
                // Both live-stream entries open the room page only when a user id is known.
                if (!TextUtils.isEmpty(userId)) {
                    new Navigator().navigateToGroupRtcRoomPage(getContext(), userId, null);
                }
                break;
            case R.id.ll_my_recipe_tab:
                UiUtils.setCheckTextView(recipeText, recipeView, getContext());
                UiUtils.setUnCheckTextView(eatText, eatView, getContext());
                UiUtils.setUnCheckTextView(tv_my_pj, view_my_pj_tab, getContext());
                // The recipe and ratings tabs both pass index 0; which child appears depends on
                // the user's food flags, not on which of the two tabs was tapped.
                switchFragment(0);
                break;
            case R.id.ll_my_video_tab:
                UiUtils.setUnCheckTextView(recipeText, recipeView, getContext());
                UiUtils.setCheckTextView(eatText, eatView, getContext());
                UiUtils.setUnCheckTextView(tv_my_pj, view_my_pj_tab, getContext());
                switchFragment(1);
                break;
            case R.id.ll_my_pj_tab:
                UiUtils.setUnCheckTextView(recipeText, recipeView, getContext());
                UiUtils.setUnCheckTextView(eatText, eatView, getContext());
                UiUtils.setCheckTextView(tv_my_pj, view_my_pj_tab, getContext());
                switchFragment(0);
                break;

            case R.id.ll_user_score:
                // The edit-profile page opens only after user info has loaded.
                if (userInfoNew != null) {
                    new Navigator().navigateToEditProfilePage(getContext(), true, null);
                }
                break;

            case R.id.ll_tab_live:
                if (!TextUtils.isEmpty(userId)) {
                    new Navigator().navigateToGroupRtcRoomPage(getContext(), userId, null);
                }
                break;

            case R.id.layout_focus_on: //关注
                goFansPage(0);
                break;
            case R.id.layout_fans: //粉丝
                goFansPage(1);
                break;
            case R.id.img_big_head://背景图
                // The large background and the small head open the same picker; the flag only
                // chooses which picture it shows first.
                goPicSelectPage(false);
                break;
            case R.id.img_min_head: //头像
                goPicSelectPage(true);
                break;
            case R.id.iv_share: //分享
                ShareSelectImageActivity.jumpActivity(getContext(), userId);
                break;
            case R.id.img_my_set: //设置
                new Navigator().navigateToSettingsPage(getContext(), ActivityUtils.getTransitionExplodeBundle(getActivity()));
                break;
            case R.id.img_news:
                // As a standalone page the icon closes the host activity; as a main tab it opens
                // the message list.
                if (isNotMain) {
                    getActivity().finish();
                } else {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                }
                break;

            case R.id.ll_star_merchants_rating:
                // The rating history needs the shop score, so the tap is ignored until shopData is
                // loaded.
                if (shopData == null) {
                    break;
                }
                startActivity(AddressRateHistroyActivity.getCallingIntent(getContext(), userId, shopData.score));
                break;  //进入星评
            case R.id.layout_money_bag:
                // A rapid second tap returns early, so the dialog is not shown twice.
                if (TimeUtils.isFastClick()) {
                    return;
                }
                MoneyBagDialog dialog = new MoneyBagDialog();
                dialog.setListener(new MoneyBagDialog.TypeClickListener() {
                    @Override
                    public void onClick(int type) {
                        // The chosen type is stored in the static field before navigating to the
                        // money-bag page.
                        moneyType = type;
                        new Navigator().navigateToMoneyBagPage(getContext(), null);
                    }
                });
                // showNow commits immediately on the child manager.
                dialog.showNow(getChildFragmentManager(), "moneyBag");
                break;  //钱包
        }
    }

    /**
     * Opening the menu-book editor requires loaded user info; otherwise it only logs.
     */
    private void foodRegist() {
        if (userInfoNew==null){
            MyLog.i("test","userDetaileinfo is null");
            return;
        }

        new Navigator().navigateToMenuBookEdit(getActivity(),null);
    }

    /**
     * Confirmation dialog that leads to face verification; a successful face check calls
     * openRealCheck, which runs a second face dialog before addShopAuth sends the type.
     */
    private void toRegistAli(int type) {
        new CustomDialog.Builder(getActivity())
                .setMessage("请先完成实人认证")
                .setNegativeButton("暂不验证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("前往验证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                final RequestAliFaceDialog requestAliFaceDialog = new RequestAliFaceDialog();
                requestAliFaceDialog.setCancelable(false);
                requestAliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
                    @Override
                    public void onFaceEnd(boolean isSuccess) {
                        if (isSuccess) {
                            openRealCheck(type);
                        }
                    }
                });
                requestAliFaceDialog.show(getFragmentManager(), "aliFace");
            }
        }).create().show();
    }

    /**
     * Shows a non-cancelable face dialog and applies for shop authentication with the same type
     * only when the check succeeds.
     */
    private void openRealCheck(int type) {
        final RequestAliFaceDialog requestAliFaceDialog = new RequestAliFaceDialog();
        requestAliFaceDialog.setCancelable(false);
        requestAliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean isSuccess) {
                if (isSuccess) {
                    addShopAuth(type);
                }
            }
        });
        requestAliFaceDialog.show(getFragmentManager(), "aliFace");
    }

    /**
     * Sends the authentication request; on state 0 it shows a toast and refetches user info with
     * switchFragment true so the header and lower tab reflect the new status.
     */
    public void addShopAuth(int type) {

        Utils.addShopAuth(type, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive()) {
                    return;
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "addShopAuth:" + response);
                Log.i(getLogTag(), "response:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    showToastMessage("已申请");
                   getUserBaseInfo(SPManager.getCurrentUserId(getContext()), true);
                }
            }
        });
    }

    /**
     * Fire-and-forget request: both callbacks are empty, so a failed reset is not reported.
     */
    private void clearBookSubView() {
        Map<String, String> params = new ArrayMap<>();
        params.put("entityType", "20");
        Utils.GetDefaultMapRequestGet(params, "/entity/resetSubs", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    /**
     * focusType 0 opens follows and 1 opens fans; another user's profile opens that user's friend
     * page, and the own profile opens the signed-in user's page.
     */
    private void goFansPage(int focusType) {
        //好友列表
        if (!StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))) {
            new Navigator().navigateToOtherFriendPage(getContext(), focusType, userId, ActivityUtils.getScanXYAnimationBundle(headImage));
        } else {
            new Navigator().navigateToMyFriendPage(getActivity(), focusType, ActivityUtils.getScanXYAnimationBundle(headImage));
        }
    }


    /**
     * Configures a single-selection picker without camera, limited to one item and labelled for
     * head and background use; the first shown picture is 0 for the head and 1 for the background.
     */
    private void goPicSelectPage(boolean minHead) {
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        builder.setHeadAndBg(true);

        builder.selectMode(0)
                .setCommitText("更 换")
                .setCanGoCamera(false)
                .setTopText("")
                .setMaxSelectItem(1)
                .setFirstShowPic(minHead ? 0 : 1);
        MediaOptions options = builder.build();

        Intent intent = new Intent(getContext(), MediaPickerActivity.class);
        // The options travel under the "extra_media_options" key, and the result comes back to
        // onActivityResult with INTENT_SELECT_IMG.
        intent.putExtra("extra_media_options", options);
        startActivityForResult(intent, INTENT_SELECT_IMG);
    }

    /**
     * Layout resource inflated by the base fragment.
     */
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_my;
    }

    /**
     * Pairs with the registration in initListener.
     */
    @Override
    protected void unBindListener() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the userId set in initView and lets the response choose the lower tab.
     */
    @Override
    protected void getData() {
        getUserBaseInfo(userId, true);
    }

    /**
     * 切换底部子页面：0 菜单/评价，1 视频
     */
    private void switchFragment(int position) {
        // Index 0 needs userInfoNew to choose between the ratings and menu children, so the call
        // is ignored until user info has loaded; index 1 does not need it.
        if (position == 0 && userInfoNew == null) {
            return;
        }
        this.position = position;
        FragmentManager fm = getChildFragmentManager();
        // Children are added with commitAllowingStateLoss, which runs later; executing pending
        // transactions first lets findFragmentByTag see a child added by an earlier call.
        fm.executePendingTransactions();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = null;
        switch (position) {
            case 0:
                // The same food flags as getUserBaseInfo: passing or passed shows the ratings page
                // under the "myRatings" tag.
                if (userInfoNew.isPassingFoodCat() || userInfoNew.isPassFoodCat()) {
                    fragment = fm.findFragmentByTag("myRatings");
                    if (fragment == null) {
                        fragment = new PzFragment(true);
                        transaction.add(R.id.fl_my_layout, fragment, "myRatings").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragment).commitAllowingStateLoss();
                    }
                } else {
                    fragment = fm.findFragmentByTag("myMenu");
                    if (fragment == null) {
                        // New menu list for the id stored in SPManager, kept under the "myMenu"
                        // tag.
                        fragment = new UserMenuFoodReqListFragment(0, true, SPManager.getCurrentUserId(getContext()));
                        transaction.add(R.id.fl_my_layout, fragment, "myMenu").commitAllowingStateLoss();
                    } else {
                        // A kept list may still hold the user from before a log-in.
                        ((UserMenuFoodReqListFragment) fragment).changeShowView(SPManager.getCurrentUserId(getContext()));
                        transaction.show(fragment).commitAllowingStateLoss();
                    }
                }
                break;

            case 1:
                fragment = fm.findFragmentByTag("eatVideo");
                if (fragment == null) {
                    // The video list is built for the shown userId and kept under the "eatVideo"
                    // tag; a tagged instance that is no longer added is added again.
                    fragment = UserMenuBlogVideoFragment.getInstance(userId, "1");
                    transaction.add(R.id.fl_my_layout, fragment, "eatVideo").commitAllowingStateLoss();
                } else {
                    if (fragment.isAdded()) {
                        transaction.show(fragment).commitAllowingStateLoss();
                    } else {
                        transaction.add(R.id.fl_my_layout, fragment, "eatVideo").commitAllowingStateLoss();
                    }
                }
                break;

        }

        //隐藏上一个Fragment
        if (preFragment != null && preFragment != fragment)
            transaction.hide(preFragment);
        // Recorded even when null, so later calls and the forwarding in changeShowView and
        // clearData use the child chosen here.
        preFragment = fragment;
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker or cropper changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case INTENT_SELECT_IMG:
                    // The picker returns three lists. The first is uploaded as the head (type 0)
                    // with a loading dialog; for each item the cropped path is used when a cropped
                    // URI exists.
                    ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
                    if (mediaItems != null && mediaItems.size() > 0) {
                        for (MediaItem item : mediaItems) {
                            String filePath;
                            if (item.getUriCropped() == null) {
                                filePath = item.getPathOrigin(getContext());
                            } else {
                                filePath = item.getPathCropped(getContext());
                            }
                            // Each item assigns a new dialog to the shared field, which the upload
                            // and save callbacks later dismiss.
                            loadingDialog = LoadingDialog.show(getContext(),"更换中", false, null);
                            doOver(filePath, 0);
                        }
                    }
                    // The third list is uploaded as a room background (type 2) without opening a
                    // loading dialog of its own.
                    ArrayList<MediaItem> mediaItems3 = MediaPickerActivity.getMediaItemSelected3(data);
                    if (mediaItems3 != null && mediaItems3.size() > 0) {
                        for (MediaItem item : mediaItems3) {
                            String filePath;
                            if (item.getUriCropped() == null) {
                                filePath = item.getPathOrigin(getContext());
                            } else {
                                filePath = item.getPathCropped(getContext());
                            }
                            doOver(filePath, 2);
                        }
                    }

                    // The second list goes to the cropper first; its result returns with
                    // RequestCode_ClipPic.
                    ArrayList<MediaItem> mediaItems2 = MediaPickerActivity.getMediaItemSelected2(data);
                    if (mediaItems2 != null && mediaItems2.size() > 0) {
                        for (MediaItem item : mediaItems2) {
                            String filePath;
                            if (item.getUriCropped() == null) {
                                filePath = item.getPathOrigin(getContext());
                            } else {
                                filePath = item.getPathCropped(getContext());
                            }
                            toCutPic(filePath);
                        }
                    }
                    break;
                case RequestCode_ClipPic:
                    // The cropped file path comes back under "filepath"; an empty value ends the
                    // flow with no upload.
                    String filepath = data.getStringExtra("filepath");
                    if (!StringUtils.isEmpty(filepath)) {
                        loadingDialog = LoadingDialog.show(getContext(),"更换中", false, null);
                        // Cropped images are uploaded as the page background, type 1.
                        doOver(filepath, 1);
                    }
                    break;

            }
        }
    }

    /**
     * The cropper reports back to onActivityResult with RequestCode_ClipPic.
     */
    private void toCutPic(String imgPath) {
        Intent intent = ClipPictureActivity.getCallingIntent(getContext(), imgPath);
        startActivityForResult(intent, RequestCode_ClipPic);
    }
    private OSSUpLoadUtils loadUtils;
    private LoadingDialog loadingDialog;

    /**
     * Uploads a local file to storage and routes the stored key by type: 0 saves the head, 1 posts
     * the background event, 2 updates the room background. The key is "user/head/" plus userId
     * plus "/img_" plus the current time in milliseconds plus ".png", so each upload gets a new
     * key.
     */
    private void doOver(final String fileUrl, final int type) {
        if (loadUtils == null) {
            loadUtils = OSSUpLoadUtils.getInstance();
        }
        String folder = "user/head/" + userId;
        String key = folder + "/img_" + new Date().getTime() + ".png";
        MyLog.i("test", "compile key:" + key + " fileurl:" + fileUrl);
        loadUtils.asynPutObject(getContext(), key, fileUrl, 500, new OSSUpLoadUtils.OnLoadingListener() {
            // Kept per call, so each upload gets at most one retry.
            private boolean retried;

            @Override
            public void onSuccess(final String key) {
                // With no activity the result is dropped and any loading dialog stays on screen.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The upload callback is moved onto the UI thread before it touches dialogs or
                // views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //保存到后台。
//                        type:0 头像 1背景图 2房间背景
                        if (type == 0) {
                            // The head is saved with the bare storage key, while both background
                            // types get the host prefix added first.
                            saveHeadToService(key);
                        } else if (type == 1) {
                            saveBgToService(ApiPaths.host("https://media-bucket.example/") + key);
                        } else if (type == 2) {
                            saveBgToRoom(ApiPaths.host("https://media-bucket.example/") + key);
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                // Passes this same listener back once; if the retry also fails, the loading
                // dialog is dismissed.
                if (!retried) {
                    retried = true;
                    loadUtils.reUpLoadingFile(putObjectRequest, this);
                    MyLog.e("test", "上传失败，正重新上传");
                    return;
                }
                // After the retry fails, the dialog is dismissed on the UI thread and the upload
                // is abandoned.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }

    /**
     * Saves the bare key as the icon field for the current user; the full URL is built only after
     * the server accepts it.
     */
    private void saveHeadToService(final String key) {

        Map<String, String> params = new HashMap<>();
        params.put("iconUrl", key);
        params.put("id", SPManager.getCurrentUserId(getContext()));

        Utils.updatePersonInfo(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network error only closes the dialog and leaves the stored image unchanged.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String resp) {
                MyLog.i("test", "resp:" + resp);
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel restObject = Utils.getRestObjectFromString(resp);
                // On success the full URL is written to SPManager and posted as event type 1,
                // which headChange receives to reload both header images.
                if (restObject.getState() == 0) {
                    String userImg = ApiPaths.host("https://media-bucket.example/") + key;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    SPManager.setCurrentUserImg(getContext(), userImg);
                    SomethingChangEvent event = new SomethingChangEvent();
                    event.changeType = 1;
                    event.changeValue = userImg;
                    EventBus.getDefault().post(event);
                } else if (500 == restObject.getState()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismissFailMsg(restObject.getMessage());
                    }
                } else if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * The room update is sent without waiting for its result, and event 184 with the new URL is
     * posted at once.
     */
    private void saveBgToRoom(String userBg) {
        Map<String, String> params = new ArrayMap<>();
        params.put("bgUrl", userBg);
        Utils.GetDefaultMapJsonRequest(params, "/chat/updateChatGroup", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
            }
        });
        EventBus.getDefault().post(new SomethingChangEvent(184, userBg));
    }

    /**
     * Only posts event 104; headChange in this fragment handles it.
     */
    private void saveBgToService(String userBg) {
        //菜单库背景图
        EventBus.getDefault().post(new SomethingChangEvent(104, userBg));
    }

    /**
     * Sends the image URL to the server; the response is not used beyond the active-view check.
     */
    private void saveProfile(final String user_voice) {
        Utils.updateUserIcon(user_voice, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String resp) {
                if (!thisViewActive()) {
                    return;
                }
            }
        });
    }

    /**
     * Rebuilt on every type-104 event with a single entry.
     */
    private ArrayList<Map> foodSaveMaps;

    /**
     * Runs on the main thread, so views can be updated directly; it handles events posted by this
     * fragment and by other senders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(SomethingChangEvent event) {
        if (event.changeType == 1) {
            // Type 1 carries the new head URL: it is stored, sent to the server, and loaded into
            // the blurred background at 300 pixels wide and the head at 150.
            userImg = event.changeValue;
            saveProfile(userImg);
            Glide.with(getContext()).load(userImg + "?x-oss-process=image/resize,w_300,limit_0")
                    .error(R.mipmap.menu_page_head_bg)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .bitmapTransform(new BlurTransformation(getContext(), 50))
                    .into(imgHeadBig);
            imgHeadBig.setCornerRadius(0, 0, DisplayUtil.dip2px(40), DisplayUtil.dip2px(40));
            Glide.with(getContext()).load(userImg + "?x-oss-process=image/resize,w_150,limit_0")
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(headImage);
        } else if (event.changeType == 8) {
            // Type 8 carries a new display name; the null check covers events that arrive before
            // the views are bound.
            if (nameText != null) {
                nameText.setText(event.changeValue);
            }

        } else if (event.changeType == 13) {
            // Type 13 redraws the header only while no shop data is loaded and a user id is known.
            if (shopData == null) {
                if (!StringUtils.isEmpty(userId)) {
                    changeShowView(userId, userImg);
                }
            }
        } else if (event.changeType == 43) {
        } else if (event.changeType == 44) {
            // Type 44 loads the given URL unblurred at 500 pixels wide into the large background
            // image.
            Glide.with(getContext()).load(event.changeValue + "?x-oss-process=image/resize,w_500,limit_0")
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.mipmap.menu_page_head_bg)
                    .into(imgHeadBig);
        } else if (event.changeType == 104) {
            // Type 104 wraps the URL in a single-entry file map with file type "0" and sequence 0,
            // then passes the URL to saveItem.
            foodSaveMaps = new ArrayList<>();
            Map<String, String> map = new ArrayMap<>();
            map.put("fileUrl", event.changeValue);
            map.put("fileType", "0");
            map.put("sequence", String.valueOf(0));
            foodSaveMaps.add(map);

            saveItem(event.changeValue);
        }
    }

    private void saveItem(String upImg) {
    }

}
