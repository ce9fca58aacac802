/*
 * Shows a list of orders for rating in a RecyclerView, one row per MyRatingsBean. setData replaces
 * the rows and addData appends them, and both notify the view so that it redraws. onBindViewHolder
 * draws each row: the shop title, an icon loaded by Glide, and a status label chosen from the
 * bean's status code. A tap on a row is passed through the holder to the registered
 * OnItemClickListener with the row's adapter position.
 */
package com.calnoria.chating.view.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.model.my.MyRatingsBean;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ToBeRatedAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list; setData and addData copy entries into it instead of keeping the
     * caller's list.
     */
    private List<MyRatingsBean> list = new ArrayList<>();

    private final int TYPE_SIGN = 1;
    private final int TYPE_RATINGS = 2;

    /**
     * Also stores the Context that Glide uses in onBindViewHolder, so setData must run before any
     * row is bound. A null list leaves the adapter empty rather than failing.
     */
    public void setData(List<MyRatingsBean> list,Context context) {
        MyLog.i("testAdapter","list size:"+(list==null ? 0:list.size()));
        this.context = context;
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<MyRatingsBean> getData(){
        return list;
    }

    /**
     * Appends rows and notifies only the new range. For example, with 10 rows present, adding 5
     * inserts at start 10 with count 5.
     */
    public void addData(List<MyRatingsBean> list) {
        int start = this.list == null ? 0 : this.list.size();
        int count = list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(start, count);
    }

    private Context context;

    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyLog.i("testAdapter","onCreateViewHolder");
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.to_be_ratings_item, parent, false);
        return new RatingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyRatingsBean myRatingsBean = list.get(position);
        RatingsViewHolder ratingsViewHolder= (RatingsViewHolder) holder;
        ratingsViewHolder.titleText.setText(myRatingsBean.umsShopVo.name);
        Glide.with(context)
                .load(myRatingsBean.umsShopVo.icon)
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ratingsViewHolder.imageView);
        String status = myRatingsBean.getStatus();
        String statusText = "";
        // Maps the status codes "0" to "7" to their labels. Any other code leaves statusText
        // empty, which clears the label a recycled row last showed.
        switch (status) {
            case "0":
                statusText = "等待到店用餐";
                break;
            case "1":
                statusText = "订单进行中";
                break;
            case "2":
                statusText = "等待评级";
                break;
            case "3":
                statusText = "已完成评级";
                break;
            case "4":
                statusText = "未准时到店，您已爽约";
                break;
            case "5":
                statusText = "用户已取消订单";
                break;
            case "6":
                statusText = "商家已取消订单";
                break;
            case "7":
                statusText = "评级超时";
                break;
        }
        ratingsViewHolder.tv_to_be_ratings_status.setText(statusText);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_RATINGS, so all rows use the same layout and holder.
        return TYPE_RATINGS;
    }



    public class RatingsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_to_be_ratings_time)//时间
                TextView timeText;
        @BindView(R.id.tv_to_be_ratings_title)//标题
                TextView titleText;
        @BindView(R.id.tv_to_be_ratings_status)//状态
                TextView tv_to_be_ratings_status;
        @BindView(R.id.iv_to_be_ratings)//图片
                ImageView imageView;
        @BindView(R.id.tv_to_be_ratings_remark)//备注
                TextView remarkText;


        public RatingsViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and wires the @OnClick handler for this row.
            ButterKnife.bind(this,itemView);

        }

        /**
         * Reports getAdapterPosition() and not the bind-time position, so the index stays correct
         * after inserts. The listener must be set before the first tap.
         */
        @OnClick(R.id.ll_to_be_ratings)
        void ItemClick(View view){
            if (view.getId()==R.id.ll_to_be_ratings){
                listener.onItemClick(getAdapterPosition());
            }
        }

    }


    public interface OnItemClickListener{
        void  onItemClick(int position);
        void onGoSign(int position);
    }
}
