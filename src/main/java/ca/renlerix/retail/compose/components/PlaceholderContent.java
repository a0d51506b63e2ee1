package ca.renlerix.retail.compose.components;

public final class PlaceholderContent implements kotlin.jvm.functions.Function2 {
    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        int flags = ((Integer) changed).intValue();
        // Nothing is drawn on either path. composer.G runs only when composer.p returns false.
        if (!composer.p(flags & 1, (flags & 3) != 2)) {
            composer.G();
        }
        return kotlin.Unit.INSTANCE;
    }
}
