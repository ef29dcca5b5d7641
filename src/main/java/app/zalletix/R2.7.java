package app.zalletix;

/**
 * Generated resource-id class R2. The nested constant classes color, bool and attr
 * map resource names to their integer ids.
 */
public final class R2 {
  /**
   * Every field in these nested classes is a static final int initialised with a literal, so each
   * one is a compile-time constant. The Java compiler copies the number itself into any class that
   * reads it, which also lets these names serve as switch case labels and annotation arguments. If
   * a value here is edited, every class that uses it must be recompiled, or it will go on using
   * the old number with no error at run time.
   */
  public static final class attr {
    /**
     * Ids in this class are consecutive and follow the plain character order of the names, so
     * upper-case letters sort before lower-case ones and before underscores. Here RCCornerRadius
     * gets 117 and each following name gets one more. Inserting, removing or renaming an entry
     * therefore shifts the id of every entry after it, not only its own.
     */
    public static final int RCCornerRadius = 117;
    public static final int RCDefDrawable = 118;
    public static final int RCMask = 119;
    public static final int RCMaxWidth = 120;
    public static final int RCMinShortSideSize = 121;
    public static final int RCShape = 122;
    public static final int RCStyle = 123;
    /**
     * The R-prefixed names take 117 to 123 because an upper-case initial sorts before any
     * lower-case one, so actionBarDivider follows them with 124.
     */
    public static final int actionBarDivider = 124;
    public static final int actionBarItemBackground = 125;
    public static final int actionBarPopupTheme = 126;
    public static final int actionBarSize = 127;
    public static final int actionBarSplitStyle = 128;
    public static final int actionBarStyle = 129;
    public static final int actionBarTabBarStyle = 130;
    public static final int actionBarTabStyle = 131;
    public static final int actionBarTabTextStyle = 132;
    public static final int actionBarTheme = 133;
    public static final int actionBarWidgetTheme = 134;
    public static final int actionButtonStyle = 135;
    public static final int actionDropDownStyle = 136;
    public static final int actionLayout = 137;
    public static final int actionMenuTextAppearance = 138;
    public static final int actionMenuTextColor = 139;
    public static final int actionModeBackground = 140;
    public static final int actionModeCloseButtonStyle = 141;
    public static final int actionModeCloseDrawable = 142;
    public static final int actionModeCopyDrawable = 143;
    public static final int actionModeCutDrawable = 144;
    public static final int actionModeFindDrawable = 145;
    public static final int actionModePasteDrawable = 146;
    public static final int actionModePopupWindowStyle = 147;
    public static final int actionModeSelectAllDrawable = 148;
    public static final int actionModeShareDrawable = 149;
    public static final int actionModeSplitBackground = 150;
    public static final int actionModeStyle = 151;
    public static final int actionModeWebSearchDrawable = 152;
    public static final int actionOverflowButtonStyle = 153;
    public static final int actionOverflowMenuStyle = 154;
    public static final int actionProviderClass = 155;
    public static final int actionTextColorAlpha = 156;
    public static final int actionViewClass = 157;
    public static final int activityChooserViewStyle = 158;
    public static final int alertDialogButtonGroupStyle = 159;
    public static final int alertDialogCenterButtons = 160;
    public static final int alertDialogStyle = 161;
    public static final int alertDialogTheme = 162;
    public static final int allowStacking = 163;
    public static final int alpha = 164;
    public static final int alphabeticModifiers = 165;
    public static final int animAlphaStart = 166;
    public static final int animDur = 167;
    public static final int animDuration = 168;
    public static final int animMaxHeight = 169;
    public static final int animMaxWidth = 170;
    public static final int animMinHeight = 171;
    public static final int animMinWidth = 172;
    public static final int animationMode = 173;
    public static final int appBarLayoutStyle = 174;
    public static final int arrowHeadLength = 175;
    public static final int arrowShaftLength = 176;
    public static final int assetName = 177;
    public static final int autoCompleteTextViewStyle = 178;
    public static final int autoSizeMaxTextSize = 179;
    public static final int autoSizeMinTextSize = 180;
    public static final int autoSizePresetSizes = 181;
    public static final int autoSizeStepGranularity = 182;
    public static final int autoSizeTextType = 183;
    public static final int background = 184;
    public static final int backgroundColor = 185;
    public static final int backgroundInsetBottom = 186;
    public static final int backgroundInsetEnd = 187;
    public static final int backgroundInsetStart = 188;
    public static final int backgroundInsetTop = 189;
    public static final int backgroundOverlayColorAlpha = 190;
    public static final int backgroundSplit = 191;
    public static final int backgroundStacked = 192;
    public static final int backgroundTint = 193;
    public static final int backgroundTintMode = 194;
    public static final int badgeGravity = 195;
    public static final int badgeStyle = 196;
    public static final int badgeTextColor = 197;
    public static final int banner_default_image = 198;
    public static final int banner_layout = 199;
    public static final int barLength = 200;
    public static final int barrierAllowsGoneWidgets = 201;
    public static final int barrierDirection = 202;
    public static final int behavior_autoHide = 203;
    public static final int behavior_autoShrink = 204;
    public static final int behavior_expandedOffset = 205;
    public static final int behavior_fitToContents = 206;
    public static final int behavior_halfExpandedRatio = 207;
    public static final int behavior_hideable = 208;
    public static final int behavior_overlapTop = 209;
    public static final int behavior_peekHeight = 210;
    public static final int behavior_saveFlags = 211;
    public static final int behavior_skipCollapsed = 212;
    public static final int borderWidth = 213;
    /**
     * border_color comes after borderWidth because the underscore sorts after every upper-case
     * letter. The same rule puts bottom_line_height after bottomSheetStyle.
     */
    public static final int border_color = 214;
    public static final int border_width = 215;
    public static final int borderlessButtonStyle = 216;
    public static final int bottomAppBarStyle = 217;
    public static final int bottomDrawable = 218;
    public static final int bottomNavigationStyle = 219;
    public static final int bottomSheetDialogTheme = 220;
    public static final int bottomSheetStyle = 221;
    public static final int bottom_line_height = 222;
    public static final int boxBackgroundColor = 223;
    public static final int boxBackgroundMode = 224;
    public static final int boxCollapsedPaddingTop = 225;
    public static final int boxCornerRadiusBottomEnd = 226;
    public static final int boxCornerRadiusBottomStart = 227;
    public static final int boxCornerRadiusTopEnd = 228;
    public static final int boxCornerRadiusTopStart = 229;
    public static final int boxStrokeColor = 230;
    public static final int boxStrokeWidth = 231;
    public static final int boxStrokeWidthFocused = 232;
    public static final int btn_color = 233;
    public static final int buttonBarButtonStyle = 234;
    public static final int buttonBarNegativeButtonStyle = 235;
    public static final int buttonBarNeutralButtonStyle = 236;
    public static final int buttonBarPositiveButtonStyle = 237;
    public static final int buttonBarStyle = 238;
    public static final int buttonColor = 239;
    public static final int buttonCompat = 240;
    public static final int buttonGravity = 241;
    public static final int buttonIconDimen = 242;
    public static final int buttonPanelSideLayout = 243;
    public static final int buttonStyle = 244;
    public static final int buttonStyleSmall = 245;
    public static final int buttonTint = 246;
    public static final int buttonTintMode = 247;
    public static final int calendar_content_view_id = 248;
    public static final int calendar_height = 249;
    public static final int calendar_padding = 250;
    public static final int calendar_show_mode = 251;
    public static final int cardBackgroundColor = 252;
    public static final int cardCornerRadius = 253;
    public static final int cardElevation = 254;
    public static final int cardForegroundColor = 255;
    public static final int cardMaxElevation = 256;
    public static final int cardPreventCornerOverlap = 257;
    public static final int cardUseCompatPadding = 258;
    public static final int cardViewStyle = 259;
    public static final int chainUseRtl = 260;
    public static final int checkboxStyle = 261;
    public static final int checkedButton = 262;
    public static final int checkedChip = 263;
    public static final int checkedIcon = 264;
    public static final int checkedIconEnabled = 265;
    public static final int checkedIconTint = 266;
    public static final int checkedIconVisible = 267;
    public static final int checkedTextViewStyle = 268;
    public static final int childHeight = 269;
    public static final int chipBackgroundColor = 270;
    public static final int chipCornerRadius = 271;
    public static final int chipEndPadding = 272;
    public static final int chipGroupStyle = 273;
    public static final int chipIcon = 274;
    public static final int chipIconEnabled = 275;
    public static final int chipIconSize = 276;
    public static final int chipIconTint = 277;
    public static final int chipIconVisible = 278;
    public static final int chipMinHeight = 279;
    public static final int chipMinTouchTargetSize = 280;
    public static final int chipSpacing = 281;
    public static final int chipSpacingHorizontal = 282;
    public static final int chipSpacingVertical = 283;
    public static final int chipStandaloneStyle = 284;
    public static final int chipStartPadding = 285;
    public static final int chipStrokeColor = 286;
    public static final int chipStrokeWidth = 287;
    public static final int chipStyle = 288;
    public static final int chipSurfaceColor = 289;
    public static final int circle_circle_radius = 290;
    public static final int circle_rect_corner = 291;
    public static final int circle_rect_itemHeight = 292;
    public static final int circle_rect_itemWidth = 293;
    public static final int circle_rect_radius = 294;
    public static final int civ_border_color = 295;
    public static final int civ_border_overlay = 296;
    public static final int civ_border_width = 297;
    public static final int civ_circle_background_color = 298;
    public static final int clickable = 299;
    public static final int clip_background = 300;
    public static final int closeIcon = 301;
    public static final int closeIconEnabled = 302;
    public static final int closeIconEndPadding = 303;
    public static final int closeIconSize = 304;
    public static final int closeIconStartPadding = 305;
    public static final int closeIconTint = 306;
    public static final int closeIconVisible = 307;
    public static final int closeItemLayout = 308;
    public static final int collapseContentDescription = 309;
    public static final int collapseDrawable = 310;
    public static final int collapseExpandGrarity = 311;
    public static final int collapseExpandTextColor = 312;
    public static final int collapseExpandTextSize = 313;
    public static final int collapseIcon = 314;
    public static final int collapseIndicator = 315;
    public static final int collapsedTitleGravity = 316;
    public static final int collapsedTitleTextAppearance = 317;
    public static final int color = 318;
    public static final int colorAccent = 319;
    public static final int colorBackgroundFloating = 320;
    public static final int colorButtonNormal = 321;
    public static final int colorControlActivated = 322;
    public static final int colorControlHighlight = 323;
    public static final int colorControlNormal = 324;
    public static final int colorError = 325;
    public static final int colorOnBackground = 326;
    public static final int colorOnError = 327;
    public static final int colorOnPrimary = 328;
    public static final int colorOnPrimarySurface = 329;
    public static final int colorOnSecondary = 330;
    public static final int colorOnSurface = 331;
    public static final int colorPrimary = 332;
    public static final int colorPrimaryDark = 333;
    public static final int colorPrimarySurface = 334;
    public static final int colorPrimaryVariant = 335;
    public static final int colorSecondary = 336;
    public static final int colorSecondaryVariant = 337;
    public static final int colorSurface = 338;
    public static final int colorSwitchThumbNormal = 339;
    public static final int columnNum = 340;
    public static final int commitIcon = 341;
    public static final int constraintSet = 342;
    public static final int constraint_referenced_ids = 343;
    public static final int content = 344;
    public static final int contentDescription = 345;
    public static final int contentInsetEnd = 346;
    public static final int contentInsetEndWithActions = 347;
    public static final int contentInsetLeft = 348;
    public static final int contentInsetRight = 349;
    public static final int contentInsetStart = 350;
    public static final int contentInsetStartWithNavigation = 351;
    public static final int contentPadding = 352;
    public static final int contentPaddingBottom = 353;
    public static final int contentPaddingLeft = 354;
    public static final int contentPaddingRight = 355;
    public static final int contentPaddingTop = 356;
    public static final int contentScrim = 357;
    public static final int contentTextColor = 358;
    public static final int contentTextSize = 359;
    public static final int contentViewId = 360;
    public static final int controlBackground = 361;
    public static final int coordinatorLayoutStyle = 362;
    public static final int cornerFamily = 363;
    public static final int cornerFamilyBottomLeft = 364;
    public static final int cornerFamilyBottomRight = 365;
    public static final int cornerFamilyTopLeft = 366;
    public static final int cornerFamilyTopRight = 367;
    public static final int cornerRadius = 368;
    public static final int cornerSize = 369;
    public static final int cornerSizeBottomLeft = 370;
    public static final int cornerSizeBottomRight = 371;
    public static final int cornerSizeTopLeft = 372;
    public static final int cornerSizeTopRight = 373;
    /**
     * This is the last attr id. The class spans 117 to 374, which is 374 - 117 + 1 = 258 entries
     * with no gaps and no repeats.
     */
    public static final int corner_bottom_left_radius = 374;
  }

