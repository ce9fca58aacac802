/*
 * A bottom-sheet menu for posting. It has a text box that sends its content on the keyboard's send
 * action, plus entries for recording audio, creating a post, shooting, starting a live session and
 * a money bag. Most entries report to an ItemClickInterface set by the caller. The create entry
 * opens a screen through Navigator, and the live entry goes through AuthExtendUtil. Because
 * dismiss clears the listener, each handler calls the listener before dismissing.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.Manifest;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.utils.AuthExtendUtil;
import com.calnoria.chating.utils.PremissionUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.editText.EmptyInputFilter;

public final class BlogSendDialog extends BaseBottomDialog {

    @BindView(R.id.img_switch_audio)
    ImageView imgSwitchAudio;
    @BindView(R.id.input_txt)
    EditText inputTxt;
    @BindView(R.id.ln_keyboard)
    LinearLayout lnKeyboard;
    @BindView(R.id.rl_more)
    LinearLayout rlMore;
    @BindView(R.id.rl_shoot)
    RelativeLayout rlShoot;
    @BindView(R.id.rl_start_live)
    RelativeLayout rlStartLive;
    @BindView(R.id.img_money_bag)
    ImageView imgMoneyBag;
    @BindView(R.id.tv_someone)
    TextView tvSomeone;
    @BindView(R.id.ln_bottom)
    LinearLayout lnBottom;

    /**
     * Cleared by dismiss, so it must be set again before a reused instance is shown.
     */
    ItemClickInterface listener;
    private boolean mHasReadAndCordPermission;
    private static final int SHOOT_RESULT = 200;
    /**
     * The audio and storage permissions passed to PremissionUtils when the record entry is tapped.
     */
    private final String[] NeedCheck_PERMISSIONS =
            {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};


    public void setItemClickInterface(ItemClickInterface listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        tvSomeone.setText("");
        // Turning off horizontal scrolling lets long text wrap, and the box grows to at most three
        // lines.
        inputTxt.setHorizontallyScrolling(false);
        inputTxt.setMaxLines(3);
        // LengthFilter caps the input at 160 characters, and EmptyInputFilter is applied after it.
        inputTxt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(160),
                new EmptyInputFilter()
        });

        inputTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Whitespace-only text counts as empty. For example, "   " trims to an empty
                    // string, so the toast shows, false is returned and the dialog stays open.
                    // Non-blank text is sent without trimming.
                    if (TextUtils.isEmpty(inputTxt.getText())
                            ||"".equals(inputTxt.getText().toString().trim())) {
                        showToastMessage("请输入分享信息");
                        return false;
                    }
                    if(listener!=null) {
                        listener.onSendMsg(inputTxt.getText().toString());
                    }
                    dismiss();
                }
                // Any other editor action is also reported as handled.
                return true;
            }
        });
    }


    @OnClick({R.id.img_switch_audio, R.id.ll_create,R.id.rl_shoot, R.id.rl_start_live, R.id.img_money_bag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_switch_audio:
                // recordClick is called whether or not the permissions are granted, but the dialog
                // closes only when they are granted and a listener is set.
                mHasReadAndCordPermission = PremissionUtils.permissionCheck(getActivity(), NeedCheck_PERMISSIONS);
                if (!mHasReadAndCordPermission) {
                    if (listener != null) {
                        listener.recordClick();
                    }
                }else {
                    if(listener!=null) {
                        listener.recordClick();
                        dismiss();
                    }
                }
                break;
            case R.id.ll_create:
                Navigator navigator= new Navigator();
                navigator.navigateToCreateAudioOrText(getActivity());
                dismiss();
                break;
            case R.id.rl_shoot:
                if(listener!=null) {
                    listener.goToCamera();
                }
                dismiss();
                break;
            case R.id.rl_start_live:
                // Assumes the hosting activity is a BaseV4Activity; the cast fails with any other
                // activity.
                AuthExtendUtil authExtendUtil=new AuthExtendUtil((BaseV4Activity)getActivity(),getContext());
                authExtendUtil.switchIdentity(AuthExtendUtil.FORWARD_DUE_TO_LIVE);
                dismiss();
                break;
            case R.id.img_money_bag:
                if(listener!=null)
                    listener.moneyBagClick();
                dismiss();
                break;
        }
    }


    @Override
    public void dismiss() {
        listener = null;
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_partner_main;
    }


    public interface ItemClickInterface {
        void onSendMsg(String msg);
        void recordClick();
        void goToCamera();
        void moneyBagClick();
    }

}
