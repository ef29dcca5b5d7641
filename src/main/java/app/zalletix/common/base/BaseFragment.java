package app.zalletix.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.view.customeview.dialog.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. A fragment returns
 * super.onCreateView(inflater, container, layoutId, isCacheView, listenNetwork) from its own
 * onCreateView: the layout is inflated into view, ButterKnife binds the fields, then init,
 * initView, initData and bindEvent run in that order. With isCacheView the inflated view is
 * kept and handed back (without running those steps again) when the fragment's view is made
 * anew; with listenNetwork the fragment hears about the network going away and coming back
 * (onNetBreakUp / onNetReConnected) while its view exists.
 * mContext is the host activity once attached; showLoading / hintLoading and the BaseView methods
 * use one loading dialog.
 */
public class BaseFragment extends Fragment implements BaseView {

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;
    protected View view;

    private boolean cacheView;
    private LoadingDialog loadingDialog;
    private BroadcastReceiver networkReceiver;
    private boolean networkConnected = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Inflates and sets up the fragment's view; see the class comment.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, int layoutResID,
                             boolean isCacheView, boolean listenNetwork) {
        if (cacheView && view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            cacheView = isCacheView;
            view = inflater.inflate(layoutResID, container, false);
            ButterKnife.bind(this, view);
            init();
            initView();
            initData();
            bindEvent();
        }
        if (listenNetwork) {
            registerNetworkReceiver();
        }
        return view;
    }

    /**
     * Runs before initView.
     */
    public void init() {
    }

    /**
     * Prepares the views (ButterKnife fields are bound already).
     */
    public void initView() {
    }

    /**
     * Loads the fragment's data; runs after initView.
     */
    public void initData() {
    }

    /**
     * Sets the views' listeners; runs after initData.
     */
    public void bindEvent() {
    }

    /**
     * Loads the fragment's data again; by default by running initData once more. Host screens
     * call it to refresh the page shown.
     */
    public void onRefresh() {
        initData();
    }

    /**
     * The network has gone away while the view existed (or was missing when it was made).
     */
    public void onNetBreakUp() {
    }

    /**
     * The network is back after onNetBreakUp.
     */
    public void onNetReConnected() {
    }

    /**
     * Opens intent with the slide-in animation.
     *
     * @param isFinish whether the host activity closes as the next screen opens
     */
    public void startActivity(Intent intent, boolean isFinish) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startActivity(intent, isFinish);
            return;
        }
        startActivity(intent);
        if (isFinish && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Plays the host screen's slide-in animation; call it right after opening a screen.
     */
    public void overridePendingTransition() {
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Starts (true) or stops (false) hearing about network changes (onNetBreakUp /
     * onNetReConnected).
     */
    public void setConnetionChangeEnable(boolean enable) {
        if (enable) {
            registerNetworkReceiver();
        } else if (networkReceiver != null && mContext != null) {
            mContext.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    /**
     * The loading shown while the page's content loads; the same loading dialog as showLoading.
     */
    public void showAnimLoading() {
        showLoading();
    }

    public void hideAnimLoading() {
        hintLoading();
    }

    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hintLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String msg) {
        hintLoading();
        if (!TextUtils.isEmpty(msg)) {
            ToastCenter.init().showCenter(msg);
        }
    }

    private void registerNetworkReceiver() {
        if (networkReceiver != null || mContext == null) {
            return;
        }
        networkConnected = BaseActivity.isNetworkConnected(mContext);
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean connected = BaseActivity.isNetworkConnected(context);
                if (connected == networkConnected) {
                    return;
                }
                networkConnected = connected;
                if (connected) {
                    onNetReConnected();
                } else {
                    onNetBreakUp();
                }
            }
        };
        mContext.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (!networkConnected && view != null) {
            // After onViewCreated, where fragments look up the views they change.
            view.post(() -> {
                if (networkReceiver != null && !networkConnected) {
                    onNetBreakUp();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        if (networkReceiver != null && mContext != null) {
            mContext.unregisterReceiver(networkReceiver);
        }
        networkReceiver = null;
        hintLoading();
        super.onDestroyView();
    }
}
