/*
 * Stand-in for the Alibaba mobile IM SDK (com.alibaba.mobileim.aop.Pointcut): the point of the IM
 * pages that a customization advice is attached to.
 */
package com.alibaba.mobileim.aop;

public class Pointcut {
}
