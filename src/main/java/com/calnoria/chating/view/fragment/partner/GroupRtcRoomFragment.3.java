package com.calnoria.chating.view.fragment.partner;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseLiveAliNewFragment;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.event.PzChangeModel;
import com.calnoria.chating.model.event.SingelOrderChangeModel;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.model.partner.SendRtcGroupMsgEvent;
import com.calnoria.chating.model.publish.ChatRtcGet;
import com.calnoria.chating.model.publish.LoginDownModel;
import com.calnoria.chating.model.publish.MqttModelGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.GroupRtcRoomActivity;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.adapter.partner.GroupRtcChatAdapter;
import com.calnoria.chating.view.selfview.recyView.ScollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Map;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Group voice/video room screen. It listens on EventBus for room, link and account events, shows
 * the chat list, plays voice messages and keeps the room background and theme in step. Most
 * handlers only act when the event's id matches this room's groupId or masterUserId.
 */
public class GroupRtcRoomFragment extends BaseLiveAliNewFragment
        implements RecordAudioDialogFragment.RecordStateListener {

    //聊天内容
    @BindView(R.id.recy_view_chat)
    RecyclerView chatRecyView;
    GroupRtcChatAdapter chatAdapter;
    GroupRtcMoreLinkFragment linkFragment;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    AudioPlayUtils audioPlayUtils;
    @BindView(R.id.tv_user_collect)
    TextView collectText;
    @BindView(R.id.ll_switch_camera)
    LinearLayout switchLayout;

    /**
     * When true, the screen is in clear mode, and sending a text or picture message switches it
     * back.
     */
    boolean isClearModel;
    /**
     * Paging index for the chat history. Event 158 resets it to 1 before reloading.
     */
    private int pageNum;
    private String linkStartTime;
    private boolean isMaster;

    /**
     * The theme is shown locally and broadcast (type "9") before the server saves it. A failed
     * save only shows the server's message and nothing is rolled back.
     */
    public void setChangeSetting(String title) {
        MyLog.i("test", "setChangeSetting" + title);
        showTheme(title);

        Map<String, String> data = new ArrayMap<>();
        data.put("title", title);
        data.put("type", "9");
        sendLiveMqttMsg(data);

        Map<String, String> params3 = new ArrayMap<>();

        // An empty or null title is never sent as-is; a fixed marker string is sent in its place.
        if (!StringUtils.isEmpty(title)) {
            params3.put("title", title);
        } else {
            params3.put("title", "%fnull");
        }

        MyLog.i("test", "savemodel:" + liveMode);
        Utils.GetDefaultMapJsonRequest(params3, "/chat/updateChatGroup", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "exception:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testsave", "response:" + response);
                // The response can arrive after the view is gone, so nothing on screen is touched
                // then.
                if (!thisViewActive()) {
                    return;
                }
                final RestObjectModel restObject = Utils.getRestObjectFromString(response);
                // Success is silent; only a failed result is reported.
                if (!restObject.isOk()) {
                    showConfigeMessage(restObject.getMessage());
                }
            }
        });
    }

    private void initChatRecyView() {
        chatAdapter = new GroupRtcChatAdapter();
        ScollLinearLayoutManager linearLayoutManager = new ScollLinearLayoutManager(getContext(), 0.2f);
        // Stacking from the end keeps the newest messages at the bottom, as in a chat.
        linearLayoutManager.setStackFromEnd(true);
        chatRecyView.setLayoutManager(linearLayoutManager);
        chatRecyView.getItemAnimator().setMoveDuration(500L);
        chatRecyView.getItemAnimator().setAddDuration(500L);
        chatRecyView.setAdapter(chatAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(chatRecyView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        chatAdapter.setOnItemClickListener(new GroupRtcChatAdapter.OnItemClickListener() {
            @Override
            public void imgHeadClick(String userId, String nickName, String headUrl) {

            }

            @Override
            public void onAudioStopClicked() {
                if (audioPlayUtils != null) {
                    audioPlayUtils.stopPlay();
                }
                // Stopping a voice message hands the audio back to the room voice.
                resumePlayVoice();
            }

            @Override
            public void onAudioStartClicked(int position, ChatGroupMsg chatEntity) {
                String fileUrl = chatEntity.getMediaAudioUrl();
                MyLog.i("test", "播放音频 url:" + fileUrl);
                startPlayUrl(fileUrl);
                // The clip is started first and then the room voice is muted, so the two don't
                // play over each other.
                closePlayVoice();
            }

            @Override
            public void imgClick(String url) {
                ArrayList<FileUrlsEntity> filesEntities = new ArrayList<>();
                FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
                fileUrlsEntity.fileUrl = url;
                filesEntities.add(fileUrlsEntity);
                Intent intent = PreviewPictureActivity.getCallingIntent(getContext(), filesEntities, false);
                startActivity(intent);
            }

            @Override
            public void onLongClick(int position, ChatGroupMsg entity) {

            }

            @Override
            public void onEmptyClick() {
                switchShowViewModel();
            }
        });
    }

    /**
     * On the first call the player is created and only given the path. Playback then starts from
     * onConnectionWell. Later calls reuse the player and start at once.
     */
    private void startPlayUrl(String file_path) {
        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getContext(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onPublish(int progress) {

                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (chatAdapter != null) {
                        // Completion and an explicit stop both reset the rows' play state and
                        // resume the room voice, so either way ends in the same state.
                        chatAdapter.stopAudioPlayWithout(-1);
                    }
                    resumePlayVoice();
                }

                @Override
                public void onConnectionWell() {
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {

                }

                @Override
                public void onPrepare(MediaPlayer mp) {

                }

                @Override
                public void onStopPlay() {
                    if (chatAdapter != null) {
                        chatAdapter.stopAudioPlayWithout(-1);
                    }
                    resumePlayVoice();
                }
            });
            audioPlayUtils.setPlayFilePath(file_path);
        } else {
            audioPlayUtils.setPlayFilePath(file_path);
            audioPlayUtils.startPlay();
        }
    }

    private void stopAudioPlay() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }

    @Override
    protected void initListener() {
        // EventBus throws if the same subscriber is registered twice, so a repeated initListener
        // must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SingelOrderChangeModelChange(SingelOrderChangeModel mqttModel) {
        // Only the room master refreshes the subscription list on order changes.
        if (isMaster) {
            searchSubs();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MqttModelChange(PzChangeModel mqttModel) {
        if (isMaster) {
            searchSubs();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLinkState(ChatRtcGet chatRtcGet) {
        String userId = chatRtcGet.userId;
        String type = chatRtcGet.type;

        MyLog.i("testlink", "chatRtcGet: userId:" + userId + " type:" + type + "  my:" + SPManager.getCurrentUserId(getContext()));
        //不是主人
        if (!isMaster && StringUtils.equals(userId, masterUserId)) {
            if ("6".equals(type) || "7".equals(type)) {
                linkStartTime = "";
            }
        }

        // Link events are only applied when their groupId equals the master's user id.
        if (!StringUtils.equals(chatRtcGet.groupId, masterUserId)) {
            return;
        }

        if ("8".equals(type)) {
            if (linkFragment != null) {
                linkFragment.startGetPullUrl(userId);
            }
        } else if ("9".equals(type)) {
            if (linkFragment != null) {
                linkFragment.switchRealAudio();
            }
        } else if ("10".equals(type)) {
            if (linkFragment != null) {
                linkFragment.startGetMasterUrl(userId);
            } else {
                // The link fragment may not exist yet. The start is retried once after 1000 ms on
                // the main thread and dropped if the fragment is still missing.
                collectText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (linkFragment != null) {
                            linkFragment.startGetMasterUrl(userId);
                        }
                    }
                }, 1000);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLinkState(LoginDownModel loginDownModel) {
        // Only a forced logout of the current user closes the room, and only while attached to an
        // activity.
        if (loginDownModel.isDown &&
                StringUtils.equals(loginDownModel.userId, SPManager.getCurrentUserId(getContext())) &&
                getActivity() != null) {
            closeResourse();
            getActivity().finish();
        }
    }

    /**
     * No threadMode is given, so this runs on the posting thread. Only text (0) and picture (2)
     * messages for this group are sent; other types are ignored.
     */
    @Subscribe
    public void SendChatMsg(SendRtcGroupMsgEvent sendRtcGroupMsgEvent) {
        if (sendRtcGroupMsgEvent == null) {
            return;
        }
        if (!StringUtils.equals(sendRtcGroupMsgEvent.groupId, groupId)) {
            return;
        }
        if (!checkCanSend()) {
            return;
        }

        switch (sendRtcGroupMsgEvent.msgType) {
            case 0:
                sendTextMsg(sendRtcGroupMsgEvent.msg, sendRtcGroupMsgEvent.target, sendRtcGroupMsgEvent.targetName);
                if (isClearModel) {
                    switchShowViewModel();
                }
                break;
            case 2:
                sendPicMsg(sendRtcGroupMsgEvent.fileUrl, sendRtcGroupMsgEvent.msg, sendRtcGroupMsgEvent.target, sendRtcGroupMsgEvent.targetName);
                if (isClearModel) {
                    switchShowViewModel();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void masterJoinEvent(MqttModelGet mqttModelGet) {
        if (!StringUtils.equals(mqttModelGet.mqttModel.group_id, groupId)) {
            return;
        }
        if (!StringUtils.equals(mqttModelGet.mqttModel.user_id, masterUserId)) {
            return;
        }
        // The watch view is reloaded 2000 ms after the master joins. imgBg is checked again when
        // the delay ends, since the view may be unbound by then.
        masterIsJoin = true;
        if (imgBg != null) {
            imgBg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imgBg != null) {
                        reloadingWatch();
                    }
                }
            }, 2000);
        }
    }

    /**
     * This call also raises roomUserAllNum to at least roomUserNum. For example, 5 online with 3
     * recorded gives "5人在线 5人来过". Below 1 online, a fixed 1/1 text is shown.
     */
    public String getPersonNum() {
        MyLog.i("testUserShow", "showAllNum:" + roomUserNum + "  allNum:" + roomUserAllNum);
        if (roomUserAllNum < roomUserNum) {
            roomUserAllNum = roomUserNum;
        }
        if (roomUserNum < 1) {
            return "1人在线 1人来过";
        } else {
            return roomUserNum + "人在线 " + roomUserAllNum + "人来过";
        }
    }

    /**
     * 改变背景图
     */
    private void changeBgUrl(String bgUrl) {
        // The resize parameters are appended with "?", so bgUrl is expected to have no query
        // string of its own. The image is scaled to width 500.
        Glide.with(getContext())
                .load(bgUrl + "?x-oss-process=image/resize,w_500,limit_0")
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        // The load can finish after the view is unbound.
                        if (imgBg == null) {
                            return;
                        }
                        if (bitmap != null) {
                            imgBg.setImageBitmap(bitmap);
                        } else {
                            imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                        }

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void somthingChange(SomethingChangEvent somethingChangEvent) {
        if (somethingChangEvent == null) {
            return;
        }
        switch (somethingChangEvent.changeType) {
            case 40:
                // Favourite changes are ignored until groupCollect has loaded, and only apply to
                // this room's master.
                if (groupCollect == null) {
                    break;
                }
                if (StringUtils.equals(somethingChangEvent.changeValue, masterUserId)) {
                    groupCollect.is_collected = true;
                    groupCollect.collect_id = somethingChangEvent.extra;
                    showFavInfo();
                }
                break;
            case 41:
                if (groupCollect == null) {
                    break;
                }
                if (StringUtils.equals(somethingChangEvent.changeValue, masterUserId)) {
                    groupCollect.is_collected = false;
                    showFavInfo();
                }
                break;
            case 129:
                // A deleted account is matched against groupId here, not masterUserId.
                if (StringUtils.equals(somethingChangEvent.changeValue, groupId)) {
                    showToastMessage("主人已注销账号");
                    closeResourse();
                    getActivity().finish();
                }
                break;
            case 175:
                // This closes the room whatever the event's values are.
                closeResourse();
                getActivity().finish();
                break;
            case 178:
                if (StringUtils.equals(somethingChangEvent.changeValue, masterUserId)) {
                    isSecret = true;
                }
                break;
            case 163:
                if (StringUtils.equals(somethingChangEvent.changeValue, masterUserId)) {
                    isSecret = false;
                }
                break;
            case 155:
                // The music flag is set even when no URL comes with the event. URL and title only
                // change when a value is present.
                isOpenMusicBg = true;
                if (StringUtils.isEmpty(somethingChangEvent.changeValue)) {
                    break;
                }
                playBgUrl = somethingChangEvent.changeValue;
                playBgUrlTitle = somethingChangEvent.extra;
                showDragImg();
                break;
            case 156:
                isOpenMusicBg = false;
                if (StringUtils.isEmpty(somethingChangEvent.changeValue)) {
                    break;
                }
                playBgUrl = somethingChangEvent.changeValue;
                playBgUrlTitle = somethingChangEvent.extra;
                showDragImg();
                break;
            case 157:
                if (StringUtils.equals(somethingChangEvent.changeValue, groupId)) {
                    payRoomSuccess();
                }
                break;
            case 158:
                isJoinClose = StringUtils.equals("1", somethingChangEvent.changeValue);
                showSecret = isJoinClose;
                // Switching join-close mode restarts paging and reloads the history from page 1.
                pageNum = 1;
                showLiveFlagView();
                getChatMsgRecord(pageNum);
                break;
            case 114:
                MyLog.i("testopen", "groupId:" + groupId + " extra:" + somethingChangEvent.extra);
                if (StringUtils.equals(groupId, somethingChangEvent.extra)) {
                    // While linking, a mode change is broadcast ("7" for audio, "8" otherwise) and
                    // saved with isPass "1", with no response handling. The new person is added in
                    // every case.
                    if (isLinking) {
                        if (Utils.getIntStr(somethingChangEvent.changeValue) != liveMode) {
                            liveMode = Utils.getIntStr(somethingChangEvent.changeValue);
                            if (isAudioModel()) {
                                Map<String, String> data = new ArrayMap<>();
                                data.put("type", "7");
                                sendLiveMqttMsg(data);
                            } else {
                                Map<String, String> data = new ArrayMap<>();
                                data.put("type", "8");
                                sendLiveMqttMsg(data);
                            }
                            showLiveFlagView();

                            Map<String, String> params3 = new ArrayMap<>();
                            params3.put("isAudio", String.valueOf(liveMode));
                            params3.put("isPass", "1");
                            Utils.GetDefaultMapJsonRequest(params3, "/chat/updateChatGroup", null);
                        }
                        if (linkFragment != null) {
                            linkFragment.addNewPerson(somethingChangEvent.extra2, Utils.getIntStr(somethingChangEvent.changeValue));
                        }
                    } else {
                        // Not linking yet: the link view is opened with the requested mode.
                        showLinkView(Utils.getIntStr(somethingChangEvent.changeValue), somethingChangEvent.extra2);
                    }
                } else {
                    // the event belongs to another room: reopen the activity for that room
                    getActivity().finish();
                    // getContext() is still valid here, because finish() only schedules the
                    // activity to close.
                    Intent intent = GroupRtcRoomActivity.getCallingIntent(getContext(), somethingChangEvent.extra, false, true, somethingChangEvent.extra2, Utils.getIntStr(somethingChangEvent.changeValue));
                    startActivity(intent);
                }
                break;
            case 115:
                // Event 115 passes its value to changeSettingModel as an int.
                changeSettingModel(Utils.getIntStr(somethingChangEvent.changeValue));
                break;
            case 121:
                clearLinkView();
                break;
            case 122:
                clearWatchView();
                break;
            case 123:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case 126:
                if (linkFragment != null) {
                    linkFragment.switchEarBack(false);
                }
                break;
            case 125:
                if (linkFragment != null) {
                    linkFragment.switchEarBack(true);
                }
                break;
            case 184:
                // Only the master applies a pushed background image.
                if (isMaster) {
                    changeBgUrl(somethingChangEvent.changeValue);
                }
                break;
            case 111:
                if (isMaster) {
                    // imgBg and switchLayout are used without a null check, so this needs the
                    // views bound.
                    imgBg.setVisibility(View.VISIBLE);
                    switchLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 167:
                // 167 resumes and 166 mutes the room voice, the same pair the voice-message player
                // uses.
                resumePlayVoice();
                break;
            case 166:
                closePlayVoice();
                break;
            default:
                break;
        }
    }

}
