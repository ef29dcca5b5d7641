package app.zalletix.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.common.utils.DisplayUtils;

/**
 * 几个提示弹窗共用的内容视图：白色圆角卡片，标题、正文和底部按钮（代码构建，不依赖布局资源）。
 */
class SimpleContentDialogBuilder {

    static final int MAIN_COLOR = Color.parseColor("#FF5400");

    static LinearLayout card(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtils.dip2px(8));
        card.setBackground(background);
        int padding = DisplayUtils.dip2px(20);
        card.setPadding(padding, padding, padding, DisplayUtils.dip2px(16));
        card.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dip2px(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        return card;
    }

    static TextView title(Context context, String text) {
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#222222"));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        return title;
    }

    static TextView content(Context context, CharSequence text) {
        TextView content = new TextView(context);
        content.setText(text);
        content.setTextSize(14);
        content.setTextColor(Color.parseColor("#666666"));
        content.setLineSpacing(DisplayUtils.dip2px(4), 1f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtils.dip2px(12);
        content.setLayoutParams(params);
        return content;
    }

    static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(MAIN_COLOR);
        background.setCornerRadius(DisplayUtils.dip2px(20));
        button.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(40));
        params.topMargin = DisplayUtils.dip2px(20);
        button.setLayoutParams(params);
        return button;
    }
}
