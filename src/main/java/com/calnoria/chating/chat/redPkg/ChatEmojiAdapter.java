/*
 * RecyclerView adapter that shows a list of image URLs as rounded thumbnails and reports taps by
 * position. convert binds each row in two steps. Glide loads the URL as a bitmap and shows the
 * launcher icon if loading fails. A click listener on the row's layout then forwards the bound
 * position to the listener set through setItemCilckListener.
 */
package com.calnoria.chating.chat.redPkg;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChatEmojiAdapter extends CommonAdapter<String> {


    public ChatEmojiAdapter(Context context, List<String> datas) {
        super(context, R.layout.adapter_chat_emoji, datas);
    }


    @Override
    protected void convert(ViewHolder holder, String url, int position) {
        RoundedImageView iv_menu_head = holder.getView(R.id.iv_menu_head);
        Glide.with(mContext)
                .load(url)
                .asBitmap()
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE )
                .into(iv_menu_head);

        holder.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so a listener set after the rows
                // are bound still receives clicks. With no listener set, taps do nothing.
                if(itemCilckListener != null){
                    itemCilckListener.onItemClick(position);
                }
            }
        });

    }

    private OnItemClickListener itemCilckListener;

    public void setItemCilckListener(OnItemClickListener itemCilckListener) {
        this.itemCilckListener = itemCilckListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
