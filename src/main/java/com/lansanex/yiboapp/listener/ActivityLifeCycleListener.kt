/*
 * Counts the started activities. The ball is shown when the count goes from 0 to 1 and hidden when
 * it goes from 1 to 0. When moving between two activities, the new one starts before the old one
 * stops, so the count goes 1, 2, 1 and the ball stays up. The other callbacks are left empty.
 */
package com.lansanex.yiboapp.listener

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.lansanex.yiboapp.view.floatball.FloatBallManager

/**
 * Shows the app-wide float ball while any of the app's activities is started and hides it when
 * the app goes to the background.
 */
class ActivityLifeCycleListener(private val floatBallManager: FloatBallManager?) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Changed only by the start and stop callbacks. A null floatBallManager turns both show and
     * hide into no-ops.
     */
    private var startedCount = 0

    override fun onActivityStarted(activity: Activity) {
        if (++startedCount == 1) floatBallManager?.show()
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) floatBallManager?.hide()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
