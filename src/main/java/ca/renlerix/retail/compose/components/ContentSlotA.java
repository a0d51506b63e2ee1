/*
 * Wraps a composable lambda so it fits a two-argument content slot, and runs it with the same
 * Composer unless Compose lets this group skip.
 */
package ca.renlerix.retail.compose.components;

public final class ContentSlotA implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;

    public ContentSlotA(kotlin.jvm.functions.Function2 content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int flags = ((Integer) changed).intValue();
        // Skips only when the low two bits equal 2 and the composer is skipping. For example,
        // flags 2 while skipping reaches skipToGroupEnd, and flags 3 always runs the content.
        if (((flags & 3) != 2 || !composer.getSkipping())) {
            // The inner lambda always receives 0 as its changed value.
            Integer num = 0;
            this.content.invoke(composer, num);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
