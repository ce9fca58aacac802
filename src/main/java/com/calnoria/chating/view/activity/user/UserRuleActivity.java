/*
 * Displays a fixed service-rule text under a title, and its only interaction is the top_plane
 * click, which goes back. The data, intent, listener and empty-view hooks of the base class are
 * left empty.
 */
package com.calnoria.chating.view.activity.user;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.view.activity.R;

/**
 * @Function 服务规则
 */
public class UserRuleActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    @Override
    protected int getContentViewID() {
        return R.layout.activity_user_rule;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        topTitle.setText("服务规则");
        // The text is a fixed literal with its line breaks built in, so any change to the figures
        // it shows must be made in this string.
        tvRule.setText("-预约服务-\n" +
                "\n" +
                "* 依据法律和安全需要，预约者及私家服务者双方均需完善资料和实人验证；\n" +
                "* 预约服务时需支付保障金¥299.00，服务结束后，可在保障金操作原路退回；\n" +
                "* 预约服务后，主人6小时内未确认服务，预约服务所有费用原路退回到您的支付账号，并给予短信/邮件/系统通知；\n" +
                "* 主人已确认的，服务时间尚未开始，“取消预约”需扣除订单总费用的35%违约金；\n" +
                "* 主人已确认，且服务进行中的，“取消预约”需扣除订单总费用的85%违约金；\n" +
                "* 未标注规则，按系统提示和平台解释为准\n");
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

    /**
     * Bound with no parameter because the clicked view is not needed; the click simply goes back.
     */
    @OnClick({R.id.top_plane})
    void itemClick(){
        onBackPressed();
    }
}
