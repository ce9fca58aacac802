/*
 * Centered dialog showing a fixed explanation layout that closes when its confirm button is
 * tapped.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;

import butterknife.OnClick;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.view.activity.R;

public class GradeExplainDialog extends BaseCenterDialog{
    @Override
    public void onStart() {
        // Set before super.onStart, so the value is already in place when the inherited start
        // logic runs.
        width = 94;
        super.onStart();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_grade_explain;
    }

    @OnClick({R.id.tv_confirm})
    void itemClick(View view){
        switch (view.getId()){
            case R.id.tv_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }

}
