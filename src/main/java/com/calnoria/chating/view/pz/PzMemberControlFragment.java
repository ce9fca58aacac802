/*
 * Shows one group-dining table or business event: the initiator's profile header, the other
 * members as a swipeable card stack and a list, and a join button or status panel built from the
 * members' statuses. `initView` binds the header from `pzOrderBean` and chooses the business
 * layout (`stType` "1") or the table layout. `getData`, `onResume` and `setUserVisibleHint` each
 * call `reSearch`. That call fetches advert picture URLs into the static `adList`, then
 * `searchData` pulls the member page, parses it off the main thread, refills
 * `fateList`/`personList` and recomputes which action panel shows. Join taps go through a dialog
 * and a network call (`joinPunching` or `payShareTables`); on success they broadcast a
 * `SomethingChangEvent` and reload the members.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MenuCard;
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
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodList;
import com.calnoria.chating.view.activity.issue.ShowAllFoodListForWatch;
import com.calnoria.chating.view.activity.menu.SellerOrderCardActivity;
import com.calnoria.chating.view.adapter.main.BaseCardItem;
import com.calnoria.chating.view.adapter.main.StackCardAdapter;
import com.calnoria.chating.view.adapter.menu.MenuGraidCardAdapter;
import com.calnoria.chating.view.adapter.menu.PzOrderAdapter;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.business.join.JoinBusinessPzActivity;
import com.calnoria.chating.view.pz.business.join.PayJoinPzBusinessDialogActivity;
import com.calnoria.chating.view.pz.data.RandPicAttrData;
import com.calnoria.chating.view.pz.dialog.JoinBusinessDialog;
import com.calnoria.chating.view.pz.dialog.JoinPzDialog;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.chating.view.selfview.widget.card.StackCardsView;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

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
 * Hosts the card stack (as its swipe listener) and answers the menu-card and order-adapter
 * callbacks; of those callbacks only the head click and the two food-list openers act, the rest
 * have empty bodies.
 */
public class PzMemberControlFragment extends BaseFragment implements StackCardsView.OnCardSwipedListener, MenuGraidCardAdapter.itemClickListener, PzOrderAdapter.ItemClickListener {

    /**
     * Card stack of the other members plus one trailing advert card; its items come from
     * `loadData` through `mAdapter`.
     */
    @BindView(R.id.scv_canteen)
    StackCardsView cardsView;
    @BindView(R.id.img_head)
    ImageView headImage;
    @BindView(R.id.iv_originator)
    ImageView iv_originator;
    @BindView(R.id.tv_attention_age)
    TextView ageText;
    @BindView(R.id.tv_name)
    TextView nameText;
    @BindView(R.id.tv_uuid)
    TextView tv_uuid;
    @BindView(R.id.ll_attention)
    View attentionLayout;
    @BindView(R.id.img_user_tag)
    ImageView imgUserTag;

    /**
     * Tag cloud for the initiator's labels; it is hidden when the initiator has no label list.
     */
    @BindView(R.id.ftl_tags)
    TagFlowLayout flowLayout;
    /**
     * Created lazily by `initFaQiUser` from the tag cloud's context and reused for every tag view.
     */
    private LayoutInflater mInflater;

    /**
     * Header block used when `stType` is "1"; `initView` shows it and hides the table header.
     */
    @BindView(R.id.ll_business_info)
    LinearLayout ll_business_info;
    @BindView(R.id.tv_business_topic)
    TextView tvBusinessTopic;
    @BindView(R.id.tv_business_time_info)
    TextView tvBusinessTimeInfo;
    @BindView(R.id.tv_business_distance_num)
    TextView tvBusinessDistanceNum;

    /**
     * Header block used for every other `stType`, filled by `initPzView`.
     */
    @BindView(R.id.ll_pz_info)
    LinearLayout ll_pz_info;
    @BindView(R.id.tv_pz_topic)
    TextView tv_pz_topic;
    @BindView(R.id.tv_pz_time_info)
    TextView tv_pz_time_info;
    @BindView(R.id.tv_pz_order_person)
    TextView tv_pz_order_person;

    /**
     * Three business-event panels: the join button, a status text panel and a joined panel.
     * `searchData` hides all three after each load and then re-shows the ones the member statuses
     * call for.
     */
    @BindView(R.id.rl_join_business)
    RelativeLayout rl_join_business;
    @BindView(R.id.rl_join_business_status)
    RelativeLayout rl_join_business_status;
    @BindView(R.id.rl_join_business_success)
    RelativeLayout rl_join_business_success;
    @BindView(R.id.tv_join_business)
    TextView tv_join_business;
    @BindView(R.id.tv_join_business_status)
    TextView tv_join_business_status;

    /**
     * Table join button and table status panel. The status text set here also decides, in
     * `onClick`, whether tapping the panel opens the order screen.
     */
    @BindView(R.id.rl_pz_operate)
    RelativeLayout rl_pz_operate;
    @BindView(R.id.rl_pz_operate_status)
    RelativeLayout rl_pz_operate_status;
    @BindView(R.id.tv_pz_operate)
    TextView tv_pz_operate;
    @BindView(R.id.tv_pz_operate_status)
    TextView tv_pz_operate_status;

    /**
     * Vertical list of `personList`.
     */
    @BindView(R.id.rv_persons)
    RecyclerView rv_persons;
    @BindView(R.id.layout_btn)
    LinearLayout layout_btn;

    /**
     * Arrival text and icon, showing whether the initiator's member record has arrived, departed
     * or is still waiting.
     */
    @BindView(R.id.tv_arrive)
    TextView tv_arrive;
    @BindView(R.id.iv_arrive)
    ImageView iv_arrive;

    @BindView(R.id.tv_focus_on)
    TextView tv_focus_on;
    @BindView(R.id.iv_focus_on)
    ImageView iv_focus_on;
    /**
     * Shown when no member other than the initiator is left after a load.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.layout_business_faqi)
    RelativeLayout layout_business_faqi;

    /**
     * Members without the initiator, plus one advert card appended at the end after each non-empty
     * load. It feeds the card stack and is scanned again by `clickJoinPzStatus`.
     */
    private List<punchPerson> fateList = new ArrayList<>();
    /**
     * Members without the initiator and without the advert card. The list adapter holds this same
     * list, so refilling it and calling `notifyDataSetChanged` updates the rows.
     */
    private List<punchPerson> personList = new ArrayList<>();
    private StackCardAdapter mAdapter;
    /**
     * Number of cards swiped away since the stack was last filled; `loadData` sets it back to 0.
     */
    public int currentCardPosition;
    private int type = 3;
    private boolean isLike;
    /**
     * `isAdd` and `isMain` are only set by the four-argument constructor.
     */
    boolean isAdd = false;
    boolean isMain = false;
    /**
     * The initiator's own member record, found during the background parse of the last member
     * page; the post-execute step reads it for the arrival display.
     */
    punchPerson myPunchPerson;
    /**
     * Event detail from the most recent `getPzById` or `clickJoinPz` response.
     */
    punchMainInfo issueOrder;
    private PzMemberListAdapter adapter;
    /**
     * Static, so every instance shares it. `getRandPic` clears and refills it, and `getRandPicUrl`
     * picks one entry for the advert card.
     */
    public static List<String> adList = new ArrayList<>();
    private int tabPos = 0;
    int totalCommentSize = 0;
    /**
     * Network model used only to fetch the random-picture configuration.
     */
    private IPzModel iPzModel = new PzModel();

    @Override
    protected void initView() {

        // The check is needed because `EventBus.register` throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        cardsView.addOnCardSwipedListener(this);
        mAdapter = new StackCardAdapter();
        cardsView.setAdapter(mAdapter);

        if (pzOrderBean != null) {

            // When the bean carries no `stId`, the id passed to the constructor is copied in.
            if (TextUtils.isEmpty(pzOrderBean.stId)) {
                pzOrderBean.stId = stId;
            }
            // Only the exact string "1" selects the business layout; an empty or any other
            // `stType` falls through to the table layout.
            if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                ll_business_info.setVisibility(View.VISIBLE);
                ll_pz_info.setVisibility(View.GONE);
                initBusinessView();
            } else {

                ll_business_info.setVisibility(View.GONE);
                ll_pz_info.setVisibility(View.VISIBLE);
                initPzView();

            }
        }
        // The list adapter is given `personList` itself, so later refills show up without building
        // a new adapter.
        adapter = new PzMemberListAdapter(getContext(), personList, false);
        adapter.setDeleteSelectClickListener(new PzMemberListAdapter.DeleteSelectClickListener() {
            @Override
            public void deletcSelect() {
            }
        });
        rv_persons.setAdapter(adapter);
        rv_persons.setFocusable(false);
        rv_persons.setHasFixedSize(true);
        rv_persons.setLayoutManager(new LinearLayoutManager(rv_persons.getContext()));


