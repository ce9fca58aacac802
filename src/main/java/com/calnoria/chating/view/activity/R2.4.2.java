/*
 * Holds fixed int identifiers in nested groups so that callers can write a value as
 * R2.<group>.<name>, for example R2.layout.activity_main, instead of the bare number. Each field
 * is a static final int set from a literal, which makes it a Java constant variable. The compiler
 * copies the number into each class that reads it, and the value is accepted where only constants
 * may go, such as switch case labels and annotation elements. The three groups hold 3, 389 and 54
 * values in ranges that do not overlap, so no number appears in two groups. The class has no state
 * and no methods.
 */
package com.calnoria.chating.view.activity;

/**
 * Resource identifier constants, grouped by resource type.
 */
public final class R2 {
    /**
     * Holds three consecutive values, 0x1ead through 0x1eaf (7853 to 7855 in decimal). They sit
     * above the whole layout range, which ends at 0x1c85, and below the string range, which starts
     * at 0x2103. The nested class is named in lower case so that a reference reads
     * R2.plurals.<name>; renaming the class changes that reference text, and every caller using
     * the old text stops compiling.
     */
    public static final class plurals {
        /**
         * Values follow name order within the group: max, min and warning sort as "max" < "min" <
         * "warning" and take 0x1ead, 0x1eae and 0x1eaf. If a new name is slotted in sorted order
         * with no gaps, every later value moves up by one. Because the numbers are inlined, a
         * class compiled against the old numbers keeps them until it is rebuilt.
         */
        public static final int picker_video_duration_max = 0x1ead;
        public static final int picker_video_duration_min = 0x1eae;
        public static final int picker_video_duration_warning = 0x1eaf;
    }

