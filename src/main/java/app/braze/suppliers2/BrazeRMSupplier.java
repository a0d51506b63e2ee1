/*
 * Defers r_2.m() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.r_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeRMSupplier implements Function0 {
        @Override
        public final Object invoke() {
            return r_2.m();
        }
    }
