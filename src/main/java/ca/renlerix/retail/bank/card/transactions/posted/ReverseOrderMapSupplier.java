/*
 * Supplies a new, empty TreeMap whose keys sort in descending natural order, so iteration runs
 * from the largest key down.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import java.util.Comparator;
import java.util.TreeMap;
import java.util.function.Supplier;

public final class ReverseOrderMapSupplier implements Supplier {

    @Override
    public final Object get() {
        return new TreeMap(Comparator.reverseOrder());
    }

}
