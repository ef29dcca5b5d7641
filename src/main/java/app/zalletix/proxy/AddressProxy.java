package app.zalletix.proxy;

import android.os.Handler;
import android.os.Looper;

import app.zalletix.zpage.address.AddressSearchEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tells the screens that follow the delivery address (the main screen, the home tab) that the user
 * has picked or changed it. Every screen that sets itself as listener is told, on the main thread;
 * listeners are held weakly, so a screen that has gone is simply dropped.
 */
public class AddressProxy {

    private static volatile AddressProxy instance;

    private final List<WeakReference<OnAddressChangeListener>> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AddressProxy() {
    }

    public static AddressProxy getInstance() {
        if (instance == null) {
            synchronized (AddressProxy.class) {
                if (instance == null) {
                    instance = new AddressProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Adds listener (once; setting the same listener again changes nothing).
     */
    public synchronized void setOnAddressChangeListener(OnAddressChangeListener listener) {
        if (listener == null) {
            return;
        }
        Iterator<WeakReference<OnAddressChangeListener>> it = listeners.iterator();
        while (it.hasNext()) {
            OnAddressChangeListener item = it.next().get();
            if (item == null) {
                it.remove();
            } else if (item == listener) {
                return;
            }
        }
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * Passes the change to every listener still alive.
     */
    public void onAddressChange(final AddressSearchEvent.AddressChangeEvent event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> onAddressChange(event));
            return;
        }
        List<OnAddressChangeListener> alive = new ArrayList<>();
        synchronized (this) {
            Iterator<WeakReference<OnAddressChangeListener>> it = listeners.iterator();
            while (it.hasNext()) {
                OnAddressChangeListener item = it.next().get();
                if (item == null) {
                    it.remove();
                } else {
                    alive.add(item);
                }
            }
        }
        for (OnAddressChangeListener listener : alive) {
            listener.OnAddressChange(event);
        }
    }

    public interface OnAddressChangeListener {
        void OnAddressChange(AddressSearchEvent.AddressChangeEvent addressChangeEvent);
    }
}
