/*
 * Compose callback that draws PreviewOfferSummary on whatever composer it is called with, ignoring
 * the changed value it receives.
 */
package app.offers.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class EmptyStateLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        GartaZaComposablesKt.PreviewOfferSummary(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
