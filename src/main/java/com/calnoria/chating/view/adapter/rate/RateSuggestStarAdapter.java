/*
 * Shows each AddressScore's display string in a row_suggest_star row and offers a span width
 * derived from that string's length, for use by a grid span lookup. onCreateViewHolder inflates
 * the row, onBindViewHolder copies the text into it, and getSpanSize reads the same mDataList
 * entry by position.
 */
package com.calnoria.chating.view.adapter.rate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.AddressScore;
import com.calnoria.chating.view.activity.R;

public class RateSuggestStarAdapter  extends BaseAdapter<AddressScore> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_suggest_star, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * The span grows by one for each two extra characters from length 8, from 3 up to a cap of 10.
     * For example, a 13-character string falls in the below-14 band and gets 6, and any string of
     * 20 or more characters gets 10. position must be a valid index into mDataList.
     */
    public int  getSpanSize (int position){
        int len0 = mDataList.get(position).getShowString().length();
        if(len0<8){
            return 3;
        }else if(len0<10){
            return 4;
        }else  if(len0<12){
            return 5;
        }else  if(len0<14){
            return 6;
        }else  if(len0<16){
            return 7;
        }else  if(len0<18){
            return 8;
        }else  if(len0<20){
            return 9;
        }else{
            return 10;
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder h = (MyViewHolder)holder;
        AddressScore addressScore = mDataList.get(position);
        h.tvSuggest.setText(addressScore.getShowString());
    }

    public class MyViewHolder  extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_suggest)
        TextView tvSuggest;

        /**
         * Binding in the constructor ensures tvSuggest is set before onBindViewHolder writes to
         * it.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }


}
