/*
 * Defers y_2.c() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.y_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeYCSupplier implements Function0 {
        @Override
        public final Object invoke() {
            return y_2.c();
        }
    }
