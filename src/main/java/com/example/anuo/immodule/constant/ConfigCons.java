/*
 * Holds a mutable static base address. It takes the build's configured value when the class loads,
 * and any code can overwrite it.
 */
package com.example.anuo.immodule.constant;

import com.example.anuo.immodule.BuildConfig;

public class ConfigCons {
    /** The chat file server; the chat login replaces the build's address with the one it is given. */
    public static String CHAT_FILE_BASE_URL = BuildConfig.domain_url;
}
