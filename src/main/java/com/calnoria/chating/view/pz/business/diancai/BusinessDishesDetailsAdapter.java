/*
 * Binds each punchPerson row of an order-detail list: the buyer's avatar, name, verification and
 * tags, the order's status, time, head count and payment summary, and a nested two-column grid of
 * that row's food cart entries. Taps on the avatar, the pay button and the operate button go to
 * the host through ItemClickListener. Expanding a row's details fetches order data by the order id
 * given through setOrderId, so that setter should run before rows are expanded. The public
 * counting and export methods walk every row's food cart list in getDatas(). The child grid
 * adapters receive the same row list, so the food entries they edit are the ones these methods
 * read later.
 */
package com.calnoria.chating.view.pz.business.diancai;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.punch.DishesMenuAdapter;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.CustomMoreMsgDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Adapter over punchPerson rows using the single layout adapter_business_dishes_details. convert
 * fills one row, and the other methods act on the cart entries of all rows together.
 */
public class BusinessDishesDetailsAdapter extends CommonAdapter<punchPerson> {
    /**
     * Set only through setAllChangeNum, from its second argument.
     */
    public int allAddNum;
    /**
     * Set only through setAllChangeNum, from its first argument.
     */
    public int allSubNum;
    /**
     * Callback target given to the constructor. It is also handed to each
     * BusinessDishesMenuAdapter, so taps inside the nested grids reach the same host.
     */
    public ItemClickListener listener;
    /**
     * Assigned only when the join confirmation is accepted, and dismissed when the join request
     * returns, on both success and error.
     */
    LoadingDialog loadingDialog;
    /**
     * Order id used by the expand-details request and passed to the placeholder DishesMenuAdapter.
     * It stays null until setOrderId is called.
     */
    private String orderId;
    /**
     * Only forwarded to the placeholder DishesMenuAdapter.
     */
    private boolean isSingle;
    /**
     * The same list object the constructor passes to the superclass. Child adapters therefore see
     * every row, not just their own.
     */
    List<punchPerson> punchPersonList = new ArrayList<>();
    PzOrderBean pzOrderBean;
    public BusinessDishesDetailsAdapter(Context context, List<punchPerson> datas, ItemClickListener listener, PzOrderBean
            pzOrderBean) {
        super(context, R.layout.adapter_business_dishes_details, datas);
        this.listener = listener;
        this.punchPersonList = datas;
        this.pzOrderBean = pzOrderBean;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The argument order is reversed against the field order: i goes to allSubNum and j goes to
     * allAddNum.
     */
    public void setAllChangeNum(int i, int j) {
        this.allAddNum = j;
        this.allSubNum = i;
    }


    public void setSingle(boolean layer) {
        isSingle = layer;
    }

    /**
     * Changes the buyer's isCollect flag in place and redraws only that row. position must be a
     * valid index into getDatas().
     */
    public void setCollectUser(boolean isCollect, int position) {
        getDatas().get(position).buyer.isCollect = isCollect;
        notifyItemChanged(position);
    }

    /**
     * Runs for every bind, including recycled holders. Every listener and nested adapter is
     * created again here, so views always act on the current info and position.
     */
    @Override
    protected void convert(final ViewHolder holder, final punchPerson info, final int position) {
        ImageView imgHead = holder.getView(R.id.img_head);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView img_user_tag = holder.getView(R.id.img_user_tag);
        ImageView img_user_tag2 = holder.getView(R.id.img_user_tag);
        TextView tv_order_details_status = holder.getView(R.id.tv_order_details_status);
        TextView tv_go_pay = holder.getView(R.id.tv_go_pay);
        TextView tv_attention_age = holder.getView(R.id.tv_attention_age);
        TextView tv_ali_auth = holder.getView(R.id.tv_ali_auth);
        TextView tv_uuid = holder.getView(R.id.tv_uuid);
        final TagFlowLayout flowLayout = holder.getView(R.id.ftl_tags);
        final LinearLayout layout_detail = holder.getView(R.id.layout_detail);
        final TextView tv_show_more = holder.getView(R.id.tv_show_more);
        final ImageView iv_sex = holder.getView(R.id.iv_sex);
        TextView tvOrderId = holder.getView(R.id.tv_order_id);
        TextView tvTeast = holder.getView(R.id.tv_teast);
        TextView tvNoAdd = holder.getView(R.id.tv_no_add);
        View llNoAdd = holder.getView(R.id.ll_no_add);
        View llTeast = holder.getView(R.id.ll_teast);
        View llOrder = holder.getView(R.id.ll_order);
        View llBz = holder.getView(R.id.ll_bz);
        final TextView tvBz = holder.getView(R.id.tv_bz);
        holder.getView(R.id.ll_pay_partner);
        final TextView tvPayStatus = holder.getView(R.id.tv_pay_status);
        final View llTitle = holder.getView(R.id.ll_title);
        final TextView tvTitle = holder.getView(R.id.tv_title);
        final View llDiscount = holder.getView(R.id.ll_discount);
        final TextView tvDiscount = holder.getView(R.id.tv_discount);
        final TextView tvNum = holder.getView(R.id.tv_num);
        final TextView tvTime = holder.getView(R.id.tv_time);
        final TextView tvPay = holder.getView(R.id.tv_pay);
        View llNum = holder.getView(R.id.ll_num);
        final TextView tvPzOperate = holder.getView(R.id.tv_pz_operate);
        // isFirst is true for the row info.isFirst reports as first, or for any row whose menu
        // food order is not a share order. It is only written to the log further down.
        boolean mIsFirst = info.isFirst(position);
        boolean isFirst = mIsFirst || (info.getMenuFoodOrder() != null && !info.getMenuFoodOrder().isSharePzOrder());
        img_user_tag2.setImageDrawable(info.buyer.getUserDrawable(mContext));
        // A row with no status text, no title and no id stops here once the tag icon is set.
        // Nothing below is bound for such a row.
        if (StringUtils.isEmpty(info.statusString) && StringUtils.isEmpty(info.title) && StringUtils.isEmpty(info.getId())) {
            return;
        }
        tvOrderId.setText(info.getId());
        img_user_tag.setImageDrawable(info.buyer.getUserDrawable(img_user_tag.getContext()));
        // Query parameters appended to the icon URL ask the image host for an 80-pixel-wide
        // variant. If loading fails, the launcher icon is shown instead.
        Glide.with(imgHead.getContext()).load(info.buyer.icon +
                "?x-oss-process=image/resize,w_80,limit_0")
                .asBitmap().error(R.drawable.ic_launcher).into(imgHead);
        // An empty nickname leaves the name view with whatever text it already had.
        if (!TextUtils.isEmpty(info.buyer.nickName)) {
            tvName.setText(Utils.getSimpleString(info.buyer.nickName));
        }
        if (!TextUtils.isEmpty(info.buyer.ageTag)) {
            tv_attention_age.setVisibility(View.VISIBLE);
            tv_attention_age.setText(info.buyer.ageTag);
        } else {
            tv_attention_age.setVisibility(View.GONE);
        }
        tv_uuid.setText("番号 " + info.buyer.inviteCode);
        // aliAuth decides both the label and the style: a white label on a filled background when
        // true, and a muted label on a pale background when false.
        if (info.buyer.aliAuth()) {
            tv_ali_auth.setTextColor(Color.parseColor("#FFFFFF"));
            tv_ali_auth.setText("已实名");
            tv_ali_auth.setBackgroundResource(R.drawable.solid_radius_6fcf60_6);
        } else {
            tv_ali_auth.setTextColor(Color.parseColor("#A9B6E1"));
            tv_ali_auth.setText("未实名");
            tv_ali_auth.setBackgroundResource(R.drawable.solid_radius_e8eeff_6);
        }
        if (info.buyer.isSellerPower() || info.buyer.isBusinessAuth()) {
            iv_sex.setVisibility(View.GONE);
        } else {
            iv_sex.setVisibility(View.GONE);
        }
        // The sex icon is shown only for buyers without seller power or business auth whose sex
        // field is set. The value "0" shows the boy icon, and any other non-empty value shows the
        // girl icon.
        if (!info.buyer.isBusinessAuth() && !info.buyer.isSellerPower()) {
            if (!StringUtils.isEmpty(info.buyer.sex)) {
                if ("0".equals(info.buyer.sex)) {
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setBackgroundResource(R.mipmap.icon_sex_boy);
                } else {
                    iv_sex.setVisibility(View.VISIBLE);
                    iv_sex.setBackgroundResource(R.mipmap.icon_sex_girl);
                }
            } else {
                iv_sex.setVisibility(View.GONE);
            }
        } else {
            iv_sex.setVisibility(View.GONE);
        }
        // Labels appear as tags in the flow layout. mInflater comes from the superclass and is
        // created here only if it is still null.
        if (info.buyer != null && info.buyer.labels != null) {
            flowLayout.setVisibility(View.VISIBLE);
            if (mInflater == null) {
                mInflater = LayoutInflater.from(flowLayout.getContext());
            }
            flowLayout.setAdapter(new TagAdapter(info.buyer.labels) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                            flowLayout, false);
                    tv.setText(info.buyer.labels.get(position));
                    return tv;
                }
            });
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        // These sections are forced to the same visibility on every bind, whatever the row's data.
        llTeast.setVisibility(View.VISIBLE);
        llNoAdd.setVisibility(View.VISIBLE);
        llBz.setVisibility(View.GONE);
        // Toggles the detail section. Collapsing only hides it. Each expansion shows it and also
        // sends a new getPzById request for the adapter-wide orderId, whose answer fills the views
        // this row captured.
        tv_show_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (layout_detail.getVisibility() == View.VISIBLE) {
                    layout_detail.setVisibility(View.GONE);
                    tv_show_more.setText("展开详情");
                    Drawable drawable = tv_show_more.getContext().getResources().getDrawable(R.mipmap.icon_next_pz, null);
                    tv_show_more.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    layout_detail.setVisibility(View.VISIBLE);
                    tv_show_more.setText("收起详情");
                    Drawable drawable = tv_show_more.getContext().getResources().getDrawable(R.mipmap.icon_next_pz2, null);
                    tv_show_more.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    // Request errors are ignored, so the detail fields keep their current content.
                    Utils.getPzById(orderId, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            MyLog.i("getPzById", "getPzById info:" + response);
                            RestObjectModel o = Utils.getRestObjectFromString(response);
                            // A state of 0 is treated as success here and in the join request. Any
                            // other state leaves the views as they were.
                            if (o.getState() == 0) {
                                punchMainInfo punchInfo = JSONUtil.getData("data", response, punchMainInfo.class);
                                if (punchInfo != null) {
                                    if (punchInfo.umsShopVo1 != null) {
                                        if (!StringUtils.isEmpty(punchInfo.umsShopVo1.name)) {
                                            // The shop title shows only when the current user
                                            // lacks seller power and the shop name is not empty.
                                            // Otherwise it is hidden.
                                            if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                                llTitle.setVisibility(View.GONE);
                                            } else {
                                                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                                    llTitle.setVisibility(View.GONE);
                                                } else {
                                                    llTitle.setVisibility(View.VISIBLE);
                                                    tvTitle.setText(punchInfo.umsShopVo1.name);
                                                }
                                            }
                                        } else {
                                            llTitle.setVisibility(View.GONE);
                                        }
                                    }
                                    // memberNum1 goes through Integer.valueOf, so the text must be
                                    // numeric. For example, "4" gives "4人", while "-1" or an empty
                                    // value gives the unlimited-count label.
                                    if (!TextUtils.isEmpty(punchInfo.memberNum1)) {
                                        if (Integer.valueOf(punchInfo.memberNum1) >= 0) {
                                            tvNum.setText(punchInfo.memberNum1 + "人");
                                        } else {
                                            tvNum.setText("人数不限");
                                        }
                                    } else {
                                        tvNum.setText("人数不限");
                                    }
                                    if (StringUtils.isEmpty(punchInfo.description)) {
                                        tvBz.setText("无");
                                    } else {
                                        tvBz.setText(punchInfo.description);
                                    }
                                    // Sellers never see the discount row. For other users, reRate
                                    // is scaled by 100 before formatting, so 0.85 passes 85.0 to
                                    // formatPrice and a percent sign is appended.
                                    if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                                        llDiscount.setVisibility(View.GONE);
                                    } else {
                                        llDiscount.setVisibility(View.VISIBLE);
                                        if (punchInfo.umsShopVo1 != null)
                                            tvDiscount.setText(new StringBuilder(PriceUtils.formatPrice(punchInfo.umsShopVo1.reRate * 100)).append("%"));
                                    }

                                    // The pay-status text turns red in one case only. The row must
                                    // have an unpaid amount above zero, must not be marked as
                                    // paid, and must belong to the current user. In addition, the
                                    // row must be past its end, and either have no menu food order
                                    // or have one that reports ending. Every other case uses the
                                    // grey color.
                                    if (new BigDecimal(info.getNoPaid()).compareTo(BigDecimal.ZERO) > 0
                                            && !info.isPayMoney() && StringUtils.equals(SPManager.getCurrentUserId(mContext), info.getUserId())) {
                                        if ((info.getMenuFoodOrder() != null && !info.getMenuFoodOrder().orderIsEnding()) || !info.isAfterEnd()) {
                                            tvPayStatus.setTextColor(tvPayStatus.getResources().getColor(R.color.color_9CA0AB));
                                        } else {
                                            tvPayStatus.setTextColor(tvPayStatus.getResources().getColor(R.color.red_point));
                                        }
                                    } else {
                                        tvPayStatus.setTextColor(tvPayStatus.getResources().getColor(R.color.color_9CA0AB));
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
        // These texts are set synchronously on every bind. The asynchronous detail response only
        // adjusts colors and other fields later.
        tvPayStatus.setText(info.getPayStatusString(mContext));
        tv_order_details_status.setText
                (info.getStatusString(position, info.status, info.memberStatus, info.type));
        tvTeast.setText(Utils.getRemarkString(info.flavor));
        tvNoAdd.setText(Utils.getNoRemarkString(info.flavor));
        // The order row appears only when the row has an id.
        llOrder.setVisibility(StringUtils.isEmpty(info.getId()) ? View.GONE : View.VISIBLE);
        // The go-pay button appears only before the row's end time, when something is still unpaid
        // and the buyer is the signed-in user.
        if (!info.isAfterEnd()) {
            if (info.getNoPaid() > 0 && StringUtils.equals(info.buyer.userId, SPManager.getCurrentUserId(mContext))) {
                tv_go_pay.setVisibility(View.VISIBLE);
            } else {
                tv_go_pay.setVisibility(View.GONE);
            }
        } else {
            tv_go_pay.setVisibility(View.GONE);
        }
        // This sets the head-count text, which a later detail response can overwrite. For a share
        // order it uses the clock log's limit string when there is one; otherwise a personNum of 3
        // gives "3人" and 0 gives the unlimited-seats label. A non-share order gets a pick-up or
        // dine-in prefix depending on isOutFood.
        if (info.getMenuFoodOrder() != null) {
            if (info.getMenuFoodOrder().isSharePzOrder()) {
                if (info.getMenuFoodOrder().getClockLogVo() != null)
                    tvNum.setText(info.getMenuFoodOrder().getClockLogVo().getLimitNumString2() + "");
                else
                    tvNum.setText(info.personNum > 0 ? info.personNum + "人" : "不限席位");
            } else {
                tvNum.setText(info.getMenuFoodOrder().isOutFood() ? "到店自取 " + info.personNum + "人" : "到店用餐 " + info.personNum + "人");
            }
        }
        llNum.setVisibility(View.GONE);
        // The time range is filled only when both the start and end dates are present. Otherwise
        // the text is cleared, so a recycled view shows no old range.
        if (!TextUtils.isEmpty(info.getStartDate()) && !TextUtils.isEmpty(info.getEndDate())) {
            tvTime.setText(TimeUtils.getIssueTimeDuring(info.getStartDate(), info.getEndDate()));
        } else {
            tvTime.setText(null);
        }
        MyLog.i("testDis", "menuDis:" + info.menuDiscount + " isFirst:" + isFirst);


        // Each bind gives the nested list a new two-column grid. Rows with cart entries get a
        // BusinessDishesMenuAdapter wired to the listener. Rows without entries get two empty
        // FoodCartInfo placeholders in a DishesMenuAdapter that has no listener.
        RecyclerView rvList = holder.getView(R.id.rv_food_menu);
        rvList.setVisibility(View.VISIBLE);
        if (info.getFoodCartVoList() != null && info.getFoodCartVoList().size() > 0) {
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(rvList.getContext(), 2, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(mGridLayoutManager);
            BusinessDishesMenuAdapter mAdapter;
            rvList.setAdapter(mAdapter = new BusinessDishesMenuAdapter(mContext, info.getUserId(), info.getFoodCartVoList()
                    , info, listener, position, punchPersonList, info.status, info.memberStatus));
        } else {
            List<FoodCartInfo> list = new ArrayList<>();
            list.add(new FoodCartInfo());
            list.add(new FoodCartInfo());
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(rvList.getContext(), 2, LinearLayoutManager.VERTICAL, false);
            rvList.setLayoutManager(mGridLayoutManager);
            rvList.setAdapter(new DishesMenuAdapter(mContext, null, info.getUserId(), list, info, null, position, isSingle, orderId, punchPersonList, info.status, info.memberStatus));
        }

        // The payment line depends on the two amounts. With paid 10 and unpaid 5, it shows the
        // paid amount followed by the unpaid amount in the highlight color. With paid 0 it shows
        // only the unpaid part. With nothing unpaid it shows only the paid amount.
        if (info.noPaidMoney > 0) {
            if (info.paidMoney > 0) {
                tvPay.setText(Html.fromHtml("已付款" + "¥" + PriceUtils.formatPrice(info.paidMoney)
                        + " <font color=#FD7C53>" + "待付款¥" + PriceUtils.formatPrice(info.noPaidMoney) + "</font>"));
            } else {
                tvPay.setText(Html.fromHtml("<font color=#FD7C53>" + "待付款¥" +
                        PriceUtils.formatPrice(info.noPaidMoney) + "</font>"));
            }

        } else {
            tvPay.setText(Html.fromHtml("已付款¥" + PriceUtils.formatPrice(info.paidMoney)));
        }
        // Rapid repeat taps are dropped. The host receives the row's user id, order id and unpaid
        // menu cards, with position passed as both the position and the index argument.
        holder.getView(R.id.tv_go_pay).setOnClickListener((view) -> {
            if (TimeUtils.isFastClick()) return;
            if (null != listener) {
                ArrayList<MenuCard> menuCards = new ArrayList<>();
                for (FoodCartInfo nopaidMenu : info.no_paid_food_cart) {
                    ArrayList<MenuCard> noPaidMenuCard = nopaidMenu.getNoPaidMenuCard();
                    if (noPaidMenuCard != null)
                        menuCards.addAll(noPaidMenuCard);
                }
                listener.toPayNoPaidOrder(info.getUserId(), info.getId(), info.getNoPaidMenuCard(),
                        position, position);
            }
        });
        // The action is chosen by comparing the button's current label with the join and
        // go-to-order string resources. The join label calls onJoinPunch with the clock id, the
        // order label calls addNewFood with the seller id, and any other label does nothing.
        holder.getView(R.id.tv_pz_operate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TimeUtils.isFastClick() && listener != null) {
                    if (tvPzOperate.getText().toString().equals(tvPzOperate.getContext().getString(R.string.join_to_pz))) {
                        listener.onJoinPunch(info.getClockId());
                    } else if (tvPzOperate.getText().toString().equals(tvPzOperate.getContext().getString(R.string.go_to_order))) {
                        listener.addNewFood(info.getSellerId());
                    }
                }
            }
        });
        // Sends the buyer's id and avatar URL to the host.
        holder.getView(R.id.img_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info == null) {
                    return;
                }
                listener.onUserHeadClick(info.buyer.userId, info.buyer.icon);
            }
        });
    }

    /**
     * Asks for confirmation before joining the clock entry clockId. The negative button only
     * closes the dialog. The positive button shows a loading dialog that cannot be cancelled and
     * sends the join request with the current location and two empty string arguments.
     */
    private void showJoinDialog(String clockId, Context mContext) {
        new CustomMoreMsgDialog.Builder(mContext)
                .setTitle("欢迎加入我的拼餐")
                .setMessage("如有违规、不适，我有权移除拼餐")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface inter, int which) {
                        inter.dismiss();
                    }
                }).setPositiveButton("我要加入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface inter, int which) {
                inter.dismiss();
                loadingDialog = LoadingDialog.show(mContext,
                        "加入中...", false, null);
                Utils.joinPunching(clockId, "", "",
                        SPManager.getCurrentLocation(mContext), new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                if (loadingDialog != null)
                                    loadingDialog.dismiss();
                            }

                            @Override
                            public void onResponse(String response) {
                                RestObjectModel o = Utils.getRestObjectFromString(response);
                                if (loadingDialog != null)
                                    loadingDialog.dismiss();
                                // On success, the user sees a toast and two EventBus events are
                                // posted. The first is a SomethingChangEvent with changeType 32
                                // that carries clockId. The second is an MqttModel with type 2
                                // that carries clockId and the current user's details.
                                if (o.getState() == 0) {
                                    ToastUtils.showToast(mContext, "已加入，等待发起人审核");
                                    SomethingChangEvent somethingChangEvent = new SomethingChangEvent();
                                    somethingChangEvent.changeType = 32;
                                    somethingChangEvent.changeValue = clockId;
                                    EventBus.getDefault().post(somethingChangEvent);
                                    MqttModel mqttModel = new MqttModel();
                                    mqttModel.type = 2;
                                    mqttModel.entityId = clockId;
                                    mqttModel.setUserInfo(SPManager.getCurrentUserDetailInfo(mContext));
                                    EventBus.getDefault().post(mqttModel);
                                    punchPerson punchPerson = new punchPerson();
                                    punchPerson.setBuyerVo(SPManager.getUserRegistInfo(mContext));
                                } else {
                                    ToastUtils.showToast(mContext, o.getMessage());
                                }
                            }
                        });
            }
        }).create().show();
    }

    /**
     * Adjusts one cart entry, addressed by row index and entry index, by amount. Both branches add
     * price times amount, so price 12 with amount -2 lowers noPaidMoney by 24. The entry then
     * receives the total quantity of the id befor across all rows, and only row index is redrawn.
     */
    public void changeNum(int index, int index3, int amount, String befor) {
        FoodCartInfo foodCartInfo = getDatas().get(index).getFoodCartVoList().get(index3);
        if (amount < 0) {
            foodCartInfo.noPaidMoney -= foodCartInfo.price * -amount;
        } else {
            foodCartInfo.noPaidMoney += foodCartInfo.price * amount;
        }
        int thisChangeNum = changeNumHaveDiscount(befor);
        foodCartInfo.changeNum(amount, thisChangeNum);
        notifyItemChanged(index);
    }

    /**
     * Adds up getNum for every cart entry, across all rows, whose id equals the given id, and
     * skips entries whose isHead is 8. For example, rows holding that id with nums 2 and 3 return
     * 5. If the data list is null, it returns 0.
     */
    public int changeNumHaveDiscount(String id) {
        int b = 0;
        if (getDatas() == null) {
            return 0;
        }
        for (int i = 0; i < getDatas().size(); i++) {
            for (FoodCartInfo foodCartInfo : getDatas().get(i).getFoodCartVoList()) {
                if (foodCartInfo.isHead == 8)
                    continue;
                if (StringUtils.equals(id, foodCartInfo.getId())) {
                    b = b + foodCartInfo.getNum();
                }
            }
        }
        return b;
    }

    /**
     * Unlike changeNumHaveDiscount, this reads each row's food_cart field and skips entries in the
     * row whose id equals myId. Each matching entry adds num plus changeDisNum, so num 2 with
     * changeDisNum 1 adds 3.
     */
    public int getNumHaveDiscount(String id, String myId) {
        int b = 0;
        if (getDatas() == null) {
            return 0;
        }
        for (int i = 0; i < getDatas().size(); i++) {
            for (FoodCartInfo foodCartInfo : getDatas().get(i).food_cart) {
                if (StringUtils.equals(id, foodCartInfo.getId())) {
                    if (StringUtils.equals(myId, getDatas().get(i).getId())) {
                        continue;
                    }
                    b = b + foodCartInfo.getNum() + foodCartInfo.changeDisNum;
                }
            }
        }
        return b;
    }

    /**
     * Makes one MenuCard for each entry with a nonzero change count, skipping entries whose isHead
     * is 8. The change count becomes selectNum, price is turned into a string, and hours is always
     * 1.
     */
    public ArrayList<MenuCard> getChangeMenuFood() {

        ArrayList<MenuCard> menuCards = new ArrayList<>();
        for (int i = 0; i < getDatas().size(); i++) {
            for (FoodCartInfo foodCartInfo : getDatas().get(i).getFoodCartVoList()) {
                if (foodCartInfo.getChangeNum() != 0 && foodCartInfo.isHead != 8) {
                    MenuCard menuCard = new MenuCard();
                    menuCard.selectNum = foodCartInfo.getChangeNum();
                    menuCard.setCoverUrl(foodCartInfo.icon);
                    menuCard.setId(foodCartInfo.foodId);
                    menuCard.cart_id = foodCartInfo.cart_id;
                    menuCard.price = String.valueOf(foodCartInfo.price);
                    menuCard.hours = 1;
                    menuCards.add(menuCard);
                }
            }
        }
        return menuCards;
    }


    /**
     * Builds a JSON array with one object of foodId, orderId and num for each entry whose
     * changeSelectNum is nonzero. A non-empty childOrderId replaces every entry's own order id.
     * Returns an empty string when no entry has changed.
     */
    public String getNewChangeNumJson(String childOrderId) {

        List<Map<String, Object>> listMap = new ArrayList<>();
        for (int i = 0; i < getDatas().size(); i++) {
            for (FoodCartInfo foodCartInfo : getDatas().get(i).getFoodCartVoList()) {
                if (foodCartInfo.changeSelectNum != 0 && foodCartInfo.isHead != 8) {
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("foodId", foodCartInfo.getFoodId());
                    String orderId;
                    orderId = StringUtils.isEmpty(childOrderId) ? foodCartInfo.getOrderId() : childOrderId;
                    map.put("orderId", orderId);
                    map.put("num", foodCartInfo.changeSelectNum);
                    listMap.add(map);
                }
            }
        }
        if (listMap.size() > 0) {
            return JSON.toJSONString(listMap);
        }

        return "";
    }


    /**
     * Clears both change counters on entries that report isNormalItem and whose isHead is not 8,
     * then refreshes the list.
     */
    public void reSetChangeNum() {
        for (int i = 0; i < getDatas().size(); i++) {
            for (FoodCartInfo foodCartInfo : getDatas().get(i).getFoodCartVoList()) {
                if (foodCartInfo.isNormalItem() && foodCartInfo.isHead != 8) {
                    foodCartInfo.changePrimeNum = 0;
                    foodCartInfo.changeDisNum = 0;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Callbacks the host implements. This class calls toPayNoPaidOrder, onJoinPunch, addNewFood
     * and onUserHeadClick. The same object also goes to BusinessDishesMenuAdapter for taps inside
     * the nested grids.
     */
    public interface ItemClickListener {
        void onDelClick(int parent, int child, String jisuanid, String childorderid, String foodid,
                        int amount, String remarkid, String source, int overTag, String mstring);

        void onaddClick(int parent, int child, String jisuanid, String childorderid, String foodid, String mstring);

        void onJoinPunch(String punchId);

        void onShowMedia(int pos);

        void toPayNoPaidOrder(String mUserId, String mOrderId, ArrayList<MenuCard> menuCards, int position, int index);

        void onUserHeadClick(String userId, String icon);

        void onShowDetail(ImageView tvShowDetail, int position, int index);

        void onFavUserClick(boolean isFav, String userId, int position);

        void onRateUser(UserDetailInfo2 buyer, final int itemPos);

        void addNewFood(String sellerId);

        void foodLikeClick(String foodId, int position);
    }

}
