package com.yl.betrip.translation;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
