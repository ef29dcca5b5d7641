/*
 * Stand-in for the maker's u1city module library (not served): the base of the old screens.
 * onCreate(state, layout, titleLayout) sets the content view (the title bar layout, when given,
 * above the page layout) and then runs init(), that is initView() and initData(), where the subclass binds and
 * fills its views. It also offers the loading dialog (startLoading/stopLoading, counted), a
 * broadcast receiver for the actions of setIntentFilter (delivered to onReceiveBroadCast) and
 * start/finish helpers. It is an RxLifecycle 1.x RxAppCompatActivity, so screens can compose
 * bindToLifecycle() into their RxJava 1 streams.
 * Private fields are named u1... so that they do not hide the names the app's subclasses use.
 */
package com.u1city.module.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import com.u1city.androidframe.customView.dialog.LoadingDialog;

public class BaseActivity extends RxAppCompatActivity {

    public static final String TAG = "BaseActivity";

    private LoadingDialog u1LoadingDialog;
    private int u1LoadingCount;
    private boolean u1FirstLoading = true;
    private BroadcastReceiver u1Receiver;

    /**
     * Sets the page layout as content, with the title bar layout above it when titleResId is not
     * 0, then calls init() (initView() and initData()).
     */
    protected void onCreate(Bundle savedInstanceState, int layoutResId, int titleResId) {
        super.onCreate(savedInstanceState);
        if (titleResId != 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            View title = inflater.inflate(titleResId, root, false);
            root.addView(title);
            View page = inflater.inflate(layoutResId, root, false);
            root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(root);
        } else {
            setContentView(layoutResId);
        }
        init();
    }

    /** Sets the page up: initView() then initData() (screens that override it call super.init()). */
    public void init() {
        initView();
        initData();
    }

    /** Binds and sets up the views; runs right after the content view is set. */
    public void initView() {
    }

    /** Fills the page; runs after initView(). */
    public void initData() {
    }

    // ---- first loading ----

    public boolean isFirstLoading() {
        return u1FirstLoading;
    }

    public void setFirstLoading(boolean firstLoading) {
        this.u1FirstLoading = firstLoading;
    }

    // ---- loading dialog ----

    /** Shows the loading dialog; each call needs its stopLoading(). */
    public void startLoading() {
        if (isFinishing()) return;
        u1LoadingCount++;
        if (u1LoadingDialog == null) u1LoadingDialog = new LoadingDialog(this);
        if (!u1LoadingDialog.isShowing()) u1LoadingDialog.show();
    }

    public void stopLoading() {
        u1LoadingCount = Math.max(0, u1LoadingCount - 1);
        if (u1LoadingCount == 0 && u1LoadingDialog != null && u1LoadingDialog.isShowing()) {
            u1LoadingDialog.dismiss();
        }
    }

    // ---- navigation ----

    /** Closes the page with the back transition. */
    public void finishAnimation() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** Starts the activity; with finishSelf the page closes as well. */
    public void startActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (finishSelf) finish();
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean finishSelf) {
        startActivityForResult(intent, requestCode);
        if (finishSelf) finish();
    }

    // ---- broadcasts ----

    /** Listens for the filter's actions until the page is destroyed; they go to onReceiveBroadCast. */
    public void setIntentFilter(IntentFilter filter) {
        if (u1Receiver != null) {
            unregisterReceiver(u1Receiver);
        }
        u1Receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadCast(context, intent);
            }
        };
        registerReceiver(u1Receiver, filter);
    }

    public void onReceiveBroadCast(Context context, Intent intent) {
    }

    @Override
    protected void onDestroy() {
        if (u1Receiver != null) {
            unregisterReceiver(u1Receiver);
            u1Receiver = null;
        }
        if (u1LoadingDialog != null && u1LoadingDialog.isShowing()) u1LoadingDialog.dismiss();
        u1LoadingCount = 0;
        super.onDestroy();
    }
}
