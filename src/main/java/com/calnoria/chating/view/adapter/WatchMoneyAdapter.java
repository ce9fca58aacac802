/*
 * Shows twelve fixed money amounts, one per row, and tracks a single selected row. Amounts come
 * from a static table indexed by position. A tap on a row's smile image reports the amount and
 * position to the registered listener, marks that row selected and rebinds every row so only it
 * appears selected. setSelect lets the caller preset the selection without triggering a redraw.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.view.activity.R;

public class WatchMoneyAdapter extends RecyclerView.Adapter {
    private OnItemClickListener myonItemClickListener;
    private Context context;
    private static int[] moneylist = new int[]{1, 5, 10, 20, 30, 40, 50, 60, 70, 80, 160, 200};
    /**
     * -1 means no row is selected, since no position equals it.
     */
    private int clickItem = -1;
    private final LayoutInflater layoutInflater;

    public WatchMoneyAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setmyOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.myonItemClickListener = onItemClickListener;
    }

    public void setSelect(final int position) {
        this.clickItem = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_watchmoney, null);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Position indexes moneylist directly, which holds because getItemCount returns its
        // length; position 3 gives 20.
        final int money = moneylist[position];
        final ViewHolder holder1 = (ViewHolder) holder;
        holder1.moneyItem.setSelected(position == clickItem);
        holder1.smile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myonItemClickListener != null) {
                    myonItemClickListener.onItemClicked(money, position);
                    // Selection only changes on a tap when a listener is set; notifyDataSetChanged
                    // rebinds all rows so the previously selected row is cleared.
                    clickItem = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return moneylist.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.smile)
        ImageView smile;
        @BindView(R.id.id_im_money)
        ImageView imMoney;
        @BindView(R.id.rl_money_item)
        RelativeLayout moneyItem;

        ViewHolder(View view) {
            super(view);
            // Binding fills smile, imMoney and moneyItem through
            // WatchMoneyAdapter$ViewHolder_ViewBinding, which throws if row_watchmoney lacks one
            // of those ids.
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener {
        void onItemClicked(int money, int position);
    }
}
