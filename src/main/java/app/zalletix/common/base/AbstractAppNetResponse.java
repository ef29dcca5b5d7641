package app.zalletix.common.base;

import app.zalletix.common.observable.SuccessObserver;

/**
 * Callback for one server result: the caller must handle the result in onSuccess; a failure is
 * toasted as SuccessObserver does.
 */
public abstract class AbstractAppNetResponse<T> extends SuccessObserver<T> {

    @Override
    public abstract void onSuccess(T t);
}
