/*
 * Binds hot-topic entries into the rows of a ranked list. Each row shows the entry's description
 * and score, plus a rank marker that is chosen from the row's adapter position alone, so the rank
 * follows list order rather than any field of the item.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.data.PzHotTopicBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PzTopicFilterListAdapter extends CommonAdapter<PzHotTopicBean> {
    public PzTopicFilterListAdapter(Context context, List<PzHotTopicBean> datas) {
        super(context, R.layout.dialog_pz_topic_filter_list_item, datas);
    }
    @Override
    protected void convert(final ViewHolder holder, PzHotTopicBean item, final int position) {
        RelativeLayout ll_common_bg = holder.getView(R.id.ll_common_bg);
        final TextView tv_rank = holder.getView(R.id.tv_rank);
        ImageView iv_rank = holder.getView(R.id.iv_rank);
        holder.setText(R.id.tv_desc, item.description);
        holder.setText(R.id.tv_commentNum, "" + item.score);

        // Every branch sets the visibility of both rank views because rows are recycled: a row
        // that once showed a medal image must hide it when it is reused lower in the list.
        if(position < 3){
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            if(position == 0){
                iv_rank.setBackgroundResource(R.mipmap.icon_rank1);
            }else if(position == 1){
                iv_rank.setBackgroundResource(R.mipmap.icon_rank2);
            }else if(position == 2){
                iv_rank.setBackgroundResource(R.mipmap.icon_rank3);
            }
        }else{

            // The shown rank is position + 1. Positions 3–9 (ranks 4–10) get the blue circle.
            // Position 10 and beyond get no background, which also clears a circle left over from
            // an earlier binding.
            if(position >= 3 && position < 10){
                tv_rank.setBackgroundResource(R.mipmap.bg_rank_circle_blue);
            }else{

                tv_rank.setBackground(null);

            }

            tv_rank.setVisibility(View.VISIBLE);
            iv_rank.setVisibility(View.GONE);
            tv_rank.setText(position + 1 + "");
        }
    }

}
