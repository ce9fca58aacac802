/*
 * Shows the labels other people have attached to one user, whose id arrives as the "userId" intent
 * extra. It shows them in two views: a tag flow of label and count pairs, where the viewer may
 * pick up to three, and a RecyclerView of cards that groups the posted labels by poster. Every
 * onResume fetches both lists; each JSON response is parsed off the main thread by MyAsyncTask and
 * applied only while thisViewActive() holds. myYxList and chooseList are shared by the tag views,
 * the reload callback and addLabel. After a successful post, addLabel refetches both lists the
 * same way onResume does.
 */
package com.calnoria.chating.view.msg.label;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.data.LabelData;
import com.calnoria.chating.view.msg.label.data.YxCardData;
import com.calnoria.chating.view.msg.label.dialog.PostLableDialog2;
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
import java.util.Map;

public class OtherUserLabelMoreActivity extends BaseV4Activity {

    @BindView(R.id.top_title)
    TextView titleText;

    @BindView(R.id.tags_my_yx)
    TagFlowLayout flowLayout;

    /**
     * Backs the tag flow and is replaced wholesale by getUserLable; each item's isSelect flag is
     * meant to mirror whether that item sits in chooseList.
     */
    List<LabelData> myYxList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LabelCardListAdapter mAdapter;

    @BindView(R.id.et_label)
    EditText et_label;

    @BindView(R.id.ll_empty_lable)
    LinearLayout ll_empty_lable;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Tags the viewer has tapped, capped at three by the tag click handler and read by addLabel;
     * cleared whenever myYxList is reloaded so it never refers to items no longer shown.
     */
    List<LabelData> chooseList = new ArrayList<>();

    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        this.setContentView(R.layout.activity_other_user_label_more);
        ButterKnife.bind(this);
        // Null when the activity is started without the extra; jumpActivity always supplies it.
        userId = getIntent().getStringExtra("userId");

        titleText.setText("他们都贴过");
        initMyYx();

