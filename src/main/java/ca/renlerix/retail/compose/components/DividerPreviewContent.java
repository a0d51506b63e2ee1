package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.W0_2;

public final class DividerPreviewContent implements kotlin.jvm.functions.Function2 {
    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Integer) changed).intValue();
        // Nothing is captured, so every call passes the same constant W0_2.a(1) whatever changed
        // holds.
        LoadingIndicators.showSmallLottieLoadingBox(composer, W0_2.a(1));
        return kotlin.Unit.INSTANCE;
    }
}
