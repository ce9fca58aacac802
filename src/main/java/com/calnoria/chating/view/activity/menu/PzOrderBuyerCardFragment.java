/*
 * Lists the signed-in user's orders of one kind in a pull-to-refresh RecyclerView, and turns each
 * action from SellerOrderAdapter's ItemListener into confirmation dialogs and server calls. Data
 * flows from getBuyerOrderNew, whose JSON reply MyAsyncTask parses off the main thread, into the
 * list field that the adapter shares; a first page replaces that list and later pages append to
 * it. The pageSize field carries the page number between searchData, the scroll listeners'
 * onLoadMore and onPostExecute. After a confirm, end, cancel, grade check, exit, pause or dissolve
 * succeeds, the fragment reloads page 1, and the EventBus events it subscribes to trigger the same
 * reload. initView has to run before initListener, because initListener attaches callbacks to the
 * adapter that initView creates.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.chat.group.ChatGroupCompaintActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.event.PzChangeModel;
import com.calnoria.chating.model.event.SingelOrderChangeModel;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MqttSendCreateUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.order.SellerOrderAdapter;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.order.RefreshOrderEvent;
import com.calnoria.chating.view.order.report.CompaintMutliUserActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.SelectDefaultTagDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MyScollStateListener for both MyRecyScollListener instances, which is how onLoadMore
 * receives the next page number to fetch. The constructor arguments fix which orders the request
 * asks for, and they are read again on every fetch.
 */
