/*
 * Application subclass that runs process-wide startup. In onCreate it stores static references to
 * itself, caches the screen's pixel size and builds the Dagger ApplicationComponent that
 * activities reach through the static getters. It then configures the Latte network layer,
 * restores a saved session id into SessionStatic, resets the resource configuration to defaults,
 * sets ActivityThread's hidden-API warning flag, reads the process name and installs the crash
 * screen. The static fields stay null or 0 until onCreate runs. The login-clearing and
 * logout-broadcast helpers use the same preference files that getSessionId reads.
 */
package com.calnoria.chating;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.fernandocejas.android10.sample.data.net.SessionStatic;
import com.fernandocejas.android10.sample.data.net.okhttp.OkHttpClientManager;
import com.calnoria.CrashActivity;
import com.calnoria.chating.internal.di.components.ApplicationComponent;
import com.calnoria.chating.internal.di.components.DaggerApplicationComponent;
import com.calnoria.chating.internal.di.modules.ApplicationModule;
import com.calnoria.chating.tools.ApiPaths;
import com.calnoria.network.initConfigurator.Latte;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class AndroidApplication extends Application {

	private final String TAG = "testApplication";
	/**
	 * Built once in initializeInjector; getApplicationComponent and thisComponent both return this
	 * same instance.
	 */
	private static ApplicationComponent    applicationComponent;
	/**
	 * Created lazily by sendBroadLoginDown on its first call.
	 */
	LocalBroadcastManager                  localBroadcastManager;

	/**
	 * Pixel size of the application display, assigned only in onCreate within this class; both
	 * values read 0 before that.
	 */
	public static int screenWidth  = 0;
	public static int screenHeight = 0;

	/**
	 * Assigned in onCreate and handed to the crash library and to getContext callers.
	 */
	private static Context mContext;

	private static Context sContext;

	public static AndroidApplication instance = null;

	@Override
	public void onCreate() {
		super.onCreate();

		instance = this;
		mContext = this;

		DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;// px
		screenHeight = dm.heightPixels;// px
		// Must run before any activity starts, because AndroidPopupBaseActivity.onCreate calls
		// inject on this component and would dereference null otherwise.
		initializeInjector();
		// The system property calnoria.api.host, when set, replaces the default host.
		Latte.init(this)
				.withApiHost(ApiPaths.host("https://server.example"))
				.withCustomApiHost(ApiPaths.host("https://server.example"))
				.withIsDebug(true)
				.withAppName("番外食")
				.withStartBar(true)
				.configure();
		// Copies a previously persisted session id into SessionStatic so requests made after
		// startup carry it.
		getSessionId();
		Resources resources = super.getResources();
		Configuration configuration = new Configuration();
		// setToDefaults resets fields such as fontScale to 1.0, so the system font-size setting no
		// longer scales text drawn from these resources.
		configuration.setToDefaults();
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		closeAndroidPDialog();
		// The returned name is discarded; before Android P the reflective lookup still runs and
		// rethrows any failure as a RuntimeException.
		getProcessName();//获取进程名称
		initCrashReport();
	}

	/**
	 * Reads mContext, so it must be called after onCreate has assigned it.
	 */
	private static void initCrashReport() {
		CustomActivityOnCrash.setErrorActivityClass(CrashActivity.class);//设置自定义错误提示页面
		CustomActivityOnCrash.install(mContext);
	}

	/**
	 * 解除禁止反射调用限制
	 */
	private void closeAndroidPDialog() {
		try {
			// Looks up PackageParser$Package's String constructor and makes it accessible; a
			// failure is only printed and does not stop the second block.
			Class jdClass = Class.forName("android.content.pm.PackageParser$Package");
			Constructor localConstructor = jdClass.getDeclaredConstructor(new Class[]{String.class});
			localConstructor.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Fetches the current ActivityThread through its static currentActivityThread method,
			// then sets its mHiddenApiWarningShown boolean to true, the flag the framework checks
			// before showing its hidden-API warning dialog.
			Class<?> aClass = Class.forName("android.app.ActivityThread");
			Method currentActivityThread = aClass.getDeclaredMethod("currentActivityThread");
			currentActivityThread.setAccessible(true);
			Object activityThread = currentActivityThread.invoke(null);
			Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
			mHiddenApiWarningShown.setAccessible(true);
			mHiddenApiWarningShown.setBoolean(activityThread, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Context getContext() {
		return mContext;
	}

	private void initUmeng() {
	}

    private void initHttpSManage() {
        try {
        	// Opens the certificate from the APK assets and passes the stream to
        	// OkHttpClientManager; a missing asset raises IOException, which is only printed.
        	OkHttpClientManager.getInstance().setCertificates(getAssets().open("calnoriaHttps.cer"));
        } catch (IOException e) {
			e.printStackTrace();
		}
    }

	public void getSessionId() {
		SharedPreferences sharedPreferences = getSharedPreferences("jue_JSESSIONID_INFO",Context.MODE_PRIVATE);
		String SessionId = sharedPreferences.getString("JSESSIONID", "");
		// An empty or absent stored value leaves SessionStatic.sessionId unchanged instead of
		// overwriting it with "".
		if (!TextUtils.isEmpty(SessionId)) {
			SessionStatic.sessionId = SessionId;
		}
	}

	private void initializeInjector() {
		applicationComponent = DaggerApplicationComponent.builder()
				.applicationModule(new ApplicationModule(this))
				.build();
	}

	public static ApplicationComponent getApplicationComponent() {
		return applicationComponent;
	}

	/**
	 * 发送登出广播
	 */
	private void sendBroadLoginDown() {
		// Lazy lookup so the manager is bound to the application context only when a logout
		// broadcast is first sent.
		if (localBroadcastManager == null) {
			localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
		}
		Intent intent = new Intent();
		// Receivers must register for exactly this action string to get the logout notice.
		intent.setAction("com.calnoria.chating.view.service.DownLogin");
		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 退出登出
	 */
	private void delSessionIdInfo() {
		// Removes two keys from the login file and six from the session file, each with a
		// synchronous commit, then clears the in-memory session id; any exception is printed and
		// later steps in the block are skipped.
		try {
			SharedPreferences sharedPreferences = getSharedPreferences("jue_JSESSIONID_INFO",Context.MODE_PRIVATE);
			SharedPreferences loginpreferences= getSharedPreferences("jue_login_info",Context.MODE_PRIVATE);
			if (loginpreferences!=null) {
				SharedPreferences.Editor loginedit  = loginpreferences.edit();
				loginedit.remove("LOGINTYPE");
				loginedit.remove("THIRDPARTTYPE");
				loginedit.commit();
			}
			if (sharedPreferences!=null) {
			SharedPreferences.Editor 	editor = sharedPreferences.edit();
			editor.remove("JSESSIONID_TIME_OUT");
			editor.remove("JSESSIONID");
			editor.remove("JSESSIONID_UPDATE_TIME");
			editor.remove("USERID");
			editor.remove("USERNEWTYPE");
			editor.remove("USER_CITY");
			editor.commit();
			}
			SessionStatic.sessionId = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 得到AppComponent，用于注到相应的类；
	 */
	public static ApplicationComponent thisComponent() {
		// Same component as getApplicationComponent.
		return applicationComponent;
	}

	/**
	 * 根据Pid获取当前进程的名字，一般就是当前app的包名
	 *
	 * @param pid
	 *            进程的id
	 * @return 返回进程的名字
	 */
	public static String getProcessName(Context appContext, int pid) {
		// Scans the running-process list for a matching pid; returns null when the list is null or
		// no entry has that pid.
		ActivityManager mActivityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningAppProcessesInfo = mActivityManager.getRunningAppProcesses();
		if (runningAppProcessesInfo != null) {
			for (ActivityManager.RunningAppProcessInfo procInfo : runningAppProcessesInfo) {
				if (procInfo.pid == pid) {
					return procInfo.processName;
				}
			}
		}
		return null;
	}

	/**
	 * Same pid scan as getProcessName(Context, int), returning null when no entry matches.
	 */
	private String getAppName(int pID) {
		String processName = null;
		ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		List l = am.getRunningAppProcesses();
		Iterator i = l.iterator();
		this.getPackageManager();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
			try {
				if (info.pid == pID) {
					processName = info.processName;
					return processName;
				}
			} catch (Exception e) {
			}
		}
		return processName;
	}

	public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks mGpsStatus) {
		registerActivityLifecycleCallbacks(mGpsStatus);

	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

	public static String getProcessName() {
		// API 28 and up has a public Application.getProcessName; older versions call a static
		// ActivityThread method reflectively, currentProcessName from API 18 and
		// currentPackageName below it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			return Application.getProcessName();
		}
		try {
			Class<?> activityThread = Class.forName("android.app.ActivityThread");
			Method methodOfActivityThread = activityThread.getDeclaredMethod(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? "currentProcessName" : "currentPackageName");
			return (String) methodOfActivityThread.invoke(null);
		} catch (ClassNotFoundException e) {
			// Every reflection failure is rethrown unchecked, so callers get a RuntimeException
			// rather than null.
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}
}
