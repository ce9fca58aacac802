/*
 * Binds each punchPerson to an adapter_order_menu_member row: the buyer's avatar, tag icon, name,
 * code, sex icon and labels, then the person's count, flavor lines and remark. Every profile value
 * is read from punchMember.buyer. num is shown as it stands, so the caller decides what count
 * appears.
 */
package com.calnoria.chating.view.order.pz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 订单总点单-人员信息
 */
public class PzOrderAllDishesMenuMemberAdapter extends CommonAdapter<punchPerson> {

    public PzOrderAllDishesMenuMemberAdapter(Context context, List<punchPerson> data) {
        super(context, R.layout.adapter_order_menu_member, data);
    }

    @Override
    protected void convert(ViewHolder holder, punchPerson punchMember, int position) {

        ImageView imgHead = holder.getView(R.id.img_head);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivSex = holder.getView(R.id.iv_sex);
        TextView tvUuid = holder.getView(R.id.tv_uuid);
        ImageView imgUserTag = holder.getView(R.id.img_user_tag);
        TagFlowLayout flowLayout = holder.getView(R.id.tags_flow);
        TextView tvSelectNum = holder.getView(R.id.tv_select_num);
        TextView tvTeast = holder.getView(R.id.tv_teast);
        TextView tvNoAdd = holder.getView(R.id.tv_no_add);
        TextView tvBz = holder.getView(R.id.tv_bz);

        imgUserTag.setImageDrawable(punchMember.buyer.getUserDrawable(imgUserTag.getContext()));
        // Requests an 80 px wide resize of the avatar as a bitmap and falls back to the launcher
        // icon if loading fails.
        Glide.with(imgHead.getContext())
                .load(punchMember.buyer.icon + "?x-oss-process=image/resize,w_80,limit_0")
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .into(imgHead);

        // An empty or null nickname shows the fixed placeholder "小番同学" instead of a shortened
        // name.
        if (!TextUtils.isEmpty(punchMember.buyer.nickName)) {
            tvName.setText(Utils.getSimpleString(punchMember.buyer.nickName));
        } else {
            tvName.setText("小番同学");
        }

        tvUuid.setText("番号 " + punchMember.buyer.inviteCode);

        // Hidden first, then shown only for buyers who are neither business-authenticated nor
        // sellers and who have a non-empty sex. "0" shows the boy icon and any other non-empty
        // value, such as "1", shows the girl icon.
        ivSex.setVisibility(View.GONE);

        if (punchMember.buyer.isBusinessAuth() || punchMember.buyer.isSellerPower()) {
            ivSex.setVisibility(View.GONE);
        } else {
            if (!org.apache.commons.lang.StringUtils.isEmpty(punchMember.buyer.sex)) {
                if ("0".equals(punchMember.buyer.sex)) {
                    ivSex.setVisibility(View.VISIBLE);
                    ivSex.setBackgroundResource(R.mipmap.icon_sex_boy);
                } else {
                    ivSex.setVisibility(View.VISIBLE);
                    ivSex.setBackgroundResource(R.mipmap.icon_sex_girl);
                }
            } else {
                ivSex.setVisibility(View.GONE);
            }
        }

        // A null label list hides the flow layout. An empty list keeps it visible with no tags.
        if (punchMember.buyer.labels != null) {
            flowLayout.setVisibility(View.VISIBLE);
            // The inflater field inherited from the base adapter is created here only if it is
            // still null, and later binds reuse it.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(flowLayout.getContext());
            }
            flowLayout.setAdapter(new TagAdapter(punchMember.buyer.labels) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    // Inflated without attaching, because the tag flow layout adds the returned
                    // view itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                            flowLayout, false);
                    tv.setText(punchMember.buyer.labels.get(position));
                    return tv;
                }
            });
        } else {
            flowLayout.setVisibility(View.GONE);
        }

        // Concatenating with "" makes this the text overload of setText rather than a resource-id
        // lookup.
        tvSelectNum.setText(punchMember.num + "");

        // Both lines come from the same flavor value through two different Utils helpers.
        tvTeast.setText(Utils.getRemarkString(punchMember.flavor));
        tvNoAdd.setText(Utils.getNoRemarkString(punchMember.flavor));

        // An empty or null remark shows "无".
        if (StringUtils.isEmpty(punchMember.remark)) {
            tvBz.setText("无");
        } else {
            tvBz.setText(punchMember.remark);
        }

    }
}
