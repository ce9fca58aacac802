/*
 * Shows comments on, and replies to, the current user's posts in a RecyclerView and passes user
 * actions to an OnItemClickListener supplied by the host. Each row has an avatar, name, relative
 * time, text, an optional voice clip and an optional picture grid. getItemViewType and
 * onCreateViewHolder choose the row layout or an empty layout depending on whether the entry is
 * null, and onBindViewHolder fills an AudioViewHoler through bindData. itemClick reads the row's
 * CommentData at the current adapter position and either calls the listener or opens a blog detail
 * screen. Playback state lives in each CommentData's isAudioPlaying flag, which the holder's
 * animation and countdown share with stopAudioPlayWithout; the public mutators change mDataList in
 * place and then request a rebind.
 */
package com.calnoria.chating.view.msg.comment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.adapter.publishItem.NineGridAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CommentPzMessageAdapter extends BaseAdapter<CommentData> {
    /**
     * View type for real rows; null entries get type 1, which onCreateViewHolder maps to the empty
     * layout.
     */
    private final int ViewType_Audio = 2;
    private Context context;
    /**
     * Passed to every picture grid adapter that bindData creates.
     */
    boolean isDarkBg;
    /**
     * myUserId decides whether a picture opened from fl_img_partner2 is treated as the user's own;
     * masterUserId shows tvMySelf on rows written by that user.
     */
    String myUserId,masterUserId;
    /**
     * May be null; every call through it in itemClick and in the grid callbacks is guarded by a
     * null check.
     */
    OnItemClickListener listener;

    /**
     * Callbacks for actions the adapter cannot finish itself, such as network deletes, likes,
     * playback and navigation; the position arguments are adapter positions.
     */
    public interface OnItemClickListener {
        void onGoodLikeClick(boolean doLike, String id, int position);

        void onDelItemData(String id, int position);

        void onDelMediaSingle(String id, String mediaId, boolean isAudio, int position);

        void onHeadClick(UserDetailInfo2 bleVo);

        void showPicDetail(final List<FileUrlsEntity> urls, int position, int index, boolean isMine);

        void onAudioStartClicked(int position, String audioPath);

        void onAudioStopClicked();

        void onCommentThis(String id, String stId, String username, int position);

        void onShowError(String msg);
    }

    public void setOnItemClickListener(CommentPzMessageAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * userid becomes myUserId, which the rows compare against each comment's author.
     */
    public CommentPzMessageAdapter(Context context, String userid) {
        this.context = context;
        this.myUserId = userid;
    }

    /**
     * 数据为空时返回空布局类型，否则返回语音条目类型
     *
     * @param position 数据源的position
     * @return 条目类型
     */
    @Override
    public int getItemViewType(int position) {
        // Null entries never reach bindData, because onBindViewHolder binds only the audio type.
        if (mDataList.get(position) == null) {
            return 1;
        } else {
            return ViewType_Audio;
        }
    }
    /**
     * Zeroes the row's commentSubs counter and rebinds just that row.
     */
    public void clearSubs(int position) {
        mDataList.get(position).commentSubs = 0;
        notifyItemChanged(position);
    }
    /**
     * Flips collectUser and moves collectUserNum by one in the same direction, e.g. false/5
     * becomes true/6; a second call restores false/5.
     */
    public void switchCollect(int position) {
        if (mDataList.get(position).collectUser) {
            mDataList.get(position).collectUser = false;
            mDataList.get(position).collectUserNum--;
        } else {
            mDataList.get(position).collectUser = true;
            mDataList.get(position).collectUserNum++;
        }
        this.notifyItemChanged(position);
    }

    /**
     * Marks the first media entry whose id matches mediaId as deleted (delFlag "1") instead of
     * removing it, then rebinds the whole list; with no match nothing changes and no rebind
     * happens. StringUtils.equals also treats a null id and a null mediaId as equal.
     */
    public void delMediaData(int position,String mediaId) {
        for(int i=0;i<mDataList.get(position).entityMediaVoList.size();i++){
            if(StringUtils.equals( mDataList.get(position).entityMediaVoList.get(i).id,mediaId)){
                MyLog.i("test","刷新item："+i);
                mDataList.get(position).entityMediaVoList.get(i).delFlag="1";
                this.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void delData(int position) {
        if(mDataList.get(position).isChilderData()){
            super.delData(position);
        }else {
            mDataList.get(position).delFlag = "1";
            notifyItemChanged(position);
        }
    }

    /**
     * Flags, without removing, every media entry whose id appears anywhere in urls, comparing each
     * entry with each url; with an empty urls only the rebind happens.
     */
    public void delUrls(List<FileUrlsEntity> urls, int position) {
        List<FileUrlsEntity> entityList = mDataList.get(position).entityMediaVoList;
        for(int i=entityList.size()-1;i>-1;i--){
            for(int j=0;j<urls.size()  ;j++){
                if(StringUtils.equals(entityList.get(i).id,urls.get(j).id)){
                    mDataList.get(position).entityMediaVoList.get(i).delFlag="1";
                }
            }
        }
        MyLog.i("test","entityList:"+mDataList.get(position).entityMediaVoList.size());
        notifyItemChanged(position);
    }

     /**
      * Holder for one comment row. Because holders are recycled, animationDrawable, countDownTimer
      * and mediaAdapter belong to whichever row was bound last.
      */
     public class AudioViewHoler  extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_head)
        ImageView imgHead;
         @BindView(R.id.iv_score)
         ImageView scoreImage;
        @BindView(R.id.tv_name)
       TextView tvName;
        @BindView(R.id.tv_times)
       TextView tvTimes;

        @BindView(R.id.comment_play)
        ImageView commentPlay;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.img_to)
        TextView imgTo;
        @BindView(R.id.ll_audio_childer)
        View llAudioChilder;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.iv_like)
        ImageView imgGood;
        @BindView(R.id.tv_name_comment)
        TextView tvNameComment;

        @BindView(R.id.fl_img_partner2)
        View flImgPartner2;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.img2)
        ImageView img2;
        @BindView(R.id.img3)
        ImageView img3;
        @BindView(R.id.tv_my_self)
        View tvMySelf;
    @BindView(R.id.pic_recy_view)
    RecyclerView mediaRecyView;
    NineGridAdapter mediaAdapter;
         @BindView(R.id.tv_user_info)
         TextView tvUserInfo;

        AnimationDrawable animationDrawable;
    CountDownTimer countDownTimer;
        /**
         * Captured once from the layout, so bindData can undo the grey colour that a deleted row
         * leaves behind on a recycled holder.
         */
        ColorStateList contentTextColors;

        public AudioViewHoler(View view) {
            super(view);
            // Binding must come first; tvContent is null until ButterKnife fills it.
            ButterKnife.bind(this, view);
            contentTextColors = tvContent.getTextColors();
        }


        /**
         * Resets every view that recycling could have left changed, then fills it from data;
         * position is captured by the grid callbacks and is the bind-time position.
         */
        public void bindData(final CommentData data, int position) {
            imgGood.setBackgroundResource(data.isLike()? R.mipmap.icon_greated_comment : R.mipmap.icon_great_comment);
            // Appends a server-side resize query so the avatar is fetched at about 150 px wide; it
            // falls back to the launcher icon on error.
            Glide.with(imgHead.getContext())
                    .load(data.getIcon_url()+"?x-oss-process=image/resize,w_150,limit_0")
                    .asBitmap()
                    .error(R.drawable.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgHead);

            if (StringUtils.equals(data.userVo.getUserId(),myUserId)) {
                tvDel.setVisibility(View.VISIBLE);
            }else {
                tvDel.setVisibility(View.GONE);
            }
            tvName.setText(Utils.getSimpleString(data.getNick_name()));
            // Shows the author's badge drawable only when one is available for the user.
            if (data.userVo.getUserDrawable(scoreImage.getContext()) != null) {
                scoreImage.setVisibility(View.VISIBLE);
                scoreImage.setImageDrawable(data.userVo.getUserDrawable(scoreImage.getContext()));
            } else {
                scoreImage.setVisibility(View.GONE);
            }
            tvMySelf.setVisibility(StringUtils.equals(masterUserId,data.userVo.getUserId()) ? View.VISIBLE : View.GONE);

            // E.g. commentNum 3 gives "<time distance> · 有3条回复", meaning "3 replies"; with zero or
            // fewer only the time distance is shown.
            if(data.commentNum>0){
                tvTimes.setText(new StringBuilder("").append(TimeUtils.getTimeDistance(data.getComment_date())).append(" · ").append("有").append(data.commentNum).append("条回复"));
            }else {
                tvTimes.setText(new StringBuilder("").append(TimeUtils.getTimeDistance(data.getComment_date())));
            }

            if(StringUtils.isEmpty(data.getMsg())){
                tvContent.setVisibility(View.GONE);
            }else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(data.getMsg());
                // The prefix depends on replyId: an empty one means a direct comment on the user's
                // topic, otherwise a reply to the user.
                if(TextUtils.isEmpty(data.replyId)){
                    tvContent.setText("评论了你的拼桌话题："+data.getMsg());
                }else {
                    tvContent.setText("回复了你："+data.getMsg());
                }
            }
            // Resets a recycled holder's animation and countdown whenever the bound row is not
            // marked as playing.
            if (!data.isAudioPlaying) {
                stopAudioAnimation();
            }
            // Deleted rows show a greyed "deleted" placeholder, hide audio, pictures and delete,
            // and return early; the colour is restored on the next non-deleted bind.
            if(data.dataIsDel()){
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText("该评论已删除");
                tvContent.setTextColor(tvName.getResources().getColor(R.color.text_default_no));
                llAudioChilder.setVisibility(View.GONE);
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
                tvDel.setVisibility(View.GONE);
                return;
            }

            // Restores the layout's original colours in case this holder last showed a deleted
            // row.
            tvContent.setTextColor(contentTextColors);
            if (data.haveAudio()&&!data.audioIsDel()) {
                llAudioChilder.setVisibility(View.VISIBLE);
            } else {
                llAudioChilder.setVisibility(View.GONE);
            }
            tvDel.setVisibility(View.VISIBLE);
            // Pictures appear only when fileUrl is non-empty and fileType is "0"; with no message
            // text, the prefix alone is shown above the grid.
            if (!TextUtils.isEmpty(data.fileUrl)&&data.fileType.equals("0")) {
                if (StringUtils.isEmpty(data.getMsg())) {
                    if(TextUtils.isEmpty(data.replyId)){
                        tvContent.setText("评论了你的拼桌话题：");
                    }else {
                        tvContent.setText("回复了你：");
                    }
                    tvContent.setVisibility(View.VISIBLE);
                }

                final List<FileUrlsEntity> picUrls = new ArrayList<>();
                // A comma-separated fileUrl such as "a.jpg,b.jpg" becomes two entries, each of
                // type "0"; empty parts between commas stay in the list as empty entries.
                if(data.fileUrl.contains(",")){
                    String[]  items=data.fileUrl.split(",");
                    for(String text:items){
                        FileUrlsEntity pic = new FileUrlsEntity(text,"0");
                        picUrls.add(pic);
                    }
                }else {
                    FileUrlsEntity pic = new FileUrlsEntity(data.fileUrl, "0");
                    picUrls.add(pic);
                }

                // The list can still be empty, e.g. fileUrl "," splits to no parts, because
                // String.split drops trailing empty strings.
                if(picUrls.size()>0) {
                    flImgPartner2.setVisibility(View.GONE);
                    mediaRecyView.setVisibility(View.VISIBLE);
                    // A new grid adapter is made on every bind; its callbacks capture this bind's
                    // picUrls, data and position.
                    mediaAdapter = new NineGridAdapter(false, isDarkBg);
                    mediaAdapter.setOnItemClickListener(new NineGridAdapter.OnItemClickListener() {
                        @Override
                        public void itemClick(FileUrlsEntity url, int index) {
                            if (listener != null) {
                                listener.showPicDetail(picUrls, index, position, false);
                            }
                        }

                        @Override
                        public void itemDelClick(FileUrlsEntity url, int index) {
                            if (listener != null) {
                                listener.onDelMediaSingle( data.id,url.id,false, position);
                            }
                        }
                    });
                    mediaRecyView.setAdapter(mediaAdapter);
                    // Three-column grid; a zero change duration makes rebinds swap items without a
                    // cross-fade.
                    mediaRecyView.setLayoutManager(new GridLayoutManager(mediaRecyView.getContext(),3));
                    mediaRecyView.getItemAnimator().setChangeDuration(0);
                    // Keeps the nested grid from taking focus from the row.
                    mediaRecyView.setFocusable(false);
                    mediaAdapter.setData(picUrls);
                }else {
                    mediaRecyView.setVisibility(View.GONE);
                    flImgPartner2.setVisibility(View.GONE);
                }
            } else {
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
            }
        }

        /**
         * Shared click handler: it drops rapid repeat clicks and clicks on holders with no adapter
         * position. With no listener set, nothing runs, not even the blog navigation below.
         */
        @OnClick({R.id.img_comment,R.id.iv_like,R.id.img_head, R.id.ll_audio_childer, R.id.tv_del,R.id.fl_img_partner2,R.id.img_del_audio,R.id.ll_item})
        public void itemClick(View v) {
            if (TimeUtils.isFastClick() )return;
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (listener != null) {
                // Defaults sent to the blog screen when the blog has no media entries.
                String url ="";
                String type = "0";
                switch (v.getId()) {
                    case R.id.img_del_audio:
                        listener.onDelMediaSingle( mDataList.get(getAdapterPosition()).id,mDataList.get(getAdapterPosition()).getAudioId(),true, getAdapterPosition());
                        break;
                    case R.id.tv_del:
                        listener.onDelItemData( mDataList.get(getAdapterPosition()).id,getAdapterPosition());
                        break;
                    case R.id.fl_img_partner2:
                            // Opens the picture viewer at index 0; the last argument is true when
                            // the comment's author is the current user.
                            listener.showPicDetail(mDataList.get(getAdapterPosition()).getUrls(),0,getAdapterPosition(),StringUtils.equals(myUserId,mDataList.get(getAdapterPosition()).userVo.getUserId()));
                        break;
                    case R.id.iv_like:
                        // Likes are refused on deleted rows. doLike carries the current isLike, so
                        // the listener decides the direction and later calls addLikeStaus or
                        // delLikeTimes.
                        if(mDataList.get(getAdapterPosition()).dataIsDel()){
                            listener.onShowError("该评论已删除");
                            return;
                        }
                        listener.onGoodLikeClick(mDataList.get(getAdapterPosition()).isLike(),mDataList.get(getAdapterPosition()).id, getAdapterPosition());
                        break;
                    case R.id.img_head:
                        listener.onHeadClick(mDataList.get(getAdapterPosition()).userVo);
                        break;
                    case R.id.img_comment:
                        // For a comment on a blog, the preview comes from the first media entry:
                        // fileUrl for a picture, coverUrl for a video, coverUrl for audio only
                        // when it is non-empty; fileType sets type, and the blog opens as a
                        // one-item list.
                        if(mDataList.get(getAdapterPosition()).bmsBlogVo!=null){
                            MediaData blogData = mDataList.get(getAdapterPosition()).bmsBlogVo;
                            if (blogData.bmsBlogMediaVoList != null && blogData.bmsBlogMediaVoList.size() > 0) {
                                if (blogData.bmsBlogMediaVoList.get(0).isPic()) {
                                    url = blogData.bmsBlogMediaVoList.get(0).fileUrl;
                                } else if (blogData.bmsBlogMediaVoList.get(0).isVideo()) {
                                    url = blogData.bmsBlogMediaVoList.get(0).coverUrl;
                                }else if(blogData.bmsBlogMediaVoList.get(0).isAudio()){
                                    if(!StringUtils.isEmpty(blogData.bmsBlogMediaVoList.get(0).coverUrl)) {
                                        url = blogData.bmsBlogMediaVoList.get(0).coverUrl;
                                    }
                                }
                                type = blogData.bmsBlogMediaVoList.get(0).fileType;
                            }
                            List<MediaData> list = new ArrayList<>();
                            list.add(blogData);
                            Intent intent = MediaScollMixLandActivity.getCallingBlogXIntentComment(context,3,type, url, 0, 0,list,true);
                            context.startActivity(intent);

                        }else{
                            // Without a blog, replying targets stId and falls back to foodId; when
                            // both are empty the click does nothing.
                            if(!TextUtils.isEmpty(mDataList.get(getAdapterPosition()).stId)){
                                listener.onCommentThis( mDataList.get(getAdapterPosition()).id, mDataList.get(getAdapterPosition()).stId,mDataList.get(getAdapterPosition()).userVo.nickName,getAdapterPosition());
                            }else if(!TextUtils.isEmpty(mDataList.get(getAdapterPosition()).foodId)){
                                listener.onCommentThis( mDataList.get(getAdapterPosition()).id, mDataList.get(getAdapterPosition()).foodId,mDataList.get(getAdapterPosition()).userVo.nickName,getAdapterPosition());
                            }
                        }
                        break;
                    case R.id.ll_item:
                        // Same blog navigation as img_comment, but with no reply fallback when
                        // bmsBlogVo is null.
                        if(mDataList.get(getAdapterPosition()).bmsBlogVo!=null){
                            MediaData blogData = mDataList.get(getAdapterPosition()).bmsBlogVo;
                            if (blogData.bmsBlogMediaVoList != null && blogData.bmsBlogMediaVoList.size() > 0) {
                                if (blogData.bmsBlogMediaVoList.get(0).isPic()) {
                                    url = blogData.bmsBlogMediaVoList.get(0).fileUrl;
                                } else if (blogData.bmsBlogMediaVoList.get(0).isVideo()) {
                                    url = blogData.bmsBlogMediaVoList.get(0).coverUrl;
                                }else if(blogData.bmsBlogMediaVoList.get(0).isAudio()){
                                    if(!StringUtils.isEmpty(blogData.bmsBlogMediaVoList.get(0).coverUrl)) {
                                        url = blogData.bmsBlogMediaVoList.get(0).coverUrl;
                                    }
                                }
                                type = blogData.bmsBlogMediaVoList.get(0).fileType;
                            }
                            List<MediaData> list = new ArrayList<>();
                            list.add(blogData);
                            Intent intent = MediaScollMixLandActivity.getCallingBlogXIntentComment(context,3,type, url, 0, 0,list,true);
                            context.startActivity(intent);

                        }
                        break;
                    case R.id.ll_audio_childer:
                        // Playback is refused when either the clip or the whole comment is flagged
                        // deleted.
                        if(mDataList.get(getAdapterPosition()).audioIsDel()||mDataList.get(getAdapterPosition()).dataIsDel()){
                            listener.onShowError("该评论已删除");
                            return;
                        }
                        if (mDataList.get(getAdapterPosition()).isAudioPlaying) {
                            if (listener != null) {
                                listener.onAudioStopClicked();
                            }
                            stopAudioAnimation();
                        } else {
                            //暂停其它
                            stopAudioPlayWithout(getAdapterPosition());
                            listener.onAudioStartClicked(getAdapterPosition(),mDataList.get(getAdapterPosition()).getFile_url());
                            startAudioAnimation();
                        }
                        break;

                }
            }
        }

        /**
         * Marks the current row playing, loops the frame animation on commentPlay and starts the
         * countdown. commentPlay's drawable must be an AnimationDrawable, or the cast throws
         * ClassCastException.
         */
        public void startAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = true;
            MyLog.i("test","开始语音动画");
            animationDrawable = (AnimationDrawable) commentPlay.getDrawable();
            animationDrawable.setOneShot(false);
            if (animationDrawable != null) {
                animationDrawable.start();
            }
            startCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        /**
         * Clears the playing flag, rewinds the animation to its first frame and cancels the
         * countdown, which also resets the duration text.
         */
        public void stopAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = false;
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
            MyLog.i("test","暂停语音动画");
            stopCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }


        /**
         * Counts down the clip length in steps of 500 ms; e.g. getDuration() of 12 gives a 12000
         * ms timer with about 24 ticks, each showing the remaining time. On finish it clears the
         * flag, shows the full length again and stops the animation.
         */
        void startCountDown(final CommentData partner, int position) {
            partner.isAudioPlaying = true;
            // The 1000L literal makes the multiplication use long arithmetic.
            countDownTimer = new CountDownTimer(partner.getDuration() * 1000L, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyLog.i("test","onTick:"+millisUntilFinished);
                    tvDuration.setText(partner.getAudioTimeString( millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    MyLog.i("test","onFinish");
                    partner.isAudioPlaying = false;
                    tvDuration.setText(partner.getAudioTimeString(partner.getDuration()*1000L));
                    if (animationDrawable != null) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                }
            };
            countDownTimer.start();
        }

        /**
         * Safe to call with no timer running; it still resets the flag, the text and the
         * animation.
         */
        public void stopCountDown(CommentData partner,int position){
            MyLog.i("test","stopCountDown");
            if(countDownTimer!=null){
                countDownTimer.cancel();
                countDownTimer=null;
            }
            partner.isAudioPlaying = false;
            tvDuration.setText(partner.getAudioTimeString( partner.getDuration()*1000L));
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }

    }

    /**
     * Holder for the null-entry layout; it has no views to bind.
     */
    public class EmptyViewHoler extends RecyclerView.ViewHolder {

        public EmptyViewHoler(View itemView) {
            super(itemView);
        }
    }

    /**
     * 创建RecyclerView.ViewHolder类
     *
     * @param parent   RecyclerView
     * @param viewType 加载Item的布局
     * @return 对应布局的持有者
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType_Audio) {
            // row_my_suggest must contain every id that the view binding looks up, or the
            // AudioViewHoler constructor throws.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_suggest, parent, false);
            AudioViewHoler holder = new AudioViewHoler(itemView);
            //返回指定类型的ViewHolder
            return holder;
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new EmptyViewHoler(itemView);
        }
    }

    /**
     * Length of the row's message; it expects a non-null message.
     */
    public int getStringLength(int position){
        return mDataList.get(position).getMsg().length();
    }


    /**
     * 对RecyclerView.ViewHolder中控件数据绑定
     *
     * @param holder   RecyclerView.ViewHolder
     * @param position 数据集合的position
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == ViewType_Audio) {
            AudioViewHoler viewHolder = (AudioViewHoler) holder;
            viewHolder.bindData(mDataList.get(position),position);
        }
    }

    /**
     * Walks upward from the row above position to the nearest non-child row, e.g. [P, c, c] at
     * position 2 checks 1 and then returns P; at position 0 it returns null.
     */
    public CommentData getPartnerData(int position){
        for (int i = position - 1; i > -1; i--) {
            if (!mDataList.get(i).isChilderData()) {
                return mDataList.get(i);
            }
        }
        return null;
    }

    /**
     * Clears the flag on the first other playing row and rebinds it, which makes its bindData stop
     * that row's animation; it stops after one row, so it assumes at most one row is playing.
     */
    public void stopAudioPlayWithout(int position) {
        if (mDataList == null) return;
        for (int i = 0; i < mDataList.size(); i++) {
            if (i != position && mDataList.get(i) != null) {
                if (mDataList.get(i).isAudioPlaying) {
                    mDataList.get(i).isAudioPlaying = false;
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Pairs isLike with likeNum, e.g. false/4 becomes true/5; delLikeTimes below does the reverse.
     */
    public void addLikeStaus(int position) {
        mDataList.get(position).isLike = true;
        mDataList.get(position).likeNum++;
        notifyItemChanged(position);
    }
    public void delLikeTimes(int position) {
        mDataList.get(position).isLike = false;
        mDataList.get(position).likeNum--;
        notifyItemChanged(position);
    }
}
