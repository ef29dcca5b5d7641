package app.zalletix.common.observable;

import android.util.Log;

import app.zalletix.common.base.BaseNPresenter;

import io.reactivex.disposables.Disposable;

/**
 * SuccessObserver bound to a presenter: the subscription is registered with the presenter, so
 * BaseNPresenter.detachView() cancels it and no result reaches a screen that has gone. Built with a
 * tag instead, it is not bound and the tag names it in the log.
 */
public class BSuccessObserver<T> extends SuccessObserver<T> {

    private BaseNPresenter mBindPresenter;
    private String mBindTag;
    private Disposable mBindDisposable;

    public BSuccessObserver(BaseNPresenter presenter) {
        this.mBindPresenter = presenter;
        this.mBindTag = presenter != null ? presenter.getClass().getSimpleName() : "BSuccessObserver";
    }

    public BSuccessObserver(String tag) {
        this.mBindTag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        mBindDisposable = wrapBoundDisposable(d);
        if (mBindPresenter != null) {
            mBindPresenter.addDisposable(mBindDisposable);
        }
    }

    @Override
    public void onError(Throwable e) {
        release();
        Log.w(mBindTag == null ? "BSuccessObserver" : mBindTag, "request failed: " + e);
        super.onError(e);
    }

    @Override
    public void onComplete() {
        release();
        super.onComplete();
    }

    /**
     * What the presenter disposes on detach; subclasses add their own clean-up to it.
     */
    Disposable wrapBoundDisposable(Disposable upstream) {
        return upstream;
    }

    private void release() {
        if (mBindPresenter != null && mBindDisposable != null) {
            mBindPresenter.removeDisposable(mBindDisposable);
        }
    }
}
