/*
 * Shows a list of PjTagData groups: each row inflates adapter_pj_tag_first, shows the group's tag
 * and fills its inner RecyclerView with a PjTagNextAdapter over the group's nextList. The outer
 * list is kept by reference, not copied, so changes the caller makes appear once this adapter is
 * notified.
 */
package com.calnoria.chating.view.pj;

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

import java.util.ArrayList;
import java.util.List;

public class PjTagFirstAdapter
        extends RecyclerView.Adapter {
    private List<PjTagData> tagDataList = new ArrayList<>();
    private Context mContext;

    public PjTagFirstAdapter(Context context, List<PjTagData> tagDataList) {
        this.tagDataList = tagDataList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_pj_tag_first, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        PjTagData data = tagDataList.get(position);
        viewHolder.tv_tag.setText(data.tag + "");
        // A new vertical LinearLayoutManager and nested adapter are set on every bind, so a
        // recycled row never keeps the previous group's children.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        PjTagNextAdapter pjTagAdapter = new PjTagNextAdapter(mContext, data.nextList);
        viewHolder.recyclerView.setAdapter(pjTagAdapter);
    }

    @Override
    public int getItemCount() {
        return tagDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.recy_view)
        RecyclerView recyclerView;

        ViewHolder(View view) {
            super(view);
            // Fills tv_tag and recyclerView through PjTagFirstAdapter$ViewHolder_ViewBinding; a
            // layout lacking either id fails here.
            ButterKnife.bind(this, view);
        }
    }
}
