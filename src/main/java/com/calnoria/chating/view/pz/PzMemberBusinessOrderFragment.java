/*
 * A full-page card for one business activity, identified by stId and pzOrderBean and shown to a
 * member inside a vertical pager. initView fills the static header, rules, distance, media and
 * publisher views from the bean, and registers for EventBus location broadcasts; getData and
 * onResume start the network loads. Those loads bring back likes and the open flag
 * (getShareTables), the member list that sets the join buttons (getMemberPage and
 * issueCallBackTask), the avatars (getShareTablesMember) and the comment count. A tap on the join
 * text runs clickJoinPz, then clickJoinPzStatus, joinBusinessDialog and
 * jumpJoinBusinessPzActivity, which ends in a free join, a face check, a pay screen or the join
 * form. issueDates, isOpen and nextListPos are shared between the responses and the click
 * handlers, so what a tap does depends on which responses have already arrived.
 */
package com.calnoria.chating.view.pz;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.chat.group.ChatGroupActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodList;
import com.calnoria.chating.view.activity.issue.ShowAllFoodListForWatch;
import com.calnoria.chating.view.adapter.menu.MenuGraidCardAdapter;
import com.calnoria.chating.view.adapter.menu.PzOrderAdapter;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.pz.vp.PzVpFragment;
import com.calnoria.chating.view.pz.business.ApplyPzBusinessMembersActivity;
import com.calnoria.chating.view.pz.business.PreviewBusinessMediaActivity;
import com.calnoria.chating.view.pz.business.PzBusinessDetailActivity;
import com.calnoria.chating.view.pz.business.PzBusinessPicAdapter;
import com.calnoria.chating.view.pz.business.TablesProcessMedia;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.business.diancai.BusinessShowAllFoodListForWatch;
import com.calnoria.chating.view.pz.business.join.JoinBusinessPzActivity;
import com.calnoria.chating.view.pz.business.join.PayJoinPzBusinessDialogActivity;
import com.calnoria.chating.view.pz.dialog.JoinBusinessDialog;
import com.calnoria.chating.view.pz.dialog.JoinPzDialog;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.viewPage.VerticalViewPage;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Many of the listener callbacks overridden below have empty bodies. The ones that do something
 * open a screen, toggle a follow, or, in canAddFood, return a fixed false.
 */
