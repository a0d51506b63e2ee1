/*
 * Defers n_2.c() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.n_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeNCSupplier implements Function0 {
        @Override
        public final Object invoke() {
            return n_2.c();
        }
    }
