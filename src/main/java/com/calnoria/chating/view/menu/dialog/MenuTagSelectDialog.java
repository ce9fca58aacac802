/*
 * Shows a bottom dialog of category tags, one per MenuCardParent title, and reports which tag the
 * user picks. setListener must be called before initData runs, because the adapter is built from
 * the list, listener and selected index stored there. Each tag is styled as selected when its
 * index equals selectPos, and as unselected otherwise. Clicking a tag records the new index,
 * passes it to the listener and closes the dialog; the close icon only closes it.
 */
package com.calnoria.chating.view.menu.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.menu.data.MenuCardParent;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.List;

public class MenuTagSelectDialog extends BaseBottomDialog {
    private List<MenuCardParent> list;

    /**
     * Stores the callback, the index to highlight first and the categories; initData later reads
     * these to build the tags.
     */
    public void setListener(FilterListener listener, int pos, List<MenuCardParent> list) {
        this.listener = listener;
        this.list = list;
        this.selectPos = pos;
    }

    private FilterListener listener;
    private TagAdapter tagAdapter;

    private int selectPos;
    @BindView(R.id.fl_pz_filter)
    TagFlowLayout flowLayout;
    private LayoutInflater mInflater;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_filter_bottom;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void initData() {
        mInflater = LayoutInflater.from(getContext());
        tv_title.setText("菜谱分类");
        tagAdapter = new TagAdapter<MenuCardParent>(list) {
            @Override
            public View getView(FlowLayout parent, int position, MenuCardParent menuCardParent) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_flowlayout_item,
                        flowLayout, false);
                tv.setText(list.get(position).title);
                if (selectPos == position) {
                    tv.setTextColor(Color.parseColor("#161A2A"));
                    tv.setBackgroundResource(R.drawable.solid_radius_fce150_10);

                } else {
                    tv.setTextColor(Color.parseColor("#9CA0AB"));
                    tv.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                }
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // Returning true marks the click as handled. The dialog is dismissed whether or not a
        // listener is set, but selectPos and the callback change only when one is.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            if(listener != null){
                selectPos = position;
                listener.onFilter(position);
            }
            dismiss();
            return true;
        });

    }
    @OnClick({R.id.iv_close_filter})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close_filter) {
            dismiss();
        }
    }

    /**
     * Receives the zero-based index of the clicked tag within the list given to setListener.
     */
    public interface FilterListener{
        void onFilter(int position);
    }

}
