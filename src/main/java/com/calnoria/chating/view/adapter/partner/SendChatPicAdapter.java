/*
 * Backs a RecyclerView of attachments to send (pictures, videos, audio and files), where a null
 * entry in the list stands for the "add" tile. setData and switchMaxSize append a trailing null
 * while the real count is below maxSize and showAdd is on, and isMax records when the limit has
 * been reached. onBindViewHolder draws nulls as the add tile and real items as a rounded cover
 * with a type badge. Taps, deletes and long presses go out through OnItemClickListener, while drag
 * and swipe arrive through the ItemTouch callbacks. The getters strip out nulls, so callers see
 * only real items.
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
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.MyBigDecimalUtils;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.DisplayUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.partner.ItemTouch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SendChatPicAdapter extends RecyclerView.Adapter<SendChatPicAdapter.viewHolder> implements ItemTouch.onMoveAndSwipedListener {
    /**
     * Can hold null placeholders, and getItemCount counts them as rows.
     */
    private ArrayList<FileUrlsEntity> datas = new ArrayList<>();
    /**
     * Stays 0 until setMaxSize is called, and with 0 setData always sets isMax.
     */
    private int maxSize;
    private OnItemClickListener onItemClickListener;
    /**
     * Shown on the add tile only when it is non-empty; otherwise the layout's own text stays.
     */
    private String tipsMsg = "";
    private boolean isShowDel = true;
    private boolean isShowAdd = true;
    private int defaultEmptySize = 1;
    private final int ViewType_ImageLess = 1;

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
     * 是否存在图片或文件
     */
    public boolean havePicOrFile() {
        // Skips nulls and returns true at the first entry that is a picture or a file, so an empty
        // list gives false.
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) != null &&
                        (datas.get(i).isPic() || datas.get(i).isFileData())) {
                    return true;
                }
            }
        }

        return false;
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in place, then reports the move so the RecyclerView animates it.
        Collections.swap(datas, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Sums FileUtils sizes for video entries. It skips any entry that has a fileId but no webUrl,
     * the same rule that keeps entries out of getNeedSaveDatas. The total is divided by 1024*1024,
     * so a sum of 3145728 returns 3.0.
     */
    public double getAllVideoSize() {
        double allSize = 0;
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) == null) {
                    continue;
                }
                if (datas.get(i).isVideo()) {
                    if (!StringUtils.isEmpty(datas.get(i).getFileId()) && StringUtils.isEmpty(datas.get(i).webUrl)) {

                        continue;
                    }
                    allSize += FileUtils.getVideoFileSize(datas.get(i).fileUrl);
                }
            }
        }
        MyLog.i("testallSize", "allSize:" + allSize);
        return MyBigDecimalUtils.divide(allSize, 1024 * 1024);
    }

    /**
     * Also removes the add placeholder, so no add tile shows until data is set again.
     */
    public void removeAll() {
        if (datas != null) {
            datas.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onItemDismiss(int position) {
        if (datas != null && datas.size() > position) {
            datas.remove(position);
            // A full list carries no placeholder, so freeing a slot appends one and refreshes
            // everything. For example, with maxSize 3 and 3 items, a dismiss leaves 2 items plus
            // the add tile.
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
     * True when the list reached maxSize and therefore has no add placeholder. It is set by
     * setData, setDataNoAdd and switchMaxSize, and cleared by onItemDismiss.
     */
    boolean isMax = false;

    /**
     * Nulls never match. Each delFiles entry picks the first entry with an equal fileUrl, then
     * removeAll drops every element equal to a picked one. isMax and the placeholder are left as
     * they are.
     */
    public void delfiles(List<FileUrlsEntity> delFiles) {
        List<FileUrlsEntity> delData = new ArrayList<>();
        for (int i = 0; i < delFiles.size(); i++) {
            for (int j = 0; j < datas.size(); j++) {
                if (datas.get(j) != null && StringUtils.equals(datas.get(j).fileUrl, delFiles.get(i).fileUrl)) {
                    delData.add(datas.get(j));
                    break;
                }
            }
        }

        datas.removeAll(delData);
        notifyDataSetChanged();
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Fills the list with emptySize nulls, each drawn as an add tile. No notify is sent, so the
     * view changes only on the next refresh.
     */
    public void initEmptyData(int emptySize) {
        defaultEmptySize = emptySize;
        datas = new ArrayList<>();
        for (int i = 0; i < emptySize; i++) {
            datas.add(null);
        }
    }

    public void notifyItem(FileUrlsEntity data, int position) {
        // ArrayList.set throws if position is outside the list, placeholders included.
        datas.set(position, data);
        notifyItemChanged(position);
    }

    /**
     * Keeps the caller's list itself and may append a null to it. For example, with maxSize 9, 4
     * items become 5 rows ending in the add tile; 9 items set isMax and add no tile. A null
     * argument gives a list holding only the add tile.
     */
    public void setData(ArrayList<FileUrlsEntity> data) {
        MyLog.i("test", "maxSize:" + maxSize + " showAdd:" + isShowAdd);
        if (data != null) {
            this.datas = data;
            if (datas.size() < maxSize) {
                isMax = false;
                if (isShowAdd) {
                    datas.add(null);
                }
            } else {
                isMax = true;
            }

        } else {
            isMax = false;
            datas = new ArrayList<>();
            if (isShowAdd) {
                this.datas.add(null);
            }

        }
        notifyDataSetChanged();
    }

    // 切换最大值
    public void switchMaxSize(int newMaxSize) {
        // An unchanged limit returns at once, leaving the list and isMax untouched.
        if (maxSize == newMaxSize) {
            return;
        }

        maxSize = newMaxSize;
        if (datas != null && datas.size() != 0) {
            // Below the limit, a placeholder is appended only if the last entry is real; at
            // exactly the limit, a trailing placeholder is removed. Above the limit, no item is
            // removed. An empty list only has maxSize updated and gets no refresh.
            if (getRealData() < newMaxSize) {
                isMax = false;
                if (isShowAdd && datas.get(datas.size() - 1) != null) {
                    datas.add(null);
                }
            } else if (getRealData() == newMaxSize) {
                isMax = true;
                if (datas.get(datas.size() - 1) == null) {
                    datas.remove(datas.size() - 1);
                }
            }

            notifyDataSetChanged();
        }

    }

    public void setCoverUrl(String coverUrlVideo, String coverUrl) {
        // Writes only to the first entry, preferring the video cover and falling back to the
        // static one. It sends no notify, so the change shows on the next bind.
        datas.get(0).coverUrl_Static = coverUrl;
        datas.get(0).coverUrl = StringUtils.isEmpty(coverUrlVideo) ? coverUrl : coverUrlVideo;
    }

    /**
     * 添加数据
     * 显示添加按钮时插入到添加按钮之前
     *
     * @param data 要添加的数据
     */
    public void addData(FileUrlsEntity data) {
        // A null item is ignored.
        if (data == null) {
            return;
        }
        int lastPosition = 0;
        if (datas == null) {
            datas = new ArrayList<>();

        } else {
            // With the add button shown, the item goes just before the trailing placeholder. With
            // 2 items plus the slot (size 3), it goes at index 2. An empty list here takes
            // index 0.
            if (isShowAdd && !datas.isEmpty()) {
                lastPosition = datas.size() - 1;
            } else {
                lastPosition = datas.size();
            }
        }
        datas.add(lastPosition, data);
        // isMax is not updated here.
        notifyItemInserted(lastPosition);
    }

    /**
     * Uses the same insertion point as the single-item addData but sends no notify, so the caller
     * must refresh the view.
     */
    public void addData(ArrayList<FileUrlsEntity> data) {
        if (data == null) {
            return;
        }

        int lastPosition = 0;
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            if (isShowAdd && !datas.isEmpty()) {
                lastPosition = datas.size() - 1;
            } else {
                lastPosition = datas.size();
            }
        }
        datas.addAll(lastPosition, data);
    }

    public void setDataNoAdd(ArrayList<FileUrlsEntity> data) {
        // Uses the list as given, without adding a placeholder. data must not be null, since its
        // size is read. isMax compares the raw size, including any nulls in it, against maxSize.
        this.datas = data;

        MyLog.i("test", "maxSize:" + maxSize);
        if (datas.size() < maxSize) {
            isMax = false;
        } else {
            isMax = true;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取非空数据的数量
     */
    public int getRealData() {
        // Counts entries, skipping placeholders; for example, [a, b, null] gives 2.
        int realSize = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) != null) {
                realSize++;
            }
        }

        return realSize;
    }

    public ArrayList<FileUrlsEntity> getDatas() {
        // Returns a new list of the non-null entries in display order; the entries themselves are
        // the same objects.
        ArrayList<FileUrlsEntity> files = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) != null) {
                files.add(datas.get(i));
            }
        }

        return files;
    }


    public ArrayList<FileUrlsEntity> getNeedSaveDatas() {
        ArrayList<FileUrlsEntity> files = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) != null) {
                // Keeps entries with no fileId or with a webUrl, and stamps each one with its
                // index in datas. Because the placeholder trails the list, that index matches the
                // row position.
                if (StringUtils.isEmpty(datas.get(i).getFileId()) ||
                        !StringUtils.isEmpty(datas.get(i).webUrl)) {
                    datas.get(i).position = i;
                    files.add(datas.get(i));
                }
            }
        }

        return files;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_partner_send_pic_old, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(viewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public boolean canSwipedEnable() {
        return true;
    }

    public void notifyFileUrl(String fileUrl, String coverUrl, int position) {
        datas.get(position).fileUrl = fileUrl;
        datas.get(position).coverUrl = coverUrl;
        // Clearing the fileId makes the entry count again in getNeedSaveDatas and getAllVideoSize.
        datas.get(position).setFileId("");
        notifyItemChanged(position);
    }

    public void notifyAudioCover(String coverUrl, int position) {
        datas.get(position).coverUrl = coverUrl;
        // Same fileId reset as in notifyFileUrl, but only the cover changes.
        datas.get(position).setFileId("");
        notifyItemChanged(position);
    }

    public void delItem(int position) {
        // Unlike onItemDismiss, this does not touch isMax and does not restore the add tile.
        datas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, final int i) {
        FileUrlsEntity data = datas.get(i);
        String imgUrl = "";
        // A null entry is the add tile: every media view is hidden and the method returns before
        // any image load.
        if (data == null) {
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
        } else {
            holder.picture.setVisibility(View.VISIBLE);

            holder.flAdd.setVisibility(View.GONE);
        }
        // Picks the image: a video uses its cover, a picture its file URL, and a file none (an
        // empty URL). Anything else uses its cover if set, otherwise the current user's picture
        // from SPManager.
        if (data.isVideo()) {
            imgUrl = data.getCoverUrl();
        } else if (data.isPic()) {
            imgUrl = data.getFileUrl();
        } else if (data.isFileData()) {
            // 文件不加载图片，使用文件图标
        } else if (!StringUtils.isEmpty(data.getCoverUrl())) {
            imgUrl = data.getCoverUrl();
        } else {
            imgUrl = SPManager.getCurrentUserImg(holder.picture.getContext());
        }
        MyLog.i("test", "i:" + i + " type:" + data.fileType);
        // Shows one badge by type (video, audio or file icon), and none for pictures and other
        // types.
        if (data.isVideo()) {
            holder.llFile.setVisibility(View.GONE);
            holder.imgAudioPlay.setVisibility(View.GONE);
            holder.imgVideoPlay.setVisibility(View.VISIBLE);
        } else if (data.isAudio()) {
            holder.llFile.setVisibility(View.GONE);
            holder.imgAudioPlay.setVisibility(View.VISIBLE);
            holder.imgVideoPlay.setVisibility(View.GONE);
        } else if (data.isFileData()) {
            holder.imgAudioPlay.setVisibility(View.GONE);
            holder.imgVideoPlay.setVisibility(View.GONE);
            holder.llFile.setVisibility(View.VISIBLE);
            holder.imgFilePlay.setImageDrawable(holder.imgFilePlay.getResources().getDrawable(data.getFileDrawable(false)));
        } else {
            holder.llFile.setVisibility(View.GONE);
            holder.imgAudioPlay.setVisibility(View.GONE);
            holder.imgVideoPlay.setVisibility(View.GONE);
        }
        // Center-crops, then rounds the corners with a 20dp radius converted to pixels.
        Glide.with(holder.itemView.getContext())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{
                        new CenterCrop(holder.itemView.getContext()),
                        new GlideCornersTransform(holder.itemView.getContext(), DisplayUtil.dip2px(20.0F))})
                .into(holder.picture);

        // Only real items reach this line, so the add tile always keeps del hidden.
        holder.del.setVisibility(isShowDel ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Receives row taps, taps on the add tile, delete taps and drag starts from the holder.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, FileUrlsEntity data, int position);

        void onItemAdd();

        void onItemDel(int position);

        void onItemStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    class viewHolder extends RecyclerView.ViewHolder {


        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null entry at the tapped position means the add tile, so onItemAdd is
                    // called instead of onItemClick.
                    if (onItemClickListener != null) {
                        if (datas.get(getAdapterPosition()) == null) {
                            onItemClickListener.onItemAdd();
                        } else {
                            onItemClickListener.onItemClick(view, datas.get(getAdapterPosition()), getAdapterPosition());
                        }
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Asks the listener to start a drag, and returning false leaves the long press
                    // unconsumed.
                    onItemClickListener.onItemStartDrag(viewHolder.this);
                    return false;
                }
            });
        }

        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.fl_img)
        RelativeLayout flImg;
        @BindView(R.id.img_video_play)
        ImageView imgVideoPlay;
        @BindView(R.id.del)
        ImageButton del;

        @OnClick(R.id.del)
        void onDelClick() {
            // Passes only the current position; removing the entry is left to the listener.
            if (onItemClickListener != null) {
                onItemClickListener.onItemDel(getAdapterPosition());
            }
        }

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


    }
}
