/*
 * Assigns integer identifiers to style names and to styled-attribute names, held as public static
 * final int fields in two nested classes, style and styleable, with no methods and no mutable
 * state. Every field is a primitive final set from a literal, so each is a compile-time constant
 * that the Java compiler copies into any class that reads it. That is why callers can use these
 * names where constants are required, such as switch case labels or annotation arguments. Reading
 * a constant this way does not load or initialize the holder class, so there is nothing to set up
 * and no call order to keep.
 */
package com.calnoria.chating.view.activity;

/**
 * Declares no fields of its own and only groups the two nested classes, so every value is reached
 * as R2.style.Name or R2.styleable.Name. Because the values are inlined into callers at compile
 * time, changing any number here only takes effect in classes that are recompiled against the new
 * file; class files built earlier keep the old value.
 */
public final class R2 {
  /**
   * Values run from 8505 to 8545 with no gaps, in the same order as the declarations, one number
   * per name for 41 names. If these constants ever share a switch with other constants, their
   * values must differ, since two equal case labels in one switch do not compile. For that reason,
   * any new entry needs a number not already used here.
   */
  public static final class style {
    /**
     * Opens the style run at 8505. This entry and the next two have a single name segment, while
     * later names join several segments with underscores, for example AlertDialog_AppCompat_Light.
     * The names are only identifiers, so code has to match them exactly.
     */
    public static final int ActivityBlackBg = 8505;

    public static final int ActivityDialog = 8506;

    public static final int ActivityDialogNoBg = 8507;

    public static final int AlertDialog_AppCompat = 8508;

    public static final int AlertDialog_AppCompat_Light = 8509;

    public static final int Animation_AppCompat_Dialog = 8510;

    public static final int Animation_AppCompat_DropDownUp = 8511;

    public static final int Animation_AppCompat_Tooltip = 8512;

    public static final int Animation_Design_BottomSheetDialog = 8513;

    /**
     * AppTheme takes 8514, and the four names that extend it with an underscore suffix take the
     * next four numbers, 8515 to 8518. Nothing in the values links a child to its parent; the
     * relationship shows only in the name text.
     */
    public static final int AppTheme = 8514;

    public static final int AppTheme_Button = 8515;

    public static final int AppTheme_ProgressBar = 8516;

    public static final int AppTheme_TextViewHeader = 8517;

    public static final int AppTheme_TextViewTitle = 8518;

    /**
     * Entries from here to the end of the class carry a Base_ prefix and repeat names declared
     * above without it. For example, AlertDialog_AppCompat is 8508 while
     * Base_AlertDialog_AppCompat is 8519, so the two are distinct identifiers and code must pick
     * the exact variant it means.
     */
    public static final int Base_AlertDialog_AppCompat = 8519;

    public static final int Base_AlertDialog_AppCompat_Light = 8520;

    public static final int Base_Animation_AppCompat_Dialog = 8521;

    public static final int Base_Animation_AppCompat_DropDownUp = 8522;

    public static final int Base_Animation_AppCompat_Tooltip = 8523;

    public static final int Base_CardView = 8524;

    public static final int Base_DialogWindowTitle_AppCompat = 8525;

    public static final int Base_DialogWindowTitleBackground_AppCompat = 8526;

    public static final int Base_TextAppearance_AppCompat = 8527;

    public static final int Base_TextAppearance_AppCompat_Body1 = 8528;

    public static final int Base_TextAppearance_AppCompat_Body2 = 8529;

    public static final int Base_TextAppearance_AppCompat_Button = 8530;

    public static final int Base_TextAppearance_AppCompat_Caption = 8531;

    public static final int Base_TextAppearance_AppCompat_Display1 = 8532;

    public static final int Base_TextAppearance_AppCompat_Display2 = 8533;

    public static final int Base_TextAppearance_AppCompat_Display3 = 8534;

    public static final int Base_TextAppearance_AppCompat_Display4 = 8535;

    public static final int Base_TextAppearance_AppCompat_Headline = 8536;

    public static final int Base_TextAppearance_AppCompat_Inverse = 8537;

    public static final int Base_TextAppearance_AppCompat_Large = 8538;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 8539;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8540;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8541;

    public static final int Base_TextAppearance_AppCompat_Medium = 8542;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8543;

