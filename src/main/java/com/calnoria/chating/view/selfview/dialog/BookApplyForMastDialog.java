/*
 * Shows a bottom dialog with another user's profile inside a group live room, and lets the current
 * user follow, block, mute, remove or mention that user and manage a voice or video link ("连麦")
 * with them. Profile data comes from a UserFriendInfo passed in the arguments, or from a later
 * searchFriendInfo lookup. Results go out three ways: HTTP calls through Utils and ILiveModel,
 * ChatMqttSendMsg and SomethingChangEvent objects posted on the default EventBus, and callbacks on
 * an optional OnDismissListener. The link-apply flow keeps its state in linkStringData,
 * isLinkApply and countDownLink, and the 15-minute timer shows that state on screen. EventBus
 * registration happens in initView and is undone in onDestroy.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.chat.ChatMqttSendMsg;
import com.calnoria.chating.model.publish.ChatRtcGet;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.user.BookLSOrder;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.model.user.UserFriendInfo;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.GroupRtcRoomActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.live.ILiveModel;
import com.calnoria.network.api.live.LiveModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom-sheet dialog whose views are bound by ButterKnife from dialog_book_apply. Each network
 * callback checks the dialog state again before it touches views or local flags.
 */
public class BookApplyForMastDialog extends BaseBottomDialog {
	@BindView(R.id.img_head)
	RoundedImageView imgHead;
	@BindView(R.id.tv_name)
	TextView tvName;
	private UserDetailInfo2 userVo;

	@BindView(R.id.ll_link_action)
	View llLinkAction;
	@BindView(R.id.tv_linking)
	TextView tvLinking;
	@BindView(R.id.tv_cancel_link)
	TextView tvCancelLink;
	@BindView(R.id.tv_at)
	TextView tvAt;
	@BindView(R.id.tv_black)
	TextView tvBlack;
	@BindView(R.id.tv_collect)
	TextView tvCollect;
	@BindView(R.id.tv_mute_speak)
	TextView tvMuteSpeak;
	@BindView(R.id.ll_online_bottom)
	 LinearLayout ll_online_bottom;
	private String userId;
	private String groupId;
	/**
	 * Timer for the pending link request. startLinkCountDown replaces it, and stopLinkCount or
	 * onDetach cancels it.
	 */
	CountDownTimer countDownLink;
	private boolean isLinkApply;// 是否是申请者
	/**
	 * Time text of the latest link request, read by TimeUtils.getTimeDistanceForSecond. An empty
	 * or null value means no request is pending, so startLinkApply may send a new one.
	 */
	String linkStringData;
	/**
	 * Request code passed to the room-open activity and matched in onActivityResult.
	 */
	private final int RequestCode_OpenRoom = 275;
	boolean isShowLink;
	/**
	 * Holds the profile and the room state (online, banSend, link flags, isAudio). Most actions
	 * read it without a null check, so initData or searchFriendInfo must fill it first.
	 */
	UserFriendInfo userFriendInfo;
	private boolean isOrderMaster;
	/**
	 * Optional observer. It is told about block changes, removal, cancelled links and detaching.
	 */
	OnDismissListener dismissListener;
	private ILiveModel iLiveModel = new LiveModel();
	/***
	 * @param userId
	 *            userfriend id
	 * @return
	 */
	public static BookApplyForMastDialog getInstance(String userId, BookLSOrder bookLSOrder, String groupId,
			String liveStatue) {
		// Builds the dialog from a booking order. This overload always stores isShowLink as false.
		// initData never reads the order, so the views stay empty until searchFriendInfo is
		// called.
		BookApplyForMastDialog bookSuccessForUserDialog = new BookApplyForMastDialog();
		Bundle bundle = new Bundle();
		bundle.putString("userId", userId);
		bundle.putSerializable("bookLsOrder", bookLSOrder);
		bundle.putString("groupId", groupId);
		bundle.putString("liveStatue", liveStatue);
		bundle.putBoolean("isShowLink",false);
		bookSuccessForUserDialog.setArguments(bundle);
		return bookSuccessForUserDialog;

	}
	
