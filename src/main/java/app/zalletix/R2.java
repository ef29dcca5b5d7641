/*
 * Holds integer identifiers for the app's resources as compile-time constants, split by resource
 * kind into eleven static nested classes: styleable, style, layout, id, drawable, dimen, color,
 * attr, bool, array and anim. There are no methods and no mutable state. Callers read a value such
 * as R2.layout.activity_pay and pass it to whatever API takes that kind of id. The value ranges of
 * the classes don't overlap, and they climb in the alphabetical order of the class names, from
 * anim at 1 up to styleable at 14417. Because every field is a constant variable, javac copies its
 * value into each class that reads it.
 */
package app.zalletix;

import androidx.annotation.LayoutRes;

/**
 * Declared final, so no class can extend it. No constructor is written, so Java supplies a public
 * no-argument one, but an R2 object would hold nothing because every member is a static nested
 * class. Those nested classes are static, so a constant is reached as R2.kind.name without any
 * instance. Changing a value here only reaches a dependent class after that class is recompiled,
 * because the old literal was copied into it at compile time.
 */
public final class R2 {




    /**
     * Nested classes that group resource identifier constants.
     */


    /**
     * Generated resource-id class R2. The nested constant classes color, bool and attr
     * map resource names to their integer ids.
     */


    public static final class styleable {
        /**
         * Each styleable field is a single int named Group_attribute. The values run without a gap
         * from 14072 on this line to 14417 on the last field, rising by one per line in
         * declaration order. The class declares no array field, only these single values. Being
         * consecutive, every value in this class is distinct, even where two groups use the same
         * attribute suffix.
         */
        public static final int DiscountGroup_itemDivide = 14072;
        public static final int DiscountPackage_bottom_line_height = 14073;
        public static final int DiscountPackage_isShowTitle = 14074;
        /**
         * The eight DrawerArrowToggle fields fill 14075 to 14082, with their suffixes in
         * alphabetical order. For example, DrawerArrowToggle_color is 14078, three past
         * arrowHeadLength at 14075, because barLength and arrowShaftLength come before it.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 14075;
        public static final int DrawerArrowToggle_arrowShaftLength = 14076;
        public static final int DrawerArrowToggle_barLength = 14077;
        public static final int DrawerArrowToggle_color = 14078;
        public static final int DrawerArrowToggle_drawableSize = 14079;
        public static final int DrawerArrowToggle_gapBetweenBars = 14080;
        public static final int DrawerArrowToggle_spinBars = 14081;
        public static final int DrawerArrowToggle_thickness = 14082;
        /**
         * DropBoxHeader_dhDrawable1, 2 and 3 get 14083, 14084 and 14085. The digit in each name
         * matches the step in its value only because the three fields are declared next to each
         * other; the value comes from position, not from the digit.
         */
        public static final int DropBoxHeader_dhDrawable1 = 14083;
        public static final int DropBoxHeader_dhDrawable2 = 14084;
        public static final int DropBoxHeader_dhDrawable3 = 14085;
        /**
         * ETextView and ExpandableTextView both have animDuration and maxCollapsedLines suffixes,
         * yet each group has its own value: 14087 against 14095, and 14094 against 14103. The
         * group prefix decides which constant a caller gets, so referencing the wrong group still
         * compiles but gives a different number.
         */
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
         * ExpandableTextView takes eleven values, 14095 to 14105. The group ends with textExpand,
         * and the next line moves straight on to a new group.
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
         * ExtendedFloatingActionButton_elevation at 14106, FloatingActionButton_elevation at 14127
         * and MaterialButton_elevation at 14255 are three separate constants. A shared suffix
         * never means a shared value in this class.
         */
        public static final int ExtendedFloatingActionButton_elevation = 14106;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 14107;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 14108;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 14109;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 14110;
        /**
         * The Behavior_Layout fields form their own group even though their names begin with the
         * ExtendedFloatingActionButton prefix. They still take the next values in the run, 14111
         * and 14112, directly after shrinkMotionSpec at 14110.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 14111;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 14112;
        /**
         * The FloatHeartViewAttr group runs from 14113 to 14123, eleven fields. The icon width,
         * height and src attributes appear twice, once with a float prefix and once with a tag
         * prefix, and each copy has its own value.
         */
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
        /**
         * FloatingActionButton fills 14124 to 14139, sixteen fields. Its backgroundTint at 14124
         * and MaterialButton_backgroundTint at 14252 are unrelated values despite the matching
         * suffix.
         */
        public static final int FloatingActionButton_backgroundTint = 14124;
        public static final int FloatingActionButton_backgroundTintMode = 14125;
        public static final int FloatingActionButton_borderWidth = 14126;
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
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is 14140.
         * ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide, further up, is 14111, so
         * the two behaviour groups can't be swapped for each other.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 14140;
        /**
         * FlowLayout's spacing attributes are 14141 and 14142. QQWFlowLayout, lower down, uses
         * hSpacing and vSpacing at 14412 and 14413 instead.
         */
        public static final int FlowLayout_itemSpacing = 14141;
        public static final int FlowLayout_lineSpacing = 14142;
        /**
         * FontFamily takes six values, 14143 to 14148. They are declared in alphabetical order of
         * the suffix, so fontProviderAuthority gets the lowest value.
         */
        public static final int FontFamily_fontProviderAuthority = 14143;
        public static final int FontFamily_fontProviderCerts = 14144;
        public static final int FontFamily_fontProviderFetchStrategy = 14145;
        public static final int FontFamily_fontProviderFetchTimeout = 14146;
        public static final int FontFamily_fontProviderPackage = 14147;
        public static final int FontFamily_fontProviderQuery = 14148;
        /**
         * In FontFamilyFont the five android_ entries come first and are not alphabetical: font,
         * fontWeight, fontStyle, ttcIndex, fontVariationSettings. Each has an unprefixed twin
         * further down, for example android_font 14149 with font 14154, and android_ttcIndex 14152
         * with ttcIndex 14158. The twins are distinct constants.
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
        /**
         * ForegroundLinearLayout takes 14159 to 14161. Its two android_ entries precede the
         * unprefixed foregroundInsidePadding, the same layout used by the other groups that mix
         * both kinds.
         */
        public static final int ForegroundLinearLayout_android_foreground = 14159;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 14160;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 14161;
        /**
         * FunGameHitBlockHeader has only two fields, 14162 and 14163. The next line starts
         * FunGameView, although both groups share the fgh prefix on their attribute names.
         */
        public static final int FunGameHitBlockHeader_fghBallSpeed = 14162;
        public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 14163;
        /**
         * FunGameView runs from 14164 to 14177, fourteen fields, in alphabetical order of the
         * suffix. That is why fghTextLoadingFailed at 14176 sits before fghTextLoadingFinished at
         * 14177.
         */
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
        /**
         * GestureLayout has three drawable attributes, 14178 to 14180, in alphabetical order:
         * bottom, left, right.
         */
        public static final int GestureLayout_bottomDrawable = 14178;
        public static final int GestureLayout_leftDrawable = 14179;
        public static final int GestureLayout_rightDrawable = 14180;
        /**
         * GradientColor holds twelve android_ fields, 14181 to 14192. They are not in alphabetical
         * order (startColor, endColor, type, centerX, and so on), so a field's value can't be
         * worked out from its name alone.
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
        /**
         * GradientColorItem's two fields, 14193 and 14194, follow directly after GradientColor's
         * last value.
         */
        public static final int GradientColorItem_android_color = 14193;
        public static final int GradientColorItem_android_offset = 14194;
        public static final int GroupTagView_tagBackground = 14195;
        public static final int GroupTagView_tagColor = 14196;
        /**
         * HomeTitleBar and LabelTextView both use the dk prefix on their attribute names. They are
         * separate groups, 14197 to 14198 and 14206 to 14208.
         */
        public static final int HomeTitleBar_dkIcon = 14197;
        public static final int HomeTitleBar_dkTitle = 14198;
        public static final int IconMeLayout_icon_drawable = 14199;
        public static final int IconMeLayout_icon_text = 14200;
        /**
         * InputView takes five values, 14201 to 14205, ordered hint, isPassword, maxLength,
         * showCode, title.
         */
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
         * LinearConstraintLayout_android_orientation at 14210 and
         * LinearLayoutCompat_android_orientation at 14212 refer to the same attribute name under
         * two groups, and each group has its own value.
         */
        public static final int LinearConstraintLayout_android_orientation = 14210;
        /**
         * LinearLayoutCompat fills 14211 to 14219. Its five android_ entries come before the four
         * unprefixed ones, and the android_ entries are not alphabetical.
         */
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
         * LinearLayoutCompat_Layout is a separate group of four, 14220 to 14223, holding the
         * layout_ attributes for children rather than the container's own.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 14220;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 14221;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 14222;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 14223;
        /**
         * ListPopupWindow's two offsets take 14224 and 14225, horizontal before vertical.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 14224;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 14225;
        /**
         * LottieAnimationView has twelve fields, 14226 to 14237, in alphabetical order of the
         * lottie_ suffix.
         */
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
        /**
         * MaterialAlertDialog's four background insets take 14238 to 14241 in alphabetical order:
         * Bottom, End, Start, Top.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 14238;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 14239;
        public static final int MaterialAlertDialog_backgroundInsetStart = 14240;
        public static final int MaterialAlertDialog_backgroundInsetTop = 14241;
        /**
         * MaterialAlertDialogTheme is a separate five-field group, 14242 to 14246, even though its
         * prefix starts with MaterialAlertDialog.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 14242;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 14243;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 14244;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 14245;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 14246;
        /**
         * MaterialButton is the largest run in this stretch, twenty fields from 14247 to 14266.
         * Its five android_ entries come first and keep a non-alphabetical order (insetLeft,
         * insetRight, insetTop, insetBottom, checkable).
         */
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
         * MaterialButton_strokeColor is 14265, MaterialCardView_strokeColor is 14296 and
         * PwdEditText_strokeColor is 14408. The same suffix appears in three groups with three
         * values.
         */
        public static final int MaterialButton_strokeColor = 14265;
        public static final int MaterialButton_strokeWidth = 14266;
        /**
         * MaterialButtonToggleGroup takes only 14267 and 14268.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 14267;
        public static final int MaterialButtonToggleGroup_singleSelection = 14268;
        /**
         * MaterialCalendar's nine fields run from 14269 to 14277, with android_windowFullscreen
         * first and the day and year styles after it.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 14269;
        public static final int MaterialCalendar_dayInvalidStyle = 14270;
        public static final int MaterialCalendar_daySelectedStyle = 14271;
        public static final int MaterialCalendar_dayStyle = 14272;
        public static final int MaterialCalendar_dayTodayStyle = 14273;
        public static final int MaterialCalendar_rangeFillColor = 14274;
        public static final int MaterialCalendar_yearSelectedStyle = 14275;
        public static final int MaterialCalendar_yearStyle = 14276;
        public static final int MaterialCalendar_yearTodayStyle = 14277;
        /**
         * MaterialCalendarItem's android_inset fields are 14278 to 14281, separate from
         * MaterialButton's android_inset fields at 14247 to 14250, even though the four names
         * after the prefix match.
         */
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
        /**
         * MaterialCardView fills ten values, 14288 to 14297.
         */
        public static final int MaterialCardView_android_checkable = 14288;
        public static final int MaterialCardView_cardForegroundColor = 14289;
        public static final int MaterialCardView_checkedIcon = 14290;
        public static final int MaterialCardView_checkedIconTint = 14291;
        public static final int MaterialCardView_rippleColor = 14292;
        public static final int MaterialCardView_shapeAppearance = 14293;
        public static final int MaterialCardView_shapeAppearanceOverlay = 14294;
        public static final int MaterialCardView_state_dragged = 14295;
        public static final int MaterialCardView_strokeColor = 14296;
        public static final int MaterialCardView_strokeWidth = 14297;
        /**
         * MaterialCheckBox_useMaterialThemeColors is 14299 and
         * MaterialRadioButton_useMaterialThemeColors is 14305, so each widget group keeps its own
         * value for the same attribute name.
         */
        public static final int MaterialCheckBox_buttonTint = 14298;
        public static final int MaterialCheckBox_useMaterialThemeColors = 14299;
        /**
         * MaterialHeader takes five values, 14300 to 14304, with all suffixes starting mh.
         */
        public static final int MaterialHeader_mhPrimaryColor = 14300;
        public static final int MaterialHeader_mhScrollableWhenRefreshing = 14301;
        public static final int MaterialHeader_mhShadowColor = 14302;
        public static final int MaterialHeader_mhShadowRadius = 14303;
        public static final int MaterialHeader_mhShowBezierWave = 14304;
        public static final int MaterialRadioButton_useMaterialThemeColors = 14305;
        /**
         * MaterialShape's two shape attributes are 14306 and 14307. MaterialButton,
         * MaterialCardView and FloatingActionButton each have their own shapeAppearance and
         * shapeAppearanceOverlay with different values.
         */
        public static final int MaterialShape_shapeAppearance = 14306;
        public static final int MaterialShape_shapeAppearanceOverlay = 14307;
        /**
         * lineHeight appears as both an android_ field and a plain field here (14308, 14309) and
         * again under MaterialTextView (14311, 14312). Four distinct constants share the one
         * attribute name.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 14308;
        public static final int MaterialTextAppearance_lineHeight = 14309;
        public static final int MaterialTextView_android_textAppearance = 14310;
        public static final int MaterialTextView_android_lineHeight = 14311;
        public static final int MaterialTextView_lineHeight = 14312;
        /**
         * MaxHeightScrollView has a single field, 14313.
         */
        public static final int MaxHeightScrollView_maxHeight = 14313;
        /**
         * MenuGroup takes six android_ fields, 14314 to 14319, none unprefixed.
         */
        public static final int MenuGroup_android_enabled = 14314;
        public static final int MenuGroup_android_id = 14315;
        public static final int MenuGroup_android_visible = 14316;
        public static final int MenuGroup_android_menuCategory = 14317;
        public static final int MenuGroup_android_orderInCategory = 14318;
        public static final int MenuGroup_android_checkableBehavior = 14319;
        /**
         * MenuItem is twenty-three fields, 14320 to 14342. The thirteen android_ entries come
         * first, then the ten unprefixed ones, alphabetical from actionLayout to tooltipText.
         */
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
        /**
         * MenuView's seven android_ fields, 14343 to 14349, are followed by preserveIconSpacing
         * and subMenuArrow at 14350 and 14351.
         */
        public static final int MenuView_android_windowAnimationStyle = 14343;
        public static final int MenuView_android_itemTextAppearance = 14344;
        public static final int MenuView_android_horizontalDivider = 14345;
        public static final int MenuView_android_verticalDivider = 14346;
        public static final int MenuView_android_headerBackground = 14347;
        public static final int MenuView_android_itemBackground = 14348;
        public static final int MenuView_android_itemIconDisabledAlpha = 14349;
        public static final int MenuView_preserveIconSpacing = 14350;
        public static final int MenuView_subMenuArrow = 14351;
        /**
         * MountainSceneView takes 14352 and 14353, with the msv prefix on its suffixes.
         */
        public static final int MountainSceneView_msvPrimaryColor = 14352;
        public static final int MountainSceneView_msvViewportHeight = 14353;
        /**
         * NavigationView spans twenty-one values, 14354 to 14374, from android_background to menu.
         */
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
        /**
         * NiceImageView takes twelve values, 14375 to 14386. Its names use snake case, and they
         * sort alphabetically by suffix, from border_color to mask_color.
         */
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
        /**
         * PayMethodView has one field, 14387.
         */
        public static final int PayMethodView_isAddCloudPay = 14387;
        /**
         * PercentLayout_Layout holds nine percent attributes, 14388 to 14396, alphabetical from
         * heightPercent to widthPercent.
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
        /**
         * PhoenixHeader's two colours take 14397 and 14398, accent before primary.
         */
        public static final int PhoenixHeader_phAccentColor = 14397;
        public static final int PhoenixHeader_phPrimaryColor = 14398;
        /**
         * PopupWindow takes 14399 to 14401. PopupWindowBackgroundState at 14402 is its own
         * one-field group.
         */
        public static final int PopupWindow_android_popupBackground = 14399;
        public static final int PopupWindow_android_popupAnimationStyle = 14400;
        public static final int PopupWindow_overlapAnchor = 14401;
        public static final int PopupWindowBackgroundState_state_above_anchor = 14402;
        /**
         * PriceTagsView has two fields, 14403 and 14404.
         */
        public static final int PriceTagsView_price_text_color = 14403;
        public static final int PriceTagsView_price_text_size = 14404;
        /**
         * PwdEditText fills seven values, 14405 to 14411. PwdEditText_style is just another int
         * here, unrelated to the nested class R2.style.
         */
        public static final int PwdEditText_dotColor = 14405;
        public static final int PwdEditText_dotRadius = 14406;
        public static final int PwdEditText_pwdCount = 14407;
        public static final int PwdEditText_strokeColor = 14408;
        public static final int PwdEditText_strokeRadius = 14409;
        public static final int PwdEditText_strokeWidth = 14410;
        public static final int PwdEditText_style = 14411;
        /**
         * QQWFlowLayout's two spacing fields are 14412 and 14413. They are kept apart from
         * FlowLayout's itemSpacing and lineSpacing near the top of this class.
         */
        public static final int QQWFlowLayout_hSpacing = 14412;
        public static final int QQWFlowLayout_vSpacing = 14413;
        /**
         * RCAttrs closes the class with four fields, 14414 to 14417. The last of them,
         * round_corner_bottom_left at 14417, is the largest value anywhere in R2.
         */
        public static final int RCAttrs_clip_background = 14414;
        public static final int RCAttrs_round_as_circle = 14415;
        public static final int RCAttrs_round_corner = 14416;
        public static final int RCAttrs_round_corner_bottom_left = 14417;
    }

