/*
 * Wraps the static call s_2.a() as a Kotlin Function0, returning its result on each invoke.
 */
package app.braze.suppliers2;

import kotlin.jvm.functions.Function0;

public final class SManagerAProvider implements Function0
{
    @Override
    public final Object invoke()
    {
        return com.braze.managers.s_2.a();
    }
}
