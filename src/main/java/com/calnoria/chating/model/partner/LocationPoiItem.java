/*
 * List row for picking a map location. It wraps one PoiItem from the map search library with a
 * select flag, false by default, that marks the chosen row.
 */
package com.calnoria.chating.model.partner;

import com.amap.api.services.core.PoiItem;

/**
 * 地图选点的列表项
 */
public class LocationPoiItem {
    private PoiItem poiItem;
    private boolean select;

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
