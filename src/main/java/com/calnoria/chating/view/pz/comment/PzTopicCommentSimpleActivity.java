/*
 * Shows one comment topic. The launching intent carries a PzOrderBean whose topic id selects the
 * comment list, which is hosted as PzTopicCommentFragment inside fl_partner. The header shows the
 * bean's description and its user's avatar, name and tag. The fragment reports its total through a
 * listener that rewrites the title. A permission result for code 1 shows a toast on success, or
 * otherwise a dialog that either asks again or opens the settings page.
 */
package com.calnoria.chating.view.pz.comment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;

public final class PzTopicCommentSimpleActivity extends BaseActivity {
    static final String pzOrderBeanKey = "pzOrderBean";
    PzOrderBean pzOrderBean;

    String stId;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;


    @BindView(R.id.img_user_tag)
    ImageView imgUserTag;

    /**
     * initIntent reads the bean back with getSerializableExtra under the same key, so the bean has
     * to travel as a Serializable.
     */
    public static Intent getCallingIntent(Context context, PzOrderBean pzOrderBean) {
        Intent intent = new Intent(context, PzTopicCommentSimpleActivity.class);
        intent.putExtra(pzOrderBeanKey, pzOrderBean);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        // Android allows a window feature to be requested only before content is set, so this call
        // has to run before the returned layout is applied.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pz_topic_comment;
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
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initIntent() {
        // When stId is null or empty, the bean's id is used instead: for example, stId "" with id
        // "42" gives "42". With no bean at all, stId stays null and that null reaches the fragment
        // in initView.
        pzOrderBean = (PzOrderBean) getIntent().getSerializableExtra(pzOrderBeanKey);
        if (pzOrderBean != null) {
            stId = pzOrderBean.stId;
            if (TextUtils.isEmpty(stId)) {
                stId = pzOrderBean.id;
            }
        }
    }

    /**
     * Only the first entry, RECORD_AUDIO, is consulted for the rationale check; all three are
     * requested when the dialog asks again.
     */
    private final String[] NeedCheck_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the same code showTipsDialog passes when it asks again, so a repeated request
        // comes back through this branch.
        if (requestCode == 1) {
            if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                showToastMessage("成功开启权限，可以进行评论了");
            } else {
                showTipsDialog(PremissionNewUtils.shouldShowRequestPermissionRationale(this,
                        NeedCheck_PERMISSIONS[0]));
            }
        }
    }


    /**
     * canAsk picks the positive button's action: true requests the permissions again with code 1,
     * false opens the settings page instead of asking.
     */
    private void showTipsDialog(boolean canAsk) {
        new CustomDialog.Builder(this)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setMessage("律务官需麦克风和文件存储权限")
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
                        if (canAsk) {
                            PremissionNewUtils.getPermissinoPower(PzTopicCommentSimpleActivity.this, NeedCheck_PERMISSIONS, 1);
                        } else {
                            PremissionNewUtils.StartSettingPage(PzTopicCommentSimpleActivity.this);
                        }
                    }
                }).create()
                .show();
    }


    @Override
    protected void showEmptyView() {
    }

    @Override
    protected void hindEmptyView() {
    }

    @Override
    protected void initView() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // initView reads stId and pzOrderBean, so initIntent must have run first. The listener is
        // set after commit, which only schedules the transaction, so it is in place before the
        // fragment is attached.
        PzTopicCommentFragment fragment = PzTopicCommentFragment.getInstance(stId);
        transaction.add(R.id.fl_partner, fragment);
        transaction.commit();
        fragment.setOnLoadingSizeChangeListener(new PzTopicCommentFragment.OnLoadingSizeChangeListener() {
            @Override
            public void getTotalNum(int total) {
                showTotalView(total);
            }
        });
        if (pzOrderBean != null) {
            tv_desc.setText(pzOrderBean.getDescription());
            if (pzOrderBean.userVo != null) {
                // The tag image is shown only when getUserDrawable2 returns a drawable, and it is
                // set to GONE otherwise so it takes no space.
                if (pzOrderBean.userVo.getUserDrawable2(imgUserTag.getContext()) != null) {
                    imgUserTag.setVisibility(View.VISIBLE);
                    imgUserTag.setImageDrawable(pzOrderBean.userVo.getUserDrawable2(imgUserTag.getContext()));
                } else {
                    imgUserTag.setVisibility(View.GONE);
                }
                UiUtils.loadImage(imgHead, pzOrderBean.userVo.icon, imgHead.getContext());
                tvName.setText(Utils.getSimpleString(pzOrderBean.userVo.nickName));
            }
        }
    }

    private void showTotalView(final int total) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so the count may
        // arrive from any thread. A total of 12 gives the title "话题12".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText("话题" + total);
            }
        });
    }

    @Override
    protected void getData() {
    }

    @OnClick({R.id.top_plane})
    void itemViewClick(View view) {
        // A click on top_plane closes the activity; any other id does nothing.
        switch (view.getId()) {
            case R.id.top_plane:
                finish();
            default:
                break;
        }
    }


}
