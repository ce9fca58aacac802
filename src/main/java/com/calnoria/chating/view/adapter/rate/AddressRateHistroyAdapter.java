/*
 * Shows rating-history entries as rows with an avatar and a date, on top of a BaseAdapter that
 * supplies mDataList and baseListener. View type 0 inflates a person row and type 1 inflates a "no
 * more" footer. onBindViewHolder fills only person rows, so footer positions read no data. A tap
 * on an avatar reports the row's current position to baseListener.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.Base.EmptyViewHolder;
import com.calnoria.chating.model.rate.RateScoreHistroy;
import com.calnoria.chating.view.activity.R;

public class AddressRateHistroyAdapter extends BaseAdapter<RateScoreHistroy> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType value comes from the base adapter; only 0 and 1 are handled here.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_person_item, parent, false);
                return new AddressHistroyHolder(view);
            case 1:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressHistroyHolder) {
            ((AddressHistroyHolder) holder).bindData(mDataList.get(position), position);
        }

    }

    class AddressHistroyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_person)
        ImageView imageView;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public AddressHistroyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(RateScoreHistroy bean, int position) {
            // The query appended to the icon URL asks the image host for a resized image with
            // w_150. DiskCacheStrategy.SOURCE keeps the downloaded source on disk. If the load
            // fails, the launcher icon is shown.
            Glide.with(imageView.getContext()).load(bean.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.ic_launcher).into(imageView);
            // Keeps the first ten characters of createDate, so a value shaped like "yyyy-MM-dd
            // HH:mm:ss" becomes "yyyy-MM-dd". A string shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            tv_time.setText(bean.createDate.substring(0, 10));
            // A new listener is set on every bind and replaces the one from the row's previous
            // binding.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (baseListener != null) {
                        // The position is read at click time rather than taken from the bind
                        // argument, so it reflects any moves since binding. The first argument is
                        // always an empty string.
                        baseListener.itemClickListener("", getAdapterPosition());
                    }
                }
            });
        }
    }
}
