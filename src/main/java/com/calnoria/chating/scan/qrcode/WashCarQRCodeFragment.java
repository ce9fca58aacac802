/*
 * Runs a live camera scan. On resume it reuses or builds a CameraManager, then either opens the
 * camera at once, if a preview surface exists, or waits for surfaceCreated to open it after 500
 * ms. Opening creates a CaptureActivityHandler, which reaches the fragment through getHandler and
 * handleDecode. Pause and destroy stop that handler and close the driver. The hasSurface flag is
 * shared with the hosting activity, which clears it in onStop. resumeCamera and pauseQR use the
 * inactivity timer that initView creates.
 */
package com.calnoria.chating.scan.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.scan.qrcode.zxing.android.CaptureActivityHandler;
import com.calnoria.chating.scan.qrcode.zxing.android.InactivityTimer;
import com.calnoria.chating.scan.qrcode.zxing.android.IntentSource;
import com.calnoria.chating.scan.qrcode.zxing.camera.CameraManager;
import com.calnoria.chating.scan.qrcode.zxing.view.ViewfinderView;
import com.calnoria.chating.view.activity.R;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

public class WashCarQRCodeFragment extends BaseFragment implements SurfaceHolder.Callback {

    /**
     * These fields are filled by WashCarQRCodeFragment_ViewBinding, which throws if a view is
     * missing.
     */
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.preview_view)
    SurfaceView surfaceView;
    @BindView(R.id.scan_bg_view)
    View scanBgView;
    @BindView(R.id.focusing)
    FrameLayout layoutFocusing;
    @BindView(R.id.scan_tips_ll)
    LinearLayout scanTips_ll;

    /**
     * Holds a value only while scanning: initCamera creates it, and resumeCamera, pauseQR and
     * onDestroy set it back to null.
     */
    private CaptureActivityHandler handler;
    /**
     * Set by surfaceCreated and by a decoded non-empty text. Cleared by surfaceDestroyed and by
     * the activity's onStop.
     */
    public boolean hasSurface;
    private IntentSource source;
    private Collection<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private Map<DecodeHintType, ?> decodeHints;
    private CameraManager cameraManager;

    /**
     * Passed to openDriver and used by the focus click. With 1, focusing runs only when
     * isFrontAutoFocusable is true; with 2, it always runs.
     */
    private int currentCameraType = 2;

    //识别不了二维码提示
    private boolean isIdentifyFailed = false;

    private long preClickMill = 0;

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_washcar_qrcode;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void unBindListener() {

    }

    /**
     * Sizes the focus frame and tips before the click listener is attached. The grey cover is
     * hidden 1000 ms later, because isIdentifyFailed is still false here.
     */
    @Override
    protected void initView() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持后亮
        preClickMill = System.currentTimeMillis();
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());

        initFocusingRectAndLightLayout();

        //点击屏幕对焦
        layoutFocusing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cameraManager != null){
                    // There is no default branch, so any other camera type ignores the click.
                    switch (currentCameraType) {
                        case 1:
                            if (cameraManager.isFrontAutoFocusable()) {
                                cameraManager.focusing();//聚焦
                            }
                            break;
                        case 2:
                            cameraManager.focusing();
                            break;
                    }
                }
            }
        });
        if(!isIdentifyFailed){
            new Handler().postDelayed(new Runnable() {//消除黑屏
                @Override
                public void run() {
                    scanBgView.setVisibility(View.GONE);
                }
            }, 1000);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCamera();
    }

    /**
     * 重新初始化
     * */
    public void resumeCamera(){
        if (null == viewfinderView) {
            return;
        }
        if (null == cameraManager) {
            cameraManager = new CameraManager(getActivity());
        }
        viewfinderView.setCameraManager(cameraManager);
        viewfinderView.setOnClickViewFinderListener(new ViewfinderView.OnClickViewFinderListener() {
            @Override
            public void onTouch(float x, float y) {
                if(isIdentifyFailed){
                    setNormalScanText();
                    isIdentifyFailed = false;
                }
            }
        });
        // Dropping the old handler lets initCamera build a fresh one for this camera session.
        handler = null;
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // With a live surface the camera opens now; otherwise this fragment registers as the
        // holder callback and waits for surfaceCreated.
        if (hasSurface) {
            surfaceView.setVisibility(View.VISIBLE);
            initCamera(surfaceHolder);
        } else {
            surfaceView.setVisibility(View.VISIBLE);
            surfaceHolder.addCallback(this);
        }

        inactivityTimer.onResume();
        // Every resume starts with no intent source, no format list and no character set, and
        // these nulls are what the new handler receives.
        source = IntentSource.NONE;
        decodeFormats = null;
        characterSet = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseQR();
    }

    /**
    * 停止扫描
     */
    public void pauseQR(){
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        cameraManager.closeDriver();

        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        cameraManager.closeDriver();
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // Only the first creation after a reset schedules opening. If the activity stopped more
        // than once during the 500 ms wait, opening is skipped and the counter reset; if the screen
        // is no longer resumed, opening is left to its next resume.
        if (!hasSurface) {
            // The flag is set before the delay, so a second surfaceCreated within the 500 ms
            // schedules nothing more. For example, if the counter is 2 when the delay ends, the
            // camera stays closed and the counter returns to 0.
            hasSurface = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ScanWashCarCodeActivity.stopScheduleCount > 1) {
                        ScanWashCarCodeActivity.stopScheduleCount = 0;
                    } else if (isResumed()) {
                        initCamera(holder);
                    }
                }
            }, 500);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next resume will register the callback again and wait for a new surface.
        hasSurface = false;

    }

    /**
     * Only a result that comes with a bitmap is passed on to dealScanSuccess. The stop counter is
     * reset here, so a later surface opening is not skipped.
     */
    public void handleDecode(final Result obj, final Bitmap barcode, float scaleFactor) {
        inactivityTimer.onActivity();
        boolean fromLiveScan = barcode != null;
        ScanWashCarCodeActivity.stopScheduleCount = 0;
        if (fromLiveScan) {
            dealScanSuccess(obj.getText(), false);
        }
    }

    /**对扫描到的二维码做处理 */
    public void dealScanSuccess(String obj, boolean b) {
        Log.d("dealScanSuccess", "==" + obj);
        if(!TextUtils.isEmpty(obj)){
            isIdentifyFailed = false;
            setNormalScanText();
            try {
                if (obj.startsWith("http") || obj.startsWith("https")) {

                    try {
                        hasSurface = true;
                        getActivity().onBackPressed();
                    }catch (Exception e){

                    }
                } else {
                    hasSurface = true;
                }
            } catch (Exception e) {
                return;
            }
        }else {
            isIdentifyFailed = true;
            handleDecodeFailed();
        }
    }

    /**
     * Throws for a null holder and does nothing if the camera is already open. An IOException or
     * RuntimeException from openDriver is caught, which leaves the handler null, so no decoding
     * starts.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {// 相机已经打开，立即返回
            return;
        }
        Log.d("dan", "cameraManager.isOpen()..." + cameraManager.isOpen());
        try {
            cameraManager.openDriver(surfaceHolder, currentCameraType);
            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
            }
        } catch (IOException ioe) {

        } catch (RuntimeException e) {

        }
    }

    /**
     * A back key-down finishes the activity and returns true; every other event returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            getActivity().finish();
            return true;
        }
        return false;
    }

    /**
     * 初始化扫描窗口及提示的布局
     */
    private void initFocusingRectAndLightLayout() {
        try {
            if (layoutFocusing.getLayoutParams().width < 1 && layoutFocusing.getLayoutParams().height < 1) {
                WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                Rect frame = CameraManager.initFocusingRect(new Point(display.getWidth(), display.getHeight()));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutFocusing.getLayoutParams();
                params.setMargins(0, frame.top, 0, 0);
                params.width = frame.right - frame.left;
                params.height = frame.bottom - frame.top;
                layoutFocusing.setLayoutParams(params);

                int toF = (frame.right - frame.left) / 2 + 40;

                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) scanTips_ll.getLayoutParams();
                params2.topMargin = toF;
                scanTips_ll.setLayoutParams(params2);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 设置正常扫描的提示
     */
    private void setNormalScanText() {
        scanTips_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Called only from dealScanSuccess when the decoded text is empty.
     */
    public void handleDecodeFailed(){
        showToastMessage("未发现二维码");
    }

}
