/*
 * Shows update notes in a dialog-style activity, started through the intent built by
 * getCallingIntent. The update button, and in forced mode also the ignore button and back, open
 * the app's store page. The download path in startUpdata runs only after a storage permission
 * request returns granted: it checks permissions again, clears any old APK, and starts a
 * DownloadTask. checkVType tests whether the installed version code is in the comma-separated
 * errorCode list.
 */
package com.calnoria.chating.view.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DownloadTask;
import com.calnoria.chating.utils.PremissionUtils;

import org.apache.commons.lang.StringUtils;

public class UpdateVersionDialogActivity extends BaseV4Activity {


    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * These fields are filled from the intent extras in onCreate.
     */
    String detailDescription;
    String errorCode;
    String fileUrl;
    /**
     * When true, touching outside, the ignore button and back all lead to the update path instead
     * of closing.
     */
    boolean isForse = false;

    // 需要进行检测是否需要手动添加相应权限
    private boolean mHasPermission = false;
    /**
     * The permissions that startUpdata checks before it writes the downloaded APK.
     */
    private final String[] NeedCheck_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second dialog.
     */
    public static Intent getCallingIntent(Context context, boolean isForse, String url, String detailDescription, String errorCode) {
        Intent intent = new Intent(context, UpdateVersionDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isForse", isForse);
        intent.putExtra("fileUrl", url);
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("detailDescription", detailDescription);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_version_dialog);
        ButterKnife.bind(this);
        isForse = getIntent().getBooleanExtra("isForse", false);
        fileUrl = getIntent().getStringExtra("fileUrl");
        errorCode = getIntent().getStringExtra("errorCode");
        // detailDescription must be supplied by the caller, because replace is called on it
        // directly.
        detailDescription = getIntent().getStringExtra("detailDescription");
        // Turns the two-character text backslash-n into real line breaks, so "a\\nb" from the
        // extra shows as two lines.
        String description = detailDescription.replace("\\n", "\n");

        if (isForse) {  // 当强制升级的时候，点击外部不能关闭
            this.setFinishOnTouchOutside(false);
        }


        tvContent.setText(description);

    }

    @OnClick(R.id.img_ignore)
    void dimiss2() {
        // In forced mode the ignore button acts as the update button, so the dialog cannot be
        // dismissed from here.
        if (isForse) {
            updateVersion();
        } else {
            UpdateVersionDialogActivity.this.finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the PremissionUtils request code is handled. A denial falls back to the store page
        // and a grant starts the download.
        if (requestCode == PremissionUtils.PERMISSION_REQUEST_CODE) {
            mHasPermission = PremissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (!mHasPermission) {
                goToMark();
            } else {
                startUpdata();
                showToastMessage("权限已开启");
            }
        }
    }


    /**
     * Returns 1 only if the version code read for the fixed package name exactly matches one entry
     * of errorCode, and 0 otherwise, including when the lookup throws.
     */
    private int checkVType() {
        try {
            PackageManager pm = getPackageManager();
            String versionCode = "" + pm.getPackageInfo("com.calnoria.chating.view.activity", 0).versionCode;
            Log.i("testCode", "verCode:" + versionCode);
            // An empty errorCode, or the literal text "null", means no version is flagged.
            if (StringUtils.isEmpty(errorCode) || "null".equals(errorCode))
                return 0;
            // Entries are not trimmed, so with version code 25, "24,25" returns 1 but "24, 25"
            // returns 0, because " 25" is not equal to "25".
            String[] errCodes = errorCode.split(",");
            if (errCodes.length == 0)
                return 0;

            for (String err :
                    errCodes) {
                if (versionCode.equals(err))
                    return 1;
            }
        } catch (Exception e) {
            Log.e("版本号获取异常", e.getMessage());
        }
        return 0;
    }

    @OnClick(R.id.img_update)
    void updateVersion() {
        goToMark();
    }

    private void startUpdata() {
        // Checks again here, because this method needs the storage permissions and a stale
        // mHasPermission cannot be relied on.
        mHasPermission = PremissionUtils.permissionCheck(this, NeedCheck_PERMISSIONS);
        Log.i("test", "permission:" + mHasPermission);
        if (mHasPermission) {
            FileUtils.creatFileDown(Constants.SAVED_FILE_DOWNAPK);
            // Deletes any earlier lw.apk first, so the task writes to a fresh file at the same
            // path.
            FileUtils.deleteFile(Constants.SAVED_FILE_DOWNAPK + "/lw.apk");
            DownloadTask mDownloadTask = new DownloadTask(UpdateVersionDialogActivity.this);
            String url = getIntent().getStringExtra("fileUrl");
            mDownloadTask.execute(url, Constants.SAVED_FILE_DOWNAPK + "/lw.apk");
        } else {
            showToastMessage("请开启文件读取权限");
        }
    }

    private void goToMark() {
        // Builds a market details URI for the fixed package name, to be handled by any store app
        // that can open it.
        Uri uri = Uri.parse("market://details?id=" + "com.calnoria.chating.view.activity");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // When the package checked by isApkInstallec2 is installed, the intent is pinned to that
        // package's link activity instead of going through the system chooser.
        if (Utils.isApkInstallec2(UpdateVersionDialogActivity.this, "com.tencent.android.qqdownloader")) {
            intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("goToMark", "no market app: " + e.getMessage());
        }
    }



    @Override
    public void onBackPressed() {
        // In forced mode, back sends the user to the store page instead of closing the dialog.
        if (isForse) {
            updateVersion();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
