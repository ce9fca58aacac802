/*
 * Binds one row per participant of a group meal order: the participant's profile header, the order
 * summary, and a two-column grid of that participant's dishes built by a nested DishesMenuAdapter.
 * convert fills the header from the row's buyer, or from the menu's user when there is no buyer.
 * It then fetches the order by orderId through Utils.getPzById and fills shop, seats, remark and
 * discount from the response. The fetched order is kept in the shared issueOrder field, which the
 * two switch buttons read on click, so setOrderId must be called before rows are bound. Clicks go
 * to the ItemClickListener, and the public helpers walk every row's cart entries to count,
 * collect, serialize or reset pending quantity changes.
 */
package com.calnoria.chating.view.adapter.punch;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.MenuFoodOrder;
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
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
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

public class DishesDetailsAdapter extends CommonAdapter<punchPerson> {
    /**
     * Passed unchanged to each nested DishesMenuAdapter; this class does not read it anywhere
     * else.
     */
    private boolean isSingle;//是否是单人点餐

    private boolean isNotFilterDeleteBtn;//是否需要过滤掉删除按钮----已评价标记
    /**
     * Set together with allSubNum through setAllChangeNum and kept public so callers can read it
     * back.
     */
    public int allAddNum;

    /**
     * 是拼赞---去掉本地店铺跳转功能
     */
    private boolean isPj;
    public int allSubNum;

    /**
     * 拼餐id
     */
    private String orderId;

    /**
     * Holds the same list reference given to the constructor. It is passed to every nested menu
     * adapter so those adapters see all participants, not just their own row.
     */
    List<punchPerson> punchPersonList = new ArrayList<>();


    /**
     * Every getPzById fetch in convert and every nested menu adapter uses this id, so it must be
     * set before the list is first bound.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * This form leaves isPj false, so seller-power users still see the shop discount line.
     */
    public DishesDetailsAdapter(Context context, List<punchPerson> datas, ItemClickListener listener) {
        super(context, R.layout.adapter_dishes_details, datas);
        this.listener = listener;
        this.punchPersonList = datas;
    }

    /**
     * @param isPj 是否是拼赞
     */
    public DishesDetailsAdapter(Context context, List<punchPerson> datas, ItemClickListener listener, boolean isPj) {
        super(context, R.layout.adapter_dishes_details, datas);
        this.listener = listener;
        this.punchPersonList = datas;
        this.isPj = isPj;
    }

    /**
     * Note the argument order: the subtract count comes first and the add count second, which is
     * the reverse of the field declarations.
     */
    public void setAllChangeNum(int allSubNum, int allAddNum) {
        this.allAddNum = allAddNum;
        this.allSubNum = allSubNum;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }


    /**
     * Callbacks for the user actions of a row. The same instance is also handed to each nested
     * DishesMenuAdapter, so its methods can be reached from the dish grid as well as from this
     * row.
     */
    public interface ItemClickListener {
        void onDelClick(int groupPosition, int childPosition, String cartId, String orderId, String foodId, int isSetMeal, String setMealId, String setMealName, int taste, String image);

        void onRateUser(final UserDetailInfo2 userDetailInfo2, final int position);

        void onUserHeadClick(String userId, String icon);

        void onJoinPunch(String id);

        void onFavUserClick(boolean isFav, String userId, int position);

        void addNewFood(String sellerId);

        void toPayNoPaidOrder(String userId, String orderId, ArrayList<MenuCard> noPayCardData, int groupPosition, int childPosition);

        void onaddClick(int isSetMeal, int foodNum, String foodId, String orderId, String cartId, String foodMenuId);

        void onMenuSwitchClick(String user_id, MenuFoodOrder menuFoodOrder, String curHide, boolean canSeeMenu, String clickId);

        void onMenuSwitchClick2(String orderUserId, boolean fastHide, boolean canSeeMenu, String clickId, String curHide);

        void onShowDetail(ImageView view, int dishesCardIndex, int childIndex);

        void onShowMedia(int which);

        void foodLikeClick(String id, int type);
    }

    /**
     * Public and assigned only in the constructors. Several click handlers below call it without a
     * null check, so it must be non-null whenever rows can be clicked.
     */
    public ItemClickListener listener;

    /**
     * Updates the cached buyer flag (the menu user's on a row without buyer) and redraws only that
     * row. `position` must be a valid index.
     */
    public void setCollectUser(boolean isCollect, int position) {
        punchPerson info = getDatas().get(position);
        if (info.buyer != null) info.buyer.isCollect = isCollect;
        else info.getMenuVo().getUserVo().isCollect = isCollect;
        notifyItemChanged(position);
    }

