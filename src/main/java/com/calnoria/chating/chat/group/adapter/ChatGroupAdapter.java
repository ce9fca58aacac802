/*
 * Draws a group chat's messages in a RecyclerView: a message goes on the right when its userId
 * equals the logged-in user's id and on the left otherwise, and its msgType chooses which bubble
 * of the single shared row layout appears. onBindViewHolder hides every bubble, shows one, and
 * wires taps to activities, network calls, or the host's OnItemClickListener and
 * OnLongClickListener. Red packets are claimed via receiveChatGroupRedPkg, and topic invitations
 * are fetched by getPzById, which hands off to jumpPzBusinessDetailActivity. Voice playback shares
 * one AudioPlayUtils and one AnimationDrawable held in fields, with currentVoiceMsg marking whose
 * isPlayVoice flag tracks playback.
 */
package com.calnoria.chating.chat.group.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.calnoria.chating.chat.RecyclerViewAdapter;
import com.calnoria.chating.chat.data.ChatMsgListData;
import com.calnoria.chating.common_map.location.utils.NavigationUtil;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DateUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.VideoPlayer.PlayRegistVideoActivity;
import com.calnoria.chating.view.activity.menu.CallOtherPayActivity;
import com.calnoria.chating.view.activity.partner.PreviewPictureActivity;
import com.calnoria.chating.view.pz.business.PzBusinessDetailActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.chat.model.IMQTTModel;
import com.calnoria.network.api.chat.model.MQTTModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getData() and getContext() are inherited from RecyclerViewAdapter. The ChatMsg objects returned
 * by getData() are changed in place here (isSelect, the red-packet status and receive fields,
 * isPlayVoice), so any other holder of the same objects sees those changes.
 */
public class ChatGroupAdapter extends RecyclerViewAdapter<ChatMsgListData.ChatMsg> {

    /**
     * Logged-in user's id, read once in the constructor. onBindViewHolder compares each message's
     * userId with it to choose the right-hand (own) layout or the left-hand one.
     */
    private String userId = "";
    private Activity activity;
    /**
     * Receives onClickRedPkg(position) when a red packet whose status is not 0 is tapped, and
     * again on the main thread after a claim succeeds. It may be null, and every use checks it
     * first.
     */
    private ChatGroupAdapter.OnItemClickListener itemCilckListener;
    private OnItemClickListener deleteCilckListener;
    /**
     * Sends the claim request in receiveChatGroupRedPkg. Each adapter creates its own MQTTModel.
     */
    private IMQTTModel imqttModel = new MQTTModel();
    /**
     * Host hook for long presses on bubbles. Every long-press handler checks it for null, then
     * passes the pressed view and the position captured at bind time.
     */
    private OnLongClickListener onLongClick;

    /**
     * The logged-in user's info must already be available when the adapter is built: its userId is
     * read here and never refreshed afterwards.
     */
    public ChatGroupAdapter(Activity context, List<ChatMsgListData.ChatMsg> list) {
        super(context, list);
        this.activity = context;
        userId = UserManager.getInstance().getUserInfoNew().userId;
    }

    public OnItemClickListener getItemCilckListener() {
        return itemCilckListener;
    }

    public void setItemCilckListener(ChatGroupAdapter.OnItemClickListener itemCilckListener) {
        this.itemCilckListener = itemCilckListener;
    }

    public void setDeleteCilckListener(OnItemClickListener deleteCilckListener) {
        this.deleteCilckListener = deleteCilckListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClick) {
        this.onLongClick = onLongClick;
    }

