/*
 * Lists chosen dates as rows in a RecyclerView, showing each as yyyy/MM/dd. When a start time is
 * set, a "start~end" time range is added under it. addDate keeps the list ascending and free of
 * duplicates, and removeDate drops an equal date with a single-row animation. setData and getData
 * hand the same list object back and forth, so later adds and removes change the caller's list
 * too.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ShowDateAdapter extends RecyclerView.Adapter<ShowDateAdapter.itemViewHolder> {

    private Context context;
    private List<Date> list;
    private boolean isRigthDel = true;
    private String startTime, endTime;
    private OnItemClickListener listener;

    public ShowDateAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    public void setItemClickListner(OnItemClickListener itemClickListner) {
        this.listener = itemClickListner;
    }

    /**
     * Stores the caller's list by reference. addDate and removeDate afterwards change that same
     * list.
     */
    public void setData(List<Date> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * indexOf relies on Date.equals, so only a date with the identical millisecond value is found.
     * Any other date leaves the list unchanged.
     */
    public void removeDate(Date date) {
        int index=list.indexOf(date);
        MyLog.i("testRemove","index:"+index);
        if (index>-1){
            list.remove(index);
            notifyItemRemoved(index);
        }
    }


    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Inserts in ascending order and skips exact duplicates. For example, with [Jan 1, Jan 5],
     * adding Jan 3 is not after Jan 5. The loop finds Jan 5 as the first later date at i=1 and
     * inserts before it, giving [Jan 1, Jan 3, Jan 5]. A date after the last one is appended.
     */
    public void addDate(Date date) {
        int index=list.indexOf(date);
        if(index==-1){
            if(list.size()==0){
                list.add(date);
            }else if(!date.after(list.get(list.size()-1))){
                for(int i=0;i<list.size();i++){
                    if(date.before(list.get(i))){
                        list.add(i,date);
                        break;
                    }
                }
            }else{
                list.add(date);
            }
        }
        // The whole list is redrawn even when the date was already present and nothing was added.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public itemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_issue_date,viewGroup, false);
        return new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull itemViewHolder itemViewHolder, int i) {
        Date  tm=list.get(i);

        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String showDate= TimeUtils.formatStringForDate(format,tm);

        // Concatenating with "" turns a null formatted result into the text "null" instead of
        // passing null to setText.
        itemViewHolder.tvDay.setText(""+showDate);

        // The time row appears only once a start time is set. It shows the start and end strings
        // joined by "~", for example "09:00~18:00".
        if(!StringUtils.isEmpty(this.startTime)){
                itemViewHolder.tvTime.setVisibility(View.VISIBLE);
                itemViewHolder.tvTime.setText(this.startTime+"~"+this.endTime);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<Date> getData() {
        return list;
    }

    public class itemViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay,tvTime;

        public itemViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvTime = itemView.findViewById(R.id.tv_time);

        }
    }

    public interface OnItemClickListener {
        void OnDelItem(Date date);
    }



}
