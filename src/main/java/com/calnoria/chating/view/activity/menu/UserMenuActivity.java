/*
 * Hosts a single menu fragment for a user. Static factories pack the userId and userImg strings,
 * plus optional order, payment and food options, into an Intent, and initView reads them back to
 * choose and add the fragment. If the id matches the saved current user, a MyFragment is shown;
 * otherwise MerchantsMenuFragment receives the extras, with defaults for anything the chosen
 * factory left out. getInitSelectMenuCard and addNewFood expose the menu-card list and flag that
 * only the eight-argument factory sets.
 */
package com.calnoria.chating.view.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.menu.MerchantsMenuFragment;
import com.calnoria.chating.view.my.MyFragment;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class UserMenuActivity extends BaseActivity {

    /**
     * Set once in initView to whichever fragment is added into fl_fragment.
     */
    Fragment fragment;

    public static Intent getCallingIntent(Context context, UserDetailInfo2 userInfo, String fromWhere, String joinStatus) {
        Intent callingIntent = new Intent(context, UserMenuActivity.class);
        callingIntent.putExtra("userId", userInfo.getUserId());
        callingIntent.putExtra("userImg", userInfo.getHeadUrl());
        // userId and userImg are also copied out as plain strings, so initView reads them the same
        // way whichever factory built the Intent.
        callingIntent.putExtra("userInfo", userInfo);
        callingIntent.putExtra("id", fromWhere);
        callingIntent.putExtra("joinStatus", joinStatus);
        return callingIntent;
    }




    public static Intent getCallingIntent(Context context, String userId, String userImg) {
        Intent callingIntent = new Intent(context, UserMenuActivity.class);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("userImg", userImg);
        return callingIntent;
    }

    /**
     * This factory and the showVlog one below take the same parameter types, so they cannot share
     * the name getCallingIntent; the method name alone decides which flag is set.
     */
    public static Intent getCallingIntentGaode(Context context, String userId, String userImg,boolean isGaode) {
        Intent callingIntent = new Intent(context, UserMenuActivity.class);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("userImg", userImg);
        callingIntent.putExtra("isGaode", isGaode);
        return callingIntent;
    }

    public static Intent getCallingIntent(Context context, String userId, String userImg,boolean showVlog) {
        Intent callingIntent = new Intent(context, UserMenuActivity.class);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("userImg", userImg);
        callingIntent.putExtra("showVlog", showVlog);
        return callingIntent;
    }

    public static Intent getCallingIntent(Context context, String userId, String userImg,int resultType,String busId,boolean isNeedPay) {
        Intent callingIntent = new Intent(context, UserMenuActivity.class);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("userImg", userImg);
        callingIntent.putExtra("resultType",resultType);
        // busId is stored under the orderId key, so initView hands it to MerchantsMenuFragment as
        // the order id.
        callingIntent.putExtra("orderId",busId);
        callingIntent.putExtra("isNeedPay",isNeedPay);
        return callingIntent;
    }

    public static Intent getCallingIntent(Context context, String userId, String userImg,int resultType,String orderId,boolean isNeedPay,
            ArrayList<MenuCard> selectMenuCards,boolean addNewFood) {
        Intent callingIntent = new Intent(context, UserMenuActivity.class);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("userImg", userImg);
        callingIntent.putExtra("resultType",resultType);
        callingIntent.putExtra("orderId",orderId);
        callingIntent.putExtra("isNeedPay",isNeedPay);
        callingIntent.putExtra("addNewFood",addNewFood);


        // The list goes into a separate Bundle merged by putExtras. A null list is stored as a
        // null value, and getInitSelectMenuCard then returns null.
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectMenuCards",selectMenuCards);
        callingIntent.putExtras(bundle);
        return callingIntent;
    }

    /**
     * 不传selectMenuCards
     */
    public static Intent getCallingIntent(boolean isNeedPay,Context context, String userId, String userImg,int resultType,String foodIds) {
        // isNeedPay is this factory's first parameter because, placed last, the parameter types
        // would equal those of the busId factory above and not compile.
        Intent callingIntent = new Intent(context, UserMenuActivity.class);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("userImg", userImg);
        callingIntent.putExtra("resultType",resultType);
        callingIntent.putExtra("isNeedPay",isNeedPay);
        callingIntent.putExtra("foodIds",foodIds);
        return callingIntent;
    }

    public void showImgBack() {
    }

    public void hindImgBack() {
    }

    @Override
    protected int getContentViewID() {
         return R.layout.activity_menu_user;
    }


    @Override
    protected void initIntent() {
        setTransparenceStateBar();
    }

    public ArrayList<MenuCard> getInitSelectMenuCard(){
        // Returns the list only when the eight-argument factory supplied one. For example, an
        // Intent from getCallingIntent(context, userId, userImg) has no such key and yields null.
        // The cast is unchecked, so the stored value is taken as an ArrayList of MenuCard.
        if (getIntent().getExtras().getSerializable("selectMenuCards") != null){
            return (ArrayList<MenuCard>) getIntent().getExtras().getSerializable("selectMenuCards");
        }else {
            return null;
        }
    }

    public boolean addNewFood(){
        // Defaults to false for every factory except the eight-argument one.
        return getIntent().getBooleanExtra("addNewFood",false);
    }

    @Override
    protected void initView() {
        MyLog.i("testneedPay","addfoodIsNeedpay:"+getIntent().getBooleanExtra("isNeedPay", false));
        String userId = getIntent().getStringExtra("userId");
        // StringUtils.equals is null-safe and treats two nulls as equal, so a missing userId
        // matches only when the saved current id is also null.
        if (StringUtils.equals(userId, SPManager.getCurrentUserId(getApplicationContext()))) {
            fragment = new MyFragment(true);
        } else {
            // Absent extras fall back to null strings, false flags and resultType 0. For example,
            // the three-argument factory yields null orderId and foodIds, isNeedPay false and
            // resultType 0.
            fragment = MerchantsMenuFragment.getInstance(
                    userId,
                    getIntent().getStringExtra("userImg"),
                    false,
                    getIntent().getStringExtra("orderId"),
                    getIntent().getBooleanExtra("isNeedPay", false),
                    getIntent().getIntExtra("resultType", 0),
                    getIntent().getStringExtra("foodIds"),
                    getIntent().getBooleanExtra("showVlog", false),
                    getIntent().getBooleanExtra("isGaode", false)
            );
        }
        // commit schedules the add asynchronously, so the fragment's views do not exist yet when
        // initView returns.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_fragment, fragment);
        transaction.commit();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void getData() {

    }

    @OnClick(R.id.img_back)
    void itemBackClick(){
        // Routes the back icon through onBackPressed so it behaves like the system back key.
        onBackPressed();
    }
    @Override
    protected void unBindListener() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
