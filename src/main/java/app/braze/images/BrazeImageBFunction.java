/*
 * Wraps the static call d_2.b() as a no-argument Kotlin function, returning its result unchanged.
 */
package app.braze.images;

import com.braze.images.d_2;

import kotlin.jvm.functions.Function0;

public final class BrazeImageBFunction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return d_2.b();
    }
}
