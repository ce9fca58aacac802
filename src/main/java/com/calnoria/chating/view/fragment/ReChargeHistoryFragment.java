/*
 * Shows the current user's recharge history as a paged list with pull-to-refresh. On start and on
 * each refresh it requests page 1, and MyRecyScollListener reports later pages through onLoadMore
 * as the list scrolls. Every request goes through getData to the shared callbak. callbak parses
 * the reply, replaces or appends rows depending on listener.isFirst(), shows the empty view when
 * the first page has no records, and ends the load through addDataCompler. The scroll listener
 * holds the paging state: it gets the page total from each reply and is told each time a load
 * finishes.
 */
package com.calnoria.chating.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.RecyclerViewUtils.MyRecyScollListener;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.ReChargeHistoryAdapter;
import com.calnoria.chating.view.selfview.recyView.SimpleDividerItemDecoration;

import java.util.List;
import java.util.Map;

public class ReChargeHistoryFragment extends BaseV4Fragment implements MyRecyScollListener.MyScollStateListener {
    private final String TAG = "ReChargeHistory";
    @BindView(R.id.account_details)
    RecyclerView accountDetails;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ReChargeHistoryAdapter adapter;
    /**
     * Created in setupUI before the first request goes out; both the scroll events and the
     * response handler read its state.
     */
    MyRecyScollListener listener;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.retry_message)
    TextView retryMessage;

    public ReChargeHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_history,
                container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupUI();
        // No pull gesture started this first load, so the spinner is turned on here;
        // addDataCompler turns it off once the reply or error comes in.
        swipeRefreshLayout.setRefreshing(true);
        getData(1 + "");
    }

    private void setupUI() {
        // The retry layout doubles as the empty view here, so its message is replaced with the
        // no-records text.
        retryMessage.setText("暂无充值记录");
        retryMessage.setTextColor(getResources().getColor(R.color.black30));
        adapter = new ReChargeHistoryAdapter(getActivity());
        accountDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        accountDetails.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        accountDetails.setAdapter(adapter);
        listener = new MyRecyScollListener(this);
        accountDetails.addOnScrollListener(listener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The response handler uses listener.isFirst() to choose between replacing and
                // appending rows, so the listener is reset before page 1 is fetched again.
                if (listener != null) {
                    listener.reSetData();
                }
                getData(1 + "");
            }
        });
    }

    /**
     * Marks the current load as finished in the scroll listener and stops the refresh spinner. The
     * callback reaches it on the error, state 0, other state and exception paths, so the spinner
     * does not stay on.
     */
    private void addDataCompler() {
        if (listener != null) {
            listener.addDataCompare();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Page size and page number go out as strings; for example, page 2 sends "20" and "2". Session
     * and user id are read from SPManager on every call.
     */
    private void getData(String page) {
        Utils.getPayHistory(SPManager.getSessionId(getActivity()), 20 + "", page,
                SPManager.getCurrentUserId(getContext()), callbak);
    }

    private void showEmptyView() {
        rlRetry.setVisibility(View.VISIBLE);
    }

    private void hindEmptyView() {
        rlRetry.setVisibility(View.GONE);
    }

    private ResultCallback<String> callbak = new ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            try {
                Log.e("test", "exception" + request.url());
                addDataCompler();
            } catch (Exception E) {
            }
        }

        @Override
        public void onResponse(String response) {
            try {
                RestObjectModel restObjectModel = Utils
                        .getRestObjectFromString(response);
                // State 500 shows the server message as a toast, state 0 carries the data, and any
                // other state is only logged; each case still ends the load below.
                if (restObjectModel.getState() == 500) {
                    showToastMessage(restObjectModel.getMessage());
                } else if (restObjectModel.getState() == 0) {
                    Log.i("test", "costData:" + response);
                    Map map = (Map) restObjectModel.getData();
                    // The "pages" entry is turned into a string before parsing, so a number 3
                    // becomes "3"; the result is handed to the listener as the page total.
                    int Tatol = Utils.getIntStr(map.get("pages") + "");
                    if (listener != null) {
                        listener.setTotalNum(Tatol);
                    }
                    // The raw Map and List casts throw ClassCastException on an unexpected shape;
                    // the catch below logs it and ends the load.
                    List data = (List) map.get("records");
                    // An empty later page leaves the list as it is; only an empty first page shows
                    // the empty view.
                    if (data == null || data.size() == 0) {
                        if (listener.isFirst()) {
                            showEmptyView();
                        }
                    } else {
                        hindEmptyView();
                        // The first page replaces the adapter contents and later pages are
                        // appended to them.
                        if (listener.isFirst()) {
                            adapter.setData(data);
                        } else {
                            adapter.addData(data);
                        }
                    }
                    addDataCompler();
                } else {
                    Log.e("ReChargeHistory", restObjectModel.getMessage());
                }
                addDataCompler();
            } catch (Exception E) {
                Log.e(TAG, "failed to handle recharge history response", E);
                addDataCompler();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMore(int page) {
        getData(String.valueOf(page));
    }

    @Override
    public void onScrolledState(int newState) {

    }
}
