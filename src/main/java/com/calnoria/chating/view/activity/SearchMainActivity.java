/*
 * Hosts a search screen that picks one result fragment from the integer "type" extra, places it in
 * the fl_search_partner container, and forwards each query to it. Queries come from the keyboard
 * search action, the search icon or a tapped history tag, and every path goes through
 * startSearchTag, which puts the text at the front of historyDatas. That list is loaded from
 * SPManager as one string joined by ",@#". It is deduplicated and written back only when the
 * activity is finishing, and it is emptied when the user confirms the clear-history dialog.
 */
package com.calnoria.chating.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.R;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.issue.IssueTagsContants;
import com.calnoria.chating.view.activity.main.MainPunchTourFragment;
import com.calnoria.chating.view.adapter.publishItem.SmallLaberAdapter;
import com.calnoria.chating.view.fragment.main.MerchantsPzFragment;
import com.calnoria.chating.view.fragment.menu.UserMenuBlogVideoFragment;
import com.calnoria.chating.view.pz.PzFragment;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 搜索页类
 * 1：搜索玩乐
 * 2：搜索拼团
 * 4:搜索动态
 * 5：搜索拼桌
 * 6：单个商户拼桌
 */
public class SearchMainActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;    //顶部标题设置
    @BindView(R.id.edit_search)
    EditText editSearch;    //输入框
    @BindView(R.id.recy_tag)
    RecyclerView recyTag;   //推荐标签的rv
    @BindView(R.id.fl_history_home)
    TagFlowLayout flowLayout;    //历史记录的流式布局
    @BindView(R.id.fl_search_partner)
    View flSearchPartner;   //添加fragment的容器
    @BindView(R.id.ll_history)
    LinearLayout llHistory; //历史记录的布局根布局
    @BindView(R.id.recy_history)
    RecyclerView recyHistory;   //历史记录的列表
    @BindView(R.id.ll_tips)
    View llTips;    //推荐下的所有布局（历史记录和标签）

    /**
     * Only the field that matches the launch type is assigned, so startSearchTag uses null checks
     * to find the active fragment.
     */
    MainPunchTourFragment tuanFragment;        //玩乐、拼团
    PzFragment pzFragment;      //拼桌
    UserMenuBlogVideoFragment oneBlogFragment;      //动态
    MerchantsPzFragment merchantsPzFragment;
    private SmallLaberAdapter historyAdapter;   //搜索历史的适配器
    SmallLaberAdapter tagAdatper;   //搜索各个标签的适配器
    private LayoutInflater mInflater;   //历史记录流式布局生成视图的操作类
    private TagAdapter tagAdapter;
    /**
     * In-memory history with the newest entry first; it can hold duplicates until saveHistoryData
     * removes them.
     */
    private List<String> historyDatas = new ArrayList<>();  //保存历史记录的数据集合
    /**
     * Values 1, 2, 4, 5 and 6 each select a fragment; any other value, including the default 0,
     * leaves the container empty.
     */
    int type; //搜索页类型
    private String shopId;

    /**
     * Every overload only adds extras, and all of them use the key "type", which initIntent reads.
     */
    public static Intent getCallingIntent(Context context, int type) {
        Intent callingIntent = new Intent(context, SearchMainActivity.class);
        callingIntent.putExtra("type", type);
        return callingIntent;
    }

    /**
     * The county argument is stored under the key "town".
     */
    public static Intent getCallingIntent(Context context, int type, String userId, String city, String county) {
        Intent callingIntent = new Intent(context, SearchMainActivity.class);
        callingIntent.putExtra("type", type);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("city", city);
        callingIntent.putExtra("town", county);
        return callingIntent;
    }

    /**
     * isOwer is stored as "isMerchants", which only the type 6 branch reads.
     */
    public static Intent getCallingIntent(Context context, int type, String userId, String city, String county, boolean isOwer) {
        Intent callingIntent = new Intent(context, SearchMainActivity.class);
        callingIntent.putExtra("type", type);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("city", city);
        callingIntent.putExtra("town", county);
        callingIntent.putExtra("isMerchants", isOwer);
        return callingIntent;
    }

    /**
     * shopId is read by initIntent and passed to the type 6 fragment.
     */
    public static Intent getCallingIntent(Context context, int type, String userId, String city, String county, boolean isOwer, String shopId) {
        Intent callingIntent = new Intent(context, SearchMainActivity.class);
        callingIntent.putExtra("type", type);
        callingIntent.putExtra("userId", userId);
        callingIntent.putExtra("city", city);
        callingIntent.putExtra("town", county);
        callingIntent.putExtra("isMerchants", isOwer);
        callingIntent.putExtra("shopId", shopId);
        return callingIntent;
    }

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        return R.layout.activity_select_main;
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void initIntent() {
        // A missing extra gives 0, which matches no fragment branch.
        type = getIntent().getIntExtra("type", 0);
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void initView() {
        // Reads type, so initIntent must already have run.
        initloadingFragment();
        mInflater = LayoutInflater.from(this);
        String historyData = SPManager.getSearchDataChat(this);
        // A missing or empty stored string hides both the flow layout and the history section.
        if (StringUtils.isEmpty(historyData)) {
            flowLayout.setVisibility(View.INVISIBLE);
            llHistory.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            // Splits on the same ",@#" joiner that saveHistoryData writes, e.g. "tea,@#noodles"
            // gives ["tea","noodles"].
            String[] stringArray = historyData.split(",@#");
            historyDatas.addAll(Arrays.asList(stringArray));
            // The adapter is built on historyDatas itself, so each tag reads its text from that
            // list by position.
            tagAdapter = new TagAdapter<String>(historyDatas) {//为tagFlowLayout设置适配器
                @Override
                public View getView(FlowLayout parent, final int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.search_flowlayout_item, flowLayout, false);
                    tv.setText(historyDatas.get(position));
                    return tv;
                }
            };
            flowLayout.setAdapter(tagAdapter);
            //标签流布局的点击事件
            flowLayout.setOnTagClickListener((view, position, parent) -> {
                editSearch.setText(historyDatas.get(position));
                startSearchTag(historyDatas.get(position));
                return true;
            });
        }
    }

    private void initloadingFragment() {
        // Only type 1 also builds the recommended tag grid; type 2 uses the same fragment factory
        // but shows a title.
        if (type == 1) {//打开搜索页的标识为：玩乐
            tuanFragment = MainPunchTourFragment.getInstance(true, true);
            int id = R.id.fl_search_partner;
            addMyFragment(id, tuanFragment);
            tvTopTitle.setText("");
            initTagRecy();
        } else if (type == 2) {//打开搜索页的标识为：拼团
            tuanFragment = MainPunchTourFragment.getInstance(true, true);
            int id = R.id.fl_search_partner;
            addMyFragment(id, tuanFragment);
            tvTopTitle.setText("拼团");
        } else if (type == 4) {//打开搜索页的标识为：动态
            tvTopTitle.setText("");
            editSearch.setHint("搜索 菜系 用户ID");
            oneBlogFragment = UserMenuBlogVideoFragment.getInstance(getIntent().getStringExtra("userId"), "1", true);
            int id = R.id.fl_search_partner;
            addMyFragment(id, oneBlogFragment);
        } else if (type == 5) {//搜索拼桌
            tvTopTitle.setText("");
            editSearch.setHint("搜索有趣拼桌活动");
            pzFragment = new PzFragment(true, true);
            int id = R.id.fl_search_partner;
            addMyFragment(id, pzFragment);
        } else if (type == 6) {//商户拼桌
            // Type 6 passes the userId extra, the isMerchants flag (false when absent) and shopId.
            merchantsPzFragment = new MerchantsPzFragment(getIntent().getStringExtra("userId"),
                    true, getIntent().getBooleanExtra("isMerchants", false),shopId);
            int id = R.id.fl_search_partner;
            addMyFragment(id, merchantsPzFragment);
        }
    }

    private void initTagRecy() {
        tagAdatper = new SmallLaberAdapter(IssueTagsContants.mMenuServiceTypeDatas, R.drawable.shape_grayrect);
        recyTag.setAdapter(tagAdatper);
        //文字长度不小于6的标签占用两列
        GridLayoutManager gridLayoutManager= new GridLayoutManager(this, 4);
        // Worked example with 4 columns: a 5-character tag spans 1, so four fit in a row, while a
        // 6-character tag spans 2.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return tagAdatper.getStringLength(position) < 6 ? 1 : 2;
            }
        });

        recyTag.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initListener() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query; returning false reports the action as
                // unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearchTag(v.getText().toString());
                }
                return false;
            }
        });
    }

    /**
     * 开启查找某个标签的数据的方法
     */
    private void startSearchTag(String text) {
        // Blank input shows a toast and adds nothing to history.
        if (StringUtils.isEmpty(text)) {
            showToastMessage("请输入搜索数据");
            return;
        }
        // Inserted at index 0 so the newest query comes first; duplicates stay here and are
        // removed on save.
        historyDatas.add(0, text);
        // The first non-null fragment field receives the query, so this order decides which one
        // wins if more than one is set.
        if (tuanFragment != null) {
            tuanFragment.searchTag(text);
        } else if (oneBlogFragment != null) {
            oneBlogFragment.setSearchCondition(text);
        } else if (pzFragment != null) {
            pzFragment.searchTag(text);
        } else if (merchantsPzFragment != null) {
            merchantsPzFragment.searchTag(text);
        }
        // Hides the history and tag area and shows the results container.
        llTips.setVisibility(View.GONE);
        flSearchPartner.setVisibility(View.VISIBLE);
        KeyBordUtils.closeKeyBord(this);//关闭键盘
    }

    @OnClick({R.id.top_plane, R.id.img_search, R.id.view_empty, R.id.img_clear_history})
    void itemClick(View view) {
        // Rapid repeated taps are ignored.
        if (TimeUtils.isFastClick()) return;
        switch (view.getId()) {
            // The back arrow and the empty area both close the page through normal back handling.
            case R.id.top_plane:
            case R.id.view_empty:
                onBackPressed();//直接调用返回键的事件
                break;
            case R.id.img_clear_history://清空历史记录
                showDialogClearTips();
                break;
            case R.id.img_search:
                startSearchTag(editSearch.getText().toString());
                break;
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    /**
     * Shows history in a 20-column grid of SmallLaberAdapter items instead of the flow layout, and
     * appends the stored entries to historyDatas.
     */
    private void initHistoryData() {
        String historyData = SPManager.getSearchDataChat(this);
        if (StringUtils.isEmpty(historyData)) {
            llHistory.setVisibility(View.GONE);
        } else {
            llHistory.setVisibility(View.VISIBLE);
            String[] stringArray = historyData.split(",@#");
            historyDatas.addAll(Arrays.asList(stringArray));
            historyAdapter = new SmallLaberAdapter(stringArray, R.drawable.shape_grayrect);
            historyAdapter.setMiniView(true);    //设置为精简布局
            historyAdapter.setNeedSelect(false);     //设置不需要选中状态
            recyHistory.setAdapter(historyAdapter);
            // 20 columns let setSPanSize size each item roughly in proportion to its text length.
            GridLayoutManager gridLayoutManager= new GridLayoutManager(this, 20);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return setSPanSize(historyAdapter.getStringLength(position), position);
                }
            });

            recyHistory.setLayoutManager(gridLayoutManager);
            historyAdapter.setOnItemCheckedChangeListener(new SmallLaberAdapter.OnItemCheckedChangeListener() {
                @Override
                public void onChange(String title, SmallLaberAdapter.DataBean laberBean, boolean isSelect, CheckBox checkBox, int position) {
                    editSearch.setText(title);
                    startSearchTag(title);
                }

                @Override
                public void onDelTag(int position) {

                }

                @Override
                public void onAddClick() {

                }
            });
        }
    }

    /**
     * 设置文字所占的比例
     */
    private int setSPanSize(int length, int position) {
        // Worked example: length 10 gives 10/2+3 = 8 columns, length 1 gives 3, and length 21
        // gives 13 but is raised to 20, a full row. Lengths up to 20 give at most 13.
        int count = length / 2 + 3;
        if (count < 3) {
            count = 3;
        }
        if (length > 20) {
            count = 20;
        }
        MyLog.i("test", "count:" + count);
        return count;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // History is saved only when the activity is finishing, not on a temporary pause.
        if (isFinishing()) {
            saveHistoryData();
        }
    }

    /**
     * 删除所有搜索历史的记录
     */
    public void showDialogClearTips() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // The negative button only dismisses the dialog; the positive one clears history in memory
        // and in storage.
        builder.setTitle("温馨提示").setMessage("确认删除全部搜索记录？").setNegativeButton("再想想", (dialog, which) -> dialog.dismiss()).setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            //清空里面的值
            historyDatas.clear();
            llHistory.setVisibility(View.GONE);
            // historyAdapter is created only by initHistoryData, which is why it is checked for
            // null.
            if (historyAdapter != null) {
                historyAdapter.clearAll();
            }
            //保存数据
            SPManager.setSearchDataChat(this, "");

        }).create().show();
    }

    /**
     * 页面关闭时保存搜索记录（去重）
     */
    public void saveHistoryData() {
        // When the list is empty nothing is written, so the stored value stays as it was, for
        // example empty after a clear.
        if (historyDatas.size() > 0) {
            // LinkedHashSet keeps the first occurrence of each entry in order, e.g. ["b","a","b"]
            // becomes ["b","a"], so the most recent position wins.
            HashSet<String> temp = new LinkedHashSet<>(historyDatas);
            historyDatas.clear();
            historyDatas.addAll(temp);

            StringBuilder stringBuilder = new StringBuilder();
            // Puts ",@#" between entries and not at either end, matching the split on load; an
            // entry that itself contains ",@#" comes back as separate entries.
            for (int i = 0; i < historyDatas.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(historyDatas.get(i));
                } else {
                    stringBuilder.append(",@#").append(historyDatas.get(i));
                }
            }
            SPManager.setSearchDataChat(this, stringBuilder.toString());
        }
    }
}
