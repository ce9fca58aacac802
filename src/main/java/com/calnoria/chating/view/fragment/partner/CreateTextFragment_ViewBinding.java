/*
 * Binds a CreateTextFragment's views from a root view and later releases them. The constructor
 * looks each id up in the source view, stores most of them in the fragment's fields, and attaches
 * a click listener that forwards to the fragment's single viewClick method. Clickable views are
 * also kept in this binding's own fields so unbind can detach their listeners. unbind must be
 * called at most once per binding; a second call throws.
 */
package com.calnoria.chating.view.fragment.partner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.RichEditor;

public class CreateTextFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the flag that tells unbind the
   * bindings are still live.
   */
  private CreateTextFragment target;

  /**
   * Kept only so unbind can remove listeners; for tv_save and ll_addimg these are the sole
   * references, since the fragment has no field for them.
   */
  private View sendView;
  private View addMusicView;
  private View delAudioView;
  private View iconMusicView;
  private View clearView;
  private View saveView;
  private View addImgView;

  /**
   * Every lookup is required: ButterKnife throws if an id is missing or the view is not of the
   * expected class, so the layout must contain all 13 ids. The quoted strings only name the field
   * or method in that error.
   */
  public CreateTextFragment_ViewBinding(final CreateTextFragment target, View source) {
    this.target = target;

    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edtMsg'", RichEditor.class);
    View view;
    // Found once and then cast, so the same view object both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'viewClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    // The debouncing listener ignores further clicks that arrive before a previous click's
    // handling has finished, so rapid taps do not fire viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same viewClick, so the fragment must tell buttons apart by
        // the clicked view's id.
        target.viewClick(clicked);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addmusic, "field 'tvAddMusic' and method 'viewClick'");
    target.tvAddMusic = Utils.castView(view, R.id.tv_addmusic, "field 'tvAddMusic'", TextView.class);
    addMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_audio, "field 'delAudio' and method 'viewClick'");
    target.delAudio = Utils.castView(view, R.id.del_audio, "field 'delAudio'", TextView.class);
    delAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_music, "field 'iconMusic' and method 'viewClick'");
    target.iconMusic = Utils.castView(view, R.id.icon_music, "field 'iconMusic'", ImageView.class);
    iconMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.rlEdtParent = Utils.findRequiredViewAsType(source, R.id.rl_edt_parent, "field 'rlEdtParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_clear, "field 'imgBtnClear' and method 'viewClick'");
    target.imgBtnClear = Utils.castView(view, R.id.imgbtn_clear, "field 'imgBtnClear'", ImageButton.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // Bound for its click only; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'viewClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addimg, "method 'viewClick'");
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the fragment's fields are still
    // reachable for nulling.
    CreateTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.edtMsg = null;
    target.tvSend = null;
    target.tvTip = null;
    target.tvAddMusic = null;
    target.delAudio = null;
    target.iconMusic = null;
    target.llBottom = null;
    target.llParent = null;
    target.rlEdtParent = null;
    target.imgBtnClear = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // stop holding a reference to it after unbinding.
    sendView.setOnClickListener(null);
    sendView = null;
    addMusicView.setOnClickListener(null);
    addMusicView = null;
    delAudioView.setOnClickListener(null);
    delAudioView = null;
    iconMusicView.setOnClickListener(null);
    iconMusicView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
  }
}
