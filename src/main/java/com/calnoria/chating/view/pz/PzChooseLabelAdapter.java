/*
 * Draws each CommonListBean as one tag cell in the grid. Ordinary titles show their text, with a
 * color and background chosen by the check flag. The custom entry shows no text and shows the plus
 * icon instead. The list passed in is the caller's own, so check changes made there appear after
 * the caller notifies.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PzChooseLabelAdapter extends CommonAdapter<CommonListBean> {

    boolean isBusinessTag=false;
    public PzChooseLabelAdapter(Context context, List<CommonListBean> datas) {
        super(context, R.layout.adapter_pz_choose_label, datas);
    }

    public void setBusinessTag(boolean businessTag) {
        isBusinessTag = businessTag;
    }

    @Override
    protected void convert(ViewHolder holder, CommonListBean t, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView iv_plus = holder.getView(R.id.iv_add);
        // getTitle is compared with equals, so every bean must have a non-null title or binding
        // throws.
        if(!t.getTitle().equals("自定义")){
            tvTitle.setText(t.getTitle());
        }else {
            tvTitle.setText(null);
        }

        // ViewHolders are reused, so each branch sets the plus icon's visibility and the
        // background every time. A recycled cell therefore never keeps the icon or highlight from
        // its previous position.
        if (!t.getTitle().equals("自定义")) {
            iv_plus.setVisibility(View.GONE);
            if (t.isCheck()) {
                tvTitle.setTextColor(Color.parseColor("#161A2A"));
                tvTitle.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            } else {
                tvTitle.setTextColor(Color.parseColor("#9CA0AB"));
                tvTitle.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
            }
        } else {
            tvTitle.setBackgroundResource(R.drawable.solid_radius_e8eeff_10);
            iv_plus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel. For example, 10dp at density 2.75
     * gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
