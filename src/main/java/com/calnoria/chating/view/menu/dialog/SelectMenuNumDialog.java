/*
 * Bottom dialog that lists the MenuCards passed to setData in a vertical RecyclerView, forwards
 * the adapter's plus and minus clicks to the dialog's own listener, and closes on the cancel
 * button. setData must run before initData builds the adapter, since the adapter is created from
 * whatever list buyList holds at that moment.
 */
package com.calnoria.chating.view.menu.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.menu.adapter.SelectMenuNumListAdapter;

import java.util.ArrayList;

/**
 * 点餐后 选择销售商品的数量 且留出出售的额接口
 */

public class SelectMenuNumDialog extends BaseBottomDialog {
    @BindView(R.id.rv_common_dialog)
    RecyclerView recyclerView;
    private SelectMenuNumListAdapter adapter;
    /**
     * Starts empty so initData still gets a non-null list when setData was never called. setData
     * swaps in the caller's list itself, so selectNum changes made by the adapter are seen on the
     * caller's MenuCard objects.
     */
    private ArrayList<MenuCard> buyList = new ArrayList<>();

    public void setData(ArrayList<MenuCard> options, OnBuyClickListener listener) {
        buyList = options;
        this.listener = listener;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new SelectMenuNumListAdapter(getContext(), buyList);
        // The wrapper reads the listener field on each click, so a listener given later through
        // setListener or setData still receives the events.
        adapter.setListener(new OnBuyClickListener() {
            @Override
            public void onAddBuyClick(int position, int buynumber) {
                if (listener != null) {
                    listener.onAddBuyClick(position, buynumber);
                }
            }

            @Override
            public void onDeleteBuyClick(int position, int buynumber) {
                if (listener != null) {
                    listener.onDeleteBuyClick(position, buynumber);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_menu_num;
    }

    @OnClick(R.id.tv_cancel_common)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel_common) {
            dismiss();
        }
    }

    /**
     * Shared by setData and setListener; whichever runs last decides where clicks go.
     */
    private OnBuyClickListener listener;

    public void setListener(OnBuyClickListener listener) {
        this.listener = listener;
    }

    public interface OnBuyClickListener {
        void onAddBuyClick(int position, int buynumber);

        void onDeleteBuyClick(int position, int buynumber);
    }

}
