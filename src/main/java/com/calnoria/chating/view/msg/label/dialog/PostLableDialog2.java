/*
 * Shows a bottom dialog where the user picks impression tags from seven presets, adds custom ones
 * through a text-input dialog or the inline field, and posts them for one user. setData supplies
 * the userId sent with the request and the success listener, so it is needed before the post
 * button is tapped. Picks collect in chooseList, which addLabel reads together with the typed
 * text. On a success state the listener fires and the dialog closes; on any other outcome it stays
 * open.
 */
package com.calnoria.chating.view.msg.label.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.data.LabelData;
import com.calnoria.chating.view.selfview.dialog.CreateMoreLineDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PostLableDialog2 extends BaseBottomDialog {

    private LayoutInflater mInflater;
    @BindView(R.id.tags_yx)
    TagFlowLayout tags_yx;
    @BindView(R.id.et_label)
    EditText et_label;

    /**
     * yxList backs the tag adapter, while chooseList keeps the picks, presets and custom labels
     * alike, in pick order; the click handlers refuse a new pick once it holds eight.
     */
    List<LabelData> yxList = new ArrayList<>();
    List<LabelData> chooseList = new ArrayList<>();

    private CheckListListener listener;

    private String userId;

    public interface CheckListListener {
        void onSuccess();
    }

    public void setData(String userId, CheckListListener l) {
        this.userId = userId;
        listener = l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_post_lable2;
    }

    @Override
    public void initData() {
        initYx();
        // new Handler() binds to the current thread's looper, so showKeyBord runs 300 ms after
        // initData returns rather than inside it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showKeyBord();
            }
        }, 300);
    }

    private void initYx() {
        yxList.add(new LabelData("可盐可甜"));
        yxList.add(new LabelData("豪横"));
        yxList.add(new LabelData("飒"));
        yxList.add(new LabelData("天然呆"));
        yxList.add(new LabelData("非常有魅力"));
        yxList.add(new LabelData("容易害羞"));
        yxList.add(new LabelData("傲娇"));

        if (yxList.size() > 0) {
            // Created lazily from the tag layout's context, which relies on tags_yx being bound
            // before initData runs.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(tags_yx.getContext());
            }
            TagAdapter<LabelData> yxAdapter = new TagAdapter<LabelData>(yxList) {
                @Override
                public View getView(FlowLayout parent, final int position, LabelData o) {
                    View view = mInflater.inflate(R.layout.tags_flowlayout_select_item,
                            tags_yx, false);
                    ImageView iv_add = view.findViewById(R.id.iv_add);
                    final TextView tv_yx = view.findViewById(R.id.tv_yx);
                    // An isAdd entry renders as the plus icon with its text hidden; any other
                    // entry shows its label.
                    if (yxList.get(position).isAdd) {
                        iv_add.setVisibility(View.VISIBLE);
                        tv_yx.setVisibility(View.GONE);
                    } else {
                        iv_add.setVisibility(View.GONE);
                        tv_yx.setVisibility(View.VISIBLE);
                        tv_yx.setText(yxList.get(position).label);
                    }
                    // The background is rebuilt from isSelect each time a view is made, so a
                    // selection survives the adapter redrawing its views.
                    if (yxList.get(position).isSelect) {
                        tv_yx.setBackgroundResource(R.drawable.solid_radius_ffeed0_6);
                    } else {
                        tv_yx.setBackgroundResource(R.drawable.stroke_radius_9ca0ab_6);
                    }
                    tv_yx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The flag flips first. If that selected it while eight are already
                            // chosen, it is flipped back with a toast, so a ninth tap leaves the
                            // tag outlined and chooseList at eight.
                            yxList.get(position).isSelect = !yxList.get(position).isSelect;
                            if (yxList.get(position).isSelect) {
                                if (chooseList.size() >= 8) {
                                    yxList.get(position).isSelect = false;
                                    showToastMessage("最多只能选择8个标签");
                                    return;
                                }
                                chooseList.add(yxList.get(position));
                                tv_yx.setBackgroundResource(R.drawable.solid_radius_ffeed0_6);
                            } else {
                                // Deselecting removes the preset entry from chooseList and
                                // restores the outlined background.
                                chooseList.remove(yxList.get(position));
                                tv_yx.setBackgroundResource(R.drawable.stroke_radius_9ca0ab_6);
                            }
                        }
                    });
                    iv_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The plus icon applies the same eight-pick limit before opening the
                            // input dialog.
                            if (chooseList.size() >= 8) {
                                showToastMessage("最多只能选择8个标签");
                                return;
                            }
                            createInputLabelDialog();
                        }
                    });
                    return view;
                }
            };
            tags_yx.setAdapter(yxAdapter);
        }
    }

    // 弹出软键盘
    public void showKeyBord() {
        // toggleSoftInput toggles, so if the keyboard is already up this call hides it instead.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void createInputLabelDialog() {
        CreateMoreLineDialog dialog = CreateMoreLineDialog.getInstance("输入印象", "", "请输入", "", 999);
        dialog.setOnChangeCommitListener(new CreateMoreLineDialog.OnChangeCommitListener() {
            @Override
            public void changeCommit(String s) {
                // Empty input is ignored; a custom label goes only into chooseList, not yxList, so
                // it gets no tag view in the flow layout.
                if (!TextUtils.isEmpty(s)) {
                    LabelData data = new LabelData();
                    data.label = s;
                    chooseList.add(data);
                }
            }
        });
        dialog.show(getFragmentManager(), "moreline");//输入印象
    }

    private void addLabel() {
        // Labels are sent in pick order with the trimmed inline text last, e.g. picks 飒 and 傲娇
        // plus typed "cool" give [飒, 傲娇, cool]; blank typed text adds nothing.
        List<String> labels = new ArrayList<>();
        for (LabelData i : chooseList) {
            labels.add(i.label);
        }
        if (!TextUtils.isEmpty(et_label.getText().toString().trim())) {
            labels.add(et_label.getText().toString().trim());
        }
        // With no picks and no typed text, a toast is shown and no request is made.
        if (labels.size() == 0) {
            ToastUtils.showToast(getContext(), "至少选择一个印象");
            return;
        }


        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", userId);
        // The label value is the List itself, not a joined string.
        params.put("label", labels);

        Utils.addLabel(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("addLabel", "" + e);
                showToastMessage("添加失败");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addLabel", "" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // State 0 means success. The dialog is dismissed only then, so after an error or a
                // non-zero state the picks remain and the user can post again.
                if (restObjectModel.getState() == 0) {
                    showToastMessage("添加成功");
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    dismiss();
                } else {
                    showToastMessage("" + restObjectModel.getMessage());
                }
            }
        });
    }

    /**
     * Bound to iv_tie by the generated view binding; only that id is handled.
     */
    @OnClick({R.id.iv_tie})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tie:
                addLabel();
                break;
        }
    }
}
