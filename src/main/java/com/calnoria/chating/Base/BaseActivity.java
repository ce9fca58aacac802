/*
 * Base class for the app's screens. onCreate runs a fixed chain of subclass hooks (layout id,
 * ButterKnife binding, saved state, intent, views, listeners, data), then opens the network error
 * page if there is no network, keeps the screen on and registers the activity with
 * ActivityCollector. On teardown, unBindListener runs at most once: either in onPause when the
 * activity is finishing or in onDestroy, guarded by the isDestroyed field. The rest are shared
 * helpers for confirm and loading dialogs, status bar and system UI flags, reveal and scale
 * animations, fragments and screen size, and getResources pins the font scale to 1.
 */
package com.calnoria.chating.Base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.hw.ycshareelement.YcShareElement;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityCollector;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.NetWorkErrorActivity;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Taken from the runtime class, so each subclass logs under its own simple name, the same value
   * getLogTag returns.
   */
  protected final String TAG = getClass().getSimpleName();
  static {
    // Runs once when the class loads, before any instance exists, so AppCompat can inflate vector
    // drawables referenced from resources in every subclass.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }
  protected LoadingDialog loadingDefaultDialog;
  protected String testId = "YOUR_TEST_ID";
  /**
   * Guard so destroyBind calls unBindListener only once. It is a field, separate from the
   * framework method isDestroyed() that thisViewActive calls.
   */
  private boolean isDestroyed = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    YcShareElement.enableContentTransition(getApplication());
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, because binding looks views up in it; the
    // hooks below can then use the bound fields.
    setContentView(getContentViewID());//获取视图内容ID
    ButterKnife.bind(this);//绑定butterknife
    // Called before initIntent with the raw bundle, which is null on a fresh start.
    initSaveInstance(savedInstanceState);
    initIntent();//初始化意图
    initView();//初始化视图
    initListener();//初始化加载数据监听器
    getData();//获取数据加载处理
    // 网络类型 3 表示无网络
    if (Utils.getNetworkType(this) == 0x03) {
      // This check runs after getData, so the subclass has already started loading before the
      // error page opens.
      new Navigator().navigateToErrorNetPage(this);
    }
    if (getWindow() != null) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //添加到activity管理类当中
    ActivityCollector.addActivity(this,getClass());
  }

  /**
   * Same check as in onCreate. It returns true after opening the error page, so callers can stop
   * their request early.
   */
  public boolean isNoNetWork() {
    if(Utils.getNetworkType(this) == 0x03) {
      new Navigator().navigateToErrorNetPage(this);
      return true;
    }

    return false;
  }

  /**
   * Delivered on the main thread. Only change type 124 opens the network error page; every other
   * type is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void IssueOrderChange(SomethingChangEvent event) {
    if (event.changeType == 124) {
      NetWorkErrorActivity.show(this);
    }
  }

  /**
   * 子类取得内容ID
   */
  protected abstract int getContentViewID();

  /**
   * 子类取得初始化意图
   */
  protected abstract void initIntent();

  /**
   * No-op by default; subclasses override it to restore state.
   */
  public void initSaveInstance(Bundle saveInstance) {

  }

  /**
   * 子类取得初始化视图
   */
  protected abstract void initView();

  /**
   * 子类取得初始化加载数据监听器
   */
  protected abstract void initListener();

  /**
   * 子类取得初始化获取数据加载处理
   */
  protected abstract void getData();

  /**
   * Called through destroyBind, so it runs once even though both onPause and onDestroy can trigger
   * it.
   */
  protected abstract void unBindListener();

  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(newBase);
  }

  public boolean thisViewActive() {
    // Below API 17 isDestroyed() does not exist, so only isFinishing decides there.
    return !isFinishing() && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
        && isDestroyed());
  }

  /**
   * Forces fontScale back to 1 on every call, so the system font-size setting does not enlarge
   * sp-sized text. The configuration is updated only when it differs, and the same Resources
   * object is returned.
   */
  @Override public Resources getResources() {
    Resources res = super.getResources();
    if (res != null) {
      Configuration configuration = res.getConfiguration();
      if (configuration != null && configuration.fontScale != 1) {
        configuration.fontScale = 1;
        res.updateConfiguration(configuration, res.getDisplayMetrics());
      }
    }
    return res;
  }

  @Override public void finish() {
    super.finish();
  }

  public void startRevealAnimation(final View view) {
    // Posted so it runs after layout, when the measured size is set. For a 400×300 view the circle
    // is centred at (200,150) and its radius grows from 0 to 200.
    view.post(new Runnable() {
      @Override public void run() {
        MyLog.i("test", "startReveal:width:" + view.getMeasuredWidth());
        Animator anim = ViewAnimationUtils.createCircularReveal(view, view.getMeasuredWidth() / 2,
            view.getMeasuredHeight() / 2, 0, view.getMeasuredWidth() / 2);
        anim.setDuration(Constants.RevealAnimationTime);
        anim.start();
      }
    });
  }

  /**
   * 动态添加fragment
   */
  public void addMyFragment(int layoutId,Fragment fragment) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // add, not replace: calling this twice for the same container stacks both fragments. commit()
    // runs asynchronously.
    transaction.add(layoutId,fragment);
    transaction.commit();
  }

  @Override protected void onDestroy() {
    // Released before super.onDestroy. If onPause already did this while finishing, the flag makes
    // this call a no-op.
    destroyBind();
    ActivityCollector.removeActivity(this);
    Log.d(TAG,"--->onDestroy()");
    super.onDestroy();
  }

  @Override protected void onResume() {
    super.onResume();
    Log.d(TAG,"--->onResume()");
  }

  protected void showView(final View view) {
    // The view is made visible first, so the scale back to 1 can be seen during the 200 ms
    // animation.
    view.setVisibility(View.VISIBLE);
    view.animate().scaleY(1f).setDuration(200).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.VISIBLE);
      }
    });

  }

  protected void hindView(final View view) {
    view.animate().scaleY(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE is set only when the collapse to scaleY 0 ends, so the view keeps its layout space
        // until then.
        view.setVisibility(View.GONE);
      }
    });

  }

  protected abstract void showEmptyView();

  protected abstract void hindEmptyView();

  @Override protected void onPause() {
    super.onPause();
    // When finishing, listeners are released here rather than waiting for onDestroy, which can
    // arrive later.
    if (this.isFinishing()) {
      destroyBind();
    }
    Log.d(TAG,"--->onPause()");
  }

  private void destroyBind() {
    if (isDestroyed) {
      return;
    }
    isDestroyed = true;
    unBindListener();
  }

  protected void showTipsDialog(String message) {
    new ConfirmDialog.Builder(this).setTitle("").setMessage(message)
        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }).create().show();
  }

  protected void showTipsDialog(String message,String title) {
    new ConfirmDialog.Builder(this).setTitle(title).setMessage(message)
        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }).create().show();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    ActivityCompat.finishAfterTransition(this);
  }

  public int getStatusBarHeight() {
    // Looks up the framework's status_bar_height dimension; if it is not found the id is 0 and the
    // method returns 0.
    int resourceId = getResources().getIdentifier("status_bar_height","dimen","android");
    int height = 0;
    if (resourceId > 0) {
      height = getResources().getDimensionPixelSize(resourceId);
    }
    return height;
  }

  protected String getLogTag() {
    return this.getClass().getSimpleName();
  }

  public void showToastMessage(String message) {
    ToastUtils.showToast(this,message);
  }

  /**
   * 查看大图X轴Y轴居中打开动画
   */
  protected Bundle getScanXYAnimationBundle(View view) {
    // Scales up from a zero-size rectangle at the view's centre, for example from (150,100) on a
    // 300×200 view.
    ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,
        view.getWidth() / 2,view.getHeight() / 2,0,0);
    return options.toBundle();
  }

  public void showTipsMessage(String message) {
    new ConfirmDialog.Builder(this).setMessage(message)

        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }).create().show();
  }

  public void showTipsMessage(String message,boolean canClick,
      DialogInterface.OnClickListener clickListener) {
    // The caller's listener replaces the default dismiss handler; canClick decides whether a touch
    // outside cancels the dialog.
    new ConfirmDialog.Builder(this).setCanceledOnTouchOutside(canClick)
        .setMessage(message)
        .setPositiveButton("知道了", clickListener).create().show();
  }

  protected void setStatusBarColor(int color) {
    Window window = getWindow();
    // Window.setStatusBarColor needs API 21 or later.
    window.setStatusBarColor(color);
  }

  protected void setTransparenceStateBar() {
    // Layout extends behind the status bar and the bar becomes transparent, so content draws
    // underneath it.
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    getWindow().setStatusBarColor(Color.TRANSPARENT);
  }

  protected void setStatusBarLightMode(boolean isLightMode) {
    View decor = getWindow().getDecorView();
    // setSystemUiVisibility replaces all flags. Light mode drops LAYOUT_STABLE and adds dark
    // status icons; both branches keep the full-screen layout.
    if (isLightMode) {
      decor.setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      decor.setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
  }

  protected void setStateBarHind() {
    // Sticky immersive mode: both bars are hidden and only reappear briefly when the user swipes
    // from an edge.
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }

  public int getScreenRealWidth() {
    Point point = new Point();
    // getRealSize includes system decoration such as the navigation bar.
    getWindowManager().getDefaultDisplay().getRealSize(point);
    return point.x;
  }

  public int getScreenRealHeight() {
    Point point = new Point();
    getWindowManager().getDefaultDisplay().getRealSize(point);
    return point.y;
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  protected void showTipsDialog(String message,boolean canClick,
      DialogInterface.OnClickListener clickListener) {
    ConfirmDialog dialog = new ConfirmDialog.Builder(this).setTitle("").setMessage(message)
        .setPositiveButton("知道了",clickListener).create();
    // Outside-touch cancel is set on the built dialog here, whereas showTipsMessage sets it on the
    // builder.
    dialog.setCanceledOnTouchOutside(canClick);
    dialog.show();
  }

  protected void showLoadingDialog(String message) {
    // Kept in the field so hindLoadingDialog and dissLoading can close it.
    loadingDefaultDialog = LoadingDialog.show(this, message, false,null);
  }

  public void hindLoadingDialog() {
    if (loadingDefaultDialog != null) {
      loadingDefaultDialog.dismiss();
    }
  }

  protected void dissLoading(boolean isSucc,String message) {
    // No-op if no loading dialog was ever shown; otherwise it closes with a success or a failure
    // message.
    if (loadingDefaultDialog != null){
      if (isSucc){
        loadingDefaultDialog.dismissSuccessMsg(message);
      }else {
        loadingDefaultDialog.dismissFailMsg(message);
      }
    }

  }

}
