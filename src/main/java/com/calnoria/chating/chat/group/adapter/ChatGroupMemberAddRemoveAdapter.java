/*
 * Shows selectable member rows for the add-or-remove screen. Each row has an avatar, a name, a
 * check icon and at most one badge. The selection lives in each `GroupMemberData.isCheck`, so it
 * belongs to the data list and not to the views. A tap flips that flag, updates the icon at once,
 * and tells the optional listener so the host can react to the new selection.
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

public class ChatGroupMemberAddRemoveAdapter extends CommonAdapter<GroupMemberData> {

    /**
     * Optional. When it is null, toggles still change `isCheck` but nobody is told.
     */
    private CheckListListener listener;

    public void setListener(CheckListListener listener) {
        this.listener = listener;
    }

    public ChatGroupMemberAddRemoveAdapter(Context context, List<GroupMemberData> datas){
        super(context, R.layout.adapter_chat_group_member_add_or_remove, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GroupMemberData userVo, int position) {
        LinearLayout layout = holder.getView(R.id.layout);
        RoundedImageView iv_person_head = holder.getView(R.id.iv_person_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView img_user_tag = holder.getView(R.id.img_user_tag);
        ImageView iv_check = holder.getView(R.id.iv_check);
        // Set from the item on every bind, so a recycled row shows its new item's state and not
        // the old one.
        iv_check.setBackgroundResource(userVo.isCheck ? R.mipmap.icon_choose : R.mipmap.icon_unchoose);
        // `buyer` takes priority. `userVo` is read only when `buyer` is null, and if both are null
        // the avatar, name and badge keep what the recycled row showed.
        if(userVo.buyer != null){
            UiUtils.loadImage(iv_person_head, userVo.buyer.icon, mContext);
            if(!TextUtils.isEmpty(userVo.buyer.nickName)){
                tv_name.setText(Utils.getSimpleString(userVo.buyer.nickName));
            }else {
                tv_name.setText("小番同学");
            }
            // Badge priority is status3, then status1, then status2, each matching only the value
            // 2. For example, status3=2 with status1=2 shows only the business badge.
            if(2 == userVo.buyer.status3){ //工商认证
                img_user_tag.setVisibility(View.VISIBLE);
                img_user_tag.setImageResource(R.mipmap.icon_business);
            }else {
                // The badge is hidden first and shown again only if a lower-priority status
                // matches.
                img_user_tag.setVisibility(View.GONE);
                if(2 == userVo.buyer.status1){ //吃货
                    img_user_tag.setVisibility(View.VISIBLE);
                    img_user_tag.setImageResource(R.mipmap.icon_gourmet);
                }else if(2 == userVo.buyer.status2){ //体验官
                    img_user_tag.setVisibility(View.VISIBLE);
                    img_user_tag.setImageResource(R.mipmap.icon_experience_officer);
                }
                else {
                    img_user_tag.setVisibility(View.GONE);
                }
            }
        }else {
            // Same display and badge rules as the `buyer` branch, applied to `userVo`.
            if(userVo.userVo != null){
                UiUtils.loadImage(iv_person_head, userVo.userVo.icon, mContext);
                if(!TextUtils.isEmpty(userVo.userVo.nickName)){
                    tv_name.setText(Utils.getSimpleString(userVo.userVo.nickName));
                }else {
                    tv_name.setText("小番同学");
                }
                if(2 == userVo.userVo.status3){ //工商认证
                    img_user_tag.setVisibility(View.VISIBLE);
                    img_user_tag.setImageResource(R.mipmap.icon_business);
                }else {
                    img_user_tag.setVisibility(View.GONE);
                    if(2 == userVo.userVo.status1){ //吃货
                        img_user_tag.setVisibility(View.VISIBLE);
                        img_user_tag.setImageResource(R.mipmap.icon_gourmet);
                    }else if(2 == userVo.userVo.status2){ //体验官
                        img_user_tag.setVisibility(View.VISIBLE);
                        img_user_tag.setImageResource(R.mipmap.icon_experience_officer);
                    }
                    else {
                        img_user_tag.setVisibility(View.GONE);
                    }
                }
            }
        }
        // A new listener is attached on each bind. It replaces the recycled row's old one and
        // captures this item and its check icon.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the data item so the choice survives scrolling and
                // rebinding.
                userVo.isCheck = !userVo.isCheck;
                // The check icon is updated here on tap. convert also sets it from isCheck on bind.
                if(userVo.isCheck){
                    iv_check.setBackgroundResource(R.mipmap.icon_choose);
                }else {
                    iv_check.setBackgroundResource(R.mipmap.icon_unchoose);
                }
                if(listener != null){
                    // Called after the flag changes, so the listener sees the new selection when
                    // it reads the items.
                    listener.onCheck();
                }
            }
        });
    }

    public interface CheckListListener{
        void onCheck();
    }

}
