/*
 * A bottom sheet for adding a new delivery address or editing an existing one; the mode is chosen
 * by whether setData received an AddressData before the dialog is shown. initData fills in the
 * title and, in edit mode, the fields, then attaches length limits to the name and detail inputs.
 * The region comes from the AddressNoViewComponent picker, whose callback writes province, city
 * and town into this dialog's fields. On confirm, addAddress validates the inputs and then either
 * sends an update through IOrderModel as JSON or an add through Utils.addAddress as a map. After a
 * successful save it calls the ResultListener and dismisses.
 */
package com.calnoria.chating.view.order.send.address;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.send.address.data.AddressData;
import com.calnoria.chating.view.selfview.wheelview.AddressNoViewComponent;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc:新增(编辑)地址
 * <p>
 */
public class AddAddressDialog extends BaseBottomDialog {

    /**
     * These views are assigned by AddAddressDialog_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    // 省市区
    @BindView(R.id.tv_city)
    TextView tv_city;
    // 详细地址
    @BindView(R.id.et_address)
    EditText et_address;
    // 姓名
    @BindView(R.id.et_name)
    EditText et_name;
    // 手机
    @BindView(R.id.et_phone)
    EditText et_phone;

    // 省市区
    private String province;
    /**
     * Of the three region fields, only city is checked before saving; province and town are sent
     * as they are, which may be null.
     */
    private String city;
    private String town;
    // 详细地址
    private String address;
    /**
     * In edit mode, name and phone are first copied from addressData; addAddress then overwrites
     * them with the trimmed input text.
     */
    private String name;
    private String phone;

    /**
     * A non-null value means edit mode: it sets the title, prefills the fields and sends
     * updateAddress with its id. The picker callback also writes the region back into this same
     * object.
     */
    private AddressData addressData;

    /**
     * Optional. Only the two-argument setData sets it, so a dialog opened through
     * setData(AddressData) saves without notifying anyone.
     */
    private ResultListener listener;

    // 当前城市信息
    private UserLocation currentLocation;

    /**
     * Set in onTextChanged and read in the following afterTextChanged, which checks its length.
     */
    CharSequence nameInput;
    CharSequence addressInput;
    /**
     * Cursor bounds captured after each edit; the fields ending in 2 belong to the detail address
     * input.
     */
    int selectionStart = 0;
    int selectionEnd = 0;
    int selectionStart2 = 0;
    int selectionEnd2 = 0;

    /**
     * The shown code only ever calls this with true, after a save succeeds.
     */
    public interface ResultListener {
        void onResult(boolean success);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_address;
    }

    /**
     * Replaces the edit target but leaves any listener set earlier as it was.
     */
    public void setData(AddressData addressData) {
        this.addressData = addressData;
    }

    public void setData(ResultListener listener, AddressData addressData) {
        this.listener = listener;
        this.addressData = addressData;
    }

