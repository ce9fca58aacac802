/*
 * Shows a selectable list of saved addresses and tracks one chosen row by index. The choice is
 * mirrored into each address's is_default flag, "1" for chosen and "0" for not. setData seeds the
 * choice from the first flagged address, and onBindViewHolder re-reads it from the flag during
 * binding. Taps in the row holder toggle the choice and report through OnItemClickListener, and
 * remveData shifts it when a row is removed. Callers read the result with getSelectAddressId and
 * getSelectShowAddress.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class CartAddressInfoAdapter extends RecyclerView.Adapter<CartAddressInfoAdapter.PageVideoViewHolder> {

    private final LayoutInflater layoutInflater;
    private Context context;
    private List<MyAddress> models;

    private OnItemClickListener onItemClickListener;
    /**
     * Index into models of the selected address, or -1 when none is selected. Both getters check
     * for -1 before indexing.
     */
    private int currentSelect = -1;

    public CartAddressInfoAdapter(Context context) {
        this.context = context;
        this.models = new ArrayList<>();
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps currentSelect on the same address after a removal. Removing the selected row clears
     * the choice, and removing a row above it shifts the index down by one. For example, with the
     * selection at 3, removing row 1 leaves it at 2.
     */
    public void remveData(int pos) {
        this.models.remove(pos);
        if (pos == currentSelect) {
            currentSelect = -1;
        } else if (pos < currentSelect) {
            currentSelect--;
        }
        notifyItemRemoved(pos);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public PageVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_address_info2, parent, false);
        return new PageVideoViewHolder(view);
    }

    class PageVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_img)
        ImageView selectImg;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.cv_bg)
        CardView cvBg;

        public PageVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A long press reports the address id, the position and whether the address is flagged
            // "1". Returning true consumes the press, so no ordinary click follows.
            cvBg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (onItemClickListener != null) {
                        onItemClickListener.onLongClickItem(models.get(getAdapterPosition()).address_id, getAdapterPosition(),
                                "1".equals(models.get(getAdapterPosition()).is_default));
                    }
                    return true;
                }
            });

        }

        /**
         * The edit icon reports onUpdateClicked and then falls through into the card case, so it
         * also toggles the selection. Any other view id returns without changes.
         */
        @OnClick({R.id.cv_bg, R.id.img_edit})
        void itemClick(View v) {
            switch (v.getId()) {
                case R.id.img_edit:
                    if (onItemClickListener != null) {
                        onItemClickListener.onUpdateClicked(models.get(getAdapterPosition()), getAdapterPosition());
                    }
                case R.id.cv_bg:
                    break;
                default:
                    return;
            }

            // Tapping the selected row deselects it and redraws only that row. Otherwise the old
            // row is unflagged, the tapped row is flagged and reported, and the whole list redraws
            // so both rows update. For example, with the selection at 2, a tap on 5 sets model 2
            // to "0" and model 5 to "1", and currentSelect becomes 5.
            if (currentSelect == getAdapterPosition()) {
                currentSelect = -1;
                models.get(getAdapterPosition()).is_default = "0";
                notifyItemChanged(getAdapterPosition());
            } else {
                if (currentSelect != -1) {
                    models.get(currentSelect).is_default = "0";
                }
                currentSelect = getAdapterPosition();
                models.get(getAdapterPosition()).is_default = "1";
                if (onItemClickListener != null) {
                    onItemClickListener.onSelectItem(models.get(getAdapterPosition()), getAdapterPosition());
                }
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(final PageVideoViewHolder holder, final int position) {
        final MyAddress result = models.get(position);
        holder.tvAddress.setText(result.getShowAddress());
        // Binding a flagged row also moves currentSelect to it.
        if ("1".equals(result.is_default)) {
            currentSelect = position;
            holder.selectImg.setImageDrawable(context.getResources().getDrawable(R.drawable.select_yellow));
        } else {
            holder.selectImg.setImageDrawable(context.getResources().getDrawable(R.drawable.rate_select_no));
        }
    }

    public List<MyAddress> getData() {
        return models;
    }

    /**
     * The list is kept by reference. A null list reads as empty in getItemCount, and the first
     * address flagged "1" becomes the selection.
     */
    public void setData(List<MyAddress> models) {
        this.models = models;
        currentSelect = -1;
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                if ("1".equals(models.get(i).is_default)) {
                    currentSelect = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws the row at position from the model already held in the list.
     */
    public void updateSuccess(MyAddress address, int position) {
        this.notifyItemChanged(position);
    }

    public void clearData() {
        if (models != null) {
            this.models.clear();
        }
        currentSelect = -1;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public String getSelectShow() {
        return "0";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns an empty string when nothing is selected.
     */
    public String getSelectAddressId() {
        if (currentSelect != -1) {
            return models.get(currentSelect).address_id;
        } else {
            return "";
        }
    }

    public String getSelectShowAddress() {
        if (currentSelect != -1) {
            return models.get(currentSelect).getShowAddress();
        } else {
            return "";
        }
    }

    public interface OnItemClickListener {
        void onLongClickItem(String address_id, int position, boolean isDefault);

        void onSelectItem(MyAddress item, int position);

        void onUpdateClicked(MyAddress address, int position);
    }
}
