/*
 * Shows one user's recipes in a two-column grid. It loads them through UserRecipeFragmentModelImpl
 * on every resume and receives the JSON back through the RecipeTypeFragmentListener callbacks,
 * which refill the shared list and refresh the adapter. Quantity changes from the adapter set a
 * card's selectNum, reorder it in the caller's buyList and post the card on EventBus, while
 * updateData copies quantities back from buyList. Like clicks go through a network helper that
 * tells the adapter on success, and like counts changed elsewhere arrive as MenuLikeChangEvent
 * while the fragment is registered between initListener and onDestroy.
 */
package com.calnoria.chating.view.fragment.menu;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.callback.RecipeTypeFragmentListener;
import com.calnoria.chating.dataNew.ShopData;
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

public class RecipeTypeSendFragment extends BaseFragment implements RecipeTypeFragmentListener, RecipeTypeAdapter.OnBuyClickListener {


    @BindView(R.id.rv_recipe_type)
    RecyclerView recyclerView;
    private RecipeTypeAdapter adapter;
    private UserRecipeFragmentModelImpl model;
    /**
     * Holds the reference passed to the constructor, so adds and removals here are seen by the
     * caller; the add and delete handlers skip it when it is null.
     */
    private List<MenuCard> buyList;//被選購的所有list
    private ShopData shopData;
    /**
     * The adapter is built on this same object, so changes show after notifyDataSetChanged.
     */
    public List<MenuCard> list = new ArrayList<>();
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    private String userId;
    private String tagId;
    private UserInfoNew currentUserInfo;
    String orderId;
    boolean fromOrder;
    PzOrderBean orderBean;
    /**
     * Only passed on to the details screen.
     */
    boolean isPz = false;//是否為品嚐
    public RecipeTypeSendFragment(){
    }

    /**
     * The constructors only store their arguments; the model, adapter and views are set up later
     * in initView, and the no-argument constructor leaves every field null or false.
     */
    public RecipeTypeSendFragment(String userId, String tagId, List<MenuCard> buyList,
                                  UserInfoNew currentUserInfo, String orderId, boolean fromOrder,
                                  PzOrderBean orderBean) {
        this.userId = userId;
        this.tagId = tagId;
        this.buyList = buyList;
        this.currentUserInfo = currentUserInfo;
        this.orderId = orderId;
        this.fromOrder = fromOrder;
        this.orderBean = orderBean;
    }

    public RecipeTypeSendFragment(String userId, String tagId, List<MenuCard> buyList,
                                  UserInfoNew currentUserInfo, String orderId, boolean fromOrder,
                                  PzOrderBean orderBean, boolean isPz) {
        this.userId = userId;
        this.tagId = tagId;
        this.buyList = buyList;
        this.currentUserInfo = currentUserInfo;
        this.orderId = orderId;
        this.fromOrder = fromOrder;
        this.orderBean = orderBean;
        this.isPz = isPz;
    }
    //代客下單
    public boolean isSend;
    /**
     * The only constructor that sets isSend and isBusiness; isSend goes into every load request,
     * and isBusiness goes to the adapter and the details screen.
     */
    public RecipeTypeSendFragment(String userId, String tagId, List<MenuCard> buyList, UserInfoNew currentUserInfo, String orderId, boolean fromOrder, PzOrderBean orderBean, boolean isPz, boolean isSend, boolean isBusiness) {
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

    //訂位下單
    public boolean isBusiness;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_recipe_type_send;
    }

