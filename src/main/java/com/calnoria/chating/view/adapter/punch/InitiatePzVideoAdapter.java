/*
 * Binds picked media to grid cells: a null entry draws an add placeholder, and every other entry
 * draws a thumbnail with a delete button that reports its position through DeleteListener. The
 * thumbnail URL and play overlay both depend on the item's media type. Audio gets a fixed image in
 * place of a loaded one.
 */
package com.calnoria.chating.view.adapter.punch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class InitiatePzVideoAdapter extends CommonAdapter<FileUrlsEntity> {
    private DeleteListener listener;

    public InitiatePzVideoAdapter(
            Context context
            , List<FileUrlsEntity> datas,
            DeleteListener listener) {
        super(context, R.layout.activity_initiate_pz_video_item, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, FileUrlsEntity item, int position) {
        ImageView iv_delete_video = holder.getView(R.id.iv_delete_video);
        ImageView iv_video = holder.getView(R.id.iv_video);
        ImageView iv_video_play = holder.getView(R.id.iv_video_play);

        String url = "";
        // a null item is the "add" placeholder
        if (item == null) {
            iv_delete_video.setVisibility(View.GONE);
            iv_video_play.setVisibility(View.GONE);
            iv_video.setImageResource(R.mipmap.icon_add_to_photo);
            return;
        } else {
            iv_delete_video.setVisibility(View.VISIBLE);
        }

        // Videos use their cover and pictures their file URL. Any other type uses its cover if
        // set, and otherwise the current user's stored image from SPManager.
        if (item.isVideo())
            url = item.getCoverUrl();
        else if (item.isPic())
            url = item.getFileUrl();
        else {
            if (!StringUtils.isEmpty(item.getCoverUrl()))
                url = item.getCoverUrl();
            else
                url = SPManager.getCurrentUserImg(mContext);
        }

        MyLog.i("test", "i:" + position + " type:" + url);
        // Videos and audio show the play overlay, and every other type hides it.
        if (item.isVideo())
            iv_video_play.setVisibility(View.VISIBLE);
        else if (item.isAudio())
            iv_video_play.setVisibility(View.VISIBLE);
        else
            iv_video_play.setVisibility(View.GONE);

        // Non-audio thumbnails are center-cropped and then given rounded corners by
        // GlideCornersTransform.
        if (item.isAudio())
            iv_video.setImageResource(R.mipmap.pic_audio_mode_upload);
        else
            Glide.with(holder.itemView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).transform(new CenterCrop(holder.itemView.getContext()), new GlideCornersTransform(holder.itemView.getContext())).into
                    (iv_video);

        // Sends the position captured at bind time, so a delete that shifts items is correct only
        // after the adapter rebinds.
        iv_delete_video.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(position);
            }
        });
    }

    public interface DeleteListener {
        void onDelete(int position);
    }

}
