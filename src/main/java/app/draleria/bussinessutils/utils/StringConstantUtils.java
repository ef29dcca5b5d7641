/*
 * Holds shared string keys and fixed values for the app: names of cached preference entries,
 * Intent and Bundle extra keys for pages and tabs, server result codes, and the unread-count
 * display limit. Some names share one value: REJECT_PERMISSION_CACHE_NAME and REJECT_PERMISSION
 * are both "reject_permission", and EXTRA_PAGE_ID and PAGE_ID are both "pageId". Data stored under
 * one name of such a pair is therefore found under the other. Changing any value changes the key
 * itself, so entries saved under the old text are no longer found.
 */
package app.draleria.bussinessutils.utils;

/**
 * 常量
 */
@SuppressWarnings({"ALL", "SpellCheckingInspection", "WeakerAccess"})
public class StringConstantUtils {


    /************************   常用缓存     ************************/

    /**
     * 预缓存 - 文件位置记录
     */
    public static final String LOCATION_CACHE_NAME = "qqw_location";
    /**
     * 预缓存 - 登录信息记录
     */
    public static final String LOGIN_CACHE_NAME = "qqw_login";

    /**
     * 读取icon图标
     */
    public static final String APP_CURRENT_ICON= "app_current_icon";

    /**
     * 拒绝授权缓存记录
     */
    public static final String REJECT_PERMISSION_CACHE_NAME = "reject_permission";
    /**
     * 地址信息
     */
    public static final String CACHE_ADDRESS = "CACHE_ADDRESS";
    /**
     * 位置信息
     */
    public static final String CACHE_LOCATION = "CACHE_LOCATION";
    /**
     * 手机号码
     */
    public static final String PHONE = "CACHE_LOGIN_PHONE";
    /**
     * 登陆标记
     */
    public static final String ISLOGIN = "CACHE_LOGIN_STATUS";
    /**
     * 登陆人userId
     */
    public static final String USERE_ID = "USER_ID";

    /**
     * 城市名称
     */
    public static final String CACHE_CITY_NAME = "CACHE_CITY_NAME";
    /**
     * 城市代码
     */
    public static final String CACHE_CITY_CODE = "CACHE_CITY_CODE";
    /**
     * 地区名称
     */
    public static final String CACHE_AOI_NAME = "CACHE_AOI_NAME";

    /**
     * 用户信息
     */
    public static final String LOGIN_INFO = "customer_info";

    /**
     * 来这里登陆TOKEN
     */
    public static final String TOKEN  = "CACHE_LOGIN_TOKEN";

    // The result codes below are strings, so they match only text with exactly those digits, not
    // numeric values.
    public static final String CODE = "code";

    /**
     * Token失效code
     */
    public static final String TOKEN_ERR_CODE = "990406";
    /**
     * 限购商品code
     */
    public static final String LIMITING_CODE = "990407";
    /**
     * vvip礼券是否购买
     */
    public  static final String IS_PAGE_ID = "is_pageId";
    /**
     * 新手引导界面
     */
    public static final String IS_SHOW_GUIDE = "show_guide";
    /**
     * 同意服务协议和隐私协议
     */
    public static final String USER_PRIVACY_CONFIRM = "user_privacy_confirm";

    /**
     * 老用户登陆时更新隐私政策弹窗
     */
    public static final String OLD_USER_UPDATE_PRIVACY_CONFIRM = "old_user_update_privacy_confirm";

    /**
     * 信鸽推送返回的token
     */
    public static final String PLATFORM_TEMPLATEDID = "PLATFORM_TEMPLATEDID";
    /**
     * 用户是否开启了你未通知提醒功能
     */
    public static final String USER_FOR_YOU_SWITCH = "user_for_you_switch";

    /**
     * 用户摇一摇唤醒功能开关
     */
    public static final String USER_SHAKE_WAKEUP_FLAG = "USER_SHAKE_WAKEUP_FLAG";

    /**
     * 是否更新了APP图标
     */
    public static final String IS_NEED_CHANGE_ICON = "isNeedChangeIcon";

    /**
     * 用户授权记录
     */
    public static final String REJECT_PERMISSION = "reject_permission";
    /*******************************************************************/


    /************************   资讯Fragment   ************************/

    /**
     * 底部导航默认展示Tab类型
     */
    public static final String EXTRA_ME = "me";

    // From EXTRA_INDEX on, the values are bare lower-case words such as "index" or "shop". They
    // sit in the same key space as other plain values in this class, so two names with equal text
    // would collide in one Bundle.
    public static final String EXTRA_TAB_STATE = "extra_tab_state";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_PIC = "picture";
    public static final String EXTRA_PROMOTION = "promotion";
    public static final String EXTRA_CLASSIFICATION = "classification";
    // This value is camelCase and plural, unlike the snake_case keys near it.
    public static final String EXTRA_PROMOTION_IDS = "promotionIds";
    public static final String EXTRA_EAT = "eat";
    public static final String EXTRA_SHOP = "shop";
    public static final String EXTRA_COUPON = "coupon";
    /**
     * eat页与category页的tabView背景色
     */
    public static final String EXTRA_EAT_MORE_TAB_BACKGROUND_COLOR = "eat_more_tab_background_color";
    // Groups with the background colour key above and the text colour keys further down, since all
    // share the eat_more_ prefix.
    public static final String EXTRA_EAT_MORE_IS_SHOW_CATEGORY = "eat_more_is_show_category";

