/*
 * Stand-in for TinyPinyin (com.github.promeg.pinyinhelper.Pinyin): Chinese characters to upper-case
 * pinyin, handed on to Android's own ICU transliterator (Han-Latin). As in TinyPinyin, each Chinese
 * character becomes its pinyin without tone marks and any other character stays as it is.
 */
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class Pinyin {
    private static Transliterator transliterator;

    private Pinyin() {
    }

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }

    /** Whether c is a CJK unified ideograph (a Chinese character). */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN && Character.isLetter(c);
    }

    /** The pinyin of c in upper case, for example 北 -> "BEI"; other characters as they are. */
    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        return transliterator().transliterate(String.valueOf(c)).trim().toUpperCase(Locale.ROOT);
    }

    /**
     * Each character of str as toPinyin(char), joined by separator, for example ("北京", "") ->
     * "BEIJING"; null stays null.
     */
    public static String toPinyin(String str, String separator) {
        if (str == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                result.append(separator);
            }
            result.append(toPinyin(str.charAt(i)));
        }
        return result.toString();
    }
}
