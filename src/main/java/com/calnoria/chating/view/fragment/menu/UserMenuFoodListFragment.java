/*
 * Shows one user's menu dishes in a three-column grid and tracks which dishes are picked, turning
 * the picks into a count and two price totals for a host listener. initView reads the arguments
 * and wires the adapter, span lookup and spacing. initListener then registers with EventBus and
 * adds the scroll and pull-to-refresh listeners, and unBindListener undoes them. changeShowView
 * sets the user whose menu is shown, resets paging and empties the adapter. Selection changes
 * reach onOrderBuy from the adapter or from an AddFoodEvent for the same user; onOrderBuy keeps
 * allSelectMenuFood as the running selection, while clearSelectNum and clearData reset it and
 * report zeros.
 */
package com.calnoria.chating.view.fragment.menu;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.AddFoodEvent;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuCardInfo;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserMenuActivity;
import com.calnoria.chating.view.adapter.menu.MenuGraidCardAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户菜单详情 菜品列表的Fragment
 */
public class UserMenuFoodListFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener,
        MenuGraidCardAdapter.itemClickListener {
    /**
     * ButterKnife fills this and the two views below from the layout through the generated binding
     * class; they are null until binding has run.
     */
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_empty_center)
    TextView tvEmptyCenter;

    /**
     * Created in initListener and released in unBindListener; changeShowView and clearData call
     * reSetData on it to restart paging.
     */
    MyRecyScollListener listener;//实现加载更多
    /**
     * Running selection kept across onOrderBuy calls; it is null until the first selection, and
     * clearSelectNum empties it but keeps the list object.
     */
    ArrayList<MenuCard> allSelectMenuFood;//被选中的MenuFood

    /**
     * Compared with the signed-in user's id to decide whether the viewer owns the menu; while it
     * is empty, changeShowView and pull-to-refresh skip loading.
     */
    private String userId;//判断是否是用户自己的
    /**
     * Request code for the camera screen in goCameraTake; the constant below is the one the
     * gallery picker uses.
     */
    private final int RequestCode_AddFood = 0X101;//添加菜品的code
    private final int RequestCode_AddFoodPic = 0X103;//添加菜品的code
    OnDataChangeListener dataChangeListener;//选择状态改变的监听器
    OnClickListener itemListener;

    /**
     * Set from a SomethingChangEvent; while it is non-empty, getChangeSelectJson returns the
     * adapter's change JSON instead of an empty string.
     */
    private String oldOrderId;//备注：老的orderid用来判断是否在点指定 改单状态！
    /**
     * Read from the arguments in initView; getMenuCards makes the add-dish card only when this is
     * 0.
     */
    private int resultType;//resultType 默认是0
    MenuGraidCardAdapter menuAdapter;

    /**
     * When true, getData does nothing, so the list loads only after an explicit changeShowView.
     */
    private boolean isMain;
    public void setOnClickListener(OnClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Packs the arguments that initView reads back; initView reads the "resultType" and "isMain"
     * keys but not "foodIds".
     */
    public static UserMenuFoodListFragment newInstance(int resultType, boolean isMain,String foudIds) {
        UserMenuFoodListFragment fm = new UserMenuFoodListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("resultType", resultType);
        mBundle.putBoolean("isMain", isMain);
        mBundle.putString("foodIds", foudIds);
        fm.setArguments(mBundle);
        return fm;
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_menu_food;
    }

    @Override
    protected void initView() {
        MyLog.i("testBaseInfo", "initView");
        // Defaults apply when a key is absent: type 0 and not main.
        resultType = getArguments().getInt("resultType", 0);
        isMain = getArguments().getBoolean("isMain", false);
        menuAdapter = new MenuGraidCardAdapter();
        menuAdapter.setitemClickListener(this);
        recyclerView.setAdapter(menuAdapter);
        recyclerView.setHasFixedSize(true);
        // Three columns per row; the adapter gives each position's width in columns, so a span of
        // 3 fills a row on its own.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return menuAdapter.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 10 px on every side, so neighbouring cells sit 20 px apart and the outer cells
                // keep a 10 px margin.
                outRect.set(10, 10, 10, 10);//分别是 左，上，右，下
            }
        });
    }

    @Override
    protected void initListener() {
        // The guard keeps a second run of initListener from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        listener = new MyRecyScollListener(this);
        // When paging reports the end, a trailing empty view is appended only if the list already
        // has items, so an empty menu gets none.
        listener.setToastListener(new MyRecyScollListener.ToastListener() {
            @Override
            public void onEndToast() {
                if (menuAdapter.getItemCount() > 0)
                    menuAdapter.addEmptyView();
            }
        });

        recyclerView.addOnScrollListener(listener);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() { //下拉刷新时数据初始化
            @Override
            public void onRefresh() {
                // The spinner stops at once; a reload happens only when a user is set and nothing
                // is shown yet, so pulling on a filled list only hides the spinner.
                swipeRefreshLayout.setRefreshing(false);
                if (!StringUtils.isEmpty(userId) && menuAdapter.getItemCount() == 0)
                    changeShowView(userId);
            }
        });
    }

    //订阅 添加菜品事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFoodEvent(AddFoodEvent event) {
        // Reacts only when hosted by UserMenuActivity and the event is for this fragment's user;
        // the adapter count is updated first, then the totals are recomputed through onOrderBuy
        // with no image view.
        if (event != null && getActivity() instanceof UserMenuActivity) {
            if (StringUtils.equals(event.userId, userId)) {
                menuAdapter.changeNum(event.menuCard);
                onOrderBuy(event.menuCard, event.isAdd, null);
            }
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread; only changeType 55
     * for this user is handled, and its changeValue becomes oldOrderId.
     */
    @Subscribe
    public void somthingChange(SomethingChangEvent event) {
        if (event.changeType == 55) {
            if (StringUtils.equals(userId, event.extra))
                oldOrderId = event.changeValue;
        }
    }

    @Override
    protected void unBindListener() {
        // Mirrors initListener: the scroll listener is detached before it is released, and
        // itemListener is dropped so the host is no longer referenced.
        EventBus.getDefault().unregister(this);
        if (recyclerView != null)
            recyclerView.removeOnScrollListener(listener);
        if (listener != null) {
            listener.unBindListener();
            listener = null;
        }
        itemListener = null;
    }

    public void notifyView() {
        if (menuAdapter != null)
            menuAdapter.notifyDataSetChanged();
    }

    public void clearOldOrderId() {
        oldOrderId = "";
    }

    public void clearSelectNum() {
        if (menuAdapter != null) {
            menuAdapter.clearSelectNum();
        }
        if (allSelectMenuFood != null) {
            allSelectMenuFood.clear();
        }
        // Tells the host the selection is now empty: zero items and zero for both totals.
        if (dataChangeListener != null)
            dataChangeListener.onOrderBuy(0, 0.0f, 0.0f);
    }

    public boolean haveFoodNum() {
        return menuAdapter != null && menuAdapter.getItemCount() > 0;
    }

    /**
     * The id is stored even when the adapter is not built yet, so a later getData or refresh can
     * use it; otherwise it sets owner mode (true when the id matches the signed-in user), restarts
     * paging and empties the adapter.
     */
    public void changeShowView(String userId) {
        this.userId = userId;
        if (menuAdapter == null || StringUtils.isEmpty(userId)) {
            MyLog.i("testmainbranchs", " 设置数据 menuAdapter isNull");
            return;
        }
        MyLog.i("testmainbranchs", "设置数据");
        boolean isMineOrBuy = StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()));
        menuAdapter.setMineAndBuy(isMineOrBuy,true);
        if (listener != null) {
            listener.reSetData();
        }
        menuAdapter.clearAll();
    }

    @Override
    protected void getData() {
        // Main-screen instances skip this; others load the menu when it is empty and, when the
        // host's addNewFood() is true, open the picture picker at once, so the host must be a
        // UserMenuActivity.
        if (!isMain) {
            if (menuAdapter.getItemCount() == 0)
                changeShowView(userId);
            if (((UserMenuActivity) getActivity()).addNewFood())
                onAddViewClick();
        }

    }

    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setText("主人菜谱筹备中...");
        tvEmptyCenter.setVisibility(View.VISIBLE);
        tvEmptyCenter.setTextColor(getResources().getColor(R.color.white50));
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }


    @Override
    public void onLoadMore(int page) {

    }

    @Override
    public void onScrolledState(int newState) {
        // Idle shows the host's bottom bar; any other scroll state hides it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (dataChangeListener != null)
                dataChangeListener.showBottom();
        } else {
            if (dataChangeListener != null)
                dataChangeListener.hindBottom();
        }
    }

    /**
     * 清除所有数据包括滚动监听
     */
    public void clearData() {
        // Emptying userId also stops pull-to-refresh from reloading until changeShowView is called
        // again.
        userId = "";
        if (listener != null)
            listener.reSetData();
        clearSelectNum();
        if (menuAdapter != null)
            menuAdapter.clearAll();
    }


    //被选中的菜品
    public ArrayList<MenuCard> getSelectMenuCards() {
        return menuAdapter.getSelectMenuCard();
    }

    //改单时被选中菜品的json
    public String getChangeSelectJson() {
        // The adapter's change JSON is returned only while an existing order is being changed,
        // that is, while oldOrderId is set.
        if (!StringUtils.isEmpty(oldOrderId))//改单
            return menuAdapter.getChangeSelectJson();
        return "";
    }

    public String getOldOrderId() {
        return oldOrderId;
    }

    public String getFoodJson() {
        return menuAdapter.getSelectFoodJson();
    }


    /**
     * Builds a flat grid list. Every card that isUnSell or isNoComple is pulled out of its
     * section, and the remaining cards stay grouped by section. Each group gets a header card with
     * isAddType 5, tagged with the type of the group's first card. Incomplete cards come first and
     * unsold cards last, both only for the owner, and rows are not padded. Returns null for empty
     * input or when no scroll listener exists.
     */
    private List<MenuCard> getMenuCards2(List<MenuCardInfo> info) {
        if (null == info || info.size() == 0)
            return null;
        List<MenuCard> menuCards = new ArrayList<>();
        List<MenuCard> menuCardsUnSell = new ArrayList<>();
        List<MenuCard> noCompletes = new ArrayList<>();
        boolean isMine = StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()));
        if (listener == null) {
            return null;
        }
        // Walking both loops backwards lets remove(j) drop a card without skipping the next one;
        // it changes the caller's lists, and the pulled cards end up in reverse order.
        for (int i = info.size() - 1; i > -1; i--) {
            if (info.get(i).info.size() == 0) continue;
            for (int j = info.get(i).info.size() - 1; j > -1; j--) {
                if (info.get(i).info.get(j).isUnSell()) {
                    menuCardsUnSell.add(info.get(i).info.get(j));
                    info.get(i).info.remove(j);
                } else if (info.get(i).info.get(j).isNoComple()) {
                    noCompletes.add(info.get(i).info.get(j));
                    info.get(i).info.remove(j);
                }
            }
        }
        if (isMine && noCompletes.size() > 0) {//加第一个提示条
            MenuCard mWarnInfo = new MenuCard();
            mWarnInfo.isAddType = 5;
            mWarnInfo.tag = noCompletes.get(0).getType();
            menuCards.add(mWarnInfo);
            menuCards.addAll(noCompletes);
        }
        for (int i = 0; i < info.size(); i++) {
            if (info.get(i).info.size() == 0) {
                MyLog.i("testFirst", "当前info 为空");
                continue;
            }
            List<MenuCard> item = new ArrayList<>();
            item.addAll(info.get(i).info);
            MenuCard mWarnInfo = new MenuCard();
            mWarnInfo.isAddType = 5;
            mWarnInfo.tag = info.get(i).info.get(0).getType();
            menuCards.add(mWarnInfo);
            menuCards.addAll(item);
        }
        if (isMine && menuCardsUnSell.size() > 0) {
            MenuCard mWarnInfo = new MenuCard();
            mWarnInfo.isAddType = 5;
            mWarnInfo.tag = menuCardsUnSell.get(0).getType();
            menuCards.add(mWarnInfo);
            menuCards.addAll(menuCardsUnSell);
        }
        return menuCards;
    }


    /**
     * Same split as getMenuCards2, but without headers: each group is padded with filler cards
     * (isAddType 4) to a multiple of three, so the next group starts on a new row. For the owner
     * on an empty adapter with type 0, an add card (isAddType 1) goes into the incomplete group,
     * or else into section 0 if nothing precedes it, or else into the unsold group if the list is
     * still empty.
     */
    private List<MenuCard> getMenuCards(List<MenuCardInfo> info) {
        if (null == info || info.size() == 0)
            return null;
        List<MenuCard> menuCards = new ArrayList<>();
        List<MenuCard> menuCardsUnSell = new ArrayList<>();
        List<MenuCard> noCompletes = new ArrayList<>();
        boolean isMine = StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()));
        MenuCard mAddType = null;
        // An empty adapter means the first page; listener.isFirst() and ownership together decide
        // whether the add card is made.
        if (resultType == 0 && menuAdapter.getItemCount() == 0) {
            if (listener.isFirst() && isMine) {
                mAddType = new MenuCard();
                mAddType.isAddType = 1;
            } else {
                listener.isFirst();
            }
        }
        for (int i = info.size() - 1; i > -1; i--) {
            if (info.get(i).info.size() == 0) continue;
            for (int j = info.get(i).info.size() - 1; j > -1; j--) {
                if (info.get(i).info.get(j).isUnSell()) {
                    menuCardsUnSell.add(info.get(i).info.get(j));
                    info.get(i).info.remove(j);
                } else if (info.get(i).info.get(j).isNoComple()) {
                    noCompletes.add(info.get(i).info.get(j));
                    info.get(i).info.remove(j);
                }
            }
        }
        if (isMine && noCompletes.size() > 0) {
            if (mAddType != null) {
                mAddType.tag = noCompletes.get(0).getType();
                noCompletes.add(0, mAddType);
            }
            // Padding rule: 4 cards give 4 % 3 = 1, so 2 fillers make 6; 6 cards need no filler.
            int itemNum = noCompletes.size() % 3;
            if (itemNum != 0)
                itemNum = 3 - itemNum;
            if (itemNum > 0) {
                for (int fillCount = 0; fillCount < itemNum; fillCount++) {
                    MenuCard cardInfo = new MenuCard();
                    cardInfo.tag = noCompletes.get(0).getType();
                    cardInfo.isAddType = 4;
                    noCompletes.add(cardInfo);
                }
            }
            menuCards.addAll(noCompletes);
        }

        for (int i = 0; i < info.size(); i++) {
            if (info.get(i).info.size() == 0) {
                continue;
            }
            List<MenuCard> item = new ArrayList<>();
            // Example: section 0 with 4 dishes plus the add card gives 5, and 5 % 3 = 2, so 1
            // filler makes two full rows.
            if (i == 0 && mAddType != null && menuCards.size() == 0) {//当前还没有占位的
                mAddType.tag = info.get(0).info.get(0).getType();
                item.add(mAddType);
            }
            item.addAll(info.get(i).info);
            int itemNum = item.size() % 3;
            if (itemNum != 0) {
                itemNum = 3 - itemNum;
            }
            if (itemNum > 0) {
                for (int fillCount = 0; fillCount < itemNum; fillCount++) {
                    MenuCard cardInfo = new MenuCard();
                    cardInfo.tag = info.get(i).info.get(0).getType();
                    cardInfo.isAddType = 4;
                    item.add(cardInfo);
                }
            }
            menuCards.addAll(item);
        }

        // The unsold group is shown only to the owner, at the end, and takes the add card only if
        // nothing came before it.
        if (isMine && menuCardsUnSell.size() > 0) {
            if (mAddType != null && menuCards.size() == 0) {
                mAddType.tag = menuCardsUnSell.get(0).getType();
                menuCardsUnSell.add(0, mAddType);
            }
            int itemNum = menuCardsUnSell.size() % 3;
            if (itemNum != 0)
                itemNum = 3 - itemNum;
            if (itemNum > 0) {
                for (int fillCount = 0; fillCount < itemNum; fillCount++) {
                    MenuCard cardInfo = new MenuCard();
                    cardInfo.tag = menuCardsUnSell.get(0).getType();
                    cardInfo.isAddType = 4;
                    menuCardsUnSell.add(cardInfo);
                }
            }
            menuCards.addAll(menuCardsUnSell);
        }
        return menuCards;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the picker and camera requests get no handling here beyond the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAddViewClick() {
        // The add card opens the gallery picker rather than the camera.
        goSelectPic();
    }


    private void goSelectPic() {
        // Multi-select capped at 36 items, the same limit that goCameraTake passes as maxSize.
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(true);
        builder.setMaxSelectItem(36);
        builder.selectMode(0);
        MediaOptions options = builder.build();
        Intent in = MediaPickerActivity.getCallingIntent(getContext(), options);
        startActivityForResult(in, RequestCode_AddFoodPic);
    }

    private void goCameraTake() {
        Bundle bundle = new Bundle();
        bundle.putInt("maxSize", 36);
        startActivityForResult(CameraNewCoreActivity.getCallingIntent(getContext(), "menuFoodPic", bundle),
                RequestCode_AddFood);
    }


    public void setOnDataChangeListener(OnDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public boolean haveSelectFood() {
        return menuAdapter.getSelectMenuCard().size() > 0;
    }


    /**
     * Rebuilds the totals from the adapter's own selection; unlike onOrderBuy, it uses
     * getTotalPricePre for the first total.
     */
    private void notifySelectFoodView() {
        allSelectMenuFood = menuAdapter.getSelectMenuCard();
        int selectCount = 0;
        float selectPayPreMoney = 0.0f;
        float selectPayAfterMoney = 0.0f;
        for (int i = 0; i < allSelectMenuFood.size(); i++) {
            MenuCard ite = allSelectMenuFood.get(i);
            if (allSelectMenuFood.get(i).selectNum > 0 && !StringUtils.isEmpty(ite.price)) {
                selectCount = selectCount + allSelectMenuFood.get(i).selectNum;
                selectPayAfterMoney = new BigDecimal(selectPayAfterMoney).
                        add(new BigDecimal(ite.price).multiply(new BigDecimal(allSelectMenuFood.get(i).selectNum))).floatValue();
                selectPayPreMoney = new BigDecimal(selectPayPreMoney).add(new BigDecimal(ite.getTotalPricePre())).floatValue();
            }
        }
        if (dataChangeListener != null)
            dataChangeListener.onOrderBuy(selectCount, selectPayPreMoney, selectPayAfterMoney);
    }


    /**
     * Implemented by the host: onOrderBuy gets the count and two totals after each change, while
     * showBottom and hindBottom follow the scroll state.
     */
    public interface OnDataChangeListener {
        void onOrderBuy(int selectCount, float selectPayPreMoney, float selectPayAfterMoney);

        void showBottom();

        void hindBottom();
    }

    /**
     * Host callbacks: goSendIssue gets the selection when the adapter reports onPZStart;
     * canAddFood receives true from canAddFood() and false from onShowDetail.
     */
    public interface OnClickListener {
        void goSendIssue(ArrayList<MenuCard> selectMenuCards);

        void haveFood(boolean hasFood);

        String getMenuId();

        String getUserId();

        String getUserImg();

        boolean canAddFood(boolean needToast);

    }

    @Override
    public void onOrderBuy(MenuCard item, boolean isAdd, ImageView pointView) {
        // The first call creates the list and keeps the card only when it is an add. Later calls
        // copy selectNum onto every stored card with the same food id and append the card only if
        // none matched and it is an add. Cards that drop to 0 stay stored but count for nothing
        // below, and stored cards need a non-null food id because equals is called on it.
        if (allSelectMenuFood == null) {
            allSelectMenuFood = new ArrayList<>();
            if (isAdd)
                allSelectMenuFood.add(item);
        } else {
            boolean haveSame = false;
            for (int i = 0; i < allSelectMenuFood.size(); i++) {
                if (allSelectMenuFood.get(i).getFoodId().equals(item.getFoodId())) {
                    allSelectMenuFood.get(i).selectNum = item.selectNum;
                    haveSame = true;
                }
            }
            if (!haveSame && isAdd) {
                allSelectMenuFood.add(item);
            }
        }
        int selectCount = 0;
        float selectPayPreMoney = 0.0f;
        float selectPayAfterMoney = 0.0f;
        // The count sums selectNum; the second total sums price × selectNum (price "12.5" with 2
        // selected adds 25), and the first sums getTotalPrice(). Cards without a price are
        // skipped, and each step goes through BigDecimal but is stored back as a float.
        for (int i = 0; i < allSelectMenuFood.size(); i++) {
            MenuCard ite = allSelectMenuFood.get(i);
            if (allSelectMenuFood.get(i).selectNum > 0 && !StringUtils.isEmpty(ite.price)) {
                selectCount = selectCount + allSelectMenuFood.get(i).selectNum;
                selectPayAfterMoney = new BigDecimal(selectPayAfterMoney).
                        add(new BigDecimal(ite.price).multiply(new BigDecimal(allSelectMenuFood.get(i).selectNum))).floatValue();
                selectPayPreMoney = new BigDecimal(selectPayPreMoney).add(new BigDecimal(ite.getTotalPrice())).floatValue();
            }
        }
        if (dataChangeListener != null)
            dataChangeListener.onOrderBuy(selectCount, selectPayPreMoney, selectPayAfterMoney);
    }

    @Override
    public void onPZStart() {
        if (null != itemListener)
            itemListener.goSendIssue(allSelectMenuFood);
    }

    @Override
    public void onShowDetail(ImageView pointView, int menuCardPostion) {
        MyLog.i("test", "position:" + menuCardPostion);
        menuAdapter.getAllMenuCard();
        // Reads the card at the tapped position from the adapter's data, then asks the host,
        // without a toast, whether adding is allowed.
        MenuCard cardInfo = menuAdapter.getData().get(menuCardPostion);
        if (itemListener != null) {
            itemListener.canAddFood(false);
        } else {
            boolean canBuy = menuAdapter.canBuy;
        }
    }

    @Override
    public void onShowError(String msg) {
        showToastMessage(msg);
    }

    //喜欢这个东西
    @Override
    public void foodLikeClick(String foodId, final int position) {
        // The callback can arrive after the fragment is detached, so resources and toasts are
        // touched only when isAdded(). State 0 marks the like in the adapter, state 500 shows the
        // server's message, and any other state is ignored.
        Utils.LikeFood(foodId, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "onerroer" + e);

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                RestObjectModel rs = Utils.getRestObjectFromString(response);
                if (rs.getState() == 0) {
                    menuAdapter.foodLikeSuccess(position);
                    if (isAdded())
                        showToastMessage(getResources().getString(R.string.food_like_success));
                } else if (rs.getState() == 500) {
                    if (isAdded())
                        showToastMessage(rs.getMessage());
                }
            }
        });
    }

    @Override
    public boolean canAddFood() {
        // With no host listener, adding is always allowed; otherwise the host decides and is told
        // it may show a toast.
        if (itemListener != null)
            return itemListener.canAddFood(true);
        else
            return true;
    }

    @Override
    public void onEditViewClick(ArrayList<MenuCard> list, int position, ImageView view) {

    }

}
