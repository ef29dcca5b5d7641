/*
 * Static helpers that bring the main activity forward on a chosen tab, optionally after finishing
 * every tracked activity, and that wire up a standard title bar.
 */
package app.zalletix.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.AppManager;
import app.zalletix.view.MainActivity;

/**
 * 旧版页面（view 包）回到主界面指定 tab 的跳转。
 */
public class ActivityNavigator {

    /**
     * 打开主界面并切到第 index 个 tab（已打开时回到它）
     */
    public static void openTab(Context context, int index) {
        // The static tab index is set before launching, so it is in place whether MainActivity is
        // created or reused.
        MainActivity.lastTabCurrent = index;
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainActivity.INTENTPARAMS_SELECTTAB, index);
        // CLEAR_TOP with SINGLE_TOP finishes activities above an existing MainActivity and hands
        // it the intent through onNewIntent instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A non-Activity context has no task to launch into, so NEW_TASK is required there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void navigateToTab(Context context, int index) {
        openTab(context, index);
    }

    /**
     * 关闭其他页面后打开主界面的第 index 个 tab
     */
    public static void openTabAndClear(Context context, int index) {
        // Finishing runs before the launch, so the new MainActivity is not among the activities
        // finished.
        AppManager.getAppManager().finishAllActivity();
        openTab(context, index);
    }

    /**
     * 打开主界面首页
     */
    public static void openMainPage(Context context) {
        openTab(context, 0);
    }

    /**
     * 默认标题栏：返回按钮关闭页面，标题为深色
     */
    public static void setupTitleBar(Activity activity) {
        View back = activity.findViewById(R.id.ibt_back);
        // A listener already set by the page is kept, and only a bare back button gets the finish
        // action.
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(v -> activity.finish());
        }
        View title = activity.findViewById(R.id.tv_title);
        if (title instanceof TextView) {
            ((TextView) title).setTextColor(Color.parseColor("#222222"));
        }
    }
}
