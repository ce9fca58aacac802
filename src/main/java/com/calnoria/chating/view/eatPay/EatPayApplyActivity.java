/*
 * Runs a form screen that collects identity, phone, email, bank, address and emergency-contact
 * details. Picker dialogs, a city selector and the system contact picker each write both a field
 * and its label. Free-text fields are read only at submit. On confirm, updatePayLaterInfo checks
 * the values in a fixed order and stops at the first empty one with a toast. It then fills the
 * shared map and runs two face-verification dialogs one after the other. Only when both succeed is
 * the map posted. A response state of 0 triggers addShopAuth, whose own state of 0 swaps the form
 * for the success panel. Network callbacks do nothing once the view is no longer active.
 */
package com.calnoria.chating.view.eatPay;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.wheelview.AddressNoViewComponent;

import java.util.Map;

public class EatPayApplyActivity extends BaseActivity {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.et_name)
    EditText et_name;//真实姓名

    @BindView(R.id.tv_card_type)
    TextView tv_card_type;//证件类型

    @BindView(R.id.et_card_no)
    EditText et_card_no;//证件号码

    @BindView(R.id.tv_mobile_apply)
    TextView tv_mobile_apply;//手机号

    @BindView(R.id.et_email)
    EditText et_email;//邮箱

    @BindView(R.id.tv_bankCard)
    EditText tv_bankCard;//银行卡账号

    @BindView(R.id.tv_choose_bank)
    TextView tv_choose_bank;//开户银行

    @BindView(R.id.et_exPhone)
    EditText et_exPhone;//银行预留手机号

    @BindView(R.id.et_address)
    EditText et_address;//详细地址

    @BindView(R.id.tv_emergencyPhone)
    TextView tv_emergencyPhone;//紧急联系人

    @BindView(R.id.tv_relation)
    TextView tv_relation;//关系

    /**
     * ll_apply_first with tv_confirm, and ll_apply_success with tv_use, are shown as alternatives;
     * addShopAuth hides the first pair and shows the second.
     */
    @BindView(R.id.ll_apply_first)
    LinearLayout ll_apply_first;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_apply_success)
    LinearLayout ll_apply_success;
    @BindView(R.id.tv_use)
    TextView tv_use;
    //真实姓名
    String idCardName;
    //证件类型
    int idCardType = -1;
    //证件号
    String idCardNumber;
    //手机号
    String phone;
    //邮箱
    String email;
    //银行卡账号
    String bankCard;
    //银行类型
    String bankName;
    //预留手机号
    String exPhone;
    //省
    String province;
    //市
    String city;
    //地区
    String town;
    //详细地址
    String address;
    //紧急联系人
    String emergencyPhone;
    //紧急联系人关系
    String emergencyContact;

    /**
     * Returns the layout id, and also sets up a window with no title and a transparent, light-mode
     * status bar as a side effect of the call.
     */
    @Override
    protected int getContentViewID() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_eat_pay_apply;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void unBindListener() {

    }

    /**
     * Dispatches on the clicked view's id. Back and tv_use both just finish the screen. Each
     * picker dialog is given the label's current text so it can show the current choice, and a
     * callback that updates both the stored field and the label.
     */
    @OnClick({R.id.iv_bespoken_back, R.id.tv_confirm, R.id.tv_use
    ,R.id.ll_card_type,R.id.ll_mobile,R.id.rl_relation,R.id.layout_vity,R.id.layout_emergencyPhone,R.id.rl_choose_bank})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_bespoken_back) {
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            updatePayLaterInfo();
        }else if (v.getId() == R.id.tv_use){
            finish();
        }else if (v.getId() == R.id.ll_card_type){
            ChooseCardTypeDialog cardTypeDialog = new ChooseCardTypeDialog();
            // This callback is the only place idCardType moves off -1, the value that validation
            // rejects.
            cardTypeDialog.setData(tv_card_type.getText().toString(), new ChooseCardTypeDialog.CheckCardTypeListener() {
                @Override
                public void onCheck(String name, int type) {
                    tv_card_type.setText(name);
                    idCardType = type;
                }
            });
            cardTypeDialog.show(getSupportFragmentManager(), "payMethod");
        }else if (v.getId() == R.id.rl_relation){
            ChooseRelationDialog relationDialog = new ChooseRelationDialog();
            // The chosen relation text is stored as emergencyContact exactly as it is displayed.
            relationDialog.setData(tv_relation.getText().toString(), new ChooseRelationDialog.CheckRelationListener() {
                @Override
                public void onCheck(String type) {
                    emergencyContact = type;
                    tv_relation.setText(type);
                }
            });
            relationDialog.show(getSupportFragmentManager(), "payMethod");
        }else if (v.getId() == R.id.ll_mobile){
            // phone is set only through this dialog; tv_mobile_apply is a TextView, so the user
            // cannot type a number into it.
            VerifyMobileDialog mobileDialog = new VerifyMobileDialog();
            mobileDialog.setData(new VerifyMobileDialog.CheckMobileListener() {
                @Override
                public void onCheck(String mobile) {
                   phone =  mobile;
                   tv_mobile_apply.setText(mobile);
                }
            });
            mobileDialog.show(getSupportFragmentManager(), "payMethod");
        }else if (v.getId() == R.id.rl_choose_bank){
            ChooseBankDialog chooseBankDialog = new ChooseBankDialog();
            chooseBankDialog.setData(tv_choose_bank.getText().toString(), new ChooseBankDialog.ChooseBankListener() {
                @Override
                public void select(String name) {
                    bankName = name;
                    tv_choose_bank.setText(bankName);
                }
            });
            chooseBankDialog.show(getSupportFragmentManager(), "payMethod");
        }else if (v.getId() == R.id.layout_vity){
            selectCityImp();
        }else if (v.getId() == R.id.layout_emergencyPhone){
            // Without READ_CONTACTS, this tap only asks for the permission and does not open the
            // picker; a later tap opens it once the permission is granted.
            if (!PremissionNewUtils.permissionCheck(EatPayApplyActivity.this, needPermissions)){
                PremissionNewUtils.getPermissinoPower(EatPayApplyActivity.this, needPermissions, RequestCodeContact);
            }else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                // This is the MIME type for phone data rows, so the picker returns a URI to a row
                // in the Phone table. That is why backContact reads Phone columns from it.
                intent.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent, PICK_CONTACT);
            }

        }
    }

    /**
     * Request code for the contact picker; it must differ from RequestCodeContact.
     */
    int PICK_CONTACT = 1;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The case label is the literal 1, so this branch matches only while PICK_CONTACT stays 1.
        switch (requestCode) {
            case 1:
                if (requestCode == PICK_CONTACT) {
                    // A cancelled pick does not return RESULT_OK, so backContact only runs when a
                    // contact was actually chosen.
                    if (resultCode == Activity.RESULT_OK) {
                        backContact(data);
                    }
                }
                break;
        }
    }

    /**
     * Fills the emergency contact from the picked row. The display name is shown, and the
     * contact's numbers gathered below, joined, are stored as emergencyPhone. An empty cursor, or
     * any exception inside the try, leaves the field unchanged.
     */
    private void backContact(Intent data) {
        //获取联系人信息
        String name = "";
        Uri uri = data.getData();
        // managedQuery hands the cursor's lifecycle to the activity, which is why this cursor is
        // never closed here, unlike mCursor below.
        Cursor cursor = managedQuery(uri, null, null, null, null);
        ContentResolver reContentResolverol = getContentResolver();
        if (cursor.moveToFirst()) {
            //如果游标非空，取出联系人的名字
            try {
                name = cursor.getString(cursor.getColumnIndexOrThrow(Phone.DISPLAY_NAME));
                // HAS_PHONE_NUMBER comes back as text and is parsed; a non-numeric value throws
                // and is caught by the outer catch, which leaves both fields unchanged.
                int phoneNumCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                String strnumber = "";
                if (phoneNumCount > 0) {
                    // The contact id is used to query the Phone table again, so every number of
                    // that contact is collected, not only the row that was picked.
                    String contactIdString = cursor.getString(cursor.getColumnIndex(Phone.CONTACT_ID));
                    //获取到了联系人ID，接下来与Phone表进行查询
                    Cursor mCursor = reContentResolverol.query(Phone.CONTENT_URI,
                            null,
                            Phone.CONTACT_ID + " = ?",
                            new String[]{contactIdString},
                            null);
                    while (mCursor.moveToNext()) {//一个联系人可能有多个号码
                        try {
                            // Each number is appended with a trailing comma. A row that fails to
                            // read is skipped and does not stop the loop.
                            strnumber = strnumber + mCursor.getString(mCursor.getColumnIndex(Phone.NUMBER)) + ",";
                        } catch (Exception e) {
                        }
                    }
                    mCursor.close();
                    if (strnumber.length() > 0) {
                        // Drops the final comma; for example, "123,456," becomes "123,456".
                        strnumber = strnumber.substring(0, strnumber.length() - 1);
                    }
                    Log.d("222222222", "==" + strnumber);
                }
                // When the contact has no numbers, this stores an empty string and the name is
                // still shown, yet updatePayLaterInfo then rejects the form as having no emergency
                // contact.
                emergencyPhone = strnumber;
                tv_emergencyPhone.setText(name);

            } catch (Exception e) {
            }
        }
    }
    /**
     * Passed with the READ_CONTACTS request, and kept separate from PICK_CONTACT.
     */
    private final int RequestCodeContact = 1013;
    protected String[] needPermissions = {
            Manifest.permission.READ_CONTACTS,
    };
    /**
     * Opens the region selector starting at the stored province, city and town, which are all null
     * on the first open. The callback stores all three and shows them joined with no separator,
     * for example "A" + "B" + "C" gives "ABC". The street value is ignored.
     */
    private void selectCityImp(){
        AddressNoViewComponent.getInstance(EatPayApplyActivity.this, null,
                null, null, null, true,
                "搜 索", new AddressNoViewComponent.CallBack() {
                    @Override
                    public void onCallBackCity(String provinceStr, String cityStr, String townStr, String street) {
                        province = provinceStr;
                        city = cityStr;
                        town = townStr;
                        tv_city.setText(province + city + town);
                    }
                })
                .show(province, city, town, "");
    }

    /**
     * Kept as a field so openRealCheck's callback can post it after both dialogs finish. Each
     * submit puts the same keys again, so earlier values are overwritten rather than added.
     */
    Map map = new ArrayMap();

    /**
     * The checks run in the order of the form. Picked values (card type, phone, bank, city,
     * emergency phone and relation) are checked from their fields, and typed values are read from
     * their EditTexts first. Only city is checked among the region values, so province and town go
     * into the map as they are.
     */
    private void updatePayLaterInfo() {
        //真实姓名
        idCardName = et_name.getText().toString();
        if(TextUtils.isEmpty(idCardName)){
            showToastMessage("请填写真实姓名");
            return;
        }
        //证件类型
        if(idCardType == -1){
            showToastMessage("请选择证件类型");
            return;
        }
        //证件号
        idCardNumber = et_card_no.getText().toString();
        if(TextUtils.isEmpty(idCardNumber)){
            showToastMessage("请填写真实姓名对应的证件号");
            return;
        }
        //手机号
        if(TextUtils.isEmpty(phone)){
            showToastMessage("请先验证手机号");
            return;
        }
        //邮箱
        email = et_email.getText().toString();
        if(TextUtils.isEmpty(email)){
            showToastMessage("请填写邮箱");
            return;
        }
        //银行卡账号
        bankCard = tv_bankCard.getText().toString();
        if(TextUtils.isEmpty(bankCard)){
            showToastMessage("请填写银行卡账号");
            return;
        }
        //银行类型
        if(TextUtils.isEmpty(bankName)){
            showToastMessage("请选择开户行");
            return;
        }
        //预留手机号
        exPhone = et_exPhone.getText().toString();
        if(TextUtils.isEmpty(exPhone)){
            showToastMessage("请填写银行预留手机号");
            return;
        }
        if(TextUtils.isEmpty(city)){
            showToastMessage("请选择所在地区");
            return;
        }
        address = et_address.getText().toString();
        if(TextUtils.isEmpty(address)){
            showToastMessage("请填写详细地址");
            return;
        }
        if(TextUtils.isEmpty(emergencyPhone)){
            showToastMessage("请选择紧急联系人");
            return;
        }
        if(TextUtils.isEmpty(emergencyContact)){
            showToastMessage("请选择紧急联系人关系");
            return;
        }


        // The map is filled only after every check has passed; idCardType goes in as an Integer,
        // and userId comes from SPManager.
        map.put("userId", SPManager.getCurrentUserId(this));
        map.put("idCardName", idCardName);
        map.put("idCardType", idCardType);
        map.put("idCardNumber", idCardNumber);
        map.put("phone", phone);
        map.put("email", email);
        map.put("bankCard", bankCard);
        map.put("bankName", bankName);
        map.put("exPhone", exPhone);
        map.put("province", province);
        map.put("city", city);
        map.put("town", town);
        map.put("address", address);
        map.put("emergencyPhone", emergencyPhone);
        map.put("emergencyContact", emergencyContact);

        // Nothing is sent yet; the post waits for both face dialogs to succeed.
        toRegistAli();

    }

    /**
     * First of the two verification steps. The dialog cannot be dismissed by cancelling, and a
     * failed result ends the flow with no message.
     */
    private void toRegistAli(){
        RequestAliFaceDialog registAliFaceDialog = new RequestAliFaceDialog();
        registAliFaceDialog.setCancelable(false);
        registAliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean success) {
                if (success){
                    openRealCheck();
                }
            }
        });
        registAliFaceDialog.show(getSupportFragmentManager(), "aliFace");
    }

    /**
     * Second verification step; only its success posts the collected map.
     */
    private void openRealCheck(){
        RequestAliFaceDialog registAliFaceDialog = new RequestAliFaceDialog();
        registAliFaceDialog.setCancelable(false);
        registAliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean success) {
                if (success){
                    Utils.updatePayLaterInfo(map, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // Returns before showing a toast if the view is no longer active.
                            if (!thisViewActive())
                                return;
                            showToastMessage("提交失败，请检查网络");
                        }

                        @Override
                        public void onResponse(String response) {
                            if (!thisViewActive())
                                return;
                            MyLog.i("updatePayLaterInfo",
                                    "userMenu info:" + response);
                            // Only state 0 moves on to addShopAuth; any other state ends the flow
                            // with no message to the user.
                            if(Utils.getRestObjectFromString(response).getState() == 0){
                                addShopAuth();
                            }
                        }
                    });
                }
            }
        });
        registAliFaceDialog.show(getSupportFragmentManager(), "aliFace");
    }


    /**
     * Sends an auth request with the value 3. On state 0 it hides the form and confirm button and
     * shows the success panel and tv_use instead.
     */
    private void addShopAuth() {
        Utils.addShopAuth(3, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (!thisViewActive())
                    return;
                showToastMessage("认证失败，请检查网络");
            }

            @Override
            public void onResponse(String response) {
                        if (!thisViewActive())
                            return;
                        MyLog.i("addShopAuth",
                                "userMenu info:" + response);
                        if (Utils.getRestObjectFromString(response).getState() == 0) {//成功
                            ll_apply_first.setVisibility(View.GONE);
                            tv_confirm.setVisibility(View.GONE);

                            ll_apply_success.setVisibility(View.VISIBLE);
                            tv_use.setVisibility(View.VISIBLE);
                        }
            }
        });
    }



    /**
     * Starts the screen with no extras; initIntent reads nothing, so the form always opens empty.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, EatPayApplyActivity.class);
        context.startActivity(intent);
    }
}
