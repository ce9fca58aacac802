/*
 * Shows each UserAccountDetail in the inherited mDataList as one recycled row. A row holds a
 * blurred avatar, a payment channel label, the creation date and the changed amount.
 * onCreateViewHolder inflates the row layout, and the holder binds its fields through ButterKnife.
 * onBindViewHolder then fills those fields for each position. Every item needs a non-null userVo
 * and payType, or binding throws.
 */
package com.calnoria.chating.view.moneyBag;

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
import com.calnoria.chating.model.user.UserAccountDetail;
import com.calnoria.chating.view.activity.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.apache.commons.lang.StringUtils;

public final class RechargeAccountDetailsAdapter extends BaseAdapter<UserAccountDetail> {

    OnItemClickListener listener;

    public RechargeAccountDetailsAdapter() {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the RecyclerView's layout params, and the
        // RecyclerView adds the row itself.
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_eat_pay_account_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final viewHolder viewHolder = (viewHolder) holder;
        final UserAccountDetail item = mDataList.get(position);
        // StringUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // launcher icon.
        if (!StringUtils.isEmpty(item.userVo.icon)) {
            // The query asks the image host to resize the image to width 300 before download, and
            // the result is blurred with radius 50. A failed load shows the placeholder mipmap.
            Glide.with(viewHolder.imgHead.getContext())
                    .load(item.userVo.icon + "?x-oss-process=image/resize,w_300,limit_0").error(R.mipmap.menu_page_head_bg)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .bitmapTransform(new BlurTransformation(viewHolder.imgHead.getContext(), 50))
                    .into(viewHolder.imgHead);
        } else {
            // Setting an image in this branch matters because rows are reused, and otherwise the
            // previous item's avatar would stay.
            viewHolder.imgHead.setImageDrawable(viewHolder.imgHead.getResources().getDrawable(R.drawable.ic_launcher));
        }
        // Only payType codes "1" and "2" set a label here; any other code clears the label.
        if (item.payType.equals("1")) {
            viewHolder.tv_pay_type.setText("微信充值");
        } else if (item.payType.equals("2")) {
            viewHolder.tv_pay_type.setText("支付宝充值");
        } else {
            // Empty text is set explicitly so a reused row never shows the label of the item it
            // showed before.
            viewHolder.tv_pay_type.setText("");
        }
        viewHolder.tv_createDate.setText(item.getCreateDate());
        // The amount is appended after the yuan sign as it is, so a changeAmount of 50 shows as
        // "¥50", with no formatting.
        viewHolder.tv_changeAmount.setText("¥" + item.changeAmount);
    }

    public interface OnItemClickListener {
        void onWatchOrderDetail(boolean is_eat, String orderNo, int position);

        void onWatchPunchDetail(boolean is_eat, String orderNo, int position);
    }

    /**
     * Fields stay non-private so the generated binding class can assign them. They are filled once
     * ButterKnife.bind returns in the constructor.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_pay_type)
        TextView tv_pay_type;
        @BindView(R.id.tv_changeAmount)
        TextView tv_changeAmount;
        @BindView(R.id.ll_bg)
        View llBg;
        @BindView(R.id.tv_createDate)
        TextView tv_createDate;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
