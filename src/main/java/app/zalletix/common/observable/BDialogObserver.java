package app.zalletix.common.observable;

import android.content.Context;

import androidx.annotation.Nullable;

import app.zalletix.common.base.BaseNPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * BSuccessObserver that shows a loading dialog on the activity while the request runs (unless
 * showLoading is false). The dialog goes away before onSuccess / onFail are called, and also when
 * the presenter cancels the request.
 */
public class BDialogObserver<T> extends BSuccessObserver<T> {

    private final Context mDialogContext;
    private final boolean mShowLoading;
    private Object mShownLoading;

    public BDialogObserver(BaseNPresenter presenter, Context context) {
        this(presenter, context, true);
    }

    public BDialogObserver(BaseNPresenter presenter, Context context, boolean showLoading) {
        super(presenter);
        this.mDialogContext = context;
        this.mShowLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mShowLoading) {
            mShownLoading = LoadingDialogs.show(mDialogContext);
        }
        super.onSubscribe(d);
    }

    @Override
    Disposable wrapBoundDisposable(Disposable upstream) {
        // Cancelling the request also takes the dialog down.
        return new CompositeDisposable(upstream, Disposables.fromAction(this::hideLoading));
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
