package com.calnoria.chating.view.activity;

/**
 * Holds only int constants, grouped by nested class. Every field is static final with a literal
 * initializer, so each is a compile-time constant that javac copies into any class reading it. A
 * class compiled against one value keeps that value until it is itself recompiled, so changing a
 * number here without rebuilding every user leaves them out of step.
 */
public final class R2 {

  /**
   * Values in this group run from 2086 to 2253, rising by one with no gaps. That gives 2253 - 2086
   * + 1 = 168 distinct ints, none repeated.
   */
  public static final class drawable {

        /**
         * Fields are declared in the ASCII order of their names, and each one is one higher than
         * the one before. To keep the run sorted and gap-free, a name added in the middle would
         * push every later value up by one.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2086;

        public static final int abc_action_bar_item_background_material = 2087;

        public static final int abc_btn_borderless_material = 2088;

        public static final int abc_btn_check_material = 2089;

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

        public static final int battery_10 = 2195;

        public static final int battery_100 = 2196;

        public static final int battery_20 = 2197;

        public static final int battery_50 = 2198;

        public static final int battery_80 = 2199;

        public static final int battery_charging = 2200;

        public static final int battery_full = 2201;

        /**
         * Digits sort before lowercase letters, so bg_26282d_15 takes 2202, ahead of
         * bg_black2_trans70 at 2203.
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

        /**
         * Comparison is by character code: "recordi" is below "recordn", so button_recording
         * (2225) precedes button_recordnormal (2226).
         */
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
         * Closes the group at 2253. A name sorting after this one would continue at 2254 to keep
         * the run unbroken.
         */
        public static final int default_scroll_handle_left = 2253;

  }

  /**
   * Values here run from 5778 to 6089, rising by one. The whole range lies above the 2253 that
   * ends the drawable group, so no int in this file belongs to both groups. A single switch or map
   * keyed on values from both groups gets no clash from these numbers.
   */
  public static final class id {

        /**
         * The group opens at tv_switch_distance with 5778. From here, values only increase,
         * following the ASCII order of the names.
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

        /**
         * Uppercase letters sort below '_' and below lowercase letters. So tv_tableNum (5808) and
         * tv_tablePrefix (5809) land before tv_tag (5810).
         */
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

        /**
         * The same ordering puts tv_toApp (5874) and tv_toSeller (5875) ahead of
         * tv_to_be_ratings_remark (5876).
         */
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

        /**
         * 'G' is below every lowercase letter, so view_GaoDe and view_GaoDe1 take 6000 and 6001,
         * ahead of view_anim at 6002. Java identifiers are case-sensitive, so a lowercase spelling
         * of this name would be a separate field.
         */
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
         * webView (6071) and web_view (6072) are two fields with two values. Using one where the
         * other is meant still compiles, but yields a different int.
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
         * wrap (6084) and wrap_content (6085) are likewise distinct. The shorter name is not a
         * prefix alias for the longer one.
         */
        public static final int wrap_content = 6085;

        public static final int wx_name = 6086;

        public static final int xb_banner = 6087;

        public static final int xbanner_pointId = 6088;

        /**
         * Last entry, at 6089. This gives 6089 - 5778 + 1 = 312 entries in the group.
         */
        public static final int zfb_name = 6089;

  }

}
