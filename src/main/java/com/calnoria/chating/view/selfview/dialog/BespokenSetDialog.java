/*
 * Bottom-sheet dialog that lists TasteBean groups. The adapter edits the beans' check flags
 * directly, so confirm only signals through CheckListener and the caller reads the choices from
 * the same list it passed in. Cancel dismisses without signalling, but any edits already made to
 * the beans remain.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.menu.TasteBean;
import com.calnoria.chating.view.activity.R;

import java.util.List;

public class BespokenSetDialog extends BaseBottomDialog {

    @BindView(R.id.rv_taste_set)
    RecyclerView recyclerView;
    private CheckListener listener;
    private List<TasteBean> list;
    private BespokenSetAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bespoken_set;
    }

    public void setData(List<TasteBean> list, CheckListener listener) {
        this.list = list;
        this.listener = listener;
    }

    /**
     * Replaces the list reference only. An adapter already built in initData keeps the old list.
     */
    public void setList(List<TasteBean> list) {this.list = list;}

    public interface CheckListener {
        void onCheck();
    }

    @Override
    public void initData() {
        // The list must be set through setData or setList before this runs, because the adapter is
        // built from it here.
        adapter = new BespokenSetAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both buttons dismiss the dialog. Only confirm calls the listener, and only when one was set.
     */
    @OnClick({R.id.tv_cancel_set, R.id.tv_set_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel_set) {
            dismiss();
        }else if (view.getId() == R.id.tv_set_confirm) {
            if (listener != null) {
                listener.onCheck();
            }
            dismiss();
        }

    }
}
