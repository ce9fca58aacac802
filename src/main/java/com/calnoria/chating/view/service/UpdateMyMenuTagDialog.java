/*
 * A bottom dialog for editing one tag string. getInstance stores the starting text in the
 * arguments, and initData puts it in the text field with the cursor at the end. Tapping save
 * passes the field's current text to the registered listener and then closes the dialog. The
 * listener is optional; with none set, save only dismisses.
 */
package com.calnoria.chating.view.service;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;

public class UpdateMyMenuTagDialog extends BaseBottomDialog {
    @BindView(R.id.edit_tag)
    EditText edit_tag;


     /**
      * Passing the tag through the arguments bundle, not a field, lets initData read it back after
      * the fragment is recreated.
      */
     public  static UpdateMyMenuTagDialog getInstance(String tag){
         UpdateMyMenuTagDialog fragment = new UpdateMyMenuTagDialog();
        Bundle args = new Bundle();
        args.putString("initTag",tag);
        fragment.setArguments(args);
        return fragment;
    }


    public interface OnSelectListener {
        void onSelect(String title);
    }


    public UpdateMyMenuTagDialog() {
    }


    public  OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }


    String initTag;

    @Override
    public void initData() {
        getDialog().getWindow().getAttributes().height =  0;
        initTag = getArguments().getString("initTag");
        edit_tag.setText(initTag);
        // Puts the cursor after the last character; for "work" the selection is 4.
        edit_tag.setSelection(edit_tag.getText().toString().length());

    }


    @OnClick({R.id.tv_save})
    void itemClick() {
        if (listener !=null){
            listener.onSelect(edit_tag.getText().toString());

        }
        // Runs whether or not a listener exists, so save always closes the dialog.
        dismiss();
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_menutag_select;
    }
}
