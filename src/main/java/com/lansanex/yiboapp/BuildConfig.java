package com.lansanex.yiboapp;

public final class BuildConfig {
  // Fields from default config.
  public static final String host_domain = "";
  public static final String domain_url = "https://app.example:59789";
  public static final String app_version = "v2";
  public static final String secret_key = "YOUR_SECRET_KEY";
  public static final Integer startup_time = 3000;
  public static final String apk_code = "260619001";
  // Fields from the variant
  public static final String APPLICATION_ID = "com.sfiyynn.biaoji.kala.x097";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 260619001;
  public static final String VERSION_NAME = "v99.9.99936";
}
