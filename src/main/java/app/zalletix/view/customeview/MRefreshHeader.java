/*
 * Builds a pull-to-refresh header from one horizontal row, centred in the header, that holds a
 * hidden indeterminate spinner and a grey caption. The refresh layout drives it through two calls.
 * onStateChanged swaps the caption and the spinner's visibility as the pull moves from pulling to
 * released to refreshing. onFinish hides the spinner, shows a success or failure caption and
 * returns how long that caption stays. The views are created once in the constructor, and after
 * that only their text and visibility change.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.zalletix.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 列表页的下拉刷新头：转圈和一行随下拉变化的文字（下拉刷新 / 释放立即刷新 / 正在刷新... / 刷新完成）。
 */
public class MRefreshHeader extends InternalAbstract implements RefreshHeader {

    private final ProgressBar progress;
    private final TextView title;

    public MRefreshHeader(Context context) {
        this(context, null);
    }

    public MRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With the Translate spinner style the header slides in together with the pulled content.
        mSpinnerStyle = SpinnerStyle.Translate;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        // The padding is vertical only, 16dp above and below the row; because the row wraps its
        // content, this padding plus the 18dp spinner or the text height sets the header's height.
        int padding = dp(16);
        content.setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        // GONE rather than INVISIBLE, so that while pulling the caption is centred on its own
        // without the spinner's space beside it.
        progress.setVisibility(GONE);
        content.addView(progress, new LinearLayout.LayoutParams(dp(18), dp(18)));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setTextColor(ContextCompat.getColor(context, R.color.tv_color_999));
        title.setText("下拉刷新");
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = dp(8);
        content.addView(title, titleParams);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(content, params);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the caption and the spinner change here. ReleaseToRefresh leaves the spinner as it
        // was, which is GONE after PullDownToRefresh. Every state not listed falls to default and
        // leaves the header untouched.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                progress.setVisibility(GONE);
                title.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                title.setText("释放立即刷新");
                break;
            case RefreshReleased:
            case Refreshing:
                progress.setVisibility(VISIBLE);
                title.setText("正在刷新...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progress.setVisibility(GONE);
        title.setText(success ? "刷新完成" : "刷新失败");
        // how long the result stays before the header closes, in milliseconds
        return 500;
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates the result: at density 2.75, dp(18) is 49.5 and
        // becomes 49.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
