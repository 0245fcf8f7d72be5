/*
 * Kotlin base activity that adds nothing to SkinBaseActivity's skin support.
 */
package com.lansanex.yiboapp.activity.base

import com.norvino.widget.skinlibrary.base.SkinBaseActivity

abstract class BaseActivityKt : SkinBaseActivity()
