/*
 * Wraps the static call k_2.b() as a Kotlin Function0, returning its result on each invoke.
 */
package app.braze.suppliers2;

import kotlin.jvm.functions.Function0;

public final class KManagerBProvider implements Function0
{
    @Override
    public final Object invoke()
    {
        return com.braze.managers.k_2.b();
    }
}
