/*
 * Passes a stored composable lambda on as slot content, running it with the caller's Composer
 * whenever the group cannot be skipped.
 */
package ca.renlerix.retail.compose.components;

public final class ContentSlotC implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;

    public ContentSlotC(kotlin.jvm.functions.Function2 content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int flags = ((Integer) changed).intValue();
        // With flags 2 and a skipping composer the group is skipped. With flags 0, 0 & 3 = 0, so
        // the content always runs.
        if (((flags & 3) != 2 || !composer.getSkipping())) {
            // The content is always invoked with a changed mask of 0.
            Integer num = 0;
            this.content.invoke(composer, num);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
