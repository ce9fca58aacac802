/*
 * Lists UserDrawalModelPartner withdrawal records, one row_user_drawal_detial row each.
 * onBindViewHolder writes the pay way, the amount with a ¥ prefix formatted by the project's
 * Utils.addZeroAndDot, createDate converted by TimeUtils to a local-time string, an avatar, and a
 * status label chosen from the record's status string. The holder only carries the
 * ButterKnife-bound views, and all filling happens in onBindViewHolder.
 */
package com.calnoria.chating.view.adapter.user;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserDrawalModel;
import com.calnoria.chating.model.user.UserDrawalModelPartner;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class UserDrawalRecordAdapter extends BaseAdapter<UserDrawalModelPartner> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent, because RecyclerView attaches the row itself.
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_drawal_detial, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        UserDrawalModel  userDepositBindVo = mDataList.get(position).userDepositBindVo;
        viewHolder viewHolder = ((viewHolder) holder);

        viewHolder.tvDesc.setText(mDataList.get(position).getPayWay());
        viewHolder.tvPoint.setText("¥"+ Utils.addZeroAndDot(mDataList.get(position).amount));
        // The timestamp goes through TimeUtils.getLocalTimeZoneString rather than being shown raw.
        viewHolder.tvTime.setText(TimeUtils.getLocalTimeZoneString(mDataList.get(position).createDate));

        UserDetailInfo2 userVo = mDataList.get(position).userVo;
        // StringUtils.isEmpty counts both null and "" as empty. A missing user or a blank icon
        // therefore falls back to the signed-in user's picture from SPManager. Either branch
        // requests a width-150 resize, and a failed load shows the launcher drawable.
        if (userVo!=null &&!StringUtils.isEmpty(userVo.icon)){
            Glide.with(viewHolder.imgHead.getContext()).load(userVo.icon+"?x-oss-process=image/resize,w_150,limit_0").error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.imgHead);
        } else {
            Glide.with(viewHolder.imgHead.getContext()).load(SPManager.getCurrentUserImg(viewHolder.imgHead.getContext())+"?x-oss-process=image/resize,w_150,limit_0").error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.imgHead);
        }

        //"0:审核中,1:成功,2:失败,3:打款成功
        viewHolder.tv_status.setTextColor(Color.parseColor("#9CA0AB"));
        // Grey colour and visibility are set before the branches because the holder may be reused
        // from a status "2" row, which turns the text orange. Without this reset, that colour
        // would carry over.
        viewHolder.tv_status.setVisibility(View.VISIBLE);
        // Status is compared as a string. Each of the four codes from the comment above gets its
        // own label, and only "2" changes the colour.
        if (mDataList.get(position).status.equals("0")) {
            viewHolder.tv_status.setText("提现审核中");
        } else if (mDataList.get(position).status.equals("1")) {
            viewHolder.tv_status.setText("审核已通过");
        } else if (mDataList.get(position).status.equals("2")) {
            viewHolder.tv_status.setText("审核不通过");
            viewHolder.tv_status.setTextColor(Color.parseColor("#FD7C53"));
        } else if (mDataList.get(position).status.equals("3")) {
            viewHolder.tv_status.setText("已打款");
        }
    }

    /**
     * Plain holder with ButterKnife-bound views. It holds no data of its own.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc) TextView tvDesc;
        @BindView(R.id.tv_point) TextView tvPoint;
        @BindView(R.id.img_head) ImageView imgHead;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_status) TextView tv_status;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
