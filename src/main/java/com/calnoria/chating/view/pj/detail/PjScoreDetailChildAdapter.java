/*
 * Fills the nested list inside each group row of PjScoreDetailAdapter. Every item shows the tag
 * and score of its umsGradeVo in a pill. The pill's background depends on the sign of the score,
 * and its width grows with the size of the score. dip2px turns the chosen width in dp into pixels
 * for the current screen.
 */
package com.calnoria.chating.view.pj.detail;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pj.PjScoreShowData;

import java.util.ArrayList;
import java.util.List;

public class PjScoreDetailChildAdapter extends RecyclerView.Adapter {

    private List<PjScoreShowData.PjScoreShow.Next> tagDataList = new ArrayList<>();
    //上下文内容
    private Context mContext;

    public PjScoreDetailChildAdapter(Context context, List<PjScoreShowData.PjScoreShow.Next> tagDataList) {
        this.tagDataList = tagDataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_pj_score_detail_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PjScoreShowData.PjScoreShow.Next data = tagDataList.get(position);
        viewHolder.tv_tag.setText((data.umsGradeVo.tag) + "");

        // Text color is reset to white on every bind, before the branches run, so a recycled
        // holder that last showed a zero score does not keep the gray text.
        viewHolder.tv_score.setText(data.umsGradeVo.score + "评");
        viewHolder.tv_score.setTextColor(Color.parseColor("#ffffff"));
        // Positive, negative and zero scores each get their own background, and the three branches
        // together cover every int value.
        if (data.umsGradeVo.score > 0) {
            viewHolder.layout_score.setBackgroundResource(R.drawable.solid_radius_7085d9_6_score_gradient);
        } else if (data.umsGradeVo.score < 0) {
            viewHolder.layout_score.setBackgroundResource(R.drawable.solid_radius_fd7c53_6_score_gradient);
        } else if (data.umsGradeVo.score == 0) {
            viewHolder.tv_score.setTextColor(Color.parseColor("#9CA0AB"));
            viewHolder.layout_score.setBackgroundResource(R.drawable.solid_radius_e8ecf4_6_score);
        }

        // newScore is the size of the score, so -7 becomes 7; Integer.MIN_VALUE negates to itself
        // and stays negative, so it takes the 40 dp branch.
        int newScore = data.umsGradeVo.score;
        if (data.umsGradeVo.score < 0) {
            newScore = -data.umsGradeVo.score;
        }

        // Width is 10 dp per point with a floor of 40 dp: score 7 gives 70 dp, score 3 gives 40
        // dp, and score 4 meets both rules at 40 dp.
        if (newScore > 4) {
            viewHolder.layout_score.getLayoutParams().width = dip2px(mContext, newScore * 10);
        } else {
            viewHolder.layout_score.getLayoutParams().width = dip2px(mContext, 40);
        }
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds positive results
     * to the nearest pixel: 25 dp at density 1.5 is 37.5, plus 0.5 gives 38.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        return tagDataList.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.layout_score)
        RelativeLayout layout_score;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
