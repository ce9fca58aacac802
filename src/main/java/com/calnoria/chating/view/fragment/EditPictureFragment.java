/*
 * Image editor screen. initShowView loads a picture into an IMGView, from a local file directly or
 * otherwise through Glide. Buttons switch the view between doodle, mosaic, clip and text-sticker
 * modes and undo strokes. Done writes the edited bitmap as a JPEG to the camera folder and reports
 * the path to EditPictureListener. The editing mode lives in mImgView; updateModeUI and
 * setOpDisplay mirror it on the radio group and two ViewSwitchers, and unBindListener releases the
 * Glide target, the colour listener and the bitmap.
 */
package com.calnoria.chating.view.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import com.calnoria.chating.Interface.EditPictureListener;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.ImgEditTools.IMGMode;
import com.calnoria.chating.tools.ImgEditTools.IMGView;
import com.calnoria.chating.tools.ImgEditTools.util.IMGText;
import com.calnoria.chating.tools.ImgEditTools.view.IMGColorGroup;
import com.calnoria.chating.tools.ImgEditTools.view.IMGTextEditDialog;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class EditPictureFragment extends com.calnoria.chating.Base.BaseFragment implements RadioGroup.OnCheckedChangeListener, IMGTextEditDialog.Callback, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private IMGTextEditDialog mTextDialog;
    /**
     * These are child indexes for the two ViewSwitchers: OP_NORMAL and OP_SUB_DOODLE share 0, and
     * OP_CLIP and OP_SUB_MOSAIC share 1, because each pair indexes a different switcher; a
     * negative OP_HIDE makes setOpSubDisplay hide the panel.
     */
    public static final int OP_NORMAL = 0;

    public static final int OP_SUB_DOODLE = OP_NORMAL;
    public static final int OP_SUB_MOSAIC = 1;
    public static final int OP_CLIP = 1;

    public static final int OP_HIDE = -1;
    /**
     * Receives actionDown(path) and actionCancel; while null, Done and Cancel give no callbacks.
     */
    EditPictureListener listener;
    public void setEditPictureListener (EditPictureListener listener){
        this.listener = listener;
    }
    @BindView(R.id.image_canvas)
    IMGView mImgView;
    @BindView(R.id.layout_op_sub)
    View mLayoutOpSub;
    @BindView(R.id.vs_op)
    ViewSwitcher mOpSwitcher;
    @BindView(R.id.vs_op_sub)
    ViewSwitcher mOpSubSwitcher;
    @BindView(R.id.rg_modes)
    RadioGroup mModeGroup;
    @BindView(R.id.cg_colors)
    IMGColorGroup mColorGroup;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_pic;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Colour changes go through onCheckedChanged to the pen colour.
        mColorGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void unBindListener() {
        // Clearing the Glide target stops a late onResourceReady; the bitmap is recycled and then
        // detached so the view never draws a recycled bitmap.
        MyLog.i("testEditPic","");
        if(simpleTarget!=null)
        {
            Glide.clear(simpleTarget);
        }
        if(mColorGroup!=null)
        {
            mColorGroup.setOnCheckedChangeListener(null);
        }
        if(mImgView.getImageBitmap()!=null&&!mImgView.getImageBitmap().isRecycled())
        {
            mImgView.getImageBitmap().recycle();
            mImgView.setImageBitmap(null);
        }
    }
    String currentFilePath;
    /**
     * currentType is always stored, but the image reloads only when the path differs (a null-safe
     * compare); e.g. ("a.jpg",1) then ("a.jpg",2) updates only the type and keeps the current
     * edits.
     */
    public void initShowView(String currentFilePath,int currentType){
        this.currentType = currentType;
        if(!StringUtils.equals(this.currentFilePath,currentFilePath)){
            MyLog.i("test",  "loading path:"+currentFilePath);
            this.currentFilePath = currentFilePath;
            File file = new File(currentFilePath);
            if(file.exists()){
                // An existing local file is decoded with a MAX_WIDTH×MAX_HEIGHT bound. Any other
                // path goes to Glide with memory and disk caching off.
                Bitmap resource = FileUtils.getLocalFileBitmap(FileUtils.getFileUri(getContext(),currentFilePath),
                        getContext(), MAX_WIDTH, MAX_HEIGHT);
                setBitmap(resource);
            }else{
                Glide.with(getContext()).load(currentFilePath).asBitmap()
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(simpleTarget);
            }
        }else{
            MyLog.i("test",  "path same" );
        }
    }
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 1024;
    int currentType;
    /**
     * A single reused target bounded to 1024×1024; a new load into it replaces any pending one,
     * and the result goes to setBitmap.
     */
    SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>(MAX_WIDTH,MAX_HEIGHT) {
        @Override
        public void onStart() {
            MyLog.i("test", "onStart" );
            super.onStart();
        }
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            MyLog.i("test","onReady");
            setBitmap(resource);
        }
    };

    /**
     * A null bitmap is still passed to the view; the call returns early once the view is no longer
     * bound.
     */
    private void setBitmap(Bitmap bitmap){
        if(bitmap==null){
            MyLog.i("test","resource is null");
        }else{
            MyLog.i("test","resource not null");
        }
        if(mImgView==null)
            return;
        mImgView.setImageBitmap(bitmap);
    }

    @OnClick({R.id.btn_clip, R.id.btn_text, R.id.btn_undo, R.id.ib_clip_cancel, R.id.ib_clip_done, R.id.ib_clip_rotate, R.id.rb_doodle, R.id.rb_mosaic, R.id.tv_cancel, R.id.tv_clip_reset, R.id.tv_done})
    void itemClick(View view) {
        // Taps that TimeUtils.isFastClick reports as too fast are dropped.
        if (TimeUtils.isFastClick()) {
            return;
        } else {
            switch (view.getId()) {
                case R.id.btn_clip:
                    onModeClick(IMGMode.CLIP);
                    break;
                case R.id.btn_text:
                    onTextModeClick();
                    break;
                case R.id.btn_undo:
                    onUndoClick();
                    break;
                case R.id.ib_clip_cancel:
                    onCancelClipClick();
                    break;
                case R.id.ib_clip_done:
                    onDoneClipClick();
                    break;
                case R.id.ib_clip_rotate:
                    onRotateClipClick();
                    break;
                case R.id.rb_doodle:
                    onModeClick(IMGMode.DOODLE);
                    break;
                case R.id.rb_mosaic:
                    onModeClick(IMGMode.MOSAIC);
                    break;
                case R.id.tv_cancel:
                    onCancelClick();
                    break;
                case R.id.tv_clip_reset:
                    onResetClipClick();
                    break;
                case R.id.tv_done:
                    onDoneClick();
                    break;
            }
        }
    }

    public void onDoneClipClick() {
        mImgView.doClip();
        // doClip may change the mode, so the clip panel stays shown only if the view is still in
        // CLIP.
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? OP_CLIP : OP_NORMAL);
    }

    public void onResetClipClick() {
        mImgView.resetClip();
    }

    public void onCancelClipClick() {
        mImgView.cancelClip();
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? OP_CLIP : OP_NORMAL);
    }

    public void onRotateClipClick() {
        mImgView.doRotate();
    }

    public void onDoneClick() {
        // The name comes from the current time and the file goes in the camera folder as .jpg.
        String fileName = "" + TimeUtils.getSaveFileTime(new Date());

        String filename = FileUtils.getLocalCameraPath() + File.separator + fileName + ".jpg";
        if (TextUtils.isEmpty(filename)) {
            return;
        }
        Bitmap bitmap = mImgView.saveBitmap();

        // Nothing is written and no callback fires when the view yields no bitmap.
        if (bitmap == null){
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filename);
            // JPEG quality is 80; if the file can't be opened the method returns without
            // callbacks, and a close failure is only logged.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // actionDown gets the saved path first, then actionCancel closes the editor.
        if(listener!=null){
            listener.actionDown(filename);
        }
        if(listener!=null)
            listener.actionCancel();
    }

    public void onUndoClick() {
        // Only doodle and mosaic have undo; in other modes the tap does nothing.
        IMGMode mode = mImgView.getMode();
        if (mode == IMGMode.DOODLE) {
            mImgView.undoDoodle();
        } else if (mode == IMGMode.MOSAIC) {
            mImgView.undoMosaic();
        }
    }

    public void onTextModeClick() {

        // The dialog is created once and reused; its show and dismiss listeners hide and restore
        // the operation bar while text is entered.
        if (mTextDialog == null) {
            mTextDialog = new IMGTextEditDialog(getContext(), this);
            mTextDialog.setOnShowListener(this);
            mTextDialog.setOnDismissListener(this);
        }
        mTextDialog.show();
    }

    public void onCancelClick() {
        if(listener!=null)
            listener.actionCancel();
    }

    public void updateModeUI() {
        IMGMode mode = mImgView.getMode();
        // No CLIP case, so in clip mode the radio group and sub-panel keep their current state.
        switch (mode) {
            case DOODLE:
                mModeGroup.check(R.id.rb_doodle);
                setOpSubDisplay(OP_SUB_DOODLE);
                break;
            case MOSAIC:
                mModeGroup.check(R.id.rb_mosaic);
                setOpSubDisplay(OP_SUB_MOSAIC);
                break;
            case NONE:
                mModeGroup.clearCheck();
                setOpSubDisplay(OP_HIDE);
                break;
        }
    }

    public void setOpSubDisplay(int index) {
        // A negative index hides the whole sub layout; otherwise the child is chosen before the
        // layout is made visible.
        if (index < 0) {
            // hide
            mLayoutOpSub.setVisibility(View.GONE);
        } else {
            mOpSubSwitcher.setDisplayedChild(index);
            mLayoutOpSub.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        onColorChanged(mColorGroup.getCheckColor());
    }

    public void onColorChanged(int color) {
        mImgView.setPenColor(color);
    }

    /**
     * Tapping the active mode switches to NONE; e.g. in DOODLE, tapping doodle clears the radio
     * group and hides the sub-panel through updateModeUI.
     */
    public void onModeClick(IMGMode newMode) {
        IMGMode mode = mImgView.getMode();
        if (mode == newMode) {
            // 重复点击，关闭
            newMode = IMGMode.NONE;
        }
        mImgView.setMode(newMode);
        updateModeUI();
        if (newMode == IMGMode.CLIP) {
            // 进行裁剪
            setOpDisplay(OP_CLIP);
        }
    }

    public void setOpDisplay(int index) {
        // Negative indexes are ignored and leave the current child shown.
        if (index >= 0) {
            mOpSwitcher.setDisplayedChild(index);
        }
    }

    @Override
    public void onText(IMGText text) {
        // Called back by IMGTextEditDialog with the entered text, which becomes a sticker on the
        // image.
        mImgView.addStickerText(text);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        mOpSwitcher.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        mOpSwitcher.setVisibility(View.VISIBLE);
    }

}
