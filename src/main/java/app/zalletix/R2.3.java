package app.zalletix;

import androidx.annotation.LayoutRes;

/**
 * R2 holds layout IDs as compile-time constants. Each field is a static final int with a literal
 * initializer, so javac copies the number into every class that reads it rather than looking the
 * field up at runtime. If a value here changes, callers compiled earlier keep the old number until
 * they are rebuilt as well. The class is final, so it cannot be subclassed.
 */
public final class R2 {
  /**
   * The nested class is named layout in lower case so that references read R2.layout.name,
   * matching the Android R.layout form. It contains only int constants, one per layout name.
   */
  public static final class layout {
    @LayoutRes
    public static final int activity_order_search = 9814;

    @LayoutRes
    public static final int activity_password_manage = 9815;

    @LayoutRes
    public static final int activity_pay = 9816;

    @LayoutRes
    public static final int activity_pay_group = 9817;

    @LayoutRes
    public static final int activity_pay_password = 9818;

    @LayoutRes
    public static final int activity_pay_success = 9819;

    @LayoutRes
    public static final int activity_personal_details = 9820;

    @LayoutRes
    public static final int activity_petcard_recharge_balance = 9821;

    @LayoutRes
    public static final int activity_petcardcenter = 9822;

    @LayoutRes
    public static final int activity_pic_and_video = 9823;

    @LayoutRes
    public static final int activity_picture_play_audio = 9824;

    @LayoutRes
    public static final int activity_platform_classify = 9825;

    @LayoutRes
    public static final int activity_platinum = 9826;

    @LayoutRes
    public static final int activity_poster = 9827;

    @LayoutRes
    public static final int activity_pro_detail_integral = 9828;

    @LayoutRes
    public static final int activity_pro_details = 9829;

    @LayoutRes
    public static final int activity_product_list = 9830;

    @LayoutRes
    public static final int activity_promotion = 9831;

    @LayoutRes
    public static final int activity_publish_assessment_center = 9832;

    @LayoutRes
    public static final int activity_range = 9833;

    @LayoutRes
    public static final int activity_reach = 9834;

    @LayoutRes
    public static final int activity_real_name = 9835;

    @LayoutRes
    public static final int activity_recharge = 9836;

    @LayoutRes
    public static final int activity_refund_details = 9837;

    @LayoutRes
    public static final int activity_refund_integral = 9838;

    @LayoutRes
    public static final int activity_regist = 9839;

    @LayoutRes
    public static final int activity_replacement = 9840;

    @LayoutRes
    public static final int activity_replacement_commodity = 9841;

    @LayoutRes
    public static final int activity_return_goods_details_express = 9842;

    @LayoutRes
    public static final int activity_return_goods_details_store = 9843;

    @LayoutRes
    public static final int activity_rise_card = 9844;

    @LayoutRes
    public static final int activity_rule = 9845;

    @LayoutRes
    public static final int activity_sale_detail_new = 9846;

    @LayoutRes
    public static final int activity_scan = 9847;

    @LayoutRes
    public static final int activity_scan_prepare = 9848;

    @LayoutRes
    public static final int activity_search_result = 9849;

    @LayoutRes
    public static final int activity_search_second = 9850;

    @LayoutRes
    public static final int activity_select_by_express = 9851;

    @LayoutRes
    public static final int activity_service_center = 9852;

    @LayoutRes
    public static final int activity_set_evaluation = 9853;

    @LayoutRes
    public static final int activity_setting_login_password = 9854;

    @LayoutRes
    public static final int activity_settlement = 9855;

    @LayoutRes
    public static final int activity_sharenew = 9856;

    @LayoutRes
    public static final int activity_shop = 9857;

    @LayoutRes
    public static final int activity_similar = 9858;

    @LayoutRes
    public static final int activity_smart_refresh_recyclerview = 9859;

    @LayoutRes
    public static final int activity_sms = 9860;

    @LayoutRes
    public static final int activity_solitaire_second = 9861;

    @LayoutRes
    public static final int activity_special_commodity = 9862;

    @LayoutRes
    public static final int activity_spike = 9863;

    @LayoutRes
    public static final int activity_spike_new = 9864;

    @LayoutRes
    public static final int activity_store = 9865;

    @LayoutRes
    public static final int activity_store_delivery = 9866;

    @LayoutRes
    public static final int activity_store_list = 9867;

