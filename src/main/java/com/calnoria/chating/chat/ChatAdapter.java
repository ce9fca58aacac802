/*
 * Shows a chat history in a RecyclerView with one adapter_chat_his row per message, on the right
 * when the message's userId equals the signed-in user's id and on the left otherwise.
 * onBindViewHolder hides every optional block, then reveals the one matching msgType and wires its
 * tap: image preview, voice playback, redPkg claiming, map navigation, order payment, or a detail
 * screen loaded through getPzById. Claiming a left redPkg goes through receiveChatRedPkg, which
 * updates the message, redraws its row and then notifies the OnItemClickListener. A row hides its
 * time stamp when DateUtil reports under five minutes since the previous message.
 */
package com.calnoria.chating.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.calnoria.chating.chat.data.ChatMsgListData;
import com.calnoria.chating.common_map.location.utils.NavigationUtil;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.tools.AudioPlayUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DateUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on the project's RecyclerViewAdapter, which supplies the message list through getData and
 * the Context through getContext. Rows read that list by position, so it must stay aligned with
 * what RecyclerView displays.
 */
public class ChatAdapter extends RecyclerViewAdapter<ChatMsgListData.ChatMsg> {
    private Activity activity;
    /**
     * Receives onClickRedPkg for taps on right-side redPkg cards, for taps on left-side packets
     * that are no longer unclaimed, and after a successful claim.
     */
    private OnItemClickListener itemCilckListener;
    private OnItemClickListener deleteCilckListener;
    /**
     * The signed-in user's id, read once in the constructor. A later change of user is not seen by
     * this adapter.
     */
    private String userId = "";
    /**
     * Performs the claim request in receiveChatRedPkg.
     */
    private IMQTTModel imqttModel = new MQTTModel();

    public ChatAdapter(Activity activity, List<ChatMsgListData.ChatMsg> data) {
        super(activity, data);
        this.activity = activity;
        // getUserInfoNew() must return an object when the adapter is built, because its userId is
        // read directly.
        userId = UserManager.getInstance().getUserInfoNew().userId;
    }

    public OnItemClickListener getItemCilckListener() {
        return itemCilckListener;
    }

    public void setItemCilckListener(OnItemClickListener itemCilckListener) {
        this.itemCilckListener = itemCilckListener;
    }

    public void setDeleteCilckListener(OnItemClickListener deleteCilckListener) {
        this.deleteCilckListener = deleteCilckListener;
    }

