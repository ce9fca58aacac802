/*
 * Shows one business-event table as a card in a vertical pager and runs the current user's join
 * flow for it. initView fills the card from the PzOrderBean passed to the constructor. getData,
 * onResume and the first location event start server calls whose callbacks set the like count,
 * comment badge, member avatars, join-button state and a footer naming the next card from
 * PzVpFragment's static lists. issueDates, filled by issueCallBackTask, and isOpen, set by
 * getShareTables, are read later by click handlers, so clicks act on the last loaded data. Joining
 * runs clickJoinPz, clickJoinPzStatus, joinBusinessDialog, then jumpJoinBusinessPzActivity.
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
import com.calnoria.chating.view.pz.vp.PzVpFragment;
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
 * Listens to both the menu-card grid adapter and the order adapter. onWatchAllFood,
 * onWatchSelectFood, onFavUser and onImageHeadClick open screens or call the server, while the
 * remaining callbacks have empty bodies or return fixed values.
 */
public class PzMemberBusinessFragment extends BaseFragment implements MenuGraidCardAdapter.itemClickListener, PzOrderAdapter.ItemClickListener {


    @BindView(R.id.img_head)
    ImageView headImage;
    @BindView(R.id.tv_name)
    TextView nameText;
    @BindView(R.id.img_user_tag)
    ImageView imgUserTag;
    @BindView(R.id.iv_fav_card)
    ImageView iv_fav_card;
    @BindView(R.id.tv_attention_age)
    TextView ageText;
    @BindView(R.id.tv_attention_professional)
    TextView professionalText;
    @BindView(R.id.ftl_tags)
    TagFlowLayout flowLayout;
    @BindView(R.id.ll_attention)
    View attentionLayout;
    @BindView(R.id.flow_join_layout)
    DiscussionAvatarView avatarView;

    public static int currentCardPosition;

