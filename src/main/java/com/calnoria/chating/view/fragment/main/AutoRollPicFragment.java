/*
 * Shows user avatars in a two-column staggered grid that scrolls itself up and down, and opens a
 * user's page on tap when a session exists. getData requests "30" avatars, parses the reply on a
 * background task into UserPerson items, loads them into the adapter and starts rolling.
 * startRollAnimation posts a runnable that re-posts itself every 70 ms, scrolls by scrollPosition
 * pixels each time and reverses at either end. isStart keeps that loop alive, and isRolling marks
 * that a loop is running. A scroll callback larger than 10 px pauses rolling and schedules a
 * restart 8 seconds later, unless stopRollAnimation cancels it first.
 */
package com.calnoria.chating.view.fragment.main;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.UserPerson;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.main.AutoRollAdapter;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.apache.commons.lang.StringUtils;

public class AutoRollPicFragment extends BaseFragment {
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    private AutoRollAdapter otherAdapter;

    /**
     * True while a roll runnable chain is posted; it prevents startRollAnimation from starting a
     * second chain.
     */
    boolean isRolling = false;
    /**
     * Tells the running chain to continue; clearing it makes the next tick end the chain and reset
     * isRolling.
     */
    boolean isStart = false;
    /**
     * Pixels per step, whose sign gives the direction. It is 20 for the first downward run and
     * then ±10 after each reversal.
     */
    int scrollPosition = 20;
    int direction = 0;//0:向下滚动 1:向上滚动
    /**
     * Last adapter index, captured when rolling starts and compared with the visible positions to
     * detect the bottom.
     */
    int allCount = 0;
    /**
     * Set when a scroll pauses rolling; the delayed restart runs only while it is still true.
     */
    boolean isNeedReStart;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_auto_roll;
    }

    @Override
    protected void initView() {
        otherAdapter = new AutoRollAdapter();
        recyclerView.setAdapter(otherAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every item 5 px on each side, so neighbouring items end up 10 px apart.
                outRect.set(5, 5, 5, 5);
            }
        });
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll step of more than 10 px pauses rolling, but only while rolling is
                // active. After isStart is cleared, later callbacks skip this block, so only one
                // restart is scheduled.
                if (Math.abs(dy) > 10) {
                    if (isStart) {
                        isStart = false;
                        isNeedReStart = true;
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again when the delay ends, so a stopRollAnimation during
                                // the 8000 ms wait cancels the restart.
                                if (isNeedReStart) {
                                    startRollAnimation();
                                }
                            }
                        }, 8000);
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        otherAdapter.setItemClickListener(new BaseAdapter.BaseItemClickListener() {
            @Override
            public void itemClickListener(String userId, int position) {
                // Taps are ignored when there is no session id; otherwise the user page opens with
                // that item's icon URL.
                String sessionId = SPManager.getSessionId(getContext());
                if (!StringUtils.isEmpty(sessionId)) {
                    Navigator n = new Navigator();
                    n.navigateToUserMenuPage(getContext(), userId, otherAdapter.getData().get(position).iconUrl, null);
                }
            }
        });
    }

    @Override
    protected void unBindListener() {
        if (recyclerView != null) {
            // Removes the listener that pauses and restarts rolling.
            recyclerView.clearOnScrollListeners();
        }
    }

    @Override
    protected void getData() {
        String count = "30";
        Utils.getAllAvatarForUser(count, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final String response) {
                MyLog.i("testAll", "all:" + response);
                // Drops the reply if the view is no longer active; the background task checks this
                // again through setViewActive before posting its result.
                if (!thisViewActive()) return;
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<UserPerson>>() {
                    @Override
                    public List<UserPerson> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                        // Only when the response's state reads as 0 is the list parsed from
                        // data.info; otherwise null is returned, and onPostExecute ignores it.
                        if (Utils.getIntStr(JSONUtil.getJSONString("state", params[0])) == 0) {
                            String data = JSONUtil.getJSONString("data", params[0]);
                            return JSONUtil.getList("info", data, UserPerson.class);
                        }
                        return null;

                    }
                }).setPostExecute(new IPostExecute<List<UserPerson>>() {
                    @Override
                    public void onPostExecute(List<UserPerson> result) {
                        // A null or empty result leaves the adapter untouched and does not start
                        // rolling.
                        if (result != null && result.size() > 0) {
                            otherAdapter.setData(result);
                            startRollAnimation();
                        }
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(new String[]{response});


            }
        });
    }


    public void startRollAnimation() {
        // Starts only when no loop is running and the view exists, so repeated calls cannot stack
        // chains.
        if (!isStart && !isRolling && recyclerView != null) {
            // With 30 items, allCount is 29.
            allCount = otherAdapter.getItemCount() - 1;
            isStart=true;
            isRolling = true;
            // The first tick runs after 100 ms, and each later tick after 70 ms.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isStart) {
                        // When either column's last fully visible position reaches allCount, the
                        // direction flips to upward with -10 px steps. For example, with 30 items,
                        // lastPositions {28, 29} matches 29 and reverses the scroll.
                        if (direction == 0) {
                            int[] lastPositions = new int[2];
                            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                            layoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
                            if (lastPositions[0] == allCount || lastPositions[1] == allCount) {
                                direction = 1;
                                scrollPosition = -10;
                            }
                        } else {
                            int[] firstPositions = new int[2];
                            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                            layoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
                            // At the top, once either column shows position 0 fully, scrolling
                            // turns downward again with +10 px steps.
                            if (firstPositions[0] == 0 || firstPositions[1] == 0) {
                                direction = 0;
                                scrollPosition = 10;
                            }
                        }
                        recyclerView.smoothScrollBy(0, scrollPosition, new LinearInterpolator());
                        // Re-posts the same runnable, which keeps the loop going until isStart is
                        // cleared.
                        recyclerView.postDelayed(this, 70);
                    } else {
                        // Marks that the chain has ended, which lets a later startRollAnimation
                        // begin a new one.
                        isRolling = false;
                    }
                }
            }, 100);

        }
    }

    /**
     * Stops the loop on its next tick and cancels any restart still pending from a scroll pause.
     */
    public void stopRollAnimation() {
        isStart = false;
        isNeedReStart = false;
    }


    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }
}
