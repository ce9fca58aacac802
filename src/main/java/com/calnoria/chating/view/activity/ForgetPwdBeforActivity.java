/*
 * Runs a password-reset screen where the user enters a phone number or e-mail address, requests a
 * verification code, and for phone numbers submits a new password together with the SMS code.
 * Tapping the code button sorts the input into textState and then asks for either an e-mail code
 * or an SMS code. The send button later branches on that same textState, so it follows whatever
 * the last code request decided. A shared isGettingCode flag and the SendMsgTimeCount countdown
 * stop the code button from firing twice. Server replies arrive through ResultCallback objects
 * that parse a RestObjectModel, treating state 0 as success and state 500 as a message to show.
 */
package com.calnoria.chating.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.R;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.SendMsgTimeCount;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.selfview.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 找回密码之前的界面
 */
public class ForgetPwdBeforActivity extends BaseV4Activity {
    @BindView(R.id.edt_resettext)
    EditText edtResetText;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.top_title)
    TextView topTitle;
    /**
     * Countdown shared by both code paths; it is built in initViews, restarted after each code
     * request and cancelled in onDestroy.
     */
    SendMsgTimeCount cartCount;
    @BindView(R.id.code_input)
    EditText codeInput;
    @BindView(R.id.edt_pwd)
    EditText edtPwd; // 新密码
    @BindView(R.id.edt_pwd2)
    EditText edtPwd2; // 重新输入新密码
    @BindView(R.id.img_hint_password)
    ImageView imgHintPwd;

    CustomDialog customDialog;

    /**
     * Holds isPhone, isEmail or isNothing; it starts as isPhone and only checkEdtText reassigns
     * it, which happens only when the code button is tapped.
     */
    private int textState;

    /**
     * Sent as the "nation" parameter with every SMS code request.
     */
    private String CountryCode = "86";
    //region 定义参数
    private final int restResqutCode = 101;
    private final int isPhone = 1;
    private final int isEmail = 2;
    private final int isNothing = 0;
    /**
     * True while a code request or its countdown is in progress; getCode returns at once while it
     * is set.
     */
    private boolean isGettingCode = false;

    /**
     * 倒计时结束后，恢复"获取验证码"按钮
     */
    SendMsgTimeCount.OnFinishListener onFinishListener = new SendMsgTimeCount.OnFinishListener() {
        @Override
        public void onFinish() {
            // Clearing the flag here is what lets the phone path request again, because a
            // successful SMS reply leaves isGettingCode true until the countdown ends.
            tvCode.setClickable(true);
            tvCode.setText("获取验证码");
            isGettingCode = false;
        }
    };

    /**
     * True means both password fields are masked, which matches their starting state, so the first
     * tap on the eye icon reveals them.
     */
    boolean isHintPwd= true;
    //endregion

    /**
     * 获得当前activity的getCallingIntent。
     */
    public static Intent getCallingIntent(Context from, String phone) {
        Intent intent = new Intent(from, ForgetPwdBeforActivity.class);
        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setStatusBarLightMode(true);

        setContentView(getContentViewResID());
        ButterKnife.bind(this);
        initVariables();
        initViews();
    }

    protected void initVariables() {
        // A non-blank "phone" extra from getCallingIntent pre-fills the input; textState defaults
        // to phone either way.
        String phrase = getIntent().getStringExtra("phone");
        if (!Utils.isNullOrBlank(phrase)) {
            edtResetText.setText(phrase);
        }
        textState = this.isPhone;
    }

    /**
     * The countdown is built once with 120, 120000 and 1000 plus the finish listener. edtPwd2 gets
     * the editor listener so the keyboard action can submit the form.
     */
    protected void initViews() {
        //倒计时器
        cartCount = new SendMsgTimeCount(120, tvCode,
                120000, 1000, onFinishListener);
        edtPwd2.setOnEditorActionListener(onKeyListener);
    }

    @OnClick(R.id.img_hint_password)
    void swithcHintPassWord(){
        isHintPwd = !isHintPwd;
        // Both fields are switched together so they are always both masked or both shown; the icon
        // follows as pwd_close for masked and pwd_open for visible.
        if (isHintPwd){
            edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edtPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imgHintPwd.setImageDrawable(getResources().getDrawable(R.drawable.pwd_close));
        } else {
            edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            edtPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imgHintPwd.setImageDrawable(getResources().getDrawable(R.drawable.pwd_open));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("test", "resultCode:" + requestCode);
        // Any other result or request code is ignored and the screen stays open.
        if (resultCode == RESULT_OK) {
            if (requestCode == restResqutCode) {
                onBackPressed();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick(R.id.top_plane)
    void closeClick() {
        KeyBordUtils.closeKeyBord(this);
        onBackPressed();
    }

    @OnClick(R.id.rl_bg)
    void bgClick() {
        KeyBordUtils.closeKeyBord(this);
    }

    @OnClick(R.id.tv_code)
    void getCode() {
        if (isGettingCode) {
            return;
        }
        // checkEdtText must run first because both this branch and the later send button read
        // textState. Input that is neither a phone number nor an e-mail falls through to
        // getPhoneCode, which rejects it with the invalid-phone toast.
        checkEdtText();
        if (textState == this.isEmail) {
            getEmailCode();
        } else {
            getPhoneCode();
        }
    }

    @OnClick(R.id.tv_send)
    void ToChangePwd() {
        // The email state checks the e-mail code; the phone state resets the password with the SMS code.
        if (textState != this.isEmail) {
            // checkData shows the first failing rule in a dialog; only if all rules pass is the
            // reset sent with the new password, the code and the phone number.
            if (checkData()) {
                Utils.forgetPassword(edtPwd.getText().toString(), codeInput.getText().toString(), edtResetText.getText().toString(), resetPwdByPhoneCb);
            }
        } else {
            //进行邮箱验证码检测
            String code = codeInput.getText().toString();
            if (!TextUtils.isEmpty(codeInput.getText())) {
                // The send button stays disabled until one of the two callbacks runs, which blocks
                // duplicate submissions.
                tvSend.setEnabled(false);
                Utils.checkEmailCode(code, edtResetText.getText().toString(), new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        tvSend.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response) {
                        tvSend.setEnabled(true);
                        RestObjectModel model = Utils.getRestObjectFromString(response);
                        // Only state 500 produces feedback here; any other state leaves the screen
                        // as it is.
                        if (model.getState() == 500) {
                            showToastMessage("" + model.getMessage());
                        }
                    }
                });
            } else {
                showToastMessage("请输入验证码");
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one dialog per
     * tap: phone, code, both passwords present, length, not all digits, allowed characters, then
     * equality.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(edtResetText.getText())) {
            showTipsDialog("请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(codeInput.getText())) {
            showTipsDialog("请输入验证码");
            return false;
        }
        // 新密码
        if (TextUtils.isEmpty(edtPwd.getText())) {
            showTipsDialog("请输入密码");
            return false;
        }
        // 重新输入密码
        if (TextUtils.isEmpty(edtPwd2.getText())) {
            showTipsDialog("请再次输入密码");
            return false;
        }
        // 校验长度输入密码
        if (edtPwd.getText().toString().length() < 6) {
            showTipsDialog("密码至少为6位数");
            return false;
        }
        // 校验长度输入密码
        if (edtPwd.getText().toString().length() > 16) {
            showTipsDialog("密码不可超过16位");
            return false;
        }
        // 校验密码为纯数字
        if (StringUtils.isNumeric(edtPwd.getText().toString())) {
            showTipsDialog("密码不能为纯数字");
            return false;
        }
        // 校验字符是否合法
        if (!Utils.isPassword(edtPwd.getText().toString())) {
            showTipsDialog("密码中包含非法字符");
            return false;
        }
        // 校验密码是否一致
        if (!StringUtils.equals(edtPwd.getText().toString(), edtPwd2.getText().toString())) {
            showTipsDialog("两次输入密码不一致");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from calling onFinish, and with it tvCode, after the
        // activity is gone.
        if (cartCount != null) {
            cartCount.cancel();
            cartCount = null;
        }
        onFinishListener = null;
        // Detaching the listener before dropping the reference keeps edtPwd2 from calling into a
        // destroyed activity.
        edtPwd2.setOnEditorActionListener(null);
        onKeyListener = null;
        super.onDestroy();
    }

    private TextView.OnEditorActionListener onKeyListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            MyLog.i("test", "actionId:" + actionId);
            // IME_NULL covers a hardware Enter key and IME_ACTION_DONE covers the keyboard's done
            // key; both submit. Returning true consumes every action, including ones that do not
            // submit.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                ToChangePwd();
            }
            return true;
        }
    };

    private void getPhoneCode() {
        if (TextUtils.isEmpty(edtResetText.getText())) {
            showToastMessage("请输入手机号");
            return;
        }
        // The keyboard is closed only once the field is non-empty; an empty field returns above
        // with just a toast.
        KeyBordUtils.closeKeyBord(this);
        String phone = edtResetText.getText().toString();
        if (Utils.isPhone(phone)) {
            // The flag is set before the request goes out, so a second tap during the network call
            // is ignored by getCode.
            isGettingCode = true;
            Map<String,String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("nation", "" + CountryCode);
            Utils.getResetPwdCode(params, 0, getPhoneCodeCb);
        } else {
            showToastMessage("手机号码不合法");
        }
    }

    private void getEmailCode() {
        KeyBordUtils.closeKeyBord(this);
        String email = edtResetText.getText().toString();
        if (Utils.isEmail(email)) {
            // For e-mail the countdown and the disabled button start before the request is sent,
            // whereas the phone path waits for a successful reply.
            cartCount.setLeftTime(120);
            cartCount.start();
            isGettingCode = true;
            tvCode.setClickable(false);
            Utils.getCheckEmailCode(email, new ResultCallback<String>() {
                // An error leaves isGettingCode true and tvCode unclickable until the countdown's
                // onFinish restores them.
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    // A reply re-enables the button and clears the flag even while the countdown
                    // is still running.
                    isGettingCode = false;
                    tvCode.setClickable(true);
                    RestObjectModel model = Utils.getRestObjectFromString(response);
                    if (model.getState() == 0) {
                        showDialogEmialGetCode();
                    } else {
                        if (model.getState() == 500) {
                            showToastMessage("" + model.getMessage());
                        }
                    }
                }
            });
        } else {
            showToastMessage("邮箱格式不正确");
        }
    }

    private void showDialogEmialGetCode() {
        customDialog = new CustomDialog.Builder(this).setTitle(getResources().getString(R.string.dialog_title_default))
                .setMessage("验证码已发送至邮箱]\n请去邮箱查看")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                }).setPositiveButton("去邮箱", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkEmail(edtResetText.getText().toString());
                        customDialog.dismiss();
                    }
                })
                .create();
        customDialog.show();
    }

    /**
     * 获取手机验证码回传结果信息
     */
    private ResultCallback<String> getPhoneCodeCb = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            // When the view is no longer active, the reply is dropped without touching any widgets
            // or the flag.
            if (!thisViewActive()) return;
            isGettingCode = false;
            showToastMessage("error:" + e.getMessage());
        }

        @Override
        public void onResponse(String response) {
            if (!thisViewActive()) return;
            MyLog.i("test", "response:" + response);
            RestObjectModel model = Utils.getRestObjectFromString(response);
            // On success the countdown starts and isGettingCode stays true, so only onFinish lets
            // another code be requested.
            if (model.getState() == 0) {
                showToastMessage("验证码已发送");
                cartCount.setLeftTime(120);
                cartCount.start();
                tvCode.setClickable(false);
            } else {
                // A failed request clears the flag at once, so the user can retry without waiting.
                isGettingCode = false;
                showToastMessage(model.getMessage());
            }
        }
    };

    private void checkEdtText() {
        // The trimmed text is tested as a phone number first, so a string that satisfies both
        // checks counts as a phone number.
        String checkStr = edtResetText.getText().toString().trim();
        if (Utils.isPhone(checkStr)) {
            textState = this.isPhone;
        } else if (Utils.isEmail(checkStr)) {
            textState = this.isEmail;
        } else {
            textState = this.isNothing;
        }

    }

    /**
     * On success it opens the mail site for the entered address; state 500 shows the server
     * message, and any other failure is only logged.
     */
    private ResultCallback<String> applyRestPwdByEmailCb = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response) {
            RestObjectModel model = Utils.getRestObjectFromString(response);
            if (model.getState() == 0) {
                String checkStr = edtResetText.getText().toString();
                //跳转邮箱
                checkEmail(checkStr);
            } else {
                if (500 == model.getState()) {
                    showToastMessage(model.getMessage());
                } else {
                    Log.e("test", model.getMessage());
                }
            }
        }
    };

    void checkEmail(String checkStr) {
        String[] result = checkStr.split("@", 2);
        String initText = "http://mail.";
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(initText + result[1]));
        startActivity(intent);
    }

    private ResultCallback<String> resetPwdByPhoneCb = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onResponse(String response) {
            MyLog.i("test", "response:" + response);
            RestObjectModel model = Utils.getRestObjectFromString(response);
            // Setting RESULT_OK before closing tells the screen that started this one that the
            // reset succeeded.
            if (model.getState() == 0) {
                showToastMessage("账号密码重置成功");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                onBackPressed();
            } else {
                if (model.getState() == 500) {
                    showToastMessage(model.getMessage());
                } else {
                    Log.e("test", model.getMessage());
                }
            }
        }
    };

    public int getContentViewResID() {
        return R.layout.activity_pwdbefore;
    }
}
