/*
 * Keeps a filtered copy of the given shortcuts, computed at construction and again on each
 * updateFilter call. Each shortcut is bound as a view built by the helper inside a reusable
 * FrameLayout. The helper is told which item is last, and it receives the tapped shortcut back for
 * navigation. After updateFilter, the count and positions change only once the caller notifies the
 * adapter.
 */
package com.lansanex.yiboapp.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.app.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.LobbyShortcutBean
import com.lansanex.yiboapp.utils.LobbyShortcutHelper

/**
 * The V11 header's shortcut row: the shortcuts the login state lets show (logged out, only those
 * marked unLoginShow), each built and navigated by the lobby's shortcut helper.
 */
class V11MainHeaderShortcutAdapter(
    private val shortcuts: List<LobbyShortcutBean>,
    private val helper: LobbyShortcutHelper,
) : RecyclerView.Adapter<V11MainHeaderShortcutAdapter.Holder>() {
    private var shown: List<LobbyShortcutBean> = emptyList()

    init {
        updateFilter()
    }

    /** Re-reads the login state; the caller notifies the change. */
    fun updateFilter() {
        val isLogin = YiboPreference.instance(YiboApplication.getAppContext()).isLogin
        // Example: logged out, with three shortcuts of which one has unLoginShow, shown holds just
        // that one; logged in, it holds all three in their original order.
        shown = shortcuts.filter { isLogin || it.unLoginShow }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(FrameLayout(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Clears the view left by a previous bind, since the same container is reused for other
        // positions.
        holder.container.removeAllViews()
        // The last-item flag compares against the filtered list, so it marks the last shortcut
        // actually shown.
        holder.container.addView(helper.createShortcutView(shown[position], position == shown.lastIndex) {
            helper.navigate(it)
        })
    }

    override fun getItemCount() = shown.size

    class Holder(val container: FrameLayout) : RecyclerView.ViewHolder(container)
}
