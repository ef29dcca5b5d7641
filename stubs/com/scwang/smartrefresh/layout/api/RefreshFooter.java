/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter): a 1.x
 * footer is a served 2.x RefreshFooter (setNoMoreData(boolean) included), so the 2.x kernel drives it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal, com.scwang.smart.refresh.layout.api.RefreshFooter {
}
