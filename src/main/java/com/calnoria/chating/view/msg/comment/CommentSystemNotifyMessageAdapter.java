/*
 * Feeds a RecyclerView of comment notifications, where each non-null CommentSysNotify becomes a
 * row and a null entry becomes a footer row. A row shows the commenter, a notice text, the comment
 * it points to, the like state, an optional voice clip and a grid of pictures. Taps go through
 * AudioViewHoler.onClick to the one OnItemClickListener, which does the real work. The host then
 * calls addLikeStaus, delLikeTimes, delMediaData, delUrls or stopAudioPlayWithout, and each of
 * these changes the items in mDataList in place and redraws the row. Play state is kept in each
 * item's isAudioPlaying flag rather than in the adapter.
 */
package com.calnoria.chating.view.msg.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.partner.CommentSysNotify;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.NineGridAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 评论通知列表：每条是别人对我的评论(commentVo)，可点赞、回复、删除、看图、听语音。
 * 空数据(null)为“没有更多”的底部条目。
 */
public class CommentSystemNotifyMessageAdapter extends BaseAdapter<CommentSysNotify> {

    /**
     * View type for real notification rows. getItemViewType gives 1 for null entries, and
     * onCreateViewHolder checks only for this value, so any other type gets the footer layout.
     */
    private final int ViewType_Audio = 2;
    private Context context;
    /**
     * Compared with the commenter's userId in bindData, and the delete label is shown only when
     * the two match.
     */
    private String myUserId;
    /**
     * Receives every row action. Each call site checks it for null, so rows do nothing until
     * setOnItemClickListener has run.
     */
    private OnItemClickListener listener;

    /**
     * Most callbacks carry the adapter position, so the host can name the same row when it calls
     * back into the adapter's mutators.
     */
    public interface OnItemClickListener {
        void onAudioStartClicked(int position, String fileUrl);

        void onAudioStopClicked();

        void showPicDetail(List<FileUrlsEntity> urls, int index, int position, boolean isMine);

        void onDelItemData(String id, int position);

        void onGoodLikeClick(CommentSysNotify commentSysNotify, int position);

        void onCommentThis(CommentSysNotify commentSysNotify, int position);

        void onHeadClick(UserDetailInfo2 userVo);

        void onShowError(String msg);

        /**
         * The picture grid reports through this method with isAudio false, passing the
         * notification id and the picture's own id.
         */
        void onDelMediaSingle(String id, String mediaId, boolean isAudio, int position);
    }

    public CommentSystemNotifyMessageAdapter(Context context, String myUserId) {
        super();
        this.context = context;
        this.myUserId = myUserId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the footer. onBindViewHolder binds only the other type, so a footer
        // entry is never dereferenced there.
        return mDataList.get(position) == null ? 1 : ViewType_Audio;
    }

