/*
 * Recomposition callback for GartaZaSheet. It keeps the sheet's four inputs and, when invoked with
 * a Composer, calls the sheet again with them and returns Unit.
 */
package app.gartaza;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.bank.brilanix.networking.model.GartaZaModel;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import java.util.Map;

import kotlin.Unit;
import functions.TwoArgFunction;

/**
 * Composable lambda that renders GartaZaSheet with the captured arguments.
 */
public final class CollOfferScreenContent implements TwoArgFunction {

    /**
     * Typed as Object here and cast back to Map when the sheet is called.
     */
    public final Object arguments;
    public final BankPaymentInfo paymentCardModel;
    public final GartaZaModel collectionInfo;
    public final GartaZaViewModel viewModel;

    public CollOfferScreenContent(Map<Object, Object> map, BankPaymentInfo paymentCardModel, GartaZaModel collectionInfo, GartaZaViewModel viewModel, int changed) {
        this.arguments = map;
        this.paymentCardModel = paymentCardModel;
        this.collectionInfo = collectionInfo;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Built from the constant 1 alone, so every invocation passes the result of
        // updateChangedFlags(1).
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        GartaZaContentKt.GartaZaSheet((Map) this.arguments, this.paymentCardModel, this.collectionInfo, this.viewModel, composer, a);
        return Unit.INSTANCE;
    }
}
