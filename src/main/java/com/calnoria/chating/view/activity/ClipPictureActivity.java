/*
 * Shows one image for editing and returns the edited result to the caller. The image comes from
 * the intent's "filePath"; an existing local file is decoded directly, and any other value is
 * loaded through Glide. After the image is set, the editor enters a starting mode after a 200 ms
 * delay, and onPostCreate always asks for crop-only (type 3). Toolbar clicks all go through
 * itemClick, and the text dialog's show and dismiss hide and restore the operation switcher. Done
 * writes the edited bitmap to a timestamped file and finishes with RESULT_OK and the path.
 */
package com.calnoria.chating.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.ImgEditTools.IMGMode;
import com.calnoria.chating.tools.ImgEditTools.IMGView;
import com.calnoria.chating.tools.ImgEditTools.util.IMGText;
import com.calnoria.chating.tools.ImgEditTools.view.IMGColorGroup;
import com.calnoria.chating.tools.ImgEditTools.view.IMGTextEditDialog;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * 剪切图片界面
 */

public class ClipPictureActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        IMGTextEditDialog.Callback,  DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener {

    /**
     * Both bounds cap the size of the loaded bitmap: the local decode in initShowView and the
     * Glide target size.
     */
    private static final int MAX_WIDTH  = 1024;
    private static final int MAX_HEIGHT = 1024;

    /**
     * Child indexes for mOpSwitcher, which setOpDisplay shows; OP_HIDE is negative, so
     * setOpDisplay ignores it and setOpSubDisplay hides the sub panel.
     */
    public static final int OP_CLIP = 1;
    public static final int OP_HIDE = -1;
    public static final int OP_NORMAL = 0;

    /**
     * Child indexes for mOpSubSwitcher: page 0 is the doodle panel and page 1 the mosaic panel.
     */
    public static final int OP_SUB_DOODLE = 0;
    public static final int OP_SUB_MOSAIC = 1;

    /**
     * Set in initShowView before the image loads, then read by the delayed runnable in setBitmap;
     * any value outside 0 to 3 starts no mode.
     */
    int currentType; //0涂鸦剪切 ，1文字 ，2 马赛克剪切 ，3 仅剪切，
    /**
     * From the "filePath" extra; it is either a path to an existing file or a value handed to
     * Glide, and an empty value means nothing is loaded.
     */
    String currentFilePath;
    /**
     * These view fields are filled by ClipPictureActivity_ViewBinding and set to null again by its
     * unbind.
     */
    @BindView(R.id.image_canvas)
    IMGView mImgView;

    @BindView(R.id.cg_colors)
    IMGColorGroup mColorGroup;
    @BindView(R.id.rg_modes)
    RadioGroup mModeGroup;
    @BindView(R.id.layout_op_sub)
    View mLayoutOpSub;

    @BindView(R.id.vs_op_sub)
    ViewSwitcher mOpSubSwitcher;
    @BindView(R.id.vs_op)
    ViewSwitcher mOpSwitcher;

    /**
     * Created on first use by onTextModeClick and reused after that, so its listeners are attached
     * only once.
     */
    private IMGTextEditDialog mTextDialog;
    /**
     * getIntent
     *
     * @param context 上下文
     * @param filePath url
     * @return Intent
     */
    public static Intent getCallingIntent(Context context, String filePath) {
        // The key "filePath" must match the key read in initIntent.
        Intent intent = new Intent(context, ClipPictureActivity.class);
        intent.putExtra("filePath", filePath);
        return intent;
    }


