/*
 * Activity that edits the attendance rules of a business event and returns them to the fragment
 * that opened it. jumpActivity packs the current values into intent extras, onCreate reads them
 * into fields, and initView draws them and wires the switches and label grid. Row clicks open
 * dialogs whose callbacks write straight back into the same fields and their TextViews. On
 * confirm, saveData packs the fields into a result intent under the same keys and finishes.
 * Prohibitions travel in both directions as one comma-joined string of label titles.
 */
package com.calnoria.chating.view.pz.business;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.BaseV4Fragment;
import com.calnoria.chating.view.pz.PzChooseLabelAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.dialog.CommonListDialog;
import com.calnoria.chating.view.selfview.dialog.InputIssueTagDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 参会规则
 */
public class SettingBusinessRuleActivity extends BaseV4Activity {
    @BindView(R.id.top_title)
    TextView titleText;
    @BindView(R.id.tv_setting_price)
    TextView tv_setting_price;
    @BindView(R.id.tv_refund_time)
    TextView tv_refund_time;
    @BindView(R.id.tv_take_num)
    TextView tv_take_num;
    /**
     * Holds the refund-deadline row; it is visible only while the refund switch is on.
     */
    @BindView(R.id.ll_refund_time)
    LinearLayout ll_refund_time;
    /**
     * Holds the refund switch; it is hidden while the price is zero.
     */
    @BindView(R.id.ll_refund)
    LinearLayout ll_refund;

    /**
     * Fee in yuan; 0 means free, which also turns refunds off.
     */
    private double money = 0;
    /**
     * take_personal_num uses -1 for "unlimited"; refundDay is the refund deadline in days.
     */
    private int take_personal_num, refundDay;
    private boolean isRefund, collectInfo;
    private boolean isPay;
    /**
     * authPosition indexes authList (0 = "不限", 1 = "需要"); auth becomes 1 when required and -1 when
     * picking "不限" in the dialog.
     */
    private int authPosition = 0, auth = -1;
    private List<CommonListBean> authList = new ArrayList<>();

    /**
     * Label grid data: five preset titles first, then any titles from the incoming prohibitions or
     * typed by the user, appended at the end.
     */
    private List<CommonListBean> labelList = new ArrayList<>();
    private PzChooseLabelAdapter labelAdapter;
    private String prohibitions;
    /**
     * Stays true until initView finishes, so the needInfo switch shows its notice only for changes
     * the user makes afterwards.
     */
    private boolean isFirstIn = true;
    private String remark;

