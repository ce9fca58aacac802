/*
 * Connects NineGridAdapter.viewHolder to the views of one grid cell. The constructor resolves
 * every view by id and fails if one is missing or has the wrong type. Debounced clicks on both the
 * image container and the delete button go to the same itemClick(View), which tells them apart by
 * id. unbind nulls every holder field and detaches both listeners, and it may run only once.
 */
package com.calnoria.chating.view.adapter.publishItem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calnoria.chating.view.activity.R;

public class NineGridAdapter$viewHolder_ViewBinding implements Unbinder {
  private NineGridAdapter.viewHolder target;

  private View flImgClickView;

  private View delClickView;

  public NineGridAdapter$viewHolder_ViewBinding(final NineGridAdapter.viewHolder target,
      View source) {
    this.target = target;

    View view;
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", SimpleDraweeView.class);
    // fl_img is both a field and a click source. It therefore goes through findRequiredView plus
    // castView, and its raw view is saved for unbind.
    view = Utils.findRequiredView(source, R.id.fl_img, "field 'flImg' and method 'itemClick'");
    target.flImg = Utils.castView(view, R.id.fl_img, "field 'flImg'", RelativeLayout.class);
    flImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that itemClick can switch on its id; the delete handler below
        // does the same.
        target.itemClick(p0);
      }
    });
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'itemClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageButton.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    target.tvAddTips = Utils.findRequiredViewAsType(source, R.id.tv_add_tips, "field 'tvAddTips'", TextView.class);
    target.imgAudioPlay = Utils.findRequiredViewAsType(source, R.id.img_audio_play, "field 'imgAudioPlay'", ImageView.class);
    // llFile is held as a plain View, so this lookup needs no type check.
    target.llFile = Utils.findRequiredView(source, R.id.ll_file, "field 'llFile'");
    target.imgFilePlay = Utils.findRequiredViewAsType(source, R.id.img_file_play, "field 'imgFilePlay'", ImageView.class);
    target.tvFileTip = Utils.findRequiredViewAsType(source, R.id.tv_file_tip, "field 'tvFileTip'", TextView.class);
  }

  @Override
  public void unbind() {
    NineGridAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.flImg = null;
    target.imgVideoPlay = null;
    target.del = null;
    target.flAdd = null;
    target.tvAddTips = null;
    target.imgAudioPlay = null;
    target.llFile = null;
    target.imgFilePlay = null;
    target.tvFileTip = null;

    // Listeners are removed through the saved views because the holder's fields have already been
    // nulled above.
    flImgClickView.setOnClickListener(null);
    flImgClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
  }
}
