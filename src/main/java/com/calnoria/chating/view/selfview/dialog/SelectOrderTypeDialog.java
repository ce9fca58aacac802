/*
 * Bottom dialog that shows a caller-supplied list of CommonListBean items in a three-column grid
 * and lets the user check one of them. setListener supplies both the callback and the list. It has
 * to be called before initData runs, because the adapter is built on whatever list the field holds
 * at that moment. Taps change the check flags on the shared beans directly. Confirm joins the
 * titles of the checked items with commas and passes them to TagsListener.onCheck before closing.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.adapter.CheckTagsAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectOrderTypeDialog extends BaseBottomDialog {
    @BindView(R.id.rv_education)
    RecyclerView mRecyclerList;
    private TagsListener mListener;
    private CheckTagsAdapter adapter;
    /**
     * Starts as an empty list so initData can build the grid even if setListener was never called.
     */
    private List<CommonListBean> list = new ArrayList<>();

    /**
     * The list is kept by reference, so check flags changed here show up in the caller's beans.
     */
    public void setListener(TagsListener mListener, List<CommonListBean> list) {
        this.mListener = mListener;
        this.list = list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_tags;
    }

    @Override
    public void initData() {
        mRecyclerList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new CheckTagsAdapter(getContext(), list);
        mRecyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every item is unchecked first, so the tapped item ends up as the only checked
                // one.
                for (CommonListBean listBean : list) {
                    listBean.setCheck(false);
                }
                // The full refresh redraws the cleared items, and the call after the flag change
                // redraws the tapped item again.
                adapter.notifyDataSetChanged();
                if (list.get(position).isCheck()) {
                    list.get(position).setCheck(false);
                } else {
                    list.get(position).setCheck(true);
                }
                adapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_cancel_education, R.id.tv_education_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_education:
                dismiss();
                break;
            case R.id.tv_education_confirm:
                if (mListener != null) {
                    // For example, with only "A" and "C" checked, the loop builds "A,C," and the
                    // trim below turns it into "A,C". With nothing checked, an empty string is
                    // passed on.
                    String titles = "";
                    for (CommonListBean listBean : list) {
                        if (listBean.isCheck()) {
                            titles += listBean.getTitle() + ",";
                        }
                    }
                    // Only the single trailing comma left by the loop is removed.
                    if (!TextUtils.isEmpty(titles) && titles.contains(",")) {
                        titles = titles.substring(0, titles.length() - 1);
                    }
                    mListener.onCheck(titles);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the comma-joined titles of the checked items; the text is empty when nothing is
     * checked.
     */
    public interface TagsListener {
        void onCheck(String title);
    }
}
