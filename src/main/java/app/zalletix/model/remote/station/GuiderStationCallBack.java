/*
 * Handles one guider-station response. It parses every section into fields on this callback, fills
 * the page's SubbranchInfoBean in place, and then broadcasts an in-app action chosen by tabIndex.
 * Pages call setTabIndex, setDataLoader and setModel before the request and read the getters after
 * the broadcast. status moves from loading in onStart to end after parsing, or to error in
 * onError, where the DataLoader is told to stop without receiving new rows.
 */
package app.zalletix.model.remote.station;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.guiderStation.DarenDynamicBean;
import app.zalletix.model.javabean.guiderStation.NewphotosBean;
import app.zalletix.model.javabean.login.GuideBean;

import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.pulltorefresh.DataLoader;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 导购小站（ApiManager.requestGuiderDynamics）的回调。一次答复同时带动态和相册两页数据：
 * Result.guider（GuideBean）、Result.store（门店，填进 setModel 给的 SubbranchInfoBean）、
 * Result.welfareList（可抢的券）、Result.isTop（1 显示顶部栏）、Result.dynamicList / dynamicTotal、
 * Result.albumList / albumTotal。
 * <p>
 * 收到后发出广播（动态页 {@link #ACTION_REFRESH_DYNAMIC}，相册页 {@link #ACTION_REFRESH_PHOTOS}），
 * 页面据此刷新头部并把当前页的列表交给 DataLoader。status 为 "loading" / "end" / "error"。
 */
public class GuiderStationCallBack extends HttpCallback {

    public static final String ACTION_REFRESH_DYNAMIC = "ACTION_REFRESH_DYNAMIC_WELFARE";
    public static final String ACTION_REFRESH_PHOTOS = "ACTION_REFRESH_PHOTOS_WELFARE";

    public static final int TAB_DYNAMIC = 0;
    public static final int TAB_PHOTOS = 1;

    public static final String STATUS_LOADING = "loading";
    public static final String STATUS_END = "end";
    public static final String STATUS_ERROR = "error";

    /** 请求状态 */
    public String status = "";

    private final Activity activity;
    /**
     * Only decides which broadcast is sent. Both tabs' data are parsed on every response
     * regardless.
     */
    private int tabIndex = TAB_DYNAMIC;
    private DataLoader dataLoader;
    /**
     * Held by reference, and copyStore writes into it, so the page sees new store values without
     * swapping objects. If it is null, the store section is skipped.
     */
    private SubbranchInfoBean model;
    /**
     * guideBean and the lists start as empty objects, so the getters return non-null values before
     * the first response.
     */
    private GuideBean guideBean = new GuideBean();
    private List<DarenDynamicBean> dynamicList = new ArrayList<>();
    private int dynamicTotal;
    private List<NewphotosBean> photoList = new ArrayList<>();
    private int photoTotal;
    private List<CashCouponBean> welfareList = new ArrayList<>();
    private boolean topVisible;

    public GuiderStationCallBack(Activity activity) {
        super(activity, true, false);
        this.activity = activity;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setDataLoader(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    /** 门店信息填进这个对象（页面头部读它） */
    public void setModel(SubbranchInfoBean model) {
        this.model = model;
    }

    public GuideBean getGuideBean() {
        return guideBean;
    }

    /** 当前页的动态 */
    public List<DarenDynamicBean> getDynamicList() {
        return dynamicList;
    }

    /** 动态总数（给 DataLoader 判断还有没有下一页） */
    public int getDynamicTotal() {
        return dynamicTotal;
    }

    /** 当前页的相册（按日期分组） */
    public List<NewphotosBean> getPhotoList() {
        return photoList;
    }

    /** 相册分组总数 */
    public int getPhotoTotal() {
        return photoTotal;
    }

    /** 可抢的券 */
    public List<CashCouponBean> getWelfareList() {
        return welfareList;
    }

    public boolean isTopVisible() {
        return topVisible;
    }

    @Override
    public void onStart() {
        super.onStart();
        status = STATUS_LOADING;
    }

    @Override
    public void onSuccess(ApiResponse response) throws Exception {
        JSONObject data = response.getJsonData();
        JsonParser<Object> parser = new JsonParser<>();

        JSONObject guider = data.optJSONObject("guider");
        if (guider != null) {
            // The guider is replaced only when parsing yields an object, so a missing or
            // unparsable section keeps the previous guider.
            GuideBean bean = parser.parse(guider.toString(), GuideBean.class);
            if (bean != null) {
                guideBean = bean;
            }
        }
        JSONObject store = data.optJSONObject("store");
        if (store != null && model != null) {
            SubbranchInfoBean bean = parser.parse(store.toString(), SubbranchInfoBean.class);
            if (bean != null) {
                copyStore(bean, model);
            }
        }
        // array() gives "" for a missing key or a JSON null, and that empty text is what parseList
        // receives in those cases.
        welfareList = parser.parseList(array(data, "welfareList"), CashCouponBean.class);
        topVisible = data.optInt("isTop", 0) == 1;
        dynamicList = parser.parseList(array(data, "dynamicList"), DarenDynamicBean.class);
        // The total falls back to this page's size when the key is absent: 10 rows and no
        // dynamicTotal gives 10.
        dynamicTotal = data.optInt("dynamicTotal", dynamicList.size());
        photoList = parser.parseList(array(data, "albumList"), NewphotosBean.class);
        photoTotal = data.optInt("albumTotal", photoList.size());
        status = STATUS_END;

        if (activity != null) {
            // Any tabIndex other than TAB_PHOTOS, including unknown values, sends the dynamic
            // action.
            Intent intent = new Intent(tabIndex == TAB_PHOTOS ? ACTION_REFRESH_PHOTOS : ACTION_REFRESH_DYNAMIC);
            // setPackage limits delivery to receivers in this app.
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        }
    }

    @Override
    public void onError(int errorCode) {
        status = STATUS_ERROR;
        // An empty list is passed with dataLoader.getTotal() unchanged. Without a DataLoader, only
        // status changes.
        if (dataLoader != null) {
            // 结束刷新，已有的行保持不变；页面据 status 显示空页
            dataLoader.setData(new ArrayList<Object>(), dataLoader.getTotal(), false);
        }
    }

    private static String array(JSONObject data, String key) {
        Object value = data.opt(key);
        // JSONObject.NULL is an object, not Java null, so it is checked separately. Any other
        // value, including an array, is turned into its JSON text.
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }

    private static void copyStore(SubbranchInfoBean from, SubbranchInfoBean to) {
        // transferToOldModel runs on the parsed copy first. Only the fields listed below are then
        // copied, so the page's model keeps its other values. Distance is stored as text through
        // String.valueOf.
        from.transferToOldModel();
        to.setStoreId(from.getStoreId());
        to.setStoreNo(from.getStoreNo());
        to.setStoreName(from.getStoreName());
        to.setAddress(from.getAddress());
        to.setLat(from.getLat());
        to.setLng(from.getLng());
        to.setDistance(String.valueOf(from.getDistance()));
        to.setTelephone(from.getTelephone());
        to.setCity(from.getCity());
        to.setBannerUrl(from.getBannerUrl());
        to.setPicUrl(from.getPicUrl());
        to.setShopBack(from.getShopBack());
    }
}
