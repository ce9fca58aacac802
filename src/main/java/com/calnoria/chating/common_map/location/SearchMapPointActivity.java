/*
 * Lets the user pick a place. On start it searches near the latitude and longitude stored in
 * SPManager, and the search button searches by keyword within the stored city. Both searches
 * report to one listener that replaces the list with the new results, so the last search to finish
 * decides what is shown. Tapping a row posts the matching PoiItem over RxBus with the tag
 * CHOOSE_MAP_POINT and closes the screen.
 */
package com.calnoria.chating.common_map.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.Base.rxbus.RxBus;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.GooleMapUtils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要发送的位置：先列出附近的地点，也可按关键字在当前城市搜索；选中后以 RxBus 标签
 * "CHOOSE_MAP_POINT" 发出该 PoiItem 并关闭。
 */
public class SearchMapPointActivity extends BaseV4Activity {

    @BindView(R.id.et_search)
    EditText searchText;
    @BindView(R.id.list_view)
    ListView listView;

    /**
     * Kept in the same order as the adapter rows, so a row position indexes straight into this
     * list.
     */
    private final List<PoiItem> poiItems = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void jumpActivity(Activity activity, boolean isSend) {
        Intent intent = new Intent(activity, SearchMapPointActivity.class);
        intent.putExtra("isSend", isSend);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_map_point);
        ButterKnife.bind(this);
        // Starts empty; the rows are the title-and-snippet strings built in onPoiSearched.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            RxBus.getDefault().post(poiItems.get(position), "CHOOSE_MAP_POINT");
            finish();
        });
        // This is the initial nearby search; its results arrive later through poiSearchListener.
        GooleMapUtils.getInstence().searchNear(this, SPManager.getLatitude(this), SPManager.getLongitude(this), poiSearchListener);
    }

    @OnClick(R.id.top_plane)
    void backpage() {
        finish();
    }

    @OnClick(R.id.tv_search)
    void search() {
        String keyword = searchText.getText().toString().trim();
        // Blank or whitespace-only input starts no search.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        GooleMapUtils.getInstence().searchTag(this, keyword, SPManager.getCity(this), poiSearchListener);
    }

    private final PoiSearch.OnPoiSearchListener poiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int code) {
            // Ignores any code other than 1000, missing results, and callbacks that arrive after
            // the screen stops being active. In all these cases the previous list is left as it
            // was.
            if (code != 1000 || poiResult == null || poiResult.getPois() == null || !thisViewActive()) {
                return;
            }
            // Both lists are rebuilt together so that row positions keep matching poiItems.
            poiItems.clear();
            poiItems.addAll(poiResult.getPois());
            List<String> titles = new ArrayList<>();
            for (PoiItem item : poiItems) {
                titles.add(item.getTitle() + "\n" + item.getSnippet());
            }
            adapter.clear();
            adapter.addAll(titles);
        }

        // Single-item results are ignored.
        @Override
        public void onPoiItemSearched(PoiItem poiItem, int code) {
        }
    };
}
