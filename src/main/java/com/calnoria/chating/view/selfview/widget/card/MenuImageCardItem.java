/*
 * Builds a plain image card for one FileUrlsEntity: getView inflates the card layout and loads the
 * entity's cover URL into its image with Glide, falling back to the launcher icon on error. The
 * card has no follow icon, so favChange does nothing.
 */
package com.calnoria.chating.view.selfview.widget.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.main.BaseCardItem;

import java.util.ArrayList;
import java.util.List;

public class MenuImageCardItem extends BaseCardItem {

    private static final String TAG = "ImageCardItem";
    private ImageView imageView;
    private List<String> list = new ArrayList<>();
    private FileUrlsEntity bean;
    private int position = 0;

    public MenuImageCardItem(Context context, FileUrlsEntity entity, int position) {
        super(context);
        this.bean = entity;
        this.position = position;
    }

    @Override
    public View getView(View view, ViewGroup viewGroup) {
        // A fresh layout is inflated on every call; the passed-in view is not reused.
        view = View.inflate(mContext, R.layout.item_menu_image_card, null);
        imageView = view.findViewById(R.id.riv_card_image);
        Glide.with(mContext).load(bean.getCoverUrl())
                .error(R.drawable.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
        return view;
    }

    /**
     * Empty because this card shows no follow icon whose state could change.
     */
    @Override
    public void favChange(boolean isFav, String id) {
    }
}
