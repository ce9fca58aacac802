/*
 * Base AppCompat activity: every instance registers with ActivityCollector in onCreate and
 * unregisters in onDestroy. It also keeps the screen on and checks the network state on creation.
 * It bundles helpers for window transitions, a loading dialog, status bar and system UI flags,
 * screen size, and settings read and written through SPManager. Transitions work in two steps:
 * getTransitionAnimationBundle first installs enter and exit transitions on the window, then
 * returns the ActivityOptions bundle for starting the next activity. Loading-dialog helpers all
 * act on the last dialog stored by showLoadingDialog.
 */
package com.calnoria.chating.Base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.transition.ChangeTransform;
import android.transition.Explode;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.Transition;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;

import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.internal.di.components.ApplicationComponent;
import com.calnoria.chating.internal.di.modules.ActivityModule;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityCollector;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

public abstract class BaseV4Activity extends AppCompatActivity {
    /**
     * Transition type codes for setTransitionAnimation; any other value falls back to Explode.
     */
    protected final int typeFade = 0;
    protected final int typeSlide_Bottom= 1;
    protected final int typeExplode = 2;
    protected final int typeShare = 3;
    protected final int typeSlide_Left = 4;
    protected final int typeSlide_Rigth = 5;
    static {
        // Runs once when the class loads, so vector drawables from resources are enabled before
        // any subclass inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Static, so one value is shared by every activity in the process; setDevice_token writes it
     * even when called on an instance.
     */
    public static String device_token = null;

    /**
     * Holds only the most recent dialog; showing another replaces the reference without dismissing
     * the earlier one.
     */
    public LoadingDialog loadingDialog ;

    /**
     * isDestroyed exists only from API 17, so on older releases isFinishing alone decides. Useful
     * for guarding UI work in asynchronous callbacks.
     */
    public boolean thisViewActive(){
        boolean a   = false;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            a = !isFinishing() && !isDestroyed();
        }else{
            a = !isFinishing();
        }
        return a ;
    }

    //====================声明周期 begin======================//

    /**
     * 日志标签
     * @return
     */
    protected String getLogTag(){
        // Simple name of the concrete subclass; for a subclass named MainActivity, logs show
        // "MainActivity".
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("testBase","BaseV4Create:"+this.getLogTag());

        int netStatus = Utils.getNetworkType(this);
        // A status of 3 from Utils.getNetworkType opens the network error page, but creation
        // continues either way.
        if (netStatus == 3){
            getNavigator().navigateToErrorNetPage(this);
        }
        if (getWindow() != null){
            // Every subclass window keeps the screen on for as long as it is shown.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
        }

        // Paired with removeActivity in onDestroy.
        ActivityCollector.addActivity(this, getClass());
    }

    /**
     * Same check as in onCreate, but it returns true after navigating so callers can stop their
     * own work.
     */
    public boolean isNoNetWork(){
        int netStatus = Utils.getNetworkType(this);
        if (netStatus == 3){
            getNavigator().navigateToErrorNetPage(this);
            return true;
        }
        return false;
    }

    //显示屏幕常亮
    protected void keepScreenOn(View view){
        // View-level keep-screen-on, in effect only while this view is visible in a window.
        if (view != null){
            view.setKeepScreenOn(true);
        }
    }

    protected void closeScreenOn(View view ){
        if (view != null){
            view.setKeepScreenOn(false);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
    @Override
    public void finish() {
        super.finish();

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //关联共享元素返回
        ActivityCompat.finishAfterTransition(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("testBase","BaseV4 onResume:"+this.getLogTag());
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.i("test","BaseV4 onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("test App", "onDestroy: 应用Stop");
    }

    /**
     * 提示对话框
     * @param message
     */
    protected void showTipsDialog(String message){
        new ConfirmDialog.Builder(this)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }})
                .create().show();
    }


    /**
     * 提示对话框
     * @param message
     */
    protected void showTipsDialog(String message, DialogInterface.OnClickListener onClickListener){
        new ConfirmDialog.Builder(this)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("知道了", onClickListener)
                .create().show();
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("test App", "onDestroy: 应用Destroy");
        // Removes the entry registered in onCreate.
        ActivityCollector.removeActivity(this);

        Utils.isAppOnForeground(this);
    }

    /**
     * Depth-first walk that clears backgrounds on every child and image drawables on every
     * ImageView. For example, a FrameLayout holding an ImageView loses its background, and the
     * ImageView loses both background and image.
     */
    private void traverse(ViewGroup vg){
        for(int i=0,length=vg.getChildCount();i<length;i++){
            View v = vg.getChildAt(i);
            if (v instanceof ViewGroup) {
                //清除背景后继续向下一级遍历
                v.setBackground(null);
                traverse((ViewGroup) v);
            } else {
                if (v != null ) {
                    v.setBackground(null);
                }
                if (v instanceof ImageView ) {
                    ((ImageView) v).setImageDrawable(null);
                }
            }
        }
    }
    //========================生命周期 end======================//


    //===================== 初始化变量 begin =====================//
    public  Navigator getNavigator(){
        // A new Navigator is created on each call; none is kept.
        return new Navigator();
    }

    public String getToken() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        BaseV4Activity.device_token = device_token;
    }

