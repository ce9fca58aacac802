/*
 * Shows a dialog for entering a six-character verification code, echoing each typed character into
 * its own box and submitting automatically once six are entered. The constructor inflates and
 * wires everything, then the Builder's create() fills title, message, phone, nation and age and
 * attaches the OnEndListener. Showing the dialog starts the resend countdown, and tapping the
 * countdown label after it ends requests a new code for the stored phone and age. The isFinish
 * flag, shared between the label's click handler and the countdown's finish callback, keeps
 * requests from overlapping. tvMsg is the common status line written by setMsg, setErrorMsg,
 * checkError and the text watcher.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

public class PhoneCodeEditDialog extends Dialog {


    public PhoneCodeEditDialog(Context context) {
        super(context);
        initView();
    }

    public PhoneCodeEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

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
    public void setOnEndListener(OnEndListener listener) {
        endInputListener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Relays success to the listener and calls the countdown's onFinish; both are skipped when no
     * listener is set.
     */
    public void checkSuccess() {
        if (endInputListener != null) {
            endInputListener.checkSuccess();
            cartCount.onFinish();
        }
    }

    /**
     * Overwrites the status text that the text watcher set while checking; the typed code stays in
     * the field.
     */
    public void checkError() {
        tvMsg.setText("请重新输入");
    }

    public TextView tvMsg;
    private String msg;
    private String title;
    private String phone;
    private int userAge;
    private String nation;


    TextView tvTitle;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public String getMsg() {
        return msg;
    }

    /**
     * A null or empty msg keeps the layout's own status text.
     */
    public void setMsg(String msg) {
        this.msg = msg;
        if (!StringUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }

    public String getPhone() {
        return phone;
    }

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
     * Unlike setMsg, this writes empty text too, and does nothing if tvMsg was not found in the
     * layout.
     */
    public void setErrorMsg(String msg) {
        if (tvMsg != null) {
            tvMsg.setText(msg);
        }
    }

    /**
     * Defaults to false, so the label ignores taps until the first countdown, started in onShow,
     * finishes.
     */
    boolean isFinish;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_phonecode_input, null);
        tvMsg = view.findViewById(R.id.tv_msg);
        timeCount = view.findViewById(R.id.count_time);
        editText = view.findViewById(R.id.edit_input);
        tvPhone = view.findViewById(R.id.tv_phone);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        KeyBordUtils.switchKeyBord(getContext());
        // One countdown object serves every request; finishing restores the label text and sets
        // isFinish so the label can request again.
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
                // Resets the countdown to 120 and restarts it, then clears isFinish so further
                // taps are ignored until the countdown finishes or the request fails.
                if (isFinish) {
                    cartCount.setLeftTime(120);
                    cartCount.start();
                    isFinish = false;
                    Utils.getCodeRegistPhone("86", phone, userAge, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            cartCount.cancel();
                            cartCount.onFinish();
                            if (endInputListener != null) {
                                endInputListener.showError("网络状态不佳，请重试");
                            }
                        }

                        @Override
                        public void onResponse(String response) {
                            RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                            // Any state other than 0 is treated as failure, but the countdown is
                            // ended only inside the listener check, so without a listener it keeps
                            // running.
                            if (restObjectModel.getState() != 0) {
                                if (endInputListener != null) {
                                    cartCount.onFinish();
                                    endInputListener.showError(restObjectModel.getMessage());
                                }
                            }
                        }
                    });
                }
            }
        });
        // Six boxes that each show one character of the code; the watcher below captures them.
        TextView tv1 = view.findViewById(R.id.tv_1);
        TextView tv2 = view.findViewById(R.id.tv_2);
        TextView tv3 = view.findViewById(R.id.tv_3);
        TextView tv4 = view.findViewById(R.id.tv_4);
        TextView tv5 = view.findViewById(R.id.tv_5);
        TextView tv6 = view.findViewById(R.id.tv_6);
        tvTitle = view.findViewById(butterknife.R.id.title);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Redraws all six boxes from scratch on every edit: each is cleared, then the first
            // six characters are copied in order and any beyond the sixth are not shown. For
            // example, typing 1, 2, 3, 4 leaves tv1 to tv4 showing those digits and tv5, tv6
            // blank; deleting the last one clears tv4.
            @Override
            public void afterTextChanged(Editable editable) {
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
                tv4.setText("");
                tv5.setText("");
                tv6.setText("");
                String text = editable.toString();
                if (text.length() > 0) {
                    char[] chars = text.toCharArray();

                    for (int i = 0;i< chars.length;i++) {
                        if (i == 0) {
                            tv1.setText(chars[0] +"");
                        }else if (i == 1) {
                            tv2.setText(chars[1] +"");
                        }else if (i == 2) {
                            tv3.setText(chars[2] +"");
                        }else if (i == 3) {
                            tv4.setText(chars[3] +"");
                        }else if (i == 4) {
                            tv5.setText(chars[4] +"");
                        }else if (i == 5) {
                            tv6.setText(chars[5] +"");
                        }
                    }
                }
                // Checking fires only at exactly six characters, so each edit that brings the
                // length back to six submits again, while a seventh character submits nothing.
                if (6 == editable.toString().length()) {
                    tvMsg.setText("验证中...");
                    Log.i("tset", "checking code");
                    if (endInputListener!= null) {
                        endInputListener.checkNumber(text);
                    }
                }
            }
        });
        // Each time the dialog is shown, the keyboard opens and the countdown restarts from 120,
        // so resend taps stay blocked until it finishes.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyBordUtils.openKeyBord(editText);
                cartCount.setLeftTime(120);
                cartCount.start();
                isFinish = false;
            }
        });

        setContentView(view);
    }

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

        public void showKeyBord() {
            InputMethodManager inputMethodManager =
                    (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        /**
         * No setCancelable call is made here, so back presses can close this dialog; setTitle and
         * setMsg leave the layout text as it is when given null or empty values.
         */
        public PhoneCodeEditDialog create() {
            final PhoneCodeEditDialog dialog = new PhoneCodeEditDialog(context,R.style.MyDialogStyle);

            dialog.setTitle(title);
            dialog.setMsg(msg);
            dialog.setPhone(phone);
            dialog.setNation(nation);
            dialog.setUserAge(userAge);

            dialog.setOnEndListener(endInputListener);
            return dialog;
        }
    }
}
