/*
 * A mutable menu item: an image id and a title, set after construction.
 */
package com.lansanex.yiboapp.entify

/**
 * One entry of the function pop menu: icon and title.
 */
class FuncResult {
    var imgID: Int = 0
    var title: String = ""
}
