/*
 * A bottom dialog in a live room where a viewer browses and orders the items listed for the user
 * whose id is set through setUserId. Three tabs switch between a menu list, a delivery list and a
 * pz list. Each tab loads its page over the network, parses the JSON off the main thread with
 * MyAsyncTask, and applies the result only while thisViewActive() reports the view alive.
 * Selections are stored as isSelect flags on the LiveFoodVo objects in menuList and sendList.
 * updateBottomView turns those flags into chooseList and the price and count bar, and the buy
 * button hands chooseList to one of two payment activities. The update and delete methods change a
 * single item on the server, then refresh the adapters or reload the list and post
 * RefreshLiveSaleEvent.
 */
package com.calnoria.chating.view.live;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.event.RefreshLiveSaleEvent;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.live.data.LiveFoodVo;
import com.calnoria.chating.view.live.pay.PayLiveOrderActivity;
import com.calnoria.chating.view.live.pay.PayLiveSendOrderActivity;
import com.calnoria.chating.view.pz.PzMediaScollMixLandActivity;
import com.calnoria.chating.view.pz.business.TablesProcessMedia;
import com.calnoria.chating.view.pz.vp.PzVpFragment;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * <li>描述：直播间点餐dialog
 */
public class LiveHandSaleBuyerDialog extends BaseBottomDialog  {

    /**
     * Each tab is a label plus an indicator view. Every tab handler styles all three pairs
     * together, checking one and unchecking the other two, so exactly one tab appears selected.
     */
    @BindView(R.id.tv_tab_menu)
    TextView tv_tab_menu;
    @BindView(R.id.view_tab_menu)
    View view_tab_menu;
    @BindView(R.id.tv_tab_send)
    TextView tv_tab_send;
    @BindView(R.id.view_tab_send)
    View view_tab_send;

    @BindView(R.id.tv_tab_pz)
    TextView tv_tab_pz;
    @BindView(R.id.view_tab_pz)
    View view_tab_pz;

    /**
     * The menu list and its empty placeholder are toggled against each other by getLiveFoodPage:
     * the list is shown when records come back, the placeholder when none do.
     */
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    @BindView(R.id.ll_empty_menu)
    LinearLayout ll_empty_menu;

    /**
     * The delivery tab has the same list and placeholder pair, filled only when getLiveFoodPage
     * runs with isSend true.
     */
    @BindView(R.id.rv_send)
    RecyclerView rv_send;
    @BindView(R.id.ll_empty_send)
    LinearLayout ll_empty_send;

    /**
     * The pz list shares its empty label with both pz loaders. getLivePzPage can show the label
     * before getLivePzPage2 hides it again.
     */
    @BindView(R.id.rv_pz)
    RecyclerView rv_pz;
    @BindView(R.id.tv_empty_pz)
    TextView tv_empty_pz;

    /**
     * The buy bar, with its total price and item count, is visible only while chooseList has at
     * least one entry. The pz tab handler also hides it directly.
     */
    @BindView(R.id.cv_buy_view_normal)
    RelativeLayout cv_buy_view_normal;
    @BindView(R.id.tv_all_price_normal)
    TextView tvAllPriceNormal;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;

    /**
     * Each tab has its own container, and the tab handlers set one to VISIBLE and the other two to
     * GONE.
     */
    @BindView(R.id.rl_send)
    RelativeLayout rl_send;
    @BindView(R.id.rl_menu)
    RelativeLayout rl_menu;
    @BindView(R.id.rl_pz)
    LinearLayout rl_pz;

    /**
     * The food adapters are built over menuList and sendList. The code refills those same list
     * objects with clear and addAll instead of assigning new lists, then calls
     * notifyDataSetChanged.
     */
    private LiveMenuBuyerAdapter menuAdapter;
    private LiveMenuBuyerAdapter sendAdapter;
    private LivePzAdapter pzAdapter;
    private List<LiveFoodVo> menuList = new ArrayList<>();
    private List<LiveFoodVo> sendList = new ArrayList<>();

    /**
     * Sent as the userId request parameter on every list request and as the anchorId extra to the
     * payment activities. It stays null until setUserId is called.
     */
    private String userId;

    //选择的menu
    List<LiveFoodVo> chooseList = new ArrayList<>();

