/*
 * Shows one user's menu dishes as a two-column card grid. Server results are fetched through
 * Utils.getFoodByMenu, parsed on a MyAsyncTask and passed to MenuGraidCardAdapter, with add-type
 * placeholder cards mixed in. initView reads the fragment arguments and creates the adapter. Every
 * later load, reset or getter except notifyView, clearSelectNum, clearData and changeShowView
 * dereferences it without a check, so initView must have run first. initListener registers with
 * EventBus and attaches the scroll and pull-to-refresh listeners, and unBindListener reverses
 * this. Loads are triggered from getData, refresh, EventBus events and changeShowView, and all of
 * them read the shared userId field.
 */
package com.calnoria.chating.view.fragment.menu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.AddFoodEvent;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.pay.AddMenuNumDialogActivity;
import com.calnoria.chating.pay.PersonSellerAddMenuDialog;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserMenuActivity;
import com.calnoria.chating.view.activity.menu.UserMenuFoodActivity;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.adapter.menu.MenuGraidCardAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter calls back into this fragment through the itemClickListener methods (onAddViewClick,
 * onShowDetail, foodLikeClick, canAddFood, and others). The scroll listener reports through
 * onScrolledState and onLoadMore.
 */
public class UserMenuFoodReqListFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener, MenuGraidCardAdapter.itemClickListener {

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    /**
     * Tracks total pages and load-more state for the grid. It is created in initListener and set
     * to null in unBindListener, which is why every use checks for null.
     */
    MyRecyScollListener listener;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_empty_center)
    View tvEmptyCenter;

    /**
     * Told to show or hide a bottom area as scrolling stops and starts. It also receives a zero
     * count and zero prices when clearSelectNum resets the selection.
     */
    OnDataChangeListener dataChangeListener;

    /**
     * Matched in onActivityResult to recognise results returned by the media picker.
     */
    private static final int RequestCode_AddFoodPic = 1281;

    private int resultType;
    private String userId;
    /**
     * Set only by a SomethingChangEvent of type 55 whose extra equals this fragment's userId, and
     * emptied by clearOldOrderId. While it is empty, getChangeSelectJson returns an empty string.
     */
    private String oldOrderId;

    /**
     * True selects the main-screen behaviour: always reload in getData, and pick images when
     * adding. False assumes the host is a UserMenuActivity.
     */
    private boolean isMain;

    OnClickListener itemListener;

    public void setOnClickListener(OnClickListener listener) {
        this.itemListener = listener;
    }

    /**
     * Values set here are not stored in arguments. A fragment the framework recreates through the
     * no-argument constructor loses them, whereas newInstance keeps isMain and userId in the
     * bundle that initView reads.
     */
    public UserMenuFoodReqListFragment(int resultType, boolean isMain, String userId) {
        this.resultType = resultType;
        this.isMain = isMain;
        this.userId = userId;
    }

    public UserMenuFoodReqListFragment() {

    }

    /**
     * All three values go into the arguments bundle. initView restores only isMain and userId from
     * it and sets resultType to 0.
     */
    public static UserMenuFoodReqListFragment newInstance(int resultType, boolean isMain, String userId) {
        UserMenuFoodReqListFragment fragment = new UserMenuFoodReqListFragment();
        Bundle args = new Bundle();
        args.putInt("resultType", resultType);
        args.putBoolean("isMain", isMain);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_menu_food;
    }

    @Override
    protected void initView() {
        MyLog.i("testBaseInfo", "initView");
        resultType = 0;
        if (getArguments() != null) {
            isMain = getArguments().getBoolean("isMain", false);
            // A missing userId becomes an empty string, and getFoodByMenu then returns without
            // making a request.
            userId = getArguments().getString("userId", "");
        }

        // Created here and nowhere else, so the methods that use menuAdapter without a null check
        // need initView to have run first.
        menuAdapter = new MenuGraidCardAdapter();
        menuAdapter.setitemClickListener(this);

        recyclerView.setAdapter(menuAdapter);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Four pixels on every side of each card, which gives an eight-pixel gap between
                // neighbouring cards.
                outRect.set(4, 4, 4, 4);
            }
        });
    }

    @Override
    public void onLoadMore(int totalPage) {

    }

    MenuGraidCardAdapter menuAdapter;

    @Override
    protected void initListener() {
        // EventBus rejects registering the same subscriber twice, so this guard keeps repeated
        // initListener calls from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        listener = new MyRecyScollListener(this);
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                // When the scroll listener reports the end of the list, the empty footer view is
                // appended only if the grid already holds items.
                if (menuAdapter.getItemCount() > 0) {
                    menuAdapter.addEmptyView();
                }
            }
        });
        recyclerView.addOnScrollListener(listener);

        // Pull-to-refresh goes through changeShowView, so the ownership flags are recomputed
        // before page 1 is fetched again. With no userId nothing is loaded.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (!StringUtils.isEmpty(userId))
                changeShowView(userId);
        });
    }

    /**
     * Delivered on the main thread. It acts only while hosted by UserMenuActivity and only for
     * events about this fragment's user: it updates the card's count in the adapter and then
     * forwards to onOrderBuy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFoodEvent(AddFoodEvent event) {
        if (event != null) {
            if (getActivity() instanceof UserMenuActivity && StringUtils.equals(event.userId, userId)) {
                menuAdapter.changeNum(event.menuCard);
                onOrderBuy(event.menuCard, event.isAdd, null);
            }
        }
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread. Type 55 stores the
     * event's changeValue as oldOrderId. Types updateMenuCard and 200 recompute ownership and
     * reload. Type 182 reloads without touching the edit flags.
     */
    @Subscribe
    public void somthingChange(SomethingChangEvent event) {
        if (event.changeType == 55 && StringUtils.equals(userId, event.extra)) {
            oldOrderId = event.changeValue;
        } else if (event.changeType == SomethingChangEvent.SomethingChangEventType_updateMenuCard) {
            changeShowView(userId);
        } else if (event.changeType == 200) {
            changeShowView(userId);
        } else if (event.changeType == 182) {
            reloadData();
        }
    }

    @Override
    protected void unBindListener() {
        // Undoes initListener. The scroll listener is detached, released and set to null, and
        // itemListener is dropped so that late callbacks do not reach the host.
        EventBus.getDefault().unregister(this);
        if (null != recyclerView) recyclerView.removeOnScrollListener(listener);
        if (null != listener) {
            listener.unBindListener();
            listener = null;
        }
        itemListener = null;
    }

    public void notifyView() {
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    public void clearOldOrderId() {
        // An empty value, rather than null, makes getChangeSelectJson return "" until event 55
        // sets a new order id.
        oldOrderId = "";
    }

    /**
     * 清除已选择的数字
     */
    public void clearSelectNum() {
        if (menuAdapter != null) {
            menuAdapter.clearSelectNum();
        }
        if (allSelectMenuFood != null) allSelectMenuFood.clear();
        // Reports a count of 0 and prices of 0 so the host's totals match the cleared adapter.
        if (dataChangeListener != null) {
            dataChangeListener.onOrderBuy(0,0,0);
        }
    }

    /**
     * 有没有需要提交的餐数量
     */
    public boolean haveFoodNum() {
        // Counts every adapter item, including add-type placeholder cards, not only cards that
        // have a chosen number.
        return menuAdapter != null && (menuAdapter.getItemCount() > 0);
    }

    public void changeShowView(String userId) {
        // The id is stored even when it is empty. It then blocks refresh and loading until a
        // non-empty id is supplied.
        this.userId = userId;
        if (menuAdapter != null && !StringUtils.isEmpty(userId)) {
            MyLog.i("testmainbranchs", "设置数据");
            // Ownership is decided by comparing with the logged-in user id: the owner gets
            // editable cards, and the buy flag is always false here.
            boolean isMine = StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()));
            menuAdapter.setMineAndBuy(isMine, false);
            menuAdapter.setCanEdit(isMine);
            reloadData();
        } else {
            MyLog.i("testmainbranchs", " 设置数据 menuAdapter isNull");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void reloadData() {
        if (listener != null) {
            // The scroll listener's paging state is reset before the grid is cleared, so paging
            // starts again in step with the page-1 request below.
            listener.reSetData();
        }
        menuAdapter.clearAll();
        getFoodByMenu(userId, 1);
    }


    @Override
    protected void getData() {
        if (!isMain) {
            // A non-main fragment loads only while its grid is empty, so showing it again keeps
            // the items already loaded.
            if (menuAdapter.getItemCount() == 0) changeShowView(userId);

            // Casts the host to UserMenuActivity without checking. When the host asks for a new
            // dish, the add flow opens at once.
            if (((UserMenuActivity) getActivity()).addNewFood()) {//添加菜品
                onAddViewClick();
            }

        } else {
            reloadData();
        }
    }

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    @Override
    public void onScrolledState(int newState) {
        // Only the idle state shows the bottom area. Dragging and settling both hide it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (dataChangeListener != null) dataChangeListener.showBottom();
        } else {
            if (dataChangeListener != null) dataChangeListener.hindBottom();
        }
    }

    public void clearData() {
        // Emptying userId makes later refreshes and loads do nothing until changeShowView supplies
        // a new id.
        userId = "";
        if (listener != null) {
            listener.reSetData();
        }
        clearSelectNum();
        if (menuAdapter != null)
            menuAdapter.clearAll();
    }

    public ArrayList<MenuCard> getSelectMenuCards() {
        return menuAdapter.getSelectMenuCard();
    }

    public String getChangeSelectJson() {
        // The change-selection JSON is built only when an earlier order id is known.
        if (!StringUtils.isEmpty(oldOrderId)) {
            return menuAdapter.getChangeSelectJson();
        }
        return "";
    }

    public String getOldOrderId() {
        return oldOrderId;
    }

    public String getFoodJson() {
        return menuAdapter.getSelectFoodJson();
    }

    /**
     * currentIndex is the 1-based page number. Page size and page number are sent as strings, for
     * example "9" and "1".
     */
    private void getFoodByMenu(String userId, int currentIndex) {


        // Returns quietly when there is no user id or no session id, so no request or callback
        // follows.
        if (StringUtils.isEmpty(userId)) {
            MyLog.i("testmainbranchs", "food response: usernull");
            return;
        }

        if (StringUtils.isEmpty(SPManager.getSessionId(getContext()))) {
            MyLog.i("testmainbranchs", "food response: nologin");
            return;
        }

        Utils.getFoodByMenu(userId, "9", currentIndex + "", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("getFoodByMenu", "food error:" + e);
                // The callback can arrive after the view is gone, so the spinner and the toast are
                // touched only while thisViewActive() holds.
                if (thisViewActive() && swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    showToastMessage("加载失败");
                }
            }

            @Override
            public void onResponse(final String response) {
                MyLog.i("getFoodByMenu", "food response:" + response);
                // JSON parsing runs inside doInBackground. thisViewActive is supplied as the
                // task's view-active check.
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<MenuCard>>() {
                            @Override
                            public List<MenuCard> doInBackground(IPublishProgress<Void> publish, String... params) {
                                // State 0 means success. Any other state returns null, and the UI
                                // side then shows the placeholder grid.
                                int state = Utils.getIntStr(JSONUtil.getJSONString("state", params[0]));
                                if (state == 0) {
                                    String data = JSONUtil.getJSONString("data", params[0]);
                                    MyLog.i("我的菜谱state：", data + "");

                                    String pageNumStr = JSONUtil.getJSONString("pages", data);
                                    // parseInt throws on a non-numeric pages value, and the page
                                    // total is set only after parsing succeeds.
                                    int pageNum = Integer.parseInt(pageNumStr);
                                    if (listener != null) listener.setTotalNum(pageNum);

                                    return JSONUtil.getList("records", data, MenuCard.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<MenuCard>>() {
                            @Override
                            public void onPostExecute(List<MenuCard> foodData) {
                                hindEmptyView();
                                // A list with no records and a null result (failed state) take the
                                // same placeholder branch.
                                if (foodData != null && foodData.size() > 0) {
                                    if (itemListener != null) itemListener.haveFood(true);
                                    // Only the owner gets an add card, and it goes at index 0. For
                                    // example, 5 records for the logged-in user become 6 items
                                    // with the add card first, while other users see only the 5
                                    // records.
                                    if (userId.equals(SPManager.getCurrentUserId(getContext()))) {//不是我自己的菜单时，加号不显示
                                        MenuCard addMenuCard = new MenuCard();
                                        addMenuCard.isAddType = 1;
                                        foodData.add(0, addMenuCard);
                                    }
                                    menuAdapter.setData(foodData);
                                } else {
                                    MyLog.i("testmainbranchs", "foodData is first null");
                                    if (itemListener != null) itemListener.haveFood(false);
//                            设置emptyview

                                    List<MenuCard> menuCards = new ArrayList<>();
                                    // With no records, four add-type cards fill two rows of the
                                    // two-column grid, whether or not the viewer is the owner.
                                    for (int i = 0; i < 4; i++) {
                                        MenuCard addMenuCard = new MenuCard();
                                        addMenuCard.isAddType = 1;
                                        menuCards.add(addMenuCard);
                                    }

                                    menuAdapter.setData(menuCards);
                                }
                                // Runs after either branch, so the scroll listener is updated and
                                // the refresh spinner stops on every successful response.
                                addDataCompare();
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        }).start(response);
            }
        });
    }

    /**
     * 比较一下数据  设置视图
     */
    private void addDataCompare() {
        // A null recyclerView means the bound views have been cleared, so neither the scroll
        // listener nor the spinner is touched.
        if (recyclerView == null) {
            return;
        }
        if (null != listener) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAddViewClick() {
        // Users without seller power always go to the menu-book edit page, whatever the value of
        // isMain.
        if (!UserManager.getInstance().getUserInfoNew().isSellerPower()) {
            new Navigator().navigateToMenuBookEdit(getActivity(), null);
        } else {
            if (isMain) {//主界面的添加
                // Seller-power users with isPerson false skip the limit check and go straight to
                // the picker below.
                if (UserManager.getInstance().getUserInfoNew().isSellerPower() && !UserManager.getInstance().getUserInfoNew().isPerson) {
                    //商家会员直接去传
                } else {
                    //用户会员 和普通会员再判断
                    int localNum = 0;
                    // Only real dishes are counted. Cards with isAddType 1 or 2 are left out, so
                    // placeholder cards never count toward the six-dish threshold.
                    for (MenuCard card : menuAdapter.getData()) {
                        if (card.isAddType != 1 && card.isAddType != 2) localNum++;
                    }
                    if (menuAdapter.getData() != null && localNum >= 6) {
                        // remain subtracts the adapter's full list size, including add cards. For
                        // example, with publishNum 10, six real cards and one add card, remain is
                        // 10 − 7 = 3, so the continue-upload dialog is shown.
                        int remain = UserManager.getInstance().getUserInfoNew().publishNum - menuAdapter.getData().size();
                        if (remain > 0) {
                            new CustomDialog.Builder(getActivity())
                                    .setMessage("您还可以继续上传" + (UserManager.getInstance().getUserInfoNew().publishNum - localNum) + "个菜品")
                                    .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("去上传", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Multi-select of up to 36 images, with the camera
                                            // disabled. The chosen paths come back through
                                            // onActivityResult under RequestCode_AddFoodPic.
                                            MediaOptions.Builder build = new MediaOptions.Builder().canSelectMulti(true).setCanGoCamera(false);
                                            build.setMaxSelectItem(36).setTopText(getString(R.string.select_menu_image));
                                            build.selectMode(0);
                                            MediaOptions options = build.build();
                                            startActivityForResult(MediaPickerActivity.getCallingIntent(getContext(), options), RequestCode_AddFoodPic);
                                        }
                                    })
                                    .create().show();
                        } else {
                            // When nothing remains, the negative button opens
                            // AddMenuNumDialogActivity and the positive button opens the menu-book
                            // edit page.
                            new PersonSellerAddMenuDialog.Builder(getContext())
                                    .setNegativeButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = AddMenuNumDialogActivity.getIntent(getContext());
                                            startActivity(intent);
                                        }
                                    }).setPositiveButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            new Navigator().navigateToMenuBookEdit(getContext(), null);
                                        }
                                    }).create().show();
                        }
                        // Each dialog branch ends here, so the direct picker launch below runs
                        // only when the six-dish check did not apply.
                        return;
                    }
                }

                // Same picker settings as the dialog's upload button, used when no limit dialog
                // was needed.
                MediaOptions.Builder build = new MediaOptions.Builder().canSelectMulti(true).setCanGoCamera(false);
                build.setMaxSelectItem(36).setTopText(getString(R.string.select_menu_image));
                build.selectMode(0);
                MediaOptions options = build.build();
                startActivityForResult(MediaPickerActivity.getCallingIntent(getContext(), options), RequestCode_AddFoodPic);
            } else if (userId.equals(SPManager.getCurrentUserId(getContext()))) {
                goMenuBookOrMenuFood(userId);
            }
        }
    }

    private void goMenuBookOrMenuFood(String userId) {
        new Navigator().navigateToUserMenuFoodOnes(getContext(), userId);
    }

    @Override
    public void onEditViewClick(ArrayList<MenuCard> currentList, int selePosition, ImageView imageView) {
        MyLog.i("test", "userId:" + userId + " repId:" + "");
        new Navigator().navigateToUserMenuFoodOnes(getContext(), SPManager.getCurrentUserId(getContext()), "");
//        这里是去修改所有的
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    @Override
    public void onPZStart() {
        // Sends the user to login and shows a toast only when there is no session. With a session
        // nothing happens here.
        if (StringUtils.isEmpty(SPManager.getSessionId(getContext()))) {
            new Navigator().navigateToLoginPage(getContext(), null);
            showToastMessage("请先登录");
        }
    }

    ArrayList<MenuCard> allSelectMenuFood;


    @Override
    public void onOrderBuy(MenuCard targetCard, boolean isAdd, ImageView startView) {
    }

    @Override
    public void onShowDetail(ImageView imageView, int position) {
        MyLog.i("test", "position:" + position);
        // The card's own user id is preferred, and the fragment's userId is used when the card has
        // none.
        String userId = menuAdapter.getUserId(position);
        if (StringUtils.isEmpty(userId)) userId = this.userId;
        String represent = menuAdapter.getRepresent(position);
        MyLog.i("test", "userId:" + userId + " repId:" + represent);
        // The user's own dishes open the menu-food page. Anyone else's open UserRecipeActivity
        // with the card's represent id, as a new task.
        if (userId.equals(SPManager.getCurrentUserId(getContext()))) {
            goMenuBookOrMenuFood(userId);
        } else {
            Intent intent = UserRecipeActivity.getCallingIntent(getContext(), userId, represent);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onShowError(String message) {
        showToastMessage(message);
    }

    @Override
    public void foodLikeClick(String foodId, int position) {
        // Errors are only logged. A response with state 0 marks the card at that position as liked
        // and shows the success text, and any other state shows the server's message.
        Utils.LikeFood(foodId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "onerroer" + e);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                if (thisViewActive()) {
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (model.getState() == 0) {
                        menuAdapter.foodLikeSuccess(position);
                        showToastMessage(getResources().getString(R.string.food_like_success));
                    } else showToastMessage(model.getMessage());
                }
            }
        });
    }

    @Override
    public boolean canAddFood() {
        // With no host listener adding is allowed. Otherwise the host decides, and it is always
        // passed true.
        if (null != itemListener) {
            return itemListener.canAddFood(true);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropped path is used when a cropped URI exists, otherwise
        // the original.
        if (resultCode == Activity.RESULT_OK) {
            // Cancelled or other request codes are ignored. Paths are kept in the order the picker
            // returned them.
            if (requestCode == RequestCode_AddFoodPic) {
                ArrayList<String> getSelectPath = new ArrayList<>();
                ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
                for (int i = 0; i < mediaItems.size(); i++) {
                    getSelectPath.add(mediaItems.get(i).getUriCropped() == null
                            ? mediaItems.get(i).getPathOrigin(getContext())
                            : mediaItems.get(i).getPathCropped(getContext()));
                }
                // The target user id comes from the stored registration info, not from this
                // fragment's userId field.
                UserDetailInfo2 userInfo = SPManager.getUserRegistInfo(getContext());
                startActivity(UserMenuFoodActivity.getCallingIntent(getContext(), userInfo.getUserId(), getSelectPath));
            }
        }
    }

    /**
     * In this class only clearSelectNum calls onOrderBuy, and always with zeros. showBottom and
     * hindBottom follow scroll state.
     */
    public interface OnDataChangeListener {
        void onOrderBuy(int goodNum, float goodPrice, float eachGoodPrice);

        void showBottom();

        void hindBottom();
    }


    /**
     * haveFood is reported after each load completes, and canAddFood is consulted when the adapter
     * asks whether a dish may be added.
     */
    public interface OnClickListener {
        void haveFood(boolean haveFood);

        boolean canAddFood(boolean can);

        String getUserId();

        String getMenuId();

        String getUserImg();
    }
}
