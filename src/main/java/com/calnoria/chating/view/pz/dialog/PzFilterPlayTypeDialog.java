/*
 * Shows a centered dialog with six fixed text tags in a flow layout. The tag whose index equals
 * selectTabPosHX is drawn with the highlighted background. Tapping a tag toggles the selection,
 * reports the new index to FilterListener (-1 when the selected tag is tapped again), and
 * dismisses the dialog.
 */
package com.calnoria.chating.view.pz.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PzFilterPlayTypeDialog extends BaseCenterDialog{

    @BindView(R.id.fl_pz_filter)
    TagFlowLayout flowLayout;
    private List<String> list = new ArrayList<>();
    private FilterListener listener;
    private TagAdapter tagAdapter;
    private LayoutInflater mInflater;

    //记录标签选中下标
    private int selectTabPosHX = 0;

    /**
     * Passes the caller's previous selection in; getView reads it when each tag is drawn, so it
     * affects tags drawn after this call.
     */
    public void setListener(FilterListener listener,int selectTabPosHX) {
        this.listener = listener;
        this.selectTabPosHX = selectTabPosHX;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_filter;
    }

    public interface FilterListener {
        void onFilter(int position);
    }

    @Override
    public void initData() {
        mInflater = LayoutInflater.from(getContext());
        // Clearing keeps exactly six entries, so positions 0 to 5 match the tag order if initData
        // runs again.
        list.clear();
        list.add("蹭饭");
        list.add("AA付");
        list.add("各付各");
        list.add("我请客");
        list.add("企业活动");
        list.add("美食品鉴活动");
        tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                TextView view = (TextView) mInflater.inflate(R.layout.flowlayout_item_pz, flowLayout, false);
                view.setText(list.get(position));
                view.setTextColor(Color.parseColor("#161A2A"));
                if (selectTabPosHX==position){
                    view.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                } else {
                    view.setBackgroundResource(R.drawable.solid_radius_ffffff_10);
                }
                return view;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // Toggle example: with selection 2, tapping 2 sets it to -1 and reports -1, while tapping
        // 4 sets and reports 4. The selection changes only when a listener is set.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            if(listener != null){
                if(selectTabPosHX == position){
                    selectTabPosHX = -1;
                    listener.onFilter(-1);
                }else{
                    selectTabPosHX = position;
                    listener.onFilter(position);
                }
            }
            // Dismisses on every tap, even without a listener; returning true marks the tap as
            // handled.
            dismiss();
            return true;
        });
    }

}
