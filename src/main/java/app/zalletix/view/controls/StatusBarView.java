/*
 * Makes a view whose height is always the system status bar height, whatever the XML or the parent
 * asks for. Its width is measured the normal way from the parent's spec and the suggested minimum
 * width.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 状态栏占位：高度固定为系统状态栏的高度，放在沉浸式页面的顶部，让内容从状态栏下方开始。
 * The width follows the layout as usual; any height given in XML is ignored.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // heightMeasureSpec is never read, so match_parent or a fixed dp height in the layout has
        // no effect.
        setMeasuredDimension(width, StatusBarUtil.getStatusBarHeight(getContext()));
    }
}
