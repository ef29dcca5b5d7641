/*
 * Declares the callbacks through which the payment result page gets the coupon package, the
 * distributed coupons and the share picture, each delivered later by PaySuccessPresenter.
 */
package app.zalletix.zpage.pay.contact;

import android.graphics.Bitmap;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CouponPackageBean;
import app.zalletix.entity.resulte.DistributeCouponsEntity;

/**
 * 支付结果页（PaySuccessActivity）与 PaySuccessPresenter 之间的约定
 */
public interface PaySuccessContact {

    interface View {

        /** 支付后的优惠红包（券包），没有时为 null */
        void couponPackageSuccess(CouponPackageBean bean);

        /** 支付后发放的指定优惠券，没有时为 null */
        void paySuccessGetSpecifyCoupons(DistributeCouponsEntity data);

        /** 分享用的主图，取不到时为 null */
        void onMainPicSuccess(Bitmap pic);
    }
}
