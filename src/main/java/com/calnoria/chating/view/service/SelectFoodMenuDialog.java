/*
 * Bottom dialog that shows menu tags in a grid and lets the user pick up to three. getInstance
 * stores the tag list in the fragment arguments, and initData reads it back, configures
 * SmallLaberAdapter with its selection limit, delete handler and over-limit toast, and lays the
 * tags out four columns wide. The confirm button hands the selected names and value to the
 * OnSelectListener and dismisses, while img_back, wired by the generated binding, dismisses
 * without reporting anything.
 */
package com.calnoria.chating.view.service;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.user.AddressRateScoreData;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.SmallLaberAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectFoodMenuDialog extends BaseBottomDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_food_menu_select;
    }

    @BindView(R.id.foodtype_recy_view)
    RecyclerView foodTypeRecyView;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    SmallLaberAdapter smallLaberAdapter;
    List<AddressRateScoreData> tagChildList = new ArrayList<AddressRateScoreData>();

    public static SelectFoodMenuDialog getInstance(List<AddressRateScoreData> tagChildList) {
        SelectFoodMenuDialog dialog = new SelectFoodMenuDialog();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the list's class implements Serializable, as
        // ArrayList does.
        bundle.putSerializable("tagChildList", (Serializable) tagChildList);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Must be set before confirm is tapped; with no listener the tap does nothing and the dialog
     * stays open.
     */
    public OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        // Relies on the dialog having been made by getInstance, which is what puts this list into
        // the arguments.
        tagChildList = (List<AddressRateScoreData>) getArguments().getSerializable("tagChildList");
        smallLaberAdapter = new SmallLaberAdapter();
        smallLaberAdapter.setMaxSelectCount(3);
        smallLaberAdapter.setOnItemCheckedChangeListener(new SmallLaberAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onAddClick() {

            }

            @Override
            public void onDelTag(int position) {
                // The tag's id is read before delItem, because removing the item shifts later
                // positions. The server request marks the tag with delFlag "1" and passes no
                // callback, so the local list changes whatever the server answers.
                Map delMap = new ArrayMap();
                delMap.put("id", smallLaberAdapter.getData().get(position).id);
                delMap.put("delFlag", "1");
                Utils.GetDefaultMapJsonRequest(delMap, "/food/updateMenuTag", null);
                smallLaberAdapter.delItem(position);
            }

            @Override
            public void onChange(String s, SmallLaberAdapter.DataBean dataBean, boolean enabled, CheckBox checkBox, int position) {
            }
        });
        smallLaberAdapter.setOnErrorChangeListener(new SmallLaberAdapter.OnErrorChangeListener() {
            @Override
            public void onErrorMax(int maxCount) {
                showToastMessage(String.format("最多可选%d个菜系与服务", maxCount));
            }
        });
        GridLayoutManager lm = new GridLayoutManager(getContext(), 4);
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A label of length 3 takes one of the four columns and one of length 4 or more
                // takes two, so a row holds between two and four tags.
                return smallLaberAdapter.getStringLength(position) < 4 ? 1 : 2;
            }
        });
        foodTypeRecyView.setAdapter(smallLaberAdapter);
        foodTypeRecyView.setLayoutManager(lm);
        smallLaberAdapter.setData(tagChildList);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(smallLaberAdapter.getSelectArrayItemName(), smallLaberAdapter.getSelectArrayValue());
                    dismiss();
                }
            }
        });
    }

    @OnClick(R.id.img_back)
    void itemClick() {
        dismiss();
    }

    public interface OnSelectListener {
        void onSelect(List<String> name, String value);
    }
}
