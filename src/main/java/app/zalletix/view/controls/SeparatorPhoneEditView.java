/*
 * Reformats the field after every edit. afterTextChanged keeps only the first 11 digits, reinserts
 * the separators and writes the result back. It then restores the cursor by digit count rather
 * than by character index. The formatting flag guards the write-back, because the write-back
 * itself fires afterTextChanged.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框：输入时按 3-4-4 自动插入空格，例如 13812345678 显示为 "138 1234 5678"。
 * Callers read the number with getText().toString().replaceAll(" ", ""); an 11-digit number
 * takes 13 characters, so setSelection(11 + 2) puts the cursor at its end.
 */
public class SeparatorPhoneEditView extends AppCompatEditText {

    private static final int MAX_DIGITS = 11;

    private boolean formatting;

    public SeparatorPhoneEditView(Context context) {
        super(context);
        init();
    }

    public SeparatorPhoneEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeparatorPhoneEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 11 digits and 2 separators
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + 2)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                // Text that is already formatted is left alone, so the cursor is not moved
                // needlessly.
                if (formatted.equals(s.toString())) {
                    return;
                }
                // the cursor keeps its place among the digits
                int cursor = getSelectionEnd();
                // Example: typing 5 after "138 1234" gives "138 12345", with the cursor at 9 and 8
                // digits before it, and the result "138 1234 5" puts the cursor after its 8th
                // digit, at 10. Deleting only the space in "138 1234" leaves 3 digits before the
                // cursor, so the space returns and the cursor sits before it.
                int digitsBeforeCursor = countDigits(s, Math.max(0, Math.min(cursor, s.length())));
                // Set around the replace, because Editable.replace calls this watcher again
                // synchronously.
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
                setSelection(positionAfterDigits(formatted, digitsBeforeCursor));
            }
        });
    }

    /**
     * The number without separators.
     */
    public String getPhone() {
        return getText() == null ? "" : getText().toString().replaceAll(" ", "");
    }

    static String format(String text) {
        StringBuilder digits = new StringBuilder();
        // Non-digits such as spaces or pasted dashes are dropped, and digits past the 11th are
        // ignored.
        for (int i = 0; i < text.length() && digits.length() < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Separators go before digit index 3 and digit index 7, which gives the 3-4-4
            // grouping.
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    private static int countDigits(CharSequence s, int end) {
        int n = 0;
        for (int i = 0; i < end; i++) {
            if (Character.isDigit(s.charAt(i))) {
                n++;
            }
        }
        return n;
    }

    private static int positionAfterDigits(String formatted, int digits) {
        if (digits <= 0) {
            return 0;
        }
        int n = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (Character.isDigit(formatted.charAt(i))) {
                n++;
                if (n == digits) {
                    return i + 1;
                }
            }
        }
        // If there are fewer digits than requested, the cursor goes to the end.
        return formatted.length();
    }
}
