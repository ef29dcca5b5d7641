/*
 * Stand-in for the maker's moncity.umengcenter library (share and push over the Umeng SDK, which is
 * not served here). Sharing never happens: the caller's listener hears that it failed.
 */
package moncity.umengcenter.share.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The panel above the share board telling how many points a share earns.
 */
public class ShareIntegralPopView extends LinearLayout {

    private final TextView tipView;

    public ShareIntegralPopView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param integralNum points for one share
     * @param maxNum      most points a day
     * @param shareType   what is shared (1 = a product)
     */
    public void setIntegralInfo(int integralNum, int maxNum, int shareType) {
        tipView.setText("分享成功可得" + integralNum + "积分，每天最多" + maxNum + "积分");
    }
}
