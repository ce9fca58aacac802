/*
 * Shows one shop's menu page for the user id passed in the intent. It loads the user's profile,
 * then the shop record, then the shop's visitor log, and in parallel loads the food categories
 * that become one RecipeTypeFragment tab each. Dishes picked in those tabs reach this activity as
 * EventBus events and are merged into buyList, which the bottom bar totals. The buy button sends
 * the selection one of four ways: into a shared-table order, into an existing order, into a
 * rating-visit flow, or to the booking screen. EventBus registration happens in initListener and
 * is undone in onDestroy, which also clears the static profile.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.flyco.tablayout.SlidingTabLayout;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.callback.RecipeTypeListener;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.impl.UserRecipeModelImpl;
import com.calnoria.chating.model.menu.AddFoodEvent;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuFoodTag;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.menu.SelectFoodOver;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.model.user.UserSimpleInfo;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PhoneUtil;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.fragment.menu.RecipeTypeFragment;
import com.calnoria.chating.view.menu.dialog.SelectMenuNumDialog;
import com.calnoria.chating.view.pz.InitiatePzActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.NumDistanceTextView;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.CustomMoreMsgDialog;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserRecipeActivity extends BaseActivity implements RecipeTypeListener {
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.iv_focus_on)
    ImageView focusImage;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_all_person)
    TextView tvAllPerson;
    @BindView(R.id.flow_layout)
    DiscussionAvatarView flowLayout;
    @BindView(R.id.tv_my_id)
    TextView tvIdNumber;
    @BindView(R.id.iv_roles)
    ImageView imgUserTag;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.vp_recipe)
    ViewPager viewPager;
    @BindView(R.id.stl_recipe)
    SlidingTabLayout tabLayout;
    /**
     * Tab titles, filled in the same order as mFragments so index i of both describes the same
     * tab.
     */
    private String[] titles;
    /**
     * One RecipeTypeFragment per tab, in tab order; currentPosition indexes into it, and it is
     * replaced whenever the category list is reloaded.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.ll_location)
    LinearLayout llDistance;
    @BindView(R.id.tv_distance)
    NumDistanceTextView tvDistance;

    @BindView(R.id.ll_star_merchants)
    LinearLayout starLayout;
    @BindView(R.id.ll_merchants)
    LinearLayout merchantsLayout;
    @BindView(R.id.rating_bar_menu)
    MyRatingBar allRationBar;
    @BindView(R.id.rating_bar_menu2)
    MyRatingBar allRationBar2;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_tag_info)
    TextView tv_tag_info;

    @BindView(R.id.cv_buy_view_normal)
    RelativeLayout buyLayout;
    @BindView(R.id.tv_all_price_normal)
    TextView priceText;
    @BindView(R.id.tv_empty_part)
    TextView emptyText;

    @BindView(R.id.tv_limit_info)
    TextView limitText;

    @BindView(R.id.tv_age)
    TextView ageText;
    @BindView(R.id.tv_professional)
    TextView professionalText;

    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.ll_empty_recipe)
    LinearLayout emptyLayout;

    @BindView(R.id.iv_live_streaming)
    ImageView liveStreamImage;
    /**
     * Chooses between owner-facing prompts and visitor-facing notices in setUserData when the
     * opening time or address is blank.
     */
    private boolean isMine;
    private String userId;

    /**
     * Static, so it is shared by every instance of this page; getUserBaseInfo fills it,
     * setUserData and the fragments read it, and onDestroy resets it to null.
     */
    public static UserInfoNew userInfoNew;
    private ShopData shopData;

    @BindView(R.id.ll_user_info)
    LinearLayout userInfoLayout;
    @BindView(R.id.iv_share)
    ImageView shareImage;

    /**
     * Set from the intent in getData; fromOrder, orderId and isPz together decide which path the
     * buy button takes.
     */
    private boolean fromOrder;
    private String orderId;
    private boolean isPz;
    /**
     * Dishes already in the order being extended; they are appended after the new picks whenever a
     * combined list is built.
     */
    private List<MenuCard> menuCardList;
    private PzOrderBean orderBean;

    /**
     * Plain entry point: with no orderId and both flags left false, getData keeps resultType at 0
     * and the buy button leads to the booking screen or the rating flow.
     */
    public static Intent getCallingIntent(Context context, String userId, String representId) {
        Intent intent = new Intent(context, UserRecipeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("representId", representId);
        return intent;
    }

    /**
     * Shared-table entry point: isPz true makes getData set resultType to 3 and makes the buy
     * button post the picks to orderId through addPzFood.
     */
    public static Intent getCallingIntent(Context context, String userId, String orderId, boolean isPz) {
        Intent intent = new Intent(context, UserRecipeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isPz", isPz);
        return intent;
    }

    /**
     * 企业活动点菜：orderId 是企业活动的id，isPz 为 true 时点的菜加进活动订单。企业活动的菜单页与拼桌的相同。
     */
    public static Intent getCallingIntentFromBusiness(Context context, String userId, String orderId, boolean isPz, boolean isBusiness) {
        // Returns exactly the intent of the four-argument overload, so a business activity behaves
        // like a shared table on this page.
        return getCallingIntent(context, userId, orderId, isPz);
    }

    /**
     * The card list is put in as Serializable, so the List passed in has to be a serializable
     * implementation such as ArrayList; orderBean is forwarded to the fragments and to the booking
     * screen.
     */
    public static Intent getCallingIntentFromOrder(Context context, String userId, String orderId, boolean fromOrder, List<MenuCard> menuCardList, PzOrderBean orderBean) {
        Intent intent = new Intent(context, UserRecipeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("fromOrder", fromOrder);
        intent.putExtra("menuCardList", (Serializable)menuCardList);
        intent.putExtra("orderBean", orderBean);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        // A window feature can only be requested before content is set, which is why it is
        // requested while the layout id is being supplied.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_user_recipe;
    }

    @Override
    protected void initIntent() {

    }

    private UserRecipeModelImpl model;

    @Override
    protected void initView() {
        // The model reports follow results back through the RecipeTypeListener methods below, such
        // as focusSuccess and focusFailure.
        model = new UserRecipeModelImpl();
        model.setListener(this);

        // Restyles every tab title on each page change, 18 with the medium font for the selected
        // tab and 12 with the default font for the rest, and records the page in currentPosition.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (position == i) {
                        tabLayout.getTitleView(position).setTextSize(18);
                        tabLayout.getTitleView(position).setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    } else {
                        tabLayout.getTitleView(i).setTextSize(12);
                        tabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
                // addFoodEvent uses this index to refresh only the fragment the user is looking
                // at.
                currentPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Starts at 0, which matches the setCurrentItem(0) call made once the tabs are built.
     */
    private int currentPosition;

    @Override
    protected void initListener() {
        // Must be paired with the unregister in onDestroy; from here on the page receives
        // MenuCard, AddFoodEvent and SomethingChangEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unBindListener() {

    }

    /**
     * isNeedPay and isOutFood only change the wording of showPayDialog.
     */
    private boolean isNeedPay;
    private boolean isOutFood;
    /**
     * 0 by default and 3 for a shared table; picks the texts in showPayDialog and decides whether
     * change type 15 closes the page.
     */
    private int resultType;
    /**
     * showAllNum and showAllPrice are kept current by setBuyLayout, so the leave dialog reports
     * the latest count and price.
     */
    private int showAllNum;
    private double showAllPrice;
    private String oldOrderId;
    @Override
    protected void getData() {
        // Missing extras come back as null or false, which leaves a plain booking page.
        userId = this.getIntent().getStringExtra("userId");
        orderId = this.getIntent().getStringExtra("orderId");
        isPz = this.getIntent().getBooleanExtra("isPz", false);
        menuCardList = (List<MenuCard>) this.getIntent().getSerializableExtra("menuCardList");
        fromOrder = this.getIntent().getBooleanExtra("fromOrder", false);
        orderBean = (PzOrderBean) this.getIntent().getSerializableExtra("orderBean");
        // Setting 3 here makes showPayDialog use shared-table wording and lets SomethingChangEvent
        // 15 finish the page.
        if (isPz){
            resultType = 3;
        }

        // The two requests run independently and may answer in either order; the category reply
        // hands the fragments whatever userInfoNew holds at that moment.
        getUserBaseInfo(userId);
        getShopFoodCategory(userId);
    }

    /**
     * Empty ids send no request and errors are ignored. A state-0 reply fills the static profile,
     * starts the shop request, and hides the buy bar only for a non-null profile that passes
     * seller power.
     */
    private void getUserBaseInfo(final String userId) {
        if (StringUtils.isEmpty(userId))return;
        Utils.getUserInfo(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String s) {
                // The reply can land after the page is closed; this check keeps the callback from
                // touching views that are no longer shown.
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("testUserInfo","userMenu info:" + s);
                RestObjectModel objectModel = Utils.getRestObjectFromString(s);
                if (objectModel.getState() == 0) {
                    userInfoNew = JSONUtil.getData("data", s,
                            UserInfoNew.class);
                    getShopNoAuth(userId);
                    if (userInfoNew == null || !userInfoNew.isPassingSellerPower()) {
                        buyLayout.setVisibility(View.VISIBLE);
                    } else {
                        buyLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Loads the shop record for the user. Only after both userInfoNew and shopData are set does it
     * start the visitor log and fill the header, because setUserData returns early when either is
     * missing.
     */
    private void getShopNoAuth(String userId) {
        if (StringUtils.isEmpty(userId))return;
        Utils.getShopNoAuth(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String s) {
                if (!thisViewActive()) {
                    return;
                }
               MyLog.i("getShopNoAuth","getShopNoAuth info:" + s);
                RestObjectModel objectModel = Utils.getRestObjectFromString(s);
                if (objectModel.getState() == 0) {
                    shopData = JSONUtil.getData("data", s,
                            ShopData.class);
                    getShopLogPage();
                    setUserData();
                }
            }
        });
    }

    /**
     * Requests page 1 of the visitor log by shop id. The JSON is parsed off the main thread, and
     * only the avatar views are touched in the post-execute step.
     */
    private void getShopLogPage() {
        if (shopData == null)return;
        Utils.getShopLogPage(shopData.id, 1, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String s) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("getShopLogPage","getShopLogPage info:" + s);
                MyAsyncTask.newBuilder().setDoInBackground((progresses, strings) -> {
                    // strings[0] is the reply passed to start(s); a non-zero code returns null, so
                    // the post step leaves the views as they were.
                    int code = Utils.getIntStr(JSONUtil.getJSONString("code", strings[0]));
                    if (code == 0){
                        String data = JSONUtil.getJSONString("data", strings[0]);
                        // Written on the worker thread and read in the post step, which runs after
                        // the background step has returned.
                        roomUserAllNum = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                        List<UserSimpleInfo> userSimpleInfoList = JSONUtil.getList("records", data, UserSimpleInfo.class);
                        List<String> userList = new ArrayList<>();
                        if (userSimpleInfoList != null){
                            for (int i = 0; i < userSimpleInfoList.size(); i++) {
                                // Each icon URL gets an image-resize query for an 80-pixel width
                                // before it is shown as a small avatar.
                                userList.add(userSimpleInfoList.get(i).getIcon_url() + "?x-oss-process=image/resize,w_80,limit_0");
                            }
                        }
                        return userList;
                    }
                    return null;
                }).setPostExecute(objects -> {
                  // The count shows the server's total, while at most three avatars are drawn:
                  // five records give the first three, two records give both.
                  if (objects != null && objects.size() > 0){
                      tvAllPerson.setText(roomUserAllNum + "");
                      List<String> list = new ArrayList<>();
                      if (objects.size() > 3){
                          list.add(objects.get(0));
                          list.add(objects.get(1));
                          list.add(objects.get(2));
                      }else {
                          list.addAll(objects);
                      }
                      flowLayout.initDatas(list);
                  }
                }).setViewActive(()->{
                    // Hands the task the same alive check the network callbacks use.
                    return thisViewActive();
                }).start(s);
            }
        });
    }
    private int roomUserAllNum;

    /**
     * The user id is also used as the shop id here. A network error shows the empty layout, and a
     * reply with a non-zero code leaves the views untouched.
     */
    private void getShopFoodCategory(String shopId) {

        Utils.getShopFoodCategory(shopId, 1, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive() || tabLayout == null) {
                    return;
                }
                tabLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String s) {
                if (!thisViewActive()) {
                    return;
                }
                Log.d("tag", "菜谱分类：=========" + s);
                int code = Utils.getIntStr(JSONUtil.getJSONString("code", s));
                if (code == 0) {
                    // The tab views can already be unbound when a late reply arrives, so the
                    // method stops here in that case.
                    if (tabLayout == null)return;
                    String data = JSONUtil.getJSONString("data", s);
                    List<MenuFoodTag> recordsBeans = null;
                    recordsBeans = JSONUtil.getList("records", data, MenuFoodTag.class);
                    if (recordsBeans != null && recordsBeans.size() != 0) {
                        tabLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        // Adds a delivery tab with no id after the server's categories, so three
                        // categories give four tabs, the last one titled 电商配送.
                        MenuFoodTag tag = new MenuFoodTag();
                        tag.title = "电商配送";
                        tag.isSend = true;
                        recordsBeans.add(tag);
                        mFragments = new ArrayList<>();
                        titles = new String[recordsBeans.size()];
                        int position = 0;
                        for (MenuFoodTag user : recordsBeans) {
                            // Every fragment receives the same buyList object, so picks and clears
                            // made here are visible to all tabs once updateData runs.
                            mFragments.add(new RecipeTypeFragment(shopId, user.id, buyList, userInfoNew, orderId, fromOrder, orderBean, isPz,user.isSend));
                            titles[position] = user.title;
                            position++;
                        }
                        tabLayout.setViewPager(viewPager, titles, UserRecipeActivity.this, mFragments);
                        viewPager.setCurrentItem(0);
                        // The page listener only restyles on page changes, so the first tab is
                        // styled directly here.
                        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
                        tabLayout.getTitleView(0).setTextSize(18);
                    } else {
                        // An empty or missing records list hides the tabs and shows the empty
                        // layout instead.
                        tabLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Needs both the profile and the shop; getShopNoAuth calls this only after filling shopData.
     */
    private void setUserData() {
        if (userInfoNew == null)return;
        if (shopData == null)return;

        // A frozen account gets a dialog that closes the page when confirmed, while the rest of
        // the header is still filled in meanwhile.
        if (userInfoNew.isBlack){
            showDJDialog("账号已冻结");
        }

        // Sharing is offered only for users with seller power.
        if (!userInfoNew.isSellerPower()) {
            shareImage.setVisibility(View.GONE);
        }
        //设置背景
        Glide.with(imgCover.getContext())
                .load(userInfoNew.icon + "?x-oss-process=image/resize,w_80,limit_0").asBitmap().error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imgCover);
        if (!StringUtils.isEmpty(userInfoNew.inviteCode)) {
            tvIdNumber.setText(new StringBuilder().append("番号：").append(userInfoNew.inviteCode));
        }

        // A followed user shows the unsubscribe icon, so the button always offers the opposite of
        // the current state.
        focusImage.setImageResource(userInfoNew.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
        tvName.setText(shopData.name);

        if (!TextUtils.isEmpty(shopData.userVo.age)) {
            ageText.setText(shopData.userVo.age + "岁");
            ageText.setVisibility(View.VISIBLE);
        } else {
            ageText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shopData.userVo.professional)) {
            professionalText.setVisibility(View.VISIBLE);
            professionalText.setText(shopData.userVo.professional);
        } else {
            professionalText.setVisibility(View.GONE);
        }

        // Status 2 switches to the merchant layout with rating, tags and distance; any other value
        // shows the personal info row.
        if (userInfoNew.status3 == 2){
            userInfoLayout.setVisibility(View.GONE);
            merchantsLayout.setVisibility(View.VISIBLE);
            starLayout.setVisibility(View.VISIBLE);
            llDistance.setVisibility(View.VISIBLE);
            // Both bars receive the score, but only one is made visible, depending on whether the
            // score is negative.
            allRationBar.setStar(shopData.score, false);
            allRationBar2.setStar(shopData.score, false);
            if (!StringUtils.isEmpty(shopData.tags1)){
                tv_tag_info.setText(new StringBuilder().append(shopData.tags1));
                tv_tag_info.setVisibility(View.VISIBLE);
            }else {
                tv_tag_info.setVisibility(View.GONE);
            }
            allRationBar.setVisibility(View.VISIBLE);
            allRationBar2.setVisibility(View.GONE);
            // 0.4 is excluded, so 0.4 reads as not rated, 1.2 gives one star, 1.5 gives two stars
            // and 2.5 or more gives three. A negative score shows the upgrading text and swaps in
            // the second bar.
            if (shopData.score > 0.4 && shopData.score < 1.5){
                tv_rating.setText("一星评级");
            }else if (shopData.score >= 1.5 && shopData.score < 2.5){
                tv_rating.setText("二星评级");
            }else if(shopData.score >= 2.5){
                tv_rating.setText("三星评级");
            }else if(shopData.score < 0){
                tv_rating.setText("升级中");
                allRationBar.setVisibility(View.GONE);
                allRationBar2.setVisibility(View.VISIBLE);
            }else {
                tv_rating.setText("暂未评级");
            }
        }else {
            merchantsLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.VISIBLE);
            starLayout.setVisibility(View.GONE);
            llDistance.setVisibility(View.GONE);
        }

        imgUserTag.setImageDrawable(shopData.userVo.getUserDrawable(getApplicationContext()));

        // Filled opening times use the normal color; a blank one shows a red prompt whose wording
        // depends on isMine.
        if (!StringUtils.isEmpty(shopData.openTime1)) {
            tvTime.setText(shopData.openTime1);
            tvTime.setTextColor(getResources().getColor(R.color.text_default_no));
        } else {
            tvTime.setText(new StringBuilder().append(isMine ? "完善营业时间" : "营业时间未完善"));
            tvTime.setTextColor(getResources().getColor(R.color.red_point));
        }

        String limitInfo = "";
        if (shopData.reRate > 0.0){
            // reRate is a fraction shown as a percent through decimal arithmetic. For example,
            // 0.5 becomes "消费折扣50%". Zero or negative values hide the label.
            limitInfo = "消费折扣" + new BigDecimal(String.valueOf(shopData.reRate)).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%";
        }

        if (!StringUtils.isEmpty(limitInfo)) {
            limitText.setVisibility(View.VISIBLE);
            limitText.setText(limitInfo);
        } else {
            limitText.setVisibility(View.GONE);
        }

        // Runs after the status branch, so a longitude alone decides the distance row: a
        // non-merchant shop with a longitude still shows it, and a merchant without one hides it.
        if (StringUtils.isEmpty(shopData.longitude)) {
            llDistance.setVisibility(View.GONE);
        } else {
            llDistance.setVisibility(View.VISIBLE);
            UiUtils.getDistanceValue(getApplicationContext(), tvDistance, shopData.longitude, shopData.latitude);
        }

        if (StringUtils.isEmpty(shopData.address)) {
            tvAddress.setText(isMine ? "完善餐厅地址" : "用餐地址未完善");
            tvAddress.setTextColor(getResources().getColor(R.color.red_point));
        } else {
            tvAddress.setTextColor(getResources().getColor(R.color.text_default_no));
            // Province, city, town and street are joined with no separators.
            tvAddress.setText(new StringBuilder().append(shopData.province).append(shopData.city).append(shopData.town).append(shopData.address));
        }
    }

    /**
     * The only button dismisses the dialog and finishes the activity, so a frozen account cannot
     * stay on the page.
     */
    private void showDJDialog(String content){
        showTipsDialog(content, false, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            finish();
        });
    }

    /**
     * A single handler for the bound views, dispatching on the id of the clicked view.
     */
    @OnClick({R.id.img_back, R.id.iv_live_streaming, R.id.iv_share, R.id.tv_cancel_select, R.id.iv_focus_on, R.id.ll_location, R.id.rl_select_food, R.id.tv_buy_normal,R.id.iv_select_menu})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            // Before leaving, a non-empty selection is broadcast as an unpaid SelectFoodOver
            // carrying oldOrderId.
            if (buyList.size() != 0) {
                saveDataForSelect(false, oldOrderId);
            }
            onBackPressed();
        } else if (view.getId() == R.id.iv_share) {
            toShareMenuBook();
        } else if (view.getId() == R.id.iv_focus_on) {
            collectPerson();
        } else if (view.getId() == R.id.tv_buy_normal) {
            // The buy button does nothing but toast while no dish is picked.
            if (buyList.size() == 0) {
                showToastMessage("请先点菜");
                return;
            }
            if (isPz){
                addPzFood();
            }else {
                // New picks come first and the order's existing dishes follow; this combined list
                // goes to the booking and rating screens.
                List<MenuCard> allList = new ArrayList<>();
                allList.clear();
                allList.addAll(buyList);
                if (menuCardList != null){
                    allList.addAll(menuCardList);
                }
                // The rating flow is taken only outside an order and only when the logged-in user
                // has status1 or status2 equal to 2.
                if (!fromOrder && UserManager.getInstance().getUserInfoNew() != null
                        && (UserManager.getInstance().getUserInfoNew().status1 == 2 || UserManager.getInstance().getUserInfoNew().status2 == 2)) {
                    jumpPj();
                } else {
                    if (fromOrder){
                        // The payload is {id: orderId, omsOrderItemFormList: [{foodId, num},
                        // ...]}, one entry per picked card, the same shape addPzFood sends.
                        List<Map<String, Object>> list = new ArrayList<>();
                        for (MenuCard menuCard : buyList){
                            Map<String, Object> map = new HashMap<>();
                            map.put("foodId", menuCard.id);
                            map.put("num", menuCard.selectNum);
                            list.add(map);
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", orderId);
                        map.put("omsOrderItemFormList",list);
                        Utils.addPzFood(map, new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                MyLog.i("test", "response錯誤:" + e.toString());
                                hindLoadingDialog();
                            }

                            @Override
                            public void onResponse(String response) {
                                MyLog.i("addPzFood", "response:" + response);
                                RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                                if (objectModel.getState() == 0) {
                                    // Unlike addPzFood, success here posts change type 999 and
                                    // finishes instead of clearing buyList and going back.
                                    EventBus.getDefault().post(new SomethingChangEvent(999, ""));
                                    showToastMessage("添加成功");
                                    finish();
                                }else if (objectModel.code == 3){
                                    CustomDialog dialog = new CustomDialog.Builder(UserRecipeActivity.this)
                                            .setTitle("番外食提示")
                                            .setMessage("加菜失败\n本店限额¥" + PriceUtils.formatPrice(shopData.comMoney))
                                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setNegativeButton(null, null).create();
                                    dialog.setCancelable(true);
                                    dialog.show();
                                }else {
                                    showToastMessage(objectModel.getMessage());
                                }
                            }
                        });
                    }else {
                        // Without a loaded shop there is no shop id to pass on, so the booking
                        // screen is not opened.
                        if (shopData == null) return;
                        Intent intent = new Intent(getApplicationContext(), BespokenOrderActivity.class);
                        intent.putExtra("checkMenu", (Serializable) allList);
                        intent.putExtra("userId", userId);
                        intent.putExtra("shopId", shopData.id);
                        intent.putExtra("fromOrder", fromOrder);
                        intent.putExtra("orderBean", orderBean);
                        startActivity(intent);
                    }
                }
            }

        } else if (view.getId() == R.id.tv_cancel_select) {
            clearSelectNum();
        } else if (view.getId() == R.id.ll_live_stream) {
            if (userInfoNew == null) {
                return;
            }
            new Navigator().navigateToGroupRtcRoomPage(getApplicationContext(), userInfoNew.userId, null);
        } else if (view.getId() == R.id.rl_select_food) {
            if (shopData == null)return;
            String title = shopData.id;
            startActivity(WatchOnesSelectFoodActivity.getCallingIntent(this, "", title, userId, userId));
        } else if (view.getId() == R.id.ll_location) {
            if (shopData != null){
                // Latitude goes first, matching goAddress's parameter order.
                goAddress(shopData.latitude, shopData.longitude);
            }
        } else if (view.getId() == R.id.iv_select_menu){
            // The quantity dialog changes counts in the shared list in place and posts each edited
            // card; onBuyEvent receives that post and recomputes the totals.
            SelectMenuNumDialog numDialog = new SelectMenuNumDialog();
            numDialog.setData(buyList, new SelectMenuNumDialog.OnBuyClickListener() {
                @Override
                public void onAddBuyClick(int position, int num) {
                    buyList.get(position).selectNum = num;
                    EventBus.getDefault().post(buyList.get(position));
                }

                @Override
                public void onDeleteBuyClick(int position, int num) {
                    buyList.get(position).selectNum = num;
                    EventBus.getDefault().post(buyList.get(position));
                }
            });
            numDialog.show(getSupportFragmentManager(), "selectMenu");
        }
    }

    /**
     * A user flagged for violations gets a dialog offering a support call. Any other user triggers
     * a fresh shop request, and this page finishes after InitiatePzActivity opens with isPj true
     * and the combined dish list.
     */
    private void jumpPj(){
        if (UserManager.getInstance().getUserInfoNew().isViolate) {
            CustomDialog dialog =new CustomDialog.Builder(UserRecipeActivity.this)
                    .setMessage("您已超时或爽约评级3次，请联系客服重新获取评级权限")
                    .setTitle("温馨提示")
                    .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //联系客服
                            PhoneUtil.callPhone(UserRecipeActivity.this, "0000-00000000");
                            dialog.dismiss();
                        }
                    }).create();
            dialog.show();
        } else {
            // Built before the request so the dishes picked at tap time are the ones handed on.
            List<MenuCard> allList = new ArrayList<>();
            allList.clear();
            allList.addAll(buyList);
            if (menuCardList != null){
                allList.addAll(menuCardList);
            }
            Utils.getShopNoAuth(userId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                }

                @Override
                public void onResponse(String s) {
                    if (!thisViewActive()) {
                        return;
                    }
                    MyLog.i("getShopNoAuth","getShopNoAuth info:" + s);
                    RestObjectModel objectModel = Utils.getRestObjectFromString(s);
                    if (objectModel.getState() == 0) {
                        ShopData data = JSONUtil.getData("data", s,
                                ShopData.class);
                        Intent intent = new Intent(UserRecipeActivity.this, InitiatePzActivity.class);
                        intent.putExtra("shopId", data.id);
                        intent.putExtra("shopData", data);
                        intent.putExtra("isPj", true);
                        intent.putExtra("checkMenu", (Serializable) allList);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Sends the picked dishes to the shared-table order. On success buyList is cleared and the
     * page goes back directly, so the back button's SelectFoodOver post does not happen on this
     * path.
     */
    private void addPzFood(){
        List<Map<String, Object>> list = new ArrayList<>();
        for (MenuCard menuCard : buyList){
            Map<String, Object> map = new HashMap<>();
            map.put("foodId", menuCard.id);
            map.put("num", menuCard.selectNum);
            list.add(map);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("omsOrderItemFormList",list);
        Utils.addPzFood(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
                hindLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addPzFood", "response:" + response);
                RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                if (objectModel.getState() == 0) {
                    ToastUtils.showToast(UserRecipeActivity.this, "添加成功");
                    buyList.clear();
                    onBackPressed();
                } else if (objectModel.code == 3){
                    CustomDialog dialog = new CustomDialog.Builder(UserRecipeActivity.this)
                            .setTitle("番外食提示")
                            .setMessage("加菜失败\n本店限额¥" + PriceUtils.formatPrice(shopData.comMoney))
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(null, null).create();
                    dialog.setCancelable(true);
                    dialog.show();
                }else {
                    ToastUtils.showToast(UserRecipeActivity.this, objectModel.getMessage());
                }
            }
        });
    }
    /**
     * Converts both coordinate strings to doubles and opens the route-choice dialog fragment.
     */
    private void goAddress(String lat, String lon) {
        goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(lat), Utils.getDoubleStr(lon)).show(getSupportFragmentManager(), "road");
    }

    public void getMenuInfoSuccess() {
    }

    @Override
    public void getMenuTag(String shopId) {
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    /**
     * Empties the shared selection, resets the bar to ￥0 and hides the count, then tells every tab
     * to redraw. The cancel button, AddFoodEvent with isClear, and change types 3 and 124 all end
     * up here.
     */
    private void clearSelectNum() {
        buyList.clear();
        priceText.setText("￥0");
        tvBuyCount.setVisibility(View.GONE);
        for (Fragment fragment : mFragments) {
            ((RecipeTypeFragment) fragment).updateData();
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * resultType 0 uses booking wording, 2 uses add-dish or group-order wording depending on
     * isOutFood, and 3 uses shared-table or group-order wording, with isNeedPay choosing the
     * button text. Other values leave the title and texts empty. With 2 dishes totalling 36.0, the
     * message reads 点了 2 份菜 followed by the formatted price.
     */
    public void showPayDialog() {
        String content;
        String title = "";
        String positiveText;

        if (resultType == 0) {
            content = String.format("点了 %d 份菜 ¥ %s 尚未支付", showAllNum, Utils.addZeroAndDot(showAllPrice + ""));
            positiveText = "继续预约";
            title = "预约未完成 要离开吗";
        } else if (resultType == 2) {
            if(isOutFood){
                title = "拼单未完成 要离开吗";
            }else {
                title = "加菜未完成 要离开吗";
            }
            content = String.format("加了 %d 份菜 ¥ %s 尚未支付", showAllNum, Utils.addZeroAndDot(showAllPrice + ""));
            if(isOutFood){
                positiveText = "继续拼单";
            }else {
                positiveText = "继续加菜";
            }
        } else if (resultType == 3){
            if(isOutFood){
                title = "拼单未完成 要离开吗";
            }else {
                title = "拼桌未完成 要离开吗";
            }
            content = String.format("点了 %d 份菜 ¥ %s 尚未支付", showAllNum, Utils.addZeroAndDot(showAllPrice + ""));
            if(isOutFood){
                positiveText = "继续拼单";
            }else {
                positiveText = isNeedPay ? "继续拼桌" : "继续蹭饭";
            }
        } else {
            content = "";
            positiveText = "";
        }

        new CustomMoreMsgDialog.Builder(UserRecipeActivity.this).
                setMessage(title).
                setLitterMessage(content).
                setNegativeButton("稍后再来", (dialog, which) -> {
                    // Leaving discards the selection and finishes; the positive button only closes
                    // the dialog so the user stays.
                    dialog.dismiss();
                    finish();
                }).
                setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }


    /**
     * Posts the current selection with its rounded total, whether it was paid, and the related
     * order id. menuCards is the live buyList, not a snapshot.
     */
    private void saveDataForSelect(boolean isPayed, String orderId) {
        SelectFoodOver over = new SelectFoodOver();
        over.menuCards = buyList;
        over.needPay = getNeedPay(over.menuCards);
        over.isPayed = isPayed;
        over.orderId = orderId;
        EventBus.getDefault().post(over);

    }

    /**
     * Returns 0 for a null list. Otherwise it adds each card's getTotalPrice with BigDecimal and
     * rounds half up to two decimals, so 4.5 plus 5.625 gives 10.125, which rounds to 10.13.
     */
    public double getNeedPay(List<MenuCard> sortedList) {
        double a = 0.0;
        if (sortedList == null)return 0.00;
        for (int i = 0; i < sortedList.size(); i++) {
            a = new BigDecimal(a).add(new BigDecimal(sortedList.get(i).getTotalPrice())).doubleValue();
        }
        return new BigDecimal(a).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Does nothing until the profile is loaded. The button stays disabled and the loading dialog
     * stays up until focusSuccess or focusFailure answers.
     */
    private void collectPerson() {
        if (userInfoNew == null) {
            return;
        }
        focusImage.setEnabled(false);
        showLoadingDialog("");
        model.collectPerson(userId);
    }

    /**
     * Shares the shop record as entity type 17; nothing is shared before the shop loads.
     */
    private void toShareMenuBook() {
        if (shopData == null) {
            return;
        }

        ShareModel shareModel = new ShareModel();
        shareModel.shopData = shopData;
        shareModel.entityType = String.valueOf(17);
        new Navigator().navigateToSharePagefromGoodDetail(this, shareModel, null);
    }

    /**
     * Flips isCollect from its previous value, swaps the icon, and posts 41 after an unfollow or
     * 40 after a follow. Because this activity is registered, its own headChange receives that
     * post and reloads the user through the model.
     */
    @Override
    public void focusSuccess() {
        if (!thisViewActive()) {
            return;
        }
        focusImage.setEnabled(true);
        hindLoadingDialog();
        if (userInfoNew.isCollect) {
            focusImage.setEnabled(true);
            userInfoNew.isCollect = false;
            showToastMessage("已取消关注");
            focusImage.setImageResource(R.mipmap.icon_subscribe);
            SomethingChangEvent event = new SomethingChangEvent(41, userId);
            EventBus.getDefault().post(event);
        } else {
            focusImage.setImageResource(R.mipmap.icon_unsubscribe);
            showToastMessage("已关注");
            userInfoNew.isCollect = true;
            SomethingChangEvent event = new SomethingChangEvent(40, userId);
            EventBus.getDefault().post(event);
        }
        setCollectRefresh();
    }

    /**
     * Three subscribers here take SomethingChangEvent, so each post reaches all of them, and each
     * one acts only on its own change types. Type 3 clears the selection, 15 finishes the page for
     * the listed resultType values, 54 posts a paid SelectFoodOver with the event's order id and
     * finishes, and 40 or 41 reload the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(SomethingChangEvent event) {
        if (event.changeType == 3) {
            clearSelectNum();
        } else if (event.changeType == 15) {
            if (resultType == 2 || resultType == 3||resultType == 6||resultType == 7||resultType == 8) {
                finish();
            }
        }else if (event.changeType == 54){
            saveDataForSelect(true, event.changeValue);
            finish();
        }else if (event.changeType == 55){
            if (StringUtils.equals(event.changeValue, oldOrderId)){

            }
        } else if (event.changeType == 41) {
            model.getUserInfo(userId);
        } else if (event.changeType == 40) {
            model.getUserInfo(userId);
        }
    }

    @Override
    public void getUserInfoSuccess(String result) {

    }

    @Override
    public void getAllRoomUserSuccess(String result) {
    }

    /**
     * Re-enables the button and closes the loader; the icon and isCollect stay as they were.
     */
    @Override
    public void focusFailure() {
        focusImage.setEnabled(true);
        hindLoadingDialog();
    }

    public void setCollectRefresh() {
        for (Fragment fragment : mFragments) {
            RecipeTypeFragment recipeTypeFragment = (RecipeTypeFragment) fragment;
        }
    }

    /**
     * Card posts from the quantity dialog or the fragments only trigger a recount here; the card
     * itself is not merged into buyList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(MenuCard buyBean) {
        if (buyBean == null) return;
        setBuyLayout();
    }

    /**
     * Count and price are summed over buyList, parsing each price string. Two cards priced "12.5"
     * and "8" picked 2 and 1 times give 3 dishes and 33.0; the count badge is hidden when the sum
     * is 0.
     */
    public void setBuyLayout() {
        double a = 0;
        int b = 0;
        for (MenuCard card : buyList) {
            b = b + card.selectNum;
            a = a + Double.parseDouble(card.price) * card.selectNum;
        }
        showAllPrice = a;
        showAllNum = b;
        priceText.setText("￥" + PriceUtils.formatPrice(a));
        if (b > 0) {
            tvBuyCount.setVisibility(View.VISIBLE);
            tvBuyCount.setText(b + "");
        } else {
            tvBuyCount.setVisibility(View.GONE);
        }
    }

    /**
     * The selection shared with every RecipeTypeFragment and with posted SelectFoodOver events, so
     * it is cleared in place rather than replaced.
     */
    private ArrayList<MenuCard> buyList = new ArrayList<>();

    /**
     * Events for other user ids are ignored. A card already in buyList by equals is replaced at
     * its index, otherwise it is appended; only the visible tab is refreshed, and totals are
     * recomputed even after a clear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFoodEvent(AddFoodEvent event) {
        if (event == null) return;
        if (StringUtils.equals(event.userId, userId)){
            if (event.isClear) {
                clearSelectNum();
            } else {
                if (buyList.contains(event.menuCard)){
                    int position = buyList.indexOf(event.menuCard);
                    buyList.set(position, event.menuCard);
                }else {
                    buyList.add(event.menuCard);
                }
                RecipeTypeFragment fragment = (RecipeTypeFragment) mFragments.get(currentPosition);
                fragment.updateData();
            }
            setBuyLayout();
        }
    }

    /**
     * Change type 124 clears the selection exactly as the cancel button does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cleatMenuSelect(SomethingChangEvent event) {
        if (event.changeType == 124){
            clearSelectNum();
        }
    }

    /**
     * Change type 100 reloads the categories, which rebuilds every tab fragment from the current
     * buyList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserBaseInfoEvent(SomethingChangEvent event) {
        if (event.changeType == 100){
            getShopFoodCategory(userId);
        }
    }

    /**
     * Unregistering stops events from reaching a destroyed page, and resetting the static profile
     * keeps the next instance from showing this user's data.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        userInfoNew = null;
    }
}
