/*
 * Feeds a RecyclerView of topic comments and their replies from mDataList. getItemViewType maps
 * each row to a full row, a compact reply row, a "watch all replies" row, or an empty footer.
 * onCreateViewHolder and onBindViewHolder then pick the holder and layout from that code. User
 * actions come back through itemClick and are passed to an OnItemClickListener supplied by the
 * host. The host then calls methods such as switchCollect, addLikeStaus, delData or delUrls to
 * change a row's CommentData and refresh it. Audio playback state is the isAudioPlaying flag on
 * each CommentData, shared by the adapter and the holders. stopAudioPlayWithout clears it on
 * another row before a new clip starts.
 */
package com.calnoria.chating.view.pz.comment;

import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ImageUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.NineGridAdapter;
import com.calnoria.chating.view.adapter.user.UserRateSuggestChildAdapter;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PzTopicCommentAdapter extends BaseAdapter<CommentData> {
    /**
     * Current user's id. It decides whether the delete button shows and whether opened pictures
     * count as the user's own files.
     */
    String myUserId;
    /**
     * View type codes. A null row returns 1, which matches none of these and falls through to the
     * empty footer layout.
     */
    private final int ViewType_Audio = 2;
    private final int ViewType_Defalt_Mini = 3;
    private final int ViewType_Audio_Mini = 4;
    private final int ViewType_Watch_All = 5;//查看所有评论
    /**
     * Receives every row action. Most click paths return early when it is null.
     */
    OnItemClickListener listener;
    /**
     * Id of the topic owner. Rows whose userVo.userId equals it show the img_zuozhe badge.
     */
    String masterUserId;
    PzOrderBean pzOrderBean;

    public void setMasterUserId(String masterUserId) {
        this.masterUserId = masterUserId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the host implements. position is the adapter position of the clicked row, and
     * dataPosition is the index of the row that holds the media.
     */
    public interface OnItemClickListener {
        void onDelMediaSingle(String partnerId, String urlsId, boolean isAudio, int position,int dataPosition);

        void showPicDetail(List<FileUrlsEntity> entities, int position,int dataPosition, boolean isMineFile);

        void onAudioStartClicked(int position, String link);

        void onAudioStopClicked();

        void onGoodLikeClick(boolean mIsLike, String id, int position);

        void onDelItemData(String mCommentId, int position);

        void onHeadClick(UserDetailInfo2 ownerUser);

        void onFavUser(UserDetailInfo2 ownerUser, boolean isCollect, int position);

        void onCommentThis(String partnerId, String commentId, String replay, String nickName, int position);
        void onShowError(String msg);
        void onWatchMore(CommentData commentData);

        void onUserRoomClick(UserDetailInfo2 userInfo);
    }

    public PzTopicCommentAdapter(String myUserId, String masterUserId) {
        this.myUserId = myUserId;
        this.masterUserId = masterUserId;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries act as placeholders and get type 1. For example, [comment, null] gives
        // types 2 and 1, and the second row inflates item_no_more.
        if (mDataList.get(position) == null) {
            return 1;
        }
        // isChilder equal to 2 marks the synthetic "watch all" row. It is checked before the reply
        // test so such a row never uses an audio layout.
        if (mDataList.get(position).isChilder == 2) {//查看所有评论
            return ViewType_Watch_All;
        }
        // Reply rows use the compact layout. Every other row returns ViewType_Audio.
        if (mDataList.get(position).isChilderView(0, myUserId)) {
            return ViewType_Audio_Mini;
        }
        return ViewType_Audio;
    }

    public void switchCollect(int mCollectIndex){
        // Flips the follow state and moves the follower count by one in the same direction. For
        // example, isCollect false with collectUserNum 4 becomes true with 5, and a second call
        // restores false and 4.
        boolean willCollect=!mDataList.get(mCollectIndex).userVo.isCollect;
        if(willCollect){
            mDataList.get(mCollectIndex).userVo.isCollect=true;
            mDataList.get(mCollectIndex).collectUserNum++;
        }else{
            mDataList.get(mCollectIndex).userVo.isCollect=false;
            mDataList.get(mCollectIndex).collectUserNum--;
        }
        notifyItemChanged(mCollectIndex);
    }

    public void delMediaData(int suggestPosition,String mediaId){
        // A null placeholder row has no media, so nothing is marked.
        if(mDataList.get(suggestPosition)==null){
            return;
        }
        for(int i=0;i<mDataList.get(suggestPosition).entityMediaVoList.size();i++){
            // Only the first entry whose id matches is marked deleted with delFlag "1" and is not
            // removed. The whole list is refreshed and the loop stops at that match.
            if(StringUtils.equals(mDataList.get(suggestPosition).entityMediaVoList.get(i).id,mediaId)){
                MyLog.i("test","刷新item："+i);
                mDataList.get(suggestPosition).entityMediaVoList.get(i).delFlag="1";
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void delData(int position) {
        // Reply rows are removed through the base adapter. A top-level comment instead gets
        // delFlag "1" and stays in place, so bindData can draw it as deleted while its replies
        // keep their positions.
        if(mDataList.get(position).isChilderData()) {
            super.delData(position);
        }else{
            mDataList.get(position).delFlag="1";
            notifyItemChanged(position);
        }
    }

    /**
     * Soft-deletes every media entry whose id appears in urlsEntityList by setting delFlag "1".
     * The list keeps its size, which the log line reports. For example, with entries [a, b, c] and
     * a request for [b], b is flagged, three entries remain, and only that row is refreshed.
     */
    public void delUrls(List<FileUrlsEntity> urlsEntityList, int dataPosition) {
        List<FileUrlsEntity> entityList=mDataList.get(dataPosition).entityMediaVoList;
        for (int i = entityList.size()-1; i > -1; i--) {
            for(int j=0;j<urlsEntityList.size();j++){
                if(StringUtils.equals(entityList.get(i).id,urlsEntityList.get(j).id)){
                    mDataList.get(dataPosition).entityMediaVoList.get(i).delFlag="1";
                }
            }
        }

        MyLog.i("test","entityList:"+mDataList.get(dataPosition).entityMediaVoList.size());
        notifyItemChanged(dataPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the view type. Types 2 and 4 share AudioViewHoler but inflate
        // different layouts, and any other code, including 1 and 3, gets the no-more footer.
        if (viewType == ViewType_Watch_All) { // 查看所有回复
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_suggest_watch, parent, false);
            return new WatchAllViewHolder(view);
        }
        if (viewType == ViewType_Audio) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_issue_audio_suggest, parent, false);
            return new AudioViewHoler(view);
        }
        if (viewType == ViewType_Audio_Mini) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_audio_suggest_childer, parent, false);
            return new AudioViewHoler(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
        return new EmptyViewHoler(view);

    }

    public int getStringLength(int position) {
        // Length of the row's message text. This throws if getMsg returns null.
        return mDataList.get(position).getMsg().length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only audio-type rows and the watch-all row are bound. The empty footer has no data to
        // show.
        if (getItemViewType(position) == ViewType_Audio || getItemViewType(position) == ViewType_Audio_Mini) {
            AudioViewHoler audioViewHoler = (AudioViewHoler) holder;
            audioViewHoler.bindData(mDataList.get(position), position);
        } else if (getItemViewType(position) == ViewType_Watch_All) {
            WatchAllViewHolder holder1 = (WatchAllViewHolder) holder;
            holder1.bindData(mDataList.get(position));
        }
    }

    /**
     * Row that offers to expand all replies of the comment above it.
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

        public void bindData(CommentData commentData) {
            // The reply count shown comes from this row's likeNum. For example, likeNum 7 gives
            // "展开全部7条回复".
            tvMore.setText(String.format("展开全部%d条回复", commentData.likeNum));
            moreLine.setBackgroundColor(moreLine.getResources().getColor(R.color.dialog_line));
        }

        @OnClick(R.id.tv_more)
        void itemClick(View view) {
            // Clicks within the fast-click window of TimeUtils are ignored.
            if (TimeUtils.isFastClick()) {
                return;
            }
            if (listener != null) {
                // Passes the nearest top-level comment above this row, not the watch-all row
                // itself.
                listener.onWatchMore(getPartnerData(getAdapterPosition()));
            }
        }
    }


    /**
     * 获取父评论数据
     */
    public CommentData getPartnerData(int position) {
        // Walks upward from the row just above position and returns the first row that is not
        // reply data. For example, rows [comment A, reply, reply, watch-all] with position 3
        // checks 2, then 1, then 0 and returns A. If no row qualifies it returns null.
        for (int i = position - 1; i > -1; i--) {
            if (!mDataList.get(i).isChilderData()) {
                return mDataList.get(i);
            }
        }
        return null;
    }

    public class EmptyViewHoler extends RecyclerView.ViewHolder {

        public EmptyViewHoler(View itemView) {
            super(itemView);
        }
    }

    /**
     * Clears isAudioPlaying on the first other non-null row that has it set, then refreshes that
     * row so its bind stops the animation. The row at position is left alone. Only one row is
     * expected to be playing, so the loop stops at the first match.
     */
    public void stopAudioPlayWithout(int position){
        if(mDataList==null){
            return;
        }

        for(int i=0;i<mDataList.size();i++){
            if(i==position || mDataList.get(i)==null){
                continue;
            }
            if(mDataList.get(i).isAudioPlaying) {
                mDataList.get(i).isAudioPlaying=false;
                notifyItemChanged(i);
                return;
            }
        }
    }


    public void addLikeStaus(int position) {
        // Marks the row liked and raises likeNum by one, then redraws only that row. delLikeTimes
        // below undoes it.
        mDataList.get(position).isLike=true;
        mDataList.get(position).likeNum++;
        notifyItemChanged(position);
    }

    public void delLikeTimes(int position) {
        mDataList.get(position).isLike=false;
        mDataList.get(position).likeNum--;
        notifyItemChanged(position);
    }

    /**
     * Holder for full comment rows and compact reply rows. Both layouts must contain every id
     * bound here.
     */
    public class AudioViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.img_content)
        ImageView img_content;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_zuozhe)
        ImageView img_zuozhe;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.comment_play)
        ImageView commentPlay;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_to)
        View imgTo;
        @BindView(R.id.ll_audio_childer)
        View llAudioChilder;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.img_good)
        ImageView imgGood;
        @BindView(R.id.good_num)
        NumPeopleTextView tvGoodNum;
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
        @BindView(R.id.img_comment_icon)
        ImageView imgCommentIcon;
        @BindView(R.id.split_line)
        View splitLine;
        @BindView(R.id.tv_room)
        View tvRoom;
        @BindView(R.id.img_del_audio)
        ImageView imgDelAudio;
        @BindView(R.id.pic_recy_view)
        RecyclerView mediaRecyView;
        @BindView(R.id.ll_user_info)
        View llUserInfo;

        /**
         * Rebuilt for each bind that shows pictures. It is not reused across rows.
         */
        NineGridAdapter mediaAdapter;
        @BindView(R.id.img_fav)
        ImageView imgFav;
        @BindView(R.id.tv_fav)
        TextView tvFav;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.fav_num)
        NumPeopleTextView favNum;

        /**
         * Animation taken from commentPlay's drawable when playback starts. It is still null on a
         * holder that has never played.
         */
        AnimationDrawable animationDrawable;

        @BindView(R.id.layout_comment_child)
        LinearLayout layout_comment_child;
        @BindView(R.id.tv_comment_child_num)
        TextView tv_comment_child_num;
        @BindView(R.id.iv_open_comment_child)
        ImageView iv_open_comment_child;
        @BindView(R.id.rv_child)
        RecyclerView rv_child;
        /**
         * Expanded state of the reply list for the row this holder currently shows. bindData
         * resets it to collapsed.
         */
        boolean isOpenChild = false;

        public AudioViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(CommentData data, int position) {
            // The follow label and count are set before the null check on userVo. A row without
            // userVo still shows them, but every later field is left as last bound.
            tvFav.setText(data.userVo != null && data.userVo.isCollect ? "已关注" : "关注");
            favNum.setNumber(data.getCollectUserNum());
            if(data.userVo==null){
                return;
            }
            // The tag icon is hidden when userVo gives no drawable for this context.
            if (data.userVo.getUserDrawable(imgUserTag.getContext()) == null) {
                imgUserTag.setVisibility(View.GONE);
            } else {
                imgUserTag.setImageDrawable(data.userVo.getUserDrawable(imgUserTag.getContext()));
                imgUserTag.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(masterUserId) && data.userVo!=null && masterUserId.equals(data.userVo.userId)){
                img_zuozhe.setVisibility(View.VISIBLE);
            }else{
                img_zuozhe.setVisibility(View.GONE);
            }
            // Colours are set again on every bind because holders are recycled and may carry
            // another row's state.
            tvName.setTextColor(tvName.getResources().getColor(R.color.text_default));
            tvNameComment.setTextColor(tvName.getResources().getColor(R.color.text_default));
            tvDuration.setTextColor(tvDuration.getResources().getColor(R.color.text_default_no));
            tvTimes.setTextColor(tvDuration.getResources().getColor(R.color.text_default_no));

            imgDelAudio.setImageDrawable(tvRoom.getResources().getDrawable(R.drawable.ic_issue_close));

            // The first row hides its divider but keeps its space by using INVISIBLE instead of
            // GONE.
            if (position == 0) {
                splitLine.setVisibility(View.INVISIBLE);
            } else {
                splitLine.setVisibility(View.VISIBLE);
            }

            ImageUtils.loadHead(imgHead, data.getIcon_url(), data.userVo.sex, data.userVo.status3);
            // Only the author of the comment sees the delete button.
            if (StringUtils.equals(data.userVo.getUserId(), myUserId)) {//如果是自己的评论,可以删除
                tvDel.setVisibility(View.VISIBLE);
            } else {
                tvDel.setVisibility(View.GONE);
            }
            tvName.setText(data.getNick_name());
            if (!TextUtils.isEmpty(data.replyNickName)) {
                tvNameComment.setVisibility(View.VISIBLE);
                imgTo.setVisibility(View.VISIBLE);
                // The reply target's nick name is shortened by Utils.getSimpleString with a limit
                // of 10.
                tvNameComment.setText(Utils.getSimpleString(data.replyNickName, 10));
            } else {
                tvNameComment.setVisibility(View.GONE);
                imgTo.setVisibility(View.GONE);
            }
            tvGoodNum.setNumber(data.likeNum);
            if (data.isLike) {
                imgGood.setBackgroundResource(R.mipmap.icon_greated_comment);
            } else {
                imgGood.setBackgroundResource(R.mipmap.icon_great_comment);
            }
            tvTimes.setText(TimeUtils.getTimeDistance(data.getComment_date()));
            if (StringUtils.isEmpty(data.getMsg())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(data.getMsg());
            }

            // A recycled holder may still be animating for a previous row, so the animation is
            // stopped unless this row is playing.
            if(!data.isAudioPlaying){
                stopAudioAnimation();
            }

            // fileType "0" with a non-empty fileUrl is a picture. A smaller version is requested
            // by adding an image-processing query to the URL. The click listener set here does
            // nothing.
            if (!TextUtils.isEmpty(data.fileType) && data.fileType.equals("0") && !TextUtils.isEmpty(data.fileUrl)) {
                img_content.setVisibility(View.VISIBLE);
                Glide.with(img_content.getContext()).load(data.fileUrl + "?x-oss-process=image/resize,w_150,limit_0")
                        .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_content);
                img_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } else {
                img_content.setVisibility(View.GONE);
            }

            // Collapses the reply list on every bind so a recycled holder does not show another
            // row's replies.
            isOpenChild = false;
            rv_child.setVisibility(View.GONE);
            iv_open_comment_child.setBackgroundResource(R.mipmap.icon_bottom_position);

            //该条评论已删除，则显示
            if(data.dataIsDel()){
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText("该评论已删除");
                llAudioChilder.setVisibility(View.GONE);
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
                tvDel.setVisibility(View.GONE);
                layout_comment_child.setVisibility(View.GONE);
                img_content.setVisibility(View.GONE);
                return;
            }else{//评论没被删除，语音是否被删除
                // The audio block shows only when the row has audio that is not itself deleted,
                // and then the single image is hidden.
                if(data.haveAudio() && !data.audioIsDel()){
                    llAudioChilder.setVisibility(View.VISIBLE);
                    img_content.setVisibility(View.GONE);
                }else{
                    llAudioChilder.setVisibility(View.GONE);
                }
            }

            // Duration in seconds followed by a closing-quote mark. For example, duration 12 shows
            // 12’’.
            tvDuration.setText(data.duration + "’’");

            // Pictures go into a three-column grid instead of img_content. fileUrl may hold
            // several URLs joined by commas. For example, "a.jpg,b.jpg" becomes two FileUrlsEntity
            // items, each with type "0".
            if (TextUtils.isEmpty(data.fileUrl) || !"0".equals(data.fileType)) {
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
            }else{
                img_content.setVisibility(View.GONE);
                //显示多张照片
                final List<FileUrlsEntity> picUrls = new ArrayList<>();
                if(data.fileUrl.contains(",")){
                    for(String url:data.fileUrl.split(",")){
                        picUrls.add(new FileUrlsEntity(url,"0"));
                    }
                }else{
                    picUrls.add(new FileUrlsEntity(data.fileUrl,"0"));
                }
                if(picUrls.size()>0){
                    flImgPartner2.setVisibility(View.GONE);
                    mediaRecyView.setVisibility(View.VISIBLE);
                    mediaAdapter = new NineGridAdapter(false,false);
                    mediaAdapter.setOnItemClickListener(new NineGridAdapter.OnItemClickListener() {
                        @Override
                        public void itemClick(FileUrlsEntity urlsEntity, int index) {
                            if(listener!=null){
                                // Opens the viewer with the full list, the tapped index and this
                                // row's bind position, and isMineFile is always false.
                                listener.showPicDetail(picUrls, index,position,false);
                            }
                        }

                        @Override
                        public void itemDelClick(FileUrlsEntity urlsEntity, int index) {
                            if(listener!=null){
                                listener.onDelMediaSingle(data.id, urlsEntity.id, false,index,position);
                            }
                        }
                    });
                    mediaRecyView.setAdapter(mediaAdapter);
                    mediaRecyView.setLayoutManager(new GridLayoutManager(mediaRecyView.getContext(), 3));
                    // A zero change duration makes item updates in the grid redraw without the
                    // change animation.
                    mediaRecyView.getItemAnimator().setChangeDuration(0);
                    mediaRecyView.setFocusable(false);
                    mediaAdapter.setData(picUrls);
                }else{
                    mediaRecyView.setVisibility(View.GONE);
                    flImgPartner2.setVisibility(View.GONE);
                }
            }

            // The toggle appears only when the comment has replies. For example, commentNum 3
            // shows "展开3条回复" until it is opened.
            if (data.commentNum > 0) {
                layout_comment_child.setVisibility(View.VISIBLE);
                tv_comment_child_num.setText("展开" + data.commentNum + "条回复");
                layout_comment_child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An open list is hidden and the label restored. The replies already
                        // loaded stay on rv_child.
                        if (isOpenChild) {//已打开，点击关闭
                            isOpenChild = false;
                            rv_child.setVisibility(View.GONE);
                            tv_comment_child_num.setText("展开" + data.commentNum + "条回复");
                            iv_open_comment_child.setBackgroundResource(R.mipmap.icon_bottom_position);
                        } else {//点击，打开
                            isOpenChild = true;
                            tv_comment_child_num.setText("收起回复");
                            iv_open_comment_child.setBackgroundResource(R.mipmap.icon_top_position);
                            rv_child.setVisibility(View.VISIBLE);
                            // Each time the list is opened the replies are fetched again for this
                            // comment id and stId. On a network error the list stays visible but
                            // unchanged and only a log line is written.
                            Utils.getShareTablesComment(data.id, data.stId, 100, 1, new ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    MyLog.e("test", "response" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response) {
                                    MyLog.i("test", "getShareTablesComment response" + response);
                                    // The response is parsed off the main thread. A "code" of 0
                                    // yields data.records as CommentData, and any other code
                                    // yields null, which is then passed to the child adapter as
                                    // is.
                                    MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                                        @Override
                                        public List<CommentData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                            int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                                            if (code == 0) {
                                                String data = JSONUtil.getJSONString("data", params[0]);
                                                return JSONUtil.getList("records", data, CommentData.class);
                                            }
                                            return null;
                                        }
                                    }).setPostExecute(new IPostExecute<List<CommentData>>() {
                                        @Override
                                        public void onPostExecute(List<CommentData> commentDataList) {
                                            // A fresh child adapter is built for each successful
                                            // load. It uses the current user id from SPManager and
                                            // this adapter's masterUserId.
                                            final UserRateSuggestChildAdapter suggestChildAdapter =
                                                    new UserRateSuggestChildAdapter(SPManager.getCurrentUserId(rv_child.getContext()), masterUserId, false, 0);
                                            suggestChildAdapter.setOnItemClickListener(new UserRateSuggestChildAdapter.OnItemClickListener() {
                                                @Override
                                                public void showPicDetail(List<FileUrlsEntity> entities, int position,int dataPosition, boolean isMineFile) {

                                                }

                                                @Override
                                                public void onAudioStartClicked(int position, String link) {
                                                }

                                                @Override
                                                public void onAudioStopClicked() {
                                                }

                                                @Override
                                                public void onGoodLikeClick(boolean mIsLike, String id, int position) {
                                                    // Like, delete, head, follow, comment and room
                                                    // actions from replies go to this adapter's
                                                    // listener. Picture, audio, watch-more, media-delete
                                                    // and error callbacks do nothing here.
                                                    listener.onGoodLikeClick(mIsLike, id, position);
                                                }
                                                @Override
                                                public void onWatchMore(CommentData commentData) {

                                                }

                                                @Override
                                                public void onDelMediaSingle(String partnerId, String urlsId, boolean isAudio, int position,int dataPositon) {

                                                }

                                                @Override
                                                public void onShowError(String msg) {

                                                }

                                                public void onGoodLikeChildClick(boolean mIsLike, String id, int position) {
                                                    listener.onGoodLikeClick(mIsLike, id, position);
                                                }

                                                @Override
                                                public void onDelItemData(String mCommentId, int position) {
                                                    listener.onDelItemData(mCommentId, position);
                                                }

                                                @Override
                                                public void onHeadClick(UserDetailInfo2 ownerUser) {
                                                    listener.onHeadClick(ownerUser);
                                                }

                                                @Override
                                                public void onFavUser(UserDetailInfo2 ownerUser, boolean isCollect, int position) {
                                                    listener.onFavUser(ownerUser, isCollect, position);
                                                }

                                                @Override
                                                public void onCommentThis(String partnerId, String commentId, String replay, String nickName, int position) {
                                                    // The reply text argument is replaced by an empty
                                                    // string before it reaches the host.
                                                    listener.onCommentThis(partnerId, commentId, "", nickName, position);
                                                }

                                                @Override
                                                public void onUserRoomClick(UserDetailInfo2 userInfo) {
                                                    listener.onUserRoomClick(userInfo);
                                                }
                                            });
                                            rv_child.setAdapter(suggestChildAdapter);
                                            rv_child.setLayoutManager(new LinearLayoutManager(rv_child.getContext()));
                                            suggestChildAdapter.setData(commentDataList);
                                        }
                                    })
                                            .setViewActive(new IIsViewActive() {
                                                @Override
                                                public boolean isViewActive() {
                                                    // Always reports the view as active, so
                                                    // onPostExecute runs even if the row has been
                                                    // recycled or scrolled away.
                                                    return true;
                                                }
                                            }).start(response);
                                }
                            });
                        }
                    }
                });
            } else {
                layout_comment_child.setVisibility(View.GONE);
            }
        }


        @OnClick({R.id.img_good, R.id.tv_del, R.id.img_head, R.id.img_comment
                , R.id.ll_audio_childer, R.id.fl_fav, R.id.fl_img_partner2
                , R.id.img_del_audio, R.id.tv_room})
        public void itemClick(View view) {
            // Fast clicks and a missing listener both drop the event before any row is read. All
            // branches read the row at getAdapterPosition, so the holder must still be attached.
            if (TimeUtils.isFastClick()) {
                return;
            }
            if (listener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.fl_img_partner2: // 动态图片
                    // The picture block opens the row's URL list at index 0. isMineFile is true
                    // when the row's author is the current user.
                    listener.showPicDetail(mDataList.get(getAdapterPosition()).getUrls(), 0,getAdapterPosition(), StringUtils.equals(myUserId, mDataList.get(getAdapterPosition()).userVo.getUserId()));
                    break;
                case R.id.ll_audio_childer: // 播放语音
                    // Playback is refused when either the audio or the whole comment is marked
                    // deleted.
                    if(mDataList.get(getAdapterPosition()).audioIsDel() || mDataList.get(getAdapterPosition()).dataIsDel()){
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    // A second tap on a playing row stops it. Otherwise the row that was playing
                    // is cleared first, the host starts this clip, and the local animation and
                    // countdown begin.
                    if (mDataList.get(getAdapterPosition()).isAudioPlaying) {
                        if(listener!=null){
                            listener.onAudioStopClicked();
                        }
                        stopAudioAnimation();
                    } else {
                        stopAudioPlayWithout(getAdapterPosition());
                        listener.onAudioStartClicked(getAdapterPosition(), mDataList.get(getAdapterPosition()).getFile_url());
                        startAudioAnimation();
                    }
                    break;
                case R.id.tv_del: // 删除评论或者回复
                    listener.onDelItemData(mDataList.get(getAdapterPosition()).id, getAdapterPosition());
                    break;
                case R.id.fl_fav: // 关注
                    // Passes the row's current follow state. The host is expected to call
                    // switchCollect once the change succeeds.
                    listener.onFavUser(mDataList.get(getAdapterPosition()).userVo, mDataList.get(getAdapterPosition()).isCollectUser(), getAdapterPosition());
                    break;
                case R.id.img_good: // 点赞
                    if(mDataList.get(getAdapterPosition()).dataIsDel()){
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    // Passes the current like state so the host can choose between liking and
                    // unliking. addLikeStaus and delLikeTimes then update the count.
                    listener.onGoodLikeClick(mDataList.get(getAdapterPosition()).isLike(), mDataList.get(getAdapterPosition()).id, getAdapterPosition());
                    break;
                case R.id.img_head: // 头像
                    listener.onHeadClick(mDataList.get(getAdapterPosition()).userVo);
                    break;
                case R.id.img_comment: // 评论
                    if(mDataList.get(getAdapterPosition()).dataIsDel()){
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    String partnerId = "";
                    String commentId = "";
                    String nickName = "";
                    // Collects parent and reply ids depending on whether this is reply data. The
                    // callback below uses the row's own id as both first and third argument with
                    // an empty second argument, and only nickName is taken from this block.
                    if (mDataList.get(getAdapterPosition()).isChilderData()) {
                        commentId = mDataList.get(getAdapterPosition()).entityId;
                        partnerId = mDataList.get(getAdapterPosition()).entityOwner;
                        nickName = mDataList.get(getAdapterPosition()).userVo.getNick_name();
                    } else {//父数据评论，commentId,replay是一样的
                        commentId = mDataList.get(getAdapterPosition()).id;
                        partnerId = mDataList.get(getAdapterPosition()).userVo.getUserId();
                        nickName = mDataList.get(getAdapterPosition()).userVo.getNick_name();
                    }
                    listener.onCommentThis(mDataList.get(getAdapterPosition()).id, "", mDataList.get(getAdapterPosition()).id, nickName, getAdapterPosition());
                    break;
                case R.id.tv_room: // 用户标签
                    listener.onUserRoomClick(mDataList.get(getAdapterPosition()).userVo);
                    break;
                case R.id.img_del_audio: // 删除语音内容
                    // Deletes the row's audio. The index is 0 and isAudio is true so the host can
                    // tell it apart from a picture deletion from the grid.
                    listener.onDelMediaSingle(mDataList.get(getAdapterPosition()).id, mDataList.get(getAdapterPosition()).getAudioId(), true, 0,getAdapterPosition());
                    break;
            }
        }

        /**
         * Countdown for the clip now playing in this holder. It is null when nothing is counting
         * down.
         */
        CountDownTimer countDownTimer;

        /**
         * 开始动画
         */
        public void startAudioAnimation() {
            // Sets the shared flag first, so stopAudioPlayWithout and later binds see this row as
            // playing. The drawable is made to loop until a stop or the countdown ends it.
            mDataList.get(getAdapterPosition()).isAudioPlaying=true;
            MyLog.i("test", "开始语音动画");
            animationDrawable = (AnimationDrawable) commentPlay.getDrawable();
            animationDrawable.setOneShot(false);
            if (animationDrawable != null) {
                animationDrawable.start();
            }
            startCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        public void stopAudioAnimation() {
            // Resets the animation to its first frame before stopping, so the icon shows its idle
            // state. It then cancels the countdown and restores the full duration text.
            mDataList.get(getAdapterPosition()).isAudioPlaying=false;
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
            MyLog.i("test", "暂停语音动画");
            stopCountDown(mDataList.get(getAdapterPosition()), getAdapterPosition());
        }

        void startCountDown(final CommentData commentData, int position) {
            commentData.isAudioPlaying = true;
            // The countdown lasts the clip length in milliseconds and ticks every 500 ms. For
            // example, duration 5 gives a 5000 ms timer, and each tick shows the remaining time
            // through getAudioTimeString.
            countDownTimer = new CountDownTimer(commentData.duration * 1000, 500) {
                @Override
                public void onTick(long l) {
                    MyLog.i("test", "onTick:" + l);
                    tvDuration.setText(commentData.getAudioTimeString(l));
                }

                @Override
                public void onFinish() {
                    MyLog.i("test", "onFinish");
                    commentData.isAudioPlaying = false;
                    tvDuration.setText(commentData.getAudioTimeString(commentData.duration * 1000));
                    if (animationDrawable != null) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                }
            };
            countDownTimer.start();
        }

        public void stopCountDown(final CommentData commentData, int position) {
            MyLog.i("test", "stopCountDown");
            // Cancelling and clearing the timer stops onTick from writing to tvDuration after this
            // holder has been stopped or rebound.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            commentData.isAudioPlaying = false;
            tvDuration.setText(commentData.getAudioTimeString(commentData.duration * 1000));
            if (animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }
    }
}
