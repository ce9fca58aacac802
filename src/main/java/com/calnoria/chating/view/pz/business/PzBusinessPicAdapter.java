/*
 * Grid cell adapter that loads each FileUrlsEntity's fileUrl into a rounded image and reports taps
 * by position. Cells keep their layout size unless an itemWidth is given; in that case each cell
 * becomes a square of that many pixels.
 */
package com.calnoria.chating.view.pz.business;

import android.content.Context;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PzBusinessPicAdapter extends CommonAdapter<FileUrlsEntity> {

    /** 每格的宽高（像素），0 按布局 */
    private int itemWidth;
    /**
     * Optional; while it is null, taps on cells are ignored.
     */
    private OnItemClickListener listener;

    public PzBusinessPicAdapter(Context context, List<FileUrlsEntity> datas) {
        super(context, R.layout.adapter_grid_pic, datas);
    }

    /**
     * A width of zero or below behaves like the two-argument constructor and leaves cells at their
     * layout size.
     */
    public PzBusinessPicAdapter(Context context, List<FileUrlsEntity> datas, int itemWidth) {
        this(context, datas);
        this.itemWidth = itemWidth;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    @Override
    protected void convert(ViewHolder holder, FileUrlsEntity o, int position) {
        if (itemWidth > 0) {
            // Width and height both take itemWidth, so 120 gives a 120 by 120 cell. The params
            // object is edited and then set back so the change is applied.
            ViewGroup.LayoutParams params = holder.getConvertView().getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth;
            holder.getConvertView().setLayoutParams(params);
        }
        UiUtils.loadImage((RoundedImageView) holder.getView(R.id.iv_person_head),o.fileUrl,mContext);
        // The position is captured at bind time, so the listener receives the index the cell had
        // when it was last bound.
        holder.getConvertView().setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(position);
            }
        });
    }
}
