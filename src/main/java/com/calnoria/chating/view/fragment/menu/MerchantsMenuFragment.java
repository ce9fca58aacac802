/*
 * Shows a profile header for a user, a merchant shop or, when the isGaode argument is set, a place
 * record, above a child container holding either a rating or recipe tab or a short-video tab.
 * Loading normally goes through changeShowView. On the isGaode path getGaodeInfo fills the header
 * with initGaodeView; on the account path getUserBaseInfo chains into getShopNoAuth, which fills
 * it with iniUserInfoView. Both paths then call switchFragment, which opens the video tab when the
 * isShowVlog argument is true. The fields userId, userImg, userInfoNew, shopData and preFragment
 * are shared state that these callbacks, the click handler and the EventBus handlers read and
 * replace. Picker, clipper and camera results are uploaded through OSSUpLoadUtils and saved as the
 * head icon or a background, and events are posted so that this screen and others refresh.
 */
package com.calnoria.chating.view.fragment.menu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFragmentOffer;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.menu.MenuBookChangeEvent;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.rate.RateScoreHistroy;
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
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.ClipPictureActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.main.MerchantsPzActivity;
import com.calnoria.chating.view.activity.menu.UserMenuActivity;
import com.calnoria.chating.view.activity.rate.AddressRateHistroyActivity;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.pz.PzFragment;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.chating.view.service.VoicePlayerService;
import com.calnoria.network.api.index.data.GaodeAccessData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantsMenuFragment extends BaseFragment implements IMainFragmentListener {


    /**
     * Stores the host's callback; the back button uses it only when isMain is true, and otherwise
     * falls back to the activity's onBackPressed.
     */
    @Override
    public void setMainAnswerListener(IMainFramgnetAnswer answerListener) {
        this.answer = answerListener;
    }

    /**
     * Builds a new callback object on every call. Login reloads the header from the stored current
     * user id and image, and logout wipes the shown identity through clearData.
     */
    @Override
    public IMainFragmentOffer getMainStateChange() {
        return new IMainFragmentOffer() {
            @Override
            public void loginSuccess() {
                MyLog.i("testUser", "loginSuccess userId:" + SPManager.getCurrentUserId(getContext())
                        + "userId:" + getCurrentUserId()
                        + "  userImg:" + SPManager.getCurrentUserImg(getContext()));
                // Passes the stored credentials rather than this fragment's own fields, so after a
                // login the page switches to the newly signed-in user even if it showed someone
                // else before.
                changeShowView(SPManager.getCurrentUserId(getContext()), SPManager.getCurrentUserImg(getContext()));
            }

            @Override
            public void loginOut() {
                clearData();
            }
        };
    }


    private IMainFramgnetAnswer answer;

    /**
     * Both connection fields are released only in unBindListener, where playback is stopped before
     * the service is unbound.
     */
    private ServiceConnection serviceConnection;
    private VoicePlayerService.VoiceBinder voiceBinder;

    /**
     * RequestCode_PayAddFood is matched in onActivityResult, where an OK result finishes the host
     * activity through compatOrder.
     */
    private final int RequestCode_PayAddFood = 0x201;
    private final int RequestCode_PayMenuActiv = 0x202;

    /**
     * Created lazily from the tag layout's context the first time labels are shown, then reused by
     * every tag adapter built afterwards.
     */
    private LayoutInflater mInflater;

    /**
     * The child fragment currently shown in the content container. switchFragment hides it before
     * showing the next one, and changeShowView, clearData and the avatar-change event forward work
     * to it according to its type.
     */
    private Fragment preFragment;

    boolean isReady;
    View switchPoint;


    /**
     * Re-expanded each time a main-tab page becomes visible, so the header is fully shown after a
     * tab switch.
     */
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.iv_share_normal)
    ImageView iv_share_normal;  // 普通用户的分享
    @BindView(R.id.tv_focus_on)
    TextView focusText;
    @BindView(R.id.tv_fans)
    TextView fansText;
    @BindView(R.id.tv_the_recipe)
    TextView recipeText;
    @BindView(R.id.view_the_recipe_tab)
    View recipeView;
    @BindView(R.id.view_eat_video_tab)
    View eatView;
    @BindView(R.id.tv_eat_video_tab)
    TextView eatText;
    @BindView(R.id.iv_roles)
    ImageView tagImage;
    @BindView(R.id.tv_address)
    TextView tvAddress2;
    @BindView(R.id.tv_my_id)
    TextView tvIDNumber;
    @BindView(R.id.tv_my_age)
    TextView ageText;
    @BindView(R.id.tv_my_professional)
    TextView professionalText;
    @BindView(R.id.iv_fav)
    ImageView tvFav;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_big_head)
    RoundedImageView imgHeadBig;
    @BindView(R.id.img_min_head)
    ImageView imgMinHead;
    @BindView(R.id.tv_my_name)
    TextView tvName;
    @BindView(R.id.tv_describe)
    TextView tvMenuDesc;

    @BindView(R.id.tv_distance_num)
    TextView numberText; // 0000米
    /**
     * Read from the arguments. It is passed to the recipe list when the page belongs to someone
     * else, compared with 2 to close UserMenuActivity on event 15, and compared with 0 in canBuy
     * to require a shop address.
     */
    private int resultType;
    @BindView(R.id.my_tag_flow)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_tag_info)
    TextView tv_tag_info;
    @BindView(R.id.tv_tag_info2)
    TextView tv_tag_info2;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.ll_star_merchants)
    LinearLayout starLayout;
    @BindView(R.id.rating_bar_menu)
    MyRatingBar ratingBar;
    @BindView(R.id.rating_bar_menu2)
    MyRatingBar ratingBar2;
    @BindView(R.id.img_pz)
    ImageView img_pz;
    @BindView(R.id.ll_star_merchants_rating)  // 评级
    LinearLayout ll_star_merchants_rating;
    @BindView(R.id.ll_user_info)
    LinearLayout userInfoLayout;


    public boolean isNeedPay() {
        return false;
    }


    /**
     * Adjusted locally, up or down by one, when a follow toggle succeeds in collectPerson.
     */
    private int fansNum;
    private String userId;
    private String userImg, initFoodIds;
    private String filePath;
    private boolean isMain;
    private UserInfoNew userInfoNew;  // 用户详情

    private ShopData shopData;  // 商家需要的数据

    private GaodeAccessData.Data gaodeAccessData;  // 高德的数据

    /**
     * While this is null, canBuy returns false, getNeedPay skips the service charge, and both the
     * visibility callback and event 13 reload the header for the stored user.
     */
    private MenuBook oldMenuBook;

    /**
     * Index of the tab last requested through switchFragment: 0 for the rating or recipe tab, 1
     * for the video tab.
     */
    private int position;

    /**
     * Minimal factory. The arguments carry the identity and isMain, with isNeedPay false.
     * resultType, foodIds, isShowVlog and isGaode are left out, so later reads fall back to 0,
     * null and false, and tab 0 opens first.
     */
    public static MerchantsMenuFragment getInstance(String userId, String userImg, boolean isMain) {
        MerchantsMenuFragment merchantsMyHomeFragment = new MerchantsMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userImg", userImg);
        bundle.putBoolean("isMain", isMain);
        bundle.putBoolean("isNeedPay", false);
        merchantsMyHomeFragment.setArguments(bundle);
        return merchantsMyHomeFragment;
    }

    /**
     * Same as the minimal factory plus order and display options. isGaode is absent, so every
     * reload takes the account path of user info followed by shop data.
     */
    public static MerchantsMenuFragment getInstance(String userId, String userImg, boolean isMain, String orderId,
                                                    boolean isPay, int resultType, String foodIds, boolean isShowVlog) {
        MerchantsMenuFragment merchantsMyHomeFragment = new MerchantsMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userImg", userImg);
        bundle.putBoolean("isMain", isMain);
        bundle.putBoolean("isNeedPay", isPay);
        bundle.putInt("resultType", resultType);
        bundle.putString("orderId", orderId);
        bundle.putString("foodIds", foodIds);
        bundle.putBoolean("isShowVlog", isShowVlog);
        merchantsMyHomeFragment.setArguments(bundle);
        return merchantsMyHomeFragment;
    }

    /**
     * Set once in initView from the arguments. It decides which loader every refresh calls,
     * disables the follow and fans pages, and changes how the phone and distance clicks find their
     * data.
     */
    private boolean isGaode;

    /**
     * Full factory. Passing isGaode true routes every reload through getGaodeInfo instead of the
     * user-info request.
     */
    public static MerchantsMenuFragment getInstance(String userId, String userImg, boolean isMain, String orderId,
                                                    boolean isPay, int resultType, String foodIds, boolean isShowVlog, boolean isGaode) {
        MerchantsMenuFragment merchantsMyHomeFragment = new MerchantsMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userImg", userImg);
        bundle.putBoolean("isMain", isMain);
        bundle.putBoolean("isNeedPay", isPay);
        bundle.putInt("resultType", resultType);
        bundle.putString("orderId", orderId);
        bundle.putString("foodIds", foodIds);
        bundle.putBoolean("isShowVlog", isShowVlog);
        bundle.putBoolean("isGaode", isGaode);
        merchantsMyHomeFragment.setArguments(bundle);

        return merchantsMyHomeFragment;
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_merchants_menu;
    }


    @Override
    protected void initView() {
        // Copies the arguments into fields. An empty userId falls back to the signed-in user's id,
        // so a factory call with an empty id opens one's own page.
        if (getArguments() != null) {
            initFoodIds = getArguments().getString("foodIds");
            resultType = getArguments().getInt("resultType");
            isGaode = getArguments().getBoolean("isGaode");
        }
        MyLog.i("isGaode", "===:" + getArguments().getBoolean("isGaode"));
        userId = getArguments().getString("userId");
        if (TextUtils.isEmpty(userId)) {
            userId = SPManager.getCurrentUserId(getContext());
        }
        userImg = getArguments().getString("userImg");
        isMain = getArguments().getBoolean("isMain");
        if (!isMain) {
            setRandowColor();
        }

        imgBack.setVisibility(isMain ? View.GONE : View.VISIBLE);
        // The img_pz entry is hidden when the page belongs to the signed-in user and shown for
        // anyone else.
        if (StringUtils.equals(SPManager.getCurrentUserId(getContext()), userId))
            img_pz.setVisibility(View.GONE);
        else
            img_pz.setVisibility(View.VISIBLE);
    }


    /**
     * Hides the previous child, then shows or adds the child for the index, reusing any instance
     * found by its tag so repeated calls don't stack duplicates in the container.
     */
    private void switchFragment(int index) {
        position = index;
        Fragment fragment = null;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (preFragment != null) {
            transaction.hide(preFragment);
        }
        switch (index) {
            case 0:// 配方
                // Tab 0 depends on userInfoNew. A user who passed or is passing the food category
                // check gets a PzFragment under tag myRatings; otherwise, including while
                // userInfoNew is still null, the recipe list is shown under tag recipe.
                if (userInfoNew != null && (userInfoNew.isPassingFoodCat() || userInfoNew.isPassFoodCat())) {
                    recipeText.setText("我的评级");
                    fragment = fragmentManager.findFragmentByTag("myRatings");
                    if (fragment == null) {
                        fragment = new PzFragment(true, userId);
                        transaction.add(R.id.fl_merchants_layout, fragment, "myRatings");
                        transaction.commitAllowingStateLoss();
                    } else if (fragment.isAdded()) {
                        transaction.show(fragment).commitAllowingStateLoss();
                    } else {
                        transaction.add(R.id.fl_merchants_layout, fragment, "myRatings");
                        transaction.commitAllowingStateLoss();
                    }
                } else {
                    recipeText.setText("私家菜谱");
                    fragment = fragmentManager.findFragmentByTag("recipe");
                    if (fragment == null) {
                        // The owner always gets resultType 0 and edit mode true. Other users get
                        // the argument resultType and isMain, so a non-main visit with resultType
                        // 2 passes (2, false, id).
                        if (StringUtils.equals(SPManager.getCurrentUserId(getContext()), userId))
                            fragment = UserMenuFoodReqListFragment.newInstance(0, true, userId);
                        else
                            fragment = UserMenuFoodReqListFragment.newInstance(resultType, isMain, userId);
                        transaction.add(R.id.fl_merchants_layout, fragment, "recipe");
                        transaction.commitAllowingStateLoss();
                    } else if (fragment.isAdded()) {
                        transaction.show(fragment).commitAllowingStateLoss();
                    } else {
                        transaction.add(R.id.fl_merchants_layout, fragment, "recipe");
                        transaction.commitAllowingStateLoss();
                    }
                }

                break;
            case 1:// 短视频
                fragment = fragmentManager.findFragmentByTag("eatVideo");
                if (fragment == null) {
                    // Receives userInfoNew as it is at creation. Later calls find this instance by
                    // tag and only show it, so reloaded user info is not handed to it again.
                    fragment = UserMenuBlogVideoFragment.getInstance2(userId, "1", userInfoNew);
                    // New video children are added with commit(), not commitAllowingStateLoss as
                    // in tab 0, so this call throws if it runs after the host has saved its state.
                    transaction.add(R.id.fl_merchants_layout, fragment, "eatVideo").commit();
                } else if (fragment.isAdded()) {
                    transaction.show(fragment).commitAllowingStateLoss();
                } else {
                    transaction.add(R.id.fl_merchants_layout, fragment, "eatVideo").commit();
                }
                break;
            default:
                break;
        }
        // For an index other than 0 or 1, fragment stays null; the old child has already been
        // hidden, so the container ends up empty and preFragment becomes null.
        preFragment = fragment;
    }


    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initListener() {
        // Registers only once, because EventBus throws when the same subscriber registers twice;
        // unBindListener is the matching unregister.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * True between onResume and onStop.
     */
    boolean isReasume = true;

    @Override
    public void onResume() {
        this.isReasume = true;
        super.onResume();
    }

    @Override
    public void onStop() {
        isReasume = false;
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MenuBookChangeEvent menuBookChangeEvent) {
        // Reloads only when the menu book or its foods changed and the page shows the signed-in
        // user; pages of other users ignore the event.
        if (menuBookChangeEvent.bookChange || menuBookChangeEvent.foodChange) {
            if (StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()))) {
                if (isGaode) {
                    getGaodeInfo(userId);
                } else {
                    getUserBaseInfo(userId);
                }
            }
        }
    }

    /**
     * Runs on the main thread and dispatches on changeType. Types 1, 44 and 45 act on any page,
     * types 8 and 104 only on main pages, and 40 or 41 reload the header on every page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(SomethingChangEvent somethingChangEvent) {
        if (somethingChangEvent.changeType == 1) {
            userImg = somethingChangEvent.changeValue;
            // The event value is already a full image address, because saveHeadToService prefixes
            // the host before posting, so only the width-300 resize query is appended.
            Glide.with(getContext()).load(userImg + "?x-oss-process=image/resize,w_300,limit_0").error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgMinHead);
            if (preFragment != null && preFragment instanceof UserMenuBlogVideoFragment)
                ((UserMenuBlogVideoFragment) preFragment).reloadData();
        } else if (somethingChangEvent.changeType == 161 || somethingChangEvent.changeType == 3) {
        } else if (somethingChangEvent.changeType == 8) {// 修改了昵称
            // A nickname change is applied to the label at once, then confirmed by reloading the
            // header from the server.
            if (isMain) {
                if (tvName != null)
                    tvName.setText(somethingChangEvent.changeValue);
                if (isGaode) {
                    getGaodeInfo(userId);
                } else {
                    getUserBaseInfo(userId);
                }
            }
        } else if (somethingChangEvent.changeType == 13) {  // 有可能是初始化个人中心 我的 进来了  替换ID
            // Loads the header only when nothing is shown yet and an id is known, so an already
            // filled page is not reloaded.
            if (oldMenuBook == null && !StringUtils.isEmpty(userId)) {
                changeShowView(userId, userImg);
            }
        } else if (somethingChangEvent.changeType == 15) {
            // Closes UserMenuActivity only when this page was opened with resultType 2 and
            // actually sits in that activity.
            if (resultType == 2 && getActivity() instanceof UserMenuActivity) {
                getActivity().finish();
            }
        } else if (somethingChangEvent.changeType == 43) {
            if (oldMenuBook != null) {
                oldMenuBook.status = "0";
            }
        } else if (somethingChangEvent.changeType == 44) {
            // Replaces the header background with the new image, unblurred, at width 500; a failed
            // load falls back to the default header background.
            Glide.with(getContext()).load(somethingChangEvent.changeValue + "?x-oss-process=image/resize,w_500,limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.menu_page_head_bg).into(imgHeadBig);
        } else if (somethingChangEvent.changeType == 45) {
            clearFabMusic();
        } else if (somethingChangEvent.changeType == 104) {
            // The 104 event is posted by saveBgToService after a background upload, so on a main
            // page this fragment receives its own event and records the address as a one-entry
            // save list.
            if (isMain) {
                foodSaveMaps = new ArrayList<>();
                Map<String, String> fileMap = new ArrayMap<>();
                fileMap.put("fileUrl", somethingChangEvent.changeValue);
                fileMap.put("fileType", "0");
                fileMap.put("sequence", String.valueOf(0));
                foodSaveMaps.add(fileMap);
                saveItem(somethingChangEvent.changeValue);
            }
        } else if (somethingChangEvent.changeType == 40 || somethingChangEvent.changeType == 41) {
            // Posted by collectPerson with the followed user's id, so the page that toggled the
            // follow also reloads and picks up the new counts from the server.
            if (isGaode) {
                getGaodeInfo(userId);
            } else {
                getUserBaseInfo(userId);
            }
        }

    }


    @Override
    protected void unBindListener() {

        EventBus.getDefault().unregister(this);
        // Stops playback before dropping the binder, so no audio continues after the view is gone.
        if (voiceBinder != null) {
            if (voiceBinder.isPlaying()) {
                voiceBinder.stopPlay();
            }
            voiceBinder = null;
        }

        // Unbinding a connection that is not bound throws IllegalArgumentException; that is
        // swallowed, and the field is cleared either way.
        if (serviceConnection != null)
            try {
                getActivity().unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {

            }
        serviceConnection = null;
    }

    public void setRandowColor() {
    }

    @Override
    protected void getData() {
        changeShowView(userId, userImg);
    }


    private void clearData() {
        // Empty strings make later changeShowView calls that reuse these fields return early until
        // a new id is supplied.
        userId = "";
        userImg = "";
        filePath = "";
        if (topPop != null)
            topPop.dismiss();
        if (tvMenuDesc != null)
            tvMenuDesc.setText("");
        // Only the currently shown child is cleared; children created earlier and merely hidden
        // keep their content.
        if (preFragment == null) {
            return;
        }
        if (preFragment instanceof UserMenuBlogVideoFragment) {
            ((UserMenuBlogVideoFragment) preFragment).clearData();
        } else if (preFragment instanceof UserMenuFoodReqListFragment) {
            ((UserMenuFoodReqListFragment) preFragment).clearData();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MyLog.i("testmainbranchs", "UserMenuFragment isVisibleToUser:" + isVisibleToUser);
        // Called on pager tab switches. Main pages re-expand the header and reload, and hiding the
        // page closes the popup.
        if (isVisibleToUser) {
            // 保证每次切换都是最新的
            if (isMain) {
                appBar.setExpanded(true, true);
                checkHaveData();
                // userId 是空的  或者  userImg 是空的
                if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(userImg)) {
                    // A blank id or image means nothing was loaded yet, so both are taken from the
                    // stored credentials and the header is reloaded.
                    userId = SPManager.getCurrentUserId(getContext());
                    userImg = SPManager.getCurrentUserImg(getContext());
                    changeShowView(userId, userImg);
                } else {
                    // 切过来发现菜谱不是自己的 再给自己刷新一次
                    if (oldMenuBook == null && !StringUtils.isEmpty(SPManager.getCurrentUserId(getContext()))) {
                        userId = SPManager.getCurrentUserId(getContext());
                        userImg = SPManager.getCurrentUserImg(getContext());
                        changeShowView(userId, userImg);
                    }
                    // When the identity is already set, the recipe list is only asked to redraw
                    // rather than being reloaded.
                    if (preFragment instanceof UserMenuFoodReqListFragment) {
                        ((UserMenuFoodReqListFragment) preFragment).notifyView();
                    }
                }
            }
            setRandowColor();

        } else {
            closeTopPop();
        }
    }


    /**
     * Returns the id this page currently shows, which doOver also uses as the upload folder for
     * head images.
     */
    public String getCurrentUserId() {
        return userId;
    }


    public void changeShowView(String userId, String userImg) {
        MyLog.i("testUserInfo", "imgHeadBig Show:" + userImg);
        // An empty id returns before any field is touched, so the previously shown identity stays
        // in place.
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        this.userId = userId;
        this.userImg = userImg;
        Glide.with(getContext()).load(userImg + "?x-oss-process=image/resize,w_150,limit_0").error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgMinHead);

        if (StringUtils.equals(this.userId, SPManager.getCurrentUserId(getContext()))) {
        } else {
        }

        MyLog.i("testmainbranchs", "changeShowView");
        // Forwards the new id to the visible child; hidden children are not told and keep showing
        // the old id until they are shown and refreshed.
        if (preFragment instanceof UserMenuBlogVideoFragment) {
            ((UserMenuBlogVideoFragment) preFragment).changeShowView(userId);
        } else if (preFragment instanceof UserMenuFoodReqListFragment) {
            ((UserMenuFoodReqListFragment) preFragment).changeShowView(userId);
        }

        // The header text and images are filled later, by the loader's callback, not by this
        // method.
        if (isGaode) {
            getGaodeInfo(userId);
        } else {
            getUserBaseInfo(userId);
        }
    }

    /**
     * 高德的数据
     */
    private void initGaodeView() {
        // Does nothing while no place data has arrived. The first photo, if there is one, replaces
        // userImg and feeds both images; otherwise the previous userImg is used.
        if (gaodeAccessData != null) {

            if (gaodeAccessData.photos != null && gaodeAccessData.photos.size() > 0)
                userImg = gaodeAccessData.photos.get(0).url;
            // 头部背景初始化
            tvName.setText(gaodeAccessData.name);
            // Header background uses the width-300 image with a blur of radius 50; the small
            // avatar below uses the width-150 image.
            Glide.with(getContext()).load(userImg + "?x-oss-process=image/resize,w_300,limit_0")
                    .error(R.mipmap.menu_page_head_bg).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .bitmapTransform(new BlurTransformation(getContext(), 50)).into(imgHeadBig);
            // Rounds only the two bottom corners by 40dp, leaving the top corners square.
            imgHeadBig.setCornerRadius(0, 0, DisplayUtil.dip2px(40), DisplayUtil.dip2px(40));
            Glide.with(getContext()).load(userImg + "?x-oss-process=image/resize,w_150,limit_0").error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgMinHead);

            tvIDNumber.setText("番号：" + gaodeAccessData.id);
            ageText.setVisibility(View.GONE);
            professionalText.setVisibility(View.GONE);

            // The rating arrives untyped. Its string form is compared with "[]" so that an empty
            // array counts as no rating; any other value is parsed as a float, and a non-numeric
            // string would throw NumberFormatException.
            if (gaodeAccessData.biz_ext != null && gaodeAccessData.biz_ext.rating != null) {
                if (!(String.valueOf(gaodeAccessData.biz_ext.rating).equals("[]"))) {
                    ratingBar.setStar(Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)), false);
                    ratingBar2.setStar(Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)), false);
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar2.setVisibility(View.GONE);

                    // Bands: above 0.4 and below 1.5 is one star, 1.5 up to 2.5 two stars, 2.5 and
                    // above three stars, and a negative value shows the upgrading text with the
                    // second bar. For example, 2.5 gives three stars, 0.4 exactly gives the
                    // not-yet-rated text, and -1 gives upgrading.
                    if (Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)) > 0.4 && Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)) < 1.5) {
                        tv_rating.setText("一星评级");
                    } else if (Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)) >= 1.5 && Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)) < 2.5) {
                        tv_rating.setText("二星评级");
                    } else if (Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)) >= 2.5) {
                        tv_rating.setText("三星评级");
                    } else if (Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)) < 0) {
                        tv_rating.setText("升级中");
                        ratingBar.setVisibility(View.GONE);
                        ratingBar2.setVisibility(View.VISIBLE);
                    } else {
                        tv_rating.setText("暂未评级");
                    }

                    tv_rating.setVisibility(View.VISIBLE);
                } else {
                    ratingBar.setStar(0.0f, false);
                    tv_rating.setVisibility(View.GONE);
                }
            } else {
                ratingBar.setStar(0.0f, false);
                tv_rating.setVisibility(View.GONE);
            }

            // The place type, when present, is shown with a trailing colon as the first tag line.
            if (!StringUtils.isEmpty(gaodeAccessData.type)) {
                tv_tag_info.setText(gaodeAccessData.type + "：");
                tv_tag_info.setVisibility(View.VISIBLE);
            } else {
                tv_tag_info.setVisibility(View.GONE);
            }

            // Same empty-array test as the rating: a tag whose string form is "[]" hides the
            // second tag line.
            if (gaodeAccessData.tag != null) {
                if (!(String.valueOf(gaodeAccessData.tag).equals("[]"))) {
                    tv_tag_info2.setText(gaodeAccessData.tag + "");
                    tv_tag_info2.setVisibility(View.VISIBLE);
                } else {
                    tv_tag_info2.setVisibility(View.GONE);
                }
            } else {
                tv_tag_info2.setVisibility(View.GONE);
            }

            // Place records have no introduction, so the description is hidden and the distance
            // label is always shown.
            tvMenuDesc.setVisibility(View.GONE);
            numberText.setVisibility(View.VISIBLE);

            // location is split on a comma; the first part is passed where longitude goes and the
            // second where latitude goes. The distance click later swaps them when calling
            // goAddress. A value without a comma throws ArrayIndexOutOfBoundsException here.
            UiUtils.getDistanceValue(getContext(), numberText, gaodeAccessData.location.split(",")[0], gaodeAccessData.location.split(",")[1]);
            tvAddress2.setText(gaodeAccessData.address + "");

            // Places have no follow counts, fans, labels or subscribe button, so these are hidden
            // and the merchant rating block is shown instead of the personal info row.
            focusText.setVisibility(View.GONE);
            fansText.setVisibility(View.GONE);
            tagFlowLayout.setVisibility(View.GONE);
            tvFav.setVisibility(View.GONE);

            starLayout.setVisibility(View.VISIBLE);
            iv_share_normal.setVisibility(View.GONE);

            ll_star_merchants_rating.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);

        }
    }

    private void iniUserInfoView() {
        // Called only from getShopNoAuth after shopData is parsed. It does nothing while
        // userInfoNew is null, and it always replaces userImg with the account icon.
        if (userInfoNew != null) {
            // 头部背景初始化
            userImg = userInfoNew.icon;

            // 判断商家身份
            if (userInfoNew.isSellerPower()) {
                // A seller with shop data shows the shop name; a seller without shop data, and any
                // non-seller, shows the nickname.
                if (shopData != null) {
                    tvName.setText(shopData.name);
                } else {
                    tvName.setText(userInfoNew.nickName);
                }
            } else {
                tvName.setText(userInfoNew.nickName);
            }
            Glide.with(getContext()).load(userImg + "?x-oss-process=image/resize,w_300,limit_0")
                    .error(R.mipmap.menu_page_head_bg).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .bitmapTransform(new BlurTransformation(getContext(), 50)).into(imgHeadBig);
            imgHeadBig.setCornerRadius(0, 0, DisplayUtil.dip2px(40), DisplayUtil.dip2px(40));
            Glide.with(getContext()).load(userImg + "?x-oss-process=image/resize,w_150,limit_0").error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgMinHead);

            // The invite code is shown in the number label, where a place page shows its record
            // id.
            tvIDNumber.setText("番号：" + userInfoNew.inviteCode);

            // Age and profession are each hidden when empty, so a missing value leaves no blank
            // label behind.
            if (!TextUtils.isEmpty(userInfoNew.age)) {
                ageText.setText(userInfoNew.age + "岁");
                ageText.setVisibility(View.VISIBLE);
            } else {
                ageText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userInfoNew.professional)) {
                professionalText.setVisibility(View.VISIBLE);
                professionalText.setText(userInfoNew.professional);
            } else {
                professionalText.setVisibility(View.GONE);
            }

            if (StringUtils.equals(SPManager.getCurrentUserId(getContext()), userInfoNew.userId)) {
            } else {
            }

            // Shop details are filled only for sellers with shopData. A seller whose shopData is
            // null keeps whatever tags, description and distance the views showed before.
            if (userInfoNew.isSellerPower()) {
                if (shopData != null) {
                    if (!StringUtils.isEmpty(shopData.tags1)) {
                        tv_tag_info.setText(shopData.tags1 + "：");
                        tv_tag_info.setVisibility(View.VISIBLE);
                    } else {
                        tv_tag_info.setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(shopData.tags2)) {
                        tv_tag_info2.setText(shopData.tags2 + "");
                        tv_tag_info2.setVisibility(View.VISIBLE);
                    } else {
                        tv_tag_info2.setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(shopData.introduce)) {
                        setMenuDesc(shopData.introduce);
                        tvMenuDesc.setVisibility(View.VISIBLE);
                    } else {
                        tvMenuDesc.setVisibility(View.GONE);
                    }

                    // Both bars receive the score, but only the first is visible unless the score
                    // is negative.
                    ratingBar.setStar(shopData.score, false);
                    ratingBar2.setStar(shopData.score, false);
                    tv_rating.setVisibility(View.VISIBLE);
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar2.setVisibility(View.GONE);

                    // Same bands as the place rating, using the shop score: a score of 1.5 shows
                    // two stars, and 0 shows the not-yet-rated text.
                    if (shopData.score > 0.4 && shopData.score < 1.5) {
                        tv_rating.setText("一星评级");
                    } else if (shopData.score >= 1.5 && shopData.score < 2.5) {
                        tv_rating.setText("二星评级");
                    } else if (shopData.score >= 2.5) {
                        tv_rating.setText("三星评级");
                    } else if (shopData.score < 0) {
                        tv_rating.setText("升级中");
                        ratingBar.setVisibility(View.GONE);
                        ratingBar2.setVisibility(View.VISIBLE);
                    } else {
                        tv_rating.setText("暂未评级");
                    }

                    // The address label joins province, city, town and street with no separators.
                    // The distance uses longitude then latitude, the same order as the place path.
                    if (!StringUtils.isEmpty(shopData.address)) {
                        numberText.setVisibility(View.VISIBLE);
                        tvAddress2.setText(shopData.province + shopData.city + shopData.town + shopData.address);
                        UiUtils.getDistanceValue(getContext(), numberText, shopData.longitude, shopData.latitude);
                    } else {
                        numberText.setVisibility(View.GONE);
                    }
                }
            } else {
                // Non-sellers lose the description, the distance and the first tag line; the
                // second tag line is left as it was.
                tvMenuDesc.setVisibility(View.GONE);
                numberText.setVisibility(View.GONE);
                tv_tag_info.setVisibility(View.GONE);
            }

            // Counts of zero or below show an empty label rather than 0.
            if (userInfoNew.collectNum > 0) {
                focusText.setText("" + userInfoNew.collectNum);
            } else {
                focusText.setText("");
            }

            if (userInfoNew.fansNum > 0) {
                fansText.setText("" + userInfoNew.fansNum);
            } else {
                fansText.setText("");
            }

            // Labels are shown in the flow layout only when the list exists and is not empty;
            // otherwise the layout is hidden.
            if (userInfoNew.labels != null && userInfoNew.labels.size() > 0) {// 显示标签
                tagFlowLayout.setVisibility(View.VISIBLE);
                if (mInflater == null) {
                    mInflater = LayoutInflater.from(tagFlowLayout.getContext());
                }
                // getView reads labels from the userInfoNew field at bind time, not from the list
                // handed to the constructor, so a later replacement of userInfoNew changes what is
                // bound.
                TagAdapter adapter = new TagAdapter(userInfoNew.labels) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        TextView tv = (TextView) mInflater.inflate(
                                R.layout.tags_flowlayout_item,
                                tagFlowLayout, false);
                        tv.setText(userInfoNew.labels.get(position));
                        return tv;
                    }
                };

                tagFlowLayout.setAdapter(adapter);
            } else {
                tagFlowLayout.setVisibility(View.GONE);
            }

            // A followed user shows the unsubscribe icon; collectPerson flips the same icon after
            // a successful toggle.
            if (userInfoNew.isCollect) {
                tvFav.setImageResource(R.mipmap.icon_unsubscribe);
            } else {
                tvFav.setImageResource(R.mipmap.icon_subscribe);
            }

            if (userInfoNew != null) {
                tagImage.setImageDrawable(userInfoNew.getUserDrawable(getContext()));
            } else {
                tagImage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_no_auth));
            }
            // Sellers see the rating blocks and lose the personal info row and the normal share
            // button; all other users get the reverse.
            if (userInfoNew.isSellerPower()) {
                starLayout.setVisibility(View.VISIBLE);
                ll_star_merchants_rating.setVisibility(View.VISIBLE);
                userInfoLayout.setVisibility(View.GONE);
                iv_share_normal.setVisibility(View.GONE);
            } else {
                starLayout.setVisibility(View.GONE);
                ll_star_merchants_rating.setVisibility(View.GONE);
                userInfoLayout.setVisibility(View.VISIBLE);
                iv_share_normal.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Layout state of the description, set after measuring in setMenuDesc.
     */
    private int textState = -1;
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1; //没有超出收缩最大行数
    private final int STATE_COLLAPSED = 2; //收缩状态
    private final int STATE_EXPANDED = 3; //展开状态

    /**
     * 设置简介
     *
     * @param data
     */
    private void setMenuDesc(final String data) {
        // Lifts the line limit first, so the pre-draw pass measures the whole text rather than a
        // previous three-line cap.
        tvMenuDesc.setMaxLines(Integer.MAX_VALUE);
        // The listener runs once and removes itself. If more than three lines were laid out, it
        // caps the view at three and marks the state collapsed. For example, a five-line
        // introduction is cut to three lines, and a two-line one stays as it is.
        tvMenuDesc.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                MyLog.i("testline3", "count:" + tvMenuDesc.getLineCount());
                //判断完状态后 移除监听
                if (tvMenuDesc != null && tvMenuDesc.getViewTreeObserver() != null)
                    tvMenuDesc.getViewTreeObserver().removeOnPreDrawListener(this);
                //如果总行数大于收缩最大行数则改变状态设置收缩
                if (tvMenuDesc.getLineCount() > 3) {
                    textState = STATE_COLLAPSED;
                    tvMenuDesc.setMaxLines(3);
                } else {
                    textState = STATE_NOT_OVERFLOW;
                }
                return true; //如果返回false界面将不进行绘制了 所以只能返回true
            }


        });
        tvMenuDesc.setText(data, null);
        // Blank or whitespace-only text hides the view, even though the measuring listener was
        // already registered.
        if (StringUtils.isEmpty(data) || StringUtils.isEmpty(data.trim())) {
            tvMenuDesc.setVisibility(View.GONE);
        } else {
            tvMenuDesc.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 更新收藏
     */
    private void collectPerson() {
        // The button is disabled until the request returns, so repeated taps cannot send
        // overlapping toggles.
        tvFav.setEnabled(false);
        Utils.collectUser(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                tvFav.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive())
                    return;
                tvFav.setEnabled(true);
                // Any state other than 0 shows the failure toast and leaves the follow flag
                // unchanged.
                if (Utils.getRestObjectFromString(response).getState() != 0) {
                    showToastMessage("关注失败");
                    return;
                }
                // On success the local follow flag is inverted rather than read from the response.
                userInfoNew.isCollect = !userInfoNew.isCollect;
                if (userInfoNew.isCollect) {
                    tvFav.setImageResource(R.mipmap.icon_unsubscribe);
                    showToastMessage("已关注");
                    fansNum++;
                    // Event 40 for follow and 41 for unfollow carry the user id; this fragment's
                    // own headChange also receives the event and reloads the header.
                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent(40, userId);
                    EventBus.getDefault().post(somethingChangEvent);
                } else {
                    fansNum--;
                    showToastMessage("已取消关注");
                    tvFav.setImageResource(R.mipmap.icon_subscribe);
                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent(41, userId);
                    EventBus.getDefault().post(somethingChangEvent);
                }
            }
        });
    }


    /**
     * 高德获取个人详细信息
     */
    private IIndexModel iIndexModel = new IndexModel();

    private void getGaodeInfo(final String currentUserId) {
        // Empty ids are ignored. Failure and parse errors leave the current header untouched.
        if (StringUtils.isEmpty(currentUserId))
            return;
        iIndexModel.getGaodeInfo(getContext(), currentUserId, new AfterRequestSuccessListener<GaodeAccessData>() {
            @Override
            public void success(GaodeAccessData str) {
                // A null data field in the response skips initGaodeView, but a tab is still
                // opened.
                if (str != null) {
                    gaodeAccessData = str.data;
                    initGaodeView();
                    // isShowVlog chooses the first tab: true opens the video tab, false opens the
                    // rating or recipe tab.
                    if (getArguments().getBoolean("isShowVlog", false))
                        switchFragment(1);
                    else
                        switchFragment(0);
                }

            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String str) {

            }
        });

    }

    /***
     * 获取个人详细信息
     */
    private void getUserBaseInfo(final String currentUserId) {
        // First of two chained requests. An empty id, a network error, an inactive view or a
        // non-zero state each stop the chain, so the old header stays.
        if (StringUtils.isEmpty(currentUserId))
            return;
        Utils.getUserInfo(currentUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive())
                    return;
                MyLog.i("testUserInfo", "userMenu info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // userInfoNew is replaced before the shop request starts. If that second request
                // fails, the new user info is stored but not drawn.
                if (restObjectModel.getState() == 0) {
                    userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    getShopNoAuth(currentUserId);
                }
            }
        });
    }

    /**
     * Second step of the account path. Only on state 0 does it store shopData, draw the header and
     * open a tab.
     */
    private void getShopNoAuth(String userId) {
        if (StringUtils.isEmpty(userId))
            return;
        Utils.getShopNoAuth(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive())
                    return;
                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    shopData = JSONUtil.getData("data", response, ShopData.class);
                    iniUserInfoView();

                    // Runs after userInfoNew and shopData are both set, so tab 0's choice between
                    // ratings and recipes sees the fresh data.
                    if (getArguments().getBoolean("isShowVlog", false))
                        switchFragment(1);
                    else
                        switchFragment(0);
                }

            }

        });
    }


    /**
     * Place pages have no friend lists, so this returns at once. position is 0 from the follow
     * entry and 1 from the fans entry, and it is passed only when opening another user's page.
     */
    private void goFansPage(int position) {
        if (isGaode)
            return;
        if (!StringUtils.equals(userId, SPManager.getCurrentUserId(getContext())))  // 去他的个人中心
            new Navigator().navigateToOtherFriendPage(getContext(), position, userId, ActivityUtils.getScanXYAnimationBundle(imgMinHead));
        else   // 去看自己的
            new Navigator().navigateToMyFriendPage(getActivity(), ActivityUtils.getScanXYAnimationBundle(imgMinHead));
    }

    /**
     * Both strings go through Utils.getDoubleStr; the route dialog is shown as a child fragment
     * tagged road, latitude first.
     */
    private void goAddress(String lati, String longti) {
        goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(lati), Utils.getDoubleStr(longti)).show(getChildFragmentManager(), "road");

    }

    /**
     * A single handler for every bound view. Rapid repeat taps are dropped by
     * TimeUtils.isFastClick before dispatching on the view id.
     */
    @OnClick({R.id.layout_focus_on, R.id.layout_fans, R.id.ll_the_recipe_tab,
            R.id.ll_eat_video_tab, R.id.iv_fav, R.id.img_back,
            R.id.iv_phone_info, R.id.ll_tab_live, R.id.img_min_head,
            R.id.iv_share, R.id.iv_live_streaming, R.id.tv_distance_num,
            R.id.ll_star_merchants_rating, R.id.iv_share_normal, R.id.img_pz, R.id.ll_star_merchants})
    void itemClick(View view) {
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.ll_tab_live:
                if (!TextUtils.isEmpty(userId))
                    new Navigator().navigateToGroupRtcRoomPage(getContext(), userId, null);
                break;
            case R.id.iv_live_streaming:
                if (!TextUtils.isEmpty(userId))
                    new Navigator().navigateToGroupRtcRoomPage(getContext(), userId, null);
                break;
            // Extras come from shopData when it is loaded, otherwise from userInfoNew; isMerchants
            // is true when status3 equals 2. With neither loaded, the activity starts with no
            // extras.
            case R.id.img_pz:
                Intent intent = new Intent(getContext(), MerchantsPzActivity.class);
                if (shopData != null) {
                    intent.putExtra("shopId", shopData.id);
                    intent.putExtra("shopData", shopData);
                    intent.putExtra("title", shopData.name);
                    intent.putExtra("id", userInfoNew.userId);
                    if (userInfoNew != null)
                        intent.putExtra("isMerchants", userInfoNew.status3 == 2);
                } else if (userInfoNew != null) {
                    intent.putExtra("title", userInfoNew.nickName);
                    intent.putExtra("id", userInfoNew.userId);
                    intent.putExtra("isMerchants", userInfoNew.status3 == 2);
                }
                startActivity(intent);
                break;
            case R.id.ll_star_merchants:
                break;
            case R.id.layout_fans:
                goFansPage(1);
                break;
            case R.id.layout_focus_on:
                goFansPage(0);
                break;
            case R.id.iv_fav:
                collectPerson();
                break;
            case R.id.img_back:
                if (isMain) {
                    if (answer != null) {
                        answer.onBackClick();
                    }
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.img_min_head:
                if (isMain) {
                    goPicSelectPage(true);
                }
                break;
            // iv_share_normal falls through into iv_share, so both buttons open the same share
            // picker for the shown user.
            case R.id.iv_share_normal:

            case R.id.iv_share:
                ShareSelectImageActivity.jumpActivity(getContext(), userId);
                break;
            case R.id.iv_phone_info:
                // Place pages read tel, treating null or an empty-array string as no phone, and
                // break before the shop branch is reached.
                if (isGaode) {
                    if (gaodeAccessData != null) {
                        if (gaodeAccessData.tel != null) {
                            if (!(String.valueOf(gaodeAccessData.tel).equals("[]"))) {
                                new Navigator().navigateToCallPhone(getContext(), gaodeAccessData.tel + "");
                            } else
                                showToastMessage("暂无联系电话");
                        } else
                            showToastMessage("暂无联系电话");
                    }
                    break;
                }
                // Account pages dial the shop phone only when shopData has loaded; otherwise the
                // tap does nothing.
                if (shopData != null) {
                    new Navigator().navigateToCallPhone(getContext(), shopData.phone);
                }

                break;

            // Restyles both tab headers before switching, so the selected style always matches the
            // child being shown.
            case R.id.ll_the_recipe_tab:
                setUnCheckTextView(eatText, eatView);
                setCheckTextView(recipeText, recipeView);
                switchFragment(0);
                break;
            case R.id.tv_distance_num:  // 查看地址

                // Place location is stored longitude first, so index 1 is passed as latitude and
                // index 0 as longitude.
                if (isGaode) {
                    if (gaodeAccessData != null)
                        goAddress(gaodeAccessData.location.split(",")[1],
                                gaodeAccessData.location.split(",")[0]);
                    break;
                }
                // Account pages open the route dialog only once shopData has loaded.
                if (shopData != null) {
                    goAddress(shopData.latitude, shopData.longitude);
                }
                break;
            case R.id.ll_eat_video_tab:
                setCheckTextView(eatText, eatView);
                setUnCheckTextView(recipeText, recipeView);
                switchFragment(1);
                break;

            case R.id.ll_star_merchants_rating:  // 跳转评级页面
                goRateMenu();
                break;
        }
    }


    /**
     * Unselected style is regular 12sp grey text. The indicator is made INVISIBLE rather than
     * GONE, so it keeps its space and the tab row does not shift.
     */
    private void setUnCheckTextView(TextView textView, View view) {
        textView.setTypeface(Typeface.DEFAULT);//常规字体
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);//字号设置
        textView.setTextColor(getResources().getColor(R.color.color_9CA0AB));//文字颜色设置
        view.setVisibility(View.INVISIBLE);
    }


    /**
     * Selected style is bold 18sp dark text, with its indicator shown.
     */
    private void setCheckTextView(TextView textView, View view) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);//粗体
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        textView.setTextColor(getResources().getColor(R.color.color_161A2A));
        view.setVisibility(View.VISIBLE);
    }


    /**
     * Order gate. It returns false while no menu book is loaded, false with a toast when the book
     * cannot sell, and, for resultType 0, false with a toast when the book has no address.
     */
    public boolean canBuy() {
        // 判断主人能不能售卖
        if (oldMenuBook == null) {
            return false;
        }
        if (!oldMenuBook.canBuy()) {
            showToastMessage("主人营业准备中");
            return false;
        }

        if (resultType == 0) {//用户有可能没有正确填写地址 所以 不提供拼桌服务
            if (StringUtils.isEmpty(oldMenuBook.address)) {
                showToastMessage("该餐厅服务地址未完善 暂不支持拼桌");
                return false;
            }
        }
        return true;
    }


    /***
     * 计算需支付的总价
     *
     * @param list
     * @return
     */
    public double getNeedPay(List<MenuCard> list) {
        // A null list returns 0, and an empty list ends at 0 after rounding.
        if (list == null)
            return 0;
        double currentTotal = 0;
        for (int i = 0; i < list.size(); i++) {
            // Each card's total is added through BigDecimal, but the running total goes back to
            // double after every step, so each new BigDecimal sees the exact binary value of that
            // double.
            BigDecimal bigDecimal = new BigDecimal(list.get(i).getTotalPrice());
            currentTotal = new BigDecimal(currentTotal).add(bigDecimal).doubleValue();
        }
        // A non-empty charge is read as a percentage of the subtotal, rounded half-up to two
        // decimals; it must parse as a number, or BigDecimal throws NumberFormatException. For
        // example, cards of 10.5 and 20 with charge 10 give 30.5 plus 3.05, which is 33.55.
        if (oldMenuBook != null) {
            if (!StringUtils.isEmpty(oldMenuBook.charge)) {
                currentTotal = new BigDecimal(currentTotal).add(new BigDecimal(currentTotal).multiply(new BigDecimal(oldMenuBook.charge)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)).doubleValue();
            }
        }
        // Dividing by 1 at scale 2 rounds the final total half-up to two decimals.
        currentTotal = new BigDecimal(currentTotal).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return currentTotal;
    }


    /**
     * Request codes: AddFood is the camera result, AddFoodPic is checked only on cancel,
     * INTENT_SELECT_IMG is the picker, EditPic is an edited image to upload, and ClipPic is the
     * cropper.
     */
    private final int RequestCode_AddFood = 529;
    private final int RequestCode_AddFoodPic = 531;

    private final int INTENT_SELECT_IMG = 515;
    private final int RequestCode_EditPic = 532;

    /**
     * Rebuilt from scratch for every saved image as a list holding one map of fileUrl, fileType 0
     * and sequence.
     */
    List<Map> foodSaveMaps;

    private final int RequestCode_ClipPic = 520;

    /**
     * The cropped result comes back under RequestCode_ClipPic and is uploaded as a personal
     * background.
     */
    private void toCutPic(String path) {
        startActivityForResult(ClipPictureActivity.getCallingIntent(getContext(), path), RequestCode_ClipPic);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All codes are handled only on RESULT_OK, except AddFoodPic, which is handled only on
        // RESULT_CANCELED.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode_PayAddFood) {
                compatOrder();
            } else if (requestCode == INTENT_SELECT_IMG) {
                // The picker returns up to three lists, and in each one an item's cropped path is
                // used when a crop URI exists. The first list becomes the head icon (type 0, with
                // a loading dialog), the third the room background (type 2, no dialog), and the
                // second is sent to the clipper first.
                ArrayList<MediaItem> outputList = MediaPickerActivity.getMediaItemSelected(data);
                if (outputList != null && outputList.size() > 0) {
                    for (MediaItem mediaItem : outputList) {
                        String path;
                        if (mediaItem.getUriCropped() == null) {
                            path = mediaItem.getPathOrigin(getContext());
                        } else {
                            path = mediaItem.getPathCropped(getContext());
                        }
                        // Each head item opens a new dialog and overwrites the field, so only the
                        // latest dialog is dismissed when an upload finishes.
                        loadingDialog = LoadingDialog.show(getContext(), "更换中", false, null);
                        doOver(path, 0);

                    }
                }
                ArrayList<MediaItem> outputList3 = MediaPickerActivity.getMediaItemSelected3(data);
                if (outputList3 != null && outputList3.size() > 0) {
                    for (MediaItem mediaItem : outputList3) {
                        String path;
                        if (mediaItem.getUriCropped() == null) {
                            path = mediaItem.getPathOrigin(getContext());
                        } else {
                            path = mediaItem.getPathCropped(getContext());
                        }
                        doOver(path, 2);
                    }
                }

                ArrayList<MediaItem> outputList2 = MediaPickerActivity.getMediaItemSelected2(data);
                if (outputList2 != null && outputList2.size() > 0) {
                    for (MediaItem mediaItem : outputList2) {
                        String path;
                        if (mediaItem.getUriCropped() == null) {
                            path = mediaItem.getPathOrigin(getContext());
                        } else {
                            path = mediaItem.getPathCropped(getContext());
                        }
                        toCutPic(path);
                    }
                }
            } else if (requestCode == RequestCode_AddFood) {
                // The camera returns a file path that is recorded as a one-entry save list and
                // passed to saveItem; no upload happens here.
                String filePath = data.getStringExtra("filePath");
                foodSaveMaps = new ArrayList<>();
                Map<String, String> fileMap = new ArrayMap<>();
                fileMap.put("fileUrl", filePath);
                fileMap.put("fileType", "0");
                fileMap.put("sequence", String.valueOf(0));
                foodSaveMaps.add(fileMap);
                saveItem(filePath);
            } else if (requestCode == RequestCode_EditPic) {

                // Prepares a batch of one upload: allLoadCount is 1 and the counter starts at 0,
                // so the single success triggers the save.
                foodSaveMaps = new ArrayList<>();

                loadingDialog = LoadingDialog.show(getContext(), "图片上传中", false, null);

                ossUpLoadUtils = OSSUpLoadUtils.getInstance();
                allLoadCount = 1;
                uploadedCount = new AtomicInteger(0);

                // The upload key is issue/pic/{signed-in id}/user_{millis}_0.png, and the local
                // file comes from the fileName extra.
                String tempName = "issue/pic/" + SPManager.getCurrentUserId(getContext()) + "/user_" + new Date().getTime();

                for (int i = 0; i < 1; i++) {
                    Map<String, String> fileMap = new ArrayMap<>();
                    String tiimg = new StringBuilder(tempName).append("_").append(i).append(".png").toString();
                    fileMap.put("fileUrl", tiimg);
                    fileMap.put("fileType", "0");
                    fileMap.put("sequence", String.valueOf(i));
                    foodSaveMaps.add(fileMap);
                    String fileUrl = data.getStringExtra("fileName");
                    asynPutObject(tiimg, fileUrl);
                }

            } else if (RequestCode_ClipPic == requestCode) {
                // The clipper returns its path under the lowercase filepath key; an empty path is
                // ignored and no dialog is shown.
                String fileUrl = data.getStringExtra("filepath");
                if (!StringUtils.isEmpty(fileUrl)) {
                    loadingDialog = LoadingDialog.show(getContext(), "更换中", false, null);
                    doOver(fileUrl, 1);
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled picture screen can still ask for the camera through the goCamera extra;
            // goCameraTake(1) then opens the camera limited to one picture.
            if (requestCode == RequestCode_AddFoodPic) {
                if (data == null) {
                    return;
                }
                boolean goCamera = data.getBooleanExtra("goCamera", false);
                if (goCamera) {
                    goCameraTake(1);
                }
            }
        }


    }

    /**
     * Reports success to whoever started the host activity, then closes it.
     */
    public void compatOrder() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Requests page 1 with a page size of 1 of the user's rate history, so at most the first
     * record is read. An empty id skips the request.
     */
    private void getAddressRateData(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "1");
        map.put("userId", userId);
        Utils.GetDefaultMapJsonRequest(map, "/user/pageUserRate", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "rateResponse:" + response);
                // Parsing runs in doInBackground of MyAsyncTask; the rating bar is set from the
                // first record's integer score, and thisViewActive is supplied as the task's
                // view-active check.
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void,
                        List<RateScoreHistroy>>() {

                    @Override
                    public List<RateScoreHistroy> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {

                        String s = JSONUtil.getJSONString("data", strings[0]);
                        return JSONUtil.getList("records", s, RateScoreHistroy.class);
                    }
                }).setPostExecute(new IPostExecute<List<RateScoreHistroy>>() {
                    @Override
                    public void onPostExecute(List<RateScoreHistroy> rateScoreHistroys) {
                        if (rateScoreHistroys != null && rateScoreHistroys.size() > 0) {
                            RateScoreHistroy rateScoreHistroy = rateScoreHistroys.get(0);
                            int score = rateScoreHistroy.score;
                            ratingBar.setStar(score, false);
                        }
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    /**
     * 地址评分
     */
    private void goRateMenu() {
        // Opens the rating history only once shopData is loaded, passing the shop score along with
        // the shown user's id.
        if (shopData == null) {
            return;
        }
        startActivity(AddressRateHistroyActivity.getCallingIntent(getContext(), userId, shopData.score));
    }

    /**
     * Dismissed by clearData and closeTopPop whenever it is set.
     */
    PopupWindow topPop;


    /**
     * Opens the settings page with an explode transition; the isOwner argument does not affect the
     * result.
     */
    private void showPopWindow(boolean isOwner) {
        new Navigator().navigateToSettingsPage(getContext(), ActivityUtils.getTransitionExplodeBundle(getActivity()));
    }


    private void closeTopPop() {
        if (topPop != null)
            topPop.dismiss();
    }


    /**
     * A confirm dialog with a single positive button; isCan decides whether touching outside
     * cancels it, and the listener receives the button click.
     */
    public void showTipsMessage(String desc, boolean isCan, DialogInterface.OnClickListener dialogInterface) {
        new ConfirmDialog.Builder(getContext()).setCanceledOnTouchOutside(isCan).setMessage(desc)
                .setPositiveButton("知道了", dialogInterface).create().show();
    }



    /**
     * type is passed as the camera's maxSize, and the picture returns under RequestCode_AddFood.
     */
    private void goCameraTake(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("maxSize", type);
        bundle.putString("commitTitle", "更换");
        startActivityForResult(CameraNewCoreActivity.getCallingIntent(getContext(), "defaultOnePic", bundle), RequestCode_AddFood);
    }

    /**
     * Shared by onActivityResult and the upload callbacks; the counter is atomic because upload
     * callbacks can arrive off the UI thread, which is also why doOver posts to runOnUiThread.
     */
    int allLoadCount;
    AtomicInteger uploadedCount;
    private OSSUpLoadUtils ossUpLoadUtils;

    /**
     * Each success increments the shared counter, and only the success that reaches allLoadCount
     * saves. With a batch of 1, the first success builds the full address from the ApiPaths host
     * prefix plus the returned key.
     */
    private void asynPutObject(String key, String uploadFilePath) {
        ossUpLoadUtils.asynPutObject(getContext(), key, uploadFilePath, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String str) {
                if (uploadedCount.incrementAndGet() == allLoadCount) {
                    String filePath = ApiPaths.host("https://media-bucket.example/") + str;
                    saveItem(filePath);

                }


            }

            @Override
            public void onFail(PutObjectRequest str) {
                // A failed part is resubmitted with the same listener, so a later success still
                // counts toward the batch.
                ossUpLoadUtils.reUpLoadingFile(str, this);
                MyLog.e("test", "上传失败，正重新上传");
            }

            @Override
            public void onProgress(float progressInPercent) {
            }
        });
    }


    private void saveItem(String filePath) {
        MyLog.i("test", "保存");

    }

    /**
     * Opens the picker for a single item with the camera disabled. isHeaderDrawable true passes 0
     * to setFirstShowPic and false passes 1; the choice comes back under INTENT_SELECT_IMG.
     */
    private void goPicSelectPage(boolean isHeaderDrawable) {
        MediaOptions.Builder builder = new MediaOptions.Builder()
                .canSelectMulti(false)
                .setHeadAndBg(true);
        builder
                .selectMode(0)
                .setCommitText("更 换")
                .setCanGoCamera(false)
                .setTopText("")
                .setMaxSelectItem(1)
                .setFirstShowPic(isHeaderDrawable ? 0 : 1);
        MediaOptions options = builder.build();  //选择的逻辑
        Intent intent = new Intent(getContext(), MediaPickerActivity.class);
        intent.putExtra("extra_media_options", options);
        startActivityForResult(intent, INTENT_SELECT_IMG);
    }


    OSSUpLoadUtils loadUtils;

    LoadingDialog loadingDialog;

    /**
     * Uploads the file and routes the result by type. 0 saves the returned key as the head icon; 1
     * saves the full address as the personal background; 2 saves it as the room background.
     */
    private void doOver(String filePath, int type) {
        if (loadUtils == null) {
            loadUtils = OSSUpLoadUtils.getInstance();
        }
        // The key is user/head/{shown user id}/img_{millis}.png, so two uploads within the same
        // millisecond would share a key.
        String baseFilePath = "user/head/" + getCurrentUserId();
        String tiimg = baseFilePath + "/img_" + new Date().getTime() + ".png";
        MyLog.i("test", "compile key:" + tiimg + " fileurl:" + filePath);
        loadUtils.asynPutObject(getContext(), tiimg, filePath, 500, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onSuccess(String str) {
                // Upload callbacks may come from another thread, so routing and dialog dismissal
                // are posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed right after the save request starts, not when
                        // the server answers.
                        if (type == 0) {
                            saveHeadToService(str);
                        } else if (type == 1) {
                            saveBgToService(ApiPaths.host("https://media-bucket.example/") + str);
                        } else if (type == 2) {
                            saveBgToRoom(ApiPaths.host("https://media-bucket.example/") + str);
                        }
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onFail(PutObjectRequest str) {
                // A failed upload is resubmitted with the same listener, so the routing above runs
                // only after a later success.
                loadUtils.reUpLoadingFile(str, this);
                MyLog.e("test", "上传失败，正重新上传");
            }

            @Override
            public void onProgress(float progressInPercent) {
            }
        });
    }


    /**
     * Sends the raw key, not the full address, as iconUrl for the signed-in user. The full address
     * is rebuilt with the host prefix only after the server accepts it.
     */
    private void saveHeadToService(String str) {
        final String filePath = str;
        Map<String, String> para = new HashMap<>();
        para.put("iconUrl", filePath);
        para.put("id", SPManager.getCurrentUserId(getContext()));
        Utils.updatePersonInfo(para, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "resp:" + response);
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // On state 0 the full address is saved to SPManager and posted as event 1, which
                // headChange uses to redraw the small avatar and reload the video tab.
                if (restObjectModel.getState() == 0) {
                    String iconUrl = ApiPaths.host("https://media-bucket.example/") + filePath;
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    SPManager.setCurrentUserImg(getContext(), iconUrl);
                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                    somethingChangEvent.changeType = 1;
                    somethingChangEvent.changeValue = iconUrl;
                    EventBus.getDefault().post(somethingChangEvent);
                } else if (500 == restObjectModel.getState()) {
                    if (loadingDialog != null)
                        loadingDialog.dismissFailMsg(restObjectModel.getMessage());
                } else {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                }
            }
        });

    }



    /**
     * The bgUrl is sent to the chat group endpoint, and the response and any error are not
     * checked.
     */
    private void saveBgToRoom(String fullName) {
        Map<String, String> para = new ArrayMap<>();
        para.put("bgUrl", fullName);
        Utils.GetDefaultMapJsonRequest(para, "/chat/updateChatGroup", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
        // Event 184 is posted right after the request starts, without waiting for the server, so
        // listeners update even when the server call fails.
        EventBus.getDefault().post(new SomethingChangEvent(184, fullName));

    }

    /**
     * Posts event 104, which this fragment's own headChange receives; on main pages that records
     * the address as a save list and calls saveItem.
     */
    private void saveBgToService(String fullName) {
        EventBus.getDefault().post(new SomethingChangEvent(104, fullName));

    }


    private void checkHaveData() {
        if (oldMenuBook == null) {
            return;
        }
    }

    private void clearFabMusic() {
    }
}