  /**
   * Boolean resource ids run from 1226 to 1242, which is 17 consecutive values. They are ordered
   * by name in the same way as attr.
   */
  public static final class bool {
    /**
     * The abc_ and mtrl_ names sort before the rc_ names, so 1226 to 1229 go to the first four and
     * 1230 onward to the rc_ entries.
     */
    public static final int abc_action_bar_embed_tabs = 1226;
    public static final int abc_allow_stacked_button_bar = 1227;
    public static final int abc_config_actionMenuItemAllCaps = 1228;
    public static final int mtrl_btn_textappearance_all_caps = 1229;
    public static final int rc_enable_mentioned_message = 1230;
    public static final int rc_enable_message_recall = 1231;
    public static final int rc_enable_sync_read_status = 1232;
    public static final int rc_extension_history = 1233;
    public static final int rc_is_show_warning_notification = 1234;
    public static final int rc_location_2D = 1235;
    public static final int rc_media_selector_contain_video = 1236;
    public static final int rc_open_https_certificate = 1237;
    public static final int rc_play_audio_continuous = 1238;
    public static final int rc_read_receipt = 1239;
    public static final int rc_stop_custom_service_when_quit = 1240;
    public static final int rc_typing_status = 1241;
    /**
     * The last bool id is 1242. A new bool name placed in sort order before this one would
     * renumber every entry that follows it.
     */
    public static final int rc_wipe_out_notification_message = 1242;
  }

