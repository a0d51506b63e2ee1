/*
 * Replays Surfaces.BorderedCard with the captured modifier, two colors, border, radius and content
 * whenever Compose invokes it with a Composer. Of the two stored masks, changed gets its lowest
 * bit set and goes through updateChangedFlags, while changed2 is forwarded unchanged as the last
 * argument.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class BorderedBoxContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    /**
     * Both colors are packed longs, so the start-before-end order must match BorderedCard's
     * parameters.
     */
    public final long startColor;
    public final long endColor;
    public final androidx.compose.foundation.BorderStroke border;
    public final float radius;
    public final kotlin.jvm.functions.Function2 content;
    public final int changed;
    public final int changed2;

    public BorderedBoxContent(Modifier modifier, long startColor, long endColor, androidx.compose.foundation.BorderStroke border, float radius, kotlin.jvm.functions.Function2 content, int changed, int changed2) {
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.border = border;
        this.radius = radius;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, a stored 0 becomes 0 | 1 = 1 and a stored 4 becomes 5 before
        // updateChangedFlags rewrites it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Surfaces.BorderedCard(this.modifier, this.startColor, this.endColor, this.border, this.radius, this.content, composer, updatedFlags, this.changed2);
        return kotlin.Unit.INSTANCE;
    }
}
