/*
 * Runs a screen that lists comments or impressions for one entity. The static getCallingIntent
 * factories put ids and display flags into an Intent. initIntent reads them back into fields, and
 * initView then passes them to a RateTagSuggestFragment, so initView needs initIntent to have run
 * first. The fragment reports its item count, which is written into the title on the UI thread.
 * When the user leaves by tapping the header or the empty area, RESULT_OK with a "change" extra is
 * returned only if delCommentCb saw a successful deletion. Results for permission request code 1
 * show a toast or a dialog that asks again.
 */
package com.calnoria.chating.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.R;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.view.activity.rate.RateTagSuggestFragment;
import com.calnoria.chating.view.selfview.CustomDialog;

import org.apache.commons.lang.StringUtils;

public final class UserCommentSimpleActivity extends BaseActivity {

    /**
     * Filled in by UserCommentSimpleActivity_ViewBinding. tvTitle and tvTitleMin are recolored in
     * initDarkView, and tvTitle gets its text in showTotalView.
     */
    @BindView(R.id.img_good_animo)
    ImageView imgGoodAnimo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_min)
    TextView tvTitleMin;

    /**
     * Read only through checkCanComment. While it is false, showComment shows a toast and stops
     * before anything else.
     */
    boolean canComment = true;
    private boolean isAutoPlay;

    private String commentedName;


    /**
     * These permissions are requested together under request code 1. Only the first one,
     * RECORD_AUDIO, is checked for rationale when a request is denied.
     */
    private final String[] NeedCheck_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    String entityId;
    String entityType;
    String commentType;
    String commentId;
    boolean isFood;
    String masterUserId;
    boolean isDarkBg;
    /**
     * Set to true only after a successful deletion. itemViewClick reads it to decide whether to
     * return a result.
     */
    boolean isChanged = false;

    /**
     * Carries only the entity id and type, so initIntent reads isFood and isDarkBg as false and
     * masterUserId as null.
     */
    public static Intent getCallingIntent(Context context, String entityId, String entityType) {
        Intent callingIntent = new Intent(context, UserCommentSimpleActivity.class);
        callingIntent.putExtra("entityId", entityId);
        callingIntent.putExtra("entityType", entityType);
        return callingIntent;
    }

    public static Intent getCallingIntent(Context context, String entityId, String entityType, boolean isFood) {
        Intent callingIntent = new Intent(context, UserCommentSimpleActivity.class);
        callingIntent.putExtra("entityId", entityId);
        callingIntent.putExtra("entityType", entityType);
        callingIntent.putExtra("isFood", isFood);
        return callingIntent;
    }

    /**
     * masterUserName is never copied into a field; initView and initDarkView read it straight from
     * the intent.
     */
    public static Intent getCallingIntent(Context context, String masterUserId, String masterUserName, String entityId, String entityType, boolean isDarkBg) {
        Intent callingIntent = new Intent(context, UserCommentSimpleActivity.class);
        callingIntent.putExtra("masterUserId", masterUserId);
        callingIntent.putExtra("entityId", entityId);
        callingIntent.putExtra("entityType", entityType);
        callingIntent.putExtra("masterUserName", masterUserName);
        callingIntent.putExtra("isDarkBg", isDarkBg);
        callingIntent.putExtra("isLs", false);
        return callingIntent;
    }

    public static Intent getCallingIntent(Context context, String masterUserId, String masterUserName, String entityId, String entityType, boolean isDarkBg, boolean isLs, boolean isOrder) {
        Intent callingIntent = new Intent(context, UserCommentSimpleActivity.class);
        callingIntent.putExtra("masterUserId", masterUserId);
        callingIntent.putExtra("entityId", entityId);
        callingIntent.putExtra("entityType", entityType);
        callingIntent.putExtra("masterUserName", masterUserName);
        callingIntent.putExtra("isDarkBg", isDarkBg);
        callingIntent.putExtra("isLs", isLs);
        callingIntent.putExtra("isOrder", isOrder);
        return callingIntent;
    }

    @Override
    protected int getContentViewID() {
        // Android accepts window feature requests only before content is added. They are therefore
        // made in the layout getter rather than in initView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_comment_simple;
    }

    @Override
    protected void initListener() {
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
    protected void initIntent() {
        isDarkBg = getIntent().getBooleanExtra("isDarkBg", false);
        entityId = getIntent().getStringExtra("entityId");
        entityType = getIntent().getStringExtra("entityType");
        masterUserId = getIntent().getStringExtra("masterUserId");
        isFood = getIntent().getBooleanExtra("isFood", false);

        // With entity type "2" or "23", subscriptions are reset with the code "13". Any other
        // type, such as "5", skips the reset.
        commentType = entityType;
        commentId = entityId;
        isAutoPlay = false;
        if (StringUtils.equals(commentType, "2")) {
            Utils.resetEntitySubs("13", entityId, entityType, null);
        } else if (StringUtils.equals(entityType, "23")) {
            Utils.resetEntitySubs("13", entityId, entityType, null);
        }
        MyLog.i("test", "entityId:" + entityId + " entityType:" + entityType);
    }

    private void showProgress() {
    }

    private void hindProgress() {

    }

    @Override
    protected void showEmptyView() {
    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the same code that showTipsDialog passes when it asks again, so a re-request
        // comes back through this branch.
        if (requestCode == 1) {
            if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                showToastMessage("成功开启权限，可以进行评论了");
            } else {
                // Only RECORD_AUDIO is checked for rationale. The result decides whether the
                // dialog's positive button asks again or opens the settings page.
                boolean b = PremissionNewUtils.shouldShowRequestPermissionRationale(this, NeedCheck_PERMISSIONS[0]);
                showTipsDialog(b);
            }
        }
    }

    /**
     * Confirming with canAsk true re-requests all three permissions under code 1, which comes back
     * to onRequestPermissionsResult. With canAsk false it opens the settings page instead, since a
     * new request could not be shown. Cancel only dismisses the dialog.
     */
    private void showTipsDialog(boolean canAsk) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.dialog_title)).setMessage("律务官需麦克风和文件存储权限")
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("开启",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (canAsk) {
                            PremissionNewUtils.getPermissinoPower(UserCommentSimpleActivity.this, NeedCheck_PERMISSIONS, 1);
                        } else {
                            PremissionNewUtils.StartSettingPage(UserCommentSimpleActivity.this);
                        }
                    }
                });
        builder.create().show();
    }

    @Override
    protected void initView() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment receives the same values that initIntent stored. masterUserName comes
        // straight from the intent.
        RateTagSuggestFragment rateTagSuggestFragment = RateTagSuggestFragment.getInstance(masterUserId, getIntent().getStringExtra("masterUserName"), entityId, entityType, isDarkBg, isFood);
        ft.add(R.id.fl_partner, rateTagSuggestFragment);
        // commit() only schedules the add, so the listener is attached to the instance right
        // after, before the fragment has run.
        ft.commit();

        rateTagSuggestFragment.setOnLoadingSizeChangeListener(new RateTagSuggestFragment.OnLoadingSizeChangeListener() {

            @Override
            public void getTotalNum(int items) {
                showTotalView(items);
            }
        });

        initDarkView();
    }

    /**
     * The count may arrive off the main thread, so the title update is posted to the UI thread.
     * For example, 5 items with entityType "2" give "5条印象"; with any other type they give "5条评论".
     */
    private void showTotalView(int totalItemCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type "2" counts impressions, everything else counts comments
                if (StringUtils.equals(entityType, "2")) {
                    tvTitle.setText(totalItemCount + "条印象");
                } else {
                    tvTitle.setText(totalItemCount + "条评论");
                }
            }
        });
    }

    private void initDarkView() {
        MyLog.i("test", "isDarkBg:" + isDarkBg);
        String masterUserName = getIntent().getStringExtra("masterUserName");

        // Both title views get the same color: text_bule on a dark background, text_default
        // otherwise.
        if (isDarkBg) {
            tvTitle.setTextColor(getResources().getColor(R.color.text_bule));
            tvTitleMin.setTextColor(getResources().getColor(R.color.text_bule));
        } else {
            tvTitle.setTextColor(getResources().getColor(R.color.text_default));
            tvTitleMin.setTextColor(getResources().getColor(R.color.text_default));
        }

    }

    @Override
    protected void getData() {
        // Always starts again from page 1. delCommentCb calls this after a deletion so the list
        // reloads from the start.
        searchData(1);
    }

    private void addDateCompar() {

    }

    private void searchData(int currentPage) {

    }

    private boolean checkCanComment() {
        if (canComment) {
            return true;
        } else {
            return false;
        }
    }

    private void sendCommentData(String msg) {

    }

    private void upLoadingFileToOSS(final String localPicPath) {

    }

    /**
     * Callback for a comment deletion. A response with state 0 reloads from page 1, marks the
     * screen changed and confirms with a toast. Any other state shows the server's message.
     * onError does nothing.
     */
    private ResultCallback<String> delCommentCb = new ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(String response) {
            RestObjectModel data = Utils.getRestObjectFromString(response);
            if (data.getState() == 0) {
                getData();
                isChanged = true;
                showToastMessage("评论删除成功！");
            } else {
                Toast.makeText(UserCommentSimpleActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    };


    /**
     * Both the header and the empty area run the same branch, so tapping either one leaves the
     * screen.
     */
    @OnClick({R.id.top_plane, R.id.view_empty})
    void itemViewClick(View v) {
        switch (v.getId()) {
            case R.id.top_plane:
            case R.id.view_empty:
                if (isChanged) {
                    Intent intent = new Intent();
                    intent.putExtra("change", isChanged);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }


    /**
     * There are two guards in order: first the comment permission, then an active RTC service.
     * Each one shows a toast and returns.
     */
    private void showComment(String focusedNickname) {
        if (!checkCanComment()) {
            showToastMessage("你的言论过于激进？有条弹幕被删，且已失去评论权限");
            return;
        }
        if (Utils.rtcServiceWork(this)) {
            showToastMessage(getResources().getString(R.string.rtc_doing));
            return;
        }
    }

}
