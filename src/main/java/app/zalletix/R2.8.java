package app.zalletix;

/**
 * Every field in this class is a static final int set from a literal, so each one is a
 * compile-time constant. javac copies the number into every class that reads it rather than
 * reading the field at run time. A changed value here therefore reaches already-compiled callers
 * only when they are recompiled as well. Because they are constants, these names can also be used
 * as switch case labels and as annotation arguments. The class holds no instance state, only
 * nested classes of numbers.
 */
public final class R2 {
  /**
   * array ids run from 91 to 116, one per name, in name order. They pick up straight after the
   * last anim id (90). Inserting a name in the middle means renumbering every later entry. If a
   * number is reused from anim or attr, the two names compare equal as ints and cannot be told
   * apart.
   */
  public static final class array {
    /**
     * Each of the three week and month names (chinese_week_string_array, month_string_array,
     * week_string_array) has its own id. Looking up one never yields the contents of another.
     */
    public static final int chinese_week_string_array = 91;
    public static final int lunar_first_of_month = 92;
    public static final int lunar_str = 93;
    public static final int month_string_array = 94;
    public static final int rc_apk_file_suffix = 95;
    public static final int rc_audio_file_suffix = 96;
    public static final int rc_emoji_code = 97;
    public static final int rc_emoji_description = 98;
    public static final int rc_emoji_res = 99;
    public static final int rc_excel_file_suffix = 100;
    public static final int rc_file_file_suffix = 101;
    public static final int rc_image_file_suffix = 102;
    public static final int rc_key_file_suffix = 103;
    public static final int rc_numbers_file_suffix = 104;
    public static final int rc_other_file_suffix = 105;
    public static final int rc_pages_file_suffix = 106;
    public static final int rc_pdf_file_suffix = 107;
    public static final int rc_ppt_file_suffix = 108;
    public static final int rc_reconnect_interval = 109;
    public static final int rc_video_file_suffix = 110;
    public static final int rc_word_file_suffix = 111;
    public static final int solar_festival = 112;
    public static final int solar_term = 113;
    public static final int special_festivals = 114;
    public static final int tradition_festival = 115;
    /**
     * 116 is the highest array id. A new array name sorting after this one would take 117.
     */
    public static final int week_string_array = 116;
  }

