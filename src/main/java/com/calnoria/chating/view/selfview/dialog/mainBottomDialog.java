/*
 * Shows a full-width menu at the bottom of the screen with four entries. Each entry calls a
 * matching onItemInterface method and then closes the menu. The instance show is called on builds
 * a second mainBottomDialog, fills and shows it, and keeps it in dialog. Clicks on that shown
 * dialog use the itemClick of the building instance, read at click time. A listener set on the
 * returned dialog is therefore not the one that gets called.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnoria.chating.view.activity.R;

//底部弹出的菜单对话框
public class mainBottomDialog extends Dialog {
    /**
     * Read when a row is clicked, not when show runs, so it can be set before or after showing.
     */
    private onItemInterface itemClick;
    /**
     * The dialog actually on screen; each call to show replaces it with a new one.
     */
    mainBottomDialog dialog;
    TextView tvLoginOut,tvMsgRequest,tvChangePersonInfo,tvUserRule;

    public void setOnItemClickLister(onItemInterface itemClick){
        this.itemClick = itemClick;
    }

    public mainBottomDialog(Context context) {
        super(context);
    }

    public mainBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * canCancel goes to setCancelable, which decides whether the back key and outside taps close
     * the menu.
     */
    public mainBottomDialog show(Context context, boolean canCancel){
        dialog = new mainBottomDialog(context,R.style.customDialog);
        dialog.setContentView(R.layout.dialog_mine_bottom);
        tvLoginOut = dialog.findViewById(R.id.tv_login_out);
        tvChangePersonInfo = dialog.findViewById(R.id.tv_change_userinfo);
        tvMsgRequest = dialog.findViewById(R.id.tv_msg_request);
        tvUserRule = dialog.findViewById(R.id.tv_user_rule);
        dialog.setCancelable(canCancel);
        initViewInfo();
        initClickListener();
        dialog.show();
        return dialog;
    }

    private void initViewInfo(){
        // Runs after setContentView on the new dialog and pins its window to the bottom at full
        // screen width with wrapped height.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    private void initClickListener(){
        // Each row calls its callback only when a listener is set, but closes the shown dialog in
        // every case.
        tvChangePersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClick!=null){
                    itemClick.onChangePersonInfoClick();
                }
                dialog.dismiss();
            }
        });
        tvMsgRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClick!=null){
                    itemClick.onGoMsgRequestClick();
                }
                dialog.dismiss();
            }
        });
        tvUserRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClick!=null){
                    itemClick.onGoUserRuleClick();
                }
                dialog.dismiss();
            }
        });
        tvLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClick!=null){
                    itemClick.onLoginOut();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * One method per menu row: edit profile, message requests, user rules and log out.
     */
    public interface onItemInterface{
        void onChangePersonInfoClick();
        void onGoMsgRequestClick();
        void onGoUserRuleClick();
        void onLoginOut();
    }

}
