/*
 * Replays Surfaces.GradientSurface with a captured modifier, two colors, width, height, radius and
 * content lambda each time Compose invokes it with a Composer.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PriceTagContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final long startColor;
    public final long endColor;
    public final float width;
    /**
     * width, height and radius are all floats. Field order is argument order, so a swap would
     * compile unnoticed.
     */
    public final float height;
    public final float radius;
    public final kotlin.jvm.functions.Function2 content;

    public PriceTagContent(Modifier modifier, long startColor, long endColor, float width, float height, float radius, kotlin.jvm.functions.Function2 content, int changed) {
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        // The mask is the fixed constant 12582913 passed through updateChangedFlags, unaffected by
        // the incoming changed value.
        Surfaces.GradientSurface(this.modifier, this.startColor, this.endColor, this.width, this.height, this.radius, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(12582913));
        return kotlin.Unit.INSTANCE;
    }
}
