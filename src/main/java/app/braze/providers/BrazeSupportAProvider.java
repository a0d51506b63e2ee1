/*
 * Exposes j_2.a() as a no-argument Function0; invoke returns that call's result unchanged.
 */
package app.braze.providers;

import com.braze.support.j_2;

import kotlin.jvm.functions.Function0;

public final class BrazeSupportAProvider implements Function0 {
    @Override
    public final Object invoke() {
        return j_2.a();
    }
}
