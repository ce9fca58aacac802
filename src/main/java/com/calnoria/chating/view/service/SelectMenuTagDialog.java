/*
 * Shows a bottom sheet of tags and reports the one the user picks. A `getInstance` overload packs
 * the initial tag, title and selection type into the fragment arguments, and `initData` reads them
 * back. `initData` then fills a flow layout with a fixed label list, highlighting the index held
 * in `selectTagType`. A tag tap, a checked small-label item or a custom typed tag each go to the
 * listener, after which the dialog dismisses. Two loaders can replace `tagList` with server tags,
 * either from a cached response or from a fresh request. `tagList` is shared by the flow adapter,
 * `addSelectTag` and both loaders, and `isInitOver` holds back `onChange` until a load completes.
 */
package com.calnoria.chating.view.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.model.user.AddressRateScoreData;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.SmallLaberAdapter;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.InputIssueTagDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SelectMenuTagDialog extends BaseBottomDialog implements SmallLaberAdapter.OnItemCheckedChangeListener {

    /**
     * Receives every selection; when it is null, tag taps and picks neither report anything nor
     * dismiss the dialog.
     */
    public OnSelectListener listener;
    private LayoutInflater mInflater;

    public static SelectMenuTagDialog getInstance(String initTag, String title, int selectType) {
        SelectMenuTagDialog dialog = new SelectMenuTagDialog();
        Bundle bundle = new Bundle();
        bundle.putString("initTag", initTag);
        bundle.putString("title", title);
        bundle.putInt("selectType", selectType);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The first overload never stores `isHome`, and `initData` reads it with a default of false,
     * so that overload behaves as false.
     */
    public static SelectMenuTagDialog getInstance(String initTag, String title, int selectType, boolean isHome) {
        SelectMenuTagDialog dialog = new SelectMenuTagDialog();
        Bundle bundle = new Bundle();
        bundle.putString("initTag", initTag);
        bundle.putString("title", title);
        bundle.putInt("selectType", selectType);
        bundle.putBoolean("isHome", isHome);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    String initTag;
    /**
     * Index of the highlighted tag in the flow layout; it also picks the `onChange` result format
     * and the custom-input dialog title, where 0 means the plain form.
     */
    int selectTagType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tfl_menu_tag)
    TagFlowLayout flowLayout;
    private List<String> tagList = new ArrayList<>();
    private List<String> tagValueList = new ArrayList<>();
    /**
     * Only the cached-response loader fills this, keeping one entry per tag in the same order as
     * `tagList`.
     */
    private List<AddressRateScoreData> scoreData = new ArrayList<>();
    /**
     * Stays false until a loader's post-execute step runs, so `onChange` drops checks that arrive
     * before tags are loaded.
     */
    boolean isInitOver;
    private boolean isHome;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_menutag_select;
    }

    SmallLaberAdapter smallLaberAdapter;

    @Override
    public void initData() {
        tvTitle.setText("" + getArguments().getString("title"));
        initTag = getArguments().getString("initTag");
        selectTagType = getArguments().getInt("selectType");
        // Defaults to false when the argument is absent.
        isHome = getArguments().getBoolean("isHome", false);
        mInflater = LayoutInflater.from(getActivity());

        // Built from the initial tag; only one item may be checked, and this dialog receives its
        // check, add and delete callbacks.
        smallLaberAdapter = new SmallLaberAdapter(initTag);
        smallLaberAdapter.setMaxSelectCount(1);
        smallLaberAdapter.setOnItemCheckedChangeListener(this);
        // A four-column grid whose per-item width comes from `setSPanSize`, so short labels take
        // one column and longer ones two.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSPanSize(position);
            }
        });
        // Fourteen built-in labels; their indices 0 to 13 are the positions that `selectTagType`
        // and tag-click callbacks refer to.
        tagList.add("餐厅");
        tagList.add("中餐厅");
        tagList.add("外国餐厅");
        tagList.add("快餐厅");
        tagList.add("休闲餐饮");
        tagList.add("咖啡厅");
        tagList.add("茶艺馆");
        tagList.add("冷饮店");
        tagList.add("甜品店");
        tagList.add("糕饼店");

        tagList.add("酒吧游戏棋牌");
        tagList.add("度假户外露营");
        tagList.add("电影娱乐剧院");
        tagList.add("剧本杀");

        tagAdapter = new TagAdapter(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, Object str) {

                // Each chip is inflated fresh per position, with `flowLayout` as its parent but
                // not attached to it.
                TextView tv = (TextView) mInflater.inflate(R.layout.search_near_flowlayout_item, flowLayout, false);
                // Only the chip at `selectTagType` gets the highlight background; `addSelectTag`
                // changes which index that is.
                if (position == selectTagType) {
                    tv.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                } else {
                    tv.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                }
                tv.setText(tagList.get(position));
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);

        // The click is reported as the tapped index plus its current label, and the handler
        // reports it as consumed whether or not a listener is set.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            if (listener != null) {
                listener.onSelect(position, tagList.get(position));
                dismiss();
            }
            return true;
        });

    }

    /**
     * A tag already in tagList is selected by its existing index. A new tag is appended once and
     * selected as the last index, so repeated calls add no duplicates. An empty tag changes nothing.
     */
    public void addSelectTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            int position = tagList.indexOf(tag);
            if (position > -1) {
                selectTagType = position;
            } else {
                tagList.add(tag);
                // With only the fourteen built-in labels, a new tag lands at index 14 and becomes
                // the highlighted one.
                selectTagType = tagList.size() - 1;

            }
        }
    }

    private TagAdapter tagAdapter;

    // 从缓存中获取菜谱标签
    private void initMenuTagCatch() {
        // With a cached response, the tags are parsed from the cache at once and the cache is
        // refreshed in the background; without one, the tags come from a direct request instead.
        if (!StringUtils.isEmpty(SPManager.getMenuTagCatch(getContext()))) {
            MyAsyncTask.newBuilder()
                    .setDoInBackground(new IDoInBackground<String, Void, List<AddressRateScoreData>>() {
                        @Override
                        public List<AddressRateScoreData> doInBackground(IPublishProgress<Void> progress, String... strings) {
                            // `state` must parse as an integer; a non-numeric value makes
                            // `Integer.parseInt` throw inside the background step.
                            int state = Integer.parseInt(JSONUtil.getJSONString("state", strings[0]));
                            if (state == 0) {

                                String dataStr = JSONUtil.getJSONString("data", strings[0]);
                                List<AddressRateScoreData> addressRateScoreData = JSONUtil.getList("records", dataStr, AddressRateScoreData.class);

                                // A leading entry with a fixed label is inserted at index 0, so
                                // the first server record becomes index 1.
                                AddressRateScoreData addData = new AddressRateScoreData();
                                addData.tag = "全部";
                                addressRateScoreData.add(0, addData);
                                return addressRateScoreData;
                            } else {
                                return null;
                            }
                        }
                    }).setPostExecute(new IPostExecute<List<AddressRateScoreData>>() {
                @Override
                public void onPostExecute(List<AddressRateScoreData> result) {
                    // Both `scoreData` and `tagList` are rebuilt from the same result, keeping
                    // their indices aligned.
                    scoreData.clear();
                    scoreData.addAll(result);
                    tagList.clear();
                    for (int i = 0; i < result.size(); i++) {
                        tagList.add(result.get(i).tag);
                    }
                    tagAdapter.notifyDataChanged();
                    isInitOver = true;
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    // The builder gets the dialog's own view-active check.
                    return thisViewActive();
                }
            }).start(SPManager.getMenuTagCatch(getContext()));
            // Runs right after the cached parse starts, so this open shows cached tags while the
            // next open gets the refreshed response.
            saveMenuTag();
        } else {
            initMenuTag();
        }
    }

    /**
     * 保存菜谱标签到本地
     */
    private void saveMenuTag() {
        // Requests the first page of up to 100 menu tags for the current user, starting from id 0.
        Map<String, String> map = new ArrayMap<>();
        map.put("lastId", "0");
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("userId", SPManager.getCurrentUserId(getContext()));
        Utils.GetDefaultMapJsonRequest(map, "/food/pageMenuTag", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The response is cached only while the view is still active, and only if it is
                // non-empty.
                if (thisViewActive()) {
                    if (!StringUtils.isEmpty(response)) {
                        SPManager.setMenuTagCatch(getContext(), response);
                    }
                }
            }
        });

    }

    // 获取菜谱标签
    private void initMenuTag() {
        Map<String, String> map = new ArrayMap<>();
        map.put("lastId", "0");
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("userId", SPManager.getCurrentUserId(getContext()));
        // Uses the same request parameters as `saveMenuTag`, but this response is also parsed and
        // shown.
        Utils.GetDefaultMapJsonRequest(map, "/food/pageMenuTag", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "response:" + response);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<AddressRateScoreData>>() {
                            @Override
                            public List<AddressRateScoreData> doInBackground(IPublishProgress<Void> progress, String... strings) {
                                String state = JSONUtil.getJSONString("state", strings[0]);
                                // The raw response is cached before its state is checked, so
                                // failed responses are stored too.
                                SPManager.setMenuTagCatch(getContext(), strings[0]);
                                // A missing state yields a null result, and no list is built from
                                // it.
                                if (TextUtils.isEmpty(state)) {
                                    return null;
                                }
                                if (Integer.parseInt(state) == 0) {
                                    String dataStr = JSONUtil.getJSONString("data", strings[0]);
                                    List<AddressRateScoreData> addressRateScoreData = JSONUtil.getList("records", dataStr, AddressRateScoreData.class);

                                    AddressRateScoreData addData = new AddressRateScoreData();
                                    addData.tag = "全部";
                                    addressRateScoreData.add(0, addData);
                                    return addressRateScoreData;
                                } else {
                                    // A non-zero state empties the tag list before returning no
                                    // result.
                                    tagList.clear();
                                    return null;
                                }
                            }
                        }).setPostExecute(new IPostExecute<List<AddressRateScoreData>>() {
                    @Override
                    public void onPostExecute(List<AddressRateScoreData> result) {
                        // Replaces every label with the server tags, including the leading fixed
                        // entry added in the background step.
                        tagList.clear();
                        for (int i = 0; i < result.size(); i++) {
                            tagList.add(result.get(i).tag);
                        }

                        tagAdapter.notifyDataChanged();
                        isInitOver = true;
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    @OnClick(R.id.img_back)
    void itemClick() {
        dismiss();
    }

    private int setSPanSize(int position) {
        // Labels shorter than six characters take one of the four columns, and longer ones take
        // two; for example, a five-character label spans one column and a six-character label
        // spans two.
        boolean isFullSpan = smallLaberAdapter.getStringLength(position) < 6;
        if (isFullSpan) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onChange(String itemStr, SmallLaberAdapter.DataBean itemStrId, boolean isCheck, CheckBox checkBox, int positon) {
        // When `selectTagType` is 0, only the label is sent. Otherwise the label is joined to the
        // item id with a comma: label "A" with id "12" gives "A,12", and an empty id gives "A, ".
        // Position 0 is reported in every case.
        if (isInitOver) {
            if (listener != null) {
                if (selectTagType == 0) {
                    listener.onSelect(0, itemStr);
                } else {
                    if (!StringUtils.isEmpty(smallLaberAdapter.getData().get(positon).id)) {
                        listener.onSelect(0, itemStr + "," + smallLaberAdapter.getData().get(positon).id);
                    } else {
                        listener.onSelect(0, itemStr + ", ");
                    }
                }
                dismiss();
            }
        }
    }


    @Override
    public void onAddClick() {
        showTagInputDialog();
    }

    private void showTagInputDialog() {
        new InputIssueTagDialog.Builder(getContext())
                .setCancelable(true)
                .setTitle(selectTagType == 0 ? "自定义菜谱分类" : "自定义菜系")
                .setButtonListener(new InputIssueTagDialog.OnClickListener() {
                    @Override
                    public void onCancle() {

                    }

                    @Override
                    public void onCompanyListner(String inputCompany) {
                        // Empty input is ignored; non-empty text goes to the listener as position
                        // 0 and closes this dialog.
                        if (!StringUtils.isEmpty(inputCompany)) {
                            if (listener != null) {
                                listener.onSelect(0, inputCompany);
                                dismiss();
                            }
                        }
                    }
                }).create().show();
    }


    @Override
    public void onDelTag(int position) {

    }
}
