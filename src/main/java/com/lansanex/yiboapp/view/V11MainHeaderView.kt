/*
 * Builds the lobby header: at creation it wires click handlers and asks LobbyShortcutHelper for
 * banner, notice and shortcut data, filling each view from its callback. updateLoginState switches
 * between the logged-out and logged-in groups, fetches member info in the view's lifecycle scope
 * and refreshes the shortcut list. The fetched account and balance are kept in fields shared with
 * the eye toggle, so masking and unmasking reuse the last fetched values without another request.
 * getFunPlayContainer hands the host a container to fill.
 */
package com.lansanex.yiboapp.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewTreeLifecycleOwner

import com.bumptech.glide.Glide
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.V11MainHeaderShortcutAdapter
import com.lansanex.yiboapp.databinding.V11ViewMainHeaderBinding
import com.lansanex.yiboapp.extensions.toMoneyFormat
import com.lansanex.yiboapp.network.requestApi
import com.lansanex.yiboapp.ui.login.LoginActivity
import com.lansanex.yiboapp.ui.login.RegisterActivity
import com.lansanex.yiboapp.ui.vipcenter.sitenotice.SiteNoticeActivity
import com.lansanex.yiboapp.utils.LobbyShortcutHelper

import kotlinx.coroutines.launch

class V11MainHeaderView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null,defStyleAttr: Int = 0,defStyleRes: Int = 0) : LinearLayout(context, attrs,defStyleAttr,defStyleRes) {
    /**
     * Inflates the header layout straight into this LinearLayout and binds to the attached views.
     */
    private var binding : V11ViewMainHeaderBinding = V11ViewMainHeaderBinding.bind(inflate(context, R.layout.v11_view_main_header, this))
    /**
     * Starts true, so the first tap on the eye masks the member info.
     */
    private var isShowMemberInfo : Boolean = true
    private var balance : String = ""
    private var account : String = ""
    private val lobbyShortcutHelper = LobbyShortcutHelper(context)
    init {
        binding.noticeLayout.setOnClickListener {
            val targetIntent = Intent(context, SiteNoticeActivity::class.java)
            context.startActivity(targetIntent)
        }

        lobbyShortcutHelper
            .fetchBannerData{
                lobbyShortcutHelper.updateBannerUI(binding.bannerView, it)
            }

        lobbyShortcutHelper.
        fetchNoticeData{
            lobbyShortcutHelper.updateNoticeUI(binding.noticeLayout, binding.noticeTip ,it)
        }

        binding.loginIcon.setOnClickListener {
            LoginActivity.createIntent(context)
        }

        binding.registerIcon.setOnClickListener {
            RegisterActivity.createIntent(context)
        }

        // Toggles between showing and masking the member's account and balance
        binding.eye.setOnClickListener {
            if(isShowMemberInfo){
                binding.eye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.v11_ic_eye_close))
                // Keeps only the first and last characters, e.g. account alice becomes a*****e; an
                // empty account shows just *****.
                binding.account.text = "${account.take(1) + "*****" + account.takeLast(1)}"
                binding.balance.text = "¥ *****"
                isShowMemberInfo = false
            }else{
                binding.eye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.v11_ic_eye))
                binding.account.text = "${account}"
                binding.balance.text = "¥ ${balance.toMoneyFormat(2)}"
                isShowMemberInfo = true
            }
        }

        binding.refresh.setOnClickListener {
            updateLoginState(true)
        }

        fetchShortcutData()
    }

    @SuppressLint("SetTextI18n")
    fun updateLoginState(isLogin: Boolean) {
        binding.loginYetGroup.isVisible = !isLogin
        binding.loginedGroup.isVisible = isLogin

        // Null when the view has no lifecycle owner in its tree, for example before it is
        // attached; the member fetch is then skipped, but the group visibility and shortcut
        // refresh still run.
        val lifecycleOwner = ViewTreeLifecycleOwner.get(this)
        lifecycleOwner?.lifecycleScope?.launch {
            requestApi { fetchMemberInfo() }.ifSuccess { content ->
                account = content.content.account
                balance = content.content.balance
                Glide.with(binding.levelIcon)
                    .load(content.content.level_icon).into(binding.levelIcon)
                // While masked, only the fields are updated, so the next unmask shows the fresh
                // values.
                if (isShowMemberInfo){
                    binding.account.text = "${account}"
                    binding.balance.text = "¥ ${balance.toMoneyFormat(2)}"
                }
            }
        }

        // The adapter exists only after the callback in fetchShortcutData has run; before that the
        // as? cast yields null and both calls are skipped.
        val adapter = binding.shortcutRecycleView.adapter as? V11MainHeaderShortcutAdapter
        adapter?.updateFilter()
        adapter?.notifyDataSetChanged()

    }

    fun getFunPlayContainer() : FrameLayout{
        return binding.funPlayContainer
    }

    private fun fetchShortcutData(){
        lobbyShortcutHelper.fetchShortcutData{
            // Replaces any earlier adapter each time the helper delivers shortcut data.
            binding.shortcutRecycleView.adapter = V11MainHeaderShortcutAdapter(it, lobbyShortcutHelper)
        }
    }
}
