/*
 * Binds one row per punchPerson in a shared order, showing that member's profile, membership and
 * arrival state, order fields and a horizontal strip of their food cart entries. convert fills
 * each row. For the row treated as first, it also requests the parent order through
 * Utils.getPzById, and the response later fills the shop title, seat text, remark, discount and
 * pay-status colour. User actions go out through the host's ItemClickListener, and the same
 * listener is passed into each row's nested PzSellerOrderDishesMenuAdapter. changeNum edits the
 * FoodCartInfo counters held in the adapter's data and rebinds the row. getChangeMenuFood and
 * getNewChangeNumJson read those counters back, and reSetChangeNum zeroes two of them.
 */
package com.calnoria.chating.view.order.pz;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.pj.PjShowActivity;
import com.calnoria.chating.view.pz.dialog.PzOrderDetailDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.dialog.CustomMoreMsgDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 发布者的详情adapter
 */
public class PzSellerOrderDishesDetailAdapter extends CommonAdapter<punchPerson> {

    /**
     * Order the list belongs to. It is read only for its status, when choosing the expired icon,
     * and for stId, when opening the evaluation page.
     */
    PzOrderBean pzOrderBean ;
    /**
     * Parent order parsed from the getPzById response in convert. Each response replaces it, and
     * it is read only inside that callback.
     */
    punchMainInfo issueOrder ;
    /**
     * Totals kept only through setAllChangeNum so the host can read them back; convert does not
     * use them.
     */
    public int allSubNum;
    public int allAddNum;
    /**
     * After construction this is the same list object the adapter displays, and it is passed whole
     * to every nested menu adapter.
     */
    List<punchPerson> punchPersonList=new ArrayList<>();
    private boolean isPj = false;
    private String orderId;
    private boolean isSingle;
    public ItemClickListener listener;
    /**
     * A single flag for the whole adapter, not one per row. The expand arrow flips it only when
     * the row's buyer is the current user.
     */
    private boolean showDetail = false;
    /**
     * Weak reference to the host screen, whose support fragment manager shows the order detail
     * dialog.
     */
    WeakReference<BaseActivity> activity;
    /**
     * mDatas becomes the adapter's data and is also kept as punchPersonList, so edits made through
     * getDatas() are visible to the nested adapters that hold the list.
     */
    public PzSellerOrderDishesDetailAdapter(Context context, List<punchPerson> mDatas,
                                            ItemClickListener listener,boolean isPj, PzOrderBean pzOrderBean, WeakReference<BaseActivity> activity) {
        super(context, R.layout.adapter_pz_seller_order_dishes_details, mDatas);
        this.listener = listener;
        this.punchPersonList = mDatas;
        this.isPj = isPj;
        this.pzOrderBean = pzOrderBean;
        this.activity = activity ;
    }
    public void setOrderId(String orderId){
        this.orderId = orderId;
    }
    /**
     * The argument order is reversed relative to the fields: the first value goes to allSubNum and
     * the second to allAddNum.
     */
    public void setAllChangeNum(int delECNum,int addCENum){
        this.allAddNum = addCENum;
        this.allSubNum = delECNum;
    }

    public void setSingle(boolean single) {
        this.isSingle = single;
    }

    /**
     * Kept in a field so the join request callbacks can dismiss the loading dialog that was opened
     * before the request.
     */
    LoadingDialog loadingDialog;

    /**
     * Only the flag on that row's buyer changes, then only that row is rebound, so convert picks
     * the matching focus icon. The row's buyer must be non-null.
     */
    public void setCollectUser(boolean isCollect, int position) {
        punchPerson punchPerson = getDatas().get(position);
        punchPerson.buyer.isCollect = isCollect;
        notifyItemChanged(position);
    }

    /**
     * Callbacks implemented by the host. convert calls the profile, follow, join, add-food,
     * switch-menu and pay callbacks, and the food-level ones go through the nested menu adapter
     * that receives this same listener.
     */
    public interface ItemClickListener {

        void onSwitchMenu();

        void onUserHeadClick(String userId, String headUrl);

        void addNewFood(String userId);

        void onJoinPunch(String orderId);

        void onaddClick(int position, int foodPosition, String noPaidCardId, String sellerId, String name, String cartId);

        void onFavUserClick(boolean isCollect, String userId, int position);

        void foodLikeClick(String foodId, int i);

        void onShowDetail(ImageView imgCoverUrl, int i, int isHead);

        void onDelClick(int position, int foodPosition, String s, String foodId, String aC1, int cartNum, String name, String typeName, int type, String ID);

        void toPayNoPaidOrder(String userId, String aC1, ArrayList<MenuCard> noPaidMenuCard, int position, int i);
    }

