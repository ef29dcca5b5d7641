/*
 * Keeps app settings, the last-used withdrawal account details and a few cached server objects in
 * one SharedPreferences store that is passed in at startup and reached through a process-wide
 * singleton. Each value has a fixed key constant, a keep method that writes with apply() and a
 * getter that supplies a default when the key is absent. Entity objects are turned into JSON
 * strings with Gson on write and parsed back into new objects on read. A second group of methods
 * works on any named preference file opened through the stored Context, and saves with commit() so
 * callers learn whether the write succeeded. init must run before getInstance is used.
 */
package app.zalletix.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.zalletix.entity.resulte.ChannelConfig;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.entity.resulte.SettlementLocalPickPeopleEntity;
import app.zalletix.entity.resulte.StoreSelectEntity;

import com.google.gson.Gson;

public class SpManager {

    /**
     * Each key names one entry in the main store; renaming a string leaves values saved under the
     * old name unreachable, so the getters fall back to their defaults.
     */
    private static final String SP_KEY_BANK_NUMBER = "banknumber";
    private static final String SP_KEY_BANK_NO = "bankno";
    private static final String SP_KEY_BANK_NAME = "bankName";
    private static final String SP_KEY_BANK_BRANCH = "bankBranch";
    private static final String SP_KEY_BANK_IDCARD_NAME = "bankIdCardName";
    private static final String SP_KEY_ALIPAY_ACCOUNT ="alipayaccount";
    private static final String SP_KEY_ALIPAY_NAME ="alipayname";
    private static final String SP_KEY_WX_ACCOUNT ="wxaccount";
    private static final String SP_KEY_WX_NAME ="wxname";
    private static final String SP_KEY_INVOICE ="invoice";
    private static final String SP_KEY_HOT_SEARCH ="hot_search";
    private static final String SP_KEY_BALANCE ="balance";
    private static final String SP_KEY_INTEGRAL ="Integral";
    private static final String SP_KEY_EVALUATION ="isOpenEvaluation";
    private static final String SP_KEY_IS_OPEN_GIFT_CARD = "isOpenGiftCard";
    private static final String SP_KEY_ORIGIN_CHANNEL_TEL ="originChannelTel";//渠道电话
    private static final String SP_KEY_PET_CARD ="petCard";
    private static final String SP_KEY_CLOSE_APPLY ="close_apply";
    private static final String SP_KEYSELF_PICK_CANCEL ="self_pick_cancel";
    private static final String SP_KEY_PET_PRICE_EXPLAIN ="priceExplain";//会员价说明
    private static final String SP_KEY_CHANNEL_CONFIG ="channel_config";//渠道配置
    private static final String SP_KEY_MATCH_STORE ="match_store";//当前门店
    private static final String SP_KEY_ORDER_SEARCH_HISTORY = "orderSearchHistory";
    private static final String SP_KEY_STORE_CLASSIFY_STYLE = "store_classify_style";
    private static final String SP_KEY_STORE_SELECT_EXTRA ="store_select_extra";//门店选择页 返回的数据
    private static final String SP_KEY_VIDEO = "video";//商品详情 视频是否播放
    private static final String SP_KEY_SETTLEMENT_PICK_PEOPLE_INFO = "settlementPickPeopleInfo";//结算确认订单获取 同城配 自提 用户信息
    private static final String SP_KEY_AGREE_OR_DISAGREE_SCAN_SHOPPING = "agreeOrDisAgreeScanShopping";//是否以及同意或者不同意 扫码购物
    private static final String SP_KEY_CONFIG_VO_C2M_COMMODITY_MES = "c2mCommodityMes";//定制化的福利模板的详情
    private static final String SP_KEY_CONFIG_VO_C2M_COMMODITY_FRAME = "c2mCommodityFrame";//定制化的福利模板的商品外框

    /**
     * Every keep and get method except the named-file group at the end reads and writes this
     * single store.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * One Gson shared by all the object setters and getters below.
     */
    private Gson gson = new Gson();

