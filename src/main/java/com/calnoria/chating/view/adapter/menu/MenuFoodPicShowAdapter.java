/*
 * Shows MenuCard entries in a RecyclerView grid with four item types: a food card with cover,
 * title, like count, price and discount; a deleted entry and a pending entry that share one
 * layout; and an add tile. getItemViewType picks the type per position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it from the inherited mDataList. Clicks
 * go to the inherited baseListener and to an OnMenuItemClick set through setOnMenuItemClick; each
 * call is guarded against null. A like starts in MenuFoodViewHolder.itemClick, which hands the
 * holder to addFoodLike so the listener can later call addFoodLikeSuccess on it.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import org.apache.commons.lang.StringUtils;

public class MenuFoodPicShowAdapter extends BaseAdapter<MenuCard> {

    /**
     * onCreateViewHolder maps 0 to the food card, 2 and 3 to the deleted layout, and any other
     * value to the add tile.
     */
    private final int ViewType_Add = 1;
    private final int ViewType_Item = 0;
    private final int ViewType_Del = 2;
    private final int ViewType_Del2 = 3;

    /**
     * When this is left null, image taps, like requests and error messages reach only
     * baseListener, or nothing.
     */
    OnMenuItemClick itemListener;

    public void setOnMenuItemClick(OnMenuItemClick listener) {
        itemListener = listener;
    }

    public interface OnMenuItemClick {
        void showErrorMsg(String msg);

        void onImgClick(String id);

        /**
         * The holder is passed along so the result can be reported through that same holder's
         * addFoodLikeSuccess.
         */
        void addFoodLike(String foodId, int pos, MenuFoodViewHolder viewHolder);
    }

    /**
     * 返回itemType
     */
    @Override
    public int getItemViewType(int position) {
        // Checks run in this order and the first match wins, so an entry that is both add and
        // delete type counts as add. Example: with isAddType() and isDelType() both false and the
        // raw isAddType field at 8, the result is 3, which gets the deleted layout with the
        // pending label.
        if (mDataList.get(position).isAddType()) {
            return ViewType_Add;
        } else if (mDataList.get(position).isDelType()) {
            return ViewType_Del;
        } else if (mDataList.get(position).isAddType == 8) {
            return ViewType_Del2;
        } else {
            return ViewType_Item;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType_Item) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_menubook, parent, false);
            return new MenuFoodViewHolder(view);
        } else if (viewType == ViewType_Del || viewType == ViewType_Del2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_menubook_del, parent, false);
            return new DelItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_menubook_add, parent, false);
            return new AddFoodViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed here rather than read from the holder. It must agree with the
        // type the holder was created for, or the casts below fail.
        final MenuCard mData = mDataList.get(position);
        if (getItemViewType(position) == ViewType_Item) {
            MenuFoodViewHolder newholder = (MenuFoodViewHolder) holder;
            // An entry with no cover URL shows no image; the rest of the card is still bound.
            if (StringUtils.isEmpty(mData.getCoverUrl())) {
                // Clearing the pending load and the drawable keeps a recycled holder from showing
                // the previous card's cover.
                Glide.clear(newholder.imgBg);
                newholder.imgBg.setImageDrawable(null);
            } else {
                // A resize query asking for an image 300 pixels wide is appended to the cover URL,
                // and the source image is cached on disk.
                Glide.with(newholder.imgBg.getContext())
                        .load(mData.getCoverUrl() + "?x-oss-process=image/resize,w_300,limit_0")
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE) //添加磁盘缓存
                        .into(newholder.imgBg);
            }
            if (!StringUtils.isEmpty(mData.title)) {
                newholder.tvTitle.setText(mData.title);
            } else {
                // The title is reset even when empty, because a recycled holder would otherwise
                // keep the last title.
                newholder.tvTitle.setText("");
            }
            //显示推推
            if (mData.getLikeNum() > 0) {
                // A zero or negative count shows only the bare label, with no number.
                newholder.tvGoodNum.setNumber(mData.getLikeNum(), "人推");
            } else {
                newholder.tvGoodNum.setText("推");

            }
            // The discount is shown only when a price is shown; with no price, both views are
            // hidden.
            if (!StringUtils.isEmpty(mData.price)) {
                newholder.tvPrice.setVisibility(View.VISIBLE);
                newholder.tvPrice.setText("¥" + Utils.subZeroAndDot(mData.price));
                String disCountString = mData.getDisCountString();
                if (StringUtils.isEmpty(disCountString))
                    newholder.tvDiscount.setVisibility(View.GONE);
                else {
                    newholder.tvDiscount.setVisibility(View.VISIBLE);
                    newholder.tvDiscount.setText(disCountString);
                }
            } else {
                newholder.tvDiscount.setVisibility(View.GONE);
                newholder.tvPrice.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == ViewType_Del || getItemViewType(position) == ViewType_Del2) {
            DelItemViewHolder viewholder = (DelItemViewHolder) holder;
            if (getItemViewType(position) == ViewType_Del) {
                viewholder.tvEmptyReason.setText("该数据已删除");

            } else if (getItemViewType(position) == ViewType_Del2) {
                viewholder.tvEmptyReason.setText("正在点菜...");
                // Only the pending type attaches a listener to the text itself, and it reports an
                // image click with an empty id.
                viewholder.tvEmptyReason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener.onImgClick("");
                        }
                    }
                });
            }
        }
    }

    public class AddFoodViewHolder extends RecyclerView.ViewHolder {
        public AddFoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_add)
        void itemClick() {
            if (baseListener != null) {
                baseListener.itemClickListener("-1", 0);
            }
            if (itemListener != null) {
                itemListener.onImgClick("-1");
            }
        }
    }

    public class MenuFoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_good_num)
        NumPeopleTextView tvGoodNum;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        /**
         * Holds the food id captured when a like is requested, so addFoodLikeSuccess can ignore a
         * result that arrives after this holder shows another food.
         */
        private String likeFoodId;

        public MenuFoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.img_bg, R.id.tv_good_num})
        void itemClick(View v) {
            // A holder that is being removed or is not yet laid out has no position, so the click
            // is dropped instead of indexing mDataList with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.img_bg:
                    if (itemListener != null) {
                        itemListener.onImgClick("");
                    }
                    if (baseListener != null) {
                        baseListener.itemClickListener("", getAdapterPosition());
                    }
                    break;
                case R.id.tv_good_num://加推
                    if (itemListener != null) {
                        // Unedited and unsold dishes get an error message instead of a like, and
                        // the unedited check wins when both apply. baseListener is notified in
                        // every case.
                        if (mDataList.get(getAdapterPosition()).isNoEditFood()) {
                            itemListener.showErrorMsg("该菜品未编辑 不支持推推");
                        } else if (mDataList.get(getAdapterPosition()).isUnSell()) {
                            itemListener.showErrorMsg("该菜品已下架 不支持推推");
                        } else {
                            //推
                            likeFoodId = mDataList.get(getAdapterPosition()).getFoodId();
                            itemListener.addFoodLike(mDataList.get(getAdapterPosition()).getFoodId(), getAdapterPosition(), MenuFoodViewHolder.this);
                        }
                    }
                    if (baseListener != null) {
                        baseListener.itemClickListener("", getAdapterPosition());
                    }
                    break;
            }
        }

        //加1
        public void addFoodLikeSuccess() {
            // If the holder was rebound to another food between request and result, the stored id
            // differs and the count is left alone. Example: a like is requested on food A at
            // position 4, the holder is rebound to food B, and success returns early.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || !StringUtils.equals(likeFoodId, mDataList.get(pos).getFoodId())) {
                return;
            }
            // The model is updated first, so a later rebind shows the same count the text view now
            // shows.
            mDataList.get(getAdapterPosition()).addLikeNum();
            tvGoodNum.setNumber(mDataList.get(getAdapterPosition()).getLikeNum(), "人推");
        }
    }

    public class DelItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_empty_reason)
        TextView tvEmptyReason;

        public DelItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cv_root)
        void itemClick() {
            if (baseListener != null) {
                baseListener.itemClickListener("-1", 0);
            }

        }
    }
}
