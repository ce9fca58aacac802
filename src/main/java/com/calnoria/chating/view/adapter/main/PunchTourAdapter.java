/*
 * Feeds a RecyclerView with ClockBean rows plus an optional footer. A null entry in mDataList
 * becomes a "no more" row, and every other entry becomes a place card. That card shows the first
 * media item of the entry's first blog, the owner's avatar and name, an optional tag and cashback
 * line, online and visitor counts, a follow icon, and a star grade with a label. Taps on nine card
 * views go through one debounced handler, which looks up the row's bean and calls one method on
 * the OnItemClickListener the host set. getFileType and getBlog read whichever position
 * getItemViewType was last asked about, so what they return depends on the order in which the
 * RecyclerView queried types.
 */
package com.calnoria.chating.view.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.punch.ClockBean;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.tools.GlideTools.GlideCircleTransform;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;

import org.apache.commons.lang.StringUtils;

public class PunchTourAdapter extends BaseAdapter<ClockBean> {
    /**
     * The position most recently passed to getItemViewType. getFileType and getBlog read this
     * entry.
     */
    private int position = 0;
    private boolean isDarkModel=true;
    private boolean isShowHeadImg=true;

    public void setItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setShowHeadImg(boolean showHeadImg) {
        isShowHeadImg = showHeadImg;
    }

    public void setDarkModel(boolean darkModel) {
        isDarkModel = darkModel;
    }

    /**
     * When this is null, itemClick ignores every tap.
     */
    OnItemClickListener listener;

    /**
     * itemClick calls onPzInfo, onMedialVlogShow, showLocation, goUserMenuPage, onPhoneInfo,
     * showRate and onFavUser, passing data from the tapped row's ClockBean.
     */
    public interface OnItemClickListener {
        void punchDetailSingle(String id, String userId, boolean punch);

        void punchDataTimeOut();

        void goPunchDetail(String id, int currentItem);

        void showErrorMsg(String message);

        void onSharePunch(ShareModel shareModel);

        void addPunch(String id, int position);

        void onStartPlayClick(String url,int position);

        void onStopPlayClicked(String url, int position);

        void goUserMenuPage(ClockBean clockBean);

        void onFavUser(String userId, boolean favUser, int position);

        void onFavAddress(String id, boolean favAddress, int position);

        void showEWMDialog(String name, String account, String icon, float v, ShareModel shareModel, boolean flag);

        void showRate(String currentUserId, String nickName, int position, int rating);

        void showLocation(String longitude, String latitude, String name, String address);

        void onPhoneInfo(String phone);

        void onPzInfo(String userId, ClockBean clockBean);

        void onChatUser(String userId, String nickName, boolean isUser);

        void onMedialVlogShow(ClockBean clockBean, int position);
    }

    // A null entry in the list marks the "no more" footer row.
    @Override
    public int getItemViewType(int position) {
        // The position is recorded as a side effect so that the accessors below can read the same
        // entry later.
        this.position = position;
        if (mDataList.get(position) == null) {
            return 1;
        }
        return 0;
    }

    public String getFileType() {
        // Returns the fileType of the first blog of the last row whose type was queried. The
        // footer row gives an empty string. A non-null row needs at least one entry in bmsBlogs,
        // or get(0) throws.
        if (mDataList.get(position)!=null){
            return mDataList.get(position).bmsBlogs.get(0).fileType;
        }else {
            return "";
        }
    }

    public MediaData getBlog() {
        // Same lookup as getFileType, but returns the whole first blog, or null for the footer
        // row.
        if (mDataList.get(position)!=null) {
            return mDataList.get(position).bmsBlogs.get(0);
        }else {
            return null;
        }
    }

    public void setTopFlag(boolean flag, int position) {
    }

