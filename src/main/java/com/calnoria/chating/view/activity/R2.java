/*
 * Holds integer identifier constants in seven nested groups: styles, styleable entries, strings,
 * view ids, drawables, attributes and booleans, so other code can refer to each number by name
 * instead of by value. There are no methods, no state and no call order; every member is a public
 * static final int set from a literal. Such compile-time constants are copied into any class that
 * uses them, so changing a value here has no effect on that code until it is rebuilt. The shown
 * values of each group sit in their own band: attributes 47–548, booleans 1015–1019, drawables
 * 2086–2253, ids 5257–6089, strings 6943–7076, styles 7601–8173 and styleable 9181–9485. These
 * bands never overlap, so a number taken from one group can never equal a number from another.
 */
package com.calnoria.chating.view.activity;

/**
 * Generated resource identifier class R2, holding the nested style and string
 * ID constants.
 */
// Nested id holder: identifier values for view resources.
public final class R2 {

    /**
     * Style identifiers, numbered in the 7601–8173 band. Each constant is a compile-time int, so
     * it can serve as a switch case label or an annotation argument. Declaration order and numeric
     * order differ in places, so code that walks these values must sort by number rather than
     * trust the order they are written in.
     */
    public static final class style {
    /**
     * The first run of style values climbs by one per line from 7601 here to 7647 at
     * Base_TextAppearance_AppCompat_Subhead_Inverse. The one break in step inside that run is the
     * swapped pair a few lines below.
     */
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
     * This pair is written out of numeric order. Base_DialogWindowTitleBackground_AppCompat is
     * 7622 and comes before Base_DialogWindowTitle_AppCompat, which is 7621. Any check that
     * assumes each line is one more than the line above fails right here.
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


    /**
     * The values jump here from 7647 to 7944. Code must therefore not treat every integer between
     * the first and last style value as a valid style. The five text-appearance constants
     * 7944–7948 lead straight into Theme_AppCompat at 7949, further down.
     */
    public static final int TextAppearance_MaterialComponents_Subtitle2=7944;

    public static final int TextAppearance_MaterialComponents_Tab=7945;

    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=7946;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=7947;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=7948;
    
    /**
     * This block is numbered 7998–8016 and is written before the Theme_ block, yet its numbers are
     * higher than that block's 7949–7997. Theme_UMDefault at 7997 is numerically just below
     * ThemeOverlay_AppCompat at 7998, and
     * ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense at 8016 is just below
     * Theme_audioDialog at 8017.
     */
    public static final int ThemeOverlay_AppCompat=7998;
    public static final int ThemeOverlay_AppCompat_ActionBar=7999;
    public static final int ThemeOverlay_AppCompat_Dark=8000;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=8001;
    public static final int ThemeOverlay_AppCompat_Dialog=8002;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=8003;
    public static final int ThemeOverlay_AppCompat_Light=8004;
    public static final int ThemeOverlay_MaterialComponents=8005;
    public static final int ThemeOverlay_MaterialComponents_ActionBar=8006;
    public static final int ThemeOverlay_MaterialComponents_Dark=8007;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=8008;
    public static final int ThemeOverlay_MaterialComponents_Dialog=8009;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=8010;
    public static final int ThemeOverlay_MaterialComponents_Light=8011;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=8012;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=8013;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=8014;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=8015;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=8016;
    
    /**
     * This block holds 49 constants covering 7949–7997 with no value repeated. The values are not
     * strictly increasing down the page: each DialogWhenLarge entry is written before its
     * Dialog_Alert and Dialog_MinWidth siblings but carries the higher number.
     */
    public static final int Theme_AppCompat=7949;
    public static final int Theme_AppCompat_CompactMenu=7950;
    public static final int Theme_AppCompat_DayNight=7951;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=7952;
    public static final int Theme_AppCompat_DayNight_Dialog=7953;
    /**
     * Worked example of the reorder: DayNight_Dialog is 7953, then DialogWhenLarge is 7956,
     * Dialog_Alert is 7954 and Dialog_MinWidth is 7955. Sorted by number, the order is Dialog,
     * Dialog_Alert, Dialog_MinWidth, DialogWhenLarge.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=7956;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=7954;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=7955;
    public static final int Theme_AppCompat_DayNight_NoActionBar=7957;
    public static final int Theme_AppCompat_Dialog=7958;
    /**
     * The same shape repeats here. Theme_AppCompat_Dialog is 7958, DialogWhenLarge is 7961,
     * Dialog_Alert is 7959 and Dialog_MinWidth is 7960. The Light variants below follow it again
     * with 7964, 7967, 7965 and 7966.
     */
    public static final int Theme_AppCompat_DialogWhenLarge=7961;
    public static final int Theme_AppCompat_Dialog_Alert=7959;
    public static final int Theme_AppCompat_Dialog_MinWidth=7960;
    public static final int Theme_AppCompat_Light=7962;
    public static final int Theme_AppCompat_Light_DarkActionBar=7963;
    public static final int Theme_AppCompat_Light_Dialog=7964;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=7967;
    public static final int Theme_AppCompat_Light_Dialog_Alert=7965;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=7966;
    public static final int Theme_AppCompat_Light_NoActionBar=7968;
    public static final int Theme_AppCompat_NoActionBar=7969;
    public static final int Theme_Design=7970;
    public static final int Theme_Design_BottomSheetDialog=7971;
    public static final int Theme_Design_Light=7972;
    public static final int Theme_Design_Light_BottomSheetDialog=7973;
    public static final int Theme_Design_Light_NoActionBar=7974;
    public static final int Theme_Design_NoActionBar=7975;
    public static final int Theme_MaterialComponents=7976;
    public static final int Theme_MaterialComponents_BottomSheetDialog=7977;
    public static final int Theme_MaterialComponents_Bridge=7978;
    public static final int Theme_MaterialComponents_CompactMenu=7979;
    public static final int Theme_MaterialComponents_Dialog=7980;
    /**
     * The reorder recurs in the MaterialComponents group: Dialog is 7980, DialogWhenLarge 7983,
     * Dialog_Alert 7981, Dialog_MinWidth 7982. The Light group then has Dialog 7989,
     * DialogWhenLarge 7992, Dialog_Alert 7990 and Dialog_MinWidth 7991.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge=7983;
    public static final int Theme_MaterialComponents_Dialog_Alert=7981;
    public static final int Theme_MaterialComponents_Dialog_MinWidth=7982;
    public static final int Theme_MaterialComponents_Light=7984;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=7985;
    public static final int Theme_MaterialComponents_Light_Bridge=7986;
    public static final int Theme_MaterialComponents_Light_DarkActionBar=7987;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=7988;
    public static final int Theme_MaterialComponents_Light_Dialog=7989;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=7992;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert=7990;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=7991;
    public static final int Theme_MaterialComponents_Light_NoActionBar=7993;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=7994;
    public static final int Theme_MaterialComponents_NoActionBar=7995;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=7996;
    public static final int Theme_UMDefault=7997;
    /**
     * Numbering resumes here at 8017, one past the highest ThemeOverlay value. From this line to
     * the end of the class the values rise by exactly one per constant, apart from the ButtonBar
     * pair below.
     */
    public static final int Theme_audioDialog=8017;
    public static final int TopInputDialog=8018;
    public static final int TopToButtomAnim=8019;
    public static final int TranslucentActivity=8020;
    public static final int Widget_AppCompat_ActionBar=8021;
    public static final int Widget_AppCompat_ActionBar_Solid=8022;
    public static final int Widget_AppCompat_ActionBar_TabBar=8023;
    public static final int Widget_AppCompat_ActionBar_TabText=8024;
    public static final int Widget_AppCompat_ActionBar_TabView=8025;
    public static final int Widget_AppCompat_ActionButton=8026;
    public static final int Widget_AppCompat_ActionButton_CloseMode=8027;
    public static final int Widget_AppCompat_ActionButton_Overflow=8028;
    public static final int Widget_AppCompat_ActionMode=8029;
    public static final int Widget_AppCompat_ActivityChooserView=8030;
    public static final int Widget_AppCompat_AutoCompleteTextView=8031;
    public static final int Widget_AppCompat_Button=8032;
    /**
     * Widget_AppCompat_ButtonBar is 8038 and ButtonBar_AlertDialog is 8039, yet both are written
     * before Button_Borderless, which is 8033. The five Button_ variants fill 8033–8037, so the
     * group spans 8032–8039 with each value used once.
     */
    public static final int Widget_AppCompat_ButtonBar=8038;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=8039;
    public static final int Widget_AppCompat_Button_Borderless=8033;
    public static final int Widget_AppCompat_Button_Borderless_Colored=8034;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=8035;
    public static final int Widget_AppCompat_Button_Colored=8036;
    public static final int Widget_AppCompat_Button_Small=8037;
    public static final int Widget_AppCompat_CompoundButton_CheckBox=8040;
    public static final int Widget_AppCompat_CompoundButton_RadioButton=8041;
    public static final int Widget_AppCompat_CompoundButton_Switch=8042;
    public static final int Widget_AppCompat_DrawerArrowToggle=8043;
    public static final int Widget_AppCompat_DropDownItem_Spinner=8044;
    public static final int Widget_AppCompat_EditText=8045;
    public static final int Widget_AppCompat_ImageButton=8046;
    public static final int Widget_AppCompat_Light_ActionBar=8047;
    public static final int Widget_AppCompat_Light_ActionBar_Solid=8048;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=8049;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=8050;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=8051;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=8052;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=8053;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=8054;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=8055;
    public static final int Widget_AppCompat_Light_ActionButton=8056;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=8057;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=8058;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=8059;
    public static final int Widget_AppCompat_Light_ActivityChooserView=8060;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=8061;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=8062;
    public static final int Widget_AppCompat_Light_ListPopupWindow=8063;
    public static final int Widget_AppCompat_Light_ListView_DropDown=8064;
    public static final int Widget_AppCompat_Light_PopupMenu=8065;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=8066;
    public static final int Widget_AppCompat_Light_SearchView=8067;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=8068;
    public static final int Widget_AppCompat_ListMenuView=8069;
    public static final int Widget_AppCompat_ListPopupWindow=8070;
    public static final int Widget_AppCompat_ListView=8071;
    public static final int Widget_AppCompat_ListView_DropDown=8072;
    public static final int Widget_AppCompat_ListView_Menu=8073;
    public static final int Widget_AppCompat_PopupMenu=8074;
    public static final int Widget_AppCompat_PopupMenu_Overflow=8075;
    public static final int Widget_AppCompat_PopupWindow=8076;
    public static final int Widget_AppCompat_ProgressBar=8077;
    public static final int Widget_AppCompat_ProgressBar_Horizontal=8078;
    public static final int Widget_AppCompat_RatingBar=8079;
    public static final int Widget_AppCompat_RatingBar_Indicator=8080;
    public static final int Widget_AppCompat_RatingBar_Small=8081;
    public static final int Widget_AppCompat_SearchView=8082;
    public static final int Widget_AppCompat_SearchView_ActionBar=8083;
    public static final int Widget_AppCompat_SeekBar=8084;
    public static final int Widget_AppCompat_SeekBar_Discrete=8085;
    public static final int Widget_AppCompat_Spinner=8086;
    public static final int Widget_AppCompat_Spinner_DropDown=8087;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=8088;
    public static final int Widget_AppCompat_Spinner_Underlined=8089;
    public static final int Widget_AppCompat_TextView_SpinnerItem=8090;
    public static final int Widget_AppCompat_Toolbar=8091;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation=8092;
    public static final int Widget_Compat_NotificationActionContainer=8093;
    public static final int Widget_Compat_NotificationActionText=8094;
    public static final int Widget_Design_AppBarLayout=8095;
    public static final int Widget_Design_BottomNavigationView=8096;
    public static final int Widget_Design_BottomSheet_Modal=8097;
    public static final int Widget_Design_CollapsingToolbar=8098;
    public static final int Widget_Design_FloatingActionButton=8099;
    public static final int Widget_Design_NavigationView=8100;
    public static final int Widget_Design_ScrimInsetsFrameLayout=8101;
    public static final int Widget_Design_Snackbar=8102;
    public static final int Widget_Design_TabLayout=8103;
    public static final int Widget_Design_TextInputLayout=8104;
    /**
     * The constants in this stretch run without a break from 8105 to 8141. A renumbering that
     * inserted a value here would shift every later style number, and any rebuilt code would then
     * pick up the new numbers.
     */
    public static final int Widget_MaterialComponents_BottomAppBar=8105;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored=8106;
    public static final int Widget_MaterialComponents_BottomNavigationView=8107;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=8108;
    public static final int Widget_MaterialComponents_BottomSheet_Modal=8109;
    public static final int Widget_MaterialComponents_Button=8110;
    public static final int Widget_MaterialComponents_Button_Icon=8111;
    public static final int Widget_MaterialComponents_Button_OutlinedButton=8112;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=8113;
    public static final int Widget_MaterialComponents_Button_TextButton=8114;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=8115;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=8116;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=8117;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=8118;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=8119;
    public static final int Widget_MaterialComponents_CardView=8120;
    public static final int Widget_MaterialComponents_Chip_Action=8121;
    public static final int Widget_MaterialComponents_Chip_Choice=8122;
    public static final int Widget_MaterialComponents_Chip_Entry=8123;
    public static final int Widget_MaterialComponents_Chip_Filter=8124;
    public static final int Widget_MaterialComponents_ChipGroup=8125;
    public static final int Widget_MaterialComponents_FloatingActionButton=8126;
    public static final int Widget_MaterialComponents_NavigationView=8127;
    public static final int Widget_MaterialComponents_Snackbar=8128;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth=8129;
    public static final int Widget_MaterialComponents_TabLayout=8130;
    public static final int Widget_MaterialComponents_TabLayout_Colored=8131;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=8132;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=8133;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=8134;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=8135;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=8136;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=8137;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=8138;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=8139;
    public static final int Widget_MaterialComponents_Toolbar=8140;
    public static final int Widget_Support_CoordinatorLayout=8141;
    /**
     * From here the names start with a lower-case letter, but the numbering simply carries on:
     * Widget_Support_CoordinatorLayout is 8141 and activityTheme is 8142. Case in the name has no
     * bearing on the number.
     */
    public static final int activityTheme=8142;
    public static final int authsdk_activity_dialog=8143;
    public static final int authsdk_app_theme=8144;
    public static final int authsdk_dialog=8145;
    public static final int authsdk_loading_dialog=8146;
    public static final int blodText=8147;
    public static final int blogDelText=8148;
    public static final int blogDelText2=8149;