    /**
     * viewType is ignored, and every row inflates adapter_chat_his, the one layout that carries
     * both sides and all bubble kinds. attachToRoot is false because RecyclerView attaches the row
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.adapter_chat_his, parent, false));
    }

    /**
     * Binds one message in three stages. First it resets every optional view. Then it fills one
     * half, right for own messages and left for others, with the bubble matching msgType and its
     * listeners. Finally it decides whether the time label shows by comparing createDate with the
     * previous message's. Listeners capture data and position as they were at bind time, so they
     * stay accurate only while rows are rebound after list changes.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // position indexes getData() directly, so the list must not change size without the
        // matching notify call before the next bind.
        final ChatMsgListData.ChatMsg data = getData().get(position);
        // A holder can be bound again, for instance after notifyDataSetChanged. Every bubble
        // container, both message texts and tv_sys are therefore hidden or emptied first. Each
        // branch below turns on only what its msgType needs, which keeps views from an earlier
        // bind from showing through.
        myViewHolder.layout_left.setVisibility(View.GONE);
        myViewHolder.layout_right.setVisibility(View.GONE);
        myViewHolder.tv_message_left.setText(null);
        myViewHolder.tv_message_right.setText(null);
        myViewHolder.layout_iv_message_left.setVisibility(View.GONE);
        myViewHolder.layout_iv_message_right.setVisibility(View.GONE);
        myViewHolder.layout_voice_left.setVisibility(View.GONE);
        myViewHolder.layout_voice_right.setVisibility(View.GONE);
        myViewHolder.layout_message_left.setVisibility(View.GONE);
        myViewHolder.layout_message_right.setVisibility(View.GONE);
        myViewHolder.layout_message_yinyong_left.setVisibility(View.GONE);
        myViewHolder.layout_message_yinyong_right.setVisibility(View.GONE);
        myViewHolder.tv_message9_left.setVisibility(View.GONE);
        myViewHolder.tv_message9_right.setVisibility(View.GONE);

        myViewHolder.tv_sys.setVisibility(View.GONE);
        myViewHolder.layout_redPkg_left.setVisibility(View.GONE);
        myViewHolder.layout_redPkg_right.setVisibility(View.GONE);

        myViewHolder.layout_iv_message_loc_left.setVisibility(View.GONE);
        myViewHolder.layout_iv_message_loc_right.setVisibility(View.GONE);

        myViewHolder.layout_iv_message_order_left.setVisibility(View.GONE);
        myViewHolder.layout_iv_message_order_right.setVisibility(View.GONE);

        myViewHolder.layout_iv_message_st_left.setVisibility(View.GONE);
        myViewHolder.layout_iv_message_st_right.setVisibility(View.GONE);

        // Own messages are those with a non-null userId equal to the logged-in id. A null userId
        // always takes the left branch.
        boolean isSelfWord = data.userId != null && data.userId.equals(userId);

        // The check images and the read label start hidden; tv_read is never made visible anywhere
        // in this method.
        myViewHolder.iv_check_right.setVisibility(View.GONE);
        myViewHolder.iv_check_left.setVisibility(View.GONE);
        myViewHolder.tv_read.setVisibility(View.GONE);

        if (isSelfWord) {
            if (data.showCheck) {
                myViewHolder.iv_check_right.setVisibility(View.VISIBLE);                              //菜单未显示时他不显示，菜单显示后才显示
            } else {
                myViewHolder.iv_check_right.setVisibility(View.GONE);
            }
            if (data.isSelect) {                                                            //多选按钮是否被选中
                myViewHolder.iv_check_right.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
            } else {
                myViewHolder.iv_check_right.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
            }

            // In multi-select mode, a tap on the whole right row toggles selection. Tapping a
            // selected row sets its isSelect to false. Tapping an unselected one first clears
            // isSelect on every message and then sets this one, so this handler leaves at most one
            // message selected. notifyDataSetChanged rebinds all rows so every check icon follows.
            myViewHolder.layout_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!data.showCheck) {                                                        //点击消息上的大布局，动态改变多选按钮的状态，被选中和未被选中状态转换
                        return;
                    }
                    // Red packets (msgType 4) cannot be selected. The toast reports that
                    // forwarding this kind of message is not supported yet, and the selection
                    // stays unchanged.
                    if (data.msgType == 4) {
                        ToastUtils.showToast(getContext(), "暂不支持转发此类消息");
                        return;
                    }
                    if (data.isSelect) {
                        data.isSelect = false;
                    } else {
                        for (ChatMsgListData.ChatMsg hisBean : getData()) {
                            hisBean.isSelect = false;
                        }
                        data.isSelect = true;
                    }
                    notifyDataSetChanged();
                }
            });

            // 设置长按响应事件
            myViewHolder.tv_message_right.setOnLongClickListener(new View.OnLongClickListener() {
                // Returning false leaves the long press unconsumed, so the view can still deliver
                // a normal click when the finger lifts. The same holds for every long-press
                // handler below.
                @Override
                public boolean onLongClick(View v) {
                    if (ChatGroupAdapter.this.onLongClick != null) {
                        ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.tv_message_right, position);
                    }
                    return false;
                }
            });
            // 设置长按响应事件
            myViewHolder.layout_iv_message_loc_right.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (ChatGroupAdapter.this.onLongClick != null) {
                        ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.layout_iv_message_loc_right, position);
                    }
                    return false;
                }
            });

            // Only the right half is shown. The inner text and image bubbles are hidden again
            // before the msgType branch picks one.
            myViewHolder.layout_left.setVisibility(View.GONE);
            myViewHolder.layout_right.setVisibility(View.VISIBLE);

            myViewHolder.tv_message9_left.setVisibility(View.GONE);
            myViewHolder.tv_message9_right.setVisibility(View.GONE);
            myViewHolder.tv_message_right.setVisibility(View.GONE);
            myViewHolder.layout_iv_message_right.setVisibility(View.GONE);
            // The own avatar comes from data.userVo.icon with no fallback, unlike the left side,
            // so userVo must be present on the user's own messages.
            UiUtils.loadImage(myViewHolder.iv_head_right, data.userVo.icon, myViewHolder.iv_head_right.getContext());

            // Removes any MaskFilter from the message text's Paint, so no filter set on it earlier
            // affects how this message is drawn.
            myViewHolder.tv_message_right.getPaint().setMaskFilter(null);
            // Types 0, 9 and 10 use the text bubble, but only when userId is non-empty and not
            // SYSTEM. SYSTEM messages of these types fall through to the tv_sys line in the final
            // else.
            if ((data.msgType == 0 || data.msgType == 9 || data.msgType == 10)
                    && !TextUtils.isEmpty(data.userId) && !data.userId.equals("SYSTEM")) {

                myViewHolder.layout_message_right.setVisibility(View.VISIBLE);
                myViewHolder.tv_message_right.setVisibility(View.VISIBLE);
                if (data.msgType == 0) {
                    myViewHolder.tv_message_right.setText(data.msg);
                } else if (data.msgType == 9) {
                    // For type 9 the bubble shows entityVo.msg and the message's own msg goes to
                    // the extra line tv_message9_right, so entityVo must be non-null for this
                    // type.
                    myViewHolder.tv_message_right.setText(data.entityVo.msg);

                    myViewHolder.tv_message9_right.setVisibility(View.VISIBLE);
                    myViewHolder.tv_message9_right.setText(data.msg);

                }

                // Type 10 is a quoted reply. The bubble holds the reply's own msg, and the quote
                // box gets a bracketed label for the quoted message's type; for example, a quoted
                // image (entityVo.msgType 2) shows [图片]. An unlisted type such as 6 or 9 leaves
                // whatever text the quote view already had.
                if (data.msgType == 10) {
                    myViewHolder.layout_message_yinyong_right.setVisibility(View.VISIBLE);
                    myViewHolder.tv_message_right.setText(data.msg);
                    switch (data.entityVo.msgType) {
                        case 1:
                            myViewHolder.tv_message_yinyong_right.setText("[语音]");
                            break;
                        case 2:
                            myViewHolder.tv_message_yinyong_right.setText("[图片]");
                            break;
                        case 3:
                            myViewHolder.tv_message_yinyong_right.setText("[视频]");
                            break;
                        case 4:
                            myViewHolder.tv_message_yinyong_right.setText("[红包]");
                            break;
                        case 5:
                            myViewHolder.tv_message_yinyong_right.setText("[地址]");
                            break;
                        case 7:
                            myViewHolder.tv_message_yinyong_right.setText("[代付订单]");
                            break;
                        case 8:
                            myViewHolder.tv_message_yinyong_right.setText("[专题活动邀约]");
                            break;
                        case 11:
                            myViewHolder.tv_message_yinyong_right.setText("[分享]");
                            break;
                        // A quoted plain-text message shows its actual text instead of a type
                        // label.
                        case 0:
                            myViewHolder.tv_message_yinyong_right.setText(data.entityVo.msg);
                            break;
                        default:
                            break;
                    }
                } else {
                    myViewHolder.layout_message_yinyong_right.setVisibility(View.GONE);
                }

            } else if (data.msgType == 2 || data.msgType == 3) {
                // Types 2 (image) and 3 (video) share one image bubble; iv_video_right is an
                // overlay shown only for video.
                myViewHolder.layout_iv_message_right.setVisibility(View.VISIBLE);
                if (data.msgType == 3) {
                    myViewHolder.iv_video_right.setVisibility(View.VISIBLE);
                    // For video the thumbnail URL is the file URL plus a processing query asking
                    // the storage service for a JPEG snapshot frame. A thumbnail appears only if
                    // the service honours that query.
                    UiUtils.loadImage(myViewHolder.iv_message_right, data.fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0", myViewHolder.iv_message_right.getContext());
                } else {
                    myViewHolder.iv_video_right.setVisibility(View.GONE);
                    UiUtils.loadImage(myViewHolder.iv_message_right, data.fileUrl, myViewHolder.iv_message_right.getContext());
                }
                myViewHolder.iv_message_right.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (ChatGroupAdapter.this.onLongClick != null) {
                            ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.iv_message_right, position);
                        }
                        return false;
                    }
                });
                myViewHolder.iv_message_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Video opens PlayRegistVideoActivity with a one-item URL list. Every
                        // other type reaching this handler opens PreviewPictureActivity with a
                        // single FileUrlsEntity holding the file URL.
                        if (data.msgType == 3) {
                            ArrayList<String> videoUrls = new ArrayList<>();
                            videoUrls.add(data.fileUrl);
                            String videoUrl = data.fileUrl;
                            getContext().startActivity(new PlayRegistVideoActivity.Builder()
                                    .setVideoUrl(videoUrl)
                                    .setVideoUrls(videoUrls)
                                    .getIntent(getContext()));
                        } else {
                            ArrayList<FileUrlsEntity> urlsList = new ArrayList<>();
                            FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
                            fileUrlsEntity.fileUrl = data.fileUrl;
                            if (data.msgType == 3) {
                                fileUrlsEntity.fileType = "1";
                            }
                            urlsList.add(fileUrlsEntity);
                            Intent intent = PreviewPictureActivity.getCallingIntent(getContext(), urlsList, false);
                            getContext().startActivity(intent);
                        }
                    }
                });
            } else if (data.msgType == 1) {
                myViewHolder.layout_voice_right.setVisibility(View.VISIBLE);

                // Shows the duration followed by 's; a duration of 7 reads 7's.
                myViewHolder.tv_voice_right.setText(data.duration + "\'s");
                // The icon is reset to the animation resource on every bind. startPlayUrl later
                // casts this drawable to AnimationDrawable, so the resource must remain an
                // animation list.
                myViewHolder.iv_voice_right.setImageResource(R.drawable.voice_animation_right);
                // Passing 1 makes startPlayUrl animate iv_voice_right.
                myViewHolder.layout_voice_right.setOnClickListener(view -> startPlayUrl(data, myViewHolder, 1));
                myViewHolder.layout_voice_right.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (ChatGroupAdapter.this.onLongClick != null) {
                            ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.layout_voice_right, position);
                        }
                        return false;
                    }
                });

            } else if (data.msgType == 4) {
                myViewHolder.layout_redPkg_right.setVisibility(View.VISIBLE);
                myViewHolder.layout_redPkg_right.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (ChatGroupAdapter.this.onLongClick != null) {
                            ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.layout_redPkg_right, position);
                        }
                        return false;
                    }
                });
                //null,判空处理
                if (!TextUtils.isEmpty(data.entityVo.msg)) {
                    // entityVo is dereferenced here without a check, so every red-packet message
                    // must carry one.
                    myViewHolder.tv_redpkg_title_right.setText("" + data.entityVo.msg);
                } else {
                    myViewHolder.tv_redpkg_title_right.setText("爱你在心口难开\n红包替我说出来");
                }

                // A message already marked received is forced to status 1 on every bind. The label
                // and the tap action below then treat it as claimed, whatever status arrived with
                // it.
                if (data.receive) {
                    data.entityVo.status = 1;
                }

                // Status 0, 1 and 2 map to the unclaimed, claimed and returned labels. Any other
                // status leaves the label's previous text.
                if (data.entityVo.status == 0) {
                    myViewHolder.tv_redpkg_money_right.setText("未领取");
                } else if (data.entityVo.status == 1) {
                    myViewHolder.tv_redpkg_money_right.setText("已领取");
                } else if (data.entityVo.status == 2) {
                    myViewHolder.tv_redpkg_money_right.setText("已退回");
                }

                myViewHolder.layout_redPkg_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An unclaimed packet (status 0) is claimed directly through
                        // receiveChatGroupRedPkg. Any other status only hands the position to
                        // itemCilckListener.
                        if (data.entityVo.status == 0) {
                            receiveChatGroupRedPkg(getContext(), data, position);
                        } else {
                            if (itemCilckListener != null) {
                                itemCilckListener.onClickRedPkg(position);
                            }
                        }
                    }
                });

            } else if (data.msgType == 5) {
                myViewHolder.layout_iv_message_loc_right.setVisibility(View.VISIBLE);
                UiUtils.loadImage(myViewHolder.iv_message_loc_right, data.fileUrl, myViewHolder.iv_message_loc_right.getContext());
                // The title prefers msg and falls back to address. The second line joins province,
                // city, town and address with no separator between them.
                if (!TextUtils.isEmpty(data.msg)) {
                    myViewHolder.tv_message_loc_right.setText(data.msg);
                } else {
                    myViewHolder.tv_message_loc_right.setText(data.address);
                }
                myViewHolder.tv_message_loc_right2.setText(data.province + data.city + data.town + data.address);
                myViewHolder.layout_iv_message_loc_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation uses the stored latitude and longitude, labelled with
                        // province, city and address but not town.
                        NavigationUtil.showNavigationDialog(getContext(), data.latitude, data.longitude, data.province + data.city + data.address);
                    }
                });
            } else if (data.msgType == 7) {
                myViewHolder.layout_iv_message_order_right.setVisibility(View.VISIBLE);

                myViewHolder.layout_iv_message_order_right.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (ChatGroupAdapter.this.onLongClick != null) {
                            ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.layout_iv_message_order_right, position);
                        }
                        return false;
                    }
                });

                // The text, amount and tap-to-CallOtherPayActivity are set only when entityVo
                // exists. The order bubble itself is shown either way.
                if (data.entityVo != null) {
                    myViewHolder.tv_message_order_right.setText(data.entityVo.msg);
                    // The amount is the ¥ sign followed by noPaidMoney as Java string
                    // concatenation renders it; a value of 12.5 gives ¥12.5.
                    myViewHolder.tv_message_order_money_right.setText("¥" + data.entityVo.noPaidMoney);

                    myViewHolder.layout_iv_message_order_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CallOtherPayActivity.jumpActivity(getContext(), data.entityVo.orderId);
                        }
                    });
                }
            } else if (data.msgType == 8) {
                myViewHolder.layout_iv_message_st_right.setVisibility(View.VISIBLE);

                myViewHolder.layout_iv_message_st_right.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (ChatGroupAdapter.this.onLongClick != null) {
                            ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.layout_iv_message_st_right, position);
                        }
                        return false;
                    }
                });

                if (data.entityVo != null) {
                    myViewHolder.tv_message_st_right.setText(data.entityVo.msg);
                    myViewHolder.tv_message_st_money_right.setText("¥" + data.entityVo.money);

                    myViewHolder.layout_iv_message_st_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Topic invitations first fetch the record by entityVo.stId through
                            // getPzById. The detail screen opens only after that request succeeds.
                            getPzById(myViewHolder.layout_iv_message_st_right.getContext(), data.entityVo.stId);
                        }
                    });
                }
            } else {
                // Every remaining case becomes a single tv_sys line: SYSTEM messages of text types
                // and msgType values with no branch above. It shows the message text, or a fixed
                // notice that the message type is unsupported when msg is empty.
                String msg1 = "";
                if (!TextUtils.isEmpty(data.msg)) {
                    msg1 = data.msg;
                    myViewHolder.tv_sys.setText(msg1);
                    myViewHolder.tv_sys.setVisibility(View.VISIBLE);
                } else {
                    msg1 = "暂不支持的消息类型";
                    myViewHolder.tv_sys.setText(msg1);
                    myViewHolder.tv_sys.setVisibility(View.VISIBLE);
                }
            }
            // The first row always shows its time. A later row hides it when the gap to the
            // previous message is under 5 minutes. For example, if DateUtil.getDifferentMins
            // reports 3 for a message at 10:03 after one at 10:00, the label is hidden, while a
            // reported gap of 5 or more shows it.
            if (!isListEmpty(getData())) {
                if (getData().size() > 0) {
                    if (position > 0) {
                        // Both createDate strings must follow yyyy-MM-dd HH:mm:ss. DateUtil does
                        // the parsing and the minute difference, with this message passed first
                        // and the previous one second.
                        long min = DateUtil.getDifferentMins(DateUtil.stringToDate(getData().get(position).createDate, "yyyy-MM-dd HH:mm:ss"), DateUtil.stringToDate(getData().get(position - 1).createDate, "yyyy-MM-dd HH:mm:ss"));
                        if (min < 5) {//间隔不超过5分钟，不显示时间
                            myViewHolder.tv_time_right.setVisibility(View.GONE);
                        } else {
                            myViewHolder.tv_time_right.setVisibility(View.VISIBLE);

                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = TimeUtils.formatDateForString(dateFormat, data.createDate);

                            // Dates in the current year, as TimeUtils.isThisYear decides, show
                            // month, day, hour and minute. Older dates add the year in front, and
                            // both patterns use the Chinese 年/月/日 markers.
                            if (TimeUtils.isThisYear(date)) {
                                SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");
                                myViewHolder.tv_time_right.setText(TimeUtils.formatStringForDate(dateFormat2, date));
                            } else {
                                SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                                myViewHolder.tv_time_right.setText(TimeUtils.formatStringForDate(dateFormat3, date));
                            }
                        }
                    } else {
                        // Position 0 has no predecessor, so its time is always shown.
                        myViewHolder.tv_time_right.setVisibility(View.VISIBLE);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = TimeUtils.formatDateForString(dateFormat, data.createDate);

                        if (TimeUtils.isThisYear(date)) {
                            SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");
                            myViewHolder.tv_time_right.setText(TimeUtils.formatStringForDate(dateFormat2, date));
                        } else {
                            SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                            myViewHolder.tv_time_right.setText(TimeUtils.formatStringForDate(dateFormat3, date));
                        }
                    }
                } else {
                    myViewHolder.tv_time_right.setVisibility(View.VISIBLE);

                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = TimeUtils.formatDateForString(dateFormat, data.createDate);

                    if (TimeUtils.isThisYear(date)) {
                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");
                        myViewHolder.tv_time_right.setText(TimeUtils.formatStringForDate(dateFormat2, date));
                    } else {
                        SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        myViewHolder.tv_time_right.setText(TimeUtils.formatStringForDate(dateFormat3, date));
                    }
                }
            } else {
                myViewHolder.tv_time_right.setVisibility(View.VISIBLE);

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = TimeUtils.formatDateForString(dateFormat, data.createDate);

                if (TimeUtils.isThisYear(date)) {
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");
                    myViewHolder.tv_time_right.setText(TimeUtils.formatStringForDate(dateFormat2, date));
                } else {
                    SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    myViewHolder.tv_time_right.setText(TimeUtils.formatStringForDate(dateFormat3, date));
                }
            }
        } else {
            // Messages from other users mirror the right-hand branch. This half adds a name row
            // and an avatar fallback, and hides itself entirely for the SYSTEM sender.
            if (data.showCheck) {
                myViewHolder.iv_check_left.setVisibility(View.VISIBLE);                              //菜单未显示时他不显示，菜单显示后才显示
            } else {
                myViewHolder.iv_check_left.setVisibility(View.GONE);
            }
            if (data.isSelect) {                                                            //多选按钮是否被选中
                myViewHolder.iv_check_left.setBackgroundResource(R.mipmap.icon_choosed_multiplechoice);
            } else {
                myViewHolder.iv_check_left.setBackgroundResource(R.mipmap.icon_choose_multiplechoice2);
            }

            // Same single-selection toggle as on the right row, including the refusal for red
            // packets.
            myViewHolder.layout_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!data.showCheck) {                                                        //点击消息上的大布局，动态改变多选按钮的状态，被选中和未被选中状态转换
                        return;
                    }
                    if (data.msgType == 4) {
                        ToastUtils.showToast(getContext(), "暂不支持转发此类消息");
                        return;
                    }
                    if (data.isSelect) {
                        data.isSelect = false;
                    } else {
                        for (ChatMsgListData.ChatMsg hisBean : getData()) {
                            hisBean.isSelect = false;
                        }
                        data.isSelect = true;
                    }
                    notifyDataSetChanged();
                }
            });

            // 设置长按响应事件
            myViewHolder.tv_message_left.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (ChatGroupAdapter.this.onLongClick != null) {
                        ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.tv_message_left, position);
                    }
                    return false;
                }
            });

            // 设置长按响应事件
            myViewHolder.layout_iv_message_loc_left.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (ChatGroupAdapter.this.onLongClick != null) {
                        ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.layout_iv_message_loc_left, position);
                    }
                    return false;
                }
            });

            myViewHolder.layout_right.setVisibility(View.GONE);
            // SYSTEM messages keep the left half hidden, so a SYSTEM text message reaches the
            // screen only through tv_sys in the final else below.
            if (!TextUtils.isEmpty(data.userId) && data.userId.equals("SYSTEM")) {
                myViewHolder.layout_left.setVisibility(View.GONE);
            } else {
                myViewHolder.layout_left.setVisibility(View.VISIBLE);
            }
            myViewHolder.tv_message_left.setVisibility(View.GONE);
            myViewHolder.layout_iv_message_left.setVisibility(View.GONE);

            // The name row appears only when userVo has a non-empty nickName. The tag image beside
            // the name comes from userVo.getUserDrawable.
            if (data.userVo != null && !TextUtils.isEmpty(data.userVo.nickName)) {
                myViewHolder.ll_name_left.setVisibility(View.VISIBLE);
                myViewHolder.tv_name_left.setText(data.userVo.nickName);
                myViewHolder.img_user_tag_left.setImageDrawable(data.userVo.getUserDrawable(myViewHolder.img_user_tag_left.getContext()));
            } else {
                myViewHolder.ll_name_left.setVisibility(View.GONE);
            }

            // The avatar prefers userVo.icon and falls back to the message's own icon when userVo
            // is missing or its icon is empty.
            if (data.userVo != null && !TextUtils.isEmpty(data.userVo.icon)) {
                UiUtils.loadImage(myViewHolder.iv_head_left, data.userVo.icon, myViewHolder.iv_head_left.getContext());
            } else {
                UiUtils.loadImage(myViewHolder.iv_head_left, data.icon, myViewHolder.iv_head_left.getContext());
            }
            myViewHolder.tv_message_left.getPaint().setMaskFilter(null);
            // Same text-bubble rule as the right side: types 0, 9 and 10 from a non-empty,
            // non-SYSTEM sender.
            if ((data.msgType == 0 || data.msgType == 9 || data.msgType == 10)
                    && !TextUtils.isEmpty(data.userId) && !data.userId.equals("SYSTEM")) {

                myViewHolder.layout_message_left.setVisibility(View.VISIBLE);
                myViewHolder.tv_message_left.setVisibility(View.VISIBLE);
                if (data.msgType == 0) {
                    myViewHolder.tv_message_left.setText(data.msg);
                } else if (data.msgType == 9) {
                    myViewHolder.tv_message_left.setText(data.entityVo.msg);

                    myViewHolder.tv_message9_left.setVisibility(View.VISIBLE);
                    myViewHolder.tv_message9_left.setText(data.msg);
                }

                if (data.msgType == 10) {
                    myViewHolder.layout_message_yinyong_left.setVisibility(View.VISIBLE);
                    myViewHolder.tv_message_left.setText(data.msg);
                    switch (data.entityVo.msgType) {
                        case 1:
                            myViewHolder.tv_message_yinyong_left.setText("[语音]");
                            break;
                        case 2:
                            myViewHolder.tv_message_yinyong_left.setText("[图片]");
                            break;
                        case 3:
                            myViewHolder.tv_message_yinyong_left.setText("[视频]");
                            break;
                        case 4:
                            myViewHolder.tv_message_yinyong_left.setText("[红包]");
                            break;
                        case 5:
                            myViewHolder.tv_message_yinyong_left.setText("[地址]");
                            break;
                        case 7:
                            myViewHolder.tv_message_yinyong_left.setText("[代付订单]");
                            break;
                        case 8:
                            myViewHolder.tv_message_yinyong_left.setText("[专题活动邀约]");
                            break;
                        case 11:
                            myViewHolder.tv_message_yinyong_left.setText("[分享]");
                            break;
                        case 0:
                            myViewHolder.tv_message_yinyong_left.setText(data.entityVo.msg);
                            break;
                        default:
                            break;
                    }
                } else {
                    myViewHolder.layout_message_yinyong_left.setVisibility(View.GONE);
                }

            } else if (data.msgType == 2 || data.msgType == 3) {
                // Same image and video handling as the right side, using the left bubble and its
                // own video overlay.
                myViewHolder.layout_iv_message_left.setVisibility(View.VISIBLE);
                if (data.msgType == 3) {
                    myViewHolder.iv_video_left.setVisibility(View.VISIBLE);
                    UiUtils.loadImage(myViewHolder.iv_message_left, data.fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0", myViewHolder.iv_message_left.getContext());
                } else {
                    myViewHolder.iv_video_left.setVisibility(View.GONE);
                    UiUtils.loadImage(myViewHolder.iv_message_left, data.fileUrl, myViewHolder.iv_message_left.getContext());
                }
                myViewHolder.iv_message_left.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (ChatGroupAdapter.this.onLongClick != null) {
                            ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.iv_message_left, position);
                        }
                        return false;
                    }
                });
                myViewHolder.iv_message_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.msgType == 3) {
                            ArrayList<String> videoUrls = new ArrayList<>();
                            videoUrls.add(data.fileUrl);
                            String videoUrl = data.fileUrl;
                            getContext().startActivity(new PlayRegistVideoActivity.Builder()
                                    .setVideoUrl(videoUrl)
                                    .setVideoUrls(videoUrls)
                                    .getIntent(getContext()));
                        } else {
                            ArrayList<FileUrlsEntity> urlsList = new ArrayList<>();
                            FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
                            fileUrlsEntity.fileUrl = data.fileUrl;
                            if (data.msgType == 3) {
                                fileUrlsEntity.fileType = "1";
                            }
                            urlsList.add(fileUrlsEntity);
                            Intent intent = PreviewPictureActivity.getCallingIntent(getContext(), urlsList, false);
                            getContext().startActivity(intent);
                        }
                    }
                });
            } else if (data.msgType == 1) {
                myViewHolder.layout_voice_left.setVisibility(View.VISIBLE);
                myViewHolder.layout_voice_left.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (ChatGroupAdapter.this.onLongClick != null) {
                            ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.layout_voice_left, position);
                        }
                        return false;
                    }
                });

                myViewHolder.tv_voice_left.setText(data.duration + "\'s");
                myViewHolder.iv_voice_left.setImageResource(R.drawable.voice_animation_left);
                // Passing 0 makes startPlayUrl animate iv_voice_left.
                myViewHolder.layout_voice_left.setOnClickListener(view -> startPlayUrl(data, myViewHolder, 0));

            } else if (data.msgType == 4) {
                myViewHolder.layout_redPkg_left.setVisibility(View.VISIBLE);
                myViewHolder.layout_redPkg_left.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (ChatGroupAdapter.this.onLongClick != null) {
                            ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.layout_redPkg_left, position);
                        }
                        return false;
                    }
                });
                //null,判空处理
                if (!TextUtils.isEmpty(data.entityVo.msg)) {
                    myViewHolder.tv_redpkg_title.setText("" + data.entityVo.msg);
                } else {
                    myViewHolder.tv_redpkg_title.setText("爱你在心口难开\n红包替我说出来");
                }

                if (data.receive) {
                    data.entityVo.status = 1;
                }

                if (data.entityVo.status == 0) {
                    myViewHolder.tv_redpkg_money.setText("未领取");
                } else if (data.entityVo.status == 1) {
                    myViewHolder.tv_redpkg_money.setText("已领取");
                } else if (data.entityVo.status == 2) {
                    myViewHolder.tv_redpkg_money.setText("已退回");
                }

                myViewHolder.layout_redPkg_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same claim-or-notify rule as the right side: status 0 claims, anything
                        // else goes to itemCilckListener.
                        if (data.entityVo.status == 0) {
                            receiveChatGroupRedPkg(getContext(), data, position);
                        } else {
                            if (itemCilckListener != null) {
                                itemCilckListener.onClickRedPkg(position);
                            }
                        }
                    }
                });

            } else if (data.msgType == 5) {
                myViewHolder.layout_iv_message_loc_left.setVisibility(View.VISIBLE);
                UiUtils.loadImage(myViewHolder.iv_message_loc_left, data.fileUrl, myViewHolder.iv_message_loc_left.getContext());
                if (!TextUtils.isEmpty(data.msg)) {
                    myViewHolder.tv_message_loc_left.setText(data.msg);
                } else {
                    myViewHolder.tv_message_loc_left.setText(data.address);
                }
                myViewHolder.tv_message_loc_left2.setText(data.province + data.city + data.town + data.address);
                myViewHolder.layout_iv_message_loc_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigationUtil.showNavigationDialog(getContext(), data.latitude, data.longitude, data.province + data.city + data.address);
                    }
                });

            } else if (data.msgType == 7) {
                myViewHolder.layout_iv_message_order_left.setVisibility(View.VISIBLE);

                myViewHolder.layout_iv_message_order_left.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (ChatGroupAdapter.this.onLongClick != null) {
                            ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.layout_iv_message_order_left, position);
                        }
                        return false;
                    }
                });

                if (data.entityVo != null) {
                    myViewHolder.tv_message_order_left.setText(data.entityVo.msg);
                    myViewHolder.tv_message_order_money_left.setText("¥" + data.entityVo.noPaidMoney);

                    myViewHolder.layout_iv_message_order_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CallOtherPayActivity.jumpActivity(getContext(), data.entityVo.orderId);
                        }
                    });
                }

            } else if (data.msgType == 8) {
                myViewHolder.layout_iv_message_st_left.setVisibility(View.VISIBLE);

                myViewHolder.layout_iv_message_st_left.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (ChatGroupAdapter.this.onLongClick != null) {
                            ChatGroupAdapter.this.onLongClick.onLongClick(myViewHolder.layout_iv_message_st_left, position);
                        }
                        return false;
                    }
                });

                if (data.entityVo != null) {
                    myViewHolder.tv_message_st_left.setText(data.entityVo.msg);
                    myViewHolder.tv_message_st_money_left.setText("¥" + data.entityVo.money);

                    myViewHolder.layout_iv_message_st_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPzById(myViewHolder.layout_iv_message_st_left.getContext(), data.entityVo.stId);
                        }
                    });
                }

            } else {
                String msg1 = "";
                if (!TextUtils.isEmpty(data.msg)) {
                    msg1 = data.msg;
                    myViewHolder.tv_sys.setText(msg1);
                    myViewHolder.tv_sys.setVisibility(View.VISIBLE);
                } else {
                    msg1 = "暂不支持的消息类型";
                    myViewHolder.tv_sys.setText(msg1);
                    myViewHolder.tv_sys.setVisibility(View.VISIBLE);
                }
            }
            // Same time-label rule as the right side, applied to tv_time_left.
            if (!isListEmpty(getData())) {
                if (getData().size() > 0) {
                    if (position > 0) {
                        long min = DateUtil.getDifferentMins(DateUtil.stringToDate(getData().get(position).createDate, "yyyy-MM-dd HH:mm:ss"), DateUtil.stringToDate(getData().get(position - 1).createDate, "yyyy-MM-dd HH:mm:ss"));
                        if (min < 5) {//间隔不超过5分钟，不显示时间
                            myViewHolder.tv_time_left.setVisibility(View.GONE);
                        } else {
                            myViewHolder.tv_time_left.setVisibility(View.VISIBLE);

                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = TimeUtils.formatDateForString(dateFormat, data.createDate);

                            if (TimeUtils.isThisYear(date)) {
                                SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");
                                myViewHolder.tv_time_left.setText(TimeUtils.formatStringForDate(dateFormat2, date));
                            } else {
                                SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                                myViewHolder.tv_time_left.setText(TimeUtils.formatStringForDate(dateFormat3, date));
                            }
                        }
                    } else {
                        myViewHolder.tv_time_left.setVisibility(View.VISIBLE);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = TimeUtils.formatDateForString(dateFormat, data.createDate);

                        if (TimeUtils.isThisYear(date)) {
                            SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");
                            myViewHolder.tv_time_left.setText(TimeUtils.formatStringForDate(dateFormat2, date));
                        } else {
                            SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                            myViewHolder.tv_time_left.setText(TimeUtils.formatStringForDate(dateFormat3, date));
                        }
                    }
                } else {
                    myViewHolder.tv_time_left.setVisibility(View.VISIBLE);

                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = TimeUtils.formatDateForString(dateFormat, data.createDate);

                    if (TimeUtils.isThisYear(date)) {
                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");
                        myViewHolder.tv_time_left.setText(TimeUtils.formatStringForDate(dateFormat2, date));
                    } else {
                        SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        myViewHolder.tv_time_left.setText(TimeUtils.formatStringForDate(dateFormat3, date));
                    }
                }
            } else {
                myViewHolder.tv_time_left.setVisibility(View.VISIBLE);

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = TimeUtils.formatDateForString(dateFormat, data.createDate);

                if (TimeUtils.isThisYear(date)) {
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");
                    myViewHolder.tv_time_left.setText(TimeUtils.formatStringForDate(dateFormat2, date));
                } else {
                    SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    myViewHolder.tv_time_left.setText(TimeUtils.formatStringForDate(dateFormat3, date));
                }
            }
        }
    }

    /**
     * Asks Utils.getPzById for the topic record by id. The detail screen opens only when the
     * response state is 0 and its data parses into a non-null PzOrderBean. Any other state, a null
     * parse, or a request error produces nothing visible.
     */
    public void getPzById(Context context, String id) {
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onResponse(String info) {
                MyLog.i("getPzById", "getPzById info:" + info);

                // getRestObjectFromString parses the raw response text, and state 0 is the only
                // value treated as success.
                if (Utils.getRestObjectFromString(info).getState() == 0) {
                    // JSONUtil.getData reads the data member of the response into a PzOrderBean.
                    // The id originally requested is forwarded as stId.
                    PzOrderBean pzInfo = JSONUtil.getData("data", info, PzOrderBean.class);
                    if (pzInfo != null) {
                        jumpPzBusinessDetailActivity(context, pzInfo, id);

                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Copies a PzOrderBean into a SharePzBusinessData for PzBusinessDetailActivity, which also
     * receives the bean itself. nickName is taken from the logged-in user, not from the record's
     * owner.
     */
    private void jumpPzBusinessDetailActivity(Context context, PzOrderBean pzOrderBean, String stId) {
        if (pzOrderBean == null) return;
        SharePzBusinessData data = new SharePzBusinessData();
        data.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        data.topic = pzOrderBean.getDescription();
        data.desc = pzOrderBean.introduce;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // startDate and endDate are parsed through TimeUtils with the yyyy-MM-dd HH:mm:ss pattern.
        data.startDate = TimeUtils.formatDateForString(dateFormat, pzOrderBean.startDate);//开始时间(对方)
        data.endDate = TimeUtils.formatDateForString(dateFormat, pzOrderBean.endDate);//结束时间
        if (pzOrderBean.umsShopVo != null) {
            data.shopName = pzOrderBean.umsShopVo.name;
        }
        data.money = pzOrderBean.money;
        data.tags = pzOrderBean.tags;
        data.collectInfo = pzOrderBean.collectInfo;
        // memberNum becomes a number only when it is non-empty and contains no underscore. For
        // example, 4 sets take_personal_num to 4, while 3_5 leaves the field at its default. Any
        // other non-numeric text makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(pzOrderBean.memberNum)) {
            if (!pzOrderBean.memberNum.contains("_")) {
                data.take_personal_num = Integer.parseInt(pzOrderBean.memberNum);
            }
        }

        data.remark = pzOrderBean.remark;
        data.smsShareTablesMediaFormList = pzOrderBean.smsStFlowFormList;

        // userVo is dereferenced without a check, so the fetched record must carry an owner.
        data.userId = pzOrderBean.userVo.userId;
        data.stId = stId;
        data.auth = pzOrderBean.auth + "";
        // Location fields come from umsShopVo when it is present; otherwise they come from the
        // bean's own shopName, province, city, town and address.
        if (pzOrderBean.umsShopVo != null) {
            data.shopName = pzOrderBean.umsShopVo.name;
            data.province = pzOrderBean.umsShopVo.province;
            data.city = pzOrderBean.umsShopVo.city;
            data.town = pzOrderBean.umsShopVo.town;
            data.address = pzOrderBean.umsShopVo.address;
        } else {
            data.shopName = pzOrderBean.shopName;
            data.province = pzOrderBean.province;
            data.city = pzOrderBean.city;
            data.town = pzOrderBean.town;
            data.address = pzOrderBean.address;
        }

        PzBusinessDetailActivity.jumpActivity(context, data, pzOrderBean);
    }

    /**
     * Claims the red packet identified by data.id. On success it updates the message in memory,
     * redraws that row, and notifies itemCilckListener from the main thread. A parsing error only
     * shows its message as a toast and leaves the message untouched.
     */
    public void receiveChatGroupRedPkg(Context context, ChatMsgListData.ChatMsg data, int pos) {
        imqttModel.receiveChatGroupRedPkg(context, data.id, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                // Only a non-null result whose isSuccess() is true counts; any other result
                // changes nothing.
                if (commonResultData != null && commonResultData.isSuccess()) {
                    ToastUtils.showToast(context, "红包领取成功");
                    data.receiveNow = true;
                    data.entityVo.status = 1;
                    data.receive = true;
                    // The claimed amount is read from the response data through its string form,
                    // so data of 1.88 gives receiveMoney 1.88. A null data or non-numeric text
                    // throws at this point instead.
                    data.receiveMoney = Double.valueOf(commonResultData.data.toString());
                    // Rebinding the row makes its label switch to claimed. pos is the bind-time
                    // position handed in by the click handler.
                    notifyItemChanged(pos);
                    // The listener call is posted to the main looper, so it runs on the UI thread
                    // after the current callback returns, whichever thread delivered the result.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (itemCilckListener != null) {
                                itemCilckListener.onClickRedPkg(pos);
                            }

                            JSONObject object = new JSONObject();
                            try {
                                object.put("status", 1);
                                object.put("userId", data.targetId);
                                object.put("type", 0);
                                object.put("chatType", 0);
                                object.put("msgType", 7);
                                object.put("id", data.id);

                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
                }

            }

            @Override
            public void failure() {

            }

            // The parser's error text is shown to the user as is.
            @Override
            public void parsingError(String errorMessage) {
                ToastUtils.showToast(context, errorMessage);
            }

        });
    }

    /**
     * Host callback for red-packet taps and successful claims; position is the row index captured
     * at bind time.
     */
    public interface OnItemClickListener {
        void onClickRedPkg(int position);
    }

    /**
     * Host callback for long presses; view is the bubble that was pressed, and position is the
     * bind-time row index.
     */
    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }

