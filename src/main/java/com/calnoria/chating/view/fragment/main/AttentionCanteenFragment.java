/*
 * Shows the people the current user follows as a swipeable stack of cards, with a grid of the top
 * card's posted media below it, and falls back to a grid of recommended users when the follow list
 * is empty. reSearch drives the main path: searchData fetches page 1 of follows, parses it off the
 * main thread, refills fateList, rebuilds the deck through loadData and asks blogPage4user for the
 * first user's media. Each swipe reaches onCardDismiss, which advances currentCardPosition, wraps
 * to a rebuilt deck at the end and reloads media for the new top card. fateList,
 * currentCardPosition and recommendList are shared by the network callbacks, the adapters and the
 * click handlers. Follows go through collectBatch; unfollowing a card goes through
 * Utils.collectUser and then reloads everything.
 */
package com.calnoria.chating.view.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.attention.AttentionRecommendActivity;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFragmentOffer;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
import com.calnoria.chating.dataNew.MyFollowVo;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.attention.RecommendAttentionBean;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.user.UserEntityInfo;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.activity.partner.SearchUserActivity;
import com.calnoria.chating.view.adapter.attention.RecommendAttentionAdapter;
import com.calnoria.chating.view.adapter.main.BaseCardItem;
import com.calnoria.chating.view.adapter.main.StackCardAdapter;
import com.calnoria.chating.view.adapter.menu.PartnerBlogOneVideoAdapter;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.widget.card.ImageCardItem;
import com.calnoria.chating.view.selfview.widget.card.ImageCardRecommendItem;
import com.calnoria.chating.view.selfview.widget.card.PersonPzCardItem;
import com.calnoria.chating.view.selfview.widget.card.StackCardsView;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.blog.BlogModel;
import com.calnoria.network.api.blog.IBlogModel;
import com.calnoria.network.api.blog.data.BlogPage4UserData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 关注食堂
public class AttentionCanteenFragment extends BaseFragment implements StackCardsView.OnCardSwipedListener, IMainFragmentListener {
    @BindView(R.id.scv_canteen)
    StackCardsView cardsView;
    @BindView(R.id.ll_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.ll_attention)
    View attentionLayout;
    @BindView(R.id.ll_recommend)
    LinearLayout recommendLayout;
    @BindView(R.id.rv_recommend)
    RecyclerView recyclerView;
    @BindView(R.id.rv_blog)
    RecyclerView rv_blog;
    PartnerBlogOneVideoAdapter msgAdapter;
    private IMainFramgnetAnswer answer;
    /**
     * Follow records from the latest successful searchData, in server order. Card i in the deck
     * and fateList.get(i) describe the same user, which is what lets currentCardPosition index
     * both.
     */
    private List<MyFollowVo> fateList = new ArrayList<>();
    private int mStartIndex = 0;
    private StackCardAdapter mAdapter;
    private UserLocation currentLocation;
    private boolean isLike;
    /**
     * Positions reported by the recommendation grid's callbacks index straight into this list, so
     * they only match while its order is what the adapter last drew.
     */
    private List<RecommendAttentionBean> recommendList = new ArrayList<>();
    private RecommendAttentionAdapter recommendAdapter;

    /**
     * 1-based page number sent to the recommendation endpoint. The "not attention" click advances
     * it or resets it to 1.
     */
    private int recommendPage = 1;
    /**
     * Page size for recommendations. It is also the last-page test: a page holding fewer than 9
     * entries sends the next request back to page 1.
     */
    private final int pageSize = 9;
    private int type = 3;
    /**
     * Index into fateList of the user on the top card. loadData resets it to 0, onCardDismiss
     * advances and wraps it, and blogPage4user checks responses against it.
     */
    private int currentCardPosition;
    private IIndexModel iIndexModel = new IndexModel();
    private IBlogModel iBlogModel = new BlogModel();

