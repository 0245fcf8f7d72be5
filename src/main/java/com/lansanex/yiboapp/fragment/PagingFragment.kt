/*
 * Base fragment that inflates one shared paging layout and lets subclasses show an empty-list hint
 * and a login button that follow the stored login flag. The flag is captured in onCreate and
 * compared on every activateEmptyHintNeedLogin call, so the caller's PagingDataAdapter is
 * refreshed after a login or logout. That method needs onCreateView to have run first.
 */
package com.lansanex.yiboapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.FragmentPagingBinding
import com.lansanex.yiboapp.extensions.startLoginActivity
import com.lansanex.yiboapp.helper.ThemeHelper

abstract class PagingFragment : Fragment() {

    lateinit var binding: FragmentPagingBinding
        protected set
    /**
     * Login flag as of the last check, seeded in onCreate from the stored preference.
     */
    protected var isBeforeLoginState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isBeforeLoginState = YiboPreference.instance(requireContext()).isLogin
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPagingBinding.inflate(inflater, container, false)
        return binding.root
    }


    fun <T : PagingDataAdapter<*, VH>, VH : RecyclerView.ViewHolder?> activateEmptyHintNeedLogin(
        pagingAdapter: T,
    ) {
        // Before onCreateView sets binding this returns at once, leaving the hint, the button and
        // the stored flag untouched.
        if (!this::binding.isInitialized) return

        binding.emptyHint.text = if (YiboPreference.instance(requireContext()).isLogin) {
            "暂无数据"
        } else "暂无数据，"
        binding.loginBtn.also {
            it.visibility = if (!YiboPreference.instance(requireContext()).isLogin)
                View.VISIBLE else View.GONE

            ThemeHelper.tintThemeColor(it)

            it.setOnClickListener {
                requireContext().startLoginActivity(false)
            }
        }

        // Reload the list when the login state changed since the last check
        if (isBeforeLoginState != YiboPreference.instance(requireContext()).isLogin) {
            pagingAdapter.refresh()
        }
        // Storing the current flag means a later call refreshes again only after another change.
        isBeforeLoginState = YiboPreference.instance(requireContext()).isLogin
    }

}