    /**
     * Stops playback if a player exists and rewinds the shared animation to its first frame. It
     * does not change any message's isPlayVoice flag itself.
     */
    public void stopVoice() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
        if (animationDrawable != null) {
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    /**
     * Null until the first voice tap. It is created once in startPlayUrl and reused for every
     * later message.
     */
    AudioPlayUtils audioPlayUtils;
    /**
     * Animation of the most recently tapped voice icon; every stop or start acts on this one.
     */
    AnimationDrawable animationDrawable = null;
    /**
     * Message whose isPlayVoice flag the player callbacks update; it is replaced on every voice
     * tap.
     */
    private ChatMsgListData.ChatMsg currentVoiceMsg;

    /**
     * Returns true for a null list as well as for an empty one.
     */
    public static boolean isListEmpty(List<?> data) {
        if (data == null || data.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Toggles playback of one voice message; type 0 picks the left icon's animation and 1 the
     * right's. On the first tap on message A, the player is created with A's URL, and A starts
     * when the player reports onConnectionWell. A second tap on A finds isPlayVoice true and stops
     * it. A tap on B while A plays clears A's flag and A's animation, then starts B.
     */
    private void startPlayUrl(ChatMsgListData.ChatMsg data, MyViewHolder holder, int type) {

        // If a different message is still marked playing, it loses its flag, and the animation
        // still held in the field (the earlier message's) is reset to frame 0 before the field is
        // reassigned.
        if (currentVoiceMsg != null && currentVoiceMsg != data && currentVoiceMsg.isPlayVoice) {
            currentVoiceMsg.isPlayVoice = false;
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }
        currentVoiceMsg = data;

        if (type == 0) {
            // The cast requires iv_voice_left's drawable to be an AnimationDrawable, as set in
            // onBindViewHolder.
            animationDrawable = (AnimationDrawable) holder.iv_voice_left.getDrawable();
        } else if (type == 1) {
            animationDrawable = (AnimationDrawable) holder.iv_voice_right.getDrawable();
        }

        // Only the first call builds the player. Its listener reads currentVoiceMsg and
        // animationDrawable when each callback fires, so callbacks act on the latest tapped
        // message rather than the one passed in here.
        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getContext(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onPrepare(MediaPlayer player) {
                }

                @Override
                public void onPublish(int time) {
                }

                @Override
                public void onConnectionWell() {
                    // On the first tap the flag flips, and playback plus animation follow the new
                    // value.
                    if (!currentVoiceMsg.isPlayVoice) {
                        currentVoiceMsg.isPlayVoice = true;
                        audioPlayUtils.startPlay();
                        if (animationDrawable != null) {
                            animationDrawable.start();
                        }

                    } else {
                        currentVoiceMsg.isPlayVoice = false;
                        audioPlayUtils.stopPlay();
                        if (animationDrawable != null) {
                            animationDrawable.selectDrawable(0);
                            animationDrawable.stop();
                        }
                    }
                }

                // When playback ends on its own, the flag is reset and the icon rewound, so the
                // next tap starts playback again.
                @Override
                public void onCompletion(MediaPlayer mp) {
                    currentVoiceMsg.isPlayVoice = false;
                    if (animationDrawable != null) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                }

                // Any stop reported by the player clears the flag and rewinds the icon in the same
                // way.
                @Override
                public void onStopPlay() {
                    currentVoiceMsg.isPlayVoice = false;
                    if (animationDrawable != null) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {
                }
            });
            // On first use only the path is set here; playback is started from onConnectionWell,
            // not by this call.
            audioPlayUtils.setPlayFilePath(data.fileUrl);
        } else {
            audioPlayUtils.setPlayFilePath(data.fileUrl);

            // After the player exists, each tap toggles directly on the tapped message's own flag.
            if (!data.isPlayVoice) {
                data.isPlayVoice = true;
                audioPlayUtils.startPlay();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }

            } else {
                data.isPlayVoice = false;
                audioPlayUtils.stopPlay();
                if (animationDrawable != null) {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }
        }

    }

    private void stopAudioPlay() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }

    // every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores the type, so distinct types only stop RecyclerView from
        // giving one position's holder to another. Each row keeps its own holder and the listeners
        // bound to it.
        return position;
    }

