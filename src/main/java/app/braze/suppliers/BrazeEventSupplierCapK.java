/*
 * A no-argument Kotlin function that forwards each invoke straight to a_2.K().
 */
package app.braze.suppliers;

import com.braze.events.a_2;

import kotlin.jvm.functions.Function0;

public final class BrazeEventSupplierCapK implements Function0 {
    @Override
    public final Object invoke() {
        return a_2.K();
    }
}
