/*
 * Connects the views of a ChatRewardActivity2 screen to its fields and sends clicks on seven of
 * those views to its itemClick method, then reverses all of it in unbind. The constructor searches
 * a root view for each id, assigns the matching fields on the target and installs debouncing click
 * listeners. It keeps its own references to the clicked views so that unbind can detach their
 * listeners later. unbind works once per binding; a second call throws because the target
 * reference has already been cleared.
 */
package com.calnoria.chating.chat.reward;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class ChatRewardActivity2_ViewBinding implements Unbinder {
  /**
   * Needed by unbind to clear the activity's fields; set to null there, which also marks the
   * binding as already unbound.
   */
  private ChatRewardActivity2 target;

  /**
   * This field and the six below hold the click-target views only so that unbind can remove their
   * listeners; four of those views have no field on the target.
   */
  private View view7f09023f;

  private View view7f09023b;

  private View view7f090375;

  private View view7f090116;

  private View view7f090248;

  private View view7f090253;

  private View view7f090252;

  @UiThread
  public ChatRewardActivity2_ViewBinding(ChatRewardActivity2 target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRewardActivity2_ViewBinding(final ChatRewardActivity2 target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view is not of the requested class; the quoted text names
    // the field in that failure message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tv_chat_history_title = Utils.findRequiredViewAsType(source, R.id.tv_chat_history_title, "field 'tv_chat_history_title'", TextView.class);
    target.tv_follow_title = Utils.findRequiredViewAsType(source, R.id.tv_follow_title, "field 'tv_follow_title'", TextView.class);
    target.rv_chat_history = Utils.findRequiredViewAsType(source, R.id.rv_chat_history, "field 'rv_chat_history'", RecyclerView.class);
    target.rv_follow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rv_follow'", RecyclerView.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_no_search = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'll_no_search'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_bottom_multi = Utils.findRequiredViewAsType(source, R.id.ll_bottom_multi, "field 'll_bottom_multi'", LinearLayout.class);
    // For views that are both fields and click targets, the view is found once, cast for the field
    // and then given a listener; the description names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.iv_chat_history_select_all, "field 'iv_chat_history_select_all' and method 'itemClick'");
    target.iv_chat_history_select_all = Utils.castView(view, R.id.iv_chat_history_select_all, "field 'iv_chat_history_select_all'", ImageView.class);
    view7f09023f = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same itemClick and passes the clicked view, so the activity
        // tells the seven sources apart by the view's id.
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chatfollow_select_all, "field 'iv_chatfollow_select_all' and method 'itemClick'");
    target.iv_chatfollow_select_all = Utils.castView(view, R.id.iv_chatfollow_select_all, "field 'iv_chatfollow_select_all'", ImageView.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tv_select_num = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tv_select_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tv_select_all' and method 'itemClick'");
    target.tv_select_all = Utils.castView(view, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // This view gets only a listener; no field on the target refers to it.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The id comes from the citypicker library's R class rather than the app's, so a view with
    // that library id must exist in this screen's hierarchy.
    view = Utils.findRequiredView(source, com.zaaach.citypicker.R.id.img_search, "method 'itemClick'");
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_check, "method 'itemClick'");
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multi_send, "method 'itemClick'");
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the target's fields are reset.
    ChatRewardActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding none of the bound views after unbind.
    target.topTitle = null;
    target.tv_chat_history_title = null;
    target.tv_follow_title = null;
    target.rv_chat_history = null;
    target.rv_follow = null;
    target.rv_search = null;
    target.ll_empty = null;
    target.ll_no_search = null;
    target.ll_search = null;
    target.et_search = null;
    target.ll_bottom_multi = null;
    target.iv_chat_history_select_all = null;
    target.iv_chatfollow_select_all = null;
    target.tv_select_num = null;
    target.tv_select_all = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that captures the activity.
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
  }
}
