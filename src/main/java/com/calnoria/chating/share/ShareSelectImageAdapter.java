/*
 * Binds each ShareSelectImageData in the activity's list to a grid cell. convert loads the item's
 * url with Glide, falling back to the launcher icon on error. It then shows the overlay and the
 * checked icon only when isSelect is true. Taps on the whole cell go to showBigImage and taps on
 * the check icon go to select, both through SelectListener. While no listener is set, taps do
 * nothing.
 */
package com.calnoria.chating.share;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShareSelectImageAdapter extends CommonAdapter<ShareSelectImageData> {

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    SelectListener listener;
    public ShareSelectImageAdapter(Context mContext, List<ShareSelectImageData> datas ) {
        super(mContext, R.layout.adapter_share_select_image,datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ShareSelectImageData data, final int position) {
        ImageView iv_ratings=viewHolder.getView(R.id.iv_ratings);
        ImageView iv_check=viewHolder.getView(R.id.iv_check);
        ImageView iv_bg=viewHolder.getView(R.id.iv_bg);
        RelativeLayout layout=viewHolder.getView(R.id.layout);
        Glide.with(mContext)
                .load(data.url)
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv_ratings);
        if (data.isSelect) {
            iv_bg.setVisibility(View.VISIBLE);
            iv_check.setBackgroundResource(R.mipmap.icon_choosed2);
        }else{
            iv_bg.setVisibility(View.GONE);
            iv_check.setBackgroundResource(R.mipmap.icon_unchoos2);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null) {
                    listener.showBigImage(position);
                }
            }
        });
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null) {
                    listener.select(position);
                }

            }
        });
    }
    /**
     * Implemented by the activity: select changes the selection state, and showBigImage opens the
     * full-size view.
     */
    public interface SelectListener {
        void select(int position);
        void showBigImage(int position);
    }
}
