/*
 * Shows a list of BankData entries as rows in a RecyclerView, each row displaying the entry's
 * string. Tapping a row passes that string to the ChooseBankListener given at construction.
 * getLetterPosition lets a caller find the first row whose letter matches a given letter. The list
 * is kept as passed in, so later changes to it appear after the usual notify calls.
 */
package com.calnoria.chating.view.eatPay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.eatPay.ChooseBankDialog;
import com.calnoria.chating.view.eatPay.data.BankData;

import java.util.List;

public class ChooseBankAdapter extends RecyclerView.Adapter<ChooseBankAdapter.ViewHolder> {


    List<BankData> simpleDatas;
    Context context;
    private ChooseBankDialog.ChooseBankListener listener;

    public ChooseBankAdapter(Context context, List<BankData> simpleData, ChooseBankDialog.ChooseBankListener listener) {
        this.context = context;
        this.simpleDatas = simpleData;
        this.listener = listener;
    }

    /**
     * Scans from the start and returns the first index whose stored letter equals the argument
     * lower-cased, or -1; stored letters must be lower case to match, e.g. letters ["a","b","b"]
     * with "B" gives 1.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < simpleDatas.size(); i++) {
            if (simpleDatas.get(i).getLetter().equals(letter.toLowerCase())) return i;
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_choose_bank, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.simpleData = simpleDatas.get(position);
        holder.tv_bank.setText(simpleDatas.get(position).getString());
        // Holders are recycled, so each bind replaces the previous click listener; with a null
        // listener a tap does nothing.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.select(simpleDatas.get(position).getString());
            }
        });

    }

    @Override
    public int getItemCount() {
        return simpleDatas.size();
    }

    /**
     * Looks up tv_bank once per holder so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView tv_bank;
        public BankData simpleData;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            tv_bank = view.findViewById(R.id.tv_bank);
        }
    }
}
