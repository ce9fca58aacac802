/*
 * Binds one recommended user per row from a shared list: avatar, nickname, a follow button and the
 * name's color. CommonAdapter supplies the holder and calls convert for each position. A tap on
 * the avatar reports only the position through detailClick, and a tap on the follow button reports
 * the user's id and position through favClick. Both taps do nothing until setListener has been
 * called.
 */
package com.calnoria.chating.view.adapter.attention;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.model.attention.RecommendAttentionBean;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RecommendAttentionAdapter extends CommonAdapter<RecommendAttentionBean> {

    public interface RecommendListener{
        void favClick(String userId, int position);
        void detailClick(int position);
    }

    public RecommendListener listener;

    public void setListener(RecommendListener listener) {
        this.listener = listener;
    }

    public RecommendAttentionAdapter(Context context, List<RecommendAttentionBean> data) {
        super(context, R.layout.fragment_attention_recomment_item, data);
    }

    /**
     * Every view and click listener is set again on each bind, so a recycled row never keeps the
     * previous user's handlers; position is captured as of this bind.
     */
    @Override
    protected void convert(ViewHolder holder, final RecommendAttentionBean source, final int position) {
        ImageView imgHead = holder.getView(R.id.iv_head);
        ImageView imgCheck = holder.getView(R.id.iv_check);
        ImageView imgFocus = holder.getView(R.id.iv_focus_on);
        TextView tvName = holder.getView(R.id.tv_recommend_name);

        // The resize suffix is appended to icon as it stands; a failed load shows the default head
        // image instead.
        Glide.with(mContext)
                .load(source.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .error(R.mipmap.icon_default_head)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imgHead);
        tvName.setText(source.getNickName());

        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.detailClick(position);
                }
            }
        });
        imgFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.favClick(source.userId, position);
                }
            }
        });

        //判断是否选择了这个人，然后切换关注按钮和文字颜色
        if(source.isCheck()){
            // INVISIBLE rather than GONE keeps the button's space, so the name does not move when
            // the checked state flips.
            imgFocus.setVisibility(View.INVISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_161A2A));
        } else {
            imgFocus.setVisibility(View.VISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_8A8C94));

        }


    }
}
