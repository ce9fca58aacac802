/*
 * Builds a card for one punchPerson participant. getView inflates the card layout, gathers its
 * child views into a ViewHolder that is also stored as the view's tag, and passes it to initData,
 * which fills icons, status badge, names, images and text and wires the taps. The follow icon is
 * kept in the imgFav field rather than the holder, so favChange can update it later. initData
 * stops early when data or the inherited listener is missing; without a listener, only the follow,
 * user tag, status and like icons get filled, and no tap handlers are set.
 */
package com.calnoria.chating.view.selfview.widget.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.main.BaseCardItem;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PersonPzCardItem extends BaseCardItem {

    private static final String TAG = "ImageCardItem";
    private ImageView imgFav;
    private ImageView imageView;
    private TextView nameText;
    private TextView liveText;
    private List<String> list = new ArrayList<>();
    /**
     * Passed back unchanged through favClick so the callback receives this card's index.
     */
    private int position;
    private String url;
    private punchPerson data;

    /**
     * Holds the child views found in getView; one instance is created per inflated layout and
     * handed to initData.
     */
    public static class ViewHolder {
        ImageView imgHead;
        SimpleDraweeView imgVideoView;
        TextView tvName;
        ImageView tvRemoveState;
        ImageView tvGood;
        ImageView tvChat;
        TextView tvDetail, tvDescription;
        TextView tvTitle;
        TextView tvTeast;
        PageIndicatorView pageIndicatorView;
        TextView tvAccept;
        TextView tvAccecptState;
        TextView tvNoAccept;
        NiceVideoPlayer niceVideoPlayer;
        LinearLayout audioView;
        SeekBar seekBarPro;
        ImageView audioStatus;
        ImageView videoState, imgHeadMin, imgUserTag, originatorImage;
        View llAllBase;
        TextView tvFanCode;
    }

    public PersonPzCardItem(Context context, punchPerson data, int position) {
        super(context);
        this.data = data;
        this.position = position;
    }

    @Override
    public View getView(View view, ViewGroup viewGroup) {
        view = View.inflate(mContext, R.layout.activity_punch_person_card, null);
        PersonPzCardItem.ViewHolder holder = new PersonPzCardItem.ViewHolder();
        holder.imgHead = view.findViewById(R.id.img_head);
        holder.imgVideoView = view.findViewById(R.id.img_video_view);
        holder.tvName = view.findViewById(R.id.tv_name);
        holder.tvRemoveState = view.findViewById(R.id.tv_remove_state);
        holder.tvGood = view.findViewById(R.id.tv_good);
        // imgFav must be set here, before initData, because initData reads its context and sets
        // its visibility and click listener.
        imgFav = view.findViewById(R.id.tv_fav);
        holder.tvChat = view.findViewById(R.id.tv_chat);
        holder.tvDetail = view.findViewById(R.id.tv_person_info);
        holder.tvDescription = view.findViewById(R.id.tv_description);
        holder.tvTeast = view.findViewById(R.id.tv_teast);
        holder.tvTitle = view.findViewById(R.id.tv_title);
        holder.pageIndicatorView = view.findViewById(R.id.page_indicator);
        holder.tvAccept = view.findViewById(R.id.tv_accecpt);
        holder.tvNoAccept = view.findViewById(R.id.tv_no_accecpt);
        holder.tvAccecptState = view.findViewById(R.id.tv_accecpt_state);
        holder.niceVideoPlayer = view.findViewById(R.id.video_player);
        holder.audioView = view.findViewById(R.id.audio_view);
        holder.seekBarPro = view.findViewById(R.id.seek_bar_pro);
        holder.audioStatus = view.findViewById(R.id.audio_status);
        holder.videoState = view.findViewById(R.id.img_video_state);
        holder.imgHeadMin = view.findViewById(R.id.img_head_min);
        holder.imgUserTag = view.findViewById(R.id.img_user_tag);
        holder.llAllBase = view.findViewById(R.id.ll_all_base);
        holder.tvFanCode = view.findViewById(R.id.tv_uuid);
        holder.originatorImage = view.findViewById(R.id.iv_originator);
        // Storing the holder as the tag keeps the child references attached to the view.
        view.setTag(holder);
        initData(holder);
        return view;
    }

    @Override
    public void favChange(boolean isFav, String id) {
        // The new state goes into data before the null check, so it is kept even when this runs
        // before getView has created imgFav; the next initData then draws the matching icon.
        data.setCollectValue(isFav);
        if (imgFav == null) {
            return;
        }
        if (data.getIsCollectUser()) {
            imgFav.setImageDrawable(imgFav.getResources().getDrawable(
                    R.mipmap.icon_unsubscribe));
        } else {
            imgFav.setImageDrawable(imgFav.getResources().getDrawable(
                    R.mipmap.icon_subscribe));
        }
    }

    /**
     * Expects getView to have assigned imgFav. The listener check in the middle ends the method
     * early, so the steps before it run even without a listener.
     */
    public void initData(ViewHolder holder) {
        if (data == null) {
            MyLog.i("testOrder", "no data");
            return;
        }
        // The follow icon is hidden when the stored current user id equals the buyer id.
        // StringUtils.equals is null-safe, so two null ids also count as equal and hide the icon.
        if (StringUtils.equals(SPManager.getCurrentUserId(imgFav.getContext()), data.getBuyerId())) {
            imgFav.setVisibility(View.GONE);
        } else {
            imgFav.setVisibility(View.VISIBLE);
            if (data.getIsCollectUser()) {
                imgFav.setImageDrawable(imgFav.getResources().getDrawable(
                        R.mipmap.icon_unsubscribe));
            } else {
                imgFav.setImageDrawable(imgFav.getResources().getDrawable(
                        R.mipmap.icon_subscribe));
            }
        }
        if (data.getBuyerVo() != null) {
            holder.imgUserTag.setImageDrawable(data.getBuyerVo().getUserDrawable(mContext));
        }
        // Master cards show the originator mark and never the status badge; for other cards the
        // badge depends on status.
        holder.originatorImage.setVisibility(data.isMaster() ? View.VISIBLE : View.GONE);
        if (data.isMaster()) {
            holder.tvRemoveState.setVisibility(View.GONE);
        } else {
            holder.originatorImage.setVisibility(View.GONE);
            // Status "0" shows the badge with icon_apply and "2" with icon_apply_2, while "1",
            // "3", null or any other value hide it. For example, status "2" gives a visible badge
            // with the icon_apply_2 background.
            if ("1".equals(data.status)) {
                holder.tvRemoveState.setVisibility(View.GONE);
            } else if ("2".equals(data.status)) {
                holder.tvRemoveState.setVisibility(View.VISIBLE);
                holder.tvRemoveState.setBackground(holder.tvAccecptState.getResources().getDrawable(R.mipmap.icon_apply_2));
            } else if ("3".equals(data.status)) {
                holder.tvRemoveState.setVisibility(View.GONE);
            } else if ("0".equals(data.status)) {
                holder.tvRemoveState.setVisibility(View.VISIBLE);
                holder.tvRemoveState.setBackground(holder.tvAccecptState.getResources().getDrawable(R.mipmap.icon_apply));
            } else {
                holder.tvRemoveState.setVisibility(View.GONE);
            }
        }
        // The like state picks the yellow or the white thumb icon.
        if (data.isLike()) {
            Drawable drawable = holder.tvGood.getResources().
                    getDrawable(R.drawable.ic_media_goodno_yellow_16);
            holder.tvGood.setImageDrawable(drawable);
        } else {
            Drawable drawable = holder.tvGood.getResources().
                    getDrawable(R.drawable.ic_media_goodno_white_16);
            holder.tvGood.setImageDrawable(drawable);
        }
        // Without a listener the method returns here, leaving name, images, title, description,
        // indicator and every tap handler unset.
        if (listener == null) {
            MyLog.i("testOrder", "listener is null");
            return;
        }
        MyLog.i("testPunch", "name:" + data.getNickName());
        boolean isMaster = data.isMaster();
        // The page indicator is hidden, though it is still initialized and given a selected page
        // below.
        holder.pageIndicatorView.setVisibility(View.GONE);
        MyLog.i("testPunch", "flovar:" + data.flavor);
        // The taste line appears with its label only when Utils.getRemarkString returns non-empty
        // text; otherwise it is hidden and cleared.
        String remark = Utils.getRemarkString(data.flavor);
        if (!StringUtils.isEmpty(remark)) {
            holder.tvTeast.setVisibility(View.VISIBLE);
            holder.tvTeast.setText("口味：" + remark);
        } else {
            holder.tvTeast.setVisibility(View.GONE);
            holder.tvTeast.setText("");
        }

        // Hidden-message cards mask the name as "***", hide the user tag and the base info block,
        // and put the default head icon in both image views instead of loading from the network.
        if (data.isHintMsg()) {
            holder.tvName.setText("***");
            holder.imgUserTag.setVisibility(View.GONE);
            holder.llAllBase.setVisibility(View.GONE);
            Drawable drawable1 = holder.imgHeadMin.getResources().getDrawable(R.mipmap.icon_default_head);
            holder.imgHeadMin.setImageDrawable(drawable1);
            Drawable drawable = holder.imgHeadMin.getResources().getDrawable(R.mipmap.icon_default_head);
            holder.imgHead.setImageDrawable(drawable);
        } else {
            holder.tvName.setText(Utils.getSimpleString(data.getNickName()));
            holder.imgUserTag.setVisibility(View.VISIBLE);
            holder.llAllBase.setVisibility(View.VISIBLE);
            // The small head requests an 80-wide icon and the large image a 300-wide picture from
            // the show URL; both show the default head as placeholder while loading.
            Glide.with(holder.imgHeadMin.getContext()).load(data.getIconUrl() + "?x-oss-process=image/resize,w_80,limit_0").asBitmap().
                    placeholder(R.mipmap.icon_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imgHeadMin);
            //head
            Glide.with(holder.imgHead.getContext()).load(data.getShowUrl() + "?x-oss-process=image/resize,w_300,limit_0").asBitmap().
                    placeholder(R.mipmap.icon_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imgHead);
        }
        // Job text and invite code come from buyerVo; when it is null they keep their layout
        // defaults and only a log line is written.
        if (data.getBuyerVo() != null) {
            MyLog.i("testPunch", "uuid:" + data.getBuyerVo().getUuid() + " sex:" + data.getBuyerVo().sex + " userInfo:" + data.getBuyerVo().getUserInfo());
            if (!StringUtils.isEmpty(data.getBuyerVo().professional)) {
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.tvDetail.setText(data.getBuyerVo().professional);
            } else {
                holder.tvDetail.setVisibility(View.GONE);
            }
            holder.tvFanCode.setText("番号：" + data.getBuyerVo().getUuid());
        } else {
            MyLog.i("testPunch", "buyerVo is null");
        }
        holder.tvTitle.setText(data.title);
        // initIndicator runs only while the indicator reports it is not initialized, sized by
        // data.getAllSize(); the selected page is set on every call from data.picPosition.
        if (!holder.pageIndicatorView.isInit()) {
            holder.pageIndicatorView.initIndicator(data.getAllSize(), 48);
        }
        holder.pageIndicatorView.setSelectedPage(data.picPosition);

        // An empty or null description clears the text rather than showing the label alone.
        if (!StringUtils.isEmpty(data.description)) {
            holder.tvDescription.setText("说说：" + data.description);
        } else {
            holder.tvDescription.setText("");
        }

        // Reports the follow state before the tap, with buyer id and position; the icon changes
        // only when favChange is called.
        imgFav.setOnClickListener(view -> {
            if (listener != null) {
                listener.favClick(data.getIsCollectUser(), data.getBuyerId(), position, this);
            }
        });
        holder.imgHeadMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator navigator = new Navigator();
                navigator.navigateToUserMenuPage(holder.imgHeadMin.getContext(), data.getUserId(), data.icon_url, null);
            }
        });
        holder.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A hidden-message card that is not the master ignores taps on the large image;
                // every other card opens the group RTC room page for data.getUserId().
                if (data.isHintMsg() && !data.isMaster()) {
                    return;
                }
                //进入房间
                Navigator navigator = new Navigator();
                navigator.navigateToGroupRtcRoomPage(holder.imgHead.getContext(), data.getUserId(), null);
            }
        });
    }
}
