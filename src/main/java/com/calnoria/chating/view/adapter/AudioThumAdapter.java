/*
 * Shows a list of music entries as thumbnails, each with a name and a selection mark; the first
 * row can also show a delete label. The host passes the list in with setData and hears about taps
 * through OnItemClickListener. The adapter only reports taps and never moves the highlight on its
 * own, so the host calls setClick or cancelClick to change it. currentClick holds the highlighted
 * position, or -1 for none, and beforClick holds the previous one so both rows can be redrawn. Row
 * 0 is special: it can show the user's own image and carries the custom name and the delete state.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.calnoria.chating.model.publish.MusicModel;
import com.calnoria.chating.view.activity.R;

import java.util.List;

public class AudioThumAdapter extends RecyclerView.Adapter<AudioThumAdapter.MyViewHolder> {

    public interface OnItemClickListener {
        void OnDelItemClickListener();
        void OnItemClickListener(int pos);
        void OnItemCancelListener(int pos);
    }

    /**
     * Controls whether row 0 shows the delete label; setHaveFile sets it, and setDIYName turns it
     * on.
     */
    private boolean haveFile;
    private int beforSelect = -1;
    private int currentSelect = 0;
    /**
     * Highlighted position, or -1 when none; a tap compares it with the holder's adapter position
     * to choose between a click and a cancel.
     */
    private int currentClick = -1;
    private int beforClick = -1;
    private final LayoutInflater layoutInflater;
    private Context mContext;
    private List<MusicModel> musicModels;
    private String userImg;
    private OnItemClickListener onItemClickListener;

    public AudioThumAdapter(Context context) {
        mContext = context;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears the highlight and keeps the old position so only that row is redrawn; nothing is
     * redrawn when no row was highlighted (-1).
     */
    public void cancelClick() {
        beforClick = currentClick;
        currentClick = -1;
        if (beforClick >= 0) {
            notifyItemChanged(beforClick);
        }
    }

    /**
     * Moves the highlight to index. Passing the current index returns early with no redraw.
     * Otherwise the new row is redrawn, and so is the old one if it was a real position. Example:
     * with the highlight at 2, setClick(5) redraws row 5 and then row 2.
     */
    public void setClick(int index) {
        if (currentClick == index) {
            return;
        }
        beforClick = currentClick;
        currentClick = index;
        notifyItemChanged(currentClick);
        if (beforClick >= 0) {
            notifyItemChanged(beforClick);
        }
    }

    public void setSelect(int index) {
    }

    public void setHaveFile(boolean haveFile) {
        this.haveFile = haveFile;
    }

    /**
     * Returns 0 before setData, so the list shows empty until data arrives.
     */
    public int getItemCount() {
        if (musicModels == null) {
            return 0;
        }
        return musicModels.size();
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_audio_thum, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Both branches set the same background, so only the select icon tells the highlighted row
     * from the others.
     */
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        MusicModel m = musicModels.get(position);
        holder.tvName.setText(m.tag_value);
        if (position == currentClick) {
            holder.imgThum.setBackgroundColor(mContext.getResources().getColor(R.color.white50));
            holder.imgSelect.setImageResource(R.drawable.icon_select_audio);
        } else {
            holder.imgThum.setBackgroundColor(mContext.getResources().getColor(R.color.white50));
            holder.imgSelect.setImageResource(R.drawable.icon_select_audio_no);
        }
        // Row 0 shows userImg in place of the model's image once one has been set; Glide loads the
        // image asynchronously into the thumbnail.
        if (position == 0 && this.userImg != null) {
            Glide.with(this.mContext).load(userImg).asBitmap().into(new BitmapImageViewTarget(holder.imgThum));
            holder.imgThum.setVisibility(View.VISIBLE);
        } else {
            Glide.with(this.mContext).load(m.img_path_latest).asBitmap().into(new BitmapImageViewTarget(holder.imgThum));
        }
        // Visibility is set in both cases on every bind, because a recycled holder may still carry
        // the state of another row.
        if (haveFile && position == 0) {
            holder.tvDel.setVisibility(View.VISIBLE);
        } else {
            holder.tvDel.setVisibility(View.GONE);
        }
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    /**
     * Clears the highlight because old positions mean nothing in the new list, then keeps the
     * given list reference as is and redraws every row.
     */
    public void setData(List<MusicModel> datas) {
        currentClick = -1;
        beforClick = -1;
        musicModels = datas;
        notifyDataSetChanged();
    }

    /**
     * Throws if index is out of range or if setData has not been called yet.
     */
    public MusicModel getData(int index) {
        return musicModels.get(index);
    }

    /**
     * Changes row 0's name in the model itself and turns on its delete label; the list must be set
     * and must not be empty.
     */
    public void setDIYName(String name) {
        musicModels.get(0).tag_value = name;
        haveFile = true;
        notifyItemChanged(0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * An inner, non-static class, so its click handlers read the adapter's listener and
     * currentClick at the moment of the tap.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_thum)
        ImageView imgThum;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_del)
        TextView tvDel;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgThum.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // A tap on the row that is already highlighted reports a cancel; a tap on
                        // any other row reports a click with its current adapter position.
                        if (currentClick == getAdapterPosition()) {
                            onItemClickListener.OnItemCancelListener(getAdapterPosition());
                        } else {
                            onItemClickListener.OnItemClickListener(getAdapterPosition());
                        }
                    }
                }
            });
            // Reports a delete, then hides the label and resets the name on the
            // view only. The model and haveFile are left unchanged.
            tvDel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnDelItemClickListener();
                    }
                    tvDel.setVisibility(View.GONE);
                    tvName.setText("我的音乐");
                }
            });
        }
    }
}
