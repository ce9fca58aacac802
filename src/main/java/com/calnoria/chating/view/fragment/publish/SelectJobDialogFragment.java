/*
 * Shows a bottom dialog where a job is chosen from a grid of preset labels or typed into a text
 * field, and passes the result to a SmallCheckAdapter.OnItemCheckedChangeListener. initData reads
 * the arguments written by the newInstance factories and builds the grid around a
 * SmallCheckAdapter; when isShowDefault is false it instead hides the grid and title, prefills the
 * text field and opens the keyboard. A result leaves in one of three ways: the keyboard's Done
 * action, a tap on an item when only one may be chosen, or the confirm button, which prefers typed
 * text over the grid selection. setListener has to be called before the user confirms, since the
 * confirm path calls mListener directly.
 */
package com.calnoria.chating.view.fragment.publish;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.SmallCheckAdapter;
import com.calnoria.chating.view.selfview.editText.EmptyInputFilter;
import com.calnoria.chating.view.selfview.recyView.MaxHeightRecyclerView;

import org.apache.commons.lang.StringUtils;

/**
 * 工作类型dialog
 */
public class SelectJobDialogFragment extends BaseBottomDialog {


    @BindView(R.id.dialog_publish_itemtype_recycler_list)
    MaxHeightRecyclerView mRecyclerList;
    @BindView(R.id.tv_title_msg)
    TextView tvTitleMsg;
    @BindView(R.id.top_title)
    View topTitle;

    @BindView(R.id.edt_job)
    EditText edtJob;

    private SmallCheckAdapter adapter;

    private String[] data;

    /**
     * Read from the arguments and handed to the adapter; the first two factories fix it at 1.
     */
    int maxSelect;

    /**
     * Receives the result on every exit path: tag carries the text, data and view are null and
     * isCheck is true, except when a tapped item is forwarded as is.
     */
    private SmallCheckAdapter.OnItemCheckedChangeListener mListener;

