/*
 * Parses one module's JSON text and stores its modularDataList as text. It then dispatches on
 * modularType and modularStyle to build a model, and keeps that model only when the model's own
 * canShow agrees. Every failure path, from empty input to bad JSON to numbers that cannot be read,
 * returns null. One broken module is therefore dropped while the rest of the page still builds.
 */
package app.zalletix.view.homepage.base;

import android.text.TextUtils;

import app.zalletix.view.homepage.tradingAreaModel.HomeGoodsModulesModel;
import app.zalletix.view.homepage.tradingAreaModel.HomeLinkModulesModel;
import app.zalletix.view.homepage.tradingAreaModel.PromotionpListProductModel;
import app.zalletix.view.homepage.tradingAreaModel.QuickEntryItemModel;
import app.zalletix.view.homepage.tradingAreaModel.TradingAreaBaseModel;
import app.zalletix.view.homepage.view.monthlyrecommend.MonthlyRecommendModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.net.Logger;

/**
 * 商圈首页默认的模块解析，按 modularType 和 modularStyle（TradingAreaAdapter 的 viewType = 类型 * 10 + 样式）：
 * <ul>
 * <li>0 广告图，样式 0 轮播、1–3 每行 1–3 张：HomeLinkModulesModel（项为 BaseModel）</li>
 * <li>1 商品，样式 0、3 列表、1 宫格、2 单商品轮播：HomeGoodsModulesModel</li>
 * <li>2 快捷入口，样式 0：HomeLinkModulesModel（项为 QuickEntryItemModel）</li>
 * <li>4 头条资讯，样式 0：HomeLinkModulesModel（项为 BaseModel）</li>
 * <li>5 促销活动，样式 0（带广告图）、1：PromotionpListProductModel</li>
 * <li>6 本月推荐门店，样式 0 轮播、1 列表、2 宫格：MonthlyRecommendModel</li>
 * </ul>
 * 其它类型或样式、不是 JSON 对象的数据、以及 modularDataList 里没有内容的模块都返回 null。
 */
public class DefaultHandleContext implements HandleContext {

    private static final String TAG = "DefaultHandleContext";

    /**
     * Type 3 has no constant, so a module of type 3 reaches the default branch and is dropped.
     */
    public static final int TYPE_ADVERTISEMENT = 0;
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_QUICK_ENTRY = 2;
    public static final int TYPE_HOT_NEWS = 4;
    public static final int TYPE_ACTIVITY = 5;
    public static final int TYPE_MONTHLY_RECOMMEND = 6;

    @Override
    public TradingAreaBaseModel handle(String moduleData) {
        if (TextUtils.isEmpty(moduleData)) {
            return null;
        }
        JSONObject json;
        // Both exceptions are caught because malformed text, or JSON that is not an object, can
        // fail the parse either way; the message is logged and the module skipped.
        try {
            json = JSON.parseObject(moduleData);
        } catch (JSONException | ClassCastException e) {
            Logger.e(TAG + " " + e.getMessage());
            return null;
        }
        // Parsing can still produce no object, for example for the literal null, and that is
        // treated like empty input.
        if (json == null) {
            return null;
        }
        // modularDataList 可以是数组，也可以是数组的 JSON 文本；模型里一律存文本，用到时再解析
        Object dataList = json.get("modularDataList");
        // This has to happen before createModel, since linkModel and toJavaObject both read the
        // field as text. A string value or a missing key is left untouched.
        if (dataList != null && !(dataList instanceof String)) {
            json.put("modularDataList", JSON.toJSONString(dataList));
        }
        TradingAreaBaseModel model;
        try {
            // getIntValue gives 0 for a missing key, so a module without modularType or
            // modularStyle is read as a carousel advertisement. A value that is not a number
            // throws and is caught below.
            model = createModel(json, json.getIntValue("modularType"), json.getIntValue("modularStyle"));
        } catch (JSONException | NumberFormatException e) {
            Logger.e(TAG + " " + e.getMessage());
            return null;
        }
        // A model that canShow rejects is dropped just like an unknown one, so callers get null
        // for it.
        if (model == null || !model.canShow()) {
            return null;
        }
        return model;
    }

    /**
     * Returns null for a known type with a style outside its range. For example, type 1 with style
     * 4 yields null, while type 6 with style 2 yields a MonthlyRecommendModel.
     */
    private TradingAreaBaseModel createModel(JSONObject json, int type, int style) {
        switch (type) {
            case TYPE_ADVERTISEMENT:
                return style >= 0 && style <= 3 ? linkModel(json, BaseModel.class) : null;
            case TYPE_GOODS:
                return style >= 0 && style <= 3 ? json.toJavaObject(HomeGoodsModulesModel.class) : null;
            case TYPE_QUICK_ENTRY:
                return style == 0 ? linkModel(json, QuickEntryItemModel.class) : null;
            case TYPE_HOT_NEWS:
                return style == 0 ? linkModel(json, BaseModel.class) : null;
            case TYPE_ACTIVITY:
                return style == 0 || style == 1 ? json.toJavaObject(PromotionpListProductModel.class) : null;
            case TYPE_MONTHLY_RECOMMEND:
                if (style < 0 || style > 2) {
                    return null;
                }
                MonthlyRecommendModel recommendModel = MonthlyRecommendModel.newBuilder(json).build();
                // 构造器不带"查看更多"，这里补上
                recommendModel.setIsShowMore(json.getIntValue("isShowMore"));
                return recommendModel;
            default:
                return null;
        }
    }

    /**
     * Copies the module fields one by one because HomeLinkModulesModel needs its item class in the
     * constructor, which toJavaObject cannot supply. Missing int keys become 0, missing strings
     * become null, and keys not listed are ignored.
     */
    private <T extends BaseModel> HomeLinkModulesModel<T> linkModel(JSONObject json, Class<T> itemClass) {
        HomeLinkModulesModel<T> model = new HomeLinkModulesModel<>(itemClass);
        model.setRecordId(json.getIntValue("recordId"));
        model.setModularId(json.getIntValue("modularId"));
        model.setModularType(json.getIntValue("modularType"));
        model.setModularStyle(json.getIntValue("modularStyle"));
        model.setModularWidth(json.getIntValue("modularWidth"));
        model.setModularHeight(json.getIntValue("modularHeight"));
        model.setModularScale(json.getIntValue("modularScale"));
        model.setModularTitle(json.getString("modularTitle"));
        model.setModularIcon(json.getString("modularIcon"));
        model.setIsShowMore(json.getIntValue("isShowMore"));
        model.setModularDataList(json.getString("modularDataList"));
        return model;
    }
}