    /**
     * Style values are written in hex. 0x00003312 on the first field is 13074, and 0x0000346e on
     * the last is 13422, so every style sits above every layout value and below styleable's 14072.
     * Leading zeros in a hex literal don't change its value.
     */
    public static final class style {
        public static final int Theme_AppCompat_Dialog_MinWidth=0x00003312;
        public static final int Theme_AppCompat_Light=0x00003314;
        public static final int Theme_AppCompat_Light_DarkActionBar=0x00003315;
        public static final int Theme_AppCompat_Light_Dialog=0x00003316;
        /**
         * Declaration order and value order disagree here. Theme_AppCompat_Light_DialogWhenLarge
         * is 0x3319, but the two Dialog_ fields declared after it are 0x3317 and 0x3318.
         * Neighbouring lines need not hold neighbouring values, so no code should step from one
         * style to the next by adding one.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge=0x00003319;
        public static final int Theme_AppCompat_Light_Dialog_Alert=0x00003317;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x00003318;
        public static final int Theme_AppCompat_Light_NoActionBar=0x0000331a;
        public static final int Theme_AppCompat_NoActionBar=0x0000331b;
        /**
         * The Theme_Design entries run 0x331c to 0x3321 in declaration order, six consecutive
         * values.
         */
        public static final int Theme_Design=0x0000331c;
        public static final int Theme_Design_BottomSheetDialog=0x0000331d;
        public static final int Theme_Design_Light=0x0000331e;
        public static final int Theme_Design_Light_BottomSheetDialog=0x0000331f;
        public static final int Theme_Design_Light_NoActionBar=0x00003320;
        public static final int Theme_Design_NoActionBar=0x00003321;
        /**
         * Theme_MaterialComponents starts at 0x3322, and the MaterialComponents themes continue to
         * 0x3352. Inside that range the DialogWhenLarge fields again sit out of step with their
         * neighbours.
         */
        public static final int Theme_MaterialComponents=0x00003322;
        public static final int Theme_MaterialComponents_BottomSheetDialog=0x00003323;
        public static final int Theme_MaterialComponents_Bridge=0x00003324;
        public static final int Theme_MaterialComponents_CompactMenu=0x00003325;
        public static final int Theme_MaterialComponents_DayNight=0x00003326;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=0x00003327;
        public static final int Theme_MaterialComponents_DayNight_Bridge=0x00003328;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar=0x00003329;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=0x0000332a;
        public static final int Theme_MaterialComponents_DayNight_Dialog=0x0000332b;
        /**
         * Theme_MaterialComponents_DayNight_DialogWhenLarge is 0x3333. The seven DayNight_Dialog_
         * fields declared after it hold the lower values 0x332c to 0x3332.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=0x00003333;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=0x0000332c;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=0x0000332d;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=0x0000332e;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=0x0000332f;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=0x00003330;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=0x00003331;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=0x00003332;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar=0x00003334;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=0x00003335;
        public static final int Theme_MaterialComponents_Dialog=0x00003336;
        /**
         * Theme_MaterialComponents_DialogWhenLarge is 0x333e, above the six Dialog_ fields that
         * follow it (0x3337 to 0x333d). This is the same pattern as the AppCompat and DayNight
         * groups.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge=0x0000333e;
        public static final int Theme_MaterialComponents_Dialog_Alert=0x00003337;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=0x00003338;
        public static final int Theme_MaterialComponents_Dialog_Bridge=0x00003339;
        public static final int Theme_MaterialComponents_Dialog_FixedSize=0x0000333a;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=0x0000333b;
        public static final int Theme_MaterialComponents_Dialog_MinWidth=0x0000333c;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=0x0000333d;
        public static final int Theme_MaterialComponents_Light=0x0000333f;
        public static final int Theme_MaterialComponents_Light_BarSize=0x00003340;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x00003341;
        public static final int Theme_MaterialComponents_Light_Bridge=0x00003342;
        public static final int Theme_MaterialComponents_Light_DarkActionBar=0x00003343;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x00003344;
        public static final int Theme_MaterialComponents_Light_Dialog=0x00003345;
        /**
         * Theme_MaterialComponents_Light_DialogWhenLarge is 0x334d, while the Light_Dialog_ fields
         * below it run from 0x3346 to 0x334c.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x0000334d;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x00003346;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=0x00003347;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge=0x00003348;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=0x00003349;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=0x0000334a;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x0000334b;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=0x0000334c;
        public static final int Theme_MaterialComponents_Light_LargeTouch=0x0000334e;
        public static final int Theme_MaterialComponents_Light_NoActionBar=0x0000334f;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x00003350;
        public static final int Theme_MaterialComponents_NoActionBar=0x00003351;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x00003352;
        /**
         * Theme_UMDefault is 0x3353. The next field, Theme_dialog, jumps to 0x3381, so the hex
         * values in this class are not one unbroken run.
         */
        public static final int Theme_UMDefault=0x00003353;
        public static final int Theme_dialog=0x00003381;
        public static final int UPushNotifyActivity=0x00003382;
        public static final int VerticalInnerSolidLine=0x00003383;
        public static final int VerticalSortSolidLine=0x00003384;
        /**
         * The Widget_ styles start at 0x3385 with the AppCompat action bar entries and carry on
         * through the Design and MaterialComponents widgets to 0x3436.
         */
        public static final int Widget_AppCompat_ActionBar=0x00003385;
        public static final int Widget_AppCompat_ActionBar_Solid=0x00003386;
        public static final int Widget_AppCompat_ActionBar_TabBar=0x00003387;
        public static final int Widget_AppCompat_ActionBar_TabText=0x00003388;
        public static final int Widget_AppCompat_ActionBar_TabView=0x00003389;
        public static final int Widget_AppCompat_ActionButton=0x0000338a;
        public static final int Widget_AppCompat_ActionButton_CloseMode=0x0000338b;
        public static final int Widget_AppCompat_ActionButton_Overflow=0x0000338c;
        public static final int Widget_AppCompat_ActionMode=0x0000338d;
        public static final int Widget_AppCompat_ActivityChooserView=0x0000338e;
        public static final int Widget_AppCompat_AutoCompleteTextView=0x0000338f;
        public static final int Widget_AppCompat_Button=0x00003390;
        /**
         * Widget_AppCompat_ButtonBar is 0x3396 and ButtonBar_AlertDialog is 0x3397, yet both are
         * declared before the Button_ variants at 0x3391 to 0x3395.
         */
        public static final int Widget_AppCompat_ButtonBar=0x00003396;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x00003397;
        public static final int Widget_AppCompat_Button_Borderless=0x00003391;
        public static final int Widget_AppCompat_Button_Borderless_Colored=0x00003392;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x00003393;
        public static final int Widget_AppCompat_Button_Colored=0x00003394;
        public static final int Widget_AppCompat_Button_Small=0x00003395;
        public static final int Widget_AppCompat_CompoundButton_CheckBox=0x00003398;
        public static final int Widget_AppCompat_CompoundButton_RadioButton=0x00003399;
        public static final int Widget_AppCompat_CompoundButton_Switch=0x0000339a;
        public static final int Widget_AppCompat_DrawerArrowToggle=0x0000339b;
        public static final int Widget_AppCompat_DropDownItem_Spinner=0x0000339c;
        public static final int Widget_AppCompat_EditText=0x0000339d;
        public static final int Widget_AppCompat_ImageButton=0x0000339e;
        /**
         * The Widget_AppCompat_Light_ entries take 0x339f to 0x33b4 in declaration order. Each
         * pairs with a non-Light field of the same suffix that holds a different value, for
         * example Widget_AppCompat_ActionBar at 0x3385 against Widget_AppCompat_Light_ActionBar at
         * 0x339f.
         */
        public static final int Widget_AppCompat_Light_ActionBar=0x0000339f;
        public static final int Widget_AppCompat_Light_ActionBar_Solid=0x000033a0;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x000033a1;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x000033a2;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x000033a3;
        public static final int Widget_AppCompat_Light_ActionBar_TabText=0x000033a4;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x000033a5;
        public static final int Widget_AppCompat_Light_ActionBar_TabView=0x000033a6;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x000033a7;
        public static final int Widget_AppCompat_Light_ActionButton=0x000033a8;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x000033a9;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x000033aa;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x000033ab;
        public static final int Widget_AppCompat_Light_ActivityChooserView=0x000033ac;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x000033ad;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x000033ae;
        public static final int Widget_AppCompat_Light_ListPopupWindow=0x000033af;
        public static final int Widget_AppCompat_Light_ListView_DropDown=0x000033b0;
        public static final int Widget_AppCompat_Light_PopupMenu=0x000033b1;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x000033b2;
        public static final int Widget_AppCompat_Light_SearchView=0x000033b3;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x000033b4;
        public static final int Widget_AppCompat_ListMenuView=0x000033b5;
        public static final int Widget_AppCompat_ListPopupWindow=0x000033b6;
        public static final int Widget_AppCompat_ListView=0x000033b7;
        public static final int Widget_AppCompat_ListView_DropDown=0x000033b8;
        public static final int Widget_AppCompat_ListView_Menu=0x000033b9;
        public static final int Widget_AppCompat_PopupMenu=0x000033ba;
        public static final int Widget_AppCompat_PopupMenu_Overflow=0x000033bb;
        public static final int Widget_AppCompat_PopupWindow=0x000033bc;
        public static final int Widget_AppCompat_ProgressBar=0x000033bd;
        public static final int Widget_AppCompat_ProgressBar_Horizontal=0x000033be;
        public static final int Widget_AppCompat_RatingBar=0x000033bf;
        public static final int Widget_AppCompat_RatingBar_Indicator=0x000033c0;
        public static final int Widget_AppCompat_RatingBar_Small=0x000033c1;
        public static final int Widget_AppCompat_SearchView=0x000033c2;
        public static final int Widget_AppCompat_SearchView_ActionBar=0x000033c3;
        public static final int Widget_AppCompat_SeekBar=0x000033c4;
        public static final int Widget_AppCompat_SeekBar_Discrete=0x000033c5;
        public static final int Widget_AppCompat_Spinner=0x000033c6;
        public static final int Widget_AppCompat_Spinner_DropDown=0x000033c7;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x000033c8;
        public static final int Widget_AppCompat_Spinner_Underlined=0x000033c9;
        public static final int Widget_AppCompat_TextView=0x000033ca;
        public static final int Widget_AppCompat_TextView_SpinnerItem=0x000033cb;
        public static final int Widget_AppCompat_Toolbar=0x000033cc;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x000033cd;
        public static final int Widget_Compat_NotificationActionContainer=0x000033ce;
        public static final int Widget_Compat_NotificationActionText=0x000033cf;
        /**
         * Widget_Design_ fills 0x33d0 to 0x33d9, ten consecutive values, one per line.
         */
        public static final int Widget_Design_AppBarLayout=0x000033d0;
        public static final int Widget_Design_BottomNavigationView=0x000033d1;
        public static final int Widget_Design_BottomSheet_Modal=0x000033d2;
        public static final int Widget_Design_CollapsingToolbar=0x000033d3;
        public static final int Widget_Design_FloatingActionButton=0x000033d4;
        public static final int Widget_Design_NavigationView=0x000033d5;
        public static final int Widget_Design_ScrimInsetsFrameLayout=0x000033d6;
        public static final int Widget_Design_Snackbar=0x000033d7;
        public static final int Widget_Design_TabLayout=0x000033d8;
        public static final int Widget_Design_TextInputLayout=0x000033d9;
        public static final int Widget_MaterialComponents_ActionBar_Primary=0x000033da;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=0x000033db;
        public static final int Widget_MaterialComponents_ActionBar_Solid=0x000033dc;
        public static final int Widget_MaterialComponents_ActionBar_Surface=0x000033dd;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary=0x000033de;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=0x000033df;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface=0x000033e0;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=0x000033e1;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x000033e2;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x000033e3;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x000033e4;
        public static final int Widget_MaterialComponents_Badge=0x000033e5;
        public static final int Widget_MaterialComponents_BottomAppBar=0x000033e6;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x000033e7;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=0x000033e8;
        public static final int Widget_MaterialComponents_BottomNavigationView=0x000033e9;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x000033ea;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=0x000033eb;
        public static final int Widget_MaterialComponents_BottomSheet=0x000033ec;
        public static final int Widget_MaterialComponents_BottomSheet_Modal=0x000033ed;
        public static final int Widget_MaterialComponents_Button=0x000033ee;
        public static final int Widget_MaterialComponents_Button_Icon=0x000033ef;
        public static final int Widget_MaterialComponents_Button_OutlinedButton=0x000033f0;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x000033f1;
        public static final int Widget_MaterialComponents_Button_TextButton=0x000033f2;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x000033f3;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=0x000033f4;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x000033f5;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x000033f6;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=0x000033f7;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x000033f8;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x000033f9;
        public static final int Widget_MaterialComponents_CardView=0x000033fa;
        public static final int Widget_MaterialComponents_CheckedTextView=0x000033fb;
        /**
         * Widget_MaterialComponents_ChipGroup is 0x3400, but the four Chip_ fields declared after
         * it hold 0x33fc to 0x33ff. This is another case where position in the source doesn't
         * predict the value.
         */
        public static final int Widget_MaterialComponents_ChipGroup=0x00003400;
        public static final int Widget_MaterialComponents_Chip_Action=0x000033fc;
        public static final int Widget_MaterialComponents_Chip_Choice=0x000033fd;
        public static final int Widget_MaterialComponents_Chip_Entry=0x000033fe;
        public static final int Widget_MaterialComponents_Chip_Filter=0x000033ff;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox=0x00003401;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton=0x00003402;
        public static final int Widget_MaterialComponents_CompoundButton_Switch=0x00003403;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=0x00003404;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=0x00003405;
        public static final int Widget_MaterialComponents_FloatingActionButton=0x00003406;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid=0x00003407;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=0x00003408;
        public static final int Widget_MaterialComponents_MaterialCalendar=0x00003409;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day=0x0000340a;
        /**
         * Widget_MaterialComponents_MaterialCalendar_DayTextView is 0x340e, while the three Day_
         * fields after it are 0x340b to 0x340d.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=0x0000340e;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=0x0000340b;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x0000340c;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=0x0000340d;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=0x0000340f;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=0x00003410;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=0x00003411;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=0x00003412;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=0x00003413;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=0x00003414;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=0x00003415;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x00003416;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item=0x00003417;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year=0x00003418;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=0x00003419;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=0x0000341a;
        public static final int Widget_MaterialComponents_NavigationView=0x0000341b;
        public static final int Widget_MaterialComponents_PopupMenu=0x0000341c;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=0x0000341d;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x0000341e;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow=0x0000341f;
        public static final int Widget_MaterialComponents_Snackbar=0x00003420;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x00003421;
        public static final int Widget_MaterialComponents_TabLayout=0x00003422;
        public static final int Widget_MaterialComponents_TabLayout_Colored=0x00003423;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=0x00003424;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x00003425;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x00003426;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x00003427;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x00003428;
        /**
         * The eight TextInputLayout styles run from 0x3429 to 0x3430, alternating FilledBox and
         * OutlinedBox with Dense and ExposedDropdownMenu variants.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x00003429;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x0000342a;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=0x0000342b;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=0x0000342c;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x0000342d;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x0000342e;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=0x0000342f;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=0x00003430;
        public static final int Widget_MaterialComponents_TextView=0x00003431;
        public static final int Widget_MaterialComponents_Toolbar=0x00003432;
        public static final int Widget_MaterialComponents_Toolbar_Primary=0x00003433;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=0x00003434;
        public static final int Widget_MaterialComponents_Toolbar_Surface=0x00003435;
        public static final int Widget_Support_CoordinatorLayout=0x00003436;
        public static final int WindowStyle=0x00003437;
        /**
         * Lower-case names begin here at 0x3438, straight after WindowStyle at 0x3437. Every
         * capitalised style name above has a smaller value than every lower-case one below.
         */
        public static final int active_tags=0x00003438;
        public static final int alipayBack=0x00003439;
        public static final int blockDialog=0x0000343a;
        public static final int chinaums_scrollbar_style=0x0000343b;
        public static final int concealTitle=0x0000343c;
        public static final int custom_dialog2=0x0000343d;
        public static final int dialog_anim_bottom=0x0000343e;
        public static final int dialog_anim_left=0x0000343f;
        public static final int dialog_anim_right=0x00003440;
        public static final int dialog_anim_top=0x00003441;
        public static final int dialog_animation=0x00003442;
        public static final int dialog_bottom=0x00003443;
        public static final int dialog_common=0x00003444;
        public static final int dialog_zoom=0x00003445;
        public static final int filling_11dp=0x00003446;
        public static final int filling_5dp=0x00003447;
        public static final int formBackground=0x00003448;
        public static final int formTextView=0x00003449;
        public static final int formWidget=0x0000344a;
        public static final int horizontal_light_thin_divider=0x0000344b;
        public static final int jz_popup_toast_anim=0x0000344c;
        public static final int jz_style_dialog_progress=0x0000344d;
        public static final int lineBetweenWidget=0x0000344e;
        public static final int line_e0=0x0000344f;
        public static final int line_f5=0x00003450;
        public static final int myTransparent=0x00003451;
        public static final int picker_view_scale_anim=0x00003452;
        public static final int picker_view_slide_anim=0x00003453;
        /**
         * picture_default_style is 0x3454 and picture_alert_dialog is 0x3455. The values follow
         * declaration order here, not alphabetical order, so the name is no guide to the number.
         */
        public static final int picture_default_style=0x00003454;
        public static final int picture_alert_dialog=0x00003455;
        public static final int rc_ac_file_manager_image_style=0x00003456;
        public static final int rc_ac_file_manager_line=0x00003457;
        public static final int rc_ac_file_manager_style=0x00003458;
        public static final int rc_ac_file_manager_title=0x00003459;
        /**
         * rc_cs_rating_bar and rc_pb_file_download_progress, with the four rc_ac_ entries above
         * them, take 0x3456 to 0x345b in declaration order.
         */
        public static final int rc_cs_rating_bar=0x0000345a;
        public static final int rc_pb_file_download_progress=0x0000345b;
        public static final int rule_content=0x0000345c;
        public static final int rule_title=0x0000345d;
        public static final int text_style_answer=0x0000345e;
        public static final int text_style_question=0x0000345f;
        public static final int thedialog=0x00003460;
        public static final int title_style=0x00003461;
        public static final int tmu_Bubble_TextAppearance_Dark=0x00003462;
        public static final int tmu_Bubble_TextAppearance_Light=0x00003463;
        public static final int tmu_ClusterIcon_TextAppearance=0x00003464;
        public static final int ucrop_ImageViewWidgetIcon=0x00003465;
        public static final int ucrop_TextViewCropAspectRatio=0x00003466;
        public static final int ucrop_TextViewWidgetText=0x00003467;
        public static final int ucrop_WrapperIconState=0x00003468;
        public static final int ucrop_WrapperRotateButton=0x00003469;
        public static final int umeng_socialize_popup_dialog=0x0000346a;
        public static final int umsDialogStyle=0x0000346b;
        public static final int umsLoadingDialogTransparentBGStyle=0x0000346c;
        public static final int vertical_light_thin_divider=0x0000346d;
        /**
         * zxing_CaptureTheme at 0x346e is the last and largest style value.
         */
        public static final int zxing_CaptureTheme=0x0000346e;
    }

