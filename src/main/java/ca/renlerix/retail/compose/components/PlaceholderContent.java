/*
 * Draws nothing. This empty content slot only tells the composer to skip its group when skipping
 * is allowed.
 */
package ca.renlerix.retail.compose.components;

public final class PlaceholderContent implements kotlin.jvm.functions.Function2 {
    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int flags = ((Integer) changed).intValue();
        // Read through the double negation: skipToGroupEnd runs only when the low two bits equal 2
        // and the composer is skipping.
        if (!((flags & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