    @LayoutRes
    public static final int activity_store_select = 9868;

    @LayoutRes
    public static final int activity_subtract = 9869;

    @LayoutRes
    public static final int activity_success_invoice = 9870;

    @LayoutRes
    public static final int activity_supplier_store = 9871;

    @LayoutRes
    public static final int activity_support_activities = 9872;

    @LayoutRes
    public static final int activity_support_details = 9873;

    @LayoutRes
    public static final int activity_support_rule = 9874;

    @LayoutRes
    public static final int activity_test = 9875;

    @LayoutRes
    public static final int activity_unit_card = 9876;

    @LayoutRes
    public static final int activity_vip_cad = 9877;

    @LayoutRes
    public static final int activity_vip_card_bind = 9878;

    @LayoutRes
    public static final int activity_vip_order = 9879;

    @LayoutRes
    public static final int activity_vipcad_success = 9880;

    @LayoutRes
    public static final int activity_web_customer_service = 9881;

    @LayoutRes
    public static final int activity_web_h5 = 9882;

    @LayoutRes
    public static final int activity_webview = 9883;

    @LayoutRes
    public static final int activity_withdraw = 9884;

    @LayoutRes
    public static final int activity_withdraw_agreement = 9885;

    @LayoutRes
    public static final int activity_withdraw_auth_info = 9886;

    @LayoutRes
    public static final int activity_withdraw_detail = 9887;

    @LayoutRes
    public static final int activity_withdraw_record = 9888;

    @LayoutRes
    public static final int activity_withdraw_record_detail = 9889;

    @LayoutRes
    public static final int activity_withdraw_result = 9890;

    @LayoutRes
    public static final int activity_wxpay_entry = 9891;

    /**
     * Fields are sorted by name and numbered one apart in that order. For example,
     * activity_wxpay_entry is 9891 and amu_text_bubble, the next name, is 9892. Inserting a new
     * name in the middle of the list would shift every later value up by one. Values must stay
     * unique. If two of these constants appear as case labels in the same switch and share a
     * value, the switch fails to compile with a duplicate label.
     */
    @LayoutRes
    public static final int amu_text_bubble = 9892;

    @LayoutRes
    public static final int banner = 9893;

    @LayoutRes
    public static final int base_add_cart = 9894;

    @LayoutRes
    public static final int base_error = 9895;

    @LayoutRes
    public static final int base_extra_yun_shan_fu = 9896;

    @LayoutRes
    public static final int base_shop = 9897;

    @LayoutRes
    public static final int base_title_shop = 9898;

    @LayoutRes
    public static final int chuck_activity_main = 9899;

    @LayoutRes
    public static final int chuck_activity_transaction = 9900;

    @LayoutRes
    public static final int chuck_fragment_transaction_list = 9901;

    @LayoutRes
    public static final int chuck_fragment_transaction_overview = 9902;

    @LayoutRes
    public static final int chuck_fragment_transaction_payload = 9903;

    @LayoutRes
    public static final int chuck_list_item_transaction = 9904;

    @LayoutRes
    public static final int continue_sign_task_dialog = 9905;

    @LayoutRes
    public static final int conversation = 9906;

    @LayoutRes
    public static final int coupon_view = 9907;

    @LayoutRes
    public static final int coupon_view_gravity_left_tip = 9908;

    @LayoutRes
    public static final int coupon_view_more = 9909;

    @LayoutRes
    public static final int custom_dialog = 9910;

    @LayoutRes
    public static final int custom_info = 9911;

    @LayoutRes
    public static final int custom_info_window = 9912;

    @LayoutRes
    public static final int cv_item_list_year = 9913;

    @LayoutRes
    public static final int cv_layout_calendar_view = 9914;

    @LayoutRes
    public static final int cv_week_bar = 9915;

    @LayoutRes
    public static final int dailog_open_store = 9916;

    @LayoutRes
    public static final int decoration_classify_earn = 9917;

    @LayoutRes
    public static final int decoration_jz_operation_right_layout = 9918;

    @LayoutRes
    public static final int decoration_second_titlebar = 9919;

    @LayoutRes
    public static final int decoration_share_earn = 9920;

    @LayoutRes
    public static final int design_bottom_navigation_item = 9921;

    @LayoutRes
    public static final int design_bottom_sheet_dialog = 9922;

    @LayoutRes
    public static final int design_layout_snackbar = 9923;

