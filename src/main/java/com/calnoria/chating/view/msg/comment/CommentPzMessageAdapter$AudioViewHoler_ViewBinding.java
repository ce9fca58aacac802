/*
 * Wires the views of one comment row into the fields of an AudioViewHoler and sends clicks on
 * eight of those views to its itemClick method. The constructor finds each view by resource id
 * under the row's root view and casts it when the field has a specific widget type. It also keeps
 * its own reference to every clickable view, so that unbind can detach each listener and then
 * clear the holder's fields. unbind can run only once: it clears target first, and a second call
 * finds it null and throws.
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

public class CommentPzMessageAdapter$AudioViewHoler_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which also marks the binding as already cleared.
   */
  private CommentPzMessageAdapter.AudioViewHoler target;

  /**
   * The clickable views are kept here, apart from the holder, because three of them
   * (img_del_audio, img_comment, ll_item) have no holder field, and unbind must reach every one to
   * remove its listener.
   */
  private View viewImgHead;

  private View viewLlAudioChilder;

  private View viewTvDel;

  private View viewIvLike;

  private View viewFlImgPartner2;

  private View viewImgDelAudio;

  private View viewImgComment;

  private View viewLlItem;

  /**
   * Each findRequired call throws, with the quoted description in its message, when the id is
   * missing under source, so the inflated layout must contain every id used here.
   */
  public CommentPzMessageAdapter$AudioViewHoler_ViewBinding(CommentPzMessageAdapter.AudioViewHoler target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // img_head is both a field and a click target, so it is fetched once as a plain View, kept for
    // unbind, and then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    viewImgHead = view;
    // Every listener passes the clicked View through, so itemClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.scoreImage = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'scoreImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.commentPlay = Utils.findRequiredViewAsType(source, R.id.comment_play, "field 'commentPlay'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.imgTo = Utils.findRequiredViewAsType(source, R.id.img_to, "field 'imgTo'", TextView.class);
    // The holder declares llAudioChilder as a plain View, so no cast is needed before storing it.
    view = Utils.findRequiredView(source, R.id.ll_audio_childer, "field 'llAudioChilder' and method 'itemClick'");
    target.llAudioChilder = view;
    viewLlAudioChilder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'itemClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'imgGood' and method 'itemClick'");
    target.imgGood = Utils.castView(view, R.id.iv_like, "field 'imgGood'", ImageView.class);
    viewIvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.tvNameComment = Utils.findRequiredViewAsType(source, R.id.tv_name_comment, "field 'tvNameComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_img_partner2, "field 'flImgPartner2' and method 'itemClick'");
    target.flImgPartner2 = view;
    viewFlImgPartner2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    // tvMySelf is also declared as a plain View on the holder and is only toggled visible or gone.
    target.tvMySelf = Utils.findRequiredView(source, R.id.tv_my_self, "field 'tvMySelf'");
    target.mediaRecyView = Utils.findRequiredViewAsType(source, R.id.pic_recy_view, "field 'mediaRecyView'", RecyclerView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    // This id and the next two are click-only: each is found and given a listener but never stored
    // on the holder.
    view = Utils.findRequiredView(source, R.id.img_del_audio, "method 'itemClick'");
    viewImgDelAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment, "method 'itemClick'");
    viewImgComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'itemClick'");
    viewLlItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommentPzMessageAdapter.AudioViewHoler target = this.target;
    // target is cleared before the field resets, so a repeated unbind fails at once instead of
    // working on a detached holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds target.
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewLlAudioChilder.setOnClickListener(null);
    viewLlAudioChilder = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewFlImgPartner2.setOnClickListener(null);
    viewFlImgPartner2 = null;
    viewImgDelAudio.setOnClickListener(null);
    viewImgDelAudio = null;
    viewImgComment.setOnClickListener(null);
    viewImgComment = null;
    viewLlItem.setOnClickListener(null);
    viewLlItem = null;
  }
}