    /**
     * Holds every view of adapter_chat_his. The fields are package-private because the generated
     * binding class assigns them directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Line used for system messages and unsupported types, made visible only by the
         * fall-through branch of onBindViewHolder.
         */
        @BindView(R.id.tv_sys)
        TextView tv_sys;
        @BindView(R.id.tv_read)
        TextView tv_read;

        @BindView(R.id.iv_check_left)
        ImageView iv_check_left;
        @BindView(R.id.iv_check_right)
        ImageView iv_check_right;
        /**
         * Extra text line used only by type-9 messages; it holds the message's own msg while the
         * main bubble shows entityVo.msg.
         */
        @BindView(R.id.tv_message9_left)
        TextView tv_message9_left;
        @BindView(R.id.tv_message9_right)
        TextView tv_message9_right;

        /*left*/
        @BindView(R.id.layout_left)
        RelativeLayout layout_left;
        @BindView(R.id.iv_head_left)
        RoundedImageView iv_head_left;
        @BindView(R.id.ll_name_left)
        LinearLayout ll_name_left;
        @BindView(R.id.tv_name_left)
        TextView tv_name_left;
        @BindView(R.id.img_user_tag_left)
        ImageView img_user_tag_left;
        @BindView(R.id.tv_message_left)
        TextView tv_message_left;
        @BindView(R.id.tv_time_left)
        TextView tv_time_left;
        @BindView(R.id.layout_iv_message_left)
        RelativeLayout layout_iv_message_left;

