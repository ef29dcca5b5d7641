/*
 * Shows toast messages from one shared instance and tracks the last toast it made. Calling
 * showCenter(msg, true) marks the next showCenter(msg) to be delayed by 500 ms instead of
 * replacing the first toast at once.
 */
package app.zalletix.center;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import app.zalletix.common.App;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ToastCenter {

    /**
     * Volatile so that the double-checked locking in init publishes a fully built instance.
     */
    private static volatile ToastCenter instance;
    private Context context = App.getContext();
    private Toast toast;
    private boolean isPre;
    private Disposable pending;

    public static ToastCenter init() {
        if (instance == null) {
            synchronized (ToastCenter.class) {
                if (instance == null) {
                    instance = new ToastCenter();
                }
            }
        }
        return instance;
    }

    /**
     * Cancels the previously tracked toast first, so a new message replaces the old one instead of
     * queuing behind it.
     */
    public void show(String msg, int gravity, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public void showCenter(String msg) {
            // A newer call drops any delayed toast not yet shown, so only the latest one appears.
            if (pending != null) {
                pending.dispose();
                pending = null;
            }
            if (isPre) {
                // The delayed show is observed on the main thread, where show builds and displays
                // the toast. For example, showCenter("a", true) followed by showCenter("b") shows
                // a at once and b 500 ms later.
                pending = Observable.just("")
                        .delay(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> show(msg, Gravity.CENTER, Toast.LENGTH_SHORT));
            }else {
                show(msg, Gravity.CENTER, Toast.LENGTH_SHORT);
            }
            // The flag affects only the one following call.
            isPre = false;
    }
    public synchronized void showCenter(String msg,boolean isPre) {
        this.isPre = isPre;
        show(msg, Gravity.CENTER, Toast.LENGTH_SHORT);
    }

    public void defaultShortShow(String msg) {
        // Does not cancel the tracked toast; it only replaces the reference, so a later show
        // cancels just this one.
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void defaultLongShow(String msg) {
        toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
    }
}
