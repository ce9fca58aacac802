/*
 * Each subclass handles one capture scene. The camera screen reports shots and recordings,
 * photo/video mode switches, returns from other screens and cleared captures to it, and passes the
 * collected files to compileTake on commit. Both label hooks return null unless a subclass
 * overrides them.
 */
package com.calnoria.chating.tools.camerManage;

import android.content.Intent;
import android.view.View;

import com.calnoria.chating.model.FileUrlsEntity;

import java.util.ArrayList;

/**
 * 相机页面按场景区分的处理类：CameraNewCoreActivity 把拍照、录像、选择结果和“完成”按钮交给它
 */
public abstract class BaseCameraManage {

    /*点击完成，处理已拍/已选的文件*/
    public abstract void compileTake(ArrayList<FileUrlsEntity> fileUrls, View v);

    /*拍完一张照片*/
    public abstract void onPicTake();

    /*开始录像*/
    public abstract void onRecordTake();

    /*视频和图片模式切换*/
    public abstract void switchVideoAndPic(boolean isVideo);

    /*相册、剪辑等页面的返回*/
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data, ArrayList<FileUrlsEntity> fileUrls);

    /*清空已拍内容*/
    public abstract void clearAllData();

    /**
     * 视频模式下完成按钮的文字，为空时不改
     */
    public String videoCommitBtn() {
        return null;
    }

    /**
     * 图片模式下完成按钮的文字，为空时不改
     */
    public String picCommitBtn() {
        return null;
    }
}
