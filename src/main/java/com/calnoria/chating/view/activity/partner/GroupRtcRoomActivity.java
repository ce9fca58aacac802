/*
 * Hosts a group live room in a vertical pager, optionally between two picture pages, so the user
 * can swipe through a list of places fetched from the server. When the intent allows scrolling,
 * the room fragment sits on the middle page and a page request loads up to twenty entries into
 * users. Each swipe to an outer page moves currentPlayPosition one step with wraparound, shows a
 * welcome toast with the distance, hands the new user to the room fragment and snaps the pager
 * back to the middle without animation. The activity also keeps the screen on, watches headset
 * connections while its listeners are bound, and sends back presses to the fragment's settings
 * dialog.
 */
package com.calnoria.chating.view.activity.partner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.punch.PunchSearchData;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.fragment.main.VideoImageFragment;
import com.calnoria.chating.view.fragment.partner.GroupRtcRoomFragment;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.viewPage.VerticalPageTransformer;
import com.calnoria.chating.view.selfview.viewPage.VerticalViewPage;
import com.calnoria.chating.view.service.HeadSetReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class GroupRtcRoomActivity extends BaseActivity {

    @BindView(R.id.view_page)
    VerticalViewPage viewPage;

    /**
     * Read once in initIntent from the canScrollNext extra. It decides the page layout, whether
     * the list is fetched and whether the swipe listener is added.
     */
    private boolean canScrollNext;
    List<Fragment> fragments;


    /**
     * Builds the launch intent for browsing. The group id travels under the userId key, and
     * scrollJson holds extra request parameters for getLoadPlayUrls.
     */
    public static Intent getCallingIntent(Context context, String groupId,
                                          boolean isPay, boolean isLiveNotice,boolean isShowInput,String bottoHintdata,String scrollJson,boolean canScroll) {
        Intent intent = new Intent(context, GroupRtcRoomActivity.class);
        intent.putExtra("userId", groupId);
        intent.putExtra("isNeedPay", isPay);
        intent.putExtra("isOpenInput",isShowInput);
        intent.putExtra("bottomHint",bottoHintdata);
        intent.putExtra("isH5",isLiveNotice);
        intent.putExtra("scrollJson",scrollJson);
        intent.putExtra("canScrollNext",canScroll);
        return intent;
    }

    /**
     * Builds the launch intent for linking a microphone with another user. canScrollNext is not
     * set, so initIntent reads it as false, and bottomHint is sent as an empty string.
     */
    public static Intent getCallingIntent(Context context, String groupId,
                                          boolean isPay, boolean isForLink, String linkUserId, int linkModel) {
        Intent intent = new Intent(context, GroupRtcRoomActivity.class);
        intent.putExtra("userId", groupId);
        intent.putExtra("isNeedPay", isPay);
        intent.putExtra("isForLink", isForLink);
        intent.putExtra("linkUserId", linkUserId);
        intent.putExtra("linkModel", linkModel);
        intent.putExtra("bottomHint",  "");
        return intent;
    }


    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        return R.layout.activity_rtcroom_group;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String groupId = intent.getStringExtra("userId");
        boolean ispay = intent.getBooleanExtra("isNeedPay", false);
        boolean isForLink = intent.getBooleanExtra("isForLink", false);
        // A new intent acts only when the room fragment exists, shows the same group as its
        // masterUserId and the intent asks for a link. The link then starts with the new
        // linkUserId and the room is not recreated.
        if ( rtcRoomFragment != null && StringUtils.equals(groupId, rtcRoomFragment.masterUserId) && isForLink) {
            rtcRoomFragment.startLinkMic(intent.getStringExtra("linkUserId"));
        }
    }

    /**
     * Filled by the page request and null until the first successful response. Every method that
     * reads it returns early while it is null or empty.
     */
    private List<PunchSearchData> users;
    /**
     * Index into users of the entry shown in the room, kept within 0..size-1 by
     * playAnimationBefore.
     */
    private int currentPlayPosition = 0;


    @Override
    protected void initIntent() {
        canScrollNext = getIntent().getBooleanExtra("canScrollNext", false);
    }

    public String getGroupId() {
        return getIntent().getStringExtra("userId");
    }



    @BindView(R.id.fl_base)
    View flBase;

    GroupRtcRoomFragment rtcRoomFragment;

    @Override
    protected void initView() {

        flBase.setKeepScreenOn(true);

        boolean ispay = getIntent().getBooleanExtra("isNeedPay", false);

        // The fragment is built from the launch extras: linkModel defaults to 1 and the boolean
        // flags to false when they are absent.
        rtcRoomFragment = GroupRtcRoomFragment.getInstance(getIntent().getStringExtra("userId"), ispay,
                getIntent().getBooleanExtra("isForLink", false), getIntent().getStringExtra("linkUserId"),
                getIntent().getIntExtra("linkModel", 1), getIntent().getBooleanExtra("isOpenInput",false),getIntent().getBooleanExtra("isH5",false),getIntent().getStringExtra("bottomHint"));

        fragments = new ArrayList<>();

        if (canScrollNext) {
            // The room sits on page 1 between two picture pages, so it can be swiped either way.
            fragments.add(new VideoImageFragment());
            fragments.add(rtcRoomFragment);
            fragments.add(new VideoImageFragment());
        } else {
            fragments.add(rtcRoomFragment);
        }
        this.viewPage.setPageTransformer(true, new VerticalPageTransformer());
        this.viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // With three pages the room starts on the middle page. A single-page pager is disabled so
        // it cannot be swiped.
        if (canScrollNext) {
            viewPage.setCurrentItem(1);
            getLoadPlayUrls();
        } else {
            viewPage.setEnabled(false);
        }
    }

    public boolean getCanScrollNext() {
        return canScrollNext;
    }

    /**
     * Moving to page 2 triggers the page-change listener, which advances to the next entry and
     * returns to page 1. Without canScrollNext there is only page 0 and no listener is added.
     */
    public void toNext() {
        viewPage.setCurrentItem(2);
    }

    @Override
    protected void initListener() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        receiver = new HeadSetReceiver();
        // Registered here and unregistered in unBindListener, so the receiver is active only while
        // the listeners are bound.
        registerReceiver(receiver, filter);

        if (canScrollNext) {
            viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Reaching an outer page switches the current entry and snaps back to the middle page
                    if (position == 2) {

                        // Position 2 means the last page is showing, so a forward swipe has
                        // finished. After 40 ms the entry advances, and 50 ms later the pager
                        // jumps back to page 1 without animation so that both outer pages stay
                        // reachable.
                        viewPage.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playAnimationBefore(true);
                                viewPage.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyLog.i(getLogTag(), "开始变回中间");

                                        viewPage.setCurrentItem(1,false);

                                        playAnimationAfter();

                                    }
                                }, 50);
                            }
                        }, 40);

                    } else if (position == 0 && positionOffset == 0) {

                        // A settled page 0 means a backward swipe. The entry steps back at once,
                        // and the jump back to page 1 follows after the same 40 plus 50 ms delays.
                        playAnimationBefore(false);

                        viewPage.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewPage.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyLog.i(getLogTag(), "开始变回中间");

                                        viewPage.setCurrentItem(1,false);

                                        playAnimationAfter();

                                    }
                                }, 50);
                            }
                        }, 40);

                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    HeadSetReceiver receiver;

    private void playAnimationBefore(boolean isBefore) {
        // While no entries are loaded, a swipe leaves the room unchanged.
        if (this.users == null || this.users.size() == 0) {
            return;
        }

        rtcRoomFragment.playAnimationBefore();

        // Steps wrap around the list. With 3 entries, moving forward from index 2 gives 3, which
        // is not below 3, so it resets to 0; moving back from 0 gives -1, which becomes 2.
        if (isBefore) {
            currentPlayPosition = currentPlayPosition+1;
            if (currentPlayPosition >= this.users.size()) {
                currentPlayPosition = 0;
            }
        } else {
            currentPlayPosition = currentPlayPosition-1;
            if (currentPlayPosition < 0) {
                currentPlayPosition = this.users.size() - 1;
            }
        }

        boolean isMennu = this.users.get(currentPlayPosition).isMenuBook();

        // Menu-book entries read their title and coordinates from menuVo, and an empty title falls
        // back to the owner's nickname plus a fixed suffix. Other entries use their own title and
        // coordinates.
        if (isMennu) {
            String title = this.users.get(currentPlayPosition).menuVo.title;
            if (StringUtils.isEmpty(title)) {
                String name = this.users.get(currentPlayPosition).menuVo.getUserVo().getNick_name();
                title = name + "的饭圈号";
            }

            StringBuilder sb = new StringBuilder();
            sb.append("欢迎来到");
            sb.append(title);


            long distance = DistanceUtils.getDistance(this, this.users.get(currentPlayPosition).menuVo.longitude,this.users.get(currentPlayPosition).menuVo.latitude);
            // A distance of zero or less adds no distance text. Above 1000 the value is
            // integer-divided and shown in kilometres, so 2500 shows as 2; exactly 1000 stays 1000
            // and is shown in metres.
            if (distance > 0) {
                if (distance > 1000) {
                    distance = distance / 1000;
                    sb.append(" 距我");
                    sb.append(distance);
                    sb.append("公里");
                }else{
                    sb.append(" 距我");
                    sb.append(distance);
                    sb.append("米");
                }
            }

            showToastMessage(sb.toString());

            // The room fragment then shows the chosen entry's user id and cover image.
            rtcRoomFragment.setCurrentUser(this.users.get(currentPlayPosition).getUserId(),this.users.get(currentPlayPosition).getShowCoverUrl());
        } else {
            String title = this.users.get(currentPlayPosition).title;

            StringBuilder sb = new StringBuilder();
            sb.append("欢迎来到");
            sb.append(title);

            // Same distance rule as the menu-book branch, but using the entry's own coordinates.
            long distance = DistanceUtils.getDistance(this, this.users.get(currentPlayPosition).longitude,this.users.get(currentPlayPosition).latitude);
            if (distance > 0) {
                if (distance > 1000) {
                    distance = distance / 1000;
                    sb.append(" 距我");
                    sb.append(distance);
                    sb.append("公里");
                }else{
                    sb.append(" 距我");
                    sb.append(distance);
                    sb.append("米");
                }
            }

            showToastMessage(sb.toString());

            rtcRoomFragment.setCurrentUser(this.users.get(currentPlayPosition).getUserId(),this.users.get(currentPlayPosition).getShowCoverUrl());
        }
    }

    /**
     * Finishes a swipe once the pager is back on the middle page by notifying the room fragment.
     * It does nothing while users is null or empty.
     */
    private void playAnimationAfter() {
        if (this.users == null || this.users.size() == 0) {
            return;
        }

        int nextPosition = currentPlayPosition+1;
        if (nextPosition >= this.users.size()) {
            nextPosition = 0;
        }

        int downPosition = currentPlayPosition-1;
        if (downPosition <= 0) {
            downPosition = this.users.size() - 1;
        }

        rtcRoomFragment.playAnimationAfter();

    }

    /**
     * Runs after the list arrives and returns early while users is null or empty.
     */
    private void initFirstImagBg() {
        if (this.users == null || this.users.size() == 0) {
            return;
        }

        int nextPosition = currentPlayPosition+1;
        if (nextPosition >= this.users.size()) {
            nextPosition = 0;
        }

        int downPosition = currentPlayPosition-1;
        if (downPosition <= 0) {
            downPosition = this.users.size() - 1;
        }

    }

    private void getLoadPlayUrls() {

        // The request asks for page 1 with 20 entries and a fixed tagId. Entries from scrollJson
        // are copied in afterwards, so they replace any keys with the same name. userId is put
        // last, so the group id always wins.
        Map<String, String> params = new ArrayMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "20");
        params.put("tagId", "1431186726954061825");

        if (getIntent().getStringExtra("scrollJson") != null) {
            params.putAll(JSONUtil.getMap(getIntent().getStringExtra("scrollJson")));
        }
        params.put("userId", getIntent().getStringExtra("userId"));

        // The JSON reply is parsed on a background thread by MyAsyncTask. On error nothing
        // happens, so users stays null and swipes leave the room unchanged.
        Utils.GetDefaultMapJsonRequest(params, "/food/pageClockAddress", new ResultCallback<String>() {
            @Override
            public void onResponse(String json) {

                MyLog.i("testAddress","resopnse:"+ json);

                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PunchSearchData>>() {
                    @Override
                    public List<PunchSearchData> doInBackground(IPublishProgress<Void> publishProgress, String... paramss) {

                        // Only state 0 counts as success. The records array under data is parsed
                        // into PunchSearchData and assigned to users from this background thread;
                        // any other state returns null and leaves users as it was.
                        int state = Utils.getIntStr(JSONUtil.getJSONString("state", paramss[0]));
                        if (state == 0) {
                            String data = JSONUtil.getJSONString("data", paramss[0]);
                            users = JSONUtil.getList("records", data, PunchSearchData.class);
                            return users;
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<PunchSearchData>>() {
                    @Override
                    public void onPostExecute(List<PunchSearchData> list) {
                        // The list argument is not read here; initFirstImagBg works on the users
                        // field set in the background step.
                        initFirstImagBg();
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(json);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });


    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (rtcRoomFragment != null) {
            // Returning to the foreground restarts the room fragment's countdown timer.
            rtcRoomFragment.reStartDownTimer();
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }


    @Override
    protected void unBindListener() {
        // Removes the pager listeners and the headset receiver that initListener added.
        if (viewPage != null) {
            viewPage.clearOnPageChangeListeners();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        MyLog.i("testRoom", "onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        MyLog.i("testRoom", "PersistableBundle");
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MyLog.i("testRoom", "onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        if (rtcRoomFragment != null) {
            rtcRoomFragment.showSettingDialog(false);
        }
    }

}
