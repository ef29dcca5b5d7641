/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.internal.InternalAbstract):
 * the base of custom headers and footers, the served 2.x SimpleComponent under its 1.x name
 * (fields mSpinnerStyle, mWrappedView, mWrappedInternal; 2.x callbacks).
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshInternal;

public abstract class InternalAbstract extends SimpleComponent implements RefreshInternal {

    protected InternalAbstract(@NonNull View wrapped) {
        super(wrapped);
    }

    protected InternalAbstract(@NonNull View wrappedView, @Nullable RefreshComponent wrappedInternal) {
        super(wrappedView, wrappedInternal);
    }

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
