/*
 * Validates mobile numbers, e-mail addresses and Chinese identity card numbers with precompiled
 * regular expressions. 18-character identity numbers must also pass a weighted checksum.
 */
package app.draleria.bussinessutils.utils;

import java.util.regex.Pattern;

/**
 * 常用格式校验
 */
public class PatternUtil {

    /** 大陆手机号：1 开头的 11 位数字，第二位 3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * A loose address check: a local part, one @, a dotted domain, and a letters-only suffix of at
     * least two characters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** 18 位身份证：17 位数字加一位数字或 X；也收 15 位旧号 */
    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern ID_CARD_15 = Pattern.compile("^\\d{15}$");
    /**
     * One weight for each of the first 17 digits; ID_CHECK maps the weighted sum modulo 11 to the
     * expected final character.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private PatternUtil() {
    }

    public static boolean isMobileNO(String mobile) {
        // Input is trimmed, so surrounding spaces do not cause a mismatch.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * 身份证号：18 位的校验最后一位校验码
     */
    public static boolean isIdCardNum(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim();
        // 15-digit numbers are accepted on format alone, with no checksum.
        if (ID_CARD_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex has already guaranteed that these 17 characters are digits, so subtracting
            // '0' gives their numeric values.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A lower-case x is accepted by upper-casing the last character before comparing it with
        // the table entry for sum % 11.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }
}