public class PzOrderBuyerCardFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener {
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_empty_icon)
    ImageView iv_empty_icon;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initView over the same list instance that onPostExecute clears and fills, so
     * notifyDataSetChanged is enough to redraw it.
     */
    SellerOrderAdapter mAdapter;
    @BindView(R.id.ll_empty_seller)
    View tvEmptyCenter;
    /**
     * Scroll listener added in initListener; reloadData resets it, and unBindListener removes it
     * and sets this field to null.
     */
    MyRecyScollListener listener;
    /**
     * Scroll listener added in initView. The refresh lambda there resets it, the parser gives it
     * the total page count, onPostExecute asks it whether this is the first load, and its toast
     * callback adds the footer view.
     */
    MyRecyScollListener scrollListener;
    /**
     * Backing data for mAdapter, owned by this fragment. It is only changed in onPostExecute,
     * where a first-page result clears it before the new records are appended.
     */
    private List<PzOrderBean> list = new ArrayList<>();
    /**
     * Holds the page number to fetch, not a page size. reloadData and refreshes set it to 1, and
     * searchData overwrites it with whatever page it is asked for; the request's own pageSize key
     * is fixed separately in getBuyerOrderNew.
     */
    private int pageSize = 1;
    /**
     * Sent as payType only when non-empty; nothing in this class assigns it after initialisation,
     * so it stays out of the request.
     */
    private String payType = "";
    private IOrderModel iOrderModel = new OrderModel();
    private IPzModel iPzModel = new PzModel();
    /**
     * Sent on every request as orderType; the values 1 and 2 also keep the stType parameter out of
     * the request in getBuyerOrderNew.
     */
    private int orderType = 0;
    /**
     * Sent as orderType2 unless it is -1, and also passed to the adapter's constructor.
     */
    private int orderType2 = 0;
    /**
     * Defaults to -1, which keeps statusType2 out of the request; only the three-argument
     * constructor sets it.
     */
    private int statusType2 = -1;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_orderseller_card2;
    }

    /**
     * statusType2 stays at -1 here, so no status filter is sent.
     */
    public PzOrderBuyerCardFragment(int orderType, int orderType2) {
        this.orderType = orderType;
        this.orderType2 = orderType2;
    }

    /**
     * Adds a status filter, which getBuyerOrderNew sends as statusType2 whenever it is not -1.
     */
    public PzOrderBuyerCardFragment(int orderType, int orderType2, int statusType2) {
        this.orderType = orderType;
        this.orderType2 = orderType2;
        this.statusType2 = statusType2;
    }

    /**
     * Android recreates fragments through the public no-argument constructor. In that case the
     * filters keep their field defaults, orderType 0, orderType2 0 and statusType2 -1, so the
     * request carries orderType 0, orderType2 0 and stType 0.
     */
    public PzOrderBuyerCardFragment() {


    }

    @Override
    protected void initView() {
        // Subscribes the PzChangeModel, SingelOrderChangeModel and RefreshOrderEvent handlers
        // below; unBindListener and onDestroy unregister them.
        EventBus.getDefault().register(this);
        // The adapter reads list directly, so data loaded later becomes visible without replacing
        // the adapter.
        mAdapter = new SellerOrderAdapter(getContext(), list, 0, orderType2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // A pull resets scrollListener and the page number before reloading, because reloadData
        // itself resets only listener.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (scrollListener != null)
                scrollListener.reSetData();
            pageSize = 1;
            reloadData();
        });
        scrollListener = new MyRecyScollListener(this);
        // Adds the adapter's footer only when it holds more than one item, so an empty list or a
        // single-item list gets no footer.
        scrollListener.setToastListener(() -> {
            if (mAdapter != null && mAdapter.getItemCount() > 1)
                mAdapter.addFoodView();
        });
        recyclerView.addOnScrollListener(scrollListener);
        // Chooses the empty-state picture by whether the user has seller power; the same flag
        // decides in onMenuSwitchClick which cancel path runs.
        if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
            iv_empty_icon.setImageResource(R.mipmap.icon_empty_post_blog);
        } else {
            iv_empty_icon.setImageResource(R.mipmap.icon_empty_invite);
        }
    }

    @Override
    protected void initListener() {
        // Taps and long presses on a whole card do nothing, and returning false from the
        // long-press handler leaves that event unconsumed.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mAdapter.setListener(new SellerOrderAdapter.ItemListener() {
            @Override
            public void onMenuSwitchClick(String userId, PzOrderBean bean) {
                // Both cancel paths ask for confirmation first and call a different endpoint. On
                // success each sends an MQTT cancel notice built from userId and the order, then
                // reloads.
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    cancelOrderForSeller(userId, bean);
                } else {
                    cancelOrderForBuyer(userId, bean);
                }
            }

            @Override
            public void showLocation(String lat, String lng, String address, String districtId) {
                // The dialog is built from lat and lng after Utils.getDoubleStr converts each
                // string. It is shown in the child fragment manager under the tag road.
                goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(lat), Utils.getDoubleStr(lng))
                        .show(getChildFragmentManager(), "road");
            }

            @Override
            public void msjConfirmOrder(String id) {
                // Reads the last stored coordinates from SPManager. Both must be non-empty for the
                // arrival confirmation to be offered; otherwise the user is asked to enable
                // location.
                String lng = SPManager.getLongitude(getContext());
                String lat = SPManager.getLatitude(getContext());
                if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
                    new CustomDialog.Builder(getContext()).setMessage("确认到店评级").setNegativeButton
                            ("再想想", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            confirmOrder(id);
                        }
                    })
                            .create().show();
                    // Returning here keeps the location-permission prompt below from also
                    // appearing.
                    return;
                }
                // No stored location yet: ask the user to grant location access
                new CustomDialog.Builder(getContext()).setTitle("到店评级").setMessage("需要开启定位功能才能正常使用").setNegativeButton
                        ("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Navigates to the location-permission screen with the default reason
                        // string. Nothing is confirmed on this path, so the user has to tap again
                        // once coordinates are stored.
                        new Navigator().navigateToGetLocationPower(getContext(),
                                getContext().getResources().getString(R.string.location_reason_default), false);
                    }
                })
                        .create().show();
            }

            @Override
            public void onUserHeadClick(String buyId, String buyerName) {
                Navigator navigator = new Navigator();
                // Opens the tapped user's page by id and name, with null passed as the last
                // argument.
                navigator.navigateToUserMenuPage(getContext(), buyId, buyerName, null);

            }

            @Override
            public void onCheckGradeClick(String id, String type) {
                checkGrade(id, type);
            }

            @Override
            public void onEndOrder(PzOrderBean pzOrderBean) {
                // Picks the confirmation text from sendType: 0 or an empty value gives the dine-in
                // wording, 1 gives the self-pickup wording, and any other non-empty value leaves
                // the message empty. endOrder repeats the same mapping for its success toast.
                String str = "";
                if (!TextUtils.isEmpty(pzOrderBean.getSendType())) {
                    if (pzOrderBean.getSendType().equals("0"))
                        str = "确认已用餐";
                    else if (pzOrderBean.getSendType().equals("1"))
                        str = "确认已自取";
                } else {
                    str = "确认已用餐";
                }
                new CustomDialog.Builder(getContext()).setMessage(str).setNegativeButton
                        ("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        endOrder(pzOrderBean);
                    }
                })
                        .create().show();
            }

            @Override
            public void onReportPz(PzOrderBean pz) {
                SelectDefaultTagDialog dialog = null;
                // When statusStr is set, it is shown as a first option that does nothing, which
                // moves the complaint entry to index 1; with no label, the complaint entry is at
                // index 0.
                dialog = SelectDefaultTagDialog.getInstance(TextUtils.isEmpty(pz.statusStr) ? new String[]{"投诉"} : new String[]{pz.statusStr, "投诉"}, 0);
                dialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String tag) {

                        // The index checked here must match the layout chosen above; in a labelled
                        // list, tapping index 0, the label, has no effect.
                        if (!TextUtils.isEmpty(pz.statusStr)) {
                            if (position == 1) {
                                CompaintMutliUserActivity.jumpActivity(getContext(), pz);
                            }

                        } else {
                            if (position == 0) {
                                CompaintMutliUserActivity.jumpActivity(getContext(), pz);
                            }
                        }
                    }
                });
                dialog.show(getFragmentManager(), "hint");

            }

            @Override
            public void onReportShop(PzOrderBean pz) {
                String[] strings = null;
                // First branch: a grading order that the current user bought, with status 8, 0 or
                // 1, gets the owner-style menu. pz.buyer, pz.status and pz.smsShareTablesVo are
                // read without null checks, so the adapter must supply them for such orders.
                if (pz.isGrade && pz.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext())) && (pz.status.equals("8") || pz.status.equals("0") || pz.status.equals("1"))) {
                    String title1 = "";
                    String title2 = "";
                    title1 = pz.isGrade ? "取消品鉴评级" : "取消申请";
                    String title3 = "";
                    String title4 = "";
                    String title5 = "";
                    if (pz.isGrade) {
                        title3 = "开启活动";
                        title5 = pz.stType.equals("1") ? "暂停该活动申请" : "暂停该评级活动申请";
                    } else {
                        title3 = pz.stType.equals("1") ? "开启活动" : "开启拼桌";
                        title5 = pz.stType.equals("1") ? "暂停该活动申请" : "暂停该拼桌申请";

                    }

                    title4 = "取消本次到店评级";
                    // Status 8 switches both the menu entry and its confirmation text to the
                    // application wording, while status 0 and 1 keep the activity wording.
                    if (pz.status.equals("8")) {
                        title1 = "取消品鉴评级申请";
                        title4 = "取消本次到店评级申请";
                    }
                    // While joining is open, the second entry offers to pause it; while it is
                    // closed, the entry offers to open it.
                    if (pz.smsShareTablesVo.isOpen) {
                        title3 = "暂停粉丝加入";
                    }
                    title2 = "投诉";
                    SelectDefaultTagDialog dialog = null;
                    // Index 0 cancels, index 1 toggles joining and index 2 complains, and onSelect
                    // below relies on this order. title4 and title5 are not menu entries; they are
                    // the confirmation texts for indexes 0 and 1.
                    strings = new String[]{title1, title3, title2};
                    // Copied into effectively final locals so the anonymous listener can capture
                    // them.
                    String finalTitle4 = title4;
                    String finalTitle5 = title5;
                    dialog = SelectDefaultTagDialog.getInstance(strings, 0);
                    dialog.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String tag) {
                            if (position == 0) {
                                new CustomDialog.Builder(getContext()).setMessage(finalTitle4).setNegativeButton
                                        ("再想想", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Cancels through the table id in smsShareTablesVo, not
                                        // the order id.
                                        stopPunching(pz.smsShareTablesVo.id);
                                    }
                                })
                                        .create().show();
                            } else if (position == 1) {
                                // Pausing open joining asks for confirmation first; reopening goes
                                // straight to pauseTables, which sends the inverted isOpen flag to
                                // the server.
                                if (pz.smsShareTablesVo.isOpen) {

                                    new CustomDialog.Builder(getContext()).setMessage(finalTitle5).setNegativeButton
                                            ("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            pauseTables(pz);
                                        }
                                    })
                                            .create().show();
                                } else {
                                    pauseTables(pz);
                                }
                            } else if (position == 2) {
                                CompaintMutliUserActivity.jumpActivity(getContext(), pz);
                            }
                        }
                    });
                    dialog.show(getFragmentManager(), "hint");

                } else if ((pz.memberStatus.equals("0") || pz.memberStatus.equals("1")) && (pz.status.equals("0") || pz.status.equals("1"))) {
                    String exit = "";
                    exit = pz.isGrade ? "退出品鉴评级" : "退出拼桌";
                    SelectDefaultTagDialog dialog = null;
                    String message = pz.memberStatus.equals("1") ? exit : (pz.isGrade ? "取消品鉴评级" : "取消申请");
                    dialog = SelectDefaultTagDialog.getInstance(new String[]{message, "投诉"}, 0);
                    dialog.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String tag) {
                            if (position == 0) {
                                if (pz.memberStatus.equals("1")) {
                                    new CustomDialog.Builder(getContext()).setMessage(pz.isGrade ? "退出该品鉴活动" : "退出该拼桌").setNegativeButton
                                            ("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // exitPunch sends status 3 for memberStatus 1, which
                                            // matches this exit path.
                                            exitPunch(pz);
                                            dialog.dismiss();
                                        }
                                    })
                                            .create().show();
                                } else {
                                    new CustomDialog.Builder(getContext()).setMessage(pz.isGrade ? "取消本次品鉴活动申请" : "取消本次拼桌活动申请").setNegativeButton
                                            ("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Cancels only if one of pz.page.records has the
                                            // current user as its buyer. Records without a buyer
                                            // are skipped, and break stops at the first match, so
                                            // exitPunch runs at most once; with no match, the
                                            // dialog closes and no request is sent.
                                            for (PzOrderBean.Page.Records records : pz.page.records
                                            ) {
                                                if (records.buyer != null)
                                                    if (records.buyer.userId.equals(SPManager.getCurrentUserId(getContext()))) {
                                                        exitPunch(pz);
                                                        break;
                                                    }
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                            .create().show();
                                }
                            } else if (position == 1) {
                                // && binds tighter than ||, so this reads as (user info present
                                // and both food-cat flags set) or pz.isGrade. For example, a
                                // grading order always opens the multi-user complaint screen,
                                // whatever the flags are.
                                if (UserManager.getInstance().getUserInfoNew() != null && UserManager.getInstance().getUserInfoNew().isPassFoodCat() &&
                                        UserManager.getInstance().getUserInfoNew().isPassingFoodCat() || pz.isGrade) {
                                    CompaintMutliUserActivity.jumpActivity(getContext(), pz);
                                } else {
                                    // Otherwise the complaint targets the shop owner's user id
                                    // from umsShopVo, opened with the fixed argument 3 and the
                                    // complaint title.
                                    ChatGroupCompaintActivity.jumpActivity(getContext(), pz.umsShopVo.userVo.userId, 3, "投诉商家");

                                }

                            }
                        }
                    });
                    dialog.show(getFragmentManager(), "hint");
                } else {
                    SelectDefaultTagDialog dialog = null;
                    // Last branch: an order that matches neither case above gets its status label,
                    // if any, plus a complaint entry.
                    strings = TextUtils.isEmpty(pz.statusStr) ? new String[]{"投诉"} : new String[]{pz.statusStr, "投诉"};
                    dialog = SelectDefaultTagDialog.getInstance(strings, 0);
                    dialog.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String tag) {

                            // With a label present, only index 1 complains; without one, index 0
                            // does. Both use the same flag test as the branch above to pick the
                            // complaint screen.
                            if (!TextUtils.isEmpty(pz.statusStr)) {
                                if (position == 1) {
                                    if (UserManager.getInstance().getUserInfoNew() != null && UserManager.getInstance().getUserInfoNew().isPassFoodCat() &&
                                            UserManager.getInstance().getUserInfoNew().isPassingFoodCat() || pz.isGrade) {
                                        CompaintMutliUserActivity.jumpActivity(getContext(), pz);
                                    } else {
                                        ChatGroupCompaintActivity.jumpActivity(getContext(), pz.umsShopVo.userVo.userId, 3, "投诉商家");

                                    }
                                }

                            } else if (position == 0) {
                                if (UserManager.getInstance().getUserInfoNew() != null && UserManager.getInstance().getUserInfoNew().isPassFoodCat() &&
                                        UserManager.getInstance().getUserInfoNew().isPassingFoodCat() || pz.isGrade) {
                                    CompaintMutliUserActivity.jumpActivity(getContext(), pz);
                                } else {
                                    ChatGroupCompaintActivity.jumpActivity(getContext(), pz.umsShopVo.userVo.userId, 3, "投诉商家");

                                }
                            }

                        }
                    });
                    dialog.show(getFragmentManager(), "hint");

                }

            }

            @Override
            public void onFavUserClick(boolean isCollect, String userId, int position) {
                // isCollect is the state before the tap. On an OK reply, true shows the unfollow
                // toast and marks the item as not collected, and false does the reverse. Network
                // errors are ignored, which leaves the item unchanged.
                Utils.collectUser(userId, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // The reply can arrive after the view is gone; returning here keeps the
                        // toast and the adapter update away from a view that is no longer active.
                        if (!thisViewActive()) {
                            return;
                        }
                        RestObjectModel result =
                                Utils.getRestObjectFromString(response);
                        if (result.isOk()) {
                            showToastMessage(isCollect ? "已取消关注" : "已关注");
                            mAdapter.setCollectUser(position, !isCollect);
                        }

                    }
                });
            }

            @Override
            public void onShowDetail(ImageView img, int breakfast, int lunch) {
            }

            @Override
            public void onManageGradeBuyer(PzOrderBean pzOrderBean) {
                // Compares the order's buyer with the stored current user id. Status 8 is accepted
                // here along with 0 and 1, unlike in onReportShop's second branch.
                boolean isBuyer = pzOrderBean.buyer.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()));
                String exit = "";
                exit = pzOrderBean.isGrade ? "退出品鉴评级" : "退出拼桌";
                SelectDefaultTagDialog dialog = null;
                if (isBuyer && (pzOrderBean.status.equals("0") || pzOrderBean.status.equals("1") || pzOrderBean.status.equals("8")) && (pzOrderBean.memberStatus.equals("0") || pzOrderBean.memberStatus.equals("1"))) {
                    // memberStatus 0 offers cancelling the application, and 1 offers exiting. Both
                    // confirm and then call exitPunch, which maps 0 to status 6 and 1 to status 3.
                    String message = pzOrderBean.memberStatus.equals("0") ? (pzOrderBean.isGrade ? "取消品鉴评级" : "取消申请") : exit;
                    dialog = SelectDefaultTagDialog.getInstance(new String[]{message, "投诉"}, 0);
                    dialog.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String tag) {

                            if (position == 0) {
                                if (pzOrderBean.memberStatus.equals("0")) {
                                    new CustomDialog.Builder(getContext()).setMessage(pzOrderBean.isGrade ? "取消本次品鉴活动申请" : "取消本次拼桌活动申请").setNegativeButton
                                            ("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            exitPunch(pzOrderBean);
                                            dialog.dismiss();
                                        }
                                    })
                                            .create().show();
                                } else {
                                    new CustomDialog.Builder(getContext()).setMessage(pzOrderBean.isGrade ? "退出该品鉴活动" : "退出该拼桌").setNegativeButton
                                            ("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            exitPunch(pzOrderBean);
                                            dialog.dismiss();
                                        }
                                    })
                                            .create().show();
                                }
                            } else if (position == 1) {

                                CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);
                            }

                        }
                    });
                } else if (!(pzOrderBean.memberStatus.equals("0") || pzOrderBean.memberStatus.equals("1")) || !(pzOrderBean.status.equals("0") || pzOrderBean.status.equals("1") || pzOrderBean.status.equals("8"))) {
                    String statusStr = "";
                    // Turns memberStatus into a read-only label: 2 is rejected, 3 is exited and 4
                    // is removed. Each uses the grading wording when smsShareTablesVo is present
                    // and either isGrade is set or type is 5. For example, memberStatus 3 with
                    // smsShareTablesVo null gives the exited-from-table text. 5 and 6 have fixed
                    // texts, and any other value leaves the label empty.
                    if (pzOrderBean.memberStatus.equals("2")) {
                        statusStr = pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.isGrade ? "品鉴申请未通过" : pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.type.equals("5") ? "品鉴申请未通过" : "已被拒绝拼桌";
                    } else if (pzOrderBean.memberStatus.equals("3")) {
                        statusStr = pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.isGrade ? "已退出品鉴活动" : pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.type.equals("5") ? "已退出品鉴活动" : "已退出拼桌";
                    } else if (pzOrderBean.memberStatus.equals("4")) {
                        statusStr = pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.isGrade ? "已移除品鉴评级活动" : pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.type.equals("5") ? "已移除品鉴评级活动" : "已被移除拼桌";
                    } else if (pzOrderBean.memberStatus.equals("5")) {
                        statusStr = "申请品鉴评级超时，已取消";
                    } else if (pzOrderBean.memberStatus.equals("6")) {
                        statusStr = "您已取消申请";
                    }
                    String finalStatusStr = statusStr;
                    // An empty label drops out of the menu, so the complaint entry's index depends
                    // on finalStatusStr, as checked below.
                    dialog = SelectDefaultTagDialog.getInstance(TextUtils.isEmpty(statusStr) ? new String[]{"投诉"} : new String[]{statusStr, "投诉"}, 0);
                    dialog.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String tag) {

                            if (!TextUtils.isEmpty(finalStatusStr)) {
                                if (position == 1) {
                                    CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);
                                }
                            } else if (position == 0) {
                                CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);
                            }

                        }
                    });
                } else {
                    // Final branch, a non-buyer member on an active order: the entry reads exit
                    // for memberStatus 1 and cancel for 0.
                    String message = pzOrderBean.memberStatus.equals("1") ? exit : (pzOrderBean.isGrade ? "取消品鉴评级" : "取消申请");
                    dialog = SelectDefaultTagDialog.getInstance(new String[]{message, "投诉"}, 0);
                    dialog.setOnSelectListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String tag) {

                            if (position == 0) {
                                if (pzOrderBean.memberStatus.equals("1")) {
                                    new CustomDialog.Builder(getContext()).setMessage(pzOrderBean.isGrade ? "退出该品鉴活动" : "退出该拼桌").setNegativeButton
                                            ("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            exitPunch(pzOrderBean);
                                            dialog.dismiss();
                                        }
                                    })
                                            .create().show();
                                } else {
                                    new CustomDialog.Builder(getContext()).setMessage(pzOrderBean.isGrade ? "取消本次品鉴活动申请" : "取消本次拼桌活动申请").setNegativeButton
                                            ("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // As in onReportShop, the cancel request goes out only
                                            // when the current user is a buyer in page.records.
                                            for (PzOrderBean.Page.Records records : pzOrderBean.page.records
                                            ) {
                                                if (records.buyer != null)
                                                    if (records.buyer.userId.equals(SPManager.getCurrentUserId(getContext()))) {
                                                        exitPunch(pzOrderBean);
                                                        break;
                                                    }
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                            .create().show();
                                }
                            } else if (position == 1) {

                                CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);
                            }

                        }
                    });
                }
                // Every branch above assigns dialog, so this single call shows whichever menu was
                // built.
                dialog.show(getFragmentManager(), "hint");
            }

            @Override
            public void onManage(PzOrderBean pzOrderBean) {
                // Ownership is decided by the table creator in smsShareTablesVo.userVo, not by the
                // order's buyer.
                boolean isOnwer = pzOrderBean.smsShareTablesVo.userVo.userId.equals(SPManager.getCurrentUserId(AndroidApplication.getContext()));
                if (isOnwer) {
                    String title2 = "";
                    String title3 = "";
                    String title4 = "";
                    // Grading orders and stType 1 use the activity wording, and all others use the
                    // table wording.
                    if (pzOrderBean.isGrade || pzOrderBean.stType.equals("1")) {
                        title3 = "开启活动";
                    } else {
                        title3 = "开启拼桌";
                    }
                    title2 = "投诉";
                    title4 = title3;
                    // title4 becomes the pause entry while joining is open, and stays the open
                    // entry otherwise.
                    if (pzOrderBean.smsShareTablesVo.isOpen) {
                        title4 = "暂停加入";
                    }
                    // Menu order for the owner: dissolve at 0, toggle joining at 1, complain at 2.
                    SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(new String[]{"解散拼桌", title4, title2}, 0);
                    OnSelectListener onSelectListener = new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String str) {
                            if (position == 0) {
                                new CustomDialog.Builder(getContext()).setMessage("要解散美妙的拼桌吗？").setNegativeButton
                                        ("再想想", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Dissolves by table id through stopPunching, which
                                        // reloads page 1 on success.
                                        stopPunching(pzOrderBean.smsShareTablesVo.id);
                                    }
                                })
                                        .create().show();
                            } else if (position == 1) {
                                // Only pausing asks for confirmation; reopening calls pauseTables
                                // at once.
                                if (pzOrderBean.smsShareTablesVo.isOpen) {
                                    String msg = "";
                                    if (pzOrderBean.isGrade || pzOrderBean.stType.equals("1")) {
                                        msg = "暂停该活动申请";
                                    } else {
                                        msg = "暂停该拼桌申请";
                                    }

                                    new CustomDialog.Builder(getContext()).setMessage(msg).setNegativeButton
                                            ("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            pauseTables(pzOrderBean);
                                        }
                                    })
                                            .create().show();
                                } else {
                                    pauseTables(pzOrderBean);
                                }


                            } else if (position == 2) {


                                CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);
                            }

                        }
                    };
                    dialog.setOnSelectListener(onSelectListener);
                    dialog.show(getFragmentManager(), "hint");
                } else {
                    // A non-owner with membership 0 or 1 on an order with status 0 or 1 gets exit
                    // or cancel plus complain; status 8 is not included here.
                    if ((pzOrderBean.memberStatus.equals("0") || pzOrderBean.memberStatus.equals("1")) && (pzOrderBean.status.equals("0") || pzOrderBean.status.equals("1"))) {
                        String title1 = "";
                        if (pzOrderBean.isGrade) {
                            title1 = "退出品鉴评级";
                        } else {
                            title1 = "退出拼桌";
                        }
                        String title2 = "";
                        String title3 = "";
                        // memberStatus 1 gives the exit entry, and any other value gives the
                        // cancel-application entry.
                        if (pzOrderBean.memberStatus.equals("1")) {
                            title3 = title1;
                        } else {
                            if (pzOrderBean.isGrade) {
                                title3 = "取消品鉴评级";
                            } else {
                                title3 = "取消申请";
                            }

                        }
                        title2 = "投诉";

                        SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(new String[]{title3, title2}, 0);
                        OnSelectListener onSelectListener = new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String str) {
                                if (position == 0) {
                                    if (pzOrderBean.memberStatus.equals("1")) {
                                        new CustomDialog.Builder(getContext()).setMessage(pzOrderBean.isGrade ? "退出该品鉴活动" : "退出该拼桌").setNegativeButton
                                                ("再想想", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                exitPunch(pzOrderBean);
                                                dialog.dismiss();
                                            }
                                        })
                                                .create().show();
                                    } else {
                                        new CustomDialog.Builder(getContext()).setMessage(pzOrderBean.isGrade ? "取消本次品鉴活动申请" : "取消本次拼桌活动申请").setNegativeButton
                                                ("再想想", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                exitPunch(pzOrderBean);
                                                dialog.dismiss();
                                            }
                                        })
                                                .create().show();
                                    }
                                } else if (position == 1) {
                                    CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);


                                }

                            }
                        };
                        dialog.setOnSelectListener(onSelectListener);
                        dialog.show(getFragmentManager(), "hint");
                        // Returns so the fallback label-and-complaint menu below is not also
                        // shown.
                        return;
                    }
                    // Fallback for non-owners with no available action: the statusStr from the
                    // order, if any, comes before the complaint entry.
                    SelectDefaultTagDialog dialog = SelectDefaultTagDialog.getInstance(TextUtils.isEmpty(pzOrderBean.statusStr) ? new String[]{"投诉"} : new String[]{pzOrderBean.statusStr, "投诉"}, 0);
                    OnSelectListener onSelectListener = new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String str) {
                            if (!TextUtils.isEmpty(pzOrderBean.statusStr)) {
                                if (position == 1) {
                                    CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);
                                }
                            } else if (position == 0) {
                                CompaintMutliUserActivity.jumpActivity(getContext(), pzOrderBean);
                            }

                        }
                    };
                    dialog.setOnSelectListener(onSelectListener);
                    dialog.show(getFragmentManager(), "hint");
                }
            }
        });
        // A second scroll listener, which also reports to this fragment; this is the one that
        // reloadData resets and unBindListener removes.
        listener = new MyRecyScollListener(PzOrderBuyerCardFragment.this);
        recyclerView.addOnScrollListener(listener);

        // SwipeRefreshLayout holds a single refresh listener, so this replaces the lambda from
        // initView; from here on, a pull calls reloadData directly.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus rejects a second registration of the same subscriber, so registering only
            // when not yet registered keeps this from failing after the registration in initView.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reads the stored coordinates again rather than receiving them from msjConfirmOrder, so the
     * request carries whatever SPManager holds when the user confirms.
     */
    private void confirmOrder(String id) {
        String lng = SPManager.getLongitude(getContext());
        String lat = SPManager.getLatitude(getContext());
        Utils.confirmOrder(id, lat, lng, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
                MyLog.i("test", "confirmOrder:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("endOrder", "onResponse:" + response);
                hindLoadingDialog();

                RestObjectModel result = Utils.getRestObjectFromString(response);
                // State 0 counts as success here; any other state is dropped without a message.
                if (result.getState() == 0) {

                    showToastMessage("已确认到店");
                    reloadData();

                }
            }
        });
    }

    /**
     * Ends the order by its id; the success toast uses the same sendType mapping as onEndOrder.
     */
    private void endOrder(PzOrderBean pzOrderBean) {
        String id = pzOrderBean.id;
        Utils.endOrder(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hindLoadingDialog();
                MyLog.i("test", "endOrder:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("endOrder", "onResponse:" + response);
                hindLoadingDialog();

                RestObjectModel result = Utils.getRestObjectFromString(response);
                if (result.getState() == 0) {
                    String str = "";
                    if (!TextUtils.isEmpty(pzOrderBean.getSendType())) {
                        if (pzOrderBean.getSendType().equals("0"))
                            str = "已确认用餐";
                        else if (pzOrderBean.getSendType().equals("1"))
                            str = "已确认自取";
                    } else {
                        str = "已确认用餐";
                    }

                    showToastMessage(str);
                    reloadData();

                }
            }
        });

    }

    /**
     * Cancels by a bare order id; unlike the two-argument overload below, it sends no MQTT notice
     * after success.
     */
    private void cancelOrderForBuyer(String id) {
        new CustomDialog.Builder(getContext()).setMessage("取消该订单").setNegativeButton
                ("再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                iOrderModel.cancelByBuyer(getContext(), id, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {

                        // A null result shows nothing, and a non-null unsuccessful one shows the
                        // server's message. Network and parsing failures are ignored without a
                        // message.
                        if (data != null && data.isSuccess()) {
                            MyLog.i("cancelOrderForBuyer", "cancelOrderForBuyer success");
                            showToastMessage("已取消订单");
                            reloadData();
                        } else if (data != null)
                            showToastMessage(data.showMsg());
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String s) {

                    }
                });
            }
        })
                .create().show();
    }

    /**
     * type 1 asks to refuse and 0 asks to agree, and the same type string is sent unchanged to
     * iOrderModel.checkGrade. Any other type leaves the dialog message empty.
     */
    private void checkGrade(String id, String type) {
        String str = "";
        if (type.equals("1")) {
            str = "拒绝到店评级";
        } else if (type.equals("0")) {
            str = "同意到店评级";
        }
        new CustomDialog.Builder(getContext()).setMessage(str).setNegativeButton
                ("再想想～", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


                iOrderModel.checkGrade(getContext(), id, type, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {

                        // On success the list reloads without a toast; on a non-null failure the
                        // server message is shown.
                        if (data != null && data.isSuccess()) {
                            MyLog.i("cancelBySeller", "cancelBySeller success");
                            reloadData();
                        } else if (data != null)
                            showToastMessage(data.showMsg());
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String s) {

                    }
                });

            }
        })
                .create().show();

    }

    /**
     * Cancels as the seller by foodOrder's id; userId is used only for the MQTT notice.
     */
    private void cancelOrderForSeller(String userId, PzOrderBean foodOrder) {
        new CustomDialog.Builder(getContext()).setMessage("取消该订单").setNegativeButton
                ("再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


                iOrderModel.cancelBySeller(getContext(), foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {

                        if (data != null && data.isSuccess()) {
                            MyLog.i("cancelBySeller", "cancelBySeller success");
                            showToastMessage("已取消订单");
                            // The MQTT notice is sent before reloading, and only after the server
                            // confirms the cancel.
                            sendCancelMqtt(userId, foodOrder);
                            reloadData();
                        } else if (data != null)
                            showToastMessage(data.showMsg());
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String s) {

                    }
                });

            }
        })
                .create().show();
    }

    /**
     * Same flow as cancelOrderForSeller, but through cancelByBuyer.
     */
    private void cancelOrderForBuyer(String userId, PzOrderBean foodOrder) {
        new CustomDialog.Builder(getContext()).setMessage("取消该订单").setNegativeButton
                ("再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


                iOrderModel.cancelByBuyer(getContext(), foodOrder.getId(), new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {

                        if (data != null && data.isSuccess()) {
                            MyLog.i("cancelBySeller", "cancelBySeller success");
                            showToastMessage("已取消订单");
                            sendCancelMqtt(userId, foodOrder);
                            reloadData();
                        } else if (data != null)
                            showToastMessage(data.showMsg());
                    }

                    @Override
                    public void failure() {

                    }

                    @Override
                    public void parsingError(String s) {

                    }
                });

            }
        })
                .create().show();
    }

    /**
     * Chooses the MQTT message by order kind. Shared orders notify by the order's seller id and
     * clock id; single orders notify by the seller argument and the order id, with true as the
     * third argument.
     */
    public void sendCancelMqtt(String seller, PzOrderBean foodOrder) {
        if (foodOrder.isSharePzOrder()) {
            MqttSendCreateUtils.sendCancelOrderMqtt(foodOrder.getSellerId(), foodOrder.getClockId());
        } else {
            MqttSendCreateUtils.sendCancelOrderSingleMqtt(seller, foodOrder.getId(), true);
        }
    }

    /**
     * Any PzChangeModel event reloads page 1; the model's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PzChangeEvent(PzChangeModel model) {
        reloadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SingeOrderChangeEvent(SingelOrderChangeModel model) {
        // StringUtils.equals accepts null, so an event without a type is ignored rather than
        // throwing; only types 0 and 1 reload.
        if (StringUtils.equals(model.type, "0") || StringUtils.equals(model.type, "1"))
            reloadData();
    }

    /**
     * 重新加载数据
     */
    public void reloadData() {
        // Resets listener's paging state and the page number before fetching page 1;
        // scrollListener is left as it is.
        if (listener != null) {
            listener.reSetData();
        }
        pageSize = 1;
        searchData(pageSize + "");
    }


    /**
     * Removes listener from the RecyclerView, calls its own unBindListener and drops the
     * reference, then clears the refresh callback and unregisters from EventBus; scrollListener
     * stays attached.
     */
    @Override
    protected void unBindListener() {
        if (listener != null) {
            recyclerView.removeOnScrollListener(listener);
            listener.unBindListener();
            listener = null;
        }
        swipeRefreshLayout.setOnRefreshListener(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lazy first load for pager tabs: when the tab becomes visible with an empty adapter, page 1
     * is fetched with the refresh spinner showing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            // mAdapter is null until initView runs, so a visibility change before that only
            // reaches the superclass.
            if (mAdapter != null && mAdapter.getItemCount() == 0) {
                if (listener != null) {
                    listener.reSetData();
                }

                pageSize = 1;
                // Shows the spinner before the request; onPostExecute or onError hides it.
                swipeRefreshLayout.setRefreshing(true);

                searchData(pageSize + "");
            }
        }
    }

    @Override
    protected void getData() {
        // Uses the current value of the pageSize field, which is 1 unless a later page was
        // requested since the last reload or refresh.
        swipeRefreshLayout.setRefreshing(true);
        searchData(pageSize + "");
        initErrorData();
    }


    /**
     * Scroll position updates are not used; paging arrives through onLoadMore.
     */
    @Override
    public void onScrolledState(int lastVisibleItem) {

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Only toggles the empty-state container; the list itself is cleared in onPostExecute.
     */
    @Override
    protected void showEmptyView() {
        tvEmptyCenter.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tvEmptyCenter.setVisibility(View.GONE);
    }

    /**
     * The scroll listener passes the page to load next as state, and it goes straight to
     * searchData as a string.
     */
    @Override
    public void onLoadMore(int state) {
        searchData(state + "");
    }

    /**
     * 检索更多
     */
    private void searchData(String pageSize) {
        // Stores the requested page so onPostExecute can tell a first-page reply, with pageSize 1,
        // from a later one. For example, onLoadMore(3) sets pageSize to 3, and that reply is
        // appended rather than replacing the list, unless scrollListener reports a first load.
        this.pageSize = Utils.getIntStr(pageSize);
        if (!UserManager.getInstance().getUserInfoNew().isPassFoodCat() &&
                !UserManager.getInstance().getUserInfoNew().isPassingFoodCat()) {
            getBuyerOrderNew(pageSize);
        } else {
            getBuyerOrderNew(pageSize);
        }
    }

    /**
     * Builds the query map and posts it through Utils.getBuyerOrderNew. The reply is parsed on a
     * background thread and merged into list on the main thread.
     */
    private void getBuyerOrderNew(String pageNum) {
        Map<String, String> pzDate = new ArrayMap<>();
        // Asks the server for up to 300 orders per page. This is separate from the pageSize field,
        // which is the page number sent as pageNum.
        pzDate.put("pageSize", 300 + "");
        pzDate.put("pageNum", pageNum);
        pzDate.put("orderType", orderType + "");
        if (!TextUtils.isEmpty(payType))
            pzDate.put("payType", payType);
        if (orderType2 != -1)
            pzDate.put("orderType2", orderType2 + "");
        if (statusType2 != -1)
            pzDate.put("statusType2", statusType2 + "");
        // orderType 1 and 2 are sent without stType; every other orderType adds stType 0. For
        // example, orderType 0, orderType2 0 and page 1 give pageSize 300, pageNum 1, orderType 0,
        // orderType2 0 and stType 0.
        if (orderType == 2 || orderType == 1) {

        } else {
            pzDate.put("stType", "0");
        }
        Utils.getBuyerOrderNew(pzDate, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The loading dialog and the swipe indicator are both hidden on error.
                hindLoadingDialog();
                // The refresh indicator belongs to the view, so it is only touched while the view
                // is active.
                if (thisViewActive())
                    swipeRefreshLayout.setRefreshing(false);
                MyLog.i("test", "searchPZData錯誤:" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getBuyerOrderNew", "onResponse:" + response);
                hindLoadingDialog();
                // Parsing runs in MyAsyncTask's background step with the raw response as
                // params[0]. The post-execute step updates the list, and thisViewActive is passed
                // in as the view check.
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                    @Override
                    public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {


                        // Only code 0 yields records; any other code returns null, which
                        // onPostExecute treats as an empty page.
                        int state = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                        if (state == 0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            if (scrollListener != null) {
                                // Gives the server's total page count to scrollListener, which
                                // then knows how many pages exist; listener is not told.
                                int pages = Utils.getIntStr(JSONUtil.getJSONString("pages", data));
                                scrollListener.setTotalNum(pages);
                            }
                            // Maps data.records into PzOrderBean objects.
                            return JSONUtil.getList("records", data, PzOrderBean.class);

                        } else return null;

                    }
                }).setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                    @Override
                    public void onPostExecute(List<PzOrderBean> result) {
                        // A first-page reply decides the empty view and replaces list. For
                        // example, 5 records on page 1 leave list with 5 items, and 3 records on
                        // page 2 then make it 8. A null reply on page 1 shows the empty view and
                        // empties the list; on a later page it leaves the list untouched.
                        if (scrollListener.isFirst() || pageSize == 1) {
                            if (result == null || result.size() == 0) {
                                showEmptyView();
                            } else {
                                hindEmptyView();
                            }
                            list.clear();
                        }

                        if (result != null)
                            list.addAll(result);
                        // Notifies the adapter after every reply, even an empty one, and stops the
                        // spinner.
                        mAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }).setViewActive(() -> thisViewActive()).start(response);
            }
        });
    }


    /**
     * Maps the membership to the request: memberStatus 0 sends 6, and any other value sends 3. The
     * same codes appear in onManageGradeBuyer, 6 with the cancelled-application label and 3 with
     * the exited label.
     */
    private void exitPunch(PzOrderBean pzOrderBean) {
        String status = "";
        if (pzOrderBean.memberStatus.equals("0")) {
            status = "6";
        } else {
            status = "3";
        }
        String finalStatus = status;
        // Uses the order id, not the table id, and the application context.
        iPzModel.dealMember(AndroidApplication.getContext(), pzOrderBean.id, status, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                if (data.isSuccess()) {

                    if (finalStatus.equals("6")) {
                        showToastMessage("已取消申请");
                    } else {
                        showToastMessage("已退出");
                    }
                    // This reloads page 1 without resetting either scroll listener. searchData sets
                    // the pageSize field to 1, so the first-page check in onPostExecute holds.
                    searchData("1");
                } else {
                    showToastMessage(data.showMsg());
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String s) {

            }
        });
    }

    private void pauseTables(PzOrderBean pzOrderBean) {
        JSONObject object = new JSONObject();
        try {
            // Sends the inverse of the current isOpen. JSONObject.put declares JSONException, and
            // here that exception is only printed.
            object.put("isOpen", !pzOrderBean.smsShareTablesVo.isOpen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        iPzModel.updateTables(AndroidApplication.getContext(), pzOrderBean.smsShareTablesVo.id, object, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                if (data != null && data.isSuccess()) {
                    // The local flag is flipped only after the server confirms, so the toast reads
                    // the new state. For example, an open table becomes closed and shows the
                    // paused text.
                    pzOrderBean.smsShareTablesVo.isOpen = !pzOrderBean.smsShareTablesVo.isOpen;
                    showToastMessage(pzOrderBean.smsShareTablesVo.isOpen ? "已开启" : "已暂停");
                    // Reloads page 1 the same way exitPunch does.
                    searchData("1");
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String s) {

            }
        });
    }

    private void stopPunching(String id) {
        Utils.stopPunching(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // isOk decides between a success toast with a page-1 reload and showing the
                // server's message; network errors are ignored.
                if (restObjectModel.isOk()) {
                    showToastMessage("成功");
                    searchData("1");
                } else {
                    showToastMessage(restObjectModel.getMessage());
                }
            }
        });
    }


    /**
     * 添加数据结束
     */
    private void addDataOver() {
        // Lets listener run its addDataCompare step while it still exists, then stops the spinner.
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus on destruction, as unBindListener also does.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrder(RefreshOrderEvent event) {
        // Any non-null RefreshOrderEvent reloads page 1.
        if (event != null) {
            reloadData();
        }

    }

    /**
     * getData calls this after each fetch starts; the body is empty, so the call has no effect.
     */
    private void initErrorData() {

    }


}
