/*
 * Closure that keeps offers, padding, an offer model, a view model and caller flags, and on each
 * invoke passes them with the supplied composer to OfferDetails.
 */
package app.offers.ui3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.bank.brilanix.networking.model.GartaZaModel;
import app.gartaza.GartaZaViewModel;

import java.util.Map;

import kotlin.Unit;

public final class GartaZaLayoutLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Caller flags kept from construction; invoke merges these, not the changed value it receives.
     */
    public final int $flags;
    public final Object $offers;
    public final PaddingValues $padding;
    public final GartaZaModel $offerModel;
    public final GartaZaViewModel $offerState;

    public GartaZaLayoutLambda(Map offers, PaddingValues padding, GartaZaModel offerModel, GartaZaViewModel offerState, int flags) {
        this.$offers = offers;
        this.$padding = padding;
        this.$offerModel = offerModel;
        this.$offerState = offerState;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The stored flags OR 1 always have the lowest bit set, so stored 4 becomes 5.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        // The cast back to Map holds because the constructor takes a Map.
        GartaZaComposablesKt.OfferDetails((Map) this.$offers, this.$padding, this.$offerModel, this.$offerState, composer, a);
        return Unit.INSTANCE;
    }
}
