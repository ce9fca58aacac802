/*
 * Defines 488 public int constants split among three static nested holder classes, bool, color and
 * dimen, and nothing else: there are no methods, no mutable state and no calls. Each constant is a
 * static final int set from a literal, so it is a compile-time constant that Java copies into any
 * class that reads it, and it can serve as a switch case label or an annotation element value.
 * Within each holder the values climb by exactly one per line, and the three blocks never overlap:
 * 1027–1031, 1032–1501 and 2087–2099. Callers only read fields such as R2.color.black, so no order
 * of access matters.
 */
package com.calnoria.chating.view.activity;

/**
 * The outer holder has no fields or methods of its own; everything is reached through its nested
 * classes by qualified name, for example R2.bool.tbrest_test, which reads as the literal 1031. It
 * is declared final, so no subclass can add or hide members under the same qualified names.
 */
public final class R2 {
    /**
     * This block has five constants, 1027 through 1031, the lowest here. The color block starts at
     * 1032, so the next number in this run is already taken; a sixth entry given 1032 would share
     * a number with a color, and using both as case labels in one switch would then fail to
     * compile as a duplicate label.
     */
    public static final class bool {
        /**
         * Values follow the character-code order of the names: abc_action_bar_embed_tabs precedes
         * abc_allow_stacked_button_bar because c sorts before l at the sixth character, so it gets
         * 1027 and the next gets 1028.
         */
        public static final int abc_action_bar_embed_tabs = 1027;
        public static final int abc_allow_stacked_button_bar = 1028;
        public static final int abc_config_actionMenuItemAllCaps = 1029;
        /**
         * It sits after the three abc_ names since m sorts after a. Its 1030 is a plain int with
         * no link to the other blocks, so reading R2.bool.mtrl_btn_textappearance_all_caps yields
         * 1030 and nothing more.
         */
        public static final int mtrl_btn_textappearance_all_caps = 1030;
        /**
         * This is the highest bool value, 1031. Changing a literal like this one changes what
         * readers see only after those readers are recompiled, because constant fields are inlined
         * into the reading class files at compile time rather than looked up at run time.
         */
        public static final int tbrest_test = 1031;
    }