        @BindView(R.id.layout_message_left)
        LinearLayout layout_message_left;
        //引用回复
        @BindView(R.id.layout_message_yinyong_left)
        LinearLayout layout_message_yinyong_left;
        @BindView(R.id.tv_message_yinyong_left)
        TextView tv_message_yinyong_left;

        @BindView(R.id.iv_message_left)
        RoundedImageView iv_message_left;
        @BindView(R.id.iv_video_left)
        ImageView iv_video_left;
        @BindView(R.id.layout_voice_left)
        LinearLayout layout_voice_left;
        @BindView(R.id.tv_voice_left)
        TextView tv_voice_left;
        @BindView(R.id.iv_voice_left)
        ImageView iv_voice_left;

        @BindView(R.id.layout_redPkg_left)
        RelativeLayout layout_redPkg_left;
        @BindView(R.id.tv_redpkg_title)
        TextView tv_redpkg_title;
        @BindView(R.id.tv_redpkg_money)
        TextView tv_redpkg_money;

        @BindView(R.id.layout_iv_message_loc_left)
        RelativeLayout layout_iv_message_loc_left;
        @BindView(R.id.iv_message_loc_left)
        RoundedImageView iv_message_loc_left;
        @BindView(R.id.tv_message_loc_left)
        TextView tv_message_loc_left;
        @BindView(R.id.tv_message_loc_left2)
        TextView tv_message_loc_left2;

