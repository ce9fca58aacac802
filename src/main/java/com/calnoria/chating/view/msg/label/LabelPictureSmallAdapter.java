/*
 * Binds a list of file entries into a RecyclerView of small rounded thumbnails, loading each
 * through Glide and reporting taps by position to one listener set with setItemClickListener. Type
 * "0" loads the file URL as is, type "1" loads a video snapshot frame, and any other or empty type
 * loads no image.
 */
package com.calnoria.chating.view.msg.label;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LabelPictureSmallAdapter extends CommonAdapter<FileUrlsEntity> {
    Context context;
    /**
     * May stay null, in which case taps are ignored.
     */
    public OnItemClickListener listener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public LabelPictureSmallAdapter(Context context, List<FileUrlsEntity> datas) {
        super(context, R.layout.adapter_label_picture_small, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, FileUrlsEntity picUrl, final int position) {
        RoundedImageView roundedImageView = holder.getView(R.id.iv_person_head);
        // The empty check guards the equals calls below against a null type.
        if (!TextUtils.isEmpty(picUrl.fileType)) {
            if (picUrl.fileType.equals("0")) {
                Glide.with(roundedImageView.getContext())
                        .load(picUrl.fileUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(roundedImageView);
            } else if (picUrl.fileType.equals("1")) {
                // Video entries show a snapshot frame
                Glide.with(roundedImageView.getContext())
                        .load(picUrl.fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0").asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(roundedImageView);
            }
        }
        roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, not at bind time, so a listener set
                // after binding still receives clicks; the position passed is the one captured
                // when this row was bound.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
