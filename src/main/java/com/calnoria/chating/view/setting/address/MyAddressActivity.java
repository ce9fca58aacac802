/*
 * Shows the user's saved addresses in a vertical list and lets them add, edit, delete or mark one
 * as default. Every change goes either through a server call or through the add/edit dialog, and
 * each success path ends in getData, which fetches the whole address page again and rebuilds
 * addressList in place. The response is parsed in a background task, and then the list, the empty
 * label and the adapter are updated together. The adapter reports row actions through
 * CheckListListener, and the activity resolves them against addressList.
 */
package com.calnoria.chating.view.setting.address;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.send.address.AddAddressDialog;
import com.calnoria.chating.view.order.send.address.data.AddressData;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAddressActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recyclerView)

    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private MyAddressListAdapter adapter;
    /**
     * Handed to the adapter at construction and afterwards only cleared and refilled, never
     * reassigned, so the activity and the adapter keep referring to the same list object.
     */
    private List<AddressData> addressList = new ArrayList<>();
    /**
     * Carries the update and delete requests, while the page fetch goes through Utils instead.
     */
    IOrderModel iOrderModel = new OrderModel();

    /**
     * Needs only a Context, and the intent carries no extras, which matches initIntent reading
     * nothing.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, MyAddressActivity.class));
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected int getContentViewID() {
        // Configures the status bar as a side effect of supplying the layout id.
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_my_address;
    }

    @Override
    protected void initListener() {


    }
    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initView() {
        topTitle.setText("地址设置");


        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false));
        // Positions passed back by the adapter are indexes into addressList. They are resolved to
        // ids as soon as the user acts on an item.
        adapter = new MyAddressListAdapter(this, addressList, new MyAddressListAdapter.CheckListListener() {
            @Override
            public void onDelete(int position) {
                // The id is read now, while position still matches addressList, so a refresh that
                // reorders or shrinks the list before the dialog is confirmed cannot make the
                // delete hit another entry.
                final String deleteId = addressList.get(position).id;
                CustomDialog.Builder builder = new CustomDialog.Builder(MyAddressActivity.this);
                builder.setMessage("是否删除该地址");

                builder.setNegativeButton("再想想～",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                // Only the positive button sends the delete request; the negative one just closes
                // the dialog.
                builder.setPositiveButton("删除",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteAddress(deleteId);
                            }
                        });
                builder.create().show();

            }

            @Override
            public void onTop(int position) {
                // Marks the tapped entry as default on the server; the order and icons on screen
                // change only with the refresh that follows success.
                updateTop(addressList.get(position).id);

            }

            @Override
            public void onEdit(AddressData address) {
                // Edit passes the bound AddressData object itself rather than a position.
                showAddAddressDialog(address);

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null address opens the dialog for a new entry, as addClick does, and a non-null one opens
     * it for editing that entry. The result callback refetches the page whatever the success flag
     * says.
     */
    public void showAddAddressDialog(AddressData address){
        AddAddressDialog addAddressDialog = new AddAddressDialog();
        addAddressDialog.setData(new AddAddressDialog.ResultListener() {
            @Override
            public void onResult(boolean success) {
                getData();
            }
        },address);
        addAddressDialog.show(MyAddressActivity.this.getSupportFragmentManager(),"AddAddressDialog");
    }

    /** 修改置顶地址
     * @param id*/
    public void updateTop(String id) {
        // The body holds just the isDefault flag, so only that field is asked to change for the
        // given id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isDefault", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        iOrderModel.updateAddress((AndroidApplication.getContext()), id, jsonObject, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                // A toast and a refresh happen only when a body arrives and reports success;
                // failures, parse errors and unsuccessful results leave the screen as it was, with
                // no message.
                if (data != null) {
                    if (data.isSuccess()) {
                        showToastMessage("修改成功");
                        getData();
                    }
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String string) {

            }
        });
    }


    public void deleteAddress(String id) {
        // The delete call takes an array of ids, so the single id is wrapped in a one-element
        // JSONArray.
        JSONArray array = new JSONArray();
        array.put(id);
        iOrderModel.deleteAddress((AndroidApplication.getContext()), array, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData data) {
                if (data != null) {
                    if (data.isSuccess()) {
                        showToastMessage("删除成功");

                        getData();
                    }
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String string) {

            }
        });
    }


    @Override
    protected void getData() {
        // Every refresh on this screen goes through here and reloads the whole page; addressList
        // is never partly updated.
        getAddressPage();
    }

    private void getAddressPage() {
        // Errors are dropped, so a failed fetch leaves the current list and empty label unchanged.
        Utils.getAddressPage(new com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                MyLog.i("getAddressPage==",s + "");

                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<AddressData>>() {
                            @Override
                            public List<AddressData> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {

                                List<AddressData> list = null;
                                // Runs off the main thread. Only code 0 yields a list, read from
                                // the records array inside data; any other code returns null.
                                int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                                if (code == 0) {
                                    list = JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), AddressData.class);
                                }

                                return list;
                            }
                        }).setPostExecute(new IPostExecute<List<AddressData>>() {
                    @Override
                    public void onPostExecute(List<AddressData> addressList) {
                        // Clearing first means a null or empty result empties the screen instead
                        // of keeping stale rows; for example, a response with a non-zero code
                        // leaves size 0 and shows the empty label.
                        MyAddressActivity.this.addressList.clear();
                        if (addressList != null && addressList.size() > 0) {

                            MyAddressActivity.this.addressList.addAll(addressList);
                        }
                        if(MyAddressActivity.this.addressList.size() >0 ){

                            hindEmptyView();
                        }else{
                            showEmptyView();
                        }
                        // Comes after the list has been refilled, so the adapter redraws from the
                        // new contents.
                        adapter.notifyDataSetChanged();

                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        // Supplies the activity's own thisViewActive check to the task alongside
                        // the post-execute step.
                        return thisViewActive();
                    }
                })
                        .start(new String[]{s});
            }
        });
    }

    @Override
    protected void showEmptyView() {
        // Only the label is toggled; the RecyclerView stays visible and simply has no rows.
        tv_empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hindEmptyView() {
        tv_empty.setVisibility(View.GONE);
    }

    @OnClick(R.id.top_plane)
    void itemView(View view) {
        // The title bar's back area behaves like the system back key.
        this.onBackPressed();
    }


    @OnClick(R.id.tv_add)
    void addClick(View view) {
        // Null selects the dialog's mode for adding a new address.
        showAddAddressDialog(null);
    }

}
