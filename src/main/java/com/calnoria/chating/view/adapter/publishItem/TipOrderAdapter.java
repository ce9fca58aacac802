/*
 * Lists tip orders in a RecyclerView that shows either only the first order or all of them,
 * depending on the Expent flag. getItemCount reads that flag, and onBindViewHolder shows or hides
 * the up and open toggle frames on the first row. Row clicks go to an optional
 * OnViewClickListerner as callbacks and do not change the adapter. The caller decides the response
 * and calls switchExpend or delData itself.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.model.issue.TipOrderInfo;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class TipOrderAdapter extends RecyclerView.Adapter {

    /**
     * setData may replace this with any list, including null, which getItemCount treats as empty.
     */
    private List<TipOrderInfo> data = new ArrayList<>();

    /**
     * false means only the first order is shown; true means every order is shown.
     */
    private boolean Expent = false;

    public void setData(List<TipOrderInfo> data) {
        // The list is stored by reference, so delData removes items from the caller's own list.
        this.data = data;
        this.notifyDataSetChanged();
    }
    /**
     * Position must be a valid index into the full list; later items shift down by one. A full
     * rebind is needed: collapsed, the shown count may stay 1, and the first row's toggle
     * controls may change.
     */
    public void delData(int position) {
        data.remove(position);
        this.notifyDataSetChanged();
    }
    /**
     * A full refresh is needed because the shown count jumps between 1 and the full list size.
     */
    public void switchExpend(){
        this.Expent = !this.Expent;
        notifyDataSetChanged();
    }

    private  OnViewClickListerner listerner;
    public void setListerner(OnViewClickListerner listerner){
        this.listerner = listerner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tiporder_item, parent, false);
        return new TipOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TipOrderViewHolder viewHolder = (TipOrderViewHolder) holder;
        // Both frames are set on every bind because holders are reused. For example, expanded with
        // 3 orders, row 0 shows fl_up and hides fl_open, while rows 1 and 2 hide both.
        if(this.Expent){
            if(position==0&&getItemCount()>1){
                viewHolder.flUp.setVisibility(View.VISIBLE);
                viewHolder.flOpen.setVisibility(View.GONE);
            }else {
                viewHolder.flUp.setVisibility(View.GONE);
                viewHolder.flOpen.setVisibility(View.GONE);
            }
        }else{
            if(position==0&&getItemCount()>1){
                viewHolder.flUp.setVisibility(View.GONE);
                viewHolder.flOpen.setVisibility(View.VISIBLE);
            }else{
                viewHolder.flUp.setVisibility(View.GONE);
                viewHolder.flOpen.setVisibility(View.GONE);
            }
        }
        // position indexes the full list directly; getItemCount never exceeds the list size, so
        // the index is in range.
        TipOrderInfo data = this.data.get(position);
        Glide.with(viewHolder.imgItemHead.getContext())
                .load(data.getCover_url()+"?x-oss-process=image/resize,w_150,limit_0").asBitmap()
                .transform(new CenterCrop(viewHolder.imgItemHead.getContext()), new GlideCornersTransform(viewHolder.imgItemHead.getContext(), 8.0F))
                .diskCacheStrategy( DiskCacheStrategy.SOURCE).into(viewHolder.imgItemHead);
        // The price is prefixed with the fullwidth currency sign U+FFE5 and formatted from its
        // string form by addZeroAndDot.
        viewHolder.tvItemMoney.setText("\uffe5"+ Utils.addZeroAndDot(""+data.getPrice()));
        viewHolder.tvItemTime.setText(data.getServerTimeWithTwoLine());
        viewHolder.tvItemType.setText(data.getLineTypeString());
        viewHolder.tvItemCity.setText(data.getAddress());
        viewHolder.tvState.setText(data.getOrderStateString());
        viewHolder.tvItemTitle.setText(data.getDescription());

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows whether the list is expanded or collapsed. For
        // example, with 5 orders, expanded gives 5 rows and collapsed gives 1.
        if(data==null||data.size()==0){
            return 0;
        }
        // collapsed list shows only the first item
        if(this.Expent){
            return this.data.size();
        }else{
            return 1;
        }
    }

    class TipOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_head)
        ImageView imgItemHead;
        @BindView(R.id.tv_item_money)
        TextView tvItemMoney;
        @BindView(R.id.tv_item_type)
        TextView tvItemType;
        @BindView(R.id.tv_item_time)
        TextView tvItemTime;
        @BindView(R.id.tv_item_city)
        TextView tvItemCity;
        @BindView(R.id.fl_open)
        FrameLayout flOpen;
        @BindView(R.id.fl_up)
        FrameLayout flUp;
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.tv_state)
        TextView tvState;

        public TipOrderViewHolder(View itemView) {
            super(itemView);
            // Binding runs the matching ViewBinding constructor; this holder never calls unbind.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.fl_open, R.id.fl_up, R.id.tv_del, R.id.ll_bg})
        void ItemViewClick(View view) {
            switch (view.getId()) {
                // Both toggles report the current Expent value rather than flipping it; the
                // listener must call switchExpend to change the view.
                case R.id.fl_up:
                case R.id.fl_open:
                    if(listerner!=null){
                        listerner.onExpentViewClick(Expent);
                    }
                    break;
                case R.id.ll_bg:
                    if(listerner!=null){
                        // The position is read at click time, so it matches the current data even
                        // after earlier deletions have shifted the rows.
                        listerner.onShowDetailClick(data.get(getAdapterPosition()).IsBuyer(),data.get(getAdapterPosition()).getLine_id());
                    }
                    break;
                case R.id.tv_del:
                    if(listerner!=null){
                        // The adapter does not remove the order; the listener gets the position
                        // and is expected to pass it to delData.
                        listerner.onDelItemClick(getAdapterPosition(),data.get(getAdapterPosition()).realDel(),data.get(getAdapterPosition()).getOrder_id());
                    }
                    break;
            }
        }
    }
    public interface OnViewClickListerner{
        void onExpentViewClick(boolean Expent);
        void onDelItemClick(int Position, boolean realdel, String order_id);
        void onShowDetailClick(boolean buy, String lineId);
    }
}
