/*
 * Shows a list of avatar images from image path strings in a RecyclerView and reports the position
 * of a tapped avatar to an optional listener. setData installs the caller's list and refreshes
 * every row. onBindViewHolder then reads each string, turns it into a URL, appends an image-resize
 * query and has Glide load it into the row's ImageView. getItemCount and onBindViewHolder read the
 * same list object, so changes the caller makes to it show only after setData or a notify call.
 */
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
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class HeadImgPayAdapter extends RecyclerView.Adapter {


    /**
     * After setData this is the caller's own list object, so edits made to it outside the adapter
     * change what is shown.
     */
    private List<String> maplist;
    private LayoutInflater layoutInflater;
    private Context context;

    private OnItemClickListener myonItemClickListener;

    public void setmyOnItemClickListener(
            OnItemClickListener myonItemClickListener) {
        this.myonItemClickListener = myonItemClickListener;
    }

    public HeadImgPayAdapter(Context context) {
        this.context = context;
        maplist = new ArrayList<>();
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payhead_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each stored string goes through Utils.getRealImgUrl before the resize query is appended;
        // if loading fails, R.drawable.ic_launcher is shown instead.
        String url = Utils.getRealImgUrl(maplist.get(position));
        Glide.with(context)
                .load(url + "?x-oss-process=image/resize,w_150,limit_0")
                .error(R.drawable.ic_launcher)
                .into(viewHolder.realAvatar);

        // The position is captured when the row is bound. myonItemClickListener is read only when
        // the click happens, so a listener set after binding still receives clicks.
        viewHolder.realAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myonItemClickListener != null) {
                    myonItemClickListener.onItemClicked(position);
                }
            }
        });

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
            // ButterKnife.bind fills realAvatar through HeadImgPayAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);

        }

    }

    /**
     * Keeps listdata itself rather than a copy. clear() empties the previously held list when it is
     * a different list. listdata must not be null, since getItemCount reads its size.
     */
    public void setData(List<String> listdata) {
        if (maplist != listdata) {
            maplist.clear();
        }
        maplist = listdata;
        // The whole list is rebound because the adapter has no record of which items changed.
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClicked(int position);
    }
}
