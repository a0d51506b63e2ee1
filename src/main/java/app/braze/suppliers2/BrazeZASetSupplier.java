/*
 * Binds a LinkedHashSet to a deferred z_2.a call behind Kotlin's Function0; each invoke passes the
 * stored set.
 */
package app.braze.suppliers2;

import com.braze.managers.z_2;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

    public final class BrazeZASetSupplier implements Function0 {
        /**
         * The set is held by reference, not copied; because it is a LinkedHashSet, it iterates in
         * insertion order.
         */
        public final Set values;

        public BrazeZASetSupplier(LinkedHashSet linkedHashSet) {
            this.values = linkedHashSet;
        }

        @Override
        public final Object invoke() {
            return z_2.a(this.values);
        }
    }
