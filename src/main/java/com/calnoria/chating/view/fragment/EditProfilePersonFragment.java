/*
 * Shows the signed-in user's profile inside EditProfileActivity and sends edits back to the
 * server: nickname, phone, sex, age, profession, education, signature and company fields, plus
 * entries for phone, face and food verification and the deposit. onCreateView binds the views,
 * sets input filters, registers with EventBus and calls getData. getData's reply fills userInfoNew
 * and depmoney, and then initData fills the views. isInitData stays true until that first fill
 * ends, so the programmatic setText calls do not mark the form as edited. After that, user edits
 * call showCommit to show the activity's save button, and saveData or saveDataNormal gather the
 * field values into saveProfile, which posts them with either the shared updateCallback
 * (face-check path) or a one-off callback.
 */
package com.calnoria.chating.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserDeposit;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.BroadCastUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.EditProfileActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.login.SelectCountryPhoneCodeActivity;
import com.calnoria.chating.view.activity.menu.MenuBookEditActivty;
import com.calnoria.chating.view.adapter.publishItem.SmallCheckAdapter;
import com.calnoria.chating.view.eatPay.VerifyMobileDialog;
import com.calnoria.chating.view.fragment.publish.SelectJobDialogFragment;
import com.calnoria.chating.view.pay.paydialogActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.CheckEducationDialog;
import com.calnoria.chating.view.selfview.dialog.CommonListDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.dialog.PhoneCodeEditDialog;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.editText.EmptyInputFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the host activity's data listener in onAttach when the host is an
 * EditProfileActivity; several methods cast getActivity() to that type, so they rely on that host.
 */
public class EditProfilePersonFragment extends BaseV4Fragment implements EditProfileActivity.OnDataCallback {


    /**
     * Taken from the KET_UPDATE argument in onCreate; stays false when the fragment is built with
     * the one-argument newInstance.
     */
    private boolean isUpdate;

    @BindView(R.id.ll_regist_food)
    View llRegistFood;
    @BindView(R.id.tv_uuid)
    TextView tvUuid;

