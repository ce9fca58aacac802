/*
 * Binds each report target in a complaint record to a small row showing its avatar and at most one
 * badge. Type "2" shows tvShangjia, type "1" shows tvFaqi, and any other value shows neither. Each
 * row therefore carries only type and userVo into the view.
 */
package com.calnoria.chating.view.order.report;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * CompaintMutliRecordUserAdapter
 * 申诉记录人摘
 */
public class CompaintMutliRecordUserAdapter extends CommonAdapter<CompaintRecordData.StReportTarget> {

    Context context;

    /**
     * Every row is inflated from the multi-user record layout.
     */
    public CompaintMutliRecordUserAdapter(Context context, List<CompaintRecordData.StReportTarget> list) {
        super(context, R.layout.adapter_compaint_record_mutli_user, list);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, CompaintRecordData.StReportTarget data, final int position) {
        RoundedImageView ivPersonHead = holder.getView(R.id.iv_person_head);
        TextView tvFaqi = holder.getView(R.id.tv_faqi);
        TextView tvShangjia = holder.getView(R.id.tv_shangjia);

        // Both badges are hidden before the type check so a recycled row never keeps a badge from
        // its earlier binding.
        tvFaqi.setVisibility(View.GONE);
        // The avatar comes from data.userVo.icon, loaded with the base adapter's mContext.
        UiUtils.loadImage(ivPersonHead, data.userVo.icon, mContext);

        tvFaqi.setVisibility(View.GONE);
        tvShangjia.setVisibility(View.GONE);

        //1用户申诉，2商家申述
        if(data.type.equals("2")){
            tvShangjia.setVisibility(View.VISIBLE);
        }else if(data.type.equals("1")){
            tvFaqi.setVisibility(View.VISIBLE);
        }else{
            tvFaqi.setVisibility(View.GONE);
            tvShangjia.setVisibility(View.GONE);
        }

        ivPersonHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
