/*
 * Shows a bottom sheet with a grid of fixed education levels and reports a pick to an
 * OnSelectListener. newInstance packs the options into the arguments bundle. initData reads them
 * back to size the grid, builds a SmallCheckAdapter over data, and can append a "不限" entry. In
 * single-choice mode with a listener set, a check passes the level's score and label to the
 * listener and closes the dialog. The close, confirm and root taps only dismiss.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.SmallCheckAdapter;
import com.calnoria.chating.view.selfview.recyView.MaxHeightRecyclerView;

import org.apache.commons.lang.StringUtils;

public class SelectEducationDialog extends BaseBottomDialog {
    @BindView(R.id.dialog_publish_itemtype_recycler_list)
    MaxHeightRecyclerView mRecyclerList;

    private SmallCheckAdapter adapter;


    /**
     * Stays null unless setListener is called; in that case checks report nothing and the dialog
     * does not close by itself.
     */
    private OnSelectListener mListener;

    public void setListener(OnSelectListener listener) {
        mListener = listener;
    }

    @BindView(R.id.top_title)
    View topTitle;

    /**
     * dataScore is matched to data by index, so "本科" at index 2 scores 60. Reordering one array
     * without the other changes the scores reported.
     */
    private String[] data = new String[]{"中专", "大专", "本科", "研究生","硕士","博士","博士后"};
    private int[] dataScore = new int[]{40, 50, 60, 70,80,90,100,-1};
    int maxSelect;

    public SelectEducationDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_education;
    }


    @Override
    public void initData() {
        // Expects arguments that hold all four keys, as newInstance supplies. countLine becomes
        // the grid's column count.
        Bundle bundle = getArguments();
        boolean isAddNoLimit = bundle.getBoolean("isAddNoLimit");
        String selectDefaultTag = bundle.getString("selectDefault");
        int countLine = bundle.getInt("countLine");
        maxSelect = bundle.getInt("maxSelect");
        MyLog.i("test", "defaultString" + selectDefaultTag);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), countLine, GridLayoutManager.VERTICAL, false);
        mRecyclerList.setLayoutManager(gridLayoutManager);
        adapter = new SmallCheckAdapter(data, true, selectDefaultTag);
        adapter.setMaxSelect(maxSelect);
        mRecyclerList.setAdapter(adapter);
        // The list is refreshed only when a default tag was passed that is neither empty nor "-1".
        if(!StringUtils.isEmpty(selectDefaultTag) && !"-1".equals(selectDefaultTag)){
            adapter.notifyDataSetChanged();
        }

        if (isAddNoLimit) {
            // "不限" is added after the adapter is attached and is not in data, so getNameValue maps
            // it to -1.
            adapter.addData("不限");
        }
        adapter.setOnItemCheckedChangeListener(new SmallCheckAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String str, SmallCheckAdapter.DataBean dataBean, boolean isSelect, View view) {
                // Only single-choice adapters report; with maxSelect above 1, checks change state
                // without notifying the listener or closing.
                if (adapter.getMaxSelect() == 1 && mListener != null) {
                    mListener.onSelect(getNameValue(str), str);
                    // Calls the superclass dismiss from inside the anonymous listener, where a
                    // bare dismiss() would not name the dialog.
                    SelectEducationDialog.super.dismiss();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * A linear search over data that returns the score at the matching index. For example, "博士"
     * sits at index 5 and yields 90. Any unmatched string, including null, yields -1.
     */
    private int getNameValue(String str) {
        for (int i=0;i<data.length;i++){
            if (StringUtils.equals(data[i],str)) return dataScore[i];
        }
        return -1;
    }

    public static SelectEducationDialog newInstance(boolean isAddNoLimit, String selectDefaultTag) {
        SelectEducationDialog dialog = new SelectEducationDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAddNoLimit", isAddNoLimit);
        bundle.putString("selectDefault", selectDefaultTag);
        // Callers of newInstance always get four columns and single selection.
        bundle.putInt("countLine", 4);
        bundle.putInt("maxSelect", 1);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.dialog_publish_itemtype_imgbtn_close, R.id.dialog_publish_itemtype_btn_confirm, R.id.dialog_publish_itemtype_fl_root})
    public void onViewClicked(View view) {
        // All three ids only close the dialog; a choice reaches the listener solely through the
        // check callback in initData.
        switch (view.getId()) {
            case R.id.dialog_publish_itemtype_imgbtn_close:
                dismiss();
                break;

            case R.id.dialog_publish_itemtype_fl_root:
                dismiss();
                break;
            case R.id.dialog_publish_itemtype_btn_confirm:
                dismiss();
                break;

        }
    }
}
