package app.zalletix.common.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters that subscribe BSuccessObserver / BDialogObserver. Each such observer
 * registers its subscription here, so detachView() stops every request still running when the
 * screen goes away and no callback reaches a dead view. A screen may instead add the presenter to
 * its lifecycle (getLifecycle().addObserver(presenter)): onDestroy then runs when the screen is
 * destroyed.
 */
public class BaseNPresenter implements LifecycleEventObserver {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseNPresenter() {
    }

    /**
     * Keeps a running subscription until it ends or the presenter is detached.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Drops a subscription that has ended.
     */
    public void removeDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.delete(disposable);
        }
    }

    /**
     * Cancels every request still running for this presenter. The presenter can be used again
     * afterwards.
     */
    public void detachView() {
        disposables.clear();
    }

    /**
     * The screen is going away: cancels every request still running, as detachView does.
     */
    public void onDestroy() {
        disposables.clear();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            onDestroy();
        }
    }
}
