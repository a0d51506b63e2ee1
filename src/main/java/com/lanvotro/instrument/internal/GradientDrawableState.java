/*
 * Captures how a GradientDrawable looks into the inherited snapshot fields. A solid fill stores
 * its color in sessionType, while a gradient stores its colors in offsets and an angle in
 * startTime. The stroke width and color, the corner radius, the per-corner radii and a shape flag
 * are then read from the drawable. The fill and stroke paints come from private fields read by
 * reflection. The whole capture runs in one try block, so any failure keeps whatever was set
 * before it.
 */
package com.lanvotro.instrument.internal;

import android.content.res.ColorStateList;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
final class GradientDrawableState extends MetricsSnapshot {

    public GradientDrawableState(Drawable drawable) {
        final GradientDrawable gradientDrawable = (GradientDrawable) drawable;
        GradientDrawable.ConstantState constantState = null;
        final int sdkVersion = Build.VERSION.SDK_INT;
        try {
            constantState = gradientDrawable.getConstantState();
            offsets = gradientDrawable.getColors();
            // getColors returns null for a solid fill, so this branch finds the single fill color;
            // a gradient takes the else branch and sets an angle instead.
            if (offsets == null) {
                // Starts from the current sessionType, so a null color list leaves that value
                // unchanged.
                int color = sessionType;
                final ColorStateList strokeStateList = gradientDrawable.getColor();
                if (strokeStateList != null) {
                    final ColorFilter colorFilter;
                    final Paint solidPaint = (Paint) ReflectionHelper.getField(gradientDrawable, "mFillPaint");
                    if (solidPaint != null) {
                        colorFilter = solidPaint.getColorFilter();
                    } else {
                        colorFilter = null;
                    }
                    // When the fill paint carries a color filter, the filter's color is used
                    // instead of the color list's default. BlendModeColorFilter exists only from
                    // API 29.
                    if (sdkVersion >= Build.VERSION_CODES.Q && colorFilter instanceof BlendModeColorFilter) {
                        color = ((BlendModeColorFilter) solidPaint.getColorFilter()).getColor();
                    } else if (colorFilter instanceof PorterDuffColorFilter) {
                        // The color of a PorterDuffColorFilter is read by calling getColor
                        // reflectively; a result that is not an Integer keeps the earlier color.
                        final Object objectColor = ReflectionHelper.invokeMethod("getColor", colorFilter.getClass(), colorFilter);
                        if (objectColor instanceof Integer) {
                            color = (int) objectColor;
                        }
                    } else {
                        color = strokeStateList.getDefaultColor();
                    }
                }
                sessionType = color;
            } else {
                final GradientDrawable.Orientation orientation = gradientDrawable.getOrientation();
                // gradient angle derived from the orientation
                switch (orientation) {
                    // Each case stores 90 minus a per-orientation angle. For example, TOP_BOTTOM
                    // gives 90 - 270 = -180 and LEFT_RIGHT gives 90. Unlisted orientations fall
                    // back to the BOTTOM_TOP value of 0.
                    case TOP_BOTTOM:
                        startTime = 90 - 270;
                        break;
                    case TR_BL:
                        startTime = 90 - 225;
                        break;
                    case RIGHT_LEFT:
                        startTime = 90 - 180;
                        break;
                    case BR_TL:
                        startTime = 90 - 135;
                        break;
                    case BOTTOM_TOP:
                        startTime = 90 - 90;
                        break;
                    case BL_TR:
                        startTime = 90 - 45;
                        break;
                    case LEFT_RIGHT:
                        startTime = 90 - 0;
                        break;
                    case TL_BR:
                        startTime = 90 - 315;
                        break;
                    default:
                        startTime = 90 - 90;
                        break;
                }
            }
            // Stroke, corners and shape are read only when getConstantState returned a state.
            if (constantState != null) {
                final Paint strokePaint = (Paint) ReflectionHelper.getField(gradientDrawable, "mStrokePaint");
                if (strokePaint != null) {
                    final int strokeWidth = (int) strokePaint.getStrokeWidth();
                    final int strokeColor = strokePaint.getColor();
                    // The stroke width is truncated first, so a 0.5 stroke becomes 0 and is
                    // skipped, like a fully transparent stroke, leaving total and duration
                    // untouched.
                    if (strokeWidth > 0 && strokeColor != Color.TRANSPARENT) {
                        total = strokeWidth;
                        duration = strokeColor;
                    }
                }
                final int shape = gradientDrawable.getShape();
                count = (int) gradientDrawable.getCornerRadius();
                final float[] radii = gradientDrawable.getCornerRadii();
                // The eight values hold an x and a y radius for each of the four corners; indexes
                // 0, 2, 4 and 6 keep the first value of each pair.
                if (radii != null && radii.length >= 8)
                    samples = new Float[]{radii[0], radii[2], radii[4], radii[6]};
                // An oval copies the fill color into endTime. Any shape other than a rectangle or
                // an oval sets enabled.
                if (shape == GradientDrawable.OVAL)
                    endTime = sessionType;
                else if (shape != GradientDrawable.RECTANGLE) enabled = true;
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Returns the gradient colors, or null for a solid fill or when the capture failed before they
     * were read.
     */
    @Override
    public final int[] getOffsets() {
        return offsets;
    }
}
