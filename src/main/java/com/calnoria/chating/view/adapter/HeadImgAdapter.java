package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calnoria.chating.model.TribeUsers;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one avatar per TribeUsers entry. Rows whose user id equals blackUserId are left unbound.
 */
public class HeadImgAdapter extends RecyclerView.Adapter {

    private List<TribeUsers> maplist;
    private LayoutInflater layoutInflater;
    private Context context;
    private boolean isLive = false;
    private String mTribeid = "";
    private String blackUserId = "";

    public HeadImgAdapter(Context context, String blackUserId, boolean isLive) {
        this.context = context;
        this.isLive = isLive;
        this.blackUserId = blackUserId;
        maplist = new ArrayList<>();
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public HeadImgAdapter(Context context, String blackUserId, boolean isLive, String mTribeid) {
        this.context = context;
        this.isLive = isLive;
        this.mTribeid = mTribeid;
        this.blackUserId = blackUserId;
        maplist = new ArrayList<>();
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private OnItemClickListener myonItemClickListener;

    public void setmyOnItemClickListener(
            OnItemClickListener myonItemClickListener) {
        this.myonItemClickListener = myonItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_imghead_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every entry's getUserId() must be non-null, since equals is called on it. The row for
        // blackUserId gets no image load and no click listener.
        if (!maplist.get(position).getUserId().equals(blackUserId)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The icon URL goes through Utils.getRealImgUrl before loading. Glide shows
            // ic_launcher if the load fails.
            String url = Utils.getRealImgUrl(maplist.get(position).getIconUrl());
            Glide.with(context)
                    .load(url)
                    .error(R.drawable.ic_launcher)
                    .into(viewHolder.realAvatar);

            viewHolder.realAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Navigator();
                }
            });
        }
    }


    @Override
    public int getItemCount() {

        return maplist.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.real_avatar)
        ImageView realAvatar;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    /**
     * Keeps listdata itself, not a copy, so later edits by the caller show after the next notify.
     * clear() empties the list held until now, unless listdata is that same list. listdata must
     * not be null, because getItemCount reads its size.
     */
    public void setData(List<TribeUsers> listdata) {
        if (maplist != listdata)
            maplist.clear();
        maplist=listdata;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClicked(int position);
    }
}
