/*
 * Binds LiveTagAdapter.ViewHolder to a live_tags row. The image view is stored in img and gets a
 * listener that calls the holder's OnClick with the clicked view. The text and the two badge views
 * are stored as well. unbind clears the four fields and the listener and throws on a second call.
 */
package com.calnoria.chating.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class LiveTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveTagAdapter.ViewHolder target;

  /**
   * The same image view that goes into img, kept here so unbind can remove its listener after
   * target.img is nulled.
   */
  private View view2131361820;

  @UiThread
  public LiveTagAdapter$ViewHolder_ViewBinding(final LiveTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the img field and the click binding, and the description string
    // names both for error messages.
    view = Utils.findRequiredView(source, R.id.Item_Tags_Img, "field 'img' and method 'OnClick'");
    target.img = Utils.castView(view, R.id.Item_Tags_Img, "field 'img'", ImageView.class);
    view2131361820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each of these throws if its id is missing from the row or has a different type.
    target.text = Utils.findRequiredViewAsType(source, R.id.Item_Tags_Text, "field 'text'", TextView.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.tv_long_show, "field 'live'", TextView.class);
    target.reserve = Utils.findRequiredViewAsType(source, R.id.tv_reserve_show, "field 'reserve'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.text = null;
    target.live = null;
    target.reserve = null;

    view2131361820.setOnClickListener(null);
    view2131361820 = null;
  }
}
