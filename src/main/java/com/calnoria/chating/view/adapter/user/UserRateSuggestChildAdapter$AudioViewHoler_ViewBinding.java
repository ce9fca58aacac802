/*
 * Connects an AudioViewHoler to the child views of its row layout through the ButterKnife Unbinder
 * contract, and later disconnects them. The constructor looks up each child of source, narrows it
 * to the holder field's type where needed, and stores it in the holder. Nine children also get a
 * DebouncingOnClickListener that forwards the click to the holder's itemClick. Each of those nine
 * is also kept in a private field so that unbind can detach its listener. unbind may run only
 * once: it clears the holder's fields, removes every listener and drops every kept view.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

public class UserRateSuggestChildAdapter$AudioViewHoler_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private UserRateSuggestChildAdapter.AudioViewHoler target;

  /**
   * This field and the eight after it each keep one clickable child, under the name it has here,
   * so unbind can call setOnClickListener(null) on it; each is assigned next to the matching
   * findRequiredView call below.
   */
  private View view2131363979;

  private View view2131362268;

  private View view2131364421;

  private View view2131362471;

  private View view2131362844;

  private View view2131362441;

  private View view2131362475;

  private View view2131362455;

  private View view2131362283;

  /**
   * ButterKnife's findRequiredView family throws an IllegalStateException when a child is missing
   * or has the wrong type, and the quoted description goes only into that message. A missing child
   * stops the constructor at that lookup, leaving the fields after it unset.
   */
  public UserRateSuggestChildAdapter$AudioViewHoler_ViewBinding(
      final UserRateSuggestChildAdapter.AudioViewHoler target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The child is fetched as a plain View first because one reference serves two uses: castView
    // narrows it for the ImageView field, while the plain view gets the listener and is kept in
    // view2131362475.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    view2131362475 = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the current one
    // has been handled, so a quick double tap normally reaches itemClick once; itemClick then
    // applies its own isFastClick filter as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.img_content = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'img_content'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.img_zuozhe = Utils.findRequiredViewAsType(source, R.id.img_zuozhe, "field 'img_zuozhe'", ImageView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.imgTo = Utils.findRequiredView(source, R.id.img_to, "field 'imgTo'");
    // llAudioChilder is declared as a plain View in the holder, so no castView step is needed
    // before the listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_audio_childer, "field 'llAudioChilder' and method 'itemClick'");
    target.llAudioChilder = view;
    view2131362844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'itemClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    view2131363979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_good, "field 'imgGood' and method 'itemClick'");
    target.imgGood = Utils.castView(view, R.id.img_good, "field 'imgGood'", ImageView.class);
    view2131362471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // good_num must really be a NumPeopleTextView in both row layouts that use this holder, or
    // this typed lookup throws.
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.tvNameComment = Utils.findRequiredViewAsType(source, R.id.tv_name_comment, "field 'tvNameComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_img_partner2, "field 'flImgPartner2' and method 'itemClick'");
    target.flImgPartner2 = view;
    view2131362283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    target.imgCommentIcon = Utils.findRequiredViewAsType(source, R.id.img_comment_icon, "field 'imgCommentIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_room, "field 'tvRoom' and method 'itemClick'");
    target.tvRoom = view;
    view2131364421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del_audio, "field 'imgDelAudio' and method 'itemClick'");
    target.imgDelAudio = Utils.castView(view, R.id.img_del_audio, "field 'imgDelAudio'", ImageView.class);
    view2131362455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.mediaRecyView = Utils.findRequiredViewAsType(source, R.id.pic_recy_view, "field 'mediaRecyView'", RecyclerView.class);
    target.llUserInfo = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo'");
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'imgFav'", ImageView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.favNum = Utils.findRequiredViewAsType(source, R.id.fav_num, "field 'favNum'", NumPeopleTextView.class);
    target.layout_comment_child = Utils.findRequiredViewAsType(source, R.id.layout_comment_child, "field 'layout_comment_child'", LinearLayout.class);
    target.tv_comment_child_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_child_num, "field 'tv_comment_child_num'", TextView.class);
    target.iv_open_comment_child = Utils.findRequiredViewAsType(source, R.id.iv_open_comment_child, "field 'iv_open_comment_child'", ImageView.class);
    // fl_fav and img_comment have no holder field, only the click handler, so the private fields
    // are their sole references and unbind needs them.
    view = Utils.findRequiredView(source, R.id.fl_fav, "method 'itemClick'");
    view2131362268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment, "method 'itemClick'");
    view2131362441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  /**
   * The holder is copied to a local before this.target is nulled, so the method can still clear
   * the holder's fields; a second call finds null and throws instead of failing with a
   * NullPointerException on the nulled view fields.
   */
  @Override
  public void unbind() {
    UserRateSuggestChildAdapter.AudioViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the holder's view references means nothing in the holder touches the old layout
    // after unbinding.
    target.tvContent = null;
    target.imgHead = null;
    target.img_content = null;
    target.tvName = null;
    target.img_zuozhe = null;
    target.tvTimes = null;
    target.commentPlay = null;
    target.tvDuration = null;
    target.imgTo = null;
    target.llAudioChilder = null;
    target.tvDel = null;
    target.imgGood = null;
    target.tvGoodNum = null;
    target.tvNameComment = null;
    target.flImgPartner2 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.splitLine = null;
    target.imgCommentIcon = null;
    target.tvRoom = null;
    target.imgDelAudio = null;
    target.mediaRecyView = null;
    target.llUserInfo = null;
    target.imgFav = null;
    target.tvFav = null;
    target.imgUserTag = null;
    target.favNum = null;
    target.layout_comment_child = null;
    target.tv_comment_child_num = null;
    target.iv_open_comment_child = null;

    // Listeners are removed before the views are released, because each listener holds the holder
    // and would otherwise keep calling itemClick on an unbound holder.
    view2131362475.setOnClickListener(null);
    view2131362475 = null;
    view2131362844.setOnClickListener(null);
    view2131362844 = null;
    view2131363979.setOnClickListener(null);
    view2131363979 = null;
    view2131362471.setOnClickListener(null);
    view2131362471 = null;
    view2131362283.setOnClickListener(null);
    view2131362283 = null;
    view2131364421.setOnClickListener(null);
    view2131364421 = null;
    view2131362455.setOnClickListener(null);
    view2131362455 = null;
    view2131362268.setOnClickListener(null);
    view2131362268 = null;
    view2131362441.setOnClickListener(null);
    view2131362441 = null;
  }
}
