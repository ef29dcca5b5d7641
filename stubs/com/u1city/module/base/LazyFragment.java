/*
 * Stand-in for the maker's u1city module library (not served): a BaseFragment that builds its
 * page from getContentLayoutRes() and sets it up (initView/initData through
 * onFragmentFirstVisible) only when it first becomes visible to the user, e.g. when its tab of a
 * ViewPager is selected. initPrepareData() runs as soon as the view is made.
 * Private fields are named u1... so that they do not hide the names the app's subclasses use.
 */
package com.u1city.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LazyFragment extends BaseFragment {

    private boolean u1ViewCreated;
    private boolean u1FirstVisibleDone;
    /** True while the page is shown to the user (view made, resumed, its tab selected, not hidden). */
    protected boolean isFragmentVisible;

    protected abstract int getContentLayoutRes();

    protected boolean hastitle() {
        return false;
    }

    protected boolean getAttachToRoot() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = onCreateView(inflater, container, getContentLayoutRes(), hastitle(), getAttachToRoot());
        initPrepareData();
        return page;
    }

    /** Runs once the view is made, before the page becomes visible. */
    protected void initPrepareData() {
    }

    @Override
    boolean initOnViewCreated() {
        return false;
    }

    @Override
    public void onViewCreated(View created, Bundle savedInstanceState) {
        super.onViewCreated(created, savedInstanceState);
        u1ViewCreated = true;
        checkFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        isFragmentVisible = u1ViewCreated && isResumed() && getUserVisibleHint() && !isHidden();
        if (!u1FirstVisibleDone && u1ViewCreated && isResumed() && getUserVisibleHint() && !isHidden()) {
            u1FirstVisibleDone = true;
            onFragmentFirstVisible();
        }
    }

    /** The page is seen for the first time: it is set up now. */
    protected void onFragmentFirstVisible() {
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentVisible = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFragmentVisible = false;
        u1ViewCreated = false;
        u1FirstVisibleDone = false;
    }
}
