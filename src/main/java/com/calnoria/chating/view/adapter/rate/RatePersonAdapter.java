/*
 * Shows the people behind a rating history, one avatar per RateScoreHistroy.UmsGradeVo, using the
 * rate_person_item layout.
 */
package com.calnoria.chating.view.adapter.rate;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.model.rate.RateScoreHistroy;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RatePersonAdapter extends CommonAdapter<RateScoreHistroy.UmsGradeVo> {

    public RatePersonAdapter(Context context, List<RateScoreHistroy.UmsGradeVo> data) {
        super(context, R.layout.rate_person_item, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, RateScoreHistroy.UmsGradeVo item, int position) {
        ImageView imgHead = viewHolder.getView(R.id.iv_person);
        // Loads the user's icon resized to 150 pixels wide through the query suffix, keeps the
        // source in the disk cache, and shows the launcher icon instead if loading fails.
        Glide.with(mContext).load(item.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.ic_launcher).into(imgHead);
    }


}
