/*
 * Shows a sequence of menu cards (food items) passed in through an Intent, lets the user pick
 * quantities, and sends the selection on to an order. The getCallingIntent builders pack the
 * extras. initIntent unpacks them, and initView starts an async shop lookup and adds a
 * MenuDetailsFragment for the current card. The fragment reports quantity changes through
 * numChange, which rebuilds buyList and the totals in setBuyLayout and then posts an AddFoodEvent.
 * A buy click then goes one of four ways: add food to the current order when isPz is set, a gate
 * to jumpPj, an add-food request for fromOrder, or BespokenOrderActivity. shopData and shopId come
 * only from getShopNoAuth, so the share and buy clicks wait for that lookup to finish.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.AddFoodEvent;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.BlogTipsPub;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PhoneUtil;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.menu.MenuDetailsAdapter;
import com.calnoria.chating.view.fragment.menu.MenuDetailsFragment;
import com.calnoria.chating.view.pz.InitiatePzActivity;
import com.calnoria.chating.view.selfview.CustomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MenuDetailsFragment.CardDismiss, the callback the fragment uses to report a quantity
 * change (numChange) and a card being dismissed (onCardDismiss).
 */
public class MenuDetailsActivity extends BaseActivity implements MenuDetailsFragment.CardDismiss {
    /**
     * Clicks on this view reach itemClick, but its img_flag branch takes no action.
     */
    @BindView(R.id.img_flag)
    View imgFlag;
    @BindView(R.id.fl_details)
    View fragmentLayout;

    @BindView(R.id.tv_buy_normal)
    TextView tvBuyNormal;
    /**
     * Bottom buy bar. setBuyLayout shows it only when the total selected count is above zero, and
     * clearSelectNum and headChange hide it.
     */
    @BindView(R.id.cv_buy_view_normal)
    View cvBuyNormal;
    /**
     * setBuyLayout sets this to the formatted total price of all selected cards.
     */
    @BindView(R.id.tv_all_price_normal)
    TextView tvAllPriceNormal;
    /**
     * setBuyLayout sets this to the sum of selectNum over all cards.
     */
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;

    /**
     * Created in initView for cards.get(position). It stays null when initView returns early,
     * which is why headChange checks it.
     */
    private MenuDetailsFragment fragment;
    private MenuDetailsAdapter adapter;

    /**
     * Cards copied from the "cards" extra. The selectNum of each card here is the single source
     * for buyList and the totals.
     */
    private ArrayList<MenuCard> cards = new ArrayList<>();
    /**
     * setBuyLayout rebuilds this on every call as the cards whose selectNum is above zero. Every
     * order request and follow-on screen uses it.
     */
    private ArrayList<MenuCard> buyList = new ArrayList<>();
    /**
     * Index of the card the fragment shows. It starts from "initPosition", initView clamps it, and
     * onCardDismiss and getCards move it.
     */
    int position;
    MenuCard menuCard;
    BlogTipsPub tipsPub;
    boolean canChangeImg;
    private boolean fromOrder;
    private PzOrderBean orderBean;
    private ShopData shopData;
    /**
     * Read from a "menuCardList" extra that no getCallingIntent overload here puts. When present,
     * it is appended after buyList in the list handed to BespokenOrderActivity.
     */
    private List<MenuCard> menuCardList;
    /**
     * Set only from a loaded shopData. While it is empty, a buy click starts the lookup again
     * instead of ordering.
     */
    private String shopId;
    private String userId;
    private String orderId;
    private boolean isEnd;
    private boolean isPz;
    private boolean isCollect;
    private boolean showCollect;
    /**
     * Last non-zero totals from setBuyLayout. They are left as they were when the total drops to
     * zero.
     */
    private double showAllPrice;
    private int showAllNum;
    private String currentLoadingFoodId;


