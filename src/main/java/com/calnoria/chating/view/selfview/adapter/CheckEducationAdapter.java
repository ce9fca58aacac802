package com.calnoria.chating.view.selfview.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.model.CommonListBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 网格单选项：每项一个圆角文字块，选中项为橙色底白字
 */
public class CheckEducationAdapter extends MultiItemTypeAdapter<CommonListBean> {

    public CheckEducationAdapter(Context context, List<CommonListBean> datas) {
        super(context, datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(14);
        tv.setSingleLine(true);
        tv.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int m = (int) (5 * density);
        lp.setMargins(m, m, m, m);
        tv.setLayoutParams(lp);
        ViewHolder holder = new ViewHolder(tv);
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommonListBean bean = mDatas.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(bean.getTitle());
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * mContext.getResources().getDisplayMetrics().density);
        bg.setColor(bean.isCheck() ? 0xFFFF6A3C : 0xFFF2F2F2);
        tv.setBackground(bg);
        tv.setTextColor(bean.isCheck() ? 0xFFFFFFFF : 0xFF333333);
    }
}
