package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DividerPreviewContent implements kotlin.jvm.functions.Function2 {
    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        // Nothing is captured, so every call passes the same constant RecomposeScopeImplKt.updateChangedFlags(1) whatever changed
        // holds.
        LoadingIndicators.showSmallLottieLoadingBox(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
