/*
 * Empties a text state and writes a debug log line tagged "SearchBar". SearchDialogContent
 * remembers one and uses it as the clear button's click handler.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import logging.AppLogger;
import kotlin.Unit;

public final class ClearSearchAction implements Function0 {

    public final MutableState searchText;

    public ClearSearchAction(MutableState searchText) {

        this.searchText = searchText;
    }

    @Override
    public final Object invoke() {

        // Writing the state makes every composable that reads it recompose with empty text.
        this.searchText.setValue("");
        AppLogger logger = AppLogger.INSTANCE;
        logger.tag("SearchBar");
        logger.d("Search text cleared");
        return Unit.INSTANCE;
    }
}
