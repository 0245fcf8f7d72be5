/*
 * View and intent helpers: a log tag for any object, and a scroll callback that reports only real
 * position changes. It also offers two click wrappers that delay or throttle clicks, a TabLayout
 * binding that also applies the app tab theme, and Parcelable reads that use the typed API on
 * Android 13 and later.
 */
package com.lansanex.yiboapp.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.widget.HorizontalScrollView

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lansanex.yiboapp.helper.ThemeHelper

val Any.TAG: String
    get() = if (this::class.java.isAnonymousClass) this::class.java.name else this::class.java.simpleName
@JvmName("tagOf") fun Any.getTAG() = TAG
@JvmName("tagOfValue") fun getTAG(any: Any) = any.TAG
@JvmName("tagOfReceiver") fun Any.tagOf() = TAG

inline fun HorizontalScrollView?.onScroll(crossinline callback: (x: Int, y: Int) -> Unit) {
    // A null view registers nothing. The listener fires for scrolling anywhere in the view tree,
    // so lastX and lastY pass on only changes to this view's own position. Each call adds another
    // listener.
    this?.viewTreeObserver?.apply {
        var lastX = 0
        var lastY = 0
        addOnScrollChangedListener {
            if (lastX != scrollX || lastY != scrollY) {
                callback(scrollX, scrollY)
                lastX = scrollX
                lastY = scrollY
            }
        }
    }
}

/**
 * 点击后延时
 */
fun View.setOnClickListenerWithDelay(delay: Long = 150L, onClickListener: View.OnClickListener) {
    setOnClickListener {
        // The click is replayed after the delay on an animation frame, still passing the clicked
        // view.
        postOnAnimationDelayed({
            onClickListener.onClick(it)
        }, delay)
    }
}

/**
 * 1秒内的重复点击不响应
 */
inline fun View.setNewOnClickedListener(crossinline listener: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        // lastClickTime belongs to this listener and changes only on accepted clicks. If a click
        // is accepted at 5000 ms, a click at 5600 ms is dropped and one at 6100 ms passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return@setOnClickListener
        lastClickTime = SystemClock.elapsedRealtime()
        listener.invoke(it)
    }
}

/**
 * 添加 Tab 配置 扩展 默认 ThemeHelper.applyTabTheme(this, false)
 */
fun TabLayout.attach(
    viewPager: ViewPager2,
    isUnselectedHighlight: Boolean = false,
    tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy
) {
    TabLayoutMediator(
        this,
        viewPager,
        tabConfigurationStrategy
    ).attach()
    // Applied after attach() has built the tabs from the ViewPager2 adapter.
    ThemeHelper.applyTabTheme(this, isUnselectedHighlight)
}

inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableExtra(key)
    }
}

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelable(key)
    }
}
