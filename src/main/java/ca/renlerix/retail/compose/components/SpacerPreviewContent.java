package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.W0_2;

public final class SpacerPreviewContent implements kotlin.jvm.functions.Function2 {
    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Integer) changed).intValue();
        // Same as the small preview, but calls showLottieLoadingBox. The changed argument is
        // ignored.
        LoadingIndicators.showLottieLoadingBox(composer, W0_2.a(1));
        return kotlin.Unit.INSTANCE;
    }
}
