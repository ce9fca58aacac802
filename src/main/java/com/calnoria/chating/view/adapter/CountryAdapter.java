/*
 * Shows country names with their phone codes and reports the tapped CountryCode through
 * OnClickListener. setData swaps in a list and redraws every row. Until setData is called the list
 * is null, and the adapter counts as empty.
 */
package com.calnoria.chating.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.model.CountryCode;
import com.calnoria.chating.view.activity.R;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.viewHolder> {
    private List<CountryCode> data;
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is held by reference and may be null. Later changes the caller makes to it appear
     * only after another notify call.
     */
    public void setData(List<CountryCode> data) {//赋值，刷新
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country_item, parent, false);
        return new viewHolder(view);
    }

    public List<CountryCode> getData() {
        return data;
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {//相当于getView方法，这里加载数据
        CountryCode countrycode = data.get(position);
        holder.country.setText(countrycode.getCountry());
        holder.tvCode.setText(countrycode.getPhoneCode());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_country)
        TextView country;
        @BindView(R.id.tv_code)
        TextView tvCode;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);//使ButterKnife绑定自己写的recyclerView

            // The position is read at tap time rather than bind time. A tap on a row that has no
            // adapter position, such as one being removed, is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onClick(data.get(position));
                    }
                }
            });

        }
    }


    public interface OnClickListener {
        void onClick(CountryCode countryCode);
    }
}
