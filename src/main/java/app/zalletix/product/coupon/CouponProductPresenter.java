/*
 * Loads one page of goods that a coupon can be used on, and adds single items to the cart, for the
 * coupon screen's contract view. loadData fills a reused parameter map and sends it through
 * SERVICE_API_2, with the response mapped by BaseFuc. It reports through showLoadingDialog,
 * hintLoadingDialog, showData or onError. Cart adds go through an AddShopCartPresenter set by
 * addShopCardControl; until one is set, available items are not sent anywhere and no message is
 * shown.
 */
package app.zalletix.product.coupon;

import android.util.Log;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.shopcart.AddShopCartPresenter;
import app.zalletix.remote.BaseFuc;
import app.zalletix.remote.NetFactory;
import app.draleria.bussinessutils.utils.ToastUtils;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

public class CouponProductPresenter extends BaseNPresenter implements CouponProductContract.Presenter{


    private CouponProductContract.View view;
    private Gson gson;

    private HashMap<String, Object> map;

    private HashMap<String, Object> productMap;

    private AddShopCartPresenter addShopCartPresenter;

    private ToastUtils fToastUtils;

    public CouponProductPresenter(CouponProductContract.View view, RxAppCompatActivity activity){
        this.view = view;
        gson = new Gson();

    }

    /**
     * 获取优惠券可用商品列表
     * */
    @Override
    public void loadData(String storeId, String couponId, int pageIndex, int pageSize){
        view.showLoadingDialog();

        // One map is reused across pages; each call overwrites all four keys, so no value from an
        // earlier page survives.
        if (map == null){
            map = new HashMap<>();
        }
        map.put("couponId", couponId);
        map.put("storeId", storeId);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);

        NetFactory.SERVICE_API_2
                .getCommodityInfo(map)
                .map(new BaseFuc<>())
                .subscribe(new SuccessObserver<CategoryCommoditiesResult>() {
                    @Override
                    public void onSuccess(CategoryCommoditiesResult data) {
                        view.hintLoadingDialog();
                        // A null result hides the dialog but leaves the view's list as it was.
                        if (data != null)
                            view.showData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hintLoadingDialog();
                        // getMessage can be null for a throwable without a message.
                        view.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void addShopCardControl(AddShopCartPresenter addShopCartPresenter) {
        this.addShopCartPresenter = addShopCartPresenter;
    }

    @Override
    public void addShopCard(CategoryCommoditiesResult.ListBean data) {
        // Only available items are sent, always as one unit with cart type 1 at the item's final
        // price.
        if (data.isAvailable()) {
            AddShopCartModule shopCartModule = new AddShopCartModule();
            shopCartModule.setCartType(1);
            shopCartModule.setQuantity(1);
            shopCartModule.setCommodityId(data.getCommodityId()+"");
            shopCartModule.setStoreId(Constants.getStoreId());
            shopCartModule.setSalesPrice(data.getFinalPrice());
            if (addShopCartPresenter != null) {
                addShopCartPresenter.addShopCartList(shopCartModule);
            }
        }else {
            showMessage("该商品不能加入购物车",true);
        }
    }

    @Override
    public void showMessage(String msg, boolean isLong) {
        // The toast helper is created on the first message and reused after that.
        if (fToastUtils == null) {
            fToastUtils = ToastUtils.init() ;
        }
        fToastUtils.show(msg);
    }

    /**
     * 构建商品预览参数
     * */
    private HashMap<String, Object> buildProductQueryMap(List<String> ids, int pageIndex, int pageSize){
        // productMap is shared by both overloads, so keys put by one stay when the other runs. For
        // example, after the ids overload, the storeId overload returns a map that still holds
        // storeCommodityIds, pageIndex and pageSize.
        if (productMap == null){
            productMap = new HashMap<>();
        }
        productMap.put("storeCommodityIds", ids);
        productMap.put("pageIndex", pageIndex);
        productMap.put("pageSize", pageSize);
        // Logs the map's JSON form at error level under the tag "map".
        Log.e("map", gson.toJson(productMap));
        return productMap;
    }

    /**
     * 构建优惠活动商品列表ID参数
     * */
    private HashMap<String, Object> buildProductQueryMap(String storeId, String couponId){
        if (productMap == null){
            productMap = new HashMap<>();
        }
        productMap.put("storeId", storeId);
        productMap.put("couponId", couponId);
        Log.e("map", gson.toJson(productMap));
        return productMap;
    }

}
