/*
 * Turns an EditText into a six-box numeric PIN field. Input is limited to six digits, and the
 * cursor, selection and background are removed. onDraw draws its own border, dividers and one dot
 * per typed digit in place of the text. A text watcher redraws on every change and calls the
 * listener whenever the text reaches six characters. onSelectionChanged pins the cursor at the
 * end, so digits are only added or removed there. showSoft focuses the field and shows or hides
 * the keyboard.
 */
package app.zalletix.view.customeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.zalletix.R;

/**
 * 支付密码输入框：6 个方格，每输入一位数字在对应格里画一个圆点；输满 6 位时回调 onComplete。
 * The text itself is never drawn. getText() holds the digits typed.
 */
public class PwdEditText extends AppCompatEditText {

    /**
     * Sets the length filter, the number of boxes used in measuring and drawing, and the length
     * that counts as complete.
     */
    private static final int PWD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnTextInputListener onTextInputListener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces the whole filter array, so any filters set from attributes are
        // dropped; the LengthFilter cuts typed or pasted text to six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        // Without a background, only the boxes drawn in onDraw are seen.
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1));
        borderPaint.setColor(ContextCompat.getColor(context, R.color.tv_color_e0e0e0));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(ContextCompat.getColor(context, R.color.tv_color_222));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onDraw derives the dots from the text length, so every change needs a redraw.
                invalidate();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on each change that leaves exactly six characters. Deleting the last digit
                // and typing it again calls the listener a second time.
                if (s.length() == PWD_LENGTH && onTextInputListener != null) {
                    onTextInputListener.onComplete(s.toString());
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // square boxes when the height is left to the view
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = getMeasuredWidth();
            // The height is set so each box is square: a width of 312px with no padding gives
            // boxes of 52px and a height of 52px.
            int box = (width - getPaddingLeft() - getPaddingRight()) / PWD_LENGTH;
            setMeasuredDimension(width, box + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The border is inset by half the stroke width, so the stroke lies fully inside the
        // content area instead of being half clipped at the edges.
        float half = borderPaint.getStrokeWidth() / 2f;
        float box = width / PWD_LENGTH;
        rect.set(left + half, top + half, left + width - half, top + height - half);
        canvas.drawRoundRect(rect, dp(4), dp(4), borderPaint);
        // There are only five inner dividers; the rounded border itself forms the outer edges of
        // the first and last box.
        for (int i = 1; i < PWD_LENGTH; i++) {
            float x = left + box * i;
            canvas.drawLine(x, top, x, top + height, borderPaint);
        }
        int typed = getText() == null ? 0 : getText().length();
        // The dot radius is an eighth of the smaller of box width and height: 52px boxes give
        // 6.5px dots.
        float dotRadius = Math.min(box, height) / 8f;
        for (int i = 0; i < typed && i < PWD_LENGTH; i++) {
            canvas.drawCircle(left + box * i + box / 2f, top + height / 2f, dotRadius, dotPaint);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // the cursor always stays after the last digit
        int length = getText() == null ? 0 : getText().length();
        // setSelection calls back here with the end position, which then reaches super. Returning
        // early means the moved selection is never passed on.
        if (selStart != length || selEnd != length) {
            setSelection(length);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * Shows (with focus) or hides the soft keyboard for this field.
     */
    public void showSoft(Activity activity, boolean isShow) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (isShow) {
            // The field is made focusable first, because requestFocus does nothing on a view that
            // cannot take focus.
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.onTextInputListener = listener;
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 6 位密码输满
     */
    public interface OnTextInputListener {
        void onComplete(String s);
    }

    /**
     * The field's text watcher (hand it to addTextChangedListener).
     */
    public interface OnTextChangedListener extends TextWatcher {
    }
}
