/*
 * Lets the user enter or change the carrier and tracking number for an order's shipment.
 * jumpActivity passes the order id along with any existing carrier and tracking number; when both
 * of those are non-empty, the screen works in update mode. The tracking number comes from a
 * text-input dialog, and the carrier comes from DeliveryCompanyActivity through onActivityResult.
 * The confirm button validates both values, asks for confirmation in a dialog, then calls delivery
 * or deliveryUpdate on the order model. On a non-null result it shows a toast, posts a
 * RefreshOrderEvent on the default EventBus and finishes.
 */
package com.calnoria.chating.view.order.delivery;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.RefreshOrderEvent;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.dialog.CreateMoreLineDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DeliveryFillActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_delivery)
    TextView tv_delivery;//确认发货
    @BindView(R.id.tv_deliveryCompany)
    TextView tv_deliveryCompany;//物流公司

    @BindView(R.id.layout_deliverySn)
    LinearLayout layout_deliverySn;
    /**
     * Empty means not entered yet; the value is replaced by the intent extra or by the dialog's
     * input.
     */
    String deliverySn = "";
    @BindView(R.id.tv_deliverySn)
    TextView tv_deliverySn;//快递单号

    @BindView(R.id.layout_deliveryCompany)
    LinearLayout layout_deliveryCompany;
    /**
     * Same rule as deliverySn: it stays empty until an intent extra or the company picker supplies
     * a carrier.
     */
    private String deliveryCompany = "";


    private final IOrderModel iMallModel = new OrderModel();
    private String orderId;
    /**
     * Set once in initIntent; it decides both the confirmation text and whether delivery or
     * deliveryUpdate runs.
     */
    private boolean isDeliveryUpdate = false;//是否是修改物流单号


    @OnClick({R.id.top_plane})
    void itemClick(View v) {
        switch (v.getId()) {
            case R.id.top_plane://返回
                onBackPressed();
                break;
        }
    }


    /**
     * Sets listeners on the bound views, so it must run after binding; initView calls it.
     */
    public void widgetClick() {
        // 快递单号
        layout_deliverySn.setOnClickListener(view -> {
            CreateMoreLineDialog createMoreLineDialog
                    = CreateMoreLineDialog.getInstance("请输入快递单号"
                    , "", "请输入", "", 999);
            createMoreLineDialog.setOnChangeCommitListener(new CreateMoreLineDialog.OnChangeCommitListener() {
                @Override
                public void changeCommit(String str) {
                    // Empty input is ignored and the previous tracking number stays; any non-empty
                    // text replaces it.
                    if (!(TextUtils.isEmpty(str))) {
                        deliverySn = str;
                        tv_deliverySn.setText(deliverySn);
                    }
                }
            });
            createMoreLineDialog.show(getSupportFragmentManager(), "moreline");
        });

        //物流公司
        layout_deliveryCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current carrier and the request code that onActivityResult matches
                // on.
                DeliveryCompanyActivity.jumpActivity(DeliveryFillActivity.this, deliveryCompany, REQUEST_CHOOSE_CPMPANY);
            }
        });

        //确认发货
        tv_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked here before any dialog appears; delivery and deliveryUpdate repeat these
                // checks, so calling them directly gives the same toasts.
                if (TextUtils.isEmpty(deliverySn)) {
                    showToastMessage("请输入快递单号");
                    return;
                }
                if (TextUtils.isEmpty(deliveryCompany)) {
                    showToastMessage("请选择物流公司");
                    return;
                }

                // Example: opened with carrier and number both filled, the update dialog appears
                // and its positive button calls deliveryUpdate; opened with either one empty, the
                // delivery dialog appears and its positive button calls delivery.
                if (!isDeliveryUpdate) {
                    new CustomDialog
                            .Builder(DeliveryFillActivity.this)
                            .setMessage("确认发货")
                            .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确认发货", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog is dismissed before the request starts, so it
                                    // closes whatever the outcome.
                                    dialog.dismiss();
                                    delivery(DeliveryFillActivity.this);
                                }
                            })
                            .create()
                            .show();
                } else {
                    new CustomDialog
                            .Builder(DeliveryFillActivity.this)
                            .setMessage("确认修改物流单号")
                            .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确认发货", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    deliveryUpdate(DeliveryFillActivity.this);
                                }
                            })
                            .create()
                            .show();
                }

            }
        });

    }

    /**
     * 填写发货物流
     */
    public void delivery(Context context) {
        // Sends the order id, carrier and tracking number; orderId is null if the intent carried
        // none.
        if (TextUtils.isEmpty(deliverySn)) {
            showToastMessage("请输入快递单号");
            return;
        }
        if (TextUtils.isEmpty(deliveryCompany)) {
            showToastMessage("请选择物流公司");
            return;
        }

        iMallModel.delivery
                (context, orderId, deliveryCompany, deliverySn, new AfterRequestSuccessListener<CommonResultData>() {


                    @Override
                    public void success(CommonResultData commonResultData) {
                        // A null result does nothing: there is no toast and the screen stays open.
                        if (commonResultData != null) {
                            showToastMessage("发货成功");
                            // The event goes to the default EventBus before the screen closes.
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            finish();
                        }
                    }

                    // Failure shows nothing and keeps the screen and the entered values, so
                    // confirm can be pressed again.
                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String msg) {
                        // Parse errors show the model's message as a toast.
                        showToastMessage(msg);
                    }
                });

    }


    /**
     * 更新物流单号
     */
    public void deliveryUpdate(Context context) {
        // Follows the same flow as delivery, but goes through deliveryUpdate with an empty
        // JSONObject as its second argument.
        if (TextUtils.isEmpty(deliverySn)) {
            showToastMessage("请输入快递单号");
            return;
        }
        if (TextUtils.isEmpty(deliveryCompany)) {
            showToastMessage("请选择物流单号");
            return;
        }

        iMallModel.deliveryUpdate(context, new JSONObject(), orderId, deliveryCompany, deliverySn, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                if (commonResultData != null) {
                    showToastMessage("修改成功");
                    EventBus.getDefault().post(new RefreshOrderEvent());
                    finish();
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String msg) {
                showToastMessage(msg);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CHOOSE_CPMPANY with RESULT_OK is handled; a cancelled picker leaves the
        // carrier unchanged.
        switch (requestCode) {
            case REQUEST_CHOOSE_CPMPANY:
                if (resultCode == RESULT_OK) {
                    // A result without a "deliveryCompany" extra also leaves the carrier
                    // unchanged.
                    if (data.getStringExtra("deliveryCompany") != null) {
                        deliveryCompany = data.getStringExtra("deliveryCompany");
                        tv_deliveryCompany.setText(deliveryCompany);
                    }
                }
                break;
        }
    }

    /**
     * A null carrier or tracking number leaves the matching field empty, so the screen opens in
     * create mode; update mode needs both to be non-empty.
     */
    public static void jumpActivity(Context mContext, String orderId, String deliveryCompany, String deliverySn) {
        Intent intent = new Intent(mContext, DeliveryFillActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("deliveryCompany", deliveryCompany);
        intent.putExtra("deliverySn", deliverySn);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentViewID() {
        setStatusBarLightMode(true);
        return R.layout.activity_delivery_fill;
    }

    @Override
    protected void initIntent() {
        // Each extra is copied only when present, so absent ones keep the field defaults: null for
        // orderId and empty strings for the other two.
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        if (getIntent().getStringExtra("deliverySn") != null) {
            deliverySn = getIntent().getStringExtra("deliverySn");
        }
        if (getIntent().getStringExtra("deliveryCompany") != null) {
            deliveryCompany = getIntent().getStringExtra("deliveryCompany");
        }
        // Update mode needs both values; for example, tracking number "123" with an empty carrier
        // stays in create mode.
        if (!(TextUtils.isEmpty(deliverySn)) && !(TextUtils.isEmpty(deliveryCompany))) {
            isDeliveryUpdate = true;//修改物流单号
        }

    }

    @Override
    protected void initView() {
        topTitle.setText("我要发货");
        widgetClick();
        // Shows the values initIntent loaded, which may be empty.
        tv_deliverySn.setText(deliverySn);
        tv_deliveryCompany.setText(deliveryCompany);
    }

    /**
     * A final int field initialised from a constant is a compile-time constant, which lets it
     * serve as the case label in onActivityResult.
     */
    private final int REQUEST_CHOOSE_CPMPANY = 100;//选择物流公司


    @Override
    protected void getData() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }
}
