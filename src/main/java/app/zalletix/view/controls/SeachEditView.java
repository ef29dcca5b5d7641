/*
 * Makes a single-line text field whose keyboard action defaults to send. Each constructor runs
 * init after the superclass has applied the layout's attributes.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框：单行，软键盘的回车键显示为"发送"（搜索页在 IME_ACTION_SEND 时发起搜索）。
 * An imeOptions set in the layout is kept.
 */
public class SeachEditView extends AppCompatEditText {

    public SeachEditView(Context context) {
        super(context);
        init();
    }

    public SeachEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeachEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        // When no input class is set (TYPE_NULL or flags only), the field falls back to plain
        // text; a class set in the layout is left alone.
        if ((getInputType() & InputType.TYPE_MASK_CLASS) == 0) {
            setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if ((getImeOptions() & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_UNSPECIFIED) {
            setImeOptions(EditorInfo.IME_ACTION_SEND);
        }
    }
}
