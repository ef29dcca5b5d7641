/*
 * Shows a tip that the located city differs from the chosen one, with one acknowledgement button
 * and body text that callers can replace.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;

/**
 * 定位城市与当前选择的城市不同时的提示。
 */
public class CityDiffShowDialog extends BaseTipDialog {

    public CityDiffShowDialog(Context context) {
        super(context);
        setTexts("提示", "您当前所在城市与所选城市不同，请确认收货地址", null, "我知道了");
    }

    /**
     * Replaces the default body text set in the constructor.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }
}
