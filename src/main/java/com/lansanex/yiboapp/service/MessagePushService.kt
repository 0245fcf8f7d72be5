package com.lansanex.yiboapp.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.eventbus.EmailInfoPushEvent
import org.greenrobot.eventbus.EventBus

/**
 * While the message-push setting is on and the user is logged in, asks for the unread station-mail
 * count every minute and announces new mail with EmailInfoPushEvent.
 */
class MessagePushService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private var lastUnread = 0

    private val poll = object : Runnable {
        override fun run() {
            if (YiboPreference.instance(this@MessagePushService).isLogin) {
                UsualMethod.getUnreadMsg(this@MessagePushService, false) { unread ->
                    if (unread > lastUnread) EventBus.getDefault().post(EmailInfoPushEvent())
                    lastUnread = unread
                }
            }
            handler.postDelayed(this, POLL_INTERVAL)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handler.removeCallbacks(poll)
        handler.post(poll)
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(poll)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val POLL_INTERVAL = 60_000L
    }
}
