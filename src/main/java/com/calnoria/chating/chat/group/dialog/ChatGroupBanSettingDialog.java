/*
 * Bottom-sheet dialog for a group's mute settings, with a count of muted members, a switch that
 * mutes everyone and two entries that open the member picker. setData supplies the current ban-all
 * state, the member list and a callback. initData then counts the members whose banSend is set,
 * wires the switch and applies the starting state. Each picker entry filters the list by banSend
 * and passes it to ChatGroupBanSelectActivity with false for the muted list or true for the list
 * that can still be muted, matching the two case labels, and then closes the dialog.
 */
package com.calnoria.chating.chat.group.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.chat.group.ChatGroupBanSelectActivity;
import com.calnoria.chating.chat.group.data.GroupMemberData;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupBanSettingDialog extends BaseBottomDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_chat_group_ban_setting;
    }

    private boolean banAll = false;

    private List<GroupMemberData> userVoList = new ArrayList<>();

    @BindView(R.id.switch_banAll)
    CheckBox switch_banAll;

    @BindView(R.id.tv_has_ban)
    TextView tv_has_ban;

    public interface CheckListListener{
        void onCheck(boolean isChecked);
    }

    private CheckListListener listener;

    /**
     * Call this before the dialog shows. It sets firstIn again, so a reused dialog also skips the
     * callback while it sets itself up. The list is kept by reference and is not copied.
     */
    public void setData(boolean banAll,List<GroupMemberData> userVoList,CheckListListener listener){
        this.banAll = banAll;
        this.userVoList = userVoList;
        this.listener = listener;
        firstIn = true;
    }

    @Override
    public void initData() {
        // Counts the muted members. For example, three members with banSend true give "已禁言3人", and
        // an empty list gives 0.
        int banNum = 0;
        for (GroupMemberData data : userVoList){
            if(data.banSend){
                banNum++;
            }
        }
        tv_has_ban.setText("已禁言"+banNum+"人");
        switch_banAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                banAll = isChecked;
                switch_banAll.setChecked(banAll);
                // the initial setChecked below must not notify the listener
                if(!firstIn && listener != null){
                    listener.onCheck(banAll);
                }
            }
        });
        switch_banAll.setChecked(banAll);
        if(firstIn){
            firstIn = false;
        }
    }


    /**
     * Starts as true and is cleared at the end of initData. Only the setChecked call inside
     * initData runs while it is set, so only toggles made after setup reach the listener.
     */
    private boolean firstIn = true;

    @OnClick({R.id.ll_has_ban,R.id.ll_ban_select,R.id.tv_cancel_common})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_has_ban://去除禁言
                List<GroupMemberData> banList = new ArrayList<>();
                for (GroupMemberData data : userVoList){
                    if(data.banSend){
                        banList.add(data);
                    }
                }
                ChatGroupBanSelectActivity.jumpActivity(getActivity(),banList,false);
                dismiss();
                break;
            case R.id.ll_ban_select://新加禁言
                List<GroupMemberData> canBanList = new ArrayList<>();
                for (GroupMemberData data : userVoList){
                    if(!data.banSend){
                        canBanList.add(data);
                    }
                }
                ChatGroupBanSelectActivity.jumpActivity(getActivity(),canBanList,true);
                dismiss();
                break;
            case R.id.tv_cancel_common:
                dismiss();
                break;
        }
    }
}
