/*
 * Wraps the static call c_2.a() as a no-argument Kotlin function, returning its result unchanged.
 */
package app.braze.images;

import com.braze.images.c_2;

import kotlin.jvm.functions.Function0;

public final class BrazeImageCFunction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return c_2.a();
    }
}
