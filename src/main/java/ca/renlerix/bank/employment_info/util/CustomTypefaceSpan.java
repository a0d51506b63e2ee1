/*
 * Applies one given Typeface to the text paint both when drawing and when measuring, so
 * highlighted text is laid out with the font it is drawn in. The empty family name passed to super
 * is never consulted by these overrides.
 */
package ca.renlerix.bank.employment_info.util;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        tp.setTypeface(typeface);
    }
}
