package com.calnoria.chating.view.fragment.partner;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseLiveAliNewFragment;
import com.calnoria.chating.MediaPicker.MediaItem;
import com.calnoria.chating.MediaPicker.MediaOptions;
import com.calnoria.chating.MediaPicker.MediaPickerActivity;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.MenuBook;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.model.user.UserSimpleInfo;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PremissionNewUtils;
import com.calnoria.chating.utils.ShareModelCreateUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.SellerOrderCardActivity;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.adapter.partner.GroupRtcChatAdapter;
import com.calnoria.chating.view.dialog.MediaMoreDialog;
import com.calnoria.chating.view.pay.paydialogActivity;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.InputTextAndAudioDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class GroupRtcRoomFragment extends BaseLiveAliNewFragment implements RecordAudioDialogFragment.RecordStateListener {
    @BindView(R.id.tv_input_txt)
    TextView tvInputTxt;

    @BindView(R.id.ll_link_voice_close)
    View llLinkVoiceClose;
    @BindView(R.id.ll_link_voice_open)
    View llLinkVoiceOpen;

    @BindView(R.id.tv_menu)
    View tv_menu;

    @BindView(R.id.recy_view_chat)
    RecyclerView chatRecyView;

    @BindView(R.id.tv_user_collect)
    TextView collectText;

    @BindView(R.id.tv_share)
    FrameLayout tv_share;
    @BindView(R.id.tv_food_more)
    FrameLayout tv_food_more;

    private final String[] NeedCheck_PERMISSIONS;
    private final String[] NeedCheck_Camera;

    GroupRtcMoreLinkFragment linkFragment;
    GroupRtcChatAdapter chatAdapter;

    private boolean isMaster;

    /**
     * One click handler serves every listed view and dispatches on view id in the switch below. An
     * id bound here without a matching case is ignored, so keep both lists in step when adding a
     * button.
     */
    @OnClick({2131364491, 2131362590, 2131364652, 2131364496, 2131364084, 2131362546, 2131363118, 2131362981,
            2131362980, 2131364268, 2131364146, 2131363152, 2131362968, 2131362969, 2131363004, 2131362917, 2131364059,
            2131363966, 2131364688, 2131364060, 2131362495, 2131364167})
    void itemCick(View view) {
        // Taps that come too soon after the last one are dropped, so one request or screen opens
        // per burst of taps.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_user_collect:
                // The favourite button stays disabled until the request returns. Both callbacks
                // enable it again; if the view is gone by then, it stays disabled.
                collectText.setEnabled(false);
                // With no room loaded, this branch always adds rather than cancels.
                if (liveRoom != null && liveRoom.userVo.isCollect) {
                    cancelFav();
                } else {
                    addFav();
                }
                break;
            case R.id.img_switch_audio:
                if (checkCanSend()) {
                    KeyBordUtils.closeKeyBord(getContext());
                    recordAudioStart(false);
                }
                break;
            case R.id.tv_gife:
                if (liveRoom == null) {
                    return;
                }
                startActivity(paydialogActivity.getRewardGroupPersonIntent(getContext(), 0.0, this.liveRoom.userVo.userId, this.liveRoom.userVo.nickName, this.liveRoom.userVo.icon
                        , groupId));
                break;
            case R.id.tv_share:
                if (liveRoom == null) {
                    return;
                }
                ShareModel shareModel = new ShareModel();
                shareModel.liveRoom = this.liveRoom;
                shareModel.entityType = String.valueOf(11);
                new Navigator().navigateToSharePage(getContext(), shareModel, null);
                break;
            case R.id.tv_menu:
                if (liveRoom == null) {
                    return;
                }
                Intent intent = UserRecipeActivity.getCallingIntent(AndroidApplication.getContext()
                        , this.liveRoom.userId, "", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_link:
                // The host goes to the member page. Other users need camera permission first. The
                // 212 result branch does nothing, so after granting the user has to tap again to
                // apply.
                if (isMaster) {
                    goGroupRoomPersonPage();
                } else {
                    if (PremissionNewUtils.permissionCheck(getContext(), NeedCheck_Camera)) {
                        applyLinkShowPre();
                    } else {
                        PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_Camera, 212);
                    }
                }
                break;
            case R.id.ll_effect:
                showEffectClick();
                break;
            case R.id.tv_create:
                goSendPZ();
                break;
            case R.id.input_txt:
                if (checkCanSend()) {
                    showInputDialog();
                }
                break;
            case R.id.tv_food_more: {
                MediaMoreDialog moreDialog = new MediaMoreDialog();
                moreDialog.setListener(new MediaMoreDialog.MoreListener() {
                    @Override
                    public void onShare() {
                        if (liveRoom == null) {
                            return;
                        }
                        ShareModel shareModel = new ShareModel();
                        shareModel.liveRoom = liveRoom;
                        shareModel.entityType = String.valueOf(11);
                        new Navigator().navigateToSharePage(getContext(), shareModel, null);
                    }

                    @Override
                    public void onUnpinned() {
                        // 举报
                        if (TimeUtils.isFastClick()) {
                            return;
                        }
                        stopPlayAudioBg();
                        new Navigator().navigateToComplaintPage(getContext(), 1, liveRoom.userVo.userId);
                    }

                    @Override
                    public void onDelete() {
                    }

                    @Override
                    public void onDownLoad() {
                    }
                }, liveRoom.userVo.userId, false, isMaster);
                moreDialog.show(getChildFragmentManager(), "moreDialog");
                break;
            }
            case R.id.ll_link_voice_open:
            case R.id.ll_link_voice_close:
                // While linked, this toggles the link fragment's own audio, and the icons follow
                // its previous state. Otherwise the host toggles the microphone and viewers toggle
                // playback.
                if (isLinking) {
                    if (linkFragment != null && checkCanSend()) {
                        if (linkFragment.isMuteAudio()) {
                            llLinkVoiceOpen.setVisibility(View.VISIBLE);
                            llLinkVoiceClose.setVisibility(View.GONE);
                            linkFragment.isMuteAudio(false);
                        } else {
                            llLinkVoiceClose.setVisibility(View.VISIBLE);
                            llLinkVoiceOpen.setVisibility(View.GONE);
                            linkFragment.isMuteAudio(true);
                        }
                    }
                } else {
                    if (isMaster) {
                        switchMute();
                    } else {
                        switchPlayVoice();
                    }
                    // The icons and toast are set from isMute after the switch call, so that call
                    // must update isMute before it returns.
                    if (isMute) {
                        showToastMessage("主播麦克风已关闭");
                        llLinkVoiceClose.setVisibility(View.VISIBLE);
                        llLinkVoiceOpen.setVisibility(View.GONE);
                    } else {
                        showToastMessage("主播麦克风已开启");
                        llLinkVoiceOpen.setVisibility(View.VISIBLE);
                        llLinkVoiceClose.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.ll_switch_camera:
                if (isLinking) {
                    if (linkFragment != null) {
                        linkFragment.switchVideoCamera();
                    }
                } else {
                    switchCamera();
                }
                break;
            case R.id.ll_topic:
                if (isMaster) {
                    editThemeDialog();
                }
                break;
            case R.id.tv_food_menu:
                goMasterFoodMenu();
                break;
            case R.id.tv_order:
                startActivity(new Intent(getContext(), SellerOrderCardActivity.class));
                // The book sub view is cleared as soon as the order page is opened.
                clearBookSubView();
                break;
            case R.id.tv_watch_vlog:
                goWatchVlog();
                break;
            case R.id.ll_join_bg:
            case R.id.ll_join_bg2:
                goGroupRoomPersonPage();
                break;
            case R.id.tv_setting:
                // For non-hosts the settings button closes the screen instead of opening settings.
                if (!isMaster) {
                    getActivity().finish();
                    break;
                }
                showSettingDialog(false);
                break;
            case R.id.img_music:
                // A closed room music setting only gives a toast. With no room loaded, neither
                // branch acts.
                if (liveRoom != null && !this.liveRoom.musicOpen) {
                    showToastMessage("主播已关闭背景音乐");
                } else {
                    if (liveRoom != null && !TextUtils.isEmpty(this.liveRoom.musicUrl)) {
                        if (!this.liveRoom.musicOpen) {
                            this.liveRoom.musicOpen = true;
                            startPlayAudioBg();
                        } else {
                            this.liveRoom.musicOpen = false;
                            stopPlayAudioBg();
                        }
                    }
                }
                break;
        }
    }

    List<Map> foodSaveMaps;
    MenuBook oldMenuBook;
    String editTextString;
    ArrayList<String> gifs;
    ArrayList<MediaItem> mMediaSelectedList;

    private void showInputDialog() {
        FileUrlsEntity audioUrlEntity = null;
        ArrayList<FileUrlsEntity> imgUrlList = null;
        // Saved entries with fileType "2" become the single audio attachment, and the last one
        // wins. Every other entry is sent as an image with fileType "0". The "" + value joins turn
        // missing keys into the text "null". For example, {fileType:2, fileUrl:u, duration:5}
        // gives audio duration "5".
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            for (int i = 0; i < foodSaveMaps.size(); i++) {
                if (StringUtils.equals("2", "" + foodSaveMaps.get(i).get("fileType"))) {
                    audioUrlEntity = new FileUrlsEntity();
                    audioUrlEntity.fileType = "2";
                    audioUrlEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    audioUrlEntity.duration = "" + foodSaveMaps.get(i).get("duration");
                } else {
                    if (imgUrlList == null) {
                        imgUrlList = new ArrayList<>();
                    }
                    FileUrlsEntity imgEntity = new FileUrlsEntity();
                    imgEntity.fileUrl = "" + foodSaveMaps.get(i).get("fileUrl");
                    imgEntity.fileType = "0";
                    imgUrlList.add(imgEntity);
                }
            }
        }
        InputTextAndAudioDialog inputTextAndAudioDialog = InputTextAndAudioDialog.getInstance(tvInputTxt.getText().toString(), imgUrlList, audioUrlEntity, editTextString, gifs, 1);
        inputTextAndAudioDialog.setOnItemSelectListener(new InputTextAndAudioDialog.OnSelectListener() {
            @Override
            public void onSelect(int position, String editString, ArrayList<String> strings) {
                // The GIF list is stored before branching, so the image check below sees the
                // dialog's latest selection.
                gifs = strings;
                // Position 0 sends text, 1 records audio and keeps the draft, 2 picks an image and
                // keeps the draft, and 3 sends an emoji message.
                if (position == 0) {
                    sendSuggest(editString, null);
                } else if (position == 1) {
                    editTextString = editString;
                    recordAudioStart(true);
                } else if (position == 2) {
                    editTextString = editString;
                    // An image and a GIF share one slot, so the picker opens only when no GIF is
                    // chosen.
                    if (gifs != null && gifs.size() > 0) {
                        showToastMessage("图片和GIF最多1张");
                    } else {
                        selectImage();
                    }
                } else if (position == 3) {
                    sendEmojiMsg(editString);
                }
            }
        });
        inputTextAndAudioDialog.show(getChildFragmentManager(), "textandimg");
    }

    private void selectImage() {
        // The picker allows one item, no camera, and single select. The earlier selection is
        // restored only when saved entries exist. The result comes back under request code 211.
        MediaOptions.Builder builder = new MediaOptions.Builder().canSelectMulti(false);
        builder.setMaxSelectItem(1).selectMode(0).setCanGoCamera(false);
        if (foodSaveMaps != null && foodSaveMaps.size() > 0) {
            builder.setMediaListSelected(mMediaSelectedList);
        }
        MediaOptions mediaOptions = builder.build();
        Intent intent = MediaPickerActivity.getCallingIntent(getContext(), mediaOptions);
        startActivityForResult(intent, 211);
    }

    private ShareModel getShareModel() {
        // liveRoom must be loaded before this is called, since its user and title are read
        // directly.
        return ShareModelCreateUtils.getShareModelLive(this.liveRoom.userVo, oldMenuBook, this.liveRoom.title, isMaster);
    }

    private void startAudioPower() {
        PremissionNewUtils.getPermissinoPower(getActivity(), NeedCheck_PERMISSIONS, 207);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 208 gates publishing. If it is denied, resources are released and the activity is
        // closed.
        if (requestCode == 208) {
            if (PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults)) {
                initPublish();
            } else {
                closeResourse();
                getActivity().finish();
            }
        } else if (requestCode == 212) {

        } else if (requestCode == 207) {
            // The recorder is prepared whatever the user chose, and the grant result returned by
            // the helper is not used.
            initRecordPre();
            PremissionNewUtils.onRequestPermissionsResult(permissions, grantResults);
        }
    }

    public void scollEnd() {
        // Scrolls 300 ms later to the last item, index count - 1. It does nothing when the adapter
        // is empty.
        chatRecyView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (chatAdapter.getItemCount() > 0) {
                    if (chatRecyView == null) {
                        return;
                    }
                    chatRecyView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        }, 300);
    }

    List<String> animgUrls;

    public void getAllRoomUser() {
        MyLog.i("testUser", "masterUserId:" + masterUserId);
        Map paramsMap = new ArrayMap<>();
        // Only the first page of up to 100 members is fetched. roomUserAllNum comes from the
        // server's total, so it can be larger than the number of icons loaded.
        paramsMap.put("pageNum", "1");
        paramsMap.put("pageSize", "100");
        paramsMap.put("type", "0");
        paramsMap.put("userId", this.masterUserId);
        Utils.GetDefaultMapJsonRequest(paramsMap, "/chat/pageChatGroupLog", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("testUser", "response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserSimpleInfo>>() {
                    @Override
                    public List<UserSimpleInfo> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        // state must be a numeric string, and only 0 is treated as success. Any
                        // other state leaves the counts and icons as they were.
                        int parseInt = Integer.parseInt(JSONUtil.getJSONString("state", params[0]));
                        if (parseInt == 0) {
                            String result = JSONUtil.getJSONString("data", params[0]);
                            String total = JSONUtil.getJSONString("total", result);
                            roomUserAllNum = Utils.getIntStr(total);
                            MyLog.i("testUserShow", "Get allshowAllNum:" + roomUserNum + "  allNum:" + roomUserAllNum);
                            List<UserSimpleInfo> list = JSONUtil.getList("records", result, UserSimpleInfo.class);
                            if (list != null && list.size() != 0) {
                                if (animgUrls == null) {
                                    animgUrls = new ArrayList<>();
                                }
                                for (int i = 0; i < list.size(); i++) {
                                    // Each icon URL gets an image resize query for width 80.
                                    // animgUrls is only appended to, so every call adds another
                                    // page of icons.
                                    animgUrls.add(list.get(i).getIcon_url() + "?x-oss-process=image/resize,w_80,limit_0");
                                }
                            }
                        }
                        // The task always returns null, and its results pass through
                        // roomUserAllNum and animgUrls. showLiveFlagView reads those fields rather
                        // than the argument.
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<UserSimpleInfo>>() {
                    @Override
                    public void onPostExecute(List<UserSimpleInfo> roomUsers) {
                        showLiveFlagView();
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    private void cancelFav() {
        Utils.collectUser(this.masterUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                collectText.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                // View state is touched only while the fragment is active. A late response after
                // leaving is dropped.
                if (!thisViewActive()) {
                    return;
                }
                collectText.setEnabled(true);
                ToastUtils.showToast(getContext(), getResources().getString(R.string.cancel_fav_success));
                // The local flag is cleared without checking the response state, unlike addFav.
                liveRoom.userVo.isCollect = false;
                showFavInfo();
                // Other EventBus subscribers are told the favourite state of this master user
                // changed.
                EventBus.getDefault().post(new SomethingChangEvent(41, masterUserId));
            }
        });
    }

    private void addFav() {
        Utils.collectUser(this.masterUserId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                collectText.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                if (!thisViewActive()) {
                    return;
                }
                collectText.setEnabled(true);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                // Only state 0 marks the user as collected and notifies subscribers. Otherwise the
                // server message is shown and the flag is unchanged.
                if (model.getState() == 0) {
                    liveRoom.userVo.isCollect = true;
                    ToastUtils.showToast(getContext(), getResources().getString(R.string.fav_success));
                    showFavInfo();
                    SomethingChangEvent event = new SomethingChangEvent(40, masterUserId);
                    EventBus.getDefault().post(event);
                } else {
                    showToastMessage(model.getMessage());
                }
            }
        });
    }
}
