/*
 * Collects a region in a dialog of plain text fields for province, city, district and, optionally,
 * a detail address, and hands the trimmed entries to CallBack when the positive button is pressed.
 * The constructor fixes fallback values, whether the detail field appears and the button label.
 * Each show call builds a fresh layout and dialog and fills each field from the value passed to
 * show or, when that is empty, from the stored fallback. Cancelling calls nothing.
 */
package com.calnoria.chating.view.selfview.wheelview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 地区选择：省、市、区（和详细地址）输入框，按确认按钮后把填写的值交给 CallBack。
 * show 的参数是打开时预先填好的值
 */
public class AddressNoViewComponent {

    protected final Context context;
    private final String defProvince, defCity, defDistrict, defDetail;
    private final boolean hideDetail;
    private final String buttonText;
    private final CallBack callBack;

    protected AddressNoViewComponent(Context context, String province, String city, String district, String detail,
                                     boolean hideDetail, String buttonText, CallBack callBack) {
        this.context = context;
        this.defProvince = province;
        this.defCity = city;
        this.defDistrict = district;
        this.defDetail = detail;
        this.hideDetail = hideDetail;
        this.buttonText = TextUtils.isEmpty(buttonText) ? "确定" : buttonText;
        this.callBack = callBack;
    }

    /**
     * @param hideDetail true 时只选省市区，不填详细地址
     */
    public static AddressNoViewComponent getInstance(Context context, String province, String city, String district, String detail,
                                                     boolean hideDetail, String buttonText, CallBack callBack) {
        return new AddressNoViewComponent(context, province, city, district, detail, hideDetail, buttonText, callBack);
    }

    private EditText addInput(LinearLayout parent, String hint, String value, String def) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        // Each field takes a non-empty value from show first, then the constructor's default, then
        // empty text; with default "X", both show(null, ...) and show("", ...) display "X".
        editText.setText(TextUtils.isEmpty(value) ? (def == null ? "" : def) : value);
        parent.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    public void show(String province, String city, String district, String detail) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding / 2, padding, 0);
        final EditText etProvince = addInput(layout, "省", province, defProvince);
        final EditText etCity = addInput(layout, "市", city, defCity);
        final EditText etDistrict = addInput(layout, "区/县", district, defDistrict);
        // With hideDetail the detail field is never created, and the click handler then reports an
        // empty string for detail.
        final EditText etDetail = hideDetail ? null : addInput(layout, "详细地址", detail, defDetail);
        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Values are read at click time, so the callback receives what the user
                        // typed in the dialog. Surrounding whitespace is trimmed, and an empty
                        // field arrives as an empty string, never null.
                        if (callBack != null) {
                            callBack.onCallBackCity(etProvince.getText().toString().trim(), etCity.getText().toString().trim(),
                                    etDistrict.getText().toString().trim(), etDetail == null ? "" : etDetail.getText().toString().trim());
                        }
                    }
                })
                .show();
    }

    public interface CallBack {
        void onCallBackCity(String province, String city, String district, String detail);
    }
}