    @Override
    protected int getContentViewID() {
        setStatusBarColor(getResources().getColor(R.color.window_black_bg));
        return R.layout.activity_clip_picture;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initIntent() {
        currentFilePath = getIntent().getStringExtra("filePath");
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initView() {
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate, so the bound views exist; type 3 makes the screen open
        // straight into crop mode.
        initShowView(3);
    }
    @Override
    protected void initListener() {
        // A colour change reaches onCheckedChanged, which passes the selected colour to the pen.
        mColorGroup.setOnCheckedChangeListener(this);
    }
    @Override
    protected void unBindListener() {
        MyLog.i("testEditPic","unBindListener");
        if(mImgView!=null){
            // Clearing the target cancels a pending Glide load, so onResourceReady cannot call
            // setBitmap after teardown. The shown bitmap is then recycled only if it exists and is
            // not already recycled.
            Glide.clear(simpleTarget);
            if(mImgView.getImageBitmap()!=null&&!mImgView.getImageBitmap().isRecycled()) {
                mImgView.getImageBitmap().recycle();
                mImgView.setImageBitmap(null);
            }
        }
    }
    @Override
    protected void showEmptyView() {

    }
    public void initShowView(int type){//0涂鸦剪切 ，1文字 ，2 马赛克剪切 ，3 仅剪切，
        // With no path, the method returns before setting currentType, so no image is shown and no
        // mode is started.
        if(StringUtils.isEmpty(currentFilePath)){
            return ;
        }
        currentType = type;
        File file  = new File(currentFilePath);
        // A path that exists on disk is decoded synchronously within 1024x1024. Anything else goes
        // to Glide with memory and disk caching turned off, so the bitmap is not kept in Glide's
        // caches while unBindListener may recycle it.
        if(file.exists()){
            setBitmap(FileUtils.getLocalFileBitmap(FileUtils.getFileUri(this,currentFilePath),this,MAX_WIDTH,MAX_HEIGHT));
        }else{
            Glide.with(this).load(currentFilePath).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).
                    into(simpleTarget);

        }

    }
    /**
     * Kept in a field so that unBindListener can clear it; Glide delivers the loaded bitmap to
     * onResourceReady, which passes it on to setBitmap.
     */
    SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>(MAX_HEIGHT,MAX_WIDTH) {
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
            MyLog.i("test","onReady");
            setBitmap(bitmap);
        }
        @Override
        public void onStart() {
            MyLog.i("test","onStart");
            super.onStart();

        }
    };
    /**
     * A null bitmap is only logged and is still passed to the view. The starting mode is chosen
     * 200 ms later, and the runnable returns early if the activity is no longer active.
     */
    private void setBitmap(Bitmap bitmap){
        if(bitmap==null){
            MyLog.i("test","resource is null");
        }else{
            MyLog.i("test","resource not null");
        }
        mImgView.setImageBitmap(bitmap);
        mImgView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!thisViewActive()) {
                    return;
                }
                // For example, type 3 calls onModeClick(CLIP), which sets crop mode and shows the
                // OP_CLIP page. If the view were already in that mode, onModeClick would switch it
                // to NONE instead.
                if(currentType==0){
                    onModeClick(IMGMode.DOODLE);
                }else if(currentType==1){
                    onTextModeClick();
                }else if(currentType==2){
                    onModeClick(IMGMode.MOSAIC);
                }else if(currentType==3){
                    onModeClick(IMGMode.CLIP);
                }
            }
        },200);
    }


    @OnClick({ R.id.tv_cancel,  R.id.rb_doodle,
            R.id.btn_text,  R.id.rb_mosaic,
            R.id.btn_clip,  R.id.btn_undo, R.id.tv_done, R.id.ib_clip_rotate, R.id.ib_clip_cancel, R.id.tv_clip_reset, R.id.ib_clip_done})
    void itemClick(View v) {
        // isFastClick drops rapid repeated taps, in addition to the debouncing listener the
        // binding installs.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            //涂鸦
            case R.id.rb_doodle:
                onModeClick(IMGMode.DOODLE);
                break;
            //马赛克
            case R.id.rb_mosaic:
                onModeClick(IMGMode.MOSAIC);
                break;
            //裁剪
            case R.id.btn_clip:
                onModeClick(IMGMode.CLIP);
                break;
            //撤销
            case R.id.btn_undo:
                onUndoClick();
                break;

                // Cancel finishes without setting a result; ib_clip_cancel below also finishes the
                // screen directly.
                case R.id.tv_cancel:
                onCancelClick();
                break;
            //文本
            case R.id.btn_text:
                onTextModeClick();
                break;
            //完成
            case R.id.tv_done:
                onDoneClick();
                break;
            case R.id.ib_clip_rotate:
                onRotateClipClick();
                break;
            case R.id.ib_clip_cancel:
                finish();
                break;
            case R.id.tv_clip_reset:
                onResetClipClick();
                break;
            case R.id.ib_clip_done:
                // Confirming the crop applies it and then saves and returns at once, so this
                // button ends the screen.
                onDoneClipClick();
                onDoneClick();
                break;
            default:
                break;
        }
    }
    /**
     * 完成裁剪按钮点击
     */
    public void onDoneClipClick() {
        // After doClip, the OP_CLIP page stays only if the view is still in crop mode; otherwise
        // the OP_NORMAL page is shown.
        mImgView.doClip();
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? OP_CLIP : OP_NORMAL);
    }

    /**
     * 重置裁剪按钮点击
     */
    public void onResetClipClick() {
        mImgView.resetClip();
    }

    /**
     * 取消裁剪点击
     */
    public void onCancelClipClick() {
        // Discards the pending crop and picks the switcher page by the same rule as
        // onDoneClipClick.
        mImgView.cancelClip();
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? OP_CLIP : OP_NORMAL);
    }
    /**
     * 旋转裁剪按钮点击
     */
    public void onRotateClipClick() {
        mImgView.doRotate();
    }



    /**
     * 完成按钮点击，保存图片并返回路径
     */
    public void onDoneClick() {

        // The path is the camera directory, a separator, the save-time string and ".png"; for a
        // directory D and time T this gives D/T.png.
        String savePath = "";
        Bitmap bitmap;
        String time = "" + TimeUtils.getSaveFileTime(new Date());
        String dir = FileUtils.getLocalCameraPath();
        savePath = dir + File.separator + time + ".png";
        if(!TextUtils.isEmpty(savePath)){
            // If saveBitmap returns null, nothing is written and the screen stays open.
            bitmap = mImgView.saveBitmap();
            if (bitmap != null) {
                // The stream is closed in finally on every path, including the early return when
                // opening fails.
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(savePath);
                    // 写入文件中
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                } catch (FileNotFoundException e) {
                    // If the file cannot be opened the trace is printed and no path is
                    // returned; the screen stays open.
                    e.printStackTrace();
                    return;
                } finally {
                    //关闭输出流
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                MyLog.i("testdown","actionDown");

                // Reached only after the stream is closed, so the returned file is complete on
                // disk.
                actionDown(savePath);
            }
        }
    }

    /**
     * Callers must read the result under "filepath", all lower case, which differs from the
     * "filePath" key used for input.
     */
    private void actionDown(String path){
        Intent intent = new Intent();
        intent.putExtra("filepath",path);
        setResult(RESULT_OK,intent);
        finish();
    }
    /**
     * 取消按钮点击
     */
    public void onCancelClick() {

        finish();
    }

    /**
     * 撤销按钮点击
     */
    public void onUndoClick() {
        // Undo acts only in doodle or mosaic mode; in any other mode a tap does nothing.
        IMGMode mode = mImgView.getMode();
        if (mode == IMGMode.DOODLE) {
            mImgView.undoDoodle();
        } else if (mode == IMGMode.MOSAIC) {
            mImgView.undoMosaic();
        }
    }

    /**
     * 更新模式UI
     */
    public void updateModeUI() {
        // Keeps the radio group and the sub panel in line with the view's mode. Any mode not
        // listed falls to default and leaves the UI as it was.
        IMGMode mode = mImgView.getMode();
        switch (mode) {
            //涂鸦
            case DOODLE:
                mModeGroup.check(R.id.rb_doodle);
                setOpSubDisplay(OP_SUB_DOODLE);
                break;
            //马赛克
            case MOSAIC:
                mModeGroup.check(R.id.rb_mosaic);
                setOpSubDisplay(OP_SUB_MOSAIC);
                break;
            case NONE:
                mModeGroup.clearCheck();
                setOpSubDisplay(OP_HIDE);
                break;
            default:break;
        }
    }

    /**
     * 设置子操作显示
     *
     * @param op 页码
     */
    public void setOpSubDisplay(int op) {
        // A negative op hides the whole sub panel; otherwise op is used as the switcher page index
        // before the panel is made visible.
        if (op < 0) {
            mLayoutOpSub.setVisibility(View.GONE);
        } else {
            mOpSubSwitcher.setDisplayedChild(op);
            mLayoutOpSub.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is ignored; the colour is read back from mColorGroup itself.
        onColorChanged(mColorGroup.getCheckColor());
    }
    public void onColorChanged(int checkedColor) {
        mImgView.setPenColor(checkedColor);
    }
    public void onTextModeClick() {
        // The activity acts as the text callback and as both dialog listeners, so onText, onShow
        // and onDismiss all come here.
        if (mTextDialog == null) {
            mTextDialog = new IMGTextEditDialog(this, this);
            mTextDialog.setOnShowListener(this);
            mTextDialog.setOnDismissListener(this);
        }
        mTextDialog.show();
    }
    public void onModeClick(IMGMode mode) {
        // Picking the current mode again toggles it off. For example, with doodle active, tapping
        // rb_doodle sets NONE, clears the radio group and hides the sub panel. Only CLIP changes
        // the mOpSwitcher page here.
        if (mImgView.getMode() == mode) {
            mode = IMGMode.NONE;
        }
        mImgView.setMode(mode);
        updateModeUI();
        if (mode == IMGMode.CLIP) {
            setOpDisplay(OP_CLIP);
        }
    }
    /**
     * 设置操作显示
     *
     * @param op 页码
     */
    public void setOpDisplay(int op) {
        // Negative values such as OP_HIDE leave the current page unchanged.
        if (op >= 0) {
            mOpSwitcher.setDisplayedChild(op);
        }
    }
    @Override
    public void onText(IMGText text) {
        // Text confirmed in the dialog is added to the image as a sticker.
        mImgView.addStickerText(text);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The operation switcher stays hidden while the text dialog is shown; onDismiss makes it
        // visible again.
        mOpSwitcher.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mOpSwitcher.setVisibility(View.VISIBLE);
    }
}
