/*
 * A watcher added at construction rewrites every edit through correct() and only then forwards it
 * to the single TextWatcherCustom. onTextChanged stores the raw change range. afterTextChanged
 * passes that range on if the text needed no fix, or a whole-text range if it was rewritten. The
 * correcting flag mutes the watcher while it writes its own fix.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 金额输入框：只能输入数字和一个小数点，最多两位小数；"." 开头补成 "0."，不允许 "00" 这样的前导零。
 * The text is put right before the TextWatcherCustom listener hears of it, so the listener can
 * always parse it as a number (or find it empty).
 */
public class MoneyEditView extends AppCompatEditText {

    private static final int DECIMAL_DIGITS = 2;

    private TextWatcherCustom textWatcherCustom;
    private boolean correcting;
    /**
     * The edit range from the latest user change, kept from onTextChanged until afterTextChanged
     * of the same edit.
     */
    private int lastStart;
    private int lastBefore;
    private int lastCount;

    public MoneyEditView(Context context) {
        super(context);
        init();
    }

    public MoneyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged goes to the listener at once, with the text as it was before
                // the fix, while the other two callbacks wait for afterTextChanged.
                if (!correcting && textWatcherCustom != null) {
                    textWatcherCustom.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!correcting) {
                    lastStart = start;
                    lastBefore = before;
                    lastCount = count;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (correcting) {
                    return;
                }
                String text = s.toString();
                String fixed = correct(text);
                int start = lastStart;
                int before = lastBefore;
                int count = lastCount;
                if (!fixed.equals(text)) {
                    correcting = true;
                    s.replace(0, s.length(), fixed);
                    correcting = false;
                    // The cursor goes to the end after a rewrite, since the old position may lie
                    // past the shorter text.
                    setSelection(s.length());
                    // After a rewrite the reported change covers the whole text: typing 1.234
                    // reports start 0, before 5 and count 4 for the fixed 1.23.
                    start = 0;
                    before = text.length();
                    count = fixed.length();
                }
                // the listener hears of the change only once the text is a valid amount
                if (textWatcherCustom != null) {
                    textWatcherCustom.onTextChanged(s, start, before, count);
                    textWatcherCustom.afterTextChanged(s);
                }
            }
        });
    }

    public void setTextWatcherCustomListener(TextWatcherCustom listener) {
        this.textWatcherCustom = listener;
    }

    /**
     * The text as a money amount may be written: "." becomes "0.", "007" becomes "7", a second
     * point and a third decimal are dropped.
     */
    static String correct(String text) {
        StringBuilder out = new StringBuilder();
        boolean point = false;
        int decimals = 0;
        // Characters other than digits and the point are dropped, e.g. "1,5" gives "15".
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.') {
                if (point) {
                    continue;
                }
                point = true;
                // A point with nothing before it gets a leading 0, so ".5" becomes "0.5".
                if (out.length() == 0) {
                    out.append('0');
                }
                out.append(c);
            } else if (c >= '0' && c <= '9') {
                // Digits after the point are counted, and any past two are dropped, e.g. "3.999"
                // gives "3.99". Before the point a lone 0 is replaced by the next digit, so "05"
                // gives "5" while "0.5" keeps its zero.
                if (point) {
                    if (decimals >= DECIMAL_DIGITS) {
                        continue;
                    }
                    decimals++;
                } else if (out.length() == 1 && out.charAt(0) == '0') {
                    // a leading zero is replaced by the next digit
                    out.setLength(0);
                }
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * 与 TextWatcher 相同的三个回调，收到的是已经整理过的金额文字
     */
    public interface TextWatcherCustom {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