  /**
   * anim ids start at 1 and rise by one through 90, in name order. No id shown in this class or
   * its siblings is 0, so an int left at its default value can never match one of these constants
   * by accident.
   */
  public static final class anim {
    /**
     * a3 and a5 sort ahead of the abc_ names because names are ordered by character code, and the
     * digits '3' and '5' come before 'b'. The same rule places every entry in this file.
     */
    public static final int a3 = 1;
    public static final int a5 = 2;
    public static final int abc_fade_in = 3;
    public static final int abc_fade_out = 4;
    public static final int abc_grow_fade_in_from_bottom = 5;
    public static final int abc_popup_enter = 6;
    public static final int abc_popup_exit = 7;
    public static final int abc_shrink_fade_out_from_bottom = 8;
    public static final int abc_slide_in_bottom = 9;
    public static final int abc_slide_in_top = 10;
    public static final int abc_slide_out_bottom = 11;
    public static final int abc_slide_out_top = 12;
    public static final int abc_tooltip_enter = 13;
    public static final int abc_tooltip_exit = 14;
    public static final int anim_enter_goodsdialog = 15;
    public static final int anim_exit_goodsdialog = 16;
    public static final int anim_rotate = 17;
    public static final int anim_scale = 18;
    public static final int anim_scale1 = 19;
    /**
     * The six btn_checkbox_ and six btn_radio_ ids below are consecutive (20 to 31) only because
     * of name order. Nothing else groups them, so adding a name that sorts among them shifts all
     * the numbers after it.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 20;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 21;
    public static final int btn_checkbox_to_checked_icon_null_animation = 22;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 23;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 24;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 25;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 26;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 27;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 28;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 29;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 30;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 31;
    public static final int decoration_loading = 32;
    public static final int design_bottom_sheet_slide_in = 33;
    public static final int design_bottom_sheet_slide_out = 34;
    public static final int design_snackbar_in = 35;
    public static final int design_snackbar_out = 36;
    public static final int dialog_bottom_in = 37;
    public static final int dialog_bottom_out = 38;
    public static final int dialog_enter = 39;
    public static final int dialog_exit = 40;
    public static final int dialog_left_in = 41;
    public static final int dialog_left_out = 42;
    public static final int dialog_right_in = 43;
    public static final int dialog_right_out = 44;
    public static final int dialog_scale_in = 45;
    public static final int dialog_scale_out = 46;
    public static final int dialog_top_in = 47;
    public static final int dialog_top_out = 48;
    public static final int display_view_setting_slide_in = 49;
    public static final int display_view_setting_slide_out = 50;
    public static final int down_out = 51;
    public static final int fade_in = 52;
    public static final int fade_out = 53;
    public static final int location_loading = 54;
    public static final int modal_in = 55;
    public static final int modal_out = 56;
    public static final int mtrl_bottom_sheet_slide_in = 57;
    public static final int mtrl_bottom_sheet_slide_out = 58;
    public static final int mtrl_card_lowers_interpolator = 59;
    public static final int network_loading = 60;
    public static final int out_to_left = 61;
    public static final int photo_album_dismiss = 62;
    public static final int photo_album_show = 63;
    public static final int photo_anticipate_interpolator = 64;
    public static final int photo_overshoot_interpolator = 65;
    public static final int pickerview_dialog_scale_in = 66;
    public static final int pickerview_dialog_scale_out = 67;
    public static final int pickerview_slide_in_bottom = 68;
    public static final int pickerview_slide_out_bottom = 69;
    public static final int pop_in = 70;
    public static final int pop_out = 71;
    public static final int push_bottom_in = 72;
    public static final int push_bottom_out = 73;
    public static final int push_left_in = 74;
    public static final int push_left_out = 75;
    public static final int push_right_in = 76;
    public static final int push_right_out = 77;
    public static final int quit_fullscreen = 78;
    public static final int rotate_dialog = 79;
    public static final int rotate_in_anim = 80;
    public static final int rotate_out_anim = 81;
    public static final int slide_in = 82;
    public static final int slide_in_hce = 83;
    public static final int slide_out = 84;
    public static final int start_fullscreen = 85;
    public static final int ucrop_close = 86;
    public static final int ucrop_loader_circle_path = 87;
    public static final int ucrop_loader_circle_scale = 88;
    public static final int umcsdk_anim_loading = 89;
    /**
     * up_in = 90 is the last anim id, and the array ids begin at 91. Adding one more anim name
     * therefore collides with chinese_week_string_array unless the array and attr numbers move up
     * by one as well.
     */
    public static final int up_in = 90;
  }