    /**
     * The blank line between constants holds nothing and does not change numbering. Consecutive
     * constants still differ by exactly one, as in blogDelText2 at 8149 followed by
     * bottomDialogBgStyle at 8150.
     */
    public static final int bottomDialogBgStyle=8150;

    public static final int collapsTitle=8151;

    public static final int customDialog=8152;

    public static final int danm_text=8153;

    public static final int dialogInputEditText=8154;

    public static final int dialog_change_clarity=8155;

    public static final int imgUserTag=8156;

    public static final int muliteEditText=8157;

    public static final int muliteText=8158;

    public static final int myTimePickDialog=8159;

    public static final int normalButton=8160;

    public static final int normalEditText=8161;

    public static final int normalText=8162;

    public static final int payOrderText=8163;

    /**
     * Three names share the profile_text_base stem but are separate constants: the bare name is
     * 8164, the _15 variant is 8165 and the _18 variant is 8166. The numeric suffix in a name is
     * not the constant's value and does not set its order.
     */
    public static final int profile_text_base=8164;

    public static final int profile_text_base_15=8165;

    public static final int profile_text_base_18=8166;

    public static final int profile_text_base_editbtn_12=8167;

    public static final int profile_underline=8168;

    public static final int punchDefaultText=8169;

    public static final int singleLineEditText=8170;

    public static final int splashTheme=8171;

    public static final int titleText=8172;

    /**
     * This is the highest style value at 8173, closing the run that started at 8017. A new style
     * numbered above it would still stay below the styleable band, which begins at 9181.
     */
    public static final int umeng_socialize_popup_dialog=8173;
  }

    /**
     * Styleable identifiers in one shared sequence from 9181 to 9485, 305 constants with each
     * value used once. The prefix before the first underscore names a component, but numbering
     * does not restart per prefix. For example, SearchView_voiceIcon is 9189 and the next prefix,
     * SegmentTabLayout_tl_bar_color, continues at 9190.
     */
    public static final class styleable {
    /**
     * The SearchView entries take 9181–9189. SearchView_iconifiedByDefault is 9181, while the
     * attribute constant of the same suffix, iconifiedByDefault, is 444, so the two groups cannot
     * be used in place of each other.
     */
    public static final int SearchView_iconifiedByDefault=9181;
    public static final int SearchView_layout=9182;
    public static final int SearchView_queryBackground=9183;
    public static final int SearchView_queryHint=9184;
    public static final int SearchView_searchHintIcon=9185;
    public static final int SearchView_searchIcon=9186;
    public static final int SearchView_submitBackground=9187;
    public static final int SearchView_suggestionRowLayout=9188;
    public static final int SearchView_voiceIcon=9189;
    /**
     * The SegmentTabLayout entries take 9190–9213, 24 constants in declaration order with no
     * swaps. Their numbers depend on how many entries sit before them in the sequence, so adding a
     * SearchView entry would shift all of these.
     */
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
    /**
     * This block takes 9214–9240 and is strictly increasing. Its first entry follows
     * SegmentTabLayout_tl_textsize at 9213 with no gap.
     */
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
    /**
     * Several suffixes here repeat those of the SegmentTabLayout block but carry different
     * numbers. SegmentTabLayout_tl_divider_color is 9193 while SlidingTabLayout_tl_divider_color
     * is 9241, and tl_textsize is 9213 against 9262. Copying a line between the two blocks without
     * changing the prefix would pick the wrong component's value.
     */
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
    /**
     * Snackbar and SnackbarLayout are separate prefixes even though one starts with the other.
     * Snackbar_snackbarStyle is 9267 and SnackbarLayout_android_maxWidth continues at 9268.
     */
    public static final int Snackbar_snackbarButtonStyle=9266;
    public static final int Snackbar_snackbarStyle=9267;
    public static final int SnackbarLayout_android_maxWidth=9268;
    public static final int SnackbarLayout_elevation=9269;
    public static final int SnackbarLayout_maxActionInlineWidth=9270;
    /**
     * The Spinner entries are written out of numeric order. android_dropDownWidth is 9274 but
     * comes first, followed by entries 9271, popupBackground 9272 and prompt 9273, then popupTheme
     * at 9275. Sorted by number, dropDownWidth moves to fourth place.
     */
    public static final int Spinner_android_dropDownWidth=9274;
    public static final int Spinner_android_entries=9271;
    public static final int Spinner_android_popupBackground=9272;
    public static final int Spinner_android_prompt=9273;
    public static final int Spinner_popupTheme=9275;
    public static final int SquareProgress_spColor=9276;
    /**
     * The StackCardsView entries take 9277–9285. Each also has an attribute constant of the same
     * suffix with a far smaller value: alphaFactor is 92 there against 9277 here, dismissAlpha 324
     * against 9278, and itemHeight 489 against 9282.
     */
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
     * These six entries cover 9286–9291 in a shuffled order: constantSize 9289, dither 9286,
     * enterFadeDuration 9290, exitFadeDuration 9291, variablePadding 9288, visible 9287.
     * StateListDrawableItem then continues at 9292.
     */
    public static final int StateListDrawable_android_constantSize=9289;
    public static final int StateListDrawable_android_dither=9286;
    public static final int StateListDrawable_android_enterFadeDuration=9290;
    public static final int StateListDrawable_android_exitFadeDuration=9291;
    public static final int StateListDrawable_android_variablePadding=9288;
    public static final int StateListDrawable_android_visible=9287;
    public static final int StateListDrawableItem_android_drawable=9292;
    /**
     * The suffix innnerColor is spelled with three n's, and the attribute group defines both
     * innnerColor at 460 and innerColor at 458. A name written with two n's therefore compiles
     * against a different constant and does not produce an error.
     */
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
     * android_textOn is 9305 but is written after android_textOff at 9306. The rest of this block
     * climbs from android_thumb at 9307 to trackTintMode at 9318.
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
    /**
     * The TabLayout entries run 9322–9346 in declaration order. They sit directly after TabItem at
     * 9319–9321, so the two prefixes form one unbroken stretch of 28 values.
     */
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
     * These 13 entries cover 9350–9362 in a shuffled order. android_textSize is the lowest at 9350
     * although it appears ninth, and android_fontFamily is 9360 although it appears first. The two
     * entries without the android_ infix, fontFamily 9361 and textAllCaps 9362, close the block.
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
     * android_hint is 9364 and is written before android_textColorHint at 9363. From
     * boxBackgroundColor at 9365 onward the block rises by one per line to passwordToggleTintMode
     * at 9390.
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
    /**
     * Toolbar takes 9394–9422 in declaration order. titleMargin at 9415 and titleMargins at 9420
     * differ by one letter but are separate constants five apart.
     */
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
     * android_theme is 9423 but is written after android_focusable at 9424. paddingEnd,
     * paddingStart and theme follow at 9425–9427. Here theme at 9427 and android_theme at 9423 are
     * distinct entries.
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
     * android_inflatedId is 9433 and is written before android_layout at 9432. android_id at 9431
     * is the lowest of the three.
     */
    public static final int ViewStubCompat_android_id=9431;
    public static final int ViewStubCompat_android_inflatedId=9433;
    public static final int ViewStubCompat_android_layout=9432;
    /**
     * This block starts one below its first line's value: AutoPlayTime is 9435 while
     * android_scaleType, written second, is 9434. After that the entries climb from 9436 to 9465
     * in declaration order. The attribute constant AutoPlayTime is 47, not 9435.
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
     * These four card_ entries and the three sensitive_viewpager entries after them are lower-case
     * prefixes that continue the same count: card_bottomMarginTop is 9466 and
     * sensitive_viewpager_snap_velocity ends at 9472.
     */
    public static final int card_bottomMarginTop=9466;
    public static final int card_itemMarginTop=9467;
    public static final int card_widthHeightRate=9468;
    public static final int card_yOffsetStep=9469;
    public static final int sensitive_viewpager_snap_distance_percent=9470;
    public static final int sensitive_viewpager_snap_duration=9471;
    public static final int sensitive_viewpager_snap_velocity=9472;
    /**
     * This last styleable block holds 13 entries covering 9473–9485 in a shuffled order.
     * android_textAppearance is 9473 although it is written seventh, and android_gravity is 9477
     * although it is written first. The three entries without the android_ infix take 9483–9485
     * and close the band.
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

    /**
     * String identifiers, 134 constants rising by one from 6943 to 7076 with no value skipped.
     * Each constant is separated by a blank line, which has no effect on its value.
     */
    public static final class string {
    public static final int Issue_Pic_Upload=6943;