    @BindView(R.id.switch_refund)
    CheckBox switch_refund;
    @BindView(R.id.switch_needInfo)
    CheckBox switch_needInfo;
    @BindView(R.id.tv_auth)
    TextView tv_auth;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.rv_label)
    RecyclerView rv_label;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_pz_activity_rule);
        ButterKnife.bind(this);
        // Extras are read before initView, which builds every view from these fields; missing
        // extras fall back to 0/false/null.
        auth = getIntent().getIntExtra("auth", 0);
        take_personal_num = getIntent().getIntExtra("take_personal_num", 0);
        money = getIntent().getDoubleExtra("money", 0);
        isPay = getIntent().getBooleanExtra("isPay", false);
        isRefund = getIntent().getBooleanExtra("isRefund", false);
        refundDay = getIntent().getIntExtra("refundDay", 0);
        collectInfo = getIntent().getBooleanExtra("collectInfo", false);
        remark = getIntent().getStringExtra("remark");
        prohibitions = getIntent().getStringExtra("prohibitions");
        titleText.setText("参会规则");
        initView();
    }

    private void initView() {
        labelList.add(new CommonListBean("自定义"));
        labelList.add(new CommonListBean("禁止吸烟"));
        labelList.add(new CommonListBean("禁止拍照摄像"));
        labelList.add(new CommonListBean("禁止携带手机"));
        labelList.add(new CommonListBean("禁止中途离场"));
        rv_label.setLayoutManager(new GridLayoutManager(this, 3));
        labelAdapter = new PzChooseLabelAdapter(this, labelList);
        labelAdapter.setBusinessTag(true);
        rv_label.setAdapter(labelAdapter);
        // The "自定义" entry opens a text-input dialog instead of toggling; every other label flips
        // its check state and redraws only its own cell.
        labelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (labelList.get(position).getTitle().equals("自定义")) {
                    //手动输入
                    showTagInputDialog();
                } else {
                    if (labelList.get(position).isCheck()) {
                        labelList.get(position).setCheck(false);
                    } else {
                        labelList.get(position).setCheck(true);
                    }
                    labelAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Restores the saved selection. For example, "禁止吸烟,X" splits into two titles: "X" is not a
        // preset, so it is appended as a sixth label, and then both "禁止吸烟" and "X" are checked.
        if (!TextUtils.isEmpty(prohibitions)) {
            List<String> prohibitionsList = new ArrayList<>();
            if (prohibitions.contains(",")){
                String[] s = prohibitions.split(",");
                for (String item : s){
                    prohibitionsList.add(item);
                }
            }else {
                prohibitionsList.add(prohibitions);
            }
            // A title is appended only if no existing label has the same title, so repeated titles
            // add one label.
            for (String item : prohibitionsList) {
                boolean isExist = false;
                for (CommonListBean bean : labelList) {
                    if (bean.getTitle().equals(item)) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    labelList.add(new CommonListBean(item));
                }
            }
            // Checking runs after the appends, so restored custom titles get checked too.
            for (CommonListBean bean :labelList){
                for (String item : prohibitionsList) {
                    if (bean.getTitle().equals(item)) {
                        bean.setCheck(true);
                    }
                }
            }
            labelAdapter.notifyDataSetChanged();
        }

        // Any value other than 1, including the default 0, is shown as "不限" at position 0.
        if (auth == 1) {
            tv_auth.setText("需要");
            authPosition = 1;
        } else {
            tv_auth.setText("不限");
            authPosition = 0;
        }
        if (take_personal_num == -1) {
            tv_take_num.setText("不限");
        } else {
            tv_take_num.setText(take_personal_num + "人");
        }
        et_remark.setText(remark);
        // Puts the cursor after the restored remark.
        et_remark.setSelection(et_remark.getText().length());

        switch_needInfo.setChecked(collectInfo);
        // collectInfo follows the switch in both directions; the info notice appears only when it
        // is turned on after setup.
        switch_needInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                collectInfo = isChecked;
                if (!isFirstIn) {
                    if (isChecked) {
                        new CustomDialog.Builder(SettingBusinessRuleActivity.this)
                                .setMessage("申请参会时需提供以下信息：\n姓名、性别、年龄、地区、手机")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                    }
                }
            }
        });

        // A zero price overrides the incoming isRefund and hides both refund rows, so a free event
        // never goes back with refunds enabled.
        if (money == 0) {
            tv_setting_price.setText("免费");
            isRefund = false;
            switch_refund.setChecked(false);
            ll_refund.setVisibility(View.GONE);
            ll_refund_time.setVisibility(View.GONE);
        } else {
            ll_refund.setVisibility(View.VISIBLE);
            tv_setting_price.setText("¥" + PriceUtils.formatPrice(money));
        }
        // Only a positive day count replaces the label; otherwise the layout's own text stays.
        if (refundDay > 0) {
            tv_refund_time.setText(refundDay + "天");
        }

        // setChecked is called before the listener below is attached, so restoring the state fires
        // no callback; visibility is set by hand instead.
        switch_refund.setChecked(isRefund);
        if (isRefund) {
            ll_refund_time.setVisibility(View.VISIBLE);
        } else {
            ll_refund_time.setVisibility(View.GONE);
        }

        // Keeps isRefund and the deadline row in step with the switch.
        switch_refund.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isRefund = isChecked;
                if (isChecked) {
                    ll_refund_time.setVisibility(View.VISIBLE);
                } else {
                    ll_refund_time.setVisibility(View.GONE);
                }
            }
        });
        isFirstIn = false;
    }

    /**
     * Opens the price dialog seeded with the current money; the callback sets isPay from the new
     * price. A price of 0 or less also clears the refund switch and hides both refund rows. A
     * positive price shows only the refund row and leaves the switch as it was.
     */
    public void showPriceDialog() {
        InitPzBusinessRulePriceDialog dialog = new InitPzBusinessRulePriceDialog();
        dialog.setData("参会费用", "输入金额", money, new InitPzBusinessRulePriceDialog.CheckListListener() {
            @Override
            public void onCheck(double price) {
                money = price;
                if (money > 0) {
                    isPay = true;
                    tv_setting_price.setText("¥" + PriceUtils.formatPrice(money));
                    ll_refund.setVisibility(View.VISIBLE);
                } else {
                    isPay = false;
                    tv_setting_price.setText("免费");
                    isRefund = false;
                    // If this changes the switch state, it also fires the refund listener, which
                    // repeats the isRefund and visibility updates.
                    switch_refund.setChecked(isRefund);
                    ll_refund.setVisibility(View.GONE);
                    ll_refund_time.setVisibility(View.GONE);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "showPriceDialog");
    }

    /***
     * 手动输入  自定义
     */
    private void showTagInputDialog() {
        // A non-empty typed name is appended to the end of the label grid; it is not checked
        // against existing titles, so duplicates can appear.
        new InputIssueTagDialog.Builder(this)
                .setTitle("自定义")
                .setCancelable(true)
                .setButtonListener(new InputIssueTagDialog.OnClickListener() {
                    @Override
                    public void onCompanyListner(String name) {
                        if (!StringUtils.isEmpty(name)) {
                            labelList.add(new CommonListBean(name));
                            labelAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancle() {
                    }
                })
                .create()
                .show();
    }

    @OnClick({R.id.top_plane, R.id.ll_refund_time, R.id.ll_take_num, R.id.ll_auth, R.id.ll_setting_price, R.id.tv_confirm})
    public void onClick(View v) {
        // Drops taps that TimeUtils reports as too rapid, so a double tap cannot open two dialogs
        // or save twice.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.top_plane:
                finish();
                break;
            case R.id.ll_auth:
                showAuthDialog();
                break;
            case R.id.ll_take_num:
                showInitPzBusinessTakeMembersDialog();
                break;
            case R.id.ll_refund_time:
                showInitPzBusinessRufundTimeDialog();
                break;
            case R.id.ll_setting_price:
                showPriceDialog();
                break;
            case R.id.tv_confirm:
                saveData();
                break;
        }
    }

    /**
     * Builds the prohibitions string from the checked labels in grid order, then drops the
     * trailing comma. For example, checking "禁止吸烟" and "禁止中途离场" gives "禁止吸烟,禁止中途离场", and checking
     * none gives "". Results use the same keys that onCreate reads.
     */
    private void saveData() {
        remark = et_remark.getText().toString();
        prohibitions = "";
        for (CommonListBean bean : labelList) {
            if (bean.isCheck()) {
                prohibitions += bean.getTitle() + ",";
            }
        }
        if (!TextUtils.isEmpty(prohibitions)) {
            prohibitions = prohibitions.substring(0, prohibitions.length()-1);
        }

        Intent intent = new Intent();
        intent.putExtra("auth", auth);
        intent.putExtra("take_personal_num", take_personal_num);
        intent.putExtra("money", money);
        intent.putExtra("refundDay", refundDay);
        intent.putExtra("isRefund", isRefund);
        intent.putExtra("isPay", isPay);
        intent.putExtra("collectInfo", collectInfo);
        intent.putExtra("prohibitions", prohibitions);
        intent.putExtra("remark", remark);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Companion count dialog seeded with the current value; the callback stores the number and
     * shows -1 as "不限", otherwise "N人".
     */
    public void showInitPzBusinessTakeMembersDialog() {
        InitPzBusinessTakeMembersDialog dialog = new InitPzBusinessTakeMembersDialog();
        dialog.setData("携带同伴人数", "输入携带人数", take_personal_num, new InitPzBusinessTakeMembersDialog.CheckListListener() {
            @Override
            public void onCheck(int num) {
                take_personal_num = num;
                if (take_personal_num == -1) {
                    tv_take_num.setText("不限");
                } else {
                    tv_take_num.setText(take_personal_num + "人");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "InitPzBusinessTakeMembersDialog");
    }

    /**
     * Refund-deadline dialog; the chosen day count is stored and shown as "N天".
     */
    public void showInitPzBusinessRufundTimeDialog() {
        InitPzBusinessRufundTimeDialog dialog = new InitPzBusinessRufundTimeDialog();
        dialog.setData(refundDay, new InitPzBusinessRufundTimeDialog.CheckListListener() {
            @Override
            public void onCheck(int num) {
                refundDay = num;
                tv_refund_time.setText(refundDay + "天");
            }
        });
        dialog.show(getSupportFragmentManager(), "InitPzBusinessRufundTimeDialog");
    }

    /**
     * authList is filled on the first call only, so its two entries line up with positions 0 and
     * 1. The callback maps position 0 to auth -1 and position 1 to auth 1, then shows that entry's
     * title.
     */
    public void showAuthDialog() {
        if (authList == null || authList.size() == 0) {
            authList.add(new CommonListBean("不限"));
            authList.add(new CommonListBean("需要"));
        }
        CommonListDialog dialog = new CommonListDialog();
        dialog.setData(authPosition, "实名认证", position -> {
            authPosition = position;
            if (position == 0) {
                auth = -1;
            } else if (position == 1) {
                auth = 1;
            }
            tv_auth.setText(authList.get(position).getTitle());
        }, authList);
        dialog.show(getSupportFragmentManager(), "pzAuth");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Entry point for a fragment: the extra keys must match what onCreate reads and saveData
     * returns, and the result comes back to the fragment with requestCode.
     */
    public static void jumpActivity(BaseV4Fragment fragment, int auth, int take_personal_num, double money, boolean isPay,
                                    int refundDay, boolean isRefund, boolean collectInfo, String prohibitions, String remark, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SettingBusinessRuleActivity.class);
        intent.putExtra("auth", auth);
        intent.putExtra("take_personal_num", take_personal_num);
        intent.putExtra("money", money);
        intent.putExtra("isPay", isPay);
        intent.putExtra("refundDay", refundDay);
        intent.putExtra("isRefund", isRefund);
        intent.putExtra("collectInfo", collectInfo);
        intent.putExtra("prohibitions", prohibitions);
        intent.putExtra("remark", remark);
        fragment.startActivityForResult(intent, requestCode);
    }
}
