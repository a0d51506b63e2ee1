/*
 * Wraps the static call h_2.e() as a Kotlin Function0, returning its result on each invoke.
 */
package app.braze.suppliers2;

import kotlin.jvm.functions.Function0;

public final class HManagerEProvider implements Function0
{
    @Override
    public final Object invoke()
    {
        return com.braze.managers.h_2.e();
    }
}
