/*
 * Lets the user pick a delivery company from a list fetched from the server and returns the chosen
 * name to the calling screen. The caller starts this screen for a result and passes the current
 * company, which the adapter uses to mark the matching row. The fetched companies are kept whole
 * in one list. A second list, which the adapter shows, is refilled from it each time the search
 * field changes. Tapping a row sets RESULT_OK with that row's name in the deliveryCompany extra
 * and then finishes.
 */
package com.calnoria.chating.view.order.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.delivery.data.DeliveryCompanyData;
import com.calnoria.network.api.order.IOrderModel;
import com.calnoria.network.api.order.OrderModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class DeliveryCompanyActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;

    DeliveryCompanyAdapter mAdapter;
    /**
     * Current company passed in by the caller; initIntent sets it to null when the extra is
     * absent.
     */
    private String deliveryCompany = "";
    /**
     * Companies received from the server; the search filters from this list.
     */
    List<DeliveryCompanyData.Data> companyAllList = new ArrayList<>();
    /**
     * Rows on screen; the adapter is built on this list, and it is cleared and refilled in place.
     */
    List<DeliveryCompanyData.Data> companyList = new ArrayList<>();


    public static void jumpActivity(Activity activity, String deliveryCompany, int requestCode) {
        Intent intent = new Intent(activity, DeliveryCompanyActivity.class);
        intent.putExtra("deliveryCompany", deliveryCompany);
        // The result arrives in the caller's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewID() {
        //第一个参数为true，表示StatusBar是亮色的
        //第一个参数为faulse，表示StatusBar是暗色的
        setStatusBarLightMode(true);
        return R.layout.activity_delivery_company;
    }

    @Override
    protected void initIntent() {
        deliveryCompany = getIntent().getStringExtra("deliveryCompany");
    }

    @Override
    protected void initView() {
        topTitle.setText("快递公司");

        // The adapter must exist before the request starts, because the success callback notifies
        // it.
        setListAdapter();
        getDeliveryCompany(this);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = et_search.getText().toString();
                if (!TextUtils.isEmpty(key)) {//搜索不为空
                    companyList.clear();
                    for (int i = 0; i < companyAllList.size(); i++) {
                        DeliveryCompanyData.Data data = companyAllList.get(i);
                        // Matching is a case-sensitive substring test: key "Ex" keeps "Express"
                        // but key "ex" does not.
                        if (data.name.contains(key)) {
                            companyList.add(data);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {//复原全部数据
                    companyList.clear();
                    companyList.addAll(companyAllList);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.top_plane})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                // Closes the screen without a chosen company.
                onBackPressed();
                break;
        }
    }

    private void setListAdapter() {
        mAdapter = new DeliveryCompanyAdapter(DeliveryCompanyActivity.this, companyList);
        mAdapter.setDeliveryCompany(deliveryCompany);
        mAdapter.setItemClickListener(position -> {
            Intent intent = new Intent();
            // position indexes companyList, the filtered list, so the returned name is the one
            // shown in the tapped row.
            intent.putExtra("deliveryCompany", companyList.get(position).name);
            setResult(RESULT_OK, intent);
            finish();
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(DeliveryCompanyActivity.this));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void getData() {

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
    protected void hindEmptyView() {

    }

    private final IOrderModel iCommonShopModel = new OrderModel();

    //获取快递公司列表
    public void getDeliveryCompany(Context context) {
        iCommonShopModel.getDeliveryCompany(context, new AfterRequestSuccessListener<DeliveryCompanyData>() {
            @Override
            public void success(DeliveryCompanyData data) {
                // A missing body or list leaves both lists as they were; failure and parse errors
                // are likewise ignored.
                if (data == null || data.data == null) {
                    return;
                }

                companyList.clear();
                companyList.addAll(data.data);
                // Only the full list keeps the data for later filtering; companyList is refilled
                // from it as the search text changes.
                companyAllList.addAll(data.data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String err) {

            }
        });
    }
}
