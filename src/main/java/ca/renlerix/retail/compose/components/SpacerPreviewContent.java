/*
 * Draws LoadingIndicators.showLottieLoadingBox with the invoking Composer. Nothing is captured, so
 * every call is identical.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SpacerPreviewContent implements kotlin.jvm.functions.Function2 {
    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        // The mask is always updateChangedFlags(1).
        LoadingIndicators.showLottieLoadingBox(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
