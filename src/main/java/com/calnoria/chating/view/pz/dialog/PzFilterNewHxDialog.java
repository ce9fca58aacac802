/*
 * Shows a centred filter dialog with two tag grids: a fixed set of label tags built locally, and
 * age-range tags fetched from the server and parsed on a background task. Before showing it, the
 * caller supplies the previous choices through setLastChoose and a FilterListener. Those choices
 * are read each time a tag is drawn or clicked, to highlight the chosen tag and to decide between
 * selecting and clearing. Tapping the tag that is already chosen reports an empty string, and any
 * other tag reports its own text. A label tap also closes the dialog, while an age-tag tap leaves
 * it open.
 */
package com.calnoria.chating.view.pz.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.OtherUserLabelMoreActivity;
import com.calnoria.chating.view.msg.label.data.LabelData;
import com.calnoria.chating.view.pz.data.AgeTagVo;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PzFilterNewHxDialog extends BaseCenterDialog {

    /**
     * Label chosen on a previous pass; null or empty means nothing is chosen, and matching is
     * exact string equality with a tag's text.
     */
    public String chooseLable;
    public String chooseAgeTag;
    @BindView(R.id.fl_label)
    TagFlowLayout fl_label;
    @BindView(R.id.fl_age_tag)
    TagFlowLayout fl_age_tag;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_my_label)
    TextView tv_my_label;
    /**
     * May be null; a label tap then only dismisses, and an age-tag tap does nothing.
     */
    private FilterListener listener;

    /**
     * Set in initData; the age-tag callback re-creates it from fl_age_tag's context if it is still
     * null when the response is handled.
     */
    private LayoutInflater mInflater;
    private TagAdapter tagLabelAdapter;
    private TagAdapter tagAgeAdapter;

    /**
     * Both lists back their adapters by position, so a list must not change without rebinding its
     * grid.
     */
    private List<LabelData> labelList = new ArrayList<>();
    private List<AgeTagVo> ageTagList = new ArrayList<>();

    /**
     * Either argument may be null or empty to mean no prior choice for that filter.
     */
    public void setLastChoose(String lastLable, String lastAgeTag) {
        this.chooseLable = lastLable;
        this.chooseAgeTag = lastAgeTag;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        mInflater = LayoutInflater.from(getContext());
        // The request is asynchronous, so its result is handled after initData returns; mInflater
        // is already assigned above it, and the age adapter relies on that.
        getTagPage();
        //标签
        labelList.clear();
        // The list is cleared first so that a repeated initData does not add these fixed labels
        // twice.
        labelList.add(new LabelData("美食疗愈师"));
        labelList.add(new LabelData("鸡娃料理社"));
        labelList.add(new LabelData("C9联盟"));
        labelList.add(new LabelData("社牛"));
        labelList.add(new LabelData("米其林主厨"));
        labelList.add(new LabelData("贪吃工程师"));
        labelList.add(new LabelData("好情绪研究所"));
        labelList.add(new LabelData("美食品鉴师"));
        labelList.add(new LabelData("艺术家"));
        labelList.add(new LabelData("吃货"));
        labelList.add(new LabelData("蹭吃蹭喝小分队"));
        labelList.add(new LabelData("社恐"));
        labelList.add(new LabelData("卷王"));
        labelList.add(new LabelData("平行宇宙小食客"));
        labelList.add(new LabelData("探店主播"));
        labelList.add(new LabelData("憨厚多金大佬"));
        labelList.add(new LabelData("酒肉皆知已"));

        // Each tag is inflated without attaching it to fl_label and starts in the neutral style;
        // the previously chosen label is then switched to the highlighted background.
        tagLabelAdapter = new TagAdapter(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.flowlayout_item_pz,
                        fl_label, false);
                tv.setText(labelList.get(position).label);
                tv.setTextColor(Color.parseColor("#161A2A"));
                tv.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                if (!TextUtils.isEmpty(chooseLable) && chooseLable.equals(labelList.get(position).label)) {
                    tv.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                }
                return tv;
            }
        };

        fl_label.setAdapter(tagLabelAdapter);

        // For example, if chooseLable is "社牛" and that tag is tapped, "" is reported to clear the
        // filter; tapping "吃货" reports "吃货" instead.
        fl_label.setOnTagClickListener((view, position, parent) -> {
            if (listener != null) {
                if (!TextUtils.isEmpty(chooseLable) && chooseLable.equals(labelList.get(position).label)) {
                    listener.onLabelFilter("");//取消选择
                } else {
                    listener.onLabelFilter(labelList.get(position).label);
                }
            }
            // Dismisses after every tap, whether or not a listener is set.
            dismiss();
            return true;
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_my_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the label page needs the current user's id, so the tap is ignored when
                // no id is stored.
                if (TextUtils.isEmpty(SPManager.getCurrentUserId(PzFilterNewHxDialog.this.tv_my_label.getContext()))) {
                    return;
                }
                OtherUserLabelMoreActivity.jumpActivity(PzFilterNewHxDialog.this.tv_my_label.getContext(), SPManager.getCurrentUserId(PzFilterNewHxDialog.this.tv_my_label.getContext()));
            }
        });
    }

    //年龄段
    private void getTagPage() {
        // A failed request leaves the age grid untouched.
        Utils.getTagPage(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getTagPage", "" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<AgeTagVo>>() {
                            @Override
                            public List<AgeTagVo> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                // Only a response whose "code" parses to 0 is used; its "data"
                                // object's "records" array becomes the list, and any other code
                                // yields null.
                                if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
                                    return JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), AgeTagVo.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<AgeTagVo>>() {
                            @Override
                            public void onPostExecute(List<AgeTagVo> s) {
                                // A null or empty result returns without changing the grid, so its
                                // earlier contents and visibility remain.
                                if (s != null && s.size() > 0) {
                                    // Copies the parsed items into the field that the adapter
                                    // indexes, replacing any earlier result.
                                    ageTagList.clear();
                                    ageTagList.addAll(s);
                                    if (ageTagList.size() > 0) {
                                        fl_age_tag.setVisibility(View.VISIBLE);
                                        if (mInflater == null) {
                                            mInflater = LayoutInflater.from(fl_age_tag.getContext());
                                        }
                                        // A fresh adapter is built and set on each successful
                                        // response rather than notifying an existing one.
                                        TagAdapter ageAdapter = new TagAdapter(ageTagList) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, Object o) {
                                                View v = mInflater.inflate(R.layout.tags_flowlayout_num_item,
                                                        fl_age_tag, false);
                                                ImageView ivAdd = v.findViewById(R.id.iv_add);
                                                TextView tvYx = v.findViewById(R.id.tv_yx);
                                                TextView tvNum = v.findViewById(R.id.tv_num);
                                                // The shared item layout is configured for a
                                                // read-only count: the add icon is hidden, and the
                                                // name and count are shown.
                                                ivAdd.setVisibility(View.GONE);
                                                tvYx.setVisibility(View.VISIBLE);
                                                tvNum.setVisibility(View.VISIBLE);
                                                tvYx.setText(ageTagList.get(position).age_tag);
                                                // Concatenating with "" passes a String, so a
                                                // numeric count is shown as text rather than going
                                                // to the setText overload that takes a resource id.
                                                tvNum.setText("" + ageTagList.get(position).num);
                                                tvNum.setBackgroundResource(R.drawable.solid_radius_f35e2f_bottom_left_transparent_30_5);
                                                tvYx.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                                                tvNum.setTextColor(Color.parseColor("#ffffff"));
                                                tvYx.setTextColor(Color.parseColor("#161A2A"));
                                                // As with labels, only the age tag equal to
                                                // chooseAgeTag gets the highlighted background.
                                                if (!TextUtils.isEmpty(chooseAgeTag) && chooseAgeTag.equals(ageTagList.get(position).age_tag)) {
                                                    tvYx.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                                                }
                                                // The click is bound to the name text rather than
                                                // the whole tag, and the dialog is not dismissed
                                                // afterwards.
                                                tvYx.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (listener != null) {
                                                            // With chooseAgeTag equal to this tag's age_tag, ""
                                                            // is sent to clear it; otherwise the tag's age_tag
                                                            // is sent.
                                                            if (!TextUtils.isEmpty(chooseAgeTag) && chooseAgeTag.equals(ageTagList.get(position).age_tag)) {
                                                                listener.onAgeTagFilter("");//取消选择
                                                            } else {
                                                                listener.onAgeTagFilter(ageTagList.get(position).age_tag);//选择
                                                            }
                                                        }
                                                    }
                                                });
                                                return v;
                                            }
                                        };
                                        fl_age_tag.setAdapter(ageAdapter);
                                    } else {
                                        fl_age_tag.setVisibility(View.GONE);
                                    }
                                }
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return true;
                            }
                        })
                        .start(response);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout whose views fill the @BindView fields used throughout initData.
        return R.layout.dialog_pz_filter_new;
    }

    /**
     * Both methods receive the chosen tag text, or an empty string when the user taps the current
     * choice to clear it.
     */
    public interface FilterListener {
        void onLabelFilter(String label);

        void onAgeTagFilter(String ageTag);
    }
}
