/*
 * Centred dialog that lists PzOrderBean items in a vertical RecyclerView through
 * DialogMenuListAdapter and closes when its confirm button is tapped. The list reaches the adapter
 * only inside initData, so the items must be set before initData runs.
 */
package com.calnoria.chating.view.order.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.DialogMenuListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品集合
 */
public class MenuListDialog extends BaseCenterDialog {

    @BindView(R.id.rv_common_dialog)
    RecyclerView recyclerView;

    @BindView(R.id.tv_common_title)
    TextView titleText;

    @BindView(R.id.tv_common_desc)
    TextView descText;

    private DialogMenuListAdapter adapter;


    private List<PzOrderBean> list = new ArrayList<>();

    /**
     * Only the field is replaced, so after initData has built the adapter, a list passed here does
     * not reach it.
     */
    public void setData(List<PzOrderBean> list) {
        this.list = list;

    }


    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DialogMenuListAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);


    }



    /**
     * Confirm is the only view bound to this handler, and it just dismisses the dialog.
     */
    @OnClick(R.id.tv_common_confirm)
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.tv_common_confirm:
                dismiss();
                break;


        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_menu_list;
    }

    public interface CheckListListener {
        void dismiss(int pos);
    }
}
