/*
 * Shows a searchable list of countries with their dialing codes and returns the picked entry to
 * the caller as the activity result. onCreate builds the full list from a string-array resource,
 * then wires a RecyclerView adapter, dividers, an index bar and a search field to it. Typing
 * filters by substring and hands the filtered list to both the adapter and the index bar, while an
 * empty field restores the full list. Tapping an entry sets RESULT_OK with country and code extras
 * and finishes.
 */
package com.calnoria.chating.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.CountryCode;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.CountryAdapter;
import com.calnoria.chating.view.selfview.IndexSelectBar;
import com.calnoria.chating.view.selfview.recyView.PinYinDividerItemDecoration;
import com.calnoria.chating.view.selfview.recyView.SimpleDividerItemShortDecoration;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SelectCountryPhoneCodeActivity extends BaseV4Activity
        implements CountryAdapter.OnClickListener,IndexSelectBar.onIndexPressedListener{

    @BindView(R.id.recy_view)
    RecyclerView recyView;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    CountryAdapter mAdapter;

    @BindView(R.id.index_bar)
    IndexSelectBar indexSelectBar;
    @BindView(R.id.tv_show_select)
    TextView tvShowSelect;
    List<CountryCode> data;

    /**
     * The result set in onClick only reaches a caller that starts this intent for a result.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SelectCountryPhoneCodeActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarLightMode(true);
        setContentView(R.layout.activity_select_phonecode);
        // Binding must follow setContentView so the views exist, and initData must run before
        // initView because initView hands data to the index bar and the adapter.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void initView() {


        mAdapter = new CountryAdapter();
        recyView.setAdapter(mAdapter);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyView.setLayoutManager(mLinearLayoutManager);
        recyView.addItemDecoration(new SimpleDividerItemShortDecoration(this));
        recyView.addItemDecoration(new PinYinDividerItemDecoration(this,
                mAdapter));
        /**
         * 列表开始拖动时收起键盘
         */
        recyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                switch (scrollState) {
                    // The keyboard closes as soon as the user starts dragging the list.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        KeyBordUtils.closeKeyBord(SelectCountryPhoneCodeActivity.this);
                        break;
                }
            }
        });
        mAdapter.setListener(this);
        // The index bar works on the same list that the adapter shows, full or filtered.
        indexSelectBar.setmPressedShowTextView(tvShowSelect).
                setNeedRealIndex(false).
                setmLayoutManager(mLinearLayoutManager).
                setmSourceDatas(data);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The match is a case-sensitive contains on country name or phone code, so typing
                // 86 keeps codes 86 and 886 alike; a lone space is not empty and filters too.
                if (!StringUtils.isEmpty(editable.toString())) {
                    String str = editable.toString();
                    // A fresh list is built on each change, so data itself is never altered and
                    // clearing the field can restore it in full.
                    List<CountryCode> countryCodes = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getCountry().contains(str) ||
                                data.get(i).getPhoneCode().contains(str)) {
                            countryCodes.add(data.get(i));
                        }
                    }
                    mAdapter.setData(countryCodes);
                    indexSelectBar.setmSourceDatas(countryCodes);
                } else {
                    mAdapter.setData(data);
                    indexSelectBar.setmSourceDatas(data);
                }
            }
        });

        // The adapter starts with the full list; the watcher above only replaces it once the
        // search text changes.
        mAdapter.setData(data);
    }

    public void initData() {
        data = new ArrayList<>();
        // Each entry must contain a plus sign: the text before it becomes the country and the text
        // after it the code, both trimmed, so "Name + 12" gives country "Name" and code "12";
        // pieces after a second plus are dropped, and an entry without one has no pair[1] and
        // throws.
        String[] codes = getResources().getStringArray(R.array.country);
        for (int i = 0; i < codes.length; i++) {
            String[] pair = codes[i].split("\\+");
            CountryCode countryCode = new CountryCode(pair[0].trim(), pair[1].trim());
            data.add(countryCode);
        }
    }

    @OnClick({R.id.top_plane,R.id.img_search})
    void ViewClick(View view) {
        // top_plane closes the screen without setting a result, so the caller receives
        // RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.top_plane:
                finish();
                break;
            case R.id.img_search:
                if (TextUtils.isEmpty(edtSearch.getText())) {

                }
                break;
        }
    }

    @Override
    public void onClick(CountryCode item) {
        // setResult has to come before finish for the extras to reach the caller; the code is sent
        // without its plus sign because initData split it off.
        Intent intent = new Intent();
        intent.putExtra("country", item.getCountry());
        intent.putExtra("code", item.getPhoneCode());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onIndexPressed(int index, String text) {

    }

    @Override
    public void onMotionEventEnd() {

    }
}
