/*
 * Shows a user's business orders as full-page child fragments in a vertically swiping pager, with
 * two tabs that change the order type sent to the server. getData(), a tab click and a location
 * event all call searchData("1"). searchData posts the request, parses the JSON reply off the main
 * thread and, on success, replaces the shared static list. It then rebuilds one child fragment per
 * record and installs a fresh adapter. The EventBus registration in initView() is paired with the
 * unregistration in onDestroy().
 */
package com.calnoria.chating.view.pz;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.viewPage.VerticalPageTransformer;
import com.calnoria.chating.view.selfview.viewPage.VerticalViewPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PzBusinessOrderFragment extends BaseFragment {

    @BindView(R.id.ll_empty_search)
    LinearLayout ll_empty_search;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.view_join_tab)
    View view_join_tab;
    @BindView(R.id.view_post_tab)
    View view_post_tab;



    //记录当前类型
    private int orderType = 1;

    //总数据列表
    public static List<PzOrderBean> totalBusinessList = new ArrayList<>();
    @BindView(R.id.view_page)
    VerticalViewPage viewPage;
    private String userId;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * pageIdBase only grows. Each new adapter reserves a block of item ids starting from it, so
     * ids never repeat across reloads.
     */
    private long pageIdBase = 0;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(this.userId)) {
            userId = SPManager.getCurrentUserId(getContext());
        }
    }


    @Override
    protected void initListener() {

    }
    @Override
    protected void unBindListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 搜索数据
     */
    private void searchData(String pageNum) {
        // The user id is read again from preferences on every search, overwriting the value set in
        // initView().
        userId = SPManager.getCurrentUserId(getContext());
        Map<String, String> params = new ArrayMap<>();
        // Only one page of up to 200 records is requested, and every call site in this class
        // passes "1" as pageNum. orderType is 1 for the post tab (the default) and 3 for the join
        // tab.
        params.put("pageSize", "200");
        params.put("pageNum", pageNum);
        params.put("stType", "1");

        params.put("orderType", "" + orderType);
        com.calnoria.chating.tools.Utils.GetDefaultMapJsonRequest(params, "/product/shareTables/st2/page2user", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only the loading dialog is hidden; the previous list and pager stay
                // as they were.
                com.calnoria.chating.utils.MyLog.i("test", "response錯誤:" + e.toString());
                hindLoadingDialog();
            }

            @Override
            public void onResponse(String response){
                com.calnoria.chating.utils.MyLog.i("getBusinessOrderCardInfo", "response:" + response);
                MyAsyncTask.<String, Void, List<PzOrderBean>>newBuilder()
                        .setDoInBackground(new IDoInBackground<String, Void, List<PzOrderBean>>() {
                            @Override
                            public List<PzOrderBean> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                // The reply's code must parse as an integer. Only code 0 yields
                                // the records list from data. Any other code returns null, and the
                                // post step then returns early, leaving the current pages
                                // untouched.
                                if (Integer.parseInt(com.calnoria.chating.utils.JSONUtil.getJSONString("code", params[0]))== 0) {
                                    String data = com.calnoria.chating.utils.JSONUtil.getJSONString("data", params[0]);
                                    com.calnoria.chating.tools.Utils.getIntStr(com.calnoria.chating.utils.JSONUtil.getJSONString("pages", data));
                                    return com.calnoria.chating.utils.JSONUtil.getList("records", data, PzOrderBean.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<PzOrderBean>>() {
                            @Override
                            public void onPostExecute(List<PzOrderBean> list) {
                                if (list == null) {
                                    return;
                                }
                                // totalBusinessList is static, so every instance of this fragment
                                // shares it and the last successful load replaces its contents.
                                totalBusinessList.clear();
                                totalBusinessList.addAll(list);
                                if (list.size() > 0) {
                                    hindEmptyView();
                                } else {
                                    showEmptyView();
                                }

                                fragments.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    PzOrderBean bean = list.get(i);
                                    String stId = "";
                                    // Each record needs a non-null omsOrderVo. Its stId is used
                                    // when non-empty; otherwise the first entry of the record's
                                    // page.records supplies it. An empty string is passed when
                                    // neither is available.
                                    if (!android.text.TextUtils.isEmpty(bean.omsOrderVo.stId)) {
                                        stId = bean.omsOrderVo.stId;
                                    } else {
                                        if (bean.page != null && bean.page.records != null && bean.page.records.size() > 0) {
                                            stId = bean.page.records.get(0).stId;
                                        }
                                    }

                                    // Each child receives its 1-based position and the pager
                                    // itself.
                                    fragments.add(new PzMemberBusinessOrderFragment(stId, bean, false, false, (i + 1), viewPage));
                                }
                                viewPage.setPageTransformer(true, new VerticalPageTransformer());
                                // FragmentPagerAdapter tags and reuses child fragments by
                                // getItemId, so fresh ids stop the FragmentManager from handing
                                // back fragments from an earlier load. The base is copied into a
                                // final local because getItemId runs later, after pageIdBase has
                                // moved on. For example, a first load of 3 records uses ids 0 to 2
                                // and moves pageIdBase to 3, so a following load of 2 records uses
                                // ids 3 and 4.
                                final long idBase = pageIdBase;
                                pageIdBase += fragments.size();
                                viewPage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                                    @Override
                                    public Fragment getItem(int position) {
                                        return fragments.get(position);
                                    }

                                    @Override
                                    public long getItemId(int position) {
                                        return idBase + position;
                                    }

                                    @Override
                                    public int getCount() {
                                        return fragments.size();
                                    }
                                });
                                // One page on each side of the current one is kept alive, and
                                // after every reload the pager returns to the first record.
                                viewPage.setOffscreenPageLimit(1);
                                viewPage.setCurrentItem(0);
                            }
                        })
                        .setViewActive(() -> thisViewActive())
                        .start(response);
            }
        });
    }

    @OnClick({R.id.ll_post_tab,R.id.ll_join_tab})
    public void onClick(View v){
        switch (v.getId()){
            // Each tab sets orderType before searching, restyles both tab labels and reloads from
            // page 1. The new type therefore reaches the request parameters.
            case R.id.ll_post_tab:
                orderType = 1;
                UiUtils.setCheckTextView12(tv_post,view_post_tab,getActivity());
                UiUtils.setUnCheckTextView12(tv_join,view_join_tab,getActivity());
                searchData("1");
                break;
            case R.id.ll_join_tab:
                orderType = 3;
                UiUtils.setUnCheckTextView12(tv_post,view_post_tab,getActivity());
                UiUtils.setCheckTextView12(tv_join,view_join_tab,getActivity());
                searchData("1");
                break;
        }
    }

    @Override
    protected void getData() {
        searchData("1");
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pz_order_business;
    }

    @Override
    protected void showEmptyView() {
        ll_empty_search.setVisibility(View.VISIBLE);
        viewPage.setVisibility(View.GONE);
    }

    @Override
    protected void hindEmptyView() {
        ll_empty_search.setVisibility(View.GONE);
        viewPage.setVisibility(View.VISIBLE);
    }

    //定位返回后重新加载数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(UserLocation location) {
        com.calnoria.chating.utils.MyLog.i("testPzFragment", "返回定位数据：" + location.city);
        // The reload runs 300 ms after the location event, on the main thread. Each event
        // schedules its own reload, so several quick events trigger several searches.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                searchData("1");
            }
        }, 300);

    }
}
