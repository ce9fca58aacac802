/*
 * Bottom dialog that shows options, split from a string on full-width commas, in a four-column
 * grid and reports the choice. initInstance stores the title, options and current selection in the
 * arguments. initData builds a SmallLaberAdapter from them and chooses single-select, where any
 * checked change commits at once, or multi-select with a visible commit button when the title
 * equals one fixed literal. commitSelect passes the selected text and positions to the listener,
 * skipping it when nothing is selected, and closes the dialog either way.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.SmallLaberAdapter;

import org.apache.commons.lang.StringUtils;

public class SelectRemarkDialog extends BaseBottomDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    View tvCommitView;
    @BindView(R.id.remark_recy_view)
    RecyclerView recyclerView;
    /**
     * Input view that initData always hides.
     */
    @BindView(R.id.edt_input_tag)
    View edtInputTag;
    OnSelectListener listener;
    SmallLaberAdapter adapter;

    public interface OnSelectListener{
        void onSelect(String selectItem, String stylePoint);
    }

    public void setOnSelectListener(OnSelectListener listener){
        this.listener = listener;
    }
    /**
     * content must be a non-null string of options separated by full-width commas, because
     * initData splits it without a null check.
     */
    public static SelectRemarkDialog initInstance(String title,String content,String defaultSelect){
        SelectRemarkDialog remarkDialog = new SelectRemarkDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("remarks",content);
        bundle.putString("currentSelect",defaultSelect);
        remarkDialog.setArguments(bundle);
        return remarkDialog;
    }

    @Override
    public void initData() {
        String title = getArguments().getString("title");
        String remarks = getArguments().getString("remarks");
        edtInputTag.setVisibility(View.GONE);
        tvTitle.setText(title);
        GridLayoutManager manager = new GridLayoutManager(getContext(),4);
        String defaultSelect = getArguments().getString("currentSelect");
        // Splitting "A，B，C" yields three options; defaultSelect is handed to the adapter for the
        // initial checked state.
        adapter = new SmallLaberAdapter(remarks.split("，"),defaultSelect);
        // In this mode every option may be selected (the maximum equals the option count, 3 in the
        // example above), and the user confirms with the commit button.
        if (StringUtils.equals(title,"不添加")){
            adapter.setMaxSelectCount(remarks.split("，").length);
            tvCommitView.setVisibility(View.VISIBLE);
        }else {
            // With only one allowed selection the commit button is hidden, because the change
            // listener commits on its own.
            adapter.setMaxSelectCount(1);
            tvCommitView.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemCheckedChangeListener(new SmallLaberAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String text, SmallLaberAdapter.DataBean bean, boolean isChanged, CheckBox checkBox, int position) {
                // Commits on any checked change in single-select mode; if the change leaves
                // nothing selected, commitSelect just dismisses.
                if (adapter.getMaxSelectCount()==1) {
                    commitSelect();
                }
            }

            @Override
            public void onAddClick() {

            }

            @Override
            public void onDelTag(int position) {

            }
        });
    }

    @OnClick(R.id.tv_commit)
    void itemClick(View view){
        switch (view.getId()) {
            case R.id.tv_commit:
                commitSelect();
                break;
        }
    }



    /**
     * Returns the positions string produced by the adapter; its format is defined there.
     */
    public String getStylePoint(){
        return adapter.getSelectPositions();
    }

    /**
     * An empty or null selection closes without a callback; otherwise the listener, if set, gets
     * the text and the positions string from getStylePoint.
     */
    public void commitSelect(){
        String selectItem = adapter.getSelectItem();
        if (StringUtils .isEmpty(selectItem)){
            dismiss();
            return;
        }
        if (listener !=null){
            listener.onSelect(selectItem,getStylePoint());
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_remark_select;
    }

}
