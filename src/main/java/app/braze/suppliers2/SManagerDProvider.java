/*
 * Wraps the static call s0_2.d() as a Kotlin Function0, returning its result on each invoke.
 */
package app.braze.suppliers2;

import com.braze.managers.s0_2;

import kotlin.jvm.functions.Function0;

public final class SManagerDProvider implements Function0
{
    @Override
    public final Object invoke()
    {
        return s0_2.d();
    }
}