    public static final int Base_TextAppearance_AppCompat_Menu = 8544;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 8545;
  }

  /**
   * Values run from 10088 to 10401 across 314 names, but, unlike style, declaration order does not
   * always follow value order. Inside several groups the names are listed alphabetically while
   * their numbers are permuted, for example Spinner, StateListDrawable and TextAppearance. Code
   * that needs ordering should therefore look values up by name rather than assume source order
   * matches numeric order.
   */
  public static final class styleable {
    /**
     * In most names the text before the first underscore names the group, here SearchView, and the
     * rest names the attribute, here closeIcon. The thirteen SearchView entries take 10088 to
     * 10100 in declaration order.
     */
    public static final int SearchView_closeIcon = 10088;

    public static final int SearchView_commitIcon = 10089;

    public static final int SearchView_defaultQueryHint = 10090;

    public static final int SearchView_goIcon = 10091;

    public static final int SearchView_iconifiedByDefault = 10092;

    public static final int SearchView_layout = 10093;

    public static final int SearchView_queryBackground = 10094;

    public static final int SearchView_queryHint = 10095;

    public static final int SearchView_searchHintIcon = 10096;

    public static final int SearchView_searchIcon = 10097;

    public static final int SearchView_submitBackground = 10098;

    public static final int SearchView_suggestionRowLayout = 10099;

    public static final int SearchView_voiceIcon = 10100;

    /**
     * SegmentTabLayout and SlidingTabLayout both define tl_ attributes with matching suffixes, but
     * their values differ. For example, SegmentTabLayout_tl_divider_color is 10104 and
     * SlidingTabLayout_tl_divider_color is 10152, so the group prefix is part of the identity and
     * the two cannot be swapped.
     */
    public static final int SegmentTabLayout_tl_bar_color = 10101;

    public static final int SegmentTabLayout_tl_bar_stroke_color = 10102;

    public static final int SegmentTabLayout_tl_bar_stroke_width = 10103;

    public static final int SegmentTabLayout_tl_divider_color = 10104;

    public static final int SegmentTabLayout_tl_divider_padding = 10105;

    public static final int SegmentTabLayout_tl_divider_width = 10106;

    public static final int SegmentTabLayout_tl_indicator_anim_duration = 10107;

    public static final int SegmentTabLayout_tl_indicator_anim_enable = 10108;

    public static final int SegmentTabLayout_tl_indicator_bounce_enable = 10109;

    public static final int SegmentTabLayout_tl_indicator_color = 10110;

    public static final int SegmentTabLayout_tl_indicator_corner_radius = 10111;

    public static final int SegmentTabLayout_tl_indicator_height = 10112;

    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 10113;

    public static final int SegmentTabLayout_tl_indicator_margin_left = 10114;

    public static final int SegmentTabLayout_tl_indicator_margin_right = 10115;

    public static final int SegmentTabLayout_tl_indicator_margin_top = 10116;

    public static final int SegmentTabLayout_tl_tab_padding = 10117;

    public static final int SegmentTabLayout_tl_tab_space_equal = 10118;

    public static final int SegmentTabLayout_tl_tab_width = 10119;

    public static final int SegmentTabLayout_tl_textAllCaps = 10120;

    public static final int SegmentTabLayout_tl_textBold = 10121;

    public static final int SegmentTabLayout_tl_textSelectColor = 10122;

    public static final int SegmentTabLayout_tl_textUnselectColor = 10123;

    public static final int SegmentTabLayout_tl_textsize = 10124;

    /**
     * The SimpleDraweeView group takes 10125 to 10151, 27 consecutive values in declaration order.
     * It sits between the two tab layout groups, so their numbers do not form one continuous tl_
     * range.
     */
    public static final int SimpleDraweeView_actualImageResource = 10125;

    public static final int SimpleDraweeView_actualImageScaleType = 10126;

    public static final int SimpleDraweeView_actualImageUri = 10127;

    public static final int SimpleDraweeView_backgroundImage = 10128;

    public static final int SimpleDraweeView_fadeDuration = 10129;

    public static final int SimpleDraweeView_failureImage = 10130;

    public static final int SimpleDraweeView_failureImageScaleType = 10131;

    public static final int SimpleDraweeView_overlayImage = 10132;

    public static final int SimpleDraweeView_placeholderImage = 10133;

