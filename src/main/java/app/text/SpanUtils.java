package app.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Helpers for applying spans to a {@link SpannableStringBuilder}. */
public final class SpanUtils {

  /**
   * Applies the given {@code span} to the given {@code start} and {@code end} indices ({@code
   * [start, end)}) of the {@code builder}, first removing spans of the same class that cover
   * exactly the same range with the same flags.
   *
   * @param builder The {@code SpannableStringBuilder} to which the specified {@code span} should be
   *     applied.
   * @param span The span to be added to the specified range.
   * @param start The start index of the range (inclusive).
   * @param end The end index of the range (exclusive).
   */
  public static void applySpan(
      SpannableStringBuilder builder, Object span, int start, int end) {
    // Only spans of the same class as span that overlap the range are examined.
    for (Object existingSpan :
        builder.getSpans(start, end, span.getClass())) {
      // A span is removed only on an exact match of start, end and exclusive flags; partly
      // overlapping or differently flagged spans stay under the new one.
      if (builder.getSpanStart(existingSpan) == start
          && builder.getSpanEnd(existingSpan) == end
          && builder.getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
        builder.removeSpan(existingSpan);
      }
    }
    // Exclusive flags keep the span from growing when text is inserted at either edge.
    builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }
}
