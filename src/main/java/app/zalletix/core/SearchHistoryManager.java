/*
 * Keeps small per-user histories and cached server answers in one private SharedPreferences file
 * and survives restarts. Search words go through putFirst and readList as JSON arrays of at most
 * MAX_HISTORY strings, newest first. Cached answers are stored as raw JSON text and parsed again
 * on read by readObject. The customer and guide are stored through Gson, and saveGuide also copies
 * the guide into the stored customer. Every write uses apply(), and clear() keeps only the
 * customer and guide keys.
 */
package app.zalletix.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

import app.zalletix.model.javabean.BaseBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.javabean.store.SearchHistoryBean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 旧版的本地存储：搜索历史（商品搜索的关键字、门店/商品搜索框的历史）、首页与发现页的数据缓存、
 * 商品列表缓存，以及会话中的顾客和专属导购。都保存在 SharedPreferences 中。
 */
public class SearchHistoryManager {

    /**
     * Every key below lives in this single file, which is why clear() can walk all of its keys.
     */
    private static final String PREFS_NAME = "old_search_history";
    private static final String KEY_CUSTOMER = "customer";
    private static final String KEY_GUIDE = "guide";
    /**
     * Prefixes get an id appended, e.g. customer 42 gives "keywords_42", user 7 with search type 1
     * gives "search_7_1", and slot true gives "cache_true".
     */
    private static final String KEY_KEYWORDS = "keywords_";
    private static final String KEY_SEARCH = "search_";
    private static final String KEY_CACHE = "cache_";
    private static final String KEY_GOODS = "goods_cache";
    private static final String KEY_GOODS_TYPE = "goods_type_cache";

