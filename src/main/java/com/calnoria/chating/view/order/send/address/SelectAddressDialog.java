/*
 * A bottom sheet listing the user's saved addresses. initData connects an AddressListAdapter to
 * addressList and then fetches the address page. The response is parsed on a background task, and
 * the result is posted back into the same list. An empty or failed parse opens AddAddressDialog in
 * add mode and closes this sheet. Picking a row reports that item to CheckListListener and closes
 * the sheet; the edit icon and the add button open AddAddressDialog and close it.
 */
package com.calnoria.chating.view.order.send.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.send.address.data.AddressData;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:选择地址
 * <p>
 */
public class SelectAddressDialog extends BaseBottomDialog {

    @BindView(R.id.rv_common_dialog)
    RecyclerView recyclerView;

    @BindView(R.id.tv_common_title)
    TextView titleText;

    private AddressListAdapter adapter;

    /**
     * The adapter receives this same list object, so clearing and refilling it followed by
     * notifyDataSetChanged updates what is shown.
     */
    private List<AddressData> addressList = new ArrayList<>();

    private CheckListListener listener;

    /**
     * -1 means nothing is selected. Set by setData and setCheckPosition, and overwritten when a
     * row is tapped.
     */
    private int checkPosition = -1;

    public interface CheckListListener {
        void onCheck(AddressData addressData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_address;
    }

    /**
     * Must be called before the dialog is shown, for the listener to be in place when rows are
     * tapped.
     */
    public void setData(int checkPosition, CheckListListener listener) {
        this.checkPosition = checkPosition;
        this.listener = listener;
    }

    /**
     * Picks the first item whose isCheck is set. For example, flags [false, true, true] give 1. If
     * no flag is set, or the list is empty, the previous value is kept.
     */
    public void setCheckPosition() {
        if (addressList != null && addressList.size() > 0) {
            for (int i = 0; i < addressList.size(); i++) {
                if (addressList.get(i).isCheck) {
                    checkPosition = i;
                    return;
                }
            }
        }
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AddressListAdapter(getContext(), addressList, new AddressListAdapter.CheckListListener() {
            @Override
            public void onCheck(AddressData addressData, int position) {
                checkPosition = position;
                if (listener != null) {
                    // Reports the list entry at the tapped position, which is the tapped object
                    // unless the list changed after binding.
                    listener.onCheck(addressList.get(checkPosition));
                }
                dismiss();
            }

            @Override
            public void onEdit(AddressData addressData) {
                // The one-argument setData is used, so the edit dialog gets no ResultListener and
                // this list is not reloaded after the save.
                showAddAddressDialog(addressData);
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        getAddressPage();
    }

    /**
     * On a network error nothing happens, and the list keeps whatever it showed before.
     */
    private void getAddressPage() {
        Utils.getAddressPage(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getAddressPage==", response + "");
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<AddressData>>() {
                            @Override
                            public List<AddressData> doInBackground(IPublishProgress<Void> publishProgress, String[] obj) {
                                // Only a top-level code of 0 is accepted; the list is then read
                                // from data.records. Any other code returns null and is handled
                                // like an empty list.
                                if (Utils.getIntStr(JSONUtil.getJSONString("code", obj[0])) == 0) {
                                    return JSONUtil.getList("records",
                                            JSONUtil.getJSONString("data", obj[0]), AddressData.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<AddressData>>() {
                            @Override
                            public void onPostExecute(List<AddressData> pageDatas) {
                                // The list is cleared first, so an empty result also removes
                                // earlier entries before the add dialog opens.
                                addressList.clear();
                                if (pageDatas != null && pageDatas.size() > 0) {
                                    addressList.addAll(pageDatas);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // 没有地址时直接进入新增地址
                                    showAddAddressDialog(null);
                                    dismiss();
                                }
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        })
                        .start(response);
            }
        });
    }

    /**
     * Opens add mode when data is null and edit mode otherwise, using the fragment manager this
     * dialog was shown with.
     */
    public void showAddAddressDialog(AddressData data) {
        AddAddressDialog addAddressDialog = new AddAddressDialog();
        addAddressDialog.setData(data);
        addAddressDialog.show(getFragmentManager(), "AddAddressDialog");
    }

    @OnClick({R.id.tv_cancel_common, R.id.tv_add})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel_common) {
            dismiss();
        } else if (v.getId() == R.id.tv_add) {
            // 新增地址
            showAddAddressDialog(null);
            dismiss();
        }
    }

}
