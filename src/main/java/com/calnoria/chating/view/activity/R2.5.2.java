/*
 * Groups 501 named int constants into three nested holder classes, integer, id and layout, so that
 * other code can refer to each number by a name instead of a raw literal. Every member is public
 * static final int with a literal initializer, which makes each one a compile-time constant that
 * may appear in annotation values and switch case labels. Within each holder the names are listed
 * in character-code order and the values rise by exactly one per entry, so integer spans 6887 to
 * 6912, id spans 3152 to 3550 and layout spans 7777 to 7852, with no overlap between holders. No
 * field can be reassigned, so there is no shared mutable state and no call order to respect.
 */
package com.calnoria.chating.view.activity;

/**
 * Being final, R2 cannot be subclassed, and its constants are reached through the nested class
 * name, as in R2.id.ALT, which evaluates to 3152. Because each field is a constant variable, the
 * Java compiler copies its value into every class that reads it, so changing a number here only
 * takes effect in another class once that class is compiled again.
 */
public final class R2 {

    /**
     * Holds 26 constants, 6887 through 6912, where each value equals 6887 plus the entry's
     * zero-based position in the list; for example barrage_size is the fifth entry, so 6887 + 4 =
     * 6891. The holder can be named integer because only int, not integer, is a Java keyword.
     */
    public static final class integer {
        /**
         * Names sort by character code, so this entry precedes abc_config_activityShortDur because
         * D (68) is lower than S (83), and the numbers follow that order: 6887 here and 6888
         * there.
         */
        public static final int abc_config_activityDefaultDur = 6887;
        public static final int abc_config_activityShortDur = 6888;
        public static final int anim_duration = 6889;
        public static final int app_bar_elevation_anim_duration = 6890;
        public static final int barrage_size = 6891;
        public static final int barrage_text_max = 6892;
        public static final int barrage_text_min = 6893;
        public static final int bottom_sheet_slide_duration = 6894;
        public static final int cancel_button_image_alpha = 6895;
        public static final int circle_anima_type = 6896;
        public static final int config_tooltipAnimTime = 6897;
        public static final int default_transition_duration = 6898;
        public static final int design_snackbar_text_max_lines = 6899;
        public static final int design_tab_indicator_anim_duration_ms = 6900;
        public static final int heart_anim_bezier_factor = 6901;
        public static final int hide_password_duration = 6902;
        public static final int issue_item_blue = 6903;
        public static final int msg_desc_max_ems = 6904;
        public static final int msg_max_ems = 6905;
        /**
         * At the first differing character e (101) sorts before u (117), so the delay entry takes
         * 6906 and mtrl_btn_anim_duration_ms takes the next value, 6907.
         */
        public static final int mtrl_btn_anim_delay_ms = 6906;
        public static final int mtrl_btn_anim_duration_ms = 6907;
        public static final int mtrl_chip_anim_duration = 6908;
        public static final int mtrl_tab_indicator_anim_duration_ms = 6909;
        public static final int share_transition_duration = 6910;
        public static final int show_password_duration = 6911;
        /**
         * Closes the integer range at 6912, giving 6912 − 6887 + 1 = 26 entries. Any new constant
         * whose value falls between 6887 and 6912 would equal an existing one, and two equal
         * constants used as case labels in one switch are rejected by the compiler.
         */
        public static final int status_bar_notification_info_maxnum = 6912;
    }

