/*
 * Chooses the background drawable for a drawn lottery number according to the ball style.
 * getBallBackgroundDrawable is the single entry point: it rejects non-digit input, dispatches on
 * the enum constant to a per-style builder, and turns any exception into an empty ColorDrawable
 * with a log entry. The K3, happy and PK builders index resource lists by number minus one. The
 * LHC and PC egg builders instead pick a red, blue or green ball from fixed number sets. The
 * companion builder tints the first layer of the plain lottery ball with the theme colour.
 */
package com.lansanex.yiboapp.enums

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.extensions.getTAG
import com.lansanex.yiboapp.extensions.isOn
import com.lansanex.yiboapp.helper.ThemeHelper

enum class LotteryBallStyle {
    LOTTERY_BALL,
    K3_BALL,
    LHC_BALL,
    PK_BALL,
    PC_EGG_BALL,
    HAPPY_BALL,
    ;

    fun getBallBackgroundDrawable(context: Context, ballNumber: String, isOfficial: Boolean = false): Drawable {
        return try {
            // Only all-digit strings reach the builders; anything else gets an empty
            // ColorDrawable. LOTTERY_BALL ignores the number entirely.
            if (TextUtils.isDigitsOnly(ballNumber)) {
                when (this) {
                    LOTTERY_BALL -> getLotteryBallBackground(context)
                    K3_BALL -> getK3BallBackground(context, ballNumber)
                    LHC_BALL -> getLhcBallBackground(context, ballNumber)
                    PK_BALL -> getPkBallBackground(context, ballNumber)
                    PC_EGG_BALL -> getPcEggBallBackground(context, ballNumber, isOfficial)
                    HAPPY_BALL -> getHappyBallBackground(context, ballNumber)
                }
            } else {
                ColorDrawable()
            }
        } catch (e: Exception) {
            Log.e(this.getTAG(),"getBallBackgroundDrawable By $name: $e")
            ColorDrawable()
        }
    }

    private fun getK3BallBackground(context: Context, openNumber: String): Drawable {
        val resIds = listOf(
            R.drawable.img_k3_ball_1,
            R.drawable.img_k3_ball_2,
            R.drawable.img_k3_ball_3,
            R.drawable.img_k3_ball_4,
            R.drawable.img_k3_ball_5,
            R.drawable.img_k3_ball_6
        )
        // Numbers 1 to 6 map to positions 0 to 5, e.g. "4" picks img_k3_ball_4.
        val resId = resIds[openNumber.toInt() - 1]
        return ContextCompat.getDrawable(context, resId) ?: ColorDrawable()
    }

    private fun getLhcBallBackground(context: Context, openNumber: String): Drawable {
        val redNumbers = listOf(1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46)
        val blueNumbers = listOf(3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48)
        val greenNumbers = listOf(5, 6, 11, 16, 17, 21, 22, 27, 28, 32, 33, 38, 39, 43, 44, 49)

        // A config switch chooses between two icon sets for the same three colours.
        val shouldUseNewIcons = isOn(UsualMethod.getConfigFromJson(context).use_lhc_optimise_icons)

        // Numbers outside all three sets, such as 0 or 50, fall back to the red icon.
        val resId = when (openNumber.toInt()) {
            in redNumbers -> if (shouldUseNewIcons) R.drawable.img_lottery_ball_red else R.drawable.img_lhc_ball_red
            in blueNumbers -> if (shouldUseNewIcons) R.drawable.img_lottery_ball_blue else R.drawable.img_lhc_ball_blue
            in greenNumbers -> if (shouldUseNewIcons) R.drawable.img_lottery_ball_green else R.drawable.img_lhc_ball_green
            else -> if (shouldUseNewIcons) R.drawable.img_lottery_ball_red else R.drawable.img_lhc_ball_red
        }

        return ContextCompat.getDrawable(context, resId) ?: ColorDrawable()
    }

    private fun getPkBallBackground(context: Context, openNumber: String): Drawable {
        val colorRes = listOf(
            R.color.color_pk_ball_1,
            R.color.color_pk_ball_2,
            R.color.color_pk_ball_3,
            R.color.color_pk_ball_4,
            R.color.color_pk_ball_5,
            R.color.color_pk_ball_6,
            R.color.color_pk_ball_7,
            R.color.color_pk_ball_8,
            R.color.color_pk_ball_9,
            R.color.color_pk_ball_10
        )

        val number = openNumber.toInt()
        // Numbers above 10 wrap to their last digit, e.g. 13 becomes 3 and selects
        // color_pk_ball_3.
        val index = if (number > 10) number % 10 else number
        // One shared ball image is tinted per number. If the image cannot be loaded, apply is
        // skipped and the result is an empty ColorDrawable.
        val drawable = ContextCompat.getDrawable(context, R.drawable.img_pk_ball)?.apply {
            setTint(ContextCompat.getColor(context, colorRes[index - 1]))
        }

        return drawable ?: ColorDrawable()
    }

    private fun getPcEggBallBackground(context: Context, openNumber: String, isOfficial: Boolean): Drawable {
        val redNumbers = listOf(3, 6, 9, 12, 15, 18, 21, 24)
        val blueNumbers = listOf(2, 5, 8, 11, 17, 20, 23, 26)
        val greenNumbers = listOf(1, 4, 7, 10, 16, 19, 22, 25)

        // Official PC egg balls ignore the number and use the themed plain ball. Otherwise 0, 13,
        // 14, 27 and anything above 27 match no set and get the gray ball.
        return if (isOfficial) {
            getLotteryBallBackground(context)
        } else {
            val resId = when (openNumber.toInt()) {
                in redNumbers -> R.drawable.img_lottery_ball_red
                in blueNumbers -> R.drawable.img_lottery_ball_blue
                in greenNumbers -> R.drawable.img_lottery_ball_green
                else -> R.drawable.img_lottery_ball_gray
            }
            ContextCompat.getDrawable(context, resId) ?: ColorDrawable()
        }
    }

    private fun getHappyBallBackground(context: Context, openNumber: String): Drawable {
        val resIds = listOf(
            R.drawable.xync_01,
            R.drawable.xync_02,
            R.drawable.xync_03,
            R.drawable.xync_04,
            R.drawable.xync_05,
            R.drawable.xync_06,
            R.drawable.xync_07,
            R.drawable.xync_08,
            R.drawable.xync_09,
            R.drawable.xync_10,
            R.drawable.xync_11,
            R.drawable.xync_12,
            R.drawable.xync_13,
            R.drawable.xync_14,
            R.drawable.xync_15,
            R.drawable.xync_16,
            R.drawable.xync_17,
            R.drawable.xync_18,
            R.drawable.xync_19,
            R.drawable.xync_20
        )
        // Numbers 1 to 20 select xync_01 to xync_20 by position.
        val resId = resIds[openNumber.toInt() - 1]
        return ContextCompat.getDrawable(context, resId) ?: ColorDrawable()
    }

    companion object {
        fun getLotteryBallBackground(context: Context): Drawable {
            val drawable = ContextCompat.getDrawable(context, R.drawable.img_lottery_ball)
            return if (drawable != null) {
                // If the resource is not a LayerDrawable, the as? cast yields null and the
                // drawable is returned untinted. Tinting changes the loaded object itself, so
                // returning drawable returns the tinted layers.
                val layerDrawable = drawable as? LayerDrawable
                // 给第一层着主题色，返回整个图层
                layerDrawable?.getDrawable(0)?.let { ThemeHelper.tintThemeColor(it) }
                drawable
            } else {
                ColorDrawable()
            }
        }
    }
}
