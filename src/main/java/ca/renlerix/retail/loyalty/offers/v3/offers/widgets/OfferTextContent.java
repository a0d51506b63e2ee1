/*
 * Draws the captured text as caption text with horizontal padding of spacing, unless the composer
 * can skip.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.Unit;

import app.compose.semantics.TypographyTextKt;
import ca.renlerix.retail.compose.components.ComponentHelpers;

public final class OfferTextContent implements TwoArgFunction {
    public final String text;
    public final float spacing;

    public OfferTextContent(String text, float spacing) {
        this.text = text;
        this.spacing = spacing;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Uses the same skip rule as OfferSearchBarContent: if the low bits equal 2 and the
        // composer is skipping, it jumps to the group end instead of drawing.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Only the text and the padded modifier vary. The remaining arguments are null or zero
            // literals followed by the fixed value 252.
            TypographyTextKt.captionText(this.text, ComponentHelpers.paddingHorizontal(Modifier.Companion, this.spacing), null, 0L, 0, 0, null, 0, composer, 0, 252);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
