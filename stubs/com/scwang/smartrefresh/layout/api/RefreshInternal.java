/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshInternal): the 1.x
 * name of the served 2.x RefreshComponent, the part common to headers and footers.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshInternal extends com.scwang.smart.refresh.layout.api.RefreshComponent {
}
