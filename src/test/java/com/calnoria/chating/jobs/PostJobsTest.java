package com.calnoria.chating.jobs;

import static com.calnoria.chating.jobs.FeedJobsTest.openPost;
import static com.calnoria.chating.jobs.FeedJobsTest.post;
import static com.calnoria.chating.jobs.FeedJobsTest.settle;
import static com.calnoria.chating.jobs.FeedJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.share.ShareSelectImageActivity;
import com.calnoria.chating.share.ShareSelectImageBigActivity;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.ShareDialogActivity;
import com.calnoria.chating.view.activity.UserCommentSimpleActivity;
import com.calnoria.chating.view.activity.rate.UserCompaintActivity;
import com.calnoria.chating.view.pay.paydialogActivity;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** Jobs 11-13, 37: what a user does on a post in the viewer: comment, report, tip, share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostJobsTest {

    /**
     * Runs once, before any test, because every sign-in, post and wallet call below goes to this
     * server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void commentOnPost() {
        // Each test uses its own phone numbers, so users and posts from other tests on the shared
        // server do not end up in its checks.
        AppHost.signIn("13910110001");
        post("十一号的动态");
        Activity viewer = openPost("13910110002", "十一号的动态");
        tap(viewer.findViewById(R.id.tv_comment));
        Activity comments = AppHost.next(viewer);
        assertTrue(comments instanceof UserCommentSimpleActivity);
        // Lets pending main-thread work run, so the comment input dialog is already shown when it
        // is fetched as the latest dialog.
        settle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_input)).setText("看起来很好吃");
        tap(input.findViewById(R.id.img_send));
        // The toast is checked first; the comment screen's text must then include the words just
        // sent.
        assertEquals("评论已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(comments.getWindow().getDecorView()).toString(),
                AppHost.texts(comments.getWindow().getDecorView()).contains("看起来很好吃"));
    }

    @Test
    public void reportPost() {
        AppHost.signIn("13910120001");
        post("十二号的动态");
        Activity viewer = openPost("13910120002", "十二号的动态");
        tap(viewer.findViewById(R.id.rl_more));
        // In the viewer's 更多 dialog, ll_unpinned is the entry that opens the complaint screen, as
        // the next assertion checks.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_unpinned));
        Activity report = AppHost.next(viewer);
        assertTrue(report instanceof UserCompaintActivity);
        ((EditText) report.findViewById(R.id.edt_content)).setText("广告");
        tap(report.findViewById(R.id.tv_complaint));
        assertTrue(AppHost.screenTexts(report).toString(), AppHost.screenTexts(report).contains("感谢您的投诉 我们会及时做出处理"));
    }

    @Test
    public void tipCreatorFromWallet() {
        AppHost.signIn("13910130001");
        post("十三号的动态");
        Activity viewer = openPost("13910130002", "十三号的动态");
        // Funds the viewer's wallet, which belongs to the second phone here, with 50 so the tip
        // can be paid from the balance.
        StandInServer.credit(SPManager.getCurrentUserId(viewer), 50);
        tap(viewer.findViewById(R.id.fl_reward));
        Activity pay = AppHost.next(viewer);
        assertTrue(pay instanceof paydialogActivity);
        tap(pay.findViewById(R.id.tv_price1));
        // The tip is the first price option's label with "¥ " removed; a label of "¥ 5" becomes
        // "5", which is parsed as 5.0 below.
        String price = ((TextView) pay.findViewById(R.id.tv_price1)).getText().toString().replace("¥ ", "");
        tap(pay.findViewById(R.id.tv_commit));
        // A finishing pay screen is the sign that the payment went through.
        assertTrue(pay.isFinishing());
        // the creator's balance holds the tip
        AppHost.signIn("13910130001");
        // Signing in again as the creator makes balance() read the creator's account, not the
        // tipper's; 0.001 absorbs double rounding.
        assertEquals(Double.parseDouble(price), balance(), 0.001);
    }

    /** The signed-in user's balance, as the wallet asks for it. */
    static double balance() {
        // A one-element array lets the anonymous callback store the reply, since a plain local
        // could not be assigned from inside it.
        String[] reply = new String[1];
        Utils.getMemberAccount(new ResultCallback<String>() {
            // Errors are ignored, which leaves reply[0] null.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                reply[0] = response;
            }
        });
        // Idling runs the queued request so the callback has fired before the reply is read.
        AppHost.idle();
        // The amount is read from data.accountAmount, so a reply of
        // {"data":{"accountAmount":"50"}} gives 50.0.
        return Double.parseDouble(JSONUtil.getJSONString("accountAmount", JSONUtil.getJSONString("data", reply[0])));
    }

    @Test
    public void sharePostToCircle() throws Exception {
        // the posts' picture, stored on the server as an upload leaves it
        Bitmap red = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        // A solid red 40×60 PNG, so that later the viewer's picture can be checked by its top-left
        // pixel alone.
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection put = (HttpURLConnection) new URL(StandInServer.baseUrl() + "/files/feed.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(png.toByteArray());
        // A PUT to the file store must answer 200 before any post relies on the picture being
        // there.
        assertEquals(200, put.getResponseCode());
        AppHost.signIn("13910370001");
        // Two posts are made; myPosts index 0 is taken to be the newest, so shared is the id of
        // 三十七号的动态.
        post("三十七号的旧动态");
        post("三十七号的动态");
        String shared = FeedJobsTest.myPosts().getJSONObject(0).getString("id");
        Activity viewer = openPost("13910370002", "三十七号的动态");
        tap(viewer.findViewById(R.id.rl_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share));
        Activity share = AppHost.next(viewer);
        assertTrue(share instanceof ShareDialogActivity);
        tap(share.findViewById(R.id.share_circle));
        // Tapping share_circle alone completes the share, with no further screen to answer.
        assertEquals("已完成分享", ShadowToast.getTextOfLatestToast());
        // the sharer's newest post is the repost of that post
        JSONObject repost = FeedJobsTest.myPosts().getJSONObject(0);
        // A repost is marked by is_share "1" and entity_type "5", and its entity_id points back at
        // the original post; all three are compared as strings.
        assertEquals("1", repost.getString("is_share"));
        assertEquals("5", repost.getString("entity_type"));
        assertEquals(shared, repost.getString("entity_id"));
        // while the repost is the newest post, the post before the last one swipes up onto the last
        Activity main = city();
        RecyclerView grid = main.findViewById(R.id.rv_blog);
        // Asks for the last row, and settle then lets any further rows load, so last is computed
        // only after the list may have grown.
        AppHost.row(grid, grid.getAdapter().getItemCount() - 1);
        settle();
        int last = grid.getAdapter().getItemCount() - 1;
        List<String> lastTexts = AppHost.texts(AppHost.row(grid, last));
        // The viewer is opened on the next-to-last row, so one swipe up must land on the last
        // row's post, whose title is among that row's texts.
        tap(AppHost.row(grid, last - 1).findViewById(R.id.img_view));
        viewer = AppHost.next(main);
        settle();
        // A negative dy moves the finger up, which is the direction of the next post.
        swipe(viewer, -150);
        String title = ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString();
        assertTrue(title + " " + lastTexts, lastTexts.contains(title));
        // with a newer post on top, the repost, opened from 同城, shows the shared post's words and picture under the sharer
        post("三十七号的新动态");
        viewer = openPost("13910370002", "三十七号的动态");
        // The sharer's viewer shows the shared post's words together with the sharer's 用户0002的笔记
        // heading.
        assertTrue(AppHost.screenTexts(viewer).toString(), AppHost.screenTexts(viewer).containsAll(List.of("三十七号的动态", "用户0002的笔记")));
        BitmapDrawable picture = (BitmapDrawable) ((ImageView) FeedJobsTest.player(viewer).getView().findViewById(R.id.img_base)).getDrawable();
        // The red pixel ties the picture shown back to the PNG uploaded at the start.
        assertEquals(Color.RED, picture.getBitmap().getPixel(0, 0));
        // swiping down onto the newer post and up again plays on
        swipe(viewer, 150);
        // Swiping down onto the newer post and then back up must bring the repost's words on
        // screen again.
        swipe(viewer, -150);
        AppHost.screenshot(viewer, "swiped");
        assertTrue(AppHost.screenTexts(viewer).toString(), AppHost.screenTexts(viewer).contains("三十七号的动态"));
        // once the owner deletes that post, the repost has nothing to show: the viewer says so and closes, and the app goes on
        AppHost.signIn("13910370001");
        // Deletion is requested as the owner by id, with no callback; idle lets it finish before
        // the user switches.
        Utils.GetDefaultMapRequestGet(Map.of("id", shared), "/other/blog/del", null);
        AppHost.idle();
        AppHost.signIn("13910370002");
        main = city();
        // With the newer post in row 0, row 1 is the repost whose original is now gone.
        tap(AppHost.row(main.findViewById(R.id.rv_blog), 1).findViewById(R.id.img_view));
        viewer = AppHost.next(main);
        settle();
        assertEquals("该文件已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
        // Tapping 我的 after the viewer closes shows the main screen still answers.
        tap(main.findViewById(R.id.rl_own));
        // 我的 → share icon: the posters; a picked one's large view shares it to WeChat, whose failure (the share stand-in's answer) closes it
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes WeChat count as installed. Without it,
        // the share stops at the 请安装微信客户端 toast seen in postScreensRefuseMistakes.
        shadowOf(main.getPackageManager()).installPackage(weChat);
        tap(main.findViewById(R.id.iv_share));
        Activity posters = AppHost.next(main);
        assertTrue(posters instanceof ShareSelectImageActivity);
        grid = posters.findViewById(R.id.recyclerView);
        // The poster is checked first; tapping its layout then opens the large view.
        tap(AppHost.row(grid, 0).findViewById(R.id.iv_check));
        tap(AppHost.row(grid, 0).findViewById(R.id.layout));
        Activity poster = AppHost.next(posters);
        assertTrue(poster instanceof ShareSelectImageBigActivity);
        tap(poster.findViewById(R.id.share_weixin));
        assertTrue(poster.isFinishing());
        // After the large view closes on the failed share, the poster list's bottom bar is still
        // shown.
        assertTrue(posters.findViewById(R.id.Share_bottomView).isShown());
    }

    /** The main screen on the 关注 tab's 同城 list. */
    static Activity city() {
        Activity main = FeedJobsTest.main();
        // rl_fav switches the main screen to the 关注 tab, where rv_blog holds the 同城 list.
        tap(main.findViewById(R.id.rl_fav));
        return main;
    }

    /** A finger drawn up (dy < 0, the next post) or down from the page's centre in steps of 15 px, then the frames the pager draws. */
    static void swipe(Activity viewer, int dy) {
        // A single timestamp t is the down time for every event, and event times step 10 ms per
        // move.
        long t = SystemClock.uptimeMillis();
        View touch = viewer.findViewById(R.id.fl_touch);
        int[] at = new int[2];
        // The finger starts at the centre of fl_touch, converted to window coordinates because
        // events are sent to the decor view.
        touch.getLocationInWindow(at);
        float x = at[0] + touch.getWidth() / 2f;
        float y = at[1] + touch.getHeight() / 2f;
        View screen = viewer.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // With dy = -150 there are 10 moves; move i sits at y - 15·i, and the lift is at y - 150.
        // When |dy| < 15, steps is 0, so no moves are sent and the lift comes straight after the
        // down.
        int steps = Math.abs(dy) / 15;
        for (int i = 1; i <= steps; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / (float) steps, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * steps + 10, MotionEvent.ACTION_UP, x, y + dy, 0));
        // An off-screen bitmap of the window's size gives each frame somewhere to be drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            // Ten rounds of 40 ms, 400 ms in all, each followed by a draw, let the pager run its
            // scroll frame by frame before settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            screen.draw(canvas);
        }
        settle();
    }

    @Test
    public void deleteOwnPostFromMyVideos() throws Exception {
        AppHost.signIn("13910390001");
        post("三十九号要删的动态");
        Activity main = FeedJobsTest.main();
        // 我的 → 视频 → the post → 更多 → 删除 → 删 除
        tap(main.findViewById(R.id.rl_own));
        tap(main.findViewById(R.id.ll_my_video_tab));
        // Searching from fl_create's grandparent keeps findViewById within the 视频 page, so a
        // recy_view elsewhere in main is not picked up.
        RecyclerView mine = ((View) main.findViewById(R.id.fl_create).getParent().getParent()).findViewById(R.id.recy_view); // the 视频 page's list
        int row = 0;
        // The loop has no upper bound; it relies on the new post being somewhere in the list.
        while (!AppHost.texts(AppHost.row(mine, row)).contains("三十九号要删的动态")) {
            row++;
        }
        tap(AppHost.row(mine, row).findViewById(R.id.img_view));
        Activity viewer = AppHost.next(main);
        settle();
        tap(viewer.findViewById(R.id.rl_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete));
        // The confirm button is found by its exact text, space included.
        tap(ProfileJobsTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删 除"));
        // gone from the user's posts and from 同城
        assertTrue(FeedJobsTest.myPosts().toString(), !FeedJobsTest.myPosts().toString().contains("三十九号要删的动态"));
        main = city();
        List<String> city = AppHost.texts(main.findViewById(R.id.rv_blog));
        assertTrue(city.toString(), !city.contains("三十九号要删的动态"));
    }

    /** Once the server deletes it, the viewer no longer shows the post; a lone post closes it. */
    @Test
    public void deletedPostLeavesTheViewer() throws Exception {
        AppHost.signIn("13910390002");
        post("三十九号删后的动态");
        Activity main = FeedJobsTest.main();
        tap(main.findViewById(R.id.rl_own));
        tap(main.findViewById(R.id.ll_my_video_tab));
        RecyclerView mine = ((View) main.findViewById(R.id.fl_create).getParent().getParent()).findViewById(R.id.recy_view);
        int row = 0;
        while (!AppHost.texts(AppHost.row(mine, row)).contains("三十九号删后的动态")) {
            row++;
        }
        tap(AppHost.row(mine, row).findViewById(R.id.img_view));
        Activity viewer = AppHost.next(main);
        settle();
        tap(viewer.findViewById(R.id.rl_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete));
        tap(ProfileJobsTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删 除"));
        // Deleting from the viewer answers with 该数据已删除. Either the viewer closes or it no longer
        // shows the deleted post.
        assertEquals("该数据已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.screenTexts(viewer).toString(), viewer.isFinishing() || !AppHost.screenTexts(viewer).contains("三十九号删后的动态"));
    }

    /** The mistakes the post screens refuse: an empty comment or report, a tip to oneself, WeChat missing. */
    @Test
    public void postScreensRefuseMistakes() {
        AppHost.signIn("13910380001");
        post("自己的动态");
        // The owner opens their own post, so the tip that follows must be refused.
        Activity viewer = openPost("13910380001", "自己的动态");
        tap(viewer.findViewById(R.id.fl_reward));
        assertEquals("不能赞助自己", ShadowToast.getTextOfLatestToast());

        tap(viewer.findViewById(R.id.tv_comment));
        Activity comments = AppHost.next(viewer);
        settle();
        // Sending with the input left empty is refused with 请输入.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.img_send));
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());

        // another user reports it (the owner's 更多 offers 删除)
        viewer = openPost("13910380002", "自己的动态");
        tap(viewer.findViewById(R.id.rl_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_unpinned));
        Activity report = AppHost.next(viewer);
        // Submitting with no description is refused.
        tap(report.findViewById(R.id.tv_complaint));
        assertEquals("请输入投诉描述", ShadowToast.getTextOfLatestToast());

        tap(viewer.findViewById(R.id.rl_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share));
        Activity share = AppHost.next(viewer);
        // No WeChat package is registered in this test, so sharing to a WeChat friend is refused
        // with the install prompt.
        tap(share.findViewById(R.id.share_weixin_friend));
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
