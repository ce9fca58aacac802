/*
 * Bottom sheet offering eight fixed profile tags (two appearance choices, one education choice and
 * five age bands) and reporting the chosen one to a FilterListener as a type code plus an age
 * range. The tab position given to setListener decides which tag is drawn highlighted when the
 * adapter builds its views. A tap that reaches a listener stores the new position in that same
 * field, calls back and dismisses.
 */
package com.calnoria.chating.view.pz.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PzFilterHxDialog extends BaseBottomDialog {

    @BindView(R.id.fl_pz_filter)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private List<String> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private TagAdapter tagAdapter;
    private FilterListener listener;
    /**
     * Index of the highlighted tag, 0 by default; getView reads it, and each tap that reaches a
     * listener overwrites it.
     */
    private int selectTabPosHX = 0;

    public PzFilterHxDialog() {
    }

    public void setListener(FilterListener listener, int selectTabPosHX) {
        this.listener = listener;
        this.selectTabPosHX = selectTabPosHX;
    }

    @Override
    public void initData() {
        mInflater = LayoutInflater.from(getContext());
        tv_title.setText("画像");
        list.clear();
        list.add("帅哥多");
        list.add("靓女多");
        list.add("学历高");
        list.add("18岁以下");
        list.add("18-24岁");
        list.add("24-30岁");
        list.add("30-36岁");
        list.add("36岁以上");

        tagAdapter = new TagAdapter(list) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView mTextView = (TextView) mInflater.inflate(R.layout.search_flowlayout_item,
                        flowLayout, false);
                mTextView.setText(list.get(position));

                // Only the tag matching the stored position gets dark text on the highlight
                // background; every other tag is drawn grey on the pale background.
                if (selectTabPosHX == position) {
                    mTextView.setTextColor(Color.parseColor("#161A2A"));
                    mTextView.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                } else {
                    mTextView.setTextColor(Color.parseColor("#9CA0AB"));
                    mTextView.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                }
                return mTextView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // The lambda's position parameter shadows the field, so the field changes only through the
        // explicit this reference below.
        flowLayout.setOnTagClickListener((view, selectTabPosHX, parent) -> {
            if (listener != null) {
                // Each of the eight tags sets either a type or an age range, not both: the first
                // three leave the ages at -1, and the age bands leave type at 0. For example,
                // position 5 reports type 0 with min 24 and max 30, and position 3 reports min -1
                // and max 18.
                int type = 0;
                int hxAgeMax = -1;
                int hxAgeMin = -1;
                this.selectTabPosHX = selectTabPosHX;
                if (selectTabPosHX == 0) {//帅哥
                    type = 1;
                } else if (selectTabPosHX == 1) {//靓女
                    type = 2;
                } else if (selectTabPosHX == 2) {
                    type = 10;
                } else if (selectTabPosHX == 3) {
                    hxAgeMin = -1;
                    hxAgeMax = 18;
                } else if (selectTabPosHX == 4) {
                    hxAgeMin = 18;
                    hxAgeMax = 24;
                } else if (selectTabPosHX == 5) {
                    hxAgeMin = 24;
                    hxAgeMax = 30;
                } else if (selectTabPosHX == 6) {
                    hxAgeMin =  30;
                    hxAgeMax = 36;
                } else if (selectTabPosHX == 7) {
                    hxAgeMin = 36;
                    hxAgeMax = 100;
                } else {
                    hxAgeMin = 0;
                    hxAgeMax = 0;
                }
                listener.onFilter(type, hxAgeMin, hxAgeMax, selectTabPosHX);
            }
            dismiss();
            return true;
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_filter;
    }

    @OnClick({R.id.iv_close_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_filter:
                dismiss();
                break;
        }
    }


    public interface FilterListener {
        void onFilter(int type, int min_age, int max_age, int position);
    }


}