        // Chooses the originator badge with the same `stType` "1" test used for the header layout.
        if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {

            iv_originator.setBackgroundResource(R.mipmap.icon_originator2);

        } else {

            iv_originator.setBackgroundResource(R.mipmap.icon_originator);

        }

        // Fills the header last, after the layout branch has been chosen.
        initFaQiUser();

    }

    /**
     * Copies the initiator returned by `getFaQiUser` into the header: name (with a default name
     * when the nickname is empty), avatar, user tag drawable, follow state, age tag, invite code
     * and labels.
     */
    private void initFaQiUser() {

        if (pzOrderBean == null)
            return;
        UserVo userVo = getFaQiUser();

        if (userVo != null) {
            if (!TextUtils.isEmpty(userVo.nickName))
                nameText.setText(Utils.getSimpleString(userVo.nickName));
            else
                nameText.setText("小番同学");

            UserVo finalUserVo = userVo;
            // Appends a resize query with width 150 to the icon URL; load errors fall back to the
            // default head image.
            Glide.with(getContext())
                    .load(userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .error(R.drawable.ic_launcher).error(R.mipmap.icon_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(headImage);
            imgUserTag.setImageDrawable(userVo.getUserDrawable(imgUserTag.getContext()));

            // `isCollect` true means the current user already follows the initiator: it shows the
            // "unfocus" icon and the text 已关注. False shows the follow icon and 关注. `onFavUser`
            // uses the same mapping after a toggle.
            iv_focus_on.setBackgroundResource(userVo.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
            tv_focus_on.setText(userVo.isCollect ? "已关注" : "关注");

            if (!TextUtils.isEmpty(userVo.ageTag)) {
                ageText.setVisibility(View.VISIBLE);
                ageText.setText(userVo.ageTag);
            } else {
                ageText.setVisibility(View.GONE);
            }
            tv_uuid.setText("番号 " + userVo.inviteCode);

            // 设置标签
            if (userVo != null && userVo.labels != null) {
                flowLayout.setVisibility(View.VISIBLE);
                // The inflater is created once, on the first initiator that has labels, and kept
                // in the field.
                if (mInflater == null) {
                    mInflater = LayoutInflater.from(flowLayout.getContext());
                }
                // Each label becomes one inflated `TextView`. The view is inflated with
                // `attachToRoot` false so the flow layout can add it itself.
                flowLayout.setAdapter(new TagAdapter(userVo.labels) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                                flowLayout, false);
                        tv.setText(finalUserVo.labels.get(position));
                        return tv;
                    }
                });
            } else {
                flowLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The initiator is `userVo` when present, otherwise `buyer`. `searchData` uses the same
     * precedence to find and drop the initiator's record. When both are null the result is null.
     */
    private UserVo getFaQiUser() {
        return pzOrderBean.userVo != null ? pzOrderBean.userVo : pzOrderBean.buyer;
    }

    @OnClick({R.id.ll_focus_on, R.id.ll_tie_yx, R.id.rl_pz_operate, R.id.rl_pz_operate_status, R.id.tv_join_business})
    public void onClick(View v) {
        // Taps that arrive too soon after the previous one are dropped before any branch runs.
        if (TimeUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {

            case R.id.ll_focus_on:

                // Compares the initiator's id with the stored current user id, so a user cannot
                // follow themselves.
                if (StringUtils.equals(getFaQiUser().userId, SPManager.getCurrentUserId(AndroidApplication.getContext()))){
                    showToastMessage("不能关注自己");
                    return;
                }
                // Unfollowing asks for confirmation first; following happens at once. Both paths
                // end in `onFavUser`, which flips the flag only after the server accepts.
                if (getFaQiUser().isCollect) {

                    CustomDialog.Builder builder = new CustomDialog.Builder(v.getContext());
                    builder.setMessage("确认取消关注吗？");
                    builder.setNegativeButton("再想想",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    dialog.dismiss();

                                    onFavUser(getFaQiUser());
                                }
                            });

                    builder.create().show();
                } else {
                    onFavUser(getFaQiUser());
                }

                break;
            case R.id.ll_tie_yx:
                // Opens the initiator's label-picture page.
                PreviewLablePictureActivity.jumpActivity(v.getContext(), getFaQiUser().userId);
                break;


            case R.id.rl_pz_operate:

                // An empty stored session id counts as logged out: it shows a toast and opens the
                // login page.
                if (StringUtils.isEmpty(SPManager.getSessionId(getContext()))) {
                    ToastUtils.showToast(getContext(), "请先登录");
                    new Navigator().navigateToLoginPage(getContext());
                    return;
                }

                if (pzOrderBean == null)
                    return;
                // A table paused by its initiator (`isOpen` false) only shows a toast.
                if (!pzOrderBean.isOpen) {
                    showToastMessage("该拼桌已暂停加入");
                    return;
                }
                joinPunch();

                break;

            case R.id.rl_pz_operate_status:

                // Acts only when the status text equals the joined label set for non-`isPj`
                // tables. Every other status text, including the `isPj` joined label, leaves the
                // tap with no effect.
                if (TextUtils.isEmpty(tv_pz_operate_status.getText().toString()))
                    break;

                if (tv_pz_operate_status.getText().toString().equals("您已加入\n查看社交活动")) {

                    Intent intent = new Intent(getContext(), SellerOrderCardActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.tv_join_business:

                // Business events use the same login and pause checks as tables, then show the
                // terms dialog.
                if (StringUtils.isEmpty(SPManager.getSessionId(getContext()))) {
                    ToastUtils.showToast(getContext(), "请先登录");
                    new Navigator().navigateToLoginPage(getContext());
                    return;
                }

                if (pzOrderBean == null)
                    return;
                if (!pzOrderBean.isOpen) {
                    showToastMessage("该企业活动已暂停加入");
                    return;
                }
                joinBusinessDialog();

                break;
        }
    }
    /**
     * True while a member search is in flight. It is cleared in the post-execute step or when the
     * request fails.
     */
    private boolean isLoadingData;

    public void onFavUser(UserVo userVo) {
        // On an OK response it flips `isCollect` on the same `UserVo` the header shows and redraws
        // the follow icon and text. A network error changes nothing.
        Utils.collectUser(userVo.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (Utils.getRestObjectFromString(response).isOk()) {

                    userVo.isCollect = !userVo.isCollect;
                    iv_focus_on.setBackgroundResource(userVo.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
                    tv_focus_on.setText(userVo.isCollect ? "已关注" : "关注");

                }

            }
        });
    }
    public void  joinBusinessDialog(){

        // Shows the business-event terms for this bean; only the agree button goes on to build and
        // route the join request.
        JoinBusinessDialog.Builder builder = new JoinBusinessDialog.Builder(getContext());
        builder.setPzOrderBean(pzOrderBean);
        builder.setNegativeButton("再想想",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("我已阅读，同意加入",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        jumpJoinBusinessPzActivity(pzOrderBean);
                    }
                });

        builder.create().show();
    }

    /**
     * Copies the event into a `SharePzBusinessData` and routes by collect-info, member count and
     * price. With no collect-info, a free event with a member count of 0 or -1 joins at once
     * (after face verification when `auth` is required and the user is not verified). A paid event
     * with count 0 opens the pay dialog. Everything else opens the join form. Example: `memberNum`
     * "5" and money 0 goes to the form; `memberNum` "-1" and money 0 joins at once.
     */
    private void jumpJoinBusinessPzActivity(PzOrderBean pzOrderBean) {
        if (pzOrderBean == null)
            return;
        SharePzBusinessData sharePzBusinessData = new SharePzBusinessData();
        sharePzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        sharePzBusinessData.topic = pzOrderBean.getDescription();
        sharePzBusinessData.desc = pzOrderBean.introduce;
        // Start and end dates are reformatted with the "yyyy-MM-dd HH:mm:ss" pattern.
        sharePzBusinessData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.startDate);
        sharePzBusinessData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.endDate);
        if (pzOrderBean.umsShopVo != null)
            sharePzBusinessData.shopName = pzOrderBean.umsShopVo.name;
        if (pzOrderBean.umsShopVo1 != null)
            sharePzBusinessData.shopName1 = pzOrderBean.umsShopVo1.name;
        sharePzBusinessData.money = pzOrderBean.money;
        sharePzBusinessData.tags = pzOrderBean.tags;
        sharePzBusinessData.collectInfo = pzOrderBean.collectInfo;
        sharePzBusinessData.auth = pzOrderBean.auth;
        // 人数含 "_" 时不是具体人数，不解析
        if (!TextUtils.isEmpty(pzOrderBean.memberNum) && !pzOrderBean.memberNum.contains("_")) {
            // 参与人数
            sharePzBusinessData.take_personal_num = Integer.parseInt(pzOrderBean.memberNum);
        }
        sharePzBusinessData.remark = pzOrderBean.remark;
        sharePzBusinessData.smsShareTablesMediaFormList = pzOrderBean.smsStFlowFormList;
        sharePzBusinessData.userId = getFaQiUser().userId;
        sharePzBusinessData.stId = stId;
        sharePzBusinessData.isOpen = pzOrderBean.isOpen;
        // The second date pair is copied only when both `startDate1` and `endDate1` are non-empty.
        if (!TextUtils.isEmpty(pzOrderBean.startDate1) && !TextUtils.isEmpty(pzOrderBean.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.endDate1);
        }

        if (!TextUtils.isEmpty(pzOrderBean.startDate1) && !TextUtils.isEmpty(pzOrderBean.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.endDate1);
        }


        if (!sharePzBusinessData.collectInfo && ((sharePzBusinessData.take_personal_num == 0 && sharePzBusinessData.money == 0) || (sharePzBusinessData.take_personal_num == -1 && sharePzBusinessData.money == 0))) {
            // `isAuth` on the share data is true when the event demands real-person verification.
            // `UserRoleData.aliAuth` reports whether the current user has passed it.
            if (sharePzBusinessData.isAuth() && !UserRoleData.aliAuth()) {
                openRealCheck(sharePzBusinessData, false);
            } else {
                payShareTables(sharePzBusinessData.stId);
            }
        } else if (!sharePzBusinessData.collectInfo && sharePzBusinessData.take_personal_num == 0 && sharePzBusinessData.money > 0) {
            // The pay dialog is passed the price and the event id; the other arguments are the
            // fixed values shown.
            Intent intent = PayJoinPzBusinessDialogActivity.getIntent(getContext(), sharePzBusinessData.money, "", "-1", "", "", sharePzBusinessData.stId, 1);
            startActivity(intent);
        } else {
            // The form screen receives the whole share object, including the initiator id and the
            // event id.
            JoinBusinessPzActivity.jumpActivity(getContext(), sharePzBusinessData);
        }
    }
    /**
     * Sends one free entry (num 1) for the given event. On success it broadcasts the change so
     * other screens refresh, then reloads this one. A network error shows a toast.
     */
    public void payShareTables(String stId) {
        // Always asks for exactly one place (`num` 1) with `payType` "0"; `appType` and `payType`
        // are sent as strings.
        Map<String, Object> map = new HashMap<>();
        map.put("appType", "2");
        map.put("payType", "0");
        map.put("stId", stId);
        map.put("num", 1);


        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/pay", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToastMessage("加入失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {

                Log.i("test", "加入企业活动人脉圈：" + response);

                RestObjectModel objectModel = Utils.getRestObjectFromString(response);

                // State 0 is the only success case. Any other state shows the server's message and
                // does not reload.
                if (objectModel.getState() == 0) {
                    showToastMessage("已加入，等待发起人审核");
                    // Posts two events: `changeType` 32 carrying the event id, and a named
                    // join-success event. `reSearch` then refreshes this screen's members.
                    SomethingChangEvent event = new SomethingChangEvent();
                    event.changeType = 32;
                    event.changeValue = stId;
                    EventBus.getDefault().post(event);
                    EventBus.getDefault().post(new SomethingChangEvent(0, "PayJoinPzBusinessSuccessEvent"));
                    reSearch();
                } else {
                    showToastMessage(objectModel.getMessage());
                }
            }
        });


    }
    /**
     * Confirmation prompt for tables that require real-person verification; confirming opens the
     * face-verification dialog, which cannot be cancelled.
     */
    private void openRealCheck() {
        CustomDialog.Builder mAlertDialog = new CustomDialog.Builder(getContext());
        mAlertDialog.setTitle("");
        mAlertDialog.setMessage("该拼桌需要实人认证");
        mAlertDialog.setNegativeButton("取消", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        mAlertDialog.setPositiveButton("去认证", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            RequestAliFaceDialog aliFace = new RequestAliFaceDialog();
            aliFace.setCancelable(false);//dialog 不可取消
            aliFace.setOnRequestAliFaceListener(flag -> {
            });
            aliFace.show(getFragmentManager(), "aliFace");

        });
        mAlertDialog.create().show();
    }
    /**
     * Opens the face-verification dialog directly. Only a successful result continues, either to
     * the pay dialog (`needPay` true) or to the free join in `payShareTables`; a failed result
     * does nothing. The one call in this class passes `needPay` false.
     */
    private void openRealCheck(SharePzBusinessData sharePzBusinessData, boolean needPay) {
        RequestAliFaceDialog aliFace = new RequestAliFaceDialog();
        aliFace.setCancelable(false);//dialog 不可取消
        aliFace.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean flag) {
                if (flag) {
                    if (needPay) {
                        Intent intent0 = PayJoinPzBusinessDialogActivity.
                                getIntent(getContext(), sharePzBusinessData.money, "", "-1", "", "", sharePzBusinessData.stId, 1);
                        startActivity(intent0);
                    } else {
                        payShareTables(sharePzBusinessData.stId);
                    }

                }
            }
        });
        aliFace.show(getFragmentManager(), "aliFace");
    }

    public void joinPunch() {
        // The table-rules dialog is built from the same bean; only the join button goes on.
        JoinPzDialog.Builder builder = new JoinPzDialog.Builder(getContext());
        builder.setPzOrderBean(pzOrderBean);
        builder.setNegativeButton("再想想",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("知道了，我要加入",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        // The initiator is already a member, so they only get a toast.
                        if (getFaQiUser().userId.equals(SPManager.getCurrentUserId(getContext()))) {
                            ToastUtils.showToast(getContext(), "已加入，发起人无需重复加入");
                        } else {
                            // Accounts with seller power are refused before any request is made.
                            if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                ToastUtils.showToast(getContext(), "暂不支持商家加入拼桌");
                                return;
                            }
                            clickJoinPz(pzOrderBean.id);
                        }
                    }
                });

        builder.create().show();

    }
    public void clickJoinPz(String id) {
        // Fetches fresh event detail before deciding. A server-side `memberStatus` of "4" (removed
        // by the initiator) stops with a toast; otherwise the decision uses the cached member
        // list. Network errors are ignored.
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);

                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    if (issueOrder == null) {
                        return;
                    }
                    if ((issueOrder.omsOrderVo != null && !TextUtils.isEmpty(issueOrder.omsOrderVo.memberStatus) && issueOrder.omsOrderVo.memberStatus.equals("4"))) {
                        ToastUtils.showToast(getContext(), "您已被发起人移除拼桌");

                    } else {
                        clickJoinPzStatus();
                    }
                }
            }
        });
    }
    /**
     * Chooses the join outcome from the cached `fateList`, so it reflects the most recent member
     * load rather than a new request.
     */
    private void clickJoinPzStatus() {
        if (fateList == null)
            return;
        String myUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
        boolean isSign = false;
        String myMemberStatus = "";
        String intoStatus = "";
        String userId = "";
        boolean isGrade = false;
        // The first non-empty `status` seen gives the event status and its grade flag. The scan
        // stops at the current user's own record. Records with a null buyer, such as the advert
        // card, cannot match the user.
        for (int i = 0; i < fateList.size(); i++) {
            punchPerson punchPerson = fateList.get(i);
            if (TextUtils.isEmpty(intoStatus)) {
                intoStatus = punchPerson.status;
                isGrade = punchPerson.isGrade;
            }
            if (TextUtils.isEmpty(userId) && punchPerson.buyer != null) {
                userId = punchPerson.buyer.userId;
            }
            if (punchPerson.buyer != null && punchPerson.buyer.userId.equals(myUserId)) {
                isSign = true;
                myMemberStatus = punchPerson.memberStatus;
                break;
            }
        }

        // When the user has a record, its `memberStatus` picks the toast: 1 joined, 0 pending
        // review, 2 full, 3 left, 4 removed. Any other value shows nothing.
        if (isSign) {
            if (myMemberStatus.equals("1")) {
                ToastUtils.showToast(getContext(), "你已加入拼桌");
            } else if (myMemberStatus.equals("0")) {
                ToastUtils.showToast(getContext(), "您已申请,等待发起人审核");
            } else if (myMemberStatus.equals("2")) {
                ToastUtils.showToast(getContext(), "该拼桌席位已满，下次早点来~");
            } else if (myMemberStatus.equals("3")) {
                ToastUtils.showToast(getContext(), "您已退出拼桌");
            } else if (myMemberStatus.equals("4")) {
                ToastUtils.showToast(getContext(), "您已被发起人移除拼桌");
            }
        } else {
            // Joining is allowed while the event status is 0, 1 or 2, or 8 for graded events.
            // Example: status "1", no own record and `auth` "1" leads to `openRealCheck`; the same
            // case with `auth` empty calls `joinPunching`.
            if (intoStatus.equals("0") || intoStatus.equals("1") || intoStatus.equals("2")
                    || (isGrade && intoStatus.equals("8"))) {
                if (myMemberStatus.equals("1")) {
                    ToastUtils.showToast(getContext(), "你已加入拼桌");
                } else if (myMemberStatus.equals("0")) {
                    ToastUtils.showToast(getContext(), "您已申请,等待发起人审核");
                } else if (myMemberStatus.equals("2")) {
                    ToastUtils.showToast(getContext(), "该拼桌席位已满，下次早点来~");
                } else if (myMemberStatus.equals("3")) {
                    ToastUtils.showToast(getContext(), "您已退出拼桌");
                } else {
                    // The bean's own order record can still mark the user as removed even though
                    // the fresh member scan found no record for them.
                    if ((pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4"))) {
                        ToastUtils.showToast(getContext(), "您已被发起人移除拼桌");

                    } else if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                        openRealCheck();
                    } else {
                        joinPunching();
                    }
                }
            } else if (intoStatus.equals("5") || intoStatus.equals("6")
                    || intoStatus.equals("7")) {
                // Statuses 5, 6 and 7 all show the dissolved toast here, whatever the grade flag
                // is.
                ToastUtils.showToast(getContext(), "拼桌已解散");
            } else {

                if ((pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4"))) {
                    ToastUtils.showToast(getContext(), "您已被发起人移除拼桌");

                }
            }
        }
    }

    /**
     * Event id from the constructor; used when the bean has no `stId` and as the event id of the
     * business join.
     */
    private String stId;
    PzOrderBean pzOrderBean;

    /**
     * Both constructors only store what they are given; views are bound later in `initView`.
     */
    public PzMemberControlFragment(String stId, PzOrderBean pzOrderBean) {
        this.stId = stId;
        this.pzOrderBean = pzOrderBean;

    }

    public PzMemberControlFragment(String stId, PzOrderBean pzOrderBean, boolean isAdd,
                                   boolean isMain) {
        this.stId = stId;
        this.pzOrderBean = pzOrderBean;
        this.isAdd = isAdd;
        this.isMain = isMain;

    }

    final void joinPunching() {
        // Sends the join with the stored current location and two empty strings.
        UserLocation location = SPManager.getCurrentLocation(getContext());
        Utils.joinPunching(pzOrderBean.id, "", "", location, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToastMessage("加入失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // On state 0 the toast mentions passed verification when the table requires it.
                // The code then posts the `changeType` 32 event with the table id and reloads page
                // 1 of the members directly, without fetching new advert pictures.
                if (restObjectModel.getState() == 0) {

                    if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                        ToastUtils.showToast(getContext(), "实人认证已通过，请等待发起人审核");
                    } else {
                        ToastUtils.showToast(getContext(), "等待发起人审核");
                    }
                    SomethingChangEvent event = new SomethingChangEvent();
                    event.changeType = 32;
                    event.changeValue = pzOrderBean.id;
                    EventBus.getDefault().post(event);
                    searchData("1");
                } else {
                    ToastUtils.showToast(getContext(), restObjectModel.getMessage() + "");
                }
            }
        });

    }

    /**
     * EventBus delivers this on the main thread. Only the first location with a non-empty city is
     * kept; later ones are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(UserLocation location) {
        MyLog.i("testMainPunchFragment", "返回定位数据：" + location.city);
        if (currentLocation == null && !StringUtils.isEmpty(location.city)) {
            currentLocation = location;
        }
    }

    @Override
    protected int getFragmentLayout() {

        return R.layout.fragment_pz_member_control;
    }

    /**
     * The first load goes through `reSearch`, which fetches advert pictures before members.
     */
    @Override
    protected void getData() {

        reSearch();

    }

    private UserLocation currentLocation;

    @Override
    public void onResume() {
        super.onResume();
        // Only business events reload on every resume. `setUserVisibleHint` also reloads whenever
        // the page becomes visible, and overlapping member requests are dropped by the
        // `isLoadingData` guard.
        if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
            reSearch();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    public void showLocation(String id, String content, String city, String district) {

    }

    @Override
    public void showRate(String id, String title, PzOrderBean order) {

    }

    @Override
    public void showTags(String id, PzOrderBean order) {

    }

    @Override
    public void onRateUser(String s, String rate, int menuId) {

    }

    @Override
    public void onOrderBuy(MenuCard card, boolean needReturnInHostCard, ImageView iv_icon) {

    }

    /**
     * Opens the full food list as a new task with an explode transition.
     */
    @Override
    public void onWatchAllFood(PzOrderBean pzOrderBean, int position) {
        Intent in = ShowAllFoodList.getCallingIntent(getContext(), pzOrderBean.getId(), false, true);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in, ActivityUtils.getTransitionExplodeBundle(getActivity()));

    }

    @Override
    public void onShowDetail(ImageView imageView, int type) {

    }

    @Override
    public void onFavUser(boolean fav, String userId, int menuId) {

    }

    @Override
    public void onEditViewClick(ArrayList<MenuCard> data, int position, ImageView iv_delete) {

    }

    @Override
    public void onAddViewClick() {

    }

    @Override
    public boolean canAddFood() {
        return false;
    }

    /**
     * Opens the tapped member's menu page.
     */
    @Override
    public void onImageHeadClick(String userId, int position) {
        new Navigator().navigateToUserMenuPage(getContext() , userId , null , null);
    }

    @Override
    public void onWatchSelectFood(PzOrderBean pzOrderBean, int myChooseListSize) {

        // Share-table orders open the watch-only list; other orders open the normal list with
        // `isSharePzOrder` false.
        if (pzOrderBean.isSharePzOrder()) {
            startActivity(ShowAllFoodListForWatch.getCallingIntent(getContext(), pzOrderBean.getId(), 1 , true)
                    , ActivityUtils.getTransitionExplodeBundle(getActivity()));
        } else {
            Intent in = ShowAllFoodList.getCallingIntent(getContext(), pzOrderBean.getId(), pzOrderBean.isSharePzOrder(), true);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in, ActivityUtils.getTransitionExplodeBundle(getActivity()));

        }
    }

    /**
     * Each time the page turns visible it reloads pictures and members.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reSearch();
        }
    }

    @Override
    public void onShowError(String msg) {

    }

    @Override
    public void foodLikeClick(String foodId, int position) {

    }

    @Override
    public void onPZStart() {

    }

    @Override
    public void joinPz(String userId, int menuId, PzOrderBean pzBean) {

    }

    @Override
    protected void showEmptyView() {
        attentionLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void hindEmptyView() {

        attentionLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Loads the member page, parses it off the main thread, then rebuilds both lists and the
     * action panels. The `isLoadingData` flag is set here and cleared in the post-execute step or
     * on error, so a second call while one is in flight returns at once. In the shown code every
     * caller passes page "1".
     */
    private void searchData(String pageNum) {
        if (isLoadingData) {
            return;
        }

        isLoadingData = true;
        // One page of up to 100 records is requested for this table's id.
        Map<String, Object> map = new ArrayMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", "100");
        map.put("returnUser", "1");
        map.put("stId", pzOrderBean.getId());

        // `onError` only clears the loading flag, leaving lists and panels as they were.
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/page", new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

                MyLog.i("testcollect", "error");
                isLoadingData = false;
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("memberPage==>", "response:" + response);

                MyAsyncTask.newBuilder().setDoInBackground((proress, params) ->
                {
                    // Any `code` other than 0 returns null, which the post-execute step treats as
                    // no member data.
                    int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                    if ( code == 0) {
                        List<punchPerson> datas = JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), punchPerson.class);

                        if (!CommonUtil.isListEmpty(datas)) {
                            for (punchPerson punch : datas) {
                                // Finds the initiator's record using the same
                                // `userVo`-then-`buyer` precedence as `getFaQiUser`; the scan
                                // stops at the first match.
                                if (pzOrderBean != null && pzOrderBean.userVo != null) {
                                    if (punch.buyer.userId.equals(pzOrderBean.userVo.userId)) {
                                        myPunchPerson = punch;
                                        break;
                                    }
                                } else if (pzOrderBean != null && pzOrderBean.buyer != null) {
                                    if (punch.buyer.userId.equals(pzOrderBean.buyer.userId)) {
                                        myPunchPerson = punch;
                                        break;
                                    }
                                }
                            }
                        }
                        return  datas;
                    }
                    return null;
                }).setPostExecute(result ->  {
                    // Arrival state comes from the initiator's record: a non-empty `arriveVo1` id
                    // means arrived (blue), otherwise a non-empty `arriveVo0` id means departed
                    // (green), otherwise waiting (orange).
                    if (myPunchPerson != null) {
                        tv_arrive.setText(null);
                        if (!TextUtils.isEmpty(myPunchPerson.arriveVo1.id)) {
                            tv_arrive.setTextColor(Color.parseColor("#5F86FF"));
                            tv_arrive.setText("已到达");
                            iv_arrive.setBackgroundResource(R.mipmap.icon_arrive1);
                        } else if (!TextUtils.isEmpty(myPunchPerson.arriveVo0.id)) {
                            tv_arrive.setTextColor(Color.parseColor("#779C11"));
                            tv_arrive.setText("已出发");
                            iv_arrive.setBackgroundResource(R.mipmap.icon_arrive2);
                        } else {
                            tv_arrive.setTextColor(Color.parseColor("#FD7C53"));
                            tv_arrive.setText("待出发");
                            iv_arrive.setBackgroundResource(R.mipmap.icon_arrive3);
                        }
                    }

                    // A null result (failed parse or non-zero code) leaves both lists as they
                    // were.
                    if (result != null) {
                        attentionLayout.setVisibility(View.VISIBLE);
                        if (result.size() > 0) {
                            // Both lists get every record, then the initiator's record is removed
                            // from each. The loop breaks right after the remove, so the removal
                            // does not disturb the iteration.
                            fateList.clear();
                            personList.clear();
                            fateList.addAll(result);
                            personList.addAll(result);

                            for (punchPerson punch : fateList) {
                                if (pzOrderBean != null && pzOrderBean.userVo != null) {
                                    if (punch.buyer.userId.equals(pzOrderBean.userVo.userId)) {
                                        fateList.remove(punch);
                                        break;
                                    }
                                } else if (pzOrderBean != null && pzOrderBean.buyer != null) {
                                    if (punch.buyer.userId.equals(pzOrderBean.buyer.userId)) {
                                        fateList.remove(punch);
                                        break;
                                    }
                                }
                            }
                            for (punchPerson punch : personList) {
                                if (pzOrderBean != null && pzOrderBean.userVo != null) {
                                    if (punch.buyer.userId.equals(pzOrderBean.userVo.userId)) {
                                        personList.remove(punch);
                                        break;
                                    }
                                } else if (pzOrderBean != null && pzOrderBean.buyer != null) {
                                    if (punch.buyer.userId.equals(pzOrderBean.buyer.userId)) {
                                        personList.remove(punch);
                                        break;
                                    }
                                }
                            }
                        }
                        // Example: four records including the initiator give three members.
                        // `fateList` then gets one advert card, making four cards, and
                        // `personList` holds three rows. If only the initiator was present, the
                        // empty view shows and the stack is not rebuilt.
                        if (fateList.size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);

                            // The advert card has only a background URL picked at random from
                            // `adList`; an empty `adList` gives an empty URL.
                            punchPerson punchPerson = new punchPerson();
                            punchPerson.adBgUrl = getRandPicUrl();
                            fateList.add(punchPerson);
                            // Replaces every card so the stack starts again from the first member.
                            List<BaseCardItem> data = loadData();
                            mAdapter.removeAll();
                            mAdapter.appendItems(data);
                            adapter.notifyDataSetChanged();
                        }

                    }
                    isLoadingData = false;

                    // Every action panel is hidden before recomputing, so a state from an earlier
                    // load cannot linger.
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.GONE);
                    rl_join_business_success.setVisibility(View.GONE);

                    rl_pz_operate.setVisibility(View.GONE);
                    rl_pz_operate_status.setVisibility(View.GONE);

                    // 请求失败时没有成员数据
                    if (result == null) {
                        // Returning after the panels are hidden leaves no join button on screen
                        // when the load failed.
                        return;
                    }

                    // This table branch and the business branch scan `result`, which still holds
                    // the initiator's record and has no advert card. `clickJoinPzStatus` scans
                    // `fateList` instead.
                    if (pzOrderBean.stType.equals("0")){
                        String myUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
                        boolean isSign = false;
                        String myMemberStatus = "";
                        String intoStatus = "";
                        String userId = "";
                        boolean isGrade = false;
                        for (int i = 0; i < result.size(); i++) {
                            punchPerson punchPerson = result.get(i);
                            if (TextUtils.isEmpty(intoStatus)) {
                                intoStatus = punchPerson.status;
                                isGrade = punchPerson.isGrade;
                            }
                            if (TextUtils.isEmpty(userId) && punchPerson.buyer != null) {
                                userId = punchPerson.buyer.userId;
                            }
                            if (punchPerson.buyer != null && punchPerson.buyer.userId.equals(myUserId)) {
                                isSign = true;
                                myMemberStatus = punchPerson.memberStatus;
                                break;
                            }
                        }

                        rl_pz_operate.setVisibility(View.GONE);
                        rl_pz_operate_status.setVisibility(View.GONE);

                        // A joined initiator sees no status panel; other joined members see the
                        // joined text, whose wording depends on `isPj`.
                        if (isSign) {
                            rl_pz_operate.setVisibility(View.GONE);
                            if (myMemberStatus.equals("1")) {
                                if (getFaQiUser().userId.equals(SPManager.getCurrentUserId(getContext()))) {
                                    rl_pz_operate_status.setVisibility(View.GONE);
                                }else{
                                    rl_pz_operate_status.setVisibility(View.VISIBLE);

                                    if (pzOrderBean.isPj()){
                                        tv_pz_operate_status.setText("您已加入\n查看品鉴活动");
                                    }else{
                                        tv_pz_operate_status.setText("您已加入\n查看社交活动");
                                    }
                                }

                            } else {
                                // A cancelled or dissolved event (5, 6, or 7 when graded) outranks
                                // the member's own status. Status 6 reads as cancelled, the others
                                // as dissolved.
                                if (intoStatus.equals("5") || intoStatus.equals("6")
                                        || (isGrade && intoStatus.equals("7"))) {
                                    tv_pz_operate.setVisibility(View.GONE);
                                    rl_pz_operate_status.setVisibility(View.VISIBLE);
                                    if (intoStatus.equals("6")) {
                                        if (pzOrderBean.isPj()){
                                            tv_pz_operate_status.setText("品鉴活动已取消");
                                        }else{
                                            tv_pz_operate_status.setText("拼桌已取消");
                                        }
                                    } else {
                                        if (pzOrderBean.isPj()) {
                                            tv_pz_operate_status.setText("品鉴活动已解散");
                                        } else {
                                            tv_pz_operate_status.setText("拼桌已解散");
                                        }
                                    }
                                } else if (myMemberStatus.equals("0")) {
                                    rl_pz_operate_status.setVisibility(View.VISIBLE);
                                    tv_pz_operate_status.setText("您已申请\n等待发起人审核");
                                } else if (myMemberStatus.equals("2")) {
                                    rl_pz_operate_status.setVisibility(View.VISIBLE);
                                    if (pzOrderBean.isPj()){
                                        tv_pz_operate_status.setText("该品鉴活动席位已满\n下次早点来~");
                                    }else{
                                        tv_pz_operate_status.setText("该拼桌席位已满\n下次早点来~");
                                    }
                                } else if (myMemberStatus.equals("3")) {
                                    rl_pz_operate_status.setVisibility(View.VISIBLE);
                                    if (pzOrderBean.isPj()) {
                                        tv_pz_operate_status.setText("您已退出品鉴活动");
                                    }else{
                                        tv_pz_operate_status.setText("您已退出拼桌");
                                    }
                                } else if (myMemberStatus.equals("4")) {
                                    rl_pz_operate_status.setVisibility(View.VISIBLE);
                                    if (pzOrderBean.isPj()){
                                        tv_pz_operate_status.setText("您已被发起人\n移除品鉴活动");
                                    }else{
                                        tv_pz_operate_status.setText("您已被发起人\n移除拼桌");
                                    }
                                }else if (intoStatus.equals("2")
                                        || intoStatus.equals("3")) {
                                    // For ended statuses 2 and 3, a member status of 5 shows
                                    // "full" and anything else shows "ended".
                                    rl_pz_operate_status.setVisibility(View.VISIBLE);
                                    if (myMemberStatus.equals("5")) {

                                        if (pzOrderBean.isPj()){
                                            tv_pz_operate_status.setText("该品鉴活动席位已满\n下次早点来~");
                                        }else{
                                            tv_pz_operate_status.setText("该拼桌席位已满\n下次早点来~");
                                        }
                                    } else {

                                        if (pzOrderBean.isPj()) {
                                            tv_pz_operate_status.setText("品鉴活动已结束");
                                        }else{
                                            tv_pz_operate_status.setText("拼桌已结束");
                                        }

                                    }
                                }
                                else {
                                    rl_pz_operate_status.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // The button label depends on whether the event is `isPj` and whether
                            // it is paused.
                            if (pzOrderBean.isPj()){
                                if (!pzOrderBean.isOpen){
                                    tv_pz_operate.setText("该品鉴活动已暂停加入");
                                }else {
                                    tv_pz_operate.setText("加入美食品鉴活动");
                                }
                            }else{
                                if (!pzOrderBean.isOpen){
                                    tv_pz_operate.setText("该拼桌已暂停加入");
                                }else {
                                    tv_pz_operate.setText("加入拼桌一起吃");
                                }
                            }


                            // For open statuses the button shows, and `getPzById` checks in the
                            // background whether the user was removed; a removal replaces the
                            // button with the removed text.
                            if (intoStatus.equals("0") || intoStatus.equals("1")
                                    || (isGrade && intoStatus.equals("8"))) {

                                rl_pz_operate.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(myMemberStatus)) {
                                    if (!myMemberStatus.equals("1")) {
                                        getPzById(pzOrderBean.getId());
                                    }

                                }else{
                                    rl_pz_operate_status.setVisibility(View.GONE);
                                    getPzById(pzOrderBean.getId());
                                }

                            }  else if (intoStatus.equals("5") || intoStatus.equals("6")
                                    || (isGrade && intoStatus.equals("7"))) {
                                // Example: status "6", no own record, `isPj` false shows the
                                // table-cancelled text and hides the button label.
                                tv_pz_operate.setVisibility(View.GONE);
                                rl_pz_operate_status.setVisibility(View.VISIBLE);
                                if (intoStatus.equals("6")) {
                                    if (pzOrderBean.isPj()){
                                        tv_pz_operate_status.setText("品鉴活动已取消");
                                    }else{
                                        tv_pz_operate_status.setText("拼桌已取消");
                                    }
                                } else {

                                    if (pzOrderBean.isPj()){
                                        tv_pz_operate_status.setText("品鉴活动已解散");
                                    }else{
                                        tv_pz_operate_status.setText("拼桌已解散");
                                    }

                                }
                            }  else {

                                // When the bean marks the user as removed, this returns before any
                                // status text is set, so both table panels stay hidden.
                                if ((pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4"))) {
                                    return;
                                }

                                // Ended statuses 2 and 3 show "full" or "ended" in the same way as
                                // for members who have a record.
                                tv_pz_operate.setVisibility(View.GONE);
                                if (intoStatus.equals("2")
                                        || intoStatus.equals("3")) {
                                    rl_pz_operate_status.setVisibility(View.VISIBLE);
                                    if (myMemberStatus.equals("5")) {
                                        if (pzOrderBean.isPj()){
                                            tv_pz_operate_status.setText("该品鉴席位已满\n下次早点来~");
                                        }else{
                                            tv_pz_operate_status.setText("该拼桌席位已满\n下次早点来~");
                                        }

                                    } else {
                                        if (pzOrderBean.isPj()) {
                                            tv_pz_operate_status.setText("品鉴活动已结束");
                                        } else {
                                            tv_pz_operate_status.setText("拼桌已结束");
                                        }
                                    }
                                }
                            }
                        }
                    }else if (pzOrderBean.stType.equals("1")){ //  企业活动
                        // Business events repeat the same scan to get the event status, grade flag
                        // and the current user's own member status.
                        String myUserId = SPManager.getCurrentUserId(AndroidApplication.getContext());
                        boolean isSign = false;
                        String myMemberStatus = "";
                        String intoStatus = "";
                        String userId = "";
                        boolean isGrade = false;
                        for (int i = 0; i < result.size(); i++) {
                            punchPerson punchPerson = result.get(i);
                            if (TextUtils.isEmpty(intoStatus)) {
                                intoStatus = punchPerson.status;
                                isGrade = punchPerson.isGrade;
                            }
                            if (TextUtils.isEmpty(userId) && punchPerson.buyer != null) {
                                userId = punchPerson.buyer.userId;
                            }
                            if (punchPerson.buyer != null && punchPerson.buyer.userId.equals(myUserId)) {
                                isSign = true;
                                myMemberStatus = punchPerson.memberStatus;
                                break;
                            }
                        }

                        // For a user who has a record: 1 shows the joined panel, and 0, 2, 3 and 4
                        // hide the join button. The block below then sets the matching status
                        // text.
                        if (isSign) {
                            if (myMemberStatus.equals("1")) {

                                rl_join_business.setVisibility(View.GONE);
                                rl_join_business_success.setVisibility(View.VISIBLE);

                            } else  if (myMemberStatus.equals("0")){
                                rl_join_business.setVisibility(View.GONE);
                            }  else  if (myMemberStatus.equals("2") || myMemberStatus.equals("3") || myMemberStatus.equals("4")){
                                rl_join_business.setVisibility(View.GONE);
                            }else{
                                rl_join_business.setVisibility(View.VISIBLE);
                            }

                            // The status panel is hidden first, so a joined member (1) or an
                            // unknown status ends with no status text.
                            rl_join_business_status.setVisibility(View.GONE);
                            if (myMemberStatus.equals("0")) {
                                rl_join_business.setVisibility(View.GONE);
                                rl_join_business_status.setVisibility(View.VISIBLE);
                                tv_join_business_status.setText("您已申请\n等待发布人审核");
                            } else if(myMemberStatus.equals("1")){
                                 rl_join_business_status.setVisibility(View.GONE);
                            } else if (myMemberStatus.equals("2")) {
                                rl_join_business.setVisibility(View.GONE);
                                rl_join_business_status.setVisibility(View.VISIBLE);
                                tv_join_business_status.setText("该企业活动席位已满\n下次早点来~");

                            } else if (myMemberStatus.equals("3")) {
                                rl_join_business.setVisibility(View.GONE);
                                rl_join_business_status.setVisibility(View.VISIBLE);
                                tv_join_business_status.setText("您已退出本次企业活动");

                            } else if (myMemberStatus.equals("4")){
                                rl_join_business.setVisibility(View.GONE);
                                rl_join_business_status.setVisibility(View.VISIBLE);
                                tv_join_business_status.setText("您已被发布人\n移除本次活动");

                            }
                        } else {
                            // A paused event shows only the paused text, whatever its status.
                            if(pzOrderBean.isOpen)
                            {

                                // Open statuses show the join button and ask `getPzById` to check
                                // for removal. The inner member-status branches all see an empty
                                // status here, because this path only runs when the user has no
                                // record.
                                if (intoStatus.equals("0") || intoStatus.equals("1")
                                        || (isGrade && intoStatus.equals("8"))) {
                                    if  (myMemberStatus.equals("1")){

                                        rl_join_business.setVisibility(View.GONE);
                                    }else{
                                        getPzById(pzOrderBean.id);

                                        tv_join_business.setText("我要参加本次企业活动");
                                        rl_join_business.setVisibility(View.VISIBLE);
                                        if (myMemberStatus.equals("0")) { //审核中
                                            rl_join_business_status.setVisibility(View.VISIBLE);
                                            tv_join_business_status.setText("您已申请\n等待发布人审核");
                                            rl_join_business.setVisibility(View.GONE);
                                        } else if(myMemberStatus.equals("1")){//已加入
                                            rl_join_business_status.setVisibility(View.GONE);
                                        } else if (myMemberStatus.equals("2")) { //  已满

                                            rl_join_business_status.setVisibility(View.VISIBLE);
                                            tv_join_business_status.setText("该企业活动席位已满\n下次早点来~");

                                            rl_join_business.setVisibility(View.GONE);

                                        } else if (myMemberStatus.equals("3")) { //  已退出

                                            rl_join_business_status.setVisibility(View.VISIBLE);
                                            tv_join_business_status.setText("您已退出本次企业活动");

                                            rl_join_business.setVisibility(View.GONE);

                                        } else {
                                            if ((pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4"))) {
                                                rl_join_business_status.setVisibility(View.VISIBLE);
                                                tv_join_business_status.setText("您已被发布人\n移除本次活动");

                                                rl_join_business.setVisibility(View.GONE);
                                            }
                                        }

                                    }


                                }  else if (intoStatus.equals("5") || intoStatus.equals("6")|| (isGrade && intoStatus.equals("7"))) {
                                    // Statuses 5, 6 and 7 (when graded) all read as dissolved for
                                    // business events.
                                    rl_join_business_status.setVisibility(View.VISIBLE);
                                    tv_join_business_status.setText("该企业活动人脉圈已解散");
                                    rl_join_business.setVisibility(View.GONE);

                                } else {

                                    // For other statuses, the bean's own order record decides
                                    // between the removed text and the join button labelled for
                                    // the contact circle.
                                    if ((pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4"))) {
                                        rl_join_business_status.setVisibility(View.VISIBLE);
                                        tv_join_business_status.setText("您已被发布人\n移除本次活动");
                                        rl_join_business.setVisibility(View.GONE);
                                    } else {
                                        tv_join_business.setText("加入企业活动人脉圈");
                                        rl_join_business.setVisibility(View.VISIBLE);
                                        getPzById(pzOrderBean.id);
                                    }
                                }

                            }else{//暂停
                                rl_join_business_status.setVisibility(View.VISIBLE);
                                tv_join_business_status.setText("该企业活动人脉圈\n已暂停加入");
                                rl_join_business.setVisibility(View.GONE);
                            }


                        }



                    }



                }).setViewActive(() -> thisViewActive()).start(new String[]{response});
            }
        });
    }
    /**
     * Fetches the event detail and, if the server marks the current user's order as removed ("4"),
     * swaps the visible join button for the removed text. It chooses business or table panels by
     * `stType`. Errors and non-zero states are ignored.
     */
    public void getPzById(String id) {

        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);

                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    // Returns when the parsed detail is null or the bound status view is null, so
                    // no view is touched in either case.
                    if (issueOrder == null
                            || tv_join_business_status == null) {
                        return;
                    }
                    if ((issueOrder.omsOrderVo != null && !TextUtils.isEmpty(issueOrder.omsOrderVo.memberStatus) && issueOrder.omsOrderVo.memberStatus.equals("4"))) {

                        if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                            rl_join_business_status.setVisibility(View.VISIBLE);
                            tv_join_business_status.setText("你已被发布人\n移除本次活动");
                            rl_join_business.setVisibility(View.GONE);
                        }else{
                            rl_pz_operate.setVisibility(View.GONE);
                            rl_pz_operate_status.setVisibility(View.VISIBLE);
                            tv_pz_operate_status.setText("您已被发起人\n移除拼桌");
                        }


                    }
                }
            }
        });
    }

    private List<BaseCardItem> loadData() {
        // Each card carries its index, the whole `fateList` and the bean. Resetting the counter
        // keeps `onCardDismiss` counting from the first card.
        currentCardPosition = 0;
        List<BaseCardItem> data = new ArrayList<>(fateList.size());
        int i = 0;
        for (punchPerson menu : fateList) {
            BaseCardItem item = new PzMemberControlCardItem(getActivity(), menu,
                    i, fateList, pzOrderBean);
            // Every card gets the same dismiss direction value and allows fast dismissal.
            item.dismissDir = 1;
            item.fastDismissAllowed = true;
            data.add(item);
            i++;
        }

        return data;
    }

    @Override
    public void onCardDismiss(int position) {
        // Example with three cards (two members and the advert): the first dismissal gives 1 and
        // the list shows. The second gives 2, equal to size - 1, so the list and buttons hide
        // while the advert is on top. The third gives 3 and the list shows again, then the stack
        // is refilled from the start.
        currentCardPosition++;
        Log.d("卡片滑動消失", "currentCardPosition: " + currentCardPosition + "---------总数：" + fateList.size());

        if (currentCardPosition == fateList.size() - 1) {
            rv_persons.setVisibility(View.GONE);
            layout_btn.setVisibility(View.GONE);
        } else {
            rv_persons.setVisibility(View.VISIBLE);
            layout_btn.setVisibility(View.VISIBLE);
        }

        // Refilling from `fateList` makes the stack loop. `loadData` also sets the counter back to
        // 0.
        if (currentCardPosition >= fateList.size()) {
            currentCardPosition = 0;
            mAdapter.removeAll();
            List<BaseCardItem> data = loadData();
            mAdapter.appendItems(data);

        }

    }

    @Override
    public void onCardScrolled(View view, float progress, int position) {
        view.getTag();
    }

    /**
     * The chain runs through the picture config, so the member search starts only after
     * `getRandPic` succeeds with data.
     */
    public void reSearch() {
        getRandPic(getContext());

    }

    public void getRandPic(Context context) {


        // Requests the "rand_pic" configuration. Failure and parse errors do nothing, so on those
        // paths the member list is not reloaded from here.
        iPzModel.getRandPic(context , "/third-party/config/get" , "rand_pic" , new AfterRequestSuccessListener<RandPicAttrData>(){

            @Override
            public void success(RandPicAttrData randPicAttrData) {
                if (randPicAttrData != null) {

                    // `attrValue` arrives as a JSON string and is parsed again with fastjson into
                    // the two picture lists.
                    RandPicAttrData.AttrValue attrValue = JSON.parseObject(randPicAttrData.data.attrValue, RandPicAttrData.AttrValue.class);
                    // `adList` is cleared before refilling, so it ends as the table pictures
                    // followed by the activity pictures; a missing list contributes nothing.
                    adList.clear();
                    if (attrValue.table != null) {
                        adList.addAll(attrValue.table);

                    }
                    if (attrValue.activity != null) {
                        adList.addAll(attrValue.activity);
                    }

                    searchData("1");
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String invokInfo) {

            }
        });
    }

    private String getRandPicUrl() {

        int randIndex;
        String url = "";

        if (adList != null && !adList.isEmpty()) {
            // Picks an index in [0, size). Example: size 4 and a random value of 0.8 give 3.2,
            // which truncates to 3.
            randIndex = (int) (Math.random() * (adList.size()));
            url = adList.get(randIndex);
        }
        return url;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and detaches the swipe listener so this fragment gets no more
        // events or swipe callbacks after destruction.
        EventBus.getDefault().unregister(this);
        if (cardsView != null)
            cardsView.removeOnCardSwipedListener(this);

    }

    /**
     * Fills the business header: time range, distance plus address, and the topic. The shop record
     * is used when it has a province; otherwise the bean's own coordinates and address are used
     * when it has a shop name. A shop record without a province shows no distance.
     */
    private void initBusinessView() {

        if (pzOrderBean == null)
            return;

        tvBusinessTimeInfo.setText("" + TimeUtils.getIssueTimeDuring(pzOrderBean.getStartDate(), pzOrderBean.getEndDate()));

        if (pzOrderBean.getUmsShopVo() != null) {

            if (!TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)) {

                long diff = 0;

                diff = DistanceUtils.getDistance(tvBusinessDistanceNum.getContext(), pzOrderBean.getUmsShopVo().longitude, pzOrderBean.getUmsShopVo().latitude);


                // Distances are whole meters. Example: 2345 gives 2 km and 345 m, and since 345 ≥
                // 100 the text reads "2.34km". 2050 gives a remainder of 50 and reads "2km".
                // Exactly 1000 falls through to the meters form, "1000m".
                if (diff > 1000) {
                    long d1 = diff / 1000;
                    long d2 = diff % 1000;

                    if (d2 >= 100) {
                        tvBusinessDistanceNum.setText("" + d1 + "." + d2 / 10 + "km" + " · " + pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                    } else {
                        tvBusinessDistanceNum.setText("" + d1 + "km" + " · " + pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                    }
                } else if (diff > -0.01) {
                    // `diff` is a long, so this branch covers 0 and up; a negative distance shows
                    // the prompt to turn on location.
                    tvBusinessDistanceNum.setText("" + diff + "m" + " · " + pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                } else {
                    tvBusinessDistanceNum.setText("开启位置");
                }
            }
        } else if (!TextUtils.isEmpty(pzOrderBean.shopName)){


            long diff = 0;

            diff = DistanceUtils.getDistance(tvBusinessDistanceNum.getContext(), pzOrderBean.longitude, pzOrderBean.latitude);


            // Uses the same km/m formatting as the shop branch, applied to the bean's own address
            // fields.
            if (diff > 1000) {
                long d1 = diff / 1000;
                long d2 = diff % 1000;

                if (d2 >= 100) {
                    tvBusinessDistanceNum.setText("" + d1 + "." + d2 / 10 + "km" + " · " + pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
                } else {
                    tvBusinessDistanceNum.setText("" + d1 + "km" + " · " + pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
                }
            } else if (diff > -0.01) {
                tvBusinessDistanceNum.setText("" + diff + "m" + " · " + pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
            } else {
                tvBusinessDistanceNum.setText("开启位置");
            }
        }

        // Recomputes the distance on each tap. Zero or less opens the location-permission page.
        // Otherwise the route picker opens at the shop's coordinates, or at the bean's own when it
        // only has a shop name.
        tvBusinessDistanceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long distance = 0;
                if (pzOrderBean.getUmsShopVo() != null && !TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)) {
                    // 计算距离
                    distance = DistanceUtils.getDistance(tvBusinessDistanceNum.getContext(), pzOrderBean.getUmsShopVo().longitude, pzOrderBean.getUmsShopVo().latitude);
                } else {
                    // 计算距离
                    distance = DistanceUtils.getDistance(tvBusinessDistanceNum.getContext(), pzOrderBean.longitude, pzOrderBean.latitude);
                }

                if (distance <= 0) {
                    new Navigator().navigateToGetLocationPower(getActivity(), getResources().getString(R.string.location_reason_default), false);
                } else {
                    if (pzOrderBean.getUmsShopVo() != null && !TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)) {
                        goRoadSelectDiaglotFragment goRoadSelectDiaglotFragment = com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(pzOrderBean.getUmsShopVo().latitude), Utils.getDoubleStr(pzOrderBean.getUmsShopVo().longitude));
                        goRoadSelectDiaglotFragment.show(getFragmentManager(), "road");
                    } else if (!TextUtils.isEmpty(pzOrderBean.shopName)){
                        goRoadSelectDiaglotFragment goRoadSelectDiaglotFragment = com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(pzOrderBean.latitude), Utils.getDoubleStr(pzOrderBean.longitude));
                        goRoadSelectDiaglotFragment.show(getFragmentManager(), "road");
                    }


                }
            }
        });

        tvBusinessTopic.setText("活动主题：#" + pzOrderBean.getDescription());

    }

    /**
     * Builds the table's requirement line from seats by gender, tags, age range, profession,
     * education, the verification requirement and the total seat count, each piece followed by a
     * space.
     */
    public void initPzView() {
        if (pzOrderBean != null) {
            tv_pz_topic.setText("#" + pzOrderBean.getDescription());

            tv_pz_time_info.setText("" + TimeUtils.getIssueTimeDuring(pzOrderBean.getStartDate(), pzOrderBean.getEndDate()));

            String peopleStr = "";

            // A count of 0 or -1 means that gender is not limited. When neither count is positive,
            // the seats-and-gender-unlimited text is used. Example: 0 boys and 3 girls give the
            // three-girls text alone.
            if ((pzOrderBean.boysNum > 0 && pzOrderBean.girlsNum > 0)) {
                peopleStr = pzOrderBean.boysNum + "位男生" + "、" + pzOrderBean.girlsNum + "位女生 ";
            } else if ((pzOrderBean.boysNum == 0 || pzOrderBean.boysNum == -1) && pzOrderBean.girlsNum > 0) {
                peopleStr = pzOrderBean.girlsNum + "位女生 ";
            } else if (pzOrderBean.boysNum > 0 && (pzOrderBean.girlsNum == 0 || pzOrderBean.girlsNum == -1)) {
                peopleStr = pzOrderBean.boysNum + "位男生 ";
            } else {

                peopleStr = "席位不限、性别不限 ";

            }

            // Every gender branch sets a non-empty string, so this extra space is always added.
            if (!TextUtils.isEmpty(peopleStr)) {
                peopleStr = peopleStr + " ";
            }
            if (!TextUtils.isEmpty(pzOrderBean.tags)) {
                String tagsStr = "";
                if (pzOrderBean.tags.contains(",")) {
                    String[] arr = pzOrderBean.tags.split(",");

                    for (String s : arr) {
                        tagsStr = tagsStr + s + "/";
                    }
                    // Comma-separated tags are rejoined with "/", and the trailing slash is cut
                    // off; example: "a,b,c" becomes "a/b/c".
                    tagsStr = tagsStr.substring(0, tagsStr.length() - 1);
                } else {
                    tagsStr = pzOrderBean.tags;
                }

                peopleStr = peopleStr + tagsStr + " ";
            }

            String ageRange = "";
            // -1 marks an open end. Example: 18 and 25 give "18-25岁"; -1 and 30 give "30岁以下"; 20
            // and -1 give "20岁以上". Any other pair adds nothing.
            if (pzOrderBean.ageStart > 0 && pzOrderBean.ageEnd > 0) {
                ageRange = pzOrderBean.ageStart + "-" + pzOrderBean.ageEnd + "岁";
            } else if (pzOrderBean.ageStart == -1 && pzOrderBean.ageEnd > 0) {
                ageRange = pzOrderBean.ageEnd + "岁以下";
            } else if (pzOrderBean.ageStart > 0 && pzOrderBean.ageEnd == -1) {
                ageRange = pzOrderBean.ageStart + "岁以上";
            }

            if (!TextUtils.isEmpty(ageRange)) {
                peopleStr = peopleStr + ageRange + " ";
            }

            if (!TextUtils.isEmpty(pzOrderBean.professional)) {
                peopleStr = peopleStr + pzOrderBean.professional + " ";
            }

            // 学历 10小学 20初中 30高中 40中专 50大专 60本科 70研究生 80硕士 90博士 100博士后
            if (pzOrderBean.education == 10) {
                peopleStr = peopleStr + "小学 ";
            } else if (pzOrderBean.education == 20) {
                peopleStr = peopleStr + "初中 ";
            } else if (pzOrderBean.education == 30) {
                peopleStr = peopleStr + "高中 ";
            } else if (pzOrderBean.education == 40) {
                peopleStr = peopleStr + "中专 ";
            } else if (pzOrderBean.education == 50) {
                peopleStr = peopleStr + "大专 ";
            } else if (pzOrderBean.education == 60) {
                peopleStr = peopleStr + "本科 ";
            } else if (pzOrderBean.education == 70) {
                peopleStr = peopleStr + "研究生 ";
            } else if (pzOrderBean.education == 80) {
                peopleStr = peopleStr + "硕士 ";
            } else if (pzOrderBean.education == 90) {
                peopleStr = peopleStr + "博士 ";
            } else if (pzOrderBean.education == 100) {
                peopleStr = peopleStr + "博士后 ";
            }

            // `auth` "1" appends the real-name requirement.
            if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                peopleStr = peopleStr + "需实名认证";
            }

            // The seat total is appended only when both genders have counts. Example: 2 boys and 3
            // girls add "(仅5个席位)".
            if (pzOrderBean.boysNum > 0 && pzOrderBean.girlsNum > 0) {
                peopleStr = peopleStr + "(仅" + (pzOrderBean.boysNum + pzOrderBean.girlsNum) + "个席位)";
            }

            tv_pz_order_person.setText(peopleStr);

        }


    }
}
