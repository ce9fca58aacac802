/*
 * Shows selectable animated sticker images in a RecyclerView, built on BaseAdapter's inherited
 * item list of GifSelectModel entries. Each entry holds a file path and a selected flag. Selection
 * is written through setInitSelect or selectItem and read back through getSelectItems as file
 * paths. A tap on an image does not change the flag itself. It only reports the path, position and
 * current flag to the registered PasterItemSelectListener, which can then call selectItem.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.publish.GifSelectModel;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class PasterGifAdapter extends  BaseAdapter<GifSelectModel> {

    private String TAG= PagerAdapter.class.getSimpleName();
    private Context context;
    PasterItemSelectListener pasterItemSelectListener;
    public PasterGifAdapter(Context context, String[] resources) {
        this.context = context;
    }




    /**
     * Marks every item whose filePath equals any path in the list. It compares every item with
     * every path and never clears earlier selections. StringUtils.equals treats two nulls as equal
     * and null against text as unequal.
     */
    public void setInitSelect(ArrayList<String> slectList){
        for(int i =0;i<mDataList.size();i++){
            for(int j=0;j<slectList.size();j++){
                if(StringUtils.equals(mDataList.get(i).filePath,slectList.get(j))){
                    mDataList.get(i).isSelect = true;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the paths in list order. A null list gives an empty result, and null entries are
     * skipped.
     */
    public ArrayList<String> getSelectItems() {
        ArrayList<String> slectList = new ArrayList<>();
        if (mDataList == null) {
            return slectList;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) != null) {
                if (mDataList.get(i).isSelect) {
                    slectList.add(mDataList.get(i).filePath);
                }
            }
        }
        return slectList;
    }

    /**
     * The index must be a valid position in the list. Only that row is redrawn.
     */
    public void selectItem(boolean isSelect, int index) {
        mDataList.get(index).isSelect = isSelect;
        notifyItemChanged(index);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_paster_select, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GifSelectModel gifSelectModel = mDataList.get(position);
        // asGif asks Glide to decode the file as an animated GIF, so the sticker plays in the
        // cell.
        Glide.with(viewHolder.pasterview.getContext())
                .load(gifSelectModel.filePath)
                .asGif()
                .into(viewHolder.pasterview);

        // Visibility is set in both directions because recycled holders keep the mark state of the
        // item they showed before.
        viewHolder.imgSelect.setVisibility(gifSelectModel.isSelect?View.VISIBLE:View.GONE);
    }

  class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.pasterview)
        ImageView pasterview;

        @BindView(R.id.img_select)
        View imgSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.pasterview})
        public void onViewClicked(View view) {
            switch (view.getId()){
                case  R.id.pasterview:
                    // getAdapterPosition returns NO_POSITION while the item is being removed or
                    // the data change is still pending. The guard avoids indexing the list with
                    // -1.
                    int position = getAdapterPosition();
                    if (pasterItemSelectListener != null && position != RecyclerView.NO_POSITION) {
                        // The flag passed is the item's current state, not a toggled one. The
                        // index passed is the layout position, which can differ from the adapter
                        // position used for the lookup while updates are pending.
                        pasterItemSelectListener.pasterItemSelect(mDataList.get(position).filePath, getLayoutPosition(),mDataList.get(position).isSelect);
                    }
                    break;
            }
        }

    }

    public void setPasterItemSelectListener(PasterItemSelectListener pasterItemSelectListener) {
        this.pasterItemSelectListener = pasterItemSelectListener;
    }



    public interface PasterItemSelectListener {
        void pasterItemSelect(String imgPath, int index,boolean isSelect);
    }
}
