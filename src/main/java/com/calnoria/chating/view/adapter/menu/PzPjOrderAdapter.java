/*
 * Shows a list of group-dining orders (PzOrderBean) in a RecyclerView, every row built from one
 * layout and filled by MasterPZOrderViewHolder.bindData. Each row has two variants, picked by
 * stType: a business-event form with rules, head count and price, and a regular form. Each form
 * also shows a status badge, a summary line of requirements, a distance to the restaurant, a
 * members grid and a dishes grid. Most clicks are passed to the ItemClickListener set by the host.
 * Joining, fetching an order by id and starting a new order are done here through Utils network
 * calls. Results are reported with toasts, EventBus posts, or by opening other activities.
 */
package com.calnoria.chating.view.adapter.menu;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.adapter.punch.PzMenuAdapter;
import com.calnoria.chating.view.adapter.punch.PzUserAdapter;
import com.calnoria.chating.view.pz.InitiatePzActivity;
import com.calnoria.chating.view.pz.PzMemberActivity;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.dialog.CustomMoreMsgDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * mDataList, inherited from BaseAdapter, holds the rows. Any entry may be null: it then gets view
 * type 1, a span of 2 and an empty bind.
 */
public class PzPjOrderAdapter extends BaseAdapter<PzOrderBean> {


    /**
     * Created lazily from the first tag layout's context, then reused by every row's TagAdapter.
     */
    private LayoutInflater mInflater;

    /**
     * When true, the start-order button is hidden on every bound row.
     */
    private boolean isMerchants;

    private String currentId;

    /**
     * Host callbacks. While it is null, itemClick ignores every click and the member-grid click
     * for business rows does nothing.
     */
    ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    // 返回条目所占的列数
    public int getSpanSize(int position) {
        // A null row (view type 1) spans 2 columns and a real order spans 1, so the host's grid
        // lookup can stretch null rows across the width.
        if (getItemViewType(position) == 0) {
            return 1;
        } else {
            return 2;
        }

    }