    /**
     * Holds 399 constants, 3152 through 3550, where each value is 3152 plus the entry's zero-based
     * position. Uppercase letters have lower character codes than lowercase ones, so all 35 names
     * that start with a capital, from ALT at 3152 to TRIANGLE at 3186, come before the first
     * lowercase name.
     */
    public static final class id {
        public static final int ALT = 3152;
        public static final int BLOCK = 3153;
        public static final int BOTH = 3154;
        public static final int BOTTOM = 3155;
        /**
         * Ordering is case-sensitive rather than alphabetical. BallClipRotate follows BOTTOM
         * because its second character a (97) sorts after O (79), so the mixed-case Ball names sit
         * after BOTTOM and before CENTER.
         */
        public static final int BallClipRotate = 3156;
        public static final int BallClipRotatePulse = 3157;
        public static final int BallGridPulse = 3158;
        public static final int BallPulse = 3159;
        public static final int CENTER = 3160;
        public static final int CN = 3161;
        public static final int CTRL = 3162;
        /**
         * The same rule places Comment_head_cover after CN and CTRL: its second character o (111)
         * is higher than N (78) and T (84), so it takes 3163 rather than sorting next to CENTER at
         * 3160.
         */
        public static final int Comment_head_cover = 3163;
        public static final int Comment_head_entity_name = 3164;
        public static final int Comment_head_video_play = 3165;
        public static final int Comment_head_videocoverupground = 3166;
        public static final int EN = 3167;
        public static final int FILL = 3168;
        public static final int FUNCTION = 3169;
        /**
         * Full (3170) comes after FUNCTION (3169) because lowercase u (117) sorts after uppercase
         * U (85). Half (3171) follows only because H comes after F.
         */
        public static final int Full = 3170;
        public static final int Half = 3171;
        public static final int Item_Tags_Img = 3172;
        public static final int Item_Tags_Text = 3173;
        public static final int K = 3174;
        public static final int LEFT = 3175;
        public static final int META = 3176;
        public static final int NONE = 3177;
        public static final int NORMAL = 3178;
        public static final int RIGHT = 3179;
        public static final int SELECT = 3180;
        public static final int SHIFT = 3181;
        public static final int STROKE = 3182;
        public static final int SYM = 3183;
        public static final int Share_bottomView = 3184;
        public static final int TOP = 3185;
        public static final int TRIANGLE = 3186;
        /**
         * The first name that starts with a lowercase letter takes 3187, one past TRIANGLE at
         * 3186. Every later id name in the list starts with a lowercase letter.
         */
        public static final int aah_recyle = 3187;
        public static final int abfl_detect_layout = 3188;
        public static final int abfl_dialog_content_text = 3189;
        public static final int abfl_dialog_negative_btn = 3190;
        public static final int abfl_dialog_positive_btn = 3191;
        public static final int abfl_waiting_tip = 3192;
        public static final int abfl_widget_camera = 3193;
        public static final int abfl_widget_camera_surface = 3194;
        public static final int abfl_widget_da_actionGuidance_anim_image = 3195;
        public static final int abfl_widget_da_actionGuidance_image = 3196;
        public static final int abfl_widget_da_mainPrompt = 3197;
        public static final int abfl_widget_da_maskview = 3198;
        public static final int abfl_widget_da_maskview_blurview = 3199;
        public static final int abfl_widget_dar_btn = 3200;
        public static final int abfl_widget_dar_content = 3201;
        public static final int abfl_widget_dar_icon = 3202;
        public static final int abfl_widget_dar_other_btn = 3203;
        public static final int abfl_widget_dar_title = 3204;
        public static final int abfl_widget_detectaction = 3205;
        public static final int abfl_widget_detectactionresult = 3206;
        public static final int abfl_widget_guide = 3207;
        public static final int abfl_widget_guide_subtext_left = 3208;
        public static final int abfl_widget_guide_subtext_right = 3209;
        public static final int abfl_widget_init_main_title = 3210;
        public static final int abfl_widget_init_progress_bar = 3211;
        public static final int abfl_widget_init_progress_tv = 3212;
        public static final int abfl_widget_init_sub_title = 3213;
        public static final int abfl_widget_tb_close = 3214;
        public static final int abfl_widget_tb_close_parent = 3215;
        public static final int abfl_widget_titlebar = 3216;
        public static final int accessibility_action_clickable_span = 3217;
        /**
         * Numeric suffixes sort as text, not as numbers. After _0 at 3218 and _1 at 3219, the
         * entries _10 through _19 take 3220 to 3229, so none of these values can be computed as
         * 3218 plus the suffix.
         */
        public static final int accessibility_custom_action_0 = 3218;
        public static final int accessibility_custom_action_1 = 3219;
        public static final int accessibility_custom_action_10 = 3220;
        public static final int accessibility_custom_action_11 = 3221;
        public static final int accessibility_custom_action_12 = 3222;
        public static final int accessibility_custom_action_13 = 3223;
        public static final int accessibility_custom_action_14 = 3224;
        public static final int accessibility_custom_action_15 = 3225;
        public static final int accessibility_custom_action_16 = 3226;
        public static final int accessibility_custom_action_17 = 3227;
        public static final int accessibility_custom_action_18 = 3228;
        public static final int accessibility_custom_action_19 = 3229;
        /**
         * Suffix 2 lands at 3230, after all ten two-digit names that begin with 1, and _20 through
         * _29 then take 3231 to 3240.
         */
        public static final int accessibility_custom_action_2 = 3230;
        public static final int accessibility_custom_action_20 = 3231;
        public static final int accessibility_custom_action_21 = 3232;
        public static final int accessibility_custom_action_22 = 3233;
        public static final int accessibility_custom_action_23 = 3234;
        public static final int accessibility_custom_action_24 = 3235;
        public static final int accessibility_custom_action_25 = 3236;
        public static final int accessibility_custom_action_26 = 3237;
        public static final int accessibility_custom_action_27 = 3238;
        public static final int accessibility_custom_action_28 = 3239;
        public static final int accessibility_custom_action_29 = 3240;
        /**
         * Suffix 3 takes 3241, and _30 and _31 follow at 3242 and 3243. Single digits 4 to 9 come
         * after that, ending with _9 at 3249, which completes 32 accessibility entries from 3218.
         */
        public static final int accessibility_custom_action_3 = 3241;
        public static final int accessibility_custom_action_30 = 3242;
        public static final int accessibility_custom_action_31 = 3243;
        public static final int accessibility_custom_action_4 = 3244;
        public static final int accessibility_custom_action_5 = 3245;
        public static final int accessibility_custom_action_6 = 3246;
        public static final int accessibility_custom_action_7 = 3247;
        public static final int accessibility_custom_action_8 = 3248;
        public static final int accessibility_custom_action_9 = 3249;
        public static final int account_details = 3250;
        public static final int action = 3251;
        /**
         * A name that is a prefix of another sorts first, so action (3251) precedes action0
         * (3252). action0 in turn precedes action_bar (3253) because the digit 0 (48) has a lower
         * code than the underscore (95).
         */
        public static final int action0 = 3252;
        public static final int action_bar = 3253;
        public static final int action_bar_activity_content = 3254;
        public static final int action_bar_container = 3255;
        public static final int action_bar_root = 3256;
        public static final int action_bar_spinner = 3257;
        public static final int action_bar_subtitle = 3258;
        public static final int action_bar_title = 3259;
        public static final int action_container = 3260;
        public static final int action_context_bar = 3261;
        public static final int action_divider = 3262;
        public static final int action_image = 3263;
        public static final int action_menu_divider = 3264;
        public static final int action_menu_presenter = 3265;
        public static final int action_mode_bar = 3266;
        public static final int action_mode_bar_stub = 3267;
        public static final int action_mode_close_button = 3268;
        public static final int action_text = 3269;
        public static final int actions = 3270;
        public static final int activity_chooser_view_content = 3271;
        public static final int activity_main = 3272;
        public static final int add = 3273;
        public static final int address = 3274;
        public static final int alertTitle = 3275;
        public static final int align = 3276;
        public static final int all = 3277;
        public static final int all_num = 3278;
        public static final int all_rating_bar = 3279;
        public static final int allsize_textview = 3280;
        public static final int always = 3281;
        public static final int anchor_name = 3282;
        public static final int animation_num = 3283;
        public static final int app_bar = 3284;
        public static final int apply_btn = 3285;
        public static final int appsize_textview = 3286;
        public static final int async = 3287;
        public static final int audio_local_line = 3288;
        public static final int audio_seek_bar = 3289;
        public static final int audio_select = 3290;
        public static final int audio_status = 3291;
        public static final int audio_tip = 3292;
        public static final int audio_view = 3293;
        public static final int auth_btn = 3294;
        public static final int authsdk_back_btn = 3295;
        public static final int authsdk_checkbox_view = 3296;
        public static final int authsdk_iv_loading = 3297;
        public static final int authsdk_lly_loading = 3298;
        public static final int authsdk_login_view = 3299;
        public static final int authsdk_logorl_view = 3300;
        public static final int authsdk_nologobg_view = 3301;
        public static final int authsdk_number_view = 3302;
        public static final int authsdk_privacy_body_view = 3303;
        public static final int authsdk_privacy_protocol_view = 3304;
        public static final int authsdk_privacy_title_view = 3305;
        public static final int authsdk_progressBar = 3306;
        public static final int authsdk_protocol_view = 3307;
        public static final int authsdk_switch_view = 3308;
        public static final int authsdk_title_rl = 3309;
        public static final int authsdk_title_tv = 3310;
        public static final int authsdk_title_view = 3311;
        public static final int authsdk_webview = 3312;
        public static final int auto = 3313;
        public static final int back = 3314;
        public static final int back_land = 3315;
        public static final int banner = 3316;
        public static final int bannerContainer = 3317;
        public static final int barrageView = 3318;
        /**
         * barrageView is a prefix of barrageView2, so the shorter name takes 3318 and the longer
         * takes 3319.
         */
        public static final int barrageView2 = 3319;
        public static final int barrier = 3320;
        public static final int base_bg = 3321;
        public static final int base_layout = 3322;
        public static final int base_player_container = 3323;
        public static final int base_player_cover_img = 3324;
        public static final int base_player_full_fl = 3325;
        public static final int base_player_full_fl1 = 3326;
        public static final int base_player_full_fl2 = 3327;
        public static final int base_player_gl_view = 3328;
        public static final int base_player_loading_ll = 3329;
        public static final int base_player_loading_progress = 3330;
        public static final int base_player_loading_text = 3331;
        public static final int battery = 3332;
        public static final int battery_time = 3333;
        public static final int beginning = 3334;
        public static final int blocking = 3335;
        public static final int body_layout = 3336;
        public static final int book_title = 3337;
        public static final int bottom = 3338;
        public static final int bottom_chat_btn = 3339;
        public static final int bottom_chat_hint = 3340;
        public static final int bottom_chat_img = 3341;
        public static final int bottom_layout = 3342;
        public static final int browser_fragment_layout = 3343;
        public static final int bt_send = 3344;
        public static final int btnAgree = 3345;
        public static final int btnStartVerify = 3346;
        public static final int btn_clip = 3347;
        public static final int btn_close = 3348;
        public static final int btn_copy = 3349;
        public static final int btn_del = 3350;
        public static final int btn_item = 3351;
        public static final int btn_save_pic = 3352;
        public static final int btn_save_video = 3353;
        public static final int btn_share = 3354;
        public static final int btn_switch = 3355;
        public static final int btn_text = 3356;
        public static final int btn_undo = 3357;
        public static final int bubble_img = 3358;
        public static final int buttonCancelOne = 3359;
        public static final int buttonPanel = 3360;
        public static final int camera_top_clear = 3361;
        public static final int camera_top_plane = 3362;
        public static final int camerapic_capture = 3363;
        public static final int camerapic_capture_btn = 3364;
        public static final int camerapic_gif_hint = 3365;
        public static final int camerapic_loading = 3366;
        public static final int camerapic_progress = 3367;
        public static final int camerapic_surfaceview = 3368;
        public static final int cancel_action = 3369;
        public static final int cancel_bg = 3370;
        public static final int cancel_imageview = 3371;
        public static final int cancel_share = 3372;
        public static final int cancel_text = 3373;
        public static final int card_2 = 3374;
        public static final int card_audio = 3375;
        public static final int card_box = 3376;
        public static final int card_image = 3377;
        public static final int card_view = 3378;
        public static final int cb_audio = 3379;
        public static final int cb_chat = 3380;
        public static final int cb_video = 3381;
        public static final int center = 3382;
        public static final int centerCrop = 3383;
        public static final int centerInside = 3384;
        public static final int center_horizontal = 3385;
        public static final int center_start = 3386;
        public static final int center_trans_view = 3387;
        public static final int center_vertical = 3388;
        public static final int cg_colors = 3389;
        public static final int chains = 3390;
        public static final int change_brightness = 3391;
        public static final int change_brightness_progress = 3392;
        public static final int change_position = 3393;
        public static final int change_position_current = 3394;
        public static final int change_position_progress = 3395;
        public static final int change_volume = 3396;
        public static final int change_volume_progress = 3397;
        /**
         * Names that differ only in letter case or an underscore are distinct Java identifiers
         * with distinct values. B (66) < _ (95) < b (98) gives checkBox 3398, check_box 3399 and
         * checkbox 3400, so referring to the wrong spelling silently yields a different number.
         */
        public static final int checkBox = 3398;
        public static final int check_box = 3399;
        public static final int checkbox = 3400;
        public static final int checkbox_sound_the_switch = 3401;
        public static final int chronometer = 3402;
        public static final int circle = 3403;
        public static final int clamp = 3404;
        public static final int clarity = 3405;
        public static final int clip_horizontal = 3406;
        public static final int clip_vertical = 3407;
        public static final int close_dialog = 3408;
        public static final int close_time = 3409;
        public static final int code_input = 3410;
        public static final int collapseActionView = 3411;
        public static final int color_bar = 3412;
        public static final int comment_item = 3413;
        public static final int comment_num = 3414;
        public static final int comment_play = 3415;
        public static final int comment_sendback = 3416;
        public static final int comment_text = 3417;
        public static final int commented_content = 3418;
        public static final int commented_user_name = 3419;
        public static final int completed = 3420;
        public static final int container = 3421;
        public static final int content = 3422;
        public static final int contentContainer = 3423;
        public static final int contentPanel = 3424;
        public static final int content_layout = 3425;
        public static final int content_textview = 3426;
        public static final int coordinator = 3427;
        public static final int count_time = 3428;
        public static final int countdown_time_diff = 3429;
        public static final int countdown_time_diff_pay = 3430;
        public static final int cp_cancel = 3431;
        public static final int cp_city_recyclerview = 3432;
        public static final int cp_clear_all = 3433;
        public static final int cp_empty_view = 3434;
        /**
         * cp_gird_item_name and cp_grid_item_layout are separate constants. At the fifth character
         * i sorts before r, so the first takes 3435 and the second 3436.
         */
        public static final int cp_gird_item_name = 3435;
        public static final int cp_grid_item_layout = 3436;
        public static final int cp_hot_list = 3437;
        public static final int cp_list_item_location = 3438;
        public static final int cp_list_item_location_layout = 3439;
        public static final int cp_list_item_name = 3440;
        public static final int cp_no_result_icon = 3441;
        public static final int cp_no_result_text = 3442;
        public static final int cp_overlay = 3443;
        public static final int cp_search_box = 3444;
        public static final int cp_search_view = 3445;
        public static final int cp_side_index_bar = 3446;
        public static final int cr_red = 3447;
        public static final int cr_white = 3448;
        public static final int crash_error_copy_button = 3449;
        public static final int crash_error_details_text = 3450;
        public static final int crash_error_restart_button = 3451;
        public static final int create_view_pager = 3452;
        public static final int current_num = 3453;
        public static final int custom = 3454;
        public static final int customPanel = 3455;
        public static final int customactivityoncrash_error_activity_image = 3456;
        public static final int customactivityoncrash_error_activity_more_info_button = 3457;
        public static final int customactivityoncrash_error_activity_restart_button = 3458;
        public static final int cv_address = 3459;
        public static final int cv_base = 3460;
        public static final int cv_bg = 3461;
        public static final int cv_buy_view = 3462;
        public static final int cv_buy_view_normal = 3463;
        public static final int cv_card = 3464;
        public static final int cv_create_audio = 3465;
        public static final int cv_eat = 3466;
        public static final int cv_fav = 3467;
        public static final int cv_join_pz = 3468;
        public static final int cv_join_view = 3469;
        public static final int cv_rate = 3470;
        public static final int cv_rate_address = 3471;
        public static final int cv_root = 3472;
        public static final int cv_video = 3473;
        public static final int cv_writting = 3474;
        public static final int danmaku_container_broadcast = 3475;
        public static final int date_picker = 3476;
        public static final int decode = 3477;
        public static final int decode_failed = 3478;
        public static final int decode_succeeded = 3479;
        public static final int decor_content_parent = 3480;
        public static final int default_activity_button = 3481;
        public static final int default_size = 3482;
        public static final int del = 3483;
        public static final int del_audio = 3484;
        public static final int design_bottom_sheet = 3485;
        public static final int design_menu_item_action_area = 3486;
        public static final int design_menu_item_action_area_stub = 3487;
        public static final int design_menu_item_text = 3488;
        public static final int design_navigation_view = 3489;
        public static final int detile_parent = 3490;
        public static final int dialog_button = 3491;
        public static final int dialog_publish_itemtype_btn_confirm = 3492;
        public static final int dialog_publish_itemtype_fl_root = 3493;
        public static final int dialog_publish_itemtype_imgbtn_close = 3494;
        public static final int dialog_publish_itemtype_recycler_list = 3495;
        /**
         * dialog_voice (3496) follows the dialog_publish entries because v sorts after p at the
         * first character past the shared dialog_ prefix.
         */
        public static final int dialog_voice = 3496;
        public static final int dimensions = 3497;
        public static final int direct = 3498;
        public static final int disableHome = 3499;
        public static final int divider = 3500;
        public static final int download_info_progress = 3501;
        public static final int dpv_broadcast = 3502;
        public static final int duration = 3503;
        public static final int edit_city = 3504;
        public static final int edit_comp_code_hint = 3505;
        public static final int edit_comp_name_hint = 3506;
        public static final int edit_country = 3507;
        public static final int edit_detail = 3508;
        public static final int edit_input = 3509;
        public static final int edit_profile_activity_root = 3510;
        public static final int edit_profile_education = 3511;
        public static final int edit_profile_email = 3512;
        public static final int edit_profile_email_hint = 3513;
        public static final int edit_profile_nickame = 3514;
        public static final int edit_profile_phone = 3515;
        /**
         * edit_profile_phone (3515) is a prefix of this name and so comes first. The three phone
         * entries then run 3515, 3516 and 3517, with the _pen suffix last because it extends
         * edit_profile_phone_hint.
         */
        public static final int edit_profile_phone_hint = 3516;
        public static final int edit_profile_phone_hint_pen = 3517;
        public static final int edit_profile_phone_layout = 3518;
        public static final int edit_profile_profession = 3519;
        public static final int edit_profile_pwd = 3520;
        public static final int edit_profile_pwd_hint = 3521;
        public static final int edit_profile_sex = 3522;
        public static final int edit_province = 3523;
        public static final int edit_pwd = 3524;
        public static final int edit_query = 3525;
        public static final int edit_search = 3526;
        public static final int edit_sign = 3527;
        public static final int edit_tag = 3528;
        public static final int edt_box_fee = 3529;
        public static final int edt_card_id = 3530;
        public static final int edt_code = 3531;
        public static final int edt_comp_code = 3532;
        public static final int edt_comp_name = 3533;
        public static final int edt_condition = 3534;
        public static final int edt_content = 3535;
        public static final int edt_curmoney = 3536;
        public static final int edt_desc = 3537;
        public static final int edt_detail = 3538;
        public static final int edt_distance1 = 3539;
        public static final int edt_distance2 = 3540;
        public static final int edt_email = 3541;
        public static final int edt_freight = 3542;
        public static final int edt_input = 3543;
        public static final int edt_input_tag = 3544;
        public static final int edt_job = 3545;
        public static final int edt_low_fee = 3546;
        public static final int edt_money = 3547;
        public static final int edt_msg = 3548;
        public static final int edt_name = 3549;
        /**
         * The id range ends here at 3550, giving 3550 − 3152 + 1 = 399 entries. The next group's
         * values start at 6887, so no id value equals an integer or layout value.
         */
        public static final int edt_nick_name = 3550;
    }

