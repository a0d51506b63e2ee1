/*
 * Draws the drag handle through PayJavaCompose.dragHandle, passing 0 as its flags, unless the low
 * two bits of the incoming flags equal 2 and the composer allows skipping.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;

public final class InteracPreviewComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skip the content when the composer can reuse the previous result
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            app.payment2.PayJavaCompose.dragHandle(composer, 0);
        } else {
            // Skipping jumps past this group, so no drag handle is emitted for this pass.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