    /**
     * Set only by init; getInstance returns null until init has run, and a second init replaces it
     * while older references keep writing to the store they were built with.
     */
    private static SpManager INSTANCE;
    /**
     * Used only by getSharedPreferences(String) to open files other than the main store.
     */
    private Context context;

    private SpManager(SharedPreferences prefs, Context context) {
        this.sharedPreferences = prefs;
        this.context = context;
    }


    /**
     * The caller chooses which preference file becomes the main store; this class never opens it
     * itself.
     */
    public static void init(SharedPreferences prefs,  Context context) {
        INSTANCE = new SpManager(prefs, context);
    }

    public static SpManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a new editor on each call, so its changes take effect only when the caller calls
     * apply or commit on that same editor.
     */
    public SharedPreferences.Editor getEditor() {
        return sharedPreferences.edit();
    }

    /**
     * Gives raw access that bypasses the key constants, so any key read here must match the
     * strings defined above.
     */
    public SharedPreferences getSp() {
        return sharedPreferences;
    }

    /*最近一次提现银行卡*/
    public void keepBankNumber(String number) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after in the same process already sees the new value.
        sharedPreferences.edit().putString(SP_KEY_BANK_NUMBER, number).apply();
    }

    public String getBankNumber() {
        // Gives an empty string, not null, when no card number has been saved; the other string
        // getters in this group behave the same way.
        return sharedPreferences.getString(SP_KEY_BANK_NUMBER, "");
    }

    public void keepBankNo(String no) {
        sharedPreferences.edit().putString(SP_KEY_BANK_NO, no).apply();
    }

    public String getBankNo() {
        return sharedPreferences.getString(SP_KEY_BANK_NO, "");
    }

    public String getBankName() {
        return sharedPreferences.getString(SP_KEY_BANK_NAME, "");
    }

    public void keepBankName(String name) {
       sharedPreferences.edit().putString(SP_KEY_BANK_NAME,name).apply();
    }

    public String getBankBranch() {
        return sharedPreferences.getString(SP_KEY_BANK_BRANCH, "");
    }

    public void keepBankBranch(String info) {
        sharedPreferences.edit().putString(SP_KEY_BANK_BRANCH,info).apply();
    }

    public String getBankIdCardName() {
        return sharedPreferences.getString(SP_KEY_BANK_IDCARD_NAME, "");
    }

    public void keepBankIdCardName(String name) {
        sharedPreferences.edit().putString(SP_KEY_BANK_IDCARD_NAME,name).apply();
    }

    /**
     * 上次提现的支付宝账号
     */
    public String getAlipayAccount() {
        return sharedPreferences.getString(SP_KEY_ALIPAY_ACCOUNT,"");
    }

    public void keepAlipayAccount(String info) {
        sharedPreferences.edit().putString(SP_KEY_ALIPAY_ACCOUNT,info).apply();
    }

    /**
     * 上次提现的微信账号
     */
    public String getWxAccount() {
        return sharedPreferences.getString(SP_KEY_WX_ACCOUNT,"");
    }

    public void keepWxAccount(String info) {
        sharedPreferences.edit().putString(SP_KEY_WX_ACCOUNT,info).apply();
    }

    /**
     * 微信昵称
     */
    public String getWxName() {
        return sharedPreferences.getString(SP_KEY_WX_NAME, "");
    }

    public void keepWxName(String info) {
        sharedPreferences.edit().putString(SP_KEY_WX_NAME,info).apply();
    }

    /**
     * 发票抬头
     */
    public String getInvoice() {
        return sharedPreferences.getString(SP_KEY_INVOICE, "");
    }

    public void keepInvoice(String info) {
        sharedPreferences.edit().putString(SP_KEY_INVOICE,info).apply();
    }

    public String getAlipayName() {
        return sharedPreferences.getString(SP_KEY_ALIPAY_NAME, "");
    }
    public void keepAlipayName(String name) {
        sharedPreferences.edit().putString(SP_KEY_ALIPAY_NAME,name).apply();
    }

    /**
     * 热门搜索
     */
    public String getHotSearch() {
        return sharedPreferences.getString(SP_KEY_HOT_SEARCH, "");
    }
    public void keepHotSearch(String info) {
        sharedPreferences.edit().putString(SP_KEY_HOT_SEARCH,info).apply();
    }

    /**
     * 是否开启余额提现
     */
    public void keepBalance(boolean isOpenBalance){
        sharedPreferences.edit().putBoolean(SP_KEY_BALANCE,isOpenBalance).apply();
    }
    public Boolean getIsOpenBalance() {
        // Defaults to true, so balance withdrawal counts as open until a false is stored.
        return sharedPreferences.getBoolean(SP_KEY_BALANCE,true);
    }
    /**
     * 是否开启积分商城
     */
    public void keepIntegral(boolean isOpenIntegral){
        sharedPreferences.edit().putBoolean(SP_KEY_INTEGRAL,isOpenIntegral).apply();
    }
    public Boolean getIsOpenIntegral() {
        // Also defaults to true; keepChannelConfig updates this key too, so it follows the latest
        // saved channel config.
        return sharedPreferences.getBoolean(SP_KEY_INTEGRAL,true);
    }
    /**
     * 是否开启订单评价
     */
    public void keepOpenEvaluation(boolean isOpenEvaluation){
        sharedPreferences.edit().putBoolean(SP_KEY_EVALUATION,isOpenEvaluation).apply();
    }
    public Boolean getIsOpenEvaluation() {
        // Defaults to false, unlike the balance and integral flags.
        return sharedPreferences.getBoolean(SP_KEY_EVALUATION,false);
    }
    /**
     * 是否开启礼品卡
     */
    public void keepOpenGiftCard(boolean isOpenGiftCard){
        sharedPreferences.edit().putBoolean(SP_KEY_IS_OPEN_GIFT_CARD,isOpenGiftCard).apply();
    }
    public Boolean isOpenGiftCard() {
        return sharedPreferences.getBoolean(SP_KEY_IS_OPEN_GIFT_CARD,false);
    }

    /**
     * 渠道电话
     */
    public void keepOriginChannelTel(String originChannelTel){
        sharedPreferences.edit().putString(SP_KEY_ORIGIN_CHANNEL_TEL,originChannelTel).apply();
    }
    public String getOriginChannelTel() {
        // Returns null rather than an empty string when nothing is saved, so callers must check
        // for null before using the phone number.
        return sharedPreferences.getString(SP_KEY_ORIGIN_CHANNEL_TEL, null);
    }
    /**
     * 是否开启宠物卡
     */
    public void keepOpenPetCard(boolean isOpenPetCard){
        sharedPreferences.edit().putBoolean(SP_KEY_PET_CARD,isOpenPetCard).apply();
    }
    public Boolean getIsOpenPetCard() {
        return sharedPreferences.getBoolean(SP_KEY_PET_CARD,false);
    }
    /**
     * 订单搜索历史
     * @param searchHistory
     */
    public void keepOrderSearchHistory(String searchHistory) {
        sharedPreferences.edit().putString(SP_KEY_ORDER_SEARCH_HISTORY, searchHistory).apply();
    }
    public void removeOrderSearchHistory() {
        // After removal the getter returns null again, the same as before any history was saved.
        sharedPreferences.edit().remove(SP_KEY_ORDER_SEARCH_HISTORY).apply();
    }
    public String getOrderSearchHistory() {
        // Null when empty or removed; the history is a single string whose format is decided by
        // the caller.
        return sharedPreferences.getString(SP_KEY_ORDER_SEARCH_HISTORY, null);
    }

    public boolean getHasCloseLeader() {
        // False until keepHasCloseLeader(true) is called.
        return sharedPreferences.getBoolean(SP_KEY_CLOSE_APPLY, false);
    }

    public void keepHasCloseLeader(boolean show) {
        sharedPreferences.edit().putBoolean(SP_KEY_CLOSE_APPLY, show).apply();
    }

    public boolean getIsSelfPickOrderCancelDays() {
        return sharedPreferences.getBoolean(SP_KEYSELF_PICK_CANCEL, false);
    }

    public void keepisSelfPickOrderCancelDays(boolean send) {
        sharedPreferences.edit().putBoolean(SP_KEYSELF_PICK_CANCEL, send).apply();
    }

    /**
     * 会员价说明
     */
    public String getPriceExplain() {
        return sharedPreferences.getString(SP_KEY_PET_PRICE_EXPLAIN, "");
    }

    public void keepPriceExplain(String info) {
        sharedPreferences.edit().putString(SP_KEY_PET_PRICE_EXPLAIN,info).apply();
    }

    /**
     * 门店分类样式
     */
    public void keepStoreClassifyStyle(int style) {
        sharedPreferences.edit().putInt(SP_KEY_STORE_CLASSIFY_STYLE,style).apply();
    }

    public int getStoreClassifyStyle() {
        // Style 1 is used whenever no style has been stored.
        int defaultValue = 1;
        return sharedPreferences.getInt(SP_KEY_STORE_CLASSIFY_STYLE, defaultValue);
    }

    /**
     * 渠道配置
     */
    public void keepChannelConfig(ChannelConfig channelConfig) {
        // A null config is ignored, so the previously saved config stays in place instead of being
        // cleared.
        if (channelConfig != null && gson != null) {
            sharedPreferences.edit().putString(SP_KEY_CHANNEL_CONFIG, gson.toJson(channelConfig)).apply();
            // Copies the integral-mall flag into its own key, so getIsOpenIntegral matches the
            // latest config without having to parse the JSON.
            keepIntegral(channelConfig.isOpenIntegralMall());
        }
    }

    public ChannelConfig getChannelConfig() {
        // An empty string means nothing was saved, and the method then returns null. Each call
        // parses a new object, so edits to the returned object are lost unless it is kept again.
        String saveData =  sharedPreferences.getString(SP_KEY_CHANNEL_CONFIG, "");
        if (!TextUtils.isEmpty(saveData) && gson != null) {
            return gson.fromJson(saveData, ChannelConfig.class);
        }
        return null;
    }

    /**
     * 当前门店
     */
    public void keepCurrentStore(HomePageEntity.MatchedStore matchedStore) {
        // A null store is ignored; removeCurrentStore is the only way to clear the saved store.
        if (matchedStore != null && gson != null) {
            sharedPreferences.edit().putString(SP_KEY_MATCH_STORE, gson.toJson(matchedStore)).apply();
        }
    }
    public void removeCurrentStore() {
        // After this getCurrentStore returns null.
        sharedPreferences.edit().remove(SP_KEY_MATCH_STORE).apply();
    }

    public HomePageEntity.MatchedStore getCurrentStore() {
        String saveData =  sharedPreferences.getString(SP_KEY_MATCH_STORE, "");
        if (!TextUtils.isEmpty(saveData) && gson != null) {
            return gson.fromJson(saveData, HomePageEntity.MatchedStore.class);
        }
        return null;
    }

    /**
     * Keeps the data returned by the store selection page as JSON; a null argument leaves any
     * earlier value unchanged.
     */
    public void keepStoreSelectExtra(StoreSelectEntity storeSelectEntity) {
        if (storeSelectEntity != null && gson != null) {
            sharedPreferences.edit().putString(SP_KEY_STORE_SELECT_EXTRA, gson.toJson(storeSelectEntity)).apply();
        }
    }

    public StoreSelectEntity getStoreSelectExtra() {
        String saveData =  sharedPreferences.getString(SP_KEY_STORE_SELECT_EXTRA, "");
        if (!TextUtils.isEmpty(saveData) && gson != null) {
            return gson.fromJson(saveData, StoreSelectEntity.class);
        }
        return null;
    }

    /**
     * 商品详情视频是否播放
     */
    public void keepVideoConfig(boolean isOpenVideo){
        sharedPreferences.edit().putBoolean(SP_KEY_VIDEO,isOpenVideo).apply();
    }

    public boolean getVideoConfig() {
        // Video playback on the detail page is off until true is stored.
        return sharedPreferences.getBoolean(SP_KEY_VIDEO, false);
    }

    /**
     * 结算确认订单获取 同城配 自提 用户信息
     * @param info
     */
    public void keepSettlementPickPeopleInfo(SettlementLocalPickPeopleEntity info) {
        // Unlike the other object setters this one has no null check; a null argument is stored as
        // Gson's JSON text for null, which the getter then parses back to null.
        sharedPreferences.edit().putString(SP_KEY_SETTLEMENT_PICK_PEOPLE_INFO, gson.toJson(info)).apply();
    }

    public SettlementLocalPickPeopleEntity getSettlementPickPeopleInfo() {
        String str = sharedPreferences.getString(SP_KEY_SETTLEMENT_PICK_PEOPLE_INFO, "");
        // Empty or missing data gives null, so callers must handle the case where no pick-up
        // person has been saved.
        if (str != null && !str.isEmpty()) {
            return gson.fromJson(str, SettlementLocalPickPeopleEntity.class);
        }
        return null;
    }

    /**
     * 是否以及同意或者不同意 扫码购物
     */
    public void keepAgreeOrDisAgreeScanShopping() {
        // Only ever stores true and no method here sets it back to false, so after the first call
        // the getter returns true until the key is cleared some other way.
        sharedPreferences.edit().putBoolean(SP_KEY_AGREE_OR_DISAGREE_SCAN_SHOPPING, true).apply();
    }

    public boolean getAgreeOrDisAgreeScanShopping() {
        // False until the user has answered the scan-shopping prompt once.
        return sharedPreferences.getBoolean(SP_KEY_AGREE_OR_DISAGREE_SCAN_SHOPPING, false);
    }


    /**
     * 定制化的福利模板的详情
     */
    public void keepC2mCommodityMes(String info) {
        sharedPreferences.edit().putString(SP_KEY_CONFIG_VO_C2M_COMMODITY_MES, info).apply();
    }
    public String getC2mCommodityMes() {
        // Both template values are plain strings stored as given; an empty string means nothing
        // has been saved.
        return sharedPreferences.getString(SP_KEY_CONFIG_VO_C2M_COMMODITY_MES, "");
    }


    /**
     * 定制化的福利模板商品外框
     */
    public void keepC2mCommodityFrame(String info) {
        sharedPreferences.edit().putString(SP_KEY_CONFIG_VO_C2M_COMMODITY_FRAME, info).apply();
    }
    public String getC2mCommodityFrame() {
        return sharedPreferences.getString(SP_KEY_CONFIG_VO_C2M_COMMODITY_FRAME, "");
    }





    /**
     * Same as the three-argument version with a null default, so a missing key returns null.
     */
    public String getString(String spName, String key) {
        return getString(spName, key, null);
    }

    /**
     * The named file is opened on each call through getSharedPreferences(spName), so it is
     * independent of the main store.
     */
    public String getString(String spName, String key, String defValue) {
        return getSharedPreferences(spName).getString(key, defValue);
    }

    /**
     * commit blocks the calling thread until the write finishes and returns whether it succeeded,
     * unlike the apply calls used above.
     */
    public boolean putString(String spName, String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(spName).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public boolean putInt(String spName, String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(spName).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public boolean putBoolean(String spName, String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(spName).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * The caller's default is returned when the key is missing from the named file.
     */
    public int getInt(String spName, String key, int defValue) {
        return getSharedPreferences(spName).getInt(key, defValue);
    }

    public boolean getBoolean(String spName, String key, boolean defValue) {
        return getSharedPreferences(spName).getBoolean(key, defValue);
    }

    public SharedPreferences getSharedPreferences(String spName) {
        // MODE_PRIVATE keeps the file private to this app; Android returns the same instance for
        // the same name within a process, so opening it repeatedly does not reload it.
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }
}
