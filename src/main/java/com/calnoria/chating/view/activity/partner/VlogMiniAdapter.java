/*
 * Shows MediaData entries as cover thumbnails in a RecyclerView. Each row inflates row_vlog_mini
 * into an ImgViewHolder, which binds its image view through Butter Knife. onBindViewHolder passes
 * the entry's cover URL to the holder, which loads a resized image. Thumbnail clicks are throttled
 * twice, by the debouncing listener and by TimeUtils.isFastClick, and are then reported to
 * baseListener with the row's position.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLoadingImg;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

public class VlogMiniAdapter extends BaseAdapter<MediaData> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. There is one row type,
        // so viewType is not used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vlog_mini, parent, false);
        return new ImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ImgViewHolder.
        ImgViewHolder viewHolder = (ImgViewHolder) holder;
        String picPath = mDataList.get(position).getCoverUrl();
        viewHolder.bindData(picPath);
    }

    public class ImgViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_view)
        SimpleDraweeView imgView;

        public ImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(String url) {
            MyLog.i("test","p:"+getAdapterPosition()+ " url:"+url);
            // The suffix asks the image service for a resized copy 150 pixels wide instead of the
            // full-size cover.
            MyLoadingImg.load(imgView.getContext(),imgView,  url, "?x-oss-process=image/resize,w_150,limit_0");
        }

        @OnClick(R.id.img_view)
        void itemClick(){
            // Taps that isFastClick reports as too quick are dropped before the listener is
            // reached.
            if (TimeUtils.isFastClick()){
                return;
            }
            if (baseListener!=null){
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being
                // removed, and that value is passed on unchanged.
                baseListener.itemClickListener("",getAdapterPosition());
            }
        }

    }

}
