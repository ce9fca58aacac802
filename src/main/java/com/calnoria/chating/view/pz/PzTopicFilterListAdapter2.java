/*
 * Renders a ranked list of hot topics in a RecyclerView, showing each topic's description and
 * score. A badge behind the rank icon is chosen by list position.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.widget.ImageView;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.data.PzHotTopicBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PzTopicFilterListAdapter2 extends CommonAdapter<PzHotTopicBean> {

    public PzTopicFilterListAdapter2(Context context, List<PzHotTopicBean> datas) {
        super(context, R.layout.dialog_pz_topic_filter_list_item2, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PzHotTopicBean t, int position) {
        ImageView iv_rank = holder.getView(R.id.iv_rank);
        holder.setText(R.id.tv_desc, t.description);
        // Appending an empty string turns the score into text for setText.
        holder.setText(R.id.tv_commentNum, t.score + "");
        // Positions 0, 1 and 2 each get their own badge, and every later row shares a fourth one.
        // Every branch sets a background, so a recycled holder never keeps a badge from an earlier
        // row.
        if (position == 0) {
            iv_rank.setBackgroundResource(R.drawable.shape_circle_dc4a1d);
        } else if (position == 1) {
            iv_rank.setBackgroundResource(R.drawable.shape_circle_fd7c53);
        } else if (position == 2) {
            iv_rank.setBackgroundResource(R.drawable.shape_circle_fce150);
        } else {
            iv_rank.setBackgroundResource(R.drawable.shape_circle_d8d8d8);
        }
    }


}
