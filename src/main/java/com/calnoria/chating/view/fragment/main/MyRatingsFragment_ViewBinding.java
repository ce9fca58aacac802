/*
 * Binds MyRatingsFragment's swipe-refresh layout, ratings list and empty-state layout from a root
 * view into the fragment's fields, and clears them again in unbind. The constructor must run
 * first, and unbind may run only once.
 */
package com.calnoria.chating.view.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MyRatingsFragment_ViewBinding implements Unbinder {
	/**
	 * Kept only until unbind, which sets it to null and then uses that null to reject a second
	 * call with IllegalStateException.
	 */
	private MyRatingsFragment target;

	@UiThread
	public MyRatingsFragment_ViewBinding(MyRatingsFragment target, View source) {
		this.target = target;

		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_ratings, "field 'refreshLayout'", SwipeRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ratings, "field 'recyclerView'", RecyclerView.class);
		target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_ratings, "field 'emptyLayout'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		MyRatingsFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshLayout = null;
		target.recyclerView = null;
		target.emptyLayout = null;
	}
}
