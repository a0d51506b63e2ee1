/*
 * Composable callback that draws the offers content from values captured at construction: the view
 * model, four state flows, an OffersScreen value and a nav controller. It passes them to
 * OffersContent in the constructor's parameter order, not the order the fields are declared. The
 * flags come from updateChangedFlags(1).
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlinx.coroutines.flow.StateFlow;

public final class OffersScreenWithState implements kotlin.jvm.functions.Function2 {
    public final androidx.navigation.NavController $navController;
    public final StateFlow $offersFlow;
    /**
     * Holds the OffersScreen passed as the sixth constructor argument, which goes to OffersContent
     * in the sixth slot.
     */
    public final OffersScreen $offerDataProvider;
    public final StateFlow $starMultipliersFlow;
    public final StateFlow $timedOfferFlow;
    public final StateFlow $secondaryCardFlow;
    public final UiState $viewModel;

    public OffersScreenWithState(UiState uiState, StateFlow offersFlow, StateFlow starMultipliersFlow, StateFlow timedOfferFlow, StateFlow secondaryCardFlow, OffersScreen offerDataProvider, androidx.navigation.NavController navController, int changed) {
        this.$viewModel = uiState;
        this.$offersFlow = offersFlow;
        this.$starMultipliersFlow = starMultipliersFlow;
        this.$timedOfferFlow = timedOfferFlow;
        this.$secondaryCardFlow = secondaryCardFlow;
        this.$offerDataProvider = offerDataProvider;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        OffersScreenKt.OffersContent(this.$viewModel, this.$offersFlow, this.$starMultipliersFlow, this.$timedOfferFlow, this.$secondaryCardFlow, this.$offerDataProvider, this.$navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
