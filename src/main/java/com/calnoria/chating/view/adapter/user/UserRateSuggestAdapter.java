/*
 * Feeds a RecyclerView with CommentData rows that show a comment's author, text, audio clip,
 * pictures, like and follow counts, and a collapsible list of replies. getItemViewType picks a row
 * kind for each item, onCreateViewHolder inflates its layout, and onBindViewHolder fills
 * AudioViewHoler or WatchAllViewHolder from mDataList. User actions are not carried out here: the
 * holders pass them to the OnItemClickListener set by the host, and the host calls back into
 * methods such as switchCollect, addLikeStaus, delData or delUrls to change items in place and
 * refresh their rows. Audio playback is tracked in each item's isAudioPlaying flag. The holders
 * and stopAudioPlayWithout toggle it so that starting one clip clears the flag on another playing
 * row.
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
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ImageUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.NineGridAdapter;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class UserRateSuggestAdapter extends BaseAdapter<CommentData> {

    /**
     * myUserId is compared with each comment's user id to show delete controls and to mark
     * pictures as the viewer's own. masterUserId can be replaced through setMasterUserId.
     */
    String masterUserId,myUserId;
    /**
     * Switches text, divider and icon colours between a dark and a light palette in both holders.
     * It is fixed for the adapter's lifetime.
     */
    boolean isDarkBg;
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder maps 5, 2 and 4 to layouts
     * and sends every other code, such as the 1 used for null items, to the empty row.
     */
    private final int ViewType_Audio=2;
    private final int ViewType_Defalt_Mini=3;
    private final int ViewType_Audio_Mini=4;
    private final int ViewType_Watch_All=5;
    /**
     * Passed with myUserId to CommentData.isChilderView, both to choose the mini layout and to
     * choose between the thumbnail strip and the grid.
     */
    int pageType=0;


    /**
     * Argument order is myUserId before masterUserId, the reverse of the field declaration.
     */
    public UserRateSuggestAdapter(String myUserId,String masterUserId,boolean isDarkBg,int pageType) {
        this.myUserId=myUserId;
        this.masterUserId=masterUserId;
        this.isDarkBg=isDarkBg;
        this.pageType=pageType;
    }

    public void setMasterUserId(String masterUserId) {
        this.masterUserId = masterUserId;
    }

    /**
     * Callbacks through which rows report user actions. The positions passed are adapter positions
     * in mDataList, so the host can hand them back to this adapter's mutation methods.
     */
    public interface OnItemClickListener {
        void onAudioStartClicked(int pos, String url);

        void onAudioStopClicked();

        void onDelItemData(String id,int position);

        void onGoodLikeClick(boolean isLike, String idLike, int position);

        void onCommentThis(String id,String pid,String cid,String nickName, int position);

        void onFavUser(UserDetailInfo2 entity, boolean isFav, int positions);

        void onHeadClick(UserDetailInfo2 userDetailInfo2);

        void onUserRoomClick(UserDetailInfo2 entity);

        void onDelMediaSingle(String id, String fileId,boolean isAudio, int index,int positions);

        void showPicDetail(List<FileUrlsEntity> fileUrls, int index,int positions,boolean isMine);

        void onShowError(String msg);

        void onWatchMore(CommentData comment);

    }

    /**
     * Set by the host. Both holders' click handlers return early while it is null.
     */
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The order of checks matters. A null item must be caught before its fields are read, and
     * isChilder 2 wins over isChilderView. Example: isChilder 2 gives 5; otherwise
     * isChilderView(pageType, myUserId) true gives 4; anything else gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        if(mDataList.get(position)==null){
            return 1;
        }else if(mDataList.get(position).isChilder==2){
            return ViewType_Watch_All;
        } else if (mDataList.get(position).isChilderView(pageType,myUserId)){
            return ViewType_Audio_Mini;
        }
        return ViewType_Audio;
    }

    /**
     * Flips the follow flag on the item's userVo and moves collectUserNum one step the same way,
     * so the count shown by favNum stays in step. It reads userVo without a null check. Example:
     * isCollect true with 12 becomes false with 11.
     */
    public void switchCollect(int position){
        if(mDataList.get(position).userVo.isCollect) {
            mDataList.get(position).userVo.isCollect=false;
            mDataList.get(position).collectUserNum--;
        } else {
            mDataList.get(position).userVo.isCollect=true;
            mDataList.get(position).collectUserNum++;
        }
        notifyItemChanged(position);
    }

    /**
     * Marks the first media entry whose id equals id with delFlag "1" instead of removing it, then
     * refreshes the whole list. The break leaves any later entry with the same id alone. A null
     * item or no match changes nothing and triggers no refresh.
     */
    public void delMediaData(int position,String id){
        if(mDataList.get(position)==null){
            return;
        }
        for(int i=0;i<mDataList.get(position).entityMediaVoList.size();i++){
            if(StringUtils.equals(mDataList.get(position).entityMediaVoList.get(i).id,id)){
                MyLog.i("test","刷新item："+i);
                // Because the entry is only flagged, indexes in entityMediaVoList stay the same
                // for the host's later calls.
                mDataList.get(position).entityMediaVoList.get(i).delFlag="1";
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Reply items (isChilderData) are removed through BaseAdapter.delData and shift the positions
     * after them. A top-level comment is only flagged with delFlag "1" and redrawn, so its row
     * stays in place.
     */
    @Override
    public void delData(int position) {
        if(mDataList.get(position).isChilderData()) {
            super.delData(position);
        }  else {
            mDataList.get(position).delFlag="1";
            notifyItemChanged(position);
        }
    }

    /**
     * Flags with delFlag "1" every media entry whose id matches any entry in fileUrls. Nothing is
     * removed, so walking entityList backwards only changes the visit order. The cost is the entry
     * count times the fileUrls count of id comparisons, and only this one row is refreshed.
     */
    public void delUrls(List<FileUrlsEntity> fileUrls,int position){
        List<FileUrlsEntity> entityList= mDataList.get(position).entityMediaVoList;
        for(int i=(entityList.size()-1);i>-1;i--){
            for(int j=0;j<fileUrls.size();j++){
                if(StringUtils.equals(entityList.get(i).id,fileUrls.get(j).id)){
                    mDataList.get(position).entityMediaVoList.get(i).delFlag="1";
                }
            }
        }
        MyLog.i("test","entityList:"+mDataList.get(position).entityMediaVoList.size());
        notifyItemChanged(position);
    }

    /**
     * The full and the mini audio types both create AudioViewHoler. Both row_issue_audio_suggest
     * and row_audio_suggest_childer must therefore contain every id its binding looks up.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==ViewType_Watch_All){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_suggest_watch, parent, false);
            return new WatchAllViewHolder(view);
        } else if(viewType==ViewType_Audio) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_issue_audio_suggest, parent, false);
            return new AudioViewHoler(view);
        } else if(viewType==ViewType_Audio_Mini){
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_audio_suggest_childer, parent, false);
            return new AudioViewHoler(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new EmptyViewHoler(view);
        }
    }

    /**
     * The parameter is an adapter position. The result is the character length of that item's
     * getMsg() text.
     */
    public  int getStringLength(int id){
        return mDataList.get(id).getMsg().length();
    }

    /**
     * getItemViewType is computed again to pick the cast, so it must return the same type that
     * onCreateViewHolder used for this holder. Empty rows get no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position)==ViewType_Audio||getItemViewType(position)==ViewType_Audio_Mini) {
            ((AudioViewHoler) holder).bindData(mDataList.get(position),position);
        } else if(getItemViewType(position)==ViewType_Watch_All){
            ((WatchAllViewHolder) holder).bindData(mDataList.get(position));
        }
    }

    /**
     * Walks upward from the row just above position and returns the nearest earlier item whose
     * isChilderData() is false, or null when none exists. Example: rows [A, r1, r2, more] where r1
     * and r2 are reply data; position 3 checks r2, then r1, and returns A.
     */
    public CommentData getPartnerData(int position){
        for(int i=position-1;i>-1;i--){
            if(!mDataList.get(i).isChilderData()){
                return mDataList.get(i);
            }
        }
        return null;
    }

    /**
     * Skips the given position and null items, clears isAudioPlaying on the first other playing
     * item, and refreshes that row so its bind cancels its timer. It stops after one match, so
     * only one other row is reset per call. A null list returns at once.
     */
    public void stopAudioPlayWithout(int position) {
        if(mDataList==null){
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == position) {
                continue;
            }
            if(mDataList.get(i)==null){
                continue;
            }
            // The flag is cleared here before the host is asked to start the new clip, so the old
            // row redraws as stopped.
            if (mDataList.get(i).isAudioPlaying) {
                mDataList.get(i).isAudioPlaying = false;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Sets the like flag and adds one to likeNum. delLikeTimes below undoes both. Neither checks
     * the current flag, so calling one twice in a row moves the count twice.
     */
    public void addLikeStaus(int position) {
        mDataList.get(position).isLike = true;
        mDataList.get(position).likeNum++;
        notifyItemChanged(position);
    }

    /**
     * Counterpart of addLikeStaus: clears the flag, takes one from likeNum and redraws the row.
     */
    public void delLikeTimes(int position) {
        mDataList.get(position).isLike = false;
        mDataList.get(position).likeNum--;
        notifyItemChanged(position);
    }

    /**
     * Holds the item_no_more row used for every view type without its own holder, including null
     * items. It binds nothing.
     */
    public class EmptyViewHoler extends RecyclerView.ViewHolder {

        public EmptyViewHoler(View view) {
            super(view);
        }
    }

    /**
     * Row for items whose isChilder is 2. Its single link reports the comment it belongs to
     * through onWatchMore.
     */
    public class WatchAllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.more_line)
        View moreLine;

        public WatchAllViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(CommentData data){
            // This item's likeNum is the number placed into the format, so for these rows likeNum
            // holds a reply count rather than likes.
            tvMore.setText(String.format("展开全部%d条回复",data.likeNum));
            if (isDarkBg) {
                moreLine.setBackgroundColor(moreLine.getResources().getColor(R.color.white10));
            } else {
                moreLine.setBackgroundColor(moreLine.getResources().getColor(R.color.dialog_line));
            }
        }

        /**
         * The comment sent to onWatchMore comes from getPartnerData at the row's current adapter
         * position. It is the nearest earlier item that is not reply data, or null if none exists
         * above.
         */
        @OnClick(R.id.tv_more)
        void itemClick(View view) {
            if(TimeUtils.isFastClick()){
                return;
            }
            if(listener!=null){
                listener.onWatchMore(getPartnerData(getAdapterPosition()));
            }
        }
    }

    /**
     * Row for full and mini comment items. Besides its views it keeps state that survives
     * rebinding: mediaAdapter, the reply-list open flag and the audio countdown timer. All of
     * these are reset or replaced in bindData or by clicks.
     */
    public class AudioViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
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
        @BindView(R.id.split_line)
        View splitLine;
        @BindView(R.id.img_comment_icon)
        ImageView imgCommentIcon;
        @BindView(R.id.tv_room)
        View tvRoom;
        @BindView(R.id.img_del_audio)
        ImageView imgDelAudio;
        @BindView(R.id.pic_recy_view)
        RecyclerView mediaRecyView;
        /**
         * Not bound from the layout. A new one is created in bindData each time a full-size row
         * has pictures.
         */
        NineGridAdapter mediaAdapter;

        @BindView(R.id.ll_user_info)
        View llUserInfo;
        @BindView(R.id.img_fav)
        ImageView imgFav;
        @BindView(R.id.tv_fav)
        TextView tvFav;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.fav_num)
        NumPeopleTextView favNum;

        @BindView(R.id.layout_comment_child)
        LinearLayout layout_comment_child;
        @BindView(R.id.tv_comment_child_num)
        TextView tv_comment_child_num;
        @BindView(R.id.iv_open_comment_child)
        ImageView iv_open_comment_child;
        @BindView(R.id.rv_child)
        RecyclerView rv_child;


        /**
         * Whether the reply list is expanded. bindData sets it back to false, so a recycled holder
         * always starts collapsed.
         */
        boolean isOpenChild=false;
        /**
         * At most one timer is held per holder. startCountDown replaces it, and stopCountDown
         * cancels it and sets it to null.
         */
        CountDownTimer countDownTimer;

        public AudioViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * Sets the views on every call because holders are recycled, and a view left untouched
         * keeps the previous item's state. The follow text and count are set before the userVo
         * null check. An item without userVo therefore returns with the rest of the row as the
         * last bind left it.
         */
        public void bindData(CommentData data,int position) {
            tvFav.setText(data.userVo!=null&&data.userVo.isCollect?"已关注":"关注");
            favNum.setNumber(data.getCollectUserNum());
            if(data.userVo==null){
                return;
            }
            //用户信息
            if (data.userVo.getSexDrawable() > 0 || !StringUtils.isEmpty(data.userVo.getUserInfo())) {
                // The user info block shows when the user has a positive sex drawable or non-empty
                // info text, and is hidden otherwise.
                llUserInfo.setVisibility(View.VISIBLE);
            } else {
                llUserInfo.setVisibility(View.GONE);
            }
            // A null tag drawable hides the tag. Otherwise the drawable is fetched a second time
            // and shown.
            if (data.userVo.getUserDrawable(imgUserTag.getContext()) == null) {
                imgUserTag.setVisibility(View.GONE);
            } else {
                imgUserTag.setImageDrawable(data.userVo.getUserDrawable(imgUserTag.getContext()));
                imgUserTag.setVisibility(View.VISIBLE);
            }


            // Compares with the id stored by SPManager for the current user, not with myUserId.
            // userVo.userId must be non-null here because equals is called on it.
            if(data.userVo.userId.equals(SPManager.getCurrentUserId(rv_child.getContext()))){
                img_zuozhe.setVisibility(View.VISIBLE);
            } else {
                img_zuozhe.setVisibility(View.GONE);
            }

            // Only the dark branch sets the divider and content colours here. The content colour
            // for both palettes is set again after the deleted check.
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
            // The first row hides its divider with INVISIBLE, so the divider's space is kept.
            if (position == 0) {
                splitLine.setVisibility(View.INVISIBLE);
            } else {
                splitLine.setVisibility(View.VISIBLE);
            }

            ImageUtils.loadHead(imgHead, data.getIcon_url(), data.userVo.sex, data.userVo.status3);
            // Delete shows only on the viewer's own comments. A deleted item hides it again
            // further down.
            if (StringUtils.equals(data.userVo.getUserId(), myUserId)) {
                tvDel.setVisibility(View.VISIBLE);
            } else {
                tvDel.setVisibility(View.GONE);
            }
            tvName.setText(data.getNick_name());
            // A reply shows the imgTo marker and the replied-to name shortened by
            // Utils.getSimpleString to 10. Without a reply name, both are hidden.
            if (!TextUtils.isEmpty(data.replyNickName)) {
                tvNameComment.setVisibility(View.VISIBLE);
                imgTo.setVisibility(View.VISIBLE);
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
            // Cancels this holder's countdown timer and clears the flag when the item is not
            // playing. A playing item keeps its running timer across the rebind.
            if(!data.isAudioPlaying){
                stopAudioAnimation();
            }

            // An attached image (fileType "0" with a non-empty fileUrl) is loaded as a bitmap,
            // with a fixed image-processing query appended to its URL and the source cached on
            // disk.
            if (!TextUtils.isEmpty(data.fileType)&&data.fileType.equals("0")&&!TextUtils.isEmpty(data.fileUrl)) {
                img_content.setVisibility(View.VISIBLE);
                Glide.with(img_content.getContext()).load(data.fileUrl+"?x-oss-process=image/resize,w_150,limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_content);
                img_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } else {
                img_content.setVisibility(View.GONE);
            }

            // A deleted comment shows a fixed placeholder in the muted colour and hides audio,
            // pictures and delete. It then returns before the audio duration, media and reply
            // sections are set.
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
                // Restores the normal content colour, since a recycled holder may last have shown
                // a deleted comment in the muted colour.
                tvContent.setTextColor(tvName.getResources().getColor(isDarkBg ? R.color.white80 : R.color.text_default));
            }
            // The audio bar shows only when the item has audio that is not flagged as deleted.
            if (!data.haveAudio()||data.audioIsDel()) {
                llAudioChilder.setVisibility(View.GONE);
            } else {
                llAudioChilder.setVisibility(View.VISIBLE);
            }
            // Shows the raw duration with a fixed suffix, e.g. duration 12 becomes 12’’.
            tvDuration.setText(data.duration + "’’");
            // Only picture entries are collected for display. Audio entries are only logged with
            // their duration string.
            if (data.getUrls() != null && data.getUrls().size() > 0) {
                List<FileUrlsEntity> fileUrls = new ArrayList<>();
                for (int i = 0; i < data.getUrls().size(); i++) {
                    if (data.getUrls().get(i).isPic()) {
                        fileUrls.add(data.getUrls().get(i));
                    }else  if (data.getUrls().get(i).isAudio()) {
                        MyLog.i("testAudio","duration:"+data.getUrls().get(i).duration+"  str:"+data.getAudioTimeString(Utils.getIntStr(data.getUrls().get(i).duration)*1000));
                    }
                }
                if (fileUrls.size() > 0) {
                    // Mini rows show up to three thumbnails in flImgPartner2 instead of the grid.
                    // With more than three pictures, only the first three are shown. Example: 2
                    // pictures show img1 and img2 and hide img3.
                    if (data.isChilderView(pageType,myUserId)) {
                        flImgPartner2.setVisibility(View.VISIBLE);
                        mediaRecyView.setVisibility(View.GONE);
                        if (fileUrls.size() == 1) {
                            img1.setVisibility(View.VISIBLE);
                            img2.setVisibility(View.GONE);
                            img3.setVisibility(View.GONE);
                            MyLoadingImg.loadDefault(img1.getContext(),fileUrls.get(0).getFileUrl(),"?x-oss-process=image/resize,w_150,limit_0",img1);
                        } else if(fileUrls.size() == 2){
                            img1.setVisibility(View.VISIBLE);
                            img2.setVisibility(View.VISIBLE);
                            img3.setVisibility(View.GONE);
                            MyLoadingImg.loadDefault(img1.getContext(),fileUrls.get(0).getFileUrl(),"?x-oss-process=image/resize,w_150,limit_0",img1);
                            MyLoadingImg.loadDefault(img1.getContext(),fileUrls.get(1).getFileUrl(),"?x-oss-process=image/resize,w_150,limit_0",img2);
                        } else {
                            img1.setVisibility(View.VISIBLE);
                            img2.setVisibility(View.VISIBLE);
                            img3.setVisibility(View.VISIBLE);
                            MyLoadingImg.loadDefault(img1.getContext(),fileUrls.get(0).getFileUrl(),"?x-oss-process=image/resize,w_150,limit_0",img1);
                            MyLoadingImg.loadDefault(img1.getContext(),fileUrls.get(1).getFileUrl(),"?x-oss-process=image/resize,w_150,limit_0",img2);
                            MyLoadingImg.loadDefault(img1.getContext(),fileUrls.get(2).getFileUrl(),"?x-oss-process=image/resize,w_150,limit_0",img3);
                        }

                    } else {
                        flImgPartner2.setVisibility(View.GONE);
                        mediaRecyView.setVisibility(View.VISIBLE);
                        // A new grid adapter on each bind. The first argument tells it whether the
                        // pictures belong to the viewer.
                        mediaAdapter = new NineGridAdapter(StringUtils.equals(data.userVo.getUserId(), myUserId),isDarkBg);
                        mediaAdapter.setOnItemClickListener(new NineGridAdapter.OnItemClickListener() {
                            @Override
                            public void itemClick(FileUrlsEntity entity, int position1) {
                                if(listener!=null){
                                    // position here is the one captured when the row was bound,
                                    // not the current adapter position. position1 is the index
                                    // within the grid.
                                    listener.showPicDetail(data.getUrls(),position1,position,StringUtils.equals(myUserId,data.userVo.getUserId()));
                                }
                            }

                            @Override
                            public void itemDelClick(FileUrlsEntity entity, int position1) {
                                if(listener!=null){
                                    // Picture deletions are reported with isAudio false. Audio
                                    // deletion goes through img_del_audio with true.
                                    listener.onDelMediaSingle(data.id,entity.id,false,position1,position);
                                }
                            }
                        });
                        mediaRecyView.setAdapter(mediaAdapter);
                        mediaRecyView.setLayoutManager(new GridLayoutManager(mediaRecyView.getContext(), 3));
                        // A zero change duration makes item-change refreshes in the grid redraw at
                        // once instead of animating.
                        mediaRecyView.getItemAnimator().setChangeDuration(0);
                        mediaRecyView.setFocusable(false);
                        mediaAdapter.setData(fileUrls);
                    }
                } else {
                    mediaRecyView.setVisibility(View.GONE);
                    flImgPartner2.setVisibility(View.GONE);
                }
            } else {
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
            }
         // Every bind collapses the reply list and resets the arrow, so the expanded state never
         // carries over to another item.
         isOpenChild=false;
         rv_child.setVisibility(View.GONE);
         iv_open_comment_child.setBackgroundResource(R.mipmap.icon_bottom_position);
         // The reply toggle appears only when commentNum is above zero. Its listener captures this
         // bind's data, and the label carries the count, e.g. 3 puts 3 into the text.
         if(data.commentNum>0){
             layout_comment_child.setVisibility(View.VISIBLE);
             tv_comment_child_num.setText("展开"+data.commentNum+"条回复");
             layout_comment_child.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     // Collapsing only hides the list. The adapter loaded earlier stays attached
                     // to rv_child.
                     if(isOpenChild){
                         isOpenChild=false;
                         rv_child.setVisibility(View.GONE);
                         tv_comment_child_num.setText("展开"+data.commentNum+"条回复");
                         iv_open_comment_child.setBackgroundResource(R.mipmap.icon_bottom_position);
                     }else {
                         isOpenChild=true;
                         tv_comment_child_num.setText("收起回复");
                         iv_open_comment_child.setBackgroundResource(R.mipmap.icon_top_position);
                         rv_child.setVisibility(View.VISIBLE);
                         // Each expand fetches the replies again through
                         // Utils.getShareTablesComment, using this comment's id and stId. The list
                         // is made visible before the fetch returns.
                         Utils.getShareTablesComment(data.id,data.stId,100,1 , new ResultCallback<String>() {
                             @Override
                             public void onError(Request request, Exception e) {
                                 // A failed request is only logged. The list stays visible with
                                 // whatever it held before.
                                 MyLog.e("test","response"+e.getMessage());
                             }

                             @Override
                             public void onResponse(String response) {
                                 MyLog.i("test","getShareTablesComment response"+response);
                                 // The response is parsed off the main thread through MyAsyncTask.
                                 // A code other than 0 yields null instead of a list.
                                 MyAsyncTask.newBuilder()
                                         .setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                                             @Override
                                             public List<CommentData> doInBackground(IPublishProgress<Void> globalProgress, String... params) {
                                                 // code is read from the JSON as an integer. On 0,
                                                 // the records array inside data is turned into a
                                                 // CommentData list.
                                                 if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
                                                     return JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), CommentData.class);
                                                 }
                                                 return null;
                                             }
                                         })
                                         .setPostExecute(new IPostExecute<List<CommentData>>() {
                                            @Override
                                             public void onPostExecute(List<CommentData> comments) {
                                                 // A fresh child adapter for each load, using the
                                                 // stored current user id and this comment's author
                                                 // id. Dark background false and pageType 0 are fixed
                                                 // here.
                                                 UserRateSuggestChildAdapter adapter = new UserRateSuggestChildAdapter(SPManager.getCurrentUserId(rv_child.getContext()),data.userVo.userId,false,0);
                                                adapter.setOnItemClickListener(new UserRateSuggestChildAdapter.OnItemClickListener() {
                                                    // Delete, like, reply, follow, room and head actions
                                                    // in the reply list go to this adapter's listener.
                                                    // Media, picture, error, audio and watch-more
                                                    // callbacks do nothing.
                                                    @Override
                                                    public void onDelItemData(String id, int position) {
                                                        listener.onDelItemData(id,position);
                                                    }

                                                    @Override
                                                    public void onGoodLikeClick(boolean isLike, String idLike, int position) {
                                                        listener.onGoodLikeClick(isLike,idLike,position);
                                                    }

                                                    @Override
                                                    public void onCommentThis(String pid, String partnerId, String commentId, String nickName, int position) {
                                                        listener.onCommentThis(pid,partnerId,commentId,nickName,position);
                                                    }

                                                    @Override
                                                    public void onFavUser(UserDetailInfo2 entity, boolean isFav, int positions) {
                                                        listener.onFavUser(entity,isFav,positions);
                                                    }

                                                    @Override
                                                    public void onUserRoomClick(UserDetailInfo2 entity) {
                                                        listener.onUserRoomClick(entity);
                                                    }

                                                    @Override
                                                    public void onDelMediaSingle(String id, String fileId, boolean isAudio, int index, int positions) {}

                                                    @Override
                                                    public void showPicDetail(List<FileUrlsEntity> fileUrls, int index, int positions, boolean isMine) {}

                                                    @Override
                                                    public void onShowError(String msg) {}

                                                    @Override
                                                    public void onAudioStartClicked(int pos, String url) {}

                                                    @Override
                                                    public void onAudioStopClicked() {}

                                                    @Override
                                                    public void onHeadClick(UserDetailInfo2 userDetailInfo2) {
                                                        listener.onHeadClick(userDetailInfo2);
                                                    }

                                                    @Override
                                                    public void onWatchMore(CommentData comment) {
                                                    }

                                                });
                                                // The adapter and layout manager are replaced on
                                                // each load, so old reply rows are dropped.
                                                rv_child.setAdapter(adapter);
                                                rv_child.setLayoutManager(new LinearLayoutManager(rv_child.getContext()));
                                                adapter.setData(comments);
                                            }
                                        })
                                         .setViewActive(new IIsViewActive() {
                                        @Override
                                        public boolean isViewActive() {
                                            // Reports the holder as active only while it has a
                                            // valid position and the item there is the same object
                                            // captured at bind time. MyAsyncTask receives this
                                            // check so a result that arrives after recycling can
                                            // be recognised as stale.
                                            return getAdapterPosition()!=RecyclerView.NO_POSITION&&mDataList.get(getAdapterPosition())==data;
                                        }
                                    })
                                        .start(response);
                            }
                        });
                     }
                 }
              });
         } else {
             // Without replies the toggle is hidden, which also matters for recycled holders.
             layout_comment_child.setVisibility(View.GONE);
         }

        }

        /**
         * Dispatches by view id. Each case reads the item at getAdapterPosition() at click time,
         * so it acts on the row's current item even after inserts or removals above it. Fast
         * repeated clicks and a missing listener end early.
         */
        @OnClick({R.id.img_head, R.id.ll_audio_childer, R.id.tv_del, R.id.img_good, R.id.fl_fav, R.id.img_comment, R.id.fl_img_partner2, R.id.img_del_audio,R.id.tv_room})
        public void itemClick(View view) {
            if (TimeUtils.isFastClick()) {
                return;
            }
            if (listener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.img_head:
                    listener.onHeadClick(mDataList.get(getAdapterPosition()).userVo);
                    break;
                // Deleted comments or deleted audio report an error instead of playing. Otherwise
                // the click toggles: a playing row asks the host to stop and cancels its timer; an
                // idle row first clears another playing row, then asks the host to play this url
                // and starts its timer.
                case R.id.ll_audio_childer:
                    if(mDataList.get(getAdapterPosition()).audioIsDel()||mDataList.get(getAdapterPosition()).dataIsDel()){
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    //点击播放语音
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
                case R.id.tv_del:
                    listener.onDelItemData(mDataList.get(getAdapterPosition()).id,getAdapterPosition());
                    break;
                case R.id.img_good:
                    // Liking a deleted comment is refused with the error callback. Otherwise the
                    // current like state is sent so the host can choose addLikeStaus or
                    // delLikeTimes.
                    if(mDataList.get(getAdapterPosition()).dataIsDel()){
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    listener.onGoodLikeClick(mDataList.get(getAdapterPosition()).isLike(),
                            mDataList.get(getAdapterPosition()).id,getAdapterPosition());
                    break;
                case R.id.img_comment:
                    if(mDataList.get(getAdapterPosition()).dataIsDel()){
                        listener.onShowError("该评论已删除");
                        return;
                    }
                    String pid="";
                    String partnerId="";
                    String partnerNick="";
                    // Reply items take their values from entityId and entityOwner; top-level
                    // comments take them from their own id and author.
                    if(mDataList.get(getAdapterPosition()).isChilderData()) {
                        pid=mDataList.get(getAdapterPosition()).entityId;
                        partnerId=mDataList.get(getAdapterPosition()).entityOwner;
                        partnerNick=mDataList.get(getAdapterPosition()).userVo.getNick_name();
                    } else {
                        pid=mDataList.get(getAdapterPosition()).id;
                        partnerId=mDataList.get(getAdapterPosition()).userVo.getUserId();
                        partnerNick=mDataList.get(getAdapterPosition()).userVo.getNick_name();
                    }
                    // The call passes this item's id as both of the first two arguments and its
                    // commentId as the third, followed by the chosen nick and position.
                    listener.onCommentThis(mDataList.get(getAdapterPosition()).id,mDataList.get(getAdapterPosition()).id,
                            mDataList.get(getAdapterPosition()).commentId,partnerNick,getAdapterPosition());
                    break;
                // Sends the current follow state and position. switchCollect is the adapter method
                // that flips it afterwards.
                case R.id.fl_fav:
                    listener.onFavUser(mDataList.get(getAdapterPosition()).userVo,mDataList.get(getAdapterPosition()).isCollectUser(),
                            getAdapterPosition());
                    break;
                // The thumbnail strip always opens the viewer at index 0 with the item's full url
                // list.
                case R.id.fl_img_partner2:
                    listener.showPicDetail(mDataList.get(getAdapterPosition()).getUrls(), 0,getAdapterPosition() ,StringUtils.equals(myUserId,mDataList.get(getAdapterPosition()).userVo.getUserId()));
                    break;
                case R.id.img_del_audio:
                    // Audio deletion passes the item's audio id, isAudio true and index 0.
                    listener.onDelMediaSingle(mDataList.get(getAdapterPosition()).id, mDataList.get(getAdapterPosition()).getAudioId(),true, 0,getAdapterPosition());
                    break;
                case R.id.tv_room:
                    listener.onUserRoomClick(mDataList.get(getAdapterPosition()).userVo);
                    break;
            }
        }

        /**
         * Marks the item at the current position as playing and starts a countdown for its
         * duration in this holder.
         */
        public void startAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = true;
            MyLog.i("test", "开始语音动画");
            startCountDown(mDataList.get(getAdapterPosition()),getAdapterPosition());
        }

        /**
         * Called on a stop click and from bindData. Clears the item's flag and cancels this
         * holder's timer.
         */
        public void stopAudioAnimation() {
            mDataList.get(getAdapterPosition()).isAudioPlaying = false;
            MyLog.i("test", "暂停语音动画");
            stopCountDown(mDataList.get(getAdapterPosition()),getAdapterPosition());
        }


        /**
         * The timer runs for getDuration() seconds times 1000 with a 500 ms tick. For example, a
         * 12 s clip runs 12000 ms, about 24 ticks. Both callbacks only log.
         */
        void startCountDown(CommentData data,int position) {
            data.isAudioPlaying = true;
            // The 1000L literal makes the multiplication happen in long arithmetic.
            countDownTimer = new CountDownTimer(data.getDuration() * 1000L, 500) {
                @Override
                public void onTick(long l) {
                    MyLog.i("test", "onTick:" + l);
                }

                @Override
                public void onFinish() {
                    MyLog.i("test", "onFinish");
                }
            };
            countDownTimer.start();
        }

        /**
         * Works when no timer exists. The flag is cleared either way, and position is not used.
         */
        public void stopCountDown(CommentData data,int position) {
            MyLog.i("test", "stopCountDown");
            // Setting the timer to null after cancelling lets the next stop call skip the cancel.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            data.isAudioPlaying = false;
        }

    }


}
