/*
 * Holds the app-wide colour theme and version flag, and turns them into colours, tints and
 * backgrounds for views, backed by the SkinManager skin library. init must run first: it picks the
 * theme from the server config or the user's saved choice and loads the matching skin. Every
 * colour getter then branches on currentTheme, so the same call gives different colours under
 * colour, simple or blur themes. The theme dialog and applyAppTheme change the theme at runtime,
 * save it, and post AppThemeChangedEvent so screens can refresh.
 */
package com.lansanex.yiboapp.helper

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.google.android.material.tabs.TabLayout
import com.norvino.enums.AppVersion
import com.norvino.widget.skinlibrary.SkinLoaderListener
import com.norvino.widget.skinlibrary.loader.SkinManager
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.app.YiboApplication
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.eventbus.AppThemeChangedEvent
import com.lansanex.yiboapp.eventbus.postEvent
import com.lansanex.yiboapp.utils.DialogUtil
import com.lansanex.yiboapp.view.dialog.simple.DialogSimpleItemSelectedListener

object ThemeHelper {

    /**
     * Shared by every getter below; it stays RED until init or a successful applyAppTheme changes
     * it.
     */
    private var currentTheme: AppTheme = AppTheme.RED
    /**
     * Set to V11 only inside init, so isV11() reports false until init has run with a V11 config.
     */
    private var appVersion: AppVersion = AppVersion.V2

    /**
     * A V11 config always forces RED, ahead of any saved user choice. The skin is only reloaded
     * when the skin library's current theme differs from the chosen one, which avoids a redundant
     * load. This path neither saves the preference nor posts a change event.
     */
    @JvmStatic
    fun init(context: Context) {
        val config = UsualMethod.getConfigFromJson(context)
        val localColorTheme = YiboPreference.instance(context).themeColor
        currentTheme = when {
            config.isV11() -> {
                appVersion = AppVersion.V11
                AppTheme.RED
            }
            YiboPreference.instance(context).userIsChooseTheme() -> AppTheme.fromThemeName(localColorTheme)
            else -> AppTheme.fromServerThemeName(config.native_default_color_theme)
        }
        val currentSkinThemeName = SkinManager.getInstance().currentThemeName

        if (currentTheme != AppTheme.fromThemeName(currentSkinThemeName)) {
            // RED is the built-in default skin, so it is restored rather than loaded from a
            // package.
            if (currentTheme == AppTheme.RED) {
                SkinManager.getInstance().restoreDefaultTheme()
            } else {
                // The null listener means init does not wait for or check the result of this load.
                SkinManager.getInstance().loadSkin(currentTheme.themePackageName, null)
            }
        }
    }

    @JvmStatic
    fun isV11(): Boolean {
        return appVersion == AppVersion.V11
    }

    @JvmStatic
    fun applyAppTheme(context: Context, theme: AppTheme) {
        applyAppTheme(context, theme, null)
    }

    /**
     * For RED the skin is restored synchronously and the state is updated at once. Other themes
     * load asynchronously, and the state and onApplied only run in onSuccess. If the load fails,
     * currentTheme, the saved preference and the callback are all left untouched.
     */
    private fun applyAppTheme(context: Context, theme: AppTheme, onApplied: (() -> Unit)?) {
        fun doAfterThemeChanged(
            theme: AppTheme,
            context: Context
        ) {
            // This guard means reapplying the active theme neither saves the preference again nor
            // posts a duplicate event.
            if (currentTheme != theme) {
                currentTheme = theme
                YiboPreference.instance(context).themeColor = theme.themePackageName
                postEvent(AppThemeChangedEvent(currentTheme))

            }
        }

        when (theme) {
            AppTheme.RED -> {
                SkinManager.getInstance().restoreDefaultTheme()
                doAfterThemeChanged(theme, context)
                onApplied?.invoke()
            }
            else -> {
                SkinManager.getInstance().loadSkin(theme.themePackageName, object : SkinLoaderListener {
                    override fun onStart() {}
                    override fun onSuccess() {
                        doAfterThemeChanged(theme, context)
                        onApplied?.invoke()
                    }
                    override fun onFailed(errMsg: String) {}
                    override fun onProgress(progress: Int) {}
                })
            }
        }
    }

