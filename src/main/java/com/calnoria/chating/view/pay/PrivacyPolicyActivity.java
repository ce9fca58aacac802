/*
 * Shows a static list of legal documents. initView sets the title, and one click handler either
 * opens the chosen document in LearnLaywerWebActivity or closes the page.
 */
package com.calnoria.chating.view.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.LearnLaywerWebActivity;
import com.calnoria.chating.view.activity.R;

/**
 * 功能:《服务规则及隐私政策》
 */
public class PrivacyPolicyActivity extends BaseActivity {


    /**
     * Assigned by PrivacyPolicyActivity_ViewBinding from top_title and set back to null by its
     * unbind.
     */
    @BindView(R.id.top_title)
    TextView titleText;


    @Override
    protected int getContentViewID() {
        // Status bar styling is applied here, inside the layout-id getter, so it runs whenever the
        // base class asks for the layout.
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initView() {
        titleText.setText("服务规则及隐私政策");
    }


    /**
     * These hooks stay empty because the page loads no data and binds its clicks through the
     * annotation below.
     */
    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initIntent() {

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

    @OnClick({R.id.ll_privacy_policy, R.id.top_plane,R.id.ll_service_agreement,R.id.ll_illegal_disposal,R.id.ll_property_declaration})
    public void onClick(View view) {
        // TimeUtils.isFastClick() adds a second guard on top of the binding's debouncing; when it
        // reports a fast click, the tap is ignored entirely.
        if (TimeUtils.isFastClick()) {
            return;
        }
        if(view.getId() == R.id.ll_privacy_policy){
            // Each document branch builds an intent from the application context with the
            // document's address, a page title and 0, then starts it from this activity.
            startActivity(LearnLaywerWebActivity.getCallingIntent(getApplicationContext(),"https://res.app.example/001/service/privacy.html","示例应用隐私政策",0));
        }else if(view.getId() == R.id.top_plane){
            finish();
        }else if(view.getId() == R.id.ll_service_agreement){
            startActivity(LearnLaywerWebActivity.getCallingIntent(getApplicationContext(),"https://res.app.example/001/service/userservice.html","示例应用用户服务协议",0));
        }else if(view.getId() == R.id.ll_illegal_disposal){
            startActivity(LearnLaywerWebActivity.getCallingIntent(getApplicationContext(),"https://res.app.example/001/service/violation.html","示例应用用户信息发布违规处置总则",0));
        }else if(view.getId() == R.id.ll_property_declaration){
            startActivity(LearnLaywerWebActivity.getCallingIntent(getApplicationContext(),"https://res.app.example/001/service/declaration.html","示例应用知识产权声明",0));
        }


    }
}
