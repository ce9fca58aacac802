/*
 * Shows group members as round avatars that can be toggled as selected, keeping the selection in
 * each item's isCheck flag. convert loads or clears the avatar, rounds it, attaches a tap toggle
 * and draws the check icon from isCheck. A tap flips isCheck, updates the icon in place and calls
 * the optional OnItemClickListener, which gets no arguments.
 */
package com.calnoria.chating.chat.group.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.chat.group.data.GroupMemberData;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 群聊打赏 头像适配器
 **/
public class ChatGroupRewardNearAdapter extends CommonAdapter<GroupMemberData> {
    /**
     * Null until setOnItemClickListener is called; taps still toggle selection without it.
     */
    private OnItemClickListener listener;

    public ChatGroupRewardNearAdapter(Context context, List<GroupMemberData> datas) {
        super(context, R.layout.adapter_chat_group_reward_near, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final GroupMemberData groupMemberData, final int position) {
        final RoundedImageView imageView = holder.getView(R.id.iv_head);
        final ImageView iv_check = holder.getView(R.id.iv_check);

        // Items without userVo get no image request, and any earlier one on the view is cleared.
        if (groupMemberData.userVo != null) {
            // The appended query asks the image server for a 150-pixel-wide copy; failed loads
            // show the launcher icon, and the source data is cached on disk.
            Glide.with(mContext).load(groupMemberData.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
        }
        // Set on every bind, converting 18 dp to pixels for the current screen.
        imageView.setCornerRadius(DisplayUtil.dip2px(18));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap on the avatar toggles; the check mark view has no listener of its
                // own.
                groupMemberData.isCheck = !groupMemberData.isCheck;
                if (groupMemberData.isCheck) {
                    iv_check.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
                } else {
                    iv_check.setBackgroundResource(R.mipmap.icon_unchoose);
                }

                if (listener != null) {
                    listener.onCheck();
                }
            }
        });

        // Drawn from isCheck on every bind so a recycled view shows this item's state, not the
        // previous item's.
        if (groupMemberData.isCheck) {
            iv_check.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
        } else {
            iv_check.setBackgroundResource(R.mipmap.icon_unchoose);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Has no parameters, so the host reads isCheck from its own list after each call.
     */
    public interface OnItemClickListener {
        void onCheck();
    }

}
