/*
 * Contract for an authorization login page: configure it, react to resume, and release its setup.
 */
package com.calnoria.chating.view.activity.login.view;

/**
 * @desc：授权页
 */
public interface AuthPageConfig {

    /**
     * 配置授权页面
     */
    public void configAuthPage();

    public void onResume();

    public void release();

}