public class PzMemberBusinessOrderFragment extends BaseFragment implements MenuGraidCardAdapter.itemClickListener, PzOrderAdapter.ItemClickListener {
    public static int currentCardPosition;
    private LayoutInflater mInflater;
    /**
     * When true, the first successful getShareTables response clears this flag and opens the join
     * dialog, so the dialog appears at most once per true value passed to the constructor.
     */
    boolean isAdd = false;
    boolean isMain = false;
    @BindView(R.id.img_head)
    ImageView headImage;
    @BindView(R.id.flow_join_layout)
    DiscussionAvatarView avatarView;
    @BindView(R.id.tv_organizer1)
    TextView tv_organizer1;
    @BindView(R.id.tv_organizer2)
    TextView tv_organizer2;
    @BindView(R.id.tv_organizer3)
    TextView tv_organizer3;
    @BindView(R.id.layout_organizer)
    LinearLayout layout_organizer;
    @BindView(R.id.tv_name)
    TextView nameText;
    @BindView(R.id.tv_attention_professional)
    TextView professionalText;
    @BindView(R.id.tv_attention_age)
    TextView ageText;
    @BindView(R.id.ftl_tags)
    TagFlowLayout flowLayout;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.img_user_tag)
    ImageView imgUserTag;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_topic_like)
    TextView tv_topic_like;
    @BindView(R.id.tv_topic_comment)
    TextView tv_topic_comment;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_keyword)
    TextView tv_keyword;

    @BindView(R.id.ll_haibao)
    LinearLayout ll_haibao;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;

    @BindView(R.id.tv_memberNum1)
    TextView tv_memberNum1;
    @BindView(R.id.tv_business_money)
    TextView tv_business_money;
    @BindView(R.id.tv_business_rule)
    TextView tv_business_rule;

    @BindView(R.id.ll_business_money)
    LinearLayout ll_business_money;
    @BindView(R.id.ll_business_rule)
    LinearLayout ll_business_rule;
    @BindView(R.id.ll_business_takeNum)
    LinearLayout ll_business_takeNum;

    @BindView(R.id.rl_join_business)
    RelativeLayout rl_join_business;
    @BindView(R.id.rl_join_business_success)
    RelativeLayout rl_join_business_success;
    @BindView(R.id.rl_join_business_status)
    RelativeLayout rl_join_business_status;
    @BindView(R.id.tv_join_business_success)
    TextView tv_join_business_success;
    @BindView(R.id.tv_join_business)
    TextView tv_join_business;
    @BindView(R.id.tv_join_business_status)
    TextView tv_join_business_status;

    @BindView(R.id.tv_see_all_business)
    TextView tv_see_all_business;
    @BindView(R.id.ll_attention)
    View attentionLayout;
    @BindView(R.id.iv_fav_card)
    ImageView iv_fav_card;

    @BindView(R.id.ll_bottom_pz_next)
    LinearLayout ll_bottom_pz_next;
    @BindView(R.id.tv_next_pz_title)
    TextView tv_next_pz_title;
    @BindView(R.id.tv_next_pz_dis)
    TextView tv_next_pz_dis;

    /**
     * Set from the "total" field of the comment response inside the background step. The
     * post-execute step then reads it to draw the badge and the "评论" label.
     */
    int totalCommentSize = 0;
    /**
     * The member list from the last getMemberPage response. issueCallBackTask replaces its
     * contents, and clickJoinPzStatus and the layout_join_member click read it. Until the first
     * response arrives it is empty, so both of those see no entry for the current user.
     */
    private List<punchPerson> issueDates = new ArrayList<>();
    private String stId;
    /**
     * Index into the shared card list of the card offered in the bottom "next" bar. A value of 0
     * tells getShareTables to search for the first entry whose id differs from stId.
     */
    private int nextListPos = 0;
    String payStatus;
    boolean hasMenu = false;
    /**
     * Holds the first location event that has a city. Because it is then non-null, later
     * broadcasts do not trigger another getData.
     */
    private UserLocation currentLocation;
    /**
     * Mirrors the server's like flag from getShareTables. shareTablesLike flips it locally on
     * success, before the refetch sets it again.
     */
    private boolean isLike;
    private boolean isLoadingData;
    @BindView(R.id.tv_distance_num)
    TextView tvDistanceNum;
    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;
    /**
     * Comes from the server in getShareTables and stays false until that response arrives, so an
     * early tap on the join text shows the paused-join toast.
     */
    boolean isOpen = false;
    private int type = 3;
    /**
     * The order returned by the most recent getPzById or clickJoinPz request. Only its
     * omsOrderVo.memberStatus is read here.
     */
    punchMainInfo issueOrder;

    PzOrderBean pzOrderBean;
    VerticalViewPage viewPage;

    /**
     * pzOrderBean must not be null, because its userVo is dereferenced here. A missing userVo is
     * replaced with an empty UserVo so that later reads of userVo fields do not fail on the object
     * itself. viewPage is the pager that the next-card bar moves.
     */
    public PzMemberBusinessOrderFragment(String stId, PzOrderBean pzOrderBean, boolean isAdd, boolean isMain, int nextListPos, VerticalViewPage viewPage) {
        super();
        this.stId = stId;
        this.pzOrderBean = pzOrderBean;
        this.isAdd = isAdd;
        this.isMain = isMain;
        this.nextListPos = nextListPos;
        this.viewPage = viewPage;
        if (this.pzOrderBean.userVo == null) {
            this.pzOrderBean.userVo = new UserVo();
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pz_business_member;
    }

    @Override
    protected void initView() {
        // The check keeps a repeat call from registering the subscriber twice, which EventBus
        // rejects with an exception. The registration is released in onDestroy.
        if (EventBus.getDefault().isRegistered(this) == false) {
            EventBus.getDefault().register(this);
        }
        // Runs before the stId fallback below and reads pzOrderBean directly. That is safe to do
        // first because the constructor has already required the bean to be non-null.
        initBusinessView();
        if (pzOrderBean != null) {
            // Copies the constructor's stId into the bean when the bean has none, so screens later
            // opened with the bean carry the same id.
            if (TextUtils.isEmpty(pzOrderBean.stId)) {
                pzOrderBean.stId = stId;
            }
        }
        if (pzOrderBean != null) {
            // Seeds the label from the bean's count. getShareTablesComment later overwrites it
            // with the server total.
            tv_comment_num.setText("评论" + pzOrderBean.commentNum);
            if (!TextUtils.isEmpty(pzOrderBean.organizer1)) {
                tv_organizer1.setVisibility(View.VISIBLE);
                tv_organizer1.setText("主办单位：" + pzOrderBean.organizer1);
            } else {
                tv_organizer1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pzOrderBean.organizer2)) {
                tv_organizer2.setVisibility(View.VISIBLE);
                tv_organizer2.setText("承办单位：" + pzOrderBean.organizer2);
            } else {
                tv_organizer2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pzOrderBean.organizer3)) {
                tv_organizer3.setVisibility(View.VISIBLE);
                tv_organizer3.setText("协办单位：" + pzOrderBean.organizer3);
            } else {
                tv_organizer3.setVisibility(View.GONE);
            }
            // The organizer block is hidden only when all three organizer fields are empty. If any
            // one is present, the block shows with just the rows that have text.
            if (!TextUtils.isEmpty(pzOrderBean.organizer1) || !TextUtils.isEmpty(pzOrderBean.organizer2) || !TextUtils.isEmpty(pzOrderBean.organizer3)) {
                layout_organizer.setVisibility(View.VISIBLE);
            } else {
                layout_organizer.setVisibility(View.GONE);
            }
            initSelectCardUser();
        }
    }

    /**
     * Binds the publisher row: nickname (or a default name), avatar, role badge, follow icon, age
     * tag and label chips, all from pzOrderBean.userVo.
     */
    private void initSelectCardUser() {
        if (pzOrderBean == null) {
            return;
        }
        if (pzOrderBean.userVo != null) {
            if (!TextUtils.isEmpty(pzOrderBean.userVo.nickName)) {
                nameText.setText(Utils.getSimpleString(pzOrderBean.userVo.nickName));
            } else {
                nameText.setText("小番同学");
            }

            // The query string asks the image service for an avatar resized to 150 px wide. A
            // failed load shows the error drawable.
            Glide.with(getContext()).load(pzOrderBean.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .error(R.drawable.ic_launcher)
                    .error(R.mipmap.icon_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(headImage);
            imgUserTag.setImageDrawable(pzOrderBean.userVo.getUserDrawable(imgUserTag.getContext()));
            //不能关注自己
            if (StringUtils.equals(pzOrderBean.userVo.userId, SPManager.getCurrentUserId(AndroidApplication.getContext()))) {
                iv_fav_card.setVisibility(View.GONE);
            } else {
                iv_fav_card.setVisibility(View.VISIBLE);
                // When the publisher is already followed (isCollect), the icon offers unfollow;
                // otherwise it offers follow. onFavUserClick swaps it after each successful
                // toggle.
                iv_fav_card.setImageResource(pzOrderBean.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
            }
            if (!TextUtils.isEmpty(pzOrderBean.userVo.ageTag)) {
                ageText.setVisibility(View.VISIBLE);
                ageText.setText(pzOrderBean.userVo.ageTag);
            } else {
                ageText.setVisibility(View.GONE);
            }
            // The professional tag is always hidden on this card, whatever the user data holds.
            professionalText.setVisibility(View.GONE);

            // A null label list hides the chip row. An empty but non-null list still makes the row
            // visible, just with no chips.
            if (pzOrderBean.userVo != null && pzOrderBean.userVo.labels != null) {
                flowLayout.setVisibility(View.VISIBLE);
                // The inflater is created once from the chip layout's context and reused for every
                // chip and on later calls.
                if (mInflater == null) {
                    mInflater = LayoutInflater.from(flowLayout.getContext());
                }
                TagAdapter<String> tagAdapter = new TagAdapter<String>(pzOrderBean.userVo.labels) {

                    @Override
                    public View getView(FlowLayout parent, final int position, String s) {
                        final TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item, flowLayout, false);
                        // The text is read by position from labels, which is the same entry the
                        // adapter passes in as s.
                        tv.setText(pzOrderBean.userVo.labels.get(position));
                        return tv;
                    }
                };
                flowLayout.setAdapter(tagAdapter);
            } else {
                flowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 接收定位结果广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(UserLocation event) {
        MyLog.i("testMainPunchFragment", "返回定位数据：" + event.city);
        // Only the first event with a non-empty city is kept. After that, currentLocation is
        // non-null and later broadcasts are ignored.
        if (currentLocation == null && !StringUtils.isEmpty(event.city)) {
            currentLocation = event;
            // The reload is posted to the main looper 500 ms later rather than run inline in the
            // event handler.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 500);
        }
    }

    @Override
    protected void getData() {
        // getShareTables always runs. For any stType other than "1", including an empty one, the
        // avatar list is also fetched here; stType "1" cards do that in onResume instead.
        getShareTables();
        if (TextUtils.isEmpty(pzOrderBean.stType) || !pzOrderBean.stType.equals("1")) {
            reSearch();
            getShareTablesMember(stId);
        }
    }

    public void reSearch() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void unBindListener() {
    }

    @Override
    public void showTags(String id, PzOrderBean pzCard) {
    }

    @Override
    public void onEditViewClick(ArrayList<MenuCard> allCards, int curCardPosition, ImageView cardIv) {
    }

    @Override
    public void onFavUser(boolean fav, String userId, int position) {
        // Calls the follow endpoint with type "2". The fav argument is the state before the tap,
        // so true produces the unfollow toast. This path does not change iv_fav_card.
        Utils.switchCollect(userId, "2", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // Toasts are shown only while the fragment's view is still active, so a late
                // response after leaving the page does nothing.
                if (thisViewActive()) {
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (model.isOk()) {
                        if (fav) {
                            showToastMessage("已取消关注");
                        } else {
                            showToastMessage("已关注");
                        }
                    } else {
                        showToastMessage(model.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void foodLikeClick(String id, int listposition) {
    }

    /**
     * Re-reads the order only to detect member status "4" (removed). In that case it shows the
     * removal text and hides the join text. Any other status leaves the views as issueCallBackTask
     * set them.
     */
    public void getPzById(String id) {
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);

                // State 0 is the success state in this file's response handlers.
                if (model.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    if (issueOrder != null) {
                        // Skips the view update when the bound status field is null, since this
                        // callback has no view-active check.
                        if (tv_join_business_status != null) {
                            if (issueOrder.omsOrderVo != null && !TextUtils.isEmpty(issueOrder.omsOrderVo.memberStatus) && issueOrder.omsOrderVo.memberStatus.equals("4")) {
                                tv_join_business_status.setVisibility(View.VISIBLE);
                                tv_join_business_status.setText("您已被发布人\n移除本次活动");
                                tv_join_business.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRateUser(String type, String cardId, int position) {
    }

    @Override
    public void showRate(String id, String cardId, PzOrderBean pzCard) {
    }

    @Override
    public void onPZStart() {
    }

    @Override
    protected void showEmptyView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes the visible pager item, reSearch is called.
        if (isVisibleToUser == true) {
            reSearch();
        }
    }

    @Override
    public void onAddViewClick() {
    }

    @Override
    protected void hindEmptyView() {
        // Showing the empty view is not used here; this method makes the attention layout visible
        // instead.
        attentionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageHeadClick(String userId, int position) {
        new Navigator().navigateToUserMenuPage(getContext(), userId, null, null);
    }

    @Override
    public void onOrderBuy(MenuCard selectCard, boolean isMain, ImageView menuImg) {

    }

    @Override
    public void onWatchSelectFood(PzOrderBean item, int position) {
        // A shared-table order opens the read-only dish list with mode 1. Otherwise the shop's
        // full dish list opens as a new task. Both use an explode transition.
        if (item.isSharePzOrder()) {
            //跳转PZ订单页面查看所有菜品
            startActivity(ShowAllFoodListForWatch.getCallingIntent(getContext(), item.getId(), 1, true), ActivityUtils.getTransitionExplodeBundle(getActivity()));
        } else {
            //跳转商家页面查看所有菜品
            Intent i = ShowAllFoodList.getCallingIntent(getContext(), item.getId(), item.isSharePzOrder(), true);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i, ActivityUtils.getTransitionExplodeBundle(getActivity()));
        }
    }

    @Override
    public void onShowError(String error) {
    }

    @Override
    public void onShowDetail(ImageView cardImg, int position) {
    }

    @Override
    public void showLocation(String id, String userId1, String userName, String cardId) {
    }

    @Override
    public void joinPz(String id, int position, PzOrderBean pzCard) {
    }

    @Override
    public void onWatchAllFood(PzOrderBean item, int position) {
        //跳转商家页面查看所有菜品
        Intent i = ShowAllFoodList.getCallingIntent(getContext(), item.getId(), false, true);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i, ActivityUtils.getTransitionExplodeBundle(getActivity()));
    }

    /**
     * Turns the getMemberPage response into the member list and then sets the join, success and
     * status controls from it.
     */
    private class issueCallBackTask extends AsyncTask<String, Void, List<punchPerson>> {

        @Override
        protected List<punchPerson> doInBackground(String... params) {
            // Runs off the main thread. A code other than 0 yields null. A code that is not a
            // decimal integer makes parseInt throw.
            if (Integer.parseInt(JSONUtil.getJSONString("code", params[0])) == 0) {
                String records = JSONUtil.getJSONString("data", params[0]);
                List<punchPerson> sResults = JSONUtil.getList("records", records, punchPerson.class);
                return sResults;
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<punchPerson> result) {
            super.onPostExecute(result);
            // The list is cleared before it is refilled, so a null result leaves issueDates empty
            // and not stale.
            issueDates.clear();
            if (result != null) {
                issueDates.addAll(result);
            }
            // Both the join button text and the status text start visible, so each branch below
            // only has to show the container that applies to it.
            tv_join_business.setVisibility(View.VISIBLE);
            tv_join_business_status.setVisibility(View.VISIBLE);
            String currentUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
            boolean isHasGrade = false, isSelf = false;
            String selfMemberStatus = "", selfAuditStatus = "", changeShopOriginUserId = "";
            // The first entry's status and isGrade are taken as the activity's audit state. The
            // scan stops at the current user's entry. Example: [A with status "3", me with
            // memberStatus "0"] gives selfAuditStatus "3", isSelf true and selfMemberStatus "0",
            // which shows the waiting-for-review text.
            for (punchPerson punchPerson : issueDates) {
                if (TextUtils.isEmpty(selfAuditStatus)) {
                    selfAuditStatus = punchPerson.status;
                    isHasGrade = punchPerson.isGrade;
                }
                if (TextUtils.isEmpty(changeShopOriginUserId) && punchPerson.buyer != null) {
                    changeShopOriginUserId = punchPerson.buyer.userId;
                }

                if (punchPerson.buyer != null) {
                    if (punchPerson.buyer.userId.equals(currentUserId)) {
                        isSelf = true;
                        selfMemberStatus = punchPerson.memberStatus;
                        break;
                    }
                }
            }
            // For a member, the first chain picks the join or success container, then the status
            // container is hidden, and the second chain re-shows it with the right text for
            // statuses 0, 2, 3 and 4. Status "1" hides the join container and shows the chat
            // entry. A status outside 0 to 4 leaves the join container visible.
            if (isSelf) {
                if (selfMemberStatus.equals("1")) {
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_success.setVisibility(View.VISIBLE);
                } else if (selfMemberStatus.equals("0")) {
                    rl_join_business.setVisibility(View.GONE);
                } else if (!selfMemberStatus.equals("2") && !selfMemberStatus.equals("3") && !selfMemberStatus.equals("4")) {
                    rl_join_business.setVisibility(View.VISIBLE);
                }
                rl_join_business_status.setVisibility(View.GONE);

                if (selfMemberStatus.equals("0")) {
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("您已申请\n等待发布人审核");
                } else if (selfMemberStatus.equals("1")) {
                    tv_join_business_status.setVisibility(View.GONE);
                } else if (selfMemberStatus.equals("2")) {
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("该企业活动席位已满\n下次早点来~");
                } else if (selfMemberStatus.equals("3")) {
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("您已退出本次企业活动");
                } else if (selfMemberStatus.equals("4")) {
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("您已被发布人\n移除本次活动");
                }
            } else if (!selfAuditStatus.equals("0") && !selfAuditStatus.equals("1") && !(isHasGrade && selfAuditStatus.equals("8"))) {
                if (selfAuditStatus.equals("5") || selfAuditStatus.equals("6") || (isHasGrade && selfAuditStatus.equals("7"))) {
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("该企业活动人脉圈\n已解散");
                    rl_join_business.setVisibility(View.GONE);
                } else {
                    if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                        rl_join_business_status.setVisibility(View.VISIBLE);
                        tv_join_business_status.setText("您已被发布人\n移除本次活动");
                        rl_join_business.setVisibility(View.GONE);
                    } else {
                        tv_join_business.setText("加入企业人脉圈");
                        rl_join_business.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (selfMemberStatus.equals("1")) {
                    rl_join_business.setVisibility(View.GONE);
                } else {
                    getPzById(stId);
                    tv_join_business.setText("我要参加本次企业活动");
                    rl_join_business.setVisibility(View.VISIBLE);

                    if (selfMemberStatus.equals("0")) {
                        rl_join_business_status.setVisibility(View.VISIBLE);
                        tv_join_business_status.setText("您已申请\n等待发布人审核");
                        rl_join_business.setVisibility(View.GONE);
                    } else if (selfMemberStatus.equals("1")) {
                        rl_join_business_status.setVisibility(View.GONE);
                    } else if (selfMemberStatus.equals("2")) {
                        rl_join_business_status.setVisibility(View.VISIBLE);
                        tv_join_business_status.setText("该企业活动席位已满\n下次早点来~");
                        rl_join_business.setVisibility(View.GONE);
                    } else if (selfMemberStatus.equals("3")) {
                        rl_join_business_status.setVisibility(View.VISIBLE);
                        tv_join_business_status.setText("您已退出本次企业活动");
                        rl_join_business.setVisibility(View.GONE);
                    } else if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                        rl_join_business_status.setVisibility(View.VISIBLE);
                        tv_join_business_status.setText("您已被发布人\n移除本次活动");
                        rl_join_business.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Turns the getShareTablesMember response into the member summary: payStatus and hasMenu from
     * the list, and up to three buyer avatars for the avatar strip.
     */
    private class MemberCallBackTask extends AsyncTask<String, Void, List<punchPerson>> {

        @Override
        protected List<punchPerson> doInBackground(String... params) {
            if (Integer.parseInt(JSONUtil.getJSONString("code", params[0])) == 0) {
                String records = JSONUtil.getJSONString("data", params[0]);
                List<punchPerson> sResults = JSONUtil.getList("records", records, punchPerson.class);
                return sResults;
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<punchPerson> result) {
            super.onPostExecute(result);
            // A null bound field means the view is gone, so the whole update is skipped.
            if (tv_see_all_business == null) {
                return;
            }
            if (result != null && result.size() > 0) {
                punchPerson punchPerson = result.get(0);
                payStatus = punchPerson.getPayStatusString(getContext());
                hasMenu = false;
                for (punchPerson person : result) {
                    // hasMenu becomes true as soon as any member has totalNum above zero,
                    // otherwise it stays false.
                    if (person.totalNum > 0) {
                        hasMenu = true;
                        break;
                    }
                }

                //头像列表
                List<String> iconList = new ArrayList<>();
                // Entries without a buyer add no icon, so the avatar count can be lower than the
                // member count.
                for (int j = 0; j < result.size(); j++) {
                    if (result.get(j).buyer != null) {
                        iconList.add(result.get(j).buyer.icon);
                    }
                }
                // Avatars are set only while the host activity exists and is not destroyed.
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    // At most three avatars are shown. Example: five buyer icons pass only the
                    // first three to the strip.
                    if (iconList.size() > 3) {
                        avatarView.initDatas(iconList.subList(0, 3));
                    } else {
                        avatarView.initDatas(iconList);
                    }
                }
            }
        }
    }

    /**
     * 获取餐桌
     */
    private void getShareTablesMember(String stId) {
        // Requests page 1 of up to 200 members with user data. getMemberPage hits the same
        // endpoint with a size of 1000 but sends the result to issueCallBackTask instead.
        Map params = new ArrayMap();
        params.put("pageNum", 1);
        params.put("pageSize", "200");
        params.put("returnUser", "1");
        params.put("stId", stId);
        Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/member/page", new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issue:" + response);
                new MemberCallBackTask().execute(response);
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void getShareTablesComment() {
        // Requests the first comment page with 20 items for this stId. Only the total is used; the
        // records themselves are not shown.
        Utils.getShareTablesComment("", stId, 20, 1, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final String response) {
                MyLog.i("test", "getShareTablesComment response" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                            @Override
                            public List<CommentData> doInBackground(IPublishProgress<Void> IPublishProgress, String... strings) {
                                String response = strings[0];
                                String code = JSONUtil.getJSONString("code", response);
                                if (Utils.getIntStr(code) == 0) {
                                    String data = JSONUtil.getJSONString("data", response);
                                    List<CommentData> mData;
                                    // The total is stored on the fragment during the background
                                    // step, so the post-execute step can read it afterwards. A
                                    // non-success code leaves the previous total in place.
                                    String totalCommentSize = JSONUtil.getJSONString("total", data);
                                    PzMemberBusinessOrderFragment.this.totalCommentSize = Utils.getIntStr(totalCommentSize);
                                    mData = JSONUtil.getList("records", data, CommentData.class);
                                    return mData;
                                }
                                return null;
                            }
                        }).setPostExecute(new IPostExecute<List<CommentData>>() {
                    @Override
                    public void onPostExecute(List<CommentData> commentDataList) {
                        if (tv_topic_comment != null) {
                            // A total of 0 hides and clears the badge. A total above 99 shows
                            // "99+", so 150 becomes "99+" and 42 becomes "42". The label below
                            // always shows the exact number, for example "评论150".
                            if (totalCommentSize > 0) {
                                tv_topic_comment.setVisibility(View.VISIBLE);
                                if (totalCommentSize > 99) {
                                    tv_topic_comment.setText("99+");
                                } else {
                                    tv_topic_comment.setText("" + totalCommentSize);
                                }
                            } else {
                                tv_topic_comment.setVisibility(View.GONE);
                                tv_topic_comment.setText(null);
                            }
                            tv_comment_num.setText("评论" + totalCommentSize);
                        }
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
            reSearch();
            getShareTablesMember(stId);
            getMemberPage();
        }
        getShareTablesComment();
    }

    /**
     * 获取社群信息结果
     */
    private void getShareTables() {
        // Loads the card's like count, like flag and open flag, consumes a pending join request,
        // and fills in the bottom "next card" bar.
        Utils.getShareTables(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
                MyLog.i("test", "getShareTables:" + e.toString());
            }

            @Override
            public void onResponse(String responseBody) {
                MyLog.i("getShareTables", "onResponse:" + responseBody);
                // An inactive view returns before the loading dialog is hidden or any view is
                // touched.
                if (thisViewActive() == false) {
                    return;
                }
                hindLoadingDialog();
                RestObjectModel model = Utils.getRestObjectFromString(responseBody);

                if (model.getState() == 0) {
                    PzOrderBean bean = JSONUtil.getData("data", responseBody, PzOrderBean.class);

                    // A positive like count is shown as its number; zero leaves the text empty.
                    if (bean.likeNum > 0) {
                        tv_topic_like.setText(bean.likeNum + "");
                    } else {
                        tv_topic_like.setText(null);
                    }
                    isOpen = bean.isOpen;
                    isLike = bean.isLike;
                    if (isLike) {
                        imgGood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_greated_livestream));
                    } else {
                        imgGood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_great_livestream_gray));
                    }
                    // The flag is cleared before the open check, so a paused card shows one toast
                    // and is not retried. The return here also skips the next-card bar below.
                    if (isAdd) {
                        isAdd = false;
                        if (!isOpen) {
                            showToastMessage("拼桌已暂停，暂时无法加入");
                            return;
                        }
                        joinPunch();
                    }

                    // The candidate list is copied from the static list of the business pager for
                    // stType "1", or from the general pager otherwise. The label prefix differs to
                    // match.
                    List<PzOrderBean> allPzList = new ArrayList<>();
                    String id_category = "";
                    if (pzOrderBean != null) {
                        allPzList.clear();
                        if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                            allPzList.addAll(PzBusinessOrderFragment.totalBusinessList);
                            id_category = "下个企业活动人脉圈";
                        } else {
                            allPzList.addAll(PzVpFragment.totalPzList);
                            id_category = "下个拼桌";
                        }
                    }
                    if (allPzList != null && allPzList.size() > 0) {
                        // Example: for a list [this card, X, Y], the search sets nextListPos to 1.
                        // If the first entry already differs, or if no entry qualifies, the value
                        // stays 0.
                        if (nextListPos == 0) {
                            for (int j = 0; j < allPzList.size(); j++) {
                                PzOrderBean bean2 = allPzList.get(j);
                                if (!TextUtils.isEmpty(bean2.id) && !bean2.id.equals(stId)) {
                                    nextListPos = j;
                                    break;
                                }
                            }
                        }
                        // A stored position at or past the list's end hides the bar.
                        if (nextListPos < allPzList.size()) {
                            ll_bottom_pz_next.setVisibility(View.VISIBLE);
                            // The title is replaced only when the next card has a description;
                            // otherwise the old text stays.
                            if (!TextUtils.isEmpty(allPzList.get(nextListPos).description)) {
                                tv_next_pz_title.setText("#" + allPzList.get(nextListPos).description);
                            }
                            // A shop object with a province supplies the coordinates. Otherwise a
                            // non-empty shopName means the card's own coordinates are used. With
                            // neither, the distance text is left unchanged.
                            if (allPzList.get(nextListPos).getUmsShopVo() != null) {
                                if (!TextUtils.isEmpty(allPzList.get(nextListPos).getUmsShopVo().province)) {
                                    long distance = DistanceUtils.getDistance(getContext(), allPzList.get(nextListPos).getUmsShopVo().longitude, allPzList.get(nextListPos).getUmsShopVo().latitude);
                                    // Distances above 1000 m are shown in km with two truncated
                                    // decimals. For example, 2345 gives km=2 and meters=345, shown as
                                    // "2.34". Exactly 1000 falls into the metre branch.
                                    if (distance > 1000) {
                                        long km = distance / 1000;
                                        long meters = distance % 1000;
                                        if (meters >= 100) {
                                            tv_next_pz_dis.setText(id_category + " 距您" + km + "." + (meters / 10) + "公里");
                                        } else {
                                            tv_next_pz_dis.setText(id_category + " 距您" + km + "公里");
                                        }
                                    } else {
                                        // distance is a long, so this passes for zero and positive
                                        // values. A negative result shows only the label without a
                                        // distance.
                                        if (distance > -0.01) {
                                            tv_next_pz_dis.setText(id_category + " 距您" + distance + "米");
                                        } else {
                                            tv_next_pz_dis.setText(id_category);
                                        }
                                    }
                                }
                            } else if (!TextUtils.isEmpty(allPzList.get(nextListPos).shopName)) {
                                long distance = DistanceUtils.getDistance(getContext(), allPzList.get(nextListPos).longitude, allPzList.get(nextListPos).latitude);
                                if (distance > 1000) {
                                    long km = distance / 1000;
                                    long meters = distance % 1000;
                                    if (meters >= 100) {
                                        tv_next_pz_dis.setText(id_category + " 距您" + km + "." + (meters / 10) + "公里");
                                    } else {
                                        tv_next_pz_dis.setText(id_category + " 距您" + km + "公里");
                                    }
                                } else {
                                    if (distance > -0.01) {
                                        tv_next_pz_dis.setText(id_category + " 距您" + distance + "米");
                                    } else {
                                        tv_next_pz_dis.setText(id_category);
                                    }
                                }
                            }
                        } else {
                            ll_bottom_pz_next.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 点赞或取消点赞
     */
    private void shareTablesLike() {
        // Toggles the like on the server. On success, the local flag flips for the toast and
        // getShareTables reloads the count and icon from the server.
        Utils.shareTablesLike(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "photoLike:" + response);
                if (thisViewActive() == false) {
                    return;
                }
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.isOk()) {
                    isLike = !isLike;
                    if (isLike) {
                        ToastUtils.showToast(getContext(), "已点赞");
                    } else {
                        ToastUtils.showToast(getContext(), "已取消点赞");
                    }
                    getShareTables();
                }
            }
        });
    }

    /**
     * Fills the static detail rows from pzOrderBean: rules, seat count, price, time range, address
     * and distance, the topic, keywords and the first three media items.
     */
    private void initBusinessView() {
        List<String> rules = new ArrayList<>();

        if (!TextUtils.isEmpty(pzOrderBean.prohibitions)) {
            // Example: prohibitions "A,B", remark "C" and auth "1" give "需实名认证 A B C". When all
            // three are empty, the default no-limit text is shown.
            if (pzOrderBean.prohibitions.contains(",")) {
                String[] rulesSource = pzOrderBean.prohibitions.split(",");
                for (String rule : rulesSource) {
                    rules.add(rule);
                }
            } else {
                rules.add(pzOrderBean.prohibitions);
            }
        }
        if (!TextUtils.isEmpty(pzOrderBean.remark)) {
            rules.add(pzOrderBean.remark);
        }
        String allRules = "";
        if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
            allRules += "需实名认证 ";
        }

        for (int i = 0; i < rules.size(); i++) {
            if (i < rules.size() - 1) {
                allRules += rules.get(i) + " ";
            } else {
                allRules += rules.get(i);
            }
        }
        if (!TextUtils.isEmpty(allRules)) {
            tv_business_rule.setText(allRules);
        } else {
            tv_business_rule.setText("席位不限、性别不限");
        }
        // An empty value or "-1" means unlimited seats. Any other value is shown inside the HTML
        // text with the number in orange.
        if (!TextUtils.isEmpty(pzOrderBean.memberNum1)) {
            if (pzOrderBean.memberNum1.equals("-1")) {
                tv_memberNum1.setText("不限席位");
            } else {
                Spanned payStr2 = Html.fromHtml("仅<font color=#FC8D5A>" + pzOrderBean.memberNum1 + "</font>个席位");
                tv_memberNum1.setText(payStr2);
            }
        } else {
            tv_memberNum1.setText("不限席位");
        }
        // A positive money value shows a per-person price formatted by PriceUtils; zero or less
        // shows the free text.
        if (pzOrderBean.money > 0) {
            //付费
            Spanned payStr2 = Html.fromHtml("付费<font color=#FC8D5A>¥" + PriceUtils.formatPrice(pzOrderBean.money) + "/人" + "</font>");
            tv_business_money.setText(payStr2);
        } else {
            tv_business_money.setText("免费");
        }

        tvTimeInfo.setText("" + TimeUtils.getIssueTimeDuring(pzOrderBean.getStartDate(), pzOrderBean.getEndDate()));
        // The distance text uses the same km and metre formatting as the next-card bar, followed
        // by the address. Example: 850 shows "850m · " plus the address parts. A negative distance
        // shows the enable-location prompt.
        if (pzOrderBean.getUmsShopVo() != null) {
            if (!TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)) {
                long distance = DistanceUtils.getDistance(tvDistanceNum.getContext(), pzOrderBean.getUmsShopVo().longitude, pzOrderBean.getUmsShopVo().latitude);
                if (distance > 1000) {
                    long km = distance / 1000;
                    long meters = distance % 1000;
                    if (meters >= 100) {
                        tvDistanceNum.setText(km + "." + (meters / 10) + "km" + " · " + pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                    } else {
                        tvDistanceNum.setText(km + "km" + " · " + pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                    }

                } else {
                    if (distance > -0.01) {
                        tvDistanceNum.setText(distance + "m" + " · " + pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                    } else {
                        tvDistanceNum.setText("开启位置");
                    }
                }
            }
        } else if (!TextUtils.isEmpty(pzOrderBean.shopName)) {
            long distance = DistanceUtils.getDistance(tvDistanceNum.getContext(), pzOrderBean.longitude, pzOrderBean.latitude);
            if (distance > 1000) {
                long km = distance / 1000;
                long meters = distance % 1000;
                if (meters >= 100) {
                    tvDistanceNum.setText(km + "." + (meters / 10) + "km" + " · " + pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
                } else {
                    tvDistanceNum.setText(km + "km" + " · " + pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
                }
            } else {
                if (distance > -0.01) {
                    tvDistanceNum.setText(distance + "m" + " · " + pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
                } else {
                    tvDistanceNum.setText("开启位置");
                }
            }
        }
        tvDistanceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A distance of zero or less opens the location-permission screen. A positive one
                // opens the route picker for whichever coordinates were used. Note that zero here
                // goes to the permission screen, while the label shows zero as "0m".
                long distance = 0;
                if (pzOrderBean.getUmsShopVo() != null && !TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)) {
                    distance = DistanceUtils.getDistance(tvDistanceNum.getContext(), pzOrderBean.getUmsShopVo().longitude, pzOrderBean.getUmsShopVo().latitude);
                } else {
                    distance = DistanceUtils.getDistance(tvDistanceNum.getContext(), pzOrderBean.longitude, pzOrderBean.latitude);
                }
                if (distance <= 0) {
                    new Navigator().navigateToGetLocationPower(getActivity(), getResources().getString(R.string.location_reason_default), false);
                } else {
                    if (pzOrderBean.getUmsShopVo() != null && !TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)) {
                        goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(pzOrderBean.getUmsShopVo().latitude), Utils.getDoubleStr(pzOrderBean.getUmsShopVo().longitude)).show(getFragmentManager(), "road");
                    } else if (!TextUtils.isEmpty(pzOrderBean.shopName)) {
                        goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(pzOrderBean.latitude), Utils.getDoubleStr(pzOrderBean.longitude)).show(getFragmentManager(), "road");
                    }
                }
            }
        });

        tv_topic.setText("活动主题：#" + pzOrderBean.getDescription());
        if (!TextUtils.isEmpty(pzOrderBean.keyword)) {
            tv_keyword.setVisibility(View.VISIBLE);
            String k = "";
            // Each comma-separated keyword goes on its own line with a "#" prefix. Example: "a,b"
            // becomes "#a\n#b".
            if (pzOrderBean.keyword.contains(",")) {
                for (int j = 0; j < pzOrderBean.keyword.split(",").length; j++) {
                    if (j < pzOrderBean.keyword.split(",").length - 1) {
                        k += "#" + pzOrderBean.keyword.split(",")[j] + "\n";
                    } else {
                        k += "#" + pzOrderBean.keyword.split(",")[j];
                    }
                }
                tv_keyword.setText(k);
            } else {
                tv_keyword.setText("#" + pzOrderBean.keyword);
            }
        } else {
            tv_keyword.setVisibility(View.GONE);
        }

        if (pzOrderBean.smsStFlowVoList != null && pzOrderBean.smsStFlowVoList.size() > 0) {
            ArrayList<FileUrlsEntity> allMediaList = new ArrayList<>();
            ArrayList<FileUrlsEntity> mediaList = new ArrayList<>();

            // Media from every flow step is flattened into allMediaList, and only the first three
            // items go to the grid.
            for (TablesProcessMedia t : pzOrderBean.smsStFlowVoList) {
                if (!CommonUtil.isListEmpty(t.smsShareTablesMediaVoList)) {
                    for (FileUrlsEntity f : t.smsShareTablesMediaVoList) {
                        if (mediaList.size() < 3) {
                            mediaList.add(f);
                        }
                        allMediaList.add(f);
                    }
                }
            }
            if (mediaList.size() > 0) {
                ll_haibao.setVisibility(View.VISIBLE);
                // Each grid cell is one third of the screen width minus 100 dp, to match the
                // three-column layout set below.
                int itemWidth = (getScreenRealWidth() - DisplayUtil.dip2px(100)) / 3;
                PzBusinessPicAdapter adapter = new PzBusinessPicAdapter(rv_pic.getContext(), mediaList, itemWidth);
                adapter.setOnItemClickListener(new PzBusinessPicAdapter.OnItemClickListener() {
                    @Override
                    public void itemClick(int position) {
                        // A tap starts the detail screen, then the full-media preview at the
                        // tapped item's index in the flattened list.
                        jumpPzBusinessDetailActivity(pzOrderBean);
                        int click = 0;
                        // The index is matched by fileUrl and the last match wins. Example: the
                        // same URL at positions 0 and 4 opens the preview at 4.
                        for (int m = 0; m < allMediaList.size(); m++) {
                            if (allMediaList.get(m).fileUrl.equals(adapter.getDatas().get(position).fileUrl)) {
                                click = m;
                            }
                        }
                        Intent intent = PreviewBusinessMediaActivity.getCallingIntent(getContext(), allMediaList, click, stId);
                        getContext().startActivity(intent);
                    }
                });
                rv_pic.setAdapter(adapter);
                rv_pic.setFocusable(false);
                rv_pic.setHasFixedSize(true);
                rv_pic.setLayoutManager(new GridLayoutManager(rv_pic.getContext(), 3));
            } else {
                ll_haibao.setVisibility(View.GONE);
            }
        } else {
            ll_haibao.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the location subscriber stops when the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean canAddFood() {
        // Adding food is never offered on this card.
        return false;
    }

    @OnClick({R.id.ll_haibao, R.id.ll_topic, R.id.ll_rule, R.id.tv_see_all_business, R.id.tv_join_business, R.id.tv_join_business_success, R.id.fl_comment,
            R.id.rl_good, R.id.img_head, R.id.iv_fav_card, R.id.ll_bottom_pz_next, R.id.tv_comment_num, R.id.layout_see_all2, R.id.layout_join_member, R.id.rl_join_business_success})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_see_all_business) {
            seeFood();
        } else if (v.getId() == R.id.ll_haibao || v.getId() == R.id.ll_topic || v.getId() == R.id.ll_rule) {
            jumpPzBusinessDetailActivity(pzOrderBean);
        } else if (v.getId() == R.id.rl_join_business_success) {
            ChatGroupActivity.jumpChatActivity(getContext(), stId);
        } else if (v.getId() == R.id.tv_join_business) {
            // isOpen stays false until getShareTables answers. A paused card shows one of two
            // toasts depending on whether the card status is "2".
            if (!isOpen) {
                if (pzOrderBean.status.equals("2")) {
                    showToastMessage("该企业活动人脉圈已暂停加入");
                } else {
                    showToastMessage("该企业活动已暂停加入");
                }
                return;
            }
            // The publisher cannot join their own card and seller accounts are refused. Everyone
            // else goes through clickJoinPz.
            if (pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(getContext()))) {
                ToastUtils.showToast(getContext(), "已加入，发起人无需重复加入");
            } else {
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    ToastUtils.showToast(getContext(), "暂不支持商家加入拼桌");
                } else {
                    clickJoinPz(pzOrderBean.id);
                }
            }
        } else if (v.getId() == R.id.fl_comment) {
            if (pzOrderBean == null) {
                return;
            }
            new Navigator().navigateToPzTopicCommentSimpleActivity(getContext(), pzOrderBean);
        } else if (v.getId() == R.id.rl_good) {
            shareTablesLike();
        } else if (v.getId() == R.id.iv_fav_card) {
            onFavUserClick();
        } else if (v.getId() == R.id.ll_bottom_pz_next) {
            if (viewPage != null) {
                // Tapping the bar passes the index one past the entry shown to
                // viewPage.setCurrentItem.
                viewPage.setCurrentItem(nextListPos + 1);
            }
        } else if (v.getId() == R.id.tv_join_business_success) {
            ChatGroupActivity.jumpChatActivity(getContext(), stId);
        } else if (v.getId() == R.id.img_head) {
            new Navigator().navigateToUserMenuPage(getContext(), pzOrderBean.userVo.userId, null, null);
        } else if (v.getId() == R.id.tv_comment_num) {
            new Navigator().navigateToPzTopicCommentSimpleActivity(tv_comment_num.getContext(), pzOrderBean);
        } else if (v.getId() == R.id.layout_see_all2) {
            seeFood();
        } else if (v.getId() == R.id.layout_join_member) {
            // Only the first member entry is compared with the current user. If it matches, the
            // applicant-management screen opens; otherwise the member screen opens with the
            // publisher's details, or the buyer's if userVo is null.
            boolean isSelf = false;
            for (int i = 0; i < issueDates.size(); i++) {
                if (i == 0) {
                    if (issueDates.get(i).buyerId.equals(SPManager.getCurrentUserId(getContext()))) {
                        isSelf = true;
                    }
                }
            }
            if (isSelf) {
                ApplyPzBusinessMembersActivity.jumpActivity(getContext(), pzOrderBean.getId(), true, false);
            } else {
                if (pzOrderBean.userVo != null) {
                    PzMemberControlActivity.jumpActivity(getContext(), pzOrderBean.getId(), pzOrderBean.userVo.nickName, pzOrderBean.userVo.userId, pzOrderBean.getId(), pzOrderBean, true);
                } else {
                    if (pzOrderBean.buyer != null) {
                        PzMemberControlActivity.jumpActivity(getContext(), pzOrderBean.getId(), pzOrderBean.buyer.nickName, pzOrderBean.buyer.userId, pzOrderBean.getId(), pzOrderBean, true);
                    }
                }
            }
        }
    }

    private void seeFood() {
        // Cards without food show a toast. adminView is true when the current user is the
        // publisher.
        if (pzOrderBean.hasFood) {
            //跳转商家页面查看所有菜品
            boolean adminView = false;
            if (pzOrderBean != null && pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(getContext()))) {
                adminView = true;
            }
            if (!adminView) {
                startActivity(BusinessShowAllFoodListForWatch.getCallingIntent(getContext(), pzOrderBean.id, pzOrderBean), ActivityUtils.getTransitionExplodeBundle(getActivity()));
            } else {
                startActivity(BusinessShowAllFoodListForWatch.getCallingIntent(getContext(), pzOrderBean.id, pzOrderBean), ActivityUtils.getTransitionExplodeBundle(getActivity()));
            }

        } else {
            showToastMessage("本次企业活动人脉圈没有配餐");
        }
    }

    public void clickJoinPz(String id) {
        // Re-reads the order before joining, so a removal made after the page loaded is caught. A
        // status other than "4" continues with the cached member list. Errors are ignored.
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);

                if (model.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    if (issueOrder != null) {
                        if (issueOrder.omsOrderVo != null && !TextUtils.isEmpty(issueOrder.omsOrderVo.memberStatus) && issueOrder.omsOrderVo.memberStatus.equals("4")) {
                            ToastUtils.showToast(getContext(), "您已被发布人移除本次活动");
                        } else {
                            clickJoinPzStatus();
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses the same first-entry audit status and self lookup as issueCallBackTask, but answers
     * with a toast or opens the join dialog. An empty member list leaves selfAuditStatus empty,
     * which falls to the last branch and shows at most the removal toast.
     */
    private void clickJoinPzStatus() {
        if (issueDates == null) {
            return;
        }
        String currentUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
        boolean isHasGrade = false, isSelf = false;
        String selfMemberStatus = "", selfAuditStatus = "", changeShopOriginUserId = "";
        for (punchPerson punchPerson : issueDates) {
            if (TextUtils.isEmpty(selfAuditStatus)) {
                selfAuditStatus = punchPerson.status;
                isHasGrade = punchPerson.isGrade;
            }
            if (TextUtils.isEmpty(changeShopOriginUserId) && punchPerson.buyer != null) {
                changeShopOriginUserId = punchPerson.buyer.userId;
            }

            if (punchPerson.buyer != null) {
                if (punchPerson.buyer.userId.equals(currentUserId)) {
                    isSelf = true;
                    selfMemberStatus = punchPerson.memberStatus;
                    break;
                }
            }
        }
        if (isSelf) {
            if (selfMemberStatus.equals("1")) {
                ToastUtils.showToast(getContext(), "你已加入企业活动人脉圈");
            } else if (selfMemberStatus.equals("0")) {
                ToastUtils.showToast(getContext(), "您已申请，等待发布人审核");
            } else if (selfMemberStatus.equals("2")) {
                ToastUtils.showToast(getContext(), "该企业活动席位已满，下次早点来~");
            } else if (selfMemberStatus.equals("3")) {
                ToastUtils.showToast(getContext(), "您已退出本次企业活动");
            } else if (selfMemberStatus.equals("4")) {
                ToastUtils.showToast(getContext(), "您已被发布人移除本次活动");
            }
        } else {
            // When the user is not a member, selfMemberStatus is empty, so for audit statuses 0, 1
            // and 2, or graded 8, control reaches the last else. That branch either shows the
            // removal toast or opens joinBusinessDialog.
            if (selfAuditStatus.equals("0") || selfAuditStatus.equals("1") || selfAuditStatus.equals("2") || (isHasGrade && selfAuditStatus.equals("8"))) {
                if (selfMemberStatus.equals("1")) {
                    ToastUtils.showToast(getContext(), "你已加入企业活动人脉圈");
                } else if (selfMemberStatus.equals("0")) {
                    ToastUtils.showToast(getContext(), "您已申请，等待发布人审核");
                } else if (selfMemberStatus.equals("2")) {
                    ToastUtils.showToast(getContext(), "该企业活动席位已满，下次早点来~");
                } else if (selfMemberStatus.equals("3")) {
                    ToastUtils.showToast(getContext(), "您已退出本次企业活动");
                } else {
                    if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                        ToastUtils.showToast(getContext(), "您已被发布人移除本次活动");
                    } else {
                        joinBusinessDialog();
                    }
                }
            } else if (selfAuditStatus.equals("5") || selfAuditStatus.equals("6") || selfAuditStatus.equals("7")) {
                ToastUtils.showToast(getContext(), "该企业活动人脉圈已解散");
            } else {
                if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                    ToastUtils.showToast(getContext(), "您已被发布人移除本次活动");
                }
            }
        }
    }

    public void onFavUserClick() {
        if (pzOrderBean == null) {
            return;
        }
        // Toggles following of the publisher. The local isCollect flag flips only on a successful
        // response, and the icon is redrawn from it.
        Utils.collectUser(pzOrderBean.userVo.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (thisViewActive() == false) {
                    return;
                }
                RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
                if (restObjectFromString.isOk()) {
                    pzOrderBean.userVo.isCollect = !pzOrderBean.userVo.isCollect;
                    showToastMessage(pzOrderBean.userVo.isCollect ? "已关注" : "已取消关注");
                    iv_fav_card.setVisibility(View.VISIBLE);
                    iv_fav_card.setImageResource(pzOrderBean.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                }
            }
        });
    }

    /**
     * 跳转企业活动详情页
     */
    private void jumpPzBusinessDetailActivity(PzOrderBean pzCard) {
        // Copies the card into a SharePzBusinessData for the detail screen. Shop names and the
        // address prefer the shop objects and fall back to the card's own fields. Media uses
        // smsStFlowVoList, or smsStFlowFormList when the first list is empty.
        if (pzCard == null) {
            return;
        }
        SharePzBusinessData data = new SharePzBusinessData();
        data.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        data.topic = pzCard.getDescription();
        data.desc = pzCard.introduce;
        data.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzCard.startDate);
        data.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzCard.endDate);
        if (pzCard.umsShopVo != null) {
            data.shopName = pzCard.umsShopVo.name;
        } else if (!TextUtils.isEmpty(pzCard.shopName)) {
            data.shopName = pzCard.shopName;
        }
        if (pzCard.umsShopVo1 != null) {
            data.shopName1 = pzCard.umsShopVo1.name;
        } else if (!TextUtils.isEmpty(pzCard.shopName1)) {
            data.shopName1 = pzCard.shopName1;
        }
        if (pzCard.getUmsShopVo() != null && !TextUtils.isEmpty(pzCard.getUmsShopVo().province)) {
            data.province = pzCard.getUmsShopVo().province;
            data.city = pzCard.getUmsShopVo().city;
            data.town = pzCard.getUmsShopVo().town;
            data.address = pzCard.getUmsShopVo().address;
        } else {
            data.province = pzCard.province;
            data.city = pzCard.city;
            data.town = pzCard.town;
            data.address = pzCard.address;
        }
        data.money = pzCard.money;
        data.prohibitions = pzCard.prohibitions;
        data.collectInfo = pzCard.collectInfo;
        data.auth = pzCard.auth;
        // memberNum is parsed only when it has no "_". Example: "5" gives 5, while "2_6" leaves
        // the field at its default. Non-numeric text without "_" makes parseInt throw.
        if (!TextUtils.isEmpty(pzCard.memberNum) && pzCard.memberNum.contains("_") == false) {
            data.take_personal_num = Integer.parseInt(pzCard.memberNum);

        }
        data.remark = pzCard.remark;
        if (pzCard.smsStFlowVoList != null && pzCard.smsStFlowVoList.size() > 0) {
            data.smsShareTablesMediaFormList = pzCard.smsStFlowVoList;
        } else if (pzCard.smsStFlowFormList != null && pzCard.smsStFlowFormList.size() > 0) {
            data.smsShareTablesMediaFormList = pzCard.smsStFlowFormList;
        }
        data.userId = pzCard.userVo.userId;
        data.stId = stId;
        data.isOpen = isOpen;
        if (!TextUtils.isEmpty(pzCard.startDate1) && !TextUtils.isEmpty(pzCard.endDate1)) {
            data.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzCard.startDate1);
            data.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzCard.endDate1);
        }
        data.organizer1 = pzCard.organizer1;
        data.organizer2 = pzCard.organizer2;
        data.organizer3 = pzCard.organizer3;
        PzBusinessDetailActivity.jumpActivity(getActivity(), data, pzCard);
    }

    /**
     * The positive button closes the dialog and continues with jumpJoinBusinessPzActivity; the
     * negative button only closes it.
     */
    public void joinBusinessDialog() {
        JoinBusinessDialog.Builder builder = new JoinBusinessDialog.Builder(getContext());
        builder.setPzOrderBean(pzOrderBean);
        builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("我已阅读，同意加入", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                jumpJoinBusinessPzActivity(pzOrderBean);
            }
        });
        builder.create().show();
    }

    /**
     * Builds the join data, then chooses a path: a free direct join, a face check before the free
     * join, a pay screen, or the full join form.
     */
    private void jumpJoinBusinessPzActivity(PzOrderBean pzCard) {
        if (pzCard == null) {
            return;
        }
        SharePzBusinessData data = new SharePzBusinessData();
        data.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        data.topic = pzCard.getDescription();
        data.desc = pzCard.introduce;
        data.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzCard.startDate);
        data.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzCard.endDate);
        if (pzCard.umsShopVo != null) {
            data.shopName = pzCard.umsShopVo.name;
        }
        if (pzCard.umsShopVo1 != null) {
            data.shopName1 = pzCard.umsShopVo1.name;
        }
        data.money = pzCard.money;
        data.tags = pzCard.tags;
        data.collectInfo = pzCard.collectInfo;
        data.auth = pzCard.auth;
        if (!TextUtils.isEmpty(pzCard.memberNum) && pzCard.memberNum.contains("_") == false) {
            data.take_personal_num = Integer.parseInt(pzCard.memberNum);

        }
        data.remark = pzCard.remark;
        data.smsShareTablesMediaFormList = pzCard.smsStFlowFormList;
        data.userId = pzCard.userVo.userId;
        data.stId = stId;
        data.isOpen = isOpen;
        if (!TextUtils.isEmpty(pzCard.startDate1) && !TextUtils.isEmpty(pzCard.endDate1)) {
            data.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzCard.startDate1);
            data.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzCard.endDate1);
        }
        if (!TextUtils.isEmpty(pzCard.startDate1) && !TextUtils.isEmpty(pzCard.endDate1)) {
            data.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzCard.startDate1);
            data.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzCard.endDate1);
        }

        // Free cards with seat count 0 or -1 and no info collection join directly, after a face
        // check if real-name is required and the user lacks it. Seat count 0 with a positive price
        // opens the pay dialog. Everything else opens the form. Example: 10 seats on a free card
        // goes to the form.
        if (!data.collectInfo && ((data.take_personal_num == 0 && data.money == 0) || (data.take_personal_num == -1 && data.money == 0))) {
            if (data.isAuth() && !UserRoleData.aliAuth()) {
                openRealCheck(data, false);
            } else {
                payShareTables(data.stId);
            }
        } else if (!data.collectInfo && data.take_personal_num == 0 && data.money > 0) {
            startActivity(PayJoinPzBusinessDialogActivity.getIntent(getContext(), data.money, "", "-1", "", "", data.stId, 1));
        } else {
            JoinBusinessPzActivity.jumpActivity(getContext(), data);
        }
    }

    /**
     * Sends a one-person join with payType "0". On success it posts a changeType 32 event carrying
     * stId and a PayJoinPzBusinessSuccessEvent, then reloads the member list so the join controls
     * update.
     */
    public void payShareTables(String stId) {
        HashMap params = new HashMap();
        params.put("appType", "2");
        params.put("payType", "0");
        params.put("stId", stId);
        params.put("num", 1);
        Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/member/pay", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToastMessage("加入失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                Log.i("test", "加入企业活动人脉圈：" + response);

                RestObjectModel mModel = Utils.getRestObjectFromString(response);
                if (mModel.getState() == 0) {
                    showToastMessage("已加入，等待发起人审核");

                    SomethingChangEvent eventBusDto = new SomethingChangEvent();
                    eventBusDto.changeType = 32;
                    eventBusDto.changeValue = stId;
                    EventBus.getDefault().post(eventBusDto);

                    eventBusDto = new SomethingChangEvent(0, "PayJoinPzBusinessSuccessEvent");
                    EventBus.getDefault().post(eventBusDto);

                    reSearch();
                    getMemberPage();
                } else {
                    showToastMessage(mModel.getMessage());
                }
            }
        });
    }

    /**
     * Loads up to 1000 members in one page. The result goes to issueCallBackTask, which refills
     * issueDates and redraws the join controls.
     */
    public void getMemberPage() {
        Map params = new ArrayMap();
        params.put("pageNum", 1);
        params.put("pageSize", "1000");
        params.put("returnUser", "1");
        params.put("stId", stId);
        Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/member/page", new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issue:" + response);
                new issueCallBackTask().execute(response);
            }
        });
    }

    /**
     * The face dialog cannot be cancelled. Only a successful check continues, to the pay screen
     * when pay is true or to the free join otherwise. A failed check does nothing.
     */
    private void openRealCheck(SharePzBusinessData pzCard, boolean pay) {
        RequestAliFaceDialog faceDialog = new RequestAliFaceDialog();
        faceDialog.setCancelable(false);
        faceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean isOk) {
                if (isOk) {
                    if (pay) {
                        Intent intent = PayJoinPzBusinessDialogActivity.getIntent(getContext(), pzCard.money, "", "-1", "", "", pzCard.stId, 1);
                        startActivity(intent);
                    } else {
                        payShareTables(pzCard.stId);
                    }
                }
            }
        });
        faceDialog.show(getFragmentManager(), "aliFace");
    }

    /**
     * Used when the fragment is created with isAdd. Joining sends the current location with stId.
     * Success posts the changeType 32 event; a failure shows a retry toast.
     */
    public void joinPunch() {
        JoinPzDialog.Builder builder = new JoinPzDialog.Builder(getActivity());
        builder.setPzOrderBean(pzOrderBean);
        builder.setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("知道了，我要加入", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Utils.joinPunching(stId, "", "", SPManager.getCurrentLocation(getActivity()), new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        showToastMessage("加入失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        RestObjectModel model = Utils.getRestObjectFromString(response);
                        if (model.getState() == 0) {
                            showToastMessage("已加入，等待发起人审核");
                            SomethingChangEvent eventBusDto = new SomethingChangEvent();
                            eventBusDto.changeType = 32;
                            eventBusDto.changeValue = stId;
                            EventBus.getDefault().post(eventBusDto);

                            reSearch();
                        }
                    }
                });
            }
        });
        builder.create().show();
    }
}