        /*right*/
        @BindView(R.id.layout_bg_right)
        RelativeLayout layout_bg_right;
        @BindView(R.id.layout_right)
        RelativeLayout layout_right;
        @BindView(R.id.iv_head_right)
        RoundedImageView iv_head_right;
        @BindView(R.id.tv_message_right)
        TextView tv_message_right;
        @BindView(R.id.tv_time_right)
        TextView tv_time_right;
        @BindView(R.id.layout_iv_message_right)
        RelativeLayout layout_iv_message_right;

        @BindView(R.id.layout_message_right)
        LinearLayout layout_message_right;
        //引用回复
        @BindView(R.id.layout_message_yinyong_right)
        LinearLayout layout_message_yinyong_right;
        @BindView(R.id.tv_message_yinyong_right)
        TextView tv_message_yinyong_right;

        @BindView(R.id.iv_message_right)
        RoundedImageView iv_message_right;

        @BindView(R.id.layout_voice_right)
        LinearLayout layout_voice_right;
        @BindView(R.id.tv_voice_right)
        TextView tv_voice_right;
        @BindView(R.id.iv_voice_right)
        ImageView iv_voice_right;
        @BindView(R.id.iv_video_right)
        ImageView iv_video_right;

        @BindView(R.id.layout_redPkg_right)
        RelativeLayout layout_redPkg_right;
        @BindView(R.id.tv_redpkg_title_right)
        TextView tv_redpkg_title_right;
        @BindView(R.id.tv_redpkg_money_right)
        TextView tv_redpkg_money_right;

