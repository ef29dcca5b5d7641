package app.zalletix;

/**
 * Holds nothing but int constants in one nested class. Because every field is static final with a
 * literal value, Java copies each value into any class that reads it when that class is compiled.
 * Changing a number here has no effect on callers already compiled until they are rebuilt too.
 */
public final class R2 {


    /**
     * Values run without a gap from 14072 to 14417, one per line in source order. That is 346
     * constants, and no two share a value. Since they are compile-time constants they can serve as
     * switch case labels or annotation values. Two of them in the same switch must differ, or the
     * switch will not compile.
     */
    public static final class styleable {
        /**
         * Each name is a group prefix, an underscore, then an attribute name. A value is tied to
         * the whole name. The same attribute suffix under another prefix has its own number, so a
         * lookup must use the full prefixed constant.
         */
        public static final int DiscountGroup_itemDivide = 14072;
        public static final int DiscountPackage_bottom_line_height = 14073;
        public static final int DiscountPackage_isShowTitle = 14074;
        public static final int DrawerArrowToggle_arrowHeadLength = 14075;
        public static final int DrawerArrowToggle_arrowShaftLength = 14076;
        public static final int DrawerArrowToggle_barLength = 14077;
        public static final int DrawerArrowToggle_color = 14078;
        public static final int DrawerArrowToggle_drawableSize = 14079;
        public static final int DrawerArrowToggle_gapBetweenBars = 14080;
        public static final int DrawerArrowToggle_spinBars = 14081;
        public static final int DrawerArrowToggle_thickness = 14082;
        public static final int DropBoxHeader_dhDrawable1 = 14083;
        public static final int DropBoxHeader_dhDrawable2 = 14084;
        public static final int DropBoxHeader_dhDrawable3 = 14085;
        public static final int ETextView_animAlphaStart = 14086;
        public static final int ETextView_animDuration = 14087;
        public static final int ETextView_collapseIndicator = 14088;
        public static final int ETextView_expandCollapseToggleId = 14089;
        public static final int ETextView_expandIndicator = 14090;
        public static final int ETextView_expandToggleOnTextClick = 14091;
        public static final int ETextView_expandToggleType = 14092;
        public static final int ETextView_expandableTextId = 14093;
        public static final int ETextView_maxCollapsedLines = 14094;
        /**
         * ETextView and ExpandableTextView share several suffixes but not their values.
         * ETextView_maxCollapsedLines is 14094 and ExpandableTextView_maxCollapsedLines is 14103.
         * Likewise, animDuration is 14087 under ETextView and 14095 here.
         */
        public static final int ExpandableTextView_animDuration = 14095;
        public static final int ExpandableTextView_collapseDrawable = 14096;
        public static final int ExpandableTextView_collapseExpandGrarity = 14097;
        public static final int ExpandableTextView_collapseExpandTextColor = 14098;
        public static final int ExpandableTextView_collapseExpandTextSize = 14099;
        public static final int ExpandableTextView_contentTextColor = 14100;
        public static final int ExpandableTextView_contentTextSize = 14101;
        public static final int ExpandableTextView_expandDrawable = 14102;
        public static final int ExpandableTextView_maxCollapsedLines = 14103;
        public static final int ExpandableTextView_textCollapse = 14104;
        public static final int ExpandableTextView_textExpand = 14105;
        /**
         * ExtendedFloatingActionButton_elevation (14106), FloatingActionButton_elevation (14127)
         * and MaterialButton_elevation (14255) are three distinct values. Treating them as
         * interchangeable would read the wrong entry.
         */
        public static final int ExtendedFloatingActionButton_elevation = 14106;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 14107;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 14108;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 14109;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 14110;
        /**
         * The Behavior_Layout names form a group separate from the plain
         * ExtendedFloatingActionButton ones, even though they share the leading prefix. The
         * autoHide constant here is 14111. The one under FloatingActionButton_Behavior_Layout is
         * 14140.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 14111;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 14112;
        public static final int FloatHeartViewAttr_animDur = 14113;
        public static final int FloatHeartViewAttr_animMaxHeight = 14114;
        public static final int FloatHeartViewAttr_animMaxWidth = 14115;
        public static final int FloatHeartViewAttr_animMinHeight = 14116;
        public static final int FloatHeartViewAttr_animMinWidth = 14117;
        public static final int FloatHeartViewAttr_floatIconHeight = 14118;
        public static final int FloatHeartViewAttr_floatIconSrc = 14119;
        public static final int FloatHeartViewAttr_floatIconWidth = 14120;
        public static final int FloatHeartViewAttr_tagIconHeight = 14121;
        public static final int FloatHeartViewAttr_tagIconSrc = 14122;
        public static final int FloatHeartViewAttr_tagIconWidth = 14123;
        public static final int FloatingActionButton_backgroundTint = 14124;
        public static final int FloatingActionButton_backgroundTintMode = 14125;
        public static final int FloatingActionButton_borderWidth = 14126;
        /**
         * Same suffix as ExtendedFloatingActionButton_elevation, different value: 14127 against
         * 14106.
         */
        public static final int FloatingActionButton_elevation = 14127;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 14128;
        public static final int FloatingActionButton_fabCustomSize = 14129;
        public static final int FloatingActionButton_fabSize = 14130;
        public static final int FloatingActionButton_hideMotionSpec = 14131;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 14132;
        public static final int FloatingActionButton_maxImageSize = 14133;
        public static final int FloatingActionButton_pressedTranslationZ = 14134;
        public static final int FloatingActionButton_rippleColor = 14135;
        public static final int FloatingActionButton_shapeAppearance = 14136;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 14137;
        public static final int FloatingActionButton_showMotionSpec = 14138;
        public static final int FloatingActionButton_useCompatPadding = 14139;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 14140;
        public static final int FlowLayout_itemSpacing = 14141;
        public static final int FlowLayout_lineSpacing = 14142;
        public static final int FontFamily_fontProviderAuthority = 14143;
        public static final int FontFamily_fontProviderCerts = 14144;
        public static final int FontFamily_fontProviderFetchStrategy = 14145;
        public static final int FontFamily_fontProviderFetchTimeout = 14146;
        public static final int FontFamily_fontProviderPackage = 14147;
        public static final int FontFamily_fontProviderQuery = 14148;
        /**
         * Within this group the names containing android come first, followed by the rest, so the
         * order is not alphabetical. FontFamilyFont_android_font is 14149 and FontFamilyFont_font
         * is 14154, five places later. FontFamilyFont_ttcIndex at 14158 is the tenth and last of
         * the group, since 14158 - 14149 = 9.
         */
        public static final int FontFamilyFont_android_font = 14149;
        public static final int FontFamilyFont_android_fontWeight = 14150;
        public static final int FontFamilyFont_android_fontStyle = 14151;
        public static final int FontFamilyFont_android_ttcIndex = 14152;
        public static final int FontFamilyFont_android_fontVariationSettings = 14153;
        public static final int FontFamilyFont_font = 14154;
        public static final int FontFamilyFont_fontStyle = 14155;
        public static final int FontFamilyFont_fontVariationSettings = 14156;
        public static final int FontFamilyFont_fontWeight = 14157;
        public static final int FontFamilyFont_ttcIndex = 14158;
        public static final int ForegroundLinearLayout_android_foreground = 14159;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 14160;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 14161;
        public static final int FunGameHitBlockHeader_fghBallSpeed = 14162;
        public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 14163;
        public static final int FunGameView_fghBackColor = 14164;
        public static final int FunGameView_fghLeftColor = 14165;
        public static final int FunGameView_fghMaskTextBottom = 14166;
        public static final int FunGameView_fghMaskTextSizeBottom = 14167;
        public static final int FunGameView_fghMaskTextSizeTop = 14168;
        public static final int FunGameView_fghMaskTextTop = 14169;
        public static final int FunGameView_fghMaskTextTopPull = 14170;
        public static final int FunGameView_fghMaskTextTopRelease = 14171;
        public static final int FunGameView_fghMiddleColor = 14172;
        public static final int FunGameView_fghRightColor = 14173;
        public static final int FunGameView_fghTextGameOver = 14174;
        public static final int FunGameView_fghTextLoading = 14175;
        public static final int FunGameView_fghTextLoadingFailed = 14176;
        public static final int FunGameView_fghTextLoadingFinished = 14177;
        public static final int GestureLayout_bottomDrawable = 14178;
        public static final int GestureLayout_leftDrawable = 14179;
        public static final int GestureLayout_rightDrawable = 14180;
        /**
         * The order inside this group follows the source lines, not the alphabet. For example,
         * startColor (14181) precedes endColor (14182), and centerColor (14188) comes after
         * tileMode. Because every later value is one higher than the line before it, moving or
         * inserting a line in place would renumber everything below it.
         */
        public static final int GradientColor_android_startColor = 14181;
        public static final int GradientColor_android_endColor = 14182;
        public static final int GradientColor_android_type = 14183;
        public static final int GradientColor_android_centerX = 14184;
        public static final int GradientColor_android_centerY = 14185;
        public static final int GradientColor_android_gradientRadius = 14186;
        public static final int GradientColor_android_tileMode = 14187;
        public static final int GradientColor_android_centerColor = 14188;
        public static final int GradientColor_android_startX = 14189;
        public static final int GradientColor_android_startY = 14190;
        public static final int GradientColor_android_endX = 14191;
        public static final int GradientColor_android_endY = 14192;
        public static final int GradientColorItem_android_color = 14193;
        public static final int GradientColorItem_android_offset = 14194;
        public static final int GroupTagView_tagBackground = 14195;
        public static final int GroupTagView_tagColor = 14196;
        public static final int HomeTitleBar_dkIcon = 14197;
        public static final int HomeTitleBar_dkTitle = 14198;
        public static final int IconMeLayout_icon_drawable = 14199;
        public static final int IconMeLayout_icon_text = 14200;
        public static final int InputView_hint = 14201;
        public static final int InputView_isPassword = 14202;
        public static final int InputView_maxLength = 14203;
        public static final int InputView_showCode = 14204;
        public static final int InputView_title = 14205;
        public static final int LabelTextView_dkLabel = 14206;
        public static final int LabelTextView_dkMaxLines = 14207;
        public static final int LabelTextView_dkText = 14208;
        public static final int LayoutBorderView_dkFill = 14209;
        /**
         * This is not part of the LinearLayoutCompat group that follows, despite the similar name.
         * LinearConstraintLayout_android_orientation is 14210 and
         * LinearLayoutCompat_android_orientation is 14212.
         */
        public static final int LinearConstraintLayout_android_orientation = 14210;
        public static final int LinearLayoutCompat_android_gravity = 14211;
        public static final int LinearLayoutCompat_android_orientation = 14212;
        public static final int LinearLayoutCompat_android_baselineAligned = 14213;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 14214;
        public static final int LinearLayoutCompat_android_weightSum = 14215;
        public static final int LinearLayoutCompat_divider = 14216;
        public static final int LinearLayoutCompat_dividerPadding = 14217;
        public static final int LinearLayoutCompat_measureWithLargestChild = 14218;
        public static final int LinearLayoutCompat_showDividers = 14219;
        /**
         * LinearLayoutCompat_Layout is its own group, 14220 to 14223. It is separate from the
         * LinearLayoutCompat entries, which end at 14219. Matching on the shorter prefix alone
         * would mix the two.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 14220;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 14221;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 14222;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 14223;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 14224;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 14225;
        public static final int LottieAnimationView_lottie_autoPlay = 14226;
        public static final int LottieAnimationView_lottie_cacheStrategy = 14227;
        public static final int LottieAnimationView_lottie_colorFilter = 14228;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 14229;
        public static final int LottieAnimationView_lottie_fileName = 14230;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 14231;
        public static final int LottieAnimationView_lottie_loop = 14232;
        public static final int LottieAnimationView_lottie_progress = 14233;
        public static final int LottieAnimationView_lottie_rawRes = 14234;
        public static final int LottieAnimationView_lottie_repeatCount = 14235;
        public static final int LottieAnimationView_lottie_repeatMode = 14236;
        public static final int LottieAnimationView_lottie_scale = 14237;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 14238;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 14239;
        public static final int MaterialAlertDialog_backgroundInsetStart = 14240;
        public static final int MaterialAlertDialog_backgroundInsetTop = 14241;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 14242;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 14243;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 14244;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 14245;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 14246;
        public static final int MaterialButton_android_insetLeft = 14247;
        public static final int MaterialButton_android_insetRight = 14248;
        public static final int MaterialButton_android_insetTop = 14249;
        public static final int MaterialButton_android_insetBottom = 14250;
        public static final int MaterialButton_android_checkable = 14251;
        public static final int MaterialButton_backgroundTint = 14252;
        public static final int MaterialButton_backgroundTintMode = 14253;
        public static final int MaterialButton_cornerRadius = 14254;
        public static final int MaterialButton_elevation = 14255;
        public static final int MaterialButton_icon = 14256;
        public static final int MaterialButton_iconGravity = 14257;
        public static final int MaterialButton_iconPadding = 14258;
        public static final int MaterialButton_iconSize = 14259;
        public static final int MaterialButton_iconTint = 14260;
        public static final int MaterialButton_iconTintMode = 14261;
        public static final int MaterialButton_rippleColor = 14262;
        public static final int MaterialButton_shapeAppearance = 14263;
        public static final int MaterialButton_shapeAppearanceOverlay = 14264;
        /**
         * strokeColor occurs under three prefixes with three values: MaterialButton 14265,
         * MaterialCardView 14296 and PwdEditText 14408.
         */
        public static final int MaterialButton_strokeColor = 14265;
        /**
         * strokeWidth also differs by prefix. Here it is 14266, under MaterialCardView it is
         * 14297, and under PwdEditText it is 14410.
         */
        public static final int MaterialButton_strokeWidth = 14266;
        public static final int MaterialButtonToggleGroup_checkedButton = 14267;
        public static final int MaterialButtonToggleGroup_singleSelection = 14268;
        public static final int MaterialCalendar_android_windowFullscreen = 14269;
        public static final int MaterialCalendar_dayInvalidStyle = 14270;
        public static final int MaterialCalendar_daySelectedStyle = 14271;
        public static final int MaterialCalendar_dayStyle = 14272;
        public static final int MaterialCalendar_dayTodayStyle = 14273;
        public static final int MaterialCalendar_rangeFillColor = 14274;
        public static final int MaterialCalendar_yearSelectedStyle = 14275;
        public static final int MaterialCalendar_yearStyle = 14276;
        public static final int MaterialCalendar_yearTodayStyle = 14277;
        public static final int MaterialCalendarItem_android_insetLeft = 14278;
        public static final int MaterialCalendarItem_android_insetRight = 14279;
        public static final int MaterialCalendarItem_android_insetTop = 14280;
        public static final int MaterialCalendarItem_android_insetBottom = 14281;
        public static final int MaterialCalendarItem_itemFillColor = 14282;
        public static final int MaterialCalendarItem_itemShapeAppearance = 14283;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 14284;
        public static final int MaterialCalendarItem_itemStrokeColor = 14285;
        public static final int MaterialCalendarItem_itemStrokeWidth = 14286;
        public static final int MaterialCalendarItem_itemTextColor = 14287;
        public static final int MaterialCardView_android_checkable = 14288;
        public static final int MaterialCardView_cardForegroundColor = 14289;
        public static final int MaterialCardView_checkedIcon = 14290;
        public static final int MaterialCardView_checkedIconTint = 14291;
        public static final int MaterialCardView_rippleColor = 14292;
        public static final int MaterialCardView_shapeAppearance = 14293;
        public static final int MaterialCardView_shapeAppearanceOverlay = 14294;
        public static final int MaterialCardView_state_dragged = 14295;
        /**
         * Same suffix as MaterialButton_strokeColor, different value: 14296 against 14265.
         */
        public static final int MaterialCardView_strokeColor = 14296;
        public static final int MaterialCardView_strokeWidth = 14297;
        public static final int MaterialCheckBox_buttonTint = 14298;
        public static final int MaterialCheckBox_useMaterialThemeColors = 14299;
        public static final int MaterialHeader_mhPrimaryColor = 14300;
        public static final int MaterialHeader_mhScrollableWhenRefreshing = 14301;
        public static final int MaterialHeader_mhShadowColor = 14302;
        public static final int MaterialHeader_mhShadowRadius = 14303;
        public static final int MaterialHeader_mhShowBezierWave = 14304;
        public static final int MaterialRadioButton_useMaterialThemeColors = 14305;
        public static final int MaterialShape_shapeAppearance = 14306;
        public static final int MaterialShape_shapeAppearanceOverlay = 14307;
        public static final int MaterialTextAppearance_android_lineHeight = 14308;
        /**
         * The plain and android forms of lineHeight are separate constants: 14308 and 14309 here.
         * MaterialTextView repeats both under its own prefix as 14311 and 14312.
         */
        public static final int MaterialTextAppearance_lineHeight = 14309;
        public static final int MaterialTextView_android_textAppearance = 14310;
        public static final int MaterialTextView_android_lineHeight = 14311;
        public static final int MaterialTextView_lineHeight = 14312;
        public static final int MaxHeightScrollView_maxHeight = 14313;
        public static final int MenuGroup_android_enabled = 14314;
        public static final int MenuGroup_android_id = 14315;
        public static final int MenuGroup_android_visible = 14316;
        public static final int MenuGroup_android_menuCategory = 14317;
        public static final int MenuGroup_android_orderInCategory = 14318;
        public static final int MenuGroup_android_checkableBehavior = 14319;
        public static final int MenuItem_android_icon = 14320;
        public static final int MenuItem_android_enabled = 14321;
        public static final int MenuItem_android_id = 14322;
        public static final int MenuItem_android_checked = 14323;
        public static final int MenuItem_android_visible = 14324;
        public static final int MenuItem_android_menuCategory = 14325;
        public static final int MenuItem_android_orderInCategory = 14326;
        public static final int MenuItem_android_title = 14327;
        public static final int MenuItem_android_titleCondensed = 14328;
        public static final int MenuItem_android_alphabeticShortcut = 14329;
        public static final int MenuItem_android_numericShortcut = 14330;
        public static final int MenuItem_android_checkable = 14331;
        public static final int MenuItem_android_onClick = 14332;
        public static final int MenuItem_actionLayout = 14333;
        public static final int MenuItem_actionProviderClass = 14334;
        public static final int MenuItem_actionViewClass = 14335;
        public static final int MenuItem_alphabeticModifiers = 14336;
        public static final int MenuItem_contentDescription = 14337;
        public static final int MenuItem_iconTint = 14338;
        public static final int MenuItem_iconTintMode = 14339;
        public static final int MenuItem_numericModifiers = 14340;
        public static final int MenuItem_showAsAction = 14341;
        public static final int MenuItem_tooltipText = 14342;
        public static final int MenuView_android_windowAnimationStyle = 14343;
        public static final int MenuView_android_itemTextAppearance = 14344;
        public static final int MenuView_android_horizontalDivider = 14345;
        public static final int MenuView_android_verticalDivider = 14346;
        public static final int MenuView_android_headerBackground = 14347;
        public static final int MenuView_android_itemBackground = 14348;
        public static final int MenuView_android_itemIconDisabledAlpha = 14349;
        public static final int MenuView_preserveIconSpacing = 14350;
        public static final int MenuView_subMenuArrow = 14351;
        public static final int MountainSceneView_msvPrimaryColor = 14352;
        public static final int MountainSceneView_msvViewportHeight = 14353;
        public static final int NavigationView_android_background = 14354;
        public static final int NavigationView_android_fitsSystemWindows = 14355;
        public static final int NavigationView_android_maxWidth = 14356;
        public static final int NavigationView_elevation = 14357;
        public static final int NavigationView_headerLayout = 14358;
        public static final int NavigationView_itemBackground = 14359;
        public static final int NavigationView_itemHorizontalPadding = 14360;
        public static final int NavigationView_itemIconPadding = 14361;
        public static final int NavigationView_itemIconSize = 14362;
        public static final int NavigationView_itemIconTint = 14363;
        public static final int NavigationView_itemMaxLines = 14364;
        public static final int NavigationView_itemShapeAppearance = 14365;
        public static final int NavigationView_itemShapeAppearanceOverlay = 14366;
        public static final int NavigationView_itemShapeFillColor = 14367;
        public static final int NavigationView_itemShapeInsetBottom = 14368;
        public static final int NavigationView_itemShapeInsetEnd = 14369;
        public static final int NavigationView_itemShapeInsetStart = 14370;
        public static final int NavigationView_itemShapeInsetTop = 14371;
        public static final int NavigationView_itemTextAppearance = 14372;
        public static final int NavigationView_itemTextColor = 14373;
        public static final int NavigationView_menu = 14374;
        public static final int NiceImageView_border_color = 14375;
        public static final int NiceImageView_border_width = 14376;
        public static final int NiceImageView_corner_bottom_left_radius = 14377;
        public static final int NiceImageView_corner_bottom_right_radius = 14378;
        public static final int NiceImageView_corner_radius = 14379;
        public static final int NiceImageView_corner_top_left_radius = 14380;
        public static final int NiceImageView_corner_top_right_radius = 14381;
        public static final int NiceImageView_inner_border_color = 14382;
        public static final int NiceImageView_inner_border_width = 14383;
        public static final int NiceImageView_is_circle = 14384;
        public static final int NiceImageView_is_cover_src = 14385;
        public static final int NiceImageView_mask_color = 14386;
        public static final int PayMethodView_isAddCloudPay = 14387;
        /**
         * Every entry in this group shares the PercentLayout_Layout prefix, and they occupy 14388
         * to 14396. Nothing here uses a bare PercentLayout prefix.
         */
        public static final int PercentLayout_Layout_layout_heightPercent = 14388;
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 14389;
        public static final int PercentLayout_Layout_layout_marginEndPercent = 14390;
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 14391;
        public static final int PercentLayout_Layout_layout_marginPercent = 14392;
        public static final int PercentLayout_Layout_layout_marginRightPercent = 14393;
        public static final int PercentLayout_Layout_layout_marginStartPercent = 14394;
        public static final int PercentLayout_Layout_layout_marginTopPercent = 14395;
        public static final int PercentLayout_Layout_layout_widthPercent = 14396;
        public static final int PhoenixHeader_phAccentColor = 14397;
        public static final int PhoenixHeader_phPrimaryColor = 14398;
        public static final int PopupWindow_android_popupBackground = 14399;
        public static final int PopupWindow_android_popupAnimationStyle = 14400;
        public static final int PopupWindow_overlapAnchor = 14401;
        public static final int PopupWindowBackgroundState_state_above_anchor = 14402;
        public static final int PriceTagsView_price_text_color = 14403;
        public static final int PriceTagsView_price_text_size = 14404;
        public static final int PwdEditText_dotColor = 14405;
        public static final int PwdEditText_dotRadius = 14406;
        public static final int PwdEditText_pwdCount = 14407;
        /**
         * Same suffix as MaterialButton_strokeColor and MaterialCardView_strokeColor, but its own
         * value of 14408.
         */
        public static final int PwdEditText_strokeColor = 14408;
        public static final int PwdEditText_strokeRadius = 14409;
        public static final int PwdEditText_strokeWidth = 14410;
        public static final int PwdEditText_style = 14411;
        /**
         * Both QQWFlowLayout and FlowLayout hold spacing attributes under different names and
         * values. QQWFlowLayout uses hSpacing 14412 and vSpacing 14413. FlowLayout uses
         * itemSpacing 14141 and lineSpacing 14142.
         */
        public static final int QQWFlowLayout_hSpacing = 14412;
        public static final int QQWFlowLayout_vSpacing = 14413;
        public static final int RCAttrs_clip_background = 14414;
        public static final int RCAttrs_round_as_circle = 14415;
        public static final int RCAttrs_round_corner = 14416;
        /**
         * This is the highest value in the class, 14417. A new constant added without disturbing
         * the others has to take 14418 or above. Reusing a number already present would make two
         * names equal. Shifting the existing numbers would change values that compiled callers
         * already hold.
         */
        public static final int RCAttrs_round_corner_bottom_left = 14417;
    }

}
