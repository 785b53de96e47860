package com.selravik.paint_for_kids;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
