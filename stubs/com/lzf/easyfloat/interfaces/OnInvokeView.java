/*
 * Stand-in for EasyFloat (com.lzf.easyfloat.interfaces.OnInvokeView): sets up the float's view once
 * it is inflated.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
