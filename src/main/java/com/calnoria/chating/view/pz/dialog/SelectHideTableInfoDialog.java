/*
 * Shows a bottom dialog with a three-column grid of options supplied by the caller and reports the
 * checked index when confirm is pressed. setListener must run before initData, which builds
 * CheckEducationAdapter over the list it provides. The position field holds both the starting
 * selection and the current one. Row taps flip the CommonListBean check flags and refresh only the
 * changed cells, and confirm passes position to the listener.
 */
package com.calnoria.chating.view.pz.dialog;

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

public class SelectHideTableInfoDialog extends BaseBottomDialog {

    @BindView(R.id.rv_education)
    RecyclerView mRecyclerList;

    private List<CommonListBean> list = new ArrayList<>();
    private CheckEducationAdapter adapter;
    private int position;
    private EducationListener mListener;

    /**
     * The caller's list is used directly, so check flags set here change the caller's own objects.
     * pos should name the row already checked, or -1 for none, because a tap unchecks that row
     * first.
     */
    public void setListener(EducationListener listener, List<CommonListBean> dataList, int pos) {
        this.mListener = listener;
        this.list = dataList;
        this.position = pos;
    }

    @Override
    public void initData() {
        mRecyclerList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new CheckEducationAdapter(getContext(), list);
        mRecyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the checked row unchecks it and leaves no selection, marked by -1.
                // Example: with position 2, tapping row 2 clears it and position becomes -1.
                if (SelectHideTableInfoDialog.this.position == position) {
                    list.get(SelectHideTableInfoDialog.this.position).setCheck(false);
                    adapter.notifyItemChanged(SelectHideTableInfoDialog.this.position);
                    SelectHideTableInfoDialog.this.position = -1;
                } else {
                    // Otherwise the old row, if there is one, is unchecked before the new one is
                    // checked. Example: with position 2, tapping row 5 refreshes rows 2 and 5 and
                    // position becomes 5.
                    if (SelectHideTableInfoDialog.this.position != -1) {
                        list.get(SelectHideTableInfoDialog.this.position).setCheck(false);
                        adapter.notifyItemChanged(SelectHideTableInfoDialog.this.position);
                    }
                    list.get(position).setCheck(true);
                    adapter.notifyItemChanged(position);
                    SelectHideTableInfoDialog.this.position = position;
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
            // Cancel closes without calling the listener; only confirm reports the current
            // position.
            case R.id.tv_cancel_education:
                dismiss();
                break;
            case R.id.tv_education_confirm:
                if (mListener != null) {
                    mListener.onCheck(position);
                }
                dismiss();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_hide_table;
    }


    public interface EducationListener {
        void onCheck(int position);
    }

}
