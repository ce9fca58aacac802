/*
 * Shows the members of one shared table as a swipeable stack of cards, plus either a two-column
 * grid of the top member's blog posts or, for stType "1", the shop's details and rules. On
 * becoming visible or on getData, searchData loads up to 100 members into fateList and rebuilds
 * the deck. getMemberPage queries the same member endpoint and uses issueCallBackTask to choose
 * the bottom buttons: group chat, join, or none. Each swipe advances currentCardPosition and
 * reloads the blog grid for the member now on top. The join dialog sends a join request and
 * reloads the page after it.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.chat.group.ChatGroupActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodListForWatch;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.adapter.main.BaseCardItem;
import com.calnoria.chating.view.adapter.main.StackCardAdapter;
import com.calnoria.chating.view.adapter.menu.PartnerBlogOneVideoAdapter;
import com.calnoria.chating.view.pz.business.PzBusinessDetailActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.CustomMoreMsgDialog;
import com.calnoria.chating.view.selfview.widget.card.StackCardsView;
import com.calnoria.network.api.blog.BlogModel;
import com.calnoria.network.api.blog.IBlogModel;
import com.calnoria.network.api.blog.data.BlogPage4UserData;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the swipe listener on cardsView in initView and removes itself in onDestroy,
 * so the card deck drives onCardDismiss and onCardScrolled.
 */
