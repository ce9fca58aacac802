/*
 * Shows the avatars of an order's punchPerson entries in a compact row and lets the order's owner
 * open the members page. The order is given once at construction. Each bind loads the buyer's icon
 * and sets a click listener that compares the order's owner with the current user.
 */
package com.calnoria.chating.view.adapter.punch;

import android.content.Context;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.business.ApplyPzBusinessMembersActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PzPersonSmallAdapter extends CommonAdapter<punchPerson> {
    Context context;
    PzOrderBean pzOrderBean;

    public PzPersonSmallAdapter(Context context, List<punchPerson> list, PzOrderBean order) {
        super(context, R.layout.pz_person_adapter_item_small, list);
        this.context = context;
        this.pzOrderBean = order;
    }

    @Override
    protected void convert(ViewHolder holder, punchPerson data, int position) {
        RoundedImageView iv_head = holder.getView(R.id.iv_person_head);
        // With no buyer, no image is loaded and the view keeps what it last showed.
        if (data.buyer != null) {
            UiUtils.loadImage(iv_head, data.buyer.icon, mContext);
        }
        // 订单发起人点击头像进入成员页
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener replaces the old one on every bind. Opening requires pzOrderBean
                // with a non-null userVo whose userId equals the stored current user. The whole
                // list from getDatas is passed, not just the tapped person.
                if (pzOrderBean != null && pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(context))) {
                    ApplyPzBusinessMembersActivity.jumpActivity(context, getDatas());
                }
            }
        });
    }
}
