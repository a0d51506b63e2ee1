/*
 * Closure that keeps an offers map, an offer model, a view model and caller flags, and on each
 * invoke passes them with the supplied composer to OfferActions.
 */
package app.offers.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.bank.brilanix.networking.model.GartaZaModel;
import app.gartaza.GartaZaViewModel;

import java.util.Map;

import kotlin.Unit;

public final class GartaZaLambda implements kotlin.jvm.functions.Function2 {
    public final int $flags;
    public final Object $offers;
    public final GartaZaModel $offerModel;
    public final GartaZaViewModel $offerState;

    public GartaZaLambda(Map offers, GartaZaModel offerModel, GartaZaViewModel offerState, int flags) {
        this.$offers = offers;
        this.$offerModel = offerModel;
        this.$offerState = offerState;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // OR-ing in 1 sets the lowest bit on top of the stored flags, so stored 6 becomes 7 before
        // updateChangedFlags.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        // The constructor only stores a Map here, so this cast holds.
        GartaZaComposablesKt.OfferActions((Map) this.$offers, this.$offerModel, this.$offerState, composer, a);
        return Unit.INSTANCE;
    }
}
