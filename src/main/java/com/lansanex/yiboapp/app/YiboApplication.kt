/*
 * Process-wide setup: on creation the application publishes itself through the companion,
 * initialises the utility, preference and skin singletons, and gives the skin manager a theme
 * delegate and the theme names. From then on, currentActivity points at the last resumed activity
 * until that activity is destroyed.
 */
package com.lansanex.yiboapp.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.delegate.ThemeDelegate
import com.lansanex.yiboapp.helper.AppTheme
import com.norvino.widget.skinlibrary.loader.SkinManager

class YiboApplication : Application() {

    /** The activity in front, for code that needs an activity context rather than the application. */
    var currentActivity: Activity? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // Set before the other setup, so getInstance and getAppContext return this object from
        // here on.
        instance = this
        Utils.init(this)
        YiboPreference.instance(this)
        SkinManager.getInstance().init(this)
        SkinManager.getInstance().setThemeDelegate(ThemeDelegate(this))
        // Passes the themePackageName of every AppTheme entry, in declaration order.
        SkinManager.getInstance().setThemeNames(AppTheme.entries.map { it.themePackageName })
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed activity is the current one. If A resumes, then
                // B, and then A is destroyed, currentActivity stays B. A paused or stopped
                // activity stays current until it is destroyed.
                if (currentActivity === activity) currentActivity = null
            }
        })
    }

    companion object {
        private var instance: YiboApplication? = null

        @JvmStatic
        fun getInstance(): YiboApplication? = instance

        /**
         * Before onCreate has run, instance is null and the !! throws a NullPointerException.
         */
        @JvmStatic
        fun getAppContext(): Context = instance!!.applicationContext
    }
}
