package com.jalvovan.tbr;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravetia.dajiang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.1";
  public static final int TIM_APP_ID = 0;
  public static final String BASE_HTTP_URL = System.getProperty("tbr.base.url", "https://api.example");
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String SSL_ZHENGSHU = "go_api_highplayer.cer";
}