    public static final int Pictrue_Upload=6944;

    /**
     * The name is used as it stands. Its value 6945 places it between Pictrue_Upload at 6944 and
     * the first abc_ entry at 6946.
     */
    public static final int aa=6945;

    public static final int abc_action_bar_home_description=6946;

    public static final int abc_action_bar_up_description=6947;

    public static final int abc_action_menu_overflow_description=6948;

    public static final int abc_action_mode_done=6949;

    public static final int abc_activity_chooser_view_see_all=6950;

    public static final int abc_activitychooserview_choose_application=6951;

    public static final int abc_capital_off=6952;

    public static final int abc_capital_on=6953;

    public static final int abc_font_family_body_1_material=6954;

    public static final int abc_font_family_body_2_material=6955;

    public static final int abc_font_family_button_material=6956;

    public static final int abc_font_family_caption_material=6957;

    public static final int abc_font_family_display_1_material=6958;

    public static final int abc_font_family_display_2_material=6959;

    public static final int abc_font_family_display_3_material=6960;

    public static final int abc_font_family_display_4_material=6961;

    public static final int abc_font_family_headline_material=6962;

    public static final int abc_font_family_menu_material=6963;

    public static final int abc_font_family_subhead_material=6964;

    public static final int abc_font_family_title_material=6965;

    public static final int abc_menu_alt_shortcut_label=6966;

    public static final int abc_menu_ctrl_shortcut_label=6967;

    public static final int abc_menu_delete_shortcut_label=6968;

    public static final int abc_menu_enter_shortcut_label=6969;

    public static final int abc_menu_function_shortcut_label=6970;

    public static final int abc_menu_meta_shortcut_label=6971;

    public static final int abc_menu_shift_shortcut_label=6972;

    public static final int abc_menu_space_shortcut_label=6973;

    public static final int abc_menu_sym_shortcut_label=6974;

    public static final int abc_prepend_shortcut_label=6975;

    public static final int abc_search_hint=6976;

    public static final int abc_searchview_description_clear=6977;

    public static final int abc_searchview_description_query=6978;

    public static final int abc_searchview_description_search=6979;

    public static final int abc_searchview_description_submit=6980;

    public static final int abc_searchview_description_voice=6981;

    public static final int abc_shareactionprovider_share_with=6982;

    public static final int abc_shareactionprovider_share_with_application=6983;

    public static final int abc_toolbar_collapse_description=6984;

    public static final int about_us=6985;

    public static final int about_us_describe=6986;

    public static final int account_callback_money=6987;

    public static final int account_type_charge=6988;

    public static final int account_type_commision=6989;

    public static final int account_type_fans=6990;

    public static final int account_type_order=6991;

    public static final int account_type_seller=6992;

    public static final int account_type_sender=6993;

    public static final int account_type_title=6994;

    public static final int action_settings=6995;

    public static final int activ_menu=6996;

    public static final int activity_title_main_video_list=6997;

    public static final int add_eat_video=6998;

    public static final int address=6999;

    public static final int address_ls=7000;

    public static final int afternoon_time=7001;

    public static final int age=7002;

    public static final int ali_pay=7003;

    public static final int ams_accountId=7004;

    public static final int ams_appKey=7005;

    public static final int ams_appSecret=7006;

    public static final int ams_hotfix_idSecret=7007;

    public static final int ams_hotfix_rsaSecret=7008;

    public static final int ams_httpdns_secretKey=7009;

    public static final int ams_packageName=7010;

    public static final int anchor_checking_tip=7011;

    public static final int anchor_freeze=7012;

    public static final int anchor_no_pass=7013;

    public static final int and_who_table=7014;

    public static final int app_name=7015;

    public static final int appbar_scrolling_view_behavior=7016;

    public static final int auth_ignore=7017;

    public static final int auth_now=7018;

    public static final int authsdk_app_name=7019;

    public static final int auto_comment=7020;

    public static final int backfeed=7021;

    public static final int balance_of=7022;

    public static final int bind_phone=7023;

    public static final int bindphone_stepone=7024;

    public static final int bindphone_stepthree=7025;

    public static final int bindphone_steptwo=7026;

    public static final int black_list=7027;

    public static final int blog_audio_title=7028;

    public static final int blog_date_del=7029;

    public static final int blog_redbag_title=7030;

    public static final int blog_say_end=7031;

    public static final int blog_writting_title=7032;

    public static final int book_going=7033;

    public static final int booking_mine=7034;

    public static final int bottom_sheet_behavior=7035;

    /**
     * cancel at 7036 and cp_cancel at 7060 are unrelated constants with a shared word. A search
     * for the bare word in referring code will match both names.
     */
    public static final int cancel=7036;

    public static final int cancel_fav_success=7037;

    public static final int canteen=7038;

    public static final int ceng_rice=7039;

    public static final int character_counter_content_description=7040;

    public static final int character_counter_pattern=7041;

    public static final int chat_create_audio=7042;

    public static final int chat_create_text=7043;

    public static final int choose_dining_scene=7044;

    public static final int choose_meal_time=7045;

    public static final int choose_payment_method=7046;

    public static final int city=7047;

    public static final int clear=7048;

    public static final int clock_in_table=7049;

    public static final int clock_sound=7050;

    public static final int close_gesture=7051;

    public static final int comment_delete_mine=7052;

    public static final int comment_delete_no_auth=7053;

    public static final int comment_delete_others=7054;

    public static final int comp_upgrade=7055;

    public static final int company_live_tip=7056;

    /**
     * confirm is 7057 and confirmdialog_btntext is 7058. They are adjacent values with different
     * names, and neither derives from the other.
     */
    public static final int confirm=7057;

    public static final int confirmdialog_btntext=7058;

    public static final int conpany_freeze=7059;

    public static final int cp_cancel=7060;

    public static final int cp_locate_failed=7061;

    public static final int cp_locating=7062;

    public static final int cp_no_result=7063;

    public static final int cp_search_hint_text=7064;

    /**
     * The nine cube_ptr_ entries take 7065–7073 in declaration order. The run lies wholly inside
     * the string band, so it cannot collide with the id values just below it or the style values
     * above.
     */
    public static final int cube_ptr_hours_ago=7065;

    public static final int cube_ptr_last_update=7066;

    public static final int cube_ptr_minutes_ago=7067;

    public static final int cube_ptr_pull_down=7068;

    public static final int cube_ptr_pull_down_to_refresh=7069;

    public static final int cube_ptr_refresh_complete=7070;

    public static final int cube_ptr_refreshing=7071;

    public static final int cube_ptr_release_to_refresh=7072;

    public static final int cube_ptr_seconds_ago=7073;

    public static final int customactivityoncrash_error_activity_close_app=7074;

    public static final int customactivityoncrash_error_activity_error_details=7075;

    /**
     * The highest string value, 7076. A string added after it would take 7077, still well below
     * the lowest style value of 7601.
     */
    public static final int customactivityoncrash_error_activity_error_details_clipboard_label=7076;
  }