    @BindView(R.id.edt_comp_code)
    EditText edtCompCode;//公司编号
    @BindView(R.id.edt_comp_name)
    EditText edtCompName;//公司名称
    @BindView(R.id.edit_sign)
    EditText edtSign;
    @BindView(R.id.tv_food_business)
    TextView tvFoodBusiness;
    @BindView(R.id.edit_profile_nickame)
    EditText editProfileNickame;//昵称
    @BindView(R.id.edit_profile_phone)
    EditText editProfilePhone;//手机号
    @BindView(R.id.edit_profile_email)
    EditText editProfileEmail;
    @BindView(R.id.edit_profile_phone_hint)
    TextView editProfilePhoneHint;//手机验证
    @BindView(R.id.edit_profile_phone_hint_pen)
    ImageView editProfilePhoneHintPen;//手机验证
    @BindView(R.id.tv_profile_nation)
    TextView tvProfileNation;//国籍
    @BindView(R.id.edit_profile_email_hint)
    TextView editProfileEmailHint;//邮箱验证
    @BindView(R.id.tv_age_hint)
    TextView ageHintText;
    @BindView(R.id.edit_comp_name_hint)
    TextView editCompNameHint;
    @BindView(R.id.edit_comp_code_hint)
    TextView editCompCodeHint;
    @BindView(R.id.ll_fbg)
    LinearLayout llFbg;
    @BindView(R.id.ll_compic_hint)
    LinearLayout llCompicHint;
    @BindView(R.id.img_comp_pic)
    ImageView imgCompPic;
    @BindView(R.id.tv_comp_pic)
    TextView tvCompPicState;
    @BindView(R.id.edit_profile_sex)
    TextView editProfileSex;
    @BindView(R.id.edit_profile_profession)
    TextView editProfileProfession;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_video_hind)
    LinearLayout llVideoHind;
    @BindView(R.id.edit_profile_education)
    TextView editProfileEducation;

    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.tv_video_nodata)
    TextView tvVideoNoData;
    @BindView(R.id.tv_video_nopass)
    View tvVideoNoPass;
    @BindView(R.id.tv_age)
    EditText tvAge;
    @BindView(R.id.tv_face_state)
    TextView tvFaceState;
    @BindView(R.id.tv_real_state)
    TextView tvRealState;
    @BindView(R.id.tv_video_state)
    TextView tvVideoState;
    @BindView(R.id.tv_deposit_state)
    TextView tvDepositState;
    @BindView(R.id.tv_food_state)
    TextView tvFoodState;
    @BindView(R.id.edit_profile_pwd)
    TextView editProfilePwd;
    @BindView(R.id.edit_profile_pwd_hint)
    TextView editProfilePwdHint;
    private String isPassed;//通过状态
    /**
     * Amount text shown in the deposit dialog and parsed with Double.parseDouble when its pay
     * button is pressed.
     */
    private String needPayMoney;//交保证金
    /**
     * Taken from the KEY_ZM argument in onCreate.
     */
    private boolean isZM;
    @BindView(R.id.ll_password)
    LinearLayout llPassWord;//密码

    private String TAG = "test EditProfile Person";
    /**
     * Request codes for startActivityForResult, matched case by case in onActivityResult; the
     * values 0x202 to 0x207 are all distinct, so the switch can tell the results apart.
     */
    private final int requestCodeLive = 0x202;
    private final int requestCodeVideo = 0x203;
    private final int RequestCountryCode = 0x204;
    private final int RequestCodeComp = 0x205;
    private final int RequestCodeRegist = 0x207;
    private final int RequestCodeDeposit = 0x206;

    private boolean isNeedLive = false;//是否需要活体认证
    /**
     * Chooses the shared updateCallback in saveProfile when true; updateCallback sets it back to
     * false after every reply, so each face check needs a fresh tap.
     */
    boolean isNeedFaceCheck;//是否需要人脸认证
    private boolean isNeedComp = false;//是否需要公司认证
    private boolean isIssue = false;
    /**
     * When true, a successful save that needs no face check shows the deposit dialog instead of
     * the "saved" message.
     */
    private boolean isGetMoney = false;//是否需要交保证金

    private UserInfoNew userInfoNew;
    /**
     * Dialing code without the plus sign; replaced by the country picker's result and sent with
     * both the code request and the profile update.
     */
    private String nationCode = "86";
    /**
     * Built lazily by initEducationData; educationPosition -1 means no entry is selected yet,
     * which lets initEducationData look the position up from the shown text.
     */
    private List<CommonListBean> educationList = new ArrayList<>();
    private int educationPosition = -1;
    /**
     * Filled on the first tap of the sex row; sexPosition starts at 0, so the first dialog
     * preselects the first entry.
     */
    private List<CommonListBean> sexList = new ArrayList<>();
    private int sexPosition;
    private String userType;
    /**
     * Any non-empty value stops showCommit from showing the activity's save button; null is also
     * treated as empty.
     */
    private String authStatus = "";

    /**
     * One shared MyFilter instance, installed on both company fields in onCreateView.
     */
    InputFilter inputFilter = new MyFilter();

    @Override
    public void onCallback(UserInfoNew userInfo) {

    }

    /**
     * Rejects any inserted text that holds a character outside ASCII letters, digits, underscore
     * and the CJK range U+4E00 to U+9FA5. Example: pasting "ab_c" passes unchanged, while "ab-c"
     * inserts nothing and shows a toast (only Chinese, English letters and digits allowed).
     */
    class MyFilter implements InputFilter {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matcher scans the whole source sequence rather than only start..end, and a
            // single bad character is enough to reject the whole insertion.
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                // Returning null tells the framework to keep the source as typed.
                return null;
            } else {
                showToastMessage("只能输入汉字,英文，数字");
                // Returning an empty string drops the whole insertion, so the field keeps its
                // previous text.
                return "";
            }
        }
    }

    /**
     * Packs the three flags under EditProfileActivity's keys and authStatus under the literal key
     * "authStatus", which onCreate reads back.
     */
    public static EditProfilePersonFragment newInstance(boolean isUpdate, boolean isIssue, boolean zmCheck, String authStatus) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EditProfileActivity.KET_UPDATE, isUpdate);
        bundle.putBoolean(EditProfileActivity.KEY_ISSUE, isIssue);
        bundle.putBoolean(EditProfileActivity.KEY_ZM, zmCheck);
        bundle.putString("authStatus", authStatus);
        EditProfilePersonFragment fragment = new EditProfilePersonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only authStatus is set here, so onCreate's getBoolean calls fall back to false for the
     * update, issue and ZM flags.
     */
    public static EditProfilePersonFragment newInstance(String authStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("authStatus", authStatus);
        EditProfilePersonFragment fragment = new EditProfilePersonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, so authStatus stays "" and the save
        // button can appear.
        if (getArguments() != null) {
            isUpdate = getArguments().getBoolean(EditProfileActivity.KET_UPDATE);
            isIssue = getArguments().getBoolean(EditProfileActivity.KEY_ISSUE);
            isZM = getArguments().getBoolean(EditProfileActivity.KEY_ZM);
            authStatus = getArguments().getString("authStatus");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout parameters from XML are not applied.
        View view = inflater.inflate(R.layout.fragment_edit_profile_person, null);
        ButterKnife.bind(this, view);
        // The nickname is capped at 12 characters; EmptyInputFilter runs after the length filter
        // on every edit.
        InputFilter[] filters = {new InputFilter.LengthFilter(12), new EmptyInputFilter()};
        editProfileNickame.setFilters(filters);
        InputFilter[] comfilters = {inputFilter};
        edtCompName.setFilters(comfilters);
        edtCompCode.setFilters(comfilters);
        // EventBus registration and the profile request happen after ButterKnife binding, so the
        // reply handled by initData finds its views bound.
        initListener();
        getData();
        return view;
    }


    private void initListener() {
        // The signature is capped at 30 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(30), new EmptyInputFilter()};
        edtSign.setFilters(filters);
        // The check is needed because onCreateView can run again for the same instance after
        // onDestroyView unregisters, and EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Handles only change type 6 on the main thread: value "1" dismisses the loading dialog and
     * finishes the activity; any other value shows the "logout failed" message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginDown(SomethingChangEvent event) {
        if (event.changeType == 6) {
            if ("1".equals(event.changeValue)) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                getActivity().finish();
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismissFailMsg("退出账号失败");
                }
            }
        }
    }

    /**
     * Deposit prompt reached from updateCallback when isGetMoney is set; the pay button opens the
     * deposit screen with certification 0 and false, without waiting for a result.
     */
    private void showDialogForMoney() {
        new CustomDialog.Builder(getActivity()).setCancelable(true).setMessage("预约需支付押金￥" + needPayMoney).setPositiveButton("交押金", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = paydialogActivity.getDepositIntent(getActivity(), Double.parseDouble(needPayMoney), 0, false);
                startActivity(intent);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, which pairs with the guarded register in
        // initListener.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Skipped entirely when there is no session id, and in that case userInfoNew stays null and
     * initData never runs.
     */
    private void getData() {
        String sessionId = getSessionId();
        if (sessionId != null) {
            Utils.getUserInfo(new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.e(TAG, "onError: ", e);
                }

                @Override
                public void onResponse(String response) {

                    // Drops late replies once the view is gone, so initData never touches unbound
                    // views.
                    if (!thisViewActive()) {
                        return;
                    }
                    Log.i(TAG, "response:" + response);
                    // Reply state 0 means success, 500 carries a message for the user, and any
                    // other state is only logged.
                    int state = Utils.getIntStr(JSONUtil.getJSONString("state", response));
                    String message = JSONUtil.getJSONString("message", response);
                    if (state == 0) {
                        userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                        // the same reply carries the deposit the account kind must pay
                        depmoney = JSONUtil.getData("data", response, UserDeposit.class).getNeedPay();
                        initData();

                    } else if (state == 500) {
                        showToastMessage(message);
                    } else {
                        Log.e(TAG, "onResponse: " + message);
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an EditProfileActivity host gets this fragment as its listener; other hosts attach
        // without it.
        if (context instanceof EditProfileActivity) {
            ((EditProfileActivity) context).setListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen leaves every field as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestCodeLive:
                    // The live-check result arrives as a path string, which goes to savePicFile
                    // with no second path.
                    String filePath = data.getStringExtra("filePath");
                    Log.i("test", "文件路径：" + filePath);
                    savePicFile(filePath, null);
                    break;
                case RequestCodeComp:
                    // filePath is the variable declared in the previous case, because all cases of
                    // a switch share one scope.
                    filePath = data.getStringExtra("filePath");
                    showVideoData();
                    break;
                case requestCodeVideo:
                    String videoKey = data.getStringExtra("filePath");
                    String imgKey = data.getStringExtra("imgPath");
                    MyLog.i("test", "videoKey:" + videoKey + "  imgKey:" + imgKey);
                    break;
                // The picker returns the code without "+", so "86" is stored as is and shown as
                // "+86".
                case RequestCountryCode:
                    nationCode = data.getStringExtra("code");
                    tvProfileNation.setText("+" + nationCode);
                    break;
                // Sets status1 to 1 locally so the label matches what initData would show for an
                // application under review, without reloading the profile.
                case RequestCodeRegist:
                    if (userInfoNew != null) {
                        userInfoNew.status1 = 1;
                        showToastMessage("美食家认证已申请");
                        tvFoodState.setText("认证中");
                        tvFoodState.setTextColor(getResources().getColor(R.color.color_5F86FF));
                    }
                    break;
            }
        }
    }

    /**
     * Sends the company picture path with type 0 through updateTourise; the reply is only logged.
     */
    private void saveCompFile(String compPath) {
        Map params = new ArrayMap();
        params.put("company_url", compPath);
        params.put("type", 0);
        Utils.updateTourise(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
            }
        });
    }

    /**
     * Splits the path list on commas: one entry is read as the real-person picture, and two
     * entries as back then front, so "a,b" gives back "a" and front "b". Three or more entries
     * match neither branch.
     */
    private void savePicFile(String licensePath, String recentPath) {
        if (!StringUtils.isEmpty(licensePath)) {
            String[] fileArray = licensePath.split(",");
            if (fileArray.length == 1) {
                String realIdFile = fileArray[0];
            } else if (fileArray.length == 2) {
                String backIdFile = fileArray[0];
                String frontIdFile = fileArray[1];
            }
        }
    }

    /**
     * Does nothing until getData has stored a profile, because every step below reads userInfoNew.
     */
    private void initData() {
        if (userInfoNew == null) {
            return;
        }
        // The education list must exist before the education lookup below can match the stored tag
        // id to a title.
        initEducationData();
        //该状态下无法再编辑昵称
        if (userInfoNew.status3 == 2) {
            // With status3 equal to 2 the field is made unfocusable, disabled and unclickable, and
            // greyed out; otherwise it gets the dark text color.
            editProfileNickame.setFocusable(false);
            editProfileNickame.setEnabled(false);
            editProfileNickame.setClickable(false);
            editProfileNickame.setTextColor(Color.parseColor("#9CA0AB"));
        } else {
            editProfileNickame.setTextColor(Color.parseColor("#161A2A"));
        }
        //美食家认证
        if (2 == userInfoNew.status1 || 2 == userInfoNew.status2) {
            tvFoodState.setText("已认证");
            tvFoodState.setTextColor(getResources().getColor(R.color.color_161A2A));
        } else if (1 == userInfoNew.status1 || 1 == userInfoNew.status2) {
            tvFoodState.setText("认证中");
            tvFoodState.setTextColor(getResources().getColor(R.color.color_5F86FF));
        } else if (3 == userInfoNew.status1 || 3 == userInfoNew.status2) {
            tvFoodState.setText("认证失败");
            tvFoodState.setTextColor(getResources().getColor(R.color.color_FD7C53));
        } else {
            tvFoodState.setText("立即认证");
            tvFoodState.setTextColor(getResources().getColor(R.color.color_9CA0AB));
        }
        //邀请码
        tvUuid.setText("" + userInfoNew.inviteCode);
        //年龄
        if (!StringUtils.isEmpty(userInfoNew.age)) {
            tvAge.setText(userInfoNew.age);
            ageHintText.setVisibility(View.VISIBLE);
        } else {
            userInfoNew.age = "18";
            tvAge.setText(userInfoNew.age);
            ageHintText.setVisibility(View.GONE);
        }
        //视频
        showVideoData();
        editProfileNickame.setText(userInfoNew.nickName);
        //手机号
        if (!Utils.isNullOrBlank(userInfoNew.phone)) {
            editProfilePhone.setText(Utils.getHindPhoneNum("" + userInfoNew.phone));
            editProfilePhone.setFocusable(false);
            editProfilePhone.setFocusableInTouchMode(false);
            editProfilePhoneHint.setVisibility(View.VISIBLE);
            editProfilePhoneHint.setText("已验证");
            editProfilePhoneHintPen.setVisibility(View.GONE);
            tvProfileNation.setEnabled(false);
        } else {
            editProfilePhone.setFocusable(true);
            editProfilePhone.setFocusableInTouchMode(true);
            editProfilePhoneHint.setVisibility(View.VISIBLE);
            beCheckPhone = false;
            editProfilePhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() > 0) {
                        editProfilePhoneHint.setText("去验证");
                    } else {
                        editProfilePhoneHint.setText("去验证");
                    }
                }
            });
        }
        //邮箱
        editProfileEmail.setEnabled(true);
        //性别
        String sex = userInfoNew.sex;
        // "0" maps to the man label and "1" to the woman label; anything else leaves the text
        // empty with a "please choose" hint, which saveData later sends as "-1".
        if ("0".equals(sex)) {
            editProfileSex.setText(getString(R.string.man));
        } else if ("1".equals(sex)) {
            editProfileSex.setText(getString(R.string.woman));
        } else {
            editProfileSex.setHint("请选择");
        }
        //职业
        if (!StringUtils.isEmpty(userInfoNew.professional)) {
            editProfileProfession.setText(userInfoNew.professional);
        }
        //学历
        if (!StringUtils.isEmpty(userInfoNew.education)) {
            for (int i = 0; i < educationList.size(); i++) {
                CommonListBean bean = educationList.get(i);
                if (bean.getTagId() == Integer.valueOf(userInfoNew.education).intValue()) {
                    editProfileEducation.setText(bean.getTitle());
                    break;
                }
            }
            editProfileEducation.setTag(userInfoNew.education);
        }

        // upDataPwd reads userInfoNew, so it has to run after the null check at the top.
        upDataPwd();

        // Cleared only after all the setText calls above, so those programmatic changes do not
        // count as edits in onTextChanged.
        isInitData = false;
        getAliFaceState();
    }

    /**
     * A password saved in the "jue_login_info" preferences under "PASSWORD" always gives the
     * "change password" label. Without one, the profile's hasPassword flag picks between "change
     * password" and "create password". It needs a loaded userInfoNew when no password is stored.
     */
    public void upDataPwd() {
        String pwd = getActivity().getSharedPreferences("jue_login_info", Context.MODE_PRIVATE).getString("PASSWORD", "");
        if (StringUtils.isEmpty(pwd)) {
            //密码
            if (userInfoNew.hasPassword) {
                editProfilePwd.setText("00000000");
                editProfilePwdHint.setText("修改密码");
            } else {
                editProfilePwdHint.setText("创建密码");
            }
        } else {
            //密码
            editProfilePwd.setText("00000000");
            editProfilePwdHint.setText("修改密码");
        }
    }

    /**
     * Starts true and is cleared once, at the end of initData.
     */
    private boolean isInitData = true;//初始数据加载时不更改文本状态
    /**
     * True when the phone needs no check or has been verified. initData clears it when the profile
     * has no phone, and checkSuccess sets it again.
     */
    boolean beCheckPhone = true;


    /**
     * One handler for seven fields; the tvCompPicState null check stands in for "views are bound",
     * and isInitData keeps the first fill from counting as an edit.
     */
    @OnTextChanged(value = {R.id.edit_profile_nickame, R.id.edit_profile_phone, R.id.edit_profile_email, R.id.edt_comp_name, R.id.edit_sign, R.id.edt_comp_code, R.id.tv_age}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (tvCompPicState != null && !isInitData) {
            showCommit();
        }
    }

    /**
     * Shown when the server says the number belongs to another account. Choosing to log in with
     * that account sends the logout broadcast, opens the login page and finishes the activity.
     */
    private void showErrorDialogForPhone(String message) {
        new CustomDialog.Builder(getContext()).setMessage(message).setNegativeButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("用该账号登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                BroadCastUtils.sendLoginOutBroadCasst(getContext());
                getNavigator().navigateToLoginPage(getContext(), true, null);

                getActivity().finish();
            }
        }).create().show();
    }

    /**
     * Kept in a field so checkSuccess can dismiss the same dialog it was created by.
     */
    PhoneCodeEditDialog phoneCodeEditDialog;

    /**
     * Opens the code entry dialog for the number in the phone field. On success the number counts
     * as verified (beCheckPhone true) and the field is locked; errors only show a toast.
     */
    private void showDialogForPhoneCode() {
        phoneCodeEditDialog = new PhoneCodeEditDialog.Builder(getActivity()).setTitle("请输入验证码").setMsg("验证码已发送").setPhone(editProfilePhone.getText().toString()).setUserAge(3).setListener(new PhoneCodeEditDialog.OnEndListener() {

            @Override
            public void checkSuccess() {
                if (phoneCodeEditDialog != null && phoneCodeEditDialog.isShowing()) {
                    phoneCodeEditDialog.dismiss();
                }
                beCheckPhone = true;
                editProfilePhoneHint.setText("已验证");
                editProfilePhoneHintPen.setVisibility(View.GONE);
                editProfilePhone.setEnabled(false);
            }

            @Override
            public void showError(String str) {
                showToastMessage(str);
            }

            @Override
            public void checkNumber(String phone) {


            }
        }).create();
        phoneCodeEditDialog.show();
    }

    private void goRegistBusiness() {
        startActivity(MenuBookEditActivty.getCallingIntent(getContext()));
    }

    /**
     * Closes the soft keyboard for a tap on the bound view.
     */
    @OnClick(2131362934)
    void closeActivityKeyBroad() {
        KeyBordUtils.closeKeyBord(getActivity());
    }

    @OnClick({2131362139, 2131363034, 2131362143, 2131363164, 2131362934, 2131364351, 2131364044, 2131363074,
            2131362136, 2131363075, 2131363076, 2131363958, 2131362561, 2131362443, 2131362142, 2131363959, 2131363989,
            2131362134, 2131362145, 2131362141})
    public void onClick(View view) {
        // Ignores taps that arrive before binding or after the view is gone.
        if (tvCompPicState == null) {
            return;
        }
        // Drops rapid repeat taps, so one tap cannot open a dialog twice.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            // initEducationData makes sure the list and the current position exist before the
            // dialog opens. The chosen entry stores its tag id on the view (read by saveData) and
            // its title as text.
            case R.id.edit_profile_education:
                initEducationData();
                CheckEducationDialog checkEducationDialog = new CheckEducationDialog();
                checkEducationDialog.setListener(position -> {
                    educationPosition = position;
                    KeyBordUtils.closeKeyBord(getContext());
                    editProfileEducation.setTag(educationList.get(position).getTagId());
                    editProfileEducation.setText(educationList.get(position).getTitle());
                    showCommit();
                }, educationList, educationPosition);
                checkEducationDialog.show(getFragmentManager(), "fitEducation");
                break;
            // Does nothing on an empty field or an already verified number. The request sends
            // nationCode and type 3.
            case R.id.edit_profile_phone_hint:
                if (TextUtils.isEmpty(editProfilePhone.getText())) {
                    return;
                }
                // A code is requested only while the number is unverified. Reply state 0 opens the
                // code dialog. State 500 with a message starting "该手机" ("this phone…") offers to
                // log in with that account, and other 500 messages are toasted. Any other state
                // shows the "requested too often" toast.
                if (!beCheckPhone) {
                    Utils.getCodeRegistPhone(nationCode, editProfilePhone.getText().toString(), 3, new ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {

                            showToastMessage("网络状态不佳，请重试");

                        }

                        @Override
                        public void onResponse(String response) {
                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                            if (restObjectModel.getState() == 0) {
                                showDialogForPhoneCode();
                            } else if (500 == restObjectModel.getState()) {
                                if (!StringUtils.isEmpty(restObjectModel.getMessage()) && restObjectModel.getMessage().startsWith("该手机")) {
                                    showErrorDialogForPhone(restObjectModel.getMessage());
                                } else {
                                    showToastMessage(restObjectModel.getMessage());
                                }
                            } else {
                                showToastMessage("获取验证码过于频繁");
                                MyLog.e("testRegister", "" + restObjectModel.getMessage());
                            }
                        }
                    });
                }
                break;
            // Does nothing when the profile already holds a phone. Otherwise the verify dialog's
            // number is shown as verified and sent at once through the one-argument saveProfile.
            case R.id.edit_profile_phone_layout:
                //未验证
                if (null != userInfoNew && !Utils.isNullOrBlank(userInfoNew.phone)) {
                    return;
                }
                VerifyMobileDialog dialog = new VerifyMobileDialog();
                dialog.setData(phone -> {
                    editProfilePhone.setText(phone);
                    editProfilePhoneHint.setText("已验证");
                    editProfilePhoneHintPen.setVisibility(View.GONE);
                    editProfilePhone.setEnabled(false);
                    saveProfile(phone);
                });
                dialog.show(getFragmentManager(), "verifyMobileDialog");
                break;

            case R.id.tv_comp_pic:
                goTakeCompPic();
                break;
            // Offers a fixed list of professions with the current text preselected. The picked
            // value replaces the field text and marks the form as edited.
            case R.id.edit_profile_profession:
                SelectJobDialogFragment selectProfessionDialogFragment = SelectJobDialogFragment.newInstance(
                        new String[]{"律师", "投资人", "主播", "新媒体", "网路作家", "医生", "程序猿", "大学教师", "大数据分析",
                                "机器学习", "人工智能", "DBA工程师", "时尚买手", "产品经理", "数字媒体", "android工程师",
                                "iOS工程师", "Java工程师", "HR", "产品总监", "游戏策划", "UI设计", "前端开发", "测试工程师",
                                "算法工程师", "数据挖掘", "架构师", "系统工程师", "FPGA开发", "ARM开发", "PCB工艺", "售后工程师",
                                "渔民", "私家导游", "私房菜达人", "快手自媒体", "大学生", "教师", "护士", "新能源",
                                "智能家居", "网络客服", "抖音段子手", "网络歌手", "傻白甜艺人", "超硬核吃货",
                                "喵喵护理师", "品牌公关", "媒介经理"}, "职业：",
                        editProfileProfession.getText().toString(), false);
                selectProfessionDialogFragment.setListener(new SmallCheckAdapter.OnItemCheckedChangeListener() {
                    @Override
                    public void onChange(String value, SmallCheckAdapter.DataBean bean, boolean isChecked, View view) {
                        KeyBordUtils.closeKeyBord(getContext());
                        editProfileProfession.setText(value);
                        showCommit();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                selectProfessionDialogFragment
                        .show(getChildFragmentManager(), "profession");
                break;
            case R.id.edit_profile_pwd:
            case R.id.ll_password:
                // Ignored until userInfoNew has loaded, because its phone is read here.
                if (userInfoNew == null) {
                    break;
                }
                // Opens the password reset flow with the stored phone rather than the masked text
                // shown in the field.
                getNavigator().navigateToForgetBeforPage(getContext(), userInfoNew.phone, null);
                break;

            case R.id.edit_profile_sex:
                // Built on first use in man, woman order. saveData maps the shown text back to "0"
                // or "1" by comparing it with the same string resources, not by position.
                if (sexList == null || sexList.size() == 0) {
                    sexList.add(new CommonListBean(getString(R.string.man)));
                    sexList.add(new CommonListBean(getString(R.string.woman)));
                }
                CommonListDialog sexDialog = new CommonListDialog();
                sexDialog.setData(sexPosition, getString(R.string.sex), "保存", position -> {
                    sexPosition = position;
                    editProfileSex.setText(sexList.get(position).getTitle());
                    showCommit();
                }, sexList);
                sexDialog.show(getFragmentManager(), "sexDialog");
                break;

            case R.id.tv_face_state:
                // The face check needs all five required fields. Setting isNeedFaceCheck before
                // saveData makes saveProfile use updateCallback, which starts the face dialog
                // after a successful save.
                if (!checkData()) {
                    return;
                }
                isNeedFaceCheck = true;
                saveData();
                break;

            case R.id.tv_comp_switch:
                // Shows or hides the company picture hint on each tap.
                if (llCompicHint.getVisibility() == View.VISIBLE) {
                    llCompicHint.setVisibility(View.GONE);
                } else {
                    llCompicHint.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_deposit_state:
                int certification;
                String userType = SPManager.getCurrentUserNewType(getContext());
                if ("1".equals(userType)) {
                    certification = 2;
                } else {
                    certification = 1;
                }
                // depmoney comes with the profile (0 until it has loaded). certification is 2
                // for user type "1" and 1 otherwise.
                Intent intent = paydialogActivity.getDepositIntent(getContext(), Double.parseDouble("" + depmoney), certification, true);
                startActivityForResult(intent, RequestCodeDeposit);
                break;
            case R.id.tv_profile_nation:
                // The chosen code comes back through the RequestCountryCode case in
                // onActivityResult.
                startActivityForResult(SelectCountryPhoneCodeActivity.getCallingIntent(getContext()), RequestCountryCode);
                break;

            case R.id.ll_regist_business:
                goRegistBusiness();
                break;
            default:
                break;
        }

    }

    /**
     * Adds the five entries only once, with tag ids 110, 90, 80, 60 and 50. If no position is set
     * yet, it finds the entry whose title equals the shown text and marks it checked. Example:
     * text equal to the formal_schooling5 title gives position 2.
     */
    private void initEducationData() {
        if (educationList == null || educationList.size() == 0) {
            educationList.add(new CommonListBean("保密", 110));
            educationList.add(new CommonListBean(getString(R.string.formal_schooling6), 90));
            educationList.add(new CommonListBean(getString(R.string.formal_schooling5), 80));
            educationList.add(new CommonListBean(getString(R.string.formal_schooling3), 60));
            educationList.add(new CommonListBean(getString(R.string.formal_schooling2), 50));
        }
        String trim = editProfileEducation.getText().toString();
        if (!TextUtils.isEmpty(trim) && educationPosition == -1) {
            int i = 0;
            for (CommonListBean bean : educationList) {
                if (bean.getTitle().equals(trim)) {
                    educationPosition = i;
                    bean.setCheck(true);
                    break;
                }
                i++;
            }
        }
    }

    /**
     * Asks the server to send a verification link to the typed email. State 0 shows the "link
     * sent" toast and enables the email hint, 500 shows the server message, and anything else is
     * logged.
     */
    private void checkEmail() {
        Utils.requestCheckEmail(editProfileEmail.getText().toString(), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    showToastMessage("邮箱验证链接已发送");
                    editProfileEmailHint.setEnabled(true);

                } else if (restObjectModel.getState() == 500) {
                    showToastMessage("" + restObjectModel.getMessage());
                } else {
                    MyLog.e(TAG, restObjectModel.getMessage() + " ");
                }
            }
        });
    }

    /**
     * Needs profession, phone, education, nickname and age to be non-empty; profession, phone and
     * nickname are trimmed first. A verified phone passes because the field shows the masked
     * number.
     */
    public boolean checkData() {
        String occupationTag = editProfileProfession.getText().toString().trim();
        String nickname = editProfileNickame.getText().toString().trim();
        String educationTag = editProfileEducation.getText().toString();
        String phone = editProfilePhone.getText().toString().trim();
        String age = tvAge.getText().toString();
        if (StringUtils.isEmpty(occupationTag) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(educationTag) || StringUtils.isEmpty(nickname) || StringUtils.isEmpty(age)) {
            showToastMessage("需完善全部资料");
            return false;
        }
        return true;
    }

    /**
     * Clears isNeedFaceCheck so saveProfile uses a one-off callback. needUpData is passed on as
     * needCheck, and when it is false a successful save shows "saved", posts the nickname event
     * and finishes the activity.
     */
    public void saveDataNormal(boolean needUpData) {
        isNeedFaceCheck = false;
        String occupationTag = editProfileProfession.getText().toString().trim();
        String educationTag = editProfileEducation.getTag() == null ? null : editProfileEducation.getTag() + "";
        String signature = edtSign.getText().toString().trim();
        String nickname = editProfileNickame.getText().toString().trim();
        // A stored phone is preferred because the field then holds only the masked form from
        // getHindPhoneNum.
        String phone = userInfoNew != null && !Utils.isNullOrBlank(userInfoNew.phone) ? "" + userInfoNew.phone : editProfilePhone.getText().toString().trim();
        // Sex is read back from the shown label: the man text gives "0", the woman text gives "1",
        // and anything else gives "-1".
        String sex = getString(R.string.man).equals(editProfileSex.getText().toString()) ? "0" :
                (getString(R.string.woman).equals(editProfileSex.getText().toString()) ? "1" : "-1");
        String age = tvAge.getText().toString();
        saveProfile("", "", nickname, phone, sex, age, edtCompName.getText().toString(),
                edtCompCode.getText().toString(), occupationTag, signature, educationTag, false, needUpData);
    }

    /**
     * Checks run in order: nickname, then phone verification (only when the field has text), then
     * profession; the first failure shows its toast and stops. It leaves isNeedFaceCheck as set,
     * so the face-check tap reaches updateCallback through this method.
     */
    public void saveData() {
        String occupationTag = editProfileProfession.getText().toString().trim();
        String educationTag = editProfileEducation.getTag() == null ? null : editProfileEducation.getTag() + "";
        String signature = edtSign.getText().toString().trim();
        String nickname = editProfileNickame.getText().toString().trim();
        String phone = userInfoNew != null && !Utils.isNullOrBlank(userInfoNew.phone) ? "" + userInfoNew.phone : editProfilePhone.getText().toString().trim();
        String sex = getString(R.string.man).equals(editProfileSex.getText().toString()) ? "0"
                : (getString(R.string.woman).equals(editProfileSex.getText().toString()) ? "1" : "-1");
        String age = tvAge.getText().toString();

        if (StringUtils.isEmpty(nickname)) {
            showToastMessage("昵称不能为空");
            return;
        }
        if (!beCheckPhone && !TextUtils.isEmpty(editProfilePhone.getText())) {
            showToastMessage("请先验证手机");
            return;
        }
        if (StringUtils.isEmpty(occupationTag)) {
            showToastMessage("职业不能为空");
            return;
        }

        String realName = "";
        String idCard = "";
        // Real name and ID card are sent empty, with needCheck false.
        saveProfile(realName, idCard, nickname, phone, sex, age, edtCompName.getText().toString(), edtCompCode.getText().toString(), occupationTag, signature, educationTag, true, false);
    }

    /**
     * Sends only the phone number. On success it posts a type 8 event carrying the current
     * nickname; on failure it shows the server message.
     */
    private void saveProfile(String phone) {
        Utils.updateUserInfo(phone, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel data = Utils.getRestObjectFromString(response);
                if (data.isOk()) {
                    SomethingChangEvent event = new SomethingChangEvent();
                    event.changeType = 8;
                    event.changeValue = editProfileNickame.getText().toString();
                    EventBus.getDefault().post(event);
                } else {
                    showToastMessage(data.getMessage());
                }
            }
        });
    }

    private void saveProfile(String realName, String idCard, String nickName, String phone, String sex, String age, String compName, String compCode, String profession, String pOther, String educationTag, boolean needVideo, boolean needCheck) {
        MyLog.i("test", "\nrealName:" + realName + "\nidCard:" + idCard + "\nnickName:" + nickName);
        // Returns before any request until the profile has loaded, so saving before getData's
        // reply does nothing.
        if (userInfoNew == null) {
            return;
        }
        String userId = SPManager.getCurrentUserId(getContext());
        ResultCallback<String> callback = null;
        // The face-check path shares updateCallback, which drives the loading dialog and the
        // follow-up steps; otherwise a new callback handles just this one reply.
        if (isNeedFaceCheck) {
            callback = updateCallback;
        } else {
            callback = new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    showToastMessage("网络状态不佳，请重试");
                }

                @Override
                public void onResponse(String response) {
                    if (!thisViewActive()) {
                        return;
                    }
                    RestObjectModel data = Utils.getRestObjectFromString(response);
                    if (data.isOk()) {
                        // With needCheck true a successful save stays silent and the screen stays
                        // open.
                        if (!needCheck) {
                            showToastMessage("已保存");
                            SomethingChangEvent event = new SomethingChangEvent();
                            event.changeType = 8;
                            event.changeValue = editProfileNickame.getText().toString();
                            EventBus.getDefault().post(event);
                            getActivity().finish();
                        }
                    } else {
                        showToastMessage(data.getMessage());
                    }
                }
            };
        }

        // The values go as positional arguments, including the current nationCode and the userId
        // from SPManager.
        Utils.updateUserInfo(isNeedComp, profession, realName, idCard, nickName, phone, sex, null, null, compName, compCode, nationCode, pOther, educationTag, userId, age, callback);
    }

    public void setHead(String picurl) {
        MyLog.i("test", "url:" + picurl);
    }

    /**
     * Shows the host's save button only when authStatus is empty; the cast means the host must be
     * an EditProfileActivity.
     */
    public void showCommit() {
        if (TextUtils.isEmpty(authStatus)) {
            ((EditProfileActivity) getActivity()).showSave();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getAliFaceState() {


    }

    /**
     * Shared reply handler for the face-check path. Each exit, including an error or a closed
     * view, resets isNeedFaceCheck, so the next save uses a one-off callback again.
     */
    private ResultCallback<String> updateCallback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            Log.e(TAG, "onError: ", e);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            isNeedFaceCheck = false;
        }

        @Override
        public void onResponse(String response) {
            if (!thisViewActive()) {
                isNeedFaceCheck = false;
                return;
            }
            MyLog.i("test", "response:" + response);
            int state = Integer.parseInt(JSONUtil.getJSONString("state", response));
            String message = JSONUtil.getJSONString("message", response);

            // On success it hides the save button, sends the auto-login broadcast and posts the
            // nickname event before choosing what comes next, in this order: face check, then
            // deposit dialog, then the "saved" message.
            if (state == 0) {
                ((EditProfileActivity) getActivity()).hindSave();
                BroadCastUtils.sendAutoLoginBroadCast(getActivity());
                SomethingChangEvent event = new SomethingChangEvent();
                event.changeType = 8;
                event.changeValue = editProfileNickame.getText().toString();
                EventBus.getDefault().post(event);
                // Read here before the reset at the end of this method, so this order decides
                // whether the face dialog opens.
                if (isNeedFaceCheck) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    startFaceCheck();
                } else {
                    if (isGetMoney) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        showDialogForMoney();
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.dismissSuccessMsg("已保存");
                        }
                    }

                }
            } else if (state == 500) {
                // Reply state 500 and other failures both close the loading dialog with the server
                // message; only the other failures are also logged.
                if (loadingDialog != null) {
                    loadingDialog.dismissFailMsg(message);
                }
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismissFailMsg(message);
                }
                Log.e(TAG, "onResponse: " + message);
            }
            isNeedFaceCheck = false;
        }
    };


    private void showTipsForLive() {
        // Shows the string resource reginfo_overmessage with an empty title; a tap outside closes
        // it.
        ConfirmDialog confirmDialog = new ConfirmDialog.Builder(getActivity()).setMessage(getActivity().getString(R.string.reginfo_overmessage)).setTitle("").setCanceledOnTouchOutside(true).create();
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        confirmDialog.show();
    }

    /**
     * Checked for null at every use, so the flows run the same when no loading dialog is shown.
     */
    private LoadingDialog loadingDialog;
    /**
     * The deposit the account kind must pay, set when the profile loads.
     */
    float depmoney = 0;

    private void goCompanCamera() {

    }

    /**
     * Not cancellable, so the user has to finish or leave the face flow from inside the dialog.
     * Only a pass shows the "passed" toast and changes the label; a failure leaves the screen
     * unchanged.
     */
    private void startFaceCheck() {
        RequestAliFaceDialog aliFaceDialog = new RequestAliFaceDialog();
        aliFaceDialog.setCancelable(false);
        aliFaceDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean pass) {
                if (pass) {
                    showToastMessage("实人认证已通过");
                    tvFaceState.setText("已认证");
                }
            }
        });
        aliFaceDialog.show(getFragmentManager(), "aliFace");
    }

    private void goTakeCompPic() {
    }

    private void showVideoData() {
    }

    private void selectAgeDialog() {
    }
}
