/*
 * A no-argument Kotlin function that forwards each invoke straight to d_2.b().
 */
package app.braze.suppliers;

import com.braze.events.d_2;

import kotlin.jvm.functions.Function0;

public final class DefaultEventSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return d_2.b();
    }
}
