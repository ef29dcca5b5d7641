/*
 * Null-tolerant string checks: emptiness, equality, and counting non-overlapping occurrences.
 */
package app.draleria.bussinessutils.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或长度为 0 时为空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 两个字符串内容相同（都为 null 也算相同）
     */
    public static boolean isEquals(String actual, String expected) {
        return actual == null ? expected == null : actual.equals(expected);
    }

    /**
     * 统计 sub 在 str 中出现的次数（不重叠），任一为空时为 0
     */
    public static int getMatchStrCount(String str, String sub) {
        // Also keeps the loop below finite, because an empty sub would match at every index
        // without advancing.
        if (isEmpty(str) || isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        int index = str.indexOf(sub);
        while (index != -1) {
            count++;
            // Resumes after the whole match, so "aaaa" searched for "aa" counts 2, not 3.
            index = str.indexOf(sub, index + sub.length());
        }
        return count;
    }
}
