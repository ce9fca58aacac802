/*
 * Binds PzByTopicActivity2's header views and ViewPager2 by direct assignment to its
 * package-visible fields, and routes the back button to its onClick. Because the fields are
 * assigned from this class, the activity's @BindView fields cannot be made private. unbind nulls
 * them and removes the back listener, and runs only once.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzByTopicActivity2_ViewBinding implements Unbinder {
  private PzByTopicActivity2 target;

  private View imgBack;

  public PzByTopicActivity2_ViewBinding(PzByTopicActivity2 target) {
    // Lookups run against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PzByTopicActivity2_ViewBinding(PzByTopicActivity2 target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.iv_rank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'iv_rank'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_hot_num = Utils.findRequiredViewAsType(source, R.id.tv_hot_num, "field 'tv_hot_num'", TextView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
    // Only img_back gets a listener, matching the single id in the activity's @OnClick.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PzByTopicActivity2 target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_rank = null;
    target.iv_rank = null;
    target.tv_desc = null;
    target.tv_comment_num = null;
    target.tv_hot_num = null;
    target.viewPager2 = null;

    imgBack.setOnClickListener(null);
    imgBack = null;
  }
}
