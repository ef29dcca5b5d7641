/*
 * Inflates a title, a text field and a code button into this row and configures them once from
 * layout attributes. Afterwards callers read the trimmed text, attach watchers, or reach the field
 * and button directly. The button's visibility comes from input_show_code, but
 * addCodeClickListener forces it on.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 带标题的输入行：标题、输入框，需要时右侧带"获取验证码"按钮（id inputCode）。
 * Configured in the layout with input_title, input_hint, input_type (text, phone, number,
 * password, numberPassword), input_max_length and input_show_code.
 */
public class InputView extends LinearLayout {

    private final TextView tvTitle;
    private final EditText etInput;
    private final TextView tvCode;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_input_view, this, true);
        tvTitle = findViewById(R.id.inputTitle);
        etInput = findViewById(R.id.inputEdit);
        tvCode = findViewById(R.id.inputCode);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String title = a.getString(R.styleable.InputView_input_title);
        String hint = a.getString(R.styleable.InputView_input_hint);
        // A missing type reads as 0, plain text; inputTypeOf maps the other values.
        int type = a.getInt(R.styleable.InputView_input_type, 0);
        int maxLength = a.getInt(R.styleable.InputView_input_max_length, 0);
        boolean showCode = a.getBoolean(R.styleable.InputView_input_show_code, false);
        a.recycle();

        setTitle(title);
        etInput.setHint(hint);
        etInput.setInputType(inputTypeOf(type));
        // A length of 0 or below leaves the field without a length filter.
        if (maxLength > 0) {
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        tvCode.setVisibility(showCode ? VISIBLE : GONE);
    }

    /**
     * Maps the input_type value to Android input flags: 1 phone, 2 number, 3 hidden text, 4 hidden
     * digits, and anything else plain text.
     */
    private static int inputTypeOf(int type) {
        switch (type) {
            case 1:
                return InputType.TYPE_CLASS_PHONE;
            case 2:
                return InputType.TYPE_CLASS_NUMBER;
            case 3:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case 4:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // A null or empty title hides the label.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /**
     * The text typed, without surrounding spaces.
     */
    public String getInputContent() {
        // Never returns null. Surrounding spaces are dropped, so a field holding only spaces reads
        // as empty.
        return etInput.getText() == null ? "" : etInput.getText().toString().trim();
    }

    public EditText getInputEditView() {
        return etInput;
    }

    /**
     * The "获取验证码" button (id inputCode).
     */
    public TextView getInputCodeView() {
        return tvCode;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        etInput.addTextChangedListener(watcher);
    }

    /**
     * Listens to the code button; the view handed on is the button, id inputCode.
     */
    public void addCodeClickListener(View.OnClickListener listener) {
        // Setting a listener makes the button visible even when the layout set input_show_code to
        // false.
        tvCode.setVisibility(VISIBLE);
        tvCode.setOnClickListener(listener);
    }
}
