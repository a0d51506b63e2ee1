package ca.renlerix.retail.loyalty.compose.widget;

import app.ui.typography.Spacing;
import app.compose.semantics.TypographyTextKt;

import androidx.compose.foundation.layout.r0_2;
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

    public SearchBoxTextFieldComposable(MutableState paddedState, String text) {
        this.text = text;
        this.paddedState = paddedState;
    }

    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        int intValue = (Integer) current;
        // The text is only emitted when this check passes. Otherwise the group is skipped.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // paddedState must hold a non-null Boolean, or the cast or unboxing throws. The test
            // tag lets UI tests find the text.
            TypographyTextKt.captionText(0, 0, 0, 252, 0L, composer,
                    TestTagKt.testTag(r0_2.h(Modifier.Companion,
                    (((Boolean) this.paddedState.getValue()).booleanValue() ? Spacing.TINY_8 : Spacing.NONE)
                        .getSpace_D9Ej5fM(), 0.0f, 2), "SearchBoxTextField"), null, this.text, null);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