    /**
     * initListener sets listeners on mAdapter and recommendAdapter, which are created here, so it
     * depends on this method having run first.
     */
    @Override
    protected void initView() {
        cardsView.addOnCardSwipedListener(this);
        mAdapter = new StackCardAdapter();
        cardsView.setAdapter(mAdapter);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recommendAdapter = new RecommendAttentionAdapter(getContext(), recommendList);
        recyclerView.setAdapter(recommendAdapter);

        msgAdapter = new PartnerBlogOneVideoAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rv_blog.setLayoutManager(layoutManager);
        //设置条目间隔
        rv_blog.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Values are pixels, not dp. Each item gets 4 on every side, so two neighbouring
                // items end up 8 px apart.
                outRect.set(4, 4, 4, 4);
            }
        });
        msgAdapter.setOnItemClickListener(new PartnerBlogOneVideoAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(MediaData mediaData, int position) {
                msgAdapter.addWatchTimes(position);
                // Fallbacks used when the item has no media entries: an empty cover and file type
                // "0".
                String coverUrl = "";
                String fileType = "0";

                List<MediaData> alldata = msgAdapter.getRealData();
                // The start index is looked up in the full data list by equals rather than taken
                // from the adapter position; it is -1 if the item is not in that list.
                int initposition = alldata.indexOf(mediaData);
                if (mediaData.isPunchModel()) {
                    punchMainInfo punchselefMediaVo = mediaData.getPunchData();
                    if (punchselefMediaVo.getEntityMediaVoList() != null && punchselefMediaVo.getEntityMediaVoList().size() > 0) {
                        // Cover rules for punch items: a picture uses its own file URL, a video
                        // its cover URL, and an audio entry its cover only when that is non-empty;
                        // anything else keeps the empty cover. The file type is always taken from
                        // the first entry.
                        if (punchselefMediaVo.getEntityMediaVoList().get(0).isPic()) {
                            coverUrl = punchselefMediaVo.getEntityMediaVoList().get(0).fileUrl;
                        } else if (punchselefMediaVo.getEntityMediaVoList().get(0).isVideo()) {
                            coverUrl = punchselefMediaVo.getEntityMediaVoList().get(0).getCoverUrl();
                        } else if (punchselefMediaVo.getEntityMediaVoList().get(0).isAudio() && !StringUtils.isEmpty(punchselefMediaVo.getEntityMediaVoList().get(0).getCoverUrl())) {
                            coverUrl = punchselefMediaVo.getEntityMediaVoList().get(0).getCoverUrl();
                        }
                        fileType = punchselefMediaVo.getEntityMediaVoList().get(0).fileType;
                    }
                } else {
                    // Same cover and file-type rules for plain blog items, read from
                    // bmsBlogMediaVoList.
                    if (mediaData.bmsBlogMediaVoList != null && mediaData.bmsBlogMediaVoList.size() > 0) {
                        if (mediaData.bmsBlogMediaVoList.get(0).isPic()) {
                            coverUrl = mediaData.bmsBlogMediaVoList.get(0).fileUrl;
                        } else if (mediaData.bmsBlogMediaVoList.get(0).isVideo()) {
                            coverUrl = mediaData.bmsBlogMediaVoList.get(0).coverUrl;
                        } else if (mediaData.bmsBlogMediaVoList.get(0).isAudio() && !StringUtils.isEmpty(mediaData.bmsBlogMediaVoList.get(0).coverUrl)) {
                            coverUrl = mediaData.bmsBlogMediaVoList.get(0).coverUrl;
                        }
                        fileType = mediaData.bmsBlogMediaVoList.get(0).fileType;
                    }
                }
                MyLog.i("testinit","initPosition:"+initposition + " position:"+position);

                Intent intent = MediaScollMixLandActivity.getCallingBlogXIntentOnlyView(getContext(), 3, fileType, coverUrl, 0, alldata,true, "", initposition,false);
                startActivity(intent);
            }

            @Override
            public void switchUserTop(MediaData mediaData, int position) {

            }

            @Override
            public void createVlog() {

            }
        });
        rv_blog.setAdapter(msgAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(UserLocation userLocation){
        MyLog.i("testMainPunchFragment", "返回定位数据："+userLocation.city);
        if (currentLocation == null && !StringUtils.isEmpty(userLocation.city)){
            currentLocation = userLocation;
        }
    }

    @Override
    protected void initListener() {
        recommendAdapter.setListener(new RecommendAttentionAdapter.RecommendListener() {
            @Override
            public void favClick(String userId, int position) {
                // The user id is read from recommendList instead of the callback argument. Passing
                // a null card item makes onAttention toggle this grid entry.
                onAttention(recommendList.get(position).userId, null, position);
            }

            @Override
            public void detailClick(int position) {
                // The detail screen receives the whole recommendation list and the tapped
                // position.
                AttentionRecommendActivity.jumpActivity(getContext(), recommendList, position);
            }
        });
        mAdapter.setListener(new BaseCardItem.AttentionListener() {
            @Override
            public void favClick(boolean isFav, String userId, int position, ImageCardItem cardItem) {
                if (isFav) {
                    Utils.collectUser(userId, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // Responses that arrive after the view is gone are dropped before any
                            // UI work.
                            if (!thisViewActive()) {
                                return;
                            }
                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                            // State 0 is success: the card shows as not followed, then reSearch
                            // reloads page 1, rebuilds the deck and puts the first card back on
                            // top.
                            if (restObjectModel.getState() == 0) {
                                showToastMessage("已取消关注");
                                cardItem.favChange(false, "");
                                reSearch();
                            } else {
                                showToastMessage(restObjectModel.getMessage());
                            }
                        }
                    });
                } else {
                    MyLog.i("test", "关注Ta");
                    onAttention(userId,cardItem,position);
                }
            }

            @Override
            public void favClick(boolean isFav, String userId, int position, ImageCardRecommendItem imageCardRecommendItem) {

            }

            @Override
            public void favClick(boolean isFav, String userId, int position, PersonPzCardItem personPzCardItem) {

            }

            @Override
            public void tagsClick(String userId, int position, UserEntityInfo currentTags) {
                showToastMessage("查看印象");
            }
        });
    }

    /**
     * Sends a one-element id array to collectBatch. A null cardItem means the call came from the
     * recommendation grid, which flips that entry's check flag, so the same call serves both
     * follow and unfollow there. A non-null cardItem is only ever marked followed. failure and
     * parsingError show nothing.
     */
    public void onAttention(String userId, ImageCardItem cardItem, int position) {
        JSONArray  array = new JSONArray();
        array.put(userId);
        iIndexModel.collectBatch(getActivity(),
                array, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {
                        if (data != null && data.isSuccess()){
                            if (cardItem == null){
                                // The toast reflects the state before the flip. Example: check is
                                // true, so "已取消关注" is shown and the entry's flag becomes false.
                                boolean check = recommendList.get(position).isCheck();
                                if (check) {
                                    showToastMessage("已取消关注");
                                } else {
                                    showToastMessage("已关注");
                                }
                                recommendList.get(position).setCheck(!check);
                                recommendAdapter.notifyItemChanged(position);
                            }else{
                                cardItem.favChange(true, "");
                            }
                        }else {
                            showToastMessage("关注失败");
                        }
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String e) {

                    }
                });
    }

    @Override
    protected void getData() {
        // getData and visibility changes both end in reSearch, so each reload starts again from
        // page 1 and the first card.
        reSearch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the fragment becomes visible the follow list is fetched again and the deck
        // returns to its first card.
        if (isVisibleToUser) {
            reSearch();
        }
    }

    @Override
    public IMainFragmentOffer getMainStateChange() {
        // Login success reloads through loginSuccessNotify, then loginSuccessImp, then reSearch.
        // Logout changes nothing here.
        return new IMainFragmentOffer() {
            @Override
            public void loginSuccess() {
                loginSuccessNotify();
            }

            @Override
            public void loginOut() {

            }
        };
    }

    private void loginSuccessNotify() {
        loginSuccessImp();
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_attention_canteen;
    }

    /**
     * Shows the card stack when fateList has entries, otherwise the empty layout. recommendLayout
     * is left as it is, and the empty layout is not hidden in the non-empty case.
     */
    @Override
    protected void showEmptyView() {
        attentionLayout.setVisibility(View.VISIBLE);
        if (fateList.size() > 0) {
            cardsView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            cardsView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void hindEmptyView() {
        attentionLayout.setVisibility(View.VISIBLE);
        cardsView.setVisibility(View.VISIBLE);
        recommendLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Requests one page of at most 20 follows for the current user. reSearch always passes "1", so
     * the deck holds at most 20 cards.
     */
    private void searchData(String pageNum) {
        Map<String, Object> pathMap = new ArrayMap<>();
        pathMap.put("pageNum", pageNum);
        pathMap.put("pageSize", "20");
        pathMap.put("userId", SPManager.getCurrentUserId(getContext()));
        pathMap.put("returnShop", true);
        MyLog.i("testcollect", "請求開始時間 :" + SPManager.getCurrentUserId(getContext()));
        Utils.GetDefaultMapJsonRequest(pathMap, "/member/user/collect/page4user", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("testcollect", "error");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("page4user==>", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground((iPublishProgress, params) -> {
                            int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                            // Only code 0 yields a list. Otherwise null reaches the post step,
                            // which then leaves fateList, the deck and every layout unchanged.
                            if (code == 0) {
                                List<MyFollowVo> fateList = JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), MyFollowVo.class);
                                // The post step clears and refills the field list in place on
                                // the main thread. loadData reads it afterwards.
                                return fateList;
                            }
                            return null;
                        })
                        .setPostExecute((list) -> {
                            if (null != list) {
                                fateList.clear();
                                fateList.addAll(list);
                                attentionLayout.setVisibility(View.VISIBLE);

                                // No follows: fetch recommendations, show the recommend and empty
                                // layouts, and clear and hide the media grid.
                                if (fateList.size() == 0) {
                                    searchRecommendData();
                                    recommendLayout.setVisibility(View.VISIBLE);
                                    cardsView.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    msgAdapter.removeAll();
                                    rv_blog.setVisibility(View.GONE);
                                } else {
                                    recommendLayout.setVisibility(View.GONE);
                                    cardsView.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                    // loadData also resets currentCardPosition to 0, so the media
                                    // request after this reset is always for the first card.
                                    List<BaseCardItem> cardList = loadData(0);
                                    mAdapter.removeAll();
                                    mAdapter.appendItems(cardList);
                                    //加载当前卡片用户的动态数据
                                    blogPage4user(getContext(),fateList.get(currentCardPosition).userVo.userId);

                                }
                            }

                        })
                        .setViewActive(() -> thisViewActive())
                        .start(response);
            }
        });
    }

    /**
     * Fetches one page of recommended users. The request carries recommendPage and pageSize but no
     * user id.
     */
    private void searchRecommendData() {
        Map<String, Object> pathMap = new ArrayMap<>();
        pathMap.put("pageNum", recommendPage + "");
        pathMap.put("pageSize", pageSize + "");
        MyLog.i("testcollect", "請求開始時間 :" + SPManager.getCurrentUserId(getContext()));
        Utils.GetDefaultMapJsonRequest(pathMap, "/member/user/collect/push", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("testcollect", "error");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testcollect", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground((iPublishProgress, params) -> {
                            int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                            if (code == 0) {
                                List<RecommendAttentionBean> recommendList = JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), RecommendAttentionBean.class);
                                // recommendAdapter and AttentionRecommendActivity share the field
                                // list, so the post step refills it in place instead of reassigning
                                // it. On a non-zero code the list keeps its last contents.
                                return recommendList;
                            }
                            // The parsed list, or null, is passed to the post step. It refreshes
                            // the grid whatever the response code.
                            return null;
                        }).setPostExecute((result) -> {
                            if (result != null) {
                                recommendList.clear();
                                recommendList.addAll(result);
                            }
                            recommendAdapter.notifyDataSetChanged();
                        })
                        .setViewActive(() -> thisViewActive())
                        .start(response);
            }
        });
    }

    /**
     * Counts how many entries are ImageCardItem instances; a null list counts as 0.
     */
    private int sizeOfImage(List<BaseCardItem> datas) {
        //用来统计多少个是图片
        if (datas == null) {
            return 0;
        }
        int size = 0;
        for (BaseCardItem item : datas) {
            if (item instanceof ImageCardItem) {
                size++;
            }
        }
        return size;
    }


    /**
     * Builds one ImageCardItem per follow in fateList order, passing a running index 0, 1, 2 and
     * so on, with identical dismiss settings on every card. It also puts currentCardPosition back
     * to 0.
     */
    private List<BaseCardItem> loadData(int id) {
        currentCardPosition = 0;
        List<BaseCardItem> datas = new ArrayList<>(fateList.size());
        int sizeOfImage = 0;
        for (MyFollowVo fate : fateList) {
            ImageCardItem imageCardItem = new ImageCardItem(getActivity(),fate,sizeOfImage);
            imageCardItem.dismissDir = 15;
            imageCardItem.fastDismissAllowed = true;
            datas.add(imageCardItem);
            sizeOfImage += 1;
        }
        return datas;
    }

    /**
     * Trace with 3 follows: the first dismiss removes one item (count 3 > 0) and sets the position
     * to 1; the second removes one (2 > 1) and sets it to 2; the third removes nothing (1 > 2
     * fails) and sets it to 3. That reaches the wrap below, which clears the adapter and rebuilds
     * all 3 cards.
     */
    @Override
    public void onCardDismiss(int position) {
        if (mAdapter.getCount() > currentCardPosition) {
            mAdapter.remove(0);
        }
        currentCardPosition += 1;
        Log.d("卡片滑動消失", "===========onCardDismiss: " + position + "====currentCardPosition: " + currentCardPosition + "---------" + fateList.size() + "===." + mAdapter.getCount());
        // Past the last follow, the position wraps to 0 and a fresh full deck replaces what is
        // left.
        if (currentCardPosition >= fateList.size()) {
            currentCardPosition = 0;
            mAdapter.removeAll();
            List<BaseCardItem> list = loadData(0);
            mAdapter.appendItems(list);
        }
        //加载当前卡片用户的动态数据
        blogPage4user(getContext(),fateList.get(currentCardPosition).userVo.userId);
    }

    @Override
    public void onCardScrolled(View view, float progress, int direction) {
        view.getTag();
    }

    public void loginSuccessImp() {
        reSearch();
    }

    public void reSearch() {
        searchData("1");
    }

    @Override
    public void setMainAnswerListener(IMainFramgnetAnswer answer) {
        this.answer = answer;
    }

    /**
     * Detaches this fragment from the card view's swipe listeners. The null check covers a card
     * view that was never bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cardsView != null) {
            cardsView.removeOnCardSwipedListener(this);
        }
    }

    @OnClick({R.id.iv_close, R.id.ll_not_attention, R.id.ll_all_attention, R.id.tv_go_check, R.id.img_search_attention})
    public void onClick(View view) {
        // Switches to the empty and recommendation layouts without fetching anything.
        if (view.getId() == R.id.iv_close) {
            attentionLayout.setVisibility(View.VISIBLE);
            cardsView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            recommendLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.ll_not_attention) {
            // A short page is taken as the last one. Example: page 2 held 9 entries, so page 3 is
            // requested; page 3 held 4, so the next request is page 1.
            if (recommendList.size() < pageSize) {
                recommendPage = 1;
            } else {
                recommendPage++;
            }
            searchRecommendData();
        } else if (view.getId() == R.id.ll_all_attention) {
            // Nothing to follow when no recommendations are loaded.
            if (recommendList.size() == 0) {
                return;
            }
            allAttention();
        } else if (view.getId() == R.id.tv_go_check) {
            // Hides the whole follow area, shows recommendations and fetches the current
            // recommendPage.
            attentionLayout.setVisibility(View.GONE);
            recommendLayout.setVisibility(View.VISIBLE);
            searchRecommendData();
        }else if (view.getId() == R.id.img_search_attention){
            // Without a network connection the search screen is not opened.
            if (isNoNetWork()){
                return;
            }
            startActivity(new Intent(getActivity(), SearchUserActivity.class));
        }
    }

    /**
     * Follows every loaded recommendation in a single collectBatch call. On a response, success
     * marks every entry checked and a non-success shows a failure toast; either way the dialog is
     * hidden and the same recommendPage is fetched again. failure only hides the dialog and shows
     * a toast.
     */
    private void allAttention() {
        showLoadingDialog("");
        JSONArray array = new JSONArray();
        for (RecommendAttentionBean bean : recommendList) {
            array.put(bean.userId);
        }

        iIndexModel.collectBatch(getActivity(),
                array, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {
                        if (data != null && data.isSuccess()){
                            showToastMessage("已关注");
                            for (RecommendAttentionBean bean : recommendList) {
                                bean.setCheck(true);
                            }
                            recommendAdapter.notifyDataSetChanged();
                        }else {
                            showToastMessage("关注失败");
                        }
                        hindLoadingDialog();
                        searchRecommendData();
                    }

                    @Override
                    public void failure() {
                        hindLoadingDialog();
                        showToastMessage("关注失败");
                    }

                    @Override
                    public void parsingError(String e) {

                    }
                });
    }

    @Override
    protected void unBindListener() {

    }
    
    /**
     * Loads one request of at most 100 media records for the given user. The grid is cleared
     * before the request, so the previous user's media never shows while the new ones load. With
     * an empty fateList the grid is hidden and nothing is requested.
     */
    public void blogPage4user(Context mContext, String userId) {//获取用户的所有图片和视频
        if(fateList!=null && fateList.size() == 0){
            msgAdapter.removeAll();
            rv_blog.setVisibility(View.GONE);
            return;
        }
        rv_blog.setVisibility(View.VISIBLE);
        msgAdapter.removeAll();
        JSONObject params = new JSONObject();
        try {
            params.put("pageSize",100);
            params.put("pageNum",1);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        iBlogModel.blogPage4user(mContext,params,userId,new AfterRequestSuccessListener<BlogPage4UserData>() {
            @Override
            public void success(BlogPage4UserData data) {
                // A null payload leaves the grid empty, since it was cleared before the request.
                if (data == null  || data.data == null)
                    return;
                // Responses for a user who is no longer on the top card are dropped.
                if (currentCardPosition >= fateList.size()
                        || !StringUtils.equals(userId, fateList.get(currentCardPosition).userVo.userId))
                    return;
                // Replaces the grid's data with this user's records.
                msgAdapter.setData(data.data.records);
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String e) {

            }
        });
    }
}
