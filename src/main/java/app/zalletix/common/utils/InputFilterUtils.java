/*
 * Builds InputFilters that remove every typed or pasted character outside a permitted set, one
 * filter for passwords and one for nicknames. The nickname filter is appended to the EditText's
 * existing filters.
 */
package app.zalletix.common.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 输入框过滤
 */
public class InputFilterUtils {

    /**
     * 密码可用的字符：字母、数字和常见符号，不含空格、中文和表情
     */
    private static final Pattern PASSWORD_CHAR = Pattern.compile("[A-Za-z0-9!@#$%^&*()_+\\-=\\[\\]{};':\",.<>/?`~|\\\\]");
    /**
     * 昵称可用的字符：中文、字母、数字和下划线
     */
    private static final Pattern NICK_NAME_CHAR = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9_]");

    /**
     * 过滤掉密码不允许的字符（空格、中文、表情等）
     */
    public static InputFilter getSpecial() {
        return keepOnly(PASSWORD_CHAR);
    }

    /**
     * 昵称禁止输入空格和特殊字符；保留输入框原有的其他过滤器（如长度限制）
     */
    public static void setEditTextInhibitInputSpaChat(EditText editText) {
        InputFilter[] old = editText.getFilters();
        // The existing filters are copied into an array one slot longer, so limits such as maximum
        // length stay in place.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        // The new filter comes last in the array, so it sees the text after the earlier filters
        // have run.
        filters[old.length] = keepOnly(NICK_NAME_CHAR);
        editText.setFilters(filters);
    }

    /**
     * 只保留逐个字符满足 pattern 的部分；全部满足时返回 null（不改动输入）
     */
    private static InputFilter keepOnly(Pattern pattern) {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Each char is tested on its own, so characters outside the basic plane, such as
                // emoji stored as two chars, never match and are dropped.
                if (pattern.matcher(String.valueOf(c)).matches()) {
                    kept.append(c);
                } else {
                    changed = true;
                }
            }
            // E.g. entering "ab c" through the password filter gives "abc".
            return changed ? kept.toString() : null;
        };
    }
}