    /**
     * Updates the follow flag in place and redraws only that row, so the fav icon flips without a
     * reload. Rows without userVo are left as they are.
     */
    public void setCollectUser(int position,boolean isCollect) {
        if (mDataList.get(position).userVo != null) {
            mDataList.get(position).userVo.isCollect = isCollect;
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null list entry marks view type 1. onCreateViewHolder does not read the type, so both
        // types inflate the same row.
        return mDataList.get(position) == null?1:0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent's context is used, not mInflater, so the row picks up the hosting screen's
        // theme.
        View inflate =  LayoutInflater.from(parent.getContext()).inflate(R.layout.pz_punch_default_white_order_pj, parent, false);
        return new MasterPZOrderViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PzOrderBean entityList = mDataList.get(position);
        // This cast always holds, because onCreateViewHolder is the only place holders are
        // created.
        MasterPZOrderViewHolder myOrderHolder = (MasterPZOrderViewHolder) holder;
        myOrderHolder.bindData(entityList);
    }

    /**
     * Inner class, so it reads the adapter's mDataList, listener and mInflater directly.
     */
    class MasterPZOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_person_professional)
        TextView professionalText;
        @BindView(R.id.tv_uuid)
        TextView tvUUid;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time_info)
        TextView tvTimeInfo;
        @BindView(R.id.recy_view)
        RecyclerView recyclerView;
        @BindView(R.id.rv_food_menu)
        RecyclerView rv_food_menu;
        @BindView(R.id.tv_distance_num)
        TextView tvDistanceNum;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_age)
        TextView tv_age;
        @BindView(R.id.iv_not_end)
        ImageView stateImage;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.tags_user)
        TagFlowLayout flowLayout;
        @BindView(R.id.iv_focus_on_pz)
        ImageView favImage;
        @BindView(R.id.iv_settlement_type)
        ImageView payTypeImage;
        @BindView(R.id.rating_bar_home)
        MyRatingBar ratingBar;
        @BindView(R.id.ll_star_home)
        LinearLayout starLayout;
        @BindView(R.id.ll_user_info)
        LinearLayout userLayout;
        @BindView(R.id.tv_play_type)
        TextView tv_play_type;
        @BindView(R.id.tv_comment_num)
        TextView tv_comment_num;

        @BindView(R.id.ll_ta)
        LinearLayout ll_ta;
        @BindView(R.id.tv_time_title)
        TextView tv_time_title;
        @BindView(R.id.ll_business_rule)
        LinearLayout ll_business_rule;
        @BindView(R.id.tv_business_rule)
        TextView tv_business_rule;
        @BindView(R.id.ll_business_takeNum)
        LinearLayout ll_business_takeNum;
        @BindView(R.id.tv_business_takeNum)
        TextView tv_business_takeNum;
        @BindView(R.id.ll_business_money)
        LinearLayout ll_business_money;
        @BindView(R.id.tv_business_money)
        TextView tv_business_money;

        @BindView(R.id.rl_orher_home_bottom)
        RelativeLayout rl_orher_home_bottom;
        @BindView(R.id.tv_order_person)
        TextView tv_order_person;
        @BindView(R.id.tv_orher_home_bottom_pz)
        TextView tv_orher_home_bottom_pz;
        @BindView(R.id.tv_orher_home_bottom_diancai)
        TextView tv_orher_home_bottom_diancai;
        @BindView(R.id.ll_location_comment)
        RelativeLayout ll_location_comment;

        public MasterPZOrderViewHolder(View inflate) {
            super(inflate);
            // Fills the @BindView fields and wires the @OnClick handler for this row's views.
            ButterKnife.bind(this, inflate);
        }

        /**
         * Rows are recycled, so every visibility and text set here overwrites what the previous
         * order left in the same views.
         */
        public void bindData(PzOrderBean data) {

            // Null rows and orders without userVo return before anything is written, so the views
            // keep whatever they showed before.
            if (data == null){
                return;
            }

            if (data.userVo == null){
                return;
            }

            // stType "1" selects the business-event form: the time label changes, the ll_ta block
            // is hidden and the rule, head-count and price rows are shown.
            if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                tv_time_title.setText("活动时间：");
                ll_ta.setVisibility(View.GONE);
                ll_business_rule.setVisibility(View.VISIBLE);
                ll_business_takeNum.setVisibility(View.VISIBLE);
                ll_business_money.setVisibility(View.VISIBLE);

                // Rule parts are gathered in order: each comma-separated tag, then the remark. For
                // example, tags "a,b" and remark "r" give ["a","b","r"].
                List<String > ruleList = new ArrayList<>();
                String rule = "";

                if (!TextUtils.isEmpty(data.tags)){
                    if (data.tags.contains(",")){
                        String []  tagList = data.tags.split(",");
                        for (String bq : tagList) {
                            ruleList.add(bq);
                        }
                    }else {
                        ruleList.add(data.tags);
                    }
                }

                if (!TextUtils.isEmpty(data.remark)){
                    ruleList.add(data.remark);
                }

                // The real-name requirement is written first, with a trailing space. With auth "1"
                // the example above becomes "需实名认证 a b r".
                if (!TextUtils.isEmpty(data.auth) && data.auth.equals("1")){
                    rule += "需实名认证 ";
                }

                // Parts are joined with single spaces and no trailing space after the last part.
                for (int i = 0; i < ruleList.size(); i++) {
                    String temp = ruleList.get(i);

                    if (i < ruleList.size() - 1){
                        rule += temp + " ";
                    }else {
                        rule += temp;
                    }
                }

                // With no tags, no remark and auth not "1", the text stays empty and the
                // placeholder "无" is shown.
                if (!TextUtils.isEmpty(rule)){
                    tv_business_rule.setText(rule);
                }else{
                    tv_business_rule.setText("无");
                }

                // memberNum "-1" means no limit ("不限"). An empty value shows "0人", and any other
                // value is shown as written followed by "人".
                if (!TextUtils.isEmpty(data.memberNum)){
                    if (data.memberNum.equals("-1")){
                        tv_business_takeNum.setText("不限");
                    }else {
                        tv_business_takeNum.setText(data.memberNum + "人");
                    }
                }else {
                    tv_business_takeNum.setText("0人");
                }

                // A positive price is shown as HTML with the amount colored. Zero or less shows
                // "免费".
                if (data.money > Double.valueOf("0.0")){
                    Spanned sp = Html.fromHtml("付费<font color=#FC8D5A>" + "¥" + PriceUtils.formatPrice(data.money) + "/人</font>");
                    tv_business_money.setText(sp);
                }else {
                    tv_business_money.setText("免费");
                }

            }else {
                // The regular form hides all three business rows, so a recycled business row does
                // not leak into a regular one.
                tv_time_title.setText("拼桌：");
                ll_ta.setVisibility(View.VISIBLE);
                ll_business_rule.setVisibility(View.GONE);
                ll_business_takeNum.setVisibility(View.GONE);
                ll_business_money.setVisibility(View.GONE);
            }

            // Rows with an empty id skip all of the filling below and keep the recycled contents.
            if (!StringUtils.isEmpty(data.id)){
                if (!StringUtils.isEmpty(data.getDescription())) {
                    tvDesc.setText("话题："+"#" + data.getDescription());
                    tvDesc.setVisibility(View.VISIBLE);
                } else {
                    tvDesc.setVisibility(View.GONE);
                }

                if (data.userVo != null) {
                    professionalText.setVisibility(View.GONE);
                    UiUtils.loadImage(imgHead, data.userVo.icon, imgHead.getContext());
                    imgUserTag.setImageDrawable(data.userVo.getUserDrawable(imgUserTag.getContext()));
                    tvName.setText(Utils.getSimpleString(data.userVo.nickName));
                    tvUUid.setText("番号 " + data.userVo.inviteCode);

                    if (!TextUtils.isEmpty(data.userVo.ageTag)) {
                        tv_age.setVisibility(View.VISIBLE);
                        tv_age.setText(data.userVo.ageTag);
                    } else {
                        tv_age.setVisibility(View.GONE);
                    }

                    // isCollect picks the unsubscribe icon. setCollectUser flips this flag and
                    // rebinds the row.
                    favImage.setImageResource(data.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                    // The follow button is hidden on the current user's own orders. When nobody is
                    // logged in, it is always shown.
                    if (UserManager.getInstance().getUserInfoNew() != null) {
                        if (StringUtils.equals(data.userVo.userId, UserManager.getInstance().getUserInfoNew().userId)) {
                            favImage.setVisibility(View.GONE);
                        } else {
                            favImage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        favImage.setVisibility(View.VISIBLE);
                    }
                }

                // Resets the two grids and bottom bar to their defaults. The status switch below
                // may then swap the member grid for the dishes grid.
                recyclerView.setVisibility(View.VISIBLE);
                rv_food_menu.setVisibility(View.GONE);
                rl_orher_home_bottom.setVisibility(View.GONE);
                tv_orher_home_bottom_pz.setVisibility(View.VISIBLE);
                ll_location_comment.setVisibility(View.VISIBLE);

                // A Java switch on a null String throws NullPointerException, so a missing status
                // becomes "" and falls into the default branch.
                if (TextUtils.isEmpty(data.status)) {
                    data.status = "";
                }

                // Type "5" has its own status codes: "3" means finished, "0", "1", "2" and "8"
                // show the invitation badge, and anything else shows the cancelled badge.
                if (data.type.equals("5")) {
                    stateImage.setVisibility(View.VISIBLE);
                    switch (data.status) {
                        case "1":
                        case "8":
                            stateImage.setImageResource(R.mipmap.icon_invitationtojoin);
                            break;
                        case "2":
                        case "0":
                            stateImage.setImageResource(R.mipmap.icon_invitationtojoin);
                            break;

                        // Inside this branch the type is always "5", so the isGrade test passes
                        // and the row gets icon_pj_finish unless stType is "1". Finished orders
                        // show dishes instead of members.
                        case "3"://已完成
                            if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                                stateImage.setImageResource(R.mipmap.icon_business_finish);
                            }else if (data.isGrade || "5".equals(data.type)) {
                                stateImage.setImageResource(R.mipmap.icon_pj_finish);
                            } else {
                                stateImage.setImageResource(R.mipmap.icon_finish);
                            }
                            recyclerView.setVisibility(View.GONE);
                            rv_food_menu.setVisibility(View.VISIBLE);
                            break;
                        default:
                            stateImage.setImageResource(R.mipmap.icon_pz_cancel);
                            break;
                    }
                } else {
                    // Other types mark finished with "2", show the disband badge for "5", "6" and
                    // "7", and show the invitation badge for "0" and "1".
                    stateImage.setVisibility(View.VISIBLE);
                    switch (data.status) {

                        case "1":
                            stateImage.setImageResource(R.mipmap.icon_invitationtojoin);
                            break;
                        case "0":
                            stateImage.setImageResource(R.mipmap.icon_invitationtojoin);
                            break;
                        case "2"://已完成
                            if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                                stateImage.setImageResource(R.mipmap.icon_business_finish);
                            }else if (data.isGrade || "5".equals(data.type)) {
                                stateImage.setImageResource(R.mipmap.icon_pj_finish);
                            } else {
                                stateImage.setImageResource(R.mipmap.icon_finish);
                            }
                            recyclerView.setVisibility(View.GONE);
                            rv_food_menu.setVisibility(View.VISIBLE);
                            break;
                        case "5":
                        case "6":
                        case "7":
                            stateImage.setImageResource(R.mipmap.icon_disband);
                            break;
                        // INVISIBLE rather than GONE keeps the badge's space, so the layout does
                        // not shift for unknown statuses.
                        default:
                            stateImage.setVisibility(View.INVISIBLE);
                            break;
                    }
                }

                // The empty-string prefix turns whatever getIssueTimeDuring returns into text.
                tvTimeInfo.setText("" + TimeUtils.getIssueTimeDuring(data.getStartDate(), data.getEndDate()));

                String wRenShu = "";

                //人
                if (data.boysNum > 0 && data.girlsNum > 0){
                    wRenShu = data.boysNum + "位男生、" + data.girlsNum + "位女生 ";
                }else if ((data.boysNum == 0 || data.boysNum == -1 ) && data.girlsNum > 0){
                    wRenShu = data.girlsNum + "位女生 ";
                }else if (data.boysNum > 0 && (data.girlsNum == 0 || data.girlsNum == -1)){
                    wRenShu = data.boysNum + "位男生 ";
                }else {
                    wRenShu = "席位不限、性别不限 ";
                }

                //年龄
                String wSui = "";
                // -1 marks an open end of the range. Start 18 and end 30 give "18-30岁", -1 and 30
                // give "30岁以下", and 18 and -1 give "18岁以上". Any other pair adds no age text.
                if (data.ageStart > 0 && data.ageEnd > 0){
                    wSui = data.ageStart + "-" + data.ageEnd + "岁";
                }else if (data.ageStart == -1 && data.ageEnd > 0){
                    wSui = data.ageEnd + "岁以下";
                }else if (data.ageStart > 0 && data.ageEnd == -1){
                    wSui = data.ageStart + "岁以上";
                }

                String select = "";

                if (!TextUtils.isEmpty(wRenShu)){
                    select += wRenShu + " ";
                }

                //标签
                if (!TextUtils.isEmpty(data.tags)){
                    String tags = "";

                    if (data.tags.contains(",")){
                        String [] bq =  data.tags.split(",");
                        for (int i = 0; i < bq.length; i++) {
                            tags += bq[i] + "/";
                        }
                        // Drops the trailing slash, so "a,b,c" becomes "a/b/c".
                        tags = tags.substring(0,tags.length() - 1);
                    }else {
                        tags = data.tags;
                    }

                    select += tags + " ";
                }

                if (!TextUtils.isEmpty(wSui)){
                    select += wSui + " ";
                }

                if (!TextUtils.isEmpty(data.professional)){
                    select += data.professional + " ";
                }

                // Education codes run from 10 to 100 in steps of 10, one label each. Any other
                // value, including 0, adds nothing.
                if (data.education == 10){
                    select += "小学 ";
                }else if (data.education == 20){
                    select += "初中 ";
                }else if (data.education == 30){
                    select += "高中 ";
                } else if (data.education == 40){
                    select += "中专 ";
                } else if (data.education == 50){
                    select += "大专 ";
                } else if (data.education == 60){
                    select += "本科 ";
                } else if (data.education == 70){
                    select += "研究生 ";
                } else if (data.education == 80){
                    select += "硕士 ";
                }else if (data.education == 90){
                    select += "博士 ";
                }else if (data.education == 100){
                    select += "博士后 ";
                }

                //特殊情况
                if (!TextUtils.isEmpty(data.auth) && data.auth.equals("1")){
                    select += "需实名认证";
                }

                tv_order_person.setText(select);

                // Rows without a labels list hide the tag layout. Rows with one get a fresh
                // TagAdapter on every bind.
                if (data.userVo != null && data.userVo.labels != null) {
                    flowLayout.setVisibility(View.VISIBLE);
                    if (mInflater == null) {
                        mInflater = LayoutInflater.from(flowLayout.getContext());
                    }
                    // getView inflates one tag TextView per label position, reading the label from
                    // the bound order's userVo.
                    TagAdapter tagAdapter = new TagAdapter(data.userVo.labels) {

                        @Override
                        public View getView(FlowLayout parent, int position, Object o) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item, flowLayout, false);
                            tv.setText(data.userVo.labels.get(position));
                            return tv;
                        }
                    };
                    flowLayout.setAdapter(tagAdapter);
                } else {
                    flowLayout.setVisibility(View.GONE);
                }

                // getTreatType returns 0 for "no badge". Any other value is used directly as a
                // drawable resource id.
                if (data.getTreatType() == 0) {
                    payTypeImage.setVisibility(View.GONE);
                } else {
                    payTypeImage.setVisibility(View.VISIBLE);
                    payTypeImage.setImageResource(data.getTreatType());
                }

                // The play-type line is hidden for graded orders, type "5" and business events.
                // Types "1" to "4" each get a fixed description, and any other type keeps the
                // previous text.
                if (data.isGrade || "5".equals(data.type)) {
                    tv_play_type.setVisibility(View.GONE);
                }else {

                    if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                        tv_play_type.setVisibility(View.GONE);
                    }else {
                        tv_play_type.setVisibility(View.VISIBLE);

                        if ("1".equals(data.type)){
                            tv_play_type.setText("AA制：一起拼桌嗨吃，按实际消费AA付款");
                        } else if ("2".equals(data.type)){
                            tv_play_type.setText("各付各：一起拼桌嗨吃，自点菜自己付");
                        } else if ("3".equals(data.type)){
                            tv_play_type.setText("我请客：今儿心情倍爽，我请客！");
                        } else if ("4".equals(data.type)){
                            tv_play_type.setText("蹭饭：今天的我，人靓，心情好，等你来买单！");
                        }
                    }
                }

                // The shop object is preferred when present. Only rows whose shop has a province
                // get name and distance text; otherwise both views keep recycled text.
                if (data.getUmsShopVo() != null) {
                    if (!TextUtils.isEmpty(data.getUmsShopVo().province)) {
                        tvAddress.setText("餐厅：" + data.getUmsShopVo().name);
                        // The distance is in meters, from the current location to the shop
                        // coordinates, as computed by DistanceUtils.
                        long distanceValue = DistanceUtils.getDistance(tvAddress.getContext(), data.getUmsShopVo().longitude , data.getUmsShopVo().latitude );
                        // Above 1000 m it is shown in km with a two-digit fraction: 2345 gives
                        // qian 2 and bai 345, so "2.34km". 2050 has bai 50, below 100, so it shows
                        // "2km". Exactly 1000 falls through to "1000m".
                        if (distanceValue > 1000){
                            long  qian = distanceValue / 1000;
                            long bai = distanceValue % 1000;
                            if (bai >= 100){
                                tvDistanceNum.setText("距您" + qian+ "." + (bai/10) + "km" + "  ·  " + data.getUmsShopVo().town + data.getUmsShopVo().address);
                            }else {
                                tvDistanceNum.setText("距您" + qian+ "km" + "  ·  " + data.getUmsShopVo().town + data.getUmsShopVo().address);
                            }
                        } else if (distanceValue > -0.01){
                            tvDistanceNum.setText("距您" + distanceValue + "m" + "  ·  " + data.getUmsShopVo().town + data.getUmsShopVo().address);
                        }else {
                            tvDistanceNum.setText(data.getUmsShopVo().name);
                        }
                    }
                }else{
                    // Without a shop object, the order's own shopName, coordinates, town and
                    // address are used, with the same distance format.
                    if (!TextUtils.isEmpty(data.shopName)) {
                        tvAddress.setText("餐厅：" + data.shopName);
                        long distanceValue = DistanceUtils.getDistance(tvAddress.getContext(), data.longitude, data.latitude);
                        if (distanceValue > 1000){
                            long  qian = distanceValue / 1000;
                            long bai = distanceValue % 1000;
                            if (bai >= 100){
                                tvDistanceNum.setText("距您" + qian+ "." + (bai/10) + "km" + "  ·  " + data.town + data.address);
                            }else {
                                tvDistanceNum.setText("距您" + qian+ "km" + "  ·  " + data.town + data.address);
                            }
                        } else if (distanceValue > -0.01){
                            tvDistanceNum.setText("距您" + distanceValue + "m" + "  ·  " + data.town + data.address);
                        }else {
                            tvDistanceNum.setText(data.shopName);
                        }
                    }
                }

                // Member grid built from the order's participants; the arguments 2, type and
                // status are passed straight to getMenuUserListPj.
                PzUserAdapter adapter = new PzUserAdapter(recyclerView.getContext(), data.getMenuUserListPj(2,data.type,data.status), data.getId(), data.userVo.nickName, data.userVo.userId, data.getId());
                recyclerView.setAdapter(adapter);
                recyclerView.setFocusable(false);
                recyclerView.setHasFixedSize(true);
                // A new 3-column layout manager is set on every bind.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));

                // Member-grid clicks: business rows open the order detail, and logged-out users
                // are sent to login. An empty seat asks the host to join, and a filled seat opens
                // the detail.
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        // Business rows fetch by stId and open the detail. The listener check
                        // gates the fetch, but the click returns here either way.
                        if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                            if (listener != null) {
                                getPzById(recyclerView.getContext(), data.stId);
                            }
                            return;
                        }

                        // An empty session id means not logged in.
                        if (StringUtils.isEmpty(SPManager.getSessionId(recyclerView.getContext()))) {
                            ToastUtils.showToast(recyclerView.getContext(), "请先登录");
                            Navigator mNavigator = new Navigator();
                            mNavigator.navigateToLoginPage(recyclerView.getContext());
                            return;
                        }
                        //没有加入拼桌
                        if (adapter.getDatas().get(position).buyer == null || TextUtils.isEmpty(adapter.getDatas().get(position).buyer.userId)) {
                            if (listener != null) {
                                // The initiator clicking a free seat on their own order does
                                // nothing.
                                if(data.userVo.userId.equals(SPManager.getCurrentUserId(recyclerView.getContext()))){
                                    return;
                                }
                                listener.joinPz(data.userVo.userId, getAdapterPosition());
                            }
                        }else {
                            // A filled seat opens the member page of the order fetched by stId.
                            getPzById(recyclerView.getContext(), data.stId);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                // The dishes grid shows getMenuList2(3) in 3 columns. With no order items it is
                // hidden and the member grid is forced visible, overriding a finished status.
                if (data.omsOrderItemVoList.size() > 0) {
                    PzMenuAdapter adapter1 = new PzMenuAdapter(recyclerView.getContext(), data.getMenuList2(3));
                    rv_food_menu.setAdapter(adapter1);
                    rv_food_menu.setFocusable(false);
                    rv_food_menu.setHasFixedSize(true);
                    rv_food_menu.setLayoutManager(new GridLayoutManager(rv_food_menu.getContext(), 3));
                } else {
                    rv_food_menu.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // Initiator data overrides the code shown earlier. Sellers lose the user block and
                // tags but get a star rating; others get the user block back and tags only when
                // labels exist.
                if (data.getInitiator() != null) {
                    tvUUid.setText("番号 " + data.getInitiator().getUuid());
                    if (data.getInitiator().isSellerPower()) {
                        userLayout.setVisibility(View.GONE);
                        flowLayout.setVisibility(View.GONE);
                        if (data.getMenuVo() != null) {
                            ratingBar.setStar(data.getMenuVo().getScore(), false);
                        }
                    } else {
                        userLayout.setVisibility(View.VISIBLE);
                        flowLayout.setVisibility(data.userVo.labels != null ? View.VISIBLE : View.GONE);
                    }
                }

                // The comment link always reads "评论" and opens the topic comment page through
                // itemClick.
                tv_comment_num.setVisibility(View.VISIBLE);
                tv_comment_num.setText("评论");
            }

            // This runs for every bound row, including rows with an empty id. It does nothing
            // when the row has no umsShopVo.
            tv_orher_home_bottom_diancai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Seller accounts get a toast and cannot order dishes.
                    if (UserManager.getInstance().getUserInfoNew() != null && UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        ToastUtils.showToast(tv_orher_home_bottom_pz.getContext(), "商家身份暂不支持点菜");
                        return;
                    }

                    if (data.umsShopVo == null) {
                        return;
                    }

                    // The intent is built from the application context, and NEW_TASK lets it start
                    // from a context that is not an Activity.
                    final Intent intent = UserRecipeActivity.getCallingIntent(AndroidApplication.getContext(), data.umsShopVo.userId, "" , true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    tv_orher_home_bottom_diancai.getContext().startActivity(intent);
                }
            });

            // Applied after the reset above, so merchant hosts never see the start-order button.
            if (isMerchants){
                tv_orher_home_bottom_pz.setVisibility(View.GONE);
            }

            tv_orher_home_bottom_pz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starting an order needs a logged-in user who is not a seller. Each failed
                    // check ends with a toast.
                    if (UserManager.getInstance().getUserInfoNew() == null) {
                        ToastUtils.showToast(tv_orher_home_bottom_pz.getContext(), "请先登录");
                        return;
                    }
                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        ToastUtils.showToast(tv_orher_home_bottom_pz.getContext(), "商家身份暂不支持发起拼桌");
                        return;
                    }

                    if (data.umsShopVo == null) {
                        return;
                    }
                    // Fetches the shop by its owner's user id. Only a state-0 reply opens
                    // InitiatePzActivity with the parsed ShopData, and errors are dropped.
                    Utils.getShopNoAuth(data.umsShopVo.userId, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String info) {
                            MyLog.i("getShopNoAuth", "getShopNoAuth info:" + info);
                            if (Utils.getRestObjectFromString(info).getState() == 0) {
                                ShopData mData = JSONUtil.getData("data", info, ShopData.class);
                                Intent intent = new Intent(tv_orher_home_bottom_pz.getContext(), InitiatePzActivity.class);
                                intent.putExtra("shopData", mData);
                                tv_orher_home_bottom_pz.getContext().startActivity(intent);
                            }
                        }
                    });
                }
            });
        }

        /**
         * Every id listed here must exist in the row layout, or the binding throws while the
         * holder is being built.
         */
        @OnClick({R.id.img_head, R.id.tags_user, R.id.iv_focus_on_pz, R.id.ll_star_home,R.id.tv_comment_num,R.id.ll_location,R.id.ll_baseitem,R.id.tv_join_pz})
        void itemClick(View view) {
           // This check runs on top of the binding's debouncing, so only clicks that TimeUtils
           // does not flag as fast get through. With no listener, every case, including comment
           // and join, is ignored.
           if (!TimeUtils.isFastClick()) {
                if (listener != null) {
                    switch (view.getId()) {
                        // Each case reads the row from mDataList at the holder's current adapter
                        // position, so the data matches the row as it is now.
                        case R.id.ll_baseitem:

                            listener.onWatchSelectFood(mDataList.get(getAdapterPosition()), getAdapterPosition());

                            break;
                        case R.id.img_head:
                            if (null != listener && mDataList.get(getAdapterPosition()).userVo != null)
                                listener.onImageHeadClick(mDataList.get(getAdapterPosition()).userVo.userId, getAdapterPosition());
                            break;
                        case R.id.iv_focus_on_pz:
                            if (null != listener && mDataList.get(getAdapterPosition()).userVo != null)
                                listener.onFavUser(mDataList.get(getAdapterPosition()).userVo.isCollect, mDataList.get(getAdapterPosition()).userVo.userId, getAdapterPosition());
                            break;
                        case R.id.ll_star_home:
                            if (listener != null && mDataList.get(getAdapterPosition()).getInitiator() != null)
                                listener.showRate(mDataList.get(getAdapterPosition()).getSellerId(), mDataList.get(getAdapterPosition()).getInitiator().userId, mDataList.get(getAdapterPosition()));
                            break;
                        case R.id.ll_location:
                            if (listener != null && mDataList.get(getAdapterPosition()).getUmsShopVo() != null)
                                listener.showLocation(mDataList.get(getAdapterPosition()).getUmsShopVo().latitude , mDataList.get(getAdapterPosition()).getUmsShopVo().longitude , mDataList.get(getAdapterPosition()).getUmsShopVo().name , mDataList.get(getAdapterPosition()).getUmsShopVo().province + mDataList.get(getAdapterPosition()).getUmsShopVo().city + mDataList.get(getAdapterPosition()).getUmsShopVo().town + mDataList.get(getAdapterPosition()).getUmsShopVo().address);
                            break;
                        // Opens the comment page directly, without a listener callback.
                        case R.id.tv_comment_num:
                            Navigator mNavigator = new Navigator();
                            mNavigator.navigateToPzTopicCommentSimpleActivity(tv_comment_num.getContext() ,  mDataList.get(getAdapterPosition()));
                            break;
                        // Only status "0" opens the join dialog, using the order's clockId. An
                        // empty or any other status shows the order's state text instead.
                        case R.id.tv_join_pz:
                            if (StringUtils.isEmpty(mDataList.get(getAdapterPosition()).getStatus())) {
                                ToastUtils.showToast(tvUUid.getContext(), mDataList.get(getAdapterPosition()).getStateString());
                            } else {
                                if (mDataList.get(getAdapterPosition()).getStatus().equals("0")) {
                                    showJoinDialog(mDataList.get(getAdapterPosition()).getClockId(), tvUUid.getContext(), getAdapterPosition());
                                } else {
                                    ToastUtils.showToast(tvUUid.getContext(), mDataList.get(getAdapterPosition()).getStateString());
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Shared by every join request. Each new request replaces it, so a callback dismisses
     * whichever dialog was shown last.
     */
    LoadingDialog loadingDialog;

    /**
     * 加入拼桌
     */
    private void showJoinDialog(String id, Context context, int position) {
        // Confirms and sends a join request for order `id`. `position` is not read here.
        new CustomMoreMsgDialog.Builder(context)
                .setTitle("欢迎加入我的拼餐")
                .setMessage("如有违规、不适，我有权移除拼餐")
                .setNegativeButton("再想想～", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("我要加入", (dialog, which) -> {
                    // The loading dialog is shown before the request, and both onError and
                    // onResponse dismiss it.
                    loadingDialog = LoadingDialog.show(context, "加入中...", false, null);
                    // The joining user's current location is sent along, and the two empty strings
                    // are passed through as they are.
                    Utils.joinPunching(id, "", "", SPManager.getCurrentLocation(context),new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            if (loadingDialog != null) loadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response) {
                            RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
                            if (loadingDialog != null) loadingDialog.dismiss();
                            // State 0 means accepted. The user is told to wait for the initiator's
                            // approval and two events are posted. Any other state shows the server
                            // message.
                            if (restObjectFromString.getState() == 0) {
                                ToastUtils.showToast(context, "已加入，等待发起人审核");

                                // Change type 32 with the order id tells EventBus subscribers that
                                // a join happened for this order.
                                SomethingChangEvent event = new SomethingChangEvent();
                                event.changeType = 32;
                                event.changeValue = id;
                                EventBus.getDefault().post(event);

                                // MqttModel type 2 carries the order id and the current user's
                                // details for subscribers that relay the join.
                                MqttModel model = new MqttModel();
                                model.type = 2;
                                model.entityId = id;
                                model.setUserInfo(SPManager.getCurrentUserDetailInfo(context));
                                EventBus.getDefault().post(model);

                                punchPerson person = new punchPerson();
                                person.setBuyerVo(SPManager.getUserRegistInfo(context));
                            } else {
                                ToastUtils.showToast(context, restObjectFromString.getMessage());
                            }
                        }
                    });
                    // The confirm dialog closes at once and does not wait for the response.
                    dialog.dismiss();
                }).create().show();
    }

    /**
     * Callbacks the host implements. This adapter calls onImageHeadClick, onFavUser, showRate,
     * showLocation, onWatchSelectFood and joinPz.
     */
    public interface ItemClickListener {
        void onImageHeadClick(String unionId, int postion);

        void onFavUser(boolean isFav, String unionId, int position);

        void showRate(String sellerId, String userId,PzOrderBean mPzOrderBean);

        void showTags(String userId,PzOrderBean mPzOrderBean);

        void joinPz(String clockId, int postion);

        void showLocation(String latitude, String longitude ,String name , String address);

        void onWatchAllFood(PzOrderBean data, int position);

        void onWatchSelectFood(PzOrderBean data, int position);

        void onRateUser(String shopId, String UserId, int position);

    }

    /**
     * Loads an order by id and opens PzMemberActivity with it. Failed requests, non-zero states
     * and a null parsed order open nothing.
     */
    public void getPzById(Context mContext,String id) {
        Utils.getPzById(id, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String info) {
                MyLog.i("66666666666", "getPzById info:" + info);

                // Only state 0 is parsed. The order is read from the reply's "data" field.
                if (Utils.getRestObjectFromString(info).getState() == 0) {
                    PzOrderBean data = JSONUtil.getData("data", info, PzOrderBean.class);
                    if (data != null) {
                        PzMemberActivity.jumpPjActivity(mContext, data.id, data.userVo.nickName, data.userVo.userId, data.id, data, true);
                    }
                }
            }
        });
    }

    private OnTabClickListener onTabClickListener;

    /**
     * Stores the tab callback for the host.
     */
    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
