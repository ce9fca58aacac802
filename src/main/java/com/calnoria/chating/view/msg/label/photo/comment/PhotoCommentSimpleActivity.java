/*
 * Hosts a PhotoCommentFragment for one user id and shows that fragment's comment total in the
 * title. initIntent reads "userId" from the launching intent, which getCallingIntent puts there.
 * initView builds the fragment from that field, so it relies on initIntent having run first, and
 * registers a listener whose count updates tvTitle on the UI thread. Tapping top_plane finishes
 * the activity. A denied permission request with code 1 leads to a dialog that either asks again
 * or opens the settings page.
 */
package com.calnoria.chating.view.msg.label.photo.comment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.selfview.CustomDialog;

public final class  PhotoCommentSimpleActivity extends BaseActivity {

   /**
    * Null when the intent has no "userId" extra; it is passed to PhotoCommentFragment.getInstance
    * unchanged.
    */
   String userId;

   @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The whole array is requested again on retry. Only index 0, RECORD_AUDIO, decides whether a
     * retry is still possible.
     */
    private final String[] NeedCheck_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The extra key "userId" must match the one read in initIntent.
     */
    public static Intent getCallingIntent(Context context, String userId) {
        Intent intent = new Intent(context, PhotoCommentSimpleActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }


    /**
     * supportRequestWindowFeature only takes effect if it is called before the content view is
     * set.
     */
    @Override
    protected int getContentViewID() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_dialog_photo_comment;



    }


    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initIntent() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, the same code showTipsDialog uses when it asks again.
        // Other codes fall through with no action.
        switch (requestCode) {
            case 1:
                if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                    showToastMessage("成功开启权限，可以进行评论了");
                } else {
                    // shouldShowRequestPermissionRationale returns false once the user has chosen
                    // not to be asked again. In that case the dialog sends them to settings
                    // instead of re-requesting.
                    boolean ask = PremissionNewUtils.shouldShowRequestPermissionRationale(PhotoCommentSimpleActivity.this, NeedCheck_PERMISSIONS[0]);
                    showTipsDialog(ask);
                }
                break;
        }
    }

    /**
     * 提示用户开启录音权限
     */
    private void showTipsDialog(final boolean canAsk) {
        new CustomDialog.Builder(PhotoCommentSimpleActivity.this).setTitle(getResources().getString(R.string.dialog_title))
                .setMessage("番外食需麦克风和文件存储权限")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (canAsk == true) {
                            PremissionNewUtils.getPermissinoPower(PhotoCommentSimpleActivity.this, NeedCheck_PERMISSIONS, 1);
                        } else {
                            PremissionNewUtils.StartSettingPage(PhotoCommentSimpleActivity.this);
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void initView() {
        // The fragment is placed in fl_partner. commit is asynchronous, so the fragment is
        // attached later than this call.
        FragmentTransaction  fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PhotoCommentFragment  partnerFragment = PhotoCommentFragment.getInstance(userId);
        fragmentTransaction.add(R.id.fl_partner, partnerFragment);
        fragmentTransaction.commit();

        // The fragment reports its loaded total through this listener, which forwards the number
        // to showTotalView.
        partnerFragment.setOnLoadingSizeChangeListener(new PhotoCommentFragment.OnLoadingSizeChangeListener() {
            @Override
            public void getTotalNum(int num) {
                showTotalView(num);
            }
        });
    }


    /**
     * runOnUiThread lets getTotalNum be called from any thread. For example, num 12 sets the title
     * to "12 条评论".
     */
    private void showTotalView(final int num){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText(num + " 条评论");
            }
        });
    }


    /**
     * A tap on top_plane, the area outside the content, closes the activity.
     */
    @OnClick({R.id.top_plane})
    void itemViewClick(View view) {
        int vId = view.getId();

        if (vId == R.id.top_plane) {
            finish();
        }
    }

}
