/*
 * Shows a fixed set of emoji as text cells and, on a tap, renders the tapped cell into a bitmap
 * for an EmojBitmapClick listener. The constructor fills mDataList from the emojiint code points
 * through getEmojList, so the list exists before any binding. onBindViewHolder sets each cell's
 * text. The holder's itemClick captures the TextView's drawing cache and passes a copy of it,
 * together with the emoji string, to the listener. Until setEmojBitmapClick supplies a listener,
 * taps do nothing.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class EmojAdapter extends BaseAdapter<String> {

    public EmojAdapter(){
        // Replaces the list BaseAdapter holds with the emoji strings built from emojiint.
        mDataList = getEmojList();
    }
    EmojBitmapClick listener;
    public void setEmojBitmapClick(EmojBitmapClick listener){
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_img, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DefaultViewHolder mHolder = (DefaultViewHolder) holder;
        String emoj = mDataList.get(position);
        mHolder.imgView.setText(emoj);
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_view)
        TextView imgView;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.img_view)
        void itemClick(){
            if(listener!=null){
                // Enabling the drawing cache lets getDrawingCache below return a rendering of the
                // view's current content.
                imgView.setDrawingCacheEnabled(true);
                imgView.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Copies the cache into a new mutable ARGB_8888 bitmap, so the listener gets its
                // own bitmap instead of the view's cache object.
                Bitmap bitmap = imgView.getDrawingCache().copy(Bitmap.Config.ARGB_8888,true);
                listener.emojBitmp(bitmap,mDataList.get(getAdapterPosition()));
            }
        }
    }


    private List<String> getEmojList(){
        List<String> list = new ArrayList<>();
        for(int i=0;i<emojiint.length;i++){
            // Character.toChars yields one char for a code point inside the BMP, such as 0x2702,
            // and a surrogate pair above 0xFFFF, such as 0x1f601. Either way, each list entry
            // holds exactly one code point.
            list.add(new String(Character.toChars(emojiint[i])));
        }

        return list;
    }

    /**
     * Code points in display order; the list's size and order follow this array one to one.
     */
    public static int[] emojiint = {0x1f601, 0x1f602,
            0x1f603, 0x1f604, 0x1f605, 0x1f606, 0x1f609, 0x1f60a, 0x1f60b,
            0x1f60c, 0x1f60d, 0x1f60e, 0x1f60f, 0x1f612, 0x1f613, 0x1f614,
            0x1f616, 0x1f618, 0x1f61a, 0x1f61c, 0x1f61d, 0x1f61e, 0x1f620,
            0x1f621, 0x1f622, 0x1f623, 0x1f624, 0x1f625, 0x1f628, 0x1f629,
            0x1f62a, 0x1f62b, 0x1f62d, 0x1f630, 0x1f631, 0x1f632, 0x1f633,
            0x1f634, 0x1f635, 0x1f637, 0x1f638, 0x1f639, 0x1f63a, 0x1f63b,
            0x1f63c, 0x1f63d, 0x1f63e, 0x1f63f, 0x1f64f, 0x2702, 0x2703,
            0x2704, 0x2705, 0x2706, 0x2707, 0x2708, 0x2709, 0x270a,
            0x270b, 0x270c, 0x270f};

    public interface EmojBitmapClick{
        void emojBitmp(Bitmap image,String name);
    }
}
