/*
 * Shows PzOrderBean user avatars in a list and marks the first row with the tv_person_originator
 * label.
 */
package com.calnoria.chating.view.adapter.punch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PzPersonAdapter extends CommonAdapter<PzOrderBean.UserListBean> {

    public PzPersonAdapter(Context context, List<PzOrderBean.UserListBean> list) {
        super(context, R.layout.pz_person_adapter_item, list);
    }

    @Override
    protected void convert(ViewHolder holder, PzOrderBean.UserListBean chatRoom, int position) {
        TextView tv_title = holder.getView(R.id.tv_person_originator);
        // The label is visible on position 0 only and hidden everywhere else. Setting it on every
        // bind keeps recycled rows from carrying it over.
        tv_title.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        RoundedImageView iv_head = holder.getView(R.id.iv_person_head);
        UiUtils.loadImage(iv_head, chatRoom.getIconUrl(), mContext);
    }
}
