/*
 * Dialog whose whole layout is built in code. Picking a swatch recolours the typed text through
 * onCheckedChanged. Done hands a new IMGText with the text and chosen colour to the callback; each
 * click on either button closes the dialog.
 */
package com.calnoria.chating.tools.ImgEditTools.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.calnoria.chating.tools.ImgEditTools.util.IMGText;

/**
 * 输入贴图文字：文字框、颜色选择、取消和完成按钮；完成时把非空文字交给 Callback
 */
public class IMGTextEditDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private final Callback mCallback;
    private EditText mEditText;
    private IMGColorGroup mColorGroup;
    /**
     * Kept only to tell the cancel button apart; any other clicked view counts as Done.
     */
    private Button mCancel;

    public IMGTextEditDialog(Context context, Callback callback) {
        super(context);
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 深色底，白色文字也看得清
        root.setBackgroundColor(Color.DKGRAY);
        mEditText = new EditText(context);
        mEditText.setHint("输入文字");
        mEditText.setHintTextColor(Color.LTGRAY);
        root.addView(mEditText);
        mColorGroup = new IMGColorGroup(context);
        mColorGroup.setOnCheckedChangeListener(this);
        root.addView(mColorGroup);
        LinearLayout buttons = new LinearLayout(context);
        mCancel = new Button(context);
        mCancel.setText("取消");
        mCancel.setOnClickListener(this);
        Button done = new Button(context);
        done.setText("完成");
        done.setOnClickListener(this);
        buttons.addView(mCancel);
        buttons.addView(done);
        root.addView(buttons);
        setContentView(root);
        // The group checked its first swatch before this listener was attached, so the colour is
        // applied once by hand.
        onCheckedChanged(mColorGroup, mColorGroup.getCheckedRadioButtonId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared each time the dialog is shown, so a reused dialog does not show the last text.
        mEditText.setText("");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mEditText.setTextColor(mColorGroup.getCheckColor());
    }

    @Override
    public void onClick(View v) {
        if (v != mCancel) {
            String text = mEditText.getText().toString();
            // Empty text, or no callback, just closes the dialog without a result.
            if (!TextUtils.isEmpty(text) && mCallback != null) {
                mCallback.onText(new IMGText(text, mColorGroup.getCheckColor()));
            }
        }
        dismiss();
    }

    /**
     * Receives the finished text and colour when Done is pressed with text entered.
     */
    public interface Callback {
        void onText(IMGText text);
    }
}
