/*
 * Converts module JSON into BaseDataBean rows. parseHomeDataList and loadCustomData parse a JSON
 * array of module objects and report through the callback. parseOldHomeData and parseLocalItems
 * instead build rows from an ApiResponse and return them directly, without touching the callback.
 * Each module's modularType selects which bean class its modularData becomes. Content that is
 * missing, the literal null or unparsable yields null data, and such rows are demoted to item type
 * 0.
 */
package app.zalletix.view.newrecyclerview.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.JsonParser;
import com.u1city.module.net.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.model.javabean.customizedView.BrandStoreBean;
import app.zalletix.model.javabean.customizedView.InfoBean;
import app.zalletix.model.javabean.customizedView.PromotionpBean;
import app.zalletix.model.javabean.customizedView.SpaceItemBean;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.model.javabean.homepage.HomeContentBean;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.javabean.homepage.HomeHeadBean;
import app.zalletix.model.javabean.homepage.NewArrivalBean;
import app.zalletix.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.view.homepage.view.monthlyrecommend.MonthlyRecommendModel;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 把自定义页面的模块数据解析成列表的行（BaseDataBean）。
 * <p>
 * homeDataList 是模块数组，每个模块：modularType（BaseRecyclerAdapter 的样式号）、modularId、modularStyle、
 * modularTitle、modularIcon、modularWidth、modularHeight、storeId，以及 modularData（内容，格式由样式决定）：
 * 广告类样式（13、100–108）为广告数组，商品样式（3、5、6）为商品模块，7 为直播数组，
 * 门店样式（21、70）为门店，资讯样式（40–44）为资讯，10 为间隔，12 为导购头部，300–302 为促销，
 * 50、501、502 为月度推荐，1001 为新品，2001 为特卖数组。不认识的样式显示为"未知模块"（类型 0）。
 * 解析在调用线程完成，结果通过 CustomDataCallback 交回；数据不是合法 JSON 时回调 requestError。
 */
public class CustomDataPresenter {

    private static final String TAG = "CustomDataPresenter";

    private final Context context;
    private final CustomDataCallback callback;