    /**
     * This is the largest block: 470 constants running without a gap from 1032 to 1501, since 1501
     * minus 1032 plus one is 470. A number v belongs to this block exactly when 1032 <= v <= 1501,
     * which also means a value can be mapped back to its name by counting its offset from 1032.
     */
    public static final class color {
        /**
         * Dark and light twins sit side by side with the dark one first, since d sorts before l:
         * this name takes 1032 and its light twin 1033. The same pattern holds for later pairs
         * such as background_material_dark at 1063 and background_material_light at 1064.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1032;
        public static final int abc_background_cache_hint_selector_material_light = 1033;
        public static final int abc_btn_colored_borderless_text_material = 1034;
        public static final int abc_btn_colored_text_material = 1035;
        public static final int abc_color_highlight_material = 1036;
        public static final int abc_hint_foreground_material_dark = 1037;
        public static final int abc_hint_foreground_material_light = 1038;
        public static final int abc_input_method_navigation_guard = 1039;
        public static final int abc_primary_text_disable_only_material_dark = 1040;
        public static final int abc_primary_text_disable_only_material_light = 1041;
        /**
         * abc_primary_text_material_dark (1042) is a separate constant from
         * primary_text_default_material_dark (1362) and from
         * abc_primary_text_disable_only_material_dark (1040). The names share words but the
         * numbers differ, so swapping one for another in a caller silently changes the integer it
         * passes.
         */
        public static final int abc_primary_text_material_dark = 1042;
        public static final int abc_primary_text_material_light = 1043;
        public static final int abc_search_url_text = 1044;
        public static final int abc_search_url_text_normal = 1045;
        public static final int abc_search_url_text_pressed = 1046;
        public static final int abc_search_url_text_selected = 1047;
        public static final int abc_secondary_text_material_dark = 1048;
        public static final int abc_secondary_text_material_light = 1049;
        public static final int abc_tint_btn_checkable = 1050;
        public static final int abc_tint_default = 1051;
        public static final int abc_tint_edittext = 1052;
        public static final int abc_tint_seek_thumb = 1053;
        public static final int abc_tint_spinner = 1054;
        public static final int abc_tint_switch_track = 1055;
        /**
         * accent_material_dark gets 1056 and account_line gets 1058 because accent sorts before
         * account at the fourth character, e before o; the light twin takes 1057 in between.
         */
        public static final int accent_material_dark = 1056;
        public static final int accent_material_light = 1057;
        public static final int account_line = 1058;
        /**
         * Each value is a written literal, not derived from the line above it, so the one-step
         * rise is kept by hand. Inserting an entry between activity_bg (1059) and activity_bg_new
         * (1060) leaves every other number unchanged unless each later literal is rewritten as
         * well.
         */
        public static final int activity_bg = 1059;
        public static final int activity_bg_new = 1060;
        public static final int background_floating_material_dark = 1061;
        public static final int background_floating_material_light = 1062;
        public static final int background_material_dark = 1063;
        public static final int background_material_light = 1064;
        /**
         * bg_no follows the background_ names, taking 1065 after 1064, because its second
         * character g sorts after a.
         */
        public static final int bg_no = 1065;
        public static final int bind_phone_btn = 1066;
        public static final int bind_phone_line = 1067;
        public static final int bind_phone_text_noselect = 1068;
        public static final int bind_phone_text_select = 1069;
        /**
         * The black family shows that ordering goes by characters, not by numeric suffix: black
         * 1070, black10 1071, black2 1072, black20 1073, then on to black5 at 1077 and black50 at
         * 1078. The entry after black20 is not black21 or black25; it is black30 at 1074.
         */
        public static final int black = 1070;
        public static final int black10 = 1071;
        public static final int black2 = 1072;
        public static final int black20 = 1073;
        public static final int black30 = 1074;
        public static final int black33 = 1075;
        public static final int black40 = 1076;
        public static final int black5 = 1077;
        public static final int black50 = 1078;
        public static final int black60 = 1079;
        public static final int black70 = 1080;
        public static final int black75 = 1081;
        public static final int black80 = 1082;
        public static final int black90 = 1083;
        /**
         * The blog_ entries run from 1084 to 1089 in default, msg, select, txt order, which
         * follows the first letter of the second word; select_dark at 1086 and select_white at
         * 1087 differ by one.
         */
        public static final int blog_default_dark = 1084;
        public static final int blog_msg_white = 1085;
        public static final int blog_select_dark = 1086;
        public static final int blog_select_white = 1087;
        public static final int blog_txt_gray = 1088;
        public static final int blog_txt_white = 1089;
        public static final int blue = 1090;
        public static final int bottom_partner_bg = 1091;
        public static final int bright_foreground_disabled_material_dark = 1092;
        public static final int bright_foreground_disabled_material_light = 1093;
        public static final int bright_foreground_inverse_material_dark = 1094;
        public static final int bright_foreground_inverse_material_light = 1095;
        public static final int bright_foreground_material_dark = 1096;
        public static final int bright_foreground_material_light = 1097;
        public static final int button_material_dark = 1098;
        public static final int button_material_light = 1099;
        public static final int camera_fliter_inner = 1100;
        public static final int camera_fliter_text = 1101;
        public static final int camera_text_noselect = 1102;
        public static final int camera_text_select = 1103;
        public static final int camera_video_text_default = 1104;
        public static final int camera_video_text_select = 1105;
        public static final int car_bg = 1106;
        public static final int cardview_dark_background = 1107;
        public static final int cardview_light_background = 1108;
        public static final int cardview_shadow_end_color = 1109;
        public static final int cardview_shadow_start_color = 1110;
        public static final int chat_failmsg_text = 1111;
        public static final int chat_green = 1112;
        public static final int chat_group_msg = 1113;
        public static final int chat_group_text = 1114;
        public static final int chat_msg_content = 1115;
        public static final int chat_msg_time = 1116;
        public static final int chat_order_row_text = 1117;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark (1118 to 1120) come before every color_
         * name because uppercase letters have lower character codes than the underscore, so A and
         * P sort ahead of _ at the sixth character.
         */
        public static final int colorAccent = 1118;
        public static final int colorPrimary = 1119;
        public static final int colorPrimaryDark = 1120;
        /**
         * The color_ names with digit-and-letter tails run from 1121 to 1176. Digits sort before
         * uppercase letters, and uppercase before lowercase, so color_101010 takes 1121,
         * color_FFF2EE takes 1175 and color_b1b4bc takes 1176, after all the uppercase tails. The
         * tail is only part of the identifier; the field itself holds just its int.
         */
        public static final int color_101010 = 1121;
        public static final int color_161A2A = 1122;
        public static final int color_1A1A1A = 1123;
        public static final int color_1C1C1D = 1124;
        public static final int color_212229 = 1125;
        /**
         * Tails with an extra underscore part, such as _30, _40 and _59 here (1126 to 1128), are
         * separate constants; they share a stem, but nothing ties their numbers together beyond
         * adjacency.
         */
        public static final int color_242526_30 = 1126;
        public static final int color_242526_40 = 1127;
        public static final int color_242526_59 = 1128;
        public static final int color_33394D_40 = 1129;
        public static final int color_41444B = 1130;
        public static final int color_485682 = 1131;
        public static final int color_545866 = 1132;
        public static final int color_565962 = 1133;
        public static final int color_5F86FF = 1134;
        public static final int color_6C6C6C = 1135;
        public static final int color_7085D9 = 1136;
        public static final int color_7C8192 = 1137;
        public static final int color_838FB4 = 1138;
        public static final int color_87A4FF = 1139;
        public static final int color_8A8C94 = 1140;
        public static final int color_93BBFF = 1141;
        public static final int color_979797 = 1142;
        public static final int color_9CA0AB = 1143;
        public static final int color_A275EB = 1144;
        public static final int color_A4AAAB = 1145;
        public static final int color_A8AEC0 = 1146;
        public static final int color_BCC2D1 = 1147;
        public static final int color_C73E1F = 1148;
        /**
         * color_C9A900_19 (1149) lands between color_C73E1F (1148) and color_DDE1E9 (1150) because
         * the order is settled at the second tail character, where 9 comes after 7.
         */
        public static final int color_C9A900_19 = 1149;
        public static final int color_DDE1E9 = 1150;
        public static final int color_DFC84D = 1151;
        public static final int color_E28BC4 = 1152;
        public static final int color_E5F8DD = 1153;
        public static final int color_E8ECF4 = 1154;
        public static final int color_E8EEFF = 1155;
        public static final int color_E8F5FF = 1156;
        public static final int color_E9EFFF = 1157;
        public static final int color_EAEEF4 = 1158;
        public static final int color_F35E2F = 1159;
        public static final int color_F4F6FA = 1160;
        public static final int color_F6F9FF = 1161;
        public static final int color_F7B834 = 1162;
        public static final int color_F8EBFF = 1163;
        public static final int color_FA9411 = 1164;
        public static final int color_FC8D5A = 1165;
        public static final int color_FCE150 = 1166;
        public static final int color_FD7C53 = 1167;
        public static final int color_FF8799 = 1168;
        public static final int color_FFE6CE = 1169;
        public static final int color_FFEAF8 = 1170;
        public static final int color_FFEBE5 = 1171;
        public static final int color_FFEED0 = 1172;
        public static final int color_FFEFE7 = 1173;
        public static final int color_FFF0DA = 1174;
        public static final int color_FFF2EE = 1175;
        public static final int color_b1b4bc = 1176;
        /**
         * color_btn_yellow (1177) through color_theme (1180) follow color_b1b4bc at 1176 because,
         * at the second tail character, the digit 1 sorts before t.
         */
        public static final int color_btn_yellow = 1177;
        public static final int color_primary = 1178;
        public static final int color_primary_dark = 1179;
        public static final int color_theme = 1180;
        public static final int commit_black_bg = 1181;
        public static final int cover_color = 1182;
        /**
         * The cp_ entries (1183 to 1192) follow the same rule as the plain color names:
         * cp_colorAccent through cp_colorPrimaryDark precede cp_color_gray because uppercase sorts
         * before the underscore.
         */
        public static final int cp_colorAccent = 1183;
        public static final int cp_colorPrimary = 1184;
        public static final int cp_colorPrimaryDark = 1185;
        public static final int cp_color_gray = 1186;
        public static final int cp_color_gray_dark = 1187;
        public static final int cp_color_gray_deep = 1188;
        public static final int cp_color_gray_light = 1189;
        public static final int cp_color_grid_item_bg = 1190;
        public static final int cp_color_section_bg = 1191;
        public static final int cp_color_white = 1192;
        public static final int customactivityoncrash_accent = 1193;
        public static final int customactivityoncrash_primary = 1194;
        public static final int customactivityoncrash_primary_dark = 1195;
        public static final int dan_text = 1196;
        public static final int default_background_color = 1197;
        public static final int default_img_trants = 1198;
        public static final int default_progress_color = 1199;
        /**
         * Reverse lookup works here as a worked example: 1200 minus the block base 1032 is 168,
         * and counting 168 entries on from abc_background_cache_hint_selector_material_dark at
         * offset zero reaches this line.
         */
        public static final int default_stroke_color = 1200;
        public static final int default_text_color = 1201;
        public static final int deldata_bg = 1202;
        public static final int deldata_bg2 = 1203;
        public static final int deldata_text = 1204;
        public static final int deldata_text2 = 1205;
        public static final int design_bottom_navigation_shadow_color = 1206;
        public static final int design_default_color_primary = 1207;
        public static final int design_default_color_primary_dark = 1208;
        public static final int design_error = 1209;
        public static final int design_fab_shadow_end_color = 1210;
        public static final int design_fab_shadow_mid_color = 1211;
        public static final int design_fab_shadow_start_color = 1212;
        public static final int design_fab_stroke_end_inner_color = 1213;
        public static final int design_fab_stroke_end_outer_color = 1214;
        public static final int design_fab_stroke_top_inner_color = 1215;
        public static final int design_fab_stroke_top_outer_color = 1216;
        public static final int design_snackbar_background_color = 1217;
        public static final int design_tint_password_toggle = 1218;
        public static final int dialog_background = 1219;
        public static final int dialog_bg = 1220;
        public static final int dialog_dark = 1221;
        public static final int dialog_line = 1222;
        public static final int dialog_noselect = 1223;
        public static final int diff_time_text = 1224;
        public static final int dim_foreground_disabled_material_dark = 1225;
        public static final int dim_foreground_disabled_material_light = 1226;
        public static final int dim_foreground_material_dark = 1227;
        public static final int dim_foreground_material_light = 1228;
        public static final int edit_normal = 1229;
        public static final int edit_select = 1230;
        /**
         * The numeric tails 1, 10 and 7 sort as text, giving emui_color_gray_1 1231,
         * emui_color_gray_10 1232 and emui_color_gray_7 1233; the same three tails repeat under
         * upsdk_color_gray_ at 1476 to 1478.
         */
        public static final int emui_color_gray_1 = 1231;
        public static final int emui_color_gray_10 = 1232;
        public static final int emui_color_gray_7 = 1233;
        public static final int endorsement_default_text = 1234;
        public static final int endorsement_split_line = 1235;
        public static final int error_color_material_dark = 1236;
        public static final int error_color_material_light = 1237;
        public static final int eyes_color = 1238;
        public static final int fav_select = 1239;
        public static final int fav_title_noselect = 1240;
        public static final int food_like_color = 1241;
        public static final int food_select_title = 1242;
        public static final int foreground_material_dark = 1243;
        public static final int foreground_material_light = 1244;
        public static final int gold_yellow = 1245;
        /**
         * gray takes 1246, gray1 1247, gray90 1248 and gray_line 1249. Digits come before the
         * underscore, so both digit-suffixed names precede gray_line and gray_line_half.
         */
        public static final int gray = 1246;
        public static final int gray1 = 1247;
        public static final int gray90 = 1248;
        public static final int gray_line = 1249;
        public static final int gray_line_half = 1250;
        public static final int green = 1251;
        public static final int highlighted_text_material_dark = 1252;
        public static final int highlighted_text_material_light = 1253;
        public static final int image_color_accent = 1254;
        public static final int image_color_black = 1255;
        public static final int image_color_blue = 1256;
        public static final int image_color_cyan = 1257;
        public static final int image_color_primary = 1258;
        public static final int image_color_red = 1259;
        public static final int image_color_white = 1260;
        public static final int image_color_yellow = 1261;
        public static final int income_details_text_color = 1262;
        public static final int issue_item_bold = 1263;
        public static final int issue_item_text = 1264;
        public static final int issue_item_tint = 1265;
        public static final int issue_item_tint_bg = 1266;
        public static final int issue_value = 1267;
        public static final int item_gray = 1268;
        /**
         * job_color0 to job_color8 take nine numbers, 1269 to 1277, while the job_text_color run
         * after it has ten, 0 to 9, at 1278 to 1287. So R2.color.job_color0 + n gives job_colorN
         * for n from 0 to 8, and n equal to 9 gives 1278, which is job_text_color0.
         */
        public static final int job_color0 = 1269;
        public static final int job_color1 = 1270;
        public static final int job_color2 = 1271;
        public static final int job_color3 = 1272;
        public static final int job_color4 = 1273;
        public static final int job_color5 = 1274;
        public static final int job_color6 = 1275;
        public static final int job_color7 = 1276;
        public static final int job_color8 = 1277;
        public static final int job_text_color0 = 1278;
        public static final int job_text_color1 = 1279;
        public static final int job_text_color2 = 1280;
        public static final int job_text_color3 = 1281;
        public static final int job_text_color4 = 1282;
        public static final int job_text_color5 = 1283;
        public static final int job_text_color6 = 1284;
        public static final int job_text_color7 = 1285;
        public static final int job_text_color8 = 1286;
        public static final int job_text_color9 = 1287;
        public static final int live_input_secret = 1288;
        public static final int live_share_btnbg = 1289;
        public static final int live_yellow = 1290;
        public static final int login_text = 1291;
        public static final int login_text_hint = 1292;
        public static final int magic_page_red = 1293;
        public static final int main_bottom_yellow = 1294;
        public static final int main_me_text = 1295;
        public static final int main_text_color = 1296;
        public static final int main_user_bottom_default = 1297;
        /**
         * The material_ names use numeric tails that sort as text, so material_grey_50 (1305)
         * falls after material_grey_300 (1304) and before material_grey_600 (1306), since 5 sorts
         * between 3 and 6.
         */
        public static final int material_blue_grey_800 = 1298;
        public static final int material_blue_grey_900 = 1299;
        public static final int material_blue_grey_950 = 1300;
        public static final int material_deep_teal_200 = 1301;
        public static final int material_deep_teal_500 = 1302;
        public static final int material_grey_100 = 1303;
        public static final int material_grey_300 = 1304;
        public static final int material_grey_50 = 1305;
        public static final int material_grey_600 = 1306;
        public static final int material_grey_800 = 1307;
        public static final int material_grey_850 = 1308;
        public static final int material_grey_900 = 1309;
        public static final int media_detail_text = 1310;
        public static final int menu_list_noselect = 1311;
        public static final int menu_list_select = 1312;
        public static final int menufood_card_text = 1313;
        /**
         * The mtrl_ run (1314 to 1339) keeps the same rule inside longer names:
         * mtrl_text_btn_text_color_selector (1335) precedes every mtrl_textinput_ entry because
         * the underscore after text sorts before the letter i.
         */
        public static final int mtrl_bottom_nav_colored_item_tint = 1314;
        public static final int mtrl_bottom_nav_item_tint = 1315;
        public static final int mtrl_btn_bg_color_disabled = 1316;
        public static final int mtrl_btn_bg_color_selector = 1317;
        public static final int mtrl_btn_ripple_color = 1318;
        public static final int mtrl_btn_stroke_color_selector = 1319;
        public static final int mtrl_btn_text_btn_ripple_color = 1320;
        public static final int mtrl_btn_text_color_disabled = 1321;
        public static final int mtrl_btn_text_color_selector = 1322;
        public static final int mtrl_btn_transparent_bg_color = 1323;
        public static final int mtrl_chip_background_color = 1324;
        public static final int mtrl_chip_close_icon_tint = 1325;
        public static final int mtrl_chip_ripple_color = 1326;
        public static final int mtrl_chip_text_color = 1327;
        public static final int mtrl_fab_ripple_color = 1328;
        public static final int mtrl_scrim_color = 1329;
        public static final int mtrl_tabs_colored_ripple_color = 1330;
        public static final int mtrl_tabs_icon_color_selector = 1331;
        public static final int mtrl_tabs_icon_color_selector_colored = 1332;
        public static final int mtrl_tabs_legacy_text_color_selector = 1333;
        public static final int mtrl_tabs_ripple_color = 1334;
        public static final int mtrl_text_btn_text_color_selector = 1335;
        public static final int mtrl_textinput_default_box_stroke_color = 1336;
        public static final int mtrl_textinput_disabled_color = 1337;
        public static final int mtrl_textinput_filled_box_default_background_color = 1338;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1339;
        /**
         * nearby_menu_default_color (1340) precedes the neary_ entries since b sorts before y at
         * the fifth character.
         */
        public static final int nearby_menu_default_color = 1340;
        public static final int neary_addpic_bg = 1341;
        public static final int neary_mid_color = 1342;
        public static final int neary_split_line = 1343;
        public static final int neary_text_color = 1344;
        public static final int normal_button_text = 1345;
        public static final int notification_action_color_filter = 1346;
        public static final int notification_icon_bg_color = 1347;
        public static final int notification_material_background_media_default_color = 1348;
        public static final int orange = 1349;
        public static final int orange_deep = 1350;
        public static final int order_msg = 1351;
        public static final int pay_dialog_bottom = 1352;
        public static final int picker_imageloading = 1353;
        public static final int picker_noselect = 1354;
        public static final int picker_select = 1355;
        public static final int pns_action_bar_background = 1356;
        public static final int possible_result_points = 1357;
        public static final int primary_dark_material_dark = 1358;
        public static final int primary_dark_material_light = 1359;
        public static final int primary_material_dark = 1360;
        public static final int primary_material_light = 1361;
        public static final int primary_text_default_material_dark = 1362;
        public static final int primary_text_default_material_light = 1363;
        public static final int primary_text_disabled_material_dark = 1364;
        public static final int primary_text_disabled_material_light = 1365;
        public static final int profile_line_color = 1366;
        public static final int profile_text_color = 1367;
        public static final int protocol_bg_color = 1368;
        public static final int pub_people_num = 1369;
        public static final int publish_pop_text_bg = 1370;
        public static final int punch_no_find = 1371;
        public static final int punch_setting_dark = 1372;
        public static final int punch_setting_title = 1373;
        public static final int punch_wait_find = 1374;
        public static final int ratelist_text = 1375;
        public static final int rb_enable_color = 1376;
        /**
         * red takes 1377, red_point 1378 and red_power 1379, then reg_info_text_color_not_edit
         * follows at 1380. A name that is a prefix of longer ones comes first, and red ends before
         * reg because d sorts before g.
         */
        public static final int red = 1377;
        public static final int red_point = 1378;
        public static final int red_power = 1379;
        /**
         * The reg_ names (1380, 1381) precede the regist_ names (1382 to 1386) because the
         * underscore sorts before the letter i at the fourth position.
         */
        public static final int reg_info_text_color_not_edit = 1380;
        public static final int reg_text_color = 1381;
        public static final int regist_gray = 1382;
        public static final int regist_hint_text = 1383;
        public static final int regist_last_line = 1384;
        public static final int regist_split_line = 1385;
        public static final int regist_text = 1386;
        public static final int result_view = 1387;
        public static final int ripple_material_dark = 1388;
        public static final int ripple_material_light = 1389;
        public static final int row_color_item = 1390;
        public static final int row_color_splite = 1391;
        public static final int row_issue_title = 1392;
        /**
         * The rpsdk_ run fills 1393 to 1416, 24 constants. It is ordered together with the rest of
         * the block, so an insertion anywhere above it would need every later literal rewritten to
         * keep the one-step rise.
         */
        public static final int rpsdk_ab_face_color_alpha40white = 1393;
        public static final int rpsdk_ab_face_dialog_negative = 1394;
        public static final int rpsdk_ab_face_dialog_positive = 1395;
        public static final int rpsdk_color_333333 = 1396;
        public static final int rpsdk_common_text = 1397;
        public static final int rpsdk_common_text_light_dark_color = 1398;
        public static final int rpsdk_detile_parent_normalbg = 1399;
        public static final int rpsdk_gap_line = 1400;
        public static final int rpsdk_gray_light = 1401;
        public static final int rpsdk_guide_desc = 1402;
        public static final int rpsdk_guide_info = 1403;
        public static final int rpsdk_guide_title = 1404;
        public static final int rpsdk_identity_primary = 1405;
        public static final int rpsdk_orange = 1406;
        public static final int rpsdk_privacy_statement = 1407;
        public static final int rpsdk_privacy_title = 1408;
        public static final int rpsdk_progress_bar_bg = 1409;
        public static final int rpsdk_progress_error = 1410;
        public static final int rpsdk_progress_gradient_end = 1411;
        public static final int rpsdk_progress_gradient_start = 1412;
        public static final int rpsdk_progress_text = 1413;
        public static final int rpsdk_top_bar_title_color = 1414;
        public static final int rpsdk_transparency_65 = 1415;
        public static final int rpsdk_white = 1416;
        public static final int score_point = 1417;
        public static final int search_menu_text_color = 1418;
        public static final int secondary_text_default_material_dark = 1419;
        public static final int secondary_text_default_material_light = 1420;
        public static final int secondary_text_disabled_material_dark = 1421;
        public static final int secondary_text_disabled_material_light = 1422;
        public static final int seek_bar_color = 1423;
        public static final int select_change_clarity_color = 1424;
        public static final int send_item_text_color_deep = 1425;
        public static final int send_item_text_color_not_deep = 1426;
        public static final int send_punch = 1427;
        public static final int send_punch_title = 1428;
        public static final int shape_gray = 1429;
        public static final int share_click_color = 1430;
        public static final int share_text_color = 1431;
        public static final int silver = 1432;
        public static final int splash_bgcolor = 1433;
        /**
         * start_color1 to start_color8 take 1434 to 1441. R2.color.start_color1 + k gives
         * start_colorN for k from 0 to 7, and k equal to 8 gives 1442, which is status_text.
         */
        public static final int start_color1 = 1434;
        public static final int start_color2 = 1435;
        public static final int start_color3 = 1436;
        public static final int start_color4 = 1437;
        public static final int start_color5 = 1438;
        public static final int start_color6 = 1439;
        public static final int start_color7 = 1440;
        public static final int start_color8 = 1441;
        public static final int status_text = 1442;
        public static final int support_textcolor = 1443;
        public static final int switch_thumb_disabled_material_dark = 1444;
        public static final int switch_thumb_disabled_material_light = 1445;
        public static final int switch_thumb_material_dark = 1446;
        public static final int switch_thumb_material_light = 1447;
        public static final int switch_thumb_normal_material_dark = 1448;
        public static final int switch_thumb_normal_material_light = 1449;
        public static final int text_blue_white = 1450;
        public static final int text_bule = 1451;
        public static final int text_bule_btn = 1452;
        public static final int text_bule_exitlive = 1453;
        /**
         * The text_ names run from 1450 to 1462; text_default at 1456 comes before text_default_no
         * at 1457 and text_default_weak_white at 1458, since a name that is a prefix of another
         * sorts first.
         */
        public static final int text_color_deep = 1454;
        public static final int text_color_not_deep = 1455;
        public static final int text_default = 1456;
        public static final int text_default_no = 1457;
        public static final int text_default_weak_white = 1458;
        public static final int text_empty_default = 1459;
        public static final int text_item_default = 1460;
        public static final int text_live_bule = 1461;
        public static final int text_white = 1462;
        public static final int time_diff = 1463;
        public static final int tips_green = 1464;
        public static final int tips_sub = 1465;
        public static final int tiptok_black = 1466;
        public static final int title_black = 1467;
        public static final int tooltip_background_dark = 1468;
        public static final int tooltip_background_light = 1469;
        public static final int top_name_color = 1470;
        /**
         * trans_all_white (1471) and trans_black_15 (1472) precede transparent_color (1473)
         * because the underscore sorts before p at the sixth character.
         */
        public static final int trans_all_white = 1471;
        public static final int trans_black_15 = 1472;
        public static final int transparent_color = 1473;
        public static final int upsdk_blue_text_007dff = 1474;
        public static final int upsdk_category_button_select_pressed = 1475;
        public static final int upsdk_color_gray_1 = 1476;
        public static final int upsdk_color_gray_10 = 1477;
        public static final int upsdk_color_gray_7 = 1478;
        public static final int upsdk_white = 1479;
        public static final int user_menu_base = 1480;
        public static final int user_page_detail_text = 1481;
        public static final int viewfinder_laser = 1482;
        public static final int viewfinder_mask = 1483;
        public static final int weak_bule = 1484;
        public static final int white = 1485;
        /**
         * The white family mixes tails: white 1485, white10 1486, white15 1487, white20 1488,
         * white30 1489, white30_change 1490. Each name has its own number, so a caller that needs
         * the _change variant must name it; white30 plus one equals it only because of the current
         * order.
         */
        public static final int white10 = 1486;
        public static final int white15 = 1487;
        public static final int white20 = 1488;
        public static final int white30 = 1489;
        public static final int white30_change = 1490;
        public static final int white40 = 1491;
        public static final int white50 = 1492;
        public static final int white50_change = 1493;
        public static final int white60 = 1494;
        public static final int white70 = 1495;
        /**
         * white70t (1496) sits after white70 (1495) as a longer name with the same start, and
         * white989 (1499) follows white98 (1498) for the same reason; the last white entries do
         * not follow a numeric progression.
         */
        public static final int white70t = 1496;
        public static final int white80 = 1497;
        public static final int white98 = 1498;
        public static final int white989 = 1499;
        public static final int window_black_bg = 1500;
        /**
         * yellow, at 1501, is the highest color value and ends the contiguous run. The next number
         * written in this class is 2087 in the dimen block, and no constant here uses any number
         * from 1502 to 2086.
         */
        public static final int yellow = 1501;
    }

