package com.calnoria.chating.view.activity;

/**
 * Every field here is a static final int with a literal value, so it is a compile-time constant.
 * Java copies such values into each class that references them when that class is compiled. If a
 * number here changes, every class that uses it must be recompiled, or it keeps the old value.
 */
public final class R2 {

  /**
   * The style values run from 7601 to 7647 with no gaps. The styleable values start at 9181, so
   * the two classes do not overlap. Keep every value distinct across both classes: two equal ints
   * cannot be told apart at runtime, and a switch with two equal case labels does not compile.
   */
  public static final class style {
    public static final int ActivityBlackBg=7601;
    public static final int ActivityDialog=7602;
    public static final int ActivityDialogNoBg=7603;
    public static final int AlertDialog_AppCompat=7604;
    public static final int AlertDialog_AppCompat_Light=7605;
    public static final int Animation_AppCompat_Dialog=7606;
    public static final int Animation_AppCompat_DropDownUp=7607;
    public static final int Animation_AppCompat_Tooltip=7608;
    public static final int Animation_Design_BottomSheetDialog=7609;
    public static final int AppTheme=7610;
    public static final int AppTheme_Button=7611;
    public static final int AppTheme_ProgressBar=7612;
    public static final int AppTheme_TextViewHeader=7613;
    public static final int AppTheme_TextViewTitle=7614;
    public static final int Base_AlertDialog_AppCompat=7615;
    public static final int Base_AlertDialog_AppCompat_Light=7616;
    public static final int Base_Animation_AppCompat_Dialog=7617;
    public static final int Base_Animation_AppCompat_DropDownUp=7618;
    public static final int Base_Animation_AppCompat_Tooltip=7619;
    public static final int Base_CardView=7620;
    /**
     * The lines are sorted by name, not by value. This entry is 7622 but sits above the 7621
     * entry. Nothing depends on line order, so lines can be moved, but the numbers must stay as
     * they are.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat=7622;
    public static final int Base_DialogWindowTitle_AppCompat=7621;
    public static final int Base_TextAppearance_AppCompat=7623;
    public static final int Base_TextAppearance_AppCompat_Body1=7624;
    public static final int Base_TextAppearance_AppCompat_Body2=7625;
    public static final int Base_TextAppearance_AppCompat_Button=7626;
    public static final int Base_TextAppearance_AppCompat_Caption=7627;
    public static final int Base_TextAppearance_AppCompat_Display1=7628;
    public static final int Base_TextAppearance_AppCompat_Display2=7629;
    public static final int Base_TextAppearance_AppCompat_Display3=7630;
    public static final int Base_TextAppearance_AppCompat_Display4=7631;
    public static final int Base_TextAppearance_AppCompat_Headline=7632;
    public static final int Base_TextAppearance_AppCompat_Inverse=7633;
    public static final int Base_TextAppearance_AppCompat_Large=7634;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=7635;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=7636;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=7637;
    public static final int Base_TextAppearance_AppCompat_Medium=7638;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=7639;
    public static final int Base_TextAppearance_AppCompat_Menu=7640;
    public static final int Base_TextAppearance_AppCompat_SearchResult=7641;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=7642;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=7643;
    public static final int Base_TextAppearance_AppCompat_Small=7644;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=7645;
    public static final int Base_TextAppearance_AppCompat_Subhead=7646;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=7647;
  }

  /**
   * Each name prefix here takes one unbroken run of values. For example, SearchView uses 9181 to
   * 9189 for nine names, and SegmentTabLayout uses 9190 to 9213 for twenty-four names. The next
   * prefix starts right after the previous one ends, and the whole class spans 9181 to 9485.
   */
  public static final class styleable {
    public static final int SearchView_iconifiedByDefault=9181;
    public static final int SearchView_layout=9182;
    public static final int SearchView_queryBackground=9183;
    public static final int SearchView_queryHint=9184;
    public static final int SearchView_searchHintIcon=9185;
    public static final int SearchView_searchIcon=9186;
    public static final int SearchView_submitBackground=9187;
    public static final int SearchView_suggestionRowLayout=9188;
    public static final int SearchView_voiceIcon=9189;
    public static final int SegmentTabLayout_tl_bar_color=9190;
    public static final int SegmentTabLayout_tl_bar_stroke_color=9191;
    public static final int SegmentTabLayout_tl_bar_stroke_width=9192;
    public static final int SegmentTabLayout_tl_divider_color=9193;
    public static final int SegmentTabLayout_tl_divider_padding=9194;
    public static final int SegmentTabLayout_tl_divider_width=9195;
    public static final int SegmentTabLayout_tl_indicator_anim_duration=9196;
    public static final int SegmentTabLayout_tl_indicator_anim_enable=9197;
    public static final int SegmentTabLayout_tl_indicator_bounce_enable=9198;
    public static final int SegmentTabLayout_tl_indicator_color=9199;
    public static final int SegmentTabLayout_tl_indicator_corner_radius=9200;
    public static final int SegmentTabLayout_tl_indicator_height=9201;
    public static final int SegmentTabLayout_tl_indicator_margin_bottom=9202;
    public static final int SegmentTabLayout_tl_indicator_margin_left=9203;
    public static final int SegmentTabLayout_tl_indicator_margin_right=9204;
    public static final int SegmentTabLayout_tl_indicator_margin_top=9205;
    public static final int SegmentTabLayout_tl_tab_padding=9206;
    public static final int SegmentTabLayout_tl_tab_space_equal=9207;
    public static final int SegmentTabLayout_tl_tab_width=9208;
    public static final int SegmentTabLayout_tl_textAllCaps=9209;
    public static final int SegmentTabLayout_tl_textBold=9210;
    public static final int SegmentTabLayout_tl_textSelectColor=9211;
    public static final int SegmentTabLayout_tl_textUnselectColor=9212;
    public static final int SegmentTabLayout_tl_textsize=9213;
    public static final int SimpleDraweeView_actualImageResource=9214;
    public static final int SimpleDraweeView_actualImageScaleType=9215;
    public static final int SimpleDraweeView_actualImageUri=9216;
    public static final int SimpleDraweeView_backgroundImage=9217;
    public static final int SimpleDraweeView_fadeDuration=9218;
    public static final int SimpleDraweeView_failureImage=9219;
    public static final int SimpleDraweeView_failureImageScaleType=9220;
    public static final int SimpleDraweeView_overlayImage=9221;
    public static final int SimpleDraweeView_placeholderImage=9222;
    public static final int SimpleDraweeView_placeholderImageScaleType=9223;
    public static final int SimpleDraweeView_pressedStateOverlayImage=9224;
    public static final int SimpleDraweeView_progressBarAutoRotateInterval=9225;
    public static final int SimpleDraweeView_progressBarImage=9226;
    public static final int SimpleDraweeView_progressBarImageScaleType=9227;
    public static final int SimpleDraweeView_retryImage=9228;
    public static final int SimpleDraweeView_retryImageScaleType=9229;
    public static final int SimpleDraweeView_roundAsCircle=9230;
    public static final int SimpleDraweeView_roundBottomLeft=9231;
    public static final int SimpleDraweeView_roundBottomRight=9232;
    public static final int SimpleDraweeView_roundTopLeft=9233;
    public static final int SimpleDraweeView_roundTopRight=9234;
    public static final int SimpleDraweeView_roundWithOverlayColor=9235;
    public static final int SimpleDraweeView_roundedCornerRadius=9236;
    public static final int SimpleDraweeView_roundingBorderColor=9237;
    public static final int SimpleDraweeView_roundingBorderPadding=9238;
    public static final int SimpleDraweeView_roundingBorderWidth=9239;
    public static final int SimpleDraweeView_viewAspectRatio=9240;
    public static final int SlidingTabLayout_tl_divider_color=9241;
    public static final int SlidingTabLayout_tl_divider_padding=9242;
    public static final int SlidingTabLayout_tl_divider_width=9243;
    public static final int SlidingTabLayout_tl_indicator_color=9244;
    public static final int SlidingTabLayout_tl_indicator_corner_radius=9245;
    public static final int SlidingTabLayout_tl_indicator_gravity=9246;
    public static final int SlidingTabLayout_tl_indicator_height=9247;
    public static final int SlidingTabLayout_tl_indicator_margin_bottom=9248;
    public static final int SlidingTabLayout_tl_indicator_margin_left=9249;
    public static final int SlidingTabLayout_tl_indicator_margin_right=9250;
    public static final int SlidingTabLayout_tl_indicator_margin_top=9251;
    public static final int SlidingTabLayout_tl_indicator_style=9252;
    public static final int SlidingTabLayout_tl_indicator_width=9253;
    public static final int SlidingTabLayout_tl_indicator_width_equal_title=9254;
    public static final int SlidingTabLayout_tl_tab_padding=9255;
    public static final int SlidingTabLayout_tl_tab_space_equal=9256;
    public static final int SlidingTabLayout_tl_tab_width=9257;
    public static final int SlidingTabLayout_tl_textAllCaps=9258;
    public static final int SlidingTabLayout_tl_textBold=9259;
    public static final int SlidingTabLayout_tl_textSelectColor=9260;
    public static final int SlidingTabLayout_tl_textUnselectColor=9261;
    public static final int SlidingTabLayout_tl_textsize=9262;
    public static final int SlidingTabLayout_tl_underline_color=9263;
    public static final int SlidingTabLayout_tl_underline_gravity=9264;
    public static final int SlidingTabLayout_tl_underline_height=9265;
    public static final int Snackbar_snackbarButtonStyle=9266;
    public static final int Snackbar_snackbarStyle=9267;
    public static final int SnackbarLayout_android_maxWidth=9268;
    public static final int SnackbarLayout_elevation=9269;
    public static final int SnackbarLayout_maxActionInlineWidth=9270;
    /**
     * Within this group the values do not follow name order. dropDownWidth is 9274, while entries,
     * popupBackground and prompt are 9271 to 9273, and popupTheme closes the run at 9275. A value
     * cannot be worked out from a name's sorted position.
     */
    public static final int Spinner_android_dropDownWidth=9274;
    public static final int Spinner_android_entries=9271;
    public static final int Spinner_android_popupBackground=9272;
    public static final int Spinner_android_prompt=9273;
    public static final int Spinner_popupTheme=9275;
    public static final int SquareProgress_spColor=9276;
    public static final int StackCardsView_alphaFactor=9277;
    public static final int StackCardsView_dismissAlpha=9278;
    public static final int StackCardsView_dismissFactor=9279;
    public static final int StackCardsView_dragSensitivity=9280;
    public static final int StackCardsView_edgeHeight=9281;
    public static final int StackCardsView_itemHeight=9282;
    public static final int StackCardsView_itemWidth=9283;
    public static final int StackCardsView_maxVisibleCnt=9284;
    public static final int StackCardsView_scaleFactor=9285;
    /**
     * The same holds here: dither is the lowest at 9286 and exitFadeDuration the highest at 9291.
     * The names sort differently from their values.
     */
    public static final int StateListDrawable_android_constantSize=9289;
    public static final int StateListDrawable_android_dither=9286;
    public static final int StateListDrawable_android_enterFadeDuration=9290;
    public static final int StateListDrawable_android_exitFadeDuration=9291;
    public static final int StateListDrawable_android_variablePadding=9288;
    public static final int StateListDrawable_android_visible=9287;
    public static final int StateListDrawableItem_android_drawable=9292;
    public static final int StrokeTextView_innnerColor=9293;
    public static final int StrokeTextView_outerColor=9294;
    public static final int SwipeLayout_bottomEdgeSwipeOffset=9295;
    public static final int SwipeLayout_clickToClose=9296;
    public static final int SwipeLayout_drag_edge=9297;
    public static final int SwipeLayout_leftEdgeSwipeOffset=9298;
    public static final int SwipeLayout_rightEdgeSwipeOffset=9299;
    public static final int SwipeLayout_show_mode=9300;
    public static final int SwipeLayout_topEdgeSwipeOffset=9301;
    public static final int SwipeMenuLayout_contentViewId=9302;
    public static final int SwipeMenuLayout_leftViewId=9303;
    public static final int SwipeMenuLayout_rightViewId=9304;
    /**
     * textOn is 9305 and textOff is 9306, although textOff is listed first.
     */
    public static final int SwitchCompat_android_textOff=9306;
    public static final int SwitchCompat_android_textOn=9305;
    public static final int SwitchCompat_android_thumb=9307;
    public static final int SwitchCompat_showText=9308;
    public static final int SwitchCompat_splitTrack=9309;
    public static final int SwitchCompat_switchMinWidth=9310;
    public static final int SwitchCompat_switchPadding=9311;
    public static final int SwitchCompat_switchTextAppearance=9312;
    public static final int SwitchCompat_thumbTextPadding=9313;
    public static final int SwitchCompat_thumbTint=9314;
    public static final int SwitchCompat_thumbTintMode=9315;
    public static final int SwitchCompat_track=9316;
    public static final int SwitchCompat_trackTint=9317;
    public static final int SwitchCompat_trackTintMode=9318;
    public static final int TabItem_android_icon=9319;
    public static final int TabItem_android_layout=9320;
    public static final int TabItem_android_text=9321;
    public static final int TabLayout_tabBackground=9322;
    public static final int TabLayout_tabContentStart=9323;
    public static final int TabLayout_tabGravity=9324;
    public static final int TabLayout_tabIconTint=9325;
    public static final int TabLayout_tabIconTintMode=9326;
    public static final int TabLayout_tabIndicator=9327;
    public static final int TabLayout_tabIndicatorAnimationDuration=9328;
    public static final int TabLayout_tabIndicatorColor=9329;
    public static final int TabLayout_tabIndicatorFullWidth=9330;
    public static final int TabLayout_tabIndicatorGravity=9331;
    public static final int TabLayout_tabIndicatorHeight=9332;
    public static final int TabLayout_tabInlineLabel=9333;
    public static final int TabLayout_tabMaxWidth=9334;
    public static final int TabLayout_tabMinWidth=9335;
    public static final int TabLayout_tabMode=9336;
    public static final int TabLayout_tabPadding=9337;
    public static final int TabLayout_tabPaddingBottom=9338;
    public static final int TabLayout_tabPaddingEnd=9339;
    public static final int TabLayout_tabPaddingStart=9340;
    public static final int TabLayout_tabPaddingTop=9341;
    public static final int TabLayout_tabRippleColor=9342;
    public static final int TabLayout_tabSelectedTextColor=9343;
    public static final int TabLayout_tabTextAppearance=9344;
    public static final int TabLayout_tabTextColor=9345;
    public static final int TabLayout_tabUnboundedRipple=9346;
    public static final int TagFlowLayout_auto_select_effect=9347;
    public static final int TagFlowLayout_gravity=9348;
    public static final int TagFlowLayout_max_select=9349;
    /**
     * The android_ entries of TextAppearance take 9350 to 9360, with textSize lowest and
     * fontFamily highest. The two names without the android_ prefix follow at 9361 and 9362.
     */
    public static final int TextAppearance_android_fontFamily=9360;
    public static final int TextAppearance_android_shadowColor=9356;
    public static final int TextAppearance_android_shadowDx=9357;
    public static final int TextAppearance_android_shadowDy=9358;
    public static final int TextAppearance_android_shadowRadius=9359;
    public static final int TextAppearance_android_textColor=9353;
    public static final int TextAppearance_android_textColorHint=9354;
    public static final int TextAppearance_android_textColorLink=9355;
    public static final int TextAppearance_android_textSize=9350;
    public static final int TextAppearance_android_textStyle=9352;
    public static final int TextAppearance_android_typeface=9351;
    public static final int TextAppearance_fontFamily=9361;
    public static final int TextAppearance_textAllCaps=9362;
    /**
     * textColorHint is 9363 and hint is 9364, so the group starts with the second line.
     */
    public static final int TextInputLayout_android_hint=9364;
    public static final int TextInputLayout_android_textColorHint=9363;
    public static final int TextInputLayout_boxBackgroundColor=9365;
    public static final int TextInputLayout_boxBackgroundMode=9366;
    public static final int TextInputLayout_boxCollapsedPaddingTop=9367;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd=9368;
    public static final int TextInputLayout_boxCornerRadiusBottomStart=9369;
    public static final int TextInputLayout_boxCornerRadiusTopEnd=9370;
    public static final int TextInputLayout_boxCornerRadiusTopStart=9371;
    public static final int TextInputLayout_boxStrokeColor=9372;
    public static final int TextInputLayout_boxStrokeWidth=9373;
    public static final int TextInputLayout_counterEnabled=9374;
    public static final int TextInputLayout_counterMaxLength=9375;
    public static final int TextInputLayout_counterOverflowTextAppearance=9376;
    public static final int TextInputLayout_counterTextAppearance=9377;
    public static final int TextInputLayout_errorEnabled=9378;
    public static final int TextInputLayout_errorTextAppearance=9379;
    public static final int TextInputLayout_helperText=9380;
    public static final int TextInputLayout_helperTextEnabled=9381;
    public static final int TextInputLayout_helperTextTextAppearance=9382;
    public static final int TextInputLayout_hintAnimationEnabled=9383;
    public static final int TextInputLayout_hintEnabled=9384;
    public static final int TextInputLayout_hintTextAppearance=9385;
    public static final int TextInputLayout_passwordToggleContentDescription=9386;
    public static final int TextInputLayout_passwordToggleDrawable=9387;
    public static final int TextInputLayout_passwordToggleEnabled=9388;
    public static final int TextInputLayout_passwordToggleTint=9389;
    public static final int TextInputLayout_passwordToggleTintMode=9390;
    public static final int ThemeEnforcement_android_textAppearance=9391;
    public static final int ThemeEnforcement_enforceMaterialTheme=9392;
    public static final int ThemeEnforcement_enforceTextAppearance=9393;
    public static final int Toolbar_android_gravity=9394;
    public static final int Toolbar_android_minHeight=9395;
    public static final int Toolbar_buttonGravity=9396;
    public static final int Toolbar_collapseContentDescription=9397;
    public static final int Toolbar_collapseIcon=9398;
    public static final int Toolbar_contentInsetEnd=9399;
    public static final int Toolbar_contentInsetEndWithActions=9400;
    public static final int Toolbar_contentInsetLeft=9401;
    public static final int Toolbar_contentInsetRight=9402;
    public static final int Toolbar_contentInsetStart=9403;
    public static final int Toolbar_contentInsetStartWithNavigation=9404;
    public static final int Toolbar_logo=9405;
    public static final int Toolbar_logoDescription=9406;
    public static final int Toolbar_maxButtonHeight=9407;
    public static final int Toolbar_navigationContentDescription=9408;
    public static final int Toolbar_navigationIcon=9409;
    public static final int Toolbar_popupTheme=9410;
    public static final int Toolbar_subtitle=9411;
    public static final int Toolbar_subtitleTextAppearance=9412;
    public static final int Toolbar_subtitleTextColor=9413;
    public static final int Toolbar_title=9414;
    public static final int Toolbar_titleMargin=9415;
    public static final int Toolbar_titleMarginBottom=9416;
    public static final int Toolbar_titleMarginEnd=9417;
    public static final int Toolbar_titleMarginStart=9418;
    public static final int Toolbar_titleMarginTop=9419;
    public static final int Toolbar_titleMargins=9420;
    public static final int Toolbar_titleTextAppearance=9421;
    public static final int Toolbar_titleTextColor=9422;
    /**
     * focusable is 9424 and theme is 9423, reversing their listed order. The non-android_ names of
     * View follow at 9425 to 9427.
     */
    public static final int View_android_focusable=9424;
    public static final int View_android_theme=9423;
    public static final int View_paddingEnd=9425;
    public static final int View_paddingStart=9426;
    public static final int View_theme=9427;
    public static final int ViewBackgroundHelper_android_background=9428;
    public static final int ViewBackgroundHelper_backgroundTint=9429;
    public static final int ViewBackgroundHelper_backgroundTintMode=9430;
    /**
     * inflatedId is 9433 and layout is 9432, so the last two lines of this group are swapped
     * relative to their values.
     */
    public static final int ViewStubCompat_android_id=9431;
    public static final int ViewStubCompat_android_inflatedId=9433;
    public static final int ViewStubCompat_android_layout=9432;
    /**
     * android_scaleType takes the group's first value, 9434, even though AutoPlayTime is listed
     * above it. The remaining XBanner names then run in listed order from 9435 to 9465.
     */
    public static final int XBanner_AutoPlayTime=9435;
    public static final int XBanner_android_scaleType=9434;
    public static final int XBanner_bannerBottomMargin=9436;
    public static final int XBanner_clipChildrenLeftMargin=9437;
    public static final int XBanner_clipChildrenRightMargin=9438;
    public static final int XBanner_clipChildrenTopBottomMargin=9439;
    public static final int XBanner_indicatorDrawable=9440;
    public static final int XBanner_isAutoPlay=9441;
    public static final int XBanner_isClickSide=9442;
    public static final int XBanner_isClipChildrenMode=9443;
    public static final int XBanner_isClipChildrenModeLessThree=9444;
    public static final int XBanner_isHandLoop=9445;
    public static final int XBanner_isShowIndicatorOnlyOne=9446;
    public static final int XBanner_isShowNumberIndicator=9447;
    public static final int XBanner_isShowTips=9448;
    public static final int XBanner_isTipsMarquee=9449;
    public static final int XBanner_numberIndicatorBacgroud=9450;
    public static final int XBanner_pageChangeDuration=9451;
    public static final int XBanner_placeholderDrawable=9452;
    public static final int XBanner_pointContainerLeftRightPadding=9453;
    public static final int XBanner_pointContainerPosition=9454;
    public static final int XBanner_pointLeftRightPadding=9455;
    public static final int XBanner_pointNormal=9456;
    public static final int XBanner_pointSelect=9457;
    public static final int XBanner_pointTopBottomPadding=9458;
    public static final int XBanner_pointsContainerBackground=9459;
    public static final int XBanner_pointsPosition=9460;
    public static final int XBanner_pointsVisibility=9461;
    public static final int XBanner_showIndicatorInCenter=9462;
    public static final int XBanner_tipTextColor=9463;
    public static final int XBanner_tipTextSize=9464;
    public static final int XBanner_viewpagerMargin=9465;
    /**
     * Names starting with a lowercase letter come after all the capitalised ones. This follows
     * plain character order, in which uppercase letters sort before lowercase. Their values
     * continue the same run from 9466.
     */
    public static final int card_bottomMarginTop=9466;
    public static final int card_itemMarginTop=9467;
    public static final int card_widthHeightRate=9468;
    public static final int card_yOffsetStep=9469;
    public static final int sensitive_viewpager_snap_distance_percent=9470;
    public static final int sensitive_viewpager_snap_duration=9471;
    public static final int sensitive_viewpager_snap_velocity=9472;
    /**
     * The values of this group do not follow name order. textAppearance is the lowest at 9473 and
     * shadowRadius is 9482. The ticker_-specific names finish the run at 9483 to 9485, which is
     * the highest value in the class.
     */
    public static final int ticker_TickerView_android_gravity=9477;
    public static final int ticker_TickerView_android_shadowColor=9479;
    public static final int ticker_TickerView_android_shadowDx=9480;
    public static final int ticker_TickerView_android_shadowDy=9481;
    public static final int ticker_TickerView_android_shadowRadius=9482;
    public static final int ticker_TickerView_android_text=9478;
    public static final int ticker_TickerView_android_textAppearance=9473;
    public static final int ticker_TickerView_android_textColor=9476;
    public static final int ticker_TickerView_android_textSize=9474;
    public static final int ticker_TickerView_android_textStyle=9475;
    public static final int ticker_TickerView_ticker_animateMeasurementChange=9483;
    public static final int ticker_TickerView_ticker_animationDuration=9484;
    public static final int ticker_TickerView_ticker_defaultCharacterList=9485;
  }
}
