/*
 * Shows a stack of swipeable cards, one per user in the recommended list passed in, above a
 * two-column grid of the blog media posted by the user on the top card. reSearch builds the cards
 * from recommendList and loads the grid for the user at currentCardPosition. Each dismissed card
 * advances that position, wraps back to the first user after the last, and reloads the grid;
 * blogPage4user drops replies that arrive for a user no longer on top. A follow tap on a card
 * either goes through Utils.collectUser, when the card is already marked followed, or through a
 * batch collect request, and then updates the card's state.
 */
package com.calnoria.attention;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFragmentOffer;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.attention.RecommendAttentionBean;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.user.UserEntityInfo;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.adapter.main.BaseCardItem;
import com.calnoria.chating.view.adapter.main.StackCardAdapter;
import com.calnoria.chating.view.adapter.menu.PartnerBlogOneVideoAdapter;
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

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttentionRecommendFragment extends BaseFragment implements StackCardsView.OnCardSwipedListener, IMainFragmentListener {
    private StackCardAdapter mAdapter;

    /**
     * Grid adapter holding the media of the user on the top card; it is created in initView, so
     * setUserVisibleHint also uses it to tell whether the view is ready.
     */
    PartnerBlogOneVideoAdapter msgAdapter;

    private int mStartIndex = 0;
    private IMainFramgnetAnswer answer;
    @BindView(R.id.rv_blog)
    RecyclerView rv_blog;
    @BindView(R.id.ll_attention)
    View attentionLayout;
    @BindView(R.id.scv_canteen)
    StackCardsView cardsView;

    /**
     * Set only by getLocation, from the first location event that has a non-empty city.
     */
    private UserLocation currentLocation;


    private boolean isLike;

    /**
     * Source of the cards: card i is built from element i, so currentCardPosition indexes straight
     * into this list.
     */
    private List<RecommendAttentionBean> recommendList = new ArrayList<>();//推荐的

    private int recommendPage = 1;
    private final int pageSize = 9;

    /**
     * Index in recommendList of the user whose card is on top; loadData resets it to 0 and the
     * grid reply check in blogPage4user reads it.
     */
    private int currentCardPosition;

    private int type = 3;

    private IIndexModel iIndexModel = new IndexModel();

    public AttentionRecommendFragment() {
    }

    /**
     * Keeps the given list itself, so onAttention's check-flag changes land on the caller's beans.
     */
    public AttentionRecommendFragment(List<RecommendAttentionBean> data) {
        recommendList = data;
    }

    @Override
    protected void initView() {
        cardsView.addOnCardSwipedListener(this);
        mAdapter = new StackCardAdapter();

        cardsView.setAdapter(mAdapter);
        msgAdapter = new PartnerBlogOneVideoAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rv_blog.setLayoutManager(layoutManager);
        rv_blog.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 4 px on every side puts neighbouring grid items 8 px apart and 4 px from the
                // grid's edges.
                outRect.set(4, 4, 4, 4);
            }
        });
        msgAdapter.setOnItemClickListener(new PartnerBlogOneVideoAdapter.OnItemClickListener() {
            @Override
            public void createVlog() {

            }

            @Override
            public void itemClickListener(MediaData mBlogData, int position) {
                //更新查看条数
                msgAdapter.addWatchTimes(position);
                // initPosition is where the tapped item sits in the adapter's full list, so the
                // viewer opens on it; indexOf gives -1 if the item is not found there.
                List<MediaData> userMediaDatas = msgAdapter.getRealData();
                int initPosition = userMediaDatas.indexOf(mBlogData);
                // Defaults kept when the item has no media: an empty preview URL and file type
                // "0".
                String picUrl = "";
                String fileType = "0";
                // Punch items keep their media in the punch data, other items in
                // bmsBlogMediaVoList; either way only the first media entry is used, with its file
                // URL for a picture, its cover for a video, and its cover for audio only when that
                // cover is non-empty.
                if (mBlogData.isPunchModel()){
                    punchMainInfo punchMainInfo = mBlogData.getPunchData();
                    if (punchMainInfo.getEntityMediaVoList()!=null && punchMainInfo.getEntityMediaVoList().size() > 0){
                        if (punchMainInfo.getEntityMediaVoList().get(0).isPic()){
                            picUrl = punchMainInfo.getEntityMediaVoList().get(0).fileUrl;
                        }else if (punchMainInfo.getEntityMediaVoList().get(0).isVideo()){
                            picUrl = punchMainInfo.getEntityMediaVoList().get(0).getCoverUrl();
                        }else if (punchMainInfo.getEntityMediaVoList().get(0).isAudio()){
                            if (!StringUtils.isEmpty(punchMainInfo.getEntityMediaVoList().get(0).getCoverUrl())){
                                picUrl = punchMainInfo.getEntityMediaVoList().get(0).getCoverUrl();
                            }
                        }
                        fileType = punchMainInfo.getEntityMediaVoList().get(0).fileType;
                    }
                }else {
                    if (mBlogData.bmsBlogMediaVoList!=null && mBlogData.bmsBlogMediaVoList.size() > 0){
                        if (mBlogData.bmsBlogMediaVoList.get(0).isPic()){
                            picUrl = mBlogData.bmsBlogMediaVoList.get(0).fileUrl;
                        }else if (mBlogData.bmsBlogMediaVoList.get(0).isVideo()){
                            picUrl = mBlogData.bmsBlogMediaVoList.get(0).coverUrl;
                        }else if (mBlogData.bmsBlogMediaVoList.get(0).isAudio()){
                            if (!StringUtils.isEmpty(mBlogData.bmsBlogMediaVoList.get(0).coverUrl)){
                                picUrl = mBlogData.bmsBlogMediaVoList.get(0).coverUrl;
                            }
                        }
                        fileType = mBlogData.bmsBlogMediaVoList.get(0).fileType;
                    }
                }

                MyLog.i("testinit","initPosition:"+initPosition+" position:"+position);
                // The viewer gets the whole grid list, not just the tapped item, so the user can
                // scroll on from initPosition.
                Intent intent = MediaScollMixLandActivity.getCallingBlogXIntentOnlyView(getContext(), 3,
                        fileType, picUrl, 0, userMediaDatas,
                        true, "", initPosition,false);
                startActivity(intent);

            }

            @Override
            public void switchUserTop(MediaData mediaData, int position) {
            }


        });

        rv_blog.setAdapter(msgAdapter);
    }

    //获取定位数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(UserLocation location) {
        MyLog.i("testMainPunchFragment", "返回定位数据：" + location.city);
        // Later events never replace a stored location, and events with an empty city are ignored
        // even while nothing is stored.
        if (currentLocation == null && !StringUtils.isEmpty(location.city)) {
            currentLocation = location;
        }
    }

    @OnClick({})
    public void onClick(View v) {
    }

    @Override
    protected void initListener() {
        mAdapter.setListener(new BaseCardItem.AttentionListener() {

            @Override
            public void favClick(boolean isFavorite, String userId, int position, ImageCardRecommendItem audioCardItem) {

                // isFavorite marks the card's user as already followed; a collectUser reply with
                // state 0 is shown as the follow being cancelled.
                if (isFavorite) {
                    Utils.collectUser(userId, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // The reply can arrive after the view is gone, and the card and
                            // reSearch calls below need live views.
                            if (!thisViewActive()) return;

                            RestObjectModel resultNiave = Utils.getRestObjectFromString(response);
                            if (resultNiave.getState() == 0) {
                                showToastMessage("已取消关注");
                                audioCardItem.favChange(false, "");
                                // Rebuilds every card from recommendList, which also puts the
                                // first user back on top.
                                reSearch();
                            } else {
                                showToastMessage(resultNiave.getMessage());
                            }
                        }
                    });
                } else {
                    MyLog.i("test", "关注Ta");
                    onAttention(userId, audioCardItem, position);
                }

            }

            @Override
            public void favClick(boolean isFavorite, String userId, int position, ImageCardItem cardItem) {

            }

            @Override
            public void favClick(boolean isFavorite, String userId, int position, PersonPzCardItem cardItem) {

            }

            @Override
            public void tagsClick(String userId, int position, UserEntityInfo userEntityInfo) {
                showToastMessage("查看印象");
            }
        });
    }

    //关注
    public void onAttention(final String blogID, ImageCardRecommendItem cardItem, int position) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(blogID);
        iIndexModel.collectBatch(getActivity(), jsonArray, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {

                if (result != null && result.isSuccess()) {

                    // A null card means the request came from a list entry rather than a card, so
                    // the bean at position carries the state instead.
                    if (cardItem == null) {
                        boolean isFocus = recommendList.get(position).isCheck();
                        if (isFocus) {
                            showToastMessage("已取消关注");
                        } else {
                            showToastMessage("已关注");
                        }
                        recommendList.get(position).setCheck(!isFocus);
                    } else {
                        cardItem.favChange(true, "");
                    }

                } else {

                    showToastMessage("关注失败");
                }
            }

            @Override
            public void parsingError(String errorMessage) {

            }

            @Override
            public void failure() {

            }
        });
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_attention_recommend;
    }

    @Override
    protected void getData() {
        // First load builds the cards and the grid from the list given to the constructor.
        reSearch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can be delivered before initView has bound the views and made the adapters, so
        // a reload only happens once both exist.
        if (isVisibleToUser && cardsView != null && msgAdapter != null) {
            reSearch();
        }
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    public IMainFragmentOffer getMainStateChange() {
        // A login reloads through loginSuccessNotify and loginSuccessImp into reSearch; logout
        // changes nothing.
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
    protected void showEmptyView() {
        // The container is always shown; only the card stack hides, and only when there are no
        // recommended users.
        attentionLayout.setVisibility(View.VISIBLE);

        if (recommendList.size() > 0) {
            cardsView.setVisibility(View.VISIBLE);

        } else {

            cardsView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void hindEmptyView() {
        // Unlike showEmptyView, this shows the card stack even when recommendList is empty.
        attentionLayout.setVisibility(View.VISIBLE);
        cardsView.setVisibility(View.VISIBLE);

    }

    /**
     * Counts only ImageCardItem entries; a null list counts as 0.
     */
    private int sizeOfImage(List<BaseCardItem> list) {
        if (list == null) {
            return 0;
        }
        int result = 0;
        for (BaseCardItem item : list) {
            if (item instanceof ImageCardItem) {
                result++;
            }
        }
        return result;
    }

    /**
     * Rebuilding always starts the stack at the first user, hence the reset of
     * currentCardPosition; each card gets its list index i so it can be mapped back to
     * recommendList.
     */
    private List<BaseCardItem> loadData(int startIndex) {
        currentCardPosition = 0;

        List<BaseCardItem> items = new ArrayList<>(recommendList.size());
        for (int i = 0, size = recommendList.size(); i < size; ++i) {

            ImageCardRecommendItem cardItem = new ImageCardRecommendItem(getActivity(), recommendList.get(i), i);


            cardItem.dismissDir = 15;
            cardItem.fastDismissAllowed = true;
            items.add(cardItem);
        }

        return items;
    }



    @Override
    public void onCardDismiss(int direction) {


        // Trace with 3 users: dismisses at positions 0 and 1 remove the head card (counts 3 and 2
        // exceed the position), the third sees count 1 at position 2 and removes nothing; the
        // position then reaches 3 and the wrap below clears and rebuilds the stack anyway.
        if (mAdapter.getCount() > currentCardPosition) {
            mAdapter.remove(0);
        }

        ++currentCardPosition;

        // Past the last user the stack restarts from the first user: every card is rebuilt and the
        // position goes back to 0.
        if (currentCardPosition >= recommendList.size()) {

            currentCardPosition = 0;
            mAdapter.removeAll();

            List<BaseCardItem> itemList = loadData(0);
            mAdapter.appendItems(itemList);
        }

        // Loads the grid for whichever user is now on top, after any wrap has reset the position.
        blogPage4user(getContext(), recommendList.get(currentCardPosition).userId);

    }

    @Override
    public void onCardScrolled(View view, float progress, int direction) {
        Object object = view.getTag();
    }

    public void loginSuccessImp() {

        reSearch();
    }




    /**
     * With no users both the cards and the grid are hidden and emptied; otherwise the stack is
     * rebuilt and the grid loaded for the first user.
     */
    public void reSearch() {
        if (recommendList.size() == 0) {
            cardsView.setVisibility(View.GONE);
            msgAdapter.removeAll();
            rv_blog.setVisibility(View.GONE);

        } else {
            cardsView.setVisibility(View.VISIBLE);
            // loadData must run before currentCardPosition is read below, since it resets the
            // position to 0.
            List<BaseCardItem> list = loadData(0);
            mAdapter.removeAll();
            mAdapter.appendItems(list);

            blogPage4user(getContext(), recommendList.get(currentCardPosition).userId);
        }

    }

    @Override
    public void setMainAnswerListener(IMainFramgnetAnswer answer) {
        this.answer = answer;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind sets cardsView to null, so it may already be gone here.
        if (cardsView != null) {
            cardsView.removeOnCardSwipedListener(this);
        }
    }

    private IBlogModel iBlogModel = new BlogModel();

    /**
     * Clears the grid, then asks for the user's blogs and fills the grid from the reply if that
     * user is still on top. An empty list hides the grid and sends no request; a null list goes on
     * to the request.
     */
    public void blogPage4user(Context mContext, String userId) {

        if (recommendList != null && recommendList.size() == 0) {
            msgAdapter.removeAll();
            rv_blog.setVisibility(View.GONE);
            return;
        }
        rv_blog.setVisibility(View.VISIBLE);
        // Emptied before the request so the previous user's media is not shown while this user's
        // media loads.
        msgAdapter.removeAll();

        JSONObject json = new JSONObject();
        try {
            // Asks for the first page with up to 100 entries, so only that page ever reaches the
            // grid.
            json.put("pageSize", 100);
            json.put("pageNum", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        iBlogModel.blogPage4user(mContext, json, userId, new AfterRequestSuccessListener<BlogPage4UserData>() {
            @Override
            public void success(BlogPage4UserData result) {

                // A reply with no result or no data leaves the grid empty, since it was cleared
                // before the request.
                if (result != null && result.data != null) {
                    // Responses for a user who is no longer on the top card are dropped.
                    if (currentCardPosition >= recommendList.size()
                            || !StringUtils.equals(userId, recommendList.get(currentCardPosition).userId))
                        return;
                    // Replaces the grid contents with this page's records.
                    msgAdapter.setData(result.data.records);

                }

            }

            @Override
            public void parsingError(String errorMessage) {
            }

            @Override
            public void failure() {
            }
        });

    }

}
