/*
 * Handles a list of store results for a search query. It logs how many stores matched and moves
 * the view model's map position to one store's coordinates.
 */
package ca.renlerix.retail.flyers.store_locator;

import app.hours.StoreDetails;

import com.google.android.gms.maps.model.LatLng;

import functions.OneArgFunction;

import java.util.List;

import logging.AppLogger;
import kotlin.Unit;

public final class StoreResultsCallback implements OneArgFunction {

    public final String query;
    public final StoreLocatorViewModel viewModel;

    public StoreResultsCallback(String query, StoreLocatorViewModel storeLocatorViewModel) {
        this.query = query;
        this.viewModel = storeLocatorViewModel;
    }

    @Override
    public final Object invoke(Object result) {
        List list = (List) result;
        // A null or empty list logs nothing and leaves the view model unchanged.
        if (list != null && !list.isEmpty()) {
            AppLogger.tag("StoreLocatorScreen");
            AppLogger.d("Found " + list.size() + " stores for query: " + this.query);
            // The element at index 1 is used, so at least two entries are needed. With one result
            // nothing moves, and with three the second store's latitude and longitude go to
            // updateLatLng.
            if (list.size() > 1) {
                LatLng latLng = new LatLng(((StoreDetails) list.get(1)).getCoordinates().getLatitude(), ((StoreDetails) list.get(1)).getCoordinates().getLongitude());
                this.viewModel.updateLatLng(latLng);
            }
        }
        return Unit.INSTANCE;
    }
}
