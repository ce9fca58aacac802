/*
 * Shows group members as a multi-select list row with avatar, name, one role tag and a check mark.
 * convert takes the avatar, name and tag from buyer if present, else from userVo, else from the
 * item's own fields. It then draws the check mark from isBan, banSend and isCheck. A tap flips
 * isCheck on the data item and calls the optional CheckListListener. That callback carries no
 * arguments, so the host must read the selection back from the items.
 */
package com.calnoria.chating.chat.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.chat.group.data.GroupMemberData;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChatGroupMemberBanAdapter extends CommonAdapter<GroupMemberData> {
    /**
     * Optional, and null until setListener is called; taps still toggle selection without it, but
     * nobody is notified.
     */
    private CheckListListener listener;
    Context context;
    /**
     * When true, items with banSend set are drawn with the disabled icon and ignore taps; when
     * false, banSend has no effect on display or clicks.
     */
    boolean isBan;

    public void setListener(CheckListListener listener) {
        this.listener = listener;
    }

    /**
     * Every member uses one row layout; isCheck changes are written onto the GroupMemberData
     * objects themselves, so any holder of those objects sees them.
     */
    public ChatGroupMemberBanAdapter(Context context, List<GroupMemberData> datas, boolean isBan) {
        super(context, R.layout.adapter_chat_group_member_add_or_remove, datas);
        this.context = context;
        this.isBan = isBan;
    }

    @Override
    protected void convert(ViewHolder holder, GroupMemberData userVo, final int position) {
        final LinearLayout ll_root = holder.getView(R.id.layout);
        final RoundedImageView iv_person_head = holder.getView(R.id.iv_person_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        final ImageView iv_user_tag = holder.getView(R.id.img_user_tag);
        final ImageView iv_check = holder.getView(R.id.iv_check);

        // Source priority is buyer, then userVo, then the item's own icon, nickName and status
        // fields; each branch renders the same way.
        if (userVo.buyer != null) {
            UiUtils.loadImage(iv_person_head, userVo.buyer.icon, mContext);
            // A null or empty nickname falls back to a fixed display name.
            if (!TextUtils.isEmpty(userVo.buyer.nickName)) {
                tv_name.setText(Utils.getSimpleString(userVo.buyer.nickName));
            } else {
                tv_name.setText("小番同学");
            }

            // Tag precedence is status3 == 2, then status1 == 2, then status2 == 2; for example
            // status3 1, status1 2, status2 2 shows only the gourmet icon.
            if (2 == userVo.buyer.status3) {
                iv_user_tag.setVisibility(View.VISIBLE);
                iv_user_tag.setImageResource(R.mipmap.icon_business);
            } else {
                // The tag is hidden first and shown again only if one of the two remaining flags
                // matches.
                iv_user_tag.setVisibility(View.GONE);
                if (2 == userVo.buyer.status1) {
                    iv_user_tag.setVisibility(View.VISIBLE);
                    iv_user_tag.setImageResource(R.mipmap.icon_gourmet);
                } else if (2 == userVo.buyer.status2) {
                    iv_user_tag.setVisibility(View.VISIBLE);
                    iv_user_tag.setImageResource(R.mipmap.icon_experience_officer);
                } else {
                    iv_user_tag.setVisibility(View.GONE);
                }
            }
        } else if (userVo.userVo != null) {
            UiUtils.loadImage(iv_person_head, userVo.userVo.icon, mContext);
            if (!TextUtils.isEmpty(userVo.userVo.nickName)) {
                tv_name.setText(Utils.getSimpleString(userVo.userVo.nickName));
            } else {
                tv_name.setText("小番同学");
            }

            if (2 == userVo.userVo.status3) {
                iv_user_tag.setVisibility(View.VISIBLE);
                iv_user_tag.setImageResource(R.mipmap.icon_business);
            } else {
                iv_user_tag.setVisibility(View.GONE);
                if (2 == userVo.userVo.status1) {
                    iv_user_tag.setVisibility(View.VISIBLE);
                    iv_user_tag.setImageResource(R.mipmap.icon_gourmet);
                } else if (2 == userVo.userVo.status2) {
                    iv_user_tag.setVisibility(View.VISIBLE);
                    iv_user_tag.setImageResource(R.mipmap.icon_experience_officer);
                } else {
                    iv_user_tag.setVisibility(View.GONE);
                }
            }
        } else {
            UiUtils.loadImage(iv_person_head, userVo.icon, mContext);
            if (!TextUtils.isEmpty(userVo.nickName)) {
                tv_name.setText(Utils.getSimpleString(userVo.nickName));
            } else {
                tv_name.setText("小番同学");
            }

            if (2 == userVo.status3) {
                iv_user_tag.setVisibility(View.VISIBLE);
                iv_user_tag.setImageResource(R.mipmap.icon_business);
            } else {
                iv_user_tag.setVisibility(View.GONE);
                if (2 == userVo.status1) {
                    iv_user_tag.setVisibility(View.VISIBLE);
                    iv_user_tag.setImageResource(R.mipmap.icon_gourmet);
                } else if (2 == userVo.status2) {
                    iv_user_tag.setVisibility(View.VISIBLE);
                    iv_user_tag.setImageResource(R.mipmap.icon_experience_officer);
                } else {
                    iv_user_tag.setVisibility(View.GONE);
                }
            }
        }

        // A locked member shows the unable icon whatever isCheck holds; otherwise the icon mirrors
        // isCheck, which restores the right state when a recycled row rebinds.
        if (isBan && userVo.banSend) {
            iv_check.setBackgroundResource(R.mipmap.icon_choose_unable);
        } else if (userVo.isCheck) {
            iv_check.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
        } else {
            iv_check.setBackgroundResource(R.mipmap.icon_unchoose);
        }

        // A new listener replaces the one from the row's previous item on every bind, so the
        // closure always acts on this row's item and iv_check.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //已禁言
                if (isBan && userVo.banSend) {
                    return;
                }

                // The flag lives on the data item so it survives scrolling; the icon is updated in
                // place rather than rebinding the row.
                userVo.isCheck = !userVo.isCheck;
                if (userVo.isCheck) {
                    iv_check.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
                } else {
                    iv_check.setBackgroundResource(R.mipmap.icon_unchoose);
                }

                // Called after both the flag and the icon change, so a host that counts checked
                // items sees the new state.
                if (listener != null) {
                    listener.onCheck();
                }
            }
        });

    }

    /**
     * Has no parameters; implementers scan their data list to learn which members are selected.
     */
    public interface CheckListListener {
        void onCheck();
    }

}
