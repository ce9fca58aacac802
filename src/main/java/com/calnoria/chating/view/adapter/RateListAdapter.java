/*
 * Shows rating records as rows in a RecyclerView, where each record is a raw Map read by string
 * keys. setData replaces the list and addData appends to it; both then rebind every row. For each
 * row, onBindViewHolder picks a striped background by position and fills the item name, detail,
 * time and user name from the map. It also loads a cover image into the round avatar with Glide.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class RateListAdapter extends RecyclerView.Adapter<RateListAdapter.PageViewHolder> {

    /**
     * Stays null until setData is called; getItemCount reports 0 in that state. addData needs
     * setData to have run first.
     */
    private List<Map> models;
    private Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;

    public RateListAdapter(Context context) {
        this.context = context;
        // The inflater is fetched once here and reused for every row that onCreateViewHolder
        // creates.
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return (this.models != null) ? this.models.size() : 0;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = this.layoutInflater.inflate(R.layout.row_ratelist, viewGroup, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, final int position) {
        final Map model = models.get(position);
        // Even positions are white and odd ones gray (0, 2, 4 white; 1, 3 gray). Both branches
        // must set the colour because a holder recycled from an odd row can be bound to an even
        // one.
        if(position%2==0)
            holder.itemLayout.setBackgroundResource(R.color.white);
        else
            holder.itemLayout.setBackgroundResource(R.color.item_gray);
        StringBuilder sb = new StringBuilder();
        Log.i("test","base_rate:"+(String)model.get("base_rate"));

        // String concatenation turns a missing value into the text "null". The check below maps
        // that case to an empty detail: no "content" key gives ""+null = "null", which then
        // becomes "".
        String detail = ""+model.get("content");
        if(StringUtils.isEmpty(detail)||detail.equals("null"))
            detail="";
        String rateTime= ""+model.get("create_date");
        // Unlike content, a missing item_name or user_name is shown as the literal text "null".
        holder.itemName.setText(""+model.get("item_name"));
        holder.rateInfo.setText(sb);
        holder.rateDetail.setText(detail);
        holder.rateTime.setText(Utils.ReplaceString(rateTime));
        holder.personName.setText(""+model.get("user_name"));
        Glide.with(context).load(Utils.getRealImgUrl((String)model.get("cover_url"))).into(holder.realAvatar);
    }

    /**
     * Appends into the same list object that setData stored, so a list the caller handed over
     * grows as well.
     */
    public void addData(List<Map> datas) {
        models.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Map> getData() {
        return this.models;
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setData(List<Map> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is just its current position.
        return position;
    }

    static class PageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.real_avatar) CircleImageView realAvatar;
        @BindView(R.id.item_name) TextView itemName;
        @BindView(R.id.rate_info) TextView rateInfo;
        @BindView(R.id.rate_detail) TextView rateDetail;
        @BindView(R.id.rate_time) TextView rateTime;
        @BindView(R.id.person_name) TextView personName;
        @BindView(R.id.item_layout) LinearLayout itemLayout;
        public PageViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this,viewItem);
        }

    }

    public interface OnItemClickListener {
        void onItemClicked(Map product);
    }
}
