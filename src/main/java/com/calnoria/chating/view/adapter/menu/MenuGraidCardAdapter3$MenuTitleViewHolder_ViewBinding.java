/*
 * Binds the category title row. The title text, the pen icon and the background call itemClick,
 * the top icon calls itemTopClick and the delete icon calls itemDelClick, all through
 * ButterKnife's debouncing listener. Each clickable view is stored so that unbind can detach it,
 * and unbind also nulls the holder's four view fields and throws if it is run twice.
 */
package com.calnoria.chating.view.adapter.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

public class MenuGraidCardAdapter3$MenuTitleViewHolder_ViewBinding implements Unbinder {
  private MenuGraidCardAdapter3.MenuTitleViewHolder target;

  private View tvTitleView;

  private View imgTopView;

  private View imgPenView;

  private View imgDelView;

  private View llTitleBgView;

  public MenuGraidCardAdapter3$MenuTitleViewHolder_ViewBinding(
      final MenuGraidCardAdapter3.MenuTitleViewHolder target, View source) {
    this.target = target;

    View view;
    // The description names the holder's lower-case field tvtitle. If the layout lacks this id, an
    // IllegalStateException is thrown here.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvtitle' and method 'itemClick'");
    target.tvtitle = Utils.castView(view, R.id.tv_title, "field 'tvtitle'", TextView.class);
    tvTitleView = view;
    // The title holder's itemClick takes no argument, so the clicked view is dropped and the
    // title, pen and background all act alike.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // img_top, imgPen and imgDel are typed as plain View, so they are assigned without a cast.
    view = Utils.findRequiredView(source, R.id.img_top, "field 'img_top' and method 'itemTopClick'");
    target.img_top = view;
    imgTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pen, "field 'imgPen' and method 'itemClick'");
    target.imgPen = view;
    imgPenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'itemDelClick'");
    target.imgDel = view;
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemDelClick();
      }
    });
    // ll_title_bg has no holder field, so llTitleBgView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_title_bg, "method 'itemClick'");
    llTitleBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    MenuGraidCardAdapter3.MenuTitleViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtitle = null;
    target.img_top = null;
    target.imgPen = null;
    target.imgDel = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    imgTopView.setOnClickListener(null);
    imgTopView = null;
    imgPenView.setOnClickListener(null);
    imgPenView = null;
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    llTitleBgView.setOnClickListener(null);
    llTitleBgView = null;
  }
}
