/*
 * Feeds a RecyclerView list of music entries using two row kinds. Entries flagged isUserAdd show a
 * recording row, and the others show a music row with play, use/confirm, delete and a range seek
 * bar for trimming. currentSeletItem holds the index of the selected entry, and selectItem clears
 * the old entry's isSelect and isPlaying before setting them on the new one. Row taps and trim
 * drags write left and right back into the MusicGroupModel and report to one OnItemClickListener,
 * which receives play, stop, delete, rename, record and confirm requests. setData resets the
 * index, so initSelectUrl only has entries to match once data is set.
 */
package com.calnoria.chating.view.activity.musicBg;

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

public class MusicDataAdapter extends BaseAdapter<MusicGroupModel> {


    /**
     * Index of the selected entry in mDataList, or -1 for none; selectItem reads it to clear the
     * previous selection.
     */
    private int currentSeletItem = -1;


    private OnItemClickListener listener;
    private int videoTime;
    /**
     * View-type codes from getItemViewType: 0 for user-add rows, 1 for music rows.
     */
    private int ShowType_Add = 0;
    private int ShowType_Normal = 1;

    /**
     * When true, a selected row's button reads 已使用 with the solid_radius_e8ecf4_10 background
     * instead of 确认.
     */
    private boolean showSelectView;
    public void setShowSelectView(boolean showSelectView) {
        this.showSelectView = showSelectView;
    }

