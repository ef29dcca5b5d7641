/*
 * Stand-in for the jaydenxiao ExpandableTextView widget (not served here): a text that shows its
 * first lines with a "展开" (expand) link when it is longer, and "收起" (collapse) when expanded.
 */
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout {

    private static final int MAX_COLLAPSED_LINES = 8;

    private TextView contentView;
    private TextView toggleView;
    private boolean collapsed = true;
    private boolean needsToggle;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureChildren();
    }

    /**
     * Uses the first two TextView children of the layout when there are, else makes its own.
     */
    private void ensureChildren() {
        if (contentView != null) {
            return;
        }
        TextView first = null;
        TextView second = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                if (first == null) {
                    first = (TextView) getChildAt(i);
                } else if (second == null) {
                    second = (TextView) getChildAt(i);
                }
            }
        }
        if (first == null) {
            first = new TextView(getContext());
            addView(first, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (second == null) {
            second = new TextView(getContext());
            second.setGravity(Gravity.END);
            addView(second, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        contentView = first;
        toggleView = second;
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        toggleView.setOnClickListener(v -> {
            collapsed = !collapsed;
            apply();
        });
        toggleView.setVisibility(GONE);
    }

    public void setText(CharSequence text) {
        ensureChildren();
        collapsed = true;
        needsToggle = false;
        contentView.setText(text);
        contentView.setMaxLines(Integer.MAX_VALUE);
        toggleView.setVisibility(GONE);
        // Whether the text is longer than the collapsed height is known once it is laid out in full.
        contentView.post(() -> {
            needsToggle = contentView.getLineCount() > MAX_COLLAPSED_LINES;
            apply();
        });
    }

    public CharSequence getText() {
        return contentView == null ? "" : contentView.getText();
    }

    private void apply() {
        if (!needsToggle) {
            contentView.setMaxLines(Integer.MAX_VALUE);
            toggleView.setVisibility(GONE);
            return;
        }
        toggleView.setVisibility(VISIBLE);
        contentView.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        toggleView.setText(collapsed ? "展开" : "收起");
    }
}