    /**
     * Passes showCollect as an int. initIntent treats 0 (or a missing extra) as showing the
     * collect control and any other value as hiding it. cardlist goes into a Bundle under "cards",
     * the key initIntent reads back.
     */
    public static Intent getCallingIntent(Context context, String watchUserId, String menuId,ArrayList<MenuCard>  cardlist,
                                          int poi,String coverUrl,boolean isEnd,int showCollect) {
        final Intent intent = new Intent(context, MenuDetailsActivity.class);
        intent.putExtra("userId",watchUserId);
        intent.putExtra("menuId",menuId);
        intent.putExtra("initPosition",poi);
        intent.putExtra("userImg",coverUrl);
        intent.putExtra("isEnd",isEnd);
        intent.putExtra("showCollect",showCollect);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cards", cardlist);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Like the int variant, but it sends isCollect and no showCollect extra, so initIntent falls
     * back to showing the collect control.
     */
    public static Intent getCallingIntent(Context context, String watchUserId, String menuId,ArrayList<MenuCard>  cardlist,
                                          int poi,String coverUrl,boolean isEnd,boolean isCollect) {
        final Intent intent = new Intent(context, MenuDetailsActivity.class);
        intent.putExtra("userId",watchUserId);
        intent.putExtra("menuId",menuId);
        intent.putExtra("initPosition",poi);
        intent.putExtra("userImg",coverUrl);
        intent.putExtra("isEnd",isEnd);
        intent.putExtra("isCollect",isCollect);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cards", cardlist);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Same extras as the isCollect variant, plus canSelectFood.
     */
    public static Intent getCallingIntent(Context context, String watchUserId, String menuId,ArrayList<MenuCard>  cardlist,
                                          int poi,boolean canSelectFood,String coverUrl,boolean isEnd,boolean isCollect) {
        final Intent intent = new Intent(context, MenuDetailsActivity.class);
        intent.putExtra("userId",watchUserId);
        intent.putExtra("menuId",menuId);
        intent.putExtra("initPosition",poi);
        intent.putExtra("canSelectFood",canSelectFood);
        intent.putExtra("userImg",coverUrl);
        intent.putExtra("isEnd",isEnd);
        intent.putExtra("isCollect",isCollect);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cards", cardlist);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The list is cast to Serializable here and read back as an ArrayList in initIntent, so
     * callers must pass an ArrayList.
     */
    public static Intent getCallingIntent(Context context, String watchUserId, String menuId, List<MenuCard> list,
                                          int poi, boolean canSelectFood, String coverUrl, boolean canChangeImg, boolean isEnd,
                                          boolean isCollect) {
        final Intent intent = new Intent(context, MenuDetailsActivity.class);
        intent.putExtra("userId",watchUserId);
        intent.putExtra("menuId",menuId);
        intent.putExtra("initPosition",poi);
        intent.putExtra("canSelectFood",canSelectFood);
        intent.putExtra("userImg",coverUrl);
        intent.putExtra("canChangeImg",canChangeImg);
        intent.putExtra("isCollect",isCollect);
        intent.putExtra("isEnd",isEnd);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cards", (Serializable) list);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Adds orderId, fromOrder and orderBean. With fromOrder true, a buy click posts the selection
     * to that order instead of opening a new one.
     */
    public static Intent getCallingIntent(Context context, String watchUserId, String menuId, List<MenuCard> list,
                                          int poi, boolean canSelectFood, String coverUrl, boolean canChangeImg, boolean isEnd,
                                          boolean isCollect,String orderId,boolean fromOrder,PzOrderBean orderBean) {
        final Intent intent = new Intent(context, MenuDetailsActivity.class);
        intent.putExtra("userId",watchUserId);
        intent.putExtra("menuId",menuId);
        intent.putExtra("initPosition",poi);
        intent.putExtra("canSelectFood",canSelectFood);
        intent.putExtra("userImg",coverUrl);
        intent.putExtra("canChangeImg",canChangeImg);
        intent.putExtra("isCollect",isCollect);
        intent.putExtra("orderId",orderId);
        intent.putExtra("fromOrder",fromOrder);
        intent.putExtra("orderBean",orderBean);
        intent.putExtra("isEnd",isEnd);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cards", (Serializable) list);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Adds isPz. When it is true, a buy click goes straight to addPzFood and skips the status gate
     * and the fromOrder branch.
     */
    public static Intent getCallingIntent(Context context, String watchUserId, String menuId, List<MenuCard> list,
                                          int poi, boolean canSelectFood, String coverUrl, boolean canChangeImg, boolean isEnd,
                                          boolean isCollect,String orderId,boolean fromOrder,PzOrderBean orderBean,boolean isPz) {
        final Intent intent = new Intent(context, MenuDetailsActivity.class);
        intent.putExtra("userId",watchUserId);
        intent.putExtra("menuId",menuId);
        intent.putExtra("initPosition",poi);
        intent.putExtra("canSelectFood",canSelectFood);
        intent.putExtra("userImg",coverUrl);
        intent.putExtra("canChangeImg",canChangeImg);
        intent.putExtra("isCollect",isCollect);
        intent.putExtra("orderId",orderId);
        intent.putExtra("fromOrder",fromOrder);
        intent.putExtra("orderBean",orderBean);
        intent.putExtra("isEnd",isEnd);
        intent.putExtra("isPz",isPz);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cards", (Serializable) list);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Delegates to the isPz overload and chains putExtra, which returns the same Intent, to add
     * isBusiness.
     */
    public static Intent getCallingIntent(Context context, String watchUserId, String menuId, List<MenuCard> list,
                                          int poi, boolean canSelectFood, String coverUrl, boolean canChangeImg, boolean isEnd,
                                          boolean isCollect,String orderId,boolean fromOrder,PzOrderBean orderBean,boolean isPz,boolean isBusiness) {
        return getCallingIntent(context, watchUserId, menuId, list, poi, canSelectFood, coverUrl, canChangeImg, isEnd,
                isCollect, orderId, fromOrder, orderBean, isPz).putExtra("isBusiness", isBusiness);
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    /**
     * Applies the transparent, light-mode status bar as a side effect of supplying the layout id.
     */
    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_menu_details;
    }

    /**
     * Copies every extra into fields. No method here calls initIntent; cards, position and the
     * flags must be set before initView reads them.
     */
    @Override
    protected void initIntent() {
        orderId = getIntent().getStringExtra("orderId");
        isPz=getIntent().getBooleanExtra("isPz",false);
        menuCardList= (List<MenuCard>) getIntent().getSerializableExtra("menuCardList");
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        orderBean= (PzOrderBean) getIntent().getSerializableExtra("orderBean");
        canChangeImg=getIntent().getBooleanExtra("canChangeImg",false);
        userId = getIntent().getStringExtra("userId");
        // The cast requires the "cards" extra to be an ArrayList; getCallingIntent puts it there
        // through a Bundle.
        ArrayList<MenuCard> menuCards= (ArrayList<MenuCard>) getIntent().getExtras().getSerializable("cards");
        // With a non-empty list, it copies the cards and inserts the first card's icon at index 0
        // of that card's media list, creating the list if needed. For example, an icon plus 2
        // media gives a media list of size 3, with the icon first.
        if(menuCards!=null&&menuCards.size()>0){
            this.cards.clear();
            this.cards.addAll(menuCards);
            FileUrlsEntity fileUrlsEntity=new FileUrlsEntity();
            fileUrlsEntity.fileUrl=this.cards.get(0).icon;
            if(this.cards.get(0).pmsFoodMediaVoList==null){
                this.cards.get(0).pmsFoodMediaVoList=new ArrayList<>();
            }
            this.cards.get(0).pmsFoodMediaVoList.add(0,fileUrlsEntity);

        }
        position=getIntent().getIntExtra("initPosition",0);
        isEnd=getIntent().getBooleanExtra("isEnd",false);
        isCollect=getIntent().getBooleanExtra("isCollect",false);
        // Any value other than 0 hides the collect control. The overloads that never put
        // "showCollect" get the default 0 and so show it.
        showCollect=getIntent().getIntExtra("showCollect",0)==0?true:false;
    }

    /**
     * Starts the async shop lookup first, so shopData can be ready by the time the user taps share
     * or buy.
     */
    @Override
    protected void initView() {
        getShopNoAuth(userId);
        if (cards!=null) {
            // position is checked against the first card's media list size, not against cards. For
            // example, with a media size of 3, position 3 returns here with no fragment, and
            // setBuyLayout is skipped too.
            if (position>=cards.get(0).pmsFoodMediaVoList.size()){
                return;
            }
            if (position<0){
                position=0;
            }
            addMyFragment(R.id.fl_details,fragment = new MenuDetailsFragment(cards.get(position),this,isEnd,userId,isCollect,showCollect));
        }
        setBuyLayout();
    }

    /**
     * Dispatches every bound click by view id.
     */
    @OnClick({R.id.img_back,R.id.fl_share, R.id.img_flag, R.id.ll_buy_normal, R.id.tv_cancel_select})
    public void itemClick(View view) {
        if(view.getId()==R.id.img_back){
            finish();
        }else if(view.getId()==R.id.fl_share){
            // Share is ignored until getShopNoAuth has loaded shopData.
            if (shopData==null)return;
            ShareModel shareModel= MenuCard.getShareModelMenu(shopData);
            new Navigator().navigateToSharePagefromGoodDetail(this,shareModel, null);
        }else if (view.getId() == R.id.img_flag) {
        } else if (view.getId() == R.id.ll_buy_normal) {
            // If the shop is not loaded yet, this click only starts the lookup again, and the user
            // has to tap buy a second time.
            if (TextUtils.isEmpty(shopId)) {
                getShopNoAuth(userId);
                return;
            }
            if (isPz) {
                addPzFood();
            } else {
                // The combined list (buyList then menuCardList) is used only by the
                // BespokenOrderActivity branch. The fromOrder request sends buyList alone.
                ArrayList<MenuCard> list = new ArrayList<MenuCard>();
                list.clear();
                list.addAll(buyList);
                if (menuCardList != null) {
                    list.addAll(menuCardList);
                }
                // Goes to jumpPj when status1 is 2 outside an order, or when status2 is 2 in any
                // case. For example, status1 2 with fromOrder true and status2 1 falls through to
                // the order branches.
                if ((!fromOrder && UserManager.getInstance().getUserInfoNew() != null && UserManager.getInstance().getUserInfoNew().status1 == 2) || (UserManager.getInstance().getUserInfoNew() != null && UserManager.getInstance().getUserInfoNew().status2 == 2)) {
                    jumpPj();
                } else {
                    // Builds the same foodId/num request as addPzFood. On success it posts
                    // SomethingChangEvent 999 and closes, and on error it hides the loading dialog
                    // and toasts a failure.
                    if (fromOrder) {
                        List<Map<String, Object>> foodList = new ArrayList<>();
                        for (MenuCard menuCard : buyList) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("foodId", menuCard.id);
                            map.put("num", menuCard.selectNum);
                            foodList.add(map);
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", orderId);
                        map.put("omsOrderItemFormList", foodList);
                        Utils.addPzFood(map, new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                MyLog.i("test", "response錯誤:" + e.toString());
                                hindLoadingDialog();
                                ToastUtils.showToast(MenuDetailsActivity.this, "加菜失败");
                            }

                            @Override
                            public void onResponse(String response) {
                                MyLog.i("addPzFood", "response:" + response);
                                RestObjectModel ro = Utils.getRestObjectFromString(response);
                                // State 0 posts change type 999 and closes. Code 3 shows the shop
                                // limit from shopData, which is loaded because shopId is set only
                                // from it. Any other code toasts the server message.
                                if (ro.getState() == 0 ) {
                                    EventBus.getDefault().post(new SomethingChangEvent(999,""));
                                    showToastMessage("添加成功");
                                    finish();
                                } else if (ro.code==3) {
                                    CustomDialog dialog = new CustomDialog.Builder(MenuDetailsActivity.this)
                                            .setTitle("番外食提示")
                                            .setMessage("加菜失败\n本店限额¥" + PriceUtils.formatPrice(shopData.comMoney))
                                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).setNegativeButton(null, null).create();
                                    dialog.setCancelable(true);
                                    dialog.show();
                                } else {
                                    ToastUtils.showToast(MenuDetailsActivity.this, ro.getMessage());
                                }
                            }
                        });
                    } else {
                        // shopData is non-null here, because shopId, which was checked above, is
                        // only ever set from it.
                        Intent intent = new Intent(getApplicationContext(), BespokenOrderActivity.class);
                        intent.putExtra("checkMenu", list);
                        intent.putExtra("userId", userId);
                        intent.putExtra("shopId", shopData.id);
                        intent.putExtra("fromOrder", fromOrder);
                        intent.putExtra("orderBean", orderBean);
                        startActivity(intent);
                    }
                }
            }
        } else if (view.getId() == R.id.tv_cancel_select) {
            // Resets all quantities and tells other listeners through an AddFoodEvent with isClear
            // set.
            clearSelectNum();
        }
    }
    /**
     * Sends each selected card as a {foodId, num} map, all under omsOrderItemFormList, together
     * with the order id. For example, two cards with counts 2 and 1 give a two-entry list.
     */
    private void addPzFood() {
        List<Map<String, Object>> foodList = new ArrayList<>();
        for (MenuCard menuCard : buyList) {
            Map<String, Object> map = new HashMap<>();
            map.put("foodId", menuCard.id);
            map.put("num", menuCard.selectNum);
            foodList.add(map);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("omsOrderItemFormList", foodList);
        Utils.addPzFood(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
                hindLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addPzFood", "response:" + response);
                RestObjectModel ro = Utils.getRestObjectFromString(response);
                // The state is checked before the code, so code 3 is looked at only when the state
                // is non-zero. On success, buyList is emptied before leaving the screen.
                if (ro.getState() == 0) {
                    ToastUtils.showToast(MenuDetailsActivity.this, "添加成功");
                    buyList.clear();
                    onBackPressed();
                } else if (ro.code == 3) {
                    // The limit shown comes from shopData.comMoney. shopData is loaded here, since
                    // this path runs only after the shopId check in itemClick.
                    CustomDialog dialog = new CustomDialog.Builder(MenuDetailsActivity.this)
                            .setTitle("番外食提示")
                            .setMessage("加菜失败\n本店限额¥" + PriceUtils.formatPrice(shopData.comMoney))
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(null, null).create();
                    dialog.setCancelable(true);
                    dialog.show();
                }else {
                    ToastUtils.showToast(MenuDetailsActivity.this, ro.getMessage());
                }
            }
        });
    }

    /**
     * When the user is flagged isViolate, it shows a dialog with an option to call support.
     * Otherwise it opens InitiatePzActivity with the shop, isPj and the selected items, then
     * closes this screen. shopData is non-null because the caller checks shopId first.
     */
    private void jumpPj() {
        if (UserManager.getInstance().getUserInfoNew().isViolate) {
            new CustomDialog.Builder(this)
                    .setMessage("您已超时或爽约评级3次，请联系客服重新获取评级权限")
                    .setTitle("温馨提示")
                    .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    PhoneUtil.callPhone(MenuDetailsActivity.this, "0000-00000000");
                    dialogInterface.dismiss();
                }
            }).create().show();
        } else {
            Intent intent = new Intent(this, InitiatePzActivity.class);
            intent.putExtra("shopId", shopData.id);
            intent.putExtra("shopData", shopData);
            intent.putExtra("isPj", true);
            intent.putExtra("checkMenu", buyList);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void getData() {
    }



    /**
     * Loads the shop owned by userId and sets shopData and shopId on a zero state. An empty userId
     * sends nothing.
     */
    private void getShopNoAuth(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        Utils.getShopNoAuth(userId, new ResultCallback<String>() {

            @Override
            public void onResponse(String response) {
                // Drops a response that arrives after the screen is no longer active, so fields of
                // a closed screen are not updated.
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                RestObjectModel ro = Utils.getRestObjectFromString(response);
                if (ro.getState() == 0) {
                    shopData = JSONUtil.getData("data", response, ShopData.class);
                    if (shopData != null) {
                        shopId = shopData.id;
                    }
                }
            }

            // Errors are ignored, which leaves shopId empty, so the next buy click retries the
            // lookup.
            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Registration is paired with unBindListener. headChange receives events only between the two.
     */
    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
    }
    @Override
    protected void unBindListener() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A changeType of 3 resets every selection on the main thread. Unlike clearSelectNum, it posts
     * no AddFoodEvent and guards against a null fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(SomethingChangEvent event) {
        if (event.changeType == 3) {
            buyList.clear();
            for (MenuCard card : cards) {
                card.selectNum = 0;
            }
            if (fragment != null) fragment.refreshNumberView(cards.get(position));
            cvBuyNormal.setVisibility(View.GONE);
        }
    }

    /**
     * Zeroes every card and refreshes the fragment for the current card. The AddFoodEvent it posts
     * always carries cards.get(0) as its card, with isClear true.
     */
    private void clearSelectNum() {
        this.buyList.clear();
        for (MenuCard card : cards) {
            card.selectNum = 0;
        }
        fragment.refreshNumberView(cards.get(position));
        cvBuyNormal.setVisibility(View.GONE);
        AddFoodEvent event = new AddFoodEvent();
        event.userId = getIntent().getStringExtra("userId");
        event.menuCard = cards.get(0);
        event.isClear = true;
        EventBus.getDefault().post(event);
    }


    /**
     * Moves to the next index, lets getCards normalise it, and wraps to 0 when the index lands on
     * the last card. For example, with 3 cards, position 1 becomes 2, which equals size-1, so it
     * becomes 0.
     */
    @Override
    public void onCardDismiss() {
        position++;
        if (getCards()){
            if (position==cards.size()-1){
                position=0;
            }
        }
    }

    /**
     * Handles quantity changes from the fragment: the card's new selectNum feeds the totals, and
     * the event carries isAdd to show the direction of the change.
     */
    @Override
    public void numChange(MenuCard card, boolean isAdd) {
        // Stores the changed card at its index in cards before the totals are recomputed from
        // cards.
        int index = cards.indexOf(card);
        if (index >= 0) {
            cards.set(index, card);
        }
        setBuyLayout();
        setEventBus(card,isAdd);
    }


    /**
     * Broadcasts the changed card with the viewed user id taken from the Intent, so other screens
     * can mirror the quantity.
     */
    public void setEventBus(MenuCard card, boolean isAdd) {
        AddFoodEvent event = new AddFoodEvent();
        event.menuCard = card;
        event.userId = getIntent().getStringExtra("userId");
        event.isAdd = isAdd;
        EventBus.getDefault().post(event);
    }

    /**
     * Recomputes buyList, the count and the price from selectNum on all cards. price is parsed
     * with Double.parseDouble, so every card needs a numeric price string. For example, "12.5"×2
     * plus "8"×1 gives a total of 33.0 and a count of 3.
     */
    public void setBuyLayout() {
        buyList.clear();
        double allPrice = 0;
        int allNum = 0;
        for (MenuCard item : cards) {
            allNum += item.selectNum;
            if (item.selectNum > 0) {
                buyList.add(item);
            }
            allPrice += Double.parseDouble(item.price) * item.selectNum;
        }
        // With nothing selected, it hides the bar and returns early, leaving showAllPrice and
        // showAllNum at their previous values.
        if (allNum == 0) {
            cvBuyNormal.setVisibility(View.GONE);
            return;
        }
        cvBuyNormal.setVisibility(View.VISIBLE);
        showAllPrice = allPrice;
        showAllNum = allNum;
        tvAllPriceNormal.setText("合计：" + PriceUtils.formatPrice(allPrice));
        tvBuyCount.setText(allNum + "");
    }

    /**
     * Wraps position to 0 once it reaches the first card's media list size, then steps past null
     * media entries by calling itself. It always returns true. For example, with a size of 3,
     * position 3 becomes 0, and a null entry at 0 moves it to 1.
     */
    public boolean getCards() {
        if (position>=cards.get(0).pmsFoodMediaVoList.size()){
            position=0;
        }
        //过滤空的
        if(cards.get(0).pmsFoodMediaVoList.get(position)==null){
            position++;
            getCards();
        }
        return true;
    }
}
