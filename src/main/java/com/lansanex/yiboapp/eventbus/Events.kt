/*
 * postEvent passes any object to the default EventBus. The classes below are event types that
 * subscribers match by class, and several of them carry no fields.
 */
package com.lansanex.yiboapp.eventbus

import com.lansanex.yiboapp.enummodle.FetchType
import com.lansanex.yiboapp.helper.AppTheme
import com.lansanex.yiboapp.modle.vipcenter.LotteryResultBean
import org.greenrobot.eventbus.EventBus

fun postEvent(event: Any) = EventBus.getDefault().post(event)

class AppThemeChangedEvent(val theme: AppTheme)

class EmailInfoPushEvent

class LotteryResultMoreEvent(val fetchType: FetchType, val bean: LotteryResultBean?)

class LunboActivityEvent

/**
 * Both flags default to false, so PasswordChange() alone is a plain change notice.
 */
class PasswordChange(val levelup: Boolean = false, val isUpdatePwd: Boolean = false)

class RefreshFloatWindowEvent(val isShow: Boolean)

class RefreshVipCenterEvent

class ResetYuanjfMode

class VerifyEvent(val isSuccess: Boolean)
