/*
 * Captured state for a recomposition callback. When invoked with a Composer, it runs
 * GartaZaActions again with the same inputs, ignores the int it is given, and returns Unit.
 */
package app.gartaza;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.bank.brilanix.networking.model.GartaZaModel;

import java.util.Map;

import kotlin.Unit;
import functions.TwoArgFunction;

/**
 * Renders GartaZaActions with the captured map, offer and view model.
 */
public final class CollOfferCollectionContent implements TwoArgFunction {

    public final Object arguments;
    public final GartaZaModel collectionInfo;
    public final GartaZaViewModel viewModel;
    /**
     * Changed-flags from the first call, read on every invoke.
     */
    public final int changedFlags;

    public CollOfferCollectionContent(Map<Object, Object> map, GartaZaModel collectionInfo, GartaZaViewModel viewModel, int changedFlags) {
        this.arguments = map;
        this.collectionInfo = collectionInfo;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is added before updateChangedFlags. For example, stored flags 4 become 5.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        GartaZaContentKt.GartaZaActions((Map) this.arguments, this.collectionInfo, this.viewModel, composer, a);
        return Unit.INSTANCE;
    }
}
