/*
 * Static helpers around activities and the device. They check whether this app's process is in the
 * foreground, and whether given packages or a handler for an Alipay URI are installed. Others
 * build ActivityOptions bundles for scale-up launch animations or detect wired headphones. The
 * methods are independent, and the class holds no state between calls.
 */
package com.calnoria.chating.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import java.util.List;

public class ActivityUtils {


	public static void startService(Context context, Intent intent){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			context.startService(intent);
		}else {
			context.startService(intent);
		}
	}

	
	public ActivityUtils() {
	}

	// 判断Activity存不存在
	public static boolean isExistActivity(Context context,
			Class<? extends AppCompatActivity> cls) {
		// Delegates to ActivityCollector; the context argument is not used.
		return ActivityCollector.isActivityExist(cls);
	}

	/**
	 * Scans running processes for the one named like this app's package. If none matches, the
	 * result keeps its default and reports background, and the log shows the name empty.
	 */
	public static boolean isBackground(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = "empty";
		boolean isBackground = true;
		List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
		for (RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(context.getPackageName())) {
				packageName = appProcess.processName;
				// Because && binds tighter than ||, this reads as cached, or neither foreground
				// nor visible. Cached is itself neither, so only FOREGROUND or VISIBLE importance
				// counts as foreground. With several matching processes, the last one decides.
				if (appProcess.importance ==RunningAppProcessInfo.IMPORTANCE_CACHED
						|| appProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND
						&& appProcess.importance != RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
					isBackground = true;
				} else {
					isBackground = false;
				}
			}
		}

		if (isBackground) {
			MyLog.i("test", "后台:" + packageName);
		} else {
			MyLog.i("test", "前台+" + packageName);
		}
		return isBackground;
	}

	public static boolean IsInstanceQQ(Context context) {
		return IsInstanceApp(context, "com.tencent.qqlite")
				|| IsInstanceApp(context, "com.tencent.mobileqq");
	}

	public static boolean IsInstanceWeChat(Context context) {
		return IsInstanceApp(context, "com.tencent.mm");
	}

	public static boolean IsInstanceBlog(Context context) {
		return IsInstanceApp(context, "com.sina.weibo");
	}

	public static boolean IsInstanceFaceBook(Context context) {
		return IsInstanceApp(context, "com.facebook.katana");
	}

	// 判断APP存不存在
	public static boolean IsInstanceApp(Context context, String packages) {
		// Lists every installed package and compares names case-insensitively, stopping at the
		// first match; a null list yields false.
		boolean flag = false;
		List<PackageInfo> pack1 = context.getPackageManager()
				.getInstalledPackages(0);
		if (pack1 != null) {
			for (int i = 0; i < pack1.size(); i++) {
				if (pack1.get(i).packageName.equalsIgnoreCase(packages)) {
					flag = true;
					break;
				}
			}
		}
		return flag;
	}

	public static Bundle getScanXYAnimationBundle(View view) {

		if (view == null)
			return null;

		// The scale-up starts from the view's centre with a zero start size; a 200 by 100 view
		// grows from point (100, 50). A null view gives a null bundle instead.
		ActivityOptionsCompat options = ActivityOptionsCompat
				.makeScaleUpAnimation(view, view.getWidth() / 2,
						view.getHeight() / 2, 0, 0);
		return options.toBundle();
	}

	public static Bundle getScanBitmapAnimationBundle(View view, Bitmap bitmap) {

		// The thumbnail grows from the view's top-left corner, at offset 0, 0.
		ActivityOptionsCompat options = ActivityOptionsCompat
				.makeThumbnailScaleUpAnimation(view, bitmap, 0, 0);
		return options.toBundle();
	}

	public static Bundle getScanBitmapAnimationBundle(Context context,
			View view, int icon) {

		// Decodes the drawable resource id into a bitmap, then passes it as the thumbnail to the
		// view-based overload.
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				icon);
		return getScanBitmapAnimationBundle(view, bitmap);
	}

	public static Bundle getShareTransitionBundle(Activity context, View view,
										   String name) {
		return getTransitionExplodeBundle(context);
	}

	//判断是否有支付宝
	public static boolean checkAliPayInstalled(Context context) {
		// Builds a view intent for this scheme and asks the package manager to resolve it; true
		// means some installed activity handles the URI.
		Uri uri = Uri.parse("alipays://platformapi/startApp");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		ComponentName componentName = intent.resolveActivity(context.getPackageManager());
		return componentName != null;
	}

	public static Bundle getYcShareElement(Activity activity, ImageView imageView) {
		return null;
	}

	public static Bundle getTransitionExplodeBundle(Activity activity){
		return null;
	}




	/**
	 * 返回true 为需要插入耳机激活
	 * <p>
	 * 返回false 为手机扬声器播放
	 */
	public static boolean isHeadphonesPlugged(AudioManager audioManager) {
		// A null manager reports false. From API 23, every audio device is inspected, and the
		// first wired headphone or headset returns true; older versions ask
		// AudioManager.isWiredHeadsetOn.
		if (audioManager == null) return false;
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
			for (AudioDeviceInfo deviceInfo : audioDevices) {

				if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
						|| deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
					return true;
				}
			}
		} else {
			return audioManager.isWiredHeadsetOn();
		}
		return false;
	}

}
