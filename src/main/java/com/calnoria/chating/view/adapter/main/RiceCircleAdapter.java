/*
 * Adapts MsgManageNew items to rows of the fice_circle_fragment_item layout through CommonAdapter.
 * The library inflates that layout for each row and passes the holder, item and position to
 * convert, which leaves the row unchanged.
 */
package com.calnoria.chating.view.adapter.main;

import android.content.Context;

import com.calnoria.chating.model.partner.MsgManageNew;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RiceCircleAdapter extends CommonAdapter<MsgManageNew>
{

    public RiceCircleAdapter(Context context, List<MsgManageNew> mDatas)
    {
        super(context, R.layout.fice_circle_fragment_item, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, MsgManageNew c, int position)
    {
    }

}