    public static final class layout {
    /**
     * activity_order_search is the first layout at 9814. The activity_ entries continue to
     * activity_wxpay_entry at 9891, seventy-eight fields.
     */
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

    /**
     * activity_web_customer_service (9881) and activity_web_h5 (9882) come before activity_webview
     * (9883). An underscore sorts below a lower-case letter, so the order follows the names
     * character by character.
     */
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
     * After the activity_ block, the names are no longer grouped by one prefix. amu_text_bubble at
     * 9892, banner at 9893 and base_ layouts at 9894 to 9898 follow in alphabetical order.
     */
    @LayoutRes
    public static final int amu_text_bubble = 9892;

    /**
     * R2.layout.banner (9893) and R2.id.banner (0x1542, which is 5442) are different constants.
     * The class a caller names, not the field name, decides which value it gets.
     */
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

    /**
     * The chuck_ layouts take six consecutive values, 9899 to 9904.
     */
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

    /**
     * R2.layout.conversation is 9906, while R2.id.conversation is 0x1685 (5765). As with banner,
     * the same name in two classes means two different values.
     */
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

    /**
     * The design_ layouts fill 9921 to 9935, fifteen fields, ending with the start and end icon
     * layouts for text input.
     */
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

    /**
     * The dialog_ layouts span 9936 to 10042, one hundred and seven fields, in alphabetical order
     * of their names.
     */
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
     * dialog_pickup_code is the first layout to reach 10000. The previous field,
     * dialog_pickpeopleinfo, is 9999, so the run continues unbroken across the change in digit
     * count.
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

