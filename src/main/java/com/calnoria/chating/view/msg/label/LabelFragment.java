/*
 * Hosts the label screen: a banner, a flow of the current user's labels headed by an add tag, and
 * a list of user cards. initView sets up the card list and the banner. getData calls getMyLable,
 * which hands the network response to a MyAsyncTask; its doInBackground step returns the label
 * list, and its onPostExecute step either feeds initMyYx or shows the empty-label view. myYxList
 * is the shared state: after a successful load its first entry is the add marker that initMyYx
 * inserts and showPostLableDialog strips. A successful post in that dialog calls getData again to
 * reload.
 */
package com.calnoria.chating.view.msg.label;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.stx.xhb.xbanner.XBannerCircle;
import com.calnoria.chating.Base.BaseFragment;
import com.calnoria.chating.dataNew.UserVo;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.data.LabelBannerInfo;
import com.calnoria.chating.view.msg.label.data.LabelData;
import com.calnoria.chating.view.msg.label.data.YxCardData;
import com.calnoria.chating.view.msg.label.dialog.PostLableDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LabelFragment extends BaseFragment {


    @BindView(R.id.tags_my_yx)
    TagFlowLayout flowLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    XBannerCircle banner;

    private LabelCardListAdapter mAdapter;
    /**
     * This request code is passed to AddYxPicsActivity; onActivityResult only forwards to the
     * superclass, so no result is acted on here.
     */
    private final int RequestCode_AddPics = 1;
    @BindView(R.id.ll_my_lable)
    LinearLayout ll_my_lable;
    @BindView(R.id.ll_empty_lable)
    LinearLayout ll_empty_lable;

    @Override
    protected void unBindListener() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_yx;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {

        // The adapter is set before the layout manager and before any data. setData then gives it
        // 19 identical cards, each with the same nickname, icon and creation time.
        mAdapter = new LabelCardListAdapter();

        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        List<YxCardData> list = new ArrayList<>();
        for (int i = 0; i < 19; i++) {
            YxCardData data = new YxCardData();
            data.userVo = new UserVo();
            data.userVo.nickName = "小笨蛋";
            data.userVo.icon = "https://res.chat-app.example/web/icon/489.JPG";
            data.createDate = "2023-03-23 14:58:49";
            list.add(data);
        }
        mAdapter.setData(list);
        initBanner();
    }

    /**
     * Created from the flow layout's context on the first non-empty load and reused on later
     * reloads.
     */
    private LayoutInflater mInflater;

    private void initMyYx() {

        if (myYxList.size() > 0) {

            // The add marker goes in at index 0 only when real labels exist, so three labels
            // become four tags with the add tag first. Callers must clear the list before
            // refilling it, or a second marker would pile up.
            myYxList.add(0, new LabelData(true));

            //设置TagAdapter
            flowLayout.setVisibility(View.VISIBLE);
            if (mInflater == null) {
                mInflater = LayoutInflater.from(flowLayout.getContext());
            }
            TagAdapter adapter = new TagAdapter(myYxList) {
                @Override
                public View getView(FlowLayout parent, int position, Object s) {

                    // flowLayout is passed only as the parent for layout params, not attached to;
                    // the view is returned for the flow layout to place.
                    View view = mInflater.inflate(R.layout.tags_flowlayout_num_item, flowLayout, false);

                    ImageView ivAdd = view.findViewById(R.id.iv_add);
                    TextView tvYx = view.findViewById(R.id.tv_yx);
                    TextView tvNum = view.findViewById(R.id.tv_num);

                    if (myYxList.get(position).isAdd) {

                        ivAdd.setVisibility(View.VISIBLE);
                        tvYx.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE keeps the count's space in the tag layout.
                        tvNum.setVisibility(View.INVISIBLE);

                        ivAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPostLableDialog();
                            }
                        });
                    } else {
                        ivAdd.setVisibility(View.GONE);

                        tvYx.setVisibility(View.VISIBLE);
                        tvNum.setVisibility(View.VISIBLE);

                        tvYx.setText(myYxList.get(position).label);
                        // A label with num 5 shows its text next to "+5".
                        tvNum.setText("+" + myYxList.get(position).num);
                    }

                    return view;
                }
            };
            flowLayout.setAdapter(adapter);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only a successful, non-empty load replaces the contents; an empty or failed load leaves
     * earlier entries in place.
     */
    List<LabelData> myYxList = new ArrayList<>();

    @Override
    protected void getData() {
        getMyLable();
    }

    public void searchData(String searchText) {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void getMyLable() {

        Utils.getLable(SPManager.getCurrentUserId(getContext()), new ResultCallback<String>() {
            @Override
            public void onResponse(String respInfo) {
                MyLog.i(getLogTag(), "getLable:" + respInfo);

                // The raw response string is passed to start and reaches doInBackground as
                // strings[0]; thisViewActive is supplied as the task's view-active check.
                MyAsyncTask.newBuilder().
                        setDoInBackground(new IDoInBackground<String, Void, List<LabelData>>() {
                            @Override
                            public List<LabelData> doInBackground(IPublishProgress<Void> progress, String... strings) {
                                // Only code 0 counts as success. Any other code returns null,
                                // which shows the empty-label view. A failed request is
                                // handled in onError.
                                if (Utils.getIntStr(JSONUtil.getJSONString("code", strings[0])) == 0) {//成功
                                    // The list is read from the "records" array inside "data", as
                                    // in {"code":0,"data":{"records":[...]}}.
                                    List<LabelData> labelDataList = JSONUtil.getList("records",
                                            JSONUtil.getJSONString("data", strings[0]),
                                            LabelData.class);
                                    return labelDataList;
                                }
                                return null;
                            }

                        })
                        .setPostExecute(new IPostExecute<List<LabelData>>() {
                            @Override
                            public void onPostExecute(List<LabelData> list) {
                                if (list != null && list.size() > 0) {
                                    ll_my_lable.setVisibility(View.VISIBLE);
                                    ll_empty_lable.setVisibility(View.GONE);

                                    // Clearing first drops the old labels and the old add marker,
                                    // so initMyYx inserts exactly one marker.
                                    myYxList.clear();
                                    myYxList.addAll(list);
                                    initMyYx();
                                } else {
                                    // Both a null result from a non-zero code and an empty records
                                    // array end here, and myYxList keeps its previous entries.
                                    ll_my_lable.setVisibility(View.GONE);
                                    ll_empty_lable.setVisibility(View.VISIBLE);
                                }
                            }
                        })
                        .setViewActive(new IIsViewActive() {
                            @Override
                            public boolean isViewActive() {
                                return thisViewActive();
                            }
                        })
                        .start(respInfo);
            }

            @Override
            public void onError(Request request, Exception ex) {
                MyLog.i(getLogTag(), "getLable error:" + ex);
                // Leaves the bound views untouched when thisViewActive reports false.
                if (!thisViewActive()) return;
                // Labels from an earlier load stay on screen after a failed refresh; the empty
                // view appears only if none were ever loaded.
                if (myYxList.isEmpty()) {
                    ll_my_lable.setVisibility(View.GONE);
                    ll_empty_lable.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_add_pics, R.id.tv_add_pics, R.id.tv_post_lable})
    public void onClick(View v) {
        // Clicks that TimeUtils.isFastClick flags are dropped before any page or dialog opens.
        if (TimeUtils.isFastClick()) return;
        switch (v.getId()) {
            // The add-pictures row and its text fall through to the same branch, which opens the
            // picture page with this fragment and RequestCode_AddPics.
            case R.id.ll_add_pics:
            case R.id.tv_add_pics:
                AddYxPicsActivity.jumpActivity(this, RequestCode_AddPics);
                break;
            case R.id.tv_post_lable:
                showPostLableDialog();
                break;
        }
    }

    public void showPostLableDialog() {
        // The dialog receives a copy, so removing the marker never changes myYxList itself.
        List<LabelData> ts = new ArrayList<>();
        ts.addAll(myYxList);
        // Whenever myYxList is non-empty, index 0 is the add marker, so removing it leaves only
        // real labels. With nothing loaded, the copy is empty and nothing is removed.
        if (ts.size() > 0)
            ts.remove(0);
        PostLableDialog postLableDialog = new PostLableDialog();
        postLableDialog.setData(ts, new PostLableDialog.CheckListListener() {
            @Override
            public void onSuccess() {
                // Reloads the labels, which rebuilds myYxList and the flow layout.
                getData();
            }
        });
        postLableDialog.show(getFragmentManager(), "PostLableDialog");
    }

    /**
     * 初始化轮播组件
     */
    private void initBanner() {

        banner.setOnItemClickListener(new XBannerCircle.OnItemClickListener() {
            @Override
            public void onItemClick(XBannerCircle banner, Object model, View view, int position) {
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Every banner model must be a LabelBannerInfo because the loader casts it; setBannerData
        // below supplies six of them with the same URL.
        banner.loadImage((banner1, model, view, position) -> {

            LabelBannerInfo data = (LabelBannerInfo) model;

            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(imageView.getContext()).load(data.getUrl())
                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        });

        List<LabelBannerInfo> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            LabelBannerInfo labelBannerInfo = new LabelBannerInfo();
            labelBannerInfo.setUrl("https://res.chat-app.example/video/1630843343086657538/tmp/BJhZUiP6Q6wNbd57cf753086cfc5af2c514ae88601cb.png");
            list.add(labelBannerInfo);
        }

        banner.setAutoPlayAble(false);
        banner.setIsClipChildrenMode(false);
        banner.setBannerData(list);
        // The ViewPager keeps up to four pages on each side of the current one instead of its
        // default of one.
        banner.getViewPager().setOffscreenPageLimit(4);
    }

}