  /**
   * attr ids run from 868 to 1225 with no gaps, which makes 358 names. Each id is one higher than
   * the name before it in character-code order. Under that order uppercase letters come before
   * '_', and '_' comes before lowercase letters. That is why strokeWidth (1036) precedes
   * stroke_color (1037), and tagIconWidth (1081) precedes tag_gravity (1082). None of these values
   * overlap the anim (1 to 90) or array (91 to 116) ranges.
   */
  public static final class attr {
    /**
     * The scankit_ names start this range at 868. They precede scheme_ because 'a' comes before
     * 'h' at the second letter.
     */
    public static final int scankit_frameHeight = 868;
    public static final int scankit_frameWidth = 869;
    public static final int scankit_gridColumn = 870;
    public static final int scankit_gridHeight = 871;
    public static final int scankit_labelText = 872;
    public static final int scankit_labelTextColor = 873;
    public static final int scankit_labelTextLocation = 874;
    public static final int scankit_labelTextPadding = 875;
    public static final int scankit_labelTextSize = 876;
    public static final int scankit_laserColor = 877;
    public static final int scankit_laserStyle = 878;
    public static final int scankit_maskColor = 879;
    public static final int scankit_resultPointColor = 880;
    public static final int scankit_showResultPoint = 881;
    public static final int scankit_titleColor = 882;
    public static final int scankit_titleSize = 883;
    public static final int scheme_lunar_text_color = 884;
    public static final int scheme_month_text_color = 885;
    public static final int scheme_text = 886;
    public static final int scheme_text_color = 887;
    public static final int scheme_theme_color = 888;
    public static final int scrimAnimationDuration = 889;
    public static final int scrimBackground = 890;
    public static final int scrimVisibleHeightTrigger = 891;
    public static final int scroll_time = 892;
    public static final int searchHintIcon = 893;
    public static final int searchIcon = 894;
    public static final int searchViewStyle = 895;
    public static final int seekBarStyle = 896;
    public static final int select_mode = 897;
    /**
     * selectableItemBackground (898) and selectableItemBackgroundBorderless (899) share a prefix.
     * The shorter name sorts first, so it gets the lower number.
     */
    public static final int selectableItemBackground = 898;
    public static final int selectableItemBackgroundBorderless = 899;
    public static final int selected_color = 900;
    public static final int selected_lunar_text_color = 901;
    public static final int selected_text_color = 902;
    public static final int selected_theme_color = 903;
    public static final int shapeAppearance = 904;
    public static final int shapeAppearanceLargeComponent = 905;
    public static final int shapeAppearanceMediumComponent = 906;
    public static final int shapeAppearanceOverlay = 907;
    public static final int shapeAppearanceSmallComponent = 908;
    public static final int shhDropHeight = 909;
    public static final int shhEnableFadeAnimation = 910;
    public static final int shhLineWidth = 911;
    public static final int shhText = 912;
    public static final int shimmer_angle = 913;
    public static final int shimmer_animation_duration = 914;
    public static final int shimmer_auto_start = 915;
    public static final int shimmer_color = 916;
    public static final int shimmer_gradient_center_color_width = 917;
    public static final int shimmer_mask_width = 918;
    public static final int shimmer_reverse_animation = 919;
    public static final int showAsAction = 920;
    public static final int showCode = 921;
    public static final int showDividers = 922;
    public static final int showMotionSpec = 923;
    public static final int showText = 924;
    public static final int showTitle = 925;
    public static final int shrinkMotionSpec = 926;
    public static final int singleChoiceItemLayout = 927;
    public static final int singleLine = 928;
    public static final int singleSelection = 929;
    public static final int snackbarButtonStyle = 930;
    public static final int snackbarStyle = 931;
    public static final int spacing = 932;
    public static final int spanCount = 933;
    public static final int spinBars = 934;
    public static final int spinnerDropDownItemStyle = 935;
    public static final int spinnerStyle = 936;
    public static final int splitTrack = 937;
    public static final int src = 938;
    public static final int srcCompat = 939;
    public static final int srlAccentColor = 940;
    public static final int srlAnimatingColor = 941;
    public static final int srlClassicsSpinnerStyle = 942;
    public static final int srlDisableContentWhenLoading = 943;
    public static final int srlDisableContentWhenRefresh = 944;
    public static final int srlDragRate = 945;
    public static final int srlDrawableArrow = 946;
    public static final int srlDrawableArrowSize = 947;
    public static final int srlDrawableMarginRight = 948;
    public static final int srlDrawableProgress = 949;
    public static final int srlDrawableProgressSize = 950;
    public static final int srlDrawableSize = 951;
    public static final int srlEnableAutoLoadMore = 952;
    public static final int srlEnableClipFooterWhenFixedBehind = 953;
    public static final int srlEnableClipHeaderWhenFixedBehind = 954;
    public static final int srlEnableFloorRefresh = 955;
    public static final int srlEnableFooterFollowWhenLoadFinished = 956;
    public static final int srlEnableFooterFollowWhenNoMoreData = 957;
    public static final int srlEnableFooterTranslationContent = 958;
    public static final int srlEnableHeaderTranslationContent = 959;
    public static final int srlEnableHorizontalDrag = 960;
    public static final int srlEnableLastTime = 961;
    public static final int srlEnableLoadMore = 962;
    public static final int srlEnableLoadMoreWhenContentNotFull = 963;
    public static final int srlEnableNestedScrolling = 964;
    public static final int srlEnableOverScrollBounce = 965;
    public static final int srlEnableOverScrollDrag = 966;
    public static final int srlEnablePreviewInEditMode = 967;
    public static final int srlEnablePullToCloseTwoLevel = 968;
    public static final int srlEnablePureScrollMode = 969;
    public static final int srlEnableRefresh = 970;
    public static final int srlEnableScrollContentWhenLoaded = 971;
    public static final int srlEnableScrollContentWhenRefreshed = 972;
    public static final int srlEnableTwoLevel = 973;
    public static final int srlFinishDuration = 974;
    public static final int srlFixedFooterViewId = 975;
    public static final int srlFixedHeaderViewId = 976;
    public static final int srlFloorBottomDragLayoutRate = 977;
    public static final int srlFloorDuration = 978;
    public static final int srlFloorOpenLayoutRate = 979;
    /**
     * srlFloorRage (980) and srlFloorRate (981) differ by one letter but are separate ids. Code
     * must name the exact one it means, because looking up either value does not return the other.
     * The same holds for srlMaxRage/srlMaxRate (992/993) and srlRefreshRage/srlRefreshRate
     * (997/998).
     */
    public static final int srlFloorRage = 980;
    public static final int srlFloorRate = 981;
    public static final int srlFooterHeight = 982;
    public static final int srlFooterInsetStart = 983;
    public static final int srlFooterMaxDragRate = 984;
    public static final int srlFooterTranslationViewId = 985;
    public static final int srlFooterTriggerRate = 986;
    public static final int srlHeaderHeight = 987;
    public static final int srlHeaderInsetStart = 988;
    public static final int srlHeaderMaxDragRate = 989;
    public static final int srlHeaderTranslationViewId = 990;
    public static final int srlHeaderTriggerRate = 991;
    public static final int srlMaxRage = 992;
    public static final int srlMaxRate = 993;
    public static final int srlNormalColor = 994;
    public static final int srlPrimaryColor = 995;
    public static final int srlReboundDuration = 996;
    public static final int srlRefreshRage = 997;
    public static final int srlRefreshRate = 998;
    public static final int srlTextFailed = 999;
    public static final int srlTextFinish = 1000;
    public static final int srlTextLoading = 1001;
    public static final int srlTextNothing = 1002;
    public static final int srlTextPulling = 1003;
    public static final int srlTextRefreshing = 1004;
    public static final int srlTextRelease = 1005;
    public static final int srlTextSecondary = 1006;
    public static final int srlTextSizeTime = 1007;
    public static final int srlTextSizeTitle = 1008;
    public static final int srlTextTimeMarginTop = 1009;
    public static final int srlTextUpdate = 1010;
    public static final int stackFromEnd = 1011;
    public static final int starCount = 1012;
    public static final int starEmpty = 1013;
    public static final int starFill = 1014;
    public static final int starHalf = 1015;
    public static final int starImageSize = 1016;
    public static final int starPadding = 1017;
    public static final int starStep = 1018;
    public static final int startIconCheckable = 1019;
    public static final int startIconContentDescription = 1020;
    public static final int startIconDrawable = 1021;
    public static final int startIconTint = 1022;
    public static final int startIconTintMode = 1023;
    public static final int state_above_anchor = 1024;
    public static final int state_collapsed = 1025;
    public static final int state_collapsible = 1026;
    public static final int state_dragged = 1027;
    public static final int state_liftable = 1028;
    public static final int state_lifted = 1029;
    public static final int statusBarBackground = 1030;
    public static final int statusBarForeground = 1031;
    public static final int statusBarScrim = 1032;
    public static final int stepSize = 1033;
    /**
     * strokeColor (1034) is a different id from stroke_color (1037), three entries further on.
     * Reading one never gives the other.
     */
    public static final int strokeColor = 1034;
    public static final int strokeRadius = 1035;
    /**
     * strokeWidth (1036) and stroke_width (1038) are likewise two independent ids that differ only
     * in spelling style.
     */
    public static final int strokeWidth = 1036;
    /**
     * This sorts after strokeWidth because '_' has a higher character code than 'W'.
     */
    public static final int stroke_color = 1037;
    public static final int stroke_width = 1038;
    public static final int style = 1039;
    public static final int subMenuArrow = 1040;
    public static final int submitBackground = 1041;
    public static final int subtitle = 1042;
    public static final int subtitleTextAppearance = 1043;
    public static final int subtitleTextColor = 1044;
    public static final int subtitleTextStyle = 1045;
    public static final int suggestionRowLayout = 1046;
    public static final int switchMinWidth = 1047;
    public static final int switchPadding = 1048;
    public static final int switchStyle = 1049;
    public static final int switchTextAppearance = 1050;
    public static final int tabBackground = 1051;
    public static final int tabContentStart = 1052;
    public static final int tabGravity = 1053;
    public static final int tabIconTint = 1054;
    public static final int tabIconTintMode = 1055;
    public static final int tabIndicator = 1056;
    public static final int tabIndicatorAnimationDuration = 1057;
    public static final int tabIndicatorColor = 1058;
    public static final int tabIndicatorFullWidth = 1059;
    public static final int tabIndicatorGravity = 1060;
    public static final int tabIndicatorHeight = 1061;
    public static final int tabInlineLabel = 1062;
    public static final int tabMaxWidth = 1063;
    public static final int tabMinWidth = 1064;
    public static final int tabMode = 1065;
    public static final int tabPadding = 1066;
    public static final int tabPaddingBottom = 1067;
    public static final int tabPaddingEnd = 1068;
    public static final int tabPaddingStart = 1069;
    public static final int tabPaddingTop = 1070;
    public static final int tabRippleColor = 1071;
    public static final int tabSelectedTextColor = 1072;
    public static final int tabStyle = 1073;
    public static final int tabTextAppearance = 1074;
    public static final int tabTextColor = 1075;
    public static final int tabUnboundedRipple = 1076;
    public static final int tagBackground = 1077;
    public static final int tagColor = 1078;
    public static final int tagIconHeight = 1079;
    public static final int tagIconSrc = 1080;
    public static final int tagIconWidth = 1081;
    /**
     * tag_gravity uses an underscore while its neighbours use camel case. It still sorts by
     * character code, landing after tagIconWidth (1081) at 1082.
     */
    public static final int tag_gravity = 1082;
    public static final int textAllCaps = 1083;
    public static final int textAppearanceBody1 = 1084;
    public static final int textAppearanceBody2 = 1085;
    public static final int textAppearanceButton = 1086;
    public static final int textAppearanceCaption = 1087;
    public static final int textAppearanceHeadline1 = 1088;
    public static final int textAppearanceHeadline2 = 1089;
    public static final int textAppearanceHeadline3 = 1090;
    public static final int textAppearanceHeadline4 = 1091;
    public static final int textAppearanceHeadline5 = 1092;
    public static final int textAppearanceHeadline6 = 1093;
    public static final int textAppearanceLargePopupMenu = 1094;
    public static final int textAppearanceLineHeightEnabled = 1095;
    public static final int textAppearanceListItem = 1096;
    public static final int textAppearanceListItemSecondary = 1097;
    public static final int textAppearanceListItemSmall = 1098;
    public static final int textAppearanceOverline = 1099;
    public static final int textAppearancePopupMenuHeader = 1100;
    public static final int textAppearanceSearchResultSubtitle = 1101;
    public static final int textAppearanceSearchResultTitle = 1102;
    public static final int textAppearanceSmallPopupMenu = 1103;
    public static final int textAppearanceSubtitle1 = 1104;
    public static final int textAppearanceSubtitle2 = 1105;
    public static final int textCollapse = 1106;
    /**
     * textColor (1107) and text_color (1116) are distinct ids nine entries apart. Each must be
     * looked up under its own name.
     */
    public static final int textColor = 1107;
    public static final int textColorAlertDialogListItem = 1108;
    public static final int textColorSearchUrl = 1109;
    public static final int textEndPadding = 1110;
    public static final int textExpand = 1111;
    public static final int textInputStyle = 1112;
    public static final int textLocale = 1113;
    public static final int textSize = 1114;
    public static final int textStartPadding = 1115;
    /**
     * text_color follows textStartPadding because '_' comes after 'S'.
     */
    public static final int text_color = 1116;
    public static final int thPrimaryColor = 1117;
    public static final int theme = 1118;
    public static final int themeLineHeight = 1119;
    public static final int thickness = 1120;
    public static final int thumbTextPadding = 1121;
    public static final int thumbTint = 1122;
    public static final int thumbTintMode = 1123;
    public static final int tickMark = 1124;
    public static final int tickMarkTint = 1125;
    public static final int tickMarkTintMode = 1126;
    public static final int tileBackgroundColor = 1127;
    public static final int tint = 1128;
    public static final int tintMode = 1129;
    public static final int title = 1130;
    public static final int titleEnabled = 1131;
    public static final int titleMargin = 1132;
    public static final int titleMarginBottom = 1133;
    public static final int titleMarginEnd = 1134;
    public static final int titleMarginStart = 1135;
    public static final int titleMarginTop = 1136;
    public static final int titleMargins = 1137;
    public static final int titleTextAppearance = 1138;
    public static final int titleTextColor = 1139;
    public static final int titleTextStyle = 1140;
    /**
     * The title_ names (1141 to 1144) follow titleTextStyle (1140) for the same reason: every
     * camel-case title name sorts before any underscore one.
     */
    public static final int title_background = 1141;
    public static final int title_height = 1142;
    public static final int title_textcolor = 1143;
    public static final int title_textsize = 1144;
    public static final int toolbarId = 1145;
    public static final int toolbarNavigationButtonStyle = 1146;
    public static final int toolbarStyle = 1147;
    public static final int tooltipForegroundColor = 1148;
    public static final int tooltipFrameBackground = 1149;
    public static final int tooltipText = 1150;
    public static final int track = 1151;
    public static final int trackTint = 1152;
    public static final int trackTintMode = 1153;
    public static final int ttcIndex = 1154;
    /**
     * The ucrop_ names (1155 to 1170) come before useCompatPadding (1171) because 'c' precedes 's'
     * at the second letter.
     */
    public static final int ucrop_artv_ratio_title = 1155;
    public static final int ucrop_artv_ratio_x = 1156;
    public static final int ucrop_artv_ratio_y = 1157;
    public static final int ucrop_aspect_ratio_x = 1158;
    public static final int ucrop_aspect_ratio_y = 1159;
    public static final int ucrop_circle_dimmed_layer = 1160;
    public static final int ucrop_dimmed_color = 1161;
    public static final int ucrop_frame_color = 1162;
    public static final int ucrop_frame_stroke_size = 1163;
    public static final int ucrop_grid_color = 1164;
    public static final int ucrop_grid_column_count = 1165;
    public static final int ucrop_grid_row_count = 1166;
    public static final int ucrop_grid_stroke_size = 1167;
    public static final int ucrop_show_frame = 1168;
    public static final int ucrop_show_grid = 1169;
    public static final int ucrop_show_oval_crop_frame = 1170;
    public static final int useCompatPadding = 1171;
    public static final int useMaterialThemeColors = 1172;
    /**
     * vSpacing (1173) precedes viewInflaterClass (1174) because the uppercase 'S' sorts before the
     * lowercase 'i'.
     */
    public static final int vSpacing = 1173;
    public static final int viewInflaterClass = 1174;
    public static final int voiceIcon = 1175;
    public static final int week_background = 1176;
    public static final int week_bar_height = 1177;
    public static final int week_bar_view = 1178;
    public static final int week_line_background = 1179;
    public static final int week_start_with = 1180;
    public static final int week_text_color = 1181;
    public static final int week_text_size = 1182;
    public static final int week_view = 1183;
    public static final int week_view_scrollable = 1184;
    public static final int wheelview_dividerColor = 1185;
    public static final int wheelview_dividerWidth = 1186;
    public static final int wheelview_gravity = 1187;
    public static final int wheelview_lineSpacingMultiplier = 1188;
    public static final int wheelview_textColorCenter = 1189;
    public static final int wheelview_textColorOut = 1190;
    public static final int wheelview_textSize = 1191;
    public static final int windowActionBar = 1192;
    public static final int windowActionBarOverlay = 1193;
    public static final int windowActionModeOverlay = 1194;
    public static final int windowFixedHeightMajor = 1195;
    public static final int windowFixedHeightMinor = 1196;
    public static final int windowFixedWidthMajor = 1197;
    public static final int windowFixedWidthMinor = 1198;
    public static final int windowMinWidthMajor = 1199;
    public static final int windowMinWidthMinor = 1200;
    public static final int windowNoTitle = 1201;
    public static final int wshAccentColor = 1202;
    public static final int wshPrimaryColor = 1203;
    public static final int wshShadowColor = 1204;
    public static final int wshShadowRadius = 1205;
    public static final int yearSelectedStyle = 1206;
    public static final int yearStyle = 1207;
    public static final int yearTodayStyle = 1208;
    public static final int year_view_background = 1209;
    public static final int year_view_day_text_color = 1210;
    public static final int year_view_day_text_size = 1211;
    public static final int year_view_month_text_color = 1212;
    public static final int year_view_month_text_size = 1213;
    public static final int year_view_scheme_color = 1214;
    public static final int year_view_scrollable = 1215;
    public static final int zoomEnabled = 1216;
    public static final int zxing_framing_rect_height = 1217;
    public static final int zxing_framing_rect_width = 1218;
    public static final int zxing_possible_result_points = 1219;
    public static final int zxing_preview_scaling_strategy = 1220;
    public static final int zxing_result_view = 1221;
    public static final int zxing_scanner_layout = 1222;
    public static final int zxing_use_texture_view = 1223;
    public static final int zxing_viewfinder_laser = 1224;
    /**
     * 1225 is the highest id in this file, far below the int limit. A new attr name sorting after
     * this one would take 1226.
     */
    public static final int zxing_viewfinder_mask = 1225;
  }
}
