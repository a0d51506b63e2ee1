package com.lanvotro.instrument.internal;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
final class ShapeDrawableState extends MetricsSnapshot {

    /**
     * Only the paint color is captured. There is no catch, so a drawable that is not a
     * ShapeDrawable throws from the cast.
     */
    public ShapeDrawableState(Drawable drawable) {
        final ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;
        final Paint paint = shapeDrawable.getPaint();
        if (paint != null) {
            sessionType = paint.getColor();
        }
    }
}