    @LayoutRes
    public static final int design_layout_snackbar_include = 9924;

    @LayoutRes
    public static final int design_layout_tab_icon = 9925;

    @LayoutRes
    public static final int design_layout_tab_text = 9926;

    @LayoutRes
    public static final int design_menu_item_action_area = 9927;

    @LayoutRes
    public static final int design_navigation_item = 9928;

    @LayoutRes
    public static final int design_navigation_item_header = 9929;

    @LayoutRes
    public static final int design_navigation_item_separator = 9930;

    @LayoutRes
    public static final int design_navigation_item_subheader = 9931;

    @LayoutRes
    public static final int design_navigation_menu = 9932;

    @LayoutRes
    public static final int design_navigation_menu_item = 9933;

    @LayoutRes
    public static final int design_text_input_end_icon = 9934;

    @LayoutRes
    public static final int design_text_input_start_icon = 9935;

    @LayoutRes
    public static final int dialog_addressrangeout = 9936;

    @LayoutRes
    public static final int dialog_ay_group = 9937;

    @LayoutRes
    public static final int dialog_bankcard_picker = 9938;

    @LayoutRes
    public static final int dialog_banklist = 9939;

    @LayoutRes
    public static final int dialog_block_puzzle = 9940;

    @LayoutRes
    public static final int dialog_canjoingroup = 9941;

    @LayoutRes
    public static final int dialog_cart_shop_delete = 9942;

    @LayoutRes
    public static final int dialog_cartnum = 9943;

    @LayoutRes
    public static final int dialog_city_different_show = 9944;

    @LayoutRes
    public static final int dialog_city_list_show = 9945;

    @LayoutRes
    public static final int dialog_commidityexpired = 9946;

    @LayoutRes
    public static final int dialog_commissiontip = 9947;

    @LayoutRes
    public static final int dialog_confirm_or_tip = 9948;

    @LayoutRes
    public static final int dialog_confirm_pick = 9949;

    @LayoutRes
    public static final int dialog_confirm_stock = 9950;

    @LayoutRes
    public static final int dialog_confrim_add_normal_way = 9951;

    @LayoutRes
    public static final int dialog_coupon = 9952;

    @LayoutRes
    public static final int dialog_coupon_package_poster = 9953;

    @LayoutRes
    public static final int dialog_custom = 9954;

    @LayoutRes
    public static final int dialog_default_share = 9955;

    @LayoutRes
    public static final int dialog_deleteorder = 9956;

    @LayoutRes
    public static final int dialog_dialog = 9957;

    @LayoutRes
    public static final int dialog_dicount = 9958;

    @LayoutRes
    public static final int dialog_distribute_coupons_list = 9959;

    @LayoutRes
    public static final int dialog_distribute_coupons_single = 9960;

    @LayoutRes
    public static final int dialog_download = 9961;

    @LayoutRes
    public static final int dialog_expiry = 9962;

    @LayoutRes
    public static final int dialog_face2face = 9963;

    @LayoutRes
    public static final int dialog_gift_card_recharge = 9964;

    @LayoutRes
    public static final int dialog_groupend = 9965;

    @LayoutRes
    public static final int dialog_grouporderinfo = 9966;

    @LayoutRes
    public static final int dialog_hand_input_scan_code = 9967;

    @LayoutRes
    public static final int dialog_hint = 9968;

    @LayoutRes
    public static final int dialog_home_deccoupon = 9969;

    @LayoutRes
    public static final int dialog_incoice_confirm = 9970;

    @LayoutRes
    public static final int dialog_instructions_for_code_scanning = 9971;

    @LayoutRes
    public static final int dialog_integral_sign = 9972;

    @LayoutRes
    public static final int dialog_invitenew_face_to_face_qrcode = 9973;

    @LayoutRes
    public static final int dialog_invoice = 9974;

    @LayoutRes
    public static final int dialog_invoice_detail = 9975;

    @LayoutRes
    public static final int dialog_invoice_list = 9976;

    @LayoutRes
    public static final int dialog_invoice_submit = 9977;

    @LayoutRes
    public static final int dialog_joingroup = 9978;

    @LayoutRes
    public static final int dialog_limiting = 9979;

    @LayoutRes
    public static final int dialog_loading = 9980;

    @LayoutRes
    public static final int dialog_loading_main = 9981;

