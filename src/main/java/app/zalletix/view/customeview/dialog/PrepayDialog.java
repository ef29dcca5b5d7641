/*
 * Asks the user to accept the rule that a presale deposit is not refunded before the order is
 * submitted.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;

import app.zalletix.common.base.BaseObserver;

/**
 * 预售定金协议确认框：提交含定金的预售订单前，须同意"预售商品定金不退"；"同意并提交"时观察者收到
 * onComplete，"取消"不提交。
 */
public class PrepayDialog extends BaseTipDialog {

    private BaseObserver observer;

    public PrepayDialog(Context context) {
        super(context);
        setTexts("定金规则", "预售商品定金支付后不予退还，尾款需在规定时间内支付，逾期未付尾款视为放弃购买。请确认是否同意？",
                "取消", "同意并提交");
        setOnSure(() -> {
            if (observer != null) {
                // Calls onComplete rather than onNext, so the caller must handle acceptance in
                // onComplete.
                observer.onComplete();
            }
        });
    }

    public void setObserver(BaseObserver observer) {
        this.observer = observer;
    }
}
