/*
 * Shows text that is cut to a line limit, with an ellipsis and a clickable open suffix, and can be
 * opened to the full text with a clickable close suffix. Every change of text, limit or state goes
 * through show. show measures candidate texts with StaticLayout at the width from initWidth, or
 * the measured width, minus compound padding. Clicking a suffix flips the expanded flag and calls
 * show again. If no usable width is known yet, the full text is shown without any suffix.
 */
package app.zalletix.zpage.order.widget.extendtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开 / 收起的文字（订单备注）：超过 setMaxLines 行时截断，末尾加“展开”，点开后全文显示并在末尾（或新的一行）加“收起”。
 * 截断按 initWidth 给的宽度计算，所以要先 initWidth 再 setOriginalText。
 */
public class ETextView extends AppCompatTextView {

    private static final String ELLIPSIS = "…";

    private CharSequence originalText;
    private int initWidth;
    /**
     * Line limit while collapsed. It stays MAX_VALUE until setMaxLines is called, so by default
     * nothing is ever cut.
     */
    private int collapsedLines = Integer.MAX_VALUE;
    private boolean expanded;
    private boolean closeInNewLine;
    private int openSuffixColor = Color.parseColor("#FF5400");
    private int closeSuffixColor = Color.parseColor("#FF5400");
    private String openSuffix = " 展开";
    private String closeSuffix = " 收起";

    public ETextView(Context context) {
        super(context);
        init();
    }

    public ETextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ETextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The suffixes are clickable spans.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a coloured box from being drawn over the suffix while it
        // is pressed.
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 可用的总宽度（像素，含内边距），一般是量好的宽度
     */
    public void initWidth(int width) {
        this.initWidth = width;
    }

    /**
     * 收起时最多显示的行数；视图本身不再限制行数，截断由本类完成
     */
    @Override
    public void setMaxLines(int maxLines) {
        // A limit of 0 or less becomes 1; for example, setMaxLines(0) gives a collapsed limit of 1
        // line.
        this.collapsedLines = maxLines <= 0 ? 1 : maxLines;
        super.setMaxLines(Integer.MAX_VALUE);
        // The view is redrawn only once text exists; before setOriginalText the limit is only
        // stored.
        if (originalText != null) {
            show();
        }
    }

    /**
     * “收起”是否另起一行
     */
    public void setCloseInNewLine(boolean closeInNewLine) {
        // These setters only store values. They take effect at the next show, which
        // setOriginalText, setMaxLines or a suffix click triggers.
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        this.openSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        this.closeSuffixColor = color;
    }

    public void setOpenSuffix(String openSuffix) {
        this.openSuffix = openSuffix;
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix;
    }

    /**
     * 设置全文，按收起状态显示
     */
    public void setOriginalText(CharSequence text) {
        // Null becomes empty text, and each new text starts collapsed.
        this.originalText = text == null ? "" : text;
        this.expanded = false;
        show();
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void show() {
        int width = textWidth();
        // Text that fits within the limit gets no suffix in either state. For example, with a
        // limit of 3, text that lays out in 2 lines is shown as it is.
        if (width <= 0 || lineCount(originalText, width) <= collapsedLines) {
            setText(originalText);
            return;
        }
        setText(expanded ? expandedText() : collapsedText(width));
    }

    private CharSequence collapsedText(int width) {
        Layout layout = makeLayout(originalText, width);
        // show returns early unless the layout has more lines than the limit, so this line index
        // exists. getLineEnd gives the character offset just past the last allowed line; with a
        // limit of 2 it reads line index 1.
        int end = layout.getLineEnd(collapsedLines - 1);
        SpannableStringBuilder text = collapsed(end);
        // Cut characters until the ellipsis and the suffix fit in the last allowed line.
        while (end > 0 && lineCount(text, width) > collapsedLines) {
            // Each step drops one more character and rebuilds the whole text. At 0 the loop stops
            // even if the ellipsis and suffix alone still exceed the limit.
            end--;
            text = collapsed(end);
        }
        return text;
    }

    private SpannableStringBuilder collapsed(int end) {
        CharSequence head = originalText.subSequence(0, end);
        // A line break just before the cut would push the suffix onto a line of its own.
        while (head.length() > 0 && head.charAt(head.length() - 1) == '\n') {
            head = head.subSequence(0, head.length() - 1);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(head);
        builder.append(ELLIPSIS);
        appendSuffix(builder, openSuffix, openSuffixColor, true);
        return builder;
    }

    private CharSequence expandedText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(originalText);
        // With closeInNewLine the close suffix starts on a line of its own; otherwise it follows
        // the last character of the text.
        builder.append(closeInNewLine ? "\n" : "");
        appendSuffix(builder, closeSuffix, closeSuffixColor, false);
        return builder;
    }

    private void appendSuffix(SpannableStringBuilder builder, String suffix, int color, boolean expand) {
        // The span covers only the suffix just appended, from this start offset to the new end.
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The captured flag is the state the click switches to: true for the open suffix
                // and false for the close suffix.
                expanded = expand;
                show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Paints the suffix in its own colour and removes the underline that clickable
                // spans get by default.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private int textWidth() {
        // A positive initWidth is used first. Otherwise the measured width is used, which is 0
        // before the first measure and makes show fall back to the plain text.
        int width = initWidth > 0 ? initWidth : getMeasuredWidth();
        return width - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    private int lineCount(CharSequence text, int width) {
        return makeLayout(text, width).getLineCount();
    }

    @SuppressWarnings("deprecation")
    private Layout makeLayout(CharSequence text, int width) {
        // Width is kept at least 1 so StaticLayout never gets a zero or negative width. Paint,
        // line spacing and font padding follow this view's settings, so the counted lines match
        // the lines it draws.
        return new StaticLayout(text, getPaint(), Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
