/*
 * Binds one lottery ball item view from a LotteryBallInfo. It first resets visibility, text and
 * shadow, sizes the image from a dimension resource scaled by ballSizeScale, then branches on
 * specialBallType. Sign types show only a sign character. Labelled types tint a shared background
 * by their label. All other types take a drawable from the lottery's ball style, or a theme-tinted
 * one when isSum is set, then adjust padding, font and zodiac text per style.
 */
@file:JvmName("LotteryBallAdapterKt")

package com.lansanex.yiboapp.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemLotteryBallBinding
import com.lansanex.yiboapp.enums.LotteryBallStyle
import com.lansanex.yiboapp.extensions.getDp
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.helper.ThemeHelper
import com.lansanex.yiboapp.utils.Mytools
import com.lansanex.yiboapp.utils.OutlineSpan

fun ItemLotteryBallBinding.bindLotteryBallView(
    ballInfo: LotteryBallInfo,
    ballSizeScale: Float = 1f,
    isSum: Boolean = false
) {

    val context = root.context
    val ballStyle = ballInfo.lotteryType.ballStyle
    // These resets run first on every bind so that a recycled view last used as a sign or
    // hidden-text ball starts from the default state; the branches below then hide what they don't
    // need.
    zodiacText.isVisible = ballStyle == LotteryBallStyle.LHC_BALL
    ballImg.isVisible = true
    ballSign.isVisible = false
    ballText.isVisible = true
    ballText.apply {
        text = ballInfo.ballNumber
        // PK balls get a shadow with zero radius, and all other styles a 2f radius; the offset of
        // 2,2 and the black color are the same for all.
        paint.setShadowLayer(
            /* radius = */ if (ballStyle == LotteryBallStyle.PK_BALL) 0f else 2f,
            /* dx = */ 2f,
            /* dy = */ 2f,
            /* shadowColor = */ Color.BLACK,
        )
    }
    // For example, a 100 px dimension with scale 0.8 gives a width of 80; toInt truncates any
    // fraction.
    val defaultBallSize = (context.resources.getDimension(R.dimen.item_lottery_ball_default_size) * ballSizeScale).toInt()
    ballImg.layoutParams?.width = defaultBallSize
    // Fill-width only applies at the default scale; -1 is MATCH_PARENT, so it overrides the width
    // just set, stretches both image and root, and gives root 1dp padding.
    if (ballInfo.lotteryType.isNeedFillWidth() && ballSizeScale == 1f) {
        ballImg.layoutParams?.width = -1
        root.apply {
            layoutParams?.width = -1
            getDp(1).let {
                setPadding(it, it, it, it)
            }
        }
    }
    val padding = getDp(3)
    // The LHC image size is the scaled root size minus padding on both sides; for example, a root
    // size of 120 at scale 1 with getDp(3) = 9 gives 102.
    val imgSize = (ballInfo.lhcBallRootSize * ballSizeScale - padding*2).toInt()

    when (ballInfo.specialBallType) {
        // EQUAL and PLUS hide the ball and show only the first entry of their ballList in
        // ballSign, sized to imgSize for LHC lotteries and to defaultBallSize otherwise.
        SpecialBallType.EQUAL, SpecialBallType.PLUS -> {
            listOf(ballImg, zodiacText, ballText).forEach {
                it.isVisible = false
            }
            root.setPadding(0, padding, 0, padding)
            ballSign.run {
                text = ballInfo.specialBallType.ballList.first()
                isVisible = true
                layoutParams?.height = if (ballInfo.lotteryType.isLhc()) imgSize else defaultBallSize
            }
        }

        SpecialBallType.BIG_SMALL, SpecialBallType.SINGLE_DOUBLE, SpecialBallType.K3_SUM -> {
            (getDp(if (ballSizeScale <= 0.9) 2 else 5)).let {
                ballText.setPadding(it, it, it, it)
            }
            // The first layer of the shared background is tinted by the ball's label; any other
            // text, such as a K3 sum number, falls back to the theme color, and a drawable that is
            // not a LayerDrawable gets no tint.
            ballImg.setImageDrawable(LotteryBallStyle.getLotteryBallBackground(context)
                .apply {
                    ((this as? LayerDrawable)?.getDrawable(0))?.setTint(
                        when (ballInfo.ballNumber) {
                            "大" -> Color.parseColor("#FF7600")
                            "小" -> Color.parseColor("#FF00A3")
                            "单" -> Color.parseColor("#00E8AD")
                            "双" -> Color.parseColor("#BB15FF")
                            "豹" -> Color.parseColor("#8A8A8A")
                            else -> ThemeHelper.getThemeColor()
                        }
                    )
                })

        }

        else -> {
            ballImg.setImageDrawable(
                when {
                    // isSum overrides the style background with the theme-tinted ball image, using
                    // a fixed color under the blur theme and otherwise the theme color at 0.7
                    // alpha; an empty ColorDrawable is used if the resource fails to load.
                    isSum -> {
                        ((ContextCompat.getDrawable(
                            context,
                            R.drawable.img_lottery_ball
                        ))
                            ?.apply {
                                (this as? LayerDrawable)?.getDrawable(0)
                                    ?.setTint(if (ThemeHelper.isBlurTheme()) "#5F66AA".toColorInt() else ThemeHelper.getAlphaThemeColor(alpha = 0.7f))
                            })
                            ?: ColorDrawable()
                    }

                    else -> ballStyle.getBallBackgroundDrawable(
                        context,
                        ballInfo.ballNumber,
                        ballInfo.isOfficial
                    )
                }
            )
            // After the background is chosen, each style adjusts padding and text on top of the
            // generic setup.
            when (ballStyle) {
                LotteryBallStyle.LOTTERY_BALL -> {
                    if (ballSizeScale <= 0.9) {
                        (getDp(2)).let { root.setPadding(it, it, it, it) }
                        // Single-character numbers on small balls get 1dp of bottom padding.
                        if (ballInfo.ballNumber.length == 1) {
                            ballText.setPadding(0, 0, 0, getDp(1))
                        }
                    }
                }

                LotteryBallStyle.PK_BALL -> {
                    (getDp(1.5f)).let { root.setPadding(it, it, it, it) }
                    ballText.apply {
                        setTypeface(null, Typeface.BOLD)
                        // This replaces the plain text set at the top: PK numbers are bold and
                        // outlined with a 1.5dp OutlineSpan across the whole string.
                        text = SpannableString(ballInfo.ballNumber).apply {
                            setSpan(OutlineSpan(
                                width = getDp(1.5f),
                            ), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        getDp(1).let { setPadding(it, it, it, it) }
                    }
                }

                LotteryBallStyle.LHC_BALL -> {
                    // When the use_lhc_optimise_icons config flag is off, the number loses its
                    // shadow blur and becomes bold black text with uneven padding.
                    if (!UsualMethod.getConfigFromJson(context).use_lhc_optimise_icons.isOn()) {
                        ballText.apply {
                            paint.setShadowLayer(0f, 2f, 2f, Color.BLACK)
                            setTypeface(null, Typeface.BOLD)
                            setPadding(getDp(3), getDp(2), getDp(5), getDp(5))
                            setTextColor(Color.BLACK)
                        }
                    }
                    root.apply {
                        // The root takes the unscaled lhcBallRootSize, while the image uses the
                        // scaled imgSize computed above.
                        layoutParams?.width = ballInfo.lhcBallRootSize
                        setPadding(padding,padding,padding,padding)
                    }
                    ballImg.layoutParams?.width = imgSize
                    zodiacText.isVisible = ballInfo.isShowZodiac
                    if (ballInfo.isShowZodiac) {
                        // A non-empty zodiac from ballInfo is used as given; otherwise Mytools
                        // derives one from the ball number and date.
                        zodiacText.text = ballInfo.zodiac.takeIf { it.isNotEmpty() } ?: Mytools.getShenxiaoFromNumberAndDate(
                            context,
                            ballInfo.ballNumber,
                            ballInfo.date
                        )
                    }
                }

                LotteryBallStyle.HAPPY_BALL,
                LotteryBallStyle.K3_BALL -> {
                    // Happy and K3 styles hide the number text, leaving only the background
                    // drawable.
                    ballText.isVisible = false
                }

                // PC egg balls keep the generic setup unchanged.
                LotteryBallStyle.PC_EGG_BALL -> {}
            }
        }
    }
}
