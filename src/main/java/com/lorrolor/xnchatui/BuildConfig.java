package com.lorrolor.xnchatui;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lorrolor.xnchatui";
  public static final String BUILD_TYPE = "meitehao_master";
}
