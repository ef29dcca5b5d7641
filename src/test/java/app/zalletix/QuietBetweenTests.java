package app.zalletix;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test support (not a test): before Robolectric sets up a test, stops what the previous test left
 * running on the app's background threads. Robolectric never destroys a test's activities, so
 * their timers (countdowns, banners), late network answers and pictures would go on posting to the
 * main looper, where one can land while the next test's application is not there yet (an answer or
 * a picture set on an old screen asks for a layout pass of it, run with no application). The
 * RxJava schedulers (2 and 1) are shut down and start anew; the picture loaders (Universal Image
 * Loader, Picasso) stop, and Volley's dispatchers quit, the holders of their queues making
 * new ones. Their threads are let finish (bounded), so what they posted is already queued when
 * Robolectric's reset of the loopers and choreographers, which follows, clears it, and no thread
 * of the previous test is left to post after it.
 * That reset can also drop the message an EventBus has sent itself to deliver on the main thread;
 * the bus then counts itself busy and never delivers there again. So each test gets new buses
 * (the default one, AppEventBus's and RxBus's), as an app started anew would; an earlier test's
 * screens, registered there and never destroyed, are then told of no later test's events. Likewise a new
 * CommodityDealProxy: screens register their listeners there and remove them in onDestroy, which
 * Robolectric never calls, so an earlier test's screen would go on being told of cart changes.
 * A new SearchHistoryManager too: it keeps the first test's SharedPreferences, so an earlier test's
 * searches would stand in the next one's history. AppManager's stack of open activities is
 * emptied: only onDestroy takes a screen out, so it would hold every earlier test's screens, with
 * their views, for the whole JVM. App.activityArray, which nothing fills today, is emptied too.
 * A loader's threads are quiet before its executors stop: the Universal Image Loader's distributor
 * idle, Picasso's dispatcher thread ended. Otherwise a load or a retry they hand on meets the stopped
 * executor (RejectedExecutionException on their thread, which the app's crash handler turns into the
 * end of the JVM).
 */
public final class QuietBetweenTests implements TestEnvironmentLifecyclePlugin {

    static {
        // The app's crash handler (App's UnCaughtExHandler) ends the JVM with only a log line, kept in
        // Robolectric's memory: print what it logged, so a run ended that way names the exception
        // (on the JVM's own stderr, as the test runner's streams are closed by then).
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            java.io.PrintStream err = new java.io.PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.err), true);
            for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("UnCaughtExHandler")) {
                err.println("UnCaughtExHandler: " + item.msg);
                if (item.throwable != null) {
                    item.throwable.printStackTrace(err);
                }
            }
        }));
    }

    @Override
    public void onSetupApplicationState() {
        io.reactivex.schedulers.Schedulers.shutdown();
        rx.schedulers.Schedulers.shutdown();
        long end = System.currentTimeMillis() + 3_000;
        com.nostra13.universalimageloader.core.ImageLoader images = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (images.isInited()) {
            // the distributor hands a load to the executors stop() ends: let it be idle first
            java.util.concurrent.ThreadPoolExecutor distributor = (java.util.concurrent.ThreadPoolExecutor)
                    field(field(images, "engine"), "taskDistributor");
            while ((distributor.getActiveCount() > 0 || !distributor.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
                Thread.yield();
            }
            images.stop(); // a load still under way finds its view forgotten and sets nothing
        }
        // (Picasso's class needs the main looper, which is not there before the first test)
        Object picasso = android.os.Looper.getMainLooper() == null ? null : forget(com.squareup.picasso.Picasso.class, "singleton");
        if (picasso != null) {
            // its dispatcher thread ends first, so no retry or submit of it meets the executor shut
            // down or asks for the network state during Robolectric's reset
            android.os.HandlerThread dispatcher = (android.os.HandlerThread) field(field(picasso, "dispatcher"), "dispatcherThread");
            dispatcher.quit();
            try {
                dispatcher.join(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            ((com.squareup.picasso.Picasso) picasso).shutdown();
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof com.android.volley.NetworkDispatcher) {
                ((com.android.volley.NetworkDispatcher) thread).quit();
            } else if (thread instanceof com.android.volley.CacheDispatcher) {
                ((com.android.volley.CacheDispatcher) thread).quit();
            } else if (!thread.getName().matches("Rx.*|uil-pool-\\d.*|Picasso-.*") || thread == Thread.currentThread()) {
                continue;
            }
            try {
                thread.join(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        io.reactivex.schedulers.Schedulers.start();
        rx.schedulers.Schedulers.start();
        forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        forget(app.zalletix.common.event.AppEventBus.class, "INSTANCE");
        forget(app.draleria.bussinessutils.rxbus.RxBus.class, "defaultInstance");
        forget(app.zalletix.proxy.CommodityDealProxy.class, "instance");
        forget(app.zalletix.api.ApiManager.class, "instance");
        forget(app.zalletix.model.modelWork.VersionInfoRequest.class, "queue");
        forget(app.zalletix.core.SearchHistoryManager.class, "instance");
        app.zalletix.common.App.activityArray.clear();
        try {
            java.lang.reflect.Field stack = app.zalletix.common.AppManager.class.getDeclaredField("activityStack");
            stack.setAccessible(true);
            ((java.util.Collection<?>) stack.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of a (private) field that owner's class declares. */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a singleton field to null; answers what it held. */
    private static Object forget(Class<?> type, String singleton) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(singleton);
            field.setAccessible(true);
            Object held = field.get(null);
            field.set(null, null);
            return held;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
