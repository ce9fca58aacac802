package com.calnoria.chating.view.selfview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.model.CommonListBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 弹窗列表行：标题、说明、提示文字，选中行标题为橙色并带 ✓
 * onlyFirst 为 true 时只有第一行可选，其余行置灰
 */
public class DialogListAdapter extends MultiItemTypeAdapter<CommonListBean> {

    private final boolean onlyFirst;

    public DialogListAdapter(Context context, List<CommonListBean> datas, boolean onlyFirst) {
        super(context, datas);
        this.onlyFirst = onlyFirst;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 3; i++) {
            TextView tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(i == 0 ? 15 : 12);
            row.addView(tv);
        }
        ViewHolder holder = new ViewHolder(row);
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommonListBean bean = mDatas.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView title = (TextView) row.getChildAt(0);
        TextView describe = (TextView) row.getChildAt(1);
        TextView remind = (TextView) row.getChildAt(2);
        boolean enabled = !onlyFirst || position == 0;
        title.setText(bean.isCheck() ? bean.getTitle() + "  ✓" : bean.getTitle());
        title.setTextColor(!enabled ? 0xFFBBBBBB : bean.isCheck() ? 0xFFFF6A3C : 0xFF333333);
        describe.setText(bean.getDescribe());
        describe.setTextColor(0xFF999999);
        describe.setVisibility(TextUtils.isEmpty(bean.getDescribe()) ? android.view.View.GONE : android.view.View.VISIBLE);
        remind.setText(bean.remindMsg);
        remind.setTextColor(0xFFFF3B30);
        remind.setVisibility(bean.showRemind && !TextUtils.isEmpty(bean.remindMsg)
                ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
