/*
 * Shows one button per tutorial entry, labelled with the entry's button text, that opens the
 * entry's url through WebUtil when tapped.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvino.view.webview.WebUtil
import com.lansanex.yiboapp.databinding.ItemRechargeTutorialBtnBinding
import com.lansanex.yiboapp.recharge.TutorialUrlItem

class RechargeTutorialBtnAdapter(private val btnList: List<TutorialUrlItem>) :
    RecyclerView.Adapter<RechargeTutorialBtnViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, which runs before any bind. The click lambda
     * reads this property at tap time, so it uses the most recently assigned parent context.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeTutorialBtnViewHolder {
        context = parent.context
        val binding = ItemRechargeTutorialBtnBinding.inflate(LayoutInflater.from(context), parent, false)
        return RechargeTutorialBtnViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return btnList.size
    }

    override fun onBindViewHolder(holder: RechargeTutorialBtnViewHolder, position: Int) {
        val tutorialUrlItem = btnList[position]
        with(holder.binding.btnTutorialText) {
            text = tutorialUrlItem.button
            setOnClickListener {
                WebUtil.viewLink(context, tutorialUrlItem.url)
            }
        }

    }


}