    public static final int SimpleDraweeView_placeholderImageScaleType = 10134;

    public static final int SimpleDraweeView_pressedStateOverlayImage = 10135;

    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 10136;

    public static final int SimpleDraweeView_progressBarImage = 10137;

    public static final int SimpleDraweeView_progressBarImageScaleType = 10138;

    public static final int SimpleDraweeView_retryImage = 10139;

    public static final int SimpleDraweeView_retryImageScaleType = 10140;

    public static final int SimpleDraweeView_roundAsCircle = 10141;

    public static final int SimpleDraweeView_roundBottomLeft = 10142;

    public static final int SimpleDraweeView_roundBottomRight = 10143;

    public static final int SimpleDraweeView_roundTopLeft = 10144;

    public static final int SimpleDraweeView_roundTopRight = 10145;

    public static final int SimpleDraweeView_roundWithOverlayColor = 10146;

    public static final int SimpleDraweeView_roundedCornerRadius = 10147;

    public static final int SimpleDraweeView_roundingBorderColor = 10148;

    public static final int SimpleDraweeView_roundingBorderPadding = 10149;

    public static final int SimpleDraweeView_roundingBorderWidth = 10150;

    public static final int SimpleDraweeView_viewAspectRatio = 10151;

    /**
     * SlidingTabLayout has attributes that SegmentTabLayout lacks, such as tl_indicator_style,
     * tl_indicator_gravity and the tl_underline_ entries. Its values run 10152 to 10176 in
     * declaration order.
     */
    public static final int SlidingTabLayout_tl_divider_color = 10152;

    public static final int SlidingTabLayout_tl_divider_padding = 10153;

    public static final int SlidingTabLayout_tl_divider_width = 10154;

    public static final int SlidingTabLayout_tl_indicator_color = 10155;

    public static final int SlidingTabLayout_tl_indicator_corner_radius = 10156;

    public static final int SlidingTabLayout_tl_indicator_gravity = 10157;

    public static final int SlidingTabLayout_tl_indicator_height = 10158;

    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 10159;

    public static final int SlidingTabLayout_tl_indicator_margin_left = 10160;

    public static final int SlidingTabLayout_tl_indicator_margin_right = 10161;

    public static final int SlidingTabLayout_tl_indicator_margin_top = 10162;

    public static final int SlidingTabLayout_tl_indicator_style = 10163;

    public static final int SlidingTabLayout_tl_indicator_width = 10164;

    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 10165;

    public static final int SlidingTabLayout_tl_tab_padding = 10166;

    public static final int SlidingTabLayout_tl_tab_space_equal = 10167;

    public static final int SlidingTabLayout_tl_tab_width = 10168;

    public static final int SlidingTabLayout_tl_textAllCaps = 10169;

    public static final int SlidingTabLayout_tl_textBold = 10170;

    public static final int SlidingTabLayout_tl_textSelectColor = 10171;

    public static final int SlidingTabLayout_tl_textUnselectColor = 10172;

    public static final int SlidingTabLayout_tl_textsize = 10173;

    public static final int SlidingTabLayout_tl_underline_color = 10174;

    public static final int SlidingTabLayout_tl_underline_gravity = 10175;

    public static final int SlidingTabLayout_tl_underline_height = 10176;

    /**
     * Snackbar and SnackbarLayout are separate groups even though one name starts with the other.
     * A search by the text prefix Snackbar would match all five entries from 10177 to 10181, not
     * just the first two.
     */
    public static final int Snackbar_snackbarButtonStyle = 10177;

    public static final int Snackbar_snackbarStyle = 10178;

    /**
     * Following the Android resource naming pattern, an android_ segment after the group name
     * marks an attribute from the platform namespace. SnackbarLayout_elevation, which has no such
     * segment, is a different name, so the two kinds must not be merged when names are matched.
     */
    public static final int SnackbarLayout_android_maxWidth = 10179;

    public static final int SnackbarLayout_elevation = 10180;

    public static final int SnackbarLayout_maxActionInlineWidth = 10181;

    /**
     * This group is listed alphabetically, but its numbers are not in that order. dropDownWidth is
     * declared first yet holds 10185, while entries holds 10182, popupBackground 10183, prompt
     * 10184 and popupTheme 10186. Sorted by value, the order is entries, popupBackground, prompt,
     * dropDownWidth, popupTheme.
     */
    public static final int Spinner_android_dropDownWidth = 10185;

