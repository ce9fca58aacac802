/*
 * Builds and wires one card in a member list for a pz order: each card shows one punchPerson
 * (avatar, name, tags, status badge, follow toggle) plus order-level data from a shared
 * PzOrderBean (description, shop distance, settlement icon). getView inflates the layout, then
 * initData binds fields and attaches every click listener, and refreshImageData loads the large
 * avatar. Cards whose bean has an adBgUrl become ad cards and skip member binding. Clicks start
 * network calls (approve or reject, follow, share, join) whose callbacks mutate the shared bean or
 * post EventBus events. Joining runs as a chain: joinPunch dialog, then clickJoinPz refetches the
 * order, then clickJoinPzStatus checks fateList before sending the join request.
 */
package com.calnoria.chating.view.pz;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.rate.AddressRateActivity;
import com.calnoria.chating.view.adapter.main.BaseCardItem;
import com.calnoria.chating.view.pz.business.SharePzBusinessActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.dialog.JoinPzDialog;
import com.calnoria.chating.view.pz.vp.RoadLocationEvent;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

/**
 * Card item for a single member; mContext is used below without being declared here, so it is
 * inherited from BaseCardItem, which receives the same context in the constructor.
 */
public class PzMemberControlCardItem extends BaseCardItem {

    @SuppressWarnings("unused")
    private static final String TAG = "ImageCardItem";
    /**
     * Large card image; assigned in getView and filled by refreshImageData with a 300px-wide
     * avatar.
     */
    private ImageView imageView;
    /**
     * Follow toggle icon; initData sets its first icon and visibility, and collectUser swaps the
     * icon after each successful toggle.
     */
    private ImageView attentionImage;
    private TextView nameText,liveText;
    private List<String> list = new ArrayList<>();
    /**
     * Index of this member in the list; 0 marks the order's originator and selects the originator
     * badge in initData instead of a member-status badge.
     */
    private int position = 0;
    /**
     * Network model used only by dealMember to send the approve or reject request.
     */
    private IPzModel iPzModel = new PzModel();
    /**
     * Holds the most recent order fetched by getPzById; both the share click and clickJoinPz
     * overwrite it on each successful response.
     */
    punchMainInfo issueOrder;
    private String url;
    private Context context;


    /**
     * Created lazily from the tag flow layout's context and reused by the tag adapter to inflate
     * one TextView per label.
     */
    private LayoutInflater mInflater;


    /**
     * The member shown on this card; dealMember and collectUser mutate it in place, so later
     * rebinds reflect the new status and follow flag.
     */
    private punchPerson bean;
    /**
     * All members of the order; clickJoinPzStatus scans it to find the current user's membership
     * and the order-level status.
     */
    private List<punchPerson> fateList;
    /**
     * Order shared by every card in the list; most of initData reads it without a null check, so
     * callers pass a non-null order.
     */
    private PzOrderBean pzOrderBean;


    /**
     * Only stores arguments; no view work happens until getView is called.
     */
    public PzMemberControlCardItem(Context context,
                                   punchPerson dd,
                                   int position,
                                   List<punchPerson> fateList,
                                   PzOrderBean pzOrderBean) {
        super(context);
        this.context = context;
        this.bean = dd;
        this.position = position;
        this.fateList = fateList;
        this.pzOrderBean = pzOrderBean;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a fresh layout and initData rebinds and
        // rewires every listener on it.
        View view = View.inflate(mContext, R.layout.item_pz_member_card_control, null);
        imageView = view.findViewById(R.id.card_image);
        attentionImage =view.findViewById(R.id.iv_fav_card);
        // initData runs first because it may return early for ad cards or a null bean, while
        // refreshImageData still runs afterwards.
        initData(view);
        refreshImageData(imageView);
        return view;
    }


