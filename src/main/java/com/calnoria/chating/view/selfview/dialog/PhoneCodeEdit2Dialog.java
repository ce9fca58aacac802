/*
 * Shows a dialog where the user types a verification code sent to a phone number and taps a
 * confirm button to submit it. The Builder gathers title, phone, age and listener, then create()
 * builds the dialog, whose constructor has already inflated the layout and wired the views, so the
 * setters can write straight into them. Tapping the countdown label requests a code for the stored
 * phone and age and starts a countdown. isFinish is the flag shared by the click handler and the
 * countdown that blocks new requests until the countdown ends or a request fails. Results go back
 * through OnEndListener, and checkSuccess relays success to it.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.SendMsgTimeCount;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class PhoneCodeEdit2Dialog extends Dialog {


    public PhoneCodeEdit2Dialog(Context context) {
        super(context);
        initView();
    }

    public PhoneCodeEdit2Dialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Callbacks to the owner: checkNumber receives the typed code, checkSuccess is relayed from
     * this dialog's checkSuccess(), and showError receives request failure messages.
     */
    public interface OnEndListener {
        void checkNumber(String code);
        void checkSuccess();
        void showError(String msg);
    }

    TextView timeCount;
    EditText editText;
    TextView tvPhone;
    SendMsgTimeCount cartCount;
    private OnEndListener endInputListener;
    /**
     * Starts true so the label can request a code as soon as the dialog shows; the click handler
     * sets it false and the countdown's finish callback sets it back.
     */
    boolean isFinish = true;
    public void setOnEndListener(OnEndListener listener) {
        endInputListener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Notifies the listener and then calls the countdown's onFinish; with no listener set, neither
     * happens.
     */
    public void checkSuccess() {
        if (endInputListener != null) {
            endInputListener.checkSuccess();
            cartCount.onFinish();
        }
    }

    public void checkError() {

    }

    private String msg;
    private String title;
    private String phone;
    private int userAge;
    private String nation;

    TextView tvTitle;
    public String getTitle() {
        return title;
    }

    /**
     * tvTitle is assigned in initView, which both constructors run, so this works right after
     * construction; a null or empty title keeps whatever text the layout gives the view.
     */
    public void setTitle(String title) {
        this.title = title;
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Keeps the full number for code requests, while the view shows the form returned by
     * Utils.getHindPhoneNum; null or empty leaves the view unchanged.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        if (!StringUtils.isEmpty(phone)) {
            tvPhone.setText(Utils.getHindPhoneNum(phone));
        }
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    /**
     * Cancels the running countdown and detaches the label's click handler before closing, so no
     * tap after closing can start another request.
     */
    @Override
    public void dismiss() {
        if (cartCount != null) {
            cartCount.cancel();
        }
        if (timeCount != null) {
            timeCount.setOnClickListener(null);
        }
        super.dismiss();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_phonecode_input2, null);
        timeCount = view.findViewById(R.id.count_time);
        editText = view.findViewById(R.id.edit_input);
        tvPhone = view.findViewById(R.id.tv_phone);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        KeyBordUtils.switchKeyBord(getContext());
        // One countdown object is reused for every request; its finish callback restores the label
        // text and reopens requests by setting isFinish.
        cartCount = new SendMsgTimeCount(120,timeCount,120 * 1000, 1000, new SendMsgTimeCount.OnFinishListener() {
            @Override
            public void onFinish() {
                timeCount.setText("获取验证码");
                isFinish = true;
            }
        });
        timeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a countdown runs. Otherwise the countdown is reset to 120
                // and started, and isFinish is cleared before the request goes out, so a second
                // tap during the request is dropped.
                if (isFinish) {
                    cartCount.setLeftTime(120);
                    cartCount.start();
                    isFinish = false;
                    // Sends the fixed first argument with the stored phone and userAge, so
                    // setPhone and setUserAge must have run before the first tap.
                    Utils.getCodeRegistPhone("86", phone, userAge, new ResultCallback<String>() {
                        // A network failure ends the countdown so resend is usable again, and
                        // reports the failure through the listener.
                        @Override
                        public void onError(Request request, Exception e) {
                            cartCount.cancel();
                            cartCount.onFinish();
                            if (endInputListener != null) {
                                endInputListener.showError("验证码发送失败");
                            }
                        }

                        @Override
                        public void onResponse(String response) {
                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                            // Only state 500 counts as a failure here: it ends the countdown and
                            // passes the server message on, while any other state leaves the
                            // countdown running.
                            if (restObjectModel.getState() == 500) {
                                cartCount.onFinish();
                                if (endInputListener != null) {
                                    endInputListener.showError(restObjectModel.getMessage());
                                }
                            }
                        }
                    });
                }
            }
        });
        tvTitle = view.findViewById(butterknife.R.id.title);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is not submitted; otherwise the raw text goes to checkNumber with
                // no length check.
                if (TextUtils.isEmpty(editText.getText())) {
                    return;
                }
                if (endInputListener != null) {
                    endInputListener.checkNumber(editText.getText().toString());
                }
            }
        });
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Opens the keyboard for the edit text once the dialog has actually been shown.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyBordUtils.openKeyBord(editText);
            }
        });

        setContentView(view);
    }

    /**
     * Collects settings before the dialog exists and applies them to a new dialog in create().
     */
    public static class Builder {
        private String title;
        private String msg;
        private String phone;
        private String nation;
        private int userAge;
        private Context context;
        private OnEndListener endInputListener;
        public Builder(Context context) {
            this.context = context;

        }

        public Builder setListener(OnEndListener listener) {
            endInputListener = listener;
            return this;
        }
        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }
        public Builder setUserAge(int age) {
            userAge = age;
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }
        public Builder setNation(String nation) {
            this.nation = nation;
            return this;
        }

        /**
         * Toggles the soft keyboard through the builder's context, so it hides the keyboard when
         * it is already showing.
         */
        public void showKeyBord() {
            InputMethodManager inputMethodManager =
                    (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        /**
         * Uses the MyDialogStyle theme and makes the dialog non-cancelable, so back presses and
         * outside taps do not close it; within this class only the cancel button dismisses it.
         */
        public PhoneCodeEdit2Dialog create() {
            final PhoneCodeEdit2Dialog dialog = new PhoneCodeEdit2Dialog(context,R.style.MyDialogStyle);

            dialog.setTitle(title);
            dialog.setCancelable(false);
            dialog.setNation(nation);
            dialog.setPhone(phone);
            dialog.setUserAge(userAge);
            dialog.setOnEndListener(endInputListener);
            return dialog;
        }
    }
}