    /**
     * Holds 389 entries, from 0x1b01 (6913) to 0x1c85 (7301). Each step adds exactly one, since
     * 7301 − 6913 + 1 = 389 matches the number of entries. Names are clustered by prefix (abc_,
     * activity_, adapter_, then shorter runs, then dialog_). The listing follows the
     * character-code order of the whole name, so underscore (0x5F) sorts after digits and before
     * lower-case letters.
     */
    public static final class layout {
        /**
         * The abc_ block opens the range at 0x1b01 and runs to abc_tooltip at 0x1b1c, 28 entries
         * in all; 0x1b00 is not used by this group.
         */
        public static final int abc_action_bar_title_item = 0x1b01;
        public static final int abc_action_bar_up_container = 0x1b02;
        public static final int abc_action_menu_item_layout = 0x1b03;
        public static final int abc_action_menu_layout = 0x1b04;
        public static final int abc_action_mode_bar = 0x1b05;
        public static final int abc_action_mode_close_item_material = 0x1b06;
        public static final int abc_activity_chooser_view = 0x1b07;
        public static final int abc_activity_chooser_view_list_item = 0x1b08;
        public static final int abc_alert_dialog_button_bar_material = 0x1b09;
        public static final int abc_alert_dialog_material = 0x1b0a;
        public static final int abc_alert_dialog_title_material = 0x1b0b;
        public static final int abc_cascading_menu_item_layout = 0x1b0c;
        public static final int abc_dialog_title_material = 0x1b0d;
        public static final int abc_expanded_menu_layout = 0x1b0e;
        public static final int abc_list_menu_item_checkbox = 0x1b0f;
        public static final int abc_list_menu_item_icon = 0x1b10;
        public static final int abc_list_menu_item_layout = 0x1b11;
        public static final int abc_list_menu_item_radio = 0x1b12;
        public static final int abc_popup_menu_header_item_layout = 0x1b13;
        public static final int abc_popup_menu_item_layout = 0x1b14;
        public static final int abc_screen_content_include = 0x1b15;
        public static final int abc_screen_simple = 0x1b16;
        public static final int abc_screen_simple_overlay_action_mode = 0x1b17;
        public static final int abc_screen_toolbar = 0x1b18;
        public static final int abc_search_dropdown_item_icons_2line = 0x1b19;
        public static final int abc_search_view = 0x1b1a;
        public static final int abc_select_dialog_material = 0x1b1b;
        public static final int abc_tooltip = 0x1b1c;
        /**
         * The activity_ names take 0x1b1d through 0x1be4, which is 200 entries (0x1be4 − 0x1b1d =
         * 199, plus one). Because this is the largest block, a rename inside it can shift many
         * values after it if the order is kept.
         */
        public static final int activity_about = 0x1b1d;
        public static final int activity_account_details = 0x1b1e;
        public static final int activity_add_pz_activity_process = 0x1b1f;
        public static final int activity_add_yx_pics = 0x1b20;
        public static final int activity_addfood_pay = 0x1b21;
        public static final int activity_address_suggest = 0x1b22;
        public static final int activity_apply_pz_business_members = 0x1b23;
        public static final int activity_attention_recommend = 0x1b24;
        public static final int activity_audio_preview = 0x1b25;
        public static final int activity_base_videoplay_gpuimage = 0x1b26;
        public static final int activity_bespoken_order = 0x1b27;
        public static final int activity_bespoken_order_item = 0x1b28;
        public static final int activity_bespoken_order_live = 0x1b29;
        public static final int activity_big_images = 0x1b2a;
        public static final int activity_business_auth_pay = 0x1b2b;
        public static final int activity_business_show_all_food_watch = 0x1b2c;
        public static final int activity_call_other_pay = 0x1b2d;
        /**
         * Digits sort before the underscore in character-code order, so activity_camera2 at 0x1b2e
         * comes ahead of activity_camera_new_core at 0x1b2f. The same rule puts
         * activity_dialog_pay2 before activity_dialog_pay_business.
         */
        public static final int activity_camera2 = 0x1b2e;
        public static final int activity_camera_new_core = 0x1b2f;
        public static final int activity_chat = 0x1b30;
        public static final int activity_chat_group = 0x1b31;
        public static final int activity_chat_group_account = 0x1b32;
        public static final int activity_chat_group_ban_select = 0x1b33;
        public static final int activity_chat_group_member_add_or_remove = 0x1b34;
        public static final int activity_chat_group_member_manage = 0x1b35;
        public static final int activity_chat_group_members_all = 0x1b36;
        public static final int activity_chat_group_setting = 0x1b37;
        public static final int activity_chat_reward = 0x1b38;
        /**
         * activity_chat_reward2 follows activity_chat_reward directly, 0x1b39 against 0x1b38,
         * because a name sorts before any longer name that starts with it.
         */
        public static final int activity_chat_reward2 = 0x1b39;
        public static final int activity_clip_picture = 0x1b3a;
        public static final int activity_comment_simple = 0x1b3b;
        public static final int activity_compaint = 0x1b3c;
        public static final int activity_compaint_member_add_or_remove = 0x1b3d;
        public static final int activity_compaint_mutli = 0x1b3e;
        public static final int activity_compaint_record = 0x1b3f;
        public static final int activity_coop_pay = 0x1b40;
        public static final int activity_crash = 0x1b41;
        public static final int activity_create_audio_text = 0x1b42;
        public static final int activity_create_location = 0x1b43;
        public static final int activity_default_recy = 0x1b44;
        public static final int activity_delivery_company = 0x1b45;
        public static final int activity_delivery_detail = 0x1b46;
        public static final int activity_delivery_fill = 0x1b47;
        public static final int activity_dialog_add_menu_num = 0x1b48;
        public static final int activity_dialog_order_change_by_seller = 0x1b49;
        public static final int activity_dialog_order_menu_member = 0x1b4a;
        public static final int activity_dialog_pay2 = 0x1b4b;
        public static final int activity_dialog_pay_business = 0x1b4c;
        public static final int activity_dialog_pay_redpkg = 0x1b4d;
        public static final int activity_dialog_photo_comment = 0x1b4e;
        public static final int activity_drawal_record = 0x1b4f;
        public static final int activity_eat_pay_apply = 0x1b50;
        public static final int activity_eat_pay_to_pay = 0x1b51;
        public static final int activity_edit_menubook = 0x1b52;
        public static final int activity_edit_profile = 0x1b53;
        public static final int activity_eidt_rate = 0x1b54;
        public static final int activity_endisable_service = 0x1b55;
        public static final int activity_fanquan_comment = 0x1b56;
        public static final int activity_fanquan_live = 0x1b57;
        public static final int activity_feedback_chat = 0x1b58;
        public static final int activity_free_eat_account_details = 0x1b59;
        public static final int activity_free_eat_setting = 0x1b5a;
        public static final int activity_group_feedback = 0x1b5b;
        public static final int activity_guide_page = 0x1b5c;
        public static final int activity_initiate_pz = 0x1b5d;
        public static final int activity_initiate_pz_video_item = 0x1b5e;
        public static final int activity_input_conunty = 0x1b5f;
        public static final int activity_input_text = 0x1b60;
        public static final int activity_issue_rate = 0x1b61;
        public static final int activity_issue_sizes = 0x1b62;
        public static final int activity_join_business_pz = 0x1b63;
        public static final int activity_key_login = 0x1b64;
        public static final int activity_label_photo_comment = 0x1b65;
        public static final int activity_label_photo_like = 0x1b66;
        public static final int activity_live_anchor_sale_order = 0x1b67;
        public static final int activity_live_anchor_sale_order_detail = 0x1b68;
        public static final int activity_live_anchor_sale_order_detail_item = 0x1b69;
        public static final int activity_live_recordaudio_dialog = 0x1b6a;
        public static final int activity_location_mapselect = 0x1b6b;
        public static final int activity_location_show = 0x1b6c;
        public static final int activity_main = 0x1b6d;
        public static final int activity_mediapicker = 0x1b6e;
        public static final int activity_menu_describe = 0x1b6f;
        public static final int activity_menu_details = 0x1b70;
        public static final int activity_menu_details_item = 0x1b71;
        public static final int activity_menu_item = 0x1b72;
        public static final int activity_menu_user = 0x1b73;
        public static final int activity_merchants_pz = 0x1b74;
        public static final int activity_message = 0x1b75;
        public static final int activity_money_bag = 0x1b76;
        public static final int activity_msg_setting = 0x1b77;
        public static final int activity_my_address = 0x1b78;
        public static final int activity_my_friend = 0x1b79;
        public static final int activity_my_grade_order = 0x1b7a;
        public static final int activity_my_order_details = 0x1b7b;
        /**
         * activity_new_login2 and activity_new_login3 differ only in the final digit and take
         * 0x1b7c and 0x1b7d in that digit order.
         */
        public static final int activity_new_login2 = 0x1b7c;
        public static final int activity_new_login3 = 0x1b7d;
        public static final int activity_nothing = 0x1b7e;
        public static final int activity_notification_dialog = 0x1b7f;
        public static final int activity_novr_player = 0x1b80;
        public static final int activity_order_detail = 0x1b81;
        public static final int activity_order_detail_seller = 0x1b82;
        public static final int activity_order_merchants_info = 0x1b83;
        public static final int activity_order_seller = 0x1b84;
        public static final int activity_other_friend = 0x1b85;
        public static final int activity_other_user_label_more = 0x1b86;
        public static final int activity_other_user_label_picture = 0x1b87;
        public static final int activity_other_user_yx = 0x1b88;
        public static final int activity_partner_recordaudio_dialog = 0x1b89;
        public static final int activity_pay_group = 0x1b8a;
        public static final int activity_pay_send_order = 0x1b8b;
        public static final int activity_pj = 0x1b8c;
        public static final int activity_pj_show = 0x1b8d;
        public static final int activity_play_short_video = 0x1b8e;
        public static final int activity_point_gift = 0x1b8f;
        public static final int activity_post_user_label = 0x1b90;
        public static final int activity_preview_business_media = 0x1b91;
        public static final int activity_preview_label_picture = 0x1b92;
        public static final int activity_preview_picture = 0x1b93;
        public static final int activity_privacy_policy = 0x1b94;
        public static final int activity_punch_more_detail = 0x1b95;
        public static final int activity_punch_person_card = 0x1b96;
        public static final int activity_push_dialog = 0x1b97;
        public static final int activity_pwdbefore = 0x1b98;
        public static final int activity_pz_activity_rule = 0x1b99;
        public static final int activity_pz_business = 0x1b9a;
        public static final int activity_pz_business_detail = 0x1b9b;
        public static final int activity_pz_by_filter = 0x1b9c;
        public static final int activity_pz_by_topic = 0x1b9d;
        public static final int activity_pz_by_topic2 = 0x1b9e;
        public static final int activity_pz_choose_label = 0x1b9f;
        public static final int activity_pz_live = 0x1ba0;
        public static final int activity_pz_live_focus = 0x1ba1;
        public static final int activity_pz_match_portrait = 0x1ba2;
        public static final int activity_pz_member = 0x1ba3;
        public static final int activity_pz_member_control = 0x1ba4;
        public static final int activity_pz_order_detail = 0x1ba5;
        public static final int activity_pz_order_menu_detail = 0x1ba6;
        public static final int activity_pz_scoll_mixland = 0x1ba7;
        public static final int activity_pz_seller_order_detail = 0x1ba8;
        public static final int activity_pz_topic_comment = 0x1ba9;
        public static final int activity_rate = 0x1baa;
        public static final int activity_rate_address = 0x1bab;
        public static final int activity_rate_histroy = 0x1bac;
        public static final int activity_rate_suggest = 0x1bad;
        /**
         * activity_re_charge (0x1bae) comes after activity_rate_suggest because 'e' follows 'a'.
         * It comes before activity_rechange_history because '_' (0x5F) precedes 'c' (0x63).
         */
        public static final int activity_re_charge = 0x1bae;
        public static final int activity_rechange_history = 0x1baf;
        public static final int activity_record_music_draft = 0x1bb0;
        public static final int activity_reg_info_page = 0x1bb1;
        public static final int activity_register_all = 0x1bb2;
        public static final int activity_rewardvideo = 0x1bb3;
        public static final int activity_room_mastersecret = 0x1bb4;
        public static final int activity_rtcroom_group = 0x1bb5;
        public static final int activity_rtcroom_person = 0x1bb6;
        public static final int activity_scan_washcar_code = 0x1bb7;
        public static final int activity_scoll_mixland = 0x1bb8;
        public static final int activity_search_blog = 0x1bb9;
        public static final int activity_search_map_point = 0x1bba;
        public static final int activity_search_more = 0x1bbb;
        public static final int activity_search_punch = 0x1bbc;
        public static final int activity_search_pz = 0x1bbd;
        public static final int activity_search_user = 0x1bbe;
        public static final int activity_select_live_sale_shop = 0x1bbf;
        public static final int activity_select_main = 0x1bc0;
        public static final int activity_select_phonecode = 0x1bc1;
        public static final int activity_select_remark = 0x1bc2;
        public static final int activity_send_chat_group_red_package = 0x1bc3;
        public static final int activity_send_chat_pic = 0x1bc4;
        public static final int activity_send_chat_red_package = 0x1bc5;
        public static final int activity_send_order_detail = 0x1bc6;
        public static final int activity_settings = 0x1bc7;
        public static final int activity_share = 0x1bc8;
        public static final int activity_share_pz_business1 = 0x1bc9;
        public static final int activity_share_pz_business2 = 0x1bca;
        public static final int activity_share_select_image = 0x1bcb;
        public static final int activity_share_select_image_big = 0x1bcc;
        public static final int activity_shop_qrcode = 0x1bcd;
        public static final int activity_show_all_food = 0x1bce;
        public static final int activity_show_all_food_watch = 0x1bcf;
        public static final int activity_system_message = 0x1bd0;
        public static final int activity_translat = 0x1bd1;
        public static final int activity_translat_pay = 0x1bd2;
        /**
         * activity_um_key_login (0x1bd3) comes after activity_translat_pay and before the
         * activity_up and activity_us names, since 'u' > 't' and then 'm' < 'p' < 's'.
         */
        public static final int activity_um_key_login = 0x1bd3;
        public static final int activity_update_my_sex_age_tag = 0x1bd4;
        public static final int activity_update_version_dialog = 0x1bd5;
        public static final int activity_user_black = 0x1bd6;
        public static final int activity_user_blog = 0x1bd7;
        public static final int activity_user_list_page = 0x1bd8;
        public static final int activity_user_recipe = 0x1bd9;
        public static final int activity_user_recipe_add_live_sale = 0x1bda;
        public static final int activity_user_rule = 0x1bdb;
        /**
         * activity_usermenu_food at 0x1bdc follows every activity_user_ entry, because after the
         * shared "user" the underscore (0x5F) sorts before 'm' (0x6D).
         */
        public static final int activity_usermenu_food = 0x1bdc;
        public static final int activity_video_main = 0x1bdd;
        public static final int activity_video_selectbg = 0x1bde;
        public static final int activity_vip_recharge = 0x1bdf;
        public static final int activity_vip_recharge_log = 0x1be0;
        public static final int activity_vlog_blank = 0x1be1;
        public static final int activity_watch_onesfood = 0x1be2;
        public static final int activity_web_learn = 0x1be3;
        public static final int activity_withdrawal = 0x1be4;
        /**
         * The adapter_ names fill 0x1be5 to 0x1c25, 65 entries (0x1c25 − 0x1be5 = 64, plus one),
         * continuing directly from the last activity_ value, 0x1be4.
         */
        public static final int adapter_apply_pz_business_member = 0x1be5;
        public static final int adapter_business_dishes_details = 0x1be6;
        public static final int adapter_chat_emoji = 0x1be7;
        public static final int adapter_chat_group_account = 0x1be8;
        public static final int adapter_chat_group_member_add_or_remove = 0x1be9;
        public static final int adapter_chat_group_member_all = 0x1bea;
        public static final int adapter_chat_group_person_small = 0x1beb;
        public static final int adapter_chat_group_reward_near = 0x1bec;
        public static final int adapter_chat_his = 0x1bed;
        public static final int adapter_chat_reward_follow = 0x1bee;
        public static final int adapter_chat_reward_follow2 = 0x1bef;
        public static final int adapter_chat_reward_near = 0x1bf0;
        public static final int adapter_choose_bank = 0x1bf1;
        public static final int adapter_compaint_group_member_add_or_remove = 0x1bf2;
        public static final int adapter_compaint_mutli_user = 0x1bf3;
        public static final int adapter_compaint_record_mutli_user = 0x1bf4;
        public static final int adapter_compaint_rerord_list = 0x1bf5;
        public static final int adapter_delivery = 0x1bf6;
        public static final int adapter_delivery_company = 0x1bf7;
        public static final int adapter_dishes_details = 0x1bf8;
        public static final int adapter_eat_pay_account_record = 0x1bf9;
        public static final int adapter_eating_food = 0x1bfa;
        public static final int adapter_eatpay_topay = 0x1bfb;
        public static final int adapter_feedback_list = 0x1bfc;
        public static final int adapter_free_eat_account_details = 0x1bfd;
        public static final int adapter_free_eat_account_menu = 0x1bfe;
        public static final int adapter_free_eat_reward = 0x1bff;
        /**
         * Going from 0x1bff (7167) to 0x1c00 (7168) is an ordinary step of one. The low byte wraps
         * from 0xff to 0x00 and the next byte goes from 0x1b to 0x1c, so the layout group is not
         * confined to one 0x1bxx block.
         */
        public static final int adapter_grid_pic = 0x1c00;
        public static final int adapter_label_photo_comment = 0x1c01;
        public static final int adapter_label_photo_comment_child = 0x1c02;
        public static final int adapter_label_photo_like = 0x1c03;
        public static final int adapter_label_picture_small = 0x1c04;
        public static final int adapter_live_anchor_order = 0x1c05;
        public static final int adapter_live_anchor_order_detail_item = 0x1c06;
        public static final int adapter_live_filer = 0x1c07;
        public static final int adapter_live_menu = 0x1c08;
        public static final int adapter_live_menu_buyer = 0x1c09;
        public static final int adapter_live_order_detail = 0x1c0a;
        public static final int adapter_live_pz = 0x1c0b;
        public static final int adapter_menu_num_select = 0x1c0c;
        public static final int adapter_menu_recomment_item = 0x1c0d;
        public static final int adapter_my_address_list_item = 0x1c0e;
        public static final int adapter_order_menu_member = 0x1c0f;
        public static final int adapter_pj_member = 0x1c10;
        public static final int adapter_pj_score_detail = 0x1c11;
        public static final int adapter_pj_score_detail_child = 0x1c12;
        public static final int adapter_pj_tag_first = 0x1c13;
        public static final int adapter_pj_tag_next = 0x1c14;
        public static final int adapter_pj_tag_score = 0x1c15;
        public static final int adapter_pz_business_group = 0x1c16;
        public static final int adapter_pz_business_order = 0x1c17;
        public static final int adapter_pz_choose_label = 0x1c18;
        public static final int adapter_pz_detail_process = 0x1c19;
        public static final int adapter_pz_live = 0x1c1a;
        public static final int adapter_pz_live_big = 0x1c1b;
        public static final int adapter_pz_member_list = 0x1c1c;
        public static final int adapter_pz_order_dishes_details = 0x1c1d;
        public static final int adapter_pz_order_mdeia = 0x1c1e;
        public static final int adapter_pz_process = 0x1c1f;
        public static final int adapter_pz_seller_order_dishes_details = 0x1c20;
        public static final int adapter_pz_topic_member_card_chat = 0x1c21;
        public static final int adapter_select_live_sale_shop = 0x1c22;
        public static final int adapter_send_order_item = 0x1c23;
        public static final int adapter_share_select_image = 0x1c24;
        public static final int adapter_yx_user_card = 0x1c25;
        /**
         * From here the names no longer share one long prefix. They keep the same sorted, one-step
         * numbering, starting with authsdk_ at 0x1c26 and 0x1c27.
         */
        public static final int authsdk_dialog_layout = 0x1c26;
        public static final int authsdk_loading_dialog_layout = 0x1c27;
        public static final int avatar = 0x1c28;
        public static final int avatar2 = 0x1c29;
        public static final int big_avatar = 0x1c2a;
        public static final int blog_item_top = 0x1c2b;
        public static final int bottom_dialog_name = 0x1c2c;
        public static final int bottom_layout = 0x1c2d;
        public static final int bottom_newcamera_layout = 0x1c2e;
        public static final int camera_filter_select = 0x1c2f;
        public static final int comment_entity_head = 0x1c30;
        /**
         * comments_item_layout (0x1c31) follows comment_entity_head (0x1c30) because, after the
         * shared "comment", '_' precedes 's'.
         */
        public static final int comments_item_layout = 0x1c31;
        public static final int comments_item_layout3 = 0x1c32;
        public static final int cp_dialog_city_picker = 0x1c33;
        public static final int cp_empty_view = 0x1c34;
        public static final int cp_grid_item_layout = 0x1c35;
        public static final int cp_list_item_default_layout = 0x1c36;
        public static final int cp_list_item_hot_layout = 0x1c37;
        public static final int cp_list_item_location_layout = 0x1c38;
        public static final int cp_search_view = 0x1c39;
        public static final int cube_ptr_classic_default_header = 0x1c3a;
        public static final int custom_dialog = 0x1c3b;
        public static final int custom_port_dialog_action_bar = 0x1c3c;
        /**
         * customactivityoncrash_default_error_activity (0x1c3d) sorts after
         * custom_port_dialog_action_bar (0x1c3c). Both start with "custom", and the next character
         * of the earlier name, an underscore at 0x5F, is lower than 'a' at 0x61.
         */
        public static final int customactivityoncrash_default_error_activity = 0x1c3d;
        public static final int design_bottom_navigation_item = 0x1c3e;
        public static final int design_bottom_sheet_dialog = 0x1c3f;
        public static final int design_layout_snackbar = 0x1c40;
        public static final int design_layout_snackbar_include = 0x1c41;
        public static final int design_layout_tab_icon = 0x1c42;
        public static final int design_layout_tab_text = 0x1c43;
        public static final int design_menu_item_action_area = 0x1c44;
        public static final int design_navigation_item = 0x1c45;
        public static final int design_navigation_item_header = 0x1c46;
        public static final int design_navigation_item_separator = 0x1c47;
        public static final int design_navigation_item_subheader = 0x1c48;
        public static final int design_navigation_menu = 0x1c49;
        public static final int design_navigation_menu_item = 0x1c4a;
        public static final int design_text_input_password_icon = 0x1c4b;
        /**
         * The dialog_ entries begin at 0x1c4c and run to the end of the group, 58 entries (0x1c85
         * − 0x1c4c = 0x39 = 57, plus one).
         */
        public static final int dialog_account_detail = 0x1c4c;
        public static final int dialog_ad_center = 0x1c4d;
        public static final int dialog_add_address = 0x1c4e;
        public static final int dialog_address_component = 0x1c4f;
        public static final int dialog_address_input = 0x1c50;
        public static final int dialog_address_list_item = 0x1c51;
        public static final int dialog_address_nodetail_component = 0x1c52;
        public static final int dialog_age_area = 0x1c53;
        public static final int dialog_age_item = 0x1c54;
        public static final int dialog_agent_store_type = 0x1c55;
        public static final int dialog_ali_face = 0x1c56;
        public static final int dialog_ask_link = 0x1c57;
        public static final int dialog_bespoken_scene = 0x1c58;
        public static final int dialog_bespoken_set = 0x1c59;
        public static final int dialog_bespoken_set_item = 0x1c5a;
        public static final int dialog_bespoken_set_taste_item = 0x1c5b;
        public static final int dialog_bespoken_time = 0x1c5c;
        public static final int dialog_betweenttime_select = 0x1c5d;
        public static final int dialog_black_reason = 0x1c5e;
        public static final int dialog_blog_share_create = 0x1c5f;
        public static final int dialog_book_apply = 0x1c60;
        public static final int dialog_book_apply_custom = 0x1c61;
        public static final int dialog_business_member_filter = 0x1c62;
        public static final int dialog_chat_group_ban_setting = 0x1c63;
        public static final int dialog_chatgroup_input = 0x1c64;
        public static final int dialog_check_education = 0x1c65;
        public static final int dialog_check_education_item = 0x1c66;
        public static final int dialog_check_hide_table = 0x1c67;
        public static final int dialog_check_tags = 0x1c68;
        public static final int dialog_check_tags_item = 0x1c69;
        public static final int dialog_choose_bank = 0x1c6a;
        public static final int dialog_choose_cardtype = 0x1c6b;
        public static final int dialog_choose_relation = 0x1c6c;
        public static final int dialog_clip_pic = 0x1c6d;
        public static final int dialog_commit_pz = 0x1c6e;
        public static final int dialog_common_list = 0x1c6f;
        public static final int dialog_common_list_item = 0x1c70;
        public static final int dialog_confirm = 0x1c71;
        public static final int dialog_create_draw = 0x1c72;
        public static final int dialog_create_name = 0x1c73;
        public static final int dialog_del_account = 0x1c74;
        public static final int dialog_eat_pay = 0x1c75;
        /**
         * dialog_eattime_select (0x1c76) comes directly before dialog_eattime_select_new (0x1c77)
         * under the rule that a name precedes its own extensions.
         */
        public static final int dialog_eattime_select = 0x1c76;
        public static final int dialog_eattime_select_new = 0x1c77;
        public static final int dialog_editfood = 0x1c78;
        public static final int dialog_emoj_select = 0x1c79;
        public static final int dialog_filter = 0x1c7a;
        public static final int dialog_food_menu_select = 0x1c7b;
        public static final int dialog_forget_pwd = 0x1c7c;
        public static final int dialog_free_eat = 0x1c7d;
        public static final int dialog_freeeat_share_create = 0x1c7e;
        public static final int dialog_grade_explain = 0x1c7f;
        public static final int dialog_hour_between_select = 0x1c80;
        public static final int dialog_hour_min_time_select = 0x1c81;
        public static final int dialog_init_pz_business_refund_time = 0x1c82;
        public static final int dialog_init_pz_business_rule = 0x1c83;
        public static final int dialog_init_pz_business_rule_price = 0x1c84;
        /**
         * Holds the top layout value, 0x1c85 (7301). The numbers between it and 0x1ead, the first
         * plurals value, are unused in this class: 7853 − 7301 − 1 = 551 values, or 0x227.
         */
        public static final int dialog_init_pz_business_take_members = 0x1c85;
    }

