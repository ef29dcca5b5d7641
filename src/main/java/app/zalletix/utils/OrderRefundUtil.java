/*
 * Static checks on a RefundAccountBean that decide whether a refund can go ahead.
 * needsCompleteInfo combines the account type, the return-back flag and the extra amount, and uses
 * hasAccount to see whether the required account field is filled. isRefundAccountValid is the
 * inverse, with a null bean rejected.
 */
package app.zalletix.utils;

import android.text.TextUtils;

import app.zalletix.model.javabean.order.RefundAccountBean;

/**
 * 退款账户的判断。账户类型：0、3 支付宝，1、4 银行卡，6、7 微信（原路退回），14 不退到外部账户。
 */
public class OrderRefundUtil {

    private OrderRefundUtil() {
    }

    /** 有退回钱包（账户余额）的部分 */
    public static boolean hasWallet(RefundAccountBean bean) {
        return bean != null && bean.getAccountAmount() > 0;
    }

    /** 填好了收款账户：支付宝有账号，银行卡有卡号 */
    public static boolean hasAccount(RefundAccountBean bean) {
        if (bean == null) {
            return false;
        }
        switch (bean.getAccountType()) {
            case 0:
            case 3:
                return !TextUtils.isEmpty(bean.getAlipayAccount());
            case 1:
            case 4:
                return !TextUtils.isEmpty(bean.getBankCardNo());
            default:
                return false;
        }
    }

    /**
     * Expects a non-null bean; needsCompleteInfo checks for null before calling it.
     */
    private static boolean isWeixin(RefundAccountBean bean) {
        return bean.getAccountType() == 6 || bean.getAccountType() == 7;
    }

    /** 有钱要退到外部账户，却还没有填收款账户 */
    public static boolean needsCompleteInfo(RefundAccountBean bean) {
        // No account details are needed for a return to the original payment, for type 14 or for
        // WeChat types 6 and 7.
        if (bean == null || bean.isEnableReturnBack() || bean.getAccountType() == 14 || isWeixin(bean)) {
            return false;
        }
        // Example: type 0 with an extra amount above 0 and an empty Alipay account gives true. Any
        // type not handled by hasAccount, such as 2, also gives true whenever there is an extra
        // amount.
        return bean.getExtraAmount() > 0 && !hasAccount(bean);
    }

    /** 退款可以办理：原路退回，或不需要外部账户，或账户已填好 */
    public static boolean isRefundAccountValid(RefundAccountBean bean) {
        // A null bean is invalid here, although needsCompleteInfo reports false for null.
        return bean != null && !needsCompleteInfo(bean);
    }
}
