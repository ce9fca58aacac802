/*
 * Holds a fixed table of named int constants in the nested styleable class, with nothing to
 * compute and no state that changes at run time. Each field name joins a group prefix and a suffix
 * with an underscore, and code reads a value by its full name, such as
 * R2.styleable.RatingBar_starCount, which is 10022. Every field is static final with a literal
 * initializer, so each is a compile-time constant that the Java compiler copies into the code that
 * reads it, and it may serve as a switch case label. Fields are listed in name order, not value
 * order, so neighbouring lines can hold values that are far apart.
 */
package com.calnoria.chating.view.activity;

/**
 * Declared final, so no subclass can extend or shadow the table. It has no instance fields, so its
 * members are reached through the class name alone.
 */
public final class R2 {

    /**
     * Static nested class, so its fields are read as R2.styleable.Name without any R2 instance.
     * Because each value is copied into the reading code when that code compiles, a changed value
     * reaches a caller only after the caller is recompiled.
     */
    public static final class styleable {

       /**
        * Hex literals here are ordinary ints: 0x2610 is 2*4096 + 6*256 + 1*16 = 9744, so this
        * group holds 9744 to 9747. It sits above the FontFamily group, whose values are lower,
        * because names sort by character code, and after the shared FontFamily prefix 'F' (70)
        * comes before '_' (95).
        */
       public static final int FontFamilyFont_fontStyle = 0x2610;
       public static final int FontFamilyFont_fontVariationSettings = 0x2611;
       public static final int FontFamilyFont_fontWeight = 0x2612;
       public static final int FontFamilyFont_ttcIndex = 0x2613;
       /**
        * 0x2604 through 0x2609 give 9732 through 9737, six values. In this group name order and
        * value order match, and these are the lowest values in the table.
        */
       public static final int FontFamily_fontProviderAuthority = 0x2604;
       public static final int FontFamily_fontProviderCerts = 0x2605;
       public static final int FontFamily_fontProviderFetchStrategy = 0x2606;
       public static final int FontFamily_fontProviderFetchTimeout = 0x2607;
       public static final int FontFamily_fontProviderPackage = 0x2608;
       public static final int FontFamily_fontProviderQuery = 0x2609;
       /**
        * Written in decimal but continuing the same run as the hex lines around it. 0x2613 above
        * is 9747, these three take 9748 to 9750, and 0x2617 below is 9751. The base of a literal
        * changes nothing at run time, so compare values by number, not by how they are written.
        */
       public static final int ForegroundLinearLayout_android_foreground = 9748;
       public static final int ForegroundLinearLayout_android_foregroundGravity = 9749;
       public static final int ForegroundLinearLayout_foregroundInsidePadding = 9750;
       /**
        * This group spans 0x2617 to 0x262f, which is 9751 to 9775. That is one value per line for
        * 25 names, with name order and value order in step.
        */
       public static final int GenericDraweeHierarchy_actualImageScaleType = 0x2617;
       public static final int GenericDraweeHierarchy_backgroundImage = 0x2618;
       public static final int GenericDraweeHierarchy_fadeDuration = 0x2619;
       public static final int GenericDraweeHierarchy_failureImage = 0x261a;
       public static final int GenericDraweeHierarchy_failureImageScaleType = 0x261b;
       public static final int GenericDraweeHierarchy_overlayImage = 0x261c;
       public static final int GenericDraweeHierarchy_placeholderImage = 0x261d;
       public static final int GenericDraweeHierarchy_placeholderImageScaleType = 0x261e;
       public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 0x261f;
       public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 0x2620;
       public static final int GenericDraweeHierarchy_progressBarImage = 0x2621;
       public static final int GenericDraweeHierarchy_progressBarImageScaleType = 0x2622;
       public static final int GenericDraweeHierarchy_retryImage = 0x2623;
       public static final int GenericDraweeHierarchy_retryImageScaleType = 0x2624;
       public static final int GenericDraweeHierarchy_roundAsCircle = 0x2625;
       public static final int GenericDraweeHierarchy_roundBottomLeft = 0x2626;
       public static final int GenericDraweeHierarchy_roundBottomRight = 0x2627;
       public static final int GenericDraweeHierarchy_roundTopLeft = 0x2628;
       public static final int GenericDraweeHierarchy_roundTopRight = 0x2629;
       public static final int GenericDraweeHierarchy_roundWithOverlayColor = 0x262a;
       public static final int GenericDraweeHierarchy_roundedCornerRadius = 0x262b;
       public static final int GenericDraweeHierarchy_roundingBorderColor = 0x262c;
       public static final int GenericDraweeHierarchy_roundingBorderPadding = 0x262d;
       public static final int GenericDraweeHierarchy_roundingBorderWidth = 0x262e;
       public static final int GenericDraweeHierarchy_viewAspectRatio = 0x262f;
       /**
        * 0x2630 to 0x2635 is 9776 to 9781. The two Gif groups together carry on straight from 9775
        * above and end just before 9782, where GradientColor begins.
        */
       public static final int GifTextureView_gifSource = 0x2630;
       public static final int GifTextureView_isOpaque = 0x2631;
       public static final int GifView_freezesAnimation = 0x2632;
       public static final int GifView_gif = 0x2633;
       public static final int GifView_loopCount = 0x2634;
       public static final int GifView_paused = 0x2635;
       /**
        * GradientColorItem is listed before GradientColor because 'I' (73) sorts before '_' (95).
        * Its values 9794 and 9795 still come after the whole GradientColor run of 9782 to 9793.
        */
       public static final int GradientColorItem_android_color = 9794;
       public static final int GradientColorItem_android_offset = 9795;
       /**
        * In this group name order and value order differ. startColor is lowest at 9782 and endY
        * highest at 9793, while centerColor, first by name, holds 9789. Code must rely on the
        * named constant, never on a field's position in this list.
        */
       public static final int GradientColor_android_centerColor = 9789;
       public static final int GradientColor_android_centerX = 9785;
       public static final int GradientColor_android_centerY = 9786;
       public static final int GradientColor_android_endColor = 9783;
       public static final int GradientColor_android_endX = 9792;
       public static final int GradientColor_android_endY = 9793;
       public static final int GradientColor_android_gradientRadius = 9787;
       public static final int GradientColor_android_startColor = 9782;
       public static final int GradientColor_android_startX = 9790;
       public static final int GradientColor_android_startY = 9791;
       public static final int GradientColor_android_tileMode = 9788;
       public static final int GradientColor_android_type = 9784;
       /**
        * From here on every value is a decimal literal, and groups keep following one another:
        * GridRadioGroup's 9796 to 9798 start one past GradientColorItem's 9795.
        */
       public static final int GridRadioGroup_horizontalSpacing = 9796;
       public static final int GridRadioGroup_numColumns = 9797;
       public static final int GridRadioGroup_verticalSpacing = 9798;
       /**
        * Ten names take 9799 to 9808 in name order. anim_duration sorts after animLengthRand
        * because '_' (95) comes after 'L' (76).
        */
       public static final int HeartLayout_animLength = 9799;
       public static final int HeartLayout_animLengthRand = 9800;
       public static final int HeartLayout_anim_duration = 9801;
       public static final int HeartLayout_bezierFactor = 9802;
       public static final int HeartLayout_heart_height = 9803;
       public static final int HeartLayout_heart_width = 9804;
       public static final int HeartLayout_initX = 9805;
       public static final int HeartLayout_initY = 9806;
       public static final int HeartLayout_xPointFactor = 9807;
       public static final int HeartLayout_xRand = 9808;
       public static final int IMGColorRadio_image_color = 9809;
       public static final int IMGColorRadio_image_stroke_color = 9810;
       public static final int IndexBar_pressBackground = 9811;
       /**
        * Suffixes repeat across groups, so textSize alone is ambiguous. IndexBar_textSize is 9812,
        * RoundProgressBar_textSize is 10064 and ProgressPieView_android_textSize is 9987, so a
        * lookup has to use the full prefixed name.
        */
       public static final int IndexBar_textSize = 9812;
       public static final int LQRNineGridImageView_imgGap = 9813;
       public static final int LeftGiftsItemLayout_left_gift_layout_index = 9814;
       /**
        * The orientation suffix also appears in LinearLayoutCompat_android_orientation (9817),
        * LoopRotarySwitchView_orientation (9833) and RecyclerView_android_orientation (10033),
        * each with its own value.
        */
       public static final int LinearConstraintLayout_android_orientation = 9815;
       /**
        * The Layout sub-group sorts ahead of its parent because 'L' (76) comes before 'a' (97),
        * yet its values 9825 to 9828 follow the parent's 9816 to 9824. Inside it, width is 9826
        * and height 9827, the reverse of their listed order.
        */
       public static final int LinearLayoutCompat_Layout_android_layout_gravity = 9825;
       public static final int LinearLayoutCompat_Layout_android_layout_height = 9827;
       public static final int LinearLayoutCompat_Layout_android_layout_weight = 9828;
       public static final int LinearLayoutCompat_Layout_android_layout_width = 9826;
       public static final int LinearLayoutCompat_android_baselineAligned = 9818;
       public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 9819;
       /**
        * gravity, at 9816, is the lowest value in this group even though it is listed after the
        * two baselineAligned names.
        */
       public static final int LinearLayoutCompat_android_gravity = 9816;
       public static final int LinearLayoutCompat_android_orientation = 9817;
       public static final int LinearLayoutCompat_android_weightSum = 9820;
       public static final int LinearLayoutCompat_divider = 9821;
       public static final int LinearLayoutCompat_dividerPadding = 9822;
       public static final int LinearLayoutCompat_measureWithLargestChild = 9823;
       public static final int LinearLayoutCompat_showDividers = 9824;
       public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9829;
       public static final int ListPopupWindow_android_dropDownVerticalOffset = 9830;
       public static final int LoopRotarySwitchView_autoRotation = 9831;
       public static final int LoopRotarySwitchView_direction = 9832;
       public static final int LoopRotarySwitchView_orientation = 9833;
       public static final int LoopRotarySwitchView_r = 9834;
       /**
        * Bottom is listed first by name but holds the highest inset value, 9838, while Left, Right
        * and Top take 9835 to 9837. The whole MaterialButton group runs from 9835 to 9850, sixteen
        * names in all.
        */
       public static final int MaterialButton_android_insetBottom = 9838;
       public static final int MaterialButton_android_insetLeft = 9835;
       public static final int MaterialButton_android_insetRight = 9836;
       public static final int MaterialButton_android_insetTop = 9837;
       public static final int MaterialButton_backgroundTint = 9839;
       public static final int MaterialButton_backgroundTintMode = 9840;
       public static final int MaterialButton_cornerRadius = 9841;
       public static final int MaterialButton_icon = 9842;
       public static final int MaterialButton_iconGravity = 9843;
       public static final int MaterialButton_iconPadding = 9844;
       public static final int MaterialButton_iconSize = 9845;
       public static final int MaterialButton_iconTint = 9846;
       public static final int MaterialButton_iconTintMode = 9847;
       public static final int MaterialButton_rippleColor = 9848;
       public static final int MaterialButton_strokeColor = 9849;
       public static final int MaterialButton_strokeWidth = 9850;
       /**
        * strokeColor and strokeWidth also appear under MaterialButton as 9849 and 9850. These card
        * entries are separate values, 9851 and 9852, just after them.
        */
       public static final int MaterialCardView_strokeColor = 9851;
       public static final int MaterialCardView_strokeWidth = 9852;
       /**
        * Thirty-two names take 9853 to 9884 in name order. The run carries on without a gap from
        * MaterialCardView's 9852 and into MaxHeightRecyclerView's 9885 and 9886.
        */
       public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 9853;
       public static final int MaterialComponentsTheme_bottomSheetStyle = 9854;
       public static final int MaterialComponentsTheme_chipGroupStyle = 9855;
       public static final int MaterialComponentsTheme_chipStandaloneStyle = 9856;
       public static final int MaterialComponentsTheme_chipStyle = 9857;
       public static final int MaterialComponentsTheme_colorAccent = 9858;
       public static final int MaterialComponentsTheme_colorBackgroundFloating = 9859;
       public static final int MaterialComponentsTheme_colorPrimary = 9860;
       public static final int MaterialComponentsTheme_colorPrimaryDark = 9861;
       public static final int MaterialComponentsTheme_colorSecondary = 9862;
       public static final int MaterialComponentsTheme_editTextStyle = 9863;
       public static final int MaterialComponentsTheme_floatingActionButtonStyle = 9864;
       public static final int MaterialComponentsTheme_materialButtonStyle = 9865;
       public static final int MaterialComponentsTheme_materialCardViewStyle = 9866;
       public static final int MaterialComponentsTheme_navigationViewStyle = 9867;
       public static final int MaterialComponentsTheme_scrimBackground = 9868;
       public static final int MaterialComponentsTheme_snackbarButtonStyle = 9869;
       public static final int MaterialComponentsTheme_tabStyle = 9870;
       public static final int MaterialComponentsTheme_textAppearanceBody1 = 9871;
       public static final int MaterialComponentsTheme_textAppearanceBody2 = 9872;
       public static final int MaterialComponentsTheme_textAppearanceButton = 9873;
       public static final int MaterialComponentsTheme_textAppearanceCaption = 9874;
       public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 9875;
       public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 9876;
       public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 9877;
       public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 9878;
       public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 9879;
       public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 9880;
       public static final int MaterialComponentsTheme_textAppearanceOverline = 9881;
       public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 9882;
       public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 9883;
       public static final int MaterialComponentsTheme_textInputStyle = 9884;
       public static final int MaxHeightRecyclerView_disParent = 9885;
       public static final int MaxHeightRecyclerView_maxRecyHeight = 9886;
       /**
        * checkableBehavior is listed first at 9892, but within MenuGroup enabled is lowest at
        * 9887, followed by id, visible, menuCategory and orderInCategory. Name order says nothing
        * about value here.
        */
       public static final int MenuGroup_android_checkableBehavior = 9892;
       public static final int MenuGroup_android_enabled = 9887;
       public static final int MenuGroup_android_id = 9888;
       public static final int MenuGroup_android_menuCategory = 9890;
       public static final int MenuGroup_android_orderInCategory = 9891;
       public static final int MenuGroup_android_visible = 9889;
       /**
        * MenuItem covers 9893 to 9915. The entries without the android prefix sort ahead of the
        * android ones by name, because 'c' and 'l' come before 'n' after the shared 'a', but in
        * value they follow from 9906 onward.
        */
       public static final int MenuItem_actionLayout = 9906;
       public static final int MenuItem_actionProviderClass = 9907;
       public static final int MenuItem_actionViewClass = 9908;
       public static final int MenuItem_alphabeticModifiers = 9909;
       public static final int MenuItem_android_alphabeticShortcut = 9902;
       public static final int MenuItem_android_checkable = 9904;
       public static final int MenuItem_android_checked = 9896;
       public static final int MenuItem_android_enabled = 9894;
       /**
        * android_icon is the lowest MenuItem value, 9893, one past MenuGroup's highest value,
        * 9892.
        */
       public static final int MenuItem_android_icon = 9893;
       public static final int MenuItem_android_id = 9895;
       public static final int MenuItem_android_menuCategory = 9898;
       public static final int MenuItem_android_numericShortcut = 9903;
       public static final int MenuItem_android_onClick = 9905;
       public static final int MenuItem_android_orderInCategory = 9899;
       public static final int MenuItem_android_title = 9900;
       public static final int MenuItem_android_titleCondensed = 9901;
       public static final int MenuItem_android_visible = 9897;
       public static final int MenuItem_contentDescription = 9910;
       public static final int MenuItem_iconTint = 9911;
       public static final int MenuItem_iconTintMode = 9912;
       public static final int MenuItem_numericModifiers = 9913;
       public static final int MenuItem_showAsAction = 9914;
       public static final int MenuItem_tooltipText = 9915;
       /**
        * MenuView covers 9916 to 9924. windowAnimationStyle, listed last among the android names,
        * holds the lowest value, 9916.
        */
       public static final int MenuView_android_headerBackground = 9920;
       public static final int MenuView_android_horizontalDivider = 9918;
       public static final int MenuView_android_itemBackground = 9921;
       public static final int MenuView_android_itemIconDisabledAlpha = 9922;
       public static final int MenuView_android_itemTextAppearance = 9917;
       public static final int MenuView_android_verticalDivider = 9919;
       public static final int MenuView_android_windowAnimationStyle = 9916;
       public static final int MenuView_preserveIconSpacing = 9923;
       public static final int MenuView_subMenuArrow = 9924;
       public static final int MsgView_mv_backgroundColor = 9925;
       public static final int MsgView_mv_cornerRadius = 9926;
       public static final int MsgView_mv_isRadiusHalfHeight = 9927;
       public static final int MsgView_mv_isWidthHeightEqual = 9928;
       public static final int MsgView_mv_strokeColor = 9929;
       public static final int MsgView_mv_strokeWidth = 9930;
       public static final int MyCropImageView_cropBorderColor = 9931;
       public static final int MyCropImageView_cropBorderWidth = 9932;
       public static final int MyCropImageView_cropFocusHeight = 9933;
       public static final int MyCropImageView_cropFocusWidth = 9934;
       public static final int MyCropImageView_cropMaskColor = 9935;
       public static final int MyCropImageView_cropStyle = 9936;
       public static final int MyGridLayout_gridHorizontalSpace = 9937;
       public static final int MyGridLayout_gridIsSqaure = 9938;
       public static final int MyGridLayout_gridMaxItem = 9939;
       public static final int MyGridLayout_gridSpan = 9940;
       public static final int MyGridLayout_gridVerticalSpace = 9941;
       public static final int MyStokeTextView_innerColor = 9942;
       public static final int MyStokeTextView_lineColor = 9943;
       /**
        * NavigationView's twelve names take 9944 to 9955 in listed order. Its android_maxWidth,
        * 9946, is a different value from SearchView_android_maxWidth further down.
        */
       public static final int NavigationView_android_background = 9944;
       public static final int NavigationView_android_fitsSystemWindows = 9945;
       public static final int NavigationView_android_maxWidth = 9946;
       public static final int NavigationView_elevation = 9947;
       public static final int NavigationView_headerLayout = 9948;
       public static final int NavigationView_itemBackground = 9949;
       public static final int NavigationView_itemHorizontalPadding = 9950;
       public static final int NavigationView_itemIconPadding = 9951;
       public static final int NavigationView_itemIconTint = 9952;
       public static final int NavigationView_itemTextAppearance = 9953;
       public static final int NavigationView_itemTextColor = 9954;
       public static final int NavigationView_menu = 9955;
       /**
        * NineGridLayout's eight names run from 9956 to 9963 in name order, and NumPopleTextView
        * follows at once with 9964 to 9968.
        */
       public static final int NineGridLayout_colorModer = 9956;
       public static final int NineGridLayout_gapSpace = 9957;
       public static final int NineGridLayout_hightDWidth = 9958;
       public static final int NineGridLayout_linesCount = 9959;
       public static final int NineGridLayout_marginSpace = 9960;
       public static final int NineGridLayout_singlHeight = 9961;
       public static final int NineGridLayout_textBgColor = 9962;
       public static final int NineGridLayout_textMyColor = 9963;
       public static final int NumPopleTextView_formatType = 9964;
       public static final int NumPopleTextView_myType = 9965;
       public static final int NumPopleTextView_shareDefault = 9966;
       public static final int NumPopleTextView_shareZero = 9967;
       public static final int NumPopleTextView_showpoint = 9968;
       /**
        * Eleven names take 9969 to 9979 in name order, so each line is one more than the line
        * above.
        */
       public static final int OneCalendarView_backgroundColorDaysOfAnotherMonth = 9969;
       public static final int OneCalendarView_backgroundColorDaysOfMonth = 9970;
       public static final int OneCalendarView_backgroundColorSelectedDay = 9971;
       public static final int OneCalendarView_calendarBackgroundColor = 9972;
       public static final int OneCalendarView_calendarLanguage = 9973;
       public static final int OneCalendarView_currentDayBackgroundColor = 9974;
       public static final int OneCalendarView_mainBackgroundColor = 9975;
       public static final int OneCalendarView_textColorDaysOfAnotherMonth = 9976;
       public static final int OneCalendarView_textColorDaysOfMonth = 9977;
       public static final int OneCalendarView_textColorMonthAndYear = 9978;
       public static final int OneCalendarView_textColorSelectedDay = 9979;
       public static final int ParallaxImageView_center_crop = 9980;
       public static final int ParallaxImageView_parallax_ratio = 9981;
       /**
        * PopupWindowBackgroundState sorts before PopupWindow_ because 'B' (66) precedes '_' (95).
        * Its single value, 9985, is one past the PopupWindow group's 9982 to 9984, where
        * popupBackground is lowest.
        */
       public static final int PopupWindowBackgroundState_state_above_anchor = 9985;
       public static final int PopupWindow_android_popupAnimationStyle = 9983;
       public static final int PopupWindow_android_popupBackground = 9982;
       public static final int PopupWindow_overlapAnchor = 9984;
       public static final int PowerImageView_auto_play = 9986;
       /**
        * The three android names run in reverse: textSize is 9987, textColor 9988 and text 9989.
        * The ppv names then follow in name order from 9990.
        */
       public static final int ProgressPieView_android_text = 9989;
       public static final int ProgressPieView_android_textColor = 9988;
       public static final int ProgressPieView_android_textSize = 9987;
       public static final int ProgressPieView_ppvBackgroundColor = 9990;
       public static final int ProgressPieView_ppvCounterclockwise = 9991;
       public static final int ProgressPieView_ppvImage = 9992;
       public static final int ProgressPieView_ppvInverted = 9993;
       public static final int ProgressPieView_ppvMax = 9994;
       public static final int ProgressPieView_ppvProgress = 9995;
       public static final int ProgressPieView_ppvProgressColor = 9996;
       public static final int ProgressPieView_ppvProgressFillType = 9997;
       public static final int ProgressPieView_ppvShowStroke = 9998;
       public static final int ProgressPieView_ppvShowText = 9999;
       /**
        * 10000 is simply the next number after ppvShowText's 9999. Reaching five digits has no
        * special meaning for an int constant.
        */
       public static final int ProgressPieView_ppvStartAngle = 10000;
       public static final int ProgressPieView_ppvStrokeColor = 10001;
       public static final int ProgressPieView_ppvStrokeWidth = 10002;
       public static final int ProgressPieView_ppvTypeface = 10003;
       /**
        * A single value, 10004, followed directly by the PtrFrameLayout run of 10005 to 10012.
        */
       public static final int PtrClassicHeader_ptr_rotate_ani_time = 10004;
       public static final int PtrFrameLayout_ptr_content = 10005;
       public static final int PtrFrameLayout_ptr_duration_to_close = 10006;
       public static final int PtrFrameLayout_ptr_duration_to_close_header = 10007;
       public static final int PtrFrameLayout_ptr_header = 10008;
       public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 10009;
       public static final int PtrFrameLayout_ptr_pull_to_fresh = 10010;
       public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 10011;
       public static final int PtrFrameLayout_ptr_resistance = 10012;
       /**
        * RangeSeekBar holds 10013 to 10020, then RatingBar 10021 to 10029, RatioRelativeLayout
        * 10030 and RecycleListView 10031 to 10032, with no gap between them.
        */
       public static final int RangeSeekBar_cells = 10013;
       public static final int RangeSeekBar_dmax = 10014;
       public static final int RangeSeekBar_dmin = 10015;
       public static final int RangeSeekBar_lineColorEdge = 10016;
       public static final int RangeSeekBar_lineColorSelected = 10017;
       public static final int RangeSeekBar_reserve = 10018;
       public static final int RangeSeekBar_seekBarLeftResId = 10019;
       public static final int RangeSeekBar_seekBarRightResId = 10020;
       public static final int RatingBar_clickable = 10021;
       public static final int RatingBar_starCount = 10022;
       public static final int RatingBar_starEmpty = 10023;
       public static final int RatingBar_starFill = 10024;
       public static final int RatingBar_starHalf = 10025;
       public static final int RatingBar_starImageSize = 10026;
       public static final int RatingBar_starPadding = 10027;
       public static final int RatingBar_starStep = 10028;
       public static final int RatingBar_stepSize = 10029;
       public static final int RatioRelativeLayout_ratio = 10030;
       public static final int RecycleListView_paddingBottomNoButtons = 10031;
       public static final int RecycleListView_paddingTopNoTitle = 10032;
       /**
        * RecyclerViewPager is listed ahead of RecyclerView_ because 'P' (80) sorts before '_'
        * (95). Its values 10045 to 10047 still come after RecyclerView's 10033 to 10044.
        */
       public static final int RecyclerViewPager_rvp_flingFactor = 10045;
       public static final int RecyclerViewPager_rvp_singlePageFling = 10046;
       public static final int RecyclerViewPager_rvp_triggerOffset = 10047;
       public static final int RecyclerView_android_clipToPadding = 10034;
       public static final int RecyclerView_android_descendantFocusability = 10035;
       /**
        * android_orientation is the lowest RecyclerView value, 10033, though it is listed third.
        */
       public static final int RecyclerView_android_orientation = 10033;
       public static final int RecyclerView_fastScrollEnabled = 10036;
       public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 10037;
       public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10038;
       public static final int RecyclerView_fastScrollVerticalThumbDrawable = 10039;
       public static final int RecyclerView_fastScrollVerticalTrackDrawable = 10040;
       public static final int RecyclerView_layoutManager = 10041;
       public static final int RecyclerView_reverseLayout = 10042;
       public static final int RecyclerView_spanCount = 10043;
       public static final int RecyclerView_stackFromEnd = 10044;
       /**
        * RollViewPager holds 10048 to 10056 and RoundProgressBar 10057 to 10064, and both groups
        * follow name order.
        */
       public static final int RollViewPager_rollviewpager_hint_alpha = 10048;
       public static final int RollViewPager_rollviewpager_hint_color = 10049;
       public static final int RollViewPager_rollviewpager_hint_gravity = 10050;
       public static final int RollViewPager_rollviewpager_hint_mode = 10051;
       public static final int RollViewPager_rollviewpager_hint_paddingBottom = 10052;
       public static final int RollViewPager_rollviewpager_hint_paddingLeft = 10053;
       public static final int RollViewPager_rollviewpager_hint_paddingRight = 10054;
       public static final int RollViewPager_rollviewpager_hint_paddingTop = 10055;
       public static final int RollViewPager_rollviewpager_play_delay = 10056;
       public static final int RoundProgressBar_max = 10057;
       public static final int RoundProgressBar_roundColor = 10058;
       public static final int RoundProgressBar_roundProgressColor = 10059;
       public static final int RoundProgressBar_roundWidth = 10060;
       public static final int RoundProgressBar_style = 10061;
       public static final int RoundProgressBar_textColor = 10062;
       public static final int RoundProgressBar_textIsDisplayable = 10063;
       public static final int RoundProgressBar_textSize = 10064;
       /**
        * RoundedImageView holds 10065 to 10077, with android_scaleType first. riv_corner_radius
        * (10068) sorts ahead of its four corner variants, which take 10069 to 10072.
        */
       public static final int RoundedImageView_android_scaleType = 10065;
       public static final int RoundedImageView_riv_border_color = 10066;
       public static final int RoundedImageView_riv_border_width = 10067;
       public static final int RoundedImageView_riv_corner_radius = 10068;
       public static final int RoundedImageView_riv_corner_radius_bottom_left = 10069;
       public static final int RoundedImageView_riv_corner_radius_bottom_right = 10070;
       public static final int RoundedImageView_riv_corner_radius_top_left = 10071;
       public static final int RoundedImageView_riv_corner_radius_top_right = 10072;
       public static final int RoundedImageView_riv_mutate_background = 10073;
       public static final int RoundedImageView_riv_oval = 10074;
       public static final int RoundedImageView_riv_tile_mode = 10075;
       public static final int RoundedImageView_riv_tile_mode_x = 10076;
       public static final int RoundedImageView_riv_tile_mode_y = 10077;
       public static final int ScrimInsetsFrameLayout_insetForeground = 10078;
       public static final int ScrollBar_sb_handlerColor = 10079;
       public static final int ScrollBar_sb_horizontal = 10080;
       public static final int ScrollBar_sb_indicatorColor = 10081;
       public static final int ScrollBar_sb_indicatorTextColor = 10082;
       /**
        * A one-value group, 10083, between ScrollBar's 10079 to 10082 and SearchView's values from
        * 10084.
        */
       public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 10083;
       public static final int SearchView_android_focusable = 10084;
       /**
        * In the closing SearchView group, imeOptions is highest at 10087, inputType is 10086 and
        * maxWidth is 10085, against a focusable of 10084. The three names after focusable are
        * listed in the reverse of their value order.
        */
       public static final int SearchView_android_imeOptions = 10087;
       public static final int SearchView_android_inputType = 10086;
       /**
        * 10085 is unrelated to NavigationView_android_maxWidth, which is 9946 despite the same
        * suffix. The value 10087 two lines up is the highest in the table.
        */
       public static final int SearchView_android_maxWidth = 10085;
    }
}
