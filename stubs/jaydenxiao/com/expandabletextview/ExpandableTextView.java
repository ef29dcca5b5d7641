/*
 * Stand-in for the jaydenxiao ExpandableTextView widget (not served here): a text that shows its
 * first lines with a "展开" (expand) link when it is longer, and "收起" (collapse) when expanded.
 * A TextView, as a caller binds it as one (cartnew's goods row).
 */
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {

    private static final int MAX_COLLAPSED_LINES = 8;

    private CharSequence full;
    private CharSequence shortened;
    private boolean collapsed;
    private boolean showing;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A text set by a caller shows in full; once laid out, a longer one than the collapsed lines is cut. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (showing) {
            return;
        }
        full = text;
        collapsed = true;
        if (shortened != null) {
            shortened = null;
            setOnClickListener(null);
            setClickable(false);
        }
        post(this::cut);
    }

    private void cut() {
        if (shortened != null || getLayout() == null || getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        shortened = full.subSequence(0, Math.max(0, getLayout().getLineEnd(MAX_COLLAPSED_LINES - 1) - 4)) + "… 展开";
        setOnClickListener(v -> {
            collapsed = !collapsed;
            show();
        });
        show();
    }

    private void show() {
        showing = true;
        setText(collapsed ? shortened : full + " 收起");
        showing = false;
    }
}