    /**
     * 默认主题颜色，首次初始化为红色主题，后续为用户上次选择的
     * */
    @JvmStatic
    @JvmOverloads
    fun getThemeColor(isHighLight: Boolean = false, alpha: Boolean = false): Int {
        // getAlphaThemeColor calls back into this method with alpha left false, so the delegation
        // ends after one step.
        if (alpha) return getAlphaThemeColor(isHighLight)
        return when {
            // Blur themes ignore the skin's colour_main and use plain white for highlight and
            // black otherwise.
            isBlurTheme() -> if (isHighLight) {
                Color.WHITE
            } else {
                Color.BLACK
            }
            isSimpleTheme() -> if (isHighLight) {
                Color.WHITE
            } else {
                SkinManager.getInstance().getColor(R.color.color_main)
            }
            else -> SkinManager.getInstance().getColor(R.color.color_main)
        }
    }

    /**
     * An explicit alpha fraction overrides the theme default. For example, under a colour theme,
     * 255 × 0.3 = 76.5 is truncated to an alpha of 76. Under a blur or simple theme, 255 × 0.35 =
     * 89.25 gives 89.
     */
    @JvmStatic
    @JvmOverloads
    fun getAlphaThemeColor(isHighLight: Boolean = false, alpha: Float? = null): Int {
        val alphaFraction = alpha ?: if (isBlurTheme() || isSimpleTheme()) {
            0.35f
        } else {
            0.3f
        }
        val color = getThemeColor(isHighLight)
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (255 * alphaFraction).toInt())
    }

    @JvmStatic
    fun getOnSurfaceColor(): Int {
        // Text or icons drawn on a themed surface stay white under the simple theme, where the
        // surface itself carries colour_main.
        return if (isSimpleTheme()) {
            Color.WHITE
        } else {
            getThemeColor()
        }
    }

    /**
     * Under a V11 config the attribute is resolved against the context's theme. A colour literal
     * is returned directly, and a reference is looked up by resource id. If the config is not V11,
     * or the attribute does not resolve to either form, the same id is passed to the skin
     * library's getColor.
     */
    @JvmStatic
    fun getColor(@AttrRes attrResId: Int): Int {
        // 优先使用当前Activity，没有时使用应用Context
        val context: Context = YiboApplication.getInstance()?.currentActivity ?: YiboApplication.getAppContext()

        val config = UsualMethod.getConfigFromJson(context)
        // The safe call means a null config also falls back to the skin library.
        if (config?.isV11() == true) {
            // 尝试将属性ID解析
            val typedValue = TypedValue()
            if (context.theme.resolveAttribute(attrResId, typedValue, true)) {
                if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    return typedValue.data
                } else if (typedValue.resourceId != 0) {
                    return ContextCompat.getColor(context, typedValue.resourceId)
                }
            }
        }

        return SkinManager.getInstance().getColor(attrResId)
    }

    @JvmStatic
    fun getThemeColorFilter(): PorterDuffColorFilter {
        // SRC_IN keeps each drawn pixel's alpha but replaces its colour, so icons keep their shape
        // and take the theme colour.
        return PorterDuffColorFilter(getThemeColor(false), PorterDuff.Mode.SRC_IN)
    }

    @JvmStatic
    fun getThemeColorTintList(): ColorStateList {
        return ColorStateList.valueOf(getThemeColor(false))
    }

    @JvmStatic
    @JvmOverloads
    fun <T : Any> T.tintThemeColor(isHighLight: Boolean = false): T {
        // ImageView and TextView are checked before the generic View branch because they are Views
        // too. Any other type is returned unchanged.
        if (this is Drawable) {
            if (this is LayerDrawable) {
                // For a LayerDrawable only the bottom layer, index 0, is tinted; the other layers
                // keep their own colours.
                this.getDrawable(0)?.setTint(getThemeColor(isHighLight))
            } else {
                setTint(getThemeColor(isHighLight))
            }
        } else if (this is ImageView) {
            if (drawable is LayerDrawable) {
                // This recursive call uses the default isHighLight of false, whatever value was
                // passed in.
                drawable.tintThemeColor()
            } else {
                imageTintList = ColorStateList.valueOf(getThemeColor(isHighLight))
            }
        } else if (this is TextView) {
            this.setTextColor(getThemeColor(isHighLight))
        } else if (this is View) {
            setBackgroundColor(getThemeColor(isHighLight))
        }
        return this
    }

    // Callers also pass the target as an argument (ThemeHelper.tintThemeColor(view)); these plain
    // forms forward to the extensions.
    @JvmName("tintThemeColorOf")
    fun <T : Any> tintThemeColor(target: T, isHighLight: Boolean = false): T = target.tintThemeColor(isHighLight)

    @JvmStatic
    fun getThemeNavbarIconColorFilter(): PorterDuffColorFilter {
        // Navbar icons are always white, whatever the current theme.
        return PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
    }

    fun ImageView.applyThemeNavbarIconColorFilter() {
        colorFilter = getThemeNavbarIconColorFilter()
    }

    @JvmName("applyThemeNavbarIconColorFilterOf")
    fun applyThemeNavbarIconColorFilter(view: ImageView) = view.applyThemeNavbarIconColorFilter()

    @JvmStatic
    fun getThemeTextColor(): Int {
        return SkinManager.getInstance().getColor(R.color.color_txt_normal)
    }

    fun TextView.applyThemeTextColor() {
        setTextColor(getThemeTextColor())
    }

    @JvmName("applyThemeTextColorOf")
    fun applyThemeTextColor(view: TextView) = view.applyThemeTextColor()

    @JvmStatic
    fun getThemeTextHighlightColor(): Int {
        return SkinManager.getInstance().getColor(R.color.color_txt_select)
    }

    fun TextView.applyThemeTextHighlightColor() {
        setTextColor(getThemeTextHighlightColor())
    }

    @JvmName("applyThemeTextHighlightColorOf")
    fun applyThemeTextHighlightColor(view: TextView) = view.applyThemeTextHighlightColor()

    fun View.applyThemeBackgroundColor() {
        setBackgroundColor(getThemeColor())
    }

    @JvmName("applyThemeBackgroundColorOf")
    fun applyThemeBackgroundColor(view: View) = view.applyThemeBackgroundColor()

    fun View.applyThemeBackground() {
        // Simple and blur themes use the skin's main_bg drawable; colour themes get a flat theme
        // colour.
        if (isSimpleTheme() || isBlurTheme()) {
            background = SkinManager.getInstance().getDrawable(R.drawable.main_bg)
        } else {
            setBackgroundColor(getThemeColor())
        }
    }

    @JvmName("applyThemeBackgroundOf")
    fun applyThemeBackground(view: View) = view.applyThemeBackground()

    /**
     * Custom tab views are coloured through a ColorStateList. If no ids are given, the custom view
     * is used when it is itself a TextView, otherwise its direct children (not deeper
     * descendants). If ids are given, each is looked up, and missing ones are dropped by
     * filterIsInstance.
     */
    fun TabLayout.applyTabTheme(isUnselectedHighlight: Boolean = true,
                                needApplyTextViewIdList: List<Int> = emptyList(),) {
        // isUnselectedHighlight picks the normal text colour for unselected tabs; otherwise the
        // hint colour is used.
        val unSelectedTextColor = if (isUnselectedHighlight) getThemeTextColor() else getColor(R.color.color_hint_text)
        for (i in 0 until tabCount) {
            //部分类型的tab，内部文本颜色自定义，由selector控制，这些textview不用处理
            getTabAt(i)?.customView?.let {
                if (needApplyTextViewIdList.isEmpty()) {
                    if (it is TextView) {
                        listOf(it)
                    } else if (it is ViewGroup) {
                        it.children.toList()
                    } else {
                        emptyList()
                    }
                } else {
                    needApplyTextViewIdList.map { id -> it.findViewById<View>(id) }
                }
            }.orEmpty()
                .filterIsInstance<TextView>()
                .forEach { textView ->
                    textView.setTextColor(ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                        intArrayOf(getOnSurfaceColor(), unSelectedTextColor)
                    ))
                }
        }
        // This covers tabs without a custom view, whose text is managed by TabLayout itself.
        setTabTextColors(unSelectedTextColor, getThemeTextHighlightColor())
        setSelectedTabIndicatorColor(getThemeColor())

        // 某些xml中单独刷一下指示器的颜色
        (tabSelectedIndicator as? LayerDrawable)?.apply {
            // When the indicator is a LayerDrawable, its top layer is forced to white after the
            // indicator colour is set.
            getDrawable(numberOfLayers - 1).setTint(Color.WHITE)
        }
    }

    /**
     * This overload does not forward a TextView id list, so it always uses the empty-list branch.
     */
    fun applyTabTheme(tab: TabLayout, isUnselectedHighlight: Boolean = true) = tab.applyTabTheme(isUnselectedHighlight)

    @JvmStatic
    fun isColorTheme(): Boolean {
        // RED, BLUE and GREEN count as colour themes; every other AppTheme is simple or blur or
        // neither.
        return currentTheme in listOf(AppTheme.RED, AppTheme.BLUE, AppTheme.GREEN)
    }

    @JvmStatic
    fun isSimpleTheme(): Boolean {
        return currentTheme == AppTheme.SIMPLE_BLUE
    }

    @JvmStatic
    fun isBlurTheme(): Boolean {
        return currentTheme in listOf(AppTheme.BLUR_ORANGE, AppTheme.BLUR_BLUE, AppTheme.BLUR_PURPLE, AppTheme.BLUR_REAL)
    }

    @JvmStatic
    @JvmOverloads
    fun showThemeChooseDialog(context: Context, onThemeChangedListener: ((Boolean) -> Unit)? = null) {
        // The server setting is a comma-separated list of AppTheme sort values to hide. For
        // example, "2, 5,x,5" gives [2, 5], because blanks and non-digits are dropped and
        // duplicates removed.
        val disableConfig = UsualMethod.getConfigFromJson(context).disable_native_color_theme
        val disableThemeList = if (disableConfig.isEmpty()) {
            emptyList<Int>()
        } else {
            disableConfig.split(",")
                .filter { it.isNotBlank() && TextUtils.isDigitsOnly(it.trim()) }
                .map { it.trim().toInt() }
                .distinct()
        }
        val finalThemeList = AppTheme.entries.filter { it.sort !in disableThemeList }
        // 隐藏的主题不用管当前选择的是哪个，直接默认为第一个也没问题
        val selectedIndex = finalThemeList.indexOf(currentTheme)
        DialogUtil.showSimpleRadioListDialog(
            context,
            "主题切换", selectedIndex,
            finalThemeList.map { it.themeName }.toMutableList(),
            object : DialogSimpleItemSelectedListener {
                override fun onSimpleItemSelected(dialog: Dialog, position: Int, item: String) {
                    val targetTheme = finalThemeList[position]
                    if (currentTheme != targetTheme) {
                        // A recreate is only needed when switching into or out of SIMPLE_BLUE.
                        val needRecreate = currentTheme == AppTheme.SIMPLE_BLUE || targetTheme == AppTheme.SIMPLE_BLUE
                        // 用户选择了主题后，重启app后就被认为是不启用系统主题，以应用此选项
                        YiboPreference.instance(context).saveUserChooseTheme(true)
                        // The listener runs after the skin is applied, and only when needRecreate
                        // is true. It is told whether the new theme is the simple one. The
                        // user-choice flag above is saved before this call, even if the skin load
                        // later fails.
                        applyAppTheme(context, targetTheme) {
                            if (needRecreate) {
                                onThemeChangedListener?.invoke(targetTheme == AppTheme.SIMPLE_BLUE)
                            }
                        }
                    }
                    // The dialog closes whether or not the theme changed.
                    dialog.dismiss()
                }
            }
        ).show()
    }

    /**
     * Both drawables are mutated so that drawing them here does not alter copies shared with other
     * views. If either resource is missing, the view is left as it is.
     */
    fun ImageView.applyV11Gradient(@DrawableRes drawableId: Int) {
        val ctx = context
        val vectorDrawable = ContextCompat.getDrawable(ctx, drawableId)?.mutate() ?: return
        val gradientDrawable = ContextCompat.getDrawable(ctx, R.drawable.v11_bg_gradient)?.mutate() ?: return

        // Posting defers the work until after layout, so width and height are measured; a view
        // still at zero size is skipped.
        post {
            val w = width
            val h = height
            if (w <= 0 || h <= 0) {
                return@post
            }

            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)

            vectorDrawable.setBounds(0, 0, w, h)
            vectorDrawable.draw(canvas)

            // 应用蒙版效果 (保留矢量图形区域)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            val sc = canvas.saveLayer(0f, 0f, w.toFloat(), h.toFloat(), null)
            vectorDrawable.draw(canvas)

            // The second layer is composited with SRC_ATOP, so the gradient drawn into it shows
            // only where the vector already has pixels, which keeps the vector's shape.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
            canvas.saveLayer(0f, 0f, w.toFloat(), h.toFloat(), paint)

            // 渐变背景
            gradientDrawable.setBounds(0, 0, w, h)
            gradientDrawable.draw(canvas)

            // Restoring to the first save point composites both layers back onto the bitmap in
            // order.
            canvas.restoreToCount(sc)

            // 应用位图到视图
            setImageBitmap(bitmap)
            background = null
            // The tint and background are cleared so the gradient bitmap shows unaltered.
            imageTintList = null // 确保不会有额外的色调
        }
    }
}
