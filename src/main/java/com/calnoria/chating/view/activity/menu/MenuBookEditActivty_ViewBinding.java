/*
 * Connects the views of MenuBookEditActivty's layout to the activity's fields and sends their
 * clicks to the activity's handlers, through ButterKnife's Unbinder contract. The two-argument
 * constructor looks up each view by id under a root view and writes it into a field of the target.
 * For each clickable view it also keeps a private reference and attaches a
 * DebouncingOnClickListener that forwards to itemClickDelay, itemClickDelay2 or itemClick. unbind
 * undoes this: it nulls the target's fields, removes every listener it attached and drops the
 * references. The target reference is set by the constructor and cleared by unbind, so one binding
 * can be unbound only once.
 */
package com.calnoria.chating.view.activity.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyScrollview;

/**
 * Each clickable view is kept in one of the private view fields below, because unbind must reach
 * the same view objects to take their listeners off. Views that only fill a target field get no
 * private field, since unbind has no listener to remove from them.
 */
public class MenuBookEditActivty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null as the sign that
   * bindings were already cleared.
   */
  private MenuBookEditActivty target;

  /**
   * Holds the tv_save view so unbind can detach its click listener. The view fields that follow
   * work the same way, each for the view assigned to it in the constructor.
   */
  private View view2131364428;

  private View view2131364594;

  private View view2131364593;

  private View view2131364606;

  private View view2131364605;

  private View view2131364602;

  private View view2131364601;

  private View view2131362452;

  private View view2131362453;

  private View view2131362444;

  private View view2131363474;

  private View view2131363475;

  private View view2131363144;

  private View view2131363145;

  private View view2131363146;

  private View view2131363924;

  private View view2131364195;

  private View view2131364197;

  private View view2131362443;

  private View view2131363037;

  private View view2131363763;

  private View view2131364114;

  private View view2131364115;

  private View view2131364005;

  private View view2131364006;

  private View view2131363103;

  private View view2131363068;

  private View view2131363036;

  private View view2131362906;

  private View view2131363108;

  private View view2131363107;

  private View view2131363064;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity window.
   * The activity's content must already be in place, because each required lookup fails when its
   * id is not found under the root.
   */
  public MenuBookEditActivty_ViewBinding(MenuBookEditActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. Any id missing from the
   * layout, or a view of the wrong class, makes a required lookup throw, so the constructor either
   * binds everything or fails.
   */
  public MenuBookEditActivty_ViewBinding(final MenuBookEditActivty target, View source) {
    this.target = target;

    // Scratch reference reused by each clickable view in turn: it is cast into the target field
    // and also stored uncast in a private field.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the quoted text names the
    // field and is used only in the error message when the view is missing or of another class.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // A clickable view is looked up first and cast second, so that the same object can go both
    // into the typed target field and into the private field that unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'itemClickDelay'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131364428 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a double tap on Save reaches itemClickDelay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so itemClickDelay, which also serves many other views
        // here, must use the view it receives to tell which one was clicked.
        target.itemClickDelay(p0);
      }
    });
    // The six time views (first, two and three, each with a start and an end) all go to
    // itemClickDelay. Their field names differ from their ids (tvTimeNoonStart is bound to
    // tv_time_two_start, for example), so code that switches on ids must use the id names.
    view = Utils.findRequiredView(source, R.id.tv_time_first_start, "field 'tvTimeFirst' and method 'itemClickDelay'");
    target.tvTimeFirst = Utils.castView(view, R.id.tv_time_first_start, "field 'tvTimeFirst'", TextView.class);
    view2131364594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_first_end, "field 'tvTimeFirstEnd' and method 'itemClickDelay'");
    target.tvTimeFirstEnd = Utils.castView(view, R.id.tv_time_first_end, "field 'tvTimeFirstEnd'", TextView.class);
    view2131364593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_two_start, "field 'tvTimeNoonStart' and method 'itemClickDelay'");
    target.tvTimeNoonStart = Utils.castView(view, R.id.tv_time_two_start, "field 'tvTimeNoonStart'", TextView.class);
    view2131364606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_two_end, "field 'tvTimeNoonEnd' and method 'itemClickDelay'");
    target.tvTimeNoonEnd = Utils.castView(view, R.id.tv_time_two_end, "field 'tvTimeNoonEnd'", TextView.class);
    view2131364605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_three_start, "field 'tvTimeNightStart' and method 'itemClickDelay'");
    target.tvTimeNightStart = Utils.castView(view, R.id.tv_time_three_start, "field 'tvTimeNightStart'", TextView.class);
    view2131364602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_three_end, "field 'tvTimeNightEnd' and method 'itemClickDelay'");
    target.tvTimeNightEnd = Utils.castView(view, R.id.tv_time_three_end, "field 'tvTimeNightEnd'", TextView.class);
    view2131364601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    // From here on, fee and distance inputs, seek bars and their labels are bound as plain fields
    // with no listener, so they get no private view field and unbind only nulls them.
    target.edtBoxFee = Utils.findRequiredViewAsType(source, R.id.edt_box_fee, "field 'edtBoxFee'", EditText.class);
    target.edtSendFee1 = Utils.findRequiredViewAsType(source, R.id.edt_send_fee1, "field 'edtSendFee1'", EditText.class);
    target.edtSendFee2 = Utils.findRequiredViewAsType(source, R.id.edt_send_fee2, "field 'edtSendFee2'", EditText.class);
    target.edtSendFee3 = Utils.findRequiredViewAsType(source, R.id.edt_send_fee3, "field 'edtSendFee3'", EditText.class);
    target.edtLowFee = Utils.findRequiredViewAsType(source, R.id.edt_low_fee, "field 'edtLowFee'", EditText.class);
    target.edtDistance1 = Utils.findRequiredViewAsType(source, R.id.edt_distance1, "field 'edtDistance1'", EditText.class);
    target.edtDistance2 = Utils.findRequiredViewAsType(source, R.id.edt_distance2, "field 'edtDistance2'", EditText.class);
    target.tvDistanceChange = Utils.findRequiredViewAsType(source, R.id.tv_distance_change, "field 'tvDistanceChange'", TextView.class);
    target.seekBarCharge = Utils.findRequiredViewAsType(source, R.id.seek_bar_charge, "field 'seekBarCharge'", SeekBar.class);
    target.tvSeekCharge = Utils.findRequiredViewAsType(source, R.id.tv_seek_charge, "field 'tvSeekCharge'", TextView.class);
    // Field and id names differ here: edtEndorsePersent receives the seek_consumption_charge view
    // and is cast to SeekBar, not EditText.
    target.edtEndorsePersent = Utils.findRequiredViewAsType(source, R.id.seek_consumption_charge, "field 'edtEndorsePersent'", SeekBar.class);
    target.pesenterText = Utils.findRequiredViewAsType(source, R.id.tv_endorse_pesenter_charge, "field 'pesenterText'", TextView.class);
    target.seekBarCharge2 = Utils.findRequiredViewAsType(source, R.id.seek_bar_charge2, "field 'seekBarCharge2'", SeekBar.class);
    target.tvSeekCharge2 = Utils.findRequiredViewAsType(source, R.id.tv_seek_charge2, "field 'tvSeekCharge2'", TextView.class);
    target.houseRecyView = Utils.findRequiredViewAsType(source, R.id.housetype_recy_view, "field 'houseRecyView'", RecyclerView.class);
    target.tvMenuPower = Utils.findRequiredViewAsType(source, R.id.tv_menu_power, "field 'tvMenuPower'", TextView.class);
    // The two img_del views are bound as ImageView fields and also send clicks to itemClickDelay.
    view = Utils.findRequiredView(source, R.id.img_del_1, "field 'img_del_1' and method 'itemClickDelay'");
    target.img_del_1 = Utils.castView(view, R.id.img_del_1, "field 'img_del_1'", ImageView.class);
    view2131362452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del_2, "field 'img_del_2' and method 'itemClickDelay'");
    target.img_del_2 = Utils.castView(view, R.id.img_del_2, "field 'img_del_2'", ImageView.class);
    view2131362453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    // Two RecyclerView fields are bound without listeners; any item clicks in them are handled
    // outside this binding.
    target.rv_choose_foodtype = Utils.findRequiredViewAsType(source, R.id.rv_choose_foodtype, "field 'rv_choose_foodtype'", RecyclerView.class);
    target.foodTypeRecyView = Utils.findRequiredViewAsType(source, R.id.foodtype_recy_view, "field 'foodTypeRecyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_comp_pic2, "field 'imgCompPic2' and method 'itemClickDelay'");
    target.imgCompPic2 = Utils.castView(view, R.id.img_comp_pic2, "field 'imgCompPic2'", ImageView.class);
    view2131362444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    // edtDesc is cast to TextView, so the layout may hold any TextView subclass under edt_desc and
    // the field exposes only TextView's type.
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edtDesc'", TextView.class);
    target.edtLowCharge = Utils.findRequiredViewAsType(source, R.id.edt_low_change, "field 'edtLowCharge'", EditText.class);
    target.edtHeightChange = Utils.findRequiredViewAsType(source, R.id.edt_height_change, "field 'edtHeightChange'", EditText.class);
    target.orderLimitEdit = Utils.findRequiredViewAsType(source, R.id.edt_rating_order_limit, "field 'orderLimitEdit'", EditText.class);
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.edt_rating_order_number, "field 'numberEdit'", EditText.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.et_shop_phone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'et_shop_phone'", EditText.class);
    target.et_orgCode = Utils.findRequiredViewAsType(source, R.id.et_orgCode, "field 'et_orgCode'", EditText.class);
    // rl_isEvent and rl_isRateEvent are the clickable rows; the images inside them (img_isEvent,
    // img_isRateEvent) are bound without listeners, so a click on one of those images counts as a
    // click on its row only if the image does not take the click itself.
    view = Utils.findRequiredView(source, R.id.rl_isEvent, "field 'rl_isEvent' and method 'itemClickDelay'");
    target.rl_isEvent = Utils.castView(view, R.id.rl_isEvent, "field 'rl_isEvent'", RelativeLayout.class);
    view2131363474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.img_isEvent = Utils.findRequiredViewAsType(source, R.id.img_isEvent, "field 'img_isEvent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_isRateEvent, "field 'rl_isRateEvent' and method 'itemClickDelay'");
    target.rl_isRateEvent = Utils.castView(view, R.id.rl_isRateEvent, "field 'rl_isRateEvent'", RelativeLayout.class);
    view2131363475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.img_isRateEvent = Utils.findRequiredViewAsType(source, R.id.img_isRateEvent, "field 'img_isRateEvent'", ImageView.class);
    target.ll_israte = Utils.findRequiredViewAsType(source, R.id.ll_israte, "field 'll_israte'", LinearLayout.class);
    // The three title rows (business, msj, personal) are clickable and share itemClickDelay; each
    // has a matching tv_title_* field with no listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_title_business, "field 'll_title_business' and method 'itemClickDelay'");
    target.ll_title_business = Utils.castView(view, R.id.ll_title_business, "field 'll_title_business'", LinearLayout.class);
    view2131363144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.tv_title_business = Utils.findRequiredViewAsType(source, R.id.tv_title_business, "field 'tv_title_business'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_msj, "field 'll_title_msj' and method 'itemClickDelay'");
    target.ll_title_msj = Utils.castView(view, R.id.ll_title_msj, "field 'll_title_msj'", LinearLayout.class);
    view2131363145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.tv_title_msj = Utils.findRequiredViewAsType(source, R.id.tv_title_msj, "field 'tv_title_msj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_personal, "field 'll_title_personal' and method 'itemClickDelay'");
    target.ll_title_personal = Utils.castView(view, R.id.ll_title_personal, "field 'll_title_personal'", LinearLayout.class);
    view2131363146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.tv_title_personal = Utils.findRequiredViewAsType(source, R.id.tv_title_personal, "field 'tv_title_personal'", TextView.class);
    target.layout_compic = Utils.findRequiredViewAsType(source, R.id.layout_compic, "field 'layout_compic'", LinearLayout.class);
    target.layout_orgCode = Utils.findRequiredViewAsType(source, R.id.layout_orgCode, "field 'layout_orgCode'", LinearLayout.class);
    target.layout_qrcode = Utils.findRequiredViewAsType(source, R.id.layout_qrcode, "field 'layout_qrcode'", LinearLayout.class);
    target.layout_model = Utils.findRequiredViewAsType(source, R.id.layout_model, "field 'layout_model'", LinearLayout.class);
    // The cast to MyScrollview means the view with id sv_shop in the layout must be that class or
    // a subclass, or the cast check throws.
    target.sv_shop = Utils.findRequiredViewAsType(source, R.id.sv_shop, "field 'sv_shop'", MyScrollview.class);
    target.edit_profile_activity_root = Utils.findRequiredViewAsType(source, R.id.edit_profile_activity_root, "field 'edit_profile_activity_root'", FrameLayout.class);
    target.tvMonthTip = Utils.findRequiredViewAsType(source, R.id.tv_month_tip, "field 'tvMonthTip'", TextView.class);
    target.tvSexLimit = Utils.findRequiredViewAsType(source, R.id.tv_sex_limit, "field 'tvSexLimit'", TextView.class);
    // tvChargeTime is the only clickable view in this group; the image and text fields around it
    // are bound without listeners.
    view = Utils.findRequiredView(source, R.id.tv_charge_time, "field 'tvChargeTime' and method 'itemClickDelay'");
    target.tvChargeTime = Utils.castView(view, R.id.tv_charge_time, "field 'tvChargeTime'", TextView.class);
    view2131363924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.imgModel2 = Utils.findRequiredViewAsType(source, R.id.img_model_2, "field 'imgModel2'", ImageView.class);
    target.imgModel1 = Utils.findRequiredViewAsType(source, R.id.img_model_1, "field 'imgModel1'", ImageView.class);
    target.tvModel1Txt = Utils.findRequiredViewAsType(source, R.id.tv_model1_txt, "field 'tvModel1Txt'", TextView.class);
    // modelLayout and modelLayout2 are RelativeLayouts bound to ids tv_model1 and tv_model2, and
    // they go to itemClickDelay2 instead of itemClickDelay, so they are handled apart from the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_model1, "field 'modelLayout' and method 'itemClickDelay2'");
    target.modelLayout = Utils.castView(view, R.id.tv_model1, "field 'modelLayout'", RelativeLayout.class);
    view2131364195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_model2, "field 'modelLayout2' and method 'itemClickDelay2'");
    target.modelLayout2 = Utils.castView(view, R.id.tv_model2, "field 'modelLayout2'", RelativeLayout.class);
    view2131364197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay2(p0);
      }
    });
    // imgCompPic is handled by itemClickDelay like imgCompPic2, so that handler must tell the two
    // apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.img_comp_pic, "field 'imgCompPic' and method 'itemClickDelay'");
    target.imgCompPic = Utils.castView(view, R.id.img_comp_pic, "field 'imgCompPic'", ImageView.class);
    view2131362443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_order, "field 'llPayOrder' and method 'itemClickDelay'");
    // llPayOrder receives the view with no cast, so the field takes any View; code using it gets
    // only the View type.
    target.llPayOrder = view;
    view2131363037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    // payOrderOver is looked up with findRequiredView alone, so it is required in the layout but
    // neither cast nor made clickable.
    target.payOrderOver = Utils.findRequiredView(source, R.id.ll_pay_order_over, "field 'payOrderOver'");
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // From here on, views get only a listener and no target field, so the private view field is
    // the only reference this binding keeps to them. top_plane alone is sent to itemClick.
    view = Utils.findRequiredView(source, R.id.top_plane, "method 'itemClick'");
    view2131363763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // tv_isEvent and tv_isRate join modelLayout and modelLayout2 on itemClickDelay2.
    view = Utils.findRequiredView(source, R.id.tv_isEvent, "method 'itemClickDelay2'");
    view2131364114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isRate, "method 'itemClickDelay2'");
    view2131364115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay2(p0);
      }
    });
    // The remaining clickable views (the two distance-force labels and the sex-limit, real, pay,
    // desc, shop-name, shop-address and qrcode rows) all go to itemClickDelay, which tells them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_distance1_force, "method 'itemClickDelay'");
    view2131364005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance2_force, "method 'itemClickDelay'");
    view2131364006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex_limit, "method 'itemClickDelay'");
    view2131363103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real, "method 'itemClickDelay'");
    view2131363068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'itemClickDelay'");
    view2131363036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_desc, "method 'itemClickDelay'");
    view2131362906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_name, "method 'itemClickDelay'");
    view2131363108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_address, "method 'itemClickDelay'");
    view2131363107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
    // The last lookup and listener; any new clickable view added to this constructor also needs a
    // private field and matching removal lines in unbind, or its listener stays attached.
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "method 'itemClickDelay'");
    view2131363064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClickDelay(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding; after it, the activity's bound fields are null and
   * none of these views will call the activity's handlers.
   */
  @Override
  public void unbind() {
    // The field is read once into a local so that the check and the clearing below work on the
    // same reference.
    MenuBookEditActivty target = this.target;
    // A second call finds target already null and throws instead of clearing nothing without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before any other work, so a later call fails at the check
    // above.
    this.target = null;

    // Each bound field of the activity is set to null, so the activity no longer holds these
    // views; activity code that touches one of them after unbind will meet null.
    target.topTitle = null;
    target.tvSave = null;
    target.tvTimeFirst = null;
    target.tvTimeFirstEnd = null;
    target.tvTimeNoonStart = null;
    target.tvTimeNoonEnd = null;
    target.tvTimeNightStart = null;
    target.tvTimeNightEnd = null;
    target.edtBoxFee = null;
    target.edtSendFee1 = null;
    target.edtSendFee2 = null;
    target.edtSendFee3 = null;
    target.edtLowFee = null;
    target.edtDistance1 = null;
    target.edtDistance2 = null;
    target.tvDistanceChange = null;
    target.seekBarCharge = null;
    target.tvSeekCharge = null;
    target.edtEndorsePersent = null;
    target.pesenterText = null;
    target.seekBarCharge2 = null;
    target.tvSeekCharge2 = null;
    target.houseRecyView = null;
    target.tvMenuPower = null;
    target.img_del_1 = null;
    target.img_del_2 = null;
    target.rv_choose_foodtype = null;
    target.foodTypeRecyView = null;
    target.imgCompPic2 = null;
    target.edtDesc = null;
    target.edtLowCharge = null;
    target.edtHeightChange = null;
    target.orderLimitEdit = null;
    target.numberEdit = null;
    target.tv_shop_name = null;
    target.tv_shop_address = null;
    target.et_shop_phone = null;
    target.et_orgCode = null;
    target.rl_isEvent = null;
    target.img_isEvent = null;
    target.rl_isRateEvent = null;
    target.img_isRateEvent = null;
    target.ll_israte = null;
    target.ll_title_business = null;
    target.tv_title_business = null;
    target.ll_title_msj = null;
    target.tv_title_msj = null;
    target.ll_title_personal = null;
    target.tv_title_personal = null;
    target.layout_compic = null;
    target.layout_orgCode = null;
    target.layout_qrcode = null;
    target.layout_model = null;
    target.sv_shop = null;
    target.edit_profile_activity_root = null;
    target.tvMonthTip = null;
    target.tvSexLimit = null;
    target.tvChargeTime = null;
    target.imgModel2 = null;
    target.imgModel1 = null;
    target.tvModel1Txt = null;
    target.modelLayout = null;
    target.modelLayout2 = null;
    target.imgCompPic = null;
    target.tvReal = null;
    target.llPayOrder = null;
    target.payOrderOver = null;
    target.tvPay = null;

    // Each listener captures target, so removing it stops the view from calling the activity's
    // handlers. Every view field was set by a required lookup in the constructor, so each one is
    // non-null here on the first call.
    view2131364428.setOnClickListener(null);
    view2131364428 = null;
    view2131364594.setOnClickListener(null);
    view2131364594 = null;
    view2131364593.setOnClickListener(null);
    view2131364593 = null;
    view2131364606.setOnClickListener(null);
    view2131364606 = null;
    view2131364605.setOnClickListener(null);
    view2131364605 = null;
    view2131364602.setOnClickListener(null);
    view2131364602 = null;
    view2131364601.setOnClickListener(null);
    view2131364601 = null;
    view2131362452.setOnClickListener(null);
    view2131362452 = null;
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131362444.setOnClickListener(null);
    view2131362444 = null;
    view2131363474.setOnClickListener(null);
    view2131363474 = null;
    view2131363475.setOnClickListener(null);
    view2131363475 = null;
    view2131363144.setOnClickListener(null);
    view2131363144 = null;
    view2131363145.setOnClickListener(null);
    view2131363145 = null;
    view2131363146.setOnClickListener(null);
    view2131363146 = null;
    view2131363924.setOnClickListener(null);
    view2131363924 = null;
    view2131364195.setOnClickListener(null);
    view2131364195 = null;
    view2131364197.setOnClickListener(null);
    view2131364197 = null;
    view2131362443.setOnClickListener(null);
    view2131362443 = null;
    view2131363037.setOnClickListener(null);
    view2131363037 = null;
    // top_plane's listener is removed the same way as the others, though its only reference is
    // this private field.
    view2131363763.setOnClickListener(null);
    view2131363763 = null;
    view2131364114.setOnClickListener(null);
    view2131364114 = null;
    view2131364115.setOnClickListener(null);
    view2131364115 = null;
    view2131364005.setOnClickListener(null);
    view2131364005 = null;
    view2131364006.setOnClickListener(null);
    view2131364006 = null;
    view2131363103.setOnClickListener(null);
    view2131363103 = null;
    view2131363068.setOnClickListener(null);
    view2131363068 = null;
    view2131363036.setOnClickListener(null);
    view2131363036 = null;
    view2131362906.setOnClickListener(null);
    view2131362906 = null;
    view2131363108.setOnClickListener(null);
    view2131363108 = null;
    view2131363107.setOnClickListener(null);
    view2131363107 = null;
    // After the last removal every private view field is null, and the binding holds no views and
    // no activity.
    view2131363064.setOnClickListener(null);
    view2131363064 = null;
  }
}
