/*
 * Recomposition callback for GartaZaContent. It keeps the content's inputs, including the
 * PaddingValues stored as modifier, and on invoke calls GartaZaContent again with the Composer it
 * is given, then returns Unit. Only the stored flags shape the call; the int passed to invoke is
 * read and dropped.
 */
package app.gartaza;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.bank.brilanix.networking.model.GartaZaModel;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import java.util.Map;

import kotlin.Unit;
import functions.TwoArgFunction;

/**
 * Renders GartaZaContent with a modifier. Unlike the sheet variant, it keeps the caller's
 * flags.
 */
public final class CollOfferScreenContentWithModifier implements TwoArgFunction {

    public final Object arguments;
    /**
     * Holds PaddingValues, passed unchanged as GartaZaContent's second argument.
     */
    public final PaddingValues modifier;
    public final BankPaymentInfo paymentCardModel;
    public final GartaZaModel collectionInfo;
    public final GartaZaViewModel viewModel;
    /**
     * Flags from the first composable call, read on every invoke and never changed.
     */
    public final int changedFlags;

    public CollOfferScreenContentWithModifier(Map<Object, Object> map, PaddingValues modifier, BankPaymentInfo paymentCardModel, GartaZaModel collectionInfo, GartaZaViewModel viewModel, int changedFlags) {
        this.arguments = map;
        this.modifier = modifier;
        this.paymentCardModel = paymentCardModel;
        this.collectionInfo = collectionInfo;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is always set on top of the stored flags. For example, stored flags 6 become 7
        // before they reach updateChangedFlags.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Argument order must match GartaZaContent: map, padding, payment card, collection info,
        // view model, composer, flags.
        GartaZaContentKt.GartaZaContent((Map) this.arguments, this.modifier, this.paymentCardModel, this.collectionInfo, this.viewModel, composer, a);
        return Unit.INSTANCE;
    }
}
