/*
 * Draws RemoteImageKt.RemotePlaceholderImage for a captured label and modifier each time Compose
 * invokes it with a Composer.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class CaptionContent implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final Modifier modifier;

    public CaptionContent(String label, Modifier modifier, int changed) {
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        // The mask is the fixed constant 49 passed through updateChangedFlags, so it does not
        // depend on the incoming changed value.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        RemoteImageKt.RemotePlaceholderImage(this.label, this.modifier, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
