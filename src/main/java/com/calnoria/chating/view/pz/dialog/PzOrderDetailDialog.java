/*
 * Shows a bottom dialog with an order's details: the id with a copy button, status, time range,
 * flavor remarks, seat count and pay status, plus the shop title and discount for fetched orders.
 * getInstance packs the person record and flags into the arguments, and initData reads them back
 * and takes one of two paths. When isFirst is set, it requests the order by id and fills the
 * title, seats, remark, discount and pay colour from the response. Otherwise it builds the seat
 * text from the passed record. After either path, initData fills the common fields from the passed
 * record.
 */
package com.calnoria.chating.view.pz.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class PzOrderDetailDialog extends BaseBottomDialog {

    @BindView(R.id.tv_order_details_status)
    TextView statusText;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_id_copy)
    TextView tv_order_id_copy;
    @BindView(R.id.tv_teast)
    TextView tvTeast;
    @BindView(R.id.tv_no_add)
    TextView tvNoAdd;
    @BindView(R.id.ll_no_add)
    View llNoAdd;
    @BindView(R.id.ll_teast)
    View llTeast;
    @BindView(R.id.ll_order)
    View llOrder;
    @BindView(R.id.tv_time)
    TextView tvTime;
    //备注
    @BindView(R.id.ll_bz)
    View llBz;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.ll_pay_partner)
    View llPayPartner;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.ll_discount)
    View llDiscount;
    @BindView(R.id.ll_title)
    View llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;


    /**
     * Set only from a successful response on the isFirst path, and stays null otherwise.
     */
    private punchMainInfo issueOrder;
    /**
     * Record read from the arguments. Both paths and both copy click handlers use it.
     */
    punchPerson info;
    /**
     * When true, initData fetches the order from the server instead of building the seat text from
     * info.
     */
    private boolean isFirst;
    private String orderId;

    /**
     * Combined with the seller flag, hides the shop title and discount rows.
     */
    private boolean isPj;

    /**
     * Stores each value in the arguments under the keys initData reads back, so the keys in both
     * places must match exactly.
     */
    public static PzOrderDetailDialog getInstance(punchPerson info, boolean isFirst, String orderId, boolean isPj) {
        PzOrderDetailDialog dialog = new PzOrderDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putBoolean("isFirst", isFirst);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isPj", isPj);
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface OnSelectListener {
        void onSelect(int sortType, String l_acategory, String l_bcategory,
                      String time, String sex);
    }

    public OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        info = (punchPerson) getArguments().getSerializable("info");
        isFirst = getArguments().getBoolean("isFirst");
        orderId = getArguments().getString("orderId");
        isPj = getArguments().getBoolean("isPj");

        // The server path depends on orderId. The response handler below only sets title, seats,
        // remark, discount and the pay status colour.
        if (isFirst) {
            Utils.getPzById(orderId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("getPzById", "getPzById info:" + response);
                    // Only state 0 is handled. Any other state, or data that JSONUtil cannot map,
                    // leaves every view as it was.
                    if (Utils.getRestObjectFromString(response).getState() == 0) {
                        issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                        if (issueOrder == null) {
                            return;
                        }
                        // When umsShopVo is null, the title row keeps its layout visibility.
                        // Seller accounts never see the title, with or without isPj. Other users
                        // see the shop name, and an empty name hides the row.
                        if (issueOrder.umsShopVo != null) {
                            if (!StringUtils.isEmpty(issueOrder.umsShopVo.name)) {
                                if (UserManager.getInstance().getUserInfoNew().isSellerPower() && isPj) {
                                    llTitle.setVisibility(View.GONE);
                                } else if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                    llTitle.setVisibility(View.GONE);
                                } else {
                                    llTitle.setVisibility(View.VISIBLE);
                                    tvTitle.setText(issueOrder.umsShopVo.name);
                                }
                            } else {
                                llTitle.setVisibility(View.GONE);
                            }
                        }

                        String numStr = "";

                        // Only 0 and -1 count as "none" for a gender. For example, boys 2 and
                        // girls 3 give "2位男生、3位女生 仅 5个席位", and boys -1 with girls 4 give "4位女生 仅
                        // 4个席位". Both zero leave numStr empty, which yields "席位不限". Other negative
                        // values also fall through to that text.
                        if (issueOrder.boysNum > 0 && issueOrder.girlsNum > 0) {
                            numStr = issueOrder.boysNum + "位男生、" + issueOrder.girlsNum + "位女生 ";
                        } else if ((issueOrder.boysNum == 0 || issueOrder.boysNum == -1) && issueOrder.girlsNum > 0) {
                            numStr = issueOrder.girlsNum + "位女生 ";
                        } else if (issueOrder.boysNum > 0 && (issueOrder.girlsNum == 0 || issueOrder.girlsNum == -1)) {
                            numStr = issueOrder.boysNum + "位男生 ";
                        }

                        if (!TextUtils.isEmpty(numStr)) {
                            // Negative counts are clamped to 0, so a -1 is not subtracted from the
                            // total.
                            int boys = issueOrder.boysNum < 0 ? 0 : issueOrder.boysNum;
                            int girls = issueOrder.girlsNum < 0 ? 0 : issueOrder.girlsNum;
                            int mumSum = boys + girls;
                            numStr = numStr + "仅 " + mumSum + "个席位";
                        } else {
                            numStr = numStr + "席位不限";
                        }
                        tvNum.setText(numStr);

                        // A null or empty remark shows "无" instead of a blank row.
                        if (StringUtils.isEmpty(issueOrder.remark)) {
                            tvBz.setText("无");
                        } else {
                            tvBz.setText(issueOrder.remark);
                        }

                        // Shows reRate as a percentage: 0.5 is passed to formatPrice as 50.0 and
                        // "%" is appended. A missing shop, a rate of zero or below, or a seller
                        // viewing with isPj hides the row.
                        if (issueOrder.umsShopVo != null && issueOrder.umsShopVo.reRate > 0) {
                            if (UserManager.getInstance().getUserInfoNew().isSellerPower() && isPj) {
                                llDiscount.setVisibility(View.GONE);
                            } else {
                                llDiscount.setVisibility(View.VISIBLE);
                                tvDiscount.setText((new StringBuilder(PriceUtils.formatPrice(issueOrder.umsShopVo.reRate * 100))).append("%"));
                            }
                        } else {
                            llDiscount.setVisibility(View.GONE);
                        }

                        // compareTo ignores scale, so an amount such as 0.00 counts as nothing
                        // owed. Red is used only when the current user owns the record, has not
                        // paid, owes more than zero, the record is after its end, and the menu
                        // order is missing or ending. Every other case gets the gray colour.
                        if (new BigDecimal(info.getNoPaid()).compareTo(BigDecimal.ZERO) > 0
                                && !info.isPayMoney() && StringUtils.equals(SPManager.getCurrentUserId(getContext()), info.getUserId())) {
                            //有待支付款(订单结束后标红)
                            if ((info.getMenuFoodOrder() == null || info.getMenuFoodOrder().orderIsEnding()) && info.isAfterEnd()) {
                                tvPayStatus.setTextColor(tvPayStatus.getResources().getColor(R.color.red_point));
                            } else {
                                tvPayStatus.setTextColor(tvPayStatus.getResources().getColor(R.color.color_9CA0AB));
                            }
                        } else {
                            tvPayStatus.setTextColor(tvPayStatus.getResources().getColor(R.color.color_9CA0AB));
                        }
                    }
                }
            });
        } else {
            // This path has no shop data, so the title and discount rows are always hidden and the
            // id comes from info.
            tvOrderId.setText(info.getId());
            tv_order_id_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.copyMsgToClipboard(tv_order_id_copy.getContext(), info.getId());
                }
            });
            llTitle.setVisibility(View.GONE);
            llDiscount.setVisibility(View.GONE);

            // With no menu order, tvNum keeps its layout text. A shared order prefers the clock
            // log's limit text, then personNum with "人", then "不限席位" when personNum is 0 or less.
            // Other orders show pick-up or dine-in followed by personNum.
            if (info.getMenuFoodOrder() != null) {
                if (info.getMenuFoodOrder().isSharePzOrder()) {
                    if (info.getMenuFoodOrder().getClockLogVo() != null) {
                        tvNum.setText(info.getMenuFoodOrder().getClockLogVo().getLimitNumString2() + "");
                    } else {
                        if (info.personNum > 0) {
                            tvNum.setText(info.personNum + "人");
                        } else {
                            tvNum.setText("不限席位");
                        }
                    }
                } else {
                    if (info.getMenuFoodOrder().isOutFood()) {
                        tvNum.setText("到店自取 " + info.personNum + "人");
                    } else {
                        tvNum.setText("到店用餐 " + info.personNum + "人");
                    }
                }
            }
        }

        // Runs after either branch. On the isFirst path this block sets the pay status text, while
        // the response handler only sets its colour.
        if (info != null) {
            tvPayStatus.setText(info.getPayStatusString(getActivity()));
            tvOrderId.setText(info.getId());
            tv_order_id_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.copyMsgToClipboard(tv_order_id_copy.getContext(), info.getId());
                }
            });
            tvTeast.setText(Utils.getRemarkString(info.flavor));
            tvNoAdd.setText(Utils.getNoRemarkString(info.flavor));
            // The order row is hidden when the id is null or empty.
            llOrder.setVisibility(!StringUtils.isEmpty(info.getId()) ? View.VISIBLE : View.GONE);
            statusText.setText(info.geMemberStatusString(info.status, info.memberStatus, info.isGrade));
            // The time stays blank unless both the start and end dates are present.
            if (TextUtils.isEmpty(info.getStartDate()) || TextUtils.isEmpty(info.getEndDate())) {
                tvTime.setText(null);
            } else {
                tvTime.setText(TimeUtils.getIssueTimeDuring(info.getStartDate(), info.getEndDate()));
            }
        }
    }


    /**
     * Every id the binding looks up must exist in this layout, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_order_detail;
    }

}
