package app.zalletix.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.zalletix.view.customeview.dialog.LoadingDialog;

/**
 * Fragment that loads its data only when the user first sees it (a page of a ViewPager, a hidden
 * tab). initView makes the view, initPrepare prepares it once it is created, initData runs the
 * first time the fragment is visible after that (again when its view is made anew), and
 * onInvisible each time a visible fragment is hidden or paged away. Visible means resumed, not
 * hidden, and (under a ViewPager that sets it) the user-visible hint. showLoading / hintLoading
 * show and hide one loading dialog.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    private boolean isPrepared;
    /** True until initData has run for the current view; a subclass sets it to load again the next time it is shown. */
    protected boolean isFirst = true;
    private boolean isShown;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPrepare(view);
        isPrepared = true;
        isFirst = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisible();
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        isShown = false;
        hintLoading();
        super.onDestroyView();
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

    private void checkVisible() {
        boolean visible = isPrepared && isResumed() && !isHidden() && getUserVisibleHint();
        if (visible == isShown) {
            return;
        }
        isShown = visible;
        if (visible) {
            if (isFirst) {
                isFirst = false;
                initData();
            }
        } else {
            onInvisible();
        }
    }

    /**
     * Makes the fragment's view.
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Prepares the view just made (find views, set adapters).
     */
    protected abstract void initPrepare(View rootView);

    /**
     * Loads the data, the first time the fragment is visible.
     */
    protected abstract void initData();

    /**
     * The fragment has stopped being visible.
     */
    protected abstract void onInvisible();
}
