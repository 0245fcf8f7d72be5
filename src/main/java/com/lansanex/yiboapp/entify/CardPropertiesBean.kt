/*
 * Describes one card property by key, name and dom text, with show, last and recheck flags each
 * paired with a required sort number.
 */
package com.lansanex.yiboapp.entify

data class CardPropertiesBean(
    val propertyKey: String,
    val propertyName: String,
    val propertyDom: String,
    val propertyShowWho: String? = null,
    val propertyShow: Boolean = false,
    val propertyShowSort: Int,
    val propertyLast: Boolean? = null,
    val propertyLastSort: Int,
    val propertyReChecked: Boolean = false,
    val propertyReCheckedSort: Int,
    val propertyRegex: String? = null,
    val propertyFunc: String? = null
)
