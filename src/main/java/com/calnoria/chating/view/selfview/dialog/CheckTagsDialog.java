/*
 * Bottom dialog that shows a three-column grid of CommonListBean tags, where taps toggle each
 * bean's check flag. In multi mode up to three tags can be checked; after setSingle(true) at most
 * one can. setListener supplies the list, which initData hands to the adapter. Confirm joins the
 * checked titles with commas and passes them to the listener, then dismisses; cancel only
 * dismisses.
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
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.adapter.CheckTagsAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签s
 */
public class CheckTagsDialog extends BaseBottomDialog {

    /**
     * Uses the rv_education id, which the dialog_check_tags layout must therefore contain.
     */
    @BindView(R.id.rv_education)
    RecyclerView mRecyclerList;

    private TagsListener mListener;
    private CheckTagsAdapter adapter;
    private List<CommonListBean> list = new ArrayList<>();
    /**
     * Defaults to multi-select; setSingle changes it, and the value is read on every tap.
     */
    boolean isSingle = false;

    public interface TagsListener {
        void onCheck(String title);
    }

    /**
     * Stores the caller's list itself, so tapping changes the caller's beans directly.
     */
    public void setListener(TagsListener listener, List<CommonListBean> mlist) {
        this.mListener = listener;
        this.list = mlist;
    }

    public void setSingle(boolean isOne){
        this.isSingle = isOne;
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
                // Single mode: tapping the checked tag unchecks it; any other tap clears every tag
                // first and then checks the tapped one. The whole grid is redrawn because more
                // than one row may change.
                if (isSingle){
                    if (list.get(position).isCheck()){
                        list.get(position).setCheck(false);
                    }else {
                        for (CommonListBean bean : list) {
                                bean.setCheck(false);
                        }
                        list.get(position).setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    // Multi mode: unchecking is always allowed, but checking counts the tags
                    // already checked. With three checked, a fourth tap shows a toast and returns
                    // before any change.
                    if (list.get(position).isCheck()) {
                        list.get(position).setCheck(false);
                    } else {
                        int count = 0;
                        for (CommonListBean bean : list) {
                            if (bean.isCheck()){
                                count++;
                            }
                        }
                        if (count >= 3) {
                            ToastUtils.showToast(getActivity(), "最多选择3个标签");
                            return;
                        } else {
                            list.get(position).setCheck(true);
                        }
                    }
                    // Only the tapped row changed in multi mode, so only that row is redrawn.
                    adapter.notifyItemChanged(position);
                }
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
                    // Every checked title is appended with a trailing comma. For example, tags A
                    // and B checked give "A,B," and then "A,B"; with none checked, the empty
                    // string is sent.
                    String title = "";
                    int count = 0;
                    for (CommonListBean bean : list) {
                        if (bean.isCheck()){
                            count ++;
                            title += bean.getTitle() + ",";
                        }
                    }

                    // Any non-empty title ends with the comma appended in the loop, so this drops
                    // exactly that last comma.
                    if (!TextUtils.isEmpty(title) && title.contains(",")){
                        title = title.substring(0,title.length() - 1);
                    }

                    // Taps never check more than three tags, so this fires only when the list
                    // given to setListener already had more than three checked; the dialog then
                    // stays open.
                    if (count > 3) {
                        ToastUtils.showToast(getActivity(), "最多选择3个标签");
                        return;
                    }

                    mListener.onCheck(title);

                }
                dismiss();
                break;
        }
    }

}