    public MusicDataAdapter(int videoTime) {
        this.videoTime = videoTime;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ShowType_Normal gets the recording row layout.
        if (viewType == ShowType_Normal) {
            return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_music_data, parent, false));
        } else {
            return new ViewAddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_music_add, parent, false));
        }
    }

    //默认选中的
    public void initSelectUrl(String selectUrl) {

        MyLog.i("testinitSelectUrl", "initSelectAudio:" + selectUrl);
        // Marks the first entry whose getImg_path equals selectUrl as selected, redraws it and
        // records its index. An empty or null url, or no match, changes nothing, and other
        // entries' flags are left as they are.
        if (!StringUtils.isEmpty(selectUrl)) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i) != null && StringUtils.equals(mDataList.get(i).getImg_path(), selectUrl)) {
                    mDataList.get(i).isSelect = true;
                    notifyItemChanged(i);
                    currentSeletItem = i;
                    return;
                }
            }
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void setData(List<MusicGroupModel> list) {
        super.setData(list);
        // Only the index is reset; isSelect and isPlaying values carried by the new models stay as
        // given.
        currentSeletItem = -1;
    }

    public void changeTitle(String title, int position) {

        // Stores the edited title as the entry's tag value and redraws that row; position must be
        // a valid index or get throws.
        mDataList.get(position).setTag_value(title);
        notifyItemChanged(position);
    }

    public void selectItem(int currentSeletItem) {
        // Deselects first: the old entry loses both isSelect and isPlaying and is redrawn. Passing
        // -1 only clears. Example: with 2 selected, selectItem(5) clears entry 2, then marks entry
        // 5 selected and playing, redrawing both rows.
        if (this.currentSeletItem > -1) {
            mDataList.get(this.currentSeletItem).isSelect = false;
            mDataList.get(this.currentSeletItem).isPlaying = false;
            notifyItemChanged(this.currentSeletItem);

        }
        this.currentSeletItem = currentSeletItem;
        if (currentSeletItem > -1) {
            mDataList.get(this.currentSeletItem).isSelect = true;
            mDataList.get(this.currentSeletItem).isPlaying = true;
            notifyItemChanged(currentSeletItem);
        }
    }


    @Override
    public int getItemViewType(int position) {

        return mDataList.get(position).isUserAdd ? ShowType_Add : ShowType_Normal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ShowType_Normal) {
            final Viewholder viewholder = (Viewholder) holder;
            MusicGroupModel model = mDataList.get(position);
            // Missing title and url are filled from the nested mmsMusicVo and written back into
            // the model. id is taken from it whenever it is present.
            if (StringUtils.isEmpty(model.title) && model.mmsMusicVo != null)
                model.title = model.mmsMusicVo.title;
            if (StringUtils.isEmpty(model.url) && model.mmsMusicVo != null)
                model.url = model.mmsMusicVo.url;
            if (model.mmsMusicVo != null)
                model.id = model.mmsMusicVo.id;
            // A selected row swaps the name for the seek bar, its background and the divider, and
            // shows the trimmed length next to the total.
            if (model.isSelect) {
                viewholder.tvMusicName.setVisibility(View.GONE);
                viewholder.rangeSeekBar.setVisibility(View.VISIBLE);
                viewholder.viewSeekBg.setVisibility(View.VISIBLE);
                viewholder.viewLine.setVisibility(View.VISIBLE);
                if (showSelectView) {
                    viewholder.tvUseState.setText("已使用");
                    viewholder.tvUseState.setBackgroundResource(R.drawable.solid_radius_e8ecf4_10);
                } else {
                    viewholder.tvUseState.setText("确认");
                    viewholder.tvUseState.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                }
                viewholder.tvCutTime.setVisibility(View.VISIBLE);
                // Sets the cut-time text from the seek bar's current width (getRight minus
                // getLeft) formatted as a duration. When a non-zero duration is parsed further
                // down, this text is overwritten.
                viewholder.tvCutTime.setText("/" + TimeUtils.getFormatDuration((new BigDecimal(viewholder.rangeSeekBar.getRight() - viewholder.rangeSeekBar.getLeft()).doubleValue())));

                // The play icon follows isPlaying only while the row is selected; unselected rows
                // take the play icon.
                if (model.isPlaying) {
                    viewholder.imgPlayState.setImageDrawable(viewholder.imgPlayState.getResources().getDrawable(R.mipmap.icon_pause_play));
                } else {
                    viewholder.imgPlayState.setImageDrawable(viewholder.imgPlayState.getResources().getDrawable(R.mipmap.icon_play_music_item));
                }
            } else {
                viewholder.tvMusicName.setVisibility(View.VISIBLE);
                viewholder.tvCutTime.setVisibility(View.GONE);
                viewholder.rangeSeekBar.setVisibility(View.GONE);
                viewholder.viewSeekBg.setVisibility(View.GONE);
                viewholder.viewLine.setVisibility(View.GONE);
                viewholder.tvUseState.setText("使用");
                viewholder.tvUseState.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                viewholder.imgPlayState.setImageDrawable(viewholder.imgPlayState.getResources().getDrawable(R.mipmap.icon_play_music_item));
            }

            // Prefers the model's title and falls back to mmsMusicVo.title.
            if (!StringUtils.isEmpty(model.getTitle())) {
                viewholder.tvMusicName.setText(model.getTitle());
            } else if (model.mmsMusicVo != null) {
                viewholder.tvMusicName.setText(model.mmsMusicVo.title);
            }
            MyLog.i("test", "position:" + position+"  max:"+model.getImg_path_latest());

            // Duration comes from the model's duration string, else the nested one, and new
            // BigDecimal throws NumberFormatException on a non-numeric string. With duration 0,
            // the total, the seek bar rules and the thumbs are not touched.
            float duration = 0;
            if (!TextUtils.isEmpty(model.duration)) {
                duration = new BigDecimal(model.duration).floatValue();
            } else if (model.mmsMusicVo != null && !TextUtils.isEmpty(model.mmsMusicVo.duration)) {
                duration = new BigDecimal(model.mmsMusicVo.duration).floatValue();
            }
            if (duration != 0) {
                viewholder.tvSumTime.setText(TimeUtils.getFormatDuration(duration));
                // The seek bar range is 0 to duration. An unset right edge (-1) becomes the whole
                // duration and is stored back in the model; for example, duration 183.6 gives
                // right 183.
                viewholder.rangeSeekBar.setRules(0, duration);
                if (model.right == -1)
                    model.right = (int) duration;
                // The thumbs are set from the stored left and right edges on every bind; an unset
                // left edge shows as 0.
                viewholder.rangeSeekBar.setValue(model.left != -1 ? model.left : 0, model.right);

                // On each bind with a known duration, the cut-time text shows the full duration,
                // not right minus left.
                viewholder.tvCutTime.setText("/" + TimeUtils.getFormatDuration(new BigDecimal(duration).doubleValue()));
            }
        }

    }

    /**
     * Callbacks for the host screen. left and right are the trim edges as whole values on the seek
     * bar's 0 to duration scale.
     */
    public interface OnItemClickListener {

        void onRangeChangeTime(int left, int right);

        void onRangeScollOver(int position, boolean isPlaying);


        void onStartPlay(MusicGroupModel model, int left, int right);

        void onStopPlay();

        void onConnectFile(String model, int left, int right, String tagValue,boolean isMax);

        void onDelClick(String id, String path, int positon);//路径

        void onStartRecording();

        //点击编辑歌曲名字
        void onMusicTitleClick(String id, int positon);
    }

    /**
     * Holder for the music row. ButterKnife.bind fills its fields in the constructor, and it reads
     * and writes the adapter's mDataList through getAdapterPosition.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sum_time)
        TextView tvSumTime;
        @BindView(R.id.tv_cut_time)
        TextView tvCutTime;
        @BindView(R.id.tv_music_name)
        TextView tvMusicName;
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
            ButterKnife.bind(this, itemView);
            // While dragging, the row shows the trimmed length, reports both edges and stores them
            // in the model, so a later bind puts the thumbs back where they were.
            rangeSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue) {
                    // getAdapterPosition returns -1 while the holder has no item, for example
                    // after removal, so the update is dropped rather than indexing the list.
                    if (getAdapterPosition() < 0)
                        return;

                    MyLog.i("test","left:"+leftValue+"  rightValue:"+rightValue);

                    // Example: left 12.7 and right 40.2 give 27.5, truncated to 27; a zero or
                    // negative span is shown as 1.
                    int timeInt = new BigDecimal(rightValue - leftValue).intValue();


                    if (timeInt <= 0) {
                        timeInt = 1;
                    }
                    tvCutTime.setText("/" + TimeUtils.getFormatDuration(timeInt));

                    if (listener != null)
                        listener.onRangeChangeTime((int) leftValue, (int) rightValue);
                    // Stored edges are truncated to int, so left 12.7 is saved as 12.
                    mDataList.get(getAdapterPosition()).left = (int) leftValue;
                    mDataList.get(getAdapterPosition()).right = (int) rightValue;
                }

                @Override
                public void onRangeChangedOver(RangeSeekBar view, float leftValue, float rightValue) {
                    // Sent when a drag ends, together with the row's current isPlaying flag.
                    if (listener != null)
                        listener.onRangeScollOver(getAdapterPosition(), mDataList.get(getAdapterPosition()).isPlaying);
                }
            });
        }

        /**
         * Unset edges (-1) fall back to 0 on the left and 60 on the right; play and confirm
         * requests receive these values.
         */
        private int getRangeLeft() {
            return mDataList.get(getAdapterPosition()).left != -1 ? mDataList.get(getAdapterPosition()).left : 0;
        }

        private int getRangeRight() {
            return mDataList.get(getAdapterPosition()).right != -1 ? mDataList.get(getAdapterPosition()).right : 60;
        }

        @OnClick({R.id.tv_music_name, R.id.img_play_state, R.id.tv_use_state, R.id.tv_del})
        void itemClick(View view) {

            // A second throttle on top of the binding's debouncing: the tap is dropped whenever
            // isFastClick returns true.
            if (TimeUtils.isFastClick())
                return;

            switch (view.getId()) {
                case R.id.tv_del://删除
                    // Position 0 is excluded, so the first entry's delete tap sends nothing.
                    if (getAdapterPosition() > 0) {
                        if (listener != null) {
                            listener.onDelClick(mDataList.get(getAdapterPosition()).getId(), mDataList.get(getAdapterPosition()).getLocalPath(), getAdapterPosition());
                        }
                    }

                    break;
                case R.id.tv_music_name://编辑
                    // An entry with a non-empty tag id is not offered for renaming.
                    if (!StringUtils.isEmpty(mDataList.get(getAdapterPosition()).getTag_id())) {
                        //不能编辑
                        return;
                    }
                    if (listener != null) {
                        listener.onMusicTitleClick(mDataList.get(getAdapterPosition()).getId(), getAdapterPosition());
                    }
                    break;
                case R.id.tv_use_state://使用
                    // On a selected row this button confirms the trim through onConnectFile,
                    // passing the local path, the edges, the tag value and isMax. On an unselected
                    // row it starts playback and selects the row.
                    if (mDataList.get(getAdapterPosition()).isSelect) {
                        //去确定
                        if (listener != null) {
                            listener.onConnectFile(mDataList.get(getAdapterPosition()).getLocalPath(), getRangeLeft(), getRangeRight(),mDataList.get(getAdapterPosition()).getTag_value(),isMax());
                        }
                    } else {
                        if (listener != null) {
                            listener.onStartPlay(mDataList.get(getAdapterPosition()), getRangeLeft(), getRangeRight());
                        }
                        selectItem(getAdapterPosition());
                    }
                    break;

                case R.id.img_play_state:
                    // On a selected row the icon toggles between play and pause, updating
                    // isPlaying and the icon directly without notifyItemChanged. Otherwise it
                    // starts playback and selects the row, just as the use button does.
                    if (mDataList.get(getAdapterPosition()).isSelect) {
                        //选中状态播放
                        if (mDataList.get(getAdapterPosition()).isPlaying) {
                            if (listener != null)
                                listener.onStopPlay();
                            MyLog.i("testplay", "停止position:" + getAdapterPosition());
                            mDataList.get(getAdapterPosition()).isPlaying = false;
                            imgPlayState.setImageDrawable(imgPlayState.getResources().getDrawable(R.mipmap.icon_play_music_item));
                        } else {
                            if (listener != null)
                                listener.onStartPlay(mDataList.get(getAdapterPosition()), getRangeLeft(), getRangeRight());
                            mDataList.get(getAdapterPosition()).isPlaying = true;
                            imgPlayState.setImageDrawable(imgPlayState.getResources().getDrawable(R.mipmap.icon_pause_play));
                        }

                    } else {
                        if (listener != null) {
                            listener.onStartPlay(mDataList.get(getAdapterPosition()), getRangeLeft(), getRangeRight());
                        }
                        selectItem(getAdapterPosition());
                    }

                    break;
            }
        }

        /**
         * Compares the trimmed span with a maximum parsed from getImg_path_latest, or 10 when that
         * is empty. The span counts as at maximum when it falls within 5 of that value.
         */
        private boolean isMax() {
            int maxValue = 10;
            if (!StringUtils.isEmpty(mDataList.get(getAdapterPosition()).getImg_path_latest())) {

                maxValue = new BigDecimal(mDataList.get(getAdapterPosition()).getImg_path_latest()).intValue();
            }
            MyLog.i("test","left:"+getRangeLeft()+"right:"+getRangeRight()+"  max:"+maxValue);

            // True when max - (right - left) <= 5, for example max 60, left 10, right 48 gives 22,
            // which is false.
            return maxValue - (getRangeRight() - getRangeLeft()) <= 5;
        }
    }

    /**
     * Holder for the recording row. A tap on ll_bg asks the listener to start recording and leaves
     * the adapter data unchanged.
     */
    class ViewAddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_use_record)
        TextView tvUserRecord;

        public ViewAddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick({R.id.ll_bg})
        void itemClick(View view) {
            switch (view.getId()) {
                case R.id.ll_bg://录制
                    if (listener != null)
                        listener.onStartRecording();
                    break;
            }
        }

    }

}