    /**
     * discounts at 10043 sits between the dialog_ and dk_ blocks, following plain alphabetical
     * order.
     */
    @LayoutRes
    public static final int discounts = 10043;

    /**
     * The dk_ layouts fill 10044 to 10140, ninety-seven fields. Within them, dk_dialog_,
     * dk_float_, dk_fragment_, dk_item_ and dk_view_ names follow one another alphabetically.
     */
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

    /**
     * drag_view and earnest_layout at 10141 and 10142 come between the dk_ block and the empty_
     * block.
     */
    @LayoutRes
    public static final int drag_view = 10141;

    @LayoutRes
    public static final int earnest_layout = 10142;

    /**
     * The empty_ layouts take nine values, 10143 to 10151, ending with empty_view.
     */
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

    /**
     * The fragment_ layouts run from 10163 to 10226, sixty-four fields, from
     * fragment_active_cut_price to fragment_yet_center.
     */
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

    /**
     * head_city_list_dialog at 10231 is not part of the header_ block that starts on the next
     * field. header_ fills 10232 to 10248, seventeen fields.
     */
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

    /**
     * include_ layouts take fifteen values, 10250 to 10264. The name order puts
     * include_build_address first and include_verify last.
     */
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

    /**
     * The item_ layouts begin at 10265 and run to the end of the class.
     */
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
     * item_active_poi_list_keyword at 10273 is the largest layout value. It follows
     * item_active_poi_list at 10272 because the longer name sorts after its own prefix.
     */
    @LayoutRes
    public static final int item_active_poi_list_keyword = 10273;
    }

