package app.zalletix.common.observable;

import android.content.Context;

import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;

/**
 * SuccessObserver that shows a loading dialog on the activity while the request runs. The dialog
 * goes away before onSuccess / onFail are called.
 */
public class DialogObserver<T> extends SuccessObserver<T> {

    private final Context mDialogContext;
    private Object mShownLoading;

    public DialogObserver(Context context) {
        this.mDialogContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        mShownLoading = LoadingDialogs.show(mDialogContext);
    }

    @Override
    public void onNext(@Nullable T t) {
        hideLoading();
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        hideLoading();
        super.onComplete();
    }

    private void hideLoading() {
        Object shown = mShownLoading;
        mShownLoading = null;
        LoadingDialogs.hide(shown);
    }
}
