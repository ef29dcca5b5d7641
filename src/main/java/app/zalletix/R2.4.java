package app.zalletix;

/**
 * Holds only compile-time int constants grouped by nested type, so callers can read them as
 * R2.id.<name> without creating anything. Because each field is static final with a literal value,
 * Java copies the number into every class that reads it. After a value changes here, code compiled
 * against the old value keeps the old number until it is recompiled too.
 */
public final class R2 {

/**
 * The nested class and the field on the next line are both named id. Java keeps types and fields
 * in separate namespaces, so R2.id is the class and R2.id.id is the field. Renaming either one
 * changes how the other is reached.
 */
public static final class id {
    /**
     * This is the one entry that breaks the ascending run below. Its value 0x1879 (6265) is 418
     * past the last entry, decode_failed = 0x16d7 (5847), and it sits first rather than in name
     * order. It still collides with no other value in this class, so a lookup from number back to
     * name stays unambiguous.
     */
    public static final int id=0x1879;
    /**
     * From here on the names are in ASCII order and the values rise by exactly one per line. This
     * first one is 0x14bb (5307) and decode_failed is 0x16d7 (5847), so the run holds 5847 - 5307
     * + 1 = 541 distinct values with no gaps or duplicates. Inserting a name mid-list keeps that
     * rule only if every later value moves up by one. Giving the new name an unused number outside
     * 0x14bb..0x16d7 keeps the older numbers unchanged, the way the id entry above does.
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
    public static final int activeTime=0x14d3;
    /**
     * Under ASCII order an uppercase letter sorts before '_', so activeTime comes before
     * active_time. These are separate constants with separate values, 0x14d3 and 0x14d4, and code
     * that uses one does not pick up the other.
     */
    public static final int active_time=0x14d4;
    public static final int active_view=0x14d5;
    public static final int activity=0x14d6;
    public static final int activityNoStart=0x14d7;
    public static final int activity_address_rl=0x14d8;
    public static final int activity_address_search_recycler=0x14d9;
    public static final int activity_chooser_view_content=0x14da;
    public static final int activity_order_rl=0x14db;
    public static final int add=0x14dc;
    public static final int addCommodityToCart=0x14dd;
    public static final int addOrSubLayout=0x14de;
    public static final int addSubLayout=0x14df;
    /**
     * add_ sorts after addSubLayout because 'S' (0x53) is lower than '_' (0x5F). Its value 0x14e0
     * is one more than addSubLayout's 0x14df and one less than address's 0x14e1.
     */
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
    /**
     * all (0x14f1) and always (0x14fe) are plain constants like the rest, so case labels and
     * annotation arguments can use them directly. A non-final field could not be used that way.
     */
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
    /**
     * Digits sort before letters in ASCII, so aspect_1 to aspect_4 (0x150e to 0x1511) come before
     * aspect_four (0x1512). aspect_four and aspect_4 are different names with different values,
     * and one is never read in place of the other.
     */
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
    /**
     * c2mLabel follows buysName because 'b' sorts before 'c'. c2mLayout comes before
     * calendarLayout because '2' (0x32) sorts before 'a' (0x61), which keeps this stretch of
     * values running one after another from 0x15d5.
     */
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
    /**
     * center through center_vertical (0x15fe to 0x1603) differ only in their suffix. centerCrop
     * (0x15ff) and center_crop (0x1600) are two separate constants, one apart, and code that
     * matches on one number will not match the other.
     */
    public static final int center=0x15fe;
    public static final int centerCrop=0x15ff;
    public static final int center_crop=0x1600;
    public static final int center_horizontal=0x1601;
    public static final int center_inside=0x1602;
    public static final int center_vertical=0x1603;
    public static final int cev_item_shop_cart_fragment_item_exception_reason=0x1604;
    public static final int chains=0x1605;
    public static final int changeAddress=0x1606;
    public static final int check=0x1607;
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
    /**
     * The constraint* names share a prefix and run from 0x1668 to 0x1679 in name order.
     * constraint_cart lands right after constraintWx at 0x167a because '_' sorts after every
     * uppercase letter.
     */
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
    /**
     * coupon* is the longest block with a shared prefix here, running 0x1696 to 0x16bd. Adding a
     * coupon name in the middle moves every value after it, out to decode_failed, which breaks any
     * code compiled against the old numbers until it is rebuilt.
     */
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
    /**
     * dataBinding (0x16ce) sorts before data_detail (0x16cf) because 'B' sorts before '_'. Both
     * lie inside the run that begins at action0 and is counted there.
     */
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
     * This is the highest value in the ordered run, 0x16d7. The next unused number after it is
     * 0x16d8, and the id entry at the top sits well beyond that at 0x1879.
     */
    public static final int decode_failed=0x16d7;
}

}
