/*
 * Shows gift events in a fixed number of frames stacked inside a caller's LinearLayout. loadGift
 * first tries to add to a frame that already shows the same sender and gift title and is not
 * fading out. Failing that, it fills an empty frame, and otherwise it queues the gift. Each frame
 * ends SHOW_TIME after its last show or combo; once the fade-out finishes, the frame empties and
 * takes the oldest queued gift. setGiftLayout must run before gifts arrive, because without frames
 * every gift only goes into the queue.
 */
package com.calnoria.chating.customView.giftlibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnoria.chating.customView.giftlibrary.data.GiftModel;
import com.calnoria.chating.customView.giftlibrary.widget.CustormAnim;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间送礼展示：在礼物布局里放若干礼物框，每个礼物框显示送礼人、礼物和数量。
 * 同一人连续送同一礼物时累加数量；礼物框都在用时排队；停留一段时间后淡出
 */
public class GiftControl {
    /**
     * Milliseconds a frame stays on screen after its latest show or combo before fading out.
     */
    private static final long SHOW_TIME = 3000;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<GiftFrame> mFrames = new ArrayList<>();
    /**
     * Gifts waiting for a free frame, served oldest first by showNext.
     */
    private final List<GiftModel> mQueue = new ArrayList<>();
    private boolean mHideMode;
    private CustormAnim mAnim = new CustormAnim();

    public GiftControl(Context context) {
        mContext = context;
    }

    /**
     * @param giftLayout 放礼物框的布局
     * @param maxShow    同时显示的礼物框个数
     */
    public GiftControl setGiftLayout(LinearLayout giftLayout, int maxShow) {
        giftLayout.setOrientation(LinearLayout.VERTICAL);
        // Each call adds maxShow new frames to both the layout and mFrames.
        for (int i = 0; i < maxShow; i++) {
            GiftFrame frame = new GiftFrame();
            giftLayout.addView(frame.root);
            mFrames.add(frame);
        }
        return this;
    }

    /** true：礼物框结束后隐藏且不占位置；false：结束后不可见但保留位置 */
    public GiftControl setHideMode(boolean hideMode) {
        mHideMode = hideMode;
        for (GiftFrame frame : mFrames) {
            // Only idle frames change now; busy frames pick up the new mode when they end.
            if (frame.model == null) frame.root.setVisibility(idleVisibility());
        }
        return this;
    }

    public GiftControl setCustormAnim(CustormAnim anim) {
        mAnim = anim;
        return this;
    }

    private int idleVisibility() {
        // GONE lets the layout close up the space, while INVISIBLE keeps the frame's space.
        return mHideMode ? View.GONE : View.INVISIBLE;
    }

    public void loadGift(GiftModel model) {
        if (model == null) return;
        for (GiftFrame frame : mFrames) {
            // A frame already in its fade-out is skipped. A repeat gift arriving then gets a fresh
            // frame or goes to the queue, rather than reviving a frame that is about to clear.
            if (frame.model != null && !frame.ending && TextUtils.equals(frame.model.getSendUserId(), model.getSendUserId())
                    && TextUtils.equals(frame.model.getGiftTitle(), model.getGiftTitle())) {
                frame.combo(model);
                return;
            }
        }
        for (GiftFrame frame : mFrames) {
            if (frame.model == null) {
                frame.show(model);
                return;
            }
        }
        // Every frame is busy with other gifts, so this one waits.
        mQueue.add(model);
    }

    private void showNext(GiftFrame frame) {
        if (!mQueue.isEmpty()) {
            frame.show(mQueue.remove(0));
        }
    }

    private class GiftFrame {
        final LinearLayout root;
        final ImageView userPic;
        final TextView info;
        final ImageView giftPic;
        final TextView num;
        GiftModel model;
        /**
         * True from the start of the fade-out until its animation ends. While it is set, loadGift
         * will not combo into this frame.
         */
        boolean ending;
        final Runnable endRunnable = new Runnable() {
            @Override
            public void run() {
                end();
            }
        };

        GiftFrame() {
            float density = mContext.getResources().getDisplayMetrics().density;
            int size = (int) (36 * density);
            root = new LinearLayout(mContext);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(size / 8, size / 8, size / 2, size / 8);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0x99000000);
            bg.setCornerRadius(size / 2f);
            root.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = size / 6;
            root.setLayoutParams(lp);
            userPic = new ImageView(mContext);
            userPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(userPic, new LinearLayout.LayoutParams(size, size));
            info = new TextView(mContext);
            info.setTextColor(Color.WHITE);
            info.setPadding(size / 6, 0, size / 6, 0);
            root.addView(info);
            giftPic = new ImageView(mContext);
            root.addView(giftPic, new LinearLayout.LayoutParams(size, size));
            num = new TextView(mContext);
            num.setTextColor(Color.YELLOW);
            num.setTextSize(20);
            num.setTypeface(Typeface.DEFAULT_BOLD);
            num.setPadding(size / 6, 0, 0, 0);
            root.addView(num);
            root.setVisibility(idleVisibility());
        }

        void show(GiftModel gift) {
            model = gift;
            ending = false;
            // Null names and titles show as empty text.
            info.setText((gift.getSendUserName() == null ? "" : gift.getSendUserName()) + "\n送出 "
                    + (gift.getGiftTitle() == null ? "" : gift.getGiftTitle()));
            num.setText("x" + gift.getGiftCount());
            Glide.with(mContext).load(gift.getSendUserPic()).into(userPic);
            Glide.with(mContext).load(gift.getGiftPic()).into(giftPic);
            root.setVisibility(View.VISIBLE);
            mAnim.startAnim(root);
            // Dropping any pending end first keeps only one end scheduled per frame.
            mHandler.removeCallbacks(endRunnable);
            mHandler.postDelayed(endRunnable, SHOW_TIME);
        }

        void combo(GiftModel gift) {
            // When currentStart is true, the count is replaced by the incoming number; otherwise
            // it is added, so a shown x3 plus an incoming 2 gives x5. The incoming model itself is
            // not kept; only its time is copied into the frame's model.
            int count = gift.isCurrentStart() ? gift.getGiftCount() : model.getGiftCount() + gift.getGiftCount();
            model.setGiftCount(count).setSendGiftTime(gift.getSendGiftTime());
            num.setText("x" + count);
            mAnim.comboAnim(num);
            // Restarts the SHOW_TIME wait, so a steady stream of combos keeps the frame on screen.
            mHandler.removeCallbacks(endRunnable);
            mHandler.postDelayed(endRunnable, SHOW_TIME);
        }

        void end() {
            ending = true;
            mAnim.endAnim(root).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Resets the alpha and translation left by the fade-out, so the next startAnim
                    // begins from full opacity and the normal position.
                    root.setVisibility(idleVisibility());
                    root.setAlpha(1f);
                    root.setTranslationY(0);
                    model = null;
                    ending = false;
                    // The frame is freed before the queue is checked, so a queued gift reuses it
                    // at once.
                    showNext(GiftFrame.this);
                }
            });
        }
    }
}
