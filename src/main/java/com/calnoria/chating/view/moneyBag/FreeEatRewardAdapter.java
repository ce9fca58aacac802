/*
 * Binds FreeEatRewardBean records to rows of adapter_free_eat_reward, showing a name, an avatar,
 * the creation time and the changed amount for each record.
 */
package com.calnoria.chating.view.moneyBag;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.moneyBag.data.FreeEatRewardBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FreeEatRewardAdapter extends CommonAdapter<FreeEatRewardBean> {
    private boolean showMore = false;
    private ItemListener listener;


    public FreeEatRewardAdapter(Context context, List<FreeEatRewardBean> datas) {
        super(context, R.layout.adapter_free_eat_reward, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FreeEatRewardBean item, int position) {
        ImageView imgHead = holder.getView(R.id.img_head);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvMoney = holder.getView(R.id.tv_money);
        // With a user attached, the row shows the nickname, otherwise remarkContent; because of
        // the "" prefix, a null value shows as the text "null".
        if (item.userVo != null) {
            tvName.setText("" + item.userVo.nickName);
        } else {
            tvName.setText("" + item.remarkContent);
        }
        // The avatar URL is passed as null when there is no user, which leaves that case to
        // UiUtils.loadImage.
        UiUtils.loadImage(imgHead, item.userVo != null ? item.userVo.icon : null, imgHead.getContext());
        tvTime.setText(item.createDate);
        // changeAmount is shown exactly as stored after a "¥" sign, with no number formatting.
        tvMoney.setText("¥" + item.changeAmount);
    }


    /**
     * Row-click callback type; an instance is stored through setListener.
     */
    public interface ItemListener {
        void onItemClick(int postion);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }
}
