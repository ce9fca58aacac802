package com.calnoria.chating.view.selfview.adapter;

import android.content.Context;

import com.calnoria.chating.model.CommonListBean;

import java.util.List;

/**
 * 标签选择项：与 CheckEducationAdapter 相同的选中样式
 */
public class CheckTagsAdapter extends CheckEducationAdapter {

    public CheckTagsAdapter(Context context, List<CommonListBean> datas) {
        super(context, datas);
    }
}
