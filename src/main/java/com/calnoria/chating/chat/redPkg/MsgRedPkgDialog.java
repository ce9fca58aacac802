/*
 * Centered dialog that shows one red-packet chat message: the sender's avatar and name, the
 * greeting, the amount and a claim-status line. setData stores the message, and initData fills the
 * views from it. The status text depends on the message's status code and on whether the current
 * user sent the packet.
 */
package com.calnoria.chating.chat.redPkg;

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

public class MsgRedPkgDialog extends BaseCenterDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_msg_redpkg;
    }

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

    ChatMsgListData.ChatMsg chatMsg;

    public void setData(ChatMsgListData.ChatMsg chatMsg){
        this.chatMsg = chatMsg;
    }

    @Override
    public void initData() {
        // If no message has been set, only the close button gets wired.
        if(chatMsg != null){
            // Uses the sender's own icon if it is present. Otherwise it falls back to the
            // message's icon field, both when the sender is missing and when the sender's icon is
            // empty.
            if(chatMsg.userVo != null && !TextUtils.isEmpty(chatMsg.userVo.icon)){
                UiUtils.loadImage(iv_head,chatMsg.userVo.icon,iv_head.getContext());
            }else{
                UiUtils.loadImage(iv_head,chatMsg.icon,iv_head.getContext());
            }
            if(chatMsg.userVo != null){
                tv_name.setText(chatMsg.userVo.nickName + "的红包");
            }
            tv_msg.setText(chatMsg.msg);
            tv_money.setText("￥"+chatMsg.money);

            // Status 0 clears the text. Status 1 means claimed: the sender sees "claimed by the
            // other side" and anyone else sees "you already claimed this". Status 2 means the
            // packet was returned after 24 hours. Any other code leaves the text as the layout set
            // it.
            if(chatMsg.status == 0){
                tv_status.setText(null);
            }else if(chatMsg.status == 1){
                if(chatMsg.userVo != null && UserManager.getInstance().getUserInfoNew() != null && UserManager.getInstance().getUserInfoNew().userId.equals(chatMsg.userVo.userId)){
                    tv_status.setText("对方已领取");
                }else{
                    tv_status.setText("这个红包您已经领取过了~");
                }

            }else if(chatMsg.status == 2){
                tv_status.setText("超过24小时，红包已退回~");
            }
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
