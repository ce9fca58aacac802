/*
 * Shows a centered message dialog with three buttons, cancel, extra and ok, whose texts come from
 * the four strings packed into the fragment arguments by getInstance. onCreateView binds the views
 * with ButterKnife before initData copies the arguments into them. Each button tap is reported to
 * the itemClickListener and then closes the dialog.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.view.activity.R;

public class PublicThreeDialog extends BaseCenterDialog {


    @BindView(R.id.tv_msg)
    TextView tvMsg;


    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_exter)
    TextView tvExtar;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * The strings go into the arguments bundle rather than fields, so they survive the fragment
     * being recreated; the dialog must be made through this factory, since initData reads
     * getArguments() without a null check.
     */
    public static PublicThreeDialog getInstance(String msg,String cancelString,String okString,String extra) {
        PublicThreeDialog dialog = new PublicThreeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("msg",msg);
        bundle.putString("cancelString",cancelString);
        bundle.putString("okString",okString);
        bundle.putString("extra",extra);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        tvMsg.setText(bundle.getString("msg"));
        tvCancel.setText(bundle.getString("cancelString"));
        tvOk.setText(bundle.getString("okString"));
        tvExtar.setText(bundle.getString("extra"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come before initData, since the text views are null until ButterKnife
        // fills them.
        View view = inflater.inflate(getLayoutId(), container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }


    itemClickListener listener;

    public void setitemClickListener(itemClickListener listener1) {
        listener = listener1;
    }

    /**
     * The listener is optional; the dialog dismisses after every tap whether or not one is set.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_exter, R.id.tv_ok})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_exter:
                if (listener != null) {
                    listener.onExtra();
                }
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onOk();
                }
                break;
            default:
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_public_three;
    }

    /**
     * Sizes the window to its content and gives it a fully transparent background, so only the
     * layout's own drawing shows.
     */
    @Override
    protected void initStart() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }


    public interface itemClickListener {
        void onCancel();

        void onExtra();

        void onOk();
    }
}
