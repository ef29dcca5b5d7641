/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): a 1.x
 * header is a served 2.x RefreshHeader, so the 2.x kernel drives it. Its callbacks are the 2.x ones
 * (onStateChanged(RefreshLayout, RefreshState, RefreshState) with the 2.x types).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal, com.scwang.smart.refresh.layout.api.RefreshHeader {
}