	  /**
	   * View identifiers covering 5257 through 6089 with no value skipped. The first part is
	   * written in hexadecimal with tab indentation, and the second in decimal with space
	   * indentation; the literal form does not change the int value.
	   */
	  public static final class id {
		/**
		 * 0x1489 equals 5257 (0x1400 is 5120, plus 0x89, which is 137). Each following line adds
		 * one, so tv_done at 0x148c is 5260.
		 */
		public static final int tv_distance_change = 0x1489;
		public static final int tv_distance_num = 0x148a;
		public static final int tv_distance_tip = 0x148b;
		public static final int tv_done = 0x148c;
		public static final int tv_drawal_record = 0x148d;
		public static final int tv_duration = 0x148e;
		public static final int tv_eat = 0x148f;
		public static final int tv_eat_number = 0x1490;
		public static final int tv_eat_pay = 0x1491;
		public static final int tv_eat_pay_tab = 0x1492;
		public static final int tv_eat_time = 0x1493;
		public static final int tv_eat_video_tab = 0x1494;
		public static final int tv_edit = 0x1495;
		public static final int tv_edit_mymenu = 0x1496;
		public static final int tv_edtail_tip = 0x1497;
		public static final int tv_education = 0x1498;
		public static final int tv_education_confirm = 0x1499;
		public static final int tv_email = 0x149a;
		public static final int tv_emergencyPhone = 0x149b;
		public static final int tv_emoj = 0x149c;
		public static final int tv_empty = 0x149d;
		public static final int tv_empty0 = 0x149e;
		public static final int tv_empty_center = 0x149f;
		public static final int tv_empty_msg = 0x14a0;
		public static final int tv_empty_part = 0x14a1;
		public static final int tv_empty_reason = 0x14a2;
		public static final int tv_empty_title = 0x14a3;
		public static final int tv_end = 0x14a4;
		public static final int tv_endDate = 0x14a5;
		public static final int tv_end_time = 0x14a6;
		public static final int tv_end_time_str = 0x14a7;
		public static final int tv_endorse_pesenter_charge = 0x14a8;
		public static final int tv_error_reason = 0x14a9;
		public static final int tv_ewm_title = 0x14aa;
		public static final int tv_exit = 0x14ab;
		public static final int tv_exit_group = 0x14ac;
		public static final int tv_exter = 0x14ad;
		public static final int tv_face_state = 0x14ae;
		public static final int tv_fans = 0x14af;
		public static final int tv_fans_line = 0x14b0;
		public static final int tv_fav = 0x14b1;
		public static final int tv_fav_line = 0x14b2;
		public static final int tv_favuser_num = 0x14b3;
		public static final int tv_file_tip = 0x14b4;
		public static final int tv_filter_string = 0x14b5;
		public static final int tv_find_food = 0x14b6;
		public static final int tv_focus = 0x14b7;
		public static final int tv_focus_on = 0x14b8;
		public static final int tv_follow = 0x14b9;
		public static final int tv_followers = 0x14ba;
		public static final int tv_food_business = 0x14bb;
		public static final int tv_food_like = 0x14bc;
		public static final int tv_food_menu = 0x14bd;
		public static final int tv_food_more = 0x14be;
		public static final int tv_food_number = 0x14bf;
		public static final int tv_food_price_tip = 0x14c0;
		public static final int tv_food_state = 0x14c1;
		public static final int tv_food_yuan_tip = 0x14c2;
		public static final int tv_foreigner = 0x14c3;
		public static final int tv_forget_password = 0x14c4;
		/**
		 * tv_forget_password at 0x14c4 (5316) and tv_forget_pwd at 0x14c5 (5317) are distinct ids.
		 * Code that looks up a view must name the exact one it needs.
		 */
		public static final int tv_forget_pwd = 0x14c5;
		public static final int tv_formal_schooling = 0x14c6;
		public static final int tv_freeAmount = 0x14c7;
		public static final int tv_freeAmount_title = 0x14c8;
		public static final int tv_free_eat_tab = 0x14c9;
		public static final int tv_free_eat_tips = 0x14ca;
		public static final int tv_freeeat_tips = 0x14cb;
		public static final int tv_fresh = 0x14cc;
		public static final int tv_friend = 0x14cd;
		public static final int tv_fullname = 0x14ce;
		public static final int tv_gangao = 0x14cf;
		public static final int tv_gat = 0x14d0;
		public static final int tv_get_address = 0x14d1;
		public static final int tv_get_pic = 0x14d2;
		public static final int tv_get_self = 0x14d3;
		public static final int tv_get_video = 0x14d4;
		public static final int tv_gif = 0x14d5;
		public static final int tv_gife = 0x14d6;
		public static final int tv_go_check = 0x14d7;
		public static final int tv_go_check_wx = 0x14d8;
		public static final int tv_go_check_zfb = 0x14d9;
		public static final int tv_go_pay = 0x14da;
		public static final int tv_good = 0x14db;
		public static final int tv_good_num = 0x14dc;
		public static final int tv_good_num1 = 0x14dd;
		public static final int tv_good_times = 0x14de;
		public static final int tv_gourmet_rating_officer = 0x14df;
		public static final int tv_group = 0x14e0;
		public static final int tv_has_ban = 0x14e1;
		public static final int tv_hide_show = 0x14e2;
		public static final int tv_hint = 0x14e3;
		public static final int tv_history_empty = 0x14e4;
		public static final int tv_hour = 0x14e5;
		public static final int tv_house_base = 0x14e6;
		public static final int tv_idCard = 0x14e7;
		public static final int tv_id_number_card = 0x14e8;
		public static final int tv_identifying_code = 0x14e9;
		public static final int tv_info_tips = 0x14ea;
		public static final int tv_ing_num = 0x14eb;
		public static final int tv_input = 0x14ec;
		public static final int tv_input_message = 0x14ed;
		public static final int tv_input_num = 0x14ee;
		public static final int tv_input_txt = 0x14ef;
		public static final int tv_interest = 0x14f0;
		public static final int tv_introduce = 0x14f1;
		public static final int tv_invite = 0x14f2;
		public static final int tv_invite_num = 0x14f3;
		public static final int tv_isEvent = 0x14f4;
		public static final int tv_isRate = 0x14f5;
		public static final int tv_issue_desc = 0x14f6;
		public static final int tv_issue_state = 0x14f7;
		public static final int tv_issuse_manage = 0x14f8;
		public static final int tv_item_city = 0x14f9;
		public static final int tv_item_money = 0x14fa;
		public static final int tv_item_time = 0x14fb;
		public static final int tv_item_title = 0x14fc;
		public static final int tv_item_type = 0x14fd;
		public static final int tv_job = 0x14fe;
		public static final int tv_join = 0x14ff;
		public static final int tv_join_business = 0x1500;
		public static final int tv_join_count = 0x1501;
		public static final int tv_join_fast = 0x1502;
		public static final int tv_join_msg = 0x1503;
		public static final int tv_join_punch = 0x1504;
		public static final int tv_join_pz = 0x1505;
		public static final int tv_keyword1 = 0x1506;
		public static final int tv_keyword2 = 0x1507;
		public static final int tv_keyword3 = 0x1508;
		public static final int tv_know = 0x1509;
		public static final int tv_know_pass = 0x150a;
		public static final int tv_label = 0x150b;
		public static final int tv_left_back = 0x150c;
		public static final int tv_less_time_hour = 0x150d;
		public static final int tv_less_time_min = 0x150e;
		public static final int tv_less_time_second = 0x150f;
		public static final int tv_less_tips = 0x1510;
		public static final int tv_like_num = 0x1511;
		public static final int tv_limit_info = 0x1512;
		public static final int tv_limit_num = 0x1513;
		public static final int tv_link = 0x1514;
		public static final int tv_link_audio = 0x1515;
		public static final int tv_link_cancel = 0x1516;
		public static final int tv_link_doing = 0x1517;
		public static final int tv_link_video = 0x1518;
		public static final int tv_linkend_status = 0x1519;
		public static final int tv_linking = 0x151a;
		public static final int tv_linking_disagree = 0x151b;
		public static final int tv_live_model = 0x151c;
		public static final int tv_live_status = 0x151d;
		public static final int tv_loc = 0x151e;
		public static final int tv_location = 0x151f;
		public static final int tv_login = 0x1520;
		public static final int tv_login_out = 0x1521;
		public static final int tv_long_show = 0x1522;
		public static final int tv_make_number = 0x1523;
		public static final int tv_manage_member = 0x1524;
		public static final int tv_master = 0x1525;
		public static final int tv_master_tip = 0x1526;
		public static final int tv_meal_number = 0x1527;
		public static final int tv_meal_time = 0x1528;
		public static final int tv_menu = 0x1529;
		public static final int tv_menu_collect = 0x152a;
		public static final int tv_menu_describe = 0x152b;
		public static final int tv_menu_free = 0x152c;
		public static final int tv_menu_number = 0x152d;
		public static final int tv_menu_power = 0x152e;
		public static final int tv_menu_price = 0x152f;
		public static final int tv_menu_time = 0x1530;
		public static final int tv_menu_tip = 0x1531;
		public static final int tv_menu_title = 0x1532;
		public static final int tv_menubook = 0x1533;
		public static final int tv_menubook_line = 0x1534;
		public static final int tv_message = 0x1535;
		public static final int tv_message_left = 0x1536;
		public static final int tv_message_loc_left = 0x1537;
		public static final int tv_message_loc_left2 = 0x1538;
		public static final int tv_message_loc_right = 0x1539;
		public static final int tv_message_loc_right2 = 0x153a;
		public static final int tv_message_order_left = 0x153b;
		public static final int tv_message_order_money_left = 0x153c;
		public static final int tv_message_order_money_right = 0x153d;
		public static final int tv_message_order_right = 0x153e;
		public static final int tv_message_right = 0x153f;
		public static final int tv_message_st_left = 0x1540;
		public static final int tv_message_st_money_left = 0x1541;
		public static final int tv_message_st_money_right = 0x1542;
		public static final int tv_message_st_right = 0x1543;
		public static final int tv_mobile_apply = 0x1544;
		public static final int tv_model1 = 0x1545;
		public static final int tv_model1_txt = 0x1546;
		public static final int tv_model2 = 0x1547;
		public static final int tv_money = 0x1548;
		public static final int tv_money1 = 0x1549;
		public static final int tv_money2 = 0x154a;
		public static final int tv_money3 = 0x154b;
		public static final int tv_money_get = 0x154c;
		public static final int tv_money_pay = 0x154d;
		public static final int tv_money_tag = 0x154e;
		public static final int tv_money_value = 0x154f;
		/**
		 * tv_month is 0x1550 (5456) and tv_mounth is 0x1554 (5460). These are separate constants
		 * four apart, so neither name is an alias of the other.
		 */
		public static final int tv_month = 0x1550;
		public static final int tv_month_tip = 0x1551;
		public static final int tv_more = 0x1552;
		public static final int tv_morning = 0x1553;
		public static final int tv_mounth = 0x1554;
		public static final int tv_msg = 0x1555;
		public static final int tv_msg_audio = 0x1556;
		public static final int tv_msg_content = 0x1557;
		public static final int tv_msg_corner = 0x1558;
		public static final int tv_msg_empty = 0x1559;
		public static final int tv_msg_num = 0x155a;
		public static final int tv_msg_request = 0x155b;
		public static final int tv_music_del = 0x155c;
		public static final int tv_music_name = 0x155d;
		public static final int tv_music_title = 0x155e;
		public static final int tv_musicselect_tip = 0x155f;
		public static final int tv_mute = 0x1560;
		public static final int tv_mute_speak = 0x1561;
		public static final int tv_my_age = 0x1562;
		public static final int tv_my_id = 0x1563;
		public static final int tv_my_name = 0x1564;
		public static final int tv_my_pj = 0x1565;
		public static final int tv_my_professional = 0x1566;
		public static final int tv_my_recipe = 0x1567;
		public static final int tv_my_self = 0x1568;
		public static final int tv_my_video_tab = 0x1569;
		public static final int tv_name = 0x156a;
		public static final int tv_name2 = 0x156b;
		public static final int tv_name_bottom = 0x156c;
		public static final int tv_name_comment = 0x156d;
		public static final int tv_name_tip = 0x156e;
		public static final int tv_near_cook = 0x156f;
		public static final int tv_near_tab = 0x1570;
		public static final int tv_net_type = 0x1571;
		public static final int tv_network_music = 0x1572;
		public static final int tv_new_order = 0x1573;
		public static final int tv_new_people = 0x1574;
		public static final int tv_news_number = 0x1575;
		/**
		 * tv_nick_name is 0x1576 (5494) and tv_nickname is 0x1577 (5495). An underscore alone
		 * changes which id is chosen.
		 */
		public static final int tv_nick_name = 0x1576;
		public static final int tv_nickname = 0x1577;
		public static final int tv_no_accecpt = 0x1578;
		public static final int tv_no_add = 0x1579;
		public static final int tv_noedit = 0x157a;
		public static final int tv_nolike_num = 0x157b;
		public static final int tv_noon = 0x157c;
		public static final int tv_nopaid_tag = 0x157d;
		public static final int tv_normal = 0x157e;
		public static final int tv_notice = 0x157f;
		public static final int tv_num = 0x1580;
		public static final int tv_num2 = 0x1581;
		public static final int tv_num3 = 0x1582;
		public static final int tv_number = 0x1583;
		public static final int tv_number_join = 0x1584;
		public static final int tv_number_join2 = 0x1585;
		public static final int tv_number_person = 0x1586;
		public static final int tv_number_person2 = 0x1587;
		public static final int tv_ok = 0x1588;
		public static final int tv_once = 0x1589;
		public static final int tv_online = 0x158a;
		public static final int tv_online_number = 0x158b;
		public static final int tv_open_loc = 0x158c;
		public static final int tv_open_location = 0x158d;
		public static final int tv_order = 0x158e;
		public static final int tv_order_detail = 0x158f;
		public static final int tv_order_detail2 = 0x1590;
		public static final int tv_order_details_status = 0x1591;
		public static final int tv_order_id = 0x1592;
		public static final int tv_order_id2 = 0x1593;
		public static final int tv_order_name = 0x1594;
		public static final int tv_order_num = 0x1595;
		public static final int tv_order_number = 0x1596;
		public static final int tv_order_person = 0x1597;
		public static final int tv_order_point = 0x1598;
		public static final int tv_order_price = 0x1599;
		public static final int tv_order_remark = 0x159a;
		public static final int tv_order_state = 0x159b;
		public static final int tv_order_stop = 0x159c;
		public static final int tv_other_rule = 0x159d;
		public static final int tv_overdueDate = 0x159e;
		public static final int tv_paidLater = 0x159f;
		public static final int tv_paidMoney = 0x15a0;
		public static final int tv_parent = 0x15a1;
		public static final int tv_part_1 = 0x15a2;
		public static final int tv_part_2 = 0x15a3;
		public static final int tv_part_3 = 0x15a4;
		public static final int tv_pass_ali = 0x15a5;
		public static final int tv_pass_tips = 0x15a6;
		public static final int tv_passport = 0x15a7;
		public static final int tv_pay = 0x15a8;
		public static final int tv_payLaterAmount = 0x15a9;
		public static final int tv_payLaterMoney = 0x15aa;
		public static final int tv_pay_confirm = 0x15ab;
		public static final int tv_pay_group = 0x15ac;
		public static final int tv_pay_menu = 0x15ad;
		public static final int tv_pay_price = 0x15ae;
		public static final int tv_pay_status = 0x15af;
		public static final int tv_pay_type = 0x15b0;
		public static final int tv_payment_method = 0x15b1;
		public static final int tv_people_to_eat = 0x15b2;
		public static final int tv_person_info = 0x15b3;
		public static final int tv_person_num = 0x15b4;
		public static final int tv_person_originator = 0x15b5;
		public static final int tv_person_professional = 0x15b6;
		public static final int tv_persons_num = 0x15b7;
		public static final int tv_phone = 0x15b8;
		public static final int tv_phone_code = 0x15b9;
		public static final int tv_phone_info = 0x15ba;
		public static final int tv_phone_tips = 0x15bb;
		public static final int tv_photo = 0x15bc;
		public static final int tv_pic = 0x15bd;
		public static final int tv_pic_num = 0x15be;
		public static final int tv_pic_tips = 0x15bf;
		public static final int tv_ping_tips = 0x15c0;
		public static final int tv_pj = 0x15c1;
		public static final int tv_pj_cancel_order_buyer = 0x15c2;
		public static final int tv_pj_diancai = 0x15c3;
		public static final int tv_pj_status = 0x15c4;
		public static final int tv_pj_use = 0x15c5;
		public static final int tv_play_time = 0x15c6;
		public static final int tv_play_time2 = 0x15c7;
		public static final int tv_play_type = 0x15c8;
		public static final int tv_point = 0x15c9;
		public static final int tv_point1 = 0x15ca;
		public static final int tv_point_1 = 0x15cb;
		public static final int tv_point_all = 0x15cc;
		public static final int tv_point_focus = 0x15cd;
		public static final int tv_point_tip = 0x15ce;
		public static final int tv_position = 0x15cf;
		public static final int tv_post = 0x15d0;
		public static final int tv_post_lable = 0x15d1;
		public static final int tv_post_yx = 0x15d2;
		public static final int tv_power_address = 0x15d3;
		public static final int tv_power_limit = 0x15d4;
		public static final int tv_power_rate_commit = 0x15d5;
		public static final int tv_power_state = 0x15d6;
		public static final int tv_power_title = 0x15d7;
		public static final int tv_preview = 0x15d8;
		public static final int tv_price = 0x15d9;
		public static final int tv_price1 = 0x15da;
		public static final int tv_price2 = 0x15db;
		public static final int tv_price3 = 0x15dc;
		public static final int tv_price_all = 0x15dd;
		public static final int tv_price_pre = 0x15de;
		public static final int tv_profession = 0x15df;
		public static final int tv_professional = 0x15e0;
		public static final int tv_profile_nation = 0x15e1;
		public static final int tv_progress = 0x15e2;
		public static final int tv_push = 0x15e3;
		public static final int tv_pz = 0x15e4;
		public static final int tv_pz_consume = 0x15e5;
		public static final int tv_pz_diancai = 0x15e6;
		public static final int tv_pz_info = 0x15e7;
		public static final int tv_pz_menu_price = 0x15e8;
		public static final int tv_pz_menu_tips = 0x15e9;
		public static final int tv_pz_menu_title = 0x15ea;
		public static final int tv_pz_name = 0x15eb;
		public static final int tv_pz_operate = 0x15ec;
		public static final int tv_pz_play = 0x15ed;
		public static final int tv_pz_play_type = 0x15ee;
		public static final int tv_pz_remark = 0x15ef;
		public static final int tv_pz_time = 0x15f0;
		public static final int tv_qrcode_id = 0x15f1;
		public static final int tv_rank = 0x15f2;
		public static final int tv_rate = 0x15f3;
		public static final int tv_rate_address = 0x15f4;
		public static final int tv_rate_number = 0x15f5;
		public static final int tv_rate_recode = 0x15f6;
		public static final int tv_rating = 0x15f7;
		public static final int tv_ratings_title = 0x15f8;
		public static final int tv_reMoney = 0x15f9;
		public static final int tv_real = 0x15fa;
		public static final int tv_realPrice = 0x15fb;
		public static final int tv_real_pay = 0x15fc;
		public static final int tv_real_state = 0x15fd;
		public static final int tv_receive_state = 0x15fe;
		/**
		 * tv_recharge at 0x15ff (5631) and tv_recharge_record at 0x1600 (5632) show the hex count
		 * rolling into a new hundred without any gap in the decimal value.
		 */
		public static final int tv_recharge = 0x15ff;
		public static final int tv_recharge_record = 0x1600;
		public static final int tv_recoding_tips = 0x1601;
		public static final int tv_recommend_name = 0x1602;
		public static final int tv_recommend_tab = 0x1603;
		public static final int tv_record = 0x1604;
		public static final int tv_record_message = 0x1605;
		public static final int tv_record_start = 0x1606;
		public static final int tv_record_tips = 0x1607;
		public static final int tv_rect = 0x1608;
		public static final int tv_red_audio_tips = 0x1609;
		public static final int tv_red_state = 0x160a;
		public static final int tv_redbag_msg = 0x160b;
		public static final int tv_redpkg = 0x160c;
		public static final int tv_redpkg_money = 0x160d;
		public static final int tv_redpkg_money_right = 0x160e;
		public static final int tv_redpkg_title = 0x160f;
		public static final int tv_redpkg_title_right = 0x1610;
		public static final int tv_refund_time = 0x1611;
		public static final int tv_regist = 0x1612;
		public static final int tv_register = 0x1613;
		public static final int tv_relation = 0x1614;
		public static final int tv_remain_error = 0x1615;
		public static final int tv_remark = 0x1616;
		public static final int tv_remove = 0x1617;
		public static final int tv_remove_room = 0x1618;
		public static final int tv_remove_state = 0x1619;
		public static final int tv_report = 0x161a;
		public static final int tv_reserve_show = 0x161b;
		public static final int tv_reset = 0x161c;
		public static final int tv_reset_password = 0x161d;
		public static final int tv_resume_record = 0x161e;
		public static final int tv_retake_pic = 0x161f;
		public static final int tv_retake_video = 0x1620;
		public static final int tv_reward = 0x1621;
		public static final int tv_rider_info = 0x1622;
		public static final int tv_rider_tip = 0x1623;
		public static final int tv_right = 0x1624;
		public static final int tv_right_parent = 0x1625;
		public static final int tv_right_search_parent = 0x1626;
		public static final int tv_room = 0x1627;
		public static final int tv_room_line = 0x1628;
		public static final int tv_room_online = 0x1629;
		public static final int tv_rule = 0x162a;
		public static final int tv_rule_title = 0x162b;
		public static final int tv_rzwx = 0x162c;
		public static final int tv_rzzfb = 0x162d;
		public static final int tv_save = 0x162e;
		public static final int tv_save_data = 0x162f;
		public static final int tv_save_person = 0x1630;
		public static final int tv_save_pj = 0x1631;
		public static final int tv_save_process = 0x1632;
		public static final int tv_save_qrcode = 0x1633;
		public static final int tv_save_text = 0x1634;
		public static final int tv_scene_confirm = 0x1635;
		public static final int tv_scene_describe = 0x1636;
		public static final int tv_score = 0x1637;
		public static final int tv_search_back = 0x1638;
		public static final int tv_search_hint = 0x1639;
		public static final int tv_search_no_one = 0x163a;
		public static final int tv_search_tip = 0x163b;
		public static final int tv_search_top = 0x163c;
		public static final int tv_search_txt = 0x163d;
		public static final int tv_secret = 0x163e;
		public static final int tv_secret_line = 0x163f;
		public static final int tv_secret_receive = 0x1640;
		public static final int tv_see = 0x1641;
		public static final int tv_see_all = 0x1642;
		public static final int tv_see_all_business = 0x1643;
		public static final int tv_seek_charge = 0x1644;
		public static final int tv_seek_charge2 = 0x1645;
		public static final int tv_select = 0x1646;
		public static final int tv_select_1 = 0x1647;
		public static final int tv_select_2 = 0x1648;
		public static final int tv_select_num = 0x1649;
		public static final int tv_select_num_2 = 0x164a;
		public static final int tv_select_ok = 0x164b;
		public static final int tv_select_pre = 0x164c;
		public static final int tv_select_tag = 0x164d;
		public static final int tv_select_time = 0x164e;
		public static final int tv_seller_age = 0x164f;
		public static final int tv_seller_corner_cancel = 0x1650;
		public static final int tv_seller_corner_cancel_pj = 0x1651;
		public static final int tv_seller_corner_checking_pj = 0x1652;
		public static final int tv_seller_corner_finish = 0x1653;
		public static final int tv_seller_corner_finish_pj = 0x1654;
		public static final int tv_seller_corner_proceed = 0x1655;
		public static final int tv_seller_corner_total = 0x1656;
		public static final int tv_seller_corner_unExpense = 0x1657;
		public static final int tv_seller_corner_unPaid = 0x1658;
		public static final int tv_seller_corner_unRate_pj = 0x1659;
		public static final int tv_seller_id = 0x165a;
		public static final int tv_seller_info = 0x165b;
		public static final int tv_seller_name = 0x165c;
		public static final int tv_seller_order_details_status = 0x165d;
		public static final int tv_seller_pay_status = 0x165e;
		public static final int tv_seller_person_professional = 0x165f;
		public static final int tv_seller_pj_agree = 0x1660;
		public static final int tv_seller_pj_control = 0x1661;
		public static final int tv_seller_pj_refuse = 0x1662;
		public static final int tv_seller_time = 0x1663;
		public static final int tv_seller_time2 = 0x1664;
		public static final int tv_seller_tip = 0x1665;
		public static final int tv_seller_uuid = 0x1666;
		public static final int tv_send = 0x1667;
		public static final int tv_send_name = 0x1668;
		public static final int tv_send_pz = 0x1669;
		public static final int tv_server_time = 0x166a;
		public static final int tv_server_time_pre = 0x166b;
		public static final int tv_set_confirm = 0x166c;
		public static final int tv_setting = 0x166d;
		public static final int tv_setting2 = 0x166e;
		public static final int tv_setting_price = 0x166f;
		public static final int tv_sex = 0x1670;
		public static final int tv_sex_limit = 0x1671;
		public static final int tv_share = 0x1672;
		public static final int tv_share_circle_tips = 0x1673;
		public static final int tv_share_num = 0x1674;
		public static final int tv_share_num1 = 0x1675;
		public static final int tv_share_times = 0x1676;
		public static final int tv_share_tips = 0x1677;
		public static final int tv_shop = 0x1678;
		/**
		 * Three near-identical names map to three ids: tv_shopName 0x1679 (5753), tv_shop_name
		 * 0x167b (5755) and tv_shopname 0x167d (5757). A one-character slip still compiles,
		 * because each spelling names a valid constant.
		 */
		public static final int tv_shopName = 0x1679;
		public static final int tv_shop_address = 0x167a;
		public static final int tv_shop_name = 0x167b;
		public static final int tv_shop_seller = 0x167c;
		public static final int tv_shopname = 0x167d;
		public static final int tv_show_select = 0x167e;
		public static final int tv_showall_text = 0x167f;
		public static final int tv_sigle_detail = 0x1680;
		public static final int tv_sigle_show = 0x1681;
		public static final int tv_single = 0x1682;
		public static final int tv_someone = 0x1683;
		public static final int tv_spouse = 0x1684;
		public static final int tv_start = 0x1685;
		public static final int tv_start_time = 0x1686;
		public static final int tv_state = 0x1687;
		public static final int tv_state_line = 0x1688;
		public static final int tv_status = 0x1689;
		public static final int tv_style = 0x168a;
		public static final int tv_sub = 0x168b;
		public static final int tv_sub_num = 0x168c;
		public static final int tv_suggest = 0x168d;
		public static final int tv_sum_time = 0x168e;
		public static final int tv_support_money = 0x168f;
		public static final int tv_switch = 0x1690;
		/**
		 * 0x1691 equals 5777. The decimal entry after it, tv_switch_distance at 5778, continues
		 * the same count, so the switch from hex to decimal literals leaves no gap and no overlap.
		 * The 521 hex entries from 5257 to 5777 are one per line.
		 */
		public static final int tv_switch_age = 0x1691;



