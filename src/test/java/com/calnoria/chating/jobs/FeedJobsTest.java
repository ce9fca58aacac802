/*
 * Robolectric tests that drive the app's real screens, as a signed-in user taps them, against the
 * server started once before all tests. The app's own request helpers publish posts and shops, and
 * myPosts reads the results back. Each test signs in, opens MainActivity through main(), and moves
 * between screens with tap, which settles the main looper after every tap so that replies and
 * debounced taps have come through before the next check. openPost and player find a post in the
 * attention feed and the fragment that shows it. fansOfflineStopSpinning briefly adds a failing
 * interceptor to the shared OkHttp client and clears it again.
 */
package com.calnoria.chating.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnoria.chating.AppHost;
import com.calnoria.chating.model.partner.ChatRtcState;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.MainActivity;
import com.calnoria.chating.view.activity.LinkAskDialogActivity;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserMenuActivity;
import com.calnoria.chating.view.activity.msgdetail.MediaScollMixLandActivity;
import com.calnoria.chating.view.activity.partner.SendChatPicActivity;
import com.calnoria.chating.view.adapter.partner.SendChatPicAdapter;
import com.calnoria.chating.view.fragment.main.VideoPlayFragment;
import com.calnoria.chating.view.selfview.dialog.BlogSendDialog;
import com.calnoria.chating.view.service.UploadIntentService;
import com.calnoria.chating.view.service.VoicePlayerService;

