/*
 * On a successful reply, parses the brand array, keeps it, gives it to the optional listener and
 * then broadcasts the refresh action. brandList is stored first, so getBrandList already returns
 * the new list inside the listener and for the receivers.
 */
package app.zalletix.model.callback.goods;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.model.javabean.productList.GoodsAllBrandBean;

import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部品牌（ApiManager.getGoodsAllBrand，Result.brandList 为 GoodsAllBrandBean 列表）的回调：
 * 记下品牌列表，交给 listener（可为空），并发出 {@link #ACTION_REFRESH_GOODS_ALL_BRAND}，
 * 让已打开的搜索页把品牌填进筛选栏。
 */
public class GoodsAllBrandCallback extends HttpCallback {

    public static final String ACTION_REFRESH_GOODS_ALL_BRAND = "ACTION_REFRESH_GOODS_ALL_BRAND";

    /** 收到品牌列表 */
    public interface BrandListListener {
        void onBrandList(List<GoodsAllBrandBean> brandList);
    }

    private final Activity activity;
    private final BrandListListener listener;
    /**
     * null until the first success; each later success replaces it.
     */
    private List<GoodsAllBrandBean> brandList;

    public GoodsAllBrandCallback(Activity activity, BrandListListener listener) {
        super(activity, false, false);
        this.activity = activity;
        this.listener = listener;
    }

    /** 已收到的品牌列表；还没有收到时为 null */
    public List<GoodsAllBrandBean> getBrandList() {
        return brandList;
    }

    @Override
    public void onSuccess(ApiResponse response) throws Exception {
        List<GoodsAllBrandBean> list = new JsonParser<GoodsAllBrandBean>()
                .parseList(response.optString("brandList"), GoodsAllBrandBean.class);
        // A null parse result becomes an empty list, so after a success neither the listener nor
        // getBrandList gives null.
        brandList = list != null ? list : new ArrayList<GoodsAllBrandBean>();
        if (listener != null) {
            listener.onBrandList(brandList);
        }
        if (activity != null) {
            Intent intent = new Intent(ACTION_REFRESH_GOODS_ALL_BRAND);
            // Limits delivery to receivers in this app's package. The intent carries no extras, so
            // the list itself is not sent.
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        }
    }
}
