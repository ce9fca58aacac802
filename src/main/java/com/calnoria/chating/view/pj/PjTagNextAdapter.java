/*
 * Shows one row per PjTagData.Next, with its tag and a five-column grid of candidate scores from
 * scoreList from which the user picks one. The pick is written straight into the Next object's
 * scroe field, so the list handed in by PjTagFirstAdapter carries the choices and a rebind shows
 * the same selection. Each bind builds a new PjTagScoreAdapter whose click listener updates both
 * scroe and the isSelect flags it displays.
 */
package com.calnoria.chating.view.pj;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class PjTagNextAdapter
        extends RecyclerView.Adapter {
    private List<PjTagData.Next> tagDataList = new ArrayList<>();
    private Context mContext;

    public PjTagNextAdapter(Context context, List<PjTagData.Next> tagDataList) {
        this.tagDataList = tagDataList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_pj_tag_next, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Spacing is added once per holder here and not on bind, because each addItemDecoration
        // call adds another decoration and the offsets would pile up on rebinding.
        viewHolder.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Four pixels on every side gives eight pixels between neighbouring score cells
                // and four at the grid's edges.
                int space = 4;
                outRect.set(space, space, space, space);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final PjTagData.Next pjTagData = tagDataList.get(position);
        viewHolder.tv_tag.setText(pjTagData.tag + "");

        // Score items are rebuilt from scoreList on every bind, with isSelect taken from the
        // chosen value kept in pjTagData.scroe.
        final PjTagScoreAdapter adapter = new PjTagScoreAdapter();
        final List<PjTagScoreData> scoreDataList = new ArrayList<>();
        for (int score : pjTagData.scoreList) {
            PjTagScoreData data = new PjTagScoreData();
            data.score = score;
            // For example, scoreList {-2,-1,0,1,2} with scroe 1 marks only the fourth item
            // selected; if scroe matches no score, none is.
            data.isSelect = data.score == pjTagData.scroe;
            scoreDataList.add(data);
        }
        adapter.setitemClickListener(new PjTagScoreAdapter.ItemClickListener() {
            @Override
            public void onItemSelect(int position) {
                // All flags are cleared first, so exactly one score is selected after the click;
                // the negation below then always yields true.
                for (PjTagScoreData data : scoreDataList) {
                    data.isSelect = false;
                }
                pjTagData.scroe = scoreDataList.get(position).score;
                scoreDataList.get(position).isSelect = !scoreDataList.get(position).isSelect;
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setData(scoreDataList);

        viewHolder.recyclerView.setAdapter(adapter);
        viewHolder.recyclerView.setHasFixedSize(true);
        // With five columns, seven scores lay out as a row of five and a row of two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        viewHolder.recyclerView.setLayoutManager(manager);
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
            ButterKnife.bind(this, view);
        }
    }
}
