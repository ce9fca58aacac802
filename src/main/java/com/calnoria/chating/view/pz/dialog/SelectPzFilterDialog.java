/*
 * A centred dialog in which the user picks one tag from R.array.pz_filter and types a province,
 * city and district. getInstance packs the starting values into arguments. onViewCreated reads
 * them back, fills the fields and the list, and keeps the chosen index in position as list rows
 * are tapped. confirmClick passes the index, its tag and the three texts to the listener and
 * closes the dialog, while cancel only closes it.
 */
package com.calnoria.chating.view.pz.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calnoria.chating.Base.BaseCenterDialog;
import com.calnoria.chating.view.activity.R;

/**
 * 拼桌筛选：选择兴趣标签（R.array.pz_filter）并填写省、市、区，确定后回调 onSelect。
 */
public class SelectPzFilterDialog extends BaseCenterDialog {
    private EditText province;
    private EditText city;
    private EditText district;
    private TextView current;
    private ListView listView;

    /**
     * Callers override one of the two forms; the dialog reports through the longer one, whose
     * default hands on to the shorter. code is the area code, empty when none is chosen.
     */
    public interface OnSelectListener {
        /**
         * If a caller overrides neither form, confirm does nothing beyond closing, because the
         * shorter default is empty.
         */
        default void onSelect(int position, String tag, String code, String province, String city, String district) {
            onSelect(position, tag, province, city, district);
        }

        default void onSelect(int position, String tag, String province, String city, String district) {
        }
    }

    /**
     * When no listener is set, confirm only closes the dialog.
     */
    private OnSelectListener listener;
    /**
     * Index into tags. It is reset to 0 when out of range and changed on each list tap.
     */
    private int position;

    /**
     * The values are passed through setArguments, so a recreated dialog can read them again in
     * onViewCreated.
     */
    public static SelectPzFilterDialog getInstance(int position, String province, String city, String district) {
        SelectPzFilterDialog dialog = new SelectPzFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putString("district", district);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private String[] tags;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_pz_filter;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        province = view.findViewById(R.id.et_province);
        city = view.findViewById(R.id.et_city);
        district = view.findViewById(R.id.et_district);
        current = view.findViewById(R.id.tv_current);
        listView = view.findViewById(R.id.list_view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirmClick());

        // A dialog built without getInstance has no arguments, and the empty Bundle then gives
        // position 0 and null texts.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        position = args.getInt("position");
        tags = getResources().getStringArray(R.array.pz_filter);
        // A null string shows as an empty field.
        province.setText(args.getString("province"));
        city.setText(args.getString("city"));
        district.setText(args.getString("district"));
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, tags));
        // Example: position 7 with five tags becomes 0, so tags[position] below and in
        // confirmClick stays in bounds.
        if (position < 0 || position >= tags.length) {
            position = 0;
        }
        current.setText("兴趣：" + tags[position]);
        listView.setOnItemClickListener((parent, item, pos, id) -> {
            // The list adapter is built from tags, so the tapped row index is also the tag index.
            position = pos;
            current.setText("兴趣：" + tags[pos]);
        });
    }

    private void confirmClick() {
        if (listener != null) {
            // Texts are read at confirm time, so edits made after the dialog opened are included.
            listener.onSelect(position, tags[position], "", province.getText().toString(),
                    city.getText().toString(), district.getText().toString());
        }
        dismiss();
    }
}
