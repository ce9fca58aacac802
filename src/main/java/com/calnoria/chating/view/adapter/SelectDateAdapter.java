/*
 * Keeps an ascending list of dates without duplicates and shows each one as a button. Tapping a
 * button hands that date to the listener for deletion. addDate inserts a date at its sorted place,
 * removeDate deletes by equality and animates just that row, and setData swaps in a whole list.
 * Each holder remembers the Date it last bound, so a tap passes the right value even after the
 * holder is recycled.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectDateAdapter extends RecyclerView.Adapter<SelectDateAdapter.itemViewHolder>{
    private Context context;
    private List<Date> list;
    /**
     * May be null; taps are then ignored.
     */
    private OnItemClickListener listener;

    public void setItemClickListner(OnItemClickListener list){
        this.listener = list;
    }
    public SelectDateAdapter(Context context){
        this.context = context;
        this.list=new ArrayList<>();
    }

    public void setData(List<Date> dates){
        // The old list, if it is a different object, is cleared before replacement. addDate keeps
        // order only if the new list is already ascending.
        if(this.list != dates)
            this.list.clear();
        this.list = dates;
        notifyDataSetChanged();
    }

    public void removeDate(Date date){
        // indexOf compares with Date.equals, which means the same millisecond value. A date not in
        // the list is ignored.
        int index = list.indexOf(date);
        MyLog.i("testRemove","index:"+index);
        if(index>-1){
            list.remove(index);
            // Notifying only the removed index lets the RecyclerView animate that single row.
            notifyItemRemoved(index);
        }
    }

    public void addDate(Date date){
        // A date equal to one already held is skipped, though the view is still refreshed below.
        if(list.indexOf(date)==-1){
            if(list.size()==0)
                list.add(date);
            else{
                // A date later than the last element is appended without scanning.
                if(date.after(list.get(list.size()-1)))
                    list.add(date);
                else{
                    // At this point the date equals no element and is not after the last one, so
                    // it is before the last and the loop always inserts it. Example: [t1, t3] plus
                    // t2 fails t2 < t1, then passes t2 < t3, and is inserted at 1 to give [t1, t2,
                    // t3].
                    for(int i =0;i<list.size();i++){
                        if(date.before(list.get(i))){
                            list.add(i,date);
                            break;
                        }
                    }
                }
            }

        }
        notifyDataSetChanged();
    }
    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_time_del,parent,false);
        return new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(itemViewHolder holder, int position) {
        // Stores the bound date on the holder so the click handler created in the constructor
        // sends this row's current value.
        holder.date = list.get(position);
        String time = TimeUtils.formatStringForDate(TimeUtils.formatWithTimeChineseNoYearSplit,holder.date);
        holder.button.setText(""+time);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live list; a caller that changes it must notify the adapter itself.
     */
    public List<Date> getData(){
        return this.list;
    }

    public class itemViewHolder extends RecyclerView.ViewHolder{
        Button button;
        Date date;
        public itemViewHolder(View itemView) {
            super(itemView);
            button =itemView.findViewById(R.id.btn_item);
            // One click handler is created per holder. It reads the listener field at click time,
            // so a listener set later still receives taps.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.OnDelItem(date);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener{
        void OnDelItem(Date date);
    }
}
