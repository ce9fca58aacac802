/*
 * Base for frameless DialogFragment dialogs pinned to the top of the screen on a transparent
 * background. onCreate applies STYLE_NO_FRAME with getStyle(). onCreateView inflates
 * getLayoutId(), binds ButterKnife views and then calls initData. onStart calls initStart to set
 * gravity and width on the window. Subclasses supply the layout and initData, and may call
 * setWidth before the dialog starts to leave a horizontal margin.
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

public abstract class BaseTopDialog extends DialogFragment {

    /**
     * Margin value passed to DisplayUtil.dip2px and subtracted from the activity width; 0 means
     * full width. For example, if getWidth gives 1080 and dip2px(20) gives 60, the window is 1020
     * wide.
     */
    public  int  width ;


    @Override
    public void  onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so layout parameters are applied here on every
        // start.
        initStart();
    }

    //==================参数设置 begin ======================//

    public void setWidth(int width){
        this.width = width;
    }

    //========================= end==========================//

    //==================变量设置 begin ======================//

    /**
     * 在 onStart 中调用，设置窗口位置、宽度和背景
     */
    protected  void  initStart(){
        // Requires getDialog() to be non-null and, when width is set, the host context to be an
        // Activity for the cast below.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity =  Gravity.TOP;

        if (width==0 ){
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }else{
            params.width = DisplayUtil.getWidth((Activity) getContext()) - DisplayUtil.dip2px(width);
        }
        window.setAttributes(params);
        // A transparent window background lets the inflated layout supply the only visible
        // background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    //========================= end==========================//

    //====================生命周期 begin =====================//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /** 无边框样式 **/
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why this happens in
        // onCreate rather than later.
        setStyle(DialogFragment.STYLE_NO_FRAME,getStyle());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view    = inflater.inflate(getLayoutId(), container, false);
        // Removes the dialog title bar before the content view is attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);//点击空白，取消
        // Binding happens before initData, so subclass initData can use bound views.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }
    //========================= end==========================//

    //=========================初始化 begin====================//

    /**
     * 提供的布局文件
     * @return
     */
    public abstract int getLayoutId();

    /**
     * Called once per onCreateView, after views are bound.
     */
    public abstract void initData();
    //========================= end==========================//


    //======================== 辅助变量 begin==================//

    /**
     * style 可以在子类中重写
     * @return
     */
    public  int getStyle(){
        // Default theme for setStyle; subclasses override it to change dialog appearance.
        return R.style.customDialog;
    }
    /**
     * toast
     * @param message
     */
    public void  showToastMessage(String message){
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }
    protected void showTipsDialog(String message){
        // Single-button tip dialog whose button only dismisses it; the overload below lets the
        // caller handle the click.
        new ConfirmDialog.Builder(getContext())
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }})
                .create().show();
    }


    protected void showTipsDialog(String message, DialogInterface.OnClickListener onClickListener){
        new ConfirmDialog.Builder(getContext())
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("知道了", onClickListener)
                .create().show();
    }



    /**
     * 获取窗口可见区域高度
     * @param activity
     * @return
     */
    protected int getContextRect(Activity activity){
        // Fills r with the window's visible frame, so the height excludes areas covered by system
        // bars or an on-screen keyboard.
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }
    //======================== end==========================//

}
