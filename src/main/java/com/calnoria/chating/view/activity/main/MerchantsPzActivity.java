/*
 * Shows a merchant's shared-table list in a MerchantsPzFragment and handles the header buttons:
 * start a shared table, back, share, filter and search. initIntent reads the extras, and initView
 * fills the title and adds the fragment. When no MenuBook came in the intent, loadMenuBook fetches
 * the user info and takes its menu. The MenuBook's two time ranges become the slot list passed on
 * when starting a shared table, and getShareModelMenu builds the share text from it.
 */
package com.calnoria.chating.view.activity.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.menu.MenuBook_RoomJson;
import com.calnoria.chating.model.punch.ClockBean;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserBean;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.SearchMainActivity;
import com.calnoria.chating.view.activity.ShareDialogActivity;
import com.calnoria.chating.view.fragment.main.MerchantsPzFragment;
import com.calnoria.chating.view.pz.InitiatePzActivity;
import com.calnoria.chating.view.pz.dialog.PzFilterDialog;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class MerchantsPzActivity extends BaseActivity {
    @BindView(R.id.tv_title_pz)
    TextView titleText;
    @BindView(R.id.tv_send_pz)
    TextView sendPzText;
    private String title;
    private String userId;
    private String shopId;
    private MerchantsPzFragment pzFragment;
    private boolean isMerchants;
    private MenuBook oldMenuBook;
    private ShopData shopData;
    private ClockBean clockBean;
    /**
     * Time slots passed to InitiatePzActivity; filled once by initMenuBookTime and empty until a
     * MenuBook is available.
     */
    ArrayList<MenuBook_RoomJson> list = new ArrayList<>();

    @Override
    protected int getContentViewID() {
        // Besides returning the layout id, this applies no-title, transparent and light-mode
        // status bar styling.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_merchants_pz;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initIntent() {
        // Any extra may be absent, leaving the field null or false.
        title = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("id");
        shopId = getIntent().getStringExtra("shopId");
        clockBean = (ClockBean) getIntent().getSerializableExtra("bean");
        oldMenuBook = (MenuBook) getIntent().getSerializableExtra("menuBook");
        isMerchants = getIntent().getBooleanExtra("isMerchants",false);
        shopData = (ShopData) getIntent().getSerializableExtra("shopData"); // 新的商家
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(title)){
            // For example, title "老王" shows "老王的拼桌"; an empty or missing title keeps the layout's
            // text.
            titleText.setText(title+"的拼桌");
        }
        sendPzText.setVisibility(isMerchants?View.VISIBLE:View.GONE);
        // The fragment is kept so the filter dialog can pass its choice to it.
        addMyFragment(R.id.fl_pz,pzFragment = new MerchantsPzFragment(userId,false,isMerchants,shopId));
        // A MenuBook passed in the intent skips the network fetch; its time slots are then built
        // on the first start tap.
        if (oldMenuBook == null){
            loadMenuBook();
        }
    }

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
    protected void unBindListener() {

    }
    public void loadMenuBook(){
        Utils.getUserInfo(userId, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                // Only a state of 0 is handled; other states and errors leave oldMenuBook
                // unchanged.
                if (Utils.getIntStr(JSONUtil.getJSONString("state", response)) == 0) {
                    JSONUtil.getJSONString("data", response);
                    final UserBean userBean = JSONUtil.getData("data", response, UserBean.class);
                    if (userBean == null)
                        return;
                    final UserDetailInfo2 userinfoBean = userBean.getUserInfo();
                    // The background list is copied onto the user info before that info is
                    // attached to the menu, so the menu's user carries it.
                    if (userBean != null && userBean.getBgList() != null)
                        userBean.getUserInfo().setBgList(userBean.getBgList());
                    // The menu from the response replaces oldMenuBook even when it is null;
                    // initMenuBookTime then adds nothing.
                    oldMenuBook = userBean.getMenu();
                    if (oldMenuBook != null)
                        oldMenuBook.setUserVo(userinfoBean);
                    initMenuBookTime();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    @OnClick({R.id.tv_send_pz,R.id.iv_back_pz,R.id.iv_right,R.id.iv_filter,R.id.rl_search})
    public void onClick(View view){
        // Checks run in order: a logged-in user is required, a seller account is refused, then the
        // time slots are built if they are not yet built.
        if(view.getId() == R.id.tv_send_pz){ // 发起拼桌
            if(UserManager.getInstance().getUserInfoNew()==null){
                showToastMessage("请先登录");
                return;
            }
            if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                showToastMessage("商家身份暂不支持发起拼桌");
                return;
            }
            initMenuBookTime();
            // The launch source is chosen in order: the ClockBean, else the MenuBook, else
            // shopData passed alone. With a ClockBean and no MenuBook, the slot list is passed
            // empty.
            if (clockBean!=null){
                startActivity(InitiatePzActivity.getCallingIntent(this,clockBean.getId(),"17",  "3",clockBean.getLatitude(), clockBean.getLongitude(), clockBean.getName(), clockBean.getAddress(), clockBean.getProvince(), clockBean.getCity(), clockBean.getTown(), "", null,list));
            }else if (oldMenuBook!=null){
                startActivity(InitiatePzActivity.getCallingIntent(this,oldMenuBook.getId(),"17",  "3",oldMenuBook.latitude, oldMenuBook.longitude, oldMenuBook.title, oldMenuBook.address, oldMenuBook.province, oldMenuBook.city, oldMenuBook.town, oldMenuBook.getPromotionDiscount(), null,list));
            }else {
                // 新商家 进入商家对应的发起拼桌
                Intent intent = new Intent(getApplicationContext(), InitiatePzActivity.class);
                intent.putExtra("shopData",shopData);
                startActivity(intent);
            }
        }else if (view.getId() == R.id.iv_back_pz){
            finish();
        }else if (view.getId() == R.id.iv_right){
            // getShareModelMenu gives an empty model when no MenuBook is loaded.
            startActivity(ShareDialogActivity.getCallingIntent(this, getShareModelMenu()));
        }else if (view.getId() == R.id.iv_filter){
            PzFilterDialog dialog = new PzFilterDialog();
            dialog.setListener(data -> {
                if (pzFragment!= null)pzFragment.setFilterData(data);
            });
            dialog.show(getSupportFragmentManager(),"filter");
        }else if (view.getId() == R.id.rl_search){
            startActivity(SearchMainActivity.getCallingIntent(this,6,userId,"","",isMerchants,shopId));

        }

    }

    /**
     * 初始化点餐时间段
     */
    public void initMenuBookTime() {
        // The guard keeps repeat calls from adding duplicates. loadMenuBook and each start tap
        // both call this, so after the first fill the list stays at two entries.
        if (list.size() > 0) {
            return;
        }
        // With no MenuBook nothing is added, so a later call can still fill the list.
        if (oldMenuBook != null) { // 餐厅
            // Two slots come from the MenuBook's first and second time ranges, both with status
            // "0".
            MenuBook_RoomJson morning = new MenuBook_RoomJson();
            morning.start_time = oldMenuBook.getStartTime();
            morning.end_time = oldMenuBook.getEndTime();
            morning.status = "0";
            list.add(morning);

            MenuBook_RoomJson afternoon = new MenuBook_RoomJson();
            afternoon.start_time = oldMenuBook.getStartTime2();
            afternoon.end_time = oldMenuBook.getEndTime2();
            afternoon.status = "0";
            list.add(afternoon);
        }
    }
    public ShareModel getShareModelMenu() {
        ShareModel shareModel = new ShareModel();
        // Without a MenuBook, the model is returned with no fields set by this method.
        if (oldMenuBook == null) {
            return shareModel;
        }
        // The menu owner's id goes into both share links and userId; entityId is the menu's own
        // id.
        String menuBookUserId = oldMenuBook.getUserId();
        shareModel.targeUrl = "https://share.example/fn/html/fw/main.html?entityId=" + menuBookUserId;
        shareModel.weChatUrl = "pages/me/menu/main?isshare=1&pubId=" + menuBookUserId;
        shareModel.title = "乐享食认证餐饮品牌商";
        shareModel.imgUrl=oldMenuBook.icon_url;
        shareModel.shareType = 11;
        shareModel.userId = menuBookUserId;
        shareModel.entityId = oldMenuBook.getId();
        shareModel.entityType = String.valueOf(17);

        // The text has three lines; for example, a getDiscountJson of 10 ends the last line with
        // 预约消费即刻返现10%. The same text becomes both simpleTag and the title, replacing the title set
        // above.
        StringBuilder sb = new StringBuilder();
        sb.append("乐享食认证餐饮品牌商").append("\n")
                .append("匠心烹制 不辜负每一位食客").append("\n")
                .append("预约消费即刻返现").append(oldMenuBook.getDiscountJson()).append("%");
        shareModel.simpleTag=sb.toString();

        shareModel.title=sb.toString();


        /*描述*/
        StringBuilder descBuilder = new StringBuilder();
        // The description is the title in brackets, then the first colon-separated part of tags,
        // then a new line with the address. For example, tags "火锅:川菜" adds "火锅".
        descBuilder.append("[").append(oldMenuBook.title).append("]").append(" ");
        if (!StringUtils.isEmpty(oldMenuBook.tags))
            descBuilder.append(oldMenuBook.tags.split(":")[0]).append(" ");
        descBuilder.append("\n");
        descBuilder.append("餐厅地址：").append(oldMenuBook.address);
        shareModel.tag = descBuilder.toString();
        return shareModel;
    }
}
