/*
 * A themed dialog with a title, a plain-text or HTML body and two buttons, set up through
 * chainable setters that each return the dialog. onCreate inflates the binding that every setter
 * writes to, so the setters only work once the dialog has been created, for example after show().
 */
package com.lansanex.yiboapp.view.dialog.simple

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ScreenUtils
import com.lansanex.yiboapp.databinding.DialogSimpleBinding
import com.lansanex.yiboapp.extensions.isHasImgTag
import com.lansanex.yiboapp.extensions.isHtmlString
import com.lansanex.yiboapp.extensions.setOnClickListenerWithDelay
import com.lansanex.yiboapp.helper.AppHelper
import com.lansanex.yiboapp.helper.ThemeHelper.applyThemeBackgroundColor
import com.lansanex.yiboapp.helper.ThemeHelper.applyThemeTextHighlightColor

@Suppress("DEPRECATION")
class SimpleDialog(context: Context) : Dialog(context) {
    /**
     * Assigned only in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSimpleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSimpleBinding.inflate(layoutInflater)

        binding.dialogPositive.applyThemeTextHighlightColor()
        binding.dialogNegative.applyThemeTextHighlightColor()
        // The default negative action only closes the dialog; setNegativeButton installs a handler
        // that also reports BUTTON_NEGATIVE.
        binding.dialogNegative.setOnClickListenerWithDelay {
            dismiss()
        }

        setContentView(binding.root)
        // A transparent window background lets the layout's own shape show. Width is 80% of the
        // screen, so 1080 px gives 864, and height follows the content.
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes?.apply {
                width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
    // 设置标题
    fun setTitle(title: String): SimpleDialog {
        binding.dialogTitle.apply {
            applyThemeBackgroundColor()
            // An empty title hides the header bar.
            isVisible = title.isNotEmpty()
            text = title
        }
        return this // 返回当前对象以支持链式调用
    }
    // 设置信息内容
    fun setContentMessage(contentMessage: String): SimpleDialog {
        if (contentMessage.isHtmlString()) {
            window?.apply {
                attributes?.apply {
                    // Image content gets a larger, zoomable box: 90% of the width and 80% of the
                    // height, for example 972 x 1536 on a 1080 x 1920 screen.
                    if (contentMessage.isHasImgTag()) {
                        width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
                        height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
                    }
                }
            }
            // Only one body view stays visible: the text view for plain strings, the HTML view
            // otherwise.
            binding.dialogContent.isVisible = false
            binding.dialogHtmlContent.apply {
                // Image sizes are rewritten by AppHelper.processHtmlImgSize before loading, with
                // no base URL and the content treated as UTF-8 HTML.
                loadDataWithBaseURL(
                    null,
                    AppHelper.processHtmlImgSize(contentMessage),
                    "text/html",
                    "utf-8",
                    null)
                if (contentMessage.isHasImgTag()) {
                    settings.builtInZoomControls = true
                }
            }
        } else {
            binding.dialogContent.text = contentMessage
            binding.dialogHtmlContent.isVisible = false
        }
        return this
    }
    // 设置positive按钮
    @JvmOverloads
    fun setPositiveButton(
        buttonText: String = "",
        onPositiveListener: DialogInterface.OnClickListener? = null
    ): SimpleDialog {
        binding.dialogPositive.apply {
            // An empty label keeps the text the layout already has.
            if (buttonText.isNotEmpty()) {
                text = buttonText
            }
            setOnClickListenerWithDelay {
                // The listener runs before dismiss. With no listener, the click only dismisses.
                onPositiveListener?.onClick(this@SimpleDialog, DialogInterface.BUTTON_POSITIVE)
                this@SimpleDialog.dismiss()
            }
        }
        return this
    }
    // 设置negative按钮
    @JvmOverloads
    fun setNegativeButton(
        buttonText: String = "",
        onNegativeListener: DialogInterface.OnClickListener? = null
    ): SimpleDialog {
        binding.dialogNegative.apply {
            if (buttonText.isNotEmpty()) {
                text = buttonText
            }
            setOnClickListenerWithDelay {
                onNegativeListener?.onClick(this@SimpleDialog, DialogInterface.BUTTON_NEGATIVE)
                this@SimpleDialog.dismiss()
            }
        }
        return this
    }
    // 隐藏negative按钮
    fun hideNegativeButton(): SimpleDialog {
        // The divider is hidden together with the negative button.
        binding.apply {
            dialogButtonDivider.isVisible = false
            dialogNegative.isVisible = false
        }
        return this
    }
}
