/*
 * Drives the points-exchange detail screen through ProIntegralContact.View. Both detail loads
 * share one observer built by detailObserver. checkout and getH5 use SERVICE_API_2 and receive the
 * whole BaseResultEntity, so they test its code against "0" themselves; the other calls use
 * SERVICE_API and react only to success or failure. Every callback checks view first, and
 * onDestroy nulls it.
 */
package app.zalletix.zpage.integral.presenter;

import android.app.Activity;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.PayModule;
import app.zalletix.entity.resulte.ProIntegralDetailVo;
import app.zalletix.entity.resulte.WxPayParamsBean;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.platinum.PayPlatinumModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.integral.contact.ProIntegralContact;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * 积分兑换详情：兑换品详情（按商品或按券，api/balances/app/integral/goods/detail）、图文详情、
 * 实物兑换的结算（direct/checkout，再去确认订单）、兑换券和会员卡的下单（api/orders/app/orders）
 * 及积分支付（pay/{orderNo}，渠道 INTEGRAL）。
 */
public class ProIntegralPresenter extends BaseNPresenter implements ProIntegralContact.Presenter {

    private ProIntegralContact.View view;
    /**
     * Fixed at construction and used for the dialogs of sumitOrders and getPayIntegral. The detail
     * and checkout methods use the activity passed to them instead, which may be a different one.
     */
    private final Activity activity;

    public ProIntegralPresenter(ProIntegralContact.View view, Activity activity) {
        this.view = view;
        this.activity = activity;
        // Only a LifecycleOwner activity registers this presenter; otherwise onDestroy must be
        // invoked another way for view to be cleared.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void getGoodsDetails(String commodityId, String storeId, Activity activity) {
        NetFactory.SERVICE_API.getGoodsIntegralDetails(Constants.getChannelId(), commodityId, storeId)
                .subscribe(detailObserver(activity));
    }

    @Override
    public void getGoodsDetailsCoupon(String couponNo, String storeId, Activity activity) {
        NetFactory.SERVICE_API.getGoodsIntegralDetailsCoupon(Constants.getChannelId(), couponNo, storeId)
                .subscribe(detailObserver(activity));
    }

    /**
     * Shared by both detail loads: a null body is ignored, and a failure sends the server message
     * to the view's onError.
     */
    private BDialogObserver<ProIntegralDetailVo> detailObserver(Activity activity) {
        return new BDialogObserver<ProIntegralDetailVo>(this, activity) {
            @Override
            public void onSuccess(ProIntegralDetailVo data) {
                if (view != null && data != null) {
                    view.showProIntegral(data);
                }
            }

            @Override
            protected boolean onFail(String code, String message) {
                if (view != null) {
                    view.onError(message);
                }
                return true;
            }
        };
    }

    /**
     * 实物兑换：先结算，成功后交给 view 去确认订单；服务端拒绝时提示其信息。
     */
    @Override
    public void checkout(BuyShopNowModule module, Activity activity) {
        NetFactory.SERVICE_API_2.checkout(module)
                .subscribe(new BDialogObserver<BaseResultEntity<List<ConfirmShopBean>>>(this, activity) {
                    @Override
                    public void onSuccess(BaseResultEntity<List<ConfirmShopBean>> entity) {
                        if (entity == null || view == null) {
                            return;
                        }
                        // Success needs three things: code "0", a data list, and at least one
                        // entry in it. Code "0" with an empty list still toasts the entity's msg
                        // instead of moving on. On success the module is passed back to the view
                        // together with the data.
                        if ("0".equals(entity.getCode()) && entity.getData() != null && !entity.getData().isEmpty()) {
                            view.onCheckoutSuccess(module, entity.getData());
                        } else {
                            ToastCenter.init().showCenter(entity.getMsg());
                        }
                    }
                });
    }

    /**
     * 兑换券、会员卡下单。订单交给 view 的 onOrderSuccess；开通会员卡的页面从 openPlatinumMember 继续。
     */
    @Override
    public void sumitOrders(List<PayPlatinumModule> modules) {
        NetFactory.SERVICE_API.submitPlatinumOrder(modules)
                .subscribe(new BDialogObserver<ConfirmSuccessBean>(this, activity) {
                    @Override
                    public void onSuccess(ConfirmSuccessBean data) {
                        if (view != null) {
                            // Both callbacks fire in this order with the same bean. A screen that
                            // overrides only onOrderSuccess gets the default no-op for
                            // openPlatinumMember.
                            view.onOrderSuccess(data);
                            view.openPlatinumMember(data);
                        }
                    }
                });
    }

    /**
     * 用积分支付订单：服务端接受即为支付成功，拒绝时提示信息并告诉 view 支付失败。
     */
    @Override
    public void getPayIntegral(PayModule module, String orderNo) {
        NetFactory.SERVICE_API.getPayIntegral(orderNo, module)
                .subscribe(new BDialogObserver<WxPayParamsBean>(this, activity) {
                    @Override
                    public void onSuccess(WxPayParamsBean bean) {
                        // The returned bean's content is not read; reaching onSuccess alone counts
                        // as paid.
                        if (view != null) {
                            view.onIntegralPaySuccess();
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (view != null) {
                            view.onIntegralPayError();
                        }
                        return false;
                    }
                });
    }

    @Override
    public void getH5(String storeCommodityId) {
        NetFactory.SERVICE_API_2.getH5(storeCommodityId)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        if (view != null) {
                            // A null entity or a code other than "0" gives null content, and a
                            // failed request also reports null, so in these cases the view gets a
                            // null answer rather than none.
                            view.onH5Success(entity != null && "0".equals(entity.getCode()) ? entity.getData() : null);
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (view != null) {
                            view.onH5Success(null);
                        }
                        return true;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
