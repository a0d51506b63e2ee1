/*
 * Emits the captured slot content if one was given and nothing otherwise, and wraps each case in
 * its own replace group.
 */
package app.transactions.ui;

import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class OptionalSlotContent implements TwoArgFunction {
    public final TwoArgFunction $slotContent;

    public OptionalSlotContent(TwoArgFunction twoArgFunction) {
        this.$slotContent = twoArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            TwoArgFunction twoArgFunction = this.$slotContent;
            // The two branches use different group keys, so Compose does not reuse one branch's
            // slots for the other when the slot switches between null and non-null.
            if (twoArgFunction == null) {
                composer.startReplaceGroup(-621216439);
            } else {
                composer.startReplaceGroup(-20039240);
                twoArgFunction.invoke(composer, 0);
            }
            // Closes whichever of the two groups was opened above.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
