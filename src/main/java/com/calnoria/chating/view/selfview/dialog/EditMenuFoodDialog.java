/*
 * Edits a set of menu food cards in a horizontal carousel, one card at a time. When the centred
 * card changes, setCurrentData copies its title, category, price, description, delivery flag,
 * freight and media into the form, and resets the picture grid from that card's media list. Saving
 * goes through saveMenuData: local pictures in the grid are uploaded first, with uploadedCount
 * compared against allLoadCount to detect when the batch is done, and then saveData sends one JSON
 * update that carries new and deleted media. Category changes, card deletion, pinning and
 * background images use separate HTTP or upload calls, and EventBus carries change events in and
 * out. shopId is filled only by getShopNoAuth's response, so a save sent before that response
 * carries a null shopId.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.chating.tools.OSSUpLoadUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.CameraNewCoreActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.MenuDetailsActivity;
import com.calnoria.chating.view.activity.menu.MenuEditDescribeActivity;
import com.calnoria.chating.view.adapter.menu.MenuFoodEditPicAdapter;
import com.calnoria.chating.view.adapter.punch.InitiatePzVideoAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.service.SelectMyMenuTagDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.food.FoodModel;
import com.calnoria.network.api.food.IFoodModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditMenuFoodDialog extends BaseActivity {
    /**
     * Set to true when a delete succeeds and cleared by the delayed reselect 200 ms later; while
     * it is true, itemChangedListener ignores carousel changes caused by removing the item.
     */
    public boolean isDeling;

    @BindView(R.id.edt_detail)
    TextView edtDetail;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_price)
    EditText edtPrice;

    @BindView(R.id.scroll_view)
    DiscreteScrollView scrollView;
    /**
     * Adapter for the carousel; its positions are the indexes stored in currentPosition.
     */
    MenuFoodEditPicAdapter foodAdapter;
    /**
     * The card being edited. It is assigned only by itemChangedListener and by the delete path, so
     * it stays null until one of them runs, and saveData does nothing while it is null.
     */
    MenuCard menuCard;
    @BindView(R.id.tv_food_yuan_tip)
    TextView tvFoodYuanTip;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView tbnSwitch;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
    @BindView(R.id.edt_freight)
    EditText edt_freight;
    @BindView(R.id.switch_isSend)
    CheckBox switch_isSend;
    @BindView(R.id.ll_freight)
    LinearLayout ll_freight;
    /**
     * Cards taken from the launching intent. setCurrentData reads the media list from this list by
     * currentPosition, while the form fields come from foodAdapter's data.
     */
    ArrayList<MenuCard> cards;
    /**
     * Becomes true after a successful save, delete or sell-state change; the back button returns
     * RESULT_OK only when it is set.
     */
    boolean haveChange;
    String menuId;
    String userId;
    /**
     * Index of the centred card. It comes from the "position" extra (default 0) and is updated on
     * item change and after a delete.
     */
    int currentPosition;
    /**
     * Cleared at the start of each card switch and set once setCurrentData has filled the text
     * fields; itemClick ignores every click while it is false.
     */
    boolean isInitOver;
    /**
     * Counts finished uploads in the current batch. It is atomic because upload callbacks may
     * arrive on other threads, and it is recreated for each batch in onUploadPicFile.
     */
    private AtomicInteger uploadedCount;
    /**
     * Receives the FileUrlsEntity copies of saveUrls when an upload batch completes.
     */
    private ArrayList<FileUrlsEntity> saveList = new ArrayList<>();

    /**
     * One entry per local file uploaded in the current batch, holding both the server URL and the
     * local path. It is null until the first batch and set back to null whenever another card is
     * loaded.
     */
    private ArrayList<IssueDetailDataUrls> saveUrls;

    /**
     * Upload progress in percent, from 0 to 100; it is written by the upload callbacks.
     */
    private float currentProgress;
    private List<Map> foodSaveMaps;
    /**
     * Grid entries the user removed. saveData sends each one with delFlag "1", and the list is
     * cleared when another card is loaded.
     */
    private ArrayList<FileUrlsEntity> deleteImageList=new ArrayList<>();
    /**
     * Backing list of the picture grid. A trailing null stands for the add cell and is present
     * while there are fewer than MAX_NUMBER pictures.
     */
    private ArrayList<FileUrlsEntity> imageList = new ArrayList<>();
    /**
     * These request codes separate the picker, camera and describe results in onActivityResult.
     */
    private final int RequestCode_AddFoodPic = 261;
    private final int RequestCode_AddFoodIcon = 265;
    private final int REQUEST_ISSUE_CODE = 274;
    private final int INTENT_SELECT_IMG = 262;//选择图片
    private final int INTENT_EDIT_DESCRIBE = 263;//编辑动态描述
    private InitiatePzVideoAdapter addAdapter;
    @BindView(R.id.rv_add_more)
    RecyclerView addRecyclerView;
    private boolean isCollect;
    //最大数量
    private final int MAX_NUMBER = 8;

    /**
     * Packs the extras that initIntent reads back under the same keys. cards must be Serializable,
     * and it is read back as an ArrayList.
     */
    public static Intent getInstance(Context context, String menuId, String userId, List<MenuCard> cards, int postion,boolean isCollect) {
        Intent intent = new Intent(context, EditMenuFoodDialog.class);
        intent.putExtra("menuId", menuId);
        intent.putExtra("userId", userId);
        intent.putExtra("cards", (Serializable) cards);
        intent.putExtra("position", postion);
        intent.putExtra("isCollect", isCollect);
        return intent;
    }

    /**
     * Runs from initView. It sets up the carousel, the price guard, the card actions, the picture
     * grid and EventBus registration, then scrolls to the starting card and clears haveChange.
     */
    public void initData() {
        foodAdapter = new MenuFoodEditPicAdapter();
        scrollView.setAdapter(foodAdapter);
        scrollView.setOrientation(DSVOrientation.HORIZONTAL);

        scrollView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Four pixels on each side of every item, so neighbouring cards sit eight pixels
                // apart.
                outRect.set(4, 0, 4, 0);
            }
        });
        edtName.addTextChangedListener(dataChangeWatcher);
        edtDetail.addTextChangedListener(dataChangeWatcher);
        // The colour of the currency tip reflects only whether the price is empty at this moment;
        // later edits change its visibility, not its colour.
        if (TextUtils.isEmpty(edtPrice.getText())) {
            tvFoodYuanTip.setTextColor(getResources().getColor(R.color.text_default_no));
        } else {
            tvFoodYuanTip.setTextColor(getResources().getColor(R.color.text_default));
        }
        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the tip. The two correcting branches call setText, which runs
                // this watcher again on the corrected text.
                if (s.length() == 0) {
                    tvFoodYuanTip.setVisibility(View.GONE);
                } else if (Utils.IsEditErrorStart(s)) {
                    // Drops the first character when Utils.IsEditErrorStart flags the text, then
                    // puts the cursor at the end so typing continues after the last digit.
                    edtPrice.setText(String.valueOf(s.subSequence(1, s.length())));
                    edtPrice.setSelection(edtPrice.getText().length());
                } else if (Utils.getIntStr(s.toString()) > 100000) {
                    // Caps the price; for example, typing "100001" replaces the text with
                    // "100000".
                    edtPrice.setText(String.valueOf(100000));
                } else {
                    tvFoodYuanTip.setVisibility(View.VISIBLE);
                }
            }
        });
        foodAdapter.setData(cards);
        foodAdapter.setOnItemClickListener(new MenuFoodEditPicAdapter.OnItemClickListener() {
            @Override
            public void onItemDel(String foodId, int position) {
                // A tap on a card that is not centred only scrolls it into the centre, so delete
                // and open act only on the centred card.
                if (currentPosition == position) {
                    showDelFoodDialog(foodId);
                } else {
                    scrollView.smoothScrollToPosition(position);
                }
            }

            @Override
            public void onItemClick(MenuCard menuCard, int position) {
                if (currentPosition == position) {
                    // Opens the detail screen on the full adapter list at the tapped position;
                    // SINGLE_TOP reuses an instance that is already on top.
                    Intent intent = MenuDetailsActivity.getCallingIntent(getApplicationContext(), userId, menuId, foodAdapter.getAllData(), position, false, SPManager.getCurrentUserImg(getApplicationContext()), true,isCollect);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent, null);
                } else {
                    scrollView.smoothScrollToPosition(position);
                }
            }

            @Override
            public void onItemTop(String foodId, int position) {
                //置顶
                topMenu(foodId);
            }

            @Override
            public void onItemChangeBg(String foodId, int position) {
                goAddItemIcon();
            }
        });
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //初始化选择图片的数据
        addRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false));
        // This second layout manager replaces the one set just above; both use three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
        addRecyclerView.setLayoutManager(gridLayoutManager);
        // Delete callback. The removed entry goes to deleteImageList, then the null add cell is
        // restored. For example, with eight pictures and no add cell, removing one leaves seven
        // and a null is appended; removing the only picture leaves an empty list, which gets a
        // single null.
        addAdapter = new InitiatePzVideoAdapter(getApplicationContext(), imageList, (position) -> {
            deleteImageList.add(imageList.get(position));
            imageList.remove(position);
            if (imageList.size() > 0&&imageList.get(imageList.size()-1)!=null) {
                imageList.add(null);
            }else if (imageList.size()==0){
                imageList.add(null);
            }
            addAdapter.notifyDataSetChanged();
        });
        addRecyclerView.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the null add cell reacts to a tap; taps on pictures do nothing here.
                if (imageList.get(position) == null) {
                    goAddItem();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        scrollView.scrollToPosition(currentPosition);
        haveChange = false;
    }

    /**
     * Sends a GET to the pin endpoint with the food id. On an ok response it posts event type 182
     * with an empty value, which this screen's own somethingChange also receives. Network errors
     * are dropped without a message.
     */
    private void topMenu(String foodId) {
        Map<String, String> paramMap = new ArrayMap<>();
        paramMap.put("id", foodId);
        Utils.GetDefaultMapRequestGet(paramMap, "/product/food/top", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                if (thisViewActive()) {
                    RestObjectModel restModel = Utils.getRestObjectFromString(response);
                    if (restModel.isOk()) {
                        EventBus.getDefault().post(new SomethingChangEvent(182, ""));
                        showToastMessage("已置顶");
                    } else {
                        showToastMessage(restModel.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 进入选择图片页面（菜品背景）
     */
    private void goAddItemIcon() {
        // Picker for the card background: a single item, no camera. The later setMaxSelectItem(1)
        // overrides the 36. The result returns under RequestCode_AddFoodIcon and goes to doOver.
        MediaOptions.Builder builder = new MediaOptions.Builder();
        builder.canSelectMulti(false).setCanGoCamera(false);
        builder.setMaxSelectItem(36).setTopText("选择菜谱图片");
        builder.selectMode(0);
        builder.setMaxSelectItem(1);
        MediaOptions options = builder.build();
        startActivityForResult(MediaPickerActivity.getCallingIntent(getApplicationContext(), options), RequestCode_AddFoodIcon);
    }


    /**
     * 菜品详情实况图片
     */
    private void goAddItem() {
        // Subtracts one for the null add cell. For example, five pictures plus the add cell give a
        // size of 6, so 8 - 5 = 3 more can be chosen.
        int reMainSize=MAX_NUMBER-(imageList.size()-1);
        if(reMainSize==0){
            showToastMessage("最多选择"+MAX_NUMBER+"个多媒体");
            return;
        }
        MediaOptions.Builder builder = new MediaOptions.Builder();
        builder.canSelectMulti(true).setCanGoCamera(false);
        builder.setMaxSelectItem(36).setTopText("选择菜谱图片");
        builder.selectMode(0);
        // This limit replaces the 36 set two lines above, so the picker cannot overfill the grid.
        builder.setMaxSelectItem(reMainSize);
        MediaOptions options = builder.build();
        startActivityForResult(MediaPickerActivity.getCallingIntent(getApplicationContext(), options), RequestCode_AddFoodPic);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The item-changed listener is attached only while the screen is resumed, so carousel
        // changes during a pause do not refresh the form.
        if (scrollView != null) {
            scrollView.addOnItemChangedListener(itemChangedListener);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (scrollView != null) {
            scrollView.removeItemChangedListener(itemChangedListener);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.dialog_editfood;
    }

    @Override
    protected void initIntent() {
        // Reads the extras written by getInstance. Missing extras become null ids, a null card
        // list, position 0 and isCollect false.
        menuId = getIntent().getStringExtra("menuId");
        userId = getIntent().getStringExtra("userId");
        cards = (ArrayList<MenuCard>) getIntent().getSerializableExtra("cards");
        currentPosition = getIntent().getIntExtra("position", 0);
        isCollect = getIntent().getBooleanExtra("isCollect", false);
    }

    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void getData() {
        // The only data loaded at start is the shop id that saveData needs.
        getShopNoAuth();
    }

    /**
     * Runs on the main thread. Only event type 182 is handled: its value and extra go to the
     * adapter's notifyNewUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void somethingChange(SomethingChangEvent eventObject) {
        if (eventObject.changeType == 182) {
            foodAdapter.notifyNewUrl(eventObject.changeValue, eventObject.extra);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void onDestroy() {
        // One null check covers both fields because both come from the same view binding; the
        // unregister call matches the register in initData.
        super.onDestroy();
        if (edtName != null) {
            edtName.removeTextChangedListener(dataChangeWatcher);
            edtDetail.removeTextChangedListener(dataChangeWatcher);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * All three callbacks are empty. The watcher is attached to the name and detail fields in
     * initData and detached in onDestroy.
     */
    TextWatcher dataChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    DiscreteScrollView.OnItemChangedListener itemChangedListener = new DiscreteScrollView.OnItemChangedListener() {
        @Override
        public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
            // Each centred-card change reloads the whole form from the adapter's card at that
            // position, unless a delete is in progress.
            MyLog.i("testChange", "itemChanged:" + adapterPosition + " isDeling:" + isDeling);
            if (isDeling) {
                return;
            }
            isInitOver = false;
            menuCard = foodAdapter.getData().get(adapterPosition);
            currentPosition = adapterPosition;
            setCurrentData();
        }
    };

    /**
     * Copies menuCard into every form field and the grid. Clearing isInitOver before this call and
     * setting it inside blocks clicks until the fields match the card.
     */
    private void setCurrentData() {
        // The selection update is skipped while the carousel is in the middle of a layout pass.
        if (!scrollView.isComputingLayout()) {
            foodAdapter.setSelectPosition(currentPosition);
        }
        if (!StringUtils.isEmpty(menuCard.title)) {
            edtName.setText(menuCard.title);
        } else {
            edtName.setText("");
        }
        if (menuCard.pmsCategoryVo != null) {
            if (!StringUtils.isEmpty(menuCard.pmsCategoryVo.title)) {
                tv_category_name.setText(menuCard.pmsCategoryVo.title);
            } else {
                tv_category_name.setText("");
            }
        } else {
            tv_category_name.setText("");
        }

        MyLog.i("test", "currentPrice:" + menuCard.price);
        // The price is shown only when it is non-empty and the card is not marked no-edit;
        // otherwise the field is blank, and saveData refuses to save until a price is typed.
        if (!StringUtils.isEmpty(menuCard.price) && !menuCard.isNoEditFood()) {
            edtPrice.setText(Utils.subZeroAndDot(menuCard.price));
        } else {
            edtPrice.setText("");
        }
        if (!StringUtils.isEmpty(menuCard.description)) {
            edtDetail.setText(menuCard.description);
        } else {
            edtDetail.setText("");
        }
        // When the card has no category, the header keeps the previous card's title.
        if (menuCard.pmsCategoryVo != null) {
            tvTitle.setText(menuCard.pmsCategoryVo.title);
        }
        tbnSwitch.setVisibility(View.VISIBLE);
        tbnSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_right_delete));
        isInitOver = true;
            //初始化数据
        if(cards!=null&&cards.size()>currentPosition) {
            // The grid is rebuilt from a copy of this card's media list, then the pending deletes
            // and the last upload's URLs are dropped. Any card with fewer than MAX_NUMBER
            // pictures, including one with none, gets the trailing null add cell.
            MenuCard menuCard = cards.get(currentPosition);
            List<FileUrlsEntity> imageList = menuCard.pmsFoodMediaVoList;
            this.imageList.clear();
            this.imageList.addAll(imageList);
            deleteImageList.clear();
            saveUrls = null;
            if (imageList.size() == 0 || imageList.size() < MAX_NUMBER) {
                this.imageList.add(null);
            }
        }
                addAdapter.notifyDataSetChanged();
            // menuCard here is the field again, because the local of the same name ends with the
            // if block above. The listener writes isSend to the card and shows or hides the
            // freight row.
            switch_isSend.setChecked(menuCard.isSend);
            switch_isSend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    menuCard.isSend=isChecked;
                    if(menuCard.isSend){
                        ll_freight.setVisibility(View.VISIBLE);
                    }else{
                        ll_freight.setVisibility(View.GONE);
                    }
                }
            });
            // Every call to setCurrentData adds one more freight watcher to the same field. Each
            // of them writes to the field menuCard, so they all store the same value.
            edt_freight.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text that does not parse, such as ".", and empty text both store 0.0 as the
                    // freight.
                    if(!TextUtils.isEmpty(s.toString())){
                        try {
                            menuCard.freight=Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                            menuCard.freight=0.0;
                        }
                    }else{
                        menuCard.freight=0.0;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            if(menuCard.isSend){
                ll_freight.setVisibility(View.VISIBLE);
            }else{
                ll_freight.setVisibility(View.GONE);
            }
            // setText runs the freight watchers, which parse the formatted text back into
            // menuCard.freight; the next line moves the cursor to the end.
            edt_freight.setText(PriceUtils.formatPrice(menuCard.freight)+"");
            edt_freight.setSelection(edt_freight.getText().toString().length());
    }

    /**
     * Shared click handler. Clicks are ignored when they come too fast and while the form is still
     * being filled.
     */
    @OnClick({R.id.img_pen, R.id.tv_save_data, R.id.top_plane, R.id.rl_describe, R.id.iv_right, R.id.layout_category})
    void itemClick(View view) {
        if (TimeUtils.isFastClick()) {
            return;
        }
        if (!isInitOver) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_category:
                // The picker opens with the current category title, so pmsCategoryVo must be
                // non-null. A selection changes only the local categoryId and label; saveData
                // sends the new categoryId on the next save.
                SelectMyMenuTagDialog dialog = SelectMyMenuTagDialog.getInstance("菜谱分类", false, menuCard.pmsCategoryVo.title);
                dialog.show(getSupportFragmentManager(), "dialog");
                dialog.setOnSelectListener(new SelectMyMenuTagDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int currentPosition, String title, String id) {
                        menuCard.pmsCategoryVo.categoryId = id;
                        tv_category_name.setText(title);
                    }
                });
                break;
            case R.id.img_pen:
                // Passes the category id: an empty id leads to adding a category, any other id to
                // renaming it.
                onTitleEdit(menuCard.pmsCategoryVo.id, menuCard.title);
                break;
            case R.id.rl_describe:
                Intent intent = new Intent(getApplicationContext(), MenuEditDescribeActivity.class);
                // Sends the current description to the editor; the edited text comes back under
                // INTENT_EDIT_DESCRIBE and replaces edtDetail.
                intent.putExtra("describe", edtDetail.getText().toString());
                startActivityForResult(intent, INTENT_EDIT_DESCRIBE);
                break;
            case R.id.iv_right:
                // After confirmation, sends an update with delFlag "1" for the card's categoryId.
                // On an ok response it posts event type 183 and closes without setting a result.
                new CustomDialog.Builder(this).setTitle("温馨提示").setMessage("删除该菜谱分类和分类下所有菜品？").setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Map<String, String> paramMap = new ArrayMap<>();
                        paramMap.put("delFlag", "1");
                        paramMap.put("id", menuCard.pmsCategoryVo.categoryId);
                        Utils.GetDefaultMapJsonRequest(paramMap, "/product/food/category/update", new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                            }

                            @Override
                            public void onResponse(String response) {
                                if (thisViewActive()) {
                                    RestObjectModel restModel = Utils.getRestObjectFromString(response);
                                    if (restModel.isOk()) {
                                        showToastMessage("删除成功");
                                        EventBus.getDefault().post(new SomethingChangEvent(183, ""));
                                        finish();
                                    } else {
                                        showToastMessage(restModel.getMessage());
                                    }
                                }
                            }
                        });
                    }
                }).create().show();
                break;
            case R.id.tv_save_data:
                // Goes through saveMenuData so that pictures are uploaded before the card itself
                // is saved.
                saveMenuData(false);
                break;
            case R.id.top_plane:
                // Callers see RESULT_OK only if something was saved, deleted or toggled while the
                // screen was open.
                if (haveChange) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
        }
    }

    /**
     * 添加新的标题
     *
     * @param id
     * @param title
     */
    public void onTitleEdit(String id, String title) {
        // With no category id, the add-mode picker is shown and the chosen title is created with
        // addFoodTag. With an id, a text dialog renames that category; empty input is ignored.
        if (StringUtils.isEmpty(id)) {
            SelectMyMenuTagDialog dialog = SelectMyMenuTagDialog.getInstance("菜谱分类", true);
            dialog.show(getSupportFragmentManager(), "dialog");
            dialog.setOnSelectListener(new SelectMyMenuTagDialog.OnSelectListener() {
                @Override
                public void onSelect(int currentPosition, String title, String id) {
                    addFoodTag(title);
                }
            });
            return;
        }
        new InputIssueTagDialog.Builder(this).setCancelable(true).setTitle("菜谱分类").setButtonListener(new InputIssueTagDialog.OnClickListener() {
            @Override
            public void onCompanyListner(String tag) {
                if (!StringUtils.isEmpty(tag)) {
                    upDataFoodTag(tag, id);
                }
            }

            @Override
            public void onCancle() {

            }
        }).create().show();
    }

    private void addFoodTag(String newTag) {
        // Posts the title and userId as JSON. On an ok response only the local category title and
        // the header text change; errors and failures hide the loading dialog and show a toast.
        showLoadingDialog("添加中...");
        Map<String, String> paramMap = new ArrayMap<>();
        paramMap.put("title", newTag);
        paramMap.put("userId", userId);
        Utils.GetDefaultMapJsonRequest(paramMap, "/product/food/category/add", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (thisViewActive()) {
                    hindLoadingDialog();
                    showToastMessage("添加失败");
                }
            }

            @Override
            public void onResponse(String response) {
                if (thisViewActive()) {
                    hindLoadingDialog();
                    RestObjectModel restModel = Utils.getRestObjectFromString(response);
                    if (restModel.isOk()) {
                        menuCard.pmsCategoryVo.title = newTag;
                        tvTitle.setText(newTag);
                    } else {
                        showToastMessage(restModel.getMessage());
                    }
                }
            }
        });
    }

    private void upDataFoodTag(String newTag, String id) {
        // Same flow as addFoodTag, but it sends the category id so that the existing category is
        // renamed.
        showLoadingDialog("修改中...");
        Map<String, String> paramMap = new ArrayMap<>();
        paramMap.put("title", newTag);
        paramMap.put("id", id);
        Utils.GetDefaultMapJsonRequest(paramMap, "/product/food/category/update", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (thisViewActive()) {
                    hindLoadingDialog();
                    showToastMessage("修改失败");
                }
            }

            @Override
            public void onResponse(String response) {
                if (thisViewActive()) {
                    hindLoadingDialog();
                    RestObjectModel restModel = Utils.getRestObjectFromString(response);
                    if (restModel.isOk()) {
                        menuCard.pmsCategoryVo.title = newTag;
                        tvTitle.setText(newTag);
                    } else {
                        showToastMessage(restModel.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Set to true when a save goes through the upload path, and passed to saveData when the upload
     * batch ends.
     */
    private boolean isSave;

    /**
     * 保存菜品多媒体信息
     *
     * @param isHint
     */
    public void saveMenuData(boolean isHint) {
        // Three cases. A grid holding only the add cell saves directly. Any other non-empty grid
        // is uploaded first; for example, [server picture, null] uploads nothing, and
        // onUploadPicFile calls saveData at once. An empty list saves directly.
        if(imageList.size()==1&&imageList.get(0)==null){
            saveData(isHint);
        }else if(imageList.size()>0){
            isSave=true;
            onUploadPicFile(imageList);
        }else {
            saveData(isHint);
        }
    }

    public void showDelFoodDialog(String foodId) {
        // After confirmation, deletes the centred card on the server, then removes it from the
        // adapter and picks the next card to edit.
        new CustomDialog.Builder(this).setMessage("删除该菜品").setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        }).setPositiveButton("删除", (dialog, which) -> {
            dialog.dismiss();
            showLoadingDialog("");
            Utils.delMenuFood(foodId, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (thisViewActive()) {
                        hindLoadingDialog();
                        showToastMessage("删除失败");
                    }
                }

                @Override
                public void onResponse(String response) {
                    if (!thisViewActive()) {
                        return;
                    }
                    // isDeling is set before delData so that the carousel's reaction to the
                    // removal does not load a card early.
                    isDeling = true;
                    haveChange = true;
                    hindLoadingDialog();
                    foodAdapter.delData(currentPosition);
                    // Deleting the last remaining card returns RESULT_OK and closes the screen.
                    if (foodAdapter.getItemCount() == 0) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        // After 200 ms the same index is kept if it is still valid, because the
                        // next card has slid into it; otherwise the index steps back one. For
                        // example, with three cards, deleting index 2 leaves two cards, so
                        // currentPosition becomes 1.
                        tvTitle.postDelayed(() -> {
                            isDeling = false;
                            MyLog.i("testChange", "del after:" + currentPosition + " child:" + foodAdapter.getItemCount());
                            if (currentPosition < foodAdapter.getItemCount()) {
                                scrollView.scrollToPosition(currentPosition);
                            } else {
                                currentPosition--;
                                if (currentPosition > -1) {
                                    scrollView.scrollToPosition(currentPosition);
                                }
                            }
                            if (currentPosition > -1) {
                                menuCard = foodAdapter.getData().get(currentPosition);
                                setCurrentData();
                            }
                            foodAdapter.setSelectPosition(currentPosition);
                        }, 200);
                    }
                }
            });
        }).create().show();
    }

    private String shopId;

    private void getShopNoAuth() {
        // Looks up the shop of the logged-in user. Only a state of 0 with data that parses sets
        // shopId; errors leave it unchanged.
        Utils.getShopNoAuth(UserManager.getInstance().getUserInfoNew().userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    //数据解析成功才管
                    ShopData shopData = JSONUtil.getData("data", response, ShopData.class);
                    if (shopData != null) {
                        shopId = shopData.id;
                    }
                }
            }
        });
    }

    private void saveData(boolean isHint) {
        // The name and the price must both be non-empty; otherwise a toast is shown and nothing is
        // sent.
        if(TextUtils.isEmpty(edtName.getText())){
            showToastMessage("请输入菜名");
            return;
        }
        if(TextUtils.isEmpty(edtPrice.getText())){
            showToastMessage("请输入价格");
            return;
        }
        // Form values are copied into the card before the id check, so a card without an id keeps
        // the edits locally, but no request and no toast follow.
        if (menuCard != null) {
            menuCard.title = edtName.getText().toString();
            menuCard.description = edtDetail.getText().toString().trim();
            menuCard.price = edtPrice.getText().toString();
            if (!StringUtils.isEmpty(menuCard.getId())) {
                // Starts from the card's own save JSON and adds the icon, shop, category, publish
                // flag, delivery flag, freight and media changes.
                JSONObject jsonObject = menuCard.getSaveJSONObject();
                try {
                    jsonObject.put("icon", menuCard.icon);
                    jsonObject.put("shopId", shopId);
                    jsonObject.put("categoryId", menuCard.pmsCategoryVo.categoryId);
                    jsonObject.put("isPublish", true);
                    jsonObject.put("isSend", menuCard.isSend);
                    jsonObject.put("freight", menuCard.freight);
                    JSONArray jsonArray=new JSONArray();
                    // Deletions go first with delFlag "1", then the files of the last batch once
                    // an upload batch has created saveUrls.
                    for (FileUrlsEntity images : deleteImageList) {
                        JSONObject type = new JSONObject();
                        type.put("fileUrl", images.fileUrl);
                        type.put("fileType", images.fileType);
                        type.put("delFlag", "1");
                        jsonArray.put(type);
                    }
                    if(saveUrls!=null) {
                        for (IssueDetailDataUrls images : saveUrls) {
                            JSONObject type = new JSONObject();
                            type.put("fileUrl", images.fileUrl);
                            type.put("fileType", images.fileType);
                            jsonArray.put(type);
                        }
                    }
                    jsonObject.put("pmsFoodMediaFormList", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showLoadingDialog("");
                // Updates the card by its id; the three callbacks cover success, failure and an
                // unreadable response.
                iFoodModel.updateFood(getBaseContext(), jsonObject, menuCard.id, new AfterRequestSuccessListener<CommonResultData>() {
                    @Override
                    public void success(CommonResultData data) {
                        // On success the card's media list is replaced with the editor's pictures,
                        // with uploaded local paths swapped for their server URLs, and
                        // event 183 is posted for other screens to refresh.
                        if (data != null && data.isSuccess()) {
                            hindLoadingDialog();
                            haveChange = true;
                            menuCard.pmsFoodMediaVoList.clear();
                            // The null add cell is skipped. The entity objects are the same ones
                            // held in imageList, so replacing their paths with server URLs means
                            // the next save treats them as http entries and does not upload them
                            // again.
                            for (FileUrlsEntity entity : imageList) {
                                if (entity == null) {
                                    continue;
                                }
                                if (saveUrls != null) {
                                    for (IssueDetailDataUrls url : saveUrls) {
                                        // For example, an entity with a local path matches the
                                        // saveUrls entry whose localUrl is that same path, and
                                        // takes that entry's server URL.
                                        if (TextUtils.equals(url.localUrl, entity.fileUrl)) {
                                            entity.fileUrl = url.fileUrl;
                                        }
                                    }
                                }
                                menuCard.pmsFoodMediaVoList.add(entity);
                            }
                            EventBus.getDefault().post(new SomethingChangEvent(183, ""));
                            showToastMessage("已保存并上架");
                        }
                    }

                    @Override
                    public void failure() {
                        hindLoadingDialog();
                        showToastMessage("保存失败");
                    }

                    @Override
                    public void parsingError(String showMsg) {
                        hindLoadingDialog();
                        showToastMessage(TextUtils.isEmpty(showMsg) ? "保存失败" : showMsg);
                    }
                });
            }
        }
    }
    /**
     * Moves to the next card and wraps around; for example, at index 2 of 3 cards it goes back to
     * 0.
     */
    private void scrollToNext() {
        currentPosition++;
        if (currentPosition >= foodAdapter.getItemCount()) {
            currentPosition = 0;
        }
        scrollView.smoothScrollToPosition(currentPosition);
    }

    private void DownItemData() {
        // Runs only for cards with a food id. It sends the card's save map, then shows a toast
        // based on isUnSell, marks haveChange and reloads the form.
        if (!StringUtils.isEmpty(menuCard.getFoodId())) {
            Map map = menuCard.getSaveMap();
            showLoadingDialog("");
            Utils.UpDateMenuFoodInfo(map, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test", "response:" + response);
                    if (!thisViewActive()) {
                        return;
                    }
                    hindLoadingDialog();
                    haveChange = true;
                    showToastMessage(menuCard.isUnSell() ? "已下架" : "已上架");
                    setCurrentData();
                }
            });
        }
    }

    /**
     * Results other than RESULT_OK are ignored; each request code below handles its own data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            //动态描述
            case INTENT_EDIT_DESCRIBE:
                if (data != null) {
                    String describe = data.getStringExtra("describe");
                    edtDetail.setText(describe);
                }
                break;
            case RequestCode_AddFoodPic:
                // 选择图片
                if (data != null) {
                    List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
                    if (mediaItems == null) {
                        return;
                    }
                    for (MediaItem item : mediaItems) {
                        // The cropped path is used when the item was cropped; otherwise the
                        // original path is used.
                        String mediaOriginUrl = item.getUriCropped() == null ? item.getPathOrigin(this) : item.getPathCropped(this);
                        FileUrlsEntity fileUrlsEntity = new FileUrlsEntity(mediaOriginUrl,null,0,null,false);
                        fileUrlsEntity.fileType="0";
                        // Each pick is inserted at index 0, so picks A then B give [B, A, older
                        // pictures…, null], and the add cell stays last.
                        imageList.add(0, fileUrlsEntity);
                    }
                    // A null is added only if the list is under MAX_NUMBER and its last entry is
                    // not already the add cell.
                    if (imageList.size() < MAX_NUMBER&&imageList.get(imageList.size()-1)!=null){
                        imageList.add(null);
                    }
                    addAdapter.notifyDataSetChanged();
                } else {
                    if (data != null) {
                        if (data.getBooleanExtra("goCamera", false)) {
                            goCameraTakePicPage();
                        }
                    }
                }
                break;
            case REQUEST_ISSUE_CODE://选择多媒体图片
                if (data != null) {
                    // Files from the camera screen go straight to upload and, through it, to
                    // saveData.
                    onUploadPicFile((ArrayList<FileUrlsEntity>) data.getSerializableExtra("filePath"));
                } else {
                    if (data != null) {
                        boolean isSystem = data.getBooleanExtra("goSelect", false);
                        if (isSystem) {
                            saveDataGoPhoto();
                        }
                    }
                }
                break;
            case RequestCode_AddFoodIcon:

                if(data!=null) {
                    // 选择图片
                    List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
                    if (mediaItems == null) {
                        return;
                    }
                    // Each selected item is uploaded as the card's icon; the picker allows only
                    // one.
                    for (MediaItem item : mediaItems) {
                        String mediaOriginUrl = item.getUriCropped() == null ? item.getPathOrigin(this) : item.getPathCropped(this);
                        doOver(mediaOriginUrl);
                    }
                } else {
                    if (data != null) {
                        if (data.getBooleanExtra("goCamera", false)) {
                            goCameraTakePicPage();
                        }
                    }
                }
                break;
        }
    }
    private OSSUpLoadUtils loadUtils;
    /**
     * Uploads one file under "user/head/<userId>/img_<millis>.png". On success it sets
     * menuCard.icon to the media host plus the returned path on the UI thread and refreshes the
     * carousel; the icon reaches the server on the next saveData. A failed upload is retried with
     * the same listener.
     */
    private void doOver(String fileUrl) {
        if (loadUtils == null) {
            loadUtils = OSSUpLoadUtils.getInstance();
        }
        StringBuilder keyBuilder = new StringBuilder("user/head/" + userId);
        keyBuilder.append("/" + "img_" + new Date().getTime() + ".png");
        MyLog.i("test", "compile key:" + keyBuilder.toString() + " fileurl:" + fileUrl);
        loadUtils.asynPutObject(this, keyBuilder.toString(), fileUrl, 500, new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float present) {
            }

            @Override
            public void onSuccess(String fileUrl) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        menuCard.icon = ApiPaths.host("https://media-bucket.example/") + fileUrl;
                        foodAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                loadUtils.reUpLoadingFile(putObjectRequest, this);
                MyLog.e("test", "上传失败，正重新上传");
            }
        });
    }

    /**
     * Uploads every local entry of urlList and then saves. A null or empty list returns without
     * saving. The previous batch's tasks are cancelled and saveUrls is emptied before anything new
     * starts.
     */
    public void onUploadPicFile(ArrayList<FileUrlsEntity> urlList) {
        if (urlList == null||urlList.size()==0) {
            return;
        }
        if (saveUrls == null) {
            saveUrls = new ArrayList<>();
        }
        clearFileTask();
        saveUrls.clear();

        if (ossUpLoadUtils == null) {
            ossUpLoadUtils = OSSUpLoadUtils.getInstance();
        }
        // Removes from the card's media any entry that urlList does not contain, walking backwards
        // so that removing an entry does not skip the next one.
        List<FileUrlsEntity> oringMenuList = menuCard.getImageList();
        boolean isRemove=false;
        for (int i = oringMenuList.size()-1;i>=0;i--){
            if (!(urlList.contains(oringMenuList.get(i)))){
                oringMenuList.remove(i);
                isRemove=true;
            }
        }
        if(isRemove){
            // Rebuilds the cover string as the background followed by the remaining URLs,
            // separated by commas; for example, "b.png" with [x, y] gives "b.png,x,y".
            StringBuilder builder=new StringBuilder(menuCard.getCoverUrlBg());
            if(oringMenuList.size()>0){
                for (FileUrlsEntity ems: oringMenuList){
                    builder.append(",");
                    builder.append(ems.getFileUrl());
                }
            }
            menuCard.setCoverUrl(builder.toString());
        }
        MyLog.i("test","urlSize:"+urlList.size());
        // allLoadCount starts at the list size and loses one for each skipped entry; for example,
        // [local, server, null] gives 3 - 2 = 1 upload.
        uploadedCount = new AtomicInteger(0);
        allLoadCount = urlList.size();
        for (int i = 0; i < urlList.size(); i++) {
            FileUrlsEntity problemFileUrl = urlList.get(i);
            String cloudpath = "issue/pic/" + SPManager.getCurrentUserId(this);
            long time = new Date().getTime();
            // 只上传本地文件，已在服务器上的跳过
            if (problemFileUrl != null && (TextUtils.isEmpty(problemFileUrl.getFileUrl())||!problemFileUrl.getFileUrl().startsWith("http"))) {
                // Only entries with an empty path or a path not starting with http (a local file) reach here.
                // The server URL is built from the key before the upload finishes and is stored
                // together with the local path.
                String filePath = problemFileUrl.getFileUrl();
                StringBuilder keyBuilder = new StringBuilder(cloudpath);
                // The key is "issue/pic/<userId>/app_image_<millis>_<i>.png". The index i keeps
                // files started in the same millisecond apart.
                keyBuilder.append("/app_image_" + time);
                keyBuilder.append("_" + i);
                keyBuilder.append(".png");
                IssueDetailDataUrls issueDetailDataUrls = new IssueDetailDataUrls();
                //是保存在服务器上的地址
                issueDetailDataUrls.fileUrl = ApiPaths.host("https://media-bucket.example/") + keyBuilder.toString();
                issueDetailDataUrls.fileType = "0";
                // sequence is the entry's index in urlList, with skipped entries counted.
                issueDetailDataUrls.sequence = i;
                issueDetailDataUrls.localUrl = filePath;
                saveUrls.add(issueDetailDataUrls);
                OSSAsyncTask fileTask = asynPutObject(keyBuilder.toString(), filePath);
                fileTasks.add(fileTask);
            } else {
                allLoadCount--;
            }
        }
        // When every entry is skipped, no upload callback will call saveData, so it is called
        // here.
        if (allLoadCount == 0) {
            saveData(isSave);
        }
    }

    private OSSAsyncTask asynPutObject(String objectKey, String same) {
        // Wraps a single upload in a listener that counts successes toward allLoadCount and
        // updates currentProgress.
        MyLog.i("test", "上传 objectKey:" + objectKey + " filePath:" + same);
        OSSUpLoadUtils.OnLoadingListener onLoadingListener = new OSSUpLoadUtils.OnLoadingListener() {
            @Override
            public void onProgress(float present) {
                MyLog.i("test", "present:" + present);
                // Progress from the upload itself is recorded only when the batch has exactly one
                // file; larger batches advance per completed file instead.
                if (allLoadCount == 1) {
                    currentProgress = present;
                }
            }

            @Override
            public void onSuccess(String path) {
                MyLog.i("testPath", "上传成功objectKey:" + path);
                // The last success of the batch fills saveList and then calls saveData after 200
                // ms through the main looper, so that it runs on the UI thread.
                int count = uploadedCount.incrementAndGet();
                if (count == allLoadCount) {
                    MyLog.i("testPath", "刷新界面");
                    currentProgress = 100;
                    refershModelView(saveUrls);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveData(isSave);
                        }
                    }, 200);
                } else if (allLoadCount > 1) {
                    // Progress is the share of completed files, rounded half-up to two decimals;
                    // for example, one of four done gives 25.00.
                    currentProgress = new BigDecimal(uploadedCount.get()).multiply(new BigDecimal(100)).divide(new BigDecimal(allLoadCount), 2, BigDecimal.ROUND_HALF_UP).floatValue();
                }
            }

            @Override
            public void onFail(PutObjectRequest putObjectRequest) {
                // The retry reuses the same listener, so the count rises only when a file finally
                // succeeds, and the save waits until then.
                ossUpLoadUtils.reUpLoadingFile(putObjectRequest, this);
                MyLog.e("test", "上传失败，正重新上传");
            }
        };
        return ossUpLoadUtils.asynPutObject(this, objectKey, same, onLoadingListener);
    }

    /**
     * 更新页面
     *
     * @param urlBeans
     */
    private void refershModelView(List<IssueDetailDataUrls> urlBeans) {
        // Copies the id, type, URL, cover and duration of each uploaded entry into saveList,
        // turning the duration into text. A null argument leaves saveList empty.
        MyLog.i("test", "refershModeView");
        ArrayList<FileUrlsEntity> objects = new ArrayList<>();
        if (urlBeans != null) {
            for (int i = 0; i < urlBeans.size(); i++) {
                FileUrlsEntity newUrlBean = new FileUrlsEntity();
                newUrlBean.id = urlBeans.get(i).id;
                newUrlBean.fileType = urlBeans.get(i).fileType;
                newUrlBean.fileUrl = urlBeans.get(i).fileUrl;
                newUrlBean.coverUrl = urlBeans.get(i).coverUrl;
                newUrlBean.duration = urlBeans.get(i).duration + "";
                objects.add(newUrlBean);
            }
        }
        saveList.clear();
        saveList.addAll(objects);
    }

    /**
     * Cancels each task from the previous batch, then empties the list for the new one.
     */
    private void clearFileTask() {
        if (fileTasks.size() > 0) {
            for (int i = 0; i < fileTasks.size(); i++) {
                fileTasks.get(i).cancel();
            }
        }
        fileTasks.clear();
    }

    /**
     * Tasks of the current upload batch, kept so that the next batch can cancel them.
     */
    private List<OSSAsyncTask> fileTasks = new ArrayList<>();
    /**
     * Number of files in the batch that still need uploading; upload callbacks compare
     * uploadedCount against it.
     */
    private int allLoadCount;

    private void goCameraTakePicPage() {
        // Closes the keyboard, then opens the camera screen; its file list returns under
        // REQUEST_ISSUE_CODE and is uploaded.
        Bundle bundle = new Bundle();
        KeyBordUtils.closeKeyBord(this);
        //下面的是启动相机
        CameraNewCoreActivity.StartPicForResult(EditMenuFoodDialog.this, "issueEat", bundle, REQUEST_ISSUE_CODE, null);
    }

    /**
     * Sends the card update in saveData.
     */
    private IFoodModel iFoodModel = new FoodModel();

    /**
     * 跳转相册选择
     */
    public void saveDataGoPhoto() {
        // Opens the picker in mode 2 with up to nine items, one of which may be a video, and video
        // cropping on; the result returns under INTENT_SELECT_IMG.
        KeyBordUtils.closeKeyBord(this);
        MediaOptions.Builder builder = new MediaOptions.Builder();
        builder.setMaxSelectItem(9).setVideoNeedCrop(true).setMaxSelectVideo(1).setFirstShowPic(0).selectMode(2);
        MediaOptions option = builder.build();
        startActivityForResult(MediaPickerActivity.getCallingIntent(EditMenuFoodDialog.this, option), INTENT_SELECT_IMG);
    }
    /**
     * Uploader used for grid pictures; it is created on first use in onUploadPicFile. doOver uses
     * its own loadUtils, also from getInstance.
     */
    private OSSUpLoadUtils ossUpLoadUtils;
}
