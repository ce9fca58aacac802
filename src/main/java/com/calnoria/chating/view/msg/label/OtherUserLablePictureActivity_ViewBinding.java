/*
 * Wires OtherUserLablePictureActivity to its layout, following the same pattern as the other
 * binding class. The constructor fills nineteen view fields and attaches debounced listeners to
 * six views. Each of those six listeners forwards the click to the activity's single
 * onClick(View), so that method must branch on the view id. unbind nulls every field, then
 * detaches and forgets each listener view; once target is cleared, any later unbind call throws.
 */
package com.calnoria.chating.view.msg.label;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.Barrage.BarrageView;
import com.calnoria.chating.view.selfview.PageIndicatorView;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class OtherUserLablePictureActivity_ViewBinding implements Unbinder {
  private OtherUserLablePictureActivity target;

  private View viewImgPlayVideo;

  private View viewFavImage;

  private View viewTopPlane;

  private View viewRlGood;

  private View viewFlComment;

  private View viewIvTie;

  public OtherUserLablePictureActivity_ViewBinding(OtherUserLablePictureActivity target) {
    // Resolves views from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OtherUserLablePictureActivity_ViewBinding(final OtherUserLablePictureActivity target,
      View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.viewPagerImages = Utils.findRequiredViewAsType(source, R.id.view_pager_images, "field 'viewPagerImages'", DiscreteScrollView.class);
    target.top_right = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'top_right'", TextView.class);
    // One lookup serves two purposes: castView checks that the view is a FrameLayout before
    // storing it in the field, and the same view then receives the click listener.
    view = Utils.findRequiredView(source, R.id.img_play_video, "field 'imgPlayVideo' and method 'onClick'");
    target.imgPlayVideo = Utils.castView(view, R.id.img_play_video, "field 'imgPlayVideo'", FrameLayout.class);
    viewImgPlayVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id is spelled indicatir_view and is used as written; renaming either the id or
    // the field requires changing both places together.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatir_view, "field 'indicatorView'", PageIndicatorView.class);
    target.tv_photo_like = Utils.findRequiredViewAsType(source, R.id.tv_photo_like, "field 'tv_photo_like'", TextView.class);
    target.tv_photo_comment = Utils.findRequiredViewAsType(source, R.id.tv_photo_comment, "field 'tv_photo_comment'", TextView.class);
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    target.barrageView2 = Utils.findRequiredViewAsType(source, R.id.barrageView2, "field 'barrageView2'", BarrageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.professionalText = Utils.findRequiredViewAsType(source, R.id.tv_person_professional, "field 'professionalText'", TextView.class);
    target.tvUUid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUUid'", TextView.class);
    // Like img_play_video, this view is both stored in a field and made clickable from the same
    // lookup.
    view = Utils.findRequiredView(source, R.id.iv_focus_on_pz, "field 'favImage' and method 'onClick'");
    target.favImage = Utils.castView(view, R.id.iv_focus_on_pz, "field 'favImage'", ImageView.class);
    viewFavImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tags_user = Utils.findRequiredViewAsType(source, R.id.tags_user, "field 'tags_user'", TagFlowLayout.class);
    target.tv_tags_user_num = Utils.findRequiredViewAsType(source, R.id.tv_tags_user_num, "field 'tv_tags_user_num'", TextView.class);
    // This id comes from the com.mobile.auth R class rather than the app's own R class; the lookup
    // still fails at bind time if the inflated layout lacks a view with that id.
    target.viewTop = Utils.findRequiredView(source, com.mobile.auth.R.id.top, "field 'viewTop'");
    // In this activity top_plane goes through onClick, unlike the other binding class, where it
    // calls cancel.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'onClick'");
    viewTopPlane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good, "method 'onClick'");
    viewRlGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_comment, "method 'onClick'");
    viewFlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_tie is wired last and also goes to onClick; the six listener views are detached in unbind
    // in the same order they were bound here.
    view = Utils.findRequiredView(source, R.id.iv_tie, "method 'onClick'");
    viewIvTie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtherUserLablePictureActivity target = this.target;
    // The null check makes a second call fail loudly instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.viewPagerImages = null;
    target.top_right = null;
    target.imgPlayVideo = null;
    target.indicatorView = null;
    target.tv_photo_like = null;
    target.tv_photo_comment = null;
    target.imgGood = null;
    target.barrageView2 = null;
    target.imgHead = null;
    target.imgUserTag = null;
    target.tvName = null;
    target.professionalText = null;
    target.tvUUid = null;
    target.favImage = null;
    target.tv_age = null;
    target.tags_user = null;
    target.tv_tags_user_num = null;
    target.viewTop = null;

    // Listeners are removed after the fields are nulled; the listener views are held in this
    // class's own fields, so clearing the activity's fields first does not affect them.
    viewImgPlayVideo.setOnClickListener(null);
    viewImgPlayVideo = null;
    viewFavImage.setOnClickListener(null);
    viewFavImage = null;
    viewTopPlane.setOnClickListener(null);
    viewTopPlane = null;
    viewRlGood.setOnClickListener(null);
    viewRlGood = null;
    viewFlComment.setOnClickListener(null);
    viewFlComment = null;
    viewIvTie.setOnClickListener(null);
    viewIvTie = null;
  }
}
