/*
 * Adapts the static DefaultBrazeImageLoader.c() to Kotlin's Function0, so each invoke returns that
 * call's current result.
 */
package app.braze.images;

import com.braze.images.DefaultBrazeImageLoader;

import kotlin.jvm.functions.Function0;

public final class BrazeLoaderCFunction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DefaultBrazeImageLoader.c();
    }
}
