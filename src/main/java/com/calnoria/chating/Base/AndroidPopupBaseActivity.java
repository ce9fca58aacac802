/*
 * Abstract base for activities built on the push SDK's popup activity class. onCreate injects the
 * activity through the application's Dagger component. It posts a SomethingChangEvent with code
 * 124 on EventBus when Utils.getNetworkType returns 3, the same test isNoNetWork uses. Subclasses
 * also get tip and loading dialogs that share the loadingDialog field, and scene-transition
 * bundles that first install a window transition chosen by the type constants. There are also
 * system-UI flag helpers, screen-size queries and pass-through settings backed by SPManager. The
 * isForeground flag is set in onStop when the app is not in the foreground and cleared in
 * onResume, where a restart is logged.
 */
package com.calnoria.chating.Base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.app.Fragment;
import android.app.FragmentManager;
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
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.internal.di.components.ApplicationComponent;
import com.calnoria.chating.internal.di.modules.ActivityModule;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class AndroidPopupBaseActivity extends AndroidPopupActivity {

	static {
		// Runs once when the class loads, before any subclass inflates a layout, so vector
		// drawables can be referenced from resources.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	/**
	 * Holds the dialog from the latest showLoadingDialog call; the success, fail and hide methods
	 * do nothing while it is null.
	 */
	LoadingDialog loadingDialog;
	/**
	 * Static, so one token is shared by every activity extending this class.
	 */
	public static String device_token=null;
	/**
	 * Values 0 to 5 are passed as direction to setTransitionAnimation; any other value falls
	 * through to Explode.
	 */
	protected final int typeFade = 0;
	protected final int typeSlide_Bottom = 1;
	protected final int typeExplode = 2;
	protected final int typeShare = 3;
	protected final int typeSlide_Left=4;
	protected final int typeSlide_Rigth=5;

	public boolean thisViewActive(){

		// isDestroyed exists only from API 17, so older versions check isFinishing alone.
		if(isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())){
			return false;
		}
		return true;
	}

	protected String getLogTag() {
		return getClass().getSimpleName();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Depends on AndroidApplication.onCreate having built the component; a null component
		// would throw here.
		this.getApplicationComponent().inject(this);
		Log.e("testBase", "BaseV4Create:"+getLogTag());
		// A network type of 3 triggers event code 124, the same event isNoNetWork posts.
		if (Utils.getNetworkType(this)==3){
			EventBus.getDefault().post(new SomethingChangEvent(124,""));
		}

	}

	/**
	 * 返回true代表无网络
	 */
	public boolean isNoNetWork() {
		// Every true result also posts the event, so merely asking notifies all subscribers.
		if (Utils.getNetworkType(this)==3){
			EventBus.getDefault().post(new SomethingChangEvent(124, ""));
			return true;
		}else {
			return false;
		}
	}

	/** 保持屏幕不变暗 */
	protected void  keepScreenOn(View vsource){
		if (vsource!=null){
			vsource.setKeepScreenOn(true);
		}
	}
	/** 关闭保持屏幕不变暗 */
	protected void  closeScreenOn(View vsource){
		if (vsource!=null){
			vsource.setKeepScreenOn(false);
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
		 // Runs after the default back handling; ActivityCompat uses finishAfterTransition on API
		 // 21+ and a plain finish below that.
		 ActivityCompat.finishAfterTransition(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("testBase", "BaseV4 onResume:"+getLogTag());
		// Logs a restart only once: onStop set the flag while the app was in the background, and
		// it is cleared here when resuming in the foreground.
		if (Utils.isAppOnForeground(this)){
			if(isForeground)
			{
				Log.i("test App", "onDestroy: 应用Restart");
				isForeground=false;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i("test", "BaseV4 onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i("test App", "onDestroy: 应用Stop");
		// Marks the background state only when no app task is in the foreground, so switching
		// between this app's own activities does not set it.
		if (!Utils.isAppOnForeground(this)){
			isForeground=true;
		}
	}

	/**
	 * 确定框
	 * 
	 * @param message
	 */
	protected void showTipsDialog(String message) {
		// The fixed button handler simply dismisses the dialog.
		new ConfirmDialog.Builder(this)
				.setTitle("")
				.setMessage(message)
				.setPositiveButton("知道了", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.create()
				.show();
	}

	/**
	 * 确定框
	 *
	 * @param message
	 */
	protected void showTipsDialog(String message,DialogInterface.OnClickListener onclick) {
		// The caller's listener is attached to the button in place of the dismiss handler used by
		// the one-argument overload.
		new ConfirmDialog.Builder(this)
				.setTitle("")
				.setMessage(message)
				.setPositiveButton("知道了", onclick)
				.create()
				.show();
	}

	private boolean isForeground =false;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("test App", "onDestroy: 应用Destroy");
		// The result is discarded, so this call has no effect on isForeground.
		Utils.isAppOnForeground(this);
	}

	/**
	 * 递归清除子View的背景和图片；
	 * 
	 * @param viewGroup
	 */
	private void traverse(ViewGroup viewGroup) {
		// Walks the whole subtree depth-first: containers lose their background and are recursed
		// into, leaves lose their background, and ImageView leaves also lose their drawable.
		int childNumber = viewGroup.getChildCount();
		for (int i = 0; i < childNumber; i++) {
			View view = viewGroup.getChildAt(i);
			if (view instanceof ViewGroup) {
				view.setBackground(null);
				traverse((ViewGroup) view);
			} else {
				if (view != null) {
					view.setBackground(null);
				}

				if (view instanceof ImageView) {
					((ImageView) view).setImageDrawable(null);
				}
			}
		}
	}


	/**
	 *
	 * 初始化Navigator类的方法；
	 */
	public Navigator getNavigator() {
		// Returns a fresh Navigator on every call; nothing is cached.
		return new Navigator();
	}

	/**
	 * 获取消息推送Token
	 */
	public  String  getToken(){
		return device_token;
	}

	public  void  setDevice_token(String token){
		device_token=token;
	}

	/**
	 * 添加Fragment的方法；
	 * 
	 * @Param lyRes 载体控件的Id；
	 * @Param fragment fragment的对象；
	 * 
	 */
	protected void addFragment(int lyRes, Fragment fragment) {
		FragmentManager transactionFragmentmanager = this.getFragmentManager();
		FragmentTransaction fragmentTransaction = transactionFragmentmanager.beginTransaction();
		fragmentTransaction.add(lyRes, fragment);
		// commit only schedules the transaction, so the fragment is attached later; committing
		// after state is saved throws IllegalStateException.
		fragmentTransaction.commit();
	}

	protected ApplicationComponent getApplicationComponent() {
		// Same static component the application built.
		return AndroidApplication.getApplicationComponent();
	}

	/**
	 * Get an Activity module for dependency injection. 注意本依赖注到本Activity；
	 *
	 * @return {@link ActivityModule}
	 */
	protected ActivityModule getActivityModule() {
		return new ActivityModule(this);
	}

	/**
	 * 这个是用于嵌套中的应用的Toast；
	 * 
	 * @param message
	 */
	public void showToastMessage(String message) {
		ToastUtils.showToast(this, message);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	/**
	 * 得到转场动画Bundle
	 *
	 * @param direction
	 */
	protected Bundle getTransitionAnimationBundle(int direction) {

		// Explode is delegated to ActivityUtils before the version check, so the default duration
		// resource is not applied to it.
		if (direction == typeExplode) {
			return ActivityUtils.getTransitionExplodeBundle(this);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On API 21+ the duration comes from the default_transition_duration resource.
			Bundle bundle = getTransitionAnimationBundle(direction,
					getResources().getInteger(R.integer.default_transition_duration));
			return bundle;
		} else {
			return null;
		}
	}

	protected Bundle getTransitionAnimationBundle(int direction, int durtimeMiliSeconds) {
		// Installs the window transition first so the scene-transition options built next use it;
		// below API 21 both steps do nothing and null is returned.
		setTransitionAnimation(direction, durtimeMiliSeconds);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return ActivityOptions.makeSceneTransitionAnimation(AndroidPopupBaseActivity.this).toBundle();
		} else {
			return null;
		}

	}

	public Bundle getTransitionOptionsBundle(View view, String name) {
		// Uses share_transition_duration as the shared-element duration.
		return getTransitionOptionsBundle(view, name, getResources().getInteger(R.integer.share_transition_duration));
	}

	protected Bundle getTransitionOptionsBundle(View view, String name, int durtimeMiliSeconds) {
		// typeShare selects ChangeTransform, and the view and name become the shared element
		// passed to the next activity.
		setTransitionAnimation(typeShare, durtimeMiliSeconds);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(AndroidPopupBaseActivity.this, view, name);
			return options.toBundle();
		} else {
			return null;
		}

	}

	protected void setTransitionAnimation(int direction, int duration) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Transition transition = null;
			// For example, direction 4 with duration 300 installs a Slide from Gravity.LEFT
			// lasting 300 ms as both exit and enter transition.
			switch (direction) {
			case typeFade: {
				transition = new Fade();
				break;
			}
			case typeSlide_Bottom: {
				transition = new Slide();
				break;
			}
			case typeExplode: {
				transition = new Explode();
				break;
			}
			case typeShare: {
				transition = new ChangeTransform();
				break;
			}
			case typeSlide_Left: {
				transition = new Slide(Gravity.LEFT);
				break;
			}
			case typeSlide_Rigth: {
				transition = new Slide(Gravity.RIGHT);
				break;
			}
			default: {
				transition = new Explode();
				break;
			}
			}
			// A single Transition instance is used for both exit and enter.
			transition.setDuration(duration);
			getWindow().setExitTransition(transition);
			getWindow().setEnterTransition(transition);
		}
	}

	protected void showView(View view) {
		// Made visible first so the scale-up to 1 over 200 ms is seen; the new listener replaces
		// any hide listener still pending on the animator, so an unfinished hide ends VISIBLE
		// instead of GONE.
		view.setVisibility(View.VISIBLE);
		view.animate().scaleY(1).setDuration(200).setListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				view.setVisibility(View.VISIBLE);
			}
		});

	}

	protected void hindView(View view) {
		// Leaves scaleY at 0 and sets GONE when the animation ends, so showView is needed to
		// restore both.
		view.animate().scaleY(0).setDuration(200).setListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				view.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * 网络请求的时候显示Loadingdialog；
	 *
	 * @param msg
	 * @param keymsg
	 */
	public void showLoadingDialog(String msg, boolean keymsg, DialogInterface.OnDismissListener onDismissListener){
		// Replaces the stored reference without dismissing an earlier dialog.
		loadingDialog = LoadingDialog.show(this, msg, keymsg, onDismissListener);
	}

	public void showLoadingSuccess(String msg) {
		if (loadingDialog != null) {
			loadingDialog.dismissSuccessMsg(msg);
		}
	}

	public void showLoadingFail(String msg) {
		if (loadingDialog != null) {
			loadingDialog.dismissFailMsg(msg);
		}
	}

	public void hindLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	public LoadingDialog getLoadingDialog() {
		return loadingDialog;

	}

	/**
	 * 设置状态栏颜色。只有当版本大于5.0时才有效；
	 *
	 * @param color
	 *            返回颜色类型；
	 */
	protected void setStatusBarColor(int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(color);
		}
	}
	
	/** 
     * 获取状态栏高度 
     */  
    public int getStatusBarHeight() {  
        int result = 0;  
        // getIdentifier returns 0 when the system dimension is not found, in which case the height
        // stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height","dimen", "android");  
        if (resourceId > 0) {  
            result = getResources().getDimensionPixelSize(resourceId);  
        }  
        return result;  
    }  

    /**
	 * 设置透明状态栏
	 * */
	protected void setTransparenceStateBar() {
		// Lets content lay out beneath the status bar; the bar becomes transparent only on API
		// 21+.
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		getWindow().getDecorView().setSystemUiVisibility(uiOptions);
		// 全透明实现
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}

	/**
	 * 设置状态栏亮色模式
	 * */
	protected void setStatusBarLightMode(boolean isAsDrakMode) {
		View decor = getWindow().getDecorView();
		if (isAsDrakMode) {
			// setSystemUiVisibility replaces all earlier flags. true adds the light status-bar
			// flag (dark icons) with a fullscreen layout; false sets a stable fullscreen layout
			// without it.
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		} else {
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}

	protected void setStateBarHind() {
		View decorView = getWindow().getDecorView();
		// Hides status and navigation bars in sticky immersive mode, where a swipe shows them only
		// briefly and they hide again.
		int option = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		decorView.setSystemUiVisibility(option);

	}

	public int getScreenWidth() {
		// Excludes system decoration areas; getScreenRealWidth and getScreenRealHeight use
		// getRealSize, which includes them.
		return getWindowManager().getDefaultDisplay().getWidth();
	}

	public int getScreenHeight() {
		return getWindowManager().getDefaultDisplay().getHeight();
	}

	public int getScreenRealWidth() {
		Point point = new Point();
		getWindowManager().getDefaultDisplay().getRealSize(point);
		return point.x;
	}

	public int getScreenRealHeight() {
		Point point = new Point();
		getWindowManager().getDefaultDisplay().getRealSize(point);
		return point.y;
	}




	public String getCurrentUserId() {
		// Each getter reads SPManager's stored value at call time; nothing is cached in the
		// activity.
		return SPManager.getCurrentUserId(this);
	}
	
	
	public String getSessionId() {
		return SPManager.getSessionId(this);
	}

	
	public String getCurrentUserImg() {
		return SPManager.getCurrentUserImg(this);
	}
	
	public String getCurrentUserName() {
		return SPManager.getCurrentUserName(this);
	}

	public boolean getIsAutoPlayComment(){
		return SPManager.getIsAutoPlayComment(this);
	}

	public void setIsAutoPlayComment(boolean isAutoPlay){
		SPManager.setIsAutoPlayComment(this,isAutoPlay);
	}

	public boolean getIsAutoPlayCommentNear(){
		return SPManager.getIsAutoPlayCommentNear(this);
	}

	public void setIsAutoPlayCommentNear(boolean isAutoPlay){
		SPManager.setIsAutoPlayCommentNear(this,isAutoPlay);
	}

	public boolean getIsAutoPlayVideoComment(){
		return SPManager.getIsAutoPlayVideoComment(this);
	}

	public void setIsAutoPlayVideoComment(boolean isAutoPlay){
		SPManager.setIsAutoPlayVideoComment(this,isAutoPlay);
	}

	/**
	 * Unlike the neighbouring settings, these take an explicit Context rather than using this
	 * activity.
	 */
	public void setIsAutoPlayRedComment(Context context,boolean isAutoPlay){
		SPManager.setIsAutoPlayRedComment(context,isAutoPlay);
	}

	public boolean getIsAutoPlayRedComment(Context context){
		return SPManager.getIsAutoPlayRedComment(context);
	}

	public boolean getIsAutoPlayCommentText(Context context){return SPManager.getIsAutoPlayCommentText(context);}

	public void  setIsAutoPlayCommentText(Context context,boolean isAutoPlay){
		SPManager.setIsAutoPlayCommentText(context,isAutoPlay);
	}

	public boolean getCanLivePush(){
		return SPManager.getCanLivePush(this);
	}

	public String getSessionCreateTextTitle(){
		return SPManager.getSessionCreateTextTitle(this);
	}

	public void setSessionCreateTextTitle(String data){
		SPManager.setSessionCreateTextTitle(this,data);
	}

	public String getSessionCreateTextMSG(){
		return SPManager.getSessionCreateTextMSG(this);
	}

	public void setSessionCreateTextMSG(String data){
		SPManager.setSessionCreateTextMSG(this,data);
	}

	public boolean getSessionCreateTextCreation(){
		return SPManager.getSessionCreateTextCreation(this);
	}

	public void setSessionCreateTextCreation(boolean data){
		SPManager.setSessionCreateTextCreation(this,data);
	}


	public String getSessionCreateTextAudio(){
		return SPManager.getSessionCreateTextAudio(this);
	}

	public void setSessionCreateTextAudio(String data){
		SPManager.setSessionCreateTextAudio(this,data);
	}
}
