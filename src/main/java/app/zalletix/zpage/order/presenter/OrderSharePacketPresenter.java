/*
 * Asks whether an order has a coupon package to share and passes either the package or null to the
 * view. An empty order number answers null at once, with no request. Otherwise a response counts
 * only when its code is "0"; any other code, a null entity or a failed call gives null, with no
 * message shown.
 */
package app.zalletix.zpage.order.presenter;

import android.text.TextUtils;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.CouponPackageBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.order.contact.OrderContact;

/**
 * 查订单有没有可分享的券包（不拆包的接口，code 为 "0" 才有数据）。取不到时交给页面 null，不提示。
 */
public class OrderSharePacketPresenter extends BaseNPresenter {

    private OrderContact.View mView;

    public OrderSharePacketPresenter(OrderContact.View view) {
        this.mView = view;
    }

    public void hasSharePacket(String orderNo) {
        // Checked first so no request goes out for a null or empty order number.
        if (TextUtils.isEmpty(orderNo)) {
            mView.hasSharePacket(null);
            return;
        }
        NetFactory.SERVICE_API_2.couponPackage(orderNo)
                .subscribe(new BSuccessObserver<BaseResultEntity<CouponPackageBean>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<CouponPackageBean> entity) {
                        // The code is compared as a string, so a null code also counts as no
                        // package.
                        boolean ok = entity != null && "0".equals(entity.getCode());
                        mView.hasSharePacket(ok ? entity.getData() : null);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.hasSharePacket(null);
                        return true;
                    }
                });
    }
}
