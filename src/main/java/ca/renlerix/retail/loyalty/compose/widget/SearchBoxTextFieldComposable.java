/*
 * Content lambda that either composes a caption or skips its group. The padding state is read
 * during composition, so it must hold a Boolean or the cast fails.
 */
package ca.renlerix.retail.loyalty.compose.widget;

import app.ui.typography.Spacing;
import app.compose.semantics.TypographyTextKt;

import ca.renlerix.retail.compose.components.ComponentHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import functions.TwoArgFunction;
import kotlin.Unit;

// Shows the text tagged "SearchBoxTextField", padded horizontally while the boolean state is set
public final class SearchBoxTextFieldComposable implements TwoArgFunction {
    public final String text;
    public final MutableState paddedState;

    /**
     * Parameters arrive state first, then text, which is the reverse of the field order.
     */
    public SearchBoxTextFieldComposable(MutableState paddedState, String text) {
        this.text = text;
        this.paddedState = paddedState;
    }

    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        int intValue = (Integer) current;
        // Composes unless the mask's low two bits equal 2 while the composer is skipping. For
        // example, mask 2 while skipping jumps to the group end.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // A true state gives TINY_8 horizontal padding and false gives NONE, converted by
            // getSpace_D9Ej5fM; the test tag is applied after the padding.
            TypographyTextKt.captionText(this.text,
                    TestTagKt.testTag(ComponentHelpers.paddingHorizontal(Modifier.Companion,
                    (((Boolean) this.paddedState.getValue()).booleanValue() ? Spacing.TINY_8 : Spacing.NONE)
                        .getSpace_D9Ej5fM()), "SearchBoxTextField"), null, 0L, 0, 0, null, 0, composer, 0, 252);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
