/*
 * Binds PreviewAudioActivity's view fields to views found under a root view and routes clicks on
 * four views to itemClick. It keeps those clickable views so that unbind can detach their
 * listeners later. The single-argument constructor uses the activity's decor view as the root, and
 * findRequiredView throws if an id is missing from that tree. unbind clears the activity's bound
 * fields and the click listeners, and it can run only once.
 */
package com.calnoria.chating.view.activity.msgdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PreviewAudioActivity_ViewBinding implements Unbinder {
	/**
	 * Nulled by unbind; a second unbind call then throws.
	 */
	private PreviewAudioActivity target;
	/**
	 * These four fields keep the clicked views so unbind can remove their listeners.
	 */
	private View view2131363764;
	private View view2131363763;
	private View view2131363914;
	private View view2131363765;

	public PreviewAudioActivity_ViewBinding(PreviewAudioActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public PreviewAudioActivity_ViewBinding(final PreviewAudioActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.top_right, "field 'topRight' and method 'itemClick'");
		target.topRight = Utils.castView(view, R.id.top_right, "field 'topRight'", TextView.class);
		view2131363764 = view;
		// The debouncing listener ignores further clicks until the previous one has been handled,
		// in addition to the isFastClick check in itemClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClick(p0);
			}
		});
		// viewStub and viewAnim are only assigned and get no click listener.
		target.viewStub = Utils.findRequiredView(source, R.id.view_stub, "field 'viewStub'");
		target.viewAnim = Utils.findRequiredView(source, R.id.view_anim, "field 'viewAnim'");
		view = Utils.findRequiredView(source, R.id.top_title, "field 'topTitle' and method 'itemClick'");
		target.topTitle = Utils.castView(view, R.id.top_title, "field 'topTitle'", TextView.class);
		view2131363765 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClick(p0);
			}
		});
		// top_plane has no field on the activity and is kept here only so unbind can detach its
		// listener.
		view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
		view2131363763 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_changeBg, "method 'itemClick'");
		view2131363914 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.itemClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		PreviewAudioActivity target = this.target;
		// Guards against a second unbind, since target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topRight = null;
		target.viewStub = null;
		target.viewAnim = null;
		target.topTitle = null;

		// Clearing the listeners drops their references to the activity held by views that may
		// still exist.
		view2131363764.setOnClickListener(null);
		view2131363764 = null;
		view2131363765.setOnClickListener(null);
		view2131363765 = null;
		view2131363763.setOnClickListener(null);
		view2131363763 = null;
		view2131363914.setOnClickListener(null);
		view2131363914 = null;
	}
}
