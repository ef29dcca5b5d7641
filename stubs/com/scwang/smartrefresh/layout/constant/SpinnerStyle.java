/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle): the
 * 1.x names of the served 2.x SpinnerStyle values, which the 2.x headers and footers take.
 */
package com.scwang.smartrefresh.layout.constant;

public final class SpinnerStyle {
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle Translate =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle Scale =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale;
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle FixedBehind =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind;
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle FixedFront =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront;
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle MatchLayout =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.MatchLayout;

    private SpinnerStyle() {
    }
}
