/*
 * Defers i_2.b() behind Kotlin's Function0; each invoke calls it and returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.i_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeIBSupplier implements Function0 {
        @Override
        public final Object invoke() {
            return i_2.b();
        }
    }
