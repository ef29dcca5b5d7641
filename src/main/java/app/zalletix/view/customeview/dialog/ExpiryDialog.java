/*
 * Expiry tip dialog whose message defaults to an expired-activity notice.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;

/**
 * 商品或优惠已过期的提示。
 */
public class ExpiryDialog extends BaseTipDialog {

    public ExpiryDialog(Context context) {
        super(context);
        setTexts("提示", "活动已过期", null, "我知道了");
    }

    /**
     * Replaces the constructor's default message.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }
}
