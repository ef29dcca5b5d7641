/*
 * A stepper whose count lives only in the text of the field: every read parses it through
 * getCount. Every change, whether by button, by typing or by setText, ends in refreshButtons,
 * which greys out a button when its step is not allowed. The clamp on typed input runs in the
 * TextWatcher and guards itself with the clamping flag. setNormalEnAble and setOtherTypeDisAble
 * switch between an editable count and a fixed one.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.R;

/**
 * 数量加减控件：减号、数量输入框、加号。
 * The count stays within the range of setNumConstraint(min, max): the minus button stops at min,
 * the plus button stops at max and then calls onAddTipClick; a typed number above max is brought
 * back to max. Each step of the buttons is reported with the new count.
 */
public class ChangeNumEditView extends LinearLayout {

    private ImageView ivReduce;
    private ImageView ivAdd;
    private EditText etNum;

    /**
     * The defaults allow any count from 1 up until setNumConstraint narrows them.
     */
    private int minNum = 1;
    private int maxNum = Integer.MAX_VALUE;
    private boolean enable = true;
    /**
     * True while the watcher writes the max back into the field, so the resulting text change does
     * not run the clamp again.
     */
    private boolean clamping;
    private OnEditNumChangeListener onEditNumChangeListener;

    public ChangeNumEditView(Context context) {
        this(context, null);
    }

    public ChangeNumEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeNumEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_change_num_edit, this, true);
        ivReduce = findViewById(R.id.iv_change_num_reduce);
        ivAdd = findViewById(R.id.iv_change_num_add);
        etNum = findViewById(R.id.et_change_num_input);
        initListener();
        refreshButtons();
    }

    private void initListener() {
        ivReduce.setOnClickListener(v -> {
            if (!enable) {
                return;
            }
            int current = getCount();
            // An empty or unreadable field counts as 0; with the default min of 1 that is already
            // at or below the minimum, so minus does nothing.
            if (current <= minNum) {
                return;
            }
            int newNum = current - 1;
            setText(String.valueOf(newNum));
            // Keeps the cursor after the last digit once the text has been replaced.
            etNum.setSelection(etNum.getText().length());
            if (onEditNumChangeListener != null) {
                onEditNumChangeListener.onReduceNumClick(etNum, newNum);
            }
        });
        ivAdd.setOnClickListener(v -> {
            if (!enable) {
                return;
            }
            int current = getCount();
            if (current >= maxNum) {
                if (onEditNumChangeListener != null) {
                    onEditNumChangeListener.onAddTipClick();
                }
                return;
            }
            // The step never lands below the minimum: with min 3, an empty field (count 0) goes
            // straight to 3, not 1.
            int newNum = Math.max(current + 1, minNum);
            setText(String.valueOf(newNum));
            etNum.setSelection(etNum.getText().length());
            if (onEditNumChangeListener != null) {
                onEditNumChangeListener.onIncreaseNumClick(etNum, newNum);
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (clamping) {
                    return;
                }
                // Only values above max are corrected. A typed value below min, or 0, is left as
                // typed, and refreshButtons then greys out minus.
                if (!TextUtils.isEmpty(s) && parse(s.toString()) > maxNum) {
                    clamping = true;
                    String max = String.valueOf(maxNum);
                    // Replacing the Editable in place fires this watcher again, which returns at
                    // once because of the flag.
                    s.replace(0, s.length(), max);
                    clamping = false;
                    etNum.setSelection(max.length());
                    if (onEditNumChangeListener != null) {
                        onEditNumChangeListener.onAddTipClick();
                    }
                }
                refreshButtons();
            }
        });
    }

    /**
     * The range the count may take; the count shown is brought into it.
     */
    public void setNumConstraint(int min, int max) {
        this.minNum = min;
        // A max below min is raised to min, so setNumConstraint(5, 2) gives the range 5 to 5.
        this.maxNum = Math.max(min, max);
        // An empty field is left empty; only a count that is present and outside the range is
        // moved to the nearer bound.
        if (!TextUtils.isEmpty(etNum.getText())) {
            int current = getCount();
            if (current > maxNum) {
                setText(String.valueOf(maxNum));
            } else if (current < minNum) {
                setText(String.valueOf(minNum));
            }
        }
        refreshButtons();
    }

    /**
     * The count typed in; 0 when the field is empty or not a number.
     */
    public int getCount() {
        return parse(etNum.getText().toString());
    }

    public void setText(String text) {
        etNum.setText(text);
        refreshButtons();
    }

    public EditText getEditNumEt() {
        return etNum;
    }

    /**
     * 普通商品：可加减、可输入
     */
    public void setNormalEnAble() {
        enable = true;
        etNum.setEnabled(true);
        etNum.setFocusableInTouchMode(true);
        refreshButtons();
    }

    /**
     * 其他类型（如赠品、换购）：数量不可修改
     */
    public void setOtherTypeDisAble() {
        // The enable flag also makes both button clicks return early and lets refreshButtons grey
        // both out.
        enable = false;
        etNum.setEnabled(false);
        etNum.setFocusable(false);
        refreshButtons();
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Passes focusability on to the field; the null check covers calls made before the
        // constructor has found the field.
        super.setFocusable(focusable);
        if (etNum != null) {
            etNum.setFocusable(focusable);
            etNum.setFocusableInTouchMode(focusable);
        }
    }

    public void setOnEditNumChangeListener(OnEditNumChangeListener listener) {
        this.onEditNumChangeListener = listener;
    }

    private void refreshButtons() {
        int count = getCount();
        boolean canReduce = enable && count > minNum;
        boolean canAdd = enable && count < maxNum;
        ivReduce.setImageResource(canReduce ? R.drawable.ic_num_remove_red : R.drawable.ic_num_remove_gray);
        ivAdd.setImageResource(canAdd ? R.drawable.ic_num_add_red : R.drawable.ic_num_add_gray);
    }

    /**
     * Surrounding spaces are trimmed. Digits beyond the int range are capped at Integer.MAX_VALUE,
     * so a 12-digit entry still compares above max, and text that is not a number gives 0.
     */
    private static int parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            long value = Long.parseLong(text.trim());
            return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface OnEditNumChangeListener {
        /**
         * 点击减号后的数量
         */
        void onReduceNumClick(EditText editText, int currentNum);

        /**
         * 点击加号后的数量
         */
        void onIncreaseNumClick(EditText editText, int currentNum);

        /**
         * 已到最大数量仍点击加号（或输入超过最大数量）
         */
        default void onAddTipClick() {
        }
    }
}
