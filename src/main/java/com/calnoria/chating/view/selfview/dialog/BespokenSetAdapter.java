/*
 * Outer list adapter of the taste dialog. Each TasteBean row shows its title and a three-column
 * grid of its options through BespokenSetTasteAdapter. Taps in the grid change the beans in place.
 * The last group is multi-select and tracks its chosen options in getPositionList. Every other
 * group is single-select and tracks the chosen index in getPosition, where -1 means none.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.model.menu.TasteBean;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BespokenSetAdapter extends CommonAdapter<TasteBean> {

    public BespokenSetAdapter(Context context,  List<TasteBean> datas) {
        super(context, R.layout.dialog_bespoken_set_item,  datas);
    }

    @Override
    protected void convert(ViewHolder  holder, TasteBean bean, int position) {
        holder.setText(R.id.tv_taste_type_name, bean.getTitle());
        RecyclerView recyclerView = holder.getView(R.id.rv_type);
        // A new layout manager and inner adapter are created on each bind, so the grid always
        // shows the bean's current check flags.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        BespokenSetTasteAdapter adapter = new BespokenSetTasteAdapter(mContext, bean.getInfoList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                // position is the outer row captured at bind time. Only the last row lets options
                // be toggled independently.
                if (position == getDatas().size() - 1) {
                    boolean isCheck = !bean.getInfoList().get(i).isCheck();
                    bean.getInfoList().get(i).setCheck(isCheck);
                    adapter.notifyItemChanged(i);

                    if (isCheck) {
                        // The list is kept in step with the flags: checked options are added and
                        // unchecked ones are removed by equality.
                        bean.getPositionList().add(bean.getInfoList().get(i));
                    } else {
                        bean.getPositionList().remove(bean.getInfoList().get(i));
                    }
                } else {
                    // Example: option 1 is selected and the user taps option 2. Option 1 is
                    // flipped off, option 2 is flipped on, and the position becomes 2. If the user
                    // taps option 1 instead, it is flipped off and then on again, so it stays
                    // selected.
                    int item = bean.getPosition();
                    if (item != -1) {
                        bean.getInfoList().get(item).setCheck(!bean.getInfoList().get(item).isCheck());
                        adapter.notifyItemChanged(item);
                    }
                    bean.getInfoList().get(i).setCheck(!bean.getInfoList().get(i).isCheck());
                    adapter.notifyItemChanged(i);
                    bean.setPosition(i);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });
    }
}