    /**
     * View ids come in three parts: one lone field on the next line, a hex run from 0x14bb to
     * 0x16d7 (5307 to 5847), and a decimal run from 9380 to 9619. The whole class stays below
     * layout's first value of 9814 and above drawable's last value of 2760.
     */
    public static final class id {
    /**
     * The field is named id, like its class, which Java allows; it is reached as R2.id.id. Its
     * value 0x1879 (6265) is higher than every value in the hex run that follows, so the class
     * does not rise from its first line to its last.
     */
    public static final int id=0x1879;
    /**
     * The hex run starts here at 0x14bb and rises by one per line for 541 fields, ending at
     * decode_failed (0x16d7). Its names are in ASCII order: a capital letter sorts before an
     * underscore, and an underscore before a lower-case letter.
     */
    public static final int action0=0x14bb;
    public static final int action_bar=0x14bc;
    public static final int action_bar_activity_content=0x14bd;
    public static final int action_bar_container=0x14be;
    public static final int action_bar_root=0x14bf;
    public static final int action_bar_spinner=0x14c0;
    public static final int action_bar_subtitle=0x14c1;
    public static final int action_bar_title=0x14c2;
    public static final int action_container=0x14c3;
    public static final int action_context_bar=0x14c4;
    public static final int action_divider=0x14c5;
    public static final int action_image=0x14c6;
    public static final int action_menu_divider=0x14c7;
    public static final int action_menu_presenter=0x14c8;
    public static final int action_mode_bar=0x14c9;
    public static final int action_mode_bar_stub=0x14ca;
    public static final int action_mode_close_button=0x14cb;
    public static final int action_text=0x14cc;
    public static final int action_view=0x14cd;
    public static final int actions=0x14ce;
    public static final int activeDesc=0x14cf;
    public static final int activeIcon=0x14d0;
    public static final int activeLayout=0x14d1;
    public static final int activeTag=0x14d2;
    /**
     * activeTime (0x14d3) and active_time (0x14d4) differ only by camel case against underscore,
     * and Java treats them as two fields with two values. Mixing them up compiles silently.
     */
    public static final int activeTime=0x14d3;
    public static final int active_time=0x14d4;
    public static final int active_view=0x14d5;
    public static final int activity=0x14d6;
    public static final int activityNoStart=0x14d7;
    public static final int activity_address_rl=0x14d8;
    public static final int activity_address_search_recycler=0x14d9;
    public static final int activity_chooser_view_content=0x14da;
    public static final int activity_order_rl=0x14db;
    /**
     * add at 0x14dc and add_ at 0x14e0 are distinct fields. Three other ids, addCommodityToCart,
     * addOrSubLayout and addSubLayout, come between them in ASCII order.
     */
    public static final int add=0x14dc;
    public static final int addCommodityToCart=0x14dd;
    public static final int addOrSubLayout=0x14de;
    public static final int addSubLayout=0x14df;
    public static final int add_=0x14e0;
    public static final int address=0x14e1;
    public static final int addressCut=0x14e2;
    public static final int addressSuggest=0x14e3;
    public static final int addressTag=0x14e4;
    public static final int advertBanner=0x14e5;
    public static final int advertImage=0x14e6;
    public static final int advertIndicator=0x14e7;
    public static final int advertOnePiusN=0x14e8;
    public static final int advertiseImage=0x14e9;
    public static final int again=0x14ea;
    public static final int agree=0x14eb;
    public static final int agreeCoupon=0x14ec;
    public static final int agreement=0x14ed;
    public static final int agreementRise=0x14ee;
    public static final int alertTitle=0x14ef;
    public static final int align_hex=0x14f0;
    public static final int all=0x14f1;
    public static final int allAddToCart=0x14f2;
    public static final int allClassification=0x14f3;
    public static final int allClassificationLayout=0x14f4;
    public static final int allClassificationLine=0x14f5;
    public static final int allCommodity=0x14f6;
    public static final int allMoney=0x14f7;
    public static final int allMoneyPre=0x14f8;
    public static final int allTotal=0x14f9;
    public static final int all_comment=0x14fa;
    public static final int all_publish_assessment_center_smart_refresh_layout=0x14fb;
    public static final int all_write=0x14fc;
    public static final int allsize_textview=0x14fd;
    public static final int always=0x14fe;
    public static final int amu_text=0x14ff;
    public static final int anchor=0x1500;
    public static final int anchorLayout=0x1501;
    public static final int anchorPic=0x1502;
    public static final int anchorRecyclerView=0x1503;
    public static final int anchorSmartRefresh=0x1504;
    public static final int anchorText=0x1505;
    public static final int anchorTitleView=0x1506;
    public static final int animImage=0x1507;
    public static final int app_toast_text=0x1508;
    public static final int appbar=0x1509;
    public static final int appsize_textview=0x150a;
    public static final int arrow=0x150b;
    public static final int arrowBg=0x150c;
    public static final int arrowRoot=0x150d;
    public static final int aspect_1=0x150e;
    public static final int aspect_2=0x150f;
    public static final int aspect_3=0x1510;
    public static final int aspect_4=0x1511;
    public static final int aspect_four=0x1512;
    public static final int aspect_more=0x1513;
    public static final int aspect_one=0x1514;
    public static final int aspect_three=0x1515;
    public static final int aspect_two=0x1516;
    public static final int async=0x1517;
    public static final int atOnceInviteText=0x1518;
    public static final int authStatus=0x1519;
    public static final int authTip=0x151a;
    public static final int auto=0x151b;
    public static final int auto_focus=0x151c;
    public static final int avatar=0x151d;
    public static final int avg_data_txt=0x151e;
    public static final int award=0x151f;
    public static final int awardContent=0x1520;
    public static final int awardDetailRecyclerView=0x1521;
    public static final int awardRecyclerView=0x1522;
    public static final int awardTipLayout=0x1523;
    public static final int awardTitle=0x1524;
    public static final int back=0x1525;
    public static final int backCart=0x1526;
    public static final int backClickChange=0x1527;
    public static final int backExpress_deliver_name=0x1528;
    public static final int backExpress_deliver_no=0x1529;
    public static final int backExpress_edit=0x152a;
    public static final int backLayout=0x152b;
    public static final int backSecond=0x152c;
    public static final int backType=0x152d;
    public static final int back_img_in=0x152e;
    public static final int back_tiny=0x152f;
    public static final int background=0x1530;
    public static final int balance=0x1531;
    public static final int balance3TextTag=0x1532;
    public static final int balanceCheck=0x1533;
    public static final int balanceDesWeb=0x1534;
    public static final int balanceDetail=0x1535;
    public static final int balanceDetailRecycle=0x1536;
    public static final int balanceDetailSmartRefresh=0x1537;
    public static final int balanceExplain=0x1538;
    public static final int balanceForgetPassword=0x1539;
    public static final int balanceImg=0x153a;
    public static final int balanceLayout=0x153b;
    public static final int balancePasswordLayout=0x153c;
    public static final int balancePayPassword=0x153d;
    public static final int balanceReCharge=0x153e;
    public static final int balanceTitle=0x153f;
    public static final int balanceValue=0x1540;
    public static final int bankContainer=0x1541;
    /**
     * R2.id.banner is 0x1542, separate from R2.layout.banner at 9893. A view id and a layout id
     * with the same name are never interchangeable.
     */
    public static final int banner=0x1542;
    public static final int bannerContainer=0x1543;
    public static final int bannerDefaultImage=0x1544;
    public static final int bannerLayout=0x1545;
    public static final int bannerTitle=0x1546;
    public static final int bannerViewPager=0x1547;
    public static final int banner_discount_coupon_title=0x1548;
    public static final int banner_title=0x1549;
    public static final int banner_welcome_title=0x154a;
    public static final int barCode=0x154b;
    public static final int barrier=0x154c;
    public static final int baseFare=0x154d;
    public static final int baseFareGroup=0x154e;
    public static final int baseFareTip=0x154f;
    public static final int battery_level=0x1550;
    public static final int battery_time_layout=0x1551;
    public static final int beginning=0x1552;
    public static final int behaviorRecyclerView=0x1553;
    public static final int behind=0x1554;
    public static final int benefitsLayout=0x1555;
    public static final int bg=0x1556;
    public static final int bigPic=0x1557;
    public static final int birthdayArrow=0x1558;
    public static final int block_list=0x1559;
    public static final int blocking=0x155a;
    public static final int body=0x155b;
    public static final int both_month_week_view=0x155c;
    public static final int bottom=0x155d;
    public static final int bottomBg=0x155e;
    public static final int bottomBgContainer=0x155f;
    public static final int bottomLayout=0x1560;
    public static final int bottomLine=0x1561;
    public static final int bottomSection=0x1562;
    public static final int bottomTitle=0x1563;
    public static final int bottomView=0x1564;
    public static final int bottom_line=0x1565;
    public static final int bottom_progress=0x1566;
    public static final int bottom_seek_progress=0x1567;
    public static final int brightness_progressbar=0x1568;
    public static final int browse_sql=0x1569;
    public static final int bt=0x156a;
    public static final int btCheck=0x156b;
    public static final int bt_activity_platinum_renewal=0x156c;
    public static final int bt_address_list_activity_add=0x156d;
    public static final int bt_address_search_activity_add=0x156e;
    public static final int bt_balance_code=0x156f;
    public static final int bt_card_bind=0x1570;
    public static final int bt_confirm_order_date_picker_submit=0x1571;
    public static final int bt_forget_pwd_activity_commit=0x1572;
    public static final int bt_forget_pwd_activity_next=0x1573;
    public static final int bt_item_shop_cart_fragment_settlement=0x1574;
    public static final int bt_login_activity_login=0x1575;
    public static final int bt_next=0x1576;
    public static final int bt_pay_success_activity_go=0x1577;
    public static final int bt_pwd_login_activity_login=0x1578;
    public static final int bt_register_activity_next=0x1579;
    public static final int bt_reset=0x157a;
    public static final int bt_shop_cart_empty_home=0x157b;
    public static final int bt_shop_classify_empty_home=0x157c;
    public static final int btn=0x157d;
    public static final int btnAddCart=0x157e;
    public static final int btnCancel=0x157f;
    public static final int btnConfirm=0x1580;
    public static final int btnGiveAway=0x1581;
    public static final int btnGoHome=0x1582;
    public static final int btnInvite=0x1583;
    public static final int btnMyCoupon=0x1584;
    public static final int btnSubmit=0x1585;
    public static final int btnSwitch=0x1586;
    public static final int btnUp=0x1587;
    public static final int btnUse=0x1588;
    public static final int btnUserNow=0x1589;
    public static final int btn_active_over=0x158a;
    public static final int btn_add_cart=0x158b;
    public static final int btn_addcart=0x158c;
    public static final int btn_address_list_activity_add=0x158d;
    public static final int btn_after_sales=0x158e;
    public static final int btn_again=0x158f;
    public static final int btn_apply=0x1590;
    public static final int btn_back=0x1591;
    public static final int btn_baidu=0x1592;
    public static final int btn_bind_again=0x1593;
    public static final int btn_bind_petcard=0x1594;
    public static final int btn_buy=0x1595;
    public static final int btn_buynow=0x1596;
    public static final int btn_cancel=0x1597;
    public static final int btn_change_bankcard=0x1598;
    public static final int btn_close=0x1599;
    public static final int btn_commit=0x159a;
    public static final int btn_confirm=0x159b;
    public static final int btn_controller=0x159c;
    public static final int btn_copy=0x159d;
    public static final int btn_delete=0x159e;
    public static final int btn_dialog_sign_confirm=0x159f;
    public static final int btn_edit=0x15a0;
    public static final int btn_edit_pay_password_verify=0x15a1;
    public static final int btn_enabled=0x15a2;
    public static final int btn_forget=0x15a3;
    public static final int btn_gaode=0x15a4;
    public static final int btn_give=0x15a5;
    public static final int btn_go=0x15a6;
    public static final int btn_integralPay=0x15a7;
    public static final int btn_invite=0x15a8;
    public static final int btn_item_fragment_collect_content_delete=0x15a9;
    public static final int btn_item_fragment_collect_store_num=0x15aa;
    public static final int btn_item_fragment_shop_delete=0x15ab;
    public static final int btn_item_fragment_stay_center=0x15ac;
    public static final int btn_kj=0x15ad;
    public static final int btn_logout=0x15ae;
    public static final int btn_mj=0x15af;
    public static final int btn_ms=0x15b0;
    public static final int btn_net_summary=0x15b1;
    public static final int btn_ok=0x15b2;
    public static final int btn_ok_bankcard=0x15b3;
    public static final int btn_only_buy=0x15b4;
    public static final int btn_pt=0x15b5;
    public static final int btn_recharge_balance=0x15b6;
    public static final int btn_remind=0x15b7;
    public static final int btn_rl_address_build=0x15b8;
    public static final int btn_screen=0x15b9;
    public static final int btn_seckill=0x15ba;
    public static final int btn_send=0x15bb;
    public static final int btn_setting_login_password_affirm=0x15bc;
    public static final int btn_setting_login_password_next=0x15bd;
    public static final int btn_shdz=0x15be;
    public static final int btn_submit=0x15bf;
    public static final int btn_sure=0x15c0;
    public static final int btn_toDetail=0x15c1;
    public static final int btn_tocenter=0x15c2;
    public static final int btn_tohome=0x15c3;
    public static final int btn_touse=0x15c4;
    public static final int btn_unbind=0x15c5;
    public static final int btn_unfold=0x15c6;
    public static final int btn_update=0x15c7;
    public static final int btn_wander_around=0x15c8;
    public static final int btn_withdraw=0x15c9;
    public static final int btn_yes=0x15ca;
    public static final int btn_ys=0x15cb;
    public static final int btn_zk=0x15cc;
    public static final int buttonPanel=0x15cd;
    public static final int buy=0x15ce;
    public static final int buyGifItem=0x15cf;
    public static final int buyPrice=0x15d0;
    public static final int buy_now=0x15d1;
    public static final int buyingNumLine=0x15d2;
    public static final int buys=0x15d3;
    public static final int buysName=0x15d4;
    public static final int c2mLabel=0x15d5;
    public static final int c2mLayout=0x15d6;
    public static final int calendarLayout=0x15d7;
    public static final int calendarView=0x15d8;
    public static final int camera=0x15d9;
    public static final int camera_mask=0x15da;
    public static final int canUseTime=0x15db;
    public static final int cancel=0x15dc;
    public static final int cancelAccount=0x15dd;
    public static final int cancel_action=0x15de;
    public static final int cancel_bg=0x15df;
    public static final int cancel_button=0x15e0;
    public static final int cancel_imageview=0x15e1;
    public static final int card=0x15e2;
    public static final int cardBalance=0x15e3;
    public static final int cardBalanceValue=0x15e4;
    public static final int cardId=0x15e5;
    public static final int cardIdPas=0x15e6;
    public static final int cardNum=0x15e7;
    public static final int cardSelectItem=0x15e8;
    public static final int cardTypeRecyclerView=0x15e9;
    public static final int cardView=0x15ea;
    public static final int cartContainer=0x15eb;
    public static final int cartHuanGouHorView=0x15ec;
    public static final int cartSection=0x15ed;
    public static final int cart_combination_view=0x15ee;
    public static final int catalog_listview=0x15ef;
    public static final int catalog_window=0x15f0;
    public static final int categoryRv=0x15f1;
    public static final int cb_check=0x15f2;
    public static final int cb_checkBox=0x15f3;
    public static final int cb_check_all=0x15f4;
    public static final int cb_filtrate=0x15f5;
    public static final int cb_integral=0x15f6;
    public static final int cb_isadd=0x15f7;
    public static final int cb_member_life_btn=0x15f8;
    public static final int cb_member_wake_up=0x15f9;
    public static final int cb_rise_card_fragment_ali=0x15fa;
    public static final int cb_rise_card_fragment_wx=0x15fb;
    public static final int cb_search_filtrate=0x15fc;
    public static final int cb_select=0x15fd;
    public static final int center=0x15fe;
    /**
     * centerCrop (0x15ff) and center_crop (0x1600) are two ids, next to each other in value. Only
     * the spelling tells them apart.
     */
    public static final int centerCrop=0x15ff;
    public static final int center_crop=0x1600;
    public static final int center_horizontal=0x1601;
    public static final int center_inside=0x1602;
    public static final int center_vertical=0x1603;
    public static final int cev_item_shop_cart_fragment_item_exception_reason=0x1604;
    public static final int chains=0x1605;
    public static final int changeAddress=0x1606;
    public static final int check=0x1607;
    /**
     * checkBox here is 0x1608, and checkbox three lines down is 0x160b. Java names are
     * case-sensitive, so the two are separate constants with different values.
     */
    public static final int checkBox=0x1608;
    public static final int checkCard=0x1609;
    public static final int checkView=0x160a;
    public static final int checkbox=0x160b;
    public static final int checked=0x160c;
    public static final int childBarrier=0x160d;
    public static final int childBottomLine=0x160e;
    public static final int childRecyclerView=0x160f;
    public static final int childSmartRefresh=0x1610;
    public static final int chip=0x1611;
    public static final int chip_group=0x1612;
    public static final int choose_list=0x1613;
    public static final int chronometer=0x1614;
    public static final int ci_user=0x1615;
    public static final int circle=0x1616;
    public static final int circleIndicator=0x1617;
    public static final int circle_circle=0x1618;
    public static final int circle_rect=0x1619;
    public static final int ckAgree=0x161a;
    public static final int ck_after_sale=0x161b;
    public static final int ck_all=0x161c;
    public static final int ck_anonymous=0x161d;
    public static final int ck_build_address_activity_default=0x161e;
    public static final int ck_item_footprint_activity_ck=0x161f;
    public static final int ck_item_footprint_activity_shop_all=0x1620;
    public static final int ck_item_footprint_activity_time=0x1621;
    public static final int ck_item_fragment_collect_content_all=0x1622;
    public static final int ck_item_fragment_collect_content_ck=0x1623;
    public static final int ck_item_popup_change_delivery_mode_check=0x1624;
    public static final int ck_item_shop_cart_fragment_item_exception_ck=0x1625;
    public static final int ck_login_activity_check=0x1626;
    public static final int ck_popup_change_delivery_mode_window_check=0x1627;
    public static final int clContent=0x1628;
    public static final int clEstimate=0x1629;
    public static final int clTitle=0x162a;
    public static final int cl_goods=0x162b;
    public static final int clarity=0x162c;
    public static final int class_name=0x162d;
    public static final int clear=0x162e;
    public static final int clearHistory=0x162f;
    public static final int clear_text=0x1630;
    public static final int clickView=0x1631;
    public static final int clip_horizontal=0x1632;
    public static final int clip_vertical=0x1633;
    public static final int close=0x1634;
    public static final int code=0x1635;
    public static final int collapseActionView=0x1636;
    public static final int collectOrderOne=0x1637;
    public static final int collectOrderTwo=0x1638;
    public static final int color=0x1639;
    public static final int color_hex=0x163a;
    public static final int comboRecyclerView=0x163b;
    public static final int commOk=0x163c;
    public static final int commission_layout=0x163d;
    public static final int commit=0x163e;
    public static final int commodity=0x163f;
    public static final int commodityContent=0x1640;
    public static final int commodityCount=0x1641;
    public static final int commodityDes=0x1642;
    public static final int commodityDescription=0x1643;
    public static final int commodityDetail=0x1644;
    public static final int commodityDetailContainer=0x1645;
    public static final int commodityGifName=0x1646;
    public static final int commodityGifPic=0x1647;
    public static final int commodityGifPrice=0x1648;
    public static final int commodityGifStatus=0x1649;
    public static final int commodityImage=0x164a;
    public static final int commodityMiddleMore=0x164b;
    public static final int commodityMore=0x164c;
    public static final int commodityName=0x164d;
    public static final int commodityNum=0x164e;
    public static final int commodityParent=0x164f;
    public static final int commodityParentLayout=0x1650;
    public static final int commodityParentName=0x1651;
    public static final int commodityParentPic=0x1652;
    public static final int commodityParentPrice=0x1653;
    public static final int commodityPic=0x1654;
    public static final int commodityPicContainer=0x1655;
    public static final int commodityPicSub=0x1656;
    public static final int commodityPrice=0x1657;
    public static final int commodityRecyclerView=0x1658;
    public static final int commodityRule=0x1659;
    public static final int commodityRuleIcon=0x165a;
    public static final int commodityRuleItem=0x165b;
    public static final int commodityTag=0x165c;
    public static final int commodity_price=0x165d;
    public static final int commodity_tag=0x165e;
    public static final int company=0x165f;
    public static final int compressVideoBar=0x1660;
    public static final int condition=0x1661;
    public static final int confirm=0x1662;
    public static final int confirm_button=0x1663;
    public static final int cons=0x1664;
    public static final int constrainTwo=0x1665;
    public static final int constraint=0x1666;
    public static final int constraintAddress=0x1667;
    public static final int constraintAll=0x1668;
    public static final int constraintBack=0x1669;
    public static final int constraintBackAccount=0x166a;
    public static final int constraintClose=0x166b;
    public static final int constraintCommon=0x166c;
    public static final int constraintDiscern=0x166d;
    public static final int constraintEarnest=0x166e;
    public static final int constraintIntegral=0x166f;
    public static final int constraintInvoice=0x1670;
    public static final int constraintLack=0x1671;
    public static final int constraintMail=0x1672;
    public static final int constraintPackingFee=0x1673;
    public static final int constraintPhone=0x1674;
    public static final int constraintShopProtocol=0x1675;
    public static final int constraintSubtotal=0x1676;
    public static final int constraintTitle=0x1677;
    public static final int constraintType=0x1678;
    public static final int constraintWx=0x1679;
    public static final int constraint_cart=0x167a;
    public static final int container=0x167b;
    public static final int content=0x167c;
    public static final int contentContainer=0x167d;
    public static final int contentLayout=0x167e;
    public static final int contentPanel=0x167f;
    public static final int content_container=0x1680;
    public static final int content_layout=0x1681;
    public static final int content_textview=0x1682;
    public static final int continueRecharge=0x1683;
    public static final int contractContainer=0x1684;
    /**
     * R2.id.conversation (0x1685) and R2.layout.conversation (9906) share a name only.
     */
    public static final int conversation=0x1685;
    public static final int conversationlist=0x1686;
    public static final int coordinator=0x1687;
    public static final int copy=0x1688;
    public static final int correctTip=0x1689;
    public static final int correctTitle=0x168a;
    public static final int coudan=0x168b;
    public static final int coudanCommodityContent=0x168c;
    public static final int coudanCommodityParent=0x168d;
    public static final int coudanLayout=0x168e;
    public static final int count=0x168f;
    public static final int countDownTimeView=0x1690;
    public static final int countDownTitle=0x1691;
    public static final int countdown=0x1692;
    public static final int countdownTitle=0x1693;
    public static final int countdown_time_receive=0x1694;
    public static final int countdown_time_send=0x1695;
    public static final int coupon=0x1696;
    public static final int couponArrow=0x1697;
    public static final int couponCondition=0x1698;
    public static final int couponContent=0x1699;
    public static final int couponCry=0x169a;
    public static final int couponCryTip=0x169b;
    public static final int couponDate=0x169c;
    public static final int couponDeadline=0x169d;
    public static final int couponImg=0x169e;
    public static final int couponImgContainer=0x169f;
    public static final int couponLayout=0x16a0;
    public static final int couponLayoutView=0x16a1;
    public static final int couponLeft=0x16a2;
    public static final int couponMiss=0x16a3;
    public static final int couponModule=0x16a4;
    public static final int couponMoney=0x16a5;
    public static final int couponMoneyPre=0x16a6;
    public static final int couponName=0x16a7;
    public static final int couponNum=0x16a8;
    public static final int couponPrice=0x16a9;
    public static final int couponReceive=0x16aa;
    public static final int couponReceiveLayout=0x16ab;
    public static final int couponRecyclerView=0x16ac;
    public static final int couponRemark=0x16ad;
    public static final int couponRoot=0x16ae;
    public static final int couponRule=0x16af;
    public static final int couponStatus=0x16b0;
    public static final int couponStatusTip=0x16b1;
    public static final int couponTextTag=0x16b2;
    public static final int couponTime=0x16b3;
    public static final int couponTip=0x16b4;
    public static final int couponTitle=0x16b5;
    public static final int couponType=0x16b6;
    public static final int couponUse=0x16b7;
    public static final int couponUseRecyclerView=0x16b8;
    public static final int couponUseScope=0x16b9;
    public static final int couponUseSmartRefreshLayout=0x16ba;
    public static final int couponUseTypeValue=0x16bb;
    public static final int couponValue=0x16bc;
    public static final int coupon_money_container=0x16bd;
    public static final int cpu_item=0x16be;
    public static final int cpu_txt=0x16bf;
    public static final int crash_list=0x16c0;
    public static final int csl_bg=0x16c1;
    public static final int ct_item_store_classify_fragment_third_name=0x16c2;
    public static final int ctv_item_confirm_order_activity_storeDelivery=0x16c3;
    public static final int ctv_rightBtn=0x16c4;
    public static final int cumulativeRewardTitle=0x16c5;
    public static final int current=0x16c6;
    public static final int currentAddress=0x16c7;
    public static final int custom=0x16c8;
    public static final int customEmptyView=0x16c9;
    public static final int customPanel=0x16ca;
    public static final int customerIcon=0x16cb;
    public static final int cut=0x16cc;
    public static final int dash=0x16cd;
    public static final int dataBinding=0x16ce;
    public static final int data_detail=0x16cf;
    public static final int data_name_txt=0x16d0;
    public static final int data_show=0x16d1;
    public static final int date=0x16d2;
    public static final int date_picker_actions=0x16d3;
    public static final int day=0x16d4;
    public static final int debug=0x16d5;
    public static final int decode=0x16d6;
    /**
     * decode_failed at 0x16d7 (5847) ends the hex run. The decimal run that follows starts far
     * higher, at 9380, and no field of this class holds a value in between except the lone id
     * field at 6265.
     */
    public static final int decode_failed=0x16d7;


