/*
 * Connects the views of an inflated profile-editing layout to fields of an
 * EditProfilePersonFragment and routes their events back to it. The constructor looks up each view
 * by id under the given root and stores it in the fragment. It then attaches either a TextWatcher
 * that forwards to the fragment's onTextChanged or a debounced click listener that forwards to its
 * onClick. It also keeps its own reference to every view that got a listener, and to each watcher
 * instance, so unbind can detach exactly those listeners and then clear both the fragment fields
 * and its own references. unbind works once per binding; a second call throws.
 */
package com.calnoria.chating.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoria.chating.view.activity.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding from a fragment and its root
 * view is expected to call unbind when that view goes away. Until then the fragment's view fields
 * and this object hold the same views.
 */
public class EditProfilePersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null value as the marker that bindings
   * were already cleared.
   */
  private EditProfilePersonFragment target;

  /**
   * Views that received a listener are kept here rather than read back from the fragment, because
   * unbind nulls the fragment fields, and some of these views (those described only as "method
   * 'onClick'") have no fragment field at all.
   */
  private View editProfileNickameViewRef;

  /**
   * The watcher is stored because removeTextChangedListener removes only the same instance that
   * was added; a fresh watcher created in unbind would leave this one attached.
   */
  private TextWatcher editProfileNickameWatcherRef;

  private View editProfilePhoneViewRef;

  private TextWatcher editProfilePhoneWatcherRef;

  private View editProfilePhoneHintViewRef;

  private View tvProfileNationViewRef;

  private View editProfileEmailViewRef;

  private TextWatcher editProfileEmailWatcherRef;

  private View editProfileEmailHintViewRef;

  private View editProfileSexViewRef;

  private View llFbgViewRef;

  private View editProfileProfessionViewRef;

  private View editProfileEducationViewRef;

  private View imgVideoCoverViewRef;

  private View llPasswordViewRef;

  private View imgCompPicViewRef;

  private View editProfilePwdViewRef;

  private View edtCompNameViewRef;

  private TextWatcher edtCompNameWatcherRef;

  private View edtCompCodeViewRef;

  private TextWatcher edtCompCodeWatcherRef;

  private View edtSignViewRef;

  private TextWatcher edtSignWatcherRef;

  private View tvCompPicViewRef;

  private View tvFaceStateViewRef;

  private View tvDepositStateViewRef;

  private View tvAgeViewRef;

  private TextWatcher tvAgeWatcherRef;

  private View llRegistFoodViewRef;

  private View llVideoStateViewRef;

  private View llRegistBusinessViewRef;

  private View llRegistRealViewRef;

  private View tvCompSwitchViewRef;

  private View editProfilePhoneLayoutViewRef;

  /**
   * source is the root searched for every id. Each required lookup throws an exception carrying
   * its description string when the id is missing, and castView throws when the view is of another
   * class. A layout lacking one of these ids therefore makes the constructor throw partway, with
   * the earlier fields and listeners already set, rather than leaving a null field.
   */
  public EditProfilePersonFragment_ViewBinding(final EditProfilePersonFragment target, View source) {
    // The anonymous listeners below capture the final parameter target, not this field. They keep
    // calling the fragment after unbind nulls this field, until the listeners themselves are
    // removed.
    this.target = target;

    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    // This one local is reused for every binding below. Each value is copied into its ViewRef
    // field before the local is reassigned, and that copy is the only thing keeping the view
    // reachable for unbind.
    View view = Utils.findRequiredView(source, R.id.edit_profile_nickame, "field 'editProfileNickame' and method 'onTextChanged'");
    target.editProfileNickame = Utils.castView(view, R.id.edit_profile_nickame, "field 'editProfileNickame'", EditText.class);
    editProfileNickameViewRef = view;
    // Only onTextChanged is forwarded; beforeTextChanged and afterTextChanged stay empty. The same
    // fragment method receives changes from the nickname, phone, email, company name, company
    // code, sign and age fields, and the call passes no view argument.
    editProfileNickameWatcherRef = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editProfileNickameWatcherRef);
    view = Utils.findRequiredView(source, R.id.edit_profile_phone, "field 'editProfilePhone' and method 'onTextChanged'");
    target.editProfilePhone = Utils.castView(view, R.id.edit_profile_phone, "field 'editProfilePhone'", EditText.class);
    editProfilePhoneViewRef = view;
    editProfilePhoneWatcherRef = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editProfilePhoneWatcherRef);
    view = Utils.findRequiredView(source, R.id.edit_profile_phone_hint, "field 'editProfilePhoneHint' and method 'onClick'");
    target.editProfilePhoneHint = Utils.castView(view, R.id.edit_profile_phone_hint, "field 'editProfilePhoneHint'", TextView.class);
    editProfilePhoneHintViewRef = view;
    // ButterKnife's DebouncingOnClickListener runs doClick and then ignores further clicks, on
    // this or any other debounced view, until a re-enable it posts to the view has run. A burst of
    // taps therefore yields one onClick. The clicked view is passed on so the fragment's single
    // onClick can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views fetched with findRequiredViewAsType, like this one, only fill a fragment field; they
    // get no listener and no ViewRef, and unbind just nulls the field.
    target.editProfilePhoneHintPen = Utils.findRequiredViewAsType(source, R.id.edit_profile_phone_hint_pen, "field 'editProfilePhoneHintPen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_profile_nation, "field 'tvProfileNation' and method 'onClick'");
    target.tvProfileNation = Utils.castView(view, R.id.tv_profile_nation, "field 'tvProfileNation'", TextView.class);
    tvProfileNationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_email, "field 'editProfileEmail' and method 'onTextChanged'");
    target.editProfileEmail = Utils.castView(view, R.id.edit_profile_email, "field 'editProfileEmail'", EditText.class);
    editProfileEmailViewRef = view;
    editProfileEmailWatcherRef = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editProfileEmailWatcherRef);
    view = Utils.findRequiredView(source, R.id.edit_profile_email_hint, "field 'editProfileEmailHint' and method 'onClick'");
    target.editProfileEmailHint = Utils.castView(view, R.id.edit_profile_email_hint, "field 'editProfileEmailHint'", TextView.class);
    editProfileEmailHintViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_sex, "field 'editProfileSex' and method 'onClick'");
    target.editProfileSex = Utils.castView(view, R.id.edit_profile_sex, "field 'editProfileSex'", TextView.class);
    editProfileSexViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names two methods, and doClick runs them in that order:
    // closeActivityKeyBroad first, then onClick with the tapped view. onClick therefore sees
    // whatever state the first call left.
    view = Utils.findRequiredView(source, R.id.ll_fbg, "field 'llFbg', method 'closeActivityKeyBroad', and method 'onClick'");
    target.llFbg = Utils.castView(view, R.id.ll_fbg, "field 'llFbg'", LinearLayout.class);
    llFbgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivityKeyBroad();
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_profession, "field 'editProfileProfession' and method 'onClick'");
    target.editProfileProfession = Utils.castView(view, R.id.edit_profile_profession, "field 'editProfileProfession'", TextView.class);
    editProfileProfessionViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_education, "field 'editProfileEducation' and method 'onClick'");
    target.editProfileEducation = Utils.castView(view, R.id.edit_profile_education, "field 'editProfileEducation'", TextView.class);
    editProfileEducationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_video_cover, "field 'imgVideoCover' and method 'onClick'");
    target.imgVideoCover = Utils.castView(view, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    imgVideoCoverViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'llPassWord' and method 'onClick'");
    target.llPassWord = Utils.castView(view, R.id.ll_password, "field 'llPassWord'", LinearLayout.class);
    llPasswordViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comp_pic, "field 'imgCompPic' and method 'onClick'");
    target.imgCompPic = Utils.castView(view, R.id.img_comp_pic, "field 'imgCompPic'", ImageView.class);
    imgCompPicViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_pwd, "field 'editProfilePwd' and method 'onClick'");
    target.editProfilePwd = Utils.castView(view, R.id.edit_profile_pwd, "field 'editProfilePwd'", TextView.class);
    editProfilePwdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editProfilePwdHint = Utils.findRequiredViewAsType(source, R.id.edit_profile_pwd_hint, "field 'editProfilePwdHint'", TextView.class);
    target.tvVideoState = Utils.findRequiredViewAsType(source, R.id.tv_video_state, "field 'tvVideoState'", TextView.class);
    // Fetched with findRequiredView and not cast, so the fragment field only needs to accept a
    // plain View.
    target.tvVideoNoPass = Utils.findRequiredView(source, R.id.tv_video_nopass, "field 'tvVideoNoPass'");
    view = Utils.findRequiredView(source, R.id.edt_comp_name, "field 'edtCompName' and method 'onTextChanged'");
    target.edtCompName = Utils.castView(view, R.id.edt_comp_name, "field 'edtCompName'", EditText.class);
    edtCompNameViewRef = view;
    edtCompNameWatcherRef = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtCompNameWatcherRef);
    view = Utils.findRequiredView(source, R.id.edt_comp_code, "field 'edtCompCode' and method 'onTextChanged'");
    target.edtCompCode = Utils.castView(view, R.id.edt_comp_code, "field 'edtCompCode'", EditText.class);
    edtCompCodeViewRef = view;
    edtCompCodeWatcherRef = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtCompCodeWatcherRef);
    view = Utils.findRequiredView(source, R.id.edit_sign, "field 'edtSign' and method 'onTextChanged'");
    target.edtSign = Utils.castView(view, R.id.edit_sign, "field 'edtSign'", EditText.class);
    edtSignViewRef = view;
    edtSignWatcherRef = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtSignWatcherRef);
    view = Utils.findRequiredView(source, R.id.tv_comp_pic, "field 'tvCompPicState' and method 'onClick'");
    target.tvCompPicState = Utils.castView(view, R.id.tv_comp_pic, "field 'tvCompPicState'", TextView.class);
    tvCompPicViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_state, "field 'tvFaceState' and method 'onClick'");
    target.tvFaceState = Utils.castView(view, R.id.tv_face_state, "field 'tvFaceState'", TextView.class);
    tvFaceStateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVideoHind = Utils.findRequiredViewAsType(source, R.id.ll_video_hind, "field 'llVideoHind'", LinearLayout.class);
    target.tvUuid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUuid'", TextView.class);
    target.editCompNameHint = Utils.findRequiredViewAsType(source, R.id.edit_comp_name_hint, "field 'editCompNameHint'", TextView.class);
    target.editCompCodeHint = Utils.findRequiredViewAsType(source, R.id.edit_comp_code_hint, "field 'editCompCodeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deposit_state, "field 'tvDepositState' and method 'onClick'");
    target.tvDepositState = Utils.castView(view, R.id.tv_deposit_state, "field 'tvDepositState'", TextView.class);
    tvDepositStateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCompicHint = Utils.findRequiredViewAsType(source, R.id.ll_compic_hint, "field 'llCompicHint'", LinearLayout.class);
    target.tvVideoNoData = Utils.findRequiredViewAsType(source, R.id.tv_video_nodata, "field 'tvVideoNoData'", TextView.class);
    target.tvRealState = Utils.findRequiredViewAsType(source, R.id.tv_real_state, "field 'tvRealState'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.ageHintText = Utils.findRequiredViewAsType(source, R.id.tv_age_hint, "field 'ageHintText'", TextView.class);
    target.tvFoodState = Utils.findRequiredViewAsType(source, R.id.tv_food_state, "field 'tvFoodState'", TextView.class);
    target.tvFoodBusiness = Utils.findRequiredViewAsType(source, R.id.tv_food_business, "field 'tvFoodBusiness'", TextView.class);
    // Bound as an EditText despite the tv prefix, and it gets the same forwarding watcher as the
    // other editable fields.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onTextChanged'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", EditText.class);
    tvAgeViewRef = view;
    tvAgeWatcherRef = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvAgeWatcherRef);
    // Assigned without a cast as well. Unlike the views after it, this one is both a fragment
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_regist_food, "field 'llRegistFood' and method 'onClick'");
    target.llRegistFood = view;
    llRegistFoodViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on each view is looked up only to receive a click listener. The fragment gets no
    // field for it, so the ViewRef kept here is the only handle unbind has to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_video_state, "method 'onClick'");
    llVideoStateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_regist_business, "method 'onClick'");
    llRegistBusinessViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_regist_real, "method 'onClick'");
    llRegistRealViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comp_switch, "method 'onClick'");
    tvCompSwitchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_phone_layout, "method 'onClick'");
    editProfilePhoneLayoutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled just below, before the fragment's fields are
    // cleared.
    EditProfilePersonFragment target = this.target;
    // A second unbind call stops here with IllegalStateException. Without the check it would fail
    // later with a NullPointerException, when it called setOnClickListener on ViewRef fields the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding the views after they are released. Any
    // fragment code reading these fields after unbind finds null.
    target.imgSelect = null;
    target.editProfileNickame = null;
    target.editProfilePhone = null;
    target.editProfilePhoneHint = null;
    target.editProfilePhoneHintPen = null;
    target.tvProfileNation = null;
    target.editProfileEmail = null;
    target.editProfileEmailHint = null;
    target.editProfileSex = null;
    target.llFbg = null;
    target.editProfileProfession = null;
    target.editProfileEducation = null;
    target.imgVideoCover = null;
    target.llPassWord = null;
    target.imgCompPic = null;
    target.editProfilePwd = null;
    target.editProfilePwdHint = null;
    target.tvVideoState = null;
    target.tvVideoNoPass = null;
    target.edtCompName = null;
    target.edtCompCode = null;
    target.edtSign = null;
    target.tvCompPicState = null;
    target.tvFaceState = null;
    target.llVideoHind = null;
    target.tvUuid = null;
    target.editCompNameHint = null;
    target.editCompCodeHint = null;
    target.tvDepositState = null;
    target.llCompicHint = null;
    target.tvVideoNoData = null;
    target.tvRealState = null;
    target.scrollView = null;
    target.ageHintText = null;
    target.tvFoodState = null;
    target.tvFoodBusiness = null;
    target.tvAge = null;
    target.llRegistFood = null;

    ((TextView) editProfileNickameViewRef).removeTextChangedListener(editProfileNickameWatcherRef);
    editProfileNickameWatcherRef = null;
    editProfileNickameViewRef = null;

    ((TextView) editProfilePhoneViewRef).removeTextChangedListener(editProfilePhoneWatcherRef);
    editProfilePhoneWatcherRef = null;
    editProfilePhoneViewRef = null;
    // Passing null replaces the debounced listener, so a later tap on this view no longer reaches
    // the fragment.
    editProfilePhoneHintViewRef.setOnClickListener(null);
    editProfilePhoneHintViewRef = null;
    tvProfileNationViewRef.setOnClickListener(null);
    tvProfileNationViewRef = null;
    ((TextView) editProfileEmailViewRef).removeTextChangedListener(editProfileEmailWatcherRef);
    editProfileEmailWatcherRef = null;
    editProfileEmailViewRef = null;
    editProfileEmailHintViewRef.setOnClickListener(null);
    editProfileEmailHintViewRef = null;
    editProfileSexViewRef.setOnClickListener(null);
    editProfileSexViewRef = null;
    llFbgViewRef.setOnClickListener(null);
    llFbgViewRef = null;
    editProfileProfessionViewRef.setOnClickListener(null);
    editProfileProfessionViewRef = null;
    editProfileEducationViewRef.setOnClickListener(null);
    editProfileEducationViewRef = null;
    imgVideoCoverViewRef.setOnClickListener(null);
    imgVideoCoverViewRef = null;
    llPasswordViewRef.setOnClickListener(null);
    llPasswordViewRef = null;
    imgCompPicViewRef.setOnClickListener(null);
    imgCompPicViewRef = null;
    editProfilePwdViewRef.setOnClickListener(null);
    editProfilePwdViewRef = null;
    ((TextView) edtCompNameViewRef).removeTextChangedListener(edtCompNameWatcherRef);
    edtCompNameWatcherRef = null;
    edtCompNameViewRef = null;

    ((TextView) edtCompCodeViewRef).removeTextChangedListener(edtCompCodeWatcherRef);
    edtCompCodeWatcherRef = null;
    edtCompCodeViewRef = null;

    ((TextView) edtSignViewRef).removeTextChangedListener(edtSignWatcherRef);
    edtSignWatcherRef = null;
    edtSignViewRef = null;

    tvCompPicViewRef.setOnClickListener(null);
    tvCompPicViewRef = null;
    tvFaceStateViewRef.setOnClickListener(null);
    tvFaceStateViewRef = null;
    tvDepositStateViewRef.setOnClickListener(null);
    tvDepositStateViewRef = null;
    ((TextView) tvAgeViewRef).removeTextChangedListener(tvAgeWatcherRef);
    tvAgeWatcherRef = null;
    tvAgeViewRef = null;

    llRegistFoodViewRef.setOnClickListener(null);
    llRegistFoodViewRef = null;
    llVideoStateViewRef.setOnClickListener(null);
    llVideoStateViewRef = null;
    llRegistBusinessViewRef.setOnClickListener(null);
    llRegistBusinessViewRef = null;
    llRegistRealViewRef.setOnClickListener(null);
    llRegistRealViewRef = null;
    tvCompSwitchViewRef.setOnClickListener(null);
    tvCompSwitchViewRef = null;
    editProfilePhoneLayoutViewRef.setOnClickListener(null);
    editProfilePhoneLayoutViewRef = null;
  }
}
