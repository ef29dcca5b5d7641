/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.RefreshState). The
 * served 2.x kernel reports its state as the 2.x enum (RefreshLayout.getState()), so the 1.x names
 * are that enum's values: getState() == RefreshState.Loading compares like it did in 1.x.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * In SmartRefreshLayout 1.x, RefreshState is an enum. In this stub it is a class that holds 2.x
 * enum values, so RefreshState.values() and valueOf(...) are not available. A variable meant to
 * hold a state needs the 2.x RefreshState type, because a variable of this class type cannot hold
 * one.
 */
public final class RefreshState {
    public static final com.scwang.smart.refresh.layout.constant.RefreshState None =
            com.scwang.smart.refresh.layout.constant.RefreshState.None;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState PullDownToRefresh =
            com.scwang.smart.refresh.layout.constant.RefreshState.PullDownToRefresh;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState PullUpToLoad =
            com.scwang.smart.refresh.layout.constant.RefreshState.PullUpToLoad;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState PullDownCanceled =
            com.scwang.smart.refresh.layout.constant.RefreshState.PullDownCanceled;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState PullUpCanceled =
            com.scwang.smart.refresh.layout.constant.RefreshState.PullUpCanceled;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState ReleaseToRefresh =
            com.scwang.smart.refresh.layout.constant.RefreshState.ReleaseToRefresh;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState ReleaseToLoad =
            com.scwang.smart.refresh.layout.constant.RefreshState.ReleaseToLoad;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState ReleaseToTwoLevel =
            com.scwang.smart.refresh.layout.constant.RefreshState.ReleaseToTwoLevel;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState TwoLevelReleased =
            com.scwang.smart.refresh.layout.constant.RefreshState.TwoLevelReleased;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState RefreshReleased =
            com.scwang.smart.refresh.layout.constant.RefreshState.RefreshReleased;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState LoadReleased =
            com.scwang.smart.refresh.layout.constant.RefreshState.LoadReleased;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState Refreshing =
            com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState Loading =
            com.scwang.smart.refresh.layout.constant.RefreshState.Loading;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState TwoLevel =
            com.scwang.smart.refresh.layout.constant.RefreshState.TwoLevel;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState RefreshFinish =
            com.scwang.smart.refresh.layout.constant.RefreshState.RefreshFinish;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState LoadFinish =
            com.scwang.smart.refresh.layout.constant.RefreshState.LoadFinish;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState TwoLevelFinish =
            com.scwang.smart.refresh.layout.constant.RefreshState.TwoLevelFinish;

    private RefreshState() {
    }
}
