/*
 * An AppCompatEditText that caps its text at MAX_LENGTH and turns the end compound drawable from
 * the layout into a clear button. A TextWatcher re-runs updateClearIcon after every change, so the
 * icon shows only while there is text. onTouchEvent treats a release over the icon's area as a tap
 * that empties the field.
 */
package app.zalletix.zpage.me.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 昵称输入框：最多 10 个字符；右侧图标（布局里的 drawableRight/End）在有内容时显示，点它清空输入。
 */
public class NickEditText extends AppCompatEditText {

    /**
     * 昵称最大长度
     */
    public static final int MAX_LENGTH = 10;

    private Drawable clearDrawable;

    public NickEditText(Context context) {
        this(context, null);
    }

    public NickEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NickEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setFilters replaces the whole filter array, so an android:maxLength set in XML is
        // overridden by this limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The relative end slot is read first, falling back to the absolute right slot when only
        // drawableRight was set.
        clearDrawable = drawables[2] != null ? drawables[2] : getCompoundDrawables()[2];
        if (clearDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here once
            // to its intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = getText() != null && getText().length() > 0 && isFocusable();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clearDrawable != null && getCompoundDrawables()[2] != null) {
            // Example: a width of 600, paddingRight 20, and an icon 40 wide with drawablePadding
            // 10 make getTotalPaddingRight 70, so releases between x 530 and 580 clear the text.
            int start = getWidth() - getTotalPaddingRight();
            if (event.getX() >= start && event.getX() <= getWidth() - getPaddingRight()) {
                // Clearing fires afterTextChanged, which hides the icon; returning true keeps the
                // release from also reaching EditText.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
