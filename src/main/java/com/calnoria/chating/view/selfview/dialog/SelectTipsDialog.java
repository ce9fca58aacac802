/*
 * Bottom dialog that lets the user pick tags from a grid. initInstance packs a title, a tag list
 * separated by full-width commas, the current selection, a maximum count and a mode into the
 * arguments, and initData reads them back to build a SmallLaberAdapter. It then appends the tags
 * that SPManager has stored for the same mode, and checks the tags named in the comma-separated
 * current selection. New tags come from the inline EditText or a separate input dialog and are
 * saved per mode, and deleting a tag needs a confirmation. Committing hands the selected items and
 * positions to the OnSelectListener and then dismisses.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.SmallLaberAdapter;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.editText.EmptyInputFilter;

import org.apache.commons.lang.StringUtils;

public class SelectTipsDialog extends BaseBottomDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.edt_input_tag)
    EditText edtInputTag;
    @BindView(R.id.tv_commit)
    View tvCommit;
    @BindView(R.id.remark_recy_view)
    RecyclerView recyclerView;

    /**
     * Optional: commitSelect checks it for null, so the dialog still closes without one.
     */
    OnSelectListener listener;
    SmallLaberAdapter adapter;
    /**
     * Key for SPManager tag storage, read in initData. The same value is used to load, add and
     * delete tags, so each mode keeps its own saved set.
     */
    private int showMode;
    /**
     * Upper limit on checked tags, passed straight to adapter.setMaxSelectCount.
     */
    int max;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Values travel through the arguments bundle under the keys initData reads. laberString must
     * not be null, because initData splits it without a check.
     */
    public static SelectTipsDialog initInstance(String title,
                                                String laberString,
                                                String curr, int maxCount,int showMode) {
        SelectTipsDialog dialog = new SelectTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("remarks", laberString);
        bundle.putString("currentSelect", curr);
        bundle.putInt("maxSize", maxCount);
        bundle.putInt("showMode", showMode);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData() {
        String title = getArguments().getString("title");
        String remark = getArguments().getString("remarks");
        showMode = getArguments().getInt("showMode");
        max = getArguments().getInt("maxSize");

        tvTitle.setText(title);

        // The row has 20 spans, and setSPanSize gives each tag 5, 10 or 12 of them, so the row
        // width is shared by text length.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 20);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSPanSize(position);
            }
        });

        String currentSelect = getArguments().getString("currentSelect");

        // The preset list is split on the full-width comma '，', while currentSelect below is split
        // on the ASCII comma.
        String[] array = remark.split("，");

        adapter = new SmallLaberAdapter(array);
        adapter.setMaxSelectCount(max);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Typed tags are capped at 12 characters before they ever reach the adapter or storage.
        edtInputTag.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), new EmptyInputFilter()});
        edtInputTag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // On the keyboard's done action, the event is consumed even when the text is
                // empty. Otherwise the tag is added as selected, saved for this mode, and
                // commitSelect runs at once, which dismisses the dialog.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    if (TextUtils.isEmpty(v.getText())) {
                        return true;
                    }
                    adapter.addSelectTag(v.getText().toString());
                    SPManager.addTagSPManage(getContext(), showMode, v.getText().toString());
                    KeyBordUtils.closeKeyBord(getContext());
                    commitSelect();
                    return true;
                }

                // Any other editor action is left to the default handling.
                return false;
            }
        });

        adapter.setOnItemCheckedChangeListener(new SmallLaberAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String tag, SmallLaberAdapter.DataBean dataBean, boolean check,
                                 CheckBox checkBox, int position) {
                // Any check change reveals the commit button.
                tvCommit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAddClick() {
                showTagInputDialog();
            }

            @Override
            public void onDelTag(int position) {
                new CustomDialog.Builder(getContext())
                        .setMessage("删除这个标签")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The name is read before delItem, because after the removal the
                                // same position would point at the next tag.
                                SPManager.delTagSPManage(getContext(), showMode, adapter.getData().get(position).name);
                                adapter.delItem(position);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
        });


        // Tags saved for this mode are added after the preset ones.
        String[] strings = SPManager.getMyIssueTag(getContext(), showMode);
        adapter.addDefaultData(strings, true);

        // The selection is applied only after the saved tags are in the adapter, so those tags can
        // be matched too. A null or empty string skips this step.
        if (!StringUtils.isEmpty(currentSelect)) {
            String[] select = currentSelect.split(",");
            adapter.initSelectLaber(select);
        }
    }

    /**
     * Example: a 3-character tag gets 5 spans (four fit in 20), a 7-character tag gets 10 (two per
     * row), and a tag of 10 or more characters gets 12, so it stands alone because two would need
     * 24.
     */
    private int setSPanSize(int position) {
        int length = adapter.getStringLength(position);
        return length < 5 ? 5 : length >= 10 ? 12 : 10;
    }


    /**
     * Empty input is ignored and duplicates are rejected by checkSameTag. A new tag is added and
     * saved, but unlike the done-key path the dialog stays open.
     */
    private void showTagInputDialog() {
        new InputIssueTagDialog.Builder(getContext())
                .setCancelable(true)
                .setButtonListener(new InputIssueTagDialog.OnClickListener() {
                    @Override
                    public void onCompanyListner(String sign) {
                        if (StringUtils.isEmpty(sign)) {
                            return;
                        }
                        if (checkSameTag(sign)) {
                            adapter.addNewTag(sign);
                            SPManager.addTagSPManage(getContext(), showMode, sign);
                        }
                    }

                    @Override
                    public void onCancle() {
                    }
                })
                .create().show();
    }

    /**
     * Does a linear scan of the adapter items with exact, case-sensitive matching. It shows a
     * toast and returns false on the first match, and returns true when no item matches.
     */
    private boolean checkSameTag(String newTag) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (StringUtils.equals(adapter.getData().get(i).name, newTag)) {
                showToastMessage("已有该标签");
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.tv_commit, R.id.img_close})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_commit:
                commitSelect();
                break;
            default:
                break;
        }
    }

    /**
     * The adapter's selected positions as a string, sent as the second argument of onSelect.
     */
    public String getStylePoint() {
        return adapter.getSelectPositions();
    }

    /**
     * With nothing selected the dialog just closes and the listener is not told. Otherwise the
     * listener gets the selected items and positions before the dismiss.
     */
    private void commitSelect() {

        String title = adapter.getSelectItem();
        if (StringUtils.isEmpty(title)) {
            dismiss();
            return;
        }
        if (listener != null) {
            listener.onSelect(title, getStylePoint());
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_remark_select;
    }

    /**
     * title is adapter.getSelectItem() and selectLabel is getStylePoint(); the method is called
     * only when title is non-empty.
     */
    public interface OnSelectListener {
        public void onSelect(String title, String selectLabel);
    }
}
