/*
 * Wraps the static call r_2.c() as a Kotlin Function0, returning its result on each invoke.
 */
package app.braze.suppliers2;

import com.braze.managers.r_2;

import kotlin.jvm.functions.Function0;

public final class RManagerCProvider implements Function0
{
    @Override
    public final Object invoke()
    {
        return r_2.c();
    }
}
