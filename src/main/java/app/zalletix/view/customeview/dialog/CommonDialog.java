package app.zalletix.view.customeview.dialog;

import android.app.Activity;

/**
 * 通用提示框。
 */
public class CommonDialog extends BaseTipDialog {

    private CommonDialog(Activity activity) {
        super(activity);
    }

    /**
     * Shows a tip with one "我知道了" button (nothing is shown for a finishing activity).
     */
    public static CommonDialog getTipsCommonDialog(Activity activity, String tips) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTexts("提示", tips, null, "我知道了");
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
