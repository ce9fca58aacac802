/*
 * Shows editable food photos, one per MenuCard, with at most one row marked as selected by
 * currentPosition; only that row shows the select mark and the delete button. setSelectPosition
 * and delData keep currentPosition consistent and notify only the affected rows. Clicks on a row's
 * image, change, delete and top controls go to one OnItemClickListener with the card or its id and
 * the row position. The adapter changes no data on click itself, so the listener calls back into
 * delData, notifyNewUrl or setSelectPosition.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * 菜品图片编辑 . List  recycle
 **/

public class MenuFoodEditPicAdapter extends BaseAdapter<MenuCard> {
    // Selected item position, -1 when nothing is selected
    private int currentPosition = -1;

    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener l){
        listener = l;
    }

    /**
     * Redraws only the old and new rows. Going from 2 to 5 notifies both; from -1 to 3 only 3;
     * from 2 to -1 only 2. Passing the current position returns at once.
     */
    public void setSelectPosition(int currentPos) {
        if (currentPos == currentPosition) {
            return;
        }
        int lastPos = currentPosition;
        if (lastPos > -1) {
            currentPosition = currentPos;
            notifyItemChanged(lastPos);
        }else{
            currentPosition = currentPos;
        }
        if (currentPosition > -1) {
            notifyItemChanged(currentPosition);
        }
    }

    /**
     * Removing the selected row clears the selection. A selection after the removed row moves
     * down by one.
     */
    @Override
    public void delData(int pos) {
        mDataList.remove(pos);
        // E.g. with the selection at 4, deleting row 1 moves it to 3; deleting row 4 itself clears
        // it.
        if (currentPosition == pos) {
            currentPosition = -1;
        } else if (currentPosition > pos) {
            currentPosition--;
        }

        // If the first entry left after removal is null, the list is emptied and fully redrawn;
        // otherwise only the removed row is animated out.
        if (mDataList.size() > 0 && mDataList.get(0) == null) {
            mDataList.clear();
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(pos);
        }
    }

    /**
     * Returns a new list holding the same MenuCard objects, or an empty list when mDataList is
     * null.
     */
    public ArrayList<MenuCard> getAllData() {
        ArrayList<MenuCard> data = new ArrayList<>();
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                data.add(mDataList.get(i));
            }
        }
        return data;
    }

    /**
     * Sets the cover URL on the first card whose id equals id, redraws that row and stops. With no
     * match nothing changes.
     */
    public void notifyNewUrl(String url, String id) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (StringUtils.equals(mDataList.get(i).getId(), id)) {
                mDataList.get(i).setCoverUrl(url);
                notifyItemChanged(i);
                return;
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_food_edit, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(mDataList.get(position).icon, position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.img_del)
        View imgDel;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.iv_top)
        ImageView iv_top;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(String imgUrl, int position) {
            // Appends a width-300 resize query to the image URL; a failed load shows the launcher
            // icon.
            String url = imgUrl + "?x-oss-process=image/resize,w_300,limit_0";
            Glide.with(imgBg.getContext()).load(url)
                    .asBitmap().error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgBg);

            // The select mark and the delete button appear only on the selected row, so deleting
            // first needs setSelectPosition.
            imgSelect.setVisibility(currentPosition == position ? View.VISIBLE : View.GONE);
            imgDel.setVisibility(currentPosition == position ? View.VISIBLE : View.GONE);
        }


        @OnClick({R.id.img_bg,R.id.tv_change_bg,R.id.img_del,R.id.iv_top})
        void itemClick(View view) {
            // Clicks that TimeUtils.isFastClick reports as fast are dropped, on top of the
            // binding's debounce.
            if (TimeUtils.isFastClick()) {
                return;
            }
            if (listener != null) {
                switch (view.getId()) {
                    case R.id.img_bg:
                        // The position is read at click time, so it follows rows shifted by
                        // delData.
                        listener.onItemClick(mDataList.get(getAdapterPosition()), getAdapterPosition());
                        break;
                    case R.id.tv_change_bg:
                        listener.onItemChangeBg(mDataList.get(getAdapterPosition()).getId(), getAdapterPosition());
                        break;
                    case R.id.img_del:
                        listener.onItemDel(mDataList.get(getAdapterPosition()).getId(), getAdapterPosition());
                        break;
                    case R.id.iv_top:
                        listener.onItemTop(mDataList.get(getAdapterPosition()).getId(), getAdapterPosition());
                        break;
                }

            }
        }
    }

    public interface OnItemClickListener {
        //        img_bg
        void onItemClick(MenuCard MenuCard, int position);
        //        tv_change_bg
        void onItemChangeBg(String businessId, int position);
        //        img_del
        void onItemDel(String businessId, int position);
        //        iv_top
        void onItemTop(String businessId, int position);
    }
}
