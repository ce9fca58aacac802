/*
 * Shows a user's food cards in a vertical list and keeps a shared buy list in step with the rows
 * the user selects. On every resume the model is asked for foods by user id and isSend. The model
 * answers through getFoodByUserId or getFoodByTagId with JSON, whose "data.records" replace the
 * contents of list before the adapter is refreshed. The adapter reports toggles through onSelect,
 * which edits buyList and posts the card on EventBus, and picture taps through selectBigPic, which
 * opens MenuDetailsActivity. updateData copies selectNum back from buyList so rows match
 * selections made elsewhere.
 */
package com.calnoria.chating.view.live.addSale;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.callback.RecipeTypeFragmentListener;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.model.impl.UserRecipeFragmentModelImpl;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.MenuDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class LiveSaleRecipeTypeSendFragment extends BaseFragment implements RecipeTypeFragmentListener, LiveSaleRecipeTypeAdapter.OnBuyClickListener {

    @BindView(R.id.rv_recipe_type)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Id of the user whose foods are loaded. selectBigPic compares it with the signed-in user to
     * decide isFav.
     */
    private String userId;
    private String tagId;
    /**
     * Created in initView. onResume calls it without a null check, so initView must have run
     * first.
     */
    private UserRecipeFragmentModelImpl model;
    private LiveSaleRecipeTypeAdapter adapter;
    /**
     * Each instance of this fragment has its own list. It is cleared and refilled in
     * place, never reassigned, because the adapter keeps this same reference.
     */
    public List<MenuCard> list = new ArrayList<>();
    /**
     * Shared with whoever built the fragment. onSelect adds and removes entries, and updateData
     * reads selectNum from it. Matching uses MenuCard.equals through contains, indexOf and remove.
     */
    private List<MenuCard> buyList;
    /**
     * May be null. selectBigPic then treats the collect flag as false.
     */
    private UserInfoNew currentUserInfo;
    /**
     * orderId, fromOrder and orderBean are only forwarded unchanged to MenuDetailsActivity.
     */
    String orderId;
    boolean fromOrder;
    PzOrderBean orderBean;
    private ShopData shopData;

    /**
     * Android needs this public no-argument constructor to re-create the fragment. It sets
     * nothing, so userId, buyList and the order values stay null.
     */
    public LiveSaleRecipeTypeSendFragment() {
    }

    /**
     * Forwarded to MenuDetailsActivity. It stays false unless the 8- or 10-argument constructor
     * sets it.
     */
    boolean isPz = false;

    /**
     * Leaves isPz, isSend and isBusiness false.
     */
    public LiveSaleRecipeTypeSendFragment(String userId, String tagId, List<MenuCard> buyList, UserInfoNew currentUserInfo, String orderId, boolean fromOrder, PzOrderBean orderBean) {
        this.userId = userId;
        this.tagId = tagId;
        this.buyList = buyList;
        this.currentUserInfo = currentUserInfo;
        this.orderId = orderId;
        this.fromOrder = fromOrder;
        this.orderBean = orderBean;
    }

    public LiveSaleRecipeTypeSendFragment(String userId, String tagId, List<MenuCard> buyList, UserInfoNew currentUserInfo, String orderId, boolean fromOrder, PzOrderBean orderBean, boolean isPz) {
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
     * Also sets isSend, which is sent with every query, and isBusiness, which goes to the adapter
     * and to the details screen.
     */
    public LiveSaleRecipeTypeSendFragment(String userId, String tagId, List<MenuCard> buyList, UserInfoNew currentUserInfo, String orderId, boolean fromOrder, PzOrderBean orderBean, boolean isPz, boolean isSend, boolean isBusiness) {
        this.userId = userId;
        this.tagId = tagId;
        this.buyList = buyList;
        this.currentUserInfo = currentUserInfo;
        this.orderId = orderId;
        this.fromOrder = fromOrder;
        this.orderBean = orderBean;
        this.isPz = isPz;
        this.isSend = isSend;
        this.isBusiness = isBusiness;
    }

    @Override
    protected void initListener() {

    }

    public boolean isSend;

    /**
     * Passed to the adapter only once, in initView. Later changes reach only selectBigPic.
     */
    public boolean isBusiness;

    @Override
    protected void initView() {
        model = new UserRecipeFragmentModelImpl();
        // Model replies arrive on this fragment through getFoodByTagId, getFoodByUserId and
        // onShowError.
        model.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this same list object. That is why the callbacks refill it with clear
        // and addAll and then call notifyDataSetChanged.
        adapter = new LiveSaleRecipeTypeAdapter(getContext(), list);
        adapter.setBusiness(isBusiness);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_recipe_type_send;
    }

    @OnClick({})
    public void onClick(View view) {

        switch (view.getId()) {


        }
    }

    @Override
    protected void showEmptyView() {
        ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        ll_empty.setVisibility(View.GONE);
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after coming back from MenuDetailsActivity. Each reply
        // replaces the list contents rather than appending to them.
        model.selectFoodByUserId(userId, isSend);
    }

    @Override
    public void getFoodByTagId(String json) {
        Log.d("tag", "菜谱分类：=========分類下的數據：" + json);
        // Only code 0 is handled. Any other code leaves the list and the empty view as they were.
        if (Utils.getIntStr(JSONUtil.getJSONString("code", json)) == 0) {
            List<MenuCard> temp = JSONUtil.getList("records", JSONUtil.getJSONString("data", json), MenuCard.class);
            list.clear();
            list.addAll(temp);
            // Unlike getFoodByUserId, this path never touches ll_empty, so an empty result still
            // shows four rows.
            if (list.size() == 0) {
                // placeholder cards shown when the category is empty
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
    public void getFoodByUserId(String json) {
        Log.d("tag", "菜谱分类：=========分類下的數據：" + json);
        if (Utils.getIntStr(JSONUtil.getJSONString("code", json)) == 0) {
            List<MenuCard> temp = JSONUtil.getList("records", JSONUtil.getJSONString("data", json), MenuCard.class);
            list.clear();
            list.addAll(temp);
            // An empty result keeps the list empty and shows ll_empty. Any rows hide it.
            if (list.size() == 0) {
                showEmptyView();
            } else {
                hindEmptyView();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelect(int position) {
        // Reads isSelect as it stands when the adapter calls back: true appends the card, false
        // removes the first equal entry. The add step does not check whether the card is already
        // present.
        if (list.get(position).isSelect) {
            buyList.add(list.get(position));
        } else {
            buyList.remove(list.get(position));
        }
        // The same MenuCard object is posted in both cases, so subscribers see its current fields.
        EventBus.getDefault().post(list.get(position));
    }

    @Override
    public void onShowError(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void selectBigPic(int position) {
        // StringUtils.equals also returns true when both ids are null.
        boolean isFav = StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()));
        boolean b = currentUserInfo != null ? currentUserInfo.isCollect : false;
        List<MenuCard> menuCards = new ArrayList<>();
        menuCards.clear();
        // The details screen gets a one-card list holding only the tapped card, opened at index 0.
        menuCards.add(list.get(position));
        Intent intent = MenuDetailsActivity.getCallingIntent(getContext(), userId, menuCards.get(0).getId(), menuCards, 0, false, SPManager.getCurrentUserImg(getContext()), isFav, false, b, orderId, fromOrder, orderBean, isPz, isBusiness);
        // If MenuDetailsActivity is already on top of the task, it is reused instead of stacked
        // again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent, null);
    }


    /**
     * Example: buyList holds card A with selectNum 3, and list shows A and B. Afterwards
     * A.selectNum is 3 and B.selectNum is 0.
     */
    public void updateData() {
        for (MenuCard card : list) {
            if (buyList.contains(card)) {
                card.selectNum = buyList.get(buyList.indexOf(card)).selectNum;
            } else {
                card.selectNum = 0;
            }
        }
        // The adapter is null until initView has run, so this can be called before the view
        // exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
