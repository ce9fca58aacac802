/*
 * Holds a fixed table of named int constants inside the nested class id, read as R2.id.<name>
 * without creating any object. Each value is a hexadecimal literal, and the values rise by exactly
 * one from each field to the next: 0x120e on the first, 0x142a on the last, so the 541 fields fill
 * that closed range with no gaps or repeats. The fields are ordered by the character codes of
 * their names, so sorting by name and sorting by value give the same order. Every field is static,
 * final and set from a literal, which makes each a compile-time constant that Java copies into any
 * class reading it; there is no shared runtime state and no call order to respect.
 */
package com.calnoria.chating.view.activity;

/**
 * Declares no constructor, so Java supplies a public no-argument one. An R2 instance would hold
 * nothing, because all data lives in static fields of the nested class.
 */
public final class R2 {

    /**
     * Being static, this class is reached as R2.id with no enclosing R2 instance; being final, it
     * cannot be subclassed. Code elsewhere must spell the lower-case name exactly, since Java
     * names are case-sensitive.
     */
    public static final class id {
        /**
         * The starting value 0x120e is 4622 in decimal. Any later field equals 0x120e plus its
         * distance from this one; ll_like, seven fields below, is 0x120e + 7 = 0x1215. Each value
         * is a compile-time constant inlined into referencing classes, so a change here reaches
         * those classes only when they are recompiled.
         */
        public static final int ll_label=0x120e;
        public static final int ll_label_boy=0x120f;
        public static final int ll_label_buyer=0x1210;
        public static final int ll_label_girl=0x1211;
        public static final int ll_label_seller=0x1212;
        /**
         * A name that is a prefix of another sorts first, so ll_label_seller (0x1212) comes just
         * before ll_label_seller2 (0x1213).
         */
        public static final int ll_label_seller2=0x1213;
        public static final int ll_left_view=0x1214;
        public static final int ll_like=0x1215;
        public static final int ll_link=0x1216;
        public static final int ll_link_action=0x1217;
        public static final int ll_link_apply=0x1218;
        public static final int ll_link_end=0x1219;
        public static final int ll_linking=0x121a;
        public static final int ll_live=0x121b;
        public static final int ll_live_start=0x121c;
        public static final int ll_live_start_ready=0x121d;
        public static final int ll_live_stream=0x121e;
        public static final int ll_location=0x121f;
        /**
         * The hex digits carry over here: 0x121f on the line above plus one gives 0x1220. This is
         * sixteen past 0x1210 and is still a single step in the sequence.
         */
        public static final int ll_location_comment=0x1220;
        public static final int ll_location_gaode=0x1221;
        public static final int ll_login_input=0x1222;
        public static final int ll_login_onekey=0x1223;
        public static final int ll_login_out=0x1224;
        public static final int ll_login_phone=0x1225;
        public static final int ll_login_start=0x1226;
        public static final int ll_login_wx=0x1227;
        public static final int ll_manage=0x1228;
        public static final int ll_master_change=0x1229;
        public static final int ll_master_model=0x122a;
        public static final int ll_meal_time=0x122b;
        public static final int ll_member=0x122c;
        public static final int ll_member_right=0x122d;
        public static final int ll_member_right2=0x122e;
        public static final int ll_menu_collect=0x122f;
        public static final int ll_menu_time=0x1230;
        public static final int ll_merchants=0x1231;
        public static final int ll_merchants_info=0x1232;
        public static final int ll_mine=0x1233;
        public static final int ll_mkf=0x1234;
        public static final int ll_mobile=0x1235;
        public static final int ll_money=0x1236;
        public static final int ll_money_bag=0x1237;
        public static final int ll_more=0x1238;
        /**
         * Midpoint check on the one-step rule: ll_morning is 43 fields below the first, and 0x120e
         * + 0x2b = 0x1239.
         */
        public static final int ll_morning=0x1239;
        public static final int ll_msj_tab_pj=0x123a;
        public static final int ll_music=0x123b;
        public static final int ll_my_lable=0x123c;
        public static final int ll_my_pj_tab=0x123d;
        public static final int ll_my_recipe_tab=0x123e;
        public static final int ll_my_video_tab=0x123f;
        public static final int ll_name=0x1240;
        public static final int ll_name_left=0x1241;
        public static final int ll_near=0x1242;
        public static final int ll_near_tab=0x1243;
        public static final int ll_new_label=0x1244;
        public static final int ll_new_member=0x1245;
        public static final int ll_no_add=0x1246;
        public static final int ll_no_search=0x1247;
        public static final int ll_nolike=0x1248;
        public static final int ll_noon=0x1249;
        public static final int ll_normal=0x124a;
        public static final int ll_normal_pz=0x124b;
        public static final int ll_normal_tab=0x124c;
        public static final int ll_not_attention=0x124d;
        public static final int ll_notice_tab=0x124e;
        public static final int ll_num=0x124f;
        public static final int ll_num_layout=0x1250;
        public static final int ll_online_bottom=0x1251;
        public static final int ll_order=0x1252;
        public static final int ll_order2=0x1253;
        public static final int ll_order_detail=0x1254;
        public static final int ll_order_end=0x1255;
        public static final int ll_order_type=0x1256;
        public static final int ll_organizer1=0x1257;
        public static final int ll_organizer2=0x1258;
        public static final int ll_organizer3=0x1259;
        public static final int ll_other=0x125a;
        public static final int ll_parent=0x125b;
        public static final int ll_partner=0x125c;
        public static final int ll_password=0x125d;
        public static final int ll_pause_join=0x125e;
        public static final int ll_pay=0x125f;
        /**
         * ll_payType (0x1260) sorts before ll_pay_order (0x1261) because upper-case 'T' is
         * character 84 and '_' is 95. Upper-case letters come before the underscore, which comes
         * before lower-case letters.
         */
        public static final int ll_payType=0x1260;
        public static final int ll_pay_order=0x1261;
        public static final int ll_pay_order_over=0x1262;
        public static final int ll_pay_partner=0x1263;
        public static final int ll_people_to_eat=0x1264;
        public static final int ll_persons=0x1265;
        public static final int ll_pic=0x1266;
        public static final int ll_pick=0x1267;
        public static final int ll_pj=0x1268;
        public static final int ll_pj_buyer=0x1269;
        public static final int ll_pj_buyer2=0x126a;
        /**
         * Offset check: ll_pj_buyer3 is 93 fields (0x5d) past the first, and 0x120e + 0x5d =
         * 0x126b, matching its literal.
         */
        public static final int ll_pj_buyer3=0x126b;
        public static final int ll_pj_tab=0x126c;
        public static final int ll_pj_tips=0x126d;
        public static final int ll_playType=0x126e;
        public static final int ll_play_control=0x126f;
        public static final int ll_point_pay=0x1270;
        public static final int ll_pop_menu_right=0x1271;
        public static final int ll_position_tip=0x1272;
        public static final int ll_post_tab=0x1273;
        public static final int ll_power_address=0x1274;
        public static final int ll_privacy_policy=0x1275;
        public static final int ll_pro=0x1276;
        public static final int ll_pro_bottom=0x1277;
        public static final int ll_pro_bottom1=0x1278;
        public static final int ll_pro_right=0x1279;
        public static final int ll_process=0x127a;
        public static final int ll_process_title=0x127b;
        public static final int ll_property_declaration=0x127c;
        public static final int ll_punch=0x127d;
        public static final int ll_punch_audio=0x127e;
        public static final int ll_pz=0x127f;
        public static final int ll_pz_bottom=0x1280;
        public static final int ll_pz_bottom_seller=0x1281;
        public static final int ll_pz_empty=0x1282;
        public static final int ll_pz_info=0x1283;
        public static final int ll_pz_info_right=0x1284;
        public static final int ll_pz_order=0x1285;
        public static final int ll_pz_play=0x1286;
        public static final int ll_pz_user_info=0x1287;
        public static final int ll_qrcode=0x1288;
        public static final int ll_rate=0x1289;
        public static final int ll_rating=0x128a;
        public static final int ll_rating_bar=0x128b;
        public static final int ll_real=0x128c;
        public static final int ll_receive_contact_seller_buyer=0x128d;
        public static final int ll_recommend=0x128e;
        public static final int ll_recommend_food=0x128f;
        public static final int ll_recommend_tab=0x1290;
        public static final int ll_record=0x1291;
        public static final int ll_recy=0x1292;
        public static final int ll_refund=0x1293;
        public static final int ll_refund_time=0x1294;
        public static final int ll_regist_business=0x1295;
        public static final int ll_regist_food=0x1296;
        public static final int ll_regist_real=0x1297;
        public static final int ll_remark=0x1298;
        public static final int ll_remark1=0x1299;
        public static final int ll_remark2=0x129a;
        public static final int ll_report=0x129b;
        public static final int ll_reward=0x129c;
        /**
         * Offset check: ll_right is 143 fields (0x8f) past the first, and 0x120e + 0x8f = 0x129d.
         */
        public static final int ll_right=0x129d;
        public static final int ll_right_del=0x129e;
        public static final int ll_right_parent=0x129f;
        public static final int ll_rule=0x12a0;
        public static final int ll_save_pay=0x12a1;
        public static final int ll_save_person=0x12a2;
        public static final int ll_score=0x12a3;
        public static final int ll_search=0x12a4;
        public static final int ll_secret_receive=0x12a5;
        public static final int ll_see_pj_seller=0x12a6;
        public static final int ll_select1=0x12a7;
        public static final int ll_select2=0x12a8;
        public static final int ll_select_audio=0x12a9;
        public static final int ll_select_num=0x12aa;
        public static final int ll_select_type=0x12ab;
        public static final int ll_seller_cancel=0x12ac;
        public static final int ll_seller_num=0x12ad;
        public static final int ll_seller_pj_cancel=0x12ae;
        public static final int ll_seller_pj_control=0x12af;
        public static final int ll_seller_pj_finish=0x12b0;
        public static final int ll_seller_tab_live=0x12b1;
        public static final int ll_seller_tab_pz_business=0x12b2;
        public static final int ll_seller_tab_send=0x12b3;
        public static final int ll_seller_tab_yuyue=0x12b4;
        public static final int ll_seller_user_info=0x12b5;
        public static final int ll_seller_user_name=0x12b6;
        public static final int ll_send_tab=0x12b7;
        public static final int ll_service_agreement=0x12b8;
        public static final int ll_set_head=0x12b9;
        public static final int ll_setting_price=0x12ba;
        public static final int ll_sex=0x12bb;
        public static final int ll_sex_limit=0x12bc;
        public static final int ll_share=0x12bd;
        public static final int ll_share1=0x12be;
        public static final int ll_shop=0x12bf;
        public static final int ll_shop_address=0x12c0;
        public static final int ll_shop_name=0x12c1;
        public static final int ll_show_img=0x12c2;
        public static final int ll_sijia=0x12c3;
        public static final int ll_single_tab=0x12c4;
        public static final int ll_speck=0x12c5;
        public static final int ll_star_home=0x12c6;
        public static final int ll_star_merchants=0x12c7;
        public static final int ll_star_merchants_rating=0x12c8;
        public static final int ll_star_seller=0x12c9;
        public static final int ll_start_bottom_control=0x12ca;
        public static final int ll_start_video_control=0x12cb;
        public static final int ll_sub=0x12cc;
        public static final int ll_switch_camera2=0x12cd;
        public static final int ll_system_tab=0x12ce;
        /**
         * Offset check: ll_ta is 193 fields (0xc1) past the first, and 0x120e + 0xc1 = 0x12cf.
         */
        public static final int ll_ta=0x12cf;
        public static final int ll_ta_tab=0x12d0;
        /**
         * ll_tab (0x12d1) comes before ll_tab1 through ll_tab4 (0x12d2 to 0x12d5) because the
         * shorter name is a prefix of the longer ones. Among those four, the digit characters '1'
         * to '4' put them in order.
         */
        public static final int ll_tab=0x12d1;
        public static final int ll_tab1=0x12d2;
        public static final int ll_tab2=0x12d3;
        public static final int ll_tab3=0x12d4;
        public static final int ll_tab4=0x12d5;
        public static final int ll_tab_business=0x12d6;
        public static final int ll_tab_chunliao=0x12d7;
        public static final int ll_tab_live=0x12d8;
        public static final int ll_tab_menu=0x12d9;
        public static final int ll_tab_pz=0x12da;
        public static final int ll_tab_ready=0x12db;
        public static final int ll_tab_send=0x12dc;
        public static final int ll_tab_shipin=0x12dd;
        public static final int ll_tab_social=0x12de;
        public static final int ll_tab_yuyin=0x12df;
        public static final int ll_tablePrefix=0x12e0;
        public static final int ll_take_num=0x12e1;
        public static final int ll_tap=0x12e2;
        public static final int ll_taste_set=0x12e3;
        public static final int ll_teast=0x12e4;
        public static final int ll_tencent=0x12e5;
        public static final int ll_tencent1=0x12e6;
        public static final int ll_the_recipe_tab=0x12e7;
        public static final int ll_the_restaurant=0x12e8;
        public static final int ll_the_store_table=0x12e9;
        public static final int ll_tie_yx=0x12ea;
        public static final int ll_tie_yx2=0x12eb;
        public static final int ll_tie_yx_msj=0x12ec;
        public static final int ll_tie_yx_seller=0x12ed;
        public static final int ll_time=0x12ee;
        public static final int ll_time1=0x12ef;
        public static final int ll_tips=0x12f0;
        public static final int ll_tips_setting=0x12f1;
        public static final int ll_title=0x12f2;
        public static final int ll_title_bg=0x12f3;
        public static final int ll_title_business=0x12f4;
        public static final int ll_title_msj=0x12f5;
        public static final int ll_title_personal=0x12f6;
        public static final int ll_title_pz=0x12f7;
        public static final int ll_to_be_ratings=0x12f8;
        public static final int ll_top_black=0x12f9;
        public static final int ll_top_seller=0x12fa;
        public static final int ll_top_view=0x12fb;
        public static final int ll_topic=0x12fc;
        public static final int ll_topic2=0x12fd;
        public static final int ll_touch=0x12fe;
        public static final int ll_type_rate=0x12ff;
        /**
         * Another carry: 0x12ff on the previous line plus one rolls over to 0x1300.
         */
        public static final int ll_unlimited=0x1300;
        /**
         * Offset check: ll_unpinned is 243 fields (0xf3) past the first, and 0x120e + 0xf3 =
         * 0x1301.
         */
        public static final int ll_unpinned=0x1301;
        public static final int ll_user_data=0x1302;
        public static final int ll_user_info=0x1303;
        public static final int ll_user_information=0x1304;
        public static final int ll_user_music=0x1305;
        public static final int ll_user_score=0x1306;
        public static final int ll_video=0x1307;
        public static final int ll_video_change=0x1308;
        public static final int ll_video_hind=0x1309;
        public static final int ll_video_state=0x130a;
        public static final int ll_vip=0x130b;
        /**
         * Digit suffixes sort as characters, not as numbers. ll_vip12 (0x130c) comes before
         * ll_vip3 (0x130d) and ll_vip6 (0x130e) because '1' (49) is below '3' (51) and '6' (54).
         * Reading these values as a size order would go wrong.
         */
        public static final int ll_vip12=0x130c;
        public static final int ll_vip3=0x130d;
        public static final int ll_vip6=0x130e;
        public static final int ll_voice_start_state=0x130f;
        public static final int ll_weak_net=0x1310;
        public static final int ll_web=0x1311;
        public static final int ll_what_to_eat=0x1312;
        public static final int ll_what_topic=0x1313;
        public static final int ll_will_eat_tab=0x1314;
        public static final int ll_wx=0x1315;
        public static final int ll_wxpay=0x1316;
        public static final int ll_xiajia=0x1317;
        public static final int ll_yx_tab=0x1318;
        public static final int ll_zfb=0x1319;
        public static final int ll_zfbmoney=0x131a;
        /**
         * llselect_time (0x131b) follows every ll_ name because its third character 's' (115) is
         * above '_' (95). If a name were added between ll_zfbmoney (0x131a) and this field while
         * keeping both name order and the one-step sequence, the new name would take 0x131b. This
         * field and every one after it would then move up by one, ending at 0x142b instead of
         * 0x142a.
         */
        public static final int llselect_time=0x131b;
        public static final int ln_keyboard=0x131c;
        public static final int load_text=0x131d;
        public static final int loading=0x131e;
        public static final int loading_gif=0x131f;
        public static final int loading_hint=0x1320;
        public static final int loading_image_hint=0x1321;
        public static final int loading_iv=0x1322;
        public static final int loading_progress=0x1323;
        public static final int loadmore_default_footer_progressbar=0x1324;
        public static final int loadmore_default_footer_tv=0x1325;
        public static final int login_comp_menu=0x1326;
        public static final int login_top_plane=0x1327;
        /**
         * mainContent (0x1328) sorts before main_ll (0x1329) because 'C' (67) is below '_' (95).
         * Mixed-case names therefore do not follow a case-insensitive alphabetical order.
         */
        public static final int mainContent=0x1328;
        public static final int main_ll=0x1329;
        public static final int main_near_pager=0x132a;
        public static final int main_pager=0x132b;
        public static final int map=0x132c;
        public static final int map_view=0x132d;
        public static final int masked=0x132e;
        public static final int max_num=0x132f;
        public static final int media_actions=0x1330;
        public static final int menu_recy_view=0x1331;
        public static final int message=0x1332;
        /**
         * Offset check: message2 is 293 fields (0x125) past the first, and 0x120e + 0x125 =
         * 0x1333.
         */
        public static final int message2=0x1333;
        public static final int middle=0x1334;
        public static final int mini=0x1335;
        public static final int minute_pv=0x1336;
        public static final int minute_pv_end=0x1337;
        public static final int minute_tv=0x1338;
        public static final int minute_tv_end=0x1339;
        public static final int mirror=0x133a;
        public static final int mix=0x133b;
        public static final int mix_img_cover=0x133c;
        public static final int mode_fixed=0x133d;
        public static final int mode_scrollable=0x133e;
        public static final int money=0x133f;
        public static final int month_value=0x1340;
        public static final int more_line=0x1341;
        public static final int mtrl_child_content_container=0x1342;
        public static final int mtrl_internal_children_alpha_tag=0x1343;
        public static final int multiply=0x1344;
        public static final int my_recycler_view=0x1345;
        public static final int my_surfaceView=0x1346;
        public static final int my_tag_flow=0x1347;
        public static final int myself_address=0x1348;
        public static final int name_layout=0x1349;
        public static final int name_textview=0x134a;
        /**
         * navToLogin (0x134b) sorts before navigation_header_container (0x134c) because at the
         * fourth character 'T' (84) is below 'i' (105).
         */
        public static final int navToLogin=0x134b;
        public static final int navigation_header_container=0x134c;
        public static final int near_cook_line=0x134d;
        public static final int need_pay_title=0x134e;
        public static final int needle=0x134f;
        public static final int negativeButton=0x1350;
        /**
         * Plain words such as never, none, normal, parent and right are ordinary identifiers here,
         * not Java keywords, so they can be field names. They sort among the other names by the
         * same character-code rule.
         */
        public static final int never=0x1351;
        public static final int next_button=0x1352;
        public static final int nice_player=0x1353;
        public static final int nice_video_player=0x1354;
        public static final int nick_name=0x1355;
        public static final int nine_pic=0x1356;
        public static final int nine_pic_del=0x1357;
        public static final int ninetext_layout=0x1358;
        public static final int no_data=0x1359;
        public static final int none=0x135a;
        public static final int normal=0x135b;
        public static final int nosimple=0x135c;
        public static final int notification_background=0x135d;
        public static final int notification_main_column=0x135e;
        public static final int notification_main_column_container=0x135f;
        public static final int nsv_history=0x1360;
        public static final int num=0x1361;
        public static final int num_account_tip=0x1362;
        public static final int num_ban=0x1363;
        public static final int num_black=0x1364;
        /**
         * Offset check: num_fans is 343 fields (0x157) past the first, and 0x120e + 0x157 =
         * 0x1365.
         */
        public static final int num_fans=0x1365;
        public static final int num_fav=0x1366;
        public static final int num_join=0x1367;
        public static final int num_remove=0x1368;
        public static final int number=0x1369;
        public static final int number_day=0x136a;
        public static final int number_day1=0x136b;
        public static final int number_day2=0x136c;
        public static final int number_end_hour=0x136d;
        public static final int number_end_muinter=0x136e;
        /**
         * number_hour (0x136f) sorts before number_hour1 and number_hour2 (0x1370, 0x1371) as
         * their prefix. That places the group between number_end_muinter (0x136e) and number_min1
         * (0x1372).
         */
        public static final int number_hour=0x136f;
        public static final int number_hour1=0x1370;
        public static final int number_hour2=0x1371;
        public static final int number_min1=0x1372;
        public static final int number_min2=0x1373;
        public static final int number_month=0x1374;
        public static final int number_month2=0x1375;
        public static final int number_muinter=0x1376;
        public static final int number_today_hour=0x1377;
        public static final int number_today_muinter=0x1378;
        public static final int number_year=0x1379;
        public static final int number_year2=0x137a;
        public static final int outline=0x137b;
        public static final int over_job=0x137c;
        public static final int overlay=0x137d;
        public static final int own_img=0x137e;
        public static final int packed=0x137f;
        public static final int page_indicator=0x1380;
        public static final int pain_view=0x1381;
        public static final int parallax=0x1382;
        public static final int parent=0x1383;
        public static final int parentPanel=0x1384;
        public static final int parent_matrix=0x1385;
        public static final int part_1=0x1386;
        public static final int part_default1=0x1387;
        public static final int partner_recordaudio_back=0x1388;
        public static final int partner_recordaudio_btn_record=0x1389;
        public static final int partner_recordaudio_btn_send=0x138a;
        public static final int partner_recordaudio_edit_desc=0x138b;
        public static final int partner_recordaudio_img_recorder=0x138c;
        public static final int partner_recordaudio_ll_desc=0x138d;
        public static final int partner_recordaudio_tv_mention=0x138e;
        public static final int partner_recordaudio_tv_timer=0x138f;
        public static final int pasterview=0x1390;
        public static final int percent=0x1391;
        public static final int person_name=0x1392;
        public static final int person_recy_view=0x1393;
        public static final int phone=0x1394;
        public static final int pic=0x1395;
        public static final int pic_img_cover=0x1396;
        /**
         * Offset check: pic_recy_view is 393 fields (0x189) past the first, and 0x120e + 0x189 =
         * 0x1397.
         */
        public static final int pic_recy_view=0x1397;
        public static final int pick_photo_text=0x1398;
        public static final int picture=0x1399;
        public static final int pie=0x139a;
        public static final int pin=0x139b;
        public static final int player_surface=0x139c;
        public static final int playshot_hint=0x139d;
        public static final int plus=0x139e;
        public static final int pns_nav_return=0x139f;
        public static final int pns_nav_title=0x13a0;
        public static final int pns_optional_layer_container=0x13a1;
        public static final int pns_protocol_checkbox=0x13a2;
        public static final int pns_protocol_textview=0x13a3;
        public static final int point=0x13a4;
        public static final int porit_size=0x13a5;
        public static final int position=0x13a6;
        public static final int positiveButton=0x13a7;
        public static final int preview_view=0x13a8;
        public static final int progress_bar=0x13a9;
        public static final int progress_bar_parent=0x13aa;
        public static final int progress_circular=0x13ab;
        public static final int progress_horizontal=0x13ac;
        public static final int ptr_classic_header_rotate_view=0x13ad;
        public static final int ptr_classic_header_rotate_view_header_last_update=0x13ae;
        public static final int ptr_classic_header_rotate_view_header_text=0x13af;
        public static final int ptr_classic_header_rotate_view_header_title=0x13b0;
        public static final int ptr_classic_header_rotate_view_progressbar=0x13b1;
        public static final int pull_out=0x13b2;
        public static final int pz_img=0x13b3;
        public static final int quickSee=0x13b4;
        public static final int quickSee_hint=0x13b5;
        public static final int quit=0x13b6;
        public static final int radial=0x13b7;
        public static final int radio=0x13b8;
        public static final int radio_group=0x13b9;
        public static final int radio_man=0x13ba;
        public static final int radio_woman=0x13bb;
        public static final int range_seek_bar=0x13bc;
        public static final int rate_detail=0x13bd;
        public static final int rate_info=0x13be;
        public static final int rate_time=0x13bf;
        public static final int rating_bar=0x13c0;
        public static final int rating_bar_card=0x13c1;
        public static final int rating_bar_gaode=0x13c2;
        public static final int rating_bar_home=0x13c3;
        public static final int rating_bar_home2=0x13c4;
        public static final int rating_bar_menu=0x13c5;
        public static final int rating_bar_menu2=0x13c6;
        public static final int rating_bar_seller=0x13c7;
        public static final int rb_afternoon=0x13c8;
        /**
         * Offset check: rb_ali_pay is 443 fields (0x1bb) past the first, and 0x120e + 0x1bb =
         * 0x13c9.
         */
        public static final int rb_ali_pay=0x13c9;
        public static final int rb_all=0x13ca;
        public static final int rb_anchor=0x13cb;
        public static final int rb_balance_of=0x13cc;
        public static final int rb_charge=0x13cd;
        public static final int rb_children=0x13ce;
        public static final int rb_come_undone=0x13cf;
        public static final int rb_doodle=0x13d0;
        public static final int rb_eat_pay=0x13d1;
        public static final int rb_food=0x13d2;
        public static final int rb_foreigner=0x13d3;
        public static final int rb_free_eat=0x13d4;
        public static final int rb_friend=0x13d5;
        public static final int rb_gangao=0x13d6;
        public static final int rb_gat=0x13d7;
        public static final int rb_gourmet_rating_officer=0x13d8;
        public static final int rb_idCard=0x13d9;
        public static final int rb_income=0x13da;
        public static final int rb_morning=0x13db;
        public static final int rb_mosaic=0x13dc;
        public static final int rb_noon=0x13dd;
        public static final int rb_orderType_business=0x13de;
        public static final int rb_orderType_live=0x13df;
        public static final int rb_orderType_pz=0x13e0;
        public static final int rb_orderType_yuyue=0x13e1;
        public static final int rb_out=0x13e2;
        public static final int rb_parent=0x13e3;
        public static final int rb_passport=0x13e4;
        public static final int rb_pj=0x13e5;
        public static final int rb_punch=0x13e6;
        public static final int rb_redbag=0x13e7;
        public static final int rb_shop_seller=0x13e8;
        public static final int rb_spouse=0x13e9;
        public static final int rb_taiwan=0x13ea;
        public static final int rb_the_restaurant=0x13eb;
        public static final int rb_to_the_shop=0x13ec;
        public static final int rb_vip=0x13ed;
        public static final int rb_wx=0x13ee;
        public static final int rb_xdjm=0x13ef;
        public static final int real_avatar=0x13f0;
        public static final int recharge=0x13f1;
        public static final int rectangle=0x13f2;
        public static final int recy_data_list=0x13f3;
        public static final int recy_group_list=0x13f4;
        public static final int recy_history=0x13f5;
        public static final int recy_tag=0x13f6;
        public static final int recy_view=0x13f7;
        public static final int recy_view_chat=0x13f8;
        public static final int recy_view_gaode=0x13f9;
        public static final int recy_view_gif=0x13fa;
        /**
         * Offset check: recy_view_guess is 493 fields (0x1ed) past the first, and 0x120e + 0x1ed =
         * 0x13fb.
         */
        public static final int recy_view_guess=0x13fb;
        public static final int recy_view_join=0x13fc;
        public static final int recy_view_play=0x13fd;
        public static final int recy_view_star=0x13fe;
        public static final int recy_view_tag=0x13ff;
        public static final int recycle_view=0x1400;
        /**
         * recycler (0x1401) is the shortest of the recycler names, so it comes first as their
         * common prefix.
         */
        public static final int recycler=0x1401;
        /**
         * recyclerView, recycler_view and recyclerview are three separate fields because Java
         * names are case-sensitive. Their order, 0x1402, 0x1403, 0x1404, follows 'V' (86), then
         * '_' (95), then 'v' (118) at the differing character. A reference that swaps the case or
         * the underscore compiles against a different value rather than failing.
         */
        public static final int recyclerView=0x1402;
        public static final int recycler_view=0x1403;
        public static final int recyclerview=0x1404;
        public static final int refresh_text_layout=0x1405;
        public static final int reg_top_plane=0x1406;
        public static final int reget_button=0x1407;
        public static final int register_title=0x1408;
        public static final int remain_money_hint=0x1409;
        public static final int remain_value=0x140a;
        public static final int remark_recy_view=0x140b;
        public static final int repeat=0x140c;
        public static final int replay=0x140d;
        public static final int report_show_img=0x140e;
        /**
         * Offset check: restart_or_pause is 513 fields (0x201) past the first, and 0x120e + 0x201
         * = 0x140f.
         */
        public static final int restart_or_pause=0x140f;
        public static final int restart_preview=0x1410;
        public static final int result=0x1411;
        public static final int retry=0x1412;
        public static final int retry_message=0x1413;
        public static final int return_scan_result=0x1414;
        public static final int rg_modes=0x1415;
        public static final int rg_orderType=0x1416;
        public static final int rg_type=0x1417;
        /**
         * Because the values are distinct constant expressions, they can serve together as case
         * labels in one switch or as annotation arguments. If two fields ever shared a value,
         * putting both in the same switch would be a compile error.
         */
        public static final int right=0x1418;
        public static final int right_icon=0x1419;
        public static final int right_side=0x141a;
        public static final int riv_card_image=0x141b;
        public static final int rl_add_bg=0x141c;
        public static final int rl_add_process=0x141d;
        public static final int rl_ali_pay=0x141e;
        public static final int rl_all_person=0x141f;
        public static final int rl_audio_bg=0x1420;
        public static final int rl_balancepay=0x1421;
        public static final int rl_banner=0x1422;
        public static final int rl_bg=0x1423;
        public static final int rl_bottom_parent=0x1424;
        public static final int rl_children=0x1425;
        public static final int rl_choose_bank=0x1426;
        public static final int rl_comment=0x1427;
        public static final int rl_custom=0x1428;
        public static final int rl_describe=0x1429;
        /**
         * The last value 0x142a is 5162 in decimal, 540 (0x21c) past the first, which gives 541
         * fields in all. The whole range sits far below Integer.MAX_VALUE, so extending the
         * sequence by one per new name cannot overflow an int.
         */
        public static final int rl_edt_parent=0x142a;
    }
}
