/*
 * Shows items from forunresp_datas as rows with a cover image loaded through Glide, a name and a
 * sold count. Bind stores each row's item_id in its holder. The holder's listeners read item_id at
 * click time: a row tap goes to onItemClick, and a tap on the represent view goes to
 * onRepresentClick. Callers fill the public lists directly, and no method here calls notify.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calnoria.chating.model.TypeItems;
import com.calnoria.chating.model.TypeItemsForunresp;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ItemInfoAdapter extends RecyclerView.Adapter<ItemInfoAdapter.holder> {
    private Context context;
    /**
     * Both click paths call this without a null check, so a non-null listener must be passed in.
     */
    private OnClickListener onClickListener;
    public List<TypeItemsForunresp.DataEntity.ItemsEntity> forunresp_datas = new ArrayList<>();
    public List<TypeItems.DataEntity.ItemInfosEntity> datas = new ArrayList<>();

    public ItemInfoAdapter(OnClickListener onClickListener, Context context) {
        this.onClickListener = onClickListener;
        this.context = context;
    }

    public interface OnClickListener {
        void onItemClick(String item_id, String represent_id);

        void onRepresentClick(String item_id);
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new holder(LayoutInflater.from(context).inflate(R.layout.row_iteminfo, null));
    }

    @Override
    public void onBindViewHolder(holder holder, int position) {
        // Set on every bind so that a reused holder does not keep visibility from what it showed
        // before.
        holder.forunresp_layout.setVisibility(View.VISIBLE);
        holder.type.setVisibility(View.GONE);
        // Refreshed on each bind so that clicks on a recycled row report this position's id.
        holder.item_id = forunresp_datas.get(position).getItem_id();
        Glide.with(context).load(forunresp_datas.get(position).getCover_url()).into(holder.image);
        holder.text.setText(forunresp_datas.get(position).getItem_name());
        // Concatenating with "" turns the count into text; an int passed straight to setText would
        // pick the resource-id overload.
        holder.sellNum.setText("" + forunresp_datas.get(position).getSold_num());
    }

    @Override
    public int getItemCount() {
        // Row count follows forunresp_datas only; the contents of datas do not change it.
        return forunresp_datas.size();
    }

    class holder extends RecyclerView.ViewHolder {
        @BindView(R.id.ItemInfo_text)
        TextView text;
        @BindView(R.id.ItemInfo_image)
        ImageView image;
        @BindView(R.id.ItemInfo_sellNum)
        TextView sellNum;
        @BindView(R.id.ItemInfo_forunresp_layout)
        RelativeLayout forunresp_layout;
        @BindView(R.id.ItemInfo_type)
        TextView type;
        String item_id;
        String represent_id;

        public holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder. The listener reads item_id and represent_id when clicked, so it
            // reports the last row bound to this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(item_id, represent_id);
                }
            });

        }

        @OnClick(R.id.ItemInfo_represent)
        void setRepresent() {
            onClickListener.onRepresentClick(item_id);
        }
    }

}
