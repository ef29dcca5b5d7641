/*
 * Creates a new PopupWindow on each showAt and places it centred above the anchor using the
 * content's measured size. It also posts a delayed dismiss on the anchor. dismiss only acts while
 * the popup is showing, so both the timer and a tap can fire without error.
 */
package app.zalletix.view.customView;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.zalletix.R;

/**
 * 商品详情页底部菜单上方的提示气泡"分享商品可获得积分"：点一下或 3 秒后自动消失。
 */
public class ShareIntegralTipPopup {

    private static final long AUTO_DISMISS_MILLIS = 3000;

    private PopupWindow popupWindow;

    /** 显示在 anchor 的上方（水平居中） */
    public void showAt(View anchor) {
        // An anchor with no window token is not attached to a window, and showAtLocation needs
        // one, so nothing is shown.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup_share_integral_tip, null);
        popupWindow = new PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Example: an anchor at x=100 that is 200 wide, with content 120 wide, gives x = 100 +
        // (200 - 120) / 2 = 140; with the anchor's top at 1500 and content 60 high, y = 1440.
        int x = location[0] + (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = location[1] - content.getMeasuredHeight();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, AUTO_DISMISS_MILLIS);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