        /**
         * The decimal run starts at 5778 and climbs by one per constant to 6089. It holds 312
         * constants, which together with the 521 hex ones gives 833 ids from 5257 to 6089.
         */
        public static final int tv_switch_distance = 5778;

        public static final int tv_switch_gesture = 5779;

        public static final int tv_switch_open = 5780;

        public static final int tv_switch_open2 = 5781;

        public static final int tv_switch_pj = 5782;

        public static final int tv_switch_time = 5783;

        public static final int tv_switch_type = 5784;

        public static final int tv_switch_xueli = 5785;

        public static final int tv_sys = 5786;

        public static final int tv_ta_tab = 5787;

        public static final int tv_tab_chunliao = 5788;

        public static final int tv_tab_comment_food_indicator = 5789;

        public static final int tv_tab_comment_food_name = 5790;

        public static final int tv_tab_comment_pz_indicator = 5791;

        public static final int tv_tab_comment_pz_name = 5792;

        public static final int tv_tab_comments_indicator = 5793;

        public static final int tv_tab_comments_name = 5794;

        public static final int tv_tab_comments_number = 5795;

        public static final int tv_tab_feedback_number = 5796;

        public static final int tv_tab_huaxiang = 5797;

        public static final int tv_tab_indicator = 5798;

        public static final int tv_tab_name = 5799;

