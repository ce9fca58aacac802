/*
 * Builds the region dialog of AddressNoViewComponent with the detail field always hidden. As a
 * result the callback's detail argument is always an empty string, and the button label falls back
 * to the parent's default.
 */
package com.calnoria.chating.view.selfview.wheelview;

import android.content.Context;

/**
 * 只选省、市、区的地区选择，不填详细地址（回调的详细地址为空串）
 */
public class AddressNoDetailComponent extends AddressNoViewComponent {

    private AddressNoDetailComponent(Context context, String province, String city, String district, String detail, CallBack callBack) {
        super(context, province, city, district, detail, true, null, callBack);
    }

    /**
     * hideDetail 只为与 AddressNoViewComponent 参数一致，详细地址总是不显示
     */
    public static AddressNoDetailComponent getInstance(Context context, String province, String city, String district, String detail,
                                                       boolean hideDetail, CallBack callBack) {
        return new AddressNoDetailComponent(context, province, city, district, detail, callBack);
    }

    /**
     * Adds no methods to the parent's CallBack.
     */
    public interface CallBack extends AddressNoViewComponent.CallBack {
    }
}
