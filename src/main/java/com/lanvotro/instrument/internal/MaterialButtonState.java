/*
 * Captures a Material shape drawable's fill color into the inherited snapshot fields. For a
 * MaterialButton view it also stores the stroke width, the stroke color for the enabled state and
 * the corner radius. When the button gave no non-zero radius, the corner size is taken from the
 * shape model, either as an absolute size or as a fraction of the view's height. Any failure,
 * including a drawable that is not a ShapedDrawable, silently stops the capture.
 */
package com.lanvotro.instrument.internal;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
final class MaterialButtonState extends MetricsSnapshot {

    public MaterialButtonState(View view, Drawable drawable) {
        try {
            final ShapeSupport.ShapedDrawable materialShape = (ShapeSupport.ShapedDrawable) drawable;
            final ColorStateList colorStateList = materialShape.getFillColor();
            if (colorStateList != null)
                sessionType = colorStateList.getDefaultColor();
            if (ComposeViewChecker.isMaterialButton(view)) {
                final MaterialButton button = (MaterialButton) view;
                total = button.getStrokeWidth();
                if (total > 0) {
                    final ColorStateList colorList = button.getStrokeColor();
                    if (colorList != null) {
                        // Picks the stroke color for the enabled state, and falls back to the
                        // list's default color.
                        duration = colorList.getColorForState(new int[]{android.R.attr.state_enabled}, colorList.getDefaultColor());
                    }
                }
                count = (int) button.getCornerRadius();
            }
            final ShapeSupport.ShapeModel shapeModel = materialShape.getShapeModel();
            // count is still 0 here when the view is not a MaterialButton or when its radius
            // truncated to 0.
            if (count == 0) {
                if (shapeModel.corner instanceof ShapeSupport.AbsoluteCorner) {
                    final ShapeSupport.AbsoluteCorner cornerSize = (ShapeSupport.AbsoluteCorner) shapeModel.corner;
                    count = (int) (cornerSize).size;
                } else if (shapeModel.corner instanceof ShapeSupport.RelativeCorner) {
                    final ShapeSupport.RelativeCorner relativeCornerSize = (ShapeSupport.RelativeCorner) shapeModel.corner;
                    // A relative corner scales with the view's height; for example, a fraction of
                    // 0.5 on a view 40 pixels tall gives 20.
                    count = (int) ((relativeCornerSize).fraction * view.getHeight());
                }
            }
        } catch (Throwable ignore) {
        }
    }
}