  /**
   * Color ids run from 1711 to 1902, which is 1902 - 1711 + 1 = 192 consecutive values. The attr,
   * bool and color ranges shown here do not overlap, so none of these numbers appears in two of
   * the classes.
   */
  public static final class color {
    /**
     * Ordering is by raw character code, so public_color_textcolor_gray (1715) precedes
     * public_color_textcolor_gray_four (1716). A name that is a prefix of another always sorts
     * first.
     */
    public static final int public_color_textcolor_about_black = 1711;
    public static final int public_color_textcolor_dark_blue = 1712;
    public static final int public_color_textcolor_darkblue_one = 1713;
    public static final int public_color_textcolor_darkblue_two = 1714;
    public static final int public_color_textcolor_gray = 1715;
    public static final int public_color_textcolor_gray_four = 1716;
    public static final int public_color_textcolor_gray_one = 1717;
    public static final int public_color_textcolor_gray_three = 1718;
    public static final int public_color_textcolor_gray_two = 1719;
    public static final int public_color_textcolor_url_blue = 1720;
    public static final int rc_ad_file_list_no_select_file_text_state = 1721;
    public static final int rc_ad_file_list_select_file_text_state = 1722;
    public static final int rc_btn_file_list_send = 1723;
    public static final int rc_conversation_list_divider_color = 1724;
    public static final int rc_conversation_top_bg = 1725;
    public static final int rc_divider_color = 1726;
    public static final int rc_divider_line = 1727;
    public static final int rc_draft_color = 1728;
    public static final int rc_emoji_grid_item_bg = 1729;
    public static final int rc_ext_root_menu_item_text_color = 1730;
    public static final int rc_ext_sub_menu_item_text_color = 1731;
    public static final int rc_extension_normal = 1732;
    public static final int rc_input_bg = 1733;
    public static final int rc_input_gap_color = 1734;
    public static final int rc_location_text = 1735;
    public static final int rc_main_theme = 1736;
    public static final int rc_map_list_divider_color = 1737;
    public static final int rc_map_list_text_color = 1738;
    public static final int rc_map_list_text_grey_color = 1739;
    public static final int rc_map_search_highlight_color = 1740;
    public static final int rc_mentioned_color = 1741;
    public static final int rc_message_user_name = 1742;
    public static final int rc_new_message_divider_text_color = 1743;
    public static final int rc_normal_bg = 1744;
    public static final int rc_notice_normal = 1745;
    public static final int rc_notice_text = 1746;
    public static final int rc_notice_warning = 1747;
    public static final int rc_notification_bg = 1748;
    public static final int rc_picprev_toolbar_transparent = 1749;
    public static final int rc_picsel_catalog_shadow = 1750;
    public static final int rc_picsel_grid_mask = 1751;
    public static final int rc_picsel_grid_mask_pressed = 1752;
    public static final int rc_picsel_toolbar = 1753;
    public static final int rc_picsel_toolbar_send_disable = 1754;
    public static final int rc_picsel_toolbar_send_normal = 1755;
    public static final int rc_picsel_toolbar_send_pressed = 1756;
    public static final int rc_picsel_toolbar_send_text_disable = 1757;
    public static final int rc_picsel_toolbar_send_text_normal = 1758;
    public static final int rc_picsel_toolbar_transparent = 1759;
    public static final int rc_plugins_bg = 1760;
    public static final int rc_popup_dialog_list_divider_color = 1761;
    public static final int rc_popup_dialog_prompt_cancel_color = 1762;
    public static final int rc_popup_dialog_prompt_clear_color = 1763;
    public static final int rc_popup_dialog_prompt_ok_color = 1764;
    public static final int rc_popup_dialog_text_color = 1765;
    public static final int rc_read_receipt_status = 1766;
    public static final int rc_rich_content = 1767;
    public static final int rc_rich_title = 1768;
    public static final int rc_text_color_primary = 1769;
    public static final int rc_text_color_primary_inverse = 1770;
    public static final int rc_text_color_secondary = 1771;
    public static final int rc_text_color_tertiary = 1772;
    public static final int rc_text_voice = 1773;
    public static final int rc_voice_cancel = 1774;
    public static final int rc_voice_color = 1775;
    public static final int rc_voice_color_left = 1776;
    public static final int rc_voice_color_right = 1777;
    public static final int rc_web_progress_bar = 1778;
    /**
     * red_EE5964 gets a lower id than red_ed2d32 because the upper-case E sorts before the
     * lower-case e. Names that differ only by case are kept as separate entries with their own
     * ids.
     */
    public static final int red_EE5964 = 1779;
    public static final int red_ed2d32 = 1780;
    public static final int red_ed3137 = 1781;
    public static final int red_f4 = 1782;
    public static final int red_fa = 1783;
    public static final int red_press = 1784;
    public static final int red_release = 1785;
    public static final int result_false_color = 1786;
    public static final int result_ok_color = 1787;
    public static final int result_phone_color = 1788;
    public static final int ripple_material_dark = 1789;
    public static final int ripple_material_light = 1790;
    public static final int scankit_viewfinder_corner = 1791;
    public static final int scankit_viewfinder_frame = 1792;
    public static final int scankit_viewfinder_lasers = 1793;
    public static final int scankit_viewfinder_mask = 1794;
    public static final int scankit_viewfinder_result_point_color = 1795;
    public static final int scankit_viewfinder_text_color = 1796;
    public static final int scankit_viewfinder_translant = 1797;
    public static final int search_tv_666 = 1798;
    public static final int secondary_text_default_material_dark = 1799;
    public static final int secondary_text_default_material_light = 1800;
    public static final int secondary_text_disabled_material_dark = 1801;
    public static final int secondary_text_disabled_material_light = 1802;
    public static final int shape_rectangle_bule = 1803;
    public static final int shape_rectangle_org = 1804;
    public static final int shape_rectangle_red = 1805;
    public static final int shimmer_color = 1806;
    public static final int small_dark_txt = 1807;
    public static final int solid_color_ed = 1808;
    public static final int support_color = 1809;
    public static final int support_color2 = 1810;
    public static final int support_recycler_color_loading_color1 = 1811;
    public static final int support_recycler_color_loading_color2 = 1812;
    public static final int support_recycler_color_loading_color3 = 1813;
    public static final int support_recycler_color_text_gray = 1814;
    public static final int switch_thumb_disabled_material_dark = 1815;
    public static final int switch_thumb_disabled_material_light = 1816;
    public static final int switch_thumb_material_dark = 1817;
    public static final int switch_thumb_material_light = 1818;
    public static final int switch_thumb_normal_material_dark = 1819;
    public static final int switch_thumb_normal_material_light = 1820;
    public static final int tab_color_false = 1821;
    public static final int tab_color_true = 1822;
    public static final int tab_commodity_end = 1823;
    public static final int tab_commodity_start = 1824;
    /**
     * The test_ names fall between tab_ and textColor in sort order, so they take 1825 and 1826
     * and push textColor to 1827.
     */
    public static final int test_mtrl_calendar_day = 1825;
    public static final int test_mtrl_calendar_day_selected = 1826;
    public static final int textColor = 1827;
    /**
     * text_check_more follows textColor because the underscore sorts after the upper-case C.
     * textcolor_blue at 1831 comes after text_search_hot_color because the underscore also sorts
     * before the lower-case c.
     */
    public static final int text_check_more = 1828;
    public static final int text_color_bebebe = 1829;
    public static final int text_search_hot_color = 1830;
    public static final int textcolor_blue = 1831;
    public static final int tooltip_background_dark = 1832;
    public static final int tooltip_background_light = 1833;
    public static final int top_title_blue_theme = 1834;
    public static final int top_title_red_theme = 1835;
    public static final int transparent = 1836;
    public static final int transparent_db = 1837;
    public static final int transparent_white = 1838;
    public static final int tv_classify_third = 1839;
    public static final int tv_color_090909 = 1840;
    public static final int tv_color_222 = 1841;
    public static final int tv_color_222_two = 1842;
    public static final int tv_color_333 = 1843;
    public static final int tv_color_666 = 1844;
    public static final int tv_color_888 = 1845;
    public static final int tv_color_999 = 1846;
    /**
     * tv_color_C49343 sits between tv_color_999 and tv_color_address_tag because digits sort
     * before upper-case letters, and upper-case letters sort before lower-case ones.
     */
    public static final int tv_color_C49343 = 1847;
    public static final int tv_color_address_tag = 1848;
    public static final int tv_color_b0733c = 1849;
    public static final int tv_color_b2 = 1850;
    public static final int tv_color_black = 1851;
    public static final int tv_color_btn = 1852;
    public static final int tv_color_card_bind = 1853;
    public static final int tv_color_classify_contral = 1854;
    public static final int tv_color_confirm_order_title = 1855;
    public static final int tv_color_different = 1856;
    public static final int tv_color_e0e0e0 = 1857;
    public static final int tv_color_ff5400 = 1858;
    public static final int tv_color_platform_classify = 1859;
    public static final int tv_color_title = 1860;
    public static final int tv_f6f6 = 1861;
    public static final int tv_fef3 = 1862;
    public static final int tv_price_color = 1863;
    public static final int ucrop_color_crop_background = 1864;
    public static final int ucrop_color_default_crop_frame = 1865;
    public static final int ucrop_color_default_crop_grid = 1866;
    public static final int ucrop_color_default_dimmed = 1867;
    public static final int ucrop_color_default_logo = 1868;
    public static final int ucrop_color_grey = 1869;
    public static final int ucrop_color_progress_wheel_line = 1870;
    public static final int ucrop_color_statusbar = 1871;
    public static final int ucrop_color_toolbar = 1872;
    public static final int ucrop_color_toolbar_widget = 1873;
    public static final int ucrop_color_widget = 1874;
    public static final int ucrop_color_widget_active = 1875;
    public static final int ucrop_color_widget_background = 1876;
    public static final int ucrop_color_widget_text = 1877;
    public static final int ucrop_scale_text_view_selector = 1878;
    public static final int umeng_center_dark_text_color = 1879;
    public static final int umeng_center_light_text_color = 1880;
    public static final int unionpay_main_bg_blue_theme = 1881;
    public static final int unionpay_main_bg_red_theme = 1882;
    public static final int unselectTxt = 1883;
    public static final int update_version_bg = 1884;
    public static final int upsdk_color_gray_1 = 1885;
    public static final int upsdk_color_gray_10 = 1886;
    public static final int upsdk_color_gray_7 = 1887;
    public static final int viewpage_tab_text_and_line_c = 1888;
    public static final int white = 1889;
    public static final int white_60 = 1890;
    public static final int white_f5 = 1891;
    public static final int yellowff = 1892;
    public static final int zxing_custom_possible_result_points = 1893;
    public static final int zxing_custom_result_view = 1894;
    public static final int zxing_custom_viewfinder_laser = 1895;
    public static final int zxing_custom_viewfinder_mask = 1896;
    public static final int zxing_possible_result_points = 1897;
    public static final int zxing_result_view = 1898;
    public static final int zxing_status_text = 1899;
    public static final int zxing_transparent = 1900;
    public static final int zxing_viewfinder_laser = 1901;
    /**
     * The last color id is 1902. Adding a color whose name sorts after zxing_viewfinder_mask would
     * take 1903 and leave every existing id unchanged.
     */
    public static final int zxing_viewfinder_mask = 1902;
  }
}
