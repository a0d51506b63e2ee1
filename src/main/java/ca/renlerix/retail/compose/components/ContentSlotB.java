/*
 * Forwards a stored composable lambda as a content slot and invokes it with the incoming Composer,
 * except when recomposition may skip the group.
 */
package ca.renlerix.retail.compose.components;

public final class ContentSlotB implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;

    public ContentSlotB(kotlin.jvm.functions.Function2 content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int flags = ((Integer) changed).intValue();
        // The content runs unless flags & 3 is exactly 2 and the composer reports skipping. With
        // flags 6, 6 & 3 = 2, so a skipping composer ends the group.
        if (((flags & 3) != 2 || !composer.getSkipping())) {
            // The wrapped content always gets 0 as its changed mask.
            Integer num = 0;
            this.content.invoke(composer, num);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