    /**
     * 特殊商品pageId
     */
    public static final String EXTRA_PAGE_ID = "pageId";

    /**
     * 用于指定商品 他们总是有资料设置决定的
     */
    public static final String EXTRA_BUY_GIFTS = "buy_gifts";

    // Pairs with EXTRA_BUY_GIFTS by adding the _data suffix to its value.
    public static final String EXTRA_BUY_GIFTS_DATA = "buy_gifts_data";

    /*资讯所需的参数*/
    public static final String EXTRA_DATA = "extra_data";
    // The name says ALL but the text is "show_all". Searches for stored keys have to use the
    // value, not the name.
    public static final String EXTRA_ALL = "show_all";

    // "type" is a generic key, so any other extra named "type" put into the same Bundle would
    // overwrite it.
    public static final String EXTRA_TYPE = "type";

    // A second payload key next to EXTRA_DATA, sharing its "extra_data" prefix.
    public static final String EXTRA_DATA_OTHER = "extra_data_other";

    // Keeps the extra_ prefix in its value, as EXTRA_TAB_STATE and EXTRA_DATA do.
    public static final String EXTRA_SETTING = "extra_setting";

    // The checked and normal text colour keys go with EXTRA_EAT_MORE_TAB_BACKGROUND_COLOR, while
    // the third key marks an eat_more page opened from a product detail.
    public static final String EXTRA_EAT_MORE_TAB_TEXT_CHECKED_COLOR = "eat_more_tab_text_checked_color";
    public static final String EXTRA_EAT_MORE_TAB_TEXT_COLOR = "eat_more_tab_text_color";
    public static final String EXTRA_EAT_MORE_FROM_PRO_DETAIL = "eat_more_from_pro_detail";
    // Unlike its eat_more neighbours, this value is in upper case. Keys are case-sensitive, so the
    // lower-case form would not find it.
    public static final String EXTRA_EAT_IS_GET_DATA_FROM_CHANNEL = "EAT_IS_GET_DATA_FROM_CHANNEL";


    /*************************   静态页面   **************************/

    public static final String PAGE_ID = "pageId";
    /**
     * web页面存储对象
     */
    public static final String WEB_PAGE_BEAN = "WEB_PAGE_BEAN";


    /*******************************************************************/


    /*************************   用户账户页   **************************/
    /**
     * 用户账本 - 礼券
     */
    public static final String EXTRA_FUNDS = "extra_funds";
    /**
     * 用户账本 - 现金券
     */
    public static final String EXTRA_BALANCE = "extra_balance";

    /**
     * 用户订单 - 状态
     */
    public static final String ORDER_STATUS = "order_status";

    /**
     * 优惠券卡列表
     */
    public static final String CARD= "card";

    /**
     * 公告列表
     */
    public static final String NOTICE= "notice";


    /*******************************************************************/

    /*************************   开屏广告页   **************************/
        public static final String HOME_AD= "home_ad";
        // These are ordinary static members even though they are indented deeper. AD_COUNT's text
        // is "count", not "ad_count".
        public static final String AD_CODE = "ad_code";
        public static final String IS_FIRST = "is_first";
        public static final String AD_COUNT = "count";
    /*******************************************************************/

    /**通知栏分类*/
    public static final String CLASSIFY = "classify_id";
    // Channel and store keys use camelCase values, unlike the snake_case "classify_id" above.
    public static final String CHANNEL_ID = "channelId";
    public static final String STORE_ID = "storeId";
    public static final String STORE_NAME = "storeName";
    public static final String STORE_NO = "storeNo";
    // "home" is a bare word like the tab values EXTRA_EAT and EXTRA_SHOP, so it shares their
    // collision rule.
    public static final String EXTRA_HOME = "home";

    // A snake_case key with no prefix, standing apart from the camelCase store keys above it.
    public static final String GROUP_TYPE = "group_type";


    /**
     * 公用页面Tag标识
     */
    public static final String EXTRA_PAGE_TAG = "pageTag";

    /**
     * 积分任务
     */
    public static final String EXTRA_PAGE_INTEGRAL_TASK_SECOND = "integralTaskSecond";

    /**
     * 外部调起APP跳转指定页面url
     */
    public static final String EXTRA_PULL_URL = "pull_new";


    /**
     * int最大展示数量
     */
    public static final int NUM_MAX_UN_READ_SHOWN = 99;

    //最大数量+
    public static final String NUM_UN_READ_MAX_PLUS = "99+";



}
