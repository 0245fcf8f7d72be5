/*
 * Shows the team report screen. content() builds a list with pull-to-refresh, then calls load once
 * at start and again on each refresh. load fetches /native/team_report.do, fills the list from the
 * response's "rows" and the total label from "allProfitLoss", or puts the server's message in the
 * middle tip when the call fails. The binding and adapter are passed as arguments rather than kept
 * as fields, so every refresh writes into the same views and the same adapter.
 */
package com.lansanex.yiboapp.ui.vipcenter.teamreport

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonParser
import com.lansanex.yiboapp.databinding.ActivityTeamReportFormsSearchReasultBinding
import com.lansanex.yiboapp.network.HttpUtil
import com.lansanex.yiboapp.ui.TextRowsAdapter
import com.lansanex.yiboapp.ui.TitleActivity

/** The team report: a line per member of the team and the team's total profit and loss. */
class TeamReportFormsSearchResultActivity : TitleActivity() {
    override fun screenTitle() = "团队报表"

    override fun content(): View {
        val binding = ActivityTeamReportFormsSearchReasultBinding.inflate(layoutInflater)
        val adapter = TextRowsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { load(binding, adapter) }
        load(binding, adapter)
        return binding.root
    }

    private fun load(binding: ActivityTeamReportFormsSearchReasultBinding, adapter: TextRowsAdapter) {
        HttpUtil.get(this, "/native/team_report.do", null, true) { result ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (!result.isSuccess) {
                binding.txtTipsMid.text = result.getMsg("查询出错")
                return@get
            }
            val content = JsonParser.parseString(result.content).asJsonObject
            // The "rows" element is turned back into JSON text for rowsOf; when the key is absent,
            // the safe call passes null instead.
            adapter.rows = TextRowsAdapter.rowsOf(content.get("rows")?.toString())
            // A missing total becomes an empty label rather than leaving the text from the
            // previous load.
            binding.txtAllProfitLoss.text = content.get("allProfitLoss")?.asString.orEmpty()
        }
    }
}
