/*
 * Bottom dialog that lists emoji in a seven-column grid and closes after one pick, passing the
 * chosen bitmap and id to the caller's listener.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.EmojAdapter;

public class EmojSelectDialog extends BaseBottomDialog {
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    /**
     * Optional, and read only when a pick happens, so it can be set at any time before the user
     * taps.
     */
    SelectEmojListener listener;
    public  interface SelectEmojListener{
        void getEmoj(Bitmap bitmap, String emojId);
    }
    public void setSelectEmojListener(SelectEmojListener listener){
        this.listener = listener;
    }
    @Override
    public void initData() {
        EmojAdapter adapter = new EmojAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),7));
        adapter.setEmojBitmapClick(new EmojAdapter.EmojBitmapClick() {
            @Override
            public void emojBitmp(Bitmap bitmap, String emojId) {
                // The dialog dismisses on every pick, even when no listener is set and the result
                // goes nowhere.
                if (listener != null){
                    listener.getEmoj(bitmap,emojId);
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_emoj_select;
    }
}
