/*
 * A Canvas whose text-drawing overrides do nothing. When a view draws onto it, shapes, paths and
 * bitmaps still reach the base Canvas, while the text these overloads receive is dropped. The
 * overrides cover drawText for String, ranged String, CharSequence and char arrays, the three
 * drawTextRun variants and both drawTextOnPath forms. Text drawn through any Canvas method not
 * overridden here is still drawn.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.text.MeasuredText;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NoOpTextCanvas extends Canvas {

    /**
     * The MeasuredText overload exists only from API 29.
     */
    @Override
    public final void drawTextRun(@NonNull MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, @NonNull Paint paint) {
    }

    @Override
    public final void drawText(@NonNull CharSequence text, int start, int end, float x, float y, @NonNull Paint paint) {
    }

    @Override
    public final void drawTextRun(@NonNull CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, @NonNull Paint paint) {
    }

    @Override
    public final void drawTextRun(@NonNull char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, @NonNull Paint paint) {
    }

    @Override
    public final void drawText(@NonNull String text, float x, float y, @NonNull Paint paint) {
    }

    @Override
    public final void drawTextOnPath(@NonNull String text, @NonNull Path path, float hOffset, float vOffset, @NonNull Paint paint) {
    }

    @Override
    public final void drawText(@NonNull char[] text, int index, int count, float x, float y, @NonNull Paint paint) {
    }

    @Override
    public final void drawText(@NonNull String text, int start, int end, float x, float y, @NonNull Paint paint) {
    }

    @Override
    public final void drawTextOnPath(@NonNull char[] text, int index, int count, @NonNull Path path, float hOffset, float vOffset, @NonNull Paint paint) {
    }
}
