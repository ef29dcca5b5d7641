/*
 * Stand-in for the maker's u1city module library (not served): the base of the old dialogs.
 * init() sets the dialog up and calls initView(), which by default sets the layout given to the
 * constructor as content; subclasses also handle the clicks of their views (onClick).
 * Private fields are named u1... so that they do not hide the names the app's subclasses use.
 */
package com.u1city.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    private final int u1LayoutResId;
    private boolean u1Initialized;

    public BaseDialog(Context context) {
        super(context);
        this.u1LayoutResId = 0;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, int layoutResId, int themeResId) {
        super(context, themeResId);
        this.u1LayoutResId = layoutResId;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds the dialog once: initView() then initData(). */
    public void init() {
        if (u1Initialized) return;
        u1Initialized = true;
        initView();
        initData();
    }

    /** Sets the constructor's layout as content; subclasses find their views after calling it. */
    public void initView() {
        if (u1LayoutResId != 0) setContentView(u1LayoutResId);
    }

    public void initData() {
    }
}
