/*
 * Shows only the title: content and button text are null, so ResultTipDialog hides both views;
 * orderNo is only stored for getOrderNo.
 */
package app.zalletix.zpage.me.view.dialog;

import app.zalletix.common.base.BaseActivity;

/**
 * 操作成功的短暂提示（无按钮，由调用方定时关闭，如生活签到里切换签到提醒后）；orderNo 为对应的单号或业务类型
 */
public class PayDialog extends ResultTipDialog {

    private final String orderNo;

    public PayDialog(BaseActivity activity, String orderNo) {
        super(activity, "操作成功", null, null);
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
