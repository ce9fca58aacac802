package com.calnoria.chating.view.pz.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.calnoria.chating.view.activity.CodeViews;
import com.calnoria.chating.view.activity.R;

/**
 * 拼桌筛选：选择兴趣标签（R.array.pz_filter）并填写省、市、区，确定后回调 onSelect。
 */
public class SelectPzFilterDialog extends AppCompatDialogFragment {

    /**
     * Callers override one of the two forms; the dialog reports through the longer one, whose
     * default hands on to the shorter. code is the area code, empty when none is chosen.
     */
    public interface OnSelectListener {
        default void onSelect(int position, String tag, String code, String province, String city, String district) {
            onSelect(position, tag, province, city, district);
        }

        default void onSelect(int position, String tag, String province, String city, String district) {
        }
    }

    private OnSelectListener listener;
    private int position;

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

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        position = args.getInt("position");
        String[] tags = getResources().getStringArray(R.array.pz_filter);
        LinearLayout root = CodeViews.column(requireContext());
        EditText province = CodeViews.add(root, EditText.class, View.NO_ID, args.getString("province"));
        province.setHint("省");
        EditText city = CodeViews.add(root, EditText.class, View.NO_ID, args.getString("city"));
        city.setHint("市");
        EditText district = CodeViews.add(root, EditText.class, View.NO_ID, args.getString("district"));
        district.setHint("区");
        TextView current = CodeViews.add(root, TextView.class, View.NO_ID);
        ListView listView = CodeViews.add(root, ListView.class, View.NO_ID, null, 1);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, tags));
        if (position < 0 || position >= tags.length) {
            position = 0;
        }
        current.setText("兴趣：" + tags[position]);
        listView.setOnItemClickListener((parent, view, pos, id) -> {
            position = pos;
            current.setText("兴趣：" + tags[pos]);
        });
        return new AlertDialog.Builder(requireContext())
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onSelect(position, tags[position], "", province.getText().toString(),
                                city.getText().toString(), district.getText().toString());
                    }
                })
                .create();
    }
}
