/*
 * Binds each CompaintMemberData row in a list of people who can be picked for a complaint. A row
 * shows the user's avatar, name, sex icon and status badge, then either a shop panel (when
 * umsShopVo is set) or a normal-user panel with invite code, labels and an initiator mark. That
 * mark is worked out from the PzOrderBean given at construction. Each row also has a follow toggle
 * that calls Utils.collectUser and repaints the row only if it still shows the same item, plus
 * shortcuts to a label-picture preview and to chat. Tapping a row flips isSelect on the data
 * object itself and then calls the registered CheckListListener, so selection is read back from
 * those objects; the signed-in user cannot be selected.
 */
package com.calnoria.chating.view.order.report;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CompaintMemberAddRemoveAdapter extends CommonAdapter<CompaintMemberData> {

    /**
     * Order whose share table, owner or buyer decides which member gets the initiator mark; it is
     * dereferenced whenever a row without umsShopVo is bound, so it must not be null then.
     */
    private PzOrderBean pzOrderBean;
    Context context;

    public CompaintMemberAddRemoveAdapter(Context context, List<CompaintMemberData> list,
                                          PzOrderBean pzOrderBean) {
        super(context, R.layout.adapter_compaint_group_member_add_or_remove, list);
        this.context = context;
        this.pzOrderBean = pzOrderBean;
    }

    /**
     * Optional; when null, selection changes happen without any notification.
     */
    private CheckListListener listener;

    public void setListener(CheckListListener listener) {
        this.listener = listener;
    }

    /**
     * Called after each accepted tap on a row, once isSelect has already been flipped, so the
     * implementer can recount the selected members.
     */
    public interface CheckListListener {
        void onCheck();
    }

    @Override
    protected void convert(ViewHolder holder, final CompaintMemberData data, final int position) {
        LinearLayout layout = holder.getView(R.id.layout);
        RoundedImageView ivPersonHead = holder.getView(R.id.iv_person_head);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView imgUserTag = holder.getView(R.id.img_user_tag);
        ImageView ivSex = holder.getView(R.id.iv_sex);
        final ImageView iv_check = holder.getView(R.id.iv_check);

        LinearLayout llShop = holder.getView(R.id.ll_shop);
        TextView tvSellerUuid = holder.getView(R.id.tv_seller_uuid);
        MyRatingBar ratingBarSeller = holder.getView(R.id.rating_bar_seller);
        TextView tvTagInfo = holder.getView(R.id.tv_tag_info);
        TextView tvLimitInfo = holder.getView(R.id.tv_limit_info);

        LinearLayout llNormal = holder.getView(R.id.ll_normal);
        TextView tvNormalUuid = holder.getView(R.id.tv_normal_uuid);
        TagFlowLayout tagsUserNormal = holder.getView(R.id.tags_user_normal);
        TextView tvFaqi = holder.getView(R.id.tv_faqi);
        final LinearLayout ll_focus_on = holder.getView(R.id.ll_focus_on);
        final TextView tvFocusOn = holder.getView(R.id.tv_focus_on);
        final ImageView ivFocusOn = holder.getView(R.id.iv_focus_on);
        LinearLayout llTieYx = holder.getView(R.id.ll_tie_yx);
        LinearLayout llChat = holder.getView(R.id.ll_chat);

        if (data.userVo != null){
            // The sex icon shows only for users who are neither business-authenticated nor
            // seller-power, and only when sex is non-empty: "0" gives the boy icon, any other
            // value the girl icon.
            ivSex.setVisibility(View.GONE);
            if(!data.userVo.isBusinessAuth() && !data.userVo.isSellerPower()){
                if(!StringUtils.isEmpty(data.userVo.sex)){
                    if("0".equals(data.userVo.sex)){
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setBackgroundResource(R.mipmap.icon_sex_boy);
                    }else{
                        ivSex.setVisibility(View.VISIBLE);
                        ivSex.setBackgroundResource(R.mipmap.icon_sex_girl);
                    }
                }else{
                    ivSex.setVisibility(View.GONE);
                }
            }else{
                ivSex.setVisibility(View.GONE);
            }

            UiUtils.loadImage(ivPersonHead, data.userVo.icon, mContext);
            if (!TextUtils.isEmpty(data.userVo.nickName)) {
                tvName.setText(Utils.getSimpleString(data.userVo.nickName));
            } else {
                // A missing or empty nickname falls back to a fixed placeholder name.
                tvName.setText("小番同学");
            }
            // Badge priority: status3 == 2 shows the business icon and wins over the rest;
            // otherwise status1 == 2 is checked, then status2 == 2. For example, status1 = 2 and
            // status2 = 2 shows only the gourmet icon.
            if (2 == data.userVo.status3) {
                imgUserTag.setVisibility(View.VISIBLE);
                imgUserTag.setImageResource(R.mipmap.icon_business);
            } else {
                imgUserTag.setVisibility(View.GONE);
                if (2 == data.userVo.status1) {
                    imgUserTag.setVisibility(View.VISIBLE);
                    imgUserTag.setImageResource(R.mipmap.icon_gourmet);
                } else if (2 == data.userVo.status2) {
                    imgUserTag.setVisibility(View.VISIBLE);
                    imgUserTag.setImageResource(R.mipmap.icon_experience_officer);
                } else {
                    imgUserTag.setVisibility(View.GONE);
                }
            }

            //如果商家
            if (data.umsShopVo != null) {
                // Shop members hide the label-picture shortcut and the normal panel; their invite
                // code is read from umsShopVo.userVo rather than from data.userVo.
                llTieYx.setVisibility(View.GONE);
                llShop.setVisibility(View.VISIBLE);
                llNormal.setVisibility(View.GONE);

                //商家只要有 uuid和 评分
                tvSellerUuid.setText("番号 " + data.umsShopVo.userVo.inviteCode);
                ratingBarSeller.setStar(data.umsShopVo.score, false);


                // An empty or null tags1 hides the tag line so a recycled row does not keep
                // another shop's tags.
                if (!StringUtils.isEmpty(data.umsShopVo.tags1)) {
                    tvTagInfo.setVisibility(View.VISIBLE);
                    tvTagInfo.setText(data.umsShopVo.tags1);
                } else {
                    tvTagInfo.setVisibility(View.GONE);
                }

                // reRate is scaled by 100 before formatting, so a rate of 0.5 passes 50 to
                // formatPrice and the text ends in a percent sign; zero or negative rates hide the
                // line.
                if (data.umsShopVo.reRate > 0) {
                    tvLimitInfo.setText(new StringBuilder("消费返现").append(PriceUtils.formatPrice(data.umsShopVo.reRate * 100) + "").append("%"));
                    tvLimitInfo.setVisibility(View.VISIBLE);
                } else {
                    tvLimitInfo.setVisibility(View.GONE);
                }


            } else {
                llTieYx.setVisibility(View.VISIBLE);
                llNormal.setVisibility(View.VISIBLE);
                llShop.setVisibility(View.GONE);

                // The initiator mark comes from the first source present: the share table's user,
                // then the order's userVo, then its buyer. When none of them is present, the mark
                // keeps whatever visibility the view already had.
                if (pzOrderBean.smsShareTablesVo != null) {
                    if (data.userVo.userId.equals(pzOrderBean.smsShareTablesVo.userVo.userId)) {
                        tvFaqi.setVisibility(View.VISIBLE);
                    }else {
                        tvFaqi.setVisibility(View.GONE);
                    }
                }else if(data.userVo != null && pzOrderBean.userVo != null){
                    if (data.userVo.userId.equals(pzOrderBean.userVo.userId)) { //以订单内容确定
                        tvFaqi.setVisibility(View.VISIBLE);
                    }else {
                        tvFaqi.setVisibility(View.GONE);
                    }
                }else if(data.userVo != null && pzOrderBean.buyer != null){
                    //如果是发起者
                    if (data.userVo.userId.equals(pzOrderBean.buyer.userId)) {
                        tvFaqi.setVisibility(View.VISIBLE);
                    }else {
                        tvFaqi.setVisibility(View.GONE);
                    }
                }

                tvNormalUuid.setText("番号 " + data.userVo.inviteCode);
                if (data.userVo.labels != null) {
                    // A non-null label list, even an empty one, shows the flow layout; the
                    // inherited mInflater is created from the tag layout's context only while it
                    // is still null.
                    final TagFlowLayout tags_user_normal = tagsUserNormal;
                    tags_user_normal.setVisibility(View.VISIBLE);
                    if (mInflater == null) {
                        mInflater = LayoutInflater.from(tags_user_normal.getContext());
                    }

                    // getView reads each label straight from data.userVo.labels by position and
                    // inflates the tag against the flow layout without attaching it, leaving
                    // TagFlowLayout to add it.
                    TagAdapter tagAdapter = new TagAdapter(data.userVo.labels) {
                        @Override
                        public View getView(FlowLayout parent, int position, Object o) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                                    tags_user_normal, false);
                            tv.setText(data.userVo.labels.get(position));
                            return tv;
                        }
                    };
                    tags_user_normal.setAdapter(tagAdapter);
                } else {
                    tagsUserNormal.setVisibility(View.GONE);
                }
            }

            //设置是否被关注
            int res = data.userVo.isCollect ? R.mipmap.icon_order_unfocus_blue: R.mipmap.icon_order_focus_blue;
            // isCollect true shows the unfocus icon with the followed text; false shows the focus
            // icon with the follow text. The response callbacks below repeat this same mapping.
            final ImageView iv_focus_on = ivFocusOn;
            iv_focus_on.setBackgroundResource(res);

            String text = data.userVo.isCollect ? "已关注": "关注";
            final TextView tv_focus_on = tvFocusOn;
            tv_focus_on.setText(text);

            final CompaintMemberData data2 = data;
            // Tagging the row with its item lets the asynchronous callbacks tell whether this view
            // was rebound to another item before the response arrived.
            ll_focus_on.setTag(data2);

            ll_focus_on.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unfollowing asks for confirmation first, while following calls straight
                    // through. Both paths use the same Utils.collectUser call and act only when
                    // the parsed result reports ok.
                    if(data2.userVo.isCollect){
                        new CustomDialog.Builder(ll_focus_on.getContext())
                                .setMessage("确认取消关注吗？")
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

                                        Utils.collectUser(data2.userVo.userId, new ResultCallback<String>() {
                                            @Override
                                            public void onError(Request request, Exception e) {

                                            }
                                            @Override
                                            public void onResponse(String s) {
                                                if(Utils.getRestObjectFromString(s).isOk()){
                                                    // The toast is chosen from the flag before it is
                                                    // flipped, so a user who was followed gets the
                                                    // unfollowed message.
                                                    ToastUtils.showToast(ll_focus_on.getContext(), data2.userVo.isCollect ? "已取消关注" : "已关注");
                                                    // The model flag is flipped even if the row has
                                                    // since moved on, so the right state is drawn the
                                                    // next time this item is bound.
                                                    data2.userVo.isCollect = !data2.userVo.isCollect;
                                                    // Stop before touching views that now display a
                                                    // different item, or no user at all.
                                                    if (ll_focus_on.getTag() != data2) return;
                                                    int res = data2.userVo.isCollect ? R.mipmap.icon_order_unfocus_blue: R.mipmap.icon_order_focus_blue;
                                                    iv_focus_on.setBackgroundResource(res);
                                                    String text = !data2.userVo.isCollect ? "关注" : "已关注";
                                                    tv_focus_on.setText(text);
                                                }
                                            }
                                        });
                                    }
                                })
                                .create()
                                .show();
                    }else{
                        //关注
                        Utils.collectUser(data2.userVo.userId, new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }
                            @Override
                            public void onResponse(String s) {
                                // Same handling as in the confirmed unfollow path: toast from the
                                // old flag, flip, then repaint only if the row still holds this
                                // item.
                                if(Utils.getRestObjectFromString(s).isOk()){
                                    ToastUtils.showToast(ll_focus_on.getContext(), data2.userVo.isCollect ? "已取消关注" : "已关注");
                                    data2.userVo.isCollect = !data2.userVo.isCollect;
                                    if (ll_focus_on.getTag() != data2) return;
                                    int res = data2.userVo.isCollect ? R.mipmap.icon_order_unfocus_blue: R.mipmap.icon_order_focus_blue;
                                    iv_focus_on.setBackgroundResource(res);
                                    String text = !data2.userVo.isCollect ? "关注" : "已关注";
                                    tv_focus_on.setText(text);
                                }
                            }
                        });
                    }
                }
            });

            // These shortcuts read data.userVo when clicked and are only attached when a user is
            // present.
            llTieYx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewLablePictureActivity.jumpActivity(v.getContext(), data.userVo.userId);
                }
            });

            llChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivity.jumpChatActivity(v.getContext(), data.userVo.userId, data.userVo.nickName);
                }
            });

        } else {
            // Clearing the tag makes any pending follow callback for the previous item skip its
            // view updates, and removing the listeners keeps a recycled row from acting on another
            // item's user.
            ll_focus_on.setTag(null);
            ll_focus_on.setOnClickListener(null);
            llTieYx.setOnClickListener(null);
            llChat.setOnClickListener(null);
        }


        // The checkbox is redrawn from isSelect on every bind because the view may be recycled.
        if (data.isSelect) {
            iv_check.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
        } else {
            iv_check.setBackgroundResource(R.mipmap.icon_unchoose);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The signed-in user, read through SPManager, cannot be selected: a toast explains
               // this and both selection and listener are left untouched. Rows without userVo can
               // always be toggled.
               if(data.userVo != null && data.userVo.userId.equals(SPManager.getCurrentUserId(context))){
                   ToastUtils.showToast(context, "不能投诉自己");
                   return;
               }
                // isSelect lives on the data object itself, so the choice survives rebinding and
                // is read back by whoever holds the list.
                data.isSelect = !data.isSelect;
                if (data.isSelect) {
                    iv_check.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
                } else {
                    iv_check.setBackgroundResource(R.mipmap.icon_unchoose);
                }

                if (listener != null) {
                    listener.onCheck();
                }
            }
        });
    }
}
