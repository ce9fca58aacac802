package com.calnoria.chating.view.fragment.partner;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseLiveAliNewFragment;
import com.calnoria.chating.dataNew.ShopData;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.user.BookLSOrder;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.model.user.UserInfoNew;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.main.MerchantsPzActivity;
import com.calnoria.chating.view.activity.menu.UserMenuBlogActivity;
import com.calnoria.chating.view.activity.musicBg.CreateNewBGVideoActivity;
import com.calnoria.chating.view.activity.partner.GroupRoomPersonActivity;
import com.calnoria.chating.view.activity.partner.RecordAudioDialogFragment;
import com.calnoria.chating.view.selfview.dialog.BookApplyForCustomDialog;
import com.calnoria.chating.view.selfview.dialog.CreateMoreLineDialog;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Group live room screen. Layout and buttons depend on whether the current user is the room
 * master.
 */
public class GroupRtcRoomFragment extends BaseLiveAliNewFragment implements RecordAudioDialogFragment.RecordStateListener {
    @BindView(R.id.tv_user_collect)
    TextView collectText;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_watch_vlog)
    View tvWatchVlog;
    @BindView(R.id.tv_menu)
    View tv_menu;
    @BindView(R.id.tv_share)
    FrameLayout tv_share;
    @BindView(R.id.tv_food_more)
    FrameLayout tv_food_more;

    @BindView(R.id.tv_gife)
    View tvGife;
    @BindView(R.id.tv_link)
    View tvLink;
    @BindView(R.id.tv_order_point)
    TextView tvOrderPoint;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_create)
    View tvCreate;
    @BindView(R.id.ll_order)
    FrameLayout orderLayout;

    private boolean isMaster;
    private String linkStartTime;
    private int liveTime;
    private int pageNum;
    boolean isHintLive;

    ShopData shopData;

    /**
     * Fills the room screen from liveRoom: role-based buttons, background image, music, secret
     * check, and the owner's seller status.
     */
    private void getUserInfo() {
        if (StringUtils.isEmpty(masterUserId)) {
            return;
        }

        // tvCreate is hidden before the liveRoom check, so it stays hidden even when no room is
        // loaded. An empty masterUserId leaves it untouched.
        tvCreate.setVisibility(View.GONE);
        if (liveRoom == null) {
            return;
        }

        playBgUrl = liveRoom.musicUrl;
        playBgUrlTitle = liveRoom.musicName;

        // Both ids take the room id. getIsSecret later sends groupId as the userId query field.
        chatGroupId = liveRoom.id;
        groupId = liveRoom.id;

        if (isMaster) {
            orderLayout.setVisibility(View.VISIBLE);
        } else {
            orderLayout.setVisibility(View.GONE);
        }

        isOpenMusicBg = liveRoom.musicOpen;
        showDragImg();
        Log.d("2222222222222", liveMode + "");
        // Background music is driven here only in chat mode or for the master. Otherwise the
        // playback state is left alone.
        if (isChatModel() || isMaster) {
            if (liveRoom != null && liveRoom.musicOpen) {
                startPlayAudioBg();
            } else {
                stopPlayAudioBg();
            }
        }

        getIsSecret();
        if (!isMaster) {
            startPlayVideo();
            getLinkInfo();
        }

        showTheme(liveRoom.title);
        showLiveFlagView();
        String bgImg = liveRoom.bgUrl;
        // The literal string "null" is treated like an empty background, and the owner's icon is
        // used instead.
        if (StringUtils.isEmpty(bgImg) || "null".equals(bgImg)) {
            bgImg = liveRoom.userVo.icon;
        }

        if (StringUtils.isEmpty(bgImg)) {
            imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
        } else {
            // request a resized copy of the background from the image service
            Glide.with(getContext()).load(bgImg + "?x-oss-process=image/resize,w_500,limit_0").asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // Glide can deliver after the view is unbound, leaving imgBg null.
                    if (imgBg != null) {
                        if (resource != null) {
                            imgBg.setImageBitmap(resource);
                        } else {
                            imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                        }

                    }

                }
            });
        }


        // Assumes arguments were set; isForLink defaults to false and linkType to 0 when absent.
        boolean isForLink = getArguments().getBoolean("isForLink");
        int linkType = getArguments().getInt("linkType");
        if (isMaster) {
            tvGife.setVisibility(View.GONE);
            if (isForLink) {
                showLinkView(linkType, getArguments().getString("linkUserId"));
            } else {
                // The setting dialog shows once: the stored flag is cleared right after the first
                // display.
                if (SPManager.getShowLiveSetting(getContext())) {
                    showSettingDialog(true);
                    SPManager.setShowLiveSetting(getContext(), false);
                }
            }

            if (isMaster) {
                if (UserManager.getInstance().getUserInfoNew().isSellerPower()) {
                    tvOrder.setVisibility(View.VISIBLE);
                } else {
                    tvOrder.setVisibility(View.GONE);
                }
                tv_food_more.setVisibility(View.GONE);
                tv_share.setVisibility(View.VISIBLE);
            } else {
                tv_food_more.setVisibility(View.VISIBLE);
                tv_share.setVisibility(View.GONE);
                tvOrder.setVisibility(View.GONE);
            }
        } else {
            tvGife.setVisibility(View.VISIBLE);
            // Reset the live timer when the room is not currently live or the hint flag is set.
            if (!"1".equals(isRooming()) || isHintLive) {
                liveTime = 0;
            }

            if (isForLink) {
                showLinkView(linkType, masterUserId);
            }
            tvOrder.setVisibility(View.GONE);
            tvOrderPoint.setVisibility(View.GONE);
        }

        Utils.getUserInfo(liveRoom.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Async reply: skip it once the view is no longer active, so the bound views are
                // not touched.
                if (!thisViewActive()) {
                    return;
                }

                MyLog.i("testUserInfo", "userMenu info:" + response);
                // Only state 0 is handled. Other states and network errors leave the link, vlog
                // and menu buttons as they were.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    UserInfoNew userInfoNew = JSONUtil.getData("data", response, UserInfoNew.class);
                    if (!userInfoNew.isSellerPower()) {
                        tvLink.setVisibility(View.VISIBLE);
                        tvWatchVlog.setVisibility(View.GONE);
                        tv_menu.setVisibility(View.GONE);
                    } else {
                        tvLink.setVisibility(View.GONE);
                        tvWatchVlog.setVisibility(View.VISIBLE);
                        tv_menu.setVisibility(View.VISIBLE);
                        getShopNoAuth(liveRoom.userId);
                    }
                }
            }
        });

    }


    /**
     * Decides isSecret and showSecret, then starts video and link info unless the fragment was
     * opened for a link.
     */
    public void getIsSecret() {

        // Only a non-master in a closed group waits for the list. Everyone else is treated as
        // allowed at once and starts playback straight away.
        if (isJoinClose && !isMaster) {
            Map<String, String> map = new ArrayMap();
            map.put("banReceive", "1");
            map.put("pageNum", "1");
            // Only one page of 100 entries is fetched, so a user listed beyond the first 100
            // counts as not listed.
            map.put("pageSize", "100");
            map.put("type", "1");
            map.put("userId", groupId);

            Utils.GetDefaultMapJsonRequest(map, "/chat/pageChatGroupLog", new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    MyLog.i("test", "白名单：" + response);
                    // The response can arrive after the view is gone, and the code below touches
                    // bound views and arguments.
                    if (!thisViewActive()) {
                        return;
                    }

                    String records = JSONUtil.getJSONString("data", response);
                    List<UserFriendInfo> chatInfoList = JSONUtil.getList("records", records, UserFriendInfo.class);
                    StringBuilder userIdSb = new StringBuilder();
                    if (chatInfoList != null && chatInfoList.size() > 0) {
                        for (int i = 0; i < chatInfoList.size(); i++) {

                            UserFriendInfo chatGroupMember = chatInfoList.get(i);
                            // The first id goes in without a separator, so the joined string has
                            // no leading or trailing comma before the wrapping below.
                            if (i == 0) {
                                userIdSb.append(chatGroupMember.getUser_id());
                            } else {
                                userIdSb.append(",");
                                userIdSb.append(chatGroupMember.getUser_id());
                            }
                        }
                    }

                    // the current user is allowed in only when listed as a whole id
                    String userIds = "," + userIdSb.toString() + ",";
                    // Example: listed ids 12 and 345 give ",12,345,". A current id of 34 looks for
                    // ",34," and is not found. An empty list gives ",,", so the user is never
                    // matched and isSecret becomes true.
                    if (userIds.contains("," + SPManager.getCurrentUserId(getContext()) + ",")) {
                        isSecret = false;
                    } else {
                        isSecret = true;
                    }

                    if (!isMaster) {
                        showLiveFlagView();
                        if (!getArguments().getBoolean("isForLink")) {
                            startPlayVideo();
                            getLinkInfo();
                        }
                    }

                    // True only when the group is closed and the current user is on the fetched
                    // list.
                    showSecret = isJoinClose && !isSecret;
                }
            });
        } else {
            isSecret = false;
            if (!getArguments().getBoolean("isForLink")) {
                startPlayVideo();
                getLinkInfo();
            }
            showSecret = isJoinClose && !isSecret;
            // Chat history is loaded only on this branch, not after the list request returns.
            getChatMsgRecord(pageNum);

        }
    }

    private void showFavInfo() {
        if (liveRoom == null) {
            return;
        }

        // Already-followed rooms hide the follow button. Otherwise it is shown.
        if (this.liveRoom == null || !this.liveRoom.userVo.isCollect) {
            this.collectText.setText("关注");
            this.collectText.setVisibility(View.VISIBLE);
        } else {
            this.collectText.setText("已关注");
            this.collectText.setVisibility(View.GONE);
        }

    }


    /**
     * Only stores the id. Nothing reloads until getUserInfo runs again.
     */
    public void changeUserId(String masterUserId) {
        this.masterUserId = masterUserId;
    }

    @OnClick({R.id.tv_user_collect, R.id.tv_theme})
    public void onUserPage() {
        Navigator navigator = new Navigator();
        navigator.navigateToUserMenuPage(getContext(), liveRoom.userVo.userId, liveRoom.userVo.icon, null);
    }


    private boolean checkCanSend() {
        // Returns false and shows a toast when interaction is restricted.
        if (!canSend) {
            showToastMessage("主人已限制互动");
            return false;
        }
        return true;
    }

    private boolean checkSecreModel() {
        // Blocks sending only when both showSecret and isSecret are set. The toast depends on
        // isJoinClose.
        if (showSecret && isSecret) {
            if (isJoinClose) {
                showToastMessage("没有私密群聊权限");
            } else {
                showToastMessage("私密互动群已关闭");
            }
            return false;
        }
        return true;
    }

    @OnClick(R.id.iv_drag_icon)
    void itemClickDrag() {
        // Clicks within 1500 ms of the previous one are ignored.
        if (TimeUtils.isFastClick(1500)) {
            return;
        }
        if (liveRoom == null) {
            return;
        }
        if (isMaster) {
            // Audio is stopped before the master opens the background video editor.
            stopPlayAudioBg();
            startActivity(CreateNewBGVideoActivity.getCallingIntentForType(getContext(), liveRoom, groupId, 1));
        } else {
            if (liveRoom == null) {
                return;
            } else if (!liveRoom.musicOpen) {
                showToastMessage("主播已关闭背景音乐");
                return;
            }

            // Listeners can toggle music only in chat mode. isOpenMusicBg records their choice.
            if (isChatModel()) {
                if (mediaIsPlay) {
                    showToastMessage("音乐已暂停");
                    pausDragAnim();
                    stopPlayAudioBg();
                    isOpenMusicBg = false;
                } else {
                    showToastMessage("音乐已播放");
                    startDragAnim();
                    startPlayAudioBg();
                    isOpenMusicBg = true;
                }
            }
        }
    }

    BookApplyForCustomDialog customApplyDialog;

    private void showBookApplyForCustomDialog(BookLSOrder bookLSOrder) {
        customApplyDialog = BookApplyForCustomDialog.getInstance(masterUserId, bookLSOrder, groupId, masterUserId, String.valueOf(liveMode));
        customApplyDialog.show(getChildFragmentManager(), "bookcustom");
    }


    /**
     * Builds a link-apply message for userId and posts it on the EventBus. It is not sent from
     * here. end_time is omitted when empty.
     */
    protected void sendApplyLinkMqtt(String userId, String endTime, String mode) {
        ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
        chatMqttSendMsg.userId = userId;
        Map<String, Object> paramsSend = new ArrayMap<String, Object>();
        paramsSend.put("type", "0");
        paramsSend.put("user_id", SPManager.getCurrentUserId(getContext()));
        paramsSend.put("user_name", SPManager.getCurrentUserName(getContext()));
        paramsSend.put("user_img", SPManager.getCurrentUserImg(getContext()));
        if (!StringUtils.isEmpty(endTime)) {
            paramsSend.put("end_time", endTime);
        }
        paramsSend.put("chat_type", "2");
        paramsSend.put("group_id", groupId);
        paramsSend.put("group_user_id", masterUserId);
        paramsSend.put("link_model", mode);
        String jsonValue = JSON.toJSONString(paramsSend);
        chatMqttSendMsg.sendMsgJson = jsonValue;
        EventBus.getDefault().post(chatMqttSendMsg);
    }

    @Deprecated
    private void showCustomApplyLinkDialog() {
        BookApplyForCustomDialog customApplyDialog = BookApplyForCustomDialog.getInstance(masterUserId, null, groupId, masterUserId, String.valueOf(liveMode), true);
        customApplyDialog.show(getChildFragmentManager(), "usercustom");
        customApplyDialog.setStateChangeListener(new BookApplyForCustomDialog.StateChangeListener() {
            @Override
            public void linkStartTime(String linkStartTime) {
                GroupRtcRoomFragment.this.linkStartTime = linkStartTime;
            }

            @Override
            public void itemChangeBlack(boolean isBlack) {

            }

            @Override
            public void stateChagneListener(String status, String msgTip) {

            }

            @Override
            public void onCancelLinking() {

            }
        });
    }

    private void goGroupRoomPersonPage() {
        if (liveRoom == null) {
            return;
        }
        startActivity(GroupRoomPersonActivity.getCallingIntent(getContext(), masterUserId, liveRoom.id , liveMode));
    }


    private void editThemeDialog() {
        if (liveRoom == null) {
            return;
        }

        CreateMoreLineDialog moreLineDialog = CreateMoreLineDialog.getInstance("", liveRoom.title, "请输入饭圈号话题", "输入饭圈号话题", 60);
        moreLineDialog.show(getChildFragmentManager(), "inputTheme");
        moreLineDialog.setOnChangeCommitListener(new CreateMoreLineDialog.OnChangeCommitListener() {
            @Override
            public void changeCommit(String title) {
                editTitle(getContext(), title);
            }
        });
    }

    private void clearBookSubView() {
        Map<String, String> map = new ArrayMap();
        map.put("entityType", "20");
        Utils.GetDefaultMapRequestGet(map, "/entity/resetSubs", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
            }
        });

        // The point badge is hidden at once, whatever the reset request returns.
        tvOrderPoint.setVisibility(View.GONE);
    }

    private void getShopNoAuth(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }

        Utils.getShopNoAuth(id, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Same guard as the other callbacks. shopData is set only for state 0, so a failed
                // call leaves any earlier value in place.
                if (!thisViewActive()) {
                    return;
                }

                MyLog.i("getShopNoAuth", "getShopNoAuth info:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    shopData = JSONUtil.getData("data", response, ShopData.class);
                }
            }
        });
    }

    private void goMasterFoodMenu() {
        Intent intent = new Intent(getContext(),
                MerchantsPzActivity.class);
        if (liveRoom != null) {
            intent.putExtra("title", liveRoom.userVo.nickName);
            intent.putExtra("isMerchants", liveRoom.userVo.status3 == 2);
        } else {
            intent.putExtra("title", liveRoom.userVo.nickName);
        }

        intent.putExtra("id", masterUserId);

        // shopId is added only after getShopNoAuth has stored a shop with an id.
        if (shopData != null && !TextUtils.isEmpty(shopData.id)) {
            intent.putExtra("shopId", shopData.id);
        }

        startActivity(intent);
    }

    private void goWatchVlog() {
        if (liveRoom == null) {
            return;
        }

        startActivity(UserMenuBlogActivity.getCallingIntent(getContext(), masterUserId, liveRoom.userVo.nickName));
    }


}
