/*
 * Shows the full member grid of a group, where items flagged `isAdd`, `isMinus` or `isMore` are
 * drawn as action tiles and not as members. The add tile opens the add-or-remove screen in add
 * mode with no list. The minus tile opens it in remove mode with this adapter's current list.
 * Member rows show avatar, name, age, profession and one badge. Since rows are recycled, each
 * branch resets what the other branch changed.
 */
package com.calnoria.chating.chat.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.chat.group.ChatGroupMemberAddOrRemoveActivity;
import com.calnoria.chating.chat.group.data.GroupMemberData;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChatGroupMemberAllAdapter extends CommonAdapter<GroupMemberData> {

    /**
     * The group id, passed on when a tile opens the add-or-remove screen.
     */
    String stId;

    public ChatGroupMemberAllAdapter(Context context, List<GroupMemberData> datas, String stId){
        super(context, R.layout.adapter_chat_group_member_all, datas);
        this.stId = stId;
    }

    @Override
    protected void convert(ViewHolder holder, GroupMemberData userVo, int position) {
        RoundedImageView iv_person_head = holder.getView(R.id.iv_person_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView img_user_tag = holder.getView(R.id.img_user_tag);
        TextView tv_attention_professional = holder.getView(R.id.tv_attention_professional);
        TextView tv_attention_age = holder.getView(R.id.tv_attention_age);
        // Action tiles return early from this branch, so none of the member fields below are read
        // for them.
        if(userVo.isAdd || userVo.isMinus || userVo.isMore){
            // Clears any member avatar left by a recycled row so that only the tile's background
            // icon shows.
            iv_person_head.setImageDrawable(null);
            if(userVo.isAdd){
                iv_person_head.setBackgroundResource(R.mipmap.icon_add_big);
            }else if(userVo.isMinus){
                iv_person_head.setBackgroundResource(R.mipmap.icon_minus_big);
            }
            img_user_tag.setVisibility(View.GONE);
            tv_attention_professional.setVisibility(View.GONE);
            tv_attention_age.setVisibility(View.GONE);
            iv_person_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Add mode passes null as the member list. Remove mode passes `getDatas()`,
                    // which is the list this adapter shows, tiles included.
                    if(userVo.isAdd){
                        //add
                        ChatGroupMemberAddOrRemoveActivity.jumpActivity(iv_person_head.getContext(), null, true, stId);
                    }else if(userVo.isMinus){
                        //minus
                        ChatGroupMemberAddOrRemoveActivity.jumpActivity(iv_person_head.getContext(), getDatas(), false, stId);
                    }
                }
            });
            return;
        }
        // Restores the views that the tile branch hid on a recycled row. The age, profession and
        // badge checks below then hide them again as needed.
        img_user_tag.setVisibility(View.VISIBLE);
        tv_attention_professional.setVisibility(View.VISIBLE);
        tv_attention_age.setVisibility(View.VISIBLE);
        // Removes a tile's click handler that a recycled row may still hold, so tapping a member's
        // avatar does nothing.
        iv_person_head.setOnClickListener(null);
        // Member rows read `buyer` without a null check, so every non-tile item must have one.
        UiUtils.loadImage(iv_person_head, userVo.buyer.icon, mContext);
        if(!TextUtils.isEmpty(userVo.buyer.nickName)){
            tv_name.setText(Utils.getSimpleString(userVo.buyer.nickName));
        }else {
            tv_name.setText("小番同学");
        }
        // Age is shown with a "岁" suffix, so "25" becomes "25岁". An empty or null age hides the
        // label.
        if(!TextUtils.isEmpty(userVo.buyer.age)){
            tv_attention_age.setVisibility(View.VISIBLE);
            tv_attention_age.setText(userVo.buyer.age + "岁");
        }else {
            tv_attention_age.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(userVo.buyer.professional)){
            tv_attention_professional.setVisibility(View.VISIBLE);
            tv_attention_professional.setText(userVo.buyer.professional);
        }else {
            tv_attention_professional.setVisibility(View.GONE);
        }
        // Same badge priority as the other adapters: status3, then status1, then status2, each at
        // value 2.
        if(2 == userVo.buyer.status3){ //工商认证
            img_user_tag.setVisibility(View.VISIBLE);
            img_user_tag.setImageResource(R.mipmap.icon_business);
        }else {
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
    }
}
