/*
 * Supplies swipe cards to a card-panel view, one card for each IssueDetailData, and each card
 * shows the item's cover image. addData adds items one at a time and notifies the panel, and
 * remove drops the front item. Every card uses the same layout and uses its full bounds as the
 * drag area.
 */
package com.calnoria.chating.view.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.model.issue.IssueDetailData;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.cardlib.CardAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardSlidePanelAdapter extends CardAdapter {

    private List<IssueDetailData> dataList;

    /**
     * Removes only the first item and sends no notification; a list that is empty or not yet
     * created is left as it is.
     */
    public void remove(){
        if (dataList!=null && dataList.size()!=0){
            dataList.remove(0);
        }
    }

    public void addData(IssueDetailData t){
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.add(t);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int position) {
        MyLog.i("testpanel", "getLayoutId other");
        return R.layout.row_main_card;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Rect obtainDraggableArea(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * Keeps the holder in the view's tag so the ButterKnife lookup runs once for each view, and
     * later binds reuse it.
     */
    @Override
    public void bindView(View view, int index) {
        Object tag = view.getTag();
        ImageViewHolder imgHolder;
        if (null != tag) {
            imgHolder = (ImageViewHolder) tag;
        } else {
            imgHolder = new ImageViewHolder(view);
            view.setTag(imgHolder);
        }
        imgHolder.bindData(dataList.get(index), index);
    }

    @Override
    public Object getItem(int index) {
        // Returns null before any addData; after that, an index out of range throws.
        return dataList == null ? null : dataList.get(index);
    }


    class ImageViewHolder {
        @BindView(R.id.img_bg)
        ImageView imgBg;


        public ImageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(IssueDetailData data, int index) {
            if (data == null) {
                return;
            }

            // DiskCacheStrategy.SOURCE keeps the downloaded source image in the disk cache; the
            // query asks for a 500-pixel width.
            Glide.with(imgBg.getContext())
                    .load(data.cover_url + "?x-oss-process=image/resize,w_500,limit_0")
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgBg);
        }
    }
}