    public static final int Spinner_android_entries = 10182;

    public static final int Spinner_android_popupBackground = 10183;

    public static final int Spinner_android_prompt = 10184;

    public static final int Spinner_popupTheme = 10186;

    public static final int SquareProgress_spColor = 10187;

    /**
     * The StackCardsView group takes 10188 to 10196, nine values in declaration order, directly
     * after the single SquareProgress entry at 10187.
     */
    public static final int StackCardsView_alphaFactor = 10188;

    public static final int StackCardsView_dismissAlpha = 10189;

    public static final int StackCardsView_dismissFactor = 10190;

    public static final int StackCardsView_dragSensitivity = 10191;

    public static final int StackCardsView_edgeHeight = 10192;

    public static final int StackCardsView_itemHeight = 10193;

    public static final int StackCardsView_itemWidth = 10194;

    public static final int StackCardsView_maxVisibleCnt = 10195;

    public static final int StackCardsView_scaleFactor = 10196;

    /**
     * The six StateListDrawable values cover 10197 to 10202 in a different order from the names.
     * By value the order is dither 10197, visible 10198, variablePadding 10199, constantSize
     * 10200, enterFadeDuration 10201 and exitFadeDuration 10202, so constantSize, though listed
     * first, is fourth numerically.
     */
    public static final int StateListDrawable_android_constantSize = 10200;

    public static final int StateListDrawable_android_dither = 10197;

    public static final int StateListDrawable_android_enterFadeDuration = 10201;

    public static final int StateListDrawable_android_exitFadeDuration = 10202;

    public static final int StateListDrawable_android_variablePadding = 10199;

    public static final int StateListDrawable_android_visible = 10198;

    /**
     * StateListDrawableItem is a separate group from StateListDrawable, despite the shared prefix
     * text, and has one entry at 10203.
     */
    public static final int StateListDrawableItem_android_drawable = 10203;

    public static final int StrokeTextView_innnerColor = 10204;

    public static final int StrokeTextView_outerColor = 10205;

    public static final int SwipeLayout_bottomEdgeSwipeOffset = 10206;

    public static final int SwipeLayout_clickToClose = 10207;

    public static final int SwipeLayout_drag_edge = 10208;

    public static final int SwipeLayout_leftEdgeSwipeOffset = 10209;

    public static final int SwipeLayout_rightEdgeSwipeOffset = 10210;

    public static final int SwipeLayout_show_mode = 10211;

    public static final int SwipeLayout_topEdgeSwipeOffset = 10212;

    public static final int SwipeMenuLayout_contentViewId = 10213;

    public static final int SwipeMenuLayout_leftViewId = 10214;

    public static final int SwipeMenuLayout_rightViewId = 10215;

    /**
     * Here textOff holds 10217 and textOn 10216, so the first two SwitchCompat declarations are
     * swapped relative to their values. From android_thumb at 10218 onward the group follows
     * declaration order up to 10229.
     */
    public static final int SwitchCompat_android_textOff = 10217;

    public static final int SwitchCompat_android_textOn = 10216;

    public static final int SwitchCompat_android_thumb = 10218;

    public static final int SwitchCompat_showText = 10219;

    public static final int SwitchCompat_splitTrack = 10220;

    public static final int SwitchCompat_switchMinWidth = 10221;

    public static final int SwitchCompat_switchPadding = 10222;

    public static final int SwitchCompat_switchTextAppearance = 10223;

    public static final int SwitchCompat_thumbTextPadding = 10224;

    public static final int SwitchCompat_thumbTint = 10225;

    public static final int SwitchCompat_thumbTintMode = 10226;

    public static final int SwitchCompat_track = 10227;

    public static final int SwitchCompat_trackTint = 10228;

    public static final int SwitchCompat_trackTintMode = 10229;

    public static final int TabItem_android_icon = 10230;

    public static final int TabItem_android_layout = 10231;

    public static final int TabItem_android_text = 10232;

    /**
     * The TabLayout group, 10233 to 10257, follows declaration order. It is distinct from the
     * SegmentTabLayout and SlidingTabLayout groups above and shares none of their tl_ names.
     */
    public static final int TabLayout_tabBackground = 10233;

