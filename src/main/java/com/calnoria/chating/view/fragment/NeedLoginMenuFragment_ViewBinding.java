/*
 * Binds NeedLoginMenuFragment to a root view: it assigns the fragment's two layout fields and
 * routes clicks on seven views to the fragment's single onClick, passing the clicked view so
 * onClick can branch on its id. Each view with a listener is held in a private field so unbind can
 * detach it, and unbind clears the fragment's fields and may run only once.
 */
package com.calnoria.chating.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class NeedLoginMenuFragment_ViewBinding implements Unbinder {
  private NeedLoginMenuFragment target;

  /**
   * Each private View field like this one holds a view that received a click listener; unbind
   * detaches its listener and sets the field to null.
   */
  private View view7f09025c;

  private View view7f0902eb;

  private View view7f0901e9;

  private View view7f0901b5;

  private View view7f090249;

  private View view7f09022c;

  private View view7f090233;

  /**
   * Every id must exist under source; a missing id or a wrong type throws, and the description
   * string names the field or method in that error.
   */
  public NeedLoginMenuFragment_ViewBinding(final NeedLoginMenuFragment target, View source) {
    this.target = target;

    View view;
    target.userLogView = Utils.findRequiredViewAsType(source, R.id.user_log_view, "field 'userLogView'", RelativeLayout.class);
    target.llFastLogin = Utils.findRequiredViewAsType(source, R.id.ll_fast_login, "field 'llFastLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_user_normal, "method 'onClick'");
    view7f09025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, the same instance looked up here, so onClick's switch on getId
        // sees img_user_normal for this listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_pub_video_view, "method 'onClick'");
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_comp_view, "method 'onClick'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navToLogin, "method 'onClick'");
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three image views get listeners like the others; what a tap does is decided only by
    // onClick's switch.
    view = Utils.findRequiredView(source, R.id.img_weixing, "method 'onClick'");
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weibo, "method 'onClick'");
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onClick'");
    view7f090233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NeedLoginMenuFragment target = this.target;
    // Guards against a double unbind: target is nulled before anything else, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLogView = null;
    target.llFastLogin = null;

    // Detaching each listener releases the fragment reference that the listener captured, so the
    // views no longer keep the fragment reachable.
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f090233.setOnClickListener(null);
    view7f090233 = null;
  }
}
