/*
 * Closure that keeps offers, an offer model and a view model, and on each invoke draws OfferDialog
 * with them and the supplied composer.
 */
package app.offers.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.bank.brilanix.networking.model.GartaZaModel;
import app.gartaza.GartaZaViewModel;

import java.util.Map;

import kotlin.Unit;

public final class GartaZaSimpleLambda implements kotlin.jvm.functions.Function2 {
    public final Object $offers;
    public final GartaZaModel $offerModel;
    public final GartaZaViewModel $offerState;

    /**
     * The trailing int is dropped. Unlike GartaZaLambda, no caller flags are kept.
     */
    public GartaZaSimpleLambda(Map offers, GartaZaModel offerModel, GartaZaViewModel offerState, int changed) {
        this.$offers = offers;
        this.$offerModel = offerModel;
        this.$offerState = offerState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The flags are fixed at 1 whatever the constructor's int or the changed argument, so
        // every call passes the same value.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        GartaZaComposablesKt.OfferDialog((Map) this.$offers, this.$offerModel, this.$offerState, composer, a);
        return Unit.INSTANCE;
    }
}
