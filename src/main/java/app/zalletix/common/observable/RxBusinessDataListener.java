package app.zalletix.common.observable;

import android.content.Context;

/**
 * SuccessObserver for a view that starts a request on its own: the result goes to
 * onBusinessSuccess; a failure is toasted unless onFail handles it, and nothing is delivered once
 * the activity is finishing.
 */
public abstract class RxBusinessDataListener<T> extends SuccessObserver<T> {

    private final Context mListenerContext;

    public RxBusinessDataListener(Context context) {
        this.mListenerContext = context;
    }

    @Override
    protected void onSuccess(T data) {
        if (mListenerContext instanceof android.app.Activity
                && ((android.app.Activity) mListenerContext).isFinishing()) {
            return;
        }
        onBusinessSuccess(data);
    }

    public abstract void onBusinessSuccess(T data);
}