    @Override
    protected void initView() {
        model = new UserRecipeFragmentModelImpl();
        model.setListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter gets the same list object, so the callbacks below only refill it and call
        // notifyDataSetChanged.
        adapter = new RecipeTypeAdapter(getContext(), list);
        adapter.setBusiness(isBusiness);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Paired with unregister in onDestroy. Registration is what lets menuLikeChangEvent
        // receive events; the retained instance comes here again when its view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void getData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so data changed on the details screen shows once the user comes
        // back; relies on initView having created the model.
        model.selectFoodByUserId(userId,isSend);
    }
    @Override
    protected void unBindListener() {

    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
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
    public void getFoodByTagId(String s) {
        Log.d("tag", "菜谱分类：=========分類下的數據：" + s);
        int stateRec = Utils.getIntStr(JSONUtil.getJSONString("code", s));
        if (stateRec == 0) {
            String dataRec = JSONUtil.getJSONString("data", s);
            List<MenuCard> mList = JSONUtil.getList("records", dataRec, MenuCard.class);
            list.clear();
            list.addAll(mList);
            // 沒有數據時填入4個添加佔位項
            if (list.size() == 0){
                for (int i=0;i<4;i++){
                    MenuCard mc = new MenuCard();
                    mc.isAddType = 1;
                    list.add(mc);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFoodByUserId(String s) {
        Log.d("tag", "菜谱分类：=========分類下的數據：" + s);
        int stateRec = Utils.getIntStr(JSONUtil.getJSONString("code", s));
        if (stateRec == 0) {
            String dataRec = JSONUtil.getJSONString("data", s);
            List<MenuCard> mList = JSONUtil.getList("records", dataRec, MenuCard.class);
            list.clear();
            list.addAll(mList);
            if (list.size() == 0){
                showEmptyView();
            }else{
                hindEmptyView();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddBuyClick(int position, int num) {
        MenuCard foodModel = list.get(position);
        foodModel.selectNum = num;
        //将食品移到buyList的最后
        if (buyList != null) {
            buyList.remove(list.get(position));
            buyList.add(list.get(position));
        }
        EventBus.getDefault().post(list.get(position));
    }

    @Override
    public void onDeleteBuyClick(int position, int num) {
        MenuCard foodModel = list.get(position);
        foodModel.selectNum = num;
        if (buyList != null) {
            buyList.remove(list.get(position));
            if (num != 0)
                buyList.add(list.get(position));
        }
        EventBus.getDefault().post(list.get(position));
    }

    @Override
    public void onShowError(String msg) {
        showToastMessage(msg);
    }

    /**
     * 作為點贊列表內item的點贊功能
     *
     * @param foodId
     * @param position
     */
    @Override
    public void foodLikeClick(String foodId, final int position) {
        Utils.LikeFood(foodId, 0, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "onerroer" + e);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // State 0 updates the adapter even after detach, but toasts only while isAdded,
                // since getResources needs an attached fragment; other states except 500 are
                // ignored.
                if (restObjectModel.getState() == 0) {
                    adapter.foodLikeSuccess(position);
                    if (isAdded())
                        showToastMessage(getResources().getString(R.string.food_like_success));

                } else if (restObjectModel.getState() == 500 && isAdded()) {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }
    @Override
    public void selectBigPic(int position) {
        // StringUtils.equals treats two nulls as equal and one null as unequal.
        boolean isMe = StringUtils.equals(this.userId, SPManager.getCurrentUserId(getContext()));
        // Without user info the card opens as not collected.
        boolean isCollect = currentUserInfo != null? currentUserInfo.isCollect:false;

        //选中的菜谱
        List<MenuCard> recipeCardDetailList = new ArrayList<MenuCard>();
        recipeCardDetailList.clear();
        recipeCardDetailList.add(list.get(position));
        Intent intent = MenuDetailsActivity.getCallingIntent(getContext(), this.userId,
                recipeCardDetailList.get(0).getId(),
                recipeCardDetailList, 0,
                false, SPManager.getCurrentUserImg(getContext()), isMe, false,
                isCollect, orderId, fromOrder, orderBean,isPz,isBusiness);
        // If the details activity is already on top, it is reused rather than stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent, null);
    }

    /**
     * Copies each card's selectNum from the equal card in buyList and resets to 0 those not in it;
     * for example, a buyList copy with selectNum 3 gives the grid card 3.
     */
    public void updateData() {
        for (MenuCard menuCard : list) {
            if (buyList.contains(menuCard)) {
                menuCard.selectNum = buyList.get(buyList.indexOf(menuCard)).selectNum;
            } else {
                menuCard.selectNum = 0;
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initListener, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void menuLikeChangEvent(MenuLikeChangEvent event){
        if (!TextUtils.isEmpty(event.id)){
            List<MenuCard> mDatas = adapter.getDatas();
            for (MenuCard m : mDatas){
                if (m.id.equals(event.id)){
                    m.likeNum=event.likeNum;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
