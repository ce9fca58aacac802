/*
 * Shows a user's menu cards in a two-column grid and keeps the selected dishes in
 * MenuGraidCardAdapter. changeShowView records the owner, sets owner and edit flags by comparing
 * that owner with the logged-in user, then reloadData clears the adapter and requests page 1.
 * MyRecyScollListener calls onLoadMore for later pages, and EventBus events either store an old
 * order id or trigger a reload. Item callbacks open detail or edit screens, or a media picker
 * whose chosen paths start UserMenuFoodActivity. The host reads the selection back through
 * getSelectMenuCards, getFoodJson and getChangeSelectJson.
 */
package com.calnoria.chating.view.fragment.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.AddFoodEvent;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserMenuActivity;
import com.calnoria.chating.view.activity.menu.UserMenuFoodActivity;
import com.calnoria.chating.view.adapter.menu.MenuGraidCardAdapter;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 菜单界面 */
public class UserRecipeMenuFragment extends BaseFragment implements MyRecyScollListener.MyScollStateListener,
    MenuGraidCardAdapter.itemClickListener {

  /**
   * These views are filled in by UserRecipeMenuFragment_ViewBinding, so they are null before
   * binding and after unbind.
   */
  @BindView(R.id.recy_view) RecyclerView recyclerView;
  @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.tv_empty_center) TextView tvEmptyCenter;
  /**
   * 动态数据适配器
   */
  MenuGraidCardAdapter menuAdapter;

  /**
   * Created in initListener and set back to null in unBindListener, which is why every later use
   * checks it for null first.
   */
  MyRecyScollListener listener;
  private int resultType;

  /**
   * Read from the arguments in initView; when true, getData loads nothing and the add action opens
   * the media picker instead of navigating.
   */
  private boolean isMain;

  ArrayList<MenuCard> allSelectMenuFood;
  //当前所在位置
  private int currentPosition;
  private boolean haveRepresentMenu;
  OnDataChangeListener dataChangeListener;

  /**
   * Set only by a type-55 event for the shown owner and reset to "" by clearOldOrderId;
   * getChangeSelectJson returns adapter JSON only while it is non-empty.
   */
  private String oldOrderId;

  OnClickListener itemListener;

  public void setOnClickListener(OnClickListener itemListener) {
    this.itemListener = itemListener;
  }

  /**
   * Matched in onActivityResult to recognise the image-picker result.
   */
  private final int RequestCode_AddFoodPic = 1281;

  /**
   * Of the two arguments stored here, only isMain is read back in initView.
   */
  public static UserRecipeMenuFragment newInstance(int resultType,boolean isMain){
    final UserRecipeMenuFragment recipeMenuFragment = new UserRecipeMenuFragment();
    final Bundle args = new Bundle();
    args.putInt("resultType", resultType);
    args.putBoolean("isMain", isMain);
    recipeMenuFragment.setArguments(args);
    return recipeMenuFragment;
  }

  /**
   * Owner of the shown menu; while empty, both changeShowView and getFoodByMenu return without
   * loading.
   */
  private String userId;

  @Override protected void initView() {
    MyLog.i("testBaseInfo", "initView");
    resultType = 0;
    // Defaults to false when the argument is missing.
    isMain = getArguments().getBoolean("isMain",false);
    menuAdapter = new MenuGraidCardAdapter();
    menuAdapter.setitemClickListener(this);
    recyclerView.setAdapter(menuAdapter);
    recyclerView.setHasFixedSize(true);
    // Two spans per row, so an item whose adapter span size is 2 fills a whole row and an item
    // with 1 takes half.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        return menuAdapter.getSpanSize(position);
      }
    });
    recyclerView.setLayoutManager(gridLayoutManager);
    //设置Item之间的间隔
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item gets 4 px on every side, so neighbouring cards end up 8 px apart.
        outRect.set(4,4,4,4);
      }
    });
  }

  @Override protected void initListener() {
    // EventBus throws when the same subscriber registers twice, so registration is skipped if
    // initListener runs again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    listener = new MyRecyScollListener(this);
    listener.setToastListener(new MyRecyScollListener.ToastListener() {
      @Override public void onEndToast() {
        // When the scroll listener reports the end of the data, a trailing empty view is appended,
        // but only if the list already has items.
        if (menuAdapter.getItemCount() > 0) {
          menuAdapter.addEmptyView();
        }
      }
    });
    recyclerView.addOnScrollListener(listener);

    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // The spinner stops at once; a reload happens only when an owner is known and the list is
        // empty, so pulling down on a filled list does nothing.
        swipeRefreshLayout.setRefreshing(false);
        if(!StringUtils.isEmpty(userId) && menuAdapter.getItemCount() == 0)
          changeShowView(userId);
      }
    });
  }

  /**
   * Delivered on the main thread because it changes the adapter, and it acts only inside
   * UserMenuActivity and for events about the shown owner.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void addFoodEvent(AddFoodEvent event){
    if (event != null && getActivity() instanceof UserMenuActivity
        && StringUtils.equals(event.userId,userId)) {
      menuAdapter.changeNum(event.menuCard);
      onOrderBuy(event.menuCard, event.isAdd,null);
    }
  }

  /**
   * Has no threadMode, so it runs on the posting thread; types 64 and 200 re-apply the owner flags
   * through changeShowView, while 182 reloads with the current flags.
   */
  @Subscribe public void somthingChange(SomethingChangEvent event){
    /*
    55: 更新受单
    64: 刷新菜单界面
    200: 购物车页面使用 更新数量等
    182: 重新加载数据
    * */
    if(event.changeType == 55
        && StringUtils.equals(userId,event.extra)){
      oldOrderId = event.changeValue;
    }else if(event.changeType == SomethingChangEvent.SomethingChangEventType_updateMenuCard){
      changeShowView(userId);
    }else if(event.changeType == 200){
      changeShowView(userId);
    }else if(event.changeType == 182){
      reloadData();
    }
  }

  @Override protected void unBindListener() {
    // After this, reloadData and clearData skip the listener because it is null.
    EventBus.getDefault().unregister(this);
    if (recyclerView != null) recyclerView.removeOnScrollListener(listener);
    if (listener != null) {
      listener.unBindListener();
      listener = null;
    }
    itemListener = null;
  }

  public void notifyView() {
    if (menuAdapter != null) menuAdapter.notifyDataSetChanged();
  }

  public void clearOldOrderId(){
    oldOrderId = "";
  }

  //清除订单数据
  public void clearSelectNum() {
    if (menuAdapter != null) {
      menuAdapter.clearSelectNum();
    }
    if (allSelectMenuFood != null) {
      allSelectMenuFood.clear();
    }
    if (dataChangeListener != null) {
      dataChangeListener.onOrderBuy(0, 0,0);
    }
  }

  public boolean haveFoodNum(){
    return menuAdapter != null && menuAdapter.getItemCount() > 0;
  }

  //根据菜谱显示不同的Cell (设置数据)
  public void changeShowView(String userId) {
    // The id is stored before the checks, so a later refresh or getData can retry once the adapter
    // exists.
    this.userId = userId;
    if(menuAdapter == null || StringUtils.isEmpty(userId)){
      MyLog.i("testmainbranchs", " 设置数据 menuAdapter isNull");
      return;
    }
    MyLog.i("testmainbranchs", "设置数据");
    // The owner view and editing are enabled only when the shown user is the logged-in user.
    boolean isMine = StringUtils.equals(userId, SPManager.getCurrentUserId(getContext()));
    menuAdapter.setMineAndBuy(isMine, false);
    menuAdapter.setCanEdit(isMine);
    reloadData();
  }

  public void reloadData(){
    if(listener != null){
      // Resets the listener's paging state so that loading starts again from page 1.
      listener.reSetData();
    }
    menuAdapter.clearAll();
    getFoodByMenu(userId, 1,null);
  }

  @Override protected void getData() {
    // The host must be UserMenuActivity here; any other host makes the cast fail with
    // ClassCastException.
    if (!isMain) {
      if (menuAdapter.getItemCount() == 0) {
         changeShowView(userId);
      }
      // When the host asks for a new dish, the add flow opens right after the first load.
      if (((UserMenuActivity) getActivity()).addNewFood()) {
        onAddViewClick();
      }
    }
  }

  @Override protected int getFragmentLayout() {
    return R.layout.fragment_menu_food;
  }

  @Override protected void showEmptyView() {
    tvEmptyCenter.setText("主人菜谱筹备中...");
    tvEmptyCenter.setVisibility(View.VISIBLE);
    tvEmptyCenter.setTextColor(getResources().getColor(R.color.gray90));
  }

  @Override protected void hindEmptyView() {
    tvEmptyCenter.setVisibility(View.GONE);
  }

  @Override public void onLoadMore(int page) {
    getFoodByMenu(userId, page,"");
  }

  @Override public void onScrolledState(int newState) {
    // An idle list shows the host's bottom bar; dragging or settling hides it.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      if (dataChangeListener != null) dataChangeListener.showBottom();
    } else {
      if (dataChangeListener != null) dataChangeListener.hindBottom();
    }
  }

  public void clearData() {
    // Clearing the owner blocks every reload until changeShowView sets a new one.
    userId = "";
    if(listener != null){
      listener.reSetData();
    }
    clearSelectNum();
    if (menuAdapter != null) menuAdapter.clearAll();
  }

  public  ArrayList<MenuCard> getSelectMenuCards(){
    return menuAdapter.getSelectMenuCard();
  }

  public String getChangeSelectJson() {
    String json = "";
    if (!StringUtils.isEmpty(oldOrderId)) {
      json = menuAdapter.getChangeSelectJson();
    }
    return json;
  }

  public String getOldOrderId(){
    return oldOrderId;
  }

  public String getFoodJson() {
    return menuAdapter.getSelectFoodJson();
  }

  private void getFoodByMenu(String userId, int page,String menuCover) {
   // Returns early when there is no owner or no session; only pages other than 1 go on to
   // getRepresentMenu.
   if(StringUtils.isEmpty(userId)){
     MyLog.i("testmainbranchs","food response: usernull");
     return;
   }
    String sessionId = SPManager.getSessionId(getContext());
    if(StringUtils.isEmpty(sessionId)){
      MyLog.i("testmainbranchs","food response: nologin");
      return;
    }
    if (page != 1) {
      getRepresentMenu(userId, page);
    }
  }

  private void getRepresentMenu(String userId,int page) {

  }

  private void addDataCompare() {
    if(listener !=null) listener.addDataCompare();
  }

  @Override public void onAddViewClick() {
    // On the main screen it opens a multi-select picker limited to 36 images with the camera off;
    // otherwise it navigates to the add-food screen.
    if(isMain) {
      MediaOptions.Builder builder =
          new MediaOptions.Builder().canSelectMulti(true).setCanGoCamera(false);
      builder.setMaxSelectItem(36).setTopText("选择菜谱图片");
      builder.selectMode(0);
      MediaOptions options = builder.build();
      startActivityForResult(MediaPickerActivity.getCallingIntent(getContext(), options),
          RequestCode_AddFoodPic);
    }else{
      goMenuBookOrMenuFood();
    }
    //添加新菜
  }

  private void goMenuBookOrMenuFood() {
    // Uses the registered user's id, not the shown owner's.
    UserDetailInfo2 userInfo = SPManager.getUserRegistInfo(getContext());
    Navigator navigator = new Navigator();
    navigator.navigateToUserMenuFoodOnes(getContext(), userInfo.getUserId());
  }

  @Override public void onEditViewClick(ArrayList<MenuCard> dataList,
      int position, ImageView view) {
    //修改页面 跳转
    MyLog.i("test", "userId:" + userId + " repId:");
    Navigator navigator = new Navigator();
    navigator.navigateToUserMenuFoodOnes(getContext(), SPManager.getCurrentUserId(getContext()), "");
  }

  public void setOnDataChangeListener(OnDataChangeListener listener) {
    this.dataChangeListener = listener;
  }

  @Override public void onShowDetail(ImageView view, int position) {
    //跳转到详情页面
    MyLog.i("test", "position:" + position);
    // Falls back to the fragment's owner when the adapter has no user id for this position.
    String userId = menuAdapter.getUserId(position);
    if(StringUtils.isEmpty(userId)) userId = this.userId;
    String representId = menuAdapter.getRepresent(position);
    MyLog.i("test", "userId:" + userId + " repId:" + representId);

    Intent i = UserMenuFoodActivity.getCallingIntent(getContext(),userId,representId);
    // NEW_TASK is added so the activity starts even when the context is not an activity context.
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(i);
  }

  @Override public void onShowError(String message) {
    showToastMessage(message);
  }

  @Override
  public void foodLikeClick(String foodId, final int position) {
    Utils.LikeFood(foodId, new ResultCallback<String>() {
      @Override
      public void onError(Request request, Exception e) {
        MyLog.i("test","onerroer"+e);
      }

      @Override
      public void onResponse(String response) {
        MyLog.i("test","response:"+response);
        // The response arrives asynchronously, so the adapter and toasts are touched only while
        // the view is still active; state 0 means success.
        if (thisViewActive()){
          RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
          if (restObjectModel.getState() == 0){
            menuAdapter.foodLikeSuccess(position);
            showToastMessage(getResources().getString(R.string.food_like_success));
          }else
            showToastMessage(restObjectModel.getMessage());
        }
      }
    });
  }

  @Override public boolean canAddFood() {
    // The host decides whether food can be added; without a host, adding is always allowed.
    if(itemListener != null) return itemListener.canAddFood(true);
    return true;
  }

  @Override public void onOrderBuy(MenuCard menuCard, boolean isAdd, ImageView view) {
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed picks are ignored.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case RequestCode_AddFoodPic:
          ArrayList<String> picPath = new ArrayList<>();
          ArrayList<MediaItem> selectedList = MediaPickerActivity.getMediaItemSelected(data);
          for(int i = 0; i < selectedList.size();i++){
            // The cropped path is used when the item has a crop URI; otherwise the original path
            // is used.
            picPath.add(selectedList.get(i).getUriCropped() == null?
                selectedList.get(i).getPathOrigin(getContext()):selectedList.get(i).getPathCropped(getContext()));
          }
          UserDetailInfo2 registInfo = SPManager.getUserRegistInfo(getContext());
          Intent intent = UserMenuFoodActivity.getCallingIntent(getContext(), registInfo.getUserId(), picPath);
          startActivity(intent);
          break;
      }
    }
  }

  @Override public void onPZStart() {

  }

  /**
   * Lets the host show selection totals and show or hide its bottom bar; clearSelectNum reports
   * totals of (0, 0, 0).
   */
  public interface OnDataChangeListener {
    void onOrderBuy(int num, float allPrice, float discountPrice);

    void hindBottom();

    void showBottom();
  }

  /**
   * Callbacks into the host; in this class only canAddFood is called.
   */
  public interface OnClickListener {
    void goSendIssue(ArrayList<MenuCard> list);

    String getUserId();

    String getUserImg();

    String getMenuId();

    void haveFood(boolean havePicFood);

    boolean canAddFood(boolean canAddFood);
  }

}
