/*
 * Builds the load-more footer entirely in code: a centered horizontal row with a 16dp
 * indeterminate spinner and a 12sp grey label, padded 12dp above and below. The refresh layout
 * drives it through two callbacks. setNoMoreData switches between the loading look and the
 * end-of-list look. onFinish rewrites the label after each load attempt. The noMoreData flag is
 * the only state the two calls share, and it decides whether onFinish may touch the text.
 */
package app.zalletix.zpage.store;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zalletix.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Load-more footer of the commodity lists: a spinner with "加载中..." while the next page loads,
 * "没有更多了" once the list is complete (setNoMoreData).
 */
public class NormalClassifyFooter extends InternalAbstract implements RefreshFooter {

    private final ProgressBar progress;
    private final TextView title;
    private boolean noMoreData;

    public NormalClassifyFooter(Context context) {
        this(context, null);
    }

    public NormalClassifyFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalClassifyFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Translate style moves the footer together with the list while it is pulled up.
        mSpinnerStyle = SpinnerStyle.Translate;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        // Converted to pixels for the current screen density. At density 3.0 this padding is 36px,
        // and the label's left margin below becomes 18px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        content.setPadding(0, padding, 0, padding);
        // At density 3.0 the spinner is 48px square.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        content.addView(progress, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setTextColor(getResources().getColor(R.color.tv_color_999));
        title.setText("加载中...");
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = padding / 2;
        content.addView(title, titleParams);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(content, params);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change touches the views, so repeating the same flag keeps whatever text
        // onFinish last set. True hides the spinner and shows the end text; false restores the
        // loading look.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            progress.setVisibility(noMoreData ? GONE : VISIBLE);
            title.setText(noMoreData ? "没有更多了" : "加载中...");
        }
        // Tells the refresh layout that this footer handles the no-more-data state itself.
        return true;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Once the end of the list is shown, a finished load must not overwrite it. Otherwise a
        // failed load shows the failure text and a successful one goes back to the loading text.
        if (!noMoreData) {
            title.setText(success ? "加载中..." : "加载失败");
        }
        // Zero asks the layout for no extra delay before it closes the footer.
        return 0;
    }
}