    @LayoutRes
    public static final int dialog_location_permission_denied = 9982;

    @LayoutRes
    public static final int dialog_member_code = 9983;

    @LayoutRes
    public static final int dialog_navi = 9984;

    @LayoutRes
    public static final int dialog_new_user = 9985;

    @LayoutRes
    public static final int dialog_new_user_list = 9986;

    @LayoutRes
    public static final int dialog_new_user_new = 9987;

    @LayoutRes
    public static final int dialog_normal_share = 9988;

    @LayoutRes
    public static final int dialog_other_share = 9989;

    @LayoutRes
    public static final int dialog_overweigh = 9990;

    @LayoutRes
    public static final int dialog_pay = 9991;

    @LayoutRes
    public static final int dialog_pay_invalidate_items = 9992;

    @LayoutRes
    public static final int dialog_pay_success_specify_coupon = 9993;

    @LayoutRes
    public static final int dialog_paylock = 9994;

    @LayoutRes
    public static final int dialog_paytip = 9995;

    @LayoutRes
    public static final int dialog_photo_show = 9996;

    @LayoutRes
    public static final int dialog_pick_goods_code = 9997;

    @LayoutRes
    public static final int dialog_picker_show = 9998;

    @LayoutRes
    public static final int dialog_pickpeopleinfo = 9999;

    /**
     * Crossing from 9999 to 10000 has no special effect: the numbering simply continues by one.
     * Every value stays far inside the int range.
     */
    @LayoutRes
    public static final int dialog_pickup_code = 10000;

    @LayoutRes
    public static final int dialog_platimun = 10001;

    @LayoutRes
    public static final int dialog_platimun_pay = 10002;

    @LayoutRes
    public static final int dialog_poster = 10003;

    @LayoutRes
    public static final int dialog_prepay = 10004;

    @LayoutRes
    public static final int dialog_privacy_first_confirm = 10005;

    @LayoutRes
    public static final int dialog_privacy_second_confirm = 10006;

    @LayoutRes
    public static final int dialog_private_agreement = 10007;

    @LayoutRes
    public static final int dialog_prodetail_commodity = 10008;

    @LayoutRes
    public static final int dialog_product_share = 10009;

    @LayoutRes
    public static final int dialog_promotion_message = 10010;

    @LayoutRes
    public static final int dialog_rechage_tip = 10011;

    @LayoutRes
    public static final int dialog_red_envelope = 10012;

    @LayoutRes
    public static final int dialog_red_packet = 10013;

    @LayoutRes
    public static final int dialog_save_solitaire_pro_detail_poster = 10014;

    @LayoutRes
    public static final int dialog_scan_go_scanning_fail = 10015;

    @LayoutRes
    public static final int dialog_select_start_to_end_time = 10016;

    @LayoutRes
    public static final int dialog_self = 10017;

    @LayoutRes
    public static final int dialog_sendmsg = 10018;

    @LayoutRes
    public static final int dialog_settlement_collect_order = 10019;

    @LayoutRes
    public static final int dialog_settlement_condition = 10020;

    @LayoutRes
    public static final int dialog_sex = 10021;

    @LayoutRes
    public static final int dialog_share = 10022;

    @LayoutRes
    public static final int dialog_share_give = 10023;

    @LayoutRes
    public static final int dialog_share_groupon_success = 10024;

    @LayoutRes
    public static final int dialog_share_pull = 10025;

    @LayoutRes
    public static final int dialog_share_qr = 10026;

    @LayoutRes
    public static final int dialog_share_result = 10027;

    @LayoutRes
    public static final int dialog_shoplist = 10028;

    @LayoutRes
    public static final int dialog_sign = 10029;

    @LayoutRes
    public static final int dialog_simple_tip = 10030;

    @LayoutRes
    public static final int dialog_slo_success = 10031;

    @LayoutRes
    public static final int dialog_solitaire_cart = 10032;

    @LayoutRes
    public static final int dialog_store = 10033;

    @LayoutRes
    public static final int dialog_stored_value = 10034;

    @LayoutRes
    public static final int dialog_supplier_focus = 10035;

    @LayoutRes
    public static final int dialog_support = 10036;

    @LayoutRes
    public static final int dialog_support_deadline = 10037;

    @LayoutRes
    public static final int dialog_third_pay_exception = 10038;

    @LayoutRes
    public static final int dialog_tip = 10039;

