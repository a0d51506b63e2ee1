/*
 * Handles the accepting side: asks the view model for the device location, logs that location
 * permission was granted, then sets the shared state TRUE.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SearchConfirmAction implements Function0 {

    public final StoreLocatorViewModel viewModel;
    public final MutableState state;

    public SearchConfirmAction(StoreLocatorViewModel storeLocatorViewModel, MutableState state) {

        this.viewModel = storeLocatorViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {

        StoreLocatorViewModel storeLocatorViewModel = this.viewModel;
        // The three steps run in this order on every call. HideSearchAction is the counterpart
        // that logs false and writes FALSE.
        storeLocatorViewModel.getMyLocation();
        storeLocatorViewModel.logLocationPermission(true);
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
