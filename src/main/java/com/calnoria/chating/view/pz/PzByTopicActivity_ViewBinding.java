/*
 * Binds a PzByTopicActivity to the same header ids used by the ViewPager2 topic screen. In place
 * of the pager it binds a RecyclerView from rv_pz and a SwipeRefreshLayout from srl_pz, plus a
 * send button. Clicks on the back and send views both go to the activity's onClick, which has to
 * branch on the view id. unbind clears the eight view fields and both listeners, and can run only
 * once per binding.
 */
package com.calnoria.chating.view.pz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class PzByTopicActivity_ViewBinding implements Unbinder {
  private PzByTopicActivity target;

  private View imgBack;

  private View tvSendPz;

  public PzByTopicActivity_ViewBinding(PzByTopicActivity target) {
    // The decor view is used as the root, so this form is for binding after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PzByTopicActivity_ViewBinding(PzByTopicActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.iv_rank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'iv_rank'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_hot_num = Utils.findRequiredViewAsType(source, R.id.tv_hot_num, "field 'tv_hot_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pz, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_pz, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // A missing img_back or tv_send_pz throws with the method name onClick in the message rather
    // than a field name, since these views are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_pz, "method 'onClick'");
    tvSendPz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PzByTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_rank = null;
    target.iv_rank = null;
    target.tv_desc = null;
    target.tv_comment_num = null;
    target.tv_hot_num = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through target.
    imgBack.setOnClickListener(null);
    imgBack = null;
    tvSendPz.setOnClickListener(null);
    tvSendPz = null;
  }
}