    @Override
    protected void convert(final ViewHolder holder, final punchPerson info, final int position) {
        // Views are looked up on every bind, and recycled holders keep whatever state an earlier
        // row left. That is why each branch below sets visibility explicitly in both its true and
        // false cases.
        ImageView imgHeadView = holder.getView(R.id.img_head);
        TextView tvNameView = holder.getView(R.id.tv_name);
        holder.getView(R.id.cv_join_pz);

        TextView tvUUidView = holder.getView(R.id.tv_uuid);

        View imgSwitch = holder.getView(R.id.img_switch);
        View imgSwitch2 = holder.getView(R.id.img_switch2);
        holder.getView(R.id.cv_rate_address);
        holder.getView(R.id.cv_rate);

        ImageView ivFav = holder.getView(R.id.iv_fav);

        View rlAllBase = holder.getView(R.id.ll_all_base);
        ImageView imgUserTagView = holder.getView(R.id.img_user_tag);
        TextView tvTimeOrder = holder.getView(R.id.tv_time_order);
        ImageView img_user_tag = holder.getView(R.id.img_user_tag);
        //专业
        TextView tv_user_professional = holder.getView(R.id.tv_user_professional);
        //年龄
        TextView tv_user_age = holder.getView(R.id.tv_user_age);

        MyRatingBar rating_bar_card = holder.getView(R.id.rating_bar_card);
        TextView tvOrderDetailsStatus = holder.getView(R.id.tv_order_details_status);
        View llGoPay = holder.getView(R.id.tv_go_pay);
        View llUserData = holder.getView(R.id.ll_user_data);
        LinearLayout ll_rating = holder.getView(R.id.ll_rating);
        ImageView iv_originator = holder.getView(R.id.iv_originator);
        //标签
        TagFlowLayout flowLayout = holder.getView(R.id.tags_flow);
        // INVISIBLE rather than GONE keeps the space of the originator badge, so names stay
        // aligned whether or not the row is the first one.
        iv_originator.setVisibility(info.isFirst(position) ? View.VISIBLE : View.INVISIBLE);

        //年龄
        if (info.buyer != null && !TextUtils.isEmpty(info.buyer.age)) {
            // The age gets a years suffix, so an age of "23" is shown as "23岁".
            tv_user_age.setVisibility(View.VISIBLE);
            tv_user_age.setText(info.buyer.age + "岁");
        } else {
            tv_user_age.setVisibility(View.GONE);
        }
        //专业
        if (info.buyer != null && !TextUtils.isEmpty(info.buyer.professional)) {
            tv_user_professional.setVisibility(View.VISIBLE);
            tv_user_professional.setText(info.buyer.professional);
        } else {
            tv_user_professional.setVisibility(View.GONE);
        }
        //标签
        if (info.buyer != null && info.buyer.labels != null) {
            flowLayout.setVisibility(View.VISIBLE);
            // The inflater is created once from the tag layout's context and reused by every later
            // bind and every tag view.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(flowLayout.getContext());
            }
            // A new TagAdapter is set on each bind. Inside getView, position is the tag index
            // within labels and shadows the row position of convert.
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

        // The rating block is always hidden here, so its empty click listener further down never
        // fires visibly.
        ll_rating.setVisibility(View.GONE);
        rlAllBase.setVisibility(View.VISIBLE);

        // Header path for rows that carry a buyer. The else-if below covers rows that have only a
        // menu user, and a row with neither leaves the header as the recycled view had it.
        if (info.buyer != null) {
            imgUserTagView.setImageDrawable(info.buyer.getUserDrawable(imgUserTagView.getContext()));
            // The avatar URL gets an image-resize query asking for an 80-pixel-wide version. If
            // loading fails, the launcher icon is shown instead.
            Glide.with(imgHeadView.getContext()).load(info.buyer.icon + "?x-oss-process=image/resize,w_80,limit_0").asBitmap().error(R.drawable.ic_launcher).into(imgHeadView);
            if (!TextUtils.isEmpty(info.buyer.nickName)) {
                tvNameView.setText(Utils.getSimpleString(info.buyer.nickName));
            } else {
                // A fixed default name is used when the buyer has no nickname.
                tvNameView.setText("小番同学");
            }
            tvUUidView.setText("番号：" + info.buyer.inviteCode);
            // Seller-power users show the rating bar instead of the personal data block; everyone
            // else gets the opposite.
            if (info.buyer.isSellerPower()) {
                llUserData.setVisibility(View.GONE);
            } else {
                llUserData.setVisibility(View.VISIBLE);
            }
            rating_bar_card.setVisibility(info.buyer.isSellerPower() ? View.VISIBLE : View.GONE);

            // isMe compares the buyer with the logged-in user id stored in preferences. It drives
            // both the settings switch and the follow button.
            String myUserId = SPManager.getCurrentUserId(imgSwitch.getContext());
            boolean isMe = StringUtils.equals(info.buyer.userId, myUserId);
            if (info.getMenuFoodOrder() != null) {
                info.getMenuFoodOrder().orderIsEnding();
                info.getMenuFoodOrder().isBeforeStart();
            }
            // Only status "0", "1" or "8" can show the switches. The first switch is shown at once
            // for the user's own row, and the second switch is decided only after the order is
            // fetched.
            if (info.status.equals("0") || info.status.equals("1") || info.status.equals("8")) {
                imgSwitch.setVisibility(isMe ? View.VISIBLE : View.GONE);
                //发布的拼赞
                Utils.getPzById(orderId, new ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("getPzById222", "getPzById info:" + response);
                        RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                        if (objectModel.getState() == 0) {
                            punchMainInfo mainInfo = JSONUtil.getData("data", response, punchMainInfo.class);
                            // isMy tells whether the logged-in user published the order, and
                            // isUserId whether this row is the logged-in user.
                            boolean isMy = StringUtils.equals(myUserId, mainInfo.userId);
                            boolean isUserId = StringUtils.equals(info.buyer.userId, myUserId);
                            // Row 0 never gets the second switch. For any other row, the user's
                            // own row always gets it. Otherwise the order publisher gets it on a
                            // member's row unless that member's status is "2" to "5". Example:
                            // publisher viewing row 3 with memberStatus "1" shows switch2, with
                            // "4" hides it.
                            if (position != 0 && isUserId) {
                                imgSwitch.setVisibility(View.GONE);
                                imgSwitch2.setVisibility(View.VISIBLE);
                            } else if (position != 0 && isMy) {
                                imgSwitch.setVisibility(View.GONE);
                                if (info.memberStatus.equals("2") || info.memberStatus.equals("3") || info.memberStatus.equals("4") || info.memberStatus.equals("5")) {
                                    imgSwitch2.setVisibility(View.GONE);
                                } else {
                                    imgSwitch2.setVisibility(View.VISIBLE);
                                }

                            } else {
                                imgSwitch2.setVisibility(View.GONE);
                            }
                        }
                    }
                });

            } else {
                // Other statuses hide the first switch. The second switch is not touched on this
                // path.
                imgSwitch.setVisibility(View.GONE);
            }

