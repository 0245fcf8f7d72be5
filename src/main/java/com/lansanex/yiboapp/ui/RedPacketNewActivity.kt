/*
 * Shows the red packet round of the current period and lets the user grab it. onCreate inflates
 * the layout, wires the close and grab buttons, then calls load. A successful grab calls load
 * again, so the title, rule, status and winners are shown fresh after it. load fills the text
 * views from the JSON object in the response and spreads the countdown over six single-digit
 * boxes.
 */
package com.lansanex.yiboapp.ui

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParser
import com.lansanex.yiboapp.databinding.ActivityRedPacketNewBinding
import com.lansanex.yiboapp.network.HttpUtil
import com.norvino.widget.skinlibrary.base.SkinBaseActivity

/** The red packet of the site's current round (/native/red_packet_info.do) and grabbing it. */
class RedPacketNewActivity : SkinBaseActivity() {
    private lateinit var binding: ActivityRedPacketNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "抢红包"
        binding = ActivityRedPacketNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeBtn.setOnClickListener { finish() }
        binding.actRedPacketNewBtn.setOnClickListener {
            HttpUtil.postForm(this, "/native/grab_red_packet.do", null, true) { result ->
                ToastUtils.showShort(result.getMsg(if (result.isSuccess) "抢红包成功" else "抢红包失败"))
                if (result.isSuccess) load()
            }
        }
        load()
    }

    private fun load() {
        HttpUtil.get(this, "/native/red_packet_info.do", null, true) { result ->
            if (!result.isSuccess) return@get ToastUtils.showShort(result.getMsg("获取红包失败"))
            val info = JsonParser.parseString(result.content).asJsonObject
            // A key missing from the object shows as empty text.
            fun text(key: String) = info.get(key)?.asString.orEmpty()
            binding.txtRedPacketTitle.text = text("title")
            binding.actRedPacketNewRule.text = text("rule")
            binding.actRedPacketStatus.text = text("status")
            binding.actRedPacketNewInfo.text = text("winners")
            // The time to the round's end as hhmmss, a digit a box.
            val seconds = info.get("countdown")?.asLong ?: 0L
            // Hours are kept modulo 100 so the string is always six characters. For example, 3725
            // seconds gives hours 1, minutes 62 % 60 = 2 and seconds 5, which is "010205". A
            // missing countdown gives "000000".
            val digits = "%02d%02d%02d".format(seconds / 3600 % 100, seconds / 60 % 60, seconds % 60)
            // The boxes take the digits in order, starting with the tens of hours.
            listOf(binding.actRedPacketTime1, binding.actRedPacketTime2, binding.actRedPacketTime3,
                binding.actRedPacketTime4, binding.actRedPacketTime5, binding.actRedPacketTime6)
                .forEachIndexed { i, view -> view.text = digits[i].toString() }
        }
    }
}