    @LayoutRes
    public static final int dialog_unbindcard = 10040;

    @LayoutRes
    public static final int dialog_verified_tips = 10041;

    @LayoutRes
    public static final int dialog_version_update = 10042;

    @LayoutRes
    public static final int discounts = 10043;

    @LayoutRes
    public static final int dk_app_toast = 10044;

    @LayoutRes
    public static final int dk_dialog_common = 10045;

    @LayoutRes
    public static final int dk_dialog_file_explorer_choose = 10046;

    @LayoutRes
    public static final int dk_float_align_ruler_info = 10047;

    @LayoutRes
    public static final int dk_float_align_ruler_line = 10048;

    @LayoutRes
    public static final int dk_float_align_ruler_marker = 10049;

    @LayoutRes
    public static final int dk_float_color_picker = 10050;

    @LayoutRes
    public static final int dk_float_color_picker_info = 10051;

    @LayoutRes
    public static final int dk_float_kit = 10052;

    @LayoutRes
    public static final int dk_float_launch_icon = 10053;

    @LayoutRes
    public static final int dk_float_layout_level = 10054;

    @LayoutRes
    public static final int dk_float_log_info = 10055;

    @LayoutRes
    public static final int dk_float_perform_data = 10056;

    @LayoutRes
    public static final int dk_float_time_counter = 10057;

    @LayoutRes
    public static final int dk_float_ui_performance_display = 10058;

    @LayoutRes
    public static final int dk_float_ui_performance_info = 10059;

    @LayoutRes
    public static final int dk_float_view_check = 10060;

    @LayoutRes
    public static final int dk_float_view_check_draw = 10061;

    @LayoutRes
    public static final int dk_float_view_check_info = 10062;

    @LayoutRes
    public static final int dk_float_view_top_activity = 10063;

    @LayoutRes
    public static final int dk_fragment_align_ruler_setting = 10064;

    @LayoutRes
    public static final int dk_fragment_block_list = 10065;

    @LayoutRes
    public static final int dk_fragment_block_monitor_index = 10066;

    @LayoutRes
    public static final int dk_fragment_color_picker_setting = 10067;

    @LayoutRes
    public static final int dk_fragment_cpu_cache_log = 10068;

    @LayoutRes
    public static final int dk_fragment_crash_capture_detail = 10069;

    @LayoutRes
    public static final int dk_fragment_crash_capture_main = 10070;

    @LayoutRes
    public static final int dk_fragment_crash_detail_info = 10071;

    @LayoutRes
    public static final int dk_fragment_data_clean = 10072;

    @LayoutRes
    public static final int dk_fragment_db_debug = 10073;

    @LayoutRes
    public static final int dk_fragment_db_detail = 10074;

    @LayoutRes
    public static final int dk_fragment_file_explorer = 10075;

    @LayoutRes
    public static final int dk_fragment_gps_mock = 10076;

    @LayoutRes
    public static final int dk_fragment_image_detail = 10077;

    @LayoutRes
    public static final int dk_fragment_large_img_list = 10078;

    @LayoutRes
    public static final int dk_fragment_layout_border_setting = 10079;

    @LayoutRes
    public static final int dk_fragment_log_info_setting = 10080;

    @LayoutRes
    public static final int dk_fragment_method_cost = 10081;

    @LayoutRes
    public static final int dk_fragment_monitor_data_upload_page = 10082;

    @LayoutRes
    public static final int dk_fragment_monitor_pagedata = 10083;

    @LayoutRes
    public static final int dk_fragment_monitor_pagedata_item = 10084;

    @LayoutRes
    public static final int dk_fragment_monitor_pagedata_item_item = 10085;

    @LayoutRes
    public static final int dk_fragment_net_main_pager = 10086;

    @LayoutRes
    public static final int dk_fragment_net_monitor = 10087;

    @LayoutRes
    public static final int dk_fragment_network_monitor_detail = 10088;

    @LayoutRes
    public static final int dk_fragment_network_monitor_list = 10089;

    @LayoutRes
    public static final int dk_fragment_network_summary_page = 10090;

    @LayoutRes
    public static final int dk_fragment_parameter = 10091;

    @LayoutRes
    public static final int dk_fragment_performance_large_picture_setting = 10092;

    @LayoutRes
    public static final int dk_fragment_sp_show = 10093;

    @LayoutRes
    public static final int dk_fragment_sys_info = 10094;

