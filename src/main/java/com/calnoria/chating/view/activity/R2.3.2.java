/*
 * Holds integer resource identifiers as compile-time constants, split into two nested holder
 * classes: one for text entries and one for style entries. Nothing is computed at run time. Each
 * field is a static final int set from a literal, so the compiler copies its value into every
 * class that names it. Callers reach a value by the two-step path R2.string.name or R2.style.name.
 * The string values fill 7856 through 7982 without gaps and the style values fill 8842 through
 * 9078 without gaps, so the two groups never share a number.
 */
package com.calnoria.chating.view.activity;

/**
 * Final, so no subclass can add or shadow identifiers. It declares nothing of its own besides the
 * two nested classes, so it acts purely as a namespace. Because every field below is a constant
 * variable, reading one does not trigger initialization of this class or its nested classes: the
 * value is already embedded in the reader's bytecode.
 */
public final class R2 {

    /**
     * A lowercase class name is legal Java and does not clash with java.lang.String, since
     * identifiers are case-sensitive, so R2.string.cancel and String can appear in the same file
     * unqualified. Its 127 fields are sorted by the ASCII codes of their names, which is why the
     * two names starting with capitals come before every lowercase one. Values rise in that same
     * order, one apart. For example, abc_searchview_description_voice sits 38 places after the
     * first field and so holds 7856 + 38 = 7894.
     */
    public static final class string {
        /**
         * Because values rise by exactly one per field, membership in this group reduces to one
         * range test, 7856 <= id && id <= 7982. Inserting a field in the middle would shift every
         * later value by one. Each use site holds its own inlined copy, so classes compiled
         * against the old numbers would keep the stale values until they are recompiled.
         */
        public static final int Issue_Pic_Upload = 7856;
        public static final int Pictrue_Upload = 7857;
        public static final int aa = 7858;
        public static final int abc_action_bar_home_description = 7859;
        public static final int abc_action_bar_up_description = 7860;
        public static final int abc_action_menu_overflow_description = 7861;
        public static final int abc_action_mode_done = 7862;
        public static final int abc_activity_chooser_view_see_all = 7863;
        public static final int abc_activitychooserview_choose_application = 7864;
        public static final int abc_capital_off = 7865;
        public static final int abc_capital_on = 7866;
        public static final int abc_font_family_body_1_material = 7867;
        public static final int abc_font_family_body_2_material = 7868;
        public static final int abc_font_family_button_material = 7869;
        public static final int abc_font_family_caption_material = 7870;
        public static final int abc_font_family_display_1_material = 7871;
        public static final int abc_font_family_display_2_material = 7872;
        public static final int abc_font_family_display_3_material = 7873;
        public static final int abc_font_family_display_4_material = 7874;
        public static final int abc_font_family_headline_material = 7875;
        public static final int abc_font_family_menu_material = 7876;
        public static final int abc_font_family_subhead_material = 7877;
        public static final int abc_font_family_title_material = 7878;
        public static final int abc_menu_alt_shortcut_label = 7879;
        public static final int abc_menu_ctrl_shortcut_label = 7880;
        public static final int abc_menu_delete_shortcut_label = 7881;
        public static final int abc_menu_enter_shortcut_label = 7882;
        public static final int abc_menu_function_shortcut_label = 7883;
        public static final int abc_menu_meta_shortcut_label = 7884;
        public static final int abc_menu_shift_shortcut_label = 7885;
        public static final int abc_menu_space_shortcut_label = 7886;
        public static final int abc_menu_sym_shortcut_label = 7887;
        public static final int abc_prepend_shortcut_label = 7888;
        public static final int abc_search_hint = 7889;
        public static final int abc_searchview_description_clear = 7890;
        public static final int abc_searchview_description_query = 7891;
        public static final int abc_searchview_description_search = 7892;
        public static final int abc_searchview_description_submit = 7893;
        public static final int abc_searchview_description_voice = 7894;
        public static final int abc_shareactionprovider_share_with = 7895;
        public static final int abc_shareactionprovider_share_with_application = 7896;
        public static final int abc_toolbar_collapse_description = 7897;
        public static final int about_us = 7898;
        public static final int about_us_describe = 7899;
        public static final int account_callback_money = 7900;
        public static final int account_type_charge = 7901;
        public static final int account_type_commision = 7902;
        public static final int account_type_fans = 7903;
        public static final int account_type_order = 7904;
        public static final int account_type_seller = 7905;
        public static final int account_type_sender = 7906;
        public static final int account_type_title = 7907;
        public static final int action_settings = 7908;
        public static final int activ_menu = 7909;
        public static final int activity_title_main_video_list = 7910;
        public static final int add_eat_video = 7911;
        public static final int address = 7912;
        public static final int address_ls = 7913;
        public static final int afternoon_time = 7914;
        public static final int age = 7915;
        public static final int ali_pay = 7916;
        /**
         * ams_accountId through ams_packageName occupy the seven consecutive values 7917 to 7923.
         * Like every field here, each holds only an int identifier. The text it names is not
         * stored anywhere in this class.
         */
        public static final int ams_accountId = 7917;
        public static final int ams_appKey = 7918;
        public static final int ams_appSecret = 7919;
        public static final int ams_hotfix_idSecret = 7920;
        public static final int ams_hotfix_rsaSecret = 7921;
        public static final int ams_httpdns_secretKey = 7922;
        public static final int ams_packageName = 7923;
        public static final int anchor_checking_tip = 7924;
        public static final int anchor_freeze = 7925;
        public static final int anchor_no_pass = 7926;
        public static final int and_who_table = 7927;
        public static final int app_name = 7928;
        public static final int appbar_scrolling_view_behavior = 7929;
        public static final int auth_ignore = 7930;
        public static final int auth_now = 7931;
        public static final int authsdk_app_name = 7932;
        public static final int auto_comment = 7933;
        public static final int backfeed = 7934;
        public static final int balance_of = 7935;
        public static final int bind_phone = 7936;
        /**
         * Name sorting places stepone, stepthree and then steptwo, so their values 7937, 7938 and
         * 7939 do not follow the step sequence the names suggest. steptwo holds the largest of the
         * three, so code must not derive step order from these numbers.
         */
        public static final int bindphone_stepone = 7937;
        public static final int bindphone_stepthree = 7938;
        public static final int bindphone_steptwo = 7939;
        public static final int black_list = 7940;
        public static final int blog_audio_title = 7941;
        public static final int blog_date_del = 7942;
        public static final int blog_redbag_title = 7943;
        public static final int blog_say_end = 7944;
        public static final int blog_writting_title = 7945;
        public static final int book_going = 7946;
        public static final int booking_mine = 7947;
        public static final int bottom_sheet_behavior = 7948;
        /**
         * These fields are constant expressions, so a switch can use them directly as labels, e.g.
         * case R2.string.cancel: (7949) next to case R2.string.confirm: (7971). Two labels with
         * equal values would fail to compile, but the one-apart numbering rules that out inside
         * this group.
         */
        public static final int cancel = 7949;
        public static final int cancel_download = 7950;
        public static final int cancel_fav_success = 7951;
        public static final int canteen = 7952;
        public static final int ceng_rice = 7953;
        public static final int character_counter_content_description = 7954;
        public static final int character_counter_pattern = 7955;
        public static final int chat_create_audio = 7956;
        public static final int chat_create_text = 7957;
        public static final int choose_dining_scene = 7958;
        public static final int choose_meal_time = 7959;
        public static final int choose_payment_method = 7960;
        public static final int city = 7961;
        public static final int clear = 7962;
        public static final int clock_in_table = 7963;
        public static final int clock_sound = 7964;
        public static final int close_gesture = 7965;
        public static final int comment_delete_mine = 7966;
        public static final int comment_delete_no_auth = 7967;
        public static final int comment_delete_others = 7968;
        public static final int comp_upgrade = 7969;
        public static final int company_live_tip = 7970;
        public static final int confirm = 7971;
        public static final int confirmdialog_btntext = 7972;
        public static final int conpany_freeze = 7973;
        public static final int continue_download = 7974;
        /**
         * Names sharing a prefix sort together, so a prefix family forms a contiguous range: the
         * five cp_ fields take 7975 to 7979. That range holds only while no new name sorts among
         * them, because any insertion there shifts the later values.
         */
        public static final int cp_cancel = 7975;
        public static final int cp_locate_failed = 7976;
        public static final int cp_locating = 7977;
        public static final int cp_no_result = 7978;
        public static final int cp_search_hint_text = 7979;
        /**
         * The three cube_ptr fields take 7980, 7981 and 7982, the top of the string range.
         */
        public static final int cube_ptr_hours_ago = 7980;
        public static final int cube_ptr_last_update = 7981;
        /**
         * Last and largest string value. The next number used in this file is 8842, at the start
         * of the style group, so 7983 through 8841 are unassigned here. A test for string
         * membership must therefore stop at 7982 rather than assume the style range begins right
         * after it.
         */
        public static final int cube_ptr_minutes_ago = 7982;
    }

