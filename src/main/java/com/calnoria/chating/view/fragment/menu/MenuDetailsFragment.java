/*
 * Shows one dish (a MenuCard): its price, title, description, like, dislike and eater counts, and
 * a swipeable stack of its images. It also has buttons to follow the dish's owner, like or dislike
 * the dish, open its comments and change how many are ordered. The card, a CardDismiss listener
 * and display flags come in through the constructor and are applied in initView. refreshView
 * copies the card into the views, rebuilds the card stack from pmsFoodMediaVoList and asks the
 * server for the comment count. onCardDismiss removes swiped cards and refills the stack once all
 * are gone. Follow, like and comment-count requests update fields and views in their callbacks.
 * Follow and like changes are also posted on EventBus, and order-count changes go to
 * listener.numChange.
 */
package com.calnoria.chating.view.fragment.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.event.MenuLikeChangEvent;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.FeedbackChatActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.UserCommentSimpleActivity;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.adapter.main.BaseCardItem;
import com.calnoria.chating.view.adapter.main.StackCardAdapter;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.widget.card.MenuImageCardItem;
import com.calnoria.chating.view.selfview.widget.card.StackCardsView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class MenuDetailsFragment extends BaseFragment implements StackCardsView.OnCardSwipedListener {

    @BindView(R.id.scv_menu)
    StackCardsView cardsView;
    @BindView(R.id.tv_menu_describe)
    TextView describeText;
    @BindView(R.id.tv_menu_price)
    TextView priceText;
    @BindView(R.id.tv_menu_title)
    TextView titleText;
    @BindView(R.id.tv_like_num)
    TextView likeNumText;
    @BindView(R.id.tv_eat_number)
    TextView eatNumberText;
    @BindView(R.id.tv_menu_number)
    TextView numberText;
    @BindView(R.id.iv_menu_collect)
    ImageView collectImage;
    @BindView(R.id.ll_menu_collect)
    LinearLayout collectLayout;
    @BindView(R.id.tv_menu_collect)
    TextView collectText;
    @BindView(R.id.fl_add_menu)
    View addView;
    @BindView(R.id.tv_menu_free)
    TextView freeText;
    @BindView(R.id.tv_nolike_num)
    TextView tv_nolike_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;

    /**
     * Card height in pixels, from 426dp, handed to cardsView in initView.
     */
    private int height;

    private StackCardAdapter mAdapter;

    private MenuCard menuCard;
    /**
     * May be null; every call to it is guarded.
     */
    private CardDismiss listener;
    /**
     * When true, the add view is hidden.
     */
    private boolean isEnd;
    private String userId;
    /**
     * Whether the user given by userId is followed. It picks the follow button's icon and text and
     * is flipped only after a successful follow response.
     */
    private boolean isCollect;
    private boolean isShowCollect;
    /**
     * Written by the background parse in getCommentNum and read in its post-execute step; a failed
     * parse leaves the last value in place.
     */
    int totalCommentNum = 0;

    /**
     * A fragment built this way has no card or listener, so initView skips refreshView and all
     * listener calls are skipped.
     */
    public MenuDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The only place the card, listener, flags and followed user id are set before the views
     * exist.
     */
    public MenuDetailsFragment(MenuCard menuCard, CardDismiss listener, boolean isEnd, String userId, boolean isCollect, boolean isShowCollect) {
        this.menuCard = menuCard;
        this.listener = listener;
        this.isEnd = isEnd;
        this.userId = userId;
        this.isCollect = isCollect;
        this.isShowCollect = isShowCollect;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_menu_details_item;
    }

    @Override
    protected void showEmptyView() {
    }

    @Override
    protected void hindEmptyView() {
    }

    @Override
    protected void initView() {
        if (isEnd) {
            addView.setVisibility(View.GONE);
        } else {
            addView.setVisibility(View.VISIBLE);
        }
        // The same pixel height is used for each card in the stack.
        height = DisplayUtil.dip2px(426.0F);
        cardsView.setmItemHeight(height);
        cardsView.addOnCardSwipedListener(this);
        // refreshView reads menuCard on its first line after storing it, so it runs only when a
        // card is set.
        if (menuCard != null) {
            refreshView(menuCard);
        }
        // Runs with or without a card, so the follow button always matches isCollect.
        refreshCollectView();
    }

    public void refreshCollectView() {
        // A followed user shows the unsubscribe icon with the "已关注" label; otherwise the subscribe
        // icon with "关注".
        collectImage.setImageResource(isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
        collectText.setText(isCollect ? "已关注" : "关注");
    }

    /**
     * Replaces the shown card, starts a new comment-count request, fills every text view, and
     * builds a fresh adapter each call, so the old card stack is dropped.
     */
    public void refreshView(MenuCard menuCard) {
        this.menuCard = menuCard;
        getCommentNum();
        String priceStr = menuCard.getSinglePricePre();
        priceText.setText(Utils.subZeroAndDot(priceStr) + "");
        // Sets the free label from the same price string: "0.00" parses to 0 and shows it. An
        // unparsable string throws, and the label keeps its previous visibility.
        try {
            Float price = Float.valueOf(Float.parseFloat(priceStr));
            if (price == 0) {
                freeText.setVisibility(View.VISIBLE);
            } else {
                freeText.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        titleText.setText(menuCard.getShowTitle());
        if (!StringUtils.isEmpty(menuCard.getShowDesc())) {
            describeText.setText(menuCard.getShowDesc());
            describeText.setVisibility(View.VISIBLE);
        } else {
            describeText.setVisibility(View.GONE);
        }
        likeNumText.setText(menuCard.getLikeNum() + "");
        tv_nolike_num.setText(menuCard.dislikeNum + "");
        eatNumberText.setText(menuCard.userNum + "人吃过");
        numberText.setText(menuCard.selectNum + "");

        // A new adapter on each refresh, so the images of a previous card are not mixed in.
        mAdapter = new StackCardAdapter();
        cardsView.setAdapter(mAdapter);
        List<BaseCardItem> data = loadData();
        mAdapter.appendItems(data);
    }

    /**
     * Updates only the card and its order count, without touching the stack or other texts.
     */
    public void refreshNumberView(MenuCard menuCard) {
        this.menuCard = menuCard;
        numberText.setText(menuCard.selectNum + "");
    }

    @OnClick({R.id.ll_comment, R.id.iv_delete, R.id.iv_add, R.id.img_flag, R.id.ll_menu_collect, R.id.ll_nolike, R.id.ll_like})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_comment) {
            startActivity(UserCommentSimpleActivity.getCallingIntent(getActivity(), menuCard.getFoodId(), "18", true));
        } else if (v.getId() == R.id.ll_like) {
            // foodLike takes 0 for like and 1 for dislike.
            foodLike(0);
        } else if (v.getId() == R.id.ll_nolike) {
            foodLike(1);
        } else if (v.getId() == R.id.ll_menu_collect) {
            collectPerson(userId);
        } else if (v.getId() == R.id.iv_delete) {
            // Delete and add share the same gate. If no user is logged in, the account is a
            // seller, or the shown seller is still under review, a message is shown and the count
            // stays as it is.
            if (UserManager.getInstance().getUserInfoNew() == null) {
                ToastUtils.showToast(getActivity(), "请先登录");
                return;
            } else if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                ToastUtils.showToast(getActivity(), "商家身份暂不支持点菜");
                return;
            } else if (UserRecipeActivity.userInfoNew != null && UserRecipeActivity.userInfoNew.isPassingSellerPower()) {
                new ConfirmDialog.Builder(getContext())
                        .setTitle("温馨提示")
                        .setMessage("该商家上架审核中，暂不支持点菜")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                return;
            }
            // The count never goes below 0: at 0 the tap does nothing, and at 1 it becomes 0 and
            // the listener hears numChange(card, false).
            if (menuCard.selectNum < 1) {
                return;
            }
            menuCard.selectNum--;
            numberText.setText(menuCard.selectNum + "");
            if (listener != null) {
                listener.numChange(menuCard, false);
            }
        } else if (v.getId() == R.id.iv_add) {
            if (UserManager.getInstance().getUserInfoNew() == null) {
                ToastUtils.showToast(getActivity(), "请先登录");
                return;
            } else if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                ToastUtils.showToast(getActivity(), "商家身份暂不支持点菜");
                return;
            } else if (UserRecipeActivity.userInfoNew != null && UserRecipeActivity.userInfoNew.isPassingSellerPower()) {
                new ConfirmDialog.Builder(getContext())
                        .setTitle("温馨提示")
                        .setMessage("该商家上架审核中，暂不支持点菜")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                return;
            }
            // No upper bound is checked; each passing tap adds one and reports numChange(card,
            // true).
            menuCard.selectNum++;
            numberText.setText(menuCard.selectNum + "");
            if (listener != null) {
                listener.numChange(menuCard, true);
            }
        } else if (v.getId() == R.id.img_flag) {
            startActivity(new Intent(getActivity(), FeedbackChatActivity.class));
        }
    }

    /**
     * Sends the same follow request whether following or unfollowing; the current isCollect
     * decides, in the response, which way the state flips.
     */
    public void collectPerson(final String userId) {
        // Stays disabled until either callback re-enables it, so repeated taps cannot send
        // overlapping requests.
        collectLayout.setEnabled(false);
        showLoadingDialog("关注中。。。");
        Utils.collectUser(userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
                collectLayout.setEnabled(true);
                showToastMessage("关注失败");
            }

            @Override
            public void onResponse(String o) {
                hindLoadingDialog();
                collectLayout.setEnabled(true);
                RestObjectModel model = Utils.getRestObjectFromString(o);
                // State 0 means success; a null model or any other state shows a failure toast and
                // leaves isCollect unchanged.
                if (model == null || model.getState() != 0) {
                    showToastMessage("关注失败");
                    return;
                }
                if (isCollect) {
                    isCollect = false;
                    showToastMessage("已取消关注");
                    collectImage.setImageResource(R.mipmap.icon_subscribe);
                    collectText.setText("关注");
                    // The event carries 41 after unfollowing and 40 after following, with the user
                    // id, for other listeners on EventBus.
                    SomethingChangEvent event = new SomethingChangEvent(41, userId);
                    EventBus.getDefault().post(event);
                } else {
                    collectImage.setImageResource(R.mipmap.icon_unsubscribe);
                    collectText.setText("已关注");
                    showToastMessage("已关注");
                    isCollect = true;
                    SomethingChangEvent event = new SomethingChangEvent(40, userId);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    public void foodLike(int type) {
        // The current user cannot like or dislike their own dish; the message depends on type, and
        // no request is sent.
        if (menuCard.userId.equals(SPManager.getCurrentUserId(getContext()))) {
            if (type == 0) {
                showToastMessage("不能点赞自己发布的菜品");
            } else if (type == 1) {
                showToastMessage("不能点踩自己发布的菜品");
            }
            return;
        }
        Utils.LikeFood(menuCard.getFoodId(), type, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "onerroer" + e);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);

                // On state 0 the local counter is raised by one instead of being fetched again.
                // State 500 shows the server's message, and any other state is silent.
                if (model.getState() == 0) {
                    if (type == 0) {
                        menuCard.addLikeNum();
                        likeNumText.setText(menuCard.getLikeNum() + "");
                    } else if (type == 1) {
                        menuCard.addDisLikeNum();
                        tv_nolike_num.setText(menuCard.dislikeNum + "");
                    }
                    // Posted after both a like and a dislike, always carrying the like count and
                    // the card id.
                    EventBus.getDefault().post(new MenuLikeChangEvent(menuCard.getLikeNum(), menuCard.id));
                } else if (model.getState() == 500) {
                    showToastMessage(model.getMessage());
                }
            }
        });
    }

    @Override
    public void onCardDismiss(int orientation) {

        // Removes the front card while the adapter holds more cards than have been swiped. With 3
        // images: count 3 > 0 removes, then 2 > 1 removes, then 1 > 2 fails. The counter then
        // reaches 3, the refill branch runs, and removeAll clears the last card.
        if (mAdapter.getCount() > currentCardPosition)
            mAdapter.remove(0);
        currentCardPosition++;
        Log.d("卡片滑動消失", "===========onCardDismiss: " + orientation + "====currentCardPosition: " + currentCardPosition + "---------" + menuCard.getImageList().size());
        // All cards swiped away: start over with a fresh set
        if (currentCardPosition >= menuCard.pmsFoodMediaVoList.size()) {
            // The counter restarts with the fresh set, so the removal check above starts again at
            // 0.
            currentCardPosition = 0;
            mAdapter.removeAll();
            if (listener != null) {
                listener.onCardDismiss();
            }
            final List<BaseCardItem> data = loadData();
            mAdapter.appendItems(data);
        }
    }

    /**
     * Wraps each media entry of the card as an image card item. Each entry's cover URL is first
     * set to its file URL, changing the entries in menuCard's own list.
     */
    private List<BaseCardItem> loadData() {
        final List<BaseCardItem> data = new ArrayList<>();
        List<FileUrlsEntity> list = menuCard.pmsFoodMediaVoList;
        for (FileUrlsEntity url : list) {
            url.setCoverUrl(url.fileUrl);
            data.add(new MenuImageCardItem(getActivity(), url, 0));
        }
        return data;
    }

    /**
     * Swipes since the last refill; compared against both the adapter size and the card's media
     * count in onCardDismiss.
     */
    private int currentCardPosition;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cardsView != null) {
            // Pairs with addOnCardSwipedListener in initView, so the stack stops calling back into
            // this fragment.
            cardsView.removeOnCardSwipedListener(this);
        }
    }

    /**
     * onCardDismiss fires after every image of the dish has been swiped and the stack refilled.
     * numChange fires after each order-count change, with increase true for add.
     */
    public interface CardDismiss {

        void onCardDismiss();

        void numChange(MenuCard menuCard, boolean increase);
    }

    /**
     * Called from refreshView and onResume. It fetches the first page of 20 comments, parses the
     * reply off the main thread, and shows only the total, not the records.
     */
    private void getCommentNum() {
        if (menuCard == null) {
            return;
        }
        Utils.getFoodCommentByEntityID(menuCard.getFoodId(), null, "", 20, 1, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                MyLog.e("test", "response" + e.getMessage());

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "getCommentByEntityID response" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {

                            @Override
                            public List<CommentData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                List<CommentData> datalist = null;
                                // Only code 0 is parsed. Otherwise datalist stays null and
                                // totalCommentNum keeps whatever it held before.
                                if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
                                    String dataRes = JSONUtil.getJSONString("data", params[0]);
                                    totalCommentNum = Utils.getIntStr(JSONUtil.getJSONString("total", dataRes));
                                    datalist = JSONUtil.getList("records", dataRes, CommentData.class);
                                    return datalist;
                                }
                                return datalist;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<CommentData>>() {
                            @Override
                            public void onPostExecute(List<CommentData> datalist) {
                                // A total of 0 hides the badge instead of showing "0".
                                if (totalCommentNum > 0) {
                                    tv_comment_num.setVisibility(View.VISIBLE);
                                    tv_comment_num.setText(totalCommentNum + "");
                                } else {
                                    tv_comment_num.setVisibility(View.GONE);
                                }
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                // Gives MyAsyncTask the fragment's thisViewActive check for the
                                // view-dependent steps.
                                return thisViewActive();
                            }
                        })
                        .start(response);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the count each time the fragment resumes, e.g. after returning from the comment
        // page opened by ll_comment. It does nothing while no card is set.
        getCommentNum();

    }

    @Override
    public void onCardScrolled(View view, float progress, int orientation) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }
}
