package com.cytador.happyala;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = /*APPLICATION_ID*/"com.cytador.happyala";
  public static final String BUILD_TYPE = /*BUILD_TYPE*/"release";
  public static final int VERSION_CODE = /*VERSION_CODE*/13;
  public static final String VERSION_NAME = /*VERSION_NAME*/"1.2.0";
}