	/**
	 * Same as the overload above, except that the caller chooses isShowLink.
	 */
	public static BookApplyForMastDialog getInstance(String userId, BookLSOrder bookLSOrder, String groupId,
			String liveStatue,boolean isShowLink) {
		BookApplyForMastDialog bookSuccessForUserDialog = new BookApplyForMastDialog();
		Bundle bundle = new Bundle();
		bundle.putString("userId", userId);
		bundle.putSerializable("bookLsOrder", bookLSOrder);
		bundle.putString("groupId", groupId);
		bundle.putString("liveStatue", liveStatue);
		bundle.putBoolean("isShowLink",isShowLink);
		bookSuccessForUserDialog.setArguments(bundle);
		return bookSuccessForUserDialog;

	}
	
	
	/**
	 * Builds the dialog from a ready profile. This is the only factory whose arguments make
	 * initData fill the views straight away.
	 */
	public static BookApplyForMastDialog getInstance(String userId, UserFriendInfo userfriendInfo, String groupId,
			String liveStatue,boolean isShowLink) {
		BookApplyForMastDialog bookSuccessForUserDialog = new BookApplyForMastDialog();
		Bundle bundle = new Bundle();
		bundle.putString("userId", userId);
		bundle.putSerializable("userFriendInfo", userfriendInfo);
		bundle.putString("groupId", groupId);
		bundle.putString("liveStatue", liveStatue);
		bundle.putBoolean("isShowLink",isShowLink);
		bookSuccessForUserDialog.setArguments(bundle);
		return bookSuccessForUserDialog;

	}
	
	public void setOnDismissListener(OnDismissListener dismissListener){
		this.dismissListener = dismissListener;
	}
	
	/**
	 * Reads the ids and the link flag from the arguments. It fills the views only when a
	 * UserFriendInfo was passed in.
	 */
	@Override
	public void initData() {
		isShowLink = getArguments().getBoolean("isShowLink");
		userId = getArguments().getString("userId");
		groupId= getArguments().getString("groupId");
		MyLog.i("testOrder","userId:"+userId+" groupId:"+groupId+" showLink:"+isShowLink);
		// userVo is taken from the friend info, so notifyCollectView and the follow, block and
		// mention actions all work on that nested object.
		if (getArguments().getSerializable("userFriendInfo") != null) {
			userFriendInfo = (UserFriendInfo) getArguments().getSerializable("userFriendInfo");
			userVo = userFriendInfo.userVo;
			initView();
		}

	}
	
	/**
	 * Cancels the countdown and clears the link state before the listener hears onDismiss, so no
	 * timer tick runs against detached views.
	 */
	@Override
	public void onDetach() {
		stopLinkCount();
		if(dismissListener!=null)
			dismissListener.onDismiss();
		super.onDetach();
	}
	
