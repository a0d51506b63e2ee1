/*
 * Converts packed font sizes to float pixels and sets color, size and locale spans on a Spannable
 * range with SPAN_EXCLUSIVE_EXCLUSIVE. The type from u_2.b picks the path: tag 4294967296L goes
 * through density.p0, tag 8589934592L multiplies defaultSize by u_2.c, and any other tag gives NaN
 * or no span.
 */
package text.spans

import Bk.a_2
import M0.c_2
import R0.d_2
import R0.u_2
import R0.w_2
import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.ColorKt

internal object TextSpanUtils {
  fun toPixels(fontSize: Long, defaultSize: Float, density: d_2): Float {
    // A size that matches u_2.c returns defaultSize before its type is checked.
    if (u_2.a(fontSize, u_2.c)) return defaultSize

    val type = u_2.b(fontSize)
    return when {
      w_2.a(type, 4294967296L) -> density.p0(fontSize)
      // E.g. a u_2.c value of 1.5 with defaultSize 14 gives 21.
      w_2.a(type, 8589934592L) -> u_2.c(fontSize) * defaultSize
      else -> Float.NaN
    }
  }

  fun toScaledPixels(fontSize: Long, defaultSize: Float, density: d_2): Float {
    return when {
      w_2.a(u_2.b(fontSize), 4294967296L) -> {
        // A NaN scale fails the > test, so it takes the direct path.
        val mul = density.d1()
        // Above a scale of 1.05 the size is taken relative to defaultSize
        if (!(mul > 1.05)) density.p0(fontSize)
        else {
          val originalFontSize = density.Q(defaultSize)
          // E.g. u_2.c values of 24 and 12 with defaultSize 16 give 2 × 16 = 32.
          val multiplier = u_2.c(fontSize) / u_2.c(originalFontSize)
          multiplier * defaultSize
        }
      }
      w_2.a(u_2.b(fontSize), 8589934592L) -> {
        u_2.c(fontSize) * defaultSize
      }
      else -> Float.NaN
    }
  }

  fun applyColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
    // A color of 16L returns early and adds no span.
    val uiColorInt = if (color != 16L) {
      ColorKt.toArgb_8_81llA(color)
    } else {
      return
    }
    spannable.setSpan(ForegroundColorSpan(uiColorInt), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  }

  fun applySizeSpan(spannable: Spannable, fontSize: Long, density: d_2, start: Int, end: Int) {
    when {
      w_2.a(u_2.b(fontSize), 4294967296L) -> {
        // The false argument tells AbsoluteSizeSpan that the size is in pixels, not dips.
        spannable.setSpan(AbsoluteSizeSpan(a_2.b(density.p0(fontSize)), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      w_2.a(u_2.b(fontSize), 8589934592L) -> {
        spannable.setSpan(RelativeSizeSpan(u_2.c(fontSize)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }

    }
  }

  fun applyLocaleSpan(spannable: Spannable, localeList: c_2?, start: Int, end: Int) {
    if (localeList != null) {
      val localesNative = localeList.a.map { it.a }.toTypedArray()
      spannable.setSpan(LocaleSpan(LocaleList(*localesNative)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }
}
