/*
 * Shows one user's shop page and lets the viewer pick dishes from it to add to a live sale.
 * getData reads the intent, falls back to the logged-in user, and starts loads that run side by
 * side: an optional map-service place lookup (getGaodeInfo), a chain from user info to shop data
 * to visitor avatars (getUserBaseInfo, getShopNoAuth, getShopLogPage, setUserData), and the food
 * categories that build one or two tab fragments. Fragments and dialogs report dish choices
 * through EventBus events, which update the shared buyList and the selection bar; addLiveFood then
 * posts that list to the server. Every network callback returns early once thisViewActive() is
 * false, and onDestroy unregisters from EventBus and resets the static state.
 */
package com.calnoria.chating.view.live.addSale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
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
import com.calnoria.chating.model.impl.UserRecipeModelImpl;
import com.calnoria.chating.model.menu.AddFoodEvent;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuFoodTag;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.model.user.UserSimpleInfo;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.WatchOnesSelectFoodActivity;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.menu.dialog.SelectMenuNumDialog;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.NumDistanceTextView;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.food.FoodModel;
import com.calnoria.network.api.food.IFoodModel;
import com.calnoria.network.api.index.data.GaodeAccessData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserRecipeAddLiveSaleActivity extends BaseActivity implements RecipeTypeListener {
    @BindView(R.id.vp_recipe)
    ViewPager viewPager;
    @BindView(R.id.stl_recipe)
    SlidingTabLayout tabLayout;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_all_person)
    TextView tvAllPerson;
    @BindView(R.id.ll_user_info)
    LinearLayout userInfoLayout;
    @BindView(R.id.iv_share)
    ImageView shareImage;
    @BindView(R.id.cv_buy_view_normal)
    RelativeLayout buyLayout;
    @BindView(R.id.flow_layout)
    DiscussionAvatarView flowLayout;
    @BindView(R.id.tv_empty_part)
    TextView emptyText;
    @BindView(R.id.ll_empty_recipe)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_distance)
    NumDistanceTextView tvDistance;
    @BindView(R.id.iv_focus_on)
    ImageView focusImage;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_merchants)
    LinearLayout merchantsLayout;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.ll_location)
    LinearLayout llDistance;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_my_id)
    TextView tvIdNumber;
    @BindView(R.id.iv_roles)
    ImageView imgUserTag;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_star_merchants)
    LinearLayout starLayout;
    @BindView(R.id.rating_bar_menu)
    MyRatingBar allRationBar;
    @BindView(R.id.rating_bar_menu2)
    MyRatingBar allRationBar2;
    @BindView(R.id.tv_tag_info)
    TextView tv_tag_info;
    @BindView(R.id.iv_live_streaming)
    ImageView liveStreamImage;
    @BindView(R.id.tv_age)
    TextView ageText;
    @BindView(R.id.tv_limit_info)
    TextView limitText;
    @BindView(R.id.tv_professional)
    TextView professionalText;
    @BindView(R.id.iv_select_menu)
    ImageView iv_select_menu;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_cancel_select)
    TextView tv_cancel_select;

    /**
     * Tab fragments in tab order: index 0 is a LiveSaleRecipeTypeFragment and index 1, when
     * present, a LiveSaleRecipeTypeSendFragment. The list is replaced with a new one each time the
     * categories are loaded.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String userId;
    private String[] titles;
    private UserRecipeModelImpl model;
    /**
     * Static, so it outlives this instance. It is set by the user-info response, changed by the
     * follow toggle and reset to null in onDestroy.
     */
    public static UserInfoNew userInfoNew;
    /**
     * Shop record loaded by getShopNoAuth; the share, select-food and location actions do nothing
     * while it is still null.
     */
    private ShopData shopData;
    /**
     * Picks the owner wording over the visitor wording for missing opening hours and address in
     * setUserData.
     */
    private boolean isMine;
    private boolean isOutFood;
    private boolean isNeedPay;
    /**
     * Visitor total from the shop log response. It is written in the background step of
     * getShopLogPage and shown in that task's post-execute step.
     */
    private int roomUserAllNum;
    /**
     * When true, the page also loads a place from the map service. The place views and the shop
     * views write to several of the same widgets, so whichever response arrives later decides what
     * those widgets show.
     */
    private boolean isGaode;
    /**
     * Dishes chosen for the live sale. The same list object goes to each tab fragment and to
     * SelectMenuNumDialog, so their edits and the clears made here all act on one shared list.
     */
    private ArrayList<MenuCard> buyList = new ArrayList<>();
    private List<MenuCard> menuCardList;
    /**
     * Cached results of setBuyLayout: the number of distinct dishes and the total of price times
     * selected count.
     */
    private int showAllNum;
    private double showAllPrice;
    private PzOrderBean orderBean;
    private String orderId;
    private boolean fromOrder;
    private boolean isBusiness;
    /**
     * Index of the selected tab, kept by onPageSelected and used by addFoodEvent to pick the
     * fragment to refresh.
     */
    private int currentPosition;
    private GaodeAccessData.Data gaodeAccessData;
    private IIndexModel iIndexModel = new IndexModel();
    private String oldOrderId;
    private IFoodModel iFoodModel = new FoodModel();

    /**
     * Builds the launch intent with only the viewed user's id; a missing or empty id makes getData
     * fall back to the logged-in user.
     */
    public static Intent getCallingIntent(Context context, String userId) {
        Intent callingIntent = new Intent(context, UserRecipeAddLiveSaleActivity.class);
        callingIntent.putExtra("userId", userId);
        return callingIntent;
    }

    /**
     * Same as the one-argument builder, plus the isGaode flag that makes getData also load the
     * map-service place.
     */
    public static Intent getCallingIntent(Context context, String userId, boolean isGaode) {
        Intent callingIntent = new Intent(context, UserRecipeAddLiveSaleActivity.class);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("isGaode", isGaode);
        return callingIntent;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected int getContentViewID() {
        // Android requires window features to be requested before the content view is installed,
        // so this request has to run before the layout returned here is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true); // 设置状态栏黑色字体
        return R.layout.activity_user_recipe_add_live_sale;
    }

    @Override
    protected void initView() {
        model = new UserRecipeModelImpl();
        model.setListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles every tab: the selected title gets 18sp text in the medium font, and
                // all others get 12sp in the default face.
                for (int j = 0; j < tabLayout.getTabCount(); j++) {
                    if (position == j) {
                        tabLayout.getTitleView(position).setTextSize(18);
                        tabLayout.getTitleView(position).setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    } else {
                        tabLayout.getTitleView(j).setTextSize(12);
                        tabLayout.getTitleView(j).setTypeface(Typeface.DEFAULT);
                    }
                }
                currentPosition = position;
                // The buy bar shows only when the current tab's list has entries and the viewed
                // user does not pass isPassingSellerPower. Tab 0 reads the static list of
                // LiveSaleRecipeTypeFragment, while tab 1 reads the list of the second fragment
                // instance.
                if (currentPosition == 0) {
                    if (LiveSaleRecipeTypeFragment.list.size() > 0) {
                        if (userInfoNew != null && userInfoNew.isPassingSellerPower()) {
                            buyLayout.setVisibility(View.GONE);
                        } else {
                            buyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        buyLayout.setVisibility(View.GONE);
                    }
                } else if (currentPosition == 1) {
                    if (((LiveSaleRecipeTypeSendFragment) mFragments.get(1)).list.size() > 0) {
                        if (userInfoNew != null && userInfoNew.isPassingSellerPower()) {
                            buyLayout.setVisibility(View.GONE);
                        } else {
                            buyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        buyLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {
        // Registers for the buy, add-food and change events below. The matching unregister is in
        // onDestroy, so events arrive for the activity's whole life.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void getData() {
        userId = getIntent().getStringExtra("userId");
        // The builders above do not set orderId, fromOrder, orderBean, isBusiness or menuCardList,
        // so other callers must add them. Otherwise they stay null or false, and in that state
        // orderId, fromOrder, orderBean and isBusiness are handed to the tab fragments.
        orderId = getIntent().getStringExtra("orderId");
        isBusiness = getIntent().getBooleanExtra("isBusiness", false);//是否有商家权限
        isGaode = getIntent().getBooleanExtra("isGaode", false);
        menuCardList = (List<MenuCard>) getIntent().getSerializableExtra("menuCardList");
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        orderBean = (PzOrderBean) getIntent().getSerializableExtra("orderBean");
        // An empty or missing id means the page shows the logged-in user's own shop.
        if (TextUtils.isEmpty(userId)) {
            userId = SPManager.getCurrentUserId(this);
        }
        // Both branches load the user info; isGaode only adds the place request. The category load
        // runs independently of both, so the tabs can appear before or after the header data.
        if (isGaode) {
            getGaodeInfo(userId);
            getUserBaseInfo(userId);
        } else {
            getUserBaseInfo(userId);
        }
        getShopFoodCategory(userId);
    }

    private void getGaodeInfo(String userId) {
        // A blank id is ignored. A null response is dropped, and failures and parse errors are
        // ignored, leaving the header unchanged.
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        iIndexModel.getGaodeInfo(this, userId, new AfterRequestSuccessListener<GaodeAccessData>() {
            @Override
            public void success(GaodeAccessData gaodeAccessData1) {
                if (gaodeAccessData1 != null) {
                    gaodeAccessData = gaodeAccessData1.data;
                    initGaodeView();
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String message) {

            }
        });
    }

    /**
     * Fills the header from the map-service place and switches to the merchant layout with the
     * star row and distance, hiding the personal user block.
     */
    private void initGaodeView() {
        if (gaodeAccessData != null) {
            merchantsLayout.setVisibility(View.VISIBLE);
            // Only the first photo is used. With no photos, the cover URL is just the resize query
            // on an empty string.
            String cover = "";
            if (gaodeAccessData.photos != null && gaodeAccessData.photos.size() > 0) {
                cover = gaodeAccessData.photos.get(0).url;
            }
            tvName.setText(gaodeAccessData.name);
            Glide.with(this)
                    .load(cover + "?x-oss-process=image/resize,w_300,limit_0")
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgCover);
            // The place id fills the id line where a shop shows its invite code.
            tvIdNumber.setText("番号 " + gaodeAccessData.id);
            imgUserTag.setImageDrawable(getResources().getDrawable(R.mipmap.icon_business));
            if (gaodeAccessData.biz_ext != null && gaodeAccessData.biz_ext.open_time != null) {
                final String s = "" + gaodeAccessData.biz_ext.open_time;
                tvTime.setText(s);
            }
            if (gaodeAccessData.biz_ext != null && gaodeAccessData.biz_ext.rating != null) {
                // The rating arrives as an untyped value, and its text form "[]", an empty JSON
                // array, means no rating. Any other value must parse as a float.
                if (!String.valueOf(gaodeAccessData.biz_ext.rating).equals("[]")) {
                    allRationBar.setStar(Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)), false);
                    allRationBar2.setStar(Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)), false);
                    allRationBar.setVisibility(View.VISIBLE);
                    allRationBar2.setVisibility(View.GONE);
                    // Bands: a rating above 0.4 and below 1.5 gives one star, 1.5 up to below 2.5
                    // gives two, and 2.5 and up gives three. A negative rating shows the upgrading
                    // label with the second bar, and 0 to 0.4 inclusive gives not rated. For
                    // example, 2.0 gives two stars and 0.4 gives not rated.
                    if (Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)) > 0.4 && Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)) < 1.5) {
                        tv_rating.setText("一星评级");
                    } else if (Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)) >= 1.5 && Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)) < 2.5) {
                        tv_rating.setText("二星评级");
                    } else if (Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)) >= 2.5) {
                        tv_rating.setText("三星评级");
                    } else if (Float.parseFloat(String.valueOf(gaodeAccessData.biz_ext.rating)) < 0) {
                        tv_rating.setText("升级中");
                        allRationBar.setVisibility(View.GONE);
                        allRationBar2.setVisibility(View.VISIBLE);
                    } else {
                        tv_rating.setText("暂未评级");
                    }
                    tv_rating.setVisibility(View.VISIBLE);
                } else {
                    allRationBar.setStar(0, false);
                    tv_rating.setVisibility(View.GONE);
                }
            } else {
                allRationBar.setStar(0, false);
                tv_rating.setVisibility(View.GONE);
            }
            // The type label is written first and then overwritten by the tag text when tag is
            // present and not "[]". A null or "[]" tag hides the label even when a type was set.
            if (!StringUtils.isEmpty(gaodeAccessData.type)) {
                tv_tag_info.setText(gaodeAccessData.type + "：");
                tv_tag_info.setVisibility(View.VISIBLE);
            } else {
                tv_tag_info.setVisibility(View.GONE);
            }
            if (gaodeAccessData.tag != null) {
                if (!String.valueOf(gaodeAccessData.tag).equals("[]")) {
                    tv_tag_info.setText("" + gaodeAccessData.tag);
                    tv_tag_info.setVisibility(View.VISIBLE);
                } else {
                    tv_tag_info.setVisibility(View.GONE);
                }

            } else {
                tv_tag_info.setVisibility(View.GONE);
            }
            llDistance.setVisibility(View.VISIBLE);
            // location is read as "longitude,latitude": index 0 goes first here, and onClick swaps
            // the parts into goAddress's latitude-first parameters. For "116.40,39.90" the
            // longitude is 116.40. The string needs at least one comma.
            UiUtils.getDistanceValue(getApplicationContext(), tvDistance, gaodeAccessData.location.split(",")[0], gaodeAccessData.location.split(",")[1]);
            // Province, city and street address are joined with no separators.
            tvAddress.setText(gaodeAccessData.pname + gaodeAccessData.cityname + gaodeAccessData.address);
            tagFlowLayout.setVisibility(View.GONE);
            starLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * First link of the header chain. A response with state 0 is stored in the static userInfoNew
     * and starts the shop lookup; errors and other states are ignored.
     */
    private void getUserBaseInfo(final String currentUserId) {
        if (StringUtils.isEmpty(currentUserId)) {
            return;
        }
        Utils.getUserInfo(currentUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The same guard appears in every response handler here: no views are touched once
                // the activity is no longer active.
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("testUserInfo", "userMenu info:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    getShopNoAuth(currentUserId);
                    // Half a second later, re-checks the buy bar against the static list of
                    // LiveSaleRecipeTypeFragment, using the same rule as onPageSelected for tab 0.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (LiveSaleRecipeTypeFragment.list.size() > 0) {
                                if (userInfoNew != null && userInfoNew.isPassingSellerPower()) {
                                    buyLayout.setVisibility(View.GONE);
                                } else {
                                    buyLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                buyLayout.setVisibility(View.GONE);
                            }
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * Second link of the chain. State 0 stores shopData, then starts the visitor-avatar load and
     * fills the header with setUserData, which also needs the userInfoNew assigned just before
     * this request.
     */
    private void getShopNoAuth(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        Utils.getShopNoAuth(userId, new ResultCallback<String>() {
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
                    shopData = JSONUtil.getData("data", response, ShopData.class);
                    getShopLogPage();
                    setUserData();
                }
            }
        });
    }

    /**
     * Loads the first page of the shop's visitor log. Parsing runs in MyAsyncTask's background
     * step and the view update in its post-execute step, which setViewActive gates on the activity
     * still being active.
     */
    private void getShopLogPage() {
        if (shopData == null) {
            return;
        }
        Utils.getShopLogPage(shopData.id, 1, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("getShopLogPage", "getShopLogPage info:" + response);
                MyAsyncTask.<String, Void, List<String>>newBuilder()
                        .setDoInBackground((progress, params) -> {
                            // A code of 0 yields one resized avatar URL per record, or an empty
                            // list when records is null. Any other code yields null, which leaves
                            // the count and avatars untouched.
                            if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
                                String data = JSONUtil.getJSONString("data", params[0]);
                                roomUserAllNum = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                                List<UserSimpleInfo> roomUser = JSONUtil.getList("records", data, UserSimpleInfo.class);
                                List<String> imgList = new ArrayList<>();
                                if (roomUser != null) {
                                    for (int i = 0; i < roomUser.size(); i++) {
                                        imgList.add(roomUser.get(i).getIcon_url() + "?x-oss-process=image/resize,w_80,limit_0");
                                    }
                                }
                                return imgList;
                            }
                            return null;
                        }).setPostExecute(result -> {
                    if (result != null && result.size() > 0) {
                        tvAllPerson.setText("" + roomUserAllNum);
                        List<String> stringList = new ArrayList<>();
                        // At most three avatars are shown: 5 URLs show the first three, and 2 show
                        // both. The count label shows the server total, not the number of avatars.
                        if (result.size() > 3) {
                            stringList.add(result.get(0));
                            stringList.add(result.get(1));
                            stringList.add(result.get(2));
                        } else {
                            stringList.addAll(result);
                        }
                        flowLayout.initDatas(stringList);
                    }

                }).setViewActive(() -> {
                    return thisViewActive();
                })
                        .start(response);
            }
        });

    }

    /**
     * Builds the tabs from the category response. The event with change type 100 requests it
     * again, which rebuilds mFragments and titles from scratch.
     */
    private void getShopFoodCategory(String userId) {
        Utils.getShopFoodCategory(userId, 1, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                Log.d("tag", "菜谱分类:" + response);
                // Only a code of 0 with a bound tab layout rebuilds the tabs. The server
                // categories in menuFoodTag go only to the first fragment.
                if (Utils.getIntStr(JSONUtil.getJSONString("code", response)) == 0 && tabLayout != null) {
                    String jsonData = JSONUtil.getJSONString("data", response);
                    List<MenuFoodTag> menuFoodTag = JSONUtil.getList("records", jsonData, MenuFoodTag.class);
                    tabLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    // The tabs are built locally: a private-recipes tab always, plus a second tab
                    // only when the logged-in user, not the viewed one, fails isPassFoodCat.
                    // titles and mFragments follow the same check, so tab i matches fragment i.
                    final List<MenuFoodTag> liveTags = new ArrayList<>();
                    MenuFoodTag privateMenu = new MenuFoodTag();
                    privateMenu.title = "私家菜谱";
                    privateMenu.isSend = false;
                    liveTags.add(privateMenu);
                    MenuFoodTag sendMenu = new MenuFoodTag();
                    sendMenu.title = "电商专区";
                    sendMenu.isSend = true;
                    if (!UserManager.getInstance().getUserInfoNew().isPassFoodCat()) {
                        liveTags.add(sendMenu);
                    }
                    mFragments = new ArrayList<>();
                    titles = new String[liveTags.size()];
                    // Each fragment gets the shared buyList and whatever userInfoNew holds when
                    // this response arrives, which is null if the user-info response has not come
                    // yet. The menu ids are left at MenuFoodTag's defaults.
                    mFragments.add(new LiveSaleRecipeTypeFragment(userId, privateMenu.id, buyList, userInfoNew, orderId, fromOrder, orderBean, false, privateMenu.isSend, isBusiness, menuFoodTag));
                    titles[0] = privateMenu.title;
                    if (!UserManager.getInstance().getUserInfoNew().isPassFoodCat()) {
                        mFragments.add(new LiveSaleRecipeTypeSendFragment(userId, sendMenu.id, buyList, userInfoNew, orderId, fromOrder, orderBean, false, sendMenu.isSend, isBusiness));
                        titles[1] = sendMenu.title;
                    }
                    tabLayout.setViewPager(viewPager, titles, UserRecipeAddLiveSaleActivity.this, mFragments);
                    // The page opens on the first tab, and its title is styled bold at 18sp here.
                    viewPager.setCurrentItem(0);
                    tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
                    tabLayout.getTitleView(0).setTextSize(18);
                }
            }
        });
    }

    /**
     * Fills the header from userInfoNew and shopData, returning unless both are set; it runs from
     * the shop response.
     */
    private void setUserData() {
        if (userInfoNew == null || shopData == null) {
            return;
        }
        // isBlack and isBlacked say who set the interaction block: only isBlack, only isBlacked,
        // or both each give their own message, and neither gives no dialog. Confirming the dialog
        // closes the page, and the header is still filled underneath it.
        if (userInfoNew.isBlack && !userInfoNew.isBlacked) {
            showDJDialog("你开启了互动限制，请解除后开启互动");
        } else if (!userInfoNew.isBlack && userInfoNew.isBlacked) {
            showDJDialog("对方开启了互动限制，请解除后开启互动");
        } else if (userInfoNew.isBlack && userInfoNew.isBlacked) {
            showDJDialog("双方开启了互动限制，请解除后开启互动");
        }
        // Sharing is offered only to users who pass isSellerPower.
        if (!userInfoNew.isSellerPower()) {
            shareImage.setVisibility(View.GONE);
        }
        Glide.with(imgCover.getContext()).load(userInfoNew.icon + "?x-oss-process=image/resize,w_80,limit_0").asBitmap()
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgCover);
        if (!StringUtils.isEmpty(userInfoNew.inviteCode)) {
            tvIdNumber.setText(new StringBuilder("番号 ").append(userInfoNew.inviteCode));
        }
        focusImage.setImageResource(userInfoNew.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
        // Without userVo, only the cover, id line and follow icon are filled; the name, title,
        // rating, hours, distance and address keep their layout state.
        if (shopData.userVo == null) return;
        tv_title.setText(shopData.name + "的菜谱");
        tvName.setText(shopData.name);
        if (!TextUtils.isEmpty(shopData.userVo.ageTag)) {
            ageText.setText(shopData.userVo.ageTag);
            ageText.setVisibility(View.VISIBLE);
        } else {
            ageText.setVisibility(View.GONE);
        }
        professionalText.setVisibility(View.GONE);
        // A status3 value of 2 switches to the merchant layout with the shop score; any other
        // value shows the personal user block and hides the rating, star and distance rows.
        if (userInfoNew.status3 == 2) {
            userInfoLayout.setVisibility(View.GONE);
            merchantsLayout.setVisibility(View.VISIBLE);
            starLayout.setVisibility(View.VISIBLE);
            llDistance.setVisibility(View.VISIBLE);
            allRationBar.setStar(shopData.score, false);
            allRationBar2.setStar(shopData.score, false);
            if (!StringUtils.isEmpty(shopData.tags1)) {
                tv_tag_info.setText(new StringBuilder().append(shopData.tags1));
                tv_tag_info.setVisibility(View.VISIBLE);
            } else {
                tv_tag_info.setVisibility(View.GONE);
            }
            allRationBar.setVisibility(View.VISIBLE);
            allRationBar2.setVisibility(View.GONE);
            // Same bands as for the map-service place: a score of 3.0 gives three stars, 1.0 gives
            // one star, -1 gives the upgrading label with the second bar, and 0 gives not rated.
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
        } else {
            merchantsLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.VISIBLE);
            starLayout.setVisibility(View.GONE);
            llDistance.setVisibility(View.GONE);
        }
        imgUserTag.setImageDrawable(shopData.userVo.getUserDrawable(getApplicationContext()));
        // Two empty opening times show a red placeholder. Otherwise the non-empty ones are shown,
        // joined by a space when both exist: "09:00-14:00" and "17:00-21:00" give "09:00-14:00
        // 17:00-21:00".
        if (StringUtils.isEmpty(shopData.openTime1) && StringUtils.isEmpty(shopData.openTime2)) {
            tvTime.setText(new StringBuilder(isMine ? "完善营业时间" : "营业时间未完善"));
            tvTime.setTextColor(getResources().getColor(R.color.red_point));
        } else {
            if (!StringUtils.isEmpty(shopData.openTime1)
                    && !StringUtils.isEmpty(shopData.openTime2)) {
                tvTime.setText(shopData.openTime1 + " " + shopData.openTime2);
            } else if (StringUtils.isEmpty(shopData.openTime1)
                    && !StringUtils.isEmpty(shopData.openTime2)) {
                tvTime.setText(shopData.openTime2);
            } else if (!StringUtils.isEmpty(shopData.openTime1)
                    && StringUtils.isEmpty(shopData.openTime2)) {
                tvTime.setText(shopData.openTime1);
            }
            tvTime.setTextColor(getResources().getColor(R.color.text_default_no));
        }
        if (shopData.reRate > 0) {
            double reRate = shopData.reRate;
        }
        // Only the longitude is tested; when it is present, the latitude is passed to the distance
        // lookup as it is.
        if (StringUtils.isEmpty(shopData.longitude)) {
            llDistance.setVisibility(View.GONE);
        } else {
            llDistance.setVisibility(View.VISIBLE);
            UiUtils.getDistanceValue(getApplicationContext(), tvDistance, shopData.longitude, shopData.latitude);
        }
        // Only shopData.address decides the placeholder. Province, city and town are then prefixed
        // when present, with no separators.
        if (StringUtils.isEmpty(shopData.address)) {
            tvAddress.setText(isMine ? "完善餐厅地址" : "用餐地址未完善");
            tvAddress.setTextColor(getResources().getColor(R.color.red_point));
        } else {
            tvAddress.setTextColor(getResources().getColor(R.color.text_default_no));
            String address = "";
            if (!TextUtils.isEmpty(shopData.province)) {
                address = address + shopData.province;
            }
            if (!TextUtils.isEmpty(shopData.city)) {
                address = address + shopData.city;
            }
            if (!TextUtils.isEmpty(shopData.town)) {
                address = address + shopData.town;
            }
            if (!TextUtils.isEmpty(shopData.address)) {
                address = address + shopData.address;
            }
            tvAddress.setText(address);
        }
    }

    /**
     * Shows a tips dialog whose button dismisses it and finishes the activity, so a blocked
     * interaction leaves the page.
     */
    private void showDJDialog(String describe) {
        showTipsDialog(describe, false, (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
    }

    /**
     * One handler dispatches by view id. Actions that need loaded data (live stream, select food,
     * location) do nothing while that data is null.
     */
    @OnClick(value = {R.id.img_back, R.id.iv_share, R.id.iv_focus_on, R.id.tv_buy_normal,
            R.id.tv_cancel_select, R.id.ll_live_stream, R.id.rl_select_food,
            R.id.ll_location, R.id.iv_select_menu})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_share) {
            toShareMenuBook();
        } else if (view.getId() == R.id.iv_focus_on) {
            collectPerson();
        } else if (view.getId() == R.id.tv_buy_normal) {
            addLiveFood();
        } else if (view.getId() == R.id.tv_cancel_select) {
            clearSelectNum();
        } else if (view.getId() == R.id.ll_live_stream) {
            if (userInfoNew == null)
                return;
            new Navigator().navigateToGroupRtcRoomPage(getApplicationContext(), userInfoNew.userId, null);
        } else if (view.getId() == R.id.rl_select_food) {
            // The place id is used for map-service pages and the shop id otherwise; the viewed
            // user id fills the other three arguments.
            if (isGaode) {
                if (gaodeAccessData == null) {
                    return;
                }
                startActivity(WatchOnesSelectFoodActivity.getCallingIntent(this, userId,
                        gaodeAccessData.id, userId, userId));
            } else {
                if (shopData == null) {
                    return;
                }
                startActivity(WatchOnesSelectFoodActivity.getCallingIntent(this, userId,
                        shopData.id, userId, userId));
            }

        } else if (view.getId() == R.id.ll_location) {
            if (isGaode) {
                if (gaodeAccessData != null) {
                    // The place location is "longitude,latitude", so index 1 is passed as latitude
                    // and index 0 as longitude.
                    goAddress(gaodeAccessData.location.split(",")[1], gaodeAccessData.location.split(",")[0]);
                }
            } else {
                if (shopData != null) {
                    goAddress(shopData.latitude, shopData.longitude);
                }
            }
        } else if (view.getId() == R.id.iv_select_menu) {
            SelectMenuNumDialog selectMenuNumDialog = new SelectMenuNumDialog();
            // The dialog edits buyList entries in place by position and posts the changed
            // MenuCard, which onBuyEvent here receives to redraw the selection bar.
            selectMenuNumDialog.setData(buyList, new SelectMenuNumDialog.OnBuyClickListener() {
                @Override
                public void onAddBuyClick(int pos, int num) {
                    buyList.get(pos).selectNum = num;
                    EventBus.getDefault().post(buyList.get(pos));
                }

                @Override
                public void onDeleteBuyClick(int pos, int num) {
                    buyList.get(pos).selectNum = num;
                    EventBus.getDefault().post(buyList.get(pos));
                }

                // The dialog's clear and complete buttons lead to the same actions as the bottom
                // bar.
                public void clearSelectNumClick() {
                    clearSelectNum();
                }

                public void buyCompleteClick() {
                    addLiveFood();
                }
            });
            selectMenuNumDialog.show(getSupportFragmentManager(), "selectMenu");
        }
    }

    /**
     * Sends the chosen dishes as a JSON array of {"foodId": id, "type": "0"} objects; selectNum is
     * not sent. An empty selection only shows a toast and sends nothing.
     */
    private void addLiveFood() {
        if (buyList.size() == 0) {
            showToastMessage("请先选择菜谱");
            return;
        }
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;
        for (MenuCard menuCard : buyList) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("foodId", menuCard.id);
                jsonObject.put("type", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        // The loading dialog is hidden on each of the three outcomes: success, failure and parse
        // error.
        showLoadingDialog("");
        iFoodModel.addLiveFood(getBaseContext(), jsonArray, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                if (commonResultData != null && commonResultData.isSuccess()) {
                    hindLoadingDialog();
                    ToastUtils.showToast(UserRecipeAddLiveSaleActivity.this, "添加成功");
                    // On success the selection is cleared, and the page goes back one second after
                    // the toast.
                    buyList.clear();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    }, 1000);
                } else {
                    hindLoadingDialog();
                    showToastMessage("添加失败");
                }
            }

            @Override
            public void failure() {
                hindLoadingDialog();
                showToastMessage("添加失败");
            }

            @Override
            public void parsingError(String message) {
                hindLoadingDialog();
                showToastMessage("添加失败");
            }
        });
    }

    /**
     * Opens the route dialog with both coordinates parsed by Utils.getDoubleStr, latitude first.
     */
    private void goAddress(final String latitude, final String longitude) {
        goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(latitude),
                Utils.getDoubleStr(longitude)).show(getSupportFragmentManager(), "road");
    }

    /**
     * Empties the shared selection, resets the bar icon and cancel button, and asks the fragments
     * to redraw from the now-empty list.
     */
    private void clearSelectNum() {
        buyList.clear();
        tv_cancel_select.setVisibility(View.GONE);
        iv_select_menu.setBackgroundResource(R.mipmap.icon_girl);
        for (int i = 0; i < mFragments.size(); i++) {
            ((LiveSaleRecipeTypeFragment) mFragments.get(0)).updateData();
            if (mFragments.size() > 1) {
                ((LiveSaleRecipeTypeSendFragment) mFragments.get(1)).updateData();
            }

        }
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The follow button stays disabled, with a loading dialog shown, until focusSuccess or
     * focusFailure arrives through RecipeTypeListener, so taps are ignored while a request is
     * pending.
     */
    private void collectPerson() {
        if (userInfoNew == null) return;
        focusImage.setEnabled(false);
        showLoadingDialog("");
        model.collectPerson(userId);
    }

    /**
     * Shares the shop with entity type 17; it does nothing until shopData has loaded.
     */
    private void toShareMenuBook() {
        if (shopData == null) return;
        ShareModel shareModel = new ShareModel();
        shareModel.shopData = shopData;
        shareModel.entityType = String.valueOf(17);
        new Navigator().navigateToSharePagefromGoodDetail(this, shareModel, null);
    }

    @Override
    public void getUserInfoSuccess(String result) {

    }

    /**
     * The callback carries no new state, so the result comes from flipping the local isCollect. A
     * followed user becomes unfollowed and change event 41 is posted; otherwise the user becomes
     * followed and change event 40 is posted for other subscribers.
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
    }

    @Override
    public void focusFailure() {
        focusImage.setEnabled(true);
        hindLoadingDialog();
    }

    @Override
    public void getAllRoomUserSuccess(String result) {

    }

    @Override
    public void getMenuTag(String result) {

    }

    /**
     * Receives every MenuCard posted on EventBus, including those from the select dialog, and only
     * redraws the bar; buyList is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(MenuCard menuCard) {
        if (menuCard == null) {
            return;
        }
        setBuyLayout();
    }

    /**
     * Redraws the selection bar from buyList. The count is of distinct dishes, while the total
     * sums price times selectNum: prices "12.5" with 2 and "8" with 1 give 33.0. Each price must
     * parse as a decimal.
     */
    public void setBuyLayout() {
        Log.d("setBuyLayout", "" + buyList.size());
        int allNum = buyList.size();
        double alLPrice = 0;
        for (MenuCard menuCard : buyList) {
            alLPrice = alLPrice + Double.parseDouble(menuCard.price) * menuCard.selectNum;
        }
        showAllPrice = alLPrice;
        showAllNum = allNum;
        if (buyList.size() > 0) {
            tv_num.setText(Html.fromHtml("已选择<font color=#161A2A>" + buyList.size() + "</font>件"));
        } else {
            tv_num.setText(Html.fromHtml("已选择0件"));
        }
        if (allNum > 0) {
            tv_cancel_select.setVisibility(View.VISIBLE);
            iv_select_menu.setBackgroundResource(R.mipmap.icon_girl2);
        } else {
            tv_cancel_select.setVisibility(View.GONE);
            iv_select_menu.setBackgroundResource(R.mipmap.icon_girl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFoodEvent(AddFoodEvent addFoodEvent) {
        if (addFoodEvent == null) {
            return;
        }
        if (StringUtils.equals(addFoodEvent.userId, userId)) {
            if (addFoodEvent.isClear) {
                clearSelectNum();
            } else {
                if (buyList.contains(addFoodEvent.menuCard)) {
                    int location = buyList.indexOf(addFoodEvent.menuCard);
                    buyList.set(location, addFoodEvent.menuCard);
                } else {
                    buyList.add(addFoodEvent.menuCard);
                }
                ((LiveSaleRecipeTypeSendFragment) mFragments.get(currentPosition)).updateData();
            }
            setBuyLayout();
        }

    }

    /**
     * This handler and getUserBaseInfoEvent both receive every SomethingChangEvent; each acts only
     * on its own change type, 124 here and 100 below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cleatMenuSelect(SomethingChangEvent somethingChangEvent) {
        if (somethingChangEvent.changeType == 124) {
            clearSelectNum();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserBaseInfoEvent(SomethingChangEvent somethingChangEvent) {
        if (somethingChangEvent.changeType == 100) {
            getShopFoodCategory(userId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the static user info so that a later instance does not show this user's data
        // before its own response arrives.
        userInfoNew = null;
        // This static list decides buy-bar visibility. It is emptied here so the next instance
        // does not start with the previous shop's entries.
        LiveSaleRecipeTypeFragment.list.clear();
    }
}