	/**
	 * Fetches the user's profile and restores the link UI from the server state: an active link
	 * shows the action row, and a pending request restarts the countdown for the time left.
	 */
	public void searchFriendInfo() {
		MyLog.i("test","searchLinkStatus:"+userId+" groupId:"+groupId+" myId:"+SPManager.getCurrentUserId(getContext()));
			Utils.getUserInfo(userId, new ResultCallback<String>() {
				@Override
				public void onResponse(String response) {
					MyLog.i("testorder","taginfo"+response);
					// The response can arrive after the dialog is closed. Without this check,
					// getContext and the bound views would be used while detached.
					if(!isAdded())
						return;
					userFriendInfo = JSONUtil.getData("data", response, UserFriendInfo.class);
					Glide.with(getContext()).load(userFriendInfo.getIcon_url() + "?x-oss-process=image/resize,w_150,limit_0")
							.asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
					if (userFriendInfo.isLinking()) {
						llLinkAction.setVisibility(View.VISIBLE);
						tvLinking.setVisibility(View.GONE);
					} else if (userFriendInfo.isApplyLink()) {// 申请连麦倒计时
						// A micStatus of "1" means the other user applied, so this side may
						// refuse. In every other case this side is the applicant and can only
						// cancel.
						if ("1".equals(userFriendInfo.getMicStatus())) {
							isLinkApply = false;
							tvCancelLink.setText("拒绝连麦");
						} else {
							isLinkApply = true;
							tvCancelLink.setText("取消连麦");
						}
						linkStringData = userFriendInfo.getMic_date();
						// The time left is 900 seconds minus the time since mic_date. For example,
						// a request made 300 s ago gives (900 − 300) × 1000 = 600000 ms, a
						// 10-minute countdown.
						startLinkCountDown(
								(900L - TimeUtils.getTimeDistanceForSecond(linkStringData)) * 1000L);
					}
				}

				@Override
				public void onError(Request request, Exception e) {

				}
			});
	}
	
	
	/***
	 * 更新 关注 拉黑 禁言 状态
	 */
	private void notifyCollectView(){
		// This runs from network and dialog callbacks, where getResources would fail once the
		// dialog is detached.
		if(!isAdded()){
			return;
		}
		tvCollect.setText(userVo.isCollect?"已关注":"关注TA");
		tvCollect.setBackgroundResource(userVo.isCollect ? R.drawable.solid_radius_fce150_10 : R.drawable.solid_radius_f4f6fa_10);
		tvCollect.setTextColor(userVo.isCollect ? getResources().getColor(R.color.color_161A2A) : getResources().getColor(R.color.color_9CA0AB));
		tvName.setText(Utils.getSimpleString(userVo.nickName));
		tvBlack.setText(userVo.isBlack?"解除拉黑":"拉黑TA");
		tvBlack.setTextColor(userVo.isBlack?getResources().getColor(R.color.color_161A2A):getResources().getColor(R.color.color_9CA0AB));
		tvBlack.setBackgroundResource(userVo.isBlack?R.drawable.solid_radius_fce150_10:R.drawable.solid_radius_f4f6fa_10);
		// The mute state lives on userFriendInfo, not on userVo, so the mute button needs that
		// object even when userVo is set.
		tvMuteSpeak.setText(userFriendInfo.banSend?"已禁言TA":"禁言TA");
		tvMuteSpeak.setTextColor(userFriendInfo.banSend?getResources().getColor(R.color.color_161A2A):getResources().getColor(R.color.color_9CA0AB));
		tvMuteSpeak.setBackgroundResource(userFriendInfo.banSend?R.drawable.solid_radius_fce150_10:R.drawable.solid_radius_f4f6fa_10);
				
	}

	public void initView() {
		// EventBus throws if the same subscriber is registered twice. The check lets initView run
		// more than once.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}

		if (userVo != null) {
			Glide.with(getContext()).load(userVo.icon + "?x-oss-process=image/resize,w_150,limit_0").asBitmap()
					.error(R.drawable.ic_launcher)
					.diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgHead);
			tvName.setText(Utils.getSimpleString(userVo.nickName));
			notifyCollectView();
		}
	

