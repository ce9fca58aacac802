/*
 * Drives one picture card shown inside a SwipePlaceHolderView. The class and member annotations
 * name the row layout, the two views and the methods the swipe view calls on resolve, click and
 * swipe. onResolved loads data.fileUrl at width 300 into imgHead and hides tvRemove. The out, in,
 * up and down swipe handlers re-add this card to mSwipeView and report a code with data.media_id
 * to the listener. A cancelled swipe only reports, and the state methods only log.
 */
package com.calnoria.chating.view.adapter.user;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Interface.PicUrlShowInterface;
import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.switchcard.Click;
import com.calnoria.chating.view.selfview.switchcard.Layout;
import com.calnoria.chating.view.selfview.switchcard.Resolve;
import com.calnoria.chating.view.selfview.switchcard.SwipeCancelState;
import com.calnoria.chating.view.selfview.switchcard.SwipeDown;
import com.calnoria.chating.view.selfview.switchcard.SwipeDownState;
import com.calnoria.chating.view.selfview.switchcard.SwipeIn;
import com.calnoria.chating.view.selfview.switchcard.SwipeInState;
import com.calnoria.chating.view.selfview.switchcard.SwipeOut;
import com.calnoria.chating.view.selfview.switchcard.SwipeOutState;
import com.calnoria.chating.view.selfview.switchcard.SwipePlaceHolderView;
import com.calnoria.chating.view.selfview.switchcard.SwipeUp;
import com.calnoria.chating.view.selfview.switchcard.SwipeUpState;
import com.calnoria.chating.view.selfview.switchcard.View;

@Layout(R.layout.row_show_user_pic)
public class UserPicUrlShow {

    /**
     * Context used for the Glide request in onResolved.
     */
    private Context context;
    /**
     * Swipe view this card belongs to. The swipe handlers add the card back into it.
     */
    private SwipePlaceHolderView mSwipeView;
    /**
     * Picture shown on the card. It may be null, in which case resolve and most callbacks do
     * nothing with it.
     */
    private IssueDetailDataUrls data;
    /**
     * Receives delete, click and swipe events. The click handlers check it for null, but the swipe
     * handlers call it whenever data is set.
     */
    private PicUrlShowInterface listener;

    @View(R.id.img_head)
    ImageView imgHead;

    @View(R.id.tv_remove)
    TextView tvRemove;

    public UserPicUrlShow(Context context, IssueDetailDataUrls data, SwipePlaceHolderView mSwipeView,
                          PicUrlShowInterface listener) {
        this.context = context;
        this.mSwipeView = mSwipeView;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Lets the owner find out which picture a card holds.
     */
    public IssueDetailDataUrls getData() {
        return data;
    }

    /**
     * With null data the method returns before loading, leaving imgHead empty and tvRemove at its
     * layout visibility.
     */
    @Resolve
    private void onResolved() {

        if (data==null){
            return;
        }

        // The suffix requests a copy resized to width 300. The original download is what gets
        // cached on disk.
        Glide.with(context)
                .load(data.fileUrl+"?x-oss-process=image/resize,w_300,limit_0")
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imgHead);
        // Every resolved card with data has its remove button hidden.
        tvRemove.setVisibility(android.view.View.GONE);
    }

    public void setCollectInfo() {

    }

    /**
     * Forwards the card's media_id to listener.delPic when a listener is set.
     */
    @Click(R.id.tv_remove)
    public void removeUser() {
        if (listener!=null){
            listener.delPic(data.media_id);
        }
    }

    /**
     * Both listener and data must be present for a click to be reported.
     */
    @Click(R.id.img_head)
    public void itemClick() {
        if (listener!=null && data!=null){
            listener.itemClick(data.media_id);
        }
    }


    /**
     * Re-adds this card to mSwipeView, then reports code 3 with the media id. Because listener is
     * called without a check, a card holding data needs a listener.
     */
    @SwipeOut
    private void onSwipedOut() {
        MyLog.i("EVENT", "onSwipedOut");
        mSwipeView.addView(this);
        if (data != null) listener.swipeState(false, 3, data.media_id);
    }

    /**
     * The only swipe callback that does not re-add the card. It reports code -1.
     */
    @SwipeCancelState
    private void onSwipeCancelState() {
        MyLog.i("EVENT", "onSwipeCancelState");
        if (data != null) listener.swipeState(false, -1, data.media_id);
    }

    /**
     * Re-adds the card and reports code 4.
     */
    @SwipeIn
    private void onSwipeIn() {
        MyLog.i("EVENT", "onSwipedIn");
        mSwipeView.addView(this);
        if (data != null) listener.swipeState(false, 4, data.media_id);
    }

    /**
     * Re-adds the card and reports code 0.
     */
    @SwipeUp
    private void onSwipeUp() {
        MyLog.i("EVENT", "onSwipedUp");
        mSwipeView.addView(this);
        if (data != null) listener.swipeState(false, 0, data.media_id);
    }

    /**
     * Re-adds the card and reports code 1.
     */
    @SwipeDown
    private void onSwipeDown() {
        MyLog.i("EVENT", "onSwipedDown");
        mSwipeView.addView(this);
        if (data != null) listener.swipeState(false, 1, data.media_id);
    }


    /**
     * The four state callbacks only write a log line and tell the listener nothing.
     */
    @SwipeInState
    private void onSwipeInState() {
        MyLog.i("EVENT", "onSwipeInState");
    }

    @SwipeOutState
    private void onSwipeOutState() {
        MyLog.i("EVENT", "onSwipeOutState");
    }


    @SwipeUpState
    private void onSwipeUpState() {
        MyLog.i("EVENT", "onSwipeUpState");
    }

    @SwipeDownState
    private void onSwipeDownState() {
        MyLog.i("EVENT", "onSwipeDownState");
    }

}
