/*
 * Wraps a modifier and an elevation so that Compose can later draw SurfaceComponents.WhiteSurface
 * through the two-argument invoke, which casts its first argument to Composer.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class BankCredentialType implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    /**
     * Passed straight through to WhiteSurface; no range check happens here.
     */
    public final float elevation;

    public BankCredentialType(Modifier modifier, float elevation, int changed) {
        this.modifier = modifier;
        this.elevation = elevation;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        // Repeats Surfaces.WhiteSurface with the captured modifier and elevation. Flags are always
        // RecomposeScopeImplKt.updateChangedFlags(1).
        SurfaceComponents.WhiteSurface(this.modifier, this.elevation, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
