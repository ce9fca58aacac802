/*
 * Hosts a pager of people lists for one room, built from the userId, roomId and liveModel extras
 * that getCallingIntent packs. initIntent compares the signed-in user id with the userId extra to
 * set isMaster. initView reads that flag, so it relies on initIntent having run first, and uses it
 * to decide which fragments go into the shared fragments list and in what order: four pages for
 * the master, three otherwise. Each fragment reports a count back through an OnSelectListener,
 * which updates a badge on the UI thread. Header taps and page swipes both end in setTab, which
 * restyles the headers for the selected index, and an EventBus subscription closes the screen on
 * certain change events.
 */
package com.calnoria.chating.view.activity.partner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Interface.OnSelectListener;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.eatgroup.GroupRoomBlcakPersonFragment;
import com.calnoria.chating.view.activity.eatgroup.GroupRoomPersonFragment;
import com.calnoria.chating.view.fragment.OtherFriendFragment;
import com.calnoria.chating.view.fragment.publish.MyFriendFragment;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupRoomPersonActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView topTitle;

    @BindView(R.id.fl_black)
    View flBalck;
    @BindView(R.id.view_page)
    ViewPager viewPager;



    @BindView(R.id.num_join)
    NumPeopleTextView numJoin;
    @BindView(R.id.num_fans)
    NumPeopleTextView numFans;
    @BindView(R.id.num_fav)
    NumPeopleTextView numFav;
    @BindView(R.id.num_black)
    NumPeopleTextView numBlack;


    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_black)
    TextView tvBlack;

    @BindView(R.id.tv_black_line)
    View tvBlackLine;

    @BindView(R.id.tv_room_line)
    TextView tvRoomLine;

    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_fans_line)
    TextView tvFansLine;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.tv_fav_line)
    TextView tvFavLine;

    /**
     * Pages in the order the pager shows them, filled once in initView and read by the adapter;
     * the indices used in itemClick and setTab must match this add order.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * True when the signed-in user's id equals the userId extra. Set in initIntent and read by
     * initView, itemClick and setTab to choose between the four-page and three-page layouts.
     */
    boolean isMaster;

    /**
     * Builds the launch intent. Every key placed here is read back by name throughout the
     * activity, so the keys must stay in step with the getStringExtra and getIntExtra calls.
     */
    public static Intent getCallingIntent(Context context, String userId,String roomId,int liveModel) {
        Intent intent = new Intent(context, GroupRoomPersonActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("liveModel",liveModel);
        return intent;
    }

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_rtcroom_person;
    }

    @Override
    protected void initIntent() {
        // StringUtils.equals tolerates null: two null ids count as equal, while a single null
        // never matches.
        isMaster = StringUtils.equals(SPManager.getCurrentUserId(this), getIntent().getStringExtra("userId"));
        if (isMaster) {
            tvFans.setText("粉丝");
            tvFav.setText("关注");
            topTitle.setText("他们都来过这家店");
        } else {
            tvFans.setText("粉丝");
            tvFav.setText("关注");
            topTitle.setText("他们都来过这家店");
        }
    }

    @Override
    protected void initView() {
        // The room list is always page 0. liveModel falls back to 2 when the extra is absent.
        GroupRoomPersonFragment groupRoomPersonFragment = GroupRoomPersonFragment.getInstance(getIntent().getStringExtra("userId"), getIntent().getStringExtra("roomId"), isMaster, getIntent().getIntExtra("liveModel",2));
        // Badge updates are posted through runOnUiThread so that the view changes happen on the
        // main thread, whatever thread the fragment calls from.
        groupRoomPersonFragment.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int value, String roomId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers a callback that arrives after unbind has cleared
                        // the bound views.
                        if (numJoin!=null){
                            // A positive count shows the badge with a "+" prefix, for example a
                            // value of 3 is shown with + and 3. Zero or a negative count hides the
                            // badge entirely.
                            if (value > 0) {
                                numJoin.setVisibility(View.VISIBLE);
                                numJoin.setNumber("+", value);
                            } else {
                                numJoin.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        });
        fragments.add(groupRoomPersonFragment);
        // Only the master gets a page at index 1 and has fl_black made visible; for other users
        // the list goes straight from the room page to the fans page.
        if (isMaster) {
            flBalck.setVisibility(View.VISIBLE);
            GroupRoomBlcakPersonFragment personFragment1 = GroupRoomBlcakPersonFragment.getInstance(getIntent().getStringExtra("userId"), getIntent().getStringExtra("roomId"), isMaster, getIntent().getIntExtra("liveModel",2));
            personFragment1.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int value, String roomId) {
                    MyLog.i("testnum1","value:"+value);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                             if (numBlack!=null){
                                 if (value > 0) {
                                     numBlack.setVisibility(View.VISIBLE);
                                     numBlack.setNumber("+", value);
                                 } else {
                                     numBlack.setVisibility(View.GONE);
                                 }
                             }
                        }
                    });
                }
            });


            fragments.add(personFragment1);
        }
        // Repeats the isMaster test directly. Both branches add a page created with argument 1 and
        // then one created with argument 0, so these pages land at indices 2 and 3 for the master
        // and at 1 and 2 otherwise.
        if (StringUtils.equals(SPManager.getCurrentUserId(this), getIntent().getStringExtra("userId"))) {
            // The page created with argument 1 drives the numFans badge, and the one created with
            // argument 0 below drives numFav. Both pages are created with the true flag.
            MyFriendFragment myFriendFragment = MyFriendFragment.getInstance(1, getIntent().getStringExtra("roomId"), true);
            // The fragment asks for the room id through this callback, which re-reads the roomId
            // extra on every call.
            myFriendFragment.setOnGetDataListener(new MyFriendFragment.OnGetDataListener() {
                @Override
                public String getRoomId() {
                    return getIntent().getStringExtra("roomId");
                }
            });
            myFriendFragment.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int value, String roomId) {
                    MyLog.i("testnum1","value:"+value);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (numFans!=null){
                                if (value > 0) {
                                    numFans.setVisibility(View.VISIBLE);
                                    numFans.setNumber("+", value);
                                } else {
                                    numFans.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
            });


            fragments.add(myFriendFragment);
            // The second list for the master is keyed by roomId like the first, and its count goes
            // to numFav.
            MyFriendFragment myFollowFragment = MyFriendFragment.getInstance(0, getIntent().getStringExtra("roomId"), true);
            myFollowFragment.setOnGetDataListener(new MyFriendFragment.OnGetDataListener() {
                @Override
                public String getRoomId() {
                    return getIntent().getStringExtra("roomId");
                }
            });
            myFollowFragment.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int value, String roomId) {
                    MyLog.i("testnum2","value:"+value);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (value > 0) {
                                numFav.setVisibility(View.VISIBLE);
                                numFav.setNumber("+", value);
                            } else {
                                numFav.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });


            fragments.add(myFollowFragment);
        } else {

            // For other users both lists are keyed by the viewed userId rather than the roomId,
            // although the room id is still supplied through the callback.
            OtherFriendFragment myFriendFragment = OtherFriendFragment.getInstance(1, getIntent().getStringExtra("userId"), true);
            myFriendFragment.setOnGetDataListener(new OtherFriendFragment.OnGetDataListener() {
                @Override
                public String getRoomId() {
                    return getIntent().getStringExtra("roomId");
                }
            });


            myFriendFragment.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int value, String roomId) {
                    MyLog.i("testnum3","value:"+value);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (value > 0) {
                                numFans.setVisibility(View.VISIBLE);
                                numFans.setNumber("+", value);
                            } else {
                                numFans.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });

            OtherFriendFragment myFollowFragment = OtherFriendFragment.getInstance(0, getIntent().getStringExtra("userId"), true);
            myFollowFragment.setOnGetDataListener(new OtherFriendFragment.OnGetDataListener() {
                @Override
                public String getRoomId() {
                    return getIntent().getStringExtra("roomId");
                }
            });


            myFollowFragment.setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(int value, String roomId) {
                    MyLog.i("testnum4","value:"+value);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (value > 0) {
                                numFav.setVisibility(View.VISIBLE);
                                numFav.setNumber("+", value);
                            } else {
                                numFav.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
            // Both pages are added only after their listeners are set, with the fans page first,
            // which matches the non-master table in setTab (1 fans, 2 following).
            fragments.add(myFriendFragment);
            fragments.add(myFollowFragment);
        }
        // The adapter serves items straight from the prebuilt list, so the page count is fixed
        // once initView finishes.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Keeps up to three pages on each side of the current one. With at most four pages this
        // covers every page, so no list fragment is destroyed when the user swipes between tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @OnClick({R.id.top_plane, R.id.tv_room, R.id.tv_black, R.id.tv_fav, R.id.tv_fans})
    void itemClick(View v) {
        // TimeUtils.isFastClick drops rapid repeat taps. This is in addition to the debouncing
        // click listener that the binding installs.
        if (TimeUtils.isFastClick()) {
            return;
        }
        // Header ids map to pager indices that follow the add order in initView. The fans header
        // maps to 2 for the master and 1 otherwise, and the following header maps to 3 or 2.
        switch (v.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.tv_room:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_black:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_fav:
                viewPager.setCurrentItem(isMaster ? 3 : 2);
                break;
            case R.id.tv_fans:
                viewPager.setCurrentItem(isMaster ? 2 : 1);
                break;
        }
    }

    @Override
    protected void initListener() {
        // Swipes reach setTab through onPageSelected, so the headers restyle whether the page
        // changed by a swipe or by a header tap.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setTab(0) is called directly because setCurrentItem(0) on a pager already at page 0 does
        // not fire onPageSelected, and the headers would otherwise keep their layout styling.
        viewPager.setCurrentItem(0);
        setTab(0);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void somthingChange(SomethingChangEvent event) {
        // Change types 111 and 114 close the screen unconditionally. Type 129 closes it only when
        // changeValue equals this screen's roomId, compared in a null-tolerant way.
        if (event.changeType == 111 || event.changeType == 114) {
            finish();
        } else if (event.changeType == 129) {
            if (StringUtils.equals(event.changeValue, getIntent().getStringExtra("roomId"))) {
                finish();
            }
        }

    }


    @Override
    protected void unBindListener() {
        // Reverses the registration and page listener set up in initListener.
        EventBus.getDefault().unregister(this);
        viewPager.clearOnPageChangeListeners();

    }

    /**
     * Restyles the header tabs for a pager index. The selected tab gets color_161A2A, the medium
     * font, size 18 and its underline. The other tabs get color_9CA0AB, the default typeface, size
     * 12 and a hidden underline.
     */
    private void setTab(int positon) {
        // Master table: 0 is room, 1 is tvBlack, 2 is fans, 3 is following. Any other index leaves
        // the styles unchanged.
        if (isMaster) {
            switch (positon) {
                case 0:
                    tvRoom.setTextColor(getResources().getColor(R.color.color_161A2A));
                    tvBlack.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    tvFans.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    tvFav.setTextColor(getResources().getColor(R.color.color_9CA0AB));


                    tvBlackLine.setVisibility(View.INVISIBLE);
                    tvFansLine.setVisibility(View.INVISIBLE);
                    tvFavLine.setVisibility(View.INVISIBLE);


                    tvRoomLine.setVisibility(View.VISIBLE);

                    // The selected tab loads its font by asset path through UiUtils.getTypeface,
                    // and every unselected tab reverts to Typeface.DEFAULT.
                    tvRoom.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    tvBlack.setTypeface(Typeface.DEFAULT);
                    tvFans.setTypeface(Typeface.DEFAULT);
                    tvFav.setTypeface(Typeface.DEFAULT);

                    // setTextSize with a bare number is in sp, so the selected tab is 18sp against
                    // 12sp for the others.
                    tvRoom.setTextSize(18);
                    tvBlack.setTextSize(12);
                    tvFans.setTextSize(12);
                    tvFav.setTextSize(12);

                    break;
                case 1:
                    tvBlack.setTextColor(getResources().getColor(R.color.color_161A2A));
                    tvRoom.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    tvFans.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    tvFav.setTextColor(getResources().getColor(R.color.color_9CA0AB));


                    tvRoomLine.setVisibility(View.INVISIBLE);
                    tvFansLine.setVisibility(View.INVISIBLE);
                    tvFavLine.setVisibility(View.INVISIBLE);

                    tvBlackLine.setVisibility(View.VISIBLE);

                    tvBlack.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    tvRoom.setTypeface(Typeface.DEFAULT);
                    tvFans.setTypeface(Typeface.DEFAULT);
                    tvFav.setTypeface(Typeface.DEFAULT);

                    tvBlack.setTextSize(18);
                    tvRoom.setTextSize(12);
                    tvFans.setTextSize(12);
                    tvFav.setTextSize(12);


                    break;
                case 2:
                    tvBlack.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    tvRoom.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    tvFans.setTextColor(getResources().getColor(R.color.color_161A2A));
                    tvFav.setTextColor(getResources().getColor(R.color.color_9CA0AB));


                    tvBlackLine.setVisibility(View.INVISIBLE);
                    tvRoomLine.setVisibility(View.INVISIBLE);
                    tvFavLine.setVisibility(View.INVISIBLE);

                    tvFansLine.setVisibility(View.VISIBLE);

                    tvFans.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    tvRoom.setTypeface(Typeface.DEFAULT);
                    tvBlack.setTypeface(Typeface.DEFAULT);
                    tvFav.setTypeface(Typeface.DEFAULT);


                    tvFans.setTextSize(18);
                    tvRoom.setTextSize(12);
                    tvBlack.setTextSize(12);
                    tvFav.setTextSize(12);

                    break;
                case 3:
                    tvBlack.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    tvRoom.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    tvFans.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    tvFav.setTextColor(getResources().getColor(R.color.color_161A2A));


                    tvBlackLine.setVisibility(View.INVISIBLE);
                    tvRoomLine.setVisibility(View.INVISIBLE);
                    tvFansLine.setVisibility(View.INVISIBLE);

                    tvFavLine.setVisibility(View.VISIBLE);

                    tvFav.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    tvRoom.setTypeface(Typeface.DEFAULT);
                    tvBlack.setTypeface(Typeface.DEFAULT);
                    tvFans.setTypeface(Typeface.DEFAULT);

                    tvFav.setTextSize(18);
                    tvRoom.setTextSize(12);
                    tvBlack.setTextSize(12);
                    tvFans.setTextSize(12);

                    break;
            }

        } else {
            // Non-master table, which leaves tvBlack and its underline untouched: 0 is room, 1 is
            // fans, 2 is following. Any other index changes nothing.
            switch (positon) {
                case 0:
                    tvRoom.setTextColor(getResources().getColor(R.color.color_161A2A));
                    tvFans.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    tvFav.setTextColor(getResources().getColor(R.color.color_9CA0AB));

                    tvFansLine.setVisibility(View.INVISIBLE);
                    tvFavLine.setVisibility(View.INVISIBLE);
                    tvRoomLine.setVisibility(View.VISIBLE);
                    tvRoom.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    tvFav.setTypeface(Typeface.DEFAULT);
                    tvFans.setTypeface(Typeface.DEFAULT);

                    tvRoom.setTextSize(18);
                    tvFav.setTextSize(12);
                    tvFans.setTextSize(12);

                    break;
                case 1:
                    tvFans.setTextColor(getResources().getColor(R.color.color_161A2A));
                    tvRoom.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    tvFav.setTextColor(getResources().getColor(R.color.color_9CA0AB));

                    tvRoomLine.setVisibility(View.INVISIBLE);
                    tvFavLine.setVisibility(View.INVISIBLE);
                    tvFansLine.setVisibility(View.VISIBLE);
                    tvFans.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    tvRoom.setTypeface(Typeface.DEFAULT);
                    tvFav.setTypeface(Typeface.DEFAULT);

                    tvFans.setTextSize(18);
                    tvRoom.setTextSize(12);
                    tvFav.setTextSize(12);

                    break;
                case 2:
                    tvFav.setTextColor(getResources().getColor(R.color.color_161A2A));
                    tvFans.setTextColor(getResources().getColor(R.color.color_9CA0AB));
                    tvRoom.setTextColor(getResources().getColor(R.color.color_9CA0AB));

                    tvRoomLine.setVisibility(View.INVISIBLE);
                    tvFansLine.setVisibility(View.INVISIBLE);
                    tvFavLine.setVisibility(View.VISIBLE);
                    tvFav.setTypeface(UiUtils.getTypeface("font/ping_medium.ttf"));
                    tvFans.setTypeface(Typeface.DEFAULT);
                    tvRoom.setTypeface(Typeface.DEFAULT);

                    tvFav.setTextSize(18);
                    tvRoom.setTextSize(12);
                    tvFans.setTextSize(12);
                    break;
            }
        }


    }


}
