/*
 * Shows menu tags as a flow of chips in a bottom dialog and hands the chosen tag to an
 * OnSelectListener, then closes. The factory methods store title, noTitle and an optional initTag
 * as arguments, and initData reads them back. If noTitle is set, initData fills tagList with fixed
 * labels; otherwise it asks the server for the current user's food categories and appends their
 * titles once they are parsed off the main thread. tagList is shared by the flow adapter, the
 * click handler and every loader, so whichever loader writes it last decides what is shown. Other
 * routes to a result are a SmallLaberAdapter check callback and a custom-text input dialog, and
 * both report type 0.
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
import com.calnoria.chating.model.menu.MenuFoodTag;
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

public class SelectMyMenuTagDialog extends BaseBottomDialog implements SmallLaberAdapter.OnItemCheckedChangeListener {

    /**
     * Receives the result: type is the chip position for flow clicks and 0 for the other routes,
     * and id is non-null only when server categories back the chips.
     */
    public interface OnSelectListener {
       void onSelect(int type, String data, String id);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tfl_menu_tag)
    TagFlowLayout flowLayout;

    private LayoutInflater mInflater;
    private TagAdapter tagAdapter;

    /**
     * Chip labels in display order; a chip's position is its index here, and selectTagType indexes
     * into it for the highlight.
     */
    private List<String> tagList = new ArrayList<>();
    private List<String> tagValueList = new ArrayList<>();
    /**
     * Filled only by the cached menu-tag load, with a synthetic entry at index 0 ahead of the
     * server records.
     */
    private List<AddressRateScoreData> scoreData = new ArrayList<>();

    /**
     * Index of the highlighted chip, read from the "selectType" argument and 0 when that key is
     * absent; onChange and showTagInputDialog also branch on whether it is 0.
     */
    int selectTagType;

    public OnSelectListener listener;
    SmallLaberAdapter smallLaberAdapter;
    String initTag;
    /**
     * Set once a menu-tag page has replaced tagList; onChange ignores checks until then.
     */
    boolean isInitOver;
    private boolean noTitle;


    /**
     * Leaves initTag unset, so initData reads it as null.
     */
    public static SelectMyMenuTagDialog getInstance(String title,boolean noTitle) {
        SelectMyMenuTagDialog dialog = new SelectMyMenuTagDialog();
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putBoolean("noTitle", noTitle);
        dialog.setArguments(data);
        return dialog;
    }
    public static SelectMyMenuTagDialog getInstance(String title, boolean noTitle,String initTag) {
        SelectMyMenuTagDialog dialog = new SelectMyMenuTagDialog();
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("initTag", initTag);
        data.putBoolean("noTitle",noTitle);
        dialog.setArguments(data);
        return dialog;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
    /**
     * Server categories in the same order their titles are appended to tagList, so a chip position
     * also indexes the matching category id.
     */
    List<MenuFoodTag> categoryList = new ArrayList<>();
    @Override
    public void initData() {
        // Concatenating with "" means a missing title shows as the text "null" instead of
        // throwing.
        tvTitle.setText(""+getArguments().getString("title"));
        initTag = getArguments().getString("initTag");
        selectTagType = getArguments().getInt("selectType");
        noTitle =getArguments().getBoolean("noTitle",false);
        mInflater = LayoutInflater.from(getActivity());
        // The adapter starts from initTag and allows at most one checked label.
        smallLaberAdapter = new SmallLaberAdapter(initTag);
        smallLaberAdapter.setMaxSelectCount(1);
        smallLaberAdapter.setOnItemCheckedChangeListener(this);
        // A four-column grid whose spans come from label length through setSPanSize.
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 4);
        layoutManage.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSPanSize(position);
            }
        });
        // Built-in labels carry no ids, so categoryList stays empty and clicks report a null id.
        if (noTitle){
            tagList.add("汤");
            tagList.add("主食");
            tagList.add("凉菜");
            tagList.add("热菜");
            tagList.add("新品上市");
            tagList.add("特色");
            tagList.add("经典");
            tagList.add("必吃");
            tagList.add("网红推荐");
            tagList.add("酒水");
            tagList.add("饮品");
            tagList.add("会所");
            tagList.add("KTV");
            tagList.add("酒吧");
            tagList.add("书吧");
            tagList.add("Spa");
            tagList.add("温泉");
            tagList.add("游玩项目");
        }else {
           // Returns before any data arrives, so the adapter below starts with an empty tagList
           // and is refreshed by the callback.
           getShopFoodCategory();
        }

        tagAdapter = new TagAdapter(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView item = (TextView) mInflater.inflate(R.layout.search_near_flowlayout_item, flowLayout, false);
                // Only the chip at selectTagType gets the highlighted background; the rest get the
                // plain one.
                if (position == selectTagType) {
                    item.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                } else {
                    item.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                }
                item.setText(tagList.get(position));
                return item;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // Dismisses only when a listener is set; returning true marks the click as handled.
        flowLayout.setOnTagClickListener((view, position, parent) -> {

            if (listener != null) {
                // A non-empty categoryList means the chips came from the server, so the same
                // position gives the category id.
                if (categoryList.size()>0){
                    listener.onSelect(position, tagList.get(position),categoryList.get(position).id);
                }else {
                    listener.onSelect(position,tagList.get(position),null);
                }
                dismiss();
            }
            return true;
        });
    }

    /**
     * Requests categories for the current user with the argument 1, parses the response in a
     * background step and appends the titles on the post step; request errors are ignored.
     */
    private void getShopFoodCategory() {
        Utils.getShopFoodCategory(SPManager.getCurrentUserId(getContext()),1, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getShopFoodCategory","food response:"+response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<MenuFoodTag>>() {
                    @Override
                    public List<MenuFoodTag> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {
                        // For a response like {"code":0,"data":{"records":[...]}}, the records are
                        // parsed as MenuFoodTag; any other code yields null.
                        int code = Utils.getIntStr(JSONUtil.getJSONString("code",strings[0]));
                        if (code==0){
                            String array = JSONUtil.getJSONString("data",strings[0]);
                            return JSONUtil.getList("records",array,MenuFoodTag.class);
                        }else {
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<MenuFoodTag>>() {
                    @Override
                    public void onPostExecute(List<MenuFoodTag> list) {
                        // A null or empty result leaves both lists and the chips unchanged.
                        if (list!=null && list.size()>0) {
                            categoryList.clear();
                            categoryList.addAll(list);
                            for (MenuFoodTag tag : list){
                                // Titles are appended, not substituted, so labels already in
                                // tagList stay ahead of them.
                                tagList.add(tag.title);
                            }
                            tagAdapter.notifyDataChanged();
                        }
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


    /**
     * Selects tag: reuses its index when already listed, otherwise appends it and selects the new
     * last slot. An empty tag changes nothing.
     */
    public void addSelectTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            int index = tagList.indexOf(tag);
            if (index > -1) {
                selectTagType = index;
            } else {
                // Neither branch notifies tagAdapter, so the new chip and highlight appear only
                // when the flow next rebuilds its views.
                tagList.add(tag);
                selectTagType = tagList.size() - 1;
            }
        }
    }
    /**
     * If a cached menu-tag response exists, it is parsed in the background and replaces tagList
     * and scoreData, and saveMenuTag then refreshes the cache; with no cache, initMenuTag fetches
     * and caches instead.
     */
    private void initMenuTagCatch() {
        if (!StringUtils.isEmpty(SPManager.getMenuTagCatch(getContext()))) {
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<AddressRateScoreData>>() {
                @Override
                public List<AddressRateScoreData> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {
                    // Requires the cached JSON to have a numeric "state"; only 0 yields a list.
                    int state = Integer.parseInt(JSONUtil.getJSONString("state", strings[0]));
                    if (state == 0) {
                        String array = JSONUtil.getJSONString("data", strings[0]);
                        List<AddressRateScoreData> list = JSONUtil.getList("records", array, AddressRateScoreData.class);
                        AddressRateScoreData scoreData = new AddressRateScoreData();
                        scoreData.tag = "全部";
                        // The synthetic entry with tag 全部 sits at index 0, so each server record
                        // appears one position later than in the response.
                        list.add(0, scoreData);
                        return list;

                    } else {
                        return null;
                    }
                }
            }).setPostExecute(new IPostExecute<List<AddressRateScoreData>>() {
                @Override
                public void onPostExecute(List<AddressRateScoreData> list) {

                    scoreData.clear();
                    scoreData.addAll(list);
                    tagList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        tagList.add(list.get(i).tag);
                    }
                    tagAdapter.notifyDataChanged();
                    isInitOver = true;
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    return thisViewActive();
                }
            }).start(SPManager.getMenuTagCatch(getContext()));

            // The refresh starts right after the parse task is started rather than after it
            // finishes, so the fresh cache is used on a later load.
            saveMenuTag();
        } else {
            initMenuTag();
        }
    }

    /**
     * Fetches page 1 of up to 100 menu tags for the current user, starting from lastId 0, and only
     * stores the raw response as the cache without touching the chips.
     */
    private  void saveMenuTag(){
        Map<String, String> map = new ArrayMap<String, String>();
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
                // Skipping once the dialog is inactive avoids writing the cache through a detached
                // context.
                if (!thisViewActive()) return;
                if (!StringUtils.isEmpty(response)) {
                    SPManager.setMenuTagCatch(getContext(), response);
                }

            }
        });
    }



    /**
     * Same request as saveMenuTag, but the response is cached and parsed in the background and the
     * chips are then replaced with its tags.
     */
    private void initMenuTag() {
        Map<String, String> map = new ArrayMap<String, String>();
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
                MyLog.i("test","response:"+response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<AddressRateScoreData>>() {
                    @Override
                    public List<AddressRateScoreData> doInBackground(IPublishProgress<Void> iPublishProgress, String... strings) {
                        String state = JSONUtil.getJSONString("state", strings[0]);
                        // The raw response is cached before its state is checked, so a non-zero
                        // state is cached too.
                        SPManager.setMenuTagCatch(getContext(), strings[0]);
                        // An empty or missing "state" yields null instead of being parsed.
                        if (TextUtils.isEmpty(state)) {
                            return null;
                        }
                        if (Integer.parseInt(state) == 0) {
                            String array = JSONUtil.getJSONString("data", strings[0]);
                            List<AddressRateScoreData> list = JSONUtil.getList("records", array, AddressRateScoreData.class);
                            AddressRateScoreData scoreData = new AddressRateScoreData();
                            scoreData.tag = "全部";
                            list.add(0, scoreData);
                            return list;

                        } else {
                            tagList.clear();
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<AddressRateScoreData>>() {
                    @Override
                    public void onPostExecute(List<AddressRateScoreData> list) {
                        // Clears tagList and rebuilds it, so any earlier labels are discarded.
                        tagList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            tagList.add(list.get(i).tag);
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


    @OnClick({R.id.img_back})
    void itemClick() {
        dismiss();
    }


    /**
     * Labels under 6 characters take one of the four columns and longer ones take two; for
     * example, length 4 gives 1 and length 8 gives 2.
     */
    private int setSPanSize(int position) {
        int size = 0;
       int length = smallLaberAdapter.getStringLength(position);
        if (length < 6) {
            size = 1;
        } else {
            size = 2;
        }
        return size;
    }


    /**
     * Reports a checked label with type 0 and dismisses, but only after initialization and with a
     * listener set. When selectTagType is not 0, the label is joined with the item's id; for
     * example, label "A" with id "7" gives "A,7", and an empty id gives "A, ".
     */
    @Override
    public void onChange(String label, SmallLaberAdapter.DataBean item, boolean isChecked,
                         CheckBox buttonView, int position) {
        if (isInitOver) {
            if (listener != null) {
                if (selectTagType == 0) {
                    listener.onSelect(0, label, null);
                } else {
                    if (!StringUtils.isEmpty(smallLaberAdapter.getData().get(position).id)) {
                        listener.onSelect(0, label + "," + smallLaberAdapter.getData().get(position).id, null);
                    } else {
                        listener.onSelect(0, label + ", ", null);
                    }
                }
                dismiss();
            }
        }
    }

    @Override
    public void onDelTag(int position) {

    }

    @Override
    public void onAddClick() {
        showTagInputDialog();
    }
    private void showTagInputDialog() {
        // selectTagType picks the input title: 0 asks for a custom menu category and anything else
        // asks for a custom cuisine.
        String title = selectTagType == 0 ? "自定义菜谱分类" : "自定义菜系";
        new InputIssueTagDialog.Builder(getContext()).setCancelable(true).setTitle(title).setButtonListener(new InputIssueTagDialog.OnClickListener() {
            @Override
            public void onCompanyListner(String text) {
                // Empty text, or a missing listener, leaves the dialog open; otherwise the text is
                // reported with type 0 and a null id.
                if (!StringUtils.isEmpty(text) && listener != null) {
                    listener.onSelect(0,text,null);
                    dismiss();
                }
            }

            @Override
            public void onCancle() {

            }
        }).create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_my_menutag_select;
    }
}
