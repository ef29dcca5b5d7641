/*
 * Hosts caller content in a frame that is found once in the constructor and kept final. The close
 * button is wired to dismiss there, and the content can be swapped at any time through either
 * setContent overload.
 */
package app.zalletix.view.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import app.zalletix.R;

/**
 * 带右上角关闭按钮的简单弹框：内容由 setContent(布局) 放进内容区（每次替换掉上一次的内容），
 * getContentGroup() 取到内容区以便查找其中的控件。
 */
public class SimpleCloseableDialog extends Dialog {

    private final FrameLayout contentGroup;

    public SimpleCloseableDialog(Context context) {
        super(context, R.style.dialog_common);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_simple_closeable);
        contentGroup = (FrameLayout) findViewById(R.id.dialog_simple_closeable_content_fl);
        findViewById(R.id.dialog_simple_closeable_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** 用布局替换内容区的内容 */
    public View setContent(int layoutResId) {
        contentGroup.removeAllViews();
        // With attachToRoot true, inflate returns the root passed in, so the value returned is
        // contentGroup itself and not the inflated layout; find child views through it.
        return LayoutInflater.from(getContext()).inflate(layoutResId, contentGroup, true);
    }

    /** 用给出的 View 替换内容区的内容 */
    public void setContent(View content) {
        contentGroup.removeAllViews();
        // addView throws if content already has a parent, so a view taken from another layout must
        // be detached first.
        contentGroup.addView(content);
    }

    public ViewGroup getContentGroup() {
        return contentGroup;
    }
}
