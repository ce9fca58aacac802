/*
 * Inner grid adapter that draws one taste option per cell and styles the text according to the
 * option's check flag. The selection logic lives in BespokenSetAdapter, which flips the flags and
 * calls notifyItemChanged so that this convert redraws the cell.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.Context;
import android.widget.TextView;

import com.calnoria.chating.model.menu.TasteBean;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BespokenSetTasteAdapter extends CommonAdapter<TasteBean.InfoListBean> {

    public BespokenSetTasteAdapter(Context context, List<TasteBean.InfoListBean> datas) {
        super(context, R.layout.dialog_bespoken_set_taste_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TasteBean.InfoListBean bean, int position) {
        TextView textView = holder.getView(R.id.tv_taste_name);
        textView.setText(bean.getTitle());
        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // look of the option it showed before.
        if (bean.isCheck()) {
            textView.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_161A2A));
        } else {
            textView.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_9CA0AB));
        }
    }
}
