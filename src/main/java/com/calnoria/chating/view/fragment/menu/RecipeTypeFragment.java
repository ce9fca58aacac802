/*
 * Shows one user's recipes for a single tag as a two-column grid and keeps each card's selected
 * quantity in step with a shared purchase list. getData asks the model for the recipes, and the
 * model answers through getFoodByTagId, which refills the same list object the adapter already
 * holds. Add and remove clicks from the adapter write the new count onto the card, mirror it into
 * buyList and post the card on EventBus. updateData works the other way, copying counts from
 * buyList back onto the cards. Like clicks go through Utils.LikeFood, incoming MenuLikeChangEvent
 * posts update like counts, and tapping a card opens MenuDetailsActivity with the order context
 * passed in at construction.
 */
package com.calnoria.chating.view.fragment.menu;

import android.widget.LinearLayout;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.callback.RecipeTypeFragmentListener;
import com.calnoria.chating.event.MenuLikeChangEvent;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.impl.UserRecipeFragmentModelImpl;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.MenuDetailsActivity;
import com.calnoria.chating.view.adapter.menu.RecipeTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecipeTypeFragment extends BaseFragment implements RecipeTypeFragmentListener, RecipeTypeAdapter.OnBuyClickListener {

    @BindView(R.id.rv_recipe_type)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rv_empty)
    RecyclerView rv_empty;

    private UserRecipeFragmentModelImpl model;
    private RecipeTypeAdapter adapter;
    /**
     * The adapter is built on this same instance, so it must only be changed in place
     * (clear/addAll/add) and never reassigned, or the grid would stop seeing updates.
     */
    private List<MenuCard> list = new ArrayList<>();
    private String userId;
    private String tagId;

    /**
     * Held by reference from the creator, so additions and removals here change the caller's list
     * too. It may be null: the click handlers check for that, but updateData does not.
     */
    private List<MenuCard> buyList;

    private UserInfoNew currentUserInfo;
    String orderId;
    boolean fromOrder;
    PzOrderBean orderBean;
    boolean isPz = false;

    public RecipeTypeFragment() {
    }

    /**
     * These values are kept only in fields; an instance made through the no-argument constructor
     * has every one of them null or false.
     */
    public RecipeTypeFragment(String userId, String tagId, List<MenuCard> buyList, UserInfoNew currentUserInfo, String orderId, boolean fromOrder, PzOrderBean orderBean, boolean isPz, boolean isSend) {
        this.userId = userId;
        this.tagId = tagId;
        this.buyList = buyList;
        this.currentUserInfo = currentUserInfo;
        this.orderId = orderId;
        this.fromOrder = fromOrder;
        this.orderBean = orderBean;
        this.isPz = isPz;
        this.isSend = isSend;
    }

    /**
     * Same as the nine-argument form except isSend, which keeps its default of false.
     */
    public RecipeTypeFragment(String userId, String tagId, List<MenuCard> buyList, UserInfoNew currentUserInfo, String orderId, boolean fromOrder, PzOrderBean orderBean, boolean isPz) {
        this.userId = userId;
        this.tagId = tagId;
        this.buyList = buyList;
        this.currentUserInfo = currentUserInfo;
        this.orderId = orderId;
        this.fromOrder = fromOrder;
        this.orderBean = orderBean;
        this.isPz = isPz;
    }

    /**
     * Leaves both isPz and isSend at false.
     */
    public RecipeTypeFragment(String userId, String tagId, List<MenuCard> buyList, UserInfoNew currentUserInfo, String orderId, boolean fromOrder, PzOrderBean orderBean) {
        this.userId = userId;
        this.tagId = tagId;
        this.buyList = buyList;
        this.currentUserInfo = currentUserInfo;
        this.orderId = orderId;
        this.fromOrder = fromOrder;
        this.orderBean = orderBean;
    }

    @Override
    protected void initView() {
        model = new UserRecipeFragmentModelImpl();
        // The model reports back through this fragment as RecipeTypeFragmentListener, which is how
        // getFoodByTagId and onShowError get called.
        model.setListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        adapter = new RecipeTypeAdapter(getContext(), list);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Paired with the unregister in onDestroy. EventBus throws if this subscriber is
        // registered a second time without unregistering first, and the retained instance comes
        // here again when its view is rebuilt on a configuration change.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Passed to selectFoodByTagId on every load; only the nine-argument constructor or a direct
     * write sets it.
     */
    public boolean isSend = false;

    @Override
    protected void getData() {
        //调用查询菜谱 过滤分类
        model.selectFoodByTagId(userId, tagId, isSend);
    }

    @Override
    public void getFoodByTagId(String json) {
        Log.d("tag","菜谱分类：=========分類下的數據："+json);
        // Only code 0 is handled; any other code leaves the current list and grid untouched.
        int code = Utils.getIntStr(JSONUtil.getJSONString("code", json));
        if (code == 0) {
            // The records array sits inside the data object, so it takes two lookups to reach it.
            String records = JSONUtil.getJSONString("data", json);
            List<MenuCard> l = JSONUtil.getList("records", records, MenuCard.class);
            list.clear();
            list.addAll(l);

            // An empty result is replaced by four placeholder cards flagged isAddType = 1, so the
            // grid shows two full rows instead of nothing.
            if (list.size() == 0) {
                for (int i = 0; i < 4; i++) {
                    MenuCard card = new MenuCard();
                    card.isAddType = 1;
                    list.add(card);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_recipe_type;
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    public void onAddBuyClick(int pos, int selectNum) {
        list.get(pos).selectNum = selectNum;
        if (buyList != null) {
            // remove goes by MenuCard.equals, so removing then adding replaces any earlier entry
            // for this card rather than duplicating it, and moves the card to the end of buyList.
            buyList.remove(list.get(pos));
            buyList.add(list.get(pos));
        }

        EventBus.getDefault().post(list.get(pos));
    }

    @Override
    public void onDeleteBuyClick(int pos, int selectNum) {
        list.get(pos).selectNum = selectNum;
        if (buyList != null) {
            buyList.remove(list.get(pos));
            // A count that drops to 0 leaves the card out of buyList; any other count re-adds it
            // at the end.
            if (selectNum != 0) {
                buyList.add(list.get(pos));
            }
        }

        // The card object itself is the event, posted after buyList is updated so that listeners
        // see the new state.
        EventBus.getDefault().post(list.get(pos));
    }

    @Override
    public void onShowError(String message) {
        showToastMessage(message);
    }


    @Override
    public void foodLikeClick(String foodId, int position) {
        Utils.LikeFood(foodId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "onerroer" + e);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                RestObjectModel restObject = Utils.getRestObjectFromString(response);
                // State 0 marks the item liked in the adapter, 500 shows the server's message, and
                // any other state is ignored. isAdded guards the toasts because the reply is
                // asynchronous and getResources throws on a detached fragment.
                if (restObject.getState() == 0) {
                    adapter.foodLikeSuccess(position);
                    if (isAdded())
                        showToastMessage(getResources().getString(R.string.food_like_success));
                } else if (restObject.getState() == 500) {
                    if (isAdded())
                        showToastMessage(restObject.getMessage());
                }
            }
        });

    }

    @Override
    public void selectBigPic(int pos) {

        // The detail screen is told whether the grid belongs to the signed-in user.
        boolean self = StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()));
        boolean isCollect = false;

        if (currentUserInfo != null) {
            isCollect = currentUserInfo.isCollect;
        }
        // The detail screen gets a one-card list with index 0, so only the tapped recipe can be
        // browsed from there.
        List<MenuCard> menuCards = new ArrayList<>();
        menuCards.clear();
        menuCards.add(list.get(pos));
        Intent intent = MenuDetailsActivity.getCallingIntent(getContext(), userId, menuCards.get(0).getId(),
                menuCards, 0, false, SPManager.getCurrentUserImg(getContext()), self, false, isCollect, orderId, fromOrder, orderBean, isPz);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent, null);

    }


    /**
     * Resets every card to its count in buyList, or to 0 when it is absent. buyList must be
     * non-null here, and the adapter check covers a call made before initView has built it.
     */
    public void updateData() {
        for (MenuCard card : list) {
            if (buyList.contains(card)) {
                // indexOf returns the first entry equal to this card, which matches what contains
                // just found.
                card.selectNum = buyList.get(buyList.indexOf(card)).selectNum;
            } else {
                card.selectNum = 0;
            }
        }

        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread because it calls notifyDataSetChanged. An empty id is ignored, and
     * only the first card whose id matches gets the new like count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void menuLikeChangEvent(MenuLikeChangEvent event) {
        if (!TextUtils.isEmpty(event.id)) {
            for (MenuCard card : adapter.getDatas()) {
                if (event.id.equals(card.id)) {
                    card.likeNum = event.likeNum;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

}