        mAdapter = new LabelCardListAdapter();
        mAdapter.setJump(false);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The emptiness check keeps a null userId from reaching equals; viewing one's own labels
        // picks a different empty-state hint.
        if (!TextUtils.isEmpty(userId) && userId.equals(SPManager.getCurrentUserId(this))) {
            tv_empty.setText("不妨先夸夸自己亮个相哈～");
        } else {
            tv_empty.setText("为TA贴个印象吧～");
        }
    }

    /**
     * Refetching on every resume means labels posted in PostUserLabelActivity, opened from
     * tv_post_lable, appear on return without any result callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserLable();
        getUserLabelPage();
    }

    /**
     * The dialog's success callback refreshes the same two lists that onResume loads.
     */
    public void showPostLableDialog() {
        PostLableDialog2 postLableDialog = new PostLableDialog2();
        postLableDialog.setData(userId, new PostLableDialog2.CheckListListener() {
            @Override
            public void onSuccess() {
                getUserLable();
                getUserLabelPage();
            }
        });
        postLableDialog.show(getSupportFragmentManager(), "showPostLableDialog");
    }

    /**
     * Created lazily the first time a non-empty tag list is drawn and reused after that.
     */
    private LayoutInflater mInflater;

    /**
     * Called from onCreate while the list is still empty, which hides the flow layout until data
     * arrives; each later call installs a fresh TagAdapter, so every tag view is rebuilt and its
     * background is redrawn from isSelect.
     */
    private void initMyYx() {
        if (myYxList.size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            if (mInflater == null) {
                mInflater = LayoutInflater.from(flowLayout.getContext());
            }
            TagAdapter adapter = new TagAdapter(myYxList) {

                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    // Inflated with attachToRoot false because the flow layout adds the returned
                    // view itself.
                    View v = mInflater.inflate(R.layout.tags_flowlayout_num_item, flowLayout, false);
                    ImageView ivAdd = v.findViewById(R.id.iv_add);
                    TextView tv_yx = v.findViewById(R.id.tv_yx);
                    TextView tvNum = v.findViewById(R.id.tv_num);
                    ivAdd.setVisibility(View.GONE);
                    tv_yx.setVisibility(View.VISIBLE);
                    tvNum.setVisibility(View.VISIBLE);
                    tv_yx.setText(myYxList.get(position).label);
                    tvNum.setText("" + myYxList.get(position).num);
                    if (myYxList.get(position).isSelect) {
                        tv_yx.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    } else {
                        tv_yx.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    }
                    tv_yx.setTextColor(Color.parseColor("#161a2a"));
                    tv_yx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is flipped first and then undone if the cap is hit: with
                            // three tags chosen, tapping a fourth sets isSelect true, finds size 3
                            // >= 3, resets it to false and shows a toast, leaving the background
                            // unchanged.
                            myYxList.get(position).isSelect = !myYxList.get(position).isSelect;
                            if (myYxList.get(position).isSelect) {
                                if (chooseList.size() >= 3) {
                                    myYxList.get(position).isSelect = false;
                                    showToastMessage("最多只能选择3个标签");
                                    return;
                                }
                                chooseList.add(myYxList.get(position));
                                tv_yx.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                            } else {
                                // Removal relies on LabelData's equals to find the same item that
                                // was added.
                                chooseList.remove(myYxList.get(position));
                                tv_yx.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                            }
                        }
                    });

                    return v;
                }
            };
            flowLayout.setAdapter(adapter);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Errors are ignored, so the tags already on screen stay. A non-zero code, or an empty records
     * list, also leaves the previous tags in place, unlike getUserLabelPage, which clears its
     * list.
     */
    private void getUserLable() {
        Utils.getLable(userId, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "getLable:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<LabelData>>() {

                            @Override
                            public List<LabelData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                // A response code of 0 means success; the records array inside
                                // "data" is then mapped to LabelData, and any other code yields
                                // null.
                                if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
                                    return JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), LabelData.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<LabelData>>() {

                            @Override
                            public void onPostExecute(List<LabelData> result) {
                                if (result != null) {
                                    if (result.size() > 0) {
                                        // Selections are dropped before the swap because the new
                                        // list holds new objects that the old chosen entries would
                                        // not match.
                                        chooseList.clear();
                                        myYxList.clear();
                                        myYxList.addAll(result);
                                        initMyYx();
                                    }
                                }
                            }
                        }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        // Hands the activity's liveness to MyAsyncTask so results are not applied
                        // to a screen that has gone away.
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    private void getUserLabelPage() {
        Utils.getUserLabelPage(userId, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i(getLogTag(), "getUserLabelPage:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<YxCardData>>() {

                            @Override
                            public List<YxCardData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                if (Utils.getIntStr(JSONUtil.getJSONString("code", params[0])) == 0) {
                                    return JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), YxCardData.class);
                                }
                                return null;
                            }
                        })
                        .setPostExecute(new IPostExecute<List<YxCardData>>() {

                            @Override
                            public void onPostExecute(List<YxCardData> result) {
                                // A failed parse (null) and an empty records list are treated
                                // alike: the cards are removed and the empty-state hint is shown.
                                if (result != null && result.size() > 0) {
                                    mAdapter.setData(parseLabelList(result));
                                    ll_empty_lable.setVisibility(View.GONE);
                                } else {
                                    mAdapter.removeAll();
                                    ll_empty_lable.setVisibility(View.VISIBLE);
                                }
                            }
                        }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    // Groups the posts by user into one card each, joining that user's labels with commas.
    private List<YxCardData> parseLabelList(List<YxCardData> labelPostList) {
        // Works in two passes: first one card per distinct poster, in order of first appearance,
        // taking createDate and likeNum from that poster's first post; then each card's labels are
        // joined. Example: posts (A,"x"), (B,"y"), (A,"z") give cards A "x,z" and B "y". Each pass
        // is quadratic in the number of posts.
        List<YxCardData> result = new ArrayList<>();
        if (labelPostList != null) {
            for (YxCardData pl : labelPostList) {
                boolean flag = false;
                // The scan does not stop at the first match; flag only records whether this poster
                // already has a card.
                for (YxCardData card : result) {
                    if (card != null && card.userVo != null && card.userVo.userId.equals(pl.userVo.userId)) {
                        flag = true;
                    }
                }
                if (!flag) {
                    YxCardData card = new YxCardData();
                    card.userVo = pl.userVo;
                    card.createDate = pl.createDate;
                    card.likeNum = pl.likeNum;
                    result.add(card);
                }
            }
            for (YxCardData card : result) {
                // Each card came from one of the posts, so at least one post matches it and
                // appends a trailing comma.
                card.label = "";
                for (YxCardData pl : labelPostList) {
                    if (card.userVo.userId.equals(pl.userVo.userId)) {
                        card.label += pl.label + ",";
                    }
                }
                // Strips the single trailing comma left by the loop, turning "x,z," into "x,z".
                if (!TextUtils.isEmpty(card.label) && card.label.contains(",")) {
                    card.label = card.label.substring(0, card.label.length() - 1);
                }
            }
            return result;
        }
        // A null input gives a new empty list, not null, so the adapter always receives a list.
        return new ArrayList<>();
    }

    @OnClick({R.id.iv_tie, R.id.tv_post_lable})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tie:
                addLabel();
                break;
            case R.id.tv_post_lable:
                PostUserLabelActivity.jumpActivity(this, userId);
                break;
        }
    }

    /**
     * Merges the chosen tags with the trimmed typed text and allows one to three labels in total.
     * For example, three chosen tags plus typed text make four, which is rejected; typed text
     * alone makes one, which is sent.
     */
    private void addLabel() {
        List<String> labelList = new ArrayList<>();
        for (LabelData data : chooseList) {
            labelList.add(data.label);
        }
        if (!TextUtils.isEmpty(et_label.getText().toString().trim())) {
            labelList.add(et_label.getText().toString().trim());
        }

        if (labelList.size() == 0) {
            ToastUtils.showToast(this, "请添加印象");
            return;
        }
        if (labelList.size() > 3) {
            showToastMessage("最多只能贴3个标签");
            return;
        }
        // The request body carries the target user and the label strings as a list.
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("label", labelList);
        Utils.addLabel(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToastMessage("添加失败");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("addLabel", "" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // State 0 means the label was added. The keyboard is then closed, the input
                // cleared and both lists refetched; chooseList is cleared only once the tag reload
                // returns a non-empty list.
                if (restObjectModel.getState() == 0) {
                    showToastMessage("添加成功");
                    KeyBordUtils.closeKeyBord(et_label.getContext());
                    et_label.setText(null);
                    getUserLable();
                    getUserLabelPage();
                } else {
                    showToastMessage(restObjectModel.getMessage() + "");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.top_plane)
    void cancel() {
        // Ignores taps that come too soon after the previous one, so repeated taps do not run
        // finish twice.
        if (TimeUtils.isFastClick()) {
            return;
        }
        finish();
    }

    /**
     * The launch path that sets the "userId" extra read in onCreate.
     */
    public static void jumpActivity(Context context, String userId) {
        Intent intent = new Intent(context, OtherUserLabelMoreActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
}
