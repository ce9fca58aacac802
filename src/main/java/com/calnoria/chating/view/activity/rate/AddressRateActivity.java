/*
 * Screen that shows a rated user's overall star score and lets the viewer pick per-item star
 * ratings and send them. Launch data is packed by getCallingIntent and read back in initIntent.
 * The user id drives both the score fetch in getData and the batch update in startRate. getData
 * asks for a single record, parses it off the main thread and writes the score into the rating bar
 * and label. startRate posts the adapter's selections, and the shared callback shows a thank-you
 * toast and calls getData again so the shown score refreshes.
 */
package com.calnoria.chating.view.activity.rate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.publish.MyAddress;
import com.calnoria.chating.model.rate.RateScoreHistroy;
import com.calnoria.chating.model.user.AddressRateData;
import com.calnoria.chating.model.user.AddressScore;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.rate.RateStarAdapter;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.SelectAddressRateTagActivity;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class AddressRateActivity extends BaseActivity {

    /**
     * The keys "address", "menuId" and "userId" must match the reads in initIntent. The address
     * goes inside a bundle as a Serializable, while the two ids are plain string extras; an empty
     * menu id makes the screen rate the address itself.
     */
    public static Intent getCallingIntent(Context context, MyAddress address, String dishMenuId, String userId) {
        final Intent callingIntent = new Intent(context, AddressRateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        callingIntent.putExtras(bundle);
        callingIntent.putExtra("menuId", dishMenuId);
        callingIntent.putExtra("userId", userId);
        return callingIntent;
    }

    /**
     * Holds the per-item star choices; it is created in initView, so getEditTip and initDataNum
     * need initView to have run first.
     */
    RateStarAdapter starAdapter;
    TextWatcher changeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Request code for the edit page started in goEditRatePage.
     */
    private final int RequestEdit_Rate = 0x01;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.all_rating_bar)
    MyRatingBar allRatingBar;
    @BindView(R.id.all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    LoadingDialog loadingDialog;
    int allPoint = 141;
    /**
     * Overall score taken from the first returned rate record and shown in allRatingBar; it stays
     * 0 until getData succeeds.
     */
    float allScore = 0;
    int allNum = 0;
    MyAddress rateAddress;
    List<AddressRateData> allOrderData;
    List<AddressScore> historySuggest;
    private String currentUserId;
    /**
     * Set in initIntent from the menu id or the address; see the comment there.
     */
    private String entityType;
    private String entityId;

    @Override
    protected int getContentViewID() {
        setStatusBarLightMode(true);
        return R.layout.activity_rate_address;
    }

    @Override
    protected void initIntent() {
        currentUserId = getIntent().getStringExtra("userId");
        // A missing address falls back to an empty one, so initView and the edit page still get a
        // non-null object.
        rateAddress = (MyAddress) getIntent().getExtras().getSerializable("address");
        if (rateAddress == null) {
            rateAddress = new MyAddress();
        }
        String menuId = getIntent().getExtras().getString("menuId");
        // Entity type is "17" with the menu id, or "23" with the address's own id. Only the type is
        // passed on to the edit page, which files suggestions under the rated user (currentUserId).
        if (!StringUtils.isEmpty(menuId)) {
            this.entityId = menuId;
            this.entityType = String.valueOf(17);
        } else {
            this.entityId = rateAddress.address_id;
            this.entityType = String.valueOf(23);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {
        // allRatingBar is null once the view binding has been cleared, so the listener is only
        // detached while the view still exists.
        if (allRatingBar != null) {
            allRatingBar.setOnRatingChangeListener(null);
        }
    }

    @Override
    protected void getData() {
        // Without a user id there is nothing to query, and the score keeps its default.
        if (StringUtils.isEmpty(currentUserId)) {
            return;
        }
        // Page 1 with page size 1 asks for one record only, and that record is the one shown as
        // the overall score.
        Map map = new ArrayMap();
        map.put("pageNum", "1");
        map.put("pageSize", "1");
        map.put("userId", currentUserId);
        //请求返回
        Utils.GetDefaultMapJsonRequest(map, "/user/pageUserRate", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                MyLog.i("test", "response:" + s);
                MyAsyncTask
                        .newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<RateScoreHistroy>>() {
                            @Override
                            public List<RateScoreHistroy> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                String messageJson = params[0];
                                if (Utils.getIntStr(JSONUtil.getJSONString("state", params[0])) == 0) {//状态码正确的情况下
                                    return JSONUtil.getList("records", JSONUtil.getJSONString("data", messageJson), RateScoreHistroy.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<RateScoreHistroy>>() {
                            @Override
                            public void onPostExecute(List<RateScoreHistroy> result) {
                                //有评分
                                if (result != null && result.size() > 0) {
                                    allScore = result.get(0).score;
                                    allRatingBar.setStar(allScore, false);
                                    tvAllNum.setText("美食家评级 +" + result.get(0).rateNum);
                                } else {
                                    tvAllNum.setText("美食家评级");
                                }
                            }
                        })
                        //设置 viewActive判断
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        })//开始执行  传递参数
                        .start(s);
            }


        });
    }


    @Override
    protected void initView() {
        // An empty or missing title shows as an empty string.
        topTitle.setText(StringUtils.isEmpty(rateAddress.title) ? "" : new StringBuilder(rateAddress.title));
        tvSave.setText("建议");
        tvSave.setVisibility(View.VISIBLE);
        //recyView + adapter
        starAdapter = new RateStarAdapter();
        recyclerView.setAdapter(starAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //分割线
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 8 px on each side, so neighbouring rows end up 16 px apart.
                outRect.set(8, 8, 8, 8);
            }
        });

        initSuggestView();
    }


    private void initSuggestView() {
    }

    /**
     * Opens the tag picker for the same rated user; it is started without a request code, so
     * nothing here reacts when it closes.
     */
    private void showSelectSuggestDialog() {
        Intent intent = new Intent(getApplicationContext(), SelectAddressRateTagActivity.class);
        intent.putExtra("userId", currentUserId);
        startActivity(intent);
    }

    public void goAddressRate() {
    }

    private void setTab(int id) {
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    /**
     * Remembered by startRate so the shared callback can choose which thank-you toast to show.
     */
    boolean isStarRate;

    public void startRate(boolean isStarRate) {
        this.isStarRate = isStarRate;
        // Only a star rating sends a request: the selections from getEditTip are serialised to
        // JSON with fastjson and posted to the batch update endpoint, with callback handling the
        // reply.
        if (isStarRate) {
            Utils.GetDefaultMapJsonRequest(JSON.toJSONString(getEditTip()), "/user/batchUpdateUserRate", callback);
        }
    }

    /**
     * Shared reply handler for the request sent by startRate.
     */
    ResultCallback<String> callback = new ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onResponse(String s) {
            MyLog.i("test", "response:" + s);
            // Once the screen is no longer active the reply is dropped before the dialog or any
            // toast is touched.
            if (!thisViewActive()) return;
            RestObjectModel restObjectModel = Utils.getRestObjectFromString(s);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // State 0 counts as success: a toast thanks the user and getData reloads the overall
            // score. Any other state shows the server message, where the "" prefix turns a null
            // message into the text null.
            if (restObjectModel.getState() == 0) {
                showToastMessage(isStarRate ? "番外食代表品牌感谢您参与评级，期待您再来品餐" : "番外食代表品牌感谢您点评和建议，期待您再来品餐");
                getData();
            } else {
                showToastMessage("" + restObjectModel.getMessage());
            }
        }
    };

    //获取点评的内容
    public List<Map> getEditTip() {
        // Delegates to the adapter, which builds the list of maps for the selected stars from the
        // rated user's id.
        return starAdapter.getSelectStar(currentUserId);
    }

    @OnClick({R.id.tv_save, R.id.tv_rate_recode, R.id.top_plane, R.id.ll_rating_bar, R.id.all_num, R.id.ll_bg})
    void itemClick(View view) {
        // A click that TimeUtils.isFastClick reports as too soon is ignored, on top of the
        // debouncing applied where the listeners are attached.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_save:
                goEditRatePage();
                break;
            case R.id.tv_rate_recode:
                goAddressRate();
                break;
            case R.id.top_plane:
                onBackPressed();
                break;
            // Tapping the rating bar row or the score label both open the suggestion tag picker.
            case R.id.ll_rating_bar:
            case R.id.all_num:
                //评论
                showSelectSuggestDialog();
                break;
        }
    }

    public void scrollToTop() {

    }

    private void goEditRatePage() {
        // Passes the rated user, the entity type from initIntent and the address; the result comes
        // back under RequestEdit_Rate.
        Intent intent = AddressRateEditActivity.getCallingIntent(this, currentUserId, entityType, rateAddress);
        startActivityForResult(intent, RequestEdit_Rate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands the given rows to the star adapter, which initView must already have created.
     */
    public void initDataNum(List<AddressRateData> stringList) {
        starAdapter.setData(stringList);
    }
}
