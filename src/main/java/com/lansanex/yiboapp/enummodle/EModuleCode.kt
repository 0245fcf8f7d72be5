/*
 * Only one code is defined: the sport module is 0.
 */
package com.lansanex.yiboapp.enummodle

/**
 * Game module codes, as in GameCategory.moduleCode.
 */
enum class EModuleCode(val value: Int) {
    SPORT_MODULE_CODE(0)
}
