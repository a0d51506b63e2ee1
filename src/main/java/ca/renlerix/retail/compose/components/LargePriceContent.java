/*
 * Replays Surfaces.BorderedSurface with the captured modifier, two colors, three dimensions and
 * content lambda each time Compose invokes it with a Composer.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class LargePriceContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final long startColor;
    public final long endColor;
    /**
     * width, height and radius are three floats passed in that order. Swapping any two still
     * compiles but hands BorderedSurface the wrong values.
     */
    public final float width;
    public final float height;
    public final float radius;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * Only one mask is kept. invoke ORs in bit 1 and passes the result through updateChangedFlags,
     * so a stored 6 becomes 7.
     */
    public final int changed;

    public LargePriceContent(Modifier modifier, long startColor, long endColor, float width, float height, float radius, kotlin.jvm.functions.Function2 content, int changed) {
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Surfaces.BorderedSurface(this.modifier, this.startColor, this.endColor, this.width, this.height, this.radius, this.content, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
