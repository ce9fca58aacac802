/*
 * Bottom-sheet dialog that loads one food item's pricing by foodId, shows its rates as percentage
 * seek bars, and offers a toggleable block for the reMin/reRate settings with a time range, then
 * saves the edits back. initData installs the input filters and the seek-bar label listeners and
 * starts getFood. The getFood callback fills the widgets and the shared startDate, endDate and
 * isRateEvent fields. onClick toggles that block, opens the time picker or calls updateFood, which
 * reads the same widgets and fields into a JSON body and, on a success result, broadcasts a change
 * event and closes the dialog. setFoodId must be called before initData, since the fetch reads
 * foodId.
 */
package com.calnoria.chating.view.live;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;
import com.calnoria.chating.view.selfview.dialog.SelectEatTimeDialog;
import com.calnoria.chating.view.selfview.editText.DecimalDigitsInputFilter;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.food.FoodModel;
import com.calnoria.network.api.food.IFoodModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveMenuPriceSettingDialog extends BaseBottomDialog {

    /**
     * Replaced with the parsed server record in getFood; initData only makes sure it is non-null
     * before the fetch returns.
     */
    MenuCard menuCard;

    @BindView(R.id.rl_isRateEvent)
    RelativeLayout rl_isRateEvent;
    @BindView(R.id.img_isRateEvent)
    ImageView img_isRateEvent;
    @BindView(R.id.ll_israte)
    LinearLayout ll_israte;

    @BindView(R.id.seek_proRate)
    SeekBar seek_proRate;
    @BindView(R.id.tv_proRate)
    TextView tv_proRate;
    @BindView(R.id.seek_liveRate)
    SeekBar seek_liveRate;
    @BindView(R.id.tv_liveRate)
    TextView tv_liveRate;

    @BindView(R.id.seek_discount)
    SeekBar seek_discount;
    @BindView(R.id.tv_discount)
    TextView tv_discount;

    @BindView(R.id.edt_reMin)
    EditText edt_reMin;
    @BindView(R.id.seek_reRate)
    SeekBar seek_reRate;
    @BindView(R.id.tv_seek_reRate)
    TextView tv_seek_reRate;
    @BindView(R.id.tv_reTime)
    TextView tv_reTime;

    /**
     * True when the reMin/reRate block is shown and sent; it is set from the loaded record,
     * flipped by the toggle row, and read by updateFood to choose which fields to send.
     */
    private boolean isRateEvent;
    private String foodId;
    private IFoodModel iFoodModel = new FoodModel();

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_menu_price_setting;
    }

    /**
     * Selected time range for the reMin/reRate block, filled from reStart/reEnd on load or by the
     * picker; it is shown or sent only when both ends are non-null.
     */
    private Date startDate;
    private Date endDate;
    @Override
    public void initData() {
        if (menuCard == null) menuCard = new MenuCard();
        getFood();
        // The length filter caps the text at 5 characters; the decimal filter built with argument
        // 2 runs first.
        edt_reMin.setFilters(new InputFilter[]{ new DecimalDigitsInputFilter(2),
                new InputFilter.LengthFilter(5)});
        // Each of the four seek-bar listeners mirrors progress as a percent label, so progress 35
        // shows "35%". They also fire when getFood calls setProgress with a changed value, so
        // loaded values update the labels too.
        seek_reRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_seek_reRate.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_proRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_proRate.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_liveRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_liveRate.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_discount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_discount.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 获取菜品详细信息
     */
    public void getFood() {
        // On a network error the dialog shows a toast and closes, but only while its view is still
        // active.
        Utils.getFood(foodId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (thisViewActive()) {
                    showToastMessage("获取菜品信息失败");
                    dismiss();
                }
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getFood", response + "");
                // State 0 is treated as success; any other state leaves the widgets at their
                // defaults.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    menuCard = JSONUtil.getData("data", response, MenuCard.class);
                    // The block counts as enabled when either reMin or reRate is positive, so
                    // reMin 0 with reRate 0.1 turns it on.
                    if (menuCard.reMin > 0 || menuCard.reRate > 0) {
                        isRateEvent = true;
                    } else {
                        isRateEvent = false;
                    }
                    if (isRateEvent == true) {
                        rl_isRateEvent.setBackgroundResource(R.drawable.stroke_radius_fce150_16);
                        img_isRateEvent.setImageResource(R.mipmap.icon_choosed);
                        ll_israte.setVisibility(View.VISIBLE);
                    } else {
                        rl_isRateEvent.setBackgroundResource(R.drawable.stroke_radius_f4f6fa_16);
                        img_isRateEvent.setImageResource(R.mipmap.icon_un_choose);
                        ll_israte.setVisibility(View.GONE);
                    }
                    edt_reMin.setText(menuCard.reMin+"");
                    // Stored rates are fractions and the bars hold percents. A reRate of 0.5
                    // becomes the string "50.0", which Utils.getIntStr converts to the progress
                    // value.
                    seek_reRate.setProgress(Utils.getIntStr(menuCard.reRate*100+""));
                    seek_proRate.setProgress(Utils.getIntStr(menuCard.proRate*100+""));
                    seek_liveRate.setProgress(Utils.getIntStr(menuCard.liveRate*100+""));
                    // discount arrives as text, so it is parsed with Double.valueOf and skipped
                    // when empty; "0.8" gives "80.0" before conversion.
                    if (!TextUtils.isEmpty(menuCard.discount))
                        seek_discount.setProgress(Utils.getIntStr( (Double.valueOf(menuCard.discount)*100+"")));

                    // Both ends are parsed with the same formatWithTime pattern, and the range
                    // label is set only when both parse.
                    startDate = TimeUtils.getDateForString(TimeUtils.formatWithTime,menuCard.reStart);
                    endDate = TimeUtils.getDateForString(TimeUtils.formatWithTime,menuCard.reEnd);
                    if(startDate!=null&&endDate!=null)
                        tv_reTime.setText(TimeUtils.getIssueTimeDuring(startDate, endDate));
                }
            }
        });
    }

    /**
     * 修改菜品拼桌
     */
    public void updateFood() {
        // Builds the request body from the current widget state, not from menuCard, so the
        // on-screen edits are what get sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pmsFoodId", foodId);
            // When the block is enabled, reRate is progress/100.0 (35 gives 0.35) and an empty
            // reMin is sent as "0". The range is sent only if both dates exist. When the block is
            // disabled, both values are forced to 0 and no range is sent.
            if (isRateEvent == true) {
                jsonObject.put("reRate", seek_reRate.getProgress()/100.0);
                if (!TextUtils.isEmpty(edt_reMin.getText().toString()))
                    jsonObject.put("reMin", edt_reMin.getText().toString());
                else
                    jsonObject.put("reMin", "0");
                if(startDate!=null&&endDate!=null) {
                    jsonObject.put("reStart", TimeUtils.getCurrentTimeFormat(startDate));
                    jsonObject.put("reEnd", TimeUtils.getCurrentTimeFormat(endDate));
                }
            }else{
                jsonObject.put("reMin",0);
                jsonObject.put("reRate",0);
            }
            // These three rates are always sent, converted from percent back to fractions in the
            // same way.
            jsonObject.put("proRate", seek_proRate.getProgress()/100.0);
            jsonObject.put("liveRate", seek_liveRate.getProgress()/100.0);
            jsonObject.put("discount", seek_discount.getProgress()/100.0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        iFoodModel.updateFood(getContext(), jsonObject, foodId, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                // A null or unsuccessful result does nothing, so the dialog stays open without a
                // message. On success, the posted event lets subscribers refresh the menu card
                // before the dialog closes.
                if (data != null && data.isSuccess()) {
                    showToastMessage("保存成功");
                    EventBus.getDefault().post(new SomethingChangEvent(SomethingChangEvent.SomethingChangEventType_updateMenuCard, ""));
                    dismiss();
                }
            }

            @Override
            public void failure() {
                if (thisViewActive()) showToastMessage("保存失败");
            }

            @Override
            public void parsingError(String message) {
                if (thisViewActive()) showToastMessage("保存失败");
            }
        });

    }

    @OnClick({R.id.rl_isRateEvent,R.id.tv_reTime,R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_isRateEvent:
                // Toggling only changes local state and the row's appearance; nothing is saved
                // until tv_save triggers updateFood. Enabling also shows an explanatory confirm
                // dialog whose button just closes it.
                isRateEvent = !isRateEvent;
                if (isRateEvent == true) {
                    rl_isRateEvent.setBackgroundResource(R.drawable.stroke_radius_fce150_16);
                    img_isRateEvent.setImageResource(R.mipmap.icon_choosed);
                    ll_israte.setVisibility(View.VISIBLE);
                    new ConfirmDialog.Builder(getContext())
                            .setTitle("拼桌返现说明")
                            .setMessage("开通拼桌返现，给予该发起拼桌活动的用户佣金返现，促进商家线下客流订单与消费")
                            .setPositiveButton("知道了",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                } else {
                    rl_isRateEvent.setBackgroundResource(R.drawable.stroke_radius_f4f6fa_16);
                    img_isRateEvent.setImageResource(R.mipmap.icon_un_choose);
                    ll_israte.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_reTime:
                showSelectTimeDialog();
                break;
            case R.id.tv_save:
                updateFood();
                break;
        }
    }

    private void showSelectTimeDialog() {
        // The picker is given the current range, which may be null. Its listener stores the chosen
        // dates in the shared fields that updateFood reads, and it refreshes the label when both
        // dates are set.
        SelectEatTimeDialog selectEatTimeDialog = SelectEatTimeDialog.getInstance(startDate,endDate,null,"消费返现限时");
        selectEatTimeDialog.show(getFragmentManager(),"time");
        selectEatTimeDialog.setOnItemSelectListener((sDate,eDate)->{
            this.startDate = sDate;
            this.endDate = eDate;
            startDate = sDate;
            endDate = eDate;
            if(startDate!=null&&endDate!=null)
                tv_reTime.setText(TimeUtils.getIssueTimeDuring(startDate, endDate));
        });
    }
}