    /**
     * The same lowercase-name rule applies as for the string group. Unlike that group, these 237
     * fields are not numbered in declaration order, so values jump backward and forward between
     * some neighbouring lines. Code must not assume a later field holds a larger value. The only
     * ordering facts that hold for the whole block are the range 8842 to 9078, with no gaps and no
     * repeats.
     */
    public static final class style {
        /**
         * First declared and also the smallest style value. The twelve TextAppearance fields run
         * 8842 to 8853 in step with their declaration order. The next value, 8854, belongs to
         * Theme_AppCompat, which is declared 31 lines further down rather than on the next line.
         */
        public static final int TextAppearance_MaterialComponents_Headline2 = 8842;
        public static final int TextAppearance_MaterialComponents_Headline3 = 8843;
        public static final int TextAppearance_MaterialComponents_Headline4 = 8844;
        public static final int TextAppearance_MaterialComponents_Headline5 = 8845;
        public static final int TextAppearance_MaterialComponents_Headline6 = 8846;
        public static final int TextAppearance_MaterialComponents_Overline = 8847;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 8848;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 8849;
        public static final int TextAppearance_MaterialComponents_Tab = 8850;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8851;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8852;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 8853;
        /**
         * Declared here because ASCII ranks 'O' (79) before '_' (95), yet numbered after all 49
         * Theme_ fields that span 8854 to 8902. The 19 ThemeOverlay fields take 8903 to 8921 in
         * their own declaration order.
         */
        public static final int ThemeOverlay_AppCompat = 8903;
        public static final int ThemeOverlay_AppCompat_ActionBar = 8904;
        public static final int ThemeOverlay_AppCompat_Dark = 8905;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 8906;
        public static final int ThemeOverlay_AppCompat_Dialog = 8907;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 8908;
        public static final int ThemeOverlay_AppCompat_Light = 8909;
        public static final int ThemeOverlay_MaterialComponents = 8910;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 8911;
        public static final int ThemeOverlay_MaterialComponents_Dark = 8912;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 8913;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 8914;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 8915;
        public static final int ThemeOverlay_MaterialComponents_Light = 8916;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 8917;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 8918;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 8919;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 8920;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 8921;
        /**
         * A worked case of the mismatch: this field is declared 31 places after the first style
         * field, but holds 8854, only twelve above 8842. The ThemeOverlay block declared before it
         * was numbered after it.
         */
        public static final int Theme_AppCompat = 8854;
        public static final int Theme_AppCompat_CompactMenu = 8855;
        public static final int Theme_AppCompat_DayNight = 8856;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 8857;
        public static final int Theme_AppCompat_DayNight_Dialog = 8858;
        /**
         * DialogWhenLarge is declared before Dialog_Alert and Dialog_MinWidth but numbered after
         * them: 8861 against 8859 and 8860. The same swap recurs in each Dialog family of this
         * block, e.g. Theme_AppCompat_DialogWhenLarge is 8866, above Dialog_Alert at 8864 and
         * Dialog_MinWidth at 8865. Sorting these fields by value therefore gives a different
         * sequence than reading them top to bottom.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 8861;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 8859;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 8860;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 8862;
        public static final int Theme_AppCompat_Dialog = 8863;
        public static final int Theme_AppCompat_DialogWhenLarge = 8866;
        public static final int Theme_AppCompat_Dialog_Alert = 8864;
        public static final int Theme_AppCompat_Dialog_MinWidth = 8865;
        public static final int Theme_AppCompat_Light = 8867;
        public static final int Theme_AppCompat_Light_DarkActionBar = 8868;
        public static final int Theme_AppCompat_Light_Dialog = 8869;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 8872;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 8870;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 8871;
        public static final int Theme_AppCompat_Light_NoActionBar = 8873;
        public static final int Theme_AppCompat_NoActionBar = 8874;
        public static final int Theme_Design = 8875;
        public static final int Theme_Design_BottomSheetDialog = 8876;
        public static final int Theme_Design_Light = 8877;
        public static final int Theme_Design_Light_BottomSheetDialog = 8878;
        public static final int Theme_Design_Light_NoActionBar = 8879;
        public static final int Theme_Design_NoActionBar = 8880;
        public static final int Theme_MaterialComponents = 8881;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 8882;
        public static final int Theme_MaterialComponents_Bridge = 8883;
        public static final int Theme_MaterialComponents_CompactMenu = 8884;
        public static final int Theme_MaterialComponents_Dialog = 8885;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 8888;
        public static final int Theme_MaterialComponents_Dialog_Alert = 8886;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 8887;
        public static final int Theme_MaterialComponents_Light = 8889;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 8890;
        public static final int Theme_MaterialComponents_Light_Bridge = 8891;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 8892;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8893;
        public static final int Theme_MaterialComponents_Light_Dialog = 8894;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 8897;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 8895;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 8896;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 8898;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 8899;
        public static final int Theme_MaterialComponents_NoActionBar = 8900;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 8901;
        /**
         * Closes the Theme_ numbering at 8902. The value 8903 goes to the first ThemeOverlay field
         * declared further up, not to the field on the next line.
         */
        public static final int Theme_UMDefault = 8902;
        /**
         * Declared right after Theme_UMDefault but numbered 8922, one past the last ThemeOverlay
         * field, so its value comes after the whole ThemeOverlay block. Further down, the only
         * places where a later line holds a smaller value than the line above are the
         * Button/ButtonBar and Chip/ChipGroup families.
         */
        public static final int Theme_audioDialog = 8922;
        public static final int TopInputDialog = 8923;
        public static final int TopToButtomAnim = 8924;
        public static final int TranslucentActivity = 8925;
        public static final int Widget_AppCompat_ActionBar = 8926;
        public static final int Widget_AppCompat_ActionBar_Solid = 8927;
        public static final int Widget_AppCompat_ActionBar_TabBar = 8928;
        public static final int Widget_AppCompat_ActionBar_TabText = 8929;
        public static final int Widget_AppCompat_ActionBar_TabView = 8930;
        public static final int Widget_AppCompat_ActionButton = 8931;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 8932;
        public static final int Widget_AppCompat_ActionButton_Overflow = 8933;
        public static final int Widget_AppCompat_ActionMode = 8934;
        public static final int Widget_AppCompat_ActivityChooserView = 8935;
        public static final int Widget_AppCompat_AutoCompleteTextView = 8936;
        public static final int Widget_AppCompat_Button = 8937;
        /**
         * ButtonBar is declared before the Button_ variants yet holds 8943, one above
         * Button_Small's 8942. The five Button_ fields (8938 to 8942) are numbered ahead of the
         * two ButtonBar fields (8943 and 8944), even though they appear after them in the list.
         */
        public static final int Widget_AppCompat_ButtonBar = 8943;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 8944;
        public static final int Widget_AppCompat_Button_Borderless = 8938;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 8939;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 8940;
        public static final int Widget_AppCompat_Button_Colored = 8941;
        public static final int Widget_AppCompat_Button_Small = 8942;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 8945;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 8946;
        public static final int Widget_AppCompat_CompoundButton_Switch = 8947;
        public static final int Widget_AppCompat_DrawerArrowToggle = 8948;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 8949;
        public static final int Widget_AppCompat_EditText = 8950;
        public static final int Widget_AppCompat_ImageButton = 8951;
        public static final int Widget_AppCompat_Light_ActionBar = 8952;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 8953;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 8954;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 8955;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 8956;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 8957;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8958;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 8959;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 8960;
        public static final int Widget_AppCompat_Light_ActionButton = 8961;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 8962;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 8963;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 8964;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 8965;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 8966;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 8967;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 8968;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 8969;
        public static final int Widget_AppCompat_Light_PopupMenu = 8970;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 8971;
        public static final int Widget_AppCompat_Light_SearchView = 8972;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 8973;
        public static final int Widget_AppCompat_ListMenuView = 8974;
        public static final int Widget_AppCompat_ListPopupWindow = 8975;
        public static final int Widget_AppCompat_ListView = 8976;
        public static final int Widget_AppCompat_ListView_DropDown = 8977;
        public static final int Widget_AppCompat_ListView_Menu = 8978;
        public static final int Widget_AppCompat_PopupMenu = 8979;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 8980;
        public static final int Widget_AppCompat_PopupWindow = 8981;
        public static final int Widget_AppCompat_ProgressBar = 8982;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 8983;
        public static final int Widget_AppCompat_RatingBar = 8984;
        public static final int Widget_AppCompat_RatingBar_Indicator = 8985;
        public static final int Widget_AppCompat_RatingBar_Small = 8986;
        public static final int Widget_AppCompat_SearchView = 8987;
        public static final int Widget_AppCompat_SearchView_ActionBar = 8988;
        public static final int Widget_AppCompat_SeekBar = 8989;
        public static final int Widget_AppCompat_SeekBar_Discrete = 8990;
        public static final int Widget_AppCompat_Spinner = 8991;
        public static final int Widget_AppCompat_Spinner_DropDown = 8992;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 8993;
        public static final int Widget_AppCompat_Spinner_Underlined = 8994;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 8995;
        public static final int Widget_AppCompat_Toolbar = 8996;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 8997;
        public static final int Widget_Compat_NotificationActionContainer = 8998;
        public static final int Widget_Compat_NotificationActionText = 8999;
        public static final int Widget_Design_AppBarLayout = 9000;
        public static final int Widget_Design_BottomNavigationView = 9001;
        public static final int Widget_Design_BottomSheet_Modal = 9002;
        public static final int Widget_Design_CollapsingToolbar = 9003;
        public static final int Widget_Design_FloatingActionButton = 9004;
        public static final int Widget_Design_NavigationView = 9005;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 9006;
        public static final int Widget_Design_Snackbar = 9007;
        public static final int Widget_Design_TabLayout = 9008;
        public static final int Widget_Design_TextInputLayout = 9009;
        public static final int Widget_MaterialComponents_BottomAppBar = 9010;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 9011;
        public static final int Widget_MaterialComponents_BottomNavigationView = 9012;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 9013;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 9014;
        public static final int Widget_MaterialComponents_Button = 9015;
        public static final int Widget_MaterialComponents_Button_Icon = 9016;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 9017;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 9018;
        public static final int Widget_MaterialComponents_Button_TextButton = 9019;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 9020;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 9021;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 9022;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 9023;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 9024;
        public static final int Widget_MaterialComponents_CardView = 9025;
        /**
         * Same pattern as the buttons: ChipGroup is declared first but holds 9030, after the four
         * Chip_ fields at 9026 to 9029. That makes Chip_Action, declared one line later, the
         * smallest of the five.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 9030;
        public static final int Widget_MaterialComponents_Chip_Action = 9026;
        public static final int Widget_MaterialComponents_Chip_Choice = 9027;
        public static final int Widget_MaterialComponents_Chip_Entry = 9028;
        public static final int Widget_MaterialComponents_Chip_Filter = 9029;
        public static final int Widget_MaterialComponents_FloatingActionButton = 9031;
        public static final int Widget_MaterialComponents_NavigationView = 9032;
        public static final int Widget_MaterialComponents_Snackbar = 9033;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 9034;
        public static final int Widget_MaterialComponents_TabLayout = 9035;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 9036;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 9037;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 9038;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 9039;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 9040;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 9041;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 9042;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 9043;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 9044;
        public static final int Widget_MaterialComponents_Toolbar = 9045;
        public static final int Widget_Support_CoordinatorLayout = 9046;
        /**
         * Lowercase names begin here, and they follow every uppercase name in both declaration and
         * value order, since 'a' (97) is above 'W' (87). activityTheme is 9047, one past
         * Widget_Support_CoordinatorLayout.
         */
        public static final int activityTheme = 9047;
        public static final int authsdk_activity_dialog = 9048;
        public static final int authsdk_app_theme = 9049;
        public static final int authsdk_dialog = 9050;
        public static final int authsdk_loading_dialog = 9051;
        public static final int blodText = 9052;
        public static final int blogDelText = 9053;
        public static final int blogDelText2 = 9054;
        public static final int bottomDialogBgStyle = 9055;
        public static final int collapsTitle = 9056;
        public static final int customDialog = 9057;
        public static final int danm_text = 9058;
        public static final int dialogInputEditText = 9059;
        public static final int dialog_change_clarity = 9060;
        public static final int imgUserTag = 9061;
        public static final int muliteEditText = 9062;
        public static final int muliteText = 9063;
        public static final int myTimePickDialog = 9064;
        public static final int normalButton = 9065;
        public static final int normalEditText = 9066;
        public static final int normalText = 9067;
        public static final int payOrderText = 9068;
        public static final int profile_text_base = 9069;
        public static final int profile_text_base_15 = 9070;
        public static final int profile_text_base_18 = 9071;
        public static final int profile_text_base_editbtn_12 = 9072;
        public static final int profile_underline = 9073;
        public static final int punchDefaultText = 9074;
        public static final int singleLineEditText = 9075;
        public static final int splashTheme = 9076;
        public static final int titleText = 9077;
        /**
         * Last in both declaration and value. With 8842 as the smallest value, 9078 - 8842 + 1 =
         * 237 equals the number of fields in this group, which confirms there are no gaps and no
         * repeats even though the order is mixed.
         */
        public static final int umeng_socialize_popup_dialog = 9078;
    }
}