        public static final int tv_tab_number = 5800;

        public static final int tv_tab_play = 5801;

        public static final int tv_tab_shipin = 5802;

        public static final int tv_tab_time = 5803;

        public static final int tv_tab_title = 5804;

        public static final int tv_tab_topic = 5805;

        public static final int tv_tab_yuyin = 5806;

        public static final int tv_table = 5807;

        public static final int tv_tableNum = 5808;

        public static final int tv_tablePrefix = 5809;

        public static final int tv_tag = 5810;

        public static final int tv_tag1 = 5811;

        public static final int tv_tag2 = 5812;

        public static final int tv_tag_info = 5813;

        public static final int tv_tag_info2 = 5814;

        public static final int tv_tag_info_card = 5815;

        public static final int tv_tag_type = 5816;

        public static final int tv_tags = 5817;

        public static final int tv_tags1 = 5818;

        public static final int tv_tags2 = 5819;

        public static final int tv_taiwan = 5820;

        public static final int tv_take_pause = 5821;

        public static final int tv_take_photo_hint = 5822;

        public static final int tv_talk = 5823;

        public static final int tv_talk_all = 5824;

        public static final int tv_target = 5825;

        public static final int tv_task_flag = 5826;

        public static final int tv_taste_name = 5827;

        public static final int tv_taste_set = 5828;

        public static final int tv_taste_type_name = 5829;

        public static final int tv_teast = 5830;

        public static final int tv_tencent = 5831;

        public static final int tv_text = 5832;

        public static final int tv_text_start = 5833;

        public static final int tv_the_recipe = 5834;

        public static final int tv_theme = 5835;

        public static final int tv_theme2 = 5836;

        public static final int tv_theme_title = 5837;

        public static final int tv_time = 5838;

        public static final int tv_time_before = 5839;

        public static final int tv_time_cancel = 5840;

        public static final int tv_time_confirm = 5841;

        public static final int tv_time_content = 5842;

        public static final int tv_time_first_end = 5843;

        public static final int tv_time_first_start = 5844;

        public static final int tv_time_info = 5845;

        public static final int tv_time_left = 5846;

        public static final int tv_time_order = 5847;

        public static final int tv_time_out = 5848;

        public static final int tv_time_pro = 5849;

        public static final int tv_time_right = 5850;

        public static final int tv_time_three_end = 5851;

        public static final int tv_time_three_start = 5852;

        public static final int tv_time_tip = 5853;

        public static final int tv_time_title = 5854;

        public static final int tv_time_two_end = 5855;

        public static final int tv_time_two_start = 5856;

        public static final int tv_times = 5857;

        public static final int tv_times_1 = 5858;

        public static final int tv_tip = 5859;

        public static final int tv_tips = 5860;

        public static final int tv_title = 5861;

        public static final int tv_title2 = 5862;

        public static final int tv_title_business = 5863;

        public static final int tv_title_land = 5864;

        public static final int tv_title_min = 5865;

        public static final int tv_title_more = 5866;

        public static final int tv_title_msg = 5867;

        public static final int tv_title_msj = 5868;

        public static final int tv_title_personal = 5869;

        public static final int tv_title_pz = 5870;

        public static final int tv_title_single = 5871;

        public static final int tv_title_tip = 5872;

        public static final int tv_title_tips = 5873;

        public static final int tv_toApp = 5874;

        public static final int tv_toSeller = 5875;

        public static final int tv_to_be_ratings_remark = 5876;

