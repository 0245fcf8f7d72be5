/*
 * A cancelable list dialog with a themed title, a RecyclerView whose adapter comes from
 * getCustomAdapter, and an optional divider decoration. onCreate builds everything and calls
 * getCustomAdapter once, so subclasses change the rows only by overriding it. Taps go to the
 * DialogSimpleItemSelectedListener along with the dialog itself. Nothing here dismisses the
 * dialog, so the listener must close it if it should close.
 */
package com.lansanex.yiboapp.view.dialog.simple

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.lansanex.yiboapp.custom.SimpleItemDecoration
import com.lansanex.yiboapp.databinding.DialogSimpleListBinding
import com.lansanex.yiboapp.helper.ThemeHelper.applyThemeBackgroundColor

@Suppress("WeakerAccess")
open class SimpleListDialog(
    context: Context,
    private val title: String,
    private val itemList: List<String>,
    private val isShowDivider: Boolean,
    private val dialogSimpleItemSelectedListener: DialogSimpleItemSelectedListener
) : Dialog(context) {
    protected lateinit var binding: DialogSimpleListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSimpleListBinding.inflate(layoutInflater)
        binding.dialogSimpleListTitle.apply {
            isVisible = title.isNotEmpty()
            text = title
            applyThemeBackgroundColor()
        }

        binding.dialogSimpleListRecyclerView.apply {
            adapter = getCustomAdapter()
            if (isShowDivider) {
                addItemDecoration(
                    SimpleItemDecoration()
                )
            }
        }

        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes?.apply {
                width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Both the back key and a touch outside the window close the dialog.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
    @Suppress("MemberVisibilityCanBePrivate", "WeakerAccess")
    open fun getCustomAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>{
        // The lambda adds this dialog as the first argument so the listener can dismiss or inspect
        // it.
        return SimpleListAdapter(itemList) { int, string ->
            dialogSimpleItemSelectedListener.onSimpleItemSelected(this@SimpleListDialog, int, string)
        }
    }
}