            //是否追踪展示关注和取消关注
            ivFav.setVisibility(isMe ? View.GONE : View.VISIBLE);
            // The icon shows the unsubscribe image when the user is already followed, and the
            // subscribe image otherwise. The button is hidden on the user's own row.
            ivFav.setImageResource(info.buyer.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);

        } else if (info.getMenuVo() != null && info.getMenuVo().getUserVo() != null) {
            // Fallback header built from the menu's user. The personal data block here is shown
            // only when that user has non-empty user info.
            imgUserTagView.setImageDrawable(info.getMenuVo().getUserVo().getUserDrawable(imgUserTagView.getContext()));
            Glide.with(imgHeadView.getContext()).load(info.getMenuVo().getUserVo().getHeadUrl() + "?x-oss-process=image/resize,w_80,limit_0").asBitmap().error(R.drawable.ic_launcher).into(imgHeadView);
            //名字
            tvNameView.setText(Utils.getSimpleString(info.getMenuVo().getUserVo().getNick_name()));
            //UUID
            tvUUidView.setText("番号：" + info.getMenuVo().getUserVo().getUuid());
            //用户的标签
            if (!StringUtils.isEmpty(info.getMenuVo().getUserVo().getUserInfo())) {
                llUserData.setVisibility(View.VISIBLE);
            } else {
                llUserData.setVisibility(View.GONE);
            }
            rating_bar_card.setVisibility(info.getMenuVo().getUserVo().isSellerPower() ? View.VISIBLE : View.GONE);
            String currentUserId = SPManager.getCurrentUserId(imgSwitch.getContext());
            //判断是否要展示关注和取消关注
            ivFav.setVisibility(StringUtils.equals(info.getMenuVo().getUserVo().userId, currentUserId) ? View.GONE : View.VISIBLE);
            ivFav.setImageResource(info.getMenuVo().getUserVo().isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
        }

        final String test = "删除按钮标记";
        MyLog.i("test", test + info.status + ",id" + info.getId());
        final TextView tvOrderIdView = holder.getView(R.id.tv_order_id);
        //订单状态
        TextView tvStatusView = holder.getView(R.id.tv_status);
        //忌口
        TextView tvTeastView = holder.getView(R.id.tv_teast);
        //不加
        TextView tvNoAddView = holder.getView(R.id.tv_no_add);
        View llNoAdd = holder.getView(R.id.ll_no_add);
        View llTeast = holder.getView(R.id.ll_teast);
        View llOrder = holder.getView(R.id.ll_order);
        View llBz = holder.getView(R.id.ll_bz);

        TextView tvBzDesView = holder.getView(R.id.tv_bz);
        holder.getView(R.id.ll_pay_partner);
        TextView tvPayStatusView = holder.getView(R.id.tv_pay_status);

        View llTitle = holder.getView(R.id.ll_title);
        TextView tvTitle = holder.getView(R.id.tv_title);
        View llDiscount = holder.getView(R.id.ll_discount);
        TextView tvDiscount = holder.getView(R.id.tv_discount);

        TextView tvNumView = holder.getView(R.id.tv_num);
        TextView tvTimeView = holder.getView(R.id.tv_time);
        View llNum = holder.getView(R.id.ll_num);
        TextView tvOperate = holder.getView(R.id.tv_pz_operate);
        //拼赞
        boolean show = info.isFirst(position);
        // show starts true only for the row that isFirst reports. It is forced to true when the
        // order is not a shared (拼赞) order, so then every row shows the full summary.
        if (info.getMenuFoodOrder() != null && !info.getMenuFoodOrder().isSharePzOrder()) {
            //不是拼赞进来的全部展示
            show = true;
        }

        // img_user_tag is the same view as imgUserTagView. This sets its drawable again, this time
        // from the adapter context.
        if (info.buyer != null) img_user_tag.setImageDrawable(info.buyer.getUserDrawable(mContext));
        // A row with no status text, no title and no id stops here. The order section is then left
        // unbound for this row, and the menu grid and the click listeners are cleared.
        if (StringUtils.isEmpty(info.statusString) && StringUtils.isEmpty(info.title) && StringUtils.isEmpty(info.getId())) {
            ((RecyclerView) holder.getView(R.id.rv_food_menu)).setAdapter(null);
            holder.getView(R.id.tv_go_pay).setOnClickListener(null);
            holder.getView(R.id.tv_pz_operate).setOnClickListener(null);
            holder.getView(R.id.img_head).setOnClickListener(null);
            holder.getView(R.id.img_switch).setOnClickListener(null);
            holder.getView(R.id.img_switch2).setOnClickListener(null);
            holder.getView(R.id.iv_fav).setOnClickListener(null);
            return;
        }

        // Past this point the row has at least a status text, a title or an id, so the order
        // section is bound.
        tvOrderIdView.setText(info.getId());
        //提交后
        if (info.isGrade) {
            // Graded rows hide the taste, no-add and remark sections, and all other rows show
            // them.
            llTeast.setVisibility(View.GONE);
            llNoAdd.setVisibility(View.GONE);
            llBz.setVisibility(View.GONE);
        } else {
            llTeast.setVisibility(View.VISIBLE);
            llNoAdd.setVisibility(View.VISIBLE);
            llBz.setVisibility(View.VISIBLE);
        }
        //第一个，展示完整的信息
        if (show) {
            // Full-summary rows fetch the order again on every bind. A successful response
            // replaces the shared issueOrder even when it is null.
            Utils.getPzById(orderId, new ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("getPzById", "getPzById info:" + response);
                    RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                    if (objectModel.getState() == 0) {
                        issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                        // The holder may have been recycled to another row before the response
                        // arrived. Comparing getAdapterPosition with the captured position stops
                        // stale data from being written into it.
                        if (issueOrder == null || holder.getAdapterPosition() != position) {
                            return;
                        }
                        if (issueOrder != null && issueOrder.umsShopVo != null) {
                            if (!StringUtils.isEmpty(issueOrder.umsShopVo.name)) {
                                // Every seller-power user has the shop title hidden, whatever isPj
                                // is. Only non-seller users with a non-empty shop name see it.
                                // When umsShopVo is null the title is left as it was.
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
                        // Known seat codes map to labels, for example "3_5" becomes "3-5人 ". An
                        // empty or unknown code falls back to the unlimited-seats text.
                        String numString = "不限席位";
                        if (!TextUtils.isEmpty(issueOrder.memberNum)) {
                            if (issueOrder.memberNum.equals("1_1")) {
                                numString = "1人 ";
                            } else if (issueOrder.memberNum.equals("3_5")) {
                                numString = "3-5人 ";
                            } else if (issueOrder.memberNum.equals("5_10")) {
                                numString = "5-10人 ";
                            }
                        }
                        tvNumView.setText(numString);
                        // An empty description shows "无" (none).
                        if (StringUtils.isEmpty(issueOrder.description)) {
                            tvBzDesView.setText("无");
                        } else {
                            tvBzDesView.setText(issueOrder.description);
                        }

                        // The discount shows only when reRate is above zero, and it is hidden for
                        // seller-power users in 拼赞 mode. It is scaled by 100 before formatting, so
                        // a reRate of 0.15 is formatted from 15 and then gets a percent sign.
                        if (issueOrder.umsShopVo != null && issueOrder.umsShopVo.reRate > 0) {
                            if (UserManager.getInstance().getUserInfoNew().isSellerPower() && isPj) {
                                llDiscount.setVisibility(View.GONE);
                            } else {
                                llDiscount.setVisibility(View.VISIBLE);
                                tvDiscount.setText(PriceUtils.formatPrice(issueOrder.umsShopVo.reRate * 100) + "%");
                            }
                        } else {
                            llDiscount.setVisibility(View.GONE);
                        }

                        //待支付
                        if (new BigDecimal(info.getNoPaid()).compareTo(BigDecimal.ZERO) > 0 && info.isPayMoney() == false && StringUtils.equals(SPManager.getCurrentUserId(mContext), info.getUserId())) {
                            // This colour branch is reached only for the current user's own row
                            // with a positive unpaid amount and the payment not made. It turns red
                            // only when the meal order is absent or has ended and the row reports
                            // isAfterEnd. Every other case uses the grey colour.
                            if (info.getMenuFoodOrder() != null && !info.getMenuFoodOrder().orderIsEnding()) {
                                tvPayStatusView.setTextColor(tvPayStatusView.getResources().getColor(R.color.color_9CA0AB));
                            } else if (info.isAfterEnd()) {
                                tvPayStatusView.setTextColor(tvPayStatusView.getResources().getColor(R.color.red_point));
                            } else {
                                tvPayStatusView.setTextColor(tvPayStatusView.getResources().getColor(R.color.color_9CA0AB));
                            }
                        } else {
                            tvPayStatusView.setTextColor(tvPayStatusView.getResources().getColor(R.color.color_9CA0AB));
                        }
                    }
                }
            });

        } else {
            //只展示菜单就好
            tvOrderIdView.setText(info.getId());
            // Rows that are not first show only their menu, so the shop title and discount lines
            // are hidden.
            llTitle.setVisibility(View.GONE);
            llDiscount.setVisibility(View.GONE);

        }

        // These texts do not depend on the fetched order and are set on every bind, before any
        // response arrives.
        tvPayStatusView.setText(info.getPayStatusString(mContext));
        tvOrderDetailsStatus.setText(info.getStatusString(position, info.status, info.memberStatus, info.type));
        //订单状态
        tvStatusView.setText(info.statusString);
        //忌口
        tvTeastView.setText(Utils.getRemarkString(info.flavor));
        //不加
        tvNoAddView.setText(Utils.getNoRemarkString(info.flavor));
        // The order block is shown only when the row has an order id.
        llOrder.setVisibility(StringUtils.isEmpty(info.getId()) ? View.GONE : View.VISIBLE);
        // The pay button appears only before the end time, with a positive unpaid amount, and only
        // on the logged-in buyer's own row.
        if (!info.isAfterEnd()) {
            if (info.getNoPaid() > 0 && info.buyer != null && StringUtils.equals(info.buyer.userId, SPManager.getCurrentUserId(mContext))) {
                llGoPay.setVisibility(View.VISIBLE);
            } else {
                llGoPay.setVisibility(View.GONE);
            }
        } else {
            llGoPay.setVisibility(View.GONE);
        }

        // The seat text here comes from the row's meal order. Shared orders prefer the clock log's
        // limit string, then personNum, then the unlimited text. Other orders show pickup or
        // dine-in with the person count, for example "到店用餐 4人".
        if (info.getMenuFoodOrder() != null) {
            if (info.getMenuFoodOrder().isSharePzOrder()) {
                if (info.getMenuFoodOrder().getClockLogVo() != null) {
                    tvNumView.setText(info.getMenuFoodOrder().getClockLogVo().getLimitNumString2() + "");
                } else if (info.personNum > 0) {
                    tvNumView.setText(info.personNum + "人");
                } else {
                    tvNumView.setText("不限席位");
                }
            } else if (info.getMenuFoodOrder().isOutFood()) {
                //外送
                tvNumView.setText("到店自取 " + info.personNum + "人");
            } else {
                tvNumView.setText("到店用餐 " + info.personNum + "人");
            }
        }

        // The seat count line is shown only on rows that show the full summary.
        llNum.setVisibility(show ? View.VISIBLE : View.GONE);
        //时间
        if (!TextUtils.isEmpty(info.getStartDate()) && !TextUtils.isEmpty(info.getEndDate())) {
            // The time range needs both start and end dates. Otherwise the text is cleared so a
            // recycled row shows no old time.
            tvTimeView.setText(TimeUtils.getIssueTimeDuring(info.getStartDate(), info.getEndDate()));
        } else {
            tvTimeView.setText(null);
        }

        MyLog.i("testDis", "menuDis:" + info.menuDiscount + " isFirst:" + show);


        final RecyclerView rvFoodMenu = holder.getView(R.id.rv_food_menu);
        rvFoodMenu.setVisibility(View.VISIBLE);

        if (info.getFoodCartVoList() != null && info.getFoodCartVoList().size() > 0) {
            //改为网格的方式
            rvFoodMenu.setLayoutManager(new GridLayoutManager(rvFoodMenu.getContext(), 2, RecyclerView.VERTICAL, false));
            SPManager.getCurrentUserId(mContext);

            // The nested adapter gets this adapter, the full participant list, the row and its
            // position. With these it can call back into changeNum and the counting helpers below.
            DishesMenuAdapter menuAdapter = new DishesMenuAdapter(mContext, this, info.getUserId(), info.getFoodCartVoList(), info, listener, position, isSingle, orderId, punchPersonList,info.status,info.memberStatus);

            rvFoodMenu.setAdapter(menuAdapter);

        } else {
            // With no cart entries the grid is hidden, but its previous adapter stays attached.
            rvFoodMenu.setVisibility(View.GONE);
        }
        // isFastClick drops rapid repeated taps before anything is sent to the listener.
        holder.getView(R.id.tv_go_pay).setOnClickListener(v -> {
            if (TimeUtils.isFastClick()) return;
            if (listener != null) {
                //去支付逻辑
                //遍历的方式进行拼装
                ArrayList<MenuCard> payMenuCard = new ArrayList<>();
                //直接取出里面的未支付的就好了
                for (FoodCartInfo ck : info.no_paid_food_cart) {
                    ArrayList<MenuCard> payMenuCard2 = ck.getNoPaidMenuCard();
                    if (payMenuCard2 != null) {
                        payMenuCard.addAll(payMenuCard2);
                    }
                }
                // The row position is passed as both the group and the child index, along with the
                // row's own unpaid card list.
                listener.toPayNoPaidOrder(info.getUserId(), info.getId(), info.getNoPaidMenuCard(), position, position);
            }


        });
        // The operate button's action is chosen from its current label. The label must equal one
        // of the two string resources exactly, or a tap does nothing.
        final TextView operateText = tvOperate;
        //点餐按纽
        holder.getView(R.id.tv_pz_operate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeUtils.isFastClick()) return;
                if (listener != null) {
                    if (operateText.getText().toString().equals(operateText.getContext().getString(R.string.join_to_pz))) {
                        listener.onJoinPunch(info.getClockId());
                    } else if (operateText.getText().toString().equals(operateText.getContext().getString(R.string.go_to_order))) {
                        listener.addNewFood(info.getSellerId());
                    }
                }
            }
        });
        holder.getView(R.id.img_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who hide their info cannot be opened from their avatar, nor a row without buyer.
                if (info.buyer == null || info.buyer.isHindMsg()) {
                    return;
                }
                listener.onUserHeadClick(info.getUserId(), info.buyer.icon);

            }
        });
        //开赞设置点击
        holder.getView(R.id.img_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no order has been loaded yet, the first tap only starts a fetch and the user
                // must tap again. After that the shared issueOrder supplies the isOpen flag.
                if (issueOrder == null) {
                    Utils.getPzById(orderId, new ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            MyLog.i("getPzById", "getPzById info:" + response);
                            RestObjectModel objectModel = Utils.getRestObjectFromString(response);
                            if (objectModel.getState() == 0) {
                                issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                            }
                        }
                    });

                    return;
                }
                // The row's hide value and the order's isOpen flag both go to the listener, which
                // decides what the switch shows.
                listener.onMenuSwitchClick(info.getUserId(), info.getMenuFoodOrder(), info.hide, issueOrder.isOpen, info.id);
            }
        });
        //隐藏设置点击
        holder.getView(R.id.img_switch2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second switch does nothing until some bind or tap has loaded issueOrder.
                if (issueOrder == null) {
                    return;
                }
                listener.onMenuSwitchClick2(info.getUserId(), info.buyer.isHindMsg(), issueOrder.isOpen, info.id, info.hide);
            }
        });
        // The follow state and user id come from the buyer when there is one, otherwise from the
        // menu user, matching the header branch that drew the icon.
        holder.getView(R.id.iv_fav).setOnClickListener(view -> {
            if (info.buyer != null) listener.onFavUserClick(info.buyer.isCollect, info.getUserId(), position);
            else listener.onFavUserClick(info.getMenuVo().getUserVo().isCollect, info.getMenuVo().getUserVo().userId, position);
        });

        holder.getView(R.id.ll_rating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Shared by all rows and holds the last order returned by getPzById. It is null until the
     * first successful response, and the switch click handlers check for that.
     */
    punchMainInfo issueOrder;
    /**
     * Kept in a field so both the success and error callbacks of the join request can dismiss it.
     */
    LoadingDialog loadingDialog;

    /**
     * Asks for confirmation before joining the meal group identified by clockId. The negative
     * button only closes the dialog, and the positive button sends the join request with the
     * current stored location.
     */
    private void showJoinDialog(final String clockId, final Context mContext) {
        new CustomMoreMsgDialog.Builder(mContext)
                .setTitle("欢迎加入我的拼餐")
                .setMessage("如有违规、不适，我有权移除拼餐")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("我要加入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The loading dialog is not cancelable, so it stays up until one of the callbacks
                // below dismisses it.
                loadingDialog = LoadingDialog.show(mContext, "加入中...", false, null);
                Utils.joinPunching(clockId, "", "", SPManager.getCurrentLocation(mContext), new ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // A network error only closes the loading dialog, with no message shown to
                        // the user.
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        RestObjectModel result = Utils.getRestObjectFromString(response);
                        if (loadingDialog != null) loadingDialog.dismiss();
                        //添加完成刷新
                        if (result.getState() == 0) {
                            // On success two events are posted on the default EventBus: a change
                            // event of type 32 carrying the clockId, then an MqttModel of type 2
                            // carrying the current user's stored details. On any other state the
                            // server message is shown as a toast.
                            ToastUtils.showToast(mContext, "已加入拼桌");

                            SomethingChangEvent changEvent = new SomethingChangEvent();
                            changEvent.changeType = 32;
                            changEvent.changeValue = clockId;
                            EventBus.getDefault().post(changEvent);
                            //发送mqtt
                            MqttModel mqttModel = new MqttModel();
                            mqttModel.type = 2;
                            mqttModel.entityId = clockId;
                            punchPerson userInfo = SPManager.getCurrentUserDetailInfo(mContext);

                            mqttModel.setUserInfo(userInfo);
                            EventBus.getDefault().post(mqttModel);
                            punchPerson addPerson = new punchPerson();
                            //构建一个临时的定赞人员
                            UserDetailInfo2 userVo = SPManager.getUserRegistInfo(mContext);
                            addPerson.setBuyerVo(userVo);
                        } else {

                            ToastUtils.showToast(mContext, result.getMessage());

                        }
                    }
                });
            }
        })
                .create().show();

    }

    /**
     * 改变菜品数量
     */
    public void changeNum(int pos, int cPos, int changeNum, String orderId) {
        // pos picks the participant row and cPos the cart entry within that row's list. Both must
        // be valid indexes.
        punchPerson person = getDatas().get(pos);
        List<FoodCartInfo> foodCartInfos = person.getFoodCartVoList();
        FoodCartInfo cartInfo = foodCartInfos.get(cPos);
        if (changeNum < 0) {
            // The unpaid money moves by price times the magnitude of the change. For example,
            // price 12 with changeNum -2 takes 24 off noPaidMoney, and +1 adds 12.
            cartInfo.noPaidMoney -= cartInfo.price * (-changeNum);
        } else {
            cartInfo.noPaidMoney += cartInfo.price * changeNum;
        }
        // The total passed in is counted before the entry applies this change, because the
        // argument is evaluated before changeNum runs on the entry.
        cartInfo.changeNum(changeNum, changeNumHaveDiscount(orderId));

        notifyItemChanged(pos);
    }

    /**
     * 统计同一id的菜品数量
     */
    public int changeNumHaveDiscount(String orderId) {
        // Sums getNum of every cart entry, across all rows, whose getId equals the given id. Head
        // entries (isHead 8) are skipped. Example: two rows holding entries with that id and nums
        // 2 and 3 give 5. Null data gives 0.
        if (getDatas() == null) {
            return 0;
        }
        int sumNum = 0;
        for (int i = 0; i < getDatas().size(); i++) {
            List<FoodCartInfo> foodCartInfos = getDatas().get(i).getFoodCartVoList();
            for (int s = 0; s < foodCartInfos.size(); s++) {
                FoodCartInfo cartInfo = foodCartInfos.get(s);
                //排除头部标题，是否是同一个id
                if (cartInfo.isHead != 8 && StringUtils.equals(orderId, cartInfo.getId())) {
                    sumNum += cartInfo.getNum();
                }
            }


        }
        return sumNum;
    }


    /**
     * Like changeNumHaveDiscount, but it reads the raw food_cart lists, does not skip head
     * entries, adds each entry's changeDisNum, and leaves out the row whose id equals userId.
     */
    public int getNumHaveDiscount(String orderId, String userId) {
        if (getDatas() == null) {
            return 0;
        }
        int sumNum = 0;
        for (int i = 0; i < getDatas().size(); i++) {
            List<FoodCartInfo> foodCartInfos = getDatas().get(i).food_cart;

            for (int s = 0; s < foodCartInfos.size(); s++) {
                FoodCartInfo cartInfo = foodCartInfos.get(s);
                //是否是同一个id
                if (StringUtils.equals(orderId, cartInfo.getId())) {
                    // Example: entries with num 2 and changeDisNum 1 in two other rows give 6,
                    // while a matching entry in the excluded row adds nothing.
                    if (!StringUtils.equals(userId, getDatas().get(i).getId())) {
                        sumNum += cartInfo.getNum() + cartInfo.changeDisNum;
                    }
                }
            }
        }
        return sumNum;
    }

    //获取所有改变的menuCard
    public ArrayList<MenuCard> getChangeMenuFood() {
        // Collects every non-head cart entry with a pending change into a MenuCard. selectNum
        // holds the change, which may be negative, so a returned card can mean a removal.
        ArrayList<MenuCard> list = new ArrayList<>();
        for (int i = 0; i < getDatas().size(); i++) {
            List<FoodCartInfo> foodCartInfos = getDatas().get(i).getFoodCartVoList();
            for (FoodCartInfo cartInfo : foodCartInfos) {
                //排除头部标题
                if (cartInfo.getChangeNum() != 0 && cartInfo.isHead != 8) {
                    MenuCard card = new MenuCard();
                    card.selectNum = cartInfo.getChangeNum();
                    card.setCoverUrl(cartInfo.icon);
                    card.setId(cartInfo.foodId);
                    card.cart_id = cartInfo.cart_id;
                    card.price = String.valueOf(cartInfo.price);
                    // Each card gets hours fixed at 1 and the price turned into a string.
                    card.hours = 1;
                    list.add(card);
                }
            }
        }
        return list;
    }


    /**
     * Builds a JSON array of foodId, orderId and num for every non-head entry whose
     * changeSelectNum is nonzero. A non-empty member_id replaces every entry's own order id.
     */
    public String getNewChangeNumJson(String member_id) {
        List<Map<String, Object>> maps = new ArrayList<>();
        for (int i = 0; i < getDatas().size(); i++) {
            List<FoodCartInfo> foodCartInfos = getDatas().get(i).getFoodCartVoList();
            for (FoodCartInfo cartInfo : foodCartInfos) {
                //排除头部标题
                if (cartInfo.changeSelectNum != 0 && cartInfo.isHead != 8) {
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("foodId", cartInfo.getFoodId());
                    map.put("orderId", StringUtils.isEmpty(member_id) ? cartInfo.getOrderId() : member_id);
                    map.put("num", cartInfo.changeSelectNum);
                    maps.add(map);
                }
            }
        }
        // With nothing changed it returns an empty string instead of "[]", so callers can tell
        // with a simple emptiness check.
        if (maps.size() > 0) {
            return JSON.toJSONString(maps);
        }
        return "";
    }


    //重置改变的变量数量
    public void reSetChangeNum() {
        // Clears the prime and discount change counters on normal, non-head entries only, then
        // asks the list to redraw. changeSelectNum and getChangeNum are not reset here.
        for (int i = 0; i < getDatas().size(); i++) {
            List<FoodCartInfo> foodCartInfos = getDatas().get(i).getFoodCartVoList();
            for (FoodCartInfo cartInfo : foodCartInfos) {
                //排除头部标题
                if (cartInfo.isNormalItem() && cartInfo.isHead != 8) {
                    cartInfo.changePrimeNum = 0;
                    cartInfo.changeDisNum = 0;
                }
            }
            notifyDataSetChanged();
        }
    }


}
