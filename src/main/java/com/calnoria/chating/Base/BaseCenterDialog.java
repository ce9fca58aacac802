/*
 * Base class for dialog fragments shown centred with no frame or title and a transparent window
 * background, which close when touched outside. A subclass supplies the layout through getLayoutId
 * and fills it in initData, which runs after views are bound. The dialog width is set by setWidth
 * before showing and applied in onStart, once the dialog window exists.
 */
package com.calnoria.chating.Base;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

public abstract class BaseCenterDialog extends DialogFragment {

    /**
     * Horizontal margin in dp taken off the screen width; 0 (the default) makes the dialog full
     * width. Set it before onStart runs or it has no effect on this showing.
     */
    public int width;

    @Override
    public void onStart() {
        super.onStart();
        initStart();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    protected void initStart() {
        // Runs from onStart, when the dialog has a window whose attributes can be changed.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        if (width == 0) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            // Example: with width 40 the dialog is the screen width in pixels minus dip2px(40).
            // The cast requires the fragment's context to be an Activity.
            params.width = DisplayUtil.getWidth((Activity) getContext()) - DisplayUtil.dip2px(width);
        }
        window.setAttributes(params);
        // Replaces the window's default background, so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStyle supplies the theme and can be overridden by subclasses.
        setStyle(DialogFragment.STYLE_NO_FRAME, getStyle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        // Views are bound before initData so subclasses can use them there.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public int getStyle() {
        return R.style.customDialog;
    }

    public void showToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected void showTipsDialog(String msg) {
        new ConfirmDialog.Builder(getContext())
                .setTitle("")
                .setMessage(msg)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * The caller's listener handles the click, so it must dismiss the dialog itself if needed.
     */
    protected void showTipsDialog(String msg, DialogInterface.OnClickListener listener) {
        new ConfirmDialog.Builder(getContext())
                .setTitle("")
                .setMessage(msg)
                .setPositiveButton("知道了", listener)
                .create().show();
    }

    /**
     * 返回窗口可见区域的高度
     */
    protected int getContextRect(Activity context) {
        Rect r = new Rect();
        //获取窗口可见区域
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // The visible frame leaves out areas such as the status bar. Example: top 63 and bottom
        // 1200 give 1137.
        return r.bottom - r.top;
    }


}
