/*
 * Shows the rate tags of the user passed in the intent, grouped by tag, and sends the user's
 * selections back to the server. getData requests the user's tag page and parses the reply on a
 * background task into one flat list, where each group gets a header row followed by its own
 * entries, and then hands that list to the adapter. Tapping an item smooth-scrolls it to the top
 * of the list. The commit button posts the adapter's selected entries as JSON, and the shared
 * callback closes the screen on success or shows the server's message otherwise.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.user.AddressRateData;
import com.calnoria.chating.model.user.AddressRateDataP;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.rate.RatestarDetailAdapter;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectAddressRateTagActivity extends BaseActivity {
    @BindView(R.id.remark_recy_view)
    RecyclerView recyclerView;
    /**
     * Created in initView; it both shows the parsed rows and supplies the selected entries that
     * startRate posts.
     */
    RatestarDetailAdapter rateAdapter;
    /**
     * Read from the "userId" intent extra in initIntent and sent as the userId request field; it
     * is null when the extra is absent.
     */
    private String currentUserId;
    boolean move;
    /**
     * Set by startRate before the request is sent and read later by the shared callback to choose
     * which thank-you message to show.
     */
    boolean isStarRate;
    int mIndex = 0;

    /**
     * Shared callback for the batch update request; a network error only hides the loading dialog
     * and shows no message.
     */
    ResultCallback<String> callback = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            hindLoadingDialog();
        }

        @Override
        public void onResponse(String strReturn) {
            MyLog.i("test", "response:" + strReturn);
            // When the screen is no longer active the response is dropped here, before any dialog,
            // toast or finish call touches it.
            if (!thisViewActive()) {
                return;
            }
            RestObjectModel rm = Utils.getRestObjectFromString(strReturn);
            hindLoadingDialog();
            // A state of 0 counts as success: show the thank-you toast and close the screen. Any
            // other state shows the server message, and the "" + turns a null message into the
            // text "null".
            if (rm.getState() == 0) {
                showToastMessage(isStarRate ? "示例餐坊代表品牌感谢您参与评级，期待您再来品餐" : "示例餐坊代表品牌感谢您点评和建议，期待您再来品餐");
                finish();
            } else {
                showToastMessage(""+rm.getMessage());
            }
        }
    };

    /**
     * The binding class routes both views here; the top panel closes without submitting, and
     * commit submits with starts set to true.
     */
    @OnClick({R.id.top_plane, R.id.tv_commit})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                finish();
                break;
            case R.id.tv_commit:
                startRate(true);
                break;
        }

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected int getContentViewID() {
        // The status bar is styled as a side effect of choosing the layout, before the layout id
        // is returned.
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.dialog_remark_select_rate;
    }

    @Override
    protected void initIntent() {
        currentUserId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initView() {
        rateAdapter = new RatestarDetailAdapter();
        recyclerView.setAdapter(rateAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rateAdapter.addFoodView();
        // Each item tap scrolls that position to the top and then refreshes the selection count.
        rateAdapter.setItemClickListener(new RatestarDetailAdapter.ItemClickListener() {
            @Override
            public void itemSelect(String id, String text, String addressId, int position) {
                MyLog.i("testposition", "position:" + position);
                moveToPosition(position);
                notifyTitle();
            }

        });
        notifyTitle();
    }

    @Override
    protected void getData() {
        // Asks for the first page with lastId 0 and a page size of 30.
        Map<String, String> map = new ArrayMap<>();

        map.put("pageNum", "1");
        map.put("pageSize", "30");
        map.put("userId",currentUserId);
        map.put("lastId", "0");

        Utils.GetDefaultMapJsonRequest(map, "/user/pageUserRateTag", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The failure toast is shown only while the screen is still active.
                if (thisViewActive()) {
                    showToastMessage("加载失败，请稍后重试");
                }
            }

            @Override
            public void onResponse(String str) {
                MyLog.i("test", "rateResponse:" + str);
                MyAsyncTask.newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<AddressRateData>>() {
                            @Override
                            public List<AddressRateData> doInBackground(IPublishProgress<Void> publishProgress,
                                                                        String... strings) {
                                // Runs off the main thread; the state field is read as a string
                                // from the raw JSON and converted to an int.
                                int state = Utils.getIntStr(JSONUtil.getJSONString("state", strings[0]));
                                if (state == 0) {
                                    String jsonRecord = JSONUtil.getJSONString("data", strings[0]);
                                    // Example: records A with three tags and B with one tag
                                    // flatten to [headerA, a1, a2, a3, headerB, b1, null], which
                                    // is seven entries. Each header row has topType 1 and carries
                                    // its group's tag and id.
                                    List<AddressRateDataP> d = JSONUtil.getList("records", jsonRecord, AddressRateDataP.class);
                                    List<AddressRateData> dataList = new ArrayList<>();
                                    if (null != d) {
                                        for (int i = 0; i < d.size(); i++) {
                                            // header row for each tag group
                                            AddressRateData data = new AddressRateData();
                                            data.topType = 1;
                                            data.setTag(d.get(i).getTag());
                                            data.setId(d.get(i).getId());
                                            dataList.add(data);
                                            dataList.addAll(d.get(i).userRateTagVoList);
                                        }
                                        // The trailing null entry is added only when records were
                                        // parsed; when records is null the list stays empty.
                                        dataList.add(null);
                                    }
                                    return dataList;
                                }
                                // A non-zero state yields null, and onPostExecute passes that null
                                // to setData unchanged.
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<AddressRateData>>() {
                            @Override
                            public void onPostExecute(List<AddressRateData> addressRateDataList) {
                                rateAdapter.setData(addressRateDataList);
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        })
                        .start(new String[]{str});
            }
        });
    }

    /**
     * Scrolls the list to a position with a custom smooth scroller instead of jumping straight to
     * it.
     */
    private void moveToPosition(int position) {
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Sets the time per pixel to 200 ms divided by the screen density. Example: at 400
                // dpi each pixel takes 0.5 ms, so a 1000 px scroll lasts about 500 ms.
                return 200f / displayMetrics.densityDpi;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // Puts the target item's top edge at the top of the list, rather than scrolling
                // only as far as needed to show it.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        mLinearLayoutManager.startSmoothScroll(linearSmoothScroller);
    }

    private void notifyTitle() {
        rateAdapter.getSelectNum();
    }


    /**
     * Only a true argument sends the request; false just stores the flag.
     */
    public void startRate(boolean starts) {
        isStarRate = starts;
        if (starts) {
            // The body is the adapter's list of selected maps, serialized to a JSON array by
            // fastjson.
            Utils.GetDefaultMapJsonRequest(JSON.toJSONString(getEditTip()), "/user/batchUpdateUserRate",
                    callback);
        }
    }

    public List<Map> getEditTip() {
        return rateAdapter.getSelectStar();
    }
}