    /** 每份历史最多保留的条数 */
    public static final int MAX_HISTORY = 10;

    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance.
     */
    private static volatile SearchHistoryManager instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private SearchHistoryManager(Context context) {
        // The application context is used so the singleton does not keep an Activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SearchHistoryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchHistoryManager.class) {
                if (instance == null) {
                    // Only the first call's context matters; later calls ignore it, and a null
                    // context falls back to App.getContext().
                    instance = new SearchHistoryManager(context != null ? context : App.getContext());
                }
            }
        }
        return instance;
    }

    // ---- 顾客与导购 ----

    public void saveCustomer(Customer customer) {
        // A null customer deletes the stored one instead of writing the text "null".
        if (customer == null) {
            prefs.edit().remove(KEY_CUSTOMER).apply();
        } else {
            prefs.edit().putString(KEY_CUSTOMER, gson.toJson(customer)).apply();
        }
    }

    /** 保存过的顾客，没有时为 null */
    public Customer getCustomer() {
        return fromJson(prefs.getString(KEY_CUSTOMER, null), Customer.class);
    }

    /** 保存专属导购（导购小站读到的导购），同时写进保存的顾客 */
    public void saveGuide(GuideBean guideBean) {
        // A null guide only removes the guide key; a guide already copied into the stored customer
        // stays there.
        if (guideBean == null) {
            prefs.edit().remove(KEY_GUIDE).apply();
            return;
        }
        prefs.edit().putString(KEY_GUIDE, gson.toJson(guideBean)).apply();
        // The customer is read back, changed and saved again, so the customer key and the guide
        // key are written by separate apply() calls.
        Customer customer = getCustomer();
        if (customer != null) {
            customer.setGuideBean(guideBean);
            saveCustomer(customer);
        }
    }

    /** 保存过的专属导购，没有时为 null */
    public GuideBean getGuide() {
        return fromJson(prefs.getString(KEY_GUIDE, null), GuideBean.class);
    }

    /**
     * Returns null for a missing or empty value and for text Gson rejects as malformed, so callers
     * only need a null check.
     */
    private <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    // ---- 商品搜索关键字 ----

    /** 记下一次搜索：放到最前，去掉重复，只留最近 MAX_HISTORY 条 */
    public void saveKeyword(String keyword, int customerId) {
        // Each customer id has its own list, so one customer's words never show up for another.
        putFirst(KEY_KEYWORDS + customerId, keyword);
    }

    /** 最近的搜索关键字，最新的在前 */
    public ArrayList<BaseBean> getKeywords(int customerId) {
        ArrayList<BaseBean> list = new ArrayList<>();
        for (String word : readList(KEY_KEYWORDS + customerId)) {
            BaseBean bean = new BaseBean();
            bean.setContent(word);
            list.add(bean);
        }
        return list;
    }

    public void clearKeywords(int customerId) {
        prefs.edit().remove(KEY_KEYWORDS + customerId).apply();
    }

    // ---- 搜索框的历史（按搜索类型分开） ----

    public void addSearchHistory(String searchText, int userId, int searchType) {
        // Keyed by user and search type, so each search box keeps a separate list of up to
        // MAX_HISTORY entries.
        putFirst(KEY_SEARCH + userId + "_" + searchType, searchText);
    }

    public ArrayList<SearchHistoryBean> getSearchHistory(int userId, int searchType) {
        ArrayList<SearchHistoryBean> list = new ArrayList<>();
        for (String text : readList(KEY_SEARCH + userId + "_" + searchType)) {
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.setSearchText(text);
            list.add(bean);
        }
        return list;
    }

    public void clearSearchHistory(int userId, int searchType) {
        prefs.edit().remove(KEY_SEARCH + userId + "_" + searchType).apply();
    }

    /**
     * Moves value to the front without duplicates. Blank or null input is ignored and the text is
     * trimmed first. For example, adding " b " to [a, b, c] gives [b, a, c]. When the list already
     * holds 10 entries, adding a new word drops the oldest one at the end.
     */
    private void putFirst(String key, String value) {
        if (value == null || value.trim().isEmpty()) {
            return;
        }
        String word = value.trim();
        ArrayList<String> list = readList(key);
        // Matching is exact and case-sensitive. Because putFirst never stores duplicates, removing
        // the first match is enough.
        list.remove(word);
        list.add(0, word);
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        // The whole list is rewritten as a JSON array each time.
        prefs.edit().putString(key, new JSONArray(list).toString()).apply();
    }

    /**
     * Returns a new, modifiable list, which putFirst edits in place. Empty entries are skipped.
     */
    private ArrayList<String> readList(String key) {
        ArrayList<String> list = new ArrayList<>();
        String json = prefs.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                String word = array.optString(i);
                if (!TextUtils.isEmpty(word)) {
                    list.add(word);
                }
            }
        } catch (JSONException e) {
            // A stored value that is not a JSON array is deleted, so later reads start from an
            // empty list. Whatever was parsed before the error is still returned.
            prefs.edit().remove(key).apply();
        }
        return list;
    }

    // ---- 数据缓存 ----

    /**
     * 缓存一份接口答复（整个 JSON）：true 是发现页的全部门店，false 是附近门店
     */
    public void saveCache(String rawJson, boolean slot) {
        // Stored unparsed. Per SharedPreferences, a null rawJson removes the slot's key.
        prefs.edit().putString(KEY_CACHE + slot, rawJson).apply();
    }

    /** 两份缓存，键为 true / false，没有缓存的键不在其中 */
    public Map<Boolean, JSONObject> getCache() {
        Map<Boolean, JSONObject> map = new HashMap<>();
        // A slot that is missing or no longer parses as a JSON object is left out of the map
        // rather than mapped to null.
        for (boolean slot : new boolean[]{true, false}) {
            JSONObject json = readObject(KEY_CACHE + slot);
            if (json != null) {
                map.put(slot, json);
            }
        }
        return map;
    }

    /** 缓存商品列表页：商品（答复的 JSON）与分类（答复的 JSON），任一个可为 null */
    public void saveGoodsCache(JSONObject goods, JSONObject goodsType) {
        // One editor writes both values in a single apply(). A null argument leaves any earlier
        // cached value in place instead of clearing it.
        SharedPreferences.Editor editor = prefs.edit();
        if (goods != null) {
            editor.putString(KEY_GOODS, goods.toString());
        }
        if (goodsType != null) {
            editor.putString(KEY_GOODS_TYPE, goodsType.toString());
        }
        editor.apply();
    }

    /** 下标 0 为商品，1 为分类；没有缓存的下标不在其中 */
    public SparseArray<JSONObject> getGoodsCache() {
        SparseArray<JSONObject> array = new SparseArray<>();
        JSONObject goods = readObject(KEY_GOODS);
        JSONObject goodsType = readObject(KEY_GOODS_TYPE);
        if (goods != null) {
            array.put(0, goods);
        }
        if (goodsType != null) {
            array.put(1, goodsType);
        }
        return array;
    }

    /**
     * Unlike readList, malformed text is not deleted here; it is only reported as null.
     */
    private JSONObject readObject(String key) {
        String json = prefs.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 退出时清掉搜索历史和数据缓存；会话中的顾客和导购保留
     */
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        // Removes search words, search-box history, both answer caches and the goods caches. For
        // example, "keywords_42" and "goods_cache" go, while "customer" and "guide" stay.
        for (String key : prefs.getAll().keySet()) {
            if (!KEY_CUSTOMER.equals(key) && !KEY_GUIDE.equals(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
