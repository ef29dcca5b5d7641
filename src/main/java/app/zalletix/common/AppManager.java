/*
 * Keeps an ordered list of live activities, with the most recently added one at the end. It can
 * finish one activity, every activity of a class, or all of them. The first getAppManager call
 * registers lifecycle callbacks on the application, so activities are added on creation and
 * removed on destruction automatically; explicit addActivity calls ignore duplicates. All access
 * to the static stack synchronizes on the stack, and finish() is always called after that lock is
 * released. DecorationSecondSourceMap reads previousActivity from here to find the page a screen
 * was opened from.
 */
package app.zalletix.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理：页面创建时 addActivity，销毁时 removeActivity（由页面基类调用；第一次使用时还向
 * Application 注册生命周期回调，之后创建的页面也会自动加入），栈顶为当前页面。
 */
public class AppManager {

    /**
     * The stack is static and shared by every caller. It is guarded by synchronizing on the stack
     * object itself, not on the manager.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static volatile AppManager instance;

    private AppManager() {
        // If App.getContext() returns null, no callbacks are registered, and the stack changes
        // only through explicit addActivity and removeActivity calls.
        Application application = App.getContext();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    addActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    removeActivity(activity);
                }
            });
        }
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈；已在栈中的页面不重复添加
     */
    public void addActivity(Activity activity) {
        if (activity == null) return;
        synchronized (activityStack) {
            // contains compares with equals, so an activity added both by its base class and by
            // onActivityCreated is stored only once.
            if (!activityStack.contains(activity)) {
                activityStack.add(activity);
            }
        }
    }

    /**
     * 从堆栈移除（页面销毁时调用，不再 finish）
     */
    public void removeActivity(Activity activity) {
        if (activity == null) return;
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
    }

    /**
     * 当前Activity（堆栈中最后一个压入的），栈空时为 null
     */
    public Activity currentActivity() {
        synchronized (activityStack) {
            return activityStack.isEmpty() ? null : activityStack.lastElement();
        }
    }

    /**
     * 当前页面的上一个页面，不存在时为 null
     */
    public Activity previousActivity() {
        synchronized (activityStack) {
            int size = activityStack.size();
            // For a stack [A, B, C] the size is 3, and index 1 returns B. With one entry or none
            // the result is null.
            return size < 2 ? null : activityStack.get(size - 2);
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        // The activity is removed first, so the stack is already correct before finish() starts
        // its teardown; the later onActivityDestroyed call then finds nothing to remove.
        removeActivity(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (activityStack) {
            Iterator<Activity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // Classes must match exactly, so subclasses of cls are left running.
                if (activity.getClass().equals(cls)) {
                    iterator.remove();
                    toFinish.add(activity);
                }
            }
        }
        // Finishing outside the synchronized block means the lock is not held while calling into
        // each activity.
        for (Activity activity : toFinish) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        List<Activity> toFinish;
        synchronized (activityStack) {
            // The stack is copied and cleared under the lock. Activities created while the copy is
            // being finished therefore stay on the stack.
            toFinish = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        for (Activity activity : toFinish) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 栈中最近压入的指定类的Activity，没有时为 null
     */
    public static Activity getActivity(Class<?> cls) {
        synchronized (activityStack) {
            // The search runs from the top of the stack down, so the most recently added match is
            // returned.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }
}
