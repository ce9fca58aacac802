/*
 * Shows one hot topic. Its header (description, discussion count, heat and rank badge) comes from
 * a PzHotTopicBean passed in the intent, and its share records are fetched from the server 20 per
 * page and shown as vertical pages in a ViewPager2. getData runs searchData for the current page.
 * The response is parsed on a background task and appended to mList, and then either builds the
 * adapter (page 1) or announces the inserted range. A page-change callback raises page and fetches
 * again as the user scrolls, until searchTotalNum pages have been requested.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.data.PzHotTopicBean;
import com.calnoria.chating.view.pz.vp.PzViewPager2Adapter;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PzByTopicActivity2 extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.iv_rank)
    ImageView iv_rank;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_hot_num)
    TextView tv_hot_num;

    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;

    private PzViewPager2Adapter viewPagerAdapter;

    private List<PzOrderBean> mList = new ArrayList<>();
    private int page = 1;
    private PzHotTopicBean hotTopicBean;
    /**
     * Total page count from the server's pages field. It stays 0 until the first successful
     * response, so page < searchTotalNum blocks any further fetch until then.
     */
    int searchTotalNum = 0;//查询结果总页数

    @Override
    protected int getContentViewID() {
        // A window feature only takes effect before the content view is attached, so it is
        // requested while the layout id is being handed back.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pz_by_topic2;
    }

    @Override
    protected void initIntent() {
        hotTopicBean = (PzHotTopicBean) getIntent().getSerializableExtra("hotTopicBean");
    }


    @Override
    protected void initView() {
        if (hotTopicBean != null) {
            tv_desc.setText(hotTopicBean.description);
            tv_comment_num.setText("讨论" + hotTopicBean.score);
            tv_hot_num.setText("热度" + hotTopicBean.likeNum);
            // position is 0-based: 0, 1 and 2 get medal icons, 3 to 9 a blue circle, and the rest
            // plain text, all showing position + 1. For example, position 4 shows "5" on the blue
            // circle. A negative position takes the icon branch with no image set.
            if (hotTopicBean.position < 3) {
                iv_rank.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.GONE);
                if (hotTopicBean.position == 0) {
                    iv_rank.setBackgroundResource(R.mipmap.icon_rank1);
                } else if (hotTopicBean.position == 1) {
                    iv_rank.setBackgroundResource(R.mipmap.icon_rank2);
                } else if (hotTopicBean.position == 2) {
                    iv_rank.setBackgroundResource(R.mipmap.icon_rank3);
                }
            } else {
                if (hotTopicBean.position >= 3 && hotTopicBean.position < 10) {
                    tv_rank.setBackgroundResource(R.mipmap.bg_rank_circle_blue);
                } else {
                    tv_rank.setBackground(null);
                }
                tv_rank.setVisibility(View.VISIBLE);
                iv_rank.setVisibility(View.GONE);
                tv_rank.setText((hotTopicBean.position + 1) + "");
            }
        }
    }

    @Override
    protected void getData() {
        searchData();
    }

    @Override
    protected void initListener() {

    }

    private void initAdapter() {

        // The adapter gets a list holding only the first record, alongside the full mList. With no
        // records yet, that first list is empty.
        List<PzOrderBean> list = new ArrayList<>();
        list.clear();
        if (!CommonUtil.isListEmpty(mList)) {
            list.add(mList.get(0));
        }
        viewPagerAdapter = new PzViewPager2Adapter(this, list, mList);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(viewPagerAdapter);
        // Keeps up to two pages on each side of the current one laid out in advance.
        viewPager2.setOffscreenPageLimit(2);//预加载

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A fetch fires at a position that is a multiple of 10 once position / 10 + 1
                // passes page. With page 1, reaching position 10 gives 2 > 1 and requests page 2,
                // and position 20 then requests page 3. Going back to 10 gives 2 > 2, which is
                // false, so nothing repeats. The check page < searchTotalNum stops fetching after
                // the last page.
                if (position != 0) {
                    if (position % 10 == 0 && position / 10 + 1 > page && page < searchTotalNum) {
                        page++;
                        getData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    private void searchData() {
        Map<String, String> params = new ArrayMap<>();
        params.put("pageSize", 20 + "");
        params.put("pageNum", page + "");
        if (hotTopicBean != null) {
            // Without a topic the request goes out with no keyId.
            params.put("keyId", hotTopicBean.id + "");
        }
        Utils.searchShareTables(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                MyLog.i("test", "response錯誤:" + e.toString());
                // On failure only the loading dialog is hidden. page keeps the value it was raised
                // to, so the scroll callback moves on to the next page rather than retrying this
                // one.
                hindLoadingDialog();
            }

            @Override
            public void onResponse(final String response) {
                MyLog.i("searchShareTables", "response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {

                    @Override
                    public List<PzOrderBean> doInBackground(IPublishProgress<Void> iPublishProgress, String... result) {
                        // Runs off the UI thread. Any code other than 0 returns null, which the
                        // post step treats as no new records.
                        if (Integer.parseInt(JSONUtil.getJSONString("code", result[0])) == 0) {
                            String dataResult = JSONUtil.getJSONString("data", result[0]);
                            searchTotalNum = Utils.getIntStr(JSONUtil.getJSONString("pages", dataResult));//总页数
                            return JSONUtil.getList("records", dataResult, PzOrderBean.class);
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                    @Override
                    public void onPostExecute(List<PzOrderBean> mList) {
                        // The parameter mList shadows the field, so the field is reached through
                        // PzByTopicActivity2.this. Page 1 replaces the list and builds the
                        // adapter, while later pages append and notify only the new range.
                        if (page == 1) {
                            PzByTopicActivity2.this.mList.clear();
                        }
                        if (mList != null) {
                            PzByTopicActivity2.this.mList.addAll(mList);
                        }
                        if (page == 1) {
                            initAdapter();
                        } else {
                            if (mList != null && !mList.isEmpty()) {
                                // The new records sit at the end. With 20 already shown and 20
                                // arriving, the field holds 40, so the insert starts at 40 - 20 =
                                // 20 and covers 20 items.
                                viewPagerAdapter.notifyItemRangeInserted(PzByTopicActivity2.this.mList.size() - mList.size(), mList.size());
                            }
                        }

                    }
                }).setViewActive(() -> {
                    return thisViewActive();
                }).start(response);
            }
        });
    }


    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }


    @OnClick({
            R.id.img_back
    })
    public void onClick(View view) {
        // Clicks that TimeUtils.isFastClick() flags are dropped before the id check.
        if (TimeUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void jumpActivity(Context mContext, PzHotTopicBean hotTopicBean) {
        Intent intent = new Intent(mContext, PzByTopicActivity2.class);
        // The extra key must match the one initIntent reads, and the bean travels as a
        // Serializable.
        intent.putExtra("hotTopicBean", hotTopicBean);
        mContext.startActivity(intent);
    }
}
