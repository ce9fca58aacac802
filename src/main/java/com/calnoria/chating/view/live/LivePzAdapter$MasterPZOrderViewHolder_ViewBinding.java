/*
 * Wires one inflated row of LivePzAdapter into its MasterPZOrderViewHolder and tears that wiring
 * down again. The constructor looks up each required child by id, casts it to the declared widget
 * type and stores it in the holder. It then routes ten clickable children to the holder's single
 * itemClick method. Each click-routed view is also kept in a field here, because unbind must
 * detach those listeners after clearing the holder's fields. The calls must come in order:
 * construct once, then unbind once; a second unbind throws.
 */
package com.calnoria.chating.view.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

public class LivePzAdapter$MasterPZOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the looked-up views. It is set to null by unbind, and that null marks the
   * binding as already cleared.
   */
  private LivePzAdapter.MasterPZOrderViewHolder target;

  /**
   * This field and the nine like it below keep each view that has a click listener. Four of them
   * (location, base item, chat and the tie_yx view) have no matching holder field, so these
   * references are the only way unbind can reach them.
   */
  private View viewImgHead;

  private View viewTagsUser;

  private View viewFocusOn;

  private View viewChat;

  private View viewTieYx;

  private View viewShare;

  private View viewLocation;

  private View viewBaseItem;

  private View viewTop;

  private View viewSale;

  /**
   * Butter Knife's required lookups throw if an id is missing from source or the view is of
   * another type. The quoted text names the field or method in that error message, so a layout
   * that drops any of these ids fails here when the row is created.
   */
  public LivePzAdapter$MasterPZOrderViewHolder_ViewBinding(final LivePzAdapter.MasterPZOrderViewHolder target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a holder field and a click listener, so the listener is
    // attached to the exact instance that was cast and stored.
    View view;
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", LinearLayout.class);
    target.layout_pz = Utils.findRequiredViewAsType(source, R.id.layout_pz, "field 'layout_pz'", LinearLayout.class);
    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
    target.layout_tab_play = Utils.findRequiredViewAsType(source, R.id.layout_tab_play, "field 'layout_tab_play'", LinearLayout.class);
    target.tv_tab_play = Utils.findRequiredViewAsType(source, R.id.tv_tab_play, "field 'tv_tab_play'", TextView.class);
    target.iv_tab_play = Utils.findRequiredViewAsType(source, R.id.iv_tab_play, "field 'iv_tab_play'", ImageView.class);
    target.layout_tab_time = Utils.findRequiredViewAsType(source, R.id.layout_tab_time, "field 'layout_tab_time'", LinearLayout.class);
    target.tv_tab_time = Utils.findRequiredViewAsType(source, R.id.tv_tab_time, "field 'tv_tab_time'", TextView.class);
    target.iv_tab_time = Utils.findRequiredViewAsType(source, R.id.iv_tab_time, "field 'iv_tab_time'", ImageView.class);
    target.layout_tab_huaxiang = Utils.findRequiredViewAsType(source, R.id.layout_tab_huaxiang, "field 'layout_tab_huaxiang'", LinearLayout.class);
    target.tv_tab_huaxiang = Utils.findRequiredViewAsType(source, R.id.tv_tab_huaxiang, "field 'tv_tab_huaxiang'", TextView.class);
    target.iv_tab_huaxiang = Utils.findRequiredViewAsType(source, R.id.iv_tab_huaxiang, "field 'iv_tab_huaxiang'", ImageView.class);
    target.layout_tab_topic = Utils.findRequiredViewAsType(source, R.id.layout_tab_topic, "field 'layout_tab_topic'", LinearLayout.class);
    // img_head both fills imgHead and sends clicks to itemClick; the two-part description covers
    // both uses in a failure message.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'itemClick'");
    // castView checks the already-found view against ImageView, so a wrong widget type in the
    // layout fails here instead of at first use.
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    viewImgHead = view;
    // DebouncingOnClickListener passes only one click through within its short window, and the
    // holder's own isFastClick check is a second guard. Every listener below forwards the clicked
    // view so itemClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_ali_auth = Utils.findRequiredViewAsType(source, R.id.tv_ali_auth, "field 'tv_ali_auth'", TextView.class);
    target.tvUUid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUUid'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.tv_order_person = Utils.findRequiredViewAsType(source, R.id.tv_order_person, "field 'tv_order_person'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
    target.rv_food_menu = Utils.findRequiredViewAsType(source, R.id.rv_food_menu, "field 'rv_food_menu'", RecyclerView.class);
    target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistanceNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tv_ageTag = Utils.findRequiredViewAsType(source, R.id.tv_ageTag, "field 'tv_ageTag'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.stateImage = Utils.findRequiredViewAsType(source, R.id.iv_not_end, "field 'stateImage'", ImageView.class);
    target.imgUserTag = Utils.findRequiredViewAsType(source, R.id.img_user_tag, "field 'imgUserTag'", ImageView.class);
    // The tag flow layout is both stored and clickable; clicks on it reach the same itemClick as
    // the head image.
    view = Utils.findRequiredView(source, R.id.tags_user, "field 'flowLayout' and method 'itemClick'");
    target.flowLayout = Utils.castView(view, R.id.tags_user, "field 'flowLayout'", TagFlowLayout.class);
    viewTagsUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.iv_focus_on = Utils.findRequiredViewAsType(source, R.id.iv_focus_on, "field 'iv_focus_on'", ImageView.class);
    target.tv_focus_on = Utils.findRequiredViewAsType(source, R.id.tv_focus_on, "field 'tv_focus_on'", TextView.class);
    // The whole follow row (ll_focus_on) is the click target, not its icon or text child.
    view = Utils.findRequiredView(source, R.id.ll_focus_on, "field 'll_focus_on' and method 'itemClick'");
    target.ll_focus_on = Utils.castView(view, R.id.ll_focus_on, "field 'll_focus_on'", LinearLayout.class);
    viewFocusOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.payTypeImage = Utils.findRequiredViewAsType(source, R.id.iv_settlement_type, "field 'payTypeImage'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_home, "field 'ratingBar'", MyRatingBar.class);
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.ll_star_home, "field 'starLayout'", LinearLayout.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'userLayout'", LinearLayout.class);
    target.tv_play_type = Utils.findRequiredViewAsType(source, R.id.tv_play_type, "field 'tv_play_type'", TextView.class);
    // Share, top and sale are text views that also act as buttons; each is stored so bindData can
    // change its text or visibility.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'itemClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.ll_ta = Utils.findRequiredViewAsType(source, R.id.ll_ta, "field 'll_ta'", LinearLayout.class);
    target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
    target.ll_business_rule = Utils.findRequiredViewAsType(source, R.id.ll_business_rule, "field 'll_business_rule'", LinearLayout.class);
    target.tv_business_rule = Utils.findRequiredViewAsType(source, R.id.tv_business_rule, "field 'tv_business_rule'", TextView.class);
    target.ll_business_takeNum = Utils.findRequiredViewAsType(source, R.id.ll_business_takeNum, "field 'll_business_takeNum'", LinearLayout.class);
    target.tv_business_takeNum = Utils.findRequiredViewAsType(source, R.id.tv_business_takeNum, "field 'tv_business_takeNum'", TextView.class);
    target.ll_business_money = Utils.findRequiredViewAsType(source, R.id.ll_business_money, "field 'll_business_money'", LinearLayout.class);
    target.tv_business_money = Utils.findRequiredViewAsType(source, R.id.tv_business_money, "field 'tv_business_money'", TextView.class);
    // tv_top's label is switched by bindData and by updateLiveFoodTop between set-top and
    // cancel-top.
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tv_top' and method 'itemClick'");
    target.tv_top = Utils.castView(view, R.id.tv_top, "field 'tv_top'", TextView.class);
    viewTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // tv_sale opens the add-to-live-promotion confirmation dialog in itemClick.
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tv_sale' and method 'itemClick'");
    target.tv_sale = Utils.castView(view, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    viewSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_location_comment = Utils.findRequiredViewAsType(source, R.id.ll_location_comment, "field 'll_location_comment'", RelativeLayout.class);
    // ll_location, ll_baseitem, ll_chat and ll_tie_yx are bound for clicks only; the holder has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'itemClick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // ll_baseitem is the row body; its click asks the listener to open the detail for the current
    // adapter position.
    view = Utils.findRequiredView(source, R.id.ll_baseitem, "method 'itemClick'");
    viewBaseItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // ll_chat opens a chat with the row's user from itemClick.
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'itemClick'");
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // Last listener. unbind detaches all ten in its own order, which does not matter because each
    // view is handled independently.
    view = Utils.findRequiredView(source, R.id.ll_tie_yx, "method 'itemClick'");
    viewTieYx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the field can be nulled before the holder's fields are cleared.
    LivePzAdapter.MasterPZOrderViewHolder target = this.target;
    // Guards against a second unbind; after the first one target is null, so a repeat call fails
    // loudly instead of hitting null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set on the holder, including those that also have
    // listeners.
    target.layout_tab = null;
    target.layout_pz = null;
    target.rv_live = null;
    target.layout_tab_play = null;
    target.tv_tab_play = null;
    target.iv_tab_play = null;
    target.layout_tab_time = null;
    target.tv_tab_time = null;
    target.iv_tab_time = null;
    target.layout_tab_huaxiang = null;
    target.tv_tab_huaxiang = null;
    target.iv_tab_huaxiang = null;
    target.layout_tab_topic = null;
    target.imgHead = null;
    target.tvName = null;
    target.tv_ali_auth = null;
    target.tvUUid = null;
    target.tvAddress = null;
    target.tv_time = null;
    target.tvTimeInfo = null;
    target.tv_order_person = null;
    target.recyclerView = null;
    target.rv_food_menu = null;
    target.tvDistanceNum = null;
    target.tvDesc = null;
    target.tv_ageTag = null;
    target.iv_sex = null;
    target.stateImage = null;
    target.imgUserTag = null;
    target.flowLayout = null;
    target.iv_focus_on = null;
    target.tv_focus_on = null;
    target.ll_focus_on = null;
    target.payTypeImage = null;
    target.ratingBar = null;
    target.starLayout = null;
    target.userLayout = null;
    target.tv_play_type = null;
    target.tv_share = null;
    target.ll_ta = null;
    target.tv_time_title = null;
    target.ll_business_rule = null;
    target.tv_business_rule = null;
    target.ll_business_takeNum = null;
    target.tv_business_takeNum = null;
    target.ll_business_money = null;
    target.tv_business_money = null;
    target.tv_top = null;
    target.tv_sale = null;
    target.ll_bottom = null;
    target.ll_location_comment = null;

    // Removing the listeners breaks the link from each view back to the holder through the
    // anonymous listener, then the stored references are released.
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewTagsUser.setOnClickListener(null);
    viewTagsUser = null;
    viewFocusOn.setOnClickListener(null);
    viewFocusOn = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewTop.setOnClickListener(null);
    viewTop = null;
    viewSale.setOnClickListener(null);
    viewSale = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewBaseItem.setOnClickListener(null);
    viewBaseItem = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewTieYx.setOnClickListener(null);
    viewTieYx = null;
  }
}
