/*
 * Lists music drafts in a RecyclerView, one row per MusicGroupModel, with a total length, play and
 * delete buttons and, for the selected row in master mode, a range bar for cutting a clip. Each
 * row's look is read on bind from model fields (isSelect, isPlaying, isMaster, left, right), and
 * clicks and drags write those same fields back. currentSeletItem holds the selected index so
 * selectItem can clear the old row before marking the new one. User actions are forwarded to an
 * optional OnItemClickListener. setData resets the selected index, so initSelectUrl must run after
 * the data is set.
 */
package com.calnoria.chating.view.pz;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.publish.MusicGroupModel;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.RangeSeekBar;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RecordMusicDraftAdapter extends BaseAdapter<MusicGroupModel> {

    private OnItemClickListener listener;
    /**
     * -1 means no selection; only setData, initSelectUrl and selectItem write it.
     */
    private int currentSeletItem=-1; //当前选中的item项
    /**
     * In master mode a selected row shows the cut range editor; otherwise rows only show a master
     * badge for models flagged isMaster.
     */
    private boolean isMaster;  //是否是放主音轨进来的
    private int videoTime;//视频录制时间
    /**
     * getItemViewType returns ShowType_Normal for every position, so onBindViewHolder's branch
     * always runs.
     */
    private int ShowType_Add=0;
    private int ShowType_Normal=1;
    /**
     * Only the value 1 lets a title click reach the listener.
     */
    private int currentSearchType;
    private boolean showSelectView;

    public void setShowSelectView(boolean showSelectView) {
        this.showSelectView = showSelectView;
    }

    public void setCurrentSearchType(int currentSearchType) {
        this.currentSearchType = currentSearchType;
    }

    public RecordMusicDraftAdapter(int videoTime,boolean isMaster) {
        this.videoTime=videoTime;
        this.isMaster=isMaster;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 用于创建ViewHolder实例，并把加载出来的布局传入到构造函数中的内部类。
        View itemView= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_record_music_draft,viewGroup,false);
        return new Viewholder(itemView);
    }


    /**
     * Marks rows whose url equals selectUrl as selected and rows whose url equals masterUrl as
     * master, refreshing each, without clearing earlier flags or setting isPlaying. An empty
     * selectUrl returns before any master marking. With several url matches, currentSeletItem ends
     * at the last one.
     */
    public void initSelectUrl(String selectUrl,String masterUrl) {
        MyLog.i("testinitSelectUrl","initSelectAudio:"+selectUrl);
        if (StringUtils.isEmpty(selectUrl))return;
        for (int i = 0; i < mDataList.size(); i++) {

            // Null entries are skipped.
            if (mDataList.get(i) != null
                    && StringUtils.equals(mDataList.get(i).url, selectUrl)) {//当前选中项
                mDataList.get(i).isSelect=true;
                currentSeletItem=i;
                notifyItemChanged(i);
            }
            if (mDataList.get(i) != null
                    && StringUtils.equals(mDataList.get(i).url, masterUrl)) {
                mDataList.get(i).isMaster=true;
                notifyItemChanged(i);
            }
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public void setData(List<MusicGroupModel> data) {
        super.setData(data);
        // Only the index is cleared; isSelect flags already set on the new models stay as they
        // are.
        currentSeletItem=-1;
    }

    /**
     * No bounds check: position must index mDataList.
     */
    public void changeTitle(String title,int position){
        mDataList.get(position).setTitle(title);
        notifyItemChanged(position);
    }

    /**
     * Clears isSelect and isPlaying on the previous row, then marks the new one selected and
     * playing; -1 only clears. Example: row 2 selected, selectItem(5) refreshes row 2 as off and
     * row 5 as on. Passing the current index clears it and then sets it again.
     */
    public void selectItem(int position){
        if (currentSeletItem>-1) {//去除上次的勾选
            mDataList.get(currentSeletItem).isSelect = false;
            mDataList.get(currentSeletItem).isPlaying=false;
            notifyItemChanged(currentSeletItem);
        }
        currentSeletItem=position;
        if (position>-1) {
            mDataList.get(currentSeletItem).isSelect = true;
            mDataList.get(currentSeletItem).isPlaying=true;
            notifyItemChanged(position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return ShowType_Normal;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ShowType_Normal) {
            Viewholder viewholder = (Viewholder) holder;

            MusicGroupModel musicModel = mDataList.get(position);
            // Bind writes into the model: title and url are copied from mmsMusicVo only when
            // empty, while id is always overwritten when mmsMusicVo exists.
            if (StringUtils.isEmpty(musicModel.title)&&musicModel.mmsMusicVo!=null)musicModel.title=musicModel.mmsMusicVo.title;
            if (StringUtils.isEmpty(musicModel.url)&&musicModel.mmsMusicVo!=null)musicModel.url=musicModel.mmsMusicVo.url;
            if (musicModel.mmsMusicVo!=null)musicModel.id=musicModel.mmsMusicVo.id;
            if (isMaster) {
                if (musicModel.isSelect) {
                    viewholder.tvMusicName.setVisibility(View.GONE);
                    viewholder.rangeSeekBar.setVisibility(View.VISIBLE);
                    viewholder.viewSeekBg.setVisibility(View.VISIBLE);
                    viewholder.viewLine.setVisibility(View.VISIBLE);
                    viewholder.tvCutTime.setVisibility(View.VISIBLE);
                    // Cut length uses stored edges with defaults 0 and 60, e.g. left 10 and right
                    // 40 give 30, both unset give 60. When a duration is found below, this text is
                    // replaced by the full length.
                    viewholder.tvCutTime.setText("/"+TimeUtils.getFormatDuration((musicModel.right!=-1?musicModel.right:60)-(musicModel.left!=-1?musicModel.left:0)));
                    if (musicModel.isPlaying){
                        viewholder.imgPlayState.setImageDrawable(viewholder.imgPlayState.getResources().getDrawable(R.mipmap.icon_pause_play2));
                    }else {
                        viewholder.imgPlayState.setImageDrawable(viewholder.imgPlayState.getResources().getDrawable(R.mipmap.icon_play_music_item2));
                    }
                } else {
                    viewholder.tvMusicName.setVisibility(View.VISIBLE);
                    viewholder.tvCutTime.setVisibility(View.GONE);
                    viewholder.rangeSeekBar.setVisibility(View.GONE);
                    viewholder.viewSeekBg.setVisibility(View.GONE);
                    viewholder.viewLine.setVisibility(View.GONE);
                    viewholder.imgPlayState.setImageDrawable(viewholder.imgPlayState.getResources().getDrawable(R.mipmap.icon_play_music_item2));
                }
            }else{
                // Outside master mode no range editor is shown; only the master badge varies.
                if (musicModel.isMaster) {
                    viewholder.tv_master.setVisibility(View.VISIBLE);
                }else{
                    viewholder.tv_master.setVisibility(View.GONE);
                }
                viewholder.tvMusicName.setVisibility(View.VISIBLE);
                viewholder.tvCutTime.setVisibility(View.GONE);
                viewholder.rangeSeekBar.setVisibility(View.GONE);
                viewholder.viewSeekBg.setVisibility(View.GONE);
                viewholder.viewLine.setVisibility(View.GONE);
                // A selected row keeps whatever play icon the recycled view last had.
                if (!musicModel.isSelect) {
                    viewholder.imgPlayState.setImageDrawable(viewholder.imgPlayState.getResources().getDrawable(R.mipmap.icon_play_music_item2));
                }
            }

            // The model title gets the 1-based row number appended, e.g. "Draft" at position 2
            // shows "Draft3". The fallback titles get no suffix, and with no title at all the
            // recycled text stays.
            if (!StringUtils.isEmpty(musicModel.getTitle())){
                viewholder.tvMusicName.setText(musicModel.getTitle()+(position+1));
            }else if (musicModel.mmsMusicVo!=null&&!TextUtils.isEmpty(musicModel.mmsMusicVo.title)){
                viewholder.tvMusicName.setText(musicModel.mmsMusicVo.title);
            }else if (musicModel.mmsAudioVo!=null&&!TextUtils.isEmpty(musicModel.mmsAudioVo.title)){
                viewholder.tvMusicName.setText(musicModel.mmsAudioVo.title);
            }

            MyLog.i("test", "position:" + position + "  max:" + musicModel.getImg_path_latest());
            float max = 0f;
            // The model's own duration wins over mmsMusicVo's. BigDecimal throws
            // NumberFormatException on a non-numeric string. With no duration, max stays 0 and the
            // block below is skipped.
            if (!TextUtils.isEmpty(musicModel.duration)) {
                max = new BigDecimal(musicModel.duration).floatValue();
            }else if (musicModel.mmsMusicVo!=null&&!TextUtils.isEmpty(musicModel.mmsMusicVo.duration)){
                max = new BigDecimal(musicModel.mmsMusicVo.duration).floatValue();
            }


            //音频时长，这个音频文件的实际长度

            if (max!=0f) {

                // Everything from here to the end of the block runs only for a known length, and
                // it ends by overwriting tvCutTime with the full length.
                viewholder.tvSumTime.setText(TimeUtils.getFormatDuration((double) max));
                //设置可以容许的坐标格式距离
                viewholder.rangeSeekBar.setRules(0, max);
                // An unset end (-1) becomes the full length truncated to int, e.g. duration "95.6"
                // stores 95. The handles below are placed at the stored edges on every bind; an
                // unset start shows as 0.
                if (musicModel.right==-1)musicModel.right= (int) max;
                //这里是设置默认时间
                viewholder.rangeSeekBar.setValue(musicModel.left!=-1?musicModel.left:0, musicModel.right);

                //设置文本  将剪辑长度展示
                viewholder.tvCutTime.setText("/"+TimeUtils.getFormatDuration(new BigDecimal(max).doubleValue()));
            }
        }
    }



    /**
     * Inner class, so it reads the adapter's mDataList and listener and calls selectItem.
     */
    class Viewholder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_sum_time)
        TextView tvSumTime;
        @BindView(R.id.tv_cut_time)
        TextView tvCutTime;
        @BindView(R.id.tv_music_name)
        TextView tvMusicName;
        @BindView(R.id.tv_master)
        TextView tv_master;
        @BindView(R.id.img_play_state)
        ImageView imgPlayState;
        @BindView(R.id.tv_use_state)
        TextView tvUseState;
        @BindView(R.id.view_seek_bg)
        View viewSeekBg;
        @BindView(R.id.tv_del)
        ImageView tvDel;
        @BindView(R.id.range_seek_bar)
        RangeSeekBar rangeSeekBar;
        @BindView(R.id.view_line)
        View viewLine;
        public Viewholder(View itemView) {
            super(itemView);
            // Binding must come first, because rangeSeekBar is null until Butter Knife fills it.
            ButterKnife.bind(this, itemView);
            //滑动监听
            rangeSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue) {
                    // A negative adapter position means the row is detached or pending layout, so
                    // there is no model to update.
                    if (getAdapterPosition()<0)return;
                    MyLog.i("test","left:"+leftValue+"  rightValue:"+rightValue);
                    // intValue truncates, e.g. left 12.7 and right 40.2 give 27.5, shown as 27;
                    // zero or negative spans are shown as 1.
                    int duration = new BigDecimal(rightValue-leftValue).intValue();

                    if (duration <= 0) {
                        duration = 1;
                    }
                    tvCutTime.setText("/" + TimeUtils.getFormatDuration(duration));
                    // The listener and the model both get truncated ints; getRangeLeft/Right and
                    // the next bind read these stored values.
                    if (listener!=null)listener.onRangeChangeTime((int) leftValue,(int)rightValue);
                    mDataList.get(getAdapterPosition()).left= (int) leftValue;
                    mDataList.get(getAdapterPosition()).right= (int) rightValue;
                }

                @Override
                public void onRangeChangedOver(RangeSeekBar view, float leftValue, float rightValue) {
                    // Reports the row and its playing state once the drag ends.
                    if (listener != null && getAdapterPosition()>=0) {
                        listener.onRangeScollOver(getAdapterPosition(),mDataList.get(getAdapterPosition()).isPlaying);
                    }
                }
            });
        }

        /**
         * -1 means unset, so the start defaults to 0. Like the other helpers it indexes by
         * getAdapterPosition without a guard.
         */
        private int getRangeLeft(){
            if (mDataList.get(getAdapterPosition()).left!=-1){
                return mDataList.get(getAdapterPosition()).left;
            }else{
                return 0;
            }
        }

        /**
         * An unset end defaults to 60, matching the default used in onBindViewHolder's cut text.
         */
        private int getRangeRight(){
            if (mDataList.get(getAdapterPosition()).right!=-1){
                return mDataList.get(getAdapterPosition()).right;
            }else{
                return 60;
            }
        }

        /**
         * Uses getImg_path_latest parsed as a number, or 10 when empty. Example: max 10 with both
         * edges unset gives 10-60-0 = -50, so it returns true.
         */
        private boolean isMax() {
            int max=10;
            if (!StringUtils.isEmpty(mDataList.get(getAdapterPosition()).getImg_path_latest())){
                max =new BigDecimal(mDataList.get(getAdapterPosition()).getImg_path_latest()).intValue();
            }
            MyLog.i("test", "left:" + getRangeLeft()+"right:"+getRangeRight()+ "  max:" + max);
            return max - getRangeRight() - getRangeLeft()<=5;
        }


        @OnClick({R.id.tv_music_name,R.id.tv_use_state,R.id.img_play_state,R.id.tv_del})
        void itemClick(View v){
            if (TimeUtils.isFastClick())return;
            switch (v.getId()){
                case R.id.tv_music_name://修改标题
                    // A title edit needs a non-empty id, and is only forwarded when
                    // currentSearchType is 1.
                    if (StringUtils.isEmpty(mDataList.get(getAdapterPosition()).getId()))return;
                    if (currentSearchType == 1) {
                        if (listener != null)
                            listener.onMusicTitleClick(mDataList.get(getAdapterPosition()).getId()
                                    ,getAdapterPosition());
                    }
                    break;
                // Passes the id and the local path; the adapter does not remove the row itself.
                case R.id.tv_del://删除
                    if (listener!=null)listener.onDelClick(mDataList.get(getAdapterPosition()).getId()
                            ,mDataList.get(getAdapterPosition()).getLocalPath()
                            ,getAdapterPosition());
                    break;
                case R.id.img_play_state://播放
                    // For a selected row, play and pause toggle isPlaying and swap the icon
                    // directly, without notifyItemChanged. For an unselected row, playback starts
                    // first, then selectItem moves the selection and marks the row playing.
                    if (mDataList.get(getAdapterPosition()).isSelect){
                        if (mDataList.get(getAdapterPosition()).isPlaying) {
                            if (listener!=null)listener.onStopPlay();
                            MyLog.i("testplay","停止position:"+getAdapterPosition());
                            mDataList.get(getAdapterPosition()).isPlaying = false;
                            imgPlayState.setImageDrawable(imgPlayState.getResources().getDrawable(R.mipmap.icon_play_music_item2));
                        }else{
                            if (listener!=null)listener.onStartPlay(mDataList.get(getAdapterPosition()),getRangeLeft(),getRangeRight());
                            mDataList.get(getAdapterPosition()).isPlaying = true;
                            imgPlayState.setImageDrawable(imgPlayState.getResources().getDrawable(R.mipmap.icon_pause_play2));
                        }

                    }else {
                        if (listener!=null)listener.onStartPlay(mDataList.get(getAdapterPosition()),getRangeLeft(),getRangeRight());
                        selectItem(getAdapterPosition());
                    }
                    break;
                case R.id.tv_use_state://使用
                    // Hands the model and its clip edges (defaults 0 and 60) to the listener.
                    if (listener!=null)listener.onContinueRecord(mDataList.get(getAdapterPosition()),getRangeLeft(),getRangeRight());
                    break;
            }
        }
    }

    /**
     * In onContinueRecord and onStartPlay, currentPosition receives the clip start from
     * getRangeLeft and right receives the clip end.
     */
    public interface OnItemClickListener{
        //继续录制
        void onContinueRecord(MusicGroupModel musicModel, int currentPosition, int right);
        //修改标题
        void onMusicTitleClick(String id, int position);
        //删除 服务器歌曲id mmsAudioId,本地歌曲文件路径 url
        void onDelClick(String mmsAudioId, String url, int position);
        //停止播放
        void onStopPlay();
        //开始播放
        void onStartPlay(MusicGroupModel musicModel, int currentPosition, int right);
        //剪辑时间回显
        void onRangeChangeTime(int left, int right);
        //剪辑拖动结束 position 当前拖动的下标，isPlaying当前item状态
        void onRangeScollOver(int position, boolean isPlaying);
    }
}
