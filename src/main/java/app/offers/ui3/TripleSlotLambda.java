package app.offers.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import H0.c_2;

import kotlin.Unit;

public final class TripleSlotLambda implements kotlin.jvm.functions.Function2 {
    public final c_2 $primaryText;
    public final c_2 $secondaryText;
    public final c_2 $tertiaryText;
    public final Modifier $modifier;

    /**
     * The trailing int is discarded. The three texts and the modifier are forwarded as captured.
     */
    public TripleSlotLambda(c_2 primaryText, c_2 secondaryText, c_2 tertiaryText, Modifier modifier, int i) {
        this.$primaryText = primaryText;
        this.$secondaryText = secondaryText;
        this.$tertiaryText = tertiaryText;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Uses a constant 1 regardless of caller state.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        // Text order matters: primary, secondary and tertiary map to positional parameters of
        // OfferCard.
        GartaZaComposables.OfferCard(this.$primaryText, this.$secondaryText, this.$tertiaryText, this.$modifier, composer, a);
        return Unit.INSTANCE;
    }
}
