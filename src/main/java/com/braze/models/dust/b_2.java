/*
 * Implements e_2 by always returning the fixed UNKNOWN constant from a().
 */
package com.braze.models.dust;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class b_2 implements e_2 {
    public final d_2 a = d_2.UNKNOWN;

    @Override
    public final d_2 a() {
        return this.a;
    }
}
