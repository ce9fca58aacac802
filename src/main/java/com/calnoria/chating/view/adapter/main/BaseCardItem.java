/*
 * Base for cards in the stack: subclasses build the card's view in getView and redraw it in
 * favChange. The public fields hold the allowed dismiss directions and whether fast dismissal is
 * allowed, and clicks go to an AttentionListener.
 */
package com.calnoria.chating.view.adapter.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calnoria.chating.model.user.UserEntityInfo;
import com.calnoria.chating.view.selfview.widget.card.ImageCardItem;
import com.calnoria.chating.view.selfview.widget.card.ImageCardRecommendItem;
import com.calnoria.chating.view.selfview.widget.card.PersonPzCardItem;

/**
 * 层叠卡片（StackCardsView）中一张卡片的数据与视图
 * dismissDir：允许滑走的方向（SWIPE_LEFT/RIGHT/UP/DOWN 按位或，15 为四个方向）
 */
public abstract class BaseCardItem {

    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 1 << 1;
    public static final int SWIPE_UP = 1 << 2;
    public static final int SWIPE_DOWN = 1 << 3;
    /**
     * Each direction is its own bit, so sets combine by OR: SWIPE_LEFT | SWIPE_RIGHT = 3 allows
     * only sideways swipes.
     */
    public static final int SWIPE_ALL = SWIPE_LEFT | SWIPE_RIGHT | SWIPE_UP | SWIPE_DOWN;

    /**
     * There is one favClick overload per card class, so each call is resolved by the static type
     * of the card item passed.
     */
    public interface AttentionListener {
        void favClick(boolean isFav, String userId, int position, ImageCardItem cardItem);

        void favClick(boolean isFav, String userId, int position, ImageCardRecommendItem cardItem);

        void favClick(boolean isFav, String userId, int position, PersonPzCardItem cardItem);

        void tagsClick(String userId, int position, UserEntityInfo currentTags);
    }

    protected Context mContext;
    public int dismissDir = SWIPE_ALL;
    public boolean fastDismissAllowed = true;
    /**
     * Null until setListener runs.
     */
    protected AttentionListener listener;

    public BaseCardItem(Context context) {
        mContext = context;
    }

    public void setListener(AttentionListener listener) {
        this.listener = listener;
    }

    public abstract View getView(View convertView, ViewGroup parent);

    /** 关注状态变化后刷新卡片 */
    public abstract void favChange(boolean isFavAdd, String key);
}