    /**
     * Holds 54 entries from 0x2103 (8451) to 0x2138 (8504), again one apart and in name order. The
     * 595 numbers below it, 0x1eb0 to 0x2102, hold no value in this class.
     */
    public static final class string {
        /**
         * The ugckit_static_filter_fragment_ entries take 0x2103 to 0x210a, eight in all, and
         * their suffixes from original to vitality run in alphabetical order.
         */
        public static final int ugckit_static_filter_fragment_original = 0x2103;
        public static final int ugckit_static_filter_fragment_pink = 0x2104;
        public static final int ugckit_static_filter_fragment_pure = 0x2105;
        public static final int ugckit_static_filter_fragment_reminiscence = 0x2106;
        public static final int ugckit_static_filter_fragment_romantic = 0x2107;
        public static final int ugckit_static_filter_fragment_standard = 0x2108;
        public static final int ugckit_static_filter_fragment_super = 0x2109;
        public static final int ugckit_static_filter_fragment_vitality = 0x210a;
        /**
         * The umeng_socialize_shareto entries sit at 0x210b to 0x2110, six values, after the
         * ugckit_ block because 'm' > 'g' in the second letter.
         */
        public static final int umeng_socialize_sharetodouban = 0x210b;
        public static final int umeng_socialize_sharetolinkin = 0x210c;
        public static final int umeng_socialize_sharetorenren = 0x210d;
        public static final int umeng_socialize_sharetosina = 0x210e;
        public static final int umeng_socialize_sharetotencent = 0x210f;
        public static final int umeng_socialize_sharetotwitter = 0x2110;
        /**
         * update_version (0x2111) and upfile_success (0x2112) come before the upsdk_ block, since
         * after the shared "up" both 'd' and 'f' precede 's'.
         */
        public static final int update_version = 0x2111;
        public static final int upfile_success = 0x2112;
        /**
         * The upsdk_ entries fill 0x2113 to 0x212b, 25 values (0x212b − 0x2113 = 0x18 = 24, plus
         * one). upsdk_app_dl_installing precedes upsdk_app_download_info_new because 'l' < 'o' at
         * the first differing character.
         */
        public static final int upsdk_app_dl_installing = 0x2113;
        public static final int upsdk_app_download_info_new = 0x2114;
        public static final int upsdk_app_download_installing = 0x2115;
        public static final int upsdk_app_size = 0x2116;
        public static final int upsdk_app_version = 0x2117;
        public static final int upsdk_appstore_install = 0x2118;
        public static final int upsdk_apptouch_store_url = 0x2119;
        public static final int upsdk_cancel = 0x211a;
        public static final int upsdk_checking_update_prompt = 0x211b;
        public static final int upsdk_choice_update = 0x211c;
        public static final int upsdk_connect_server_fail_prompt_toast = 0x211d;
        public static final int upsdk_detail = 0x211e;
        public static final int upsdk_getting_message_fail_prompt_toast = 0x211f;
        public static final int upsdk_no_available_network_prompt_toast = 0x2120;
        public static final int upsdk_ota_app_name = 0x2121;
        public static final int upsdk_ota_cancel = 0x2122;
        public static final int upsdk_ota_force_cancel_new = 0x2123;
        public static final int upsdk_ota_notify_updatebtn = 0x2124;
        public static final int upsdk_ota_title = 0x2125;
        /**
         * upsdk_storage_utils (0x2126) precedes upsdk_store_url (0x2127) because the names diverge
         * at "stora" against "store", and 'a' < 'e'.
         */
        public static final int upsdk_storage_utils = 0x2126;
        public static final int upsdk_store_url = 0x2127;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x2128;
        public static final int upsdk_third_app_dl_install_failed = 0x2129;
        public static final int upsdk_third_app_dl_sure_cancel_download = 0x212a;
        public static final int upsdk_update_check_no_new_version = 0x212b;
        /**
         * The user_ entries follow the upsdk_ block because 's' > 'p' at the second letter, and
         * view_ then follows because 'v' > 'u'.
         */
        public static final int user_add_img = 0x212c;
        public static final int user_upgrade = 0x212d;
        public static final int view_text_description = 0x212e;
        public static final int view_text_email = 0x212f;
        public static final int view_text_followers = 0x2130;
        /**
         * vip_live_tip (0x2131) sorts after the view_text_ entries since 'i' > 'e' at the second
         * letter.
         */
        public static final int vip_live_tip = 0x2131;
        public static final int want_to_cancle = 0x2132;
        public static final int wedding_send_success = 0x2133;
        /**
         * what_to_eat (0x2134) precedes what_topic (0x2135) because, after the shared "what_to",
         * the underscore sorts before 'p'.
         */
        public static final int what_to_eat = 0x2134;
        public static final int what_topic = 0x2135;
        public static final int withdrawal_tips = 0x2136;
        public static final int woman = 0x2137;
        /**
         * Holds the highest value in the class, 0x2138 (8504). References are inlined, so
         * renumbering this or any other field does not reach callers that are already compiled
         * until they are rebuilt. A renamed field, by contrast, fails at compile time in every
         * caller that still uses the old name.
         */
        public static final int wx = 0x2138;
    }
}
