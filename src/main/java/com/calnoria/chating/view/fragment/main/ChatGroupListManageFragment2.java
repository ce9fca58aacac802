/*
 * Drives the messages page: switchTab restyles the seven top tabs, shows one panel, and either
 * reloads the conversation list or adds that panel's child fragment once. The conversation list
 * shares targetType, page and isLoading between several entry points. refreshData and onLoadMore
 * call searchChatData, which sends one page request, and replies pass through dataCallBack, which
 * replaces or extends the adapter's list. Every finished load ends in addDataOver, which clears
 * isLoading, notifies the scroll listener and stops the refresh spinner. Tapping a conversation
 * sends a resetChatCorner request for it and opens either a one-to-one chat or the group room
 * screen.
 */
package com.calnoria.chating.view.fragment.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.IMainFragmentListener;
import com.calnoria.chating.Interface.IMainFragmentOffer;
import com.calnoria.chating.Interface.IMainFramgnetAnswer;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.partner.ChatGroupLog;
import com.calnoria.chating.model.partner.MsgManageNew;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.eatgroup.GroupRtcRoomCheckActivity;
import com.calnoria.chating.view.activity.my.fragment.CommentsMessageFragment;
import com.calnoria.chating.view.activity.my.fragment.SystemMessageFragment;
import com.calnoria.chating.view.activity.partner.SearchUserActivity;
import com.calnoria.chating.view.adapter.main.ChatGroupManageAdapter2;
import com.calnoria.chating.view.msg.FeedBackMessageFragment;
import com.calnoria.chating.view.msg.business.PzBusinessGroupFragment;
import com.calnoria.chating.view.msg.comment.CommentsPzMessageFragment;
import com.calnoria.chating.view.msg.follow.FollowFragment;
import com.calnoria.chating.view.msg.label.LabelFragment;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.chat.model.IMQTTModel;
import com.calnoria.network.api.chat.model.MQTTModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.List;

/**
 * 主页第 3 页：消息。标签依次为 群聊、私聊、通知、印象、关注、评论、商家。
 * 群聊和私聊是本页 recy_view 中的会话列表（/chat/getChatLogPage，targetType 1 / 0），
 * 其余标签各有一个子 fragment：通知 fl_notice，印象 fl_yx，关注 fl_follow，商家 fl_business；
 * 评论页 layout_notice_content 下还有 动态评论 / 拼主评论 / 反馈 三个小标签，内容在 fl_message。
 */
