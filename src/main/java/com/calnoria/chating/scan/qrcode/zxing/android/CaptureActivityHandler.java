/*
 * Runs the barcode scan loop. A main-looper handler owns a background decode thread, and the
 * camera hands one preview frame at a time to that thread. The decode outcome comes back as a
 * message on the main thread. A success goes to the fragment with a thumbnail and its scale, while
 * a failure requests the next frame, so at most one frame is in flight. Construction starts the
 * preview and the first request, and quitSynchronously stops the loop.
 */
package com.calnoria.chating.scan.qrcode.zxing.android;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.calnoria.chating.scan.qrcode.WashCarQRCodeFragment;
import com.calnoria.chating.scan.qrcode.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫码流程：开始预览，把预览帧交给解码线程，识别成功时在主线程调用 fragment.handleDecode，
 * 失败则请求下一帧。
 */
public class CaptureActivityHandler extends Handler {

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final WashCarQRCodeFragment fragment;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Read on the main thread in handleMessage. Once quitSynchronously clears it, late results are
     * dropped instead of reaching the fragment.
     */
    private boolean running = true;

    public CaptureActivityHandler(WashCarQRCodeFragment fragment, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
        this.cameraManager = cameraManager;
        // Copies baseHints so the puts below never change the caller's map.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // With no requested formats, only QR codes are tried. A non-empty collection replaces any
        // POSSIBLE_FORMATS set in baseHints.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        // Keeps decoding off the main looper. After setHints, the reader is used only from this
        // thread, through decode.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // Preview must be running before the request, because requestPreviewFrame does nothing
        // while the camera is not previewing.
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        PlanarYUVLuminanceSource source = null;
        try {
            // Scans the whole frame with no crop to the on-screen box, reading the bytes as YUV
            // luminance at the preview size.
            source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // Resets after every attempt so state from this frame does not carry into the next
            // decodeWithState call.
            reader.reset();
        }
        // A result means source was built, so the thumbnail calls below always have a source.
        if (result != null) {
            Message message = obtainMessage(DECODE_SUCCEEDED, result);
            message.getData().putParcelable("barcode_bitmap", Bitmap.createBitmap(source.renderThumbnail(),
                    source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
            // Gives the ratio of thumbnail width to frame width; for example, a 1280-wide frame
            // with a 640-wide thumbnail gives 0.5.
            message.getData().putFloat("barcode_scaled_factor", (float) source.getThumbnailWidth() / source.getWidth());
            message.sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            fragment.handleDecode((Result) message.obj, (Bitmap) message.getData().getParcelable("barcode_bitmap"),
                    message.getData().getFloat("barcode_scaled_factor"));
        } else if (message.what == DECODE_FAILED) {
            // The camera callback is one-shot, so each failed frame must ask for another or
            // scanning would stop.
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quitSynchronously() {
        // Cleared first so that results already posted are ignored even before removeMessages
        // runs.
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits at most half a second for a decode in progress; an interrupt is recorded again
            // on the thread rather than swallowed.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
