/*
 * Each get returns a new empty TreeMap in reversed natural key order, so keys "a", "c", "b"
 * iterate c, b, a.
 */
package app.transactions;

import java.util.Comparator;
import java.util.TreeMap;
import java.util.function.Supplier;

public final class ReverseTreeMapSupplier implements Supplier
{
    @Override
    public final Object get() {
        return new TreeMap<>(Comparator.reverseOrder());
    }
}
