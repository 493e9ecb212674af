package com.galnetra.saomdas;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
}
