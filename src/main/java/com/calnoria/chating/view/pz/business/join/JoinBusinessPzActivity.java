/*
 * Form screen where a user joins a listing that arrives as a SharePzBusinessData extra, optionally
 * entering name, sex, age and phone, and choosing how many extra people to bring. onCreate binds
 * views, registers with EventBus and reads the extra, and initView then lays out the form from
 * that data's flags. The add and remove buttons keep takeNum between zero and take_personal_num
 * and reprice the total as money times takeNum plus one. join validates the fields and, for the
 * pay button, opens the payment screen; a success event on the bus finishes this screen a second
 * later.
 */
package com.calnoria.chating.view.pz.business.join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.selfview.dialog.CommonListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 参加商家拼桌，填写信息页
 */
public class JoinBusinessPzActivity extends BaseV4Activity {

    @BindView(R.id.top_title)
    TextView tv_title;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.rl_takeNum)
    RelativeLayout rl_takeNum;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_price_all)
    TextView tv_price_all;
    @BindView(R.id.tv_make_number)
    TextView tv_make_number;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Null when the launching Intent lacks the extra. Every use checks for that first, and
     * initView then only sets the title and the head count.
     */
    private SharePzBusinessData sharePzBusinessData;
    /**
     * Filled with the two sex options on the first tap of tv_sex and reused afterwards;
     * sexPosition holds an index into it.
     */
    private List<CommonListBean> sexList = new ArrayList<>();
    /**
     * -1 means no sex chosen yet, which join rejects when info is collected.
     */
    private int sexPosition = -1;

    /**
     * Extra people beyond the user, so the party size shown and charged is takeNum+1; for example,
     * takeNum 2 books 3 places.
     */
    private int takeNum = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_join_business_pz);
        // Views must be bound before initView writes to them. The extra must also be read before
        // initView, because it decides which sections show.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        if(getIntent()!=null){
            if(getIntent().getSerializableExtra("sharePzBusinessData")!=null){
                sharePzBusinessData = (SharePzBusinessData) getIntent().getSerializableExtra("sharePzBusinessData");
            }
        }
        initView();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        tv_title.setText("填写信息");
        // Shows the party size as takeNum+1, so a fresh screen reads one place.
        tv_make_number.setText("预约 "+(takeNum+1)+" 位");
        if(sharePzBusinessData!=null){
            // The starting total equals one person's money because takeNum begins at 0.
            tv_price_all.setText("待支付：¥"+ PriceUtils.formatPrice(sharePzBusinessData.money));
            if(sharePzBusinessData.collectInfo){
                ll_info.setVisibility(View.VISIBLE);
            }else{
                ll_info.setVisibility(View.GONE);
            }

            // The people picker shows only when the listing allows extra people.
            if(sharePzBusinessData.take_personal_num>0){
                rl_takeNum.setVisibility(View.VISIBLE);
            }else{
                rl_takeNum.setVisibility(View.GONE);
            }

            // With a price above zero the pay bar replaces the plain join button. With money of 0
            // or less only tv_join shows, so join is reached with isPay false.
            if(sharePzBusinessData.money>0){
                ll_bottom.setVisibility(View.VISIBLE);
                tv_join.setVisibility(View.GONE);
                ll_money.setVisibility(View.VISIBLE);
                tv_money.setText("¥"+PriceUtils.formatPrice(sharePzBusinessData.money));
            }else{
                ll_bottom.setVisibility(View.GONE);
                tv_join.setVisibility(View.VISIBLE);
                ll_money.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void getData(){

    }

    @OnClick({R.id.top_plane,R.id.tv_sex,R.id.tv_join,
            R.id.iv_add_number,R.id.tv_del_number,
            R.id.tv_go_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.iv_add_number:
                //人数加1
                if(sharePzBusinessData!=null){
                    takeNum = takeNum + 1;
                    // Caps at take_personal_num. With a cap of 2, a tap at takeNum 2 makes 3,
                    // which is reset to 2 and shows a toast; with a cap of 0 it always falls back
                    // to 0.
                    if(takeNum>sharePzBusinessData.take_personal_num){
                        takeNum = sharePzBusinessData.take_personal_num;
                        showToastMessage("最多可携带"+sharePzBusinessData.take_personal_num+"人");
                    }
                    tv_number.setText(""+takeNum);
                    // The total is money times the party size; for example, money 50 and takeNum 2
                    // give 150.
                    tv_price_all.setText("待支付：¥"+PriceUtils.formatPrice(sharePzBusinessData.money*(takeNum+1)));
                    tv_make_number.setText("预约 "+(takeNum+1)+" 位");
                }
                break;
            case R.id.tv_del_number:
                //人数减
                if(sharePzBusinessData!=null){
                    takeNum = takeNum - 1;
                    // Floor of zero, so the party never drops below the user alone.
                    if(takeNum<0){
                        takeNum = 0;
                    }
                    tv_number.setText(""+takeNum);
                    tv_price_all.setText("待支付：¥"+PriceUtils.formatPrice(sharePzBusinessData.money*(takeNum+1)));
                    tv_make_number.setText("预约 "+(takeNum+1)+" 位");
                }
                break;
            case R.id.tv_sex:
                // Options are added only while the list is empty, so repeated taps do not add them
                // twice.
                if(sexList==null || sexList.size()==0){
                    sexList.add(new CommonListBean(getString(R.string.man)));
                    sexList.add(new CommonListBean(getString(R.string.woman)));
                }
                CommonListDialog commonListDialog = new CommonListDialog();
                commonListDialog.setData(sexPosition, getString(R.string.sex), new CommonListDialog.CheckListListener() {
                    @Override
                    public void onCheck(int position) {

                        // The chosen index is kept so that join can check it and pass it on.
                        sexPosition = position;
                        tv_sex.setText(sexList.get(position).getTitle());
                    }
                },sexList);
                commonListDialog.show(getSupportFragmentManager(),"sexDialog");
                break;
            case R.id.tv_join:
                join(false);
                break;
            case R.id.tv_go_pay:
                //参加并去支付
                join(true);
                break;
        }
    }

    /**
     * 参加拼桌
     * @param isPay 是否去支付
     */
    private void join(boolean isPay) {

        // Without data nothing happens. When collectInfo is false, validation is skipped and the
        // empty strings and a sexPosition of -1 pass through unchanged.
        if(sharePzBusinessData ==null){
            return;
        }
        String name = et_name.getText().toString().trim();
        String age = et_age.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();

        // Checks stop at the first missing value, in the order name, sex, age, phone, and show a
        // toast for that field.
        if(sharePzBusinessData.collectInfo){
            if(TextUtils.isEmpty(name)){
                showToastMessage("请输入姓名");
                return;
            }
            if(sexPosition==-1){
                showToastMessage("请选择性别");
                return;
            }
            if(TextUtils.isEmpty(age)){
                showToastMessage("请输入年龄");
                return;
            }
            if(TextUtils.isEmpty(phone)){
                showToastMessage("请输入手机号");
                return;
            }
        }


        // Only the pay path acts after validation. The payment screen gets the total, the raw age
        // text, the sex index as a string such as "0" or "1", name, phone, stId and the party size
        // takeNum+1.
        if(isPay){
            double pay = sharePzBusinessData.money*(takeNum+1);
            startActivity(PayJoinPzBusinessDialogActivity.getIntent(this,
                    pay,
                    age,
                    ""+sexPosition,
                    name,
                    phone,
                    sharePzBusinessData.stId,takeNum+1
                    ));
        }

    }


    //支付成功结束自己
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payJoinPzBusinessSuccessEvent(SomethingChangEvent event) {
        // Reacts only when changeValue is exactly this string; other events on the bus are
        // ignored.
        if (event.changeValue.equals("PayJoinPzBusinessSuccessEvent")) {
            // Finishing is posted on the main looper with a 1000 ms delay rather than done at
            // once.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    JoinBusinessPzActivity.this.finish();
                }
            }, 1000);
        }
    }


    /**
     * Opens the screen. It stores the data under the same key that onCreate reads, so the two must
     * match. The object travels by Java serialization, so its list contents must also be
     * Serializable.
     */
    public static void jumpActivity(Context context,SharePzBusinessData data){
        Intent intent = new Intent(context,JoinBusinessPzActivity.class);
        intent.putExtra("sharePzBusinessData",data);
        context.startActivity(intent);
    }
}
