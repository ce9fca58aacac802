/*
 * Binds process steps for an editable list. Each row shows the step's content and its raw
 * startDate text, and shows a picture marker when the step has any uploaded or local images. Taps
 * on the row's add area are reported by position to the ItemClickListener; when no listener is
 * set, these taps do nothing.
 */
package com.calnoria.chating.view.pz.business;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PzProcessAdapter extends CommonAdapter<TablesProcessMedia> {

    private ItemClickListener listener;
    Context context;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public PzProcessAdapter(Context context, List<TablesProcessMedia> datas) {
        super(context, R.layout.adapter_pz_process, datas);
        this.context = context;
    }


    @Override
    protected void convert(ViewHolder holder, final TablesProcessMedia mItem, final int position) {

        if (mItem != null) {

            ImageView iv_picture = holder.getView(R.id.iv_picture);
            TextView tv_content = holder.getView(R.id.tv_content);
            TextView tv_time = holder.getView(R.id.tv_time);
            tv_content.setText(mItem.content);
            tv_time.setText(mItem.startDate);
            // Both image lists are read without a null check, so each step must carry non-null
            // lists. Either one being non-empty is enough to show the marker.
            if (mItem.fileUrlsEntityList.size()>0 || mItem.localFileUrlsEntityList.size()>0){
                iv_picture.setVisibility(View.VISIBLE);
            }else {
                iv_picture.setVisibility(View.GONE);
            }

            // A new click listener is set on every bind, so the captured position matches the item
            // the row currently shows.
            holder.getView(R.id.rl_add_process).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener !=null){
                        listener.onClick(position);
                    }
                }
            });
        }
    }


    public interface ItemClickListener {
        /**
         * 点击
         *
         * @param pos
         */
        void onClick(int pos);

    }
}
