/*
 * Holds the recorded clips shown as thumbnails, tracks the selected clip through each item's
 * beSelect flag, and routes taps, deletes and drags to an ItemClickListener. Most editing methods
 * act on the item that getSelectPosition finds. So add and selectPosition, which set that flag,
 * decide where later audio, file path and background changes land. Deleting a clip, by swipe or by
 * its delete view, removes the file at filePath as well as the list entry. The aspect-ratio
 * helpers read each clip's width and height from its file through FileUtils.
 */
package com.calnoria.chating.view.activity.musicBg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.publish.AudioFileModel;
import com.calnoria.chating.model.publish.CutThumVideo;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.ItemTouch;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;

public class CutTumeVideoAdapter extends BaseAdapter<CutThumVideo> implements ItemTouch.onMoveAndSwipedListener {


    private ItemClickListener listener;

    @Override
    public boolean canSwipedEnable() {
        return true;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in mDataList so the data order follows the drag, then animates the
        // move.
        Collections.swap(mDataList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // The file is deleted before the entry is removed, because the path is read from that
        // entry.
        FileUtils.deleteFile(mDataList.get(position).filePath);
        mDataList.remove(position);
        notifyItemRemoved(position);
        if (listener != null) {
            listener.delItem();
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_thum_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Viewholder viewholder = (Viewholder) holder;

        CutThumVideo model = mDataList.get(position);

        Glide.with(viewholder.imgView.getContext())
                .load(model.coverUrl)
                .asBitmap()
                .into(viewholder.imgView);


        viewholder.imgBgView.setVisibility(model.isSelectBg ? View.VISIBLE : View.INVISIBLE);

        // timeSecond is divided by 1000 and rounded half up, so 2500 shows "3s" and 2499 shows
        // "2s".
        int time = new BigDecimal(model.timeSecond).divide(new BigDecimal(1000), 0, RoundingMode.HALF_UP).intValue();
        viewholder.tvTime.setText(time + "s");
        int colorMain = viewholder.imgBgView.getResources().getColor(R.color.color_theme);
        int colorNoSelect = viewholder.imgBgView.getResources().getColor(R.color.trans_all_white);
        // The selected clip gets the theme colour as its frame; every other clip gets
        // trans_all_white.
        viewholder.flBg.setBackgroundColor(model.beSelect ? colorMain : colorNoSelect);

    }

    class Viewholder extends RecyclerView.ViewHolder {

        ImageView imgView;
        ImageView imgBgView;

        View tvDel;
        TextView tvTime;
        FrameLayout flBg;

        public Viewholder(final View itemView) {
            super(itemView);

            imgView = itemView.findViewById(R.id.img_pic);
            imgBgView = itemView.findViewById(R.id.img_bg_music);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDel = itemView.findViewById(R.id.tv_del);

            flBg = itemView.findViewById(R.id.fl_bg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.i("testAdapter", "itemView onClick");
                    // NO_POSITION is returned while the row is being removed or re-laid out. The
                    // tap is then ignored instead of indexing the list with -1.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.selectItem(mDataList.get(position), position);
                    }
                }
            });


            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as the click handler; the delete itself repeats onItemDismiss.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    MyLog.i("testCutAdapter", "adapter 删除文件：" + mDataList.get(pos).filePath);
                    FileUtils.deleteFile(mDataList.get(pos).filePath);
                    mDataList.remove(pos);
                    notifyItemRemoved(pos);
                    if (listener != null) {
                        listener.delItem();
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemStartDrag(Viewholder.this);
                    }
                    // After the listener is asked to start a drag, returning false leaves the long
                    // press unconsumed.
                    return false;
                }
            });


        }
    }

    /**
     * Compares aspect ratios by cross-multiplying. For output 720x1280 and a 1080x1920 clip,
     * 720*1920 and 1280*1080 are both 1382400, so this returns false.
     */
    public boolean isNeedPad(int outW,int outH,int position){
        int w1 = FileUtils.getVideoFileWidth(mDataList.get(position).filePath,0);
        int h1 = FileUtils.getVideoFileHight(mDataList.get(position).filePath,0);
       return (outW*h1 != outH*w1);
    }

    //获取高宽比最大的那个位置
    public int getMaxVideoPostition(){
        // Compares ratios by cross-multiplication, where h2*w1 > w2*h1 means clip i is taller for
        // its width. Ties keep the earlier clip, and the list must not be empty because item 0 is
        // read first.
        int pos = 0;
        int w1 =  FileUtils.getVideoFileWidth(mDataList.get(pos).filePath,0);
        int h1 =  FileUtils.getVideoFileHight(mDataList.get(pos).filePath,0);

        for (int i = 1; i < mDataList.size(); i++) {
            int w2 = FileUtils.getVideoFileWidth(mDataList.get(i).filePath,0);
            int h2 = FileUtils.getVideoFileHight(mDataList.get(i).filePath,0);
            if (h2*w1 > w2*h1){
                w1 = w2;
                h1 = h2;
                pos = i;
            }
        }
        return pos;
    }

    public boolean allFileIsSame() {
        // Fewer than two clips count as matching.
        if (mDataList.size()<2){
            return  true;
        }
        // Comparing only neighbours is enough because equal ratios are transitive. BigDecimal
        // keeps the products from overflowing int.
        for (int i = 0; i < mDataList.size()-1; i++) {
            int w1 = FileUtils.getVideoFileWidth(mDataList.get(i).filePath,0);
            int h1 = FileUtils.getVideoFileHight(mDataList.get(i).filePath,0);
            int w2 = FileUtils.getVideoFileWidth(mDataList.get(i+1).filePath,0);
            int h2 = FileUtils.getVideoFileHight(mDataList.get(i+1).filePath,0);
            MyLog.i("test","w1:"+w1+" h1:"+h1+" h2:"+h2+" w2:"+w2);
            BigDecimal bigDecimal1 = new BigDecimal(w1);
            BigDecimal bigDecimal2 = new BigDecimal(h2);
            BigDecimal bigDecimal3 = new BigDecimal(h1);
            BigDecimal bigDecimal4 = new BigDecimal(w2);
            if (!bigDecimal1.multiply(bigDecimal2).equals(bigDecimal3.multiply(bigDecimal4))){
                MyLog.i("tset","isNotSame");
                return false;
            }
        }
        return true;
    }

    public void removeBubbleView(Object view){
        // Expects a selected item; with none, getSelectPosition returns -1 and get throws.
        // setSelectFilePath, getSelectFileUrl and getSelectModel share this rule.
        CutThumVideo model = mDataList.get(getSelectPosition());
        model.mViews.remove(view);
    }

    public void add(CutThumVideo model) {
        model.beSelect = true;
        model.isSelectBg = false;
        // The first clip goes through BaseAdapter's addData. Each later clip clears every other
        // selection, is appended and triggers a full refresh, so the newest clip is always the
        // selected one.
        if (getItemCount() == 0) {
            addData(model);
        } else {
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).beSelect = false;
            }
            mDataList.add(model);
            notifyDataSetChanged();
        }
    }

    public void delAudioFileModel(AudioFileModel model) {
        int index = getSelectPosition();
        // This and the other two audio methods below do nothing when no clip is selected.
        if (index >= 0) {
            mDataList.get(index).delAudioPath(model);
        }
    }

    public  void  clearAudioFile(){
        int index = getSelectPosition();
        if (index >= 0) {
            mDataList.get(index).clearAudioPath();
        }
    }

    public void addAudioFileModel(AudioFileModel model) {
        int index = getSelectPosition();
        if (index >= 0) {
            mDataList.get(index).addAudioPaths(model);
        }
    }

    public void setSpeed(float vs) {
    }

    public void setSelectFilter(int filter) {
    }

    public void setSelectFilePath(String filePath) {
        // Replaces the selected clip's path without refreshing its row.
        CutThumVideo model = mDataList.get(getSelectPosition());
        model.filePath = filePath;
    }

    public void selectPosition(int index) {
        // An index outside the list leaves every clip unselected before the full refresh.
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == index) {
                mDataList.get(i).beSelect = true;
            } else {
                mDataList.get(i).beSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        int index = -1;
        // Scans the whole list, so if several clips are flagged the last one wins; -1 means none
        // is flagged.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).beSelect) {
                index = i;
            }
        }
        return index;
    }

    public int getAllTime() {
        // Sums the raw values and divides once with truncation. Two clips of 1500 give 3, while
        // each row shows "2s" through its own rounding.
        long allTime = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            allTime += mDataList.get(i).timeSecond;
        }
        return (int) (allTime / 1000);
    }

    public String getSelectFileUrl() {
        return mDataList.get(getSelectPosition()).filePath;
    }

    public CutThumVideo getSelectModel() {
        return mDataList.get(getSelectPosition());
    }

    public void addBgToSelectModel(String bgPath) {
        // Marks the selected clip as carrying background music, which makes img_bg_music visible,
        // points it at bgPath and redraws only that row.
        if (mDataList != null) {
            int index = getSelectPosition();
            if (index != -1) {
                mDataList.get(index).isSelectBg = true;
                mDataList.get(index).filePath = bgPath;
                notifyItemChanged(index);
            }
        }
    }


    public void delAllFile() {
        // Deletes the clip file and the file at padFilePath for every item, but leaves the list
        // itself unchanged.
        for (int i = 0; i < mDataList.size(); i++) {
            FileUtils.deleteFile(mDataList.get(i).filePath);
            //删除自动填充后的数据
            FileUtils.deleteFile(mDataList.get(i).padFilePath);
        }
    }

    public void reSetVideoUrl(String rackVidelUrl) {
        // Like setSelectFilePath, but it tolerates an empty list or no selection and also skips
        // any row refresh.
        if (mDataList != null && mDataList.size() > 0) {
            int index = getSelectPosition();
            if (index != -1) {
                mDataList.get(index).filePath = rackVidelUrl;
            }
        }
    }

    /**
     * Implemented by the host to hear taps, deletions and long presses. delItem carries no
     * position because the row has already been removed when it fires.
     */
    public interface ItemClickListener {

        void selectItem(CutThumVideo model, int pos);

        void delItem();

        void onItemStartDrag(RecyclerView.ViewHolder holder);
    }
}
