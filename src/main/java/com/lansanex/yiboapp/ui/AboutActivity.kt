/*
 * Shows an about screen. The title and the version line are set up at once, while a coroutine
 * fetches HTML about text. Only when that text is non-empty does it replace the placeholder layout
 * with the rendered text.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.base.BaseActivity
import com.lansanex.yiboapp.databinding.ActivityAboutUsBinding
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.launch

class AboutActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutUsBinding
    var aboutString = ""
    companion object {
        @JvmStatic
        fun createIntent(context: Context) {

            val intent = Intent(context, AboutActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // launch returns at once, so initView below runs before the request finishes; binding is
        // assigned first, so the views touched inside already exist.
        lifecycleScope.launch {

            val result = requestApi {
                getAboutUs()
            }
            result.ifSuccess {
                aboutString = it.content.content
            }

            // On a failed request or empty content aboutString stays empty, so the default layout
            // keeps showing and the about layout stays hidden.
            if (aboutString.length > 0) {
                binding.defaultLayout.visibility= View.GONE
                binding.aboutUsLayout.visibility= View.VISIBLE
                binding.aboutUs.text = Html.fromHtml(aboutString)
            }

        }
        initView()
    }

    override fun initView() {
        super.initView()
        tvMiddleTitle.text = getString(R.string.aboutus)
        initChildView()
    }

    private fun initChildView() {
        // The version name gets a fixed suffix, and a long press on this line produces a log
        // through Mytools.
        binding.version.text = Utils.getVersionName(this) + "(a260619001)"
        binding.version.setOnLongClickListener {
            Mytools.produceLog(this)
            // Returning false reports the long press as not consumed.
            false
        }
    }

}
