/*
 * Stand-in for the maker's u1city androidframe library (not served): the answer of a run-time
 * permission request (see businessframe PermissionManager). onSuccess gets the requested
 * permission once all are granted; onfail gets the first permission that was refused.
 */
package com.u1city.androidframe.common.permission;

public abstract class PermissionCallBack {

    public abstract void onSuccess(String permission);

    public abstract void onfail(String permission);
}
