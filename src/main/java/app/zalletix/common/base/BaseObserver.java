package app.zalletix.common.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import app.zalletix.common.Constants;
import app.zalletix.common.observable.NetErrorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Plain RxJava 2 observer: each item goes to onSuccess, and the other callbacks do nothing unless
 * overridden. It is also used as a simple callback (onNext / onError) between the app's own
 * classes. Built with a context, a failure is shown to the user as a toast (see NetErrorUtils);
 * built without, a failure is only logged.
 * onNext's item is marked @Nullable so that Kotlin subclasses may take it as nullable or not
 * (RxJava marks it non-null, which Kotlin would otherwise enforce).
 * Its fields are private and oddly named on purpose: anonymous subclasses live inside activities
 * and adapters, and a protected "context" here would hide theirs.
 */
public class BaseObserver<T> implements Observer<T> {

    private Context mObserverContext;

    public BaseObserver() {
    }

    public BaseObserver(Context context) {
        this.mObserverContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(@Nullable T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.w("BaseObserver", "request failed: " + e);
        Context context = mObserverContext;
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        String code = NetErrorUtils.getErrorCode(e);
        // An expired token has already been reported by the logout.
        if (!Constants.TOKEN_ERROR_CODE.equals(code)) {
            NetErrorUtils.showMessage(NetErrorUtils.getErrorCustomerMsg(e));
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Called with each item.
     */
    protected void onSuccess(T t) {
    }
}
