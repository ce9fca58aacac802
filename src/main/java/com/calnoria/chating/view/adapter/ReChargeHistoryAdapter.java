/*
 * Lists recharge records in a RecyclerView, with one row per map that holds the keys payType,
 * money and createDate. The list starts empty, so getItemCount and addData work before any setData
 * call. Every change is followed by a full refresh. For each row, onBindViewHolder shows the pay
 * way, the amount prefixed with ￥, and the date passed through TimeUtils.getLocalTimeZoneString
 * and Utils.ReplaceString.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReChargeHistoryAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<Map<String,Object>> mapList;
    public ReChargeHistoryAdapter(Context context){
        mContext = context;
        mapList = new ArrayList<>();
    }
    public void setData(List<Map<String,Object>> datas){
        // The held list is cleared before the new one replaces it, so a list the caller passed
        // earlier is emptied as well, unless that same list is passed again.
        if (mapList != datas) mapList.clear();
        this.mapList = datas;
        notifyDataSetChanged();
    }
    public void addData(List<Map<String,Object>> datas){
        // Appends into whichever list setData last stored, so that caller-owned list changes too.
        mapList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_recharge_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        Map<String,Object> map = mapList.get(position);
        viewHolder.tvTitle.setText(Utils.GetPayWay((String) map.get("payType")));
        // Going through toString accepts the amount either as a number or as text: Integer 12 and
        // "12.5" both parse. A missing key or non-numeric text throws instead.
        Double money = Double.parseDouble(map.get("money").toString());
        viewHolder.tvMoneyValue.setText("￥"+ Utils.getDoubleStr(money));
        // Concatenating with "" turns a missing createDate into the text "null" before it is
        // converted.
        String date = Utils.ReplaceString(TimeUtils.getLocalTimeZoneString(""+map.get("createDate")));
        viewHolder.tvCreateDate.setText(date);
    }

    @Override
    public int getItemCount() {
        return mapList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_create_date) TextView tvCreateDate;
        @BindView(R.id.tv_money_value) TextView tvMoneyValue;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
