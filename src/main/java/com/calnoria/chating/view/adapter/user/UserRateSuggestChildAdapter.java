/*
 * Shows a list of CommentData comments and their replies in a RecyclerView, picking for each row a
 * full comment layout, a compact reply layout, an "expand all replies" row or an empty row. The
 * inherited mDataList is shared by the adapter and its holders: public methods change entries in
 * place and ask RecyclerView to redraw them, and holders read entries again by adapter position
 * when clicked. Every user action goes to a single OnItemClickListener, which decides what to do.
 * Its results then return through methods such as switchCollect, addLikeStaus or delData. Audio
 * playback state is stored on each CommentData as isAudioPlaying, so it survives holder recycling.
 */
package com.calnoria.chating.view.adapter.user;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ImageUtils;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.NineGridAdapter;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class UserRateSuggestChildAdapter extends BaseAdapter<CommentData> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; a null entry
     * yields 1, which has no constant and falls through to the item_no_more row.
     */
    private final int ViewType_Audio = 2;
    private final int ViewType_Defalt_Mini = 3;
    private final int ViewType_Audio_Mini = 4;
    private final int ViewType_Watch_All = 5;
    /**
     * pageType and myUserId go to CommentData.isChilderView, which decides whether a row gets the
     * compact reply layout and the three-slot image strip instead of the grid.
     */
    int pageType = 0;
    OnItemClickListener listener;

    public void setMasterUserId(String masterUserId) {
        this.masterUserId = masterUserId;
    }

    String masterUserId;
    String myUserId;
    /**
     * Chooses the dark-background palette for names, times, content, separators and the delete
     * icon in both holders, and is passed on to NineGridAdapter.
     */
    boolean isDarkBg;

    public UserRateSuggestChildAdapter(String myUserId, String masterUserId, boolean isDarkBg, int pageType) {
        this.myUserId = myUserId;
        this.masterUserId = masterUserId;
        this.isDarkBg = isDarkBg;
        this.pageType = pageType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Flips the follow flag of the row's user and moves collectUserNum one step the same way; for
     * example, isCollect true with 12 followers becomes false with 11. Only that row is redrawn.
     * The row must exist and have a non-null userVo.
     */
    public void switchCollect(int position) {
        if (mDataList.get(position).userVo.isCollect) {//切换已关注
            mDataList.get(position).userVo.isCollect = false;
            mDataList.get(position).collectUserNum--;
        } else {
            mDataList.get(position).userVo.isCollect = true;
            mDataList.get(position).collectUserNum++;
        }
        notifyItemChanged(position);//刷新
    }



    /**
     * 删除具体某个子评论下的某个媒体数据，音频或图片
     */
    public void delMediaData(int parentPosition, String mediaId) {
        // Deletion is a mark, not a removal: the first media entry whose id equals mediaId gets
        // delFlag "1" and the loop stops. StringUtils.equals treats two nulls as equal, and a null
        // row returns with nothing changed.
        if (mDataList.get(parentPosition) == null) {
            return;
        }
        for (int i = 0; i < mDataList.get(parentPosition).entityMediaVoList.size(); i++) {
            if (StringUtils.equals(mDataList.get(parentPosition).entityMediaVoList.get(i).id, mediaId)) {
                MyLog.i("test", "刷新item：" + i);
                mDataList.get(parentPosition).entityMediaVoList.get(i).delFlag = "1";
                // notifyDataSetChanged redraws every row, not only parentPosition, because the
                // index found is in the media list, not in the adapter.
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Reply rows are removed through BaseAdapter.delData. A top-level comment only gets delFlag
     * "1" and is redrawn, so it keeps its place in the list.
     */
    @Override
    public void delData(int position) {//删除操作
        if (mDataList.get(position).isChilderData()) {
            super.delData(position);
        } else {//删除评论标记
            mDataList.get(position).delFlag = "1";
            notifyItemChanged(position);
        }
    }

    public void delUrls(List<FileUrlsEntity> aobjList, int parentPosition) {
        List<FileUrlsEntity> entityList = mDataList.get(parentPosition).entityMediaVoList;
        // Every media entry whose id matches any id in aobjList gets delFlag "1"; nothing is
        // removed, so the size logged below does not change. The work is the number of media
        // entries times the size of aobjList.
        for (int j = entityList.size() - 1; j > -1; j--) {
            for (int m = 0; m < aobjList.size(); m++) {
                if (StringUtils.equals(entityList.get(j).id, aobjList.get(m).id)) {
                    mDataList.get(parentPosition).entityMediaVoList.get(j).delFlag = "1";
                }
            }
        }
        MyLog.i("test", "entityList:" + mDataList.get(parentPosition).entityMediaVoList.size());
        notifyItemChanged(parentPosition);
    }

    /**
     * Order matters: the null check must come first because later branches read the entry, and
     * isChilder == 2 is tested before isChilderView so that an expand row never gets the reply
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position) == null) {
            return 1;
        } else if (mDataList.get(position).isChilder == 2) {
            return ViewType_Watch_All;
        } else if (mDataList.get(position).isChilderView(pageType, myUserId)) {//如果是子评论布局
            return ViewType_Audio_Mini;
        }
        return ViewType_Audio;
    }

    /**
     * ViewType_Audio and ViewType_Audio_Mini both build an AudioViewHoler from different layouts,
     * so every view the holder binds must exist in both; any other code, including 1, gets the
     * item_no_more row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == ViewType_Watch_All) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_suggest_watch, parent, false);
            return new WatchAllViewHolder(v);
        } else if (viewType == ViewType_Audio) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_issue_audio_suggest, parent, false);
            return new AudioViewHoler(v);
        } else if (viewType == ViewType_Audio_Mini) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_audio_suggest_childer2, parent, false);
            return new AudioViewHoler(v);
        }
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
        return new EmptyViewHoler(v);
    }

    /**
     * Returns the character length of the row's message, as given by getMsg.
     */
    public int getStringLength(int position) {
        return mDataList.get(position).getMsg().length();
    }

    /**
     * Dispatches on the same type used at creation, so each cast matches the holder built in
     * onCreateViewHolder; empty rows bind nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == ViewType_Audio || getItemViewType(position) == ViewType_Audio_Mini) {
            ((AudioViewHoler) holder).bindData(mDataList.get(position), position);
        } else if (getItemViewType(position) == ViewType_Watch_All) {
            ((WatchAllViewHolder) holder).bindData(mDataList.get(position));
        }
    }

    /**
     * Walks upward from the row above position to the nearest entry that is not reply data. For
     * example, with rows [comment, reply, reply, expand] and position 3, it returns row 0. Returns
     * null if no such row exists above.
     */
    public CommentData getPartnerData(int position) {
        for (int i = position - 1; i > -1; i--) {
            if (!mDataList.get(i).isChilderData()) {
                return mDataList.get(i);
            }
        }
        return null;
    }

    /**
     * Clears isAudioPlaying on the first other row found playing, redraws that row and returns, so
     * at most one row is reset per call; position itself is left untouched.
     */
    public void stopAudioPlayWithout(int position) {
        if (mDataList == null) {
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (i != position && mDataList.get(i) != null && mDataList.get(i).isAudioPlaying) {
                mDataList.get(i).isAudioPlaying = false;
                notifyItemChanged(i);
                return;
            }
        }
    }


    /**
     * 添加点赞状态
     */
    public void addLikeStaus(int position) {
        // Sets the like flag and adds one to likeNum without checking the current state, so it is
        // meant for a row not yet liked; delLikeTimes does the reverse.
        mDataList.get(position).isLike = true;
        mDataList.get(position).likeNum++;
        notifyItemChanged(position);
    }

    public void delLikeTimes(int position) {//删除点赞数
        mDataList.get(position).isLike = false;
        mDataList.get(position).likeNum--;
        notifyItemChanged(position);
    }

    /**
     * Row that offers to expand the replies of the comment above it; the count in its text is the
     * entry's likeNum.
     */
    public class WatchAllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.more_line)
        View moreLine;

        public WatchAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * For likeNum 7 the format inserts 7 at %d. The separator colour is picked from isDarkBg
         * on every bind, so a recycled row gets the right colour.
         */
        public void bindData(CommentData commentData) {
            tvMore.setText(String.format("展开全部%d条回复",commentData.likeNum));
            if (isDarkBg) {
                moreLine.setBackgroundColor(moreLine.getResources().getColor(R.color.white10));
            } else {
                moreLine.setBackgroundColor(moreLine.getResources().getColor(R.color.dialog_line));
            }
        }

        /**
         * The listener gets the parent comment from getPartnerData. If the holder is detached,
         * getAdapterPosition gives -1, the search starts at -2, and the listener receives null.
         */
        @OnClick(R.id.tv_more)
        void itemClick(View view) {
            if (!TimeUtils.isFastClick()) {
                if (listener != null) {
                    listener.onWatchMore(getPartnerData(getAdapterPosition()));
                }
            }
        }
    }


    /**
     * Serves both the full comment layout and the compact reply layout. It owns the row's
     * countdown timer and, for full rows, a NineGridAdapter built again on every bind.
     */
    public class AudioViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;//头像
        @BindView(R.id.img_content)
        ImageView img_content;
        @BindView(R.id.comment_play)
        ImageView commentPlay;//播放标识
        @BindView(R.id.tv_name)
        TextView tvName;//姓名
        @BindView(R.id.img_zuozhe)
        ImageView img_zuozhe;//作者
        @BindView(R.id.tv_times)
        TextView tvTimes;//时间
        @BindView(R.id.tv_content)
        TextView tvContent;//内容
        @BindView(R.id.img_del_audio)
        ImageView imgDelAudio;//删除
        @BindView(R.id.tv_duration)
        TextView tvDuration;//时长
        @BindView(R.id.tv_room)
        View tvRoom;//房间
        @BindView(R.id.ll_audio_childer)
        View llAudioChilder;//音频
        @BindView(R.id.tv_del)
        TextView tvDel;//评论删除
        @BindView(R.id.img_good)
        ImageView imgGood;//点赞标签
        @BindView(R.id.good_num)
        NumPeopleTextView tvGoodNum;//点赞总数
        @BindView(R.id.img_to)
        View imgTo;//to指引
        @BindView(R.id.tv_name_comment)
        TextView tvNameComment;//to的名称
        @BindView(R.id.fl_img_partner2)
        View flImgPartner2;//图片区域
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.img2)
        ImageView img2;
        @BindView(R.id.img3)
        ImageView img3;
        @BindView(R.id.split_line)
        View splitLine;//分割线
        @BindView(R.id.img_comment_icon)
        ImageView imgCommentIcon;
        @BindView(R.id.pic_recy_view)
        RecyclerView mediaRecyView;
        @BindView(R.id.ll_user_info)
        View llUserInfo;//用户信息区
        @BindView(R.id.img_fav)
        ImageView imgFav;
        @BindView(R.id.tv_fav)
        TextView tvFav;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.fav_num)
        NumPeopleTextView favNum;//收藏粉丝

        @BindView(R.id.layout_comment_child)
        LinearLayout layout_comment_child;//评论区域
        @BindView(R.id.tv_comment_child_num)
        TextView tv_comment_child_num;//展开回复消息
        @BindView(R.id.iv_open_comment_child)
        ImageView iv_open_comment_child;//展开回复消息
        /**
         * Set by startCountDown; stopCountDown cancels it and clears it to null.
         */
        CountDownTimer countDownTimer;//倒计时监听器
        /**
         * Replaced by a new instance each time a full row with pictures is bound.
         */
        NineGridAdapter mediaAdapter;//媒体适配器
        boolean isOpenChild = false;//是否展开回复


        public AudioViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled across rows, so most visibility, text and colour settings come in
         * paired branches that overwrite what an earlier row left behind.
         */
        public void bindData(final CommentData data, final int position) {
            tvFav.setText(data.userVo != null && data.userVo.isCollect ? "已关注" : "关注");
            favNum.setNumber(data.getCollectUserNum());
            // Everything below reads userVo, so a row without one stops after the follow label and
            // count.
            if (null == data.userVo) return;
            if (data.userVo.getSexDrawable() <= 0 && StringUtils.isEmpty(data.userVo.getUserInfo())) {
                llUserInfo.setVisibility(View.GONE);
            } else {
                llUserInfo.setVisibility(View.VISIBLE);
            }
            if (data.userVo.getUserDrawable(imgUserTag.getContext()) == null) {
                imgUserTag.setVisibility(View.GONE);
            } else {
                imgUserTag.setImageDrawable(data.userVo.getUserDrawable(imgUserTag.getContext()));
                imgUserTag.setVisibility(View.VISIBLE);
            }

            //设置用户ui
            if (isDarkBg) {
                tvName.setTextColor(tvName.getResources().getColor(R.color.white80));
                tvNameComment.setTextColor(tvName.getResources().getColor(R.color.white80));
                tvDuration.setTextColor(tvDuration.getResources().getColor(R.color.text_bule));
                tvTimes.setTextColor(tvDuration.getResources().getColor(R.color.text_bule));
                splitLine.setBackgroundColor(tvDuration.getResources().getColor(R.color.white10));
                tvContent.setTextColor(tvName.getResources().getColor(R.color.white80));
                imgDelAudio.setImageDrawable(tvRoom.getResources().getDrawable(R.drawable.ic_issue_close_blue));
            } else {
                tvName.setTextColor(tvName.getResources().getColor(R.color.text_default));
                tvNameComment.setTextColor(tvName.getResources().getColor(R.color.text_default));
                tvDuration.setTextColor(tvDuration.getResources().getColor(R.color.text_default_no));
                tvTimes.setTextColor(tvDuration.getResources().getColor(R.color.text_default_no));
                imgDelAudio.setImageDrawable(tvRoom.getResources().getDrawable(R.drawable.ic_issue_close));
            }
            // Row 0 hides its top separator with INVISIBLE rather than GONE, so it keeps its space
            // and row heights stay equal.
            if (position == 0) {
                splitLine.setVisibility(View.INVISIBLE);//头部分割线隐藏
            } else {
                splitLine.setVisibility(View.VISIBLE);
            }

            //重绘额外设置
            ImageUtils.loadHead(imgHead, data.getIcon_url(), data.userVo.sex, data.userVo.status3);
            // Only the comment's author sees the delete text. StringUtils.equals also shows it
            // when both ids are null.
            if (StringUtils.equals(data.userVo.getUserId(), myUserId)) {
                tvDel.setVisibility(View.VISIBLE);//可删除评论
            } else {
                tvDel.setVisibility(View.GONE);
            }
            tvName.setText(data.getNick_name());//用户昵称
            if (!TextUtils.isEmpty(data.replyNickName)) {//称呼的用户名称
                tvNameComment.setVisibility(View.VISIBLE);
                imgTo.setVisibility(View.VISIBLE);
                tvNameComment.setText(Utils.getSimpleString(data.replyNickName, 10));
            } else {
                tvNameComment.setVisibility(View.GONE);
                imgTo.setVisibility(View.GONE);
            }

            //点赞处理图标
            tvGoodNum.setNumber(data.likeNum);
            if (data.isLike) {
                imgGood.setBackgroundResource(R.mipmap.icon_greated_comment);
            } else {
                imgGood.setBackgroundResource(R.mipmap.icon_great_comment);
            }
            tvTimes.setText(TimeUtils.getTimeDistance(data.getComment_date()));

            //内容重置
            if (StringUtils.isEmpty(data.getMsg())) {//评论内容
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(data.getMsg());
            }

            //播放重置
            if (!data.isAudioPlaying) {
                stopAudioAnimation();
            }
            // img_content is shown only when fileType is "0" and fileUrl is non-empty. The image
            // loads as a bitmap from fileUrl with a resize query added, and the downloaded source
            // is cached on disk.
            if (!TextUtils.isEmpty(data.fileType) && data.fileType.equals("0") && !TextUtils.isEmpty(data.fileUrl)) {
                img_content.setVisibility(View.VISIBLE);
                Glide.with(img_content.getContext())
                        .load(data.fileUrl + "?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(img_content);
                img_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });


            } else {
                img_content.setVisibility(View.GONE);
            }
            // A deleted comment gets placeholder text, hides audio, images and the delete text,
            // and returns early, so the audio and media setup below never runs for it. The other
            // branch restores the normal content colour in case a recycled holder still has the
            // grey one.
            if (data.dataIsDel()) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText("该评论已删除");
                tvContent.setTextColor(tvName.getResources().getColor(R.color.text_default_no));
                llAudioChilder.setVisibility(View.GONE);
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
                tvDel.setVisibility(View.GONE);
                return;
            } else {
                tvContent.setTextColor(tvName.getResources().getColor(isDarkBg ? R.color.white80 : R.color.text_default));
            }

            //处理音频处理区域
            if (data.haveAudio() && !data.audioIsDel()) {
                llAudioChilder.setVisibility(View.VISIBLE);
            } else {
                llAudioChilder.setVisibility(View.GONE);
            }
            tvDuration.setText(data.duration + "’’");


            //初始化媒体资源集合
            if (data.getUrls() != null && data.getUrls().size() > 0) {
                List<FileUrlsEntity> textList = new ArrayList<>();
                for (int i = 0; i < data.getUrls().size(); i++) {
                    if (data.getUrls().get(i).isPic()) {
                        textList.add(data.getUrls().get(i));
                    } else if (data.getUrls().get(i).isAudio()) {
                        MyLog.i("testAudio", "duration:" + data.getUrls().get(i).duration + "  str:" + data.getAudioTimeString(Utils.getIntStr(data.getUrls().get(i).duration) * 1000));
                    }
                }
                if (textList.size() > 0) {
                    // Reply rows show at most three thumbnails in img1 to img3. For example, five
                    // pictures fill all three slots, and the rest can be reached through the
                    // fl_img_partner2 click, which passes the full getUrls list from index 0.
                    if (data.isChilderView(pageType, myUserId)) {
                        flImgPartner2.setVisibility(View.VISIBLE);
                        mediaRecyView.setVisibility(View.GONE);
                        if (textList.size() == 1) {
                            img1.setVisibility(View.VISIBLE);
                            img2.setVisibility(View.GONE);
                            img3.setVisibility(View.GONE);
                            MyLoadingImg.loadDefault(img1.getContext(), textList.get(0).getFileUrl(), "?x-oss-process=image/resize,w_150,limit_0", img1);
                        } else if (textList.size() == 2) {
                            img1.setVisibility(View.VISIBLE);
                            img2.setVisibility(View.VISIBLE);
                            img3.setVisibility(View.GONE);
                            MyLoadingImg.loadDefault(img1.getContext(), textList.get(0).getFileUrl(), "?x-oss-process=image/resize,w_150,limit_0", img1);
                            MyLoadingImg.loadDefault(img1.getContext(), textList.get(1).getFileUrl(), "?x-oss-process=image/resize,w_150,limit_0", img2);
                        } else {
                            img1.setVisibility(View.VISIBLE);
                            img2.setVisibility(View.VISIBLE);
                            img3.setVisibility(View.VISIBLE);
                            MyLoadingImg.loadDefault(img1.getContext(), textList.get(0).getFileUrl(), "?x-oss-process=image/resize,w_150,limit_0", img1);
                            MyLoadingImg.loadDefault(img1.getContext(), textList.get(1).getFileUrl(), "?x-oss-process=image/resize,w_150,limit_0", img2);
                            MyLoadingImg.loadDefault(img1.getContext(), textList.get(2).getFileUrl(), "?x-oss-process=image/resize,w_150,limit_0", img3);
                        }
                    } else {
                        // Full rows use a grid of three columns instead. The callbacks capture
                        // this bind's data and position, so they report the row as it was when
                        // bound.
                        flImgPartner2.setVisibility(View.GONE);
                        mediaRecyView.setVisibility(View.VISIBLE);
                        // The first argument tells NineGridAdapter whether the viewer wrote this
                        // comment, which matches the ownership flag sent with showPicDetail.
                        mediaAdapter = new NineGridAdapter(StringUtils.equals(data.userVo.getUserId(), myUserId), isDarkBg);
                        mediaAdapter.setOnItemClickListener(new NineGridAdapter.OnItemClickListener() {
                            @Override
                            public void itemClick(FileUrlsEntity entity, int index) {
                                if (listener != null) {
                                    listener.showPicDetail(data.getUrls(), index, position, StringUtils.equals(myUserId, data.userVo.getUserId()));
                                }
                            }

                            @Override
                            public void itemDelClick(FileUrlsEntity entity, int index) {
                                if (listener != null) {
                                    listener.onDelMediaSingle(data.id, entity.id, false, index, position);
                                }
                            }
                        });
                        mediaRecyView.setAdapter(mediaAdapter);
                        mediaRecyView.setLayoutManager(new GridLayoutManager(mediaRecyView.getContext(), 3));
                        // Setting the change duration to 0 turns off the cross-fade when a picture
                        // cell is redrawn after a change.
                        mediaRecyView.getItemAnimator().setChangeDuration(0);
                        mediaRecyView.setFocusable(false);
                        mediaAdapter.setData(textList);
                    }
                } else {//无图
                    mediaRecyView.setVisibility(View.GONE);
                    flImgPartner2.setVisibility(View.GONE);
                }
            } else {
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
            }
        }

        /**
         * Each branch reads the entry at getAdapterPosition() at click time, not at bind time, so
         * inserts or removals above the row are already taken into account.
         */
        @OnClick({R.id.img_head, R.id.fl_fav, R.id.tv_room, R.id.tv_del, R.id.img_del_audio, R.id.img_good, R.id.fl_img_partner2, R.id.img_comment, R.id.ll_audio_childer})
        public void itemClick(View view) {
            // A fast repeat click or a missing listener ends the click with no effect.
            if (TimeUtils.isFastClick()) return;
            if (listener == null) return;
            switch (view.getId()) {
                case R.id.fl_fav:
                    listener.onFavUser(mDataList.get(getAdapterPosition()).userVo, mDataList.get(getAdapterPosition()).isCollectUser(), getAdapterPosition());
                    break;
                case R.id.fl_img_partner2:
                    listener.showPicDetail(mDataList.get(getAdapterPosition()).getUrls(), 0, getAdapterPosition(), StringUtils.equals(myUserId, mDataList.get(getAdapterPosition()).userVo.getUserId()));
                    break;
                case R.id.img_head://头像
                    listener.onHeadClick(mDataList.get(getAdapterPosition()).userVo);
                    break;
                case R.id.tv_room:
                    listener.onUserRoomClick(mDataList.get(getAdapterPosition()).userVo);
                    break;
                case R.id.tv_del:
                    listener.onDelItemData(mDataList.get(getAdapterPosition()).id, getAdapterPosition());
                    break;
                case R.id.img_good:
                    // Deleted comments cannot be liked; the listener is sent the error text
                    // instead.
                    if (mDataList.get(getAdapterPosition()).dataIsDel()) {
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    listener.onGoodLikeClick(mDataList.get(getAdapterPosition()).isLike(), mDataList.get(getAdapterPosition()).id, getAdapterPosition());
                    break;
                case R.id.img_del_audio:
                    // Audio deletion is reported with isAudio true, the row's audio id and media
                    // index 0; picture deletion comes from the grid callback instead.
                    listener.onDelMediaSingle(mDataList.get(getAdapterPosition()).id, mDataList.get(getAdapterPosition()).getAudioId(), true, 0, getAdapterPosition());
                    break;
                case R.id.ll_audio_childer:
                    // Tapping the audio area toggles playback. A playing row is stopped through
                    // the listener and its timer cancelled. Otherwise another playing row is reset
                    // first, then playback starts with the row's file URL, and the flag and timer
                    // are set here.
                    if (mDataList.get(getAdapterPosition()).audioIsDel() || mDataList.get(getAdapterPosition()).dataIsDel()) {
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    if (mDataList.get(getAdapterPosition()).isAudioPlaying) {
                        if (listener != null) {
                            listener.onAudioStopClicked();
                        }
                        stopAudioAnimation();
                    } else {//开始播放
                        stopAudioPlayWithout(getAdapterPosition());
                        listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()).getFile_url());
                        startAudioAnimation();
                    }
                    break;
                case R.id.img_comment://评论
                    if (mDataList.get(getAdapterPosition()).dataIsDel()) {
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    String commentParentId;
                    String replayCommentId;
                    String replayCommentName;
                    if (mDataList.get(getAdapterPosition()).isChilderData()) {
                        commentParentId = mDataList.get(getAdapterPosition()).entityId;
                        replayCommentId = mDataList.get(getAdapterPosition()).entityOwner;
                        replayCommentName = mDataList.get(getAdapterPosition()).userVo.getNick_name();
                    } else {
                        commentParentId = mDataList.get(getAdapterPosition()).id;
                        replayCommentId = mDataList.get(getAdapterPosition()).userVo.getUserId();
                        replayCommentName = mDataList.get(getAdapterPosition()).userVo.getNick_name();
                    }
                    listener.onCommentThis(mDataList.get(getAdapterPosition()).id, mDataList.get(getAdapterPosition()).id, mDataList.get(getAdapterPosition()).commentId, replayCommentName, getAdapterPosition());
                    break;
            }
        }


        /**
         * Marks the current row as playing and starts a timer for its duration. startCountDown
         * sets the same flag again on that entry.
         */
        public void startAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = true;
            MyLog.i("test", "开始语音动画");

            startCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        public void stopAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = false;
            MyLog.i("test", "暂停语音动画");
            stopCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        /**
         * The timer runs getDuration() seconds, multiplied in long so large values cannot overflow
         * int, and ticks every 500 ms; a 15-second clip gives a 15000 ms timer with about 30
         * ticks. Its callbacks only log, so the playing flag is cleared only by the stop methods.
         */
        void startCountDown(final CommentData commentParent, final int position) {
            commentParent.isAudioPlaying = true;
            countDownTimer = new CountDownTimer(1000L * commentParent.getDuration(), 500L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //每一次倒数会回调此方法 传给我们时间millisUntilFinished
                    MyLog.i("test", "onTick:" + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    MyLog.i("test", "onFinish");
                    //倒计时时间结束后调用
                }
            };
            countDownTimer.start();//启动倒计时
        }


        /**
         * With no timer running, this only clears the entry's playing flag, so it can be called on
         * any bind.
         */
        public void stopCountDown(CommentData data, int position) {
            MyLog.i("test", "stopCountDown");
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            data.isAudioPlaying = false;
        }
    }

    /**
     * Holder for item_no_more rows, which includes null entries; it binds nothing.
     */
    public class EmptyViewHoler extends RecyclerView.ViewHolder {


        public EmptyViewHoler(View itemView) {
            super(itemView);
        }

    }

    /**
     * Callbacks for every row action. Position arguments are adapter positions at click time,
     * except in grid callbacks, which carry the position captured at bind time. The adapter
     * changes its own data only in its public methods, so the effects of these actions show in
     * rows only when the implementer calls back into them.
     */
    public interface OnItemClickListener {
        void onGoodLikeClick(boolean isLike, String goodId, int position);//点赞item

        void showPicDetail(List<FileUrlsEntity> list, int index, int position, boolean isOwner);//预览图片

        void onHeadClick(UserDetailInfo2 userDetailInfo2);  //头像点击

        void onFavUser(UserDetailInfo2 userDetailInfo2, boolean isFav, int position);  //收藏点击

        void onUserRoomClick(UserDetailInfo2 userDetailInfo2);

        void onDelItemData(String commentID, int position);

        /**
         * Receives the row position and the file URL from getFile_url.
         */
        void onAudioStartClicked(int position, String fileUrl);

        void onAudioStopClicked();

        void onShowError(String msg);

        void onWatchMore(CommentData commentData);

        /**
         * isAudio is true from the audio delete icon with position 0, and false from a grid
         * picture with its grid index. fatherPosition is the adapter row.
         */
        void onDelMediaSingle(String delId, String deleteId, boolean isAudio, int position, int fatherPosition);

        void onCommentThis(String entityId, String entityUserId, String replayId, String nickName, int position);
    }
}
