package com.calnoria.chating.view.activity;

/**
 * Generated resource identifier class R2, holding the nested style and string
 * ID constants.
 */
public final class R2 {
  /**
   * Every field is a static final int set from a literal, so each is a compile-time constant. That
   * lets it serve as an annotation element value or a switch case label. The compiler also copies
   * the number into every class that uses it, so a caller compiled against an old value keeps that
   * old number until it is recompiled too.
   */
  public static final class style {
    /**
     * Ids in this class are unique and form one unbroken run from 7944 to 8173 across all blocks,
     * once the out-of-order lines are put back in sequence. Two equal values would make a switch
     * over them fail to compile with duplicate case labels, and would make == comparisons unable
     * to tell the styles apart.
     */
    public static final int TextAppearance_MaterialComponents_Subtitle2=7944;

    public static final int TextAppearance_MaterialComponents_Tab=7945;

    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=7946;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=7947;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=7948;
    
    /**
     * This block sits above the Theme_ entries but holds higher ids, 7998 to 8016. Theme_ runs
     * from 7949 up to Theme_UMDefault=7997, and the overlays continue straight after it. The
     * textual order of blocks says nothing about numeric order.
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
     * Ids in this block run from 7949 to 7997 with no gaps once sorted. The Dialog variants are
     * the only places where the line order and the id order part ways.
     */
    public static final int Theme_AppCompat=7949;
    public static final int Theme_AppCompat_CompactMenu=7950;
    public static final int Theme_AppCompat_DayNight=7951;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=7952;
    public static final int Theme_AppCompat_DayNight_Dialog=7953;
    /**
     * Ids here follow a sorted order in which the underscore comes before letters, not the order
     * of the lines. Within the DayNight dialog group: Dialog=7953, Dialog_Alert=7954,
     * Dialog_MinWidth=7955, then DialogWhenLarge=7956. Reordering these lines changes nothing, and
     * code must not assume adjacent lines hold adjacent ids.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=7956;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=7954;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=7955;
    public static final int Theme_AppCompat_DayNight_NoActionBar=7957;
    public static final int Theme_AppCompat_Dialog=7958;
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
     * Theme_audioDialog=8017 follows
     * ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=8016, not
     * Theme_UMDefault=7997. Names whose part after "Theme_" starts with a lowercase letter sort
     * after all uppercase ones, so they land after the whole ThemeOverlay block.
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
     * ButtonBar=8038 is declared before the Button_ variants but numbered after them. The Button_
     * entries take 8033 to 8037, so ButtonBar follows Button_Small=8037 and comes right before
     * CompoundButton_CheckBox=8040, after ButtonBar_AlertDialog=8039.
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
     * From here on, names begin with a lowercase letter and take ids after every uppercase-initial
     * name in this class. That is why activityTheme=8142 comes right after
     * Widget_Support_CoordinatorLayout=8141. A new uppercase-initial style would shift these
     * numbers, not be appended after them.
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
     * Blank lines between the later entries carry no meaning; ids still rise by one per name in
     * sorted order, from bottomDialogBgStyle=8150 to the last entry, 8173.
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

    public static final int profile_text_base=8164;

    public static final int profile_text_base_15=8165;

    public static final int profile_text_base_18=8166;

    public static final int profile_text_base_editbtn_12=8167;

    public static final int profile_underline=8168;

    public static final int punchDefaultText=8169;

    public static final int singleLineEditText=8170;

    public static final int splashTheme=8171;

    public static final int titleText=8172;

    public static final int umeng_socialize_popup_dialog=8173;
  }

  /**
   * String ids in this class run from 6943 upward and stay below the first style id shown, 7944.
   * The two nested classes are separate namespaces, so a string id and a style id could only be
   * told apart by where they are looked up, not by the type of the field.
   */
  public static final class string {
    /**
     * Each constant names a string resource by number only; the text itself is not held in this
     * class. Changing a string's wording leaves the id unchanged, while adding or removing a
     * string shifts the ids of every later name in sorted order.
     */
    public static final int Issue_Pic_Upload=6943;

    public static final int Pictrue_Upload=6944;

    public static final int aa=6945;

    /**
     * Entries prefixed abc_ run without a gap from 6946 to 6984, after the three names that sort
     * ahead of them in this class. Inserting a name that sorts among them shifts every later
     * string id by one.
     */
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

    /**
     * This field is an int identifier like its neighbours; the value it refers to is looked up
     * elsewhere at runtime. Nothing of that value appears in this class.
     */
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

    public static final int confirm=7057;

    public static final int confirmdialog_btntext=7058;

    public static final int conpany_freeze=7059;

    public static final int cp_cancel=7060;

    public static final int cp_locate_failed=7061;

    public static final int cp_locating=7062;

    public static final int cp_no_result=7063;

    public static final int cp_search_hint_text=7064;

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

    public static final int customactivityoncrash_error_activity_error_details_clipboard_label=7076;
  }
}