		/**
		 * The decimal run starts here at 9380 and rises by one per field to 9619, two hundred and
		 * forty fields. The tabs before the equals signs are only whitespace and change nothing.
		 */
		public static final int tv_total_invite		= 9380;
		public static final int tv_total_money		= 9381;
		public static final int tv_total_num		= 9382;
		public static final int tv_total_num_c2m		= 9383;
		public static final int tv_total_num_o2o		= 9384;
		public static final int tv_total_num_sc2m		= 9385;
		public static final int tv_total_price_c2m		= 9386;
		public static final int tv_total_price_o2o		= 9387;
		public static final int tv_total_price_sc2m		= 9388;
		public static final int tv_total_sale		= 9389;
		public static final int tv_total_withdraw		= 9390;
		public static final int tv_totals		= 9391;
		public static final int tv_totle_money		= 9392;
		public static final int tv_trade_balance		= 9393;
		public static final int tv_trade_cardno		= 9394;
		public static final int tv_trade_money		= 9395;
		public static final int tv_trade_no		= 9396;
		public static final int tv_trade_orderno		= 9397;
		public static final int tv_trade_time		= 9398;
		public static final int tv_trade_type		= 9399;
		public static final int tv_transporter_track		= 9400;
		public static final int tv_trolley_new		= 9401;
		public static final int tv_tuan		= 9402;
		public static final int tv_type		= 9403;
		public static final int tv_type_child		= 9404;
		public static final int tv_type_trade		= 9405;
		public static final int tv_unit		= 9406;
		public static final int tv_unsettle_withdraw		= 9407;
		public static final int tv_unuseCoupon		= 9408;
		public static final int tv_update_content		= 9409;
		public static final int tv_url		= 9410;
		public static final int tv_use_type		= 9411;
		public static final int tv_usenow		= 9412;
		public static final int tv_userinfo		= 9413;
		public static final int tv_verify_time		= 9414;
		public static final int tv_vip_price		= 9415;
		public static final int tv_volume		= 9416;
		public static final int tv_w		= 9417;
		public static final int tv_waitsettle		= 9418;
		public static final int tv_watchNum		= 9419;
		public static final int tv_write_address		= 9420;
		public static final int tv_write_all		= 9421;
		public static final int tv_write_name		= 9422;
		public static final int tv_write_service		= 9423;
		public static final int tv_write_tag		= 9424;
		public static final int tv_write_title		= 9425;
		public static final int tv_write_total_store		= 9426;
		public static final int tv_xfmd		= 9427;
		public static final int tv_xl		= 9428;
		public static final int tv_yhj		= 9429;
		public static final int tv_yhkh		= 9430;
		public static final int tv_yj		= 9431;
		public static final int tv_ziqu		= 9432;
		public static final int tv_zxwl		= 9433;
		public static final int tx_block_detail		= 9434;
		public static final int txt_PreSale		= 9435;
		public static final int txt_full		= 9436;
		public static final int txt_origin_price		= 9437;
		public static final int txt_title_tab		= 9438;
		/**
		 * type, typeName, typeValue, type_image and type_text take 9439 to 9443 in ASCII order, so
		 * the camel-case names come before the underscored ones.
		 */
		public static final int type		= 9439;
		public static final int typeName		= 9440;
		public static final int typeValue		= 9441;
		public static final int type_image		= 9442;
		public static final int type_text		= 9443;
		public static final int u_push_notification_banner_image		= 9444;
		public static final int u_push_notification_content		= 9445;
		public static final int u_push_notification_icon		= 9446;
		public static final int u_push_notification_title		= 9447;
		public static final int u_push_notification_top		= 9448;
		public static final int ucrop		= 9449;
		public static final int ucrop_frame		= 9450;
		public static final int ucrop_mulit_photobox		= 9451;
		public static final int ucrop_photobox		= 9452;
		public static final int umeng_back		= 9453;
		public static final int umeng_del		= 9454;
		public static final int umeng_image_edge		= 9455;
		public static final int umeng_share_btn		= 9456;
		public static final int umeng_share_icon		= 9457;
		public static final int umeng_socialize_follow		= 9458;
		public static final int umeng_socialize_follow_check		= 9459;
		public static final int umeng_socialize_share_bottom_area		= 9460;
		public static final int umeng_socialize_share_edittext		= 9461;
		public static final int umeng_socialize_share_titlebar		= 9462;
		public static final int umeng_socialize_share_word_num		= 9463;
		public static final int umeng_socialize_titlebar		= 9464;
		public static final int umeng_title		= 9465;
		public static final int umeng_web_title		= 9466;
		public static final int unchecked		= 9467;
		public static final int unfollow		= 9468;
		public static final int uniform		= 9469;
		public static final int unlabeled		= 9470;
		public static final int up		= 9471;
		public static final int up_network_item		= 9472;
		public static final int up_network_txt		= 9473;
		public static final int updatePayPasswordBt		= 9474;
		public static final int upush_notification1		= 9475;
		public static final int upush_notification2		= 9476;
		public static final int url		= 9477;
		public static final int url_explore		= 9478;
		public static final int use		= 9479;
		public static final int useBtn		= 9480;
		public static final int useCouponButton		= 9481;
		public static final int useLogo		= 9482;
		public static final int useTitle		= 9483;
		public static final int usedRecord		= 9484;
		public static final int userCoupon		= 9485;
		public static final int userCouponPrice		= 9486;
		public static final int userCouponPriceLayout		= 9487;
		public static final int userCouponTitle		= 9488;
		public static final int userPhone		= 9489;
		public static final int validDate		= 9490;
		public static final int value		= 9491;
		public static final int value_timeout		= 9492;
		public static final int verbose		= 9493;
		public static final int verifyCode		= 9494;
		public static final int version		= 9495;
		public static final int version_layout		= 9496;
		public static final int version_textview		= 9497;
		public static final int vg_framgent_discount_coupon_smart_refresh_layout		= 9498;
		public static final int vg_framgent_stay_center_smart_refresh_layout		= 9499;
		public static final int video		= 9500;
		public static final int videoMark		= 9501;
		public static final int videoPlayer		= 9502;
		public static final int videoShare		= 9503;
		public static final int videoSwitchButton		= 9504;
		public static final int videoView		= 9505;
		public static final int video_container		= 9506;
		public static final int video_current_time		= 9507;
		public static final int video_duration		= 9508;
		public static final int video_item		= 9509;
		public static final int video_quality_wrapper_area		= 9510;
		public static final int video_view		= 9511;
		public static final int videoplayer		= 9512;
		/**
		 * view, view1, view2 and view9 are 9513 to 9516. The digits are part of the names, so
		 * view9 directly follows view2 in value.
		 */
		public static final int view		= 9513;
		public static final int view1		= 9514;
		public static final int view2		= 9515;
		public static final int view9		= 9516;
		public static final int viewApplyNumber		= 9517;
		public static final int viewItem		= 9518;
		public static final int viewLine		= 9519;
		public static final int viewPager		= 9520;
		public static final int view_banner_bottom_line		= 9521;
		public static final int view_dismiss		= 9522;
		public static final int view_line		= 9523;
		public static final int view_line1		= 9524;
		public static final int view_line2		= 9525;
		public static final int view_line3		= 9526;
		public static final int view_line_bottom		= 9527;
		public static final int view_line_rl_sale		= 9528;
		public static final int view_offset_helper		= 9529;
		public static final int view_overlay		= 9530;
		public static final int view_pager		= 9531;
		public static final int view_pager_store		= 9532;
		public static final int view_root		= 9533;
		public static final int view_shadow		= 9534;
		public static final int view_tab		= 9535;
		public static final int viewfinderView		= 9536;
		public static final int viewfinder_content		= 9537;
		public static final int viewpager		= 9538;
		public static final int viewpagerParent		= 9539;
		public static final int vip		= 9540;
		public static final int visible		= 9541;
		public static final int voice		= 9542;
		public static final int voiceImg		= 9543;
		public static final int volume_animation		= 9544;
		public static final int volume_image_tip		= 9545;
		public static final int volume_progressbar		= 9546;
		public static final int vp		= 9547;
		public static final int vp_active		= 9548;
		public static final int vp_activity_collect_details		= 9549;
		public static final int vp_activity_examine_publish_viewpager		= 9550;
		public static final int vp_balance_details		= 9551;
		public static final int vp_balance_details_assessment_center		= 9552;
		public static final int vp_commission_details		= 9553;
		public static final int vp_dialog_picker_viewPager		= 9554;
		public static final int vp_discount_coupon_details		= 9555;
		public static final int vp_integral_goods		= 9556;
		public static final int vp_money_off_self		= 9557;
		public static final int vp_month		= 9558;
		public static final int vp_my_coupon_details		= 9559;
		public static final int vp_order		= 9560;
		public static final int vp_rise_details		= 9561;
		public static final int vp_shop_details		= 9562;
		public static final int vp_show		= 9563;
		public static final int vp_week		= 9564;
		public static final int vv_1		= 9565;
		public static final int vv_2		= 9566;
		public static final int vw		= 9567;
		public static final int vw_1		= 9568;
		public static final int vw_2		= 9569;
		public static final int vw_3		= 9570;
		public static final int waitStart		= 9571;
		public static final int warn		= 9572;
		public static final int way		= 9573;
		public static final int weChat		= 9574;
		public static final int weak		= 9575;
		public static final int weak_network_layout		= 9576;
		public static final int weak_network_option		= 9577;
		public static final int webView		= 9578;
		public static final int web_address_input		= 9579;
		public static final int web_view		= 9580;
		public static final int webview		= 9581;
		public static final int wheelview_bankcard		= 9582;
		public static final int white_back		= 9583;
		public static final int white_package_container		= 9584;
		public static final int white_rb_details		= 9585;
		public static final int white_rb_package		= 9586;
		public static final int white_rb_shop		= 9587;
		public static final int white_rb_shop_comment		= 9588;
		public static final int white_rb_sol		= 9589;
		public static final int white_share_title_icon		= 9590;
		public static final int whole_layout		= 9591;
		public static final int withText		= 9592;
		public static final int wrap		= 9593;
		public static final int wrap_content		= 9594;
		public static final int wrapper_controls		= 9595;
		public static final int wrapper_reset_rotate		= 9596;
		public static final int wrapper_rotate_by_angle		= 9597;
		public static final int wrapper_states		= 9598;
		public static final int writeOffRecyclerView		= 9599;
		public static final int wxAccount		= 9600;
		public static final int wxCut		= 9601;
		public static final int year		= 9602;
		public static final int yes		= 9603;
		public static final int yesReceive		= 9604;
		public static final int yiYeLayout		= 9605;
		public static final int yunShanFuTitle1		= 9606;
		public static final int yunShanFuTitle2		= 9607;
		public static final int zxing_back_button		= 9608;
		public static final int zxing_barcode_scanner		= 9609;
		public static final int zxing_barcode_surface		= 9610;
		public static final int zxing_camera_error		= 9611;
		public static final int zxing_decode		= 9612;
		public static final int zxing_decode_failed		= 9613;
		public static final int zxing_decode_succeeded		= 9614;
		/**
		 * zxing_possible_result_points is 9615 here, 1897 in R2.color and 1219 in R2.attr. The
		 * same name stands for three different constants, and the caller's choice of nested class
		 * decides which one it gets.
		 */
		public static final int zxing_possible_result_points		= 9615;
		public static final int zxing_preview_failed		= 9616;
		public static final int zxing_prewiew_size_ready		= 9617;
		public static final int zxing_status_view		= 9618;
		/**
		 * zxing_viewfinder_view at 9619 is the largest id, still below layout's smallest value of
		 * 9814.
		 */
		public static final int zxing_viewfinder_view		= 9619;
    }

