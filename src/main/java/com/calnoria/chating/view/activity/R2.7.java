/*
 * Holds two groups of named integer constants, one for drawables and one for view ids, which other
 * code reads by qualified name such as R2.drawable.back or R2.id.video. Every field is a public
 * static final int set from a literal, so each is a compile-time constant that javac copies into
 * any class that uses it. That lets these names appear in switch case labels and annotation
 * arguments. It also means callers keep the old number until they are recompiled after a value
 * changes. The types hold no mutable state and have no methods, so there is no call order to keep.
 */
package com.calnoria.chating.view.activity;

/**
 * Outer holder whose only members are the two nested constant classes. Nothing here is computed at
 * run time. Reading one of these fields does not even initialize R2 or its nested classes, because
 * the Java language treats a static final primitive with a constant initializer as a constant
 * variable and inlines it at the use site.
 */
public final class R2 {
    /**
     * Drawable constants run from 2100 to 2399 with a step of one, 300 fields in all. The values
     * rise in the same order as the names sorted by character code, so a name's position in this
     * list fixes its number: the first field is 2100 and each following line adds one. No two
     * fields here share a value, and the range does not overlap the id range below. Because of
     * that, any mix of fields from both groups can sit together as case labels in one switch
     * without a duplicate-label compile error.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 2100;
        public static final int abc_action_bar_item_background_material = 2101;
        public static final int abc_btn_borderless_material = 2102;
        public static final int abc_btn_check_material = 2103;
        public static final int abc_btn_check_to_on_mtrl_000 = 2104;
        public static final int abc_btn_check_to_on_mtrl_015 = 2105;
        public static final int abc_btn_colored_material = 2106;
        public static final int abc_btn_default_mtrl_shape = 2107;
        public static final int abc_btn_radio_material = 2108;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2109;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2110;
        /**
         * The zero-padded suffixes 00001 and 00012 make character order agree with numeric order,
         * so 2111 comes before 2112 as the numbers suggest. The battery names further down lack
         * this padding and come out in a different order.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2111;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2112;
        public static final int abc_cab_background_internal_bg = 2113;
        public static final int abc_cab_background_top_material = 2114;
        public static final int abc_cab_background_top_mtrl_alpha = 2115;
        public static final int abc_control_background_material = 2116;
        public static final int abc_dialog_material_background = 2117;
        public static final int abc_edit_text_material = 2118;
        public static final int abc_ic_ab_back_material = 2119;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2120;
        public static final int abc_ic_clear_material = 2121;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2122;
        public static final int abc_ic_go_search_api_material = 2123;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2124;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2125;
        public static final int abc_ic_menu_overflow_material = 2126;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2127;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2128;
        public static final int abc_ic_menu_share_mtrl_alpha = 2129;
        public static final int abc_ic_search_api_material = 2130;
        public static final int abc_ic_star_black_16dp = 2131;
        public static final int abc_ic_star_black_36dp = 2132;
        public static final int abc_ic_star_black_48dp = 2133;
        public static final int abc_ic_star_half_black_16dp = 2134;
        public static final int abc_ic_star_half_black_36dp = 2135;
        public static final int abc_ic_star_half_black_48dp = 2136;
        public static final int abc_ic_voice_search_api_material = 2137;
        public static final int abc_item_background_holo_dark = 2138;
        public static final int abc_item_background_holo_light = 2139;
        public static final int abc_list_divider_material = 2140;
        public static final int abc_list_divider_mtrl_alpha = 2141;
        public static final int abc_list_focused_holo = 2142;
        public static final int abc_list_longpressed_holo = 2143;
        public static final int abc_list_pressed_holo_dark = 2144;
        public static final int abc_list_pressed_holo_light = 2145;
        public static final int abc_list_selector_background_transition_holo_dark = 2146;
        public static final int abc_list_selector_background_transition_holo_light = 2147;
        public static final int abc_list_selector_disabled_holo_dark = 2148;
        public static final int abc_list_selector_disabled_holo_light = 2149;
        public static final int abc_list_selector_holo_dark = 2150;
        public static final int abc_list_selector_holo_light = 2151;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2152;
        public static final int abc_popup_background_mtrl_mult = 2153;
        public static final int abc_ratingbar_indicator_material = 2154;
        public static final int abc_ratingbar_material = 2155;
        public static final int abc_ratingbar_small_material = 2156;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2157;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2158;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2159;
        public static final int abc_scrubber_primary_mtrl_alpha = 2160;
        public static final int abc_scrubber_track_mtrl_alpha = 2161;
        public static final int abc_seekbar_thumb_material = 2162;
        public static final int abc_seekbar_tick_mark_material = 2163;
        public static final int abc_seekbar_track_material = 2164;
        public static final int abc_spinner_mtrl_am_alpha = 2165;
        public static final int abc_spinner_textfield_background_material = 2166;
        public static final int abc_switch_thumb_material = 2167;
        public static final int abc_switch_track_mtrl_alpha = 2168;
        public static final int abc_tab_indicator_material = 2169;
        public static final int abc_tab_indicator_mtrl_alpha = 2170;
        public static final int abc_text_cursor_material = 2171;
        public static final int abc_text_select_handle_left_mtrl_dark = 2172;
        public static final int abc_text_select_handle_left_mtrl_light = 2173;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2174;
        public static final int abc_text_select_handle_middle_mtrl_light = 2175;
        public static final int abc_text_select_handle_right_mtrl_dark = 2176;
        public static final int abc_text_select_handle_right_mtrl_light = 2177;
        public static final int abc_textfield_activated_mtrl_alpha = 2178;
        public static final int abc_textfield_default_mtrl_alpha = 2179;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2180;
        public static final int abc_textfield_search_default_mtrl_alpha = 2181;
        public static final int abc_textfield_search_material = 2182;
        public static final int abc_vector_test = 2183;
        public static final int action_detail = 2184;
        public static final int anim_chat_voice = 2185;
        public static final int anim_chat_voice_right = 2186;
        public static final int anim_play_audio = 2187;
        public static final int arrow_next = 2188;
        public static final int audio_pause = 2189;
        public static final int audio_play = 2190;
        public static final int audio_position = 2191;
        public static final int authsdk_bg_loading_dialog = 2192;
        public static final int authsdk_checkbox_checked_bg = 2193;
        public static final int authsdk_checkbox_uncheck_bg = 2194;
        public static final int authsdk_dialog_login_btn_bg = 2195;
        public static final int authsdk_dialog_shape_corner = 2196;
        public static final int authsdk_load_dot_white = 2197;
        public static final int authsdk_privacy_btn = 2198;
        public static final int authsdk_privacy_btn_normal = 2199;
        public static final int authsdk_privacy_btn_press = 2200;
        public static final int authsdk_privacyclose_bg = 2201;
        public static final int authsdk_return_bg = 2202;
        public static final int authsdk_waiting_icon = 2203;
        public static final int avd_hide_password = 2204;
        public static final int avd_show_password = 2205;
        public static final int back = 2206;
        public static final int back_white = 2207;
        /**
         * Names are sorted as strings, not as numbers, so battery_100 (2209) falls between
         * battery_10 (2208) and battery_20 (2210), and battery_50 and battery_80 follow at 2211
         * and 2212. A value therefore cannot be worked out from the level written in the name by
         * arithmetic. Each level's constant has to be referenced by its own field name.
         */
        public static final int battery_10 = 2208;
        public static final int battery_100 = 2209;
        public static final int battery_20 = 2210;
        public static final int battery_50 = 2211;
        public static final int battery_80 = 2212;
        /**
         * battery_charging and battery_full come after every numbered battery name because the
         * digits 1 to 8 sort before lowercase letters in character order. That places them at 2213
         * and 2214, directly after battery_80 at 2212.
         */
        public static final int battery_charging = 2213;
        public static final int battery_full = 2214;
        /**
         * bg_26282d_15 is the first bg_ name, at 2215, because the digit 2 sorts before every
         * lowercase letter. The bg_ names that start with letters follow it in alphabetical order
         * up to bg_white15 at 2227.
         */
        public static final int bg_26282d_15 = 2215;
        public static final int bg_black2_trans70 = 2216;
        public static final int bg_change_clarity_checked = 2217;
        public static final int bg_change_clarity_normal = 2218;
        public static final int bg_ffffff_15 = 2219;
        public static final int bg_giftlayout = 2220;
        public static final int bg_left_bottom_no_coeners = 2221;
        public static final int bg_login = 2222;
        public static final int bg_message_left = 2223;
        public static final int bg_message_right = 2224;
        public static final int bg_radius_4 = 2225;
        public static final int bg_retry = 2226;
        public static final int bg_white15 = 2227;
        public static final int bigicon_center = 2228;
        public static final int btn_blue = 2229;
        public static final int btn_call_yellow = 2230;
        public static final int btn_orange = 2231;
        public static final int btn_yellow = 2232;
        public static final int bubble_black = 2233;
        public static final int bubble_black_right = 2234;
        public static final int bubble_left = 2235;
        public static final int bubble_right = 2236;
        public static final int bubble_white_left = 2237;
        public static final int bubble_white_right = 2238;
        public static final int button_recording = 2239;
        public static final int button_recordnormal = 2240;
        public static final int button_recordnormal_gray = 2241;
        public static final int button_white_selector = 2242;
        public static final int camera_delete = 2243;
        public static final int camera_rotate = 2244;
        public static final int camera_scaling = 2245;
        public static final int camera_select_normal = 2246;
        public static final int camera_select_selected = 2247;
        public static final int camerashutter = 2248;
        public static final int cameraswitch = 2249;
        public static final int cart_address_gray = 2250;
        public static final int chat_white = 2251;
        public static final int check_selector = 2252;
        public static final int check_selector_black = 2253;
        public static final int checkbox_cricle = 2254;
        public static final int close_return = 2255;
        public static final int comment_del_2 = 2256;
        public static final int comment_speak = 2257;
        public static final int comment_speak_bg = 2258;
        public static final int comment_white = 2259;
        public static final int confirm_btn_selector = 2260;
        public static final int confirm_btn_selector_gray = 2261;
        public static final int corners_danmu = 2262;
        public static final int cp_grid_item_bg = 2263;
        public static final int cp_overlay_bg = 2264;
        public static final int customactivityoncrash_error_image = 2265;
        public static final int default_scroll_handle_bottom = 2266;
        public static final int default_scroll_handle_left = 2267;
        public static final int default_scroll_handle_right = 2268;
        public static final int default_scroll_handle_top = 2269;
        public static final int delete_small_gray = 2270;
        public static final int design_bottom_navigation_item_background = 2271;
        public static final int design_fab_background = 2272;
        public static final int design_ic_visibility = 2273;
        public static final int design_ic_visibility_off = 2274;
        public static final int design_password_eye = 2275;
        public static final int design_snackbar_background = 2276;
        public static final int divider_bg = 2277;
        public static final int edit_cursor = 2278;
        public static final int edit_line = 2279;
        public static final int error = 2280;
        public static final int extend = 2281;
        public static final int extend_up = 2282;
        public static final int fav_play = 2283;
        public static final int flash_off = 2284;
        public static final int flash_on = 2285;
        public static final int gif_fav_anim = 2286;
        /**
         * The ic_ block starts at 2287 and runs to the last drawable, with every value one above
         * the one before it. Any ic_ name that sorted earlier in character order would push all of
         * these numbers up by one. Callers compiled against the old numbers would keep using them
         * until rebuilt.
         */
        public static final int ic_action_reload = 2287;
        public static final int ic_add = 2288;
        public static final int ic_arrive = 2289;
        public static final int ic_audio_before = 2290;
        public static final int ic_audio_next = 2291;
        public static final int ic_audio_play = 2292;
        public static final int ic_audio_select = 2293;
        public static final int ic_audio_tag = 2294;
        public static final int ic_audio_voice = 2295;
        public static final int ic_back = 2296;
        public static final int ic_back_right = 2297;
        public static final int ic_book = 2298;
        public static final int ic_book_tag = 2299;
        public static final int ic_camera_back = 2300;
        public static final int ic_camera_music = 2301;
        public static final int ic_cancel = 2302;
        public static final int ic_cancel_record = 2303;
        public static final int ic_channel_left = 2304;
        public static final int ic_chat_20 = 2305;
        public static final int ic_chat_manage = 2306;
        public static final int ic_chat_manage_min = 2307;
        public static final int ic_chat_video_play = 2308;
        public static final int ic_chat_voice1_right = 2309;
        public static final int ic_chat_voice2_right = 2310;
        public static final int ic_chat_voice3_right = 2311;
        public static final int ic_chatgroup_accept = 2312;
        public static final int ic_chatgroup_noaccept = 2313;
        public static final int ic_circle_back = 2314;
        public static final int ic_circle_share_vlog = 2315;
        public static final int ic_close_retuen = 2316;
        public static final int ic_comment_back = 2317;
        public static final int ic_comment_tiptik = 2318;
        public static final int ic_continue = 2319;
        public static final int ic_dashang_red = 2320;
        public static final int ic_dashang_red_max = 2321;
        public static final int ic_dialog_back = 2322;
        public static final int ic_effect = 2323;
        public static final int ic_ewa = 2324;
        public static final int ic_extend_right = 2325;
        public static final int ic_extend_right_min = 2326;
        public static final int ic_extend_right_white = 2327;
        public static final int ic_fav_14_white = 2328;
        public static final int ic_fav_16_white = 2329;
        public static final int ic_fav_20_white = 2330;
        public static final int ic_faving_14 = 2331;
        public static final int ic_faving_16 = 2332;
        public static final int ic_faving_20 = 2333;
        public static final int ic_float_phone = 2334;
        public static final int ic_food_like = 2335;
        public static final int ic_house_bed = 2336;
        public static final int ic_house_closepull = 2337;
        public static final int ic_house_cookroom = 2338;
        public static final int ic_house_coolcr = 2339;
        public static final int ic_house_hotwater = 2340;
        public static final int ic_house_ice = 2341;
        public static final int ic_house_lestep = 2342;
        public static final int ic_house_swim = 2343;
        public static final int ic_house_tv = 2344;
        public static final int ic_house_watercloth = 2345;
        public static final int ic_house_wifi = 2346;
        public static final int ic_house_wind = 2347;
        public static final int ic_huandengpian = 2348;
        public static final int ic_issue_close = 2349;
        public static final int ic_issue_close_blue = 2350;
        public static final int ic_keyboard_arrow_left_white_24dp = 2351;
        public static final int ic_keyboard_arrow_right_white_24dp = 2352;
        public static final int ic_keyborad = 2353;
        /**
         * Example of the position rule: ic_launcher sits 254 lines after the first drawable field,
         * so its value is 2100 + 254 = 2354.
         */
        public static final int ic_launcher = 2354;
        public static final int ic_level_colour = 2355;
        public static final int ic_link_close = 2356;
        public static final int ic_live_audio_0 = 2357;
        public static final int ic_live_heart = 2358;
        public static final int ic_location = 2359;
        public static final int ic_location_gray = 2360;
        public static final int ic_location_road = 2361;
        public static final int ic_login_phone = 2362;
        public static final int ic_login_pwd = 2363;
        public static final int ic_media_collectyes = 2364;
        public static final int ic_media_dan_bigblack = 2365;
        public static final int ic_media_dan_bigwhite = 2366;
        public static final int ic_media_dan_goodno = 2367;
        public static final int ic_media_dan_goodyes = 2368;
        public static final int ic_media_good_bigblack = 2369;
        public static final int ic_media_good_biggray = 2370;
        public static final int ic_media_good_bigwhite = 2371;
        public static final int ic_media_good_bigyellow = 2372;
        public static final int ic_media_goodno = 2373;
        public static final int ic_media_goodno_white_16 = 2374;
        public static final int ic_media_goodno_yellow_16 = 2375;
        public static final int ic_media_goodyes = 2376;
        public static final int ic_media_goodyes_white = 2377;
        public static final int ic_media_more = 2378;
        public static final int ic_media_share_bigblack = 2379;
        public static final int ic_media_share_bigwhite = 2380;
        public static final int ic_media_share_new_white = 2381;
        public static final int ic_min_play = 2382;
        public static final int ic_mini_circle_yellow = 2383;
        public static final int ic_mini_location3 = 2384;
        public static final int ic_mini_location4 = 2385;
        public static final int ic_mini_search = 2386;
        public static final int ic_msg_redbag = 2387;
        public static final int ic_msg_redbag_big = 2388;
        public static final int ic_mtrl_chip_checked_black = 2389;
        public static final int ic_mtrl_chip_checked_circle = 2390;
        public static final int ic_mtrl_chip_close_circle = 2391;
        public static final int ic_music = 2392;
        public static final int ic_music_cover = 2393;
        public static final int ic_music_white = 2394;
        public static final int ic_my_socr_red = 2395;
        public static final int ic_myvlog = 2396;
        public static final int ic_no_comment = 2397;
        public static final int ic_order_commit = 2398;
        /**
         * Last drawable constant. 2100 + 299 = 2399 confirms that the 300 fields follow one
         * another with no gaps or repeats.
         */
        public static final int ic_order_success = 2399;
    }

    /**
     * View id constants run from 6716 to 6886 with a step of one, 171 fields in all. They follow
     * the same rule as the drawables: values rise with the names in character-code order. Every
     * value is distinct within this group and lies well above the drawable range, so a given
     * number identifies exactly one field across the whole class.
     */
    public static final class id {
        /**
         * type_pic (6716) comes before type_pic_3 (6717) because a string that is a prefix of
         * another sorts first. The same rule places type_pic_4 at 6718 and type_video after them
         * at 6719.
         */
        public static final int type_pic = 6716;
        public static final int type_pic_3 = 6717;
        public static final int type_pic_4 = 6718;
        public static final int type_video = 6719;
        public static final int umeng_back = 6720;
        public static final int umeng_del = 6721;
        public static final int umeng_image_edge = 6722;
        public static final int umeng_share_btn = 6723;
        public static final int umeng_share_icon = 6724;
        public static final int umeng_socialize_follow = 6725;
        public static final int umeng_socialize_follow_check = 6726;
        public static final int umeng_socialize_share_bottom_area = 6727;
        public static final int umeng_socialize_share_edittext = 6728;
        public static final int umeng_socialize_share_titlebar = 6729;
        public static final int umeng_socialize_share_word_num = 6730;
        public static final int umeng_socialize_titlebar = 6731;
        public static final int umeng_title = 6732;
        public static final int umeng_web_title = 6733;
        public static final int uniform = 6734;
        public static final int unlabeled = 6735;
        public static final int up = 6736;
        public static final int us_currency = 6737;
        /**
         * useLogo (6738) follows us_currency (6737) because the underscore (code 95) sorts before
         * lowercase e (code 101). It precedes user_comp_icon (6739) because uppercase L (code 76)
         * sorts before lowercase r. Mixed-case names are therefore not grouped with their
         * lowercase neighbours as a dictionary would group them.
         */
        public static final int useLogo = 6738;
        public static final int user_comp_icon = 6739;
        public static final int user_comp_view = 6740;
        public static final int user_detail_linear = 6741;
        public static final int user_log_view = 6742;
        public static final int user_mark = 6743;
        /**
         * user_name is 6744, 28 lines after the first id field: 6716 + 28 = 6744. The same offset
         * arithmetic gives any field's value from its line position within this group.
         */
        public static final int user_name = 6744;
        public static final int user_photo = 6745;
        public static final int user_pub_video_icon = 6746;
        public static final int user_pub_video_view = 6747;
        public static final int user_share = 6748;
        public static final int version_layout = 6749;
        public static final int version_textview = 6750;
        /**
         * vertical and video sort apart by their third characters, r before d reversed: 'd' (code
         * 100) comes before 'r' (code 114). Yet vertical is still listed first, at 6751, because
         * its second character 'e' sorts before video's 'i'. Sorting compares character by
         * character from the left, and the first difference decides the order.
         */
        public static final int vertical = 6751;
        public static final int video = 6752;
        public static final int video_cover = 6753;
        public static final int video_img_cover = 6754;
        public static final int video_land_progress_bar = 6755;
        public static final int video_land_progress_time = 6756;
        public static final int video_player = 6757;
        public static final int video_scan = 6758;
        public static final int video_view = 6759;
        public static final int videotime_num = 6760;
        public static final int view_GaoDe = 6761;
        public static final int view_GaoDe1 = 6762;
        public static final int view_anim = 6763;
        public static final int view_baidu = 6764;
        public static final int view_baidu1 = 6765;
        public static final int view_bottom_main = 6766;
        public static final int view_business = 6767;
        public static final int view_business_tab = 6768;
        public static final int view_buyer_tab_pj = 6769;
        public static final int view_buyer_tab_pz = 6770;
        public static final int view_buyer_tab_pz_business = 6771;
        public static final int view_buyer_tab_pz_normal = 6772;
        public static final int view_buyer_tab_send = 6773;
        public static final int view_cancel_middle = 6774;
        public static final int view_canteen_tab = 6775;
        public static final int view_chat_line = 6776;
        public static final int view_circle = 6777;
        public static final int view_city_tab = 6778;
        public static final int view_clear2 = 6779;
        public static final int view_clear3 = 6780;
        public static final int view_click = 6781;
        public static final int view_comment_tab = 6782;
        public static final int view_desc_line = 6783;
        public static final int view_description_line = 6784;
        public static final int view_disport = 6785;
        public static final int view_eat_pz_tab = 6786;
        public static final int view_eat_video_tab = 6787;
        /**
         * view_empty (6788) sits between view_eat_video_tab and view_feedback_tab, not next to
         * view_left_empty or view_right_empty. Only the leading characters decide a name's
         * position, so names with a shared ending end up far apart.
         */
        public static final int view_empty = 6788;
        public static final int view_feedback_tab = 6789;
        public static final int view_follow_tab = 6790;
        public static final int view_google = 6791;
        public static final int view_google1 = 6792;
        public static final int view_group_tab = 6793;
        public static final int view_indicator = 6794;
        public static final int view_join_tab = 6795;
        public static final int view_left = 6796;
        public static final int view_left_empty = 6797;
        public static final int view_line = 6798;
        public static final int view_linking_line = 6799;
        public static final int view_msj_tab_pj = 6800;
        public static final int view_my_pj_tab = 6801;
        public static final int view_my_recipe_tab = 6802;
        public static final int view_my_video_tab = 6803;
        public static final int view_near_tab = 6804;
        public static final int view_normal_tab = 6805;
        public static final int view_notice_tab = 6806;
        public static final int view_offset_helper = 6807;
        public static final int view_online = 6808;
        public static final int view_page = 6809;
        /**
         * view_pager (6810), view_pager2 (6811) and view_pager_images (6812) follow the prefix
         * rule first. Among the longer two, the digit 2 (code 50) sorts before the underscore
         * (code 95).
         */
        public static final int view_pager = 6810;
        public static final int view_pager2 = 6811;
        public static final int view_pager_images = 6812;
        public static final int view_pj_tab = 6813;
        public static final int view_post_tab = 6814;
        public static final int view_recommend_tab = 6815;
        public static final int view_right = 6816;
        public static final int view_right_empty = 6817;
        public static final int view_seek_bg = 6818;
        public static final int view_seller_tab_live = 6819;
        public static final int view_seller_tab_pz_business = 6820;
        public static final int view_seller_tab_send = 6821;
        public static final int view_seller_tab_yuyue = 6822;
        public static final int view_send_tab = 6823;
        public static final int view_shack_bg = 6824;
        public static final int view_shared = 6825;
        public static final int view_single_tab = 6826;
        public static final int view_social = 6827;
        public static final int view_statusbar = 6828;
        public static final int view_stub = 6829;
        public static final int view_stub_audio = 6830;
        public static final int view_ta_tab = 6831;
        /**
         * view_tab1 through view_tab4 happen to hold consecutive values 6832 to 6835, so view_tab1
         * + k matches view_tabk+1 for k from 0 to 3. This holds only while no other name sorts
         * between them. view_tab_chunliao at 6836 comes right after because the digits sort before
         * the underscore.
         */
        public static final int view_tab1 = 6832;
        public static final int view_tab2 = 6833;
        public static final int view_tab3 = 6834;
        public static final int view_tab4 = 6835;
        public static final int view_tab_chunliao = 6836;
        public static final int view_tab_menu = 6837;
        public static final int view_tab_pz = 6838;
        public static final int view_tab_send = 6839;
        public static final int view_tab_shipin = 6840;
        public static final int view_tab_yuyin = 6841;
        public static final int view_tencent1 = 6842;
        public static final int view_the_recipe_tab = 6843;
        public static final int view_tips_line = 6844;
        public static final int view_top_line = 6845;
        public static final int view_touch = 6846;
        public static final int view_video_line = 6847;
        public static final int view_will_eat_tab = 6848;
        public static final int view_yx_tab = 6849;
        public static final int viewfinder_view = 6850;
        public static final int viewpage_livetag = 6851;
        public static final int viewpager_inner = 6852;
        public static final int visible = 6853;
        /**
         * The vp_ names, 6854 to 6865, come after visible (6853) because 'p' sorts after 'i'.
         * Within the group, shorter names again come before longer names that start with them, as
         * vp_seller (6861) before vp_seller2 (6862) and vp_seller_live (6863).
         */
        public static final int vp_buyer_pj = 6854;
        public static final int vp_buyer_pz_business = 6855;
        public static final int vp_buyer_pz_normal = 6856;
        public static final int vp_buyer_send = 6857;
        public static final int vp_grade = 6858;
        public static final int vp_msj_pj = 6859;
        public static final int vp_recipe = 6860;
        public static final int vp_seller = 6861;
        public static final int vp_seller2 = 6862;
        public static final int vp_seller_live = 6863;
        public static final int vp_seller_send = 6864;
        public static final int vp_seller_yuyue = 6865;
        public static final int vs_op = 6866;
        public static final int vs_op_sub = 6867;
        /**
         * webView (6868) comes before web_view (6869) because uppercase V (code 86) sorts before
         * the underscore (code 95). Both names exist as separate constants with distinct values.
         * Code that finds a view by one of them will not match a view tagged with the other.
         */
        public static final int webView = 6868;
        public static final int web_view = 6869;
        /**
         * widget_abfl_detectaction (6870) precedes widget_abfl_detectactionresult (6871) by the
         * prefix rule. The remaining widget_abfl_ names then follow alphabetically through
         * widget_abfl_privacy at 6874.
         */
        public static final int widget_abfl_detectaction = 6870;
        public static final int widget_abfl_detectactionresult = 6871;
        public static final int widget_abfl_guide = 6872;
        public static final int widget_abfl_model_init = 6873;
        public static final int widget_abfl_privacy = 6874;
        public static final int widget_da_self_name = 6875;
        public static final int widget_da_self_name_parent = 6876;
        public static final int widget_title_bar = 6877;
        public static final int withText = 6878;
        public static final int withdraw = 6879;
        public static final int withdrawal_input = 6880;
        /**
         * wrap (6881) and wrap_content (6882) are separate constants one apart, again because a
         * name sorts before any longer name that begins with it.
         */
        public static final int wrap = 6881;
        public static final int wrap_content = 6882;
        public static final int wx_name = 6883;
        public static final int xb_banner = 6884;
        public static final int xbanner_pointId = 6885;
        /**
         * Last id constant. 6716 + 170 = 6886 confirms that the 171 fields run without gaps or
         * repeats from the first line of this group to here.
         */
        public static final int zfb_name = 6886;
    }
}
