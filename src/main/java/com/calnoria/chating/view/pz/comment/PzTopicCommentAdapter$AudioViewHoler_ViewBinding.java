/*
 * Binds an AudioViewHoler to the views inside one inflated comment row. The constructor looks up
 * each required view by id, casts it where the holder field has a narrower type, and stores it on
 * the holder. Nine clickable views get a debouncing listener that forwards to the holder's
 * itemClick, and this binding keeps its own reference to each of them. unbind later clears the
 * holder's fields and detaches those listeners, and it may run only once per binding.
 */
package com.calnoria.chating.view.pz.comment;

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

public class PzTopicCommentAdapter$AudioViewHoler_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private PzTopicCommentAdapter.AudioViewHoler target;

  /**
   * This and the eight fields below keep each clicked view, even ones the holder does not store
   * (fl_fav, img_comment), so unbind can remove their listeners.
   */
  private View imgHeadView;

  private View llAudioChilderView;

  private View tvDelView;

  private View imgGoodView;

  private View flImgPartner2View;

  private View tvRoomView;

  private View imgDelAudioView;

  private View flFavView;

  private View imgCommentView;

  public PzTopicCommentAdapter$AudioViewHoler_ViewBinding(
      final PzTopicCommentAdapter.AudioViewHoler target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type. Both row layouts the adapter inflates for this
    // holder must therefore contain every id used here.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The description string covers both the field and the click method, so a missing view
    // produces an error message that names both uses.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    // DebouncingOnClickListener drops a rapid repeat click before doClick runs. The holder's
    // itemClick then applies its own fast-click check on top of that.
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
    // Stored as a plain View because the holder declares imgTo as View, so no cast is needed.
    target.imgTo = Utils.findRequiredView(source, R.id.img_to, "field 'imgTo'");
    // The audio block is stored uncast as a View and is also clickable, so it both fills a holder
    // field and gets a listener.
    view = Utils.findRequiredView(source, R.id.ll_audio_childer, "field 'llAudioChilder' and method 'itemClick'");
    target.llAudioChilder = view;
    llAudioChilderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'itemClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_good, "field 'imgGood' and method 'itemClick'");
    target.imgGood = Utils.castView(view, R.id.img_good, "field 'imgGood'", ImageView.class);
    imgGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.tvNameComment = Utils.findRequiredViewAsType(source, R.id.tv_name_comment, "field 'tvNameComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_img_partner2, "field 'flImgPartner2' and method 'itemClick'");
    target.flImgPartner2 = view;
    flImgPartner2View = view;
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
    tvRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del_audio, "field 'imgDelAudio' and method 'itemClick'");
    target.imgDelAudio = Utils.castView(view, R.id.img_del_audio, "field 'imgDelAudio'", ImageView.class);
    imgDelAudioView = view;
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
    target.rv_child = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rv_child'", RecyclerView.class);
    // fl_fav has no holder field and is bound only so its clicks reach itemClick. It is tracked
    // only in flFavView.
    view = Utils.findRequiredView(source, R.id.fl_fav, "method 'itemClick'");
    flFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // img_comment is click-only in the same way. Its clicks reach itemClick, where it opens the
    // reply flow.
    view = Utils.findRequiredView(source, R.id.img_comment, "method 'itemClick'");
    imgCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PzTopicCommentAdapter.AudioViewHoler target = this.target;
    // A second unbind, or one after the constructor failed to assign target, throws here instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields are nulled, so a later unbind fails fast at the check
    // above.
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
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
    target.rv_child = null;

    // Each listener is removed before its reference is dropped, so a view that outlives this
    // binding no longer calls back into the holder.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    llAudioChilderView.setOnClickListener(null);
    llAudioChilderView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    imgGoodView.setOnClickListener(null);
    imgGoodView = null;
    flImgPartner2View.setOnClickListener(null);
    flImgPartner2View = null;
    tvRoomView.setOnClickListener(null);
    tvRoomView = null;
    imgDelAudioView.setOnClickListener(null);
    imgDelAudioView = null;
    flFavView.setOnClickListener(null);
    flFavView = null;
    imgCommentView.setOnClickListener(null);
    imgCommentView = null;
  }
}