    /**
     * Drawable ids run from 2535, one past dimen's last value of 2534, to 2760, rising by one per
     * field in declaration order.
     */
    public static final class drawable {
		/**
		 * The abc_ drawables take the first eighty-six values, 2535 to 2620, from
		 * abc_ab_share_pack_mtrl_alpha to abc_vector_test.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha		= 2535;
		public static final int abc_action_bar_item_background_material		= 2536;
		public static final int abc_btn_borderless_material		= 2537;
		public static final int abc_btn_check_material		= 2538;
		public static final int abc_btn_check_material_anim		= 2539;
		/**
		 * The numbered frame names sort as text, so abc_btn_check_to_on_mtrl_000 (2540) comes
		 * before _015 (2541). The same holds for the radio, switch and scrubber frames below.
		 */
		public static final int abc_btn_check_to_on_mtrl_000		= 2540;
		public static final int abc_btn_check_to_on_mtrl_015		= 2541;
		public static final int abc_btn_colored_material		= 2542;
		public static final int abc_btn_default_mtrl_shape		= 2543;
		public static final int abc_btn_radio_material		= 2544;
		public static final int abc_btn_radio_material_anim		= 2545;
		public static final int abc_btn_radio_to_on_mtrl_000		= 2546;
		public static final int abc_btn_radio_to_on_mtrl_015		= 2547;
		public static final int abc_btn_switch_to_on_mtrl_00001		= 2548;
		public static final int abc_btn_switch_to_on_mtrl_00012		= 2549;
		public static final int abc_cab_background_internal_bg		= 2550;
		public static final int abc_cab_background_top_material		= 2551;
		public static final int abc_cab_background_top_mtrl_alpha		= 2552;
		public static final int abc_control_background_material		= 2553;
		public static final int abc_dialog_material_background		= 2554;
		public static final int abc_edit_text_material		= 2555;
		public static final int abc_ic_ab_back_material		= 2556;
		public static final int abc_ic_arrow_drop_right_black_24dp		= 2557;
		public static final int abc_ic_clear_material		= 2558;
		public static final int abc_ic_commit_search_api_mtrl_alpha		= 2559;
		public static final int abc_ic_go_search_api_material		= 2560;
		public static final int abc_ic_menu_copy_mtrl_am_alpha		= 2561;
		public static final int abc_ic_menu_cut_mtrl_alpha		= 2562;
		public static final int abc_ic_menu_overflow_material		= 2563;
		public static final int abc_ic_menu_paste_mtrl_am_alpha		= 2564;
		public static final int abc_ic_menu_selectall_mtrl_alpha		= 2565;
		public static final int abc_ic_menu_share_mtrl_alpha		= 2566;
		public static final int abc_ic_search_api_material		= 2567;
		public static final int abc_ic_star_black_16dp		= 2568;
		public static final int abc_ic_star_black_36dp		= 2569;
		public static final int abc_ic_star_black_48dp		= 2570;
		public static final int abc_ic_star_half_black_16dp		= 2571;
		public static final int abc_ic_star_half_black_36dp		= 2572;
		public static final int abc_ic_star_half_black_48dp		= 2573;
		public static final int abc_ic_voice_search_api_material		= 2574;
		public static final int abc_item_background_holo_dark		= 2575;
		public static final int abc_item_background_holo_light		= 2576;
		public static final int abc_list_divider_material		= 2577;
		public static final int abc_list_divider_mtrl_alpha		= 2578;
		public static final int abc_list_focused_holo		= 2579;
		public static final int abc_list_longpressed_holo		= 2580;
		public static final int abc_list_pressed_holo_dark		= 2581;
		public static final int abc_list_pressed_holo_light		= 2582;
		public static final int abc_list_selector_background_transition_holo_dark		= 2583;
		public static final int abc_list_selector_background_transition_holo_light		= 2584;
		public static final int abc_list_selector_disabled_holo_dark		= 2585;
		public static final int abc_list_selector_disabled_holo_light		= 2586;
		public static final int abc_list_selector_holo_dark		= 2587;
		public static final int abc_list_selector_holo_light		= 2588;
		public static final int abc_menu_hardkey_panel_mtrl_mult		= 2589;
		public static final int abc_popup_background_mtrl_mult		= 2590;
		public static final int abc_ratingbar_indicator_material		= 2591;
		public static final int abc_ratingbar_material		= 2592;
		public static final int abc_ratingbar_small_material		= 2593;
		public static final int abc_scrubber_control_off_mtrl_alpha		= 2594;
		public static final int abc_scrubber_control_to_pressed_mtrl_000		= 2595;
		public static final int abc_scrubber_control_to_pressed_mtrl_005		= 2596;
		public static final int abc_scrubber_primary_mtrl_alpha		= 2597;
		public static final int abc_scrubber_track_mtrl_alpha		= 2598;
		public static final int abc_seekbar_thumb_material		= 2599;
		public static final int abc_seekbar_tick_mark_material		= 2600;
		public static final int abc_seekbar_track_material		= 2601;
		public static final int abc_spinner_mtrl_am_alpha		= 2602;
		public static final int abc_spinner_textfield_background_material		= 2603;
		public static final int abc_switch_thumb_material		= 2604;
		public static final int abc_switch_track_mtrl_alpha		= 2605;
		public static final int abc_tab_indicator_material		= 2606;
		public static final int abc_tab_indicator_mtrl_alpha		= 2607;
		public static final int abc_text_cursor_material		= 2608;
		public static final int abc_text_select_handle_left_mtrl_dark		= 2609;
		public static final int abc_text_select_handle_left_mtrl_light		= 2610;
		public static final int abc_text_select_handle_middle_mtrl_dark		= 2611;
		public static final int abc_text_select_handle_middle_mtrl_light		= 2612;
		public static final int abc_text_select_handle_right_mtrl_dark		= 2613;
		public static final int abc_text_select_handle_right_mtrl_light		= 2614;
		public static final int abc_textfield_activated_mtrl_alpha		= 2615;
		public static final int abc_textfield_default_mtrl_alpha		= 2616;
		public static final int abc_textfield_search_activated_mtrl_alpha		= 2617;
		public static final int abc_textfield_search_default_mtrl_alpha		= 2618;
		public static final int abc_textfield_search_material		= 2619;
		public static final int abc_vector_test		= 2620;
		/**
		 * account_detect at 2621 starts the names outside the abc_ prefix, and address_ drawables
		 * follow at 2622 to 2634.
		 */
		public static final int account_detect		= 2621;
		public static final int address_item_bg		= 2622;
		public static final int address_location		= 2623;
		public static final int address_location_new		= 2624;
		public static final int address_suggest		= 2625;
		public static final int address_tag_company		= 2626;
		public static final int address_tag_company_12dp		= 2627;
		public static final int address_tag_company_8dp		= 2628;
		public static final int address_tag_default		= 2629;
		public static final int address_tag_gre		= 2630;
		public static final int address_tag_home		= 2631;
		public static final int address_tag_home_12dp		= 2632;
		public static final int address_tag_school		= 2633;
		public static final int address_tag_school_12dp		= 2634;
		public static final int alipay		= 2635;
		public static final int anim_pull_refreshing		= 2636;
		public static final int app_icn		= 2637;
		public static final int arrow_bottom		= 2638;
		public static final int arrow_down		= 2639;
		public static final int arrow_down_black		= 2640;
		public static final int arrow_down_grey		= 2641;
		public static final int arrow_down_main		= 2642;
		public static final int arrow_right		= 2643;
		public static final int arrow_right_black		= 2644;
		public static final int arrow_right_deepgrey		= 2645;
		public static final int arrow_right_grey		= 2646;
		public static final int arrow_up		= 2647;
		public static final int arrow_up_grey		= 2648;
		public static final int arrow_up_main		= 2649;
		public static final int audio_placeholder		= 2650;
		public static final int avator		= 2651;
		public static final int avd_hide_password		= 2652;
		public static final int avd_show_password		= 2653;
		public static final int back		= 2654;
		public static final int background_transparent		= 2655;
		public static final int balance_bg		= 2656;
		public static final int balance_bg_balance		= 2657;
		public static final int balance_explain		= 2658;
		public static final int balance_icon_moeny		= 2659;
		public static final int balance_icon_sweep		= 2660;
		public static final int balance_pre		= 2661;
		/**
		 * The bank_ drawables are fifteen consecutive values, 2662 to 2676, in alphabetical order
		 * of the suffix.
		 */
		public static final int bank_gongshang		= 2662;
		public static final int bank_guangda		= 2663;
		public static final int bank_jianhang		= 2664;
		public static final int bank_jiaotong		= 2665;
		public static final int bank_minsheng		= 2666;
		public static final int bank_nongshang		= 2667;
		public static final int bank_nongye		= 2668;
		public static final int bank_pingan		= 2669;
		public static final int bank_pufa		= 2670;
		public static final int bank_xingye		= 2671;
		public static final int bank_youzheng		= 2672;
		public static final int bank_zhaoshang		= 2673;
		public static final int bank_zhonghang		= 2674;
		public static final int bank_zhongxin		= 2675;
		public static final int bank_zhongxing		= 2676;
		/**
		 * banner1 to banner3 take 2677 to 2679. banner_indicator_selected and
		 * banner_indicator_unselected follow at 2680 and 2681, since a digit sorts before an
		 * underscore.
		 */
		public static final int banner1		= 2677;
		public static final int banner2		= 2678;
		public static final int banner3		= 2679;
		public static final int banner_indicator_selected		= 2680;
		public static final int banner_indicator_unselected		= 2681;
		/**
		 * The bg_ drawables start at 2682. Names starting with digits, such as bg_100dp_b2b2b2,
		 * sort before those starting with letters, because comparison is by character, not by
		 * number.
		 */
		public static final int bg_100dp_b2b2b2		= 2682;
		public static final int bg_100dp_support		= 2683;
		public static final int bg_12p_fe		= 2684;
		public static final int bg_13dp_orange		= 2685;
		public static final int bg_19p_999		= 2686;
		public static final int bg_19p_grey		= 2687;
		public static final int bg_19p_read		= 2688;
		public static final int bg_19p_support		= 2689;
		public static final int bg_1a_00		= 2690;
		public static final int bg_20dp_selected_sku		= 2691;
		public static final int bg_20dp_unselected_sku		= 2692;
		public static final int bg_22_ff		= 2693;
		public static final int bg_22p_grey		= 2694;
		public static final int bg_22p_maincolor		= 2695;
		public static final int bg_4d_ff		= 2696;
		public static final int bg_5p_grey		= 2697;
		public static final int bg_6p_grey		= 2698;
		public static final int bg_99_color_15p		= 2699;
		public static final int bg_99_ff		= 2700;
		public static final int bg_99_ff_20		= 2701;
		public static final int bg_99_ff_oder		= 2702;
		public static final int bg_99_ff_oder_remark		= 2703;
		public static final int bg_99f5_color_2p		= 2704;
		public static final int bg_active_rule		= 2705;
		public static final int bg_active_top		= 2706;
		public static final int bg_activity_details		= 2707;
		public static final int bg_activity_details_below		= 2708;
		public static final int bg_activity_details_left		= 2709;
		public static final int bg_address_tag_company_select		= 2710;
		public static final int bg_address_tag_home_select		= 2711;
		public static final int bg_address_tag_school_select		= 2712;
		public static final int bg_address_trolley		= 2713;
		public static final int bg_address_trolley_2		= 2714;
		public static final int bg_assist_color_2p		= 2715;
		public static final int bg_b2_2		= 2716;
		public static final int bg_b2_3p		= 2717;
		public static final int bg_b2_color_14p		= 2718;
		public static final int bg_b3f9f9f9_6p		= 2719;
		public static final int bg_back_grey		= 2720;
		public static final int bg_balance_label		= 2721;
		public static final int bg_balance_nottopup		= 2722;
		public static final int bg_balance_nottopup_2		= 2723;
		public static final int bg_balance_other_pay		= 2724;
		public static final int bg_balance_shadow		= 2725;
		public static final int bg_balance_topup		= 2726;
		public static final int bg_banner_hot		= 2727;
		public static final int bg_big_gray		= 2728;
		public static final int bg_big_pic		= 2729;
		public static final int bg_bt_18p		= 2730;
		public static final int bg_bt_8p		= 2731;
		public static final int bg_btn_details		= 2732;
		public static final int bg_btn_poster		= 2733;
		public static final int bg_btngrey_22p		= 2734;
		public static final int bg_buy_gift		= 2735;
		public static final int bg_ca_check		= 2736;
		public static final int bg_cancel_verification		= 2737;
		public static final int bg_card_bind		= 2738;
		public static final int bg_card_centre		= 2739;
		public static final int bg_card_payment		= 2740;
		public static final int bg_cart_bottom_bj_radius6		= 2741;
		public static final int bg_cart_bottom_new		= 2742;
		public static final int bg_cart_bottom_radius6		= 2743;
		public static final int bg_cart_combination_bottom		= 2744;
		public static final int bg_cart_combination_commodity		= 2745;
		public static final int bg_cart_combination_title		= 2746;
		public static final int bg_cart_commodity_promotion_item		= 2747;
		public static final int bg_cart_commodity_promotion_item_radius6		= 2748;
		public static final int bg_cart_coupon_more_shadow		= 2749;
		public static final int bg_cart_delete_item		= 2750;
		public static final int bg_cart_num_single		= 2751;
		public static final int bg_cart_radius6		= 2752;
		public static final int bg_cart_shop		= 2753;
		public static final int bg_cart_store_lable_kuaidi		= 2754;
		public static final int bg_cart_store_lable_peisong		= 2755;
		public static final int bg_cart_store_lable_support		= 2756;
		public static final int bg_cart_store_lable_yushou		= 2757;
		public static final int bg_cart_store_lable_ziti		= 2758;
		public static final int bg_cart_top_radius6		= 2759;
		/**
		 * bg_circle at 2760 ends this class.
		 */
		public static final int bg_circle		= 2760;
    }

