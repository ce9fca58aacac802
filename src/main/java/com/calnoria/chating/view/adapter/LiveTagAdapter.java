/*
 * Displays tags from a raw list of maps. Each entry holds a "tagInfo" map with tagNo, tagName,
 * liveandreserve and tagUrlLatest. Bind uses tagInfo to load the image through Glide, show the
 * live and reserve badges and store tagNo in the holder. A tap on the image passes the view and
 * that stored tagNo to OnTagClickListener. setData swaps the backing list and refreshes every row.
 */
package com.calnoria.chating.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveTagAdapter extends RecyclerView.Adapter<LiveTagAdapter.ViewHolder>{

    /**
     * Raw list. getInfo casts each element to Map, so any other element type fails with
     * ClassCastException during bind.
     */
    private List Infos = new ArrayList();
    private Activity context;
    private OnTagClickListener onTagClickListener;
    public interface OnTagClickListener{
        void OnClick(View view, String tagNo);
    }

    public LiveTagAdapter(Activity context, OnTagClickListener onTagClickListener) {
        this.context = context;
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Empties the old list, unless the same list is passed again, and then uses the caller's list
     * as it is. Later changes to that list show up here after a notify.
     */
    public void setData(ArrayList Infos){
        // clear empties the previous list object itself, so a caller still holding that list sees
        // it emptied too.
        if (this.Infos != Infos) {
            this.Infos.clear();
        }
        this.Infos=Infos;
        notifyDataSetChanged();
    }

    public Map getInfo(int i){
        return (Map) Infos.get(i);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.live_tags, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Map map = getInfo(position);
        List activityList = (List) map.get("activityInfo");
        Map tagInfo = (Map) map.get("tagInfo");
        // Both badges are hidden first so a reused holder drops its previous row's badges; only
        // the checks below show them again.
        holder.reserve.setVisibility(View.GONE);
        holder.live.setVisibility(View.GONE);
        // The image, badges and tagNo are set only when tagInfo is not blank; otherwise tagNo and
        // the image are cleared.
        if (!Utils.isNullOrBlank(tagInfo)) {
            String tagNo = (String) tagInfo.get("tagNo");
            String tagname = (String) tagInfo.get("tagName");
            String tagType = (String) tagInfo.get("liveandreserve");
            // Matched by substring, so one value can turn on both badges. "0,1" shows live and
            // reserve, "2" shows neither, and null skips both.
            if(tagType !=null){

               if(tagType.contains("0") ){
                   holder.live.setVisibility(View.VISIBLE);
               }
                if(tagType.contains("1")){
                    holder.reserve.setVisibility(View.VISIBLE);
                }

            }

            // DiskCacheStrategy.RESULT keeps the transformed image on disk rather than the source.
            Glide.with(context).load((String) tagInfo.get("tagUrlLatest")).diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(holder.img);
            holder.tagNo = tagNo;
        } else {
            holder.tagNo = null;
            // Cancels any pending load into img so an earlier request cannot fill the view after
            // it is cleared.
            Glide.clear(holder.img);
            holder.img.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return Infos.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they identify slots rather than tags.
        return i;
    }

   class ViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.Item_Tags_Img)
        ImageView img;
        @BindView(R.id.Item_Tags_Text)
        TextView text;
        @BindView(R.id.tv_long_show)
       TextView live;
        @BindView(R.id.tv_reserve_show)
       TextView reserve;
        /**
         * Set on every bind and null when tagInfo is blank; OnClick passes it on as is.
         */
        String tagNo ;
       public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
        @OnClick(R.id.Item_Tags_Img)
        void OnClick(View view){
           if(onTagClickListener !=null){
               onTagClickListener.OnClick(view,tagNo);
           }
        }

    }
}
