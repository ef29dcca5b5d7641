/*
 * Masks a password field by wrapping its text so every character reads back as a large solid dot.
 * The wrapper keeps the source's length, so cursor and selection positions still line up with what
 * the user typed.
 */
package app.zalletix.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 密码输入框的掩码：系统自带的圆点太小，这里把每个字符显示为较大的实心圆点“●”。
 */
public class BiggerDotPasswordTransformationMethod extends PasswordTransformationMethod {

    private static final char BIG_DOT = '\u25CF';

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new DotCharSequence(source);
    }

    private static class DotCharSequence implements CharSequence {
        private final CharSequence mSource;

        DotCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public char charAt(int index) {
            return BIG_DOT;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Wraps the cut piece again, so any substring of the masked text is still all dots.
            return new DotCharSequence(mSource.subSequence(start, end));
        }

        @Override
        public String toString() {
            char[] dots = new char[length()];
            java.util.Arrays.fill(dots, BIG_DOT);
            return new String(dots);
        }
    }
}
