/*
 * Bottom dialog in which the current user picks impression tags from a preset grid and submits
 * them. initData builds the grid. Each tap on a preset flips its isSelect, adds or removes that
 * object in chooseList and redraws the chosen row from that list. The confirm button sends the
 * labels in chooseList, in tap order, with the current user id through Utils.addLabel. When the
 * response state is 0, the listener is told and the dialog closes. The cancel button only closes
 * it.
 */
package com.calnoria.chating.view.msg.label.dialog;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.data.LabelData;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description: 添加印象标签弹框
 **/

public class PostLableDialog extends BaseBottomDialog {
    @BindView(R.id.tags_choose)
    TagFlowLayout tags_choose;
    @BindView(R.id.tags_yx)
    TagFlowLayout tags_yx;
    /**
     * Presets with the add entry last; the same objects are placed in chooseList when toggled on.
     */
    List<LabelData> yxList = new ArrayList<>();
    /**
     * Selected presets in tap order; both the chosen row and the submitted labels come from this
     * list.
     */
    List<LabelData> chooseList = new ArrayList<>();
    List<LabelData> chooseList2 = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * May be null; it is called only after a successful submit.
     */
    private CheckListListener listener;

    /**
     * If this is not called before confirm, listener stays null and success shows only as a toast.
     */
    public void setData(List<LabelData> chooseList2, CheckListListener listener) {
        this.listener = listener;
        this.chooseList2 = chooseList2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_post_lable;
    }

    @Override
    public void initData() {
        initYx();
    }


    private void initChooseYx() {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(tags_choose.getContext());
        }
        // Clears old views before setting a fresh adapter, so each call redraws the row from
        // chooseList alone.
        tags_choose.removeAllViews();
        TagAdapter adapter = new TagAdapter(chooseList) {
            @Override
            public View getView(FlowLayout parent, final int position, Object o) {
                View view = mInflater.inflate(R.layout.tags_flowlayout_select_item, tags_choose, false);
                TextView tvYx = view.findViewById(R.id.tv_yx);
                tvYx.setBackgroundResource(R.drawable.solid_radius_ffeed0_6);
                tvYx.setText(chooseList.get(position).label);
                return view;
            }
        };
        tags_choose.setAdapter(adapter);
    }

    private void initYx() {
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
        // Added after the eighteen presets, so the add entry sits at the end of the grid, at
        // position 18.
        yxList.add(new LabelData(true));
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
                    // The add entry shows only its icon and hides tv_yx. tv_yx is the only view
                    // given a click listener, so the icon does nothing here.
                    if (yxList.get(position).isAdd) {
                        ivAdd.setVisibility(View.VISIBLE);
                        tv_yx.setVisibility(View.GONE);
                    } else {
                        ivAdd.setVisibility(View.GONE);
                        tv_yx.setVisibility(View.VISIBLE);
                        tv_yx.setText(yxList.get(position).label);
                    }
                    // The background follows isSelect, so a view rebuilt for a toggled preset
                    // still shows its state.
                    if (yxList.get(position).isSelect){
                        tv_yx.setBackgroundResource(R.drawable.solid_radius_ffeed0_6);
                    }else {
                        tv_yx.setBackgroundResource(R.drawable.stroke_radius_9ca0ab_6);
                    }
                    tv_yx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is the final parameter, so each listener flips the entry
                            // its view was made for.
                            yxList.get(position).isSelect = !yxList.get(position).isSelect;
                            if (yxList.get(position).isSelect) {
                                chooseList.add(yxList.get(position));
                                tv_yx.setBackgroundResource(R.drawable.solid_radius_ffeed0_6);
                            } else {
                                // LabelData does not override equals, so this removes the exact
                                // instance added on the earlier tap. Tapping 豪横 twice leaves
                                // chooseList unchanged.
                                chooseList.remove(yxList.get(position));
                                tv_yx.setBackgroundResource(R.drawable.stroke_radius_9ca0ab_6);
                            }
                            initChooseYx();
                        }
                    });
                    return view;
                }
            };
            tags_yx.setAdapter(adapter);
        }
    }
    /**
     * Example: picking 飒 and then 傲娇 sends the label list [飒, 傲娇]. With nothing picked, an empty
     * list is sent.
     */
    private void addLabel(){
        List<String> labels = new ArrayList<>();
        for (LabelData labelData : chooseList){
            labels.add(labelData.label);
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", SPManager.getCurrentUserId(getContext()));
        map.put("label", labels);
        Utils.addLabel(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("addLabel", "" + e);
                // On failure the dialog stays open with the picks intact, so confirm can be tapped
                // again.
                showToastMessage("添加失败");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addLabel",""+response);
                // Only state 0 counts as success; any other state leaves the dialog open without a
                // message.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    showToastMessage("添加成功");
                    if (listener != null){
                        listener.onSuccess();
                    }
                    // dismiss comes after the listener call, so the caller is told before the
                    // dialog closes.
                    dismiss();
                }
            }
        });
    }
    @OnClick({R.id.tv_cancel_common, R.id.tv_common_confirm})
    public void onClick(View view) {
        // Both buttons reach this method through the generated binding, which debounces taps; no
        // fast-click check is made here.
        switch (view.getId()) {
            case R.id.tv_cancel_common:
                dismiss();
                break;
            case R.id.tv_common_confirm:
                addLabel();
                break;
        }
    }
    /**
     * Success callback passed in through setData.
     */
    public interface CheckListListener{
        void onSuccess();
    }
}
