/*
 * Sets a typeface span over start to end of a Spannable. It reads four fields from the first
 * argument, resolves a typeface through the resolver and applies it as an m_2 span with
 * SPAN_EXCLUSIVE_EXCLUSIVE.
 */
package text.spans

import H0.E0_2
import K0.m_2
import N0.c_2
import N0.p_2
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.text.font.G_2
import androidx.compose.ui.text.font.Y_2
import kotlin.Unit

internal class SpanTypefaceSetter(
    private val text: Spannable,
    private val resolver: c_2
  ) : kotlin.jvm.functions.Function3 {

    override fun invoke(p1: Any?, start: Any?, end: Any?): Any? {
      val spanStyle = p1 as E0_2
        val s = start as Int
        // The untyped arguments are cast here, and wrong types throw ClassCastException.
        val e = end as Int


      val family = spanStyle.f
      // A null c falls back to G_2.g, and null d or e give 0 and 0xFFFF.
      val weight = spanStyle.c ?: G_2.g
      val style = spanStyle.d?.a ?: 0
      val synthesis = spanStyle.e?.a ?: 0xFFFF
      val resolverImpl = resolver.a

      val typefaceAny = when (
        val result = resolverImpl.e.a(
          family,
          weight,
          style,
          synthesis
        )
      ) {
        is Y_2.b_2 -> result.a as Typeface
        else -> {
          // Non-immutable results are chained onto the resolver's cache
          val cacheValue = p_2(result, resolverImpl.j)
          // Any other result is wrapped with the current resolverImpl.j and stored back as j,
          // which chains the results. The typeface then comes from the new wrapper's c.
          resolverImpl.j = cacheValue
          cacheValue.c
        }
      }

      val span = m_2(typefaceAny as Typeface)
      text.setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      return Unit
    }
  }
