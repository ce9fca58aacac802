/*
 * Shows one row per paid group member record: avatar, display name, date, paid amount and review
 * status. Each call to `convert` fills a recycled row from one `GroupAccountData`.
 */
package com.calnoria.chating.chat.group.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.chat.group.data.GroupAccountData;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChatGroupMemberAccountAdapter extends CommonAdapter<GroupAccountData> {

    public ChatGroupMemberAccountAdapter(Context context, List<GroupAccountData> datas){
        // Every row uses the same layout, so there is only one view type.
        super(context, R.layout.adapter_chat_group_account, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GroupAccountData groupInvestData, int position) {
        RoundedImageView iv_person_head = holder.getView(R.id.iv_person_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_money = holder.getView(R.id.tv_money);

        // `buyer` is read without a null check, so every record must carry one.
        UiUtils.loadImage(iv_person_head, groupInvestData.buyer.icon, mContext);
        if (!TextUtils.isEmpty(groupInvestData.buyer.nickName)) {
            tv_name.setText(Utils.getSimpleString(groupInvestData.buyer.nickName));
        } else {
            // The fixed default display name is used when the nickname is null or empty.
            tv_name.setText("小番同学");
        }
        // The formatted price gets a yuan sign prefix.
        tv_money.setText("¥" + PriceUtils.formatPrice(groupInvestData.paidMoney));
        tv_time.setText(groupInvestData.createDate);
        // Only status 0 (shown in orange) and status 1 (shown in blue) set the status label. Other
        // values leave it as it is.
        if (groupInvestData.memberStatus == 0) {
            tv_status.setText("未审核");
            tv_status.setTextColor(Color.parseColor("#FD7C53"));
        } else if (groupInvestData.memberStatus == 1) {
            tv_status.setText("已审核");
            tv_status.setTextColor(Color.parseColor("#5F86FF"));
        }
    }
}
