/*
 * Reads a drawable's fill color, corner radius, border width and border color by calling methods
 * looked up by name through reflection, and stores them in the inherited fields sessionType,
 * count, total and duration. All four reads run in order inside one try block. A missing method or
 * a failed call stops the remaining reads and leaves any value already set in place.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Method;

@Instrumented
final class BorderDrawableState extends MetricsSnapshot {

    public BorderDrawableState(Drawable drawable) {
        try {
            final Class<? extends Drawable> clazz = drawable.getClass();

            final Method getColor = clazz.getDeclaredMethod("getColor");
            final Object border = getColor.invoke(drawable);
            if (border instanceof Integer) {
                sessionType = (int) border;
            }
            // Radius and width come back as Float values and are truncated to int, so 2.9 becomes
            // 2.
            final Method getBorderRadius = clazz.getDeclaredMethod("getFullBorderRadius");
            getBorderRadius.setAccessible(true);
            final Object borderRadius = getBorderRadius.invoke(drawable);
            if (borderRadius != null && StringUtils2.isFloat(borderRadius)) {
                count = ((Float) borderRadius).intValue();
            }
            final Method getBorderWidth = clazz.getDeclaredMethod("getFullBorderWidth");
            getBorderWidth.setAccessible(true);
            final Object borderWidth = getBorderWidth.invoke(drawable);
            if (borderWidth != null && StringUtils2.isFloat(borderWidth)) {
                total = ((Float) borderWidth).intValue();
                // A width that truncates to 0, such as 0.5, is raised to 1 so that the border
                // color read below still runs.
                if (total == 0) total = 1;
            }
            if (total > 0) {
                // The border color is read only when a width was found, and only for index 0.
                final Method getBorderColor = clazz.getDeclaredMethod("getBorderColor", int.class);
                getBorderColor.setAccessible(true);
                final Object borderColor = getBorderColor.invoke(drawable, 0);
                if (borderColor instanceof Integer) {
                    duration = (int) borderColor;
                }
            }
        } catch (Throwable ignore) {
        }
    }
}