        @BindView(R.id.layout_iv_message_loc_right)
        RelativeLayout layout_iv_message_loc_right;
        @BindView(R.id.iv_message_loc_right)
        RoundedImageView iv_message_loc_right;
        @BindView(R.id.tv_message_loc_right)
        TextView tv_message_loc_right;
        @BindView(R.id.tv_message_loc_right2)
        TextView tv_message_loc_right2;

        /*代付订单 左*/
        @BindView(R.id.layout_iv_message_order_left)
        LinearLayout layout_iv_message_order_left;
        @BindView(R.id.tv_message_order_left)
        TextView tv_message_order_left;
        @BindView(R.id.tv_message_order_money_left)
        TextView tv_message_order_money_left;

        /*代付订单 右*/
        @BindView(R.id.layout_iv_message_order_right)
        LinearLayout layout_iv_message_order_right;
        @BindView(R.id.tv_message_order_right)
        TextView tv_message_order_right;
        @BindView(R.id.tv_message_order_money_right)
        TextView tv_message_order_money_right;

        /*专题活动邀约 左*/
        @BindView(R.id.layout_iv_message_st_left)
        LinearLayout layout_iv_message_st_left;
        @BindView(R.id.tv_message_st_left)
        TextView tv_message_st_left;
        @BindView(R.id.tv_message_st_money_left)
        TextView tv_message_st_money_left;

        /*专题活动邀约 右*/
        @BindView(R.id.layout_iv_message_st_right)
        LinearLayout layout_iv_message_st_right;
        @BindView(R.id.tv_message_st_right)
        TextView tv_message_st_right;
        @BindView(R.id.tv_message_st_money_right)
        TextView tv_message_st_money_right;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field through ChatGroupAdapter$MyViewHolder_ViewBinding, which
            // throws if any id is missing from the row or has another view class. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }

    }


}
