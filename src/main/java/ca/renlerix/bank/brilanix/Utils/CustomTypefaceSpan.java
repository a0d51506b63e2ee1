/*
 * A text span that puts one fixed Typeface on the paint whenever text is measured or drawn,
 * ignoring any family name.
 */
package ca.renlerix.bank.brilanix.Utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface type) {
        // The empty family name passed up has no effect, because both paint hooks below set the
        // stored typeface directly.
        super("");
        typeface = type;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        // Measuring has to use the same typeface as drawing, or the widths computed for layout
        // would not match the glyphs drawn.
        paint.setTypeface(typeface);
    }
}
