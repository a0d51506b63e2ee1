/*
 * Defers a_2.b() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.a_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeABSupplier implements Function0 {
        @Override
        public final Object invoke() {
            return a_2.b();
        }
    }
