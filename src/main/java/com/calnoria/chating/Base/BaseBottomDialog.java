/*
 * Base for dialogs anchored to the bottom of the screen: onCreate applies a frameless style,
 * onCreateView inflates the subclass layout and binds views with ButterKnife, and each onStart
 * stretches the window to full width at the bottom with a transparent background before calling
 * initData. Subclasses supply getLayoutId and initData and may override getStyle.
 */
package com.calnoria.chating.Base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

public abstract class BaseBottomDialog extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // initData runs on every onStart, so it runs again whenever the dialog is restarted.
        initStart();
    }

    protected void initStart() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //控制显示位置
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        //宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        //控制window的显示
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme comes from getStyle, so subclasses change it by overriding that method.
        this.setStyle(STYLE_NO_FRAME, getStyle());
    }

    public int getStyle() {
        return R.style.BottomDialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tapping outside the dialog dismisses it.
        this.getDialog().setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, view);
        return view;
    }

    public void showToastMessage(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    /**
     * 公用对话框示例方法
     */
    protected void showConfigeMessage(String message) {
        new ConfirmDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    public abstract void initData();

    public abstract int getLayoutId();

    /**
     * 判断当前对话框是否仍处于活动状态
     */
    public boolean thisViewActive() {
        // True only while attached to a host and not detached, for use by callbacks that may
        // arrive after the dialog has closed.
        return !isDetached() && isAdded();
    }
}
