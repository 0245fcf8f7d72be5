package com.example.anuo.immodule;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String LIBRARY_PACKAGE_NAME = "com.example.anuo.immodule";
	public static final String BUILD_TYPE = "release";
	public static final String domain_url = "https://im.example:59789";
	public static final String host_domain = "";
	public static final String package_name = "com.sfiyynn.biaoji.kala.x097";
	public static final String app_version = "v2";
	public static final String apk_code = "260619001";
}
