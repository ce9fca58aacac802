/*
 * Flattens recharge history grouped by month into one RecyclerView list of header rows and entry
 * rows. setData(group, child) merges incoming month labels and their ReHistory lists into
 * groupList and childList. setModel then rebuilds models as each group's header map followed by
 * one map per entry. One layout serves both kinds of row, and onBindViewHolder tells them apart by
 * the isGroup string. cleanData empties all three lists for a fresh start.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.model.ReHistory;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReChargeHistoryXAdapter extends RecyclerView.Adapter<ReChargeHistoryXAdapter.ChilderHolder>{

    private List<Map> models;
    private final LayoutInflater layoutInflater;
    /**
     * groupList and childList are index-aligned: childList[i] holds the entries for the label
     * groupList[i], and every change keeps their sizes equal.
     */
    private List<String> groupList=new ArrayList<>();
    private ArrayList<List<ReHistory>> childList = new ArrayList<>();

    public ReChargeHistoryXAdapter(Context context){
        this.models = new ArrayList<>();
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void cleanData(){
        groupList.clear();
        childList.clear();

        models.clear();
    }
    /**
     * group and child must be the same length and in matching order. Example: groupList [A] with 2
     * entries, incoming group [A, B] and child [[x], [y]]; A ends with 3 entries, and B is
     * appended holding [y].
     */
    public void setData(List<String> group, ArrayList<List<ReHistory>> child){
        Boolean exite = false;
        if(groupList.size()>0) {

            for (int i = 0; i < group.size(); i++) {
                exite = false;
                for (int j = 0; j < groupList.size(); j++) {
                    if (group.get(i).equals(groupList.get(j))) {
                        // Building a new merged list, rather than adding into the stored one,
                        // leaves unchanged the child list a caller passed in earlier.
                        List<ReHistory> merged = new ArrayList<>(childList.get(j));
                        merged.addAll(child.get(i));
                        childList.set(j, merged);
                        exite = true;
                    }
                }
                // A label seen for the first time goes to the end, so groups keep first-seen
                // order.
                if (!exite) {
                    groupList.add(group.get(i));
                    childList.add(child.get(i));
                    exite = false;
                }
            }
        }else{
            // On the first load, the incoming child lists themselves are stored, not copies.
            groupList.addAll(group);
            childList.addAll(child);
        }
        // With no groups, models is not rebuilt, but the view is still refreshed.
        if(groupList.size()>0)
            setModel();
        notifyDataSetChanged();
    }

    /**
     * Example: groups [A, B] with 2 and 1 entries give models of size 5: header A, entry, entry,
     * header B, entry.
     */
    public void setModel(){
        models.clear();
        for(int i = 0;i<groupList.size();i++){
            Map map =new HashMap();
            map.put("isGroup","true");
            map.put("month",groupList.get(i));
            models.add(map);

            for(int j =0;j<childList.get(i).size();j++){
                Map cMap = new HashMap();
                cMap.put("isGroup","false");
                cMap.put("money",childList.get(i).get(j).getMoney());
                cMap.put("time",childList.get(i).get(j).getTime());
                cMap.put("state",childList.get(i).get(j).getState());

                models.add(cMap);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (this.models != null) ? this.models.size() : 0;
    }
    @Override
    public ChilderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = this.layoutInflater.inflate(R.layout.row_rehistory_child, parent, false);
        return new ChilderHolder(view);
    }
    @Override
    public void onBindViewHolder(ChilderHolder holder, int position) {
        Map map = models.get(position);

        // isGroup holds the strings "true" or "false". Maps supplied through setData(List<Map>)
        // must carry this key, or this line throws.
        if(map.get("isGroup").equals("true")){
            // A header row hides the entry container and only sets the month text.
            holder.rlMain.setVisibility(View.GONE);
            holder.tvMomth.setText((String)map.get("month"));
        }else {
            holder.rlMain.setVisibility(View.VISIBLE);
            holder.tvTime.setText((String)map.get("time"));
            holder.tvMoney.setText((String)map.get("money"));
        }
    }

    /**
     * Replaces the flattened rows directly and bypasses groupList and childList. The next
     * setData(group, child) that leaves any group rebuilds models from the grouped lists and
     * discards these rows.
     */
    public void setData(List<Map> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * Appends flat rows without touching the grouped lists, so the next setModel drops them.
     */
    public void addData(List<Map> datas) {
        models.addAll(datas);
        notifyDataSetChanged();
    }

    public List<Map> getData() {
        return this.models;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void hideTag(){

    }

    static class ChilderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_main) RelativeLayout rlMain;
        @BindView(R.id.tv_month) TextView tvMomth;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_money) TextView tvMoney;

        public ChilderHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);
        }
    }
}
