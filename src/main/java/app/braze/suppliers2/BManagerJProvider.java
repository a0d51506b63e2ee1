/*
 * Wraps the static call b0_2.j() as a Kotlin Function0, returning its result on each invoke.
 */
package app.braze.suppliers2;

import com.braze.managers.b0_2;

import kotlin.jvm.functions.Function0;

public final class BManagerJProvider implements Function0
{
    @Override
    public final Object invoke()
    {
        return b0_2.j();
    }
}