        public static final int tv_to_be_ratings_status = 5877;

        public static final int tv_to_be_ratings_time = 5878;

        public static final int tv_to_be_ratings_title = 5879;

        public static final int tv_to_business_group = 5880;

        public static final int tv_to_the_shop = 5881;

        public static final int tv_top = 5882;

        public static final int tv_top_num = 5883;

        public static final int tv_top_title = 5884;

        public static final int tv_topic = 5885;

        public static final int tv_topic_num = 5886;

        public static final int tv_total_money = 5887;

        public static final int tv_type = 5888;

        public static final int tv_type_name = 5889;

        public static final int tv_type_title = 5890;

        public static final int tv_uid = 5891;

        public static final int tv_um_key_other_number_login = 5892;

        public static final int tv_unagree = 5893;

        public static final int tv_unban = 5894;

        public static final int tv_update_shop = 5895;

        public static final int tv_update_time = 5896;

        public static final int tv_use = 5897;

        public static final int tv_useTime = 5898;

        public static final int tv_use_record = 5899;

        public static final int tv_use_state = 5900;

        public static final int tv_user_age = 5901;

        public static final int tv_user_collect = 5902;

        public static final int tv_user_info = 5903;

        public static final int tv_user_name = 5904;

        public static final int tv_user_professional = 5905;

        public static final int tv_user_rule = 5906;

        public static final int tv_user_score = 5907;

        public static final int tv_uuid = 5908;

        public static final int tv_version = 5909;

        public static final int tv_video = 5910;

        public static final int tv_video_model = 5911;

        public static final int tv_video_nodata = 5912;

        public static final int tv_video_nopass = 5913;

        public static final int tv_video_state = 5914;

        public static final int tv_video_tip = 5915;

        public static final int tv_video_tips = 5916;

        public static final int tv_vip12_send = 5917;

        public static final int tv_vip3_send = 5918;

        public static final int tv_vip6_send = 5919;

        public static final int tv_vipAmount = 5920;

        public static final int tv_vipAmount_title = 5921;

        public static final int tv_vip_btn = 5922;

        public static final int tv_vip_money = 5923;

        public static final int tv_vip_tab = 5924;

        public static final int tv_voice_left = 5925;

        public static final int tv_voice_right = 5926;

        public static final int tv_voice_state_close = 5927;

        public static final int tv_voice_state_open = 5928;

        public static final int tv_wait = 5929;

        public static final int tv_wait_loading = 5930;

        public static final int tv_walk_base = 5931;

        public static final int tv_watch_info = 5932;

        public static final int tv_watch_live = 5933;

        public static final int tv_watch_only = 5934;

        public static final int tv_watch_times_audio = 5935;

        public static final int tv_watch_times_base = 5936;

        public static final int tv_watch_times_pic = 5937;

        public static final int tv_watch_vlog = 5938;

        public static final int tv_what_to_eat = 5939;

        public static final int tv_what_topic = 5940;

        public static final int tv_will_eat_tab = 5941;

        public static final int tv_writ_head = 5942;

        public static final int tv_writ_title = 5943;

        public static final int tv_wx = 5944;

        public static final int tv_wxpay_tips = 5945;

        public static final int tv_xdjm = 5946;

        public static final int tv_year_tip2 = 5947;

        public static final int tv_ymoney = 5948;

        public static final int tv_yx = 5949;

        public static final int tv_zfb_tips = 5950;

        public static final int tv_zfbpay_tips = 5951;

        public static final int type_audio = 5952;

        public static final int type_pic = 5953;

        public static final int type_pic_3 = 5954;

        public static final int type_pic_4 = 5955;

        public static final int type_video = 5956;

        public static final int umeng_back = 5957;

        public static final int umeng_del = 5958;

        public static final int umeng_image_edge = 5959;

        public static final int umeng_share_btn = 5960;

        public static final int umeng_share_icon = 5961;

        public static final int umeng_socialize_follow = 5962;

        public static final int umeng_socialize_follow_check = 5963;

        public static final int umeng_socialize_share_bottom_area = 5964;

        public static final int umeng_socialize_share_edittext = 5965;

        public static final int umeng_socialize_share_titlebar = 5966;

        public static final int umeng_socialize_share_word_num = 5967;

        public static final int umeng_socialize_titlebar = 5968;

        public static final int umeng_title = 5969;

        public static final int umeng_web_title = 5970;

        public static final int uniform = 5971;

        public static final int unlabeled = 5972;

        public static final int up = 5973;

        public static final int us_currency = 5974;

        public static final int useLogo = 5975;

        public static final int user_comp_icon = 5976;

        public static final int user_comp_view = 5977;

        public static final int user_detail_linear = 5978;

        public static final int user_log_view = 5979;

        public static final int user_mark = 5980;

        public static final int user_name = 5981;

        public static final int user_photo = 5982;

        public static final int user_pub_video_icon = 5983;

        public static final int user_pub_video_view = 5984;

        public static final int user_share = 5985;

        public static final int version_layout = 5986;

        public static final int version_textview = 5987;

        public static final int vertical = 5988;

        public static final int video = 5989;

        public static final int video_bitrate = 5990;

        public static final int video_cover = 5991;

        public static final int video_fps = 5992;

        public static final int video_img_cover = 5993;

        public static final int video_land_progress_bar = 5994;

        public static final int video_land_progress_time = 5995;

        public static final int video_player = 5996;

        public static final int video_scan = 5997;

        public static final int video_view = 5998;

        public static final int videotime_num = 5999;

        public static final int view_GaoDe = 6000;

        public static final int view_GaoDe1 = 6001;

        public static final int view_anim = 6002;

        public static final int view_baidu = 6003;

        public static final int view_baidu1 = 6004;

        public static final int view_bottom_main = 6005;

        public static final int view_business_tab = 6006;

        public static final int view_canteen_tab = 6007;

        public static final int view_chat_line = 6008;

        public static final int view_city_tab = 6009;

        public static final int view_clear2 = 6010;

        public static final int view_clear3 = 6011;

        public static final int view_click = 6012;

        public static final int view_comment_tab = 6013;

        public static final int view_desc_line = 6014;

        public static final int view_description_line = 6015;

        public static final int view_disport = 6016;

        public static final int view_eat_video_tab = 6017;

        public static final int view_empty = 6018;

        public static final int view_follow_tab = 6019;

        public static final int view_google = 6020;

        public static final int view_google1 = 6021;

        public static final int view_group_tab = 6022;

        public static final int view_indicator = 6023;

        public static final int view_left = 6024;

        public static final int view_left_empty = 6025;

        public static final int view_line = 6026;

        public static final int view_linking_line = 6027;

        public static final int view_my_pj_tab = 6028;

        public static final int view_my_recipe_tab = 6029;

        public static final int view_my_video_tab = 6030;

        public static final int view_near_tab = 6031;

        public static final int view_normal_tab = 6032;

        public static final int view_notice_tab = 6033;

        public static final int view_offset_helper = 6034;

        public static final int view_online = 6035;

        public static final int view_page = 6036;

        public static final int view_pager = 6037;

        public static final int view_pager_images = 6038;

        public static final int view_pj_tab = 6039;

        public static final int view_recommend_tab = 6040;

        public static final int view_right = 6041;

        public static final int view_right_empty = 6042;

        public static final int view_seek_bg = 6043;

        public static final int view_shack_bg = 6044;

        public static final int view_shared = 6045;

        public static final int view_single_tab = 6046;

        public static final int view_statusbar = 6047;

        public static final int view_stub = 6048;

        public static final int view_stub_audio = 6049;

        public static final int view_ta_tab = 6050;

        public static final int view_tab_chunliao = 6051;

        public static final int view_tab_shipin = 6052;

        public static final int view_tab_yuyin = 6053;

        public static final int view_tencent1 = 6054;

        public static final int view_the_recipe_tab = 6055;

        public static final int view_tips_line = 6056;

        public static final int view_top_line = 6057;

        public static final int view_touch = 6058;

        public static final int view_video_line = 6059;

        public static final int view_will_eat_tab = 6060;

        public static final int view_yx_tab = 6061;

        public static final int viewpage_livetag = 6062;

        public static final int viewpager_inner = 6063;

        public static final int visible = 6064;

        public static final int vp_grade = 6065;

        public static final int vp_recipe = 6066;

        public static final int vp_seller = 6067;

        public static final int vp_seller2 = 6068;

        public static final int vs_op = 6069;

        public static final int vs_op_sub = 6070;

        /**
         * webView is 6071 and web_view is 6072. They are separate ids that differ only in case and
         * an underscore.
         */
        public static final int webView = 6071;

        public static final int web_view = 6072;

        public static final int widget_abfl_detectaction = 6073;

        public static final int widget_abfl_detectactionresult = 6074;

        public static final int widget_abfl_guide = 6075;

        public static final int widget_abfl_model_init = 6076;

        public static final int widget_abfl_privacy = 6077;

        public static final int widget_da_self_name = 6078;

        public static final int widget_da_self_name_parent = 6079;

        public static final int widget_title_bar = 6080;

        public static final int withText = 6081;

        public static final int withdraw = 6082;

        public static final int withdrawal_input = 6083;

        public static final int wrap = 6084;

        /**
         * wrap_content here is only an id constant, 6085, and sits next to wrap at 6084. Its name
         * carries no layout meaning inside this file.
         */
        public static final int wrap_content = 6085;

        public static final int wx_name = 6086;

        public static final int xb_banner = 6087;

        public static final int xbanner_pointId = 6088;

        /**
         * The highest id, 6089. The next shown band above it is the strings, starting at 6943, so
         * an id added here has room without meeting another group's numbers.
         */
        public static final int zfb_name = 6089;
  }

    /**
     * Drawable identifiers, 168 constants rising by one from 2086 to 2253. The band sits between
     * the booleans ending at 1019 and the ids starting at 5257.
     */
    public static final class drawable {

        public static final int abc_ab_share_pack_mtrl_alpha = 2086;

        public static final int abc_action_bar_item_background_material = 2087;

        public static final int abc_btn_borderless_material = 2088;

        public static final int abc_btn_check_material = 2089;

