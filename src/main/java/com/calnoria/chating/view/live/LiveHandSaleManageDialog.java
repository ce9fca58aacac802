/*
 * A bottom dialog for managing the items of a live sale, in three tabs: menu items, send items and
 * pz orders. Each tab has its own RecyclerView and its own empty view. initData builds the three
 * adapters and their callbacks, then loads the menu tab. Each tab click restyles the tabs, shows
 * one container and reloads that tab from the server. Item actions chosen in LiveMenuManageDialog
 * go through a confirmation, then call updateLiveFoodTop, updateLiveFoodShow or deleteLiveFood,
 * which write to the server and refresh the matching list. setUserId must be called before
 * initData, because every list request sends userId.
 */
package com.calnoria.chating.view.live;

import android.content.DialogInterface;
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
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.event.RefreshLiveSaleEvent;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.live.addSale.SelectLiveSaleShopActivity;
import com.calnoria.chating.view.live.data.LiveFoodVo;
import com.calnoria.chating.view.pz.InitiatePzActivity;
import com.calnoria.chating.view.pz.PzMediaScollMixLandActivity;
import com.calnoria.chating.view.pz.business.TablesProcessMedia;
import com.calnoria.chating.view.pz.vp.PzVpFragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * getLayoutId and initData override BaseBottomDialog. The BindView fields are filled by
 * ButterKnife from dialog_live_hand_sale_manage, so they are only usable after binding has
 * happened.
 */
public class LiveHandSaleManageDialog extends BaseBottomDialog {
    /**
     * rl_menu, rl_send and rl_pz are the three tab containers. A tab click in onClick makes
     * exactly one of them VISIBLE and the other two GONE.
     */
    @BindView(R.id.rl_menu)
    RelativeLayout rl_menu;
    @BindView(R.id.rl_send)
    RelativeLayout rl_send;
    @BindView(R.id.rl_pz)
    RelativeLayout rl_pz;

    /**
     * Each tab pairs a label with an indicator view. UiUtils.setCheckTextView styles the selected
     * pair and setUnCheckTextView4 styles the rest, all at size 14.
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
     * ll_empty_menu replaces rv_menu when a menu load yields a null or empty list. ll_empty_send
     * and ll_empty_pz play the same role for their tabs.
     */
    @BindView(R.id.ll_empty_menu)
    LinearLayout ll_empty_menu;
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;

    /**
     * menuAdapter and sendAdapter are the same adapter class over different lists. Only the isSend
     * flag passed to the update methods decides which of the two gets notified after a change.
     */
    private LiveMenuAdapter menuAdapter;
    private LiveMenuAdapter sendAdapter;
    private LivePzAdapter pzAdapter;

    /**
     * These lists are refilled in place with clear and addAll in getLiveFoodPage. The manage
     * callbacks read them by adapter position when an action is confirmed.
     */
    private List<LiveFoodVo> menuList = new ArrayList<>();
    private List<LiveFoodVo> sendList = new ArrayList<>();

    @BindView(R.id.ll_empty_send)
    LinearLayout ll_empty_send;
    @BindView(R.id.rv_send)
    RecyclerView rv_send;

    @BindView(R.id.ll_empty_pz)
    LinearLayout ll_empty_pz;
    @BindView(R.id.rv_pz)
    RecyclerView rv_pz;

