/*
 * Confirms that today's check-in succeeded.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Activity;

/**
 * 签到成功的提示。
 */
public class SignDialog extends BaseTipDialog {

    public SignDialog(Activity activity) {
        super(activity);
        setTexts("签到成功", "今日签到成功，记得明天再来哦~", null, "我知道了");
    }
}
