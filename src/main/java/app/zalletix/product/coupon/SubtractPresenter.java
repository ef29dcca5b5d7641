/*
 * Loads a page of goods in a store promotion in two chained requests. The first gets the
 * promotion's commodity ids, and the second gets the goods for those ids. Results go to the same
 * contract view that the coupon screen uses. Cart adds and messages follow the same pattern as
 * CouponProductPresenter, through an AddShopCartPresenter set by addShopCardControl. The
 * contract's four-argument loadData does nothing here; loading goes through the three-argument
 * overload, whose page size is fixed at 30 in both requests.
 */
package app.zalletix.product.coupon;

import android.util.Log;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseView;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.shopcart.AddShopCartPresenter;
import app.zalletix.remote.NetFactory;
import app.draleria.bussinessutils.utils.ToastUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class SubtractPresenter extends BaseNPresenter implements CouponProductContract.Presenter {


    private CouponProductContract.View view;
    private Gson gson;

    private HashMap<String, Object> productMap;

    private AddShopCartPresenter addShopCartPresenter;

    private ToastUtils fToastUtils;

    public SubtractPresenter(BaseView view) {
        // The cast fails when the presenter is built if the view does not implement
        // CouponProductContract.View.
        this.view = (CouponProductContract.View) view;
        gson = new Gson();
    }

    /**
     * 获取门店促销商品列表
     */
    public void loadData(String storeId, String promotionId, int pageIndex) {
        // The dialog stays up until the second request finishes or either request fails.
        view.showLoadingDialog();
        NetFactory.SERVICE_API
                .getStorePromotion(buildProductQueryMap(storeId, promotionId, pageIndex))
                .subscribe(new BSuccessObserver<List<String>>(this) {
                    @Override
                    public void onSuccess(List<String> data) {
                        // Sent only after the ids arrive, with the same pageIndex; e.g. pageIndex
                        // 2 asks for page 2 of the ids, then page 2 of the goods for those ids.
                        NetFactory.SERVICE_API
                                .getCouponProduct(buildProduct(data, pageIndex))
                                .subscribe(new BSuccessObserver<CategoryCommoditiesResult>(SubtractPresenter.this) {
                                    @Override
                                    public void onSuccess(CategoryCommoditiesResult data) {
                                        view.hintLoadingDialog();
                                        view.showData(data);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        view.hintLoadingDialog();
                                        view.onError(e.getMessage());
                                    }
                                });
                    }

                    // A failure in the id request stops here, so the goods request is never sent.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hintLoadingDialog();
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
        if (data.isAvailable()){
            AddShopCartModule shopCartModule = new AddShopCartModule();
            shopCartModule.setCartType(1);
            shopCartModule.setQuantity(1);
            shopCartModule.setCommodityId(data.getCommodityId() + "");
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
    public void loadData(String storeId, String couponId, int pageIndex, int pageSize) {

    }

    @Override
    public void showMessage(String msg, boolean isLong) {
        if (fToastUtils == null) {
            fToastUtils = ToastUtils.init();
        }
        fToastUtils.show(msg);
    }

    /**
     * 构建商品预览参数
     */
    private HashMap<String, Object> buildProduct(List<String> result, int pageIndex) {
        // A new map on each call, so no keys carry over between the two requests; the field keeps
        // only the last map built.
        productMap = new HashMap<>();
        productMap.put("storeCommodityIds", result);
        productMap.put("pageIndex", pageIndex);
        // Fixed at 30, the same page size the id request uses.
        productMap.put("pageSize", 30);
        Log.e("map", gson.toJson(productMap));
        return productMap;
    }

    /**
     * 构建优惠活动商品列表ID参数
     */
    private HashMap<String, Object> buildProductQueryMap(String storeId, String promotionId, int pageIndex) {
        productMap = new HashMap<>();
        productMap.put("storeId", storeId);
        productMap.put("pageIndex", pageIndex);
        productMap.put("pageSize", 30);
        productMap.put("promotionId", promotionId);
        Log.e("map", gson.toJson(productMap));
        return productMap;
    }

}