        /**
         * The digits ending a name are not values. abc_btn_check_to_on_mtrl_000 is 2090 and
         * abc_btn_check_to_on_mtrl_015 is 2091, just one apart.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2090;

        public static final int abc_btn_check_to_on_mtrl_015 = 2091;

        public static final int abc_btn_colored_material = 2092;

        public static final int abc_btn_default_mtrl_shape = 2093;

        public static final int abc_btn_radio_material = 2094;

        public static final int abc_btn_radio_to_on_mtrl_000 = 2095;

        public static final int abc_btn_radio_to_on_mtrl_015 = 2096;

        public static final int abc_btn_switch_to_on_mtrl_00001 = 2097;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 2098;

        public static final int abc_cab_background_internal_bg = 2099;

        public static final int abc_cab_background_top_material = 2100;

        public static final int abc_cab_background_top_mtrl_alpha = 2101;

        public static final int abc_control_background_material = 2102;

        public static final int abc_dialog_material_background = 2103;

        public static final int abc_edit_text_material = 2104;

        public static final int abc_ic_ab_back_material = 2105;

        public static final int abc_ic_arrow_drop_right_black_24dp = 2106;

        public static final int abc_ic_clear_material = 2107;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 2108;

        public static final int abc_ic_go_search_api_material = 2109;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2110;

        public static final int abc_ic_menu_cut_mtrl_alpha = 2111;

        public static final int abc_ic_menu_overflow_material = 2112;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2113;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 2114;

        public static final int abc_ic_menu_share_mtrl_alpha = 2115;

        public static final int abc_ic_search_api_material = 2116;

        public static final int abc_ic_star_black_16dp = 2117;

        public static final int abc_ic_star_black_36dp = 2118;

        public static final int abc_ic_star_black_48dp = 2119;

        public static final int abc_ic_star_half_black_16dp = 2120;

        public static final int abc_ic_star_half_black_36dp = 2121;

        public static final int abc_ic_star_half_black_48dp = 2122;

        public static final int abc_ic_voice_search_api_material = 2123;

        public static final int abc_item_background_holo_dark = 2124;

        public static final int abc_item_background_holo_light = 2125;

        public static final int abc_list_divider_material = 2126;

        public static final int abc_list_divider_mtrl_alpha = 2127;

        public static final int abc_list_focused_holo = 2128;

        public static final int abc_list_longpressed_holo = 2129;

        public static final int abc_list_pressed_holo_dark = 2130;

        public static final int abc_list_pressed_holo_light = 2131;

        public static final int abc_list_selector_background_transition_holo_dark = 2132;

        public static final int abc_list_selector_background_transition_holo_light = 2133;

        public static final int abc_list_selector_disabled_holo_dark = 2134;

        public static final int abc_list_selector_disabled_holo_light = 2135;

        public static final int abc_list_selector_holo_dark = 2136;

        public static final int abc_list_selector_holo_light = 2137;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 2138;

        public static final int abc_popup_background_mtrl_mult = 2139;

        public static final int abc_ratingbar_indicator_material = 2140;

        public static final int abc_ratingbar_material = 2141;

        public static final int abc_ratingbar_small_material = 2142;

        public static final int abc_scrubber_control_off_mtrl_alpha = 2143;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2144;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2145;

        public static final int abc_scrubber_primary_mtrl_alpha = 2146;

        public static final int abc_scrubber_track_mtrl_alpha = 2147;

        public static final int abc_seekbar_thumb_material = 2148;

        public static final int abc_seekbar_tick_mark_material = 2149;

        public static final int abc_seekbar_track_material = 2150;

        public static final int abc_spinner_mtrl_am_alpha = 2151;

        public static final int abc_spinner_textfield_background_material = 2152;

        public static final int abc_switch_thumb_material = 2153;

        public static final int abc_switch_track_mtrl_alpha = 2154;

        public static final int abc_tab_indicator_material = 2155;

        public static final int abc_tab_indicator_mtrl_alpha = 2156;

        public static final int abc_text_cursor_material = 2157;

        public static final int abc_text_select_handle_left_mtrl_dark = 2158;

        public static final int abc_text_select_handle_left_mtrl_light = 2159;

        public static final int abc_text_select_handle_middle_mtrl_dark = 2160;

        public static final int abc_text_select_handle_middle_mtrl_light = 2161;

        public static final int abc_text_select_handle_right_mtrl_dark = 2162;

        public static final int abc_text_select_handle_right_mtrl_light = 2163;

        public static final int abc_textfield_activated_mtrl_alpha = 2164;

        public static final int abc_textfield_default_mtrl_alpha = 2165;

        public static final int abc_textfield_search_activated_mtrl_alpha = 2166;

        public static final int abc_textfield_search_default_mtrl_alpha = 2167;

        public static final int abc_textfield_search_material = 2168;

        public static final int abc_vector_test = 2169;

        public static final int action_detail = 2170;

        public static final int anim_chat_voice = 2171;

        public static final int anim_chat_voice_right = 2172;

        public static final int anim_play_audio = 2173;

        public static final int anim_red_audio = 2174;

        public static final int arrow_next = 2175;

        public static final int audio_loop_time = 2176;

        public static final int audio_one_time = 2177;

        public static final int audio_pause = 2178;

        public static final int audio_play = 2179;

        public static final int audio_position = 2180;

        public static final int authsdk_bg_loading_dialog = 2181;

        public static final int authsdk_checkbox_checked_bg = 2182;

        public static final int authsdk_checkbox_uncheck_bg = 2183;

        public static final int authsdk_dialog_login_btn_bg = 2184;

        public static final int authsdk_dialog_shape_corner = 2185;

        public static final int authsdk_load_dot_white = 2186;

        public static final int authsdk_return_bg = 2187;

        public static final int authsdk_waiting_icon = 2188;

        public static final int avd_hide_password = 2189;

        public static final int avd_show_password = 2190;

        public static final int back = 2191;

        public static final int back_white = 2192;

        public static final int background_oval = 2193;

        public static final int background_rect = 2194;

        /**
         * The digits in these names are not ordered numerically. battery_10 is 2195 and
         * battery_100 is 2196, both below battery_20 at 2197, because values follow the order the
         * names are written in.
         */
        public static final int battery_10 = 2195;

        public static final int battery_100 = 2196;

        public static final int battery_20 = 2197;

        public static final int battery_50 = 2198;

        public static final int battery_80 = 2199;

        public static final int battery_charging = 2200;

        public static final int battery_full = 2201;

        /**
         * The hex-like digits inside bg_26282d_15 and the 15 at its end are part of the name only.
         * The constant's value is 2202, one above battery_full at 2201.
         */
        public static final int bg_26282d_15 = 2202;

        public static final int bg_black2_trans70 = 2203;

        public static final int bg_change_clarity_checked = 2204;

        public static final int bg_change_clarity_normal = 2205;

        public static final int bg_ffffff_15 = 2206;

        public static final int bg_giftlayout = 2207;

        public static final int bg_left_bottom_no_coeners = 2208;

        public static final int bg_message_left = 2209;

        public static final int bg_message_right = 2210;

        public static final int bg_radius_4 = 2211;

        public static final int bg_retry = 2212;

        public static final int bg_white15 = 2213;

        public static final int bigicon_center = 2214;

        public static final int btn_blue = 2215;

        public static final int btn_call_yellow = 2216;

        public static final int btn_orange = 2217;

        public static final int btn_yellow = 2218;

        public static final int bubble_black = 2219;

        public static final int bubble_black_right = 2220;

        public static final int bubble_left = 2221;

        public static final int bubble_right = 2222;

        public static final int bubble_white_left = 2223;

        public static final int bubble_white_right = 2224;

        public static final int button_recording = 2225;

        public static final int button_recordnormal = 2226;

        public static final int button_recordnormal_gray = 2227;

        public static final int button_white_selector = 2228;

        public static final int camera_delete = 2229;

        public static final int camera_rotate = 2230;

        public static final int camera_scaling = 2231;

        public static final int camera_select_normal = 2232;

        public static final int camera_select_selected = 2233;

        public static final int camerashutter = 2234;

        public static final int cameraswitch = 2235;

        public static final int cart_address_gray = 2236;

        public static final int chat_white = 2237;

        public static final int check_selector = 2238;

        public static final int checkbox_cricle = 2239;

        public static final int close_return = 2240;

        public static final int comment_del_2 = 2241;

        public static final int comment_speak = 2242;

        public static final int comment_speak_bg = 2243;

        public static final int comment_white = 2244;

        public static final int confirm_btn_selector = 2245;

        public static final int confirm_btn_selector_gray = 2246;

        public static final int corners_danmu = 2247;

        public static final int cp_grid_item_bg = 2248;

        public static final int cp_overlay_bg = 2249;

        public static final int create_text = 2250;

        public static final int customactivityoncrash_error_image = 2251;

        public static final int default_scroll_handle_bottom = 2252;

        /**
         * The highest drawable value, 2253, on the last line of the group.
         */
        public static final int default_scroll_handle_left = 2253;
  }

      /**
       * Attribute identifiers, 502 constants rising by one from 47 to 548. These are the lowest
       * numbers in the file, and they share no value with the styleable entries whose suffixes
       * match them.
       */
      public static final class attr {
        /**
         * AutoPlayTime starts with a capital letter and is numbered first at 47. Its styleable
         * counterpart is 9435, so the two are not interchangeable.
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
        public static final int allow_repeat=90;
        public static final int alpha=91;
        /**
         * alphaFactor is 92, while the styleable StackCardsView_alphaFactor is 9277. The suffix
         * match is in name only.
         */
        public static final int alphaFactor=92;
        public static final int alphabeticModifiers=93;
        public static final int angleOffset=94;
        public static final int angleRange=95;
        public static final int animLength=96;
        public static final int animLengthRand=97;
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
        /**
         * iconifiedByDefault is 444, while the styleable SearchView_iconifiedByDefault is 9181.
         */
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
        /**
         * innerColor at 458 and innnerColor at 460 are both attribute constants, with innerRadius
         * at 459 between them. Choosing between them depends on the exact spelling.
         */
        public static final int innerColor=458;
        public static final int innerRadius=459;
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
         * The highest attribute value, 548, ending the run that began at 47.
         */
        public static final int layout_constraintVertical_bias=548;
  }

      /**
       * Boolean identifiers, five constants from 1015 to 1019 rising by one. The band lies between
       * the attribute values ending at 548 and the drawables starting at 2086.
       */
      public static final class bool {
        public static final int abc_action_bar_embed_tabs=1015;
        public static final int abc_allow_stacked_button_bar=1016;
        public static final int abc_config_actionMenuItemAllCaps=1017;
        public static final int mtrl_btn_textappearance_all_caps=1018;
        public static final int tbrest_test=1019;
  }
}
