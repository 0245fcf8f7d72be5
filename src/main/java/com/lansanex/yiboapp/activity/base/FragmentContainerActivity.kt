/*
 * Generic screen that inflates a top bar plus container layout, wires the back arrow to the back
 * dispatcher, tints it for the current theme, then shows the fragment a subclass builds.
 * Subclasses supply that fragment through initFragment and may touch binding only after calling
 * super.onCreate.
 */
package com.lansanex.yiboapp.activity.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lansanex.yiboapp.databinding.ActivityFragmentContainerBinding
import com.lansanex.yiboapp.helper.ThemeHelper

abstract class FragmentContainerActivity<T : Fragment> : BaseActivityKt() {
    protected lateinit var binding: ActivityFragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topAppBar.imageLeft.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.topAppBar.imageLeft.setColorFilter(ThemeHelper.getThemeNavbarIconColorFilter())
        // Replace is used rather than add: after recreation the restored fragment is swapped for
        // the fresh one instead of two being stacked.
        val fragTransaction = supportFragmentManager.beginTransaction()
        val fragment: T = initFragment()
        fragTransaction.replace(binding.container.id, fragment)
        fragTransaction.commit()
    }

    abstract fun initFragment(): T
}