    public static final int TabLayout_tabContentStart = 10234;

    public static final int TabLayout_tabGravity = 10235;

    public static final int TabLayout_tabIconTint = 10236;

    public static final int TabLayout_tabIconTintMode = 10237;

    public static final int TabLayout_tabIndicator = 10238;

    public static final int TabLayout_tabIndicatorAnimationDuration = 10239;

    public static final int TabLayout_tabIndicatorColor = 10240;

    public static final int TabLayout_tabIndicatorFullWidth = 10241;

    public static final int TabLayout_tabIndicatorGravity = 10242;

    public static final int TabLayout_tabIndicatorHeight = 10243;

    public static final int TabLayout_tabInlineLabel = 10244;

    public static final int TabLayout_tabMaxWidth = 10245;

    public static final int TabLayout_tabMinWidth = 10246;

    public static final int TabLayout_tabMode = 10247;

    public static final int TabLayout_tabPadding = 10248;

    public static final int TabLayout_tabPaddingBottom = 10249;

    public static final int TabLayout_tabPaddingEnd = 10250;

    public static final int TabLayout_tabPaddingStart = 10251;

    public static final int TabLayout_tabPaddingTop = 10252;

    public static final int TabLayout_tabRippleColor = 10253;

    public static final int TabLayout_tabSelectedTextColor = 10254;

    public static final int TabLayout_tabTextAppearance = 10255;

    public static final int TabLayout_tabTextColor = 10256;

    public static final int TabLayout_tabUnboundedRipple = 10257;

    public static final int TagFlowLayout_auto_select_effect = 10258;

    public static final int TagFlowLayout_gravity = 10259;

    public static final int TagFlowLayout_max_select = 10260;

    /**
     * TextAppearance splits into eleven android_ entries numbered 10261 to 10271 in a permuted
     * order, followed by two unprefixed entries at 10272 and 10273. By value the order is
     * textSize, typeface, textStyle, textColor, textColorHint, textColorLink, shadowColor,
     * shadowDx, shadowDy, shadowRadius, fontFamily. TextAppearance_android_fontFamily (10271) and
     * TextAppearance_fontFamily (10272) are separate identifiers.
     */
    public static final int TextAppearance_android_fontFamily = 10271;

    public static final int TextAppearance_android_shadowColor = 10267;

    public static final int TextAppearance_android_shadowDx = 10268;

    public static final int TextAppearance_android_shadowDy = 10269;

    public static final int TextAppearance_android_shadowRadius = 10270;

    public static final int TextAppearance_android_textColor = 10264;

    public static final int TextAppearance_android_textColorHint = 10265;

    public static final int TextAppearance_android_textColorLink = 10266;

    public static final int TextAppearance_android_textSize = 10261;

    public static final int TextAppearance_android_textStyle = 10263;

    public static final int TextAppearance_android_typeface = 10262;

    public static final int TextAppearance_fontFamily = 10272;

    public static final int TextAppearance_textAllCaps = 10273;

    /**
     * android_hint is listed first but holds 10275, one above android_textColorHint at 10274. The
     * remaining TextInputLayout entries continue in declaration order from 10276 to 10301.
     */
    public static final int TextInputLayout_android_hint = 10275;

    public static final int TextInputLayout_android_textColorHint = 10274;

    public static final int TextInputLayout_boxBackgroundColor = 10276;

    public static final int TextInputLayout_boxBackgroundMode = 10277;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 10278;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 10279;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 10280;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 10281;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 10282;

    public static final int TextInputLayout_boxStrokeColor = 10283;

    public static final int TextInputLayout_boxStrokeWidth = 10284;

    public static final int TextInputLayout_counterEnabled = 10285;

    public static final int TextInputLayout_counterMaxLength = 10286;

    public static final int TextInputLayout_counterOverflowTextAppearance = 10287;

    public static final int TextInputLayout_counterTextAppearance = 10288;

    public static final int TextInputLayout_errorEnabled = 10289;

    public static final int TextInputLayout_errorTextAppearance = 10290;

    public static final int TextInputLayout_helperText = 10291;

    public static final int TextInputLayout_helperTextEnabled = 10292;

    public static final int TextInputLayout_helperTextTextAppearance = 10293;

    public static final int TextInputLayout_hintAnimationEnabled = 10294;

