/*
 * Closure that keeps three annotated texts and a modifier, and draws OfferCard with them on each
 * invoke.
 */
package app.offers.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;

public final class TripleSlotLambda implements kotlin.jvm.functions.Function2 {
    public final AnnotatedString $primaryText;
    public final AnnotatedString $secondaryText;
    public final AnnotatedString $tertiaryText;
    public final Modifier $modifier;

    /**
     * The trailing changed int is dropped; invoke uses fixed flags of 1.
     */
    public TripleSlotLambda(AnnotatedString primaryText, AnnotatedString secondaryText, AnnotatedString tertiaryText, Modifier modifier, int changed) {
        this.$primaryText = primaryText;
        this.$secondaryText = secondaryText;
        this.$tertiaryText = tertiaryText;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        // The three texts share a type, so their order here alone decides which slot each fills;
        // swapping them would still compile.
        GartaZaComposablesKt.OfferCard(this.$primaryText, this.$secondaryText, this.$tertiaryText, this.$modifier, composer, a);
        return Unit.INSTANCE;
    }
}
