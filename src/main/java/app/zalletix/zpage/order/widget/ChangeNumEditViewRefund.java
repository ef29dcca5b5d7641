/*
 * A quantity stepper for refunds, built in code: a minus button, a numeric field and a plus button
 * in one row. Every new number, whether from a tap, typing, setText or a new range, goes through
 * clamp and then showNum, so currentNum always stays within minNum..maxNum and the field shows it.
 * Only taps and typing go through changeTo and reach the listener, and only when the clamped
 * number differs from the previous one; setText and setNumConstraint change the number without
 * telling the listener.
 */
package app.zalletix.zpage.order.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 退货数量：减号、可输入的数量、加号。数量限制在 setNumConstraint 给的范围内，
 * 点加减或输入改变数量时通知 listener（变小走 onReduceNumClick，变大走 onIncreaseNumClick）。
 */
public class ChangeNumEditViewRefund extends LinearLayout {

    private TextView tvReduce;
    private EditText etNum;
    private TextView tvIncrease;

    /**
     * The default range is 0 to Integer.MAX_VALUE, and currentNum starts at 0, inside it.
     */
    private int minNum = 0;
    private int maxNum = Integer.MAX_VALUE;
    private int currentNum;
    /**
     * True while the text is set from code, so the text watcher does not report it.
     */
    private boolean settingText;
    /**
     * While null, changes are shown but not reported.
     */
    private OnEditNumChangeListener listener;

    public ChangeNumEditViewRefund(Context context) {
        super(context);
        init(context);
    }

    public ChangeNumEditViewRefund(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChangeNumEditViewRefund(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 26dp square buttons and a 40dp-wide field, converted to pixels by dp().
        int size = dp(26);

        tvReduce = makeButton(context, "－");
        addView(tvReduce, new LayoutParams(size, size));

        etNum = new EditText(context);
        etNum.setBackground(null);
        etNum.setGravity(Gravity.CENTER);
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNum.setSingleLine(true);
        etNum.setPadding(0, 0, 0, 0);
        etNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        etNum.setTextColor(getResources().getColor(R.color.tv_color_222));
        addView(etNum, new LayoutParams(dp(40), size));

        tvIncrease = makeButton(context, "＋");
        addView(tvIncrease, new LayoutParams(size, size));

        // Taps step from the number shown; at a bound clamp keeps it unchanged, which matches the
        // disabled look that showNum sets.
        tvReduce.setOnClickListener(v -> changeTo(currentNum - 1));
        tvIncrease.setOnClickListener(v -> changeTo(currentNum + 1));
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (settingText) {
                    return;
                }
                // An emptied field waits for input; a number out of range is pulled back into it.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                int typed;
                try {
                    typed = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // Text that does not parse as an int, such as a number beyond int range, is
                    // taken as the maximum and then clamped.
                    typed = maxNum;
                }
                changeTo(typed);
            }
        });
        // Shows the starting 0 and sets the buttons' enabled state before any range is given.
        showNum(currentNum);
    }

    private TextView makeButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTextColor(getResources().getColor(R.color.tv_color_222));
        button.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        return button;
    }

    /**
     * 数量的范围
     */
    public void setNumConstraint(int min, int max) {
        this.minNum = min;
        // A max below min collapses the range to min, so setNumConstraint(3, 1) allows only 3. The
        // current number is then clamped to the new range without notifying the listener.
        this.maxNum = Math.max(min, max);
        showNum(clamp(currentNum));
    }

    /**
     * 直接设数量（不通知 listener），超出范围时取边界值
     */
    public void setText(String text) {
        int num;
        try {
            // Null or unparsable text falls back to the minimum; null makes trim throw a
            // NullPointerException, which the RuntimeException catch also takes.
            num = Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            num = minNum;
        }
        showNum(clamp(num));
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public EditText getEditNumEt() {
        return etNum;
    }

    public void setOnEditNumChangeListener(OnEditNumChangeListener listener) {
        this.listener = listener;
    }

    private void changeTo(int wanted) {
        int num = clamp(wanted);
        // The old value is kept before showNum overwrites currentNum so the direction can be
        // compared: with range 1..5 and 2 shown, typing 9 shows 5 and calls onIncreaseNumClick
        // with 5.
        int old = currentNum;
        showNum(num);
        if (listener == null || num == old) {
            return;
        }
        if (num < old) {
            listener.onReduceNumClick(etNum, num);
        } else {
            listener.onIncreaseNumClick(etNum, num);
        }
    }

    private void showNum(int num) {
        currentNum = num;
        String text = String.valueOf(num);
        // Text is replaced only when it differs, so typed text that already reads right keeps its
        // cursor; "05" becomes "5". When it is replaced, the watcher is muted and the cursor moves
        // to the end.
        if (!text.equals(etNum.getText().toString())) {
            settingText = true;
            etNum.setText(text);
            etNum.setSelection(text.length());
            settingText = false;
        }
        // At a bound the matching button is disabled and dimmed to 40% opacity.
        tvReduce.setEnabled(num > minNum);
        tvIncrease.setEnabled(num < maxNum);
        tvReduce.setAlpha(num > minNum ? 1f : 0.4f);
        tvIncrease.setAlpha(num < maxNum ? 1f : 0.4f);
    }

    private int clamp(int num) {
        return Math.max(minNum, Math.min(maxNum, num));
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 26dp at density 2.75 is 71.5, which becomes 72.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnEditNumChangeListener {

        void onReduceNumClick(EditText editText, int currentNum);

        void onIncreaseNumClick(EditText editText, int currentNum);
    }
}
