/*
 * Dialog-styled screen where one dish in an order is reduced by a chosen number of portions, with
 * one of two reason texts, and the reduction is sent to the server. jumpActivity puts the dish and
 * the order into the intent. onCreate reads them back, records the starting count and fills the
 * views. delNum and addNum move the shown count and minusNum together, and changeBySeller sends
 * the change; on success it posts an EventBus event and closes.
 */
package com.calnoria.chating.view.order.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderChangeBySellerDialogActivity extends BaseV4Activity {

    @BindView(R.id.iv_order)
    RoundedImageView iv_order;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;

    @BindView(R.id.tv_order_price)
    TextView tv_order_price;

    @BindView(R.id.img_remark1)
    ImageView img_remark1;
    @BindView(R.id.ll_remark1)
    RelativeLayout ll_remark1;

    @BindView(R.id.img_remark2)
    ImageView img_remark2;
    @BindView(R.id.ll_remark2)
    RelativeLayout ll_remark2;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.tv_select_num)
    TextView tv_select_num;
    @BindView(R.id.tv_del_num)
    ImageView tv_del_num;
    @BindView(R.id.tv_add_num)
    ImageView tv_add_num;

    /**
     * Both are read from the intent in onCreate. If foodCartInfo is null, the count buttons do
     * nothing, and commit needs both objects to be present.
     */
    FoodCartInfo foodCartInfo;
    PzOrderBean orderBean;

    /**
     * 改变备注
     */
    private String remark = "该菜品已下架";
    /**
     * 减菜数量 每减一份减1 因此负数的绝对值代表减菜的份数
     * 回到原有份数时为0
     */
    private int minusNum = 0;
    /**
     * 原有的份数
     */
    private int initNum = 0;

    /**
     * These extra keys must match the ones onCreate reads back.
     */
    public static void jumpActivity(Context context, FoodCartInfo foodCartInfo, PzOrderBean orderBean) {
        Intent intent = new Intent(context, OrderChangeBySellerDialogActivity.class);
        intent.putExtra("foodCartInfo", foodCartInfo);
        intent.putExtra("orderBean", orderBean);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparenceStateBar();
        setContentView(R.layout.activity_dialog_order_change_by_seller);
        ButterKnife.bind(this);

        foodCartInfo = (FoodCartInfo) getIntent().getSerializableExtra("foodCartInfo");

        orderBean = (PzOrderBean) getIntent().getSerializableExtra("orderBean");
        if (foodCartInfo != null) {

            // This count at entry is the upper bound that addNum clamps to. From here on, minusNum
            // tracks foodCartInfo.num minus this value.
            initNum = foodCartInfo.num;

            Glide.with(this).load(foodCartInfo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                    .asBitmap()
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_order);
            iv_order.setCornerRadius(DisplayUtil.dip2px(18));

            tv_order_name.setText(foodCartInfo.title);

            tv_order_price.setText("¥" + foodCartInfo.price);

            tv_select_num.setText("" + foodCartInfo.num);
        }
    }

    /**
     * Both the close button and view_empty finish the screen without sending anything.
     */
    @OnClick({R.id.close_dialog, R.id.view_empty})
    void closePage() {

        finish();
    }


    /**
     * 减去商品数量
     */
    @OnClick(R.id.tv_del_num)
    void delNum() {
        if (foodCartInfo == null) {
            return;
        }

        // Example with a starting count of 3: three taps give num 0 and minusNum -3. A fourth tap
        // makes num -1, so both changes are undone below and the values stay at 0 and -3.
        foodCartInfo.num = foodCartInfo.num - 1;

        minusNum = minusNum - 1;

        if (foodCartInfo.num < 0) {
            minusNum = minusNum + 1;

            foodCartInfo.num = 0;
        }

        tv_select_num.setText(foodCartInfo.num + "");
        // The button shows the reduced portions and the refund, which is the reduced count times
        // the unit price, formatted by PriceUtils.
        tvCommit.setText("确认减菜" + (-minusNum) + "份 实际退款¥" + PriceUtils.formatPrice((-minusNum) * foodCartInfo.price));
    }

    /**
     * 增加商品数量
     */
    @OnClick(R.id.tv_add_num)
    void addNum() {
        if (foodCartInfo == null) {
            return;
        }

        foodCartInfo.num = foodCartInfo.num + 1;

        minusNum = minusNum + 1;

        // A tap that would go past the starting count resets both values to the starting state, so
        // the reduction never turns into an increase.
        if (foodCartInfo.num > initNum) {
            minusNum = 0;

            foodCartInfo.num = initNum;
        }

        tv_select_num.setText(foodCartInfo.num + "");
        tvCommit.setText("确认减菜" + (-minusNum) + "份 实际退款¥" + PriceUtils.formatPrice((-minusNum) * foodCartInfo.price));

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * initImg first resets both reason rows, so only the tapped row is highlighted, and its text
     * becomes the remark that is sent.
     */
    @OnClick(R.id.ll_remark1)
    void ll_remark1() {
        initImg();
        remark = "该菜品已下架";
        img_remark1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        ll_remark1.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
    }

    @OnClick(R.id.ll_remark2)
    void ll_remark2() {
        initImg();
        remark = "该菜品已售完";
        img_remark2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_choosed));
        ll_remark2.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
    }

    @OnClick(R.id.tv_commit)
    void TvCommit() {
        //退款 减菜
        changeBySeller();
    }

    private void changeBySeller() {
        if (foodCartInfo == null || orderBean == null) {
            return;
        }

        // A zero reduction means the count still equals the starting count, so nothing is sent and
        // the user is asked to pick an amount.
        if (minusNum == 0) {
            ToastUtils.showToast(OrderChangeBySellerDialogActivity.this, "请选择减菜数量");

            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();

        Map<String, Object> foodMap = new HashMap<>();
        // The single item carries minusNum as it stands, which is negative, e.g. -2 for two
        // portions fewer.
        foodMap.put("foodId", foodCartInfo.foodId);
        //需要减菜的数目
        foodMap.put("num", minusNum);

        list.add(foodMap);

        // The request body holds the order id, the one-item list and the chosen reason text.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderBean.getId());
        map.put("omsOrderItemFormList", list);
        map.put("remark", remark);

        Utils.changeBySeller(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                //请求失败后的执行的逻辑
                MyLog.i("test", "response錯誤:" + e.toString());
                // On failure the screen stays open with its counts, so the same request can be
                // sent again.
                ToastUtils.showToast(AndroidApplication.getContext(), "网络异常，减菜未成功，请稍后重试");
            }

            @Override
            public void onResponse(String response) { //请求成功后的执行的逻辑
                MyLog.i("addPzFood", "response:" + response);

                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // State 0 counts as success. Any other state shows the server's message and leaves
                // the screen open.
                if (restObjectModel.getState() == 0) {
                    ToastUtils.showToast(OrderChangeBySellerDialogActivity.this, "操作成功");

                    //通知刷新并关闭页面
                    EventBus.getDefault().post(new SomethingChangEvent(999, ""));

                    // Subscribers are notified through EventBus before the screen closes.
                    finish();
                } else { //申请失败给予提示
                    ToastUtils.showToast(AndroidApplication.getContext(), restObjectModel.getMessage());
                }
            }
        });
    }


    /**
     * Puts both reason rows back to the unselected icon and background, and the callers then
     * highlight one.
     */
    public void initImg() {
        img_remark1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));
        img_remark2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_choose));

        ll_remark1.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
        ll_remark2.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
    }
}
