/*
 * Predicate that keeps only filter entries whose selected flag is set, which picks out the active
 * filters from a list.
 */
package app.card.observers;

import ca.renlerix.retail.bank.card.transactions.filter.FilterDataModel;

import java.util.function.Predicate;

public final class SelectedFilterPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ((FilterDataModel) obj).selected;
    }
}
