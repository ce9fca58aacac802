/*
 * Binds each participant of a shared-table order (a punchPerson) to one row of a RecyclerView. Row
 * 0 is the initiator and carries the table-level panel; later rows are members, each with its own
 * collapsible order panel. convert fills the avatar, status badge, tags, arrival state, follow or
 * manage button, order id, payment text and a nested horizontal dish list
 * (PzOrderDishesMenuAdapter), and passes user actions to the host's ItemClickListener. The
 * change-count helpers read and mutate the FoodCartInfo lists inside the adapter data so the host
 * can collect pending edits. payOrder fetches an order, collects its unpaid dishes and opens
 * BespokenOrderActivity; orderId, showDetailFirst, showDetail and issueOrder are adapter-wide
 * fields rewritten while rows bind.
 */
package com.calnoria.chating.view.order.pz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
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
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuFoodOrder;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.BespokenOrderActivity;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.pz.business.ApplyPzBusinessMembersActivity;
import com.calnoria.chating.view.pz.dialog.PzOrderDetailDialog;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.OrderArriveDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.CustomMoreMsgDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * CommonAdapter inflates R.layout.adapter_pz_order_dishes_details for every row and calls convert
 * with that row's punchPerson and adapter position.
 */
public class PzOrderDishesDetailAdapter extends CommonAdapter<punchPerson> {
    /**
     * Order-level data shared by every row: its status, isGrade, type, smsShareTablesVo and
     * arriveVo1 are read during binding and in click handlers. Binding row 0 reads
     * pzOrderBean.smsShareTablesVo without a null check, so it must be non-null by then.
     */
    PzOrderBean pzOrderBean;
    /**
     * The same list reference the constructor passes to super, so it always reflects the adapter
     * data; each nested PzOrderDishesMenuAdapter receives it.
     */
    List<punchPerson> punchPersonList = new ArrayList<punchPerson>();
    /**
     * Host callbacks. The menu, report and arrival handlers check it for null; the avatar and
     * follow handlers call it directly.
     */
    public ItemClickListener listener;
    /**
     * Held weakly so the adapter does not keep the screen alive; used only to reach the fragment
     * manager for PzOrderDetailDialog.
     */
    WeakReference<BaseActivity> activity;
    /**
     * Kept as a field so both the error and the response callback of the join request can dismiss
     * the same dialog.
     */
    LoadingDialog loadingDialog;
    /**
     * Not read here except to be forwarded to every nested dish adapter built for a row that has
     * dishes.
     */
    private boolean isSingle;
    /**
     * Rewritten in every convert call with the id of the row whose buyer is the current user, so a
     * value from setOrderId lasts only until such a row binds. It is passed to PzOrderDetailDialog
     * and to the nested dish adapters.
     */
    private String orderId;
    /**
     * Expanded state of the initiator's order panel in row 0; reset to false each time row 0
     * binds, so a rebind always shows it collapsed.
     */
    private boolean showDetailFirst = false;
    /**
     * Expanded state of the current user's member panel. A single flag serves all member rows, and
     * it is reset to false whenever the current user's row binds.
     */
    private boolean showDetail = false;
    /**
     * Forwarded unchanged to PzOrderDetailDialog when another member's row is tapped.
     */
    private boolean isPj;
    /**
     * Public totals written by setAllChangeNum for other code to read; nothing in this class reads
     * them.
     */
    public int allSubNum;
    public int allAddNum;

    /**
     * Table detail parsed from the latest getPzById response. Each response for any first row
     * overwrites it, so it holds whichever reply arrived last.
     */
    punchMainInfo issueOrder;

    /**
     * The same datas list becomes both the adapter data and punchPersonList, so changes made
     * through getDatas() are seen through both.
     */
    public PzOrderDishesDetailAdapter(Context context, List<punchPerson> datas, ItemClickListener listener, boolean isPj, PzOrderBean pzOrderBean, WeakReference<BaseActivity> activity) {
        super(context, R.layout.adapter_pz_order_dishes_details, datas);
        this.listener = listener;
        this.punchPersonList = datas;
        this.isPj = isPj;
        this.pzOrderBean = pzOrderBean;
        this.activity = activity;
    }


    /**
     * Binding overwrites this value whenever the current user appears in the data, because convert
     * scans for the user's own row.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The argument order is swapped against the fields: disNum goes to allSubNum and addNum goes
     * to allAddNum.
     */
    public void setAllChangeNum(int disNum, int addNum) {
        this.allAddNum = addNum;
        this.allSubNum = disNum;
    }

    /**
     * Affects only nested dish adapters created by later binds, because the flag is read when
     * convert builds them.
     */
    public void setSingle(boolean single) {
        isSingle = single;
    }

    /**
     * Updates the buyer's follow flag for the row at pos and rebinds only that row, so the follow
     * icon and label are recomputed from isCollect. pos must be a valid index into getDatas().
     */
    public void setCollectUser(boolean isCollected, int pos) {
        getDatas().get(pos).buyer.isCollect = isCollected;
        notifyItemChanged(pos);
    }

