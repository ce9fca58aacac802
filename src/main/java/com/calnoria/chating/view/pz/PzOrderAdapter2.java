/*
 * Shows a list of PzOrderBean orders in a RecyclerView, with every row built from one layout and
 * filled by MasterPZOrderViewHolder.bindData. bindData works out each row's visibility and text
 * from the order's stType, type, status, user, shop and initiator data. It also reads the adapter
 * flags isMerchants and isOtherHome, which must be set before rows bind, or be followed by a
 * refresh. Taps reach the host through ItemClickListener, either from itemClick or from handlers
 * set up during binding. Some taps open activities directly, and the join flow in showJoinDialog
 * posts EventBus events after a successful server response.
 */
package com.calnoria.chating.view.pz;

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

import androidx.annotation.NonNull;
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
import com.calnoria.chating.view.pz.data.LiveVo;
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

public class PzOrderAdapter2 extends BaseAdapter<PzOrderBean> {

    /**
     * Created lazily on the first bind that has user labels, from the flow layout's context, and
     * then shared by every tag adapter this adapter builds.
     */
    private LayoutInflater mInflater;
    /**
     * Read during binding and on no other path: it hides the merchant block when the order has an
     * initiator, and it hides the bottom bar's start-order button.
     */
    private boolean isMerchants;
    /**
     * When true, the bottom bar appears for finished orders. When false, it stays hidden for every
     * row.
     */
    private boolean isOtherHome;
    /**
     * While this is null, itemClick ignores every tap, and the merchant-block and seat-grid
     * handlers skip their listener-dependent branches.
     */
    ItemClickListener listener;
    /**
     * A single field shared by all join attempts. showJoinDialog assigns it, and either request
     * callback dismisses whatever it currently holds.
     */
    LoadingDialog loadingDialog;
    List<LiveVo> liveVoList = new ArrayList<>();
    PzLiveAdapter pzLiveAdapter = new PzLiveAdapter(AndroidApplication.getContext(), liveVoList, false);

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setMerchants(boolean merchants) {
        isMerchants = merchants;
    }

    public void setOtherHome(boolean otherHome) {
        isOtherHome = otherHome;
    }

