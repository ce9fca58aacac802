/*
 * Shows each MsgManageNew as a rounded avatar using the adapter_chat_reward_near layout. It relies
 * on the CommonAdapter base class, which keeps the list given to the constructor and calls convert
 * for each row. Tapping an avatar passes that row's position to the OnItemClickListener registered
 * through setOnItemClickListener.
 */
package com.calnoria.chating.chat.reward;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.partner.MsgManageNew;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChatRewardNearAdapter extends CommonAdapter<MsgManageNew> {

    //定义回调接口
    private OnItemClickListener listener;

    public ChatRewardNearAdapter(Context context, List<MsgManageNew> datas) {
        super(context, R.layout.adapter_chat_reward_near, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MsgManageNew videoInfo, int position) {
        RoundedImageView imgCover = holder.getView(R.id.iv_head);
        // Every entry must carry a userVo. Its icon URL gets a width-150 resize query, and the
        // launcher icon is shown if loading fails.
        Glide.with(mContext)
                .load(videoInfo.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imgCover);
        // The 18 dp radius is converted to pixels with DisplayUtil.dip2px before it is applied.
        imgCover.setCornerRadius(DisplayUtil.dip2px(18.0F));
        // A new listener replaces the old one on every bind, so a recycled view reports the
        // position it was most recently bound at.
        imgCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing.
                if (listener != null) {
                    listener.reward(position);
                }
            }
        });
    }




    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void reward(int position);
    }

}
