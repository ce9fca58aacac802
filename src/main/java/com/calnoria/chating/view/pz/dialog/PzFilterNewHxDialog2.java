/*
 * Shows a centered filter dialog with two kinds of filter. One is a fixed set of seventeen label
 * text views. The other is a flow of age tags loaded from the server. initData fills labelList,
 * wires each label view to the entry at the matching index, and starts the age tag request.
 * MyAsyncTask parses the response, and its post-execute step renders the list through a
 * TagAdapter. When a listener is set, picks go to FilterListener as strings. The close icon
 * dismisses the dialog, and the my-label view opens the current user's label preview.
 */
package com.calnoria.chating.view.pz.dialog;

import android.content.Intent;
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
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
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

/**
 * Picking a label or an age tag does not dismiss the dialog; only iv_close calls dismiss, so the
 * caller decides whether to close it after a filter callback.
 */
public class PzFilterNewHxDialog2 extends BaseCenterDialog {

    /**
     * Container for the age tags; it is made visible and given a new adapter only after a
     * successful, non-empty response.
     */
    @BindView(R.id.tags_ageTag)
    TagFlowLayout flowLayout;
    /**
     * tv_label1 to tv_label17 map by number to labelList indexes 0 to 16 in initData; adding or
     * removing a view means changing both the list entries and the listener wiring.
     */
    @BindView(R.id.tv_label1)
    TextView tv_label1;
    @BindView(R.id.tv_label2)
    TextView tv_label2;
    @BindView(R.id.tv_label3)
    TextView tv_label3;
    @BindView(R.id.tv_label4)
    TextView tv_label4;
    @BindView(R.id.tv_label5)
    TextView tv_label5;
    @BindView(R.id.tv_label6)
    TextView tv_label6;
    @BindView(R.id.tv_label7)
    TextView tv_label7;
    @BindView(R.id.tv_label8)
    TextView tv_label8;
    @BindView(R.id.tv_label9)
    TextView tv_label9;
    @BindView(R.id.tv_label10)
    TextView tv_label10;
    @BindView(R.id.tv_label11)
    TextView tv_label11;
    @BindView(R.id.tv_label12)
    TextView tv_label12;
    @BindView(R.id.tv_label13)
    TextView tv_label13;
    @BindView(R.id.tv_label14)
    TextView tv_label14;
    @BindView(R.id.tv_label15)
    TextView tv_label15;
    @BindView(R.id.tv_label16)
    TextView tv_label16;
    @BindView(R.id.tv_label17)
    TextView tv_label17;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_my_label)
    TextView tv_my_label;
    /**
     * May stay null; every click handler checks it, so clicks before setListener do nothing.
     */
    private FilterListener listener;
    /**
     * Replaced as a whole on each successful response; the adapter and the age tag click handlers
     * read it by position when they run, so reordering it changes which tag a view reports.
     */
    private List<AgeTagVo> ageTagList = new ArrayList<>();
    /**
     * Fixed label texts, filled in initData in the same order as the numbered label views.
     */
    private List<LabelData> labelList = new ArrayList<>();

    /**
     * Set in initData; the age tag adapter falls back to the flow layout's context if it is still
     * null when results arrive.
     */
    private LayoutInflater mInflater;

    /**
     * The handlers read this field at click time, so a listener set after initData still receives
     * later clicks.
     */
    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * The layout resource this dialog reports to BaseCenterDialog; it must contain every id bound
     * above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_filter_new2;
    }

    /**
     * Callbacks carry the text of the picked item, the age_tag value for age tags and the label
     * value for labels, not an index.
     */
    public interface FilterListener {
        void onAgeTagFilter(String ageTag);

        void onLabelFilter(String label);
    }


    @Override
    public void initData() {
        // Created before getTagPage, so the adapter normally has an inflater ready when results
        // arrive.
        mInflater = LayoutInflater.from(getContext());
        getTagPage();

        // Clearing first keeps the list at exactly seventeen entries if initData runs again, so
        // indexes 0 to 16 stay aligned with tv_label1 to tv_label17.
        labelList.clear();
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

        // Each handler reads a fixed index. For example, tv_label5 reads index 4, the fifth entry
        // added above, and passes its label text.
        tv_label1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(0).label);
                }
            }
        });
        tv_label2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(1).label);
                }
            }
        });
        tv_label3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(2).label);
                }
            }
        });
        tv_label4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(3).label);
                }
            }
        });
        tv_label5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(4).label);
                }
            }
        });
        tv_label6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(5).label);
                }
            }
        });
        tv_label7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(6).label);
                }
            }
        });
        tv_label8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(7).label);
                }
            }
        });
        tv_label9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(8).label);
                }
            }
        });
        tv_label10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(9).label);
                }
            }
        });
        tv_label11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(10).label);
                }
            }
        });
        tv_label12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(11).label);
                }
            }
        });
        tv_label13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(12).label);
                }
            }
        });
        tv_label14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(13).label);
                }
            }
        });
        tv_label15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(14).label);
                }
            }
        });
        tv_label16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(15).label);
                }
            }
        });
        // Reads the last entry, index 16; a list with fewer than seventeen entries would throw
        // IndexOutOfBoundsException on this click.
        tv_label17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onLabelFilter(labelList.get(16).label);
                }
            }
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
                // TextUtils.isEmpty covers both null and the empty string, so the preview opens
                // only when a current user id is stored.
                if(TextUtils.isEmpty(SPManager.getCurrentUserId(tv_my_label.getContext()))) return;

                // The id is read again through the dialog's context and passed as the last
                // argument, next to the fixed null and 0.
                Intent intent = PreviewLablePictureActivity.getCallingIntent(getContext(),null,0,SPManager.getCurrentUserId(getContext()));
                startActivity(intent);
            }
        });
    }

    /**
     * 获取标签列表
     */
    private void getTagPage(){
        // Loads the age tag list; the raw JSON string reaches onResponse and is handed to
        // MyAsyncTask as its only argument.
        Utils.getTagPage(new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the raw response body under the tag getTagPage.
                MyLog.i("getTagPage",""+response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<AgeTagVo>>() {
                            @Override
                            public List<AgeTagVo> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                                // For a body like {"code":0,"data":{"records":[...]}}, code parses
                                // to 0, so the records array inside data becomes a list of
                                // AgeTagVo.
                                if(Utils.getIntStr(JSONUtil.getJSONString("code", strings[0])) == 0){
                                    return JSONUtil.getList("records", JSONUtil.getJSONString("data", strings[0]), AgeTagVo.class);
                                }
                                // A non-zero code yields null; onPostExecute then ignores it, so
                                // the previous tags and visibility stay as they were.
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<AgeTagVo>>() {
                            @Override
                            public void onPostExecute(List<AgeTagVo> data) {
                                // Null or empty results leave ageTagList and the flow layout
                                // untouched.
                                if(data!=null && data.size()>0) {
                                    ageTagList.clear();
                                    ageTagList.addAll(data);
                                    if (ageTagList.size() > 0) {
                                        flowLayout.setVisibility(View.VISIBLE);
                                        if (mInflater == null) {
                                            mInflater = LayoutInflater.from(flowLayout.getContext());
                                        }
                                        // A new adapter is built for each successful response and
                                        // replaces the old one on the flow layout.
                                        TagAdapter mC = new TagAdapter(ageTagList) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, Object t) {
                                                // The layout is inflated against flowLayout with
                                                // attachToRoot false, so it gets that parent's
                                                // layout params without being added to it here.
                                                View view = mInflater.inflate(R.layout.tags_flowlayout_num_item, flowLayout, false);
                                                ImageView iv_add = view.findViewById(R.id.iv_add);
                                                TextView tv_yx = view.findViewById(R.id.tv_yx);
                                                TextView tv_num = view.findViewById(R.id.tv_num);
                                                // The shared item layout has three views; this
                                                // adapter hides the add icon and shows the tag name
                                                // and its count.
                                                iv_add.setVisibility(View.GONE);
                                                tv_yx.setVisibility(View.VISIBLE);
                                                tv_num.setVisibility(View.VISIBLE);
                                                tv_yx.setText(ageTagList.get(position).age_tag);
                                                // Concatenation turns the count into text, so
                                                // setText shows it as a string rather than treating
                                                // a number as a resource id.
                                                tv_num.setText(ageTagList.get(position).num+"");
                                                tv_num.setBackgroundResource(R.drawable.solid_radius_f35e2f_bottom_left_transparent_30_5);
                                                tv_yx.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                                                tv_num.setTextColor(Color.parseColor("#ffffff"));
                                                tv_yx.setTextColor(Color.parseColor("#9CA0AB"));
                                                // Only the name view is clickable, and position is
                                                // captured when the view is created. For example,
                                                // tapping the third tag reports
                                                // ageTagList.get(2).age_tag as it is at click time.
                                                tv_yx.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if(listener != null){
                                                            listener.onAgeTagFilter(ageTagList.get(position).age_tag);
                                                        }
                                                    }
                                                });
                                                return view;
                                            }
                                        };
                                        flowLayout.setAdapter(mC);
                                    } else {
                                        flowLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                                           @Override
                                           public boolean isViewActive() {
                                               return true;
                                           }
                                       }
                        ).start(response);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

}
