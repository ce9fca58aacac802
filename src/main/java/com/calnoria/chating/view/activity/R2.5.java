package com.calnoria.chating.view.activity;

/**
 * Every field below is a static final int with a literal initializer, so Java treats it as a
 * compile-time constant. A class that reads, say, R2.attr.alpha gets 91 copied into its own
 * bytecode when it is compiled. Changing a number here therefore has no effect on such a class
 * until that class is recompiled too.
 */
public final class R2 {
    /**
     * The values here form one unbroken run, from 47 for the first name to 548 for the last. That
     * is 502 entries, one per name, each one higher than the previous. Adding a name in the middle
     * means either shifting every later number by one or breaking that run. Both change values
     * that other classes may already have inlined.
     */
    public static final class attr {
        /**
         * AutoPlayTime comes first, ahead of every name starting with a lowercase a, because 'A'
         * is 65 and 'a' is 97. Its value, 47, is the lowest number in this file, and everything
         * that follows counts up from it.
         */
        public static final int AutoPlayTime=47;
        public static final int actionBarDivider=48;
        public static final int actionBarItemBackground=49;
        public static final int actionBarPopupTheme=50;
        public static final int actionBarSize=51;
        public static final int actionBarSplitStyle=52;
        public static final int actionBarStyle=53;
        public static final int actionBarTabBarStyle=54;
        public static final int actionBarTabStyle=55;
        public static final int actionBarTabTextStyle=56;
        public static final int actionBarTheme=57;
        public static final int actionBarWidgetTheme=58;
        public static final int actionButtonStyle=59;
        public static final int actionDropDownStyle=60;
        public static final int actionLayout=61;
        public static final int actionMenuTextAppearance=62;
        public static final int actionMenuTextColor=63;
        public static final int actionModeBackground=64;
        public static final int actionModeCloseButtonStyle=65;
        public static final int actionModeCloseDrawable=66;
        public static final int actionModeCopyDrawable=67;
        public static final int actionModeCutDrawable=68;
        public static final int actionModeFindDrawable=69;
        public static final int actionModePasteDrawable=70;
        public static final int actionModePopupWindowStyle=71;
        public static final int actionModeSelectAllDrawable=72;
        public static final int actionModeShareDrawable=73;
        public static final int actionModeSplitBackground=74;
        public static final int actionModeStyle=75;
        public static final int actionModeWebSearchDrawable=76;
        public static final int actionOverflowButtonStyle=77;
        public static final int actionOverflowMenuStyle=78;
        public static final int actionProviderClass=79;
        public static final int actionViewClass=80;
        public static final int activityChooserViewStyle=81;
        public static final int actualImageResource=82;
        public static final int actualImageScaleType=83;
        public static final int actualImageUri=84;
        public static final int alertDialogButtonGroupStyle=85;
        public static final int alertDialogCenterButtons=86;
        public static final int alertDialogStyle=87;
        public static final int alertDialogTheme=88;
        public static final int allowStacking=89;
        /**
         * allow_repeat comes after allowStacking because, after the shared "allow", '_' (95) is
         * compared with 'S' (83) and sorts later.
         */
        public static final int allow_repeat=90;
        public static final int alpha=91;
        public static final int alphaFactor=92;
        public static final int alphabeticModifiers=93;
        public static final int angleOffset=94;
        public static final int angleRange=95;
        public static final int animLength=96;
        public static final int animLengthRand=97;
        /**
         * anim_duration follows both animLength and animLengthRand because '_' (95) sorts after
         * 'L' (76). For the same reason it comes before animationRes, since '_' (95) sorts before
         * 'a' (97).
         */
        public static final int anim_duration=98;
        public static final int animationRes=99;
        public static final int animationType=100;
        public static final int anyshapeBackColor=101;
        public static final int anyshapeMask=102;
        public static final int arrowHeadLength=103;
        public static final int arrowShaftLength=104;
        public static final int atv_lineSpacingExtra=105;
        public static final int atv_marginAndPaddingOfLeftRight=106;
        public static final int atv_offset=107;
        public static final int atv_textColor=108;
        public static final int atv_textSize=109;
        public static final int autoCompleteTextViewStyle=110;
        public static final int autoFlash=111;
        public static final int autoRotation=112;
        public static final int autoSizeMaxTextSize=113;
        public static final int autoSizeMinTextSize=114;
        public static final int autoSizePresetSizes=115;
        public static final int autoSizeStepGranularity=116;
        public static final int autoSizeTextType=117;
        public static final int auto_play=118;
        public static final int auto_select_effect=119;
        public static final int background=120;
        public static final int backgroundColorDaysOfAnotherMonth=121;
        public static final int backgroundColorDaysOfMonth=122;
        public static final int backgroundColorSelectedDay=123;
        public static final int backgroundImage=124;
        public static final int backgroundSplit=125;
        public static final int backgroundStacked=126;
        public static final int backgroundTint=127;
        public static final int backgroundTintMode=128;
        /**
         * background_color lands after backgroundTintMode and before bannerBottomMargin. This
         * follows from '_' sorting after 'T' and 'e' sorting before 'g'. It takes 129, one past
         * backgroundTintMode's 128.
         */
        public static final int background_color=129;
        public static final int bannerBottomMargin=130;
        public static final int barLength=131;
        public static final int barrierAllowsGoneWidgets=132;
        public static final int barrierDirection=133;
        public static final int behavior_autoHide=134;
        public static final int behavior_fitToContents=135;
        public static final int behavior_hideable=136;
        public static final int behavior_overlapTop=137;
        public static final int behavior_peekHeight=138;
        public static final int behavior_skipCollapsed=139;
        public static final int bezierFactor=140;
        public static final int blk_blurRadius=141;
        public static final int blk_cornerRadius=142;
        public static final int blk_downscaleFactor=143;
        public static final int blk_fps=144;
        /**
         * borderRadius and borderWidth come before border_color because 'R' and 'W' sort ahead of
         * '_'. borderlessButtonStyle comes after it, at 148, because 'l' sorts after '_'.
         */
        public static final int borderRadius=145;
        public static final int borderWidth=146;
        public static final int border_color=147;
        public static final int borderlessButtonStyle=148;
        public static final int bottomAppBarStyle=149;
        public static final int bottomEdgeSwipeOffset=150;
        public static final int bottomMarginTop=151;
        public static final int bottomNavigationStyle=152;
        public static final int bottomSheetDialogTheme=153;
        public static final int bottomSheetStyle=154;
        public static final int boxBackgroundColor=155;
        public static final int boxBackgroundMode=156;
        public static final int boxCollapsedPaddingTop=157;
        public static final int boxCornerRadiusBottomEnd=158;
        public static final int boxCornerRadiusBottomStart=159;
        public static final int boxCornerRadiusTopEnd=160;
        public static final int boxCornerRadiusTopStart=161;
        public static final int boxStrokeColor=162;
        public static final int boxStrokeWidth=163;
        public static final int bubble_image_mask=164;
        public static final int buttonBarButtonStyle=165;
        public static final int buttonBarNegativeButtonStyle=166;
        public static final int buttonBarNeutralButtonStyle=167;
        public static final int buttonBarPositiveButtonStyle=168;
        public static final int buttonBarStyle=169;
        public static final int buttonGravity=170;
        public static final int buttonIconDimen=171;
        public static final int buttonPanelSideLayout=172;
        public static final int buttonStyle=173;
        public static final int buttonStyleSmall=174;
        public static final int buttonTint=175;
        public static final int buttonTintMode=176;
        public static final int calendarBackgroundColor=177;
        public static final int calendarLanguage=178;
        public static final int cardBackgroundColor=179;
        public static final int cardCornerRadius=180;
        public static final int cardElevation=181;
        public static final int cardMaxElevation=182;
        public static final int cardPreventCornerOverlap=183;
        public static final int cardUseCompatPadding=184;
        public static final int cardViewStyle=185;
        public static final int cells=186;
        public static final int center_crop=187;
        public static final int chainUseRtl=188;
        public static final int checkboxStyle=189;
        public static final int checkedChip=190;
        public static final int checkedIcon=191;
        public static final int checkedIconEnabled=192;
        public static final int checkedIconVisible=193;
        public static final int checkedTextViewStyle=194;
        public static final int chipBackgroundColor=195;
        public static final int chipCornerRadius=196;
        public static final int chipEndPadding=197;
        public static final int chipGroupStyle=198;
        public static final int chipIcon=199;
        public static final int chipIconEnabled=200;
        public static final int chipIconSize=201;
        public static final int chipIconTint=202;
        public static final int chipIconVisible=203;
        public static final int chipMinHeight=204;
        public static final int chipSpacing=205;
        public static final int chipSpacingHorizontal=206;
        public static final int chipSpacingVertical=207;
        public static final int chipStandaloneStyle=208;
        public static final int chipStartPadding=209;
        public static final int chipStrokeColor=210;
        public static final int chipStrokeWidth=211;
        public static final int chipStyle=212;
        /**
         * The civ_ names sort after chipStyle only because 'v' (118) is greater than 'h' (104).
         * The prefix itself carries no grouping here beyond that ordering.
         */
        public static final int civ_border_color=213;
        public static final int civ_border_overlay=214;
        public static final int civ_border_padding=215;
        public static final int civ_border_width=216;
        public static final int civ_fill_color=217;
        public static final int clickToClose=218;
        public static final int clickable=219;
        public static final int clipChildrenLeftMargin=220;
        public static final int clipChildrenRightMargin=221;
        public static final int clipChildrenTopBottomMargin=222;
        public static final int closeIcon=223;
        public static final int closeIconEnabled=224;
        public static final int closeIconEndPadding=225;
        public static final int closeIconSize=226;
        public static final int closeIconStartPadding=227;
        public static final int closeIconTint=228;
        public static final int closeIconVisible=229;
        public static final int closeItemLayout=230;
        public static final int collapseContentDescription=231;
        public static final int collapseIcon=232;
        public static final int collapsedTitleGravity=233;
        public static final int collapsedTitleTextAppearance=234;
        public static final int color=235;
        public static final int colorAccent=236;
        public static final int colorBackgroundFloating=237;
        public static final int colorButtonNormal=238;
        public static final int colorControlActivated=239;
        public static final int colorControlHighlight=240;
        public static final int colorControlNormal=241;
        public static final int colorError=242;
        public static final int colorModer=243;
        public static final int colorPrimary=244;
        public static final int colorPrimaryDark=245;
        public static final int colorSecondary=246;
        public static final int colorSwitchThumbNormal=247;
        public static final int commitIcon=248;
        public static final int constraintSet=249;
        public static final int constraint_referenced_ids=250;
        public static final int content=251;
        public static final int contentDescription=252;
        public static final int contentInsetEnd=253;
        public static final int contentInsetEndWithActions=254;
        public static final int contentInsetLeft=255;
        public static final int contentInsetRight=256;
        public static final int contentInsetStart=257;
        public static final int contentInsetStartWithNavigation=258;
        public static final int contentPadding=259;
        public static final int contentPaddingBottom=260;
        public static final int contentPaddingLeft=261;
        public static final int contentPaddingRight=262;
        public static final int contentPaddingTop=263;
        public static final int contentScrim=264;
        public static final int contentViewId=265;
        public static final int controlBackground=266;
        public static final int coordinatorLayoutStyle=267;
        public static final int cornerRadius=268;
        public static final int counterEnabled=269;
        public static final int counterMaxLength=270;
        public static final int counterOverflowTextAppearance=271;
        public static final int counterTextAppearance=272;
        /**
         * The cp names starting with an uppercase letter (273 to 303) all come before the cp_
         * names (304 to 309). This is because each uppercase letter after "cp" is lower than '_'.
         * A new cpX name belongs in the first block, and a new cp_x name belongs in the second.
         */
        public static final int cpCancelTextColor=273;
        public static final int cpCancelTextSize=274;
        public static final int cpClearTextIcon=275;
        public static final int cpEmptyIcon=276;
        public static final int cpEmptyIconHeight=277;
        public static final int cpEmptyIconWidth=278;
        public static final int cpEmptyText=279;
        public static final int cpEmptyTextColor=280;
        public static final int cpEmptyTextSize=281;
        public static final int cpGridItemBackground=282;
        public static final int cpGridItemSpace=283;
        public static final int cpIndexBarNormalTextColor=284;
        public static final int cpIndexBarSelectedTextColor=285;
        public static final int cpIndexBarTextSize=286;
        public static final int cpListItemHeight=287;
        public static final int cpListItemTextColor=288;
        public static final int cpListItemTextSize=289;
        public static final int cpOverlayBackground=290;
        public static final int cpOverlayHeight=291;
        public static final int cpOverlayTextColor=292;
        public static final int cpOverlayTextSize=293;
        public static final int cpOverlayWidth=294;
        public static final int cpSearchCursorDrawable=295;
        public static final int cpSearchHintText=296;
        public static final int cpSearchHintTextColor=297;
        public static final int cpSearchTextColor=298;
        public static final int cpSearchTextSize=299;
        public static final int cpSectionBackground=300;
        public static final int cpSectionHeight=301;
        public static final int cpSectionTextColor=302;
        public static final int cpSectionTextSize=303;
        /**
         * cp_inCircleColor starts right after cpSectionTextSize's 303. It takes 304, so the two cp
         * groups share one continuous range.
         */
        public static final int cp_inCircleColor=304;
        public static final int cp_lineWidth=305;
        public static final int cp_outCircleColor=306;
        public static final int cp_progressColor=307;
        public static final int cp_textBold=308;
        public static final int cp_textColor=309;
        public static final int cropBorderColor=310;
        public static final int cropBorderWidth=311;
        public static final int cropFocusHeight=312;
        public static final int cropFocusWidth=313;
        public static final int cropMaskColor=314;
        public static final int cropStyle=315;
        public static final int currentDayBackgroundColor=316;
        public static final int customNavigationLayout=317;
        public static final int defaultQueryHint=318;
        public static final int dialogCornerRadius=319;
        public static final int dialogPreferredPadding=320;
        public static final int dialogTheme=321;
        public static final int direction=322;
        public static final int disParent=323;
        public static final int dismissAlpha=324;
        public static final int dismissFactor=325;
        public static final int displayOptions=326;
        public static final int divider=327;
        public static final int dividerHorizontal=328;
        public static final int dividerPadding=329;
        public static final int dividerVertical=330;
        public static final int dividerWidth=331;
        public static final int dmax=332;
        public static final int dmin=333;
        public static final int dragSensitivity=334;
        public static final int drag_edge=335;
        public static final int drawableSize=336;
        public static final int drawerArrowStyle=337;
        public static final int dropDownListViewStyle=338;
        public static final int dropdownListPreferredItemHeight=339;
        public static final int dsrv_autoScrollEnabled=340;
        public static final int dsrv_autoScrollHotspotHeight=341;
        public static final int dsrv_autoScrollHotspot_offsetBottom=342;
        public static final int dsrv_autoScrollHotspot_offsetTop=343;
        public static final int dsv_orientation=344;
        public static final int duration=345;
        public static final int edgeHeight=346;
        public static final int editTextBackground=347;
        public static final int editTextColor=348;
        public static final int editTextStyle=349;
        public static final int elevation=350;
        public static final int emptyVisibility=351;
        public static final int enforceMaterialTheme=352;
        public static final int enforceTextAppearance=353;
        public static final int errorEnabled=354;
        public static final int errorTextAppearance=355;
        public static final int expandActivityOverflowButtonDrawable=356;
        public static final int expanded=357;
        public static final int expandedTitleGravity=358;
        public static final int expandedTitleMargin=359;
        public static final int expandedTitleMarginBottom=360;
        public static final int expandedTitleMarginEnd=361;
        public static final int expandedTitleMarginStart=362;
        public static final int expandedTitleMarginTop=363;
        public static final int expandedTitleTextAppearance=364;
        public static final int fabAlignmentMode=365;
        public static final int fabCradleMargin=366;
        public static final int fabCradleRoundedCornerRadius=367;
        public static final int fabCradleVerticalOffset=368;
        public static final int fabCustomSize=369;
        public static final int fabSize=370;
        public static final int fadeDuration=371;
        public static final int failureImage=372;
        public static final int failureImageScaleType=373;
        public static final int fastScrollEnabled=374;
        public static final int fastScrollHorizontalThumbDrawable=375;
        public static final int fastScrollHorizontalTrackDrawable=376;
        public static final int fastScrollVerticalThumbDrawable=377;
        public static final int fastScrollVerticalTrackDrawable=378;
        public static final int firstBaselineToTopHeight=379;
        public static final int flChildSpacing=380;
        public static final int flChildSpacingForLastRow=381;
        public static final int flFlow=382;
        public static final int flMaxRows=383;
        public static final int flMinChildSpacing=384;
        public static final int flRowSpacing=385;
        public static final int flRowVerticalGravity=386;
        public static final int flRtl=387;
        public static final int flashTime=388;
        public static final int floatingActionButtonStyle=389;
        public static final int font=390;
        public static final int fontFamily=391;
        public static final int fontPath=392;
        public static final int fontProviderAuthority=393;
        public static final int fontProviderCerts=394;
        public static final int fontProviderFetchStrategy=395;
        public static final int fontProviderFetchTimeout=396;
        public static final int fontProviderPackage=397;
        public static final int fontProviderQuery=398;
        public static final int fontStyle=399;
        public static final int fontVariationSettings=400;
        public static final int fontWeight=401;
        public static final int foregroundInsidePadding=402;
        public static final int formatType=403;
        public static final int frameColor=404;
        public static final int freezesAnimation=405;
        public static final int gapBetweenBars=406;
        public static final int gapSpace=407;
        public static final int gif=408;
        public static final int gifSource=409;
        public static final int gifViewStyle=410;
        public static final int goIcon=411;
        public static final int gravity=412;
        public static final int gridHorizontalSpace=413;
        public static final int gridIsSqaure=414;
        public static final int gridMaxItem=415;
        public static final int gridSpan=416;
        public static final int gridVerticalSpace=417;
        public static final int headerLayout=418;
        public static final int heart_height=419;
        public static final int heart_width=420;
        public static final int height=421;
        public static final int helperText=422;
        public static final int helperTextEnabled=423;
        public static final int helperTextTextAppearance=424;
        public static final int hideMotionSpec=425;
        public static final int hideOnContentScroll=426;
        public static final int hideOnScroll=427;
        public static final int hightDWidth=428;
        public static final int hintAnimationEnabled=429;
        public static final int hintEnabled=430;
        public static final int hintTextAppearance=431;
        public static final int homeAsUpIndicator=432;
        public static final int homeLayout=433;
        public static final int horizontalSpacing=434;
        public static final int hoveredFocusedTranslationZ=435;
        public static final int icon=436;
        public static final int iconEndPadding=437;
        public static final int iconGravity=438;
        public static final int iconPadding=439;
        public static final int iconSize=440;
        public static final int iconStartPadding=441;
        public static final int iconTint=442;
        public static final int iconTintMode=443;
        public static final int iconifiedByDefault=444;
        public static final int imageButtonStyle=445;
        public static final int imageFlashTime=446;
        public static final int image_color=447;
        public static final int image_stroke_color=448;
        public static final int imgGap=449;
        public static final int indeterminateProgressStyle=450;
        public static final int indicator=451;
        public static final int indicatorDrawable=452;
        public static final int indicator_color=453;
        public static final int initX=454;
        public static final int initY=455;
        public static final int initialActivityCount=456;
        public static final int innerCircle=457;
        public static final int innerColor=458;
        public static final int innerRadius=459;
        /**
         * innnerColor (460) and innerColor (458) are separate constants with different values.
         * Code must reference whichever one it actually means, because the two cannot be swapped.
         */
        public static final int innnerColor=460;
        public static final int insetForeground=461;
        public static final int interval=462;
        public static final int isAutoPlay=463;
        public static final int isClickSide=464;
        public static final int isClipChildrenMode=465;
        public static final int isClipChildrenModeLessThree=466;
        public static final int isConvertDaysToHours=467;
        public static final int isHandLoop=468;
        public static final int isHideTimeBackground=469;
        public static final int isLastComplete=470;
        public static final int isLightTheme=471;
        public static final int isOpaque=472;
        public static final int isShowAnimation=473;
        public static final int isShowDay=474;
        public static final int isShowFrame=475;
        public static final int isShowHour=476;
        public static final int isShowIndicatorOnlyOne=477;
        public static final int isShowMillisecond=478;
        public static final int isShowMinute=479;
        public static final int isShowNumberIndicator=480;
        public static final int isShowSecond=481;
        public static final int isShowTimeBgBorder=482;
        public static final int isShowTimeBgDivisionLine=483;
        public static final int isShowTips=484;
        public static final int isSuffixTextBold=485;
        public static final int isTimeTextBold=486;
        public static final int isTipsMarquee=487;
        public static final int itemBackground=488;
        public static final int itemHeight=489;
        public static final int itemHorizontalPadding=490;
        public static final int itemHorizontalTranslationEnabled=491;
        public static final int itemIconPadding=492;
        public static final int itemIconSize=493;
        public static final int itemIconTint=494;
        public static final int itemMarginTop=495;
        public static final int itemPadding=496;
        public static final int itemSpacing=497;
        public static final int itemTextAppearance=498;
        public static final int itemTextAppearanceActive=499;
        public static final int itemTextAppearanceInactive=500;
        public static final int itemTextColor=501;
        public static final int itemWidth=502;
        public static final int keylines=503;
        public static final int labelVisibilityMode=504;
        public static final int lastBaselineToBottomHeight=505;
        public static final int layout=506;
        public static final int layoutManager=507;
        public static final int layoutMode=508;
        public static final int layout_anchor=509;
        public static final int layout_anchorGravity=510;
        public static final int layout_behavior=511;
        public static final int layout_collapseMode=512;
        public static final int layout_collapseParallaxMultiplier=513;
        public static final int layout_constrainedHeight=514;
        public static final int layout_constrainedWidth=515;
        public static final int layout_constraintBaseline_creator=516;
        public static final int layout_constraintBaseline_toBaselineOf=517;
        public static final int layout_constraintBottom_creator=518;
        public static final int layout_constraintBottom_toBottomOf=519;
        public static final int layout_constraintBottom_toTopOf=520;
        public static final int layout_constraintCircle=521;
        public static final int layout_constraintCircleAngle=522;
        public static final int layout_constraintCircleRadius=523;
        public static final int layout_constraintDimensionRatio=524;
        public static final int layout_constraintEnd_toEndOf=525;
        public static final int layout_constraintEnd_toStartOf=526;
        public static final int layout_constraintGuide_begin=527;
        public static final int layout_constraintGuide_end=528;
        public static final int layout_constraintGuide_percent=529;
        public static final int layout_constraintHeight_default=530;
        public static final int layout_constraintHeight_max=531;
        public static final int layout_constraintHeight_min=532;
        public static final int layout_constraintHeight_percent=533;
        public static final int layout_constraintHorizontal_bias=534;
        public static final int layout_constraintHorizontal_chainStyle=535;
        public static final int layout_constraintHorizontal_weight=536;
        public static final int layout_constraintLeft_creator=537;
        public static final int layout_constraintLeft_toLeftOf=538;
        public static final int layout_constraintLeft_toRightOf=539;
        public static final int layout_constraintRight_creator=540;
        public static final int layout_constraintRight_toLeftOf=541;
        public static final int layout_constraintRight_toRightOf=542;
        public static final int layout_constraintStart_toEndOf=543;
        public static final int layout_constraintStart_toStartOf=544;
        public static final int layout_constraintTop_creator=545;
        public static final int layout_constraintTop_toBottomOf=546;
        public static final int layout_constraintTop_toTopOf=547;
        /**
         * layout_constraintVertical_bias at 548 is the highest value in attr. Anything appended
         * after it must start at 549 to avoid reusing a number.
         */
        public static final int layout_constraintVertical_bias=548;
    }
    /**
     * This group starts at 1015, well above attr's last value of 548. As a result, no number in
     * bool matches any number in attr, even though the nested classes are separate scopes and
     * could each hold a field of the same name.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=1015;
        public static final int abc_allow_stacked_button_bar=1016;
        public static final int abc_config_actionMenuItemAllCaps=1017;
        public static final int mtrl_btn_textappearance_all_caps=1018;
        /**
         * tbrest_test at 1019 is the last and highest value in this file. A name added after it
         * would continue at 1020.
         */
        public static final int tbrest_test=1019;
    }
}
