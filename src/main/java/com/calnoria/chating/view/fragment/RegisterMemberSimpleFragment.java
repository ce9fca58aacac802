/*
 * Runs a phone sign-up screen where the user enters phone, nickname, SMS code and the password
 * twice, and must tick an agreement checkbox before submitting. Tapping the code button first asks
 * the server whether the phone already belongs to a user, which sets hasUser and bindUserId. It
 * then requests the SMS code and starts a 120-second countdown on that button. Submitting checks
 * consent and then checkData before posting the registration form, and a success sends an
 * auto-login broadcast. The code and submit handlers share state only through the fields
 * isGettingCode, hasUser and bindUserId.
 */
package com.calnoria.chating.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.Interface.AgreementListener;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.ThirdPartLogin;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.BroadCastUtils;
import com.calnoria.chating.tools.MD5;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.SendMsgTimeCount;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.fernandocejas.android10.sample.data.net.RestApi;
import com.calnoria.chating.view.selfview.dialog.YSTipsDialog;
import com.calnoria.chating.view.selfview.editText.EmptyInputFilter;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 注册用户
 */
public class RegisterMemberSimpleFragment extends BaseV4Fragment {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_pwd2)
    EditText edtPwd2;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.tv_regist)
    TextView tvRegister;
    @BindView(R.id.edt_nick_name)
    EditText edtNickName;

    @BindView(R.id.code_input)
    EditText edtCode;
    @BindView(R.id.ll_pro)
    View llPro;
    @BindView(R.id.tv_agreement)
    TextView agreementText;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    private boolean isRegister;

    @BindView(R.id.img_hint_password)
    ImageView imgHintPwd;

    private boolean isPassCode;

    private ThirdPartLogin thirdPartLogin;
    /**
     * Country code sent both with the SMS-code request and as "nation" in the registration form;
     * nothing in this class reassigns it.
     */
    private String CountryCode = "86";

    /**
     * Stores the optional third-party login and the isRegister flag under the argument keys that
     * initData reads back; a null thirdPartLogin is stored as is and later treated as absent.
     */
    public static RegisterMemberSimpleFragment getInstance(ThirdPartLogin thirdPartLogin, boolean isRegister) {
        RegisterMemberSimpleFragment f = new RegisterMemberSimpleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ThirdPartLogin", thirdPartLogin);
        bundle.putBoolean("isRegister", isRegister);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_regist_simple, null);
        // Binding must happen before initData, which reads and configures the bound views straight
        // away.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // thirdPartLogin stays null when no login was passed. That selects plain registration
        // everywhere else: getCurrentUserAge returns 1 and submit always registers.
        if (getArguments() != null && getArguments().getSerializable("ThirdPartLogin") != null) {
            thirdPartLogin = (ThirdPartLogin) getArguments().getSerializable("ThirdPartLogin");
        }
        isRegister = getArguments().getBoolean("isRegister");
        if (thirdPartLogin != null) {
            initThirdValue();
        }
        if (isRegister) {
            tvRegister.setText(getString(R.string.register_btn));
        }

        // The countdown is given tvCode, 120 seconds, 120 * 1000 ms in total and 1000 ms ticks,
        // plus onFinishListener, which restores the button label and clickability when the
        // countdown ends.
        cartCount = new SendMsgTimeCount(120, tvCode, 120 * 1000, 1000, onFinishListener);
        // Pressing Done or Enter on the second password field submits through ToRegist, so it
        // never takes the bind path.
        edtPwd2.setOnEditorActionListener(onKeyListener);
        edtCode.addTextChangedListener(edtCodeWatch);
        edtPhone.addTextChangedListener(phoneWatch);
        // Nickname input is capped at 10 characters and also passes through EmptyInputFilter.
        edtNickName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10),
                new EmptyInputFilter()
        });
        // Ticking the box clears the stored flag, so the consent dialog is not shown automatically
        // on later visits. Unticking does not set the flag again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPManager.setLoginTipsShow(getContext(), false);
                }
            }
        });
        // While the stored flag is still set, the consent dialog opens as soon as the screen is
        // built.
        if (SPManager.getLoginTipsShowr(getContext())) {
            showYSTipsDialog();
        }
        // Consent always starts unticked, even after it was given on an earlier visit.
        checkBox.setChecked(false);
        // Either agreement link only opens its page once consent is ticked; before that it shows
        // the consent dialog instead.
        UiUtils.setAgreementText(getContext(), agreementText, new AgreementListener() {
            @Override
            public void onClickPrivacy() {
                if (!checkBox.isChecked()) {
                    showYSTipsDialog();
                } else {
                    new Navigator().navigateToProtocolpage2(getContext(), null);
                }
            }

            @Override
            public void onClickService() {
                if (!checkBox.isChecked()) {
                    showYSTipsDialog();
                } else {
                    getNavigator().navigateToProtocolpage(getContext(), null);
                }
            }
        });
    }

    /**
     * Unticks first, so consent comes only from choosing option 1 in the dialog; any other choice
     * leaves the box unticked.
     */
    private void showYSTipsDialog() {
        checkBox.setChecked(false);
        YSTipsDialog f = new YSTipsDialog();
        f.show(getChildFragmentManager(), "ysDialog");
        f.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int poi, String simpleMsg) {
                if (poi == 1) {
                    checkBox.setChecked(true);
                }
            }
        });
    }
    /**
     * True means both password fields are masked; the screen starts masked.
     */
    boolean isHintPwd = true;

    @OnClick(R.id.img_hint_password)
    void swithcHintPassWord() {
        // One toggle flips both password fields and the eye icon together.
        isHintPwd = !isHintPwd;
        if (isHintPwd) {
            edtPwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edtPwd2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imgHintPwd.setImageDrawable(getResources().getDrawable(R.drawable.pwd_close));
        } else {
            edtPwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            edtPwd2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imgHintPwd.setImageDrawable(getResources().getDrawable(R.drawable.pwd_open));
        }
        // Changing the input type moves the cursor, so the selection is put back at the end of
        // each field's text.
        edtPwd.setSelection(edtPwd.getText().toString().length());
        edtPwd2.setSelection(edtPwd2.getText().toString().length());

    }

    /**
     * A third-party user gets the phone field prefilled with the stored login phone.
     */
    private void initThirdValue() {
        edtPhone.setText(SPManager.getLoginPhone(getContext()));
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so it stops driving tvCode after the fragment is destroyed.
        if (cartCount != null) {
            cartCount.cancel();
        }
        if (edtCode != null) {
            edtCode.removeTextChangedListener(edtCodeWatch);
            edtPhone.removeTextChangedListener(phoneWatch);
        }
        super.onDestroy();
    }

    private SendMsgTimeCount cartCount;
    /**
     * True from a code-button tap until the countdown finishes or the code request fails; while
     * true, further code taps are ignored.
     */
    private boolean isGettingCode = false;

    private SendMsgTimeCount.OnFinishListener onFinishListener = new SendMsgTimeCount.OnFinishListener() {
        @Override
        public void onFinish() {
            tvCode.setClickable(true);
            tvCode.setText("获取验证码");
            isGettingCode = false;
        }
    };
    TextWatcher phoneWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing a new phone resets the button label to its default, but only while no code
            // request or countdown is running and the code field is hidden.
            if (!isGettingCode&&edtCode.getVisibility() == View.GONE) {
                tvCode.setText("获取验证码");
            }
        }
    };
    TextWatcher edtCodeWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(s!=null){
                int i =  s.length();
            }

        }
    };

    /**
     * Sent as the third argument of the SMS-code request: 2 when a third-party login is present,
     * otherwise 1.
     */
    private int getCurrentUserAge() {
        if (thirdPartLogin != null) {
            return 2;
        }
        return 1;
    }

    @OnClick({R.id.tv_code, R.id.tv_regist, R.id.ll_pro})
    void itemClick(View view) {
        // Taps that TimeUtils.isFastClick reports as too quick are dropped for all three buttons.
        if(TimeUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_pro:
                // The agreement row only prompts for consent; once ticked, tapping it does
                // nothing.
                if(!checkBox.isChecked()){
                    showYSTipsDialog();
                }
                break;
            case R.id.tv_code:
                if (isGettingCode) {
                    return;
                }
                if (!TextUtils.isEmpty(edtPhone.getText())) {
                    // The flag is set before the two-step request chain starts, so a second tap
                    // during the lookup is ignored at the check above.
                    isGettingCode = true;
                    toGetRegistPhoneCode();
                } else {
                    showToastMessage("请输入手机号码");
                }
                break;
            case R.id.tv_regist:
                // hasUser comes from the most recent code request. Before any request it is false,
                // so submit registers even for third-party users.
                if (thirdPartLogin != null && hasUser) {
                    ToBind();
                } else {
                    ToRegist();
                }
                break;
        }

    }

    private boolean hasUser;

    private void toGetRegistPhoneCode() {
        ArrayMap params = new ArrayMap();
        params.put("phone", edtPhone.getText().toString());
        // Reset before each lookup so a result found for an earlier number does not carry over.
        hasUser = false;
        Utils.GetDefaultMapRequestGet(params, "/login/checkPhoneForUser", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed lookup does not block the code; it continues as if no user exists.
                getCodeContinue();
            }

            @Override
            public void onResponse(String response) {
                RestObjectModel m = Utils.getRestObjectFromString(response);
                if (m.isOk()) {
                    UserDetailInfo2 user = JSONUtil.getData("data", response, UserDetailInfo2.class);
                    // An existing user is recorded only when the reply is ok and carries a
                    // non-empty userId.
                    if (user != null && !StringUtils.isEmpty(user.getUserId())) {
                        bindUserId = user.getUserId();
                        hasUser = true;
                    }
                }
                getCodeContinue();
            }
        });
    }

    private void getCodeContinue() {
        Utils.getCodeRegistPhone(CountryCode, edtPhone.getText().toString(),getCurrentUserAge(), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToastMessage("网络状态不佳，请重试");
                isGettingCode = false;
            }

            @Override
            public void onResponse(String response) {
                // Replies that arrive after thisViewActive reports false are ignored.
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("test", "response:" + response);
                RestObjectModel message = Utils.getRestObjectFromString(response);
                // State 0 means the code was sent. The submit label becomes bind or register to
                // match the path itemClick will take, and the countdown restarts at 120.
                if (message.getState() == 0) {
                    if(hasUser&&thirdPartLogin!=null){
                        showToastMessage("验证码已发送");
                        edtNickName.setText(thirdPartLogin.getNickName());
                        tvRegister.setText("绑 定");
                    }else{
                        showToastMessage("验证码已发送");
                        if (thirdPartLogin != null) {
                            edtNickName.setText(thirdPartLogin.getNickName());
                        }
                        tvRegister.setText("注 册 番 外 食");
                    }
                    isPassCode = false;
                    cartCount.setLeftTime(120);
                    cartCount.start();
                } else {
                    // Without third-party data, a reply whose message contains the
                    // already-registered phrase posts event 128 with the phone and closes the
                    // activity; isGettingCode stays true in that case.
                    if (thirdPartLogin == null && !StringUtils.isEmpty(message.getMessage())&&message.getMessage().contains("已注册")) {
                        SomethingChangEvent eventBusEvent = new SomethingChangEvent(128, edtPhone.getText().toString());
                        eventBusEvent.extra = "该手机号已注册";
                        EventBus.getDefault().post(eventBusEvent);
                        getActivity().finish();
                    } else {
                        // Any other failure clears the flag, so the code can be requested again,
                        // and shows the server message.
                        isGettingCode = false;
                        showToastMessage("" + message.getMessage());
                    }
                }
            }
        });
    }

    private TextView.OnEditorActionListener onKeyListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            MyLog.i("test", "actionId:" + actionId);
            // IME_NULL covers the Enter key, IME_ACTION_DONE the soft Done key. Returning true
            // consumes every editor action, including ones that do not submit.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                ToRegist();
            }
            return true;
        }
    };

    String bindUserId = "";

    private void ToBind() {
        // After the user agrees in the dialog, the box is ticked and ToBind runs again, this time
        // reaching checkData.
        if (!checkBox.isChecked()) {
            showTipsDialog("请先同意《番外食用户服务协议》及隐私政策", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkBox.setChecked(true);
                    dialog.dismiss();
                    ToBind();
                }
            });
        } else {
            checkData();
        }
    }

    private void ToRegist() {

        // Same consent-then-retry pattern as ToBind; the form is posted only when checkData also
        // passes.
        if (!checkBox.isChecked()) {
           showTipsDialog("请先同意《番外食用户服务协议》及隐私政策", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkBox.setChecked(true);
                    dialog.dismiss();
                    ToRegist();
                }
            });
        } else if (checkData()) {
            continueRegist();
        }

    }

    private void continueRegist() {
        Map map = new HashMap();
        String phone = edtPhone.getText().toString();
        map.put("nickName", edtNickName.getText().toString());
        map.put("nation", CountryCode);
        map.put("phone", phone);
        map.put("type", "0");
        map.put("isPC", "1");
        map.put("appType", "1");

        map.put("code", edtCode.getText().toString());
        // The password is lowercased before hashing, so "Abc123" and "abc123" produce the same MD5
        // sent to the server.
        map.put("password", MD5.GetMD5Code(edtPwd.getText().toString().toLowerCase()));
        ((BaseV4Activity) getActivity()).showLoadingDialog(getResources().getString(R.string.loading), false, null);
        Utils.GetDefaultMapJsonRequest(map, RestApi.REGISTER_URL, registCallBack);
    }

    /**
     * Checks run in order and stop at the first failure with a toast or dialog. For example,
     * "abc12" fails the 6-character minimum before Utils.isPassword is reached. Accepted lengths
     * run from 6 to 16 inclusive.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(edtPhone.getText())) {
            showToastMessage("请输入注册手机号");
            return false;
        }
        if (TextUtils.isEmpty(edtCode.getText())) {
            showToastMessage("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(edtPwd.getText())) {
            showToastMessage("请输入密码");
            return false;
        }
        if (TextUtils.isEmpty(edtPwd2.getText())) {
            showToastMessage("请再次输入密码");
            return false;
        }
        if (edtPwd.getText().toString().length() < 6) {
            showTipsDialog("密码至少为6位");
            return false;
        }
        if (edtPwd.getText().toString().length() > 16) {
            showTipsDialog("密码不能大于16位");
            return false;
        }
        if(!Utils.isPassword(edtPwd.getText().toString())){
            showTipsDialog("请创建字母＋数字且不少于6位");
            return false;
        }

        // Compares the typed text exactly, before any lowercasing, so the two entries must match
        // case too.
        if (!StringUtils.equals(edtPwd.getText().toString(), edtPwd2.getText().toString())) {
            showTipsDialog("两次输入密码不一致");
            return false;
        }
        return true;
    }

    /**
     * On state 0 it dismisses the loading dialog, then updates the user stored under bindUserId
     * with the nickname and hashed password. Auto-login and finishing the activity happen only
     * when that update replies; an update error does nothing.
     */
    private ResultCallback<String> bindCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.i("test", "error:" + e.getMessage());
            ((BaseV4Activity) getActivity()).getLoadingDialog().dismiss();
        }

        @Override
        public void onResponse(String response) {
            Log.i("test", "register success:" + response);
            RestObjectModel restObject = Utils.getRestObjectFromString(response);
            if (restObject.getState() == 0) {
                ((BaseV4Activity) getActivity()).getLoadingDialog().dismiss();
                showToastMessage("绑定成功");
                Map mp = new HashMap();
                mp.put("nickName", edtNickName.getText().toString());
                mp.put("password", MD5.GetMD5Code(edtPwd.getText().toString().toLowerCase()));
                mp.put("id", bindUserId);
                Utils.GetDefaultMapJsonRequest(mp, "/user/updateUser", new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        startLogin();
                        getActivity().finish();

                    }
                });
            } else if (500 == restObject.getState()) {
                Log.i("test", "noSuccess:" + restObject.getMessage());
                ((BaseV4Activity) getActivity()).getLoadingDialog().dismissFailMsg(restObject.getMessage());
            } else {
                ((BaseV4Activity) getActivity()).getLoadingDialog().dismiss();
            }
        }
    };
    private ResultCallback<String> registCallBack = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.i("test", "error:" + e.getMessage());
            // The activity may be gone when the reply arrives, so nothing is touched without it.
            if (getActivity() == null) {
                return;
            }
            ((BaseV4Activity) getActivity()).getLoadingDialog().dismiss();
        }

        @Override
        public void onResponse(String response) {
            if (getActivity() == null) {
                return;
            }
            Log.i("test", "register success:" + response);
            RestObjectModel restObject = Utils.getRestObjectFromString(response);
            // After a successful registration this fragment leaves the activity open and relies on
            // the auto-login broadcast.
            if (restObject.getState() == 0) {
                ((BaseV4Activity) getActivity()).getLoadingDialog().dismiss();
                showToastMessage("注册成功");
                startLogin();
            } else if (500 == restObject.getState()) {
                Log.i("test", "noSuccess:" + restObject.getMessage());
                ((BaseV4Activity) getActivity()).getLoadingDialog().dismissFailMsg(restObject.getMessage());
            } else {
                ((BaseV4Activity) getActivity()).getLoadingDialog().dismiss();
            }
        }
    };

    private void startLogin() {
        // Sends the same lowercased plain password that was hashed for the server, so auto-login
        // uses the value that was registered.
        BroadCastUtils.sendAutoLoginBroadCast(getActivity(), edtPhone.getText().toString(), edtPwd.getText().toString().toLowerCase());
    }


    /**
     * Shows either the nickname field or the code field, never both. phoneWatch resets the button
     * label only while the code field is hidden.
     */
    private void showCodeView(boolean visible) {
        if (visible) {
            edtNickName.setVisibility(View.GONE);
            edtCode.setVisibility(View.VISIBLE);
        } else {
            edtNickName.setVisibility(View.VISIBLE);
            edtCode.setVisibility(View.GONE);
        }
    }


}