    public void setListener(SmallCheckAdapter.OnItemCheckedChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // The factories store a String[]; a bundle holding another type under "DATA" would fail
        // this cast.
        data = (String[]) bundle.getSerializable("DATA");
        String min_title = bundle.getString("minTitle");
        String selectDefault = bundle.getString("selectDefault");
        // Number of grid columns; the first factory puts 4.
        int countLine = bundle.getInt("countLine");
        maxSelect = bundle.getInt("maxSelect");
        MyLog.i("test", "defaultString" + selectDefault);
        if (!StringUtils.isEmpty(min_title)) {
            tvTitleMsg.setText(min_title);
        }
        mRecyclerList.setLayoutManager(new GridLayoutManager(getContext(), countLine, GridLayoutManager.VERTICAL, false));
        adapter = new SmallCheckAdapter(data, true, selectDefault);
        adapter.setMaxSelect(maxSelect);
        mRecyclerList.setAdapter(adapter);

        // LengthFilter keeps input to 8 characters, which also applies to the default put in by
        // setText further down.
        edtJob.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new EmptyInputFilter()});
        edtJob.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action sends the typed text, possibly empty, closes the keyboard
                // and dismisses; true is returned for every action, so the others are consumed
                // without effect.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (null != mListener)
                        mListener.onChange(edtJob.getText().toString(), null, true, null);
                    KeyBordUtils.closeKeyBord(getContext());
                    dismiss();
                }
                return true;
            }
        });
        adapter.setOnItemCheckedChangeListener(new SmallCheckAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String tag, SmallCheckAdapter.DataBean data, boolean isCheck, View view) {
                // 单选时选中即回调并关闭
                if (adapter.getMaxSelect() == 1) {
                    if (null != mListener) {
                        mListener.onChange(tag, data, isCheck, view);
                        // Calls BaseBottomDialog's dismiss; this class does not override dismiss,
                        // so it acts like dismiss() elsewhere.
                        SelectJobDialogFragment.super.dismiss();
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // Absent means true, the grid mode; false switches to free-text mode, hiding the grid and
        // title and opening the keyboard.
        boolean isShowDefault = bundle.getBoolean("isShowDefault", true);
        if (isShowDefault) {
            mRecyclerList.setVisibility(View.VISIBLE);
            topTitle.setVisibility(View.VISIBLE);
            // The string "-1", like null or empty, counts as no default selection here and in the
            // text branch below.
            if (!StringUtils.isEmpty(selectDefault) && !"-1".equals(selectDefault)) {
                adapter.notifyDataSetChanged();
            }


        } else {
            if (!"-1".equals(selectDefault) && !StringUtils.isEmpty(selectDefault)) {
                edtJob.setText(selectDefault);
                MyLog.i("testjob", "stringlength:" + selectDefault.trim().length());
            }

            topTitle.setVisibility(View.GONE);
            mRecyclerList.setVisibility(View.GONE);
            // Posted to the view's queue so the keyboard opens after the dialog's views are
            // attached rather than during initData.
            edtJob.post(new Runnable() {
                @Override
                public void run() {
                    KeyBordUtils.openKeyBord(edtJob);
                }
            });
        }
    }


    /**
     * Has an effect only after initData has built the adapter; before that it just logs. The
     * selection is applied 100 ms later on tvTitleMsg's handler.
     */
    public void setSelectString(String setString) {
        MyLog.i("test", "setString" + setString);
        if (null != adapter) {
            tvTitleMsg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setSelect(setString);
                }
            }, 100);
            MyLog.i("test", "adapter not null");
        } else {
            MyLog.i("test", "adapter is null");
        }
    }


    /**
     * Single-choice grid with 4 columns.
     */
    public static SelectJobDialogFragment newInstance(String[] data, String minTitle, String selectDefault, boolean isShowDefault) {
        SelectJobDialogFragment fragment = new SelectJobDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", data);
        bundle.putString("minTitle", minTitle);
        bundle.putString("selectDefault", selectDefault);
        bundle.putInt("countLine", 4);
        bundle.putInt("maxSelect", 1);
        bundle.putBoolean("isShowDefault", isShowDefault);
        fragment.setArguments(bundle);
        return fragment;
    }


    public static SelectJobDialogFragment newInstance(String[] data, String minTitle, String selectDefault, int countLine, boolean isShowDefault) {
        SelectJobDialogFragment fragment = new SelectJobDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", data);
        bundle.putString("minTitle", minTitle);
        bundle.putString("selectDefault", selectDefault);
        bundle.putInt("countLine", countLine);
        bundle.putInt("maxSelect", 1);
        bundle.putBoolean("isShowDefault", isShowDefault);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * A maxSelect above 1 means taps no longer close the dialog, so the result arrives only
     * through confirm.
     */
    public static SelectJobDialogFragment newInstance(String[] data, String minTitle, String selectDefault, int countLine, int maxSelect, boolean isShowDefault) {
        SelectJobDialogFragment fragment = new SelectJobDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", data);
        bundle.putString("minTitle", minTitle);
        bundle.putString("selectDefault", selectDefault);
        bundle.putInt("countLine", countLine);
        bundle.putInt("maxSelect", maxSelect);
        bundle.putBoolean("isShowDefault", isShowDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Detached while edtJob is still bound, before the base class teardown runs.
        edtJob.setOnEditorActionListener(null);
        super.onDestroyView();
    }

    @OnClick({R.id.dialog_publish_itemtype_fl_root, R.id.dialog_publish_itemtype_imgbtn_close,
            R.id.dialog_publish_itemtype_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Typed text wins over the grid: text "cook" with one item checked reports "cook".
            // With neither, an empty string is reported.
            case R.id.dialog_publish_itemtype_btn_confirm:
                if (!TextUtils.isEmpty(edtJob.getText())) {
                    mListener.onChange(edtJob.getText().toString(), null, true, null);
                } else if (adapter.getSelectItem().size() > 0) {
                    mListener.onChange(adapter.getSelectItemString(), null, true, null);
                } else {
                    mListener.onChange("", null, true, null);
                }
                dismiss();
                break;
            case R.id.dialog_publish_itemtype_imgbtn_close:
            // Dismiss without calling the listener.
            case R.id.dialog_publish_itemtype_fl_root:
                dismiss();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_job;
    }
}