    /**
     * this.address is not filled here, so it stays null until the picker callback or addAddress
     * sets it.
     */
    @Override
    public void initData() {
        if (addressData != null) {
            tv_common_title.setText("编辑地址");
            tv_city.setText(addressData.province + addressData.city + addressData.town);
            et_address.setText(addressData.address);
            // Moves the cursor to the end of the prefilled text; the same is done for name and
            // phone.
            et_address.setSelection(et_address.getText().length());
            et_name.setText(addressData.name);
            et_name.setSelection(et_name.getText().length());
            et_phone.setText(addressData.phone);
            et_phone.setSelection(et_phone.getText().length());

            province = addressData.province;
            city = addressData.city;
            town = addressData.town;
            name = addressData.name;
            phone = addressData.phone;
        } else {
            tv_common_title.setText("新增地址");
        }

        // The watchers are attached after the prefill, so setting the initial text does not run
        // the length check.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nameInput = s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = et_name.getSelectionStart();
                selectionEnd = et_name.getSelectionEnd();
                // Removes the one character just before the cursor. Example: 12 characters, and a
                // 13th is typed at the end, so start = end = 13; delete(12, 13) drops the typed
                // character. setText then runs this watcher again, with length 12, so it does
                // nothing.
                if (nameInput.length() > 12) {
                    showToastMessage("不超过12字~");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int lenthg = selectionEnd;
                    et_name.setText(editable);
                    et_name.setSelection(et_name.getText().length());
                }
            }
        });

        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addressInput = s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart2 = et_address.getSelectionStart();
                selectionEnd2 = et_address.getSelectionEnd();
                // Same trimming as the name watcher, with a limit of 20. For example, typing at
                // cursor 6 of a 20-character text gives delete(5, 6).
                if (addressInput.length() > 20) {
                    showToastMessage("不超过20字~");
                    editable.delete(selectionStart2 - 1, selectionEnd2);
                    int lenthg = selectionEnd2;
                    et_address.setText(editable);
                    et_address.setSelection(et_address.getText().length());
                }
            }
        });
    }

    /**
     * Used only by the update path. New addresses go through Utils.addAddress.
     */
    IOrderModel iOrderModel = new OrderModel();

    /**
     * Reads the three inputs, trimmed, so text made only of spaces counts as empty.
     */
    private void addAddress() {
        address = et_address.getText().toString().trim();
        name = et_name.getText().toString().trim();
        phone = et_phone.getText().toString().trim();

        // Checks in a fixed order (region, detail, name, phone) and toasts only the first missing
        // item, then returns without a request.
        if (TextUtils.isEmpty(city)) {
            showToastMessage("请选择省市区");
            return;
        } else if (TextUtils.isEmpty(address)) {
            showToastMessage("请输入详细地址");
            return;
        } else if (TextUtils.isEmpty(name)) {
            showToastMessage("请输入收货人姓名");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            showToastMessage("请输入收货人手机号");
            return;
        }

        // Edit path. A JSONException from put is only printed, and the request still goes out with
        // whatever keys were added.
        if (addressData != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "0");
                jsonObject.put("province", province);
                jsonObject.put("city", city);
                jsonObject.put("town", town);
                jsonObject.put("address", address);
                jsonObject.put("name", name);
                jsonObject.put("phone", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            iOrderModel.updateAddress(AndroidApplication.getContext(), addressData.id, jsonObject, new AfterRequestSuccessListener<CommonResultData>() {
                @Override
                public void success(CommonResultData result) {
                    // On a null or unsuccessful result, or on parsingError or failure, the dialog
                    // stays open and shows a failure message.
                    if (result == null || !result.isSuccess()) {
                        showToastMessage("修改失败");
                        return;
                    }

                    showToastMessage("修改成功");
                    if (listener != null) {
                        listener.onResult(true);
                    }
                    dismiss();
                }

                @Override
                public void parsingError(String msg) {
                    showToastMessage("修改失败");
                }

                @Override
                public void failure() {
                    showToastMessage("修改失败");
                }
            });
        } else {

            // Add path. It uses the same keys and the same type value "0" as the update JSON, but
            // as a string map.
            Map<String, String> myMap = new ArrayMap<>();
            myMap.put("type", "0");
            myMap.put("province", province);
            myMap.put("city", city);
            myMap.put("town", town);
            myMap.put("address", address);
            myMap.put("name", name);
            myMap.put("phone", phone);

            Utils.addAddress(myMap, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // The toast appears only while the view is still active, because the callback
                    // may arrive after the dialog is gone.
                    if (thisViewActive()) {
                        showToastMessage("添加失败");
                    }
                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("addAddress==", response + "");
                    if (thisViewActive()) {
                        // If the response is not ok, no message is shown and the dialog stays open
                        // for another try.
                        if (Utils.getRestObjectFromString(response).isOk()) {
                            showToastMessage("添加成功");
                            if (listener != null) {
                                listener.onResult(true);
                            }
                            dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * Dispatches the three clicks wired by the generated binding: cancel closes, the region text
     * opens the picker, and confirm saves.
     */
    @OnClick({R.id.tv_cancel_common, R.id.tv_city, R.id.tv_common_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_common:
                dismiss();
                break;
            case R.id.tv_city:
                selectCityImp();
                break;
            case R.id.tv_common_confirm:
                addAddress();
                break;
        }
    }

    /**
     * Opens the region picker with currentLocation's province, city and district and the current
     * detail address as starting values.
     */
    private void selectCityImp() {

        // Created on demand so that the show call below can read its fields without a null check.
        if (currentLocation == null)
            currentLocation = new UserLocation();

        AddressNoViewComponent.getInstance(getContext(), null, null, null, null, false, "保存", new AddressNoViewComponent.CallBack() {
            @Override
            public void onCallBackCity(String province, String city, String county, String address) {
                AddAddressDialog.this.province = province;
                AddAddressDialog.this.city = city;
                AddAddressDialog.this.town = county;
                tv_city.setText(province + AddAddressDialog.this.city + AddAddressDialog.this.town);
                // The region fields and tv_city are already updated before this check. On this
                // early return et_address is not refreshed.
                if (!TextUtils.isEmpty(address) && address.length() > 20) {
                    showToastMessage("不超过20字~");
                    return;
                } else {
                    // Reached only when the returned detail is empty or at most 20 characters
                    // long.
                    AddAddressDialog.this.address = address;
                }

                // In edit mode this changes the passed-in AddressData in place. When it came from
                // SelectAddressDialog, it is the list item object itself, and the change stays
                // even if the user then cancels.
                if (AddAddressDialog.this.addressData != null){

                    AddAddressDialog.this.addressData.province = AddAddressDialog.this.province;
                    AddAddressDialog.this.addressData.city = AddAddressDialog.this.city;
                    AddAddressDialog.this.addressData.town = AddAddressDialog.this.town;
                    AddAddressDialog.this.addressData.address = AddAddressDialog.this.address;
                }
                // Shows the picker's detail text in the input. The text is set after the watcher
                // was attached, so the watcher runs on it too.
                et_address.setText(AddAddressDialog.this.address);
                et_address.setSelection(et_address.getText().length());
            }
        }).show(currentLocation.province, currentLocation.city, currentLocation.district, address );
    }

}
