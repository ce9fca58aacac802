/*
 * Lets the user set taste remarks for a dish and returns them to the caller. The caller builds the
 * intent with getCallingIntent and passes the current remarks as one string. initView hands that
 * string to FoodOtherAdapter, and tapping a row opens a SelectRemarkDialog whose choice is written
 * back into the adapter at that row. Leaving the screen, by the system back key or the top-bar
 * button, puts the adapter's remark string in the result as "selectRemark" with RESULT_OK.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.menu.FoodOtherAdapter;
import com.calnoria.chating.view.selfview.dialog.SelectRemarkDialog;
import com.calnoria.chating.view.selfview.recyView.SimpleDividerItemDecoration;

public class SelectFoodRemarkActivity extends BaseActivity {
    @BindView(R.id.recy_view)
    RecyclerView recyViewRemark;
    FoodOtherAdapter foodOtherAdapter;
    @BindView(R.id.top_title)
    TextView topTitle;

    /**
     * This shortcut always sets isShowNoAdd to true.
     */
    public static Intent getCallingIntent(Context context, String remarkMapString) {
        Intent intent = new Intent(context, SelectFoodRemarkActivity.class);
        intent.putExtra("remark", remarkMapString);
        intent.putExtra("isShowNoAdd", true);
        return intent;
    }


    public static Intent getCallingIntent(Context context, String remarkMapString,boolean isShowNoAdd) {
        Intent intent = new Intent(context, SelectFoodRemarkActivity.class);
        intent.putExtra("remark", remarkMapString);
        intent.putExtra("isShowNoAdd", isShowNoAdd);
        return intent;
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
    protected void initIntent() {
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_select_remark;
    }

    @Override
    protected void initView() {
        topTitle.setText("口味设置");
        foodOtherAdapter = new FoodOtherAdapter();
        // The flag defaults to true when the intent lacks it, which matches the one-argument
        // getCallingIntent.
        foodOtherAdapter.setShowNoAdd(getIntent().getBooleanExtra("isShowNoAdd",true));
        recyViewRemark.setAdapter(foodOtherAdapter);
        recyViewRemark.setLayoutManager(new LinearLayoutManager(this));
        recyViewRemark.setHasFixedSize(true);
        foodOtherAdapter.setShowStyle(1);
        // The remarks are loaded after the show-no-add flag and the style have been set on the
        // adapter.
        foodOtherAdapter.initFoodRemark(getIntent().getStringExtra("remark"));
        recyViewRemark.addItemDecoration(
                new SimpleDividerItemDecoration(this));
        //item 点击监听
        foodOtherAdapter.setOnItemClickListener(new FoodOtherAdapter.OnItemClickListener() {
            @Override
            public void itemClick(String title, String key, String checkedKey, final int currentRemarkPosition) {
                final SelectRemarkDialog selectRemarkDialog = SelectRemarkDialog.initInstance(title, key, checkedKey);
                selectRemarkDialog.setOnSelectListener(new SelectRemarkDialog.OnSelectListener() {
                    @Override
                    public void onSelect(String selectKey, String selectTitle) {
                        foodOtherAdapter.setSelectStyle(currentRemarkPosition, selectKey, selectTitle);
                    }
                });
                selectRemarkDialog.show(getSupportFragmentManager(), "remark");
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {
        // The null check covers the case where initView never created the adapter.
        if (foodOtherAdapter!=null){
            foodOtherAdapter.setOnItemClickListener(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK, even when nothing changed, so the caller gets the
        // current remark string on every exit. This relies on initView having created
        // foodOtherAdapter.
        Intent intent = new Intent();
        intent.putExtra("selectRemark", foodOtherAdapter.getRemarkMapString());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @OnClick(R.id.top_plane)
    void itemBack() {
        // Routing the top-bar button through onBackPressed means both exits return the same
        // result.
        onBackPressed();
    }
}