public class ChatGroupListManageFragment2 extends BaseFragment implements IMainFragmentListener,
        ChatGroupManageAdapter2.OnItemClickListener, MyRecyScollListener.MyScollStateListener {

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_statusbar)
    View viewStatusBar;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_group_tab)
    LinearLayout ll_group_tab;
    @BindView(R.id.tv_group)
    TextView tv_group;
    @BindView(R.id.view_group_tab)
    View view_group_tab;
    @BindView(R.id.ll_single_tab)
    LinearLayout ll_single_tab;
    @BindView(R.id.tv_single)
    TextView tv_single;
    @BindView(R.id.view_single_tab)
    View view_single_tab;
    @BindView(R.id.ll_notice_tab)
    LinearLayout ll_notice_tab;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.view_notice_tab)
    View view_notice_tab;
    @BindView(R.id.tv_yx)
    TextView tv_yx;
    @BindView(R.id.view_yx_tab)
    View view_yx_tab;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.view_follow_tab)
    View view_follow_tab;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.view_comment_tab)
    View view_comment_tab;
    @BindView(R.id.layout_msg)
    RelativeLayout layout_msg;
    @BindView(R.id.layout_notice_content)
    LinearLayout layout_notice_content;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_news_number)
    TextView numberText;
    @BindView(R.id.fl_message)
    FrameLayout frameLayout;
    @BindView(R.id.tv_comment_blog_number)
    TextView tv_comment_blog_number;
    @BindView(R.id.tv_comment_blog_name)
    TextView tv_comment_blog_name;
    @BindView(R.id.tv_comment_blog_indicator)
    View tv_comment_blog_indicator;
    @BindView(R.id.tv_tab_comments_number)
    TextView commentsNumber;
    @BindView(R.id.tv_tab_comment_pz_name)
    TextView tv_tab_comment_pz_name;
    @BindView(R.id.tv_tab_comment_pz_indicator)
    View tv_tab_comment_pz_indicator;
    @BindView(R.id.tv_tab_comment_food_name)
    TextView tv_tab_comment_food_name;
    @BindView(R.id.tv_tab_comment_food_indicator)
    View tv_tab_comment_food_indicator;
    @BindView(R.id.fl_business)
    FrameLayout fl_business;
    @BindView(R.id.tv_business)
    TextView tv_business;
    @BindView(R.id.view_business_tab)
    View view_business_tab;
    @BindView(R.id.fl_yx)
    FrameLayout fl_yx;
    @BindView(R.id.fl_follow)
    FrameLayout fl_follow;
    @BindView(R.id.fl_notice)
    FrameLayout fl_notice;

    /**
     * Set by the host through setMainAnswerListener. While it is null, scroll changes are not
     * passed on.
     */
    private IMainFramgnetAnswer answer;
    /**
     * Created in initView before switchTab(0) runs, because switchTab calls clearData on it for
     * the two chat tabs.
     */
    private ChatGroupManageAdapter2 mAdapter;
    /**
     * Created in initListener. Each use checks it for null, so a load that starts or ends while it
     * is missing still completes.
     */
    private MyRecyScollListener myRecyScollListener;
    /**
     * Used here only to send the reset request for a tapped conversation.
     */
    private final IMQTTModel imqttModel = new MQTTModel();

    /**
     * "1" 群聊，"0" 私聊；随每页请求发送。
     */
    private String targetType = "1";
    /**
     * Page number of the next request, starting at 1. A reply while it is 1 replaces the list;
     * later pages are appended.
     */
    private int page = 1;
    /**
     * True from the start of a request until addDataOver. refreshData does nothing while it is
     * set, and switchTab clears it so a tab change can always start a fresh load.
     */
    private boolean isLoading;
    /**
     * The comment sub-tab fragment last shown in fl_message, hidden when another sub-tab is
     * picked. While it is null the comment tab has never been opened.
     */
    private Fragment preCommentFragment;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_chat_group_list_manage2;
    }

    @Override
    protected void initView() {
        mAdapter = new ChatGroupManageAdapter2();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // A pull-down restarts the current list from page 1 with the current targetType.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Opens the group chat tab, which also sends the first list request.
        switchTab(0);
    }

    @Override
    protected void initListener() {
        // The listener reports back through onLoadMore and onScrolledState, which this fragment
        // implements.
        myRecyScollListener = new MyRecyScollListener(this);
        recyclerView.addOnScrollListener(myRecyScollListener);
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void showEmptyView() {
        // Checked for null, so a reply arriving when the view is not bound changes nothing.
        if (ll_empty != null) ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        if (ll_empty != null) ll_empty.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_group_tab, R.id.ll_single_tab, R.id.ll_notice_tab, R.id.ll_yx_tab, R.id.ll_follow_tab, R.id.ll_comment_tab, R.id.ll_business_tab, R.id.ll_comment_blog_tab, R.id.ll_comments_tab, R.id.ll_feedback_tab})
    void itemClickDelay(View view) {
        // A tap that TimeUtils counts as too soon after the previous one is ignored.
        if (TimeUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        // The seven top tabs map to switchTab positions 0 to 6, in the order of the arrays in
        // switchTab. The last three ids are the sub-tabs of the comment panel and map to
        // switchComment 0 to 2.
        if (id == R.id.ll_group_tab) {
            switchTab(0);
        } else if (id == R.id.ll_single_tab) {
            switchTab(1);
        } else if (id == R.id.ll_notice_tab) {
            switchTab(2);
        } else if (id == R.id.ll_yx_tab) {
            switchTab(3);
        } else if (id == R.id.ll_follow_tab) {
            switchTab(4);
        } else if (id == R.id.ll_comment_tab) {
            switchTab(5);
        } else if (id == R.id.ll_business_tab) {
            switchTab(6);
        } else if (id == R.id.ll_comment_blog_tab) {
            switchComment(0);
        } else if (id == R.id.ll_comments_tab) {
            switchComment(1);
        } else if (id == R.id.ll_feedback_tab) {
            switchComment(2);
        }
    }

    /**
     * Bound to the search icon id from the city picker library's R class; it opens user search.
     */
    @OnClick({com.zaaach.citypicker.R.id.img_search})
    void itemClick(View view) {
        if (TimeUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(getActivity(), SearchUserActivity.class));
    }

    private void switchTab(int position) {
        // Both arrays are indexed by tab position, so their order must match each other and the
        // positions used in itemClickDelay.
        TextView[] texts = {tv_group, tv_single, tv_notice, tv_yx, tv_follow, tv_comment, tv_business};
        View[] lines = {view_group_tab, view_single_tab, view_notice_tab, view_yx_tab, view_follow_tab, view_comment_tab, view_business_tab};
        for (int i = 0; i < texts.length; i++) {
            setTabStyle(texts[i], lines[i], i == position);
        }
        // Positions 0 and 1 share layout_msg, and each other position has a panel of its own, so
        // for 0 to 6 exactly one panel is visible.
        layout_msg.setVisibility(position <= 1 ? View.VISIBLE : View.GONE);
        fl_notice.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        fl_yx.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        fl_follow.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
        layout_notice_content.setVisibility(position == 5 ? View.VISIBLE : View.GONE);
        fl_business.setVisibility(position == 6 ? View.VISIBLE : View.GONE);
        switch (position) {
            case 0:
            case 1:
                // Position 0 asks for group conversations with "1" and position 1 for private ones
                // with "0". isLoading is cleared so the new request is not blocked by a reply
                // still pending for the other tab; searchChatData later drops that stale reply.
                targetType = position == 0 ? "1" : "0";
                isLoading = false;
                mAdapter.clearData();
                page = 1;
                refreshData();
                break;
            case 2:
                addChild(R.id.fl_notice, "notice", SystemMessageFragment.class);
                break;
            case 3:
                addChild(R.id.fl_yx, "yx", LabelFragment.class);
                break;
            case 4:
                addChild(R.id.fl_follow, "follow", FollowFragment.class);
                break;
            case 5:
                // Only the first visit picks a sub-tab; later visits leave whichever sub-tab was
                // last shown.
                if (preCommentFragment == null) {
                    switchComment(0);
                }
                break;
            case 6:
                addChild(R.id.fl_business, "business", PzBusinessGroupFragment.class);
                break;
        }
    }

    /**
     * Each panel has its own frame; its fragment is added once and kept.
     */
    private Fragment addChild(int frameId, String tag, Class<? extends Fragment> type) {
        // Children are found by tag in the child manager, so each tag must belong to one panel
        // only. A new child is built with newInstance, which needs a public no-argument
        // constructor, and any reflection failure is rethrown unchecked.
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                fragment = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Children stay added after their panel is left; only the frame visibility set in
            // switchTab hides them.
            fragmentManager.beginTransaction().add(frameId, fragment, tag).commit();
        }
        return fragment;
    }

    //0=动态评论，1=拼主评论，2=反馈
    private void switchComment(int type) {
        // The three comment sub-fragments share fl_message, so, unlike addChild, this shows and
        // hides them, and type must be 0 to 2 or the tags lookup throws. Example: the first visit
        // adds "commentsMessage". A tap on type 1 adds CommentsPzMessageFragment and hides the
        // first, and tapping type 0 again shows the first and hides the second.
        setTabStyle(tv_comment_blog_name, tv_comment_blog_indicator, type == 0);
        setTabStyle(tv_tab_comment_pz_name, tv_tab_comment_pz_indicator, type == 1);
        setTabStyle(tv_tab_comment_food_name, tv_tab_comment_food_indicator, type == 2);
        String[] tags = {"commentsMessage", "pzMessage", "feedbackMessage"};
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tags[type]);
        if (fragment == null) {
            if (type == 0) {
                fragment = new CommentsMessageFragment();
            } else if (type == 1) {
                fragment = new CommentsPzMessageFragment();
            } else {
                fragment = new FeedBackMessageFragment();
            }
            ft.add(R.id.fl_message, fragment, tags[type]);
        } else {
            ft.show(fragment);
        }
        // The identity check keeps a repeated tap on the same sub-tab from hiding the fragment it
        // just showed.
        if (preCommentFragment != null && preCommentFragment != fragment) {
            ft.hide(preCommentFragment);
        }
        ft.commit();
        // Stored after the commit so the next call knows which fragment to hide.
        preCommentFragment = fragment;
    }

    /**
     * A chosen tab gets bold 16 sp text in color_161A2A and a visible indicator; the rest get
     * regular 13 sp text in color_9CA0AB. The indicator goes INVISIBLE rather than GONE, so it
     * keeps its space and the tab row does not shift.
     */
    private void setTabStyle(TextView text, View indicator, boolean checked) {
        text.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        text.setTextSize(checked ? 16 : 13);
        text.setTextColor(getResources().getColor(checked ? R.color.color_161A2A : R.color.color_9CA0AB));
        indicator.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    private void refreshData() {
        // Returns when the list view is not bound or a load is in flight, so repeated pulls or
        // login events do not send parallel first-page requests.
        if (recyclerView == null || isLoading) {
            return;
        }
        if (myRecyScollListener != null) {
            // Resets the scroll listener's paging state, since the list is about to restart at
            // page 1.
            myRecyScollListener.reSetData();
        }
        page = 1;
        searchChatData();
    }

    private void searchChatData() {
        // 未登录时没有会话
        if (SPManager.getSessionId(getContext()) == null || SPManager.getSessionId(getContext()).isEmpty()) {
            showEmptyView();
            addDataOver();
            return;
        }
        isLoading = true;
        // Snapshot of the tab type this request is for, compared with targetType when the reply
        // arrives. Example: a request goes out with "1", then the user opens the private tab and
        // targetType becomes "0"; the reply for "1" fails the equals check and is dropped.
        final String requestType = targetType;
        Utils.getChatLogPage(targetType, page + "", "", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (requestType.equals(targetType)) dataCallBack.onError(request, e);
            }

            @Override
            public void onResponse(String response) {
                if (requestType.equals(targetType)) dataCallBack.onResponse(response);
            }
        });
    }

    /**
     * Shared handler for replies that still match the open tab.
     */
    private final ResultCallback<String> dataCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            addDataOver();
        }

        @Override
        public void onResponse(String response) {
            MyLog.i(TAG, "getChatLogPage:" + response);
            // Runs before the checks below, so the loading flag and spinner are reset even when
            // the view is gone or the reply cannot be used.
            addDataOver();
            if (mAdapter == null || recyclerView == null || !thisViewActive()) {
                return;
            }
            List<MsgManageNew> result = null;
            // A code of 0 counts as success; any other code leaves result null.
            if (Utils.getIntStr(JSONUtil.getJSONString("code", response)) == 0) {
                String info = JSONUtil.getJSONString("data", response);
                if (myRecyScollListener != null) {
                    // The number given to setTotalNum is read from a field named data inside the
                    // response's data object, while the rows come from its records array.
                    myRecyScollListener.setTotalNum(Utils.getIntStr(JSONUtil.getJSONString("data", info)));
                }
                result = JSONUtil.getList("records", info, MsgManageNew.class);
            }
            // For page 1 the adapter gets result even when it is null, and the empty view then
            // follows what the adapter holds. For later pages only a non-empty result is appended,
            // so a failed or empty page leaves the list as it was.
            if (page == 1) {
                mAdapter.setData(result);
                if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                    showEmptyView();
                } else {
                    hindEmptyView();
                }
            } else if (result != null && result.size() > 0) {
                mAdapter.addData(result);
            }
        }
    };

    /**
     * Reached at the end of every load: on error, on reply and on the not-logged-in path.
     */
    private void addDataOver() {
        isLoading = false;
        if (myRecyScollListener != null) {
            // Tells the scroll listener that the current load has finished.
            myRecyScollListener.addDataCompare();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void resetChatCorner(String sessionId) {
        // The reply is ignored in all three outcomes, and the tap goes on to open the chat either
        // way.
        imqttModel.resetChatCorner(getContext(), sessionId, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData result) {
            }

            @Override
            public void parsingError(String error) {
            }

            @Override
            public void failure() {
            }
        });
    }

    @Override
    public void onUserIconClicked(ImageView iconView, String userId, String userName, String userIcon, UserDetailInfo2 data) {
        new Navigator().navigateToUserMenuPage(getContext(), data, null);
    }

    @Override
    public void onItemClicked(TextView clickButton, String userId, String userName, String sessionId, boolean iconClick, String candyResult, int position) {
        // position indexes the adapter's list, and that item's id is sent as the session id to
        // reset.
        resetChatCorner(mAdapter.getData().get(position).id);
        // "0" means the private tab, so a one-to-one chat opens with the tapped user; otherwise
        // the group room screen opens.
        if (targetType.equals("0")) {
            ChatActivity.jumpChatActivity(getContext(), userId, userName);
        } else {
            // The static groupliveList is rebuilt before the screen starts: first an entry
            // carrying only the current user's id, then every conversation now in the list.
            GroupRtcRoomCheckActivity.groupliveList.clear();
            MsgManageNew self = new MsgManageNew();
            self.userVo = new UserVo();
            self.userVo.userId = SPManager.getCurrentUserId(getContext());
            GroupRtcRoomCheckActivity.groupliveList.add(self);
            GroupRtcRoomCheckActivity.groupliveList.addAll(mAdapter.getData());
            startActivity(GroupRtcRoomCheckActivity.getCallingIntent(getContext(), userId, "", true));
        }
    }

    @Override
    public void onItemLongClick(String groupId) {

    }

    @Override
    public void onGoSecretRoom(boolean isSecretGroup, ChatGroupLog data, UserDetailInfo2 result, int position) {

    }

    @Override
    public void onLoadMore(int loadMorePage) {
        // The page number comes from the scroll listener, and a reply for any page other than 1 is
        // appended.
        page = loadMorePage;
        searchChatData();
    }

    @Override
    public void onScrolledState(int state) {
        if (answer == null) return;
        // The host's bottom bar shows when scrolling stops and hides while the list moves.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            answer.showBottom();
        } else {
            answer.hindBottom();
        }
    }

    @Override
    public void setMainAnswerListener(IMainFramgnetAnswer answer) {
        this.answer = answer;
    }

    @Override
    public IMainFragmentOffer getMainStateChange() {
        // A new object is built on each call. Login reloads page 1 through refreshData; logout
        // only empties the adapter and leaves the empty view as it is.
        return new IMainFragmentOffer() {
            @Override
            public void loginSuccess() {
                refreshData();
            }

            @Override
            public void loginOut() {
                if (mAdapter != null) {
                    mAdapter.clearData();
                }
            }
        };
    }
}
