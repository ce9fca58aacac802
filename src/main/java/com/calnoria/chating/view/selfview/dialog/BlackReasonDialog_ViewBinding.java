/*
 * Connects BlackReasonDialog's message text, two buttons and progress bar to their views, and
 * sends taps on both buttons to itemClick, which tells them apart by id. Only the two button views
 * are held here, because unbind must detach their listeners; the other lookups just fill fields.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.R;

public class BlackReasonDialog_ViewBinding implements Unbinder {
  private BlackReasonDialog target;

  private View negativeButtonView;
  private View positiveButtonView;

  public BlackReasonDialog_ViewBinding(BlackReasonDialog target,View view) {
    this.target = target;

    // Each lookup throws an exception naming the described field if its id is not present in the
    // inflated view.
    target.tvMsg = Utils.findRequiredViewAsType(view,R.id.message,"field 'tvMsg'",TextView.class);
    View negativeButtonView = Utils.findRequiredView(view,com.calnoria.chating.view.activity.R.id.negativeButton,"field 'negativeButton' and method 'itemClick'");
    target.negativeButton = Utils.castView(negativeButtonView,com.calnoria.chating.view.activity.R.id.negativeButton,"field 'negativeButton'",TextView.class);
    this.negativeButtonView = negativeButtonView;
    negativeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    View positiveButtonView = Utils.findRequiredView(view,com.calnoria.chating.view.activity.R.id.positiveButton,"field 'positiveButton' and method 'itemClick'");
    target.positiveButton = Utils.castView(positiveButtonView,com.calnoria.chating.view.activity.R.id.positiveButton,"field 'positiveButton'",TextView.class);
    this.positiveButtonView = positiveButtonView;
    positiveButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(view,com.calnoria.chating.view.activity.R.id.progress_bar,"field 'progressBar'",ProgressBar.class);
  }

  @Override
  public void unbind() {
    BlackReasonDialog target = this.target;
    // Throwing on a second call keeps the listener removal below from running on views that were
    // already released.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    // Clearing the fields and removing the listeners lets the dialog and its old views be released
    // independently of each other.
    target.tvMsg = null;
    target.negativeButton = null;
    target.positiveButton = null;
    target.progressBar = null;

    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
