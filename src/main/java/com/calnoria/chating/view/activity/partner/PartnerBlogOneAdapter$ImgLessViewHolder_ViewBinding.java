/*
 * Looks up each required child of an image-less blog item view by id, casts it to the holder's
 * field type and stores it on the holder. Clicks on seven of those views all go through one
 * debounced handler, the holder's viewClicked, which receives the tapped view. Those seven views
 * are also kept in private fields so unbind can detach their listeners. Construction comes first.
 * Unbind then clears the holder fields, removes the listeners and drops the target, and a second
 * unbind throws.
 */
package com.calnoria.chating.view.activity.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;
import com.calnoria.chating.view.selfview.parallax.ParallaxImageView;

public class PartnerBlogOneAdapter$ImgLessViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private PartnerBlogOneAdapter.ImgLessViewHolder target;

  /**
   * Each *ClickView field keeps a view that was given a listener, so unbind can still reach it
   * after the holder's fields are cleared. For ll_good and ll_comment these fields are the only
   * references, because the holder gets no field for them.
   */
  private View cvBaseClickView;

  private View tvMsgClickView;

  private View tvShowAllTextClickView;

  private View tvDelClickView;

  private View llReportClickView;

  private View llGoodClickView;

  private View llCommentClickView;

  public PartnerBlogOneAdapter$ImgLessViewHolder_ViewBinding(
      final PartnerBlogOneAdapter.ImgLessViewHolder target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. It is found once as a plain
    // View and then cast, so the listener goes on the same instance the holder stores.
    View view;
    // findRequiredView throws if source lacks the id, and the quoted text names the field and
    // method in the error message. A layout missing any of these ids therefore fails here, not
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.cv_base, "field 'cvBase' and method 'viewClicked'");
    target.cvBase = Utils.castView(view, R.id.cv_base, "field 'cvBase'", CardView.class);
    cvBaseClickView = view;
    // DebouncingOnClickListener ignores further clicks, on any view using it, until a reset posted
    // to the main thread runs. A rapid double tap therefore reaches viewClicked once. Every
    // listener passes the tapped view, so viewClicked can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.imgBase = Utils.findRequiredViewAsType(source, R.id.img_base, "field 'imgBase'", ParallaxImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'viewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvShareTips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'tvShareTips'", TextView.class);
    target.tvWatchTimesBase = Utils.findRequiredViewAsType(source, R.id.tv_watch_times_base, "field 'tvWatchTimesBase'", NumPeopleTextView.class);
    // tvDelData is stored as a plain View with no cast. The same holds for llReport and the four
    // *Del/imgdel views below, so those holder fields need only be of type View.
    target.tvDelData = Utils.findRequiredView(source, R.id.tv_del_data, "field 'tvDelData'");
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_showall_text, "field 'tvShowAllText' and method 'viewClicked'");
    target.tvShowAllText = Utils.castView(view, R.id.tv_showall_text, "field 'tvShowAllText'", TextView.class);
    tvShowAllTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.imgGoodState = Utils.findRequiredViewAsType(source, R.id.img_good_state, "field 'imgGoodState'", ImageView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", NumPeopleTextView.class);
    target.tvDan = Utils.findRequiredViewAsType(source, R.id.tv_dan, "field 'tvDan'", NumPeopleTextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", NumPeopleTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'viewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'viewClicked'");
    target.llReport = view;
    llReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.imgBaseDel = Utils.findRequiredView(source, R.id.img_base_del, "field 'imgBaseDel'");
    target.llRightDel = Utils.findRequiredView(source, R.id.ll_right_del, "field 'llRightDel'");
    target.imgdel2 = Utils.findRequiredView(source, R.id.imgdel_2, "field 'imgdel2'");
    target.imgdel3 = Utils.findRequiredView(source, R.id.imgdel_3, "field 'imgdel3'");
    // ll_good and ll_comment are bound only for clicks, with nothing written to the holder.
    view = Utils.findRequiredView(source, R.id.ll_good, "method 'viewClicked'");
    llGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'viewClicked'");
    llCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field. The null check makes unbind single-use:
    // calling it again throws IllegalStateException instead of touching stale views.
    PartnerBlogOneAdapter.ImgLessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer keeps the item's views after unbind.
    target.cvBase = null;
    target.imgBase = null;
    target.tvTime = null;
    target.tvMsg = null;
    target.llBg = null;
    target.tvAddress = null;
    target.tvShareTips = null;
    target.tvWatchTimesBase = null;
    target.tvDelData = null;
    target.llRight = null;
    target.img2 = null;
    target.img3 = null;
    target.tvShowAllText = null;
    target.imgGoodState = null;
    target.tvGoodNum = null;
    target.tvDan = null;
    target.tvReport = null;
    target.tvDel = null;
    target.llReport = null;
    target.imgBaseDel = null;
    target.llRightDel = null;
    target.imgdel2 = null;
    target.imgdel3 = null;

    // Removing the listeners stops the views from calling into the holder. Each *ClickView is
    // non-null here because the constructor sets all seven before unbind can run.
    cvBaseClickView.setOnClickListener(null);
    cvBaseClickView = null;
    tvMsgClickView.setOnClickListener(null);
    tvMsgClickView = null;
    tvShowAllTextClickView.setOnClickListener(null);
    tvShowAllTextClickView = null;
    tvDelClickView.setOnClickListener(null);
    tvDelClickView = null;
    llReportClickView.setOnClickListener(null);
    llReportClickView = null;
    llGoodClickView.setOnClickListener(null);
    llGoodClickView = null;
    llCommentClickView.setOnClickListener(null);
    llCommentClickView = null;
  }
}
