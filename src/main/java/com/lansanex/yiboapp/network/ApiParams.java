package com.lansanex.yiboapp.network;

import java.util.HashMap;

/**
 * Request parameters of the legacy HttpUtil calls, sent as query or form fields.
 */
public class ApiParams extends HashMap<String, Object> {
}
