/*
 * Shows a bottom-sheet dialog that lets the user pick one of four map apps and starts navigation
 * to a fixed latitude and longitude. newInstance stores the coordinates in the arguments Bundle,
 * and initData reads them back into fields and checks which of the four package names are
 * installed. It then toggles a pair of rows per app and counts the installed apps. With exactly
 * one installed, the dialog dismisses itself and hands off at once; otherwise llBase is shown and
 * itemClick routes a tap to one of the to* launchers, each of which falls back to a market page
 * when its app is missing.
 */
package com.calnoria.chating.view.fragment.location;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

public final class goRoadSelectDiaglotFragment extends BaseBottomDialog{
    /**
     * Each app has two rows: the plain id (e.g. ll_baidu) is visible when its package is
     * installed, and the "1" id (e.g. ll_baidu1) is visible when it is not. initData sets each
     * pair to opposite states.
     */
    @BindView(R.id.ll_baidu)
    View llBaiDu;
    @BindView(R.id.view_baidu)
    View lineBaiDu;
    @BindView(R.id.ll_baidu1)
    View llBaiDu1;
    @BindView(R.id.view_baidu1)
    View lineBaiDu1;
    @BindView(R.id.ll_GaoDe)
    View llGaoDe;
    @BindView(R.id.view_GaoDe)
    View lineGaoDe;
    @BindView(R.id.ll_GaoDe1)
    View llGaoDe1;
    @BindView(R.id.view_GaoDe1)
    View lineGaoDe1;
    @BindView(R.id.ll_tencent)
    View llTencentInstall;
    @BindView(R.id.ll_tencent1)
    View llTencentInstall1;
    @BindView(R.id.view_tencent1)
    View lineTencent1;
    @BindView(R.id.ll_google)
    View llGoogle;
    @BindView(R.id.view_google)
    View lineGoogle;
    @BindView(R.id.ll_google1)
    View llGoogle1;
    @BindView(R.id.view_google1)
    View lineGoogle1;
    /**
     * Made visible only when zero or two or more apps are installed. With exactly one installed,
     * initData leaves it as the layout sets it and dismisses the dialog.
     */
    @BindView(R.id.ll_base)
    View llBase;
    /**
     * Filled by initData from the arguments and read by every to* method, so those methods rely on
     * initData having run first.
     */
    double latitude;
    double longitutde;
    /**
     * Each constant serves both as the install check in initData and the to* methods and, for the
     * GaoDe and Tencent fallbacks, as the market details id.
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GOOGLE_MAP = "com.google.android.apps.maps";
    public static final String PN_TENCENT_MAP = "com.tencent.map";
    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_road;
    }
    /**
     * Use this factory rather than the constructor: initData reads both keys with
     * getArguments().getDouble, which fails if no Bundle was set.
     */
    public static goRoadSelectDiaglotFragment newInstance(double latitude, double longitude) {
        goRoadSelectDiaglotFragment diaglotFragment = new goRoadSelectDiaglotFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        diaglotFragment.setArguments(bundle);
        return diaglotFragment;
    }
    @Override
    public void initData() {
        latitude = getArguments().getDouble("latitude");
        longitutde = getArguments().getDouble("longitude");
        // Number of installed map apps, 0 to 4. It decides between auto-launching and showing the
        // chooser.
        int count = 0;

        // Install state is checked once here. Each to* method checks it again when it runs.
        boolean inGoogle  = Utils.isApkInstallec2(getContext(), PN_GOOGLE_MAP);
        llGoogle.setVisibility(inGoogle ? View.VISIBLE : View.GONE);
        lineGoogle.setVisibility(inGoogle ? View.VISIBLE : View.GONE);
        llGoogle1.setVisibility(inGoogle ? View.GONE : View.VISIBLE);
        lineGoogle1.setVisibility(inGoogle ? View.GONE : View.VISIBLE);

        boolean inBaiDu  = Utils.isApkInstallec2(getContext(), PN_BAIDU_MAP);
        llBaiDu.setVisibility(inBaiDu ? View.VISIBLE : View.GONE);
        lineBaiDu.setVisibility(inBaiDu ? View.VISIBLE : View.GONE);
        llBaiDu1.setVisibility(inBaiDu ? View.GONE : View.VISIBLE);
        lineBaiDu1.setVisibility(inBaiDu ? View.GONE : View.VISIBLE);

        boolean inGaoDe  = Utils.isApkInstallec2(getContext(), PN_GAODE_MAP);
        llGaoDe.setVisibility(inGaoDe ? View.VISIBLE : View.GONE);
        lineGaoDe.setVisibility(inGaoDe ? View.VISIBLE : View.GONE);
        llGaoDe1.setVisibility(inGaoDe ? View.GONE : View.VISIBLE);
        lineGaoDe1.setVisibility(inGaoDe ? View.GONE : View.VISIBLE);

        // Tencent has no separator for its installed row, so only three views are toggled here.
        boolean inTencent  = Utils.isApkInstallec2(getContext(), PN_TENCENT_MAP);
        llTencentInstall.setVisibility(inTencent ? View.VISIBLE : View.GONE);
        llTencentInstall1.setVisibility(inTencent ? View.GONE : View.VISIBLE);
        lineTencent1.setVisibility(inTencent ? View.GONE : View.VISIBLE);

        if (inBaiDu){
            count+=1;
        }
        if (inTencent){
            count+=1;
        }
        if (inGaoDe){
            count+=1;
        }
        if (inGoogle){
            count+=1;
        }
        // Example: only PN_BAIDU_MAP installed gives count 1, so the dialog is dismissed and
        // toBaiDu runs without the user choosing. Two installed gives count 2, so llBase is shown.
        // None installed gives count 0, which also shows llBase with only the "1" rows visible.
        if (count == 0){
            llBase.setVisibility(View.VISIBLE);
        }else if (count == 1){
            dismiss();
            // The order Google, BaiDu, GaoDe, Tencent only matters if count is 1, where exactly
            // one of these flags is true.
            if (inGoogle){
                toGoogle();
            }else if (inBaiDu){
                toBaiDu();
            }else if (inGaoDe){
                toGaoDe();
            }else if (inTencent){
                toTencent();
            }
        }else {
            llBase.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Bound to both the "1" rows and the tv_ text ids. Each pair of ids leads to the same
     * launcher.
     */
    @OnClick({R.id.ll_GaoDe1,R.id.tv_GaoDe,R.id.ll_baidu1,R.id.tv_Baidu,R.id.ll_google1,R.id.tv_Google
    ,R.id.ll_tencent1,R.id.tv_tencent
    })
    void itemClick(View v){
        switch (v.getId()){
            case R.id.ll_baidu1:
            case R.id.tv_Baidu:
                toBaiDu();
                break;
            case R.id.ll_google1:
            case R.id.tv_Google:
                toGoogle();
                break;
            case R.id.ll_GaoDe1:
            case R.id.tv_GaoDe:
                toGaoDe();
                break;
            case R.id.ll_tencent1:
            case R.id.tv_tencent:
                toTencent();
                break;
        }
        // Runs after every handled click, so the dialog closes whether navigation or the market
        // page was opened.
        dismiss();
    }

    /**
     * 使用谷歌地图导航，未安装时跳转到应用市场
     */
    private void toGoogle() {
        // Rechecks the install state at click time, so a tap on a "1" row for an app that is
        // missing takes the market branch.
        if (Utils.isApkInstallec2(getContext(), PN_GOOGLE_MAP)){
            // Example: latitude 31.2 and longitude 121.5 build
            // "google.navigation:q=31.2,121.5&mode=d".
            StringBuffer uri = new StringBuffer("google.navigation:q=")
                    .append(latitude).append(",")
                    .append(longitutde)
                    .append("&mode=d");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
            // Limits the intent to the app named by PN_GOOGLE_MAP, so no other handler of that
            // scheme can take it.
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        }else {
            showToastMessage("您尚未安装Google地图");
            Uri uri = Uri.parse("market://details?id=" + "com.google.android.apps.maps");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }
    private void toBaiDu() {
        // Same pattern as toGoogle. The navi URI carries the coordinates as location=lat,lng, and
        // setPackage pins the intent to the PN_BAIDU_MAP app.
        if (Utils.isApkInstallec2(getContext(), PN_BAIDU_MAP)){
            StringBuffer builder = new StringBuffer("baidumap://map/navi?location=")
                    .append(latitude).append(",")
                    .append(longitutde)
                    .append("&type=TIME");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
            intent.setPackage("com.baidu.BaiduMap");
            startActivity(intent);
        }else {
            showToastMessage("您尚未安装百度地图");
            Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }
    private void toGaoDe() {
        if (Utils.isApkInstallec2(getContext(), PN_GAODE_MAP)){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            // Example: 31.2 and 121.5 give lat=31.2&lon=121.5 with dev=0 and dt=0 fixed. No
            // package is set, so any app that handles this scheme may respond.
            intent.setData(Uri.parse("androidamap://navi?sourceApplication=律务官&lat=" + latitude
                    + "&lon=" + longitutde + "&dev=0&dt=0"));
            startActivity(intent);
        }else {
            showToastMessage("您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=" + PN_GAODE_MAP);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }
    private void toTencent() {
        // Unlike the other installed branches, this one checks resolveActivity before starting, so
        // nothing starts if no app handles the route URI.
        if (Utils.isApkInstallec2(getContext(), PN_TENCENT_MAP)){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            intent.setData(Uri.parse(
                    "qqmap://map/routeplan?type=drive&to=我的目的地&tocoord="
                            + latitude + "," + longitutde));
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }else {
            showToastMessage("您尚未安装腾讯地图");
            Uri uri = Uri.parse("market://details?id=" + PN_TENCENT_MAP);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }
}