    @LayoutRes
    public static final int dk_fragment_text_detail = 10095;

    @LayoutRes
    public static final int dk_fragment_time_counter_index = 10096;

    @LayoutRes
    public static final int dk_fragment_time_counter_list = 10097;

    @LayoutRes
    public static final int dk_fragment_top_activity = 10098;

    @LayoutRes
    public static final int dk_fragment_video_play = 10099;

    @LayoutRes
    public static final int dk_fragment_view_check = 10100;

    @LayoutRes
    public static final int dk_fragment_weak_network = 10101;

    @LayoutRes
    public static final int dk_fragment_web_door = 10102;

    @LayoutRes
    public static final int dk_fragment_web_door_default = 10103;

    @LayoutRes
    public static final int dk_home_title_bar = 10104;

    @LayoutRes
    public static final int dk_item_bar_chart = 10105;

    @LayoutRes
    public static final int dk_item_block_list = 10106;

    @LayoutRes
    public static final int dk_item_close_kit = 10107;

    @LayoutRes
    public static final int dk_item_crash_history = 10108;

    @LayoutRes
    public static final int dk_item_file_info = 10109;

    @LayoutRes
    public static final int dk_item_group_kit = 10110;

    @LayoutRes
    public static final int dk_item_group_mode = 10111;

    @LayoutRes
    public static final int dk_item_kit = 10112;

    @LayoutRes
    public static final int dk_item_large_img_list = 10113;

    @LayoutRes
    public static final int dk_item_layout_bottom_up_select_window = 10114;

    @LayoutRes
    public static final int dk_item_log = 10115;

    @LayoutRes
    public static final int dk_item_network_list = 10116;

    @LayoutRes
    public static final int dk_item_performance_close = 10117;

    @LayoutRes
    public static final int dk_item_performance_detail = 10118;

    @LayoutRes
    public static final int dk_item_performance_wrap = 10119;

    @LayoutRes
    public static final int dk_item_setting = 10120;

    @LayoutRes
    public static final int dk_item_sp_input = 10121;

    @LayoutRes
    public static final int dk_item_sys_info = 10122;

    @LayoutRes
    public static final int dk_item_sys_title = 10123;

    @LayoutRes
    public static final int dk_item_text_content = 10124;

    @LayoutRes
    public static final int dk_item_time_counter_list = 10125;

    @LayoutRes
    public static final int dk_item_tips_view = 10126;

    @LayoutRes
    public static final int dk_item_version_kit = 10127;

    @LayoutRes
    public static final int dk_item_web_door_history = 10128;

    @LayoutRes
    public static final int dk_label_text_view = 10129;

    @LayoutRes
    public static final int dk_light_hint_layout = 10130;

    @LayoutRes
    public static final int dk_performance_close_wrap = 10131;

    @LayoutRes
    public static final int dk_performance_wrap = 10132;

    @LayoutRes
    public static final int dk_title_bar = 10133;

    @LayoutRes
    public static final int dk_video_layout = 10134;

    @LayoutRes
    public static final int dk_view_line_chart = 10135;

    @LayoutRes
    public static final int dk_view_network_detail_pager_title = 10136;

    @LayoutRes
    public static final int dk_view_network_request = 10137;

    @LayoutRes
    public static final int dk_view_network_tab_layout = 10138;

    @LayoutRes
    public static final int dk_volume_hint_layout = 10139;

    @LayoutRes
    public static final int dk_zxing_activity_scanner = 10140;

    @LayoutRes
    public static final int drag_view = 10141;

    @LayoutRes
    public static final int earnest_layout = 10142;

    @LayoutRes
    public static final int empty_cart_coupon = 10143;

    @LayoutRes
    public static final int empty_common_nothing = 10144;

    @LayoutRes
    public static final int empty_invoice = 10145;

    @LayoutRes
    public static final int empty_my_prize = 10146;

    @LayoutRes
    public static final int empty_order_search = 10147;

    @LayoutRes
    public static final int empty_replacement = 10148;

    @LayoutRes
    public static final int empty_search = 10149;

    @LayoutRes
    public static final int empty_shop_cart = 10150;

    @LayoutRes
    public static final int empty_view = 10151;

    @LayoutRes
    public static final int evaluate_dialog = 10152;

    @LayoutRes
    public static final int extend_header = 10153;

    @LayoutRes
    public static final int float_heart_view_customtitle = 10154;

