/*
 * TextWatcher that rewrites the edited text after each change. It keeps only visible ASCII
 * characters, up to MAX_LENGTH. When anything is dropped it replaces the whole text, restores the
 * cursor and shows a toast. Writing back into the Editable calls afterTextChanged again, and the
 * editing flag makes that nested call return at once.
 */
package app.zalletix.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 密码输入框的过滤：只允许可见的 ASCII 字符（字母、数字、符号），去掉空格、中文等，最长 MAX_LENGTH 位。
 * 有字符被去掉时提示一次。
 */
public class PasswordTextWatcher implements TextWatcher {

    public static final int MAX_LENGTH = 20;

    private final EditText editText;
    private final Context context;
    /**
     * True only while this watcher is replacing the text, to block the nested callback.
     */
    private boolean editing;

    public PasswordTextWatcher(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Keeps codes 33 to 126, so spaces, control characters and non-ASCII text are dropped.
            // Characters past MAX_LENGTH also count as removed, so pasting 22 valid characters
            // keeps 20 and shows the toast.
            if (c > ' ' && c < 127 && kept.length() < MAX_LENGTH) {
                kept.append(c);
            } else {
                removed = true;
            }
        }
        if (!removed) {
            return;
        }
        editing = true;
        // The cursor position is read before the text changes and clamped to the new length, so it
        // cannot point past the end.
        int selection = Math.min(editText.getSelectionEnd(), kept.length());
        // Writing to the Editable calls afterTextChanged again, and the editing flag set above
        // makes that call return at once.
        s.replace(0, s.length(), kept);
        editText.setSelection(Math.max(0, selection));
        editing = false;
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), "密码为" + MAX_LENGTH + "位以内的字母、数字或符号", Toast.LENGTH_SHORT).show();
        }
    }
}
