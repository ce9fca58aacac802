/*
 * Shows the current user's recipes grouped by category for the live-sale picker, with a
 * placeholder grid when nothing matches. initView builds the outer LiveSaleRecipeTypeParentAdapter
 * over the static list and the shared buyList, and onResume asks the model for recipes.
 * getFoodByUserId parses the JSON result, keeps only categories from tagList that have at least
 * one card, refills list and toggles the empty view. updateData copies selection counts from
 * buyList back onto the displayed cards.
 */
package com.calnoria.chating.view.live.addSale;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.callback.RecipeTypeFragmentListener;
import com.calnoria.chating.model.impl.UserRecipeFragmentModelImpl;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuFoodTag;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.menu.MenuGraidCardAdapter;
import com.calnoria.chating.view.menu.data.MenuCardParent;
import com.calnoria.chating.view.menu.dialog.MenuTagSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveSaleRecipeTypeFragment extends BaseFragment implements RecipeTypeFragmentListener {
    @BindView(R.id.rv_recipe_type)
    RecyclerView recyclerView;
    /**
     * Static, so all instances of this fragment share one list. The parent adapter holds this same
     * reference, and getFoodByUserId clears and refills it in place rather than replacing it,
     * which keeps the adapter pointed at the current data.
     */
    public static List<MenuCardParent> list = new ArrayList<>();
    private LiveSaleRecipeTypeParentAdapter adapter;
    private UserRecipeFragmentModelImpl model;
    private String userId;
    private String tagId;
    private int selectTabPos;
    private List<MenuCard> buyList;//已经选择的菜谱集合
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rv_empty)
    RecyclerView rv_empty;
    private UserInfoNew currentUserInfo;
    String orderId;
    boolean fromOrder;
    PzOrderBean orderBean;
    boolean isPz = false;
    public boolean isSend;
    public List<MenuFoodTag> tagList;
    public boolean isBusiness;

    /**
     * Leaves every field at its default; the other constructor supplies the ids, selection list
     * and tags that the rest of the fragment reads.
     */
    public LiveSaleRecipeTypeFragment() {
    }

    public LiveSaleRecipeTypeFragment(String userId, String tagId, List<MenuCard> buyList, UserInfoNew userInfo, String orderId, boolean fromOrder, PzOrderBean orderBean, boolean isPz, boolean isSend, boolean isBusiness,List<MenuFoodTag> tagList) {
        this.userId = userId;
        this.tagId = tagId;
        this.buyList = buyList;
        this.currentUserInfo = userInfo;
        this.orderId = orderId;
        this.fromOrder = fromOrder;
        this.orderBean = orderBean;
        this.isPz = isPz;
        this.isSend = isSend;
        this.tagList = tagList;
        this.isBusiness = isBusiness;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_recipe_type;
    }

    @Override
    protected void initView() {
        model = new UserRecipeFragmentModelImpl();
        model.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // buyList is handed over by reference, so selections made inside the adapter land in the
        // fragment's list as well.
        adapter = new LiveSaleRecipeTypeParentAdapter(getContext(), list, buyList, userId, orderId, fromOrder, orderBean, isPz, currentUserInfo);
        adapter.setBusiness(isBusiness);
        adapter.setMenuListener(new LiveSaleRecipeTypeParentAdapter.OnMenuClickListener() {
            @Override
            public void menuClick(int position) {
                MenuTagSelectDialog dialog = new MenuTagSelectDialog();
                dialog.setListener(new MenuTagSelectDialog.FilterListener() {
                    @Override
                    public void onFilter(int position) {
                        // The chosen index is an outer row index taken from adapter.getDatas(). It
                        // is kept so the next dialog opens on it, and the outer list scrolls so
                        // that category row comes into view.
                        selectTabPos = position;
                        recyclerView.scrollToPosition(position);
                    }
                }, selectTabPos, adapter.getDatas());
                dialog.show(getFragmentManager(), "filter");
            }
        });
        recyclerView.setAdapter(adapter);

        //显示无数据时的占位图
        MenuGraidCardAdapter mgAdapter = new MenuGraidCardAdapter();
        // Four dummy cards marked isAddType = 1 fill a two-column placeholder grid inside
        // ll_empty, shown when there are no recipes.
        List<MenuCard> emptyList = new ArrayList<>();
        for(int i=0;i<4;i++){
            MenuCard emptyCard = new MenuCard();
            emptyCard.isAddType = 1;
            emptyList.add(emptyCard);
        }

        mgAdapter.setData(emptyList);
        rv_empty.setAdapter(mgAdapter);
        rv_empty.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rv_empty.setLayoutManager(gridLayoutManager);
        rv_empty.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each placeholder tile gets 4 px on every side, so neighbouring tiles end up 8 px
                // apart.
                outRect.set(4,4,4,4);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the data is requested again each time the fragment returns to
        // the foreground; isSend is passed through to the model unchanged.
        model.selectFoodByUserId(userId, isSend);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void unBindListener() {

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
    public void getFoodByTagId(String result) {

    }
    @Override
    public void getFoodByUserId(String result) {
        Log.d("tag","菜谱分类：========="+"分類下的數據："+result);
        // Any code other than 0 leaves the list, the adapter and the empty view as they were.
        if (Utils.getIntStr(JSONUtil.getJSONString("code", result)) == 0) {
            List<MenuCard> records = JSONUtil.getList("records", JSONUtil.getJSONString("data", result), MenuCard.class);//全部菜谱列表
            List<MenuCardParent> parentList = new ArrayList<>();
            // Categories come only from tagList, in its order; with a null tagList no groups exist
            // and the empty view is shown.
            if(tagList!=null){
                for(MenuFoodTag tag:tagList){
                    MenuCardParent parent = new MenuCardParent();
                    parent.title = tag.title;
                    parent.id = tag.id;
                    parent.list = new ArrayList<>();
                    parentList.add(parent);
                }
            }

            if (records != null) {
                for (MenuCardParent parent : parentList) {
                    List<MenuCard> cards = new ArrayList<>();
                    for (MenuCard card : records) {
                        // A card joins a group when its category id equals the group id. Cards
                        // without a category, or whose category is not in tagList, are dropped,
                        // and null records leave every group empty.
                        if(card.pmsCategoryVo!=null&&!TextUtils.isEmpty(card.pmsCategoryVo.id)&&parent.id.equals(card.pmsCategoryVo.id)){
                            cards.add(card);
                        }
                    }
                    parent.list.addAll(cards);
                }
            }

            // Groups with no cards are left out, so a tag list of three categories where only one
            // has recipes yields a single row.
            list.clear();
            for (MenuCardParent parent : parentList) {
                if(parent.list.size()!=0&&parent.list.size()>0){
                list.add(parent);}
            }

            if(list.size()==0){
                showEmptyView();
            }else{
                hindEmptyView();}
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches each displayed card against buyList by equals and copies its selectNum, resetting
     * unmatched cards to 0; the adapter check covers calls made before initView has run.
     */
    public void updateData() {
        for (MenuCardParent parent : list) {
            for (MenuCard card : parent.list) {
                if (buyList.contains(card)) {
                    int index = buyList.indexOf(card);
                    card.selectNum = buyList.get(index).selectNum;
                } else {
                    card.selectNum = 0;//清空选中数
                }
            }
        }

        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
