package com.calnoria.chating.view.service;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.calnoria.chating.view.activity.CodeViews;

/**
 * 选择地区（省、市、区）与标签，确定后回调 onSelect；类型与 tags3 按传入的值回传。
 */
public class SelectMainServiceDialog extends AppCompatDialogFragment {

    public interface OnSelectListener {
        void onSelect(int type, String tags1, String tags2, int tags3, String showProv, String showCity, String showTown);
    }

    private OnSelectListener listener;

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

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        LinearLayout root = CodeViews.column(requireContext());
        EditText tags = CodeViews.add(root, EditText.class, View.NO_ID, args.getString("tags1"));
        tags.setHint("标签（空为全部）");
        EditText province = CodeViews.add(root, EditText.class, View.NO_ID, args.getString("province"));
        province.setHint("省");
        EditText city = CodeViews.add(root, EditText.class, View.NO_ID, args.getString("city"));
        city.setHint("市");
        EditText town = CodeViews.add(root, EditText.class, View.NO_ID, args.getString("town"));
        town.setHint("区");
        return new AlertDialog.Builder(requireContext())
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onSelect(args.getInt("type"), tags.getText().toString(), "", args.getInt("tags3"),
                                province.getText().toString(), city.getText().toString(), town.getText().toString());
                    }
                })
                .create();
    }
}
