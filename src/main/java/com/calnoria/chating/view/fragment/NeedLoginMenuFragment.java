/*
 * Shows a menu for users who are not logged in, whose entries open login, member registration,
 * company registration and video-publisher registration through the navigator from BaseV4Fragment.
 * The layout is inflated once and reused by later onCreateView calls, and hideLogin must be called
 * before onCreateView to hide the login and fast-login sections.
 */
package com.calnoria.chating.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.view.activity.R;

public class NeedLoginMenuFragment extends BaseV4Fragment {

    @BindView(R.id.user_log_view)
    RelativeLayout userLogView;
    @BindView(R.id.ll_fast_login)
    LinearLayout llFastLogin;

    private View mView;
    /**
     * Read only in onCreateView, so setting it after the view exists has no effect until the view
     * is created again.
     */
    private boolean hideLogin = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view means a recreated fragment view keeps its earlier state, while
        // binding still runs again on each call.
        if (mView == null) {
            mView = inflater.inflate(R.layout.need_login_menu, container, false);
        }
        ButterKnife.bind(this, mView);
        // INVISIBLE rather than GONE keeps the hidden sections' space in the layout.
        userLogView.setVisibility(hideLogin?View.INVISIBLE:View.VISIBLE);
        llFastLogin.setVisibility(hideLogin?View.INVISIBLE:View.VISIBLE);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void naviToRegComp() {
        getNavigator().navigateToCompanyPage(getActivity());
    }


    @OnClick({R.id.img_user_normal, R.id.navToLogin, R.id.user_comp_view,
            R.id.user_pub_video_view, R.id.img_weixing, R.id.img_weibo, R.id.img_qq})
    public void onClick(View view) {
        // Ids without a case, such as the three image ids, reach default and take no action.
        switch (view.getId()) {
            case R.id.img_user_normal:
                getNavigator().navigateToRegMemberPage((Context) getActivity(), (Bundle) null);
                break;
            case R.id.navToLogin:
                getNavigator().navigateToLoginPage(getActivity());
                break;
            case R.id.user_comp_view:
                naviToRegComp();
                break;
            case R.id.user_pub_video_view:
                getNavigator().navigateToRegPubVideoPage(getActivity());
                break;
            default:
                break;
        }
    }

    public void hideLogin() {
        hideLogin = true;
    }
}
