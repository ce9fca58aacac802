/*
 * Shows a bottom dialog that lists an array of strings as tags in a RecyclerView, marking the one
 * at the starting position as selected. Tapping a row gives its index and text to the
 * OnSelectListener, if one is set, and closes the dialog; the close icon only closes it. Static
 * and private helpers restyle a NumberPicker's divider and text color through reflection.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.model.publish.DefaultTag;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.DefaultTagAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 单独选择类
 */
public class SelectDefaultTagDialog extends BaseBottomDialog {
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    /**
     * The adapter is created in initData with the showSelect flag from the arguments.
     */
    DefaultTagAdapter tagAdapter;
    String[] values;
    OnSelectListener listener;

    /**
     * No showSelect value is stored here, so getBoolean in initData falls back to false.
     */
    public static SelectDefaultTagDialog getInstance(String[] data,int initPos){
        SelectDefaultTagDialog dialog = new SelectDefaultTagDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArray("selects",data);
        bundle.putInt("initPosition",initPos);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * isPayGroup is stored under "showSelect" and ends up as the adapter's constructor argument.
     */
    public static SelectDefaultTagDialog getInstance(String[] data,int initPos,boolean isPayGroup){
        SelectDefaultTagDialog dialog = new SelectDefaultTagDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArray("selects",data);
        bundle.putInt("initPosition",initPos);
        bundle.putBoolean("showSelect",isPayGroup);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnSelectListener(OnSelectListener listener){
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_list_default;
    }

    @Override
    public void initData() {
        // The array must not be null, because its length drives the loop below.
        values = getArguments().getStringArray("selects");
        tagAdapter = new DefaultTagAdapter(getArguments().getBoolean("showSelect"));
        recyclerView.setAdapter(tagAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        List<DefaultTag>list = new ArrayList<>();
        for(int i=0;i<values.length;i++){
            DefaultTag defaultTag = new DefaultTag();
            defaultTag.tag = values[i];
            // Only the row whose index equals initPosition is marked. A position outside the
            // array, such as -1, leaves every row unmarked.
            if(i == getArguments().getInt("initPosition")){
                defaultTag.isSelect = true;
            } else {
                defaultTag.isSelect = false;
            }
            list.add(defaultTag);
        }
        tagAdapter.setData(list);
        tagAdapter.setItemClickListener(new BaseAdapter.BaseItemClickListener() {
            @Override
            public void itemClickListener(String data, int clickId) {
                if(listener!=null){
                    listener.onSelect(clickId,data);
                }
                dismiss();
            }
        });
    }

    @OnClick({R.id.img_close})
    void itemClick(View view){
        switch (view.getId()){
            case R.id.img_close:
                dismiss();
                break;
        }
    }


    /**
     * Same reflection approach as the day picker dialog, but paints the divider a light grey
     * (0xFFCCCCCC).
     */
    private void setDividerColor(final NumberPicker picker) {
        try {
            Field selectionDivider = NumberPicker.class.getDeclaredField("mSelectionDivider");

            if (selectionDivider != null) {
                selectionDivider.setAccessible(true);
                selectionDivider.set(picker, new ColorDrawable(0xFFCCCCCC));
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    /**
     * Finds the divider height field by name and sets it to 1. Nothing changes if it is missing.
     */
    private void setNumberPickerDivider(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, 1);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Walks the picker's children and recolors each EditText child. It also sets the same color on
     * the private wheel paint that draws the other values, then redraws. Returns true if at least
     * one child was recolored. A failed reflection lookup is printed and leaves the result false.
     */
    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color){
        boolean result = false;
        final int count = numberPicker.getChildCount();
        for(int i = 0; i < count; i++){
            View child = numberPicker.getChildAt(i);
            if(child instanceof EditText){
                try{
                    // The field is looked up on the picker's runtime class, not on
                    // NumberPicker.class as the other helpers do.
                    Field selectorWheelPaintField = numberPicker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint)selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText)child).setTextColor(color);
                    numberPicker.invalidate();
                    result = true;
                }
                catch(NoSuchFieldException e){
                    e.printStackTrace();
                }
                catch(IllegalAccessException e){
                    e.printStackTrace();
                }
                catch(IllegalArgumentException e){
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
