/*
 * Shows a list of SysNotify system notifications and chooses one of six row layouts for each item
 * from its media list. getItemViewType classifies each position, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder dispatches on the holder's class to fill it. A
 * null list entry marks the end of the list and gets a footer row. All holders read the inherited
 * mDataList and report taps through the single sysListener. While sysListener is null, taps do
 * nothing.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.partner.SysNotify;
import com.calnoria.chating.tools.FileUtils;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.NineGridAdapter;

import org.apache.commons.lang.StringUtils;

public class SysManageDetailAdapter extends BaseAdapter<SysNotify> {


    /**
     * The plain row, used when a notification has no media or has one media entry of no recognised
     * kind. It has no bindData; onBindViewHolder fills it inline.
     */
    class SysViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_card_msg_content)
        TextView tvCardMsgContent;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.rl_row)
        LinearLayout rlRow;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;

        public SysViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Handles taps on both the card and the delete view. getAdapterPosition returns
         * NO_POSITION while the holder is not tied to a current position, for example just after
         * its item was removed. The guard stops that value from being used as an index into
         * mDataList.
         */
        @OnClick({R.id.card_view, R.id.tv_del_top1})
        void itemClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            int id = v.getId();
            switch (id) {
                case R.id.card_view:
                    if (sysListener != null) {
                        sysListener.onSysItemClick(getAdapterPosition(), mDataList.get(getAdapterPosition()));
                    }
                    break;
                case R.id.tv_del_top1:
                    if (sysListener != null) {
                        // Delete passes the notification's notify_id together with the position,
                        // so the listener gets both the item key and the row index.
                        sysListener.onSysDelItem(mDataList.get(getAdapterPosition()).notify_id,getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * The footer row for null entries. Its text is set once in the constructor, after bind has
     * filled tvCenter, so onBindViewHolder has nothing to do for it.
     */
    public class FoodViewHolder extends RecyclerView.ViewHolder {
        public FoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }

        @BindView(R.id.tv_center)
        TextView tvCenter;

    }

    /**
     * The row for notifications with two or more media entries, shown as a three-column grid in
     * the nested recyView.
     */
    class MixViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_card_msg_content)
        TextView tvCardMsgContent;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.rl_row)
        LinearLayout rlRow;
        @BindView(R.id.recy_view)
        RecyclerView recyView;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;

        /**
         * One grid adapter per holder. It is created in the constructor and reused each time the
         * holder is rebound.
         */
        private NineGridAdapter mediaAdapter;

        public MixViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mediaAdapter = new NineGridAdapter(false, true);
            // Tapping any grid cell opens the whole notification, the same as tapping the card.
            // The cell's entity and position are not used, and the grid's delete callback does
            // nothing.
            mediaAdapter.setOnItemClickListener(new NineGridAdapter.OnItemClickListener() {
                @Override
                public void itemClick(FileUrlsEntity entity, int position) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (sysListener != null) {
                        sysListener.onSysItemClick(getAdapterPosition(), mDataList.get(getAdapterPosition()));
                    }
                }

                @Override
                public void itemDelClick(FileUrlsEntity entity, int position) {

                }
            });
        }

        @OnClick({R.id.card_view, R.id.tv_del_top1})
        void itemClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            int id = v.getId();
            switch (id) {
                case R.id.card_view:
                    if (sysListener != null) {
                        sysListener.onSysItemClick(getAdapterPosition(), mDataList.get(getAdapterPosition()));
                    }
                    break;
                case R.id.tv_del_top1:
                    if (sysListener != null) {
                        sysListener.onSysDelItem(mDataList.get(getAdapterPosition()).notify_id,getAdapterPosition());
                    }
                    break;
            }
        }

        /**
         * Fills the row from bean. The content view is hidden when content is null or empty,
         * because StringUtils.isEmpty is true for both.
         */
        public void bindData(SysNotify bean) {
            tvCreateTime.setText(TimeUtils.getTimeDistance(bean.getCreateDate()));
            Glide.with(imgIcon.getContext()).load(R.mipmap.icon_systemavatar).asBitmap().into(imgIcon);
            if (!StringUtils.isEmpty(bean.content)) {
                tvCardMsgContent.setText(bean.content);
                tvCardMsgContent.setVisibility(View.VISIBLE);
            } else {
                tvCardMsgContent.setVisibility(View.GONE);
            }
            // The adapter is attached only on the first bind. A recycled holder keeps it and just
            // receives new data through setData.
            if (recyView.getAdapter() == null) {
                recyView.setAdapter(mediaAdapter);
            }
            // three-column grid for the media items
            GridLayoutManager manager = new GridLayoutManager(recyView.getContext(), 3);
            // A new layout manager is set on every bind. Auto-measure lets the nested list size
            // itself to its rows; for example, 5 media entries in 3 columns give 2 rows.
            manager.setAutoMeasureEnabled(true);
            recyView.setLayoutManager(manager);
            // A zero change duration stops the cells from animating when their data changes.
            // Turning focus off keeps the nested list from taking focus.
            recyView.getItemAnimator().setChangeDuration(0);
            recyView.setFocusable(false);
            mediaAdapter.setData(bean.entityMediaVoList);
            // The title is a fixed string here, whereas the plain row uses bean.title.
            tvTitle.setText("律务官");
        }

    }

    /**
     * The row for a notification whose single media entry reports isVideo. It shows that entry's
     * cover image.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_card_msg_content)
        TextView tvCardMsgContent;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.rl_row)
        LinearLayout rlRow;
        @BindView(R.id.img_cover)
        SimpleDraweeView imgCover;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;


        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.card_view, R.id.tv_del_top1})
        void itemClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            int id = v.getId();
            switch (id) {
                case R.id.card_view:
                    if (sysListener != null) {
                        sysListener.onSysItemClick(getAdapterPosition(), mDataList.get(getAdapterPosition()));
                    }
                    break;
                case R.id.tv_del_top1:
                    if (sysListener != null) {
                        sysListener.onSysDelItem(mDataList.get(getAdapterPosition()).notify_id,getAdapterPosition());
                    }
                    break;
            }
        }

        /**
         * get(0) is in range because getItemViewType chooses this type only when the list has
         * exactly one entry. WebP covers go to MyLoadingImg.load and other covers to loadDefault,
         * and both get the same resize query string.
         */
        public void bindData(SysNotify bean) {
            tvCreateTime.setText(TimeUtils.getTimeDistance(bean.getCreateDate()));
            Glide.with(imgIcon.getContext()).load(R.mipmap.icon_systemavatar).asBitmap().into(imgIcon);
            if (!StringUtils.isEmpty(bean.content)) {
                tvCardMsgContent.setText(bean.content);
                tvCardMsgContent.setVisibility(View.VISIBLE);
            } else {
                tvCardMsgContent.setVisibility(View.GONE);
            }
            if (FileUtils.isWebp(bean.entityMediaVoList.get(0).coverUrl)) {
                MyLoadingImg.load(imgCover.getContext(), imgCover, bean.entityMediaVoList.get(0).coverUrl, "?x-oss-process=image/resize,w_300,limit_0");
            } else {
                MyLoadingImg.loadDefault(imgCover.getContext(), bean.entityMediaVoList.get(0).coverUrl, "?x-oss-process=image/resize,w_300,limit_0", imgCover);
            }
            tvTitle.setText("律务官");
        }

    }

    /**
     * The row for a single audio entry. Only the time, the avatar, the content and the title are
     * filled; the audio entry itself is not read here.
     */
    class AudioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_card_msg_content)
        TextView tvCardMsgContent;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.rl_row)
        LinearLayout rlRow;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;

        public AudioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.card_view, R.id.tv_del_top1})
        void itemClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            int id = v.getId();
            switch (id) {
                case R.id.card_view:
                    if (sysListener != null) {
                        sysListener.onSysItemClick(getAdapterPosition(), mDataList.get(getAdapterPosition()));
                    }
                    break;
                case R.id.tv_del_top1:
                    if (sysListener != null) {
                        sysListener.onSysDelItem(mDataList.get(getAdapterPosition()).notify_id,getAdapterPosition());
                    }
                    break;
            }
        }

        /**
         * Follows the same avatar, time and content rules as the other media rows and uses the
         * same fixed title.
         */
        public void bindData(SysNotify bean) {
            tvCreateTime.setText(TimeUtils.getTimeDistance(bean.getCreateDate()));
            Glide.with(imgIcon.getContext()).load(R.mipmap.icon_systemavatar).asBitmap().into(imgIcon);
            if (!StringUtils.isEmpty(bean.content)) {
                tvCardMsgContent.setText(bean.content);
                tvCardMsgContent.setVisibility(View.VISIBLE);
            } else {
                tvCardMsgContent.setVisibility(View.GONE);
            }
            tvTitle.setText("律务官");
        }

    }

    /**
     * The row for a single picture entry. The image comes from the entry's fileUrl, whereas the
     * video row uses coverUrl.
     */
    class ImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_view)
        RoundedImageView imgView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_card_msg_content)
        TextView tvCardMsgContent;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.rl_row)
        LinearLayout rlRow;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;

        public ImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.card_view, R.id.tv_del_top1})
        void itemClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            int id = v.getId();
            switch (id) {
                case R.id.card_view:
                    if (sysListener != null) {
                        sysListener.onSysItemClick(getAdapterPosition(), mDataList.get(getAdapterPosition()));
                    }
                    break;
                case R.id.tv_del_top1:
                    if (sysListener != null) {
                        sysListener.onSysDelItem(mDataList.get(getAdapterPosition()).notify_id,getAdapterPosition());
                    }
                    break;
            }
        }

        /**
         * Like the video row, this relies on the one-entry rule in getItemViewType for get(0), and
         * it appends the same resize query to the picture URL.
         */
        public void bindData(SysNotify bean) {
            tvCreateTime.setText(TimeUtils.getTimeDistance(bean.getCreateDate()));
            Glide.with(imgIcon.getContext()).load(R.mipmap.icon_systemavatar).asBitmap().into(imgIcon);
            if (!StringUtils.isEmpty(bean.content)) {
                tvCardMsgContent.setText(bean.content);
                tvCardMsgContent.setVisibility(View.VISIBLE);
            } else {
                tvCardMsgContent.setVisibility(View.GONE);
            }
            MyLoadingImg.loadDefault(imgView.getContext(), bean.entityMediaVoList.get(0).fileUrl, "?x-oss-process=image/resize,w_300,limit_0", imgView);
            tvTitle.setText("律务官");
        }
    }


    /**
     * The single listener shared by all holders. It stays null until setOnSystemClickListener is
     * called, so every call site checks it first.
     */
    private OnSysItemClickListener sysListener;

    public void setOnSystemClickListener(OnSysItemClickListener listener) {
        sysListener = listener;
    }

    /**
     * Callbacks raised by the rows. onSysItemClick fires for a card or grid-cell tap, and
     * onSysDelItem fires for the delete view.
     */
    public interface OnSysItemClickListener {
        /**
         * 点击事件
         *
         * @param position 序号
         * @param data     数据
         */
        void onSysItemClick(int position, SysNotify data);


        void onMoreArrowsClicked(int position, boolean flag);

        void onSysDelItem(String idString, int position);
    }

    /**
     * View-type codes returned by getItemViewType. The plain row (0) and the footer (1) use bare
     * literals instead of named constants.
     */
    public final int ViewType_Img = 2;
    public final int ViewType_Audio = 4;
    public final int ViewType_Video = 5;
    public final int ViewType_MixMore = 3;

    /**
     * Classification order: a null item gives 1, and a null or empty media list gives 0. A list
     * with exactly one entry gives 4, 5 or 2, testing isAudio, then isVideo, then isPic, and gives
     * 0 if none of them match. A longer list gives 3. For example, one video entry gives 5, and
     * three picture entries give 3, whatever their kinds.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position) == null) {
            return 1;//添加完毕
        } else {
            if (null != mDataList.get(position).entityMediaVoList && mDataList.get(position).entityMediaVoList.size() != 0) {
                if (null != mDataList.get(position).entityMediaVoList && mDataList.get(position).entityMediaVoList.size() == 1) {
                    if (mDataList.get(position).entityMediaVoList.get(0).isAudio()) {
                        return ViewType_Audio;
                    } else if (mDataList.get(position).entityMediaVoList.get(0).isVideo()) {
                        return ViewType_Video;
                    } else if (mDataList.get(position).entityMediaVoList.get(0).isPic()) {
                        return ViewType_Img;
                    }
                } else if (null != mDataList.get(position).entityMediaVoList && mDataList.get(position).entityMediaVoList.size() > 1) {
                    return ViewType_MixMore;
                }
            }
            return 0;
        }
    }

    /**
     * Inflates the layout for the view type and wraps it in the matching holder. Type 0, and any
     * code not matched above, falls through to the plain SysViewHolder layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The parent is passed only for layout parameters; with attach set to false,
            // RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new FoodViewHolder(view);
        } else if (viewType == ViewType_Img) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_partner_sys_img, parent, false);
            return new ImgViewHolder(view);
        } else if (viewType == ViewType_Audio) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_partner_sys_audio, parent, false);
            return new AudioViewHolder(view);
        } else if (viewType == ViewType_Video) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_partner_sys_video, parent, false);
            return new VideoViewHolder(view);
        } else if (viewType == ViewType_MixMore) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_partner_sys_mix, parent, false);
            return new MixViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_partner_sys_detail, parent, false);
        return new SysViewHolder(view);
    }

    /**
     * Dispatches on the holder's class and skips the footer, whose text is already set. Each media
     * holder fills itself through bindData.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
        } else {
            if (holder instanceof ImgViewHolder) {
                ImgViewHolder tmpImgViewHolder = (ImgViewHolder) holder;
                tmpImgViewHolder.bindData(mDataList.get(position));
            } else if (holder instanceof AudioViewHolder) {
                AudioViewHolder tmpImgViewHolder = (AudioViewHolder) holder;
                tmpImgViewHolder.bindData(mDataList.get(position));
            } else if (holder instanceof VideoViewHolder) {
                VideoViewHolder tmpImgViewHolder = (VideoViewHolder) holder;
                tmpImgViewHolder.bindData(mDataList.get(position));
            } else if (holder instanceof MixViewHolder) {
                MixViewHolder tmpImgViewHolder = (MixViewHolder) holder;
                tmpImgViewHolder.bindData(mDataList.get(position));
            } else if (holder instanceof SysViewHolder) {
                SysViewHolder tmpSysViewHolder = (SysViewHolder) holder;
                SysNotify bean = mDataList.get(position);
                // The plain row is bound inline. Content is always set, even when it is empty, and
                // the title falls back to a fixed string when bean.title is null or empty.
                tmpSysViewHolder.tvCreateTime.setText(TimeUtils.getTimeDistance(bean.getCreateDate()));
                Glide.with(tmpSysViewHolder.imgIcon.getContext()).load(R.mipmap.icon_systemavatar).asBitmap().into(tmpSysViewHolder.imgIcon);
                tmpSysViewHolder.tvCardMsgContent.setText(bean.content);
                if (!StringUtils.isEmpty(bean.title)) {
                    tmpSysViewHolder.tvTitle.setText(bean.title);
                } else {
                    tmpSysViewHolder.tvTitle.setText("番外食");
                }
            }
        }
    }
}