    /**
     * Overwritten from SPManager at the start of each getLivePzPage call and used only there. The
     * onShowLocation callbacks take their own parameters of the same names, not these fields.
     */
    String latitude;
    String longitude;
    /**
     * Put into the params of getLivePzPage and getLiveFoodPage. If setUserId has not run before
     * initData, the first menu request puts a null userId into its map.
     */
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_hand_sale_manage;
    }


    /**
     * Styles the menu tab as selected, wires the menu, send and pz adapters with their click
     * callbacks, then starts the first load with type "0" and isSend false. That load fills
     * menuList.
     */
    @Override
    public void initData() {
        // Same tab styling as the ll_tab_menu branch of onClick, so the first view matches a
        // menu-tab click.
        UiUtils.setCheckTextView(tv_tab_menu, view_tab_menu, 14, getContext());
        UiUtils.setUnCheckTextView4(tv_tab_send, view_tab_send, 14, getContext());
        UiUtils.setUnCheckTextView4(tv_tab_pz, view_tab_pz, 14, getContext());

        menuAdapter = new LiveMenuAdapter(getContext(), menuList);
        menuAdapter.setListerner(new LiveMenuAdapter.OnClickListerner() {
            @Override
            public void onManageClick(int position) {
                // The manage dialog receives the item and a SwitchListener, and onSwitch's type
                // picks the action. 1 toggles isTop, 2 toggles isShow, 3 opens price setting and 4
                // deletes. Any other type does nothing.
                LiveMenuManageDialog dialog = new LiveMenuManageDialog();
                dialog.setListener(menuList.get(position), new LiveMenuManageDialog.SwitchListener() {

                    @Override
                    public void onSwitch(int type) {
                        // A confirmation appears only when the item is being pinned, that is when
                        // isTop is false. Unpinning calls updateLiveFoodTop at once. Both paths
                        // pass isSend false, so menuAdapter is the one refreshed.
                        if (type == 1) {
                            if (!menuList.get(position).isTop) {
                                new CustomDialog.Builder(getContext()).setMessage("置顶该产品至首位")
                                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // updateLiveFoodTop sends the negation of the current
                                        // isTop. Here isTop is false, so "true" is sent and the
                                        // item becomes pinned on success.
                                        updateLiveFoodTop(menuList.get(position), false);
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            } else {
                                updateLiveFoodTop(menuList.get(position), false);

                            }

                        } else if (type == 2) {
                            // Same pattern for isShow: confirm only when turning it on, and call
                            // updateLiveFoodShow directly when turning it off.
                            if (!menuList.get(position).isShow) {
                                new CustomDialog.Builder(getContext()).setMessage("设置该产品为讲解")
                                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        updateLiveFoodShow(menuList.get(position), false);
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            } else {
                                updateLiveFoodShow(menuList.get(position), false);
                            }
                        } else if (type == 3) {
                            /**
                             * 判断是否是店主本人
                             */
                            if (menuList.get(position).pmsFoodVo.umsShopVo.userVo.userId.equals(SPManager.getCurrentUserId(getContext()))) {
                                // The price dialog opens only when the food's shop owner userId
                                // equals SPManager's current user id, and it receives the food id.
                                // Any other user gets a one-button info dialog instead. The price
                                // dialog is shown on getFragmentManager, not on the child manager
                                // used for the manage dialog.
                                LiveMenuPriceSettingDialog dialog = new LiveMenuPriceSettingDialog();
                                dialog.setFoodId(menuList.get(position).pmsFoodVo.id);
                                dialog.show(getFragmentManager(), "priceSettingDialog");
                            } else {
                                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getContext())
                                        .setTitle("").setMessage("仅支持商家修改价格").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                                // Returning here only leaves onSwitch early. No statement follows
                                // the if-chain, so this branch behaves the same with or without
                                // it.
                                return;
                            }

                        } else if (type == 4) {
                            // Deletion is always confirmed. The confirm dialog is dismissed first,
                            // then deleteLiveFood runs for the item at position with isSend false.
                            new CustomDialog.Builder(getContext()).setMessage("删除该挂售产品")
                                    .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    deleteLiveFood(menuList.get(position), false);
                                }
                            }).create().show();
                        }
                    }
                });
                // The manage dialog is hosted by this dialog's child fragment manager under the
                // tag "switch".
                dialog.show(getChildFragmentManager(), "switch");
            }

            @Override
            public void onShowLocation(String longitude, String latitude) {

                // DistanceUtils.getDistance takes latitude before longitude, while the callback
                // delivers longitude first. A distance of zero or less sends the user to the
                // location-permission screen through Navigator, using the default reason string.
                long distance = DistanceUtils.getDistance(getContext(), latitude, longitude);
                if (distance > 0) {
                    // The route picker receives longitude, then latitude, each passed through
                    // Utils.getDoubleStr, and is shown on the child fragment manager under "road".
                    goRoadSelectDiaglotFragment goRoadSelectDiaglotFragment = com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(longitude), Utils.getDoubleStr(latitude));
                    goRoadSelectDiaglotFragment.show(getChildFragmentManager(), "road");
                } else {
                    new Navigator().navigateToGetLocationPower(getContext(),
                            getContext().getResources().getString(R.string.location_reason_default), false);
                }
            }
        });
        rv_menu.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_menu.setAdapter(menuAdapter);

        // The send list mirrors the menu list, with three differences. Every update passes isSend
        // true, so sendAdapter is notified and deletions reload the send tab. onShowLocation uses
        // getFragmentManager. It also closes this dialog afterwards.
        sendAdapter = new LiveMenuAdapter(getContext(), sendList);
        sendAdapter.setListerner(new LiveMenuAdapter.OnClickListerner() {
            @Override
            public void onManageClick(int position) {
                LiveMenuManageDialog dialog = new LiveMenuManageDialog();
                dialog.setListener(sendList.get(position), new LiveMenuManageDialog.SwitchListener() {
                    @Override
                    public void onSwitch(int type) {
                        if (type == 1) {
                            // As in the menu callback, only pinning asks for confirmation, and
                            // unpinning calls updateLiveFoodTop immediately.
                            if (!sendList.get(position).isTop) {
                                new CustomDialog.Builder(getContext()).setMessage("置顶该产品至首位")
                                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        updateLiveFoodTop(sendList.get(position), true);
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            } else {
                                updateLiveFoodTop(sendList.get(position), true);

                            }

                        } else if (type == 2) {
                            // Only setting isShow asks for confirmation. Clearing it calls
                            // updateLiveFoodShow directly with isSend true.
                            if (!sendList.get(position).isShow) {
                                new CustomDialog.Builder(getContext()).setMessage("设置该产品为讲解")
                                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        updateLiveFoodShow(sendList.get(position), true);
                                        dialog.dismiss();
                                    }
                                }).create().show();
                            } else {
                                updateLiveFoodShow(sendList.get(position), true);
                            }
                        } else if (type == 3) {
                            /**
                             * 判断是否是店主本人
                             */
                            if (sendList.get(position).pmsFoodVo.umsShopVo.userVo.userId.equals(SPManager.getCurrentUserId(getContext()))) {
                                // Same owner check as the menu list: only the shop owner, matched
                                // against SPManager's current user id, reaches the price dialog.
                                LiveMenuPriceSettingDialog dialog = new LiveMenuPriceSettingDialog();
                                dialog.setFoodId(sendList.get(position).pmsFoodVo.id);
                                dialog.show(getFragmentManager(), "priceSettingDialog");
                            } else {
                                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getContext())
                                        .setTitle("").setMessage("仅支持商家修改价格").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                                return;
                            }

                        } else if (type == 4) {
                            // Confirmed deletion calls deleteLiveFood with isSend true, which
                            // afterwards reloads the send tab rather than the menu tab.
                            new CustomDialog.Builder(getContext()).setMessage("删除该挂售产品")
                                    .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    deleteLiveFood(sendList.get(position), true);
                                }
                            }).create().show();
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), "switch");
            }

            @Override
            public void onShowLocation(String longitude, String latitude) {
                long distance = DistanceUtils.getDistance(getContext(), latitude, longitude);
                if (distance > 0) {
                    goRoadSelectDiaglotFragment goRoadSelectDiaglotFragment = com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(longitude), Utils.getDoubleStr(latitude));
                    goRoadSelectDiaglotFragment.show(getFragmentManager(), "road");
                } else {
                    new Navigator().navigateToGetLocationPower(getContext(),
                            getContext().getResources().getString(R.string.location_reason_default), false);
                }
                // Runs after either branch, so this dialog closes whether the route picker or the
                // permission screen opened. The menu list's version leaves the dialog open.
                dismiss();
            }
        });
        rv_send.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_send.setAdapter(sendAdapter);

        // The pz tab starts empty. It is only filled when ll_tab_pz is clicked or the adapter
        // reports onShowSuccess.
        rv_pz.setLayoutManager(new LinearLayoutManager(getContext()));
        pzAdapter = new LivePzAdapter();
        pzAdapter.setListener(new LivePzAdapter.ItemClickListener() {
            @Override
            public void onShowSuccess() {
                // onShowSuccess refetches the whole pz page, which replaces the adapter data if
                // the result is non-empty.
                getLivePzPage();
            }

            @Override
            public void onJumpDetail(int position) {
                // Fetches the full order by the clicked item's id. It builds one MediaData into
                // the static PzVpFragment.mediaDataList, opens PzMediaScollMixLandActivity and
                // dismisses this dialog. onError is empty, so a failed request opens nothing.
                Utils.getPzById(pzAdapter.getData().get(position).id, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                        // Only state 0 continues. Any other state, or a null PzOrderBean from the
                        // "data" field, leaves the dialog open with nothing launched.
                        if (Utils.getRestObjectFromString(response).getState() == 0) {
                            PzOrderBean orderBean = JSONUtil.getData("data", response, PzOrderBean.class);

                            if (orderBean != null) {
                                // The static list is shared with PzVpFragment, so clearing it
                                // first makes this order the only entry the viewer will see.
                                PzVpFragment.mediaDataList.clear();
                                MediaData data = new MediaData();
                                data.pzOrderBean = orderBean;
                                data.userVoNew = orderBean.userVo;
                                data.id = orderBean.id;
                                data.bmsBlogMediaVoList = new ArrayList<>();

                                // Media come from the order's own smsShareTablesMediaVoList when
                                // it has entries. Otherwise they come from each flow step's media,
                                // flattened in step order.
                                if (!CommonUtil.isListEmpty(orderBean.smsShareTablesMediaVoList)) {

                                    for (FileUrlsEntity entity : orderBean.smsShareTablesMediaVoList) {
                                        MediaData data1 = new MediaData();
                                        data1.fileUrl = entity.fileUrl;
                                        data1.fileType = entity.fileType;
                                        data1.coverUrl = entity.coverUrl;
                                        if (!TextUtils.isEmpty(entity.duration)) {
                                            // duration is a string. An empty value leaves
                                            // data1.duration unset, and a non-numeric value makes
                                            // Integer.parseInt throw NumberFormatException.
                                            data1.duration = Integer.parseInt(entity.duration);
                                        }
                                        data.bmsBlogMediaVoList.add(data1);
                                    }
                                } else {
                                    if (!CommonUtil.isListEmpty(orderBean.smsStFlowVoList)) {
                                        for (TablesProcessMedia flowVo : orderBean.smsStFlowVoList) {
                                            for (FileUrlsEntity entity : flowVo.smsShareTablesMediaVoList) {
                                                MediaData data1 = new MediaData();
                                                data1.fileUrl = entity.fileUrl;
                                                data1.fileType = entity.fileType;
                                                data1.coverUrl = entity.coverUrl;
                                                if (!TextUtils.isEmpty(entity.duration)) {
                                                    data1.duration = Integer.parseInt(entity.duration);
                                                }
                                                data.bmsBlogMediaVoList.add(data1);
                                            }
                                        }
                                    }
                                }
                                // When neither source yields media, one entry is added that uses
                                // the order user's icon as both fileUrl and coverUrl, with
                                // fileType "0".
                                if (CommonUtil.isListEmpty(data.bmsBlogMediaVoList)) {
                                    MediaData message = new MediaData();

                                    message.fileUrl = orderBean.userVo.icon;
                                    message.fileType = "0";
                                    message.coverUrl = orderBean.userVo.icon;
                                    data.bmsBlogMediaVoList.add(message);
                                }
                                PzVpFragment.mediaDataList.add(data);
                                // The cover and file type for the intent come only from the first
                                // top-level media item. A picture uses its fileUrl, a video its
                                // coverUrl, and audio its coverUrl only when non-empty. With
                                // flow-only media they stay "" and "0".
                                String coverUrl = "";
                                String fileType = "0";
                                if (!CommonUtil.isListEmpty(orderBean.smsShareTablesMediaVoList)) {
                                    if (orderBean.smsShareTablesMediaVoList.get(0).isPic()) {
                                        coverUrl = orderBean.smsShareTablesMediaVoList.get(0).fileUrl;
                                    } else if (orderBean.smsShareTablesMediaVoList.get(0).isVideo()) {
                                        coverUrl = orderBean.smsShareTablesMediaVoList.get(0).coverUrl;
                                    } else if (orderBean.smsShareTablesMediaVoList.get(0).isAudio()) {
                                        if (!StringUtils.isEmpty(orderBean.smsShareTablesMediaVoList.get(0).coverUrl)) {
                                            coverUrl = orderBean.smsShareTablesMediaVoList.get(0).coverUrl;
                                        }
                                    }
                                    fileType = orderBean.smsShareTablesMediaVoList.get(0).fileType;
                                }
                                // The list was just cleared and given one entry whose id is
                                // orderBean.id, so the loop matches at i = 0. For example, a list
                                // of size 1 gives currentChoose 0.
                                int currentChoose = 0;
                                for (int i = 0; i < PzVpFragment.mediaDataList.size(); i++) {
                                    if (PzVpFragment.mediaDataList.get(i).id.equals(orderBean.id)) {
                                        currentChoose = i;
                                        break;
                                    }
                                }
                                // The activity is started from getContext() with the computed
                                // fileType, coverUrl and currentChoose. This dialog is then
                                // dismissed.
                                Intent intent = PzMediaScollMixLandActivity.getCallingPzIntentOnlyView(getContext(), fileType, coverUrl, 0, true, "", currentChoose, false);
                                getContext().startActivity(intent);
                                dismiss();
                            }
                        }
                    }
                });
            }

            @Override
            public void showLocation(String latitude6, String longitude6, String address, String pzId) {
                // Opens the route picker directly on the child fragment manager, without the
                // distance check the food lists perform.
                goRoadSelectDiaglotFragment goRoadSelectDiaglotFragment = com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(latitude6), Utils.getDoubleStr(longitude6));
                goRoadSelectDiaglotFragment.show(getChildFragmentManager(), "road");
            }

        });
        pzAdapter.setHideFirst(true);
        pzAdapter.setIsMy(true);
        rv_pz.setAdapter(pzAdapter);
        // The initial load matches the menu tab that initData styled as selected.
        getLiveFoodPage("0", false);
    }

    /**
     * Tab clicks restyle the tabs, swap the visible container and refetch that tab each time, so
     * nothing is cached between switches. The three add-item buttons share one branch that opens
     * SelectLiveSaleShopActivity. tv_add_live_pz opens InitiatePzActivity, and tv_order opens the
     * anchor's sale order screen.
     */
    @OnClick({R.id.ll_tab_menu, R.id.tv_add_sale, R.id.ll_tab_send, R.id.tv_order, R.id.tv_add_live_menu, R.id.tv_add_live_pz, R.id.tv_add_live_send, R.id.ll_tab_pz})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab_menu:
                UiUtils.setCheckTextView(tv_tab_menu, view_tab_menu, 14, getContext());
                UiUtils.setUnCheckTextView4(tv_tab_send, view_tab_send, 14, getContext());
                UiUtils.setUnCheckTextView4(tv_tab_pz, view_tab_pz, 14, getContext());
                rl_menu.setVisibility(View.VISIBLE);
                rl_send.setVisibility(View.GONE);
                rl_pz.setVisibility(View.GONE);
                // Reloading on every selection picks up changes made elsewhere, for example in
                // SelectLiveSaleShopActivity, since this dialog was opened.
                getLiveFoodPage("0", false);
                break;
            case R.id.ll_tab_send:
                UiUtils.setUnCheckTextView4(tv_tab_menu, view_tab_menu, 14, getContext());
                UiUtils.setCheckTextView(tv_tab_send, view_tab_send, 14, getContext());
                UiUtils.setUnCheckTextView4(tv_tab_pz, view_tab_pz, 14, getContext());
                rl_menu.setVisibility(View.GONE);
                rl_send.setVisibility(View.VISIBLE);
                rl_pz.setVisibility(View.GONE);
                // Type "0" with isSend true puts isSend=true in the request, and the result fills
                // sendList.
                getLiveFoodPage("0", true);
                break;
            case R.id.ll_tab_pz:
                UiUtils.setUnCheckTextView4(tv_tab_menu, view_tab_menu, 14, getContext());
                UiUtils.setUnCheckTextView4(tv_tab_send, view_tab_send, 14, getContext());
                UiUtils.setCheckTextView(tv_tab_pz, view_tab_pz, 14, getContext());
                rl_menu.setVisibility(View.GONE);
                rl_send.setVisibility(View.GONE);
                rl_pz.setVisibility(View.VISIBLE);

                getLivePzPage();
                break;
            case R.id.tv_add_sale:
            case R.id.tv_add_live_menu:
            case R.id.tv_add_live_send:
                startActivity(SelectLiveSaleShopActivity.getCallingIntent(getContext()));
                break;
            case R.id.tv_add_live_pz:
                Intent intent = new Intent(getContext(), InitiatePzActivity.class);
                // The isBusiness extra is added only when the current user has seller power.
                // Otherwise the extra is absent rather than false.
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    intent.putExtra("isBusiness", true);
                }
                this.startActivity(intent);
                break;
            case R.id.tv_order:
                LiveAnchorSaleOrderActivity.jumpActivity(getContext());
                break;
        }
    }


    /**
     * Requests the first page of up to 100 pz orders with type "1". There is no paging, so records
     * past 100 are never shown.
     */
    public void getLivePzPage() {
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("pageSize", "100");
        params.put("pageNum", "1");
        params.put("type", "1");

        longitude = SPManager.getLongitude(getContext());
        latitude = SPManager.getLatitude(getContext());
        if (!StringUtils.isEmpty(longitude) && !StringUtils.isEmpty(latitude)) {
            // location is "longitude,latitude" and is sent only when both stored values are
            // non-empty. For example, longitude "120.1" and latitude "30.2" give "120.1,30.2".
            params.put("location", longitude + "," + latitude);
        }

        // onError is empty, so a failed request leaves the pz list and its empty view as they
        // were.
        Utils.getLivePzPage(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final String response) {

                MyLog.i("getLivePzPage", "" + response);
                // The response is passed to start and arrives as objs[0]. JSON parsing runs in
                // doInBackground, and the views are only touched in onPostExecute.
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean.SmsShareTablesVo>>() {

                    @Override
                    public List<PzOrderBean.SmsShareTablesVo> doInBackground(IPublishProgress<Void> progressContainer, String... objs) {
                        String response = objs[0];
                        // The "code" field must parse as an int, or Integer.parseInt throws. Code
                        // 0 returns the "records" list from "data". Any other code returns null,
                        // which onPostExecute treats like an empty list.
                        if (Integer.parseInt(JSONUtil.getJSONString("code", response)) == 0) {
                            List<PzOrderBean.SmsShareTablesVo> records =
                                    JSONUtil.getList("records", JSONUtil.getJSONString("data", response),
                                            PzOrderBean.SmsShareTablesVo.class);
                            return records;
                        } else {
                            return null;
                        }
                    }

                }).setPostExecute(new IPostExecute<List<PzOrderBean.SmsShareTablesVo>>() {

                    @Override
                    public void onPostExecute(List<PzOrderBean.SmsShareTablesVo> result) {

                        // A non-empty result replaces the adapter data with removeAll then
                        // setData. A null or empty result only swaps the visibility to the empty
                        // view and leaves the adapter's old data in place.
                        if (!CommonUtil.isListEmpty(result)) {
                            ll_empty_pz.setVisibility(View.GONE);
                            rv_pz.setVisibility(View.VISIBLE);
                            pzAdapter.removeAll();
                            pzAdapter.setData(result);
                        } else {
                            ll_empty_pz.setVisibility(View.VISIBLE);
                            rv_pz.setVisibility(View.GONE);
                        }
                    }
                }).setViewActive(new IIsViewActive() {

                    @Override
                    public boolean isViewActive() {
                        // Ties the view-liveness check handed to MyAsyncTask to this dialog
                        // instance through thisViewActive.
                        return LiveHandSaleManageDialog.this.thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    /**
     * Loads up to 200 food items on page 1. The isSend param is added in two cases: with isSend
     * true it is always "true", and with isSend false it is "false" only when type is "0". So
     * ("0", true) sends true, ("0", false) sends false, and ("1", false) sends no isSend at all.
     */
    public void getLiveFoodPage(String type, boolean isSend) {
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("type", type);
        params.put("pageSize", "200");
        params.put("pageNum", "1");

        if (isSend) {
            params.put("isSend", isSend + "");
        } else {
            if (type.equals("0")) {
                params.put("isSend", isSend + "");
            }
        }

        // onError is empty, so failed requests leave the current list, adapter and empty view
        // unchanged.
        Utils.getLiveFoodPage(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final String response) {

                MyLog.i("getLiveFoodPage", "" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<LiveFoodVo>>() {

                    @Override
                    public List<LiveFoodVo> doInBackground(IPublishProgress<Void> progressContainer, String... objs) {
                        String response = objs[0];
                        // Same parse as getLivePzPage: a non-numeric code throws, code 0 yields
                        // the "records" list, and anything else yields null.
                        if (Integer.parseInt(JSONUtil.getJSONString("code", response)) == 0) {
                            List<LiveFoodVo> records =
                                    JSONUtil.getList("records", JSONUtil.getJSONString("data", response),
                                            LiveFoodVo.class);
                            return records;
                        } else {
                            return null;
                        }
                    }

                }).setPostExecute(new IPostExecute<List<LiveFoodVo>>() {

                    // isSend and type are the values captured at call time. The target list is
                    // chosen by those values, not by whichever tab is visible when the response
                    // arrives.
                    @Override
                    public void onPostExecute(List<LiveFoodVo> result) {
                        // For the send list, an empty result shows the empty view and hides
                        // rv_send, but leaves sendList as it was.
                        if (isSend) {
                            if (!CommonUtil.isListEmpty(result)) {
                                ll_empty_send.setVisibility(View.GONE);
                                rv_send.setVisibility(View.VISIBLE);

                                sendList.clear();
                                sendList.addAll(result);
                                sendAdapter.notifyDataSetChanged();
                            } else {
                                ll_empty_send.setVisibility(View.VISIBLE);
                                rv_send.setVisibility(View.GONE);
                            }
                        } else {
                            // With isSend false, only type "0" updates the menu list. For any
                            // other type the parsed result is dropped.
                            if (type.equals("0")) {
                                if (!CommonUtil.isListEmpty(result)) {
                                    ll_empty_menu.setVisibility(View.GONE);
                                    rv_menu.setVisibility(View.VISIBLE);

                                    // menuList is refilled in place, because the manage callbacks
                                    // index this same list by adapter position.
                                    menuList.clear();
                                    menuList.addAll(result);
                                    menuAdapter.notifyDataSetChanged();
                                } else {
                                    // As with the send list, an empty result leaves menuList
                                    // unchanged behind the empty view.
                                    ll_empty_menu.setVisibility(View.VISIBLE);
                                    rv_menu.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }).setViewActive(new IIsViewActive() {

                    @Override
                    public boolean isViewActive() {
                        return LiveHandSaleManageDialog.this.thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    /**
     * Asks the server to flip isTop for one food item, using id, the negated flag and type "0".
     * The local flag is flipped only after a state-0 response, so the list changes only once the
     * server has accepted. isSend picks which adapter to notify.
     */
    public void updateLiveFoodTop(LiveFoodVo food, boolean isSend) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", food.id);
        // ! binds before +, so the negated boolean becomes the string "true" or "false". If isTop
        // is false, "true" is sent.
        params.put("isTop", !food.isTop + "");
        params.put("type", "0");
        Utils.updateLiveFood(params, new ResultCallback<String>() {
            // The empty onError means a failed request changes no flag, refreshes no adapter and
            // shows no toast.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("updateLiveFoodTop", "" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    // The flip mutates the same LiveFoodVo held in menuList or sendList, so
                    // notifyDataSetChanged redraws it with the new value.
                    food.isTop = !food.isTop;
                    if (isSend) {
                        sendAdapter.notifyDataSetChanged();
                    } else {
                        menuAdapter.notifyDataSetChanged();
                    }
                    // RefreshLiveSaleEvent goes to the default EventBus, so subscribers outside
                    // this dialog learn that the sale list changed.
                    EventBus.getDefault().post(new RefreshLiveSaleEvent());
                    // The toast follows the new value. After pinning, isTop is true and the
                    // "pinned" message shows.
                    if (food.isTop) {
                        showToastMessage("已置顶");
                    } else {
                        showToastMessage("已取消置顶");
                    }
                }
            }
        });
    }

    /**
     * Same shape as updateLiveFoodTop, for isShow. It sends the negated flag, flips it locally
     * only on state 0, notifies the adapter chosen by isSend, posts RefreshLiveSaleEvent and
     * toasts by the new value.
     */
    public void updateLiveFoodShow(LiveFoodVo food, boolean isSend) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", food.id);
        // For example, isShow true is sent as "false", and on success the item's isShow becomes
        // false with the "cancelled" toast.
        params.put("isShow", !food.isShow + "");
        params.put("type", "0");
        Utils.updateLiveFood(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("updateLiveFoodShow", "" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    food.isShow = !food.isShow;
                    if (isSend) {
                        sendAdapter.notifyDataSetChanged();
                    } else {
                        menuAdapter.notifyDataSetChanged();
                    }
                    EventBus.getDefault().post(new RefreshLiveSaleEvent());
                    if (food.isShow) {
                        showToastMessage("已设为讲解");
                    } else {
                        showToastMessage("已取消讲解");
                    }
                }
            }
        });
    }

    /**
     * Deletes through the same updateLiveFood endpoint by sending delFlag "1" with the item id and
     * type "0". The item is not removed locally. The tab's list is refetched instead.
     */
    public void deleteLiveFood(LiveFoodVo vo, boolean isSend) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", vo.id);
        params.put("delFlag", "1");
        params.put("type", "0");
        Utils.updateLiveFood(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("deleteLiveFood", "" + response);
                // On state 0 it toasts and posts RefreshLiveSaleEvent before reloading, so other
                // subscribers refresh even while this dialog's own reload is still in flight.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    showToastMessage("已删除");
                    //刷新界面
                    EventBus.getDefault().post(new RefreshLiveSaleEvent());
                    // The reload uses type "0" with the same isSend, which hits the branch in
                    // getLiveFoodPage that fills sendList or menuList. If the deleted item was the
                    // last one, the reload returns empty and the empty view is shown.
                    if (isSend) {
                        getLiveFoodPage("0", true);
                    } else {
                        getLiveFoodPage("0", false);
                    }
                }
            }
        });
    }
}