import com.fernandocejas.android10.sample.data.net.okhttp.OkHttpClientManager;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.eclipse.paho.android.service.MqttService;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs 9, 10, 14-17, 52: the home feed, the attention feed and post viewer (its pictures and videos), publishing, search, follows, a merchant page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the whole class, so every test shares one server and whatever earlier
        // tests stored on it; the tests use different phone numbers to keep their data apart.
        AppHost.server();
    }

    /** A picture post by the signed-in user, sent through the app's request helper. */
    public static void post(String msg) {
        // fileType "0" marks this media entry as a picture, and its fileUrl is a full URL on the
        // server, unlike the bare file store keys of the video post in viewPictureAndPlayVideo.
        Map<String, Object> picture = new HashMap<>();
        picture.put("fileUrl", StandInServer.baseUrl() + "/files/feed.png");
        picture.put("fileType", "0");
        Map<String, Object> map = new HashMap<>();
        map.put("msg", msg);
        map.put("entityMediaFormList", List.of(picture));
        // A null callback ignores the reply, and the idle that follows lets the request finish
        // before the caller goes on.
        Utils.SendCircleBlog(map, null);
        AppHost.idle();
    }

    /** Lets the replies arrive, as time passing on a device does. */
    public static void settle() {
        AppHost.idle();
        // Three rounds of 400 ms of main looper time, 1200 ms in all, with idles between, so that
        // delayed posts and the replies they trigger both get to run.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            AppHost.idle();
        }
    }

    /** A user's tap, a moment after the last one (the app drops taps within 500 ms). */
    public static void tap(View view) {
        AppHost.tap(view);
        // Settling after each tap moves the clock 1200 ms, well past the 500 ms in which the app
        // drops a second tap, so two tap calls in a row both count.
        settle();
    }

    public static Activity main() {
        // MqttService must be bindable before MainActivity starts.
        AppHost.bindable(MqttService.class);
        return AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void homeFeedListsNearbyShops() {
        AppHost.signIn("13910090001");
        Map<String, Object> shop = new HashMap<>();
        shop.put("name", "九号小馆");
        shop.put("address", "东街 9 号");
        Utils.updateShop(shop, null);
        AppHost.idle();

        // A table by a second user, made through TableJobsTest's helper, so the 推荐 and 想吃 tabs
        // have something to page through.
        TableJobsTest.table("13910090002", "九号的拼桌", null, "0");

        Activity main = main();
        // ll_punch opens the home feed, whose layout is then searched for the shop's name.
        tap(main.findViewById(R.id.ll_punch));
        List<String> texts = AppHost.texts(main.findViewById(R.id.fl_home_layout));
        assertTrue(texts.toString(), texts.contains("九号小馆"));
        // 推荐 and 想吃 page through the tables
        tap(main.findViewById(R.id.ll_recommend_tab));
        settle();
        tap(main.findViewById(R.id.ll_will_eat_tab));
        settle();
    }

    /**
     * Opens a post of the attention feed (tab 1) in the post viewer, as the user with the given
     * phone: the feed's cell that shows the post's text.
     */
    public static Activity openPost(String phone, String msg) {
        AppHost.signIn(phone);
        Activity main = main();
        tap(main.findViewById(R.id.rl_fav));
        RecyclerView grid = main.findViewById(R.id.rv_blog);
        int i = 0;
        // Scans the feed's rows from 0 up until one row's texts include msg, so the post must
        // already be in the feed.
        while (!AppHost.texts(AppHost.row(grid, i)).contains(msg)) {
            i++;
        }
        // The post opens from the cell's image; AppHost.next then returns the activity that main
        // started.
        tap(AppHost.row(grid, i).findViewById(R.id.img_view));
        Activity viewer = AppHost.next(main);
        settle();
        return viewer;
    }

    @Test
    public void attentionFeedOpensPostViewer() {
        AppHost.signIn("13910100001");
        // The post is made by 13910100001 and opened by 13910100002, so the feed shows another
        // user's post.
        post("十号的动态");
        Activity viewer = openPost("13910100002", "十号的动态");
        assertTrue(viewer instanceof MediaScollMixLandActivity);
        assertTrue(AppHost.screenTexts(viewer).toString(), AppHost.screenTexts(viewer).contains("十号的动态"));
    }

    @Test
    public void publishAVideoFromMyVideos() throws Exception {
        // The gallery is filled here and the storage permissions are granted before the picker
        // opens, since the picker reads from it.
        AppHost.gallery();
        // the user lets the app read the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.signIn("13910140001");
        AppHost.bindable(VoicePlayerService.class);
        Activity main = main();
        // 我的 → 视频 → 创建
        tap(main.findViewById(R.id.rl_own));
        tap(main.findViewById(R.id.ll_my_video_tab));
        tap(main.findViewById(R.id.fl_create));
        Activity send = AppHost.next(main);
        ((EditText) send.findViewById(R.id.sendChatPic_description)).setText("今天的午饭");
        RecyclerView picked = send.findViewById(R.id.sendChatPic_recyclerview);
        tap(AppHost.row(picked, 0));
        // The request intent is peeked at before the picker opens, because the picker's result is
        // handed back to send by hand with this same intent further down.
        Intent asked = shadowOf(send).peekNextStartedActivityForResult().intent;
        Activity picker = AppHost.next(send);
        RecyclerView gallery = picker.findViewById(R.id.grid);
        // The picker starts with three gallery items; after 视频 is chosen in its type sheet only
        // the one video is left, which is the item tapped next.
        assertEquals(3, gallery.getAdapter().getItemCount());
        // the picker's type sheet → 视频, then the gallery's video
        tap(picker.findViewById(R.id.iv_right));
        // The type sheet is a DialogFragment found by its tag "mediaType", and its 视频 option lives
        // in the dialog's own view.
        tap(((DialogFragment) ((FragmentActivity) picker).getSupportFragmentManager().findFragmentByTag("mediaType")).getDialog().findViewById(R.id.video));
        assertEquals(1, gallery.getAdapter().getItemCount());
        tap(AppHost.row(gallery, 0));
        shadowOf(send).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // the video's cover is made in the background
        for (int i = 0; i < 20 && ((SendChatPicAdapter) picked.getAdapter()).getDatas().isEmpty(); i++) {
            Thread.sleep(200);
            settle();
        }
        tap(send.findViewById(R.id.sendChatPic_send));
        // Runs the started UploadIntentService so the upload and the post it sends finish before
        // the check.
        AppHost.services(UploadIntentService.class);
        settle();
        JSONObject newest = myPosts().getJSONObject(0);
        assertEquals("今天的午饭", newest.getString("msg"));
        // msg_type "7" is what the stored video post carries, and its fileUrl keeps the gallery
        // file's name, VID_1.mp4.
        assertEquals("7", newest.getString("msg_type"));
        assertTrue(newest.getString("fileUrl"), newest.getString("fileUrl").endsWith("/VID_1.mp4"));
        // a text post: the post dialog (nothing in the app shows it) → 创建 → 文字, its body typed by the keyboard
        BlogSendDialog dialog = new BlogSendDialog();
        // The dialog is shown by the test itself, on main's fragment manager.
        dialog.show(((FragmentActivity) main).getSupportFragmentManager(), "blogSend");
        settle();
        tap(dialog.getDialog().findViewById(R.id.ll_create));
        Activity create = AppHost.next(main);
        tap(create.findViewById(R.id.tv_text_start));
        // Both the 文字 and 录音 pages have a tv_send, so the parent of edt_msg scopes the lookups to
        // the text page.
        View page = (View) create.findViewById(R.id.edt_msg).getParent(); // the 文字 page: the 录音 page has a tv_send too
        ((EditText) page.findViewById(R.id.edt_title)).setText("夜宵");
        // Text is committed through an input connection rather than setText, as a keyboard would
        // type it.
        page.findViewById(R.id.edt_msg).onCreateInputConnection(new EditorInfo()).commitText("凌晨两点的酸辣粉最香", 1);
        tap(page.findViewById(R.id.tv_send));
        AppHost.services(UploadIntentService.class);
        // the attention feed's 同城 tab shows both new posts, the text post's words as typed
        tap(main.findViewById(R.id.rl_fav));
        List<String> feed = AppHost.texts(main.findViewById(R.id.rv_blog));
        // Saves the feed as it looks to a file named city-feed.
        AppHost.screenshot(main, "city-feed");
        assertTrue(feed.toString(), feed.contains("今天的午饭") && feed.contains("凌晨两点的酸辣粉最香"));
        // and, the app opened again, 我的 → 视频 lists both
        Activity again = main();
        tap(again.findViewById(R.id.rl_own));
        tap(again.findViewById(R.id.ll_my_video_tab));
        List<String> mine = AppHost.texts(again.findViewById(R.id.fl_my_layout));
        assertTrue(mine.toString(), mine.contains("今天的午饭") && mine.contains("凌晨两点的酸辣粉最香"));
    }

    /** The signed-in user's posts, newest first, as the app asks for them (/other/blog/page4user). */
    public static JSONArray myPosts() throws Exception {
        // A one-element array lets the anonymous callback hand back its reply.
        String[] reply = new String[1];
        Utils.GetDefaultMapJsonRequest(new HashMap<>(), "/other/blog/page4user", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                reply[0] = response;
            }
        });
        // The callback must have run by the time this idle returns; otherwise reply[0] stays null
        // and the reply cannot be parsed.
        AppHost.idle();
        // The posts sit under data.records of the reply.
        return new JSONObject(reply[0]).getJSONObject("data").getJSONArray("records");
    }

    @Test
    public void searchUserByPhone() {
        AppHost.signIn("13910151502");
        // 13910151502 is signed in first, then 13910151501, who searches for the first number.
        AppHost.signIn("13910151501");
        Activity main = main();
        tap(main.findViewById(R.id.rl_fav));
        tap(main.findViewById(R.id.img_search_attention));
        Activity search = AppHost.next(main);
        ((EditText) search.findViewById(R.id.tv_search_txt)).setText("13910151502");
        tap(search.findViewById(R.id.tv_search_top));
        List<String> texts = AppHost.texts(search.findViewById(R.id.recycle_view));
        assertTrue(texts.toString(), texts.contains("用户1502"));
    }

    @Test
    public void followShopOwnerAndSeeFollows() {
        // The owner's id is kept for the link request later, which must come from the followed
        // owner.
        String ownerId = SPManager.getCurrentUserId(AppHost.signIn("13910161601"));
        Map<String, Object> shop = new HashMap<>();
        shop.put("name", "十六号小馆");
        Utils.updateShop(shop, null);
        AppHost.idle();
        AppHost.signIn("13910161602");
        Activity main = main();
        tap(main.findViewById(R.id.ll_punch));
        RecyclerView shops = main.findViewById(R.id.fl_home_layout).findViewById(R.id.recy_view);
        // iv_fav on the first shop row follows its owner; there is only one named shop here, so
        // row 0 is assumed to be it.
        tap(AppHost.row(shops, 0).findViewById(R.id.iv_fav));
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        tap(main.findViewById(R.id.rl_own));
        tap(main.findViewById(R.id.layout_focus_on));
        Activity follows = AppHost.next(main);
        settle();
        assertTrue(AppHost.screenTexts(follows).toString(), AppHost.screenTexts(follows).contains("用户1601"));
        // a link request from the followed owner: its 已关注 button unfollows
        ChatRtcState ask = new ChatRtcState();
        ask.userId = ownerId;
        ask.roomId = "1";
        // The link request is opened straight from its intent, built from a ChatRtcState carrying
        // the owner's id and room "1".
        Activity link = AppHost.open(LinkAskDialogActivity.getCallingIntent(main, ask));
        TextView collect = link.findViewById(R.id.tv_collect);
        assertEquals("已关注", collect.getText().toString());
        // Because the owner is already followed, the button reads 已关注; tapping it unfollows, shows
        // 已取消关注 and changes the label to 关注TA.
        tap(collect);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals("关注TA", collect.getText().toString());
        // 我的's fans with no network: the lists' spinners stop
        fansOfflineStopSpinning(main);
    }

    /** Opens the fans list from the screen's 粉丝 with no network; its spinner must stop. */
    private static void fansOfflineStopSpinning(Activity from) {
        OkHttpClient http = OkHttpClientManager.getInstance().getOkHttpClient();
        // Every request through the shared client now fails with an IOException, so the fans list
        // only gets errors.
        http.interceptors().add(c -> { throw new IOException("offline"); });
        tap(from.findViewById(R.id.layout_fans));
        Activity fans = AppHost.next(from);
        settle();
        // clear() removes all interceptors, not only the one added above, so later requests reach
        // the network again; it runs after settle so the failed replies have been handled first.
        http.interceptors().clear();
        // The spinner must have stopped even though every load failed.
        assertFalse(((SwipeRefreshLayout) fans.findViewById(R.id.swipe_layout)).isRefreshing());
    }

    @Test
    public void merchantPageFromHomeFeed() {
        AppHost.signIn("13910171701");
        Map<String, Object> shop = new HashMap<>();
        shop.put("name", "十七号小馆");
        Utils.updateShop(shop, null);
        AppHost.idle();
        // Two posts by the owner, made after the shop, for the merchant page's 视频 tab.
        post("十七号的头一条");
        post("十七号的第二条");
        AppHost.signIn("13910171702");
        Activity main = main();
        tap(main.findViewById(R.id.ll_punch));
        RecyclerView shops = main.findViewById(R.id.fl_home_layout).findViewById(R.id.recy_view);
        // cv_base on the shop row opens the owner's page, unlike iv_fav, which follows.
        tap(AppHost.row(shops, 0).findViewById(R.id.cv_base));
        Activity page = AppHost.next(main);
        assertTrue(page instanceof UserMenuActivity);
        settle();
        assertTrue(AppHost.screenTexts(page).toString(), AppHost.screenTexts(page).contains("用户1701"));
        // its 视频 tab lists the owner's two posts
        tap(page.findViewById(R.id.ll_eat_video_tab));
        List<String> posts = AppHost.texts(page.findViewById(R.id.fl_merchants_layout));
        assertTrue(posts.toString(), posts.contains("十七号的头一条") && posts.contains("十七号的第二条"));
        // the owner's fans with no network: the list's spinner stops
        fansOfflineStopSpinning(page);
    }

    /** The mistakes the publish and search screens refuse: a post with no video, a search with no keyword. */
    @Test
    public void publishAndSearchRefuseEmptyInput() {
        AppHost.signIn("13910190001");
        AppHost.bindable(VoicePlayerService.class);
        Activity main = main();
        tap(main.findViewById(R.id.rl_own));
        tap(main.findViewById(R.id.ll_my_video_tab));
        tap(main.findViewById(R.id.fl_create));
        Activity send = AppHost.next(main);
        // Sending with no video picked is refused with a toast and the screen stays open.
        tap(send.findViewById(R.id.sendChatPic_send));
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        assertTrue(!send.isFinishing());

        // top_plane leaves the send screen, so the next taps land on main's home feed and its
        // search.
        tap(send.findViewById(R.id.top_plane));
        tap(main.findViewById(R.id.ll_punch));
        tap(main.findViewById(R.id.img_search));
        Activity search = AppHost.next(main);
        // Searching with an empty keyword is refused with its own toast.
        tap(search.findViewById(R.id.img_search));
        assertEquals("请输入搜索数据", ShadowToast.getTextOfLatestToast());
    }

    /** Job 52: the viewer shows a picture post's picture, and a video post's uploaded cover, and plays the video. */
    @Test
    public void viewPictureAndPlayVideo() throws Exception {
        // the post's picture and the video's cover, stored on the server as an upload leaves them
        Bitmap red = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        // A 40 × 60 bitmap, red all over, so any pixel of it shown on screen can be checked
        // against Color.RED.
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The same PNG is stored under two keys: feed.png, which post() links as its picture, and
        // the key the video post below names as its cover.
        for (String key : new String[]{"feed.png", "msg/video/52_0/feed.png"}) {
            HttpURLConnection put = (HttpURLConnection) new URL(StandInServer.baseUrl() + "/files/" + key).openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            put.getOutputStream().write(png.toByteArray());
            // Each PUT must answer 200 before the posts that name these files are made.
            assertEquals(200, put.getResponseCode());
        }

        AppHost.signIn("13910520001");
        post("五十二号的图片");
        // a video post names its files by their file store keys, as UploadIntentService sends them
        Map<String, Object> video = new HashMap<>();
        // fileType "1" with bare keys for the clip and cover, rather than full URLs; the cover key
        // is the second file stored above.
        video.put("fileUrl", "msg/video/52_0/clip.mp4");
        video.put("coverUrl", "msg/video/52_0/feed.png");
        video.put("fileType", "1");
        Map<String, Object> map = new HashMap<>();
        map.put("msg", "五十二号的视频");
        map.put("entityMediaFormList", List.of(video));
        Utils.SendCircleBlog(map, null);
        AppHost.idle();

        // The picture post opens in a VideoPlayFragment, whose img_base must hold the red bitmap,
        // checked at pixel (0, 0).
        VideoPlayFragment picture = player(openPost("13910520002", "五十二号的图片"));
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) picture.getView().findViewById(R.id.img_base)).getDrawable();
        assertEquals(Color.RED, shown.getBitmap().getPixel(0, 0));
        // the video post as it opens: its uploaded cover fills the page until the first frame plays
        Activity main = main();
        tap(main.findViewById(R.id.rl_fav));
        RecyclerView grid = main.findViewById(R.id.rv_blog);
        int row = 0;
        while (!AppHost.texts(AppHost.row(grid, row)).contains("五十二号的视频")) {
            row++;
        }
        tap(AppHost.row(grid, row).findViewById(R.id.img_view));
        Activity viewer = AppHost.next(main);
        // The screenshot is taken before settle, while the video has not started yet, so the cover
        // is still showing.
        java.awt.image.BufferedImage screen = javax.imageio.ImageIO.read(AppHost.screenshot(viewer, "video-cover"));
        View page = viewer.findViewById(R.id.view_page);
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // Reads the pixel at the centre of view_page in window coordinates: its left and top
        // offsets plus half its width and height.
        assertEquals(Color.RED, screen.getRGB(at[0] + page.getWidth() / 2, at[1] + page.getHeight() / 2));
        settle();
        // Once the looper has settled, the viewer's player must be playing.
        assertTrue(player(viewer).isPlaying());

        // a post of two pictures from the picture page is stored once, with both
        Activity publish = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), SendChatPicActivity.class).putExtra("mode", 2));
        tap(AppHost.row(publish.findViewById(R.id.sendChatPic_recyclerview), 0));
        ProfileJobsTest.pick(publish, ProfileJobsTest.picture(publish, "a.png"), ProfileJobsTest.picture(publish, "bb.png"));
        ((EditText) publish.findViewById(R.id.sendChatPic_description)).setText("two pictures");
        tap(publish.findViewById(R.id.sendChatPic_send));
        AppHost.services(UploadIntentService.class);
        JSONArray posts = new JSONArray();
        // Polls up to 50 times, 100 ms apart, about 5 s, until the post appears among the user's
        // posts.
        for (int i = 0; i < 50 && !posts.toString().contains("two pictures"); i++) {
            Thread.sleep(100);
            posts = myPosts();
        }
        // A further 500 ms, then one more read, so that a second store of the same post would show
        // up as a duplicate.
        Thread.sleep(500); // a second send, once both uploads have finished, would be stored by now
        posts = myPosts();
        List<JSONObject> stored = new ArrayList<>();
        for (int i = 0; i < posts.length(); i++) {
            if ("two pictures".equals(posts.getJSONObject(i).optString("msg"))) {
                stored.add(posts.getJSONObject(i));
            }
        }
        // Exactly one stored post with this text, holding both pictures in entityMediaVoList.
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).getJSONArray("entityMediaVoList").length());
    }

    static VideoPlayFragment player(Activity viewer) {
        // Returns the first VideoPlayFragment among the viewer's fragments, or null if there is
        // none.
        for (Fragment f : ((FragmentActivity) viewer).getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoPlayFragment) {
                return (VideoPlayFragment) f;
            }
        }
        return null;
    }
}
