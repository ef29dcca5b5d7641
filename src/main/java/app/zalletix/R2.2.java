package app.zalletix;

/**
 * Holds only compile-time int constants grouped by resource kind in nested classes. Being final,
 * it cannot be subclassed, so each name resolves to exactly the value written here.
 */
public final class R2 {
    /**
     * Every field below is a static final int set from a literal, so each is a compile-time
     * constant. It can appear in switch case labels and annotation elements, which a value read at
     * run time could not. Callers get the number copied into their own class files. Changing a
     * value here has no effect on a caller until that caller is compiled again.
     */
    public static final class style {
        /**
         * All values in this class are distinct, so a value identifies exactly one name. Never
         * give a new entry a number already used here, or two styles become indistinguishable in
         * any switch or lookup keyed on these constants.
         */
        public static final int Theme_AppCompat_Dialog_MinWidth=0x00003312;
        public static final int Theme_AppCompat_Light=0x00003314;
        public static final int Theme_AppCompat_Light_DarkActionBar=0x00003315;
        public static final int Theme_AppCompat_Light_Dialog=0x00003316;
        /**
         * Lines are ordered by name, not by value. "DialogWhenLarge" sorts before "Dialog_Alert"
         * because 'W' comes before '_' in character order, yet its value is higher than both
         * dialog variants that follow. Don't assume that a later line has a larger number.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge=0x00003319;
        public static final int Theme_AppCompat_Light_Dialog_Alert=0x00003317;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x00003318;
        public static final int Theme_AppCompat_Light_NoActionBar=0x0000331a;
        public static final int Theme_AppCompat_NoActionBar=0x0000331b;
        public static final int Theme_Design=0x0000331c;
        public static final int Theme_Design_BottomSheetDialog=0x0000331d;
        public static final int Theme_Design_Light=0x0000331e;
        public static final int Theme_Design_Light_BottomSheetDialog=0x0000331f;
        public static final int Theme_Design_Light_NoActionBar=0x00003320;
        public static final int Theme_Design_NoActionBar=0x00003321;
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
         * Same pattern as above: this name sorts ahead of the Dialog_* entries, but its value
         * (0x3333) comes after all of them (0x332c to 0x3332). Keep the value with the name when
         * moving lines.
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
         * This takes 0x333e while the Dialog_* lines after it run from 0x3337 to 0x333d. Line
         * order and value order differ here too.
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
         * This takes 0x334d while the Dialog_* lines after it run from 0x3346 to 0x334c. Line
         * order and value order differ here too.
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
        public static final int Theme_UMDefault=0x00003353;
        /**
         * The value here does not follow Theme_UMDefault by one. Nothing in this class may compute
         * one style from another by adding an offset; always refer to each constant by name.
         */
        public static final int Theme_dialog=0x00003381;
        public static final int UPushNotifyActivity=0x00003382;
        public static final int VerticalInnerSolidLine=0x00003383;
        public static final int VerticalSortSolidLine=0x00003384;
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
         * ButtonBar sorts before Button_Borderless but is numbered after Button_Small (0x3395).
         * Line position says nothing about numeric neighbours.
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
         * ChipGroup (0x3400) is listed before the four Chip_* entries, yet their values 0x33fc to
         * 0x33ff are lower. Any range check over "chip" styles by numbers would have to account
         * for this; comparing names is the only ordering that matches the lines.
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
         * DayTextView is 0x340e, above Day_Invalid, Day_Selected and Day_Today (0x340b to 0x340d)
         * that follow it in the list.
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
        public static final int picture_default_style=0x00003454;
        /**
         * Unlike most of the class, these two lines are not in name order ("alert" would sort
         * before "default"). Their values still rise in line order, so nothing here depends on the
         * names being sorted.
         */
        public static final int picture_alert_dialog=0x00003455;
        public static final int rc_ac_file_manager_image_style=0x00003456;
        public static final int rc_ac_file_manager_line=0x00003457;
        public static final int rc_ac_file_manager_style=0x00003458;
        public static final int rc_ac_file_manager_title=0x00003459;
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
         * This is the highest value in the class. A new entry appended after it must still avoid
         * every value above, since the values are not one unbroken run.
         */
        public static final int zxing_CaptureTheme=0x0000346e;
    }
}