		// The online footer is shown only while the user is online. userFriendInfo must be
		// non-null here.
		if(userFriendInfo.online){
			ll_online_bottom.setVisibility(View.VISIBLE);
		}else{
			ll_online_bottom.setVisibility(View.GONE);
		}

	}
	
	/**
	 * Receives link events for any user on the main thread and acts only when the event's user
	 * matches this dialog's userId. Type "6" (cancelled) and type "1" (agreed) both close the
	 * dialog.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void changeLinkState(ChatRtcGet rtcGet) {
		String userId = rtcGet.userId;
		String type = rtcGet.type;
		if (StringUtils.equals(userId, this.userId)) {
			if ("6".equals(type)) {// 取消连麦
				if (countDownLink != null) {
					// Runs the timer's finish step by hand so the link row is reset before the
					// dialog closes.
					countDownLink.onFinish();
				}
				dismiss();
			} else if ("1".equals(type)) {// 同意连麦
				dismiss();
			}
		}
	}
	
	@Override
	public void onDestroy() {
		// Pairs with the registration in initView, so events no longer reach a destroyed dialog.
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}
	
	@OnClick({ R.id.ll_online_bottom, R.id.tv_at, R.id.tv_black,R.id.tv_mute_speak, R.id.tv_collect,R.id.tv_remove_room,R.id.tv_suggest })
	void userInfoClick(View v) {
		// Ignores taps that TimeUtils.isFastClick flags, so one action cannot send duplicate
		// requests.
		if (TimeUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.ll_online_bottom:
			showToastMessage("功能开发中");
			break;
		case R.id.tv_at:
			// userVo is null when the dialog was built without a friend info and no lookup has
			// filled it.
			if (userVo == null)
				return;
			ChatActivity.jumpChatActivity(getContext(), userVo.userId, userVo.nickName);
			break;
		case R.id.tv_black:
			showBlackDialog();
			break;
		
		case R.id.tv_collect:
			collectUser();
			break;
		case R.id.tv_suggest:
			goSuggest();
			break;
		case R.id.tv_remove_room:
			showRemoveDialog();
			break;
		case R.id.tv_mute_speak:
			showMuteSpeak();
			break;
		}
	}
	/**
	 * Link actions need userFriendInfo, because they read its link flags and its isAudio mode.
	 */
	@OnClick({ R.id.tv_link, R.id.tv_linking, R.id.tv_link_time, R.id.tv_cancel_link })// 我申请和 同意申请
	void itemClick(View v) {
		if(userFriendInfo == null )
			return;
		switch (v.getId()) {
		case R.id.tv_link:// 申请连麦
			startLinkApply();
			break;
		case R.id.tv_linking:// 同意连麦申请
			// Only the side that did not apply can accept. The SPManager room-open flag decides
			// between accepting now and going through toPayGroupRoom.
			if (!isLinkApply ) {
				// 付费检查
				if (SPManager.getMyGroupRoomOpen(getContext())) {
					agreeLinkApply();
				}else{
					toPayGroupRoom(0);
				}
			}
			break;
		case R.id.tv_cancel_link:
			// During a live link, this posts a type "14" message with chat_type "3" to the group
			// to take the user off the mic. It then resets the status and closes the dialog.
			if(userFriendInfo.isLinking()){// 正在连麦 下麦
				ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
				chatMqttSendMsg.groupId = groupId;
				Map<String, String> map = new ArrayMap<>();
				map.put("type", "14");
				map.put("user_id", userId);
				map.put("chat_type", "3");
				map.put("group_id", groupId);
				chatMqttSendMsg.sendMsgJson = JSON.toJSONString(map);
				EventBus.getDefault().post(chatMqttSendMsg);//下麦消息
				// Status "0" resets the link on the server in both branches. The null callback
				// means the result is not checked.
				Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId,
										getArguments().getString("groupId"), "0", null);
				if(dismissListener!=null)
					dismissListener.onCancelLinking();
				dismiss();
			}else{// 取消连麦申请
				// For a pending request, this sends the cancel or refuse message, resets the
				// status and stops the countdown, but leaves the dialog open.
				cancelApplyLinkMqtt();
				// update status
				Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId, getArguments().getString("groupId"),
						"0", null);
				stopLinkCount();
				if(dismissListener!=null)
					dismissListener.onCancelLinking();
			}
			break;
		}
	}
	
	/**
	 * When the room-open activity returns RESULT_OK, the toast appears only the first time. The
	 * flag is then saved, and the pending request is accepted in the same step.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		MyLog.i("test", "activityResult");
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case RequestCode_OpenRoom:
				if(!SPManager.getMyGroupRoomOpen(getContext())){
					showToastMessage("视频电台会客权限已开启");
				}
				SPManager.setMyGroupRoomOpen(getContext(),true);
				agreeLinkApply();
				break;
			}
		}
	}

	/**
	 * Sends a new link request unless one was made in the last 900 seconds. A request 120 s old
	 * blocks it, and one 1000 s old lets it through.
	 */
	private void startLinkApply() {
		if (!StringUtils.isEmpty(linkStringData)) {
			if (TimeUtils.getTimeDistanceForSecond(linkStringData) < 900)
				return;
		}
		userFriendInfo.isAudio = getArguments().getString("liveStatue");
		// The live status becomes the link mode sent to the server. A status of "2" sends no
		// request.
		if (!StringUtils.equals(userFriendInfo.isAudio, "2")) {
			applyLinkCommit(userFriendInfo.isAudio);
		}
		
	}

	/**
	 * Marks this side as the applicant and stamps the request time before the call. A second tap
	 * during the request is therefore blocked by startLinkApply's 900-second check.
	 */
	private void applyLinkCommit(String modelId) {
		isLinkApply = true;
		linkStringData = TimeUtils.getCurrentTimeFormat(new Date());
		Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId, groupId, "4",modelId, new ResultCallback<String>() {

			@Override
			public void onResponse(String response) {
				MyLog.i("testlink","申请连麦："+response);
				RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
				if (restObjectFromString.isOk()) {// 申请成功 发送mqtt消息并开始15分钟倒计时
					sendApplyLinkMqtt(userId, "", modelId);
					// 900000 ms is the full 15-minute window, which matches the 900-second limit
					// in startLinkApply.
					startLinkCountDown(900000);
				} else {
					showToastMessage(restObjectFromString.getMessage());
					// Clearing the time on a refused request lets the user try again at once
					// instead of waiting out the window.
					linkStringData = "";// 清空连麦申请
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				// A network error also clears the time, so the next tap can retry.
				linkStringData = "";
			}
		});
	}

	/**
	 * Builds the type "0" link-request message from the current user's SPManager profile and sends
	 * it to the target user through EventBus. group_user_id is filled with groupId.
	 */
	protected void sendApplyLinkMqtt(String userId, String date,String modelId) {
		ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
		chatMqttSendMsg.userId = userId;
		Map<String, String> map = new ArrayMap<>();
		map.put("type", "0");// 申请连麦
		map.put("user_id", SPManager.getCurrentUserId(getContext()));
		map.put("user_name", SPManager.getCurrentUserName(getContext()));
		map.put("user_img", SPManager.getCurrentUserImg(getContext()));
		// The only caller passes an empty date, so no end_time key is sent.
		if (!StringUtils.isEmpty(date))
			map.put("end_time", date);
		map.put("link_model", modelId);
		map.put("chat_type", "2");
		map.put("group_id", groupId);
		map.put("group_user_id", groupId);
		chatMqttSendMsg.sendMsgJson = JSON.toJSONString(map);
		EventBus.getDefault().post(chatMqttSendMsg);
	}
	
	/**
	 * Type "7" withdraws this side's own request, and type "6" refuses the other side's request.
	 * The choice uses isLinkApply, so that flag must be correct before this is called.
	 */
	protected void cancelApplyLinkMqtt() {
		ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
		chatMqttSendMsg.userId = userId;
		Map<String, String> map = new ArrayMap<>();
		if (isLinkApply) { // 如果是申请者 取消申请
			map.put("type", "7");
		} else {
			map.put("type", "6");
		}
		map.put("user_id", SPManager.getCurrentUserId(getContext()));
		map.put("user_name", SPManager.getCurrentUserName(getContext()));
		map.put("user_img", SPManager.getCurrentUserImg(getContext()));
		map.put("chat_type", "2");
		map.put("group_id", getArguments().getString("groupId"));
		map.put("group_user_id", getArguments().getString("masterId"));
		chatMqttSendMsg.sendMsgJson = JSON.toJSONString(map);
		EventBus.getDefault().post(chatMqttSendMsg);
	}

	/**
	 * Shows the link row and counts down once per second. The label is rebuilt on each tick from
	 * isLinkApply, the audio or video mode and the seconds left.
	 */
	private void startLinkCountDown(long millisInFuture) {
		llLinkAction.setVisibility(View.VISIBLE);
		
		countDownLink = new CountDownTimer(millisInFuture, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The applicant sees "音频/视频连麦申请中" (or "确认中" when isOrderMaster is set), followed
				// by the time left. The other side sees an accept label with the same time.
				if (isLinkApply) {
					tvLinking.setText(("1".equals(userFriendInfo.isAudio) ? "音频" : "视频") + 
						(isOrderMaster?"连麦确认中 ":"连麦申请中 ") + TimeUtils.getFormatDurationLocal(millisUntilFinished / 1000));
				} else {
					tvLinking.setText("同意" + ("1".equals(userFriendInfo.isAudio) ? "音频连麦" : "视频连麦") + " "
							+ TimeUtils.getFormatDurationLocal(millisUntilFinished / 1000));
				}
			}

			@Override
			public void onFinish() {
				// Resets the label and hides the row. changeLinkState also calls this directly.
				tvLinking.setText("连麦咨询");
				llLinkAction.setVisibility(View.GONE);
			}
		}.start();
	}
	
	/**
	 * Cancels the timer and clears the request time, so startLinkApply no longer blocks a new
	 * request.
	 */
	private void stopLinkCount() {
		if (countDownLink != null) {
			countDownLink.cancel();
		}
		linkStringData = "";
		llLinkAction.setVisibility(View.GONE);
	}

	/**
	 * Posts a follow change for other screens: type 40 for follow, which carries the extra, and
	 * type 41 for unfollow, which carries only the user id.
	 */
	private void sendFavEvet(String userId, String linkStringData, boolean isCollect) {
		SomethingChangEvent somethingChangEvent1 = new SomethingChangEvent();
		if (isCollect) {
			somethingChangEvent1.changeType = 40;// 关注
			somethingChangEvent1.changeValue = userId;
			somethingChangEvent1.extra = linkStringData;
		} else {// 取消关注
			somethingChangEvent1.changeType = 41;
			somethingChangEvent1.changeValue = userId;
		}
		EventBus.getDefault().post(somethingChangEvent1);
	}
	
	
	/**
	 * Both branches call the same Utils.collectUser endpoint. The local isCollect flag is flipped
	 * only when the response state is 0, and only then are the view refreshed and the event
	 * posted.
	 */
	private void collectUser() {
		if (userVo == null)
			return;
		if (userVo.isCollect) {
			Utils.collectUser(userId, new ResultCallback<String>() {
				@Override
				public void onResponse(String response) {
					MyLog.i("test", "response:" + response);
					RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
					// An unfollow that fails shows nothing to the user, while a failed follow
					// shows the server message.
					if (restObjectFromString.getState() == 0) {
						userVo.isCollect = false;
						notifyCollectView();
						showToastMessage("已取消关注");
						sendFavEvet(userId, "", false);
					}
				}

				@Override
				public void onError(Request request, Exception e) {

				}
			});
		} else {
			Utils.collectUser(userId, new ResultCallback<String>() {
				@Override
				public void onResponse(String response) {
					RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
					int state = restObjectFromString.getState();
					if (state == 0) {
						userVo.isCollect = true;
						notifyCollectView();
						showToastMessage("已关注");
						sendFavEvet(userId, "", true);
					} else {
						showToastMessage(restObjectFromString.getMessage());
					}
				}

				@Override
				public void onError(Request request, Exception e) {

				}
			});

		}
	}

	/**
	 * 解除拉黑/拉黑
	 */
	private void showBlackDialog() {
		// Unblocking calls removeBlack directly. Blocking goes through BlackReasonDialog, and only
		// its success callback marks the user as blocked.
		if (userVo == null)
			return;
		if (userVo.isBlack) {// 解除拉黑
			Utils.removeBlack(userId, new ResultCallback<String>() {

				@Override
				public void onResponse(String response) {
					RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
					// On success this posts event 119 and a one-to-one type "2" message, so the
					// other user's client learns of the unblock.
					if (restObjectFromString.getState() == 0) {
						showToastMessage("已解除拉黑");
						userVo.isBlack = false;
						notifyCollectView();
						if(dismissListener!=null)
							dismissListener.itemChangeBlack(false);
						EventBus.getDefault().post(new SomethingChangEvent(119,userId));
						// 发送mqtt 消息 解除拉黑
						Map<String, String> map = new ArrayMap<String, String>();
						map.put("type", "2");
						sendChatMqttP2P(map);
					}
				}

				@Override
				public void onError(Request request, Exception e) {

				}
			});
		} else {
			// The reason dialog makes the block request itself. This dialog reacts only in
			// blackSuccess: it sends type "1", posts event 118, then closes.
			BlackReasonDialog instance = BlackReasonDialog.getInstance(userId);
			instance.setCancelable(true);
			instance.setBlackListener(new BlackReasonDialog.BlackListener() {
				@Override
				public void blackSuccess() {
					userVo.isBlack = true;
					notifyCollectView();
					if(dismissListener!=null)
						dismissListener.itemChangeBlack(true);
					// 发送mqtt 消息 拉黑
					Map<String, String> map = new ArrayMap<String, String>();
					map.put("type", "1");
					sendChatMqttP2P(map);
					EventBus.getDefault().post(new SomethingChangEvent(118,userId));
					dismiss();
				}

				@Override
				public void cancelBlack() {

				}
			});
			// Using the child fragment manager ties the reason dialog to this dialog's lifecycle.
			instance.show(getChildFragmentManager(), "black");
		}
	}
	
	/**
	 * Sends a room-wide control message (chatType "3") addressed through the groupId field of
	 * ChatMqttSendMsg. The map carries the room id, the target user id and the current user id.
	 */
	private void sendChatMqtt(Map<String, String> map) {
		map.put("roomId", groupId);
		map.put("groupId", userVo.userId);
		map.put("userId", UserManager.getInstance().getUserInfoNew().userId);
		map.put("chatType", "3");
		String sendMsgsJson = JSON.toJSONString(map);// 发送mqtt消息
		ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
		chatMqttSendMsg.sendMsgJson = sendMsgsJson;
		chatMqttSendMsg.groupId = userVo.userId;
		EventBus.getDefault().post(chatMqttSendMsg);
	}
	
	/**
	 * Same payload as sendChatMqtt, but with chatType "0" and addressed through the userId field,
	 * so only the target user receives it.
	 */
	private void sendChatMqttP2P(Map<String, String> map) {
		map.put("roomId", groupId);
		map.put("groupId", userVo.userId);
		map.put("userId", UserManager.getInstance().getUserInfoNew().userId);
		map.put("chatType", "0");
		String sendMsgsJson = JSON.toJSONString(map);// 发送mqtt消息
		ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
		chatMqttSendMsg.sendMsgJson = sendMsgsJson;
		chatMqttSendMsg.userId = userVo.userId;
		EventBus.getDefault().post(chatMqttSendMsg);
	}
	
	/**
	 * Only closes the dialog.
	 */
	public void goSuggest() {
		dismiss();
	}
	
	/**
	 * 设置某个用户为禁言或者解除禁言
	 */
	public void banSend(Context context) {
		// 需要后台房间id
		JSONObject object = new JSONObject();
		// Sends the opposite of the current mute state. The local flag changes only after the
		// server confirms, so the request and the flag stay in step.
		try {
			if (userFriendInfo.banSend) {
				object.put("banSend", false);
			} else {
				object.put("banSend", true);
			}
			object.put("roomId", groupId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// userFriendInfo.id names the room member record that the server updates.
		iLiveModel.updateRoomUser(context, object, userFriendInfo.id, new AfterRequestSuccessListener<CommonResultData>() {
			@Override
			public void success(CommonResultData data) {
				if (data != null && userFriendInfo != null) {
					// A success flips banSend. It sends room message type "6" (unmute) or "5"
					// (mute), posts event 117 or 116, and then refreshes the buttons.
					if (userFriendInfo.banSend) {
						userFriendInfo.banSend = false;
						ToastUtils.showToast(context, "已取消禁言");
						Map<String, String> map = new ArrayMap<>();
						// 发送解除禁言消息
						map.put("type", "6");
						sendChatMqtt(map);
						EventBus.getDefault().post(new SomethingChangEvent(117,userId));
					} else {
						userFriendInfo.banSend = true;
						ToastUtils.showToast(context, "已禁言");
						Map<String, String> map = new ArrayMap<>();
						map.put("type", "5");
						sendChatMqtt(map);
						EventBus.getDefault().post(new SomethingChangEvent(116,userId));
					}
					notifyCollectView();
				}

			}

			@Override
			public void failure() {

			}

			@Override
			public void parsingError(String data) {

			}
		});
	}
	
	/**
	 * Muting needs confirmation in a CustomDialog, while unmuting is sent at once.
	 */
	private void showMuteSpeak() {
		if (userVo == null || userFriendInfo == null)
			return;
		if (!userFriendInfo.banSend) {// 禁言
			new CustomDialog.Builder(getContext())
				.setMessage("禁言后 饭圈号互动将被限制")
				.setTitle("温馨提示")
				.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton("禁言TA", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						banSend(getContext());
						dialog.dismiss();
					}
				}).create().show();
		} else {
			banSend(getContext());
		}
	}

	
	/**
	 * After confirmation, this asks the server to remove the user from the room. The confirmation
	 * text warns of a 24-hour ban on re-entry.
	 */
	private void showRemoveDialog() {
		new CustomDialog.Builder(getContext()).setMessage("移除聊天室后 24小时内禁止进入")
				.setNegativeButton("取 消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("移除TA", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						JSONObject object = new JSONObject();
						try {
							object.put("isRemove", true);
							object.put("roomId", groupId);
							// Reads the id through userFriendInfo.userVo, so userFriendInfo must
							// be set even though userVo was checked elsewhere.
							object.put("userId", userFriendInfo.userVo.userId);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						iLiveModel.updateRoomUser(getContext(), object, userFriendInfo.id,
								new AfterRequestSuccessListener<CommonResultData>() {
									@Override
									public void success(CommonResultData data) {
										// On success this sends a one-to-one type "4" message,
										// posts event 120 with the room id as extra, tells the
										// listener, and closes both the confirm dialog and this
										// dialog.
										if (data != null) {
											showToastMessage("已将TA移除饭圈");
											// 发送mqtt 消息 移除
											Map<String, String> map = new ArrayMap<String, String>();
											map.put("type", "4");
											sendChatMqttP2P(map);
											SomethingChangEvent somethingChangEvent = new SomethingChangEvent(
													120, userId);
											somethingChangEvent.extra = groupId;
											EventBus.getDefault().post(somethingChangEvent);
											if(dismissListener!=null){
												dismissListener.itemChangeRemove(true);
											}
											dialog.dismiss();
											dismiss();
										}
									}

									@Override
									public void failure() {

									}

									@Override
									public void parsingError(String data) {

									}
								});
					}
				}).create().show();
	}
	

	/**
	 * Sets the link status to "2" (accepted) on the server. Only after that succeeds does it tell
	 * the applicant with a type "1" message carrying the link mode, and then it closes the dialog.
	 */
	private void agreeLinkApply() {
		Utils.applyLinkStatus(SPManager.getCurrentUserId(getContext()), userId, groupId, "2", new ResultCallback<String>() {

			@Override
			public void onResponse(String response) {
				RestObjectModel restObjectFromString = Utils.getRestObjectFromString(response);
				// Event 114 is posted only when GroupRtcRoomActivity is already open, so that
				// screen can start the link in the requested mode for this room.
				if (restObjectFromString.isOk()) {
					// 是否在对应连麦直播间
					if (ActivityUtils.isExistActivity(getContext(), GroupRtcRoomActivity.class)) {
						MyLog.i("testexit", "isExit");
						SomethingChangEvent somethingChangEvent = new SomethingChangEvent(114,userFriendInfo.isAudio);
						somethingChangEvent.extra = groupId;
						EventBus.getDefault().post(somethingChangEvent);
					} else {
						MyLog.i("testexit", "not isExit");
					}
					ChatMqttSendMsg chatMqttSendMsg = new ChatMqttSendMsg();
					chatMqttSendMsg.userId = userId;
					Map<String, String> map = new ArrayMap<>();
					map.put("type", "1");// 同意连麦
					map.put("user_id", SPManager.getCurrentUserId(getContext()));
					map.put("user_name", SPManager.getCurrentUserName(getContext()));
					map.put("user_img", SPManager.getCurrentUserImg(getContext()));
					map.put("chat_type", "2");
					map.put("group_id", groupId);
					map.put("group_user_id", groupId);
					map.put("link_model", userFriendInfo.isAudio);
					chatMqttSendMsg.sendMsgJson = JSON.toJSONString(map);
					EventBus.getDefault().post(chatMqttSendMsg);
					
					dismiss();
				} else {
					showToastMessage(restObjectFromString.getMessage());
				}
			}

			@Override
			public void onError(Request request, Exception e) {

			}
		});
	}
	private void toPayGroupRoom(int fromFlag) {
	}
   /**
    * Callbacks through which the dialog reports changes to whoever opened it. onDismiss is called
    * from onDetach, which covers every way the dialog closes.
    */
   public interface OnDismissListener{
	   public void itemChangeBlack(boolean isBlack);
	   public void itemChangeMute(boolean isBanSend);
	   public void itemChangeRemove(boolean isBanSend);
	   public void onStartLink(String userId,String linkMode,String roomId);
	   public void onCancelLinking();
	   public void onDismiss();
	   public void onStateChange(String userId, String status);
	   
   }
	/**
	 * Layout that the base dialog inflates and that ButterKnife binds the fields above against.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.dialog_book_apply;
	}

}
