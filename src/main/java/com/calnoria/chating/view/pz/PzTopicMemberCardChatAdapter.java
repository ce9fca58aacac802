/*
 * Shows a list of CommentData entries as chat-style rows. Each row has the sender name, text, an
 * optional single image, a voice clip with an animated play icon and countdown, and pictures shown
 * either as up to three thumbnails or in a three-column NineGridAdapter grid. The adapter keeps
 * the rows in the inherited mDataList and changes them in place (likes, collects, deletions, play
 * state), then asks the RecyclerView to rebind the affected rows. AudioViewHoler.bindData draws
 * one row, and itemClick turns taps into OnItemClickListener calls. The holder's start and stop
 * methods keep each entry's isAudioPlaying flag, the icon animation and a CountDownTimer in step.
 * Deleted entries stay in the list with delFlag set to "1" and are drawn as a notice.
 */
package com.calnoria.chating.view.pz;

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
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.NineGridAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PzTopicMemberCardChatAdapter extends BaseAdapter<CommentData> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds the same row whatever
     * code it receives.
     */
    private final int ViewType_Audio = 2;
    private final int ViewType_Defalt_Mini = 3;
    private final int ViewType_Audio_Mini = 4;
    private final int ViewType_Watch_All = 5;
    /**
     * Compared with each entry's userVo user id to tell whether a comment is the current user's,
     * and passed to isChilderView to pick the compact layout.
     */
    String myUserId;
    String masterUserId;
    boolean isDarkBg;
    /**
     * Passed with myUserId into CommentData.isChilderView, which decides between compact
     * thumbnails and the full picture grid.
     */
    int pageType = 0;

    PzOrderBean pzOrderBean;
    public PzTopicMemberCardChatAdapter(String myUserId, String masterUserId, boolean isDarkBg, int pageType) {
        this.myUserId = myUserId;
        this.masterUserId = masterUserId;
        this.isDarkBg = isDarkBg;
        this.pageType = pageType;
    }

    public void setMasterUserId(String masterUserId) {
        this.masterUserId = masterUserId;
    }

    /**
     * Receives audio and picture events; while it is null, itemClick ignores every tap.
     */
    OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets type 1 so the checks below never dereference it.
        if(mDataList.get(position) == null)
            return 1;

        // isChilder == 2 marks the summary ("watch all") row
        if(mDataList.get(position).isChilder == 2)
            return ViewType_Watch_All;

        // Entries that isChilderView accepts for this page and user get the compact type; all
        // others get the full audio type.
        if(mDataList.get(position).isChilderView(pageType,myUserId)){
            return ViewType_Audio_Mini;
        }

        return ViewType_Audio;
    }

    /**
     * Flips the collect flag and moves collectUserNum one step the matching way; e.g. collected
     * with count 5 becomes not collected with count 4. Needs a non-null userVo.
     */
    public void switchCollect(int position){
        if(mDataList.get(position).userVo.isCollect){
            mDataList.get(position).userVo.isCollect = false;
            mDataList.get(position).collectUserNum--;
        }else{
            mDataList.get(position).userVo.isCollect = true;
            mDataList.get(position).collectUserNum++;
        }
        notifyItemChanged(position);
    }

    /**
     * Flags the first media item whose id equals id as deleted instead of removing it, then
     * rebinds the whole list; a null entry or no match changes nothing.
     */
    public void delMediaData(int parentPosition, String id){
        if(mDataList.get(parentPosition) == null)
            return;

        for(int i = 0; i < mDataList.get(parentPosition).entityMediaVoList.size(); i++){
            if(StringUtils.equals(mDataList.get(parentPosition).entityMediaVoList.get(i).id,id)){
                MyLog.i("test","刷新item："+i);
                mDataList.get(parentPosition).entityMediaVoList.get(i).delFlag = "1";
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void delData(int position){
        // Entries that isChilderData accepts are removed through the base adapter; others stay in
        // place, flagged so bindData shows the deleted notice.
        if(mDataList.get(position).isChilderData()){
            super.delData(position);
        }else{
            mDataList.get(position).delFlag = "1";
            notifyItemChanged(position);
        }
    }

    /**
     * Flags every media item whose id matches any id in urls; items stay in the list, so the
     * logged size is the same as before the call.
     */
    public void delUrls(List<FileUrlsEntity> urls, int commentPosition){
        List<FileUrlsEntity> entityList = mDataList.get(commentPosition).entityMediaVoList;
        for(int i = entityList.size() - 1; i > -1; i--){
            for(int j = 0; j < urls.size(); j++){
                if(StringUtils.equals(entityList.get(i).id,urls.get(j).id)){
                    mDataList.get(commentPosition).entityMediaVoList.get(i).delFlag = "1";
                }
            }
        }
        MyLog.i("test","entityList:"+mDataList.get(commentPosition).entityMediaVoList.size());
        notifyItemChanged(commentPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout and holder; rows differ only in what bindData shows
        // or hides.
        return new AudioViewHoler(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pz_topic_member_card_chat, parent, false));
    }

    /**
     * getMsg must not return null here, or length() throws.
     */
    public int getStringLength(int position){
        return mDataList.get(position).getMsg().length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AudioViewHoler) holder).bindData(mDataList.get(position), position);
    }

    /**
     * Walks back from the row above position and returns the nearest entry that isChilderData
     * rejects. For example, at position 4, with rows 3 and 2 accepted and row 1 rejected, it
     * returns row 1. It returns null if every earlier row is accepted.
     */
    public CommentData getPartnerData(int position){
        for(int i = (position - 1); i > -1; i--){
            if(!mDataList.get(i).isChilderData())
                return mDataList.get(i);
        }
        return null;
    }

    /**
     * Clears the play flag of the first other entry found playing and rebinds only that row, whose
     * bindData then stops its animation and timer.
     */
    public void stopAudioPlayWithout(int position){
        if(mDataList == null)
            return;

        for(int i = 0; i < mDataList.size(); i++){
            if(i != position && mDataList.get(i) != null && mDataList.get(i).isAudioPlaying){
                mDataList.get(i).isAudioPlaying = false;
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Each call adds one to likeNum whatever isLike was before; delLikeTimes likewise subtracts
     * one on each call.
     */
    public void addLikeStaus(int position){
        mDataList.get(position).isLike = true;
        mDataList.get(position).likeNum++;
        notifyItemChanged(position);
    }

    public void delLikeTimes(int position){
        mDataList.get(position).isLike = false;
        mDataList.get(position).likeNum--;
        notifyItemChanged(position);
    }

    public class AudioViewHoler extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_content)
        ImageView img_content;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.comment_play)
        ImageView commentPlay;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.ll_audio_childer)
        View llAudioChilder;
        @BindView(R.id.fl_img_partner2)
        View flImgPartner2;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.img2)
        ImageView img2;
        @BindView(R.id.img3)
        ImageView img3;
        @BindView(R.id.pic_recy_view)
        RecyclerView mediaRecyView;
        @BindView(R.id.ll_user_info)
        View llUserInfo;
        /**
         * Replaced by a new adapter each time this row shows the full grid.
         */
        NineGridAdapter mediaAdapter;
        /**
         * Drives the countdown text while the clip plays; kept so stopCountDown can cancel it.
         */
        CountDownTimer countDownTimer;
        /**
         * Taken from commentPlay's drawable when playback starts, and stopped again by
         * stopCountDown or the timer's finish.
         */
        AnimationDrawable animationDrawable;
        public AudioViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(CommentData data, int position){
            // Rows with no entry or no userVo keep whatever this recycled view last showed.
            if(data == null || data.userVo == null)
                return;

            tvName.setText(data.getNick_name()+"：");

            if(StringUtils.isEmpty(data.getMsg())){
                tvContent.setVisibility(View.GONE);
            }else{
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(data.getMsg());
            }
            // Resets the icon, the timer and the duration text when the entry is no longer marked
            // playing, for example after stopAudioPlayWithout cleared it.
            if(!data.isAudioPlaying){
                stopAudioAnimation();
            }

            // fileType "0" with a URL shows one image; the URL gets a resize query appended and is
            // cached at source.
            if(!TextUtils.isEmpty(data.fileType) && data.fileType.equals("0") && !TextUtils.isEmpty(data.fileUrl)){
                img_content.setVisibility(View.VISIBLE);
                Glide.with(img_content.getContext()).load(data.fileUrl+"?x-oss-process=image/resize,w_150,limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_content);
            }else {
                img_content.setVisibility(View.GONE);
            }

            // Deleted entries show only the notice; the early return skips all audio and picture
            // setup.
            if(data.dataIsDel()){
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText("该评论已删除");
                img_content.setVisibility(View.GONE);
                llAudioChilder.setVisibility(View.GONE);
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
                return;
            }

            if(data.haveAudio() && !data.audioIsDel()){
                llAudioChilder.setVisibility(View.VISIBLE);
            }else{
                llAudioChilder.setVisibility(View.GONE);
            }
            // Duration is shown as seconds followed by a double quote, e.g. 12 becomes 12".
            tvDuration.setText(data.duration+"\"");

            // Without urls, both picture areas are hidden and binding stops here.
            if(data.getUrls() == null || data.getUrls().size() <= 0){
                flImgPartner2.setVisibility(View.GONE);
                mediaRecyView.setVisibility(View.GONE);
                return;
            }

            // Only picture items are collected for display; audio items are just logged.
            List<FileUrlsEntity> picList = new ArrayList<>();
            for(int i = 0; i < data.getUrls().size(); i++){
                if(data.getUrls().get(i).isPic()){
                    picList.add(data.getUrls().get(i));
                }else if(data.getUrls().get(i).isAudio()){
                    MyLog.i("testAudio","duration:"+data.getUrls().get(i).duration+"  str:"+data.getAudioTimeString(Utils.getIntStr(data.getUrls().get(i).duration) * 1000));
                }
            }

            if(picList.size() > 0){
                // Compact rows show fixed thumbnails: one, two, or three for any count of three or
                // more, so a fourth picture is not shown.
                if(data.isChilderView(pageType,myUserId)) {
                    flImgPartner2.setVisibility(View.VISIBLE);
                    mediaRecyView.setVisibility(View.GONE);
                    if (picList.size() == 1) {
                        img1.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        MyLoadingImg.loadDefault(img1.getContext(),picList.get(0).getFileUrl(),"?x-oss-process=image/resize,w_150,limit_0",img1);
                    } else if(picList.size() == 2){
                        img1.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.GONE);
                        MyLoadingImg.loadDefault(img1.getContext(),picList.get(0).getFileUrl(),"?x-oss-process=image/resize,w_150,limit_0",img1);
                        MyLoadingImg.loadDefault(img1.getContext(),picList.get(1).getFileUrl(),"?x-oss-process=image/resize,w_150,limit_0",img2);
                    }else{
                        img1.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        MyLoadingImg.loadDefault(img1.getContext(),picList.get(0).getFileUrl(),"?x-oss-process=image/resize,w_150,limit_0",img1);
                        MyLoadingImg.loadDefault(img1.getContext(),picList.get(1).getFileUrl(),"?x-oss-process=image/resize,w_150,limit_0",img2);
                        MyLoadingImg.loadDefault(img1.getContext(),picList.get(2).getFileUrl(),"?x-oss-process=image/resize,w_150,limit_0",img3);
                    }
                }else{
                    flImgPartner2.setVisibility(View.GONE);
                    mediaRecyView.setVisibility(View.VISIBLE);
                    // The grid adapter is given whether the comment is the current user's and
                    // whether the background is dark.
                    mediaAdapter = new NineGridAdapter(StringUtils.equals(data.userVo.getUserId(),myUserId),isDarkBg);
                    mediaAdapter.setOnItemClickListener(new NineGridAdapter.OnItemClickListener() {
                        @Override
                        public void itemClick(FileUrlsEntity fileUrlsEntity, int imgIndex) {
                            // Forwards the tap with the comment's full url list, the tapped index,
                            // this row's bound position and whether the comment is the user's.
                            if(listener != null){
                                listener.showPicDetail(data.getUrls(),imgIndex, position, StringUtils.equals(myUserId,data.userVo.getUserId()));
                            }
                        }

                        @Override
                        public void itemDelClick(FileUrlsEntity fileUrlsEntity, int imgIndex) {

                        }
                    });
                    mediaRecyView.setAdapter(mediaAdapter);
                    mediaRecyView.setLayoutManager(new GridLayoutManager(mediaRecyView.getContext(),3));
                    // Zero change duration stops grid items from animating when they are rebound.
                    mediaRecyView.getItemAnimator().setChangeDuration(0);
                    mediaRecyView.setFocusable(false);
                    mediaAdapter.setData(picList);
                }
            }else{
                mediaRecyView.setVisibility(View.GONE);
                flImgPartner2.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.fl_img_partner2, R.id.ll_audio_childer})
            public void itemClick(View view){
                // Taps are dropped when TimeUtils.isFastClick reports true or no listener is set.
                if(TimeUtils.isFastClick() || listener == null)
                    return;

            switch (view.getId()){
                case R.id.ll_audio_childer:
                    // Taps on a deleted clip or a deleted comment do nothing.
                    if(mDataList.get(getAdapterPosition()).audioIsDel() || mDataList.get(getAdapterPosition()).dataIsDel())
                        return;
                    // Tapping a playing row stops it. Otherwise any other playing row is cleared
                    // first, so only one clip animates, then playback is requested for this row's
                    // file URL and the animation starts.
                    if(mDataList.get(getAdapterPosition()).isAudioPlaying){
                        if(listener != null)
                            listener.onAudioStopClicked();
                        stopAudioAnimation();
                    }else {
                        stopAudioPlayWithout(getAdapterPosition());
                        listener.onAudioStartClicked(getAdapterPosition(),mDataList.get(getAdapterPosition()).getFile_url());
                        startAudioAnimation();
                    }
                    break;
                case R.id.fl_img_partner2:
                    // The compact strip always opens the picture detail at index 0.
                    listener.showPicDetail(mDataList.get(getAdapterPosition()).getUrls(),0,getAdapterPosition(), StringUtils.equals(myUserId,mDataList.get(getAdapterPosition()).userVo.getUserId()));
                    break;
            }
        }

        public void startAudioAnimation(){
            // The flag is set before animating; commentPlay must hold an AnimationDrawable for the
            // cast, and setOneShot(false) makes it loop.
            mDataList.get(getAdapterPosition()).isAudioPlaying = true;
            MyLog.i("test","开始语音动画");
            animationDrawable = (AnimationDrawable) commentPlay.getDrawable();
            animationDrawable.setOneShot(false);
            if (animationDrawable != null){
                animationDrawable.start();
            }
            // Starts the countdown for this entry at the holder's current adapter position.
            startCountDown(mDataList.get(getAdapterPosition()),getAdapterPosition());
        }

        public void stopAudioAnimation(){
            // Clears the flag, rewinds the icon to its first frame and hands off to stopCountDown
            // to cancel the timer and reset the text.
            mDataList.get(getAdapterPosition()).isAudioPlaying = false;
            if(animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
            MyLog.i("test","暂停语音动画");
            stopCountDown(mDataList.get(getAdapterPosition()),getAdapterPosition());
        }

        void startCountDown(final CommentData partner, int position){
            partner.isAudioPlaying = true;
            // duration is in seconds, so 12 gives a 12000 ms timer whose onTick refreshes the text
            // through getAudioTimeString every 500 ms.
            countDownTimer = new CountDownTimer(partner.duration* 1000,500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyLog.i("test", "onTick:" + millisUntilFinished);
                    tvDuration.setText(partner.getAudioTimeString(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // On a natural finish the entry is marked stopped and the full duration text
                    // restored; no listener call is made here.
                    MyLog.i("test", "onFinish");
                    partner.isAudioPlaying = false;
                    tvDuration.setText(partner.getAudioTimeString(partner.duration* 1000));
                    if (animationDrawable != null) {
                        animationDrawable.selectDrawable(0);
                        animationDrawable.stop();
                    }
                }
            };
            countDownTimer.start();
        }

        /**
         * Works when no timer is running: it only clears the flag, restores the full duration text
         * and stops the icon.
         */
        public void stopCountDown(CommentData partner, int position){
            MyLog.i("test","stopCountDown");
            if(countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            partner.isAudioPlaying = false;
            tvDuration.setText(partner.getAudioTimeString(partner.duration* 1000));
            if(animationDrawable != null) {
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }
    }

    public interface OnItemClickListener{
        void onAudioStartClicked(int position, String audioUrl);
        void onAudioStopClicked();
        void showPicDetail(List<FileUrlsEntity> urlsEntityList, int index, int commentPosition, boolean isMine);
        void onCommentThis(String formId, String toId, String keyWord, String toName, int position);
    }

}