    /**
     * Returns 2 for null placeholder entries (view type 1) and 1 for real orders (view type 0), so
     * a GridLayoutManager span-size lookup can let placeholders take more columns.
     */
    public int getSpanSize(int position) {
        if (getItemViewType(position) == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * Only acts when the order has a userVo. notifyItemChanged re-runs bindData, which swaps the
     * follow icon to match the new isCollect value.
     */
    public void setCollectUser(int position, boolean isCollect) {
        if (mDataList.get(position).userVo != null) {
            mDataList.get(position).userVo.isCollect = isCollect;
            notifyItemChanged(position);
        }
    }

    /**
     * Callbacks for the hosting screen. Positions passed here come from getAdapterPosition at tap
     * time, so the host can update the matching mDataList entry, for example through
     * setCollectUser.
     */
    public interface ItemClickListener {
        /**
         * The seat grid calls this with the initiator's userId as its first argument, together
         * with the row's adapter position.
         */
        void joinPz(String clockId, int position);

        void onWatchSelectFood(PzOrderBean pzMasterOrder, int position);

        void onWatchAllFood(PzOrderBean PzOrderBean, int position);

        void showRate(String sellerId, String initiatorUserId, PzOrderBean pzMasterOrder);

        void showTags(String initiatorUserId, PzOrderBean pzMasterOrder);

        void onFavUser(boolean isCollect, String userId, int position);

        void onImageHeadClick(String userId, int position);

        /**
         * itemClick passes latitude before longitude. The address is the shop's province, city,
         * town and address joined with no separators.
         */
        void showLocation(String latitude, String longitude, String shopName, String shopAddress);

        void onRateUser(String sellerId, String toUserId,int position);
    }


    /**
     * The view type only marks null placeholders. getSpanSize and the span lookup depend on it,
     * but both types inflate the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        // null entries take the full row
        if (mDataList.get(position) == null) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * viewType is ignored, so placeholder rows also get a full order-row holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pz_punch_default_white_order, parent, false);

        return new MasterPZOrderViewHolder(view);
    }


    /**
     * bindData runs only for non-null entries, so null placeholder rows are left unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PzOrderBean pzOrderBean = mDataList.get(position);
        if (pzOrderBean != null) {
            ((MasterPZOrderViewHolder) holder).bindData(pzOrderBean);
        }

    }

    private OnTabClickListener onTabClickListener;

    public interface OnTabClickListener {
        public void onTabClick(int position);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /*************
     * 以下是ViewHolder
     *********************/

    class MasterPZOrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * These field names and ids must match the lookups in the ViewBinding class, which assigns
         * them by name when ButterKnife.bind runs in the constructor.
         */
        @BindView(R.id.layout_pz)
        LinearLayout layout_pz;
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
        @BindView(R.id.tv_order_person)
        TextView tv_order_person;
        /**
         * The participant (seat) grid. bindData hides it for finished orders and shows
         * rv_food_menu in its place, unless the order's menu list is empty.
         */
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



        /**
         * The status badge. Its image is chosen from type and status in bindData, and unknown
         * statuses on non-type-5 orders make it INVISIBLE.
         */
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
        @BindView(R.id.ll_merchants_info)
        LinearLayout merchantsInfoLayout;
        @BindView(R.id.rating_bar_home)
        MyRatingBar ratingBar;
        @BindView(R.id.ll_star_home)
        LinearLayout starLayout;
        @BindView(R.id.ll_user_info)
        LinearLayout userLayout;
        @BindView(R.id.tv_title)
        TextView tvtitle;
        @BindView(R.id.tv_reMoney)
        TextView tv_reMoney;
        @BindView(R.id.tv_comment_number)
        TextView tv_comment_number;
        @BindView(R.id.tv_play_type)
        TextView tv_play_type;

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



        /**
         * The bottom bar with the order and start-order buttons. bindData only shows it for
         * finished orders while isOtherHome is true.
         */
        @BindView(R.id.rl_orher_home_bottom)
        RelativeLayout rl_orher_home_bottom;
        @BindView(R.id.tv_orher_home_bottom_pz)
        TextView tv_orher_home_bottom_pz;
        @BindView(R.id.tv_orher_home_bottom_diancai)
        TextView tv_orher_home_bottom_diancai;


        public MasterPZOrderViewHolder(View itemView) {
            super(itemView);
            // The fields stay null until this binding runs, so it must run before any bindData
            // call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Builds the whole row from one order. The stType section always runs. Everything else
         * except the two bottom-bar click handlers needs a non-empty id. Later sections can
         * override earlier ones: the initiator block overrides the invite-code text and the
         * merchant block's visibility.
         */
        public void bindData(PzOrderBean data) {
            if (data == null) return;

            // A stType of "1" selects the business-activity layout, which hides the ll_ta row and
            // shows the rule, head-count and fee rows. Any other stType, including empty, does the
            // reverse.
            if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                tv_time_title.setText("活动时间：");
                ll_ta.setVisibility(View.GONE);
                ll_business_rule.setVisibility(View.VISIBLE);
                ll_business_takeNum.setVisibility(View.VISIBLE);
                ll_business_money.setVisibility(View.VISIBLE);

                // Example: tags "a,b", remark "c" and auth "1" give "需实名认证 a b c". The real-name
                // prefix comes first and keeps its own trailing space.
                String tagStr  ="";
                List<String> tags = new ArrayList<>();
                if (!TextUtils.isEmpty(data.tags)){
                    if (data.tags.contains(",")){
                        String[] rules = data.tags.split(",");
                        for (String s:rules){
                            tags.add(s);
                        }
                    }else {
                        tags.add(data.tags);
                    }
                }
                if (!TextUtils.isEmpty(data.remark)){
                    tags.add(data.remark);
                }
                if(!TextUtils.isEmpty(data.auth) && data.auth.equals("1")){
                    tagStr="需实名认证 ";
                }

                // Only items before the last get a trailing space, so the joined text never ends
                // with a separator added here.
                for (int i=0;i < tags.size();i++){
                    if (i < tags.size() -1){
                        tagStr +=  tags.get(i) + " ";
                    }else{
                        tagStr +=  tags.get(i);
                    }
                }
                // The rule text is empty only if there were no tags, no remark and auth was not
                // "1", and then a fixed "无" placeholder is shown.
                if (!TextUtils.isEmpty(tagStr)){
                    tv_business_rule.setText(tagStr);
                }else {
                    tv_business_rule.setText("无");
                }

                // "-1" means no head-count limit and shows "不限". An empty value shows "0人", and
                // any other value is shown followed by "人".
                if (!TextUtils.isEmpty(data.memberNum)){
                    if ( data.memberNum.equals("-1")){
                        tv_business_takeNum.setText("不限");
                    }else {
                        tv_business_takeNum.setText(data.memberNum + "人");
                    }
                }else {
                    tv_business_takeNum.setText("0人");
                }

                // A positive fee is rendered from HTML with the amount in an accent colour. Zero
                // or a negative fee shows the free label.
                if (data.money > 0){
                    Spanned price = Html.fromHtml("付费<font color=#FC8D5A>¥" + PriceUtils.formatPrice(data.money) + "/人</font>");
                    tv_business_money.setText(price);
                }else {
                    tv_business_money.setText("免费");
                }

            }else {
                tv_time_title.setText("拼桌：");
                ll_ta.setVisibility(View.VISIBLE);
                ll_business_rule.setVisibility(View.GONE);
                ll_business_takeNum.setVisibility(View.GONE);
                ll_business_money.setVisibility(View.GONE);
            }

            // With an empty id, nothing below this point runs except the two bottom-bar click
            // handlers.
            if (!StringUtils.isEmpty(data.id)) {
                if (!StringUtils.isEmpty(data.getDescription())) {
                    tvDesc.setText("活动主题：" + data.getDescription());
                    tvDesc.setVisibility(View.VISIBLE);
                } else {
                    tvDesc.setVisibility(View.GONE);
                }
                professionalText.setVisibility(View.GONE);
                if (data.userVo != null) {
                    UiUtils.loadImage(imgHead, data.userVo.icon, imgHead.getContext());
                    imgUserTag.setImageDrawable(data.userVo.getUserDrawable(imgUserTag.getContext()));
                    tvName.setText(Utils.getSimpleString(data.userVo.nickName));
                    tvUUid.setText("番号 " + data.userVo.inviteCode);
                    if (!TextUtils.isEmpty(data.userVo.ageTag)){
                        tv_age.setVisibility(View.VISIBLE);
                        tv_age.setText(data.userVo.ageTag);
                    }else {
                        tv_age.setVisibility(View.GONE);
                    }

                    // isCollect true shows the unsubscribe icon and false shows the subscribe
                    // icon. The button is hidden only when the order's user is the logged-in user,
                    // and it stays visible when nobody is logged in.
                    favImage.setImageResource(data.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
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
                // Holders are reused, so these five views are reset on every bind before the
                // status switch changes them. Otherwise a finished order's grid and bottom bar
                // would carry over to the next row.
                stateImage.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                rv_food_menu.setVisibility(View.GONE);
                rl_orher_home_bottom.setVisibility(View.GONE);
                tv_orher_home_bottom_pz.setVisibility(View.VISIBLE);
                // The empty string replaces a null status because a switch on a null String throws
                // NullPointerException. The replacement is written back into the bean.
                if (TextUtils.isEmpty(data.status)) {
                    data.status = "";
                }
                // Type "5" orders: statuses 0, 1, 2 and 8 show the invitation badge, and 3 counts
                // as finished, which swaps the seat grid for the menu grid and may show the bottom
                // bar. Any other status shows the cancelled badge.
                if (data.type.equals("5")) {
                    switch (data.status) {
                        case "0":
                        case "1":
                        case "2":
                        case "8":
                            stateImage.setImageResource(R.mipmap.icon_invitationtojoin);
                            break;
                        case "3":
                            stateImage.setImageResource(R.mipmap.icon_finish);
                            recyclerView.setVisibility(View.GONE);
                            rv_food_menu.setVisibility(View.VISIBLE);
                            if (isOtherHome) {
                                rl_orher_home_bottom.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            stateImage.setImageResource(R.mipmap.icon_pz_cancel);
                            break;
                    }
                } else {
                    // Other types: 0 and 1 invite, 2 is finished with the same grid swap, and 5, 6
                    // and 7 show the disbanded badge. Anything else hides the badge but keeps its
                    // space.
                    switch (data.status) {
                        case "0":
                            stateImage.setImageResource(R.mipmap.icon_invitationtojoin);
                            break;
                        case "1":
                            stateImage.setImageResource(R.mipmap.icon_invitationtojoin);
                            break;
                        case "2":
                            stateImage.setImageResource(R.mipmap.icon_finish);
                            recyclerView.setVisibility(View.GONE);
                            rv_food_menu.setVisibility(View.VISIBLE);
                            if (isOtherHome) {
                                rl_orher_home_bottom.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "5":
                        case "6":
                        case "7":
                            stateImage.setImageResource(R.mipmap.icon_disband);
                            break;
                        default:
                            stateImage.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
                tvTimeInfo.setText(TimeUtils.getIssueTimeDuring(data.getStartDate(), data.getEndDate()) + "");
                String orderDetail = "";
                String genderStr = "";
                String ageStr = "";
                // Example: 2 boys and 3 girls give "2位男生、3位女生 ". A count of 0 or -1 on one side
                // drops that side. Any other combination, such as both 0 or both -1, gives the
                // unlimited-seats text.
                if (data.boysNum > 0 && data.girlsNum > 0) {
                    genderStr = data.boysNum + "位男生、" + data.girlsNum + "位女生 ";
                } else if ((data.boysNum == 0|| data.boysNum == -1) && data.girlsNum > 0) {
                    genderStr = data.girlsNum + "位女生 ";
                } else if (data.boysNum > 0 && (data.girlsNum == 0|| data.girlsNum == -1)) {
                    genderStr = data.boysNum + "位男生 ";
                } else {
                    genderStr = "席位不限、性别不限 ";
                }
                // Example: ageStart -1 with ageEnd 30 gives "30岁以下". When both are -1 or 0, no age
                // text is added.
                if (data.ageStart > 0 && data.ageEnd > 0) {
                    ageStr = data.ageStart + "-" + data.ageEnd + "岁";
                } else if (data.ageStart == -1 && data.ageEnd > 0) {
                    ageStr = data.ageEnd + "岁以下";
                } else if (data.ageStart > 0 && data.ageEnd == -1) {
                    ageStr = data.ageStart + "岁以上";
                }
                // genderStr is never empty after the chain above and already ends in a space, so
                // appending another space leaves two spaces before the next part.
                if (!TextUtils.isEmpty(genderStr)) {
                    orderDetail += genderStr + " ";
                }
                // Comma-separated tags are joined with slashes and the final slash is removed.
                // Example: "a,b" becomes "a/b/" and then "a/b".
                if (!TextUtils.isEmpty(data.tags)) {
                    String tags = "";
                    if (data.tags.contains(",")) {
                        String[] rules = data.tags.split(",");
                        for (String s : rules) {
                            tags += s + "/";
                        }
                        tags = tags.substring(0, tags.length() - 1);
                    } else {
                        tags = data.tags;
                    }
                    orderDetail += tags + " ";
                }
                if (!TextUtils.isEmpty(ageStr)) {
                    orderDetail += ageStr + " ";
                }
                if (!TextUtils.isEmpty(data.professional)) {
                    orderDetail += data.professional + " ";
                }
                // Education codes run from 10 to 100 in steps of 10, each giving one level name.
                // Any other value adds nothing.
                if (data.education ==10) {
                    orderDetail += "小学 ";
                } else if (data.education == 20) {
                    orderDetail += "初中 ";
                } else if (data.education == 30) {
                    orderDetail += "高中 ";
                } else if (data.education == 40) {
                    orderDetail += "中专 ";
                } else if (data.education == 50) {
                    orderDetail += "大专 ";
                } else if (data.education == 60) {
                    orderDetail += "本科 ";
                } else if (data.education == 70) {
                    orderDetail += "研究生 ";
                } else if (data.education == 80) {
                    orderDetail += "硕士 ";
                } else if (data.education == 90) {
                    orderDetail += "博士 ";
                } else if (data.education == 100){
                    orderDetail += "博士后 ";
                }
                // Appended last with no trailing space, so the detail text ends cleanly whenever
                // real-name verification is required.
                if(!TextUtils.isEmpty(data.auth) && data.auth.equals("1")){
                    orderDetail += "需实名认证";
                }
                tv_order_person.setText(orderDetail);
                // A new TagAdapter is built on every bind. Its getView inflates one item per label
                // and reads the label from data, which is captured for this bind.
                if (data.userVo != null && data.userVo.labels != null) {
                    flowLayout.setVisibility(View.VISIBLE);
                    if (mInflater == null) {
                        mInflater = LayoutInflater.from(flowLayout.getContext());
                    }
                    TagAdapter tagAdapter = new TagAdapter(data.userVo.labels) {
                        @Override
                        public View getView(FlowLayout parent, int position, Object o) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                                    flowLayout, false);
                            tv.setText(data.userVo.labels.get(position));

                            return tv;
                        }
                    };
                    flowLayout.setAdapter(tagAdapter);
                } else {
                    flowLayout.setVisibility(View.GONE);
                }

                //付费 aa 我请客
                if (data.getTreatType() == 0) {
                    payTypeImage.setVisibility(View.GONE);
                } else {
                    payTypeImage.setVisibility(View.VISIBLE);
                    payTypeImage.setImageResource(data.getTreatType());
                }

                // The play-type line shows only for ungraded orders whose type is not "5" and
                // whose stType is not "1". Types 1 to 4 get fixed texts, and any other type leaves
                // the text unchanged.
                if (!data.isGrade && !"5".equals(data.type)){
                    if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                        tv_play_type.setVisibility(View.GONE);
                    }else {
                        tv_play_type.setVisibility(View.VISIBLE);
                        if ("1".equals(data.type)) {
                            tv_play_type.setText("AA制：一起拼桌嗨吃，按实际消费AA付款");
                        } else if ("2".equals(data.type)) {
                            tv_play_type.setText("各付各：一起拼桌嗨吃，自点菜自己付");
                        } else if ("3".equals(data.type)) {
                            tv_play_type.setText("我请客：今儿心情倍爽，我请客！");
                        } else if ("4".equals(data.type)) {
                            tv_play_type.setText("蹭饭：今天的我，人靓，心情好，等你来买单！");
                        }
                    }
                }else{
                    tv_play_type.setVisibility(View.GONE);
                }

                // Shop data comes from umsShopVo when present, and otherwise from the shop fields
                // on the order itself. With neither, the merchant block is hidden.
                if (data.getUmsShopVo() != null) {
                    merchantsInfoLayout.setVisibility(View.VISIBLE);
                    tvtitle.setText(data.getUmsShopVo().name);
                    // reRate is a fraction that is scaled to a percentage before formatting.
                    // Example: 0.05 becomes 5.0.
                    tv_reMoney.setText("消费返现" + PriceUtils.formatPrice(data.getUmsShopVo().reRate * 100.0) + "%");

                    //经纬度
                    if (!TextUtils.isEmpty(data.getUmsShopVo().province)) {
                        tvAddress.setText(data.getUmsShopVo().province + data.getUmsShopVo().city + data.getUmsShopVo().town + data.getUmsShopVo().address);
                        // Example: 2350 m gives 2 km and 350 m left over, and 350 / 10 = 35, so
                        // the text is "2.35公里". 1050 m leaves 50, which is under 100, so it shows
                        // "1公里". Exactly 1000 falls to the metre branch.
                        long distance = DistanceUtils.getDistance(tvAddress.getContext(), data.getUmsShopVo().longitude, data.getUmsShopVo().latitude);
                        if (distance > 1000) {
                            long distanceKm = distance / 1000;
                            long distanceM = distance % 1000;
                            if (distanceM >= 100) {
                                tvDistanceNum.setText(distanceKm + "." + distanceM / 10 + "公里");
                            } else {
                                tvDistanceNum.setText(distanceKm + "公里");
                            }
                        } else if (distance > -0.01) {
                            tvDistanceNum.setText(distance + "米");
                        } else {
                            tvDistanceNum.setText("--");
                        }
                    }
                } else if (!TextUtils.isEmpty(data.shopName)) {
                    tv_reMoney.setText("消费返现" + PriceUtils.formatPrice(data.reRate * 100.0) + "%");
                    merchantsInfoLayout.setVisibility(View.VISIBLE);
                    tvtitle.setText(data.shopName);
                    tvAddress.setText(data.province + data.city + data.town + data.address);
                    long distance = DistanceUtils.getDistance(tvAddress.getContext(), data.longitude, data.latitude);
                    if (distance > 1000) {
                        long distanceKm = distance / 1000;
                        long distanceM = distance % 1000;
                        if (distanceM >= 100) {
                            tvDistanceNum.setText(distanceKm + "." + distanceM / 10 + "公里");
                        } else {
                            tvDistanceNum.setText(distanceKm + "公里");
                        }
                    } else if (distance > -0.01) {
                        tvDistanceNum.setText(distance + "米");
                    } else {
                        tvDistanceNum.setText("--");
                    }
                } else {
                    merchantsInfoLayout.setVisibility(View.GONE);
                }

                // On business activities (stType "1"), tapping the merchant block opens the member
                // page. Otherwise it reports the row to onWatchSelectFood. Both branches require a
                // listener.
                merchantsInfoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                            if (listener != null){
                                PzMemberActivity.jumpActivity(recyclerView.getContext(),data.getId(),data.userVo.nickName,data.userVo.userId,data.id,data,false);
                            }
                        }else if (listener != null) {
                            listener.onWatchSelectFood(mDataList.get(getAdapterPosition()), getAdapterPosition());
                        }

                    }
                });

                // The seat adapter is rebuilt on every bind from getMenuUserList2 and shown in a
                // three-column grid.
                PzUserAdapter adapter = new PzUserAdapter(recyclerView.getContext(), data.getMenuUserList2(3, data.type, data.status,data.stType), data.getId(),
                        data.userVo != null ? data.userVo.nickName : null, data.userVo != null ? data.userVo.userId : null, data.id);

                recyclerView.setAdapter(adapter);
                recyclerView.setFocusable(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        // Business activities always open the member page, whichever cell was
                        // tapped.
                        if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                            if (listener != null){
                                PzMemberActivity.jumpActivity(recyclerView.getContext(),data.getId(),data.userVo.nickName,data.userVo.userId,data.id,data,false);
                            }
                        }else {
                            // An empty session id counts as logged out: the user sees a toast and
                            // is sent to the login page, and the tap stops there.
                            if (StringUtils.isEmpty(SPManager.getSessionId(recyclerView.getContext()))){
                                ToastUtils.showToast(recyclerView.getContext(), "请先登录");
                                new Navigator().navigateToLoginPage(recyclerView.getContext());
                                return;
                            }

                            // A seat with a buyer userId opens the member page. An empty seat goes
                            // to joinPz, except when the initiator is the current user, who cannot
                            // join their own order.
                            if (adapter.getDatas().get(position).buyer != null && !TextUtils.isEmpty(adapter.getDatas().get(position).buyer.userId)) {
                                PzMemberActivity.jumpActivity(recyclerView.getContext(), data.getId(), data.userVo.nickName, data.userVo.userId, data.id, data, false);
                            } else {
                                if (listener != null) {
                                    if (data.userVo.userId.equals(
                                            SPManager.getCurrentUserId(recyclerView.getContext()))){
                                        return;
                                    }
                                    listener.joinPz(data.userVo.userId, getAdapterPosition());
                                }
                            }
                        }


                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                // Only a non-empty menu fills the menu grid. An empty menu hides it and shows the
                // seat grid again, which overrides the finished-status swap above.
                if (data.getMenuList(3).size() > 0) {
                    PzMenuAdapter pzMenuAdapter = new PzMenuAdapter(recyclerView.getContext(), data.getMenuList(3));

                    rv_food_menu.setAdapter(pzMenuAdapter);
                    rv_food_menu.setFocusable(false);
                    rv_food_menu.setHasFixedSize(true);
                    rv_food_menu.setLayoutManager(new GridLayoutManager(rv_food_menu.getContext(), 3));
                } else {
                    rv_food_menu.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // With an initiator, the invite code comes from the initiator, and isMerchants
                // decides the merchant block's visibility, overriding the shop-data result above.
                if (data.getInitiator() != null) {
                    tvUUid.setText("番号 " + data.getInitiator().getUuid());
                    if (isMerchants) {
                        merchantsInfoLayout.setVisibility(View.GONE);
                    } else {
                        merchantsInfoLayout.setVisibility(View.VISIBLE);
                    }

                    // Seller initiators hide the user block and tags. The rating bar is filled
                    // from the menu score only when a menu object exists.
                    if (data.getInitiator().isSellerPower()) {
                        userLayout.setVisibility(View.GONE);
                        flowLayout.setVisibility(View.GONE);
                        if (data.getMenuVo() != null) {
                            ratingBar.setStar(data.getMenuVo().getScore(), false);
                        }
                    } else {
                        userLayout.setVisibility(View.VISIBLE);
                        flowLayout.setVisibility(View.VISIBLE);
                    }
                }

                // A zero or negative comment count hides the number rather than showing 0.
                if (data.commentNum > 0){
                    tv_comment_number.setText(data.commentNum +"");
                    tv_comment_number.setVisibility(View.VISIBLE);
                }else {
                    tv_comment_number.setVisibility(View.GONE);
                }
            }

            // This handler and the start-order one are attached even when the id is empty, and
            // they read data captured for this bind.
            tv_orher_home_bottom_diancai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-in sellers are stopped with a toast before the order page opens.
                    // Orders without umsShopVo do nothing.
                    if (UserManager.getInstance().getUserInfoNew() != null
                            && UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                        ToastUtils.showToast(tv_orher_home_bottom_pz.getContext(), "商家身份暂不支持点菜");
                        return;
                    }
                    if (data.umsShopVo == null) {
                        return;
                    }
                    Intent intent = UserRecipeActivity.getCallingIntent(AndroidApplication.getContext(),
                            data.umsShopVo.userId, "", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    tv_orher_home_bottom_diancai.getContext().startActivity(intent);
                }
            });
            if (isMerchants) {
                tv_orher_home_bottom_pz.setVisibility(View.GONE);
            }
            tv_orher_home_bottom_pz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.umsShopVo == null) {
                        return;
                    }
                    // Loads the shop by its owner's userId. A state of 0 parses the "data" field
                    // into ShopData and opens InitiatePzActivity with it.
                    Utils.getShopNoAuth(data.umsShopVo.userId, new ResultCallback<String>() {
                        @Override
                        public void onResponse(String result) {
                            MyLog.i("getShopNoAuth", "getShopNoAuth info:" + result);
                            if (Utils.getRestObjectFromString(result).getState() == 0) {
                                ShopData shopData = JSONUtil.getData("data", result, ShopData.class);
                                Intent intent = new Intent(tv_orher_home_bottom_pz.getContext(), InitiatePzActivity.class);
                                intent.putExtra("shopData", shopData);
                                tv_orher_home_bottom_pz.getContext().startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                        }
                    });
                }
            });

        }

        /**
         * Handles taps on the eight views wired in the ViewBinding class. Each case reads the
         * current row through getAdapterPosition at tap time, not from data captured at bind time.
         */
        @OnClick({R.id.ll_location, R.id.iv_focus_on_pz, R.id.ll_baseitem, R.id.ll_star_home, R.id.tags_user, R.id.img_head, R.id.rl_comment,R.id.tv_join_pz})
        void itemClick(View view) {
            // A fast repeat tap is dropped before any other check.
            if (TimeUtils.isFastClick()) {
                return;
            }
            // Because of this early return, the comment and join taps also do nothing until a
            // listener is set, even though they do not call it.
            if (listener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_location:
                    if (listener != null) {
                        // Only rows with umsShopVo report a location, and rows that carry shop
                        // fields directly are skipped.
                        if (mDataList.get(getAdapterPosition()).getUmsShopVo() != null) {
                            listener.showLocation(mDataList.get(getAdapterPosition()).getUmsShopVo().latitude,
                                    mDataList.get(getAdapterPosition()).getUmsShopVo().longitude,
                                    mDataList.get(getAdapterPosition()).getUmsShopVo().name,
                                    mDataList.get(getAdapterPosition()).getUmsShopVo().province + mDataList.get(getAdapterPosition()).getUmsShopVo().city + mDataList.get(getAdapterPosition()).getUmsShopVo().town + mDataList.get(getAdapterPosition()).getUmsShopVo().address);
                        }
                    }
                    break;
                case R.id.img_head:
                    if (listener != null && mDataList.get(getAdapterPosition()).userVo != null) {
                        listener.onImageHeadClick(mDataList.get(getAdapterPosition()).userVo.userId
                                , getAdapterPosition());
                    }
                    break;
                case R.id.ll_baseitem:
                    listener.onWatchSelectFood(mDataList.get(getAdapterPosition()), getAdapterPosition());
                    break;
                case R.id.ll_star_home:
                    if (listener != null && mDataList.get(getAdapterPosition()).getInitiator() != null) {
                        listener.showRate(mDataList.get(getAdapterPosition()).getSellerId(),
                                mDataList.get(getAdapterPosition()).getInitiator().userId,
                                mDataList.get(getAdapterPosition()));
                    }
                    break;
                case R.id.iv_focus_on_pz:
                    if (listener != null && mDataList.get(getAdapterPosition()).userVo != null) {
                        listener.onFavUser(mDataList.get(getAdapterPosition()).userVo.isCollect
                                , mDataList.get(getAdapterPosition()).userVo.userId, getAdapterPosition());
                    }
                    break;
                // Opens the comment page directly with the whole order, without going through the
                // listener.
                case R.id.rl_comment:
                    new Navigator().navigateToPzTopicCommentSimpleActivity(tv_comment_number.getContext(),
                            mDataList.get(getAdapterPosition()));
                    break;
                // Only status "0" opens the join dialog. Any other status, or an empty one, shows
                // getStateString as a toast.
                case R.id.tv_join_pz:
                    if (!StringUtils.isEmpty(mDataList.get(getAdapterPosition()).getStatus())) {
                        if (mDataList.get(getAdapterPosition()).getStatus().equals("0")) {
                            showJoinDialog(mDataList.get(getAdapterPosition()).getClockId()
                                    , tvUUid.getContext(), getAdapterPosition());
                        } else {
                            ToastUtils.showToast(tvUUid.getContext(), mDataList.get(getAdapterPosition()).getStateString());
                        }
                    } else {
                        ToastUtils.showToast(tvUUid.getContext(), mDataList.get(getAdapterPosition()).getStateString());
                    }
                    break;
            }
        }

    }

    /**
     * Asks for confirmation, then sends the join request for clockId with the current location.
     * The loading dialog is dismissed in both callbacks.
     */
    private void showJoinDialog(String clockId, Context context, int position) {
        new CustomMoreMsgDialog.Builder(context).setTitle("欢迎加入我的拼餐").setMessage("如有违规、不适，我有权移除拼餐").
                setNegativeButton("再想想～", (dialogInterface, i) -> dialogInterface.dismiss()).
                setPositiveButton("我要加入", (dialogInterface, i) -> {
                    // The loading dialog appears before the request is sent.
                    loadingDialog = LoadingDialog.show(context, "加入中...", false, null);
                    Utils.joinPunching(clockId, "", "", SPManager.getCurrentLocation(context),
                            new ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onResponse(String result) {
                                    RestObjectModel restObjectModel = Utils.getRestObjectFromString(result);
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    // State 0 means the join succeeded. The user sees a
                                    // pending-approval toast, and two events carrying clockId are
                                    // posted on the default EventBus.
                                    if (restObjectModel.getState() == 0) {
                                        ToastUtils.showToast(context, "已加入，等待发起人审核");
                                        SomethingChangEvent changEvent = new SomethingChangEvent();
                                        changEvent.changeType = 32;
                                        changEvent.changeValue = clockId;
                                        EventBus.getDefault().post(changEvent);
                                        // The second event has type 2 and carries the current
                                        // user's detail info along with the order's clockId.
                                        MqttModel mqttModel = new MqttModel();
                                        mqttModel.type = 2;
                                        mqttModel.entityId = clockId;
                                        mqttModel.setUserInfo(SPManager.getCurrentUserDetailInfo(context));
                                        EventBus.getDefault().post(mqttModel);
                                        punchPerson punchPerson = new punchPerson();
                                        punchPerson.setBuyerVo(SPManager.getUserRegistInfo(context));
                                    } else {
                                        // On a non-zero state the server's message is shown as it
                                        // stands.
                                        ToastUtils.showToast(context, restObjectModel.getMessage());
                                    }
                                }
                            });
                    // The confirmation dialog closes right after the request is sent, without
                    // waiting for the response.
                    dialogInterface.dismiss();
                }).create().show();
    }


}
