/*
 * Closure that holds one offer view model and draws PreviewOfferDetails with it on the supplied
 * composer.
 */
package app.offers.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gartaza.GartaZaViewModel;

import kotlin.Unit;

public final class PanelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Captured at construction and reused on every invoke.
     */
    public final GartaZaViewModel $offerState;

    /**
     * The changed int is ignored; invoke passes fixed flags of 1 instead.
     */
    public PanelLambda(GartaZaViewModel offerState, int changed) {
        this.$offerState = offerState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        GartaZaComposablesKt.PreviewOfferDetails(this.$offerState, composer, a);
        return Unit.INSTANCE;
    }
}
