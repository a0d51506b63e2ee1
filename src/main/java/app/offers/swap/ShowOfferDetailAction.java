/*
 * Takes an integer and sets the UI state's navigation to a function that builds a
 * generic-error-number-clicked event carrying that integer.
 */
package app.offers.swap;

import kotlin.Unit;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class ShowOfferDetailAction implements OneArgFunction {
    public final UiState uiState;

    public ShowOfferDetailAction(UiState uiState) {
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object value) {
        // A null or non-Integer argument fails at this unboxing. The int is captured here, so the
        // lambda always uses this value.
        int intValue = (Integer) value;
        Function0 function = () -> new OffersEvent.OnGenericErrorNumberClicked(intValue);
        uiState.setNavigation(function);
        return Unit.INSTANCE;
    }
}
