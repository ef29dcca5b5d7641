package app.zalletix.presenter.order;

import android.app.Activity;
import android.content.Context;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.view.customeview.dialog.LoadingDialog;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * BSuccessObserver of the order presenters that shows the screen's loading dialog while an order
 * action runs. It uses BaseActivity.showLoading / hintLoading (or a LoadingDialog of its own on
 * any other activity) rather than the screen's showLoadingDialog / hintLoadingDialog, because the
 * order screens leave those two hooks empty or one-sided and the dialog would then never go away.
 * The dialog goes away before onSuccess / onFail, and also when the presenter is detached.
 */
public class OrderDialogObserver<T> extends BSuccessObserver<T> {

    private final Context mLoadingContext;
    private LoadingDialog mOwnDialog;
    private boolean mShowing;

    public OrderDialogObserver(BaseNPresenter presenter, Context context) {
        super(presenter);
        this.mLoadingContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        showLoading();
        // Cancelling the request also takes the dialog down.
        super.onSubscribe(new CompositeDisposable(d, Disposables.fromAction(this::hideLoading)));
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

    private void showLoading() {
        if (!(mLoadingContext instanceof Activity) || ((Activity) mLoadingContext).isFinishing()) {
            return;
        }
        mShowing = true;
        if (mLoadingContext instanceof BaseActivity) {
            ((BaseActivity) mLoadingContext).showLoading();
        } else {
            mOwnDialog = new LoadingDialog(mLoadingContext);
            mOwnDialog.show();
        }
    }

    private void hideLoading() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (mOwnDialog != null) {
            if (mOwnDialog.isShowing()) {
                mOwnDialog.dismiss();
            }
            mOwnDialog = null;
        } else if (mLoadingContext instanceof BaseActivity) {
            ((BaseActivity) mLoadingContext).hintLoading();
        }
    }
}
