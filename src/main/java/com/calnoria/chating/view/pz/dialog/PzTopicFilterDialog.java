/*
 * Shows a bottom dialog listing hot topics and reports the one the user taps. The caller picks one
 * setData overload to set the title and a listener. initData then sets the title, attaches
 * PzTopicFilterListAdapter to the shared list and starts getData. getData fetches one page of
 * topics, parses the reply off the main thread with MyAsyncTask and refills that same list. A tap
 * sends the topic's id, the whole topic or both to whichever listeners are set, then closes the
 * dialog.
 */
package com.calnoria.chating.view.pz.dialog;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.PzTopicFilterListAdapter;
import com.calnoria.chating.view.pz.data.PzHotTopicBean;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PzTopicFilterDialog extends BaseBottomDialog {

    @BindView(R.id.rv_common_dialog)
    RecyclerView recyclerView;
    @BindView(R.id.tv_common_title)
    TextView titleText;


    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and never
     * reassigned, so the adapter always sees the current data.
     */
    private List<PzHotTopicBean> list = new ArrayList<>();
    private PzTopicFilterListAdapter adapter;
    private CheckListListener listener;
    /**
     * Id of the most recently tapped topic; it starts empty and is overwritten on each tap.
     */
    private String keyId = "";
    private String title;

    /**
     * The title must be set before initData reads it, while the listener is only read when a row
     * is tapped.
     */
    public void setData(String keyId, String title, CheckListListener listener) {
        this.keyId = keyId;
        this.listener = listener;
        this.title = title;

    }

    private SelectTopicListener topicListener;

    /**
     * The tapped row's whole topic is handed back instead of its id.
     */
    public void setData(String title, SelectTopicListener topicListener) {
        this.title = title;
        this.topicListener = topicListener;
    }

    @Override
    public void initData() {
        // With no title given, the title view keeps the text the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new PzTopicFilterListAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes list directly, which matches the adapter's rows because both
                // hold the same list object.
                keyId = list.get(position).id;
                if (listener != null) {
                    listener.onCheck(keyId);
                }
                if (topicListener != null) {
                    topicListener.onselectTopic(list.get(position));
                }
                // Both listeners fire if both setData overloads were called, and each runs before
                // the dialog closes.
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Loading starts only after the adapter exists, because the post-execute step calls
        // adapter.notifyDataSetChanged.
        getData();

    }

    @OnClick(R.id.tv_cancel_common)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel_common) {
            dismiss();
        }
    }


    private void getData() {

        // Always requests page 1 with a page size of 20; no later page is ever requested.
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("pageSize","20");
        paramsMap.put("pageNum","1");


        Utils.searchShareTablesHotTopic(paramsMap, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request is only logged, so the list keeps what it held, which on first
                // load is nothing.
                MyLog.i("test", "response錯誤:" + e.toString());

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("searchShareTablesHotTopic", "response:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<PzHotTopicBean>>() {
                    @Override
                    public List<PzHotTopicBean> doInBackground(IPublishProgress<Void> publishProgress, String... args) {
                        // The reply is a JSON object whose code field must be 0; the topics are
                        // then read from the records array inside its data object.
                        if (Integer.parseInt(JSONUtil.getJSONString("code", args[0])) == 0) {
                            return JSONUtil.getList("records", JSONUtil.getJSONString("data", args[0]), PzHotTopicBean.class);
                        } else {
                            return null;
                        }
                    }
                }).setPostExecute(new IPostExecute<List<PzHotTopicBean>>() {
                    @Override
                    public void onPostExecute(List<PzHotTopicBean> result) {
                        // a non-zero response code yields no list
                        if (result == null) {
                            return;
                        }
                        list.clear();
                        list.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }).setViewActive(() -> thisViewActive())
                        .start(response);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_filter_topic;
    }


    public interface CheckListListener {
        /**
         * 返回點擊項的id
         *
         * @param id
         */
        void onCheck(String id);
    }

    public interface SelectTopicListener {
        void onselectTopic(PzHotTopicBean data);
    }
}
