/*
 * A factory for the shop's popup windows: each getter builds a new window from the caller's
 * context and arguments and returns it without showing it. The shared instance holds no state of
 * its own, so the double-checked singleton only gives callers one place to reach these builders.
 * Only getSkuPopWindow checks its inputs; every other getter passes its arguments straight to the
 * window's constructor.
 */
package app.zalletix.common.utils;

import android.app.Activity;
import android.content.Context;

import app.zalletix.dialog.RealNamePop;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.StoreHomeBeanResult;
import app.zalletix.view.customeview.pop.ChangeDeliveryModePopWindow;
import app.zalletix.view.customeview.pop.ProDetailsSelaPopWindow;
import app.zalletix.view.customeview.pop.RefundReasonPopWindow;
import app.zalletix.view.customeview.pop.SkuPop;
import app.zalletix.view.customeview.pop.StoreSettingPopWindow;
import app.zalletix.zpage.confirmorder.widget.VerificationPop;
import app.zalletix.zpage.prodetails.widget.CouponListPop;

/**
 * 弹出窗口的工厂：每次调用新建一个窗口，不负责显示，由调用方显示并持有引用。
 */
public class PopUtils {

    /**
     * volatile ensures that a thread which sees a non-null reference in the unlocked first check
     * also sees a fully constructed object.
     */
    private static volatile PopUtils popUtils;

    private PopUtils() {
    }

    public static PopUtils getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (popUtils == null) {
            synchronized (PopUtils.class) {
                if (popUtils == null) {
                    popUtils = new PopUtils();
                }
            }
        }
        return popUtils;
    }

    /**
     * 商品规格选择窗口；商品数据为空或页面已结束时返回 null
     */
    public SkuPop getSkuPopWindow(Activity activity, CategoryCommoditiesResult.ListBean goodsDetails, String tagName,
                                  SkuPop.OnSkuPopBuyListener listener) {
        // Callers must handle a null result. No window is built for a finishing Activity or when
        // there is no goods data.
        if (activity == null || activity.isFinishing() || goodsDetails == null) {
            return null;
        }
        return new SkuPop(activity, goodsDetails, tagName, listener);
    }

    /**
     * 商品促销信息窗口
     */
    public ProDetailsSelaPopWindow getProDetailsSelaPopWindow(Context context, int animationStyle) {
        return new ProDetailsSelaPopWindow(context, animationStyle);
    }

    /**
     * 商品可领优惠券窗口
     */
    public CouponListPop getProDetailsCouponPopWindow(Context context, int animationStyle) {
        return new CouponListPop(context, animationStyle);
    }

    /**
     * 退款原因选择窗口
     */
    public RefundReasonPopWindow getRefundReasonPopWindow(Context context, int animationStyle) {
        return new RefundReasonPopWindow(context, animationStyle);
    }

    /**
     * 切换配送方式窗口（context 须为 Activity）
     */
    public ChangeDeliveryModePopWindow getChangeDeliveryPopup(Context context, int animationStyle) {
        return new ChangeDeliveryModePopWindow(context, animationStyle);
    }

    /**
     * 核销门店确认窗口
     */
    public VerificationPop getVerificationPop(Activity activity) {
        return new VerificationPop(activity);
    }

    /**
     * 跨境商品实名信息窗口
     */
    public RealNamePop getRealNamePop(Activity activity) {
        return new RealNamePop(activity);
    }

    /**
     * 门店设置（关注/取消关注）窗口
     */
    public StoreSettingPopWindow getStoreSettingPopWindow(Activity activity, int animationStyle, StoreHomeBeanResult storeData,
                                                          StoreSettingPopWindow.OnFollowListener listener) {
        return new StoreSettingPopWindow(activity, animationStyle, storeData, listener);
    }
}
