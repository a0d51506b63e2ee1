package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class OfferLoadingContent implements TwoArgFunction {
    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Calls the single-row showLoadingRow, whereas OfferEmptyContent calls showLoadingRows.
        OffersLoadingWidgets.showLoadingRow((m_2) composerArg, W0_2.a(1));
        return Unit.INSTANCE;
    }
}
