/*
 * Screen where the user enters the amount, count and greeting for a group red packet, picks its
 * kind, and pays. Text watchers keep the money and num fields and the shown total in step with the
 * inputs. The type dialog sets typePosition, which decides both how the total is shown and how the
 * request is built. Tapping send validates the input, builds a JSON request including stId and
 * hands it to the presenter. When the presenter reports success through payRedPacketSuccess, the
 * screen posts an RxBus event and closes.
 */
package com.calnoria.chating.chat.redPkg.group;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Base.rxbus.RxBus;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.dialog.CommonListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SendChatGroupRedPackageActivity extends BaseActivity implements ISendChatGroupRedPkgView {

    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_msg)
    EditText et_msg;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Taken from the stId intent extra; stays null if the activity is started without it.
     */
    private String stId;

    /**
     * Not changed in the shown code, so payRedPacket takes the payType 0 branch.
     */
    private int payType = 0;
    /**
     * Last value parsed from et_money; 0 when the field is empty or not a number.
     */
    double money = 0;

    String payLogId = "";

    private int msgNum = 0;
    /**
     * Last value parsed from et_num, or 0 when empty; the per-packet total is multiplied by it.
     */
    private int num = 0;
    /**
     * Built with this activity as its view, so the presenter's success callback comes back to
     * payRedPacketSuccess.
     */
    private SendChatGroupRedPackagePresenter sendRedPackagePresenter = new SendChatGroupRedPackagePresenter(this);

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_send_chat_group_red_package;
    }

    @Override
    protected void initIntent() {
        if (getIntent().getStringExtra("stId") != null) {
            stId = getIntent().getStringExtra("stId");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the two must stay paired.
        EventBus.getDefault().register(this);
        RxBus.getDefault().register(this);


        top_title.setText("发红包");

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unparseable text such as a lone "." falls back to 0 instead of throwing, so both
                // the shown total and the checks in createRedPacket see 0.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        money = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        money = 0;
                    }
                } else {
                    money = 0;
                }

                // Type 0 treats the amount as the total. Type 1 treats it as one packet's amount,
                // so 2.5 with num 4 shows formatPrice2 of 10.0.
                if (typePosition == 0) {
                    tv_money.setText("¥" + PriceUtils.formatPrice2(money));
                } else {
                    tv_money.setText("¥" + PriceUtils.formatPrice2(money * num));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the shown total with the new count, using the same rule as the amount
                // watcher.
                if (!TextUtils.isEmpty(s.toString())) {
                    num = Integer.parseInt(s.toString());
                } else {
                    num = 0;
                }

                if (typePosition == 0) {
                    tv_money.setText("¥" + PriceUtils.formatPrice2(money));
                } else {
                    tv_money.setText("¥" + PriceUtils.formatPrice2(money * num));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the greeting's current length against 15, for example "7/15".
                tv_msg_num.setText(s.toString().length() + "/15");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.top_plane, R.id.tv_send, R.id.layout_choose_type})
    void itemClick(View v) {
        // Clicks that isFastClick reports as too quick are ignored for all three targets.
        if (TimeUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.layout_choose_type:
                showTypeDialog();
                break;
            case R.id.tv_send:
                createRedPacket();
                break;
        }
    }

    /**
     * Filled on the first showTypeDialog call. Index 0 is the random-split kind and index 1 the
     * normal kind, matching typePosition.
     */
    private List<CommonListBean> typeList = new ArrayList<>();
    /**
     * 0 for the kind whose amount is the total, 1 for the kind whose amount is per packet. It is
     * read by the watchers, the type dialog and payRedPacket.
     */
    private int typePosition = 0;

    public void showTypeDialog() {
        // typeList starts empty, so the two entries are added once and reused on later openings.
        if (typeList == null || typeList.size() == 0) {
            typeList.add(new CommonListBean("拼手气红包"));
            typeList.add(new CommonListBean("普通红包"));
        }

        CommonListDialog dialog = new CommonListDialog();
        // The selection callback updates the label, the amount hint and the shown total together,
        // so switching kind immediately shows money or money times num.
        dialog.setData(typePosition, "红包类型", position -> {
            typePosition = position;
            tv_type.setText(typeList.get(typePosition).getTitle());
            if (typePosition == 0) {
                et_money.setHint("输入红包总金额");
            } else if (typePosition == 1) {
                et_money.setHint("输入红包单个金额");
            }

            if (typePosition == 0) {
                tv_money.setText("¥" + PriceUtils.formatPrice2(money));
            } else {
                tv_money.setText("¥" + PriceUtils.formatPrice2(money * num));
            }
        }, typeList);
        dialog.show(getSupportFragmentManager(), "pzPlay");
    }

    private void createRedPacket() {
        // Checks run in this order: count, zero amount, below 0.01, above 200. The first failure
        // shows a toast and nothing is sent. The checks test the entered amount itself, which is
        // the total for type 0 and the per-packet amount for type 1.
        if (TextUtils.isEmpty(et_num.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入红包个数");
            return;
        }

        // Zero is tested before the 0.01 bound so that an empty or zero amount gets its own
        // message; 0.005 fails the next check instead.
        if (money == 0) {
            ToastUtils.showToast(this, "单个红包金额不能为0元");
            return;
        }

        if (money < 0.01) {
            ToastUtils.showToast(this, "单个红包金额不能小于0.01元");
            return;
        }

        if (money > 200) {
            ToastUtils.showToast(this, "单个红包金额不可超过200元");
            return;
        }

        payRedPacket();
    }

    private void payRedPacket() {
        // Count and amount are parsed again from the fields here; the local money hides the field
        // of the same name.
        num = Integer.parseInt(et_num.getText().toString().trim());
        double money = Double.parseDouble(et_money.getText().toString().trim());
        String remark = et_msg.getText().toString().trim();
        // An empty greeting is replaced with a fixed default text before sending.
        if (TextUtils.isEmpty(remark)) {
            remark = "爱你在心口难开，红包替我说出来";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("num", num);
            jsonObject.put("appType", "2");
            jsonObject.put("payType", payType);
            jsonObject.put("stId", stId);
            jsonObject.put("msg", remark);

            // Type 0 sends type "1" with the entered total as both money and payMoney. Type 1
            // sends type "0" with num times the per-packet amount, so 4 packets of 2.5 give 10.0.
            if (typePosition == 0) {
                jsonObject.put("type", "1");
                jsonObject.put("money", money);
                jsonObject.put("payMoney", money);
            } else if (typePosition == 1) {
                jsonObject.put("type", "0");
                jsonObject.put("money", num * money);
                jsonObject.put("payMoney", money * num);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (payType == 0) {
            sendRedPackagePresenter.payStRedPacket(this, jsonObject);
        }
    }

    @Override
    protected void getData() {
    }

    /**
     * 跳转activity
     */
    public static void jumpActivity(Context context, String stId) {
        // The stId extra set here is what initIntent reads back.
        Intent intent = new Intent(context, SendChatGroupRedPackageActivity.class);
        intent.putExtra("stId", stId);
        context.startActivity(intent);
    }

    @Override
    public void payRedPacketSuccess(String payLogId) {
        // The network reply can arrive after the screen is gone; in that case nothing is shown or
        // posted.
        if (isDestroyed()) {
            return;
        }
        this.payLogId = payLogId;
        ToastUtils.showToast(this, "红包发送成功");
        // Posts true under the SEND_CHAT_REDPKG_SUCCESS tag so subscribers can react to the sent
        // packet.
        RxBus.getDefault().post(true, "SEND_CHAT_REDPKG_SUCCESS");
        finish();
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void unBindListener() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the two registrations made in initView.
        EventBus.getDefault().unregister(this);
        RxBus.getDefault().unregister(this);
    }
}