    @LayoutRes
    public static final int float_live = 10155;

    @LayoutRes
    public static final int float_shareeran = 10156;

    @LayoutRes
    public static final int footer_adapterview_none_data = 10157;

    @LayoutRes
    public static final int footer_refund_info = 10158;

    @LayoutRes
    public static final int footer_return_goods_ex_info = 10159;

    @LayoutRes
    public static final int footer_return_goods_store_info = 10160;

    @LayoutRes
    public static final int frag_chat = 10161;

    @LayoutRes
    public static final int frag_no = 10162;

    @LayoutRes
    public static final int fragment_active_cut_price = 10163;

    @LayoutRes
    public static final int fragment_active_discount = 10164;

    @LayoutRes
    public static final int fragment_active_group = 10165;

    @LayoutRes
    public static final int fragment_active_money_off = 10166;

    @LayoutRes
    public static final int fragment_active_presell = 10167;

    @LayoutRes
    public static final int fragment_active_seckill = 10168;

    @LayoutRes
    public static final int fragment_back_members = 10169;

    @LayoutRes
    public static final int fragment_balance_details = 10170;

    @LayoutRes
    public static final int fragment_buy_gifts = 10171;

    @LayoutRes
    public static final int fragment_cart = 10172;

    @LayoutRes
    public static final int fragment_cart_compose = 10173;

    @LayoutRes
    public static final int fragment_cart_new = 10174;

    @LayoutRes
    public static final int fragment_cart_ofen_buy = 10175;

    @LayoutRes
    public static final int fragment_cart_old = 10176;

    @LayoutRes
    public static final int fragment_collect_author = 10177;

    @LayoutRes
    public static final int fragment_collect_content = 10178;

    @LayoutRes
    public static final int fragment_collect_shop = 10179;

    @LayoutRes
    public static final int fragment_collect_store = 10180;

    @LayoutRes
    public static final int fragment_commission_details = 10181;

    @LayoutRes
    public static final int fragment_coudan_commodity = 10182;

    @LayoutRes
    public static final int fragment_coupon_pop = 10183;

    @LayoutRes
    public static final int fragment_discount_coupon = 10184;

    @LayoutRes
    public static final int fragment_docoration = 10185;

    @LayoutRes
    public static final int fragment_docoration_anchor = 10186;

    @LayoutRes
    public static final int fragment_eat_more = 10187;

    @LayoutRes
    public static final int fragment_eat_what = 10188;

    @LayoutRes
    public static final int fragment_group_order = 10189;

    @LayoutRes
    public static final int fragment_hot_commodity = 10190;

    @LayoutRes
    public static final int fragment_integral = 10191;

    @LayoutRes
    public static final int fragment_integral_goods = 10192;

    @LayoutRes
    public static final int fragment_invitelist = 10193;

    @LayoutRes
    public static final int fragment_invitenew_detail = 10194;

    @LayoutRes
    public static final int fragment_invoice = 10195;

    @LayoutRes
    public static final int fragment_me = 10196;

    @LayoutRes
    public static final int fragment_member_life = 10197;

    @LayoutRes
    public static final int fragment_money_off_self = 10198;

    @LayoutRes
    public static final int fragment_my_coupon = 10199;

    @LayoutRes
    public static final int fragment_my_gift_card = 10200;

    @LayoutRes
    public static final int fragment_new_person = 10201;

    @LayoutRes
    public static final int fragment_order = 10202;

    @LayoutRes
    public static final int fragment_photo = 10203;

    @LayoutRes
    public static final int fragment_product = 10204;

    @LayoutRes
    public static final int fragment_promotion_list = 10205;

    @LayoutRes
    public static final int fragment_recharge_remain = 10206;

    @LayoutRes
    public static final int fragment_recommend_menu = 10207;

    @LayoutRes
    public static final int fragment_rise_card = 10208;

    @LayoutRes
    public static final int fragment_search_all = 10209;

    @LayoutRes
    public static final int fragment_search_goods = 10210;

    @LayoutRes
    public static final int fragment_search_stores = 10211;

    @LayoutRes
    public static final int fragment_shop = 10212;

    @LayoutRes
    public static final int fragment_stay_center = 10213;

    @LayoutRes
    public static final int fragment_store_cart = 10214;

    @LayoutRes
    public static final int fragment_store_home = 10215;

