/*
 * Presents a bottom sheet where the user types short tags into a search box and commits the chosen
 * tags as one string. Pressing Done inserts the typed text at the front of a SmallCheckAdapter
 * list and scrolls back to it. An optional comma-separated initTag argument seeds the adapter's
 * defaults. The commit button calls saveSelect. saveSelect flushes any unsubmitted text into the
 * adapter, hands the adapter's selection string to OnSearchListener, and dismisses. The grid uses
 * 16 spans, and the adapter sizes each item.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.SmallCheckAdapter;
import com.calnoria.chating.view.selfview.editText.EmptyInputFilter;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SelectFoodNameDialog extends BaseBottomDialog {


    @BindView(R.id.recy_history)
    RecyclerView recyHistory;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    /**
     * May be null, in which case saveSelect still dismisses but reports nothing.
     */
    OnSearchListener listener;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public void setOnSelectListener(OnSearchListener listener) {
        this.listener = listener;
    }

    /**
     * initTag is a comma-separated list of preset tags, and maxSelect caps how many the adapter
     * lets the user check.
     */
    public static SelectFoodNameDialog getInstance(String initTag,int maxSelect,String hintMsg,String title) {
        SelectFoodNameDialog selectFoodNameDialog = new SelectFoodNameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("initTag", initTag);
        bundle.putInt("maxSelect", maxSelect);
        bundle.putString("hintMsg", hintMsg);
        bundle.putString("title", title);
        selectFoodNameDialog.setArguments(bundle);
        return selectFoodNameDialog;
    }

    private void showSearchHint(){
        // Needs the arguments set by getInstance; hintMsg is shown as the search box hint.
        edtSearch.setHint(getArguments().getString("hintMsg"));
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_power_tag;
    }

    @Override
    public void initData() {
        // The title is replaced only when a non-empty one was passed; otherwise the layout's own
        // text remains.
        if(!StringUtils.isEmpty(getArguments().getString("title"))){
            tvTitle.setText(getArguments().getString("title"));
        }
        showSearchHint();
        // Input is capped at 8 characters and also passes through EmptyInputFilter.
        edtSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8),new EmptyInputFilter()});
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                MyLog.i("testaction","id:"+actionId);
                // Only the Done action adds a tag. The method returns true for every action, so
                // the editor never handles actions itself.
                if(actionId== EditorInfo.IME_ACTION_DONE){
                    addNewTag(v.getText().toString());
                    edtSearch.setText("");
                    // After 400 ms the list scrolls to position 0, where addNewTag put the new
                    // tag. The null check matters because unbind can clear recyHistory if the
                    // dialog closes within that delay.
                    recyHistory.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(recyHistory!=null){
                                recyHistory.getLayoutManager().scrollToPosition(0);
                            }
                        }
                    },400);

                }
                return true;
            }
        });
        // Posting the call defers the keyboard request until the edit text has been attached and
        // laid out.
        edtSearch.post(new Runnable() {
            @Override
            public void run() {
                KeyBordUtils.openKeyBord(edtSearch);
            }
        });
        // The 16-span grid asks the adapter for each item's width. The lookup reads the adapter
        // field assigned further down, which works because spans are only queried once layout runs
        // after setAdapter.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 16, OrientationHelper.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });
        recyHistory.setLayoutManager(layoutManager);
        recyHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves an 8-pixel gap to the right of every item and none on the other sides.
                outRect.set(0, 0, 8, 0);
            }
        });
        adapter = new SmallCheckAdapter();
        adapter.setSmall(true);
        adapter.setMaxSelect(getArguments().getInt("maxSelect"));
        recyHistory.setAdapter(adapter);
        adapter.setOnItemCheckedChangeListener(new SmallCheckAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String tag, SmallCheckAdapter.DataBean selectItem, boolean isAdd, View view) {
            }

            @Override
            public void onCancel() {

            }
        });
        // Must follow adapter creation, because getTagInfo writes the preset tags into the
        // adapter.
        getTagInfo();

    }


    private void addNewTag(String tag) {
        // Empty or null text is ignored, so pressing Done on a blank box adds nothing.
        if (StringUtils.isEmpty(tag)) return;
        adapter.addData(0, tag);

    }

    private void initHistoryData(List<String> data) {
    }

    SmallCheckAdapter adapter;

    private void getTagInfo() {
        if(!StringUtils.isEmpty(getArguments().getString("initTag"))){
            String initTag = getArguments().getString("initTag");
            // For example, "rice,soup" becomes ["rice","soup"], and the adapter also receives the
            // unsplit string.
            String[] tags = initTag.split(",");
            adapter.setDefaultStrings(tags,initTag);
        }
    }


    /**
     * 按标签长度计算跨度：长度小于4取4，大于20取20，其余取长度加1。
     *
     * @param length 标签的长度
     * @return 跨度值
     */
    private int setSPanSize(int length, int position) {
        // Worked examples: length 2 gives 4, length 10 gives 11, and length 25 gives 20.
        int count = length + 1;
        if (length < 4) {
            count = 4;
        }
        if (length > 20) {
            count = 20;
        }
        MyLog.i("test", "count:" + count);
        return count;
    }


    /**
     * 提交选择的标签
     */
    public void saveSelect() {
        if (listener != null) {
            listener.onSearch(getSelectTags());
        }
        dismiss();
    }


    /**
     * 获取选中的标签，输入框中未提交的内容会先作为新标签加入
     */
    public String getSelectTags() {
        // Text typed without pressing Done is pushed into the adapter here, before the adapter's
        // selection string is read.
        if (!TextUtils.isEmpty(edtSearch.getText())) {

            addNewTag(edtSearch.getText().toString());
            edtSearch.setText("");
        }
        // The value returned is whatever string form SmallCheckAdapter builds from its selected
        // items.
        return adapter.getSelectItemString();

    }

    public void saveHistoryData() {
    }


    @OnClick({R.id.img_del, R.id.tv_commit})
    void itemClick(View view) {
        // img_del closes without reporting, while tv_commit reports through saveSelect and then
        // closes.
        switch (view.getId()) {
            case R.id.img_del:
                dismiss();
                break;
            case R.id.tv_commit:
                saveSelect();
                break;
        }

    }

    /**
     * Receives the string that getSelectTags builds when the user commits.
     */
    public interface OnSearchListener {
        void onSearch(String str);
    }
}
