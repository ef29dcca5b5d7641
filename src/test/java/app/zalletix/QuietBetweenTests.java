package app.zalletix;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test support (not a test): before Robolectric sets up a test, stops what the previous test left
 * running on the app's background schedulers. Robolectric never destroys a test's activities, so
 * their timers (countdowns, banners) and late network answers would go on posting to the main
 * looper, where one can land while the next test's application is not there yet. The RxJava
 * schedulers (2 and 1) are shut down, their threads are let finish (bounded), and they start anew;
 * what they posted is then cleared by Robolectric's reset of the loopers, which follows.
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
        long end = System.currentTimeMillis() + 3_000;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Rx") && thread != Thread.currentThread()) {
                try {
                    thread.join(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        io.reactivex.schedulers.Schedulers.start();
        rx.schedulers.Schedulers.start();
        try {
            forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
            forget(app.zalletix.common.event.AppEventBus.class, "INSTANCE");
            forget(app.zalletix.proxy.CommodityDealProxy.class, "instance");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forget(Class<?> type, String singleton) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }
}
