/*
 * Shows one audio file in an embedded player fragment for preview and lets the user pick a new
 * cover image for it. The launch intent supplies the file path and cover. getData wraps them into
 * a one-item media model and, after a short delay, hands it to the fragment and starts playback.
 * Fragment events drive a pulsing loading bar, loop playback on completion, and start a polling
 * runnable that pushes the current position into the fragment's progress bar. A cover chosen in
 * the media picker replaces coverPath and sets isChange, so going back returns the file and new
 * cover to the caller with RESULT_OK.
 */
package com.calnoria.chating.view.activity.msgdetail;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.model.msgDeatil.MainVideoModel;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.main.VideoPlayFragment;
import com.calnoria.chating.view.selfview.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class PreviewAudioActivity extends BaseActivity {

    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.view_stub)
    View viewStub;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.view_anim)
    View viewAnim;
    ObjectAnimator animator;

    /**
     * Request code passed to the cover picker; onActivityResult does not compare requestCode, so
     * any OK result carrying selected items is handled as a cover choice.
     */
    private final int INTENT_SELECT_IMG = 257;


    VideoPlayFragment videoPlayFragment;

    String filePath;
    String coverPath;
    /**
     * Set only after a cover has been picked; onBackPressed reports a result only when it is true.
     */
    boolean isChange;
    /**
     * The extra keys written here must match those read in initIntent.
     */
    public static Intent getCallingIntent(Context context,String filePath,String coverUrl,boolean del) {
        Intent intent = new Intent(context, PreviewAudioActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("coverUrl", coverUrl);
        intent.putExtra("showDel", del);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        return R.layout.activity_audio_preview;
    }

    @Override
    protected void initIntent() {
        getIntent().getBooleanExtra("showDel", false);
        filePath = getIntent().getStringExtra("filePath");
        coverPath = getIntent().getStringExtra("coverUrl");
        topTitle.setText("添加封面");
        topRight.setVisibility(View.VISIBLE);
        topRight.setText("完成");
        // Size the placeholder view to the status bar height
        viewStub.post(new Runnable() { @Override public void run() {
            int statusBarHeight = getStatusBarHeight();
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) viewStub.getLayoutParams();
            layoutParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParam.height = statusBarHeight;
            viewStub.setLayoutParams(layoutParam);
        }});
    }

    @Override
    protected void initView() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // initListener dereferences this field, so it depends on this method having run first.
        videoPlayFragment = VideoPlayFragment.getInstance(1);
        beginTransaction.add(R.id.fl_partner, videoPlayFragment);
        beginTransaction.commit();
    }

    @Override
    protected void initListener() {
        videoPlayFragment.setEventListener(new VideoPlayFragment.EventListener() {
            @Override
            public void onUserRoom() {

            }

            @Override
            public void onCollectUser() {

            }

            @Override
            public void onShowView() {

            }

            @Override
            public void onGoodLike() {

            }

            @Override
            public void onTouchLeft() {

            }

            @Override
            public void onGoToSendCamera() {

            }

            @Override
            public void onSocallUp() {

            }

            @Override
            public void onSocallDown() {

            }

            @Override
            public void onShowLoading() {
                startLoadingAnimation();
            }

            @Override
            public void onHindLoading() {
                closeLoadingAnimation();
            }

            @Override
            public void onPrepare() {
                // The long duration is cast to int to set the maximum, in the same units that
                // updateTimeView later passes to setAudioProgress.
                videoPlayFragment.setAudioProgressMax((int) videoPlayFragment.getDuration());
            }

            @Override
            public void onStartOrStop() {
                startOrStopVideo();
            }

            @Override
            public void onCompletion() {
                // Rewinding and restarting on completion makes the preview loop until paused.
                videoPlayFragment.seekTo(0);
                videoPlayFragment.start();
            }

            @Override
            public void onPauseVideo() {
                pausePlayer();
            }

            @Override
            public void onStartTimeRunnable() {
                startUpDateTime();
            }
        });
    }


    /**
     * Toggles on the fragment's live play state, so repeated taps alternate between pause and
     * play.
     */
    public void startOrStopVideo() {
        if (videoPlayFragment.isPlaying()) {
            pausePlayer();
        } else {
            start();
        }
    }

    private void start() {
        if (videoPlayFragment != null) {
            videoPlayFragment.start();
            // Restarts position polling, which stops by itself whenever playback is not running.
            startUpDateTime();
        }
    }

    private Runnable updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimeView();
        }
    };

    private void startUpDateTime() {
        // Removing any pending run first keeps a single polling chain; without it, each start
        // would add another 200 ms loop.
        topRight.removeCallbacks(updateTimeRunnable);
        topRight.postDelayed(updateTimeRunnable, 100);
    }

    protected void updateTimeView() {
        // Reschedules itself every 200 ms only while playing. For example, at position 3400 the
        // bar is set to 3400 and checked again 200 ms later; after a pause the chain ends until
        // startUpDateTime is called again.
        if (videoPlayFragment != null && videoPlayFragment.isPlaying()) {
            topRight.postDelayed(updateTimeRunnable, 200);
            videoPlayFragment.setAudioProgress((int) videoPlayFragment.getCurrentPosition());
        }
    }


    protected void pausePlayer() {
        // topRight is null once the bindings are cleared, so this returns early on a torn-down
        // activity.
        if (topRight == null) {
            return;
        }
        if (videoPlayFragment != null) {
            videoPlayFragment.pausePlayer();
        }
    }


    @Override
    protected void unBindListener() {
        if (videoPlayFragment != null) {
            videoPlayFragment.unBindListener();
        }
        // The polling runnable is posted on topRight, so it must be removed from that same view.
        if(topRight!=null) {
            topRight.removeCallbacks(updateTimeRunnable);
        }
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void getData() {
        startLoadingAnimation();
        final MainVideoModel model = new MainVideoModel();
        model.userVo = SPManager.getUserRegistInfo(this);
        List<IssueDetailDataUrls> list = new ArrayList<>();
        IssueDetailDataUrls urls = new IssueDetailDataUrls();
        urls.fileUrl = filePath;
        // Uses the same type value that is later passed to play; keep the two consistent.
        urls.fileType = "2";
        urls.coverUrl = coverPath;
        list.add(urls);
        model.setEntityMediaVoList(list);

        // Runs 500 ms later, after the fragment added in initView has had time to attach. The
        // loading bar started above stays visible until the fragment reports onHindLoading.
        topRight.postDelayed(new Runnable() { @Override
            public void run() {
            if (videoPlayFragment != null) {
                videoPlayFragment.setAudioData(model, 0);
                videoPlayFragment.play(filePath,"2");
            }
        } }, 500);

    }

    @Override
    protected void hindEmptyView() {

    }

    @OnClick({R.id.top_plane, R.id.tv_changeBg, R.id.top_right, R.id.top_title})
    void itemClick(View view) {
        // Rapid repeat taps are dropped before any action runs.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.top_right:
                onBackPressed();
                break;
            // Both the change button and the title open the cover picker.
            case R.id.tv_changeBg:
            case R.id.top_title:
                goSelectPic();
                break;

        }
    }


    @Override
    public void onBackPressed() {
        // Without a new cover no result is set, so the caller receives the default cancelled
        // result.
        if(isChange) {
            Intent intent = new Intent();
            intent.putExtra("isChange", true);
            intent.putExtra("fileUrl", filePath);
            intent.putExtra("coverUrl", coverPath);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Confirming returns isDel with the file path as RESULT_OK and finishes; cancelling only
     * closes the dialog.
     */
    private void showDelDialog() {
        new CustomDialog.Builder(this)
                .setMessage("是否删除该音频")
                .setNegativeButton("再想想～", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("删 除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("isDel", true);
                        intent.putExtra("fileUrl", filePath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }).create().show();
    }


    private void startLoadingAnimation() {
        // Returning early while the bar is visible keeps repeated onShowLoading calls from
        // restarting the animation.
        if (viewAnim.getVisibility() == View.VISIBLE) {
            return;
        }
        viewAnim.setVisibility(View.VISIBLE);

        if (animator == null) {
            // Scales the bar horizontally from 1 to 0.2 and back over 1000 ms, repeating until
            // cancelled.
            animator = ObjectAnimator.ofFloat(viewAnim, "scaleX", 1f, 0.2f,
                    1f);
        }
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    private void closeLoadingAnimation() {
        if (viewAnim != null) {
            viewAnim.setVisibility(View.GONE);
            // clearAnimation does not stop an ObjectAnimator, so the animator is cancelled and
            // dropped below; the next start builds a fresh one.
            viewAnim.clearAnimation();
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDestroy() {
        // An infinitely repeating animator keeps running until cancelled, so it is stopped here
        // before the activity goes away.
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }




    private void goSelectPic() {
        // Limits the picker to a single item with no camera option, so the result holds at most
        // one cover.
        MediaOptions.Builder optionsBuilder = new MediaOptions.Builder()
                .canSelectMulti(false);

        MediaOptions options = optionsBuilder.selectMode(0)
                .setCommitText("保  存")
                .setCanGoCamera(false)
                .setTopText("选择音频封面")
                .setMaxSelectItem(1)
                .build();

        MediaPickerActivity.open(this, INTENT_SELECT_IMG, options, ActivityUtils.getTransitionExplodeBundle(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first selected item's original path becomes the new cover, and the fragment is
        // updated at once so the preview shows it.
        if (resultCode == RESULT_OK) {
            ArrayList<MediaItem> selectedOriPhotos = MediaPickerActivity.getMediaItemSelected(data);
            if(selectedOriPhotos!=null && selectedOriPhotos.size()>0){
                isChange = true;
                coverPath = selectedOriPhotos.get(0).getPathOrigin(this);
                if(videoPlayFragment !=null){
                    videoPlayFragment.changeCoverUrl(coverPath);
                }
            }
        }
    }
}
