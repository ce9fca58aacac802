/*
 * Binds the views of one comment row to its CommentFoodMessageAdapter.AudioViewHoler and sends
 * clicks on eight of those views to the holder's itemClick. The constructor looks up each view by
 * id in the inflated row, casts it where the holder field has a narrower type, and stores it on
 * the holder. For each clickable view it installs a DebouncingOnClickListener and keeps the view
 * in a field of its own. unbind reverses all of this and can succeed only once per binding.
 */
package com.calnoria.chating.view.msg.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class CommentFoodMessageAdapter$AudioViewHoler_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null is what makes a
   * second unbind throw.
   */
  private CommentFoodMessageAdapter.AudioViewHoler target;

  /**
   * Each *ClickView field keeps the view that got a listener, so unbind can detach the listener
   * even where the holder has no field for that view.
   */
  private View imgHeadClickView;

  private View llAudioChilderClickView;

  private View tvDelClickView;

  private View imgGoodClickView;

  private View flImgPartner2ClickView;

  private View imgDelAudioClickView;

  private View imgCommentClickView;

  private View llItemClickView;

  /**
   * source is the row view passed to the holder constructor; every lookup below searches inside
   * it.
   */
  public CommentFoodMessageAdapter$AudioViewHoler_ViewBinding(CommentFoodMessageAdapter.AudioViewHoler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or the view has a different type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // img_head is both a holder field and a click target, so the view is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before they reach
    // itemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.scoreImage = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'scoreImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.imgTo = Utils.findRequiredViewAsType(source, R.id.img_to, "field 'imgTo'", TextView.class);
    // llAudioChilder is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.ll_audio_childer, "field 'llAudioChilder' and method 'itemClick'");
    target.llAudioChilder = view;
    llAudioChilderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'itemClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'imgGood' and method 'itemClick'");
    target.imgGood = Utils.castView(view, R.id.iv_like, "field 'imgGood'", ImageView.class);
    imgGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvNameComment = Utils.findRequiredViewAsType(source, R.id.tv_name_comment, "field 'tvNameComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_img_partner2, "field 'flImgPartner2' and method 'itemClick'");
    target.flImgPartner2 = view;
    flImgPartner2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    // tvMySelf is also a plain View and is stored as found.
    target.tvMySelf = Utils.findRequiredView(source, R.id.tv_my_self, "field 'tvMySelf'");
    target.mediaRecyView = Utils.findRequiredViewAsType(source, R.id.pic_recy_view, "field 'mediaRecyView'", RecyclerView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.img_menu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'img_menu'", ImageView.class);
    // img_del_audio, img_comment and ll_item get only a click listener; the holder has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.img_del_audio, "method 'itemClick'");
    imgDelAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment, "method 'itemClick'");
    imgCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'itemClick'");
    llItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the holder's views can still be
    // nulled below.
    CommentFoodMessageAdapter.AudioViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tvContent = null;
    target.imgHead = null;
    target.scoreImage = null;
    target.tvName = null;
    target.tvTimes = null;
    target.commentPlay = null;
    target.tvDuration = null;
    target.imgTo = null;
    target.llAudioChilder = null;
    target.tvDel = null;
    target.imgGood = null;
    target.tvNameComment = null;
    target.flImgPartner2 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.tvMySelf = null;
    target.mediaRecyView = null;
    target.tvUserInfo = null;
    target.img_menu = null;

    // Detaching each listener drops the anonymous listener's reference to the holder, and then the
    // view reference is dropped.
    imgHeadClickView.setOnClickListener(null);
    imgHeadClickView = null;
    llAudioChilderClickView.setOnClickListener(null);
    llAudioChilderClickView = null;
    tvDelClickView.setOnClickListener(null);
    tvDelClickView = null;
    imgGoodClickView.setOnClickListener(null);
    imgGoodClickView = null;
    flImgPartner2ClickView.setOnClickListener(null);
    flImgPartner2ClickView = null;
    imgDelAudioClickView.setOnClickListener(null);
    imgDelAudioClickView = null;
    imgCommentClickView.setOnClickListener(null);
    imgCommentClickView = null;
    llItemClickView.setOnClickListener(null);
    llItemClickView = null;
  }
}