    public CustomDataPresenter(Context context, CustomDataCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    /** 解析首页（模板页）的模块数组，结果交给回调 */
    public void parseHomeDataList(String homeDataList) {
        try {
            // Only a JSONException from the outer array reaches the catch; errors inside a
            // module's content are absorbed by parseObject and parseList.
            callback.requestSuccess(parseModules(homeDataList));
        } catch (JSONException e) {
            Logger.e(TAG + " " + e.getMessage());
            callback.requestError();
        }
    }

    /** 同 parseHomeDataList（发现页的自定义模块） */
    public void loadCustomData(String homeDataList) {
        parseHomeDataList(homeDataList);
    }

    /** 旧首页接口：Result 中的新品（isNewProduct、newLocalItems）和特卖（specialItems）各成一行 */
    public List<BaseDataBean> parseOldHomeData(ApiResponse response) {
        List<BaseDataBean> list = new ArrayList<>();
        JsonParser<Object> parser = new JsonParser<>();
        String result = response.getResult();
        HomeContentBean content = parser.parse(result, HomeContentBean.class);
        // The new-products row is added only when its item list is non-empty, and the whole
        // HomeContentBean becomes the row's data.
        if (content != null && content.getNewLocalItems() != null && !content.getNewLocalItems().isEmpty()) {
            list.add(new BaseDataBean<>(1001, content));
        }
        // The rows are appended in a fixed order: new products first, then specials as type 2001.
        List<NewArrivalBean> specialItems = parser.parseList(response.optString("specialItems"), NewArrivalBean.class);
        if (!specialItems.isEmpty()) {
            list.add(new BaseDataBean<>(2001, specialItems));
        }
        return list;
    }

    /** 旧首页接口的门店商品（Result 的 localItems）：一行两列的商品模块 */
    public List<BaseDataBean> parseLocalItems(ApiResponse response) {
        List<BaseDataBean> list = new ArrayList<>();
        List<HomeGoodsModulesBean.ModularData> items = new JsonParser<Object>()
                .parseList(response.optString("localItems"), HomeGoodsModulesBean.ModularData.class);
        if (!items.isEmpty()) {
            HomeGoodsModulesBean module = new HomeGoodsModulesBean();
            module.setModularDataList(items);
            // Type 6 is set on both the module bean and the row, matching the goods case in
            // parseModule; the item total equals the parsed count.
            module.setModularType(6);
            module.setItemTotal(items.size());
            list.add(new BaseDataBean<>(6, module));
        }
        return list;
    }

    private List<BaseDataBean> parseModules(String homeDataList) throws JSONException {
        List<BaseDataBean> list = new ArrayList<>();
        // An empty string or the text null, after trimming, yields an empty list, which still goes
        // to requestSuccess.
        if (TextUtils.isEmpty(homeDataList) || "null".equals(homeDataList.trim())) {
            return list;
        }
        // Throws JSONException when the text is not a JSON array, which is the path to
        // requestError.
        JSONArray array = new JSONArray(homeDataList);
        for (int i = 0; i < array.length(); i++) {
            // Elements that are not objects are skipped, so the result can be shorter than the
            // array: [{...}, 5] gives one row.
            JSONObject module = array.optJSONObject(i);
            if (module == null) {
                continue;
            }
            list.add(parseModule(module));
        }
        return list;
    }

    private BaseDataBean parseModule(JSONObject module) {
        int type = module.optInt("modularType");
        // The null default makes a missing key give null rather than an empty string; a nested
        // object or array comes back as its JSON text, which the parsers read.
        String content = module.optString("modularData", null);
        Object data;
        switch (type) {
            case 13:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
                data = parseList(content, BannerAdBean.class);
                break;
            case 3:
            case 5:
            case 6:
                data = parseObject(content, HomeGoodsModulesBean.class);
                break;
            case 7:
                data = parseList(content, LiveInfoBean.class);
                break;
            case 21:
            case 70:
                data = parseObject(content, BrandStoreBean.class);
                break;
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
                data = parseObject(content, InfoBean.class);
                break;
            case 10:
                data = parseObject(content, SpaceItemBean.class);
                break;
            case 12:
                data = parseObject(content, HomeHeadBean.class);
                break;
            case 300:
            case 301:
            case 302:
                data = parseObject(content, PromotionpBean.class);
                break;
            case 50:
            case 501:
            case 502:
                data = parseObject(content, MonthlyRecommendModel.class);
                break;
            case 1001:
                data = parseObject(content, HomeContentBean.class);
                break;
            case 2001:
                data = parseList(content, NewArrivalBean.class);
                break;
            default:
                // Unknown types become item type 0 with no data.
                type = 0;
                data = null;
                break;
        }
        // 内容缺失的模块按未知模块显示，避免各样式的绑定拿到空数据
        if (data == null && type != 0) {
            // Example: type 7 with no modularData gets null from parseList, so the row becomes
            // type 0 while modularType below keeps 7.
            type = 0;
        }
        BaseDataBean<Object> bean = new BaseDataBean<>(type, data);
        bean.setModularId(module.optInt("modularId"));
        // Read from the JSON again, so the original type survives even after the row's type has
        // been demoted.
        bean.setModularType(module.optInt("modularType"));
        bean.setModularStyle(module.optInt("modularStyle"));
        bean.setModularTitle(module.optString("modularTitle", null));
        bean.setModularIcon(module.optString("modularIcon", null));
        // The width defaults to 750 when absent; the height and the other ints default to 0.
        bean.setModularWidth(module.optInt("modularWidth", 750));
        bean.setModularHeight(module.optInt("modularHeight"));
        bean.setStoreId(module.optInt("storeId"));
        return bean;
    }

    /**
     * Returns null for empty input, the literal null or any runtime failure inside fastjson, and
     * logs the message, so one bad module does not abort the page.
     */
    private static <E> E parseObject(String json, Class<E> clazz) {
        // Compared without trimming, unlike the top-level check in parseModules.
        if (TextUtils.isEmpty(json) || "null".equals(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            Logger.e(TAG + " " + e.getMessage());
            return null;
        }
    }

    /**
     * Uses the same null rules as parseObject, but produces a list through a fresh JsonParser on
     * each call.
     */
    private static <E> List<E> parseList(String json, Class<E> clazz) {
        if (TextUtils.isEmpty(json) || "null".equals(json)) {
            return null;
        }
        try {
            return new JsonParser<Object>().parseList(json, clazz);
        } catch (RuntimeException e) {
            Logger.e(TAG + " " + e.getMessage());
            return null;
        }
    }
}
