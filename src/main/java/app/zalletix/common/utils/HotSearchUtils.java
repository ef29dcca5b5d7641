/*
 * Singleton that shows configured hot-search words on one TextView and switches to the next every
 * 5 seconds through a main-thread Handler; it also hands out words one at a time for input hints.
 * dealHot replaces the word list, the index and the target view and restarts the timer, and
 * onDestroy stops it. The view is held weakly, and the rolling runnable stops when the view is
 * gone or the list is empty. The hint index is kept apart from the displayed index.
 */
package app.zalletix.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框的热搜词轮播：后台配置的热搜词（多个词以逗号分隔）依次显示。
 */
public class HotSearchUtils {

    private static final long ROLL_INTERVAL = 5000;
    private static volatile HotSearchUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<TextView> hotView;
    private List<String> hotWords = new ArrayList<>();
    private int showIndex;
    private int hintIndex;

    private final Runnable rollRunnable = new Runnable() {
        @Override
        public void run() {
            TextView textView = hotView == null ? null : hotView.get();
            if (textView == null || hotWords.isEmpty()) return;
            // The index wraps around: with 3 words, index 2 moves to 0.
            showIndex = (showIndex + 1) % hotWords.size();
            textView.setText(hotWords.get(showIndex));
            // The runnable posts itself again, so rolling continues until it is removed or the
            // view is gone.
            handler.postDelayed(this, ROLL_INTERVAL);
        }
    };

    private HotSearchUtils() {
    }

    public static HotSearchUtils getInstance() {
        if (instance == null) {
            synchronized (HotSearchUtils.class) {
                if (instance == null) {
                    instance = new HotSearchUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 在 textView 上显示热搜词，有多个词时每 5 秒换下一个（同一时间只轮播一个控件）
     */
    public void dealHot(TextView textView, String hotSearch) {
        // Any pending roll is removed first, so switching views never leaves two loops running and
        // the old view stops changing.
        handler.removeCallbacks(rollRunnable);
        if (textView == null) return;
        hotWords = split(hotSearch);
        showIndex = 0;
        hotView = new WeakReference<>(textView);
        textView.setText(hotWords.isEmpty() ? "" : hotWords.get(0));
        // A single word is shown without rolling.
        if (hotWords.size() > 1) {
            handler.postDelayed(rollRunnable, ROLL_INTERVAL);
        }
    }

    /**
     * 每次调用依次返回下一个热搜词（用作输入框提示）；没有热搜词时为空串
     */
    public String dealHotSearch(String hotSearch) {
        List<String> words = split(hotSearch);
        if (words.isEmpty()) return "";
        // hintIndex carries over between calls even when the list changes, so it is reduced first:
        // index 4 with 3 words becomes 1.
        hintIndex = hintIndex % words.size();
        String word = words.get(hintIndex);
        hintIndex = (hintIndex + 1) % words.size();
        return word;
    }

    /**
     * 页面销毁时停止轮播
     */
    public void onDestroy() {
        handler.removeCallbacks(rollRunnable);
        hotView = null;
    }

    private static List<String> split(String hotSearch) {
        List<String> words = new ArrayList<>();
        if (TextUtils.isEmpty(hotSearch)) return words;
        // Splits on both the ASCII comma and the full-width comma and drops empty pieces: "a, ,b"
        // gives [a, b].
        for (String word : hotSearch.split("[,，]")) {
            String trimmed = word.trim();
            if (!trimmed.isEmpty()) {
                words.add(trimmed);
            }
        }
        return words;
    }
}
