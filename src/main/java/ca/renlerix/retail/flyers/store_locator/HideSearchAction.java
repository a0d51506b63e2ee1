/*
 * Handles the declining side: records on the view model that location permission was not given,
 * then sets the shared state FALSE.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class HideSearchAction implements Function0 {

    public final StoreLocatorViewModel viewModel;
    public final MutableState state;

    public HideSearchAction(StoreLocatorViewModel storeLocatorViewModel, MutableState state) {

        this.viewModel = storeLocatorViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {

        // The log call runs before the state write on each invoke. SearchConfirmAction logs true
        // in the same place.
        this.viewModel.logLocationPermission(false);
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
