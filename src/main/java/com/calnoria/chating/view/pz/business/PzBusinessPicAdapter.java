package com.calnoria.chating.view.pz.business;

import android.content.Context;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Shows one picture per entry in a grid cell. The cell layout must contain iv_person_head as a
 * RoundedImageView, or the cast fails.
 */
public class PzBusinessPicAdapter extends CommonAdapter<FileUrlsEntity> {

    public PzBusinessPicAdapter(Context context, List<FileUrlsEntity> datas) {
        super(context, R.layout.adapter_grid_pic, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FileUrlsEntity o, int position) {
        UiUtils.loadImage((RoundedImageView) holder.getView(R.id.iv_person_head),o.fileUrl,mContext);
    }
}
