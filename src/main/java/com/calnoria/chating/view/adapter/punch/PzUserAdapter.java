/*
 * Binds a list of order records into rows of the pz_user_adapter_item layout, with the
 * CommonAdapter base calling convert once for each row it shows. Only the first row shows the
 * layout_faqi section. The avatar is loaded from the buyer's icon when a buyer is present.
 * Otherwise the row falls back to a local resource held on the record. The four strings passed to
 * the constructor are stored in fields, but convert does not read them.
 */
package com.calnoria.chating.view.adapter.punch;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PzUserAdapter extends CommonAdapter<PzOrderBean.Page.Records> {
    String stId, name, userId, orderId;

    public PzUserAdapter(Context mContext, List<PzOrderBean.Page.Records> mDatas, String stId, String name, String userId, String orderId) {
        super(mContext, R.layout.pz_user_adapter_item, mDatas);
        this.stId = stId;
        this.name = name;
        this.userId = userId;
        this.orderId = orderId;

    }

    @Override
    protected void convert(ViewHolder holder, PzOrderBean.Page.Records record, int i) {
        if (record != null) {
            LinearLayout layoutFaqi = holder.getView(R.id.layout_faqi);
            RoundedImageView ivMenuHead = holder.getView(R.id.iv_menu_head);
            // Only position 0 shows the section. Setting GONE explicitly on every other position
            // matters because rows are recycled, and a view that was bound at position 0 would
            // otherwise keep it visible.
            if (i == 0) {
                layoutFaqi.setVisibility(View.VISIBLE);
            } else {
                layoutFaqi.setVisibility(View.GONE);
            }

            if (record.buyer != null) {
                Glide.with(mContext).load(record.buyer.icon)
                        .asBitmap()
                        .error(R.drawable.ic_launcher)//加载失败显示占位图
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(ivMenuHead);
            } else {
                // Cancelling any Glide request still pending for this recycled view stops an
                // earlier buyer icon from arriving after the local fallback has been set.
                Glide.clear(ivMenuHead);
                ivMenuHead.setImageDrawable(null);
                // A localRes of 0 is treated as no local resource, so the background is left as it
                // is.
                if (record.localRes != 0) {
                    ivMenuHead.setBackgroundResource(record.localRes);
                }
            }
        }

    }


}
