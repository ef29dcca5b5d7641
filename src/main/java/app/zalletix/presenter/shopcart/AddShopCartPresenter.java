/*
 * Adds an item to the cart through a CommodityRequest and sends the server's reply either to the
 * view or to a centered toast. The constructor casts the given view to AddShopCartView, so a view
 * that does not implement that interface fails with ClassCastException when the presenter is
 * built, not when the first reply arrives.
 */
package app.zalletix.presenter.shopcart;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.base.BasePresenter;
import app.zalletix.common.base.BaseView;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.zpage.decoration.CommodityRequest;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Sends one add-to-cart request and hands the returned data to AddShopCartView when it succeeds.
 */
public class AddShopCartPresenter extends BasePresenter {

    private CommodityRequest commodityRequest;

    private AddShopCartView addShopCartView;

    public AddShopCartPresenter(BaseView view, RxAppCompatActivity activity) {
        super(view, activity);
        addShopCartView = (AddShopCartView) view;
    }

    /**
     * 加入购物车列表
     * */
    public void addShopCartList(AddShopCartModule addShopCartModule){
        // Created on the first call and reused by every later call on this presenter.
        if (commodityRequest == null){
            commodityRequest = new CommodityRequest();
        }
        commodityRequest.addShopCartSingle(addShopCartModule, new BaseObserver<BaseResultEntity<AddShopBeanRequest>>() {
            @Override
            public void onNext(BaseResultEntity<AddShopBeanRequest> addShopBeanRequestBaseResultEntity) {
                super.onNext(addShopBeanRequestBaseResultEntity);
                // Only the data payload reaches the view, and only on code "0"; any other code
                // shows the server's message.
                if (addShopBeanRequestBaseResultEntity.isSuccess()) {
                    addShopCartView.addShopCartSuccess(addShopBeanRequestBaseResultEntity.getData());
                } else {
                    ToastCenter.init().showCenter(addShopBeanRequestBaseResultEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors go only to the base observer; neither the view nor the toast is told
                // about them here.
                super.onError(throwable);
            }
        });
    }
}
