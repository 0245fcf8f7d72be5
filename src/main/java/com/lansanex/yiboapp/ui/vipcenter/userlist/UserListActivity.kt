/*
 * Lists the agent's subordinate users and lets the agent turn one into an agent. content() returns
 * a bare RecyclerView at once and fills its adapter when /native/user_list.do answers. The
 * response, a JSON array, is read twice: once into display rows and once kept as users, so a
 * tapped row index can be mapped back to a username. Tapping opens a dialog, and its confirm
 * button posts that username to /native/member_to_proxy.do.
 */
package com.lansanex.yiboapp.ui.vipcenter.userlist

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParser
import com.lansanex.yiboapp.databinding.ActivityMemberToProxyBinding
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.ui.TextRowsAdapter
import com.lansanex.yiboapp.ui.TitleActivity

/** The agent's subordinate users, a line each; a member's line offers to make it an agent. */
class UserListActivity : TitleActivity() {
    override fun screenTitle() = "下级用户"

    override fun content(): View {
        val adapter = TextRowsAdapter()
        HttpUtil.get(this, "/native/user_list.do", null, true) { result ->
            if (!result.isSuccess) return@get ToastUtils.showShort(result.getMsg("查询出错"))
            val users = JsonParser.parseString(result.content).asJsonArray
            // Rows and users come from the same response text; the click handler relies on row N
            // matching array element N.
            adapter.rows = TextRowsAdapter.rowsOf(result.content)
            // The click handler is set only after a successful load, so an empty list from a
            // failed call has nothing to tap.
            adapter.onRowClick = { showMemberToProxy(users[it].asJsonObject.get("username").asString) }
        }
        return RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@UserListActivity)
            this.adapter = adapter
        }
    }

    private fun showMemberToProxy(account: String) {
        val binding = ActivityMemberToProxyBinding.inflate(layoutInflater)
        binding.tvUserAccount.text = account
        // show() returns the dialog, which is kept so the success callback can close it.
        val dialog = AlertDialog.Builder(this).setView(binding.root).show()
        binding.btnConfirm.setOnClickListener {
            // Every tap sends a new request; the dialog stays open on failure so the user can try
            // again.
            HttpUtil.postForm(this, "/native/member_to_proxy.do", ApiParams().apply { put("username", account) }, true) { result ->
                ToastUtils.showShort(result.getMsg(if (result.isSuccess) "已转为代理" else "转代理失败"))
                if (result.isSuccess) dialog.dismiss()
            }
        }
    }
}
