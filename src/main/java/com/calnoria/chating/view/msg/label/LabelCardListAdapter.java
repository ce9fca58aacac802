/*
 * Shows a vertical list of user cards, one row per YxCardData, each with an avatar, a nickname and
 * a relative time. onCreateViewHolder inflates the row layout, and the MyViewHolder constructor
 * binds its views through ButterKnife. onBindViewHolder then fills those views from mDataList,
 * inherited from BaseAdapter, and sets a row click that opens the user's page when the jump flag
 * allows it.
 */
package com.calnoria.chating.view.msg.label;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.data.YxCardData;

import java.util.ArrayList;

public class LabelCardListAdapter extends BaseAdapter<YxCardData> {

    /**
     * Defaults to true; setJump(false) leaves the click listener attached but makes it do nothing.
     */
    private boolean isJump = true;//点击是否进入用户主页

    public void setJump(boolean jump) {
        isJump = jump;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_yx_user_card, parent, false);
        // 实例化viewholder
        return new MyViewHolder(v);
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        YxCardData data = mDataList.get(position);
        // Appending "" turns a null nickname into the text "null" instead of passing null to
        // setText.
        viewHolder.tvName.setText(data.userVo.nickName + "");
        viewHolder.tvTimes.setText(TimeUtils.getTimeDistance(data.createDate));
        // A resize query is appended to the icon URL so a reduced image is fetched, and
        // DiskCacheStrategy.SOURCE keeps that downloaded source in the disk cache.
        Glide.with(viewHolder.imgHead.getContext()).load(data.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0")
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(viewHolder.imgHead);

        // Each bind sets a new listener that replaces the one from the row's previous position, so
        // a recycled row opens the user it currently shows.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isJump is read at click time, not at bind time, so setJump also affects rows
                // already on screen.
                if (isJump) {
                    OtherUserYxActivity.jumpActivity(viewHolder.layout.getContext(), data.userVo.userId);
                }
            }
        });

    }

    OnItemClickListener listener;

    public interface OnItemClickListener {

        void onAudioStartClicked(int position, String audioPath);

        void onAudioStopClicked();

        void onShowError(String message);

        void showPicDetail(ArrayList<FileUrlsEntity> list, int clickItemPos, int fromWhere, boolean isFile);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTimes;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
