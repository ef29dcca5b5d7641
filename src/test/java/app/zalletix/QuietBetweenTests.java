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
 * (the default one and AppEventBus's), as an app started anew would. Likewise a new
 * CommodityDealProxy: screens register their listeners there and remove them in onDestroy, which
 * Robolectric never calls, so an earlier test's screen would go on being told of cart changes.
 */
public final class QuietBetweenTests implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        io.reactivex.schedulers.Schedulers.shutdown();
        rx.schedulers.Schedulers.shutdown();
        com.nostra13.universalimageloader.core.ImageLoader images = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (images.isInited()) {
            images.stop(); // a load still under way finds its view forgotten and sets nothing
        }
        // (Picasso's class needs the main looper, which is not there before the first test)
        Object picasso = android.os.Looper.getMainLooper() == null ? null : forget(com.squareup.picasso.Picasso.class, "singleton");
        if (picasso != null) {
            ((com.squareup.picasso.Picasso) picasso).shutdown();
        }
        long end = System.currentTimeMillis() + 3_000;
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
        forget(app.zalletix.proxy.CommodityDealProxy.class, "instance");
        forget(app.zalletix.api.ApiManager.class, "instance");
        forget(app.zalletix.model.modelWork.VersionInfoRequest.class, "queue");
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
