/*
 * A FrameLayout that inflates layout_alter_top into itself and exposes its title TextView as a
 * public field, so each step can rewrite it.
 */
package app.zalletix.zpage.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 修改手机号页顶部的步骤提示：tvTitle 显示当前步骤（验证原手机 → 设置新手机 → 修改成功），
 * 由各步骤在完成时改写。
 */
public class AlterTopLayout extends FrameLayout {

    public TextView tvTitle;

    public AlterTopLayout(Context context) {
        super(context);
        init();
    }

    public AlterTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlterTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Every constructor runs this, so the title is found and set to the first step's text
        // whether the view is created from code or from XML.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_alter_top, this, true);
        tvTitle = findViewById(R.id.tv_alter_top_title);
        tvTitle.setText("验证原手机");
    }
}
