/*
 * Renders one row per CompaintMemberData in a complaint member picker, using the layout
 * adapter_compaint_mutli_user. Each item is either a member or an add placeholder, chosen by
 * data.isAdd. A member row shows an avatar, a delete icon and optional initiator and seller tags.
 * An add row shows only the add icon. Taps on the avatar and on the delete icon go to the
 * ClickListListener set through setListener, and the field is read at click time, so a listener
 * set after binding still receives clicks.
 */
package com.calnoria.chating.view.order.report;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CompaintMutliUserAdapter extends CommonAdapter<CompaintMemberData> {
    Context context;
    /**
     * Order whose share table user and owner user decide which member gets the initiator tag.
     */
    PzOrderBean pzOrderBean;

    public void setListener(ClickListListener listener) {
        this.listener = listener;
    }

    private ClickListListener listener;

    public CompaintMutliUserAdapter(Context context, List<CompaintMemberData> data, PzOrderBean orderBean) {
        super(context, R.layout.adapter_compaint_mutli_user, data);
        this.context = context;
        this.pzOrderBean = orderBean;
    }


    /**
     * Click listeners are attached again on every bind, so each one holds this row's own data
     * item.
     */
    @Override
    protected void convert(ViewHolder holder, CompaintMemberData data, int position) {
        RoundedImageView icon = holder.getView(R.id.iv_person_head);
        ImageView delete = holder.getView(R.id.iv_delete);
        TextView tv_faqi = holder.getView(R.id.tv_faqi);
        TextView tv_seller = holder.getView(R.id.tv_seller);
        // Both tags are hidden first so a recycled row never keeps a tag from an earlier item; the
        // branches below only turn them back on.
        tv_faqi.setVisibility(View.GONE);
        tv_seller.setVisibility(View.GONE);
        if (!data.isAdd) {
            delete.setVisibility(View.VISIBLE);
            UiUtils.loadImage(icon, data.userVo.icon, mContext);
            //是否是发起人
            if (pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.userVo != null && pzOrderBean.smsShareTablesVo.userVo.userId.equals(data.userVo.userId)) {
                // The share table's userId is compared first; the order's own userVo is checked
                // only when this does not match.
                tv_faqi.setVisibility(View.VISIBLE);
            } else if (pzOrderBean.userVo != null && pzOrderBean.userVo.userId.equals(data.userVo.userId)) {
                // Fallback: the order's owner has this member's userId.
                tv_faqi.setVisibility(View.VISIBLE);
            } else {
                tv_faqi.setVisibility(View.GONE);
            }
            //商家
            if (data.umsShopVo != null) {
                // Any non-null umsShopVo marks the member as a seller.
                tv_seller.setVisibility(View.VISIBLE);
            } else {
                tv_seller.setVisibility(View.GONE);
            }
        } else {
            delete.setVisibility(View.GONE);
            // Clearing the drawable lets the add icon, set as background, show instead of an
            // avatar left from an earlier bind of this recycled view.
            icon.setImageDrawable(null);
            icon.setBackgroundResource(R.mipmap.icon_add3);
        }
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(data);
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(data);
                }
            }
        });
    }

    /**
     * Both callbacks get the bound item itself, so an add placeholder also arrives through
     * onClick, and callers can tell it apart with isAdd.
     */
    public interface ClickListListener {
        void onClick(CompaintMemberData data);

        void onDelete(CompaintMemberData data);
    }
}