    public static final int TextInputLayout_hintEnabled = 10295;

    public static final int TextInputLayout_hintTextAppearance = 10296;

    public static final int TextInputLayout_passwordToggleContentDescription = 10297;

    public static final int TextInputLayout_passwordToggleDrawable = 10298;

    public static final int TextInputLayout_passwordToggleEnabled = 10299;

    public static final int TextInputLayout_passwordToggleTint = 10300;

    public static final int TextInputLayout_passwordToggleTintMode = 10301;

    /**
     * The three ThemeEnforcement entries at 10302 to 10304 mix one android_ attribute with two
     * unprefixed ones, in declaration order.
     */
    public static final int ThemeEnforcement_android_textAppearance = 10302;

    public static final int ThemeEnforcement_enforceMaterialTheme = 10303;

    public static final int ThemeEnforcement_enforceTextAppearance = 10304;

    /**
     * The Toolbar group runs from 10305 to 10333 in declaration order. Its popupTheme at 10321 is
     * a different identifier from Spinner_popupTheme at 10186, even though the attribute part of
     * the name is the same.
     */
    public static final int Toolbar_android_gravity = 10305;

    public static final int Toolbar_android_minHeight = 10306;

    public static final int Toolbar_buttonGravity = 10307;

    public static final int Toolbar_collapseContentDescription = 10308;

    public static final int Toolbar_collapseIcon = 10309;

    public static final int Toolbar_contentInsetEnd = 10310;

    public static final int Toolbar_contentInsetEndWithActions = 10311;

    public static final int Toolbar_contentInsetLeft = 10312;

    public static final int Toolbar_contentInsetRight = 10313;

    public static final int Toolbar_contentInsetStart = 10314;

    public static final int Toolbar_contentInsetStartWithNavigation = 10315;

    public static final int Toolbar_logo = 10316;

    public static final int Toolbar_logoDescription = 10317;

    public static final int Toolbar_maxButtonHeight = 10318;

    public static final int Toolbar_navigationContentDescription = 10319;

    public static final int Toolbar_navigationIcon = 10320;

    public static final int Toolbar_popupTheme = 10321;

    public static final int Toolbar_subtitle = 10322;

    public static final int Toolbar_subtitleTextAppearance = 10323;

    public static final int Toolbar_subtitleTextColor = 10324;

    public static final int Toolbar_title = 10325;

    public static final int Toolbar_titleMargin = 10326;

    public static final int Toolbar_titleMarginBottom = 10327;

    public static final int Toolbar_titleMarginEnd = 10328;

    public static final int Toolbar_titleMarginStart = 10329;

    public static final int Toolbar_titleMarginTop = 10330;

    public static final int Toolbar_titleMargins = 10331;

    public static final int Toolbar_titleTextAppearance = 10332;

    public static final int Toolbar_titleTextColor = 10333;

    /**
     * View_android_focusable holds 10335 while View_android_theme, declared after it, holds 10334.
     * View_android_theme (10334) and View_theme (10338) are separate entries, so code has to
     * choose between the namespaced and unprefixed forms explicitly.
     */
    public static final int View_android_focusable = 10335;

    public static final int View_android_theme = 10334;

    public static final int View_paddingEnd = 10336;

    public static final int View_paddingStart = 10337;

    public static final int View_theme = 10338;

    public static final int ViewBackgroundHelper_android_background = 10339;

    public static final int ViewBackgroundHelper_backgroundTint = 10340;

    public static final int ViewBackgroundHelper_backgroundTintMode = 10341;

    public static final int ViewPager2_android_orientation = 10342;

    /**
     * ViewStubCompat lists android_inflatedId before android_layout, but inflatedId holds 10345
     * and layout 10344, so by value the order is id, layout, inflatedId.
     */
    public static final int ViewStubCompat_android_id = 10343;

    public static final int ViewStubCompat_android_inflatedId = 10345;

    public static final int ViewStubCompat_android_layout = 10344;

    /**
     * The XBanner group takes 10346 to 10377, 32 consecutive values in declaration order, starting
     * with its single android_ entry. The names are matched exactly as written, including
     * capitalisation such as AutoPlayTime.
     */
    public static final int XBanner_android_scaleType = 10346;

    public static final int XBanner_AutoPlayTime = 10347;

