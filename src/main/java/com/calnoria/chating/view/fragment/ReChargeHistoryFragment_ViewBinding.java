/*
 * Looks up the four views of the recharge history layout by id and assigns them to the fragment's
 * fields. Binding fails if a view is missing or has the wrong type. unbind clears those fields and
 * the stored target, so the fragment's view fields are null afterwards.
 */
package com.calnoria.chating.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ReChargeHistoryFragment_ViewBinding implements Unbinder {
  private ReChargeHistoryFragment target;

  public ReChargeHistoryFragment_ViewBinding(ReChargeHistoryFragment target, View source) {
    this.target = target;

    target.accountDetails = Utils.findRequiredViewAsType(source, R.id.account_details, "field 'accountDetails'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    target.retryMessage = Utils.findRequiredViewAsType(source, R.id.retry_message, "field 'retryMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ReChargeHistoryFragment target = this.target;
    // A second unbind call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountDetails = null;
    target.swipeRefreshLayout = null;
    target.rlRetry = null;
    target.retryMessage = null;
  }
}
