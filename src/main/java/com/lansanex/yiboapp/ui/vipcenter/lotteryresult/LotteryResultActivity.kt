/*
 * Hosts a LotteryOpenResultContainerFragmentKt. createIntent puts in the title and, when given a
 * lottery, a LotteryTypeBean built from it; onCreate shows the title, and initFragment picks how
 * the fragment is made from that bean.
 */
package com.lansanex.yiboapp.ui.vipcenter.lotteryresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.lansanex.yiboapp.activity.base.FragmentContainerActivity
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.modle.vipcenter.LotteryTypeBean
import com.lansanex.yiboapp.ui.lotteryresult.LotteryOpenResultContainerFragmentKt

/**
 * Open results and trend charts of one lottery (the one handed in, else the first stored lottery type).
 */
class LotteryResultActivity : FragmentContainerActivity<LotteryOpenResultContainerFragmentKt>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title extra gives null, which shows as empty text.
        binding.topAppBar.middleTitle.text = intent.getStringExtra(TITLE)
    }

    override fun initFragment(): LotteryOpenResultContainerFragmentKt {
        val bean = intent.getParcelableExtra<LotteryTypeBean>(BEAN)
        // Without a bean the fragment gets only fromType 0 and no lottery.
        return if (bean != null) LotteryOpenResultContainerFragmentKt.newInstance(0, bean)
        else LotteryOpenResultContainerFragmentKt().apply { arguments = bundleOf("fromType" to 0) }
    }

    companion object {
        private const val TITLE = "title"
        private const val BEAN = "bean"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, title: String, lottery: LotteryData? = null) {
            val intent = Intent(context, LotteryResultActivity::class.java).putExtra(TITLE, title)
            lottery?.let {
                // A missing version becomes 0 and a missing icon an empty string, so the bean is
                // built without nulls.
                intent.putExtra(BEAN, LotteryTypeBean(name = it.name, code = it.code, lotType = it.lotType.toInt(),
                    lotVersion = it.lotVersion ?: 0, lotteryIcon = it.lotteryIcon ?: ""))
            }
            context.startActivity(intent)
        }
    }
}