    public static final int XBanner_bannerBottomMargin = 10348;

    public static final int XBanner_clipChildrenLeftMargin = 10349;

    public static final int XBanner_clipChildrenRightMargin = 10350;

    public static final int XBanner_clipChildrenTopBottomMargin = 10351;

    public static final int XBanner_indicatorDrawable = 10352;

    public static final int XBanner_isAutoPlay = 10353;

    public static final int XBanner_isClickSide = 10354;

    public static final int XBanner_isClipChildrenMode = 10355;

    public static final int XBanner_isClipChildrenModeLessThree = 10356;

    public static final int XBanner_isHandLoop = 10357;

    public static final int XBanner_isShowIndicatorOnlyOne = 10358;

    public static final int XBanner_isShowNumberIndicator = 10359;

    public static final int XBanner_isShowTips = 10360;

    public static final int XBanner_isTipsMarquee = 10361;

    public static final int XBanner_numberIndicatorBacgroud = 10362;

    public static final int XBanner_pageChangeDuration = 10363;

    public static final int XBanner_placeholderDrawable = 10364;

    public static final int XBanner_pointContainerLeftRightPadding = 10365;

    public static final int XBanner_pointContainerPosition = 10366;

    public static final int XBanner_pointLeftRightPadding = 10367;

    public static final int XBanner_pointNormal = 10368;

    public static final int XBanner_pointSelect = 10369;

    public static final int XBanner_pointTopBottomPadding = 10370;

    public static final int XBanner_pointsContainerBackground = 10371;

    public static final int XBanner_pointsPosition = 10372;

    public static final int XBanner_pointsVisibility = 10373;

    public static final int XBanner_showIndicatorInCenter = 10374;

    public static final int XBanner_tipTextColor = 10375;

    public static final int XBanner_tipTextSize = 10376;

    public static final int XBanner_viewpagerMargin = 10377;

    /**
     * From here on the group names begin with a lowercase letter, and some contain underscores
     * themselves, such as sensitive_viewpager and ticker_TickerView. Splitting a name at its first
     * underscore therefore does not always recover the group: it yields sensitive or ticker rather
     * than the full group name.
     */
    public static final int card_bottomMarginTop = 10378;

    public static final int card_itemMarginTop = 10379;

    public static final int card_widthHeightRate = 10380;

    public static final int card_yOffsetStep = 10381;

    /**
     * The four heartimageview entries take 10382 to 10385 in declaration order, directly after the
     * four card entries at 10378 to 10381.
     */
    public static final int heartimageview_border_size = 10382;

    public static final int heartimageview_in_border_color = 10383;

    public static final int heartimageview_out_border_color = 10384;

    public static final int heartimageview_shape_type = 10385;

    /**
     * The three sensitive_viewpager entries take 10386 to 10388 in declaration order.
     */
    public static final int sensitive_viewpager_snap_distance_percent = 10386;

    public static final int sensitive_viewpager_snap_duration = 10387;

    public static final int sensitive_viewpager_snap_velocity = 10388;

    /**
     * Unlike TextAppearance, the ticker_TickerView entries keep their values in declaration order,
     * from 10389 to 10401. The ten android_ attributes come first, followed by the three that
     * carry a second ticker_ segment.
     */
    public static final int ticker_TickerView_android_textAppearance = 10389;

    public static final int ticker_TickerView_android_textSize = 10390;

    public static final int ticker_TickerView_android_textStyle = 10391;

    public static final int ticker_TickerView_android_textColor = 10392;

    public static final int ticker_TickerView_android_gravity = 10393;

    public static final int ticker_TickerView_android_text = 10394;

    public static final int ticker_TickerView_android_shadowColor = 10395;

    public static final int ticker_TickerView_android_shadowDx = 10396;

    public static final int ticker_TickerView_android_shadowDy = 10397;

    public static final int ticker_TickerView_android_shadowRadius = 10398;

    public static final int ticker_TickerView_ticker_animateMeasurementChange = 10399;

    public static final int ticker_TickerView_ticker_animationDuration = 10400;

    /**
     * Holds 10401, the highest value in this class and the end of the styleable run. Any entry
     * added later must use a number not already taken here, for the same switch-label reason noted
     * for style.
     */
    public static final int ticker_TickerView_ticker_defaultCharacterList = 10401;
  }
}
