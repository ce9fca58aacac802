package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 相机滤镜选择：底部一排滤镜（DialogFilterAdapter），点选即通知，关闭时通知 onDismiss
 */
public class DialogFilter extends Dialog {

    private OnFilterChangedListener listener;

    public DialogFilter(Context context, int select) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        DialogFilterAdapter adapter = new DialogFilterAdapter(select);
        adapter.setOnItemClickListener(new DialogFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int filter) {
                if (listener != null) {
                    listener.onFilterChangedListener(filter);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(0xCC000000);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(recyclerView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(0f);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public void setOnFilterChangedListener(OnFilterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnFilterChangedListener {
        void onFilterChangedListener(int position);

        void onDismiss();
    }
}