    /**
     * Dimension ids run from 2150 to 2534. Names are sorted as text, so any number inside a name
     * is not compared as a number. The values mostly rise by one per line, with one swapped pair
     * and one skipped value noted below.
     */
    public static final class dimen {

        /**
         * dp_470 is the first value here at 2150, and dp_48 follows it at 2151. Text order puts
         * "470" before "48" because the characters are compared one at a time.
         */
        public static final int dp_470 = 2150;
        public static final int dp_48 = 2151;
        public static final int dp_49 = 2152;
        public static final int dp_4_5 = 2153;
        /**
         * dp_5 is 2154, after dp_4_5 at 2153 and before dp_50 at 2155. A caller can't find the
         * value for a size by counting from dp_5.
         */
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
         * The public_space_value_ entries span 2388 to 2426. Here the fractional names such as
         * 0_3, 0_5 and 0_7 sit straight after public_space_value_0.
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
         * public_space_value_3 is 2406. The two lines after it hold 2408 for public_space_value_30
         * and 2407 for public_space_value_3_8, so declaration order and value order differ here.
         */
        public static final int public_space_value_3 = 2406;
        public static final int public_space_value_30 = 2408;
        public static final int public_space_value_3_8 = 2407;
        /**
         * public_space_value_4 is 2410, and no field in this class holds 2409. Stepping by one
         * from public_space_value_3_8 at 2407 would not reach this field.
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
        /**
         * The public_textsize_value_ entries take ten values, 2427 to 2436, from size 10 to size
         * 24 as named.
         */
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
        /**
         * The rc_ dimens run from 2437 to 2460. rc_dimen_size_12 comes before rc_dimen_size_3
         * because the names are compared as text.
         */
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
        /**
         * sp_12, sp_14 and sp_16 are 2464 to 2466. They are ordinary dimen ids like the dp_ fields
         * above.
         */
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
        /**
         * The tv_size_ entries fill 2485 to 2508. The two-digit names come first, so tv_size_7,
         * tv_size_8 and tv_size_9 end up last at 2506 to 2508.
         */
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
        /**
         * The ucrop_ dimens take 2510 to 2527 in alphabetical order of the suffix.
         */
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
         * zero_source at 2534 is the largest dimen value. The drawable class continues from 2535.
         */
        public static final int zero_source = 2534;
    }

    /**
     * Colour ids come in two runs, 1243 to 1255 and 1711 to 1902. The first value follows bool's
     * last value of 1242 directly, and the last is below dimen's first of 2150.
     */
    public static final class color {

        /**
         * The abc_ colours fill the first run, 1243 to 1255, thirteen fields.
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
        public static final int abc_search_url_text = 1255;


    /**
     * The second run starts here at 1711 with the public_color_textcolor_ names. Nothing in this
     * class lies between 1255 and 1711.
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
    /**
     * The rc_ colours take fifty-eight consecutive values, 1721 to 1778.
     */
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
    /**
     * The scankit_viewfinder_ colours are seven values, 1791 to 1797. R2.attr has its own scankit_
     * fields at 868 to 883, which are a different set of constants.
     */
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
    /**
     * R2.color.shimmer_color is 1806, and R2.attr.shimmer_color is 916. The two share a name but
     * not a value.
     */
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
    public static final int test_mtrl_calendar_day = 1825;
    public static final int test_mtrl_calendar_day_selected = 1826;
    /**
     * R2.color.textColor is 1827, while R2.attr.textColor is 1107.
     */
    public static final int textColor = 1827;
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
    /**
     * The tv_color_ names are compared as text, so tv_color_090909 (1840) comes first and
     * tv_color_title (1860) last.
     */
    public static final int tv_color_090909 = 1840;
    public static final int tv_color_222 = 1841;
    public static final int tv_color_222_two = 1842;
    public static final int tv_color_333 = 1843;
    public static final int tv_color_666 = 1844;
    public static final int tv_color_888 = 1845;
    public static final int tv_color_999 = 1846;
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
    /**
     * The ucrop_color_ fields take 1864 to 1877, and ucrop_scale_text_view_selector follows at
     * 1878.
     */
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
    /**
     * The zxing_ colours are the last ten values, 1893 to 1902. zxing_custom_ names come before
     * the rest because "custom" sorts before "possible", "result", "status", "transparent" and
     * "viewfinder".
     */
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
     * zxing_viewfinder_mask at 1902 is the largest colour value.
     */
    public static final int zxing_viewfinder_mask = 1902;
    }

    /**
     * Attribute ids come in two runs, 117 to 374 and 868 to 1225. The first value follows array's
     * last value of 116, and the last is one below bool's first value of 1226. Several field names
     * here, such as color and style, match names of nested classes of R2.
     */
    public static final class attr {
    /**
     * The RC attributes take 117 to 123. They come before actionBarDivider because capital letters
     * sort before lower-case ones.
     */
    public static final int RCCornerRadius = 117;
    public static final int RCDefDrawable = 118;
    public static final int RCMask = 119;
    public static final int RCMaxWidth = 120;
    public static final int RCMinShortSideSize = 121;
    public static final int RCShape = 122;
    public static final int RCStyle = 123;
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
    /**
     * background at 184 and backgroundColor at 185 are two separate attribute ids. The
     * backgroundInset fields follow at 186 to 189.
     */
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
    /**
     * The attribute named color (318) has the same simple name as the nested class R2.color.
     * Outside this class it is written R2.attr.color. Inside attr, a bare color in an expression
     * means this field, because Java lets a variable name obscure a type name.
     */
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
     * corner_bottom_left_radius at 374 ends the first run. The next field in this class jumps to
     * 868.
     */
    public static final int corner_bottom_left_radius = 374;


    /**
     * The second run starts here at 868 with the scankit_ attributes. They take 868 to 883, and
     * the scheme_ names follow.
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
    /**
     * The shimmer_ attributes are seven values, 913 to 919. shimmer_color at 916 is separate from
     * R2.color.shimmer_color.
     */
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
    /**
     * The srl attributes are seventy-one consecutive values, 940 to 1010. Capitalised words inside
     * the names keep them in ASCII order, so srlEnableAutoLoadMore precedes
     * srlEnableClipFooterWhenFixedBehind.
     */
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
    public static final int strokeColor = 1034;
    public static final int strokeRadius = 1035;
    public static final int strokeWidth = 1036;
    public static final int stroke_color = 1037;
    public static final int stroke_width = 1038;
    /**
     * The attribute named style (1039) shares its simple name with the nested class R2.style. Code
     * inside attr that writes a bare style gets this int, not the class; elsewhere R2.attr.style
     * and R2.style.X keep the two apart.
     */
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
     * R2.attr.textColor at 1107 and R2.color.textColor at 1827 are distinct, so picking the wrong
     * nested class compiles but yields the other number.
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
     * The ucrop_ attributes take sixteen values, 1155 to 1170. ucrop_artv_ names come before
     * ucrop_aspect_ because "artv" sorts before "aspect".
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
    /**
     * The wheelview_ attributes fill 1185 to 1191, seven values.
     */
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
    /**
     * The year_view_ attributes take 1209 to 1215. They follow yearTodayStyle at 1208 because an
     * underscore sorts after a lower-case letter is not the case here; the capital T of
     * yearTodayStyle and the prefix "year" decide, since "yearS" and "yearT" sort before "year_".
     */
    public static final int year_view_background = 1209;
    public static final int year_view_day_text_color = 1210;
    public static final int year_view_day_text_size = 1211;
    public static final int year_view_month_text_color = 1212;
    public static final int year_view_month_text_size = 1213;
    public static final int year_view_scheme_color = 1214;
    public static final int year_view_scrollable = 1215;
    public static final int zoomEnabled = 1216;
    /**
     * The zxing_ attributes are the last nine values, 1217 to 1225. zxing_possible_result_points,
     * zxing_result_view, zxing_viewfinder_laser and zxing_viewfinder_mask reuse names from
     * R2.color and R2.id with different values.
     */
    public static final int zxing_framing_rect_height = 1217;
    public static final int zxing_framing_rect_width = 1218;
    public static final int zxing_possible_result_points = 1219;
    public static final int zxing_preview_scaling_strategy = 1220;
    public static final int zxing_result_view = 1221;
    public static final int zxing_scanner_layout = 1222;
    public static final int zxing_use_texture_view = 1223;
    public static final int zxing_viewfinder_laser = 1224;
    /**
     * zxing_viewfinder_mask at 1225 is one less than bool's first value, so the attr and bool
     * ranges meet without a gap.
     */
    public static final int zxing_viewfinder_mask = 1225;
    }

    /**
     * The seventeen boolean resource ids run from 1226 to 1242, one per line. The last of them is
     * directly below color's first value of 1243.
     */
    public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1226;
    public static final int abc_allow_stacked_button_bar = 1227;
    public static final int abc_config_actionMenuItemAllCaps = 1228;
    public static final int mtrl_btn_textappearance_all_caps = 1229;
    /**
     * The thirteen rc_ booleans take 1230 to 1242 in alphabetical order of their names.
     */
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
    public static final int rc_wipe_out_notification_message = 1242;
    }

    /**
     * The twenty-six array ids run from 91, one past anim's last value, to 116, one below attr's
     * first value.
     */
    public static final class array {
    public static final int chinese_week_string_array = 91;
    public static final int lunar_first_of_month = 92;
    public static final int lunar_str = 93;
    public static final int month_string_array = 94;
    /**
     * The rc_ arrays fill 95 to 111, mostly file suffix lists named by type. rc_reconnect_interval
     * at 109 sorts among them by name.
     */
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
    public static final int week_string_array = 116;
    }

    /**
     * Animation ids hold the smallest values in R2, 1 to 90, one per line. No field anywhere in R2
     * holds 0, so a 0 can't be confused with any constant here.
     */
    public static final class anim {
    /**
     * a3 and a5 take 1 and 2. They come before abc_fade_in at 3 because a digit sorts before a
     * lower-case letter.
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
     * The btn_checkbox_ and btn_radio_ animation ids fill 20 to 31, checkbox before radio, with
     * each group in alphabetical order of the suffix.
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
    /**
     * The dialog_ animations take 37 to 48 in pairs of in and out, ordered bottom, enter/exit,
     * left, right, scale, top by name.
     */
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
    /**
     * The push_ animations are six values, 72 to 77, ordered bottom, left, right, each with in
     * before out.
     */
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
     * up_in at 90 is the largest anim value. array starts at 91, so the two ranges meet without a
     * gap.
     */
    public static final int up_in = 90;
    }
}