    @BindView(R.id.ll_business_rule)
    LinearLayout ll_business_rule;
    @BindView(R.id.tv_business_rule)
    TextView tv_business_rule;
    @BindView(R.id.ll_business_money)
    LinearLayout ll_business_money;
    @BindView(R.id.tv_business_money)
    TextView tv_business_money;
    @BindView(R.id.ll_business_takeNum)
    LinearLayout ll_business_takeNum;
    @BindView(R.id.tv_memberNum1)
    TextView tv_memberNum1;
    @BindView(R.id.tv_distance_num)
    TextView tvDistanceNum;
    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_keyword)
    TextView tv_keyword;
    @BindView(R.id.ll_haibao)
    LinearLayout ll_haibao;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.tv_topic_comment)
    TextView tv_topic_comment;
    @BindView(R.id.tv_topic_like)
    TextView tv_topic_like;
    @BindView(R.id.tv_join_business)
    TextView tv_join_business;
    @BindView(R.id.rl_join_business)
    RelativeLayout rl_join_business;
    @BindView(R.id.rl_join_business_success)
    RelativeLayout rl_join_business_success;
    @BindView(R.id.rl_join_business_status)
    RelativeLayout rl_join_business_status;
    @BindView(R.id.tv_join_business_status)
    TextView tv_join_business_status;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.tv_next_pz_dis)
    TextView tv_next_pz_dis;
    @BindView(R.id.tv_next_pz_title)
    TextView tv_next_pz_title;
    @BindView(R.id.tv_see_all_business)
    TextView tv_see_all_business;
    @BindView(R.id.ll_bottom_pz_next)
    LinearLayout ll_bottom_pz_next;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;

    @BindView(R.id.layout_organizer)
    LinearLayout layout_organizer;
    @BindView(R.id.tv_organizer1)
    TextView tv_organizer1;
    @BindView(R.id.tv_organizer2)
    TextView tv_organizer2;
    @BindView(R.id.tv_organizer3)
    TextView tv_organizer3;


    /**
     * When true, the first successful getShareTables response acts on it. It opens the join dialog
     * via joinPunch if the table is open, or shows the paused toast if not. It then resets to
     * false, so later refreshes of the same card do not prompt again.
     */
    boolean isAdd = false;
    boolean isMain = false;


    private int type = 3;
    private LayoutInflater mInflater;

    /**
     * Total comment count reported by the server, not the size of the fetched page. It is written
     * in the background step of getShareTablesComment and read in its post-execute step on the
     * main thread.
     */
    int totalCommentSize = 0;

    /**
     * Server's like flag for the current user. It is flipped locally when a like toggle succeeds
     * and then overwritten by the getShareTables refresh that follows.
     */
    private boolean isLike;

    private boolean isLoadingData;

    /**
     * Stays null until the first location event whose city is non-empty. Once set, later location
     * events no longer schedule getData.
     */
    private UserLocation currentLocation;

    /**
     * Member records of this table from getMemberPage, replaced as a whole by each
     * issueCallBackTask result. The first record's status stands for the table status, and its
     * buyerId decides who counts as leader in the member-list click.
     */
    private List<punchPerson> issueDates = new ArrayList<>();

    /**
     * Id of the shown table. Every request here uses it except getShareTablesMember, which is
     * given PzMemberActivity.orderId.
     */
    private String stId;
    PzOrderBean pzOrderBean;

    /**
     * Index into the PzVpFragment list of the card named in the footer. After getShareTables shows
     * an entry, it holds that index plus one, and the footer click passes this value to
     * viewPage.setCurrentItem. Zero makes getShareTables search for the first entry whose id
     * differs from stId.
     */
    private int nextListPos = 0;

    /**
     * True after getShareTables has shown an entry and incremented nextListPos, so the next
     * response first steps back. Example: nextListPos 2 shows entry 2 and becomes 3 with the flag
     * set. A like toggle then refetches, 3 becomes 2, entry 2 is shown again and the value returns
     * to 3 instead of drifting to 4.
     */
    private boolean nextListPosAdvanced = false;

    String payStatus;

    /**
     * Set by MemberCallBackTask to true when any member record has a positive totalNum.
     */
    boolean hasMenu = false;

    /**
     * Short form. isAdd and isMain stay false, and viewPage stays null, so the footer click does
     * nothing. nextListPos stays 0, and no empty UserVo is supplied.
     */
    public PzMemberBusinessFragment(String stId, PzOrderBean pzOrderBean) {
        this.stId = stId;
        this.pzOrderBean = pzOrderBean;
    }

    /**
     * pzOrderBean must be non-null here because its userVo is read. A missing userVo is replaced
     * by an empty UserVo, so later reads of fields such as userId find an object.
     */
    public PzMemberBusinessFragment(String stId, PzOrderBean pzOrderBean, boolean isAdd, boolean isMain, int nextListPos, VerticalViewPage viewPage) {
        this.stId = stId;
        this.pzOrderBean = pzOrderBean;
        this.isAdd = isAdd;
        this.isMain = isMain;

        this.nextListPos = nextListPos;
        this.viewPage = viewPage;
        if (pzOrderBean.userVo == null) {
            this.pzOrderBean.userVo = new UserVo();
        }
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pz_business_member;
    }

    /**
     * Builds the whole card from pzOrderBean before any server data arrives. Server-driven parts
     * such as likes, members and the join button are filled later by getData and onResume.
     */
    @Override
    protected void initView() {
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initBusinessView();
        // Copies the constructor's stId into a bean that lacks one. Screens later handed the bean,
        // such as comments, detail and member control, then carry the table id.
        if (pzOrderBean != null) {
            if (TextUtils.isEmpty(pzOrderBean.stId)) {
                pzOrderBean.stId = stId;
            }
        }


        if (pzOrderBean != null) {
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

            // Each organizer line appears only when its field is non-empty. The surrounding block
            // hides only when all three are empty.
            if (TextUtils.isEmpty(pzOrderBean.organizer1) && TextUtils.isEmpty(pzOrderBean.organizer2) && TextUtils.isEmpty(pzOrderBean.organizer3)) {
                layout_organizer.setVisibility(View.GONE);
            } else {
                layout_organizer.setVisibility(View.VISIBLE);
            }


            initSelectCardUser();

        }
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {
        // Only reveals the publisher block; the empty-view counterpart does nothing.
        attentionLayout.setVisibility(View.VISIBLE);

    }


    @Override
    protected void initListener() {


    }

    /**
     * Fills the publisher header from pzOrderBean.userVo: nickname with a fixed fallback, avatar,
     * role badge, follow button, age, profession and label tags. Without a userVo nothing is
     * changed.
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
            // The query suffix asks the image service for a copy 150 px wide. The second error()
            // replaces the first, so the default head icon is what appears when loading fails.
            Glide.with(getContext()).load(pzOrderBean.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .error(R.drawable.ic_launcher)
                    .error(R.mipmap.icon_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(headImage);
            imgUserTag.setImageDrawable(pzOrderBean.userVo.getUserDrawable(imgUserTag.getContext()));

            // The follow button is hidden on the viewer's own card. Otherwise a followed publisher
            // (isCollect true) shows the unsubscribe icon and others show the subscribe icon.
            if (StringUtils.equals(pzOrderBean.userVo.userId, SPManager.getCurrentUserId(AndroidApplication.getContext()))) {
                iv_fav_card.setVisibility(View.GONE);
            } else {

                iv_fav_card.setVisibility(View.VISIBLE);
                iv_fav_card.setImageResource(pzOrderBean.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
            }


            if (!TextUtils.isEmpty(pzOrderBean.userVo.ageTag)) {
                ageText.setVisibility(View.VISIBLE);
                ageText.setText(pzOrderBean.userVo.ageTag);
            } else {
                ageText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(pzOrderBean.userVo.professional)) {
                professionalText.setVisibility(View.VISIBLE);
                professionalText.setText(pzOrderBean.userVo.professional);
            } else {
                professionalText.setVisibility(View.GONE);
            }


            // A non-null label list shows the tag flow even when the list is empty. The inflater
            // is created once and reused for every tag.
            if (pzOrderBean.userVo != null && pzOrderBean.userVo.labels != null) {
                flowLayout.setVisibility(View.VISIBLE);
                if (mInflater == null) {
                    mInflater = LayoutInflater.from(flowLayout.getContext());
                }
                TagAdapter adapter = new TagAdapter<String>(pzOrderBean.userVo.labels) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // attachToRoot is false, so the view is returned unattached and the flow
                        // layout places it.
                        TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                                flowLayout, false);

                        tv.setText(pzOrderBean.userVo.labels.get(position));
                        return tv;
                    }
                };
                flowLayout.setAdapter(adapter);

            } else {
                flowLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Runs on the main thread, and only the first event with a non-empty city is used. That event
     * calls getData 500 ms later; events after it are ignored because currentLocation is no longer
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(UserLocation userLocation) {
        MyLog.i("testMainPunchFragment", "返回定位数据：" + userLocation.city);
        if (currentLocation == null && !StringUtils.isEmpty(userLocation.city)) {
            currentLocation = userLocation;


            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 500);

        }


    }

    /**
     * Table details are fetched on every call. For cards whose stType is not "1", including an
     * empty stType, the member lists are loaded here. stType "1" cards load them in onResume
     * instead, so they refresh on every resume.
     */
    @Override
    protected void getData() {

        getShareTables();
        if (TextUtils.isEmpty(pzOrderBean.stType) || !pzOrderBean.stType.equals("1")) {
            reSearch();
            // Passes PzMemberActivity.orderId, a static value shared by all cards, rather than
            // this card's stId.
            getShareTablesMember(PzMemberActivity.orderId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Business cards (stType "1") reload both member queries on each resume. The comment count
        // reloads for every card type.
        if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
            reSearch();
            getShareTablesMember(PzMemberActivity.orderId);
            getMemberPage();
        }

        getShareTablesComment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls reSearch each time the pager marks this card visible to the user.
        if (isVisibleToUser) {
            reSearch();
        }
    }


    public void reSearch() {
    }

    /**
     * Pager that hosts the cards. Only the long constructor sets it, and the footer click needs it
     * to move.
     */
    VerticalViewPage viewPage;


    /**
     * Asks for the first page of up to 1000 members of stId, with user info. Network errors are
     * ignored. The response goes to issueCallBackTask, which parses it off the main thread and
     * then rebuilds issueDates and the join controls.
     */
    public void getMemberPage() {
        Map<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("pageNum", 1);
        paramsMap.put("pageSize", "1000");
        paramsMap.put("returnUser", "1");
        paramsMap.put("stId", stId);
        Utils.GetDefaultMapJsonRequest(paramsMap, "/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issue:" + response);
                issueCallBackTask task = new issueCallBackTask();
                task.execute(response);

            }
        });
    }


    @Override
    public void onRateUser(String userId, String orderId, int pos) {

    }


    @Override
    public void onWatchAllFood(PzOrderBean data, int pos) {
        // Opens the full food list for the given order as a new task with an explode transition.
        Intent intent = ShowAllFoodList.getCallingIntent(getContext(), data.getId(), false, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent,
                ActivityUtils.getTransitionExplodeBundle(getActivity()));
    }

    @Override
    public void onFavUser(boolean isCollect, String userId, int position) {
        // Toggles follow through switchCollect with type "2". isCollect is the state before the
        // call, so true yields the unfollowed toast and false the followed toast. Local state and
        // icons are left as they are.
        Utils.switchCollect(userId, "2", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel res = Utils.getRestObjectFromString(response);
                if (res.isOk()) {
                    if (isCollect) {
                        showToastMessage("已取消关注");
                    } else {
                        showToastMessage("已关注");
                    }

                } else {
                    showToastMessage(res.getMessage());
                }
            }
        });
    }

    @Override
    public void onImageHeadClick(String userId, int position) {
        // Opens the profile page of the tapped user.
        Navigator navigator = new Navigator();
        navigator.navigateToUserMenuPage(getContext(), userId, null, null);

    }


    @Override
    public void onWatchSelectFood(PzOrderBean data, int pos) {

        // Share orders open the watch-only food list in mode 1. Other orders open the full list as
        // a new task, with false as the share flag.
        if (data.isSharePzOrder()) {
            Intent myintent = ShowAllFoodListForWatch.getCallingIntent(getContext(), data.getId(), 1, true);
            startActivity(myintent,
                    ActivityUtils.getTransitionExplodeBundle(getActivity()));
        } else {
            Intent intent = ShowAllFoodList.getCallingIntent(getContext(), data.getId(), data.isSharePzOrder(), true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent,
                    ActivityUtils.getTransitionExplodeBundle(getActivity()));
        }
    }


    /**
     * Fetches the first page of 20 comments only to read the total. The badge caps at "99+" and
     * the footer label shows the exact total. Example: a total of 150 gives badge "99+" and footer
     * "评论150"; a total of 0 hides the badge and shows "评论0".
     */
    private void getShareTablesComment() {

        int orderCommentNum = 20;
        int curPage = 1;

        Utils.getShareTablesComment("", stId, orderCommentNum, curPage, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {

                MyLog.i("test", "getShareTablesComment response" + response);

                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                            @Override
                            public List<CommentData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                // A non-zero code returns null and leaves totalCommentSize
                                // untouched, so the views then repeat the previous total.
                                int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                                if (code == 0) {
                                    String data = JSONUtil.getJSONString("data", params[0]);
                                    totalCommentSize = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                                    return JSONUtil.getList("records", data, CommentData.class);
                                }

                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<CommentData>>() {
                            @Override
                            public void onPostExecute(List<CommentData> commentDataList) {
                                // The post step runs only while thisViewActive() holds. The null
                                // check also covers views that are already unbound.
                                if (tv_topic_comment != null) {
                                    if (totalCommentSize > 0) {
                                        tv_topic_comment.setVisibility(View.VISIBLE);
                                        if (totalCommentSize > 99) {
                                            tv_topic_comment.setText("99+");
                                        } else {
                                            tv_topic_comment.setText(totalCommentSize + "");
                                        }
                                    } else {
                                        tv_topic_comment.setVisibility(View.GONE);
                                        tv_topic_comment.setText(null);
                                    }

                                    tv_comment_num.setText("评论" + totalCommentSize);


                                }
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        })
                        .start(response);

            }
        });
    }

    /**
     * Loads the table's details, then sets the like count and icon, isOpen, any pending auto-join
     * and the next-card footer. A network error only hides the loading dialog. An inactive view
     * returns before the dialog is hidden.
     */
    private void getShareTables() {

        Utils.getShareTables(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
                MyLog.i("test", "getShareTables:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getShareTables", "onResponse:" + response);
                if (!thisViewActive()) {
                    return;
                }
                hindLoadingDialog();
                RestObjectModel res = Utils.getRestObjectFromString(response);
                if (res.getState() == 0) {
                    PzOrderBean data = JSONUtil.getData("data", response, PzOrderBean.class);

                    // Zero likes clear the text rather than showing "0".
                    if (data.likeNum > 0) {
                        tv_topic_like.setText(data.likeNum + "");
                    } else {
                        tv_topic_like.setText(null);
                    }

                    // isOpen is written only here. Until this response arrives it keeps its false
                    // default, and the join button reports the table as paused.
                    isOpen = data.isOpen;

                    isLike = data.isLike;
                    if (isLike) {
                        imgGood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_greated_livestream));
                    } else {
                        imgGood.setImageDrawable(getResources().getDrawable(R.mipmap.icon_great_livestream_gray));
                    }

                    // Consumed once: cleared before acting, so a later refresh cannot prompt
                    // again.
                    if (isAdd) {
                        isAdd = false;
                        if (!isOpen) {
                            showToastMessage("拼桌已暂停，暂时无法加入");
                        } else {
                            joinPunch();
                        }
                    }

                    // Business cards (stType "1") take the footer candidates from
                    // PzVpFragment.totalBusinessList with the business label; other cards use
                    // totalPzList. Without a bean the list stays empty and the footer is not
                    // touched.
                    List<PzOrderBean> totalList = new ArrayList<>();
                    String type = "";
                    if (pzOrderBean != null) {
                        totalList.clear();

                        if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                            type = "下一个企业活动人脉圈";
                            totalList.addAll(PzVpFragment.totalBusinessList);
                        } else {
                            type = "下个拼桌";
                            totalList.addAll(PzVpFragment.totalPzList);
                        }
                    }


                    if (totalList.size() > 0) {
                        // Undoes the increment made by the previous response before nextListPos is
                        // read.
                        if (nextListPosAdvanced) {
                            nextListPos--;
                            nextListPosAdvanced = false;
                        }
                        // With no position given, picks the first entry whose non-empty id differs
                        // from stId. Example: a list of [this card, B, C] gives 1. If every entry
                        // has this id or no id, it stays 0.
                        if (nextListPos == 0) {
                            for (int i = 0; i < totalList.size(); i++) {
                                PzOrderBean tem = totalList.get(i);
                                if (!TextUtils.isEmpty(tem.id)) {
                                    if (!tem.id.equals(stId)) {
                                        nextListPos = i;
                                        break;
                                    }
                                }
                            }

                        }

                        // An index at or past the end leaves the footer unchanged and does not
                        // advance.
                        if (nextListPos < totalList.size()) {
                            if (!TextUtils.isEmpty(totalList.get(nextListPos).description)) {
                                tv_next_pz_title.setText("#" + totalList.get(nextListPos).description);
                            }
                            if (totalList.get(nextListPos).getUmsShopVo() != null) {
                                if (!TextUtils.isEmpty(totalList.get(nextListPos).getUmsShopVo().province)) {
                                    // Distance comes from the entry's shop when its province is
                                    // set, else from the entry's own coordinates when it has a
                                    // shop name. Over 1000 m shows kilometres, with surDis / 10
                                    // after the point only when the remainder is at least 100:
                                    // 2345 gives "2.34公里", 2050 gives "2公里". Since dis is a long,
                                    // the -0.01 test means zero or more, so 1000 shows "1000米".
                                    // Negative values show only the label.
                                    long dis = DistanceUtils.getDistance(getContext(), totalList.get(nextListPos).getUmsShopVo().longitude, totalList.get(nextListPos).getUmsShopVo().latitude);
                                    if (dis > 1000) {
                                        long disKm = dis / 1000;
                                        long surDis = dis % 1000;
                                        if (surDis >= 100) {
                                            tv_next_pz_dis.setText(type + " 距您" + disKm + "." + (surDis / 10) + "公里");
                                        } else {
                                            tv_next_pz_dis.setText(type + " 距您" + disKm + "公里");
                                        }
                                    } else if (dis > -0.01) {
                                        tv_next_pz_dis.setText(type + " 距您" + dis + "米");
                                    } else {
                                        tv_next_pz_dis.setText(type);
                                    }
                                }
                            } else if (!TextUtils.isEmpty(totalList.get(nextListPos).shopName)) {
                                long dis = DistanceUtils.getDistance(getContext(), totalList.get(nextListPos).longitude, totalList.get(nextListPos).latitude);
                                if (dis > 1000) {
                                    long disKm = dis / 1000;
                                    long surDis = dis % 1000;
                                    if (surDis >= 100) {
                                        tv_next_pz_dis.setText(type + " 距您" + disKm + "." + (surDis / 10) + "公里");
                                    } else {
                                        tv_next_pz_dis.setText(type + " 距您" + disKm + "公里");
                                    }
                                } else if (dis > -0.01) {
                                    tv_next_pz_dis.setText(type + " 距您" + dis + "米");
                                } else {
                                    tv_next_pz_dis.setText(type);
                                }
                            }


                            // Leaves nextListPos one past the shown entry; the footer click uses
                            // this value.
                            nextListPos++;
                            nextListPosAdvanced = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Toggles the like on the server. On success isLike flips only to pick the toast text, then
     * getShareTables reloads the count, icon and flag. Errors and rejected responses change
     * nothing.
     */
    private void shareTablesLike() {

        Utils.shareTablesLike(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "photoLike:" + response);
                if (!thisViewActive()) {
                    return;
                }

                RestObjectModel res = Utils.getRestObjectFromString(response);
                if (res.isOk()) {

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
     * Dispatches every bound click by view id. The three detail areas share one target, and the
     * two see-all areas both go to seeFood.
     */
    @OnClick({R.id.ll_haibao, R.id.ll_topic, R.id.ll_rule, R.id.tv_see_all_business, R.id.tv_join_business, R.id.rl_join_business_success, R.id.fl_comment, R.id.rl_good, R.id.img_head, R.id.iv_fav_card, R.id.ll_bottom_pz_next, R.id.tv_comment_num, R.id.layout_see_all2, R.id.layout_join_member})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_see_all_business) {
            seeFood();
        } else if (view.getId() == R.id.ll_haibao || view.getId() == R.id.ll_topic || view.getId() == R.id.ll_rule) {
            jumpPzBusinessDetailActivity(pzOrderBean);
        } else if (view.getId() == R.id.tv_join_business) {
            // Joining is refused while isOpen is false, including before getShareTables returns.
            // pzOrderBean.status "2" selects the circle wording of the paused message.
            if (!isOpen) {
                if (pzOrderBean.status.equals("2")) {
                    showToastMessage("该企业活动人脉圈已暂停加入");
                } else {
                    showToastMessage("该企业活动已暂停加入");
                }

                return;
            }

            // The publisher is told they already belong. Everyone else goes through clickJoinPz,
            // which refetches the table before deciding.
            if (pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(getContext()))) {
                ToastUtils.showToast(getContext(), "已加入，发起人无需重复加入");
            } else {
                clickJoinPz(pzOrderBean.id);
            }
        } else if (view.getId() == R.id.fl_comment) {
            //评论

            if (pzOrderBean == null) {
                return;
            }

            Navigator navigator = new Navigator();
            navigator.navigateToPzTopicCommentSimpleActivity(getContext(), pzOrderBean);

        } else if (view.getId() == R.id.rl_good) {
            shareTablesLike();
        } else if (view.getId() == R.id.iv_fav_card) {
            onFavUserClick();
        } else if (view.getId() == R.id.ll_bottom_pz_next) {
            // Needs viewPage, which only the long constructor sets.
            if (viewPage != null) {
                viewPage.setCurrentItem(nextListPos);
            }
        } else if (view.getId() == R.id.rl_join_business_success) {
            // Joined members open the group chat keyed by the table id.
            ChatGroupActivity.jumpChatActivity(getContext(), stId);
        } else if (view.getId() == R.id.img_head) {
            Navigator navigator = new Navigator();
            navigator.navigateToUserMenuPage(getContext(), pzOrderBean.userVo.userId, null, null);
        } else if (view.getId() == R.id.tv_comment_num) {
            Navigator navigator = new Navigator();
            navigator.navigateToPzTopicCommentSimpleActivity(tv_comment_num.getContext(), pzOrderBean);
        } else if (view.getId() == R.id.layout_see_all2) {
            seeFood();
        } else if (view.getId() == R.id.layout_join_member) {
            boolean isLeader = false;
            // Only the first record is compared, so the leader is whoever's buyerId heads
            // issueDates. An empty list makes everyone a non-leader.
            for (int i = 0; i < issueDates.size(); i++) {
                if (i == 0) {
                    if (issueDates.get(i).buyerId.equals(SPManager.getCurrentUserId(getContext()))) {
                        isLeader = true;
                    }
                }
            }

            // The leader opens the applicant-review screen. Others open member control, which
            // names the publisher from userVo or, failing that, from buyer.
            if (isLeader) {
                ApplyPzBusinessMembersActivity.jumpActivity(getContext(), pzOrderBean.getId(), true, false);
            } else {
                if (pzOrderBean.userVo != null) {
                    PzMemberControlActivity.jumpActivity(getContext(), pzOrderBean.getId(), pzOrderBean.userVo.nickName, pzOrderBean.userVo.userId, pzOrderBean.getId(), pzOrderBean, true);
                } else if (pzOrderBean.buyer != null) {
                    PzMemberControlActivity.jumpActivity(getContext(), pzOrderBean.getId(), pzOrderBean.buyer.nickName, pzOrderBean.buyer.userId, pzOrderBean.getId(), pzOrderBean, true);
                }
            }
        }
    }

    private void seeFood() {
        // Owner and non-owner open the same watch-only food list with PzMemberActivity.orderId and
        // the bean. A table without food only shows a toast.
        if (pzOrderBean.hasFood) {
            boolean isMine = false;
            if (pzOrderBean != null) {
                if (pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(getContext()))) {
                    isMine = true;
                }
            }
            if (isMine) {
                Intent intent = BusinessShowAllFoodListForWatch.getCallingIntent(getContext(), PzMemberActivity.orderId, pzOrderBean);
                startActivity(intent,
                        ActivityUtils.getTransitionExplodeBundle(getActivity()));
            } else {
                Intent intent = BusinessShowAllFoodListForWatch.getCallingIntent(getContext(), PzMemberActivity.orderId, pzOrderBean);
                startActivity(intent,
                        ActivityUtils.getTransitionExplodeBundle(getActivity()));
            }
        } else {
            showToastMessage("本次企业活动人脉圈没有配餐");

        }
    }

    /**
     * Last table record fetched by getPzById or clickJoinPz; each call overwrites it.
     */
    punchMainInfo issueOrder;

    /**
     * Fetches the table record for stId. When the server marks the viewer's own order with
     * memberStatus "4", it swaps the join button for the removed text. Any other answer leaves the
     * controls as issueCallBackTask set them.
     */
    public void getPzById(final String stId) {
        Utils.getPzById(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel res = Utils.getRestObjectFromString(response);

                if (res.getState() == 0) {

                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);

                    if (issueOrder != null) {
                        // A null bound view means the layout is gone, so nothing is touched.
                        if (tv_join_business_status != null) {
                            if (issueOrder.omsOrderVo != null && !TextUtils.isEmpty(issueOrder.omsOrderVo.memberStatus) && issueOrder.omsOrderVo.memberStatus.equals("4")) {
                                rl_join_business_status.setVisibility(View.VISIBLE);
                                tv_join_business_status.setText("您已被发布人\n移除本次活动");
                                rl_join_business.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Fills the static part of the card from pzOrderBean: rules, seats, price, time, distance with
     * address, topic, keywords and media thumbnails. Only the bean is read; no server call is
     * made.
     */
    private void initBusinessView() {
        List<String> rules = new ArrayList<>();

        if (!TextUtils.isEmpty(pzOrderBean.prohibitions)) {
            if (pzOrderBean.prohibitions.contains(",")) {
                // String.split drops trailing empty pieces, so "a,b," yields two rules, while ",a"
                // keeps a leading empty one.
                String[] prohibitions = pzOrderBean.prohibitions.split(",");
                for (String tag : prohibitions) {
                    rules.add(tag);
                }
            } else {
                rules.add(pzOrderBean.prohibitions);
            }
        }


        if (!TextUtils.isEmpty(pzOrderBean.remark)) {
            rules.add(pzOrderBean.remark);
        }

        String ruleStr = "";

        if (!TextUtils.isEmpty(pzOrderBean.auth)) {
            if (pzOrderBean.auth.equals("1")) {
                ruleStr += "需实名认证 ";
            }
        }


        // Rules are joined with single spaces after the optional real-name prefix. Example:
        // prohibitions "a,b", remark "r" and auth "1" give "需实名认证 a b r". With nothing set, the
        // default unlimited text is shown.
        for (int i = 0; i < rules.size(); i++) {
            if (i < rules.size() - 1) {
                ruleStr += rules.get(i) + " ";
            } else {
                ruleStr += rules.get(i);

            }
        }

        if (!TextUtils.isEmpty(ruleStr)) {
            tv_business_rule.setText(ruleStr);
        } else {
            tv_business_rule.setText("席位不限、性别不限");
        }


        if (!TextUtils.isEmpty(pzOrderBean.memberNum1)) {
            // "-1" means unlimited seats. Any other value is shown highlighted inside the seat
            // text, and an empty value shows zero seats.
            if (pzOrderBean.memberNum1.equals("-1")) {
                tv_memberNum1.setText("不限席位");
            } else {
                Spanned takeNum = Html.fromHtml("仅<font color=#FC8D5A>" + pzOrderBean.memberNum1 + "</font>" + "个席位");
                tv_memberNum1.setText(takeNum);
            }
        } else {
            tv_memberNum1.setText("仅0个席位");
        }


        // Only a positive money shows a per-person price formatted through PriceUtils. Zero or
        // negative shows free.
        if (pzOrderBean.money > 0) {
            Spanned Money = Html.fromHtml("付费<font color=#FC8D5A>¥" + PriceUtils.formatPrice(pzOrderBean.money) + "/人" + "</font>");
            tv_business_money.setText(Money);
        } else {
            tv_business_money.setText("免费");
        }


        tvTimeInfo.setText("" + TimeUtils.getIssueTimeDuring(pzOrderBean.getStartDate(), pzOrderBean.getEndDate()));

        // Same distance rules as the footer, but with "km"/"m" and the full address appended: 2345
        // gives "2.34km · " followed by province, city, town and address. A shop with an empty
        // province leaves the text unchanged, and a negative distance shows the enable-location
        // prompt.
        if (pzOrderBean.getUmsShopVo() != null) {
            if (!TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)) {

                long dis = DistanceUtils.getDistance(tvDistanceNum.getContext(), pzOrderBean.getUmsShopVo().longitude, pzOrderBean.getUmsShopVo().latitude);

                if (dis > 1000) {
                    long disKm = dis / 1000;
                    long surDis = dis % 1000;
                    if (surDis >= 100) {
                        tvDistanceNum.setText(disKm + "." + (surDis / 10) + "km" + " · " + pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                    } else {
                        tvDistanceNum.setText(disKm + "km" + " · " + pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                    }
                } else if (dis > -0.01) {
                    tvDistanceNum.setText(dis + "m" + " · " + pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                } else {
                    tvDistanceNum.setText("开启位置");
                }


            }
        } else if (!TextUtils.isEmpty(pzOrderBean.shopName)) {

            long dis = DistanceUtils.getDistance(tvDistanceNum.getContext(), pzOrderBean.longitude, pzOrderBean.latitude);

            if (dis > 1000) {
                long disKm = dis / 1000;
                long surDis = dis % 1000;
                if (surDis >= 100) {
                    tvDistanceNum.setText(disKm + "." + (surDis / 10) + "km" + " · " + pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
                } else {
                    tvDistanceNum.setText(disKm + "km" + " · " + pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
                }
            } else if (dis > -0.01) {
                tvDistanceNum.setText(dis + "m" + " · " + pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
            } else {
                tvDistanceNum.setText("开启位置");
            }

        }

        tvDistanceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The distance is recomputed at tap time. Zero or less is taken to mean no usable
                // location and opens the location-permission screen. Otherwise the route picker
                // opens with the shop's coordinates, or with the bean's own when it has a shop
                // name.
                long dis = 0;
                if (pzOrderBean.getUmsShopVo() != null && !TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)) {
                    dis = DistanceUtils.getDistance(tvDistanceNum.getContext(), pzOrderBean.getUmsShopVo().longitude, pzOrderBean.getUmsShopVo().latitude);
                } else {
                    dis = DistanceUtils.getDistance(tvDistanceNum.getContext(), pzOrderBean.longitude, pzOrderBean.latitude);
                }

                if (dis <= 0) {
                    Navigator navigator = new Navigator();
                    navigator.navigateToGetLocationPower(getActivity(), getResources().getString(R.string.location_reason_default), false);
                } else {
                    if (pzOrderBean.getUmsShopVo() != null && !TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)) {
                        goRoadSelectDiaglotFragment
                                .newInstance(Utils.getDoubleStr(pzOrderBean.getUmsShopVo().latitude), Utils.getDoubleStr(pzOrderBean.getUmsShopVo().longitude))
                                .show(getFragmentManager(), "road");
                    } else if (!TextUtils.isEmpty(pzOrderBean.shopName)) {
                        goRoadSelectDiaglotFragment
                                .newInstance(Utils.getDoubleStr(pzOrderBean.latitude), Utils.getDoubleStr(pzOrderBean.longitude))
                                .show(getFragmentManager(), "road");
                    }

                }

            }
        });


        tv_topic.setText("活动主题：#" + pzOrderBean.getDescription());
        if (!TextUtils.isEmpty(pzOrderBean.keyword)) {
            tv_keyword.setVisibility(View.VISIBLE);
            String tag = "";
            // Each comma-separated keyword gets its own "#" line, so "a,b" becomes "#a\n#b".
            if (pzOrderBean.keyword.contains(",")) {

                for (int i = 0; i < pzOrderBean.keyword.split(",").length; i++) {
                    if (i < pzOrderBean.keyword.split(",").length - 1) {
                        tag += "#" + pzOrderBean.keyword.split(",")[i] + "\n";
                    } else {
                        tag += "#" + pzOrderBean.keyword.split(",")[i];
                    }
                }
                tv_keyword.setText(tag);
            } else {
                tv_keyword.setText("#" + pzOrderBean.keyword);
            }
        } else {
            tv_keyword.setVisibility(View.GONE);
        }


        // Thumbnails are the first three media across all flow entries in order, while the preview
        // receives every media item.
        if (pzOrderBean.smsStFlowVoList != null && pzOrderBean.smsStFlowVoList.size() > 0) {

            //只取前3张
            ArrayList<FileUrlsEntity> imgLists = new ArrayList<>();

            ArrayList<FileUrlsEntity> smsShareTablesMediaVoListTotal = new ArrayList<>();

            for (TablesProcessMedia tablesProcessMedia : pzOrderBean.smsStFlowVoList) {
                if (!CommonUtil.isListEmpty(tablesProcessMedia.smsShareTablesMediaVoList)) {

                    for (FileUrlsEntity data : tablesProcessMedia.smsShareTablesMediaVoList) {
                        if (imgLists.size() < 3) {
                            imgLists.add(data);

                        }
                        smsShareTablesMediaVoListTotal.add(data);
                    }
                }
            }


            if (imgLists.size() > 0) {
                ll_haibao.setVisibility(View.VISIBLE);

                // Each cell is a third of the screen width left after 100 dp is set aside.
                PzBusinessPicAdapter adapter = new PzBusinessPicAdapter(rv_pic.getContext(), imgLists, (getScreenRealWidth() - DisplayUtil.dip2px(100)) / 3);
                adapter.setOnItemClickListener(new PzBusinessPicAdapter.OnItemClickListener() {
                    @Override
                    public void itemClick(int i) {

                        // A thumbnail tap starts the detail screen and then the preview. The
                        // preview opens at the last item whose fileUrl equals the tapped one, so
                        // duplicate URLs resolve to the later copy.
                        jumpPzBusinessDetailActivity(pzOrderBean);

                        int currentItem = 0;

                        for (int index = 0; index < smsShareTablesMediaVoListTotal.size(); index++) {
                            if (smsShareTablesMediaVoListTotal.get(index).fileUrl.equals(adapter.getDatas().get(i).fileUrl)) {
                                currentItem = index;
                            }
                        }

                        Intent intent = PreviewBusinessMediaActivity.getCallingIntent(getContext(), smsShareTablesMediaVoListTotal, currentItem, stId);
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
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onShowDetail(ImageView imageView, int position) {

    }


    @Override
    public void onEditViewClick(ArrayList<MenuCard> datas, int pos, ImageView mImageView) {

    }

    @Override
    public boolean canAddFood() {

        // Tells the menu adapter that food cannot be added from this card.
        return false;
    }


    @Override
    public void onAddViewClick() {

    }

    @Override
    public void showLocation(String locationCode, String locationDesc, String longitude, String latitude) {

    }


    @Override
    public void onPZStart() {

    }


    @Override
    public void showTags(String tagType, PzOrderBean pzOrderBean) {

    }

    @Override
    protected void unBindListener() {

    }


    /**
     * Refetches the table so a removal made since the card loaded is caught. Only a successful,
     * non-removed answer reaches clickJoinPzStatus; errors and other states give no feedback.
     */
    public void clickJoinPz(String stId) {
        Utils.getPzById(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel res = Utils.getRestObjectFromString(response);

                if (res.getState() == 0) {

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
     * Picks the join toast from issueDates. If getMemberPage has not returned yet, the list is
     * empty and punchStatus stays "", so only the removed check at the end can fire.
     */
    private void clickJoinPzStatus() {
        if (issueDates == null) {
            return;
        }

        boolean isJoin = false;
        boolean isGrade = false;

        String currentUser = SPManager.getCurrentUserId(AndroidApplication.getContext());
        String currentMemberStatus = "";
        String punchStatus = "";
        String havePersonMemberId = "";
        // punchStatus and isGrade come from the first record whose status is non-empty. The scan
        // stops at the viewer's own record.
        for (punchPerson person : issueDates) {

            if (TextUtils.isEmpty(punchStatus)) {
                punchStatus = person.status;
                isGrade = person.isGrade;
            }

            // As in issueCallBackTask, taken from the first record that has a buyer.
            if (TextUtils.isEmpty(havePersonMemberId) && person.buyer != null) {
                havePersonMemberId = person.buyer.userId;
            }

            if (person.buyer != null && person.buyer.userId.equals(currentUser)) {
                if (!isJoin) {
                    currentMemberStatus = person.memberStatus;
                    isJoin = true;
                    break;
                }
            }
        }


        // A joined viewer gets a toast for memberStatus "0" through "4"; any other status shows
        // nothing.
        if (isJoin) {//如果我是期成员，就显示状态
            if (currentMemberStatus.equals("1")) {
                ToastUtils.showToast(getContext(), "你已加入企业活动人脉圈");
            } else if (currentMemberStatus.equals("0")) {
                ToastUtils.showToast(getContext(), "您已申请，等待发布人审核");
            } else if (currentMemberStatus.equals("2")) {
                ToastUtils.showToast(getContext(), "该企业活动席位已满，下次早点来~");
            } else if (currentMemberStatus.equals("3")) {
                ToastUtils.showToast(getContext(), "您已退出本次企业活动");
            } else if (currentMemberStatus.equals("4")) {
                ToastUtils.showToast(getContext(), "您已被发布人移除本次活动");
            }

        } else {
            // Unlike issueCallBackTask, status "2" also counts as open here, and in the dissolved
            // test below "7" does not need isGrade. Reaching joinBusinessDialog needs the bean's
            // own order not to carry memberStatus "4".
            if (punchStatus.equals("0") || punchStatus.equals("1") || punchStatus.equals("2")
                    || (isGrade && punchStatus.equals("8"))) {
                if (currentMemberStatus.equals("1")) {
                    ToastUtils.showToast(getContext(), "你已加入企业活动人脉圈");
                } else if (currentMemberStatus.equals("0")) {
                    ToastUtils.showToast(getContext(), "您已申请，等待发布人审核");
                } else if (currentMemberStatus.equals("2")) {
                    ToastUtils.showToast(getContext(), "该企业活动席位已满，下次早点来~");
                } else if (currentMemberStatus.equals("3")) {
                    ToastUtils.showToast(getContext(), "您已退出本次企业活动");
                } else if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                    ToastUtils.showToast(getContext(), "您已被发布人移除本次活动");
                } else {
                    joinBusinessDialog();

                }
            } else {

                if (punchStatus.equals("5") || punchStatus.equals("6") || punchStatus.equals("7")) {
                    ToastUtils.showToast(getContext(), "该企业活动人脉圈已解散");
                } else {
                    if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                        ToastUtils.showToast(getContext(), "您已被发布人移除本次活动");
                    }
                }

            }
        }

    }

    /**
     * Parses the member page off the main thread. The code field goes through Integer.parseInt, so
     * a non-numeric code throws in the background step instead of returning null.
     */
    private class issueCallBackTask extends AsyncTask<String, Void, List<punchPerson>> {

        @Override
        protected List<punchPerson> doInBackground(String... params) {
            int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
            if (code == 0) {
                String data = JSONUtil.getJSONString("data", params[0]);
                return JSONUtil.getList("records", data, punchPerson.class);
            }

            return null;
        }

        @Override
        protected void onPostExecute(List<punchPerson> datas) {
            super.onPostExecute(datas);

            // issueDates is cleared even when parsing returned null, so a failed reload leaves no
            // members for the join and leader checks.
            issueDates.clear();
            if (datas != null) {
                issueDates.addAll(datas);
            }

            // All three join views start hidden, so each branch below only has to show what
            // applies.
            rl_join_business.setVisibility(View.GONE);
            rl_join_business_status.setVisibility(View.GONE);
            rl_join_business_success.setVisibility(View.GONE);

            boolean isJoin = false;
            boolean isGrade = false;

            String currentUser = SPManager.getCurrentUserId(AndroidApplication.getContext());
            String currentMemberStatus = "";
            String punchStatus = "";
            String havePersonMemberId = "";
            for (punchPerson person : issueDates) {

                if (TextUtils.isEmpty(punchStatus)) {
                    punchStatus = person.status;
                    isGrade = person.isGrade;
                }

                // Taken from the first record that carries a buyer.
                if (TextUtils.isEmpty(havePersonMemberId) && person.buyer != null) {
                    havePersonMemberId = person.buyer.userId;
                }

                if (person.buyer != null && person.buyer.userId.equals(currentUser)) {
                    currentMemberStatus = person.memberStatus;
                    isJoin = true;
                    break;
                }
            }


            // For a joined viewer, "1" shows the chat entry, and "0", "2", "3" and "4" show no
            // join button. Any other status shows the join button.
            if (isJoin) {//如果我是期成员，就显示状态
                if (currentMemberStatus.equals("1")) {
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_success.setVisibility(View.VISIBLE);
                } else if (currentMemberStatus.equals("0")) {
                    rl_join_business.setVisibility(View.GONE);

                } else if (!currentMemberStatus.equals("2") && !currentMemberStatus.equals("3") && !currentMemberStatus.equals("4")) {
                    rl_join_business.setVisibility(View.VISIBLE);

                }


                // This second pass sets the status panel: it is shown with its text for "0", "2",
                // "3" and "4" and hidden for "1".
                rl_join_business_status.setVisibility(View.GONE);
                if (currentMemberStatus.equals("0")) {
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("您已申请\n" +
                            "等待发布人审核");

                } else if (currentMemberStatus.equals("1")) {
                    rl_join_business_status.setVisibility(View.GONE);


                } else if (currentMemberStatus.equals("2")) {
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("该企业活动席位已满\n" +
                            "下次早点来~");

                } else if (currentMemberStatus.equals("3")) {
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("您已退出本次企业活动");

                } else if (currentMemberStatus.equals("4")) {
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("您已被发布人\n" +
                            "移除本次活动");
                }

            } else {
                // Covers a viewer who has not joined, with table status "0" or "1", or "8" with
                // isGrade. The join button appears with the attend wording, and getPzById runs to
                // check for removal, which may later swap the button for the removed text.
                if (punchStatus.equals("0") || punchStatus.equals("1") || (isGrade && punchStatus.equals("8"))) {

                    if (currentMemberStatus.equals("1")) {
                        rl_join_business.setVisibility(View.GONE);
                    } else {
                        getPzById(stId);
                        tv_join_business.setText("我要参加本次企业活动");
                        rl_join_business.setVisibility(View.VISIBLE);

                        if (currentMemberStatus.equals("0")) {
                            rl_join_business_status.setVisibility(View.VISIBLE);
                            tv_join_business_status.setText("您已申请\n" +
                                    "等待发布人审核");
                            rl_join_business.setVisibility(View.GONE);

                        } else if (currentMemberStatus.equals("1")) {
                            rl_join_business_status.setVisibility(View.GONE);


                        } else if (currentMemberStatus.equals("2")) {
                            rl_join_business_status.setVisibility(View.VISIBLE);
                            tv_join_business_status.setText("该企业活动席位已满\n" +
                                    "下次早点来~");
                            rl_join_business.setVisibility(View.GONE);

                        } else if (currentMemberStatus.equals("3")) {
                            rl_join_business_status.setVisibility(View.VISIBLE);
                            tv_join_business_status.setText("您已退出本次企业活动");
                            rl_join_business.setVisibility(View.GONE);

                        } else {

                            if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                                rl_join_business_status.setVisibility(View.VISIBLE);
                                tv_join_business_status.setText("您已被发布人\n" +
                                        "移除本次活动");
                                rl_join_business.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {


                    // Status "5" or "6", or "7" with isGrade, shows the dissolved text. Otherwise
                    // the removed text appears if the bean's order says "4", else the plain join
                    // button. Example: an empty member list leaves punchStatus "" and ends here
                    // with the join button.
                    if (punchStatus.equals("5") || punchStatus.equals("6") || (isGrade && punchStatus.equals("7"))) {
                        rl_join_business_status.setVisibility(View.VISIBLE);
                        tv_join_business_status.setText("该企业活动人脉圈已解散");
                        rl_join_business.setVisibility(View.GONE);
                    } else {
                        if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                            rl_join_business_status.setVisibility(View.VISIBLE);
                            tv_join_business_status.setText("您已被发布人\n" +
                                    "移除本次活动");
                            rl_join_business.setVisibility(View.GONE);
                        } else {
                            tv_join_business.setText("加入企业活动人脉圈");
                            rl_join_business.setVisibility(View.VISIBLE);
                        }

                    }

                }
            }
        }

    }


    /**
     * Toggles follow for the card's publisher. On success it flips isCollect locally and swaps the
     * icon, so the header matches without a reload.
     */
    public void onFavUserClick() {
        if (pzOrderBean == null) {
            return;
        }

        Utils.collectUser(pzOrderBean.userVo.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel res = Utils.getRestObjectFromString(response);
                if (res.isOk()) {
                    pzOrderBean.userVo.isCollect = !pzOrderBean.userVo.isCollect;
                    showToastMessage(pzOrderBean.userVo.isCollect ? "已关注" : "已取消关注");
                    iv_fav_card.setVisibility(View.VISIBLE);
                    iv_fav_card.setImageResource(pzOrderBean.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                }
            }
        });
    }

    /**
     * Copies the bean into SharePzBusinessData for the detail screen. nickName is the viewer's own
     * name from UserManager, not the publisher's.
     */
    private void jumpPzBusinessDetailActivity(PzOrderBean bean) {
        if (bean == null) {
            return;
        }

        SharePzBusinessData data = new SharePzBusinessData();
        data.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        data.topic = bean.getDescription();
        data.desc = bean.introduce;
        // Dates are reformatted through TimeUtils with the pattern "yyyy-MM-dd HH:mm:ss".
        data.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), bean.startDate);
        data.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), bean.endDate);

        if (bean.umsShopVo != null) {
            data.shopName = bean.umsShopVo.name;
        } else if (!TextUtils.isEmpty(bean.shopName)) {
            data.shopName = bean.shopName;
        }

        if (bean.umsShopVo1 != null) {
            data.shopName1 = bean.umsShopVo1.name;
        } else if (!TextUtils.isEmpty(bean.shopName1)) {
            data.shopName1 = bean.shopName1;
        }

        // Address parts come from the shop when its province is set, else from the bean's own
        // fields.
        if (bean.getUmsShopVo() != null && !TextUtils.isEmpty(bean.getUmsShopVo().province)) {
            data.province = bean.getUmsShopVo().province;
            data.city = bean.getUmsShopVo().city;
            data.town = bean.getUmsShopVo().town;
            data.address = bean.getUmsShopVo().address;
        } else {
            data.province = bean.province;
            data.city = bean.city;
            data.town = bean.town;
            data.address = bean.address;
        }

        data.money = bean.money;
        data.prohibitions = bean.prohibitions;
        data.collectInfo = bean.collectInfo;
        data.auth = bean.auth;
        // Only a non-empty memberNum without "_" is parsed; other values leave take_personal_num
        // at SharePzBusinessData's default. A non-numeric value without "_" makes Integer.parseInt
        // throw.
        if (!TextUtils.isEmpty(bean.memberNum) && !bean.memberNum.contains("_")) {
            data.take_personal_num = Integer.parseInt(bean.memberNum);
        }
        data.remark = bean.remark;

        if (bean.smsStFlowVoList != null && bean.smsStFlowVoList.size() > 0) {
            // Prefers smsStFlowVoList and falls back to smsStFlowFormList.
            data.smsShareTablesMediaFormList = bean.smsStFlowVoList;
        } else if (bean.smsStFlowFormList != null && bean.smsStFlowFormList.size() > 0) {
            data.smsShareTablesMediaFormList = bean.smsStFlowFormList;
        }

        data.userId = bean.userVo.userId;
        data.stId = stId;
        data.isOpen = isOpen;

        if (!TextUtils.isEmpty(bean.startDate1) && !TextUtils.isEmpty(bean.endDate1)) {
            data.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), bean.startDate1);
            data.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), bean.endDate1);
        }

        data.organizer1 = bean.organizer1;
        data.organizer2 = bean.organizer2;
        data.organizer3 = bean.organizer3;

        PzBusinessDetailActivity.jumpActivity(getActivity(), data, bean);
    }

    /**
     * "再想想" just closes the dialog. Agreeing closes it and continues in
     * jumpJoinBusinessPzActivity.
     */
    public void joinBusinessDialog() {
        new JoinBusinessDialog.Builder(getContext())
                .setPzOrderBean(pzOrderBean)
                .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("我已阅读，同意加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        jumpJoinBusinessPzActivity(pzOrderBean);
                    }
                })
                .create().show();
    }

    /**
     * Builds the join payload and picks the join route from collectInfo, the seat number and
     * money.
     */
    private void jumpJoinBusinessPzActivity(PzOrderBean bean) {
        if (bean == null) {
            return;
        }

        SharePzBusinessData data = new SharePzBusinessData();
        data.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        data.topic = bean.getDescription();
        data.desc = bean.introduce;
        data.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), bean.startDate);
        data.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), bean.endDate);

        // Here shop names come only from the shop objects, with no fallback to shopName, and media
        // always comes from smsStFlowFormList.
        if (bean.umsShopVo != null) {
            data.shopName = bean.umsShopVo.name;
        }
        if (bean.umsShopVo1 != null) {
            data.shopName1 = bean.umsShopVo1.name;
        }

        data.money = bean.money;
        data.tags = bean.tags;
        data.collectInfo = bean.collectInfo;
        data.auth = bean.auth;
        if (!TextUtils.isEmpty(bean.memberNum) && !bean.memberNum.contains("_")) {
            data.take_personal_num = Integer.parseInt(bean.memberNum);
        }
        data.remark = bean.remark;
        data.smsShareTablesMediaFormList = bean.smsStFlowFormList;
        data.userId = bean.userVo.userId;
        data.stId = stId;
        data.isOpen = isOpen;

        if (!TextUtils.isEmpty(bean.startDate1) && !TextUtils.isEmpty(bean.endDate1)) {
            data.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), bean.startDate1);
            data.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), bean.endDate1);
        }
        if (!TextUtils.isEmpty(bean.startDate1) && !TextUtils.isEmpty(bean.endDate1)) {
            data.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), bean.startDate1);
            data.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), bean.endDate1);
        }

        // free join without info collection: verify identity if required, then join directly
        if (!data.collectInfo && (data.take_personal_num == 0 && data.money == 0 || data.take_personal_num == -1 && data.money == 0)) {
            if (data.isAuth() && !UserRoleData.aliAuth()) {
                openRealCheck(data, false);
            } else {
                payShareTables(data.stId);
            }
        } else if (!data.collectInfo && data.take_personal_num == 0 && data.money > 0) {
            // Covers a paid join with take_personal_num 0 and no info form, which goes straight to
            // payment. Example: memberNum "0" with money 0 joins at once, after a face check if
            // required. memberNum "0" with money 50 opens payment. memberNum "5", or collectInfo
            // true, opens JoinBusinessPzActivity.
            startActivity(PayJoinPzBusinessDialogActivity.getIntent(getContext(), data.money, "", "-1", "", "", data.stId, 1));
        } else {
            JoinBusinessPzActivity.jumpActivity(getContext(), data);
        }
    }

    /**
     * Joins for one seat with appType "2" and payType "0". On success it posts a change event of
     * type 32 carrying stId plus a success event for other screens, then reloads members so
     * issueCallBackTask redraws the join controls. A rejected join shows the server message; a
     * network error shows nothing.
     */
    public void payShareTables(final String stId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appType", "2");
        paramsMap.put("payType", "0");
        paramsMap.put("stId", stId);
        paramsMap.put("num", 1);
        Utils.GetDefaultMapJsonRequest(paramsMap, "/product/shareTables/member/pay", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Log.i("test", "加入企业活动：" + response);
                RestObjectModel mRestObjectModel = Utils.getRestObjectFromString(response);

                if (mRestObjectModel.getState() == 0) {
                    showToastMessage("已加入，等待发起人审核");
                    SomethingChangEvent addAttionChangePzEvent = new SomethingChangEvent();
                    addAttionChangePzEvent.changeType = 32;
                    addAttionChangePzEvent.changeValue = stId;
                    EventBus.getDefault().post(addAttionChangePzEvent);
                    EventBus.getDefault().post(new SomethingChangEvent(0, "PayJoinPzBusinessSuccessEvent"));

                    reSearch();
                    getMemberPage();

                } else {
                    showToastMessage(mRestObjectModel.getMessage());
                }

            }
        });
    }

    /**
     * The face dialog cannot be cancelled by back or outside taps. Success continues to payment
     * when needPay is true, or joins directly otherwise; failure ends the flow without a message.
     */
    private void openRealCheck(SharePzBusinessData sharePzBusinessData, boolean needPay) {
        RequestAliFaceDialog dialog = new RequestAliFaceDialog();
        dialog.setCancelable(false);
        dialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean success) {
                if (success) {
                    if (needPay) {
                        Intent intent = PayJoinPzBusinessDialogActivity.getIntent(getContext(), sharePzBusinessData.money, "", "-1", "", "", sharePzBusinessData.stId, 1);
                        startActivity(intent);
                    } else {
                        payShareTables(sharePzBusinessData.stId);
                    }
                }
            }
        });
        dialog.show(getFragmentManager(), "aliFace");
    }

    /**
     * Confirmation dialog for the auto-join case. Agreeing sends joinPunching with the stored
     * location and, on success, posts the type-32 change event for stId.
     */
    public void joinPunch() {
        new JoinPzDialog.Builder(getActivity())
                .setPzOrderBean(pzOrderBean)
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("知道了，我要加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Utils.joinPunching(stId, "", "", SPManager.getCurrentLocation(getActivity()), new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {
                                RestObjectModel res = Utils.getRestObjectFromString(response);
                                if (res.getState() == 0) {
                                    showToastMessage("已加入，等待发起人审核");
                                    SomethingChangEvent addAttionChangePzEvent = new SomethingChangEvent();
                                    addAttionChangePzEvent.changeType = 32;
                                    addAttionChangePzEvent.changeValue = stId;
                                    EventBus.getDefault().post(addAttionChangePzEvent);
                                    reSearch();
                                }
                            }
                        });
                    }
                })
                .create().show();
    }

    /**
     * Parses the member list for the avatar strip. payStatus comes from the first record and
     * hasMenu from any record with a positive totalNum. Results are dropped if the view is
     * unbound, and an empty list leaves the avatars as they were.
     */
    private class MemberCallBackTask extends AsyncTask<String, Void, List<punchPerson>> {

        @Override
        protected List<punchPerson> doInBackground(String... params) {

            int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
            if (code == 0) {
                String data = JSONUtil.getJSONString("data", params[0]);
                return JSONUtil.getList("records", data, punchPerson.class);
            }


            return null;
        }

        @Override
        protected void onPostExecute(List<punchPerson> datas) {
            super.onPostExecute(datas);

            if (tv_see_all_business == null) {
                return;
            }
            if (datas != null && datas.size() > 0) {

                punchPerson bean = datas.get(0);
                payStatus = bean.getPayStatusString(getContext());

                hasMenu = false;
                for (punchPerson data : datas) {
                    if (data.totalNum > 0) {
                        hasMenu = true;
                        break;
                    }
                }


                List<String> mDiscussions = new ArrayList<>();
                for (int index = 0; index < datas.size(); index++) {
                    if (datas.get(index).buyer != null) {
                        mDiscussions.add(datas.get(index).buyer.icon);
                    }
                }

                if (getActivity() != null) {
                    if (!getActivity().isDestroyed()) {
                        // Shows at most three avatars, taken in list order from members that have
                        // a buyer, and only while the activity is not destroyed.
                        if (mDiscussions.size() > 3) {
                            avatarView.initDatas(mDiscussions.subList(0, 3));
                        } else {
                            avatarView.initDatas(mDiscussions);
                        }
                    }
                }

            }

        }
    }


    /**
     * Asks for the first 200 members of the given id, with user info. Unlike getMemberPage, the
     * result only feeds the avatar strip, payStatus and hasMenu.
     */
    private void getShareTablesMember(String stId) {
        Map<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("pageNum", 1);
        paramsMap.put("pageSize", "200");
        paramsMap.put("returnUser", "1");
        paramsMap.put("stId", stId);
        Utils.GetDefaultMapJsonRequest(paramsMap, "/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issue:" + response);

                MemberCallBackTask task = new MemberCallBackTask();
                task.execute(response);


            }
        });
    }


    /**
     * Read by the join click and copied into both SharePzBusinessData payloads.
     */
    boolean isOpen = false;


    @Override
    public void joinPz(String s, int i, PzOrderBean pzOrderBean) {

    }

    @Override
    public void showRate(String s, String s1, PzOrderBean pzOrderBean) {

    }

    @Override
    public void onOrderBuy(MenuCard data, boolean isReset, ImageView mImageView) {

    }

    @Override
    public void foodLikeClick(String stId, int position) {

    }

    @Override
    public void onShowError(String content) {

    }

}