    /**
     * Called for every row on each bind. It rebuilds visibility, text and click listeners from
     * scratch, because recycled holders keep whatever the previous row set.
     */
    @Override
    protected void convert(ViewHolder holder, punchPerson info, int position) {
        // Every row inflates the same layout, holding both the initiator panel (ll_pz_info,
        // ll_pz_order) and the member panel (ll_buye_order_info); visibility decides which one
        // appears.
        ImageView img_head = holder.getView(R.id.img_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        LinearLayout layout_arrive = holder.getView(R.id.layout_arrive);
        TextView tv_arrive = holder.getView(R.id.tv_arrive);
        ImageView iv_arrive = holder.getView(R.id.iv_arrive);
        TextView tv_uuid = holder.getView(R.id.tv_uuid);
        LinearLayout manage_layout = holder.getView(R.id.ll_manage);
        LinearLayout foc_layout = holder.getView(R.id.ll_focus_on);
        ImageView iv_focus_on = holder.getView(R.id.iv_focus_on);
        TextView tv_focus_on = holder.getView(R.id.tv_focus_on);
        ImageView img_user_tag = holder.getView(R.id.img_user_tag);
        ImageView img_user_tag_2 = holder.getView(R.id.img_user_tag);
        TextView tv_status = holder.getView(R.id.tv_status);
        TagFlowLayout tags_flow = holder.getView(R.id.tags_flow);
        ImageView iv_sex = holder.getView(R.id.iv_sex);
        TextView tv_pz_topic = holder.getView(R.id.tv_pz_topic);
        TextView tv_pz_topic_title = holder.getView(R.id.tv_pz_topic_title);
        TextView tv_pz_time_info = holder.getView(R.id.tv_pz_time_info);
        TextView tv_pz_time_info_title = holder.getView(R.id.tv_pz_time_info_title);
        TextView tv_pz_order_person = holder.getView(R.id.tv_pz_order_person);
        TextView tv_pz_status = holder.getView(R.id.tv_pz_status);
        LinearLayout ll_join_fans = holder.getView(R.id.ll_join_fans);
        TextView tv_show_more = holder.getView(R.id.tv_show_more);
        LinearLayout ll_pz_info = holder.getView(R.id.ll_pz_info);
        LinearLayout ll_pz_order = holder.getView(R.id.ll_pz_order);
        ImageView iv_menu = holder.getView(R.id.iv_menu);
        ImageView iv_menu_other = holder.getView(R.id.iv_menu_other);
        LinearLayout ll_buye_order_info = holder.getView(R.id.ll_buye_order_info);
        TextView tv_order_details_status_2 = holder.getView(R.id.tv_order_details_status2);
        TextView tv_pay2 = holder.getView(R.id.tv_pay2);
        TextView tv_pay_status2 = holder.getView(R.id.tv_pay_status2);
        TextView tv_teast2 = holder.getView(R.id.tv_teast2);
        TextView tv_no_add2 = holder.getView(R.id.tv_no_add2);
        TextView tv_bz2 = holder.getView(R.id.tv_bz2);
        TextView tv_order_id2 = holder.getView(R.id.tv_order_id2);
        TextView tv_order_id_copy2 = holder.getView(R.id.tv_order_id_copy2);
        // Row 0 shows the join-fans strip only when there are other participants: with one row it
        // is gone, with three rows it is visible. The order panel collapses and the toggle shows
        // its "expand" text and icon.
        if(position == 0){
            if(getDatas().size() > 1){
                ll_join_fans.setVisibility(View.VISIBLE);
            }else {
                ll_join_fans.setVisibility(View.GONE);
            }
            showDetailFirst = false;
            ll_pz_info.setVisibility(View.VISIBLE);
            ll_pz_order.setVisibility(View.GONE);
            tv_show_more.setText("展开详情");
            // The two-argument getDrawable(id, theme) needs API 21. The icon goes in the top slot
            // of the compound drawables, so it sits above the text.
            Drawable drawable = tv_show_more.getContext().getResources().getDrawable(R.mipmap.icon_next_pz, null);
            tv_show_more.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        }else {
            // Resetting the shared flag here keeps the toggle in step with the member panel, which
            // is collapsed a few lines below on every bind.
            if(info.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))){
                showDetail = false;
            }
            ll_join_fans.setVisibility(View.GONE);
            ll_pz_info.setVisibility(View.GONE);

            tv_show_more.setText("展开详情");
            Drawable drawable = tv_show_more.getContext().getResources().getDrawable(R.mipmap.icon_next_pz, null);
            tv_show_more.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
            ll_buye_order_info.setVisibility(View.GONE);

            // This text is copied into info.statusString when the menu icon is clicked, so the
            // listener receives the label as shown.
            tv_order_details_status_2.setText(info.geMemberStatusString(info.status,info.memberStatus,info.isGrade));
        }
        // Finds the first row whose buyer is the current user and takes its id as the viewer's
        // order id. For rows [A, B, me] orderId becomes me.getId(); if the viewer is absent,
        // orderId keeps its previous value.
        for (punchPerson member : getDatas()){
            if(member.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))){
                orderId = member.getId();
                break;
            }
        }
        // Stays empty when the current user is not a participant; that hides the report icon on
        // other people's rows.
        String myUserId = "";
        for (punchPerson member : getDatas()){
            if(member.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))){
                myUserId = member.buyer.userId;
                break;
            }
        }
        // On the viewer's own row the menu icon is shown. Other rows show the report icon only
        // when the viewer is also a participant.
        if(info.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()))){
            iv_menu.setVisibility(View.VISIBLE);
            iv_menu_other.setVisibility(View.GONE);
        }else {
            iv_menu.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(myUserId)){
                iv_menu_other.setVisibility(View.VISIBLE);
            }else {
                iv_menu_other.setVisibility(View.GONE);
            }
        }
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            if(listener != null){
                // Stores the displayed status label on the row object before forwarding, so the
                // host does not have to recompute it from the status codes.
                info.statusString = tv_order_details_status_2.getText().toString();
                listener.onMenuClick(info,position);
            }
            }
        });

        iv_menu_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onMenuReportClick(info,position);
                }
            }
        });
        // Row 0 toggles only ll_pz_order while ll_pz_info stays visible in both states. The
        // viewer's own member row toggles ll_buye_order_info. Any other member row opens
        // PzOrderDetailDialog instead of expanding.
        tv_show_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the WeakReference object is checked, so a tap does nothing only when no
                // reference was passed at all.
                if(activity != null){
                    if(position == 0){
                       // The shared flag, not the panel's visibility, decides the direction, so
                       // the flag must match the panel; that is why binding resets both together.
                       if(showDetailFirst){
                           showDetailFirst = false;
                           ll_pz_info.setVisibility(View.VISIBLE);
                           ll_pz_order.setVisibility(View.GONE);

                           tv_show_more.setText("展开详情");
                           Drawable drawable = tv_show_more.getContext().getResources().getDrawable(R.mipmap.icon_next_pz, null);
                           tv_show_more.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                       }else {
                           showDetailFirst = true;
                           ll_pz_info.setVisibility(View.VISIBLE);
                           ll_pz_order.setVisibility(View.VISIBLE);

                           tv_show_more.setText("收起详情");
                           Drawable drawable = tv_show_more.getContext().getResources().getDrawable(R.mipmap.icon_next_pz2, null);
                           tv_show_more.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                       }
                    }else {
                        // The viewer test is repeated at click time using the clicked view's
                        // context.
                        if(info.buyer.userId.equals(SPManager.getCurrentUserId(view.getContext()))){
                            if(showDetail){
                                showDetail = false;
                                ll_buye_order_info.setVisibility(View.GONE);

                                tv_show_more.setText("展开详情");
                                Drawable drawable = tv_show_more.getContext().getResources().getDrawable(R.mipmap.icon_next_pz, null);
                                tv_show_more.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                            }else {
                                showDetail = true;
                                ll_buye_order_info.setVisibility(View.VISIBLE);

                                tv_show_more.setText("收起详情");

                                Drawable drawable = tv_show_more.getContext().getResources().getDrawable(R.mipmap.icon_next_pz2, null);
                                tv_show_more.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                            }
                        }else {
                            // The dialog gets the row, whether this position counts as first, the
                            // viewer's order id and isPj, and is shown with the fragment tag
                            // "hint".
                            PzOrderDetailDialog.getInstance(info, info.isFirst(position),orderId,isPj).
                                    show(activity.get().getSupportFragmentManager(), "hint");
                        }
                    }
                }
            }
        });
      // Member rows map memberStatus to a badge: "0" pending review (gray), "1" joined (green),
      // "2" rejected, "3" left, "4" removed and "6" application cancelled (all red). Any other
      // code, "5" for example, goes to the final branch.
      if(position != 0) {//发和人显示发起人的状态
            if (info.memberStatus.equals("0")) {
                tv_status.setBackgroundResource(R.mipmap.bg_apply_gray);
                tv_status.setText("待审核");
                tv_status.setTextColor(Color.parseColor("#9CA0AB"));
            } else if (info.memberStatus.equals("1")) {
                tv_status.setBackgroundResource(R.mipmap.bg_apply_green);
                tv_status.setText("已加入");
                tv_status.setTextColor(Color.parseColor("#779C11"));
            } else if (info.memberStatus.equals("2")) {
                tv_status.setBackgroundResource(R.mipmap.bg_apply_red);
                tv_status.setText("已拒绝");
                tv_status.setTextColor(Color.parseColor("#EB5222"));
            } else if (info.memberStatus.equals("3")) {
                tv_status.setBackgroundResource(R.mipmap.bg_apply_red);
                tv_status.setText("已退出");
                tv_status.setTextColor(Color.parseColor("#EB5222"));
            } else if (info.memberStatus.equals("4")) {
                tv_status.setBackgroundResource(R.mipmap.bg_apply_red);
                tv_status.setText("已移除");
                tv_status.setTextColor(Color.parseColor("#EB5222"));
            }else if (info.memberStatus.equals("6")) {
                tv_status.setBackgroundResource(R.mipmap.bg_apply_red);
                tv_status.setText("已取消申请");
                tv_status.setTextColor(Color.parseColor("#EB5222"));
            }else {
                // For an unlisted member code, the review-timeout badge appears only when the
                // order status is 2, 5, 6 or 7; otherwise the badge is cleared so a recycled row
                // shows nothing.
                if (pzOrderBean != null && (pzOrderBean.status.equals("2") || pzOrderBean.status.equals("5") || pzOrderBean.status.equals("6") || pzOrderBean.status.equals("7"))) {
                    tv_status.setBackgroundResource(R.mipmap.bg_apply_red);
                    tv_status.setText("审核超时");
                    tv_status.setTextColor(Color.parseColor("#EB5222"));
                } else {
                    tv_status.setBackground(null);
                    tv_status.setText("");
                }
            }
        } else {
          // Row 0 is always labelled as the initiator, whatever its memberStatus holds.
          tv_status.setBackgroundResource(R.mipmap.bg_apply_yellow);
          tv_status.setText("发起人");
          tv_status.setTextColor(Color.parseColor("#676972"));
      }
        // Hidden first so every path that does not set it leaves it gone. Business-authenticated
        // buyers and seller accounts never show it; "0" gives the boy icon and any other non-empty
        // value gives the girl icon.
        iv_sex.setVisibility(View.GONE);
        if (info.buyer.isBusinessAuth() || info.buyer.isSellerPower()) {
            iv_sex.setVisibility(View.GONE);
        } else {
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
        // Index 0 always holds the real-name flag ("1" or "0"). Index 1 holds the age tag with a
        // "&&&ageTag" suffix when there is one, followed by the buyer's own labels. With aliAuth
        // true, age tag "X" and labels [a], the list is ["1", "X&&&ageTag", a].
        List<String> labels = new ArrayList<>();
        labels.clear();
        // The whole tag row is hidden when buyer.labels is null, even though the real-name chip
        // and age chip would otherwise have content.
        if (info.buyer.labels != null) {
            tags_flow.setVisibility(View.VISIBLE);
            // mInflater comes from CommonAdapter and is created on first use from the tag view's
            // context.
            if (mInflater == null)
                mInflater = LayoutInflater.from(tags_flow.getContext());
            if (info.buyer.aliAuth()) {
                labels.add(0, "1");
            } else {
                labels.add(0, "0");
            }
            if(!TextUtils.isEmpty(info.buyer.ageTag)){
                // Inserting at index 1 is valid because the list holds exactly one element at this
                // point.
                labels.add(1,info.buyer.ageTag + "&&&ageTag");
            }
            labels.addAll(info.buyer.labels);
            // A fresh TagAdapter is built on every bind. Its getView reads the captured labels
            // list by position, so the list must not change after this point.
            tags_flow.setAdapter(new TagAdapter<String>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                            tags_flow, false);
                    // Position 0 is the real-name chip, green for "1" and pale blue for "0"; no
                    // other value can reach it because index 0 is always set to one of the two.
                    if (position == 0) {
                        if (labels.get(position).equals("1")) {
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                            tv.setText("已实名");
                            tv.setBackgroundResource(R.drawable.solid_radius_6fcf60_6);
                        } else if (labels.get(position).equals("0")) {
                            tv.setTextColor(Color.parseColor("#A9B6E1"));
                            tv.setText("未实名");
                            tv.setBackgroundResource(R.drawable.solid_radius_e8eeff_6);
                        }
                    } else {
                        // Any entry containing "&&&" is drawn as the pink age chip using the text
                        // before the marker: "X&&&ageTag" shows "X". A plain user label that
                        // contained "&&&" would be drawn the same way.
                        if (labels.get(position).contains("&&&")) {
                            tv.setBackgroundResource(R.drawable.solid_radius_ff8799_6);
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                            tv.setText(labels.get(position).split("&&&")[0]);
                        } else {
                            tv.setBackgroundResource(R.drawable.solid_radius_ffeed0_6);
                            tv.setTextColor(Color.parseColor("#7C8192"));
                            tv.setText(labels.get(position));
                        }
                    }
                    return tv;
                }
            });
        } else {
            tags_flow.setVisibility(View.GONE);
        }
        if (info.buyer != null) {
            Drawable userTag = info.buyer.getUserDrawable(img_user_tag.getContext());
            img_user_tag.setImageDrawable(userTag);
            // The avatar URL gets a query suffix asking for a width-80 resize, and ic_launcher is
            // shown if loading fails.
            Glide.with(img_head.getContext()).load(info.buyer.icon + "?x-oss-process=image/resize,w_80,limit_0").asBitmap().error(R.drawable.ic_launcher).into(img_head);

            // The nickname passes through Utils.getSimpleString; an empty nickname shows a fixed
            // default name.
            if (!TextUtils.isEmpty(info.buyer.nickName))
                tv_name.setText(Utils.getSimpleString(info.buyer.nickName));
            else
                tv_name.setText("小番同学");

            // Only joined members (memberStatus "1") show arrival state. arriveVo1 with an id
            // means arrived, arriveVo0 with an id means departed, and anything else means waiting
            // to depart, so every joined member gets one of the three.
            layout_arrive.setVisibility(View.GONE);
            if(info.memberStatus.equals("1")){
                if(info.arriveVo1 != null && !TextUtils.isEmpty(info.arriveVo1.id)){
                    layout_arrive.setVisibility(View.VISIBLE);
                    tv_arrive.setText("已到达");
                    tv_arrive.setTextColor(Color.parseColor("#5F86FF"));
                    iv_arrive.setBackgroundResource(R.mipmap.icon_arrive1);
                }else if(info.arriveVo0 != null && !TextUtils.isEmpty(info.arriveVo0.id)) {
                    layout_arrive.setVisibility(View.VISIBLE);
                    tv_arrive.setText("已出发");
                    tv_arrive.setTextColor(Color.parseColor("#779C11"));
                    iv_arrive.setBackgroundResource(R.mipmap.icon_arrive2);
                }else if((info.arriveVo0 == null) || TextUtils.isEmpty(info.arriveVo0.id)) {

                    layout_arrive.setVisibility(View.VISIBLE);
                    tv_arrive.setText("待出发");
                    tv_arrive.setTextColor(Color.parseColor("#FD7C53"));
                    iv_arrive.setBackgroundResource(R.mipmap.icon_arrive3);
                }
                // The arrival tap is wired only on the viewer's own row; that row is the only one
                // that can report its own departure or arrival.
                if(info.buyer.userId.equals(SPManager.getCurrentUserId(layout_arrive.getContext()))){
                    layout_arrive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Acts only when both arrival records exist, the member has joined,
                            // the row status is "0" or "1", and arrival is not yet recorded.
                            // Before departure it offers both choices; after departure it reports
                            // arrival directly.
                            if ((info.arriveVo0 != null && info.arriveVo1 != null && info.memberStatus.equals("1"))
                                    && (info.status.equals("0") || info.status.equals("1")) && TextUtils.isEmpty(info.arriveVo1.id)) {
                                if(TextUtils.isEmpty(info.arriveVo0.id)){
                                    new OrderArriveDialog.Builder(layout_arrive.getContext())
                                            .setCancelable(true)
                                            .setTitle("签到状态")
                                            .setMessage("大家都在等你，快出发吧。")
                                            .setNegativeButton("我已出发", (dialog, which) -> {
                                                dialog.dismiss();
                                                if(listener != null)
                                                    listener.onAddOrderArrive(pzOrderBean,0);
                                            })
                                            .setPositiveButton("我已到达", (dialog, which) -> {
                                                dialog.dismiss();
                                                if(listener != null)
                                                    listener.onAddOrderArrive(pzOrderBean,1);
                                            })
                                            .create().show();
                                }else {
                                    // This check reads the order-level pzOrderBean.arriveVo1, not
                                    // the row's info.arriveVo1 that the outer condition tested.
                                    if(TextUtils.isEmpty(pzOrderBean.arriveVo1.id)){
                                        if (listener != null)
                                            listener.onAddOrderArrive(pzOrderBean,1);
                                    }
                                }
                            }
                        }
                    });
                }
            }else {
                layout_arrive.setVisibility(View.GONE);
            }
            tv_uuid.setText("番号 " + info.buyer.inviteCode);
            String uid = SPManager.getCurrentUserId(iv_focus_on.getContext());
            boolean isMySelf = StringUtils.equals(info.buyer.userId, uid);
            // The icon depends only on isCollect. The label is "mutual follow" when both isCollect
            // and isCollected are true, "followed" when only isCollect is true, and "follow"
            // whenever isCollect is false.
            iv_focus_on.setBackgroundResource(info.buyer.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
            if (info.buyer.isCollected) {
                tv_focus_on.setText(info.buyer.isCollect ? "互相关注" : "关注");
            } else {
                tv_focus_on.setText(info.buyer.isCollect ? "已关注" : "关注");
            }
            // The manage button replaces the follow button only on row 0, and only when that buyer
            // is both the table's initiator and the current user. It opens member management for
            // the share-table id with both flags true.
            if(position == 0 && pzOrderBean.smsShareTablesVo != null && info.buyer.userId.equals(pzOrderBean.smsShareTablesVo.userVo.userId) && info.buyer.userId.equals(SPManager.getCurrentUserId(mContext))){//是否是发起人
                foc_layout.setVisibility(View.GONE);
                manage_layout.setVisibility(View.VISIBLE);
                manage_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ApplyPzBusinessMembersActivity.jumpActivity(manage_layout.getContext(),pzOrderBean.smsShareTablesVo.id,true,true);
                    }
                });
            } else {
                manage_layout.setVisibility(View.GONE);
                // On every other row the follow button shows, except on the viewer's own row,
                // because nobody follows themselves.
                if (info.buyer.userId.equals(SPManager.getCurrentUserId(mContext))) {
                    foc_layout.setVisibility(View.GONE);
                } else {
                    foc_layout.setVisibility(View.VISIBLE);
                }
            }

        }

        MyLog.i("test", "删除按钮标记" + info.status + ",id" + info.getId());
        TextView tv_order_id = holder.getView(R.id.tv_order_id);
        TextView tv_order_id_copy = holder.getView(R.id.tv_order_id_copy);
        TextView tv_teast = holder.getView(R.id.tv_teast);
        TextView tv_no_add = holder.getView(R.id.tv_no_add);
        LinearLayout ll_no_add = holder.getView(R.id.ll_no_add);
        LinearLayout ll_teast = holder.getView(R.id.ll_teast);
        View ll_order = holder.getView(R.id.ll_order);
        LinearLayout ll_bz = holder.getView(R.id.ll_bz);
        TextView tv_bz = holder.getView(R.id.tv_bz);
        LinearLayout ll_detail_pay_partner = holder.getView(R.id.ll_pay_partner);
        TextView tv_pay_status = holder.getView(R.id.tv_pay_status);
        TextView tv_pay = holder.getView(R.id.tv_pay);
        // A row counts as first by punchPerson.isFirst(position). A row whose food order exists
        // but is not a shared-table order is also treated as first, so it loads the table panel as
        // well.
        boolean isFirst = info.isFirst(position);
        if (info.getMenuFoodOrder() != null && !info.getMenuFoodOrder().isSharePzOrder()){
            isFirst = true;
        }
        img_user_tag_2.setImageDrawable(info.buyer.getUserDrawable(mContext));
        // This early return skips everything below: order id, payment text, dish list, and the
        // avatar, follow and label-preview listeners. Such a recycled row keeps the listeners from
        // whatever row it last showed.
        if (org.apache.commons.lang.StringUtils.isEmpty(info.statusString) && org.apache.commons.lang.StringUtils.isEmpty(info.title) && org.apache.commons.lang.StringUtils.isEmpty(info.getId())) {
            // nothing to show for this row
            return;
        } else {
            // Both the initiator panel and the member panel get the id and a copy-to-clipboard
            // action, because either may be the visible one.
            tv_order_id.setText(info.getId());
            tv_order_id_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.copyMsgToClipboard(tv_order_id_copy.getContext(), info.getId());
                }
            });
            tv_order_id2.setText(info.getId());
            tv_order_id_copy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.copyMsgToClipboard(tv_order_id_copy2.getContext(), info.getId());
                }
            });
            if (isFirst) {
                // A network request goes out on every bind of a first row. Its callback writes
                // straight into this row's captured views and into the shared issueOrder field.
                Utils.getPzById(info.stId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("getPzById", "getPzById info:" + response);
                        // Only state 0 is handled; any other state leaves the panel unchanged.
                        int code = Utils.getRestObjectFromString(response).getState();
                        if (code == 0) {
                            issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                            tv_pz_topic.setText("#" + issueOrder.description);
                            // The date range comes from TimeUtils.getIssueTimeDuring on the
                            // table's start and end dates.
                            tv_pz_time_info.setText("" + TimeUtils.getIssueTimeDuring(issueOrder.getStartDate(),issueOrder.getEndDate()));
                            if(pzOrderBean.isGrade){
                                tv_pz_topic_title.setText("品鉴话题：");
                                tv_pz_time_info_title.setText("品鉴时间：");
                            }else {
                                // The &#8195; entities are em spaces, which pad the two-character
                                // labels to the width of the four-character grade labels.
                                tv_pz_topic_title.setText(Html.fromHtml("话&#8195;&#8195;题："));
                                tv_pz_time_info_title.setText(Html.fromHtml("用&#8195;&#8195;餐："));
                            }
                            // Seat phrase: with both counts above 0, 2 boys and 3 girls give
                            // "2位男生、3位女生 "; with boys at 0 or -1 and girls above 0, only girls are
                            // listed, and the reverse for boys; anything else gives "no seat or
                            // gender limit".
                            String textPerSon = "";
                           if(issueOrder.boysNum > 0 && issueOrder.girlsNum > 0){
                                textPerSon = issueOrder.boysNum+"位男生、"+issueOrder.girlsNum+"位女生 ";
                            }else if((issueOrder.boysNum == 0 || issueOrder.boysNum == -1) && (issueOrder.girlsNum > 0)){
                                textPerSon = issueOrder.girlsNum+"位女生 ";
                            }else if((issueOrder.boysNum > 0) && (issueOrder.girlsNum == 0 || issueOrder.girlsNum == -1)){
                                textPerSon = issueOrder.boysNum+"位男生 ";
                            }else {
                               textPerSon = "席位不限、性别不限 ";
                           }
                            // memberNum "1" overrides the seat phrase with the solo-appraisal
                            // wording, whatever the counts say.
                            if(!TextUtils.isEmpty(issueOrder.memberNum) && issueOrder.memberNum.equals("1")){
                                textPerSon = "仅我一人品鉴 ";
                            }
                            // The phrase is never empty at this point, so one extra space is
                            // always appended, which leaves two spaces before the next part.
                            if(!TextUtils.isEmpty(textPerSon)) {
                                textPerSon = textPerSon + " ";
                            }
                            if (!TextUtils.isEmpty(issueOrder.tags)) {
                                // A comma list becomes slash-separated: "a,b" builds "a/b/" and
                                // the last character is cut to give "a/b". A single tag is
                                // appended as it is.
                                if (issueOrder.tags.contains(",")) {
                                    String[] tags = issueOrder.tags.split(",");
                                    String tagStrings = "";
                                    for (String t1 : tags) {
                                        tagStrings = tagStrings + t1 + "/";
                                    }
                                    tagStrings = tagStrings.substring(0, tagStrings.length() - 1);
                                    textPerSon = textPerSon + tagStrings + " ";
                                } else {
                                    textPerSon = textPerSon + issueOrder.tags + " ";
                                }
                            }
                            if (!TextUtils.isEmpty(issueOrder.ageTag)) {
                                textPerSon = textPerSon + issueOrder.ageTag + " ";
                            }
                            if (!TextUtils.isEmpty(issueOrder.professional)) {
                                textPerSon = textPerSon + issueOrder.professional + " ";
                            }
                            // Education codes 10 through 100 in steps of 10 map to school levels
                            // from primary school to postdoctoral. Any other value, 0 or 15 for
                            // example, adds nothing.
                            if (issueOrder.education == 10) {
                                textPerSon = textPerSon + "小学 ";
                            } else if (issueOrder.education == 20) {
                                textPerSon = textPerSon + "初中 ";
                            } else if (issueOrder.education == 30) {
                                textPerSon = textPerSon + "高中 ";
                            } else if (issueOrder.education == 40) {
                                textPerSon = textPerSon + "中专 ";
                            } else if (issueOrder.education == 50) {
                                textPerSon = textPerSon + "大专 ";
                            } else if (issueOrder.education == 60) {
                                textPerSon = textPerSon + "本科 ";
                            } else if (issueOrder.education == 70) {
                                textPerSon = textPerSon + "研究生 ";
                            } else if (issueOrder.education == 80) {
                                textPerSon = textPerSon + "硕士 ";
                            } else if (issueOrder.education == 90) {
                                textPerSon = textPerSon + "博士 ";
                            } else if (issueOrder.education == 100) {
                                textPerSon = textPerSon + "博士后 ";
                            }
                            // The real-name requirement is appended without a trailing space, so
                            // the seat-count suffix below joins it directly.
                            if (issueOrder.auth == 1) {
                                textPerSon = textPerSon + "需实名认证";
                            }
                            // The seat total is appended only when both counts are positive: 2 and
                            // 3 give "(仅5个席位)".
                            if(issueOrder.boysNum > 0 && issueOrder.girlsNum > 0){
                                textPerSon = textPerSon +"(仅"+(issueOrder.boysNum+issueOrder.girlsNum)+"个席位)";
                            }
                            tv_pz_order_person.setText(textPerSon);
                            // Order statuses "0" to "10" each get a label. Appraisal wording is
                            // used when isGrade is set or type is "5", table wording otherwise;
                            // "8" always reads as an appraisal request. An unlisted status keeps
                            // the text from the last bind.
                            switch (pzOrderBean.status){
                                case "0":
                                    if(pzOrderBean.isGrade || "5".equals(pzOrderBean.type)){
                                        tv_pz_status.setText("申请品鉴评级中");
                                    }else {
                                        tv_pz_status.setText("拼桌邀约中");
                                    }
                                    break;
                                case "1":
                                    if(pzOrderBean.isGrade || "5".equals(pzOrderBean.type)) {
                                        tv_pz_status.setText("待品鉴评级");
                                    }else {
                                        tv_pz_status.setText("拼桌邀约中");
                                    }
                                    break;
                                case "2":
                                    if(pzOrderBean.isGrade || "5".equals(pzOrderBean.type)) {
                                        tv_pz_status.setText("评级已完成");
                                    }else {
                                        tv_pz_status.setText("拼桌已结束");
                                    }
                                    break;
                                case "3":
                                    if(pzOrderBean.isGrade || "5".equals(pzOrderBean.type)) {
                                        tv_pz_status.setText("评级已完成");
                                    }else {
                                        tv_pz_status.setText("拼桌已结束");
                                    }
                                    break;
                                case "4":
                                    if(pzOrderBean.isGrade || "5".equals(pzOrderBean.type)) {
                                        tv_pz_status.setText("品鉴评级超时");
                                    }else {
                                        tv_pz_status.setText("拼桌已结束");
                                    }
                                    break;
                                case "5":
                                    if(pzOrderBean.isGrade || "5".equals(pzOrderBean.type)){
                                        tv_pz_status.setText("美食家已取消到店评级");
                                        break;
                                    }else {
                                        tv_pz_status.setText("发起人已解散拼桌");
                                        break;
                                    }
                                case "6":
                                    if(pzOrderBean.isGrade || "5".equals(pzOrderBean.type)){
                                        tv_pz_status.setText("商家已取消到店评级");
                                        break;
                                    }else {
                                        tv_pz_status.setText("商家已取消拼桌");
                                        break;
                                    }
                                case "7":
                                    if(pzOrderBean.isGrade || "5".equals(pzOrderBean.type)) {
                                        tv_pz_status.setText("品鉴评级超时");
                                    }else {
                                        tv_pz_status.setText("订单超时未支付，拼桌已取消");
                                        break;
                                    }
                                    break;
                                case "8":
                                    tv_pz_status.setText("申请品鉴评级中");
                                    break;
                                case "9":
                                    if(pzOrderBean.isGrade || "5".equals(pzOrderBean.type)) {
                                        tv_pz_status.setText("商家已拒绝到店评级");
                                    }else {
                                        tv_pz_status.setText("拼桌已取消");
                                        break;
                                    }
                                    break;
                                case "10":
                                    if(pzOrderBean.isGrade || "5".equals(pzOrderBean.type)){
                                        tv_pz_status.setText("申请品鉴评级超时，已取消");
                                        break;
                                    }else {
                                        tv_pz_status.setText("拼桌已取消");
                                        break;
                                    }
                            }

                            // The remark goes to both panels, with a "none" label when it is
                            // empty.
                            if(StringUtils.isEmpty(issueOrder.remark)){
                                tv_bz.setText("无");
                                tv_bz2.setText("无");
                            }else {
                                tv_bz.setText(issueOrder.remark);
                                tv_bz2.setText(issueOrder.remark);
                            }
                            // Payment status turns red only for the viewer's own row when an
                            // unpaid amount above zero remains, the order is not marked paid, the
                            // food order is missing or ending, and isAfterEnd holds. Every other
                            // case is gray.
                            BigDecimal noPayDecimal = new BigDecimal(info.getNoPaid());
                            if ((noPayDecimal.compareTo(BigDecimal.ZERO) > 0) && !info.isPayMoney() && StringUtils.equals(SPManager.getCurrentUserId(mContext), info.getUserId())) {
                                if ((info.getMenuFoodOrder() == null || info.getMenuFoodOrder().orderIsEnding()) && info.isAfterEnd()) {
                                    tv_pay_status.setTextColor(tv_pay_status.getResources().getColor(R.color.red_point));
                                    tv_pay_status2.setTextColor(tv_pay_status2.getResources().getColor(R.color.red_point));
                                } else {
                                    tv_pay_status.setTextColor(tv_pay_status.getResources().getColor(R.color.color_9CA0AB));
                                    tv_pay_status2.setTextColor(tv_pay_status2.getResources().getColor(R.color.color_9CA0AB));
                                }
                            } else {
                                tv_pay_status.setTextColor(tv_pay_status.getResources().getColor(R.color.color_9CA0AB));
                                tv_pay_status2.setTextColor(tv_pay_status2.getResources().getColor(R.color.color_9CA0AB));
                            }
                        }
                    }
                });
            } else {
                // Rows that are not first do not load the table detail; only the order id and its
                // copy action are set, again.
                tv_order_id.setText(info.getId());
                tv_order_id_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonUtil.copyMsgToClipboard(tv_order_id_copy.getContext(), info.getId());
                    }
                });
            }
            // Set synchronously, so the text appears at once while a first row's color arrives
            // later from the network callback.
            tv_pay_status.setText(info.getPayStatusString(tv_pay_status.getContext()));
            tv_pay_status2.setText(info.getPayStatusString(tv_pay_status2.getContext()));

            // Appraisal orders read as free. Otherwise, with paidMoney 30 and noPaidMoney 12.5,
            // the text is "已付款¥30" followed by an orange "待付款¥" plus PriceUtils.formatPrice(12.5).
            // Only the unpaid amount is formatted; the paid amount is printed as it is.
            if (info.isGrade) {
                tv_pay.setText("评级免单");
                tv_pay2.setText("评级免单");
            } else {
                if (info.noPaidMoney > 0) {
                    if (info.paidMoney > 0) {
                        tv_pay.setText(Html.fromHtml("已付款¥" + info.paidMoney + " <font color=#FD7C53>待付款¥" + PriceUtils.formatPrice(info.noPaidMoney) + "</font>"));
                        tv_pay2.setText(Html.fromHtml("已付款¥" + info.paidMoney + " <font color=#FD7C53>待付款¥" + PriceUtils.formatPrice(info.noPaidMoney) + "</font>"));
                    } else {
                        tv_pay.setText(Html.fromHtml("<font color=#FD7C53>待付款¥" + PriceUtils.formatPrice(info.noPaidMoney) + "</font>"));
                        tv_pay2.setText(Html.fromHtml("<font color=#FD7C53>待付款¥" + PriceUtils.formatPrice(info.noPaidMoney) + "</font>"));
                    }
                } else {
                    tv_pay.setText(Html.fromHtml("已付款¥" + info.paidMoney));
                    tv_pay2.setText(Html.fromHtml("已付款¥" + info.paidMoney));
                }
            }
            // Tapping either payment text starts payOrder for this row's order id; no check on the
            // unpaid amount is made here.
            tv_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payOrder(info.getId());
                }
            });
            tv_pay2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payOrder(info.getId());
                }
            });
            // Both panels get the flavor remark split into a taste string and a no-additions
            // string by Utils.
            tv_teast.setText(Utils.getRemarkString(info.flavor));
            tv_no_add.setText(Utils.getNoRemarkString(info.flavor));
            // The order block is hidden when the row has no order id.
            ll_order.setVisibility(StringUtils.isEmpty(info.getId()) ? View.GONE : View.VISIBLE);
            tv_teast2.setText(Utils.getRemarkString(info.flavor));
            tv_no_add2.setText(Utils.getNoRemarkString(info.flavor));
        }
        MyLog.i("testDis", "menuDis:" + info.menuDiscount + " isFirst:" + isFirst);
        RecyclerView rv_food_menu = holder.getView(R.id.rv_food_menu);
        rv_food_menu.setVisibility(View.VISIBLE);
        // A layout manager and a nested adapter are built again on every bind. Rows with dishes
        // get the full adapter with this adapter, listener, position and shared state; rows
        // without dishes get two blank FoodCartInfo placeholders through the short constructor.
        if(info.getFoodCartVoList() != null && info.getFoodCartVoList().size() > 0){
            rv_food_menu.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
            rv_food_menu.setAdapter(new PzOrderDishesMenuAdapter(mContext,this,info.getUserId(),info.getFoodCartVoList(), info, listener, position, isSingle,orderId,punchPersonList,info.status,info.memberStatus));
        }else {
                // two empty placeholder items
                List<FoodCartInfo> menuList = new ArrayList<FoodCartInfo>();
                menuList.add(new FoodCartInfo());
                menuList.add(new FoodCartInfo());
                rv_food_menu.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
                rv_food_menu.setAdapter(new PzOrderDishesMenuAdapter(mContext,menuList));
            }
        holder.getView(R.id.img_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buyers whose profile is hidden ignore avatar taps.
                if (info.buyer.isHindMsg()) {
                    return;
                }
                listener.onUserHeadClick(info.getUserId(), info.buyer.icon);
            }
        });
        holder.getView(R.id.ll_focus_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfollowing asks for confirmation first and following is immediate. Either way
                // the listener receives the current isCollect, meaning the state before the
                // change; setCollectUser is what updates the flag and rebinds the row.
                if (info.buyer.isCollect) {
                    new CustomDialog.Builder(v.getContext())
                            .setMessage("确认取消关注吗？")
                            .setNegativeButton("再想想",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    listener.onFavUserClick(info.buyer.isCollect, info.getUserId(), position);
                                }
                            }).create().show();

                } else {
                    listener.onFavUserClick(info.buyer.isCollect, info.getUserId(), position);
                }
            }
        });
        holder.getView(R.id.ll_tie_yx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the label-picture preview for this row's buyer.
                PreviewLablePictureActivity.jumpActivity(holder.getView(R.id.ll_tie_yx).getContext(), info.buyer.userId);
            }
        });
    }

    /**
     * Fetches the order detail, parses it on a background task, builds MenuCards for the unpaid
     * dishes (from every member on a shared menu, otherwise from this order only) and starts
     * BespokenOrderActivity with them.
     */
    private void payOrder(String orderId) {
        Utils.getOrderDetail(orderId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String info) {
                MyLog.i("getOrderDetail", "onResponse:" + info);
                // The raw response is passed through start(info) and arrives as strings[0];
                // parsing happens off the main thread and the result is handled in onPostExecute.
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, PzOrderBean>() {
                    @Override
                    public PzOrderBean doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                        // Only code 0 returns a bean; any other code returns null, and
                        // onPostExecute then does nothing.
                        int code = Utils.getIntStr(JSONUtil.getJSONString("code", strings[0]));
                        if (code == 0) {
                            String data = JSONUtil.getJSONString("data", strings[0]);
                            return JSONUtil.getData(data, PzOrderBean.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<PzOrderBean>() {
                    @Override
                    public void onPostExecute(final PzOrderBean info) {
                        if (info != null) {

                            // Only order types "1" and "3" can count as a shared menu. stType "1"
                            // or "3" is shared when the current user owns the table, "2" never is,
                            // and "4" is shared when the current user does not own it; any other
                            // stType is not shared.
                            boolean isShareMenu = false;
                            if((info.type.equals("1") || info.type.equals("3"))){
                                if(info.stType.equals("1")){
                                    if(info.smsShareTablesVo != null && info.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        isShareMenu = true;
                                    }
                                }else if(info.stType.equals("2")){
                                    // never shared
                                }else if(info.stType.equals("3")){
                                    if(info.smsShareTablesVo != null && info.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        isShareMenu = true;
                                    }
                                }else if(info.stType.equals("4")){
                                    if(info.smsShareTablesVo != null && !info.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)){
                                        isShareMenu = true;
                                    }
                                }
                            }


                            // Every dish with noPaidNum above 0 becomes a MenuCard whose selectNum
                            // is that unpaid count; a dish with 2 unpaid becomes a card with
                            // selectNum 2.
                            ArrayList<MenuCard> noPayFoods = new ArrayList<MenuCard>();

                            if(isShareMenu){
                                // The shared case requests the first page of up to 100 table
                                // members with returnUser "1" and gathers the unpaid dishes of all
                                // of them; members after the first 100 are not included.
                                Map<String, Object> paramsMap = new ArrayMap<>();
                                paramsMap.put("pageNum", 1);
                                paramsMap.put("pageSize", "100");
                                paramsMap.put("returnUser", "1");
                                paramsMap.put("stId", info.stId);
                                Utils.GetDefaultMapJsonRequest(paramsMap, "/product/shareTables/member/page", new ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        MyLog.i("test", "issue:" + response);

                                        // The pay screen opens only when the code is 0 and records
                                        // parse to a non-null list; otherwise the tap ends
                                        // silently.
                                        int code = Integer.parseInt(JSONUtil.getJSONString("code", response));
                                        if (code == 0) {
                                            String data = JSONUtil.getJSONString("data", response);
                                            List<punchPerson> dataList = JSONUtil.getList("records", data, punchPerson.class);
                                            if (dataList != null) {
                                                for (punchPerson p : dataList) {
                                                    for (FoodCartInfo menuFoodInfo : p.omsOrderItemVoList) {
                                                        if (menuFoodInfo.noPaidNum > 0) {
                                                            MenuCard menuCard = new MenuCard();
                                                            menuCard.selectNum = menuFoodInfo.noPaidNum;
                                                            menuCard.title = menuFoodInfo.title;
                                                            menuCard.icon = menuFoodInfo.icon;
                                                            menuCard.id = menuFoodInfo.foodId;
                                                            menuCard.price = "" + menuFoodInfo.price;
                                                            noPayFoods.add(menuCard);
                                                        }
                                                    }
                                                }

                                                // The checkout screen gets the unpaid dishes, the
                                                // shop's owner id and shop id, a fromOrder flag and
                                                // the full order bean. It is started from the
                                                // adapter's context.
                                                Intent goToPay = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                                                goToPay.putExtra("checkMenu", (Serializable) noPayFoods);
                                                goToPay.putExtra("userId", info.umsShopVo.userId);
                                                goToPay.putExtra("shopId", info.umsShopVo.id);
                                                goToPay.putExtra("fromOrder", true);
                                                goToPay.putExtra("orderBean", info);
                                                PzOrderDishesDetailAdapter.this.mContext.startActivity(goToPay);

                                            }
                                        }
                                    }
                                });
                            }else{
                                // The non-shared case collects unpaid dishes from this order's own
                                // item list only.
                                for (FoodCartInfo menuFoodInfo : info.omsOrderItemVoList) {
                                    if (menuFoodInfo.noPaidNum > 0) {
                                        MenuCard menuCard = new MenuCard();
                                        menuCard.selectNum = menuFoodInfo.noPaidNum;
                                        menuCard.title = menuFoodInfo.title;
                                        menuCard.icon = menuFoodInfo.icon;
                                        menuCard.price = "" + menuFoodInfo.price;
                                        // The empty-string prefix turns foodId into a String; the
                                        // shared branch above assigns it directly.
                                        menuCard.id = "" + menuFoodInfo.foodId;
                                        noPayFoods.add(menuCard);
                                    }
                                }
                                Intent goToPay = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                                goToPay.putExtra("checkMenu", (Serializable) noPayFoods);
                                goToPay.putExtra("userId", info.umsShopVo.userId);
                                goToPay.putExtra("shopId", info.umsShopVo.id);
                                goToPay.putExtra("fromOrder", true);
                                goToPay.putExtra("orderBean", info);
                                PzOrderDishesDetailAdapter.this.mContext.startActivity(goToPay);
                            }
                        }
                    }
                }).setViewActive(new IIsViewActive() {
                    // Always reports the view as active, so onPostExecute runs even if the screen
                    // has closed meanwhile.
                    @Override
                    public boolean isViewActive() {
                        return true;
                    }
                }).start(info);
            }
        });
    }

    /**
     * Shows a confirmation dialog; confirming sends a join request for clockId with the user's
     * current location and two empty strings, behind a non-cancellable loading dialog.
     */
    private void showJoinDialog(String clockId, Context mContext) {
        new CustomMoreMsgDialog.Builder(mContext)
                .setTitle("欢迎加入我的拼餐")
                .setMessage("如有违规、不适，我有权移除拼餐")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("我要加入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                loadingDialog = LoadingDialog.show(mContext, "加入中...", false, null);
                Utils.joinPunching(clockId, "", "", SPManager.getCurrentLocation(mContext), new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The loading dialog is dismissed on both paths, so a failed request does
                        // not leave it on screen.
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String info) {
                        RestObjectModel restObjectModel = Utils.getRestObjectFromString(info);
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        // On success it shows a toast and posts two EventBus events: a
                        // SomethingChangEvent with changeType 32 and the clockId, and an MqttModel
                        // of type 2 with the current user's details. Any other state shows the
                        // server's message.
                        if (restObjectModel.getState() == 0) {
                            ToastUtils.showToast(mContext, "已加入，等待发起人审核");
                            SomethingChangEvent something = new SomethingChangEvent();
                            something.changeType = 32;
                            something.changeValue = clockId;
                            EventBus.getDefault().post(something);
                            MqttModel entity = new MqttModel();
                            entity.type = 2;
                            entity.entityId = clockId;
                            entity.setUserInfo(SPManager.getCurrentUserDetailInfo(mContext));
                            EventBus.getDefault().post(entity);
                            punchPerson myself = new punchPerson();
                            myself.setBuyerVo(SPManager.getUserRegistInfo(mContext));
                        } else {
                            ToastUtils.showToast(mContext, restObjectModel.getMessage());
                        }

                    }
                });
            }
        })
                .create().show();
    }

    /**
     * Both branches amount to noPaidMoney += price × delta: for price 12 and delta -2, noPaidMoney
     * drops by 24. The discount count passed to menu.changeNum is computed before the item applies
     * delta, and then the row rebinds.
     */
    public void changeNum(int position, int idx, int delta, String foodId) {
        FoodCartInfo menu = getDatas().get(position).getFoodCartVoList().get(idx);

        if (delta < 0) {
            menu.noPaidMoney -= menu.price * (-delta);
        } else {
            menu.noPaidMoney += menu.price * delta;
        }

        menu.changeNum(delta, changeNumHaveDiscount(foodId));
        notifyItemChanged(position);
    }

    /**
     * Sums getNum for every cart item across all rows whose id matches menuId, skipping items with
     * isHead 8. If two rows hold 1 and 2 of the dish, the result is 3. Each row's
     * getFoodCartVoList must be non-null.
     */
    public int changeNumHaveDiscount(String menuId) {
        List<punchPerson> datas = getDatas();
        if (datas == null)
            return 0;
        int num = 0;
        for (int i = 0; i < getDatas().size(); i++) {
            for (FoodCartInfo detail : getDatas().get(i).getFoodCartVoList()) {
                if (detail.isHead == 8)
                    continue;
                if (StringUtils.equals(menuId, detail.getId())) {
                    num += detail.getNum();
                }
            }
        }
        return num;
    }

    /**
     * Reads each row's food_cart list rather than getFoodCartVoList, skips the row whose id equals
     * orderId, and adds getNum plus changeDisNum. If row X (the excluded order) has 2 and row Y
     * has 1 with changeDisNum 1, the result is 2.
     */
    public int getNumHaveDiscount(String menuId, String orderId) {
        int num = 0;
        List<punchPerson> datas = getDatas();
        if (datas == null) {
            return 0;
        }
        for (int i = 0; i < getDatas().size(); i++) {
            for (FoodCartInfo detail : getDatas().get(i).food_cart) {
                if (StringUtils.equals(menuId, detail.getId())) {
                    if(!StringUtils.equals(orderId, getDatas().get(i).getId())){
                        num += detail.getNum() + detail.changeDisNum;
                    }
                }
            }
        }
        return num;
    }

    /**
     * Every item with a non-zero change count, negative counts included, becomes a MenuCard
     * carrying that count, icon, food id, cart id and price, with hours fixed at 1. Items with
     * isHead 8 are skipped.
     */
    public ArrayList<MenuCard> getChangeMenuFood() {
        ArrayList<MenuCard> selectNoPayList = new ArrayList<MenuCard>();
        for (int i = 0; i < getDatas().size(); i++) {
            for (FoodCartInfo menuFoodInfo : getDatas().get(i).getFoodCartVoList()) {
                if (menuFoodInfo.getChangeNum() != 0 && menuFoodInfo.isHead != 8) {
                    MenuCard menuCard = new MenuCard();
                    menuCard.selectNum = menuFoodInfo.getChangeNum();
                    menuCard.setCoverUrl(menuFoodInfo.icon);
                    menuCard.setId(menuFoodInfo.foodId);
                    menuCard.cart_id = menuFoodInfo.cart_id;
                    menuCard.price = String.valueOf(menuFoodInfo.price);
                    menuCard.hours = 1;
                    selectNoPayList.add(menuCard);
                }
            }
        }
        return selectNoPayList;
    }

    /**
     * Builds a JSON array with one object per changed item, holding foodId, orderId and num. A
     * non-empty orderId argument overrides each item's own order id. It returns an empty string,
     * not "[]", when nothing changed.
     */
    public String getNewChangeNumJson(String orderId) {
        List<Map<String, Object>> foodList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < getDatas().size(); i++) {
            for (FoodCartInfo menuFoodInfo : getDatas().get(i).getFoodCartVoList()) {
                if (menuFoodInfo.changeSelectNum != 0 && menuFoodInfo.isHead != 8){
                    Map<String,Object> foodMap = new ArrayMap<>();
                    foodMap.put("foodId",menuFoodInfo.getFoodId());
                    foodMap.put("orderId",StringUtils.isEmpty(orderId) ? menuFoodInfo.getOrderId() : orderId);
                    foodMap.put("num",menuFoodInfo.changeSelectNum);
                    foodList.add(foodMap);
                }
            }
        }
        String foodListJson = "";
        if (foodList.size() > 0) {
            foodListJson = JSON.toJSONString(foodList);
        }
        return foodListJson;
    }

    /**
     * Zeroes changePrimeNum and changeDisNum on normal items that do not have isHead 8;
     * changeSelectNum is left as it is. notifyDataSetChanged runs once after each row is
     * processed.
     */
    public void reSetChangeNum() {
        for (int i = 0; i < getDatas().size(); i++) {
            for (FoodCartInfo menuFoodInfo : getDatas().get(i).getFoodCartVoList()) {
                if (!menuFoodInfo.isNormalItem()) {
                    continue;
                }
                if (menuFoodInfo.isHead == 8) {
                    continue;
                }
                menuFoodInfo.changePrimeNum = 0;
                menuFoodInfo.changeDisNum = 0;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the host screen. This class itself calls only onMenuClick, onMenuReportClick,
     * onAddOrderArrive, onUserHeadClick and onFavUserClick; the same listener is also handed to
     * every nested PzOrderDishesMenuAdapter.
     */
    public interface ItemClickListener {
        void onShowDetail(ImageView icon, int position, int foodPos);

        void onShowMedia(int position);

        void addNewFood(String orderId);

        void onJoinPunch(String stId);

        void onDelClick(int status, int position, String orderId, String memberOrderId, String flavor, int isHaveDiscount, String title, String price, int num, String listCardId);

        void onaddClick(int position,int i, String foodId, String title, String price, String upToMaxString);

        /**
         * isFav is the follow state before the tap, and position identifies the row to pass back
         * to setCollectUser.
         */
        void onFavUserClick(boolean isFav, String friendId, int position);

        void onUserHeadClick(String userId, String header);

        void foodLikeClick(String foodId, int position);

        void onRateUser(UserDetailInfo2 user, int position);

        void onMenuSwitchClick2(String id, boolean isFirst, boolean singlePayJump, String memberOrderId,String costomer_id,String orderType);

        void onMenuSwitchClick(String id, MenuFoodOrder menuFoodOrder, String memberOrderId,boolean isShare,String orderType);

        /**
         * info.statusString already holds the status label displayed on the row when this is
         * called.
         */
        void onMenuClick(punchPerson info,int position);

        void onMenuReportClick(punchPerson info,int position);

        /**
         * type is 0 for "departed" and 1 for "arrived", as sent by the arrival dialog and the
         * direct arrival path.
         */
        void onAddOrderArrive(PzOrderBean pzOrderBean,int type);

        void toPayNoPaidOrder(String orderId, String title, ArrayList<MenuCard> addNewFoods, int isFirst,int costomer);
    }

}
