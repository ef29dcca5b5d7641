/*
 * Hides or shows the soft keyboard for an Activity, a Dialog or a given view. Both hideKeyboard
 * overloads pick a view to take a window token from, either the focused view or else the window's
 * decor view, and hand it to hide. showSoftInputFromWindow marks the Activity window to show the
 * keyboard when it gets input focus and also calls showSoftInput for an immediate request.
 */
package app.zalletix.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示和隐藏
 */
public class SoftKeyboardUtil {

    /**
     * 隐藏页面当前焦点所在的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window's token, so the
            // keyboard is hidden anyway.
            view = activity.getWindow().getDecorView();
        }
        hide(activity, view);
    }

    /**
     * 隐藏弹窗中焦点所在的软键盘
     */
    public static void hideKeyboard(Dialog dialog) {
        // Without a window there is no decor view to fall back to, so the call does nothing.
        if (dialog == null || dialog.getWindow() == null) return;
        View view = dialog.getCurrentFocus();
        if (view == null) {
            view = dialog.getWindow().getDecorView();
        }
        hide(dialog.getContext(), view);
    }

    private static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void showSoftInput(Context context, View view) {
        if (context == null || view == null) return;
        view.setFocusable(true);
        // Focusable in touch mode is also needed, or requestFocus fails while the device is in
        // touch mode and the keyboard has no target view.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as one the user did not explicitly make, so the
            // system may decline it.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 输入框获得焦点，并设置窗口在显示时弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        if (activity == null || editText == null) return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        Window window = activity.getWindow();
        if (window != null) {
            // SOFT_INPUT_STATE_VISIBLE takes effect when the window next gets input focus,
            // alongside the immediate showSoftInput request below.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        showSoftInput(activity, editText);
    }
}
