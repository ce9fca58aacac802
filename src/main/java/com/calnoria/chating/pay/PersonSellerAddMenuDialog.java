/*
 * Shows a dialog with two tappable text items, tv_update_shop and tv_pay_menu, that report to the
 * caller as the positive and negative buttons. initView inflates the layout and adds it to the
 * window when the dialog is constructed. The listeners are stored first and only attached in
 * create(), so they must be set before create() runs. The Builder gathers the two click listeners
 * and a dismiss listener, builds the dialog with MyDialogStyle, sets them on it and calls create()
 * itself.
 */
package com.calnoria.chating.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnoria.chating.view.activity.R;

public class PersonSellerAddMenuDialog extends Dialog {
    /**
     * Only stores whatever is passed to setContentView; the displayed layout comes from
     * addContentView in initView.
     */
    private View                             contentView;
    private DialogInterface.OnClickListener  positiveButtonClickListener;
    private DialogInterface.OnClickListener  negativeButtonClickListener;
    private TextView                         tv_update_shop;
    private TextView                         tv_pay_menu;


    public PersonSellerAddMenuDialog(Context context) {
        super(context);
        initView();
    }

    public PersonSellerAddMenuDialog(Context context, int themeResId) {
        super(context, themeResId);

        initView();
    }

    /**
     * 初始化dialog view
     */
    private void initView() {
        // The layout is inflated with no parent and then added with full width and wrapped height;
        // the later setContentView call only records it, because that method is overridden.
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        // 获取自定义Dialog布局中的控件
        View layout = inflater.inflate(R.layout.dialog_personal_seller_add_menu, null);


        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_update_shop =layout.findViewById(R.id.tv_update_shop);
        tv_pay_menu =layout.findViewById(R.id.tv_pay_menu);

        setContentView(layout);
    }


    /**
     * 为dialog上的button设置点击事件
     */
    private void init() {
        // 确定按钮的点击事件
        if (positiveButtonClickListener != null) {
            // An item gets a click listener only when its listener was set before this runs; with
            // a null listener a tap on it does nothing.
            tv_update_shop.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog itself and BUTTON_POSITIVE are passed, so one
                    // DialogInterface.OnClickListener can tell the two items apart by its which
                    // argument.
                    positiveButtonClickListener.onClick(PersonSellerAddMenuDialog.this,
                            DialogInterface.BUTTON_POSITIVE);
                }
            });
        }
        // 取消按钮的点击事件
        if (negativeButtonClickListener != null) {
            tv_pay_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeButtonClickListener.onClick(PersonSellerAddMenuDialog.this,
                            DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }
    }
    @Override
    public void create() {
        super.create();
        // init() runs after the base create(), so listeners set afterwards are never attached
        // unless create() is called again.
        init();
    }
    // 只保存布局，不替换已添加的内容
    @Override
    public void setContentView(View view) {
        contentView = view;
    }
    /** 设置"确定"按钮 */
    public void setPositiveButtonClickListener(
            OnClickListener listener) {
        positiveButtonClickListener = listener;
    }

    /** 设置"取消"按钮 */
    public void setNegativeButtonClickListener(
            OnClickListener listener) {
        negativeButtonClickListener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener){
        setOnDismissListener(listener);
    }

    /**
     *
     * 内部类，生成自定义Dialog实例
     *
     */
    public static class Builder {
        private Context                          context;
        private OnClickListener                  positiveButtonClickListener;
        private OnClickListener                  negativeButtonClickListener;
        private View                             contentView;
        private DialogInterface.OnDismissListener        dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 把自定义Dialog布局文件设置到自定义Dialog中去
         */
        public Builder setContentView(View v) {
            contentView = v;
            return this;
        }




        /**
         * 设置“确定”按钮点击事件
         */
        public Builder setPositiveButton(OnClickListener listener) {
            positiveButtonClickListener = listener;
            return this;
        }
        /**
         * 设置关闭监听
         */
        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        /**
         * 设置“取消”按钮点击事件
         */
        public Builder setNegativeButton(OnClickListener listener) {
            negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 组装参数，并返回生成的Dialog
         **/
        public PersonSellerAddMenuDialog create() {
            // 实例化自定义样式Dialog
            PersonSellerAddMenuDialog dialog = new PersonSellerAddMenuDialog(context,
                    R.style.MyDialogStyle);

            // This replaces the stored layout reference with the builder's view, which is null if
            // setContentView was never called on the builder; what the dialog shows is unchanged.
            dialog.setContentView(contentView);

            // 设置自定义Dialog显示到布局中的button上
            dialog.setNegativeButtonClickListener(negativeButtonClickListener);
            dialog.setPositiveButtonClickListener(positiveButtonClickListener);
            dialog.setDismissListener(dismissListener);

            // create() is called here so the item listeners are wired before the dialog is
            // returned; the caller only needs to show it.
            dialog.create();
            return dialog;
        }
    }
}
