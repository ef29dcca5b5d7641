/*
 * Ties a fragment's EventBus registration to its life. Subclasses register when they choose, and
 * onDestroy unregisters, so a destroyed fragment gets no more events.
 */
package com.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：registerEventBus 把页面注册到 EventBus（销毁时自动注销），finishAnimation 关闭所在页面
 */
public class BaseFragment extends Fragment {

    /**
     * 注册到 EventBus 默认总线；重复调用只注册一次
     */
    protected void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so this check lets repeated
        // calls pass quietly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unregisterEventBus() {
        // Needed because onDestroy calls this even for fragments that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 关闭所在的 Activity
     */
    public void finishAnimation() {
        Activity activity = getActivity();
        // getActivity is null once the fragment is detached, and an activity that is already
        // finishing is not finished again.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }
}
