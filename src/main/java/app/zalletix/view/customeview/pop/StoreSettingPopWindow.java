/*
 * Builds a small popup menu from code, with one row that follows or unfollows the store. The row
 * text and the action type both come from whether the store is followed when the popup is built.
 * Tapping the row closes the popup and then hands the store id and the opposite action to the
 * listener.
 */
package app.zalletix.view.customeview.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.resulte.StoreHomeBeanResult;

/**
 * 门店页右上角的设置菜单：目前只有一项“关注门店 / 取消关注”，点击后把门店id和要做的操作交给监听器。
 */
public class StoreSettingPopWindow extends PopupWindow {

    /**
     * 关注
     */
    public static final int TYPE_FOLLOW = 1;
    /**
     * 取消关注
     */
    public static final int TYPE_UN_FOLLOW = 0;

    /**
     * The follow state is read once here, so a popup built before the state changes keeps offering
     * the old action.
     */
    public StoreSettingPopWindow(Activity activity, int animationStyle, StoreHomeBeanResult storeData, OnFollowListener listener) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The white background has 4dp rounded corners.
        background.setCornerRadius(DisplayUtils.dip2px(4));
        content.setBackground(background);

        // A null store counts as not followed, so the row reads "关注门店".
        final boolean followed = storeData != null && storeData.isFocusOn();
        TextView followView = new TextView(activity);
        followView.setText(followed ? "取消关注" : "关注门店");
        followView.setTextColor(Color.parseColor("#222222"));
        followView.setTextSize(14);
        followView.setGravity(Gravity.CENTER);
        int padding = DisplayUtils.dip2px(12);
        // Horizontal padding is twice the vertical padding: 24dp on the sides and 12dp on top and
        // bottom.
        followView.setPadding(padding * 2, padding, padding * 2, padding);
        followView.setOnClickListener(v -> {
            dismiss();
            // Without store data or a listener, the tap only closes the popup.
            if (listener != null && storeData != null) {
                // Reverses the state read at build time: a followed store sends TYPE_UN_FOLLOW
                // (0), and any other store sends TYPE_FOLLOW (1).
                listener.onFollow(storeData.getStoreId(), followed ? TYPE_UN_FOLLOW : TYPE_FOLLOW);
            }
        });
        content.addView(followView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the non-null background below, these settings let a touch outside or the
        // back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Zero keeps the platform's default animation.
        if (animationStyle != 0) {
            setAnimationStyle(animationStyle);
        }
    }

    public interface OnFollowListener {
        /**
         * @param type TYPE_FOLLOW 关注，TYPE_UN_FOLLOW 取消关注
         */
        void onFollow(String storeId, int type);
    }
}
