/*
 * Shows DefaultTag items as text chips in a RecyclerView and reports taps to the listener held by
 * BaseAdapter. onCreateViewHolder inflates one row layout per item, and onBindViewHolder writes
 * the tag text and picks the chip background. Each holder's itemClick reads the tag at the
 * holder's current adapter position, so the callback gets the data as it is now, not as it was
 * when the row was bound.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.publish.DefaultTag;
import com.calnoria.chating.view.activity.R;

public class DefaultTagAdapter extends BaseAdapter<DefaultTag> {


    /**
     * Fixed at construction; it decides whether an item's selection state affects its background.
     */
    boolean showSelect;
    public DefaultTagAdapter(boolean showSelect){
        this.showSelect = showSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_default_tag, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        viewHolder mHolder = (viewHolder) holder;
        mHolder.tvText.setText(mDataList.get(position).tag);
        // The highlighted background appears only when showSelect is true and the item's isSelect
        // is set. For example, with showSelect false, every chip gets the plain background
        // whatever isSelect holds.
        mHolder.tvText.setBackgroundResource(showSelect&&mDataList.get(position).isSelect?R.drawable.stroke_radius_fce150_20:R.drawable.stroke_radius_f4f6f2_20);
    }
    class viewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.img_select)
        View imgSelect;
        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.tv_text})
        void itemClick(){
            // Skips the callback while the holder has no adapter position, for example during a
            // removal, because indexing mDataList with NO_POSITION (-1) would throw.
            if(baseListener!=null&&getAdapterPosition()!=RecyclerView.NO_POSITION)baseListener.itemClickListener(mDataList.get(getAdapterPosition()).tag,getAdapterPosition());
        }
    }
}