    /**
     * The null check covers only the list; notifyDataSetChanged still runs, so the view is redrawn
     * either way.
     */
    public void clearData() {
        if (mDataList != null) {
            mDataList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Expects a non-null row with a commentVo. It sets the flag and raises the count locally, e.g.
     * likeNum 4 becomes 5, then redraws only that row.
     */
    public void addLikeStaus(int position) {
        mDataList.get(position).commentVo.isLike = true;
        mDataList.get(position).commentVo.likeNum++;
        notifyItemChanged(position);
    }

    /**
     * Reverse of addLikeStaus: the flag is cleared and likeNum 5 becomes 4, then the row is
     * redrawn.
     */
    public void delLikeTimes(int position) {
        mDataList.get(position).commentVo.isLike = false;
        mDataList.get(position).commentVo.likeNum--;
        notifyItemChanged(position);
    }

    /**
     * 只把对应的文件标记为删除，不从列表移除。
     */
    public void delMediaData(int position, String mediaId) {
        // Only the first entity whose id matches is given delFlag "1", and the row is redrawn only
        // when such a match is found. bindData later leaves out entities for which isDel() is
        // true.
        List<FileUrlsEntity> list = mDataList.get(position).entityMediaVoList;
        if (list == null) {
            return;
        }
        for (FileUrlsEntity entity : list) {
            if (StringUtils.equals(entity.id, mediaId)) {
                entity.delFlag = "1";
                notifyItemChanged(position);
                break;
            }
        }
    }

    /**
     * Checks every pair of list entity and url, so each match is marked, at a cost of list size
     * times urls size. It returns without a redraw when either list is null, but otherwise redraws
     * even if nothing matched.
     */
    public void delUrls(List<FileUrlsEntity> urls, int position) {
        List<FileUrlsEntity> list = mDataList.get(position).entityMediaVoList;
        if (list == null || urls == null) {
            return;
        }
        for (FileUrlsEntity entity : list) {
            for (FileUrlsEntity url : urls) {
                if (StringUtils.equals(entity.id, url.id)) {
                    entity.delFlag = "1";
                }
            }
        }
        notifyItemChanged(position);
    }

    /**
     * 停止除 position 以外正在播放的那一条。
     */
    public void stopAudioPlayWithout(int position) {
        // Scans from index 0 and clears the first playing row other than position, then stops,
        // skipping null footers. Example: with row 2 playing, position 1 clears row 2 and redraws
        // it, while position 2 leaves it playing.
        if (mDataList == null) {
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (i != position && mDataList.get(i) != null && mDataList.get(i).isAudioPlaying) {
                mDataList.get(i).isAudioPlaying = false;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row layout for notifications; every other view type gets the "no more" footer layout.
        if (viewType == ViewType_Audio) {
            return new AudioViewHoler(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_suggest, parent, false));
        }
        return new EmptyViewHoler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows have nothing to bind.
        if (getItemViewType(position) == ViewType_Audio) {
            ((AudioViewHoler) holder).bindData(mDataList.get(position), position);
        }
    }

    public class EmptyViewHoler extends RecyclerView.ViewHolder {
        public EmptyViewHoler(View itemView) {
            super(itemView);
        }
    }

    /**
     * 评论通知条目
     */
    public class AudioViewHoler extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgHead;
        TextView tvName;
        TextView tvTimes;
        TextView tvContent;
        TextView tvNameComment;
        TextView tvDel;
        ImageView imgGood;
        /**
         * Voice clip area. bindData shows or hides it, and a tap on it starts or stops playback
         * through onClick.
         */
        View llAudioChilder;
        RecyclerView mediaRecyView;

        public AudioViewHoler(View itemView) {
            super(itemView);
            imgHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTimes = itemView.findViewById(R.id.tv_times);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvNameComment = itemView.findViewById(R.id.tv_name_comment);
            tvDel = itemView.findViewById(R.id.tv_del);
            imgGood = itemView.findViewById(R.id.iv_like);
            llAudioChilder = itemView.findViewById(R.id.ll_audio_childer);
            mediaRecyView = itemView.findViewById(R.id.pic_recy_view);
            // One listener serves five views, and onClick tells them apart by id. img_comment is
            // not kept as a field and is reached only through this lookup.
            for (int id : new int[]{R.id.img_head, R.id.tv_del, R.id.iv_like, R.id.img_comment, R.id.ll_audio_childer}) {
                itemView.findViewById(id).setOnClickListener(this);
            }
        }

        public void bindData(final CommentSysNotify data, final int position) {
            CommentSysNotify.CommentVo comment = data.commentVo;
            // onClick treats a missing commentVo as a deleted comment, so every later use of
            // comment and userVo here is null-checked. The name falls back to the notification's
            // own nick_name.
            UserDetailInfo2 userVo = comment == null ? null : comment.userVo;
            tvName.setText(userVo == null ? Utils.getSimpleString(data.nick_name) : Utils.getSimpleString(userVo.nickName));
            // Asks for a copy resized to width 150. With no userVo only the query string is
            // loaded, and error() puts the launcher icon in place when loading fails.
            Glide.with(imgHead.getContext())
                    .load((userVo == null ? "" : userVo.icon) + "?x-oss-process=image/resize,w_150,limit_0")
                    .asBitmap()
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgHead);
            tvTimes.setText(TimeUtils.getTimeDistance(data.getCreateDate()));
            String msg = data.getMsg();
            // An empty replyId picks the "commented on you" prefix and anything else picks
            // "replied to you". msg is the notification's text, while tvNameComment shows the
            // comment it refers to.
            tvContent.setText(TextUtils.isEmpty(data.replyId) ? "评论了你：" + msg : "回复了你：" + msg);
            tvNameComment.setText(comment == null ? "" : Utils.getSimpleString(comment.msg));
            imgGood.setBackgroundResource(comment != null && comment.isLike ? R.mipmap.icon_greated_comment : R.mipmap.icon_great_comment);
            tvDel.setVisibility(userVo != null && StringUtils.equals(userVo.userId, myUserId) ? View.VISIBLE : View.GONE);
            // The voice area needs both fileType "2" and a non-empty fileUrl, and commentVo must
            // be present.
            llAudioChilder.setVisibility(comment != null && "2".equals(comment.fileType) && !TextUtils.isEmpty(comment.fileUrl) ? View.VISIBLE : View.GONE);

            // Rebuilt on every bind from entities that are pictures and not deleted, so a
            // soft-deleted picture disappears as soon as the row is redrawn.
            final List<FileUrlsEntity> picUrls = new ArrayList<>();
            if (data.entityMediaVoList != null) {
                for (FileUrlsEntity entity : data.entityMediaVoList) {
                    if (entity.isPic() && !entity.isDel()) {
                        picUrls.add(entity);
                    }
                }
            }
            if (picUrls.isEmpty()) {
                mediaRecyView.setVisibility(View.GONE);
            } else {
                mediaRecyView.setVisibility(View.VISIBLE);
                // A new grid adapter and layout manager are attached on each bind, so the click
                // callbacks below capture this row's data and position, not those of a recycled
                // row.
                NineGridAdapter mediaAdapter = new NineGridAdapter(false, false);
                mediaAdapter.setOnItemClickListener(new NineGridAdapter.OnItemClickListener() {
                    @Override
                    public void itemClick(FileUrlsEntity entity, int index) {
                        if (listener != null)
                            listener.showPicDetail(data.entityMediaVoList, index, position, false);
                    }

                    @Override
                    public void itemDelClick(FileUrlsEntity entity, int index) {
                        if (listener != null)
                            listener.onDelMediaSingle(data.id, entity.id, false, position);
                    }
                });
                mediaRecyView.setLayoutManager(new GridLayoutManager(mediaRecyView.getContext(), 3));
                mediaRecyView.setAdapter(mediaAdapter);
                mediaAdapter.setData(picUrls);
            }
        }

        @Override
        public void onClick(View v) {
            // isFastClick drops repeated taps. A negative adapter position means the row has no
            // current place in the list, so the click is ignored.
            if (TimeUtils.isFastClick() || listener == null || getAdapterPosition() < 0) {
                return;
            }
            int position = getAdapterPosition();
            CommentSysNotify data = mDataList.get(position);
            int id = v.getId();
            // The order of checks matters. Head and delete still work on a deleted comment, but
            // like, reply and audio report an error when commentVo is null or the notification's
            // delFlag is "1".
            if (id == R.id.img_head) {
                if (data.commentVo != null && data.commentVo.userVo != null)
                    listener.onHeadClick(data.commentVo.userVo);
            } else if (id == R.id.tv_del) {
                listener.onDelItemData(data.id, position);
            } else if (data.commentVo == null || "1".equals(data.delFlag)) {
                listener.onShowError("该评论已删除");
            } else if (id == R.id.iv_like) {
                listener.onGoodLikeClick(data, position);
            } else if (id == R.id.img_comment) {
                listener.onCommentThis(data, position);
            } else if (id == R.id.ll_audio_childer) {
                // 再点一次停止；开始前先停掉别的条目
                if (data.isAudioPlaying) {
                    data.isAudioPlaying = false;
                    listener.onAudioStopClicked();
                } else {
                    stopAudioPlayWithout(position);
                    data.isAudioPlaying = true;
                    // commentVo is non-null here because the branch above already handled null.
                    // Only the flag is set in this branch; the row is not redrawn here.
                    listener.onAudioStartClicked(position, data.commentVo.fileUrl);
                }
            }
        }
    }
}
