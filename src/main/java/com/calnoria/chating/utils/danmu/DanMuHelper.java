package com.calnoria.chating.utils.danmu;

import android.content.Context;
import android.text.TextUtils;

import com.anbetter.danmuku.DanMuView;

import java.util.ArrayList;
import java.util.List;

/**
 * 把弹幕送到弹幕视图上：add 登记视图，addDanMu 发出一条
 */
public class DanMuHelper {

    private final List<DanMuView> mDanMuViews = new ArrayList<>();

    public DanMuHelper(Context context) {
    }

    public void add(DanMuView danMuView) {
        if (danMuView != null && !mDanMuViews.contains(danMuView)) {
            mDanMuViews.add(danMuView);
        }
    }

    /**
     * @param broadcast true 发到所有登记的弹幕视图，false 只发到第一个
     */
    public void addDanMu(DanmakuEntity entity, boolean broadcast) {
        if (entity == null || TextUtils.isEmpty(entity.getText())) return;
        for (DanMuView view : mDanMuViews) {
            view.add(entity.getText());
            if (!broadcast) return;
        }
    }
}
