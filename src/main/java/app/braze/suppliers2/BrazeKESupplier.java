/*
 * Defers k_2.e() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.k_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeKESupplier implements Function0 {
        @Override
        public final Object invoke() {
            return k_2.e();
        }
    }
