/*
 * Builds rounded-rectangle backgrounds and sets text colours for buttons, tags, images, filter
 * options and selection marks, using four fixed colours. Each public method returns early on a
 * null view. Otherwise it replaces the view's background with a new GradientDrawable from rounded
 * or stroked, so views never share one drawable. The only state is the lazily created singleton.
 * Styles are applied per call, so the caller must re-apply the matching method, such as
 * applyChecked or applyUnchecked, whenever a view's state changes.
 */
package app.zalletix.center;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.common.utils.DisplayUtils;

/**
 * 旧版页面的控件样式（主题色按钮、标签、选中态等），统一用代码设置背景和文字颜色。
 */
public class ViewStyler {

    private static final int MAIN_COLOR = Color.parseColor("#FF5400");
    private static final int DISABLED_COLOR = Color.parseColor("#CCCCCC");
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int LIGHT_BG = Color.parseColor("#F5F5F5");

    /**
     * This is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile ViewStyler instance;

    private ViewStyler() {
    }

    public static ViewStyler getInstance() {
        if (instance == null) {
            synchronized (ViewStyler.class) {
                if (instance == null) {
                    instance = new ViewStyler();
                }
            }
        }
        return instance;
    }

    /**
     * radiusDp goes through DisplayUtils.dip2px before it becomes the corner radius, so callers
     * give radii in dp, for example 20 for buttons and 4 for filter options.
     */
    private static GradientDrawable rounded(int fillColor, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(DisplayUtils.dip2px(radiusDp));
        return drawable;
    }

    /**
     * Builds on rounded and adds a border whose width is DisplayUtils.dip2px(1). Fill and border
     * colours are independent; secondary buttons, for example, use a white fill with a MAIN_COLOR
     * border.
     */
    private static GradientDrawable stroked(int fillColor, int strokeColor, float radiusDp) {
        GradientDrawable drawable = rounded(fillColor, radiusDp);
        drawable.setStroke(DisplayUtils.dip2px(1), strokeColor);
        return drawable;
    }

    /**
     * 主按钮：主题色底、白字
     */
    public void styleButton(TextView button) {
        if (button == null) return;
        button.setBackground(rounded(MAIN_COLOR, 20));
        button.setTextColor(Color.WHITE);
    }

    /**
     * 拼团按钮（同主按钮）
     */
    public void styleGroupButton(TextView button) {
        styleButton(button);
    }

    /**
     * 次要按钮：白底、主题色边框和文字
     */
    public void styleSecondaryButton(TextView button) {
        if (button == null) return;
        button.setBackground(stroked(Color.WHITE, MAIN_COLOR, 20));
        button.setTextColor(MAIN_COLOR);
    }

    /**
     * The view is re-enabled before it is restyled, so a button greyed out by setDisabledStyle
     * gets back both its clickability and the primary look.
     */
    public void setEnabledStyle(TextView button) {
        if (button == null) return;
        button.setEnabled(true);
        styleButton(button);
    }

    public void setDisabledStyle(TextView button) {
        if (button == null) return;
        // Disabling goes together with the grey fill. The text stays white as on the primary
        // button, so only the fill colour changes.
        button.setEnabled(false);
        button.setBackground(rounded(DISABLED_COLOR, 20));
        button.setTextColor(Color.WHITE);
    }

    /**
     * 给控件设置指定颜色的圆角背景（radius 为 dp）
     */
    public void applyBackground(View view, int color, int radius) {
        if (view == null) return;
        view.setBackground(rounded(color, radius));
    }

    /**
     * 浅灰色圆角区域
     */
    public void applyStyle(View view) {
        if (view == null) return;
        view.setBackground(rounded(LIGHT_BG, 4));
    }

    /**
     * 图片加浅灰边框
     */
    public void applyImageStyle(ImageView imageView) {
        if (imageView == null) return;
        // The 1 dp padding insets the image so that the 1 dp light-grey border drawn by the
        // background stays visible around it.
        imageView.setBackground(stroked(Color.WHITE, LIGHT_BG, 2));
        int padding = DisplayUtils.dip2px(1);
        imageView.setPadding(padding, padding, padding, padding);
    }

    /**
     * 搜索历史等标签：浅灰底、深色字
     */
    public void applyTagStyle(TextView textView) {
        if (textView == null) return;
        textView.setBackground(rounded(LIGHT_BG, 14));
        textView.setTextColor(TEXT_COLOR);
    }

    /**
     * 分类选中标记为主题色
     */
    public void setMarkStyle(View markView) {
        if (markView == null) return;
        // Unlike the other styles, this is a flat colour with no corner radius.
        markView.setBackgroundColor(MAIN_COLOR);
    }

    /**
     * 筛选项选中：主题色边框和文字
     */
    public void applyChecked(TextView textView) {
        if (textView == null) return;
        textView.setBackground(stroked(Color.WHITE, MAIN_COLOR, 4));
        textView.setTextColor(MAIN_COLOR);
    }

    /**
     * This is the counterpart of applyChecked and uses the same 4 dp radius, so switching between
     * the two changes only the colours and the border.
     */
    public void applyUnchecked(TextView textView) {
        if (textView == null) return;
        textView.setBackground(rounded(LIGHT_BG, 4));
        textView.setTextColor(TEXT_COLOR);
    }
}
