/*
 * Shows a list of CommonListBean rows through DialogListAdapter and reports the chosen row index
 * through CheckListListener. Callers supply the rows, the initial selection and the modes before
 * initData runs, because the adapter is built there from the current list. In single-click mode a
 * tap reports the row and dismisses; otherwise taps move a check mark, and the confirm button
 * reports it.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.adapter.DialogListAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonListDialog extends BaseBottomDialog {

    String btnText;
    @BindView(R.id.rv_common_dialog)
    RecyclerView recyclerView;
    @BindView(R.id.tv_common_title)
    TextView titleText;
    @BindView(R.id.tv_common_confirm)
    TextView tv_common_confirm;
    private List<CommonListBean> list = new ArrayList<>();
    private DialogListAdapter adapter;
    /**
     * Selected row, or -1 for none. It must be -1 or a valid index, because the tap handler and
     * confirm pass it to list.get or to the listener.
     */
    private int checkPosition = -1;
    private CheckListListener listener;
    private String title;
    private boolean singleClick;
    private boolean isPj;

    /**
     * Keeps the caller's list reference, so the tap handler flips isCheck on the caller's own
     * beans.
     */
    public void setData(int checkPosition, String title, CheckListListener listener, List<CommonListBean> list) {
        this.checkPosition = checkPosition;
        this.listener = listener;
        this.list = list;
        this.title = title;
    }

    public void setData(int checkPosition, String title, String btnText, CheckListListener listener, List<CommonListBean> list) {
        this.checkPosition = checkPosition;
        this.listener = listener;
        this.list = list;
        this.title = title;
        this.btnText = btnText;
    }

    public void setIsPj(boolean isPj) {
        this.isPj = isPj;
    }

    public void setSingleClick(boolean singleClick) {
        this.singleClick = singleClick;
    }

    /**
     * Takes the first bean with isCheck true, so flags [false, true, true] give 1. A null, empty
     * or all-unchecked list keeps the previous value.
     */
    public void setCheckPosition() {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                checkPosition = i;
                return;
            }
        }
    }

    @Override
    public void initData() {

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        if (!TextUtils.isEmpty(btnText)) {
            tv_common_confirm.setText(btnText);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new DialogListAdapter(getContext(), list, isPj);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single-click mode: a tap on row 3 reports 3 and closes without changing any
                // bean's check flag.
                if (singleClick) {
                    checkPosition = position;
                    if (listener != null) {
                        listener.onCheck(checkPosition);
                    }
                    dismiss();
                } else {
                    // With isPj set, only row 0 can be picked. Otherwise, with checkPosition 2 and
                    // a tap on row 4, row 2 is unchecked and redrawn, row 4 is checked and
                    // redrawn, and checkPosition becomes 4.
                    if (!isPj || position == 0) {
                        if (checkPosition != -1) {
                            list.get(checkPosition).setCheck(false);
                            adapter.notifyItemChanged(checkPosition);
                        }
                        list.get(position).setCheck(true);
                        adapter.notifyItemChanged(position);
                        checkPosition = position;
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        // INVISIBLE hides the confirm button but keeps its space in the layout.
        if (singleClick) {
            tv_common_confirm.setVisibility(View.INVISIBLE);
        } else {
            tv_common_confirm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_list;
    }

    @OnClick({R.id.tv_cancel_common, R.id.tv_common_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel_common) {
            dismiss();
        } else if (view.getId() == R.id.tv_common_confirm) {
            // With nothing chosen, a toast is shown and the dialog stays open.
            if (checkPosition == -1) {
                ToastUtils.showToast(getContext(), "请先选择");
                return;
            }
            if (listener != null) {
                listener.onCheck(checkPosition);
            }
            dismiss();
        }
    }

    public interface CheckListListener {
        void onCheck(int checkPosition);
    }
}