    /**
     * Binds in this order: header listeners, status icon, tags, user block, order fields (with an
     * early return for empty orders), food strip, then click handlers. Every visibility is set on
     * each pass because row views are recycled.
     */
    @Override
    protected void convert(ViewHolder holder, punchPerson info, int position) {
        ImageView img_head = holder.getView(R.id.img_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_sex = holder.getView(R.id.iv_sex);
        TextView tv_arrive = holder.getView(R.id.tv_arrive);
        ImageView iv_arrive = holder.getView(R.id.iv_arrive);
        TextView tv_uuid = holder.getView(R.id.tv_uuid);
        ImageView iv_focus_on = holder.getView(R.id.iv_focus_on);
        View ll_all_base = holder.getView(R.id.ll_all_base);
        ImageView img_user_tag = holder.getView(R.id.img_user_tag);
        ImageView img_user_tag2 = holder.getView(R.id.img_user_tag);
        TextView tv_user_professional = holder.getView(R.id.tv_user_professional);
        TextView tv_user_age = holder.getView(R.id.tv_user_age);
        MyRatingBar rating_bar_card = holder.getView(R.id.rating_bar_card);
        TextView tv_order_details_status = holder.getView(R.id.tv_order_details_status);
        TextView tv_go_pay = holder.getView(R.id.tv_go_pay);
        LinearLayout ll_user_data = holder.getView(R.id.ll_user_data);
        LinearLayout ll_rating = holder.getView(R.id.ll_rating);
        ImageView iv_status = holder.getView(R.id.iv_status);
        TagFlowLayout flowLayout = holder.getView(R.id.tags_flow);
        ImageView iv_switch_menu = holder.getView(R.id.iv_switch_menu);

        LinearLayout layout_detail = holder.getView(R.id.layout_detail);
        ImageView iv_show_more = holder.getView(R.id.iv_show_more);
        LinearLayout ll_see_pj_seller = holder.getView(R.id.ll_see_pj_seller);
        LinearLayout ll_contact_buyer = holder.getView(R.id.ll_contact_buyer);
        // The switch-menu icon needs no row data and only forwards to the host.
        iv_switch_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                    listener.onSwitchMenu();
            }
        });
        ll_contact_buyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.jumpChatActivity(v.getContext(), info.buyer.userId, info.buyer.nickName);
            }
        });
        // When the row belongs to the current user, the arrow expands or collapses the inline
        // detail panel and swaps its icon. For anyone else's row it opens PzOrderDetailDialog with
        // this row, whether it counts as first, the order id and the evaluation mode.
        iv_show_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentId = SPManager.getCurrentUserId(iv_show_more.getContext());
                if(StringUtils.equals(info.buyer.userId,currentId)){
                    if(showDetail){
                        showDetail = false;
                        layout_detail.setVisibility(View.GONE);
                        iv_show_more.setBackgroundResource(R.mipmap.icon_next_pz);
                    }else{
                        showDetail = true;
                        layout_detail.setVisibility(View.VISIBLE);
                        iv_show_more.setBackgroundResource(R.mipmap.icon_next_pz2);
                    }
                }else{
                    //详情
                    if(activity!=null){
                        PzOrderDetailDialog.getInstance(info,info.isFirst(position), orderId,isPj)
                                .show(activity.get().getSupportFragmentManager(),"hint");
                    }
                }
            }
        });
        // The first row always shows the originator badge, whatever its memberStatus. Rows after
        // it map memberStatus "0" to "4" to their own icons. Only when none of those match and the
        // order status is 2, 5, 6 or 7 does the expired icon show; otherwise the icon is hidden
        // but keeps its space.
        if(position == 0){
            iv_status.setVisibility(View.VISIBLE);
            iv_status.setBackgroundResource(R.mipmap.icon_originator);
        }else {
            if (info.memberStatus.equals("0")) {//等待审核
                iv_status.setVisibility(View.VISIBLE);
                if(this.pzOrderBean!=null ){
                    iv_status.setBackgroundResource(R.mipmap.icon_apply0);
                }else{
                    iv_status.setBackgroundResource(R.mipmap.icon_apply0);
                }
            } else if (info.memberStatus.equals("1")) {//同意
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setBackgroundResource(R.mipmap.icon_apply1);
            } else if (info.memberStatus.equals("2")) {//拒绝
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setBackgroundResource(R.mipmap.icon_apply2);
            } else if (info.memberStatus.equals("3")) {//申请
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setBackgroundResource(R.mipmap.icon_apply3);
            } else if (info.memberStatus.equals("4")) {//申请
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setBackgroundResource(R.mipmap.icon_apply4);
            }else if (this.pzOrderBean!=null &&(pzOrderBean.status.equals("2") || pzOrderBean.status.equals("5")
                || pzOrderBean.status.equals("6") || pzOrderBean.status.equals("7"))) {//过期
                    iv_status.setVisibility(View.VISIBLE);
                    iv_status.setBackgroundResource(R.mipmap.icon_apply_timeout);
            }else {
                iv_status.setVisibility(View.INVISIBLE);
            }
        }
        //相亲标签
        if(info.buyer!=null && !TextUtils.isEmpty(info.buyer.ageTag)){
            tv_user_age.setVisibility(View.VISIBLE);
            tv_user_age.setText(info.buyer.ageTag );
        }else{
            tv_user_age.setVisibility(View.GONE);
        }
        //职业标签
        tv_user_professional.setVisibility(View.GONE);
        //标签
        if(info.buyer!=null && info.buyer.labels!=null){
            // Tags are rebuilt on every bind from buyer.labels. A null list hides the flow layout,
            // while an empty list keeps it visible with no chips.
            flowLayout.setVisibility(View.VISIBLE);
            // The inflater is created lazily from the flow layout's context and then reused for
            // every tag.
            if (mInflater==null)
                mInflater=LayoutInflater.from(flowLayout.getContext());
            TagAdapter tagAdapter1 = new TagAdapter(info.buyer.labels) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                            flowLayout, false);
                    tv.setText(info.buyer.labels.get(position));
                    return tv;
                }
            };
            flowLayout.setAdapter(tagAdapter1);
        }else{
            flowLayout.setVisibility(View.GONE);
        }
        // The rating row is always hidden here, and the base block is always shown.
        ll_rating.setVisibility(View.GONE);
            ll_all_base.setVisibility(View.VISIBLE);
            if(info.buyer!=null){
                // Profile data comes from buyer when present. The avatar URL gets a resize query
                // appended so a small image is fetched, and ic_launcher is shown if loading fails.
                img_user_tag.setImageDrawable(info.buyer.getUserDrawable(img_user_tag.getContext()));
                //头像
                Glide.with(img_head.getContext())
                        .load(info.buyer.icon +"?x-oss-process=image/resize,w_80,limit_0" )
                        .asBitmap()
                        .error(R.drawable.ic_launcher)
                        .into(img_head);
                //用户名
                if (!TextUtils.isEmpty(info.buyer.nickName)) {
                    tv_name.setText(Utils.getSimpleString(info.buyer.nickName));
                } else {
                    // Fallback display name used when the buyer has no nickname.
                    tv_name.setText("小番同学");
                }
                //性别
                iv_sex.setVisibility(View.GONE);
                // Business-authorised or seller accounts never show a gender icon. Otherwise sex
                // "0" shows the boy icon, any other non-empty value shows the girl icon, and an
                // empty value hides it.
                if(info.buyer.isBusinessAuth() || info.buyer.isSellerPower()){
                    iv_sex.setVisibility(View.GONE);
                }else{
                    if (!StringUtils.isEmpty(info.buyer.sex)) {
                        if ("0".equals(info.buyer.sex)) {
                            iv_sex.setVisibility(View.VISIBLE);
                            iv_sex.setBackgroundResource(R.mipmap.icon_sex_boy);
                        } else {
                            iv_sex.setVisibility(View.VISIBLE);
                            iv_sex.setBackgroundResource(R.mipmap.icon_sex_girl);
                        }
                    } else {
                        iv_sex.setVisibility(View.GONE);
                    }
                }
                //菜品打分
                ll_see_pj_seller.setVisibility(View.GONE);
                tv_arrive.setVisibility(View.GONE);
                // The link to see evaluations appears only in evaluation mode, when the logged-in
                // user has seller power and this row's status is "3". The click opens
                // PjShowActivity with the order's stId and this row.
                if(isPj && UserManager.getInstance().getUserInfoNew().isSellerPower()){

                    if(info.status.equals("3")){
                        ll_see_pj_seller.setVisibility(View.VISIBLE);
                        ll_see_pj_seller.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PjShowActivity.jumpActivity(ll_see_pj_seller.getContext(),pzOrderBean.stId,info.id, info, null);
                            }
                        });
                    }
                }

                // Arrival state is checked from the furthest step back: an arriveVo1 id means
                // arrived, otherwise an arriveVo0 id means departed, otherwise pending. Each state
                // sets its own text colour and icon.
                if(info.buyer.arriveVo1!=null && !TextUtils.isEmpty(info.buyer.arriveVo1.id)){
                    tv_arrive.setVisibility(View.VISIBLE);
                    tv_arrive.setText("已到达");
                    tv_arrive.setTextColor(Color.parseColor("#5F86FF"));
                    iv_arrive.setBackgroundResource(R.mipmap.icon_arrive1);
                }else if(info.buyer.arriveVo0!=null && !TextUtils.isEmpty(info.buyer.arriveVo0.id)){
                    tv_arrive.setVisibility(View.VISIBLE);
                    tv_arrive.setText("已出发");
                    tv_arrive.setTextColor(Color.parseColor("#779C11"));
                    iv_arrive.setBackgroundResource(R.mipmap.icon_arrive2);
                }else{
                    tv_arrive.setVisibility(View.VISIBLE);
                    tv_arrive.setText("待出发");
                    tv_arrive.setTextColor(Color.parseColor("#FD7C53"));
                    iv_arrive.setBackgroundResource(R.mipmap.icon_arrive3);
                }
                tv_uuid.setText("番号 " + info.buyer.inviteCode);

                // Seller accounts hide the personal data row and show the rating bar instead. The
                // focus icon reflects buyer.isCollect, which setCollectUser updates.
                if(info.buyer.isSellerPower()){
                    ll_user_data.setVisibility(View.GONE);
                }else{
                    ll_user_data.setVisibility(View.VISIBLE);
                }
                rating_bar_card.setVisibility(info.buyer.isSellerPower()?View.VISIBLE:View.GONE);
                if (info.buyer.isCollect) {
                    iv_focus_on.setBackgroundResource(R.mipmap.icon_order_unfocus_blue);
                }else{
                    iv_focus_on.setBackgroundResource(R.mipmap.icon_order_focus_blue);
                }
            }else if(info.getMenuVo()!=null && info.getMenuVo().getUserVo()!=null){
                // Fallback when there is no buyer: the user shown comes from the menu's user
                // object, and the data row shows only if that user has profile text.
                img_user_tag.setImageDrawable(info.getMenuVo().getUserVo().getUserDrawable(img_user_tag.getContext()));
                //头像
                Glide.with(img_head.getContext())
                        .load(info.getMenuVo().getUserVo().getHeadUrl() +"?x-oss-process=image/resize,w_80,limit_0" )
                        .asBitmap()
                        .error(R.drawable.ic_launcher)
                        .into(img_head);
                tv_name.setText(Utils.getSimpleString(info.getMenuVo().getUserVo().getNick_name()));
                tv_uuid.setText("番号 " + info.getMenuVo().getUserVo().getUuid());
                if(!StringUtils.isEmpty(info.getMenuVo().getUserVo().getUserInfo())){
                    ll_user_data.setVisibility(View.VISIBLE);
                }else{
                    ll_user_data.setVisibility(View.GONE);
                }
                rating_bar_card.setVisibility(info.getMenuVo().getUserVo().isSellerPower()?View.VISIBLE:View.GONE);
                // Follow state is still read from buyer, so with no buyer the row always shows the
                // not-followed icon.
                if (info.buyer!=null && info.buyer.isCollect) {
                    iv_focus_on.setImageResource(R.mipmap.icon_order_unfocus_blue);
                }else{
                    iv_focus_on.setImageResource(R.mipmap.icon_order_focus_blue);
                }
            }
        MyLog.i("test", "删除按钮标记" + info.status + ",id" + info.getId());
        TextView tv_order_id = holder.getView(R.id.tv_order_id);
        TextView tv_order_id_copy = holder.getView(R.id.tv_order_id_copy);
        TextView tv_teast = holder.getView(R.id.tv_teast);
        TextView tv_no_add = holder.getView(R.id.tv_no_add);
        View ll_no_add = holder.getView( R.id.ll_no_add);
        View ll_teast = holder.getView( R.id.ll_teast);
        View ll_order = holder.getView( R.id.ll_order);
        View ll_bz = holder.getView( R.id.ll_bz);
        TextView tv_bz = holder.getView(R.id.tv_bz);
        View ll_pay_partner = holder.getView( R.id.ll_pay_partner);
        TextView tv_pay_status = holder.getView(R.id.tv_pay_status);
        View ll_title = holder.getView( R.id.ll_title);
        TextView tv_title = holder.getView(R.id.tv_title);
        View ll_discount = holder.getView( R.id.ll_discount);
        TextView tv_discount = holder.getView(R.id.tv_discount);
        TextView tv_num = holder.getView(R.id.tv_num);
        TextView tv_time = holder.getView(R.id.tv_time);
        View ll_num = holder.getView( R.id.ll_num);
        TextView tv_pz_operate = holder.getView(R.id.tv_pz_operate);
        // isFirst decides whether the parent order is fetched and whether the seat row shows.
        // Orders that are not shared are always treated as first.
        boolean isFirst = info.isFirst(position);
        if(info.getMenuFoodOrder()!=null && !info.getMenuFoodOrder().isSharePzOrder()){
            //非拼单订单按首单显示
            isFirst = true;
        }
        // The second tag image uses the same view id as img_user_tag, so this sets the same
        // ImageView again, this time with the adapter's context.
        if(info.buyer!=null)
            img_user_tag2.setImageDrawable(info.buyer.getUserDrawable(mContext));

        // When status text, title and id are all empty, binding stops here. The order section,
        // food strip and every click handler below (avatar, follow, pay, operate) are then left as
        // the recycled view had them.
        if (StringUtils.isEmpty(info.statusString) &&
                StringUtils.isEmpty(info.title) && StringUtils.isEmpty(info.getId())) {
            return;
        }
        tv_order_id.setText((info.getId()));//订单号
        tv_order_id_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.copyMsgToClipboard(tv_order_id_copy.getContext(),info.getId());
            }
        });
        // Graded rows hide taste, exclusions and remark, and ungraded rows show all three.
        if(info.isGrade){
            ll_teast.setVisibility(View.GONE);
            ll_no_add.setVisibility(View.GONE);
            ll_bz.setVisibility(View.GONE);
        }else{
            ll_teast .setVisibility(View.VISIBLE);
            ll_no_add .setVisibility(View.VISIBLE);
            ll_bz .setVisibility(View.VISIBLE);
        }
        // Starts a network request on every bind of a first row. Its callback writes to the views
        // captured here after convert has returned, and a failed request leaves them as they are.
        if(isFirst){
            Utils.getPzById(orderId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }
                @Override
                public void onResponse(String response) {
                    MyLog.i("getPzById", "getPzById info:"+ response);
                    RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
                    // Only state 0 is handled, and a missing data object stops the update.
                    if(restObjectFromString.getState()==0){
                        issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                        if(issueOrder==null){
                            return;
                        }
                        if(issueOrder.umsShopVo!=null){
                            if(!StringUtils.isEmpty(issueOrder.umsShopVo.name)){
                                // Seller accounts never see the shop title; that holds whether or
                                // not in evaluation mode. A null umsShopVo leaves the title row
                                // untouched.
                                if(UserManager.getInstance().getUserInfoNew().isSellerPower() && isPj){
                                    //机构不展示
                                    ll_title.setVisibility(View.GONE);
                                }else if(UserManager.getInstance().getUserInfoNew().isSellerPower()){
                                    ll_title.setVisibility(View.GONE);
                                }else{
                                    ll_title.setVisibility(View.VISIBLE);
                                    tv_title.setText(issueOrder.umsShopVo.name);
                                }
                            }else{
                                ll_title.setVisibility(View.GONE);
                            }
                        }

                        // Seat text example: 2 boys and 3 girls gives "2位男生、3位女生 仅 5个席位". -1 boys
                        // and 3 girls gives "3位女生 仅 3个席位", because negative counts add as 0. If
                        // both counts are 0 or negative, no branch matches and the text becomes
                        // "席位不限". When the response arrives, this replaces the seat text set
                        // further down in convert.
                        String menXiangDes="";
                        if(issueOrder.boysNum>0 && issueOrder.girlsNum>0){
                            menXiangDes = issueOrder.boysNum+"位男生、"+ issueOrder.girlsNum+
                                    "位女生 ";
                        }else if((issueOrder.boysNum==0|| issueOrder.boysNum==-1) && issueOrder.girlsNum>0){
                            menXiangDes =  issueOrder.girlsNum+"位女生 ";

                        }else if(issueOrder.boysNum>0 && (issueOrder.girlsNum==0|| issueOrder.girlsNum==-1)){
                            menXiangDes = issueOrder.boysNum+"位男生 ";
                        }
                        if(!TextUtils.isEmpty(menXiangDes)){
                            //需要显示
                            menXiangDes += "仅 "+((issueOrder.boysNum<0?0:issueOrder.boysNum)
                                    +(issueOrder.girlsNum<0?0:issueOrder.girlsNum))
                                    +"个席位";
                        }else{
                            menXiangDes += "席位不限";
                        }
                        tv_num.setText(menXiangDes);


                        // An empty remark shows "无" rather than leaving the field blank.
                        if(StringUtils.isEmpty(issueOrder.remark)){
                            tv_bz.setText("无");
                        }else{
                            tv_bz.setText(issueOrder.remark);
                        }

                        // reRate is a fraction turned into a percentage. For example, 0.15 is
                        // multiplied to 15 before PriceUtils formats it and "%" is appended. A
                        // zero or missing rate hides the discount row.
                        if(issueOrder.umsShopVo!=null && issueOrder.umsShopVo.reRate>0){
                            //有优惠
                            if(UserManager.getInstance().getUserInfoNew().isSellerPower() && isPj){
                                //机构不展示
                                ll_discount.setVisibility(View.GONE);
                            }else {
                                ll_discount.setVisibility(View.VISIBLE);
                                tv_discount.setText(PriceUtils.formatPrice(issueOrder.umsShopVo.reRate * 100) + "%");
                            }
                        }else{
                            ll_discount .setVisibility(View.GONE);
                        }
                        // The red pay-status colour is used only when the row's unpaid amount is
                        // positive, it is not already paid, the row is the current user's, and the
                        // colour test that follows does not pick grey. Every other case uses grey.
                        BigDecimal b = new BigDecimal(info.getNoPaid());
                        if (b.compareTo(new BigDecimal("0")) > 0 && !info.isPayMoney() &&
                                StringUtils.equals(SPManager.getCurrentUserId(mContext), info.getUserId())) {
                            if(info.getMenuFoodOrder()!=null && !info.getMenuFoodOrder().orderIsEnding() || !info.isAfterEnd()){
                                tv_pay_status.setTextColor(tv_pay_status.getResources().getColor(R.color.color_9CA0AB));
                            }else{
                                tv_pay_status.setTextColor(tv_pay_status.getResources().getColor(R.color.red_point));
                            }
                        } else {
                            tv_pay_status.setTextColor(tv_pay_status.getResources().getColor(R.color.color_9CA0AB));
                        }


                    }
                }
            });
        }else{
            // Rows that are not first show the id and copy action but never the shop title or
            // discount, since they make no fetch.
            tv_order_id.setText((info.getId()));//订单号
            tv_order_id_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.copyMsgToClipboard(tv_order_id_copy.getContext(),info.getId());
                }
            });
            ll_title.setVisibility(View.GONE);
            ll_discount .setVisibility(View.GONE);
        }
        // Pay and order status texts are computed by punchPerson. The order status depends on
        // position and on the row's status, memberStatus and type.
        tv_pay_status.setText(info.getPayStatusString(mContext));
        tv_order_details_status.setText(info.getStatusString(position,info.status,info.memberStatus,info.type));
        // Both labels are built from the same flavor value by two different Utils formatters.
        tv_teast.setText(Utils.getRemarkString(info.flavor));

        tv_no_add.setText(Utils.getNoRemarkString(info.flavor));
        // Rows with no order id hide the whole order block.
        ll_order .setVisibility(StringUtils.isEmpty(info.getId())?View.GONE:View.VISIBLE);
        // The pay button shows only before the order has ended, when something is still unpaid,
        // and when the row's buyer is the logged-in user.
        if(!info. isAfterEnd()){
            if(info.getNoPaid()>0  && info.buyer!=null && StringUtils.equals(info.buyer.userId, SPManager.getCurrentUserId(mContext))){
                tv_go_pay.setVisibility(View.VISIBLE);
            }else {
                tv_go_pay.setVisibility(View.GONE);
            }
        }else{
            tv_go_pay.setVisibility(View.GONE);
        }
        // Seat text by order kind: a shared order uses its clock log's limit string, otherwise
        // personNum, otherwise "不限席位". A take-away order shows the pickup count and a dine-in
        // order shows the table count.
        if(info.getMenuFoodOrder()!=null){
            if(info.getMenuFoodOrder().isSharePzOrder()){
                if(info.getMenuFoodOrder().getClockLogVo()!=null){
                    tv_num.setText(info.getMenuFoodOrder().getClockLogVo().getLimitNumString2()+"");
                }else if(info.personNum>0){
                    tv_num.setText((info.personNum)+"人");
                }else {
                    tv_num.setText("不限席位");
                }

            }else if(info.getMenuFoodOrder().isOutFood()){
                //外卖订单
                tv_num.setText("到店自取 "+info.personNum+"人");
            }else{
                //到店用餐的本店订单
                tv_num.setText("到店用餐 "+info.personNum+"人");
            }
        }
        // Only the row treated as first shows the seat count.
        ll_num .setVisibility(isFirst?View.VISIBLE:View.GONE);//只显示一个

        // The time range is shown only when both start and end dates are present; otherwise the
        // text is cleared.
        if(TextUtils.isEmpty(info.getStartDate()) || TextUtils.isEmpty(info.getEndDate())){
            tv_time.setText(null);
        }else{
            tv_time.setText(TimeUtils.getIssueTimeDuring(info.getStartDate(), info.getEndDate()));
        }
        MyLog.i("testDis", "menuDis:" + info.menuDiscount+" isFirst:"+isFirst);
        final RecyclerView rv_food_menu = holder.getView(R.id.rv_food_menu);
        rv_food_menu.setVisibility(View.VISIBLE);
        // A fresh nested adapter is made on every bind. It gets this adapter, so changeNum and the
        // count helpers can be called back, along with the row's cart, position, order id, the
        // shared list and the row's statuses.
        if(info.getFoodCartVoList()!=null && info.getFoodCartVoList().size()>0){
            rv_food_menu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
            rv_food_menu.setAdapter(new PzSellerOrderDishesMenuAdapter(
                    mContext, this, info.getUserId(), info.getFoodCartVoList(), (info),listener,position,
                    isSingle, orderId, punchPersonList,info.status,info.memberStatus));
        }else{
            // With no cart entries, two empty FoodCartInfo items are bound through the short
            // constructor as placeholders.
            List<FoodCartInfo> heads = new ArrayList<>();
            heads.add(new FoodCartInfo());
            heads.add(new FoodCartInfo());
            rv_food_menu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
            rv_food_menu.setAdapter(new PzSellerOrderDishesMenuAdapter(mContext,heads));
        }

        // A true result from TimeUtils.isFastClick drops the click. The loop collects unpaid cards
        // from no_paid_food_cart into menuCards, but the callback is given
        // info.getNoPaidMenuCard() and the position twice.
        holder.getView(R.id.tv_go_pay).setOnClickListener(v -> {
            if (TimeUtils.isFastClick()) {
                return;
            }
            if (listener != null) {
                ArrayList<MenuCard> menuCards = new ArrayList<>();
                //去付款
                for(FoodCartInfo cartInfo: info.no_paid_food_cart){
                    ArrayList<MenuCard> noPaidMenuCard = cartInfo.getNoPaidMenuCard();
                    if(noPaidMenuCard!=null){
                        menuCards.addAll(noPaidMenuCard);
                    }
                }

                listener.toPayNoPaidOrder(info.getUserId(),info.getId(),info.getNoPaidMenuCard(),position,position);
            }
        });
        TextView tv_pz_operate2 =tv_pz_operate;
        // The action is chosen by comparing the button's current text with two string resources:
        // join sends the clock id, order sends the seller id. Any other text does nothing.
        holder.getView(R.id.tv_pz_operate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeUtils.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    if(tv_pz_operate2.getText().toString().equals(tv_pz_operate2.getContext().getString(R.string.join_to_pz))){
                        listener.onJoinPunch(info.getClockId());
                    }else if(tv_pz_operate2.getText().toString().equals(tv_pz_operate2.getContext().getString(R.string.go_to_order))){
                        listener.addNewFood(info.getSellerId());
                    }
                }
            }
        });
        //点击头像
        holder.getView(R.id.img_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users whose messages are hidden cannot be opened from their avatar.
                if(info.buyer.isHindMsg())
                    return;
                listener.onUserHeadClick(info.getUserId(), info.buyer.icon);
            }
        });
        //关注
        holder.getView(R.id.ll_focus_on).setOnClickListener(v -> {
            // Passes the current follow flag so the host can toggle it. The host then calls
            // setCollectUser to show the result.
            listener.onFavUserClick(info.buyer.isCollect, info.getUserId(), position);
        });
        holder.getView(R.id.ll_tie_yx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the label picture page for this row's buyer.
                PreviewLablePictureActivity.jumpActivity(holder.getView(R.id.ll_tie_yx).getContext(), info.buyer.userId);
            }
        });

    }

    /**
     * 加入拼饭弹窗
     */
    private void showJoinDialog(String clockId, Context mContext) {
        // Two-button confirmation. Cancel only dismisses. Join shows a loading dialog, then calls
        // Utils.joinPunching with the clock id, two empty strings and the current saved location.
        new CustomMoreMsgDialog.Builder(mContext)
                .setTitle("欢迎加入我的拼餐")
                .setMessage("如有违规、不适，我有权移除拼餐")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("我要加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        loadingDialog = LoadingDialog.show(mContext, "加入中...", false, null);
                        Utils.joinPunching(clockId, "", "", SPManager.getCurrentLocation(mContext),
                                new ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        // A failed request only closes the loading dialog and
                                        // shows no message.
                                        if (null != loadingDialog) {
                                            loadingDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        RestObjectModel obj = Utils.getRestObjectFromString(response);
                                        if (null != loadingDialog) {
                                            loadingDialog.dismiss();
                                        }
                                        // On state 0 it shows a toast and posts two EventBus
                                        // events, both carrying the clock id: a change event of
                                        // type 32 and an MQTT model of type 2 with the current
                                        // user's details. Any other state shows the server
                                        // message.
                                        if (obj.getState() == 0) {
                                            ToastUtils.showToast(mContext, "已加入，等待发起人审核");
                                            SomethingChangEvent changEvent = new SomethingChangEvent();
                                            changEvent.changeType = 32;
                                            changEvent.changeValue = clockId;
                                            EventBus.getDefault().post(changEvent);

                                            MqttModel mqttModel = new MqttModel();
                                            mqttModel.type = 2;
                                            mqttModel.entityId = clockId;
                                            mqttModel.setUserInfo(SPManager.getCurrentUserDetailInfo(mContext));
                                            EventBus.getDefault().post(mqttModel);

                                            punchPerson model = new punchPerson();
                                            model.setBuyerVo(SPManager.getUserRegistInfo(mContext));
                                        } else {
                                            ToastUtils.showToast(mContext, obj.getMessage());
                                        }
                                    }
                                });
                    }
                }).create().show();
    }


    /**
     * 改变总的数量
     */
    public void changeNum(int i, int j, int num, String userId) {
        // Changes the unpaid money by price times num, then lets FoodCartInfo apply the count. For
        // example, price 12, noPaidMoney 36 and num -2 give 36 - 24 = 12. Both branches give the
        // same result as adding price times num.
        FoodCartInfo foodCartInfo = getDatas().get(i).getFoodCartVoList().get(j);
        if (num < 0) {
            foodCartInfo.noPaidMoney = foodCartInfo.noPaidMoney - foodCartInfo.price * (-num);
        } else {
            foodCartInfo.noPaidMoney = foodCartInfo.noPaidMoney + foodCartInfo.price * num;
        }
        // The second argument is the total count that changeNumHaveDiscount finds across all rows
        // for the id passed in, which here is userId. Only row i is rebound afterwards.
        foodCartInfo.changeNum(num, changeNumHaveDiscount(userId));

        this.notifyItemChanged(i);
    }
    /**
     * Adds getNum() of every cart entry, in every row, whose id equals the argument. Entries with
     * isHead 8 are skipped. No match gives 0.
     */
    public int changeNumHaveDiscount(String foodId) {
        List<punchPerson> issues = getDatas();
        if(issues==null){
            return 0;
        }
        int allNum = 0;
        for (int i = 0; i < getDatas().size(); i++) {
            List<FoodCartInfo> foodCartVoList = getDatas().get(i).getFoodCartVoList();
            for (FoodCartInfo model : foodCartVoList) {
                if(model.isHead==8){
                    continue;
                }
                if (StringUtils.equals(foodId, model.getId())) {
                    allNum+=model.getNum();
                }
            }
        }
        return allNum;
    }
    /**
     * Reads each row's food_cart list rather than getFoodCartVoList(). For matching entries it
     * adds getNum() plus changeDisNum, but skips rows whose own id equals userId. For example, two
     * other rows holding 2 and 1 of the food, each with changeDisNum 1, give 5.
     */
    public int getNumHaveDiscount(String foodId, String userId) {
        List<punchPerson> issues = getDatas();
        if(issues==null){
            return 0;
        }
        int allNum = 0;
        for (int i = 0; i < getDatas().size(); i++) {
            List<FoodCartInfo> foodCartVoList = getDatas().get(i).food_cart;
            for (FoodCartInfo model : foodCartVoList) {
                if (StringUtils.equals(foodId, model.getId())) {
                    if(!StringUtils.equals(userId, getDatas().get(i).getId())) {
                        allNum = allNum + model.getNum()+model.changeDisNum;
                    }
                }
            }
        }
        return allNum;
    }

    /**
     * 获取改变的数据
     * @return
     */
    public  ArrayList<MenuCard> getChangeMenuFood (){
        // Builds one MenuCard for each cart entry whose change count is non-zero, skipping isHead
        // 8. selectNum keeps the sign, so a removal gives a negative number.
        ArrayList<MenuCard> changeDatas = new ArrayList<>();
        for (int i = 0; i < getDatas().size(); i++) {
            for(FoodCartInfo cartInfo:getDatas().get(i).getFoodCartVoList()){
                if(cartInfo.getChangeNum()!=0 && cartInfo.isHead!=8){
                    MenuCard menuCard = new MenuCard();

                    menuCard.selectNum = cartInfo.getChangeNum();
                    menuCard.setCoverUrl(cartInfo.icon);
                    menuCard.setId(cartInfo.foodId);
                    menuCard.cart_id = cartInfo.cart_id;
                    menuCard.price = String.valueOf(cartInfo.price);
                    // hours is always set to 1 for these cards.
                    menuCard.hours=1;

                    changeDatas.add(menuCard);
                }
            }
        }
        return changeDatas;
    }

    /**
     * 获取修改过的总的数量
     * @param orderId
     * @return
     */
    public String  getNewChangeNumJson(String orderId){
        // Serialises entries with a non-zero changeSelectNum as a JSON array of objects with
        // foodId, orderId and num. The orderId argument, when non-empty, replaces each entry's own
        // order id.
        List<Map<String,Object>> changeDatas = new ArrayList<>();
        for (int i = 0; i < getDatas().size(); i++) {
            for(FoodCartInfo cartInfo:getDatas().get(i).getFoodCartVoList()){
                if(cartInfo.changeSelectNum!=0 && cartInfo.isHead!=8){
                    Map<String,Object> map = new ArrayMap<>();
                    map.put("foodId",cartInfo.getFoodId());
                    map.put("orderId", StringUtils.isEmpty(orderId)?cartInfo.getOrderId():orderId);
                    map.put("num",cartInfo.changeSelectNum);
                    changeDatas.add(map);
                }
            }
        }
        // An empty string, not an empty array, means there is nothing to send.
        if(changeDatas.size()>0){
            return JSON.toJSONString(changeDatas);
        }
        return "";
    }

    /**
     * Zeroes changePrimeNum and changeDisNum on normal entries other than isHead 8. It does not
     * clear changeSelectNum or the change count that getChangeMenuFood reads.
     */
    public void reSetChangeNum(){
        for (int i = 0; i < getDatas().size(); i++) {
            for(FoodCartInfo cartInfo:getDatas().get(i).getFoodCartVoList()){
                if(cartInfo.isNormalItem()&& cartInfo.isHead!=8) {
                    cartInfo.changePrimeNum = 0;
                    cartInfo.changeDisNum = 0;
                }
            }
            // Called once per row inside the outer loop, so a full rebind is requested as many
            // times as there are rows.
            notifyDataSetChanged();
        }
    }

}
