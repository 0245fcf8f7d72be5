/*
 * A plain enum with no attached values; callers branch on the constant itself.
 */
package com.lansanex.yiboapp.enummodle

/**
 * Which list a lottery/type chooser dialog shows.
 */
enum class EDialogChooseType {
    TYPE_LOTTERY,
    TYPE_RECHARGE,
    TYPE_TRANSFER,
    TYPE_AGENT,
    TYPE_AGENT_ONLY,
    TYPE_MEMBER_ONLY
}
