/*
 * Dialog that prompts the user to turn on location, built through the nested Builder. The Builder
 * collects a click listener, the description gravity and cancelability. create then inflates the
 * layout, binds its views into the Builder's fields with ButterKnife, fills in fixed title and
 * description text, and sets the window type to a system alert. The ignore image only dismisses
 * the dialog. The open image calls the listener first and then dismisses.
 */
package com.calnoria.chating.view.selfview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.view.activity.R;

public class LocationErrorDialog extends Dialog {

    public LocationErrorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /**
         * Set by create. onClick returns early until create has run.
         */
        private LocationErrorDialog dialog;
        View.OnClickListener listener;

        public Builder setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_center)
        TextView tvCenter;

        @BindView(R.id.img_ignore)
        ImageView imgIgnore;
        /**
         * Applied to the description text in create. The default 0 is Gravity.NO_GRAVITY.
         */
        int gravity = 0;

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Defaults to false, so unless setCancelable(true) is called, back presses do not close
         * the dialog.
         */
        boolean cancelable;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LocationErrorDialog create(Context context) {
            dialog = new LocationErrorDialog(context, R.style.Dialog);
            View view = ((LayoutInflater) context.getSystemService("layout_inflater")).
                    inflate(R.layout.activity_notification_dialog, null);
            dialog.setContentView(view);
            // Must follow inflation and come before the field uses below, because tvTitle and
            // tvDescription are null until bound. The returned Unbinder is not kept.
            ButterKnife.bind(this, view);
            tvTitle.setText("开启定位");
            tvDescription.setText("\n\n开启定位吧，搭建你友善的伙伴圈。");
            tvDescription.setGravity(gravity);
            dialog.setCancelable(cancelable);
            // A system-alert window can appear without an activity window. On Android this window
            // type requires the overlay permission.
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

            return dialog;
        }

        @OnClick({R.id.img_ignore,
                R.id.img_open_notification
        })
        public void onClick(View view) {
            if (dialog == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.img_ignore:
                    dialog.dismiss();
                    break;
                case R.id.img_open_notification:
                    // The listener receives the clicked view and runs before the dialog closes.
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    dialog.dismiss();
                    break;
            }
        }


    }


}
