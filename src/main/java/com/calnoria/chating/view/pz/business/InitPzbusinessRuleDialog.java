/*
 * Bottom dialog that edits four rule values: two flags, a number and a remark. setData must run
 * before initData so that the widgets show the caller's values. On confirm, the values are read
 * back from the widgets and sent to the CheckListListener, and the dialog then dismisses. Each
 * checkbox shows the inverse of its flag.
 */
package com.calnoria.chating.view.pz.business;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;

public class InitPzbusinessRuleDialog extends BaseBottomDialog {
    @BindView(R.id.switch_isSmoke)
    CheckBox switch_isSmoke;
    @BindView(R.id.switch_isLeave)
    CheckBox switch_isLeave;
    @BindView(R.id.et_take_personal_num)
    EditText et_take_personal_num;
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * Both flags default to true, so if setData is never called both checkboxes open unchecked.
     */
    private boolean isSmoke=true;
    private boolean isLeave=true;
    private int take_personal_num;
    private String remark;
    private CheckListListener listener;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_init_pz_business_rule;
    }

    public void setData(boolean isSmoke, boolean isLeave, int take_personal_num,
                        String remark, CheckListListener listener) {
        // Only stores the values; the widgets are filled later in initData.
        this.isSmoke=isSmoke;
        this.isLeave=isLeave;
        this.take_personal_num=take_personal_num;
        this.remark=remark;
        this.listener=listener;
    }

    @Override
    public void initData() {
        // Checked means the flag is false. Confirm applies the same inversion, so true → unchecked
        // → true.
        switch_isSmoke.setChecked(!isSmoke);
        switch_isLeave.setChecked(!isLeave);
        // An int of 0 shows as "0". Moving the cursor to the end lets the user keep typing after
        // the current value.
        et_take_personal_num.setText(""+take_personal_num);
        et_take_personal_num.setSelection(et_take_personal_num.getText().length());
        et_remark.setText(remark);
        et_remark.setSelection(et_remark.getText().length());
    }

    @OnClick({R.id.tv_cancel_common, R.id.tv_common_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_common:
                dismiss();
                break;
            case R.id.tv_common_confirm:
                isSmoke=!switch_isSmoke.isChecked();
                isLeave=!switch_isLeave.isChecked();
                // A blank or whitespace-only field keeps the earlier count. For example, with 3
                // from setData and the field cleared, the listener still receives 3.
                if (!TextUtils.isEmpty(et_take_personal_num.getText().toString().trim())){
                    take_personal_num=Integer.parseInt(et_take_personal_num.getText().toString().trim());
                }
                remark=et_remark.getText().toString();
                // With no listener, the fields are updated but nothing is reported, and the dialog
                // still dismisses.
                if(listener!=null){
                    listener.onCheck(isSmoke,isLeave,take_personal_num,remark);
                }
                dismiss();
                break;
            default:
        }
    }
    public interface CheckListListener {
        void onCheck(boolean isSmoke,boolean isLeave,int take_personal_num,String remark);
    }
}
