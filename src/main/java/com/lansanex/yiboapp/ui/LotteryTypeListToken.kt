/*
 * Gson type token that keeps the List<LotteryTypeBean> element type for parsing.
 */
package com.lansanex.yiboapp.ui

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean

class LotteryTypeListToken : TypeToken<List<LotteryTypeBean>>()
