/*
 * Binds PrivacyPolicyActivity's title view and sends clicks on five views to its single onClick
 * method. It passes the clicked view along, so onClick can branch on its id. Each clickable view
 * is kept in a private field only so unbind can detach its listener. unbind may run once, and
 * after it the activity's titleText is null.
 */
package com.calnoria.chating.view.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  private View view2131363053;

  private View view2131363763;

  private View view2131363100;

  private View view2131362960;

  private View view2131363059;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    // The decor view is the search root, so this constructor only works after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleText'", TextView.class);
    // The description names only the method because this view has no activity field; a missing id
    // throws IllegalStateException with that text.
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onClick'");
    view2131363053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which is what onClick compares against its ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    view2131363763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_agreement, "method 'onClick'");
    view2131363100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_illegal_disposal, "method 'onClick'");
    view2131362960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_property_declaration, "method 'onClick'");
    view2131363059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    // Removing each listener drops the reference the anonymous listener holds to the activity.
    view2131363053.setOnClickListener(null);
    view2131363053 = null;
    view2131363763.setOnClickListener(null);
    view2131363763 = null;
    view2131363100.setOnClickListener(null);
    view2131363100 = null;
    view2131362960.setOnClickListener(null);
    view2131362960 = null;
    view2131363059.setOnClickListener(null);
    view2131363059 = null;
  }
}
