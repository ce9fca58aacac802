/*
 * Backs a RecyclerView of attached media (pictures, videos, audio and other files), in which a
 * null entry in datas stands for an "add" tile. setData, initEmptyData and addData fill the list,
 * and onBindViewHolder chooses the thumbnail and overlay for each row. Row clicks reach
 * OnItemClickListener as onItemAdd for the null tile or as onItemClick for a real file. isMax
 * records whether the list reached maxSize, so onItemDismiss knows when to put an add tile back.
 * getDatas, getRealData and getNeedSaveDatas read only the non-null entries, and onItemMove and
 * onItemDismiss answer ItemTouch's drag and swipe callbacks.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.ItemTouch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SendChatPicAdapter2 extends RecyclerView.Adapter<SendChatPicAdapter2.viewHolder> implements ItemTouch.onMoveAndSwipedListener {
    /**
     * Holds the real files plus, when the add tile is shown, a null entry that setData appends at
     * the end; binding, clicks and counting all treat null as that tile.
     */
    private ArrayList<FileUrlsEntity> datas = new ArrayList();
    private OnItemClickListener onItemClickListener;
    private int maxSize;
    private String tipsMsg = "";
    /**
     * Set by setData, setDataNoAdd and switchMaxSize when the file count reaches maxSize;
     * onItemDismiss reads it to decide whether to append a new add tile.
     */
    boolean isMax;
    private boolean isShowDel = true;
    private boolean isShowAdd = true;
    private int defaultEmptySize = 1;

    public void setTipsMsg(String tipsMsg) {
        this.tipsMsg = tipsMsg;
    }

    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }

    public void setShowDel(boolean showDel) {
        isShowDel = showDel;
    }

    /**
     * Returns true at the first non-null entry that is a picture or a file; null add tiles are
     * skipped.
     */
    public boolean havePicOrFile() {
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) != null) {
                    if (datas.get(i).isPic() || datas.get(i).isFileData()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean haveVideo() {
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) != null) {
                    if (datas.get(i).isVideo()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean haveAudio() {
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) != null) {
                    if (datas.get(i).isAudio()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries and animates the move; returning true tells the drag helper that
        // the move was applied.
        Collections.swap(datas,fromPosition,toPosition);
        notifyItemMoved(fromPosition,toPosition);
        return true;
    }

    /**
     * Sums the sizes of videos that have no file id yet or have a web url set, then divides by
     * 1024*1024. For example, byte totals of 3,145,728 and 1,048,576 add up to 4,194,304, which
     * comes back as 4.0.
     */
    public double getAllVideoSize() {
        double allSize = 0;
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) != null) {
                    if (datas.get(i).isVideo()) {
                        if (StringUtils.isEmpty(datas.get(i).getFileId()) || ! StringUtils.isEmpty(datas.get(i).webUrl)) { //说明是新上传的视频
                            allSize += FileUtils.getVideoFileSize(datas.get(i).fileUrl);
                        }
                    }
                }
            }
        }
        MyLog.i("testallSize","allSize:"+allSize);
        return MyBigDecimalUtils.divide(allSize,1024 * 1024 * 1.0);
    }

    /**
     * Clears the add tile as well, so the grid shows no rows until setData or addData runs.
     */
    public void removeAll() {
        if (datas != null) {
            datas.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * onItemAdd fires for the null tile, onItemClick for a real entry with its adapter position,
     * onItemDel from the delete button and onItemStartDrag on a long press.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, FileUrlsEntity file, int position);

        void onItemAdd();

        void onItemDel(int position);


        void onItemStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * A full list had no add tile, so freeing a slot appends one (when shown) and refreshes every
     * row; otherwise only the removed row is animated. A position at or beyond the list size is
     * ignored.
     */
    @Override
    public void onItemDismiss(int position) {
        if (datas != null && datas.size() > position) {
            datas.remove(position);
            if (isMax) {
                isMax = false;
                if (isShowAdd) {
                    datas.add(null);
                }
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Matches each requested entry to the first current entry with an equal fileUrl and removes
     * the matches; unmatched requests are ignored, and null tiles are never matched.
     */
    public void delfiles(List<FileUrlsEntity> delDatas) {
        List<FileUrlsEntity> delFiles = new ArrayList<>();
        for (int i = 0; i < delDatas.size(); i++) {
            for (int j = 0; j < datas.size(); j++) {
                if (datas.get(j) != null && StringUtils.equals(datas.get(j).fileUrl,delDatas.get(i).fileUrl)) {
                    delFiles.add(datas.get(j));
                    break;
                }
            }
        }
        datas.removeAll(delFiles);
        notifyDataSetChanged();
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Binds the row's views, then attaches click and long-click listeners that read the adapter's
     * datas and listener at the moment of the click.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        SimpleDraweeView picture;
        @BindView(R.id.fl_img)
        RelativeLayout flImg;
        @BindView(R.id.img_video_play)
        ImageView imgVideoPlay;
        @BindView(R.id.del)
        ImageButton del;
        @BindView(R.id.fl_add)
        FrameLayout flAdd;
        @BindView(R.id.tv_add_tips)
        TextView tvAddTips;
        @BindView(R.id.img_audio_play)
        ImageView imgAudioPlay;
        @BindView(R.id.ll_file)
        View llFile;
        @BindView(R.id.img_file_play)
        ImageView imgFilePlay;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // A row that is being removed or is not yet laid out reports NO_POSITION,
                        // which cannot index datas, so the click is dropped.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (datas.get(getAdapterPosition()) == null) {
                            onItemClickListener.onItemAdd();
                        } else {
                            onItemClickListener.onItemClick(v, datas.get(getAdapterPosition()), getAdapterPosition());
                        }
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //立即执行拖拽功能
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemStartDrag(viewHolder.this);
                    }
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }

        @OnClick(R.id.del)
        void onDelClick() {
            if (onItemClickListener != null) {
                onItemClickListener.onItemDel(getAdapterPosition());
            }
        }
    }

    /**
     * Replaces the list with size null entries (size add tiles) without notifying the view, so the
     * caller must refresh it.
     */
    public void initEmptyData(int size) {
        defaultEmptySize = size;
        datas = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            datas.add(null);
        }
    }

    /**
     * Replaces the existing entry at position and redraws only that row; writing a real file over
     * the add tile removes that tile.
     */
    public void notifyItem(FileUrlsEntity file, int position) {
        datas.set(position, file);
        notifyItemChanged(position);
    }

    /**
     * Keeps the caller's list itself, so an appended add tile also shows up in the caller's list.
     * maxSize starts at 0, so setMaxSize must run first or any list counts as full. With maxSize 9
     * and 3 files, the result is 4 rows and isMax false; with 9 files there is no tile and isMax
     * is true.
     */
    public void setData(ArrayList<FileUrlsEntity> datas) {
        MyLog.i("test", "maxSize:" + maxSize + " showAdd:" + isShowAdd);
        if (datas != null) {
            this.datas = datas;
            if (datas.size() < maxSize) {
                isMax = false;
                if (isShowAdd) {
                    this.datas.add(null);
                }
            } else {
                isMax = true;
            }
        } else {
            isMax = false;
            this.datas = new ArrayList<>();
            if (isShowAdd) {
                this.datas.add(null);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only acts when the limit changes and the list is not empty. With fewer real files than size
     * it appends a null unless the last entry already is one; with exactly size files it drops a
     * trailing null. With more files than size, the list and isMax stay unchanged.
     */
    public void switchMaxSize(int size) {
        if (maxSize != size) {
            this.maxSize = size;
            if (datas != null && datas.size() != 0) {
                if (getRealData() < size) {
                    isMax = false;
                    if (datas.get(datas.size() - 1) != null) {
                        datas.add(null);
                    }
                } else if (getRealData() == size) {
                    isMax = true;
                    if (datas.get(datas.size() - 1) == null) {
                        datas.remove(datas.size() - 1);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Writes to the first entry, which must be a real file; an empty coverUrl falls back to the
     * static one. No notify is sent, so the row shows the change at its next bind.
     */
    public void setCoverUrl(String coverUrl, String coverUrl_Static) {
        datas.get(0).coverUrl_Static = coverUrl_Static;
        datas.get(0).coverUrl = StringUtils.isEmpty(coverUrl) ? coverUrl_Static : coverUrl;
    }

    /**
     * Inserts before the trailing add tile when tiles are shown and the list is not empty, and
     * appends otherwise. For example, [a, b, null] gives position 2 and becomes [a, b, file,
     * null].
     */
    public void addData(FileUrlsEntity file) {
        if (file == null)
            return;
        int position = 0;
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            position = isShowAdd && !datas.isEmpty() ? datas.size() - 1 : datas.size();
        }
        datas.add(position, file);
        notifyDataSetChanged();
    }

    /**
     * Like setData, but it never appends an add tile; datas must not be null because size() is
     * called on it.
     */
    public void setDataNoAdd(ArrayList<FileUrlsEntity> datas) {
        this.datas = datas;
        MyLog.i("test", "maxSize:" + maxSize);
        if (datas.size() < maxSize) {
            isMax = false;
        } else {
            isMax = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Counts the non-null entries, that is the real files.
     */
    public int getRealData() {
        int position = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) != null) {
                position++;
            }
        }
        return position;
    }

    /**
     * Returns a new list that holds only the real files; the entry objects are shared with datas.
     */
    public ArrayList<FileUrlsEntity> getDatas() {
        ArrayList<FileUrlsEntity> newDatas = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) != null) {
                newDatas.add(datas.get(i));
            }
        }
        return newDatas;
    }

    /**
     * Stamps each selected entry with its index in datas, with add tiles counted. For example, [a
     * with id, null, b without id] returns only b, with position 2.
     */
    public ArrayList<FileUrlsEntity> getNeedSaveDatas() {
        ArrayList<FileUrlsEntity> newDatas = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) != null) {
                if (StringUtils.isEmpty(datas.get(i).getFileId()) || ! StringUtils.isEmpty(datas.get(i).webUrl)) { //说明是新上传的文件
                    datas.get(i).position = i;
                    newDatas.add(datas.get(i));
                }
            }
        }
        return newDatas;
    }

    private final int ViewType_ImageLess = 1;

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever the viewType; passing parent with false applies
        // the parent's layout params without attaching the view.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_partner_send_pic_old2, parent, false);
        return new viewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(viewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    /**
     * Clearing the file id makes this entry count again in getNeedSaveDatas and getAllVideoSize.
     */
    public void notifyFileUrl(String fileUrl, int position) {
        datas.get(position).fileUrl = fileUrl;
        datas.get(position).setFileId("");
        notifyItemChanged(position);
    }

    /**
     * Clears the file id for the same reason as notifyFileUrl, so the entry counts as needing to
     * be saved.
     */
    public void notifyAudioCover(String coverUrl, int position) {
        datas.get(position).coverUrl = coverUrl;
        datas.get(position).setFileId("");
        notifyItemChanged(position);
    }

    /**
     * Unlike onItemDismiss, this never restores an add tile and leaves isMax as it is.
     */
    public void delItem(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, final int position) {
        final FileUrlsEntity file = datas.get(position);
        // The add tile shows the add frame, sets the tips text only when tipsMsg is non-empty,
        // hides the other views and returns before any image load.
        if (file == null) {
            holder.flAdd.setVisibility(View.VISIBLE);
            holder.del.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(tipsMsg)) {
                holder.tvAddTips.setText(tipsMsg);
            }
            holder.imgVideoPlay.setVisibility(View.GONE);
            holder.imgAudioPlay.setVisibility(View.GONE);
            holder.llFile.setVisibility(View.GONE);
            holder.picture.setVisibility(View.GONE);
            return;
        }
        holder.picture.setVisibility(View.VISIBLE);
        holder.flAdd.setVisibility(View.GONE);
        // Picks the thumbnail: a video's cover, the picture itself, nothing for plain files, and
        // for anything else its cover, or the current user's image when the cover is empty.
        String url = "";
        if (file.isVideo()) {
            url = file.getCoverUrl();
        } else if (file.isPic()) {
            url = file.getFileUrl();
        } else if (file.isFileData()) {
            url = "";
        } else {
            url = StringUtils.isEmpty(file.getCoverUrl()) ? SPManager.getCurrentUserImg(holder.picture.getContext()) : file.getCoverUrl();
        }
        MyLog.i("test", "i:" + position + " type:" + file.fileType);
        // Each branch sets all three overlays, so a recycled row never keeps the overlay of an
        // earlier item.
        if (file.isVideo()) {
            holder.llFile.setVisibility(View.GONE);
            holder.imgAudioPlay.setVisibility(View.GONE);
            holder.imgVideoPlay.setVisibility(View.VISIBLE);
        } else if (file.isAudio()) {
            holder.llFile.setVisibility(View.GONE);
            holder.imgAudioPlay.setVisibility(View.VISIBLE);
            holder.imgVideoPlay.setVisibility(View.GONE);
        } else if (file.isFileData()) {
            holder.imgAudioPlay.setVisibility(View.GONE);
            holder.imgVideoPlay.setVisibility(View.GONE);
            holder.llFile.setVisibility(View.VISIBLE);
            holder.imgFilePlay.setImageDrawable(holder.imgFilePlay.getResources().getDrawable(file.getFileDrawable(false)));
        } else {
            holder.llFile.setVisibility(View.GONE);
            holder.imgAudioPlay.setVisibility(View.GONE);
            holder.imgVideoPlay.setVisibility(View.GONE);
        }
        // Center-crops and then rounds the image into picture; file entries load an empty url.
        Glide.with(holder.itemView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{new CenterCrop(holder.itemView.getContext()),new GlideCornersTransform(holder.itemView.getContext())})
                .into(holder.picture);


        // Real files follow isShowDel; the add tile always hid the button above.
        holder.del.setVisibility(isShowDel ? View.VISIBLE : View.GONE);

    }


    @Override
    public int getItemCount() {
        // The count includes add tile rows.
        return datas.size();
    }

    @Override
    public boolean canSwipedEnable() {
        // Swiping is allowed, and a finished swipe ends in onItemDismiss.
        return true;
    }
}