    //====================== end ====================//

    //======================== 公共方法 begin ====================//
    protected void addFragment(int containerViewId, Fragment fragment) {
        // Uses the platform android.app FragmentManager, so the fragment must be an
        // android.app.Fragment. commit() only schedules the transaction; the fragment is not
        // attached when this returns.
        android.app.FragmentTransaction fragmentTransaction =
                this.getFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Get the Main Application component for dependency injection.
     *
     * @return {@link ApplicationComponent}
     */
    protected ApplicationComponent getApplicationComponent() {
        return AndroidApplication.getApplicationComponent();
    }

    /**
     * Get an Activity module for dependency injection.
     *
     * @return {@link ActivityModule}
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * toast
     * @param message
     */
    public void  showToastMessage(String message){
        ToastUtils.showToast(this,message);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    //========================= end==========================//

    //====================创建过度动画  begin ==================//

    /**
     * 过渡动画 bundle
     * @param type
     * @return
     */
    protected Bundle getTransitionAnimationBundle(int type) {
        // Explode is delegated to ActivityUtils. Other types use the default_transition_duration
        // resource and yield null below Lollipop, where starting with null options plays no scene
        // transition.
        if(type == typeExplode ){
            return ActivityUtils.getTransitionExplodeBundle(this);
        }else{
            Bundle bundle = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                bundle = getTransitionAnimationBundle(type,
                        getResources().getInteger(R.integer.default_transition_duration));
            }
            return bundle;
        }
    }

    protected Bundle getTransitionAnimationBundle(int type, int duration) {
        // Window transitions must be set before the options bundle is made, so this activity exits
        // with the chosen transition.
        setTransitionAnimation(type, duration);
        Bundle bundle = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bundle = ActivityOptions.makeSceneTransitionAnimation(this).toBundle();
        }
        return bundle;
    }

    public Bundle getTransitionOptionsBundle(View sharedElement, String sharedElementName) {
        return getTransitionOptionsBundle(
                sharedElement, sharedElementName, getResources().getInteger(R.integer.share_transition_duration));
    }

    protected Bundle getTransitionOptionsBundle(
            View sharedElement, String sharedElementName, int duration) {
        // Returns null in this class; subclasses override it to supply a shared-element bundle.
        return null;
    }

