/*
 * Lists the music drafts saved through SPUtils under the "musicGroupModel" key and lets the user
 * preview, delete or continue recording one of them. Previews play through a bound
 * VoicePlayerService. onStartPlay stores a start and an end second, playMusic starts the clip at
 * the start second, and playerListener seeks back once progress passes the end. An AliPlayer is
 * also set up for a video source: it is muted while a clip plays and set back to full volume when
 * the clip stops. Continuing a draft posts a RecordMusicContinueEvent on EventBus and closes the
 * screen, and unBindListener unbinds the service and releases the AliPlayer.
 */
package com.calnoria.chating.view.pz;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.event.RecordMusicContinueEvent;
import com.calnoria.chating.model.publish.MusicGroupModel;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.SPUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.service.VoicePlayerService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class RecordMusicDraftActivity extends BaseActivity implements RecordMusicDraftAdapter.OnItemClickListener {



    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recy_data_list)
    RecyclerView recyDataList;


    /**
     * Source URI that initKsyPlayer hands to the AliPlayer through playVideo.
     */
    String videoPath;

    RecordMusicDraftAdapter musicAdapter;

    /*-----------播放-------------*/
    AliPlayer mMediaPlayer;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Set from the AliPlayer's LoopingStart info callback and its state-change callback.
     */
    private boolean mediaIsPlaying;
    /**
     * Null until onServiceConnected runs and again after clearBindData, so playMusic, stopMusic
     * and the delete dialog check it before use.
     */
    private VoicePlayerService.VoiceBinder voiceBinder;


    int videoTime;
    /**
     * Both bounds are in seconds and are multiplied by 1000 wherever they meet the player's
     * millisecond positions.
     */
    private int startPlayTime=0;//音频剪切起始 秒
    private int endPlayTime;//音频剪切结束 秒

    /**
     * Kept so clearBindData can unbind with the same instance that was bound.
     */
    private ServiceConnection serviceConnection;

    /**
     * Registered on the binder in onServiceConnected and removed in clearBindData, so it only
     * receives callbacks while bound.
     */
    private VoicePlayerService.PlayerListener playerListener=new VoicePlayerService.PlayerListener() {
        @Override
        public void onPrepare(MediaPlayer mediaPlayer) {
            MyLog.i(TAG,"VoicePlayerService onPrepare");

        }

        @Override
        public void onPublish(int currentPosition) {
            MyLog.i("test","play progress:"+currentPosition+" endPlayTime:"+endPlayTime+" startPlayTime:"+startPlayTime);
            // currentPosition is in milliseconds. For example, with start 10 and end 40, any
            // position above 40000 seeks back to 10000, which loops the chosen range.
            if(currentPosition>endPlayTime*1000){
             voiceBinder.seekTo(startPlayTime*1000);
            }
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Covers a clip that reaches the end of the file before passing endPlayTime, sending
            // it back to the start second.
            mediaPlayer.seekTo(startPlayTime*1000);
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            Log.e("test", "onError: what:"+what+" extra:"+extra );
        }
    };

    @Override
    protected int getContentViewID() {
        // Android only accepts window feature requests before content is set, so the request is
        // made in the layout-ID callback.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_record_music_draft;
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initView() {
        topTitle.setText("草稿");
        // The binding is asynchronous, so voiceBinder stays null until the service connects, and
        // taps before that play nothing.
        initKsyPlayer();
        initVoiceBinder();
        musicAdapter=new RecordMusicDraftAdapter(60,true);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.setShowSelectView(true);
        recyDataList.setAdapter(musicAdapter);
        recyDataList.setLayoutManager(new LinearLayoutManager(this));
        recyDataList.setHasFixedSize(true);
        List<MusicGroupModel> modellist=new ArrayList<>();
        // The stored value is read as a raw List and used as a list of MusicGroupModel. If nothing
        // is stored, the adapter keeps its initial data.
        if (SPUtils.get("musicGroupModel", "musicGroupModel", List.class) != null) {
            List<MusicGroupModel> musicGroupModelList = SPUtils.getObject("musicGroupModel", "musicGroupModel", List.class);
            if (musicGroupModelList != null) {
                musicAdapter.setData(musicGroupModelList);
                musicAdapter.notifyDataSetChanged();
            }
        }

        // The empty view shows whenever the adapter holds no items, including when nothing was
        // stored.
        if (CommonUtil.isListEmpty(musicAdapter.getData())) {
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.GONE);
        }

    }

    @Override
    protected void unBindListener() {
        // The service is paused and unbound before the video player is stopped and released.
        // mMediaPlayer is nulled so later null checks skip it.
        clearBindData();
        if(mMediaPlayer!=null){
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer=null;
        }
    }
    @OnClick({
            R.id.top_plane
    })
    void itemClick(View view) {
        // Repeated taps within the TimeUtils interval are ignored.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;

        }
    }
    public static void jumpActivity(Context context){
        Intent intent=new Intent(context,RecordMusicDraftActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onMusicTitleClick(String title, int position) {

    }

    @Override
    public void onStartPlay(MusicGroupModel model, int startTime, int endTime) {
        // Stored first because playMusic seeks to startPlayTime and playerListener checks against
        // both bounds.
        startPlayTime=startTime;
        endPlayTime=endTime;
        // The video is muted and rewound to 0 so it starts over silently alongside the clip.
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(0f);
        }
        rePlayVideo();
        MyLog.i("test","startTime:"+startTime+"  endTime:"+endTime+"id:"+model.getMusic_id()+" tag:"+model.getId()+"   fileUrl:"+model.getFile_url());
        String playUrl=model.url;
       String local= model.getLocalPath();
        MyLog.i("test","localPath:"+local);
        // A downloaded local copy is preferred. Otherwise FileUtils.creatFileDown is called with
        // the background-music path, and the clip streams from model.url.
        if(FileUtils.fileIsExists(local)){
            MyLog.i("test","文件存在");
            playUrl=local;
        }else{
            MyLog.i("test","文件不存在");
            FileUtils.creatFileDown(Constants.SAVED_FILE_PATH_BGMUSIC);
        }
        playMusic(playUrl);
    }

    @Override
    public void onRangeScollOver(int start,boolean isLast) {
    }

    @Override
    public void onRangeChangeTime(int min, int secondWidth) {
    }

    @Override
    public void onContinueRecord(MusicGroupModel musicGroupModel,int startTime, int endTime) {
        // The event carries the draft and its chosen range in seconds, and the screen then
        // finishes.
        RecordMusicContinueEvent event = new RecordMusicContinueEvent(
                musicGroupModel,
                startTime, endTime);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onStopPlay() {

        stopMusic();
    }

    @Override
    public void onDelClick(String musicTitle,String localPath,  int position) {
        showTipsDelDialog(musicTitle,localPath,position);
    }

    /**
     * doenloadUrl receives the localPath passed by onDelClick.
     */
    private void showTipsDelDialog(String musicTitle, String doenloadUrl, int position) {
        new CustomDialog.Builder(this)
                .setMessage("删除这个音乐")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stops playback only when the binder is playing the same path that is being
                // deleted.
                if ((voiceBinder != null) && (voiceBinder.isPlaying() && (StringUtils.equals(doenloadUrl, voiceBinder.getPlayUrl())))) {
                    stopMusic();
                }
                dialog.dismiss();
                // The stored list is re-read, the entry at position is removed and the list is
                // written back. position must index the stored list as well as the adapter, and an
                // out-of-range value makes List.remove throw IndexOutOfBoundsException.
                List<MusicGroupModel> musicGroupModelList = new ArrayList<>();
                if (SPUtils.get("musicGroupModel", "musicGroupModel", List.class) != null) {
                    musicGroupModelList = SPUtils.getObject("musicGroupModel", "musicGroupModel", List.class);
                }
                if (musicGroupModelList != null) {
                    musicGroupModelList.remove(position);
                    SPUtils.setObject("musicGroupModel", "musicGroupModel", musicGroupModelList);
                }
                // The adapter is updated separately from storage, and the empty view is then
                // refreshed.
                musicAdapter.delData(position);
                if (!CommonUtil.isListEmpty(musicAdapter.getData())) {
                    ll_empty.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.VISIBLE);
                }

            }
        }).create().show();
    }

    public void initVoiceBinder() {
        MyLog.i(TAG, "vociePlayerService Connected start");
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder service) {
                MyLog.i(TAG, "vociePlayerService Connected Success");
                voiceBinder = (VoicePlayerService.VoiceBinder) service;
               voiceBinder.setPlayerListener(playerListener);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.e(TAG, "onServiceDisconnected: fail");
            }
        };
        try {
            // BIND_AUTO_CREATE creates the service if needed. A failure is only logged, which
            // leaves voiceBinder null so playback calls are skipped.
            bindService(new Intent(this, VoicePlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception exception) {

            Log.e(TAG,  "" + exception.getMessage());
        }
    }
    /**
     * The order is pause, detach the listener, drop the binder, then unbind. unbindService throws
     * IllegalArgumentException for a connection that is not bound, so that exception is logged.
     * Nulling serviceConnection makes a second call skip the unbind.
     */
    private void clearBindData() {
        if (voiceBinder != null) {
            voiceBinder.pausePlay();
            voiceBinder.remvePlayListener(playerListener);
            voiceBinder = null;
        }
        if (serviceConnection != null) {
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException exception) {
                Log.e(TAG,  "" + exception.getMessage());
            }
        }
        serviceConnection = null;
    }

    /**
     * The same URL as the binder's current one resumes with startPlay(), and a different URL
     * starts fresh. In both cases the clip then seeks to startPlayTime, for example 15 seconds
     * becomes 15000 ms.
     */
    private void playMusic(String playUrl) {
        /*-----先停止视频音频，再播放音乐--------*/
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(0f);
        }
        MyLog.i("test","playUrl:"+playUrl+"  voiceBindUrl:"+(voiceBinder != null ? voiceBinder.getPlayUrl() : null));
        if (voiceBinder != null) {
            if (StringUtils.equals(playUrl, voiceBinder.getPlayUrl())) {//判断当前播放是否同一个
                voiceBinder.startPlay();//可以停止后恢复播放
            } else {
                voiceBinder.startPlay(playUrl);//没有播放过则重新开始播放
            }
            voiceBinder.seekTo(startPlayTime*1000);

        }
    }

    /**
     * Pausing rather than stopping keeps the binder's URL, so a later playMusic with the same URL
     * resumes through startPlay().
     */
    private void stopMusic() {
        /*-----恢复视频音频，再暂停音乐--------*/

        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(1f);
        }
        if (voiceBinder != null) {
            voiceBinder.pausePlay();
        }

    }

    /*---------------------------------------*/

    private void rePlayVideo() {
        // Rewinds to 0 ms. With looping enabled, the video keeps playing from there.
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(0L);
        }
    }
    /*--------------------视频播放------------------------*/
    private void initKsyPlayer(){
        // With auto-play and looping on, the video starts as soon as playVideo's prepare completes
        // and repeats by itself. Aspect-fill scaling is applied again after every size change.
        mMediaPlayer=AliPlayerFactory.createAliPlayer(getApplicationContext());
        mMediaPlayer.setAutoPlay(true);
        mMediaPlayer.setLoop(true);
        mMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        mMediaPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width,int height){
                if(mMediaPlayer!=null) {
                    mMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                }
            }
        });
        mMediaPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean != null && infoBean.getCode() != null) {
                    // LoopingStart marks the video as playing. CurrentPosition and all other codes
                    // change nothing.
                    if (infoBean.getCode() == InfoCode.LoopingStart) {
                        mediaIsPlaying = true;
                    } else {
                        switch (infoBean.getCode()) {
                            case CurrentPosition:

                                break;
                            default:
                                break;
                        }
                    }
                }

            }
        });
        mMediaPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {

            @Override
            public void onStateChanged(int i) {
                MyLog.i(TAG,"播放状态改变 onStateChange:i="+i);
                // State 3 sets mediaIsPlaying, states 4, 5 and 6 clear it, and any other state
                // leaves it as it is.
                switch (i) {
                    case 3:
                        mediaIsPlaying = true;

                        break;
                    case 4:
                    case 5:
                        mediaIsPlaying = false;

                        break;
                    case 6:
                        mediaIsPlaying = false;

                        break;
                }
            }
        });
        playVideo(videoPath);//播放url
    }
    protected void playVideo(String url) {
        // The URL is wrapped in a UrlSource. If the player has already been released, nothing is
        // prepared.
        UrlSource urlSource=new UrlSource();
        urlSource.setUri(url);
        if (mMediaPlayer != null) {
            mMediaPlayer.setDataSource(urlSource);
            mMediaPlayer.prepare();
        }
    }

    /**
     * These BaseActivity hooks do no work here, because loading happens in initView.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }
}