    @LayoutRes
    public static final int fragment_store_new_classify = 10216;

    @LayoutRes
    public static final int fragment_store_service = 10217;

    @LayoutRes
    public static final int fragment_store_tab_home = 10218;

    @LayoutRes
    public static final int fragment_supermarket = 10219;

    @LayoutRes
    public static final int fragment_supplier_main = 10220;

    @LayoutRes
    public static final int fragment_supplier_my_follow = 10221;

    @LayoutRes
    public static final int fragment_supplier_store_commodity = 10222;

    @LayoutRes
    public static final int fragment_supplier_store_new_classify = 10223;

    @LayoutRes
    public static final int fragment_support_active_ancher = 10224;

    @LayoutRes
    public static final int fragment_vipcad = 10225;

    @LayoutRes
    public static final int fragment_yet_center = 10226;

    @LayoutRes
    public static final int fulfill_baseinfo_dialog = 10227;

    @LayoutRes
    public static final int group_iten_empty = 10228;

    @LayoutRes
    public static final int groupimg = 10229;

    @LayoutRes
    public static final int gv_filter_image = 10230;

    @LayoutRes
    public static final int head_city_list_dialog = 10231;

    @LayoutRes
    public static final int header_classify = 10232;

    @LayoutRes
    public static final int header_commission_detail = 10233;

    @LayoutRes
    public static final int header_cut_price = 10234;

    @LayoutRes
    public static final int header_discount = 10235;

    @LayoutRes
    public static final int header_express = 10236;

    @LayoutRes
    public static final int header_group = 10237;

    @LayoutRes
    public static final int header_money_off = 10238;

    @LayoutRes
    public static final int header_order_details_reach = 10239;

    @LayoutRes
    public static final int header_pay_group = 10240;

    @LayoutRes
    public static final int header_presell = 10241;

    @LayoutRes
    public static final int header_refund_details = 10242;

    @LayoutRes
    public static final int header_return_goods_ex_details = 10243;

    @LayoutRes
    public static final int header_return_goods_store_details = 10244;

    @LayoutRes
    public static final int header_search = 10245;

    @LayoutRes
    public static final int header_seckill = 10246;

    @LayoutRes
    public static final int header_store_delivery = 10247;

    @LayoutRes
    public static final int header_withdraw_details = 10248;

    @LayoutRes
    public static final int hms_download_progress = 10249;

    @LayoutRes
    public static final int include_build_address = 10250;

    @LayoutRes
    public static final int include_cart_make_up_layout = 10251;

    @LayoutRes
    public static final int include_comment_userinfo = 10252;

    @LayoutRes
    public static final int include_invitenew_getcoupon_cumulative_reward = 10253;

    @LayoutRes
    public static final int include_invitenew_getcoupon_tab_detail = 10254;

    @LayoutRes
    public static final int include_member_card_head = 10255;

    @LayoutRes
    public static final int include_member_life_sign_bottom = 10256;

    @LayoutRes
    public static final int include_member_life_sign_middle = 10257;

    @LayoutRes
    public static final int include_member_life_sign_top = 10258;

    @LayoutRes
    public static final int include_mine_head = 10259;

    @LayoutRes
    public static final int include_order_details_group = 10260;

    @LayoutRes
    public static final int include_pickerview_topbar = 10261;

    @LayoutRes
    public static final int include_setting_pay_password = 10262;

    @LayoutRes
    public static final int include_solitaire_pro_detail_conver = 10263;

    @LayoutRes
    public static final int include_verify = 10264;

    @LayoutRes
    public static final int item_account_cancel_hava_problem = 10265;

    @LayoutRes
    public static final int item_account_cancel_reason = 10266;

    @LayoutRes
    public static final int item_active_cut_price_list = 10267;

    @LayoutRes
    public static final int item_active_discount_list = 10268;

    @LayoutRes
    public static final int item_active_group_hot_list = 10269;

    @LayoutRes
    public static final int item_active_group_list = 10270;

    @LayoutRes
    public static final int item_active_money_off_list = 10271;

    @LayoutRes
    public static final int item_active_poi_list = 10272;

    /**
     * This is the last and highest value. With the first value at 9814, the class holds 10273 -
     * 9814 + 1 = 460 layout constants, one per value, with no gaps and no repeats.
     */
    @LayoutRes
    public static final int item_active_poi_list_keyword = 10273;
  }
}
