/*
 * Draws the default drag handle as a composable lambda that captures no state.
 */
package ca.renlerix.retail.termscondition.widget;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skipping needs both conditions: the low two bits must equal 2, and the composer must
        // report skipping. For example, 6 & 3 is 2, while 1 & 3 is 1 and always draws.
        int intValue = (Integer) changedArg;
        // Draws the default drag handle unless this group can be skipped
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            app.compose.semantics.JavaCompose.dragHandle(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
