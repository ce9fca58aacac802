/*
 * Lets a shop owner set a table-number prefix and a table count, rename single tables in a grid,
 * and save them so table QR codes can be produced and emailed. getShop fills the grid from the
 * server's shop data, falling back to the form passed in the intent, and getUserInfo on every
 * resume sets the email field and the hasAuth flag. On the save button, input is checked and a
 * result intent is set; with hasAuth the calls updateShop, updateUserInfoEmail and
 * sendTablesZipEmail then run in that order. Once that chain succeeds, the same button calls
 * loadingZip instead. Network callbacks return early when thisViewActive reports the view gone.
 */
package com.calnoria.chating.view.activity.menu.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.dataNew.UmsShopFormUmsShopForm;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DownTask.DownloadZipTask;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.SmallCheckAdapter;
import com.calnoria.chating.view.fragment.publish.InputNumDialogFragment;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.CreateMoreLineDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopQrCodeActivity extends BaseActivity {
   @BindView(R.id.top_title)
    TextView topTitle;
  @BindView(R.id.recy_view)
  RecyclerView recyclerView;
    @BindView(R.id.tv_tablePrefix)
    TextView tv_tablePrefix;
    @BindView(R.id.tv_tableNum)
    TextView tv_tableNum;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.tv_save_qrcode)
    TextView tv_save_qrcode;
  ShopQrCodeItemAdapter adapter;
  /**
   * Backs the grid adapter directly, so every change here needs a notify call on adapter before it
   * shows; each entry's text is a table name and isSelect marks the tile being renamed.
   */
  private List<ShopQrCodeItemData> list = new ArrayList<>();
  /**
   * Stays empty until getShop or the prefix dialog sets it; while empty, tile taps and saving are
   * both refused with a toast.
   */
  private String tablePrefix = "";
  /**
   * Count shown in tv_tableNum; set from the server lists, from the count dialog, or from
   * list.size() after a tap, and recounted in saveData. Zero blocks saving.
   */
  private int tableNum = 0;
  /**
   * umsShopForm is the shop loaded by getShop, or umsShopForm2 when that copy has no prefix;
   * umsShopForm2 comes from the launching intent and also supplies the fallback email.
   */
  UmsShopFormUmsShopForm umsShopForm;
  UmsShopFormUmsShopForm umsShopForm2;
  LoadingDialog loadingDialog;
  @BindView(R.id.rl_success)
  RelativeLayout rl_success;
  @BindView(R.id.ll_edit)
  LinearLayout ll_edit;
  /**
   * hasAuth is only ever set to true, when the profile's status3 is 2; without it saving just
   * returns the result and finishes. hasSuccess redirects later save clicks to loadingZip.
   */
  boolean hasAuth = false;
  boolean hasSuccess = false;
  /**
   * Download source for loadingZip; while empty, loadingZip asks the server to send the zip email
   * again instead of downloading.
   */
  String zipUrl;

  @Override
  protected int getContentViewID() {
    setTransparenceStateBar();
    setStatusBarLightMode(true);
    return R.layout.activity_shop_qrcode;
  }

  @Override
  protected void initIntent() {
    // Null when the activity is started without the extra that jumpActivity puts under the same
    // key.
    umsShopForm2 = (UmsShopFormUmsShopForm)getIntent().getSerializableExtra("umsShopForm");
  }

  @Override
  protected void initView() {
    // The shop request is asynchronous, so the adapter below starts on the empty list and its
    // response later fills list and calls notifyDataSetChanged.
    getShop();
    topTitle.setText("餐桌二维码设置");
    adapter = new ShopQrCodeItemAdapter();
    adapter.setData(list);
    adapter.setitemClickListener(new ShopQrCodeItemAdapter.ItemClickListener() {
      @Override
      public void onItemSelect(int position) {
        if (TextUtils.isEmpty(tablePrefix)) {
          ToastUtils.showToast(ShopQrCodeActivity.this, "请输入编号规则");
          return;
        }
        // Read by the rename dialog's cancel handler to clear the selection again.
        lastSelectSelectPos = position;
        // Toggling means a second tap on a selected tile only deselects it; the rename dialog
        // opens only when the tap leaves the tile selected.
        list.get(position).isSelect = !list.get(position).isSelect;
        adapter.notifyItemChanged(position);
        tableNum = list.size();
        tv_tableNum.setText("" + tableNum);

        // tableNum stays the full list size. Selecting opens a rename dialog, and an empty
        // entry keeps the old name.
        if (list.get(position).isSelect) {
          InputNumDialogFragment inputNumDialogFragment =
              InputNumDialogFragment.newInstance("修改编号：", list.get(position).text);
          inputNumDialogFragment.setListener(new SmallCheckAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String num, SmallCheckAdapter.DataBean bean, boolean change, View view) {
              KeyBordUtils.closeKeyBord(getApplicationContext());
              if (TextUtils.isEmpty(num)) {
                return;
              }
              list.get(position).text = num;
              adapter.notifyItemChanged(position);
            }

            @Override
            public void onCancel() {
              list.get(lastSelectSelectPos).isSelect = false;
              adapter.notifyItemChanged(position);
            }
          });
          inputNumDialogFragment.show(getSupportFragmentManager(), "inputNumDialog");
        }
      }
    });
    recyclerView.setAdapter(adapter);
    recyclerView.setHasFixedSize(true);
    // Three tiles per row.
    GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.set(4, 4, 6, 4);
      }
    });
  }



  @Override
  protected void getData() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so hasAuth and the email field refresh after returning from another
    // screen, and a fetched email replaces whatever was typed.
    getUserInfo();
  }

  @Override
  protected void initListener() {

  }

  @Override
  protected void unBindListener() {

  }

  /**
   * 保存餐桌数据
   */
  public void saveData() {
    Map<String, Object> map = new ArrayMap<>();
    tableNum = 0;
    List<Map<String,Object>> listData = new ArrayList<>();
    // Each table the server already holds goes back with its id and delFlag set to 1, before the
    // current entries. Example: two stored tables and three entries in list give five rows and
    // tableNum 3.
    if (umsShopForm != null && umsShopForm.umsShopTableVoList != null) {
      for(int i = 0 ; i < umsShopForm.umsShopTableVoList.size(); i++){
        Map<String,Object> mapData = new ArrayMap<>();
        mapData.put("name", umsShopForm.umsShopTableVoList.get(i).name);
        mapData.put("id", umsShopForm.umsShopTableVoList.get(i).id);
        mapData.put("delFlag", 1);
        listData.add(mapData);
      }
    }
    // Every current entry is sent as a new row with only a name, so tableNum here is the full list
    // size.
    for (ShopQrCodeItemData item : list) {
        tableNum++;
        Map<String,Object> mapData = new ArrayMap<>();
        mapData.put("name",item.text);
      listData.add(mapData);
    }
    map.put("umsShopTableFormList", listData);
    map.put("tablePrefix", tablePrefix);
    map.put("tableNum", tableNum);
    map.put("userId", SPManager.getCurrentUserId(this));
    // Only state 0 continues the chain with updateUserInfoEmail; any other state or a network
    // error ends with a failure toast.
    Utils.updateShop(map, new ResultCallback<String>() {
      @Override
      public void onError(Request request, Exception e) {
        if(!thisViewActive()){
          return;
        }
        showToastMessage("保存失败");
      }

      @Override
      public void onResponse(String response) {
        MyLog.i(getLogTag(),"response:" + response);
        if (Utils.getRestObjectFromString(response).getState() == 0) {
          if(!thisViewActive()){
            return;
          }
          updateUserInfoEmail();
        } else if (thisViewActive()) {
          showToastMessage("保存失败");
        }
      }
    });
  }
  /**
   * Second step after updateShop: sends the email field as the user's email. Only on state 0 does
   * it request the zip email and swap the edit area for the success panel; an error or another
   * state leaves the screen unchanged and shows nothing.
   */
  private void updateUserInfoEmail(){
    Map<String,String> map= new ArrayMap<>();
    map.put("email", et_email.getText().toString());
    Utils.updateUserInfo(map, new ResultCallback<String>() {
      @Override
      public void onError(Request request, Exception e) {
        if(!thisViewActive()){
          return;
        }
      }

      @Override
      public void onResponse(String response) {
        MyLog.i(getLogTag(), "response:" + response);
        if (Utils.getRestObjectFromString(response).getState() == 0) {
         if(!thisViewActive()){
           return;
         }

          sendTablesZipEmail();
          // From here on the save button is hidden and any later click reaching the handler goes
          // to loadingZip.
          hasSuccess = true;
          rl_success.setVisibility(View.VISIBLE);
          ll_edit.setVisibility(View.GONE);
          tv_save_qrcode.setVisibility(View.GONE);

        }
      }
    });
  }
  /**
   * Storage permissions checked before writing the zip file; Request_Premission identifies the
   * permission request they are asked in.
   */
  String[] downPermissionList = new String[]{//权限数组
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE};//请求码
  private final int Request_Premission = 0x101;
  /**
   * With zipUrl empty it only requests the zip email and stops. Otherwise both storage permissions
   * must be granted; when they are not, it asks for them and returns, so the user has to tap again
   * after granting.
   */
  void loadingZip(){
    if(TextUtils.isEmpty(zipUrl)){
      showToastMessage("正在生成二维码...");
      sendTablesZipEmail();
      return;
    }
    if (!PremissionNewUtils.permissionCheck(ShopQrCodeActivity.this, downPermissionList)) {
      PremissionNewUtils.getPermissinoPower(ShopQrCodeActivity.this, downPermissionList, Request_Premission);//最后填写请求码
      showToastMessage("请开启读取权限");
      return;
    }
    // Makes sure the download folder exists and removes an older tables.zip, so the task writes a
    // fresh file at the same path.
    FileUtils.creatFileDown(Constants.SAVED_FILE_DOWNAPK);
    FileUtils.deleteFile(Constants.SAVED_FILE_DOWNAPK+"/tables.zip");
    DownloadZipTask downloadZipTask = new DownloadZipTask(ShopQrCodeActivity.this);
    downloadZipTask.execute(zipUrl,Constants.SAVED_FILE_DOWNAPK+"/tables.zip");
  }
  /**
   * 发送餐桌码zip邮件
   */
  private void sendTablesZipEmail(){
    // Only logs the outcome; neither success nor failure changes the screen.
    Utils.sendTablesZipEmail(new ResultCallback<String>() {
      @Override
      public void onError(Request request, Exception e) {
        Log.e(getLogTag(), "onError: ", e);
      }

      @Override
      public void onResponse(String response) {
        if(!thisViewActive()){
          return;
        }
        Log.i(getLogTag(), "response:" + response);
        Utils.getRestObjectFromString(response).getState();
      }
    });
  }
  /**
   * 获取个人信息
   */
  private void getUserInfo() {
    // On state 0 with data present, status3 equal to 2 sets hasAuth, and the email field takes the
    // profile email or, when that is empty, the intent form's email.
    Utils.getUserInfo(SPManager.getCurrentUserId(this), new ResultCallback<String>() {
      @Override
      public void onError(Request request, Exception e) {
        Log.e(getLogTag(), "onError: ", e);
      }

      @Override
      public void onResponse(String response) {
        if(!thisViewActive()){
          return;
        }
        Log.i(getLogTag(), "response:" + response);
        if(Utils.getRestObjectFromString(response).getState() == 0){
          UserInfoNew data = JSONUtil.getData("data", response, UserInfoNew.class);
          if(data != null) {
            if(data.status3 == 2){
              hasAuth = true;
            }
            if (!TextUtils.isEmpty(data.email)) {
              et_email.setText(data.email);
            } else if (umsShopForm2 != null) {
              et_email.setText(umsShopForm2.email);
            }
          }
        }
      }
    });

  }


  /**
   * One click handler for the back area, the count field, the prefix row and the save button.
   */
  @OnClick({R.id.top_plane, R.id.tv_tableNum, R.id.ll_tablePrefix, R.id.tv_save_qrcode})
  void itemTableNum(View view) {
    switch (view.getId()) {
      case R.id.top_plane:
        finish();
        break;
      case R.id.tv_save_qrcode:
        // After a successful save this button only downloads; validation and the save chain are
        // skipped.
        if(hasSuccess){
          loadingZip();
          return;
        }
        if (TextUtils.isEmpty(tablePrefix)) {
          showToastMessage("请输入编号规则");
          return;
        }
        if (tableNum == 0) {
          showToastMessage("请输入餐桌数量");
          return;
        }
        String email = et_email.getText().toString();
        if (TextUtils.isEmpty(email)) {
          showToastMessage("请输入邮箱地址");
          return;
        }

        // The result carries count, prefix, email and the entry list, so the caller receives the
        // tables even when no server save happens.
        Intent data = new Intent();
        data.putExtra("tableNum", tableNum);
        data.putExtra("tablePrefix", tablePrefix);
        data.putExtra("email", email);
        data.putExtra("shopQrCodeItemDataList", (Serializable) list);
        setResult(RESULT_OK, data);
        // Without hasAuth the activity finishes at once; with it, the activity stays open and the
        // chain ends by showing the success panel rather than finishing.
        if (hasAuth) {
          saveData();
        } else {
          finish();
        }
        break;
      case R.id.tv_tableNum:
        // The dialog starts with the current count as its text.
        InputNumDialogFragment inputNumDialogFragment = InputNumDialogFragment.newInstance("修改编号：", tableNum + "");
        inputNumDialogFragment.setListener(new SmallCheckAdapter.OnItemCheckedChangeListener() {
          @Override
          public void onChange(String num, SmallCheckAdapter.DataBean bean, boolean change, View view) {
            KeyBordUtils.closeKeyBord(getApplicationContext());
            // Entering a count rebuilds the list from scratch and drops any renamed names: prefix
            // A and count 3 give A1, A2, A3. An empty entry clears the list and sets the count to
            // 0.
            tableNum = 0;
            if (TextUtils.isEmpty(num)) {
              tableNum = 0;
            } else {
              tableNum = Integer.parseInt(num);
            }
            list.clear();
            for (int i = 0; i < tableNum; i++) {
              list.add(new ShopQrCodeItemData(tablePrefix + (i + 1)));
            }
            adapter.notifyDataSetChanged();
            tv_tableNum.setText("" + tableNum);
          }

          @Override
          public void onCancel() {

          }
        });
        inputNumDialogFragment.show(getSupportFragmentManager(), "inputNumDialog");

        break;
      case R.id.ll_tablePrefix:
        createTablePrefixDialog();
        break;
    }
  }

  private int lastSelectSelectPos = 0;

  /**
   * The dialog opens with the prefix currently shown in tv_tablePrefix.
   */
  private void createTablePrefixDialog() {
    CreateMoreLineDialog dialog = CreateMoreLineDialog.getInstance("修改编号规则",
        tv_tablePrefix.getText().toString(), "请输入", "", 999);
    dialog.setOnChangeCommitListener(new CreateMoreLineDialog.OnChangeCommitListener() {
      @Override
      public void changeCommit(String data) {
        // Committing a prefix renumbers every entry in order, replacing names set through the
        // rename dialog; prefix B with three entries yields B1, B2, B3.
        tablePrefix = data;
        tv_tablePrefix.setText(data);
        for (int i = 0; i < list.size(); i++) {
          list.get(i).text = tablePrefix + (i + 1);
        }
        adapter.notifyDataSetChanged();
      }
    });
    dialog.show(getSupportFragmentManager(), "moreline");
  }

  @Override
  protected void showEmptyView() {

  }

  @Override
  protected void hindEmptyView() {

  }
  /**
   * Opens the screen for a result with the form as the umsShopForm extra; the intent built on save
   * comes back under request_code.
   */
  public static void jumpActivity(Activity context, UmsShopFormUmsShopForm umsShopForm,int request_code){
    Intent intent = new Intent(context , ShopQrCodeActivity.class);
    intent.putExtra("umsShopForm",umsShopForm);
    context.startActivityForResult(intent,request_code);
  }
  /**
   * Loads the current user's shop and fills the grid from it; stops early on an error, on a
   * non-zero state or when the view is gone.
   */
  public void getShop() {
    Utils.getShopByUserId(SPManager.getCurrentUserId(this), new ResultCallback<String>() {
      @Override public void onError(Request request, Exception e) {
        if(!thisViewActive()){
          return;
        }
      }

      @Override public void onResponse(String response) {
        MyLog.i(getLogTag(), "getShopByUserId:" + response);
        if (Utils.getRestObjectFromString(response).getState() == 0) {
          if(!thisViewActive()){
            return;
          }

          umsShopForm = JSONUtil.getData("data", response, UmsShopFormUmsShopForm.class);
          if (umsShopForm != null) {
            // When the server shop has no prefix but the intent form has one, the intent form
            // replaces the loaded shop entirely, table lists included.
            if (TextUtils.isEmpty(umsShopForm.tablePrefix) && umsShopForm2 != null && !TextUtils.isEmpty(
                umsShopForm2.tablePrefix)) {
              umsShopForm = umsShopForm2;
            }
            // A null prefix becomes empty, which keeps tile taps and saving blocked until a prefix
            // is entered.
            tablePrefix = umsShopForm.tablePrefix == null ? "" : umsShopForm.tablePrefix;
            tv_tablePrefix.setText(tablePrefix);

            // Tables come from umsShopTableVoList when it has entries, otherwise from
            // shopQrCodeItemDataList; entries are appended to list with isSelect false.
            if(umsShopForm.umsShopTableVoList != null && umsShopForm.umsShopTableVoList.size() >0){
              tableNum = umsShopForm.umsShopTableVoList.size();

              for (int i = 0; i < umsShopForm.umsShopTableVoList.size(); i++) {
                list.add(new ShopQrCodeItemData());
              }
              for (int i = 0; i < umsShopForm.umsShopTableVoList.size(); i++) {
                list.get(i).text = umsShopForm.umsShopTableVoList.get(i).name;
                list.get(i).isSelect = false;
              }

              adapter.notifyDataSetChanged();
            } else if (umsShopForm.shopQrCodeItemDataList != null
                && umsShopForm.shopQrCodeItemDataList.size() > 0) {
              tableNum = umsShopForm.shopQrCodeItemDataList.size();

              for (int i = 0; i < umsShopForm.shopQrCodeItemDataList.size(); i++) {
                list.add(new ShopQrCodeItemData());
              }
              for (int i = 0; i < umsShopForm.shopQrCodeItemDataList.size(); i++) {
                list.get(i).text = umsShopForm.shopQrCodeItemDataList.get(i).text;
                list.get(i).isSelect = false;
              }
              adapter.notifyDataSetChanged();
              tableNum = umsShopForm.shopQrCodeItemDataList.size();
            }

            // Shows 0 when neither list had entries, since tableNum is then left at its earlier
            // value.
            tv_tableNum.setText(""+tableNum);
          }
        }
      }
    });
  }



}
