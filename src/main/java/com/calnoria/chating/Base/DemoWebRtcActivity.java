/*
 * Implements the BaseActivity hooks shown here as no-ops and returns 0 from getContentViewID.
 */
package com.calnoria.chating.Base;

public  class  DemoWebRtcActivity extends BaseActivity{
    @Override
    protected int getContentViewID() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }
}
