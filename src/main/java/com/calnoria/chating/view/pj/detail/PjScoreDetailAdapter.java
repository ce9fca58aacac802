/*
 * Shows a vertical list of groups, where each row prints the group's tag and holds its own nested
 * RecyclerView filled by a PjScoreDetailChildAdapter built from that group's nextList.
 * onCreateViewHolder inflates a row. The ViewHolder constructor has ButterKnife fill tv_tag and
 * recyclerView. onBindViewHolder then fills the row for a position from the list given to the
 * constructor.
 */
package com.calnoria.chating.view.pj.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pj.PjScoreShowData;

import java.util.ArrayList;
import java.util.List;

public class PjScoreDetailAdapter extends RecyclerView.Adapter {

    private List<PjScoreShowData.PjScoreShow> tagDataList = new ArrayList<>();
    //上下文内容
    private Context mContext;

    /**
     * The caller's list is kept by reference and replaces the field's initial empty list, so the
     * caller must notify the adapter after changing it.
     */
    public PjScoreDetailAdapter(Context context, List<PjScoreShowData.PjScoreShow> tagDataList) {
        this.tagDataList = tagDataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_pj_score_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PjScoreShowData.PjScoreShow data = tagDataList.get(position);
        // Appending an empty string turns any tag value into text; a null tag shows as "null".
        viewHolder.tv_tag.setText(data.tag + "");

        // A new layout manager and child adapter are set on every bind, so a recycled row never
        // keeps the previous group's items.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        PjScoreDetailChildAdapter childTagAdapter = new PjScoreDetailChildAdapter(mContext, data.nextList);
        viewHolder.recyclerView.setAdapter(childTagAdapter);
    }

    @Override
    public int getItemCount() {
        return tagDataList.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.recy_view)
        RecyclerView recyclerView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
