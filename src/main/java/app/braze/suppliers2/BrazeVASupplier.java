/*
 * Defers v_2.a() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.v_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeVASupplier implements Function0 {
        @Override
        public final Object invoke() {
            return v_2.a();
        }
    }
