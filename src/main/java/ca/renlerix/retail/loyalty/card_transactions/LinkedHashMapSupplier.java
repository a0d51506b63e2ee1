/*
 * Supplies a new empty LinkedHashMap on each call, so every consumer gets its own map that keeps
 * insertion order.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class LinkedHashMapSupplier implements Supplier {
    @Override
    public final Object get() {
        return new LinkedHashMap();
    }
}
