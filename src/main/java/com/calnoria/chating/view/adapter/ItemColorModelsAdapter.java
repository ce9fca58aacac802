/*
 * Shows a list of strings as radio buttons in which at most one is checked; clicking the checked
 * one unchecks it. One value can be dimmed and disabled. A click unchecks the other attached rows
 * and flips the clicked row. It then records the position in selectedPosition, which every later
 * bind reads, and reports the text and new state to the listener.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;

public class ItemColorModelsAdapter extends RecyclerView.Adapter {
    private ArrayList<String> itemSizeColorSet;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Compared with each entry during bind; the matching row is dimmed and disabled, and null
     * disables no row.
     */
    private String disabledModel = "";
    private RecyclerView recyclerView;
    /**
     * Position of the single checked row, or NO_POSITION when none is checked. Bind reads it so
     * recycled rows show the right state.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;


    public interface OnItemClickListener {
        /**
         * Called after every click with the button's text and whether that button is now checked.
         */
        void OnItemClick(String text,boolean isCheck);
    }

    public ItemColorModelsAdapter(Context context, RecyclerView recyclerView, ArrayList<String> itemSizeSet) {
        this.context = context;
        this.itemSizeColorSet = itemSizeSet;
        this.recyclerView = recyclerView;
    }

    public void setDisabledModel(String disabledModel) {
        this.disabledModel = disabledModel;
    }

    /**
     * Swaps the list reference without notifying, so rows change only after the caller triggers a
     * notify.
     */
    public void setItemSizeColorSet(ArrayList<String> itemSizeColorSet) {
        this.itemSizeColorSet = itemSizeColorSet;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;

    }

    @NonNull

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemColorModelsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_colormodels2, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemColorModelsAdapter.ViewHolder viewHolder = (ItemColorModelsAdapter.ViewHolder) holder;
        viewHolder.tvColor.setText(itemSizeColorSet.get(position));
        // isSelect is reset from selectedPosition on every bind because a holder may previously
        // have shown another position.
        viewHolder.isSelect = position == selectedPosition;
        viewHolder.tvColor.setChecked(viewHolder.isSelect);

        // A match by reference or by equals both count, and the null check guards the equals call.
        // For example, disabledModel "XL" gives the "XL" row 0.3 alpha and disables it, while the
        // else branch restores reused rows.
        if (disabledModel != null && (disabledModel == itemSizeColorSet.get(position) || disabledModel.equals(itemSizeColorSet.get(position)))) {
            viewHolder.tvColor.setAlpha(0.3f);
            viewHolder.tvColor.setEnabled(false);
        } else {
            viewHolder.tvColor.setAlpha(1f);
            viewHolder.tvColor.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        return itemSizeColorSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_color)
        RadioButton tvColor;
        boolean isSelect = false;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tv_color)
        void onClick(RadioButton rb) {
            // Only rows attached to the RecyclerView are unchecked here; off-screen rows get their
            // state from selectedPosition when rebound.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                if(recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) != this) {
                    ((ViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i))).isSelect = false;
                    ((ViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i))).tvColor.setChecked(false);
                }
            }
            // Makes the click a toggle: a second click on position 2 sets isSelect false and
            // selectedPosition back to NO_POSITION.
            isSelect = !isSelect;
            selectedPosition = isSelect ? getAdapterPosition() : RecyclerView.NO_POSITION;
            rb.setChecked(isSelect);
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(rb.getText().toString(),isSelect);
            }
        }
    }


}
