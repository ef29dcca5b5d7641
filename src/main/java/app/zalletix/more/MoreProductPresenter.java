/*
 * Handles the more-products screen: loads a page of commodities for a set of channel commodity ids
 * and gives the result or the error message back to the view. Adding to cart builds a one-unit
 * cart entry from the chosen item and passes it to a cart presenter supplied from outside.
 * addShopCardControl has to run before addShopCard, or available items are not sent anywhere.
 * Messages go through a single toast helper that is created lazily.
 */
package app.zalletix.more;

import android.util.Log;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.base.BasePresenter;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.shopcart.AddShopCartPresenter;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.draleria.bussinessutils.utils.ToastUtils;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class MoreProductPresenter extends BasePresenter implements MoreProductContract.Presenter {
    private Gson gson;
    private ToastUtils fToastUtils;
    private HashMap<String, Object> productMap;
    private MoreProductContract.View view;
    private CommodityRequest commodityRequest;
    private AddShopCartPresenter addShopCartPresenter;
    public MoreProductPresenter(MoreProductContract.View view, RxAppCompatActivity context) {
        super(view, context);
        this.view = view;
        gson = new Gson();

    }

    @Override
    public void loadData(String oneFreightId, int pageIndex, int pageSize, String[] id, int channleId, int currentId) {
        // The loading dialog is opened here and the view is left to close it in showData or
        // onError.
        view.showLoadingDialog();
        // Created on first load and reused for every later page.
        if(commodityRequest == null)
            commodityRequest = new CommodityRequest();
        // The id array is wrapped as a list and sent with the current id, the page index and the
        // channel id.
        commodityRequest.getCommodityDetailById(currentId, Arrays.asList(id), pageIndex, new BaseObserver<CategoryCommoditiesResult>(){
            @Override
            public void onNext(CategoryCommoditiesResult result) {
                super.onNext(result);
                view.showData(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view gets only the exception message, and that may be null.
                view.onError(e.getMessage());

            }
        },channleId);
    }

    @Override
    public void addShopCardControl(AddShopCartPresenter addShopCartPresenter) {
        this.addShopCartPresenter = addShopCartPresenter;
    }

    @Override
    public void addShopCard(CategoryCommoditiesResult.ListBean result) {
        // Only available items are added. Any other item gets a message instead.
        if(result.isAvailable()){
            AddShopCartModule shopCartModule = new AddShopCartModule();
            shopCartModule.setCartType(1);
            shopCartModule.setQuantity(1);
            // Converts the numeric id to a string by string concatenation.
            shopCartModule.setCommodityId(result.getCommodityId() + "");
            shopCartModule.setStoreId(Constants.getStoreId());
            shopCartModule.setSalesPrice(result.getFinalPrice());
            if(addShopCartPresenter!=null)
                addShopCartPresenter.addShopCartList(shopCartModule);
        } else {
            // The isShowFail flag is passed along, but the message is shown the same way either
            // way.
            showMessage("该商品不能加入购物车",true);
        }
    }

    @Override
    public void showMessage(String msg, boolean isShowFail) {
        // Created on first use and kept for every later message.
        if (fToastUtils == null) {
            fToastUtils = ToastUtils.init();
        }
        fToastUtils.show(msg);
    }

    /**
     * Reuses one map field and overwrites all four keys on each call, so earlier values are
     * replaced rather than kept alongside. The map is logged as JSON before it is returned.
     */
    private HashMap<String, Object> buildProductQueryMap(String oneFreightId, int pageIndex, int pageSize, String[] id) {
        if (productMap == null)
            productMap = new HashMap<>();

        productMap.put("channelCommodityIds", id);
        productMap.put("pageIndex", pageIndex);
        productMap.put("pageSize", pageSize);
        productMap.put("storeId", oneFreightId);
        Log.e("map", gson.toJson(productMap));
        return productMap;
    }

    private HashSet<String> getSetArray(String[] id) {
        // Removes duplicate ids. The resulting set does not keep the array's order.
        return new HashSet<String>(Arrays.asList(id));
    }
}
