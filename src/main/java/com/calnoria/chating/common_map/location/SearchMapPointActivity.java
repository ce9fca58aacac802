package com.calnoria.chating.common_map.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.Base.rxbus.RxBus;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.GooleMapUtils;
import com.calnoria.chating.view.activity.CodeViews;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要发送的位置：先列出附近的地点，也可按关键字在当前城市搜索；选中后以 RxBus 标签
 * "CHOOSE_MAP_POINT" 发出该 PoiItem 并关闭。
 */
public class SearchMapPointActivity extends BaseV4Activity {

    private final List<PoiItem> poiItems = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText searchText;

    public static void jumpActivity(Activity activity, boolean isSend) {
        Intent intent = new Intent(activity, SearchMapPointActivity.class);
        intent.putExtra("isSend", isSend);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = CodeViews.column(this);
        LinearLayout top = CodeViews.row(root, View.NO_ID);
        CodeViews.add(top, TextView.class, View.NO_ID, "返回").setOnClickListener(v -> finish());
        searchText = CodeViews.add(top, EditText.class, View.NO_ID);
        searchText.setHint("搜索地点");
        CodeViews.add(top, TextView.class, View.NO_ID, "搜索").setOnClickListener(v -> search());
        ListView listView = CodeViews.add(root, ListView.class, View.NO_ID, null, 1);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            RxBus.getDefault().post(poiItems.get(position), "CHOOSE_MAP_POINT");
            finish();
        });
        setContentView(root);
        GooleMapUtils.getInstence().searchNear(this, SPManager.getLatitude(this), SPManager.getLongitude(this), poiSearchListener);
    }

    private void search() {
        String keyword = searchText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        GooleMapUtils.getInstence().searchTag(this, keyword, SPManager.getCity(this), poiSearchListener);
    }

    private final PoiSearch.OnPoiSearchListener poiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int code) {
            if (code != 1000 || poiResult == null || poiResult.getPois() == null || !thisViewActive()) {
                return;
            }
            poiItems.clear();
            poiItems.addAll(poiResult.getPois());
            List<String> titles = new ArrayList<>();
            for (PoiItem item : poiItems) {
                titles.add(item.getTitle() + "\n" + item.getSnippet());
            }
            adapter.clear();
            adapter.addAll(titles);
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int code) {
        }
    };
}