    /**
     * Counts the blogs of the rows before position, skipping footer nulls. For example, rows with
     * 2 blogs, null and 3 blogs, with position 3, give 2 + 3 = 5. Rows at or after position are
     * visited but not counted.
     */
    public int getBeforeBlogSize(int position) {
        int size = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) != null && i < position) {
                size = size + mDataList.get(i).getBlogs().size();
            }
        }
        return size;
    }

    /**
     * The row must be a card, not the null footer, because userVo is read directly. Only that row
     * is redrawn, and bindData then picks the follow or unfollow icon from the new flag.
     */
    public void setCollectView(boolean isCollect, int position) {
        mDataList.get(position).userVo.isCollect = isCollect;
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 comes from a non-null entry and gets a card; any other type gets the footer
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tour_default_white, parent, false);
            holder = new defaultViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more_big2, parent, false);
            holder = new emptyHolder(view);
        }
        return holder;

    }

    public void setImageView(Context context, String path, ImageView mHeaderImage) {
        // A resize query for 150-pixel width is appended to path before loading. The result is
        // center-cropped first and then made circular, so the circle is cut from a square image.
        Glide.with(context).load(path + "?x-oss-process=image/resize,w_150,limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).transform(new CenterCrop(context), new GlideCircleTransform(context)).into(mHeaderImage);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows need no binding, because emptyHolder sets its text once in its constructor.
        if (holder instanceof defaultViewHolder) {
            ((defaultViewHolder) holder).bindData(mDataList.get(position), position);
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public class defaultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_distance_num)
        TextView tvDistanceNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.tv_push)
        View tvPush;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.ll_head)
        View flHead;
        @BindView(R.id.tv_limit_info)
        TextView tvLimitInfo;
        @BindView(R.id.iv_fav)
        ImageView ivFav;
        @BindView(R.id.tv_tag_info)
        TextView tvTagInfo;
        @BindView(R.id.cv_eat)
        FrameLayout llCard;
        @BindView(R.id.img_1)
        RoundedImageView img1;
        @BindView(R.id.img_2)
        ImageView img2;
        @BindView(R.id.tv_live_status)
        TextView statusText;
        @BindView(R.id.tv_online_number)
        TextView numberText;
        @BindView(R.id.img_video_tag)
        View imgVideoTag;
        @BindView(R.id.iv_live)
        ImageView liveImage;

        @BindView(R.id.rating_bar_home)
        MyRatingBar ratingBar;
        @BindView(R.id.rating_bar_home2)
        MyRatingBar ratingBar2;
        @BindView(R.id.tv_rating)
        TextView tv_rating;
        public defaultViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        /**
         * Holders are recycled, so every view whose state depends on the bean is set in both
         * branches below. The exception is tvTagInfo: it is hidden here first and shown again only
         * when tags exist.
         */
        public void bindData(final ClockBean punchFoodDto, final int position) {
            if ((punchFoodDto == null)) {
                return;
            }
            tvName.setTextSize(14);
            tvTagInfo.setVisibility(View.GONE);

            // The card appears only when the first blog has at least one media item. That check
            // needs bmsBlogMediaVoList to be non-null whenever bmsBlogs is non-empty.
            if (punchFoodDto.bmsBlogs != null && punchFoodDto.bmsBlogs.size() > 0
                    && punchFoodDto.bmsBlogs.get(0).bmsBlogMediaVoList.size() > 0) {
                llCard.setVisibility(View.VISIBLE);

                // fileType "1" is a video: show a snapshot frame instead of the file itself
                if (!TextUtils.isEmpty(punchFoodDto.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).fileType) && punchFoodDto.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).fileType.equals("1")) {
                    Glide.with(img1.getContext())
                            .load(punchFoodDto.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0")
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(img1);
                    imgVideoTag.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(img1.getContext())
                            .load(punchFoodDto.bmsBlogs.get(0).bmsBlogMediaVoList.get(0).fileUrl)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(img1);

                    imgVideoTag.setVisibility(View.GONE);
                }
            } else {
                // INVISIBLE rather than GONE, so the row keeps the media area's space and stays
                // the same height whether or not there is media.
                llCard.setVisibility(View.INVISIBLE);

            }
            // Online and visitor counts are joined into one Chinese label, for example 3 online
            // and 10 visited. statusText is hidden only when the score and the visitor count are
            // both zero or below.
            numberText.setText(punchFoodDto.getOnlineNum() + "人在线 " + punchFoodDto.getUserNum() + "人来过");

            if (punchFoodDto.getScore() <= 0 && punchFoodDto.getUserNum() <= 0) {
                statusText.setVisibility(View.GONE);
            } else {
                statusText.setVisibility(View.VISIBLE);
            }

            if (!StringUtils.isEmpty(punchFoodDto.getTags1())) {
                tvTagInfo.setVisibility(View.VISIBLE);
                tvTagInfo.setText(punchFoodDto.getTags1());
            }
            if (!TextUtils.isEmpty(punchFoodDto.getName())) {
                tvName.setText(punchFoodDto.getName());
            } else {
                // With no place name, the owner's nickname is shown instead, read from userVo,
                // which must be non-null here.
                tvName.setText(punchFoodDto.userVo.nickName);
            }
            if (!TextUtils.isEmpty(punchFoodDto.userVo.userId)) {
                // The follow icon is hidden on the viewer's own rows and on rows without an owner
                // id. Otherwise the icon shows the unsubscribe image when isCollect is true and
                // the subscribe image when it is false.
                if (punchFoodDto.userVo.userId.equals(SPManager.getCurrentUserId(imgHead.getContext()))) {
                    ivFav.setVisibility(View.GONE);
                } else {
                    ivFav.setVisibility(View.VISIBLE);
                    ivFav.setImageResource(punchFoodDto.userVo.isCollect ? R.mipmap.icon_unsubscribe : R.mipmap.icon_subscribe);
                }
            } else {
                ivFav.setVisibility(View.GONE);
            }

            // The avatar is loaded into both imgHead and img2. Each falls back to the default head
            // image if loading fails.
            Glide.with(imgHead.getContext())
                    .load(punchFoodDto.userVo.icon)
                    .error(R.mipmap.icon_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgHead);

            Glide.with(img2.getContext())
                    .load(punchFoodDto.userVo.icon)
                    .error(R.mipmap.icon_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(img2);

            if (punchFoodDto.reRate > 0) {
                // Multiplying by 100.0 gives a double, so the percentage prints with a decimal.
                // For example, a reRate of 0.5 shows 50.0 followed by %.
                tvLimitInfo.setText("消费返现" + (punchFoodDto.reRate * 100.0) + "%");
                tvLimitInfo.setVisibility(View.VISIBLE);

            } else {
                tvLimitInfo.setVisibility(View.GONE);

            }
            // This check uses the bean's own userId, not userVo.userId, which decides the follow
            // icon.
            imgUserTag.setVisibility(!TextUtils.isEmpty(punchFoodDto.userId) ? View.VISIBLE : View.GONE);
            UiUtils.getDistanceValue(tvAddress.getContext(), tvDistanceNum, punchFoodDto.getLongitude(), punchFoodDto.getLatitude());
            tvAddress.setText(punchFoodDto.getAddress());
            // A rating string of "[]" counts as no rating, and the numeric score is used instead.
            // Any other non-empty value must parse as a float, or parseFloat throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(punchFoodDto.rating) && !punchFoodDto.rating.equals("[]")) {
                ratingBar.setStar(Float.parseFloat(punchFoodDto.rating), false);
                ratingBar2.setStar(Float.parseFloat(punchFoodDto.rating), false);
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar2.setVisibility(View.GONE);
                // Grades by value. Above 0.4 and below 1.5 is one star, for example 1.2. From 1.5
                // up to 2.5 is two stars, for example 2.0. From 2.5 up is three stars. Below 0
                // shows the upgrading label and swaps to ratingBar2. Anything else, 0 to 0.4
                // inclusive such as 0.3, is labelled not yet rated.
                if (Float.parseFloat(String.valueOf(punchFoodDto.rating)) > 0.4 && Float.parseFloat(String.valueOf(punchFoodDto.rating)) < 1.5) {
                    tv_rating.setText("一星评级");
                } else if (Float.parseFloat(String.valueOf(punchFoodDto.rating)) >= 1.5 && Float.parseFloat(String.valueOf(punchFoodDto.rating)) < 2.5) {
                    tv_rating.setText("二星评级");
                } else if (Float.parseFloat(String.valueOf(punchFoodDto.rating)) >= 2.5) {
                    tv_rating.setText("三星评级");
                } else if (Float.parseFloat(String.valueOf(punchFoodDto.rating)) < 0) {
                    tv_rating.setText("升级中");
                    ratingBar.setVisibility(View.GONE);
                    ratingBar2.setVisibility(View.VISIBLE);
                } else {
                    tv_rating.setText("暂未评级");
                }
            } else {
                // Same grading as above, applied to getScore when no usable rating string exists.
                ratingBar.setStar(punchFoodDto.getScore(), false);
                ratingBar2.setStar(punchFoodDto.getScore(), false);
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar2.setVisibility(View.GONE);
                if (punchFoodDto.getScore() > 0.4 && punchFoodDto.getScore() < 1.5) {
                    tv_rating.setText("一星评级");
                } else if (punchFoodDto.getScore() >= 1.5 && punchFoodDto.getScore() < 2.5) {
                    tv_rating.setText("二星评级");
                } else if (punchFoodDto.getScore() >= 2.5) {
                    tv_rating.setText("三星评级");
                } else if (punchFoodDto.getScore() < 0) {
                    tv_rating.setText("升级中");
                    ratingBar.setVisibility(View.GONE);
                    ratingBar2.setVisibility(View.VISIBLE);
                } else {
                    tv_rating.setText("暂未评级");
                }
            }
        }

        @OnClick({R.id.ll_location, R.id.cv_base, R.id.iv_phone_info,
                R.id.card_2, R.id.img_head, R.id.ll_star_home,
                R.id.tv_pz, R.id.iv_fav, R.id.img_1})
        void itemClick(View view) {
            // Taps are skipped while TimeUtils.isFastClick reports true. This check comes on top
            // of the debouncing in the generated listeners.
            if (!TimeUtils.isFastClick()) {
                if (listener != null) {
                    // The position is RecyclerView.NO_POSITION while the row is being removed or
                    // has not been laid out yet. Indexing with it would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_pz:
                            // Every case reads the bean again at the current adapter position, so
                            // the data matches the row after any inserts or removals since
                            // binding.
                            listener.onPzInfo(mDataList.get(getAdapterPosition()).getUserId(), mDataList.get(getAdapterPosition()));
                            break;
                        case R.id.img_1:
                            listener.onMedialVlogShow(mDataList.get(getAdapterPosition()), getAdapterPosition());
                            break;
                        case R.id.ll_location:
                            if (listener != null) {
                                listener.showLocation(mDataList.get(getAdapterPosition()).getLatitude(),
                                        mDataList.get(getAdapterPosition()).getLongitude(),
                                        mDataList.get(getAdapterPosition()).getName(),
                                        mDataList.get(getAdapterPosition()).getAddress());
                            }
                            break;
                        case R.id.cv_base:
                            if (listener != null) {
                                listener.goUserMenuPage(mDataList.get(getAdapterPosition()));
                            }
                            break;
                        // The avatar, the second card and cv_base all open the same user menu page
                        // with the whole bean.
                        case R.id.img_head:
                        case R.id.card_2:
                            if (listener != null) {
                                listener.goUserMenuPage(mDataList.get(getAdapterPosition()));
                            }
                            break;
                        case R.id.iv_phone_info:
                            if (listener != null) {
                                listener.onPhoneInfo(mDataList.get(getAdapterPosition()).getPhone());
                            }
                            break;
                        case R.id.ll_star_home:
                            if (listener != null) {
                                // The same fallback as in bindData: when the place has no name,
                                // the nickname is sent to showRate.
                                String name = mDataList.get(getAdapterPosition()).getName();
                                if (TextUtils.isEmpty(name)) {
                                    name = mDataList.get(getAdapterPosition()).getNickName();
                                }
                                listener.showRate(mDataList.get(getAdapterPosition()).getUserId(), name, getAdapterPosition(),mDataList.get(getAdapterPosition()).getScore());
                            }
                            break;
                        case R.id.iv_fav:
                            // The listener receives the follow state as it was before the tap.
                            // setCollectView is how a new state is written back and the row
                            // redrawn.
                            listener.onFavUser(mDataList.get(getAdapterPosition()).getUserId(), mDataList.get(getAdapterPosition()).userVo.isCollect, getAdapterPosition());
                            break;
                    }
                }
            }
        }

    }

    public class emptyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center)
        TextView tvCenter;

        public emptyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The text is set once here, because onBindViewHolder never binds this holder.
            // Cancelling any running animation and animating alpha to 1 leaves the recycled footer
            // fully visible.
            tvCenter.setText(tvCenter.getResources().getString(R.string.nomore_loading));
            tvCenter.animate().cancel();
            tvCenter.animate().alpha(1f);
        }


    }
}