    /**
     * This block has thirteen constants, 2087 to 2099, one apart like the other blocks. Its values
     * lie far above the other two ranges, so a range test against 1027 to 1031 or 1032 to 1501
     * rejects every one of them.
     */
    public static final class dimen {
        /**
         * This is the lowest dimen value, 2087; top_title_size follows at 2088 because m sorts
         * before t at the fifth character.
         */
        public static final int top_magin_right = 2087;
        public static final int top_title_size = 2088;
        /**
         * The upsdk_ entries take 2089 to 2093 in the order margin_l, margin_m, margin_xs, then
         * the master_ names, since after the shared ma the letter r sorts before s.
         */
        public static final int upsdk_margin_l = 2089;
        public static final int upsdk_margin_m = 2090;
        public static final int upsdk_margin_xs = 2091;
        public static final int upsdk_master_body_2 = 2092;
        public static final int upsdk_master_subtitle = 2093;
        /**
         * The video_ names take 2094 to 2097; video_dm_text precedes video_tag_size and the two
         * video_title_ names since d sorts before t.
         */
        public static final int video_dm_text = 2094;
        public static final int video_tag_size = 2095;
        public static final int video_title_maxwidth_row = 2096;
        public static final int video_title_size = 2097;
        public static final int vlog_radius = 2098;
        /**
         * This is the highest value in the class, 2099. Like every field here it is public, static
         * and final, so it can be read from any package without an R2 instance and cannot be
         * reassigned. Because a literal initializes it, it is copied into callers when they are
         * compiled.
         */
        public static final int watch_eyes_margin = 2099;
    }

}