    /**
     * Returns the position itself, so every row has a distinct view type. RecyclerView therefore
     * reuses a holder only for the same position. onCreateViewHolder ignores viewType and inflates
     * a fresh row for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. View lookup happens
        // in the MyViewHolder constructor.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_chat_his, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder mHolder = (MyViewHolder) holder;
        final ChatMsgListData.ChatMsg data = getData().get(position);

        // Every optional block is hidden first so nothing revealed by an earlier bind of this
        // holder stays visible. The branches below then show one block.
        mHolder.layout_left.setVisibility(View.GONE);
        mHolder.layout_right.setVisibility(View.GONE);
        mHolder.tv_message_left.setText(null);
        mHolder.tv_message_right.setText(null);
        mHolder.layout_iv_message_left.setVisibility(View.GONE);
        mHolder.layout_iv_message_right.setVisibility(View.GONE);
        mHolder.tv_sys.setVisibility(View.GONE);
        mHolder.layout_redPkg_left.setVisibility(View.GONE);
        mHolder.layout_redPkg_right.setVisibility(View.GONE);
        mHolder.layout_iv_message_loc_left.setVisibility(View.GONE);
        mHolder.layout_iv_message_loc_right.setVisibility(View.GONE);
        mHolder.layout_iv_message_order_left.setVisibility(View.GONE);
        mHolder.layout_iv_message_order_right.setVisibility(View.GONE);

        mHolder.layout_iv_message_st_left.setVisibility(View.GONE);
        mHolder.layout_iv_message_st_right.setVisibility(View.GONE);
        mHolder.layout_voice_left.setVisibility(View.GONE);
        mHolder.layout_voice_right.setVisibility(View.GONE);
        mHolder.iv_video_left.setVisibility(View.GONE);

        // True when the signed-in user sent the message, which selects the right-hand column. A
        // null userId always falls to the left-hand column.
        boolean isNotSend = data.userId != null && data.userId.equals(userId);

        if (isNotSend) {
            mHolder.layout_left.setVisibility(View.GONE);
            mHolder.layout_right.setVisibility(View.VISIBLE);
            mHolder.tv_message_right.setVisibility(View.GONE);
            mHolder.layout_iv_message_right.setVisibility(View.GONE);
            // userVo.icon takes precedence. The message's own icon is the fallback when userVo is
            // missing or its icon is empty.
            if (data.userVo != null && !TextUtils.isEmpty(data.userVo.icon)) {
                UiUtils.loadImage(mHolder.iv_head_right, data.userVo.icon, mHolder.iv_head_right.getContext());
            } else {
                UiUtils.loadImage(mHolder.iv_head_right, data.icon, mHolder.iv_head_right.getContext());
            }
            // Removes any mask filter from the text paint so the message text draws plainly.
            mHolder.tv_message_right.getPaint().setMaskFilter(null);
            // msgType selects the block: 0 text, 1 voice, 2 image, 3 video, 4 redPkg, 5 location,
            // 7 order and 8 st. Any other value, 6 included, shows only tv_sys.
            if (data.msgType == 0) { //t
                mHolder.tv_message_right.setVisibility(View.VISIBLE);
                mHolder.tv_message_right.setText(data.msg);
            } else if (data.msgType == 2 || data.msgType == 3) { // i/v
                mHolder.layout_iv_message_right.setVisibility(View.VISIBLE);
                if (data.msgType == 3) {
                    // For video, a snapshot processing query is appended to the URL so the loader
                    // receives a still frame. The right side shows no play overlay.
                    UiUtils.loadImage(mHolder.iv_message_right, data.fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0", mHolder.iv_message_right.getContext());
                } else {
                    UiUtils.loadImage(mHolder.iv_message_right, data.fileUrl, mHolder.iv_message_right.getContext());
                }

                // Tapping opens PreviewPictureActivity with a one-element list holding fileUrl
                // without the snapshot query.
                mHolder.iv_message_right.setOnClickListener(view -> {
                    ArrayList<FileUrlsEntity> fileUrlsEntities = new ArrayList<>();
                    FileUrlsEntity fileData = new FileUrlsEntity();
                    fileData.fileUrl = data.fileUrl;
                    fileUrlsEntities.add(fileData);
                    Intent intent = PreviewPictureActivity.getCallingIntent(getContext(), fileUrlsEntities, false);
                    getContext().startActivity(intent);
                });
            } else if (data.msgType == 1) {
                // 播放语音
                mHolder.layout_voice_right.setVisibility(View.VISIBLE);
                // duration is shown as it stands with the suffix "'s"; for example, 12 becomes
                // 12's.
                mHolder.tv_voice_right.setText(data.duration + "'s");
                // All voice rows share one player through startPlayUrl, and each tap hands it this
                // message's file.
                mHolder.layout_voice_right.setOnClickListener(view -> {
                    startPlayUrl(data.fileUrl);
                });
            } else if (data.msgType == 4) {
                mHolder.layout_redPkg_right.setVisibility(View.VISIBLE);
                // An empty msg falls back to a fixed two-line caption.
                if (!TextUtils.isEmpty(data.msg)) {
                    mHolder.tv_redpkg_title_right.setText(data.msg + "");
                } else {
                    mHolder.tv_redpkg_title_right.setText("爱你在心口难开\n红包替我说出来");
                }
                // status 0, 1 and 2 map to the unclaimed, claimed and expired labels.
                if (data.status == 0) {
                    //未领取
                    mHolder.tv_redpkg_money_right.setText("未领取");
                } else if (data.status == 1) {
                    mHolder.tv_redpkg_money_right.setText("已领取");
                } else if (data.status == 2) {
                    mHolder.tv_redpkg_money_right.setText("已超时");
                }
                // On the sender's own side the tap is only forwarded to the listener, whatever the
                // status. Claiming happens on the left side only.
                mHolder.layout_redPkg_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemCilckListener != null) {
                            itemCilckListener.onClickRedPkg(position);
                        }
                    }
                });
            } else if (data.msgType == 5) {
                mHolder.layout_iv_message_loc_right.setVisibility(View.VISIBLE);
                UiUtils.loadImage(mHolder.iv_message_loc_right, data.fileUrl, mHolder.iv_message_loc_right.getContext());
                mHolder.tv_message_loc_right.setText(data.msg);
                // The right location card's second line is province plus city, while the left card
                // shows address. Navigation on both sides passes province, city and address joined
                // without separators.
                mHolder.tv_message_loc_right2.setText(data.province + data.city);
                mHolder.layout_iv_message_loc_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigationUtil.showNavigationDialog(getContext(), data.latitude, data.longitude, data.province + data.city + data.address);
                    }
                });
            } else if (data.msgType == 7) {
                // The order card is made visible even when entityVo is null; its texts and tap
                // action are then left unset.
                mHolder.layout_iv_message_order_right.setVisibility(View.VISIBLE);
                if (data.entityVo != null) {
                    mHolder.tv_message_order_right.setText(data.entityVo.msg);
                    // The amount is noPaidMoney as it stands after a ¥ sign; for example, 12.5
                    // becomes ¥12.5.
                    mHolder.tv_message_order_money_right.setText("¥" + data.entityVo.noPaidMoney);
                    mHolder.layout_iv_message_order_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens CallOtherPayActivity for the order id carried by the message.
                            CallOtherPayActivity.jumpActivity(getContext(), data.entityVo.orderId);
                        }
                    });
                }
            } else if (data.msgType == 8) {
                mHolder.layout_iv_message_st_right.setVisibility(View.VISIBLE);
                if (data.entityVo != null) {
                    mHolder.tv_message_st_right.setText(data.entityVo.msg);
                    // st cards show entityVo.money rather than noPaidMoney.
                    mHolder.tv_message_st_money_right.setText("¥" + data.entityVo.money);
                    mHolder.layout_iv_message_st_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The detail screen needs data fetched first, so the tap starts
                            // getPzById. Navigation follows only on a successful response.
                            getPzById(mHolder.layout_iv_message_st_right.getContext(), data.entityVo.stId);
                        }
                    });
                }
            } else {
                // Unrecognised types reveal tv_sys. This method sets no text on it, so it shows
                // the text it already holds.
                mHolder.tv_sys.setVisibility(View.VISIBLE);
            }

            // The first row always shows its stamp. getData() cannot be empty here because an
            // element was already read at position, so position <= 0 is the deciding test.
            if (isListEmpty(getData()) || getData().size() <= 0 || position <= 0) {
                mHolder.tv_time_right.setVisibility(View.VISIBLE);
                mHolder.tv_time_right.setText(data.createDate);
            } else {
                // beforeDate holds this row's date and currentDate the previous row's. Both are
                // parsed with the yyyy-MM-dd HH:mm:ss pattern, so createDate must be in that form
                // for the comparison.
                String beforeDate = getData().get(position).createDate;
                String currentDate = getData().get(position - 1).createDate;
                String time = "yyyy-MM-dd HH:mm:ss";
                // If getDifferentMins returns 3, the stamp is hidden. If it returns 5 or more, the
                // stamp is shown with createDate as received.
                if (DateUtil.getDifferentMins(DateUtil.stringToDate(beforeDate, time), DateUtil.stringToDate(currentDate, time)) < 5) {
                    mHolder.tv_time_right.setVisibility(View.GONE);
                } else {
                    mHolder.tv_time_right.setVisibility(View.VISIBLE);
                    mHolder.tv_time_right.setText(data.createDate);
                }
            }
        } else {
            // Mirrors the right branch for messages from anyone else. Video thumbnails also get
            // the iv_video_left overlay, and a redPkg tap can claim the packet.
            mHolder.layout_right.setVisibility(View.GONE);
            mHolder.layout_left.setVisibility(View.VISIBLE);
            mHolder.tv_message_left.setVisibility(View.GONE);
            mHolder.layout_iv_message_left.setVisibility(View.GONE);
            if (data.userVo != null&& !TextUtils.isEmpty(data.userVo.icon)) {
                UiUtils.loadImage(mHolder.iv_head_left, data.userVo.icon, mHolder.iv_head_left.getContext());
            }else {
                UiUtils.loadImage(mHolder.iv_head_left, data.icon, mHolder.iv_head_left.getContext());
            }
            mHolder.tv_message_left.getPaint().setMaskFilter(null);
            if (data.msgType == 0) { //t
                mHolder.tv_message_left.setVisibility(View.VISIBLE);
                mHolder.tv_message_left.setText(data.msg);
            } else if (data.msgType == 2 || data.msgType == 3) { // i/v
                mHolder.layout_iv_message_left.setVisibility(View.VISIBLE);
                if (data.msgType == 3) {
                    // iv_video_left was hidden at the top, so only video rows show the overlay.
                    mHolder.iv_video_left.setVisibility(View.VISIBLE);
                    UiUtils.loadImage(mHolder.iv_message_left, data.fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0", mHolder.iv_message_left.getContext());
                } else {
                    UiUtils.loadImage(mHolder.iv_message_left, data.fileUrl, mHolder.iv_message_left.getContext());
                }

                mHolder.iv_message_left.setOnClickListener(view -> {
                    ArrayList<FileUrlsEntity> fileUrlsEntities = new ArrayList<>();
                    FileUrlsEntity fileData = new FileUrlsEntity();
                    fileData.fileUrl = data.fileUrl;
                    fileUrlsEntities.add(fileData);
                    Intent intent = PreviewPictureActivity.getCallingIntent(getContext(), fileUrlsEntities, false);
                    getContext().startActivity(intent);
                });

            } else if (data.msgType == 1) {
                // 播放语音
                mHolder.layout_voice_left.setVisibility(View.VISIBLE);
                mHolder.tv_voice_left.setText(data.duration + "'s");
                mHolder.layout_voice_left.setOnClickListener(view -> {
                    startPlayUrl(data.fileUrl);
                });
            } else if (data.msgType == 4) {
                mHolder.layout_redPkg_left.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.msg)) {
                    mHolder.tv_redpkg_title.setText(data.msg + "");
                } else {
                    mHolder.tv_redpkg_title.setText("爱你在心口难开\n红包替我说出来");
                }
                if (data.status == 0) {
                    //未领取
                    mHolder.tv_redpkg_money.setText("未领取");
                } else if (data.status == 1) {
                    mHolder.tv_redpkg_money.setText("已领取");
                } else if (data.status == 2) {
                    mHolder.tv_redpkg_money.setText("已超时");
                }
                mHolder.layout_redPkg_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An unclaimed packet is claimed through receiveChatRedPkg. Once it is
                        // claimed or expired, the tap only goes to the listener.
                        if (data.status == 0) {
                            receiveChatRedPkg(getContext(), data, position);
                        } else {
                            if (itemCilckListener != null) {
                                itemCilckListener.onClickRedPkg(position);
                            }
                        }
                    }
                });
            } else if (data.msgType == 5) {
                mHolder.layout_iv_message_loc_left.setVisibility(View.VISIBLE);
                UiUtils.loadImage(mHolder.iv_message_loc_left, data.fileUrl, mHolder.iv_message_loc_left.getContext());
                mHolder.tv_message_loc_left.setText(data.msg);
                mHolder.tv_message_loc_left2.setText(data.address);
                mHolder.layout_iv_message_loc_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigationUtil.showNavigationDialog(getContext(), data.latitude, data.longitude, data.province + data.city + data.address);
                    }
                });
            } else if (data.msgType == 7) {
                mHolder.layout_iv_message_order_left.setVisibility(View.VISIBLE);
                if (data.entityVo != null) {
                    mHolder.tv_message_order_left.setText(data.entityVo.msg);
                    mHolder.tv_message_order_money_left.setText("¥" + data.entityVo.noPaidMoney);
                    mHolder.layout_iv_message_order_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CallOtherPayActivity.jumpActivity(getContext(), data.entityVo.orderId);
                        }
                    });
                }
            } else if (data.msgType == 8) {
                mHolder.layout_iv_message_st_left.setVisibility(View.VISIBLE);
                if (data.entityVo != null) {
                    mHolder.tv_message_st_left.setText(data.entityVo.msg);
                    mHolder.tv_message_st_money_left.setText("¥" + data.entityVo.money);
                    mHolder.layout_iv_message_st_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getPzById(mHolder.layout_iv_message_st_left.getContext(), data.entityVo.stId);
                        }
                    });
                }
            } else {
                mHolder.tv_sys.setVisibility(View.VISIBLE);
            }
            // Same time-stamp rule as the right column, applied to tv_time_left.
            if (isListEmpty(getData()) || getData().size() <= 0 || position <= 0) {
                mHolder.tv_time_left.setVisibility(View.VISIBLE);
                mHolder.tv_time_left.setText(data.createDate);
            } else {
                String beforeDate = getData().get(position).createDate;
                String currentDate = getData().get(position - 1).createDate;
                String time = "yyyy-MM-dd HH:mm:ss";
                if (DateUtil.getDifferentMins(DateUtil.stringToDate(beforeDate, time), DateUtil.stringToDate(currentDate, time)) < 5) {
                    mHolder.tv_time_left.setVisibility(View.GONE);
                } else {
                    mHolder.tv_time_left.setVisibility(View.VISIBLE);
                    mHolder.tv_time_left.setText(data.createDate);
                }
            }
        }
    }

    /**
     * Holds every view of the adapter_chat_his row. The row contains both columns and all message
     * blocks at once, and onBindViewHolder decides which are visible. Fields are package-private
     * so the binding class in the same package can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sys)
        TextView tv_sys;
        @BindView(R.id.layout_left)
        RelativeLayout layout_left;
        @BindView(R.id.iv_head_left)
        RoundedImageView iv_head_left;
        @BindView(R.id.tv_message_left)
        TextView tv_message_left;
        @BindView(R.id.tv_time_left)
        TextView tv_time_left;
        @BindView(R.id.layout_iv_message_left)
        RelativeLayout layout_iv_message_left;
        @BindView(R.id.iv_message_left)
        RoundedImageView iv_message_left;
        @BindView(R.id.iv_video_left)
        ImageView iv_video_left;
        @BindView(R.id.layout_voice_left)
        LinearLayout layout_voice_left;
        @BindView(R.id.tv_voice_left)
        TextView tv_voice_left;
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
        @BindView(R.id.iv_message_right)
        RoundedImageView iv_message_right;
        @BindView(R.id.layout_voice_right)
        LinearLayout layout_voice_right;
        @BindView(R.id.tv_voice_right)
        TextView tv_voice_right;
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

        @BindView(R.id.layout_iv_message_order_left)
        LinearLayout layout_iv_message_order_left;
        @BindView(R.id.tv_message_order_left)
        TextView tv_message_order_left;
        @BindView(R.id.tv_message_order_money_left)
        TextView tv_message_order_money_left;
        @BindView(R.id.layout_iv_message_order_right)
        LinearLayout layout_iv_message_order_right;
        @BindView(R.id.tv_message_order_right)
        TextView tv_message_order_right;
        @BindView(R.id.tv_message_order_money_right)
        TextView tv_message_order_money_right;

        @BindView(R.id.layout_iv_message_st_left)
        LinearLayout layout_iv_message_st_left;
        @BindView(R.id.tv_message_st_left)
        TextView tv_message_st_left;
        @BindView(R.id.tv_message_st_money_left)
        TextView tv_message_st_money_left;
        @BindView(R.id.layout_iv_message_st_right)
        LinearLayout layout_iv_message_st_right;
        @BindView(R.id.tv_message_st_right)
        TextView tv_message_st_right;
        @BindView(R.id.tv_message_st_money_right)
        TextView tv_message_st_money_right;

        public MyViewHolder(View convertView) {
            super(convertView);
            // Fills the @BindView fields through ChatAdapter$MyViewHolder_ViewBinding. A layout
            // missing any of these ids fails here.
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Fetches the st record by id and opens the detail screen only when the response state is 0
     * and its data parses. Network errors and other states end without feedback.
     */
    public void getPzById(Context context, String stId) {
        Utils.getPzById(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzById", "getPzById info:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    // Reads the "data" member of the response into punchMainInfo. A null result
                    // stops the navigation.
                    punchMainInfo info = JSONUtil.getData("data", response, punchMainInfo.class);
                    if (info != null) {
                        jumpPzBusinessDetailActivity(context, info, stId);
                    }
                }
            }
        });
    }

    /**
     * Copies the fetched record into a SharePzBusinessData and opens PzBusinessDetailActivity with
     * it. nickName comes from the signed-in user, not from the record.
     */
    private void jumpPzBusinessDetailActivity(Context context, punchMainInfo info, String stId) {
        if (info == null) {
            return;
        }
        SharePzBusinessData shareData = new SharePzBusinessData();
        shareData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        shareData.topic = info.getDescription();
        shareData.desc = info.introduce;
        // startDate and endDate are reformatted through TimeUtils with the yyyy-MM-dd HH:mm:ss
        // pattern. A new SimpleDateFormat is built for each call, so no formatter is shared.
        shareData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), info.startDate);
        shareData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), info.endDate);

        // shopName keeps its default when the record has no umsShopVo.
        if (info.umsShopVo != null) {
            shareData.shopName = info.umsShopVo.name;
        }
        shareData.money = info.money;
        shareData.isSmoke = info.smoke;
        shareData.collectInfo = info.collectInfo;
        shareData.isLeave = info.leave;
        // memberNum is converted only when it is present and free of '_'. For example, "4" sets
        // take_personal_num to 4, while "2_6" leaves it at its default. Other non-numeric text
        // makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(info.memberNum)) {
            if (!info.memberNum.contains("_")) {
                shareData.take_personal_num = Integer.parseInt(info.memberNum);
            }
        }

        shareData.remark = info.remark;
        shareData.smsShareTablesMediaFormList = info.smsShareTablesMediaVoList;
        // info.userVo is read directly here, so the record must carry a userVo.
        shareData.userId = info.userVo.userId;
        shareData.stId = stId;
        PzBusinessDetailActivity.jumpActivity(context, shareData);
    }

    /**
     * Claims the redPkg message identified by chatMsg.id. On failure nothing changes, and a
     * parsing error is shown as a toast. On success the message's status becomes 1, so the label
     * reads claimed and later taps go to the listener instead of claiming again.
     */
    public void receiveChatRedPkg(Context context, ChatMsgListData.ChatMsg chatMsg, int pos) {
        imqttModel.receiveChatRedPkg(context, chatMsg.id, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String msg) {
                ToastUtils.showToast(context, msg);
            }

            @Override
            public void success(CommonResultData data) {
                // A response that arrives but is not successful leaves the row unchanged and shows
                // no message.
                if (data != null && data.isSuccess()) {
                    ToastUtils.showToast(context, "红包领取成功");
                    chatMsg.status = 1;
                    // Triggers onBindViewHolder for pos, which now renders the claimed label from
                    // the updated status.
                    notifyItemChanged(pos);
                    // The listener call is posted to the main looper so it runs on the UI thread,
                    // whichever thread delivered success.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (itemCilckListener != null) {
                                itemCilckListener.onClickRedPkg(pos);
                            }
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("status", 1);
                                obj.put("userId", chatMsg.targetId);
                                obj.put("type", 0);
                                obj.put("chatType", 0);
                                obj.put("msgType", 7);
                                obj.put("id", chatMsg.id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 判断列表是否为空
     */
    public static boolean isListEmpty(List<?> list) {
        // null counts as empty, so callers need no separate null check.
        return null == list || list.isEmpty();
    }

    /**
     * A single player shared by every voice row, created on the first playback request.
     */
    AudioPlayUtils audioPlayUtils;

    /**
     * On the first call the player is created and given the path, and playback waits for
     * onConnectionWell. On later calls the path is replaced and playback starts at once.
     */
    private void startPlayUrl(String path) {
        if (audioPlayUtils == null) {
            audioPlayUtils = new AudioPlayUtils(getContext(), new AudioPlayUtils.MyAudioPlayListener() {
                @Override
                public void onPublish(int progress) {

                }

                @Override
                public void onConnectionWell() {
                    // Starts playback once the player signals it is ready. The other callbacks are
                    // empty, so progress, completion and errors do not affect the rows.
                    audioPlayUtils.startPlay();
                }

                @Override
                public void onStopPlay() {

                }

                @Override
                public void onPrepare(MediaPlayer mp) {

                }

                @Override
                public void onCompletion(MediaPlayer mp) {

                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {

                }
            });
            audioPlayUtils.setPlayFilePath(path);
        } else {
            audioPlayUtils.setPlayFilePath(path);
            audioPlayUtils.startPlay();
        }
    }

    /**
     * Stops the shared player if one exists. Before the first voice tap it does nothing.
     */
    private void stopAudioPlay() {
        if (audioPlayUtils != null) {
            audioPlayUtils.stopPlay();
        }
    }

    /**
     * Callback for redPkg activity, given the adapter position of the message concerned.
     */
    public interface OnItemClickListener {
        void onClickRedPkg(int position);
    }
}
