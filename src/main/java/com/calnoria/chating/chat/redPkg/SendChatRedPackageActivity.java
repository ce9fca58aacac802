/*
 * Screen for sending a red packet to one user, opened through jumpActivity with the receiver's id.
 * The amount comes from the input field or from one of three preset buttons, and it is copied into
 * money and the large amount label. The greeting field shows a character count. On send, the
 * amount is checked, a JSON request is built and passed to the presenter. payRedPacketSuccess then
 * shows a toast, posts true on RxBus with the tag SEND_CHAT_REDPKG_SUCCESS and closes the screen.
 */
package com.calnoria.chating.chat.redPkg;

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
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SendChatRedPackageActivity extends BaseActivity implements ISendChatRedPkgView{

    @BindView(R.id.top_title)
    TextView top_title;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money1)
    TextView tv_money1;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_money3)
    TextView tv_money3;


    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_msg)
    EditText et_msg;

    @BindView(R.id.tv_send)
    TextView tv_send;

    /**
     * Stays null when the intent carries no userId extra.
     */
    private String userId;//收红包的人

    /*支付类型*/
    private int payType = 0;

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_send_chat_red_package;
    }

    @Override
    protected void initIntent() {
        if(getIntent().getStringExtra("userId") != null){
            userId = getIntent().getStringExtra("userId");
        }
    }

    @Override
    protected void initView() {
        // Both bus registrations are undone in onDestroy.
        EventBus.getDefault().register(this);
        RxBus.getDefault().register(this);
        top_title.setText("发红包");


        et_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_money1.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_money2.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_money3.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                // money follows the text in the field, and empty or unparsable text gives 0. For
                // example, "12.5" sets money to 12.5 and the label to "￥12.5", while "abc" gives
                // "￥0.0".
                if(!TextUtils.isEmpty(s.toString())){
                    try {
                        money = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        money = 0;
                    }
                }else{
                    money = 0;
                }
                tv_money.setText("￥" + money);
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
                // Shows the current length against 15, for example "3/15" for a three-character
                // greeting. This line only displays the count.
                tv_msg_num.setText(""+s.toString().length()+"/15");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }


    /**
     * The amount to send. The text watcher and the preset buttons keep it in step with et_money,
     * and createRedPacket checks it before sending.
     */
    double money = 0;
    @OnClick({R.id.top_plane,R.id.tv_send,R.id.tv_money1,R.id.tv_money2,R.id.tv_money3})
    void itemClick(View view) {
        switch (view.getId()){
            case R.id.top_plane://关闭
                onBackPressed();
                break;
            case R.id.tv_money1:
                // Writing the preset into et_money also fires the watcher, which parses "1.68"
                // back to the same value and sets the label to "￥1.68".
                money = 1.68;
                tv_money1.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                tv_money2.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_money3.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_money.setText("￥" + money);
                et_money.setText(""+money);
                break;
            case R.id.tv_money2:
                money = 6.66;
                tv_money2.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                tv_money1.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_money3.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_money.setText("￥" + money);
                et_money.setText(""+money);
                break;
            case R.id.tv_money3:
                money = 8.88;
                tv_money3.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                tv_money1.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_money2.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_money.setText("￥" + money);
                et_money.setText(""+money);
                break;
            case R.id.tv_send://发红包
                createRedPacket();
                break;
        }
    }

    /**
     * Created when the activity is constructed, with the activity itself passed to the presenter.
     */
    private SendChatRedPackagePresenter sendRedPackagePresenter = new SendChatRedPackagePresenter(this);

    private void createRedPacket() {
        // Rejects exactly 0 and anything over 200. For example, 150 goes on to payRedPacket, while
        // 200.01 is refused with a toast.
        if(money == 0){
            ToastUtils.showToast(this,"单个红包金额不能为0元");
            return;
        }
        if(money > 200){
            ToastUtils.showToast(this,"单个红包金额不可超过200元");
            return;
        }
        payRedPacket();
    }

    private void payRedPacket() {
        // Reads the field again instead of using money, and checks the 200 limit a second time on
        // that value.
        double payMoney = Double.parseDouble(et_money.getText().toString().trim());
        if(payMoney > 200){
            ToastUtils.showToast(this,"单个红包金额不可超过200元");
            return;
        }
        String desc = et_msg.getText().toString().trim();
        // An empty greeting, after trimming, is replaced by the default line.
        if(TextUtils.isEmpty(desc)){
            desc = "爱你在心口难开，红包替我说出来";
        }

        JSONObject jsonObject = new JSONObject();
        // A JSONException is only logged, so the code after this block still runs with whatever
        // fields were added before the failure.
        try {
            jsonObject.put("appType","2");
            jsonObject.put("payMoney",payMoney);//支付金额
            jsonObject.put("payType",payType);//支付类型
            jsonObject.put("targetId",userId);//收红包的用户ID
            jsonObject.put("msg",desc);//发红包留言
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Only payType 0 is handed to the presenter. payType starts at 0 and nothing in this class
        // changes it.
        if(payType == 0){
            sendRedPackagePresenter.payRedPacket(this,jsonObject);
        }
    }

    /**
     * Static entry point. The receiver id travels as the userId extra, which initIntent reads.
     */
    public static void jumpActivity(Context context,String userId){
        Intent intent = new Intent(context,SendChatRedPackageActivity.class);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    String payLogId = "";

    @Override
    public void payRedPacketSuccess(String payLogId) {
        // Ignores a result that arrives after the activity was destroyed, so no toast, bus post or
        // finish runs on a screen that is gone.
        if(isDestroyed()){
            return;
        }

        this.payLogId = payLogId;

        ToastUtils.showToast(SendChatRedPackageActivity.this,"红包发送成功");
        // Subscribers to this tag learn that a packet was sent.
        RxBus.getDefault().post(true, "SEND_CHAT_REDPKG_SUCCESS");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RxBus.getDefault().unregister(this);
    }

}