public class PzMemberFragment extends BaseFragment implements StackCardsView.OnCardSwipedListener {
    @BindView(R.id.scv_canteen)
    StackCardsView cardsView;
    @BindView(R.id.ll_attention)
    View attentionLayout;
    @BindView(R.id.tv_to_business_group)
    TextView tv_to_business_group;
    @BindView(R.id.tv_join_business)
    TextView tv_join_business;
    @BindView(R.id.tv_pz_operate)
    TextView tv_pz_operate;
    private StackCardAdapter mAdapter;
    /**
     * Members from the last successful searchData, in server order. The deck is built from this
     * list in the same order, so a card's place in the deck matches its index here.
     */
    private List<punchPerson> fateList = new ArrayList<>();
    /**
     * Index into fateList of the member on top of the deck. loadData resets it to 0 and
     * onCardDismiss wraps it back to 0, so reads of fateList.get(currentCardPosition) stay in
     * range while the list is non-empty.
     */
    private int currentCardPosition;
    /**
     * Set while a searchData request is in flight, so repeated visibility changes or reloads
     * cannot start overlapping member loads.
     */
    private boolean isLoadingData;
    private int recommendPage = 1;
    private final int pageSize = 9;
    private int type = 3;
    private IBlogModel iBlogModel = new BlogModel();
    @BindView(R.id.rv_blog)
    RecyclerView rv_blog;
    //商家自营相关
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance_num)
    TextView tvDistanceNum;
    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;
    @BindView(R.id.tv_reMoney)
    TextView tv_reMoney;
    @BindView(R.id.ll_business)//商家自营布局
            LinearLayout ll_business;
    @BindView(R.id.ll_bottom_business)
    LinearLayout ll_bottom_business;
    @BindView(R.id.ll_bottom_pz)
    LinearLayout ll_bottom_pz;

    @BindView(R.id.tv_business_rule)
    TextView tv_business_rule;
    @BindView(R.id.tv_business_takeNum)
    TextView tv_business_takeNum;
    @BindView(R.id.tv_business_money)
    TextView tv_business_money;

    @BindView(R.id.ll_business_rule)//商家自营商家规则
            LinearLayout ll_business_rule;
    @BindView(R.id.ll_business_money)
    LinearLayout ll_business_money;
    @BindView(R.id.ll_business_takeNum)
    LinearLayout ll_business_takeNum;

    PartnerBlogOneVideoAdapter msgAdapter;
    /**
     * Holds the first location event that has a non-empty city; later events never replace it.
     */
    private UserLocation currentLocation;
    private boolean isLike;
    /**
     * Table id from the constructor. Used for the join request, the group chat, the member-page
     * query in getMemberPage and the business detail share data.
     */
    private String stId;
    /**
     * Order shown by this page. Its stType picks the business layout or the blog layout, and its
     * fields fill the business view and the share data.
     */
    PzOrderBean pzOrderBean;


    @Override
    protected void initListener() {

    }

    /**
     * Wires the swipe deck to a StackCardAdapter and the blog list to a two-column grid. Both
     * start empty until searchData and blogPage4user fill them.
     */
    @Override
    protected void initView() {
        cardsView.addOnCardSwipedListener(this);
        mAdapter = new StackCardAdapter();
        cardsView.setAdapter(mAdapter);
        msgAdapter = new PartnerBlogOneVideoAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rv_blog.setLayoutManager(gridLayoutManager);
        rv_blog.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are in pixels, so every grid item gets a 4-pixel margin on each side,
                // which puts 8 pixels between neighbouring items.
                int space = 4;
                outRect.set(space, space, space, space);
            }

        });
        msgAdapter.setOnItemClickListener(new PartnerBlogOneVideoAdapter.OnItemClickListener() {

            @Override
            public void createVlog() {

            }

            // Builds the viewer launch from the tapped item. It takes a preview url and a media
            // type from the item's first media entry, then opens the viewer over the whole list,
            // starting at the tapped item.
            @Override
            public void itemClickListener(MediaData dataNew, int position) {
                msgAdapter.addWatchTimes(position);
                // Defaults used when the item has no media: an empty url and the type string "0".
                String file_url_str = "";
                String file_cover_url_str = "0";
                List<MediaData> mediaDataList = msgAdapter.getRealData();
                //这里重新计算position
                int newPosition = mediaDataList.indexOf(dataNew);
                // Punch-model items keep their media in getPunchData().getEntityMediaVoList(),
                // other items in bmsBlogMediaVoList. Both branches apply the same rules to the
                // first entry.
                if (dataNew.isPunchModel()) {
                    punchMainInfo punchMainInfo = dataNew.getPunchData();
                    //如果有图片墙
                    if (punchMainInfo.getEntityMediaVoList() != null && punchMainInfo.getEntityMediaVoList().size() > 0) {
                        // A picture uses its own file url and a video uses its cover. An audio
                        // entry uses its cover only when the cover is non-empty, so audio without
                        // a cover passes an empty url.
                        if (punchMainInfo.getEntityMediaVoList().get(0).isPic()) {
                            file_url_str = punchMainInfo.getEntityMediaVoList().get(0).fileUrl;
                        } else if (punchMainInfo.getEntityMediaVoList().get(0).isVideo()) {
                            file_url_str = punchMainInfo.getEntityMediaVoList().get(0).getCoverUrl();
                        } else if (punchMainInfo.getEntityMediaVoList().get(0).isAudio()) {
                            if (!StringUtils.isEmpty(punchMainInfo.getEntityMediaVoList().get(0).getCoverUrl())) {
                                file_url_str = punchMainInfo.getEntityMediaVoList().get(0).getCoverUrl();
                            }
                        }
                        // Despite the variable's name, it carries the first entry's fileType, not
                        // a url.
                        file_cover_url_str = punchMainInfo.getEntityMediaVoList().get(0).fileType;
                    }

                } else {
                    if (dataNew.bmsBlogMediaVoList != null && dataNew.bmsBlogMediaVoList.size() > 0) {
                        if (dataNew.bmsBlogMediaVoList.get(0).isPic()) {
                            file_url_str = dataNew.bmsBlogMediaVoList.get(0).fileUrl;
                        } else if (dataNew.bmsBlogMediaVoList.get(0).isVideo()) {
                            file_url_str = dataNew.bmsBlogMediaVoList.get(0).coverUrl;
                        } else if (dataNew.bmsBlogMediaVoList.get(0).isAudio()) {
                            if (!StringUtils.isEmpty(dataNew.bmsBlogMediaVoList.get(0).coverUrl)) {
                                file_url_str = dataNew.bmsBlogMediaVoList.get(0).coverUrl;
                            }
                        }
                        file_cover_url_str = dataNew.bmsBlogMediaVoList.get(0).fileType;
                    }

                }
                // Logs the recomputed index next to the adapter position to help when the two
                // differ.
                MyLog.i("testinit", "initPosition:" + newPosition + " " + "position:" + position);
                // Passes the full real data list with newPosition, so the viewer can scroll
                // through all posts, starting at the tapped one.
                Intent intent = MediaScollMixLandActivity.getCallingBlogXIntentOnlyView(getContext(), 3, file_cover_url_str, file_url_str, 0, mediaDataList, true, "", newPosition, false);
                startActivity(intent);
            }

            @Override
            public void switchUserTop(MediaData dataNew, int position) {

            }


        });
        rv_blog.setAdapter(msgAdapter);
    }

    /**
     * EventBus delivers location events on the main thread. Only the first event with a non-empty
     * city is stored; currentLocation is never cleared, so later events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(UserLocation location) {
        MyLog.i("testMainPunchFragment", "返回定位数据：" + location.city);
        if (currentLocation == null && !StringUtils.isEmpty(location.city)) {
            currentLocation = location;
        }
    }

    /**
     * Routes every bound button. The two see-all buttons share a target, as do the poster and the
     * join-business button. The talk button and jumpPzBusinessDetailActivity return without acting
     * when pzOrderBean is null.
     */
    @OnClick({R.id.tv_see_all, R.id.tv_pz_operate, R.id.tv_talk_all, R.id.rl_haibao, R.id.tv_to_business_group, R.id.tv_join_business, R.id.tv_see_all_business})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_see_all || view.getId() == R.id.tv_see_all_business) {
            // Opens the full list for the order id held statically in PzMemberActivity, using an
            // explode transition bundle.
            startActivity(ShowAllFoodListForWatch.getCallingIntent(getContext(), PzMemberActivity.orderId, 1, true), ActivityUtils.getTransitionExplodeBundle(getActivity()));
        } else if (view.getId() == R.id.tv_pz_operate) {
            joinPunch();
        } else if (view.getId() == R.id.tv_talk_all) {
            if (pzOrderBean == null)
                return;
            Navigator navigator = new Navigator();
            navigator.navigateToPzTopicCommentSimpleActivity(getContext(), pzOrderBean);
        } else if (view.getId() == R.id.rl_haibao) {
            jumpPzBusinessDetailActivity(pzOrderBean);
        } else if (view.getId() == R.id.tv_to_business_group) {//进入群聊
            // Opens the group chat for this table's stId with no membership check here. Visibility
            // of this button is what limits it to members; see issueCallBackTask.
            ChatGroupActivity.jumpChatActivity(getContext(), stId);
        } else if (view.getId() == R.id.tv_join_business) {
            jumpPzBusinessDetailActivity(pzOrderBean);
        }
    }

    /**
     * Copies the order's display fields, the current user's nickname and this table's stId into a
     * SharePzBusinessData and opens the business detail screen with it. Returns quietly when there
     * is no order.
     */
    private void jumpPzBusinessDetailActivity(PzOrderBean pzOrderBean) {
        if (pzOrderBean == null)
            return;
        SharePzBusinessData sharePzBusinessData = new SharePzBusinessData();
        sharePzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        sharePzBusinessData.topic = pzOrderBean.getDescription();
        sharePzBusinessData.desc = pzOrderBean.introduce;
        // Start and end dates are formatted with the pattern yyyy-MM-dd HH:mm:ss before being
        // handed to the detail screen.
        sharePzBusinessData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.startDate);
        sharePzBusinessData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.endDate);
        if (pzOrderBean.umsShopVo != null)
            sharePzBusinessData.shopName = pzOrderBean.umsShopVo.name;
        sharePzBusinessData.money = pzOrderBean.money;
        sharePzBusinessData.isSmoke = pzOrderBean.smoke;
        sharePzBusinessData.collectInfo = pzOrderBean.collectInfo;
        sharePzBusinessData.isLeave = pzOrderBean.leave;
        // Only a plain number is parsed, such as "6" giving 6. A value like "2_6" or an empty
        // string is skipped, and take_personal_num keeps its default. Passing "2_6" to
        // Integer.parseInt would throw NumberFormatException.
        if (!TextUtils.isEmpty(pzOrderBean.memberNum) && !pzOrderBean.memberNum.contains("_")) {
            sharePzBusinessData.take_personal_num = Integer.parseInt(pzOrderBean.memberNum);
        }
        sharePzBusinessData.remark = pzOrderBean.remark;
        // The order's flow media list is handed over as the share data's media list.
        sharePzBusinessData.smsShareTablesMediaFormList = pzOrderBean.smsStFlowVoList;

        sharePzBusinessData.userId = pzOrderBean.userVo.userId;
        sharePzBusinessData.stId = this.stId;

        PzBusinessDetailActivity.jumpActivity(getActivity(), sharePzBusinessData);
    }

    /**
     * Asks for confirmation before joining. Cancelling only dismisses the dialog. Confirming sends
     * the join for stId with the stored current location, and the response decides what follows.
     */
    public void joinPunch() {
        CustomMoreMsgDialog.Builder builder = new CustomMoreMsgDialog.Builder(getActivity());
        builder.setTitle("欢迎加入我的拼餐").setMessage("如有违规、不适，我有权移除拼餐").setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("我要加入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //进群
                Utils.joinPunching(stId, "", "", SPManager.getCurrentLocation(getActivity()), new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // After a failed join request the page reloads anyway, so the buttons and
                        // cards reflect the server's current state.
                        showToastMessage("加入失败");
                        getData();
                    }

                    @Override
                    public void onResponse(String response) {
                        // State 0 is success: a change event of type 32 carrying this stId is
                        // posted and the page reloads. Rejected joins show nothing.
                        if (Utils.getRestObjectFromString(response).getState() == 0) {
                            showToastMessage("已加入拼桌");
                            SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                            somethingChangEvent.changeType = 32;
                            somethingChangEvent.changeValue = stId;
                            EventBus.getDefault().post(somethingChangEvent);
                            getData();
                        }
                    }
                });
            }
        });
        builder.create().show();
    }


    /**
     * Each time the fragment becomes visible to the user, the member deck reloads from page 1. The
     * isLoadingData guard in searchData ignores the reload if one is already running.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reSearch();
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pz_member;
    }

    /**
     * Runs two requests to the same member endpoint. reSearch fills the card deck and the blog or
     * business view, while getMemberPage only decides which bottom buttons show.
     */
    @Override
    protected void getData() {
        reSearch();
        //获取群成员
        getMemberPage();
    }

    /**
     * Asks for page 1 with 100 entries and users included, so at most the first 100 members are
     * checked for the current user. Errors are ignored, leaving the buttons as they were.
     */
    public void getMemberPage() {
        Map<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("pageNum", 1);
        paramsMap.put("pageSize", "100");
        paramsMap.put("returnUser", "1");
        paramsMap.put("stId", this.stId);
        Utils.GetDefaultMapJsonRequest(paramsMap, "/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issue:" + response);
                // The response is parsed off the main thread by issueCallBackTask, which then
                // updates the buttons on the main thread.
                new issueCallBackTask().execute(response);
            }
        });
    }

    /**
     * The attention layout stays visible in both states; only the deck hides, and only when
     * fateList is empty.
     */
    @Override
    protected void showEmptyView() {
        attentionLayout.setVisibility(View.VISIBLE);
        if (fateList.size() > 0) {
            cardsView.setVisibility(View.VISIBLE);
        } else {
            cardsView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void hindEmptyView() {
        attentionLayout.setVisibility(View.VISIBLE);
        cardsView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads one page of up to 100 members and replaces fateList with it. The deck is then rebuilt
     * from the start, and either the business view or the top member's blog grid is shown.
     */
    private void searchData(String pageNum) {
        if (isLoadingData) {
            return;
        }
        // Drops overlapping requests. The flag is cleared in the post-execute step after a
        // response arrives, or when the request fails.
        isLoadingData = true;
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", "100");
        paramsMap.put("returnUser", "1");
        // Unlike getMemberPage, which uses the stId field, this request takes the table id from
        // PzMemberActivity's static field.
        paramsMap.put("stId", PzMemberActivity.stId);

        MyLog.i("testcollect", "請求開始時間 :" + SPManager.getCurrentUserId(getContext()));
        Utils.GetDefaultMapJsonRequest(paramsMap, "/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("testcollect", "error");
                isLoadingData = false;
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("memberPage==>", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground((progress, values) -> {
                            // Any code other than 0 yields null. The post-execute step then leaves
                            // the current cards and views untouched but still clears
                            // isLoadingData.
                            if (Utils.getIntStr(JSONUtil.getJSONString("code", values[0])) != 0) {
                                return null;
                            }
                            List<punchPerson> cooks = JSONUtil.getList("records", JSONUtil.getJSONString("data", values[0]), punchPerson.class);
                            // fateList is replaced in the post-execute step, on the UI thread.
                            return cooks;
                        })
                        .setPostExecute((list) -> {
                            if (list != null) {
                                fateList.clear();
                                fateList.addAll(list);
                                attentionLayout.setVisibility(View.VISIBLE);
                                // An empty member list hides both the deck and the blog grid; the
                                // business and bottom layouts keep their previous visibility.
                                if (fateList.size() == 0) {
                                    cardsView.setVisibility(View.GONE);
                                    rv_blog.setVisibility(View.GONE);
                                } else {
                                    cardsView.setVisibility(View.VISIBLE);
                                    // loadData also resets currentCardPosition to 0, so the blog
                                    // lookup below uses the first member in the new list.
                                    List<BaseCardItem> data = loadData(0);
                                    mAdapter.removeAll();
                                    mAdapter.appendItems(data);
                                    // stType "1" marks a business table. Its page shows shop
                                    // details and business buttons instead of the blog grid. Any
                                    // other value, including empty, gets the member blog layout.
                                    if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {//商家拼桌，显示商家信息
                                        ll_bottom_pz.setVisibility(View.GONE);
                                        ll_bottom_business.setVisibility(View.VISIBLE);
                                        rv_blog.setVisibility(View.GONE);
                                        ll_business.setVisibility(View.VISIBLE);
                                        initBusinessView();
                                    } else {
                                        ll_bottom_pz.setVisibility(View.VISIBLE);
                                        ll_bottom_business.setVisibility(View.GONE);
                                        rv_blog.setVisibility(View.VISIBLE);
                                        // Loads the blog grid for the top card's member, the buyer
                                        // of fateList.get(currentCardPosition).
                                        blogPage4user(getContext(), fateList.get(currentCardPosition).buyer.userId);
                                        ll_business.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Cleared whether or not the response parsed, so a failed parse does
                            // not block later loads.
                            isLoadingData = false;
                        })
                        .setViewActive(() -> thisViewActive())
                        .start(response);
            }
        });
    }

    /**
     * Fills the business panel from pzOrderBean. Rules become one space-joined line: smoking off,
     * leaving allowed and remark "A" give "禁止抽烟 A", and no rules give "无". Shop name, address and
     * distance come from umsShopVo when present, otherwise from the order's own shop fields.
     */
    private void initBusinessView() {
        List<String> filterList = new ArrayList<>();
        if (!pzOrderBean.smoke) {
            filterList.add("禁止抽烟");
        }
        if (!pzOrderBean.leave) {
            filterList.add("禁止中途离场");
        }
        if (!TextUtils.isEmpty(pzOrderBean.remark)) {
            filterList.add(pzOrderBean.remark);
        }
        String business_rule = "";
        // A space follows every item except the last, so there is no trailing space; one item
        // yields just that item.
        for (int i = 0; i < filterList.size(); i++) {
            if (i < filterList.size() - 1) {
                business_rule = business_rule + filterList.get(i) + " ";
            } else {
                business_rule = business_rule + filterList.get(i);
            }
        }
        if (!TextUtils.isEmpty(business_rule)) {
            tv_business_rule.setText(business_rule);
        } else {
            tv_business_rule.setText("无");
        }
        tv_business_takeNum.setText(pzOrderBean.memberNum + "人");

        if (pzOrderBean.money > 0) {
            // A positive price is shown in an orange HTML span with a per-person suffix; zero or
            // less shows the free label.
            Spanned stringBuilder = Html.fromHtml("付费" + "<font color=#FC8D5A>¥" + PriceUtils.formatPrice(pzOrderBean.money) + "/人</font>");
            tv_business_money.setText(stringBuilder);
        } else {
            tv_business_money.setText("免费");
        }

        tvTimeInfo.setText("" + TimeUtils.getIssueTimeDuring(pzOrderBean.getStartDate(), pzOrderBean.getEndDate()));
        if (pzOrderBean.getUmsShopVo() != null) {
            tvtitle.setText(pzOrderBean.getUmsShopVo().name);
            // The rebate rate is scaled by 100 before formatting, so a rate of 0.05 is passed to
            // formatPrice as 5.
            tv_reMoney.setText("消费返现" + PriceUtils.formatPrice(pzOrderBean.getUmsShopVo().reRate * 100) + "%");
            // Address and distance are only filled when the shop has a province; otherwise both
            // views keep their previous text.
            if (!TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)) {
                tvAddress.setText(pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                long distanceNum = DistanceUtils.getDistance(tvAddress.getContext(), pzOrderBean.getUmsShopVo().longitude, pzOrderBean.getUmsShopVo().latitude);
                // Over 1000 m the distance is shown in kilometres with two digits taken from the
                // remainder. 2350 gives km 2 and remainder 350, so "2.35公里". 2050 has a remainder
                // of 50, which is under 100, so "2公里". Exactly 1000 falls to the metre branch as
                // "1000米".
                if (distanceNum > 1000) {
                    //如果大于1000m
                    long km = distanceNum / 1000;
                    long meters = distanceNum % 1000;
                    if (meters >= 100) {
                        tvDistanceNum.setText(km + "." + (meters / 10) + "公里");
                    } else {
                        tvDistanceNum.setText(km + "公里");
                    }

                } else if (distanceNum > -0.01) {
                    tvDistanceNum.setText(distanceNum + "米");
                } else {
                    tvDistanceNum.setText("--");
                }
            }
        } else if (!TextUtils.isEmpty(pzOrderBean.shopName)) {//是商家自己做的拼桌
            tv_reMoney.setText("消费返现" + PriceUtils.formatPrice(pzOrderBean.reRate * 100) + "%");
            tvtitle.setText(pzOrderBean.shopName);
            tvAddress.setText(pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
            long distanceNum = DistanceUtils.getDistance(tvAddress.getContext(), pzOrderBean.longitude, pzOrderBean.latitude);
            if (distanceNum > 1000) {
                //如果大于1000m
                long km = distanceNum / 1000;
                long meters = distanceNum % 1000;
                if (meters >= 100) {
                    tvDistanceNum.setText(km + "." + (meters / 10) + "公里");
                } else {
                    tvDistanceNum.setText(km + "公里");
                }
            } else if (distanceNum > -0.01) {
                tvDistanceNum.setText(distanceNum + "米");
            } else {
                tvDistanceNum.setText("--");
            }
        }
    }

    /**
     * Parses the member page in the background and, on the main thread, shows the group-chat
     * button, the join buttons or neither. The choice depends on whether the current user is a
     * member and on the table's status.
     */
    private class issueCallBackTask extends AsyncTask<String, Void, List<punchPerson>> {

        @Override
        protected List<punchPerson> doInBackground(String... params) {
            // Only response code 0 yields the records list; any other code returns null and
            // onPostExecute does nothing.
            if (Integer.parseInt(JSONUtil.getJSONString("code", params[0])) == 0) {
                return JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), punchPerson.class);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<punchPerson> result) {
            super.onPostExecute(result);
            if (result == null) {
                return;
            }
            // The logged-in user's id is compared with each member's buyer.userId to decide
            // whether they already belong to the table.
            String currentUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
            Iterator<punchPerson> iterator = result.iterator();
            boolean isExit = false;
            String userStatus = "";
            boolean isGrade = false;
            String status = "";
            String owerUserId = "";
            // status and isGrade come from the first record with a non-empty status, and
            // owerUserId from the first record with a buyer. The loop stops at the current user's
            // own record, and only that record sets userStatus.
            while (iterator.hasNext()) {
                punchPerson punchPersonNew = iterator.next();
                if (TextUtils.isEmpty(status)) {
                    status = punchPersonNew.status;
                    isGrade = punchPersonNew.isGrade;
                }
                if (TextUtils.isEmpty(owerUserId) && punchPersonNew.buyer != null) {
                    owerUserId = punchPersonNew.buyer.userId;
                }
                if (punchPersonNew.buyer != null && punchPersonNew.buyer.userId.equals(currentUserId)) {
                    isExit = true;
                    userStatus = punchPersonNew.memberStatus;
                    break;
                }
            }
            // A member of the table sees only the group-chat button; both join buttons are hidden.
            if (isExit) {//我在这个群里面
                tv_pz_operate.setVisibility(View.GONE);
                tv_join_business.setVisibility(View.GONE);
                tv_to_business_group.setVisibility(View.VISIBLE);
            } else if (status.equals("0") || status.equals("1") || (isGrade && status.equals("8"))) {
                if (userStatus.equals("1")) {
                    tv_pz_operate.setVisibility(View.GONE);
                    tv_join_business.setVisibility(View.GONE);
                    tv_to_business_group.setVisibility(View.VISIBLE);
                } else {
                    tv_pz_operate.setVisibility(View.VISIBLE);
                    tv_join_business.setVisibility(View.VISIBLE);
                    tv_to_business_group.setVisibility(View.GONE);
                }
            } else {
                tv_pz_operate.setVisibility(View.GONE);
                tv_join_business.setVisibility(View.GONE);
                tv_to_business_group.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Builds one card per member in fateList order, passing each card its index, the whole list
     * and the order. It resets currentCardPosition to 0 because the rebuilt deck starts again from
     * the first member.
     */
    private List<BaseCardItem> loadData(int position) {
        currentCardPosition = 0;
        List<BaseCardItem> data = new ArrayList<>(fateList.size());
        int index = 0;
        for (final punchPerson menuOrder : fateList) {
            PzMemberCardItem cardItem = new PzMemberCardItem(getActivity(), menuOrder, index, fateList, pzOrderBean);
            //设置方向
            cardItem.dismissDir = 15;
            //是否可以快速拖动消失
            cardItem.fastDismissAllowed = true;
            index++;
            data.add(cardItem);
        }
        return data;
    }

    /**
     * Removes the swiped top card and advances currentCardPosition. Once it passes the last
     * member, the deck is rebuilt from fateList, so swiping cycles endlessly. With 3 members, the
     * third swipe makes it 3, which is at least 3, so it resets to 0 and all 3 cards return.
     */
    @Override
    public void onCardDismiss(int direction) {
        // The top card is always at adapter index 0, since each dismissal removes the front item.
        if (mAdapter.getCount() > currentCardPosition) {
            mAdapter.remove(0);
        }
        currentCardPosition++;
        Log.d("卡片滑動消失", "===========onCardDismiss: " + direction + "====currentCardPosition: " + currentCardPosition + "---------" + fateList.size() + "===." + mAdapter.getCount());
        // Rebuilding here also resets currentCardPosition inside loadData, so the index stays
        // valid for the blog lookup below.
        if (currentCardPosition >= fateList.size()) {
            currentCardPosition = 0;
            mAdapter.removeAll();
            List<BaseCardItem> loadData = loadData(0);
            mAdapter.appendItems(loadData);
        }
        // As in searchData, the blog reloads for every stType except "1", which never shows the
        // grid.
        if (!"1".equals(pzOrderBean.stType)) {
            blogPage4user(getContext(), fateList.get(currentCardPosition).buyer.userId);
        }
    }

    /**
     * Only reads the view's tag; scrolling has no effect on state.
     */
    @Override
    public void onCardScrolled(View view, float d, int position) {
        view.getTag();
    }


    @Override
    protected void unBindListener() {

    }


    /**
     * Both values must be set before getData or any click runs, since the requests, the join and
     * the layout choice all read them.
     */
    public PzMemberFragment(String stId, PzOrderBean pzOrderBean) {
        this.stId = stId;
        this.pzOrderBean = pzOrderBean;
    }

    /**
     * Always restarts from the first page of members.
     */
    public void reSearch() {

        searchData("1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view may never have been bound, so the listener is removed only when cardsView
        // exists.
        if (null != cardsView) {
            cardsView.removeOnCardSwipedListener(this);
        }
    }

    /**
     * Clears the grid before requesting, so the previous member's posts never show under a new
     * card, then loads that user's first 100 posts. Parse errors and failures leave the grid
     * empty.
     */
    public void blogPage4user(Context context, String userId) {
        //判断是否有成员，如果没有成员，就不调用api，直接不显示列表
        if (fateList != null && fateList.size() == 0) {
            msgAdapter.removeAll();
            rv_blog.setVisibility(View.GONE);
            return;
        }
        rv_blog.setVisibility(View.VISIBLE);
        msgAdapter.removeAll();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageSize", 100);
            jsonObject.put("pageNum", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iBlogModel.blogPage4user(context, jsonObject, userId, new AfterRequestSuccessListener<BlogPage4UserData>() {
            @Override
            public void success(BlogPage4UserData data) {
                // The adapter is filled only when both the response and its data are present;
                // otherwise the grid stays cleared.
                if (data != null && data.data != null) {
                    msgAdapter.setData(data.data.records);
                }
            }

            @Override
            public void parsingError(String msg) {

            }

            @Override
            public void failure() {
            }
        });
    }
}
