/*
 * Defers h_2.k() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.h_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeHKSupplier implements Function0 {
        @Override
        public final Object invoke() {
            return h_2.k();
        }
    }
