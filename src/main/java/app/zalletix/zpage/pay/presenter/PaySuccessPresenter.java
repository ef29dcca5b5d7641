/*
 * Serves the payment result page with independent actions: showing the share panel with a mini
 * program message, fetching a bitmap for that message, and two network lookups for post-payment
 * coupons. The lookups and the bitmap fetch each report through one PaySuccessContact.View
 * callback. They pass null on failure, on an unsuccessful reply or on empty input, so the page
 * gets an answer either way. The bitmap from getMainBmp is what shareClick takes as mainPic, so
 * the share message can only be built after that fetch has returned a picture.
 */
package app.zalletix.zpage.pay.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;

import app.zalletix.R;
import app.zalletix.center.BmpCenter;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.dialog.SharePopDialog;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.CouponPackageBean;
import app.zalletix.entity.resulte.DistributeCouponsEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.pay.contact.PaySuccessContact;

import com.bumptech.glide.RequestManager;

import java.util.HashMap;

/**
 * 支付结果页：分享订单、取分享主图、支付后的优惠红包和指定优惠券
 */
public class PaySuccessPresenter extends BaseNPresenter {

    private final PaySuccessContact.View mView;

    public PaySuccessPresenter(PaySuccessContact.View view) {
        this.mView = view;
    }

    /**
     * 分享订单到微信：小程序卡片带订单号和用户头像，封面用 mainPic（没有时只弹出面板）
     */
    public void shareClick(Activity activity, String orderNo, Bitmap mainPic) {
        // Nothing is shown for a null or finishing activity.
        if (activity == null || activity.isFinishing()) return;
        SharePopDialog sharePopDialog = new SharePopDialog(activity, R.style.PopAnim);
        // The activity is passed as the panel's dismiss listener.
        sharePopDialog.setOnDismissListener(activity);
        // The panel is anchored to the decor view at the bottom, with no offset.
        sharePopDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        // A missing avatar becomes an empty string, so Uri.encode always gets a non-null value.
        String avatar = userInfo.getAvatarUrl() == null ? "" : userInfo.getAvatarUrl();
        // The avatar is encoded except for ':' and '/', so its own ? & = # stay in this one parameter.
        String pagePath = "/pages/stores-list/stores-list?shareOrderNo=" + orderNo + "&shareHeaderImg=" + Uri.encode(avatar, ":/");
        if (mainPic != null) {
            sharePopDialog.buildWxMsg("", pagePath, "这些超值好物推荐给你，大家一起买", mainPic);
        }
    }

    /**
     * 取图片（url）作为分享主图，结果交给 onMainPicSuccess（失败时为 null）
     */
    public void getMainBmp(RequestManager requestManager, String url) {
        // A null or empty url answers at once with null, without loading anything.
        if (TextUtils.isEmpty(url)) {
            mView.onMainPicSuccess(null);
            return;
        }
        BmpCenter.getBmpByUrl(requestManager, url, new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                mView.onMainPicSuccess(bitmap);
            }

            @Override
            public void onError(Throwable e) {
                mView.onMainPicSuccess(null);
            }
        });
    }

    /**
     * 支付后的优惠红包（券包）
     */
    public void couponPackage(HashMap<String, Object> map) {
        NetFactory.SERVICE_API_2.couponPackage(map).subscribe(new BSuccessObserver<BaseResultEntity<CouponPackageBean>>(this) {
            @Override
            public void onSuccess(BaseResultEntity<CouponPackageBean> result) {
                // An unsuccessful reply also yields null, the same as a failed request.
                mView.couponPackageSuccess(result != null && result.isSuccess() ? result.getData() : null);
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.couponPackageSuccess(null);
                return true;
            }
        });
    }

    /**
     * 支付后发放的指定优惠券
     */
    public void paySuccessGetSpecifyCoupons(HashMap<String, Object> map) {
        // This uses SERVICE_API instead of SERVICE_API_2 and receives the entity without a
        // BaseResultEntity wrapper, so the data is passed on without a success check.
        NetFactory.SERVICE_API.paySuccessGetSpecifyCoupons(map).subscribe(new BSuccessObserver<DistributeCouponsEntity>(this) {
            @Override
            public void onSuccess(DistributeCouponsEntity data) {
                mView.paySuccessGetSpecifyCoupons(data);
            }

            @Override
            protected boolean onFail(String code, String message) {
                // A failure reports null, so the page still gets an answer for this lookup.
                mView.paySuccessGetSpecifyCoupons(null);
                return true;
            }
        });
    }
}
