/*
 * Lets the user edit tags and a province, city and town, prefilled from the arguments given to
 * getInstance. onViewCreated binds the four text fields and both buttons and keeps the arguments.
 * Confirm reports the edited text together with the type and tags3 passed in unchanged, then
 * closes; cancel only closes.
 */
package com.calnoria.chating.view.service;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.view.activity.R;

/**
 * 选择地区（省、市、区）与标签，确定后回调 onSelect；类型与 tags3 按传入的值回传。
 */
public class SelectMainServiceDialog extends BaseCenterDialog {
    private EditText tags;
    private EditText province;
    private EditText city;
    private EditText town;

    public interface OnSelectListener {
        void onSelect(int type, String tags1, String tags2, int tags3, String showProv, String showCity, String showTown);
    }

    private OnSelectListener listener;

    /**
     * Values travel in the arguments Bundle, which survives the fragment being recreated; a null
     * string leaves its field empty.
     */
    public static SelectMainServiceDialog getInstance(String tags1, int type, int tags3, String province, String city, String town) {
        SelectMainServiceDialog dialog = new SelectMainServiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("tags1", tags1);
        bundle.putInt("type", type);
        bundle.putInt("tags3", tags3);
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putString("town", town);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_main_service;
    }

    /**
     * Set in onViewCreated and read by confirmClick, so confirm works only after the view exists.
     * An empty Bundle is used when none was given, and then type and tags3 come back as 0.
     */
    private Bundle args;

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tags = view.findViewById(R.id.et_tags);
        province = view.findViewById(R.id.et_province);
        city = view.findViewById(R.id.et_city);
        town = view.findViewById(R.id.et_town);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirmClick());

        args = getArguments() == null ? new Bundle() : getArguments();
        tags.setText(args.getString("tags1"));
        province.setText(args.getString("province"));
        city.setText(args.getString("city"));
        town.setText(args.getString("town"));
    }

    /**
     * tags2 is always an empty string. The listener, if set, gets the current text of the fields,
     * and the dialog closes either way.
     */
    private void confirmClick() {
        if (listener != null) {
            listener.onSelect(args.getInt("type"), tags.getText().toString(), "", args.getInt("tags3"),
                    province.getText().toString(), city.getText().toString(), town.getText().toString());
        }
        dismiss();
    }
}
