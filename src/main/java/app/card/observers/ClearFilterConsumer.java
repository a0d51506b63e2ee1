/*
 * Consumer that clears a filter entry's selected flag; running it over a list of filter models
 * deselects them all.
 */
package app.card.observers;

import ca.renlerix.retail.bank.card.transactions.filter.FilterDataModel;

import java.util.function.Consumer;

public final class ClearFilterConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((FilterDataModel) obj).selected = false;
    }
}
