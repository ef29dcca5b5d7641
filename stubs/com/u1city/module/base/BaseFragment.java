/*
 * Stand-in for the maker's u1city module library (not served): the base of the old fragments.
 * onCreateView(inflater, container, layout, hasTitle, attachToRoot) inflates the page (kept in
 * `view`); once the view exists init() runs initView() and initData() (once per view). The host
 * asks the page to reload with onRefresh(). Loading dialog and navigation go to the hosting
 * BaseActivity; setIntentFilter delivers the broadcasts of its actions to onReceiveBroadCast.
 * Private fields are named u1... so that they do not hide the names the app's subclasses use.
 */
package com.u1city.module.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /** The page's root view. */
    protected View view;
    private View u1InitializedView;
    private BroadcastReceiver u1Receiver;
    private Context u1ReceiverContext;
    private boolean u1FirstLoading = true;

    /**
     * Inflates the page layout. With hasTitle the view from getTopBarView (if any) goes above it;
     * with attachToRoot the page is inflated into a root frame of its own.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, int layoutResId,
                             boolean hasTitle, boolean attachToRoot) {
        View topBar = getTopBarView(null);
        View page;
        if (attachToRoot) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            inflater.inflate(layoutResId, frame, true);
            page = frame;
        } else {
            page = inflater.inflate(layoutResId, container, false);
        }
        if (hasTitle && topBar != null) {
            LinearLayout root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            if (topBar.getParent() instanceof ViewGroup) ((ViewGroup) topBar.getParent()).removeView(topBar);
            root.addView(topBar);
            root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            page = root;
        }
        view = page;
        return page;
    }

    /** The page's own title bar (asked while the view is made); none by default. */
    protected View getTopBarView(View topBarView) {
        return topBarView;
    }

    @Override
    public void onViewCreated(View created, Bundle savedInstanceState) {
        super.onViewCreated(created, savedInstanceState);
        if (view == null) view = created;
        if (initOnViewCreated()) init();
    }

    /** False for pages that set themselves up later (LazyFragment). */
    boolean initOnViewCreated() {
        return true;
    }

    /** Runs initView() and initData() once for the current view. */
    public void init() {
        if (view == null || u1InitializedView == view) return;
        u1InitializedView = view;
        initView();
        initData();
    }

    public void initView() {
    }

    /** True until the page's first load has finished. */
    public boolean isFirstLoading() {
        return u1FirstLoading;
    }

    public void setFirstLoading(boolean firstLoading) {
        this.u1FirstLoading = firstLoading;
    }

    public void initData() {
    }

    /** Reloads the page's data (the host calls it, e.g. when its tab is chosen again). */
    public abstract void onRefresh();

    public View findViewById(int id) {
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view = null;
        u1InitializedView = null;
    }

    // ---- loading and navigation through the host ----

    public void startLoading() {
        Activity host = getActivity();
        if (host instanceof BaseActivity) ((BaseActivity) host).startLoading();
    }

    public void stopLoading() {
        Activity host = getActivity();
        if (host instanceof BaseActivity) ((BaseActivity) host).stopLoading();
    }

    /** Starts the activity; with finishHost the hosting activity closes as well. */
    public void startActivity(Intent intent, boolean finishHost) {
        startActivity(intent);
        if (finishHost && getActivity() != null) getActivity().finish();
    }

    // ---- broadcasts ----

    public void setIntentFilter(IntentFilter filter) {
        Context context = getActivity() != null ? getActivity() : getContext();
        if (context == null) return;
        unregister();
        u1Receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (isAdded()) onReceiveBroadCast(c, intent);
            }
        };
        u1ReceiverContext = context.getApplicationContext();
        u1ReceiverContext.registerReceiver(u1Receiver, filter);
    }

    public void onReceiveBroadCast(Context context, Intent intent) {
    }

    private void unregister() {
        if (u1Receiver != null && u1ReceiverContext != null) {
            u1ReceiverContext.unregisterReceiver(u1Receiver);
        }
        u1Receiver = null;
        u1ReceiverContext = null;
    }

    @Override
    public void onDestroy() {
        unregister();
        super.onDestroy();
    }
}