    /**
     * Sends a new member status for userId; callers in initData pass "1" from the agree button and
     * "2" from the unagree button, both with this card's member id.
     */
    public void dealMember(Context context, String userId, String status,LinearLayout ll_control) {
        iPzModel.dealMember(context, userId, status, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                // A null result is dropped silently, and failure() does nothing, so on those paths
                // the control row stays visible and the user can tap again.
                if (data == null) {
                    return;
                }
                if (data.isSuccess()) {
                    ToastUtils.showToast(context, "操作成功");
                    // Only the model changes here; ivStatus keeps its old badge until the card is
                    // rebound by another getView.
                    bean.memberStatus = status;
                    // INVISIBLE rather than GONE keeps the row's space, so the card height does
                    // not change after a decision.
                    ll_control.setVisibility(View.INVISIBLE);
                } else {
                    ToastUtils.showToast(context, data.msg);
                }
            }

            // Server replies that could not be parsed are shown as a toast with the parser's
            // message.
            @Override
            public void parsingError(String msg) {
                ToastUtils.showToast(context, msg);
            }

            @Override
            public void failure() {
            }
        });
    }



    @Override
    public void favChange(boolean fav, String stId) {

    }


    /**
     * Binds all member and order data into root and attaches every click handler; returns with
     * nothing bound when bean is null, and returns after ad setup when bean has an adBgUrl.
     */
    public void initData(View root) {
        if (bean == null) {
            return;
        }
        ImageView headImage = root.findViewById(R.id.img_head);
        TextView tvName = root.findViewById(R.id.tv_name);
        ImageView userTag = root.findViewById(R.id.img_user_tag);
        TextView tvIdNumberCard = root.findViewById(R.id.tv_id_number_card);
        TextView tvAttentionProfessional = root.findViewById(R.id.tv_attention_professional);
        TextView tvAttentionAge = root.findViewById(R.id.tv_attention_age);
        TextView tvTagInfoCard = root.findViewById(R.id.tv_tag_info_card);
        ImageView headEatImage = root.findViewById(R.id.img_head_eat);
        LinearLayout llUserInformation = root.findViewById(R.id.ll_user_information);
        TagFlowLayout flowLayout = root.findViewById(R.id.ftl_tags);
        LinearLayout ll_rating_bar =  root.findViewById(R.id.ll_rating_bar);
        MyRatingBar ratingBar =  root.findViewById(R.id.rating_bar_card);
        TextView aliAuthLabel =  root.findViewById(R.id.tv_ali_auth);

        GifImageView todayDynamicImage =  root.findViewById(R.id.gif_join_pz);
        ImageView ivStatus =root.findViewById(R.id.iv_status);
        RelativeLayout rlComment = root.findViewById(R.id.rl_comment);


        LinearLayout ll_control = root.findViewById(R.id.ll_control);//审核
        LinearLayout layoutUnAgree = root.findViewById(R.id.layout_unagree);//拒绝
        LinearLayout layoutAgree = root.findViewById(R.id.layout_agree);


        LinearLayout rlBase = root.findViewById(R.id.layout_base);//base
        RelativeLayout rlAd = root.findViewById(R.id.layout_ad);//广告
        ImageView ivAd = root.findViewById(R.id.img_pic);
        SimpleDraweeView sdv = root.findViewById(R.id.sdv);
        ImageView ivSettlementType = root.findViewById(R.id.iv_settlement_type);//说明
        TextView tvMiles = root.findViewById(R.id.tv_distance_num);//距离
        TextView tvDesc = root.findViewById(R.id.tv_desc);//描述

        ImageView shareImage =root.findViewById(R.id.iv_share);

        ImageView ivTopicComment =root.findViewById(R.id.iv_topic_comment);


        //初始化数据
        if (mInflater == null) {
            // Inflater comes from the flow layout's context so tag views match the theme of the
            // inflated card.
            mInflater = LayoutInflater.from(flowLayout.getContext());
        }
        // A null list is replaced by an empty one, so the scan in clickJoinPzStatus finds no
        // members instead of skipping.
        if(fateList == null){
            fateList = new ArrayList<>();
        }
        //初始化图片
        if(!TextUtils.isEmpty(bean.adBgUrl)){

            // Ad card path: the member layout is hidden and the ad image shown; nothing after this
            // branch is bound, so order data is not needed for ad cards.
            rlBase.setVisibility(View.GONE);
            rlAd.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.SOURCE caches the original download, and the default head icon is
            // shown if loading fails.
            Glide.with(context).load(bean.adBgUrl).error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivAd);
            // The ad click requires a session id, sending the user to login if it is empty, and
            // rejects seller accounts before opening InitiatePzActivity.
            rlAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String sessionId = SPManager.getSessionId(context);
                    if(StringUtils.isEmpty(sessionId)){
                        ToastUtils.showToast(context,"请先登录");
                        new Navigator().navigateToLoginPage(context);
                        return;
                    }
                    if(UserManager.getInstance().getUserInfoNew().isSellerPower()){
                        ToastUtils.showToast(context,"商家身份暂不支持发起拼桌");
                        return;
                    }
                    Intent intent = new Intent(context, InitiatePzActivity.class);
                    if(UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        intent.putExtra("isBusiness", true);
                    }
                    context.startActivity(intent);
                }
            });
            return;
        }
        //描述
        if(!StringUtils.isEmpty(pzOrderBean.getDescription())){
            // The description gets a leading "#", e.g. "hotpot" becomes "#hotpot"; an empty
            // description hides the line.
            tvDesc.setText("#"+pzOrderBean.getDescription());
            tvDesc.setVisibility(View.VISIBLE);
        }else{
            tvDesc.setVisibility(View.GONE);
        }

        /**
         * 计算距离
         * */
        long milesValue = 0;
        // Distance text prefers the linked shop object; without it the order's own shopName and
        // coordinates are used. milesValue is kept for the distance click handler below.
        if( pzOrderBean.getUmsShopVo()!=null){
            // A shop with no province is treated as having no location: milesValue stays 0 and
            // tvMiles keeps its layout text.
            if(TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)){
                milesValue = 0;
            }else{
                //计算距离
                long milesV = DistanceUtils.getDistance(context,pzOrderBean.getUmsShopVo().longitude,pzOrderBean.getUmsShopVo().latitude);
                milesValue =milesV;
                // Values above 1000 are shown in km with two decimals from integer math: 2350
                // gives miles 2 and remainder 350, so "2.35"; 2050 has remainder 50 under 100, so
                // it shows just "2"; exactly 1000 falls to the metre branch.
                if(milesValue>1000){
                    long miles = milesValue/1000;
                    long miles1 =milesValue%1000;
                    if(miles1>=100){
                        tvMiles.setText(pzOrderBean.getUmsShopVo().name+" · 距您"+miles+"."+miles1/10+"公里");
                    }else{
                        tvMiles.setText(pzOrderBean.getUmsShopVo().name+" · 距您"+miles+"公里");
                    }
                }else{
                    // milesValue is a long, so this test is true for 0 and above; a negative
                    // distance shows only the shop name.
                    if(milesValue>-0.01) {
                        tvMiles.setText(pzOrderBean.getUmsShopVo().name + " · 距您" + milesValue + "米");
                    }else{
                        tvMiles.setText(pzOrderBean.getUmsShopVo().name);}
                }
            }
        }else{
            // No shop object and no shop name: no distance text is set and milesValue stays 0.
            if(TextUtils.isEmpty(pzOrderBean.shopName)){

                milesValue =0;
            }else{
                // An order with a shop name but no longitude shows a fixed no-location text and
                // keeps milesValue at 0.
                if(TextUtils.isEmpty(pzOrderBean.longitude)){
                    tvMiles.setText("暂无位置");
                    milesValue =0;
                }else{
                    //计算距离
                    long milesV = DistanceUtils.getDistance(context,pzOrderBean.longitude,pzOrderBean.latitude);
                    milesValue =milesV;
                    if(milesValue>1000){
                        long miles = milesValue/1000;
                        long miles1 =milesValue%1000;
                        if(miles1>=100){
                            tvMiles.setText(pzOrderBean.shopName+" · 距您"+miles+"."+miles1/10+"公里");
                        }else{
                            // In this branch only, the distance is placed before the shop name;
                            // the other branches put the name first.
                            tvMiles.setText("距您"+miles+"公里"+" · "+pzOrderBean.shopName);
                        }
                    }else{
                        if(milesValue>-0.01) {
                            tvMiles.setText(pzOrderBean.shopName + " · 距您" + milesValue + "米");
                        }else{
                            tvMiles.setText(pzOrderBean.shopName);}
                    }
                }
            }
        }
        //分享
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stType "1" builds the share data locally from pzOrderBean; any other type
                // refetches the order by id and opens the generic share page.
                if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                    jumpPzBusinessDetailActivity();
                } else {
                    // onError is empty, so a failed fetch gives the user no feedback.
                    Utils.getPzById(pzOrderBean.id, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String responseJson) {
                            MyLog.i("getPzByIdMember", "getPzById info:" + responseJson);
                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(responseJson);
                            // State 0 is the success code; other states and a missing data object
                            // end silently.
                            int state = restObjectModel.getState();
                            if (state == 0) {
                                issueOrder = JSONUtil.getData("data", responseJson, punchMainInfo.class);
                                if (issueOrder == null) {
                                    return;
                                }
                                ShareModel shareModel = new ShareModel();
                                shareModel.issueOrder = issueOrder;
                                // The share page receives the fetched order with entity type 43 as
                                // a string.
                                shareModel.entityType = String.valueOf(43);
                                new Navigator().navigateToSharePage(context, shareModel,null);
                            }
                        }
                    });
                }
            }
        });

        ivTopicComment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                new Navigator().navigateToPzTopicCommentSimpleActivity(context,pzOrderBean);
            }
        });

        // The distance is copied into a final local so the click listener can capture it.
        long finalDisValue = milesValue;
        // Clicking the distance posts an event: with no known distance (0 or less) a
        // SomethingChangEvent of type 46, otherwise a RoadLocationEvent with the shop's or the
        // order's coordinates.
        tvMiles.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //拼桌信息没有地址
                if(finalDisValue <=0){
                    EventBus.getDefault().post(new SomethingChangEvent(46,""));
                    return;
                }
                // Coordinates come from the same source chosen for the text above: the shop object
                // when present, else the order's own fields.
                if( pzOrderBean.getUmsShopVo()!=null){
                    //跳转单个拼桌
                    EventBus.getDefault().post(new RoadLocationEvent(pzOrderBean.getUmsShopVo().latitude,pzOrderBean.getUmsShopVo().longitude));
                }else{
                    EventBus.getDefault().post(new RoadLocationEvent(pzOrderBean.latitude,pzOrderBean.longitude));
                }

            }
        });

        //处理吃饭类型
        if(pzOrderBean.getTreatType() ==0){
            // treatType doubles as a drawable resource id; 0 means none and hides the icon.
            ivSettlementType.setVisibility(View.GONE);
        }else{
            ivSettlementType.setVisibility(View.VISIBLE);
            ivSettlementType.setImageResource(pzOrderBean.getTreatType());
        }

        //拼桌点击事件
        todayDynamicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 登录判断
                 * */
                String sessionId = SPManager.getSessionId(context);
                // Joining needs a session id; an empty one shows a login toast and opens the login
                // page before any dialog.
                if(StringUtils.isEmpty(sessionId)){
                    ToastUtils.showToast(context,"请先登录");
                    new Navigator().navigateToLoginPage(context);
                    return;
                }
                if(pzOrderBean ==null){
                    return;
                }
                //加入拼桌

                joinPunch();
            }
        });

        //点击对话
        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat with this card's member using the buyer's user id and nickname.
                ChatActivity.jumpChatActivity(context,bean.buyer.userId,bean.buyer.nickName);
            }
        });


        //拒绝
        layoutUnAgree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Status "2" is the reject code sent by dealMember; on success the control row is
                // hidden.
                dealMember(context,bean.id,"2",ll_control);

            }
        });

        //同意
        layoutAgree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Status "1" is the approve code; it matches the value treated as joined elsewhere
                // in this class.
                dealMember(context,bean.id,"1",ll_control);

            }
        });


        // Labels are shown only when the member has a buyer with a non-null label list; otherwise
        // the tag row is hidden.
        if (bean.buyer != null
                && bean.buyer.labels != null) {
            flowLayout.setVisibility(View.VISIBLE);
            if (mInflater == null) {
                mInflater = LayoutInflater.from(flowLayout.getContext());
            }
            // The adapter reads the label by position from bean.buyer.labels, the same list it was
            // given, so the two stay aligned.
            flowLayout.setAdapter(new TagAdapter<String>(bean.buyer.labels) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                            flowLayout, false);
                    tv.setText(bean.buyer.labels.get(position));
                    return tv;
                }
            });
        } else {
            flowLayout.setVisibility(View.GONE);
        }



        //状态改变
        if(position !=0){
            // Non-originator cards pick a badge from memberStatus "0" to "4", checked in order,
            // e.g. "2" shows icon_apply2.
            if (bean.memberStatus.equals("0")){
                ivStatus.setVisibility(View.VISIBLE);
                if(pzOrderBean !=null){
                    ivStatus.setBackgroundResource(R.mipmap.icon_apply0);
                }else{
                    ivStatus.setBackgroundResource(R.mipmap.icon_apply0);
                }

            } else if(bean.memberStatus.equals("1")){
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setBackgroundResource(R.mipmap.icon_apply1);
            } else if(bean.memberStatus.equals("2")){
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setBackgroundResource(R.mipmap.icon_apply2);
            } else if(bean.memberStatus.equals("3")){
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setBackgroundResource(R.mipmap.icon_apply3);
            }else if(bean.memberStatus.equals("4")){
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setBackgroundResource(R.mipmap.icon_apply4);
            }else if(pzOrderBean.status.equals("2")
                        ||pzOrderBean.status.equals("5")
                        ||pzOrderBean.status.equals("6")
                        ||pzOrderBean.status.equals("7")){
                // Reached only when memberStatus matches none of "0" to "4" and the order status
                // is 2, 5, 6 or 7; this branch sets only the background and leaves visibility as
                // inflated.
                ivStatus.setBackgroundResource(R.mipmap.icon_apply_timeout);
            }

        }else{
            // Position 0 always gets the originator badge, whatever its memberStatus.
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setBackgroundResource(R.mipmap.icon_originator);
        }


        if (bean.buyer != null) {
            // The icon URL gets an image-resize query for a 150px-wide head image; a failed load
            // ends on the default head icon.
            Glide.with(mContext).load(bean.buyer.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .error(R.drawable.ic_launcher).error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(headImage);
            // The invite code is shown with a fixed prefix.
            tvIdNumberCard.setText("番号 "+bean.buyer.inviteCode);
            /**
             * 判断是否是本人
             * 自己不可关注自己
             * */
            if (bean.buyer != null && !SPManager.getCurrentUserId(context).equals(bean.buyer.userId)) {
                // The follow icon is hidden on the current user's own card so users cannot follow
                // themselves.
                attentionImage.setVisibility(View.VISIBLE);
            } else {
                attentionImage.setVisibility(View.GONE);
            }

            // The icon reflects the current follow flag: unsubscribe icon when already followed,
            // subscribe icon otherwise.
            if (bean.buyer != null && bean.buyer.isCollect) {
                attentionImage.setImageResource(R.mipmap.icon_unsubscribe);
            } else {
                attentionImage.setImageResource(R.mipmap.icon_subscribe);
            }
        }



        if (bean.buyer != null) {
            // An empty nickname falls back to a fixed default name.
            if (!TextUtils.isEmpty(bean.buyer.nickName)) {
                tvName.setText(Utils.getSimpleString(bean.buyer.nickName));
            } else {
                tvName.setText("小番同学");
            }
            // The user tag drawable comes from the buyer model, which picks it from the given
            // context.
            userTag.setImageDrawable(bean.buyer.getUserDrawable(context));

            // The auth label shows only when the member has no second user drawable, and it is
            // decided by the order's buyer, not this card's member.
            if (bean.buyer.getUserDrawable2(userTag.getContext()) == null) {
                if (pzOrderBean.buyer != null && pzOrderBean.buyer.aliAuth()) {
                    aliAuthLabel.setVisibility(View.VISIBLE);
                } else {
                    aliAuthLabel.setVisibility(View.GONE);
                }
            } else {
                aliAuthLabel.setVisibility(View.GONE);
            }

            // status3 equal to 2 turns on both the rating bar and the tag info line; the rating
            // click handler below uses the same check.
            if (2 == bean.buyer.status3) {
                ll_rating_bar.setVisibility(View.VISIBLE);
                tvTagInfoCard.setVisibility(View.VISIBLE);
            } else {
                ll_rating_bar.setVisibility(View.GONE);
                tvTagInfoCard.setVisibility(View.GONE);
            }

            // Age and profession lines are each hidden when their text is empty.
            if (!TextUtils.isEmpty(bean.buyer.ageTag)) {
                tvAttentionAge.setVisibility(View.VISIBLE);
                tvAttentionAge.setText(bean.buyer.ageTag);
            } else {
                tvAttentionAge.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.buyer.professional)) {
                tvAttentionProfessional.setVisibility(View.VISIBLE);
                tvAttentionProfessional.setText(bean.buyer.professional);
            } else {
                tvAttentionProfessional.setVisibility(View.GONE);
            }
        }

        // Tapping the large image opens the group RTC room page for this member's user id.
        root.findViewById(R.id.card_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳音视频
                new Navigator().navigateToGroupRtcRoomPage(mContext, bean.buyer.userId, null);
            }
        });

        // With status3 2 the rating page opens for a MyAddress titled with the member's nickname;
        // otherwise a dialog says rating is not supported yet.
        root.findViewById(R.id.ll_rating_bar).setOnClickListener(v -> {
            if (2 == bean.buyer.status3) {
                MyAddress a = new MyAddress();
                a.title = bean.buyer.nickName;
                Intent intent = AddressRateActivity.getCallingIntent(mContext, a, "", bean.buyer.userId);
                mContext.startActivity(intent);
            } else {
                new ConfirmDialog.Builder(mContext)
                        .setMessage("该餐厅尚未认证 暂不支持评级")
                        .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
            }
        });

        // Tapping the head area opens the member's menu page with their id and icon.
        root.findViewById(R.id.ll_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Navigator().navigateToUserMenuPage(mContext, bean.buyer.userId,bean.buyer.icon, null);
            }
        });

        // Unfollowing needs confirmation in a dialog, while following calls collectUser at once;
        // collectUser handles both directions.
        attentionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.buyer.isCollect) {
                    new CustomDialog.Builder(context).setMessage("确认取消关注吗？")
                            .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    collectUser();
                                }
                            })
                            .create().show();
                } else {
                    collectUser();
                }
            }
        });
    }

    /**
     * Sends one follow request for the member; the same call is made for follow and unfollow, and
     * the local flag flips only after the server reports success.
     */
    private void collectUser() {
        Utils.collectUser(bean.buyer.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String responseJson) {
                // onError is empty, so network failures leave the icon and flag unchanged with no
                // message.
                RestObjectModel restObjectFromString = Utils.getRestObjectFromString(responseJson);
                if (restObjectFromString.isOk()) {
                    // The toast is chosen from the flag before it flips: a followed member gets
                    // the unfollowed message.
                    if (bean.buyer.isCollect) {
                        ToastUtils.showToast(context, "已取消关注");
                    } else {
                        ToastUtils.showToast(context, "已关注");
                    }
                    // Flipping the flag on the shared bean keeps the dialog choice in the click
                    // handler correct for the next tap.
                    bean.buyer.isCollect = !bean.buyer.isCollect;
                    if(bean.buyer != null && bean.buyer.isCollect) {
                        attentionImage.setImageResource(R.mipmap.icon_unsubscribe);
                    } else {
                        attentionImage.setImageResource(R.mipmap.icon_subscribe);
                    }
                } else {
                    ToastUtils.showToast(context, restObjectFromString.getMessage());
                }
            }
        });
    }

    /**
     * Loads a 300px-wide version of the member's icon into the given image; the icon stays unset
     * when buyer is null.
     */
    public void refreshImageData(ImageView imageView) {
        // list is empty unless filled elsewhere, so url is set only when it has entries, at this
        // card's position.
        if (list.size() > 0) {
            url = list.get(position);
        }
        if(bean.buyer != null){
            Glide.with(mContext).load(bean.buyer.icon + "?x-oss-process=image/resize,w_300,limit_0").error(R.mipmap.icon_default_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }


    /**
     * 加入拼桌
     **/
    public void joinPunch(){
        // Shows the join dialog for this order; confirming checks that the user is not the
        // initiator (userVo) and not a seller before calling clickJoinPz.
        JoinPzDialog.Builder builder = new JoinPzDialog.Builder(context).setPzOrderBean(pzOrderBean);
        builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("知道了，我要加入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the checks so each toast shows over the list, not
                // over the dialog.
                dialog.dismiss();
                //判断是否本人
                if(pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(context))){
                    ToastUtils.showToast(context,"已加入，发起人无需重复加入");
                }else{
                    /**
                     * 判断当前身份
                     * */
                    if(UserManager.getInstance().getUserInfoNew().isSellerPower()){
                        ToastUtils.showToast(context,"暂不支持商家加入拼桌");
                    }else{
                        clickJoinPz(pzOrderBean.id);
                    }
                }
            }
        }).create().show();
    }
    /**
     * 判断拼桌审核状态
     */
    public void clickJoinPz(String stId) {
        // Refetches the order so a removal is caught from fresh data: an omsOrderVo memberStatus
        // of "4" stops the join with a removed toast.
        Utils.getPzById(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String responseJson) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + responseJson);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(responseJson);
                int state = restObjectModel.getState();
                // Only state 0 with a parsed data object continues to clickJoinPzStatus; errors
                // and other states end silently.
                if (state == 0) {
                    issueOrder = JSONUtil.getData("data", responseJson, punchMainInfo.class);
                    if (issueOrder == null) {
                        return;
                    }

                    if (issueOrder.omsOrderVo != null && !TextUtils.isEmpty(issueOrder.omsOrderVo.memberStatus) && issueOrder.omsOrderVo.memberStatus.equals("4")) {
                        ToastUtils.showToast(context, "你已被移除拼桌");
                        return;
                    }
                    // The fetched issueOrder is used only for the removal check; the next step
                    // reads fateList and pzOrderBean.
                    clickJoinPzStatus();

                }
            }
        });
    }
    /**
     * 根据拼桌及成员状态提示或申请加入
     */
    private void clickJoinPzStatus() {

        // Scans fateList for the current user; for others the order status is taken from the first
        // member whose status field is non-empty.
        if(fateList ==null){
            return;
        }
        //当前用户
        String s = SPManager.getCurrentUserId(AndroidApplication.getContext());
        //判断是否本人
        //判断状态
        String status = "";
        // isMe becomes true when a member's buyer id equals the current user id, and that member's
        // memberStatus then replaces status.
        boolean isMe = false;
        boolean readSearch3 = false;
        String status1 = "";//无申请人状态
        String id = "";
        // Example: entries [originator with status "1", current user with memberStatus "0"] stop
        // at the second entry with isMe true and status "0", so the applying toast is shown and no
        // request is sent.
        for (punchPerson p : fateList) {
            // status and readSearch3 are taken together from the first member whose status is
            // non-empty.
            if(TextUtils.isEmpty(status)){
                status = p.status;
                readSearch3 = p.isGrade;
            }
            if(TextUtils.isEmpty(id) && p.buyer != null){
                id = p.buyer.userId;
            }
            // The loop breaks at the first match, so a user listed twice is judged by the earlier
            // entry.
            if(p.buyer !=null && p.buyer.userId.equals(s)){
                status = p.memberStatus;
                isMe = true;
                break;
            }
        }

        // For a member of the order, each memberStatus "0" to "4" has its own toast, and the
        // method returns without a request.
        if(isMe){
            if(status.equals("1")){
                //内部状态拼桌中
                ToastUtils.showToast(context,"你已加入拼桌");
            }else if(status.equals("0")){
                ToastUtils.showToast(context,"拼桌申请中");
            }else if(status.equals("2")){
                ToastUtils.showToast(context,"拼桌申请未通过");
            }else if(status.equals("3")){
                ToastUtils.showToast(context,"你已退出拼桌");
            }else if(status.equals("4")){
                ToastUtils.showToast(context,"你已被移除拼桌");
            }
            return ;
        }
        //大状态判断
        if(status.equals("0")||status.equals("1")||status.equals("2")||(readSearch3 &&status.equals("8"))){
            //内部状态全为空
            if(status1.equals("1")){
                //内部状态拼桌中
                ToastUtils.showToast(context,"你已加入拼桌");
            }else if(status1.equals("0")){
                ToastUtils.showToast(context,"拼桌申请中");
            }else if(status1.equals("2")){
                ToastUtils.showToast(context,"拼桌申请未通过");
            }else if(status1.equals("3")){
                ToastUtils.showToast(context,"你已退出拼桌");
            }else if(pzOrderBean.omsOrderVo !=null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")){
                ToastUtils.showToast(context,"你已被移除拼桌");
            }else{
                // Sends the join request with the order id, two empty strings and the saved
                // current location; on state 0 it posts SomethingChangEvent type 32 carrying the
                // order id so listeners can refresh.
                Utils.joinPunching(pzOrderBean.id, "", "", SPManager.getCurrentLocation(context), new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String responseJson) {
                        RestObjectModel restObjectModel = Utils.getRestObjectFromString(responseJson);
                        int state = restObjectModel.getState();
                        // Any state other than 0 shows the server message, with "" appended so a
                        // null message prints as text.
                        if (state == 0) {
                            ToastUtils.showToast(context,"等待发起人审核");
                            SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                            somethingChangEvent.changeType = 32;
                            somethingChangEvent.changeValue = pzOrderBean.id;
                            EventBus.getDefault().post(somethingChangEvent);
                        }else {
                            ToastUtils.showToast(context, restObjectModel.getMessage() + "");
                        }
                    }
                });
            }

        }else if(status.equals("5")||status.equals("6")||status.equals("7")){
            // Order statuses 5, 6 and 7 end with a disbanded toast; other statuses without a
            // matching branch do nothing.
            ToastUtils.showToast(context,"拼桌已解散");
        }else if(pzOrderBean.omsOrderVo !=null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")){
            ToastUtils.showToast(context,"你已被移除拼桌");
        }
    }


    /**
     * Copies the order into SharePzBusinessData and opens the business share page; nickName comes
     * from the logged-in user, not the order's initiator.
     */
    private void jumpPzBusinessDetailActivity() {
        if (pzOrderBean == null) {
            return;
        }
        // Dates use the "yyyy-MM-dd HH:mm:ss" pattern; the second time range is copied only when
        // both startDate1 and endDate1 are non-empty.
        SharePzBusinessData shareData = new SharePzBusinessData();
        shareData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        shareData.topic = pzOrderBean.getDescription();
        shareData.desc = pzOrderBean.introduce;


        Date startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.startDate);
        Date endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.endDate);

        shareData.startDate = startDate;
        shareData.endDate = endDate;


        // Shop name and address fields come from umsShopVo when present, else from the order's own
        // fields, the same choice as the distance text.
        if (pzOrderBean.umsShopVo != null) {
            shareData.shopName = pzOrderBean.umsShopVo.name;
            shareData.province = pzOrderBean.umsShopVo.province;
            shareData.city = pzOrderBean.umsShopVo.city;
            shareData.town = pzOrderBean.umsShopVo.town;
            shareData.address = pzOrderBean.umsShopVo.address;
        } else {
            shareData.shopName = pzOrderBean.shopName;
            shareData.province = pzOrderBean.province;
            shareData.city = pzOrderBean.city;
            shareData.town = pzOrderBean.town;
            shareData.address = pzOrderBean.address;
        }
        // umsShopVo1 supplies an optional second shop name.
        if (pzOrderBean.umsShopVo1 != null) {
            shareData.shopName1 = pzOrderBean.umsShopVo1.name;
        }
        if (!TextUtils.isEmpty(pzOrderBean.startDate1) && !TextUtils.isEmpty(pzOrderBean.endDate1)) {
            Date startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.startDate1);
            Date endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.endDate1);
            shareData.startDate1 = startDate1;
            shareData.endDate1 = endDate1;
        }
        shareData.money = pzOrderBean.money;
        shareData.tags = pzOrderBean.tags;
        shareData.collectInfo = pzOrderBean.collectInfo;
        shareData.auth = pzOrderBean.auth;
        // memberNum is parsed only when it has no "_", e.g. "4" gives 4, while a range like "2_6"
        // leaves take_personal_num unset.
        if (!TextUtils.isEmpty(pzOrderBean.memberNum) && !pzOrderBean.memberNum.contains("_")) {
            shareData.take_personal_num = Integer.parseInt(pzOrderBean.memberNum);
        }
        shareData.remark = pzOrderBean.remark;

        // The media list prefers smsStFlowVoList and falls back to smsStFlowFormList when the
        // first is null or empty.
        if (pzOrderBean.smsStFlowVoList != null && pzOrderBean.smsStFlowVoList.size() > 0) {
            shareData.smsShareTablesMediaFormList = pzOrderBean.smsStFlowVoList;
        } else if (pzOrderBean.smsStFlowFormList != null && pzOrderBean.smsStFlowFormList.size() > 0) {
            shareData.smsShareTablesMediaFormList = pzOrderBean.smsStFlowFormList;
        }
        // The initiator's id comes from userVo, the same field joinPunch uses to detect the
        // initiator.
        shareData.userId = pzOrderBean.userVo.userId;

        // stId and id both carry the order id.
        shareData.stId = pzOrderBean.id;
        shareData.id = pzOrderBean.id;
        shareData.isOpen = pzOrderBean.isOpen;

        if (!TextUtils.isEmpty(pzOrderBean.startDate1) && !TextUtils.isEmpty(pzOrderBean.endDate1)) {
            Date startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.startDate1);
            Date endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.endDate1);
            shareData.startDate1 = startDate1;
            shareData.endDate1 = endDate1;
        }
        shareData.isOpen = pzOrderBean.isOpen;
        SharePzBusinessActivity.jumpActivity(context, shareData);
    }

    /**
     * 处理动画fresco
     */
    public static void loadDrawable(SimpleDraweeView sdvDraw, int resId) {
        // Turns a resource id into a URI and gives the drawee a Fresco controller that starts
        // animations on its own; passing the old controller lets Fresco reuse it.
        Uri mGifUri = Uri.parse(imageTranslateUri(sdvDraw.getContext(), resId));
        sdvDraw.setController(Fresco.newDraweeControllerBuilder()
                .setUri(mGifUri)
                .setAutoPlayAnimations(true)
                .setOldController(sdvDraw.getController())
                .build());
    }

    public static String imageTranslateUri(Context context, int resId) {
        Resources resources = context.getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +
                resources.getResourcePackageName(resId)
                + '/' +
                resources.getResourceTypeName(resId)
                + '/' +
                resources.getResourceEntryName(resId));
        return uri.toString();
    }
}
