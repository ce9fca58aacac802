package com.calnoria.chating.view.activity;

// Nested id holder: identifier values for view resources.
public final class R2 {

	/**
	 * Every field here is a compile-time constant, so javac copies its value into each class that
	 * reads it. If a value changes, every class that reads it must be recompiled, or it keeps the
	 * old number. Because they are constant expressions, these ids can also serve as switch case
	 * labels and annotation arguments, which a plain int field could not.
	 */
	public static final class id {
		/**
		 * Values rise by one per entry, without gaps, from 0x1489 here to 0x1691 at tv_switch_age.
		 * Since 0x1691 - 0x1489 = 0x208 = 520, the 521 fields hold 521 distinct ids. Names are in
		 * code-point order, so an uppercase letter sorts before '_' and '_' before a lowercase
		 * letter. That is why tv_endDate (0x14a5) precedes tv_end_time (0x14a6). Inserting a name
		 * in the middle while keeping this sorted, gap-free run means renumbering every later
		 * field.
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
		/**
		 * tv_empty (0x149d) and tv_empty0 (0x149e) are separate ids. The trailing digit is part of
		 * the name, not an index that can be added to tv_empty.
		 */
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
		 * tv_forget_password (0x14c4) and this field are distinct ids one apart. Neither can stand
		 * in for the other.
		 */
		public static final int tv_forget_pwd = 0x14c5;
		public static final int tv_formal_schooling = 0x14c6;
		public static final int tv_freeAmount = 0x14c7;
		public static final int tv_freeAmount_title = 0x14c8;
		public static final int tv_free_eat_tab = 0x14c9;
		public static final int tv_free_eat_tips = 0x14ca;
		/**
		 * tv_free_eat_tips (0x14ca) and tv_freeeat_tips (0x14cb) are separate ids that differ only
		 * by an underscore.
		 */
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
		/**
		 * tv_good_num (0x14dc) and tv_good_num1 (0x14dd) are adjacent only because of name order.
		 * The suffix "1" is not an offset from tv_good_num.
		 */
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
		/**
		 * tv_keyword1 to tv_keyword3 (0x1506 to 0x1508) are consecutive here, but only because no
		 * other name sorts between them.
		 */
		public static final int tv_keyword1 = 0x1506;
		public static final int tv_keyword2 = 0x1507;
		public static final int tv_keyword3 = 0x1508;
		public static final int tv_know = 0x1509;
		public static final int tv_know_pass = 0x150a;
		public static final int tv_label = 0x150b;
		public static final int tv_left_back = 0x150c;
		/**
		 * The three remaining-time fields run hour, min, second (0x150d to 0x150f) because those
		 * words sort alphabetically in that order, not because of their meaning.
		 */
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
		/**
		 * tv_loc (0x151e) and tv_location (0x151f) are separate ids, even though one name is a
		 * prefix of the other.
		 */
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
		/**
		 * Left and right ids of the same message field are not a fixed distance apart.
		 * tv_message_loc_left is 0x1537 and tv_message_loc_right is 0x1539, two apart. The order
		 * and st pairs are three apart (0x153b/0x153e, 0x1540/0x1543), because the money entries
		 * sort between them. Never compute one id from another; name each one.
		 */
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
		/**
		 * tv_money1 to tv_money3 happen to be consecutive (0x1549 to 0x154b) because nothing sorts
		 * between them. tv_money itself sits just before them at 0x1548, and that run breaks at
		 * tv_money_get.
		 */
		public static final int tv_money1 = 0x1549;
		public static final int tv_money2 = 0x154a;
		public static final int tv_money3 = 0x154b;
		public static final int tv_money_get = 0x154c;
		public static final int tv_money_pay = 0x154d;
		public static final int tv_money_tag = 0x154e;
		public static final int tv_money_value = 0x154f;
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
		public static final int tv_nick_name = 0x1576;
		/**
		 * tv_nick_name (0x1576) and tv_nickname (0x1577) are distinct ids that differ only by an
		 * underscore.
		 */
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
		/**
		 * tv_num2 and tv_num3 follow tv_num at 0x1581 and 0x1582. tv_number (0x1583) comes right
		 * after, so a loop that adds an index to tv_num would run into an unrelated id.
		 */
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
		/**
		 * tv_part_1 to tv_part_3 (0x15a2 to 0x15a4) are consecutive for the same reason. Adding a
		 * name such as tv_part_10 would sort between them and move tv_part_2 and tv_part_3.
		 */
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
		/**
		 * tv_point1 (0x15ca) and tv_point_1 (0x15cb) differ only by an underscore and are
		 * different ids.
		 */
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
		/**
		 * tv_price1 to tv_price3 (0x15da to 0x15dc) follow tv_price (0x15d9) in name order. Their
		 * numbering is a side effect of sorting, so no code should depend on it.
		 */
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
		/**
		 * tv_regist (0x1612) and tv_register (0x1613) are separate ids.
		 */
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
		/**
		 * tv_select_1 and tv_select_2 (0x1647, 0x1648) sort before tv_select_num (0x1649). They
		 * are adjacent by name order, not by any pairing.
		 */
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
		 * tv_shopName (0x1679), tv_shop_name (0x167b) and tv_shopname (0x167d) differ only in case
		 * and underscores, yet they are three separate ids. The exact spelling decides which view
		 * is meant.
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
		public static final int tv_switch_age = 0x1691;
	}
	
}
