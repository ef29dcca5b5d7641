/*
 * A six-digit code input built in code: a row of display boxes, with a transparent EditText of the
 * same height stacked over it in the FrameLayout. Every edit runs afterTextChanged, then
 * onCodeChanged, which redraws the boxes from the whole text. It then reports to the observer and,
 * once the code is full, to the completion listener. The EditText's text is the only state; the
 * boxes only mirror it.
 */
package app.zalletix.zpage.login.imagesafe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;

import io.reactivex.Observer;

/**
 * 短信验证码输入框：一排方格各显示一位数字。实际输入由覆盖在方格上的透明输入框接收，
 * 依次填入，删除时从最后一位删起。
 * <p>
 * 输满 {@link #CODE_LENGTH} 位时回调 InputCompleteListener.inputComplete(验证码)；
 * 内容变化后不满位数时通知 observer 的 onComplete（调用方据此把提交按钮置灰），每次变化也以 onNext 交出当前内容。
 */
public class ActivationCodeBox extends FrameLayout {

    public static final int CODE_LENGTH = 6;

    public interface InputCompleteListener {
        void inputComplete(String code);
    }

    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private EditText mInput;
    private InputCompleteListener mInputCompleteListener;
    private Observer<String> mObserver;

    public ActivationCodeBox(Context context) {
        this(context, null);
    }

    public ActivationCodeBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivationCodeBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        int size = dp(44);
        int gap = dp(8);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(ContextCompat.getColor(context, R.color.tv_color_222));
            // Width 0 with weight 1 splits the row evenly across the six boxes, after the 8dp
            // start margin given to every box but the first.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1f);
            if (i > 0) {
                params.setMarginStart(gap);
            }
            boxes.addView(box, params);
            mBoxes[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        mInput = new EditText(context);
        // The editor is added after the row, so it lies on top and takes the taps and keyboard
        // input. No background, no cursor, transparent text and no long press leave only the boxes
        // visible.
        mInput.setBackground(null);
        mInput.setCursorVisible(false);
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setLongClickable(false);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at six characters, so onCodeChanged never sees a longer
        // code.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        // Drawing the empty state directly, not through onCodeChanged, gives the first box its
        // highlight without calling any listener.
        refreshBoxes("");
    }

    private void onCodeChanged(String code) {
        refreshBoxes(code);
        if (mObserver != null) {
            // onNext comes before the length check, so the observer sees every value, including
            // the full one.
            mObserver.onNext(code);
        }
        // At exactly six digits only the listener is told. Any shorter value, including one digit
        // deleted from a full code, goes to onComplete instead.
        if (code.length() == CODE_LENGTH) {
            if (mInputCompleteListener != null) {
                mInputCompleteListener.inputComplete(code);
            }
        } else if (mObserver != null) {
            mObserver.onComplete();
        }
    }

    private void refreshBoxes(String code) {
        // The highlighted box is where the next digit goes, held at the last box once full: "123"
        // highlights index 3, and six digits keep index 5.
        int focused = Math.min(code.length(), CODE_LENGTH - 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Each change builds a fresh border for every box: white with 4dp corners and a 1dp
            // stroke, in main_color for the highlighted box and color_e7e7e7 for the rest.
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(dp(4));
            border.setStroke(dp(1), ContextCompat.getColor(getContext(),
                    i == focused ? R.color.main_color : R.color.color_e7e7e7));
            mBoxes[i].setBackground(border);
        }
    }

    private int dp(float value) {
        // applyDimension converts dp to pixels for the display density, and Math.round takes the
        // nearest whole pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.mInputCompleteListener = listener;
    }

    /**
     * @param observer 每次内容变化收到 onNext(当前内容)，变化后不满位数时收到 onComplete
     */
    public void setObserver(Observer<String> observer) {
        this.mObserver = observer;
    }

    /**
     * 当前输入的验证码（可能不满位数）
     */
    public String getPhoneCode() {
        return mInput.getText().toString();
    }
}
