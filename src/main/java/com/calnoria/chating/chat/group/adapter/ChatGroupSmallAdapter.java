/*
 * Shows a short strip of group members for the chat screen, with add, minus and "more" tiles. It
 * displays `datas` but keeps a separate full list, `allList`, for the minus and more actions. One
 * click handler per item chooses its action from the same flags that decided how the item was
 * drawn. Tapping a regular member opens that user's page by `buyer.userId`.
 */
package com.calnoria.chating.chat.group.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.chat.group.ChatGroupMemberAddOrRemoveActivity;
import com.calnoria.chating.chat.group.ChatGroupMemberAllActivity;
import com.calnoria.chating.chat.group.data.GroupMemberData;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChatGroupSmallAdapter extends CommonAdapter<GroupMemberData> {

    Context context;
    /**
     * The full member list, which may be longer than the displayed items. Both the remove screen
     * and the all-members screen receive it.
     */
    List<GroupMemberData> allList;
    String stId;

    public ChatGroupSmallAdapter(Context context, List<GroupMemberData> datas, List<GroupMemberData> all, String stId){
        super(context, R.layout.adapter_chat_group_person_small, datas);
        this.context = context;
        this.allList = all;
        this.stId = stId;
    }

    @Override
    protected void convert(ViewHolder holder, GroupMemberData userVo, int position) {
        RoundedImageView iv_person_head = holder.getView(R.id.iv_person_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        if(userVo.isAdd || userVo.isMinus || userVo.isMore){
            // Cancels any Glide load still headed for this recycled view, so a member's avatar
            // cannot land on a tile after it is drawn.
            Glide.clear(iv_person_head);
            iv_person_head.setImageDrawable(null);
            if(userVo.isAdd){
                tv_name.setVisibility(View.GONE);
                iv_person_head.setBackgroundResource(R.mipmap.icon_add2);
            }else if(userVo.isMinus){
                tv_name.setVisibility(View.GONE);
                iv_person_head.setBackgroundResource(R.mipmap.icon_minus2);
            }else if(userVo.isMore){
                // Only the "more" tile keeps a label. The add and minus tiles hide theirs.
                tv_name.setText("更多成员");
                tv_name.setVisibility(View.VISIBLE);
                iv_person_head.setBackgroundResource(R.mipmap.icon_menu2);
            }
        }else {
            // Resource 0 removes any tile icon left on a recycled view before the member's avatar
            // loads.
            iv_person_head.setBackgroundResource(0);
            UiUtils.loadImage(iv_person_head, userVo.buyer.icon, mContext);
            // The nickname is shown as it is, with no default text when it is empty.
            tv_name.setText(userVo.buyer.nickName);
            tv_name.setVisibility(View.VISIBLE);
        }
        // The flags are checked in the same order as when drawing, so an item with several flags
        // set acts as the first one.
        iv_person_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(userVo.isAdd){
                    //add
                    ChatGroupMemberAddOrRemoveActivity.jumpActivity(context, null, true, stId);
                }else if(userVo.isMinus){
                    //minus
                    ChatGroupMemberAddOrRemoveActivity.jumpActivity(context, allList, false, stId);
                }else if(userVo.isMore){
                    //more
                    ChatGroupMemberAllActivity.jumpActivity(context, allList, stId);
                }else {
                    // Member taps open the user page with the buyer's id and two null arguments.
                    // `buyer` must be non-null here.
                    new Navigator().navigateToUserMenuPage(context, userVo.buyer.userId, null, null);
                }
            }
        });
    }
}
