/*
 * Shows a centered dialog for one group chat red packet message, with the sender's avatar and
 * name, the greeting, an amount and a status line. setData must store the message before initData
 * runs, because initData reads it to fill the bound views. With no message set, only the close
 * button is wired. Which amount and status appear depends on whether the current user has received
 * the packet and on the packet's status code.
 */
package com.calnoria.chating.chat.redPkg.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.chat.data.ChatMsgListData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;

public class GroupMsgRedPkgDialog extends BaseCenterDialog {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_head)
    RoundedImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Message to display; stays null until setData is called.
     */
    ChatMsgListData.ChatMsg chatMsg;

    public void setData(ChatMsgListData.ChatMsg chatMsg) {
        this.chatMsg = chatMsg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_msg_redpkg;
    }

    @Override
    public void initData() {
        if (chatMsg != null) {
            // Uses the sender's icon from userVo, and falls back to the message's own icon when
            // userVo is absent or its icon is empty.
            if (chatMsg.userVo != null && !TextUtils.isEmpty(chatMsg.userVo.icon)) {
                UiUtils.loadImage(iv_head, chatMsg.userVo.icon, iv_head.getContext());
            } else {
                UiUtils.loadImage(iv_head, chatMsg.icon, iv_head.getContext());
            }

            // entityVo is read with no null check here, so any message passed in must carry it.
            if (chatMsg.userVo != null) {
                tv_name.setText(chatMsg.userVo.nickName + "的红包");
            }
            tv_msg.setText(chatMsg.entityVo.msg);

            // When receive is set, the amount shown is what this user got, not the packet's own
            // amount.
            if (chatMsg.receive) {
                tv_money.setText("￥" + chatMsg.receiveMoney);

                // receiveNow marks the first showing right after claiming. That time the status
                // line keeps its layout text and the flag is cleared, so reopening the dialog for
                // the same message shows the already-claimed notice instead.
                if (!chatMsg.receiveNow) {
                    tv_status.setText("这个红包您已经领取过了~");
                } else {
                    chatMsg.receiveNow = false;
                }
            } else {
                // For a packet not received, status 0 shows the packet amount with an empty
                // status, 1 shows the received amount, and 2 shows the packet amount with an
                // expired notice. Any other code leaves amount and status as the layout set them.
                if (chatMsg.entityVo.status == 0) {
                    tv_status.setText(null);
                    tv_money.setText("￥" + chatMsg.entityVo.money);
                } else if (chatMsg.entityVo.status == 1) {
                    tv_money.setText("￥" + chatMsg.receiveMoney);
                    // The other-party-claimed text appears only when the logged-in user's id
                    // equals the sender's userId, that is, when the viewer is the one who sent the
                    // packet.
                    if (chatMsg.userVo != null && UserManager.getInstance().getUserInfoNew() != null && UserManager.getInstance().getUserInfoNew().userId.equals(chatMsg.userVo.userId)) {
                        tv_status.setText("对方已领取");
                    } else {
                        tv_status.setText("这个红包您已经领取过了~");
                    }
                } else if (chatMsg.entityVo.status == 2) {
                    tv_status.setText("这个红包过期了哦~");
                    tv_money.setText("￥" + chatMsg.entityVo.money);
                }
            }
        }

        // Installed whether or not a message was set, so the dialog can always be closed.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
    }
}
