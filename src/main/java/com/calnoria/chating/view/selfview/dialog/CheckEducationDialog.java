/*
 * Bottom dialog that shows a three-column grid of CommonListBean items and lets one item at a time
 * be checked. setListener supplies the listener, the list and the starting index; initData builds
 * the adapter from that list. The position field holds the checked index, with -1 meaning nothing
 * is checked, and each tap moves the check flag between items. Confirm reports position to the
 * listener and closes the dialog; cancel only closes it.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.adapter.CheckEducationAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckEducationDialog extends BaseBottomDialog {

    @BindView(R.id.rv_education)
    RecyclerView mRecyclerList;

    /**
     * Tracks the checked index across taps; it is also the value given to onCheck.
     */
    private EducationListener mListener;
    private CheckEducationAdapter adapter;
    private List<CommonListBean> list = new ArrayList<>();
    private int position;

    public interface EducationListener {
        void onCheck(int id);
    }

    /**
     * The list reference itself is stored, not a copy, so check flags set by taps change the
     * caller's beans. position must be -1 or a valid index into mlist, because a later tap calls
     * list.get on it.
     */
    public void setListener(EducationListener listener,List<CommonListBean> mlist,int position) {
        this.mListener = listener;
        this.list = mlist;
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_education;
    }

    @Override
    public void initData() {
        // initData reads list as it stands when it runs; with no prior setListener it is the empty
        // default and the grid shows nothing.
        mRecyclerList.setLayoutManager(new GridLayoutManager(getContext(),3));
        adapter = new CheckEducationAdapter(getContext(),list);
        mRecyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the item that is already checked changes nothing; this dialog offers no
                // way to uncheck an item.
                if (CheckEducationDialog.this.position == position){
                    return;
                }

                // Unchecks the old item before checking the new one. For example, with position 2
                // a tap on item 5 clears item 2, redraws it, checks item 5 and sets position to 5.
                if (CheckEducationDialog.this.position != -1){
                    list.get(CheckEducationDialog.this.position).setCheck(false);
                    adapter.notifyItemChanged(CheckEducationDialog.this.position);
                }

                list.get(position).setCheck(true);
                adapter.notifyItemChanged(position);

                CheckEducationDialog.this.position = position;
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
            // Confirm sends position even if no tap happened, so the caller can receive the
            // starting index or -1.
            case R.id.tv_education_confirm:
                if (mListener != null){
                    mListener.onCheck(position);
                }
                dismiss();
                break;
        }
    }

}
