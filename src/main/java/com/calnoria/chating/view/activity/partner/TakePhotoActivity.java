/*
 * An activity built on BaseV4Activity that implements SurfaceHolder.Callback, so it can be
 * registered for a surface's create, change and destroy events.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.SurfaceHolder;

import com.calnoria.chating.Base.BaseV4Activity;

public class TakePhotoActivity extends BaseV4Activity implements SurfaceHolder.Callback {
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }



    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