    /**
     * Holds 76 constants, 7777 through 7852, where each value is 7777 plus the entry's zero-based
     * position. The names run in character-code order from row_video_image to
     * xbanner_item_image_circle.
     */
    public static final class layout {
        public static final int row_video_image = 7777;
        public static final int row_video_thum = 7778;
        public static final int row_vip_detail = 7779;
        /**
         * row_vip_detail (7779) is a prefix of this name, so the _mine variant follows it at 7780,
         * before row_vip_recharge_log at 7781.
         */
        public static final int row_vip_detail_mine = 7780;
        public static final int row_vip_recharge_log = 7781;
        public static final int row_vip_recharge_price = 7782;
        public static final int row_vlog_mini = 7783;
        public static final int row_watchmoney = 7784;
        public static final int rp_alrealidentity_activity_rp_preview_photo = 7785;
        public static final int rp_alrealidentity_activity_rp_take_photo = 7786;
        public static final int rp_alrealidentity_activity_rph5 = 7787;
        public static final int rp_alrealidentity_alert_dialog = 7788;
        public static final int rp_alrealidentity_top_bar = 7789;
        public static final int rp_face_dialog = 7790;
        public static final int rp_face_liveness_activity = 7791;
        public static final int rp_face_model_load_activity = 7792;
        public static final int rp_face_widget_detectaction_biometrics = 7793;
        public static final int rp_face_widget_detectactionresult = 7794;
        public static final int rp_face_widget_guide = 7795;
        public static final int rp_face_widget_initializing = 7796;
        public static final int rp_face_widget_privacy = 7797;
        public static final int rp_face_widget_titlebar = 7798;
        public static final int scroll_content = 7799;
        public static final int search_flowlayout_item = 7800;
        public static final int search_near_flowlayout_item = 7801;
        public static final int select_all_eat_layout = 7802;
        public static final int select_dialog_item_material = 7803;
        /**
         * The three select_dialog names differ at the first character after select_dialog_: i < m
         * < s. That yields 7803, 7804 and 7805 for the item, multichoice and singlechoice entries.
         */
        public static final int select_dialog_multichoice_material = 7804;
        public static final int select_dialog_singlechoice_material = 7805;
        public static final int simple_video_palyer_controller = 7806;
        public static final int socialize_share_menu_item = 7807;
        public static final int support_simple_spinner_dropdown_item = 7808;
        public static final int tab_title_layout = 7809;
        public static final int tags_flowlayout_item = 7810;
        public static final int tags_flowlayout_item_keyword = 7811;
        /**
         * tags_flowlayout_item at 7810 precedes its longer forms, the keyword, new and with_add
         * variants at 7811 to 7813. tags_flowlayout_num_item (7814) comes after all of them
         * because n sorts after i, and select_item (7815) follows because s sorts after n.
         */
        public static final int tags_flowlayout_item_new = 7812;
        public static final int tags_flowlayout_item_with_add = 7813;
        public static final int tags_flowlayout_num_item = 7814;
        public static final int tags_flowlayout_select_item = 7815;
        public static final int text_input = 7816;
        public static final int to_be_ratings_item = 7817;
        public static final int toast_flash = 7818;
        public static final int top_account_loading = 7819;
        public static final int top_black_item = 7820;
        public static final int top_black_list_header = 7821;
        public static final int top_black_plane = 7822;
        public static final int top_black_twotext = 7823;
        public static final int top_income_details = 7824;
        public static final int top_login_foodtime = 7825;
        public static final int top_login_layout = 7826;
        public static final int top_newcamera_layout = 7827;
        public static final int top_newcamera_time = 7828;
        public static final int top_partner_main_layout = 7829;
        public static final int top_public_item = 7830;
        public static final int top_reg_layout = 7831;
        public static final int top_selectlivetag_title = 7832;
        public static final int top_sport_item = 7833;
        public static final int tx_video_palyer_controller = 7834;
        /**
         * The two umeng_socialize names share a prefix up to the character after socialize_. There
         * o sorts before s, so the oauth_dialog entry takes 7835 and share takes 7836.
         */
        public static final int umeng_socialize_oauth_dialog = 7835;
        public static final int umeng_socialize_share = 7836;
        public static final int upsdk_app_dl_progress_dialog = 7837;
        public static final int upsdk_ota_update_view = 7838;
        public static final int user_head_layout = 7839;
        public static final int user_head_layout_my = 7840;
        public static final int user_menu_head_layout = 7841;
        public static final int view_login_logo = 7842;
        public static final int view_money_bag_banner = 7843;
        public static final int view_progress = 7844;
        public static final int view_retry = 7845;
        public static final int view_white_retry = 7846;
        public static final int widget_pns_action_bar = 7847;
        public static final int widget_pns_optional_viewgroup = 7848;
        public static final int widget_pns_protocol = 7849;
        public static final int xbanner_item_common_view = 7850;
        public static final int xbanner_item_image = 7851;
        /**
         * Closes the layout range at 7852, so 7852 − 7777 + 1 = 76 entries. The three xbanner_item
         * names run 7850 to 7852, and image_circle comes last because it extends
         * xbanner_item_image.
         */
        public static final int xbanner_item_image_circle = 7852;
    }
}
