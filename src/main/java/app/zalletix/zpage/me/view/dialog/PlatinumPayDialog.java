/*
 * A ResultTipDialog with fixed texts: a title, one line, and a button that dismisses it.
 */
package app.zalletix.zpage.me.view.dialog;

import app.zalletix.common.base.BaseActivity;

/**
 * 开通白金会员的支付说明
 */
public class PlatinumPayDialog extends ResultTipDialog {

    public PlatinumPayDialog(BaseActivity activity) {
        super(activity, "开通白金会员", "支付完成后白金会员权益立即生效", "我知道了");
    }
}
