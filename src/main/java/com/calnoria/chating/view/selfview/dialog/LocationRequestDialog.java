/*
 * A centered dialog that asks the user to turn on location services. Tapping the button reports
 * success through OnPowerListener and dismisses when PremissionNewUtils.isOPen reports location as
 * on. Otherwise it opens the system location settings screen. onResume repeats the check when the
 * user comes back from settings, so enabling location there finishes on the same success path. The
 * listener's dismiss callback is sent from onDestroy, so it fires on any teardown, including right
 * after getPowerSuccess.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.R;

public class LocationRequestDialog extends BaseCenterDialog {


    @Override
    public void initData() {

    }

    /**
     * Optional: each use is null-checked, so the dialog still works and closes without a listener.
     */
    OnPowerListener listener;

    public interface OnPowerListener {
        void getPowerSuccess();
        void dismiss();
    }

    public void setOnPowerListener(OnPowerListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_open_location)
    void itemClick() {
        // TimeUtils.isFastClick drops rapid repeat taps, so settings is not opened twice and
        // success is not reported twice.
        if (TimeUtils.isFastClick()) {
            return;
        }
        if(PremissionNewUtils.isOPen(getContext())){
            if (listener != null) {
                listener.getPowerSuccess();
            }
            dismiss();
        }else {
            // The dialog stays open here; the check in onResume closes it once the user returns
            // with location enabled.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, the first one included, so if location is already on when the
        // dialog appears it reports success and closes at once.
        if(PremissionNewUtils.isOPen(getContext())){
            if (listener != null) {
                listener.getPowerSuccess();
            }
            dismiss();
        }
    }

    /**
     * 界面启动完成
     */
    @Override
    protected void initStart() {

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Centered and stretched to the full screen width, so the layout controls its own
        // horizontal margins.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        //设置背景色的透明度
        window.setDimAmount(0.3f);
        //当点击外面的区域的时候，是否消失 true：可以，false：不可以
        getDialog().setCanceledOnTouchOutside(true);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows around
        // the content.
        window.setBackgroundDrawable(new ColorDrawable(0));

    }

    @Override
    public void onDestroy() {
        MyLog.i("test", "location dismiss");
        // A caller that got getPowerSuccess will also get dismiss here once the dialog is
        // destroyed.
        if (listener != null) {
            listener.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_location_request;
    }
}
