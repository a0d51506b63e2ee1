package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class OfferEmptyContent implements TwoArgFunction {
    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Calls the plural showLoadingRows, whereas OfferLoadingContent calls showLoadingRow.
        OffersLoadingWidgets.showLoadingRows((m_2) composerArg, W0_2.a(1));
        return Unit.INSTANCE;
    }
}
