/*
 * A RecyclerView adapter that shows tag images loaded through ProTagInfoUtils. The list is read
 * once in the constructor, and its size fixes the item count. Each bound row loads its image path
 * with Glide and, when tapped, reports its tag name and the type "1" to the listener passed in the
 * constructor.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calnoria.chating.model.StaticImagesModel;
import com.calnoria.chating.utils.ProTagInfoUtils;
import com.calnoria.chating.view.activity.R;

import java.util.List;

public class AllItemTypesAdapter extends RecyclerView.Adapter<AllItemTypesAdapter.ViewHolder> {


    private Context context;

    private List<StaticImagesModel> taginfos;
    public AllItemTypesAdapter(Context context,OnItemClickListener listener) {
        this.context = context;
        ProTagInfoUtils proTagManager = new ProTagInfoUtils(context);
        // The list is never reloaded, so changes to the tags after construction do not appear
        // until a new adapter is built.
        taginfos = proTagManager.getTaginfos();
        this.listener = listener;
    }

    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String tags = taginfos.get(position).getPathrep();
        // Only the image is filled in; the bound text view is left as it is.
        Glide.with(context).load(tags).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click uses the position captured at bind time, not the holder's current
                // adapter position.
                listener.OnItemClick(taginfos.get(position).getName(), "1");
            }
        });

    }

    @Override
    public int getItemCount() {
        return taginfos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Item_Tags_Img)
        ImageView img;
        @BindView(R.id.Item_Tags_Text)
        TextView text;

        String tagType;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String tagName, String type);
    }

}