    /**
     * Must be called before the dialog runs initData, because initData immediately requests the
     * menu page with this id.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_hand_sale_buyer;
    }

    /**
     * Selects the menu tab, builds the two food adapters and the pz adapter with their listeners,
     * then loads the first tab with getLiveFoodPage("0", false). The delivery and pz lists are
     * loaded only when their tabs are clicked.
     */
    @Override
    public void initData() {
        UiUtils.setCheckTextView(tv_tab_menu, view_tab_menu, 14, getContext());
        UiUtils.setUnCheckTextView4(tv_tab_send, view_tab_send, 14, getContext());
        UiUtils.setUnCheckTextView4(tv_tab_pz, view_tab_pz, 14, getContext());
        menuAdapter = new LiveMenuBuyerAdapter(getContext(), menuList);
        // The per-item buy skips the selection bar and orders just the tapped item. It sets the
        // quantity to 1, wraps the item in a one-element list for the checkMenu extra, picks the
        // activity by the item's isSend flag, and closes the dialog.
        menuAdapter.setListerner(new LiveMenuBuyerAdapter.OnClickListerner() {
            @Override
            public void onBuyClick(int position) {
                List list = new ArrayList();
                // selectNum is written on the same object the adapter holds, so the list item
                // keeps quantity 1 after the purchase screen opens.
                menuAdapter.getDatas().get(position).pmsFoodVo.selectNum = 1;
                list.add(menuAdapter.getDatas().get(position));
                if (menuAdapter.getDatas().get(position).pmsFoodVo.isSend) {
                    Intent intent = new Intent(getContext(), PayLiveSendOrderActivity.class);
                    // ArrayList is Serializable, which makes the cast valid. The extra can only be
                    // stored if each LiveFoodVo in the list can be serialized too.
                    intent.putExtra("checkMenu", (Serializable) list);
                    intent.putExtra("anchorId", userId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), PayLiveOrderActivity.class);
                    intent.putExtra("checkMenu", (Serializable) list);
                    intent.putExtra("anchorId", userId);
                    startActivity(intent);
                }
                dismiss();
            }

            // The adapter reports a selection change by position only. Here the whole bar is
            // recomputed from the isSelect flags across both lists, not just the changed item.
            @Override
            public void onSelect(int position) {
                updateBottomView();
            }

            @Override
            public void onShowLocation(String geoLat, String geoLng) {
                // The longitude is passed before the latitude. A positive distance is taken to
                // mean the device has a location, and the road picker opens at the item's
                // coordinates. Otherwise the user is sent to the location permission screen with
                // the default reason string.
                long distance = DistanceUtils.getDistance(getContext(), geoLng, geoLat);
                if (distance > 0) {
                    //有地址
                    goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(geoLat), Utils.getDoubleStr(geoLng)).show(getChildFragmentManager(), "road");
                } else {
                    //无地址
                    Navigator n = new Navigator();
                    n.navigateToGetLocationPower(getContext(), getContext().getResources().getString(R.string.location_reason_default), false);
                }
            }
        });
        rv_menu.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_menu.setAdapter(menuAdapter);

        sendAdapter = new LiveMenuBuyerAdapter(getContext(), sendList);
        // Handles the delivery list the same way as the menu listener, working on sendAdapter's
        // data instead.
        sendAdapter.setListerner(new LiveMenuBuyerAdapter.OnClickListerner() {
            @Override
            public void onBuyClick(int position) {
                List list = new ArrayList();
                sendAdapter.getDatas().get(position).pmsFoodVo.selectNum = 1;
                list.add(sendAdapter.getDatas().get(position));
                if (sendAdapter.getDatas().get(position).pmsFoodVo.isSend) {
                    Intent intent = new Intent(getContext(), PayLiveSendOrderActivity.class);
                    intent.putExtra("checkMenu", (Serializable) list);
                    intent.putExtra("anchorId", userId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), PayLiveOrderActivity.class);
                    intent.putExtra("checkMenu", (Serializable) list);
                    intent.putExtra("anchorId", userId);
                    startActivity(intent);
                }
                dismiss();

            }

            @Override
            public void onSelect(int position) {
                updateBottomView();
            }

            @Override
            public void onShowLocation(String geoLat, String geoLng) {
                long distance = DistanceUtils.getDistance(getContext(), geoLng, geoLat);
                if (distance > 0) {
                    //有地址
                    goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(geoLat), Utils.getDoubleStr(geoLng)).show(getChildFragmentManager(), "road");
                } else {
                    //无地址
                    Navigator n = new Navigator();
                    n.navigateToGetLocationPower(getContext(), getContext().getResources().getString(R.string.location_reason_default), false);
                    // In the delivery list, the no-location branch also closes the dialog after
                    // starting the permission screen.
                    dismiss();
                }
            }
        });
        rv_send.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_send.setAdapter(sendAdapter);

        rv_pz.setLayoutManager(new LinearLayoutManager(getContext()));
        pzAdapter = new LivePzAdapter();
        // Pz entries are not orderable. Their callbacks only reload the page, open a full media
        // viewer, or open the road picker.
        pzAdapter.setListener(new LivePzAdapter.ItemClickListener() {
            @Override
            public void onShowSuccess() {
                // When the adapter signals a successful show, the pz page is requested again, so
                // the list is replaced with fresh server data.
                getLivePzPage();
            }

            @Override
            public void onJumpDetail(int position) {
                //跳到大图
                Utils.getPzById(pzAdapter.getData().get(position).id, new ResultCallback<String>() {
                    // The tapped entry is fetched again by id to get its full detail. The detail
                    // is converted into one MediaData that holds a media sub-list, and the
                    // view-only media viewer is opened on it.
                    @Override
                    public void onResponse(String response) {
                        MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                        // A state of 0 marks success, and a null data object ends the handler
                        // silently with nothing opened.
                        if (Utils.getRestObjectFromString(response).getState() == 0) {
                            PzOrderBean infoTodo = JSONUtil.getData("data", response, PzOrderBean.class);
                            if (infoTodo != null) {
                                // PzVpFragment.mediaDataList is a static list shared with the
                                // viewer. It is cleared first, so the viewer sees only this one
                                // entry.
                                PzVpFragment.mediaDataList.clear();
                                MediaData mediaData = new MediaData();

                                mediaData.pzOrderBean = infoTodo;
                                mediaData.userVoNew = infoTodo.userVo;
                                mediaData.id = infoTodo.id;

                                mediaData.bmsBlogMediaVoList = new ArrayList<>();

                                // Media come from the entry's own list when it has any. Otherwise
                                // they are gathered from every step in smsStFlowVoList, in step
                                // order and then file order.
                                if (!CommonUtil.isListEmpty(infoTodo.smsShareTablesMediaVoList)) {
                                    for (FileUrlsEntity smsStFlowMediaVo : infoTodo.smsShareTablesMediaVoList) {
                                        MediaData mediaDatachild = new MediaData();
                                        mediaDatachild.fileUrl = smsStFlowMediaVo.fileUrl;
                                        mediaDatachild.fileType = smsStFlowMediaVo.fileType;
                                        mediaDatachild.coverUrl = smsStFlowMediaVo.coverUrl;
                                        // Duration is copied only when the string is non-empty.
                                        // Integer.parseInt throws NumberFormatException on any
                                        // text that is not a whole number.
                                        if (!TextUtils.isEmpty(smsStFlowMediaVo.duration))
                                            mediaDatachild.duration = Integer.parseInt(smsStFlowMediaVo.duration);
                                        mediaData.bmsBlogMediaVoList.add(mediaDatachild);
                                    }
                                } else {
                                    if (!CommonUtil.isListEmpty(infoTodo.smsStFlowVoList)) {
                                        for (TablesProcessMedia smsStFlowMedias : infoTodo.smsStFlowVoList) {
                                            for (FileUrlsEntity smsStFlowMediaVo : smsStFlowMedias.smsShareTablesMediaVoList) {
                                                MediaData mediaDatachild = new MediaData();
                                                mediaDatachild.fileUrl = smsStFlowMediaVo.fileUrl;
                                                mediaDatachild.fileType = smsStFlowMediaVo.fileType;
                                                mediaDatachild.coverUrl = smsStFlowMediaVo.coverUrl;
                                                if (!TextUtils.isEmpty(smsStFlowMediaVo.duration))
                                                    mediaDatachild.duration = Integer.parseInt(smsStFlowMediaVo.duration);

                                                mediaData.bmsBlogMediaVoList.add(mediaDatachild);
                                            }
                                        }
                                    }
                                }
                                // If neither source produced any media, the poster's icon is added
                                // as a single item of fileType "0", so the viewer never gets an
                                // empty media list.
                                if (CommonUtil.isListEmpty(mediaData.bmsBlogMediaVoList)) {
                                    MediaData mediaData1 = new MediaData();
                                    mediaData1.fileUrl = infoTodo.userVo.icon;
                                    mediaData1.fileType = "0";
                                    mediaData1.coverUrl = infoTodo.userVo.icon;
                                    mediaData.bmsBlogMediaVoList.add(mediaData1);
                                }
                                PzVpFragment.mediaDataList.add(mediaData);

                                //跳到查看详情
                                String fileType = "0";
                                String url = "";
                                // The preview URL comes from the first media item. A picture uses
                                // its fileUrl and a video its coverUrl. Audio uses its coverUrl
                                // only when that is non-empty, otherwise the URL stays "". Without
                                // such media the defaults are fileType "0" and "".
                                if (!CommonUtil.isListEmpty(infoTodo.smsShareTablesMediaVoList)) {
                                    if (infoTodo.smsShareTablesMediaVoList.get(0).isPic()) {
                                        url = infoTodo.smsShareTablesMediaVoList.get(0).fileUrl;
                                    } else if (infoTodo.smsShareTablesMediaVoList.get(0).isVideo()) {
                                        url = infoTodo.smsShareTablesMediaVoList.get(0).coverUrl;
                                    } else if (infoTodo.smsShareTablesMediaVoList.get(0).isAudio()) {
                                        if (!StringUtils.isEmpty(infoTodo.smsShareTablesMediaVoList.get(0).coverUrl))
                                            url = infoTodo.smsShareTablesMediaVoList.get(0).coverUrl;
                                    }
                                    fileType = infoTodo.smsShareTablesMediaVoList.get(0).fileType;

                                }

                                // mediaDataList holds exactly one entry here, and its id was set
                                // from infoTodo.id. The loop therefore matches at i = 0, and
                                // position is 0.
                                int position = 0;
                                for (int i = 0; i < PzVpFragment.mediaDataList.size(); i++) {
                                    if (PzVpFragment.mediaDataList.get(i).id.equals(infoTodo.id)) {
                                        position = i;
                                        break;
                                    }
                                }
                                // The viewer is started from the dialog's context, and the dialog
                                // then closes. Failures of the detail request are ignored, so a
                                // failed tap does nothing.
                                Intent intent = PzMediaScollMixLandActivity.getCallingPzIntentOnlyView(getContext(), fileType
                                        , url
                                        , 0
                                        , true, ""
                                        , position, false);
                                getContext().startActivity(intent);
                                dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                    }
                });

            }

            @Override
            public void showLocation(String geoLat, String geoLng, String publishLocation, String title) {
                // Unlike the food lists, this opens the road picker straight away without checking
                // the device's location first.
                goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(geoLat), Utils.getDoubleStr(geoLng)).show(getChildFragmentManager(), "road");
            }
        });
        pzAdapter.setHideFirst(true);
        rv_pz.setAdapter(pzAdapter);

        // Loads the menu tab (type "0", not delivery) as the initial content.
        getLiveFoodPage("0", false);
    }

    /**
     * Handles the three tabs, the cancel-selection action and the combined buy button.
     */
    @OnClick({R.id.ll_tab_menu,R.id.ll_tab_send, R.id.ll_buy_normal,R.id.ll_tab_pz,R.id.tv_cancel_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab_menu:
                UiUtils.setCheckTextView(tv_tab_menu, view_tab_menu, 14, getContext());
                UiUtils.setUnCheckTextView4(tv_tab_send, view_tab_send, 14, getContext());
                UiUtils.setUnCheckTextView4(tv_tab_pz, view_tab_pz, 14, getContext());
                rl_menu.setVisibility(View.VISIBLE);
                rl_send.setVisibility(View.GONE);
                rl_pz.setVisibility(View.GONE);
                // Selections are cleared in both lists before switching, so chooseList never
                // carries items from the tab being left. updateBottomView then hides the bar.
                for (LiveFoodVo liveFoodVo : menuList) {
                    liveFoodVo.isSelect = false;
                }
                for (LiveFoodVo liveFoodVo : sendList) {
                    liveFoodVo.isSelect = false;
                }
                menuAdapter.notifyDataSetChanged();
                sendAdapter.notifyDataSetChanged();
                updateBottomView();
                // The menu list is reloaded every time its tab is clicked, replacing menuList when
                // records come back.
                getLiveFoodPage("0", false);
                break;
            case R.id.ll_tab_pz:
                UiUtils.setUnCheckTextView4(tv_tab_menu, view_tab_menu, 14, getContext());
                UiUtils.setUnCheckTextView4(tv_tab_send, view_tab_send, 14, getContext());
                UiUtils.setCheckTextView(tv_tab_pz, view_tab_pz, 14, getContext());
                rl_menu.setVisibility(View.GONE);
                rl_send.setVisibility(View.GONE);
                rl_pz.setVisibility(View.VISIBLE);
                // Leaving for the pz tab empties both food lists, which drops any selection. The
                // buy bar is hidden here directly, because updateBottomView is not called.
                menuList.clear();
                sendList.clear();
                cv_buy_view_normal.setVisibility(View.GONE);

                getLivePzPage();
                break;
            case R.id.ll_tab_send:
                UiUtils.setUnCheckTextView4(tv_tab_menu, view_tab_menu, 14, getContext());
                UiUtils.setCheckTextView(tv_tab_send, view_tab_send, 14, getContext());
                UiUtils.setUnCheckTextView4(tv_tab_pz, view_tab_pz, 14, getContext());

                rl_menu.setVisibility(View.GONE);
                rl_send.setVisibility(View.VISIBLE);
                rl_pz.setVisibility(View.GONE);
                for (LiveFoodVo liveFoodVo : menuList) {
                    liveFoodVo.isSelect = false;
                }
                for (LiveFoodVo liveFoodVo : sendList) {
                    liveFoodVo.isSelect = false;
                }
                menuAdapter.notifyDataSetChanged();
                sendAdapter.notifyDataSetChanged();
                updateBottomView();
                // The delivery tab reloads with isSend true, which routes the result into sendList
                // and the delivery adapter.
                getLiveFoodPage("0", true);
                break;
            // Clears every selection without changing tabs or reloading. The views are refreshed
            // and the bar hides because chooseList becomes empty.
            case R.id.tv_cancel_select:
                for (LiveFoodVo liveFoodVo : menuList) {
                    liveFoodVo.isSelect = false;
                }
                for (LiveFoodVo liveFoodVo : sendList) {
                    liveFoodVo.isSelect = false;
                }
                menuAdapter.notifyDataSetChanged();
                sendAdapter.notifyDataSetChanged();
                updateBottomView();
                break;
            // Orders every selected item at quantity 1. Delivery and non-delivery items cannot be
            // ordered together.
            case R.id.ll_buy_normal:
                //下单
                //先判断选择商品
                boolean send = false;
                boolean dig = false;
                for (LiveFoodVo liveFoodVo : chooseList) {
                    liveFoodVo.pmsFoodVo.selectNum = 1;
                    //判断是否需要配送
                    if (liveFoodVo.pmsFoodVo.isSend) {
                        send = true;
                    }
                    if (!liveFoodVo.pmsFoodVo.isSend) {
                        dig = true;
                    }
                }
                // Example: one item with isSend true and one with isSend false set both flags. A
                // toast is shown and nothing opens, and the dialog stays open with its selection
                // intact.
                if (send && dig) {
                    //两个都有
                    showToastMessage("电商配送不支持混合下单");
                    return;
                }
                // If all selected items are delivery items, the delivery payment screen opens, and
                // otherwise the regular one. An empty chooseList sets neither flag and would go to
                // the regular screen, but the bar is hidden then. This path does not close the
                // dialog.
                if (send) {
                    Intent intent = new Intent(getContext(), PayLiveSendOrderActivity.class);
                    intent.putExtra("checkMenu", (Serializable) chooseList);
                    intent.putExtra("anchorId", userId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), PayLiveOrderActivity.class);
                    intent.putExtra("checkMenu", (Serializable) chooseList);
                    intent.putExtra("anchorId", userId);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Rebuilds chooseList from scratch, adding selected menu items before selected delivery items.
     * It then recomputes the total and shows or hides the bar.
     */
    private void updateBottomView() {
        chooseList.clear();
        for (LiveFoodVo liveFoodVo : menuList) {
            if (liveFoodVo.isSelect) chooseList.add(liveFoodVo);
        }
        for (LiveFoodVo liveFoodVo : sendList) {
            if (liveFoodVo.isSelect) chooseList.add(liveFoodVo);
        }

        double allPrice = 0;
        for (LiveFoodVo liveFoodVo : chooseList) {
            // discount is the fraction taken off the price, so each item adds price × (1 −
            // discount). Example: price 20 with discount 0.2 adds 16. Two such items give a total
            // of 32 before formatting.
            allPrice += (liveFoodVo.pmsFoodVo.price - liveFoodVo.pmsFoodVo.price * liveFoodVo.pmsFoodVo.discount);
        }
        tvAllPriceNormal.setText(PriceUtils.formatPrice(allPrice) + "");

        if (chooseList.size() > 0) {
            cv_buy_view_normal.setVisibility(View.VISIBLE);
            tvBuyCount.setVisibility(View.VISIBLE);
            tvBuyCount.setText(chooseList.size() + "");
        } else {
            tvBuyCount.setVisibility(View.GONE);
            cv_buy_view_normal.setVisibility(View.GONE);
        }

    }

    /**
     * Requests the first 100 pz records with type "1". If that returns nothing, it falls back to
     * getLivePzPage2, which repeats the request without a type.
     */
    public void getLivePzPage() {
        Map<String, String> param = new ArrayMap<>();
        param.put("userId", userId);
        param.put("pageSize", "100");
        param.put("pageNum", "1");
        param.put("type", "1");
        Utils.getLivePzPage(param, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getLivePzPage", "" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean.SmsShareTablesVo>>() {
                    @Override
                    public List<PzOrderBean.SmsShareTablesVo> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {

                        // A non-zero code returns null. onPostExecute treats null the same as an
                        // empty list and starts the fallback request.
                        int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                        if (code == 0) {
                            return JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), PzOrderBean.SmsShareTablesVo.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<PzOrderBean.SmsShareTablesVo>>() {
                    @Override
                    public void onPostExecute(List<PzOrderBean.SmsShareTablesVo> datas) {
                        // On an empty result the empty label is shown at once while the fallback
                        // request runs. getLivePzPage2 hides the label again only if it finds
                        // records.
                        if (!CommonUtil.isListEmpty(datas)) {
                            rv_pz.setVisibility(View.VISIBLE);
                            pzAdapter.removeAll();
                            pzAdapter.setData(datas);
                        } else {
                            getLivePzPage2();
                        }

                        if (!CommonUtil.isListEmpty(datas)) {
                            tv_empty_pz.setVisibility(View.GONE);
                        } else {
                            tv_empty_pz.setVisibility(View.VISIBLE);
                        }

                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        // MyAsyncTask checks this before applying results, so a response arriving
                        // after the dialog's view is gone does not touch it.
                        return thisViewActive();
                    }
                }).start(response);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * The fallback pz request has the same paging but no type filter. It changes the views only
     * when records come back, so an empty fallback leaves the label shown by getLivePzPage.
     */
    public void getLivePzPage2() {
        Map<String, String> param = new ArrayMap<>();
        param.put("userId", userId);
        param.put("pageSize", "100");
        param.put("pageNum", "1");
        Utils.getLivePzPage(param, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getLivePzPage", "" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean.SmsShareTablesVo>>() {
                    @Override
                    public List<PzOrderBean.SmsShareTablesVo> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {

                        int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                        if (code == 0) {
                            return JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), PzOrderBean.SmsShareTablesVo.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<PzOrderBean.SmsShareTablesVo>>() {
                    @Override
                    public void onPostExecute(List<PzOrderBean.SmsShareTablesVo> datas) {
                        if (!CommonUtil.isListEmpty(datas)) {
                            rv_pz.setVisibility(View.VISIBLE);
                            pzAdapter.removeAll();
                            pzAdapter.setData(datas);
                            tv_empty_pz.setVisibility(View.GONE);
                        }

                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Requests the first 200 records of the given type. isSend is sent when it is true, or when
     * type is "0". Example: ("0", false) sends isSend=false, ("0", true) sends isSend=true, and
     * ("1", false) sends no isSend. The isSend argument also decides which list receives the
     * records.
     */
    public void getLiveFoodPage(final String type, final boolean isSend) {
        Map map = new ArrayMap();
        map.put("userId", userId);
        map.put("type", type);
        map.put("pageSize", "200");
        map.put("pageNum", "1");
        if (isSend) {
            map.put("isSend", isSend + "");
        } else {
            if (type.equals("0")) {
                map.put("isSend", isSend + "");
            }
        }

        Utils.getLiveFoodPage(map, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getLiveFoodPage", "" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<LiveFoodVo>>() {
                    @Override
                    public List<LiveFoodVo> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {

                        // A non-zero code returns null, which the post step handles the same as an
                        // empty result.
                        int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                        if (code == 0) {
                            return JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), LiveFoodVo.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<LiveFoodVo>>() {
                    @Override
                    public void onPostExecute(List<LiveFoodVo> datas) {

                        // For the delivery list, an empty result also clears sendList, so stale
                        // rows cannot stay behind.
                        if (isSend) {
                            if (!CommonUtil.isListEmpty(datas)) {
                                ll_empty_send.setVisibility(View.GONE);
                                rv_send.setVisibility(View.VISIBLE);
                                sendList.clear();
                                sendList.addAll(datas);
                                sendAdapter.notifyDataSetChanged();
                            } else {
                                ll_empty_send.setVisibility(View.VISIBLE);
                                rv_send.setVisibility(View.GONE);
                                sendList.clear();
                                sendAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // For the menu list, an empty result only swaps visibility: menuList
                            // keeps its earlier items but is hidden. A type other than "0" or "1"
                            // leaves the views unchanged.
                            if (type.equals("0")) {
                                if (!CommonUtil.isListEmpty(datas)) {
                                    ll_empty_menu.setVisibility(View.GONE);
                                    rv_menu.setVisibility(View.VISIBLE);
                                    menuList.clear();
                                    menuList.addAll(datas);
                                    menuAdapter.notifyDataSetChanged();
                                } else {
                                    ll_empty_menu.setVisibility(View.VISIBLE);
                                    rv_menu.setVisibility(View.GONE);
                                }
                            } else if (type.equals("1")) {
                            }
                        }
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Sends the opposite of the current isTop. The local flag is flipped only after the server
     * reports state 0, so a failed call leaves it unchanged. isSend picks which adapter to
     * refresh, and the toast reports the new state.
     */
    public void updateLiveFoodTop(final LiveFoodVo liveFoodVo, final boolean isSend) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", liveFoodVo.id);
        map.put("isTop", !liveFoodVo.isTop + "");
        Utils.updateLiveFood(map, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("updateLiveFoodTop", "" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    liveFoodVo.isTop = !liveFoodVo.isTop;
                    if (isSend) {
                        sendAdapter.notifyDataSetChanged();
                    } else {
                        menuAdapter.notifyDataSetChanged();
                    }
                    // RefreshLiveSaleEvent tells EventBus subscribers elsewhere that the item list
                    // changed.
                    EventBus.getDefault().post(new RefreshLiveSaleEvent());
                    if (liveFoodVo.isTop) {
                        showToastMessage("已置顶");
                    } else {
                        showToastMessage("已取消置顶");
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Works like updateLiveFoodTop but on the isShow flag: it sends the negated value, flips it
     * locally on state 0, refreshes the adapter chosen by isSend and posts the refresh event.
     */
    public void updateLiveFoodShow(final LiveFoodVo liveFoodVo, final boolean isSend) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", liveFoodVo.id);
        map.put("isShow", !liveFoodVo.isShow + "");
        Utils.updateLiveFood(map, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("updateLiveFoodShow", "" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    liveFoodVo.isShow = !liveFoodVo.isShow;
                    if (isSend) {
                        sendAdapter.notifyDataSetChanged();
                    } else {
                        menuAdapter.notifyDataSetChanged();
                    }
                    EventBus.getDefault().post(new RefreshLiveSaleEvent());
                    if (liveFoodVo.isShow) {
                        showToastMessage("已设为讲解");
                    } else {
                        showToastMessage("已取消讲解");
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Deletion is an update with delFlag "1". The item is not removed locally; instead the
     * affected list is reloaded from the server after success.
     */
    public void deleteLiveFood(LiveFoodVo liveFoodVo, final boolean isSend) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", liveFoodVo.id);
        map.put("delFlag", "1");
        Utils.updateLiveFood(map, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("deleteLiveFood", "" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    showToastMessage("已删除");
                    EventBus.getDefault().post(new RefreshLiveSaleEvent());
                    if (isSend) {
                        // Reloads with type "0", so the delivery or menu list is refetched
                        // according to which list the deleted item came from.
                        getLiveFoodPage("0", true);
                    } else {
                        getLiveFoodPage("0", false);

                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }
}
