package com.lansanex.yiboapp.modle.vipcenter

/**
 * An extra registration field of the member: key is sent as the type when it is changed.
 */
class FieldsItem(
    val key: String = "",
    val keyName: String = "",
    val value: String = ""
)
