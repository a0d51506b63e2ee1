/*
 * Exposes IntentUtils.a() as a no-argument Function0; invoke returns that call's result unchanged.
 */
package app.braze.providers;

import com.braze.support.IntentUtils;

import kotlin.jvm.functions.Function0;

public final class IntentUtilsProvider implements Function0 {
    @Override
    public final Object invoke() {
        return IntentUtils.a();
    }
}