    protected void setTransitionAnimation(int type, int duration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = null;
            // For example, type 4 gives Slide(Gravity.LEFT), and an unknown value such as 7 gives
            // Explode.
            switch (type){
                case typeFade:
                    transition = new Fade();
                    break;
                case typeExplode:
                    transition = new Explode();
                    break;
                case typeShare:
                    transition = new ChangeTransform();
                    break;
                case typeSlide_Bottom:
                    transition = new Slide();
                    break;
                case typeSlide_Left:
                    transition = new Slide(Gravity.LEFT);
                    break;
                case typeSlide_Rigth:
                    transition = new Slide(Gravity.RIGHT);
                    break;
                default:
                    transition = new Explode();
                    break;
            }
            // The same transition object serves as both exit and enter transition.
            transition.setDuration(duration);
            getWindow().setExitTransition(transition);
            getWindow().setEnterTransition(transition);
        }
    }

    //========================= end==========================//

    //======================== 辅助功能 begin==================//
    protected void showView(final View view){
        // The view is made visible first so the scale-up from its current scaleY is seen. The
        // listener must be set here because a ViewPropertyAnimator keeps its last listener;
        // without it, the GONE listener from hindView would fire at the end of this animation.
        view.setVisibility(View.VISIBLE);
        view.animate()
                .scaleY(1)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }
    protected void hindView(final View view){
        // GONE is applied only when the 400 ms scale-down ends, so the collapse stays visible.
        view.animate()
                .scaleY(0)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                    }
                });
    }



    public void showLoadingDialog(String msg,boolean isCancelable, final DialogInterface.OnDismissListener onDismissListener){
        loadingDialog = LoadingDialog.show(this,msg, isCancelable, onDismissListener);
    }

    public void showLoadingSuccess(String msg){
        // Does nothing when no dialog was ever shown; the same applies to showLoadingFail and
        // hindLoadingDialog.
        if (loadingDialog !=null)
            loadingDialog.dismissSuccessMsg(msg);
    }

    public void showLoadingFail(String msg){
        if (loadingDialog !=null)
            loadingDialog.dismissFailMsg(msg);
    }

    public void hindLoadingDialog(){
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * 设置状态栏颜色
     * @param bgColor 背景色
     */
    protected  void  setStatusBarColor(int bgColor){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(bgColor);
        }
    }

    public  int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name; the result stays 0 when no such resource
        // exists.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 透明状态栏
     */
    protected void setTransparenceStateBar() {
            // Content is laid out behind a transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 沉浸式布局头部
     * @param isLight
     */
    protected void setStatusBarLightMode(boolean isLight ) {
           View decor = getWindow().getDecorView();
            // Light mode adds LIGHT_STATUS_BAR for dark status icons and drops LAYOUT_STABLE; dark
            // mode keeps LAYOUT_STABLE.
            if (isLight){
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else{
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
    }

    /**
     * 隐藏状态栏
     */
    protected void setStateBarHind() {
        // Hides both status and navigation bars. IMMERSIVE_STICKY lets a swipe reveal them briefly
        // before they hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN           // hide status bar
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }


    public int getScreenWidth(){
        // getWidth and getHeight may leave out system decoration such as a navigation bar, while
        // the getRealSize variants below report the whole display.
        return getWindowManager().getDefaultDisplay().getWidth();
    }

    public int getScreenHeight(){
        return getWindowManager().getDefaultDisplay().getHeight();
    }


    public int getScreenRealWidth(){
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public int getScreenRealHeight(){
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.y;
    }
    //========================= end==========================//

    //===================SP数据库操作 begin========================//
    public String getCurrentUserId(){
        // Settings accessors delegate to SPManager with this activity as context; the variants
        // taking a Context use the one passed instead.
        return SPManager.getCurrentUserId(this);
    }
    public String getSessionId(){
        return SPManager.getSessionId(this);
    }
    public String getCurrentUserImg(){
        return SPManager.getCurrentUserImg(this);
    }
    public String getCurrentUserName(){
        return SPManager.getCurrentUserName(this);
    }
    public boolean getIsAutoPlayComment() {
        return SPManager.getIsAutoPlayComment(this);
    }

    public void setIsAutoPlayComment(boolean isChecked) {
        SPManager.setIsAutoPlayComment(this,isChecked);
    }

    public boolean getIsAutoPlayCommentNear() {
        return SPManager.getIsAutoPlayCommentNear(this);
    }

    public void setIsAutoPlayCommentNear(boolean isChecked) {
        SPManager.setIsAutoPlayCommentNear(this,isChecked);
    }


    public boolean getIsAutoPlayVideoComment() {
        return SPManager.getIsAutoPlayVideoComment(this);
    }

    public void setIsAutoPlayVideoComment(boolean isChecked) {
        SPManager.setIsAutoPlayVideoComment(this,isChecked);
    }

    public void  setIsAutoPlayRedComment(Context context, boolean isChecked){
        SPManager.setIsAutoPlayRedComment(context,isChecked);
    }
    public boolean getIsAutoPlayRedComment(Context context) {
        return SPManager.getIsAutoPlayRedComment(context);
    }

    public boolean getIsAutoPlayCommentText(Context context) {
        return SPManager.getIsAutoPlayCommentText(context);
    }

    public void setIsAutoPlayCommentText(Context context, boolean isChecked) {
        SPManager.setIsAutoPlayCommentText(context,isChecked);
    }

    /** 返回是否可以推流*/
    public boolean getCanLivePush() {
        return SPManager.getCanLivePush(this);
    }

    /** 返回会话创建 标题*/
    public String getSessionCreateTextTitle() {
        return SPManager.getSessionCreateTextTitle(this);
    }

    /** 设置会话创建 标题*/
    public void setSessionCreateTextTitle(String title) {
        SPManager.setSessionCreateTextTitle(this,title);
    }

    /** 返回会话创建 消息*/
    public String getSessionCreateTextMSG() {
        return SPManager.getSessionCreateTextMSG(this);
    }

    /** 设置会话创建 消息*/
    public void setSessionCreateTextMSG(String title) {
        SPManager.setSessionCreateTextMSG(this,title);
    }

    /** 返回会话创建 原创*/
    public boolean getSessionCreateTextCreation() {
        return SPManager.getSessionCreateTextCreation(this);
    }

    /** 设置会话创建 原创*/
    public void setSessionCreateTextCreation(boolean createion) {
        SPManager.setSessionCreateTextCreation(this,createion);
    }

    /** 返回会话创建 音乐背景*/
    public String getSessionCreateTextAudio() {
        return SPManager.getSessionCreateTextAudio(this);
    }

    /** 设置会话创建 音乐背景*/
    public void setSessionCreateTextAudio(String audio) {
        SPManager.setSessionCreateTextAudio(this,audio);
    }

    //========================= end==========================//

}
