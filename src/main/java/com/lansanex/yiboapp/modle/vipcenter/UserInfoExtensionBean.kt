package com.lansanex.yiboapp.modle.vipcenter

/**
 * The member's extra registration fields (/native/get_extension_register.do).
 */
class UserInfoExtensionBean(val fields: List<FieldsItem> = emptyList())
