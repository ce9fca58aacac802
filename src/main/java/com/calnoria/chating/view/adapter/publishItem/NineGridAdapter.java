/*
 * Renders a grid of FileUrlsEntity items. Each cell shows one of three things: a picture, video,
 * audio or file attachment; an add placeholder, which is a null entry; or a separate delete row,
 * for entries whose isDel is true. getItemViewType sorts entries into these kinds,
 * onCreateViewHolder inflates the delete layout only for type 2, and onBindViewHolder hands each
 * entry to the matching holder's bindData. showDel, isDarkBg and userCover are read at bind time,
 * so after setDarkBg or setUserCover, rows change only when they are rebound. Taps on a cell or on
 * its delete button reach the OnItemClickListener.
 */
package com.calnoria.chating.view.adapter.publishItem;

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
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import org.apache.commons.lang.StringUtils;

public class NineGridAdapter extends BaseAdapter<FileUrlsEntity> {

    private boolean showDel;
    /**
     * Chooses dark or light styling for file boxes and for the delete row.
     */
    private boolean isDarkBg;
    /**
     * View type for delete rows; 0 is a normal cell and 1 is the add slot.
     */
    private final int ViewType_Del = 2;
    /**
     * Fallback image for entries that have no cover of their own; it is the second-to-last step of
     * the path chain in bindData.
     */
    private String userCover;

    public NineGridAdapter(boolean showDel, boolean isDarkBg) {
        this.showDel = showDel;
        this.isDarkBg = isDarkBg;
    }

    public NineGridAdapter(boolean showDel, boolean isDarkBg, String userCover) {
        this.showDel = showDel;
        this.isDarkBg = isDarkBg;
        this.userCover = userCover;
    }

    public void setDarkBg(boolean dark){
        isDarkBg = dark;
    }

    public void setUserCover(String userCover){
        this.userCover = userCover;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the add slot and gets type 1. Only ViewType_Del is tested in
        // onCreateViewHolder, so types 0 and 1 share the row_nine_grid layout, and bindData tells
        // them apart.
        if (mDataList.get(position) == null)
            return 1;
        if (mDataList.get(position).isDel()) {
            return ViewType_Del;
        }
        return 0;
    }

    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType_Del) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nine_grid_del, parent, false);
            return new delViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nine_grid, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by view type, so the null add entry (type 1)
        // still reaches viewHolder.bindData as null.
        if (holder instanceof viewHolder) {
            viewHolder mHolder = (viewHolder) holder;
            mHolder.bindData(mDataList.get(position));
        } else if (holder instanceof delViewHolder) {
            delViewHolder mHolder = (delViewHolder) holder;
            mHolder.bindData();
        }
    }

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
        @BindView(R.id.tv_file_tip)
        TextView tvFileTip;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(FileUrlsEntity entity) {
            String path = "";
            // Add slot: only the add frame is shown. Returning early skips the image load and the
            // showDel line, so the delete button stays hidden here.
            if (entity == null) {
                flAdd.setVisibility(View.VISIBLE);
                del.setVisibility(View.GONE);
                imgVideoPlay.setVisibility(View.GONE);
                picture.setVisibility(View.GONE);
                return;
            } else {
                picture.setVisibility(View.VISIBLE);
                flAdd.setVisibility(View.GONE);
                // Picks the image source in this order: a video's cover, a picture's file URL,
                // nothing for file entries, then the entity's coverUrl, then userCover, then the
                // current user's stored image. For example, an entry that is not video, picture or
                // file, with an empty coverUrl and a null userCover, falls through to
                // SPManager.getCurrentUserImg.
                if (entity.isVideo()) {
                    path = entity.getCoverUrl();
                } else if(entity.isPic()){
                    path = entity.getFileUrl();
                } else if(entity.isFileData()){
                    path = "";
                } else  if(!StringUtils.isEmpty(entity.coverUrl)){
                    path = entity.coverUrl;
                } else  if(!StringUtils.isEmpty(userCover)){
                    path = userCover;
                } else{
                    path = SPManager.getCurrentUserImg(picture.getContext());
                }
                // The overlay is chosen separately from the path. Each branch sets all three
                // overlay views, because holders are reused across items of different kinds.
                if (entity.isVideo()) {
                    llFile.setVisibility(View.GONE);
                    imgAudioPlay.setVisibility(View.GONE);
                    imgVideoPlay.setVisibility(View.VISIBLE);
                    imgVideoPlay.setImageResource(R.drawable.ic_video_play_mini);
                } else if (entity.isAudio()){
                    llFile.setVisibility(View.GONE);
                    imgAudioPlay.setVisibility(View.VISIBLE);
                    imgVideoPlay.setVisibility(View.GONE);
                } else if(entity.isFileData()){
                    imgAudioPlay.setVisibility(View.GONE);
                    imgVideoPlay.setVisibility(View.GONE);
                    llFile.setVisibility(View.VISIBLE);
                    // The icon id comes from the entity for the current isDarkBg, and the tip
                    // color and the frame follow the same flag.
                    imgFilePlay.setImageDrawable(imgFilePlay.getResources().getDrawable(entity.getFileDrawable(isDarkBg)));
                    tvFileTip.setTextColor(tvFileTip.getResources().getColor(isDarkBg?R.color.blog_default_dark:R.color.text_bule));
                    llFile.setBackground(llFile.getResources().getDrawable(isDarkBg?R.drawable.shape_rect_blue_stoke_r4:R.drawable.shape_rect_gray_stoke_r4));
                }else {
                    llFile.setVisibility(View.GONE);
                    imgAudioPlay.setVisibility(View.GONE);
                    imgVideoPlay.setVisibility(View.GONE);
                }
            }

            MyLog.i("testpath","position:"+getAdapterPosition()+" path:"+path);

            // Center-crops first and then applies the corner transform; the source data is cached
            // on disk.
            Glide.with(itemView.getContext())
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new BitmapTransformation[]{new CenterCrop(itemView.getContext()),new GlideCornersTransform(itemView.getContext())})
                    .into(picture);

            // Non-empty cells show the delete button only when the adapter was created with
            // showDel true.
            del.setVisibility(showDel ? View.VISIBLE : View.GONE);
        }

        @OnClick({R.id.del, R.id.fl_img})
        void itemClick(View view) {
            // Drops clicks that TimeUtils.isFastClick reports as too close together, on top of the
            // debouncing done by the binding's listener.
            if(TimeUtils.isFastClick())return;
            if (listener != null) {
                // The view id selects the delete or the open callback; each gets the entry and the
                // holder's current position.
                switch (view.getId()) {
                    case R.id.del:
                        listener.itemDelClick(mDataList.get(getAdapterPosition()), getAdapterPosition());
                        break;
                    case R.id.fl_img:
                        listener.itemClick(mDataList.get(getAdapterPosition()), getAdapterPosition());
                        break;
                }
            }
        }
    }

    class delViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_del)
        TextView tvDel;

        public delViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            // Only the background depends on isDarkBg, and it is set on every bind, so a reused
            // holder picks up the current mode.
            if(isDarkBg) {
                tvDel.setBackground(tvDel.getResources().getDrawable(R.drawable.shape_rect_white20_line));
            }else {
                tvDel.setBackground(tvDel.getResources().getDrawable(R.drawable.shape_rect_gray_stoke2));
            }
        }
    }

    /**
     * Receives taps on grid cells. Both methods get the entry at the tapped position, which may be
     * null when that cell is the add slot.
     */
    public interface OnItemClickListener {
        void itemClick(FileUrlsEntity entity, int position);

        void itemDelClick(FileUrlsEntity entity, int position);
    }

}
