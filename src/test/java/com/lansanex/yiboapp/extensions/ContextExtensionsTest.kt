/*
 * Checks two Context extensions under Robolectric: showToast's text reaches the toast shadow, and
 * for an attribute id the theme does not resolve, getAttrColor falls back to white and
 * getAttrDrawable to null.
 */
package com.lansanex.yiboapp.extensions

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContextExtensionsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun showToastShowsTheMessage() {
        context.showToast("hello")
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unresolvedThemeAttributesFallBack() {
        assertEquals(Color.WHITE, context.getAttrColor(android.R.attr.textColorLink + 0x7f000000))
        assertNull(context.getAttrDrawable(android.R.attr.textColorLink + 0x7f000000))
    }
}
