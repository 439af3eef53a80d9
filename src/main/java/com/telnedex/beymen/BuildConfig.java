/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.telnedex.beymen;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telnedex.beymen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodBeymen";
  public static final String VERSION_NAME = "3.36.0";
  // Field from product flavor: prodBeymen
  public static final boolean CHAT_ENABLED = false;
  // Field from product flavor: prodBeymen
  public static final boolean IS_BEYMEN = true;
  // Field from product flavor: prodBeymen
  public static final boolean IS_MAIN_FLAVOR = true;
  // Field from product flavor: prodBeymen
  public static final String KVKK_LINK = "https://www.shop.example/aydinlatma-metinleri-c-345";
}
