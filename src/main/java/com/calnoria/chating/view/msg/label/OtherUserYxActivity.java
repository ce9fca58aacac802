/*
 * Shows the impression tags on another user's page in three parts: a fixed row of labels with
 * counts, a grid of preset impressions the viewer can toggle, and a row that mirrors what has been
 * toggled. onCreate sets up the window and binds the views. It then fills the counted row and the
 * preset grid. Tapping a preset flips its isSelect flag, adds or removes that same LabelData
 * object in chooseList, and rebuilds the chosen row from chooseList, so yxList and chooseList
 * share objects. All three adapters share one inflater, created on first use.
 */
package com.calnoria.chating.view.msg.label;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.data.LabelData;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description: ta的个性标签
 **/
public class OtherUserYxActivity extends BaseV4Activity {

    @BindView(R.id.top_title)
    TextView titleText;
    @BindView(R.id.tags_user)
    TagFlowLayout tags_user;
    @BindView(R.id.tags_choose)
    TagFlowLayout tags_choose;
    @BindView(R.id.tags_yx)
    TagFlowLayout tags_yx;
    /**
     * Labels shown with a count badge; only initUserYx fills this list.
     */
    List<LabelData> userYxList = new ArrayList<>();
    /**
     * Preset impressions. Index 0 is the add entry (isAdd true, no label) and the rest can be
     * toggled. Its elements are the same objects that are later put into chooseList.
     */
    List<LabelData> yxList = new ArrayList<>();
    /**
     * Toggled presets in tap order; the chosen row is rebuilt from this list after every tap.
     */
    List<LabelData> chooseList = new ArrayList<>();
    /**
     * Created on first use from whichever flow layout is built first; in onCreate that is
     * tags_user.
     */
    private LayoutInflater mInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this call comes first.
        this.supportRequestWindowFeature(1);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        setContentView(R.layout.activity_other_user_yx);
        // Binding has to follow setContentView so the annotated views exist, and has to come
        // before the init calls that use them.
        ButterKnife.bind(this);
        titleText.setText("印象");
        initUserYx();
        initYx();
    }
    private void initUserYx(){
        userYxList.add(new LabelData("可盐可甜"));
        userYxList.add(new LabelData("豪横"));
        userYxList.add(new LabelData("飒"));

        // With the three entries added above this branch is always taken; an empty list would hide
        // the row instead.
        if (userYxList.size() > 0) {
            tags_user.setVisibility(View.VISIBLE);
            if (mInflater == null) {
                mInflater = LayoutInflater.from(tags_user.getContext());
            }
            TagAdapter adapter = new TagAdapter(userYxList) {
                @Override
                public View getView(FlowLayout parent, final int position, Object o) {
                    View view = mInflater.inflate(R.layout.tags_flowlayout_num_item, tags_user, false);
                    TextView tvYx = view.findViewById(R.id.tv_yx);
                    TextView tvNum = view.findViewById(R.id.tv_num);
                    tvYx.setText(userYxList.get(position).label);
                    // The badge is a plus sign followed by num, so num 3 reads +3. Entries made
                    // with the label-only constructor keep num at 0 and read +0.
                    tvNum.setText("+" + userYxList.get(position).num);
                    return view;
                }
            };
            tags_user.setAdapter(adapter);
        } else {
            tags_user.setVisibility(View.GONE);
        }
    }

    private void initChooseYx() {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(tags_choose.getContext());
        }
        // Old tag views are removed before a new adapter is set, so each call redraws the row from
        // scratch and it matches chooseList.
        tags_choose.removeAllViews();
        TagAdapter adapter = new TagAdapter(chooseList) {
            @Override
            public View getView(FlowLayout parent, final int position, Object o) {
                View view = mInflater.inflate(R.layout.tags_flowlayout_select_item, tags_choose, false);
                TextView tvYx = view.findViewById(R.id.tv_yx);
                // Every chosen tag gets the filled background, the same one a selected preset
                // gets.
                tvYx.setBackgroundResource(R.drawable.solid_radius_ffeed0_6);
                tvYx.setText(chooseList.get(position).label);
                return view;
            }
        };
        tags_choose.setAdapter(adapter);
    }

    private void initYx() {
        yxList.add(new LabelData(true));
        yxList.add(new LabelData("可盐可甜"));
        yxList.add(new LabelData("豪横"));
        yxList.add(new LabelData("飒"));
        yxList.add(new LabelData("天然呆"));
        yxList.add(new LabelData("非常有魅力"));
        yxList.add(new LabelData("容易害羞"));
        yxList.add(new LabelData("傲娇"));
        yxList.add(new LabelData("卷王"));
        yxList.add(new LabelData("沙雕"));
        yxList.add(new LabelData("佛系"));
        yxList.add(new LabelData("有趣的灵魂"));
        yxList.add(new LabelData("萝莉"));
        yxList.add(new LabelData("精致的猪猪女孩"));
        yxList.add(new LabelData("虾系美男"));
        yxList.add(new LabelData("家里有矿"));
        yxList.add(new LabelData("治愈系"));
        yxList.add(new LabelData("凡尔赛之王"));
        yxList.add(new LabelData("腹黑"));
        if (yxList.size() > 0) {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(tags_yx.getContext());
            }
            TagAdapter adapter = new TagAdapter(yxList) {
                @Override
                public View getView(FlowLayout parent, final int position, Object o) {
                    View view = mInflater.inflate(R.layout.tags_flowlayout_select_item, tags_yx, false);
                    ImageView ivAdd = view.findViewById(R.id.iv_add);
                    TextView tv_yx = view.findViewById(R.id.tv_yx);
                    // The add entry shows only its icon and hides tv_yx. The listener below is set
                    // on tv_yx, so the icon has no click handling here.
                    if (yxList.get(position).isAdd) {
                        ivAdd.setVisibility(View.VISIBLE);
                        tv_yx.setVisibility(View.GONE);
                    } else {
                        ivAdd.setVisibility(View.GONE);
                        tv_yx.setVisibility(View.VISIBLE);
                        tv_yx.setText(yxList.get(position).label);
                    }
                    tv_yx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is the final parameter of getView, so the flip always hits
                            // the entry this view was made for.
                            yxList.get(position).isSelect = !yxList.get(position).isSelect;
                            if (yxList.get(position).isSelect) {
                                // An entry is added only when its flag turns true, so a preset is
                                // never in chooseList twice.
                                chooseList.add(yxList.get(position));
                                tv_yx.setBackgroundResource(R.drawable.solid_radius_ffeed0_6);
                            } else {
                                // LabelData does not override equals, so remove finds this exact
                                // instance. Tapping 飒 twice adds it and then removes it, leaving
                                // chooseList as before.
                                chooseList.remove(yxList.get(position));
                                tv_yx.setBackgroundResource(R.drawable.stroke_radius_9ca0ab_6);
                            }
                            // Rebuilds the chosen row so it shows the list change just made.
                            initChooseYx();
                        }
                    });
                    return view;
                }
            };
            tags_yx.setAdapter(adapter);
        }
    }
    @OnClick({})
    public void onClick(View view) {
        // When TimeUtils.isFastClick() returns true, the click is dropped.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @OnClick({R.id.top_plane})
    void cancel() {
        // Bound to top_plane by the generated binding; it closes the page unless
        // TimeUtils.isFastClick() returns true.
        if (TimeUtils.isFastClick()) {
            return;
        }
        finish();
    }
    /**
     * Opens this page with userId in the extras. from must be able to start activities, since no
     * new-task flag is set.
     */
    public static void jumpActivity(Context from, String userId) {
        Intent intent = new Intent(from, OtherUserYxActivity.class);
        intent.putExtra("userId", userId);
        from.startActivity(intent);
    }
}
