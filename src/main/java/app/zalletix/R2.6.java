package app.zalletix;

/**
 * Every field in this class and its nested classes is a static final int set from a literal, so it
 * is a compile-time constant. The compiler copies the number into each class that uses it, and
 * that class keeps the old number until it is recompiled. That is why a value here can be used in
 * switch case labels and annotation arguments.
 */
public final class R2 {

    /**
     * This group holds 384 constants spread over 2150 to 2534. That range has 385 slots, and 2409
     * is unused, so the values are not contiguous. Code that walks the range by adding one will
     * hit a number that no field has.
     */
    public static final class dimen {

        /**
         * Each value must stay unique across all groups in this class. Two fields that share a
         * number and meet as case labels in one switch make that switch fail to compile. An
         * annotation lookup keyed by the number could not tell them apart.
         */
        public static final int dp_470 = 2150;
        public static final int dp_48 = 2151;
        public static final int dp_49 = 2152;
        public static final int dp_4_5 = 2153;
        public static final int dp_5 = 2154;
        public static final int dp_50 = 2155;
        public static final int dp_500 = 2156;
        public static final int dp_51 = 2157;
        public static final int dp_52 = 2158;
        public static final int dp_53 = 2159;
        public static final int dp_55 = 2160;
        public static final int dp_56 = 2161;
        public static final int dp_57 = 2162;
        public static final int dp_58 = 2163;
        public static final int dp_6 = 2164;
        public static final int dp_60 = 2165;
        public static final int dp_62 = 2166;
        public static final int dp_63 = 2167;
        public static final int dp_64 = 2168;
        public static final int dp_65 = 2169;
        public static final int dp_67 = 2170;
        public static final int dp_69 = 2171;
        public static final int dp_7 = 2172;
        public static final int dp_70 = 2173;
        public static final int dp_71 = 2174;
        public static final int dp_72 = 2175;
        public static final int dp_75 = 2176;
        public static final int dp_76 = 2177;
        public static final int dp_77 = 2178;
        public static final int dp_79 = 2179;
        public static final int dp_7_5 = 2180;
        public static final int dp_8 = 2181;
        public static final int dp_80 = 2182;
        public static final int dp_82 = 2183;
        public static final int dp_85 = 2184;
        public static final int dp_88 = 2185;
        public static final int dp_89 = 2186;
        public static final int dp_9 = 2187;
        public static final int dp_90 = 2188;
        public static final int dp_91 = 2189;
        public static final int dp_92 = 2190;
        public static final int dp_95 = 2191;
        public static final int dp_97 = 2192;
        public static final int dp_98 = 2193;
        public static final int fastscroll_default_thickness = 2194;
        public static final int fastscroll_margin = 2195;
        public static final int fastscroll_minimum_range = 2196;
        public static final int highlight_alpha_material_colored = 2197;
        public static final int highlight_alpha_material_dark = 2198;
        public static final int highlight_alpha_material_light = 2199;
        public static final int hint_alpha_material_dark = 2200;
        public static final int hint_alpha_material_light = 2201;
        public static final int hint_pressed_alpha_material_dark = 2202;
        public static final int hint_pressed_alpha_material_light = 2203;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2204;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2205;
        public static final int item_touch_helper_swipe_escape_velocity = 2206;
        public static final int jz_start_button_w_h_fullscreen = 2207;
        public static final int jz_start_button_w_h_normal = 2208;
        public static final int large_text_size = 2209;
        public static final int margin_ten = 2210;
        public static final int margin_top = 2211;
        public static final int margin_tw = 2212;
        public static final int material_emphasis_disabled = 2213;
        public static final int material_emphasis_high_type = 2214;
        public static final int material_emphasis_medium = 2215;
        public static final int material_text_view_test_line_height = 2216;
        public static final int material_text_view_test_line_height_override = 2217;
        public static final int min_custom_keyboard_size = 2218;
        public static final int min_custom_keyboard_top_margin = 2219;
        public static final int min_keyboard_size = 2220;
        public static final int mtrl_alert_dialog_background_inset_bottom = 2221;
        public static final int mtrl_alert_dialog_background_inset_end = 2222;
        public static final int mtrl_alert_dialog_background_inset_start = 2223;
        public static final int mtrl_alert_dialog_background_inset_top = 2224;
        public static final int mtrl_alert_dialog_picker_background_inset = 2225;
        public static final int mtrl_badge_horizontal_edge_offset = 2226;
        public static final int mtrl_badge_long_text_horizontal_padding = 2227;
        public static final int mtrl_badge_radius = 2228;
        public static final int mtrl_badge_text_horizontal_edge_offset = 2229;
        public static final int mtrl_badge_text_size = 2230;
        public static final int mtrl_badge_with_text_radius = 2231;
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 2232;
        public static final int mtrl_bottomappbar_fab_bottom_margin = 2233;
        public static final int mtrl_bottomappbar_fab_cradle_margin = 2234;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2235;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2236;
        public static final int mtrl_bottomappbar_height = 2237;
        public static final int mtrl_btn_corner_radius = 2238;
        public static final int mtrl_btn_dialog_btn_min_width = 2239;
        public static final int mtrl_btn_disabled_elevation = 2240;
        public static final int mtrl_btn_disabled_z = 2241;
        public static final int mtrl_btn_elevation = 2242;
        public static final int mtrl_btn_focused_z = 2243;
        public static final int mtrl_btn_hovered_z = 2244;
        public static final int mtrl_btn_icon_btn_padding_left = 2245;
        public static final int mtrl_btn_icon_padding = 2246;
        public static final int mtrl_btn_inset = 2247;
        public static final int mtrl_btn_letter_spacing = 2248;
        public static final int mtrl_btn_padding_bottom = 2249;
        public static final int mtrl_btn_padding_left = 2250;
        public static final int mtrl_btn_padding_right = 2251;
        public static final int mtrl_btn_padding_top = 2252;
        public static final int mtrl_btn_pressed_z = 2253;
        public static final int mtrl_btn_stroke_size = 2254;
        public static final int mtrl_btn_text_btn_icon_padding = 2255;
        public static final int mtrl_btn_text_btn_padding_left = 2256;
        public static final int mtrl_btn_text_btn_padding_right = 2257;
        public static final int mtrl_btn_text_size = 2258;
        public static final int mtrl_btn_z = 2259;
        public static final int mtrl_calendar_action_height = 2260;
        public static final int mtrl_calendar_action_padding = 2261;
        public static final int mtrl_calendar_bottom_padding = 2262;
        public static final int mtrl_calendar_content_padding = 2263;
        public static final int mtrl_calendar_day_corner = 2264;
        public static final int mtrl_calendar_day_height = 2265;
        public static final int mtrl_calendar_day_horizontal_padding = 2266;
        public static final int mtrl_calendar_day_today_stroke = 2267;
        public static final int mtrl_calendar_day_vertical_padding = 2268;
        public static final int mtrl_calendar_day_width = 2269;
        public static final int mtrl_calendar_days_of_week_height = 2270;
        public static final int mtrl_calendar_dialog_background_inset = 2271;
        public static final int mtrl_calendar_header_content_padding = 2272;
        public static final int mtrl_calendar_header_content_padding_fullscreen = 2273;
        public static final int mtrl_calendar_header_divider_thickness = 2274;
        public static final int mtrl_calendar_header_height = 2275;
        public static final int mtrl_calendar_header_height_fullscreen = 2276;
        public static final int mtrl_calendar_header_selection_line_height = 2277;
        public static final int mtrl_calendar_header_text_padding = 2278;
        public static final int mtrl_calendar_header_toggle_margin_bottom = 2279;
        public static final int mtrl_calendar_header_toggle_margin_top = 2280;
        public static final int mtrl_calendar_landscape_header_width = 2281;
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2282;
        public static final int mtrl_calendar_month_horizontal_padding = 2283;
        public static final int mtrl_calendar_month_vertical_padding = 2284;
        public static final int mtrl_calendar_navigation_bottom_padding = 2285;
        public static final int mtrl_calendar_navigation_height = 2286;
        public static final int mtrl_calendar_navigation_top_padding = 2287;
        public static final int mtrl_calendar_pre_l_text_clip_padding = 2288;
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2289;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2290;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2291;
        public static final int mtrl_calendar_selection_text_baseline_to_top = 2292;
        public static final int mtrl_calendar_text_input_padding_top = 2293;
        public static final int mtrl_calendar_title_baseline_to_top = 2294;
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2295;
        public static final int mtrl_calendar_year_corner = 2296;
        public static final int mtrl_calendar_year_height = 2297;
        public static final int mtrl_calendar_year_horizontal_padding = 2298;
        public static final int mtrl_calendar_year_vertical_padding = 2299;
        public static final int mtrl_calendar_year_width = 2300;
        public static final int mtrl_card_checked_icon_margin = 2301;
        public static final int mtrl_card_checked_icon_size = 2302;
        public static final int mtrl_card_corner_radius = 2303;
        public static final int mtrl_card_dragged_z = 2304;
        public static final int mtrl_card_elevation = 2305;
        public static final int mtrl_card_spacing = 2306;
        public static final int mtrl_chip_pressed_translation_z = 2307;
        public static final int mtrl_chip_text_size = 2308;
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2309;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2310;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2311;
        public static final int mtrl_extended_fab_bottom_padding = 2312;
        public static final int mtrl_extended_fab_corner_radius = 2313;
        public static final int mtrl_extended_fab_disabled_elevation = 2314;
        public static final int mtrl_extended_fab_disabled_translation_z = 2315;
        public static final int mtrl_extended_fab_elevation = 2316;
        public static final int mtrl_extended_fab_end_padding = 2317;
        public static final int mtrl_extended_fab_end_padding_icon = 2318;
        public static final int mtrl_extended_fab_icon_size = 2319;
        public static final int mtrl_extended_fab_icon_text_spacing = 2320;
        public static final int mtrl_extended_fab_min_height = 2321;
        public static final int mtrl_extended_fab_min_width = 2322;
        public static final int mtrl_extended_fab_start_padding = 2323;
        public static final int mtrl_extended_fab_start_padding_icon = 2324;
        public static final int mtrl_extended_fab_top_padding = 2325;
        public static final int mtrl_extended_fab_translation_z_base = 2326;
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 2327;
        public static final int mtrl_extended_fab_translation_z_pressed = 2328;
        public static final int mtrl_fab_elevation = 2329;
        public static final int mtrl_fab_min_touch_target = 2330;
        public static final int mtrl_fab_translation_z_hovered_focused = 2331;
        public static final int mtrl_fab_translation_z_pressed = 2332;
        public static final int mtrl_high_ripple_default_alpha = 2333;
        public static final int mtrl_high_ripple_focused_alpha = 2334;
        public static final int mtrl_high_ripple_hovered_alpha = 2335;
        public static final int mtrl_high_ripple_pressed_alpha = 2336;
        public static final int mtrl_large_touch_target = 2337;
        public static final int mtrl_low_ripple_default_alpha = 2338;
        public static final int mtrl_low_ripple_focused_alpha = 2339;
        public static final int mtrl_low_ripple_hovered_alpha = 2340;
        public static final int mtrl_low_ripple_pressed_alpha = 2341;
        public static final int mtrl_min_touch_target_size = 2342;
        public static final int mtrl_navigation_elevation = 2343;
        public static final int mtrl_navigation_item_horizontal_padding = 2344;
        public static final int mtrl_navigation_item_icon_padding = 2345;
        public static final int mtrl_navigation_item_icon_size = 2346;
        public static final int mtrl_navigation_item_shape_horizontal_margin = 2347;
        public static final int mtrl_navigation_item_shape_vertical_margin = 2348;
        public static final int mtrl_shape_corner_size_large_component = 2349;
        public static final int mtrl_shape_corner_size_medium_component = 2350;
        public static final int mtrl_shape_corner_size_small_component = 2351;
        public static final int mtrl_snackbar_action_text_color_alpha = 2352;
        public static final int mtrl_snackbar_background_corner_radius = 2353;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 2354;
        public static final int mtrl_snackbar_margin = 2355;
        public static final int mtrl_switch_thumb_elevation = 2356;
        public static final int mtrl_textinput_box_corner_radius_medium = 2357;
        public static final int mtrl_textinput_box_corner_radius_small = 2358;
        public static final int mtrl_textinput_box_label_cutout_padding = 2359;
        public static final int mtrl_textinput_box_stroke_width_default = 2360;
        public static final int mtrl_textinput_box_stroke_width_focused = 2361;
        public static final int mtrl_textinput_end_icon_margin_start = 2362;
        public static final int mtrl_textinput_outline_box_expanded_padding = 2363;
        public static final int mtrl_textinput_start_icon_margin_end = 2364;
        public static final int mtrl_toolbar_default_height = 2365;
        public static final int normal_margin = 2366;
        public static final int normal_text_size = 2367;
        public static final int notification_action_icon_size = 2368;
        public static final int notification_action_text_size = 2369;
        public static final int notification_big_circle_margin = 2370;
        public static final int notification_content_margin_start = 2371;
        public static final int notification_large_icon_height = 2372;
        public static final int notification_large_icon_width = 2373;
        public static final int notification_main_column_padding_top = 2374;
        public static final int notification_media_narrow_margin = 2375;
        public static final int notification_right_icon_size = 2376;
        public static final int notification_right_side_padding_top = 2377;
        public static final int notification_small_icon_background_padding = 2378;
        public static final int notification_small_icon_size_as_large = 2379;
        public static final int notification_subtext_size = 2380;
        public static final int notification_top_pad = 2381;
        public static final int notification_top_pad_large_text = 2382;
        public static final int pickerview_textsize = 2383;
        public static final int pickerview_topbar_btn_textsize = 2384;
        public static final int pickerview_topbar_height = 2385;
        public static final int pickerview_topbar_padding = 2386;
        public static final int pickerview_topbar_title_textsize = 2387;
        /**
         * This run is mostly in name order, but the numbers are not a pure function of where a
         * line sits. Sort or index by the value itself, never by declaration order.
         */
        public static final int public_space_value_0 = 2388;
        public static final int public_space_value_0_3 = 2389;
        public static final int public_space_value_0_5 = 2390;
        public static final int public_space_value_0_7 = 2391;
        public static final int public_space_value_1 = 2392;
        public static final int public_space_value_10 = 2393;
        public static final int public_space_value_100 = 2394;
        public static final int public_space_value_12 = 2395;
        public static final int public_space_value_120 = 2396;
        public static final int public_space_value_125 = 2397;
        public static final int public_space_value_13 = 2398;
        public static final int public_space_value_14 = 2399;
        public static final int public_space_value_15 = 2400;
        public static final int public_space_value_2 = 2401;
        public static final int public_space_value_20 = 2402;
        public static final int public_space_value_23 = 2403;
        public static final int public_space_value_25 = 2404;
        public static final int public_space_value_27 = 2405;
        /**
         * This field is 2406. The next number, 2407, belongs to public_space_value_3_8 two lines
         * below, not to the next line.
         */
        public static final int public_space_value_3 = 2406;
        /**
         * This field is 2408 even though it is declared above public_space_value_3_8 (2407).
         * Swapping the two lines changes nothing, because only the literal counts. Swapping the
         * literals would silently retarget every compiled user.
         */
        public static final int public_space_value_30 = 2408;
        /**
         * This field is 2407, one less than the line above it. A loop that assumes the values rise
         * with line order would see them go backwards here.
         */
        public static final int public_space_value_3_8 = 2407;
        /**
         * This field is 2410, not 2409. The gap above it is why the dimen group spans 385 numbers
         * but holds 384 fields.
         */
        public static final int public_space_value_4 = 2410;
        public static final int public_space_value_40 = 2411;
        public static final int public_space_value_45 = 2412;
        public static final int public_space_value_5 = 2413;
        public static final int public_space_value_50 = 2414;
        public static final int public_space_value_55 = 2415;
        public static final int public_space_value_6 = 2416;
        public static final int public_space_value_61 = 2417;
        public static final int public_space_value_62 = 2418;
        public static final int public_space_value_65 = 2419;
        public static final int public_space_value_68 = 2420;
        public static final int public_space_value_7 = 2421;
        public static final int public_space_value_70 = 2422;
        public static final int public_space_value_8 = 2423;
        public static final int public_space_value_80 = 2424;
        public static final int public_space_value_9 = 2425;
        public static final int public_space_value_90 = 2426;
        public static final int public_textsize_value_10 = 2427;
        public static final int public_textsize_value_12 = 2428;
        public static final int public_textsize_value_13 = 2429;
        public static final int public_textsize_value_14 = 2430;
        public static final int public_textsize_value_15 = 2431;
        public static final int public_textsize_value_16 = 2432;
        public static final int public_textsize_value_18 = 2433;
        public static final int public_textsize_value_19 = 2434;
        public static final int public_textsize_value_20 = 2435;
        public static final int public_textsize_value_24 = 2436;
        public static final int rc_conversation_item_data_size = 2437;
        public static final int rc_conversation_item_name_size = 2438;
        public static final int rc_conversation_item_time_size = 2439;
        public static final int rc_dimen_size_12 = 2440;
        public static final int rc_dimen_size_18 = 2441;
        public static final int rc_dimen_size_24 = 2442;
        public static final int rc_dimen_size_3 = 2443;
        public static final int rc_dimen_size_40 = 2444;
        public static final int rc_dimen_size_44 = 2445;
        public static final int rc_dimen_size_5 = 2446;
        public static final int rc_dimen_size_50 = 2447;
        public static final int rc_dimen_size_6 = 2448;
        public static final int rc_dimen_size_7 = 2449;
        public static final int rc_dimen_size_9 = 2450;
        public static final int rc_ext_location_nearby_list_max_height = 2451;
        public static final int rc_ext_location_nearby_list_min_height = 2452;
        public static final int rc_ext_more_imgage_height = 2453;
        public static final int rc_ext_more_imgage_width = 2454;
        public static final int rc_ext_more_layout_height = 2455;
        public static final int rc_ext_root_menu_item_text_size = 2456;
        public static final int rc_ext_sub_menu_item_text_size = 2457;
        public static final int rc_extension_bar_min_height = 2458;
        public static final int rc_extension_board_height = 2459;
        public static final int rc_popup_dialog_distance_to_edge = 2460;
        public static final int small_text_size = 2461;
        public static final int smaller_size = 2462;
        public static final int smaller_text_size = 2463;
        public static final int sp_12 = 2464;
        public static final int sp_14 = 2465;
        public static final int sp_16 = 2466;
        public static final int subtitle_corner_radius = 2467;
        public static final int subtitle_outline_width = 2468;
        public static final int subtitle_shadow_offset = 2469;
        public static final int subtitle_shadow_radius = 2470;
        public static final int tab_bottom = 2471;
        public static final int test_mtrl_calendar_day_cornerSize = 2472;
        public static final int title_bar_height = 2473;
        public static final int title_name_size = 2474;
        public static final int tooltip_corner_radius = 2475;
        public static final int tooltip_horizontal_padding = 2476;
        public static final int tooltip_margin = 2477;
        public static final int tooltip_precise_anchor_extra_offset = 2478;
        public static final int tooltip_precise_anchor_threshold = 2479;
        public static final int tooltip_vertical_padding = 2480;
        public static final int tooltip_y_offset_non_touch = 2481;
        public static final int tooltip_y_offset_touch = 2482;
        public static final int tv_big_size = 2483;
        public static final int tv_normal_size = 2484;
        public static final int tv_size_10 = 2485;
        public static final int tv_size_11 = 2486;
        public static final int tv_size_12 = 2487;
        public static final int tv_size_13 = 2488;
        public static final int tv_size_14 = 2489;
        public static final int tv_size_15 = 2490;
        public static final int tv_size_16 = 2491;
        public static final int tv_size_17 = 2492;
        public static final int tv_size_18 = 2493;
        public static final int tv_size_19 = 2494;
        public static final int tv_size_20 = 2495;
        public static final int tv_size_21 = 2496;
        public static final int tv_size_22 = 2497;
        public static final int tv_size_24 = 2498;
        public static final int tv_size_25 = 2499;
        public static final int tv_size_28 = 2500;
        public static final int tv_size_30 = 2501;
        public static final int tv_size_32 = 2502;
        public static final int tv_size_34 = 2503;
        public static final int tv_size_48 = 2504;
        public static final int tv_size_50 = 2505;
        public static final int tv_size_7 = 2506;
        public static final int tv_size_8 = 2507;
        public static final int tv_size_9 = 2508;
        public static final int tv_small_size = 2509;
        public static final int ucrop_default_crop_frame_stoke_width = 2510;
        public static final int ucrop_default_crop_grid_stoke_width = 2511;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2512;
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 2513;
        public static final int ucrop_default_crop_rect_min_size = 2514;
        public static final int ucrop_height_crop_aspect_ratio_text = 2515;
        public static final int ucrop_height_divider_shadow = 2516;
        public static final int ucrop_height_horizontal_wheel_progress_line = 2517;
        public static final int ucrop_height_wrapper_controls = 2518;
        public static final int ucrop_height_wrapper_states = 2519;
        public static final int ucrop_margin_horizontal_wheel_progress_line = 2520;
        public static final int ucrop_margit_top_widget_text = 2521;
        public static final int ucrop_padding_crop_frame = 2522;
        public static final int ucrop_progress_size = 2523;
        public static final int ucrop_size_dot_scale_text_view = 2524;
        public static final int ucrop_size_wrapper_rotate_button = 2525;
        public static final int ucrop_text_size_widget_text = 2526;
        public static final int ucrop_width_horizontal_wheel_progress_line = 2527;
        public static final int upsdk_margin_l = 2528;
        public static final int upsdk_margin_m = 2529;
        public static final int upsdk_margin_xs = 2530;
        public static final int upsdk_master_body_2 = 2531;
        public static final int upsdk_master_subtitle = 2532;
        public static final int xlarge_text_size = 2533;
        /**
         * This is the highest value in the dimen group. A new dimen constant that takes 2535 must
         * not already be used by another group of this class.
         */
        public static final int zero_source = 2534;
    }

    /**
     * This group holds 13 constants, 1243 to 1255 with no gap. It sits wholly below the dimen
     * range, so a number from 1243 to 1255 never names a dimen here.
     */
    public static final class color {

        /**
         * This is the lowest value in this file. Like every field here, it is inlined into callers
         * at compile time, so moving it means recompiling each class that reads it.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1243;
        public static final int abc_background_cache_hint_selector_material_light = 1244;
        public static final int abc_btn_colored_borderless_text_material = 1245;
        public static final int abc_btn_colored_text_material = 1246;
        public static final int abc_color_highlight_material = 1247;
        public static final int abc_hint_foreground_material_dark = 1248;
        public static final int abc_hint_foreground_material_light = 1249;
        public static final int abc_input_method_navigation_guard = 1250;
        public static final int abc_primary_text_disable_only_material_dark = 1251;
        public static final int abc_primary_text_disable_only_material_light = 1252;
        public static final int abc_primary_text_material_dark = 1253;
        public static final int abc_primary_text_material_light = 1254;
        /**
         * This is the last color value (1243 + 12 = 1255). Any color added after it must take a
         * number that no field in any group of this class already holds.
         */
        public static final int abc_search_url_text = 1255;
    }
}
