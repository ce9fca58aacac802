/*
 * Wires the chat-row holder of the adapter to its inflated row. The constructor resolves each
 * required child view into the holder's fields. It also attaches click handlers to the head image,
 * the card and the secret frame, which forward to the holder's itemHeadClick, itemClick and
 * itemSecreClick. The three clickable views are kept in this object's own fields so unbind can
 * detach their listeners after nulling the holder's fields. Binding happens once per holder, and
 * unbind may run at most once; a second call throws.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class ChatGroupManageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ChatGroupManageAdapter.ItemViewHolder target;

  /**
   * Kept only so unbind can remove the head image's click listener.
   */
  private View view7f0a02ab;

  /**
   * Kept only so unbind can remove the card's click listener.
   */
  private View view7f0a00ca;

  /**
   * Kept only so unbind can remove the secret frame's click listener.
   */
  private View view7f0a0201;

  public ChatGroupManageAdapter$ItemViewHolder_ViewBinding(final ChatGroupManageAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so if the view is absent the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemHeadClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    view7f0a02ab = view;
    // The debouncing listener drops clicks that come in quick succession, so a rapid double tap
    // reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemHeadClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTopNum = Utils.findRequiredViewAsType(source, R.id.tv_top_num, "field 'tvTopNum'", TextView.class);
    // The unread badge is bound as the app's own NumPeopleTextView, which lets the adapter call
    // setNumber on it.
    target.tvMsgCorner = Utils.findRequiredViewAsType(source, R.id.tv_msg_corner, "field 'tvMsgCorner'", NumPeopleTextView.class);
    view = Utils.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'itemClick'");
    target.cardView = view;
    view7f0a00ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    target.tvSecretReceive = Utils.findRequiredViewAsType(source, R.id.tv_secret_receive, "field 'tvSecretReceive'", TextView.class);
    target.llSecretReceive = Utils.findRequiredView(source, R.id.ll_secret_receive, "field 'llSecretReceive'");
    view = Utils.findRequiredView(source, R.id.fl_secret, "field 'flSecret' and method 'itemSecreClick'");
    target.flSecret = view;
    view7f0a0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemSecreClick();
      }
    });
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvTitleMin = Utils.findRequiredViewAsType(source, R.id.tv_title_min, "field 'tvTitleMin'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatGroupManageAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any later unbind fail fast at the check
    // above.
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvMsg = null;
    target.tvTime = null;
    target.tvTopNum = null;
    target.tvMsgCorner = null;
    target.cardView = null;
    target.tvSecretReceive = null;
    target.llSecretReceive = null;
    target.flSecret = null;
    target.tvUserInfo = null;
    target.tvTitleMin = null;
    target.imgUserTag = null;

    // Listeners are removed through the kept views, not the holder fields, because those fields
    // were just set to null.
    view7f0a02ab.setOnClickListener(null);
    view7f0a02ab = null;
    view7f0a00ca.setOnClickListener(null);
    view7f0a00ca = null;
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
  }
}
