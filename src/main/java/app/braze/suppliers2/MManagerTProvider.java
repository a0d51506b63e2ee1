/*
 * Wraps the static call m_2.t() as a Kotlin Function0, returning its result on each invoke.
 */
package app.braze.suppliers2;

import com.braze.managers.m_2;

import kotlin.jvm.functions.Function0;

public final class MManagerTProvider implements Function0
{
    @Override
    public final Object invoke()
    {
        return m_2.t();
    }
}
